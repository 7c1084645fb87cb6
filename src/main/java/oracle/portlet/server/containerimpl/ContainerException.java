package oracle.portlet.server.containerimpl;

import oracle.portlet.server.containerimpl.resource.PortletContainerBundle;

/**
 * <code>ContainerException</code> is an exception class whose message is
 * looked up by name in the portlet container resource bundle.
 */
public class ContainerException extends ServerExceptionImpl
{

    /**
     * The message is looked up under resourceName in PortletContainerBundle, with arguments and
     * the cause passed along.
     */
    public ContainerException(String resourceName, Object[] arguments, 
		       Throwable throwable ) {
	super ( RESOURCE_BUNDLE, resourceName, arguments, throwable );
    }

    /**
     * Constructs an exception with a resource name and optional arguments.
     * @param resourceName The resource name with which the message was
     * generated.
     * @param arguments An optional list of arguments with which the
     * message was generated.
     */
    public ContainerException ( String resourceName, Object[] arguments)  {
	    this ( resourceName, arguments, null );
    }

    /**
     * Constructs an exception with a resource name and no arguments.
     * @param resourceName The resource name with which the message was
     * generated.
     */
    public ContainerException ( String resourceName) {
	this ( resourceName, null );
    }
    
    /**
     * The bundle name is taken from the bundle class, so lookups follow it if that class is
     * renamed or moved.
     */
    private final static String RESOURCE_BUNDLE = PortletContainerBundle.class.getName();

}
