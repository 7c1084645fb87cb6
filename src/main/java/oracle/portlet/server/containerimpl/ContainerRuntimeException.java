package oracle.portlet.server.containerimpl;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Locale;

import oracle.portlet.server.containerimpl.resource.PortletContainerBundle;

/**
 * Runtime exception thrown to encapsulate a non-targeted
 * throwable.
 */
public class ContainerRuntimeException extends RuntimeException
{

    /**
     * Message, cause and stack trace come from the wrapped ServerExceptionImpl, so callers can
     * throw bundle-based errors without declaring them.
     */
    public ContainerRuntimeException(String resourceName, Object[] arguments, 
		       Throwable throwable ) {
	// The superclass gets no message or cause; the overrides below read both from mException.
	super();
	// The context class loader of the constructing thread is captured for the bundle lookup.
	mException = new ServerExceptionImpl( RESOURCE_BUNDLE, resourceName, arguments, throwable, Thread.currentThread().getContextClassLoader() );
    }

    /**
     * Constructs an exception with a resource name and optional arguments.
     * @param resourceName The resource name with which the message was
     * generated.
     * @param arguments An optional list of arguments with which the
     * message was generated.
     */
    public ContainerRuntimeException ( String resourceName, Object[] arguments)  {
	    this ( resourceName, arguments, null );
    }

    /**
     * Constructs an exception with a resource name and no arguments.
     * @param resourceName The resource name with which the message was
     * generated.
     */
    public ContainerRuntimeException ( String resourceName) {
	this ( resourceName, null );
    }

    /**
     * getMessage
     */
    public String getMessage()
    {
        // The default locale is read on each call, not at construction.
        return mException.getMessage (Locale.getDefault());
    }
    
    /**
     * getMessage
     */
    public String getMessage(Locale locale)
    {
        return mException.getMessage(locale);
    }

    /**
     * getCause
     */
    public Throwable getCause()
    {
        return mException.getCause();
    }

    /**
     * printStackTrace
     */
    public void printStackTrace()
    {
        // Output comes from the wrapped exception; this object's own stack trace is never printed.
        mException.printStackTrace(System.err);
    }

    /**
     * printStackTrace
     */
    public void printStackTrace(PrintStream printstream)
    {
        mException.printStackTrace(printstream);
    }

    /**
     * printStackTrace
     */
    public void printStackTrace(PrintWriter printwriter)
    {
        mException.printStackTrace(printwriter);
    }

    private final static String RESOURCE_BUNDLE = PortletContainerBundle.class.getName();
    private ServerExceptionImpl mException;

}
