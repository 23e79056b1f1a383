/*
 * Holds a fixed name and two flags, enabled and visible, both true when the object is made.
 * EnabledFilter and PyroGeomFileTest read them to leave objects out.
 */
package eltabex.domain;

/** A named model object that the user can disable or hide */
public abstract class PyroObject implements IPyroObject
{
	private final String d_name;
	private boolean d_enabled = true;
	private boolean d_visible = true;
	
	protected PyroObject(String name) { d_name = name; }
	
	@Override
	public String getName() { return d_name; }
	
	@Override
	public boolean isEnabled() { return d_enabled; }
	
	@Override
	public boolean isVisible() { return d_visible; }
	
	public void setEnabled(boolean enabled) { d_enabled = enabled; }
	
	public void setVisible(boolean visible) { d_visible = visible; }
}
