/*
 * Runs ExampleProgrammaticConfigHandler directly, without a server. main runs with its console
 * output captured, and setPortletFile is called on a temporary file, which is then looked for
 * among the process's open descriptors.
 */
package oracle.portlet.server.container;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ExampleProgrammaticConfigHandlerTest
{
  /** main prints the generated portlet.xml, writes it to a file and reads it back. */
  @Test
  public void mainWritesAPortletXmlThatReadsBack() throws Exception
  {
    PrintStream out = System.out;
    PrintStream err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    // Standard error goes to the same capture, so a printed exception or validation event fails
    // the check below.
    System.setErr(System.out);
    try
    {
      ExampleProgrammaticConfigHandler.main(new String[0]);
    }
    finally
    {
      System.setOut(out);
      System.setErr(err);
    }
    String text = printed.toString("UTF-8");
    assertTrue(text, text.contains("<portlet-name>name.2</portlet-name>"));
    // (?s) lets . match line breaks, so the words are found anywhere in the multi-line output.
    assertFalse(text, text.matches("(?s).*(Validation Event|Exception|Error).*"));
  }

  /** Setting the portlet file writes it and leaves no file handle open on it. */
  @Test
  public void setPortletFileClosesTheFile() throws Exception
  {
    File file = File.createTempFile("portlet", ".xml");
    new ExampleProgrammaticConfigHandler().setPortletFile(file.getPath());
    assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").trim().endsWith("</portlet-app>"));
    List<Path> open = new ArrayList<Path>();
    // Each entry of /proc/self/fd, a listing Linux provides, is a symbolic link to what that
    // descriptor has open.
    for (File descriptor : new File("/proc/self/fd").listFiles())
    {
      try
      {
        // A descriptor may close between the listing and this read, which then fails and is
        // ignored.
        open.add(Files.readSymbolicLink(descriptor.toPath()));
      }
      catch (IOException closedMeanwhile)
      {
      }
    }
    // toRealPath resolves links in the temporary folder's path, so it compares equal to the
    // descriptor targets.
    assertFalse(open.contains(file.toPath().toRealPath()));
  }
}
