/*
 * Portlet management endpoint that, on init, routes calls through a WSRPv2ToServer over a
 * WSRPv2VersionWrapperServer over the server stored in the servlet context; destroy clears the
 * target.
 */
package oracle.portlet.server.adapter.web;

/**
 * Endpoint that forwards calls to the server held by the servlet context.
 * 
 */
public class WSRP_v2_PortletManagement extends oracle.portlet.wsrp.v2.WSRP_v2_PortletManagement_PortTypeSoapToJaxb
											implements oracle.portlet.wsrp.v2.soap.WSRP_v2_PortletManagement_PortType,
										  		java.rmi.Remote,
										  		javax.xml.rpc.server.ServiceLifecycle
	{
	
	public void init(Object context) throws javax.xml.rpc.ServiceException 
		{
		try 
			{
			// ServerContextListener.contextInitialized must have run first, otherwise the wrapper
			// chain is built around a null server.
			setTarget(new oracle.portlet.wsrp.v2.WSRPv2ToServer
						( new oracle.portlet.wsrp.v2.WSRPv2VersionWrapperServer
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
