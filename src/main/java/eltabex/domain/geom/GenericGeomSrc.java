/*
 * Keeps the faces and colour it is given and returns them as display geometry, with face
 * properties in that colour.
 */
package eltabex.domain.geom;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

import eltabex.domain.PyroObject;
import eltabex.geom.IPyroDisplayProps;

import thunderheadeng.geometry.nmt.Face;
import thunderheadeng.geometry.objs.node.IGeomNode;
import thunderheadeng.scene3d.geom.DisplayGeom;
import thunderheadeng.scene3d.geom.IPrimProps;

/** Geometry given as faces and a colour, drawn as it is */
public class GenericGeomSrc extends PyroObject implements IModelObj
{
	/**
	 * Kept as given and handed on to IGeomNode.of when drawn.
	 */
	private final List<Face> d_faces;
	private final Color d_color;
	
	public GenericGeomSrc(String name, List<Face> faces, Color color) {
		super(name);
		d_faces = faces;
		d_color = color;
	}
	
	@Override
	public DisplayGeom getDisplayGeom(IPyroDisplayProps props) {
		// The display props play no part. A null surface and 0 give the same face properties that
		// ISurfObj builds for an untextured surface.
		return new DisplayGeom(IGeomNode.of(d_faces, Collections.emptyList()), new IPrimProps.Face(d_color, null, 0));
	}
}
