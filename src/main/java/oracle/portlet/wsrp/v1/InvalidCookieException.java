/*
 * Checked exception for the InvalidCookie fault; the SOAP adapter wraps it in the fault class
 * InvalidCookie.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault InvalidCookie on the typed side.
 */
public class InvalidCookieException
    extends Exception
{
    public InvalidCookieException()
    {   
        super();
    }

    public InvalidCookieException(Throwable cause)
    {
        super(cause);
    }

    public InvalidCookieException(String message) 
    {
        super(message);
    }
}
