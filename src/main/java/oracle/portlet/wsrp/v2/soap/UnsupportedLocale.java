/*
 * Checked exception with only a cause constructor; getMessage returns the cause's toString, or
 * null.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault UnsupportedLocale; its detail entry is the types element of the same name.
 */
public class UnsupportedLocale
    extends java.lang.Exception
{
    public UnsupportedLocale(Throwable cause)
    {
        super(cause);
    }
}
