/*
 * Wraps a single Resource array, stored and returned by reference; it starts null.
 */
package oracle.portlet.server.container;

public class ResourceList {
    private Resource[] resources;

    public void setResources(Resource[] resources) {
        this.resources = resources;
    }

    public Resource[] getResources() {
        return resources;
    }

}
