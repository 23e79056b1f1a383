package thunderheadeng.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;

/** Stand-in for the maker's GridBagUtil: adds components to a GridBagLayout */
public class GridBagUtil
{
	public static void add(Container c, Component comp, int gridx, int gridy, int gridwidth, int gridheight,
		int top, int left, int bottom, int right, int fill, double weightx, double weighty)
	{
		add(c, comp, gridx, gridy, gridwidth, gridheight, top, left, bottom, right, fill, weightx, weighty,
			GridBagConstraints.CENTER);
	}
	
	public static void add(Container c, Component comp, int gridx, int gridy, int gridwidth, int gridheight,
		int top, int left, int bottom, int right, int fill, double weightx, double weighty, int anchor)
	{
		c.add(comp, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
			new Insets(top, left, bottom, right), 0, 0));
	}
	
	/** Take the container's spare room below and right of what it holds */
	public static void addGlue(Container c) {
		add(c, Box.createGlue(), 0, 1000, GridBagConstraints.REMAINDER, 1, 0, 0, 0, 0,
			GridBagConstraints.BOTH, 1.0, 1.0);
	}
}
