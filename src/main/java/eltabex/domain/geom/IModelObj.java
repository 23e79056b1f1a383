package eltabex.domain.geom;

import eltabex.domain.IPyroObject;
import eltabex.geom.IPyroDisplayProps;

import thunderheadeng.scene3d.geom.DisplayGeom;

/** A model object with geometry to draw */
public interface IModelObj extends IPyroObject
{
	/**
	 * props carry the tolerances, filters and merged meshes the geometry may use.
	 */
	DisplayGeom getDisplayGeom(IPyroDisplayProps props);
}
