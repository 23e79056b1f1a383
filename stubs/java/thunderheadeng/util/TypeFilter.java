package thunderheadeng.util;

import java.util.function.Predicate;

/** Stand-in for the maker's TypeFilter: passes instances of any of the types */
public class TypeFilter implements Predicate<Object>
{
	private final Class<?>[] d_types;
	
	public TypeFilter(Class<?>... types) { d_types = types; }
	
	@Override
	public boolean test(Object obj) {
		for(Class<?> t : d_types) {
			if(t.isInstance(obj)) {
				return true;
			}
		}
		return false;
	}
}
