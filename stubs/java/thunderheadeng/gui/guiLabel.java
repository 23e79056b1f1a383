package thunderheadeng.gui;

import javax.swing.Icon;
import javax.swing.JLabel;

/** Stand-in for the maker's guiLabel: a plain JLabel */
public class guiLabel extends JLabel
{
	private static final long serialVersionUID = 1L;
	
	public guiLabel(Icon icon) { super(icon); }
}
