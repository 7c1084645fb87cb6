/*
 * Holds one string value for the PortletModeType interface and moves it between XML and the
 * object. Reading goes through the inner Unmarshaller, a small state machine that stores the text
 * event it receives in state 0 as _Value and then hands each later event back to the parent
 * handler. Writing goes through the serialize methods, which emit _Value as element or attribute
 * text. createRawValidator builds a validator from a grammar that is deserialized on the first
 * call and then shared by every instance through a static field. The getter and setter use the
 * same field the unmarshaller fills.
 */
package oracle.portlet.server.containerimpl.meta.impl;

import oracle.portlet.server.containerimpl.meta.PortletModeType;

public class PortletModeTypeImpl implements PortletModeType, com.sun.xml.bind.JAXBObject,
    oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallableObject,
    oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializable,
 oracle.portlet.server.containerimpl.meta.impl.runtime.ValidatableObject {

    final static private java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return oracle.portlet.server.containerimpl.meta.PortletModeType.class;
    }
    /**
     * The element's text content, written by setValue or by the unmarshaller's eatText0 and read
     * by both serialize body methods; it stays null until one of those writes it.
     */
    protected java.lang.String _Value;
    public final static java.lang.Class version = (oracle.portlet.server.containerimpl.meta.impl.JAXBVersion.class);

    public java.lang.String getValue() {
        return _Value;
    }

    public void setValue(java.lang.String value) {
        _Value = value;
    }

    /**
     * Each call returns a fresh Unmarshaller whose owner() is this object, so the text it reads
     * lands in this instance's _Value.
     */
    public oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallingEventHandler createUnmarshaller(oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes _Value as the element's text; any exception from the serializer goes, with this
     * object, to Util.handlePrintConversionException instead of escaping directly.
     */
    public void serializeElementBody(oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        try {
            context.text(_Value);
        } catch (java.lang.Exception e) {
            oracle.portlet.server.containerimpl.meta.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * Left empty because the type carries only text content, so there are no attributes to write.
     */
    public void serializeAttributes(oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    /**
     * Same output as serializeElementBody, used when the value is written as an attribute's body
     * rather than as element content.
     */
    public void serializeAttributeBody(oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        try {
            context.text(_Value);
        } catch (java.lang.Exception e) {
            oracle.portlet.server.containerimpl.meta.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * Empty, as plain text content needs no namespace URIs declared.
     */
    public void serializeURIs(oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public java.lang.Class getPrimaryInterface() {
        return oracle.portlet.server.containerimpl.meta.PortletModeType.class;
    }

    /**
     * A new validator is built on every call, but the grammar is deserialized only when
     * schemaFragment is still null; later calls reuse the cached grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            com.sun.msv.grammar.Grammar g =
                (com.sun.msv.grammar.Grammar)com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            schemaFragment = g;
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Grammar cache shared by all instances of this class, filled lazily by createRawValidator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * State 0 means the text content is still expected; state 1 means it has been read, so every
     * further event is passed up to the parent handler. In any other state, element and attribute
     * events go to the base class and text is ignored.
     */
    public class Unmarshaller extends oracle.portlet.server.containerimpl.meta.impl.runtime.AbstractUnmarshallingEventHandlerImpl {


        public Unmarshaller(oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * Lets a caller start at a chosen state; for example, startState 1 makes the very next
         * event go straight back to the parent.
         */
        protected Unmarshaller(oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return oracle.portlet.server.containerimpl.meta.impl.PortletModeTypeImpl.this;
        }

        /**
         * In state 1 a new element belongs to the enclosing content, so the event is handed back
         * to the parent handler.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            switch (state) {
            case 1:
                revertToParentFromEnterElement(___uri, ___local, ___qname,
                                               __atts);
                break;
            default:
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
            case 1:
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                break;
            default:
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
            case 1:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                break;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
            case 1:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                break;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Example: in state 0 the text view is stored in _Value and state becomes 1; the next
         * event, such as a closing tag, then arrives in state 1 and reverts to the parent. A
         * RuntimeException raised while handling text is reported through
         * handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                switch (state) {
                case 1:
                    revertToParentFromText(value);
                    break;
                case 0:
                    eatText0(value);
                    state = 1;
                    break;
                default:
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text exactly as received, with no trimming or conversion; a failure is routed
         * to handleParseConversionException.
         */
        private void eatText0(java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                _Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
    }
}
