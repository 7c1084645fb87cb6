/*
 * Models a navigation parameter (a qualified name, a qualified type, a label, and an optional
 * hint, usage text and aliases name) and converts it between XML and objects. On output, the
 * serialize methods write the child elements in a fixed order into one namespace, declaring each
 * qualified name's prefix inside its own element. On input, the inner Unmarshaller is a state
 * machine driven by element, attribute and text events. It stores parsed values straight into the
 * outer object's fields and hands label and hint content to child objects it spawns. Validation
 * builds a fresh document declaration over a grammar fragment that is parsed once and cached in a
 * static field shared by every instance.
 */
package oracle.portlet.server.containerimpl.meta.ext.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import oracle.portlet.server.containerimpl.meta.ext.HintType;
import oracle.portlet.server.containerimpl.meta.ext.LabelType;
import oracle.portlet.server.containerimpl.meta.ext.NavigationParameterType;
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
 * Fields are filled either through the setters or by an Unmarshaller bound to this instance, which
 * writes them directly.
 */
public class NavigationParameterTypeImpl
    implements NavigationParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * The fields _Type, _Name and _Aliases hold qualified names: they are parsed from text against
     * the in-scope namespaces and printed back as prefix:local with their prefix redeclared.
     */
    protected QName _Type;
    protected QName _Aliases;
    /**
     * Optional: when null, no hint element is written, and the unmarshaller leaves it null if the
     * input has no hint.
     */
    protected HintType _Hint;
    /**
     * Stored verbatim from the element text, with no whitespace collapsing, unlike the
     * qualified-name fields.
     */
    protected String _Usage;
    protected LabelType _Label;
    protected QName _Name;
    /**
     * Set in the static initializer to JAXBVersion.class and never reassigned.
     */
    public static final Class version;
    /**
     * Lazily filled by createRawValidator on its first call and then reused by all instances.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface as getPrimaryInterface, but is static and private.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return NavigationParameterType.class;
    }

    public NavigationParameterTypeImpl()
    {
    }

    public QName getType()
    {
        return _Type;
    }

    public void setType(QName _type)
    {
        _Type = _type;
    }

    public QName getAliases()
    {
        return _Aliases;
    }

    public void setAliases(QName _aliases)
    {
        _Aliases = _aliases;
    }

    public HintType getHint()
    {
        return _Hint;
    }

    public void setHint(HintType _hint)
    {
        _Hint = _hint;
    }

    public String getUsage()
    {
        return _Usage;
    }

    public void setUsage(String _usage)
    {
        _Usage = _usage;
    }

    public LabelType getLabel()
    {
        return _Label;
    }

    public void setLabel(LabelType _label)
    {
        _Label = _label;
    }

    public QName getName()
    {
        return _Name;
    }

    public void setName(QName _name)
    {
        _Name = _name;
    }

    /**
     * Each call returns a new handler tied to this object, so the values it parses land in this
     * instance's fields rather than in a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Writes the children in the order name, type, label, hint, usage, aliases, which is the same
     * order the Unmarshaller states accept. The first three are written whatever their values, and
     * the last three only when non-null.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        // Every child element follows the serializer's phase order: start the element, declare
        // namespaces, end the namespace declarations, write attributes, end the attributes, write
        // the body, then end the element.
        context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "name");
        try
        {
            // Declares the QName's namespace under its own prefix before the declarations close,
            // so the printQName call below can resolve a prefix for it. A null _Name fails here
            // and again at printQName, and each failure goes to
            // Util.handlePrintConversionException instead of escaping.
            context.getNamespaceContext().declareNamespace(_Name.getNamespaceURI(), _Name.getPrefix(), false);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            // Prints prefix:local using the namespace context just updated. A value with prefix
            // "p" and local part "x" comes out as the text p:x.
            context.text(DatatypeConverter.printQName(_Name, context.getNamespaceContext()));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The type element is handled exactly like name, with its own prefix declaration.
        context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "type");
        try
        {
            context.getNamespaceContext().declareNamespace(_Type.getNamespaceURI(), _Type.getPrefix(), false);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(DatatypeConverter.printQName(_Type, context.getNamespaceContext()));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The label is written even when no check has been made on _Label. Its content comes
        // entirely from the child object, which supplies namespace URIs, attributes and body in
        // the three phases.
        context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "label");
        context.childAsURIs((JAXBObject)_Label);
        context.endNamespaceDecls();
        context.childAsAttributes((JAXBObject)_Label);
        context.endAttributes();
        context.childAsElementBody((JAXBObject)_Label);
        context.endElement();
        // The hint is delegated to the child object in the same three phases as label, but only
        // when it is set.
        if(_Hint != null)
        {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "hint");
            context.childAsURIs((JAXBObject)_Hint);
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_Hint);
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_Hint);
            context.endElement();
        }
        // The usage element declares no namespaces and no attributes. Its text is the stored
        // string unchanged.
        if(_Usage != null)
        {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "usage");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_Usage);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Aliases is a qualified name, so it gets the same prefix declaration and printQName
        // treatment as name and type.
        if(_Aliases != null)
        {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "aliases");
            try
            {
                context.getNamespaceContext().declareNamespace(_Aliases.getNamespaceURI(), _Aliases.getPrefix(), false);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printQName(_Aliases, context.getNamespaceContext()));
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * The element has no attributes of its own; all its data is in child elements.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes the same child element sequence as serializeElementBody, with the same null checks
     * and conversion error handling.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "name");
        try
        {
            context.getNamespaceContext().declareNamespace(_Name.getNamespaceURI(), _Name.getPrefix(), false);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(DatatypeConverter.printQName(_Name, context.getNamespaceContext()));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "type");
        try
        {
            context.getNamespaceContext().declareNamespace(_Type.getNamespaceURI(), _Type.getPrefix(), false);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(DatatypeConverter.printQName(_Type, context.getNamespaceContext()));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "label");
        context.childAsURIs((JAXBObject)_Label);
        context.endNamespaceDecls();
        context.childAsAttributes((JAXBObject)_Label);
        context.endAttributes();
        context.childAsElementBody((JAXBObject)_Label);
        context.endElement();
        if(_Hint != null)
        {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "hint");
            context.childAsURIs((JAXBObject)_Hint);
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_Hint);
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_Hint);
            context.endElement();
        }
        if(_Usage != null)
        {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "usage");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_Usage);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_Aliases != null)
        {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "aliases");
            try
            {
                context.getNamespaceContext().declareNamespace(_Aliases.getNamespaceURI(), _Aliases.getPrefix(), false);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printQName(_Aliases, context.getNamespaceContext()));
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * No namespaces are declared up front, because each QName's prefix is declared inside the
     * child element that uses it.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports the interface this class implements, so the runtime can look up its type by
     * interface.
     */
    public Class getPrimaryInterface()
    {
        return NavigationParameterType.class;
    }

    /**
     * The grammar is deserialized only when the cached field is still null. Every call still
     * returns a new REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Runs once when the class loads. It fixes the version marker and leaves the grammar cache
     * empty until the first validator is requested.
     */
    static 
    {
        version = JAXBVersion.class;
        schemaFragment = null;
    }

    // State machine: name, type, label, then optional hint, usage and aliases.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Returns the outer object that this handler fills, so the unmarshalling context can reach
         * the finished value.
         */
        public Object owner()
        {
            return NavigationParameterTypeImpl.this;
        }

        /**
         * Advances the state on each start tag. Tag names are compared with ==, which compares
         * references, so a match needs the caller to pass the same interned String instances as
         * these literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while(true)
            {
                // Cases that jump ahead with continue re-run the switch on the new state within
                // the same event, letting optional elements be skipped without waiting for a new
                // event.
                switch(state)
                {
                default:
                    break;

                // Only a name start tag is accepted first. Its attributes are pushed so the text
                // and end events can be checked against them, and the state moves to 1, where text
                // is awaited.
                case 0:
                    if("name" == ___local && "http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    }
                    break;

                case 3:
                    if("type" == ___local && "http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    break;

                // Accepting label pushes its attributes and enters state 7. There the label child
                // is spawned, either from an xml:lang attribute or from text.
                case 6:
                    if("label" == ___local && "http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return;
                    }
                    break;

                // While the label's xml:lang attribute is still pending, it is consumed first. The
                // start tag is then replayed on whatever handler is current after that.
                case 7:
                    if((attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                // State 9 comes after label. A hint tag enters the hint content. Anything else
                // means hint is absent, so the state moves to 12 and the same tag is tried as
                // usage.
                case 9:
                    if("hint" == ___local && "http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return;
                    }
                    // Worked example: after label, an aliases tag fails the hint test (9 to 12),
                    // fails the usage test (12 to 15), and then matches at 15, moving to 16.
                    state = 12;
                    continue;

                case 10:
                    if((attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                case 12:
                    if("usage" == ___local && "http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return;
                    }
                    state = 15;
                    continue;

                case 15:
                    if("aliases" == ___local && "http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 16;
                        return;
                    }
                    state = 18;
                    continue;

                // In state 18 all children are done, so the start tag belongs to an enclosing
                // element and is handed back to the parent handler.
                case 18:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                // Any state or tag not matched above falls through to the base class handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Each end tag checks that it closes the element opened in the matching earlier state. It
         * then pops that element's attributes and moves to the state that waits for the next
         * sibling.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while(true)
            {
                switch(state)
                {
                default:
                    break;

                // State 2 is reached only after the name text was parsed, so an end tag for name
                // before any text falls to the base class.
                case 2:
                    if("name" == ___local && "http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)
                    {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;

                case 5:
                    if("type" == ___local && "http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)
                    {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;

                case 7:
                    if((attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // State 8 is where the spawned label child returns control. The closing label tag
                // is then accepted and leads to the optional-element states.
                case 8:
                    if("label" == ___local && "http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;

                // An end tag at 9, 12 or 15 means the optional children left are absent. Each step
                // skips one, until state 18 passes the end tag to the parent.
                case 9:
                    state = 12;
                    continue;

                case 10:
                    if((attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 11:
                    if("hint" == ___local && "http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)
                    {
                        context.popAttributes();
                        state = 12;
                        return;
                    }
                    break;

                case 12:
                    state = 15;
                    continue;

                case 14:
                    if("usage" == ___local && "http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)
                    {
                        context.popAttributes();
                        state = 15;
                        return;
                    }
                    break;

                case 15:
                    state = 18;
                    continue;

                case 17:
                    if("aliases" == ___local && "http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)
                    {
                        context.popAttributes();
                        state = 18;
                        return;
                    }
                    break;

                // The end tag belongs to this element's parent, so control and the event go back
                // to the parent handler.
                case 18:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Attributes matter only for label and hint content. An xml:lang attribute in state 7 or
         * 10 starts the matching child object.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true)
            {
                switch(state)
                {
                default:
                    break;

                case 7:
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        // Creates the label child from this attribute event. The value 8 is passed
                        // as the state to resume in, and at 8 only the closing label tag is
                        // accepted.
                        _Label = (LabelTypeImpl)spawnChildFromEnterAttribute(LabelTypeImpl.class, 8, ___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // The skip chain here matches the one in enterElement, so an attribute seen after
                // label falls through the absent optional children to the parent.
                case 9:
                    state = 12;
                    continue;

                case 10:
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        _Hint = (HintTypeImpl)spawnChildFromEnterAttribute(HintTypeImpl.class, 11, ___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 12:
                    state = 15;
                    continue;

                case 15:
                    state = 18;
                    continue;

                case 18:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * This mirrors enterAttribute. A pending xml:lang is consumed and the event replayed on
         * the current handler, and the optional states skip forward to 18.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while(true)
            {
                switch(state)
                {
                default:
                    break;

                case 7:
                    if((attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 9:
                    state = 12;
                    continue;

                case 10:
                    if((attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang")) >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 12:
                    state = 15;
                    continue;

                case 15:
                    state = 18;
                    continue;

                case 18:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text is converted only in the states right after a start tag. Text in any other state,
         * such as whitespace between elements, reaches the default case and is dropped.
         */
        public void handleText(String value)
            throws SAXException
        {
            try
            {
                while(true)
                {
                    int attIdx;
                    switch(state)
                    {
                    // The name text is parsed into _Name, and the state moves to 2 to await the
                    // closing name tag.
                    case 1:
                        eatText1(value);
                        state = 2;
                        return;

                    case 4:
                        eatText0(value);
                        state = 5;
                        return;

                    // If xml:lang is still pending, it is consumed first and the text goes to the
                    // handler that is then current. Otherwise the text itself spawns the label
                    // child.
                    case 7:
                        if((attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang")) >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        // A label with plain text and no xml:lang reaches this line. It creates
                        // the child from the text and returns to state 8.
                        _Label = (LabelTypeImpl)spawnChildFromText(LabelTypeImpl.class, 8, value);
                        return;

                    case 9:
                        state = 12;
                        continue;

                    case 10:
                        if((attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang")) >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        _Hint = (HintTypeImpl)spawnChildFromText(HintTypeImpl.class, 11, value);
                        return;

                    case 12:
                        state = 15;
                        continue;

                    case 13:
                        eatText2(value);
                        state = 14;
                        return;

                    case 15:
                        state = 18;
                        continue;

                    case 16:
                        eatText3(value);
                        state = 17;
                        return;

                    case 18:
                        revertToParentFromText(value);
                        return;

                    // Text arriving in any state not listed here is ignored without error.
                    default:
                        return;
                    }
                }
            }
            catch(RuntimeException e)
            {
                // A RuntimeException thrown anywhere in the text handling, conversions included,
                // is passed to handleUnexpectedTextException with the offending text rather than
                // propagated.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Parses the type element's text. The eatText methods are numbered by their own order, not
         * by element order: 0 is type, 1 is name, 2 is usage, 3 is aliases.
         */
        private void eatText0(String value)
            throws SAXException
        {
            try
            {
                // The text is whitespace-collapsed before parsing, and the prefix is resolved
                // against the context's namespaces. For example, "  p:foo  " becomes "p:foo",
                // which gives local part foo in the URI bound to p. A parse failure goes to
                // handleParseConversionException.
                _Type = DatatypeConverter.parseQName(WhiteSpaceProcessor.collapse(WhiteSpaceProcessor.collapse(value)), context);
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                // The name is parsed the same way as type: collapsed, then resolved as a QName
                // through the context.
                _Name = DatatypeConverter.parseQName(WhiteSpaceProcessor.collapse(WhiteSpaceProcessor.collapse(value)), context);
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try
            {
                // Usage keeps the raw text, surrounding whitespace included.
                _Usage = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try
            {
                // Aliases uses the same collapse-and-resolve parse as name and type.
                _Aliases = DatatypeConverter.parseQName(WhiteSpaceProcessor.collapse(WhiteSpaceProcessor.collapse(value)), context);
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * The public constructor gives the base class the context and the fixed string, and leaves
         * the state as the base class sets it.
         */
        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "-------------------");
        }

        /**
         * Lets a caller start parsing in the middle of the sequence. For example, a startState of
         * 3 makes the first accepted tag type, with the name step skipped.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            // The state is assigned after the delegating constructor has run, so it overrides the
            // base class's starting state.
            state = startState;
        }
    }

}
