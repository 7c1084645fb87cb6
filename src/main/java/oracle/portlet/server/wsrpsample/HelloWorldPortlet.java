package oracle.portlet.server.wsrpsample;

import java.io.IOException;
import java.io.PrintWriter;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.PortletPreferences;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceServingPortlet;

/**
 * The sample portlet: greets with its render parameter and preference, stores the preference on
 * an action and serves a short text as its resource.
 */
public class HelloWorldPortlet extends GenericPortlet implements ResourceServingPortlet
{
	protected void doView( RenderRequest request, RenderResponse response )
		throws PortletException, IOException
	{
		String name = request.getParameter( "name" );
		String greeting = request.getPreferences().getValue( "greeting", "Hello" );
		response.setContentType( "text/html" );
		PrintWriter out = response.getWriter();
		out.println( "<p>" + greeting + ", " + ( name == null ? "World" : name ) + "!</p>" );
		out.println( "<form method=\"post\" action=\"" + response.createActionURL() + "\">"
			+ "<input name=\"greeting\"/><input name=\"name\"/><input type=\"submit\"/></form>" );
		out.println( "<a href=\"" + response.createResourceURL() + "\">resource</a>" );
	}

	public void processAction( ActionRequest request, ActionResponse response )
		throws PortletException, IOException
	{
		String greeting = request.getParameter( "greeting" );
		if( greeting != null ) {
			PortletPreferences prefs = request.getPreferences();
			prefs.setValue( "greeting", greeting );
			prefs.store();
		}
		String name = request.getParameter( "name" );
		if( name != null ) {
			response.setRenderParameter( "name", name );
		}
	}

	public void serveResource( ResourceRequest request, ResourceResponse response )
		throws PortletException, IOException
	{
		response.setContentType( "text/plain" );
		response.getWriter().print( "Hello from the resource" );
	}
}
