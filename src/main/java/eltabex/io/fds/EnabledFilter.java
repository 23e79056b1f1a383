package eltabex.io.fds;

import java.util.function.Predicate;

import eltabex.domain.IPyroObject;

/** Passes the enabled objects: those written to FDS */
public class EnabledFilter implements Predicate<IPyroObject>
{
	/**
	 * Visibility is not checked, so a hidden object still passes.
	 */
	@Override
	public boolean test(IPyroObject obj) { return obj.isEnabled(); }
}
