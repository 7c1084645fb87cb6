/*
 * Captures a WSRP user context as a serializable snapshot of the user's name, category set and a
 * flat map of profile attributes. The constructor has three cases. A null context or the minimal
 * context key gives the anonymous name and a null map. A context without a profile gives an empty
 * map. A profile is flattened by loadAttributeMap, which walks its bean properties recursively and
 * joins nested property names with slashes. isAnonymous depends only on whether the map is null.
 */
package oracle.portlet.server.containerimpl;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.soap.SOAPElement;

import oracle.portlet.server.container.UserContext;
import oracle.portlet.server.container.UserProfile;

public class UserInfo implements Serializable {
    private static final String WSRP_TYPE_PREFIX = "oracle.portlet.server.container.";

    /**
     * Null marks an anonymous user; an empty map marks a known user with no profile.
     */
    private Map mUserAttributes;
    private String mName;
    /**
     * Never null: an empty context category list gives Collections.EMPTY_SET, which is immutable.
     */
    private Set mRoleNames;

    private static final String ANONYMOUS_USER = "anonymous";

    /**
     * locales[0] is read only when a profile is present, so in that case the array must be
     * non-null and non-empty. The first locale drives date formatting for profile attributes.
     */
    public UserInfo(UserContext userContext, Locale[] locales) {
        if (userContext == null) {
            mUserAttributes = null;
            mName = ANONYMOUS_USER;
            mRoleNames = Collections.EMPTY_SET;
        } else {
            mName = userContext.getUserContextKey();
    
            String[] roleNames = userContext.getUserCategories();
            // Duplicate category names collapse into one entry in the HashSet.
            mRoleNames = roleNames == null || roleNames.length == 0 ? Collections.EMPTY_SET : new HashSet(Arrays.asList(roleNames));
    
            // The minimal context keeps the categories read above but is otherwise treated like a
            // null context.
            if (mName.equals("wsrp:minimal")) {
                mName = ANONYMOUS_USER;
                mUserAttributes = null;
            } else {
                UserProfile userProfile;
                if ((userProfile = userContext.getProfile()) == null) {
                    mUserAttributes = Collections.EMPTY_MAP;
                } else {
                    mUserAttributes = new HashMap(40);
                    loadAttributeMap(
                        mUserAttributes /*map*/, 
                        null /*prefix*/, 
                        userProfile /*structure*/, 
                        locales[0] /*locale*/ );
                }
            }
        }
    }
    
    public Map getUserAttributes() {
        return mUserAttributes;
    }
    
    public Set getUserCategories() {
        return mRoleNames;
    }
    
    public String getName() {
        return mName;
    }
    
    /**
     * A user with a context but no profile is not anonymous, because that case stores an empty map
     * rather than null.
     */
    public boolean isAnonymous() {
        return mUserAttributes == null;
    }
    
    /**
     * Flattens one bean into the map. Passing Object as the stop class keeps getClass out of the
     * properties. SOAPElement[] properties, null values and empty arrays are skipped, and for a
     * non-empty array only the first element is used. Calendar values become short dates in the
     * given locale. Values whose type name starts with WSRP_TYPE_PREFIX recurse with the extended
     * path. All others are stored as their toString under the key that
     * ContainerUtils.getJavaUserAttribute returns for the path.
     */
    private void loadAttributeMap( Map map, String prefix, Object structure, Locale locale )
    {
        BeanInfo bi;
        try {
            bi = Introspector.getBeanInfo( structure.getClass(), Object.class );
        } catch ( IntrospectionException ie ) {
            throw new ContainerRuntimeException( "ERR_INTERNAL_ERROR", new Object[]{ "loadAttributeMap()" }, ie );
        }

        // length is where the property name starts in prefixBuff: 0 at the top level, otherwise
        // the prefix length plus one for the slash. Resetting to it after each property drops the
        // last name. For example, with prefix name the buffer goes from name/ to name/given and
        // back to name/.
        int length = 0;
        StringBuilder prefixBuff;
        if ( prefix != null )
        {
            length = prefix.length() + 1;
            prefixBuff = new StringBuilder( length + 10 ).append( prefix ).append( '/' );
        }
        else
            prefixBuff = new StringBuilder( 10 );
            
        Method getter;
        Class type;
        Object value;
        PropertyDescriptor[] pds = bi.getPropertyDescriptors();
        for ( int i = 0; i < pds.length; i++ )
        {
            if ( ( getter = pds[i].getReadMethod() ) != null )
            {
                if ( !( type = pds[i].getPropertyType() ).equals( SOAPElement[].class ) )
                {
                    try {
                        // Getter failures are wrapped in ContainerRuntimeException, with the
                        // getter's own exception as the cause for invocation failures. The
                        // exception propagates out of the constructor, so one bad property stops
                        // the whole profile load.
                        value = getter.invoke( structure, null );
                    } catch ( IllegalAccessException iae ) {
                        throw new ContainerRuntimeException( "ERR_INTERNAL_ERROR", new Object[]{ "loadAttributeMap()" }, iae );
                    } catch ( InvocationTargetException ite ) {
                        throw new ContainerRuntimeException( "ERR_INTERNAL_ERROR", new Object[]{ "loadAttributeMap()" }, ite.getTargetException() );
                    }
    
                    if ( value != null )
                    {
                        if ( type.isArray() )
                        {
                            if ( Array.getLength( value ) == 0 )
                                continue;
                            // The element type replaces the property type so the Calendar and
                            // prefix checks below apply to the element.
                            type = type.getComponentType();
                            value = Array.get( value, 0 );
                        }
        
                        if ( Calendar.class.isAssignableFrom( type ) )
                        {
                            DateFormat format = DateFormat.getDateInstance( DateFormat.SHORT, locale );
                            value = format.format( ( (Calendar)value ).getTime() );
                            type = String.class;
                        }
        
                        prefixBuff.append( pds[i].getName() );
        
                        // The nested call gets a String copy of the path, so it extends its own
                        // buffer without touching this one.
                        if ( type.getName().startsWith( WSRP_TYPE_PREFIX ) )
                            loadAttributeMap( map, prefixBuff.toString(), value, locale );
                        else
                            map.put( ContainerUtils.getJavaUserAttribute( prefixBuff.toString() ), value.toString() );
        
                        prefixBuff.setLength( length );
                    }
                }
            }
        }
    }
}
