/*
 * Holds the parts of a user's name as six separate strings; none is required, checked or trimmed,
 * so any may be null or empty.
 */
package oracle.portlet.server.container;

/**
 * The name of a user.
 */
public class PersonName {
    /**
     * None of these parts is derived from another; setting given does not fill or change nickname,
     * for example.
     */
    private String prefix;
    private String given;
    private String family;
    private String middle;
    private String suffix;
    private String nickname;

    /**
     * Stores the value as given; null is accepted and simply clears the part.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setGiven(String given) {
        this.given = given;
    }

    public String getGiven() {
        return given;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getFamily() {
        return family;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getMiddle() {
        return middle;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

}
