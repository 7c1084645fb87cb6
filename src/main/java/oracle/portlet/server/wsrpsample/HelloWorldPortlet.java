/*
 * Control runs from processAction, which saves the greeting preference and passes name on as a
 * render parameter, to doView, which renders with both values. doEdit and serveResource work on
 * their own.
 */
package oracle.portlet.server.wsrpsample;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceServingPortlet;

/**
 * The sample portlet: greets with its render parameter (else the user's given name) and preference,
 * says whether the user is an administrator, links a file of the application through the resource
 * servlet once it has a session, includes a page in edit mode, stores the preference on an action
 * and serves a short text as its resource.
 */
public class HelloWorldPortlet extends GenericPortlet implements ResourceServingPortlet
{
	protected void doView( RenderRequest request, RenderResponse response )
		throws PortletException, IOException
	{
		String name = request.getParameter( "name" );
		Map userInfo = (Map)request.getAttribute( PortletRequest.USER_INFO );
		// A render parameter wins over user info; with neither, the name is 'World', so 'Hello,
		// World!' is written when no greeting preference is stored.
		if( name == null && userInfo != null ) {
			name = (String)userInfo.get( "user.name.given" );
		}
		String greeting = request.getPreferences().getValue( "greeting", "Hello" );
		response.setContentType( "text/html" );
		PrintWriter out = response.getWriter();
		out.println( "<p>" + greeting + ", " + ( name == null ? "World" : name ) + "!</p>" );
		if( request.isUserInRole( "administrator" ) ) {
			out.println( "<p>You are an administrator.</p>" );
		}
		// getPortletSession(false) never creates a session, so the image link appears only once a
		// session already exists.
		if( request.getPortletSession( false ) != null ) {
			out.println( "<img src=\"" + response.encodeURL( request.getContextPath() + "/hello.txt" ) + "\" alt=\"hello\"/>" );
		}
		out.println( "<form method=\"post\" action=\"" + response.createActionURL() + "\">"
			+ "<input name=\"greeting\"/><input name=\"name\"/><input type=\"submit\"/></form>" );
		out.println( "<a href=\"" + response.createResourceURL() + "\">resource</a>" );
	}

	protected void doEdit( RenderRequest request, RenderResponse response )
		throws PortletException, IOException
	{
		response.setContentType( "text/html" );
		// The page's bytes go into this render response, so its content type is set here before
		// the include.
		getPortletContext().getRequestDispatcher( "/WEB-INF/hello-edit.html" ).include( request, response );
	}

	public void processAction( ActionRequest request, ActionResponse response )
		throws PortletException, IOException
	{
		String greeting = request.getParameter( "greeting" );
		// A missing greeting parameter leaves the stored preference unchanged, while an empty one
		// is stored as empty; store persists the value before the following render.
		if( greeting != null ) {
			PortletPreferences prefs = request.getPreferences();
			prefs.setValue( "greeting", greeting );
			prefs.store();
		}
		String name = request.getParameter( "name" );
		// Without a name parameter no render parameter is set, and doView falls back to user info.
		if( name != null ) {
			response.setRenderParameter( "name", name );
		}
	}

	public void serveResource( ResourceRequest request, ResourceResponse response )
		throws PortletException, IOException
	{
		response.setContentType( "text/plain" );
		// The same text is served on every request, whatever the parameters.
		response.getWriter().print( "Hello from the resource" );
	}
}
