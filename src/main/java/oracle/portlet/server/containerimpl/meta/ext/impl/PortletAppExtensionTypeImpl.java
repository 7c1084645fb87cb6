/*
 * Holds a portlet application's extension settings (export, import and copy flags, an export size
 * limit, a version attribute, a list of portlet-extension children and optional export encryption
 * data) and converts them to and from XML. Values arrive through the setters or through the nested
 * Unmarshaller, which walks SAX events through a numbered state machine and writes the same
 * fields. Each primitive setting has a has_ flag, set by its setter and by parsing, that decides
 * whether serialization writes its element. Object fields are written when non-null, and list
 * items are written one by one. Serialization writes the child elements in the same fixed order
 * that the unmarshaller accepts them.
 */
package oracle.portlet.server.containerimpl.meta.ext.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import oracle.portlet.server.containerimpl.meta.ext.EncryptionDataType;
import oracle.portlet.server.containerimpl.meta.ext.PortletAppExtensionType;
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
 * Bound to the portlet-extension list and the encryption data through the JAXBObject casts in the
 * serializers, so anything stored in those fields must implement JAXBObject.
 */
public class PortletAppExtensionTypeImpl implements PortletAppExtensionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * Supplies the interface class that getPrimaryInterface reports for every instance.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PortletAppExtensionType.class;
    }
    /**
     * Each has_ flag separates "never set" from "set to false or zero". Both start false, so a
     * fresh object writes none of these elements.
     */
    protected boolean has_AllowExport;
    protected boolean _AllowExport;
    protected boolean has_AllowCopyPortlets;
    protected boolean _AllowCopyPortlets;
    /**
     * Null means no version attribute was given. The getter then reports "1.0", but
     * serializeAttributes writes nothing.
     */
    protected String _Version;
    /**
     * Without this flag a limit of 0 could not be told apart from an absent element, because the
     * int field defaults to 0.
     */
    protected boolean has_ExportSizeLimit;
    protected int _ExportSizeLimit;
    /**
     * Built once per instance and handed out directly by getPortletExtension. Callers and the
     * unmarshaller add to this same list, and serialization casts each entry to JAXBObject.
     */
    protected ListImpl _PortletExtension = new ListImpl(new ArrayList());
    protected boolean has_AllowImport;
    protected boolean _AllowImport;
    protected boolean has_UseJaznSecurity;
    protected boolean _UseJaznSecurity;
    /**
     * Null means the export-encryption-data element is absent and is not serialized.
     */
    protected EncryptionDataType _ExportEncryptionData;
    public final static Class version = (oracle.portlet.server.containerimpl.meta.ext.impl.JAXBVersion.class);

    /**
     * Returns false both when the flag was set to false and when it was never set. Check
     * has_AllowExport when the difference matters.
     */
    public boolean isAllowExport() {
        return _AllowExport;
    }

    /**
     * Marking the flag present makes serializeElementBody write allow-export, even when value is
     * false.
     */
    public void setAllowExport(boolean value) {
        this._AllowExport = value;
        this.has_AllowExport = true;
    }

    public boolean isAllowCopyPortlets() {
        return _AllowCopyPortlets;
    }

    /**
     * Sets has_AllowCopyPortlets, so allow-copy-portlets is serialized from now on.
     */
    public void setAllowCopyPortlets(boolean value) {
        this._AllowCopyPortlets = value;
        this.has_AllowCopyPortlets = true;
    }

    /**
     * Falls back to "1.0" when no version was set or parsed. For example, a document without the
     * attribute still reports "1.0" here.
     */
    public String getVersion() {
        if (_Version == null) {
            return "1.0";
        } else {
            return _Version;
        }
    }

    /**
     * Passing null restores the "1.0" default for the getter and drops the attribute on output.
     */
    public void setVersion(String value) {
        this._Version = value;
    }

    public int getExportSizeLimit() {
        return _ExportSizeLimit;
    }

    /**
     * Even setExportSizeLimit(0) causes "0" to be written, because presence is tracked by the flag
     * and not by the value.
     */
    public void setExportSizeLimit(int value) {
        this._ExportSizeLimit = value;
        this.has_ExportSizeLimit = true;
    }

    /**
     * Returns the stored list itself, so additions made through it are what gets serialized.
     */
    public List getPortletExtension() {
        return _PortletExtension;
    }

    public boolean isAllowImport() {
        return _AllowImport;
    }

    /**
     * Sets has_AllowImport, so allow-import is serialized from now on.
     */
    public void setAllowImport(boolean value) {
        this._AllowImport = value;
        this.has_AllowImport = true;
    }

    public boolean isUseJaznSecurity() {
        return _UseJaznSecurity;
    }

    /**
     * Sets has_UseJaznSecurity, so use-jazn-security is serialized from now on.
     */
    public void setUseJaznSecurity(boolean value) {
        this._UseJaznSecurity = value;
        this.has_UseJaznSecurity = true;
    }

    public EncryptionDataType getExportEncryptionData() {
        return _ExportEncryptionData;
    }

    /**
     * Setting null removes export-encryption-data from the serialized output.
     */
    public void setExportEncryptionData(EncryptionDataType value) {
        this._ExportEncryptionData = value;
    }

    /**
     * Each call returns a new handler tied to this instance, so parsing fills this object's fields
     * rather than creating a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PortletAppExtensionTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements in schema order: portlet-extension items, export-size-limit,
     * allow-export, allow-import, allow-copy-portlets, export-encryption-data, use-jazn-security.
     * Reordering these calls would produce output the Unmarshaller's state sequence rejects.
     */
    public void serializeElementBody(XMLSerializer context)
            throws SAXException {
        // The size is read once before the loop. Each pass writes one item through the serializer
        // phases: namespace URIs, end of declarations, attributes, end of attributes, body, end of
        // element.
        int idx_0 = 0;
        int len_0 = this._PortletExtension.size();
        while (idx_0!= len_0) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "portlet-extension");
            // idx_0_1 and idx_0_2 are copies, so their increments do not move the loop. Only the
            // get on idx_0 advances it. With two items, idx_0 goes 0, 1, 2 and the loop stops when
            // it equals len_0.
            int idx_0_1 = idx_0;
            context.childAsURIs(((JAXBObject) this._PortletExtension.get(idx_0_1++)));
            context.endNamespaceDecls();
            int idx_0_2 = idx_0;
            context.childAsAttributes(((JAXBObject) this._PortletExtension.get(idx_0_2++)));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) this._PortletExtension.get(idx_0++)));
            context.endElement();
        }
        // Skipped unless the limit was set or parsed, so the default 0 is never written on its
        // own.
        if (has_ExportSizeLimit) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "export-size-limit");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printInt renders the int in decimal, for example 250 becomes "250".
                context.text(DatatypeConverter.printInt(this._ExportSizeLimit));
            } catch (Exception e) {
                // A conversion failure is passed to the shared Util handler together with this
                // object and the serializer, instead of being thrown from here.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // printBoolean writes the lexical form of the flag, so a false value that was explicitly
        // set still produces an element.
        if (has_AllowExport) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "allow-export");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._AllowExport));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_AllowImport) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "allow-import");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._AllowImport));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_AllowCopyPortlets) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "allow-copy-portlets");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._AllowCopyPortlets));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The encryption data is a nested object, so it goes through the same three-phase child
        // calls as a portlet-extension item, not through text().
        if (_ExportEncryptionData!= null) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "export-encryption-data");
            context.childAsURIs(((JAXBObject) this._ExportEncryptionData));
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this._ExportEncryptionData));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) this._ExportEncryptionData));
            context.endElement();
        }
        // Last in the order, matching the final optional section (states 21 to 23) of the
        // unmarshaller.
        if (has_UseJaznSecurity) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "use-jazn-security");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._UseJaznSecurity));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Writes only the unqualified version attribute, and only when one was stored. For example,
     * _Version "2.0" writes version="2.0", while null writes nothing even though getVersion
     * returns "1.0".
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        int idx_0 = 0;
        int len_0 = this._PortletExtension.size();
        if (this._Version!= null) {
            context.startAttribute("", "version");
            try {
                context.text(this._Version);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Emits the same element sequence as serializeElementBody, step for step, with identical
     * presence checks and conversions.
     */
    public void serializeAttributeBody(XMLSerializer context)
            throws SAXException {
        int idx_0 = 0;
        int len_0 = this._PortletExtension.size();
        while (idx_0!= len_0) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "portlet-extension");
            int idx_0_1 = idx_0;
            context.childAsURIs(((JAXBObject) this._PortletExtension.get(idx_0_1++)));
            context.endNamespaceDecls();
            int idx_0_2 = idx_0;
            context.childAsAttributes(((JAXBObject) this._PortletExtension.get(idx_0_2++)));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) this._PortletExtension.get(idx_0++)));
            context.endElement();
        }
        if (has_ExportSizeLimit) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "export-size-limit");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printInt(this._ExportSizeLimit));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_AllowExport) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "allow-export");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._AllowExport));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_AllowImport) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "allow-import");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._AllowImport));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_AllowCopyPortlets) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "allow-copy-portlets");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._AllowCopyPortlets));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same null check as in serializeElementBody: absent encryption data writes no element.
        if (_ExportEncryptionData!= null) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "export-encryption-data");
            context.childAsURIs(((JAXBObject) this._ExportEncryptionData));
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this._ExportEncryptionData));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) this._ExportEncryptionData));
            context.endElement();
        }
        if (has_UseJaznSecurity) {
            context.startElement("http://xmlns.oracle.com/portlet/oracle-portlet-app", "use-jazn-security");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._UseJaznSecurity));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Emits no namespace declarations for this object itself. Children declare theirs through
     * childAsURIs during body serialization.
     */
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        int idx_0 = 0;
        int len_0 = this._PortletExtension.size();
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }
    /**
     * Shared by all instances and built only once, on the first createRawValidator call.
     */
    private static Grammar schemaFragment;

    /**
     * Deserializes the grammar on first use and caches it in the static field. Every call still
     * wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                    "");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler that fills the outer object. States form a chain: 0 to 2 cover the version
     * attribute, 3 to 6 the repeatable portlet-extension, 7 and 8 export-size-limit, 9 to 11
     * allow-export, 12 to 14 allow-import, 15 to 17 allow-copy-portlets, 18 to 20
     * export-encryption-data, 21 to 23 use-jazn-security, and 24 the end. Optional sections are
     * skipped by moving to the next section's entry state and re-examining the same event.
     */
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of the start, by overwriting the
         * state that the one-argument constructor set up.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Reports the outer instance as the object being built, which is what the parser receives
         * when this element finishes.
         */
        public Object owner() {
            return PortletAppExtensionTypeImpl.this;
        }

        /**
         * Loops over states until the start tag is consumed (return), handed to a child or parent,
         * or left unmatched (break to super). For example, allow-import arriving in state 3 moves
         * 3 to 6 (not portlet-extension), then 9 (not export-size-limit), then 12, which matches
         * and moves to 13.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int attIdx;
            String v;
            while (true) {
                switch (state) {
                    // In state 0, any event first pulls the version attribute out of the context's
                    // current attributes via eatAttribute, so it is read before any child element
                    // is considered.
                    case  0:
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText0(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        // pushAttributes gets false for elements whose content is another object
                        // (portlet-extension, export-encryption-data) and true for the text-valued
                        // ones.
                        if (("portlet-extension" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // Inside portlet-extension, only a portlet-name start tag is accepted. It
                    // spawns a PortletExtensionTypeImpl child whose result is appended to the
                    // list. 5 is passed as the state whose leaveElement case closes
                    // portlet-extension.
                    case  4:
                        if (("portlet-name" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            _PortletExtension.add(((PortletExtensionTypeImpl) spawnChildFromEnterElement(PortletExtensionTypeImpl.class, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Re-checking portlet-extension here is what allows the element to repeat:
                    // after each one closes, state 6 can go back to state 4 for another item.
                    case  6:
                        if (("portlet-extension" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        // export-size-limit is the only other element acceptable after the
                        // extensions. Anything else drops through 9 and later states in order.
                        if (("export-size-limit" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9:
                        if (("allow-export" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12:
                        if (("allow-import" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  15:
                        if (("allow-copy-portlets" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    case  18:
                        if (("export-encryption-data" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        state = 21;
                        continue;
                    // The encryption data's content must begin with encryption-key. It becomes a
                    // new EncryptionDataTypeImpl child, with 20 as the state that then expects the
                    // closing export-encryption-data tag.
                    case  19:
                        if (("encryption-key" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            _ExportEncryptionData = ((EncryptionDataTypeImpl) spawnChildFromEnterElement(EncryptionDataTypeImpl.class, 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  21:
                        if (("use-jazn-security" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 22;
                            return ;
                        }
                        state = 24;
                        continue;
                    // Every optional section has been passed, so the start tag belongs to the
                    // enclosing element and control returns to the parent handler.
                    case  24:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                // Reached only through break, meaning the state expected one specific tag (4 or
                // 19) or is not listed here, so the superclass decides what to do with the
                // unmatched start tag.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the version text exactly as given. Unlike the numeric and boolean fields, no
         * whitespace collapsing is applied.
         */
        private void eatText0(String value)
                throws SAXException {
            try {
                _Version = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * End tags close a section in the odd-numbered waiting states (5, 8, 11, 14, 17, 20, 23).
         * Each pops the attributes pushed on entry and moves to the next section's entry state.
         * Entry states with no match skip forward until 24 hands the end tag to the parent. For
         * example, an empty element goes 0, 3, 6, 9, up to 24.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            String v;
            while (true) {
                switch (state) {
                    // An element with no children still gets its version attribute read here,
                    // because the end tag is the first event seen in state 0.
                    case  0:
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText0(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        state = 6;
                        continue;
                    case  5:
                        if (("portlet-extension" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            // Pops the attributes pushed when portlet-extension opened, which
                            // keeps the context's attribute stack balanced.
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6:
                        state = 9;
                        continue;
                    case  8:
                        if (("export-size-limit" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9:
                        state = 12;
                        continue;
                    case  11:
                        if (("allow-export" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12:
                        state = 15;
                        continue;
                    case  14:
                        if (("allow-import" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15:
                        state = 18;
                        continue;
                    case  17:
                        if (("allow-copy-portlets" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18:
                        state = 21;
                        continue;
                    case  20:
                        if (("export-encryption-data" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  21:
                        state = 24;
                        continue;
                    case  23:
                        if (("use-jazn-security" == ___local)
                                &&("http://xmlns.oracle.com/portlet/oracle-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    // This end tag is the outer element's own, so finishing here returns the
                    // completed object to the parent.
                    case  24:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Only an unqualified version attribute is claimed, in state 0, moving to 1 where
         * handleText stores its value. Any other attribute skips through the entry states to 24
         * and is handed to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case  0:
                        if (("version" == ___local)
                                &&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3:
                        state = 6;
                        continue;
                    case  6:
                        state = 9;
                        continue;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
                        state = 18;
                        continue;
                    case  18:
                        state = 21;
                        continue;
                    case  21:
                        state = 24;
                        continue;
                    case  24:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * State 2 is reached after the version value is stored. Its matching end returns to 3, the
         * start of the element sequence.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            String v;
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText0(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2:
                        if (("version" == ___local)
                                &&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        state = 6;
                        continue;
                    case  6:
                        state = 9;
                        continue;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
                        state = 18;
                        continue;
                    case  18:
                        state = 21;
                        continue;
                    case  21:
                        state = 24;
                        continue;
                    case  24:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is stored only in the value states, and each then moves to the state that expects
         * the matching end. The handlers are numbered out of element order: 7 uses eatText1 (size
         * limit), 10 uses eatText5 (allow-export), 13 uses eatText3 (allow-import), 16 uses
         * eatText4 (copy), and 22 uses eatText2 (use-jazn-security).
         */
        public void handleText(String value)
                throws SAXException {
            try {
                int attIdx;
                String v;
                while (true) {
                    switch (state) {
                        case  0:
                            attIdx = context.getAttribute("", "version");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText0(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1:
                            eatText0(value);
                            state = 2;
                            return ;
                        case  3:
                            state = 6;
                            continue;
                        case  6:
                            state = 9;
                            continue;
                        case  7:
                            eatText1(value);
                            state = 8;
                            return ;
                        case  9:
                            state = 12;
                            continue;
                        case  10:
                            eatText5(value);
                            state = 11;
                            return ;
                        case  12:
                            state = 15;
                            continue;
                        case  13:
                            eatText3(value);
                            state = 14;
                            return ;
                        case  15:
                            state = 18;
                            continue;
                        case  16:
                            eatText4(value);
                            state = 17;
                            return ;
                        case  18:
                            state = 21;
                            continue;
                        case  21:
                            state = 24;
                            continue;
                        case  22:
                            eatText2(value);
                            state = 23;
                            return ;
                        case  24:
                            revertToParentFromText(value);
                            return ;
                        // Text in other states, such as inside portlet-extension or while waiting
                        // for an end tag, is ignored without error.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace before parsing, so " 250 " yields 250. The flag is set only after a
         * successful parse, so bad input leaves has_ExportSizeLimit as it was and goes to
         * handleParseConversionException.
         */
        private void eatText1(String value)
                throws SAXException {
            try {
                _ExportSizeLimit = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_ExportSizeLimit = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses the collapsed text as xsd boolean. has_UseJaznSecurity becomes true only if
         * parsing succeeds.
         */
        private void eatText2(String value)
                throws SAXException {
            try {
                _UseJaznSecurity = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_UseJaznSecurity = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same pattern for allow-import: collapse, parse, and set the flag only on success.
         */
        private void eatText3(String value)
                throws SAXException {
            try {
                _AllowImport = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_AllowImport = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same pattern for allow-copy-portlets. A parse failure leaves both the value and
         * has_AllowCopyPortlets unchanged.
         */
        private void eatText4(String value)
                throws SAXException {
            try {
                _AllowCopyPortlets = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_AllowCopyPortlets = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same pattern for allow-export. It is reached from state 10 even though its number comes
         * last among the eatText methods.
         */
        private void eatText5(String value)
                throws SAXException {
            try {
                _AllowExport = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_AllowExport = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
    }
}
