package oracle.portlet.server.container;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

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
    assertFalse(text, text.matches("(?s).*(Validation Event|Exception|Error).*"));
  }
}
