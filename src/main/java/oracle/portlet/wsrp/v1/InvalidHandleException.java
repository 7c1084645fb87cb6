/*
 * Checked exception for the InvalidHandle fault; the SOAP adapter wraps it in the fault class
 * InvalidHandle.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault InvalidHandle on the typed side.
 */
public class InvalidHandleException
    extends Exception
{
    public InvalidHandleException()
    {   
        super();
    }

    public InvalidHandleException(Throwable cause)
    {
        super(cause);
    }

    public InvalidHandleException(String message) 
    {
        super(message);
    }
}
