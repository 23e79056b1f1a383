package eltabex.domain.geom;

import java.util.Collections;

import eltabex.domain.Box;
import eltabex.domain.PyroObject;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.geom.IPyroDisplayProps;

import thunderheadeng.geometry.objs.node.IGeomNode;
import thunderheadeng.scene3d.geom.DisplayGeom;

/**
 ** A vent: a flat rectangle with a surface, on a plane of constant x, y or z
 */
public class Vent extends PyroObject implements ISurfObj
{
	private final Box d_bounds;
	private final Surface d_surface;
	
	/** @param bounds a box flat along one axis */
	public Vent(String name, Box bounds, Surface surface) {
		super(name);
		d_bounds = bounds;
		d_surface = surface;
	}
	
	public Box getBounds() { return d_bounds; }
	
	@Override
	public Surface getSurface() { return d_surface; }
	
	@Override
	public DisplayGeom getDisplayGeom(IPyroDisplayProps props) {
		int a = d_bounds.min[0] == d_bounds.max[0] ? 0 : d_bounds.min[1] == d_bounds.max[1] ? 1 : 2;
		double[] r = { d_bounds.min[(a + 1) % 3], d_bounds.min[(a + 2) % 3], d_bounds.max[(a + 1) % 3], d_bounds.max[(a + 2) % 3] };
		return new DisplayGeom(IGeomNode.of(Collections.singletonList(Box.rect(a, d_bounds.min[a], r)),
			Collections.emptyList()), null);
	}
}
