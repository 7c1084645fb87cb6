/*
 * Holds one named property whose value is kept as a string alongside a QName type and a language
 * tag; nothing here parses stringValue against type, so any conversion falls to the code that
 * reads it.
 */
package oracle.portlet.server.container;

import javax.xml.namespace.QName;

public class Property {
    private String stringValue;
    private QName name;
    private QName type;
    private String lang;

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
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

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }

}
