package thunderheadeng.geometry.objs.node;

import java.util.List;

import javax.vecmath.Point3d;

import thunderheadeng.geometry.nmt.Face;

/** Stand-in for the maker's geometry node: faces and edges (point pairs) */
public interface IGeomNode
{
	List<Face> getFaces();
	
	List<Point3d[]> getEdges();
	
	static IGeomNode of(List<Face> faces, List<Point3d[]> edges) {
		return new IGeomNode() {
			@Override
			public List<Face> getFaces() { return faces; }
			@Override
			public List<Point3d[]> getEdges() { return edges; }
		};
	}
}
