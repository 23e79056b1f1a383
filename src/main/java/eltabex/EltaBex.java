package eltabex;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import eltabex.gui.CustomKeyAcceleratorDlg;
import eltabex.gui.PyroCheckForUpdatesDlg;
import eltabex.gui.actions.KeyboardAcceleratorIO;
import eltabex.gui.actions.PyroActionMap;

/** The EltaBex program: its main window and the commands of its menus */
public class EltaBex
{
	/**
	 * There is one application per program; the actions reach it through getApp.
	 */
	private static final EltaBex s_app = new EltaBex();
	
	private final JFrame d_frame = new JFrame("EltaBex");
	
	public static EltaBex getApp() { return s_app; }
	
	/** The folder of the user's EltaBex files, ending with a separator */
	public String getAppDataDir() {
		File dir = new File(System.getProperty("user.home"), ".eltabex");
		// The folder is made on first use, and this does nothing when it already exists. The
		// result is not checked.
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}
	
	public static void main(String[] args) {
		// Swing components are built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(() -> s_app.start());
	}
	
	/** Show the main window with the hot keys loaded, then check for updates if the user asked to */
	public JFrame start() {
		// Puts the user's saved keys on the shared actions that the menu items below are made
		// from.
		KeyboardAcceleratorIO.loadHotKeys();
		final JMenuBar bar = new JMenuBar();
		final JMenu file = bar.add(new JMenu(Intl.intl("File")));
		file.add(PyroActionMap.getAction(PyroActionMap.KEYBOARD_ACCELERATORS));
		file.addSeparator();
		file.add(PyroActionMap.getAction(PyroActionMap.EXIT));
		bar.add(new JMenu(Intl.intl("Help"))).add(PyroActionMap.getAction(PyroActionMap.CHECK_FOR_UPDATES));
		d_frame.setJMenuBar(bar);
		d_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		d_frame.setSize(800, 600);
		d_frame.setVisible(true);
		// The update check runs after the window shows, so its modal dialog has a visible owner.
		if(PyroPrefs.getBoolean(PyroPrefs.CHECK_UPDATES_ON_START)) {
			checkForUpdates();
		}
		return d_frame;
	}
	
	/** Let the user edit the keyboard accelerators, and save them on OK */
	public void editHotKeys() {
		// doModal returns 1 for OK. On any other result the edited keys are not saved.
		if(new CustomKeyAcceleratorDlg(d_frame).doModal() == 1) {
			KeyboardAcceleratorIO.exportHotKeys();
		}
	}
	
	public void checkForUpdates() {
		final PyroCheckForUpdatesDlg dlg = new PyroCheckForUpdatesDlg(d_frame,
			PyroPrefs.getBoolean(PyroPrefs.CHECK_UPDATES_ON_START));
		dlg.doModal();
		// The box's state is stored whatever the check's outcome, and start reads it next time.
		PyroPrefs.setBoolean(PyroPrefs.CHECK_UPDATES_ON_START, dlg.isCheckOnStart());
	}
}
