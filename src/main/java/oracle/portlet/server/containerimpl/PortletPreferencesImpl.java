package oracle.portlet.server.containerimpl;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.portlet.PortletPreferences;
import javax.portlet.ReadOnlyException;
import javax.portlet.ValidatorException;

import oracle.portlet.server.containerimpl.meta.PreferenceType;
import oracle.portlet.server.containerimpl.meta.ValueType;
import oracle.portlet.server.containerimpl.persistence.Persistent;

/**
 * OC4J Implementation of Portlet Preferences.
 */
public class PortletPreferencesImpl implements PortletPreferences, Persistent {
    /**
     * Map of preferences for the portlet. Preferences keyed by name.
     */
    private Map mPreferences;

    /**
     * Default initial capacity of the preference map.
     */
    private static final int DEFAULT_TABLE_SIZE = 20;

    /** 
     * The reference to the current entity
     */
    private transient EntityReference mEntityReference;

    /**
     * Create a set of Preferences for a portlet entity, initially set from
     * the portlet entity's stored preferences.
     * @param entityRef The reference to the portlet's entity.
     * @throws IOException Thrown if a stored preference cannot be converted
     * into a PortletPreferencesImpl instance.
     * @throws ContainerObjectNotFoundException Thrown when a portlet entity
     * referenced by the entity reference cannot be found.
     */
    public PortletPreferencesImpl(EntityReference entityRef)
        throws IOException, ContainerObjectNotFoundException {
        // The entity reference is set only after the delegated constructor has filled the map. It
        // enables default-value resolution, store(), getPreferenceID() and the producer-offered
        // read-only rule.
        this(entityRef.getPortletEntity().getStoredPreferences());
        mEntityReference = entityRef;
    }

    /**
     * Create a copy of a PortletPreferencesImpl instance.
     * @param prefs The PortletPreferencesImpl instance to copy.
     */
    public PortletPreferencesImpl(PortletPreferencesImpl prefs) {
        // Only the map is copied; the Preference objects and their value arrays are shared. The
        // copy has no entity reference, so store() and getPreferenceID() throw on it.
        mPreferences = new HashMap(prefs.mPreferences);
    }

    /**
     * Create an OC4J Portlet Container internal representation from a list
     * of preference definitions. Preferences without values are skipped.
     */
    public PortletPreferencesImpl(List data) {
        // Capacity is twice the definition count with a floor of 20: 5 definitions give 20, 15
        // give 30.
        mPreferences = new HashMap(Math.max(data.size() << 1,
                    DEFAULT_TABLE_SIZE));

        Iterator i = data.iterator();

        while (i.hasNext()) {
            PreferenceType pref = (PreferenceType) i.next();
            List values = pref.getValue();
            int noValues = values.size();

            // A definition without values gets no entry, so getValue and getValues return the
            // caller's default for it.
            if (noValues == 0) {
                continue;
            }

            String name = pref.getName().getValue();
            String[] stringValues = new String[noValues];
            Iterator j = values.iterator();
            int k = 0;

            while (j.hasNext()) {
                stringValues[k++] = ((ValueType) j.next()).getValue();
            }

            String readOnly = pref.getReadOnly();

            // These are built as default values. A preference is modifiable unless its read-only
            // attribute equals "true" in any case; a missing attribute means modifiable. A later
            // definition with the same name replaces an earlier one.
            mPreferences.put(name,
                new Preference(name, stringValues,
                    (readOnly == null) || !readOnly.equalsIgnoreCase("true")));
        }
    }

    /**
     * Create an empty PortletPreferencesImpl instance.
     */
    public PortletPreferencesImpl() {
        mPreferences = new HashMap(DEFAULT_TABLE_SIZE);
    }

    /**
     * Get the preferences.
     * @return The map of preferences.
     */
    public Map getPreferences() {
        // The live map is returned, not a copy.
        return mPreferences;
    }

    /**
     * Return <tt>true</tt> if a given preference is read-only.
     * @param key The name of the preference
     * @return <code>true</code> if the preference is read-only, otherwise
     * <code>false</code>.
     */
    public boolean isReadOnly(String key) {
        if (key == null) {
            throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                new Object[] {
                    "isReadOnly"
                });
        }

        Preference pref = (Preference) mPreferences.get(key);

        return isReadOnly(pref);
    }

    /**
     * Get a preference value
     * @param key The name of the preference
     * @param def is the default value.
     * @return The preference value, or the default value if no value is set
     * for the preference.
     */
    public String getValue(String key, String def) {
        if (key == null) {
            throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                new Object[] {
                    "getValue"
                });
        }

        Preference pref = (Preference) mPreferences.get(key);

        // A preference with an empty value array counts as unset.
        if ((pref == null) || (pref.getValues().length == 0)) {
            return def;
        }

        // Default values are passed through the entity reference together with the stored value.
        // Without a reference the stored value is returned as is.
        if (pref.isUsingDefaultValues() && (mEntityReference != null)) {
            return mEntityReference.getDefaultPreferenceValue(pref.getName(), pref.getValues()[0]);
        }

        return pref.getValues()[0];
    }

    /**
     * Set a preference.
     * @param key The name of the preference
     * @param value The new value for the preference
     * @throws ReadOnlyException Thrown when the preference is read-only and
     * an attempt is made to set it.
     */
    public void setValue(String key, String value) throws ReadOnlyException {
        // A null value becomes a one-element array holding null. That array is stored rather than
        // treated as a reset.
        setValues(key, new String[] { value });
    }

    /**
     * Set the preference values. A null or empty array resets the
     * preference.
     * @param key The name of the preference
     * @param value The new value for the preference
     * @throws ReadOnlyException Thrown when the preference is read only and
     * an attempt is made to set its value.
     */
    public void setValues(String key, String[] value)
        throws ReadOnlyException {
        if (key == null) {
            throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                new Object[] {
                    "setValues"
                });
        }

        // Empty input resets instead, so the read-only check happens in reset.
        if ((value == null) || (value.length == 0)) {
            reset(key);

            return;
        }

        Preference pref = (Preference) mPreferences.get(key);

        if (isReadOnly(pref)) {
            throw new ReadOnlyException(key);
        }

        // The new Preference is modifiable and no longer marked as default, so a later reset can
        // restore the default. The caller's array is stored without copying.
        pref = new Preference(key, value);
        mPreferences.put(key, pref);
    }

    /**
     * Get a set of values for a preference.
     * @param key The name of the preference
     * @param def The default values for the preference
     * @return The requested set of values, or the default values if the
     * preferences has no values.
     */
    public String[] getValues(String key, String[] def) {
        if (key == null) {
            throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                new Object[] {
                    "getValues"
                });
        }

        Preference pref = (Preference) mPreferences.get(key);

        if (pref == null) {
            return def;
        }

        if (pref.isUsingDefaultValues() && (mEntityReference != null)) {
            // A new array is built so each default value can be resolved. Otherwise the stored
            // array itself is returned below.
            String[] values = pref.getValues();
            String[] retValues = new String[values.length];
        
            for (int i=0; i<values.length; i++) {
                retValues[i] = mEntityReference.getDefaultPreferenceValue(
                    pref.getName(), values[i]);
            }
        
            return retValues;
        }

        return pref.getValues();
    }

    /**
     * Get an enumeration of the keys
     * @return an enumeration of the preference names as Strings.
     */
    public Enumeration getNames() {
        // The enumeration is backed by the live key set, so adding or removing preferences while
        // enumerating makes the HashMap iterator fail.
        return Collections.enumeration(mPreferences.keySet());
    }

    /**
     * Get a map of the preferences. This is an adapter and as such will
     * require significant overhead for the number of Objects it creates
     * Use with caution.
     * @return The portlet's preference set as a map adapter.
     */
    public Map getMap() {
        return new MapAdapter();
    }

    /**
     * Reset a preference to its default, or remove it if there is no
     * default.
     * @param key The name of the preference
     * @throws ReadOnlyException Thrown when the application tries to reset a
     * read only preference.
     */
    public void reset(String key) throws ReadOnlyException {
        if (key == null) {
            throw new ContainerIllegalArgumentException("ERR_NULL_VALUE",
                new Object[] {
                    "reset"
                });
        }

        Preference pref = (Preference) mPreferences.get(key);

        // This runs before the null check. Under the producer-offered rule, reset therefore throws
        // even for a name with no entry.
        if (isReadOnly(pref)) {
            throw new ReadOnlyException(key);
        }

        if (pref == null) {
            return;
        }

        // Already at its default values, so there is nothing to restore.
        if (pref.isUsingDefaultValues()) {
            return;
        }

        Preference defaultPref;

        // The entity's default set supplies the replacement. With no reference or no default, the
        // name is removed, and getValue then returns the caller's default.
        if ((mEntityReference != null) &&
                ((defaultPref = (Preference) mEntityReference.
                    getDefaultPreferences().mPreferences.get(key)) != null)) {
            mPreferences.put(key, defaultPref);
        } else {
            mPreferences.remove(key);
        }
    }

    /**
     * Store the preferences
     * @throws IOException if there is an I/O error
     * @throws ValidatorException when validation fails
     * @throws IllegalStateException when there is no entity reference.
     */
    public void store() throws IOException, ValidatorException {
        if (mEntityReference == null) {
            throw new ContainerIllegalStateException("ERR_INTERNAL_ERROR",
                new Object[] {
                    "PortletPreferencesImpl.store()"
                });
        }

        // A missing entity is rethrown as NotFoundIllegalStateException naming the portlet handle,
        // with the original exception as cause.
        try {
            mEntityReference.savePreferences();
        }
        catch (ContainerObjectNotFoundException onfe) {
            throw new NotFoundIllegalStateException("ERR_INVALID_HANDLE", 
                new Object[] { mEntityReference.getPortletEntity().getPortletHandle() }, onfe);
        }
    }

    /**
     * Return the Portlet preference handle for this instance of portlet
     * preferences, which is the handle of the backing portlet entity.
     * @return the portlet preference handle - the entity id essentially. 
     * @throws IllegalStateException Thrown if the preferences do not have an
     * entity reference backing the set.
     */
    public String getPreferenceID() throws IllegalStateException {
        if (mEntityReference == null) {
            throw new ContainerIllegalStateException("ERR_INTERNAL_ERROR",
                new Object[] {"PortletPreferencesImpl.getPreferenceID()"});
        }
        return mEntityReference.getPortletEntity().getPortletHandle();
    }

    /**
     * Whether a preference is read-only. For a producer offered portlet all
     * preferences are read-only unless the entity's state change is STATE_CHANGE_CLONE.
     * Otherwise a preference is read-only if it is not modifiable.
     * @param pref is the preference to check for modification.
     * @return <code>true</code> if preference is read-only, otherwise
     * <code>false</code>.
     */
    private boolean isReadOnly(Preference pref) {
        // For a producer-offered entity, every preference is read-only unless
        // getPortletStateChange() returns STATE_CHANGE_CLONE; this includes names without an entry. Otherwise only
        // an existing preference marked unmodifiable is read-only, and a null pref is writable.
        return ((mEntityReference != null) && mEntityReference.getPortletEntity().isProducerOffered() && (mEntityReference.getPortletStateChange() != EntityReference.STATE_CHANGE_CLONE)) ||
                    ((pref != null) && !pref.isModifiable());
    }

    /**
     * Restore this object from an input stream. A valid instance of this
     * object must have been previously saved to the stream by using the save
     * method. The stream does not have to support the <tt>mark</tt> operation.
     * @param is is the stream to load from
     * @throws IOException if an IO error occurs while reading from the stream
     */
    public void load(InputStream is) throws IOException {
        DataInputStream dis = new DataInputStream(is);

        // Existing entries are dropped first, so the result holds only what the stream contains.
        mPreferences.clear();

        try {
            // save writes no count or end marker, so reaching the end of the stream ends the loop.
            // An EOF inside a record also ends it, and that record is not added. Any other
            // IOException leaves the map partly loaded.
            while (true) {
                Preference pref = new Preference(dis);
                mPreferences.put(pref.getName(), pref);
            }
        } catch (EOFException eof) {
            // end of stream: all preferences read
        }
    }

    /**
     * Write a serialized representation of this instance to an output
     * stream. The instance can later be restored by using the load method.
     * The stream does not have to support the <tt>mark</tt> operation.
     * @param os is the stream to save to
     * @throws IOException if an IO error occurs while writing to the stream
     */
    public void save(OutputStream os) throws IOException {
        DataOutputStream dos = new DataOutputStream(os);
        // Records are written in HashMap iteration order. load does not depend on that order
        // because it keys entries by name.
        Iterator i = mPreferences.entrySet().iterator();

        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            ((Preference) entry.getValue()).save(dos);
        }
    }

    /**
     * An inner class to represent the portlet preferences.
     */
    private static final class Preference implements Serializable {
        /** The name of the Preference  */
        private final String mName;

        /** The values of the Preference */
        private final String[] mValues;

        /** flag indicating whether the preference is modifiable */
        private final boolean mIsModifiable;

        /** Flag indicating whether the preference holds default values */
        private final boolean mIsUsingDefaultValues;

        /**
         * Construct from stream
         * @param dis is the DataInputStream to read data from
         * @throws IOException thrown if there is a problem reading from the
         * stream.
         */
        public Preference(DataInputStream dis) throws IOException {
            // Field order must mirror save exactly: name, modifiable flag, default flag, value
            // count, then for each value a presence flag followed by the string when present.
            mName = dis.readUTF();
            mIsModifiable = dis.readBoolean();
            mIsUsingDefaultValues = dis.readBoolean();

            int count = dis.readInt();
            mValues = new String[count];

            for (int i = 0; i < count; i++) {
                // A false flag leaves the slot null, restoring a null value written by save.
                if (dis.readBoolean()) {
                    mValues[i] = dis.readUTF();
                }
            }
        }

        /**
         * Construct a preference with a name and one or more values.
         * @param name is the name of the preference
         * @param values are the values of the preference
         */
        public Preference(String name, String[] values) {
            // Values set by the portlet are always modifiable and never marked as default.
            mName = name;
            mValues = values;
            mIsModifiable = true;
            mIsUsingDefaultValues = false;
        }

        /**
         * Construct a preference with a name, one or more default values, and
         * a read/write flag.
         * @param name is the name of the preference
         * @param values are the values of the preference
         * @param isModifiable the flag indicating whether the preference is
         * modifiable
         */
        public Preference(String name, String[] values, boolean isModifiable) {
            // Values from the portlet's definitions are always marked as default, so getValue and
            // getValues resolve them through the entity reference.
            mName = name;
            mValues = values;
            mIsModifiable = isModifiable;
            mIsUsingDefaultValues = true;
        }

        /**
         * Save a preference to a DataOutputStream.
         * @param dos is the stream to save to.
         * @throws IOException if there's an error writing to the stream
         */
        public void save(DataOutputStream dos) throws IOException {
            // writeUTF rejects a string whose modified UTF-8 form exceeds 65535 bytes with
            // UTFDataFormatException.
            dos.writeUTF(mName);
            dos.writeBoolean(mIsModifiable);
            dos.writeBoolean(mIsUsingDefaultValues);
            dos.writeInt(mValues.length);

            for (int i = 0; i < mValues.length; i++) {
                boolean isNotNull = mValues[i] != null;
                dos.writeBoolean(isNotNull);

                if (isNotNull) {
                    dos.writeUTF(mValues[i]);
                }
            }
        }

        /**
         * Get the name of the preference.
         * @return The name of the preference as a String
         */
        public String getName() {
            return mName;
        }

        /**
         * Is the preference modifiable?
         * @return <code>true</code> if the preference is not read-only and can
         * be modified, otherwise <code>false</code>.
         */
        public boolean isModifiable() {
            return mIsModifiable;
        }

        /**
         * Get the values
         * @return The set of values for the preference.
         */
        public String[] getValues() {
            return mValues;
        }

        /**
         * Return true if the Preference is using the default values.
         * @return Whether the Preference is using its default values.
         */
        public boolean isUsingDefaultValues() {
            return mIsUsingDefaultValues;
        }
    }

    /**
     * To be able to treat the Preferences as a map, we need to implement
     * a MapAdapter for the portlet's preferences. The entry set does not
     * support removal.
     */
    private class MapAdapter extends AbstractMap {
        /**
         * Returns <code>true</code> if this map contains a mapping for the
         * specified key.
         * @param key key whose presence in this map is to be tested.
         * @return <code>true</code> if this map contains a mapping for the
         * specified key.
         */
        public boolean containsKey(Object key) {
            return mPreferences.containsKey(key);
        }

        /**
         * Returns the value to which this map maps the specified key. Returns
         * <code>null</code> if the map contains no mapping for this key.
         * @param key key whose associated value is to be returned.
         * @return the value to which this map maps the specified key, or
         * <code>null</code> if the map contains no mapping for this key.
         */
        public Object get(Object key) {
            // Non-String keys cannot name a preference. Values come from getValues, so defaults
            // are resolved the same way as there.
            if (!(key instanceof String)) {
                return null;
            }

            return getValues((String) key, null);
        }

        /**
         * Returns a set view of the keys contained in this map.
         * @return a set view of the keys contained in this map.
         */
        public Set keySet() {
            // This is the backing map's own key set, not a copy.
            return mPreferences.keySet();
        }

        /**
         * An EntrySet adapter for the portlet's preferences. Removal of
         * elements through its iterator is not supported.
         * @return Returns a set view of the mappings contained in this map.
         * @see java.util.Map.Entry
         */
        public Set entrySet() {
            return new EntrySetAdapter();
        }
    }

    /**
     * The collection of entries representing the preferences
     */
    private class EntrySetAdapter extends AbstractSet {
        /**
         * Create a set adapter for entries.
         */
        public EntrySetAdapter() {
        }

        /**
         * Returns an iterator over the elements in this set. The elements
         * are returned in no particular order.
         * @return an iterator over the elements in this set.
         */
        public Iterator iterator() {
            // A new entry is created on each next() call and computes its value on each
            // getValue(), so entries show the current preference values.
            Iterator i = mPreferences.keySet().iterator();

            return new Iterator() {
                    /**
                     * Returns <code>true</code> if the iteration has more
                     * elements.
                     * @return <code>true</code> if the iterator has more
                     * elements.
                     */
                    public boolean hasNext() {
                        return i.hasNext();
                    }

                    /**
                     * Removing preferences via the Entry set is prevented.
                     * @exception UnsupportedOperationException always.
                     */
                    public void remove() {
                        throw new UnsupportedOperationException();
                    }

                    /**
                     * Returns the next element in the iteration.
                     * @return the next element in the iteration.
                     */
                    public Object next() {
                        final String name = (String) i.next();

                        return new Map.Entry() {
                                /**
                                 * Return the key.
                                 * @return the preference name.
                                 */
                                public Object getKey() {
                                    return name;
                                }

                                /**
                                 * Return the value.
                                 * @return the preference values.
                                 */
                                public Object getValue() {
                                    return getValues(name, null);
                                }

                                /**
                                 * Modification of Preferences via the entry is
                                 * not supported.
                                 * @param newValue is the new value to set.
                                 * @return never returns normally
                                 * @exception UnsupportedOperationException always.
                                 */
                                public Object setValue(Object newValue) {
                                    throw new UnsupportedOperationException();
                                }

                                /**
                                 * Compares the specified object with this entry for equality.
                                 * @param o Object to be compared for equality with this map entry.
                                 * @return <code> true</code> if the specified object is equal to this map
                                 * entry.
                                 */
                                public boolean equals(Object o) {
                                    if ((o == null) || !(o instanceof Map.Entry)) {
                                        return false;
                                    }

                                    Map.Entry e = (Map.Entry) o;

                                    return name.equals(e.getKey()) &&
                                    Objects.deepEquals(getValue(), e.getValue());
                                }

                                /**
                                 * Returns the hash code value for this map entry, combining
                                 * the hash codes of the name and the values' contents.
                                 * @return the hash code value for this map entry
                                 */
                                public int hashCode() {
                                    return name.hashCode() ^ Arrays.hashCode((Object[]) getValue());
                                }
                            };
                    }
                };
        }

        /**
         * Returns the number of elements in this set (its cardinality).
         * @return the number of elements in this set (its cardinality).
         */
        public int size() {
            // The count includes default-valued preferences, since all of them are stored in
            // mPreferences.
            return mPreferences.size();
        }

        /**
         * Returns <code>true</code> if this set contains a specified mapping.
         * @param o mapping whose presence in this set is to be tested.
         * @return <code>true</code> if this set contains a specified mapping.
         */
        public boolean contains(Object o) {
            if ((o == null) || !(o instanceof Map.Entry)) {
                return false;
            }

            Map.Entry e = (Map.Entry) o;
            Object key = e.getKey();

            if (!(key instanceof String)) {
                return false;
            }

            String[] values = getValues((String) key, null);

            return (values != null) && Objects.deepEquals(values, e.getValue());
        }
    }
}
