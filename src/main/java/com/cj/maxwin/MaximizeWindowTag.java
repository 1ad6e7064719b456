/*
 * JSP tag handler that writes an inline script at its end tag to move the top window to the screen
 * origin and fill the available screen area, unless cond is false. doStartTag skips any body, and
 * cond is reset to true after each use.
 */
package com.cj.maxwin;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

public class MaximizeWindowTag implements Tag {
  private PageContext pageContext;
  private Tag parent;
  
  /**
   * Defaults to true, so the script is written whenever the page omits the attribute.
   */
  private boolean cond = true;
  
   public void setCond(boolean cond) {
      this.cond = cond;
   }
      
   public boolean getCond() {
      return cond;
   }
    
  
  public int doStartTag() throws JspException {
    return SKIP_BODY;
  }
  
  public int doEndTag() throws JspException {
    StringBuffer buffer = new StringBuffer("");
    // When false, nothing is written, but cond is still reset before the page continues.
    if (!cond) {
       dropData();
       return EVAL_PAGE;
    }
    
    // Build the script that moves the window to the corner and maximizes it.
    buffer.append("\n<script language=\"JavaScript\" type=\"text/javascript\">\n");
    buffer.append("top.window.moveTo(0,0);\n");
    buffer.append("if (document.all) top.window.resizeTo(screen.availWidth,screen.availHeight);\n");
    buffer.append("else {if (document.layers || document.getElementById)\n");
    buffer.append("if (top.window.outerWidth<screen.availWidth || top.window.outerHeight<screen.availHeight){\n");
    buffer.append("top.window.outerWidth=screen.availWidth; top.window.outerHeight=screen.availHeight;}}\n");
    buffer.append("</script>\n");
    
    // Send the JavaScript code back to the browser for rendering.
    try {
      pageContext.getOut().write(buffer.toString());
    }  catch(Exception e) {
      throw new JspException(e.toString());
    }
    
    // Resetting here means a reused handler that is not given cond emits the script again.
    dropData();
    
    return EVAL_PAGE;
  }
  
  
  public void release() {
    dropData();
  }
  
  private void dropData() {
    cond = true;
  }

  public void setPageContext(PageContext pageContext) {
      this.pageContext = pageContext;
  }
  
  public void setParent(Tag parent) {
      this.parent = parent;
  }
  
  public Tag getParent() {
      return(this.parent);
  }
}
