package thunderheadeng.gui.table;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** Stand-in for the maker's guiTable: a JTable with read-only columns and flagged cells */
public class guiTable extends JTable
{
	private final Set<Integer> d_readOnlyColumns = new HashSet<>();
	
	public guiTable(DefaultTableModel model) { super(model); }
	
	public void setColumnEditable(int col, boolean editable) {
		if(editable) {
			d_readOnlyColumns.remove(col);
		} else {
			d_readOnlyColumns.add(col);
		}
	}
	
	@Override
	public boolean isCellEditable(int row, int col) {
		return !d_readOnlyColumns.contains(convertColumnIndexToModel(col));
	}
	
	public void clearRows() { ((DefaultTableModel)getModel()).setRowCount(0); }
	
	/** Widen each column to fit its cells, up to maxWidth */
	public void autoSizeColumns(int maxWidth) {
		for(int c = 0; c < getColumnCount(); c++) {
			int w = 60;
			for(int r = 0; r < getRowCount(); r++) {
				w = Math.max(w, prepareRenderer(getCellRenderer(r, c), r, c).getPreferredSize().width + 8);
			}
			getColumnModel().getColumn(c).setPreferredWidth(Math.min(w, maxWidth));
		}
	}
	
	/** Select the cell and, when showWarn, tell the user what is wrong with it */
	public void flagInvalidCell(int row, int col, boolean showWarn, boolean allowModify, String message) {
		changeSelection(row, col, false, false);
		if(showWarn) {
			JOptionPane.showMessageDialog(this, message);
		}
	}
}
