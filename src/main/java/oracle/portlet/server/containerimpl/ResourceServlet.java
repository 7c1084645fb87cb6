/*
 * Serves files of the web application at paths shaped
 * /registrationHandle/sessionHandle/resourcePath. init shares one PortletApplicationImpl per
 * servlet context and calls registerPort on it, and destroy calls deregisterPort. Each request is
 * parsed by the inner ResourceRequest, and the WSRP version is set for the request's duration. The
 * resource path is then forwarded to through a wrapper that answers user and role questions from
 * the consumer's user information.
 */
package oracle.portlet.server.containerimpl;

import java.io.IOException;
import java.security.Principal;
import java.util.Enumeration;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import oracle.portlet.server.container.InvalidHandleException;
import oracle.portlet.server.container.InvalidRegistrationException;
import oracle.portlet.server.container.InvalidSessionException;
import oracle.portlet.wsrp.WSRPVersion;

public class ResourceServlet
	extends HttpServlet
{
	public void init()
		throws ServletException
	{
		ServletContext servletContext = getServletConfig().getServletContext();
		// Locking the context makes lookup and creation one step, so servlets of the same context
		// starting together share one application object.
		synchronized (servletContext)
		{
			mApplication = (PortletApplicationImpl)servletContext.getAttribute("javax.portlet.portletcontext");
			if (mApplication==null)
			{
				try
				{
					mApplication = new PortletApplicationImpl(servletContext);
				}
				catch (ContainerException ce)
				{
					throw new ServletException(ce);
				}
				servletContext.setAttribute("javax.portlet.portletcontext",mApplication);
			}
			// Called on every init, also when the application already existed.
			mApplication.registerPort();
		}
	}

	public void destroy()
	{
		mApplication.deregisterPort();
	}
	
	public void service(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException
	{
		try
		{
			ResourceRequest request = new ResourceRequest(req);
			WSRPVersion.setWSRPVersion(request.getWSRPVersion());

			RequestDispatcher resourceDispatcher = getServletContext().getRequestDispatcher(request.getResourcePath());
			try
			{
				resourceDispatcher.forward(new ResourceRequestWrapper(req, request), res);
			}
			catch (InvalidSessionException ise)
			{
				// The wrapper constructor throws this when the session handle is rejected; the
				// resource is then served with the plain request, without the consumer's user
				// identity.
				resourceDispatcher.forward(req, res);
			}
		} 
		catch (ServletException se)
		{
			throw se;
		} 
		catch (Exception e) 
		{
			// Bad URLs, protected paths and registration or handle errors all reach the container
			// as a ServletException wrapping the cause.
			throw new ServletException(e);
		}
		finally
		{
			// Runs even on failure, so the version set above does not outlive this request.
			WSRPVersion.clearWSRPVersion();
		}
	}

	
	private class ResourceRequestWrapper extends HttpServletRequestWrapper
	{
		public ResourceRequestWrapper(HttpServletRequest req, ResourceRequest request)
			throws InvalidRegistrationException, InvalidHandleException, InvalidSessionException
		{
			super(req);
			mServletRequest = req;
			ConsumerRegistration consumerRegistration = new ConsumerRegistration(ResourceServlet.this.mApplication, request.getConsumerRegistrationHandle());
			mEntityReference = consumerRegistration.getEntityReference(request.getPortletSessionHandle());
			mUserInfo = mEntityReference.getUserInfo();
		}
	
		/**
		 * On first read, fills the user info attribute from the consumer's user attributes and
		 * stores it, so later reads and getAttributeNames see it; a null result is not stored.
		 */
		public Object getAttribute(String name)
		{
			Object result = super.getAttribute(name);
			if (name.equals("javax.portlet.userinfo") && result==null)
			{
				result = mUserInfo.getUserAttributes();
				if (result!=null) setAttribute(name,result);
			}
			return(result);
		}
	
		public Enumeration getAttributeNames()
		{
			// Makes sure the user info attribute is set before the names are listed.
			getAttribute("javax.portlet.userinfo");
			return super.getAttributeNames();
		}
	
		public String getRemoteUser()
		{
			if (mUserInfo.isAnonymous()) return(null);
			return mUserInfo.getName();
		}
	
		/**
		 * Maps the role through the portlet's configuration and falls back to the given name when
		 * it is unmapped. It then checks the container request when isUseJaznSecurity is true, and
		 * the consumer's user categories otherwise.
		 */
		public boolean isUserInRole(String role)
		{
			String mappedRole = mEntityReference.getPortletEntity().getPortletConfig().getMappedRole(role);
			if (ResourceServlet.this.mApplication.isUseJaznSecurity())
				return mServletRequest.isUserInRole(mappedRole==null ? role : mappedRole);
			else
				return mUserInfo.getUserCategories().contains(mappedRole==null ? role : mappedRole);
		}
	
		public Principal getUserPrincipal()
		{
			if (mUserInfo.isAnonymous()) return(null);
			return new RemoteUserImpl(mUserInfo);
		}
		
		private final UserInfo mUserInfo;
		private final EntityReference mEntityReference;
		private final HttpServletRequest mServletRequest;
	}
	
	private class ResourceRequest
	{
		public ResourceRequest(HttpServletRequest req)
			throws ContainerException
		{
			// "/" + consumerRegistrationHandle + "/" + portletSessionHandle + resourcePath
			String path = req.getPathInfo();
			int slash1;
			int slash2;
			// Example: "/reg1/sess9/images/a.gif" gives slash1 5 and slash2 11, handle "reg1",
			// session "sess9" and resource path "/images/a.gif". A path with fewer than three
			// slashes, such as "/reg1/sess9", is rejected, while empty handles are accepted.
			if (path!=null && path.length() >= 3 && path.charAt(0)=='/' && (slash1 = path.indexOf('/', 1))!=-1 && (slash2 = path.indexOf('/', slash1 + 1))!=-1)
			{
				String resourcePath = path.substring(slash2);
				if (isProtectedPath(resourcePath))
					throw new ContainerException("ERR_INVALID_URL", new Object[]{path});
				mWSRPVersion = WSRPVersion.WSRP_V2;
				mConsumerRegistrationHandle = path.substring(1, slash1);
				mPortletSessionHandle = path.substring(1 + slash1, slash2);
				mResourcePath = resourcePath;
			}
			else throw new ContainerException("ERR_INVALID_URL", new Object[]{path==null ? "" : path});	
		}

		public int getWSRPVersion()
		{
			return mWSRPVersion;
		}
		
		public String getConsumerRegistrationHandle()
		{
			return(mConsumerRegistrationHandle);
		}
		
		public String getPortletSessionHandle()
		{
			return(mPortletSessionHandle);
		}

		public String getResourcePath()
		{
			return(mResourcePath);
		}

		private final int mWSRPVersion;
		private final String mConsumerRegistrationHandle;
		private final String mPortletSessionHandle;
		private final String mResourcePath;
	}
	
	/**
	 * Rejects a path with any ".." segment, or whose first real segment is WEB-INF or META-INF in
	 * any case. Backslashes count as separators and ";..." parameters are cut from each segment
	 * first. So "/./web-inf;x=1/web.xml" yields "", ".", "web-inf", "web.xml" and is rejected, as
	 * is "/a/..;x/b".
	 */
	private static boolean isProtectedPath(String path)
	{
		String[] segments = path.replace('\\', '/').split("/");
		String first = null;
		for (int i = 0; i < segments.length; i++)
		{
			String segment = segments[i];
			int semicolon = segment.indexOf(';');
			if (semicolon != -1) segment = segment.substring(0, semicolon);
			if (segment.equals("..")) return true;
			if (first == null && segment.length() > 0 && !segment.equals(".")) first = segment;
		}
		return first != null && (first.equalsIgnoreCase("WEB-INF") || first.equalsIgnoreCase("META-INF"));
	}
	
	private PortletApplicationImpl mApplication;
}
