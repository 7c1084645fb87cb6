/*
 * Checked exception declared by getMarkup, getResource, performBlockingInteraction and
 * handleEvents; each constructor only forwards to super.
 */
package oracle.portlet.wsrp.v2;

public class InvalidHandleException
    extends Exception
{
    public InvalidHandleException()
    {   
        super();
    }

    public InvalidHandleException(Throwable cause)
    {
        super(cause);
    }

    public InvalidHandleException(String message) 
    {
        super(message);
    }
}
