/*
 * Checked exception taking only a cause; getMessage reports the cause's toString, null for a null
 * cause.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault InvalidRegistration; its detail entry is the types element of the same name.
 */
public class InvalidRegistration
    extends java.lang.Exception
{
    public InvalidRegistration(Throwable cause)
    {
        super(cause);
    }
}
