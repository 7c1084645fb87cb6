/*
 * Common checked superclass of this package's fault exceptions; each constructor passes straight
 * to java.lang.Exception.
 */
package oracle.portlet.wsrp.v1;

/**
 * Base class for all WSRP 1.0 exceptions
 */
public class Exception
    extends java.lang.Exception
{
    /**
     * Inside this package the name Exception means this class, not java.lang.Exception, so every
     * subclass here is checked.
     */
    public Exception()
    {   
        super();
    }

    public Exception(Throwable cause)
    {
        super(cause);
    }

    public Exception(String message) 
    {
        super(message);
    }
}
