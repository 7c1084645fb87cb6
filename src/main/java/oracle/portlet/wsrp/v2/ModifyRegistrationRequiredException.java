package oracle.portlet.wsrp.v2;

/**
 * A <code>ModifyRegistrationRequiredException</code> exception MAY 
 * be encountered when using optional 
 * {@link RuntimeContext} 
 * and {@link UserContext} 
 * parameters. In general runtime data is sent as <i>opaque</i> blobs 
 * in the core interfaces with the exception of the mimeTypes extension 
 * which is plain XML. The producer may determine the meaning of the 
 * runtime data. It may also indicate that data that it normally 
 * accepts in the <code>userContext</code> parameter of core operations 
 * must be embedded into the <code>registrationData</code> parameter 
 * of <code>modifyRegistration()</code>. This behavior is indicated 
 * by throwing a <code>ModifyRegistrationRequiredException</code> when 
 * an operation with <code>userContext</code> in the core interface is 
 * called. See also section 7.1 <i>Operating modes</i>
 */
public class ModifyRegistrationRequiredException
    extends Exception
{
    /**
     * Every operation in WSRP_v2_Markup_PortType takes a UserContext and declares this exception.
     * A caller that catches it should move the rejected user data into the registration rather
     * than retry the same call unchanged.
     */
    public ModifyRegistrationRequiredException()
    {   
        super();
    }

    public ModifyRegistrationRequiredException(Throwable cause)
    {
        super(cause);
    }

    public ModifyRegistrationRequiredException(String message) 
    {
        super(message);
    }
}
