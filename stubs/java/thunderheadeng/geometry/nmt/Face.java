package thunderheadeng.geometry.nmt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/** Stand-in for the maker's Face: a planar, convex polygon and the plane it lies in */
public class Face
{
	public final List<Point3d> points;
	public Plane plane;
	
	public Face(List<Point3d> points) {
		this.points = new ArrayList<>(points);
		plane = new Plane();
	}
	
	/** Reverse the polygon, and so the way it faces */
	public void flipOrient() {
		Collections.reverse(points);
		plane = new Plane();
	}
	
	/** The face's plane; its normal follows the points' order by the right-hand rule */
	public class Plane
	{
		private final Vector3d d_normal = new Vector3d();
		
		private Plane() {
			Vector3d e1 = new Vector3d(), e2 = new Vector3d();
			e1.sub(points.get(1), points.get(0));
			e2.sub(points.get(2), points.get(0));
			d_normal.cross(e1, e2);
			d_normal.normalize();
		}
		
		/** The signed distance of the point from the plane, positive on the side it faces */
		public double dot(Point3d p) {
			Vector3d d = new Vector3d();
			d.sub(p, points.get(0));
			return d_normal.dot(d);
		}
	}
}
