/*
 * Models a closed set of error codes as fixed instances keyed by qualified name. Each constructor
 * registers its instance in a shared map, so fromValue turns a received QName back into the same
 * object and callers can compare codes with ==. The _-prefixed QNames are the raw keys, and the
 * unprefixed constants are the instances built from them.
 */
package oracle.portlet.server.container;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Why an item of a batch operation failed, as WSRP 2.0 names it: one fixed instance per value.
 */
public class ErrorCodes {
    /**
     * Declared first because static fields initialize in text order and every constructor call
     * below writes into this map. Declared later, it would still be null and class initialization
     * would fail.
     */
    private static final Map<QName, ErrorCodes> table = new HashMap<QName, ErrorCodes>();

    /**
     * All codes share this namespace. QName equality compares the namespace URI and the local part
     * but ignores the prefix, so a received name matches whatever prefix it uses.
     */
    private static final String NS = "urn:oasis:names:tc:wsrp:v2:types";

    public static final QName _AccessDenied = new QName(NS, "AccessDenied");
    public static final QName _ExportNoLongerValid = new QName(NS, "ExportNoLongerValid");
    public static final QName _InconsistentParameters = new QName(NS, "InconsistentParameters");
    public static final QName _InvalidRegistration = new QName(NS, "InvalidRegistration");
    public static final QName _InvalidCookie = new QName(NS, "InvalidCookie");
    public static final QName _InvalidHandle = new QName(NS, "InvalidHandle");
    public static final QName _InvalidSession = new QName(NS, "InvalidSession");
    public static final QName _InvalidUserCategory = new QName(NS, "InvalidUserCategory");
    public static final QName _ModifyRegistrationRequired = new QName(NS, "ModifyRegistrationRequired");
    public static final QName _MissingParameters = new QName(NS, "MissingParameters");
    public static final QName _OperationFailed = new QName(NS, "OperationFailed");
    public static final QName _OperationNotSupported = new QName(NS, "OperationNotSupported");
    public static final QName _ResourceSuspended = new QName(NS, "ResourceSuspended");
    public static final QName _TooBusy = new QName(NS, "TooBusy");
    public static final QName _TooManyRequests = new QName(NS, "TooManyRequests");

    public static final ErrorCodes AccessDenied = new ErrorCodes(_AccessDenied);
    public static final ErrorCodes ExportNoLongerValid = new ErrorCodes(_ExportNoLongerValid);
    public static final ErrorCodes InconsistentParameters = new ErrorCodes(_InconsistentParameters);
    public static final ErrorCodes InvalidRegistration = new ErrorCodes(_InvalidRegistration);
    public static final ErrorCodes InvalidCookie = new ErrorCodes(_InvalidCookie);
    public static final ErrorCodes InvalidHandle = new ErrorCodes(_InvalidHandle);
    public static final ErrorCodes InvalidSession = new ErrorCodes(_InvalidSession);
    public static final ErrorCodes InvalidUserCategory = new ErrorCodes(_InvalidUserCategory);
    public static final ErrorCodes ModifyRegistrationRequired = new ErrorCodes(_ModifyRegistrationRequired);
    public static final ErrorCodes MissingParameters = new ErrorCodes(_MissingParameters);
    public static final ErrorCodes OperationFailed = new ErrorCodes(_OperationFailed);
    public static final ErrorCodes OperationNotSupported = new ErrorCodes(_OperationNotSupported);
    public static final ErrorCodes ResourceSuspended = new ErrorCodes(_ResourceSuspended);
    public static final ErrorCodes TooBusy = new ErrorCodes(_TooBusy);
    public static final ErrorCodes TooManyRequests = new ErrorCodes(_TooManyRequests);

    private final QName value;

    /**
     * If a second instance had an equal QName, it would replace the first in the map, and
     * fromValue would then return the newer one.
     */
    protected ErrorCodes(QName value) {
        this.value = value;
        table.put(value, this);
    }

    public QName getValue() {
        return value;
    }

    /** Returns the instance of the given value; IllegalArgumentException if there is none. */
    public static ErrorCodes fromValue(QName value) {
        // For example, new QName(NS, "TooBusy") finds TooBusy, while the same local part in
        // another namespace finds nothing and is rejected.
        ErrorCodes errorCodes = table.get(value);
        if (errorCodes == null) {
            // A null value also ends up here, since the map holds no null key. String.valueOf
            // turns it into the text null instead of failing.
            throw new IllegalArgumentException(String.valueOf(value));
        }
        return errorCodes;
    }

    public String toString() {
        // Gives the QName's string form, the namespace URI in braces followed by the local part.
        return value.toString();
    }
}
