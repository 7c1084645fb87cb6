/*
 * Value object that WebAppHandler builds for each security-role element. The name is fixed at
 * construction. The description map is live, so callers fill and read it directly.
 */
package oracle.portlet.server.containerimpl.meta;

import java.util.HashMap;
import java.util.Map;

/**
 * A security role declared in web.xml, with its descriptions keyed by xml:lang.
 */
public class SecurityRole
{
  private String mRoleName;
  private Map mRoleDescriptions = new HashMap();

  public SecurityRole(String roleName)
  {
    mRoleName = roleName;
  }

  /**
   * Returns the role-name of the role.
   */
  public String getRoleName()
  {
    return mRoleName;
  }

  /**
   * Returns the descriptions: key is the xml:lang String, value the description text.
   */
  public Map getRoleDescriptions()
  {
    return mRoleDescriptions;
  }
}
