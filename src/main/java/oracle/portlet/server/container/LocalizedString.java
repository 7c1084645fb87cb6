/*
 * Holds text together with its language and an optional resource name. The three fields are
 * independent, and none is checked against or derived from another.
 */
package oracle.portlet.server.container;

/**
 * A text in one language, or the name of a resource that holds it.
 */
public class LocalizedString {
    private String value;
    private String lang;
    private String resourceName;

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceName() {
        return resourceName;
    }

}
