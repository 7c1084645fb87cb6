/*
 * A portlet implementing this serves resource requests by writing to the response, and may throw
 * PortletException or IOException.
 */
package javax.portlet;

/**
 * Interface definition of <code>javax.portlet.ResourceServingPortlet</code>.
 */
public interface ResourceServingPortlet
{
	public abstract void serveResource(ResourceRequest request, ResourceResponse response)
		throws PortletException, java.io.IOException;
}
