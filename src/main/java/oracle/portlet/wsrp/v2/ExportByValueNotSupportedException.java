package oracle.portlet.wsrp.v2;

/**
 * If the <code>Consumer</code> requests an export with "by value"
 * semantics and the producer only supports "by reference" export 
 * semantics an <code>ExportByValueNotSupportedException</code> SHOULD 
 * be thrown by the <code>Producer</code>.
 */
public class ExportByValueNotSupportedException
    extends Exception
{
    /**
     * Like its siblings, this mirrors the three base constructors; a message or cause given here
     * is what getMessage and getCause return later.
     */
    public ExportByValueNotSupportedException()
    {   
        super();
    }

    public ExportByValueNotSupportedException(Throwable cause)
    {
        super(cause);
    }

    public ExportByValueNotSupportedException(String message) 
    {
        super(message);
    }
}
