package eltabex.domain.geom;

import eltabex.domain.Box;
import eltabex.domain.boundcond.surf.Surface;

/** A vent: a flat rectangle with a surface, its box flat along one axis */
public class Vent extends BoxObj
{
	/**
	 * Flat along one axis, it draws as one face facing up that axis.
	 */
	public Vent(String name, Box bounds, Surface surface) { super(name, bounds, surface); }
}
