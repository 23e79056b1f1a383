package thunderheadeng.util;

import java.awt.GridLayout;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import thunderheadeng.gui.guiDialog;
import thunderheadeng.gui.guiPanel;

/** Stand-in for the maker's VersionUtil: the update check's dialog, panel and version source */
public class VersionUtil
{
	/** Answers whether the user's licence covers updates */
	public interface ILicenseManager
	{
		boolean coversUpdates();
	}
	
	/** The product's latest version in the JSON at the URL, e.g. {"EltaBex": "2020.1.0301"} */
	public static class URLVersionSource
	{
		private final String d_url;
		private final String d_product;
		
		public URLVersionSource(String url, String product) {
			d_url = url;
			d_product = product;
		}
		
		public String getLatestVersion() throws IOException {
			try(Reader in = new InputStreamReader(new URL(d_url).openStream(), "UTF-8")) {
				return (String)((JSONObject)new JSONParser().parse(in)).get(d_product);
			} catch(ParseException e) {
				throw new IOException(e);
			}
		}
	}
	
	/** The dialog around a version panel, with a check-on-start box */
	public static abstract class ACheckForUpdatesDlg extends guiDialog
	{
		protected guiPanel d_updates;
		protected final JCheckBox d_checkOnStartCB = new JCheckBox("Check for updates on start");
		
		public ACheckForUpdatesDlg(Window owner, String title, boolean isCheckOnStart) {
			super(owner, title, 1);
			init(isCheckOnStart);
		}
		
		protected abstract void init(boolean isCheckOnStart);
		
		public boolean isCheckOnStart() { return d_checkOnStartCB.isSelected(); }
	}
	
	/** A panel that tells whether a newer version than the current one is out, and what the licence covers */
	public static guiPanel buildPanel(ILicenseManager lm, String currentVersion, URLVersionSource source) {
		guiPanel p = new guiPanel(new GridLayout(0, 1, 0, 6));
		p.add(new JLabel("This version: " + currentVersion));
		try {
			String latest = source.getLatestVersion();
			p.add(new JLabel("Latest version: " + latest));
			p.add(new JLabel(compare(latest, currentVersion) > 0 ?
				"A newer version is available." : "You have the latest version."));
		} catch(IOException | RuntimeException e) {
			p.add(new JLabel("Could not check for updates: " + e.getMessage()));
		}
		p.add(new JLabel(lm.coversUpdates() ?
			"Your licence covers updates." : "No licence covering updates is held."));
		return p;
	}
	
	/** Compare two dotted versions part by part, as numbers */
	private static int compare(String a, String b) {
		String[] pa = a.split("\\."), pb = b.split("\\.");
		for(int i = 0; i < Math.min(pa.length, pb.length); i++) {
			int c = Long.compare(Long.parseLong(pa[i]), Long.parseLong(pb[i]));
			if(c != 0) {
				return c;
			}
		}
		return pa.length - pb.length;
	}
}
