/*
 * Checked exception created solely from a cause; its message is the cause's toString, or null.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault UnsupportedMode; its detail entry is the types element of the same name.
 */
public class UnsupportedMode
    extends java.lang.Exception
{
    public UnsupportedMode(Throwable cause)
    {
        super(cause);
    }
}
