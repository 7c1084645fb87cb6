/*
 * Bundles the events to deliver with the portlet state change setting for handling them. The array
 * is kept by reference as passed.
 */
package oracle.portlet.server.container;

/**
 * The events of a handleEvents request.
 */
public class EventParams {
    private Event[] events;
    private StateChange portletStateChange;

    public void setEvents(Event[] events) {
        this.events = events;
    }

    public Event[] getEvents() {
        return events;
    }

    public void setPortletStateChange(StateChange portletStateChange) {
        this.portletStateChange = portletStateChange;
    }

    public StateChange getPortletStateChange() {
        return portletStateChange;
    }

}
