/*
 * Checked exception for the OperationFailed fault; the SOAP adapter wraps it in the fault class
 * OperationFailed.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault OperationFailed on the typed side.
 */
public class OperationFailedException
    extends Exception
{
    public OperationFailedException()
    {   
        super();
    }

    public OperationFailedException(Throwable cause)
    {
        super(cause);
    }

    public OperationFailedException(String message) 
    {
        super(message);
    }
}
