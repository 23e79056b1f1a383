package eltabex;

import java.util.EnumMap;
import java.util.Map;

import eltabex.domain.boundcond.surf.PredefSurf;
import eltabex.domain.boundcond.surf.Surface;

/** A fire model: its surfaces and simulation parameters */
public class PyroMod
{
	private final SurfaceMgr d_surfaceMgr = new SurfaceMgr();
	
	public SurfaceMgr getSurfaceMgr() { return d_surfaceMgr; }
	
	/**
	 * A new SimParams is made on each call. It holds no state and reads surfaces from this model.
	 */
	public SimParams getSimParams() { return new SimParams(); }
	
	/** The model's surfaces: one instance of each predefined surface */
	public static class SurfaceMgr
	{
		private final Map<PredefSurf,Surface> d_predef = new EnumMap<>(PredefSurf.class);
		
		public Surface get(PredefSurf surf) {
			// Each surface is made on its first request, and the same instance is returned
			// afterwards.
			return d_predef.computeIfAbsent(surf, s -> new Surface(s.name(), s.color, null));
		}
	}
	
	public class SimParams
	{
		/**
		 * Misc is an inner class, so its default surface comes from this model's manager.
		 */
		public Misc getMisc() { return new Misc(); }
	}
	
	/** The FDS MISC parameters */
	public class Misc
	{
		/** The surface of boundaries that no object gives one: INERT */
		public Surface getSurfDefault() { return d_surfaceMgr.get(PredefSurf.INERT); }
	}
}
