/*
 * Carries two arrays: properties to set to new values and properties to reset to their defaults.
 */
package oracle.portlet.server.container;

/**
 * Property values to set, and properties to reset to their defaults.
 */
public class PropertyList {
    private Property[] properties;
    /**
     * Separate from properties, so the same name could appear in both; nothing here checks that.
     */
    private ResetProperty[] resetProperties;

    public void setProperties(Property[] properties) {
        this.properties = properties;
    }

    public Property[] getProperties() {
        return properties;
    }

    public void setResetProperties(ResetProperty[] resetProperties) {
        this.resetProperties = resetProperties;
    }

    public ResetProperty[] getResetProperties() {
        return resetProperties;
    }

}
