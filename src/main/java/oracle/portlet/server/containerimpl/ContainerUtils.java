package oracle.portlet.server.containerimpl;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.server.UID;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;

import oracle.portlet.utils.HTTPUtils;
import oracle.portlet.utils.SimpleStringBuffer;
import oracle.portlet.wsrp.WSRPConstants;

/**
 * Static helpers that map WSRP names to JSR 168 modes, window states and user attributes, and that
 * match locales and build GUIDs.
 */
public class ContainerUtils
{
	/** Performs a language-only match */
    public static final int LANGUAGE_MATCH = 2;
    
    /** Performs a language-country match */
    public static final int LANGUAGE_COUNTRY_MATCH = 3;
    
    /** Performs a variant match */
    public static final int EXACT_MATCH  = 4;
    
    /** Preview mode for JSR 168. */
    public static final PortletMode PREVIEW_CUSTOM_MODE;

    /** Solo Mode for JSR 168 */
    public static final WindowState SOLO_CUSTOM_STATE;
    
    /** No Match */
    public static final int NO_MATCH = 0;
    
    /** Performs a wildcard match */
    public static final int WILDCARD_MATCH = 1;


    /**
     * Private so the class is never instantiated.
     */
    private ContainerUtils()
    {
    }

    /**
     * Routine to map Java user attributes to WSRP user attributes
     * @param javaUserAttribute The java user attribute name
     * @return The corresponding WSRP user attribute, or the Java user attribute
     * if no mapping is found.
     */
    public static String getWSRPUserAttribute (String javaUserAttribute)
    {
	// Lookup ignores case, because the keys are lowercase and the input is lowercased:
	// "User.Name.Given" gives "name/given". Unmapped names come back unchanged. A null name throws
	// NullPointerException.
	String retVal = 
	    (String) sAttributeMap.get (javaUserAttribute.toLowerCase ());
	if (retVal == null) {
	    retVal = javaUserAttribute;
	}
	return retVal;
    }

    /**
     * Routine to map WSRP user attributes to Java user attributes
     * @param wsrpUserAttribute The WSRP user attribute name
     * @return The corresponding Java user attribute, or the wsrpUserAttribute if no mapping is found.
     */
    public static String getJavaUserAttribute (String wsrpUserAttribute)
    {
	// The reverse keys are lowercased WSRP names, so both "bDate" and "BDATE" give "user.bdate".
	String retVal = 
	    (String) sReverseAttributeMap.get (wsrpUserAttribute.toLowerCase ());
	if (retVal == null) {
	    retVal = wsrpUserAttribute;
	}
	return retVal;
    }




    /**
     * Generates a portlet-container-unique GUID from the host IP address
     * and a <code>java.rmi.server.UID</code>.
     */
    public static String generateGUID ()
    {
	// A UID alone is only unique within the JVM, so the IP address of
	// the host machine is prepended.
	UID uid = new UID ();
	// allocate 200 char buffers just because it is possible
	// to have a very long name for an InetAddress
	return new SimpleStringBuffer(200).append(
				     sIPAddress).append(':').append(
					      uid.toString()).toString();
    }



    /**
     * Gets a PortletMode instance given the WSRP mode name.
     * If the mode name doesn't look like a spec-defined mode name,
     * we create a PortletMode instance from the string.
     * @param modeName The WSRP mode name.
     */
    public static PortletMode getPortletMode(String modeName)
    {
        // This lookup is exact and case-sensitive and covers only the four "wsrp:" names.
        PortletMode mode = (PortletMode)sModeMap.get(modeName);
        // If we didn't find the name, trust that the name is URL-encoded.
        if (mode == null) {
            // The text after the custom-mode prefix is URL-decoded; this pairs with the encoding
            // done in getPortletModeName.
            if (modeName.startsWith("urn:javax:portlet:mode:custom:")) {
                mode = new PortletMode(
                        HTTPUtils.decodeUTF(
                                modeName.substring(
                                        WSRPConstants.JAVA_CUSTOM_MODE_PREFIX_LENGTH)));
            } else {
                // Any other unknown name, such as one from another namespace, is used verbatim.
                mode = new PortletMode(modeName);
            }
        }
        return mode;
    }

    /**
     * Gets a WSRP portlet mode name given a PortletMode object.
     * @param mode The Java Portlet Mode
     */
    public static String getPortletModeName(PortletMode mode)
    {
        String modeName = (String)sReverseModeMap.get(mode);
        // Trust the getter here, to be safe.
        if (modeName == null) {
            modeName = mode.toString();
            // A name that already contains a colon is returned as is; a plain name is encoded and
            // placed under the custom-mode prefix.
            if (modeName.indexOf(':') == -1) {
                modeName = new SimpleStringBuffer (50).append(
                        "urn:javax:portlet:mode:custom:").append(
                                HTTPUtils.encodeUTF(modeName)).toString();
            }
        }
        return modeName;
    }


    /**
     * Routine to convert from PortletState names used in WSRP into
     * WindowState objects in the JSR 168 API.
     * @param stateName The WSRP state name
     * @return The WindowState corresponding the given state name.
     */
    public static WindowState getWindowState(String stateName)
    {
        // This lookup is exact and case-sensitive and covers only the three "wsrp:" state names.
        WindowState state = (WindowState)sStateMap.get(stateName);
        
        // If we didn't find the name, trust that the name is URL-encoded.
        if (state == null) {
            // The text after the custom-state prefix is URL-decoded; this pairs with the encoding
            // done in getWindowStateName.
            if (stateName.startsWith("urn:javax:portlet:windowstate:custom:")) {
                state = new WindowState(HTTPUtils.decodeUTF(
                	stateName.substring(WSRPConstants.JAVA_CUSTOM_WINDOW_STATE_PREFIX_LENGTH)));
            } else {
                state = new WindowState(stateName);
            }
        }
        return state;
    }

    /**
     * Routine to convert from WindowStates to window state names used in WSRP
     * @param state The java WindowState object
     * @return The WSRP name for the given WindowState
     */
    public static String getWindowStateName (WindowState state)
    {
	String stateName = (String) sReverseStateMap.get (state);

	// Trust the getter here, to be safe.
	if (stateName == null) {
	    stateName = state.toString ();
	    // A name that already contains a colon is returned as is; a plain name is encoded and
	    // placed under the custom-state prefix.
	    if (stateName.indexOf (':') == -1) {
		stateName = new SimpleStringBuffer(50).append (
				"urn:javax:portlet:windowstate:custom:").append (
					HTTPUtils.encodeUTF (stateName)).toString ();
	    }
	}
	return stateName;
    }
    
	/**
	 * Compares two locales and returns a ContainerUtils match value
	 * indicating how well they match. Set either locale to null to match any
	 * locale. The return value indicates whether one locale matches the other,
	 * and if so, how well.
	 * 
	 * @param locale1
	 *            The locale which should match something
	 * @param locale2
	 *            The required locale.
	 * @return Either ContainerUtils.NO_MATCH, ContainerUtils.WILDCARD_MATCH,
	 *         ContainerUtils.LANGUAGE_MATCH,
	 *         ContainerUtils.LANGUAGE_COUNTRY_MATCH, or
	 *         ContainerUtils.EXACT_MATCH depending on whether and how well the
	 *         locales match.
	 */
	public static int compareLocales(Locale locale1, Locale locale2)
	{
		// Match values rise with quality, from NO_MATCH 0 to EXACT_MATCH 4, and chooseLocalized
		// relies on that order.
		int matchQuality = NO_MATCH;
		// A null on either side, or on both, counts as a wildcard match.
		if (locale1 == null || locale2 == null) {
			matchQuality = WILDCARD_MATCH;
		} else {
			// Each level is checked only after the one before it matches. en_US against en_GB
			// gives LANGUAGE_MATCH, en_US against en_US gives EXACT_MATCH, and fr_US against en_US
			// gives NO_MATCH.
			if (locale1.getLanguage().equals(locale2.getLanguage())) {
				matchQuality = LANGUAGE_MATCH;
				if (locale1.getCountry().equals(locale2.getCountry())) {
					matchQuality = LANGUAGE_COUNTRY_MATCH;
					if (locale1.getVariant().equals(locale2.getVariant())) {
						matchQuality = EXACT_MATCH;
					}
				}
			}
		}
		return matchQuality;
	}

	/**
	 * Chooses the string whose locale best matches the default locale.
	 * A null locale matches any locale. If no locale matches, the first
	 * string is returned.
	 * @param xmlLocales An array of locale strings to compare against the
	 * strings array.
	 * @param strings An array of strings from which to choose the best match
	 * @return The best matching string, or the first string if none matches.
	 */
    public static String chooseLocalized(String [] xmlLocales, String[] strings)
    {
        // The reference locale is the JVM default, read on each call.
        Locale requiredLocale = Locale.getDefault();
        String strToUse = null;
        int bestMatch = -1;
        int matchLevel = NO_MATCH;
        for (int i = 0; i < xmlLocales.length; i++) {
        	// A null entry is passed as a null locale, so it matches as a wildcard.
        	int comparison = compareLocales(xmlLocales[i] == null ? null :
        		WSRPUtils.parseXMLLocale(xmlLocales[i]), requiredLocale);
        	// A strict greater-than keeps the earliest of equally good entries, and an exact match
        	// ends the search.
        	if (comparison > matchLevel) {
        		matchLevel = comparison;
            	bestMatch = i;
        		if (comparison == EXACT_MATCH) {
        			break;
        		}
        	}
        }
        // With no match, or with empty xmlLocales, strings[0] is used. strings must therefore be
        // non-empty and at least as long as xmlLocales.
        if (bestMatch == -1) {
        	strToUse = strings[0];
        } else {
        	strToUse = strings[bestMatch];
        }
		return strToUse;
	}

	private static final Map sAttributeMap = new HashMap (60);
	private static final Map sReverseAttributeMap = new HashMap (60);
	static
	{
		// put in the various constants.
		sAttributeMap.put("user.name.prefix", "name/prefix");
		sAttributeMap.put("user.name.given", "name/given");
		sAttributeMap.put("user.name.family", "name/family");
		sAttributeMap.put("user.name.middle", "name/middle");
		sAttributeMap.put("user.name.suffix", "name/suffix");
		sAttributeMap.put("user.name.nickname", "name/nickname");
		sAttributeMap.put("user.bdate", "bDate");
		sAttributeMap.put("user.gender", "gender");
		sAttributeMap.put("user.employer", "employerInfo/employer");
		sAttributeMap.put("user.department", "employerInfo/department");
		sAttributeMap.put("user.jobtitle", "employerInfo/jobtitle");
		sAttributeMap.put("user.home-info.postal.street", "homeInfo/postal/street");
		sAttributeMap.put("user.home-info.postal.city", "homeInfo/postal/city");
		sAttributeMap.put("user.home-info.postal.stateprov", "homeInfo/postal/stateprov");
		sAttributeMap.put("user.home-info.postal.country", "homeInfo/postal/country");
		sAttributeMap.put("user.home-info.postal.organization", "homeInfo/postal/organization");
		sAttributeMap.put("user.home-info.telecom.telephone", "homeInfo/telecom/telephone/number" );
		sAttributeMap.put("user.home-info.online.email", "homeInfo/online/email");
		sAttributeMap.put("user.home-info.online.url", "homeInfo/online/uri" );
		sAttributeMap.put("user.business-info.postal.street", "businessInfo/postal/street");
		sAttributeMap.put("user.business-info.postal.city", "businessInfo/postal/city");
		sAttributeMap.put("user.business-info.postal.stateprov", "businessInfo/postal/stateprov");
		sAttributeMap.put("user.business-info.postal.country", "businessInfo/postal/country");
		sAttributeMap.put("user.business-info.postal.organization", "businessInfo/postal/organization");
		sAttributeMap.put("user.business-info.telecom.telephone", "businessInfo/telecom/telephone/number" );
		sAttributeMap.put("user.business-info.online.email", "businessInfo/online/email");
		sAttributeMap.put("user.business-info.online.url", "businessInfo/online/uri" );

		// fill up the reverse map.
		Iterator i = sAttributeMap.entrySet ().iterator ();
		for (; i.hasNext ();) {
	    		Map.Entry e = (Map.Entry) i.next ();
	    		// Reverse keys are lowercased so getJavaUserAttribute ignores case. The WSRP names
	    		// are all distinct, so no entry overwrites another.
	    		sReverseAttributeMap.put (((String) e.getValue ()).toLowerCase (), e.getKey ());
		}
	}

	static {
		// This must run before the mode-map block below, because static blocks run in text order;
		// read any earlier, the qualified field would still be null and null would go into
		// sModeMap.
		PREVIEW_CUSTOM_MODE = new PortletMode ("PREVIEW");
	}

	static {
		SOLO_CUSTOM_STATE = new WindowState ("SOLO");
	}


	/**
	 * Cache the getLocalHost() call static initialize this field.
	 */
	private static String 	sIPAddress;
	static {
		try {
			// Resolved once at class load and shared by every generateGUID call. If the host
			// cannot be resolved, the loopback address is used, so GUIDs from different hosts then
			// differ only in the UID part.
			sIPAddress = InetAddress.getLocalHost ().getHostAddress ();
		}
		catch (UnknownHostException uhe) {
			// default to 127.0.0.1
			sIPAddress = "127.0.0.1";
		}
	}

	private static final Map sModeMap;
	private static final Map sReverseModeMap;
	static
	{
		sModeMap = new HashMap(4);
		sReverseModeMap = new HashMap(4);
		// Keys are matched case-sensitively. The reverse map depends on PortletMode equality for
		// its lookups.
		sModeMap.put("wsrp:view", PortletMode.VIEW);
		sModeMap.put("wsrp:edit", PortletMode.EDIT);
		sModeMap.put("wsrp:help", PortletMode.HELP);
		sModeMap.put("wsrp:preview", ContainerUtils.PREVIEW_CUSTOM_MODE);
		sReverseModeMap.put(PortletMode.VIEW, "wsrp:view");
		sReverseModeMap.put(PortletMode.EDIT, "wsrp:edit");
		sReverseModeMap.put(PortletMode.HELP, "wsrp:help");
		sReverseModeMap.put(ContainerUtils.PREVIEW_CUSTOM_MODE,
		                    "wsrp:preview");
	}

	private static final Map sStateMap;
	private static final Map sReverseStateMap;
	static
	{
	    
		// Map the state keys into the general code space.
		sStateMap = new HashMap(3);
		sReverseStateMap = new HashMap(3);
		// Keys are matched case-sensitively. The reverse map depends on WindowState equality for
		// its lookups.
		sStateMap.put("wsrp:normal", WindowState.NORMAL);
		sStateMap.put("wsrp:maximized", WindowState.MAXIMIZED);
		sStateMap.put("wsrp:minimized", WindowState.MINIMIZED);
		sReverseStateMap.put(WindowState.NORMAL, "wsrp:normal");
		sReverseStateMap.put(WindowState.MAXIMIZED,
		                     "wsrp:maximized");
		sReverseStateMap.put(WindowState.MINIMIZED,
		                     "wsrp:minimized");
	}

}
