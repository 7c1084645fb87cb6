/*
 * Checked exception that carries only a cause; getMessage yields the cause's toString, or null.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault AccessDenied; its detail entry is the types element of the same name.
 */
public class AccessDenied
    extends java.lang.Exception
{
    public AccessDenied(Throwable cause)
    {
        super(cause);
    }
}
