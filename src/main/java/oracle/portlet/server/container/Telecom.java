/*
 * Groups four telephone numbers of a user: telephone, fax, mobile and pager. Each is an
 * independent TelephoneNum reference, stored as given and possibly null.
 */
package oracle.portlet.server.container;

/**
 * Telephone numbers of a user.
 */
public class Telecom {
    /**
     * Nothing copies this number into the others; each slot is set only by its own setter.
     */
    private TelephoneNum telephone;
    private TelephoneNum fax;
    private TelephoneNum mobile;
    private TelephoneNum pager;

    public void setTelephone(TelephoneNum telephone) {
        this.telephone = telephone;
    }

    public TelephoneNum getTelephone() {
        return telephone;
    }

    public void setFax(TelephoneNum fax) {
        this.fax = fax;
    }

    public TelephoneNum getFax() {
        return fax;
    }

    public void setMobile(TelephoneNum mobile) {
        this.mobile = mobile;
    }

    public TelephoneNum getMobile() {
        return mobile;
    }

    public void setPager(TelephoneNum pager) {
        this.pager = pager;
    }

    public TelephoneNum getPager() {
        return pager;
    }

}
