/*
 * Checked exception built only around a cause, so getMessage yields the cause's toString or null
 * when absent.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault PortletStateChangeRequired; its detail entry is the types element of the same name.
 */
public class PortletStateChangeRequired
    extends java.lang.Exception
{
    public PortletStateChangeRequired(Throwable cause)
    {
        super(cause);
    }
}
