/*
 * Checked exception holding just a cause; getMessage returns that cause's toString, or null when
 * absent.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault InvalidCookie; its detail entry is the types element of the same name.
 */
public class InvalidCookie
    extends java.lang.Exception
{
    public InvalidCookie(Throwable cause)
    {
        super(cause);
    }
}
