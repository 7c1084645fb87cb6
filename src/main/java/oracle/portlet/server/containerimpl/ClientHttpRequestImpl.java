package oracle.portlet.server.containerimpl;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import javax.portlet.ClientHttpRequest;

import oracle.portlet.server.container.MimeRequest;
import oracle.portlet.server.container.NamedString;
import oracle.portlet.server.container.RuntimeContext;
import oracle.portlet.server.container.UnsupportedModeException;
import oracle.portlet.server.container.UnsupportedWindowStateException;
import oracle.portlet.server.container.UploadContext;
import oracle.portlet.utils.HTTPUtils;

/**
 * <p>An implementation of {@link javax.portlet.ClientHttpRequest ClientHttpRequest} specialized for WSRP.</p>
 */
public class ClientHttpRequestImpl extends PortletRequestImpl implements ClientHttpRequest
{                      
  private static final int    READ_BUFFER_SIZE   = 1024;
  /**
   * Used when there is no upload data, so the stream and reader read nothing.
   */
  private static final byte[] EMPTY_BYTES        = new byte[0];
  
  private UploadContext    mUploadContext;
  private String           mUploadContentType;
  private String           mUploadCharEncoding;
  private InputStream      mInputStream;
  private BufferedReader   mReader;   
  private NamedString[]    mFormParameters;
 
  /**
   * Construct a new ClientHttpRequestImpl instance
   *  
   *  @param entityRef                       the entity reference to process
   *  @param mimeRequest                     the mime request parameters
   *  @param runtimeContext                  runtime information - may be null
   *  @param uploadContexts                  upload contexts; only the first one is used
   *  @param formParameters                  form parameters
   * @exception UnsupportedModeException    if a desired portlet mode is not supported by this portlet
   * @exception UnsupportedWindowStateException if a desired window state is not supported by this portlet
   */
  public ClientHttpRequestImpl(EntityReference entityRef, 
                               MimeRequest     mimeRequest,
                               RuntimeContext  runtimeContext,
                               UploadContext[] uploadContexts,
                               NamedString[]   formParameters) 
                               throws UnsupportedModeException, UnsupportedWindowStateException
  {
    super(entityRef, mimeRequest, runtimeContext);
     
    // Only the first upload context is used; any others are ignored.
    if (uploadContexts != null && uploadContexts.length > 0)
    {
      mUploadContext = uploadContexts[0];
      // The charset comes from the content type and stays null if the type names none.
      if ((mUploadContentType = mUploadContext.getMimeType()) != null)
        mUploadCharEncoding = HTTPUtils.getCharsetFromContentTypeNoDefault(mUploadContentType);
    }
    mFormParameters = formParameters;
  }


   /**
    * @see javax.portlet.ClientHttpRequest#getPortletInputStream() getPortletInputStream
    */ 
   public InputStream getPortletInputStream() throws IOException
   {
     // The stream and the reader exclude each other. The first one requested wins, and repeated
     // calls return the same instance.
     if (mReader != null)
     {
       throw new ContainerIllegalStateException("ERR_METHOD_CALLED_AFTER", 
                                                            new Object[]{"getPortletInputStream()", "getReader()"});
     }

     if (mInputStream == null)
     {
       byte[] uploadData;
       // Reads the upload data as it is at the first call.
       mInputStream = new ByteArrayInputStream((mUploadContext != null && (uploadData = mUploadContext.getUploadData()) != null) ? uploadData : EMPTY_BYTES);
     }
     return mInputStream;
   }

   /**
    * @see javax.portlet.ClientHttpRequest#getCharacterEncoding() getCharacterEncoding
    */ 
   public String getCharacterEncoding()
   {
      return mUploadCharEncoding;
   }

   /**
    * @see javax.portlet.ClientHttpRequest#setCharacterEncoding(java.lang.String) setCharacterEncoding
    */ 
   public void setCharacterEncoding(String enc) throws UnsupportedEncodingException
   {
     if (mReader != null)
     {
       throw new ContainerIllegalStateException("ERR_METHOD_CALLED_AFTER", 
                                                            new Object[]{"setCharacterEncoding()", "getReader()" });
     }

     "abc".getBytes(enc); // check for validity
     // Reached only if getBytes accepted the name. An unsupported name throws
     // UnsupportedEncodingException and leaves the encoding unchanged.
     mUploadCharEncoding = enc;
   }

   /**
    * @see javax.portlet.ClientHttpRequest#getContentType() getContentType
    */ 
   public String getContentType()
   {
     return mUploadContentType;
   }

   /**
    * @see javax.portlet.ClientHttpRequest#getContentLength() getContentLength
    */ 
   public int getContentLength()
   {
     byte[] data;
     // Length in bytes of the upload data, or 0 when there is no upload.
     return mUploadContext != null && (data = mUploadContext.getUploadData()) != null ? data.length : 0;
   }

   /**
    * @see javax.portlet.ClientHttpRequest#getReader() getReader
    */ 
   public BufferedReader getReader() throws UnsupportedEncodingException, IOException
   {
     if (mInputStream != null)
     {
       throw new ContainerIllegalStateException("ERR_METHOD_CALLED_AFTER", 
                                                            new Object[]{ "getReader()", "getPortletInputStream()"});
     }

     if (mReader == null)
     {
       byte[] uploadData;       
       mReader = new BufferedReader(
                     new InputStreamReader(
				       new ByteArrayInputStream((mUploadContext != null && (uploadData = mUploadContext.getUploadData()) != null) ? uploadData : EMPTY_BYTES),
                       mUploadCharEncoding == null ? "8859_1" : mUploadCharEncoding),
			         READ_BUFFER_SIZE);
     }
     return mReader;
   }

  /**
   * Append any form parameters to the portlet parameters.
   */
  @Override protected void initPortletParameters(PortletParameters portletParams)
  {
    super.initPortletParameters(portletParams);

    // Form parameters are appended after the base parameters from the superclass.
    if (mFormParameters != null && mFormParameters.length > 0)
    {
      // utilize form parameters
      for (int i=0; i<mFormParameters.length; i++)
        portletParams.addParameter(mFormParameters[i].getName(), mFormParameters[i].getValue(), false);
    }
  }

  /**
   * Append the mime attributes of the upload context.
   */
  @Override protected boolean initPropertyMap()
  {
    // If the base map fails, no upload headers are added.
    if (!super.initPropertyMap())
      return false;

    if (mUploadContext != null)
    {
      NamedString[] uploadMimeHeaders;
      // Each MIME attribute of the upload becomes a request property.
      if ((uploadMimeHeaders = mUploadContext.getMimeAttributes()) != null && uploadMimeHeaders.length > 0)
      {
        // utilize upload mime headers
        for (int i=0; i<uploadMimeHeaders.length; i++)
          addProperty(uploadMimeHeaders[i].getName(), uploadMimeHeaders[i].getValue());
      }
    }
    return true;
  }


}
