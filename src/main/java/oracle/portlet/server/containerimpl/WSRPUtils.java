/*
 * Static helper that turns an XML-style locale string into a java.util.Locale; the private
 * constructor prevents instances.
 */
package oracle.portlet.server.containerimpl;

import java.util.Locale;

public final class WSRPUtils {
    private WSRPUtils() {
    }


    /**
     * Underscores become hyphens, then the string is split at the first two hyphens. For example
     * en_us_Posix gives language en, country US (uppercased) and variant Posix, kept as written.
     * fr gives fr with empty country and variant. With two parts, such as en-us, the country part
     * is passed to Locale as written.
     */
    public static Locale parseXMLLocale(String locale) {
        String theLocale = locale;
        String language = "";
        String country = "";
        String variant = "";

        theLocale = theLocale.replaceAll("_" , "-");
        int nextIndex;
        if ( ( nextIndex = theLocale.indexOf( '-' ) ) != -1 )
        {
            language = theLocale.substring( 0, nextIndex ).toLowerCase();
            int lastIndex = nextIndex + 1;
            if ( ( nextIndex = theLocale.indexOf( '-', lastIndex ) ) != -1 )
            {
                country = theLocale.substring( lastIndex, nextIndex ).toUpperCase();
                lastIndex = nextIndex + 1;
                variant = theLocale.substring( lastIndex );
            }
            else
                country = theLocale.substring( lastIndex );
        }
        else
            language = theLocale.toLowerCase();

        return new Locale( language, country, variant );
    }
}
