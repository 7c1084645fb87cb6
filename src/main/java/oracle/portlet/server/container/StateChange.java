/*
 * Type-safe set of three state change values, each created once and registered by its string value
 * in a static table. fromValue looks up the string and returns the shared instance, so instances
 * can be compared with ==.
 */
package oracle.portlet.server.container;

import java.util.HashMap;
import java.util.Map;

/**
 * What a portlet may do with its persistent state during an interaction: one fixed instance per value.
 */
public class StateChange {
    /**
     * Must be declared before the constants: static fields start up in textual order, and the
     * constructor puts into this map, so a later declaration would leave it null and throw
     * NullPointerException.
     */
    private static final Map<String, StateChange> table = new HashMap<String, StateChange>();

    public static final String _readWrite = "readWrite";
    public static final String _cloneBeforeWrite = "cloneBeforeWrite";
    public static final String _readOnly = "readOnly";

    public static final StateChange readWrite = new StateChange(_readWrite);
    public static final StateChange cloneBeforeWrite = new StateChange(_cloneBeforeWrite);
    public static final StateChange readOnly = new StateChange(_readOnly);

    private final String value;

    /**
     * Protected, so a subclass can add values; a duplicate value string replaces the earlier entry
     * in table.
     */
    protected StateChange(String value) {
        this.value = value;
        table.put(value, this);
    }

    public String getValue() {
        return value;
    }

    /** Returns the instance of the given value; IllegalArgumentException if there is none. */
    public static StateChange fromValue(String value) {
        // Lookup is exact and case-sensitive: fromValue("readOnly") returns readOnly, while
        // "ReadOnly" finds nothing; a null value also finds nothing and is reported as "null".
        StateChange stateChange = table.get(value);
        if (stateChange == null) {
            throw new IllegalArgumentException(value);
        }
        return stateChange;
    }

    public String toString() {
        return value;
    }
}
