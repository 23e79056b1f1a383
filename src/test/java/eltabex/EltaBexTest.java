/*
 * Starts the real main window once and drives its menus, dialogs and keys much as a user would.
 * Clicks go through the Swing event thread, and the test thread polls until a dialog or state
 * appears. The tests share one app, its preferences and the key bindings file on disk. The update
 * test turns CHECK_UPDATES_ON_START off again before it ends.
 */
package eltabex;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import eltabex.gui.CustomKeyAcceleratorDlg;
import eltabex.gui.actions.KeyboardAcceleratorIO;
import eltabex.gui.actions.PyroActionMap;
import thunderheadeng.gui.guiDialog;
import thunderheadeng.gui.table.guiTable;

/** The main window and its commands, driven as the user drives them */
public class EltaBexTest
{
	/**
	 * The main window that start() returns, read by item() to reach the menus.
	 */
	private static JFrame s_frame;
	
	@BeforeClass
	public static void start() throws Exception {
		// Turned off first because start() would otherwise open the modal update dialog. The
		// dialog would hold the event thread, and invokeAndWait would not return.
		PyroPrefs.setBoolean(PyroPrefs.CHECK_UPDATES_ON_START, false);
		// start() builds Swing components, so it runs on the event thread, and the test waits for
		// it.
		SwingUtilities.invokeAndWait(() -> s_frame = EltaBex.getApp().start());
	}
	
	/** The menu item of the command, from File (0) or Help (1) */
	private static JMenuItem item(int menu, String text) {
		// Menus are indexed in the order start() adds them, so 0 is File and 1 is Help. The
		// separator is not a JMenuItem and is skipped.
		for(Component c : s_frame.getJMenuBar().getMenu(menu).getMenuComponents()) {
			if(c instanceof JMenuItem && ((JMenuItem)c).getText().equals(text)) {
				return (JMenuItem)c;
			}
		}
		// No item with that exact text fails the test, with the text as the message.
		throw new AssertionError(text);
	}
	
	/** Click, without waiting for the modal dialog it may open */
	private static void click(AbstractButton b) { SwingUtilities.invokeLater(b::doClick); }
	
	private static void until(BooleanSupplier cond) throws InterruptedException {
		// Sleeps 100 ms between checks and fails once 200 checks have failed, so it waits about 20
		// seconds at most.
		for(int n = 0; !cond.getAsBoolean(); n++, Thread.sleep(100)) {
			assertTrue(n < 200);
		}
	}
	
	private static guiDialog showing(String title) throws InterruptedException {
		// An array so the lambda can set the result. If several dialogs match, the last one found
		// wins.
		guiDialog[] found = { null };
		until(() -> {
			for(Window w : Window.getWindows()) {
				if(w.isShowing() && w instanceof guiDialog && title.equals(((guiDialog)w).getTitle())) {
					found[0] = (guiDialog)w;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}
	
	private static <T> T find(Container c, Class<T> type) {
		for(Component child : c.getComponents()) {
			// Depth-first: a child of the type wins, otherwise a container is searched before its
			// later siblings.
			T t = type.isInstance(child) ? type.cast(child) : child instanceof Container ? find((Container)child, type) : null;
			if(t != null) {
				return t;
			}
		}
		// Null when no component of the type is in the tree.
		return null;
	}
	
	/** Serve the version file on this machine, where stubs/hosts maps the update host */
	private static HttpServer serve() throws Exception {
		// Binds port 80 on the loopback address only.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/version.json", x -> {
			byte[] json = "{\"EltaBex\": \"2020.1.0301\"}".getBytes();
			// The length is the byte count of the body, which is then written and the exchange
			// closed.
			x.sendResponseHeaders(200, json.length);
			x.getResponseBody().write(json);
			x.close();
		});
		server.start();
		return server;
	}
	
	private static String labels(Container c) {
		String text = "";
		for(Component child : c.getComponents()) {
			// Gathers every label's text, each followed by a newline, in component order. Other
			// children are searched in place.
			text += child instanceof JLabel ? ((JLabel)child).getText() + "\n" : labels((Container)child);
		}
		return text;
	}
	
	@Test
	public void checkForUpdatesFromTheMenuAndItsBoxHonouredAtTheNextStart() throws Exception {
		// The server must run before the click, because the dialog fetches the version as it
		// opens.
		HttpServer server = serve();
		click(item(1, "Check For Updates..."));
		guiDialog dlg = showing("Check For Updates");
		// Stopped as soon as the dialog shows, so the check at the next start finds nothing and
		// reports that it could not check.
		server.stop(0);
		assertTrue(labels(dlg).contains("This version: 2019.1.0918\nLatest version: 2020.1.0301\n"
			+ "A newer version is available.\nNo licence"));
		SwingUtilities.invokeAndWait(() -> find(dlg, JCheckBox.class).setSelected(true));
		// checkForUpdates saves isCheckOnStart once doModal returns, so the test polls the
		// preference and does not read it at once.
		click(dlg.getButton(1));
		until(() -> PyroPrefs.getBoolean(PyroPrefs.CHECK_UPDATES_ON_START));
		
		// The preference is now true, so start() opens the update dialog itself. invokeLater keeps
		// the test thread free while that modal dialog is open.
		SwingUtilities.invokeLater(() -> EltaBex.getApp().start());
		guiDialog atStart = showing("Check For Updates");
		assertTrue(labels(atStart).contains("Could not check for updates"));
		SwingUtilities.invokeAndWait(() -> find(atStart, JCheckBox.class).setSelected(false));
		click(atStart.getButton(1));
		// Leaves the preference off, as start() in setup expects.
		until(() -> !PyroPrefs.getBoolean(PyroPrefs.CHECK_UPDATES_ON_START));
	}
	
	@Test
	public void keyGivenInTheDialogDrivesTheMenuAndIsLoadedBack() throws Exception {
		KeyStroke ctrlU = KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_DOWN_MASK);
		click(item(0, "Keyboard Accelerators..."));
		guiDialog dlg = showing("Keyboard Accelerators");
		guiTable table = find(dlg, guiTable.class);
		SwingUtilities.invokeLater(() -> {
			// Row 1, column 1 must be the key cell of Check For Updates, which the check on the
			// Help item below relies on.
			table.changeSelection(1, 1, false, false);
			// A synthetic click on the selected cell opens the dialog that captures a key.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		});
		showing("Keyboard Shortcut");
		// Robot sends real key events, so the capturing dialog sees Ctrl+U as a user's keys.
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_CONTROL);
		robot.keyPress(KeyEvent.VK_U);
		robot.keyRelease(KeyEvent.VK_U);
		robot.keyRelease(KeyEvent.VK_CONTROL);
		until(() -> ctrlU.equals(table.getValueAt(1, 1)));
		// Closing the dialog this way makes editHotKeys save the keys. The menu item shares its
		// Action, so it shows Ctrl+U.
		click(dlg.getButton(1));
		until(() -> ctrlU.equals(item(1, "Check For Updates...").getAccelerator()));
		
		// Resetting first puts every default back, Check For Updates to none. Only the saved file
		// can then bring Ctrl+U back.
		PyroActionMap.resetActionMap();
		KeyboardAcceleratorIO.loadHotKeys();
		assertEquals(ctrlU, PyroActionMap.getKeyStrokeForID(PyroActionMap.CHECK_FOR_UPDATES));
	}
	
	@Test
	public void duplicateKeyIsRefusedWithItsCellFlagged() {
		CustomKeyAcceleratorDlg dlg = new CustomKeyAcceleratorDlg(s_frame);
		guiTable table = find(dlg, guiTable.class);
		// Copies row 2's key into row 0, so two actions share one key.
		table.setValueAt(table.getValueAt(2, 1), 0, 1);
		assertFalse(dlg.validateData(false, false));
		// The dialog is never shown; validation alone picks out the clashing key cell.
		assertEquals(1, table.getSelectedColumn());
	}
	
	@Test
	public void missingOrMalformedFileLeavesTheDefaults() throws Exception {
		File f = new File(EltaBex.getApp().getAppDataDir(), "keybindings.json");
		f.delete();
		// Clears Exit's key first, so only loadHotKeys can bring Ctrl+Q back.
		PyroActionMap.getInstance().updateActionMap(Collections.singletonMap(PyroActionMap.EXIT, null));
		KeyboardAcceleratorIO.loadHotKeys();
		KeyStroke ctrlQ = PyroActionMap.getDefaultKeyStrokeForID(PyroActionMap.EXIT);
		assertEquals(ctrlQ, item(0, "Exit").getAccelerator());
		// A file holding an empty object also has to leave each action on its default.
		Files.write(f.toPath(), "{}".getBytes());
		KeyboardAcceleratorIO.loadHotKeys();
		assertEquals(ctrlQ, item(0, "Exit").getAccelerator());
	}
}
