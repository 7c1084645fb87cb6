/*
 * Checked exception for the UnsupportedMimeType fault; the SOAP adapter wraps it in the fault
 * class UnsupportedMimeType.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault UnsupportedMimeType on the typed side.
 */
public class UnsupportedMimeTypeException
    extends Exception
{
    public UnsupportedMimeTypeException()
    {   
        super();
    }

    public UnsupportedMimeTypeException(Throwable cause)
    {
        super(cause);
    }

    public UnsupportedMimeTypeException(String message) 
    {
        super(message);
    }
}
