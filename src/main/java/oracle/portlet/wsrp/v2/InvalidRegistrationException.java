/*
 * Checked exception that all six WSRP_v2_Markup_PortType operations declare; its three
 * constructors pass their argument unchanged to the package base.
 */
package oracle.portlet.wsrp.v2;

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
