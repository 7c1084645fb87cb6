/*
 * Collects a portlet's render output in an in-memory byte buffer, and also records the title, the
 * content type, cache settings and whether any emitted URL needs rewriting by the consumer. The
 * portlet writes either characters through a PrintWriter or raw bytes through the output stream,
 * and the public getters refuse to mix the two; setContentType must run first because it fixes the
 * encoding the writer uses. getResponseAsString decodes the buffer with that encoding and can
 * rewrite form tags to POST when an init parameter enables it, while getResponseAsBytes returns
 * raw bytes only when no encoding was set. Caching keys passed to addProperty or setProperty go
 * into cache fields instead of ordinary properties. reset restores all state, including the
 * portlet's default expiration.
 */
package oracle.portlet.server.containerimpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Locale;

import javax.portlet.PortletURL;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceURL;

import oracle.portlet.utils.BufferedInputStreamConverter;
import oracle.portlet.utils.HTTPUtils;
import oracle.portlet.utils.MimeTypeCharsetMapper;
import oracle.portlet.utils.PatternFinder;
import oracle.portlet.utils.SimpleStringBuffer;
import oracle.portlet.utils.SubstitutingReader;

/**
 * This class represents the response from the portlet to the WSRP Portlet Container.
 */
public class RenderResponseImpl 
       extends    PortletResponseImpl
       implements RenderResponse {

  /**
   * Used as the initial capacity of the output buffer and as the buffer size of the converter in
   * getResponseAsString.
   */
  private static final int WRITE_BUFFER_SIZE = 1024;
  private static final int READ_CHUNK_LENGTH = 40000; // Chunk length for reading transformed markup
  
  private static final String ORACLE_CACHE_VALIDATE_TAG_PROPERTY
    = "ETag";
  private static final String ORACLE_CACHE_VALID_PROPERTY
    = "x-oracle-portal-valid";

  private static final String METHOD_POST      = "method=\"POST\"";
  private static final String TRANSFORMGET_FLAG = "oracle.wsrp.server.transformgettopost";  
  private static final PatternFinder FORM_TAG_FINDER      = new PatternFinder("<form ");
  private static final PatternFinder FORM_TAG_END_FINDER      = new PatternFinder(">");
  /**
   * Length of "<form " (six characters), where transformGetToPost splits a tag to insert the
   * method attribute.
   */
  private static final int FORM_TAG_LENGTH = 6;
  
  private final PortletConfigImpl mPortlet;

	private String mPreferredTitle;

	/**
	 * Only the initial capacity of the byte buffer, which grows past it as output is written.
	 */
	private int mBufferSize = WRITE_BUFFER_SIZE;
	/**
	 * Created lazily and shared by the writer and the output stream, so both modes fill the same
	 * buffer.
	 */
	private ByteArrayOutputStream mBytes;
	private boolean mIsWritingBytes;
	private PrintWriter mPrintWriter;
	private boolean mIsWritingChars;

	private String mContentType;
	/**
	 * Null means no charset was derived, which makes getResponseAsString return null and
	 * getResponseAsBytes return the bytes.
	 */
	private String mCharacterEncoding;
  private final MimeTypeCharsetMapper mMimeTypeCharsetMapper;

  private boolean mCacheIsValid = false;
  private int mCacheExpiration = 0;
  private String mCacheValidateTag = null;
  private Boolean mCachePublicScope = Boolean.FALSE;

  /**
   * Set by every create*URL call and by encodeURL for paths starting with '/', so the caller knows
   * the markup contains wsrp_rewrite tokens.
   */
  private boolean mNeedsUrlRewriting;
	private boolean mIsCommitted;
  
	public RenderResponseImpl(PortletRequestImpl inRequest) {
	  super(inRequest);

    mPortlet = inRequest.getPortletConfig();
    mMimeTypeCharsetMapper = mPortlet.getPortletApplication().getMimeTypeCharsetMapper();

		// Must follow the assignment of mPortlet, because reset reads the portlet's default cache
		// expiration.
		reset();
	}

	// RenderResponse methods.

	public String getContentType() {
		return mContentType;
	}

  public PortletURL createRenderURL() {
    mNeedsUrlRewriting = true;
    return new PortletURLImpl(getPortletRequest(), "wsrp-urlType=render");
  }

  public PortletURL createActionURL() {
    mNeedsUrlRewriting = true;
    return new PortletURLImpl(getPortletRequest(), "wsrp-urlType=blockingAction");
  }
 
  public ResourceURL createResourceURL() {
    mNeedsUrlRewriting = true;
    return new ResourceURLImpl(getPortletRequest());
  }

	public String getNamespace() {
    return getPortletRequest().getNamespacePrefix();
	}

	public void setTitle(String title) {
		mPreferredTitle = title;
	}
  
	public void setContentType(String inContentType) {
		// If output has started, this method should have no effect
		if (mBytes != null && mBytes.size() > 0)
			return;

		if (inContentType == null) {
			throw new ContainerIllegalArgumentException
				("ERR_INVALID_CONTENT_TYPE", new Object[] { "null" });
		}

		// Trim 'charset' from Content-Type.
		String contentType = inContentType;
		// Drops parameters before matching, e.g. "text/html; charset=UTF-8" becomes "text/html".
		int i = contentType.indexOf(';');

		if (i != -1) {
			contentType = contentType.substring(0, i);
		}

		contentType = contentType.trim();

		// Go through accepted content-types. If the requested type is supported, keep it. Otherwise, throw ex.
		Enumeration contentEnum = getPortletRequest().getResponseContentTypes();
		while (contentEnum.hasMoreElements()) {
			String type = ((String) contentEnum.nextElement()).toLowerCase();
			if (
				contentType.equalsIgnoreCase(type) ||
				type.equals("*") ||
				type.equals("*/*") ||
				((i = type.indexOf('/')) != -1 &&
           type.length() > i+1 &&
           type.substring(i).equals("/*") &&
           contentType.startsWith(type.substring(0, i + 1)))
				) {
				// Keeps the full string, charset included, so getContentType returns what the
				// portlet passed.
				mContentType = inContentType;
				// The encoding comes from the charset parameter or from a lookup in the
				// application's MIME type mapper, and it later drives both the writer and the
				// decoding in getResponseAsString.
				mCharacterEncoding = HTTPUtils.getCharsetFromContentTypeLookup(inContentType, mMimeTypeCharsetMapper);
				return;
			}
		}
		// Reached only when no allowed type matched, including when the request lists no types at
		// all.
		throw new ContainerIllegalArgumentException
			("ERR_INVALID_CONTENT_TYPE", new Object[] { inContentType });
	}

	public String getCharacterEncoding() {
		return mCharacterEncoding;
	}

	public PrintWriter getWriter() throws IOException {
		if (mIsWritingBytes)
			throw new ContainerIllegalStateException
				("ERR_STREAM_IN_USE", new Object[] { "getWriter()" });

		PrintWriter result = getOrCreateWriter();
		mIsWritingChars = true;
		mIsWritingBytes = false;

		return result;
	}

	PrintWriter getOrCreateWriter() throws IOException {
		if (mContentType == null) {
			throw new ContainerIllegalStateException
				("ERR_NO_CONTENT_TYPE", new Object[] {"getOrCreateWriter()"});
		}

		if (mBytes == null)
			mBytes = new ByteArrayOutputStream(mBufferSize);

		if (mPrintWriter == null) {
			// The writer encodes into the shared byte buffer with the encoding chosen by
			// setContentType; auto-flush applies only to println, printf and format.
			mPrintWriter = new PrintWriter(
				new OutputStreamWriter(mBytes, mCharacterEncoding), true);
		}

		return mPrintWriter;
	}

	public Locale getLocale() {
    return getPortletRequest().getLocale();
  }

	public void setBufferSize(int inBufferSize) {
		if (mBytes != null && mBytes.size() > 0) {
			throw new ContainerIllegalStateException
				("ERR_STREAM_IN_USE", new Object[] { "setBufferSize()" });
		}

		mBufferSize = inBufferSize;
	}

	public int getBufferSize() {
		// Reports whichever is larger, the configured size or the bytes already written, e.g. 1024
		// configured and 3000 written gives 3000.
		return Math.max(mBufferSize, mBytes == null ? 0 : mBytes.size());
	}
  
	public void flushBuffer() throws IOException {
    // Just set the committed flag.  
    // It is the responsibility of the producer side
    // (response consumer) to determine whether or
    // not consumers of the response should pull or
    // not.
    mIsCommitted = true;
	}

	public void resetBuffer() {
		if (mIsCommitted) {
			throw new ContainerIllegalStateException
				("ERR_RESPONSE_COMMITTED", new Object[] { "resetBuffer()" });
		}

    // URLs in the discarded output are gone, so the rewriting flag starts over.
    mNeedsUrlRewriting = false;

		if (mPrintWriter != null) {
			// Closing flushes pending characters into the byte buffer, which is then emptied;
			// dropping the writer makes the next getWriter build a fresh one.
			mPrintWriter.close();
			mPrintWriter = null;
		}

		if (mBytes != null)
			mBytes.reset();

		mIsWritingBytes = false;
		mIsWritingChars = false;
	}

  public boolean isCommitted() {
    return mIsCommitted;
  }

	public void reset() {
		resetBuffer();
		clearProperties();

    // Expiration returns to the portlet's configured default, while the other cache settings
    // return to fixed defaults.
    mCacheExpiration = mPortlet.getCacheExpiration();
    mCacheIsValid = false;
    mCacheValidateTag = null;
    mCachePublicScope = Boolean.FALSE;

		// Cleared last, so the writer or stream cannot be obtained again until setContentType
		// runs.
		resetContentType();
	}

	void resetContentType() {
		mCharacterEncoding = null;
		mContentType = null;
	}


	// MimeResponse methods.

	public OutputStream getPortletOutputStream() throws IOException {
		if (mIsWritingChars)
			throw new ContainerIllegalStateException
				("ERR_WRITER_IN_USE", new Object[] { "getPortletOutputStream()" });

		OutputStream result = getOrCreatePortletOutputStream();
		mIsWritingChars = false;
		mIsWritingBytes = true;

		return result;
	}

	OutputStream getOrCreatePortletOutputStream() throws IOException {
		if (mContentType == null) {
			throw new ContainerIllegalStateException
				("ERR_NO_CONTENT_TYPE", new Object[] {"getOrCreatePortletOutputStream()"});
		}

		if (mBytes == null)
			mBytes = new ByteArrayOutputStream(mBufferSize);

		return mBytes;
	}

  // PortletPropertiesResponse methods.
  
  public final void addProperty(String key, String value) {
    if (key == null) {
      throw new ContainerIllegalArgumentException
        ("ERR_NULL_VALUE", new Object[] { "addProperty" });
    }

    // Caching keys are absorbed here and never reach the inherited property store.
    if (!handleCachingProperty(key, value)) {
      super.addProperty(key, value);
    }
  }

  public final void setProperty(String key, String value) {
    if (key == null) {
      throw new ContainerIllegalArgumentException
        ("ERR_NULL_VALUE", new Object[] { "setProperty" });
    }

    if (!handleCachingProperty(key, value)) {
      super.setProperty(key, value);
    }
  }

  private boolean handleCachingProperty(String key, String value) {
    boolean retVal = true;
    // A value that is not an integer is ignored and the previous expiration stays.
    if (key.equals("portlet.expiration-cache")) {
      try {
        mCacheExpiration = Integer.parseInt(value);
      }
      catch (NumberFormatException nfe) {}
    }
    else if (key.equals("portlet.cache-scope")) {
      // Values other than the two scope names leave the scope unchanged.
      if (value.equals("portlet.public-scope")) {
        mCachePublicScope = Boolean.TRUE;
      }
      else if (value.equals("portlet.private-scope")) {
        mCachePublicScope = Boolean.FALSE;
      }
    }
    else if (key.equals(ORACLE_CACHE_VALID_PROPERTY) ||
             key.equals("portlet.use-cached-content")) {
      // Any value other than "true" in any case clears the flag.
      mCacheIsValid = value.equalsIgnoreCase("true");
    }
    else if (key.equals(ORACLE_CACHE_VALIDATE_TAG_PROPERTY) ||
             key.equals("portlet.ETag")) {
      mCacheValidateTag = value;
    }
    else {
      // Tells the caller to store the key as an ordinary property.
      retVal = false;
    }
    return retVal;
  }


	public String encodeURL(String path) {
		boolean rewriteURL = false;
		if (path == null || path.length() == 0)
			throw new ContainerIllegalArgumentException("ERR_INVALID_URL", new Object[] { "" });
	
    // Only paths starting with '/' are wrapped as consumer-proxied resource URLs; other paths
    // return the result of the inherited encodeURL unchanged.
    if (path.charAt(0) == '/') {
      rewriteURL = true;
      mNeedsUrlRewriting = true;
    }

    String absoluteUrl = super.encodeURL(path); 

    if (rewriteURL) {
      // Result looks like "wsrp_rewrite?wsrp-urlType=resource&amp;wsrp-url=<encoded
      // url>&amp;wsrp-requiresRewrite=false/wsrp_rewrite"; "&amp;" is used because the URL is
      // written into markup.
      SimpleStringBuffer buff = new SimpleStringBuffer(500).append("wsrp_rewrite?")
            .append("wsrp-urlType=resource")
            .append("&amp;")
            .append("wsrp-url")
            .append('=')
            .append(HTTPUtils.encodeUTF(absoluteUrl));
            
      //Check if any attribute is in the request signifying that the resource
      //URL we are proxying for should (or should not) be rewritten.
      Boolean rewriteResource = 
                    (Boolean)getPortletRequest()
                    .getAttribute("oracle.portlet.server.resourceRequiresRewriting");
      // Rewriting is requested only when the request attribute is Boolean.TRUE; a missing or false
      // attribute gives "=false".
      buff.append("&amp;")
          .append("wsrp-requiresRewrite")
          .append(
              (rewriteResource == null || rewriteResource.equals(Boolean.FALSE))?"=false":"=true");            
      //Check if any attribute is in the request signifying that the resource proxying
      //should be stateless.
            Boolean statelessResource = (Boolean)getPortletRequest().getAttribute("oracle.portlet.server.useStatelessProxying");
            // Stateless proxying and resource rewriting exclude each other: when both are
            // requested, a message is logged and the stateless extension is left out.
            if(Boolean.TRUE.equals(statelessResource))
            {
                //Cannot rewrite resources when the proxying should be stateless 
                if(Boolean.TRUE.equals(rewriteResource))
                getPortletRequest().getConsumerRegistration().getApplication()
                    .logBundleMessage(
                        "STATELESS_PROXY_IGNORED_REWRITE_RESOURCE",
                        null,
                        null);
                else
                {
                    buff.append("&amp;")
                    .append("wsrp-extensions")
                    .append('=')
                    .append(
                                HTTPUtils.encodeUTF("oracle:stateless-resource=true")
                           );
                }
            }
      // Closes the token opened by "wsrp_rewrite?".
      buff.append("/wsrp_rewrite");
      return buff.toString();
              
    }

    return absoluteUrl;
	}

  public int getExpirationTime() {
    return mCacheExpiration;
  }

  public void setExpirationTime(int time) {
    mCacheExpiration = time;
  }

  public boolean isPublicScope() {
    return mCachePublicScope.booleanValue();
  }

  public void setPublicScope(boolean publicScope) {
    mCachePublicScope = publicScope ? Boolean.TRUE : Boolean.FALSE;
  }

  public String getETag() {
    return mCacheValidateTag;
  }

  public void setETag(String token) {
    mCacheValidateTag = token;
  }

  public boolean useCachedContent() {
    return mCacheIsValid;
  }

  public void setUseCachedContent(boolean useCachedContent) {
    mCacheIsValid = useCachedContent;
  }
  
  public boolean getNeedsUrlRewriting() {
    return mNeedsUrlRewriting;
  }
  
	public String getName() {
		return getClass().getName();
	}

	public String getPreferredTitle() {
		return mPreferredTitle;
	}

	public String getResponseAsString() throws IOException {
		String result = null;

		// Closing first flushes any characters still buffered in the writer into the byte buffer.
		if (mPrintWriter != null)
			mPrintWriter.close();

		// Only character-mode output with a known encoding is decoded; otherwise null is returned
		// before any transformation.
		if (mBytes != null && mCharacterEncoding != null) {
			mBytes.close();
		  result = new String(mBytes.toByteArray(), mCharacterEncoding);
		}
    if(result == null)
        return null;
    String applevelTransformFlag = mPortlet.getPortletContext().getInitParameter(TRANSFORMGET_FLAG);
    String portletlevelTransformFlag = mPortlet.getInitParameter(TRANSFORMGET_FLAG);
    // The transformation runs when either the application or the portlet init parameter equals
    // "true" exactly.
    if(applevelTransformFlag != null || portletlevelTransformFlag != null)
    {
		  // Transform when either the application or the portlet enables it.
		  if((applevelTransformFlag != null && applevelTransformFlag.equals("true"))
		    || (portletlevelTransformFlag != null && portletlevelTransformFlag.equals("true")))
	      {
            //Normalize the form tag to lower case so that the form tag finder matches it.
            result = result.replaceAll("<\\s*[F|f][O|o][R|r][M|m]", "<form");
	        Reader sourceReader = new StringReader(result);
	            // Markup flows through a StringReader, a SubstitutingReader that finds "<form "
	            // spans and replaces them, and a converter back to bytes in the response encoding,
	            // which are then read back as characters.
	            InputStream is =
					    new BufferedInputStreamConverter(
								new SubstitutingReader(sourceReader, FORM_TAG_FINDER) {
									public boolean advanceToSpanEnd(
										PatternFinder.SearchBuffer buffer) throws IOException {
										// Skips past "<form " and then searches for the next ">";
										// the span covers the whole opening tag up to that
										// character.
										buffer.advanceSearch(FORM_TAG_FINDER.getPatternLength());
										// Collect next char for more specific search
										if (buffer.canSearch(1, true)) {
											// Find end of the form tag
											int tagEnd = FORM_TAG_END_FINDER.findInBuffer(buffer, true);
											if (tagEnd != -1) {
												buffer.advanceSearch(FORM_TAG_END_FINDER.getPatternLength());
												return true;
											}	
										}
										// No closing ">" was found, so the span is not
										// substituted.
										return false;
									}

									public String substitute(String textSpan) {
										return transformGetToPost(textSpan);
									}
								},
								mCharacterEncoding, WRITE_BUFFER_SIZE);
				InputStreamReader irs = null;
				char[] chars = null;
				StringBuilder transformed = new StringBuilder(result.length());
				try {
					irs = new InputStreamReader(is, getCharacterEncoding());
					chars = new char[READ_CHUNK_LENGTH]; 
           int c;
					// Reads the transformed markup in chunks of READ_CHUNK_LENGTH (40000) chars until the
					// end, so markup of any length is kept whole.
					while ((c = irs.read(chars, 0, READ_CHUNK_LENGTH)) != -1) {
						transformed.append(chars, 0, c);
					}
					irs.close();
					result = transformed.toString();
				} catch (Exception ex) {
					// Any failure while reading the transformed markup is rethrown as an Error,
					// not an IOException.
					throw new Error(ex);
				}
		  }
    }
		return result; 
}


	private String transformGetToPost(String textSpan) 
	{
		// Turns method=GET, with or without quotes and in any case, into method="POST", and
		// normalizes an existing POST the same way.
		String replacedString = textSpan.replaceAll("[M|m][E|e][T|t][H|h][O|o][D|d]\\s*=\\s*\"?[G|g][E|e][T|t]\"?", METHOD_POST);
        replacedString = replacedString.replaceAll("[M|m][E|e][T|t][H|h][O|o][D|d]\\s*=\\s*\"?[P|p][O|o][S|s][T|t]\"?", METHOD_POST);
        if(replacedString.indexOf(METHOD_POST) != -1)
        {
                return replacedString;
        }
        else
        {
            // With no method attribute the tag gains one after "<form ", e.g. <form action="x">
            // becomes <form  method="POST" action="x">.
            replacedString = textSpan.substring(0,FORM_TAG_LENGTH) + " " + METHOD_POST + " " + textSpan.substring(FORM_TAG_LENGTH);
        }
		return replacedString;
	}

  public byte[] getResponseAsBytes() throws IOException {
    byte[] result = null;
    // Raw bytes are returned only when no encoding was set, which is exactly when
    // getResponseAsString returned null.
    if (mBytes != null && mCharacterEncoding == null) {
      mBytes.close();
      result = mBytes.toByteArray();
    }
    
    return result;
  }

}
