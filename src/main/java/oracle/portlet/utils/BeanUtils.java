package oracle.portlet.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * General utility methods for navigating and dumping bean content to log output 
 * to aid in setup and debugging.
 */
public class BeanUtils
{
  private static final String CLASS_NAME = BeanUtils.class.getName();

  /**
   * In METHODS mode getters are invoked; in FIELDS mode fields are read directly. Any other value
   * makes getClassMembers throw IllegalArgumentException.
   */
  private static final int METHODS = 0;
  private static final int FIELDS = 1;

  /**
   * Returns a String representation of the bean.
   * 
   * @param bean bean object to be converted to output form.
   * @return the string representation
   */
  public static String beanToString(Object bean)
  {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    printBean(pw, bean);
    return sw.toString();
  }

  /**
   * Outputs a String representation of the bean.
   * 
   * @param out PrintWriter to direct the string encoding of the bean.
   * @param bean the bean to navigate and output.
   */
  public static void printBean(PrintWriter out, Object bean)
  {
    // Uses getters, so printing runs the bean's get and is methods along with any side effects
    // they have.
    new BeanNavigator(bean).navigate(METHODS).outputTo(out).traverse();
  }

  /**
   * Visits each referenced object in the bean.
   * 
   * @param out PrintWrite to direct encoding to.
   * @param bean object to navigate and visit
   * @param v Visitor instance to visit each referenced object
   */
  public static void visitRefs(PrintWriter out, Object bean, Visitor v)
  {
    new BeanNavigator(bean).navigate(FIELDS).outputTo(out).visitor(v).traverse();
  }

  /**
   * Returns true if the bean object contains circular references.
   *
   * @param bean object to test for circular references
   * @return true if there are circular references
   */
  public static boolean hasCircularRefs(Object bean)
  {
    // No writer is set, so println does nothing and only the circular-reference flag is gathered.
    BeanNavigator bn = new BeanNavigator(bean).navigate(FIELDS).traverse();
    return bn.hasCircularRefs();
  }

  /**
   * Returns true if the bean object contains circular references.
   *
   * @param out PrintWrite to direct encoding to.
   * @param bean object to test for circular references
   * @return true if there are circular references
   */
  public static boolean hasCircularRefs(PrintWriter out, Object bean)
  {
    BeanNavigator bn = new BeanNavigator(bean).navigate(FIELDS).outputTo(out).traverse();
    return bn.hasCircularRefs();
  }

/**
 * Implementation of the BeanUtils.
 */
  private static class BeanNavigator 
  {
    private static final String INITIAL_INDENT = "";
    private static final Object[] NO_PARAMETERS = null;
    
    /**
     * Lookups compare by identity, so only the same object met again prints as a repeat, and no
     * hashCode runs through an object's contents, which may hold the object itself.
     */
    private Map<Object,Data> mMap = new IdentityHashMap<Object,Data>();
    private long mNextId = 0;
    private PrintWriter mOut;
    /**
     * Label for the next printed line. Callers set it just before calling processObject so the
     * child line shows its key, index or member name. It is shared mutable state, not a stack.
     */
    private String mPrefix = INITIAL_INDENT;
    private Object mRoot;
    private boolean mHasCircularRef;
    /**
     * Objects currently being expanded, root first. Meeting one of them again means a cycle.
     */
    private Stack mPath = new Stack();
    private int mNavigationType;
    private Visitor mVisitor;

    public class Data 
    {
      Object object;
      String id;
      /**
       * Null while the object is being expanded; afterwards, every object reachable from it.
       */
      Set references;
      
      public Data(Object object, String id)
      {
        this.object = object;
        this.id = id;
      }
    }
    
    BeanNavigator(Object root)
    {
      mRoot = root;
    }
    
    BeanNavigator outputTo(PrintWriter out)
    {
      mOut = out;
      return this;
    }
    
    BeanNavigator navigate(int type)
    {
      mNavigationType = type;
      return this;
    }

    BeanNavigator visitor(Visitor v)
    {
      mVisitor = v;
      return this;
    }
    
    boolean hasCircularRefs()
    {
      return mHasCircularRef;
    }
    
    BeanNavigator traverse()
    {
      processObject(mRoot, INITIAL_INDENT);
      return this;
    }

    /**
     * Outputs the object and navigates into it, returning the set of objects
     * it references.
     */
    private Set processObject(Object object, String indent)
    {
      // The returned set always includes the object itself, even when it is null, so a parent can
      // tell whether a child leads back to it.
      Set refs = newRefSet();
      refs.add(object);
      
      // Order matters here. Character is matched before isWrapper so it prints in quotes. These
      // leaf types are printed without being navigated or given an id.
      if (object == null) {
        println(indent + mPrefix + "(null)");
      }
      else if (object instanceof Class) {
        println(indent + mPrefix + "(Class)");
      }
      else if (object instanceof ClassLoader) 
      {
        println(indent + mPrefix + "(ClassLoader)");
      }
      else if (object instanceof GregorianCalendar)
      {
        println(indent + mPrefix + ((GregorianCalendar)object).getTime().toString());
      }
      else if (object instanceof String) 
      {
        println(indent + mPrefix + '"' + object + '"');
      }
      else if (object instanceof Character)
      {
        println(indent + mPrefix + '\'' + object + '\'');
      }
      else if (object instanceof Locale)
      {
        println(indent + mPrefix + "Locale '" + object + '\'');
      }
      else if (isWrapper(object))
      {
        println(indent + mPrefix + object);
      }
      else if (object.getClass().getName().indexOf("Logger") > -1)
      {
        // Any class whose name contains "Logger" lands here and is not navigated.
        println(indent + mPrefix + "(Logger)");
      }
      else if (object.getClass().getName().indexOf("TimeoutMonitor") > -1)
      {
        println(indent + mPrefix + "(TimeoutMonitor)");
      }
      else if (object.getClass().getName().equals("javax.naming.InitialContext"))
      {
        println(indent + mPrefix + "(InitialContext)");
      }
      else 
      {
        Data data = mMap.get(object);
        
        if (data != null) 
        {
          // If needed, expand the references
          boolean circle = false;
          // A repeat whose references are still null is on the current path, so reaching it again
          // is a cycle.
          if (data.references == null) {
            // Still building...circular ref
            circle = true;
          }
          else {
            // Add to the set in case there were no circular references
            refs.addAll(data.references);
          }
          
          // If any reference in set is a parent, this is a circular ref.
          if (! circle) {
            // A finished object still counts as a cycle when anything it reaches is an ancestor on
            // the path. For example, a child already seen by another route may point back to the
            // root.
            for (Iterator j = refs.iterator(); j.hasNext();
             ) {
              Object r = j.next();
              if (mPath.contains(r)) {
                circle = true;
              }
            }
          }
          
          if (circle) {
            mHasCircularRef = true;
          }
          // Repeats print only their id, e.g. "{3} (repeat)", and are not expanded again.
          println(indent + mPrefix + "{" + data.id + "} (repeat) " + (circle ? "(circle)" : ""));
        } 
        else 
        {
         //  Bootstrap to avoid repeats and circular refs
          String id = String.valueOf(mNextId++);
          // Ids count up from 0 in order of first visit. The object is registered before
          // expansion, so a reference back to it is treated as a repeat instead of recursing
          // forever.
          data = new Data(object,id);
          
          // Add to map in case of circular references
          mMap.put(object, data);

          // Add to path list for circular checks
          mPath.push(object);

          if (object.getClass().isArray()) 
          {
            data.references = processArray(object, id, indent);
          }
          else if (object instanceof Map)
          {
            data.references = processMap(object, id, indent);
          }
          else if (object instanceof Collection)
          {
            data.references = processCollection(object, id, indent);
          }
          else if (object instanceof Iterator)
          {
            data.references = processIterator(object, id, indent);
          }
          else 
          {
            data.references = processBean(object, id, indent);
          }
          // Popped after expansion so that siblings are not mistaken for ancestors.
          mPath.pop();

          // Should not reach here...assertion against ending it
          if (data.references == null) {
            throw new IllegalStateException("data.references is null");
          }

          // Add to list collecting all parents
          refs.addAll(data.references);
        }
      }
      return refs;
    }

    private Set processMap(Object object, String id, String indent) 
    {
      Set refs = newRefSet();
      
      Map map = (Map)object;
      println(indent + mPrefix + "map {" + id + "}");
      for(Iterator iterator = map.entrySet().iterator(); iterator.hasNext();){
        Map.Entry entry = (Map.Entry)iterator.next();
        mPrefix = "[" + entry.getKey() + "] ";
        refs.addAll(processObject(entry.getValue(), indent + "  "));
      }
      return refs;
    }
      
    private Set processCollection(Object object, String id, String indent) 
    {
      Set refs = newRefSet();
      
      Collection c = (Collection)object;
      println(indent + mPrefix + "collection {" + id + "}");
      int i = 0;
      for(Iterator iterator = c.iterator(); iterator.hasNext();){
        Object element = iterator.next();
        mPrefix = "[" + i++ + "] ";        
        refs.addAll(processObject(element, indent + "  "));
      }
      return refs;
    }

    private Set processIterator(Object object, String id, String indent) 
    {
      Set refs = newRefSet();
      
      Iterator iterator = (Iterator)object;
      println(indent + mPrefix + "iterator {" + id + "}");
      int i = 0;
      for(; iterator.hasNext();){
        Object element = iterator.next();
        mPrefix = "[" + i++ + "] ";        
        refs.addAll(processObject(element, indent + "  "));
      }
      return refs;
    }

    private Set processArray(Object object, String id, String indent)
    {
      Set refs = newRefSet();
      
      int length = Array.getLength(object);
      Class type = object.getClass().getComponentType();
      if (type.isPrimitive())
      {
        // Primitive elements are printed on a single line
        StringBuilder out = new StringBuilder();
        // Primitive elements are not navigated and add nothing to refs. Every element is followed
        // by a comma, e.g. int[]{1,2} prints "array {4} [1,2,]".
        out.append(indent + mPrefix + "array {" + id + "} [");
        for(int i = 0; i < length; i++)
        {
          Object element = Array.get(object, i);
          out.append(element).append(',');
        }
        out.append(']');
        println(out.toString());
      }
      else 
      {
        println(indent + mPrefix + "array {" + id + "}");
        for(int i = 0; i < length; i++)
        {
          Object element = Array.get(object, i);
          mPrefix = "[" + i + "] ";        
          refs.addAll(processObject(element, indent + "  "));
        }
      }
      return refs;
    }

    private Set processBean(Object object, String id, String indent)
    {
      println(indent + mPrefix + object.getClass().getName() + " {" + id + "}");

      // If a visitor is present, allow it to analyze bean before navigation occurs.
      if (mVisitor != null && ! mVisitor.visit(object, mOut)) {
        // Returning an empty set means references behind this bean are not counted for cycle
        // detection.
        return Collections.EMPTY_SET; // suppress rest of navigation
      }

      // Cleared so the header's label is not carried onto member lines.
      mPrefix = INITIAL_INDENT;
      return processMembers(object, indent);
    }
    
    private Set processMembers(Object object, String indent)
    {
      Set refs = newRefSet();
      Set members = getClassMembers(object);
      for(Iterator i = members.iterator(); i.hasNext();){
        AccessibleObject element = (AccessibleObject)i.next();
        // Lets private members be read and invoked. Members of a platform module that is not open
        // stay inaccessible, and reading them prints the access error in place of the value.
        try {
          element.setAccessible(true);
        }
        catch (RuntimeException e) {
        }
        switch (mNavigationType) 
        {
          case METHODS:
            refs.addAll(processMethod((Method)element, object, indent));
            break;
          case FIELDS:
            refs.addAll(processField((Field)element, object, indent));
            break;
        }
      }
      return refs;
    }
    
    /**
     * Handles the bean navigation of a 'get/is/' method.
     */
    private Set processMethod(Method method, Object object, String indent)
    {          
      // Only parameterless 'get'/'is' methods are navigated; methods
      // returning a Class (such as Object.getClass) are skipped.
      if ((method.getName().startsWith("get") | method.getName().startsWith("is")) &&
           method.getReturnType() != null && ! method.getReturnType().getName().equals("java.lang.Class") &&
           method.getParameterTypes().length == 0)
      {
        // Strips the prefix to form the label, e.g. "getName" gives "[Name]" and "isOpen" gives
        // "[Open]".
        int prefixLength = method.getName().startsWith("get")? 3 : 2;
        mPrefix = "[" + method.getName().substring(prefixLength) + "] ";
        try {
          // For a parameterless method, Method.invoke accepts null as the argument array. Any
          // exception, including one thrown by the getter, is printed in place of the value.
          Object attribute = method.invoke(object, NO_PARAMETERS);
          return processObject(attribute, indent + "  ");
        }
        catch (Exception e) {
          println(indent + mPrefix + e);
        }
      }
      return Collections.EMPTY_SET;
    }

    /**
     * Handles the bean navigation of a bean field.
     */
    private Set processField(Field field, Object object, String indent)
    {          
      mPrefix = "[" + field.getName() + "] ";
      try
      {
        Object attribute = field.get(object);
        return processObject(attribute, indent + "  ");
      }
      catch(Exception e)
      {
        println(indent + mPrefix + e);
      }
      return Collections.EMPTY_SET;
    }

    /**
     * A set of objects compared by identity, as mMap compares them.
     */
    private static Set newRefSet()
    {
      return Collections.newSetFromMap(new IdentityHashMap());
    }

    /*
     * Checks for the java.lang wrappers of primitives, which are printed
     * directly instead of being navigated.
     */
    private boolean isWrapper(Object object)
    {
      return object instanceof java.lang.Boolean ? true : 
             object instanceof java.lang.Byte ? true :
             object instanceof java.lang.Character ? true :
             object instanceof java.lang.Short ? true :
             object instanceof java.lang.Integer ? true :
             object instanceof java.lang.Long ? true :
             object instanceof java.lang.Float ? true :
             object instanceof java.lang.Double ? true : false;
    }

    /**
     * Prints the string to the output writer, followed by a newline.
     * 
     * @param s
     */
    private void println(String s)
    {
      if (mOut != null) { 
        mOut.println(s);
        mOut.flush();
      }
    }
    
    /**
     * Gets the declared methods or fields (depending on the navigation type)
     * of the object's class, including its superclasses' members.
     * Object's members are not included.
     */
    private Set getClassMembers (Object object)
    {
        Set set = new HashSet();
        Class c = object.getClass();
          // Walks up the class chain and stops at Object. An overridden method appears once per
          // declaring class, and because invoke dispatches virtually, the overriding body runs
          // once for each. Members come out in HashSet order, not declaration order.
          while ((c != null) && ! c.getName().equals("java.lang.Object")) {
            switch (mNavigationType) 
            {
              case METHODS:
              {
              Method[] array = c.getDeclaredMethods();
              for(int i = 0; i < array.length; i++)
              {
                set.add(array[i]);
              }
              break;
              }            
              case FIELDS:
              {
              Field[] array = c.getDeclaredFields();
              for(int i = 0; i < array.length; i++)
              {
                set.add(array[i]);
              }
              break;
              }            
              default:
                throw new IllegalArgumentException();
            }
            
            
            c = c.getSuperclass();
          }
        return set;
  }

  }

  /**
   * Simple interface for visiting beans to process children.
   */
  public interface Visitor
  {
    /**
     * Return false to stop navigation into the visited bean's members.
     */
    boolean visit(Object o, PrintWriter out);
  }    
}
