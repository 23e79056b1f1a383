package eltabex.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import thunderheadeng.util.IPropertySet;

public class EltaBexObjectStreamTest
{
	private static final IPropertySet.Prop<String> UNITS = new IPropertySet.Prop<>();
	
	/** Takes the stream's units as it is written */
	static class Node extends ArrayList<Object>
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
		tree.addAll(Arrays.asList("Obst", 3, new Node()));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try(EltaBexObjectOutputStream out = new EltaBexObjectOutputStream(bytes)) {
			out.set(UNITS, "SI");
			out.writeObject(tree);
		}
		Node read = (Node)new EltaBexObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(tree, read);
		assertEquals("SI", read.d_units);
		assertEquals("SI", ((Node)read.get(2)).d_units);
	}
	
	@Test(expected = IOException.class)
	public void otherStreamIsRefused() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try(ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeInt(17);
		}
		new EltaBexObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}
}
