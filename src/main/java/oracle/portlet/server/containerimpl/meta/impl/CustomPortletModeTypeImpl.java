/*
 * Holds a custom portlet mode as a list of description entries, one portlet-mode value and an
 * optional id string, and converts it to and from XML in the portlet-app 1.0 namespace. Writing
 * goes through serializeAttributes for the id and serializeElementBody for the children, and each
 * child is emitted as namespace URIs, then attributes, then body. Reading goes through the nested
 * Unmarshaller, a numbered state machine from createUnmarshaller that writes the outer object's
 * fields directly as SAX-style events arrive. It creates a child object for each description and
 * for the portlet mode. createRawValidator supplies a schema-based validator whose grammar is
 * cached in a static field shared by all instances.
 */
package oracle.portlet.server.containerimpl.meta.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import oracle.portlet.server.containerimpl.meta.CustomPortletModeType;
import oracle.portlet.server.containerimpl.meta.PortletModeType;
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
 * Implements the JAXB runtime interfaces so the serializer, unmarshaller and validator can work
 * with it through those interfaces rather than its concrete type.
 */
public class CustomPortletModeTypeImpl implements CustomPortletModeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return CustomPortletModeType.class;
    }
    /**
     * Within this class it is assigned only in the constructor, so every getDescription call
     * returns the same list instance.
     */
    protected ListImpl _Description;
    /**
     * Stays null until set or unmarshalled; serialization casts it to JAXBObject, so any value
     * stored here must implement that interface.
     */
    protected PortletModeType _PortletMode;
    /**
     * Optional; when null, serializeAttributes writes no id attribute.
     */
    protected String _Id;
    public static final Class version = JAXBVersion.class;
    /**
     * Lazily filled by createRawValidator and shared across all instances.
     */
    private static Grammar schemaFragment;

    public CustomPortletModeTypeImpl()
    {
        _Description = new ListImpl(new ArrayList());
    }

    /**
     * Returns the backing list itself, so entries a caller adds or removes are what serialization
     * later writes.
     */
    public List getDescription()
    {
        return _Description;
    }

    public PortletModeType getPortletMode()
    {
        return _PortletMode;
    }

    public void setPortletMode(PortletModeType value)
    {
        _PortletMode = value;
    }

    public String getId()
    {
        return _Id;
    }

    public void setId(String value)
    {
        _Id = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new CustomPortletModeTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes every description element in list order, then one portlet-mode element, giving the
     * sequence description* then portlet-mode that the Unmarshaller accepts.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        // For example, with two descriptions the loop runs for index 0 and 1 and emits two
        // description elements before portlet-mode; with an empty list it emits only portlet-mode.
        for(int len = _Description.size(); index != len; index++)
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "description");
            int uriIndex = index;
            // Each entry is cast to JAXBObject, so a list element of any other type throws
            // ClassCastException partway through output.
            context.childAsURIs((JAXBObject)_Description.get(uriIndex));
            // Namespace declarations are closed before attributes are written, and attributes are
            // closed before the body, so each phase finishes before the next begins.
            context.endNamespaceDecls();
            int attributeIndex = index;
            context.childAsAttributes((JAXBObject)_Description.get(attributeIndex));
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_Description.get(index));
            context.endElement();
        }

        // Written once after the loop, so portlet-mode always follows every description.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "portlet-mode");
        context.childAsURIs((JAXBObject)_PortletMode);
        context.endNamespaceDecls();
        context.childAsAttributes((JAXBObject)_PortletMode);
        context.endAttributes();
        context.childAsElementBody((JAXBObject)_PortletMode);
        context.endElement();
    }

    /**
     * Emits only the optional id attribute, in no namespace; descriptions and portlet mode are
     * child elements and are written elsewhere.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        int len = _Description.size();
        if(_Id != null)
        {
            context.startAttribute("", "id");
            try
            {
                // An exception raised while writing the value is handed to
                // Util.handlePrintConversionException with this object as its source instead of
                // propagating directly.
                context.text(_Id);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Emits the same description-then-portlet-mode sequence as serializeElementBody, with the same
     * per-child order of URIs, attributes and body.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        for(int len = _Description.size(); index != len; index++)
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "description");
            int uriIndex = index;
            context.childAsURIs((JAXBObject)_Description.get(uriIndex));
            context.endNamespaceDecls();
            int attributeIndex = index;
            context.childAsAttributes((JAXBObject)_Description.get(attributeIndex));
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_Description.get(index));
            context.endElement();
        }

        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "portlet-mode");
        context.childAsURIs((JAXBObject)_PortletMode);
        context.endNamespaceDecls();
        context.childAsAttributes((JAXBObject)_PortletMode);
        context.endAttributes();
        context.childAsElementBody((JAXBObject)_PortletMode);
        context.endElement();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        for(int len = _Description.size(); index != len; index++);
    }

    public Class getPrimaryInterface()
    {
        return CustomPortletModeType.class;
    }

    /**
     * Returns a new validator on each call, but the grammar behind it is built only once.
     */
    public DocumentDeclaration createRawValidator()
    {
        // The first call stores the grammar in the static field; later calls from any instance
        // reuse it.
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    // State machine that unmarshals the id attribute, description elements and the portlet-mode element.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * The outer instance is the object being filled, since the handlers below assign its
         * fields directly.
         */
        public Object owner()
        {
            return CustomPortletModeTypeImpl.this;
        }

        /**
         * States run from 0 at the start through 3 after the id, 4 inside a description, 5 after
         * description content, 6 ready for another description or portlet-mode, 7 inside
         * portlet-mode and 8 after its content, to 9 when done; continue re-dispatches the same
         * event in the new state.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
label0:
            do
            {
                switch(state)
                {
                // Inside a description that carries xml:lang, consuming the attribute makes the
                // context deliver it so the description child is created, and the event is then
                // passed on to whichever handler is now current.
                case 4:
                    int attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    } else
                    {
                        break label0;
                    }

                // Once portlet-mode is closed, any further event belongs to the parent and is
                // handed back to it.
                case 9:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;

                case 6:
                    // Names are compared with ==, which checks references, so the strings passed
                    // in must be the same instances as these literals (for example interned).
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    // Any element other than description or portlet-mode here falls through to the
                    // superclass handling.
                    if("portlet-mode" != ___local || "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" != ___uri)
                        break label0;
                    context.pushAttributes(__atts, true);
                    state = 7;
                    return;

                // A first description is optional: anything else moves to state 6 and is checked
                // again there.
                case 3:
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 4;
                    } else
                    {
                        state = 6;
                        continue;
                    }
                    return;

                // The id attribute is read from the pending attributes before any child is
                // handled, so it is stored even if no attribute event arrives for it.
                case 0:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        String v = context.eatAttribute(attIdx);
                        eatText0(v);
                        state = 3;
                    } else
                    {
                        state = 3;
                    }
                    continue;
                }
                break;
            } while(true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the id text as is; any exception from the assignment goes to
         * handleParseConversionException.
         */
        private void eatText0(String value)
            throws SAXException
        {
            try
            {
                _Id = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Accepts only the end tags this machine expects: description in state 5 and portlet-mode
         * in state 8.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
label0:
            do
            {
                switch(state)
                {
                case 4:
                    int attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    } else
                    {
                        break label0;
                    }

                case 9:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                // Closing portlet-mode pops the attributes pushed on entry and ends the sequence
                // in state 9.
                case 8:
                    if("portlet-mode" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 9;
                    } else
                    {
                        break label0;
                    }
                    return;

                // Closing a description returns to state 6, which allows another description or
                // the portlet-mode.
                case 5:
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 6;
                    } else
                    {
                        break label0;
                    }
                    return;

                // An end tag here means no description came; state 6 has no end-tag case, so the
                // event reaches the superclass.
                case 3:
                    state = 6;
                    continue;

                case 0:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        String v = context.eatAttribute(attIdx);
                        eatText0(v);
                        state = 3;
                    } else
                    {
                        state = 3;
                    }
                    continue;
                }
                break;
            } while(true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events arrive when xml:lang is consumed in state 4, or for the id in state 0.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
label0:
            do
            {
                switch(state)
                {
                case 4:
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        // The 5 is the state expected next, where the closing description tag is
                        // accepted.
                        _Description.add((DescriptionTypeImpl)spawnChildFromEnterAttribute(oracle.portlet.server.containerimpl.meta.impl.DescriptionTypeImpl.class, 5, ___uri, ___local, ___qname));
                        return;
                    } else
                    {
                        break label0;
                    }

                case 9:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;

                case 3:
                    state = 6;
                    continue;

                // Seeing the id attribute moves to state 1, where its text is stored, and then
                // state 2, where its end is awaited.
                case 0:
                    if("id" == ___local && "" == ___uri)
                    {
                        state = 1;
                        return;
                    }
                    state = 3;
                    continue;
                }
                break;
            } while(true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
label0:
            do
            {
                switch(state)
                {
                case 4:
                    int attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    } else
                    {
                        break label0;
                    }

                case 9:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;

                case 3:
                    state = 6;
                    continue;

                // The end of the id attribute completes the header and moves on to the description
                // and portlet-mode part.
                case 2:
                    if("id" == ___local && "" == ___uri)
                        state = 3;
                    else
                        break label0;
                    return;

                case 0:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        String v = context.eatAttribute(attIdx);
                        eatText0(v);
                        state = 3;
                    } else
                    {
                        state = 3;
                    }
                    continue;
                }
                break;
            } while(true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text either supplies the id value, creates a description or portlet-mode child, or is
         * ignored in states with no case for it.
         */
        public void handleText(String value)
            throws SAXException
        {
            try
            {
label0:
                do
                {
                    switch(state)
                    {
                    // Text in states such as 6 or 8, for example whitespace between elements, is
                    // dropped without changing state.
                    default:
                        break label0;

                    // Moving to state 2 means the next expected event is the end of the id
                    // attribute.
                    case 1:
                        eatText0(value);
                        state = 2;
                        break label0;

                    case 9:
                        revertToParentFromText(value);
                        break label0;

                    // The portlet-mode child is built from the text and takes over, with state 8
                    // expected next so the closing tag can be matched.
                    case 7:
                        _PortletMode = (PortletModeTypeImpl)spawnChildFromText(oracle.portlet.server.containerimpl.meta.impl.PortletModeTypeImpl.class, 8, value);
                        break label0;

                    case 4:
                        int attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                        } else
                        {
                            // With no xml:lang, the description child is built straight from the
                            // text, and state 5 is expected next as in enterAttribute.
                            _Description.add((DescriptionTypeImpl)spawnChildFromText(oracle.portlet.server.containerimpl.meta.impl.DescriptionTypeImpl.class, 5, value));
                        }
                        break label0;

                    case 3:
                        state = 6;
                        continue;

                    // The break here leaves only the switch, so the loop runs again and handles
                    // the same text in state 3 and then in state 6.
                    case 0:
                        attIdx = context.getAttribute("", "id");
                        if(attIdx >= 0)
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText0(v);
                            state = 3;
                        } else
                        {
                            state = 3;
                        }
                        break;
                    }
                } while(true);
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Starts in the superclass's initial state, which the switches treat as state 0.
         */
        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----------");
        }

        /**
         * Allows resuming the machine at a given state instead of the start.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }
    }

}
