/*
 * Checked exception constructed from a cause alone; the message is the cause's toString, or null.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault ResourceSuspended; its detail entry is the types element of the same name.
 */
public class ResourceSuspended
    extends java.lang.Exception
{
    public ResourceSuspended(Throwable cause)
    {
        super(cause);
    }
}
