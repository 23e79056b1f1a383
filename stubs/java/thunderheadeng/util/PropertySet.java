package thunderheadeng.util;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the maker's PropertySet: an IPropertySet kept in a map */
public class PropertySet implements IPropertySet
{
	private final Map<Prop<?>,Object> d_values = new HashMap<>();
	
	@Override
	public <T> boolean isDefined(Prop<T> prop) { return d_values.containsKey(prop); }
	
	@Override
	public <T> void set(Prop<T> prop, T val) { d_values.put(prop, val); }
	
	@Override
	public <T> void remove(Prop<T> prop) { d_values.remove(prop); }
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T get(Prop<T> prop) { return (T)d_values.get(prop); }
}
