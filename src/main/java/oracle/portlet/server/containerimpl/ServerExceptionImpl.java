/*
 * Exception whose message is looked up lazily in a resource bundle by key and arguments, in the
 * default or a given locale, with an optional class loader for the bundle. Without a bundle, the
 * key itself is the message. It keeps its own cause, which getCause returns and which is printed
 * after its own trace.
 */
package oracle.portlet.server.containerimpl;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.portlet.utils.TextUtils;

public class ServerExceptionImpl extends Exception
{
	public ServerExceptionImpl(String bundle, String name, Object[] args, Throwable cause, ClassLoader classLoader)
	{
		mBundle = bundle;
		mName = name;
		mArgs = args;
		mCause = cause;
		mClassLoader = classLoader;
	}
	
	public ServerExceptionImpl(String bundle, String name, Object[] args, Throwable cause)
	{
		this(bundle, name, args, cause, null);
	}
	
	public ServerExceptionImpl(String bundle, String name, Object[] args)
	{
		this(bundle, name, args, null);
	}
	
	public ServerExceptionImpl(String bundle, String name)
	{
		this(bundle, name, null);
	}
	
	public String getMessage()
	{
		return getMessage(Locale.getDefault());
	}
	
	public String getMessage(Locale locale)
	{
		String message;
		if (mBundle!=null)
		{
			try
			{
                // A null loader uses getBundle's default lookup; otherwise the bundle is searched
                // through the given loader.
                if (mClassLoader == null) {
                    message = TextUtils.getString(ResourceBundle.getBundle(mBundle, locale), mName, mArgs);
                } else {
                    message = TextUtils.getString(ResourceBundle.getBundle(mBundle, locale, mClassLoader), mName, mArgs);
                }
			}
			catch (MissingResourceException e)
			{
				// Example: bundle "B", name "ERR" and args {"x", 3} give "Missing resource
				// bundle=B name=ERR param=x param=3".
				StringBuilder tmp = new StringBuilder(100);
				tmp.append("Missing resource bundle=").append(mBundle).append(" name=").append(mName);
				if (mArgs != null)
				{
					for (int i = 0; i < mArgs.length; i++)
					{
						tmp.append(" param=").append(mArgs[i]);
					}
				}
				message = tmp.toString();
			}
		}
		else message = mName;
		return(message);
	}
	
	public Throwable getCause()
	{
		return(mCause);
	}

	public void printStackTrace()
	{
		printStackTrace(System.err);
	}

	public void printStackTrace(PrintStream s)
	{
		super.printStackTrace(s);
		if (mCause!=null)
		{
			s.print("caused by: ");
			mCause.printStackTrace(s);
		}
	}

	public void printStackTrace(PrintWriter w)
	{
		super.printStackTrace(w);
		if (mCause!=null)
		{
			w.print("caused by: ");
			mCause.printStackTrace(w);
		}
		// Flushes so the cause's trace is not left in the writer's buffer.
		w.flush();
	}

	private final String mBundle;
	private final String mName;
	private final Object mArgs[];
	private final ClassLoader mClassLoader;
	private Throwable mCause;
}
