package eltabex.geom;

import java.util.function.Predicate;

import eltabex.domain.GridMergeUtil;
import eltabex.domain.geom.IHole;
import eltabex.domain.rasterization.FDSRasterization;
import eltabex.mv.displays.ClippingManager;

/**
 ** How model objects make the geometry they are drawn with
 */
public interface IPyroDisplayProps
{
	double getFaceError();
	
	double getCurveError();
	
	/** Which holes cut their parent */
	Predicate<IHole> getHoleFilter();
	
	GridMergeUtil.MergeResult getMergedMeshes();
	
	boolean getVentOrientVisible();
	
	/** The rasterizer to snap geometry to the meshes with, or null for none */
	FDSRasterization getRasterizer();
	
	/** The clipping to apply, or null for none */
	ClippingManager getClippingManager();
}
