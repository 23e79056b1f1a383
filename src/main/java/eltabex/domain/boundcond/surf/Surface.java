package eltabex.domain.boundcond.surf;

import java.awt.Color;

/** A boundary condition surface, drawn in its colour or texture */
public class Surface
{
	/**
	 * Surface defines no equals, so two surfaces with one name are distinct.
	 */
	private final String d_name;
	private final Color d_color;
	private final String d_appearance;
	
	/** @param appearance the texture's name, or null for none */
	public Surface(String name, Color color, String appearance) {
		d_name = name;
		d_color = color;
		d_appearance = appearance;
	}
	
	public Color getColor() { return d_color; }
	
	public String getAppearance() { return d_appearance; }
}
