/*
 * Renders the paging toolbar for one report table as HTML with inline jQuery script. Its inputs
 * are a TableObj and the table, index and session ids, all read from request attributes.
 * _jspService first builds a query string from those values and writes a page-size script variable
 * and a width rule, then stops if the table has no records. Otherwise it writes the previous and
 * next buttons, a window of numbered page links, the go-to-page field and the page-size input,
 * using pooled tag handlers for the tag output. It then writes handlers that hand the query string
 * to pageSubmit, switchPageSize and goPageNum. The tag pools are created in _jspInit and released
 * in _jspDestroy, so every request to this servlet instance shares them.
 */
package com.hs.jspPages.WEB_002dINF.pages.iReport.reportui.report;

import com.hs.lego.ui.tag.NumberFieldTag;
import com.security.ireport.model.vo.TableObj;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class page_jsp extends HttpJspBase
    implements JspSourceDependent {

  public page_jsp() {
  }

  /**
   * A single factory shared by every instance; it supplies the per-request page context and the
   * application context that the expression factory comes from.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Pool of reusable NumberFieldTag handlers for the go-to-page field; it is created in _jspInit
   * and emptied in _jspDestroy, and the helper below borrows from it for each request.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flegotag_005fNumberField_005ferrText_0026_005fname_005fnobody_005fid_005fnobody;
  /**
   * One pool serves all four s:text helpers; each borrows a TextTag, sets only the message name
   * and hands it back after a normal end.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;

  /**
   * Both lazily created fields are volatile, so the double-checked locking below publishes a fully
   * built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Resolves the EL expression factory on first use, checking again inside the lock so that
   * concurrent first requests create it only once.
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
   * Same lazy pattern as the expression factory; the instance manager is passed to releaseTag
   * whenever a tag handler is discarded rather than returned to its pool.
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
   * Runs once before any request is served; every tag helper assumes both pools already exist.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005flegotag_005fNumberField_005ferrText_0026_005fname_005fnobody_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flegotag_005fNumberField_005ferrText_0026_005fname_005fnobody_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
  }

  /**
   * Writes the whole toolbar for one request. A tag helper that returns true means a tag asked to
   * skip the rest of the page, so the method returns at once, and the finally block still releases
   * the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean no error-page URL, a session is required, an 8192-character buffer and
      // auto-flush on. Output is held until the buffer fills, so it can still be cleared on error
      // if nothing has been sent yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n\n\n  \n");
  
 // tableObj must be set on the request, and its getOrderInfo must return an object, because both
 // are dereferenced when the query string is built.
 TableObj tableObj = (TableObj)request.getAttribute("tableObj");
 // String.valueOf on an Object yields the text "null" when the attribute is absent, so the ids and
 // the query string then carry that word.
 String tableId = String.valueOf(request.getAttribute("tableId"));
 String index = String.valueOf(request.getAttribute("index"));
 String sessionId = String.valueOf(request.getAttribute("sessionId"));
 
 // This query string is passed unchanged to every client paging call, carrying table, session,
 // sort and paging state. For tableId 3, sessionId s1, index 0, page 2 of 7, size 10 and 62
 // records it gives
 // tableId=3&tablePanel=tablePanel3&sessionId=s1&index=0&orderField=...&orderType=...&pageNum=2&pageSize=10&totalPageNum=7&totalRecordNum=62.
 StringBuffer sBuff = new StringBuffer();
 sBuff.append("tableId="+tableId);
 sBuff.append("&tablePanel="+"tablePanel"+tableId);
 sBuff.append("&sessionId="+sessionId);
 sBuff.append("&index="+index);
 sBuff.append("&orderField="+tableObj.getOrderInfo().getOrderField());
 sBuff.append("&orderType="+tableObj.getOrderInfo().getOrderType());
 sBuff.append("&pageNum="+tableObj.getPageNum());
 sBuff.append("&pageSize="+tableObj.getPageSize());
 sBuff.append("&totalPageNum="+tableObj.getTotalPageNum());
 sBuff.append("&totalRecordNum="+tableObj.getTotalNum());
 String param = sBuff.toString();
 
 

      // The page size is printed unquoted, as a JavaScript number literal assigned to a global
      // variable.
      out.write("\n<script type=\"text/javascript\">\n\tvar pagesizevalue = ");
      out.print(tableObj.getPageSize());
      out.write(";\n</script>\n<style>\n#Pagercontrol1_txtGoPage");
      // ${tableId} is resolved by EL from the page scopes, not taken from the Java variable above.
      // escapeCss hex-escapes every character other than a letter, digit, underscore or hyphen, so
      // the selector stays a single id.
      out.write(escapeCss((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${tableId}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)));
      out.write(" {\n    width: 40px !important;\n}\n</style>\n");
// With zero or fewer records only the script and style above are sent and no toolbar is written;
// this return still passes through the finally block.
if(tableObj.getTotalNum()<=0){
  return;
}
      out.write("\n<div method=\"get\" onpageclick=\"pageSearch()\" class=\"x-page-toolbar pt10 clearfix bc\" startname=\"start\" pagesizename=\"pageSize\" hideindex=\"\" start=\"0\" pagesize=\"10\" total=\"62\" pages=\"7\" id=\"page1\">\n    \n\t<div class=\"fl pl15\">\n        <input value=\"1\" name=\"First\" id=\"page1_first\" type=\"hidden\">\n        <a class=\"iemp_btn_page iemp_pre_button \n\t\t");
// The previous button is marked cbme_disabled on the first page, and its click handler below
// checks that class before submitting.
if(tableObj.getPageNum()==1){
      out.write("\n\t\t\t cbme_disabled\n\t\t\t");
}
      out.write("\n\t\t\" id=\"Pagercontrol1_btnPrevPage\" >\n            <span class=\"iemp_btn_page_span\">\n                <em class=\"prv\">\n                </em>\n            </span>\n        </a>\n   </div>\n      <div class=\"pl5 fl\" id=\"page1_nav_btns\">\n        <input value=\"");
      // Hidden inputs carry the current page and the page total in the markup.
      out.print(tableObj.getPageNum());
      out.write("\" id=\"page1_curPage\" type=\"hidden\">\n        <input value=\"");
      out.print(tableObj.getPageNum());
      out.write("\" id=\"page_size_page1\" type=\"hidden\">\n\t\t<input value=\"");
      out.print(tableObj.getTotalPageNum());
      out.write("\" id=\"page1_totalPage\" type=\"hidden\">\n\t    \n\t    \n\t\t");
// With at most six pages every page from 1 to the total gets its own link, for example 1 2 3 4 for
// four pages, and no ellipsis is written.
if(tableObj.getTotalPageNum()<= 6){ 
for(int i=1;i<=tableObj.getTotalPageNum();i++){
      out.write("\n\t\t    <a id=\"page1_href");
      out.print(i);
      out.write("\" href=\"#\" gotovalue=\"");
      out.print(i);
      out.write("\" class=\"\n\t\t\t");
// The current page gets iemp_btn_page2 instead of iemp_btn_page, so the generic click handler in
// the script is not bound to it and clicking it submits nothing.
if(i==tableObj.getPageNum()){
      out.write("\n\t\t\t\t  iemp_btn_page2 active-item\n\t\t\t\t  ");
}else{
      out.write("\n\t\t\t\t  iemp_btn_page\n\t\t\t\t  ");
}
      out.write("\n\t\t\t\" style=\"display: block;\">\n\t\t\t\t<span class=\"iemp_btn_page_span\">");
      out.print(i);
      out.write("</span>\n\t\t\t</a>\n        ");
} 
}
      out.write(" \t\t\n\t\t\n\t\t");
// Above six pages only a window of links is shown. With 10 pages, page 2 shows 1-5 ... 10; page 8
// (8+3 ≥ 10) shows 6-10 with no trailing link; page 5 shows 4-7 ... 10.
if(tableObj.getTotalPageNum()> 6){ 
// Near the start the first five pages are fixed, so pages 1, 2 and 3 all show the same window.
if(tableObj.getPageNum()<=3){       
for(int i=1;i<=5;i++){
      out.write("\n\t\t\t\t\t<a id=\"page1_href");
      out.print(i);
      out.write("\" href=\"#\" gotovalue=\"");
      out.print(i);
      out.write("\" class=\" \n\t\t\t\t\t");
if(i==tableObj.getPageNum()){
      out.write("\n\t\t\t\t\t\t  iemp_btn_page2 active-item\n\t\t\t\t\t\t  ");
}else{
      out.write("\n\t\t\t\t\t\t  iemp_btn_page\n\t\t\t\t\t\t  ");
}
      out.write("\n\t\t\t\t\t\" style=\"display: block;\">\n\t\t\t\t\t\t<span class=\"iemp_btn_page_span\">");
      out.print(i);
      out.write("</span>\n\t\t\t\t\t</a>\n\t\t\t\t");
}
      // An ellipsis and a link to the last page follow the first window; the link text is the page
      // total, which the generic handler reads as its target.
      out.write("\n\t\t\t\t <span class=\"fl pl5 pr5\" id=\"portList_page_href9\" style=\"display: block;\">\n\t\t\t\t...\n\t\t\t\t</span>\n\t\t\t\t<a id=\"page1_href10\" href=\"#\" style=\"display: block;\" gotovalue=\"");
      out.print(tableObj.getTotalPageNum());
      out.write("\" class=\"iemp_btn_page\">\n\t\t\t\t\t<span class=\"iemp_btn_page_span\">\n\t\t\t\t\t\t");
      out.print(tableObj.getTotalPageNum());
      out.write("\n\t\t\t\t\t</span>\n\t\t\t\t </a>\n\t\t\t\t ");
} else if((tableObj.getPageNum()+3)>= tableObj.getTotalPageNum()){
for(int i=tableObj.getTotalPageNum()-4;i<=tableObj.getTotalPageNum();i++){
      out.write(" \n\t\t\t\t\t\t\t\t<a id=\"page1_href");
      out.print(i);
      out.write("\" href=\"#\" gotovalue=\"");
      out.print(i);
      out.write("\" class=\"\n\t\t\t\t\t\t\t\t    ");
// In this window and the middle one the current link gets iemp_btn_page2 alone, without
// active-item, and is likewise left out of the generic handler.
if(tableObj.getPageNum()==i){
      out.write("iemp_btn_page2");
}else{
      out.write("iemp_btn_page");
}
      out.write("\">\n\t\t\t\t\t\t\t\t\t\t<span class=\"iemp_btn_page_span\">\n\t\t\t\t\t\t\t\t\t\t\t");
      out.print(i);
      out.write("\n\t\t\t\t\t\t\t\t\t\t</span>\n\t\t\t\t\t\t\t\t\t</a>\n\t\t\t\t\t  ");
}
} else{
// Middle case: one page before the current one and two after, so page 6 of 10 gives 5 6 7 8. Here
// pageNum is at least 4 and pageNum+2 stays below the total, so no link is out of range.
for(int i=tableObj.getPageNum()-1;i<=tableObj.getPageNum()+2;i++){
      out.write("\n\t\t\t\t      <a id=\"page1_href");
      out.print(i);
      out.write("\" href=\"#\" gotovalue=\"");
      out.print(i);
      out.write("\" class=\"\n\t\t\t\t\t\t\t\t");
if(tableObj.getPageNum()==i){
      out.write("iemp_btn_page2");
}else{
      out.write("iemp_btn_page");
}
      out.write("\">\n\t\t\t\t\t\t\t\t\t\t<span class=\"iemp_btn_page_span\">\n\t\t\t\t\t\t\t\t\t\t\t");
      out.print(i);
      out.write("\n\t\t\t\t\t\t\t\t\t\t</span>\n\t\t\t\t\t\t\t\t\t</a>\n\t\t\t\t\t   ");
}
      // As after the first window, an ellipsis and the last-page link close the middle window.
      out.write("\n\t\t\t\t     <span class=\"fl pl5 pr5\" id=\"portList_page_href9\" style=\"display: block;\">\n\t\t\t\t\t\t\t\t...\n\t\t\t\t\t\t\t</span>\n\t\t\t\t\t\t\t<a id=\"page1_href10\" href=\"#\" style=\"display: block;\" gotovalue=\"");
      out.print(tableObj.getTotalPageNum());
      out.write("\"\n\t\t\t\t\t\t\t    class=\"iemp_btn_page\">\n\t\t\t\t\t\t\t        <span class=\"iemp_btn_page_span\">\n\t\t\t\t\t\t\t           ");
      out.print(tableObj.getTotalPageNum());
      out.write("\n\t\t\t\t\t\t\t        </span>\n\t\t\t\t\t       </a>\n\t\t\t\t  ");
}
} 
      out.write(" \n\t\t\t\n    </div>\n\t<div class=\"pl5 fl\">\n        <a class=\"iemp_btn_page iemp_next_button \n\t\t");
// Next is disabled on or past the last page, mirroring the previous button.
if(tableObj.getPageNum()>= tableObj.getTotalPageNum()){
      out.write(" \n\t\t cbme_disabled\n\t\t");
}
      out.write("\n\t\t\" \n\t\tid=\"Pagercontrol1_btnNextPage");
      // tableId is appended to the next button id so that each table's handler below binds to its
      // own button; it is escaped for the attribute context.
      out.print(escapeHtml(tableId));
      out.write("\">\n            <span class=\"iemp_btn_page_span\"><em class=\"next\"></em></span>\n        </a>\n        <input value=\"10\" name=\"Last\" id=\"page1_last\" type=\"hidden\">\n    </div>\n\t<div class=\"fl pl5\" id=\"page1_search_txt\" style=\"display:block;\">\n\t ");
      // Writes the go-to-page number field, whose id is Pagercontrol1_txtGoPage followed by
      // tableId, matching the selectors in the paste handler and the go handler.
      if (_jspx_meth_legotag_NumberField_0(_jspx_page_context))
        return;
      out.write("\n\t </div>\n\t<div class=\"fl pl5\" id=\"page1_search_btn\" style=\"display:block;\">\n\t    <a id=\"btn_page_goto\" name=\"btn_page_goto\" class=\"iemp_btn_page iemp_btn_page_goto\" style=\"display: block;\">\n\t        <span class=\"iemp_btn_page_span\">\n\t            <em class=\"icon35\">\n\t            </em>\n\t        </span>\n\t    </a>\n\t</div>\n\t\n\t<div style=\"float:right;\">\n\t<div class=\"fl pt5\">\n\t    ");
      // Localized label before the page-size input, looked up by message key.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // The page-size input is named per table and prefilled with the current page size; its
      // change handler below calls switchPageSize.
      out.write("\n\t</div >\n\t<div class=\"fl\" style=\"padding: 0 6px;\">\n        <div id=\"ext-gen19\" class=\"bc_input \" style=\"display: block;width:40px;\">\n\t        <div class=\"bc_border\">\n\t            <input id=\"switchPageSize");
      out.print(escapeHtml(tableId));
      out.write("\" name=\"switchPageSize");
      out.print(escapeHtml(tableId));
      out.write("\" value=\"");
      out.print(tableObj.getPageSize());
      out.write("\" qtipmode=\"true\" validfield=\"true\" numberfield=\"true\" numerrtext=\"");
      // The localized validation message is written directly inside the numerrtext attribute
      // value.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\" style=\"\" class=\"input_text_normal ideo_table_goto_input x-form-text x-form-field x-numberfield \" onkeyup=\"LegoTag.validEvent(this,event);\" onmouseover=\"LegoTag.addClsEv(this,event,'x-btn-over','input_text_hover','.bc_input')\" onmouseout=\"LegoTag.removeClsEv(this,event,'x-btn-over','input_text_hover','.bc_input');LegoTag.removeClsEv(this,event,'x-btn-over','input_text_hover','.bc_input')\" type=\"text\">\n\t        </div>\n\t    </div>\n\t</div>\n\t<div class=\"fl pt5\">\n\t    ");
      // Localized labels surround the record count; the count itself is printed from getTotalNum.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("\n\t</div>\n    <div class=\"fl pl10 pt5\">\n\t    <span class=\"iemp_btn_page_span\">\n\t        ");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("\n\t        <label id=\"page1_totalRecord\">\n\t            ");
      out.print(tableObj.getTotalNum());
      out.write(" \n\t        </label>\n\t    </span>\n    </div>\n    </div>\n</div>\n\n<script type=\"text/javascript\">\n\t $(\"#Pagercontrol1_txtGoPage");
      // The paste handler replaces the field value with its digits only; the regex turns 1a2 into
      // 12.
      out.print(escapeJs(tableId));
      out.write("\").bind('paste',function ()\n\t {\n\t\t\tthis.value=this.value.replace(/[^\\d]/g,'');\n\t });\n\t $(\"#switchPageSize");
      out.print(escapeJs(tableId));
      out.write("\").bind('change',function ()\n\t {\n\t\t\tswitchPageSize(this,'");
      out.print(escapeJs(param));
      out.write("');\n\t });\n\t $(\"#switchPageSize");
      out.print(escapeJs(tableId));
      // On keypress the page-size input calls noPermitInput. In every call below param is escaped
      // for a single-quoted JavaScript string.
      out.write("\").bind('keypress',function (event)\n\t {\n\t\t\tnoPermitInput(event);\n\t });\n\t $(\"#Pagercontrol1_btnGoPage\").bind('click',function ()\n\t {\n\t\t\tgoPageNum(this,'");
      out.print(escapeJs(param));
      out.write("');\n\t });\n\t \n\t $(\"#Pagercontrol1_btnFirstPage\").bind('click',function ()\n\t {\n\t\t\tpageSubmit(1,'");
      out.print(escapeJs(param));
      out.write("');\n\t });\n\t $(\"#Pagercontrol1_btnPrevPage\").bind('click',function ()\n\t {\n\t        if(!$(this).hasClass('cbme_disabled'))\n\t\t\t{\n\t\t\t  pageSubmit(");
      // The target is pageNum-1, which is 0 on the first page; the disabled-class check keeps that
      // value from being submitted.
      out.print(tableObj.getPageNum()-1);
      out.write(',');
      out.write('\'');
      out.print(escapeJs(param));
      out.write("');\n\t\t\t}\n\t });\n\t \n\t $(\"#Pagercontrol1_btnNextPage");
      out.print(escapeJs(tableId));
      out.write("\").bind('click',function ()\n\t {\n\t        if(!$(this).hasClass('cbme_disabled'))\n\t\t\t{\n\t\t\t   pageSubmit(");
      // Likewise pageNum+1 exceeds the total on the last page, but the next button is disabled
      // there, so it is never submitted.
      out.print(tableObj.getPageNum()+1);
      out.write(',');
      out.write('\'');
      out.print(escapeJs(param));
      out.write("');\n\t\t\t}\n\t\t\t\n\t });\n\t $(\"#Pagercontrol1_btnLastPage\").bind('click',function ()\n\t {\n\t\t\tpageSubmit(");
      out.print(tableObj.getTotalPageNum());
      out.write(',');
      out.write('\'');
      out.print(escapeJs(param));
      // Bound to every element with class iemp_btn_page, which includes the previous, next, go and
      // last-page buttons. The go button reads the number field, ignores it when empty or marked
      // x-form-invalid, and clamps it to 1..total, so 12 with 7 pages submits 7. Other buttons
      // submit the trimmed text of their span. The icon-only previous and next buttons have empty
      // text, so they are left to their own handlers.
      out.write("');\n\t });\n\t \n\t $(\".iemp_btn_page\").bind('click',function ()\n\t {\n\t        if($(this).hasClass(\"iemp_btn_page_goto\"))\n\t\t\t{\n\t\t\t   var  txtObj = $(\"#Pagercontrol1_txtGoPage");
      out.print(escapeJs(tableId));
      out.write("\");\n\t\t\t\tif(!txtObj.hasClass(\"x-form-invalid\"))\n\t\t\t\t{\n\t\t\t\t   var txt = txtObj.val();\n\t\t\t\t   if(!(txt === ''))\n\t\t\t\t   {\n\t\t\t\t      var totalValue = ");
      out.print(tableObj.getTotalPageNum());
      out.write(";\n\t\t\t\t      if(txt > totalValue)\n\t\t\t\t\t  {\n\t\t\t\t\t     txt = totalValue;\n\t\t\t\t\t  }\n\t\t\t\t\t  if(txt < 1)\n\t\t\t\t\t  {\n\t\t\t\t\t     txt = 1;\n\t\t\t\t\t  }\n\t\t\t\t\t  pageSubmit(txt,'");
      out.print(escapeJs(param));
      // The pattern needs at least one nonzero digit: 10 and 007 pass, while 0 and empty text
      // fail.
      out.write("');\n\t\t\t\t   }\n\t\t\t\t   \n\t\t\t\t}\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tvar txt = $(this).find(\".iemp_btn_page_span\").text().replace(/(^\\s*)|(\\s*$)/g, \"\");    \n\t\t\t\tif(!$(this).hasClass('cbme_disabled'))\n\t\t\t\t{\n\t\t\t\t\t\n\t\t\t\t\tvar type = new RegExp(/^[0-9]*[1-9][0-9]*$/);\n\t\t\t\t\tif(type.test(txt))  \n\t\t\t\t\t{\n\t\t\t\t\t\tpageSubmit(txt,'");
      out.print(escapeJs(param));
      out.write("');\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t });\n </script> \n   ");
    } catch (java.lang.Throwable t) {
      // A SkipPageException means a tag ended the page on purpose, so it is swallowed.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If part of the response is already committed the buffer is flushed; otherwise it is
        // cleared so error output starts empty. IOExceptions here are ignored so the original
        // throwable is still reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Delegates to the page context's error handling; if the context was never created, the
        // throwable is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early return for an empty table and the skip returns, so
      // the page context is always released.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Sets up the go-to-page number field and returns true only if its end tag asks to skip the rest
   * of the page. The handler goes back to its pool only after a normal end; on skip or exception
   * the reused flag stays false, and releaseTag discards it instead.
   */
  private boolean _jspx_meth_legotag_NumberField_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    NumberFieldTag _jspx_th_legotag_NumberField_0 = (NumberFieldTag) _005fjspx_005ftagPool_005flegotag_005fNumberField_005ferrText_0026_005fname_005fnobody_005fid_005fnobody.get(NumberFieldTag.class);
    boolean _jspx_th_legotag_NumberField_0_reused = false;
    try {
      _jspx_th_legotag_NumberField_0.setPageContext(_jspx_page_context);
      _jspx_th_legotag_NumberField_0.setParent(null);
      // The id and name are both evaluated by EL, giving Pagercontrol1_txtGoPage followed by
      // tableId, such as Pagercontrol1_txtGoPage3.
      _jspx_th_legotag_NumberField_0.setId((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("Pagercontrol1_txtGoPage${tableId}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_legotag_NumberField_0.setName((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("Pagercontrol1_txtGoPage${tableId}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_legotag_NumberField_0.setNumErrText("%{getText('legotag.valid.numText')} ");
      int _jspx_eval_legotag_NumberField_0 = _jspx_th_legotag_NumberField_0.doStartTag();
      if (_jspx_th_legotag_NumberField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flegotag_005fNumberField_005ferrText_0026_005fname_005fnobody_005fid_005fnobody.reuse(_jspx_th_legotag_NumberField_0);
      _jspx_th_legotag_NumberField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legotag_NumberField_0, _jsp_getInstanceManager(), _jspx_th_legotag_NumberField_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for key page.eachpage. Like each s:text helper it returns true only
   * when the tag requests SKIP_PAGE, and it returns its handler to the shared pool only after a
   * normal end.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("page.eachpage");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for key legotag.valid.numText, which lands inside the page-size
   * input's numerrtext attribute.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("legotag.valid.numText");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for key page.items, placed after the page-size input.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("page.items");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for key legotag.displayMsg.AgileUI just before the total-record
   * label.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("legotag.displayMsg.AgileUI");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * This encodes the five characters that can end an HTML attribute or start markup. For example,
   * a"b becomes a&quot;b. A null value gives "".
   */
  private static String escapeHtml(String value) {
    if (value == null) {
      return "";
    }
    // The initial capacity is the input length, and the builder grows as entities are added; "<b>"
    // (3 characters) becomes "&lt;b&gt;" (9).
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        // The single quote is encoded as well, so the result also fits attributes delimited by
        // single quotes.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  private static String escapeJs(String value) {
    if (value == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
          || c == '&' || c == '/' || c == '\u2028' || c == '\u2029') {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Keeps letters, digits, underscore and hyphen, and writes every other character as a backslash,
   * its unpadded hex code and a space, so a.b becomes a\2e b. The trailing space ends the escape
   * so that a following hex-like letter is not absorbed. null gives "".
   */
  private static String escapeCss(String value) {
    if (value == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Character.isLetterOrDigit also accepts non-ASCII letters and digits, which pass through
      // unchanged.
      if (Character.isLetterOrDigit(c) || c == '_' || c == '-') {
        sb.append(c);
      } else {
        sb.append('\\').append(Integer.toHexString(c)).append(' ');
      }
    }
    return sb.toString();
  }
}
