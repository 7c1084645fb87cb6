/*
 * Checked exception with no-argument, cause and message constructors; the v2 markup adapter wraps
 * it in the AccessDenied SOAP fault.
 */
package oracle.portlet.wsrp.v2;

public class AccessDeniedException
    extends Exception
{
    public AccessDeniedException()
    {   
        super();
    }

    public AccessDeniedException(Throwable cause)
    {
        super(cause);
    }

    public AccessDeniedException(String message) 
    {
        super(message);
    }
}
