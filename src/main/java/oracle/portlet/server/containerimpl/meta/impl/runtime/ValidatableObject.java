package oracle.portlet.server.containerimpl.meta.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Objects are implemented on the same generated classes that implements interfaces,
 * so creating an additional common base class that implements the interface is redundant.
 * <p>
 * Therefore, when additional interfaces need to be introduced on the object,
 * the serialized object needs to remember (primaryInterface)to which interface it originally implements.
 */
public interface ValidatableObject extends XMLSerializable {

    /**
     * Creates a new raw validator for this type of object.
     * The "raw" indicates that the validator doesn't have any information
     * about the ContentHandler to which the validator is filtering,
     * and therefore it cannot report any SAXExceptions properly.
     */
    DocumentDeclaration createRawValidator();
	
    /**
     * Lets a serialized object report its original interface even after more interfaces are added.
     */
    public Class getPrimaryInterface();
}
