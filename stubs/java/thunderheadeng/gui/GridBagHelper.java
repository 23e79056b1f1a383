package thunderheadeng.gui;

import javax.swing.JLabel;

/** Stand-in for the maker's GridBagHelper: lays out rows of a panel */
public class GridBagHelper
{
	private final guiPanel d_panel;
	private int d_row;
	
	public GridBagHelper(guiPanel panel) { d_panel = panel; }
	
	public void addRow(String label) {
		GridBagUtil.add(d_panel, new JLabel(label), 0, d_row++, 1, 1, 6, 6, 6, 6, 0, 0.0, 0.0);
	}
	
	public void finalizeRows() { GridBagUtil.addGlue(d_panel); }
}
