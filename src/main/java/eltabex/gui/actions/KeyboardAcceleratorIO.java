/*
 * Saves and restores keyboard shortcuts as a JSON file in the application data directory.
 * loadHotKeys reads a root object whose "hotkeys" array holds one object per action: its name, key
 * code and modifier mask. It turns these into an ordered name-to-KeyStroke map and passes the map
 * to PyroActionMap. exportHotKeys builds the same structure from every action that has a keystroke
 * and overwrites the file.
 */
package eltabex.gui.actions;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.KeyStroke;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import eltabex.Intl;
import eltabex.EltaBex;

/**
 * Contains the logic to write the map of action types to
 * keyboard accelerators to an output file, and to read a file
 * back in and produce an action map.
 */
public class KeyboardAcceleratorIO 
{

	private static final String ROOT_ID = "hotkeys";
	private static final String ACTION_ROOT_ID = "function";
	private static final String KS_ID = "keystroke";
	private static final String MODS_ID = "modifiers";
	
	private static String getDefaultFileLoc() {
		// The directory string is joined without a separator, so getAppDataDir must already end
		// with one.
		return EltaBex.getApp().getAppDataDir() + "keybindings.json";
	}
	public static void loadHotKeys() {
		try {
			FileReader reader = new FileReader(getDefaultFileLoc());
			JSONParser jsonParser = new JSONParser();
			JSONObject rootObj = (JSONObject)jsonParser.parse(reader);
			Map<String, KeyStroke> funcNameToKS = new LinkedHashMap<String, KeyStroke>();
			
			JSONArray funcArray = (JSONArray)rootObj.get(ROOT_ID);
			for(Iterator<JSONObject> funcIter = funcArray.iterator();funcIter.hasNext();) {
				JSONObject func = funcIter.next();
				String funcName = (String)func.get(ACTION_ROOT_ID);
				// If a name appears twice, the first entry wins and later ones are skipped.
				if(!funcNameToKS.containsKey(funcName)) {
					// json-simple parses integers as Long, so the value is unboxed as a long and
					// then narrowed to int.
					int keycode = (int)((Long)func.get(KS_ID)).longValue();
					int mods = (int)((Long)func.get(MODS_ID)).longValue();
					KeyStroke ks = KeyStroke.getKeyStroke(keycode, mods);
					funcNameToKS.put(funcName, ks);
				}
			}
			PyroActionMap.getInstance().updateActionMap(funcNameToKS);
		} catch (IOException | ParseException e) {
			System.out.println(Intl.intl("Keyboard accelerator preferences not detected. Loading defaults"));
			PyroActionMap.getInstance().updateActionMap(Collections.emptyMap());
		} catch (NullPointerException e) {
		    System.out.println(Intl.intl("Unable to parse keybindings.json. Using default keybindings."));
		}
	}
	
	public static void exportHotKeys() {
		JSONObject rootObj = new JSONObject();
		JSONArray listOfAccelerators = new JSONArray();
		for(String actionName: PyroActionMap.getSortedActionList()) {
			KeyStroke ks = PyroActionMap.getKeyStrokeForID(actionName);
			if(ks == null) { //Ignore actions with no keyboard shortcuts
				continue;
			}
			JSONObject func = new JSONObject();
			func.put(ACTION_ROOT_ID, actionName);
			// The int key code and modifiers are written as JSON numbers, which loadHotKeys reads
			// back as Long.
			func.put(KS_ID, ks.getKeyCode());
			func.put(MODS_ID, ks.getModifiers());
			
			listOfAccelerators.add(func);
		}
		rootObj.put(ROOT_ID, listOfAccelerators);
		// FileWriter truncates any existing file; a write failure is only printed.
		try (FileWriter fout = new FileWriter(getDefaultFileLoc())) {
			fout.write(rootObj.toJSONString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	
}
