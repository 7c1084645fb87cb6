/*
 * Models a closed set of cookie-protocol values as fixed instances. Each instance registers itself
 * in a shared map when it is built, so fromValue can map a string back to that same instance.
 */
package oracle.portlet.server.container;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether, and for whom, the consumer must call initCookie: one fixed instance per value.
 */
public class CookieProtocol {
    /**
     * This must be declared before the constants below. Static fields initialize in text order,
     * and the constructor writes into this map, so a later declaration would leave it null during
     * class setup.
     */
    private static final Map<String, CookieProtocol> table = new HashMap<String, CookieProtocol>();

    public static final String _none = "none";
    public static final String _perUser = "perUser";
    public static final String _perGroup = "perGroup";

    public static final CookieProtocol none = new CookieProtocol(_none);
    public static final CookieProtocol perUser = new CookieProtocol(_perUser);
    public static final CookieProtocol perGroup = new CookieProtocol(_perGroup);

    private final String value;

    protected CookieProtocol(String value) {
        this.value = value;
        table.put(value, this);
    }

    public String getValue() {
        return value;
    }

    /** Returns the instance of the given value; IllegalArgumentException if there is none. */
    public static CookieProtocol fromValue(String value) {
        // For example, fromValue("perUser") returns perUser, while an unknown string or null finds
        // no entry and is rejected.
        CookieProtocol cookieProtocol = table.get(value);
        if (cookieProtocol == null) {
            throw new IllegalArgumentException(value);
        }
        return cookieProtocol;
    }

    public String toString() {
        return value;
    }
}
