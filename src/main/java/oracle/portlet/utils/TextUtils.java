/*
 * Looks up a bundle message and formats it with MessageFormat when arguments are given.
 */
package oracle.portlet.utils;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Message text from resource bundles.
 */
public class TextUtils
{
  /**
   * Returns the bundle's message for the key with the arguments filled in by
   * {@link MessageFormat}; with null arguments the message is returned as it stands. A missing
   * key throws MissingResourceException.
   */
  public static String getString(ResourceBundle bundle, String key, Object[] args)
  {
    String message = bundle.getString(key);
    // With arguments, MessageFormat quoting applies, so "it''s {0}" with ["x"] gives "it's x".
    return args == null ? message : MessageFormat.format(message, args);
  }
}
