/*
 * Service description endpoint that, on init, delegates to a WSRPv2ToServer built over a
 * WSRPv2VersionWrapperServer around the server that ServerContextListener placed in the servlet
 * context; destroy drops that delegate.
 */
package oracle.portlet.server.adapter.web;

/**
 * Endpoint that forwards calls to the server held by the servlet context.
 * 
 */
public class WSRP_v2_ServiceDescription extends oracle.portlet.wsrp.v2.WSRP_v2_ServiceDescription_PortTypeSoapToJaxb
										implements oracle.portlet.wsrp.v2.soap.WSRP_v2_ServiceDescription_PortType,
										  		java.rmi.Remote,
										  		javax.xml.rpc.server.ServiceLifecycle
	{
	
	public void init(Object context) throws javax.xml.rpc.ServiceException 
		{
		try 
			{
			// The lookup goes through the servlet context of the ServletEndpointContext, so it
			// yields null when no server has been stored, and that null is passed on.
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
