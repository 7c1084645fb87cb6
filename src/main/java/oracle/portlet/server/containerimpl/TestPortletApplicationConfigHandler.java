/*
 * Extends the default portlet application config handler and prints a trace line to standard
 * output on construction and on each change check. It then delegates to the parent, so the
 * returned results are the parent's own.
 */
package oracle.portlet.server.containerimpl;

public class TestPortletApplicationConfigHandler extends DefaultPortletApplicationConfigHandler {
    
    public TestPortletApplicationConfigHandler() {
        System.out.println("TestPortletApplicationConfigHandler.<init>");
    }
    
    public boolean hasPortletFileChanged() {
        System.out.println("TestPortletApplicationConfigHandler.hasPortletFileChanged");
        return super.hasPortletFileChanged();
    }

    public boolean hasOraclePortletFileChanged() {
        System.out.println("TestPortletApplicationConfigHandler.hasOraclePortletFileChanged");
        return super.hasOraclePortletFileChanged();
    }
}
