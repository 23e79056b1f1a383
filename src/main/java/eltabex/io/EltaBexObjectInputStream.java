package eltabex.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import eltabex.Intl;

/**
 ** An ObjectInputStream for reading EltaBex object trees written
 ** by EltaBexObjectOutputStream
 */
public class EltaBexObjectInputStream
	extends ObjectInputStream
{
	/** The first byte of an EltaBex object tree */
	public static final int FORMAT_CODE = 0xEB;
	
	/** Read the header, refusing a stream that is not an EltaBex object tree */
	public EltaBexObjectInputStream(InputStream in) throws IOException
	{
		// super reads the Java serialization header before this reads the EltaBex format byte.
		super(in);
		// -1 at end of stream also fails this test.
		if(read() != FORMAT_CODE) {
			throw new IOException(Intl.intl("Not an EltaBex object tree"));
		}
		// Reads past the int and the object after the code, so the caller's first readObject
		// returns the tree.
		readInt();
		try {
			readObject();
		} catch(ClassNotFoundException e) {
			throw new IOException(e);
		}
	}
	
	/** Resolve only EltaBex's own, java.lang, java.util and vecmath classes */
	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
	{
		// Allows primitive arrays, plus eltabex classes, classes directly in java.lang, java.util
		// or javax.vecmath, and arrays of these. java.io.File fails.
		if(!desc.getName().matches("\\[+[ZBCSIJFD]|(\\[+L)?(eltabex\\..*|java\\.(lang|util)\\.[^.]*|javax\\.vecmath\\.[^.]*)")) {
			throw new InvalidClassException(desc.getName(), Intl.intl("Not part of an EltaBex object tree"));
		}
		return super.resolveClass(desc);
	}
}
