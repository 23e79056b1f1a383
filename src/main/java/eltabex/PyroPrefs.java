/*
 * Each constant names a preference key and holds its default. The getters read the user node of
 * this package and fall back on that default; only booleans can be written back.
 */
package eltabex;

import java.util.prefs.Preferences;

/** The user's preferences, kept in java.util.prefs */
public enum PyroPrefs
{
	LastHotkeyDlgSizeX(0),
	LastHotkeyDlgSizeY(0),
	RESULTS_MESHBOUNDS(true),
	DISPLAY_EDGE_ERROR(0.01),
	DISPLAY_FACE_ERROR(0.01),
	CHECK_UPDATES_ON_START(false);
	
	private static final Preferences s_prefs = Preferences.userNodeForPackage(PyroPrefs.class);
	
	/** The preference key */
	public final String key = name();
	private final Object d_default;
	
	private PyroPrefs(Object def) { d_default = def; }
	
	/**
	 * The default must be a Boolean, or the cast throws ClassCastException.
	 */
	public static boolean getBoolean(PyroPrefs pref) { return s_prefs.getBoolean(pref.key, (Boolean)pref.d_default); }
	
	/**
	 * The default can be any Number; both display errors default to 0.01.
	 */
	public static double getDouble(PyroPrefs pref) { return s_prefs.getDouble(pref.key, ((Number)pref.d_default).doubleValue()); }
	
	public static void setBoolean(PyroPrefs pref, boolean val) { s_prefs.putBoolean(pref.key, val); }
}
