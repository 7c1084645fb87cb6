/*
 * Supplies the portlet container's catalogue of log and error messages as a
 * java.util.ListResourceBundle. getContents hands back one static two-column table whose rows pair
 * a string key with its value. Each message has a base key that maps to its display text, with {n}
 * placeholders for arguments. Companion keys, formed by appending .MSGID, .CAUSE, .ACTION, .TYPE,
 * .LOGLEVEL, .CATEGORY or .DOCUMENTED to the base key, carry its id and metadata, and the MSG_
 * notification messages have no CAUSE or ACTION keys. The public String constants repeat every key
 * so callers can look entries up by name, and every row after the first uses one of those
 * constants as its key. The first row sets the key held in
 * ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE to the string "true".
 */
package oracle.portlet.server.containerimpl.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the Portlet Container.
 */
public class PortletContainerBundle extends ListResourceBundle {
    /**
     * Contents of resource bundle.
     * 
     * @return Resource bundle contents.
     */
    @Override
    public Object[][] getContents() {
        // ListResourceBundle calls this when it first needs its lookup and copies each row into
        // its own map. It reads a row's first element as the String key and its second as the
        // value, and a null in either makes that step throw NullPointerException. The static table
        // itself is returned, not a copy, so every instance of the bundle reads the same rows. For
        // example, getString(ERR_NO_SUCH_PORTLET) yields No such portlet "{0}" with the
        // placeholder still unfilled. A key with no row here and none in any parent bundle raises
        // MissingResourceException.
        return contents;
    }

    /**
     * Holds the same string that the table's first row spells out as a literal. That row does not
     * refer to this constant, so the two must be kept equal by hand if either is edited. The row
     * maps this key to the string "true".
     */
    public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE = "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";
    /**
     * Base key of the first message; it maps to the display text, and {0} receives the descriptor
     * path. Substituting /apps/demo/WEB-INF/portlet.xml gives Unable to read portlet deployment
     * descriptor from path "/apps/demo/WEB-INF/portlet.xml". Every other constant in this group is
     * this value with a dot and an attribute name appended, and the same naming rule holds for
     * every group below.
     */
    public static final String ERR_CONFIG_FILE_OPEN = "ERR_CONFIG_FILE_OPEN";
    /**
     * Key for the message id string, WCS-40500 for this group. Each MSGID row in the table holds a
     * different WCS- value, so no two messages share an id.
     */
    public static final String ERR_CONFIG_FILE_OPEN_MSGID = "ERR_CONFIG_FILE_OPEN.MSGID";
    /**
     * Key for the one-sentence cause text, which for this message blames a wrong descriptor path.
     * Only the error, warning and stateless-proxy groups carry this key and the ACTION key. The
     * MSG_ groups have neither, so a .CAUSE lookup for them finds no row in this table.
     */
    public static final String ERR_CONFIG_FILE_OPEN_CAUSE = "ERR_CONFIG_FILE_OPEN.CAUSE";
    /**
     * Key for the suggested remedy, which here asks that the descriptor exist and be readable in
     * the given directory.
     */
    public static final String ERR_CONFIG_FILE_OPEN_ACTION = "ERR_CONFIG_FILE_OPEN.ACTION";
    /**
     * Key for the severity label, "ERROR" here. Across the table the labels are ERROR,
     * INCIDENT_ERROR, WARNING and NOTIFICATION, and NOTIFICATION appears only on the MSG_ groups,
     * which are exactly the groups without cause or action.
     */
    public static final String ERR_CONFIG_FILE_OPEN_TYPE = "ERR_CONFIG_FILE_OPEN.TYPE";
    /**
     * Key for the level, stored as the string "1" rather than as a number. Every LOGLEVEL row in
     * the table holds that same value, so a reader needing an int must parse it.
     */
    public static final String ERR_CONFIG_FILE_OPEN_LOGLEVEL = "ERR_CONFIG_FILE_OPEN.LOGLEVEL";
    /**
     * Key for the category, "Configuration" here. The table uses four category values:
     * Configuration, Programmatic, Data and Other.
     */
    public static final String ERR_CONFIG_FILE_OPEN_CATEGORY = "ERR_CONFIG_FILE_OPEN.CATEGORY";
    /**
     * Key for the documented flag, stored as the string "Y", which is the value of every
     * DOCUMENTED row in the table.
     */
    public static final String ERR_CONFIG_FILE_OPEN_DOCUMENTED = "ERR_CONFIG_FILE_OPEN.DOCUMENTED";
    /**
     * Parse counterpart of the open message: {0} takes the descriptor's name or path in quotes.
     * The action asks for the descriptor to conform to its schema. Its rows carry id WCS-40501,
     * type ERROR and category Configuration.
     */
    public static final String ERR_CONFIG_FILE_PARSE = "ERR_CONFIG_FILE_PARSE";
    public static final String ERR_CONFIG_FILE_PARSE_MSGID = "ERR_CONFIG_FILE_PARSE.MSGID";
    public static final String ERR_CONFIG_FILE_PARSE_CAUSE = "ERR_CONFIG_FILE_PARSE.CAUSE";
    public static final String ERR_CONFIG_FILE_PARSE_ACTION = "ERR_CONFIG_FILE_PARSE.ACTION";
    public static final String ERR_CONFIG_FILE_PARSE_TYPE = "ERR_CONFIG_FILE_PARSE.TYPE";
    public static final String ERR_CONFIG_FILE_PARSE_LOGLEVEL = "ERR_CONFIG_FILE_PARSE.LOGLEVEL";
    public static final String ERR_CONFIG_FILE_PARSE_CATEGORY = "ERR_CONFIG_FILE_PARSE.CATEGORY";
    public static final String ERR_CONFIG_FILE_PARSE_DOCUMENTED = "ERR_CONFIG_FILE_PARSE.DOCUMENTED";
    /**
     * {0} names the method that received the null, so setTitle gives Null value passed to method
     * setTitle. Unlike the path messages, this text puts no quotes around the argument. Id
     * WCS-40502, type ERROR, category Programmatic.
     */
    public static final String ERR_NULL_VALUE = "ERR_NULL_VALUE";
    public static final String ERR_NULL_VALUE_MSGID = "ERR_NULL_VALUE.MSGID";
    public static final String ERR_NULL_VALUE_CAUSE = "ERR_NULL_VALUE.CAUSE";
    public static final String ERR_NULL_VALUE_ACTION = "ERR_NULL_VALUE.ACTION";
    public static final String ERR_NULL_VALUE_TYPE = "ERR_NULL_VALUE.TYPE";
    public static final String ERR_NULL_VALUE_LOGLEVEL = "ERR_NULL_VALUE.LOGLEVEL";
    public static final String ERR_NULL_VALUE_CATEGORY = "ERR_NULL_VALUE.CATEGORY";
    public static final String ERR_NULL_VALUE_DOCUMENTED = "ERR_NULL_VALUE.DOCUMENTED";
    /**
     * {0} takes the bundle's base name in quotes. Its type is INCIDENT_ERROR, its category is
     * Other, and its action text calls it an internal error and refers the reader to the vendor's
     * support service. Every INCIDENT_ERROR group in the table carries that same action text, and
     * no other group does. Id WCS-40503.
     */
    public static final String ERR_RESOURCE_BUNDLE_NOT_FOUND = "ERR_RESOURCE_BUNDLE_NOT_FOUND";
    public static final String ERR_RESOURCE_BUNDLE_NOT_FOUND_MSGID = "ERR_RESOURCE_BUNDLE_NOT_FOUND.MSGID";
    public static final String ERR_RESOURCE_BUNDLE_NOT_FOUND_CAUSE = "ERR_RESOURCE_BUNDLE_NOT_FOUND.CAUSE";
    public static final String ERR_RESOURCE_BUNDLE_NOT_FOUND_ACTION = "ERR_RESOURCE_BUNDLE_NOT_FOUND.ACTION";
    public static final String ERR_RESOURCE_BUNDLE_NOT_FOUND_TYPE = "ERR_RESOURCE_BUNDLE_NOT_FOUND.TYPE";
    public static final String ERR_RESOURCE_BUNDLE_NOT_FOUND_LOGLEVEL = "ERR_RESOURCE_BUNDLE_NOT_FOUND.LOGLEVEL";
    public static final String ERR_RESOURCE_BUNDLE_NOT_FOUND_CATEGORY = "ERR_RESOURCE_BUNDLE_NOT_FOUND.CATEGORY";
    public static final String ERR_RESOURCE_BUNDLE_NOT_FOUND_DOCUMENTED = "ERR_RESOURCE_BUNDLE_NOT_FOUND.DOCUMENTED";
    /**
     * {0} names the method whose parameters had the wrong type. The text does not say which
     * parameter was wrong, only that one of them was. Id WCS-40504, type ERROR, category
     * Programmatic.
     */
    public static final String ERR_INVALID_TYPE = "ERR_INVALID_TYPE";
    public static final String ERR_INVALID_TYPE_MSGID = "ERR_INVALID_TYPE.MSGID";
    public static final String ERR_INVALID_TYPE_CAUSE = "ERR_INVALID_TYPE.CAUSE";
    public static final String ERR_INVALID_TYPE_ACTION = "ERR_INVALID_TYPE.ACTION";
    public static final String ERR_INVALID_TYPE_TYPE = "ERR_INVALID_TYPE.TYPE";
    public static final String ERR_INVALID_TYPE_LOGLEVEL = "ERR_INVALID_TYPE.LOGLEVEL";
    public static final String ERR_INVALID_TYPE_CATEGORY = "ERR_INVALID_TYPE.CATEGORY";
    public static final String ERR_INVALID_TYPE_DOCUMENTED = "ERR_INVALID_TYPE.DOCUMENTED";
    /**
     * {0} takes the class name in quotes, so com.example.DemoPortlet gives Unable to create
     * instance of class "com.example.DemoPortlet". Type INCIDENT_ERROR, category Other, id
     * WCS-40505.
     */
    public static final String ERR_CLASS_INSTANCE = "ERR_CLASS_INSTANCE";
    public static final String ERR_CLASS_INSTANCE_MSGID = "ERR_CLASS_INSTANCE.MSGID";
    public static final String ERR_CLASS_INSTANCE_CAUSE = "ERR_CLASS_INSTANCE.CAUSE";
    public static final String ERR_CLASS_INSTANCE_ACTION = "ERR_CLASS_INSTANCE.ACTION";
    public static final String ERR_CLASS_INSTANCE_TYPE = "ERR_CLASS_INSTANCE.TYPE";
    public static final String ERR_CLASS_INSTANCE_LOGLEVEL = "ERR_CLASS_INSTANCE.LOGLEVEL";
    public static final String ERR_CLASS_INSTANCE_CATEGORY = "ERR_CLASS_INSTANCE.CATEGORY";
    public static final String ERR_CLASS_INSTANCE_DOCUMENTED = "ERR_CLASS_INSTANCE.DOCUMENTED";
    /**
     * {0} takes the encoding name in quotes, so X-UNKNOWN gives Unrecognized character encoding
     * "X-UNKNOWN". Type INCIDENT_ERROR, category Other, id WCS-40507.
     */
    public static final String ERR_UNRECOGNIZED_CHARSET = "ERR_UNRECOGNIZED_CHARSET";
    public static final String ERR_UNRECOGNIZED_CHARSET_MSGID = "ERR_UNRECOGNIZED_CHARSET.MSGID";
    public static final String ERR_UNRECOGNIZED_CHARSET_CAUSE = "ERR_UNRECOGNIZED_CHARSET.CAUSE";
    public static final String ERR_UNRECOGNIZED_CHARSET_ACTION = "ERR_UNRECOGNIZED_CHARSET.ACTION";
    public static final String ERR_UNRECOGNIZED_CHARSET_TYPE = "ERR_UNRECOGNIZED_CHARSET.TYPE";
    public static final String ERR_UNRECOGNIZED_CHARSET_LOGLEVEL = "ERR_UNRECOGNIZED_CHARSET.LOGLEVEL";
    public static final String ERR_UNRECOGNIZED_CHARSET_CATEGORY = "ERR_UNRECOGNIZED_CHARSET.CATEGORY";
    public static final String ERR_UNRECOGNIZED_CHARSET_DOCUMENTED = "ERR_UNRECOGNIZED_CHARSET.DOCUMENTED";
    /**
     * {0} is the requested window state, so maximized yields Window state "maximized" is not
     * allowed in current context. The action leaves the decision to the Consumer. Type ERROR,
     * category Programmatic, id WCS-40508.
     */
    public static final String ERR_WINDOW_STATE_NOT_ALLOWED = "ERR_WINDOW_STATE_NOT_ALLOWED";
    public static final String ERR_WINDOW_STATE_NOT_ALLOWED_MSGID = "ERR_WINDOW_STATE_NOT_ALLOWED.MSGID";
    public static final String ERR_WINDOW_STATE_NOT_ALLOWED_CAUSE = "ERR_WINDOW_STATE_NOT_ALLOWED.CAUSE";
    public static final String ERR_WINDOW_STATE_NOT_ALLOWED_ACTION = "ERR_WINDOW_STATE_NOT_ALLOWED.ACTION";
    public static final String ERR_WINDOW_STATE_NOT_ALLOWED_TYPE = "ERR_WINDOW_STATE_NOT_ALLOWED.TYPE";
    public static final String ERR_WINDOW_STATE_NOT_ALLOWED_LOGLEVEL = "ERR_WINDOW_STATE_NOT_ALLOWED.LOGLEVEL";
    public static final String ERR_WINDOW_STATE_NOT_ALLOWED_CATEGORY = "ERR_WINDOW_STATE_NOT_ALLOWED.CATEGORY";
    public static final String ERR_WINDOW_STATE_NOT_ALLOWED_DOCUMENTED = "ERR_WINDOW_STATE_NOT_ALLOWED.DOCUMENTED";
    /**
     * Portlet-mode twin of the window-state message, built the same way: edit yields Portlet mode
     * "edit" is not allowed in current context. The action again defers to the Consumer. Type
     * ERROR, category Programmatic, id WCS-40509.
     */
    public static final String ERR_PORTLET_MODE_NOT_ALLOWED = "ERR_PORTLET_MODE_NOT_ALLOWED";
    public static final String ERR_PORTLET_MODE_NOT_ALLOWED_MSGID = "ERR_PORTLET_MODE_NOT_ALLOWED.MSGID";
    public static final String ERR_PORTLET_MODE_NOT_ALLOWED_CAUSE = "ERR_PORTLET_MODE_NOT_ALLOWED.CAUSE";
    public static final String ERR_PORTLET_MODE_NOT_ALLOWED_ACTION = "ERR_PORTLET_MODE_NOT_ALLOWED.ACTION";
    public static final String ERR_PORTLET_MODE_NOT_ALLOWED_TYPE = "ERR_PORTLET_MODE_NOT_ALLOWED.TYPE";
    public static final String ERR_PORTLET_MODE_NOT_ALLOWED_LOGLEVEL = "ERR_PORTLET_MODE_NOT_ALLOWED.LOGLEVEL";
    public static final String ERR_PORTLET_MODE_NOT_ALLOWED_CATEGORY = "ERR_PORTLET_MODE_NOT_ALLOWED.CATEGORY";
    public static final String ERR_PORTLET_MODE_NOT_ALLOWED_DOCUMENTED = "ERR_PORTLET_MODE_NOT_ALLOWED.DOCUMENTED";
    /**
     * {0} names the call made after the response was committed, so setContentType gives Illegal
     * call to setContentType: response is already committed. The STREAM_IN_USE, WRITER_IN_USE and
     * NO_CONTENT_TYPE texts share the same Illegal call to {0}: prefix. Type ERROR, category
     * Programmatic, id WCS-40510.
     */
    public static final String ERR_RESPONSE_COMMITTED = "ERR_RESPONSE_COMMITTED";
    public static final String ERR_RESPONSE_COMMITTED_MSGID = "ERR_RESPONSE_COMMITTED.MSGID";
    public static final String ERR_RESPONSE_COMMITTED_CAUSE = "ERR_RESPONSE_COMMITTED.CAUSE";
    public static final String ERR_RESPONSE_COMMITTED_ACTION = "ERR_RESPONSE_COMMITTED.ACTION";
    public static final String ERR_RESPONSE_COMMITTED_TYPE = "ERR_RESPONSE_COMMITTED.TYPE";
    public static final String ERR_RESPONSE_COMMITTED_LOGLEVEL = "ERR_RESPONSE_COMMITTED.LOGLEVEL";
    public static final String ERR_RESPONSE_COMMITTED_CATEGORY = "ERR_RESPONSE_COMMITTED.CATEGORY";
    public static final String ERR_RESPONSE_COMMITTED_DOCUMENTED = "ERR_RESPONSE_COMMITTED.DOCUMENTED";
    /**
     * {0} is the rejected content type, so application/pdf gives Content type "application/pdf" is
     * not allowed in current context. The cause says the request does not allow it, and the action
     * is "Correct the portlet code." Type ERROR, category Programmatic, id WCS-40511.
     */
    public static final String ERR_INVALID_CONTENT_TYPE = "ERR_INVALID_CONTENT_TYPE";
    public static final String ERR_INVALID_CONTENT_TYPE_MSGID = "ERR_INVALID_CONTENT_TYPE.MSGID";
    public static final String ERR_INVALID_CONTENT_TYPE_CAUSE = "ERR_INVALID_CONTENT_TYPE.CAUSE";
    public static final String ERR_INVALID_CONTENT_TYPE_ACTION = "ERR_INVALID_CONTENT_TYPE.ACTION";
    public static final String ERR_INVALID_CONTENT_TYPE_TYPE = "ERR_INVALID_CONTENT_TYPE.TYPE";
    public static final String ERR_INVALID_CONTENT_TYPE_LOGLEVEL = "ERR_INVALID_CONTENT_TYPE.LOGLEVEL";
    public static final String ERR_INVALID_CONTENT_TYPE_CATEGORY = "ERR_INVALID_CONTENT_TYPE.CATEGORY";
    public static final String ERR_INVALID_CONTENT_TYPE_DOCUMENTED = "ERR_INVALID_CONTENT_TYPE.DOCUMENTED";
    /**
     * {0} is the rejected scope value, so 3 gives Value "3" not recognized as a session scope. The
     * action points to the scope constants of javax.portlet.PortletSession, which are
     * APPLICATION_SCOPE and PORTLET_SCOPE. Type ERROR, category Programmatic, id WCS-40512.
     */
    public static final String ERR_INVALID_SESSION_SCOPE = "ERR_INVALID_SESSION_SCOPE";
    public static final String ERR_INVALID_SESSION_SCOPE_MSGID = "ERR_INVALID_SESSION_SCOPE.MSGID";
    public static final String ERR_INVALID_SESSION_SCOPE_CAUSE = "ERR_INVALID_SESSION_SCOPE.CAUSE";
    public static final String ERR_INVALID_SESSION_SCOPE_ACTION = "ERR_INVALID_SESSION_SCOPE.ACTION";
    public static final String ERR_INVALID_SESSION_SCOPE_TYPE = "ERR_INVALID_SESSION_SCOPE.TYPE";
    public static final String ERR_INVALID_SESSION_SCOPE_LOGLEVEL = "ERR_INVALID_SESSION_SCOPE.LOGLEVEL";
    public static final String ERR_INVALID_SESSION_SCOPE_CATEGORY = "ERR_INVALID_SESSION_SCOPE.CATEGORY";
    public static final String ERR_INVALID_SESSION_SCOPE_DOCUMENTED = "ERR_INVALID_SESSION_SCOPE.DOCUMENTED";
    /**
     * Takes two arguments: {0} the mode and {1} the portlet. ("help", "Weather") gives Portlet
     * mode "help" referenced by portlet "Weather" is not defined in the deployment descriptor. The
     * two joined literals rely on the trailing space before the + to separate "not" and "defined".
     * Type ERROR, category Configuration, id WCS-40515.
     */
    public static final String ERR_PORTLET_MODE_UNDEFINED = "ERR_PORTLET_MODE_UNDEFINED";
    public static final String ERR_PORTLET_MODE_UNDEFINED_MSGID = "ERR_PORTLET_MODE_UNDEFINED.MSGID";
    public static final String ERR_PORTLET_MODE_UNDEFINED_CAUSE = "ERR_PORTLET_MODE_UNDEFINED.CAUSE";
    public static final String ERR_PORTLET_MODE_UNDEFINED_ACTION = "ERR_PORTLET_MODE_UNDEFINED.ACTION";
    public static final String ERR_PORTLET_MODE_UNDEFINED_TYPE = "ERR_PORTLET_MODE_UNDEFINED.TYPE";
    public static final String ERR_PORTLET_MODE_UNDEFINED_LOGLEVEL = "ERR_PORTLET_MODE_UNDEFINED.LOGLEVEL";
    public static final String ERR_PORTLET_MODE_UNDEFINED_CATEGORY = "ERR_PORTLET_MODE_UNDEFINED.CATEGORY";
    public static final String ERR_PORTLET_MODE_UNDEFINED_DOCUMENTED = "ERR_PORTLET_MODE_UNDEFINED.DOCUMENTED";
    /**
     * The text has no placeholders, so it reads the same whether or not arguments are substituted.
     * The cause and action concern an object cache that failed to start and point to that cache's
     * own log file. Type ERROR, category Configuration, id WCS-40516.
     */
    public static final String ERR_CACHE_INITIALIZE = "ERR_CACHE_INITIALIZE";
    public static final String ERR_CACHE_INITIALIZE_MSGID = "ERR_CACHE_INITIALIZE.MSGID";
    public static final String ERR_CACHE_INITIALIZE_CAUSE = "ERR_CACHE_INITIALIZE.CAUSE";
    public static final String ERR_CACHE_INITIALIZE_ACTION = "ERR_CACHE_INITIALIZE.ACTION";
    public static final String ERR_CACHE_INITIALIZE_TYPE = "ERR_CACHE_INITIALIZE.TYPE";
    public static final String ERR_CACHE_INITIALIZE_LOGLEVEL = "ERR_CACHE_INITIALIZE.LOGLEVEL";
    public static final String ERR_CACHE_INITIALIZE_CATEGORY = "ERR_CACHE_INITIALIZE.CATEGORY";
    public static final String ERR_CACHE_INITIALIZE_DOCUMENTED = "ERR_CACHE_INITIALIZE.DOCUMENTED";
    /**
     * {0} is the path the preferences were loaded from. This message and the saving and destroying
     * messages that follow share the same action text about the persistence store's configuration.
     * They differ in verb and id, WCS-40517 to WCS-40519, and all three are ERROR and
     * Configuration.
     */
    public static final String ERR_PREFERENCE_GET = "ERR_PREFERENCE_GET";
    public static final String ERR_PREFERENCE_GET_MSGID = "ERR_PREFERENCE_GET.MSGID";
    public static final String ERR_PREFERENCE_GET_CAUSE = "ERR_PREFERENCE_GET.CAUSE";
    public static final String ERR_PREFERENCE_GET_ACTION = "ERR_PREFERENCE_GET.ACTION";
    public static final String ERR_PREFERENCE_GET_TYPE = "ERR_PREFERENCE_GET.TYPE";
    public static final String ERR_PREFERENCE_GET_LOGLEVEL = "ERR_PREFERENCE_GET.LOGLEVEL";
    public static final String ERR_PREFERENCE_GET_CATEGORY = "ERR_PREFERENCE_GET.CATEGORY";
    public static final String ERR_PREFERENCE_GET_DOCUMENTED = "ERR_PREFERENCE_GET.DOCUMENTED";
    /**
     * Saving counterpart of the loading message: {0} is the target path, and the cause text is
     * word for word the same as the loading message's. Id WCS-40518.
     */
    public static final String ERR_PREFERENCE_SET = "ERR_PREFERENCE_SET";
    public static final String ERR_PREFERENCE_SET_MSGID = "ERR_PREFERENCE_SET.MSGID";
    public static final String ERR_PREFERENCE_SET_CAUSE = "ERR_PREFERENCE_SET.CAUSE";
    public static final String ERR_PREFERENCE_SET_ACTION = "ERR_PREFERENCE_SET.ACTION";
    public static final String ERR_PREFERENCE_SET_TYPE = "ERR_PREFERENCE_SET.TYPE";
    public static final String ERR_PREFERENCE_SET_LOGLEVEL = "ERR_PREFERENCE_SET.LOGLEVEL";
    public static final String ERR_PREFERENCE_SET_CATEGORY = "ERR_PREFERENCE_SET.CATEGORY";
    public static final String ERR_PREFERENCE_SET_DOCUMENTED = "ERR_PREFERENCE_SET.DOCUMENTED";
    /**
     * {0} is the path under which preferences were being removed. This is the one preference
     * message whose cause text differs: it says the data could not be destroyed. Id WCS-40519.
     */
    public static final String ERR_PREFERENCE_DESTROY = "ERR_PREFERENCE_DESTROY";
    public static final String ERR_PREFERENCE_DESTROY_MSGID = "ERR_PREFERENCE_DESTROY.MSGID";
    public static final String ERR_PREFERENCE_DESTROY_CAUSE = "ERR_PREFERENCE_DESTROY.CAUSE";
    public static final String ERR_PREFERENCE_DESTROY_ACTION = "ERR_PREFERENCE_DESTROY.ACTION";
    public static final String ERR_PREFERENCE_DESTROY_TYPE = "ERR_PREFERENCE_DESTROY.TYPE";
    public static final String ERR_PREFERENCE_DESTROY_LOGLEVEL = "ERR_PREFERENCE_DESTROY.LOGLEVEL";
    public static final String ERR_PREFERENCE_DESTROY_CATEGORY = "ERR_PREFERENCE_DESTROY.CATEGORY";
    public static final String ERR_PREFERENCE_DESTROY_DOCUMENTED = "ERR_PREFERENCE_DESTROY.DOCUMENTED";
    /**
     * Takes two quoted arguments: {0} the JNDI data source name that was tried and {1} a second,
     * repository data source name. The text reports that neither could be found. The cause speaks
     * only of the JNDI data source, and the action asks for the container's data source
     * configuration to be checked. Type ERROR, category Configuration, id WCS-40520.
     */
    public static final String ERR_DATASOURCE_LOOKUP = "ERR_DATASOURCE_LOOKUP";
    public static final String ERR_DATASOURCE_LOOKUP_MSGID = "ERR_DATASOURCE_LOOKUP.MSGID";
    public static final String ERR_DATASOURCE_LOOKUP_CAUSE = "ERR_DATASOURCE_LOOKUP.CAUSE";
    public static final String ERR_DATASOURCE_LOOKUP_ACTION = "ERR_DATASOURCE_LOOKUP.ACTION";
    public static final String ERR_DATASOURCE_LOOKUP_TYPE = "ERR_DATASOURCE_LOOKUP.TYPE";
    public static final String ERR_DATASOURCE_LOOKUP_LOGLEVEL = "ERR_DATASOURCE_LOOKUP.LOGLEVEL";
    public static final String ERR_DATASOURCE_LOOKUP_CATEGORY = "ERR_DATASOURCE_LOOKUP.CATEGORY";
    public static final String ERR_DATASOURCE_LOOKUP_DOCUMENTED = "ERR_DATASOURCE_LOOKUP.DOCUMENTED";
    /**
     * {0} is the JNDI path of a data source. This message differs from the lookup one in that the
     * source was named but a connection could not be obtained from it, so the action asks that the
     * source be available rather than correctly configured. Id WCS-40521, ERROR, Configuration.
     */
    public static final String ERR_DATASOURCE_CONNECT = "ERR_DATASOURCE_CONNECT";
    public static final String ERR_DATASOURCE_CONNECT_MSGID = "ERR_DATASOURCE_CONNECT.MSGID";
    public static final String ERR_DATASOURCE_CONNECT_CAUSE = "ERR_DATASOURCE_CONNECT.CAUSE";
    public static final String ERR_DATASOURCE_CONNECT_ACTION = "ERR_DATASOURCE_CONNECT.ACTION";
    public static final String ERR_DATASOURCE_CONNECT_TYPE = "ERR_DATASOURCE_CONNECT.TYPE";
    public static final String ERR_DATASOURCE_CONNECT_LOGLEVEL = "ERR_DATASOURCE_CONNECT.LOGLEVEL";
    public static final String ERR_DATASOURCE_CONNECT_CATEGORY = "ERR_DATASOURCE_CONNECT.CATEGORY";
    public static final String ERR_DATASOURCE_CONNECT_DOCUMENTED = "ERR_DATASOURCE_CONNECT.DOCUMENTED";
    /**
     * {0} is the repository's name, in quotes. The cause and action concern reaching that
     * repository rather than a JNDI source. Type ERROR, category Configuration, id WCS-40522.
     */
    public static final String ERR_REPOSITORY_CONNECT = "ERR_REPOSITORY_CONNECT";
    public static final String ERR_REPOSITORY_CONNECT_MSGID = "ERR_REPOSITORY_CONNECT.MSGID";
    public static final String ERR_REPOSITORY_CONNECT_CAUSE = "ERR_REPOSITORY_CONNECT.CAUSE";
    public static final String ERR_REPOSITORY_CONNECT_ACTION = "ERR_REPOSITORY_CONNECT.ACTION";
    public static final String ERR_REPOSITORY_CONNECT_TYPE = "ERR_REPOSITORY_CONNECT.TYPE";
    public static final String ERR_REPOSITORY_CONNECT_LOGLEVEL = "ERR_REPOSITORY_CONNECT.LOGLEVEL";
    public static final String ERR_REPOSITORY_CONNECT_CATEGORY = "ERR_REPOSITORY_CONNECT.CATEGORY";
    public static final String ERR_REPOSITORY_CONNECT_DOCUMENTED = "ERR_REPOSITORY_CONNECT.DOCUMENTED";
    /**
     * {0} names the method where the internal error arose, unquoted, so doRender gives An internal
     * error has occurred in method doRender. Type INCIDENT_ERROR, category Other, id WCS-40526.
     */
    public static final String ERR_INTERNAL_ERROR = "ERR_INTERNAL_ERROR";
    public static final String ERR_INTERNAL_ERROR_MSGID = "ERR_INTERNAL_ERROR.MSGID";
    public static final String ERR_INTERNAL_ERROR_CAUSE = "ERR_INTERNAL_ERROR.CAUSE";
    public static final String ERR_INTERNAL_ERROR_ACTION = "ERR_INTERNAL_ERROR.ACTION";
    public static final String ERR_INTERNAL_ERROR_TYPE = "ERR_INTERNAL_ERROR.TYPE";
    public static final String ERR_INTERNAL_ERROR_LOGLEVEL = "ERR_INTERNAL_ERROR.LOGLEVEL";
    public static final String ERR_INTERNAL_ERROR_CATEGORY = "ERR_INTERNAL_ERROR.CATEGORY";
    public static final String ERR_INTERNAL_ERROR_DOCUMENTED = "ERR_INTERNAL_ERROR.DOCUMENTED";
    /**
     * {0} is the method called too late and {1} the one it must not follow. ("setContentType",
     * "getWriter") gives Method setContentType cannot be called after method getWriter. Type
     * ERROR, category Other, id WCS-40530.
     */
    public static final String ERR_METHOD_CALLED_AFTER = "ERR_METHOD_CALLED_AFTER";
    public static final String ERR_METHOD_CALLED_AFTER_MSGID = "ERR_METHOD_CALLED_AFTER.MSGID";
    public static final String ERR_METHOD_CALLED_AFTER_CAUSE = "ERR_METHOD_CALLED_AFTER.CAUSE";
    public static final String ERR_METHOD_CALLED_AFTER_ACTION = "ERR_METHOD_CALLED_AFTER.ACTION";
    public static final String ERR_METHOD_CALLED_AFTER_TYPE = "ERR_METHOD_CALLED_AFTER.TYPE";
    public static final String ERR_METHOD_CALLED_AFTER_LOGLEVEL = "ERR_METHOD_CALLED_AFTER.LOGLEVEL";
    public static final String ERR_METHOD_CALLED_AFTER_CATEGORY = "ERR_METHOD_CALLED_AFTER.CATEGORY";
    public static final String ERR_METHOD_CALLED_AFTER_DOCUMENTED = "ERR_METHOD_CALLED_AFTER.DOCUMENTED";
    /**
     * {0} is the requested portlet, quoted, so Weather gives No such portlet "Weather".
     * Categorised as Configuration rather than Programmatic. Type ERROR, id WCS-40531.
     */
    public static final String ERR_NO_SUCH_PORTLET = "ERR_NO_SUCH_PORTLET";
    public static final String ERR_NO_SUCH_PORTLET_MSGID = "ERR_NO_SUCH_PORTLET.MSGID";
    public static final String ERR_NO_SUCH_PORTLET_CAUSE = "ERR_NO_SUCH_PORTLET.CAUSE";
    public static final String ERR_NO_SUCH_PORTLET_ACTION = "ERR_NO_SUCH_PORTLET.ACTION";
    public static final String ERR_NO_SUCH_PORTLET_TYPE = "ERR_NO_SUCH_PORTLET.TYPE";
    public static final String ERR_NO_SUCH_PORTLET_LOGLEVEL = "ERR_NO_SUCH_PORTLET.LOGLEVEL";
    public static final String ERR_NO_SUCH_PORTLET_CATEGORY = "ERR_NO_SUCH_PORTLET.CATEGORY";
    public static final String ERR_NO_SUCH_PORTLET_DOCUMENTED = "ERR_NO_SUCH_PORTLET.DOCUMENTED";
    /**
     * {0} is the handle. The cause covers session, portlet and registration handles alike, so the
     * message itself does not say which kind failed. Type INCIDENT_ERROR, category Other, id
     * WCS-40532.
     */
    public static final String ERR_INVALID_HANDLE = "ERR_INVALID_HANDLE";
    public static final String ERR_INVALID_HANDLE_MSGID = "ERR_INVALID_HANDLE.MSGID";
    public static final String ERR_INVALID_HANDLE_CAUSE = "ERR_INVALID_HANDLE.CAUSE";
    public static final String ERR_INVALID_HANDLE_ACTION = "ERR_INVALID_HANDLE.ACTION";
    public static final String ERR_INVALID_HANDLE_TYPE = "ERR_INVALID_HANDLE.TYPE";
    public static final String ERR_INVALID_HANDLE_LOGLEVEL = "ERR_INVALID_HANDLE.LOGLEVEL";
    public static final String ERR_INVALID_HANDLE_CATEGORY = "ERR_INVALID_HANDLE.CATEGORY";
    public static final String ERR_INVALID_HANDLE_DOCUMENTED = "ERR_INVALID_HANDLE.DOCUMENTED";
    /**
     * {0} names the call refused because binary output has already begun, so getWriter gives
     * Illegal call to getWriter: an output stream is already in use. The next group is its mirror
     * for character output. Type ERROR, category Programmatic, id WCS-40533.
     */
    public static final String ERR_STREAM_IN_USE = "ERR_STREAM_IN_USE";
    public static final String ERR_STREAM_IN_USE_MSGID = "ERR_STREAM_IN_USE.MSGID";
    public static final String ERR_STREAM_IN_USE_CAUSE = "ERR_STREAM_IN_USE.CAUSE";
    public static final String ERR_STREAM_IN_USE_ACTION = "ERR_STREAM_IN_USE.ACTION";
    public static final String ERR_STREAM_IN_USE_TYPE = "ERR_STREAM_IN_USE.TYPE";
    public static final String ERR_STREAM_IN_USE_LOGLEVEL = "ERR_STREAM_IN_USE.LOGLEVEL";
    public static final String ERR_STREAM_IN_USE_CATEGORY = "ERR_STREAM_IN_USE.CATEGORY";
    public static final String ERR_STREAM_IN_USE_DOCUMENTED = "ERR_STREAM_IN_USE.DOCUMENTED";
    /**
     * Mirror of the stream message: {0} names the call refused once character output has begun, so
     * getPortletOutputStream gives Illegal call to getPortletOutputStream: a writer is already in
     * use. Type ERROR, category Programmatic, id WCS-40534.
     */
    public static final String ERR_WRITER_IN_USE = "ERR_WRITER_IN_USE";
    public static final String ERR_WRITER_IN_USE_MSGID = "ERR_WRITER_IN_USE.MSGID";
    public static final String ERR_WRITER_IN_USE_CAUSE = "ERR_WRITER_IN_USE.CAUSE";
    public static final String ERR_WRITER_IN_USE_ACTION = "ERR_WRITER_IN_USE.ACTION";
    public static final String ERR_WRITER_IN_USE_TYPE = "ERR_WRITER_IN_USE.TYPE";
    public static final String ERR_WRITER_IN_USE_LOGLEVEL = "ERR_WRITER_IN_USE.LOGLEVEL";
    public static final String ERR_WRITER_IN_USE_CATEGORY = "ERR_WRITER_IN_USE.CATEGORY";
    public static final String ERR_WRITER_IN_USE_DOCUMENTED = "ERR_WRITER_IN_USE.DOCUMENTED";
    /**
     * {0} names the call that needed a content type first. The cause says setContentType() was not
     * called before it, and the action is "Correct the portlet code." Type ERROR, category
     * Programmatic, id WCS-40535.
     */
    public static final String ERR_NO_CONTENT_TYPE = "ERR_NO_CONTENT_TYPE";
    public static final String ERR_NO_CONTENT_TYPE_MSGID = "ERR_NO_CONTENT_TYPE.MSGID";
    public static final String ERR_NO_CONTENT_TYPE_CAUSE = "ERR_NO_CONTENT_TYPE.CAUSE";
    public static final String ERR_NO_CONTENT_TYPE_ACTION = "ERR_NO_CONTENT_TYPE.ACTION";
    public static final String ERR_NO_CONTENT_TYPE_TYPE = "ERR_NO_CONTENT_TYPE.TYPE";
    public static final String ERR_NO_CONTENT_TYPE_LOGLEVEL = "ERR_NO_CONTENT_TYPE.LOGLEVEL";
    public static final String ERR_NO_CONTENT_TYPE_CATEGORY = "ERR_NO_CONTENT_TYPE.CATEGORY";
    public static final String ERR_NO_CONTENT_TYPE_DOCUMENTED = "ERR_NO_CONTENT_TYPE.DOCUMENTED";
    /**
     * {0} is the handle that could not be created. This message and the existence-check and
     * destroy messages form a trio, all INCIDENT_ERROR and Other, with ids WCS-40538 to WCS-40540.
     */
    public static final String ERR_HANDLE_CREATE = "ERR_HANDLE_CREATE";
    public static final String ERR_HANDLE_CREATE_MSGID = "ERR_HANDLE_CREATE.MSGID";
    public static final String ERR_HANDLE_CREATE_CAUSE = "ERR_HANDLE_CREATE.CAUSE";
    public static final String ERR_HANDLE_CREATE_ACTION = "ERR_HANDLE_CREATE.ACTION";
    public static final String ERR_HANDLE_CREATE_TYPE = "ERR_HANDLE_CREATE.TYPE";
    public static final String ERR_HANDLE_CREATE_LOGLEVEL = "ERR_HANDLE_CREATE.LOGLEVEL";
    public static final String ERR_HANDLE_CREATE_CATEGORY = "ERR_HANDLE_CREATE.CATEGORY";
    public static final String ERR_HANDLE_CREATE_DOCUMENTED = "ERR_HANDLE_CREATE.DOCUMENTED";
    /**
     * {0} is the handle being checked. The text speaks of an error while checking existence, while
     * the cause says the handle could not be found. Id WCS-40539.
     */
    public static final String ERR_HANDLE_EXISTS = "ERR_HANDLE_EXISTS";
    public static final String ERR_HANDLE_EXISTS_MSGID = "ERR_HANDLE_EXISTS.MSGID";
    public static final String ERR_HANDLE_EXISTS_CAUSE = "ERR_HANDLE_EXISTS.CAUSE";
    public static final String ERR_HANDLE_EXISTS_ACTION = "ERR_HANDLE_EXISTS.ACTION";
    public static final String ERR_HANDLE_EXISTS_TYPE = "ERR_HANDLE_EXISTS.TYPE";
    public static final String ERR_HANDLE_EXISTS_LOGLEVEL = "ERR_HANDLE_EXISTS.LOGLEVEL";
    public static final String ERR_HANDLE_EXISTS_CATEGORY = "ERR_HANDLE_EXISTS.CATEGORY";
    public static final String ERR_HANDLE_EXISTS_DOCUMENTED = "ERR_HANDLE_EXISTS.DOCUMENTED";
    /**
     * {0} is the handle that could not be destroyed, quoted like the other handle messages. Id
     * WCS-40540.
     */
    public static final String ERR_HANDLE_DESTROY = "ERR_HANDLE_DESTROY";
    public static final String ERR_HANDLE_DESTROY_MSGID = "ERR_HANDLE_DESTROY.MSGID";
    public static final String ERR_HANDLE_DESTROY_CAUSE = "ERR_HANDLE_DESTROY.CAUSE";
    public static final String ERR_HANDLE_DESTROY_ACTION = "ERR_HANDLE_DESTROY.ACTION";
    public static final String ERR_HANDLE_DESTROY_TYPE = "ERR_HANDLE_DESTROY.TYPE";
    public static final String ERR_HANDLE_DESTROY_LOGLEVEL = "ERR_HANDLE_DESTROY.LOGLEVEL";
    public static final String ERR_HANDLE_DESTROY_CATEGORY = "ERR_HANDLE_DESTROY.CATEGORY";
    public static final String ERR_HANDLE_DESTROY_DOCUMENTED = "ERR_HANDLE_DESTROY.DOCUMENTED";
    /**
     * {0} is the portlet that cannot be changed here, so Weather gives Portlet "Weather" is not
     * modifiable in this context. Type ERROR, category Programmatic, id WCS-40541.
     */
    public static final String ERR_ENTITY_READ_ONLY = "ERR_ENTITY_READ_ONLY";
    public static final String ERR_ENTITY_READ_ONLY_MSGID = "ERR_ENTITY_READ_ONLY.MSGID";
    public static final String ERR_ENTITY_READ_ONLY_CAUSE = "ERR_ENTITY_READ_ONLY.CAUSE";
    public static final String ERR_ENTITY_READ_ONLY_ACTION = "ERR_ENTITY_READ_ONLY.ACTION";
    public static final String ERR_ENTITY_READ_ONLY_TYPE = "ERR_ENTITY_READ_ONLY.TYPE";
    public static final String ERR_ENTITY_READ_ONLY_LOGLEVEL = "ERR_ENTITY_READ_ONLY.LOGLEVEL";
    public static final String ERR_ENTITY_READ_ONLY_CATEGORY = "ERR_ENTITY_READ_ONLY.CATEGORY";
    public static final String ERR_ENTITY_READ_ONLY_DOCUMENTED = "ERR_ENTITY_READ_ONLY.DOCUMENTED";
    /**
     * {0} is the offending URL in quotes. The action points at the portlet code. Type ERROR,
     * category Programmatic, id WCS-40542.
     */
    public static final String ERR_INVALID_URL = "ERR_INVALID_URL";
    public static final String ERR_INVALID_URL_MSGID = "ERR_INVALID_URL.MSGID";
    public static final String ERR_INVALID_URL_CAUSE = "ERR_INVALID_URL.CAUSE";
    public static final String ERR_INVALID_URL_ACTION = "ERR_INVALID_URL.ACTION";
    public static final String ERR_INVALID_URL_TYPE = "ERR_INVALID_URL.TYPE";
    public static final String ERR_INVALID_URL_LOGLEVEL = "ERR_INVALID_URL.LOGLEVEL";
    public static final String ERR_INVALID_URL_CATEGORY = "ERR_INVALID_URL.CATEGORY";
    public static final String ERR_INVALID_URL_DOCUMENTED = "ERR_INVALID_URL.DOCUMENTED";
    /**
     * Web-application counterpart of the portlet descriptor open message: {0} takes the path, so
     * /apps/demo/WEB-INF/web.xml gives Unable to read web application deployment descriptor from
     * path "/apps/demo/WEB-INF/web.xml". Type ERROR, category Configuration, id WCS-40543.
     */
    public static final String ERR_WEB_APP_DD_OPEN = "ERR_WEB_APP_DD_OPEN";
    public static final String ERR_WEB_APP_DD_OPEN_MSGID = "ERR_WEB_APP_DD_OPEN.MSGID";
    public static final String ERR_WEB_APP_DD_OPEN_CAUSE = "ERR_WEB_APP_DD_OPEN.CAUSE";
    public static final String ERR_WEB_APP_DD_OPEN_ACTION = "ERR_WEB_APP_DD_OPEN.ACTION";
    public static final String ERR_WEB_APP_DD_OPEN_TYPE = "ERR_WEB_APP_DD_OPEN.TYPE";
    public static final String ERR_WEB_APP_DD_OPEN_LOGLEVEL = "ERR_WEB_APP_DD_OPEN.LOGLEVEL";
    public static final String ERR_WEB_APP_DD_OPEN_CATEGORY = "ERR_WEB_APP_DD_OPEN.CATEGORY";
    public static final String ERR_WEB_APP_DD_OPEN_DOCUMENTED = "ERR_WEB_APP_DD_OPEN.DOCUMENTED";
    /**
     * The placeholders appear out of order: {0} is the entry name, {1} the rejected value and {2}
     * the allowed values. ("mode", "x", "a, b") gives Value "x" for JNDI environment entry "mode"
     * is not supported. Allowable values are "a, b". Type ERROR, category Configuration, id
     * WCS-40544.
     */
    public static final String ERR_INVALID_JNDI_CONFIG = "ERR_INVALID_JNDI_CONFIG";
    public static final String ERR_INVALID_JNDI_CONFIG_MSGID = "ERR_INVALID_JNDI_CONFIG.MSGID";
    public static final String ERR_INVALID_JNDI_CONFIG_CAUSE = "ERR_INVALID_JNDI_CONFIG.CAUSE";
    public static final String ERR_INVALID_JNDI_CONFIG_ACTION = "ERR_INVALID_JNDI_CONFIG.ACTION";
    public static final String ERR_INVALID_JNDI_CONFIG_TYPE = "ERR_INVALID_JNDI_CONFIG.TYPE";
    public static final String ERR_INVALID_JNDI_CONFIG_LOGLEVEL = "ERR_INVALID_JNDI_CONFIG.LOGLEVEL";
    public static final String ERR_INVALID_JNDI_CONFIG_CATEGORY = "ERR_INVALID_JNDI_CONFIG.CATEGORY";
    public static final String ERR_INVALID_JNDI_CONFIG_DOCUMENTED = "ERR_INVALID_JNDI_CONFIG.DOCUMENTED";
    /**
     * {0} is the persistent store location that turned out not to be a directory. The action asks
     * that no ordinary file exist at that location. Type ERROR, category Configuration, id
     * WCS-40545.
     */
    public static final String ERR_NOT_A_DIRECTORY = "ERR_NOT_A_DIRECTORY";
    public static final String ERR_NOT_A_DIRECTORY_MSGID = "ERR_NOT_A_DIRECTORY.MSGID";
    public static final String ERR_NOT_A_DIRECTORY_CAUSE = "ERR_NOT_A_DIRECTORY.CAUSE";
    public static final String ERR_NOT_A_DIRECTORY_ACTION = "ERR_NOT_A_DIRECTORY.ACTION";
    public static final String ERR_NOT_A_DIRECTORY_TYPE = "ERR_NOT_A_DIRECTORY.TYPE";
    public static final String ERR_NOT_A_DIRECTORY_LOGLEVEL = "ERR_NOT_A_DIRECTORY.LOGLEVEL";
    public static final String ERR_NOT_A_DIRECTORY_CATEGORY = "ERR_NOT_A_DIRECTORY.CATEGORY";
    public static final String ERR_NOT_A_DIRECTORY_DOCUMENTED = "ERR_NOT_A_DIRECTORY.DOCUMENTED";
    /**
     * {0} is where the store's root directory should have been made. The action asks for a
     * writable parent directory, the same advice as the per-group directory message further down.
     * Type ERROR, category Configuration, id WCS-40546.
     */
    public static final String ERR_CANNOT_CREATE_DIRECTORY = "ERR_CANNOT_CREATE_DIRECTORY";
    public static final String ERR_CANNOT_CREATE_DIRECTORY_MSGID = "ERR_CANNOT_CREATE_DIRECTORY.MSGID";
    public static final String ERR_CANNOT_CREATE_DIRECTORY_CAUSE = "ERR_CANNOT_CREATE_DIRECTORY.CAUSE";
    public static final String ERR_CANNOT_CREATE_DIRECTORY_ACTION = "ERR_CANNOT_CREATE_DIRECTORY.ACTION";
    public static final String ERR_CANNOT_CREATE_DIRECTORY_TYPE = "ERR_CANNOT_CREATE_DIRECTORY.TYPE";
    public static final String ERR_CANNOT_CREATE_DIRECTORY_LOGLEVEL = "ERR_CANNOT_CREATE_DIRECTORY.LOGLEVEL";
    public static final String ERR_CANNOT_CREATE_DIRECTORY_CATEGORY = "ERR_CANNOT_CREATE_DIRECTORY.CATEGORY";
    public static final String ERR_CANNOT_CREATE_DIRECTORY_DOCUMENTED = "ERR_CANNOT_CREATE_DIRECTORY.DOCUMENTED";
    /**
     * {0} is the relative path, wrapped in parentheses rather than quotes, so data/store gives
     * Cannot resolve relative path (data/store) for persistent store followed by the note that a
     * home-directory system property is unset. The action asks for that property to be set. Type
     * ERROR, category Configuration, id WCS-40547.
     */
    public static final String ERR_CANNOT_USE_RELATIVE_PATH = "ERR_CANNOT_USE_RELATIVE_PATH";
    public static final String ERR_CANNOT_USE_RELATIVE_PATH_MSGID = "ERR_CANNOT_USE_RELATIVE_PATH.MSGID";
    public static final String ERR_CANNOT_USE_RELATIVE_PATH_CAUSE = "ERR_CANNOT_USE_RELATIVE_PATH.CAUSE";
    public static final String ERR_CANNOT_USE_RELATIVE_PATH_ACTION = "ERR_CANNOT_USE_RELATIVE_PATH.ACTION";
    public static final String ERR_CANNOT_USE_RELATIVE_PATH_TYPE = "ERR_CANNOT_USE_RELATIVE_PATH.TYPE";
    public static final String ERR_CANNOT_USE_RELATIVE_PATH_LOGLEVEL = "ERR_CANNOT_USE_RELATIVE_PATH.LOGLEVEL";
    public static final String ERR_CANNOT_USE_RELATIVE_PATH_CATEGORY = "ERR_CANNOT_USE_RELATIVE_PATH.CATEGORY";
    public static final String ERR_CANNOT_USE_RELATIVE_PATH_DOCUMENTED = "ERR_CANNOT_USE_RELATIVE_PATH.DOCUMENTED";
    /**
     * Takes three unquoted arguments joined as {0}/{1}@{2}, so ("a", "b", "c") gives Error
     * connecting to database a/b@c. Type ERROR, category Configuration, id WCS-40548.
     */
    public static final String ERR_DATABASE_CONNECT = "ERR_DATABASE_CONNECT";
    public static final String ERR_DATABASE_CONNECT_MSGID = "ERR_DATABASE_CONNECT.MSGID";
    public static final String ERR_DATABASE_CONNECT_CAUSE = "ERR_DATABASE_CONNECT.CAUSE";
    public static final String ERR_DATABASE_CONNECT_ACTION = "ERR_DATABASE_CONNECT.ACTION";
    public static final String ERR_DATABASE_CONNECT_TYPE = "ERR_DATABASE_CONNECT.TYPE";
    public static final String ERR_DATABASE_CONNECT_LOGLEVEL = "ERR_DATABASE_CONNECT.LOGLEVEL";
    public static final String ERR_DATABASE_CONNECT_CATEGORY = "ERR_DATABASE_CONNECT.CATEGORY";
    public static final String ERR_DATABASE_CONNECT_DOCUMENTED = "ERR_DATABASE_CONNECT.DOCUMENTED";
    /**
     * The text takes no arguments. This is one of the Data-category incident messages, type
     * INCIDENT_ERROR, with id WCS-40549.
     */
    public static final String ERR_LIST_PERSISTED_OBJECTS = "ERR_LIST_PERSISTED_OBJECTS";
    public static final String ERR_LIST_PERSISTED_OBJECTS_MSGID = "ERR_LIST_PERSISTED_OBJECTS.MSGID";
    public static final String ERR_LIST_PERSISTED_OBJECTS_CAUSE = "ERR_LIST_PERSISTED_OBJECTS.CAUSE";
    public static final String ERR_LIST_PERSISTED_OBJECTS_ACTION = "ERR_LIST_PERSISTED_OBJECTS.ACTION";
    public static final String ERR_LIST_PERSISTED_OBJECTS_TYPE = "ERR_LIST_PERSISTED_OBJECTS.TYPE";
    public static final String ERR_LIST_PERSISTED_OBJECTS_LOGLEVEL = "ERR_LIST_PERSISTED_OBJECTS.LOGLEVEL";
    public static final String ERR_LIST_PERSISTED_OBJECTS_CATEGORY = "ERR_LIST_PERSISTED_OBJECTS.CATEGORY";
    public static final String ERR_LIST_PERSISTED_OBJECTS_DOCUMENTED = "ERR_LIST_PERSISTED_OBJECTS.DOCUMENTED";
    /**
     * Like the listing message, the text takes no arguments, and the cause adds only that the
     * error was unexpected. Type INCIDENT_ERROR, category Data, id WCS-40550.
     */
    public static final String ERR_UNEXPECTED_DATABASE = "ERR_UNEXPECTED_DATABASE";
    public static final String ERR_UNEXPECTED_DATABASE_MSGID = "ERR_UNEXPECTED_DATABASE.MSGID";
    public static final String ERR_UNEXPECTED_DATABASE_CAUSE = "ERR_UNEXPECTED_DATABASE.CAUSE";
    public static final String ERR_UNEXPECTED_DATABASE_ACTION = "ERR_UNEXPECTED_DATABASE.ACTION";
    public static final String ERR_UNEXPECTED_DATABASE_TYPE = "ERR_UNEXPECTED_DATABASE.TYPE";
    public static final String ERR_UNEXPECTED_DATABASE_LOGLEVEL = "ERR_UNEXPECTED_DATABASE.LOGLEVEL";
    public static final String ERR_UNEXPECTED_DATABASE_CATEGORY = "ERR_UNEXPECTED_DATABASE.CATEGORY";
    public static final String ERR_UNEXPECTED_DATABASE_DOCUMENTED = "ERR_UNEXPECTED_DATABASE.DOCUMENTED";
    /**
     * {0} is the directory and {1} the group it serves, so ("/store/g1", "g1") gives Unable to
     * create persistent store directory "/store/g1" for group "g1". The two literals are joined
     * after the trailing space of the first. Type ERROR, category Configuration, id WCS-40551.
     */
    public static final String ERR_CREATE_DIR = "ERR_CREATE_DIR";
    public static final String ERR_CREATE_DIR_MSGID = "ERR_CREATE_DIR.MSGID";
    public static final String ERR_CREATE_DIR_CAUSE = "ERR_CREATE_DIR.CAUSE";
    public static final String ERR_CREATE_DIR_ACTION = "ERR_CREATE_DIR.ACTION";
    public static final String ERR_CREATE_DIR_TYPE = "ERR_CREATE_DIR.TYPE";
    public static final String ERR_CREATE_DIR_LOGLEVEL = "ERR_CREATE_DIR.LOGLEVEL";
    public static final String ERR_CREATE_DIR_CATEGORY = "ERR_CREATE_DIR.CATEGORY";
    public static final String ERR_CREATE_DIR_DOCUMENTED = "ERR_CREATE_DIR.DOCUMENTED";
    /**
     * Although the key speaks of a properties file, the text, cause and action all concern the
     * mime mappings file. {0} is its path. Type ERROR, category Configuration, id WCS-40552.
     */
    public static final String ERR_PROPERTIES_FILE_OPEN = "ERR_PROPERTIES_FILE_OPEN";
    public static final String ERR_PROPERTIES_FILE_OPEN_MSGID = "ERR_PROPERTIES_FILE_OPEN.MSGID";
    public static final String ERR_PROPERTIES_FILE_OPEN_CAUSE = "ERR_PROPERTIES_FILE_OPEN.CAUSE";
    public static final String ERR_PROPERTIES_FILE_OPEN_ACTION = "ERR_PROPERTIES_FILE_OPEN.ACTION";
    public static final String ERR_PROPERTIES_FILE_OPEN_TYPE = "ERR_PROPERTIES_FILE_OPEN.TYPE";
    public static final String ERR_PROPERTIES_FILE_OPEN_LOGLEVEL = "ERR_PROPERTIES_FILE_OPEN.LOGLEVEL";
    public static final String ERR_PROPERTIES_FILE_OPEN_CATEGORY = "ERR_PROPERTIES_FILE_OPEN.CATEGORY";
    public static final String ERR_PROPERTIES_FILE_OPEN_DOCUMENTED = "ERR_PROPERTIES_FILE_OPEN.DOCUMENTED";
    /**
     * {0} is the portlet handle, and the text ends with a full stop, unlike most texts here. The
     * cause says the portlet entity is hidden and not currently available. Type ERROR, category
     * Configuration, id WCS-40554.
     */
    public static final String ERR_PORTLET_HIDDEN = "ERR_PORTLET_HIDDEN";
    public static final String ERR_PORTLET_HIDDEN_MSGID = "ERR_PORTLET_HIDDEN.MSGID";
    public static final String ERR_PORTLET_HIDDEN_CAUSE = "ERR_PORTLET_HIDDEN.CAUSE";
    public static final String ERR_PORTLET_HIDDEN_ACTION = "ERR_PORTLET_HIDDEN.ACTION";
    public static final String ERR_PORTLET_HIDDEN_TYPE = "ERR_PORTLET_HIDDEN.TYPE";
    public static final String ERR_PORTLET_HIDDEN_LOGLEVEL = "ERR_PORTLET_HIDDEN.LOGLEVEL";
    public static final String ERR_PORTLET_HIDDEN_CATEGORY = "ERR_PORTLET_HIDDEN.CATEGORY";
    public static final String ERR_PORTLET_HIDDEN_DOCUMENTED = "ERR_PORTLET_HIDDEN.DOCUMENTED";
    public static final String ERR_PROCESSING_FILE = "ERR_PROCESSING_FILE";
    public static final String ERR_PROCESSING_FILE_MSGID = "ERR_PROCESSING_FILE.MSGID";
    public static final String ERR_PROCESSING_FILE_CAUSE = "ERR_PROCESSING_FILE.CAUSE";
    public static final String ERR_PROCESSING_FILE_ACTION = "ERR_PROCESSING_FILE.ACTION";
    public static final String ERR_PROCESSING_FILE_TYPE = "ERR_PROCESSING_FILE.TYPE";
    public static final String ERR_PROCESSING_FILE_LOGLEVEL = "ERR_PROCESSING_FILE.LOGLEVEL";
    public static final String ERR_PROCESSING_FILE_CATEGORY = "ERR_PROCESSING_FILE.CATEGORY";
    public static final String ERR_PROCESSING_FILE_DOCUMENTED = "ERR_PROCESSING_FILE.DOCUMENTED";
    /**
     * {0} is the name of the missing object, quoted. The cause calls it a container object in the
     * persistent store. Type INCIDENT_ERROR, category Data, id WCS-40556.
     */
    public static final String ERR_OBJECT_NOT_FOUND = "ERR_OBJECT_NOT_FOUND";
    public static final String ERR_OBJECT_NOT_FOUND_MSGID = "ERR_OBJECT_NOT_FOUND.MSGID";
    public static final String ERR_OBJECT_NOT_FOUND_CAUSE = "ERR_OBJECT_NOT_FOUND.CAUSE";
    public static final String ERR_OBJECT_NOT_FOUND_ACTION = "ERR_OBJECT_NOT_FOUND.ACTION";
    public static final String ERR_OBJECT_NOT_FOUND_TYPE = "ERR_OBJECT_NOT_FOUND.TYPE";
    public static final String ERR_OBJECT_NOT_FOUND_LOGLEVEL = "ERR_OBJECT_NOT_FOUND.LOGLEVEL";
    public static final String ERR_OBJECT_NOT_FOUND_CATEGORY = "ERR_OBJECT_NOT_FOUND.CATEGORY";
    public static final String ERR_OBJECT_NOT_FOUND_DOCUMENTED = "ERR_OBJECT_NOT_FOUND.DOCUMENTED";
    /**
     * First of the six-key notification groups, which have no CAUSE or ACTION constants or rows.
     * {0} is the application name, so demo gives Starting portlet application "demo". Type
     * NOTIFICATION, category Other, id WCS-40557.
     */
    public static final String MSG_START_APP = "MSG_START_APP";
    public static final String MSG_START_APP_MSGID = "MSG_START_APP.MSGID";
    public static final String MSG_START_APP_TYPE = "MSG_START_APP.TYPE";
    public static final String MSG_START_APP_LOGLEVEL = "MSG_START_APP.LOGLEVEL";
    public static final String MSG_START_APP_CATEGORY = "MSG_START_APP.CATEGORY";
    public static final String MSG_START_APP_DOCUMENTED = "MSG_START_APP.DOCUMENTED";
    /**
     * Shutdown partner of the start message, taking the same single quoted application argument.
     * Type NOTIFICATION, category Other, id WCS-40558.
     */
    public static final String MSG_SHUTDOWN_APP = "MSG_SHUTDOWN_APP";
    public static final String MSG_SHUTDOWN_APP_MSGID = "MSG_SHUTDOWN_APP.MSGID";
    public static final String MSG_SHUTDOWN_APP_TYPE = "MSG_SHUTDOWN_APP.TYPE";
    public static final String MSG_SHUTDOWN_APP_LOGLEVEL = "MSG_SHUTDOWN_APP.LOGLEVEL";
    public static final String MSG_SHUTDOWN_APP_CATEGORY = "MSG_SHUTDOWN_APP.CATEGORY";
    public static final String MSG_SHUTDOWN_APP_DOCUMENTED = "MSG_SHUTDOWN_APP.DOCUMENTED";
    /**
     * Per-portlet start notice: {0} is the portlet name in quotes. Type NOTIFICATION, category
     * Other, id WCS-40559.
     */
    public static final String MSG_START_PORTLET = "MSG_START_PORTLET";
    public static final String MSG_START_PORTLET_MSGID = "MSG_START_PORTLET.MSGID";
    public static final String MSG_START_PORTLET_TYPE = "MSG_START_PORTLET.TYPE";
    public static final String MSG_START_PORTLET_LOGLEVEL = "MSG_START_PORTLET.LOGLEVEL";
    public static final String MSG_START_PORTLET_CATEGORY = "MSG_START_PORTLET.CATEGORY";
    public static final String MSG_START_PORTLET_DOCUMENTED = "MSG_START_PORTLET.DOCUMENTED";
    /**
     * Per-portlet shutdown notice, the partner of the previous message, with the same single
     * argument. Id WCS-40560.
     */
    public static final String MSG_SHUTDOWN_PORTLET = "MSG_SHUTDOWN_PORTLET";
    public static final String MSG_SHUTDOWN_PORTLET_MSGID = "MSG_SHUTDOWN_PORTLET.MSGID";
    public static final String MSG_SHUTDOWN_PORTLET_TYPE = "MSG_SHUTDOWN_PORTLET.TYPE";
    public static final String MSG_SHUTDOWN_PORTLET_LOGLEVEL = "MSG_SHUTDOWN_PORTLET.LOGLEVEL";
    public static final String MSG_SHUTDOWN_PORTLET_CATEGORY = "MSG_SHUTDOWN_PORTLET.CATEGORY";
    public static final String MSG_SHUTDOWN_PORTLET_DOCUMENTED = "MSG_SHUTDOWN_PORTLET.DOCUMENTED";
    /**
     * {0} is the portlet being shut down. The text speaks of a request timing out, and the action
     * is "No action required." Type WARNING, category Other, id WCS-40561.
     */
    public static final String WARN_PORTLET_WAIT_INTERRUPT = "WARN_PORTLET_WAIT_INTERRUPT";
    public static final String WARN_PORTLET_WAIT_INTERRUPT_MSGID = "WARN_PORTLET_WAIT_INTERRUPT.MSGID";
    public static final String WARN_PORTLET_WAIT_INTERRUPT_CAUSE = "WARN_PORTLET_WAIT_INTERRUPT.CAUSE";
    public static final String WARN_PORTLET_WAIT_INTERRUPT_ACTION = "WARN_PORTLET_WAIT_INTERRUPT.ACTION";
    public static final String WARN_PORTLET_WAIT_INTERRUPT_TYPE = "WARN_PORTLET_WAIT_INTERRUPT.TYPE";
    public static final String WARN_PORTLET_WAIT_INTERRUPT_LOGLEVEL = "WARN_PORTLET_WAIT_INTERRUPT.LOGLEVEL";
    public static final String WARN_PORTLET_WAIT_INTERRUPT_CATEGORY = "WARN_PORTLET_WAIT_INTERRUPT.CATEGORY";
    public static final String WARN_PORTLET_WAIT_INTERRUPT_DOCUMENTED = "WARN_PORTLET_WAIT_INTERRUPT.DOCUMENTED";
    /**
     * {0} is the portlet whose shutdown threw. The action asks the reader to inspect the raised
     * exception, advice shared by the next two warnings. Type WARNING, category Other, id
     * WCS-40562.
     */
    public static final String WARN_SHUTDOWN_PORTLET_EXCEPTION = "WARN_SHUTDOWN_PORTLET_EXCEPTION";
    public static final String WARN_SHUTDOWN_PORTLET_EXCEPTION_MSGID = "WARN_SHUTDOWN_PORTLET_EXCEPTION.MSGID";
    public static final String WARN_SHUTDOWN_PORTLET_EXCEPTION_CAUSE = "WARN_SHUTDOWN_PORTLET_EXCEPTION.CAUSE";
    public static final String WARN_SHUTDOWN_PORTLET_EXCEPTION_ACTION = "WARN_SHUTDOWN_PORTLET_EXCEPTION.ACTION";
    public static final String WARN_SHUTDOWN_PORTLET_EXCEPTION_TYPE = "WARN_SHUTDOWN_PORTLET_EXCEPTION.TYPE";
    public static final String WARN_SHUTDOWN_PORTLET_EXCEPTION_LOGLEVEL = "WARN_SHUTDOWN_PORTLET_EXCEPTION.LOGLEVEL";
    public static final String WARN_SHUTDOWN_PORTLET_EXCEPTION_CATEGORY = "WARN_SHUTDOWN_PORTLET_EXCEPTION.CATEGORY";
    public static final String WARN_SHUTDOWN_PORTLET_EXCEPTION_DOCUMENTED = "WARN_SHUTDOWN_PORTLET_EXCEPTION.DOCUMENTED";
    /**
     * {0} names the entity whose destruction threw, in quotes. Type WARNING, category Other, id
     * WCS-40563.
     */
    public static final String WARN_DESTROY_EXCEPTION = "WARN_DESTROY_EXCEPTION";
    public static final String WARN_DESTROY_EXCEPTION_MSGID = "WARN_DESTROY_EXCEPTION.MSGID";
    public static final String WARN_DESTROY_EXCEPTION_CAUSE = "WARN_DESTROY_EXCEPTION.CAUSE";
    public static final String WARN_DESTROY_EXCEPTION_ACTION = "WARN_DESTROY_EXCEPTION.ACTION";
    public static final String WARN_DESTROY_EXCEPTION_TYPE = "WARN_DESTROY_EXCEPTION.TYPE";
    public static final String WARN_DESTROY_EXCEPTION_LOGLEVEL = "WARN_DESTROY_EXCEPTION.LOGLEVEL";
    public static final String WARN_DESTROY_EXCEPTION_CATEGORY = "WARN_DESTROY_EXCEPTION.CATEGORY";
    public static final String WARN_DESTROY_EXCEPTION_DOCUMENTED = "WARN_DESTROY_EXCEPTION.DOCUMENTED";
    /**
     * Although the key speaks of an invalid handle, the text reports an exception while releasing
     * the session whose handle is {0}. Type WARNING, category Other, id WCS-40564.
     */
    public static final String WARN_SESSION_HANDLE_INVALID = "WARN_SESSION_HANDLE_INVALID";
    public static final String WARN_SESSION_HANDLE_INVALID_MSGID = "WARN_SESSION_HANDLE_INVALID.MSGID";
    public static final String WARN_SESSION_HANDLE_INVALID_CAUSE = "WARN_SESSION_HANDLE_INVALID.CAUSE";
    public static final String WARN_SESSION_HANDLE_INVALID_ACTION = "WARN_SESSION_HANDLE_INVALID.ACTION";
    public static final String WARN_SESSION_HANDLE_INVALID_TYPE = "WARN_SESSION_HANDLE_INVALID.TYPE";
    public static final String WARN_SESSION_HANDLE_INVALID_LOGLEVEL = "WARN_SESSION_HANDLE_INVALID.LOGLEVEL";
    public static final String WARN_SESSION_HANDLE_INVALID_CATEGORY = "WARN_SESSION_HANDLE_INVALID.CATEGORY";
    public static final String WARN_SESSION_HANDLE_INVALID_DOCUMENTED = "WARN_SESSION_HANDLE_INVALID.DOCUMENTED";
    /**
     * {0} is the role reference that was rejected. The action asks for the portlets' security
     * roles to be rechecked. Type WARNING, category Configuration, id WCS-40565.
     */
    public static final String WARN_INVALID_SECURITY_ROLE_REF = "WARN_INVALID_SECURITY_ROLE_REF";
    public static final String WARN_INVALID_SECURITY_ROLE_REF_MSGID = "WARN_INVALID_SECURITY_ROLE_REF.MSGID";
    public static final String WARN_INVALID_SECURITY_ROLE_REF_CAUSE = "WARN_INVALID_SECURITY_ROLE_REF.CAUSE";
    public static final String WARN_INVALID_SECURITY_ROLE_REF_ACTION = "WARN_INVALID_SECURITY_ROLE_REF.ACTION";
    public static final String WARN_INVALID_SECURITY_ROLE_REF_TYPE = "WARN_INVALID_SECURITY_ROLE_REF.TYPE";
    public static final String WARN_INVALID_SECURITY_ROLE_REF_LOGLEVEL = "WARN_INVALID_SECURITY_ROLE_REF.LOGLEVEL";
    public static final String WARN_INVALID_SECURITY_ROLE_REF_CATEGORY = "WARN_INVALID_SECURITY_ROLE_REF.CATEGORY";
    public static final String WARN_INVALID_SECURITY_ROLE_REF_DOCUMENTED = "WARN_INVALID_SECURITY_ROLE_REF.DOCUMENTED";
    /**
     * {0} is the requested locale and {1} the bundle it fell back to. ("fr_CA", "en") gives Locale
     * "fr_CA" can only be matched to "en" Resource Bundle. The cause says the fallback went to
     * English or the base bundle. Type WARNING, category Configuration, id WCS-40566.
     */
    public static final String WARN_LOCALE_FALLBACK_TO_EN_OR_BASE = "WARN_LOCALE_FALLBACK_TO_EN_OR_BASE";
    public static final String WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_MSGID = "WARN_LOCALE_FALLBACK_TO_EN_OR_BASE.MSGID";
    public static final String WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_CAUSE = "WARN_LOCALE_FALLBACK_TO_EN_OR_BASE.CAUSE";
    public static final String WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_ACTION = "WARN_LOCALE_FALLBACK_TO_EN_OR_BASE.ACTION";
    public static final String WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_TYPE = "WARN_LOCALE_FALLBACK_TO_EN_OR_BASE.TYPE";
    public static final String WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_LOGLEVEL = "WARN_LOCALE_FALLBACK_TO_EN_OR_BASE.LOGLEVEL";
    public static final String WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_CATEGORY = "WARN_LOCALE_FALLBACK_TO_EN_OR_BASE.CATEGORY";
    public static final String WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_DOCUMENTED = "WARN_LOCALE_FALLBACK_TO_EN_OR_BASE.DOCUMENTED";
    /**
     * First of three locale notices: {0} is a locale found exactly in the portlet's supported
     * list. Type NOTIFICATION, category Other, id WCS-40567.
     */
    public static final String MSG_LOCALE_EXACT_MATCH_SUPPORT = "MSG_LOCALE_EXACT_MATCH_SUPPORT";
    public static final String MSG_LOCALE_EXACT_MATCH_SUPPORT_MSGID = "MSG_LOCALE_EXACT_MATCH_SUPPORT.MSGID";
    public static final String MSG_LOCALE_EXACT_MATCH_SUPPORT_TYPE = "MSG_LOCALE_EXACT_MATCH_SUPPORT.TYPE";
    public static final String MSG_LOCALE_EXACT_MATCH_SUPPORT_LOGLEVEL = "MSG_LOCALE_EXACT_MATCH_SUPPORT.LOGLEVEL";
    public static final String MSG_LOCALE_EXACT_MATCH_SUPPORT_CATEGORY = "MSG_LOCALE_EXACT_MATCH_SUPPORT.CATEGORY";
    public static final String MSG_LOCALE_EXACT_MATCH_SUPPORT_DOCUMENTED = "MSG_LOCALE_EXACT_MATCH_SUPPORT.DOCUMENTED";
    /**
     * {0} is a locale that matched the supported list only by language. Id WCS-40568, with the
     * same type and category as the exact-match notice.
     */
    public static final String MSG_LOCALE_LANGUAGE_MATCH_SUPPORT = "MSG_LOCALE_LANGUAGE_MATCH_SUPPORT";
    public static final String MSG_LOCALE_LANGUAGE_MATCH_SUPPORT_MSGID = "MSG_LOCALE_LANGUAGE_MATCH_SUPPORT.MSGID";
    public static final String MSG_LOCALE_LANGUAGE_MATCH_SUPPORT_TYPE = "MSG_LOCALE_LANGUAGE_MATCH_SUPPORT.TYPE";
    public static final String MSG_LOCALE_LANGUAGE_MATCH_SUPPORT_LOGLEVEL = "MSG_LOCALE_LANGUAGE_MATCH_SUPPORT.LOGLEVEL";
    public static final String MSG_LOCALE_LANGUAGE_MATCH_SUPPORT_CATEGORY = "MSG_LOCALE_LANGUAGE_MATCH_SUPPORT.CATEGORY";
    public static final String MSG_LOCALE_LANGUAGE_MATCH_SUPPORT_DOCUMENTED = "MSG_LOCALE_LANGUAGE_MATCH_SUPPORT.DOCUMENTED";
    /**
     * Takes two arguments like the fallback warning, but as a notice: ("de_DE", "de") gives Locale
     * "de_DE" is matched to "de" Resource Bundle. Type NOTIFICATION, category Other, id WCS-40569.
     */
    public static final String MSG_LOCALE_BUNDLE_MATCH = "MSG_LOCALE_BUNDLE_MATCH";
    public static final String MSG_LOCALE_BUNDLE_MATCH_MSGID = "MSG_LOCALE_BUNDLE_MATCH.MSGID";
    public static final String MSG_LOCALE_BUNDLE_MATCH_TYPE = "MSG_LOCALE_BUNDLE_MATCH.TYPE";
    public static final String MSG_LOCALE_BUNDLE_MATCH_LOGLEVEL = "MSG_LOCALE_BUNDLE_MATCH.LOGLEVEL";
    public static final String MSG_LOCALE_BUNDLE_MATCH_CATEGORY = "MSG_LOCALE_BUNDLE_MATCH.CATEGORY";
    public static final String MSG_LOCALE_BUNDLE_MATCH_DOCUMENTED = "MSG_LOCALE_BUNDLE_MATCH.DOCUMENTED";
    /**
     * Takes no arguments. The text says the stateless-proxying request attribute is ignored for a
     * resource URL, and the cause ties this to resources served through
     * ResourceServingPortlet.serveResource(). The action suggests RenderResponse.encodeURL()
     * instead. Type WARNING, category Other, id WCS-40570.
     */
    public static final String STATELESS_PROXY_IGNORED_SERVE_RESOURCE = "STATELESS_PROXY_IGNORED_SERVE_RESOURCE";
    public static final String STATELESS_PROXY_IGNORED_SERVE_RESOURCE_MSGID = "STATELESS_PROXY_IGNORED_SERVE_RESOURCE.MSGID";
    public static final String STATELESS_PROXY_IGNORED_SERVE_RESOURCE_CAUSE = "STATELESS_PROXY_IGNORED_SERVE_RESOURCE.CAUSE";
    public static final String STATELESS_PROXY_IGNORED_SERVE_RESOURCE_ACTION = "STATELESS_PROXY_IGNORED_SERVE_RESOURCE.ACTION";
    public static final String STATELESS_PROXY_IGNORED_SERVE_RESOURCE_TYPE = "STATELESS_PROXY_IGNORED_SERVE_RESOURCE.TYPE";
    public static final String STATELESS_PROXY_IGNORED_SERVE_RESOURCE_LOGLEVEL = "STATELESS_PROXY_IGNORED_SERVE_RESOURCE.LOGLEVEL";
    public static final String STATELESS_PROXY_IGNORED_SERVE_RESOURCE_CATEGORY = "STATELESS_PROXY_IGNORED_SERVE_RESOURCE.CATEGORY";
    public static final String STATELESS_PROXY_IGNORED_SERVE_RESOURCE_DOCUMENTED = "STATELESS_PROXY_IGNORED_SERVE_RESOURCE.DOCUMENTED";
    /**
     * Its literals split at a different word but join into exactly the same text as the previous
     * message, so only the id WCS-40571 and the cause and action tell the two apart. Here the
     * cause is URL rewriting, and the action is to set the rewriting-required response attribute
     * to false when no rewriting is needed.
     */
    public static final String STATELESS_PROXY_IGNORED_REWRITE_RESOURCE = "STATELESS_PROXY_IGNORED_REWRITE_RESOURCE";
    public static final String STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_MSGID = "STATELESS_PROXY_IGNORED_REWRITE_RESOURCE.MSGID";
    public static final String STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_CAUSE = "STATELESS_PROXY_IGNORED_REWRITE_RESOURCE.CAUSE";
    public static final String STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_ACTION = "STATELESS_PROXY_IGNORED_REWRITE_RESOURCE.ACTION";
    public static final String STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_TYPE = "STATELESS_PROXY_IGNORED_REWRITE_RESOURCE.TYPE";
    public static final String STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_LOGLEVEL = "STATELESS_PROXY_IGNORED_REWRITE_RESOURCE.LOGLEVEL";
    public static final String STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_CATEGORY = "STATELESS_PROXY_IGNORED_REWRITE_RESOURCE.CATEGORY";
    public static final String STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_DOCUMENTED = "STATELESS_PROXY_IGNORED_REWRITE_RESOURCE.DOCUMENTED";
    /**
     * Takes three arguments: {0} the portlet handle in quotes, {1} the WSRP version in use and {2}
     * the minimum it needs. ("h1", "1", "2") gives Portlet with handle "h1" cannot be accessed via
     * WSRP version 1, it requires at least WSRP version 2. Type ERROR, category Configuration, id
     * WCS-40572.
     */
    public static final String ERR_PORTLET_NA_VERSION = "ERR_PORTLET_NA_VERSION";
    public static final String ERR_PORTLET_NA_VERSION_MSGID = "ERR_PORTLET_NA_VERSION.MSGID";
    public static final String ERR_PORTLET_NA_VERSION_CAUSE = "ERR_PORTLET_NA_VERSION.CAUSE";
    public static final String ERR_PORTLET_NA_VERSION_ACTION = "ERR_PORTLET_NA_VERSION.ACTION";
    public static final String ERR_PORTLET_NA_VERSION_TYPE = "ERR_PORTLET_NA_VERSION.TYPE";
    public static final String ERR_PORTLET_NA_VERSION_LOGLEVEL = "ERR_PORTLET_NA_VERSION.LOGLEVEL";
    public static final String ERR_PORTLET_NA_VERSION_CATEGORY = "ERR_PORTLET_NA_VERSION.CATEGORY";
    /**
     * Last key constant; the table also closes with this group. A constant that is declared
     * without a matching row raises MissingResourceException on lookup, so each new message needs
     * both its constants and its rows.
     */
    public static final String ERR_PORTLET_NA_VERSION_DOCUMENTED = "ERR_PORTLET_NA_VERSION.DOCUMENTED";

    /**
     * Resource bundle message keys and text.
     */
    static final Object[][] contents = {

        {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},

        {ERR_CONFIG_FILE_OPEN, 
            "Unable to read portlet deployment descriptor from path \"{0}\""},
        {ERR_CONFIG_FILE_OPEN_MSGID, 
            "WCS-40500"},  
        {ERR_CONFIG_FILE_OPEN_CAUSE, 
            "The path to the portlet deployment descriptor is wrong."},
        {ERR_CONFIG_FILE_OPEN_ACTION, 
            "Check that the portlet deployment descriptor exists and " + 
            "is readable at the given directory."},
        {ERR_CONFIG_FILE_OPEN_TYPE, 
            "ERROR"},
        {ERR_CONFIG_FILE_OPEN_LOGLEVEL, 
            "1"},
        {ERR_CONFIG_FILE_OPEN_CATEGORY, 
            "Configuration"},
        {ERR_CONFIG_FILE_OPEN_DOCUMENTED, 
            "Y"},
        {ERR_CONFIG_FILE_PARSE, 
            "Error processing deployment descriptor \"{0}\""},
        {ERR_CONFIG_FILE_PARSE_MSGID, 
            "WCS-40501"},  
        {ERR_CONFIG_FILE_PARSE_CAUSE, 
            "There is a problem parsing the deployment descriptor."},
        {ERR_CONFIG_FILE_PARSE_ACTION, 
            "Check that the portlet deployment descriptor conforms " +
            "to the appropriate schema."},
        {ERR_CONFIG_FILE_PARSE_TYPE, 
            "ERROR"},
        {ERR_CONFIG_FILE_PARSE_LOGLEVEL, 
            "1"},
        {ERR_CONFIG_FILE_PARSE_CATEGORY, 
            "Configuration"},
        {ERR_CONFIG_FILE_PARSE_DOCUMENTED, 
            "Y"},
        {ERR_NULL_VALUE, 
            "Null value passed to method {0}"},
        {ERR_NULL_VALUE_MSGID, 
            "WCS-40502"},  
        {ERR_NULL_VALUE_CAUSE, 
            "A null value was pass to the specified method."},
        {ERR_NULL_VALUE_ACTION, 
            "Ensure a non-null value is passed to the specified method."},
        {ERR_NULL_VALUE_TYPE, 
            "ERROR"},
        {ERR_NULL_VALUE_LOGLEVEL, 
            "1"},
        {ERR_NULL_VALUE_CATEGORY, 
            "Programmatic"},
        {ERR_NULL_VALUE_DOCUMENTED, 
            "Y"},
        {ERR_RESOURCE_BUNDLE_NOT_FOUND, 
            "Unable to load resource bundle \"{0}\""},
        {ERR_RESOURCE_BUNDLE_NOT_FOUND_MSGID, 
            "WCS-40503"},  
        {ERR_RESOURCE_BUNDLE_NOT_FOUND_CAUSE, 
            "The specified resource bundle could not be found."},
        {ERR_RESOURCE_BUNDLE_NOT_FOUND_ACTION, 
            "This is an internal error. Contact Oracle Support Services."},
        {ERR_RESOURCE_BUNDLE_NOT_FOUND_TYPE, 
            "INCIDENT_ERROR"},
        {ERR_RESOURCE_BUNDLE_NOT_FOUND_LOGLEVEL, 
            "1"},
        {ERR_RESOURCE_BUNDLE_NOT_FOUND_CATEGORY, 
            "Other"},
        {ERR_RESOURCE_BUNDLE_NOT_FOUND_DOCUMENTED, 
            "Y"},
        {ERR_INVALID_TYPE, 
            "Parameter of invalid type passed to method {0}"},
        {ERR_INVALID_TYPE_MSGID, 
            "WCS-40504"},  
        {ERR_INVALID_TYPE_CAUSE, 
            "One of the parameters passed to the specified method was of an " +
            "incorrect type."},
        {ERR_INVALID_TYPE_ACTION, 
            "Ensure that the correct set of parameter types are being passed to the " +
            "specified method."},
        {ERR_INVALID_TYPE_TYPE, 
            "ERROR"},
        {ERR_INVALID_TYPE_LOGLEVEL, 
            "1"},
        {ERR_INVALID_TYPE_CATEGORY, 
            "Programmatic"},
        {ERR_INVALID_TYPE_DOCUMENTED, 
            "Y"},
        {ERR_CLASS_INSTANCE, 
            "Unable to create instance of class \"{0}\""},
        {ERR_CLASS_INSTANCE_MSGID, 
            "WCS-40505"},  
        {ERR_CLASS_INSTANCE_CAUSE, 
            "Unable to create instance of the specified class"},
        {ERR_CLASS_INSTANCE_ACTION, 
            "This is an internal error. Contact Oracle Support Services."},
        {ERR_CLASS_INSTANCE_TYPE, 
            "INCIDENT_ERROR"},
        {ERR_CLASS_INSTANCE_LOGLEVEL, 
            "1"},
        {ERR_CLASS_INSTANCE_CATEGORY, 
            "Other"},
        {ERR_CLASS_INSTANCE_DOCUMENTED, 
            "Y"},
        {ERR_UNRECOGNIZED_CHARSET, 
            "Unrecognized character encoding \"{0}\""},
        {ERR_UNRECOGNIZED_CHARSET_MSGID, 
            "WCS-40507"},  
        {ERR_UNRECOGNIZED_CHARSET_CAUSE, 
            "The specified character is unrecognised."},
        {ERR_UNRECOGNIZED_CHARSET_ACTION, 
            "This is an internal error. Contact Oracle Support Services."},
        {ERR_UNRECOGNIZED_CHARSET_TYPE, 
            "INCIDENT_ERROR"},
        {ERR_UNRECOGNIZED_CHARSET_LOGLEVEL, 
            "1"},
        {ERR_UNRECOGNIZED_CHARSET_CATEGORY, 
            "Other"},
        {ERR_UNRECOGNIZED_CHARSET_DOCUMENTED, 
            "Y"},
        {ERR_WINDOW_STATE_NOT_ALLOWED, 
            "Window state \"{0}\" is not allowed in current context"},
        {ERR_WINDOW_STATE_NOT_ALLOWED_MSGID, 
            "WCS-40508"},  
        {ERR_WINDOW_STATE_NOT_ALLOWED_CAUSE, 
            "The specified window state is not allowed."},
        {ERR_WINDOW_STATE_NOT_ALLOWED_ACTION, 
            "Ensure that the use of the specified window state is allowed by the " +
            "Consumer."},
        {ERR_WINDOW_STATE_NOT_ALLOWED_TYPE, 
            "ERROR"},
        {ERR_WINDOW_STATE_NOT_ALLOWED_LOGLEVEL, 
            "1"},
        {ERR_WINDOW_STATE_NOT_ALLOWED_CATEGORY, 
            "Programmatic"},
        {ERR_WINDOW_STATE_NOT_ALLOWED_DOCUMENTED, 
            "Y"},
        {ERR_PORTLET_MODE_NOT_ALLOWED, 
            "Portlet mode \"{0}\" is not allowed in current context"},
        {ERR_PORTLET_MODE_NOT_ALLOWED_MSGID, 
            "WCS-40509"},  
        {ERR_PORTLET_MODE_NOT_ALLOWED_CAUSE, 
            "The specified portlet mode is not allowed."},
        {ERR_PORTLET_MODE_NOT_ALLOWED_ACTION, 
            "Ensure that the use of the portlet mode is allowed by the Consumer."},
        {ERR_PORTLET_MODE_NOT_ALLOWED_TYPE, 
            "ERROR"},
        {ERR_PORTLET_MODE_NOT_ALLOWED_LOGLEVEL, 
            "1"},
        {ERR_PORTLET_MODE_NOT_ALLOWED_CATEGORY, 
            "Programmatic"},
        {ERR_PORTLET_MODE_NOT_ALLOWED_DOCUMENTED, 
            "Y"},
        {ERR_RESPONSE_COMMITTED, 
            "Illegal call to {0}: response is already committed"},
        {ERR_RESPONSE_COMMITTED_MSGID, 
            "WCS-40510"},  
        {ERR_RESPONSE_COMMITTED_CAUSE, 
            "The response has been committed."},
        {ERR_RESPONSE_COMMITTED_ACTION, 
            "Do not call the specified method on a committed response."},
        {ERR_RESPONSE_COMMITTED_TYPE, 
            "ERROR"},
        {ERR_RESPONSE_COMMITTED_LOGLEVEL, 
            "1"},
        {ERR_RESPONSE_COMMITTED_CATEGORY, 
            "Programmatic"},
        {ERR_RESPONSE_COMMITTED_DOCUMENTED, 
            "Y"},
        {ERR_INVALID_CONTENT_TYPE, 
            "Content type \"{0}\" is not allowed in current context"},
        {ERR_INVALID_CONTENT_TYPE_MSGID, 
            "WCS-40511"},  
        {ERR_INVALID_CONTENT_TYPE_CAUSE, 
            "The response is trying to set the specified content type that " +
            "is not allowed by the request."},
        {ERR_INVALID_CONTENT_TYPE_ACTION, 
            "Correct the portlet code."},
        {ERR_INVALID_CONTENT_TYPE_TYPE, 
            "ERROR"},
        {ERR_INVALID_CONTENT_TYPE_LOGLEVEL, 
            "1"},
        {ERR_INVALID_CONTENT_TYPE_CATEGORY, 
            "Programmatic"},
        {ERR_INVALID_CONTENT_TYPE_DOCUMENTED, 
            "Y"},
        {ERR_INVALID_SESSION_SCOPE, 
            "Value \"{0}\" not recognized as a session scope"},
        {ERR_INVALID_SESSION_SCOPE_MSGID, 
            "WCS-40512"},  
        {ERR_INVALID_SESSION_SCOPE_CAUSE, 
            "The specified value is an invalid value for the session scope."},
        {ERR_INVALID_SESSION_SCOPE_ACTION, 
            "Use one of the session scope values defined by the " + 
            "javax.portlet.PortletSession interface."},
        {ERR_INVALID_SESSION_SCOPE_TYPE, 
            "ERROR"},
        {ERR_INVALID_SESSION_SCOPE_LOGLEVEL, 
            "1"},
        {ERR_INVALID_SESSION_SCOPE_CATEGORY, 
            "Programmatic"},
        {ERR_INVALID_SESSION_SCOPE_DOCUMENTED, 
            "Y"},
        {ERR_PORTLET_MODE_UNDEFINED, 
            "Portlet mode \"{0}\" referenced by portlet \"{1}\" is not " + 
            "defined in the deployment descriptor"},
        {ERR_PORTLET_MODE_UNDEFINED_MSGID, 
            "WCS-40515"},  
        {ERR_PORTLET_MODE_UNDEFINED_CAUSE, 
            "The specified portlet mode for the specified portlet is not defined " +
            "in the portlet deployment descriptor."},
        {ERR_PORTLET_MODE_UNDEFINED_ACTION, 
            "Ensure that the configuration allows for the specified mode."},
        {ERR_PORTLET_MODE_UNDEFINED_TYPE, 
            "ERROR"},
        {ERR_PORTLET_MODE_UNDEFINED_LOGLEVEL, 
            "1"},
        {ERR_PORTLET_MODE_UNDEFINED_CATEGORY, 
            "Configuration"},
        {ERR_PORTLET_MODE_UNDEFINED_DOCUMENTED, 
            "Y"},
        {ERR_CACHE_INITIALIZE, 
            "Error initializing Java Object Cache"},
        {ERR_CACHE_INITIALIZE_MSGID, 
            "WCS-40516"},  
        {ERR_CACHE_INITIALIZE_CAUSE, 
            "Java Object Cache failed to start."},
        {ERR_CACHE_INITIALIZE_ACTION, 
            "Consult the Java Object Cache log file for more information."},
        {ERR_CACHE_INITIALIZE_TYPE, 
            "ERROR"},
        {ERR_CACHE_INITIALIZE_LOGLEVEL, 
            "1"},
        {ERR_CACHE_INITIALIZE_CATEGORY, 
            "Configuration"},
        {ERR_CACHE_INITIALIZE_DOCUMENTED, 
            "Y"},
        {ERR_PREFERENCE_GET, 
            "Error loading preferences from path \"{0}\""},
        {ERR_PREFERENCE_GET_MSGID, 
            "WCS-40517"},  
        {ERR_PREFERENCE_GET_CAUSE, 
            "Preference data could not be accessed properly."},
        {ERR_PREFERENCE_GET_ACTION, 
            "Check the persistence store is configured correctly."},
        {ERR_PREFERENCE_GET_TYPE, 
            "ERROR"},
        {ERR_PREFERENCE_GET_LOGLEVEL, 
            "1"},
        {ERR_PREFERENCE_GET_CATEGORY, 
            "Configuration"},
        {ERR_PREFERENCE_GET_DOCUMENTED, 
            "Y"},
        {ERR_PREFERENCE_SET, 
            "Error saving preferences to path \"{0}\""},
        {ERR_PREFERENCE_SET_MSGID, 
            "WCS-40518"},  
        {ERR_PREFERENCE_SET_CAUSE, 
            "Preference data could not be accessed properly."},
        {ERR_PREFERENCE_SET_ACTION, 
            "Check the persistence store is configured correctly."},
        {ERR_PREFERENCE_SET_TYPE, 
            "ERROR"},
        {ERR_PREFERENCE_SET_LOGLEVEL, 
            "1"},
        {ERR_PREFERENCE_SET_CATEGORY, 
            "Configuration"},
        {ERR_PREFERENCE_SET_DOCUMENTED, 
            "Y"},
        {ERR_PREFERENCE_DESTROY, 
            "Error destroying preferences under path \"{0}\""},
        {ERR_PREFERENCE_DESTROY_MSGID, 
            "WCS-40519"},  
        {ERR_PREFERENCE_DESTROY_CAUSE, 
            "Preference data could not be destroyed."},
        {ERR_PREFERENCE_DESTROY_ACTION, 
            "Check the persistence store is configured correctly."},
        {ERR_PREFERENCE_DESTROY_TYPE, 
            "ERROR"},
        {ERR_PREFERENCE_DESTROY_LOGLEVEL, 
            "1"},
        {ERR_PREFERENCE_DESTROY_CATEGORY, 
            "Configuration"},
        {ERR_PREFERENCE_DESTROY_DOCUMENTED, 
            "Y"},
        {ERR_DATASOURCE_LOOKUP, 
            "Cannot find JNDI data source with specified name \"{0}\"" + 
            " or the Portal repository data source \"{1}\""},
        {ERR_DATASOURCE_LOOKUP_MSGID, 
            "WCS-40520"},  
        {ERR_DATASOURCE_LOOKUP_CAUSE, 
            "The JNDI data source in the configuration could not " +
            "be found at the specified location."},
        {ERR_DATASOURCE_LOOKUP_ACTION, 
            "Check the container configuration for the data source is correct."},
        {ERR_DATASOURCE_LOOKUP_TYPE, 
            "ERROR"},
        {ERR_DATASOURCE_LOOKUP_LOGLEVEL, 
            "1"},
        {ERR_DATASOURCE_LOOKUP_CATEGORY, 
            "Configuration"},
        {ERR_DATASOURCE_LOOKUP_DOCUMENTED, 
            "Y"},
        {ERR_DATASOURCE_CONNECT, 
            "Error getting connection from datasource with JNDI path \"{0}\""},
        {ERR_DATASOURCE_CONNECT_MSGID, 
            "WCS-40521"},  
        {ERR_DATASOURCE_CONNECT_CAUSE, 
            "There was an error getting the connection from the specified " +
            "data source."},
        {ERR_DATASOURCE_CONNECT_ACTION, 
            "Check that the data source referenced is available."},
        {ERR_DATASOURCE_CONNECT_TYPE, 
            "ERROR"},
        {ERR_DATASOURCE_CONNECT_LOGLEVEL, 
            "1"},
        {ERR_DATASOURCE_CONNECT_CATEGORY, 
            "Configuration"},
        {ERR_DATASOURCE_CONNECT_DOCUMENTED, 
            "Y"},
        {ERR_REPOSITORY_CONNECT, 
            "Error getting connection from Oracle Portal repository with the name \"{0}\""},
        {ERR_REPOSITORY_CONNECT_MSGID, 
            "WCS-40522"},  
        {ERR_REPOSITORY_CONNECT_CAUSE, 
            "There was an error connecting to the Oracle Portal repository."},
        {ERR_REPOSITORY_CONNECT_ACTION, 
            "Check that the Oracle Portal repository is available."},
        {ERR_REPOSITORY_CONNECT_TYPE, 
            "ERROR"},
        {ERR_REPOSITORY_CONNECT_LOGLEVEL, 
            "1"},
        {ERR_REPOSITORY_CONNECT_CATEGORY, 
            "Configuration"},
        {ERR_REPOSITORY_CONNECT_DOCUMENTED, 
            "Y"},
        {ERR_INTERNAL_ERROR, 
            "An internal error has occurred in method {0}"},
        {ERR_INTERNAL_ERROR_MSGID, 
            "WCS-40526"},  
        {ERR_INTERNAL_ERROR_CAUSE, 
            "The specified method has caused an internal error."},
        {ERR_INTERNAL_ERROR_ACTION, 
            "This is an internal error. Contact Oracle Support Services."},
        {ERR_INTERNAL_ERROR_TYPE, 
            "INCIDENT_ERROR"},
        {ERR_INTERNAL_ERROR_LOGLEVEL, 
            "1"},
        {ERR_INTERNAL_ERROR_CATEGORY, 
            "Other"},
        {ERR_INTERNAL_ERROR_DOCUMENTED, 
            "Y"},
        {ERR_METHOD_CALLED_AFTER, 
            "Method {0} cannot be called after method {1}"},
        {ERR_METHOD_CALLED_AFTER_MSGID, 
            "WCS-40530"},  
        {ERR_METHOD_CALLED_AFTER_CAUSE, 
            "The specified methods are not called in the correct order."},
        {ERR_METHOD_CALLED_AFTER_ACTION, 
            "Ensure that the specified methods are called in the correct order."},
        {ERR_METHOD_CALLED_AFTER_TYPE, 
            "ERROR"},
        {ERR_METHOD_CALLED_AFTER_LOGLEVEL, 
            "1"},
        {ERR_METHOD_CALLED_AFTER_CATEGORY, 
            "Other"},
        {ERR_METHOD_CALLED_AFTER_DOCUMENTED, 
            "Y"},
        {ERR_NO_SUCH_PORTLET, 
            "No such portlet \"{0}\""},
        {ERR_NO_SUCH_PORTLET_MSGID, 
            "WCS-40531"},  
        {ERR_NO_SUCH_PORTLET_CAUSE, 
            "The specified portlet is not available."},
        {ERR_NO_SUCH_PORTLET_ACTION, 
            "Check that the portlet is available."},
        {ERR_NO_SUCH_PORTLET_TYPE, 
            "ERROR"},
        {ERR_NO_SUCH_PORTLET_LOGLEVEL, 
            "1"},
        {ERR_NO_SUCH_PORTLET_CATEGORY, 
            "Configuration"},
        {ERR_NO_SUCH_PORTLET_DOCUMENTED, 
            "Y"},
        {ERR_INVALID_HANDLE, 
            "Invalid handle \"{0}\""},
        {ERR_INVALID_HANDLE_MSGID, 
            "WCS-40532"},  
        {ERR_INVALID_HANDLE_CAUSE, 
            "Session, portlet, or registration handle specified is invalid."},
        {ERR_INVALID_HANDLE_ACTION, 
            "This is an internal error. Contact Oracle Support Services."},
        {ERR_INVALID_HANDLE_TYPE, 
            "INCIDENT_ERROR"},
        {ERR_INVALID_HANDLE_LOGLEVEL, 
            "1"},
        {ERR_INVALID_HANDLE_CATEGORY, 
            "Other"},
        {ERR_INVALID_HANDLE_DOCUMENTED, 
            "Y"},
        {ERR_STREAM_IN_USE, 
            "Illegal call to {0}: an output stream is already in use"},
        {ERR_STREAM_IN_USE_MSGID, 
            "WCS-40533"},  
        {ERR_STREAM_IN_USE_CAUSE, 
            "The specified method cannot be called once the portlet" + 
            " has started writing binary data."},
        {ERR_STREAM_IN_USE_ACTION, 
            "Correct the portlet code."},
        {ERR_STREAM_IN_USE_TYPE, 
            "ERROR"},
        {ERR_STREAM_IN_USE_LOGLEVEL, 
            "1"},
        {ERR_STREAM_IN_USE_CATEGORY, 
            "Programmatic"},
        {ERR_STREAM_IN_USE_DOCUMENTED, 
            "Y"},
        {ERR_WRITER_IN_USE, 
            "Illegal call to {0}: a writer is already in use"},
        {ERR_WRITER_IN_USE_MSGID, 
            "WCS-40534"},  
        {ERR_WRITER_IN_USE_CAUSE, 
            "The specified method cannot be called once the portlet" + 
            " has started writing character data."},
        {ERR_WRITER_IN_USE_ACTION, 
            "Correct the portlet code."},
        {ERR_WRITER_IN_USE_TYPE, 
            "ERROR"},
        {ERR_WRITER_IN_USE_LOGLEVEL, 
            "1"},
        {ERR_WRITER_IN_USE_CATEGORY, 
            "Programmatic"},
        {ERR_WRITER_IN_USE_DOCUMENTED, 
            "Y"},
        {ERR_NO_CONTENT_TYPE, 
            "Illegal call to {0}: a content type has not been set"},
        {ERR_NO_CONTENT_TYPE_MSGID, 
            "WCS-40535"},  
        {ERR_NO_CONTENT_TYPE_CAUSE, 
            "The setContentType() method was not called before the specified method."},
        {ERR_NO_CONTENT_TYPE_ACTION, 
            "Correct the portlet code."},
        {ERR_NO_CONTENT_TYPE_TYPE, 
            "ERROR"},
        {ERR_NO_CONTENT_TYPE_LOGLEVEL, 
            "1"},
        {ERR_NO_CONTENT_TYPE_CATEGORY, 
            "Programmatic"},
        {ERR_NO_CONTENT_TYPE_DOCUMENTED, 
            "Y"},
        {ERR_HANDLE_CREATE, 
            "Error attempting to create handle \"{0}\""},
        {ERR_HANDLE_CREATE_MSGID, 
            "WCS-40538"},  
        {ERR_HANDLE_CREATE_CAUSE, 
            "The specified handle could not be created."},
        {ERR_HANDLE_CREATE_ACTION, 
            "This is an internal error. Contact Oracle Support Services."},
        {ERR_HANDLE_CREATE_TYPE, 
            "INCIDENT_ERROR"},
        {ERR_HANDLE_CREATE_LOGLEVEL, 
            "1"},
        {ERR_HANDLE_CREATE_CATEGORY, 
            "Other"},
        {ERR_HANDLE_CREATE_DOCUMENTED, 
            "Y"},
        {ERR_HANDLE_EXISTS, 
            "Error checking for existence of handle \"{0}\""},
        {ERR_HANDLE_EXISTS_MSGID, 
            "WCS-40539"},  
        {ERR_HANDLE_EXISTS_CAUSE, 
            "The specified handle could not be found."},
        {ERR_HANDLE_EXISTS_ACTION, 
            "This is an internal error. Contact Oracle Support Services."},
        {ERR_HANDLE_EXISTS_TYPE, 
            "INCIDENT_ERROR"},
        {ERR_HANDLE_EXISTS_LOGLEVEL, 
            "1"},
        {ERR_HANDLE_EXISTS_CATEGORY, 
            "Other"},
        {ERR_HANDLE_EXISTS_DOCUMENTED, 
            "Y"},
        {ERR_HANDLE_DESTROY, 
            "Error attempting to destroy handle \"{0}\""},
        {ERR_HANDLE_DESTROY_MSGID, 
            "WCS-40540"},  
        {ERR_HANDLE_DESTROY_CAUSE, 
            "The specified handle could not be destroyed."},
        {ERR_HANDLE_DESTROY_ACTION, 
            "This is an internal error. Contact Oracle Support Services."},
        {ERR_HANDLE_DESTROY_TYPE, 
            "INCIDENT_ERROR"},
        {ERR_HANDLE_DESTROY_LOGLEVEL, 
            "1"},
        {ERR_HANDLE_DESTROY_CATEGORY, 
            "Other"},
        {ERR_HANDLE_DESTROY_DOCUMENTED, 
            "Y"},
        {ERR_ENTITY_READ_ONLY, 
            "Portlet \"{0}\" is not modifiable in this context"},
        {ERR_ENTITY_READ_ONLY_MSGID, 
            "WCS-40541"},  
        {ERR_ENTITY_READ_ONLY_CAUSE, 
            "The specified portlet is read only in this context."},
        {ERR_ENTITY_READ_ONLY_ACTION, 
            "Ensure that the portlet is modifiable."},
        {ERR_ENTITY_READ_ONLY_TYPE, 
            "ERROR"},
        {ERR_ENTITY_READ_ONLY_LOGLEVEL, 
            "1"},
        {ERR_ENTITY_READ_ONLY_CATEGORY, 
            "Programmatic"},
        {ERR_ENTITY_READ_ONLY_DOCUMENTED, 
            "Y"},
        {ERR_INVALID_URL, 
            "Invalid URL \"{0}\""},
        {ERR_INVALID_URL_MSGID, 
            "WCS-40542"},  
        {ERR_INVALID_URL_CAUSE, 
            "The specified URL is invalid."},
        {ERR_INVALID_URL_ACTION, 
            "Correct the portlet code."},
        {ERR_INVALID_URL_TYPE, 
            "ERROR"},
        {ERR_INVALID_URL_LOGLEVEL, 
            "1"},
        {ERR_INVALID_URL_CATEGORY, 
            "Programmatic"},
        {ERR_INVALID_URL_DOCUMENTED, 
            "Y"},
        {ERR_WEB_APP_DD_OPEN, 
            "Unable to read web application deployment descriptor from path \"{0}\""},
        {ERR_WEB_APP_DD_OPEN_MSGID, 
            "WCS-40543"},  
        {ERR_WEB_APP_DD_OPEN_CAUSE, 
            "The path to the web application deployment descriptor is wrong."},
        {ERR_WEB_APP_DD_OPEN_ACTION, 
            "Check that the web application deployment descriptor exists " + 
            "and is readable at the given directory."},
        {ERR_WEB_APP_DD_OPEN_TYPE, 
            "ERROR"},
        {ERR_WEB_APP_DD_OPEN_LOGLEVEL, 
            "1"},
        {ERR_WEB_APP_DD_OPEN_CATEGORY, 
            "Configuration"},
        {ERR_WEB_APP_DD_OPEN_DOCUMENTED, 
            "Y"},
        {ERR_INVALID_JNDI_CONFIG, 
            "Value \"{1}\" for JNDI environment entry \"{0}\" is not supported." +
            " Allowable values are \"{2}\"."},
        {ERR_INVALID_JNDI_CONFIG_MSGID, 
            "WCS-40544"},  
        {ERR_INVALID_JNDI_CONFIG_CAUSE, 
            "The specified JNDI environment entry is not one of the allowable " +
            "values specified."},
        {ERR_INVALID_JNDI_CONFIG_ACTION, 
            "Ensure the JNDI environment entry is one of the allowable values " +
            "specified."},
        {ERR_INVALID_JNDI_CONFIG_TYPE, 
            "ERROR"},
        {ERR_INVALID_JNDI_CONFIG_LOGLEVEL, 
            "1"},
        {ERR_INVALID_JNDI_CONFIG_CATEGORY, 
            "Configuration"},
        {ERR_INVALID_JNDI_CONFIG_DOCUMENTED, 
            "Y"},
        {ERR_NOT_A_DIRECTORY, 
            "Location specified for persistent store \"{0}\" must be a directory"},
        {ERR_NOT_A_DIRECTORY_MSGID, 
            "WCS-40545"},  
        {ERR_NOT_A_DIRECTORY_CAUSE, 
            "The location of the specified persistent store is not a directory."},
        {ERR_NOT_A_DIRECTORY_ACTION, 
            "Ensure the specified persistent store is a directory and that there " + 
               "is not a file in existence at the given location."},
        {ERR_NOT_A_DIRECTORY_TYPE, 
            "ERROR"},
        {ERR_NOT_A_DIRECTORY_LOGLEVEL, 
            "1"},
        {ERR_NOT_A_DIRECTORY_CATEGORY, 
            "Configuration"},
        {ERR_NOT_A_DIRECTORY_DOCUMENTED, 
            "Y"},
        {ERR_CANNOT_CREATE_DIRECTORY, 
            "Unable to create persistent store root directory at \"{0}\""},
        {ERR_CANNOT_CREATE_DIRECTORY_MSGID, 
            "WCS-40546"},  
        {ERR_CANNOT_CREATE_DIRECTORY_CAUSE, 
            "It was not possible to create the persistent store root " +
            "directory at the specified location."},
        {ERR_CANNOT_CREATE_DIRECTORY_ACTION, 
            "Ensure that the parent directory is writeable."},
        {ERR_CANNOT_CREATE_DIRECTORY_TYPE, 
            "ERROR"},
        {ERR_CANNOT_CREATE_DIRECTORY_LOGLEVEL, 
            "1"},
        {ERR_CANNOT_CREATE_DIRECTORY_CATEGORY, 
            "Configuration"},
        {ERR_CANNOT_CREATE_DIRECTORY_DOCUMENTED, 
            "Y"},
        {ERR_CANNOT_USE_RELATIVE_PATH, 
            "Cannot resolve relative path ({0}) for persistent store, " +
            "oracle.home system property is not set"},
        {ERR_CANNOT_USE_RELATIVE_PATH_MSGID, 
            "WCS-40547"},  
        {ERR_CANNOT_USE_RELATIVE_PATH_CAUSE, 
            "The oracle.home is not set for the specified relative path."},
        {ERR_CANNOT_USE_RELATIVE_PATH_ACTION, 
            "Set the oracle.home system property."},
        {ERR_CANNOT_USE_RELATIVE_PATH_TYPE, 
            "ERROR"},
        {ERR_CANNOT_USE_RELATIVE_PATH_LOGLEVEL, 
            "1"},
        {ERR_CANNOT_USE_RELATIVE_PATH_CATEGORY, 
            "Configuration"},
        {ERR_CANNOT_USE_RELATIVE_PATH_DOCUMENTED, 
            "Y"},
        {ERR_DATABASE_CONNECT, 
            "Error connecting to database {0}/{1}@{2}"},
        {ERR_DATABASE_CONNECT_MSGID, 
            "WCS-40548"},  
        {ERR_DATABASE_CONNECT_CAUSE, 
            "There is an error connecting to the specified database."},
        {ERR_DATABASE_CONNECT_ACTION, 
            "Ensure that the specified database connection details are correct."},
        {ERR_DATABASE_CONNECT_TYPE, 
            "ERROR"},
        {ERR_DATABASE_CONNECT_LOGLEVEL, 
            "1"},
        {ERR_DATABASE_CONNECT_CATEGORY, 
            "Configuration"},
        {ERR_DATABASE_CONNECT_DOCUMENTED, 
            "Y"},
        {ERR_LIST_PERSISTED_OBJECTS, 
            "Error obtaining details of persisted objects"},
        {ERR_LIST_PERSISTED_OBJECTS_MSGID, 
            "WCS-40549"},  
        {ERR_LIST_PERSISTED_OBJECTS_CAUSE, 
            "There is an error obtaining details of persisted objects."},
        {ERR_LIST_PERSISTED_OBJECTS_ACTION, 
            "This is an internal error. Contact Oracle Support Services."},
        {ERR_LIST_PERSISTED_OBJECTS_TYPE, 
            "INCIDENT_ERROR"},
        {ERR_LIST_PERSISTED_OBJECTS_LOGLEVEL, 
            "1"},
        {ERR_LIST_PERSISTED_OBJECTS_CATEGORY, 
            "Data"},
        {ERR_LIST_PERSISTED_OBJECTS_DOCUMENTED, 
            "Y"},
        {ERR_UNEXPECTED_DATABASE, 
            "Unexpected database error"},
        {ERR_UNEXPECTED_DATABASE_MSGID, 
            "WCS-40550"},  
        {ERR_UNEXPECTED_DATABASE_CAUSE, 
            "An unexpected database error occurred."},
        {ERR_UNEXPECTED_DATABASE_ACTION, 
            "This is an internal error. Contact Oracle Support Services."},
        {ERR_UNEXPECTED_DATABASE_TYPE, 
            "INCIDENT_ERROR"},
        {ERR_UNEXPECTED_DATABASE_LOGLEVEL, 
            "1"},
        {ERR_UNEXPECTED_DATABASE_CATEGORY, 
            "Data"},
        {ERR_UNEXPECTED_DATABASE_DOCUMENTED, 
            "Y"},
        {ERR_CREATE_DIR, 
            "Unable to create persistent store directory \"{0}\" " + 
            "for group \"{1}\""},
        {ERR_CREATE_DIR_MSGID, 
            "WCS-40551"},  
        {ERR_CREATE_DIR_CAUSE, 
            "It was not possible to create the persistent store directory for " +
            "the specified group."},
        {ERR_CREATE_DIR_ACTION, 
            "Ensure that the parent directory is writeable."},
        {ERR_CREATE_DIR_TYPE, 
            "ERROR"},
        {ERR_CREATE_DIR_LOGLEVEL, 
            "1"},
        {ERR_CREATE_DIR_CATEGORY, 
            "Configuration"},
        {ERR_CREATE_DIR_DOCUMENTED, 
            "Y"},
        {ERR_PROPERTIES_FILE_OPEN, 
            "Unable to read mime mappings from path \"{0}\""},
        {ERR_PROPERTIES_FILE_OPEN_MSGID, 
            "WCS-40552"},  
        {ERR_PROPERTIES_FILE_OPEN_CAUSE, 
            "The path to the mime mappings file is wrong."},
        {ERR_PROPERTIES_FILE_OPEN_ACTION, 
            "Check that the mime mappings file exists and is readable " +
            "at the given directory."},
        {ERR_PROPERTIES_FILE_OPEN_TYPE, 
            "ERROR"},
        {ERR_PROPERTIES_FILE_OPEN_LOGLEVEL, 
            "1"},
        {ERR_PROPERTIES_FILE_OPEN_CATEGORY, 
            "Configuration"},
        {ERR_PROPERTIES_FILE_OPEN_DOCUMENTED, 
            "Y"},
        {ERR_PORTLET_HIDDEN, 
            "Portlet with handle \"{0}\" is hidden."},
        {ERR_PORTLET_HIDDEN_MSGID, 
            "WCS-40554"},  
        {ERR_PORTLET_HIDDEN_CAUSE, 
            "The portlet entity is hidden and not currently available."},
        {ERR_PORTLET_HIDDEN_ACTION, 
            "Make sure the portlet is made available if that is the " + 
            "desired usage."},
        {ERR_PORTLET_HIDDEN_TYPE, 
            "ERROR"},
        {ERR_PORTLET_HIDDEN_LOGLEVEL, 
            "1"},
        {ERR_PORTLET_HIDDEN_CATEGORY, 
            "Configuration"},
        {ERR_PORTLET_HIDDEN_DOCUMENTED, 
            "Y"},
        {ERR_PROCESSING_FILE, 
            "Error processing file \"{0}\" at line {1} column {2}"},
        {ERR_PROCESSING_FILE_MSGID, 
            "WCS-40555"},  
        {ERR_PROCESSING_FILE_CAUSE, 
            "An error occurred whilst processing the specified file at " +
            "it's line and column."},
        {ERR_PROCESSING_FILE_ACTION, 
            "Fix the error to the file based on the message specified."},
        {ERR_PROCESSING_FILE_TYPE, 
            "ERROR"},
        {ERR_PROCESSING_FILE_LOGLEVEL, 
            "1"},
        {ERR_PROCESSING_FILE_CATEGORY, 
            "Configuration"},
        {ERR_PROCESSING_FILE_DOCUMENTED, 
            "Y"},
        {ERR_OBJECT_NOT_FOUND, 
            "Object named \"{0}\" could not be found in the persistent store"},
        {ERR_OBJECT_NOT_FOUND_MSGID, 
            "WCS-40556"},  
        {ERR_OBJECT_NOT_FOUND_CAUSE, 
            "Container object could not be found in the persistent store."},
        {ERR_OBJECT_NOT_FOUND_ACTION, 
            "This is an internal error. Contact Oracle Support Services."},
        {ERR_OBJECT_NOT_FOUND_TYPE, 
            "INCIDENT_ERROR"},
        {ERR_OBJECT_NOT_FOUND_LOGLEVEL, 
            "1"},
        {ERR_OBJECT_NOT_FOUND_CATEGORY, 
            "Data"},
        {ERR_OBJECT_NOT_FOUND_DOCUMENTED, 
            "Y"},
        {MSG_START_APP, 
            "Starting portlet application \"{0}\""},
        {MSG_START_APP_MSGID, 
            "WCS-40557"},  
        {MSG_START_APP_TYPE, 
            "NOTIFICATION"},
        {MSG_START_APP_LOGLEVEL, 
            "1"},
        {MSG_START_APP_CATEGORY, 
            "Other"},
        {MSG_START_APP_DOCUMENTED, 
            "Y"},
        {MSG_SHUTDOWN_APP, 
            "Shutting down portlet application \"{0}\""},
        {MSG_SHUTDOWN_APP_MSGID, 
            "WCS-40558"},  
        {MSG_SHUTDOWN_APP_TYPE, 
            "NOTIFICATION"},
        {MSG_SHUTDOWN_APP_LOGLEVEL, 
            "1"},
        {MSG_SHUTDOWN_APP_CATEGORY, 
            "Other"},
        {MSG_SHUTDOWN_APP_DOCUMENTED, 
            "Y"},
        {MSG_START_PORTLET, 
            "Starting portlet \"{0}\""},
        {MSG_START_PORTLET_MSGID, 
            "WCS-40559"},  
        {MSG_START_PORTLET_TYPE, 
            "NOTIFICATION"},
        {MSG_START_PORTLET_LOGLEVEL, 
            "1"},
        {MSG_START_PORTLET_CATEGORY, 
            "Other"},
        {MSG_START_PORTLET_DOCUMENTED, 
            "Y"},
        {MSG_SHUTDOWN_PORTLET, 
            "Shutting down portlet \"{0}\""},
        {MSG_SHUTDOWN_PORTLET_MSGID, 
            "WCS-40560"},  
        {MSG_SHUTDOWN_PORTLET_TYPE, 
            "NOTIFICATION"},
        {MSG_SHUTDOWN_PORTLET_LOGLEVEL, 
            "1"},
        {MSG_SHUTDOWN_PORTLET_CATEGORY, 
            "Other"},
        {MSG_SHUTDOWN_PORTLET_DOCUMENTED, 
            "Y"},
        {WARN_PORTLET_WAIT_INTERRUPT, 
            "Request timed out while shutting down portlet \"{0}\""},
        {WARN_PORTLET_WAIT_INTERRUPT_MSGID, 
            "WCS-40561"},  
        {WARN_PORTLET_WAIT_INTERRUPT_CAUSE, 
            "A timeout occurred whilst waiting for a portlet to shutdown."},
        {WARN_PORTLET_WAIT_INTERRUPT_ACTION, 
            "No action required."},
        {WARN_PORTLET_WAIT_INTERRUPT_TYPE, 
            "WARNING"},
        {WARN_PORTLET_WAIT_INTERRUPT_LOGLEVEL, 
            "1"},
        {WARN_PORTLET_WAIT_INTERRUPT_CATEGORY, 
            "Other"},
        {WARN_PORTLET_WAIT_INTERRUPT_DOCUMENTED, 
            "Y"},
        {WARN_SHUTDOWN_PORTLET_EXCEPTION, 
            "Exception thrown while shutting down portlet \"{0}\""},
        {WARN_SHUTDOWN_PORTLET_EXCEPTION_MSGID, 
            "WCS-40562"},  
        {WARN_SHUTDOWN_PORTLET_EXCEPTION_CAUSE, 
            "The specified portlet raised an exception whilst it was being shutdown."},
        {WARN_SHUTDOWN_PORTLET_EXCEPTION_ACTION, 
            "Resolve the issue if possible by looking at the exception raised."},
        {WARN_SHUTDOWN_PORTLET_EXCEPTION_TYPE, 
            "WARNING"},
        {WARN_SHUTDOWN_PORTLET_EXCEPTION_LOGLEVEL, 
            "1"},
        {WARN_SHUTDOWN_PORTLET_EXCEPTION_CATEGORY, 
            "Other"},
        {WARN_SHUTDOWN_PORTLET_EXCEPTION_DOCUMENTED, 
            "Y"},
        {WARN_DESTROY_EXCEPTION, 
            "Exception thrown while destroying entity \"{0}\""},
        {WARN_DESTROY_EXCEPTION_MSGID, 
            "WCS-40563"},  
        {WARN_DESTROY_EXCEPTION_CAUSE, 
            "The specified entity raised an exception whilst it was being destroyed."},
        {WARN_DESTROY_EXCEPTION_ACTION, 
            "Resolve the issue if possible by looking at the exception raised."},
        {WARN_DESTROY_EXCEPTION_TYPE, 
            "WARNING"},
        {WARN_DESTROY_EXCEPTION_LOGLEVEL, 
            "1"},
        {WARN_DESTROY_EXCEPTION_CATEGORY, 
            "Other"},
        {WARN_DESTROY_EXCEPTION_DOCUMENTED, 
            "Y"},
        {WARN_SESSION_HANDLE_INVALID, 
            "Exception thrown while releasing session with handle \"{0}\""},
        {WARN_SESSION_HANDLE_INVALID_MSGID, 
            "WCS-40564"},  
        {WARN_SESSION_HANDLE_INVALID_CAUSE, 
            "The specified session rasied an exception whilst is was being released."},
        {WARN_SESSION_HANDLE_INVALID_ACTION, 
            "Resolve the issue if possible by looking at the exception raised."},
        {WARN_SESSION_HANDLE_INVALID_TYPE, 
            "WARNING"},
        {WARN_SESSION_HANDLE_INVALID_LOGLEVEL, 
            "1"},
        {WARN_SESSION_HANDLE_INVALID_CATEGORY, 
            "Other"},
        {WARN_SESSION_HANDLE_INVALID_DOCUMENTED, 
            "Y"},
        {WARN_INVALID_SECURITY_ROLE_REF, 
            "Invalid security role reference: \"{0}\""},
        {WARN_INVALID_SECURITY_ROLE_REF_MSGID, 
            "WCS-40565"},  
        {WARN_INVALID_SECURITY_ROLE_REF_CAUSE, 
            "The security role specified is invalid"},
        {WARN_INVALID_SECURITY_ROLE_REF_ACTION, 
            "Check and reconfigure the security roles set for the portlets."},
        {WARN_INVALID_SECURITY_ROLE_REF_TYPE, 
            "WARNING"},
        {WARN_INVALID_SECURITY_ROLE_REF_LOGLEVEL, 
            "1"},
        {WARN_INVALID_SECURITY_ROLE_REF_CATEGORY, 
            "Configuration"},
        {WARN_INVALID_SECURITY_ROLE_REF_DOCUMENTED, 
            "Y"},
        {WARN_LOCALE_FALLBACK_TO_EN_OR_BASE, 
            "Locale \"{0}\" can only be matched to \"{1}\" Resource Bundle"},
        {WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_MSGID, 
            "WCS-40566"},  
        {WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_CAUSE, 
            "The locale requested by the client is not supported at the language level "+
            "by the portlet. Fallback to English or Base bundle has occurred."},
        {WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_ACTION, 
            "The portlet must support the locale in the request for this not to occur."},
        {WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_TYPE, 
            "WARNING"},
        {WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_LOGLEVEL, 
            "1"},
        {WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_CATEGORY, 
            "Configuration"},
        {WARN_LOCALE_FALLBACK_TO_EN_OR_BASE_DOCUMENTED, 
            "Y"},
        {MSG_LOCALE_EXACT_MATCH_SUPPORT, 
            "Locale \"{0}\" has exact match in portlet supported list"},
        {MSG_LOCALE_EXACT_MATCH_SUPPORT_MSGID, 
            "WCS-40567"},  
        {MSG_LOCALE_EXACT_MATCH_SUPPORT_TYPE, 
            "NOTIFICATION"},
        {MSG_LOCALE_EXACT_MATCH_SUPPORT_LOGLEVEL, 
            "1"},
        {MSG_LOCALE_EXACT_MATCH_SUPPORT_CATEGORY, 
            "Other"},
        {MSG_LOCALE_EXACT_MATCH_SUPPORT_DOCUMENTED, 
            "Y"},
        {MSG_LOCALE_LANGUAGE_MATCH_SUPPORT, 
            "Locale \"{0}\" has language match in portlet supported list"},
        {MSG_LOCALE_LANGUAGE_MATCH_SUPPORT_MSGID, 
            "WCS-40568"},  
        {MSG_LOCALE_LANGUAGE_MATCH_SUPPORT_TYPE, 
            "NOTIFICATION"},
        {MSG_LOCALE_LANGUAGE_MATCH_SUPPORT_LOGLEVEL, 
            "1"},
        {MSG_LOCALE_LANGUAGE_MATCH_SUPPORT_CATEGORY, 
            "Other"},
        {MSG_LOCALE_LANGUAGE_MATCH_SUPPORT_DOCUMENTED, 
            "Y"},
        {MSG_LOCALE_BUNDLE_MATCH, 
            "Locale \"{0}\" is matched to \"{1}\" Resource Bundle"},
        {MSG_LOCALE_BUNDLE_MATCH_MSGID, 
            "WCS-40569"},  
        {MSG_LOCALE_BUNDLE_MATCH_TYPE, 
            "NOTIFICATION"},
        {MSG_LOCALE_BUNDLE_MATCH_LOGLEVEL, 
            "1"},
        {MSG_LOCALE_BUNDLE_MATCH_CATEGORY, 
            "Other"},
        {MSG_LOCALE_BUNDLE_MATCH_DOCUMENTED, 
            "Y"},
        {STATELESS_PROXY_IGNORED_SERVE_RESOURCE, 
            "The oracle.portlet.server.useStatelessProxying request attribute is " +
            "being ignored when creating a resource URL."},
        {STATELESS_PROXY_IGNORED_SERVE_RESOURCE_MSGID, 
            "WCS-40570"},  
        {STATELESS_PROXY_IGNORED_SERVE_RESOURCE_CAUSE, 
            "Stateless proxying is not possible for resources served via the " +
            "ResourceServingPortlet.serveResource() method."},
        {STATELESS_PROXY_IGNORED_SERVE_RESOURCE_ACTION, 
            "Use the RenderResponse.encodeURL() method to create the resource URL."},
        {STATELESS_PROXY_IGNORED_SERVE_RESOURCE_TYPE, 
            "WARNING"},
        {STATELESS_PROXY_IGNORED_SERVE_RESOURCE_LOGLEVEL, 
            "1"},
        {STATELESS_PROXY_IGNORED_SERVE_RESOURCE_CATEGORY, 
            "Other"},
        {STATELESS_PROXY_IGNORED_SERVE_RESOURCE_DOCUMENTED, 
            "Y"},
        {STATELESS_PROXY_IGNORED_REWRITE_RESOURCE, 
            "The oracle.portlet.server.useStatelessProxying request attribute " +
            "is being ignored when creating a resource URL."},
        {STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_MSGID, 
            "WCS-40571"},  
        {STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_CAUSE, 
            "Stateless proxying is not possible for resources that require URL rewriting."},
        {STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_ACTION, 
            "If URL rewriting of the resource response is not required, set the " + 
            "oracle.portlet.server.resourceRequiresRewriting response" + 
            " attribute to false."},
        {STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_TYPE, 
            "WARNING"},
        {STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_LOGLEVEL, 
            "1"},
        {STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_CATEGORY, 
            "Other"},
        {STATELESS_PROXY_IGNORED_REWRITE_RESOURCE_DOCUMENTED, 
            "Y"},
        {ERR_PORTLET_NA_VERSION, 
            "Portlet with handle \"{0}\" cannot be accessed via WSRP version {1}," +
            " it requires at least WSRP version {2}."},
        {ERR_PORTLET_NA_VERSION_MSGID, 
            "WCS-40572"},  
        {ERR_PORTLET_NA_VERSION_CAUSE, 
                "The portlet uses features that are not supported by the version of the " +
                "WSRP protocol being used to access it."},
        {ERR_PORTLET_NA_VERSION_ACTION, 
                "Ensure that the WSRP producer is accessed via the minimum protocol version " +
                "(or higher)."},
        {ERR_PORTLET_NA_VERSION_TYPE, 
                "ERROR"},
        {ERR_PORTLET_NA_VERSION_LOGLEVEL, 
                "1"},
        {ERR_PORTLET_NA_VERSION_CATEGORY, 
                "Configuration"},
        {ERR_PORTLET_NA_VERSION_DOCUMENTED, 
                "Y"}

    };
}
