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
	public final Plane plane = new Plane();
	
	public Face(List<Point3d> points) { this.points = new ArrayList<>(points); }
	
	/** Reverse the polygon, and so the way it faces */
	public void flipOrient() { Collections.reverse(points); }
	
	/** The face's plane, facing the way the points turn by the right-hand rule */
	public class Plane
	{
		/** The point's signed distance from the plane */
		public double dot(Point3d p) {
			Vector3d e1 = new Vector3d(), e2 = new Vector3d(), normal = new Vector3d();
			e1.sub(points.get(1), points.get(0));
			e2.sub(points.get(2), points.get(0));
			normal.cross(e1, e2);
			normal.normalize();
			e1.sub(p, points.get(0));
			return normal.dot(e1);
		}
	}
}
