package eltabex.domain;

/** An object of the model */
public interface IPyroObject
{
	String getName();
	
	/**
	 * Enabled objects are the ones written to FDS, as EnabledFilter tests.
	 */
	boolean isEnabled();
	
	boolean isVisible();
}
