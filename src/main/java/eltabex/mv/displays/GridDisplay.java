package eltabex.mv.displays;

import java.util.Collections;
import java.util.List;

import javax.vecmath.Point3d;

import eltabex.domain.boundcond.surf.Surface;

import thunderheadeng.geometry.nmt.Face;
import thunderheadeng.geometry.objs.node.IGeomNode;

/** Draws the meshes' boundaries */
public class GridDisplay
{
	public interface DisplayData
	{
		IGeomNode getGeom(boolean withEdges);
	}
	
	/** The display data of a mesh's boundary faces and edges; the caller gives the surface's drawing properties */
	public static DisplayData generateDisplayData(List<Face> faces, List<Point3d[]> edges, Surface surface) {
		// The surface is not used. Faces and edges are held by reference, and the node is made
		// anew on each call.
		return withEdges -> IGeomNode.of(faces, withEdges ? edges : Collections.emptyList());
	}
}
