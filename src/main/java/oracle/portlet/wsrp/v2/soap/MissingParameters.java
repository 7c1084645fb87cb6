/*
 * Checked exception built solely from a cause, whose toString becomes the message when it is
 * non-null.
 */
package oracle.portlet.wsrp.v2.soap;

/**
 * The WSRP v2 fault MissingParameters; its detail entry is the types element of the same name.
 */
public class MissingParameters
    extends java.lang.Exception
{
    public MissingParameters(Throwable cause)
    {
        super(cause);
    }
}
