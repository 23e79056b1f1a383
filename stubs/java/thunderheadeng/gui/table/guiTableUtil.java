package thunderheadeng.gui.table;

import java.awt.Dimension;

import javax.swing.table.DefaultTableModel;

/** Stand-in for the maker's guiTableUtil: builds tables */
public class guiTableUtil
{
	/** A table of the given columns whose model grows a row when a value is set past its last row */
	public static guiTable fixedColumnTable(String[] headers, Class<?>[] colClasses, int visibleRows) {
		guiTable t = new guiTable(new DefaultTableModel(headers, 0) {
			@Override
			public Class<?> getColumnClass(int col) { return colClasses[col]; }
			@Override
			public void setValueAt(Object val, int row, int col) {
				if(row >= getRowCount()) {
					setRowCount(row + 1);
				}
				super.setValueAt(val, row, col);
			}
		});
		t.setPreferredScrollableViewportSize(new Dimension(400, visibleRows * 24));
		return t;
	}
}
