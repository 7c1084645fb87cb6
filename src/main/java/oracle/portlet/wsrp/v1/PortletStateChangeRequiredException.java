/*
 * Checked exception for the PortletStateChangeRequired fault, which only
 * performBlockingInteraction declares; the adapter wraps it in the fault class of that name.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault PortletStateChangeRequired on the typed side.
 */
public class PortletStateChangeRequiredException
    extends Exception
{
    public PortletStateChangeRequiredException()
    {   
        super();
    }

    public PortletStateChangeRequiredException(Throwable cause)
    {
        super(cause);
    }

    public PortletStateChangeRequiredException(String message) 
    {
        super(message);
    }
}
