package oracle.portlet.server.containerimpl.persistence;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Interface for objects that are to be persisted. Objects that implement this interface must also define a no-argument constructor, since they are instantiated by class name when loaded.
 */
public interface Persistent extends Serializable
{
	/**
	 * Persists the object in the specified <var>out</var> output stream.
	 * @param out Output stream in which an concrete class persists itself
	 * @throws IOException if persisting fails
	 */	
	public void save(OutputStream out) throws IOException;

	/**
	 * Initializes or populates the object by reading from the specified <var>in</var> input stream.
	 * @param in Input stream from which an concrete class initializes itself
	 * @throws IOException if initializing fails
	 */	
	public void load(InputStream in) throws IOException;
}
