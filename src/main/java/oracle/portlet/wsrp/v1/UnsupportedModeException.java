/*
 * Checked exception for the UnsupportedMode fault; the SOAP adapter wraps it in the fault class
 * UnsupportedMode.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault UnsupportedMode on the typed side.
 */
public class UnsupportedModeException
    extends Exception
{
    public UnsupportedModeException()
    {   
        super();
    }

    public UnsupportedModeException(Throwable cause)
    {
        super(cause);
    }

    public UnsupportedModeException(String message) 
    {
        super(message);
    }
}
