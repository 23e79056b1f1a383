package thunderheadeng.scene3d.geom;

import java.awt.Color;

/** Stand-in for the maker's primitive properties: how geometry is drawn */
public interface IPrimProps
{
	/** What gives a texture by name */
	public interface IAppearanceSrc
	{
		String getAppearance();
	}
	
	/** Faces drawn in a colour, or in the appearance's texture when there is one */
	public static class Face implements IPrimProps
	{
		public final Color color;
		public final IAppearanceSrc appearance;
		public final int options;
		
		public Face(Color color, IAppearanceSrc appearance, int options) {
			this.color = color;
			this.appearance = appearance;
			this.options = options;
		}
	}
}
