/*
 * Holds the parts of one telephone number as separate strings with plain getters and setters;
 * nothing is validated or joined, so any part reads as null until its setter runs.
 */
package oracle.portlet.server.container;

/**
 * One telephone number.
 */
public class TelephoneNum {
    private String intcode;
    private String loccode;
    private String number;
    private String ext;
    /**
     * Free text kept alongside the number; nothing in this class reads or checks it.
     */
    private String comment;

    public void setIntcode(String intcode) {
        this.intcode = intcode;
    }

    public String getIntcode() {
        return intcode;
    }

    public void setLoccode(String loccode) {
        this.loccode = loccode;
    }

    public String getLoccode() {
        return loccode;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

}
