package eltabex.io;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import eltabex.PyroMod;
import eltabex.PyroPrefs;
import eltabex.domain.Box;
import eltabex.domain.Grid;
import eltabex.domain.PyroObject;
import eltabex.domain.boundcond.surf.PredefSurf;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.geom.Obstruction;
import eltabex.domain.geom.Vent;

/** Meshes A and B side by side, an obstruction, a vent on A's low x face, an OPEN vent on B's high x face */
public class PyroGeomFileTest
{
	/**
	 * JUnit makes a new instance per test, so flags set in one test never reach the other.
	 */
	private final PyroMod d_model = new PyroMod();
	private final Grid d_meshB = new Grid("B", new Box(1, 2, 0, 1, 0, 1));
	private final Obstruction d_obst = new Obstruction("Obst", new Box(0.2, 0.4, 0.2, 0.4, 0, 0.2), null);
	/**
	 * Flat in x at 0, spanning 0.25..0.75 in y and z, so it sits on A's low x face.
	 */
	private final Vent d_vent = new Vent("Burner", new Box(0, 0, 0.25, 0.75, 0.25, 0.75), new Surface("FIRE", Color.RED, null));
	private final File d_file = new File("target/model.ge1");
	
	/** What write put in the file, or null when it wrote none */
	private String written(boolean force) throws Exception {
		// An OPEN vent on B's high x face. It cuts that face away but is not written itself.
		Vent open = new Vent("Outlet", new Box(2, 2, 0, 1, 0, 1), d_model.getSurfaceMgr().get(PredefSurf.OPEN));
		boolean wrote = PyroGeomFile.write(d_file.getParentFile(), d_file.getName(), d_model,
			Arrays.<PyroObject>asList(new Grid("A", new Box(0, 1, 0, 1, 0, 1)), d_meshB, d_obst, d_vent, open), true,
			Collections.singletonMap(d_obst, Arrays.asList(3, 4)), Collections.singletonMap(d_vent, 7), force, h -> true);
		// The file must exist exactly when write reports writing it, so a file from an earlier
		// write must be gone when none is written.
		assertEquals(wrote, d_file.exists());
		return wrote ? new String(Files.readAllBytes(d_file.toPath())) : null;
	}
	
	/**
	 * Counts the faces that start a line; a face on the very first line is not counted.
	 */
	private static int faces(String text) { return text.split("\nface ").length - 1; }
	
	@Test
	public void writesTheExposedMeshFacesAndTheObjects() throws Exception {
		String text = written(false);
		// A: 4 sides and its low x face in 4 parts around the vent; B: 4 sides; the obstruction: 6; the vent: 1
		assertEquals(19, faces(text));
		// The obstruction's indices are listed in the order given.
		assertTrue(text.contains("FDS_OBST \"Obst\"\nids 3 4\n"));
		assertTrue(text.contains("FDS_VENT \"Burner\"\nids 7\ncolour 255 0 0"));
		assertFalse(text.contains("Outlet"));
	}
	
	@Test
	public void leavesOutWhatIsDisabledHiddenOrSwitchedOff() throws Exception {
		d_meshB.setEnabled(false);
		d_obst.setEnabled(false);
		d_vent.setVisible(false);
		// 9: A's four sides and its high x face, now that B is off, plus its low x face still in 4
		// parts, because a hidden vent still cuts the mesh.
		assertEquals(9, faces(written(false)));
		// With mesh bounds switched off and nothing else left, write writes no file unless forced.
		PyroPrefs.setBoolean(PyroPrefs.RESULTS_MESHBOUNDS, false);
		try {
			assertNull(written(false));
			// Forced, the file holds only the display tolerances, both at their 0.01 defaults.
			assertEquals("edgeError 0.01 faceError 0.01\n", written(true));
		} finally {
			// Preferences persist between runs, so the setting is restored even when an assertion
			// fails.
			PyroPrefs.setBoolean(PyroPrefs.RESULTS_MESHBOUNDS, true);
		}
	}
}
