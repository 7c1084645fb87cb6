/*
 * Holds one security role reference from a portlet deployment descriptor, with optional
 * description children, a role name, an optional role link and an optional id, and moves it
 * between objects and XML. The outer class stores the values and writes them back out through the
 * XMLSerializer callbacks, in the order the serializer expects. The inner Unmarshaller is a state
 * machine that the unmarshalling context drives with element, attribute and text events. It writes
 * what it parses straight into the fields of the outer instance that created it, and hands child
 * content off to DescriptionTypeImpl and RoleLinkTypeImpl handlers.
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

import oracle.portlet.server.containerimpl.meta.RoleLinkType;
import oracle.portlet.server.containerimpl.meta.SecurityRoleRefType;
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
 * Bean for the role reference and its binding hooks. Values are written into the protected fields
 * either by the setters or by the inner Unmarshaller, and the serialize methods read the same
 * fields back.
 */
public class SecurityRoleRefTypeImpl
    implements oracle.portlet.server.containerimpl.meta.SecurityRoleRefType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Description entries in document order. It is created in the constructor and never replaced,
     * so it is not null, and the unmarshaller appends parsed DescriptionTypeImpl children to it.
     */
    protected ListImpl _Description;
    /**
     * Optional. Serialization writes a role-link element only when this is not null.
     */
    protected RoleLinkType _RoleLink;
    protected String _RoleName;
    /**
     * Optional attribute value. It is stored exactly as parsed, and the id attribute is written
     * only when this is not null.
     */
    protected String _Id;
    public static final Class version = JAXBVersion.class;
    /**
     * Shared by all instances. It is filled lazily on the first createRawValidator call and reused
     * after that.
     */
    private static Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return SecurityRoleRefType.class;
    }

    /**
     * Starts with an empty description list, so the serializers can loop over it without a null
     * check.
     */
    public SecurityRoleRefTypeImpl()
    {
        _Description = new ListImpl(new ArrayList());
    }

    /**
     * Returns the live list, not a copy. Items added through it are the ones serialization writes,
     * and each must be a JAXBObject or the casts in the serialize methods fail.
     */
    public List getDescription()
    {
        return _Description;
    }

    public RoleLinkType getRoleLink()
    {
        return _RoleLink;
    }

    public void setRoleLink(RoleLinkType value)
    {
        _RoleLink = (RoleLinkType)value;
    }

    public String getRoleName()
    {
        return _RoleName;
    }

    public void setRoleName(String value)
    {
        _RoleName = (String)value;
    }

    public String getId()
    {
        return _Id;
    }

    public void setId(String value)
    {
        _Id = (String)value;
    }

    /**
     * Each call makes a new handler tied to this instance, so unmarshalling fills this object's
     * fields rather than a fresh one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Writes child content in schema order: every description, then role-name, then role-link if
     * set. For each child the serializer is given namespace URIs first, then attributes, then the
     * body, with an end call between stages.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        for(int size = _Description.size(); index != size; index++)
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "description");
            int idx = index;
            context.childAsURIs((JAXBObject)_Description.get(idx++));
            context.endNamespaceDecls();
            idx = index;
            context.childAsAttributes((JAXBObject)_Description.get(idx++));
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_Description.get(index));
            context.endElement();
        }

        // The role-name element is written whether or not a role name has been set. Any failure
        // while converting the value to text goes to Util.handlePrintConversionException instead
        // of escaping the method.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "role-name");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text((String)_RoleName);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Role link is optional, so a null field leaves no element at all.
        if(_RoleLink != null)
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "role-link");
            context.childAsURIs((JAXBObject)_RoleLink);
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_RoleLink);
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_RoleLink);
            context.endElement();
        }
    }

    /**
     * The only attribute this type owns is id. It is written with an empty namespace and only when
     * set.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        for(int size = _Description.size(); index != size;index ++)
            ;
        if(_Id != null)
        {
            context.startAttribute("", "id");
            try
            {
                context.text((String)_Id);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Writes the same sequence as serializeElementBody: descriptions, role-name, then the optional
     * role-link.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        for(int size = _Description.size(); index != size; index++)
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "description");
            int idx = index;
            context.childAsURIs((JAXBObject)_Description.get(idx++));
            context.endNamespaceDecls();
            idx = index;
            context.childAsAttributes((JAXBObject)_Description.get(idx++));
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_Description.get(index));
            context.endElement();
        }

        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "role-name");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text((String)_RoleName);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if(_RoleLink != null)
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "role-link");
            context.childAsURIs((JAXBObject)_RoleLink);
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_RoleLink);
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_RoleLink);
            context.endElement();
        }
    }

    /**
     * Declares no namespace URIs of its own. The description children report theirs from within
     * serializeElementBody through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        for(int size = _Description.size(); index != size; index++);
    }

    public Class getPrimaryInterface()
    {
        return SecurityRoleRefType.class;
    }

    /**
     * The first call deserializes the schema fragment into the static field, and every later call,
     * on any instance, reuses it. Each call still returns a new REDocumentDeclaration around that
     * shared grammar.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Parser states: 0 is the start, 1 and 2 cover the id attribute, 3 to 6 cover descriptions, 7
     * and 8 cover role-name, 9 to 11 cover role-link, and 12 means done. In each handler, continue
     * re-dispatches the same event in the new state, return consumes it, and break passes it to
     * the superclass.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "-------------");
        }

        /**
         * The starting state is set after the main constructor runs, so parsing can resume partway
         * through this element's content.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        /**
         * The object under construction, which is the outer instance whose fields each case fills
         * in.
         */
        public Object owner()
        {
            return SecurityRoleRefTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while(true)
            {
                switch(state)
                {
                case 0:
                    // The id attribute may still be waiting in the context's attribute set rather
                    // than arriving as its own event. It is consumed here if present, and state 3
                    // is reached either way, so id is always settled before any content.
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

                case 3:
                    // The == comparisons match only when the parser passes the same interned
                    // String instances as these literals. Equal strings that are different objects
                    // fall through as if the name were different.
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        // The description's attributes are pushed so that state 4 can look for
                        // xml:lang on them before the child handler takes over.
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    state = 6;
                    continue;

                case 4:
                    // Once xml:lang is consumed, the same element event goes to whatever handler
                    // is now current rather than being handled in this state.
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                case 6:
                    // Role-name is required. This state also accepts another description, looping
                    // back to state 4, which is how any number of descriptions is read before the
                    // role name.
                    if("role-name" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return;
                    }
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    break;

                case 9:
                    // Role-link is optional. Any other element moves to state 12, and state 12
                    // returns the event to the parent handler.
                    if("role-link" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return;
                    }
                    state = 12;
                    continue;

                case 12:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;

                default:
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Stores the id verbatim, without the whitespace collapsing applied to the role name.
         */
        private void eatText0(String value)
            throws SAXException
        {
            try
            {
                _Id = (String)value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Example for an element holding id="r1", one description and role-name admin. The start
         * of description moves from state 0 to 3 to 4, its text spawns a child that resumes at 5,
         * and the end of description moves to 6. Role-name moves to 7, then 8, then 9. The closing
         * tag at 9 moves to 12 and reverts to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while(true)
            {
                switch(state)
                {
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

                case 3:
                    // An end tag here means no description was given, so the check moves on to
                    // role-name.
                    state = 6;
                    continue;

                case 4:
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 5:
                    // The description child has finished and control has come back here. Popping
                    // its attributes balances the push made when the element was entered.
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;

                case 8:
                    if("role-name" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;

                case 9:
                    // Without a role-link, the closing tag of the enclosing element ends this
                    // object.
                    state = 12;
                    continue;

                case 11:
                    if("role-link" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 12;
                        return;
                    }
                    break;

                case 12:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * An id attribute at the start moves to state 1 to wait for its value. Any other attribute
         * moves through states 3 and 6, where it is passed to the superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true)
            {
                switch(state)
                {
                case 0:
                    if("id" == ___local && "" == ___uri)
                    {
                        state = 1;
                        return;
                    }
                    state = 3;
                    continue;

                case 3:
                    state = 6;
                    continue;

                case 4:
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        // An xml:lang attribute starts a DescriptionTypeImpl child and adds it to
                        // the list. The argument 5 is the state this handler resumes in, where
                        // leaveElement waits for the end of description.
                        _Description.add((DescriptionTypeImpl)spawnChildFromEnterAttribute(oracle.portlet.server.containerimpl.meta.impl.DescriptionTypeImpl.class, 5, ___uri, ___local, ___qname));
                        return;
                    }
                    break;

                case 9:
                    state = 12;
                    continue;

                case 12:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;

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
            while(true)
            {
                switch(state)
                {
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

                case 2:
                    // Closes the id attribute, which was read as text in state 1, and moves on to
                    // content.
                    if("id" == ___local && "" == ___uri)
                    {
                        state = 3;
                        return;
                    }
                    break;

                case 3:
                    state = 6;
                    continue;

                case 4:
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 9:
                    state = 12;
                    continue;

                case 12:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Any RuntimeException raised while handling text, including from a child spawn, goes to
         * handleUnexpectedTextException along with the offending text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try
            {
                int attIdx;
                while(true)
                {
                    switch(state)
                    {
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

                    case 1:
                        // The text is the value of the id attribute that opened in enterAttribute.
                        eatText0(value);
                        state = 2;
                        return;

                    case 3:
                        state = 6;
                        continue;

                    case 4:
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        // Without xml:lang, the text itself starts the description child, which
                        // resumes this handler in state 5 as in the attribute path.
                        _Description.add((DescriptionTypeImpl)spawnChildFromText(oracle.portlet.server.containerimpl.meta.impl.DescriptionTypeImpl.class, 5, value));
                        return;

                    case 7:
                        // Role-name text is collapsed and stored. The end tag is then expected in
                        // state 8.
                        eatText1(value);
                        state = 8;
                        return;

                    case 9:
                        state = 12;
                        continue;

                    case 10:
                        // The role-link child takes over the text and returns control in state 11,
                        // where the end of role-link is expected.
                        _RoleLink = (RoleLinkTypeImpl)spawnChildFromText(oracle.portlet.server.containerimpl.meta.impl.RoleLinkTypeImpl.class, 11, value);
                        return;

                    case 12:
                        revertToParentFromText(value);
                        return;

                    default:
                        // Text arriving in any other state is dropped without error.
                        return;
                    }
                }
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace before storing the name, so "  admin   user " becomes "admin user".
         * Conversion failures are reported through handleParseConversionException rather than
         * thrown directly.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                _RoleName = WhiteSpaceProcessor.collapse(value);
                return;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

    }

}
