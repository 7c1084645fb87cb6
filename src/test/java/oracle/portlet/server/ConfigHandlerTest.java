/*
 * Runs the web application once per test in a fresh temporary copy, after binding a configuration
 * handler class name into JNDI, and checks through SOAP calls what that handler produces. start
 * binds the name and copies the folder; stop shuts the server down and unbinds the name. The
 * binding would otherwise outlive the test and reach the next one.
 */
package oracle.portlet.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.stream.Stream;

import javax.naming.InitialContext;

import org.eclipse.jetty.jndi.NamingUtil;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * The configuration handler chosen at the start by the JNDI entry
 * oracle/portal/wsrp/server/configHandler, each on its own copy of src/main/webapp (a handler may
 * write portlet.xml): the programmatic example's application, the tracing test handler, and without
 * the entry the default handler, which reloads a changed portlet.xml.
 */
public class ConfigHandlerTest
{
  private static final String CONFIG_HANDLER = "oracle/portal/wsrp/server/configHandler";

  @Rule
  public final TemporaryFolder mFolder = new TemporaryFolder();

  /**
   * JUnit creates a new instance for each test method, so each test has its own runner and server.
   */
  private final WebAppRunner mRunner = new WebAppRunner();

  @After
  public void stop()
    throws Exception
  {
    mRunner.stop();
    try
    {
      // Removing the binding lets the next test start with the default handler; start(null) binds
      // nothing, hence the NameNotFoundException.
      new InitialContext().unbind(CONFIG_HANDLER);
    }
    catch (javax.naming.NameNotFoundException e)
    {
      // not bound by this test
    }
  }

  @Test
  public void exampleHandlerServesItsGeneratedApplication()
    throws Exception
  {
    SoapClient client = start("oracle.portlet.server.container.ExampleProgrammaticConfigHandler");
    String description = serviceDescription(client).getTextContent();
    // The handler generates its own portlets, so their titles appear and the sample portlet of
    // portlet.xml does not.
    assertTrue(description, description.contains("title.0.1") && description.contains("title.2.0"));
    assertFalse(description, description.contains("Hello World"));
    String markup = EntryPointsTest.markup(client, SoapClient.registrationContext(client.register()),
      "E:nname.2:default", "wsrp:view", "<w:userContext xsi:nil=\"true\"/>");
    assertTrue(markup, markup.contains("Hello, World!"));
  }

  @Test
  public void testHandlerIsUsed()
    throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The tracing handler prints to System.out, so the output is captured in UTF-8, and System.out
    // is restored in finally even if the call fails.
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    try
    {
      serviceDescription(start("oracle.portlet.server.containerimpl.TestPortletApplicationConfigHandler"));
    }
    finally
    {
      System.setOut(out);
    }
    assertTrue(printed.toString("UTF-8").contains("TestPortletApplicationConfigHandler.hasPortletFileChanged"));
  }

  @Test
  public void defaultHandlerReloadsAChangedPortletXml()
    throws Exception
  {
    SoapClient client = start(null);
    assertTrue(serviceDescription(client).getTextContent().contains("Hello World"));

    File portletXml = new File(mFolder.getRoot(), "WEB-INF/portlet.xml");
    // Read before the rewrite, so the new time set below is surely later than the one the default
    // handler saw at start.
    long modified = portletXml.lastModified();
    String changed = new String(Files.readAllBytes(portletXml.toPath()), "UTF-8")
      .replace("<title>Hello World</title>", "<title>Hello Changed</title>");
    Files.write(portletXml.toPath(), changed.getBytes("UTF-8"));
    // Pushing the time two seconds past the old one makes the change show as a newer time even
    // when the rewrite falls within the file system's timestamp resolution.
    assertTrue(portletXml.setLastModified(modified + 2000));
    assertTrue(serviceDescription(client).getTextContent().contains("Hello Changed"));
  }

  /** Binds the handler's class name (unless null) and starts a copy of src/main/webapp. */
  private SoapClient start(String handler)
    throws Exception
  {
    if (handler != null)
    {
      NamingUtil.bind(new InitialContext(), CONFIG_HANDLER, handler);
    }
    Path from = Paths.get("src/main/webapp");
    Path to = mFolder.getRoot().toPath();
    try (Stream<Path> files = Files.walk(from))
    {
      // A Stream is not Iterable, so its iterator method reference is cast to Iterable for the
      // for-each loop.
      for (Path file : (Iterable<Path>)files::iterator)
      {
        if (!Files.isDirectory(file))
        {
          // Parent folders are created first because Files.copy does not create them; the
          // directories themselves are skipped.
          Files.createDirectories(to.resolve(from.relativize(file)).getParent());
          Files.copy(file, to.resolve(from.relativize(file)));
        }
      }
    }
    return new SoapClient(mRunner.start(to.toString(), Collections.<String, String>emptyMap()), 2);
  }

  private static Element serviceDescription(SoapClient client)
    throws Exception
  {
    // Each call registers anew, so every description is requested under a fresh registration
    // handle.
    Element answer = client.call("<w:getServiceDescription><w:registrationContext><w:registrationHandle>"
      + client.register() + "</w:registrationHandle></w:registrationContext>"
      + "<w:userContext xsi:nil=\"true\"/></w:getServiceDescription>");
    assertEquals("getServiceDescriptionResponse", answer.getLocalName());
    return answer;
  }
}
