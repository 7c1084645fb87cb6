/*
 * Checked exception for the UnsupportedWindowState fault; the SOAP adapter wraps it in the fault
 * class UnsupportedWindowState.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault UnsupportedWindowState on the typed side.
 */
public class UnsupportedWindowStateException
    extends Exception
{
    public UnsupportedWindowStateException()
    {   
        super();
    }

    public UnsupportedWindowStateException(Throwable cause)
    {
        super(cause);
    }

    public UnsupportedWindowStateException(String message) 
    {
        super(message);
    }
}
