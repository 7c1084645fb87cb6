/*
 * Checked exception with one constructor taking a cause; its message mirrors that cause's
 * toString, else null.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault InvalidSession; its detail entry is the types element of the same name.
 */
public class InvalidSession
    extends java.lang.Exception
{
    public InvalidSession(Throwable cause)
    {
        super(cause);
    }
}
