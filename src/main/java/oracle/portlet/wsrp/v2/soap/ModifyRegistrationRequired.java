/*
 * Checked exception holding only a cause; getMessage returns the cause's toString, or null if none
 * was given.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault ModifyRegistrationRequired; its detail entry is the types element of the same name.
 */
public class ModifyRegistrationRequired
    extends java.lang.Exception
{
    public ModifyRegistrationRequired(Throwable cause)
    {
        super(cause);
    }
}
