/*
 * Describes an extension by a qualified name, with more qualified names, localized description,
 * label and hint, and its parts. All are plain fields that may be null when unset.
 */
package oracle.portlet.server.container;

import javax.xml.namespace.QName;

/**
 * 
 * <p>Describes an extension that the consuming application must understand in order to operate a 
 * portlet or to use the registration successfully.
 * 
 *
 */
public class ExtensionDescription {
	/**
	 * Arrays passed to the setters are stored, not copied, so later changes by the caller show
	 * through the getters.
	 */
	private ExtensionPart[] parts;
	private QName[] aliases;
	private LocalizedString description;
	private LocalizedString label;
	private LocalizedString hint;
	private QName name;
	
	public void setParts(ExtensionPart[] parts){
		this.parts = parts;
	}
	
	public ExtensionPart[] getParts(){
		return parts;
	}
	
	public void setAliases(QName[] aliases){
		this.aliases = aliases;
	}
	
	public QName[] getAliases(){
		return aliases;
	}
	
	public void setDescription(LocalizedString description){
		this.description = description;
	}
	
	public LocalizedString getDescription(){
		return description;
	}
	
	public void setLabel(LocalizedString label){
		this.label = label;
	}
	
	public LocalizedString getLabel(){
		return label;
	}
	
	public void setHint(LocalizedString hint){
		this.hint = hint;
	}
	
	public LocalizedString getHint(){
		return hint;
	}
	
	public void setName(QName name){
		this.name = name;
	}
	
	public QName getName(){
		return name;
	}
}
