/*
 * Holds three string settings (key, transformation and provider) and moves them to and from XML in
 * a fixed order. Serialization always writes an encryption-key element, then writes
 * encryption-transformation and encryption-provider only when those fields are non-null. Reading
 * goes through the inner Unmarshaller, a state machine that an UnmarshallingContext feeds
 * SAX-style events. It writes text straight into the enclosing object's fields and hands control
 * back to the parent handler once the last optional element is passed. It expects the elements in
 * the same order the serializer writes them.
 */
package oracle.portlet.server.containerimpl.meta.ext.impl;

import com.sun.msv.grammar.Grammar;

import oracle.portlet.server.containerimpl.meta.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallableObject;
import oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallingContext;
import oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallingEventHandler;
import oracle.portlet.server.containerimpl.meta.impl.runtime.Util;
import oracle.portlet.server.containerimpl.meta.impl.runtime.ValidatableObject;
import oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializable;
import oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializer;

import org.xml.sax.SAXException;

/**
 * The setters do no checking, so any string, null included, is accepted and later serialized as
 * stored.
 */
public class EncryptionDataTypeImpl implements oracle.portlet.server.containerimpl.meta.ext.EncryptionDataType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Filled from encryption-provider text during unmarshalling; null means the element was
     * absent, and serialization then omits it.
     */
    protected java.lang.String _EncryptionProvider;
    /**
     * The only field written unconditionally by serialization, matching encryption-key being the
     * one element the unmarshaller requires first.
     */
    protected java.lang.String _EncryptionKey;
    /**
     * Optional like the provider; a null value suppresses its element.
     */
    protected java.lang.String _EncryptionTransformation;
    public static final java.lang.Class version = JAXBVersion.class;

    /**
     * Returns the same interface class that getPrimaryInterface reports.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return oracle.portlet.server.containerimpl.meta.ext.EncryptionDataType.class;
    }

    public java.lang.String getEncryptionProvider() {
        return _EncryptionProvider;
    }

    public void setEncryptionProvider(java.lang.String value) {
        _EncryptionProvider = ((java.lang.String) value);
    }

    public java.lang.String getEncryptionKey() {
        return _EncryptionKey;
    }

    public void setEncryptionKey(java.lang.String value) {
        _EncryptionKey = ((java.lang.String) value);
    }

    public java.lang.String getEncryptionTransformation() {
        return _EncryptionTransformation;
    }

    public void setEncryptionTransformation(java.lang.String value) {
        _EncryptionTransformation = ((java.lang.String) value);
    }

    /**
     * Each call returns a new handler starting in state 0 and bound to this object, so a read
     * overwrites only the fields whose elements appear in the input and leaves the others as they
     * were.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new EncryptionDataTypeImpl.Unmarshaller(context);
    }

    /**
     * Emits child elements only, in the order key, transformation, provider, which is the order
     * the Unmarshaller accepts, so written output can be read back.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "encryption-key");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure is handed to Util.handlePrintConversionException instead of
        // escaping this block, and the element is still closed afterwards if that call returns.
        try {
            context.text(((java.lang.String) _EncryptionKey));
        } catch (Exception ex) {
            Util.handlePrintConversionException(this, ex, context);
        }
        context.endElement();
        // Optional element: a null field writes nothing, so writer and reader agree that absence
        // means null.
        if (_EncryptionTransformation != null) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "encryption-transformation");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _EncryptionTransformation));
            } catch (Exception ex) {
                Util.handlePrintConversionException(this, ex, context);
            }
            context.endElement();
        }
        if (_EncryptionProvider != null) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "encryption-provider");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _EncryptionProvider));
            } catch (Exception ex) {
                Util.handlePrintConversionException(this, ex, context);
            }
            context.endElement();
        }
    }

    /**
     * This type has no attributes, so nothing is written here.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes the same three elements, in the same order and with the same null checks, as
     * serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "encryption-key");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _EncryptionKey));
        } catch (Exception ex) {
            Util.handlePrintConversionException(this, ex, context);
        }
        context.endElement();
        if (_EncryptionTransformation != null) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "encryption-transformation");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _EncryptionTransformation));
            } catch (Exception ex) {
                Util.handlePrintConversionException(this, ex, context);
            }
            context.endElement();
        }
        if (_EncryptionProvider != null) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "encryption-provider");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _EncryptionProvider));
            } catch (Exception ex) {
                Util.handlePrintConversionException(this, ex, context);
            }
            context.endElement();
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (oracle.portlet.server.containerimpl.meta.ext.EncryptionDataType.class);
    }

    private static Grammar schemaFragment;

    /**
     * The grammar is built on the first call and kept in the static field for later calls; each
     * call still wraps it in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Non-static inner class, so owner() and the eatText methods act on the enclosing instance.
     * States: 0 waits for encryption-key, 1 for its text, 2 for its end tag; 3 to 5 cover the
     * optional transformation; 6 to 8 cover the optional provider; 9 means done, and events there
     * go back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller resume the machine at a given state instead of 0; the state is assigned
         * after the main constructor runs, so it overrides that constructor's start.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return (oracle.portlet.server.containerimpl.meta.ext.EncryptionDataType) EncryptionDataTypeImpl.this;
        }

        /**
         * Names are compared with ==, so a match needs the context to pass the same interned
         * string instances as the literals. Example: key, then provider with no transformation:
         * state 3 sees provider, switches to 6 and loops, then matches provider and moves to 7.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("encryption-key" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            // Attributes are pushed on entry and popped in leaveElement, keeping
                            // the context's attribute stack balanced for each child element.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // An unexpected element while waiting for the required key leaves the
                        // switch and goes to the base class handler.
                        break;
                    case  3 :
                        if (("encryption-transformation" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Skipping an optional element re-dispatches the same event through
                        // continue instead of consuming it.
                        state = 6;
                        continue;
                    case  6 :
                        if (("encryption-provider" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        // Anything past the last child belongs to the parent, so the event is
                        // forwarded there and this handler's part ends.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Example: the parent's end tag arriving right after encryption-key closes finds state 3,
         * steps to 6, then 9, and is forwarded to the parent; both optional fields stay untouched.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  2 :
                        if (("encryption-key" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        // An end tag that does not match the element this state expects to close
                        // goes to the base class handler.
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if (("encryption-transformation" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if (("encryption-provider" == ___local)&&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * This type has no attributes, so in states 3 and 6 an attribute event only skips past the
         * optional children until state 9 forwards it to the parent; every other state defers to
         * the base handler.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Mirrors enterAttribute for the closing attribute event.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in states 1, 4 and 7 is stored into key, transformation and provider respectively,
         * and the state advances to the matching end-tag state. In states 0, 2, 5 and 8 the text
         * is dropped by the final return.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6 :
                            state = 9;
                            continue;
                        case  7 :
                            eatText0(value);
                            state = 8;
                            return ;
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores provider text; the three eatText methods differ only in their target field, and
         * each passes any exception to handleParseConversionException.
         */
        private void eatText0(java.lang.String value)
            throws SAXException
        {
            try {
                _EncryptionProvider = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Reached only from state 1, storing the required key's text.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                _EncryptionKey = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Reached only from state 4, storing the transformation text.
         */
        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                _EncryptionTransformation = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
