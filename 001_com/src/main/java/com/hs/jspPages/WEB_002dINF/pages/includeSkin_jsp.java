/*
 * Serves a fixed login-page stylesheet as text/html. Each request gets a page context from the JSP
 * factory and writes a CSS block whose image URLs are prefixed with the request's context path. It
 * then assembles several HTML fragments in string buffers. Two lazily created helpers, the EL
 * expression factory and the instance manager, are shared by all requests on this instance through
 * double-checked locking. Any throwable other than a skip signal flushes or clears the output and
 * goes to the page context, and the page context is released on every exit.
 */
package com.hs.jspPages.WEB_002dINF.pages;

import javax.servlet.ServletException;

public final class includeSkin_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Nothing in this class assigns this private static map, so getDependants returns its default
   * null.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Both helpers are volatile so that a value written inside the synchronized block is visible to
   * threads that read it on the unsynchronized first check.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The outer check skips the lock once the factory exists. The inner check stops two threads
    // that both saw null from each building one.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    // This uses the same double-checked pattern as the expression factory, and the manager is
    // built from this servlet's config.
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  public void _jspInit() {
  }

  public void _jspDestroy() {
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type is set before any output is written, so it is in place before the
      // buffered response can commit.
      response.setContentType("text/html");
      // The arguments mean no error page URL, a session is joined or created, an 8192-byte buffer
      // is used, and auto-flush is on. With auto-flush on, output beyond 8192 bytes is flushed
      // instead of raising a buffer overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // This copy of the writer lets the catch block reach the same writer, because out is
      // reassigned from it there.
      _jspx_out = out;

      // The context path is spliced into each image URL. With the application deployed at /app,
      // the first becomes /app/resources/skins/default/images/login/fill.png.
      out.write("<style type=\"text/css\">\nhtml,body{\nbackground: #f8f8f8;\n}\nhtml,body,table td {\n\tbackground:none;\n\tfont-size: 12px;\n\tmargin: 0;\n\tpadding: 0;\n\toverflow:hidden;\n\tborder:0;\n\n}\n#login-top{background:#b2b3b6;*background:#aaabae;height:30%}\n#login-middle{background:#f8f8f8 url(" + request.getContextPath() + "/resources/skins/default/images/login/fill.png) repeat-x center;height:450px;vertical-align: middle;}\n#login-nav {\t\n\n\tmargin: 0px auto;\n\n}\n#login-bg {\n\tbackground:url(" + request.getContextPath() + "/resources/skins/default/images/login/load_img.png) no-repeat bottom;\n\twidth:515px;\n\theight:450px;\n}\n#loginForm th{text-align:left;font-weight: normal;}\n#login-bg .login-info {\n\tleft: 40px;\n\ttop: 110px;\n\twidth: 370px;\n\tposition: relative;\n\tz-index: 2;\n}\n#login-bg .login-info th{\n   font-weight:600; \n   color: #646464;\n}\n#login-bg .load_element {\n\tbackground: url(" + request.getContextPath() + "/resources/skins/default/images/login/load_element.png) no-repeat bottom;\n\twidth: 711px;\n\theight: 125px;\n\ttop: 150px;\n");
      // The login button uses one sprite image shifted to 0, -29px and -58px for the normal, hover
      // and click states, which matches the 29px button height.
      out.write("\tleft: 0px;\n\tposition: absolute;\n\tz-index: 1;\n}\n#login-bottom{\n\tbackground: #f8f8f8;\n}\n.copy-login {\n\tclear: both;\n\tline-height: 12px;\n\ttext-align: left;\n\tfont-size: 10px;\n\t*font-size:9px;\t\n\tbackground: #e8e8e8;\n\theight: 12px;\n\tcolor: #8f8f8f;\n}\n#login-btn{\n    height: 29px;\n    width: 86px;\n}\n#login-btn .x-btn-left{\n\tbackground: url(" + request.getContextPath() + "/resources/skins/default/images/login/login_button.png) no-repeat left;\n\twidth:2px;\n}\n#login-btn .x-btn-right{\n\tbackground: url(" + request.getContextPath() + "/resources/skins/default/images/login/login_button.png) no-repeat right;\n\twidth:2px;\n}\n#login-btn .x-btn-center{\n   background: url(" + request.getContextPath() + "/resources/skins/default/images/login/login_button.png) no-repeat bottom;\n}\n#login-btn.x-btn-over .x-btn-left{\n   background-position: left -29px;\n}\n#login-btn.x-btn-over .x-btn-right{\n   background-position: right -29px;\n}\n#login-btn.x-btn-over .x-btn-center{\n   background-position: center -29px;\n}\n#login-btn.x-btn-click .x-btn-left{\n");
      out.write("   background-position: left -58px;\n}\n#login-btn.x-btn-click .x-btn-right{\n   background-position: right -58px;\n}\n#login-btn.x-btn-click .x-btn-center{\n   background-position: center -58px;\n}\n#login-btn .x-btn-center  button{\n   color:#fff;\n   font-weight:bold; \n}\n.txt {\n\twidth: 140px;\n}\n.txt4code {\n\twidth: 80px;\n}\n\n\n.cmb {\n\twidth: 160px;\n}\n</style>\n");
      java.lang.String skin;
      out.write("\n\n\n\n\n");
 // The skin is fixed here rather than read from the request.
 skin="default"; 
      java.lang.StringBuffer returnValue;
      returnValue = new StringBuffer(); 
 // This builds an IE 5+ conditional style block that uses AlphaImageLoader filters, and its image
 // paths are relative instead of prefixed with the context path.
 returnValue.append("<!--[if gte IE 5]>\n").append("<style type=\"text/css\">\n").append("#about_nav #aboutmain .logo {\n")
      		.append("background:none;\n")
      		.append("filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='resources/skins/default/images/login/about.png' ,sizingMethod='crop');\n")
      		.append("}\n")
      		.append("#about_nav #aboutmain .huasailogo{\n")
      		.append("background:none;\n")
      		.append("filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='resources/skins/default/images/login/logo_small.png' ,sizingMethod='crop');\n")
      		.append("}\n"); 
 returnValue.append("#about_nav #aboutmain .element{\n").append("background:none;\n")
      		.append("bottom:0;\n").append("height:154px;\n").append("position:absolute;\n").append("top:-1px;\n")
      		.append("width:550px;\n").append("margin-left:400px;\n")
      		.append("filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='resources/skins/default/images/login/element.png' ,sizingMethod='crop');")
      		.append("}\n"); 
 returnValue.append("</style>\n").append("<![endif]--> \n"); 
      // Each reassignment starts an empty buffer, so nothing appended earlier carries over.
      returnValue = new StringBuffer(); 
 returnValue.append("<span class=\"huasailogo\"></span>\n"); 
      returnValue = new StringBuffer(); 
 returnValue.append("<!--[if gte IE 5]>\n").append("<style type=\"text/css\"> \n") //IE的CSS hack
      		.append("#login_nav .load_logo {\n").append("background:none;\n")
      		.append("filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='resources/skins/default/images/login/huasai.png' ,sizingMethod='crop');\n")
      		.append("}\n").append("#login_nav #login_bg .load_huasailogo{\n").append("background:none;\n")
      		.append("filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='resources/skins/default/images/login/logo.png',sizingMethod='crop');\n")
      		.append("}\n").append("#login_nav #login_bg .load_element{\n").append("background:none;\n")
      		.append("top:1px !important;\n")
      		.append("filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='resources/skins/default/images/login/load_element.png',sizingMethod='image');\n")
      		.append("}\n").append("</style>\n").append("<![endif]--> \n"); 
      java.lang.StringBuffer buffer;
      buffer = new StringBuffer(); 
 
      // Because skin was set to "default" above, this branch runs on every request.
      if("default".equals(skin)) {
      	buffer.append("<span class=\"load_huasailogo\"></span>\n");
      } 
    } catch (final java.lang.Throwable t) {
      // SkipPageException signals that the page should stop, not that an error occurred, so it
      // bypasses the handling below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, headers and part of the body have already been sent,
            // so the buffer is flushed. Otherwise the partial page is discarded so that error
            // output replaces it.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) {}
        // If getPageContext itself failed, there is no page context, so the throwable is wrapped
        // in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // This runs on success and on failure, including when the page context was never obtained
      // and is still null.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
