/*
 * Each of the config, request and response is set separately after construction. Its getter throws
 * IllegalStateException until its setter has been given a non-null value, so callers must set them
 * before reading them. Includes and real-path lookups go straight to the external context.
 */
package oracle.portlet.server.containerimpl;

import java.io.IOException;

import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.RenderResponse;

/**
* The ServerContext class holds the external context together with
* the current portlet config, request and response.
*/
public class ServerContext
{
	public ServerContext(ExternalContext xc)
	{
		mExternalContext = xc;
	}
	
	public void setPortletConfig(PortletConfigImpl portletConfig)
	{
		mPortletConfig = portletConfig;
	}
	
	public void setPortletRequest(PortletRequestImpl portletRequest)
	{
		mPortletRequest = portletRequest;
	}
	
	public void setPortletResponse(PortletResponseImpl portletResponse)
	{
		mPortletResponse = portletResponse;
	}

	public PortletConfigImpl getPortletConfig()
	{
		if (mPortletConfig==null) throw new IllegalStateException("portlet config not available");
		return mPortletConfig;
	}
	
	public PortletRequestImpl getPortletRequest()
	{
		if (mPortletRequest==null) throw new IllegalStateException("portlet request not available");
		return mPortletRequest;
	}
	
	public PortletResponseImpl getPortletResponse()
	{
		if (mPortletResponse==null) throw new IllegalStateException("portlet response not available");
		return mPortletResponse;
	}
	
	/**
	 * Both include methods only delegate, passing the given request and response through
	 * unchanged.
	 */
	public void includePath(String path, PortletRequest portletRequest, RenderResponse portletResponse)
		throws PortletException, IOException
	{
		mExternalContext.includePath(path, portletRequest, portletResponse);
	}
	
	public void includeName(String name, PortletRequest portletRequest, RenderResponse portletResponse)
		throws PortletException, IOException
	{
		mExternalContext.includeName(name, portletRequest, portletResponse);
	}
	
	public String getRealPath(String path)
	{
		return(mExternalContext.getRealPath(path));
	}
	
	private ExternalContext mExternalContext;
	private PortletConfigImpl mPortletConfig;
	private PortletRequestImpl mPortletRequest;
	private PortletResponseImpl mPortletResponse;
}
