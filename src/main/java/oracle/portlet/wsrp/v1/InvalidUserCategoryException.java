/*
 * Checked exception for the InvalidUserCategory fault; the SOAP adapter wraps it in the fault
 * class InvalidUserCategory.
 */
package oracle.portlet.wsrp.v1;

/**
 * The WSRP 1.0 fault InvalidUserCategory on the typed side.
 */
public class InvalidUserCategoryException
    extends Exception
{
    public InvalidUserCategoryException()
    {   
        super();
    }

    public InvalidUserCategoryException(Throwable cause)
    {
        super(cause);
    }

    public InvalidUserCategoryException(String message) 
    {
        super(message);
    }
}
