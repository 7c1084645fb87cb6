/*
 * Checked exception for the InvalidRegistration fault; the SOAP adapter wraps it in the fault
 * class InvalidRegistration.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault InvalidRegistration on the typed side.
 */
public class InvalidRegistrationException
    extends Exception
{
    public InvalidRegistrationException()
    {   
        super();
    }

    public InvalidRegistrationException(Throwable cause)
    {
        super(cause);
    }

    public InvalidRegistrationException(String message) 
    {
        super(message);
    }
}
