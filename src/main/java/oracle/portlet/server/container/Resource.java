/*
 * Groups an array of ResourceValue entries under one resource name string; both start null and the
 * array is kept by reference, not copied.
 */
package oracle.portlet.server.container;

public class Resource {
    private ResourceValue[] values;
    private String resourceName;

    public void setValues(ResourceValue[] values) {
        this.values = values;
    }

    public ResourceValue[] getValues() {
        return values;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceName() {
        return resourceName;
    }

}
