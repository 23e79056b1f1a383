package eltabex.domain.boundcond.surf;

import java.awt.Color;

import thunderheadeng.scene3d.geom.IPrimProps;

/**
 ** A boundary condition surface, drawn in its colour or texture
 */
public class Surface implements IPrimProps.IAppearanceSrc
{
	private final String d_name;
	private final Color d_color;
	private final String d_appearance;
	
	/** @param appearance the texture's name, or null for none */
	public Surface(String name, Color color, String appearance) {
		d_name = name;
		d_color = color;
		d_appearance = appearance;
	}
	
	public String getName() { return d_name; }
	
	public Color getColor() { return d_color; }
	
	@Override
	public String getAppearance() { return d_appearance; }
}
