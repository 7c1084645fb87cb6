package oracle.portlet.wsrp;

import javax.xml.bind.JAXBException;

/**
 * Unchecked Exception used to wrap and rethrow internal
 * <code>javax.xml.bind.JAXBException</code>'s.
 * 
 */
public class WSRPJAXBException extends RuntimeException
{
    public WSRPJAXBException(String msg,
                            JAXBException nested)
    {
        // The JAXBException is kept as the cause, so its stack trace is not lost.
        super(msg, nested);
    }
}
