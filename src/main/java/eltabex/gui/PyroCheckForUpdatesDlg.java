package eltabex.gui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.Box;

import eltabex.Intl;
import eltabex.EltaBexLM;

import thunderheadeng.gui.GridBagUtil;
import thunderheadeng.gui.guiLabel;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.util.VersionUtil;

public class PyroCheckForUpdatesDlg extends VersionUtil.ACheckForUpdatesDlg {
	private static final long serialVersionUID = 7623903220813997016L;
	
	public PyroCheckForUpdatesDlg(Window owner, boolean isCheckOnStart) {
		super(owner, Intl.intl("Check For Updates"), isCheckOnStart);
	}
	
	/**
	 * Builds the layout: splash image on the left, version panel to its right, and the
	 * check-on-start checkbox moved to the lower left beside the buttons.
	 */
	@Override
	protected void init(boolean isCheckOnStart) {
		// create new version panel
		d_updates = VersionUtil.buildPanel(EltaBexLM.getInstance(), "2019.1.0918",
				new VersionUtil.URLVersionSource("http://www.updates.example/version.json", "EltaBex"));
		
		// set initial checkbox state
		d_checkOnStartCB.setSelected(isCheckOnStart);
		
		// build the dialog panel
		final guiPanel c = this.getDialogPane();
		c.setLayout(new GridBagLayout());
		
		// create and add image to the DLG
		final guiLabel labelImg = new guiLabel(PyroGuiUtil.loadEltaBexIcon("PyroSplash2.jpg"));
		GridBagUtil.add(c, labelImg, 0, 0, 1, 1, 0, 0, 0, 18, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST);
		GridBagUtil.add(c, d_updates, 1, 0, 1, 1, 0, 0, 0, 0 , 1, 0.0, 0.0, GridBagConstraints.NORTHWEST);
		// The glue takes the leftover space, so the image and version panel stay anchored at the
		// top left.
		GridBagUtil.addGlue(c);
		
		// re-do the south panel to put the checkbox on the lower left
		getContentPane().remove(getButtonPanel());
		// The glue in column 1 has weightx 1.0 and takes the free width, pushing the checkbox left
		// and the button panel right.
		final guiPanel southPnl = new guiPanel(new GridBagLayout());
		GridBagUtil.add(southPnl, d_checkOnStartCB       , 0, 0, 1, 1, 6, 12, 0, 12, 0, 0.0, 0.0);
		GridBagUtil.add(southPnl, Box.createGlue()        , 1, 0, 1, 1, 0, 0 , 0, 0 , 2, 1.0, 0.0);
		GridBagUtil.add(southPnl, getButtonPanel()        , 2, 0, 1, 1, 0, 12, 0, 0 , 0, 0.0, 0.0);
		getContentPane().add(southPnl, BorderLayout.SOUTH);
		
		// size the dialog to fit its contents
		pack();
	}
	
}
