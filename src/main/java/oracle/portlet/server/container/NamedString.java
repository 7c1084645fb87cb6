/*
 * Plain holder pairing a name with a string value; NavigationalContext and NamedStringArray build
 * arrays of it.
 */
package oracle.portlet.server.container;

/**
 * A name with a string value.
 */
public class NamedString {
    private String name;
    /**
     * Independent of name; either field may be null, since nothing checks them.
     */
    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
