/*
 * Checked exception declared by getMarkup, getResource, performBlockingInteraction and
 * handleEvents; each constructor just forwards its argument to the package Exception base.
 */
package oracle.portlet.wsrp.v2;

public class InconsistentParametersException
    extends Exception
{
    public InconsistentParametersException()
    {   
        super();
    }

    public InconsistentParametersException(Throwable cause)
    {
        super(cause);
    }

    public InconsistentParametersException(String message) 
    {
        super(message);
    }
}
