/*
 * Checked exception for the InvalidSession fault; the SOAP adapter wraps it in the fault class
 * InvalidSession.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault InvalidSession on the typed side.
 */
public class InvalidSessionException
    extends Exception
{
    public InvalidSessionException()
    {   
        super();
    }

    public InvalidSessionException(Throwable cause)
    {
        super(cause);
    }

    public InvalidSessionException(String message) 
    {
        super(message);
    }
}
