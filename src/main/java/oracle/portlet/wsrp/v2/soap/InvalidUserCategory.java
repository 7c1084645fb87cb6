/*
 * Checked exception carrying a cause only; with a null cause, getMessage and getCause both return
 * null.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault InvalidUserCategory; its detail entry is the types element of the same name.
 */
public class InvalidUserCategory
    extends java.lang.Exception
{
    public InvalidUserCategory(Throwable cause)
    {
        super(cause);
    }
}
