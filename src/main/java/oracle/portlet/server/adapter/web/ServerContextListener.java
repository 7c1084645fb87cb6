/*
 * Manages one server object per web application across the servlet context lifecycle. On startup
 * contextInitialized builds a server through the overridable createServer, initialises it with the
 * context, and only then publishes it as a context attribute; getServer is the static lookup other
 * components use to fetch it. On shutdown contextDestroyed removes the attribute before destroying
 * the server. Callers of getServer therefore get null before startup completes, after a failed
 * startup, and after shutdown.
 */
package oracle.portlet.server.adapter.web;

/**
 * Servlet listener to create/destroy WSRP server.
 */
public class ServerContextListener
	implements javax.servlet.ServletContextListener
	{
	/**
	 * Debug or test mode enabled if set to <i>"true"</i>, anything else disables.
	 **/
	private static final String CONTEXT_PARAM_DEBUG = "oracle.portlet.wsrp.debug";
	
	private static final String CONFIG_ATTRIBUTE_PREFIX = ServerContextListener.class.getName();
	
	/**
	 * The key is this listener's fully qualified class name followed by ".server".
	 */
	private static final String CONFIG_ATTRIBUTE_SERVER = CONFIG_ATTRIBUTE_PREFIX + ".server";
	
	/**
	 * Returns the server stored in the context.
	 **/
	public static oracle.portlet.server.container.Server getServer( javax.servlet.ServletContext context)
		{
		return (oracle.portlet.server.container.Server)context.getAttribute(CONFIG_ATTRIBUTE_SERVER);
		}
	
	/**
	 * Create ServerImpl, default implementation returns a new ServerImpl,
	 * or a new DebugServerImpl if the debug context parameter is "true".
	 **/
	protected oracle.portlet.server.containerimpl.ServerImpl createServer
			( javax.servlet.ServletContext context)
		{
		final String debug = context.getInitParameter(CONTEXT_PARAM_DEBUG);
		// Putting the constant first tolerates a missing parameter (null), and only the exact
		// lowercase "true" turns on debug mode.
		if( "true".equals( debug))
			{
			context.log("Starting WSRP container in debug/test mode...");
			return new oracle.portlet.server.containerimpl.debug.DebugServerImpl();
			}
		return new oracle.portlet.server.containerimpl.ServerImpl();
		}
	
	/* implementation of javax.servlet.ServletContextListener */
	
	public void contextInitialized
			( javax.servlet.ServletContextEvent event)
		{
		final javax.servlet.ServletContext context = event.getServletContext();
		try	{
			final oracle.portlet.server.containerimpl.ServerImpl server = createServer( context);
					
			server.init( context);
			
			context.setAttribute( CONFIG_ATTRIBUTE_SERVER, server);
			}
		catch( Exception e)
			{
			context.log( "PortletListener.contextInitialized caught exception : " + e.toString(), e);
			e.printStackTrace();
			// Wrapping in Error lets checked exceptions escape a method that declares none; the
			// server is never stored.
			throw new Error( e);
			}
		}
	
	public void contextDestroyed(javax.servlet.ServletContextEvent event)
		{
		final javax.servlet.ServletContext context = event.getServletContext();
		final oracle.portlet.server.containerimpl.ServerImpl server = 
			(oracle.portlet.server.containerimpl.ServerImpl)context.getAttribute( CONFIG_ATTRIBUTE_SERVER);
		if( server != null)
			{
			// The attribute is cleared before destroy, so lookups made during shutdown get null
			// rather than a server being torn down.
			context.setAttribute( CONFIG_ATTRIBUTE_SERVER, null);
			server.destroy();
			event.getServletContext().log("ServerContextListener.contextDestroyed : ServerImpl destroyed ok");
			}
		else
			{
			event.getServletContext().log("ServerContextListener.contextDestroyed : ServerImpl not found");
			}
		}
	}
