/*
 * Checked exception declared by the four portlet operations but not by releaseSessions;
 * constructors forward to the package base.
 */
package oracle.portlet.wsrp.v2;

public class InvalidSessionException
    extends Exception
{
    public InvalidSessionException()
    {   
        super();
    }

    public InvalidSessionException(Throwable cause)
    {
        super(cause);
    }

    public InvalidSessionException(String message) 
    {
        super(message);
    }
}
