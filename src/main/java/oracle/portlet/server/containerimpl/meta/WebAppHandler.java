/*
 * Parsing state passes through startElement, characters and endElement. A security-role start
 * opens a fresh description map, each child element starts a text buffer that characters fills,
 * and that child's end stores the trimmed text as the role name or as the description for its
 * language. The role is registered when its security-role element closes, and a later role with
 * the same name replaces an earlier one.
 */
package oracle.portlet.server.containerimpl.meta;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects the security roles of web.xml and their descriptions. Elements are
 * matched by local name, so any web.xml version (with or without a namespace) is read.
 */
public class WebAppHandler extends DefaultHandler
{
  private static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";
  /** xml:lang of a description without one (the J2EE default). */
  private static final String DEFAULT_LANG = "en";

  /**
   * Roles keyed by role-name; an entry is added only when a security-role element ends after a
   * role-name was read.
   */
  private Map mSecurityRoles = new HashMap();

  private boolean mInSecurityRole;
  private String mRoleName;
  private Map mDescriptions;
  private String mDescriptionLang;
  private StringBuffer mText;

  /**
   * Returns the role declared with the given role-name, or null if web.xml has none.
   */
  public SecurityRole getSecurityRole(String roleName)
  {
    return (SecurityRole)mSecurityRoles.get(roleName);
  }

  public void startElement(String uri, String localName, String qName, Attributes atts)
  {
    if ("security-role".equals(localName))
    {
      mInSecurityRole = true;
      mRoleName = null;
      mDescriptions = new HashMap();
    }
    else if (mInSecurityRole)
    {
      if ("description".equals(localName))
      {
        String lang = atts.getValue(XML_NAMESPACE, "lang");
        mDescriptionLang = lang == null ? DEFAULT_LANG : lang;
      }
      // Every child of security-role gets a new buffer, so text outside role-name and description
      // is collected and then dropped at that element's end.
      mText = new StringBuffer();
    }
  }

  public void characters(char[] ch, int start, int length)
  {
    if (mText != null) mText.append(ch, start, length);
  }

  public void endElement(String uri, String localName, String qName)
  {
    if (!mInSecurityRole) return;

    if ("security-role".equals(localName))
    {
      mInSecurityRole = false;
      if (mRoleName == null) return;
      SecurityRole role = new SecurityRole(mRoleName);
      // A role without a description still gets one (empty) entry.
      if (mDescriptions.isEmpty()) mDescriptions.put("", "");
      role.getRoleDescriptions().putAll(mDescriptions);
      mSecurityRoles.put(mRoleName, role);
    }
    else if ("role-name".equals(localName))
    {
      mRoleName = mText.toString().trim();
    }
    else if ("description".equals(localName))
    {
      mDescriptions.put(mDescriptionLang, mText.toString().trim());
    }
    // Clearing the buffer stops characters from collecting whitespace and text that falls between
    // elements.
    mText = null;
  }
}
