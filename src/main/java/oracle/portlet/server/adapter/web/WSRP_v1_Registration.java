/*
 * Registration endpoint that, on init, targets a WSRPv1ToServer wrapping a
 * WSRPv1VersionWrapperServer over the server held in the servlet context, and releases that target
 * in destroy.
 */
package oracle.portlet.server.adapter.web;

/**
 * Endpoint that forwards calls to the server held by the servlet context.
 * 
 */
public class WSRP_v1_Registration extends oracle.portlet.wsrp.v1.WSRP_v1_Registration_PortTypeSoapToJaxb
										implements oracle.portlet.wsrp.v1.soap.WSRP_v1_Registration_PortType,
											java.rmi.Remote,
											javax.xml.rpc.server.ServiceLifecycle
	{
	
	public  void init(Object context) throws javax.xml.rpc.ServiceException 
		{
		try 
			{
			// A context that is not a ServletEndpointContext fails the cast with
			// ClassCastException; unchecked exceptions and errors below are rethrown unchanged.
			setTarget(new oracle.portlet.wsrp.v1.WSRPv1ToServer
							( new oracle.portlet.wsrp.v1.WSRPv1VersionWrapperServer
													( oracle.portlet.server.adapter.web.ServerContextListener.
														getServer( ((javax.xml.rpc.server.ServletEndpointContext)context).
														getServletContext())
								)
							)
			);
			}
		catch( RuntimeException e) 
			{
			throw e;
			}
		catch( Error e) 
			{
			throw e;
			}
		}
	
	public void destroy() 
		{
		setTarget( null);
		}
	}
