/*
 * Web service endpoint for portlet management that, on init, builds a WSRPv1ToServer around a
 * WSRPv1VersionWrapperServer around the server in the servlet context and makes that its call
 * target, clearing it again in destroy.
 */
package oracle.portlet.server.adapter.web;

/**
 * Endpoint that forwards calls to the server held by the servlet context.
 * 
 */
public class WSRP_v1_PortletManagement extends oracle.portlet.wsrp.v1.WSRP_v1_PortletManagement_PortTypeSoapToJaxb
									implements oracle.portlet.wsrp.v1.soap.WSRP_v1_PortletManagement_PortType,
										java.rmi.Remote,
										javax.xml.rpc.server.ServiceLifecycle
	{
	
	public  void init(Object context) throws javax.xml.rpc.ServiceException 
		{
		try 
			{
			// Needs ServerContextListener.contextInitialized to have run first, otherwise
			// getServer returns null and that null is what gets wrapped.
			setTarget(new oracle.portlet.wsrp.v1.WSRPv1ToServer
							( new oracle.portlet.wsrp.v1.WSRPv1VersionWrapperServer
								( oracle.portlet.server.adapter.web.ServerContextListener.
										getServer( ((javax.xml.rpc.server.ServletEndpointContext)context).getServletContext())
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
