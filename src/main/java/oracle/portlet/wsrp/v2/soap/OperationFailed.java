/*
 * Checked exception that takes only a cause; its message is that cause's toString, or null.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault OperationFailed; its detail entry is the types element of the same name.
 */
public class OperationFailed
    extends java.lang.Exception
{
    public OperationFailed(Throwable cause)
    {
        super(cause);
    }
}
