/*
 * Four surfaces, each carrying the colour SurfaceMgr gives the Surface it makes for it.
 */
package eltabex.domain.boundcond.surf;

import java.awt.Color;

/** The surfaces FDS defines */
public enum PredefSurf
{
	INERT(new Color(204, 204, 204)),
	MIRROR(new Color(153, 204, 255)),
	OPEN(new Color(255, 0, 255)),
	PERIODIC(new Color(255, 153, 0));
	
	public final Color color;
	
	private PredefSurf(Color color) { this.color = color; }
}
