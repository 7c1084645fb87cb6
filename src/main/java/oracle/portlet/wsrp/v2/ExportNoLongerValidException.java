/*
 * Checked exception built on the package Exception base, from nothing, a cause or a message; no
 * WSRP_v2_Markup_PortType operation declares it.
 */
package oracle.portlet.wsrp.v2;

public class ExportNoLongerValidException
    extends Exception
{
    public ExportNoLongerValidException()
    {   
        super();
    }

    public ExportNoLongerValidException(Throwable cause)
    {
        super(cause);
    }

    public ExportNoLongerValidException(String message) 
    {
        super(message);
    }
}
