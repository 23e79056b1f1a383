package eltabex.gui;

import javax.swing.ImageIcon;

public class PyroGuiUtil
{
	/** Load an icon from the program's images */
	public static ImageIcon loadEltaBexIcon(String name) {
		// The path is relative to this class's package. A missing image makes getResource return
		// null.
		return new ImageIcon(PyroGuiUtil.class.getResource("images/" + name));
	}
}
