package thunderheadeng.gui;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/** Stand-in for the maker's guiPanel: a plain JPanel */
public class guiPanel extends JPanel
{
	public guiPanel() {}
	
	public guiPanel(LayoutManager layout) { super(layout); }
}
