/*
 * Wraps one array of property descriptions; the setter stores the caller's array reference and the
 * getter returns that same reference, with no copy or null check.
 */
package oracle.portlet.server.container;

/**
 * Describes the properties of a portlet or a registration.
 */
public class ModelDescription {
    /**
     * Stays null until the setter is called.
     */
    private PropertyDescription[] propertyDescriptions;

    public void setPropertyDescriptions(PropertyDescription[] propertyDescriptions) {
        this.propertyDescriptions = propertyDescriptions;
    }

    public PropertyDescription[] getPropertyDescriptions() {
        return propertyDescriptions;
    }

}
