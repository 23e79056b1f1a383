package thunderheadeng.util;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in for the maker's Filters */
public class Filters
{
	/** Passes what is not among the given objects */
	public static <T> Predicate<T> reject(T[] objs) {
		List<T> rejected = Arrays.asList(objs);
		return o -> !rejected.contains(o);
	}
}
