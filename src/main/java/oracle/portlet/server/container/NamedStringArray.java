/*
 * Wraps a NamedString array; the getter returns the very array that was set, not a copy.
 */
package oracle.portlet.server.container;

/**
 * A list of NamedString entries.
 */
public class NamedStringArray {
    private NamedString[] namedString;

    public void setNamedString(NamedString[] namedString) {
        this.namedString = namedString;
    }

    public NamedString[] getNamedString() {
        return namedString;
    }

}
