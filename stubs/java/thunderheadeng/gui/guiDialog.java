package thunderheadeng.gui;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JDialog;

/** Stand-in for the maker's guiDialog: a modal dialog with flag buttons (1 OK, 8 Cancel) */
public class guiDialog extends JDialog
{
	private final guiPanel d_pane = new guiPanel(new BorderLayout());
	private final guiPanel d_buttonPanel = new guiPanel();
	private final Map<Integer,JButton> d_buttons = new HashMap<>();
	private int d_result;
	
	public guiDialog(Window owner, String title, int buttons)
	{
		super(owner, title, ModalityType.APPLICATION_MODAL);
		getContentPane().add(d_pane, BorderLayout.CENTER);
		getContentPane().add(d_buttonPanel, BorderLayout.SOUTH);
		addFlagButton(buttons, 1, "OK");
		addFlagButton(buttons, 8, "Cancel");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}
	
	private void addFlagButton(int buttons, int flag, String text) {
		if((buttons & flag) != 0) {
			JButton b = new JButton(text);
			b.addActionListener(e -> {
				if(flag != 1 || validateData(true, true)) {
					endModal(flag);
				}
			});
			d_buttons.put(flag, b);
			addButton(b);
		}
	}
	
	public guiPanel getDialogPane() { return d_pane; }
	
	public guiPanel getButtonPanel() { return d_buttonPanel; }
	
	public JButton getButton(int flag) { return d_buttons.get(flag); }
	
	public void addButton(JButton b) { d_buttonPanel.add(b); }
	
	/** Show the dialog and return the code it ended with; closing it is Cancel (8) */
	public int doModal() {
		d_result = 8;
		if(getWidth() == 0) {
			pack();
		}
		setLocationRelativeTo(getOwner());
		setVisible(true);
		return d_result;
	}
	
	public void endModal(int result) {
		d_result = result;
		dispose();
	}
	
	/** Check the dialog's data before OK closes it */
	public boolean validateData(boolean showWarn, boolean allowModify) { return true; }
	
	public void savePreferredSize(String keyX, String keyY) {
		Preferences prefs = Preferences.userNodeForPackage(guiDialog.class);
		prefs.putInt(keyX, getWidth());
		prefs.putInt(keyY, getHeight());
	}
}
