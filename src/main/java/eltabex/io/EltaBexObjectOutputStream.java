package eltabex.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import thunderheadeng.util.IPropertySet;
import thunderheadeng.util.PropertySet;

/**
 ** An ObjectOutputStream for writing EltaBex object trees
 */
public class EltaBexObjectOutputStream
	extends ObjectOutputStream
	implements IPropertySet
{	
	/**
	 * Backs the IPropertySet methods below. Properties belong to this stream only.
	 */
	private final PropertySet d_props = new PropertySet();

	/**
	 ** Create a new object output stream that can write EltaBex
	 ** object trees
	 */
	public EltaBexObjectOutputStream(OutputStream out) throws IOException
	{
		// super writes the standard serialization header first. The format code, the int and then
		// the string must be read back in this same order.
		super(out);
		
		/* Write version to the stream */
		write(EltaBexObjectInputStream.FORMAT_CODE);
		writeInt(17);
		writeObject("2019.1.0918");
	}
	
	//**********************************
	// IPropertySet interface
	
	@Override
	public <T> boolean isDefined(Prop<T> prop) { return d_props.isDefined(prop); }

	@Override
	public <T> void set(Prop<T> prop, T val) { d_props.set(prop, val); }

	@Override
	public <T> void remove(Prop<T> prop) { d_props.remove(prop); }

	@Override
	public <T> T get(Prop<T> prop) { return d_props.get(prop); }
	
	//**********************************
}
