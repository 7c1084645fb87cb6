/*
 * Holds an optional id attribute, a single mime-type child and a list of portlet-mode children
 * from the portlet-app namespace, and converts them between XML and objects. Serialization writes
 * the id as an attribute, then the mime-type element, then one portlet-mode element per list entry
 * in list order. Unmarshalling runs through the inner Unmarshaller, a state machine fed SAX-style
 * events that fills the same fields the getters read. The portlet-mode list is live: callers edit
 * it through getPortletMode, and both the serializer and the unmarshaller work on that same
 * object.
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

import oracle.portlet.server.containerimpl.meta.MimeTypeType;
import oracle.portlet.server.containerimpl.meta.SupportsType;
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

public class SupportsTypeImpl implements SupportsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Set by setMimeType or by the unmarshaller in state 4, where a MimeTypeTypeImpl is spawned
     * from the element's text.
     */
    protected MimeTypeType _MimeType;
    /**
     * Created in the constructor and never replaced, so it is never null. Entries are cast to
     * JAXBObject when serialized, so anything a caller adds must be such an object or
     * serialization throws ClassCastException.
     */
    protected ListImpl _PortletMode;
    /**
     * Optional; serializeAttributes writes no id attribute while this is null.
     */
    protected String _Id;
    public final static Class version;
    /**
     * Built on the first createRawValidator call and then shared by every instance of the class.
     */
    private static Grammar schemaFragment;

    public SupportsTypeImpl()
    {
        // Creating the list up front lets the getter, the serializer's size() call and the
        // unmarshaller's add() all work on a fresh object without null checks.
        _PortletMode = new ListImpl(new ArrayList());
    }

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return SupportsType.class;
    }

    public MimeTypeType getMimeType()
    {
        return _MimeType;
    }

    public void setMimeType(MimeTypeType value)
    {
        _MimeType = value;
    }

    /**
     * Returns the field itself, not a copy, so additions and removals made by the caller are
     * exactly what the serialize methods later write.
     */
    public List getPortletMode()
    {
        return _PortletMode;
    }

    public String getId()
    {
        return _Id;
    }

    public void setId(String value)
    {
        _Id = value;
    }

    /**
     * Each call returns a new handler bound to this instance, so parsed values are stored in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Writes the children in schema order: exactly one mime-type element, then the portlet-modes.
     * For each child the serializer is given its URIs, its attributes and its body, each step
     * closed by its matching end call.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        int length = _PortletMode.size();
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "mime-type");
        context.childAsURIs((JAXBObject)_MimeType);
        context.endNamespaceDecls();
        context.childAsAttributes((JAXBObject)_MimeType);
        context.endAttributes();
        context.childAsElementBody((JAXBObject)_MimeType);
        context.endElement();
        // endElement sits in the update clause, so it closes each portlet-mode after its body is
        // written; index is advanced by the body call. With two modes index goes 0, 1 and stops at
        // 2; with an empty list no portlet-mode element is written.
        for(; index != length; context.endElement())
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "portlet-mode");
            int indexA = index;
            context.childAsURIs((JAXBObject)_PortletMode.get(indexA++));
            context.endNamespaceDecls();
            int indexB = index;
            context.childAsAttributes((JAXBObject)_PortletMode.get(indexB++));
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_PortletMode.get(index++));
        }

    }

    /**
     * Only the id attribute belongs to this element. A failure while writing its text goes to
     * Util.handlePrintConversionException instead of escaping, and endAttribute still runs
     * afterwards.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        int length = _PortletMode.size();
        if(_Id != null)
        {
            context.startAttribute("", "id");
            try
            {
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
     * Produces the same output as serializeElementBody: mime-type first, then one element per
     * portlet-mode entry.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        int length = _PortletMode.size();
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "mime-type");
        context.childAsURIs((JAXBObject)_MimeType);
        context.endNamespaceDecls();
        context.childAsAttributes((JAXBObject)_MimeType);
        context.endAttributes();
        context.childAsElementBody((JAXBObject)_MimeType);
        context.endElement();
        for(; index != length; context.endElement())
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "portlet-mode");
            int indexA = index;
            context.childAsURIs((JAXBObject)_PortletMode.get(indexA++));
            context.endNamespaceDecls();
            int indexB = index;
            context.childAsAttributes((JAXBObject)_PortletMode.get(indexB++));
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_PortletMode.get(index++));
        }

    }

    /**
     * Declares no namespace URIs of its own; each child's URIs are emitted inside its own element
     * through childAsURIs in the body methods.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        int length = _PortletMode.size();
    }

    public Class getPrimaryInterface()
    {
        return SupportsType.class;
    }

    /**
     * The grammar is cached in the static field, but each call wraps it in a new
     * REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    static 
    {
        version = JAXBVersion.class;
    }

    /**
     * States: 0 start, 1 and 2 inside the id attribute, 3 expecting mime-type, 4 inside mime-type,
     * 5 closing mime-type, 6 and 9 expecting a portlet-mode or the end, 7 inside a portlet-mode, 8
     * closing it. For <mime-type>x</mime-type><portlet-mode>y</portlet-mode> the path is 0, 3, 4,
     * 5, 6, 7, 8, 9, and the parent's closing tag then reverts to the parent.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Object owner()
        {
            return SupportsTypeImpl.this;
        }

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----------");
        }

        /**
         * Lets a handler resume at a given state rather than at the start state the public
         * constructor sets up.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public void enterElement(String uri, String localName, String qname, Attributes atts)
            throws SAXException
        {
            int action0_source = state;
            switch(action0_source)
            {
            // State 0 reads the id from the attributes kept in the context, if present, before the
            // first child is handled. It then moves to 3 and passes the same event on, so the
            // mime-type tag is not lost.
            case 0:
                int attIdx = context.getAttribute("", "id");
                if(attIdx >= 0)
                {
                    String v = context.eatAttribute(attIdx);
                    eatText0(v);
                    state = 3;
                    enterElement(uri, localName, qname, atts);
                } else
                {
                    state = 3;
                    enterElement(uri, localName, qname, atts);
                }
                break;

            case 3:
                // Names are compared with ==, which only matches when the caller passes the same
                // String instances as these literals.
                if("mime-type" == localName && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == uri)
                {
                    context.pushAttributes(atts, true);
                    state = 4;
                } else
                {
                    super.enterElement(uri, localName, qname, atts);
                }
                break;

            // Portlet-mode is optional here: any other tag moves to 9 and is retried there, where
            // it is handed back to the parent.
            case 6:
                if("portlet-mode" == localName && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == uri)
                {
                    context.pushAttributes(atts, true);
                    state = 7;
                } else
                {
                    state = 9;
                    enterElement(uri, localName, qname, atts);
                }
                break;

            // State 9 loops, since 8 returns here after each portlet-mode, so any number of them
            // may follow one another.
            case 9:
                if("portlet-mode" == localName && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == uri)
                {
                    context.pushAttributes(atts, true);
                    state = 7;
                } else
                {
                    revertToParentFromEnterElement(uri, localName, qname, atts);
                }
                break;

            default:
                super.enterElement(uri, localName, qname, atts);
                break;
            }
        }

        /**
         * Stores the raw attribute text in _Id with no conversion; empty text gives an empty id,
         * not null.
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

        public void leaveElement(String uri, String localName, String qname)
            throws SAXException
        {
            int action1_source = state;
            switch(action1_source)
            {
            case 0:
                int attIdx = context.getAttribute("", "id");
                if(attIdx >= 0)
                {
                    String v = context.eatAttribute(attIdx);
                    eatText0(v);
                    state = 3;
                    leaveElement(uri, localName, qname);
                } else
                {
                    state = 3;
                    leaveElement(uri, localName, qname);
                }
                break;

            // The mime-type child ends in state 5 because spawnChildFromText in state 4 was given
            // 5 as its next state; popAttributes balances the pushAttributes call made in state 3.
            case 5:
                if("mime-type" == localName && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == uri)
                {
                    context.popAttributes();
                    state = 6;
                } else
                {
                    super.leaveElement(uri, localName, qname);
                }
                break;

            // Closing the enclosing element straight after mime-type means there are no
            // portlet-modes. Moving to 9 lets that state hand the event to the parent.
            case 6:
                state = 9;
                leaveElement(uri, localName, qname);
                break;

            case 8:
                if("portlet-mode" == localName && "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd" == uri)
                {
                    context.popAttributes();
                    state = 9;
                } else
                {
                    super.leaveElement(uri, localName, qname);
                }
                break;

            // Any end tag reaching state 9 belongs to the parent, so control returns there with
            // the same event.
            case 9:
                revertToParentFromLeaveElement(uri, localName, qname);
                break;

            default:
                super.leaveElement(uri, localName, qname);
                break;
            }
        }

        public void enterAttribute(String uri, String localName, String qname)
            throws SAXException
        {
            int action2_source = state;
            switch(action2_source)
            {
            case 0:
                // An id attribute goes to state 1, its text to 2, and its end back to 3. Any other
                // attribute skips the id and is handled again from state 3.
                if("id" == localName && "" == uri)
                {
                    state = 1;
                } else
                {
                    state = 3;
                    enterAttribute(uri, localName, qname);
                }
                break;

            case 6:
                state = 9;
                enterAttribute(uri, localName, qname);
                break;

            case 9:
                revertToParentFromEnterAttribute(uri, localName, qname);
                break;

            default:
                super.enterAttribute(uri, localName, qname);
                break;
            }
        }

        public void leaveAttribute(String uri, String localName, String qname)
            throws SAXException
        {
            int action3_source = state;
            switch(action3_source)
            {
            case 0:
                int attIdx = context.getAttribute("", "id");
                if(attIdx >= 0)
                {
                    String v = context.eatAttribute(attIdx);
                    eatText0(v);
                    state = 3;
                    leaveAttribute(uri, localName, qname);
                } else
                {
                    state = 3;
                    leaveAttribute(uri, localName, qname);
                }
                break;

            case 2:
                if("id" == localName && "" == uri)
                {
                    state = 3;
                } else
                {
                    super.leaveAttribute(uri, localName, qname);
                }
                break;

            case 6:
                state = 9;
                leaveAttribute(uri, localName, qname);
                break;

            case 9:
                revertToParentFromLeaveAttribute(uri, localName, qname);
                break;

            default:
                super.leaveAttribute(uri, localName, qname);
                break;
            }
        }

        /**
         * The switch has no default, so text arriving in states 2, 3, 5 or 8 is dropped silently.
         * A RuntimeException from any case is passed to handleUnexpectedTextException together
         * with the text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try
            {
                int action4_source = state;
                switch(action4_source)
                {
                // Same id handling as in enterElement, after which the text is handled again in
                // state 3.
                case 0:
                    int attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        String v = context.eatAttribute(attIdx);
                        eatText0(v);
                        state = 3;
                        handleText(value);
                    } else
                    {
                        state = 3;
                        handleText(value);
                    }
                    break;

                case 1:
                    eatText0(value);
                    state = 2;
                    break;

                case 4:
                    // The text becomes a new MimeTypeTypeImpl that replaces any earlier value. 5
                    // is the state in which leaveElement accepts the closing mime-type tag.
                    _MimeType = (MimeTypeTypeImpl)spawnChildFromText(MimeTypeTypeImpl.class, 5, value);
                    break;

                case 6:
                    state = 9;
                    handleText(value);
                    break;

                case 7:
                    // Each portlet-mode element adds one PortletModeTypeImpl at the end of the
                    // list, so document order is kept; existing entries are never cleared.
                    _PortletMode.add((PortletModeTypeImpl)spawnChildFromText(PortletModeTypeImpl.class, 8, value));
                    break;

                case 9:
                    revertToParentFromText(value);
                    break;
                }
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }
    }

}
