/*
 * Pairs a ModelDescription with a ResourceList, in the same shape as PortletDescriptionResponse;
 * both fields start null and the setters overwrite them without checks.
 */
package oracle.portlet.server.container;

public class PortletPropertyDescriptionResponse {
    private ModelDescription modelDescription;
    private ResourceList resourceList;

    public void setModelDescription(ModelDescription modelDescription) {
        this.modelDescription = modelDescription;
    }

    public ModelDescription getModelDescription() {
        return modelDescription;
    }

    public void setResourceList(ResourceList resourceList) {
        this.resourceList = resourceList;
    }

    public ResourceList getResourceList() {
        return resourceList;
    }

}
