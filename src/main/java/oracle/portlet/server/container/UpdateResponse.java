/*
 * Carries the outcome of a blocking interaction back to its caller: updated session, portlet and
 * navigational contexts, optional markup, raised events, and any new window state or mode. It is a
 * plain holder with a getter and setter per field and no logic. Any field left unset reads as
 * null, which is the only way the holder shows that a part was not filled in.
 */
package oracle.portlet.server.container;

/**
 * What changed in a performBlockingInteraction call.
 */
public class UpdateResponse {
    private SessionContext sessionContext;
    private PortletContext portletContext;
    private MarkupContext markupContext;
    /**
     * The array is stored and returned as the same reference, so changes made to it after
     * setEvents show up in later getEvents calls.
     */
    private Event[] events;
    private NavigationalContext navigationalContext;
    private String newWindowState;
    private String newMode;

    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    public SessionContext getSessionContext() {
        return sessionContext;
    }

    public void setPortletContext(PortletContext portletContext) {
        this.portletContext = portletContext;
    }

    public PortletContext getPortletContext() {
        return portletContext;
    }

    public void setMarkupContext(MarkupContext markupContext) {
        this.markupContext = markupContext;
    }

    public MarkupContext getMarkupContext() {
        return markupContext;
    }

    public void setEvents(Event[] events) {
        this.events = events;
    }

    public Event[] getEvents() {
        return events;
    }

    public void setNavigationalContext(NavigationalContext navigationalContext) {
        this.navigationalContext = navigationalContext;
    }

    public NavigationalContext getNavigationalContext() {
        return navigationalContext;
    }

    public void setNewWindowState(String newWindowState) {
        this.newWindowState = newWindowState;
    }

    public String getNewWindowState() {
        return newWindowState;
    }

    public void setNewMode(String newMode) {
        this.newMode = newMode;
    }

    public String getNewMode() {
        return newMode;
    }

}
