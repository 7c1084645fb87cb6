/*
 * Describes a property rather than carrying its value: a QName name and type, a label, hint and
 * description as LocalizedString, plus usage strings, alias names and a schema location string.
 * All fields start null and are stored by reference with no validation, so arrays handed in stay
 * shared with the caller.
 */
package oracle.portlet.server.container;

import javax.xml.namespace.QName;

public class PropertyDescription {
    private LocalizedString description;
    private LocalizedString label;
    private LocalizedString hint;
    private String[] usage;
    /**
     * Aliases are QNames, so matching one against a name compares namespace URI and local part;
     * the prefix plays no part in QName.equals.
     */
    private QName[] aliases;
    private QName name;
    private QName type;
    private String schemaLocation;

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

    public void setUsage(String[] usage) {
        this.usage = usage;
    }

    public String[] getUsage() {
        return usage;
    }

    public void setAliases(QName[] aliases) {
        this.aliases = aliases;
    }

    public QName[] getAliases() {
        return aliases;
    }

    public void setName(QName name) {
        this.name = name;
    }

    public QName getName() {
        return name;
    }

    public void setType(QName type) {
        this.type = type;
    }

    public QName getType() {
        return type;
    }

    public void setSchemaLocation(String schemaLocation) {
        this.schemaLocation = schemaLocation;
    }

    public String getSchemaLocation() {
        return schemaLocation;
    }

}
