/*
 * Builds a portlet application descriptor in memory as a JAXB object tree and marshals it to XML,
 * rather than reading it from a hand-written file. generatePortletApp resets the id counter, then
 * fills in portlets, custom portlet modes, custom window states, user attributes and security
 * constraints, drawing counts and strings from the private accessors at the end of the class. The
 * tree is regenerated and written to the configured portlet file from setPortletFile and from
 * hasPortletFileChanged; main prints it, writes it to a temporary file and reads it back. The JAXB
 * context, marshaller, unmarshaller and factory are created once in the constructor and shared by
 * every call, while mNextId is reset at the start of each generation.
 */
package oracle.portlet.server.container;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;

import oracle.portlet.server.containerimpl.meta.CustomPortletModeType;
import oracle.portlet.server.containerimpl.meta.CustomWindowStateType;
import oracle.portlet.server.containerimpl.meta.DescriptionType;
import oracle.portlet.server.containerimpl.meta.DisplayNameType;
import oracle.portlet.server.containerimpl.meta.ExpirationCacheType;
import oracle.portlet.server.containerimpl.meta.InitParamType;
import oracle.portlet.server.containerimpl.meta.KeywordsType;
import oracle.portlet.server.containerimpl.meta.MimeTypeType;
import oracle.portlet.server.containerimpl.meta.NameType;
import oracle.portlet.server.containerimpl.meta.ObjectFactory;
import oracle.portlet.server.containerimpl.meta.PortletAppType;
import oracle.portlet.server.containerimpl.meta.PortletCollectionType;
import oracle.portlet.server.containerimpl.meta.PortletInfoType;
import oracle.portlet.server.containerimpl.meta.PortletModeType;
import oracle.portlet.server.containerimpl.meta.PortletNameType;
import oracle.portlet.server.containerimpl.meta.PortletPreferencesType;
import oracle.portlet.server.containerimpl.meta.PortletType;
import oracle.portlet.server.containerimpl.meta.PreferenceType;
import oracle.portlet.server.containerimpl.meta.ResourceBundleType;
import oracle.portlet.server.containerimpl.meta.RoleLinkType;
import oracle.portlet.server.containerimpl.meta.SecurityConstraintType;
import oracle.portlet.server.containerimpl.meta.SecurityRoleRefType;
import oracle.portlet.server.containerimpl.meta.ShortTitleType;
import oracle.portlet.server.containerimpl.meta.SupportedLocaleType;
import oracle.portlet.server.containerimpl.meta.SupportsType;
import oracle.portlet.server.containerimpl.meta.TitleType;
import oracle.portlet.server.containerimpl.meta.UserAttributeType;
import oracle.portlet.server.containerimpl.meta.UserDataConstraintType;
import oracle.portlet.server.containerimpl.meta.ValueType;
import oracle.portlet.server.containerimpl.meta.WindowStateType;

public class ExampleProgrammaticConfigHandler extends PortletApplicationConfigHandler
{
	// JAXB
	private JAXBContext 	mContext;
	/**
	 * Set to formatted output in the constructor and shared by writePortletFile and
	 * printPortletFile.
	 */
	private Marshaller 		mMarshaller;
	/**
	 * Used only by readPortletFile; its event handler stops unmarshalling at the first validation
	 * event.
	 */
	private Unmarshaller 	mUnmarshaller;
	/**
	 * Creates every element object of the tree; the generate methods never instantiate the bound
	 * types directly.
	 */
	private ObjectFactory	mFactory;
	/**
	 * Counter behind nextId. Because it is reset to 0 at the start of generatePortletApp, each
	 * generated document numbers its ids from id0 with no gaps, and repeated generations give the
	 * same ids.
	 */
	private int 			mNextId;
	
	
	
	
	// main
	
	public static void main( String args[] )
	{
		// Any failure, including the Errors thrown by the helpers, is caught here and printed
		// rather than ending the program with an uncaught throwable.
		try {
			ExampleProgrammaticConfigHandler pch =
				new ExampleProgrammaticConfigHandler();
			// Builds the tree once, and the same tree is printed, written and read back below.
			PortletAppType PortletApp =
				pch.generatePortletApp();
			pch.printPortletFile( PortletApp, System.out );
			// createTempFile creates an empty file in the default temporary directory, and
			// writePortletFile overwrites it. The suffix has no leading dot, so the name ends in
			// "tmp" directly.
			String tempFile = File.createTempFile( "portlet", "tmp").getAbsolutePath();
			pch.writePortletFile( PortletApp, tempFile );
			// The returned tree is not kept. This step only shows that the written XML unmarshals
			// again, with any validation event printed and turned into an Error.
			pch.readPortletFile( tempFile );
		}
		catch( Throwable t ) {
			t.printStackTrace();
		}
	}


	
	
	
	
	// constructor
	
	public ExampleProgrammaticConfigHandler()
	{
		try {
			// The context path names a package, so JAXB binds the classes that the package's
			// ObjectFactory (or index) declares, including every type used below.
			mContext = 
				JAXBContext.newInstance( "oracle.portlet.server.containerimpl.meta" );
			mMarshaller = mContext.createMarshaller();
			mFactory = new ObjectFactory();
			// Makes marshalled XML indented with line breaks, both on System.out and in files.
			mMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,Boolean.TRUE);
			mUnmarshaller = mContext.createUnmarshaller();
			
			mUnmarshaller.setEventHandler( new ValidationEventHandler() {
				
				public boolean handleEvent( ValidationEvent event ) {
					
					// The locator can report -1 for a line or column it does not know.
					ValidationEventLocator locator = event.getLocator(); 
					
					System.out.println( "Validation Event : " 
							+ "line="    + locator.getLineNumber()
							+ " column=" + locator.getColumnNumber()
							+ " message=" + event.getMessage() );
					
					// Returning false tells the unmarshaller to stop at this event, so unmarshal
					// throws, and readPortletFile rethrows the failure as an Error.
					return false;
				}
			});
		}
		catch( JAXBException e ) {
			// Setup failures become an unchecked Error, so the constructor declares no checked
			// exception and never leaves a half-built handler.
			throw new Error(e);
		}
	}
	
	
	
	
	
	
	/**
	 * this method overrides the Base Handler to write the generated portlet file
	 * each time the portlet file is set.
	 */
	 
	public void setPortletFile( String value )
	{
		// Stores the path first so that getPortletFile below returns the new value.
		super.setPortletFile( value );
		// generatePortletApp runs before writePortletFile opens the file, so an Error during
		// generation leaves any existing file untouched.
		writePortletFile(generatePortletApp(), getPortletFile());
	}

	
	
	
	
	
	/**
	 * this method overrides the Base Handler to rewrite the generated portlet file
	 * whenever the portlet data has changed.
	 */
	 
	public boolean hasPortletFileChanged() 
	{
		// hasPortletDataChanged returns true, so every call regenerates the tree, rewrites the
		// file and reports a change.
		if (hasPortletDataChanged()) {
			writePortletFile(generatePortletApp(), getPortletFile());
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * writes the generated data into the specified file
	 */
	 
	private void writePortletFile( PortletAppType PortletApp, String pathName )
	{
		System.out.println("ExampleProgrammaticConfigHandler.writePortletFile");
		// Checked before any stream is opened, so a null path never creates or truncates a file.
		if( pathName == null ) {
			throw new Error( "portlet file null");
		}
		try {
			// Creates the file or truncates an existing one; the parent directory must already
			// exist.
			FileOutputStream out = new FileOutputStream( pathName );
			// The inner finally closes the stream even when marshalling fails; an IOException from
			// close is caught by the outer handler.
			try {
				mMarshaller.marshal( PortletApp, out );
			}
			finally {
				out.close();
			}
		} 
		catch (JAXBException e) {
			// Both failure kinds are wrapped with the path in the message, so callers need only
			// handle Error.
			throw new Error( "Error marshalling to file '" + pathName + "'", e );
		} 
		catch (IOException e) {
			throw new Error( "Error marshalling to file '" + pathName + "'", e );
		}
	}
	
	/**
	 * reads the portlet application data back from the specified file
	 */
	 
	private PortletAppType readPortletFile( String pathName )
	{
		if( pathName == null ) {
			throw new Error( "portlet file null");
		}
		try {
			FileInputStream in = new FileInputStream( pathName );
			try {
				// The cast assumes the document's root binds to PortletAppType; a different root
				// would raise ClassCastException, which is not caught here.
				return (PortletAppType)
						mUnmarshaller.unmarshal( in );
			}
			finally {
				// Closed in finally so the file handle is released even when unmarshalling fails.
				in.close();
			}
		} 
		catch (JAXBException e) {
			throw new Error( "Error unmarshalling from file '" + pathName + "'", e );
		} 
		catch (IOException e) {
			throw new Error( "Error unmarshalling from file '" + pathName + "'", e );
		}
	}
	
	
	/**
	 * writes the generated data to a printstream
	 */
	 
	private void printPortletFile( PortletAppType PortletApp, PrintStream out )
	{
		try {
			// The stream is not closed, so passing System.out leaves it usable afterwards.
			mMarshaller.marshal( PortletApp, out );
		} 
		catch( JAXBException e ) {
			throw new Error(e);
		}
	}

	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 *  builds the portlet application from the data accessors below,
	 *  numbering the ids from scratch on each call.
	 */
	
	private PortletAppType generatePortletApp() 
	{
		System.out.println("ExampleProgrammaticConfigHandler.generatePortletApp");
		try {
			
			// Reset before the first nextId so that the application element always gets "id0".
			mNextId = 0;
		
			PortletAppType PortletApp = mFactory.createPortletApp();
			
			PortletApp.setVersion( "1.0" );
			// Application id drawn here, so it precedes every child id.
			PortletApp.setId( nextId() );

			// The order of these calls fixes both the element order and the id numbering. With the
			// current accessors, portlet 0 takes id1 to id10, portlets 1 and 2 take id11 to id14,
			// and the application-level sections take id15 to id22, so adding an element with an
			// id renumbers everything after it.
			generatePortlets( PortletApp );
			generateCustomPortletModes( PortletApp );
			generateCustomWindowStates( PortletApp );
			generateUserAttributes( PortletApp );
			generateSecurityConstraints ( PortletApp );
			
			return PortletApp;
		} 
		catch( JAXBException e ) {
			// The factory create methods declare JAXBException; it is wrapped so that
			// generatePortletApp has no checked exceptions.
			throw new Error(e);
		}
	}
	
	
	
	/**
	 * portlet definitions of the PortletApp
	 */
	
	private void generatePortlets( PortletAppType PortletApp ) 
		throws JAXBException 
	{
		// getPortletNum returns 3, so portlets 0, 1 and 2 are added in index order.
		int num = getPortletNum(); 
		for( int i=0; i < num ; i++) {
			PortletType portlet = generatePortlet( i );			
			PortletApp.getPortlet().add( portlet );
		}
	}
	
	
	/**
	 * a single portlet definition
	 */
	
	private PortletType generatePortlet( int i ) 
		throws JAXBException 
	{
		System.out.println("ExampleProgrammaticConfigHandler.generatePortlet( " + i + " )");
		int num;
		
		PortletType portlet = mFactory.createPortletType();
		// Drawn before any child is built, so a portlet's id is always lower than the ids of its
		// init-params, supports and other children.
		portlet.setId( nextId());

		// lang
		generateDescriptions( portlet.getDescription() );
		
		// portletName mandatory
		String name = getPortletName( i );
		// A missing mandatory value throws an Error and aborts the whole generation instead of
		// producing an invalid descriptor.
		if( name == null ) {
			throw new Error( "portlet-name is mandatory" );
		}
		PortletNameType n = mFactory.createPortletNameType();
		portlet.setPortletName( n );
		// The value is set after the element is attached; this works because the portlet holds the
		// same object.
		n.setValue( name );

		// lang
		generateDisplayNames(portlet.getDisplayName());

		// portletClass mandatory
		String className = getPortletClass( i );
		if( className == null ) {
			throw new Error( "portlet-class name is mandatory" );
		}
		portlet.setPortletClass( getPortletClass( i ));
		
		// init-param 
		num = getPortletInitNum( i );
		// Only portlet 0 gets init-params: name.0.0/value.0.0 and name.0.1/value.0.1.
		for( int j=0; j < num; j++) {
			InitParamType init = mFactory.createInitParamType();
			portlet.getInitParam().add( init );
			init.setId( nextId() );
			
			// param-name mandatory
			String name1 = getPortletInitName( i, j );
			if( name1 == null ) {
				throw new Error( "init-param name is required" );
			}
			NameType n1 = mFactory.createNameType();
			init.setName( n1 );
			n1.setValue( name1 );
			
			// param-value mandatory
			String value = getPortletInitValue( i, j );
			if( value == null ) {
				throw new Error( "init-param value is required" );
			}
			ValueType v = mFactory.createValueType();
			init.setValue( v );
			v.setValue( value );
			
			// lang
			generateDescriptions( init.getDescription() );
		}
		
		// expiration-cache
		Integer cache = getPortletCache( i );
		// A null cache omits expiration-cache; only portlet 0 gets one, with the value 1.
		if( cache != null ) {
			ExpirationCacheType c = mFactory.createExpirationCacheType();
			portlet.setExpirationCache( c );
			c.setValue( cache );
		}
		
		// supports at least one
		num = getPortletSupportsNum( i );
		// Zero supports entries are rejected, so getPortletSupportsNum must return at least 1 for
		// every portlet.
		if( num < 1 ) {
			throw new Error( "at least one supports is mandatory" );
		}
		// For portlet 0 this gives text/html with the modes edit_defaults and about, and text/xml
		// with edit_defaults alone. The other portlets get only text/html with both modes.
		for( int j=0; j < num; j++) {
			SupportsType supports = mFactory.createSupportsType();
			portlet.getSupports().add( supports );
			supports.setId( nextId() );

			// mime-type is mandatory
			String mime = getPortletSupportsMimeType( i, j );
			if( mime == null ) {
				throw new Error( "mime type is mandatory" );
			}
			MimeTypeType mimeType = mFactory.createMimeTypeType();
			supports.setMimeType( mimeType );
			mimeType.setValue( mime );

			int num2 = getPortletSupportsModeNum( i, j );
			// portlet modes
			for( int k=0; k<num2; k++ ) {
				// The mode names match those declared by generateCustomPortletModes.
				String value = getPortletSupportsModeValue( i, j, k );
				PortletModeType mode = mFactory.createPortletModeType();
				supports.getPortletMode().add( mode );
				mode.setValue( value );
			}
		}
			
		// supported locales
		num = getPortletSupportedLocaleNum( i );
		// Only portlet 0 lists supported locales, en then fr.
		for( int j=0; j < num; j++ ) {
			String value = getPortletSupportedLocaleValue( i, j );
			SupportedLocaleType locale = mFactory.createSupportedLocaleType();
			portlet.getSupportedLocale().add( locale );
			locale.setValue( value );
		}
		
		// resources bundle
		String resource = getPortletResourceBundle( i );
		// getPortletResourceBundle returns null, so no resource-bundle element is written.
		if( resource != null ) {
			ResourceBundleType rb = mFactory.createResourceBundleType();
			portlet.setResourceBundle( rb );
			rb.setValue( resource );
		}
		
		// portlet-info
		num = getPortletInfoNum( i );
		for( int j=0; j < num; j++ ) {
			PortletInfoType info = mFactory.createPortletInfoType();
			portlet.setPortletInfo( info );
			
			// title
			String title = getPortletInfoTitle( i, j );
			// The title is mandatory, while the short title and keywords below are added only when
			// they are non-null.
			if( title == null ) {
				throw new Error( "title is mandatory" );
			}
			TitleType t = mFactory.createTitleType();
			info.setTitle( t );
			t.setValue( title );

			// short title
			String shortTitle = getPortletInfoShortTitle( i, j );
			if( shortTitle != null ) {
				ShortTitleType st = mFactory.createShortTitleType();
				info.setShortTitle( st );
				st.setValue( shortTitle );
			}
			
			// keywords
			String keywords = getPortletInfoKeywords( i, j );
			if( keywords != null ) {
				KeywordsType k = mFactory.createKeywordsType();
				info.setKeywords( k );
				k.setValue( keywords );
			}
		}
		
		// portlet preferences
		if( hasPortletPreferences( i ) ) {
		
			PortletPreferencesType pp = mFactory.createPortletPreferencesType();
			portlet.setPortletPreferences( pp );
			// The preferences block takes its id before its preference children, so the children
			// are numbered after it.
			pp.setId( nextId() );
			
			// preferences validator
			String validator = getPortletPreferencesValidator( i );
			// A null validator leaves the element out.
			if( validator != null ) {
				pp.setPreferencesValidator( validator );
			}
			
			// one or more preferences
			num = getPortletPreferencesPrefNum( i );
			// Portlet 0 gets two preferences, name.0.0 and name.0.1, each marked read-only with
			// the string "true".
			for( int j=0; j<num; j++ ) {
				PreferenceType p = mFactory.createPreferenceType();
				pp.getPreference().add( p );
				p.setId( nextId() );
				
				// preference name
				String name1 = getPortletPreferencesPrefName( i, j );
				if( name1 == null ) {
					throw new Error( "preference name is mandatory" );
				}
				NameType n1 = mFactory.createNameType();
				p.setName( n1 );
				n1.setValue( name1 );
				
				// preference readonly
				String readOnly = getPortletPreferencesPrefRO( i, j );
				if( readOnly != null ) {
					p.setReadOnly( readOnly );
				}
			
				// possibly more values
				int num2 = getPortletPreferencesPrefVNum( i, j );
				// The first preference gets three values, value.0.0.0 to value.0.0.2, and the
				// second gets none.
				for( int k=0; k<num2; k++ ) {
					String value = getPortletPreferencesPrefValue( i, j, k );
					ValueType v = mFactory.createValueType();
					p.getValue().add( v );
					v.setValue( value );
				}
			}
		}
		
		// security-role-ref
		num = getPortletSecRoleRefNum( i );
		// Portlet 0 gets two role refs, name.0.0 and name.0.1, each linked to "link"; the other
		// portlets get none.
		for( int j=0; j<num; j++ ) {
			SecurityRoleRefType srr = mFactory.createSecurityRoleRefType();
			portlet.getSecurityRoleRef().add( srr );
			srr.setId( nextId() );

			generateDescriptions( srr.getDescription() );	
			
			// role name
			String name1 = getPortletSecRoleRefName( i, j );
			if( name1 == null ) {
				throw new Error( "security-role-ref name is mandatory" );
			}
			srr.setRoleName( name1 );

			// role link
			String link = getPortletSecRoleRefLink( i, j );
			// The role link is optional and is omitted when null.
			if( link != null ) {
				RoleLinkType l = mFactory.createRoleLinkType();
				srr.setRoleLink( l );
				l.setValue( link );
			}
		}
		
		return portlet;
	}
	
	/**
	 * custom portlet modes
	 */
	
	private void generateCustomPortletModes( PortletAppType PortletApp ) 
		throws JAXBException 
	{
		// These names are also the values that the supports entries use, so renaming one here
		// means changing getPortletSupportsModeValue too.
		final String[] CUSTOM_PORTLET_MODES = { "edit_defaults", "about" };
		
		for( int i=0; i<CUSTOM_PORTLET_MODES.length; i++ ) {
			CustomPortletModeType custom = mFactory.createCustomPortletModeType();
			PortletApp.getCustomPortletMode().add( custom );
			
			// Each custom mode takes one id; the description entries added next have none.
			custom.setId( nextId() );
			
			// descriptions
			generateDescriptions( custom.getDescription() );
			
			// portlet mode
			PortletModeType mode = mFactory.createPortletModeType();
			custom.setPortletMode( mode );
			mode.setValue( CUSTOM_PORTLET_MODES[i] );			
		}
	}
	
	/**
	 * custom window states
	 */

	private void generateCustomWindowStates( PortletAppType PortletApp ) 
		throws JAXBException 
	{
		// Two custom window states, each with its own id and the en/fr description pair.
		final String[] CUSTOM_WINDOW_STATES = { "big", "small" };
		
		for( int i=0; i<CUSTOM_WINDOW_STATES.length; i++ ) {
			CustomWindowStateType custom = mFactory.createCustomWindowStateType();
			PortletApp.getCustomWindowState().add( custom );
			
			custom.setId( nextId() );
			
			// descriptions
			generateDescriptions( custom.getDescription() );
			
			// window state
			WindowStateType state = mFactory.createWindowStateType();
			custom.setWindowState( state );
			state.setValue( CUSTOM_WINDOW_STATES[i] );			
		}
	}	
	
	/**
	 * user attributes
	 */

	private void generateUserAttributes( PortletAppType PortletApp ) 
		throws JAXBException 
	{
		// Two user attribute names, each added with an id and descriptions.
		final String[] USER_ATTRIBUTES = { "user.name.given", "user.name.family" };
		
		for( int i=0; i<USER_ATTRIBUTES.length; i++ ) {
			UserAttributeType ua = mFactory.createUserAttributeType();
			PortletApp.getUserAttribute().add( ua );
			
			ua.setId( nextId() );
			
			// descriptions
			generateDescriptions( ua.getDescription() );
			
			// attribute name
			NameType name = mFactory.createNameType();
			ua.setName( name );
			name.setValue( USER_ATTRIBUTES[i] );			
		}
	}

	/**
	 * security constraints
	 */
	
	private void generateSecurityConstraints( PortletAppType PortletApp ) 
		throws JAXBException 
	{
		final String[] SEC_CONST = { "sec1", "sec2" };
		// The names in each row match getPortletName(0) and getPortletName(1), so portlet names
		// and this table must change together.
		final String[][] PORTLETS = { { "name.0" }, { "name.1" } };
		for( int i=0; i<SEC_CONST.length; i++ ) {
			// The security-constraint itself gets no id; only its user-data-constraint below draws
			// one.
			SecurityConstraintType sec = mFactory.createSecurityConstraintType();
			PortletApp.getSecurityConstraint().add( sec );
			
			// display names
			generateDisplayNames( sec.getDisplayName() );

			// portlet collection
			PortletCollectionType portlets = mFactory.createPortletCollectionType();
			sec.setPortletCollection( portlets );
			
			for( int j=0; j < PORTLETS[i].length; j++ ) {
				PortletNameType name = mFactory.createPortletNameType();
				portlets.getPortletName().add( name );
				name.setValue( PORTLETS[i][j] );
			}

			// user data constraint
			UserDataConstraintType con = mFactory.createUserDataConstraintType();
			sec.setUserDataConstraint( con );
			
			con.setId( nextId() );
			
			// Every constraint gets the transport guarantee NONE.
			con.setTransportGuarantee( "NONE" );
			
			generateDescriptions( con.getDescription() );
		}
	}
	
	/**
	 * adds an english and a french description
	 */
	
	private void generateDescriptions( List list ) 
		throws JAXBException 
	{
		// The two arrays are paired by index: values[i] goes with langs[i], giving hello/en and
		// bonjour/fr.
		final String[] values = { "hello", "bonjour" };
		final String[] langs = { "en", "fr" };
		for( int i=0; i<values.length; i++ ) {
			DescriptionType desc = mFactory.createDescriptionType();
			// Entries are appended after any already in the list, whichever description list of
			// the tree is passed in.
			list.add( desc );
			desc.setValue( values[i] );	
			desc.setLang( langs[i] );
		}
	}
	
	/**
	 * adds an english and a french display name
	 */
	
	private void generateDisplayNames( List list ) 
		throws JAXBException 
	{
		// The same index pairing as generateDescriptions, but it builds display-name elements.
		final String[] values = { "hello", "bonjour" };
		final String[] langs = { "en", "fr" };
		for( int i=0; i<values.length; i++ ) {
			DisplayNameType disp = mFactory.createDisplayNameType();
			list.add( disp );
			disp.setValue( values[i] );	
			disp.setLang( langs[i] );
		}
	}	
	
	
	
	
	
	
	
	////////////////////////////////////////////////////////////
	//                                                        //
	// Sample data accessors                                  //
	//                                                        //
	////////////////////////////////////////////////////////////
	
	
	private String nextId() 
	{
		// Post-increment returns the current number and then advances, so the first call after a
		// reset yields "id0" and each id within one document is unique.
		return "id" + mNextId++;
	}
	
	
	
	private boolean hasPortletDataChanged()
	{
		return true;
	}
	
	
	
	private int getPortletNum()
	{
		// Drives the portlet loop in generatePortlets: portlets 0 to 2.
		return 3;
	}
	
	private int getPortletDescNum( int i )
	{
		// Portlet 0 gets 2, all others 0.
		return ( i == 0 ? 2 : 0 );
	}


	private String getPortletDescValue( int i, int j ) 
	{
		return "desc." + i + "." + j;
	}
	
	private String getPortletDescLang( int i, int j ) 
	{
		return ( j == 0 ? "en" : "fr" );
	}	
	
	private String getPortletName( int i ) 
	{
		return "name." + i;
	}	
	
	
	private int getPortletDispNum( int i ) 
	{
		return ( i == 0 ? 2 : 0 );
	}	
	
	private String getPortletDispValue( int i, int j ) 
	{
		return "disp." + i + "." + j;
	}
	
	private String getPortletDispLang( int i, int j ) 
	{
		return ( j == 0 ? "en" : "fr" );
	}	
	
	private String getPortletClass( int i )
	{
		// Every portlet uses the same class name, which generatePortlet requires to be non-null.
		return "oracle.portlet.server.wsrpsample.HelloWorldPortlet";
	}
	
	
	private int getPortletInitNum( int i )
	{
		return ( i == 0 ? 2 : 0 );
	}	
		
	private String getPortletInitName( int i, int j ) 
	{
		return "name." + i + "." + j;
	}	
	
	private String getPortletInitValue( int i, int j ) 
	{
		return "value." + i + "." + j;
	}	

	
	private int getPortletInitDescNum( int i, int j )
	{
		return ( i == 0 ? 2 : 0 );
	}	
	
	private String getPortletInitDescValue( int i, int j, int k ) 
	{
		return "desc." + i + "." + j + "." + k;
	}
	
	private String getPortletInitDescLang( int i, int j, int k ) 
	{
		return ( k == 0 ? "end" : "fr" );
	}		
	
	
	
	private Integer getPortletCache( int i ) 
	{
		// A null result means generatePortlet writes no expiration-cache element.
		return ( i == 0 ? new Integer(1) : null );
	}	

	

	
	private int getPortletSupportsNum( int i ) 
	{
		// Must stay at 1 or more for every index, or generatePortlet throws.
		return ( i == 0 ? 2 : 1 );
	}	

	private String getPortletSupportsMimeType( int i, int j ) 
	{
		return ( j == 0 ? "text/html" : "text/xml" );
	}	
	
	private int getPortletSupportsModeNum( int i, int j )
	{
		// Depends only on the supports index j, so the first supports entry of every portlet has
		// two modes.
		return ( j == 0 ? 2 : 1 );
	}	

	private String getPortletSupportsModeValue( int i, int j, int k ) 
	{
		return ( k == 0 ? "edit_defaults" : "about" );
	}	
	
	

		
	private int getPortletSupportedLocaleNum( int i ) 
	{
		return ( i == 0 ? 2 : 0 );
	}	

	private String getPortletSupportedLocaleValue( int i, int j ) 
	{
		return ( j == 0 ? "en" : "fr" );
	}	

	

	
	private int getPortletInfoNum( int i ) 
	{
		// Portlet 0 runs the info loop twice; the others run it once.
		return ( i == 0 ? 2 : 1 );
	}	

	private String  getPortletInfoTitle( int i, int j ) 
	{
		return "title." + i + "." + j;
	}	

	private String  getPortletInfoShortTitle( int i, int j ) 
	{
		return "short." + i + "." + j;
	}	

	private String  getPortletInfoKeywords( int i, int j )
	{
		return "keywords." + i + "." + j;
	}	



	

	private String  getPortletResourceBundle( int i ) 
	{
		return null;
	}	

	
	
	
	
	private boolean  hasPortletPreferences( int i ) 
	{
		// Only portlet 0 gets a portlet-preferences block.
		return ( i == 0 );
	}	
	
	
	private String getPortletPreferencesValidator( int i ) 
	{
		return null;
	}	
	
	
	private int getPortletPreferencesPrefNum( int i ) 
	{
		return ( i == 0 ? 2 : 0 );
	}	
	
	private String getPortletPreferencesPrefName( int i, int j )
	{
		// The null branch is reached only if getPortletPreferencesPrefNum becomes non-zero for
		// another portlet, and generatePortlet would then throw "preference name is mandatory".
		return ( i == 0 ? "name." + i + "." + j : null );
	}	
	
	private String getPortletPreferencesPrefRO( int i, int j ) 
	{
		return ( i == 0 ? "true" : null );
	}
	
	private int getPortletPreferencesPrefVNum( int i, int j )
	{
		// Depends only on j: the first preference of a portlet gets three values, later ones none.
		return ( j == 0 ? 3 : 0 );
	}
	
	private String getPortletPreferencesPrefValue( int i, int j, int k ) 
	{
		return "value." + i + "." + j + "." + k;
	}
	
	
	
	private int getPortletSecRoleRefNum( int i )
	{
		return ( i == 0 ? 2 : 0 );
	}	

	private String getPortletSecRoleRefName( int i, int j ) 
	{
		return "name." + i + "." + j;
	}	

	private String getPortletSecRoleRefLink( int i, int j ) 
	{
		// Non-null only for portlet 0, the only portlet that has role refs.
		return ( i == 0 ? "link" : null );
	}	

	
	private int getPortletSecRoleRefDescNum( int i, int j ) 
	{
		return ( i == 0 ? 2 : 0 );
	}	
	
	private String getPortletSecRoleRefDescValue( int i, int j, int k ) 
	{
		return "desc." + i + "." + j + "." + k;
	}	

	private String getPortletSecRoleRefDescLang( int i, int j, int k ) 
	{
		return ( k == 0 ? "en" : "fr" );
	}	
}
