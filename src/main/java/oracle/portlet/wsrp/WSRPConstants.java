/*
 * Holds the string values used for WSRP URL rewriting, portlet modes, window states, user
 * categories, features, fault names, namespaces and response markers, and builds one shared set of
 * default URL templates. The static block assembles each template from the marker and parameter
 * constants declared above it, which Java initializes first because static initializers run in
 * textual order. Fault reasons are built through a helper that tags each string with the "en"
 * language. The class has no state besides these fields and cannot be instantiated.
 */
package oracle.portlet.wsrp;

import javax.xml.namespace.QName;

import oracle.portlet.server.container.LocalizedString;
import oracle.portlet.server.container.Templates;

/**
 *  Collection of constants from the WSRP spec and related documents.
 *
*/
public final class WSRPConstants
{
    // URL Rewriting
    
    public static final String CONSUMER_AGENT = "OraclePortletClient.1.0";

    /**
     * supported modes in the authenticationScheme parameter
    */
    
    public static final String AUTHENTICATION_NONE        = "wsrp:none";
    public static final String AUTHENTICATION_PASSWORD    = "wsrp:password";
    public static final String AUTHENTICATION_CERTIFICATE = "wsrp:certificate";

    /**
     * Cookie protocol values; these carry no "wsrp:" prefix, unlike the mode, state and category
     * values.
     */
    public static final String COOKIE_PROTOCOL_NONE = "none";
    public static final String COOKIE_PROTOCOL_PER_USER = "perUser";
    public static final String COOKIE_PROTOCOL_PER_GROUP = "perGroup";
    
    public static final String DELIMITER_TOKEN = "wsrp_rewrite";
    /**
     * Derived from the token so it stays in sync; "wsrp_rewrite" gives 12.
     */
    public static final int    DELIMITER_TOKEN_LENGTH = DELIMITER_TOKEN.length();

    public static final char   URL_START_CHARACTER = '?';
    /**
     * Concatenating the token with '?' gives "wsrp_rewrite?", which opens every rewritable URL in
     * the templates below.
     */
    public static final String URL_START_MARKER = DELIMITER_TOKEN + URL_START_CHARACTER;
    /**
     * 13 for "wsrp_rewrite?", enough to skip past the start marker.
     */
    public static final int    URL_START_MARKER_LENGTH = URL_START_MARKER.length();


    public static final char   NAMESPACE_START_CHARACTER = '_';
    /**
     * Gives "wsrp_rewrite_", the prefix form of the token followed by '_' rather than '?'.
     */
    public static final String NAMESPACE_PREFIX_MARKER = DELIMITER_TOKEN + NAMESPACE_START_CHARACTER;

    /**
     * Gives "/wsrp_rewrite", which closes every template built in the static block.
     */
    public static final String URL_END_MARKER = "/" + DELIMITER_TOKEN;
    /**
     * 13 for "/wsrp_rewrite".
     */
    public static final int    URL_END_MARKER_LENGTH = URL_END_MARKER.length();

    // portlet properties/params    

    public static final String WSRP_PREFIX = "wsrp-";
    /**
     * Includes the trailing '=', so the URL type constants below read as complete pairs such as
     * "wsrp-urlType=render".
     */
    private static final String URL_TYPE = "wsrp-urlType=";
    private static final String ORACLE_PREFIX = "oracle:";

    // default templates

    public static final String AMPERSAND_ENTITY = "&amp;";
    /**
     * 5 for "&amp;", the escaped separator placed between every parameter pair in the templates.
     */
    public static final int    AMPERSAND_ENTITY_LENGTH = AMPERSAND_ENTITY.length();

    public static final String BLOCKING_ACTION_URL_TYPE =
        URL_TYPE + "blockingAction";

    public static final String RENDER_URL_TYPE =
        URL_TYPE + "render";

    /**
     * Same "wsrp-urlType=" prefix as the render type, with "render_js" as its value; it is not
     * used by any template built here.
     */
    public static final String RENDER_URL_TYPE_JS =
        URL_TYPE + "render_js";

    public static final String RESOURCE_URL_TYPE =
        URL_TYPE + "resource";

    public static final String URL_PARAMETER =
        WSRP_PREFIX + "url";

    public static final String ID_PARAMETER =
        WSRP_PREFIX + "resourceID";

    public static final String PREF_PARAMETER =
        WSRP_PREFIX + "preferOperation";

    /**
     * Gives "{wsrp-url}", the placeholder that a later substitution fills with the target URL.
     */
    public static final String URL_TOKEN = "{" + URL_PARAMETER + "}";

    public static final String REQUIRES_REWRITE_PARAMETER =
        WSRP_PREFIX + "requiresRewrite";

    public static final String NAVIGATIONAL_STATE_PARAMETER =
        WSRP_PREFIX + "navigationalState";

    public static final String INTERACTION_STATE_PARAMETER =
        WSRP_PREFIX + "interactionState";

    public static final String NAVIGATION_PARAMS_PARAMETER =
        WSRP_PREFIX + "navigationalValues";

    public static final String RESOURCE_STATE_PARAMETER =
        WSRP_PREFIX + "resourceState";

    public static final String PORTLET_MODE_PARAMETER =
        WSRP_PREFIX + "mode";

    public static final String WINDOW_STATE_PARAMETER =
        WSRP_PREFIX + "windowState";

    public static final String FRAGMENT_ID_PARAMETER =
        WSRP_PREFIX + "fragmentID";

    public static final String SECURE_URL_PARAMETER =
        WSRP_PREFIX + "secureURL";

    public static final String EXTENSIONS_PARAMETER =
        WSRP_PREFIX + "extensions";

    /**
     * Uses the "oracle:" prefix rather than "wsrp-", giving "oracle:stateless-resource".
     */
    public static final String ORACLE_STATELESS_RESOURCE =
        ORACLE_PREFIX + "stateless-resource";

    /**
     * Assigned exactly once, in the static block below; the reference is final, but the single
     * Templates object is shared by every reader.
     */
    public static final Templates sTemplates;

    static 
    {
        // Each local pairs a parameter with its braced placeholder, e.g.
        // "wsrp-navigationalState={wsrp-navigationalState}".
        final String NAVIGATIONAL_STATE =
            NAVIGATIONAL_STATE_PARAMETER +
                "={" + NAVIGATIONAL_STATE_PARAMETER + "}";

        final String INTERACTION_STATE =
            INTERACTION_STATE_PARAMETER +
                "={" + INTERACTION_STATE_PARAMETER + "}";

        final String PORTLET_MODE =
            PORTLET_MODE_PARAMETER +
                "={" + PORTLET_MODE_PARAMETER + "}";

        final String WINDOW_STATE =
            WINDOW_STATE_PARAMETER +
                "={" + WINDOW_STATE_PARAMETER + "}";

        final String FRAGMENT_ID =
            FRAGMENT_ID_PARAMETER +
                "={" + FRAGMENT_ID_PARAMETER + "}";

        // Reuses URL_TOKEN, giving "wsrp-url={wsrp-url}".
        final String URL =
            URL_PARAMETER + "=" + URL_TOKEN;

        final String REQUIRES_REWRITE =
            REQUIRES_REWRITE_PARAMETER +
                "={" + REQUIRES_REWRITE_PARAMETER + "}";

        // Gives
        // "wsrp_rewrite?wsrp-urlType=blockingAction&amp;wsrp-navigationalState={wsrp-navigationalState}&amp;…&amp;wsrp-fragmentID={wsrp-fragmentID}/wsrp_rewrite".
        final String BLOCKING_ACTION_TEMPLATE =
            URL_START_MARKER + BLOCKING_ACTION_URL_TYPE
            + AMPERSAND_ENTITY + NAVIGATIONAL_STATE
            + AMPERSAND_ENTITY + INTERACTION_STATE
            + AMPERSAND_ENTITY + PORTLET_MODE
            + AMPERSAND_ENTITY + WINDOW_STATE 
            + AMPERSAND_ENTITY + FRAGMENT_ID
            + URL_END_MARKER;

        // Same as the blocking-action template except that the interaction state pair is left out,
        // giving five "&amp;"-joined pairs between the markers instead of six.
        final String RENDER_TEMPLATE =
            URL_START_MARKER + RENDER_URL_TYPE
            + AMPERSAND_ENTITY + NAVIGATIONAL_STATE 
            + AMPERSAND_ENTITY + PORTLET_MODE 
            + AMPERSAND_ENTITY + WINDOW_STATE 
            + AMPERSAND_ENTITY + FRAGMENT_ID 
            + URL_END_MARKER;

        // Gives
        // "wsrp_rewrite?wsrp-urlType=resource&amp;wsrp-url={wsrp-url}&amp;wsrp-requiresRewrite={wsrp-requiresRewrite}/wsrp_rewrite".
        final String RESOURCE_TEMPLATE =
            URL_START_MARKER +
                RESOURCE_URL_TYPE + AMPERSAND_ENTITY
            + URL + AMPERSAND_ENTITY
            + REQUIRES_REWRITE + URL_END_MARKER;

        // secure templates

        final String SECURE_BLOCKING_ACTION_TEMPLATE =
            URL_START_MARKER + BLOCKING_ACTION_URL_TYPE
            + AMPERSAND_ENTITY + SECURE_URL_PARAMETER + "=true"
            + AMPERSAND_ENTITY + NAVIGATIONAL_STATE
            + AMPERSAND_ENTITY + INTERACTION_STATE
            + AMPERSAND_ENTITY + PORTLET_MODE
            + AMPERSAND_ENTITY + WINDOW_STATE
            + AMPERSAND_ENTITY + FRAGMENT_ID
            + URL_END_MARKER;

        // The secure variants insert "wsrp-secureURL=true" directly after the URL type and
        // otherwise match their plain counterparts pair for pair.
        final String SECURE_RENDER_TEMPLATE =
            URL_START_MARKER + RENDER_URL_TYPE
            + AMPERSAND_ENTITY + SECURE_URL_PARAMETER + "=true"
            + AMPERSAND_ENTITY + NAVIGATIONAL_STATE
            + AMPERSAND_ENTITY + PORTLET_MODE
            + AMPERSAND_ENTITY + WINDOW_STATE
            + AMPERSAND_ENTITY + FRAGMENT_ID
            + URL_END_MARKER;

        // Gives
        // "wsrp_rewrite?wsrp-urlType=resource&amp;wsrp-secureURL=true&amp;wsrp-url={wsrp-url}&amp;wsrp-requiresRewrite={wsrp-requiresRewrite}/wsrp_rewrite".
        final String SECURE_RESOURCE_TEMPLATE =
            URL_START_MARKER +
                RESOURCE_URL_TYPE + AMPERSAND_ENTITY
            + SECURE_URL_PARAMETER + "=true" + AMPERSAND_ENTITY
            + URL + AMPERSAND_ENTITY
            + REQUIRES_REWRITE + URL_END_MARKER;

        // Created only after every template string exists, so each setter below receives a
        // finished value.
        sTemplates = new Templates();

        sTemplates.setBlockingActionTemplate(BLOCKING_ACTION_TEMPLATE);
        sTemplates.setRenderTemplate(RENDER_TEMPLATE);
        sTemplates.setResourceTemplate(RESOURCE_TEMPLATE);

        // Both default templates are left null; only the blocking-action, render and resource
        // templates, plain and secure, carry values.
        sTemplates.setDefaultTemplate(null);
        sTemplates.setSecureDefaultTemplate(null);

        sTemplates.setSecureBlockingActionTemplate(SECURE_BLOCKING_ACTION_TEMPLATE);
        sTemplates.setSecureRenderTemplate(SECURE_RENDER_TEMPLATE);
        sTemplates.setSecureResourceTemplate(SECURE_RESOURCE_TEMPLATE);
    }

    // modes

    /**
     * mode mapping table.
    */
    
    public static final int[] sADFModeMap =
    {
        1,
        3,
        4,
        7,
        5,
        2,
        6,
        8
    };

    /**
     * default WSRP 1.0 modes 
    */
    
    public static final String VIEW_MODE = "wsrp:view";
    public static final String EDIT_MODE = "wsrp:edit";
    public static final String HELP_MODE = "wsrp:help";
    public static final String PREVIEW_MODE = "wsrp:preview";

    // custom portlet modes

    public static final String JAVA_CUSTOM_MODE_PREFIX = "urn:javax:portlet:mode:custom:";
    /**
     * 30 for "urn:javax:portlet:mode:custom:"; taking the substring from this index strips the
     * prefix, e.g. EDIT_DEFAULTS_CUSTOM_MODE gives "edit_defaults".
     */
    public static final int    JAVA_CUSTOM_MODE_PREFIX_LENGTH = JAVA_CUSTOM_MODE_PREFIX.length();

    /**
     * Each custom mode is the shared prefix plus a bare name, so all four start with the same 30
     * characters.
     */
    public static final String EDIT_DEFAULTS_CUSTOM_MODE = JAVA_CUSTOM_MODE_PREFIX + "edit_defaults";
    public static final String ABOUT_CUSTOM_MODE         = JAVA_CUSTOM_MODE_PREFIX + "about";
    public static final String PRINT_CUSTOM_MODE         = JAVA_CUSTOM_MODE_PREFIX + "print";
    public static final String CONFIG_CUSTOM_MODE        = JAVA_CUSTOM_MODE_PREFIX + "config";

    // window states
    
    /**
     * default WSRP 1.0 window states
    */
    
    public static final String VIEW_NORMAL             = "wsrp:normal";
    public static final String VIEW_MINIMIZED          = "wsrp:minimized";
    public static final String VIEW_MAXIMIZED          = "wsrp:maximized";

    // custom window states

    public static final String VIEW_SOLO                    = "wsrp:solo";

    /**
     * Same pattern as the custom mode prefix, with "windowstate" in place of "mode".
     */
    public static final String JAVA_CUSTOM_WINDOW_STATE_PREFIX = "urn:javax:portlet:windowstate:custom:";
    /**
     * 37 for "urn:javax:portlet:windowstate:custom:".
     */
    public static final int    JAVA_CUSTOM_WINDOW_STATE_PREFIX_LENGTH = JAVA_CUSTOM_WINDOW_STATE_PREFIX.length();

    /**
     * Plain values without a "wsrp:" prefix, unlike the mode, window state and user category
     * constants.
     */
    public static final String PORTLET_STATE_READ_WRITE   = "readWrite";
    public static final String PORTLET_STATE_CLONE        = "cloneBeforeWrite";
    public static final String PORTLET_STATE_READ_ONLY    = "readOnly";

    // user categories

    public static final String USER_CATEGORY_FULL            = "wsrp:full";
    public static final String USER_CATEGORY_STANDARD        = "wsrp:standard";
    public static final String USER_CATEGORY_MINIMAL         = "wsrp:minimal";

    // features

    public static final String FEATURE_EVENTS = "wsrp:events";
    public static final String FEATURE_LEASING = "wsrp:leasing";
    public static final String FEATURE_COPY_PORTLETS = "wsrp:copyPortlets";
    public static final String FEATURE_IMPORT = "wsrp:import";
    public static final String FEATURE_EXPORT = "wsrp:export";
    public static final String FEATURE_EXPORT_BY_VALUE = "wsrp:exportByValue";

    // faults
    
    public static final String FAULT_ACCESS_DENIED             = "AccessDenied";
    public static final String FAULT_INCONSISTENT_PARAMETERS   = "InconsistentParameters";
    public static final String FAULT_INVALID_REGISTRATION      = "InvalidRegistration";
    public static final String FAULT_INVALID_COOKIE            = "InvalidCookie";
    public static final String FAULT_INVALID_HANDLE            = "InvalidHandle";
    public static final String FAULT_INVALID_SESSION           = "InvalidSession";
    public static final String FAULT_INVALID_USER_CATEGORY     = "InvalidUserCategory";
    public static final String FAULT_MISSING_PARAMETERS        = "MissingParameters";
    public static final String FAULT_OPERATION_FAILED          = "OperationFailed";
    public static final String FAULT_OPERATION_NOT_SUPPORTED   = "OperationNotSupported";
    public static final String FAULT_PORTLET_STATE_CHANGE_REQD = "PortletStateChangeRequired";
    public static final String FAULT_UNSUPPORTED_LOCALE        = "UnsupportedLocale";
    public static final String FAULT_UNSUPPORTED_MIME_TYPE     = "UnsupportedMimeType";
    public static final String FAULT_UNSUPPORTED_MODE          = "UnsupportedMode";
    public static final String FAULT_UNSUPPORTED_WINDOW_STATE  = "UnsupportedWindowState";

    // reason constants (used only for reason strings of wsrp faults)

    private static LocalizedString createReasonString(String value)
    {
      // Each call builds a new LocalizedString, so every REASON_ field below is a distinct
      // instance whose language is fixed to "en".
      LocalizedString reasonString = new LocalizedString();
      reasonString.setValue(value);
      reasonString.setLang("en");
      return reasonString;
    }
    
    /**
     * The value is the fault name prefixed with "wsrp:", e.g. "wsrp:InvalidHandle".
     */
    public static final LocalizedString REASON_INVALID_HANDLE = createReasonString("wsrp:InvalidHandle");     
    public static final LocalizedString REASON_OPERATION_FAILED = createReasonString("wsrp:OperationFailed");
    public static final LocalizedString REASON_TOO_MANY_REQUESTED = createReasonString("wsrp:TooManyRequested");
    public static final LocalizedString REASON_TOO_BUSY = createReasonString("wsrp:TooBusy");

    // registration properties

    public static final String CACHE_SCOPE_USER = "wsrp:perUser";
    public static final String CACHE_SCOPE_SYSTEM = "wsrp:forAll";
    /**
     * Holds the same text as COOKIE_PROTOCOL_PER_USER, while the cache scope above uses the
     * prefixed "wsrp:perUser".
     */
    public static final String INIT_COOKIE_PER_USER = "perUser";

    // registration data property values

    public static final String CONNECTION_NAME = "connection-name";

    // Namespaces 
    public static final String WSRP_V1_TYPES_NS = "urn:oasis:names:tc:wsrp:v1:types";
    /**
     * The V2 URI also appears as a literal in the event QName below.
     */
    public static final String WSRP_V2_TYPES_NS = "urn:oasis:names:tc:wsrp:v2:types";

    /**
     * Extension namespaces for each WSRP version, distinct from the standard types namespaces
     * above.
     */
    public static final String ORACLE_V1_EXTENSIONS_NS = "http://xmlns.oracle.com/portal/wsrp/v1";
    public static final String ORACLE_V2_EXTENSIONS_NS = "http://xmlns.oracle.com/portal/wsrp/v2";

    // package names of the portlet server implementations
    
    public static final String PORTAL_PACKAGE_NAME =
         "oracle.webdb.wsrp.server";
         
    public static final String ADFP_PACKAGE_NAME =
         "oracle.portlet.server.containerimpl";

    /**
     * Built from the same URI as WSRP_V2_TYPES_NS, with local part "newNavigationalContextScope"
     * and prefix "wsrp".
     */
    public static final QName WSRP_NEW_NAV_CONTEXT_SCOPE_EVENT_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v2:types",  "newNavigationalContextScope", "wsrp");

    // marker to indicate need for IFRAME support

    public static final String RESPONSE_META_REQUIRE_IFRAME = "x-oracle-require-iframe";

    // marker to indicate if legacy handle must be used

    public static final String RESPONSE_META_LEGACY_HANDLE = "x-oracle-legacy-handle";

    /**
     * Private so that the class is only a holder of static values.
     */
    private WSRPConstants()
    {
    }
}
