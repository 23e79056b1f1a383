package thunderheadeng.scene3d.geom;

import java.awt.Color;

/** Stand-in for the maker's primitive properties: how geometry is drawn */
public interface IPrimProps
{
	/** Faces drawn in a colour, or in the appearance source's texture */
	public static class Face implements IPrimProps
	{
		public final Color color;
		public final Object appearance;
		public final int options;
		
		public Face(Color color, Object appearance, int options) {
			this.color = color;
			this.appearance = appearance;
			this.options = options;
		}
	}
}
