/*
 * Checked exception that the four portlet operations of WSRP_v2_Markup_PortType declare; its
 * constructors simply pass their argument to super.
 */
package oracle.portlet.wsrp.v2;

public class UnsupportedMimeTypeException
    extends Exception
{
    public UnsupportedMimeTypeException()
    {   
        super();
    }

    public UnsupportedMimeTypeException(Throwable cause)
    {
        super(cause);
    }

    public UnsupportedMimeTypeException(String message) 
    {
        super(message);
    }
}
