/*
 * Maps a portlet preferences element of the portlet-app 1.0 schema to an object with an optional
 * id attribute, a list of preference children and an optional preferences-validator text, and
 * converts it both ways. To write XML, serializeAttributes emits the id, and the body methods emit
 * each list entry as a preference element followed by the validator element. To read XML, the
 * inner Unmarshaller is a state machine driven by SAX-style events. Its state field (0 to 9)
 * records how far the element has been read, and each handler may move to a later state and
 * re-dispatch the same event. Both directions share the live preference list that getPreference
 * returns.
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

import oracle.portlet.server.containerimpl.meta.PortletPreferencesType;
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
 * Implements the JAXB runtime interfaces so the runtime's serializer, unmarshaller and validator
 * can drive this object through the methods below.
 */
public class PortletPreferencesTypeImpl implements PortletPreferencesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Holds the preference children in document order. Serialization casts every entry to
     * JAXBObject, so any other kind of entry fails with ClassCastException. Unmarshalling adds
     * PreferenceTypeImpl instances.
     */
    protected ListImpl _Preference;
    /**
     * Null means the preferences-validator element is left out on output. When read from XML the
     * value has its whitespace collapsed.
     */
    protected String _PreferencesValidator;
    /**
     * Null means no id attribute is written. When read from XML it is stored exactly as given.
     */
    protected String _Id;
    public final static Class version = (JAXBVersion.class);

    /**
     * Static, so the grammar is built at most once per class and shared by every instance's
     * validator.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PortletPreferencesType.class;
    }

    public PortletPreferencesTypeImpl() {
        super();
        // The list is created here so getPreference never returns null and the Unmarshaller can
        // add children straight away.
        _Preference = new ListImpl(new ArrayList());
    }

    /**
     * Returns the live list, not a copy, so entries a caller adds or removes change what
     * serialization writes.
     */
    public List getPreference() {
        return _Preference;
    }

    public String getPreferencesValidator() {
        return _PreferencesValidator;
    }

    public void setPreferencesValidator(String value) {
        _PreferencesValidator = value;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Preference.size();
        // Only the childAsElementBody call advances idx, so each pass handles one entry and the
        // loop stops when idx reaches len. With no preferences, len is 0 and the loop is skipped.
        while (idx!= len) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "preference");
            // The copies idx_0 and idx_1 let the URI, attribute and body passes all read the same
            // entry. For example, with idx 0 all three calls use entry 0, then idx becomes 1 and
            // the next pass reads entry 1.
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) _Preference.get(idx_0 ++)));
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) _Preference.get(idx_1 ++)));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _Preference.get(idx ++)));
            context.endElement();
        }
        // The validator is written after every preference, matching the order the Unmarshaller
        // expects: states 3 and 6 accept preference elements, and only state 6 accepts the
        // validator.
        if (_PreferencesValidator!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "preferences-validator");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_PreferencesValidator);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Writes only the id attribute. Preference children contribute their own attributes inside
     * their own elements.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Preference.size();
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
     * Emits the same preference and preferences-validator sequence as serializeElementBody, using
     * the same index-copy pattern.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Preference.size();
        while (idx!= len) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "preference");
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) _Preference.get(idx_0 ++)));
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) _Preference.get(idx_1 ++)));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _Preference.get(idx ++)));
            context.endElement();
        }
        if (_PreferencesValidator!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "preferences-validator");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_PreferencesValidator);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Declares no namespace URIs of its own.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Preference.size();
    }

    public Class getPrimaryInterface() {
        return PortletPreferencesType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The schema grammar is deserialized on the first call and cached in the static field for
        // later calls. Each call still returns a new REDocumentDeclaration over that grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Reads the element through these states: 0 checks for the id attribute, 1 and 2 read the id
     * text and its end, 3 and 6 expect preference or preferences-validator, 4 and 5 are inside a
     * preference, 7 and 8 are inside the validator, and 9 hands control back to the parent
     * handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller start the machine part-way through, for example after the outer element's
         * attributes have already been handled.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing instance, so _Id, _PreferencesValidator and
         * _Preference are written directly.
         */
        public Object owner() {
            return PortletPreferencesTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // A continue re-runs the switch on the same event after a state change, so one event
            // can move through several states. A break passes the event to the base-class handler.
            while (true) {
                switch (state) {
                    case  9:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // The id may already be in the context's pending attributes. If so, its value
                    // is stored before the machine moves on, so a start tag with id="x" sets _Id
                    // to "x" before any child is matched.
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText0(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  3:
                        // The names are compared with ==, so they match only when the context
                        // passes the same String instances as these literals.
                        if (("preference" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            // The preference element's attributes are pushed so the spawned child
                            // can read them. State 4 then waits for the child's content.
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        } else {
                            state = 6;
                            continue;
                        }
                    case  4:
                        // An unconsumed id attribute on the preference element is consumed, and
                        // the event is re-sent to whatever handler is now current.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            // A name element starts a new PreferenceTypeImpl child, which is
                            // appended to the list at once. The state argument 5 is where this
                            // machine resumes, and state 5 then waits for the closing preference
                            // tag.
                            _Preference.add(((PreferenceTypeImpl) spawnChildFromEnterElement((PreferenceTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        break;
                    case  6:
                        // State 6 follows at least one step past the id. It accepts another
                        // preference or the single preferences-validator element.
                        if (("preference" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        } else {
                            if (("preferences-validator" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return;
                            } else {
                                // Any other element ends this element's content. State 9 makes the
                                // loop hand the same event back to the parent.
                                state = 9;
                                continue;
                            }
                        }
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Stores the id as received, with no whitespace processing, unlike eatText1.
         */
        private void eatText0(String value)
            throws SAXException
        {
            try {
                _Id = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  9:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // An end tag can arrive while still in state 0, for example on an empty
                    // element, so the id is still picked up here.
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText0(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  3:
                        // An end tag in state 3 or 6 means no more children follow. The loop steps
                        // 3 → 6 → 9, and state 9 passes the end tag to the parent.
                        state = 6;
                        continue;
                    case  5:
                        // Closing a preference pops the attributes pushed on entry and returns to
                        // state 6, so another preference or the validator may follow.
                        if (("preference" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  4:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                    case  6:
                        state = 9;
                        continue;
                    case  8:
                        // Closing the validator pops its attributes. State 9 then sends whatever
                        // comes next to the parent.
                        if (("preferences-validator" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  0:
                        // The id attribute itself is read as events here: state 1 waits for its
                        // text in handleText, and leaveAttribute in state 2 moves on to state 3.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  3:
                        state = 6;
                        continue;
                    case  4:
                        if (("id" == ___local)&&("" == ___uri)) {
                            // An id attribute seen while inside a preference also starts a new
                            // PreferenceTypeImpl child, which resumes this machine in state 5 like
                            // the name-element path.
                            _Preference.add(((PreferenceTypeImpl) spawnChildFromEnterAttribute((PreferenceTypeImpl.class), 5, ___uri, ___local, ___qname)));
                            return;
                        }
                        break;
                    case  6:
                        state = 9;
                        continue;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  9:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText0(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  3:
                        state = 6;
                        continue;
                    case  4:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                    case  6:
                        state = 9;
                        continue;
                    case  2:
                        // The end of the id attribute, after its text was stored in state 1, opens
                        // the child-element states.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Runtime exceptions thrown while handling text are reported through
         * handleUnexpectedTextException instead of propagating.
         */
        public void handleText(String value) throws SAXException {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  9:
                            revertToParentFromText(value);
                            return;
                        case  0:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText0(v);
                                state = 3;
                                continue;
                            } else {
                                state = 3;
                                continue;
                            }
                        case  3:
                            state = 6;
                            continue;
                        case  4:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            // In state 4 with no id pending, the text is dropped.
                            return;
                        case  1:
                            // This is the value of the id attribute that enterAttribute announced
                            // in state 0.
                            eatText0(value);
                            state = 2;
                            return;
                        case  6:
                            state = 9;
                            continue;
                        case  7:
                            // The validator's text arrives here. State 8 then waits for the
                            // closing tag.
                            eatText1(value);
                            state = 8;
                            return;
                        default:
                            // Text in any other state, such as whitespace between child elements,
                            // is ignored.
                            return;
                    }
                }
            } catch (RuntimeException re1) {
                handleUnexpectedTextException(value, re1);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed as XML Schema defines it: leading and trailing
                // whitespace is removed and inner runs become one space, so "  a\n  b " is stored
                // as "a b".
                _PreferencesValidator = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
