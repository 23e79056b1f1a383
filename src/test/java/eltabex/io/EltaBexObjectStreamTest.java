package eltabex.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;

import thunderheadeng.util.IPropertySet;

public class EltaBexObjectStreamTest
{
	private static final IPropertySet.Prop<String> UNITS = new IPropertySet.Prop<>();
	
	/** A tree node that takes the stream's units as it is written */
	static class Node extends ArrayList<Node>
	{
		private static final long serialVersionUID = 1L;
		String d_units;
		
		private void writeObject(ObjectOutputStream out) throws IOException {
			d_units = ((IPropertySet)out).get(UNITS);
			out.defaultWriteObject();
		}
	}
	
	@Test
	public void treeReadsBackWithThePropertiesItWasWrittenWith() throws Exception {
		Node tree = new Node();
		tree.add(new Node());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try(EltaBexObjectOutputStream out = new EltaBexObjectOutputStream(bytes)) {
			out.set(UNITS, "SI");
			out.writeObject(tree);
		}
		Node read = (Node)new EltaBexObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(tree, read);
		assertEquals("SI", read.get(0).d_units);
	}
	
	@Test(expected = IOException.class)
	public void otherStreamIsRefused() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).close();
		new EltaBexObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}
}
