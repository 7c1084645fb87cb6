package oracle.portlet.server.containerimpl;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * A ResourceBundle that looks up keys in a named bundle first, and falls
 * back to a mapped bundle for keys the named bundle does not contain.
 */

public class PortletInfoResourceBundle extends ResourceBundle {

    // Bundle looked up by name.
    private ResourceBundle mBundle;

    // Bundle used for keys missing from mBundle.
    private ResourceBundle mMappedBundle;

    /**
     * Construct a PortletInfoResourceBundle.
     *	@param baseName Name of the resource bundle searched first.
     * @param mappedBundle Bundle to use for keys missing from the
     *		named bundle.
     * @param locale Locale of the named bundle.
     */
    public PortletInfoResourceBundle(String baseName,
                                     ResourceBundle mappedBundle,
				     Locale locale) {
	// Loaded through the thread's context class loader; if the named bundle is not found,
	// getBundle throws and construction fails.
	mBundle = ResourceBundle.getBundle
	    (baseName, locale, Thread.currentThread().getContextClassLoader());
	// Must not be null: lookups of missing keys and getKeys both call it.
	mMappedBundle = mappedBundle;
    }

    //----------------------------------------------------------------------
    // ResourceBundle overrides
    //----------------------------------------------------------------------

    /**
     * Override from ResourceBundle that returns the locale of the
     * named bundle.
     */
    @Override
    public Locale getLocale() {
	return mBundle.getLocale();
    }

    /**
     * Override from ResourceBundle, that returns the value from the
     * named bundle, or from the mapped bundle if the named bundle
     * does not have the key.
     */
    @Override
    protected Object handleGetObject(String key)
	throws MissingResourceException {
	try {
	    // The named bundle wins; a key missing from both throws MissingResourceException from the
	    // mapped bundle.
	    return mBundle.getObject(key);
	} catch (MissingResourceException mre) {
	    return mMappedBundle.getObject(key);
	}
    }

    /**
     * Override from ResourceBundle, that combines the keys from
     * the mapped bundle, and from the named bundle.
     */
    @Override
    public Enumeration getKeys() {
	// Keys present in both bundles are listed once.
	return combineEnumerations
	    (mBundle.getKeys(), mMappedBundle.getKeys());
    }

    //----------------------------------------------------------------------
    // PRIVATE
    //----------------------------------------------------------------------
    /**
     * Combine the elements of two enumerations, without duplicates.
     */
    private Enumeration combineEnumerations(Enumeration e1, Enumeration e2) {
	// The order of the combined keys is not defined.
	Set keys = new HashSet(20);
	while (e1.hasMoreElements()) {
	    keys.add(e1.nextElement());
	}
	while (e2.hasMoreElements()) {
	    keys.add(e2.nextElement());
	}
	return Collections.enumeration(keys);
    }

}
