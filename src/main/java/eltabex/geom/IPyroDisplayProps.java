/*
 * Settings and shared results that an object's getDisplayGeom reads as it builds its geometry.
 */
package eltabex.geom;

import java.util.function.Predicate;

import eltabex.domain.GridMergeUtil;
import eltabex.domain.geom.IHole;
import eltabex.domain.rasterization.FDSRasterization;
import eltabex.mv.displays.ClippingManager;

/** How model objects make the geometry they are drawn with */
public interface IPyroDisplayProps
{
	double getFaceError();
	
	double getCurveError();
	
	Predicate<IHole> getHoleFilter();
	
	/**
	 * The meshes' exposed boundary, in the form GridMergeUtil.mergeGrids returns.
	 */
	GridMergeUtil.MergeResult getMergedMeshes();
	
	boolean getVentOrientVisible();
	
	FDSRasterization getRasterizer();
	
	ClippingManager getClippingManager();
}
