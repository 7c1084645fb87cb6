/*
 * Holds one portlet extension entry from the oracle-portlet-app XML namespace and converts it to
 * and from XML. The getters and setters give access to the fields. serializeElementBody writes the
 * fields as child elements in a fixed order: portlet-name, published-events, handled-events,
 * navigation-parameters, portlet-id, then the optional allow-export, allow-import, hide-portlet,
 * require-iframe and minimum-wsrp-version. The nested Unmarshaller reads SAX events in that same
 * order and writes straight into the enclosing instance's fields. Four boolean properties have
 * paired has_ flags that tell "never set" apart from false. Setters and the unmarshaller both
 * raise these flags, and serialization checks them.
 */
package oracle.portlet.server.containerimpl.meta.ext.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import oracle.portlet.server.containerimpl.meta.ext.PortletExtensionType;
import oracle.portlet.server.containerimpl.meta.ext.PortletNameType;
import oracle.portlet.server.containerimpl.meta.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallableObject;
import oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallingContext;
import oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallingEventHandler;
import oracle.portlet.server.containerimpl.meta.impl.runtime.Util;
import oracle.portlet.server.containerimpl.meta.impl.runtime.ValidatableObject;
import oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializable;
import oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * JAXB content class for a portlet extension element.
 */
public class PortletExtensionTypeImpl
    implements PortletExtensionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Set by setAllowExport or by a successful parse of allow-export text. While it stays false,
     * the allow-export element is left out of the output, whatever _AllowExport holds.
     */
    protected boolean has_AllowExport;
    protected boolean _AllowExport;
    /**
     * Live list of published-events children, starting empty. The unmarshaller appends one
     * PublishedEventTypeImpl per published-events element, and getPublishedEvents hands out this
     * same list.
     */
    protected ListImpl _PublishedEvents = new ListImpl(new ArrayList<>());
    /**
     * Has no presence flag. serializeElementBody writes a portlet-id element whether or not this
     * has been set.
     */
    protected String _PortletId;
    /**
     * Filled while unmarshalling, one NavigationParameterTypeImpl per name element found inside
     * navigation-parameters. It is serialized after the handled events, not in field order.
     */
    protected ListImpl _NavigationParameters = new ListImpl(new ArrayList<>());
    /**
     * Presence flag for require-iframe. The setter and eatText5 raise it, and it decides whether
     * the require-iframe element is written.
     */
    protected boolean has_RequireIframe;
    protected boolean _RequireIframe;
    /**
     * Presence flag for hide-portlet. The setter and eatText2 raise it, and it gates the
     * hide-portlet output element.
     */
    protected boolean has_HidePortlet;
    protected boolean _HidePortlet;
    /**
     * Live list of handled-events children, appended to in state 7 of the unmarshaller.
     */
    protected ListImpl _HandledEvents = new ListImpl(new ArrayList<>());
    /**
     * Presence flag for allow-import. It is raised only after a value is actually stored.
     */
    protected boolean has_AllowImport;
    protected boolean _AllowImport;
    /**
     * Written first and without a null check by the serializer, so every serialization relies on
     * it being set.
     */
    protected PortletNameType _PortletName;
    /**
     * A null value means absent: the serializer then skips minimum-wsrp-version entirely.
     */
    protected BigInteger _MinimumWsrpVersion;
    /**
     * The version of the JAXB Runtime that this class runs on.
     */
    public final static java.lang.Class version = (JAXBVersion.class);
    /**
     * Grammar shared by all instances and built on the first createRawValidator call. It is never
     * rebuilt after that.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface class that getPrimaryInterface returns.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (PortletExtensionType.class);
    }

    /**
     * Gets the value of the allowExport property.
     * 
     */
    public boolean isAllowExport() {
        // Returns false both when the property was set to false and when it was never set. Only
        // has_AllowExport separates the two cases.
        return _AllowExport;
    }

    /**
     * Sets the value of the allowExport property.
     * 
     */
    public void setAllowExport(boolean value) {
        // The flag is raised even for false, so setAllowExport(false) still produces an
        // allow-export element containing false.
        this._AllowExport = value;
        this.has_AllowExport = true;
    }

    /**
     * Gets the value of the publishedEvents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the publishedEvents property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getPublishedEvents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PublishedEventTypeImpl }
     * 
     * 
     */
    public List getPublishedEvents() {
        // The caller gets the stored list itself. Adding to it changes what serializeElementBody
        // later writes, and only JAXBObject elements can be serialized, because of the casts
        // there.
        return _PublishedEvents;
    }

    /**
     * Gets the value of the portletId property.
     * 
     */
    public String getPortletId() {
        return _PortletId;
    }

    /**
     * Sets the value of the portletId property.
     * 
     */
    public void setPortletId(String value) {
        // Storing null does not suppress the portlet-id element. The value is passed to
        // context.text as is.
        this._PortletId = value;
    }

    /**
     * Gets the value of the navigationParameters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the navigationParameters property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getNavigationParameters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NavigationParameterTypeImpl }
     * 
     * 
     */
    public List getNavigationParameters() {
        return _NavigationParameters;
    }

    /**
     * Gets the value of the requireIframe property.
     * 
     */
    public boolean isRequireIframe() {
        return _RequireIframe;
    }

    /**
     * Sets the value of the requireIframe property.
     * 
     */
    public void setRequireIframe(boolean value) {
        this._RequireIframe = value;
        // Raising the flag is what makes serialization emit require-iframe. Setting the plain
        // field alone would not.
        this.has_RequireIframe = true;
    }

    /**
     * Gets the value of the hidePortlet property.
     * 
     */
    public boolean isHidePortlet() {
        return _HidePortlet;
    }

    /**
     * Sets the value of the hidePortlet property.
     * 
     */
    public void setHidePortlet(boolean value) {
        this._HidePortlet = value;
        // Same pattern as the other flagged setters: setHidePortlet(false) leads to a hide-portlet
        // element with text false.
        this.has_HidePortlet = true;
    }

    /**
     * Gets the value of the handledEvents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the handledEvents property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getHandledEvents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HandledEventTypeImpl }
     * 
     * 
     */
    public List getHandledEvents() {
        // The unmarshaller adds to this same list, so anything a caller adds is mixed with parsed
        // entries in document order.
        return _HandledEvents;
    }

    /**
     * Gets the value of the allowImport property.
     * 
     */
    public boolean isAllowImport() {
        return _AllowImport;
    }

    /**
     * Sets the value of the allowImport property.
     * 
     */
    public void setAllowImport(boolean value) {
        this._AllowImport = value;
        // Marks allow-import as present. Without this, the serializer would skip the element even
        // after a value was set.
        this.has_AllowImport = true;
    }

    /**
     * Gets the value of the portletName property.
     * 
     * @return
     *     possible object is
     *     {@link PortletNameType }
     *     
     */
    public PortletNameType getPortletName() {
        // Holds the child object created from the portlet-name text during unmarshalling, or
        // whatever was last set.
        return _PortletName;
    }

    /**
     * Sets the value of the portletName property.
     * 
     * @param value
     *     allowed object is
     *     {@link PortletNameType }
     *     
     */
    public void setPortletName(PortletNameType value) {
        // The serializer casts this value to JAXBObject and writes it unconditionally, so it must
        // be a JAXB object instance.
        this._PortletName = value;
    }

    /**
     * Gets the value of the minimumWsrpVersion property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMinimumWsrpVersion() {
        return _MinimumWsrpVersion;
    }

    /**
     * Sets the value of the minimumWsrpVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMinimumWsrpVersion(BigInteger value) {
        // Setting null removes minimum-wsrp-version from the output, because the serializer tests
        // this field for null.
        this._MinimumWsrpVersion = value;
    }

    /**
     * Each call makes a new state machine bound to this instance, so the parsed values are written
     * into this object and not into a copy.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PortletExtensionTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the exact order the Unmarshaller expects, so changing this
     * order would produce XML that this class cannot read back. Each child goes through
     * startElement, namespace declarations, attributes, body and endElement, in that sequence.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        // Loop counters and their limits for the three lists. The limits are captured here, before
        // any element is written, so each loop runs exactly size() times.
        int condition_context_int2_1_ = 0;
        int condition_context_int2_1__max = _PublishedEvents.size();
        int condition_context_int1_1_1_ = 0;
        int condition_context_int1_1_1__max = _NavigationParameters.size();
        int condition_context_int3_1_ = 0;
        int condition_context_int3_1__max = _HandledEvents.size();
        // portlet-name is written first and always. The nested object supplies its own namespace
        // URIs, attributes and body through the three childAs calls.
        context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "portlet-name");
        context.childAsURIs(((JAXBObject) _PortletName));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _PortletName));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) _PortletName));
        context.endElement();
        // For a list of two items, index 0 is read three times (URIs, attributes, body) and the
        // counter becomes 1 only on the body read. Index 1 follows, and the loop stops when the
        // counter reaches 2. An empty list writes nothing.
        while (condition_context_int2_1_!= condition_context_int2_1__max) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "published-events");
            // The copy is incremented instead of the counter itself, so the URI and attribute
            // passes read the same element as the body pass.
            int condition_context_int2_copy_1_1_ = condition_context_int2_1_;
            context.childAsURIs(((JAXBObject) _PublishedEvents.get((condition_context_int2_copy_1_1_ ++))));
            context.endNamespaceDecls();
            int condition_context_int2_copy_1_2_ = condition_context_int2_1_;
            context.childAsAttributes(((JAXBObject) _PublishedEvents.get((condition_context_int2_copy_1_2_ ++))));
            context.endAttributes();
            // The only increment of the real counter in this loop, which makes the body pass of
            // each element also the step to the next one.
            context.childAsElementBody(((JAXBObject) _PublishedEvents.get((condition_context_int2_1_ ++))));
            context.endElement();
        }
        // Handled events come before navigation parameters here, matching the unmarshaller's state
        // order, which follows the same sequence.
        while (condition_context_int3_1_!= condition_context_int3_1__max) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "handled-events");
            int condition_context_int3_copy_1_1_ = condition_context_int3_1_;
            context.childAsURIs(((JAXBObject) _HandledEvents.get((condition_context_int3_copy_1_1_ ++))));
            context.endNamespaceDecls();
            int condition_context_int3_copy_1_2_ = condition_context_int3_1_;
            context.childAsAttributes(((JAXBObject) _HandledEvents.get((condition_context_int3_copy_1_2_ ++))));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _HandledEvents.get((condition_context_int3_1_ ++))));
            context.endElement();
        }
        // Every navigation parameter becomes its own navigation-parameters wrapper element, the
        // same way each one is read back.
        while (condition_context_int1_1_1_!= condition_context_int1_1_1__max) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "navigation-parameters");
            int condition_context_int1_1_2_ = condition_context_int1_1_1_;
            context.childAsURIs(((JAXBObject) _NavigationParameters.get((condition_context_int1_1_2_ ++))));
            context.endNamespaceDecls();
            int condition_context_int1_1_3_ = condition_context_int1_1_1_;
            context.childAsAttributes(((JAXBObject) _NavigationParameters.get((condition_context_int1_1_3_ ++))));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _NavigationParameters.get((condition_context_int1_1_1_ ++))));
            context.endElement();
        }
        // portlet-id has no attributes, so endNamespaceDecls and endAttributes are called back to
        // back before the text.
        context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "portlet-id");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while writing the text goes to Util.handlePrintConversionException instead of
        // propagating directly, and the element is still closed afterwards.
        try {
            context.text(_PortletId);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Only written when a setter or the parser has raised the flag. For example, a new object
        // that never had setAllowExport called writes no allow-export element.
        if (has_AllowExport) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "allow-export");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean turns the value into the schema boolean text that parseBoolean in
                // eatText3 reads back.
                context.text(DatatypeConverter.printBoolean(_AllowExport));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_AllowImport) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "allow-import");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_AllowImport));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_HidePortlet) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "hide-portlet");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_HidePortlet));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_RequireIframe) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "require-iframe");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_RequireIframe));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Null means the element is absent, unlike portlet-id, which is always written.
        if (_MinimumWsrpVersion!= null) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "minimum-wsrp-version");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printInteger writes the full BigInteger, and eatText1 reads it back with
                // parseInteger, so the two round-trip.
                context.text(DatatypeConverter.printInteger(_MinimumWsrpVersion));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Makes no calls on context, so no attributes are emitted for this element. This matches the
     * unmarshaller, whose attribute handlers accept no attribute of their own.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int condition_context_int2_1_ = 0;
        int condition_context_int2_1__max = _PublishedEvents.size();
        int condition_context_int1_1_1_ = 0;
        int condition_context_int1_1_1__max = _NavigationParameters.size();
        int condition_context_int3_1_ = 0;
        int condition_context_int3_1__max = _HandledEvents.size();
    }

    /**
     * Emits the same element sequence as serializeElementBody, in the same order and under the
     * same conditions.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        int condition_context_int2_1_ = 0;
        int condition_context_int2_1__max = _PublishedEvents.size();
        int condition_context_int1_1_1_ = 0;
        int condition_context_int1_1_1__max = _NavigationParameters.size();
        int condition_context_int3_1_ = 0;
        int condition_context_int3_1__max = _HandledEvents.size();
        // Same portlet-name output as in serializeElementBody, with the same reliance on a
        // non-null _PortletName.
        context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "portlet-name");
        context.childAsURIs(((JAXBObject) _PortletName));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _PortletName));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) _PortletName));
        context.endElement();
        // Same triple read per index as above: only the body read moves the counter forward.
        while (condition_context_int2_1_!= condition_context_int2_1__max) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "published-events");
            int condition_context_int2_copy_1_1_ = condition_context_int2_1_;
            context.childAsURIs(((JAXBObject) _PublishedEvents.get((condition_context_int2_copy_1_1_ ++))));
            context.endNamespaceDecls();
            int condition_context_int2_copy_1_2_ = condition_context_int2_1_;
            context.childAsAttributes(((JAXBObject) _PublishedEvents.get((condition_context_int2_copy_1_2_ ++))));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _PublishedEvents.get((condition_context_int2_1_ ++))));
            context.endElement();
        }
        while (condition_context_int3_1_!= condition_context_int3_1__max) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "handled-events");
            int condition_context_int3_copy_1_1_ = condition_context_int3_1_;
            context.childAsURIs(((JAXBObject) _HandledEvents.get((condition_context_int3_copy_1_1_ ++))));
            context.endNamespaceDecls();
            int condition_context_int3_copy_1_2_ = condition_context_int3_1_;
            context.childAsAttributes(((JAXBObject) _HandledEvents.get((condition_context_int3_copy_1_2_ ++))));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _HandledEvents.get((condition_context_int3_1_ ++))));
            context.endElement();
        }
        while (condition_context_int1_1_1_!= condition_context_int1_1_1__max) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "navigation-parameters");
            int condition_context_int1_1_2_ = condition_context_int1_1_1_;
            context.childAsURIs(((JAXBObject) _NavigationParameters.get((condition_context_int1_1_2_ ++))));
            context.endNamespaceDecls();
            int condition_context_int1_1_3_ = condition_context_int1_1_1_;
            context.childAsAttributes(((JAXBObject) _NavigationParameters.get((condition_context_int1_1_3_ ++))));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _NavigationParameters.get((condition_context_int1_1_1_ ++))));
            context.endElement();
        }
        // portlet-id is again written without a null check, followed by the same flag-gated
        // optional elements.
        context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "portlet-id");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_PortletId);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (has_AllowExport) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "allow-export");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_AllowExport));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_AllowImport) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "allow-import");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_AllowImport));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_HidePortlet) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "hide-portlet");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_HidePortlet));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_RequireIframe) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "require-iframe");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_RequireIframe));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // minimum-wsrp-version appears only when the value is non-null, as in
        // serializeElementBody.
        if (_MinimumWsrpVersion!= null) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "minimum-wsrp-version");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printInteger(_MinimumWsrpVersion));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Declares no namespace URIs of its own. Child objects supply theirs through childAsURIs
     * during body serialization.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int condition_context_int2_1_ = 0;
        int condition_context_int2_1__max = _PublishedEvents.size();
        int condition_context_int1_1_1_ = 0;
        int condition_context_int1_1_1__max = _NavigationParameters.size();
        int condition_context_int3_1_ = 0;
        int condition_context_int3_1__max = _HandledEvents.size();
    }

    /**
     * Returns the interface this implementation stands for, the same class as
     * PRIMARY_INTERFACE_CLASS.
     */
    public java.lang.Class getPrimaryInterface() {
        return (PortletExtensionType.class);
    }

    /**
     * Builds the grammar once and caches it in schemaFragment. Every call still returns a new
     * REDocumentDeclaration over that same cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        // After the first successful call the field is non-null, so deserialization does not run
        // again.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine that fills a PortletExtensionTypeImpl from SAX events.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Leaves the starting state to the superclass constructor. This is the form
         * createUnmarshaller uses.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------");
        }

        /**
         * Lets a caller resume parsing from a given state number instead of the default one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing PortletExtensionTypeImpl that receives every parsed value.
         */
        public Object owner() {
            return PortletExtensionTypeImpl.this;
        }

        /**
         * Each case handles one point in the fixed child order. Optional positions either consume
         * the element or jump to the next position and retry through continue outer. For example,
         * when hide-portlet arrives in state 15, the loop passes through 15, 18 and 21, then
         * matches it and moves to state 22.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The loop exists only so that continue outer can re-run the switch after an optional
            // position is skipped. A case that returns or breaks ends the loop.
            outer: while (true) {
                switch (state) {
                    // State 0 accepts only portlet-name. Anything else breaks out of the switch
                    // and goes to the superclass handler.
                    case  0 :
                        // Compares with ==, so the local name and URI passed in must be the same
                        // String instances as these literals, such as interned strings. Equal but
                        // separate strings would not match.
                        if (("portlet-name" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    // The first position after portlet-name. published-events is optional, so any
                    // other element moves on to state 6 without consuming anything.
                    case  3 :
                        if (("published-events" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Skips the published-events position and re-evaluates the same element in
                        // state 6.
                        state = 6;
                        continue outer;
                    // State 6 lets published-events repeat. It also accepts the first
                    // handled-events, since state 3 jumps here when the first child is
                    // handled-events.
                    case  6 :
                        if (("published-events" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("handled-events" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue outer;
                    // State 9 lets handled-events repeat or starts the navigation parameters.
                    // Anything else moves on to state 12.
                    case  9 :
                        if (("handled-events" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("navigation-parameters" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            // Passes false to pushAttributes, whereas the other child elements
                            // here pass true. For this element the child object is created from
                            // the nested name element, not from text.
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue outer;
                    // Inside navigation-parameters, only a name element is accepted. It spawns a
                    // NavigationParameterTypeImpl, and parsing returns to state 11 once that child
                    // is done.
                    case  10 :
                        if (("name" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            _NavigationParameters.add(((NavigationParameterTypeImpl) spawnChildFromEnterElement((NavigationParameterTypeImpl.class), 11, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // State 12 either starts another navigation-parameters or the required
                    // portlet-id. Any other element breaks out to the superclass handler instead
                    // of skipping ahead.
                    case  12 :
                        if (("navigation-parameters" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        if (("portlet-id" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        break;
                    // From here on each flag element is optional and tried in turn: allow-export,
                    // allow-import, hide-portlet, require-iframe, then minimum-wsrp-version. An
                    // element out of this order is not matched where it appears.
                    case  15 :
                        if (("allow-export" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue outer;
                    case  18 :
                        if (("allow-import" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        state = 21;
                        continue outer;
                    case  21 :
                        if (("hide-portlet" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 22;
                            return ;
                        }
                        state = 24;
                        continue outer;
                    case  24 :
                        if (("require-iframe" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        state = 27;
                        continue outer;
                    case  27 :
                        if (("minimum-wsrp-version" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 28;
                            return ;
                        }
                        state = 30;
                        continue outer;
                    // State 30 means every child position has been passed, so the element is
                    // handed back to the parent handler.
                    case  30 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only through a break, meaning no case accepted the element in the
                // current state.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Mirrors enterElement. The end tag of each child closes it with popAttributes and moves
         * to the next position. Optional positions hit by an end tag skip forward until the
         * enclosing element's end reaches state 30 and goes back to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    // State 2 is entered after the portlet-name child has consumed its text, so
                    // the matching end tag is expected here.
                    case  2 :
                        if (("portlet-name" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // An end tag while the optional published-events position is still open means
                    // that position and the later optional ones are empty, so the state falls
                    // forward.
                    case  3 :
                        state = 6;
                        continue outer;
                    case  5 :
                        if (("published-events" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  8 :
                        if (("handled-events" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue outer;
                    // State 11 is reached after the nested name child completes, so here the
                    // navigation-parameters end tag closes the wrapper.
                    case  11 :
                        if (("navigation-parameters" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    // The portlet-id end tag. Its text was already stored by eatText0 in state 13.
                    case  14 :
                        if (("portlet-id" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15 :
                        state = 18;
                        continue outer;
                    case  17 :
                        if (("allow-export" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        state = 21;
                        continue outer;
                    case  20 :
                        if (("allow-import" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  21 :
                        state = 24;
                        continue outer;
                    case  23 :
                        if (("hide-portlet" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    case  24 :
                        state = 27;
                        continue outer;
                    case  26 :
                        if (("require-iframe" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 27;
                            return ;
                        }
                        break;
                    case  27 :
                        state = 30;
                        continue outer;
                    case  29 :
                        if (("minimum-wsrp-version" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 30;
                            return ;
                        }
                        break;
                    // All children have been handled, so the end tag belongs to the parent and is
                    // passed up.
                    case  30 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                // Reached for unexpected end tags, for example one arriving in state 0 before any
                // portlet-name.
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * No attribute is consumed in any state. Optional positions skip forward, state 30 passes
         * the attribute to the parent, and the other states fall to the superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        state = 12;
                        continue outer;
                    case  15 :
                        state = 18;
                        continue outer;
                    case  18 :
                        state = 21;
                        continue outer;
                    case  21 :
                        state = 24;
                        continue outer;
                    case  24 :
                        state = 27;
                        continue outer;
                    case  27 :
                        state = 30;
                        continue outer;
                    case  30 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Same forward skipping as enterAttribute, so attribute start and end events follow the
         * same transitions.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        state = 12;
                        continue outer;
                    case  15 :
                        state = 18;
                        continue outer;
                    case  18 :
                        state = 21;
                        continue outer;
                    case  21 :
                        state = 24;
                        continue outer;
                    case  24 :
                        state = 27;
                        continue outer;
                    case  27 :
                        state = 30;
                        continue outer;
                    case  30 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text inside a child element is either stored through an eatText method or used to create
         * a child object. Optional positions skip forward as in the other handlers. A
         * RuntimeException from any step is handed to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                outer: while (true) {
                    switch (state) {
                        // The child object is created from the text, and parsing goes to state 2
                        // when that child finishes.
                        case  1 :
                            _PortletName = ((PortletNameTypeImpl) spawnChildFromText((PortletNameTypeImpl.class), 2, value));
                            return ;
                        case  3 :
                            state = 6;
                            continue outer;
                        // Each text event here adds one PublishedEventTypeImpl, and parsing
                        // returns to state 5 to wait for the end tag.
                        case  4 :
                            _PublishedEvents.add(((PublishedEventTypeImpl) spawnChildFromText((PublishedEventTypeImpl.class), 5, value)));
                            return ;
                        case  6 :
                            state = 9;
                            continue outer;
                        // Same as state 4 but for handled-events, returning to state 8.
                        case  7 :
                            _HandledEvents.add(((HandledEventTypeImpl) spawnChildFromText((HandledEventTypeImpl.class), 8, value)));
                            return ;
                        case  9 :
                            state = 12;
                            continue outer;
                        // portlet-id text is stored unchanged, then state 14 waits for the end
                        // tag.
                        case  13 :
                            eatText0(value);
                            state = 14;
                            return ;
                        case  15 :
                            state = 18;
                            continue outer;
                        // allow-export text. The flag is raised inside eatText3 only if parsing
                        // succeeds.
                        case  16 :
                            eatText3(value);
                            state = 17;
                            return ;
                        case  18 :
                            state = 21;
                            continue outer;
                        case  19 :
                            eatText4(value);
                            state = 20;
                            return ;
                        case  21 :
                            state = 24;
                            continue outer;
                        case  22 :
                            eatText2(value);
                            state = 23;
                            return ;
                        case  24 :
                            state = 27;
                            continue outer;
                        case  25 :
                            eatText5(value);
                            state = 26;
                            return ;
                        case  27 :
                            state = 30;
                            continue outer;
                        // minimum-wsrp-version text, parsed as an integer before waiting for the
                        // end tag in state 29.
                        case  28 :
                            eatText1(value);
                            state = 29;
                            return ;
                        case  30 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Unlike the element handlers, there is no superclass call here. Text in an
                    // unlisted state, such as state 0, leaves the loop and is dropped.
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text exactly as given, with no whitespace collapsing, unlike the numeric and
         * boolean fields.
         */
        private void eatText0(String value)
            throws SAXException
        {
            try {
                _PortletId = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed first, so text "  2 " becomes "2" and is parsed to the
                // BigInteger 2. Text that does not parse goes to handleParseConversionException.
                _MinimumWsrpVersion = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                // Collapsing first means text " true " is read as true. The flag is raised on the
                // next line, after parsing, so a parse failure leaves has_HidePortlet unchanged.
                _HidePortlet = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_HidePortlet = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                // The schema boolean form also accepts 1 and 0, so text "1" sets _AllowExport to
                // true before the flag is raised.
                _AllowExport = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_AllowExport = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws SAXException
        {
            try {
                _AllowImport = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                // The flag follows the assignment, so the element counts as present only once a
                // parsed value has been stored.
                has_AllowImport = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String value)
            throws SAXException
        {
            try {
                // Same collapse, parse and flag sequence as the other boolean fields. After this,
                // the serializer writes require-iframe again.
                _RequireIframe = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_RequireIframe = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
