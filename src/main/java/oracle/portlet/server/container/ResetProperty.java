/*
 * Names a single property by QName and carries no value; the name starts null.
 */
package oracle.portlet.server.container;

import javax.xml.namespace.QName;

public class ResetProperty {
    private QName name;

    public void setName(QName name) {
        this.name = name;
    }

    public QName getName() {
        return name;
    }

}
