/*
 * Maps a portlet info XML element, with an optional id attribute, a required title, an optional
 * short-title and optional keywords, to and from a Java object through the JAXB runtime types it
 * imports. Parsing runs through the inner Unmarshaller, a state machine driven by SAX-style
 * enter/leave/text events, which fills the outer object's fields in schema order and hands each
 * child element's text to a new child object. Serialization goes the other way:
 * serializeAttributes writes the id, and the body methods write the three child elements in the
 * same fixed order. createRawValidator supplies a grammar-backed validator that is built once and
 * shared by every instance.
 */
package oracle.portlet.server.containerimpl.meta.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import oracle.portlet.server.containerimpl.meta.KeywordsType;
import oracle.portlet.server.containerimpl.meta.PortletInfoType;
import oracle.portlet.server.containerimpl.meta.ShortTitleType;
import oracle.portlet.server.containerimpl.meta.TitleType;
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
 * Holds the four parsed values and implements the bound interface plus the runtime hooks for
 * unmarshalling, serializing and validating.
 */
public class PortletInfoTypeImpl implements PortletInfoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Optional keywords child; stays null unless a keywords element is parsed, and is written out
     * only when non-null.
     */
    protected KeywordsType _Keywords;
    /**
     * Title child; the parser requires it before either optional element, and both body
     * serializers write it with no null check.
     */
    protected TitleType _Title;
    /**
     * Value of the unqualified id attribute, stored as the raw string with no conversion.
     */
    protected String _Id;
    /**
     * Optional short-title child; parsed only directly after title and written only when non-null.
     */
    protected ShortTitleType _ShortTitle;
    /**
     * Assigned once in the static initializer at the end of the class.
     */
    public final static Class version;

    /**
     * Grammar cached by createRawValidator; static, so it is shared by all instances after the
     * first call.
     */
    private static Grammar schemaFragment;


    
    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PortletInfoType.class;
    }

    public KeywordsType getKeywords() {
        return _Keywords;
    }

    public void setKeywords(KeywordsType value) {
        _Keywords = value;
    }

    public TitleType getTitle() {
        return _Title;
    }

    public void setTitle(TitleType value) {
        _Title = value;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public ShortTitleType getShortTitle() {
        return _ShortTitle;
    }

    public void setShortTitle(ShortTitleType value) {
        _ShortTitle = value;
    }

    /**
     * Each call returns a fresh handler starting in state 0 and bound to this instance, so parsing
     * fills this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes title, then short-title and keywords only when set, matching the order the
     * Unmarshaller accepts.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        // For each child the serializer is driven in a fixed order: namespace declarations, then
        // attributes, then element body, then the close.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "title");
        context.childAsURIs(((JAXBObject) _Title));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Title));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) _Title));
        context.endElement();
        // Skipping a null child leaves the element out entirely rather than writing an empty one.
        if (_ShortTitle!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "short-title");
            context.childAsURIs(((JAXBObject) _ShortTitle));
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ShortTitle));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _ShortTitle));
            context.endElement();
        }
        if (_Keywords!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "keywords");
            context.childAsURIs(((JAXBObject) _Keywords));
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Keywords));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _Keywords));
            context.endElement();
        }
    }

    /**
     * Only id is an attribute here; a null id produces no attribute at all.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            // Runs after the try block, so the attribute is closed even when text conversion
            // failed and the handler did not throw.
            context.endAttribute();
        }
    }

    /**
     * Emits exactly the same element sequence as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "title");
        context.childAsURIs(((JAXBObject) _Title));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Title));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) _Title));
        context.endElement();
        if (_ShortTitle!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "short-title");
            context.childAsURIs(((JAXBObject) _ShortTitle));
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ShortTitle));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _ShortTitle));
            context.endElement();
        }
        if (_Keywords!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "keywords");
            context.childAsURIs(((JAXBObject) _Keywords));
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Keywords));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _Keywords));
            context.endElement();
        }
    }

    /**
     * Declares no namespace prefixes of its own; children declare theirs through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (PortletInfoType.class);
    }

    /**
     * Lazily loads the grammar on the first call and wraps it in a new REDocumentDeclaration on
     * every call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States run 0 to 12: 0 reads id, 1 and 2 are inside the id attribute, 3 to 5 handle title, 6
     * to 8 the optional short-title, 9 to 11 the optional keywords, and 12 hands control back to
     * the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of 0; the public constructor runs
         * first, then its state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The outer instance is the object this handler fills.
         */
        public Object owner() {
            return PortletInfoTypeImpl.this;
        }

        /**
         * In each state the loop either consumes the start tag and returns, or changes state and
         * re-dispatches the same event with continue.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // Whatever event arrives first, the id is taken from the buffered attributes,
                    // so it is read even without enterAttribute events.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String attValue = context.eatAttribute(attIdx);
                            // eatAttribute consumes the attribute, so a later lookup in state 0
                            // will not find it again.
                            eatText0(attValue);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        // Names are compared by reference, so a match needs the caller to pass the
                        // same interned string instances as these literals.
                        if (("title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            // The title's attributes are pushed so the child object can read them;
                            // leaveElement pops them in state 5.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Any element other than title here leaves the switch and goes to the
                        // base-class handler.
                        break;
                    // short-title is optional: for any other element, state 9 is tried next with
                    // the same event, e.g. a keywords tag arriving here is matched in state 9.
                    case  6 :
                        if (("short-title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // Falls through to state 9 for the same event without returning.
                        state = 9;
                        continue;
                    case  9 :
                        if (("keywords" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    // All expected children are done, so the event is returned to the parent
                    // handler.
                    case  12 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only for a state and event pair the switch does not accept.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the raw attribute value in the outer object's id field; a parse failure goes to
         * the base class's conversion handler.
         */
        private void eatText0(final String value)
            throws SAXException
        {
            try {
                PortletInfoTypeImpl.this._Id = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * An end tag closes an element only in its matching state 5, 8 or 11; in states 6 and 9 it
         * means the optional element is absent, so the state moves forward and the tag is checked
         * again.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String attValue = context.eatAttribute(attIdx);
                            eatText0(attValue);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // State 5 is reached only as the resume state of the title child, so this end
                    // tag closes title.
                    case  5 :
                        if (("title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            // Balances the pushAttributes done when title started.
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // No short-title came before this end tag, so keywords is checked next.
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if (("short-title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    case  11 :
                        if (("keywords" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Only the id attribute is accepted, and only in state 0; it moves to state 1 so the next
         * text event becomes its value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Any other attribute in state 0 means id is absent, so the state moves to
                        // 3 and the event is dispatched again.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // States with no case here, including 1 to 5, pass the attribute to the base
                    // class.
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * State 2 is the end of the id attribute; in states 6 and 9 the optional children are
         * skipped as in the other handlers.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String attValue = context.eatAttribute(attIdx);
                            eatText0(attValue);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Matches only the id attribute that enterAttribute opened, then waits for the
                    // title element.
                    case  2 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text becomes the id value in state 1 or the start of a child object in states 4, 7 and
         * 10; any RuntimeException is passed to the base class's text handler.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String attValue = context.eatAttribute(attIdx);
                                eatText0(attValue);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // Text inside the id attribute; state 2 then waits for its end.
                        case  1 :
                            eatText0(value);
                            state = 2;
                            return ;
                        case  4 :
                            // A new title child takes over this text; the 5 is the state this
                            // handler resumes in, where it expects the title end tag.
                            PortletInfoTypeImpl.this._Title = ((TitleTypeImpl) spawnChildFromText(TitleTypeImpl.class, 5, value));
                            return ;
                        case  6 :
                            state = 9;
                            continue;
                        case  7 :
                            PortletInfoTypeImpl.this._ShortTitle = ((ShortTitleTypeImpl) spawnChildFromText(ShortTitleTypeImpl.class, 8, value));
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  10 :
                            PortletInfoTypeImpl.this._Keywords = ((KeywordsTypeImpl) spawnChildFromText(KeywordsTypeImpl.class, 11, value));
                            return ;
                        case  12 :
                            revertToParentFromText(value);
                            return ;
                        // Text in states with no case, such as 3, 5, 8 or 11, is ignored.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    static {
        // Runs once when the class loads, before any instance exists.
        version = (JAXBVersion.class);
    }

}
