/*
 * Writes object trees with EltaBexObjectOutputStream and reads them back with
 * EltaBexObjectInputStream. The round trip has to keep both the tree and the stream property a
 * node read while it was written. The reader must also refuse a stream that is not such a tree,
 * and a class outside the packages it resolves.
 */
package eltabex.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;

import thunderheadeng.util.IPropertySet;

public class EltaBexObjectStreamTest
{
	/**
	 * The key under which roundTrip sets the stream's units.
	 */
	private static final IPropertySet.Prop<String> UNITS = new IPropertySet.Prop<>();
	
	/** A tree node that takes the stream's units as it is written */
	static class Node extends ArrayList<Node>
	{
		private static final long serialVersionUID = 1L;
		String d_units;
		
		/**
		 * The stream passed in is the one doing the writing, so the cast gives that stream's
		 * properties. d_units is set before defaultWriteObject so that the value is written.
		 */
		private void writeObject(ObjectOutputStream out) throws IOException {
			d_units = ((IPropertySet)out).get(UNITS);
			out.defaultWriteObject();
		}
	}
	
	/** Write the object in SI units and read it back */
	private static Object roundTrip(Object obj) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try(EltaBexObjectOutputStream out = new EltaBexObjectOutputStream(bytes)) {
			out.set(UNITS, "SI");
			out.writeObject(obj);
		}
		// Node and ArrayList both pass resolveClass, as eltabex and java.util classes.
		return new EltaBexObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}
	
	@Test
	public void treeReadsBackWithThePropertiesItWasWrittenWith() throws Exception {
		Node tree = new Node();
		tree.add(new Node());
		Node read = (Node)roundTrip(tree);
		// Node does not override equals, so ArrayList's element-by-element equals compares the
		// trees.
		assertEquals(tree, read);
		assertEquals("SI", read.get(0).d_units);
	}
	
	@Test(expected = IOException.class)
	public void otherStreamIsRefused() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// A plain stream holds only the standard header. After reading it, the reader's first
		// read() meets the end of the stream, not FORMAT_CODE.
		new ObjectOutputStream(bytes).close();
		new EltaBexObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}
	
	@Test(expected = IOException.class)
	public void classOutsideTheTreeIsRefused() throws Exception {
		// java.io.File lies outside the packages resolveClass accepts, so reading it back throws
		// InvalidClassException, an IOException.
		roundTrip(new File("model"));
	}
}
