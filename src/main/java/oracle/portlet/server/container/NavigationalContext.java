/*
 * Holds a portlet's navigational state as an opaque string plus an array of public name and value
 * pairs; both are stored exactly as given.
 */
package oracle.portlet.server.container;

/**
 * The navigational state of a portlet: opaque value and public values.
 */
public class NavigationalContext {
    /**
     * Kept as an uninterpreted string; this class never parses or checks it.
     */
    private String opaqueValue;
    private NamedString[] publicValues;

    public void setOpaqueValue(String opaqueValue) {
        this.opaqueValue = opaqueValue;
    }

    public String getOpaqueValue() {
        return opaqueValue;
    }

    public void setPublicValues(NamedString[] publicValues) {
        this.publicValues = publicValues;
    }

    public NamedString[] getPublicValues() {
        return publicValues;
    }

}
