package eltabex.domain.geom;

import java.util.Collections;

import eltabex.domain.Box;
import eltabex.domain.PyroObject;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.geom.IPyroDisplayProps;

import thunderheadeng.geometry.objs.node.IGeomNode;
import thunderheadeng.scene3d.geom.DisplayGeom;

/**
 ** A box obstruction
 */
public class Obstruction extends PyroObject implements IObstruction, ISurfObj
{
	private final Box d_bounds;
	private final Surface d_surface;
	
	/** @param surface its surface, or null for the model's default */
	public Obstruction(String name, Box bounds, Surface surface) {
		super(name);
		d_bounds = bounds;
		d_surface = surface;
	}
	
	@Override
	public Surface getSurface() { return d_surface; }
	
	@Override
	public DisplayGeom getDisplayGeom(IPyroDisplayProps props) {
		return new DisplayGeom(IGeomNode.of(d_bounds.getFaces(), Collections.emptyList()), null);
	}
}
