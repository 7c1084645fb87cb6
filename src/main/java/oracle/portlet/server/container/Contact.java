/*
 * Groups three optional parts of a user's contact details, postal, telecom and online. Each is a
 * separate object held by reference and is null until its setter is called.
 */
package oracle.portlet.server.container;

/**
 * Postal, telephone and online details of a user.
 */
public class Contact {
    private Postal postal;
    private Telecom telecom;
    private Online online;

    public void setPostal(Postal postal) {
        this.postal = postal;
    }

    public Postal getPostal() {
        return postal;
    }

    public void setTelecom(Telecom telecom) {
        this.telecom = telecom;
    }

    public Telecom getTelecom() {
        return telecom;
    }

    public void setOnline(Online online) {
        this.online = online;
    }

    public Online getOnline() {
        return online;
    }

}
