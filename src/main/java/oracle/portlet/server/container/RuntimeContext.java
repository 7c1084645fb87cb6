/*
 * Holds per-request runtime values: a user authentication string, a portlet instance key, a
 * namespace prefix, templates, session parameters, page state and portlet states. Each is an
 * independent slot that starts null and is overwritten by its setter without checks.
 */
package oracle.portlet.server.container;

public class RuntimeContext {
    private String userAuthentication;
    private String portletInstanceKey;
    private String namespacePrefix;
    private Templates templates;
    private SessionParams sessionParams;
    /**
     * pageState and portletStates are single strings held as given; nothing here splits, decodes
     * or checks their contents, so any structure within them is left to the code that reads them.
     */
    private String pageState;
    private String portletStates;

    public void setUserAuthentication(String userAuthentication) {
        this.userAuthentication = userAuthentication;
    }

    public String getUserAuthentication() {
        return userAuthentication;
    }

    public void setPortletInstanceKey(String portletInstanceKey) {
        this.portletInstanceKey = portletInstanceKey;
    }

    public String getPortletInstanceKey() {
        return portletInstanceKey;
    }

    public void setNamespacePrefix(String namespacePrefix) {
        this.namespacePrefix = namespacePrefix;
    }

    public String getNamespacePrefix() {
        return namespacePrefix;
    }

    public void setTemplates(Templates templates) {
        this.templates = templates;
    }

    public Templates getTemplates() {
        return templates;
    }

    public void setSessionParams(SessionParams sessionParams) {
        this.sessionParams = sessionParams;
    }

    public SessionParams getSessionParams() {
        return sessionParams;
    }

    public void setPageState(String pageState) {
        this.pageState = pageState;
    }

    public String getPageState() {
        return pageState;
    }

    public void setPortletStates(String portletStates) {
        this.portletStates = portletStates;
    }

    public String getPortletStates() {
        return portletStates;
    }

}
