/*
 * Holds one int value and converts it between XML text and a Java field. Reading runs through the
 * inner Unmarshaller: the first text event is whitespace-collapsed, parsed into _Value and marks
 * has_Value, after which state 1 hands every later event back to the parent handler. Writing emits
 * the value as decimal text, both as element content and as an attribute value, with no attributes
 * or namespace URIs of its own. Validation wraps a static grammar that is loaded on first use and
 * then shared by all instances.
 */
package oracle.portlet.server.containerimpl.meta.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import oracle.portlet.server.containerimpl.meta.ExpirationCacheType;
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

public class ExpirationCacheTypeImpl
    implements ExpirationCacheType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Records whether _Value was set by setValue or by parsing, since _Value's default of 0 cannot
     * show that by itself.
     */
    protected boolean has_Value;
    protected int _Value;
    public static final Class version = JAXBVersion.class;
    /**
     * Stays null until the first createRawValidator call and is then reused for every later call.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same class as getPrimaryInterface.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return ExpirationCacheType.class;
    }

    public int getValue()
    {
        return _Value;
    }

    public void setValue(int value)
    {
        _Value = value;
        // Setting a value always marks it present, including an explicit 0.
        has_Value = true;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        try
        {
            // printInt writes the plain decimal form, for example 300 becomes "300".
            context.text(DatatypeConverter.printInt(_Value));
        }
        catch(Exception e)
        {
            // Conversion failures go to the shared Util handler with this object as the source,
            // rather than being thrown directly here.
            Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * Left empty because the value is written only as text content.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        try
        {
            // Writes the same text as serializeElementBody, so the value can also be used as an
            // attribute value.
            context.text(DatatypeConverter.printInt(_Value));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        return ExpirationCacheType.class;
    }

    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        // Each call returns a new declaration, but all of them wrap the one cached grammar.
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Being an inner class, it writes parsed data straight into the enclosing instance's fields.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            // The one-argument constructor runs first, so startState overrides whatever state that
            // constructor set.
            this(context);
            state = startState;
        }

        public Object owner()
        {
            return ExpirationCacheTypeImpl.this;
        }

        public void enterElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException
        {
            switch(state)
            {
            case 1:
                // Once the value has been read, a new element belongs to the parent, so control
                // passes back to it; any other state falls through to the base class.
                revertToParentFromEnterElement(uri, localName, qName, atts);
                break;

            default:
                super.enterElement(uri, localName, qName, atts);
                break;
            }
        }

        public void leaveElement(String uri, String localName, String qName)
            throws SAXException
        {
            switch(state)
            {
            case 1:
                // Same handoff as enterElement: in state 1 the closing tag is the parent's.
                revertToParentFromLeaveElement(uri, localName, qName);
                break;

            default:
                super.leaveElement(uri, localName, qName);
                break;
            }
        }

        public void enterAttribute(String uri, String localName, String qName)
            throws SAXException
        {
            switch(state)
            {
            case 1:
                // An attribute arriving after the value was read is likewise passed to the parent.
                revertToParentFromEnterAttribute(uri, localName, qName);
                break;

            default:
                super.enterAttribute(uri, localName, qName);
                break;
            }
        }

        public void leaveAttribute(String uri, String localName, String qName)
            throws SAXException
        {
            switch(state)
            {
            case 1:
                revertToParentFromLeaveAttribute(uri, localName, qName);
                break;

            default:
                super.leaveAttribute(uri, localName, qName);
                break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                // state 0: value text not read yet; state 1: value read, hand back to parent
                switch(state)
                {
                case 0:
                    eatText0(value);
                    // The state moves to 1 only if eatText0 returns normally; a SAXException from
                    // it leaves the state at 0.
                    state = 1;
                    break;

                case 1:
                    revertToParentFromText(value);
                    break;
                }
                return;
            }
            catch(RuntimeException e)
            {
                // A RuntimeException thrown anywhere in the switch is reported through the base
                // handler instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText0(String value)
            throws SAXException
        {
            try
            {
                // Collapsing trims and merges whitespace, so "\n  42 " becomes "42" and then 42.
                // If parsing fails, for example on "abc" or a number beyond the int range, neither
                // field is assigned.
                _Value = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_Value = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }
    }

}
