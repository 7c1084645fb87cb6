/*
 * Checked exception built only from a cause, so its message is the cause's toString or null.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault ExportNoLongerValid; its detail entry is the types element of the same name.
 */
public class ExportNoLongerValid
    extends java.lang.Exception
{
    public ExportNoLongerValid(Throwable cause)
    {
        super(cause);
    }
}
