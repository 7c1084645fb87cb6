/*
 * Checked exception wrapping a cause; no message-only constructor exists, so the message comes
 * from the cause's toString.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault OperationNotSupported; its detail entry is the types element of the same name.
 */
public class OperationNotSupported
    extends java.lang.Exception
{
    public OperationNotSupported(Throwable cause)
    {
        super(cause);
    }
}
