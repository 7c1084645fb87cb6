/*
 * Pairs a resource value with its language tag; both are unchecked strings.
 */
package oracle.portlet.server.container;

/**
 * One localized value of a resource.
 */
public class ResourceValue {
    private String value;
    /**
     * Not parsed or checked as a locale tag.
     */
    private String lang;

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

}
