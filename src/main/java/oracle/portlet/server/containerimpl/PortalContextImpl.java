package oracle.portlet.server.containerimpl;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.portlet.PortalContext;
import javax.portlet.PortletMode;
import javax.portlet.WindowState;

import oracle.portlet.server.container.Property;
import oracle.portlet.server.container.RegistrationData;
import oracle.portlet.server.containerimpl.persistence.Persistent;

/**
 *  Provides the default portal information that will be made available
 *  to a portlet through the getContext() method of the PortletRequest.
 */
public class PortalContextImpl implements PortalContext, Externalizable, Persistent {

    // Non-standard registration properties
    private Map mRegistrationProperties = new HashMap(20);

    // Supported portletModes
    private Set mPortletModes = new HashSet(20);

    // Supported windowStates
    private Set mWindowStates;

    // Name and version of portal
    private String mPortalInfo;
    
    /**
     * Constructs PortalContext object. This method is used by persistence
     * storage object to perform deserialization
     */
    public PortalContextImpl() {
        
        // Every context supports VIEW and NORMAL, including one created empty and later filled by
        // load or readExternal.
        mPortletModes.add(PortletMode.VIEW);
        mWindowStates = new HashSet(20);
        mWindowStates.add(WindowState.NORMAL);
    }

    /**
     *  Constructs the PortalContext.
     *  @param rd a RegistrationData for registering with container.
     */
    public PortalContextImpl(RegistrationData rd) {
        
        // Runs the no-arg constructor first so VIEW and NORMAL are present; the sets ignore
        // duplicate modes and states from the registration.
        this();
        // Register registration properties
        Property props[] = rd.getRegistrationProperties();
        // A null or empty array leaves the map empty; a repeated name keeps the last value.
        if (props != null && props.length > 0) {
            for (int i = 0; i < props.length; i++)
                mRegistrationProperties.put(props[i].getName().toString(), 
                                            props[i].getStringValue());
        }

        // Register consumer modes
        String names[] = rd.getConsumerModes();
        if (names != null && names.length > 0) {
            for (int i = 0; i < names.length; i++)
                mPortletModes.add(ContainerUtils.getPortletMode(names[i]));
        }

        // Register consumer window states
        names = rd.getConsumerWindowStates();
        if (names != null && names.length > 0) {
            for (int i = 0; i < names.length; i++)
                mWindowStates.add(ContainerUtils.getWindowState(names[i]));
        }

        // A missing consumer agent becomes a placeholder, which the step below turns into
        // "UnknownConsumer/UnknownVersion".
        mPortalInfo = rd.getConsumerAgent();
        if (mPortalInfo == null)
            mPortalInfo = "UnknownConsumer.UnknownVersion";

        // Change the first . to /
        int firstDot = mPortalInfo.indexOf('.');

        // Only the first dot becomes a slash, giving the name/version form: "Portal.10.1" becomes
        // "Portal/10.1". A value without a dot stays as it is.
        if (firstDot != -1) {
            char[] infoChars = mPortalInfo.toCharArray();
            infoChars[firstDot] = '/';
            mPortalInfo = new String(infoChars);
        }
    }
    
    /**
     *  Returns a Enumeration of String keys of the additional non-standard
     *  portal properties.
     *
     *  @return a Enumeration of String keys of the additional non-standard
     *          portal properties.
     */
    public Enumeration getPropertyNames() {
        return Collections.enumeration(mRegistrationProperties.keySet());
    }

    /**
     *  Returns the value of the non-standard portal specific property as
     *  a String.
     *  @param name a String specifying the key of the non-standard
     *             property.
     *  @return  a String containing the value of the property, or null
     *           if property with this name does not exist.
     */
    public String getProperty(String name) {
        // A null name is an error, not a lookup that returns null.
        if (name == null)
            throw new ContainerIllegalArgumentException
                ("ERR_NULL_VALUE", new Object[] { "getProperty" });

        return (String) mRegistrationProperties.get(name);
    }


    /**
     *  Gets the PortletModes that this portal supports for the portlet
     *  provided by the producer.
     *   
     *  @return a Enumeration of PortletMode objects that the portal
     *          supports for the portlet provided by the producer.
     */
    public Enumeration getSupportedPortletModes() {

        // The enumeration walks the live set, so changing the set while enumerating fails.
        return Collections.enumeration(mPortletModes);
    }

    /**
     *  Gets the WindowState that this portal supports for the portlet
     *  provided by the producer.
     *   
     *  @return a Enumeration of WindowState objects that the portal
     *          supports for the portlet provided by the producer.
     */
    public Enumeration getSupportedWindowStates() {

        return Collections.enumeration(mWindowStates);
    }
    
    /**
     *  Returns the name and version of the portal. 
     *
     *  @return a String containing at least the portal name and version
     *		separated by a slash, in the following form:
     *          <code>portal-name/version</code>
     */
    public String getPortalInfo() {
        return mPortalInfo;
    }

    /**
     * Deserializes PortalContext registration information from stream <code>is</code>
     * 
     * @param is InputStream to read from
     * @throws IOException thrown in case of serialization errors
     */
    public void load(InputStream is) throws IOException {
        
        // The stream is wrapped but not closed here; the caller owns it.
        DataInputStream dis = new DataInputStream(is);
        readInternal(dis);
    }

    /**
     * Serializes PortalContext registration information to stream <code>os</code>
     * 
     * @param os OutputStream to write to
     * @throws IOException thrown in case of serialization errors
     */
    public void save(OutputStream os) throws IOException {
        
        DataOutputStream dos = new DataOutputStream(os);
        writeInternal(dos);
    }
    
    //--------------------- Getters ----------------------
    public Set getPortletModes() {
        // Returns the live set, not a copy; changes made by callers alter this context.
        return mPortletModes;
    }
    
    public Set getWindowStates() {
        return mWindowStates;
    }
     
    // ----------- Externalizable Implementation --------------
    
    /**
     * Serializes PortalContext registration information to stream <code>out</code>
     * 
     * @param out ObjectOutput to write data to
     * @throws IOException thrown by writeInternal
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        
        writeInternal(out);
    }

    /**
     * Deserializes PortalContext registration information from stream <code>in</code>
     * 
     * @param in ObjectInput to read data from
     * @throws IOException thrown by readInternal
     * @throws ClassNotFoundException never thrown
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        
        // Externalizable needs the public no-arg constructor, which also seeds VIEW and NORMAL
        // before the read.
        readInternal(in);
    }
    
    // --------------- Private Methods ----------------
    
    /**
     * Actual implementation of data serialization
     * 
     * @param out DataOutput to write data to
     * @throws IOException writer exceptions
     */
    private void writeInternal(DataOutput out) throws IOException {
        
        // Stream layout: property count, then key/value pairs; mode count and names; state count
        // and names; then portal info. readInternal must read in exactly this order. writeUTF
        // rejects a string longer than 65535 encoded bytes.
        out.writeInt(mRegistrationProperties.size());
        Iterator i = mRegistrationProperties.entrySet().iterator();
        
        while (i.hasNext()) {
            
            Map.Entry entry = (Map.Entry) i.next();
            out.writeUTF((String)entry.getKey());
            out.writeUTF((String)entry.getValue());
        }
        
        out.writeInt(mPortletModes.size());
        i = mPortletModes.iterator();
        
        while (i.hasNext()) {

            PortletMode pm = (PortletMode) i.next();
            out.writeUTF(ContainerUtils.getPortletModeName(pm));
        }
        
        out.writeInt(mWindowStates.size());
        i = mWindowStates.iterator();
        
        while (i.hasNext()) {
            
            WindowState ws = (WindowState) i.next();
            out.writeUTF(ContainerUtils.getWindowStateName(ws));
        }
        
        out.writeUTF(mPortalInfo);
    }
    
    /**
     * Actual implementation of data deserialization
     * 
     * @param in DataInput to read data from
     * @throws IOException reader exceptions
     */
    private void readInternal(DataInput in) throws IOException {
        
        // Adds to the current contents rather than replacing them; the modes and states read are
        // merged with the VIEW and NORMAL defaults.
        int i, count;
        count = in.readInt();
        
        for (i = 0; i < count; i++) {
            
            String key   = in.readUTF();
            String value = in.readUTF();
            mRegistrationProperties.put(key, value);
        }
        
        count = in.readInt();
        
        for (i = 0; i < count; i++) {
            
            String portletModeName = in.readUTF();
            PortletMode pm = ContainerUtils.getPortletMode(portletModeName);
            mPortletModes.add(pm);
        }
        
        count = in.readInt();
        
        for (i = 0; i < count; i++) {
            
            String windowStateName = in.readUTF();
            WindowState  ws = ContainerUtils.getWindowState(windowStateName);
            mWindowStates.add(ws);
        }
        
        // Read last, matching writeInternal, and replaces any earlier value.
        mPortalInfo = in.readUTF();
    }
}
