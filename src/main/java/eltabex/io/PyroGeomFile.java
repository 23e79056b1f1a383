package eltabex.io;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.vecmath.Point3d;

import eltabex.PyroMod;
import eltabex.PyroPrefs;
import eltabex.domain.Grid;
import eltabex.domain.GridMergeUtil;
import eltabex.domain.Hierarchy;
import eltabex.domain.IPyroObject;
import eltabex.domain.boundcond.surf.PredefSurf;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.geom.GenericGeomSrc;
import eltabex.domain.geom.IHole;
import eltabex.domain.geom.IModelObj;
import eltabex.domain.geom.IObstruction;
import eltabex.domain.geom.ISurfObj;
import eltabex.domain.geom.Vent;
import eltabex.domain.rasterization.FDSRasterization;
import eltabex.geom.IPyroDisplayProps;
import eltabex.io.fds.EnabledFilter;
import eltabex.mv.displays.ClippingManager;
import eltabex.mv.displays.GridDisplay;

import thunderheadeng.cad.out.TeciGeomWriter;
import thunderheadeng.geometry.nmt.Face;
import thunderheadeng.geometry.objs.node.IGeomNode;
import thunderheadeng.scene3d.geom.DisplayGeom;
import thunderheadeng.scene3d.geom.IPrimProps;
import thunderheadeng.util.Filters;
import thunderheadeng.util.TypeFilter;

public class PyroGeomFile
{
	/**
	 ** Attempt to write the previsualization file. If nothing
	 ** exists in the given set of objects, and force is false,
	 ** delete the file, return false and don't write to disk. If something does
	 ** exist, write it to disk and return true.
	 **
 	 * @param outDir The directory to write to (disk)
	 * @param filename The file to write (including extension)
 	 * @param model The model
	 * @param allObjs All objects in the model
	 * @param linked If true, objects will check FDS vent/Obst
	 * @param obstIxes Obstruction indices used when linked
	 * @param ventIxes Vent indices used when linked
	 * @param force Write this file regardless of contents?
	 * @param allowedCuttingHoles Filter for holes that should cut their parent
 	 * @return true if the file was written, false otherwise.
	 */
	public static boolean write
	(
		File outDir,
		String filename,
		PyroMod model,
		Collection<? extends IPyroObject> allObjs,
		boolean linked,
		Map<IObstruction, List<Integer>> obstIxes,
		Map<Vent, Integer> ventIxes,
		boolean force,
		Predicate<IHole> allowedCuttingHoles
	) throws IOException
	{
		// This file is deleted instead of written when there is nothing to write and force is
		// false.
		File f = new File(outDir, filename);
		
		/* Scene3D file to write */
		Collection<TeciGeomWriter.DefaultObj> objects = new ArrayList<>();
		
		/* Only draw surfaces that aren't special vent types */
		Predicate<Surface> surfFilter = Filters.reject(new Surface[]{
			model.getSurfaceMgr().get(PredefSurf.MIRROR),
			model.getSurfaceMgr().get(PredefSurf.OPEN),
			model.getSurfaceMgr().get(PredefSurf.PERIODIC)
		});
		
		/* Use the default mesh surface for the model, if viz'ing undefined meshes */
		Surface defSurf = model.getSimParams().getMisc().getSurfDefault();
			
		////////////////////////////////////
		// Collect all grid information
		Collection<Grid> grids = Hierarchy.flatten(allObjs, Grid.class,
			new EnabledFilter());
		
		/* Mesh viz */
		if(
			PyroPrefs.getBoolean(PyroPrefs.RESULTS_MESHBOUNDS) &&
			surfFilter.test(defSurf)
		) {
			// Vents are flattened without the EnabledFilter applied to grids.
			Collection<Vent> vents = Hierarchy.flatten(allObjs, Vent.class);
			
			// Compute mesh-expose info
			GridMergeUtil.MergeResult mergedGrids =
				GridMergeUtil.mergeGrids(grids, vents);
		
			Map<Grid, GridMergeUtil.BoundaryInfo> gridFaces = mergedGrids.faces;
			
			for(Map.Entry<Grid, GridMergeUtil.BoundaryInfo> entry : gridFaces.entrySet())
			{
				Grid g = entry.getKey();
				
				// Hidden grids are skipped here but still took part in the merge above.
				if(!g.isVisible())
					continue;
				
				/* This is one way to know which way to orient the face */
				Point3d gcenter = g.getBounds().getCenter();
				
				/* Orient face */
				for(Face face : entry.getValue().faces) {
					// Faces are flipped so every face plane has the grid centre on its
					// non-negative side. This gives all faces of a grid a consistent orientation.
					if(face.plane.dot(gcenter) < 0) {
						face.flipOrient();
					}
				}
				
				GridDisplay.DisplayData ddata = GridDisplay.generateDisplayData(
					entry.getValue().faces, entry.getValue().boundaryEdges,
					defSurf
				);
				
				IGeomNode geom = ddata.getGeom(true);
				
				int options = 2;
				
				IPrimProps fprops = new IPrimProps.Face(
					defSurf.getColor(),
					defSurf.getAppearance() == null ? null : defSurf,
					options);
				
				// Mesh objects never carry ids. Only the type depends on linked.
				objects.add(new TeciGeomWriter.DefaultObj(
					linked ? TeciGeomWriter.Type.FDS_MESH : TeciGeomWriter.Type.GENERIC,
					g.getName(),
					new DisplayGeom(
						geom,
						fprops
					),
					Collections.emptyList()
				));
			}
		}
		
		////////////////////////////////////
		// Collect all enabled/visible geometry objects
			
		/* For model objects (materializable) */
		Collection<IModelObj> objs = Hierarchy.flatten(allObjs, IModelObj.class,
			new TypeFilter(GenericGeomSrc.class, ISurfObj.class));
		
		////////////////////////////////////
		// Write vis file
		
		Collection<TeciGeomWriter.BGImage> bgImages =
			new ArrayList<TeciGeomWriter.BGImage>();
		
		/* Merged meshes are computed lazily on first request */
		final GridMergeUtil.MergeResult[] mergedGrids = new GridMergeUtil.MergeResult[] {
			null
		};
		
		/* Display properties used when generating object geometry */
		IPyroDisplayProps dprop = new IPyroDisplayProps() {
			// These tolerances are fixed for building object geometry. They are separate from the
			// display preferences passed to writeVis.
			public double getFaceError() { return .1; }
			public double getCurveError() { return .1; }
			public Predicate<IHole> getHoleFilter() { return allowedCuttingHoles; }
			public GridMergeUtil.MergeResult getMergedMeshes() {
				// The merge runs at most once per write and only if some object asks for it.
				// Unlike the mesh view above, it is computed without vents. The one-element array
				// lets the anonymous class store the result in a captured final local.
				if(mergedGrids[0] == null) {
					mergedGrids[0] = GridMergeUtil.mergeGrids(grids, Collections.emptyList());
				}
				return mergedGrids[0];
			}
			public boolean getVentOrientVisible() { return false; }
			public FDSRasterization getRasterizer() { return null; }
			public ClippingManager getClippingManager() { return null; }
		};
		
		for(IModelObj obj : objs) {
			// Vents with a mirror, open or periodic surface are left out, matching the mesh
			// filter.
			if(
				obj.isEnabled() && obj.isVisible() &&
				!(obj instanceof Vent && !surfFilter.test(((Vent)obj).getSurface()))
			) {
				TeciGeomWriter.Type type = TeciGeomWriter.Type.GENERIC;
				Collection<Integer> ids = Collections.emptyList();
				
				if(linked) {
					if(obj instanceof Vent) {
						type = TeciGeomWriter.Type.FDS_VENT;
						Integer vix = ventIxes.get(obj);
						// A vent with no index is still written as FDS_VENT, but with no ids.
						if(vix != null)
							ids = Collections.singleton(vix);
					}
					/* Obst and Holes just use Obst ID */
					else if(obj instanceof IObstruction)
					{
						type = TeciGeomWriter.Type.FDS_OBST;
						// An obstruction with no entry in obstIxes is written with an empty id
						// list.
						ids = obstIxes.getOrDefault(obj, Collections.emptyList());
					}
				}
				DisplayGeom dg;
				if(obj instanceof ISurfObj)
					dg = ((ISurfObj)obj).getDisplayGeom(model, dprop);
				else
					dg = obj.getDisplayGeom(dprop);
				
				objects.add(new TeciGeomWriter.DefaultObj(
					type,
					obj.getName(),
					dg,
					ids
				));
			}
		}
		// bgImages is never filled here, so the test depends on objects alone. With force set, an
		// empty file is still written.
		if(!force && objects.isEmpty() && bgImages.isEmpty()) {
			f.delete();
			return false;
		}
		
		TeciGeomWriter.writeVis(
			f,
			new TeciGeomWriter.Options(
				PyroPrefs.getDouble(PyroPrefs.DISPLAY_EDGE_ERROR),
				PyroPrefs.getDouble(PyroPrefs.DISPLAY_FACE_ERROR)
			),
			objects,
			bgImages
		);
		
		return true;
	}
}
