/*
 * Checked exception with no-argument, cause and message constructors. The v2 markup adapter maps
 * it to OperationNotSupported in four operations, but not in getMarkup or
 * performBlockingInteraction.
 */
package oracle.portlet.wsrp.v2;

public class OperationNotSupportedException
    extends Exception
{
    public OperationNotSupportedException()
    {   
        super();
    }

    public OperationNotSupportedException(Throwable cause)
    {
        super(cause);
    }

    public OperationNotSupportedException(String message) 
    {
        super(message);
    }
}
