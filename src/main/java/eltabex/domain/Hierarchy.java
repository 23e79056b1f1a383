package eltabex.domain;

import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Picks objects out of the model's objects */
public class Hierarchy
{
	/**
	 * All objects of the type, unfiltered.
	 */
	public static <T> List<T> flatten(Collection<? extends IPyroObject> objs, Class<T> type) {
		return flatten(objs, type, o -> true);
	}
	
	/** The objects of the type that pass the filter */
	public static <T> List<T> flatten(Collection<? extends IPyroObject> objs, Class<T> type, Predicate<? super T> filter) {
		// Keeps the collection's order. The filter sees objects already cast to the type.
		return objs.stream().filter(type::isInstance).map(type::cast).filter(filter).collect(Collectors.toList());
	}
}
