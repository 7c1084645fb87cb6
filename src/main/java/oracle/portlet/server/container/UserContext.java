/*
 * Holds per-user data as plain mutable fields: a key, an array of category strings and a
 * UserProfile. Each setter stores the given reference as is and each getter returns it, with no
 * checks.
 */
package oracle.portlet.server.container;

public class UserContext {
    
    private String                         userContextKey;         
    /**
     * The array reference itself is kept, so later changes a caller makes to its array are seen
     * through getUserCategories.
     */
    private String[]                       userCategories;  
    private UserProfile profile;
  
	public void setUserContextKey(String userContextKey) {
		this.userContextKey = userContextKey;
	}
	public String getUserContextKey() {
		return userContextKey;
	}
	public void setUserCategories(String[] userCategories) {
		this.userCategories = userCategories;
	}
	public String[] getUserCategories() {
		return userCategories;
	}
	public void setProfile(UserProfile profile) {
		this.profile = profile;
	}
	public UserProfile getProfile() {
		return profile;
	}

}
