/*
 * Declares inclusion of another resource's output, with one overload for render request and
 * response pairs and one for resource pairs; both may throw PortletException or IOException.
 */
package javax.portlet;

/**
 * Interface definition of <code>javax.portlet.PortletRequestDispatcher</code>.
 */
public interface PortletRequestDispatcher
{
 public abstract void include(javax.portlet.RenderRequest req, javax.portlet.RenderResponse res)
	throws javax.portlet.PortletException,
	java.io.IOException;
 public abstract void include(javax.portlet.ResourceRequest req, javax.portlet.ResourceResponse res)
	throws javax.portlet.PortletException,
	java.io.IOException;
}
