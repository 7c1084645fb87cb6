/*
 * Checked exception with no-argument, cause and message constructors; every operation of the v2
 * markup adapter converts it into the OperationFailed fault.
 */
package oracle.portlet.wsrp.v2;

public class OperationFailedException
    extends Exception
{
    public OperationFailedException()
    {   
        super();
    }

    public OperationFailedException(Throwable cause)
    {
        super(cause);
    }

    public OperationFailedException(String message) 
    {
        super(message);
    }
}
