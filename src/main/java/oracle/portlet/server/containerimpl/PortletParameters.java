package oracle.portlet.server.containerimpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.portlet.utils.HTTPUtils;

/**
 * The manager of the parameters for a request to a portlet. The parameters may
 * come from the URL used for reaching that portlet. Also serves as general
 * utility class for storing HTML request parameters.
 */
public class PortletParameters {
    /**
     * Set of parameters, keyed by the parameter names and providing
     * Lists of ParameterValue objects.
     */
    private Map mParameterMap;

    /**
     * List of original parameter names.
     */
    private List mParameterNames;

    /**
     * Contains parameter name-parameter value array pairs.
     */
    private Map mValArrayMap;

    /**
     * Creates an instance of a PortletParameters object.
     */
    public PortletParameters() {
        // The shared empty constants act as sentinels. addParameter and storeValueList compare
        // them by identity and allocate real collections only on first use, so a request without
        // parameters allocates nothing.
        mParameterMap = Collections.EMPTY_MAP;
        mParameterNames = Collections.EMPTY_LIST;
        mValArrayMap = Collections.EMPTY_MAP;
    }

    /**
     * Creates a copy of a PortletParameters object.
     * @param source the PortletParameters object to be copied.
     */
    public PortletParameters(PortletParameters source) {
        // Each field holds either the shared empty constant or a HashMap or ArrayList created by
        // this class. The casts below rely on that.
        if (source.mParameterMap == Collections.EMPTY_MAP) {
            mParameterMap = Collections.EMPTY_MAP;
        } else {
            mParameterMap = new HashMap(source.mParameterMap.size() * 2);

            Iterator i = source.mParameterMap.entrySet().iterator();

            while (i.hasNext()) {
                Map.Entry entry = (Map.Entry) i.next();
                // Each name's list is cloned, so adding values to the copy leaves the source
                // untouched. The ParameterValue objects inside are still shared, as are the cached
                // value arrays cloned with the map below.
                mParameterMap.put(entry.getKey(),
                        ((ArrayList) entry.getValue()).clone());
            }
        }

        mValArrayMap = (source.mValArrayMap == Collections.EMPTY_MAP)
            ? Collections.EMPTY_MAP
            : (Map) ((HashMap) source.mValArrayMap).clone();
        mParameterNames = (source.mParameterNames == Collections.EMPTY_LIST)
            ? Collections.EMPTY_LIST
            : (List) ((ArrayList) source.mParameterNames).clone();
    }

    /**
     * Adds the parameters contained in a query string. Names are decoded
     * immediately, values are decoded when first requested.
     * @param queryString the query string from an URL
     */
    public final void addQueryStringParameters(String queryString) {
        if (queryString == null) {
            return;
        }

        // now we decode it into parameters

        int length = queryString.length();

        if (length <= 0) {
            return;
        }

        int lastPos = 0;
        int nextPos;

        // Splits on '&' and then on the first '=' of each segment. For example, "a=1&b&c=x=y"
        // gives a="1", b="" and c="x=y". An empty segment, such as one after a trailing '&', adds
        // a parameter named "".
        do {
            nextPos = queryString.indexOf('&', lastPos);

            if (nextPos == -1) {
                nextPos = length;
            }

            String name;
            String value;
            int sepPos = queryString.indexOf('=', lastPos);

            // The '=' search runs to the end of the string. An '=' found beyond the next '&'
            // belongs to a later segment and must not split this one.
            if ((sepPos != -1) && (sepPos < nextPos)) {
                name = queryString.substring(lastPos, sepPos);
                value = queryString.substring(sepPos + 1, nextPos);
            } else {
                name = queryString.substring(lastPos, nextPos);
                value = "";
            }

            name = HTTPUtils.decodeUTF(name);
            addParameter(name, value, true);

            // The loop ends after the segment that reaches the end of the string, where nextPos
            // equals length.
            lastPos = nextPos + 1;
        } while (nextPos < length);
    }

    /**
     * Adds a parameter value. Values for an already known name are appended
     * to that name's list of values.
     * @param name the name of the parameter to add
     * @param value the value of the parameter
     * @param isEncoded <code>true</code> if the value is still encoded and
     * must be decoded when read, otherwise <code>false</code>.
     */
    public final void addParameter(String name, String value, boolean isEncoded) {
        // Names keep first-seen order in mParameterNames and are listed once. A repeated name only
        // grows its value list, so every stored list holds at least one value.
        List parameterList = null;

        // On the first call parameterList stays null, so the name is registered below.
        if (mParameterMap == Collections.EMPTY_MAP) {
            mParameterMap = new HashMap(40);
            mParameterNames = new ArrayList(30);
        } else {
            parameterList = (List) mParameterMap.get(name);
        }

        if (parameterList == null) {
            parameterList = new ArrayList(4);
            mParameterMap.put(name, parameterList);
            mParameterNames.add(name);
        } else {
            // The cached value array for this name is now stale. Dropping it makes
            // getParameterValues and getParameterMap rebuild it. On the shared empty map this
            // removal finds nothing.
            mValArrayMap.remove(name);
        }

        parameterList.add(new ParameterValue(value, isEncoded));
    }

    /**
     * Helper class to keep the isEncoded flag for parameter values.
     */
    protected class ParameterValue {
        /**
         * The parameter value, possibly still encoded.
         */
        private String mValue;

        /**
         * Whether mValue still has to be decoded.
         */
        private boolean mIsEncoded;

        /**
         * Constructs a ParameterValue object
         * @param value the value of the parameter
         * @param isEncoded <code>true</code> if the value is still encoded
         * and must be decoded when read, otherwise <code>false</code>.
         */
        public ParameterValue(String value, boolean isEncoded) {
            mValue = value;
            mIsEncoded = isEncoded;
        }

        /**
         * Get the decoded value of the parameter.
         */
        public String getValue() {
            // Decoding happens at most once, and the decoded string replaces the encoded one.
            if (mIsEncoded) {
                mValue = HTTPUtils.decodeUTF(mValue);
                mIsEncoded = false;
            }

            return mValue;
        }
    }

    /**
     * Returns the value of a request parameter as a String, or null if the
     * parameter does not exist. An argument of null is illegal.
     * @param name a String specifying the name of the parameter
     * @return String the first parameter value if it exists, otherwise null
     */
    public String getParameter(String name) {
        if (name == null) {
            throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                new Object[] {
                    "getParameter"
                });
        }

        List values = (List) mParameterMap.get(name);

        if (values == null) {
            return null;
        }

        // Lists are never empty, because addParameter always adds a value right after creating
        // one.
        ParameterValue value = (ParameterValue) values.get(0);

        return value.getValue();
    }

    /**
     * Returns an Enumeration of String objects containing the names of the
     * parameters contained in this request. If the request has no parameters,
     * the method returns an empty Enumeration.
     * @return Enumeration an Enumeration of strings, or an empty Enumeration if
     * there are no parameters
     */
    public Enumeration getParameterNames() {
        // The enumeration walks the live name list, so adding a parameter while enumerating makes
        // the ArrayList iterator fail.
        return Collections.enumeration(mParameterNames);
    }

    /**
     * Returns an array of String objects containing all the values the given
     * parameter has, or null if the parameter does not exist. An argument of
     * null is illegal.
     * @param name a String containing the name of the parameter whose value is
     * requested
     * @return the String array encapsulating the values to the required
     * property.
     */
    public String[] getParameterValues(String name) {
        if (name == null) {
            throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                new Object[] {
                    "getParameterValues"
                });
        }

        List values = (List) mParameterMap.get(name);

        if (values == null) {
            return null;
        }

        // The cached array itself is returned, so every caller and getParameterMap see the same
        // instance.
        String[] valArray = (String[]) mValArrayMap.get(name);

        if (valArray == null) {
            valArray = storeValueList(name, values);
        }

        return valArray;
    }

    /**
     * Returns an immutable Map of all the parameters set so far keyed by the
     * parameter names.
     * @return Unmodifiable map keyed by param name and containing all the
     * parameters tagged with this portlet.
     */
    public Map getParameterMap() {
        // Cached names are always a subset of parameter names. Equal sizes therefore mean every
        // parameter already has its array, and the loop can be skipped.
        if (mParameterMap.size() != mValArrayMap.size()) {
            Iterator i = mParameterMap.entrySet().iterator();

            while (i.hasNext()) {
                Map.Entry e = (Map.Entry) i.next();
                List value = (List) e.getValue();
                String[] valArray = (String[]) mValArrayMap.get(e.getKey());

                if (valArray == null) {
                    // Called for its side effect of filling mValArrayMap.
                    valArray = storeValueList((String) e.getKey(), value);
                }
            }
        }

        // The view follows later changes to mValArrayMap. The exception is when that field is
        // still the shared empty map and is later replaced; this view then stays empty.
        return Collections.unmodifiableMap(mValArrayMap);
    }

    /**
     * Creates the parameter value array from the parameter value list.
     * @param name the parameter name to store the parameter value array
     * @param values the parameter value list
     * @return the parameter value array
     */
    private String[] storeValueList(String name, List values) {
        int size = values.size();
        String[] valArray = new String[size];

        for (int i = 0; i < size; i++) {
            ParameterValue value = (ParameterValue) values.get(i);
            valArray[i] = value.getValue();
        }

        if (mValArrayMap == Collections.EMPTY_MAP) {
            mValArrayMap = new HashMap(40);
        }

        mValArrayMap.put(name, valArray);

        return valArray;
    }
}
