/*
 * Web service endpoint that, when initialised, fetches the server that ServerContextListener
 * published in the servlet context and sets as its call target a WSRPv1ToServer wrapping a
 * WSRPv1VersionWrapperServer around that server; destroy drops the target.
 */
package oracle.portlet.server.adapter.web;

/**
 * Endpoint that forwards calls to the server held by the servlet context.
 * 
 */
public class WSRP_v1_Markup extends oracle.portlet.wsrp.v1.WSRP_v1_Markup_PortTypeSoapToJaxb
												implements oracle.portlet.wsrp.v1.soap.WSRP_v1_Markup_PortType,
													java.rmi.Remote,
													javax.xml.rpc.server.ServiceLifecycle
	{
	
	public void init(Object context) throws javax.xml.rpc.ServiceException 
		{
		try 
			{
			// The context must be a ServletEndpointContext or the cast throws; if the listener has
			// not stored a server, null is passed into the wrapper.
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
