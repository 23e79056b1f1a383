package eltabex.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 ** Picks objects out of the model's objects
 */
public class Hierarchy
{
	public static <T> List<T> flatten(Collection<? extends IPyroObject> objs, Class<T> type) {
		return flatten(objs, type, o -> true);
	}
	
	/** The objects of the type that pass the filter */
	public static <T> List<T> flatten(Collection<? extends IPyroObject> objs, Class<T> type, Predicate<? super T> filter) {
		List<T> result = new ArrayList<>();
		for(IPyroObject o : objs) {
			if(type.isInstance(o) && filter.test(type.cast(o))) {
				result.add(type.cast(o));
			}
		}
		return result;
	}
}
