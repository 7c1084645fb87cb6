/*
 * Serves a diagnostic HTML page on GET that lists the portlets deployed in this web application,
 * the persistent-store settings read from environment entries, the container package's
 * specification version, and links to the WSRP v1 and v2 WSDL endpoints. doGet writes the page
 * skeleton and calls one helper per section, and each helper writes straight to the shared
 * response writer. The portlet and configuration helpers catch their own exceptions and print the
 * stack trace inside the page, so the sections after them are still written.
 */
package oracle.portlet.server.containerimpl;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portlet.server.containerimpl.persistence.DatabaseDataLoader;
import oracle.portlet.server.containerimpl.persistence.FileDataLoader;

public class TestPage extends HttpServlet
{
    private static final String CONTENT_TYPE = "text/html; charset=US-ASCII";

    /**
     * Row labels passed to printPreferenceStoreRow, which appends a colon; the file-root and
     * data-source labels are used only when the store type selects them.
     */
    private static final String STORE_TYPE_LABEL =  "Persistent Store Type";
    private static final String FILE_ROOT_LABEL =   "File Store Root";
    private static final String DATA_SOURCE_LABEL =   "Data Source Name";

    private static final String DISABLE_CACHE_LABEL = "Disable Cache";

    /**
     * Adds nothing to the base initialisation, because the page keeps no per-servlet state.
     */
    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);
    }

    /**
     * Writes the sections in a fixed order: styles in the head, then portlets, container
     * configuration, container version and WSDL links. The WSDL hrefs are relative, so they
     * resolve against the URL this servlet is mapped to.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // The content type is set before getWriter so that the writer is created with the declared
        // charset.
        response.setContentType(CONTENT_TYPE);
        PrintWriter out = response.getWriter();
        
        
        out.println("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">");
        out.println("<html>");
        out.println("<head>");
        printCSS(out);
        out.println("<title>WSRP Test Page</title>");
        out.println("</head>");
        out.println("<body>");
        out.println("<H1>WSRP Producer Test Page</H1>");
        out.println("<H2>Your WSRP Producer Contains the Following Portlets:</H2>");
        printPortletInfo(out);
        out.println("<H2>Container Configuration</H2>");
        printPreferenceStoreInfo(out);
        out.println("<H2>Container Version</H2>");
        printWSRPContainerVersion(out);
        out.println("<H2>WSDL URLS</H2>");
        out.println("<a href=\"portlets/wsrp1?WSDL\">WSRP v1 WSDL</a>");
        out.println("<br/>");
        out.println("<a href=\"portlets/wsrp2?WSDL\">WSRP v2 WSDL</a>");
        out.println("</body></html>");
        // Closing the writer commits the response, so nothing can be added to the page after this.
        out.close();

    }

    /**
     * Package.getPackage returns null when no class from that package has been loaded through this
     * class loader. The specification version is null when the manifest declares none. Either case
     * prints the unknown message.
     */
    private void printWSRPContainerVersion(PrintWriter out) {
        Package wsrpcontainer = Package.getPackage("oracle.portlet.server.container");
        String specVer = wsrpcontainer != null ? wsrpcontainer.getSpecificationVersion() : null;
        if (wsrpcontainer != null && specVer != null) {
            out.println("wsrp-container.jar version: " + specVer);
        } else {
            out.println("wsrp-container.jar version is unknown");
        }
    }

    /**
     * Builds a fresh PortletApplicationImpl from the servlet context on every request. With zero
     * portlets nothing is printed, not even the column heading. Any exception, including one from
     * the constructor, is shown with its stack trace in a pre block.
     */
    private void printPortletInfo(PrintWriter out) {
        ServletContext sc = getServletContext();
        try {
            PortletApplicationImpl portletApp = new PortletApplicationImpl(sc);
            PortletConfigImpl portletConfigs[] = portletApp.getPortletConfigs();
            int size = portletConfigs.length;
            if (size > 0) {
                out.println("<b>Portlet Name (Minimum WSRP Version)</b>");
                out.println("<ul>");
                for (int i = 0; i < size; i++) {
                    String portletName = portletConfigs[i].getPortletName();
                    out.print("<li>" + portletName + " ");
                    // The minimum version is an int and ".0" is appended after it, so 2 is shown
                    // as (2.0).
                    int portletMinimumVersion = portletConfigs[i].getMinimumWsrpVersion();
                    out.println(" (" + portletMinimumVersion + ".0)</li>");
                }
                out.println("</ul>");
            }
        } catch (Exception e) {
            out.println( "<b>Error: Failed to fetch portlet information</b>");
            out.println( "<pre>");
            e.printStackTrace(out);
            out.println( "</pre>");    
        } 
    }

    /**
     * Prints one row with the bold label and the entry's current value, one row with the info text
     * in the italic info style, and a five-pixel spacer row. A null info falls back to
     * getSourceString. The value is read at print time, so any setValue done by a check method has
     * to happen before this call.
     */
    private void printPreferenceStoreRow(PrintWriter out, String label, EnvEntry entry, String info) {
        if (info == null) {
            info = getSourceString(entry);
        }
        out.println("<tr><td><b>");
        out.println(label + ":" );
        out.println("</b>");
        out.print(entry.getValue());
        out.println("</td></tr><tr><td><span class='info'>");
        out.print(info);
        out.println("</span></td></tr><tr height='5'><td></td></tr>");
    }

    /**
     * The choice rests only on isDefaulted: either the value came from the named environment
     * entry, or a default was used because that entry is unset.
     */
    private String getSourceString(EnvEntry entry) {
        if (entry.isDefaulted()) {
            return "Using default value. Environment entry " + entry.getName() + " is not set"; 
        } else {
            return "Value obtained from environment entry " + entry.getName(); 
        }
    }
    /**
     * The store-type row is always printed. One extra row follows only when the value is exactly
     * File or Database, case-sensitive; any other value gets no extra row. The cache row comes
     * last in every case. Each check runs before its row is printed, because the check may replace
     * the entry value that the row shows.
     */
    private void printPreferenceStoreInfo(PrintWriter out) {
        try {
            out.println("<table border='0'>");

            EnvEntry persistentStore = EnvEntry.lookup(EnvEntry.PERSISTENT_STORE);
            printPreferenceStoreRow(out, STORE_TYPE_LABEL, persistentStore, null);
            if ("File".equals(persistentStore.getValue())) {
                EnvEntry fileStoreRoot = EnvEntry.lookup(EnvEntry.FILE_STORE_ROOT);
                String info = checkFileStoreRootEntry(fileStoreRoot);
                printPreferenceStoreRow(out, FILE_ROOT_LABEL, fileStoreRoot, info);
            } else if ("Database".equals(persistentStore.getValue())) {
                EnvEntry dataSourceName = EnvEntry.lookup(EnvEntry.DATA_SOURCE_NAME);
                String info = checkDataSourceNameEntry(dataSourceName);
                printPreferenceStoreRow(out, DATA_SOURCE_LABEL, dataSourceName, info);
            } 

            EnvEntry disableCache = EnvEntry.lookup(EnvEntry.DISABLE_JAVA_OBJECT_CACHE);
            printPreferenceStoreRow(out, DISABLE_CACHE_LABEL, disableCache, null);

            out.println("</table>");
        } catch (Exception e) {
            out.println( "<b>Error: Failed to fetch preference store information</b>");
            out.println( "<pre>");
            e.printStackTrace(out);
            out.println( "</pre>");    
        }
    }

    /**
     * Resolves the configured path and constructs a FileDataLoader on it. On success it returns
     * the normal source text and the row shows the canonical path. An IOException from resolving,
     * constructing or canonicalising becomes an error message in the error style. Other exceptions
     * propagate to printPreferenceStoreInfo, which then reports the whole section as failed.
     */
    private String checkFileStoreRootEntry(EnvEntry entry) {
        String info = null;
        try {
            File f = FileDataLoader.resolvePath(entry.getValue());
            // The loader is not kept; only whether its construction throws matters here.
            new FileDataLoader(f);
            info = getSourceString(entry);
            // Set the entry value to the canonical path
            entry.setValue(f.getCanonicalPath());  
        } catch (IOException e) {
            info = "<span class='error'>Error:</span> " + e.getMessage();
        }
        return info;
    }

    /**
     * Asks a DatabaseDataLoader which data source it actually resolved. If that matches the
     * configured name, the normal source text is used. If it is the portal repository name, the
     * text says the configured one was not found, and the entry is switched so the row shows the
     * fallback. For any other resolved name info stays null, and printPreferenceStoreRow then uses
     * getSourceString.
     */
    private String checkDataSourceNameEntry(EnvEntry entry ) {
        String info = null;
        try {
            DatabaseDataLoader ddl = new DatabaseDataLoader(entry.getValue());
            String dsName = ddl.getDatasourceName();
            if (entry.getValue().equals(dsName)) { 
                info = getSourceString(entry);
            } else if ("jdbc/repository/portletPrefs".equals(dsName)) {
                info = (entry.isDefaulted() ? "Default datasource" : 
                    "Datasource specified by environment entry " + entry.getName()) + 
                        " (" + entry.getValue() + ") not found. Using Portal repository datasource."; 
                // Set the entry to the fallback path that the DB data loader found
                entry.setValue("jdbc/repository/portletPrefs");
            }
        } catch (IOException e) {
            info = "<span class='error'>Error:</span> " + e.getMessage();
        }
        return info;
    }

    /**
     * Inline stylesheet for the page; its error and info classes style the check messages and the
     * info row of printPreferenceStoreRow.
     */
    private void printCSS(PrintWriter out) {
        out.println("<style type=\"text/css\">\n"+
                      "      A:link { \n"+
                      "        COLOR: #663300; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff \n"+
                      "      }\n"+
                      "      A:active {\n"+
                      "        COLOR: #ff6600; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff\n"+
                      "      }\n"+
                      "      A:visited {\n"+
                      "        COLOR: #996633; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff\n"+
                      "      }\n"+
                      "      A.navigation:link {\n"+
                      "        FONT-SIZE: 65%; COLOR: #996633; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff\n"+
                      "      }\n"+
                      "      A.navigation:active {\n"+
                      "        FONT-SIZE: 65%; COLOR: #996633; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff\n"+
                      "      }\n"+
                      "      A.navigation:visited {\n"+
                      "        FONT-SIZE: 65%; COLOR: #996633; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff\n"+
                      "      }\n"+
                      "      .error {\n"+
                      "        COLOR: #ff0000\n"+
                      "      }\n"+
                      "      .info {\n"+
                      "        COLOR: #555555; \n"+
                      "        FONT-STYLE: italic      }\n"+
                      "      BODY {\n"+
                      "        FONT-SIZE: 11pt; COLOR: #000000; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff\n"+
                      "      }\n"+
                      "      P {\n"+
                      "        FONT-SIZE: 11pt; COLOR: #000000; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff\n"+
                      "      }\n"+
                      "      LI {\n"+
                      "        FONT-SIZE: 11pt; COLOR: #000000; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff\n"+
                      "      }\n"+
                      "      UL {\n"+
                      "        FONT-SIZE: 11pt; COLOR: #000000; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff\n"+
                      "      }\n"+
                      "      OL {\n"+
                      "        FONT-SIZE: 11pt; COLOR: #000000; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff\n"+
                      "      }\n"+
                      "      H1 {\n"+
                      "        BORDER-RIGHT: #cccc99 0px solid; \n"+
                      "        BORDER-TOP: #cccc99 0px solid; \n"+
                      "        FONT-SIZE: 170%; \n"+
                      "        BORDER-LEFT: #cccc99 0px solid; \n"+
                      "        WIDTH: 100%; \n"+
                      "        COLOR: #336699; \n"+
                      "        BORDER-BOTTOM: #cccc99 2px solid; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff\n"+
                      "      }\n"+
                      "      H2 {\n"+
                      "        BORDER-RIGHT: #cccc99 0px solid; \n"+
                      "        BORDER-TOP: #cccc99 0px solid; \n"+
                      "        FONT-SIZE: 130%; \n"+
                      "        BORDER-LEFT: #cccc99 0px solid; \n"+
                      "        WIDTH: 100%; \n"+
                      "        COLOR: #336699; \n"+
                      "        BORDER-BOTTOM: #cccc99 2px solid; \n"+
                      "        FONT-FAMILY: Arial, Helvetica, sans-serif; \n"+
                      "        BACKGROUND-COLOR: #ffffff\n"+
                      "      }\n"+
                      "</style> ");

    }

}
