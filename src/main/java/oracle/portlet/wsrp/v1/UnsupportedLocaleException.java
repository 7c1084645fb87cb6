/*
 * Checked exception for the UnsupportedLocale fault; the SOAP adapter wraps it in the fault class
 * UnsupportedLocale.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault UnsupportedLocale on the typed side.
 */
public class UnsupportedLocaleException
    extends Exception
{
    public UnsupportedLocaleException()
    {   
        super();
    }

    public UnsupportedLocaleException(Throwable cause)
    {
        super(cause);
    }

    public UnsupportedLocaleException(String message) 
    {
        super(message);
    }
}
