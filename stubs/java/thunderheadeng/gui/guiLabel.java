package thunderheadeng.gui;

import javax.swing.Icon;
import javax.swing.JLabel;

/** Stand-in for the maker's guiLabel: a plain JLabel */
public class guiLabel extends JLabel
{
	public guiLabel(Icon icon) { super(icon); }
}
