/*
 * Records a lifetime as two Calendar moments, the current time and the termination time, plus a
 * refresh interval kept as text. The Calendars are stored by reference, so changing one after
 * setting it also changes this lifetime. The duration string is not parsed here.
 */
package oracle.portlet.server.container;

import java.util.Calendar;

/**
 * When an item was current and when it ends; refreshDuration is an xsd:duration string.
 */
public class Lifetime {
    private Calendar currentTime;
    private Calendar terminationTime;
    private String refreshDuration;

    public void setCurrentTime(Calendar currentTime) {
        this.currentTime = currentTime;
    }

    public Calendar getCurrentTime() {
        return currentTime;
    }

    public void setTerminationTime(Calendar terminationTime) {
        this.terminationTime = terminationTime;
    }

    public Calendar getTerminationTime() {
        return terminationTime;
    }

    public void setRefreshDuration(String refreshDuration) {
        this.refreshDuration = refreshDuration;
    }

    public String getRefreshDuration() {
        return refreshDuration;
    }

}
