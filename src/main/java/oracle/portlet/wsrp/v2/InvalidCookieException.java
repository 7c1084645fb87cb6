/*
 * Checked exception declared by the four portlet markup operations but not by initCookie;
 * constructors forward to the package base.
 */
package oracle.portlet.wsrp.v2;

public class InvalidCookieException
    extends Exception
{
    public InvalidCookieException()
    {   
        super();
    }

    public InvalidCookieException(Throwable cause)
    {
        super(cause);
    }

    public InvalidCookieException(String message) 
    {
        super(message);
    }
}
