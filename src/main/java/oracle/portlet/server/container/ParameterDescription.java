/*
 * Bean describing one public navigational parameter: its qualified names, an identifier, and
 * localized description, label and hint texts. All fields start null and the setters store
 * references, including the caller's QName array.
 */
package oracle.portlet.server.container;

import javax.xml.namespace.QName;

/**
 * Describes a public navigational parameter of a portlet.
 */
public class ParameterDescription {
    /**
     * A parameter may carry more than one QName, each pairing a namespace URI with a local part;
     * the array is kept uncopied.
     */
    private QName[] names;
    private LocalizedString description;
    private LocalizedString label;
    private LocalizedString hint;
    /**
     * A plain string, not a QName, and nothing checks it against names.
     */
    private String identifier;

    public void setNames(QName[] names) {
        this.names = names;
    }

    public QName[] getNames() {
        return names;
    }

    public void setDescription(LocalizedString description) {
        this.description = description;
    }

    public LocalizedString getDescription() {
        return description;
    }

    public void setLabel(LocalizedString label) {
        this.label = label;
    }

    public LocalizedString getLabel() {
        return label;
    }

    public void setHint(LocalizedString hint) {
        this.hint = hint;
    }

    public LocalizedString getHint() {
        return hint;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

}
