package eltabex.domain.geom;

import java.util.Collections;

import eltabex.domain.Box;
import eltabex.domain.PyroObject;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.geom.IPyroDisplayProps;

import thunderheadeng.geometry.objs.node.IGeomNode;
import thunderheadeng.scene3d.geom.DisplayGeom;

/** A model object whose geometry is a box, or a rectangle when the box is flat */
public abstract class BoxObj extends PyroObject implements ISurfObj
{
	private final Box d_bounds;
	private final Surface d_surface;
	
	/** @param surface its surface, or null for the model's default */
	protected BoxObj(String name, Box bounds, Surface surface) {
		super(name);
		d_bounds = bounds;
		// Null is kept as is. ISurfObj's getDisplayGeom substitutes the model default when
		// drawing.
		d_surface = surface;
	}
	
	public Box getBounds() { return d_bounds; }
	
	@Override
	public Surface getSurface() { return d_surface; }
	
	@Override
	public DisplayGeom getDisplayGeom(IPyroDisplayProps props) {
		// Faces only, with no edges and no drawing properties; ISurfObj adds the surface's.
		return new DisplayGeom(IGeomNode.of(d_bounds.getFaces(), Collections.emptyList()), null);
	}
}
