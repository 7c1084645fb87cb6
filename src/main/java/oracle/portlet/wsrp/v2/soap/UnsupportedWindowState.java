/*
 * Checked exception with a single cause constructor; getMessage yields the cause's toString, or
 * null if none was given.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault UnsupportedWindowState; its detail entry is the types element of the same name.
 */
public class UnsupportedWindowState
    extends java.lang.Exception
{
    public UnsupportedWindowState(Throwable cause)
    {
        super(cause);
    }
}
