/*
 * Checks a JSP tag that writes a script: one test starts an embedded Tomcat serving the example
 * webapp and fetches index.jsp with max set to true and then false, and the other calls the tag's
 * end method directly.
 */
package com.cj.maxwin;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import javax.servlet.jsp.tagext.Tag;
import org.apache.catalina.startup.Tomcat;
import org.junit.Test;

public class MaximizeWindowTagTest {
  @Test
  public void pageWritesScriptOnlyWhenCondIsTrue() throws Exception {
    Tomcat tomcat = new Tomcat();
    tomcat.setBaseDir("target/tomcat");
    tomcat.getConnector().setPort(0);
    tomcat.getConnector().setProperty("address", "127.0.0.1");
    tomcat.addWebapp("", new java.io.File("example").getAbsolutePath());
    tomcat.start();
    try {
      String base = "http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + "/index.jsp?max=";
      assertTrue(get(base + "true").contains("top.window.moveTo(0,0);"));
      String page = get(base + "false");
      assertFalse(page.contains("<script"));
      // With cond false the script is missing but later page text still renders.
      assertTrue(page.contains("After the tag."));
    } finally {
      // Running in finally frees the server even when an assertion fails.
      tomcat.stop();
      tomcat.destroy();
    }
  }

  private static String get(String url) throws Exception {
    try (InputStream in = new URL(url).openStream()) {
      // The \A delimiter makes next() return the whole response as one token.
      return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }
  }

  @Test
  public void endTagResetsCond() throws Exception {
    MaximizeWindowTag tag = new MaximizeWindowTag();
    tag.setCond(false);
    assertEquals(Tag.EVAL_PAGE, tag.doEndTag());
    // doEndTag puts cond back to true.
    assertTrue(tag.getCond());
  }
}
