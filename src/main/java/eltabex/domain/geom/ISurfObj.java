package eltabex.domain.geom;

import eltabex.PyroMod;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.geom.IPyroDisplayProps;

import thunderheadeng.scene3d.geom.DisplayGeom;
import thunderheadeng.scene3d.geom.IPrimProps;

/** A model object drawn in a surface; getDisplayGeom(props) gives its geometry alone */
public interface ISurfObj extends IModelObj
{
	/** Its surface, or null for the model's default */
	Surface getSurface();
	
	/** Its geometry drawn in its surface, or the model's default surface when it has none */
	default DisplayGeom getDisplayGeom(PyroMod model, IPyroDisplayProps props) {
		// The default is looked up on each call, so a changed default shows at the next draw.
		Surface s = getSurface() == null ? model.getSimParams().getMisc().getSurfDefault() : getSurface();
		// The surface is passed as texture only when it has an appearance.
		return new DisplayGeom(getDisplayGeom(props).getGeom(),
			new IPrimProps.Face(s.getColor(), s.getAppearance() == null ? null : s, 0));
	}
}
