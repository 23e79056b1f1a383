/*
 * Lets the user view and rebind keyboard shortcuts for three groups of actions. Each group is a
 * tab holding a two-column table of action id and keystroke. Clicking a keystroke cell opens a
 * small modal dialog that captures one key combination, restores the default, or clears the
 * binding, and writes the result back into that table row. validateData rejects any keystroke
 * bound to more than one action across all tabs. When doModal returns 1, saveData merges every
 * tab's bindings into one map and passes it to the action map.
 */
package eltabex.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

import eltabex.Intl;
import eltabex.PyroPrefs;
import eltabex.gui.actions.PyroActionMap;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.GridBagUtil;
import thunderheadeng.gui.guiDialog;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.gui.table.guiTable;
import thunderheadeng.gui.table.guiTableEditor;
import thunderheadeng.gui.table.guiTableUtil;

public class CustomKeyAcceleratorDlg extends guiDialog {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Tab labels are translated once, when the class loads, not each time a dialog is built.
	 */
	private static final String TAB_GLOBAL = Intl.intl("Global");
	private static final String TAB_VIEW   = Intl.intl("View");
	private static final String TAB_TOOL   = Intl.intl("Tool");
	
	private final JTabbedPane d_tabbedPane = new JTabbedPane();
	/**
	 * Kept in the same order as the tabs. That order decides which tab is checked first for
	 * duplicates and which tab wins in saveData if an action id appears in two tabs.
	 */
	private final List<AcceleratorTablePanel> d_tabs = new ArrayList<>();
	
	public CustomKeyAcceleratorDlg(JFrame parent) {
		super(parent, Intl.intl("Keyboard Accelerators"), 9);
		// Keeps d_tabs and the tabbed pane in step, so every tab that is shown is also validated,
		// saved and reloaded.
		BiConsumer<String,AcceleratorTablePanel> addTab = (label,panel)->{
			d_tabs.add(panel);
			panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
			d_tabbedPane.add(label, panel);
		};
		addTab.accept(TAB_GLOBAL, new AcceleratorTablePanel(parent, PyroActionMap.getGlobalActionList()));
		addTab.accept(TAB_VIEW  , new AcceleratorTablePanel(parent, PyroActionMap.getViewActionList()));
		addTab.accept(TAB_TOOL  , new AcceleratorTablePanel(parent, PyroActionMap.getToolActionList()));
		
		final guiPanel dlgPanel = getDialogPane();
		dlgPanel.add(d_tabbedPane, BorderLayout.CENTER);
		
		// add a button in the content pane which resets the keyboard accelerator map
		final JButton resetButton = new JButton(Intl.intl("Reset..."));
		// The reset runs as soon as the button is clicked, not when the dialog closes. loadData
		// must follow so the tables show the reset bindings rather than the stale ones.
		resetButton.addActionListener(e->{
			PyroActionMap.resetActionMap();
			loadData();
		});
		
		// re-do the south panel to put a reset button to the left of the okay/cancel button panel
		getContentPane().remove(getButtonPanel());
		final guiPanel southPnl = new guiPanel(new GridBagLayout());
		GridBagUtil.add(southPnl, resetButton             , 0, 0, 1, 1, 6, 12, 0, 12, 0, 0.0, 0.0);
		GridBagUtil.add(southPnl, Box.createGlue()        , 1, 0, 1, 1, 0, 0 , 0, 0 , 2, 1.0, 0.0);
		GridBagUtil.add(southPnl, getButtonPanel()        , 2, 0, 1, 1, 0, 12, 0, 0 , 0, 0.0, 0.0);
		getContentPane().add(southPnl, BorderLayout.SOUTH);
	}
	
	@Override
	public boolean validateData(boolean showWarn, boolean allowModify) {
		// first validate individual panels
		if(!super.validateData(showWarn, allowModify)) {
			return false;
		}
		
		// check for duplicate values across the tabs
		final Set<KeyStroke> usedKeyStrokes = new HashSet<>();
		// Tabs are scanned in order, sharing one set, so the first binding seen is kept and the
		// later one is flagged. For example, if Global binds Ctrl+S and a View action also uses
		// Ctrl+S, the View tab is selected and that View row's cell is flagged. Within one tab the
		// map's iteration order decides which duplicate row is flagged.
		for(AcceleratorTablePanel pnl : d_tabs) {
			Map<String,KeyStroke> m = pnl.getKeyStrokes();
			for(Map.Entry<String,KeyStroke> e : m.entrySet()) {
				// Unassigned actions hold null, so any number of actions may have no binding
				// without counting as duplicates.
				if(e.getValue()==null) {
					continue;
				}
				boolean isUnique = usedKeyStrokes.add(e.getValue());
				if(!isUnique) {
					d_tabbedPane.setSelectedComponent(pnl);
					pnl.invalidateCell(e.getKey(), showWarn, allowModify);
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * The merged map includes null values for cleared actions, so updateActionMap receives those
	 * removals as well as new bindings.
	 */
	public void saveData() {
		final Map<String,KeyStroke> keyStrokes = new HashMap<>();
		for(AcceleratorTablePanel pnl : d_tabs) {
			keyStrokes.putAll(pnl.getKeyStrokes());
		}
		PyroActionMap.getInstance().updateActionMap(keyStrokes);
	}
	
	public void loadData() {
		for(AcceleratorTablePanel pnl : d_tabs) {
			pnl.load();
		}
	}
	
	@Override
	public int doModal() {
		int result = super.doModal();
		// The size is stored whatever the result, so a cancelled dialog still reopens at its last
		// size. Only status 1 commits the bindings.
		savePreferredSize(PyroPrefs.LastHotkeyDlgSizeX.key.toString(),
		                  PyroPrefs.LastHotkeyDlgSizeY.key.toString());
		if(result==1) {
			saveData();
		}
		return result;
	}
	
	private static class AcceleratorTablePanel extends guiPanel {
		
		private static final long serialVersionUID = 1L;
		
		private static final int COLUMN_FUNCTION_NAME = 0;
		private static final int COLUMN_KEYSTROKE     = 1;
		
		private final guiTableEditor d_editor;
		private final guiTable d_table;
		/**
		 * Action ids to list, in this set's iteration order. load writes one table row per id.
		 */
		private final Set<String> d_actionKeys;
		private final JFrame d_parent;
		
		public AcceleratorTablePanel(JFrame parent, Set<String> actionKeys) {
			super(new GridBagLayout());
			d_actionKeys = actionKeys;
			d_parent = parent;
			
			String[] headers = new String[] { Intl.intl("Action"), Intl.intl("Key Press") };
			Class<?>[] colClasses = new Class<?>[] { String.class, KeyStroke.class };
			d_editor = new guiTableEditor(guiTableUtil.fixedColumnTable(headers, colClasses, 16), 24);
			d_table = d_editor.getTable();
			// Neither column is edited in place. Keystroke changes come only through the mouse
			// handler and KeyInputDialog.
			d_table.setColumnEditable(COLUMN_FUNCTION_NAME, false);
			d_table.setColumnEditable(COLUMN_KEYSTROKE, false);
			// Single-cell selection lets handleCellChangeEvent read one row and column and know
			// which binding was clicked.
			d_table.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			d_table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Rows are filled before the renderers are installed. This is fine because renderers
			// only act when the table paints.
			load();
			d_table.getColumnModel().getColumn(COLUMN_FUNCTION_NAME).setCellEditor(new ActionNameCellEditor());
			d_table.getColumnModel().getColumn(COLUMN_FUNCTION_NAME).setCellRenderer(new ActionNameCellRenderer());
			d_table.getColumnModel().getColumn(COLUMN_KEYSTROKE).setCellEditor(new KeystrokeTableCellEditor());
			d_table.getColumnModel().getColumn(COLUMN_KEYSTROKE).setCellRenderer(new KeystrokeTableCellRenderer());
			d_table.autoSizeColumns(300);
			d_table.addMouseListener(new MouseListener() {
				
				@Override
				public void mouseClicked(MouseEvent e) { handleCellChangeEvent(); }
				@Override
				public void mousePressed(MouseEvent e) {}
				
				@Override
				public void mouseReleased(MouseEvent e) {}
				
				@Override
				public void mouseEntered(MouseEvent e) {}
				
				@Override
				public void mouseExited(MouseEvent e) {}
				
			});
			
			// build panel
			GridBagUtil.add(this, d_editor, 0, 0, 2, 1, 0, 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.WEST);
		}
		
		private void handleCellChangeEvent() {
			int col = d_table.getSelectedColumn();
			int row = d_table.getSelectedRow();
			// Clicks on the action name column are ignored. A click that selects no cell gives
			// column -1 and also returns here.
			if(col!=COLUMN_KEYSTROKE) {
				return;
			}
			
			// the keystroke column was clicked, pop up the input dialog
			KeyInputDialog dlg = new KeyInputDialog(d_parent);
			int dlgStatus = dlg.doModal();
			// Status 1 means a key was captured. getKeyStroke can still return null if no
			// non-modifier key was recorded. Any status not handled here leaves the cell
			// unchanged.
			if(dlgStatus==1) {
				KeyStroke newKS = dlg.getKeyStroke();
				d_table.setValueAt(newKS, row, col);
			} else if(dlgStatus==4) {
				// get the keystroke from the action map and update the table
				String actionStr = (String)d_table.getValueAt(row, COLUMN_FUNCTION_NAME);
				// Status 4 comes from the dialog's Reset button. The default comes from
				// getDefaultKeyStrokeForID, not from the current map, so it overrides any earlier
				// custom binding for this one action.
				KeyStroke defaultKS = PyroActionMap.getDefaultKeyStrokeForID(actionStr);
				d_table.setValueAt(defaultKS, row, col);
			} else if(dlgStatus==KeyInputDialog.CLEAR) {
				// remove the keystroke for this action
				d_table.setValueAt(null, row, col);
			}
		}
		
		public void load() {
			// Clearing first makes load safe to call again after a reset. Otherwise new rows would
			// be written over old ones.
			d_table.clearRows();
			int row = 0;
			for(String actionKey : d_actionKeys) {
				// May be null when the action has no binding. The keystroke renderer and
				// getKeyStrokes both handle null cells.
				KeyStroke ks = PyroActionMap.getKeyStrokeForID(actionKey);
				d_table.getModel().setValueAt(actionKey , row, COLUMN_FUNCTION_NAME);
				d_table.getModel().setValueAt(ks, row, COLUMN_KEYSTROKE);
				row++;
			}
		}
		
		private Map<String,KeyStroke> getKeyStrokes() {
			final Map<String,KeyStroke> results = new HashMap<>();
			// Every row is returned, including those with a null keystroke, so a cleared binding
			// reaches saveData as a null value.
			for(int i=0; i < d_table.getModel().getRowCount(); ++i) {
				String actionIdKey = (String) d_table.getValueAt(i, COLUMN_FUNCTION_NAME);
				KeyStroke ks       = (KeyStroke)d_table.getValueAt(i, COLUMN_KEYSTROKE);
				results.put(actionIdKey, ks);
			}
			return results;
		}
		
		public void invalidateCell(String actionId, boolean showWarn, boolean allowModify) {
			for(int i=0; i < d_table.getRowCount(); ++i) {
				// Flags every row whose id matches. Normally that is one row, because load writes
				// each id from a set.
				if(actionId.equals(d_table.getValueAt(i, COLUMN_FUNCTION_NAME))) {
					d_table.flagInvalidCell(i, COLUMN_KEYSTROKE, showWarn, allowModify,
							Intl.intl("Multiple actions cannot be assigned the same key binding."));
				}
			}
		}
		
		private static class ActionNameCellEditor extends DefaultCellEditor implements TableCellEditor {
			private static final long serialVersionUID = 1L;
			private String d_actionKey;
			public ActionNameCellEditor() { super(new JTextField()); }
			@Override
			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
				// The raw cell value is the action id. The editor shows the readable name but
				// gives back the id unchanged, so any typed text never replaces the id.
				d_actionKey = (String)value;
				JTextField c = (JTextField)getComponent();
				c.setText(PyroActionMap.getActionNameForID(d_actionKey));
				return c;
			}
			@Override
			public Object getCellEditorValue() {
				return d_actionKey;
			}
		}
		
		private static class ActionNameCellRenderer extends DefaultTableCellRenderer {
			private static final long serialVersionUID = 1L;
			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
				// The superclass sets the text from value.toString(); setText then replaces it
				// with the display name. comp is this renderer, so the override takes effect.
				Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				String actionId = (String)value;
				setText(PyroActionMap.getActionNameForID(actionId));
				return comp;
			}
		}
		
		private static class KeystrokeTableCellRenderer extends DefaultTableCellRenderer {
			private static final long serialVersionUID = 1L;
			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
				Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				KeyStroke ks = (KeyStroke)value;
				// value can be null after a Clear, so renderKeyStroke receives null for unbound
				// actions.
				setText(PyroActionMap.renderKeyStroke(ks));
				return comp;
			}
		}
		
		private static class KeystrokeTableCellEditor extends DefaultCellEditor implements TableCellEditor {
			private static final long serialVersionUID = 1L;
			private KeyStroke d_ks;
			public KeystrokeTableCellEditor() { super(new JTextField()); }
			@Override
			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
				d_ks = (KeyStroke)value;
				JTextField c = (JTextField)getComponent();
				c.setText(PyroActionMap.renderKeyStroke(d_ks));
				return c;
			}
			@Override
			public Object getCellEditorValue() {
				return d_ks;
			}
		}
		
		/**
		 * The KeyInputDialog is a quick-and-dirty wrapper around guiDialog which
		 * captures a single key combination; it closes on the first non-modifier
		 * key press, on ESCAPE, or via its buttons.
		 */
		private static class KeyInputDialog extends guiDialog {
			private static final long serialVersionUID = 1L;
			/**
			 * -1 means no non-modifier key has been pressed yet; getKeyStroke returns null in that
			 * case.
			 */
			private int charCode = -1;
			/**
			 * Holds only modifier keys that are currently down. Presses add them and releases
			 * remove them, so a modifier pressed and released before the final key does not count.
			 */
			private final Set<Integer> modifiers = new HashSet<>();
			/**
			 * Integer.MIN_VALUE is used as a status that the numeric button statuses in this file
			 * do not use. handleCellChangeEvent compares the modal result against it.
			 */
			public static final int CLEAR = Integer.MIN_VALUE;
			public KeyInputDialog(Window owner) {
				super(owner, Intl.intl("Keyboard Shortcut"), 8);
				
				// create a label asking the user to input the key combination
				final guiPanel dlgPanel = getDialogPane();
				dlgPanel.setLayout(new GridBagLayout());
				final GridBagHelper gbh = new GridBagHelper(dlgPanel);
				gbh.addRow(Intl.intl("Awaiting input... "));
				gbh.finalizeRows();
				// Checks that no existing button already uses the CLEAR status value.
				assert(super.getButton(CLEAR)==null);
				
				// add a "reset" button
				final JButton resetButton = new JButton(Intl.intl("Reset"));
				resetButton.addActionListener(e->endModal(4));
				addButton(resetButton);
				
				// add a "clear" button
				final JButton clearButton = new JButton(Intl.intl("Clear"));
				clearButton.addActionListener(e->endModal(CLEAR));
				addButton(clearButton);
				
				// add a special key handler to the "cancel" button
				super.getButton(8).addKeyListener(new KeyListener(){
					@Override
					public void keyPressed(KeyEvent e) {
						// Escape ends with status 8, the same status as button 8 itself, so it is
						// not recorded as a binding.
						if(e.getExtendedKeyCode()==KeyEvent.VK_ESCAPE) {
							endModal(8);
							return;
						} else if(isModifier(e.getExtendedKeyCode())) {
							modifiers.add(e.getExtendedKeyCode());
							return;
						}
						// Any other key ends the capture. For example, holding Ctrl and Shift and
						// then pressing S leaves modifiers {VK_CONTROL, VK_SHIFT} and charCode
						// VK_S, and the dialog ends with status 1.
						charCode = e.getExtendedKeyCode();
						if(charCode!=-1) {
							endModal(1);
							return;
						}
					}
					@Override
					public void keyReleased(KeyEvent e) {
						int keyCode = e.getExtendedKeyCode();
						if(modifiers.contains(keyCode)) {
							modifiers.remove(keyCode);
						}
					}
					@Override
					public void keyTyped(KeyEvent e) {}
					private boolean isModifier(int keyCode) {
						if(     keyCode==KeyEvent.VK_ALT    ||
								keyCode==KeyEvent.VK_CONTROL||
								keyCode==KeyEvent.VK_SHIFT  ||
								keyCode==KeyEvent.VK_META   ||
								keyCode==KeyEvent.VK_ALT_GRAPH) {
							return true;
						}
						return false;
					}
				});
			}
			public KeyStroke getKeyStroke() {
				if(charCode==-1) {
					return null;
				}
				int mods = 0x0;
				// ORs one mask per held modifier. For the Ctrl+Shift+S example, mods becomes
				// CTRL_DOWN_MASK | SHIFT_DOWN_MASK.
				for(int mod : modifiers) {
					mods = mods | getMaskForModifierKeyCode(mod);
				}
				return KeyStroke.getKeyStroke(charCode, mods);
			}
			private static int getMaskForModifierKeyCode(int keycode) {
				switch(keycode) {
				case KeyEvent.VK_ALT        : return KeyEvent.ALT_DOWN_MASK;
				case KeyEvent.VK_CONTROL    : return KeyEvent.CTRL_DOWN_MASK;
				case KeyEvent.VK_META       : return KeyEvent.META_DOWN_MASK;
				case KeyEvent.VK_SHIFT      : return KeyEvent.SHIFT_DOWN_MASK;
				case KeyEvent.VK_ALT_GRAPH  : return KeyEvent.ALT_GRAPH_DOWN_MASK;
				}
				// Not reached in practice, because the modifiers set only ever holds codes that
				// isModifier accepted, and each of those has a case above.
				return -1;
			}
		}
		
	}
	
}
