/*
 * Hands out new instances of the v2 JAXB types behind their interfaces, so calling code names only
 * types like RegisterElement and never the impl package. The class has no fields and all its
 * methods are instance methods. A caller therefore creates one Factory with the implicit
 * no-argument constructor and can reuse it for any number of objects. Every call allocates with
 * new and nothing is cached, so two calls never return the same object. A caller may fill in a
 * result without affecting any other.
 */
package oracle.portlet.wsrp.v2;

import oracle.portlet.wsrp.v2.impl.CacheControlImpl;
import oracle.portlet.wsrp.v2.impl.ClonePortletResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.CopiedPortletImpl;
import oracle.portlet.wsrp.v2.impl.CopyPortletsResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.DeregisterElementImpl;
import oracle.portlet.wsrp.v2.impl.DeregisterResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.DestroyPortletsResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.EventImpl;
import oracle.portlet.wsrp.v2.impl.ExportDescriptionImpl;
import oracle.portlet.wsrp.v2.impl.ExportPortletsResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.ExportedPortletImpl;
import oracle.portlet.wsrp.v2.impl.ExtensionImpl;
import oracle.portlet.wsrp.v2.impl.ExtensionDescriptionImpl;
import oracle.portlet.wsrp.v2.impl.ExtensionPartImpl;
import oracle.portlet.wsrp.v2.impl.FailedPortletsImpl;
import oracle.portlet.wsrp.v2.impl.GetMarkupResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.GetPortletDescriptionResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.GetPortletPropertiesResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.GetPortletPropertyDescriptionResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.GetPortletsLifetimeResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.GetRegistrationLifetimeElementImpl;
import oracle.portlet.wsrp.v2.impl.GetRegistrationLifetimeResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.GetResourceResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.GetServiceDescriptionResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.HandleEventsResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.ImportPortletsFailedImpl;
import oracle.portlet.wsrp.v2.impl.ImportPortletsResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.ImportedPortletImpl;
import oracle.portlet.wsrp.v2.impl.InitCookieResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.ItemDescriptionImpl;
import oracle.portlet.wsrp.v2.impl.LifetimeImpl;
import oracle.portlet.wsrp.v2.impl.LocalizedStringImpl;
import oracle.portlet.wsrp.v2.impl.MarkupContextImpl;
import oracle.portlet.wsrp.v2.impl.MarkupTypeImpl;
import oracle.portlet.wsrp.v2.impl.ModelDescriptionImpl;
import oracle.portlet.wsrp.v2.impl.ModifyRegistrationElementImpl;
import oracle.portlet.wsrp.v2.impl.ModifyRegistrationResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.NamedStringImpl;
import oracle.portlet.wsrp.v2.impl.NavigationalContextImpl;
import oracle.portlet.wsrp.v2.impl.ParameterDescriptionImpl;
import oracle.portlet.wsrp.v2.impl.PerformBlockingInteractionResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.PortletContextImpl;
import oracle.portlet.wsrp.v2.impl.PortletDescriptionImpl;
import oracle.portlet.wsrp.v2.impl.PortletLifetimeImpl;
import oracle.portlet.wsrp.v2.impl.PropertyImpl;
import oracle.portlet.wsrp.v2.impl.PropertyDescriptionImpl;
import oracle.portlet.wsrp.v2.impl.RegisterElementImpl;
import oracle.portlet.wsrp.v2.impl.RegisterResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.ReleaseExportResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.ReleaseSessionsResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.ResetPropertyImpl;
import oracle.portlet.wsrp.v2.impl.ResourceImpl;
import oracle.portlet.wsrp.v2.impl.ResourceContextImpl;
import oracle.portlet.wsrp.v2.impl.ResourceListImpl;
import oracle.portlet.wsrp.v2.impl.ResourceValueImpl;
import oracle.portlet.wsrp.v2.impl.SessionContextImpl;
import oracle.portlet.wsrp.v2.impl.SetExportLifetimeResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.SetPortletPropertiesResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.SetPortletsLifetimeResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.SetRegistrationLifetimeElementImpl;
import oracle.portlet.wsrp.v2.impl.SetRegistrationLifetimeResponseElementImpl;
import oracle.portlet.wsrp.v2.impl.UpdateResponseImpl;

/**
 * Creates the JAXB objects of this package that the code builds itself. Unlike the generated
 * ObjectFactory, its methods throw no JAXBException: each one only calls the no-argument
 * constructor of the generated implementation class.
 */
public class Factory
{
    /**
     * Only five request elements are built here, all for registration operations. Each one has its
     * matching response element further down, so a single Factory produces both sides of register,
     * deregister, modifyRegistration and the two registration-lifetime calls. Markup request
     * elements such as GetMarkupElement are not created here; WSRP_v2_Markup_PortTypeSoapToJaxb
     * obtains those only by unmarshalling.
     */
    public RegisterElement createRegisterElement() { return new RegisterElementImpl(); }
    public DeregisterElement createDeregisterElement() { return new DeregisterElementImpl(); }
    public ModifyRegistrationElement createModifyRegistrationElement() { return new ModifyRegistrationElementImpl(); }
    public GetRegistrationLifetimeElement createGetRegistrationLifetimeElement() { return new GetRegistrationLifetimeElementImpl(); }
    public SetRegistrationLifetimeElement createSetRegistrationLifetimeElement() { return new SetRegistrationLifetimeElementImpl(); }
    /**
     * Extension sits outside the order used below. From CacheControl on, methods follow the ASCII
     * order of the type name, with uppercase before lowercase. That is why
     * ExportPortletsResponseElement precedes ExportedPortlet, and
     * GetPortletsLifetimeResponseElement follows GetPortletPropertyDescriptionResponseElement.
     */
    public Extension createExtension() { return new ExtensionImpl(); }
    /**
     * The factory sets no property on what it returns. Whatever the object holds comes from the
     * impl constructor, and the caller must set each value the type needs before marshalling it.
     */
    public CacheControl createCacheControl() { return new CacheControlImpl(); }
    /**
     * Every declared return type is the interface, so switching the class behind an interface
     * means editing only its line here and its import.
     */
    public ClonePortletResponseElement createClonePortletResponseElement() { return new ClonePortletResponseElementImpl(); }
    public CopiedPortlet createCopiedPortlet() { return new CopiedPortletImpl(); }
    public CopyPortletsResponseElement createCopyPortletsResponseElement() { return new CopyPortletsResponseElementImpl(); }
    public DeregisterResponseElement createDeregisterResponseElement() { return new DeregisterResponseElementImpl(); }
    public DestroyPortletsResponseElement createDestroyPortletsResponseElement() { return new DestroyPortletsResponseElementImpl(); }
    public Event createEvent() { return new EventImpl(); }
    public ExportDescription createExportDescription() { return new ExportDescriptionImpl(); }
    public ExportPortletsResponseElement createExportPortletsResponseElement() { return new ExportPortletsResponseElementImpl(); }
    public ExportedPortlet createExportedPortlet() { return new ExportedPortletImpl(); }
    public ExtensionDescription createExtensionDescription() { return new ExtensionDescriptionImpl(); }
    public ExtensionPart createExtensionPart() { return new ExtensionPartImpl(); }
    /**
     * FailedPortlets and ImportPortletsFailed are distinct interfaces with distinct impl classes
     * despite their similar names. An object from one method cannot be passed where the other type
     * is required.
     */
    public FailedPortlets createFailedPortlets() { return new FailedPortletsImpl(); }
    /**
     * GetMarkupResponseElement is one of six reply types that WSRP_v2_Markup_PortTypeSoapToJaxb
     * hands to toSoap. The others are GetResourceResponseElement, HandleEventsResponseElement,
     * InitCookieResponseElement, PerformBlockingInteractionResponseElement and
     * ReleaseSessionsResponseElement. All six are created in this class, so a typed markup target
     * can build every reply it returns here.
     */
    public GetMarkupResponseElement createGetMarkupResponseElement() { return new GetMarkupResponseElementImpl(); }
    public GetPortletDescriptionResponseElement createGetPortletDescriptionResponseElement() { return new GetPortletDescriptionResponseElementImpl(); }
    public GetPortletPropertiesResponseElement createGetPortletPropertiesResponseElement() { return new GetPortletPropertiesResponseElementImpl(); }
    public GetPortletPropertyDescriptionResponseElement createGetPortletPropertyDescriptionResponseElement() { return new GetPortletPropertyDescriptionResponseElementImpl(); }
    public GetPortletsLifetimeResponseElement createGetPortletsLifetimeResponseElement() { return new GetPortletsLifetimeResponseElementImpl(); }
    public GetRegistrationLifetimeResponseElement createGetRegistrationLifetimeResponseElement() { return new GetRegistrationLifetimeResponseElementImpl(); }
    public GetResourceResponseElement createGetResourceResponseElement() { return new GetResourceResponseElementImpl(); }
    public GetServiceDescriptionResponseElement createGetServiceDescriptionResponseElement() { return new GetServiceDescriptionResponseElementImpl(); }
    public HandleEventsResponseElement createHandleEventsResponseElement() { return new HandleEventsResponseElementImpl(); }
    public ImportPortletsFailed createImportPortletsFailed() { return new ImportPortletsFailedImpl(); }
    public ImportPortletsResponseElement createImportPortletsResponseElement() { return new ImportPortletsResponseElementImpl(); }
    public ImportedPortlet createImportedPortlet() { return new ImportedPortletImpl(); }
    public InitCookieResponseElement createInitCookieResponseElement() { return new InitCookieResponseElementImpl(); }
    public ItemDescription createItemDescription() { return new ItemDescriptionImpl(); }
    public Lifetime createLifetime() { return new LifetimeImpl(); }
    public LocalizedString createLocalizedString() { return new LocalizedStringImpl(); }
    public MarkupContext createMarkupContext() { return new MarkupContextImpl(); }
    public MarkupType createMarkupType() { return new MarkupTypeImpl(); }
    public ModelDescription createModelDescription() { return new ModelDescriptionImpl(); }
    public ModifyRegistrationResponseElement createModifyRegistrationResponseElement() { return new ModifyRegistrationResponseElementImpl(); }
    public NamedString createNamedString() { return new NamedStringImpl(); }
    public NavigationalContext createNavigationalContext() { return new NavigationalContextImpl(); }
    public ParameterDescription createParameterDescription() { return new ParameterDescriptionImpl(); }
    public PerformBlockingInteractionResponseElement createPerformBlockingInteractionResponseElement() { return new PerformBlockingInteractionResponseElementImpl(); }
    public PortletContext createPortletContext() { return new PortletContextImpl(); }
    public PortletDescription createPortletDescription() { return new PortletDescriptionImpl(); }
    public PortletLifetime createPortletLifetime() { return new PortletLifetimeImpl(); }
    public Property createProperty() { return new PropertyImpl(); }
    public PropertyDescription createPropertyDescription() { return new PropertyDescriptionImpl(); }
    public RegisterResponseElement createRegisterResponseElement() { return new RegisterResponseElementImpl(); }
    public ReleaseExportResponseElement createReleaseExportResponseElement() { return new ReleaseExportResponseElementImpl(); }
    public ReleaseSessionsResponseElement createReleaseSessionsResponseElement() { return new ReleaseSessionsResponseElementImpl(); }
    public ResetProperty createResetProperty() { return new ResetPropertyImpl(); }
    /**
     * Resource, ResourceContext, ResourceList and ResourceValue each come back as an unlinked new
     * object. Nothing here nests one inside another; any nesting is done by the caller through the
     * objects' own setters.
     */
    public Resource createResource() { return new ResourceImpl(); }
    public ResourceContext createResourceContext() { return new ResourceContextImpl(); }
    public ResourceList createResourceList() { return new ResourceListImpl(); }
    public ResourceValue createResourceValue() { return new ResourceValueImpl(); }
    public SessionContext createSessionContext() { return new SessionContextImpl(); }
    public SetExportLifetimeResponseElement createSetExportLifetimeResponseElement() { return new SetExportLifetimeResponseElementImpl(); }
    public SetPortletPropertiesResponseElement createSetPortletPropertiesResponseElement() { return new SetPortletPropertiesResponseElementImpl(); }
    public SetPortletsLifetimeResponseElement createSetPortletsLifetimeResponseElement() { return new SetPortletsLifetimeResponseElementImpl(); }
    /**
     * SetRegistrationLifetimeResponseElement pairs with the SetRegistrationLifetimeElement request
     * created near the top. They come from separate impl classes and share no state.
     */
    public SetRegistrationLifetimeResponseElement createSetRegistrationLifetimeResponseElement() { return new SetRegistrationLifetimeResponseElementImpl(); }
    /**
     * UpdateResponse is last in the ASCII order. A new type goes at its sorted place among these
     * methods, with its impl import added beside the others.
     */
    public UpdateResponse createUpdateResponse() { return new UpdateResponseImpl(); }
}
