/*
 * Describes one extension part by qualified name and qualified type, with an optional schema
 * location and the list of types it extends. Every field is a plain reference that stays null
 * until set, and the array is stored without copying.
 */
package oracle.portlet.server.container;

import javax.xml.namespace.QName;

/**
 * One part of an extension the producer describes.
 */
public class ExtensionPart {
    private String[] extendedTypes;
    private QName name;
    private QName type;
    private String schemaLocation;

    public void setExtendedTypes(String[] extendedTypes) {
        this.extendedTypes = extendedTypes;
    }

    public String[] getExtendedTypes() {
        return extendedTypes;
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
