package oracle.portlet.wsrp.v2;

/**
  * This exception is thrown by the <code>Producer</code> if the 
  * result of the <code>performBlockingInteraction()</code> operation 
  * does not allow to execute another <code>performBlockingInteraction()</code> 
  * operation, and the portlet state has changed. This may occur 
  * because the mode (see below) has changed, or the WSRP consumer 
  * has specifically requested upon initial invocation of the 
  * portlet that a change in state is disallowed to be returned to 
  * the consumer. In this case, a 
  * <code>performBlockingInteraction()</code> operation could lead 
  * to inconsistent behavior in a portlet's model. Instead, the 
  * correct procedure is for the <code>Consumer</code> to call 
  * either handleEvents() (if events are available in the interaction 
  * result) or <code>getMarkup()</code>.
  */
public class PortletStateChangeRequiredException
    extends Exception
{
    /**
     * Only performBlockingInteraction and handleEvents declare this. Per the class comment, a
     * consumer that catches it should switch to handleEvents or getMarkup, not repeat the
     * interaction.
     */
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
