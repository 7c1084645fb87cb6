/*
 * Pairs the produced markup context with a session context. Either may be left null, and both are
 * held by reference exactly as set.
 */
package oracle.portlet.server.container;

/**
 * The response to getMarkup.
 */
public class MarkupResponse {
    private MarkupContext markupContext;
    private SessionContext sessionContext;

    public void setMarkupContext(MarkupContext markupContext) {
        this.markupContext = markupContext;
    }

    public MarkupContext getMarkupContext() {
        return markupContext;
    }

    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    public SessionContext getSessionContext() {
        return sessionContext;
    }

}
