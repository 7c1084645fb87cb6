/*
 * Stores a single string and moves it between XML and the object. On output that string becomes
 * character data for either an element body or an attribute, and the type adds no attributes or
 * namespace URIs. On input the nested Unmarshaller captures the first text event into _Value,
 * moves to state 1, and then returns every further event to the parent handler. Validators share
 * one grammar, which is deserialized the first time one is requested and then cached in a static
 * field.
 */
package oracle.portlet.server.containerimpl.meta.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import oracle.portlet.server.containerimpl.meta.MimeTypeType;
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

public class MimeTypeTypeImpl implements MimeTypeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * The single value of this type; both setValue and the unmarshaller's first text event write
     * it, and serialization emits it without change.
     */
    protected String _Value;
    public final static Class version = (oracle.portlet.server.containerimpl.meta.impl.JAXBVersion.class);

    /**
     * This is null until createRawValidator first runs, and afterwards it is shared by all
     * instances.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return MimeTypeType.class;
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new oracle.portlet.server.containerimpl.meta.impl.MimeTypeTypeImpl.Unmarshaller(context);
    }

    /**
     * Sends _Value to the serializer as text; a failure is routed to
     * Util.handlePrintConversionException together with this object instead of escaping directly.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        try {
            context.text(_Value);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * Nothing is written, since the value carries no attributes and appears only as text.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Gives the same output as serializeElementBody and is used when the value is an attribute's
     * content.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        try {
            context.text(_Value);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return MimeTypeType.class;
    }

    /**
     * Deserialization happens only while schemaFragment is still null, so later calls skip it and
     * just wrap the cached grammar in a new declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * This handler works through the inherited state field: in 0 it expects the value text, and in
     * 1 the value is done and the parent takes over.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * The state assignment follows this(context), so the chosen start state replaces whatever
         * the public constructor set; starting at 1 returns all events to the parent.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives back the enclosing object, which is the one receiving the parsed value.
         */
        public Object owner() {
            return MimeTypeTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;

            }
        }

        /**
         * Once the value is read (state 1), closing an element is the parent's concern; before
         * that the base handler processes it.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;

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
                    break;

            }
        }

        /**
         * Same rule for leaving an attribute: state 1 hands the event to the parent, and every
         * other state uses the base handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;

            }
        }

        public void handleText(final String value)
            throws SAXException
        {
            try {

                // state 0 takes the text value; state 1 hands control back to the parent
                switch (state) {
                    case  0 :
                        eatText0(value);
                        // For example, text "x/y" seen in state 0 sets _Value to "x/y" and moves
                        // to state 1, so the next event of any kind goes back to the parent.
                        state = 1;
                        return ;
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // Only RuntimeException is caught here and reported with the offending text, while
                // SAXException passes through; a state outside 0 and 1 reaches no case, so the
                // text is dropped.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Assigns the text as received, without trimming or conversion; an exception would be
         * passed to handleParseConversionException.
         */
        private void eatText0(final String value)
            throws SAXException
        {
            try {
                _Value = value;

            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }


    }

}
