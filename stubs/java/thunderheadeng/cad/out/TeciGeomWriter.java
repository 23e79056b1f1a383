package thunderheadeng.cad.out;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.vecmath.Point3d;

import thunderheadeng.geometry.nmt.Face;
import thunderheadeng.scene3d.geom.DisplayGeom;
import thunderheadeng.scene3d.geom.IPrimProps;

/** Stand-in for the maker's previsualization writer: each object's type, name, ids, colour, faces and edges, as text */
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
	
	/** A picture behind the model; this part of the program makes none */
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
				out.println(("ids " + o.d_ids).replaceAll("[\\[\\],]", "").trim());
				if(o.d_geom.getProps() instanceof IPrimProps.Face) {
					IPrimProps.Face p = (IPrimProps.Face)o.d_geom.getProps();
					out.println("colour " + p.color.getRed() + " " + p.color.getGreen() + " " + p.color.getBlue()
						+ " options " + p.options);
				}
				for(Face face : o.d_geom.getGeom().getFaces()) {
					print(out, "face", face.points);
				}
				for(Point3d[] edge : o.d_geom.getGeom().getEdges()) {
					print(out, "edge", Arrays.asList(edge));
				}
			}
		}
	}
	
	private static void print(PrintWriter out, String kind, List<Point3d> points) {
		out.print(kind);
		for(Point3d p : points) {
			out.print(" " + p.x + " " + p.y + " " + p.z);
		}
		out.println();
	}
}
