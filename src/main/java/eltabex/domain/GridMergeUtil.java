package eltabex.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.vecmath.Point3d;

import eltabex.domain.geom.Vent;

import thunderheadeng.geometry.nmt.Face;

/** The meshes' exposed boundary: the parts of their box faces that no other mesh and no vent covers */
public class GridMergeUtil
{
	/** A mesh's exposed faces and their edges */
	public static class BoundaryInfo
	{
		public final List<Face> faces = new ArrayList<>();
		public final List<Point3d[]> boundaryEdges = new ArrayList<>();
	}
	
	public static class MergeResult
	{
		public final Map<Grid,BoundaryInfo> faces = new LinkedHashMap<>();
	}
	
	/**
	 * For meshes 0..1 and 1..2 along x, neither face at x = 1 is exposed. Results keep the grids'
	 * order.
	 */
	public static MergeResult mergeGrids(Collection<Grid> grids, Collection<Vent> vents) {
		MergeResult result = new MergeResult();
		for(Grid g : grids) {
			BoundaryInfo info = new BoundaryInfo();
			Box b = g.getBounds();
			for(int a = 0; a < 3; a++) {
				int u = (a + 1) % 3, v = (a + 2) % 3;
				for(int side = 0; side < 2; side++) {
					double c = side == 0 ? b.min[a] : b.max[a];
					List<double[]> parts = new ArrayList<>();
					parts.add(new double[] { b.min[u], b.min[v], b.max[u], b.max[v] });
					// another mesh covers the face where it reaches past it
					for(Grid o : grids) {
						Box ob = o.getBounds();
						// Low faces need ob.min < c and high faces c < ob.max. A mesh lying only
						// on this mesh's side of the plane does not cover the face.
						if(o != g && (side == 0 ? ob.min[a] < c && c <= ob.max[a] : ob.min[a] <= c && c < ob.max[a])) {
							parts = subtract(parts, ob, u, v);
						}
					}
					for(Vent vent : vents) {
						Box vb = vent.getBounds();
						// Only a vent exactly in the face's plane cuts it, whatever the vent's
						// surface.
						if(vb.min[a] == c && vb.max[a] == c) {
							parts = subtract(parts, vb, u, v);
						}
					}
					for(double[] r : parts) {
						Face f = Box.rect(a, c, r);
						info.faces.add(f);
						// Each part gives its four edges, so an edge shared by adjacent parts is
						// listed twice.
						for(int i = 0; i < 4; i++) {
							info.boundaryEdges.add(new Point3d[] { f.points.get(i), f.points.get((i + 1) % 4) });
						}
					}
				}
			}
			result.faces.put(g, info);
		}
		return result;
	}
	
	/** What is left of the rectangles {u0, v0, u1, v1} once the box's extent over axes u and v is cut out */
	private static List<double[]> subtract(List<double[]> rects, Box cut, int u, int v) {
		// The cut's extent in the face's plane coordinates.
		double cu0 = cut.min[u], cv0 = cut.min[v], cu1 = cut.max[u], cv1 = cut.max[v];
		List<double[]> left = new ArrayList<>();
		for(double[] r : rects) {
			// With no overlap, or contact only along an edge, the rectangle is kept whole.
			if(cu0 >= r[2] || cu1 <= r[0] || cv0 >= r[3] || cv1 <= r[1]) {
				left.add(r);
				continue;
			}
			// The left and right strips span the full v range, and the strips below and above span
			// only the overlapped u range, so pieces never overlap. A 0..1 square cut by
			// 0.25..0.75 leaves 4 pieces.
			if(r[0] < cu0)
				left.add(new double[] { r[0], r[1], cu0, r[3] });
			if(cu1 < r[2])
				left.add(new double[] { cu1, r[1], r[2], r[3] });
			double u0 = Math.max(r[0], cu0), u1 = Math.min(r[2], cu1);
			if(r[1] < cv0)
				left.add(new double[] { u0, r[1], u1, cv0 });
			if(cv1 < r[3])
				left.add(new double[] { u0, cv1, u1, r[3] });
		}
		return left;
	}
}
