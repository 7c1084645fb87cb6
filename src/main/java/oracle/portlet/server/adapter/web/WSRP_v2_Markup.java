/*
 * Markup endpoint that, on init, targets a WSRPv2ToServer wrapping a WSRPv2VersionWrapperServer
 * around the server held in the servlet context, and releases that target in destroy.
 */
package oracle.portlet.server.adapter.web;

/**
 * Endpoint that forwards calls to the server held by the servlet context.
 * 
 */
public class WSRP_v2_Markup extends oracle.portlet.wsrp.v2.WSRP_v2_Markup_PortTypeSoapToJaxb
											 implements oracle.portlet.wsrp.v2.soap.WSRP_v2_Markup_PortType,
													     java.rmi.Remote,
													     javax.xml.rpc.server.ServiceLifecycle
	{
	
	public void init(Object context) throws javax.xml.rpc.ServiceException 
		{
		try 
			{
			// The cast requires a ServletEndpointContext; getServer returns null unless
			// ServerContextListener has already published a server.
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
