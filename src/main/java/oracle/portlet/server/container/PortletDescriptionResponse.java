/*
 * Pairs a PortletDescription with a ResourceList in one mutable holder; both start null and each
 * setter replaces the stored reference, so the two parts can be set in any order.
 */
package oracle.portlet.server.container;

public class PortletDescriptionResponse {
    private PortletDescription portletDescription;
    private ResourceList resourceList;

    public void setPortletDescription(PortletDescription portletDescription) {
        this.portletDescription = portletDescription;
    }

    public PortletDescription getPortletDescription() {
        return portletDescription;
    }

    public void setResourceList(ResourceList resourceList) {
        this.resourceList = resourceList;
    }

    public ResourceList getResourceList() {
        return resourceList;
    }

}
