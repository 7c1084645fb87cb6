/*
 * Binds a single text-only XML element to a String. Serialization writes _Value as the text and
 * emits no attributes or namespace declarations. The inner Unmarshaller is a small state machine
 * driven by SAX events: in state 0 the first text event is stored into the enclosing object's
 * _Value and the state becomes 1. In state 1 every element, attribute or text event is handed off
 * through the revertToParentFrom methods. createRawValidator supplies a validation grammar that is
 * built once and cached in a static field.
 */
package oracle.portlet.server.containerimpl.meta.ext.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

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

public class PortletNameTypeImpl implements PortletNameType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    /**
     * Holds the text exactly as received, because eatText0 assigns it without trimming, so
     * surrounding spaces in the document are kept.
     */
    protected String _Value;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PortletNameType.class;
    }

    public static final Class version = JAXBVersion.class;

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Any exception from writing the text, not only SAXException, is caught and passed to
     * Util.handlePrintConversionException along with this object and the serializer.
     */
    public void serializeElementBody(XMLSerializer context) throws SAXException {
        try {
            {
                context.text(_Value);
            }
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeAttributes(XMLSerializer context) throws SAXException {
    }

    public void serializeAttributeBody(XMLSerializer context) throws SAXException {
        try {
            {
                context.text(_Value);
            }
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * Nothing needs declaring, since the value is written as plain text rather than as a qualified
     * name.
     */
    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {
        return PortletNameType.class;
    }

    /**
     * The grammar is deserialized only while schemaFragment is still null and is then shared by
     * every instance, but each call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * Passing startState 1 makes the handler act as if the text were already consumed, so the
         * very next event is handed on.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return PortletNameTypeImpl.this;
        }

        /**
         * In state 1 the value is complete, so a child element is passed to
         * revertToParentFromEnterElement instead of being handled here; other states defer to the
         * base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            switch (state) {
            case 1:
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            default:
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (state) {
            case 1:
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            default:
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (state) {
            case 1:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (state) {
            case 1:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Case 0 stores the text and sets state 1, so if "a" and then "b" arrived as two text
         * events, _Value would stay "a" and "b" would go to revertToParentFromText. In a state
         * other than 0 or 1 no case matches and the text is ignored.
         */
        public void handleText(String value) throws SAXException {
            try {
                switch (state) {
                case 0:
                    eatText0(value);
                    state = 1;
                    return;
                case 1:
                    revertToParentFromText(value);
                    return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Exceptions here reach handleParseConversionException, not the outer catch in handleText.
         * If that call returns normally, handleText still moves to state 1.
         */
        private void eatText0(String value) throws SAXException {
            try {
                {
                    _Value = value;
                }
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
    }
}
