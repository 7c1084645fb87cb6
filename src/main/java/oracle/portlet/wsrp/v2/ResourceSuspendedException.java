package oracle.portlet.wsrp.v2;

/**
 * When a resource is suspended it indicates that the resource has been
 * disabled. The suspension may occur for various reasons, for example, 
 * a customer may not have paid for a service, or an administrator may 
 * have suspended the resource. An indicator field SHOULD be returned 
 * with this fault indicating whether the suspension is temporary or 
 * indefinite.
 */
public class ResourceSuspendedException
    extends Exception
{
    /**
     * Declared by all six operations, including initCookie and releaseSessions, so any call may
     * report suspension.
     */
    public ResourceSuspendedException()
    {   
        super();
    }

    public ResourceSuspendedException(Throwable cause)
    {
        super(cause);
    }

    public ResourceSuspendedException(String message) 
    {
        super(message);
    }
}
