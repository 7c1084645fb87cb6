/*
 * Names one event by qualified name and records a qualified type. Both fields are null until set.
 */
package oracle.portlet.server.container;

import javax.xml.namespace.QName;

/**
 * One event delivered to a portlet.
 */
public class Event {
    private QName name;
    private QName type;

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

}
