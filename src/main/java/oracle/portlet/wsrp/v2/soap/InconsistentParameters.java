/*
 * Checked exception with a single cause constructor; a null cause leaves both message and cause
 * null.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault InconsistentParameters; its detail entry is the types element of the same name.
 */
public class InconsistentParameters
    extends java.lang.Exception
{
    public InconsistentParameters(Throwable cause)
    {
        super(cause);
    }
}
