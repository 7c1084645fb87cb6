/*
 * Carries the cache terms of an item as three plain fields: expires, a user scope string and a
 * validate tag. Until they are set, expires reads as zero and the strings read as null.
 */
package oracle.portlet.server.container;

/**
 * How long and for whom a consumer may cache an item.
 */
public class CacheControl {
    private int expires;
    private String userScope;
    private String validateTag;

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public int getExpires() {
        return expires;
    }

    public void setUserScope(String userScope) {
        this.userScope = userScope;
    }

    public String getUserScope() {
        return userScope;
    }

    public void setValidateTag(String validateTag) {
        this.validateTag = validateTag;
    }

    public String getValidateTag() {
        return validateTag;
    }

}
