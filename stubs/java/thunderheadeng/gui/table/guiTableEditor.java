package thunderheadeng.gui.table;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import thunderheadeng.gui.guiPanel;

/** Stand-in for the maker's guiTableEditor: a panel with the table in a scroll pane */
public class guiTableEditor extends guiPanel
{
	private final guiTable d_table;
	
	public guiTableEditor(guiTable table, int rowHeight) {
		super(new BorderLayout());
		d_table = table;
		table.setRowHeight(rowHeight);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}
	
	public guiTable getTable() { return d_table; }
}
