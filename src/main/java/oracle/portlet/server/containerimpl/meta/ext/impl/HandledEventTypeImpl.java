/*
 * Holds one QName value and converts it to and from XML text for the JAXB runtime. When reading,
 * createUnmarshaller supplies an inner event handler that parses the element's text into the QName
 * field and then hands each later SAX event back to its parent handler. When writing,
 * serializeURIs declares the value's namespace so that serializeElementBody or
 * serializeAttributeBody can print the QName as prefixed text through the serializer's namespace
 * context. createRawValidator builds its validator from a grammar that is cached in a static field
 * after the first use.
 */
package oracle.portlet.server.containerimpl.meta.ext.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import javax.xml.namespace.QName;

import oracle.portlet.server.containerimpl.meta.ext.HandledEventType;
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

public class HandledEventTypeImpl implements HandledEventType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null until it is set or unmarshalled. While it is null, each serialize method throws inside
     * its try block, and the exception goes to Util.handlePrintConversionException.
     */
    protected QName _Value;
    public final static Class version = JAXBVersion.class;
    /**
     * Shared by all instances. It is built on the first createRawValidator call and reused by
     * later calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return HandledEventType.class;
    }

    public QName getValue() {
        return _Value;
    }

    public void setValue(QName value) {
        _Value = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        try {
            // printQName uses the namespace context to turn the QName's URI into a prefix. That
            // URI has to be declared first, which is the job of serializeURIs.
            context.text(javax.xml.bind.DatatypeConverter.printQName(_Value, context.getNamespaceContext()));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * The value has no attributes of its own, so nothing is written here.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes the same text as serializeElementBody, for the case where the value is the content of
     * an attribute.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        try {
            context.text(javax.xml.bind.DatatypeConverter.printQName(_Value, context.getNamespaceContext()));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        try {
            // Declares the URI together with the prefix the QName already holds, so the printed
            // text keeps that prefix.
            context.getNamespaceContext().declareNamespace(_Value.getNamespaceURI(), _Value.getPrefix(), false);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    public Class getPrimaryInterface() {
        return HandledEventType.class;
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        // Each call returns a new declaration over the shared grammar.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * A two-state handler. State 0 waits for the value's text. State 1 means the value has been
     * read, and every further event is passed back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * Lets a caller start at a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return HandledEventTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // In state 1 the next element start belongs to the enclosing content, so control
            // reverts to the parent. Any other state falls through to the base class.
            switch (state) {
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * Any state other than 0 or 1 ignores the text. For example, the text " ev:Start " in
         * state 0 is collapsed to "ev:Start", parsed against the prefixes bound in the context,
         * and state becomes 1.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                    case  0 :
                        eatText0(value);
                        state = 1;
                        break ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText0(String value)
            throws SAXException
        {
            try {
                // The context resolves the prefix to a namespace URI. _Value is assigned only
                // after parseQName returns. On a failure, such as text that is not a valid QName,
                // the error goes to handleParseConversionException and _Value keeps its previous
                // value.
                _Value = javax.xml.bind.DatatypeConverter.parseQName(WhiteSpaceProcessor.collapse(WhiteSpaceProcessor.collapse(value)), context);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
