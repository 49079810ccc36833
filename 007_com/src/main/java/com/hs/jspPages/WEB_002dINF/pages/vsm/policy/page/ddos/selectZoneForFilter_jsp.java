/*
 * Renders a pop-up page that lists zones in a paged grid with checkboxes and a zone-name search
 * box. It also writes the browser script that copies the checked zones into another open window
 * and then closes the pop-up. _jspInit fills one TagHandlerPool per tag-and-attribute combination,
 * _jspService writes the fixed markup and calls one private method per custom tag, and _jspDestroy
 * releases the pools. Each tag method borrows a handler, sets its parent and attributes, and calls
 * its child tags' methods in page order. A true return means a tag asked to skip the rest of the
 * page, and every caller up the chain then returns at once. The whichPage value in the script, the
 * CFNMAE_S session attribute and the zoneId EL value pass through escapeJavaScript or escapeHtml
 * before they are written.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Servlet for the zone-selection page. The servlet container calls _jspInit once, _jspService once
 * per request and _jspDestroy at the end of the instance's life. The handler pools and the two
 * lazily built helpers are instance fields, so every request served by this instance shares them.
 */
public final class selectZoneForFilter_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Static factory that supplies each request's PageContext in _jspService and the application
   * context from which _jsp_getExpressionFactory takes its ExpressionFactory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  private static java.util.Map<String,Long> _jspx_dependants;

  /**
   * Each pool holds handlers of one tag class used with one fixed set of attributes. The field
   * name spells out the tag and those attributes, and the matching _jspx_meth method borrows from
   * it.
   */
  private TagHandlerPool _jspx_th_lego_head_extend;
  /**
   * Shared by four s:property call sites: whichPage in the script, whichPage in the hidden input,
   * zoneDesc in the grid and the trimmed device name in the iterator.
   */
  private TagHandlerPool _jspx_th_s_property_value;
  private TagHandlerPool _jspx_th_s_url_value_includeParams;
  /**
   * Shared by seven s:text call sites. Each one sets only the message key through setName, so a
   * handler returned by one site can serve another.
   */
  private TagHandlerPool _jspx_th_s_text_name;
  private TagHandlerPool _jspx_th_e_window;
  private TagHandlerPool _jspx_th_e_panel;
  private TagHandlerPool _jspx_th_e_toolbar;
  private TagHandlerPool _jspx_th_e_form_id_onEnter_action_method;
  private TagHandlerPool _jspx_th_e_textfield_id_name_value_maxlength_regex_regexText;
  /**
   * ButtonTag handlers come from three pools, one per attribute set in use. This one serves the
   * search button (onclick and iconCls), _jspx_th_e_button_value_onclick_id serves OK, and
   * _jspx_th_e_button_value_onclick serves cancel.
   */
  private TagHandlerPool _jspx_th_e_button_onclick_iconCls;
  private TagHandlerPool _jspx_th_s_param_name;
  private TagHandlerPool _jspx_th_s_hidden_name;
  private TagHandlerPool _jspx_th_e_grid_id_list_width_checkbox;
  /**
   * ColumnTag handlers likewise come from three pools: hidden zoneId (name and hidden), zoneDesc
   * (name, head, title and width) and deviceNames (name and head).
   */
  private TagHandlerPool _jspx_th_e_column_name_hidden;
  private TagHandlerPool _jspx_th_e_column_name_head_title_width;
  private TagHandlerPool _jspx_th_e_column_name_head;
  private TagHandlerPool _jspx_th_s_iterator_var_value;
  private TagHandlerPool _jspx_th_s_set_var_value;
  private TagHandlerPool _jspx_th_e_page_start_list_method_postForm_pageSize_total;
  private TagHandlerPool _jspx_th_e_buttonarea;
  private TagHandlerPool _jspx_th_e_button_value_onclick_id;
  private TagHandlerPool _jspx_th_e_button_value_onclick;

  /**
   * Both helpers are volatile because the getters below use double-checked locking. Without
   * volatile, another thread could see the reference before the object behind it is fully built.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Escapes the five HTML-significant characters so the value can sit inside element text or a
   * quoted attribute. A null value becomes the four letters "null" through String.valueOf.
   * Example: a<"b" becomes a&lt;&quot;b&quot;.
   */
  private static String escapeHtml(Object value) {
    String s = String.valueOf(value);
    // Sixteen extra characters of capacity let a few escapes fit without the builder growing.
    // Longer output simply makes the builder grow as usual.
    StringBuilder sb = new StringBuilder(s.length() + 16);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  private static String escapeJavaScript(Object value) {
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length() + 16);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&'
          || c == '/' || c < 0x20 || c == '\u2028' || c == '\u2029') {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Builds the EL ExpressionFactory on first use from the application's JSP context. The
   * synchronized block runs only while the field is still null, and the inner check stops two
   * threads that passed the outer check together from both assigning it.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy, locked set-up for the InstanceManager. releaseTag receives it in every tag method's
   * finally block, for handlers that were not returned to their pool.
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
   * Creates every pool from this servlet's config. This must run before any request, because each
   * tag method calls get on its pool without a null check.
   */
  public void _jspInit() {
    _jspx_th_lego_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_toolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_form_id_onEnter_action_method = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_textfield_id_name_value_maxlength_regex_regexText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_button_onclick_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_s_param_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_s_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_grid_id_list_width_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_column_name_head_title_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_column_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_s_iterator_var_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_s_set_var_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_page_start_list_method_postForm_pageSize_total = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_button_value_onclick_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_e_button_value_onclick = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held in each pool. No request may be in progress, since later calls to
   * get would go to released pools.
   */
  public void _jspDestroy() {
    _jspx_th_lego_head_extend.release();
    _jspx_th_s_property_value.release();
    _jspx_th_s_url_value_includeParams.release();
    _jspx_th_s_text_name.release();
    _jspx_th_e_window.release();
    _jspx_th_e_panel.release();
    _jspx_th_e_toolbar.release();
    _jspx_th_e_form_id_onEnter_action_method.release();
    _jspx_th_e_textfield_id_name_value_maxlength_regex_regexText.release();
    _jspx_th_e_button_onclick_iconCls.release();
    _jspx_th_s_param_name.release();
    _jspx_th_s_hidden_name.release();
    _jspx_th_e_grid_id_list_width_checkbox.release();
    _jspx_th_e_column_name_hidden.release();
    _jspx_th_e_column_name_head_title_width.release();
    _jspx_th_e_column_name_head.release();
    _jspx_th_s_iterator_var_value.release();
    _jspx_th_s_set_var_value.release();
    _jspx_th_e_page_start_list_method_postForm_pageSize_total.release();
    _jspx_th_e_buttonarea.release();
    _jspx_th_e_button_value_onclick_id.release();
    _jspx_th_e_button_value_onclick.release();
  }

  /**
   * Writes the page for one request. It sets up the page context, then emits the head, a script
   * block with selectZone and simpleQuery, and the body built by the window tag. Any tag method
   * returning true ends the method early, and the finally block still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type with its UTF-8 charset is set before the page context asks for the
      // writer, so the writer encodes with UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is needed, an 8192-character buffer and auto-flush
      // on. The buffer lets the catch block below clear a partial page that was not yet sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

  	
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // Emits the page head through the lego head tag with extend="all". A true result means the
      // tag ended the page, so nothing more is written.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The whichPage property is captured and JavaScript-escaped into a single-quoted JavaScript
      // string. It selects the target window: 'editDefense' edits a defense, and any other value,
      // including empty, takes the filter path with the 'relationZone' window.
      out.write("\n\t</head>\n\t<script type=\"text/javascript\">\n\tvar whichPage = '");
      // pushBody makes a buffer the page context's current writer. The property tag gets its
      // writer from the page context, so it writes whichPage into _jspx_whichPage rather than the
      // response. popBody restores the writer before the captured text is escaped and printed,
      // which keeps the raw value out of the script.
      javax.servlet.jsp.tagext.BodyContent _jspx_whichPage = _jspx_page_context.pushBody();
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      _jspx_page_context.popBody();
      out.print(escapeJavaScript(_jspx_whichPage.getString()));
      // selectZone reads the rows checked in zoneInfoGrid and picks the target window from
      // whichPage. isFilter is true only on the relationZone path. picUrl and Url are filled in by
      // the tags called next; together they build the delete icon for each added row.
      out.write("';\n\t\tfunction selectZone()\n\t\t{\n\t\t\tvar GridList = LegoTag.getGridSelectedData(\"zoneInfoGrid\");\n\t\t\tvar editDoc = null;\n\t\t\tvar isFilter = false;\n            if(whichPage && whichPage == 'editDefense')\n            {\n                editDoc = LegoTag.getWindowForExtId('editDefense');\n            }\n            else \n            {\n            \tisFilter = true;\n\t\t\t\teditDoc = LegoTag.getWindowForExtId('relationZone');\n            }\n\t\t\tvar picUrl = '");
      // Inserts the context-relative address of the delete icon into the picUrl string. It is
      // written as the URL tag produced it, without escapeJavaScript.
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      // Url holds the delete message text, which becomes the title of each row's delete icon.
      out.write(" ';\n\t\t\tvar Url = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // With nothing checked, the pop-up just closes. Otherwise each checked row is compared by
      // zoneId against the target window's zone grid, so isExist marks zones already present.
      // deviceNames is split on ';', and the loop stops at the first empty entry, so a trailing
      // ';' adds nothing. An entry whose last character is X is shown without that character,
      // followed by eight non-breaking spaces and the not-support text. Example: fw1X gives fw1,
      // the spaces and that text.
      out.write("';\n\t\t\t\n\t\t\tif (GridList.length < 1)\n\t\t\t{\n\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\treturn;\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tvar zoneGrid = editDoc.getZoneInfoGrid();\n\t\t\t\tvar isExist = false;\n\t\t\t\tvar cacheZonePolicyForms = new Array();\n\t\t\t\tfor (var i=0; GridList[i]; i++)\n\t\t\t\t{\n\t\t\t\t\tisExist = false;\n\t\t\t\t\tif(null != zoneGrid)\n\t\t\t\t\t{\n\t\t\t\t\t\tfor (var j=0; zoneGrid[j]; j++)\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tif(zoneGrid[j].zoneId == GridList[i].zoneId)\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\tisExist = true;\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t\t\n\t\t\t\t\tvar deviceName = GridList[i].deviceNames.split(';');\n\t\t\t\t\tvar deviceNameValue = \"\";\n\t\t\t\t\t\n\t\t\t\t\tfor (var j=0; deviceName[j]; j++)\n\t\t\t\t\t{\n\t\t\t\t\t\tif (deviceName[j].substring(deviceName[j].length-1,deviceName[j].length) == 'X')\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tdeviceNameValue += htmlEncode(deviceName[j].substring(0,deviceName[j].length - 1)) +'&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;'+ '");
      // Message printed after each device name that ends in X.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // Entries not ending in X: in editDefense mode only the name minus its last character is
      // kept. On the filter path it gets the spaces and the undeployed text instead. Example: fw2Y
      // gives fw2 followed by that text. Every name part goes through the page script's
      // htmlEncode.
      out.write("' + '<br>';\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(whichPage && whichPage == 'editDefense')\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tdeviceNameValue += htmlEncode(deviceName[j].substring(0,deviceName[j].length - 1)) + '<br>';\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tdeviceNameValue += htmlEncode(deviceName[j].substring(0,deviceName[j].length - 1)) +'&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;'+ '");
      // Message printed after each device name that does not end in X on the filter path.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      // zoneDesc is passed through htmlEncode before any use. Zones already in the target grid are
      // skipped. On the filter path each new zone is queued as zoneId;zoneDesc;deviceNames, still
      // using the original deviceNames text. On the editDefense path a row object is built: a
      // hidden zoneId cell, a zoneDesc cell and, next, a cell with a link that calls
      // deleteFilterZone with the zoneId in double quotes.
      out.write("' + '<br>';\n\t\t\t\t\t\t}\n\t\t\t\t\t}\t\t\n\t\t\t\t\tGridList[i].zoneDesc = htmlEncode(GridList[i].zoneDesc);\n\t\t\t\t\t\n\t\t\t\t\tif (!isExist)\n\t\t\t\t\t{\n\t\t\t\t\t\tif (isFilter)\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tcacheZonePolicyForms.push(GridList[i].zoneId + ';' + GridList[i].zoneDesc + ';' + GridList[i].deviceNames);\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tvar deleteUrl=\"<a href='javascript:deleteFilterZone(\" +\"\\\"\"+ GridList[i].zoneId+ \"\\\"\" + \")'>\"+\"<img src= \"+picUrl+ \" title=\"+Url+\"> </a>\";\n\t\t\t\t\t\t\tvar row=[{\n\t\t\t\t\t\t\t\tname:\"zoneId\",\n\t\t\t\t\t\t\t\tvalue:GridList[i].zoneId,\n\t\t\t\t\t\t\t\thidden:true\n\t\t\t\t\t\t\t},{ \n\t\t\t\t\t\t\t\tname:\"zoneDesc\",\n\t\t\t\t\t\t\t\tvalue:GridList[i].zoneDesc,\n\t\t\t\t\t\t\t\ttitle:GridList[i].zoneDesc,\n\t\t\t\t\t\t\t\tbody:\"<div>\"+GridList[i].zoneDesc+\"</div>\"\n\t\t\t\t\t\t\t}];\n\n\t\t\t\t\t\t\tif(whichPage && whichPage == 'editDefense')\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\telse\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\trow.push({\n\t\t\t\t\t\t\t\t\t\tname:\"deviceNames\",\n\t\t\t\t\t\t\t\t\t\t\tvalue:GridList[i].deviceNames,\n\t\t\t\t\t\t\t\t\t\ttitle:GridList[i].deviceNames,\n\t\t\t\t\t\t\t\t\t\tbody:\"<div>\"+deviceNameValue+\"</div>\"\n\t\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t);\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\trow.push(\n\t\t\t\t\t\t\t\t{\n");
      // The editDefense path sends each row to the target window at once through addZoneList. The
      // filter path sends the whole queue in one addZonePolicyForms call after the loop. Both
      // paths then close the pop-up. simpleQuery validates searchZoneForm and submits it.
      out.write("\t\t\t\t\t\t\t\t\tbody:\"<div>\"+deleteUrl+\"</div>\"\n\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t);\n\t\t\t\t\t\t\teditDoc.addZoneList(row);\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\tif (isFilter)\n\t\t\t\t{\n\t\t\t\t\teditDoc.addZonePolicyForms(cacheZonePolicyForms);\n\t\t\t\t}\n\t\t\t}\n\t\t\tLegoTag.getSelfWindow().close();\n\t\t}\n\t\t\n\t\tfunction simpleQuery()\n\t\t{\n\t\t\tvar INFO = '");
      // INFO is the message text handed to LegoTag.validFormResult when validation fails.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      // When the form's cfNameHF field is empty, it is filled from the CFNMAE_S session attribute
      // before validation.
      out.write("';\n\t\t\tvar form = document.getElementById(\"searchZoneForm\");\n\t        var cfNameHF = form.cfNameHF;\n\t\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n\t\t\t{\n\t\t\t\tform.cfNameHF.value = \"");
      // The session value sits inside a double-quoted script string, so it goes through
      // escapeJavaScript. If the attribute is missing, String.valueOf turns it into the text null,
      // and that text is what gets assigned.
      out.print( escapeJavaScript(request.getSession().getAttribute("CFNMAE_S")));
      // validFormResult is treated as truthy when the form is invalid. The function then returns
      // without submitting, and a falsy result lets the form post.
      out.write("\";\n\t\t\t}\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, INFO);\n\t\t\tif (validInfo) {\n\t\t   \t\t return;\n\t\t\t}\n\t\t\tdocument.getElementById(\"searchZoneForm\").submit();\n\t\t}\n\t</script>\n\t<body>\n\t\t");
      // Writes the whole visible body: the window holding the search panel, the grid, the pager
      // and the OK and cancel buttons.
      if (_jspx_meth_e_window_0(request, _jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>\n");
    } catch (Throwable t) {
      // A SkipPageException is a request to stop output, not an error, so it is swallowed.
      // Anything else is reported below.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // If part of the page has already gone to the client it cannot be withdrawn, so the rest
        // of the buffer is flushed. Otherwise the buffer is cleared so the error output does not
        // follow half a page. An IOException while doing so is ignored so the original error is
        // still handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context forwards the error to its exception handling. It is wrapped in a
        // ServletException only if the failure came before the page context existed.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns, so the page context and its writer go
      // back to the factory. The factory accepts a null page context when getPageContext itself
      // failed.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the lego head tag. Every body-less tag method follows the same steps: borrow a handler,
   * set page context, parent and attributes, run start and end tag, then return the handler to its
   * pool. It returns true only when doEndTag asks to skip the rest of the page.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_th_lego_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      // extend is set to all on this tag. What that covers is decided inside SwebHeadTag.
      _jspx_th_lego_head_0.setExtend("all");
      // The start-tag result is not checked because this tag has no body. Only doEndTag decides
      // whether the page continues.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler returns to the pool only after a normal end. The reused flag then tells
      // releaseTag not to dispose of it.
      _jspx_th_lego_head_extend.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // Runs on every exit. If the handler was not pooled, because of SKIP_PAGE or an exception,
      // it is released through the instance manager instead of being returned.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the whichPage value from the Struts value stack. _jspService calls this while a body
   * buffer is pushed, so the output is captured and JavaScript-escaped rather than sent directly.
   */
  private boolean _jspx_meth_s_property_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_th_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("whichPage");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_property_value.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the delete icon image into the picUrl string of selectZone.
   */
  private boolean _jspx_meth_s_url_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_th_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      _jspx_th_s_url_2.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      // With includeParams set to none, the current request's parameters are not appended to the
      // icon URL.
      _jspx_th_s_url_2.setIncludeParams("none");
      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_url_value_includeParams.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the delete message text used as Url, the title on each delete icon.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_th_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the not-support message that follows device names ending in X.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_th_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.filter.not.support");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the undeployed message that follows other device names on the filter path.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_th_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.undeployed");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the validation message that simpleQuery passes to LegoTag.validFormResult as INFO.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_th_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.service.search.info");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Renders the lego window with the search panel and the button area as its body. The request is
   * passed down because the panel reads the CFNMAE_S session attribute through it. Body tags
   * follow the pattern here, and the other body-tag methods repeat it.
   */
  private boolean _jspx_meth_e_window_0(HttpServletRequest request, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_e_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_th_e_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_e_window_0_reused = false;
    try {
      _jspx_th_e_window_0.setPageContext(_jspx_page_context);
      _jspx_th_e_window_0.setParent(null);
      int _jspx_eval_e_window_0 = _jspx_th_e_window_0.doStartTag();
      // SKIP_BODY leaves out the body. EVAL_BODY_INCLUDE writes the body straight to the current
      // writer. Any other result, a buffered body, pushes a BodyContent the tag can read, and
      // child tag methods then write into it because they take their writer from the page context.
      if (_jspx_eval_e_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_window_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_window_0.doInitBody();
        }
        // The body is written at least once and again each time doAfterBody returns
        // EVAL_BODY_AGAIN. An iterating tag renders each of its elements this way.
        do {
          out.write("\n\t\t\t");
          // A true result from a child means the page must stop, so it is passed straight up
          // without finishing this tag.
          if (_jspx_meth_e_panel_0(_jspx_th_e_window_0, request, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_e_buttonarea_0(_jspx_th_e_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_e_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the buffer pushed above, so the enclosing writer is current again before doEndTag
        // runs.
        if (_jspx_eval_e_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_window.reuse(_jspx_th_e_window_0);
      _jspx_th_e_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_window_0, _jsp_getInstanceManager(), _jspx_th_e_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the panel: a toolbar with the search form, then a block with the paging form, the zone
   * grid and the pager, in that order.
   */
  private boolean _jspx_meth_e_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_window_0, HttpServletRequest request, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_e_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_th_e_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_e_panel_0_reused = false;
    try {
      _jspx_th_e_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_e_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_window_0);
      int _jspx_eval_e_panel_0 = _jspx_th_e_panel_0.doStartTag();
      if (_jspx_eval_e_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_panel_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_panel_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_e_toolbar_0(_jspx_th_e_panel_0, _jspx_page_context))
            return true;
          // searchPageForm is a plain HTML form that posts to queryAllZone.do under the request's
          // context path. Its id is the postForm that the pager sends, and validationForm must
          // accept it before it submits.
          out.write("\n\t\t\t\t<div style=\"padding-top: 6px;\">\n\t\t\t\t\t<form method=\"post\" autocomplete=\"off\" name=\"\" id=\"searchPageForm\" action=\"" + ((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath() + "/vsm/policy/ddos/queryAllZone.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
          // The session attribute lands inside a quoted attribute, so escapeHtml is applied. A
          // missing attribute is written as the text null.
          out.print( escapeHtml(request.getSession().getAttribute("CFNMAE_S")));
          out.write("\">\t\t\t\t\t\n\t\t\t\t\t\t");
          // Adds a hidden field named zoneName to searchPageForm, so the pager's post carries the
          // zone name search with it.
          if (_jspx_meth_s_hidden_0(_jspx_th_e_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"searchPageForm\" appendwinbtn=\"true\"></div>\n\t\t\t\t\t</form>\n\t\t\t\t\t");
          // The grid must follow both forms because selectZone finds it by the id zoneInfoGrid.
          // The pager comes last and refers to searchPageForm.
          if (_jspx_meth_e_grid_0(_jspx_th_e_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_e_page_0(_jspx_th_e_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\n\t\t\t\t</div>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_e_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_panel.reuse(_jspx_th_e_panel_0);
      _jspx_th_e_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_panel_0, _jsp_getInstanceManager(), _jspx_th_e_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders the toolbar whose only child is the search form.
   */
  private boolean _jspx_meth_e_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_e_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_th_e_toolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_e_toolbar_0_reused = false;
    try {
      _jspx_th_e_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_e_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_panel_0);
      int _jspx_eval_e_toolbar_0 = _jspx_th_e_toolbar_0.doStartTag();
      if (_jspx_eval_e_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_toolbar_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_toolbar_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_e_form_0(_jspx_th_e_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_toolbar.reuse(_jspx_th_e_toolbar_0);
      _jspx_th_e_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_toolbar_0, _jsp_getInstanceManager(), _jspx_th_e_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Renders the lego search form searchZoneForm: a hidden whichPage, a hidden zoneId, the zone
   * name label and field, and the search button.
   */
  private boolean _jspx_meth_e_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_e_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_th_e_form_id_onEnter_action_method.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_e_form_0_reused = false;
    try {
      _jspx_th_e_form_0.setPageContext(_jspx_page_context);
      _jspx_th_e_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_toolbar_0);
      _jspx_th_e_form_0.setId("searchZoneForm");
      // Pressing Enter in the form runs simpleQuery, the same function the search button calls.
      _jspx_th_e_form_0.setOnEnter("simpleQuery()");
      // The action carries pageSize and deviceType as %{...} expressions in its query string, next
      // to the fields the form posts.
      _jspx_th_e_form_0.setAction("/vsm/policy/ddos/queryAllZone.do?pageSize=%{pageSize}&deviceType=%{deviceType}");
      _jspx_th_e_form_0.setMethod("post");
      int _jspx_eval_e_form_0 = _jspx_th_e_form_0.doStartTag();
      if (_jspx_eval_e_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_form_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_form_0.doInitBody();
        }
        do {
          // whichPage is posted back with the search. The next page still knows which window to
          // fill, and selectZone's branch choice therefore survives the query.
          out.write("\n\t\t\t\t\t\t<input type=\"hidden\" value=\"");
          if (_jspx_meth_s_property_2(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\" name=\"whichPage\">\n\t\t\t\t\t\t<input type=\"hidden\" name=\"zoneId\" id=\"zoneId\" value=\"");
          // ${zoneId} is evaluated as EL coerced to String, so a missing value becomes an empty
          // string before escapeHtml. Example: a value with a double quote is written with &quot;
          // and stays inside the attribute.
          out.write(escapeHtml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${zoneId}", java.lang.String.class, _jspx_page_context, null)));
          out.write("\" />\n\t\t\t\t\t\t<table class=\"tag-form-table\" align=\"right\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td width=\"350\">\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
          // The label is the filter-name text followed by the colon text, taken from two separate
          // message keys.
          if (_jspx_meth_s_text_7(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_8(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t");
          // Zone name input, checked on the client by the regex set in _jspx_meth_e_textfield_0.
          if (_jspx_meth_e_textfield_0(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t");
          // Search button. It runs simpleQuery and takes its label from the nested param tag.
          if (_jspx_meth_e_button_0(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_form_id_onEnter_action_method.reuse(_jspx_th_e_form_0);
      _jspx_th_e_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_form_0, _jsp_getInstanceManager(), _jspx_th_e_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the whichPage value into the value attribute of the hidden whichPage input. The output
   * goes into the form tag's current writer.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_th_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_property_2.setValue("whichPage");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_property_value.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Writes the filter-name text, the first half of the search label.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_th_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.filter.name");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the colon text that follows the label.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_th_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Renders the zoneName text field with its length and character rules. The value expression
   * %{zoneName} fills it with the previous search when the value stack has one.
   */
  private boolean _jspx_meth_e_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_e_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_th_e_textfield_id_name_value_maxlength_regex_regexText.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_e_textfield_0_reused = false;
    try {
      _jspx_th_e_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_e_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_e_textfield_0.setId("zoneName");
      _jspx_th_e_textfield_0.setName("zoneName");
      _jspx_th_e_textfield_0.setValue("%{zoneName}");
      // Entry is limited to 31 characters.
      _jspx_th_e_textfield_0.setMaxlength("31");
      _jspx_th_e_textfield_0.setRegex("/^(?!null$)[\\w|\\u4e00-\\u9fa5|\\-|!|@|#|$|\\^|.|+|\\}|\\{]*$/i");
      // The message shown when the regex rejects the input comes from getText on that key.
      _jspx_th_e_textfield_0.setRegexText("%{getText('atic.user.name.query.text.white')}");
      int _jspx_eval_e_textfield_0 = _jspx_th_e_textfield_0.doStartTag();
      if (_jspx_th_e_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_textfield_id_name_value_maxlength_regex_regexText.reuse(_jspx_th_e_textfield_0);
      _jspx_th_e_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_textfield_0, _jsp_getInstanceManager(), _jspx_th_e_textfield_0_reused);
    }
    return false;
  }

  /**
   * Renders the search button. Its label is supplied by a param child rather than a value
   * attribute, so this tag has a body.
   */
  private boolean _jspx_meth_e_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_e_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_th_e_button_onclick_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_e_button_0_reused = false;
    try {
      _jspx_th_e_button_0.setPageContext(_jspx_page_context);
      _jspx_th_e_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_e_button_0.setOnclick("simpleQuery()");
      _jspx_th_e_button_0.setIconCls("x-tbar-search");
      int _jspx_eval_e_button_0 = _jspx_th_e_button_0.doStartTag();
      if (_jspx_eval_e_button_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_button_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_button_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_button_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_param_0(_jspx_th_e_button_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_button_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_button_onclick_iconCls.reuse(_jspx_th_e_button_0);
      _jspx_th_e_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_button_0, _jsp_getInstanceManager(), _jspx_th_e_button_0_reused);
    }
    return false;
  }

  /**
   * Renders a param named value whose content is its body, the query text. It becomes the label of
   * the enclosing search button.
   */
  private boolean _jspx_meth_s_param_0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_button_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_th_s_param_name.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_button_0);
      _jspx_th_s_param_0.setName("value");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_param_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_param_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_9(_jspx_th_s_param_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_param_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_param_name.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Writes the query message text inside the param body.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_param_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_th_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_param_0);
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.ddos.policy.query");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Writes a hidden input named zoneName into searchPageForm.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_th_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_panel_0);
      _jspx_th_s_hidden_0.setName("zoneName");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_hidden_name.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Renders the zone grid from the zonePolicyFormList list with one checkbox per row. selectZone
   * reads the checked rows through the id zoneInfoGrid.
   */
  private boolean _jspx_meth_e_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_e_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_th_e_grid_id_list_width_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_e_grid_0_reused = false;
    try {
      _jspx_th_e_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_e_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_panel_0);
      _jspx_th_e_grid_0.setId("zoneInfoGrid");
      _jspx_th_e_grid_0.setList("zonePolicyFormList");
      _jspx_th_e_grid_0.setWidth("600px");
      _jspx_th_e_grid_0.setCheckbox("checkbox");
      int _jspx_eval_e_grid_0 = _jspx_th_e_grid_0.doStartTag();
      if (_jspx_eval_e_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_grid_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_grid_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          // The hidden zoneId column is needed: selectZone compares selected rows with the target
          // window's rows by zoneId.
          if (_jspx_meth_e_column_0(_jspx_th_e_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_e_column_1(_jspx_th_e_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_e_column_3(_jspx_th_e_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_grid_id_list_width_checkbox.reuse(_jspx_th_e_grid_0);
      _jspx_th_e_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_grid_0, _jsp_getInstanceManager(), _jspx_th_e_grid_0_reused);
    }
    return false;
  }

  /**
   * Defines the hidden zoneId column. Its body is only whitespace, so each pass of the loop writes
   * nothing visible.
   */
  private boolean _jspx_meth_e_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_e_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_th_e_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_e_column_0_reused = false;
    try {
      _jspx_th_e_column_0.setPageContext(_jspx_page_context);
      _jspx_th_e_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_grid_0);
      _jspx_th_e_column_0.setName("zoneId");
      _jspx_th_e_column_0.setHidden("true");
      int _jspx_eval_e_column_0 = _jspx_th_e_column_0.doStartTag();
      if (_jspx_eval_e_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_column_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_column_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_column_name_hidden.reuse(_jspx_th_e_column_0);
      _jspx_th_e_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_column_0, _jsp_getInstanceManager(), _jspx_th_e_column_0_reused);
    }
    return false;
  }

  /**
   * Defines the zoneDesc column, 200 wide. The cell body is the zoneDesc property and the cell
   * title is the same value.
   */
  private boolean _jspx_meth_e_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_e_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_e_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_th_e_column_name_head_title_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_e_column_1_reused = false;
    try {
      _jspx_th_e_column_1.setPageContext(_jspx_page_context);
      _jspx_th_e_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_grid_0);
      _jspx_th_e_column_1.setName("zoneDesc");
      // The title and head attributes are %{...} expressions: zoneDesc for each row's tooltip and
      // the filter-name message for the header.
      _jspx_th_e_column_1.setTitle("%{zoneDesc}");
      _jspx_th_e_column_1.setWidth("200");
      _jspx_th_e_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.name')}");
      int _jspx_eval_e_column_1 = _jspx_th_e_column_1.doStartTag();
      if (_jspx_eval_e_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_column_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_e_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_column_name_head_title_width.reuse(_jspx_th_e_column_1);
      _jspx_th_e_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_column_1, _jsp_getInstanceManager(), _jspx_th_e_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the current row's zoneDesc into the column body.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_e_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_th_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_column_1);
      _jspx_th_s_property_3.setValue("zoneDesc");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Defines the deviceNames column. Its body lists each device on its own line.
   */
  private boolean _jspx_meth_e_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_e_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_e_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_th_e_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_e_column_3_reused = false;
    try {
      _jspx_th_e_column_3.setPageContext(_jspx_page_context);
      _jspx_th_e_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_grid_0);
      _jspx_th_e_column_3.setName("deviceNames");
      // The header text is getText for the related-device key. The inner quotes are escaped
      // because the whole expression is a Java string.
      _jspx_th_e_column_3.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.relateNe\")}");
      int _jspx_eval_e_column_3 = _jspx_th_e_column_3.doStartTag();
      if (_jspx_eval_e_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_column_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_column_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_iterator_0(_jspx_th_e_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_column_name_head.reuse(_jspx_th_e_column_3);
      _jspx_th_e_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_column_3, _jsp_getInstanceManager(), _jspx_th_e_column_3_reused);
    }
    return false;
  }

  /**
   * Iterates over the row's device names split on ';'. For each entry it sets deviceNameValue and
   * prints it followed by a <br>, so the do-while loop runs once per entry.
   */
  private boolean _jspx_meth_s_iterator_0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:iterator
    org.apache.struts2.views.jsp.IteratorTag _jspx_th_s_iterator_0 = (org.apache.struts2.views.jsp.IteratorTag) _jspx_th_s_iterator_var_value.get(org.apache.struts2.views.jsp.IteratorTag.class);
    boolean _jspx_th_s_iterator_0_reused = false;
    try {
      _jspx_th_s_iterator_0.setPageContext(_jspx_page_context);
      _jspx_th_s_iterator_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_column_3);
      _jspx_th_s_iterator_0.setVar("deviceName");
      // The split is done by Java's String.split. Example: fw1X;fw2Y gives two entries, and any
      // empty entries at the end are dropped.
      _jspx_th_s_iterator_0.setValue("%{deviceNames.split(';')}");
      int _jspx_eval_s_iterator_0 = _jspx_th_s_iterator_0.doStartTag();
      if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_iterator_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_iterator_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_set_0(_jspx_th_s_iterator_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_s_iterator_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t<br>\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_iterator_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_iterator_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_iterator_var_value.reuse(_jspx_th_s_iterator_0);
      _jspx_th_s_iterator_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_iterator_0, _jsp_getInstanceManager(), _jspx_th_s_iterator_0_reused);
    }
    return false;
  }

  /**
   * Stores each device name minus its last character in deviceNameValue for the property tag that
   * follows.
   */
  private boolean _jspx_meth_s_set_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_0 = (org.apache.struts2.views.jsp.SetTag) _jspx_th_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_0_reused = false;
    try {
      _jspx_th_s_set_0.setPageContext(_jspx_page_context);
      _jspx_th_s_set_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_s_set_0.setVar("deviceNameValue");
      // The last character of each entry is dropped. Example: fw1X becomes fw1, so the grid lists
      // fw1 and then fw2 for fw1X;fw2Y, without the not-support or undeployed texts that
      // selectZone adds.
      _jspx_th_s_set_0.setValue("%{#deviceName.substring(0,#deviceName.length() - 1)}");
      int _jspx_eval_s_set_0 = _jspx_th_s_set_0.doStartTag();
      if (_jspx_th_s_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_set_var_value.reuse(_jspx_th_s_set_0);
      _jspx_th_s_set_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_0, _jsp_getInstanceManager(), _jspx_th_s_set_0_reused);
    }
    return false;
  }

  /**
   * Writes the trimmed device name held in deviceNameValue.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_th_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_s_property_4.setValue("%{#deviceNameValue}");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_s_property_value.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Renders the pager for zonePolicyFormList. The start, pageSize and total attributes name
   * value-stack properties, and changing page posts searchPageForm.
   */
  private boolean _jspx_meth_e_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_e_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_th_e_page_start_list_method_postForm_pageSize_total.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_e_page_0_reused = false;
    try {
      _jspx_th_e_page_0.setPageContext(_jspx_page_context);
      _jspx_th_e_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_panel_0);
      _jspx_th_e_page_0.setStart("start");
      _jspx_th_e_page_0.setList("zonePolicyFormList");
      _jspx_th_e_page_0.setMethod("post");
      _jspx_th_e_page_0.setPageSize("pageSize");
      _jspx_th_e_page_0.setTotal("total");
      // The pager posts searchPageForm, not searchZoneForm. Its cfNameHF and zoneName fields are
      // therefore what carry the search state from page to page.
      _jspx_th_e_page_0.setPostForm("searchPageForm");
      int _jspx_eval_e_page_0 = _jspx_th_e_page_0.doStartTag();
      if (_jspx_th_e_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_page_start_list_method_postForm_pageSize_total.reuse(_jspx_th_e_page_0);
      _jspx_th_e_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_page_0, _jsp_getInstanceManager(), _jspx_th_e_page_0_reused);
    }
    return false;
  }

  /**
   * Renders the button area with OK and then cancel.
   */
  private boolean _jspx_meth_e_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_e_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_th_e_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_e_buttonarea_0_reused = false;
    try {
      _jspx_th_e_buttonarea_0.setPageContext(_jspx_page_context);
      _jspx_th_e_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_window_0);
      int _jspx_eval_e_buttonarea_0 = _jspx_th_e_buttonarea_0.doStartTag();
      if (_jspx_eval_e_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_buttonarea_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_buttonarea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_buttonarea_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_e_button_1(_jspx_th_e_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_e_button_2(_jspx_th_e_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_e_buttonarea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_buttonarea.reuse(_jspx_th_e_buttonarea_0);
      _jspx_th_e_buttonarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_buttonarea_0, _jsp_getInstanceManager(), _jspx_th_e_buttonarea_0_reused);
    }
    return false;
  }

  /**
   * OK button with id btnSelectZoneConfirm. It runs selectZone, which copies the checked zones
   * into the target window and closes the pop-up.
   */
  private boolean _jspx_meth_e_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_e_buttonarea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_e_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_th_e_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_e_button_1_reused = false;
    try {
      _jspx_th_e_button_1.setPageContext(_jspx_page_context);
      _jspx_th_e_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_buttonarea_0);
      _jspx_th_e_button_1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.ok')}");
      _jspx_th_e_button_1.setOnclick("selectZone()");
      _jspx_th_e_button_1.setId("btnSelectZoneConfirm");
      int _jspx_eval_e_button_1 = _jspx_th_e_button_1.doStartTag();
      if (_jspx_th_e_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_button_value_onclick_id.reuse(_jspx_th_e_button_1);
      _jspx_th_e_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_button_1, _jsp_getInstanceManager(), _jspx_th_e_button_1_reused);
    }
    return false;
  }

  /**
   * Cancel button. It closes the pop-up through LegoTag without changing the target window.
   */
  private boolean _jspx_meth_e_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_e_buttonarea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_e_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_th_e_button_value_onclick.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_e_button_2_reused = false;
    try {
      _jspx_th_e_button_2.setPageContext(_jspx_page_context);
      _jspx_th_e_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_buttonarea_0);
      _jspx_th_e_button_2.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.cancel')}");
      _jspx_th_e_button_2.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_e_button_2 = _jspx_th_e_button_2.doStartTag();
      if (_jspx_th_e_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_th_e_button_value_onclick.reuse(_jspx_th_e_button_2);
      _jspx_th_e_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_button_2, _jsp_getInstanceManager(), _jspx_th_e_button_2_reused);
    }
    return false;
  }
}
