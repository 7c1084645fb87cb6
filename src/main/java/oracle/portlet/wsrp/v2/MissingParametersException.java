/*
 * Checked exception declared by the four portlet operations and by releaseSessions, but not
 * initCookie; constructors forward to super.
 */
package oracle.portlet.wsrp.v2;

public class MissingParametersException
    extends Exception
{
    public MissingParametersException()
    {   
        super();
    }

    public MissingParametersException(Throwable cause)
    {
        super(cause);
    }

    public MissingParametersException(String message) 
    {
        super(message);
    }
}
