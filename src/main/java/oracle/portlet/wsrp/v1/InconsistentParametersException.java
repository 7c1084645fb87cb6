/*
 * Checked exception for the InconsistentParameters fault; the SOAP adapter wraps it in the fault
 * class InconsistentParameters.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault InconsistentParameters on the typed side.
 */
public class InconsistentParametersException
    extends Exception
{
    public InconsistentParametersException()
    {   
        super();
    }

    public InconsistentParametersException(Throwable cause)
    {
        super(cause);
    }

    public InconsistentParametersException(String message) 
    {
        super(message);
    }
}
