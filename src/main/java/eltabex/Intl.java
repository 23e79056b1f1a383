package eltabex;

/** The program's user-facing text. EltaBex has no translations, so each text is its own. */
public class Intl
{
	/**
	 * Returns the text unchanged; callers still route their texts through it.
	 */
	public static String intl(String text) { return text; }
}
