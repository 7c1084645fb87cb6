/*
 * Carries one string value and maps it to and from XML text. The nested Unmarshaller walks the
 * content through its state field: in state 0 the first text event is copied into _Value and the
 * state becomes 1, and in state 1 every element, attribute or text event is returned to the parent
 * handler. For output, both body serializers write _Value as character data, and the attribute and
 * URI serializers write nothing. Validation uses a grammar that is deserialized once into a static
 * field shared by all instances.
 */
package oracle.portlet.server.containerimpl.meta.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import oracle.portlet.server.containerimpl.meta.WindowStateType;
import oracle.portlet.server.containerimpl.meta.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallableObject;
import oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallingEventHandler;
import oracle.portlet.server.containerimpl.meta.impl.runtime.ValidatableObject;
import oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializable;

import org.xml.sax.SAXException;

public class WindowStateTypeImpl
    implements WindowStateType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Stays null until setValue runs or the unmarshaller copies text into it.
     */
    protected String _Value;
    public final static Class version = JAXBVersion.class;
    /**
     * Set on the first createRawValidator call and reused afterwards by every instance of this
     * class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return WindowStateType.class;
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeElementBody(oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializer context)
        throws SAXException
    {
        try {
            // Writing failures are not rethrown here. They are passed to
            // Util.handlePrintConversionException with this object and the serializer.
            context.text(_Value);
        } catch (Exception e) {
            oracle.portlet.server.containerimpl.meta.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * Writes nothing, because only the text body is written for this type.
     */
    public void serializeAttributes(oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeAttributeBody(oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializer context)
        throws SAXException
    {
        try {
            // Identical to the element body, so the value looks the same whether it appears as an
            // element or as an attribute.
            context.text(_Value);
        } catch (Exception e) {
            oracle.portlet.server.containerimpl.meta.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeURIs(oracle.portlet.server.containerimpl.meta.impl.runtime.XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return WindowStateType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built lazily on the first call. Later calls only create a new
        // REDocumentDeclaration around the cached grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(""
            );
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Declared as an inner class so eatText0 can assign the enclosing object's _Value directly and
     * owner() can return that object.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * Starts the handler in a given state. A start state of 1 treats the text as already
         * consumed, so every incoming event goes back to the parent.
         */
        protected Unmarshaller(oracle.portlet.server.containerimpl.meta.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return WindowStateTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            // Once the text is read (state 1), a following element belongs to the parent and is
            // returned to it. Before that, the superclass handles the element.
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

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Example: for <w>max</w>, "max" arrives in state 0, is saved in _Value and moves
                // the state to 1. A later text event or the end tag arrives in state 1 and is
                // reverted to the parent. Any other state has no case, so its text is ignored.
                switch (state) {
                    case  0 :
                        eatText0(value);
                        state = 1;
                        return ;
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown during text handling is routed to
                // handleUnexpectedTextException along with the text.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText0(String value)
            throws SAXException
        {
            try {
                // The text is kept exactly as received, without trimming or parsing.
                _Value = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
