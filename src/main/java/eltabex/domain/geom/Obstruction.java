/*
 * An Obstruction is a BoxObj that also implements IObstruction; a null surface means the model's
 * default.
 */
package eltabex.domain.geom;

import eltabex.domain.Box;
import eltabex.domain.boundcond.surf.Surface;

/** A box obstruction */
public class Obstruction extends BoxObj implements IObstruction
{
	public Obstruction(String name, Box bounds, Surface surface) { super(name, bounds, surface); }
}
