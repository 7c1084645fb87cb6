/*
 * Checked exception wrapping a cause; with no message constructor, getMessage comes from that
 * cause's toString.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault ExportByValueNotSupported; its detail entry is the types element of the same name.
 */
public class ExportByValueNotSupported
    extends java.lang.Exception
{
    public ExportByValueNotSupported(Throwable cause)
    {
        super(cause);
    }
}
