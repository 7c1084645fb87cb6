package oracle.portlet.server.adapter.web;

import javax.servlet.RequestDispatcher;

/**
 * Servlet based implementation of
 * {@link oracle.portlet.server.containerimpl.ExternalContext ExternalContext}.
 */
public class ServletExternalContext implements oracle.portlet.server.containerimpl.ExternalContext
	{
    /** Name to used to associate the portlet config with the current request. */
    private static final String CONFIG_ATTRIBUTE = "javax.portlet.config";
    /** Name to used to associate the portlet request with the current request. */
    private static final String REQUEST_ATTRIBUTE = "javax.portlet.request";
	/** Name to used to associate the portlet response with the current request. */
	private static final String RENDER_RESPONSE_ATTRIBUTE = "javax.portlet.response";
	
	/**
	 * Holds a reference to the servlet context for this external context.
	 */
	private final javax.servlet.ServletContext mServletContext;
	
	/**
	 * Holds a reference to the servlet request for this external context.
	 */
	private final javax.servlet.http.HttpServletRequest mServletRequest;
	
	/**
	 * Holds a reference to the servlet response for this external context.
	 */
	private final javax.servlet.http.HttpServletResponse mServletResponse;
	
	/**
	 * Constructs a new instance with the specified servlet context.
	 * @param sc the servlet context.
	 * @param req the servlet request.
	 * @param res the servlet response.
	 */
	public ServletExternalContext( javax.servlet.ServletContext sc, 
		javax.servlet.http.HttpServletRequest req, javax.servlet.http.HttpServletResponse res)
		{
		mServletContext = sc;
		mServletRequest = req;
		mServletResponse = res;
		}
	
	public String getRealPath( String path)
		{
		return mServletContext.getRealPath(path);
		}
		
	/**
	 * Includes the resource at a context-relative path in the current render response.
	 */
	public void includePath( String path, javax.portlet.PortletRequest req, 
			javax.portlet.RenderResponse res) 
		throws javax.portlet.PortletException, java.io.IOException
		{
		if( path == null)
			{
			throw new IllegalArgumentException( "path null");
			}
		if( path.length() < 1)
			{
			throw new IllegalArgumentException( "path zero length");
			}
        // ServletContext.getRequestDispatcher accepts only paths that begin with '/', resolved
        // against the context root.
        if( path.charAt(0) != '/')
        	{
            throw new IllegalArgumentException( "path does not begin with a '/'");
            }
		
		final RequestDispatcher dispatcher = mServletContext.getRequestDispatcher( path);
		// A null dispatcher means nothing could be resolved for this path.
		if( dispatcher == null)
			{
			throw new IllegalStateException( "path not found");
			}
		
		include( dispatcher, req, res);
		}
		
	/**
	 * Includes a servlet by its configured name. Unlike includePath, no leading '/' is required.
	 */
	public void includeName( String name, javax.portlet.PortletRequest req, javax.portlet.RenderResponse res) 
			throws javax.portlet.PortletException, java.io.IOException
		{
		if( name == null)
			{
			throw new IllegalArgumentException( "name null");
			}
		if( name.length() < 1)
			{
			throw new IllegalArgumentException( "name zero length");
			}
		
		RequestDispatcher dispatcher = mServletContext.getNamedDispatcher( name);
		if( dispatcher == null)
			{
			throw new IllegalStateException( "name not found");
			}
		
		include( dispatcher, req, res);
		}
    
    /**
     * Shared by both include methods. The portlet config and parameters come from the thread's
     * server context, not from the req argument.
     */
    private void include( javax.servlet.RequestDispatcher dispatcher, 
    		javax.portlet.PortletRequest req, javax.portlet.RenderResponse res) 
    		throws javax.portlet.PortletException, java.io.IOException
    	{
        oracle.portlet.server.containerimpl.ServerContext context = oracle.portlet.server.service.ThreadContext.getServerContext();
        javax.portlet.PortletConfig config = context.getPortletConfig();
        oracle.portlet.server.containerimpl.PortletParameters params = context.getPortletRequest().getPortletParameters();
        oracle.portlet.server.containerimpl.RenderResponseImpl resImpl = null;
		oracle.portlet.server.containerimpl.PortletResponseImpl portletResponse = context.getPortletResponse();
		// Subclasses of RenderResponseImpl are also accepted. Any other response type means the
		// call was made outside a render phase.
		if( oracle.portlet.server.containerimpl.RenderResponseImpl.class.isAssignableFrom( portletResponse.getClass()))
			{
			resImpl = (oracle.portlet.server.containerimpl.RenderResponseImpl)portletResponse;
			}
		else
			{
			throw new javax.portlet.PortletException("include outside of a render request");
			}
		
        // Exposes the portlet request, response and config to the included servlet or JSP under
        // the javax.portlet attribute names.
        mServletRequest.setAttribute( REQUEST_ATTRIBUTE, req);
        mServletRequest.setAttribute( RENDER_RESPONSE_ATTRIBUTE, res);
        mServletRequest.setAttribute( CONFIG_ATTRIBUTE, config);
        try	{
            oracle.portlet.server.containerimpl.RequestWrapper reqWrapper = 
            	new oracle.portlet.server.containerimpl.RequestWrapper( mServletRequest, req, params, context);
            oracle.portlet.server.containerimpl.ResponseWrapper resWrapper = 
            	new oracle.portlet.server.containerimpl.ResponseWrapper( mServletResponse, res, resImpl, reqWrapper);
 
            // The dispatcher gets wrappers built from the portlet request, parameters and render
            // response, rather than the raw servlet objects.
            dispatcher.include( reqWrapper, resWrapper);
            }
        catch( javax.servlet.ServletException se)
            {
            // Servlet failures are reported as PortletException, while IOException passes through
            // unchanged.
            throw new javax.portlet.PortletException( se);
            }
        }
	}
