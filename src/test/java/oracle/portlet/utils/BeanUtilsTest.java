/*
 * Checks that BeanUtils detects a list that contains itself as circular, and that it walks
 * platform objects such as Date and BigDecimal without reporting cycles or failing.
 */
package oracle.portlet.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The bean dumps that ServerImpl logs at FINEST, over beans that hold themselves or platform objects.
 */
public class BeanUtilsTest
{
  @Test
  public void selfHoldingCollectionsAndPlatformObjectsAreNavigated()
  {
    List<Object> list = new ArrayList<Object>();
    // A list holding itself is the smallest possible cycle.
    list.add(list);
    assertTrue(BeanUtils.hasCircularRefs(list));

    assertFalse(BeanUtils.hasCircularRefs(new Date(0)));
    // The expected prefix of the dump is matched literally.
    assertTrue(BeanUtils.beanToString(new BigDecimal("1.5")).startsWith("java.math.BigDecimal {0}"));
  }
}
