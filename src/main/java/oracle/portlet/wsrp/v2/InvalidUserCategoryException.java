package oracle.portlet.wsrp.v2;

/**
 * <code>InvalidUserCategoryException</code> per section 3.3.4 of WSRP 2.0 specification. <br/>
 * Note that section 3.3.4.2 states: <blockquote>
 * <i>An <code>InvalidUserCategoryException</code> must be sent if the following conditions are met
 * (recall that <code>userContext</code> is optional for all layered WSRP 2.0 interfaces):</i><br/>
 * <ul>
 * <li> <i>the <code>userCategory</code> field in Registration State contains a value</i> 
 * <li> <i>the Consumer sends a <code>userContext</code> containing a different <code>userCategory</code> value</i> 
 * <li> <i>a validation of this condition is supported by the Producer.</i> 
 * </ul>
 * </blockquote> 
 **/
public class InvalidUserCategoryException
    extends Exception
{
    /**
     * WSRP_v2_Markup_PortType declares this on getMarkup, getResource, performBlockingInteraction
     * and handleEvents, but not on initCookie or releaseSessions, even though both of those also
     * accept a UserContext.
     */
    public InvalidUserCategoryException()
    {   
        super();
    }

    public InvalidUserCategoryException(Throwable cause)
    {
        super(cause);
    }

    public InvalidUserCategoryException(String message) 
    {
        super(message);
    }
}
