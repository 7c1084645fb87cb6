/*
 * Hands out new instances of the implementation classes behind this package's WSRP 1.0 interfaces,
 * one method per type. Each method returns a fresh object, typed as the interface, so callers
 * never name an impl class. The factory has no fields and no state, and none of its methods
 * depends on another, so its methods can be called in any order and as often as needed.
 */
package oracle.portlet.wsrp.v1;

import oracle.portlet.wsrp.v1.impl.CacheControlImpl;
import oracle.portlet.wsrp.v1.impl.ClonePortletResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.DeregisterResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.DestroyFailedImpl;
import oracle.portlet.wsrp.v1.impl.DestroyPortletsResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.ExtensionImpl;
import oracle.portlet.wsrp.v1.impl.GetMarkupResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.GetPortletDescriptionResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.GetPortletPropertiesResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.GetPortletPropertyDescriptionResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.GetServiceDescriptionResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.InitCookieResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.ItemDescriptionImpl;
import oracle.portlet.wsrp.v1.impl.LocalizedStringImpl;
import oracle.portlet.wsrp.v1.impl.MarkupContextImpl;
import oracle.portlet.wsrp.v1.impl.MarkupTypeImpl;
import oracle.portlet.wsrp.v1.impl.ModelDescriptionImpl;
import oracle.portlet.wsrp.v1.impl.ModifyRegistrationResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.PerformBlockingInteractionResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.PortletContextImpl;
import oracle.portlet.wsrp.v1.impl.PortletDescriptionImpl;
import oracle.portlet.wsrp.v1.impl.PropertyImpl;
import oracle.portlet.wsrp.v1.impl.PropertyDescriptionImpl;
import oracle.portlet.wsrp.v1.impl.RegisterResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.ReleaseSessionsResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.ResetPropertyImpl;
import oracle.portlet.wsrp.v1.impl.ResourceImpl;
import oracle.portlet.wsrp.v1.impl.ResourceListImpl;
import oracle.portlet.wsrp.v1.impl.ResourceValueImpl;
import oracle.portlet.wsrp.v1.impl.SessionContextImpl;
import oracle.portlet.wsrp.v1.impl.SetPortletPropertiesResponseElementImpl;
import oracle.portlet.wsrp.v1.impl.UpdateResponseImpl;

/**
 * Creates the WSRP 1.0 JAXB objects the project builds, one instance method per type, without the
 * checked JAXBException of the generated ObjectFactory.
 */
public class Factory {
    /**
     * Every call returns a new object and never a shared or cached one, so two callers never hold
     * the same instance.
     */
    public GetMarkupResponseElement createGetMarkupResponseElement() { return new GetMarkupResponseElementImpl(); }
    public PerformBlockingInteractionResponseElement createPerformBlockingInteractionResponseElement() { return new PerformBlockingInteractionResponseElementImpl(); }
    public ReleaseSessionsResponseElement createReleaseSessionsResponseElement() { return new ReleaseSessionsResponseElementImpl(); }
    /**
     * GetMarkup, PerformBlockingInteraction, ReleaseSessions and InitCookie are the four response
     * elements that the markup interface returns. A target creates one here, fills it, and returns
     * it for the adapter to marshal.
     */
    public InitCookieResponseElement createInitCookieResponseElement() { return new InitCookieResponseElementImpl(); }
    /**
     * The other response element creators follow the same pattern: each has no arguments and no
     * checked exceptions, and returns an empty object for the caller to fill.
     */
    public GetServiceDescriptionResponseElement createGetServiceDescriptionResponseElement() { return new GetServiceDescriptionResponseElementImpl(); }
    public RegisterResponseElement createRegisterResponseElement() { return new RegisterResponseElementImpl(); }
    public DeregisterResponseElement createDeregisterResponseElement() { return new DeregisterResponseElementImpl(); }
    public ModifyRegistrationResponseElement createModifyRegistrationResponseElement() { return new ModifyRegistrationResponseElementImpl(); }
    public GetPortletDescriptionResponseElement createGetPortletDescriptionResponseElement() { return new GetPortletDescriptionResponseElementImpl(); }
    public ClonePortletResponseElement createClonePortletResponseElement() { return new ClonePortletResponseElementImpl(); }
    public DestroyPortletsResponseElement createDestroyPortletsResponseElement() { return new DestroyPortletsResponseElementImpl(); }
    public SetPortletPropertiesResponseElement createSetPortletPropertiesResponseElement() { return new SetPortletPropertiesResponseElementImpl(); }
    public GetPortletPropertiesResponseElement createGetPortletPropertiesResponseElement() { return new GetPortletPropertiesResponseElementImpl(); }
    public GetPortletPropertyDescriptionResponseElement createGetPortletPropertyDescriptionResponseElement() { return new GetPortletPropertyDescriptionResponseElementImpl(); }
    /**
     * From here on the methods create types that are not response elements; a caller builds them
     * and sets them into other objects as needed.
     */
    public MarkupContext createMarkupContext() { return new MarkupContextImpl(); }
    public CacheControl createCacheControl() { return new CacheControlImpl(); }
    public SessionContext createSessionContext() { return new SessionContextImpl(); }
    public UpdateResponse createUpdateResponse() { return new UpdateResponseImpl(); }
    public PortletContext createPortletContext() { return new PortletContextImpl(); }
    public PortletDescription createPortletDescription() { return new PortletDescriptionImpl(); }
    public MarkupType createMarkupType() { return new MarkupTypeImpl(); }
    /**
     * Each instance is independent, so a list of several LocalizedString values needs one call per
     * value.
     */
    public LocalizedString createLocalizedString() { return new LocalizedStringImpl(); }
    public ItemDescription createItemDescription() { return new ItemDescriptionImpl(); }
    public ResourceList createResourceList() { return new ResourceListImpl(); }
    public Resource createResource() { return new ResourceImpl(); }
    public ResourceValue createResourceValue() { return new ResourceValueImpl(); }
    public ModelDescription createModelDescription() { return new ModelDescriptionImpl(); }
    public PropertyDescription createPropertyDescription() { return new PropertyDescriptionImpl(); }
    public DestroyFailed createDestroyFailed() { return new DestroyFailedImpl(); }
    public Property createProperty() { return new PropertyImpl(); }
    public ResetProperty createResetProperty() { return new ResetPropertyImpl(); }
    /**
     * A new type is added by importing its impl class and adding one more method of the same form;
     * no other method here changes.
     */
    public Extension createExtension() { return new ExtensionImpl(); }
}
