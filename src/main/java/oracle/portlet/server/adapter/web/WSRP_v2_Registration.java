/*
 * Registration endpoint that, on init, sets as its target a WSRPv2ToServer around a
 * WSRPv2VersionWrapperServer around the server published in the servlet context, and sets it back
 * to null in destroy.
 */
package oracle.portlet.server.adapter.web;

/**
 * Endpoint that forwards calls to the server held by the servlet context.
 * 
 */
public class WSRP_v2_Registration extends oracle.portlet.wsrp.v2.WSRP_v2_Registration_PortTypeSoapToJaxb
											 implements oracle.portlet.wsrp.v2.soap.WSRP_v2_Registration_PortType,
										     		java.rmi.Remote,
										     		javax.xml.rpc.server.ServiceLifecycle
	{
	
	public  void init(Object context) throws javax.xml.rpc.ServiceException 
		{
		try 
			{
			// A context that is not a ServletEndpointContext throws ClassCastException here, and
			// the catch blocks below rethrow it unchanged.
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
