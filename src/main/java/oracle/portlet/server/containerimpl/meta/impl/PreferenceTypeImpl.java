/*
 * Maps a portlet preference between Java fields and XML: an optional id attribute, then a name
 * element, zero or more value elements and an optional read-only element, all in the portlet-app
 * namespace. The serialize methods write those fields out through an XMLSerializer in that order.
 * The inner Unmarshaller is a state machine driven by enter, leave and text callbacks that fills
 * the same fields of its enclosing instance. Name and value contents are handed to NameTypeImpl
 * and ValueTypeImpl child handlers, each given the state number to resume in. createRawValidator
 * supplies a grammar-based declaration for checking an instance against its schema.
 */
package oracle.portlet.server.containerimpl.meta.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import oracle.portlet.server.containerimpl.meta.NameType;
import oracle.portlet.server.containerimpl.meta.PreferenceType;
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

public class PreferenceTypeImpl
    implements PreferenceType, JAXBObject, UnmarshallableObject, XMLSerializable,  ValidatableObject
{

    /**
     * Holds the value children in document order; the unmarshaller appends ValueTypeImpl objects
     * and serialization casts each entry to JAXBObject, so entries must be JAXBObject instances.
     */
    protected ListImpl _Value;
    /**
     * Stored with whitespace already collapsed when unmarshalled; null means no read-only element
     * is written.
     */
    protected String _ReadOnly;
    protected NameType _Name;
    /**
     * Null means the id attribute is omitted on output.
     */
    protected String _Id;
    public final static Class version = (JAXBVersion.class);

    /**
     * Shared by every instance and built on the first createRawValidator call, then reused.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (PreferenceType.class);
    }

    /**
     * Starting with an empty list means getValue never returns null and the size calls in the
     * serialize methods never see a null list.
     */
    public PreferenceTypeImpl() {
        _Value = new ListImpl(new ArrayList());
    }

    /**
     * Returns the live list itself, so callers add or remove values through it; there is no setter
     * for this property.
     */
    public List getValue() {
        return _Value;
    }

    public String getReadOnly() {
        return _ReadOnly;
    }

    public void setReadOnly(String value) {
        _ReadOnly = value;
    }

    public NameType getName() {
        return _Name;
    }

    public void setName(NameType value) {
        _Name = value;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PreferenceTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes each child as a complete element in the order the unmarshaller expects: name, then
     * every value, then read-only if set. For each child the serializer is given namespace URIs,
     * then attributes, then the body, closing each phase before the next.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        // The length is read once, so the loop below covers the list as it stood on entry.
        final int len_value = this._Value.size();
        int idx_value = 0;
        // The name element is written unconditionally, whether or not _Name has been set.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "name");
        context.childAsURIs(((JAXBObject) _Name));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Name));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) _Name));
        context.endElement();
        // With two values the loop runs for indices 0 and 1 and stops when idx_value reaches 2; an
        // empty list writes no value elements.
        while (idx_value!= len_value) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "value");
            // Each phase fetches the same entry through a throwaway copy of the index; only the
            // final fetch below advances idx_value, so one pass writes one value element.
            int idx_value_ = idx_value;
            context.childAsURIs(((JAXBObject) this._Value.get(idx_value_++)));
            context.endNamespaceDecls();
            int idx_value_2 = idx_value;
            context.childAsAttributes(((JAXBObject) this._Value.get(idx_value_2++)));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) this._Value.get(idx_value++)));
            context.endElement();
        }
        if (_ReadOnly!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "read-only");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure while writing the text is passed to Util.handlePrintConversionException
            // with this object instead of propagating directly.
            try {
                context.text(_ReadOnly);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * The id attribute is the only attribute this type writes; the children written by
     * serializeElementBody carry their own attributes.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        final int len_value = this._Value.size();
        int idx_value = 0;
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Writes the same sequence of child elements as serializeElementBody: name, each value, then
     * read-only when present.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        final int len_value = this._Value.size();
        int idx_value = 0;
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "name");
        context.childAsURIs(((JAXBObject) _Name));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Name));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) _Name));
        context.endElement();
        while (idx_value!= len_value) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "value");
            int idx_value_ = idx_value;
            context.childAsURIs(((JAXBObject) this._Value.get(idx_value_++)));
            context.endNamespaceDecls();
            int idx_value_2 = idx_value;
            context.childAsAttributes(((JAXBObject) this._Value.get(idx_value_2++)));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) this._Value.get(idx_value++)));
            context.endElement();
        }
        if (_ReadOnly!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "read-only");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ReadOnly);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        final int len_value = this._Value.size();
        int idx_value = 0;
    }

    /**
     * Reports PreferenceType as the interface this object stands for.
     */
    public Class getPrimaryInterface() {
        return (PreferenceType.class);
    }

    /**
     * Each call returns a new REDocumentDeclaration, but all of them wrap the one static grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
""
            );
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Tracks its position in the content model with the inherited state field. State 0 handles the
     * id attribute, 3 expects name, 6 and 9 accept value elements, 9 also accepts read-only, and
     * 12 hands control back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller resume unmarshalling at a given state instead of at 0; the state is set
         * after the main constructor runs.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * The enclosing instance is the object whose fields every callback fills.
         */
        public Object owner() {
            return PreferenceTypeImpl.this;
        }

        /**
         * Each case either consumes the event and returns or moves to a later state and re-runs
         * the switch via continue. An event that no case accepts falls through to the base
         * handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {

LOOP:
            for (;;) {
                int attIdx;
                switch (state) {
                    // An id that arrives among the element's attributes is consumed here before
                    // moving on. Without it, state 3 is entered with no id set.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= (0)) {
                            String v = context.eatAttribute(attIdx);
                            eatText0(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue LOOP;
                    case  3 :
                        // The == tests compare references, so a match needs the same String
                        // instance as the literal, not just equal text.
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            // Pushes this element's attributes so the child content can read them;
                            // leaveElement pops them when the element closes.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        if (("value" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // No value element here means the value list is empty, so the check for
                        // read-only in state 9 is tried next.
                        state = 9;
                        continue LOOP;
                    case  9 :
                        // Loops back to 7, which is how any number of value elements is collected
                        // before read-only.
                        if (("value" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("read-only" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        // Neither value nor read-only, so this preference's content is finished
                        // and the event belongs to the parent.
                        state = 12;
                        continue LOOP;
                    case  12 :
                        this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Stores the id exactly as received, with no whitespace processing, unlike eatText1.
         */
        private void eatText0(String value)
            throws SAXException
        {
            try {
                _Id = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The case numbers paired with each end tag are 5, 8 and 11, the states the matching start
         * and text steps leave behind. The end tag is accepted only when it closes the element
         * just opened.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {

LOOP:
            for (;;) {
                int attIdx;
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= (0)) {
                            String v = context.eatAttribute(attIdx);
                            eatText0(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue LOOP;
                    // State 5 is the return state given to the NameTypeImpl child in handleText,
                    // so it is reached once the name content has been handled.
                    case  5 :
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An end tag here means no value element followed name, so the same skip to 9
                    // as in enterElement is taken.
                    case  6 :
                        state = 9;
                        continue LOOP;
                    case  8 :
                        if (("value" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // Reaching 9 on an end tag means neither another value nor read-only follows,
                    // so the preference is complete and state 12 returns control.
                    case  9 :
                        state = 12;
                        continue LOOP;
                    case  11 :
                        if (("read-only" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Only an unqualified id attribute is accepted, and only in state 0. Any other attribute
         * moves past the optional parts and can end with the parent taking the event.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {

LOOP:
            for (;;) {
                switch (state) {
                    case  0 :
                        // Moving to 1 makes the next text callback store the attribute's value as
                        // the id.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue LOOP;
                    case  6 :
                        state = 9;
                        continue LOOP;
                    case  9 :
                        state = 12;
                        continue LOOP;
                    case  12 :
                        this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {

LOOP:
            for (;;) {
                int attIdx;
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= (0)) {
                            String v = context.eatAttribute(attIdx);
                            eatText0(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue LOOP;
                    // State 2 follows the id text, so closing the id attribute here leads to state
                    // 3, where name is expected.
                    case  2 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue LOOP;
                    case  9 :
                        state = 12;
                        continue LOOP;
                    case  12 :
                        this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text is routed by state: attribute text to the id, element text to a child handler or to
         * read-only. A RuntimeException anywhere in routing is reported through
         * handleUnexpectedTextException rather than thrown.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {

LOOP:
                while (true) {
                    int attIdx;
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= (0)) {
                                String v = context.eatAttribute(attIdx);
                                eatText0(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue LOOP;
                        // Set to 1 by enterAttribute when the id attribute opened; 2 then waits
                        // for that attribute to close.
                        case  1 :
                            eatText0(value);
                            state = 2;
                            return ;
                        case  4 :
                            // Hands the name text to a new NameTypeImpl handler and passes 5, the
                            // state leaveElement needs in order to close name.
                            _Name = ((NameTypeImpl) spawnChildFromText(NameTypeImpl.class, 5, value));
                            return ;
                        case  6 :
                            state = 9;
                            continue LOOP;
                        case  7 :
                            // Each value element adds one entry to the list; 8 is the state in
                            // which leaveElement accepts the closing value tag.
                            _Value.add(((ValueTypeImpl) spawnChildFromText(ValueTypeImpl.class, 8, value)));
                            return ;
                        case  9 :
                            state = 12;
                            continue LOOP;
                        case  10 :
                            // State 11 then waits for the closing read-only tag.
                            eatText1(value);
                            state = 11;
                            return ;
                        case  12 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace before storing, so text such as "  true " with surrounding spaces
         * and line breaks becomes "true".
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _ReadOnly = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
