/*
 * Checked exception created only around a cause; its message derives from the cause's toString or
 * is null.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault InvalidHandle; its detail entry is the types element of the same name.
 */
public class InvalidHandle
    extends java.lang.Exception
{
    public InvalidHandle(Throwable cause)
    {
        super(cause);
    }
}
