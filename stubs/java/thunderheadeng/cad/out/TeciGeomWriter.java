package thunderheadeng.cad.out;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;

import javax.vecmath.Point3d;

import thunderheadeng.geometry.nmt.Face;
import thunderheadeng.scene3d.geom.DisplayGeom;
import thunderheadeng.scene3d.geom.IPrimProps;

/**
 ** Stand-in for the maker's previsualization writer: a plain text file of
 ** each object's type, name, ids, colour, faces and edges.
 */
public class TeciGeomWriter
{
	public enum Type { GENERIC, FDS_MESH, FDS_VENT, FDS_OBST }
	
	public static class DefaultObj
	{
		final Type d_type;
		final String d_name;
		final DisplayGeom d_geom;
		final Collection<Integer> d_ids;
		
		public DefaultObj(Type type, String name, DisplayGeom geom, Collection<Integer> ids) {
			d_type = type;
			d_name = name;
			d_geom = geom;
			d_ids = ids;
		}
	}
	
	/** A picture shown behind the model; none are made in this part of the program */
	public static class BGImage {}
	
	public static class Options
	{
		final double d_edgeError;
		final double d_faceError;
		
		public Options(double edgeError, double faceError) {
			d_edgeError = edgeError;
			d_faceError = faceError;
		}
	}
	
	public static void writeVis(File f, Options opts, Collection<DefaultObj> objects, Collection<BGImage> bgImages)
		throws IOException
	{
		try(PrintWriter out = new PrintWriter(f, "UTF-8")) {
			out.println("edgeError " + opts.d_edgeError + " faceError " + opts.d_faceError);
			for(DefaultObj o : objects) {
				out.println(o.d_type + " \"" + o.d_name + "\"");
				out.print("ids");
				for(Integer id : o.d_ids) {
					out.print(" " + id);
				}
				out.println();
				if(o.d_geom.getProps() instanceof IPrimProps.Face) {
					IPrimProps.Face p = (IPrimProps.Face)o.d_geom.getProps();
					Color c = p.color;
					out.println("colour " + c.getRed() + " " + c.getGreen() + " " + c.getBlue() + " options " + p.options
						+ (p.appearance == null ? "" : " texture " + p.appearance.getAppearance()));
				}
				for(Face face : o.d_geom.getGeom().getFaces()) {
					out.println("face" + points(face.points.toArray(new Point3d[0])));
				}
				for(Point3d[] edge : o.d_geom.getGeom().getEdges()) {
					out.println("edge" + points(edge));
				}
			}
		}
	}
	
	private static String points(Point3d[] points) {
		StringBuilder sb = new StringBuilder();
		for(Point3d p : points) {
			sb.append(' ').append(p.x).append(' ').append(p.y).append(' ').append(p.z);
		}
		return sb.toString();
	}
}
