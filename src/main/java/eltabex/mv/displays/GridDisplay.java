package eltabex.mv.displays;

import java.util.Collections;
import java.util.List;

import javax.vecmath.Point3d;

import eltabex.domain.boundcond.surf.Surface;

import thunderheadeng.geometry.nmt.Face;
import thunderheadeng.geometry.objs.node.IGeomNode;

/**
 ** Draws the meshes' boundaries
 */
public class GridDisplay
{
	public static class DisplayData
	{
		private final List<Face> d_faces;
		private final List<Point3d[]> d_edges;
		
		private DisplayData(List<Face> faces, List<Point3d[]> edges) {
			d_faces = faces;
			d_edges = edges;
		}
		
		public IGeomNode getGeom(boolean withEdges) {
			return IGeomNode.of(d_faces, withEdges ? d_edges : Collections.emptyList());
		}
	}
	
	/** The display data of a mesh's boundary faces and edges, drawn in the surface */
	public static DisplayData generateDisplayData(List<Face> faces, List<Point3d[]> edges, Surface surface) {
		return new DisplayData(faces, edges);
	}
}
