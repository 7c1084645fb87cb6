/*
 * Checked exception carrying just a cause, whose toString supplies the message; a null cause gives
 * null.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault UnsupportedMimeType; its detail entry is the types element of the same name.
 */
public class UnsupportedMimeType
    extends java.lang.Exception
{
    public UnsupportedMimeType(Throwable cause)
    {
        super(cause);
    }
}
