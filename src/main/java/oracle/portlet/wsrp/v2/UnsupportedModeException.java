/*
 * Checked exception declared by getMarkup, getResource, performBlockingInteraction and
 * handleEvents; every constructor delegates straight to the package base.
 */
package oracle.portlet.wsrp.v2;

public class UnsupportedModeException
    extends Exception
{
    public UnsupportedModeException()
    {   
        super();
    }

    public UnsupportedModeException(Throwable cause)
    {
        super(cause);
    }

    public UnsupportedModeException(String message) 
    {
        super(message);
    }
}
