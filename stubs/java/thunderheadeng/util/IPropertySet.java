package thunderheadeng.util;

/** Stand-in for the maker's IPropertySet: values stored under typed keys */
public interface IPropertySet
{
	/** A key for a value of type T; keys are told apart by identity */
	public static final class Prop<T> {}
	
	<T> boolean isDefined(Prop<T> prop);
	
	<T> void set(Prop<T> prop, T val);
	
	<T> void remove(Prop<T> prop);
	
	<T> T get(Prop<T> prop);
}
