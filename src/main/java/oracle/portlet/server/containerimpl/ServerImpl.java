package oracle.portlet.server.containerimpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.Portlet;
import javax.portlet.ResourceServingPortlet;
import javax.portlet.UnavailableException;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.portlet.server.container.AccessDeniedException;
import oracle.portlet.server.container.BlockingInteractionResponse;
import oracle.portlet.server.container.CacheControl;
import oracle.portlet.server.container.CookieProtocol;
import oracle.portlet.server.container.CopiedPortlet;
import oracle.portlet.server.container.CopyPortletsResponse;
import oracle.portlet.server.container.DestroyPortletsResponse;
import oracle.portlet.server.container.ErrorCodes;
import oracle.portlet.server.container.Event;
import oracle.portlet.server.container.EventParams;
import oracle.portlet.server.container.ExportByValueNotSupportedException;
import oracle.portlet.server.container.ExportDescription;
import oracle.portlet.server.container.ExportNoLongerValidException;
import oracle.portlet.server.container.ExportPortletsResponse;
import oracle.portlet.server.container.ExportedPortlet;
import oracle.portlet.server.container.FailedPortlets;
import oracle.portlet.server.container.GetPortletsLifetimeResponse;
import oracle.portlet.server.container.HandleEventsResponse;
import oracle.portlet.server.container.ImportPortlet;
import oracle.portlet.server.container.ImportPortletsFailed;
import oracle.portlet.server.container.ImportPortletsResponse;
import oracle.portlet.server.container.ImportedPortlet;
import oracle.portlet.server.container.InconsistentParametersException;
import oracle.portlet.server.container.InteractionParams;
import oracle.portlet.server.container.InvalidCookieException;
import oracle.portlet.server.container.InvalidHandleException;
import oracle.portlet.server.container.InvalidRegistrationException;
import oracle.portlet.server.container.InvalidSessionException;
import oracle.portlet.server.container.InvalidUserCategoryException;
import oracle.portlet.server.container.Lifetime;
import oracle.portlet.server.container.LocalizedString;
import oracle.portlet.server.container.MarkupContext;
import oracle.portlet.server.container.MarkupParams;
import oracle.portlet.server.container.MarkupResponse;
import oracle.portlet.server.container.MimeRequest;
import oracle.portlet.server.container.MimeResponse;
import oracle.portlet.server.container.MissingParametersException;
import oracle.portlet.server.container.ModifyRegistrationRequiredException;
import oracle.portlet.server.container.OperationFailedException;
import oracle.portlet.server.container.OperationNotSupportedException;
import oracle.portlet.server.container.PortletContext;
import oracle.portlet.server.container.PortletDescription;
import oracle.portlet.server.container.PortletDescriptionResponse;
import oracle.portlet.server.container.PortletPropertyDescriptionResponse;
import oracle.portlet.server.container.PortletStateChangeRequiredException;
import oracle.portlet.server.container.PropertyList;
import oracle.portlet.server.container.RegistrationContext;
import oracle.portlet.server.container.RegistrationData;
import oracle.portlet.server.container.RegistrationState;
import oracle.portlet.server.container.ResourceContext;
import oracle.portlet.server.container.ResourceParams;
import oracle.portlet.server.container.ResourceResponse;
import oracle.portlet.server.container.ReturnAny;
import oracle.portlet.server.container.RuntimeContext;
import oracle.portlet.server.container.Server;
import oracle.portlet.server.container.ServiceDescription;
import oracle.portlet.server.container.SetPortletsLifetimeResponse;
import oracle.portlet.server.container.UnsupportedLocaleException;
import oracle.portlet.server.container.UnsupportedMimeTypeException;
import oracle.portlet.server.container.UnsupportedModeException;
import oracle.portlet.server.container.UnsupportedWindowStateException;
import oracle.portlet.server.container.UserContext;
import oracle.portlet.server.service.ThreadContext;
import oracle.portlet.utils.BeanUtils;
import oracle.portlet.utils.HTTPUtils;
import oracle.portlet.wsrp.WSRPConstants;
import oracle.portlet.wsrp.WSRPVersion;

/**
 * Concrete implementation of the <code>Server</code> interface.
 *
 */
public class ServerImpl implements Server
{

	/**
	 * Key used to store the ServletContext's associated portlet application within the ServletContext's
	 * attributes (since the servlet context is accessible during request processing, we can use it to
	 * obtain the portlet application object and hence provide thread access).
	 */
	public static final String PORTLET_APPLICATION_ATTRIBUTE = "javax.portlet.portletcontext";

	/**
	 * Request attribute holding the namespace prefix of the portlet being processed.
	 */
	public static final String PORTLET_NAMESPACEPREFIX_ATTRIBUTE = "javax.portlet.namespaceprefix";

	/**
	 * For the moment we only support a value of "en" when localizing the portlet's web.xml file.  In general, this
	 * value could be set (and detected) on a per application basis.
	 */
    public static final String DEFAULT_XML_LOCALE = "en";

    /** Marker written into portlet exports when the portlet Id is not available */
    private static final String PORTLET_ID_NOT_AVAILABLE = "oracle:portlet-id-na";

    /**
     * Returned as the export context and required byte for byte by importPortlets. Changing it
     * makes every earlier export unimportable.
     */
    private static final byte[] EXPORT_FORMAT_V1 = { 'o','r','a','c','l','e','-','v','1' };

    private static final Logger LOGGER = Logger.getLogger(ServerImpl.class.getName());

    /**
     * Both fields are set only by init, and every other method assumes init has run.
     */
    private PortletApplicationImpl mApplication;
    private ServletContext mServletContext;

	/**
	 * Construct and initialize the portlet Server.  If a portlet application already exists
	 * then use it, otherwise create a new one and store it in the ServletContext for later
	 * use.  Either way, keep a reference to it so all of the Server method calls have quick
	 * access to it.
	 *
	 * @param sc not null
	 */
	public void init (ServletContext sc)
	{
	    // Locking on the ServletContext makes the look-up-or-create of the shared application
	    // atomic for servers that lock the same context, so they all use one application.
	    // registerPort runs once for each server, matching deregisterPort in destroy.
	    synchronized (sc)
		{
			mServletContext = sc;
			this.mApplication = (PortletApplicationImpl) sc.getAttribute(PORTLET_APPLICATION_ATTRIBUTE);
			if (mApplication == null)
			{
				try
				{
					this.mApplication = new PortletApplicationImpl (sc);
				}
				catch (ContainerException ce)
				{
					LOGGER.log(Level.SEVERE, ce.getMessage(), ce);
				    // On failure the attribute is left unset, so a later init tries the
				    // construction again.
				    throw new RuntimeException(ce);
				}
				 sc.setAttribute(PORTLET_APPLICATION_ATTRIBUTE, mApplication);
			}
			mApplication.registerPort();
		}
	}

	/**
	 * Deregister this server from the portlet application.
	 */
	public void destroy ()
	{
		// Counterpart of registerPort in init.
		mApplication.deregisterPort();
	}


// ----------------------------------------------------------------------------
// Runtime portlet interface
// ----------------------------------------------------------------------------

    private static final int GET_MARKUP    = 0;
    private static final int GET_RESOURCE  = 1;
	private static final int PERFORM_BLOCKING_INTERACTION = 2;
	private static final int HANDLE_EVENTS = 3;
	/**
	 * doRuntimeCall indexes this array by call type when it logs a failure. The constants must
	 * stay 0 to 3 in this order, and any new call type needs an entry here.
	 */
	private static final String CALL_STRINGS[] = { "getMarkup", "getResource", "performBlockingInteraction", "handleEvents" };

	/**
	 * The getMarkup method is used by the consumer to attempt to aggregate a markup fragment.
	 */
	public MarkupResponse getMarkup (RegistrationContext registrationContext,
	                                 PortletContext portletContext,
									 RuntimeContext runtimeContext,
									 UserContext userContext,
									 MarkupParams markupParams)
		throws InconsistentParametersException,
			   InvalidRegistrationException,
			   MissingParametersException,
			   OperationFailedException,
			   UnsupportedMimeTypeException,
			   UnsupportedModeException,
			   UnsupportedLocaleException,
			   InvalidUserCategoryException,
			   ModifyRegistrationRequiredException,
			   InvalidSessionException,
			   InvalidCookieException,
			   AccessDeniedException,
			   InvalidHandleException,
			   UnsupportedWindowStateException
	{
		try
		{
			return (MarkupResponse) doRuntimeCall(GET_MARKUP,
												  registrationContext, portletContext, runtimeContext, userContext,
												  markupParams, null, null);
		}
		catch (PortletStateChangeRequiredException e)
		{
			// The getMarkup signature does not declare PortletStateChangeRequiredException, so
			// that fault from doRuntimeCall is reported as an OperationFailedException.
			throw new OperationFailedException(e);
		}
	}

	/**
	 * The getResource method is used by the consumer to attempt to serve a resource request.
	 */
	public ResourceResponse getResource (RegistrationContext registrationContext,
	                                 PortletContext portletContext,
									 RuntimeContext runtimeContext,
									 UserContext userContext,
									 ResourceParams resourceParams)
		throws InconsistentParametersException,
			   InvalidRegistrationException,
			   MissingParametersException,
			   OperationFailedException,
			   UnsupportedMimeTypeException,
			   UnsupportedModeException,
			   UnsupportedLocaleException,
			   InvalidUserCategoryException,
			   ModifyRegistrationRequiredException,
			   InvalidSessionException,
			   InvalidCookieException,
			   AccessDeniedException,
			   InvalidHandleException,
			   UnsupportedWindowStateException
	{
		try
		{
			return (ResourceResponse) doRuntimeCall(GET_RESOURCE,
												  registrationContext, portletContext, runtimeContext, userContext,
												  resourceParams, null, null);
		}
		catch (PortletStateChangeRequiredException e)
		{
			// As in getMarkup, the undeclared state-change fault is reported as an
			// OperationFailedException.
			throw new OperationFailedException(e);
		}
	}

	/**
	 * The performBlockingInteraction method is used by the consumer to attempt to interact with a portlet.
	 */
	public BlockingInteractionResponse performBlockingInteraction (RegistrationContext registrationContext,
																   PortletContext portletContext,
																   RuntimeContext runtimeContext,
																   UserContext userContext,
																   MarkupParams markupParams,
																   InteractionParams interactionParams)
		throws InconsistentParametersException,
			   InvalidRegistrationException,
			   MissingParametersException,
			   OperationFailedException,
			   UnsupportedMimeTypeException,
			   UnsupportedLocaleException,
			   UnsupportedModeException,
			   InvalidUserCategoryException,
			   ModifyRegistrationRequiredException,
			   InvalidSessionException,
			   InvalidCookieException,
			   PortletStateChangeRequiredException,
			   AccessDeniedException,
			   InvalidHandleException,
			   UnsupportedWindowStateException
	{
		return (BlockingInteractionResponse) doRuntimeCall(PERFORM_BLOCKING_INTERACTION,
										registrationContext, portletContext, runtimeContext, userContext,
										markupParams, interactionParams, null);
	}

	/**
	 * The handleEvents method is used by the consumer to send event payloads to a portlet.
	 */
	public HandleEventsResponse handleEvents (RegistrationContext registrationContext,
																   PortletContext portletContext,
																   RuntimeContext runtimeContext,
																   UserContext userContext,
																   MarkupParams markupParams,
																   EventParams eventParams)
		throws InconsistentParametersException,
			   InvalidRegistrationException,
			   MissingParametersException,
			   OperationFailedException,
			   UnsupportedMimeTypeException,
			   UnsupportedLocaleException,
			   UnsupportedModeException,
			   InvalidUserCategoryException,
			   ModifyRegistrationRequiredException,
			   InvalidSessionException,
			   InvalidCookieException,
			   PortletStateChangeRequiredException,
			   AccessDeniedException,
			   InvalidHandleException,
			   UnsupportedWindowStateException,
			   OperationNotSupportedException
	{
		// This check comes before any registration or handle validation, so an application without
		// events rejects every call the same way.
		if (!mApplication.usesEvents())
		{
			throw new OperationNotSupportedException();
		}
		return (HandleEventsResponse) doRuntimeCall(HANDLE_EVENTS,
									registrationContext, portletContext, runtimeContext, userContext,
									markupParams, null, eventParams);
	}

// ----------------------------------------------------------------------------
// Session interface
// ----------------------------------------------------------------------------

	/**
	 * The releaseSession method is used by the consumer to inform the producer that the specified session may be destroyed.
	 */
	public ReturnAny releaseSessions (RegistrationContext registrationContext,
									  String[] sessionIDs,
									  UserContext userContext)
		throws ModifyRegistrationRequiredException,
			   InvalidRegistrationException,
			   OperationFailedException,
			   MissingParametersException,
			   AccessDeniedException
	{
		//ensure the session context is valid and allows this operation
		ConsumerRegistration registration = new ConsumerRegistration(mApplication, registrationContext);
		PortletSessionImpl session;
        EntityReference entityRef;
		// An ID that fails lookup is logged and skipped, and an ID with no live session is skipped
		// silently. The call reports success whatever happens to individual IDs.
		for (int i=0; i<sessionIDs.length; i++)
		{
		    try
		    {
			    entityRef = registration.getEntityReference(sessionIDs[i]);
			    session = entityRef.getPortletSession(false);
			    if (session != null)
			    {
			        session.releasePortletSession();
			    }
		    }
		    catch (InvalidHandleException e)
		    {
		    	//note that this exception is non-fatal and we just log it and
		        //continue to the next identifier in sessionIDs[]
		    	mApplication.logBundleMessage("WARN_SESSION_HANDLE_INVALID", new Object[]{sessionIDs[i]}, e);
		    }
		    catch (InvalidSessionException e)
		    {
		    	//note that this exception is non-fatal and we just log it and
		        //continue to the next identifier in sessionIDs[]
		    	mApplication.logBundleMessage("WARN_SESSION_HANDLE_INVALID", new Object[]{sessionIDs[i]}, e);
		    }
		}
		return new ReturnAny(); //indicates success
	}

	/**
	 * The initCookie method is used by the consumer to establish a cookie in browser that can be used to track a
	 * single user on consecutive requests.
	 */
	public ReturnAny initCookie (RegistrationContext registrationContext,
								 UserContext userContext)
		throws ModifyRegistrationRequiredException,
			   InvalidRegistrationException,
			   OperationFailedException,
			   AccessDeniedException
	{
		//creating the session lets the servlet container set the session cookie
		HttpServletRequest request = ThreadContext.getServletRequest();
		// Creating the session makes the servlet container send its session cookie with this
		// response. An existing session is reused.
		request.getSession(true);
		return new ReturnAny();
	}

// ----------------------------------------------------------------------------
// PDC interface
// ----------------------------------------------------------------------------

    /**
     * The exportPortlets method provides a general-purpose stateful operation to support export
     * registrations.
     */
    public ExportPortletsResponse exportPortlets(
        RegistrationContext registrationContext,
        PortletContext[] portletContext,
        UserContext userContext,
        Lifetime lifetime,
        Boolean exportByValueRequired)
        throws InvalidUserCategoryException,
               ModifyRegistrationRequiredException,
               InconsistentParametersException,
               InvalidRegistrationException,
               OperationFailedException,
               MissingParametersException,
               ExportByValueNotSupportedException,
               AccessDeniedException,
               OperationNotSupportedException
    {
    	//ensure the session context is valid and allows this operation
    	ConsumerRegistration registration =
    		new ConsumerRegistration(mApplication, registrationContext);

    	//return an error if the operation is not supported
    	if (!mApplication.allowsExport())
    	{
    		// The registration has already been validated above. importPortlets checks support
    		// first, so the order of the two faults differs between them.
    		throw new OperationNotSupportedException();
    	}

    	//prepare response components
    	List exportedPortlets = new LinkedList();
    	List invalidPortletHandles = new LinkedList();
    	List failedSerializations = new LinkedList();
    	List exportNotAllowed = new LinkedList();

    	//export portlets up to the limit specified by the producer
    	int noPortlets = Math.min(mApplication.getExportSizeLimit(), portletContext.length);
    	for (int i=0; i < noPortlets; i++)
    	{
    		PortletContext pc = portletContext[i];
			try
			{
		    	//export the portlet to a byte stream
				PortletEntity exportedEntity = registration.getEntity(pc);

				//determine if this portlet is set to "export not allowed"
				String portletHandle = pc.getPortletHandle();
				// A portlet that forbids export is listed under OperationNotSupported, and the
				// rest of the batch continues.
				if (!exportedEntity.allowsExport())
				{
					exportNotAllowed.add(portletHandle);
					if (LOGGER.isLoggable(Level.WARNING))
					{
						LOGGER.warning("ServerImpl.exportPortlets() export not allowed for portlet with handle " + portletHandle);
					}
				}
				else
				{
					//get the portlet to be exported
					PortletEntity offeredPortlet;
					// A portlet that is not producer offered is exported against a new offered
					// entity built from the same config. The handle written below is that of the
					// offered entity, while the preferences still come from exportedEntity.
					if (exportedEntity.isProducerOffered())
					{
						//portlet is offered - use the same one to export
						offeredPortlet = exportedEntity;
					}
					else
					{
						//portlet is not offered - create an offered portlet to export
						offeredPortlet = new PortletEntity(registration, exportedEntity.getPortletConfig());
					}

					//create the response with SOAP serializable types
					ExportedPortlet exportedPortlet = new ExportedPortlet();
					exportedPortlet.setPortletHandle(portletHandle);

					//build up the export data
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					DataOutputStream dos = new DataOutputStream(bos);

					//write the handle of the offered portlet the export is based on
					dos.writeUTF(offeredPortlet.getPortletHandle());

					//write the portlet's definition ID so it can be found again on import
					String portletId = offeredPortlet.getPortletId();
					dos.writeUTF(portletId != null? portletId : PORTLET_ID_NOT_AVAILABLE);

					//persist the preferences after the handle and ID
					exportedEntity.getStoredPreferences().save(bos);
					exportedPortlet.setExportData(bos.toByteArray());
					exportedPortlets.add(exportedPortlet);
				}
			}
			catch (InvalidHandleException e)
			{
				//NOTE: non-fatal error
				if (LOGGER.isLoggable(Level.WARNING))
				{
					LOGGER.log(Level.WARNING, "ServerImpl.exportPortlets() unable to export portlet with invalid handle: " + pc.getPortletHandle(), e);
				}
				invalidPortletHandles.add(pc.getPortletHandle());
			}
			catch (IOException e)
			{
				//NOTE: non-fatal error
				if (LOGGER.isLoggable(Level.WARNING))
				{
					LOGGER.log(Level.WARNING, "ServerImpl.exportPortlets() error exporting portlet with handle: " + pc.getPortletHandle(), e);
				}
				failedSerializations.add(pc.getPortletHandle());
			}
			catch (ContainerObjectNotFoundException e) {
			    //NOTE: non-fatal error
                if (LOGGER.isLoggable(Level.WARNING))
                {
                    LOGGER.log(Level.WARNING, "ServerImpl.exportPortlets() error exporting portlet with handle: " + pc.getPortletHandle(), e);
                }
                failedSerializations.add(pc.getPortletHandle());
            }
    	}

    	//collect up all the failures
    	FailedPortlets[] failedPortlets = null;
		List failures = new LinkedList();
		addFailedPortlets(failures, invalidPortletHandles, ErrorCodes.InvalidHandle, WSRPConstants.REASON_INVALID_HANDLE);
		addFailedPortlets(failures, failedSerializations, ErrorCodes.OperationFailed, WSRPConstants.REASON_OPERATION_FAILED);
		addFailedPortlets(failures, exportNotAllowed, ErrorCodes.OperationNotSupported, WSRPConstants.REASON_OPERATION_FAILED);
		// An empty list converts to an empty array, so a fully successful export returns zero
		// failed entries rather than null.
		failedPortlets = (FailedPortlets[]) failures.toArray(new FailedPortlets[failures.size()]);

		///set up the response
    	ExportPortletsResponse epr = new ExportPortletsResponse();
    	epr.setExportContext(EXPORT_FORMAT_V1);
    	epr.setExportedPortlet((ExportedPortlet[]) exportedPortlets.toArray(new ExportedPortlet[exportedPortlets.size()]));
    	epr.setFailedPortlets(failedPortlets);
    	epr.setLifetime(null); //no lifetime is given for the export
    	epr.setResourceList(null); //no resource list is provided

    	if (LOGGER.isLoggable(Level.FINE))
    	{
    		LOGGER.fine("ServerImpl.exportPortlets() sucessfully exported " + exportedPortlets.size() + " out of " + portletContext.length + " requested portlets");
    	}
    	return epr;
	}


	/** Helper method to reduce repetitive code necessary to generate a list of FailedPortlets.
	 */
    private void addFailedPortlets(List failedPortlets, List failures, ErrorCodes errorCode, LocalizedString reason)
	{
		// An empty list adds nothing, so each error code appears at most once and only with at
		// least one handle. All handles of one category share a single entry. For example, invalid
		// handles "a" and "b" with no other failures give one entry holding two handles.
		if (failures.size() == 0)
		{
			return;
		}
		String[] handles = (String[]) failures.toArray(new String[failures.size()]);
		FailedPortlets failed = new FailedPortlets();
		failed.setPortletHandles(handles);
		failed.setErrorCode(errorCode);
		failed.setReason(reason);
		failedPortlets.add(failed);
	}


    /**
     * The importPortlets method is used to import portlets that were previously exported using the
     * same registration.
     */
    public ImportPortletsResponse importPortlets(
        RegistrationContext registrationContext,
        byte[] importContext,
        ImportPortlet[] importPortlet,
        UserContext userContext,
        Lifetime lifetime)
        throws ExportNoLongerValidException,
               InvalidUserCategoryException,
               ModifyRegistrationRequiredException,
               InconsistentParametersException,
               InvalidRegistrationException,
               OperationFailedException,
               MissingParametersException,
               AccessDeniedException,
               OperationNotSupportedException
    {
    	//return an error if the operation is not supported
    	if (!mApplication.allowsImport())
    	{
    		throw new OperationNotSupportedException();
    	}

    	//check that importContext is valid
    	if (!Arrays.equals(importContext, EXPORT_FORMAT_V1))
    	{
    		//only the version 1 export format is supported
    		throw new OperationFailedException("Invalid export format specified by importContext.");
    	}

    	//ensure the session context is valid and allows this operation
    	ConsumerRegistration registration = new ConsumerRegistration(mApplication, registrationContext);

    	//Prepare for processing the request
    	List importedPortlets = new LinkedList();
    	List invalidPortletHandles = new LinkedList();
    	List failedSerializations = new LinkedList();
    	List importNotAllowed = new LinkedList();

    	//process each import
    	for (int i=0; i < importPortlet.length; i++)
    	{
    		ImportPortlet ip = importPortlet[i];
    		String consumerPortletId = ip.getImportID();

    		try
			{
    			//view the incoming data as input streams
                ByteArrayInputStream bis = new ByteArrayInputStream(ip.getExportData());
                DataInputStream dis = new DataInputStream(bis);

                //read the handle of the portlet the export was based on
                String portletHandle = dis.readUTF();

                //read the definition ID of importing portlet
				String portletId = dis.readUTF();

				//get the portlet to be imported
				PortletEntity entity;
                // The marker means no definition ID was available at export time, so the portlet
                // is found by the exported handle instead of by ID.
                if (portletId.equals(PORTLET_ID_NOT_AVAILABLE))
                {
                    //no definition ID was exported, fall back to the handle
                    entity = registration.getEntity(portletHandle);
                }
                else
                {
                    entity = registration.getEntityFromId(portletId);
                }

				//determine if this portlet is set to "import not allowed"
				if (!entity.allowsImport())
				{
					importNotAllowed.add(consumerPortletId);
					if (LOGGER.isLoggable(Level.WARNING))
					{
						LOGGER.warning("ServerImpl.importPortlets() import not allowed for portlet with consumer id " + consumerPortletId);
					}
				}
				else
				{
			    	//construct the preferences to place into the new portlet
					PortletPreferencesImpl prefs = new PortletPreferencesImpl();
					// readUTF consumed exactly the two UTF fields, so bis now sits at the first
					// preference byte. Loading happens before clonePortlet so that malformed data
					// fails before a clone is created. A short stream throws EOFException, which
					// is an IOException, and the import is reported as a failed serialization.
					prefs.load(bis);

					//clone and store the preferences away for the next use
					PortletEntity clone = entity.clonePortlet();
					// The loaded preferences go onto the clone. The entity found from the export
					// data is left unchanged.
					clone.storePreferences(prefs);

					//construct return data
					PortletContext newPortletContext = new PortletContext();
					newPortletContext.setPortletHandle(clone.getPortletHandle());
					ImportedPortlet importedPortlet = new ImportedPortlet();
					importedPortlet.setImportID(consumerPortletId);
					importedPortlet.setNewPortletContext(newPortletContext);

					importedPortlets.add(importedPortlet);
				}
			}
			catch (InvalidHandleException e)
			{
				//NOTE: non-fatal error
				if (LOGGER.isLoggable(Level.WARNING))
				{
					LOGGER.log(Level.WARNING, "ServerImpl.importPortlets() unable to import portlet with consumer id " + consumerPortletId, e);
				}
				// Import failures are keyed by the consumer's import ID, not by portlet handle.
				invalidPortletHandles.add(consumerPortletId);
			}
			catch (IOException e)
			{
				//NOTE: non-fatal error
				if (LOGGER.isLoggable(Level.WARNING))
				{
					LOGGER.log(Level.WARNING, "ServerImpl.importPortlets() unable to import portlet with consumer id " + consumerPortletId, e);
				}
				failedSerializations.add(consumerPortletId);
			}
            catch (ContainerObjectNotFoundException e)
            {
                //NOTE: non-fatal error
                if (LOGGER.isLoggable(Level.WARNING))
                {
                    LOGGER.log(Level.WARNING, "ServerImpl.importPortlets() unable to import portlet with consumer id " + consumerPortletId, e);
                }
                failedSerializations.add(consumerPortletId);
            }
    	}

    	//collect up all the failures
    	ImportPortletsFailed[] failedPortlets = null;
		List failures = new LinkedList();
		addImportPortletsFailed(failures, invalidPortletHandles, ErrorCodes.InvalidHandle, WSRPConstants.REASON_INVALID_HANDLE);
		addImportPortletsFailed(failures, failedSerializations, ErrorCodes.OperationFailed, WSRPConstants.REASON_OPERATION_FAILED);
		addImportPortletsFailed(failures, importNotAllowed, ErrorCodes.OperationNotSupported, WSRPConstants.REASON_OPERATION_FAILED);
		failedPortlets = (ImportPortletsFailed[]) failures.toArray(new ImportPortletsFailed[failures.size()]);

		///set up the response
    	ImportPortletsResponse ipr = new ImportPortletsResponse();
    	ipr.setImportedPortlets((ImportedPortlet[]) importedPortlets.toArray(new ImportedPortlet[importedPortlets.size()]));
    	ipr.setImportFailed(failedPortlets);
    	ipr.setResourceList(null);

    	if (LOGGER.isLoggable(Level.FINE))
    	{
    		LOGGER.fine("ServerImpl.importPortlets() sucessfully imported " + importedPortlets.size() + " out of " + importPortlet.length + " portlets");
    	}
    	return ipr;
	}

	/** Helper method to reduce repetitive code necessary to generate a list of ImportPortletsFailed.
	 */
    private void addImportPortletsFailed(List failedPortlets, List failures, ErrorCodes errorCode, LocalizedString reason)
	{
		// Same grouping as addFailedPortlets, but keyed by consumer import IDs.
		if (failures.size() == 0)
		{
			return;
		}
		String[] ids = (String[]) failures.toArray(new String[failures.size()]);
		ImportPortletsFailed failed = new ImportPortletsFailed();
		failed.setImportID(ids);
		failed.setErrorCode(errorCode);
		failed.setReason(reason);
		failedPortlets.add(failed);
	}


    /**
     * The releaseExport method is used to inform the producer that an export is no longer required and
     * that any resources being used by the export may be released.
     */
    public ReturnAny releaseExport(
        RegistrationContext registrationContext,
        byte[] exportContext,
        UserContext userContext)
    {
    	throw new Error("Not Yet Implemented");
	}

    /**
     * The setExportLifetime method is used to change the lifetime of an export, thus affecting the duration
     * that the subsequent import will be able to be performed.
     */
    public Lifetime setExportLifetime(
        RegistrationContext registrationContext,
        byte[] exportContext,
        UserContext userContext,
        Lifetime lifetime)
        throws ModifyRegistrationRequiredException,
               InvalidRegistrationException,
               OperationFailedException,
               AccessDeniedException,
               InvalidHandleException
    {
    	throw new Error("Not Yet Implemented");
	}

// ----------------------------------------------------------------------------
// PRDC interface
// ----------------------------------------------------------------------------

	/**
	 * The getServiceDescription method allows a consumer to retrieve important information about the service
	 * before using registering or using the service.
	 */
	public ServiceDescription getServiceDescription (RegistrationContext registrationContext,
													 String[] desiredLocales,
													 String[] portletHandles,
													 UserContext userContext)
		throws ModifyRegistrationRequiredException,
			   InvalidRegistrationException,
			   OperationFailedException
    {
		// set up the service description we are to return to the consumer
        ServiceDescription serviceDescription = new ServiceDescription ();
		try
		{
			// A changed configuration file is reloaded before anything is described, so the
			// description reflects the current file. A reload failure surfaces as an unchecked
			// RuntimeException.
			if (mApplication.isConfigFileChanged())
			{
				//we found that the portlet application configuration file changed so reload it before returning the service description
				mApplication.loadConfigData();
			}
		}
		catch (ContainerException ce)
		{
			throw new RuntimeException(ce);
		}

		//allocate a ResourceCollection to track shared resources
        ResourceCollection serviceResources = new ResourceCollection (mApplication.getPortletConfigs().length * 20 + 35);

        // Portlet and role descriptions and the per-user cookie requirement are returned only when
        // a registration handle is given. Custom modes, custom states, the registration flag and
        // the export size are always returned.
        if (registrationContext != null && registrationContext.getRegistrationHandle() != null)
        {
			// return a description of the requested portlets and have all of their resources
            // added into the serviceResources
            ConsumerRegistration registration = new ConsumerRegistration(mApplication, registrationContext);

            // setup descriptions only if the registration handle is valid
            try
            {
				registration.addPortletDescriptions(serviceDescription, desiredLocales, serviceResources, portletHandles);
			}
			catch (InvalidHandleException ihe)
			{
				throw new OperationFailedException(ihe);
			}

            // return a description of the roles and their profiles
            mApplication.addRoleDescriptions (serviceDescription, desiredLocales, serviceResources);

            // Set up the session-based cookie
            serviceDescription.setRequiresInitCookie(CookieProtocol.perUser);
        }

        // return a description of all the custom modes
    	mApplication.addCustomModes(serviceDescription, desiredLocales, serviceResources);

        // return a description of the custom states
        mApplication.addCustomStates(serviceDescription, desiredLocales, serviceResources);

        // return registration requirements and register properties
        serviceDescription.setRequiresRegistration(true);
        applyRegistrationProperties(serviceDescription, serviceResources, desiredLocales);
        // return export description values
	    ExportDescription exportDescription = new ExportDescription();
	    // This is the same limit that caps how many portlets one exportPortlets call processes.
	    exportDescription.setRecommendedExportSize(BigInteger.valueOf(mApplication.getExportSizeLimit()));
	    serviceDescription.setExportDescription(exportDescription);

	    //assemble the list of supported features and then return the completed SD
	    List supportedFeatures = new LinkedList();
	    if (mApplication.allowsCopyPortlets()) {supportedFeatures.add("wsrp:copyPortlets");}
	    // Export support advertises both plain export and export by value.
	    if (mApplication.allowsExport()) {supportedFeatures.add("wsrp:export"); supportedFeatures.add("wsrp:exportByValue");}
	    if (mApplication.allowsImport()) {supportedFeatures.add("wsrp:import");}
	    if (mApplication.usesEvents()) {supportedFeatures.add("wsrp:events");}
	    serviceDescription.setSupportedOptions((String[]) supportedFeatures.toArray(new String[supportedFeatures.size()]));

	    // return the service resources
	    serviceDescription.setResourceList(serviceResources.toResourceList());
	    return serviceDescription;
    }

    /** Hook for determining if any "extension" fields of the serviceDescription
     * should be populated.
     */
    protected void applyRegistrationProperties (ServiceDescription serviceDescription, ResourceCollection serviceResources, String[] desiredLocales)
    {
		//update the properties here if you have any configured
    }


    /**
     * The register method is used by the consumer to register itself and optionally provide additional
     * consumer data values.
     */
    public RegistrationContext register(
        RegistrationData registrationData,
        Lifetime lifetime,
        UserContext userContext)
        throws OperationFailedException,
               MissingParametersException
    {
    	ConsumerRegistration registration = new ConsumerRegistration(mApplication, registrationData);
    	RegistrationContext registrationContext = new RegistrationContext();
    	// Only the new registration handle is returned to the consumer.
    	registrationContext.setRegistrationHandle(registration.getRegistrationHandle());
    	return registrationContext;
    }


    /**
     * The deregister method is used by a consumer to let the producer know that it is about to be
     * destroyed and will not make any future use of the producer.
     */
    public ReturnAny deregister(
        RegistrationContext registrationContext,
        UserContext userContext)
        throws OperationFailedException,
               InvalidRegistrationException
	{
    	//destroy registration
    	ConsumerRegistration registration = new ConsumerRegistration(mApplication, registrationContext);
		registration.destroy();
		return new ReturnAny();
	}

	/**
	 * The modifyRegistration method is used by a consumer that has been registered to change the consumer data
	 * available to the producer.
	 */
    public RegistrationState modifyRegistration(
        RegistrationContext registrationContext,
        RegistrationData registrationData,
        UserContext userContext)
        throws InvalidRegistrationException,
               OperationFailedException,
               MissingParametersException
    {
    	ConsumerRegistration registration = new ConsumerRegistration(mApplication, registrationContext);
    	//restart the registration with this data
    	registration.setPortalContext(registrationData);
		RegistrationState registrationState = new RegistrationState();
		// The consumer is given no registration state to store.
		registrationState.setRegistrationState(null);
		return registrationState;
    }

    /**
     * The getPortletDescription method provides a description of the specified portlet.
     */
    public PortletDescriptionResponse getPortletDescription(
        RegistrationContext registrationContext,
        PortletContext portletContext,
        UserContext userContext,
        String[] desiredLocales)
        throws InvalidUserCategoryException,
               ModifyRegistrationRequiredException,
               InconsistentParametersException,
               InvalidRegistrationException,
               OperationFailedException,
               MissingParametersException,
               AccessDeniedException,
               InvalidHandleException
    {
    	//ensure the session context is valid and allows this operation
    	ConsumerRegistration registration = new ConsumerRegistration(mApplication, registrationContext);
		PortletEntity entity = registration.getEntity(portletContext);

		//create return description
		ResourceCollection entityResources = new ResourceCollection(mApplication.getPortletConfigs().length * 20);
		PortletDescription description = entity.getDescription(desiredLocales, entityResources);
		PortletDescriptionResponse portletDescriptionResponse = new PortletDescriptionResponse();
		portletDescriptionResponse.setPortletDescription(description);
		portletDescriptionResponse.setResourceList(entityResources.toResourceList());
		return portletDescriptionResponse;
	}

	/**
	 * The clonePortlet method provides a way of copying a portlet that has portlet state.
	 */
	public PortletContext clonePortlet(
	    RegistrationContext registrationContext,
	    PortletContext portletContext,
	    UserContext userContext,
	    Lifetime lifetime)
		throws InvalidUserCategoryException,
			   ModifyRegistrationRequiredException,
			   InconsistentParametersException,
			   InvalidRegistrationException,
			   OperationFailedException,
			   MissingParametersException,
			   AccessDeniedException,
			   InvalidHandleException
	{
    	//ensure the session context is valid and allows this operation
    	ConsumerRegistration registration = new ConsumerRegistration(mApplication, registrationContext);
		PortletEntity entity = registration.getEntity(portletContext);
		try
        {
			//create the clone of the specified portlet
			PortletEntity clone = entity.clonePortlet();
			PortletContext newPortletContext = new PortletContext();
			newPortletContext.setPortletHandle(clone.getPortletHandle());
			// The new context carries the caller's portlet state unchanged; only the handle is
			// new.
			newPortletContext.setPortletState(portletContext.getPortletState());
			return newPortletContext;
        }
		catch (IOException ioe)
		{
		    mApplication.log(ioe.getMessage(), ioe);
			throw new OperationFailedException();
		}
		catch (ContainerObjectNotFoundException e)
        {
		    // A missing underlying object is reported as inconsistent parameters, while an IO
		    // failure is reported as a plain operation failure.
		    mApplication.logBundleMessage("ERR_INVALID_HANDLE", new Object[] { entity.getPortletHandle() }, e);
            throw new InconsistentParametersException();
        }
	}

	/**
	 * The destroyPortlets method is used to make an indication to the producer that a portlet is to be
	 * destroyed.
	 */
	public DestroyPortletsResponse destroyPortlets(
	    RegistrationContext registrationContext,
	    String[] portletHandles,
	    UserContext userContext)
	    throws ModifyRegistrationRequiredException,
               InconsistentParametersException,
               InvalidRegistrationException,
               OperationFailedException,
               MissingParametersException
    {
		//ensure the session context is valid and allows this operation
    	ConsumerRegistration registration = new ConsumerRegistration(mApplication, registrationContext);
		List destroyFailed = null;
		// Each failing handle gets its own FailedPortlets entry, whereas exportPortlets groups
		// handles by error. Two failures out of five give two entries of one handle each.
		for (int i=0; i < portletHandles.length; i++) {
		    try {
		        PortletEntity entity = registration.getEntity(portletHandles[i]);
		        entity.destroy();
		    }
		    catch (Exception e)
		    {
		        mApplication.logBundleMessage("WARN_DESTROY_EXCEPTION", new Object[] { portletHandles[i] }, e);
		        if (destroyFailed == null) // allocate list only when necessary
		            destroyFailed = new ArrayList(10);
		        FailedPortlets failed = new FailedPortlets();
	            failed.setPortletHandles(new String[] { portletHandles[i] });
		        failed.setReason(WSRPConstants.REASON_OPERATION_FAILED);
			    failed.setErrorCode(ErrorCodes.OperationFailed);
			    destroyFailed.add(failed);
		    }
		}
		// When every destroy succeeds the list stays null, so the response carries null rather
		// than an empty array.
		FailedPortlets[] failures = null;
		if (destroyFailed != null) {
		    failures = new FailedPortlets[destroyFailed.size()];
		    destroyFailed.toArray(failures);
		}
		DestroyPortletsResponse destroyPortletsResponse = new DestroyPortletsResponse();
		destroyPortletsResponse.setFailedPortlets(failures);
        return destroyPortletsResponse;
	}

	/**
	 * The setPortletProperties WSDL interface is used to set producer-managed portlet properties for a
	 * portlet.
	 */
    public PortletContext setPortletProperties(
        RegistrationContext registrationContext,
        PortletContext portletContext,
        UserContext userContext,
        PropertyList propertyList)
        throws InvalidUserCategoryException,
               ModifyRegistrationRequiredException,
               InconsistentParametersException,
               InvalidRegistrationException,
               OperationFailedException,
               MissingParametersException,
               AccessDeniedException,
               InvalidHandleException
    {
    	throw new Error("Not Yet Implemented");
    }

	/**
	 * The getPortletProperties WSDL interface is used to retrieve producer-managed portlet properties for
	 * a portlet.
	 */
    public PropertyList getPortletProperties(
        RegistrationContext registrationContext,
        PortletContext portletContext,
        UserContext userContext,
        String[] names)
        throws InvalidUserCategoryException,
               ModifyRegistrationRequiredException,
               InconsistentParametersException,
               InvalidRegistrationException,
               OperationFailedException,
               MissingParametersException,
               AccessDeniedException,
               InvalidHandleException
    {
    	throw new Error("Not Yet Implemented");
    }

	/**
	 * The getPortletPropertyDescription method is used to fetch information about portlet modifiable resource items.
	 */
    public PortletPropertyDescriptionResponse getPortletPropertyDescription(
        RegistrationContext registrationContext,
        PortletContext portletContext,
        UserContext userContext,
        String[] desiredLocales)
        throws InvalidUserCategoryException,
               ModifyRegistrationRequiredException,
               InconsistentParametersException,
               InvalidRegistrationException,
               OperationFailedException,
               MissingParametersException,
               AccessDeniedException,
               InvalidHandleException
    {
    	throw new Error("Not Yet Implemented");
    }

    /**
     * The copyPortlets method provides a general-purpose stateful operation to support copy registrations.
     */
    public CopyPortletsResponse copyPortlets(
        RegistrationContext toRegistrationContext,
        UserContext toUserContext,
        RegistrationContext fromRegistrationContext,
        UserContext fromUserContext,
        PortletContext[] fromPortletContext,
        Lifetime lifetime)
        throws InvalidUserCategoryException,
        ModifyRegistrationRequiredException,
        InconsistentParametersException,
        InvalidRegistrationException,
        OperationFailedException,
        MissingParametersException,
        AccessDeniedException,
        InvalidHandleException,
        OperationNotSupportedException
    {
    	//return an error if the operation is not supported
    	if (!mApplication.allowsCopyPortlets())
    	{
    		throw new OperationNotSupportedException();
    	}

    	//ensure the session context is valid and allows this operation
    	ConsumerRegistration fromRegistration = new ConsumerRegistration(mApplication, fromRegistrationContext);

    	//ensure the to session context is valid and allows this operation (if not provided, use from directly)
    	ConsumerRegistration toRegistration;
    	// Without a target registration the copies are created in the source registration.
    	if (toRegistrationContext != null)
    	{
    		toRegistration = new ConsumerRegistration(mApplication, toRegistrationContext);
    	}
    	else
    	{
    		toRegistration = fromRegistration;
    	}

    	//prepare to process the request
    	List copiedPortlets = new LinkedList();
    	List failedCopies = new LinkedList();
    	List invalidPortletHandles = new LinkedList();

    	//process portlet clones
    	for (int i=0; i< fromPortletContext.length; i++)
    	{
    		PortletContext sourceContext = fromPortletContext[i];
    		try
			{
				PortletEntity sourcePortlet = fromRegistration.getEntity(sourceContext);
				// The source is looked up in fromRegistration, and the clone is created under
				// toRegistration.
				PortletEntity clonedPortlet = sourcePortlet.clonePortlet(toRegistration);
				PortletContext newPortletContext = new PortletContext();
				newPortletContext.setPortletHandle(clonedPortlet.getPortletHandle());
				newPortletContext.setPortletState(sourceContext.getPortletState());
				CopiedPortlet copiedPortlet = new CopiedPortlet();
				copiedPortlet.setFromPortletHandle(sourceContext.getPortletHandle());
				copiedPortlet.setNewPortletContext(newPortletContext);
				copiedPortlets.add(copiedPortlet);
			}
			catch (InvalidHandleException e)
			{
				//NOTE: non-fatal error
				if (LOGGER.isLoggable(Level.WARNING))
				{
					LOGGER.log(Level.WARNING, "ServerImpl.copy() unable to copy portlet with invalid handle: " + sourceContext.getPortletHandle(), e);
				}
				invalidPortletHandles.add(sourceContext.getPortletHandle());
			}
			catch (IOException e)
			{
				//NOTE: non-fatal error
				if (LOGGER.isLoggable(Level.WARNING))
				{
					LOGGER.log(Level.WARNING, "ServerImpl.copy() unable to copy portlet with handle: " + sourceContext.getPortletHandle(), e);
				}
				failedCopies.add(sourceContext.getPortletHandle());
			}
            catch (ContainerObjectNotFoundException e)
            {
                //NOTE: non-fatal error
                if (LOGGER.isLoggable(Level.WARNING))
                {
                    LOGGER.log(Level.WARNING, "ServerImpl.copy() unable to copy portlet with handle: " + sourceContext.getPortletHandle(), e);
                }
                failedCopies.add(sourceContext.getPortletHandle());
            }
    	}
    	//collect up all the failures
    	FailedPortlets[] failedPortlets = null;
		List failures = new LinkedList();
		// Copy failures list OperationFailed entries before InvalidHandle entries, the reverse of
		// the order in exportPortlets.
		addFailedPortlets(failures, failedCopies, ErrorCodes.OperationFailed, WSRPConstants.REASON_OPERATION_FAILED);
		addFailedPortlets(failures, invalidPortletHandles, ErrorCodes.InvalidHandle, WSRPConstants.REASON_INVALID_HANDLE);
		failedPortlets = (FailedPortlets[]) failures.toArray(new FailedPortlets[failures.size()]);

		// set up the proper return structure
		CopyPortletsResponse response = new CopyPortletsResponse();
		response.setCopiedPortlets((CopiedPortlet[]) copiedPortlets.toArray(new CopiedPortlet[copiedPortlets.size()]));
		response.setFailedPortlets(failedPortlets);
		response.setResourceList(null);

    	if (LOGGER.isLoggable(Level.FINE))
    	{
    		LOGGER.fine("ServerImpl.copyPortlets() sucessfully copied " + copiedPortlets.size() + " out of " + fromPortletContext.length + " portlets");
    	}
    	return response;
    }

    /**
     * The getRegistrationLifetime method is used by a consumer to retrieve the lifetime of the registration. 
     */
    public Lifetime getRegistrationLifetime(
        RegistrationContext registrationContext,
        UserContext userContext)
        throws ModifyRegistrationRequiredException,
               InvalidRegistrationException,
               OperationFailedException,
               AccessDeniedException,
               InvalidHandleException
    {
    	throw new Error("Not Yet Implemented");
    }

    /**
     * The setRegistrationLifetime method is used by a consumer to change the lifetime of the registration. 
     */
    public Lifetime setRegistrationLifetime(
        RegistrationContext registrationContext,
        UserContext userContext,
        Lifetime lifetime)
        throws ModifyRegistrationRequiredException,
               InvalidRegistrationException,
               OperationFailedException,
               AccessDeniedException,
               InvalidHandleException
    {
    	throw new Error("Not Yet Implemented");
    }

    /**
     * The getPortletsLifetime method is used by the consumer to determine how much longer an offered portlet
     * will be available from the producer. 
     */
    public GetPortletsLifetimeResponse getPortletsLifetime(
        RegistrationContext registrationContext,
        PortletContext[] portletContexts,
        UserContext userContext)
        throws ModifyRegistrationRequiredException,
               InconsistentParametersException,
               InvalidRegistrationException,
               OperationFailedException,
               AccessDeniedException,
               InvalidHandleException
    {
    	throw new Error("Not Yet Implemented");
    }

    /**
     * The setPortletsLifetime method is used by the consumer to change the lifetime of the specified portlets.
     */
    public SetPortletsLifetimeResponse setPortletsLifetime(
        RegistrationContext registrationContext,
        PortletContext[] portletContexts,
        UserContext userContext,
        Lifetime lifetime)
        throws ModifyRegistrationRequiredException,
               InconsistentParametersException,
               InvalidRegistrationException,
               OperationFailedException,
               AccessDeniedException,
               InvalidHandleException
    {
    	throw new Error("Not Yet Implemented");
    }

// ----------------------------------------------------------------------------
// Helper routines
// ----------------------------------------------------------------------------

	/**
	 * Utility method used by <code>doRuntimeCall</code> to reject requests whose session cookie
	 * refers to a session that is no longer valid.
	 */
	private void validateCookie()
            throws InvalidCookieException
    {
	    HttpServletRequest servletRequest = ThreadContext.getServletRequest();
	    // A request is rejected only when the client sent a session ID that the container no
	    // longer accepts. A request with no session ID passes.
	    if (servletRequest.getRequestedSessionId() != null && !servletRequest.isRequestedSessionIdValid())
	    {
            throw new InvalidCookieException();
	    }
    }

    /**
	 * Helper method to perform runtime calls that have common implementation characteristics.
	 */
	private Object doRuntimeCall (int callType,
										RegistrationContext registrationContext,
										PortletContext portletContext,
										RuntimeContext runtimeContext,
										UserContext userContext,
										MimeRequest mimeRequest,
										InteractionParams interactionParams,
										EventParams eventParams)
		throws InconsistentParametersException,
			   OperationFailedException,
			   InvalidRegistrationException,
			   InvalidHandleException,
			   InvalidCookieException,
			   InvalidSessionException,
			   PortletStateChangeRequiredException
	{
		// retrieve the entity object from the portlet context and then retrieve the  entity reference
		ConsumerRegistration registration = new ConsumerRegistration(mApplication, registrationContext);
		// The registration and handle are checked before the cookie, so an invalid handle is
		// reported ahead of an invalid cookie. Exceptions from these steps and from
		// getEntityReference propagate unchanged, because they sit outside the try below.
		PortletEntity entity = registration.getEntity(portletContext);
		      
		//validate the cookie, if necessary
		validateCookie();
		
		//set up runtime context to reflect possibly changed runtime information
		EntityReference entityRef = entity.getEntityReference(runtimeContext, mimeRequest.getLocales(), userContext);

		// attach the namespace prefix to the servlet request for use by html rewriters when they come
		// processing the response
		attachNamespacePrefix(runtimeContext.getNamespacePrefix());

		//finish the setup for blocking interaction if necessary
		if (callType == PERFORM_BLOCKING_INTERACTION)
		{
			// A missing interactionParams sets the state-change value to null.
			entityRef.setPortletStateChange(interactionParams==null ? null : interactionParams.getPortletStateChange());
		}

		//convert the entity object to a PortletConfigImpl to obtain the portlet instance
		PortletConfigImpl portletConfig = entity.getPortletConfig();
		// The config is published on the thread context before the portlet instance is obtained,
		// so code running inside the portlet call can find it.
		ThreadContext.getServerContext().setPortletConfig(portletConfig);

		Portlet portlet = null;
		try
		{
			// attempt to obtain the portlet instance from the portlet config
			portlet = portletConfig.getPortlet();

			//perform the call and create the response
			switch (callType)
			{
                case GET_MARKUP:
                {
                    RenderRequestImpl request = new RenderRequestImpl(entityRef, (MarkupParams) mimeRequest, runtimeContext);
                    setOptionalFeatures(request);
                    RenderResponseImpl response = new RenderResponseImpl(request);
                    portlet.render(request, response);
                    return newResponse(callType, entityRef, request, response);
                }
                case GET_RESOURCE:
                {
                    if (portlet instanceof ResourceServingPortlet)
                    {
                        ResourceRequestImpl request = new ResourceRequestImpl(entityRef, (ResourceParams) mimeRequest, runtimeContext);
                        setOptionalFeatures(request);
                        ResourceResponseImpl response = new ResourceResponseImpl(request);
                        ((ResourceServingPortlet)portlet).serveResource(request, response);
                        return newResponse(callType, entityRef, request, response);
                    } else {
                        throw new IllegalStateException("getResource method called on portlet that does not implement ResourceServingPortlet");
                    }
                }
				case PERFORM_BLOCKING_INTERACTION:
				{
					ActionRequestImpl request = new ActionRequestImpl(entityRef, (MarkupParams) mimeRequest, runtimeContext, interactionParams);
					setOptionalFeatures(request);
					ActionResponseImpl response = new ActionResponseImpl(request);
					portlet.processAction(request, response);
					// Action calls return the response object's own blocking interaction result
					// and do not go through newResponse.
					return response.getBlockingInteractionResponse();
				}
				case HANDLE_EVENTS:
				{
					if (LOGGER.isLoggable(Level.FINE))
					{
						Event events[] = eventParams.getEvents();
						for (int i=0; i<events.length; i++)
						{
							LOGGER.fine("ServerImpl.handleEvents() received and ignored event: " + events[i].getName().toString());
						}
					}

					//TODO: process any local names
					//TODO: process parameters
					if (LOGGER.isLoggable(Level.FINEST))
					{
						LOGGER.finest("\n== INCOMING EVENT DUMP ==");
						LOGGER.finest(BeanUtils.beanToString(registrationContext));
						LOGGER.finest(BeanUtils.beanToString(portletContext));
						LOGGER.finest(BeanUtils.beanToString(runtimeContext));
						LOGGER.finest(BeanUtils.beanToString(userContext));
						LOGGER.finest(BeanUtils.beanToString(mimeRequest));
						LOGGER.finest(BeanUtils.beanToString(eventParams));
						LOGGER.finest("== INCOMING EVENT DUMP ENDS ==\n");
					}
					return new HandleEventsResponse();
				}
				default:
					throw new IllegalStateException("Unexpected callType " + callType);
			}
		}
		catch (Throwable t)
		{
			// Every Throwable ends as one of three faults, including the IllegalStateException for
			// a portlet that cannot serve resources. NotFoundIllegalStateException becomes
			// InconsistentParametersException and ContainerUnsupportedOperationException becomes
			// PortletStateChangeRequiredException. Anything else is logged with the call name and
			// becomes OperationFailedException.
			if (t instanceof UnavailableException)
			{
				// An UnavailableException is handed to the config first and then still falls
				// through to OperationFailedException.
				portletConfig.handleUnavailableException((UnavailableException) t);
				portlet = null;
			}
			if (t instanceof NotFoundIllegalStateException)
			{
				mApplication.log(t.getMessage(), t);
				throw new InconsistentParametersException();
			}
			if (t instanceof ContainerUnsupportedOperationException)
			{
				mApplication.log(t.getMessage(), t);
				throw new PortletStateChangeRequiredException();
			}
			mApplication.logBundleMessage("ERR_INTERNAL_ERROR", new Object[] {CALL_STRINGS[callType]}, t);
			throw new OperationFailedException();
		}
		finally
		{
			// Runs on every exit once the try is entered, including when getPortlet itself throws.
			portletConfig.releasePortlet();
		}
	}

	/**
	 * Construct a new response for the specified call with the specified request and response.
	 */
	private Object newResponse(int callType, EntityReference entityRef, PortletRequestImpl request, RenderResponseImpl response) throws IOException
	{
		//create response object type specific to request
		MimeResponse mime = null;
		// Only markup and resource calls produce MIME responses. Action and event calls build
		// their results in doRuntimeCall.
		switch (callType)
		{
		    case GET_MARKUP: mime = new MarkupContext(); break;
		    case GET_RESOURCE: mime = new ResourceContext(); break;
		    default: throw new IllegalStateException("invalid callType " + callType );
		}

		//set up either the item or the cache setting
		String locale;
		String mimeType;
		// For a cached-content answer only the cached flag and the profile warning are set. No
		// item, locale, MIME type or rewriting flag is sent.
		if (response.useCachedContent() == false)
		{
		    //retrieve the responses' locale in HTTP format
		    locale = HTTPUtils.toHTTPLocale(request.getLocale());

		    //set a placeholder ccpp profile warning
		    mime.setCcppProfileWarning("dummy");
		    mime.setUseCachedItem(Boolean.FALSE);

		    //update the mime type, localization and rewriting status
		    mimeType = response.getContentType();
		    mime.setMimeType(mimeType);

		    /*
		     * Return the content either as a byte array or, if there is none, as a string.
		     */
		    byte binary[] = response.getResponseAsBytes();
		    // Bytes take precedence over a string. If both are null, the context carries no item
		    // at all.
		    if (binary != null)
		    {
		        mime.setItemBinary(binary);
		        if (LOGGER.isLoggable(Level.FINEST))
		        {
		            LOGGER.finest("ServerImpl.newResponse() returning " + binary.length + " bytes of binary markup.");
		        }
		    }
		    else
		    {
		        String string = response.getResponseAsString();
		        if (string != null)
		        {
		            mime.setItemString(string);
		            if (LOGGER.isLoggable(Level.FINEST))
		            {
		                LOGGER.finest("ServerImpl.newResponse() returning string markup: " + string);
		            }
		        } else {
		            if (LOGGER.isLoggable(Level.FINEST))
		            {
		                LOGGER.finest("ServerImpl.newResponse() returning no markup.");
		            }
		        }
		    }
		    mime.setLocale(locale);
		    mime.setRequiresRewriting(response.getNeedsUrlRewriting());
		}
		else
		{
		    mime.setUseCachedItem(Boolean.TRUE);
		    mime.setCcppProfileWarning("dummy");
		}

		//handle cache control if we are controlling it
		CacheControl cacheControl = null;
		// Cache control is sent only when the expiration time is non-zero or an ETag exists, so
		// expiration 0 with no ETag leaves it null. Public scope maps to "wsrp:forAll" and
		// anything else to "wsrp:perUser".
		if (response.getExpirationTime() != 0 || response.getETag() != null)
		{
		    cacheControl = new CacheControl();
		    cacheControl.setExpires(response.getExpirationTime());
		    cacheControl.setUserScope(response.isPublicScope() ? "wsrp:forAll" : "wsrp:perUser");
		    cacheControl.setValidateTag(response.getETag());
		}
		mime.setCacheControl(cacheControl);

		// the following two lines handle the rendering of iframes, should it be required
        if (request.getPortletConfig().requireIframe()) response.setProperty("x-oracle-require-iframe", "true");
        // The properties are read after the iframe flag above is set, so the flag is part of the
        // returned metadata.
        mime.setResponseMetadata(response.getProperties());
		switch (callType)
		{
            case GET_MARKUP:
            {
                MarkupContext mc = (MarkupContext) mime;
                mc.setPreferredTitle(response.getPreferredTitle());
                MarkupResponse mr = new MarkupResponse();
                mr.setMarkupContext(mc);
                mr.setSessionContext(entityRef.getSessionContext());
                return mr;
            }
            case GET_RESOURCE:
            {
                ResourceContext rc = (ResourceContext) mime;
                ResourceResponse rr = new ResourceResponse();
                rr.setResourceContext(rc);
                rr.setSessionContext(entityRef.getSessionContext());
                return rr;
            }
            default: throw new IllegalStateException("invalid callType " + callType);
        }
	}

	/**
	 * Store the prefix used by this portlet for namespacing parameters (and by HTML rewriters) into
	 * the servlet request so that it may be picked up for use later on when the request or response
	 * is processed by a rewriter.
	 *
	 * @param namespacePrefix the portlet's namespace prefix
	 */
	private void attachNamespacePrefix (String namespacePrefix)
	{
		HttpServletRequest request = ThreadContext.getServletRequest();
		request.setAttribute(ServerImpl.PORTLET_NAMESPACEPREFIX_ATTRIBUTE, namespacePrefix);
	}

	/**
	 * Navigation parameters are enabled for every WSRP version other than 1.
	 */
	private void setOptionalFeatures(PortletRequestImpl request)
	{
	    //navigational params are turned off for WSRP v1
	    request.setUseNavParams(WSRPVersion.getWSRPVersion() != WSRPVersion.WSRP_V1);
	}
}
