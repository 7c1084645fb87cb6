package oracle.portlet.server.containerimpl.persistence;

import java.io.IOException;

import oracle.portlet.server.containerimpl.ContainerObjectNotFoundException;

/**
 * Persistent storage for objects for the WSRP container runtime.
 */
public interface PersistentStorage
{
	/**
	 * Creates the persistent storage for the concrete strategy. Invoking this method for existing persistent storage should have no effect.
	 * @throws IOException thrown if the persistent storage cannot be created.
	 */
	public void create() throws IOException;
    
    /**
	 * Destroys the persistent storage and its contents for the concrete strategy.
	 * @throws IOException thrown if the persistent storage cannot be deleted.
	 */
	public void destroy() throws IOException;

    /**
	 * Gets the Object at the specified <var>name</var> within the persistent storage. If an Object cannot be loaded, the method throws a ContainerObjectNotFoundException.
	 * @param name the name of the Object to retrieve
	 * @return the Object at the specified 'name' within the persistent storage
	 * @throws IOException ocurred attempting to load the specified container class
	 * @throws ContainerObjectNotFoundException named Object was not found in the persistent storage
	 */
	public Object get(String name) throws IOException, ContainerObjectNotFoundException;

    /**
	 * Sets the Object 'value' with the specified 'name' into the persistent storage.
	 * @param name name of the Object being set
	 * @param value Object being set
     * @throws IOException thrown if the Object cannot be set
	 */
	public void set(String name, Object value) throws IOException;
}
