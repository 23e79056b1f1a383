package eltabex;

import thunderheadeng.util.VersionUtil;

/**
 ** Stand-in for EltaBex's licence manager, whose licence server can't be
 ** had: it always answers that no licence is held.
 */
public class EltaBexLM implements VersionUtil.ILicenseManager
{
	private static final EltaBexLM s_instance = new EltaBexLM();
	
	public static EltaBexLM getInstance() { return s_instance; }
	
	@Override
	public boolean coversUpdates() { return false; }
}
