package eltabex.domain;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Point3d;

import thunderheadeng.geometry.nmt.Face;

/** An axis-aligned box; min and max are indexed by axis (x, y, z) */
public class Box
{
	public final double[] min;
	public final double[] max;
	
	/** A box from its FDS XB: x0, x1, y0, y1, z0, z1 */
	public Box(double x0, double x1, double y0, double y1, double z0, double z1) {
		// XB lists min and max for each axis in turn; these arrays regroup them by axis.
		min = new double[] { x0, y0, z0 };
		max = new double[] { x1, y1, z1 };
	}
	
	public Point3d getCenter() {
		return new Point3d((min[0] + max[0]) / 2, (min[1] + max[1]) / 2, (min[2] + max[2]) / 2);
	}
	
	/** The six faces, facing out; a box flat along one axis has one face, facing along it */
	public List<Face> getFaces() {
		List<Face> faces = new ArrayList<>();
		for(int a = 0; a < 3; a++) {
			// The extent over the next two axes as {u0, v0, u1, v1}. For a = 2 that is x, then y.
			double[] r = { min[(a + 1) % 3], min[(a + 2) % 3], max[(a + 1) % 3], max[(a + 2) % 3] };
			// Skips the axes along which the box is flat, since no face faces them.
			if(r[0] < r[2] && r[1] < r[3]) {
				// A box flat along this axis gives only its max face, so a vent has one face.
				if(min[a] < max[a]) {
					Face low = rect(a, min[a], r);
					// rect faces up the axis, so the low face is flipped to face out.
					low.flipOrient();
					faces.add(low);
				}
				faces.add(rect(a, max[a], r));
			}
		}
		return faces;
	}
	
	/** The rectangle {u0, v0, u1, v1} over the next two axes, at c on the axis, facing along it */
	public static Face rect(int axis, double c, double[] r) {
		List<Point3d> points = new ArrayList<>();
		for(double[] uv : new double[][] { { r[0], r[1] }, { r[2], r[1] }, { r[2], r[3] }, { r[0], r[3] } }) {
			double[] p = new double[3];
			p[axis] = c;
			p[(axis + 1) % 3] = uv[0];
			p[(axis + 2) % 3] = uv[1];
			points.add(new Point3d(p));
		}
		return new Face(points);
	}
}
