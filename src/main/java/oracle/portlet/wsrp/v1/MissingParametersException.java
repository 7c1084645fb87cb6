/*
 * Checked exception for the MissingParameters fault; the SOAP adapter wraps it in the fault class
 * MissingParameters.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault MissingParameters on the typed side.
 */
public class MissingParametersException
    extends Exception
{
    public MissingParametersException()
    {   
        super();
    }

    public MissingParametersException(Throwable cause)
    {
        super(cause);
    }

    public MissingParametersException(String message) 
    {
        super(message);
    }
}
