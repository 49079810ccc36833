/*
 * Renders the np filter list page as HTML with embedded JavaScript: a toolbar with create and
 * delete buttons and a name search form, a paged grid of filter rows, and client scripts that open
 * the create, edit and delete windows. _jspService writes the static markup in document order. At
 * each custom tag it calls a private _jspx_meth_ method, which borrows a handler from a
 * TagHandlerPool kept for that tag and attribute set, configures it, runs its start, body and end
 * steps, and then returns it to the pool or releases it. Each such method returns true when a tag
 * asks to skip the rest of the page, and every caller returns at once on true, so the signal
 * climbs back to _jspService. The pools are created in _jspInit and released in _jspDestroy, so
 * request handling depends on _jspInit having run. The session attribute CFNMAE_S is written
 * twice: once through escapeJs into a script string and once through escapeHtml into a hidden
 * input.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.npfilter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Extends HttpJspBase, whose service entry hands each request to _jspService and whose init and
 * destroy hooks call _jspInit and _jspDestroy. Request state lives in locals of _jspService, while
 * the pools and the lazily built helpers are instance fields that concurrent requests share.
 */
public final class viewNPFilterList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * A single JspFactory shared by all instances. _jspService gets and releases its page context
   * through it, and _jsp_getExpressionFactory reaches the JSP application context through it.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Static map that getDependants returns; nothing in this class writes to it.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool field holds reusable handlers for one tag used with one fixed set of attribute
   * names, which the field name spells out. Every use of that tag and attribute combination on the
   * page draws from the same pool, so a borrowed handler is always configured through the same
   * setters.
   */
  private TagHandlerPool _jspx_tagPool_ph_lego_headTag;
  /**
   * Shared by all twelve s:text tags, each of which sets only name.
   */
  private TagHandlerPool _jspx_tagPool_s_text_name;
  /**
   * Shared by the four s:url tags. Each sets value and includeParams, in either order.
   */
  private TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  private TagHandlerPool _jspx_tagPool_ui_toolbar_id_border;
  /**
   * The two needAuth button pools differ only by the disabled attribute: the create button uses
   * this one and the delete button the next. The search button sets no needAuth, so it has its own
   * pool further down.
   */
  private TagHandlerPool _jspx_tagPool_ui_button_value_onclick_iconCls_id_needAuth;
  private TagHandlerPool _jspx_tagPool_ui_button_value_onclick_iconCls_id_disabled_needAuth;
  private TagHandlerPool _jspx_tagPool_ui_form_id_action_onEnter;
  private TagHandlerPool _jspx_tagPool_ui_textfield_name_id_maxlength_regexText_regex;
  private TagHandlerPool _jspx_tagPool_ui_button_value_onclick_iconCls_id;
  private TagHandlerPool _jspx_tagPool_s_hidden_name;
  private TagHandlerPool _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox;
  /**
   * Used only by the hidden id column. The other columns split across the three column pools
   * below, depending on whether they set title or needAuth.
   */
  private TagHandlerPool _jspx_tagPool_lego_column_name_hidden;
  /**
   * Shared by all seven s:property tags, which each set only value.
   */
  private TagHandlerPool _jspx_tagPool_s_property_value;
  private TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head;
  private TagHandlerPool _jspx_tagPool_lego_column_width_name_head;
  /**
   * The four s:if handlers, three s:else handlers and one s:elseif handler come from these three
   * pools.
   */
  private TagHandlerPool _jspx_tagPool_s_if_test;
  private TagHandlerPool _jspx_tagPool_s_else;
  private TagHandlerPool _jspx_tagPool_s_elseIf_test;
  private TagHandlerPool _jspx_tagPool_lego_column_needAuth_width_head;
  /**
   * Pool for the single pager tag under the grid.
   */
  private TagHandlerPool _jspx_tagPool_grid_page_start_postForm_pageSize_method_list_total_id;
  /**
   * Both helpers below are built on first use and published through volatile fields. A thread that
   * reads a non-null value therefore also sees the fully built object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static _jspx_dependants map unchanged, as the JspSourceDependent interface asks.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Makes a value fit inside a double-quoted JavaScript string in a script block. Backslash, both
   * quote marks, the less-than and greater-than signs, ampersand, every character below 0x20 and
   * the two Unicode line and paragraph separators become a backslash, the letter u and four
   * lowercase hex digits; everything else passes through. For example, the input a, double quote,
   * b comes out as a, then backslash with u0022, then b. A less-than sign becomes backslash with
   * u003c, so a value cannot close the surrounding script element. A null value becomes the text
   * null.
   */
  private static String escapeJs(Object value) {
    String s = String.valueOf(value);
    // Sixteen spare characters cover a few escapes before the builder has to grow. Each escaped
    // character costs six output characters instead of one.
    StringBuilder sb = new StringBuilder(s.length() + 16);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Characters below 0x20 include newline, carriage return and tab. U+2028 and U+2029 also end
      // a line inside older JavaScript string literals. None of them may appear raw in the quoted
      // string.
      if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&'
          || c < 0x20 || c == '\u2028' || c == '\u2029') {
        // The %04x format pads to four hex digits. A newline (10) therefore becomes backslash with
        // u000a, and an ampersand (0x26) becomes backslash with u0026.
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Escapes a value for HTML text or for a quoted attribute value. The five markup characters
   * become entities and every other character passes through unchanged. For example, <a&"b>
   * becomes &lt;a&amp;&quot;b&gt;. A null value turns into the text null.
   */
  private static String escapeHtml(Object value) {
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length() + 16);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        // Writing the apostrophe as a numeric reference lets the result also sit inside
        // single-quoted attributes. Here it is used for the double-quoted value of the hidden
        // cfNameHF input.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Builds the EL expression factory from the application's JSP context on the first call and
   * caches it. The null check outside the lock keeps later calls from taking the lock at all.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // Checked again under the lock, because another thread may have built the factory while
        // this one waited to enter the synchronized block.
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy, double-checked pattern for the InstanceManager. Every tag method passes it to
   * releaseTag in its finally block, so the first tag finished on the first request triggers the
   * build.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates one TagHandlerPool per field from the servlet configuration. The tag methods call get
   * on these fields, so the fields must be set before the first request reaches _jspService, or
   * the first borrow fails on a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_ph_lego_headTag = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_toolbar_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_button_value_onclick_iconCls_id_needAuth = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_button_value_onclick_iconCls_id_disabled_needAuth = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_form_id_action_onEnter = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_textfield_name_id_maxlength_regexText_regex = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_button_value_onclick_iconCls_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseIf_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_needAuth_width_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_page_start_postForm_pageSize_method_list_total_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool together with the handlers it still holds when the servlet is taken out of
   * service. No request should run against this instance afterwards, because the pools can no
   * longer hand out handlers.
   */
  public void _jspDestroy() {
    _jspx_tagPool_ph_lego_headTag.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_ui_toolbar_id_border.release();
    _jspx_tagPool_ui_button_value_onclick_iconCls_id_needAuth.release();
    _jspx_tagPool_ui_button_value_onclick_iconCls_id_disabled_needAuth.release();
    _jspx_tagPool_ui_form_id_action_onEnter.release();
    _jspx_tagPool_ui_textfield_name_id_maxlength_regexText_regex.release();
    _jspx_tagPool_ui_button_value_onclick_iconCls_id.release();
    _jspx_tagPool_s_hidden_name.release();
    _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox.release();
    _jspx_tagPool_lego_column_name_hidden.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_lego_column_width_title_name_head.release();
    _jspx_tagPool_lego_column_width_name_head.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_s_elseIf_test.release();
    _jspx_tagPool_lego_column_needAuth_width_head.release();
    _jspx_tagPool_grid_page_start_postForm_pageSize_method_list_total_id.release();
  }

  /**
   * Produces the page in document order: static text through out.write, and each custom tag
   * through a _jspx_meth_ call. When such a call returns true, a tag has asked to skip the rest of
   * the page, and this method returns at once without writing the remaining markup. The finally
   * block still hands the page context back to the factory.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    // out changes as tag bodies push and pop writers inside the tag methods. _jspx_out keeps the
    // page's own writer so the error path can flush or clear the right buffer.
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and UTF-8 charset are set before the page context creates the writer, so
      // everything written afterwards is encoded as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean: no error page URL, a session is required, an 8192-character buffer,
      // and auto flush on. The buffer lets the error path discard a partly written page as long as
      // nothing has been committed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // The page context was asked for a session, so one exists here even on a first visit. The
      // later request.getSession() calls that read CFNMAE_S therefore see the same session.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("\n\n\n\n<html>\n\t<head>\n\t\t");
      // The head tag runs first. A SKIP_PAGE from it leaves the response with only the opening
      // html and head markup.
      if (_jspx_meth_ph_lego_headTag_0(_jspx_page_context))
        return;
      // Opens the client script. createFilter puts the localized create text into CREATE and
      // passes it as the window title in the options string.
      out.write("\n\t</head>\n\t<script type=\"text/javascript\" src=\"/struts/ext/resources/js/legotag-action.js\"></script>\n\t<script type=\"text/javascript\">\n\tfunction createFilter()\n\t{\n\t\tvar CREATE = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("'\n\t\tLegoTag.frameWindow('");
      // The s:url tag writes the create action path between single quotes, and the script appends
      // ?newPage=true, so the window named createNpFilter opens in new mode at 900 by 500.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // editNpFilter reuses the window name createNpFilter but passes newPage=false and the row
      // id. For id 42 the URL ends in ?newPage=false&npFilterId=42.
      out.write("?newPage=true',\"createNpFilter\", 'title='+CREATE+',height=500,width=900', false);\t\n\t}\n\t\n\tfunction editNpFilter(id)\n\t{\n\t\tvar EDIT = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n\t\tLegoTag.frameWindow('");
      // Writes the edit action path that editNpFilter opens.
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("?newPage=false&npFilterId='+id,\"createNpFilter\", 'title='+EDIT+',height=500,width=900', false);\n\t}\n\t\n\tfunction deleteFilter()\n\t{\t\n\t\tvar DELETEINFO = '");
      // deleteFilter shows a confirm box. Its title and its question come from this s:text tag and
      // the next one.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n\t\tvar DELETECOMFIRM = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // On yes, the ids of the checked grid rows are joined, each followed by a comma. Ids 3 and 7
      // give npFilterIds=3,7, with a trailing comma. The URL gets isDeploy=false before the
      // progress window delNpfilterDeploy opens.
      out.write("';\n\t \tLegoTag.Msg.confirm(DELETEINFO, DELETECOMFIRM, function(btn) {\n\t\t\t\tif (btn == 'yes') \n\t\t\t\t{\n\t\t\t\t\tvar record = LegoTag.getGridSelectedData(\"npFilterList\");\n\t\t\t\t\tvar filterIds = \"\";\n\t\t\t\t\tfor (var i = 0; i < record.length; i++) {\n\t\t\t\t\t\tfilterIds += record[i].id+\",\";\n\t\t\t\t\t}\n\t\t\t\t\tstrDeployUrl = \"");
      // Writes the progress bar action path inside the double quotes of strDeployUrl.
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      out.write("\"+\"?isDeploy=false&npFilterIds=\" + filterIds;\n\t\t\t\t\tLegoTag.frameWindow(strDeployUrl,\"delNpfilterDeploy\", 'title=");
      // The deploy text is written straight into the title part of the window options string,
      // between title= and ,height=200.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write(",height=200', false);\n\t\t\t\t}\n\t\t})\n\t}\n\t\n\tfunction filterOnselect()\n\t{\n\t\tvar record = LegoTag.getGridSelectedData(\"npFilterList\");\n\t\tif (record.length == '0')\n\t\t{\n\t\t\tLegoTag.setDisabled(\"deleteFilterButton\",true);\n\t\t}\n\t\telse\n\t\t{\n\t\t\tLegoTag.setDisabled(\"deleteFilterButton\",false);\n\t\t}\n\t}\n\t\n\tfunction queryNpFilter()\n\t{\n\t\tvar INFO = '");
      // queryNpFilter uses this info text as the heading that validFormResult shows with any
      // validation message.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\n\t\tvar cfNameHF = document.getElementById(\"cfNameHF\");\n\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n\t\t{\n\t\t\tdocument.getElementById(\"cfNameHF\").value = \"");
      // If the hidden cfNameHF field is empty when a search starts, the script refills it with the
      // CFNMAE_S session attribute. The value is written through escapeJs because it sits inside a
      // double-quoted script string. A missing attribute is written as the text null.
      out.print( escapeJs(request.getSession().getAttribute("CFNMAE_S")) );
      // validFormResult returns a truthy value when npFilterListSearchForm fails validation, and
      // the script then returns without submitting. Otherwise the form is posted.
      out.write("\";\n\t\t}\n\t\tvar form = document.getElementById(\"npFilterListSearchForm\");\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, INFO);\n\t\tif (validInfo) {\n\t   \t\t return;\n\t\t}\n\t\tdocument.getElementById(\"npFilterListSearchForm\").submit();\n\t}\n</script>\n<body style=\"overflow-y: scorll\">\n\t");
      // The toolbar holds the create and delete buttons and, floated right, the search form.
      if (_jspx_meth_ui_toolbar_0(_jspx_page_context))
        return;
      // searchFrm posts to the template action under the application's context path. With a
      // context path of /app the action becomes /app/vsm/policy/np/viewNpFilterTemplate.do. With
      // an empty context path it is just the absolute path.
      out.write("\n\t<div id=\"gridFrm\">\n\t\t<div class=\"x-grid-wrap\">\n\t\t\t<form method=\"post\" autocomplete=\"off\" name=\"\" id=\"searchFrm\" action=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/vsm/policy/np/viewNpFilterTemplate.do\" \n\t\t\t\t\t\tonsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
      // The same session value goes into the hidden input through escapeHtml, so a double quote
      // inside it cannot end the value attribute early.
      out.print( escapeHtml(request.getSession().getAttribute("CFNMAE_S")) );
      out.write("\">\n\t\t\t\t\t");
      // Adds npFilterName as a hidden field of searchFrm. The pager posts searchFrm, so it sends
      // the current search name along with the page position.
      if (_jspx_meth_s_hidden_0(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"searchFrm\" appendwinbtn=\"true\"></div>\n\t\t\t</form>\n\t\t\t");
      // The grid comes before the pager, and both read the list named npFilterList.
      if (_jspx_meth_lego_grid_0(_jspx_page_context))
        return;
      out.write("\n\t\t\t");
      if (_jspx_meth_grid_page_0(_jspx_page_context))
        return;
      // The closing script calls filterOnselect once, so the delete button matches the grid's
      // selection as rendered. On load it sizes the parent element with id right: a grid 100
      // pixels high gives 380, and a grid 200 pixels high gives 200 plus 70, which is 270.
      out.write("\n\t\t</div>\n\t</div>\n<script type=\"text/javascript\">\n\tfilterOnselect();\n\t\n\twindow.onload = function() {\n\t       \n    \tvar gridHeight = Ext.get('npFilterList').getHeight();\n        if(gridHeight<150)\n        {\n        \tparent.document.getElementById(\"right\").style.height = 380;\n    \t}else{\n    \t \tparent.document.getElementById(\"right\").style.height = gridHeight+70;\n    \t}\n    }\n\t\n</script>\n</body>\n</html>\n\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the normal way a tag stops the page, so it is swallowed without
      // touching the output.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the buffered part can only be sent on. Before that,
            // the buffer is cleared so the error output starts from an empty body rather than a
            // half-written page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException takes over error reporting when the page context exists. If
        // getPageContext itself failed, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a SKIP_PAGE, so the page context
      // goes back to the factory once per request. A null context left by a failed getPageContext
      // is passed as it is.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the lego:head tag with no attributes and no parent. Like every _jspx_meth_ method here,
   * it borrows a handler from its pool, binds it to the page context, runs the start and end
   * steps, and returns true when its own doEndTag, or a nested tag's method, signals SKIP_PAGE.
   */
  private boolean _jspx_meth_ph_lego_headTag_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_ph_lego_headTag_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_ph_lego_headTag.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler has gone back to the pool. The finally block passes it to
    // releaseTag, so a handler that left through SKIP_PAGE or an exception is released rather than
    // treated as pooled.
    boolean _jspx_th_ph_lego_headTag_0_reused = false;
    try {
      _jspx_th_ph_lego_headTag_0.setPageContext(_jspx_page_context);
      _jspx_th_ph_lego_headTag_0.setParent(null);
      // This tag has no body on the page, so the start result is not acted on, and doEndTag alone
      // decides whether the page goes on.
      int _jspx_eval_ph_lego_headTag_0 = _jspx_th_ph_lego_headTag_0.doStartTag();
      if (_jspx_th_ph_lego_headTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler returns to its pool only after a normal end, so a later borrow receives a
      // handler that finished its full cycle.
      _jspx_tagPool_ph_lego_headTag.reuse(_jspx_th_ph_lego_headTag_0);
      _jspx_th_ph_lego_headTag_0_reused = true;
    } finally {
      // releaseTag also gets the instance manager, through which a handler that was not returned
      // to the pool can be cleaned up.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ph_lego_headTag_0, _jsp_getInstanceManager(), _jspx_th_ph_lego_headTag_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the create key inside the single quotes of var CREATE in
   * createFilter.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.np.filter.create");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the path of the create action for createFilter.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/vsm/policy/np/openCreateNpFilter.do");
      // includeParams none keeps the current request's parameters off the URL. Only the newPage
      // flag that the script appends reaches the create action.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Supplies EDIT, the title of the edit window that editNpFilter opens.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.np.filter.modify");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the path of the edit action that editNpFilter opens. With includeParams none, only
   * newPage and npFilterId travel with it.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/vsm/policy/np/openEnditNpFilter.do");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the text used as the title of the delete confirm box (DELETEINFO).
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.policy.ok");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the confirm question shown in the delete box (DELETECOMFIRM).
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.filter.delete.confirm");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the progress bar action path, which deleteFilter extends with isDeploy=false and the
   * joined ids.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      // includeParams is set before value here, unlike in the other s:url tags. The handler
      // receives the same pair of attributes either way, which is what the shared pool relies on.
      _jspx_th_s_url_2.setIncludeParams("none");
      _jspx_th_s_url_2.setValue("/vsm/policy/np/startNPFilterProgressbar.do");
      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the title of the delete progress window inside the window options string.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.filter.deploy");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes INFO, the heading that queryNpFilter hands to validFormResult.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Runs the toolbar tag with id tb1 and no border. Its body holds the create button, the delete
   * button and a right-floated div with the search form, and each child method receives this
   * handler as its parent.
   */
  private boolean _jspx_meth_ui_toolbar_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_ui_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_ui_toolbar_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_ui_toolbar_0_reused = false;
    try {
      _jspx_th_ui_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_toolbar_0.setParent(null);
      _jspx_th_ui_toolbar_0.setId("tb1");
      _jspx_th_ui_toolbar_0.setBorder("false");
      int _jspx_eval_ui_toolbar_0 = _jspx_th_ui_toolbar_0.doStartTag();
      // SKIP_BODY drops the body entirely. Any other start result runs the body at least once.
      if (_jspx_eval_ui_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // For EVAL_BODY_BUFFERED, output is redirected into a BodyContent that the handler can
        // read, and doInitBody runs before the first pass. EVAL_BODY_INCLUDE writes the body
        // straight to the current writer with no buffer.
        if (_jspx_eval_ui_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_toolbar_0.doInitBody();
        }
        // Repeats the body as long as doAfterBody returns EVAL_BODY_AGAIN. Any other value ends
        // the loop after the current pass.
        do {
          out.write("\n\t\t");
          if (_jspx_meth_ui_button_0(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_ui_button_1(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t<div style=\"float:right\">\n\t\t\t");
          if (_jspx_meth_ui_form_0(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t</div>\n\t");
          int evalDoAfterBody = _jspx_th_ui_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody restores the enclosing writer before doEndTag, so markup after the toolbar goes
        // to the page and not into the toolbar's buffer.
        if (_jspx_eval_ui_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ui_toolbar_id_border.reuse(_jspx_th_ui_toolbar_0);
      _jspx_th_ui_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_toolbar_0, _jsp_getInstanceManager(), _jspx_th_ui_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Runs the create button inside the toolbar: add icon, localized label, createFilter() on click,
   * and needAuth set to the create permission key.
   */
  private boolean _jspx_meth_ui_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_iconCls_id_needAuth.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_0_reused = false;
    try {
      _jspx_th_ui_button_0.setPageContext(_jspx_page_context);
      // Links the button to the toolbar handler passed in, so the button has its enclosing tag as
      // parent.
      _jspx_th_ui_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_ui_button_0.setIconCls("x-tbar-add");
      _jspx_th_ui_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.create')}");
      _jspx_th_ui_button_0.setOnclick("createFilter()");
      _jspx_th_ui_button_0.setId("createFilterButton");
      _jspx_th_ui_button_0.setNeedAuth("atic.bis.filter.create");
      int _jspx_eval_ui_button_0 = _jspx_th_ui_button_0.doStartTag();
      if (_jspx_eval_ui_button_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_button_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_button_0.doInitBody();
        }
        // The body is whitespace only, but it still goes through the buffered-body cycle if the
        // tag asks for one.
        do {
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_ui_button_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ui_button_value_onclick_iconCls_id_needAuth.reuse(_jspx_th_ui_button_0);
      _jspx_th_ui_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_0, _jsp_getInstanceManager(), _jspx_th_ui_button_0_reused);
    }
    return false;
  }

  /**
   * Runs the delete button, which starts disabled. filterOnselect enables it once at least one
   * grid row is checked and disables it again when none are.
   */
  private boolean _jspx_meth_ui_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_iconCls_id_disabled_needAuth.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_1_reused = false;
    try {
      _jspx_th_ui_button_1.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_ui_button_1.setIconCls("x-tbar-del");
      _jspx_th_ui_button_1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.delete')}");
      _jspx_th_ui_button_1.setId("deleteFilterButton");
      _jspx_th_ui_button_1.setOnclick("deleteFilter()");
      // Disabled at render time so deleteFilter cannot be started before the closing script's
      // filterOnselect call has looked at the grid selection.
      _jspx_th_ui_button_1.setDisabled("true");
      _jspx_th_ui_button_1.setNeedAuth("atic.bis.filter.delete");
      int _jspx_eval_ui_button_1 = _jspx_th_ui_button_1.doStartTag();
      if (_jspx_eval_ui_button_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_button_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_button_1.doInitBody();
        }
        do {
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_ui_button_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ui_button_value_onclick_iconCls_id_disabled_needAuth.reuse(_jspx_th_ui_button_1);
      _jspx_th_ui_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_1, _jsp_getInstanceManager(), _jspx_th_ui_button_1_reused);
    }
    return false;
  }

  /**
   * Runs the search form inside the toolbar. Its action carries pageSize=%{pageSize}, so a search
   * keeps the current page size, and onEnter names queryNpFilter, the same function the search
   * button calls.
   */
  private boolean _jspx_meth_ui_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_ui_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_ui_form_id_action_onEnter.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_ui_form_0_reused = false;
    try {
      _jspx_th_ui_form_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_ui_form_0.setAction("/vsm/policy/np/viewNpFilterTemplate.do?pageSize=%{pageSize}");
      _jspx_th_ui_form_0.setId("npFilterListSearchForm");
      _jspx_th_ui_form_0.setOnEnter("queryNpFilter()");
      int _jspx_eval_ui_form_0 = _jspx_th_ui_form_0.doStartTag();
      if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_form_0.doInitBody();
        }
        do {
          // The body is a one-row table: label and colon, the name field, then the search button.
          // Each child gets the form handler as parent.
          out.write("\n\t\t\t\t<table class=\"tag-form-table\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td class=\"t-f-label\">");
          if (_jspx_meth_s_text_6(_jspx_th_ui_form_0, _jspx_page_context))
            return true;
          // A single space separates the filter name label from the colon text.
          out.write(' ');
          if (_jspx_meth_s_text_7(_jspx_th_ui_form_0, _jspx_page_context))
            return true;
          out.write("</td>\n\t\t\t\t\t\t\t<td class=\"t-f-comp\">");
          if (_jspx_meth_ui_textfield_0(_jspx_th_ui_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td class=\"t-f-comp\">");
          if (_jspx_meth_ui_button_2(_jspx_th_ui_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ui_form_id_action_onEnter.reuse(_jspx_th_ui_form_0);
      _jspx_th_ui_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_form_0, _jsp_getInstanceManager(), _jspx_th_ui_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the filter name label of the search field.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.filter.name");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the label.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Runs the name text field npFilterNameId, posted as npFilterName, with a 64-character input
   * limit. It has a client-side pattern, and the failure message comes from the common name rule
   * key.
   */
  private boolean _jspx_meth_ui_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_ui_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_ui_textfield_name_id_maxlength_regexText_regex.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_ui_textfield_0_reused = false;
    try {
      _jspx_th_ui_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_ui_textfield_0.setId("npFilterNameId");
      _jspx_th_ui_textfield_0.setMaxlength("64");
      _jspx_th_ui_textfield_0.setName("npFilterName");
      // The slash-delimited pattern with i and m flags accepts 0 to 63 characters drawn from
      // letters, digits, underscore and asterisk. Its lookahead rejects a value that is only
      // optional whitespace followed by null. For example, abc_1* and the empty string pass, null
      // and NULL fail, nullx passes, and a-b fails on the hyphen.
      _jspx_th_ui_textfield_0.setRegex("/^(?!\\s*null$)[\\w*]{0,63}$/im");
      _jspx_th_ui_textfield_0.setRegexText("%{getText('com.hs.vsm.secservice.ddos.name.common.regex')}");
      int _jspx_eval_ui_textfield_0 = _jspx_th_ui_textfield_0.doStartTag();
      if (_jspx_th_ui_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ui_textfield_name_id_maxlength_regexText_regex.reuse(_jspx_th_ui_textfield_0);
      _jspx_th_ui_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_textfield_0, _jsp_getInstanceManager(), _jspx_th_ui_textfield_0_reused);
    }
    return false;
  }

  /**
   * Runs the search button. It sets no needAuth, so its attribute set differs from the toolbar
   * buttons and it draws from its own pool. Clicking it calls queryNpFilter.
   */
  private boolean _jspx_meth_ui_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_iconCls_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_2_reused = false;
    try {
      _jspx_th_ui_button_2.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_ui_button_2.setIconCls("x-tbar-search");
      _jspx_th_ui_button_2.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.research')}");
      _jspx_th_ui_button_2.setId("filterSearchButton");
      _jspx_th_ui_button_2.setOnclick("queryNpFilter()");
      int _jspx_eval_ui_button_2 = _jspx_th_ui_button_2.doStartTag();
      if (_jspx_th_ui_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ui_button_value_onclick_iconCls_id.reuse(_jspx_th_ui_button_2);
      _jspx_th_ui_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_2, _jsp_getInstanceManager(), _jspx_th_ui_button_2_reused);
    }
    return false;
  }

  /**
   * Runs s:hidden for npFilterName at page level inside searchFrm. The hidden input carries the
   * name from the value stack, so paging through searchFrm keeps the current filter.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent(null);
      _jspx_th_s_hidden_0.setName("npFilterName");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Runs the grid tag over the rows in npFilterList at full width, with row checkboxes and
   * filterOnselect as its selection handler. Its body defines the columns, each of which gets this
   * handler as parent.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent(null);
      // The id npFilterList is what getGridSelectedData and Ext.get look up in the page scripts,
      // and list names the value stack property that holds the rows. Both use the same text.
      _jspx_th_lego_grid_0.setId("npFilterList");
      _jspx_th_lego_grid_0.setList("npFilterList");
      _jspx_th_lego_grid_0.setWidth("100%");
      // checkbox adds row selection boxes, which getGridSelectedData reads in deleteFilter and
      // filterOnselect.
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      _jspx_th_lego_grid_0.setOnselect("filterOnselect()");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        // Columns are emitted in display order: hidden id, name, IP type, protocol type, protocol
        // number, action, alert rate and the operation link. Widths are 30% for the name and 14%
        // for the six visible others.
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_4(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\n\t\t\t\t");
          if (_jspx_meth_lego_column_5(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_6(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_column_7(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden column named id whose cell holds the row id. deleteFilter reads record[i].id from the
   * selected grid data.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("id");
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_0(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the id property as resolved on the Struts value stack at this point of the grid body.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_0.setValue("id");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Name column, 30% wide, with a header from the filter name key and %{filterName} as the cell
   * title.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.name')}");
      _jspx_th_lego_column_1.setName("filterName");
      _jspx_th_lego_column_1.setTitle("%{filterName}");
      _jspx_th_lego_column_1.setWidth("30%");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Writes filterName from the value stack into the name column.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_1.setValue("filterName");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * IP type column, 14% wide. Unlike the other headers, this one is a literal text rather than a
   * getText expression.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setHead("协议类型");
      _jspx_th_lego_column_2.setName("ipType");
      _jspx_th_lego_column_2.setTitle("%{ipType}");
      _jspx_th_lego_column_2.setWidth("14%");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t   ");
          if (_jspx_meth_s_property_2(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Writes ipType into the IP type column.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_2.setValue("ipType");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Protocol type column. The s:if writes the localized protocol number text when protocolType is
   * NUMBER; otherwise the s:else writes the raw protocolType, so a row with TCP shows TCP.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.type')}");
      _jspx_th_lego_column_3.setName("protocolType");
      _jspx_th_lego_column_3.setWidth("14%");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          // The s:else must follow the s:if in the same body, because the else tag acts on the
          // outcome that the preceding if tag leaves behind.
          if (_jspx_meth_s_if_0(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t   ");
          if (_jspx_meth_s_else_0(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_name_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Tests protocolType == 'NUMBER'. In OGNL a single-quoted literal of more than one character is
   * a string, so this is a string comparison rather than a char comparison.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_if_0.setTest("protocolType == 'NUMBER'");
      // IfTag returns SKIP_BODY when the test is false, so the body and its s:text are skipped for
      // non-NUMBER rows.
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t   \t\t");
          if (_jspx_meth_s_text_8(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t   ");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized protocol number text in the true branch.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.np.filter.protocol.number");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Runs the s:else, which has no attributes. Its body, the raw protocolType, shows only when the
   * preceding s:if in this column was false.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t   \t\t");
          if (_jspx_meth_s_property_3(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t   ");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Writes protocolType unchanged for rows whose type is not NUMBER.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_property_3.setValue("protocolType");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Protocol number column, also named protocolType but headed by the protocol number key. A
   * NUMBER row shows its protocolNumber, and any other row shows --, so a TCP row reads -- here
   * and TCP in the previous column.
   */
  private boolean _jspx_meth_lego_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setHead("%{getText('com.hs.vsm.secservice.ddos.np.filter.protocol.number')}");
      _jspx_th_lego_column_4.setName("protocolType");
      _jspx_th_lego_column_4.setWidth("14%");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_1(_jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t   ");
          if (_jspx_meth_s_else_1(_jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_name_head.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Same NUMBER test as the previous column, this time choosing between protocolNumber and a dash
   * placeholder.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      _jspx_th_s_if_1.setTest("protocolType == 'NUMBER'");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t   \t\t");
          if (_jspx_meth_s_property_4(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t   ");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Writes protocolNumber. For example, a row with protocolType NUMBER and protocolNumber 47 shows
   * 47.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_property_4.setValue("protocolNumber");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * The else body is the fixed text -- with no nested tag. It is written for rows whose
   * protocolType is not NUMBER.
   */
  private boolean _jspx_meth_s_else_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_1_reused = false;
    try {
      _jspx_th_s_else_1.setPageContext(_jspx_page_context);
      _jspx_th_s_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
      if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t   \t\t--\n\t\t\t\t   ");
          int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
      _jspx_th_s_else_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_1, _jsp_getInstanceManager(), _jspx_th_s_else_1_reused);
    }
    return false;
  }

  /**
   * Action column for filterAction. A value of 0 shows the drop text and 1 shows the limit text;
   * any other value, such as 2, leaves the cell empty because there is no s:else.
   */
  private boolean _jspx_meth_lego_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_5.setHead("%{getText('com.hs.vsm.secservice.ddos.np.filter.action')}");
      _jspx_th_lego_column_5.setName("filterAction");
      _jspx_th_lego_column_5.setWidth("14%");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t    ");
          if (_jspx_meth_s_if_2(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t    \n\t\t\t\t    ");
          // The s:elseif must follow the s:if directly, so it is evaluated only when filterAction
          // is not 0.
          if (_jspx_meth_s_elseIf_0(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_name_head.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Tests filterAction == 0 and writes the drop text for such rows.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_if_2.setTest("filterAction == 0");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t        ");
          if (_jspx_meth_s_text_9(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t    ");
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized drop text.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.ddos.np.filter.drop");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Runs s:elseif with filterAction == 1. It applies only when the s:if before it was false, so a
   * row with action 0 never shows both texts.
   */
  private boolean _jspx_meth_s_elseIf_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseIf_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseIf_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseIf_0_reused = false;
    try {
      _jspx_th_s_elseIf_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseIf_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_elseIf_0.setTest("filterAction == 1");
      int _jspx_eval_s_elseIf_0 = _jspx_th_s_elseIf_0.doStartTag();
      if (_jspx_eval_s_elseIf_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseIf_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseIf_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseIf_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t        ");
          if (_jspx_meth_s_text_10(_jspx_th_s_elseIf_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t    ");
          int evalDoAfterBody = _jspx_th_s_elseIf_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseIf_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseIf_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseIf_test.reuse(_jspx_th_s_elseIf_0);
      _jspx_th_s_elseIf_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseIf_0, _jsp_getInstanceManager(), _jspx_th_s_elseIf_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized limit text.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseIf_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseIf_0);
      _jspx_th_s_text_10.setName("com.hs.vsm.secservice.ddos.np.filter.limit");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Alert rate column named filterAlert. Rows with filterAction 0 show --, and all other rows show
   * their filterAlert, so a limit row with filterAlert 500 shows 500.
   */
  private boolean _jspx_meth_lego_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_6_reused = false;
    try {
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_6.setHead("%{getText('com.hs.vsm.secservice.ddos.np.filter.alertRate')}");
      _jspx_th_lego_column_6.setName("filterAlert");
      _jspx_th_lego_column_6.setTitle("%{filterName}");
      _jspx_th_lego_column_6.setWidth("14%");
      int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_6.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_3(_jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_else_2(_jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  /**
   * Writes -- in place of the alert rate for rows whose filterAction is 0.
   */
  private boolean _jspx_meth_s_if_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      _jspx_th_s_if_3.setTest("filterAction == 0");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_3.doInitBody();
        }
        // The true branch is a fixed dash placeholder with no nested tag.
        do {
          out.write("\n\t\t\t\t\t\t--\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
      _jspx_th_s_if_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }
    return false;
  }

  /**
   * Shows filterAlert when the preceding s:if found a filterAction other than 0.
   */
  private boolean _jspx_meth_s_else_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_2 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_2_reused = false;
    try {
      _jspx_th_s_else_2.setPageContext(_jspx_page_context);
      _jspx_th_s_else_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      int _jspx_eval_s_else_2 = _jspx_th_s_else_2.doStartTag();
      if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_5(_jspx_th_s_else_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_2);
      _jspx_th_s_else_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_2, _jsp_getInstanceManager(), _jspx_th_s_else_2_reused);
    }
    return false;
  }

  /**
   * Writes filterAlert into the alert rate column.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_2);
      _jspx_th_s_property_5.setValue("filterAlert");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Operation column, gated by needAuth set to the modify permission key. Its body is a link whose
   * href calls editNpFilter with the row id, wrapping an image whose title is the modify text and
   * whose source is the setting icon.
   */
  private boolean _jspx_meth_lego_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_needAuth_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_7_reused = false;
    try {
      _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_7.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.operate')}");
      _jspx_th_lego_column_7.setNeedAuth("atic.bis.filter.modify");
      _jspx_th_lego_column_7.setWidth("14%");
      int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
      if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_7.doInitBody();
        }
        do {
          // For a row with id 42 the link becomes javascript:editNpFilter('42'), which opens the
          // edit window with npFilterId=42.
          out.write("\n\t\t\t\t\t<a href=\"javascript:editNpFilter('");
          if (_jspx_meth_s_property_6(_jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("')\"><img\n\t\t\t\t\t\t\ttitle='");
          if (_jspx_meth_s_text_11(_jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("'\n\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_3(_jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write(" \" />\n\t\t\t\t\t</a>&nbsp;\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_needAuth_width_head.reuse(_jspx_th_lego_column_7);
      _jspx_th_lego_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7, _jsp_getInstanceManager(), _jspx_th_lego_column_7_reused);
    }
    return false;
  }

  /**
   * Writes the row id between the single quotes of the editNpFilter call.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_property_6.setValue("id");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Writes the modify text into the single-quoted title of the image.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_text_11.setName("com.hs.vsm.secservice.neglobal.modify");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Writes the path of the setting image for the img src, with includeParams none so no request
   * parameters are appended to it.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_url_3.setValue("/vsm/policy/resource/skins/images/setting.gif");
      _jspx_th_s_url_3.setIncludeParams("none");
      int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Runs the pager for npFilterList. start, pageSize and total name the value stack properties it
   * reads, and it posts with method post through searchFrm, so a page change sends cfNameHF and
   * npFilterName along with the new position.
   */
  private boolean _jspx_meth_grid_page_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_grid_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_grid_page_start_postForm_pageSize_method_list_total_id.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_grid_page_0_reused = false;
    try {
      _jspx_th_grid_page_0.setPageContext(_jspx_page_context);
      _jspx_th_grid_page_0.setParent(null);
      _jspx_th_grid_page_0.setList("npFilterList");
      _jspx_th_grid_page_0.setId("npfilterPage");
      _jspx_th_grid_page_0.setStart("start");
      _jspx_th_grid_page_0.setPageSize("pageSize");
      _jspx_th_grid_page_0.setMethod("post");
      _jspx_th_grid_page_0.setTotal("total");
      // postForm names searchFrm rather than npFilterListSearchForm. Paging therefore goes to the
      // template action with the hidden fields of searchFrm, not with the visible search field.
      _jspx_th_grid_page_0.setPostForm("searchFrm");
      int _jspx_eval_grid_page_0 = _jspx_th_grid_page_0.doStartTag();
      // The pager body is whitespace only. It still goes through the same buffered-body steps as
      // the other tags with bodies.
      if (_jspx_eval_grid_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_page_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\n\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Reached only after a normal end, when the pager handler goes back to its pool for the next
      // request.
      _jspx_tagPool_grid_page_start_postForm_pageSize_method_list_total_id.reuse(_jspx_th_grid_page_0);
      _jspx_th_grid_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_page_0, _jsp_getInstanceManager(), _jspx_th_grid_page_0_reused);
    }
    return false;
  }
}
