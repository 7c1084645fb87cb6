/*
 * Checked exception for the AccessDenied fault; the SOAP adapter wraps it in the fault class
 * AccessDenied.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault AccessDenied on the typed side.
 */
public class AccessDeniedException
    extends Exception
{
    public AccessDeniedException()
    {   
        super();
    }

    public AccessDeniedException(Throwable cause)
    {
        super(cause);
    }

    public AccessDeniedException(String message) 
    {
        super(message);
    }
}
