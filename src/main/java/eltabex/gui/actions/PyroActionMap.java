/*
 * The static block builds one Action per ID into a map. Each Action keeps its current key under
 * ACCELERATOR_KEY and its default under DEFAULT_KEY. Menu items made from getAction share that
 * Action, so a key changed here shows on the menu at once. The map keeps insertion order, which
 * getGlobalActionList returns; getSortedActionList orders the IDs by name instead.
 */
package eltabex.gui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

import eltabex.Intl;
import eltabex.EltaBex;

/**
 * The program's commands by ID, with their default and current keyboard accelerators.
 */
public class PyroActionMap
{
	/**
	 * These IDs are the keys of s_actions.
	 */
	public static final String KEYBOARD_ACCELERATORS = "KeyboardAccelerators";
	public static final String CHECK_FOR_UPDATES     = "CheckForUpdates";
	public static final String EXIT                  = "Exit";
	
	/**
	 * A private Action property that holds the key each action started with.
	 */
	private static final String DEFAULT_KEY = "DefaultAcceleratorKey";
	/**
	 * Static fields are set in textual order. s_actions must be set before the static block below
	 * calls add, or add would find it null.
	 */
	private static final PyroActionMap s_instance = new PyroActionMap();
	private static final Map<String,Action> s_actions = new LinkedHashMap<>();
	
	static {
		// Each lambda calls EltaBex.getApp() only when the action fires.
		add(KEYBOARD_ACCELERATORS, Intl.intl("Keyboard Accelerators..."), KeyStroke.getKeyStroke(KeyEvent.VK_K,
			InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), e->EltaBex.getApp().editHotKeys());
		// Has no default key, so resetting leaves it with none.
		add(CHECK_FOR_UPDATES, Intl.intl("Check For Updates..."), null, e->EltaBex.getApp().checkForUpdates());
		add(EXIT, Intl.intl("Exit"), KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_DOWN_MASK), e->System.exit(0));
	}
	
	/**
	 * Stores the same key, or null, as both the current and the default key. A second add with the
	 * same ID would replace the earlier action.
	 */
	private static void add(String id, String name, KeyStroke ks, ActionListener l) {
		Action a = new AbstractAction(name) {
			private static final long serialVersionUID = 1L;
			@Override
			public void actionPerformed(ActionEvent e) { l.actionPerformed(e); }
		};
		a.putValue(Action.ACCELERATOR_KEY, ks);
		a.putValue(DEFAULT_KEY, ks);
		s_actions.put(id, a);
	}
	
	public static PyroActionMap getInstance() { return s_instance; }
	
	public static Action getAction(String id) { return s_actions.get(id); }
	
	/** Give each action its key in the map (null for none), or its default when the map lacks it */
	public void updateActionMap(Map<String,KeyStroke> keyStrokes) {
		// IDs in the given map that match no action are ignored.
		for(Map.Entry<String,Action> e : s_actions.entrySet()) {
			String id = e.getKey();
			// containsKey tells apart an ID mapped to null, which removes the key, from an absent
			// ID, which gets its default. For example, {Exit: null} clears Ctrl+Q from Exit while
			// the other actions go back to their defaults.
			e.getValue().putValue(Action.ACCELERATOR_KEY,
				keyStrokes.containsKey(id) ? keyStrokes.get(id) : e.getValue().getValue(DEFAULT_KEY));
		}
	}
	
	/**
	 * An empty map sends every action back to its default.
	 */
	public static void resetActionMap() { s_instance.updateActionMap(Collections.emptyMap()); }
	
	/**
	 * A sorted copy, ordered CheckForUpdates, Exit, KeyboardAccelerators.
	 */
	public static Set<String> getSortedActionList() { return new TreeSet<>(s_actions.keySet()); }
	
	/**
	 * The ID must be one of the three; for any other, the lookup is null and the call throws
	 * NullPointerException.
	 */
	public static KeyStroke getKeyStrokeForID(String id) { return (KeyStroke)s_actions.get(id).getValue(Action.ACCELERATOR_KEY); }
	
	public static KeyStroke getDefaultKeyStrokeForID(String id) { return (KeyStroke)s_actions.get(id).getValue(DEFAULT_KEY); }
	
	public static String getActionNameForID(String id) { return (String)s_actions.get(id).getValue(Action.NAME); }
	
	/**
	 * A live view of the map's keys in the order they were added, not a copy.
	 */
	public static Set<String> getGlobalActionList() { return s_actions.keySet(); }
	
	/** The program has no view or tool commands */
	public static Set<String> getViewActionList() { return Collections.emptySet(); }
	
	public static Set<String> getToolActionList() { return Collections.emptySet(); }
	
	/** The key as the user sees it, e.g. "Ctrl+Shift+K"; "" for none */
	public static String renderKeyStroke(KeyStroke ks) {
		if(ks == null) {
			return "";
		}
		// Both texts come from AWT and may differ by platform or locale.
		String mods = InputEvent.getModifiersExText(ks.getModifiers());
		String key = KeyEvent.getKeyText(ks.getKeyCode());
		// With Ctrl+Q, mods is "Ctrl" and key is "Q", giving "Ctrl+Q"; a key with no modifiers
		// gives the key alone.
		return mods.isEmpty() ? key : mods + "+" + key;
	}
}
