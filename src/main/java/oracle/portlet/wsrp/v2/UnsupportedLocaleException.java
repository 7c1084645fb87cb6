/*
 * Checked exception declared by getMarkup, getResource, performBlockingInteraction and
 * handleEvents; each constructor forwards directly to the package Exception base.
 */
package oracle.portlet.wsrp.v2;

public class UnsupportedLocaleException
    extends Exception
{
    public UnsupportedLocaleException()
    {   
        super();
    }

    public UnsupportedLocaleException(Throwable cause)
    {
        super(cause);
    }

    public UnsupportedLocaleException(String message) 
    {
        super(message);
    }
}
