/*
 * Collects language-tagged values under resource names, lets one value per name be picked by
 * locale, and exports what is left as an array-based ResourceList. The name-to-list map is created
 * lazily, and every reader treats a null map as empty. Picking consumes values: filterResource
 * removes the chosen value, may drop values that match no locale, and removes a name once its list
 * is empty, which changes what size and toResourceList report afterwards.
 */
package oracle.portlet.server.containerimpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.portlet.server.container.LocalizedString;
import oracle.portlet.server.container.Resource;
import oracle.portlet.server.container.ResourceList;
import oracle.portlet.server.container.ResourceValue;

//
// ResourceCollection
// Class for collecting resource names and values and
// creating an array of the latter.
//
public class ResourceCollection
{
	/**
	 * Used only when the first putResource creates the map; the copy constructor leaves it at
	 * zero.
	 */
	private int mInitialCapacity;
	
	public ResourceCollection(int initialCapacity)
	{
		mInitialCapacity = initialCapacity;
	}
	
	public ResourceCollection(ResourceCollection copy)
	{
		putAll(copy);
	}
	
	/**
	 * Appends rather than replaces, so putting the same name and language twice keeps both values.
	 */
	public void putResource(String resourceName, String lang, String value)
	{
		List resourceValues = null;
		if (mResources==null) mResources = new HashMap(mInitialCapacity);
		else resourceValues = (List)mResources.get(resourceName);

		if (resourceValues==null)
		{
			resourceValues = new ArrayList(30);
			mResources.put(resourceName, resourceValues);
		}
		ResourceValue resourceValue = new ResourceValue();
		resourceValue.setLang(lang);
		resourceValue.setValue(value);
		resourceValues.add(resourceValue);
	}

	/**
	 * Returns null for an unknown name, and without locales takes the first stored value.
	 * Otherwise each value keeps its best match level over all locales and the index of the first
	 * locale that reaches that level. It replaces the current pick only if its level is not lower
	 * and its locale comes earlier. So a value matching just the second locale loses to a later
	 * value that matches the first locale at least as well.
	 */
	public LocalizedString filterResource(String resourceName, String[] supportedLocales)
	{
		if (mResources==null) return null;

		List resourceValues = (List)mResources.get(resourceName);
		if (resourceValues==null) return null;
		
		ResourceValue value;
		
		if (supportedLocales==null) value = (ResourceValue)resourceValues.remove(0);
		else
		{
			ResourceValue firstValue = (ResourceValue)resourceValues.get(0);
			int bestLocaleLevel = ContainerUtils.NO_MATCH;
			int bestLocalePreference = supportedLocales.length;
			int i = 0;
			// Counts only kept values, so it stays a valid position in the list after the
			// iterator's removals.
			int goodIndex = -1;
			Iterator it = resourceValues.iterator();
			while (it.hasNext())
			{
				ResourceValue currValue = (ResourceValue)it.next();
				String lang = currValue.getLang();
				int currLocaleLevel = ContainerUtils.NO_MATCH;
				int currLocalePreference = 0;
				if (supportedLocales!=null)
				{
					for (int j=0; j<supportedLocales.length; j++)
					{
						Locale supportedLocale = WSRPUtils.parseXMLLocale(supportedLocales[j]);
						Locale languageLocale = WSRPUtils.parseXMLLocale(lang);
						int result = ContainerUtils.compareLocales(languageLocale,supportedLocale);
						if (result > currLocaleLevel)
						{
							currLocaleLevel = result;
							currLocalePreference = j;
						}
					}
				}
				// Values matching none of the locales are dropped and do not count towards the index
				if (currLocaleLevel==ContainerUtils.NO_MATCH)
				{
					it.remove();
					continue;
				}
				if (currLocaleLevel >= bestLocaleLevel && currLocalePreference < bestLocalePreference)
				{
					bestLocaleLevel = currLocaleLevel;
					bestLocalePreference = currLocalePreference;
					goodIndex = i;
				}
				i++;
			}
			// When no value matches, every value has been removed, yet the first one seen is still
			// returned.
			if (goodIndex==-1) value = firstValue;
			else value = (ResourceValue)resourceValues.remove(goodIndex);
		}
		if (resourceValues.size()==0) mResources.remove(resourceName);
		LocalizedString localizedString = new LocalizedString();
		localizedString.setLang(value.getLang());
		localizedString.setResourceName(resourceName);
		localizedString.setValue(value.getValue());
		return localizedString;
	}
	
	public void putAll(ResourceCollection collection)
	{
		if (collection.mResources==null) return;
		int size = collection.mResources.size();
		if (size==0) return;
		if (mResources==null) mResources = new HashMap(size * 2);
		Iterator it = collection.mResources.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry entry = (Map.Entry)it.next();
			// Cloned lists keep later filterResource calls on one collection from removing values
			// in the other, though the ResourceValue objects stay shared.
			mResources.put(entry.getKey(),((ArrayList)entry.getValue()).clone());
		}
	}

	public Iterator getResourceNamesIterator()
	{
		return (mResources==null ? Collections.EMPTY_SET : Collections.unmodifiableSet(mResources.keySet())).iterator();
	}
	
	public int size()
	{
		return ( mResources==null ? 0 : mResources.size());
	}

	public ResourceList toResourceList()
	{
		if (mResources==null) return null;
		int size = mResources.size();
		// Returns null rather than an empty list; resource order follows the HashMap, which is
		// unspecified.
		if (size==0) return null;
		Resource resources[] = new Resource[size];
		Iterator it = mResources.entrySet().iterator();
		int i=0;
		while (it.hasNext())
		{
			Map.Entry entry = (Map.Entry)it.next();
			List resourceValues = (List)entry.getValue();
			ResourceValue values[] = new ResourceValue[resourceValues.size()];
			resourceValues.toArray(values);
			Resource resource = new Resource();
			resource.setValues(values);
			resource.setResourceName((String)entry.getKey());
			resources[i++] = resource;
		}
		ResourceList resourceList = new ResourceList();
		resourceList.setResources(resources);
		return resourceList;
	}

	private Map mResources;
}
