/*
 * Holds one user-data-constraint record (a list of description children, an optional id attribute
 * and a transport-guarantee string) and converts it to and from XML. Writing goes through
 * XMLSerializer callbacks: serializeAttributes emits id, and serializeElementBody emits every
 * description element and then exactly one transport-guarantee element. Reading runs the other
 * way: createUnmarshaller returns an inner numbered-state machine that the unmarshalling context
 * drives with enter/leave/text events, and that machine writes straight into the outer object's
 * fields. createRawValidator builds one grammar for the whole class and wraps it for each
 * validation request.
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

import oracle.portlet.server.containerimpl.meta.UserDataConstraintType;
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

public class UserDataConstraintTypeImpl
    implements UserDataConstraintType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds DescriptionTypeImpl children in document order; the unmarshaller appends to it and
     * serialization walks it by index.
     */
    protected ListImpl _Description;
    /**
     * Optional; serializeAttributes writes the id attribute only when this is non-null.
     */
    protected String _Id;
    /**
     * Stored whitespace-collapsed when read by the unmarshaller; serialization always writes it as
     * its own element.
     */
    protected String _TransportGuarantee;
    public static final Class version = (JAXBVersion.class);
    /**
     * Shared by every instance and filled on the first createRawValidator call.
     */
    private static Grammar schemaFragment;

    public UserDataConstraintTypeImpl()
    {
        // Created eagerly so getDescription never returns null and callers can add items at once.
        _Description = new ListImpl(new ArrayList());
    }

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return UserDataConstraintType.class;
    }

    public String getTransportGuarantee()
    {
        return _TransportGuarantee;
    }

    public void setTransportGuarantee(String _TransportGuarantee)
    {
        this._TransportGuarantee = _TransportGuarantee;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing items changes what
     * serializeElementBody writes.
     */
    public List getDescription()
    {
        return _Description;
    }

    public String getId()
    {
        return _Id;
    }

    public void setId(String _Id)
    {
        this._Id = _Id;
    }

    /**
     * Each call makes a fresh handler bound to this instance, so parsed values land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext _ctx)
    {
        return new Unmarshaller(_ctx);
    }

    public void serializeElementBody(XMLSerializer _ctx)
        throws SAXException
    {
        // Walks the list from index 0 up to its size. For example, two descriptions give two
        // description elements followed by one transport-guarantee element, and an empty list
        // gives only transport-guarantee.
        int a = 0;
        int cend = _Description.size();
        do
        {
            if(a == cend)
            {
                break;
            }
            // Each description element passes through the same phases in order: namespace URIs,
            // end of declarations, attributes, end of attributes, then body. The child object
            // fills in each phase itself.
            _ctx.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "description");
            {
                int c = a;
                _ctx.childAsURIs((JAXBObject)_Description.get(c));
            }
            _ctx.endNamespaceDecls();
            {
                int c = a;
                _ctx.childAsAttributes((JAXBObject)_Description.get(c));
            }
            _ctx.endAttributes();
            {
                // The index advances only here, at the last use of the current item, so all three
                // child calls for one element see the same entry.
                int c = a++;
                _ctx.childAsElementBody((JAXBObject)_Description.get(c));
            }
            _ctx.endElement();
        } while(true);
        // Written once after all descriptions and with no attributes.
        _ctx.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "transport-guarantee");
        _ctx.endNamespaceDecls();
        _ctx.endAttributes();
        try
        {
            _ctx.text(_TransportGuarantee);
        }
        catch(Exception e)
        {
            // A failure to turn the value into text is passed to Util instead of being thrown from
            // here.
            Util.handlePrintConversionException(this, e, _ctx);
        }
        _ctx.endElement();
    }

    public void serializeAttributes(XMLSerializer _ctx)
        throws SAXException
    {
        int a = 0;
        int cend = _Description.size();
        // Leaves out the id attribute when it is unset, which matches the unmarshaller treating it
        // as optional.
        if(_Id != null)
        {
            _ctx.startAttribute("", "id");
            try
            {
                _ctx.text(_Id);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, _ctx);
            }
            _ctx.endAttribute();
        }
    }

    /**
     * Emits the same element sequence as serializeElementBody: every description, then
     * transport-guarantee.
     */
    public void serializeAttributeBody(XMLSerializer _ctx)
        throws SAXException
    {
        int a = 0;
        int cend = _Description.size();
        do
        {
            if(a == cend)
            {
                break;
            }
            _ctx.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "description");
            {
                int c = a;
                _ctx.childAsURIs((JAXBObject)_Description.get(c));
            }
            _ctx.endNamespaceDecls();
            {
                int c = a;
                _ctx.childAsAttributes((JAXBObject)_Description.get(c));
            }
            _ctx.endAttributes();
            {
                int c = a++;
                _ctx.childAsElementBody((JAXBObject)_Description.get(c));
            }
            _ctx.endElement();
        } while(true);
        _ctx.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "transport-guarantee");
        _ctx.endNamespaceDecls();
        _ctx.endAttributes();
        try
        {
            _ctx.text(_TransportGuarantee);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, _ctx);
        }
        _ctx.endElement();
    }

    public void serializeURIs(XMLSerializer _ctx)
        throws SAXException
    {
        int a = 0;
        int cend = _Description.size();
    }

    public Class getPrimaryInterface()
    {
        return (UserDataConstraintType.class);
    }

    public DocumentDeclaration createRawValidator()
    {
        // The grammar is built once through SchemaDeserializer and cached in the static field;
        // later calls reuse it.
        if(schemaFragment == null)
        {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        // Each call returns a new declaration that wraps the shared grammar.
        return new REDocumentDeclaration(schemaFragment);
    }

    // State machine that fills this object from SAX events
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----------");
        }

        /**
         * Lets a caller start the machine at a chosen state instead of the one set by the public
         * constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public Object owner()
        {
            return UserDataConstraintTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Each case either consumes the event and returns, changes state and loops to
            // re-dispatch the same event, or breaks so the superclass handles it. Example: a
            // description element arriving in state 0 with no id passes 0, then 3, then pushes
            // attributes and stops in 4.
            int attIdx;
            while(true)
            {
                switch(state)
                {
                // State 9 means transport-guarantee has closed, so any further event belongs to
                // the enclosing element and is handed back to the parent.
                case 9:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;

                case 6:
                {
                    // Names are compared with ==, which matches only when the incoming strings are
                    // the same instances as these literals, as with interned names.
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        // Attributes are pushed so state 4 can look up xml:lang. They are popped
                        // when the matching element closes, in state 5 or 8.
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    if("transport-guarantee" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return;
                    }
                    break;
                }

                // Any event in state 0 first consumes an optional id from the current attributes,
                // then moves to state 3 and re-dispatches the same event.
                case 0:
                {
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

                case 4:
                {
                    // If xml:lang is still unconsumed, consuming it runs the attribute path where
                    // enterAttribute in state 4 spawns the description child. The event is then
                    // re-sent to whatever handler the context now holds as current.
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;
                }

                case 3:
                {
                    // Only description is accepted here; any other element moves to 6 and is
                    // retried there, so zero descriptions are allowed.
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    state = 6;
                    continue;
                }
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        private void eatText0(String value)
            throws SAXException
        {
            try
            {
                // Stored exactly as given, with no whitespace processing, unlike
                // transport-guarantee.
                _Id = (value);
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while(true)
            {
                switch(state)
                {
                case 9:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                // The description child has handed control back. Closing description pops its
                // attributes and returns to 6 so another description or transport-guarantee can
                // follow.
                case 5:
                {
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                }

                case 8:
                {
                    // Closing transport-guarantee ends this element's content; state 9 then passes
                    // all later events to the parent.
                    if("transport-guarantee" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;
                }

                case 0:
                {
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

                case 4:
                {
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;
                }

                case 3:
                {
                    // A closing tag in state 3 moves to 6 and loops. State 6 has no leaveElement
                    // case, so the tag reaches the superclass.
                    state = 6;
                    continue;
                }
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true)
            {
                switch(state)
                {
                case 9:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;

                case 4:
                {
                    // xml:lang on a description creates a DescriptionTypeImpl child whose handler
                    // returns control here in state 5. The child is appended at once, so list
                    // order matches document order.
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        Object child = spawnChildFromEnterAttribute((DescriptionTypeImpl.class), 5, ___uri, ___local, ___qname);
                        _Description.add((DescriptionTypeImpl)child);
                        return;
                    }
                    break;
                }

                case 0:
                {
                    // The id attribute opens; state 1 waits for its text. Any other attribute
                    // skips ahead through 3 to 6.
                    if("id" == ___local && "" == ___uri)
                    {
                        state = 1;
                        return;
                    }
                    state = 3;
                    continue;
                }

                case 3:
                    state = 6;
                    continue;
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
                case 9:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;

                case 0:
                {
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

                case 3:
                {
                    state = 6;
                    continue;
                }

                case 2:
                {
                    // Id text was already stored in state 1; closing the attribute moves on to the
                    // description part.
                    if("id" == ___local && "" == ___uri)
                    {
                        state = 3;
                        return;
                    }
                    break;
                }

                case 4:
                {
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;
                }
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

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
                    case 9:
                        revertToParentFromText(value);
                        return;

                    // Text inside the id attribute; state 2 then waits for the attribute to close.
                    case 1:
                        eatText0(value);
                        state = 2;
                        return;

                    // Text of transport-guarantee; state 8 then waits for its closing tag.
                    case 7:
                        eatText1(value);
                        state = 8;
                        return;

                    case 4:
                    {
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        // A description without xml:lang spawns its child from the text instead of
                        // from the attribute, and that child also returns in state 5.
                        Object child = spawnChildFromText((DescriptionTypeImpl.class), 5, value);
                        _Description.add((DescriptionTypeImpl)child);
                        return;
                    }

                    case 0:
                    {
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

                    case 3:
                    {
                        state = 6;
                        continue;
                    }
                    }
                    // Text in any state without a case, such as whitespace between elements in
                    // state 6, is dropped without error.
                    return;
                }
            }
            catch(RuntimeException e)
            {
                // A runtime failure while handling text is reported together with the text that
                // caused it.
                handleUnexpectedTextException(value, e);
            }
            return;
        }

        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                // Whitespace is collapsed before storing, so a value such as "  INTEGRAL \n" is
                // saved as "INTEGRAL".
                _TransportGuarantee = (WhiteSpaceProcessor.collapse(value));
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }


    }


}
