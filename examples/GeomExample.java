/*
 * Builds a model with two 2 m meshes side by side, a table obstruction, a burner vent flat on the
 * table's top and a door vent with the predefined OPEN surface on the second mesh's far face. It
 * then writes them with PyroGeomFile.write to target/example.ge1.
 */
import java.awt.Color;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import eltabex.PyroMod;
import eltabex.domain.Box;
import eltabex.domain.Grid;
import eltabex.domain.PyroObject;
import eltabex.domain.boundcond.surf.PredefSurf;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.geom.Obstruction;
import eltabex.domain.geom.Vent;
import eltabex.io.PyroGeomFile;

/** Two meshes side by side, a table, a burner on it and an open door */
public class GeomExample
{
	public static void main(String[] args) throws Exception {
		PyroMod model = new PyroMod();
		// A null surface makes the table draw in the model's default surface, INERT.
		Obstruction table = new Obstruction("Table", new Box(0.5, 1.5, 0.5, 1.5, 0, 0.8), null);
		// The last pair of bounds is 0.8 to 0.8, the table's top height, so the burner is flat
		// there.
		Vent burner = new Vent("Burner", new Box(0.8, 1.2, 0.8, 1.2, 0.8, 0.8), new Surface("FIRE", Color.RED, null));
		// The table gets OBST index 1 and the burner index 1. As PyroGeomFileTest shows, the OPEN
		// door is not written as an object of its own.
		PyroGeomFile.write(new File("target"), "example.ge1", model, Arrays.<PyroObject>asList(
			new Grid("MESH01", new Box(0, 2, 0, 2, 0, 2)), new Grid("MESH02", new Box(2, 4, 0, 2, 0, 2)), table, burner,
			new Vent("Door", new Box(4, 4, 0.5, 1.5, 0, 1.8), model.getSurfaceMgr().get(PredefSurf.OPEN))),
			true, Collections.singletonMap(table, Arrays.asList(1)), Collections.singletonMap(burner, 1), false, h -> true);
	}
}
