package oracle.portlet.server.containerimpl;

/**
 * This exception is thrown whenever a named object cannot be found.
 */
public final class ContainerObjectNotFoundException
        extends ContainerException
{

    /**
     * Constructor the creates a new intance indicating the name of the object
     * that was not found.
     * @param objectName The name of the object in question: The file that could
     * not be located, or the object name that was not found in persistent
     * storage.
     */
    public ContainerObjectNotFoundException (String objectName)
    {
        // The resource key is always ERR_OBJECT_NOT_FOUND, and the object name is its only
        // argument.
        super("ERR_OBJECT_NOT_FOUND", new Object[] { objectName });
    }

    /**
     * Constructor the creates a new intance indicating the name of the object
     * that was not found.
     * @param objectName The name of the object in question: The file that could
     * not be located, or the object name that was not found in persistent
     * storage.
     * @param cause The underlying cause.
     */
    public ContainerObjectNotFoundException (String objectName,
                                             Throwable cause)
    {
        // Same key and argument as the one-argument form, with the underlying failure kept as the
        // cause.
        super("ERR_OBJECT_NOT_FOUND", new Object[] { objectName }, cause);
    }

}
