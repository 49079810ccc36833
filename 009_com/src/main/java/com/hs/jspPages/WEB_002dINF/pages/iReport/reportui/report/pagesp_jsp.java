/*
 * Renders the pager toolbar shown under a report table as HTML plus inline script. It reads the
 * table's paging state from request attributes, writes previous, numbered and next buttons, a
 * go-to-page field, a page-size input and the record total, then binds click and change handlers
 * that resubmit with an escaped query string built once per request. Tag handlers come from two
 * pools that `_jspInit` creates and `_jspDestroy` releases. Each tag is borrowed, configured, run
 * and then returned or released. The expression factory and instance manager are resolved lazily,
 * once per servlet instance.
 */
package com.hs.jspPages.WEB_002dINF.pages.iReport.reportui.report;

import com.security.ireport.model.vo.TableObj;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

import org.apache.struts2.views.jsp.TextTag;

public final class pagesp_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fnumErrText_005fname_005fid_005fnobody;

  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;

  /**
   * Volatile so the double-checked locking in the two getters below publishes a fully built object
   * to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The second null check inside the lock stops two threads that both saw null from each
          // resolving the factory.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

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

  public void _jspInit() {
    // Both pools are created here, before any request is served; `_jspService` assumes they are
    // non-null.
    _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fnumErrText_005fname_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releasing the pools disposes of any handlers still cached in them, so no request may run
    // after this.
    _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fnumErrText_005fname_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // Creates a session-enabled page context with an 8192-character buffer that auto-flushes.
      // The buffer is what lets the catch block below discard partial output if nothing has been
      // committed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n\n\n  \n");

 // There is no null check here. If the "tableObj" attribute is missing, the first `getOrderInfo`
 // call throws inside the try, and the catch block hands the error to the page's exception
 // handling.
 TableObj tableObj  = (TableObj) request.getAttribute("tableObj");
 // A missing attribute becomes the literal text "null" through `String.valueOf`, not a null
 // reference, so the query string is always built.
 String tableId = String.valueOf(request.getAttribute("tableId"));
 String index = String.valueOf(request.getAttribute("index"));
 String sessionId = String.valueOf(request.getAttribute("sessionId"));
 StringBuffer sb = new StringBuffer();
 // Joins the paging state into a URL-style query string that every client-side handler below
 // passes back. Values are appended raw, with no URL encoding.
 sb.append("tableId="+tableId);
 sb.append("&tablePanel=tablePanel"+tableId);
 sb.append("&sessionId="+sessionId);
 sb.append("&index="+index);
 sb.append("&orderField="+tableObj.getOrderInfo().getOrderField());
 sb.append("&orderType="+tableObj.getOrderInfo().getOrderType());
 sb.append("&pageNum="+tableObj.getPageNum());
 sb.append("&pageSize="+tableObj.getPageSize());
 sb.append("&totalPageNum="+tableObj.getTotalPageNum());
 sb.append("&totalRecordNum="+tableObj.getTotalNum());
 // Escaped once here and then printed into every single-quoted script argument below, so a quote
 // or angle bracket in any value cannot end the literal or the script element.
 String queryString = jsString(sb.toString());

      out.write("\n<script type=\"text/javascript\">\n\tvar pagesizevalue = ");
      // Exposes the page size as a global script variable, written before the early return so it
      // exists even when no pager is drawn.
      out.print(tableObj.getPageSize());
      out.write(";\n</script>\n<style>\n#Pagercontrol1_txtGoPage {\n    width: 40px !important;\n}\n</style>\n");

	// With no records, only the script variable and style block are emitted. The return still runs
	// the finally block, so the page context is released.
	if(tableObj.getTotalNum()<=0) return;	

      out.write("\n<div method=\"get\" onpageclick=\"pageSearch()\" class=\"x-page-toolbar pt10 clearfix bc\" startname=\"start\" pagesizename=\"pageSize\" hideindex=\"\" start=\"0\" pagesize=\"10\" total=\"62\" pages=\"7\" id=\"page1\">\n\t<div class=\"fl pl15\">\n        <input value=\"1\" name=\"First\" id=\"page1_first\" type=\"hidden\">\n        <a class=\"iemp_btn_page iemp_pre_button \n\t\t");

		// The previous button gets the "cbme_disabled" class on page 1. The click handler checks
		// that class, so the `pageSubmit(0, ...)` it would otherwise issue never runs.
		if(tableObj.getPageNum()==1){

      out.write("\n\t\t\t cbme_disabled\n\t\t\t");

		}

      out.write("\n\t\t\" id=\"Pagercontrol1_btnPrevPage\" >\n            <span class=\"iemp_btn_page_span\">\n                <em class=\"prv\">\n                </em>\n            </span>\n        </a>\n   </div>\n      <div class=\"pl5 fl\" id=\"page1_nav_btns\">\n        <input value=\"");
      out.print(tableObj.getPageNum());
      out.write("\" id=\"page1_curPage\" type=\"hidden\">\n        <input value=\"");
      out.print(tableObj.getPageNum());
      out.write("\" id=\"page_size_page1\" type=\"hidden\">\n\t\t<input value=\"");
      out.print(tableObj.getTotalPageNum());
      out.write("\" id=\"page1_totalPage\" type=\"hidden\">\n\t    \n\t    \n\t\t");

		   // Four window layouts follow. With six or fewer pages, every page is shown; for
		   // example, a total of 4 gives links 1, 2, 3 and 4.
		   if(tableObj.getTotalPageNum()<=6){
		     for(int i = 1; i <= tableObj.getTotalPageNum(); i++) {		    	
		     
      out.write("\n\t\t    <a id=\"page1_href");
      out.print(i);
      out.write("\" href=\"#\" gotovalue=\"");
      out.print(i);
      out.write("\" class=\"\n\t\t\t");

						// The current page is given "iemp_btn_page2" instead of "iemp_btn_page".
						// The generic ".iemp_btn_page" click binding therefore skips it, and
						// clicking the active page does nothing.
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

		  // More than six pages: early pages show 1 to 5, an ellipsis and the last page. For
		  // example, page 2 of 10 gives 1 2 3 4 5 … 10.
		  if(tableObj.getTotalPageNum()>6){
		     if(tableObj.getPageNum()<=3){
		       for(int i = 1;i<=5;i++){
				 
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
			 
      // The final link keeps class "iemp_btn_page" and shows the total as its text. The generic
      // handler trims and parses that text, so clicking it jumps to the last page.
      out.write("\n\t\t\t\t <span class=\"fl pl5 pr5\" id=\"portList_page_href9\" style=\"display: block;\">\n\t\t\t\t...\n\t\t\t\t</span>\n\t\t\t\t<a id=\"page1_href10\" href=\"#\" style=\"display: block;\" gotovalue=\"");
      out.print(tableObj.getTotalPageNum());
      out.write("\" class=\"iemp_btn_page\">\n\t\t\t\t\t<span class=\"iemp_btn_page_span\">\n\t\t\t\t\t\t");
      out.print(tableObj.getTotalPageNum());
      out.write("\n\t\t\t\t\t</span>\n\t\t\t\t </a>\n\t\t\t\t ");

		      }else if((tableObj.getPageNum()+3)>=tableObj.getTotalPageNum()){
		         // Near the end, when pageNum+3 reaches the total, the last five pages are shown
		         // with no ellipsis. For example, page 8 of 10 (8+3=11≥10) gives 6 7 8 9 10. The
		         // loop starts at total-4, which is at least 3 because total exceeds 6.
		         for(int i =tableObj.getTotalPageNum()-4;i<=tableObj.getTotalPageNum();i++){
				 
      out.write(" \n\t\t\t\t\t\t\t\t<a id=\"page1_href");
      out.print(i);
      out.write("\" href=\"#\" gotovalue=\"");
      out.print(i);
      out.write("\" class=\"\n\t\t\t\t\t\t\t\t    ");

								    if(tableObj.getPageNum()==i){ 
							
      out.write("iemp_btn_page2");

								    }else{
							
      out.write("iemp_btn_page");

							        }
								
      out.write("\">\n\t\t\t\t\t\t\t\t\t\t<span class=\"iemp_btn_page_span\">\n\t\t\t\t\t\t\t\t\t\t\t");
      out.print(i);
      out.write("\n\t\t\t\t\t\t\t\t\t\t</span>\n\t\t\t\t\t\t\t\t\t</a>\n\t\t\t\t\t  ");

				   
				} 
				
			 }else{
		        // Middle pages show one page before the current one, the current one and two after
		        // it, then an ellipsis and the last page. For example, page 5 of 10 gives 4 5 6 7
		        // … 10. This branch is reached only when pageNum is above 3 and pageNum+3 is below
		        // the total, so i stays between 3 and total-2.
		        for(int i =tableObj.getPageNum()-1;i<=tableObj.getPageNum()+2;i++){
				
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
				 
      out.write("\n\t\t\t\t     <span class=\"fl pl5 pr5\" id=\"portList_page_href9\" style=\"display: block;\">\n\t\t\t\t\t\t\t\t...\n\t\t\t\t\t\t\t</span>\n\t\t\t\t\t\t\t<a id=\"page1_href10\" href=\"#\" style=\"display: block;\" gotovalue=\"");
      out.print(tableObj.getTotalPageNum());
      out.write("\"\n\t\t\t\t\t\t\t    class=\"iemp_btn_page\">\n\t\t\t\t\t\t\t        <span class=\"iemp_btn_page_span\">\n\t\t\t\t\t\t\t           ");
      out.print(tableObj.getTotalPageNum());
      out.write("\n\t\t\t\t\t\t\t        </span>\n\t\t\t\t\t       </a>\n\t\t\t\t  ");

		   }
		 }
		
      out.write(" \n\t\t\t\n    </div>\n\t<div class=\"pl5 fl\">\n        <a class=\"iemp_btn_page iemp_next_button \n\t\t");
 
		 // Next is disabled on the last page, and also if pageNum somehow exceeds the total. Its
		 // handler then skips the `pageSubmit(pageNum+1, ...)` call.
		 if(tableObj.getPageNum()>=tableObj.getTotalPageNum()){
		
      out.write(" \n\t\t cbme_disabled\n\t\t");

		 }
		
      out.write("\n\t\t\" \n\t\tid=\"Pagercontrol1_btnNextPage\">\n            <span class=\"iemp_btn_page_span\"><em class=\"next\"></em></span>\n        </a>\n        <input value=\"10\" name=\"Last\" id=\"page1_last\" type=\"hidden\">\n    </div>\n\t<div class=\"fl pl5\" id=\"page1_search_txt\" style=\"display:block;\">\n\t    ");
      //  lego:numberfield
      com.hs.lego.ui.tag.NumberFieldTag _jspx_th_Lego_005fnumberField_005f0 = (com.hs.lego.ui.tag.NumberFieldTag) _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fnumErrText_005fname_005fid_005fnobody.get(com.hs.lego.ui.tag.NumberFieldTag.class);
      boolean _jspx_th_Lego_005fnumberField_005f0_reused = false;
      try {
        _jspx_th_Lego_005fnumberField_005f0.setPageContext(_jspx_page_context);
        _jspx_th_Lego_005fnumberField_005f0.setParent(null);
        _jspx_th_Lego_005fnumberField_005f0.setId("Pagercontrol1_txtGoPage");
        _jspx_th_Lego_005fnumberField_005f0.setName("Pagercontrol1_txtGoPage");
        // The text is passed through as written, a Struts `%{...}` expression string. Any
        // evaluation is left to the tag.
        _jspx_th_Lego_005fnumberField_005f0.setNumErrText("%{getText('legotag.valid.numText')} ");
        _jspx_th_Lego_005fnumberField_005f0.doStartTag();
        // SKIP_PAGE aborts the rest of the page. The return still passes through the inner
        // finally, which releases the handler, and then through the outer finally.
        if (_jspx_th_Lego_005fnumberField_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // The handler goes back to the pool only after a normal end. The flag then tells
        // `releaseTag` not to also dispose of it through the instance manager.
        _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fnumErrText_005fname_005fid_005fnobody.reuse(_jspx_th_Lego_005fnumberField_005f0);
        _jspx_th_Lego_005fnumberField_005f0_reused = true;
      } finally {
        // This runs on every exit path, including exceptions, so a handler is never leaked from
        // the pool unaccounted for.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Lego_005fnumberField_005f0, _jsp_getInstanceManager(), _jspx_th_Lego_005fnumberField_005f0_reused);
      }
      out.write("\n\t</div>\n\t<div class=\"fl pl5\" id=\"page1_search_btn\" style=\"display:block;\">\n\t    <a id=\"btn_page_goto\" name=\"btn_page_goto\" class=\"iemp_btn_page iemp_btn_page_goto\" style=\"display: block;\">\n\t        <span class=\"iemp_btn_page_span\">\n\t            <em class=\"icon35\">\n\t            </em>\n\t        </span>\n\t    </a>\n\t</div>\n\t<div style=\"float:right;\">\n\t    <div class=\"fl pt5\">\n\t\t    ");
      //  s:text
      TextTag _jspx_th_s_005ftext_005f0 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
      boolean _jspx_th_s_005ftext_005f0_reused = false;
      try {
        _jspx_th_s_005ftext_005f0.setPageContext(_jspx_page_context);
        _jspx_th_s_005ftext_005f0.setParent(null);
        _jspx_th_s_005ftext_005f0.setName("page.eachpage");
        _jspx_th_s_005ftext_005f0.doStartTag();
        if (_jspx_th_s_005ftext_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f0);
        _jspx_th_s_005ftext_005f0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f0_reused);
      }
      out.write("\n\t\t</div>\n\t\t<div class=\"fl\">\n\t        <div id=\"ext-gen19\" class=\"bc_input \" style=\"display: block;width:40px;\">\n\t\t        <div class=\"bc_border\">\n\t\t            <input id=\"switchPageSize\" name=\"switchPageSize\" value=\"");
      // The current page size pre-fills the page-size box, which the change handler later sends to
      // `switchPageSize` along with the query string.
      out.print(tableObj.getPageSize());
      out.write("\" qtipmode=\"true\" validfield=\"true\" numberfield=\"true\" numerrtext=\"");
      //  s:text
      TextTag _jspx_th_s_005ftext_005f1 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
      boolean _jspx_th_s_005ftext_005f1_reused = false;
      try {
        _jspx_th_s_005ftext_005f1.setPageContext(_jspx_page_context);
        _jspx_th_s_005ftext_005f1.setParent(null);
        _jspx_th_s_005ftext_005f1.setName("legotag.valid.numText");
        _jspx_th_s_005ftext_005f1.doStartTag();
        if (_jspx_th_s_005ftext_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f1);
        _jspx_th_s_005ftext_005f1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f1_reused);
      }
      out.write("\" style=\"\" class=\"input_text_normal ideo_table_goto_input x-form-text x-form-field x-numberfield \" onkeyup=\"LegoTag.validEvent(this,event);\" onmouseover=\"LegoTag.addClsEv(this,event,'x-btn-over','input_text_hover','.bc_input')\" onmouseout=\"LegoTag.removeClsEv(this,event,'x-btn-over','input_text_hover','.bc_input');LegoTag.removeClsEv(this,event,'x-btn-over','input_text_hover','.bc_input')\" type=\"text\">\n\t\t        </div>\n\t\t    </div>\n\t\t</div>\n\t\t<div class=\"fl pt5\">\n\t\t    ");
      //  s:text
      TextTag _jspx_th_s_005ftext_005f2 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
      boolean _jspx_th_s_005ftext_005f2_reused = false;
      try {
        _jspx_th_s_005ftext_005f2.setPageContext(_jspx_page_context);
        _jspx_th_s_005ftext_005f2.setParent(null);
        _jspx_th_s_005ftext_005f2.setName("page.items");
        _jspx_th_s_005ftext_005f2.doStartTag();
        if (_jspx_th_s_005ftext_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f2);
        _jspx_th_s_005ftext_005f2_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f2_reused);
      }
      out.write("\n\t\t</div>\n\t    <div class=\"fl pl10 pt5\">\n\t\t    <span class=\"iemp_btn_page_span\">\n\t\t        ");
      // The tag run is delegated to a helper that reports SKIP_PAGE as true. The caller then stops
      // rendering the same way the inline tags do.
      if (_jspx_meth_s_005ftext_005f3(_jspx_page_context))
        return;
      out.write("\n\t\t        <label id=\"page1_totalRecord\">\n\t\t            ");
      out.print(tableObj.getTotalNum());
      out.write(" \n\t\t        </label>\n\t\t    </span>\n\t    </div>\n    </div>\n</div>\n\n<script type=\"text/javascript\">\n\t $(\"#Pagercontrol1_txtGoPage\").bind('paste',function ()\n\t {\n\t\t\tthis.value=this.value.replace(/[^\\d]/g,'');\n\t });\n\t $(\"#switchPageSize\").bind('change',function ()\n\t {\n\t\t\tswitchPageSize(this,'");
      // The queryString printed here was escaped by `jsString` and sits between single quotes in
      // the emitted script.
      out.print(queryString);
      out.write("');\n\t }).bind('keypress',function (event)\n\t {\n\t\t\tnoPermitInput(event);\n\t });\n\t $(\"#Pagercontrol1_btnGoPage\").bind('click',function ()\n\t {\n\t\t\tgoPageNum(this,'");
      out.print(queryString);
      out.write("');\n\t });\n\t \n\t $(\"#Pagercontrol1_btnFirstPage\").bind('click',function ()\n\t {\n\t\t\tpageSubmit(1,'");
      out.print(queryString);
      out.write("');\n\t });\n\t $(\"#Pagercontrol1_btnPrevPage\").bind('click',function ()\n\t {\n\t        if(!$(this).hasClass('cbme_disabled'))\n\t\t\t{\n\t\t\t  pageSubmit(");
      // This is computed on the server when the page is rendered. On page 1 it yields 0, which the
      // disabled-class check prevents from being submitted.
      out.print(tableObj.getPageNum()-1);
      out.write(',');
      out.write('\'');
      out.print(queryString);
      out.write("');\n\t\t\t}\n\t });\n\t \n\t $(\"#Pagercontrol1_btnNextPage\").bind('click',function ()\n\t {\n\t        if(!$(this).hasClass('cbme_disabled'))\n\t\t\t{\n\t\t\t   pageSubmit(");
      out.print(tableObj.getPageNum()+1);
      out.write(',');
      out.write('\'');
      out.print(queryString);
      out.write("');\n\t\t\t}\n\t\t\t\n\t });\n\t $(\"#Pagercontrol1_btnLastPage\").bind('click',function ()\n\t {\n\t\t\tpageSubmit(");
      out.print(tableObj.getTotalPageNum());
      out.write(',');
      out.write('\'');
      out.print(queryString);
      // The go-to button shares the ".iemp_btn_page" class, so this single handler serves both the
      // go-to button and the numbered links, branching on the "iemp_btn_page_goto" class.
      out.write("');\n\t });\n\t \n\t $(\".iemp_btn_page\").bind('click',function ()\n\t {\n\t        if($(this).hasClass(\"iemp_btn_page_goto\"))\n\t\t\t{\n\t\t\t   var  txtObj = $(\"#Pagercontrol1_txtGoPage\");\n\t\t\t\tif(!txtObj.hasClass(\"x-form-invalid\"))\n\t\t\t\t{\n\t\t\t\t   var txt = txtObj.val();\n\t\t\t\t   if(!(txt === ''))\n\t\t\t\t   {\n\t\t\t\t      var totalValue = ");
      out.print(tableObj.getTotalPageNum());
      // The typed value is clamped to the rendered total in the browser. With 7 pages, typing 9
      // submits 7 and typing 0 submits 1. Nothing is submitted while the field carries the
      // "x-form-invalid" class or is empty.
      out.write(";\n\t\t\t\t      if(txt > totalValue)\n\t\t\t\t\t  {\n\t\t\t\t\t     txt = totalValue;\n\t\t\t\t\t  }\n\t\t\t\t\t  if(txt < 1)\n\t\t\t\t\t  {\n\t\t\t\t\t     txt = 1;\n\t\t\t\t\t  }\n\t\t\t\t\t  pageSubmit(txt,'");
      out.print(queryString);
      // Numbered links are submitted only when their trimmed text matches a positive-integer
      // pattern, so any non-numeric label is ignored.
      out.write("');\n\t\t\t\t   }\n\t\t\t\t   \n\t\t\t\t}\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tvar txt = $(this).find(\".iemp_btn_page_span\").text().replace(/(^\\s*)|(\\s*$)/g, \"\");\n\t\t\t\tif(!$(this).hasClass('cbme_disabled'))\n\t\t\t\t{\n\t\t\t\t\t\n\t\t\t\t\tvar type = new RegExp(/^[0-9]*[1-9][0-9]*$/);\n\t\t\t\t\tif(type.test(txt))  \n\t\t\t\t\t{\n\t\t\t\t\t\tpageSubmit(txt,'");
      out.print(queryString);
      out.write("');\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t });\n </script> \n   ");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a normal early stop and is swallowed. Any other throwable falls
      // through to error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, buffered output can no longer be withdrawn and is
            // flushed. Otherwise the partial HTML is cleared so the error handling starts from an
            // empty buffer.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Without a page context, which happens if creating it failed, the error is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // This also runs on every early return above, giving the page context back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the text tag for key "legotag.displayMsg.AgileUI" using the shared pool. It returns true
   * only when the tag asks to skip the rest of the page, and false after a normal end.
   */
  private boolean _jspx_meth_s_005ftext_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f3 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f3_reused = false;
    try {
      _jspx_th_s_005ftext_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f3.setParent(null);
      _jspx_th_s_005ftext_005f3.setName("legotag.displayMsg.AgileUI");
      _jspx_th_s_005ftext_005f3.doStartTag();
      if (_jspx_th_s_005ftext_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f3);
      _jspx_th_s_005ftext_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f3_reused);
    }
    // Reached only after a normal end, once the handler is back in the pool, so the caller
    // continues rendering.
    return false;
  }

  private static String jsString(String s) {
    StringBuilder b = new StringBuilder(s.length());
    for (int k = 0; k < s.length(); k++) {
      char c = s.charAt(k);
      if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
          || c < 0x20 || c == 0x2028 || c == 0x2029) {
        // Four lowercase hex digits cover the whole char range, since every char fits in 16 bits.
        b.append(String.format("\\u%04x", (int) c));
      } else {
        b.append(c);
      }
    }
    return b.toString();
  }
}
