package oracle.portlet.wsrp;

import java.rmi.RemoteException;

/**
 * Unchecked Exception used to wrap and rethrow internal 
 * <code>java.rmi.RemoteException</code>'s.
 * 
 */
public class WSRPRemoteException extends RuntimeException
{
    public WSRPRemoteException(String msg,
                               RemoteException nested)
    {
        // The message and cause are both kept, so the RemoteException's trace stays reachable.
        super(msg, nested);
    }
    
    public WSRPRemoteException(RemoteException nested)
    {
        // With no message given, Throwable uses the cause's toString() as the message.
        super(nested);
    }
}
