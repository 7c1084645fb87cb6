package oracle.portlet.server.containerimpl;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Locale;

import oracle.portlet.server.containerimpl.resource.PortletContainerBundle;

/**
 * IOException whose message, cause and stack trace all come from a wrapped ServerExceptionImpl, so
 * a bundle-based message can travel where IOException is declared.
 */
public class ContainerIOException extends IOException
{

    public ContainerIOException(String resourceName, Object[] arguments, 
		       Throwable throwable ) {
	// The superclass gets no message or cause; the overrides below read both from mException
	// instead.
	super();
	// The current thread's context class loader is captured here and handed to the wrapped
	// exception for the bundle lookup.
	mException = new ServerExceptionImpl( RESOURCE_BUNDLE, resourceName, arguments, throwable, Thread.currentThread().getContextClassLoader() );
    }

    /**
     * Constructs an exception with a resource name and optional arguments.
     * @param resourceName The resource name with which the message was
     * generated.
     * @param arguments An optional list of arguments with which the
     * message was generated.
     */
    public ContainerIOException ( String resourceName, Object[] arguments)  {
	    this ( resourceName, arguments, null );
    }

    /**
     * Constructs an exception with a resource name and no arguments.
     * @param resourceName The resource name with which the message was
     * generated.
     */
    public ContainerIOException ( String resourceName) {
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
        // Returns the cause held by the wrapped exception; the superclass's own cause is never
        // set.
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
