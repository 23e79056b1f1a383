package eltabex.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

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
		super(in);
		if(read() != FORMAT_CODE) {
			throw new IOException(Intl.intl("Not an EltaBex object tree"));
		}
		readInt();
		try {
			readObject();
		} catch(ClassNotFoundException e) {
			throw new IOException(e);
		}
	}
}
