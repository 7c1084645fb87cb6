package oracle.portlet.server.containerimpl;

import java.io.IOException;

import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.RenderResponse;

/**
 * The <code>ExternalContext</code> abstracts the rendering infrastructure
 * of the portal allowing the container to remain compatible with it for
 * things like contexts, etc.
 */
public interface ExternalContext
{
  /**
   * Returns a real absolute path for the relative path given.
   * 
   * @param relativePath
   *          The relative path.
   */
  String getRealPath(String relativePath);

  /**
   * Includes the <i>markup</i> of the resource found at the given path within
   * the portal.
   * 
   * @param path
   *          The context relative path.
   * @param request
   *          The portlet request.
   * @param response
   *          The portlet response.
   */
  void includePath(String path, PortletRequest request, RenderResponse response)
    throws PortletException, IOException;

  /**
   * Given the name and context the container attempts to locate the desired
   * resource. Since the implementation may be vendor specific, errors should
   * be avoided (resulting to no-rendering) preferrably returning some warning
   * information in between.
   * 
   * @param path
   *          The URI of the resource to be included. This does not have to
   *          correspond to a local resource.
   * @param request
   *          The portlet request.
   * @param response
   *          The portlet response.
   */
  void includeName(String path, PortletRequest request, RenderResponse response)
    throws PortletException, IOException;
}
