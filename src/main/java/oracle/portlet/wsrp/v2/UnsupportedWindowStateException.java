/*
 * Checked exception declared by the four portlet operations getMarkup, getResource,
 * performBlockingInteraction and handleEvents; constructors only forward to super.
 */
package oracle.portlet.wsrp.v2;

public class UnsupportedWindowStateException
    extends Exception
{
    public UnsupportedWindowStateException()
    {   
        super();
    }

    public UnsupportedWindowStateException(Throwable cause)
    {
        super(cause);
    }

    public UnsupportedWindowStateException(String message) 
    {
        super(message);
    }
}
