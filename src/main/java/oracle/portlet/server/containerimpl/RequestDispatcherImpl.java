package oracle.portlet.server.containerimpl;

import java.io.IOException;

import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

import oracle.portlet.server.service.ThreadContext;

/**
 * Dispatches to either a path or a named resource; the factories set exactly one of the two and
 * reject a null argument.
 */
public class RequestDispatcherImpl implements PortletRequestDispatcher {

	/**
	 * Get a new <code>RequestDispatcherImpl</code> for dispatching to
	 * a resource specified by a (relative or absolute) path.
	 * @param path relative path name of the resource
	 */
	
	static RequestDispatcherImpl forPath(String path) {
		if (path == null)
			throw new IllegalArgumentException("path null");
		return new RequestDispatcherImpl(path, null);
	}
	
	/**
	 * Get a new <code>RequestDispatcherImpl</code> for dispatching to
	 * a named resource.
	 * @param name name of the resource
	 */
	static RequestDispatcherImpl forName(String name) {
		if (name == null)
			throw new IllegalArgumentException("name null");
		return new RequestDispatcherImpl(null, name);
	}

	public RequestDispatcherImpl(String path, String name) {
		mPath = path;
		mName = name;
	}

	public void include(RenderRequest request, RenderResponse response)
		throws PortletException, IOException {
		internalInclude(request, response);
	}

  public void include(ResourceRequest request, ResourceResponse response)
    throws PortletException, IOException {
    internalInclude(request, response);
  }

  private void internalInclude(PortletRequest request, RenderResponse response)
    throws PortletException, IOException {
    if (request == null)
      throw new IllegalArgumentException("request null");
    if (response == null)
      throw new IllegalArgumentException("response null");
    // The server context comes from the current thread, so includes work only on a thread where it
    // has been set.
    ServerContext serverContext = ThreadContext.getServerContext();
    // A null path means the dispatcher was made by forName.
    if (mPath == null)
      serverContext.includeName(mName, request, response);
    else
      serverContext.includePath(mPath, request, response);
  }


	private final String mPath;
	private final String mName;
}
