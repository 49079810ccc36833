/*
 * Renders one report table as an HTML fragment from the TableObj held in request attribute
 * "tableObj": optional header and footer rows, paging bars included from page.jsp, multi-level
 * header rows, a title row of sortable or drill-link headers, and the data rows, followed by a
 * script block with the paging and sorting functions. All markup is written inside a Struts i18n
 * tag body bound to the "IReport" bundle, and each numbered helper runs one pooled Struts url or
 * text tag that writes into the current output. The query string p, built from the table's id,
 * order and paging state, is embedded in the sort links; the browser script parses it back with
 * jsObject, builds a queryTable.do request and reloads the element whose id is the tablePanel
 * value. Tag pools are created in _jspInit and released in _jspDestroy, and a helper returning
 * true means its tag asked to skip the rest of the page, so the caller returns at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.iReport.reportui.report;

import com.hs.atic.util.AticUtil;
import com.security.ireport.engine.definition.HeaderColumn;
import com.security.ireport.engine.definition.HeaderRow;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.model.vo.TableCellObj;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.TableGroupShowUtil;
import com.security.ireport.util.chart.LegendUtil;

import java.net.URLEncoder;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Compiled page that renders an iReport table with header rows, paging and sortable columns.
 */
public final class table_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Shared factory that supplies the page context for each request and the JSP application context
   * used for the EL expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Not assigned anywhere in this class, so getDependants returns null.
   */
  private static java.util.Map<String,Long> _jspx_dependants;

  /**
   * Handler pools, one per tag and attribute combination; helpers take a handler with get, hand it
   * back with reuse on the normal path, and otherwise let releaseTag dispose of it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_i18n_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;

  /**
   * Volatile together with the double-checked locking in the two getters below, so another thread
   * never sees a half-built factory or manager.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Replaces the five HTML-special characters with entities and copies every other character
   * unchanged, e.g. a"b<c becomes a&quot;b&lt;c. The value must not be null because value.length()
   * is read first; tableId, its only caller, comes from String.valueOf and so is at worst the text
   * "null".
   */
  private static String escapeHtmlAttribute(String value) {
    StringBuilder sb = new StringBuilder(value.length());
    for (int k = 0; k < value.length(); k++) {
      char c = value.charAt(k);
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

  private static String escapeJsString(String value) {
    StringBuilder sb = new StringBuilder(value.length());
    for (int k = 0; k < value.length(); k++) {
      char c = value.charAt(k);
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        case '"': sb.append("\\\""); break;
        case '\'': sb.append("\\'"); break;
        case '<': sb.append("\\x3c"); break;
        case '>': sb.append("\\x3e"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '\u2028': sb.append("\\u2028"); break;
        case '\u2029': sb.append("\\u2029"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Created on first call from the servlet context's JSP application context and cached; later
   * calls skip the lock because the field is already set.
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
   * Lazily obtained like the expression factory; every helper's finally block passes it to
   * releaseTag.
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
   * Must run before the first _jspService call, because every helper reads these pools.
   */
  public void _jspInit() {
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_i18n_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Returns pooled handlers when the page is taken out of service; a request running after this
   * would find released pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_s_i18n_name.release();
    _jspx_tagPool_s_text_name_nobody.release();
  }

  /**
   * Writes the whole table fragment in a single pass; any early return comes from a tag asking to
   * skip the page.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;

try {
  // The content type is set before the page context is created so the writer it returns encodes
  // UTF-8.
  response.setContentType("text/html;charset=UTF-8");
  // Arguments request a session, an 8192-character buffer and auto-flush, so output larger than
  // the buffer is flushed as it is written.
  pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
  _jspx_page_context = pageContext;
  application = pageContext.getServletContext();
  pageContext.getServletConfig();
  session = pageContext.getSession();
  out = pageContext.getOut();
  _jspx_out = out;

out.write("\ufeff\n\n\n\n\n\n\n\n\n\n\n\n\n\n<link href=\"");
  if (_jspx_meth_s_url_0(_jspx_page_context))
    return;
out.write("\" type=\"text/css\" rel=\"stylesheet\"></link>\n");

String contextPath=request.getContextPath();
final String basePath=request.getScheme()+"://"+request.getServerName()+":"+request.getServerPort()+contextPath;
// String.valueOf turns a missing attribute into the text "null", which then appears in the hidden
// inputs and in the query string p.
String tSessionId=String.valueOf(request.getAttribute("sessionId"));
String tIndex=String.valueOf(request.getAttribute("index"));
// The request parameter wins; when it is absent String.valueOf yields "null" and the request
// attribute is used instead, and a parameter whose text is literally "null" also falls back.
String tableId=String.valueOf(request.getParameter("tableId"));
if("null".equals(tableId)){
	tableId=String.valueOf(request.getAttribute("tableId"));
}
// Stored back so page.jsp, included below with the same request, sees the resolved id.
request.setAttribute("tableId",tableId);

out.write('\n');
//  s:i18n
org.apache.struts2.views.jsp.I18nTag _jspx_th_s_i18n_0 = (org.apache.struts2.views.jsp.I18nTag) _jspx_tagPool_s_i18n_name.get(org.apache.struts2.views.jsp.I18nTag.class);
boolean _jspx_th_s_i18n_0_reused = false;
try {
  _jspx_th_s_i18n_0.setPageContext(_jspx_page_context);
  _jspx_th_s_i18n_0.setParent(null);
  _jspx_th_s_i18n_0.setName("IReport");
  int _jspx_eval_s_i18n_0 = _jspx_th_s_i18n_0.doStartTag();
  // When the tag asks for a buffered body, out is switched to body content here and switched back
  // by popBody after the loop.
  if (_jspx_eval_s_i18n_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_s_i18n_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_i18n_0);
    }
    // Repeats the body for as long as doAfterBody returns EVAL_BODY_AGAIN.
    do {
out.write("\n\t\n\t\t");
out.write("\n\t\t<input type=\"hidden\" id=\"sessionId\" name=\"sessionId\"\n\t\t\tvalue=\"");
out.print(tSessionId );
out.write("\" />\n\t\t\t\n\t\t<input type=\"hidden\" id=\"index\" name=\"index\"\n\t\t\tvalue=\"");
out.print(tIndex );
out.write("\" />\n\n\t\t   ");

	    // The attribute must be present; a null tableObj fails at the first getOrderInfo call
	    // below.
	    TableObj tableObj=(TableObj)request.getAttribute("tableObj");     
		StringBuffer param=new StringBuffer();
		// The id is URL-encoded for the query string, e.g. "a b" becomes "a+b"; tablePanel uses
		// the same encoded form, so the target panel id is "tablePanel" plus the encoded id.
		String encodedTableId = URLEncoder.encode(tableId, "UTF-8");
		param.append("tableId="+encodedTableId);			
		param.append("&tablePanel=tablePanel"+encodedTableId);
		param.append("&sessionId="+tSessionId);
		param.append("&index="+tIndex);
		param.append("&orderField="+tableObj.getOrderInfo().getOrderField());
		param.append("&orderType="+tableObj.getOrderInfo().getOrderType());
		param.append("&pageNum="+tableObj.getPageNum());
		param.append("&pageSize="+tableObj.getPageSize());
		param.append("&totalPageNum="+tableObj.getTotalPageNum());
		param.append("&totalRecordNum="+tableObj.getTotalNum());
		// Example value:
		// tableId=t1&tablePanel=tablePanelt1&sessionId=s1&index=0&orderField=name&orderType=ASC&pageNum=1&pageSize=20&totalPageNum=3&totalRecordNum=45;
		// changeSort receives it and the client-side jsObject splits it back on & and =.
		final String p = param.toString();	
		
out.write("\n\t\t<table totalRecordNum=\"");
out.print(tableObj.getTotalNum());
// The table id is "tab_List" followed by the HTML-escaped tableId.
out.write("\" cellspacing=\"0\" cellpadding=\"0\" class=\"table_list\"  align=\"center\" id=\"tab_List");
        out.print(escapeHtmlAttribute(tableId));
        out.write("\">\n");

// The header row is written only when the header text is non-empty; it spans all columns plus one
// for the serial-number column.
if(!IReportConfCheckUtil.isStringEmpty(tableObj.getTableHeader())){
out.write("\n<tr>\n<td colspan=\"");
        out.print(tableObj.getColumnList().size() + 1);
        out.write("\">\n");
        out.print(tableObj.getTableHeader());
out.write("\n</td>\n</tr>\n");
 } 
out.write("\n\n<tr><td colspan=\"");
// The extra column in colspan covers the serial-number cell, and it is added even when that cell
// is not shown.
out.print(tableObj.getColumnList().size() + 1);
out.write("\">\n\n");

// The top paging bar comes from page.jsp, included with a flush so its output lands at this point
// of the table.
if(tableObj.isTopPageBarShow()){

out.write("\n    ");
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "page.jsp", out, true);
out.write('\n');
} 
out.write("\n</td></tr>\n\n\n");
 // Each HeaderRow becomes one tr and each HeaderColumn one td with its own colspan; rows and cells
 // are written in list order.
 if(!tableObj.getHeaderRowList().isEmpty()) { 
	for(int i=0;i<tableObj.getHeaderRowList().size();i++){
		HeaderRow header= tableObj.getHeaderRowList().get(i);
out.write("\n        <tr>\n        ");

		for(int j=0;j<header.getHeaderColumnList().size();j++){
 			HeaderColumn hc = header.getHeaderColumnList().get(j);
out.write("\n            <td class=\"report_td_title_serialNumber\" colspan=");
out.print(hc.getColspan());
out.write(">\n             ");
out.print(IReportUtil.transHtml(hc.getValue()));
out.write("\n            </td>\n            ");
 } 
out.write("\n        </tr>\n        ");
} }
out.write("\n\n\n\t\t\t<tr>\n\t\t\t");
 // The blank corner cell appears under the same condition as the td_sn cells in the data rows,
 // which keeps header and body columns aligned.
 if (!tableObj.isFlexTable() && tableObj.isSerialNumShow() )  { 
out.write("\n\t\t\t\t<td class=\"td_list_title_left\">&nbsp;&nbsp;&nbsp;&nbsp;\t</td>\n\t\t\t");
 } 
		// Widths are parsed as integers, so a non-numeric width throws NumberFormatException here,
		// and if all widths total 0 the division below throws ArithmeticException.
		int sumWidth = 0;
			for (int i = 0; i < tableObj.getColumnList().size(); i++) {	
				sumWidth = sumWidth + ((Integer.valueOf(tableObj.getColumnList().get(i).getWidth())).intValue());
			}
			for (int i = 0; i < tableObj.getColumnList().size(); i++) {
				IRColumn col = tableObj.getColumnList().get(i);
			
out.write("\n\t\t\t\t\t<td class=\"report_td_title_serialNumber\" width=\"");
// Integer arithmetic scaled to 99 percent, e.g. widths 30 and 70 give 30*99/100 = 29% and
// 70*99/100 = 69%; the total never exceeds 99.
out.print((Integer.valueOf(col.getWidth())).intValue()*99/sumWidth);
out.write("%\">\n\t\t\t\t\t");
 // Normal tables show a sort link or plain bold text; flex tables show a drill link when the
 // column has a dataDrillAction, and plain text otherwise.
 if(!tableObj.isFlexTable()){ 
						// Only the exact text "true" makes a column sortable; any other value
						// gives plain text.
						if (col.getSortable().equals("true")){
out.write("\n\t\t\t\t\t\t         <a style=\"cursor:pointer;color:#464646;font-weight:bold;font-family:arial,'宋体';\"  title=\"");
// The link title is the page.sort text from the IReport bundle.
if(_jspx_meth_s_text_0(_jspx_th_s_i18n_0, _jspx_page_context))
								return;
// Clicking calls the client changeSort with this column's field and the query string p, which
// carries the current order for the toggle.
out.write("\" href=\"javascript:changeSort('");
        out.print(col.getField());
        out.write("'");
        out.write(',');
        out.write('\'');
        out.print(p);
        out.write("')\">");
        out.print(col.getHeader());
        out.write("</a>\n\t\t\t\t\t\t        ");
 // The arrow image is written only on the current order column: ASC gives the ascending image,
 // DESC the descending one, and any other order type gives no image.
 if (col.getField().equals(tableObj.getOrderInfo().getOrderField())) { 
						      if (tableObj.getOrderInfo().getOrderType().equals("ASC")) {
out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"");
if(_jspx_meth_s_url_1(_jspx_th_s_i18n_0, _jspx_page_context))
								return;
out.write("\" >\n\t\t\t\t\t\t\t\t");
 } if (tableObj.getOrderInfo().getOrderType().equals("DESC")) { 
out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"");
if(_jspx_meth_s_url_2(_jspx_th_s_i18n_0, _jspx_page_context))
								return;
out.write("\" >\n\t\t\t\t\t\t\t    ");
 }  }
}else{
						
out.write("\n\t\t\t\t\t\t<font style=\"color:#464646;font-weight:bold;font-family:arial,'宋体';\">\n\t\t\t\t\t\t");
out.print(col.getHeader());
out.write("\n\t\t\t\t\t\t</font>\n\t\t\t\t\t\t");
} }else{  
							if(IReportConfCheckUtil.isStringEmpty(col.getDataDrillAction())){
out.write("\t\n\t\t\t\t\t\t    <font style=\"color:#464646;font-weight:bold;font-family:arial,'宋体';\">\n\t\t\t\t\t\t    ");
out.print(col.getHeader());
out.write("\n\t\t\t\t\t\t    </font>\n\t\t\t\t\t\t    ");
}else{out.print("<a style='cursor:pointer;color:#464646;font-weight:bold;font-family:arial,'宋体';' href=\"javascript:window.open('"+LegendUtil.changeToWOS(basePath+"/"+col.getDataDrillAction())+"')\">"+col.getHeader()+"</a>");} } 
out.write("\n\t\t\t\t\t</td>\n\t\t\t\t");
}
out.write("\n\t\t\t</tr>\n\t\t\t");
 // Two body modes: with no grouped node list, rows come from the group-key map written below;
 // otherwise TableGroupShowUtil builds the whole body.
 if(null==tableObj.getGroupTableCellNodeList()){  
			// A null or empty map writes one no-data row with the page.nodata text; the group-key
			// loop below still runs afterwards.
			if(tableObj.getCellOjbListMap() == null || tableObj.getCellOjbListMap().isEmpty())
			{
out.write("\n\t\t\t<tr>\n\t\t\t\t<td class=\"report_td_list_resultContent\" colspan=\"");
out.print(tableObj.getColumnList().size() + 1);
out.write("\">\n\t\t\t\t\t");
if(_jspx_meth_s_text_1(_jspx_th_s_i18n_0, _jspx_page_context))
								return;
out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
}
			// Keys are visited in getGroupKeyList order, and each maps to a list of TableCellObj
			// arrays, one array per row.
			for(String key : tableObj.getGroupKeyList()){
				List<?> rows = tableObj.getCellOjbListMap().get(key);
				for(int i = 0; i < rows.size(); i++){
					// Stripes alternate by row index within the group, even rows getting
					// ireport_tr_line2, and restart at each group because i resets.
					if((i%2)==0){
out.write("\n\t\t\t\t\t\t<tr class=\"ireport_tr_line2\">\n\t\t\t\t\t");
 }else{				 
out.write("\n\t\t\t\t\t\t<tr class=\"ireport_tr_line1\">");
 } 
					if (!tableObj.isFlexTable() && tableObj.isSerialNumShow() )  {
out.write("\n\t\t\t\t\t\t<td class=\"td_sn\">\n\t\t\t\t\t\t");
// The serial number is 1-based and also restarts for each group.
out.print(i+1);
out.write("&nbsp;\n\t\t\t\t\t\t</td>\n\t\t\t\t");
} 
						for (int j = 0; j < tableObj.getColumnList().size(); j++) {	
							// The same row array is read for each column; entry j holds that
							// column's cell.
							TableCellObj[] cellrow = (TableCellObj[])rows.get(i);		
							String tooltips=tableObj.getColumnList().get(j).getTooltips();	
							IRColumn config = tableObj.getColumnList().get(j);	
							// In flex tables both branches write the same centered cell, so the
							// first column gets no special treatment.
							if(tableObj.isFlexTable()){
								if(0==j){ out.write("\n\t\t\t\t\t<td class=\"ireport_table_td\" style=\"text-align:center\">\n\t\t\t\t\t");}
								else{
out.write("\n\t\t\t\t\t\t\t\t<td class=\"ireport_table_td\" style=\"text-align:center\">\n\t\t\t\t\t\t\t\t");
} 
							}else{
								// For a non-empty group key the first column is merged across the
								// group: row 0 writes one td with rowspan equal to the group size,
								// and later rows skip column 0 with continue. Example: key "A"
								// with 3 rows gives a rowspan=3 cell on the first row, and rows 2
								// and 3 start at column 1. An empty key writes column 0 in every
								// row.
								if (0==j && !key.equals("") ){
									if(0!=i){
continue;
										}else{
out.write("\n\t\t\t\t\t\t\t\t\t\t<td class=\"ireport_table_td\" rowspan=\"");
out.print(rows.size());
out.write("\" ");
out.print(tableObj.getColumnList().get(j).getTextAlignStyle());
out.write(" >\n\t\t\t\t\t\t\t\t\t\t");
}
								}else{
out.write("\n\t\t\t\t\t\t\t        <td class=\"ireport_table_td\" ");
out.print(tableObj.getColumnList().get(j).getTextAlignStyle());
out.write(" >\n\t\t\t\t\t\t\t        ");
} }
								// Any exception while formatting the cell, such as a missing list
								// entry or a bad tooltip length, falls back to printing the cell's
								// toString through transHtml.
								try	
								{
								String dateTxt="";
								 // The cell content is an img tag when an image path is set,
								 // otherwise the cell's data text.
								 if( false == IReportConfCheckUtil.isStringEmpty(cellrow[j].getImgPath()) ) { dateTxt="<img border=\"0\" src=\""+cellrow[j].getImgPath()+"\" >"; }
										else {  dateTxt=cellrow[j].getDataText();}
										
										// A non-empty urlText turns the cell into one or more
										// links; otherwise the text is shown, possibly shortened
										// with a tooltip.
										if( false == IReportConfCheckUtil.isStringEmpty(cellrow[j].getUrlText()))										
										{										
											// Multi-link case, taken when the data text list is
											// non-empty and no image is set: each data text is
											// paired with the url text at the same index and the
											// links are joined by " | ". urlTextList must be at
											// least as long as dataTextList, or the exception
											// falls back to toString.
											if(!cellrow[j].getDataTextList().isEmpty()&&false != IReportConfCheckUtil.isStringEmpty(cellrow[j].getImgPath()))
											{												
												dateTxt="";			
												// With isUserJavaScript the url text is used
												// directly as the onclick script; otherwise it
												// becomes a window.open address under basePath with
												// dataDrillTitle appended.
												if(config.isUserJavaScript()){
													dateTxt += "<a href=\"#\" onclick=\"" + (String)cellrow[j].getUrlTextList().get(0)+ "\">"+ (String)cellrow[j].getDataTextList().get(0)+ "</a>";		
												}else{
													// After changeToWOS, single quotes become \' and
													// double quotes become \&quot;, so the address fits
													// inside the single-quoted script string that sits
													// in a double-quoted href.
													dateTxt += "<a href=\"javascript:window.open(('"+LegendUtil.changeToWOS((String)(basePath + "/"+ (String)cellrow[j].getUrlTextList().get(0)+"&dataDrillTitle="+config.getDataDrillTitle()))
												    								.replace("'", "\\'")
												    								.replace("\"", "\\&quot;")+"'),'_blank');void(0);\">"+ (String)cellrow[j].getDataTextList().get(0)+ "</a>";	
												}									
												// Entries from index 1 onward are appended with a "
												// | " separator; entry 0 was written just above.
												for(int t=1;t<cellrow[j].getDataTextList().size();t++)
												{
													if(config.isUserJavaScript()){
														dateTxt += " | <a href=\"#\" onclick=\"" + (String)cellrow[j].getUrlTextList().get(t)+ "\">"+ (String)cellrow[j].getDataTextList().get(t)+ "</a>";
													}else{
														dateTxt += " | <a href=\"javascript:window.open(('"+LegendUtil.changeToWOS((String)(basePath +"/"+(String)cellrow[j].getUrlTextList().get(t)+"&dataDrillTitle="+config.getDataDrillTitle()))
												    								.replace("'", "\\'")
												    								.replace("\"", "\\&quot;")+"'),'_blank');void(0);\">"+ (String)cellrow[j].getDataTextList().get(t)+ "</a>";		
													}							
												}												
											}else{
												// Single-link case: the drill condition is joined
												// with ? or &, e.g. "r.do" plus "id=5" gives
												// "r.do?id=5" and "r.do?a=1" gives "r.do?a=1&id=5".
												String tempstr = cellrow[j].getUrlText();
												if( ! IReportConfCheckUtil.isStringEmpty(  cellrow[j].getDataDrillCond() ))
												{
													if(tempstr.indexOf("?")>=0){
														tempstr += "&";
													}else{
														tempstr += "?";
													}
													tempstr += cellrow[j].getDataDrillCond();
												}
												if( ! IReportConfCheckUtil.isStringEmpty(  config.getDataDrillTitle() ))
												{
													// The title is always added with &, even when the
													// address has no ?; e.g. "r.do" with title T gives
													// "r.do&dataDrillTitle=T".
													tempstr=tempstr+"&dataDrillTitle="+config.getDataDrillTitle();
												}
												if(config.isUserJavaScript()){
													// The link text is the current dateTxt, which may be
													// the img tag built above.
													dateTxt="<a href=\"#\" onclick=\""+ tempstr + "\">" +  dateTxt + "</a>";	
												}else{
													dateTxt="<a href=\"javascript:window.open(('"+LegendUtil.changeToWOS((String)(basePath + "/"+ tempstr))
											    							.replace("'", "\\'")
											    							.replace("\"", "\\&quot;")+"'),'_blank');void(0);\">" + dateTxt + "</a>";
												}
											}
											// Whichever link markup was built passes through
											// transHtml before being written.
											out.print( IReportUtil.transHtml(dateTxt));
										}										
										else
										{	
											// tooltips holds a maximum display length as digit
											// text; empty text means no shortening, and a
											// non-numeric value throws and falls back to toString.
											if(tooltips.length()!=0){
												// The limit is compared with the length of the text
												// before entity decoding.
												if((dateTxt.length())>Integer.valueOf(tooltips)){
											
out.write("\n\t\t\t\t\t\t\t\t\t");
 // The text is entity-decoded, cut to the limit and re-encoded for display, while the full decoded
 // text goes to the title through the script. Example: limit 5 and "abcdefgh" show "abcde..." with
 // title "abcdefgh". If decoding makes the text shorter than the limit, substring throws and the
 // cell falls back to toString.
 String buffer=AticUtil.htmlDecode(dateTxt);
												dateTxt=buffer.substring(0,Integer.valueOf(tooltips));
												String newDateTxt=AticUtil.htmlEncodeCore(dateTxt);
											
// The anchor id is built from the row index i alone, and the script below sets the title on the
// element it finds by that id.
out.write("\n\t\t\t\t\t\t\t\t\t<a id=\"toolTip");
out.print(i);
out.write("\" style=\"color:#000000;\">");
out.print(newDateTxt);
// The script inserts a space after every character whose index is a nonzero multiple of 75, e.g.
// after indices 75 and 150 for a 160-character text, so long titles can wrap.
out.write("...</a>\n\t\t\t\t\t\t\t\t\t<script type=\"text/javascript\">\n\t\t\t\t\t\t\t\t\tvar strToolTip =\"toolTip");
out.print(i);
out.write("\";\n\t\t\t\t\t\t\t\t\tvar buffer=\"");
out.print(escapeJsString(buffer));
out.write("\";\n\t\t\t\t\t\t\t\t\tif (buffer.length > 0)\n\t\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\t  var titleBuffer = '';\n\t\t\t\t\t\t\t\t\t  var str = ''; \n\t\t\t\t\t\t\t\t      for(var n = 0; n < buffer.length;n++)\n\t\t\t\t\t\t\t\t      {\n\t\t\t\t\t\t\t\t        str = buffer.substring(n,n+1);\n\t\t\t\t\t\t\t\t        titleBuffer+= str;\n\t\t\t\t\t\t\t\t        if(n!=0 && n%75==0)\n\t\t\t\t\t\t\t\t         {\n\t\t\t\t\t\t\t\t          titleBuffer+=\" \";\n\t\t\t\t\t\t\t\t         }\n\t\t\t\t\t\t\t\t      }\n\t\t\t\t\t\t\t\t      $(\"#\"+ strToolTip).attr(\"title\", titleBuffer);\n\t\t\t\t\t\t\t\t    }\n\n\t\t\t\t\t\t\t\t\t</script>\t\t\n\t\t\t\t\t\t\t\t\t");
 }else{
											out.print(IReportUtil.transHtml(dateTxt));
												}											
										}else{											
												out.print(IReportUtil.transHtml(dateTxt));
											}
										}
									}catch(Exception e)
									{
										// Fallback for any failure above: the cell object's own
										// text form.
										out.print(IReportUtil.transHtml(cellrow[j].toString()));
									}											
out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t");
} 
out.write("\n\t\t\t\t</tr>\n");

	 			}
			}
		}else{	
			
			// Grouped mode: TableGroupShowUtil appends all body rows into displayReport, starting
			// at level 0 with a fresh counter, and the result is printed in one piece.
			StringBuilder displayReport = new StringBuilder();
			TableGroupShowUtil.ClassCount counter=new TableGroupShowUtil.ClassCount();
			TableGroupShowUtil.showTableCellNode(tableObj, tableObj.getGroupTableCellNodeList(), counter, tableObj.getColumnList(), basePath, displayReport,0);	
			out.print(displayReport.toString());
		} 
out.write('\n');
// The bottom paging bar, from the same page.jsp include as the top bar, is written only when page
// display is enabled.
if(tableObj.isPageShow()){ 
out.write("\t\n<tr><td colspan=\"");
out.print(tableObj.getColumnList().size() + 1);
out.write("\">\n\t\n");
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "page.jsp", out, true);
out.write("\n</td></tr>\n");
}
out.write('\n');
// The footer row uses the same colspan rule as the header row and is written only when the footer
// text is non-empty.
if (!IReportConfCheckUtil.isStringEmpty(tableObj.getTableFooter())){
out.write("\n<tr>\n<td colspan=\"");
        out.print(tableObj.getColumnList().size() + 1);
        out.write("\">\n");

out.print(tableObj.getTableFooter());

out.write("\n</td>\n</tr>\n");
 }
out.write("\n\t\t</table>\n<script type=\"text/javascript\">\n");
    // jsObject splits a query string on & and each pair on =, then uses eval to assign every value
    // as a quoted string, so pageNum, pageSize and totalPageNum all arrive as strings.
    out.write("function jsObject(url)\n{\n");
    out.write("\tvar retVal = {};\n");
    out.write("\tvar params = url.split(\"&\");\n");
    out.write("\tfor(var i=0;i<params.length;i++)\n");
    out.write("\t{\n");
    out.write("\t\tvar kv=params[i].split(\"=\");\n");
    out.write("\t\tvar key=kv[0];\n");
    out.write("\t\tvar value=kv[1];\n");
    out.write("\t\teval(\"retVal.\"+key+\"='\"+value+\"'\");");
    out.write("\t\n\t}\n");
    out.write("\treturn retVal;\n");
    out.write("}\n");
    out.write("\tvar JS_IREPORT_EXT=\"");
    // IREPORT_EXT is resolved on the server through EL and written into the script as a literal.
    out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${IREPORT_EXT}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
    out.write("\";\n");
    out.write("\t\n");
    // IsNum matches leading digits and compares the match with the input, so it is true only when
    // the whole string is digits; the empty string also matches, which is why switchPageSize tests
    // for "" separately.
    out.write("\tfunction IsNum(s)\n");
    out.write("\t{\n");
    out.write("\t    if(s!=null){\n");
    out.write("\t        var r,re;\n");
    out.write("\t\t\t\n");
    out.write("\t        re = /\\d*/i; \n");
    out.write("\t        r = s.match(re);\n");
    out.write("\t        return (r==s)?true:false;\n");
    out.write("\t    }\n");
    out.write("\t    return false;\n");
    out.write("\t}\n");
    out.write("\n");
    out.write("    \n");
    // Reads the requested page from the fifth child of obj's parent, clamps it to 1..totalPageNum
    // and reloads with the current size and order. Example: input "9" with totalPageNum "5" gives
    // 5 because pageNum*1 forces a numeric comparison; empty input gives 1.
    out.write("\tfunction goPageNum(obj,params)\n");
    out.write("\t{\n");
    out.write("\t\tvar paginator = jsObject(params);\n");
    out.write("\t\t\n");
    out.write("\t\tvar oChildren = jQuery(obj).parent().children();\n");
    out.write("\t\tvar pageNum =oChildren[4].value;\n");
    out.write("                \t\n");
    out.write("\t        var pageSize = paginator.pageSize;\n");
    out.write("\t\tvar totalPageNum = paginator.totalPageNum;\n");
    out.write("\t\tvar sessionId = paginator.sessionId;\n");
    out.write("\t\tvar index = paginator.index;\n");
    out.write("\t    if(\"\" == pageNum || null == pageNum)\n");
    out.write("\t    {\n");
    out.write("\t    \tpageNum = 1;\n");
    out.write("\t    }\n");
    out.write("\t    if(pageNum < 1){\n");
    out.write("\t        pageNum = 1;\n");
    out.write("\t    }\n");
    out.write("\t\tif(pageNum * 1 > totalPageNum)\n");
    out.write("\t\t{\n");
    out.write("\t\t\tpageNum = totalPageNum;\n");
    out.write("\t\t}\n");
    out.write("\t\t\n");
    out.write("\t\tvar orderField = paginator.orderField;\n");
    out.write("\t\tvar orderType = paginator.orderType;\n");
    // The request address is filled in on the server by the s:url helper, so the request goes to
    // queryTable.do under the context path.
    out.write("\t\tvar queryTableUrl = \"");
if (_jspx_meth_s_url_3(_jspx_th_s_i18n_0, _jspx_page_context))
      return;
    out.write("\";\n");
    out.write("\t\tvar url=queryTableUrl+\"?tableId=\"+paginator.tableId+\"&pageNum=\" + pageNum \n");
    out.write("\t\t\t\t\t\t\t\t+ \"&pageSize=\" + pageSize\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&sessionId=\" + sessionId\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&orderField=\" + orderField\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&orderType=\" + orderType\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&index=\" + index;\t\n");
    out.write("\t\t\n");
    // The response replaces the contents of the element whose id is the tablePanel value, so the
    // table is redrawn without a page reload.
    out.write("\t\t$(\"#\"+paginator.tablePanel).load(url);\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    out.write("    }\n");
    out.write("    \n");
    // An empty or non-numeric size falls back to the server's current page size, and a numeric
    // size above 100 is capped at 100; the table always returns to page 1.
    out.write("    function switchPageSize(obj,params)\n");
    out.write("\t{\n");
    out.write("\t\tvar paginator = jsObject(params);\n");
    out.write("\t\tvar orderField = paginator.orderField;\n");
    out.write("\t\tvar orderType = paginator.orderType;\n");
    out.write("\t\t\n");
    out.write("\t\tvar pageSize = (obj.value==\"\" || !IsNum(obj.value))?");
out.print(tableObj.getPageSize());
    out.write(":obj.value;\n");
    out.write("\t\tif(IsNum(obj.value) && obj.value >100){\n");
    out.write("\t\tpageSize=100;\n");
    out.write("\t\t}\n");
    out.write("\t\t\n");
    out.write("\t\tvar pageNum = 1;\n");
    out.write("\t\tvar sessionId = paginator.sessionId;\n");
    out.write("\t\tvar index = paginator.index;\n");
    out.write("\t\tvar queryTableUrl = \"");
if (_jspx_meth_s_url_4(_jspx_th_s_i18n_0, _jspx_page_context))
      return;
    out.write("\";\n");
    out.write("\t\tvar url=queryTableUrl+\"?tableId=\"+paginator.tableId+\"&pageNum=\" + pageNum \n");
    out.write("\t\t\t\t\t\t\t\t+ \"&pageSize=\" + pageSize\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&sessionId=\" + sessionId\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&orderField=\" + orderField\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&orderType=\" + orderType\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&index=\" + index;\t\t\t\t\t\t\t\t\n");
    out.write("\t$(\"#\"+paginator.tablePanel).load(url);\t\t\t\t\t\t\t\n");
    out.write("\t}\n");
    out.write("\t\n");
    // Blocks key codes below 48 or above 57 except Enter (13) and Backspace (8), using returnValue
    // on IE and preventDefault elsewhere.
    out.write("    function noPermitInput(e){     \n");
    out.write("        var evt = window.event || e ; \n");
    out.write("\t    var k = evt.keyCode || evt.charCode;\n");
    out.write("\t    var isSpecialKey = k == 9 || k == 13  || k == 40 || k == 27 ||\n");
    out.write("\t\t\t(k == 16) || (k == 17) ||(k >= 18 && k <= 20) ||\n");
    out.write("\t\t\t(k >= 33 && k <= 35) ||(k >= 36 && k <= 39) ||(k >= 44 && k <= 45);  \n");
    out.write("        if(isIE()){\n");
    out.write("            if(k < 48 && k!=13 && k!=8 || k > 57){  \n");
    out.write("\n");
    out.write("            evt.returnValue=false; \n");
    out.write("            } \n");
    out.write("        }else{\n");
    out.write("            if(k < 48 && k!=13 && k!=8 || k > 57){   \n");
    out.write("\t\t\t\n");
    out.write("            evt.preventDefault(); \n");
    out.write("            }  \n");
    out.write("        }\n");
    out.write("\t}   \n");
    // Detects IE by finding "msie" in the lower-cased user agent at index 1 or later.
    out.write("\tfunction isIE() {   \n");
    out.write("     if(window.navigator.userAgent.toLowerCase().indexOf(\"msie\") >= 1)   \n");
    out.write("        return true;   \n");
    out.write("     else   \n");
    out.write("        return false;   \n");

out.write("\t}    \n");
out.write("\t\n");
// Loads the given page number and keeps the current size and order read from params.
out.write("\tfunction pageSubmit(pageNum,params)\n");
out.write("\t{\n");
out.write("\t\tvar paginator = jsObject(params);\n");
out.write("\t\tvar orderField = paginator.orderField;\n");
out.write("\t\tvar orderType = paginator.orderType;\n");
out.write("\t\tvar pageSize = paginator.pageSize;\n");
out.write("\t\tvar sessionId = paginator.sessionId;\n");
out.write("\t\tvar index = paginator.index;\n");
out.write("\t\tvar queryTableUrl = \"");
if (_jspx_meth_s_url_5(_jspx_th_s_i18n_0, _jspx_page_context))
      return;
    out.write("\";\n");
    out.write("\t\tvar url=queryTableUrl+\"?tableId=\"+paginator.tableId+\"&pageNum=\" + pageNum \n");
    out.write("\t\t\t\t\t\t\t\t+ \"&pageSize=\" + pageSize\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&sessionId=\" + sessionId\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&orderField=\" + orderField\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&orderType=\" + orderType\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&index=\" + index;\n");
    out.write("\t\t$(\"#\"+paginator.tablePanel).load(url);\t\t\t\t\t\t\t\t\n");
    out.write("\t} \n");
    out.write("\t\n");
    out.write("\t\n");
    // Clicking the current order column toggles the direction, so DESC becomes ASC and anything
    // else becomes DESC; a different column always starts at DESC. Example: ordered by name ASC,
    // clicking name gives DESC and clicking age gives age DESC, both back on page 1.
    out.write("\tfunction changeSort(orderField,params)\n");
    out.write("\t{\n");
    out.write("\t\tvar paginator = jsObject(params);\n");
    out.write("\t\tvar oldOrderField = paginator.orderField; \n");
    out.write("\t\tvar orderType = paginator.orderType; \n");
    out.write("\t\tif (orderField == oldOrderField) {\n");
    out.write("\t\t\n");
    out.write("\t\t\tif (orderType == \"DESC\") {\n");
    out.write("\t\t\t\torderType = \"ASC\";\n");
    out.write("\t\t\t} else {\n");
    out.write("\t\t\t\torderType = \"DESC\";\n");
    out.write("\t\t\t}\n");
    out.write("\t\t} else {\n");
    out.write("\t\t\torderType = \"DESC\";\n");
    out.write("\t\t}\t\n");
    out.write("\t\t\n");
    out.write("\t\tvar pageSize = paginator.pageSize;\n");
    out.write("\t\tvar sessionId = paginator.sessionId;\n");
    out.write("\t\tvar index = paginator.index;\n");
    out.write("\t\tvar pageNum = 1;\n");
    out.write("\t\tvar queryTableUrl = \"");
if (_jspx_meth_s_url_6(_jspx_th_s_i18n_0, _jspx_page_context))
      return;
    out.write("\";\n");
    out.write("\t\tvar url=queryTableUrl+\"?tableId=\"+paginator.tableId+\"&pageNum=\" + pageNum \n");
    out.write("\t\t\t\t\t\t\t\t+ \"&pageSize=\" + pageSize\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&sessionId=\" + sessionId\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&orderField=\" + orderField\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&orderType=\" + orderType\n");
    out.write("\t\t\t\t\t\t\t\t+ \"&index=\" + index;\t\t\t\t\t\t\t\t\t\n");
    out.write("\t\t$(\"#\"+paginator.tablePanel).load(url);\n");
    out.write("\t} \n");
    out.write("</script>\t\n");
  // Body content is written exactly once unless the i18n tag asks to evaluate it again.
  int evalDoAfterBody = _jspx_th_s_i18n_0.doAfterBody();
  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
    break;
} while (true);
if (_jspx_eval_s_i18n_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
  out = _jspx_page_context.popBody();
}
}
// On SKIP_PAGE the handler is not handed back to the pool, and the finally block below releases it
// instead.
if (_jspx_th_s_i18n_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
  return;
_jspx_tagPool_s_i18n_name.reuse(_jspx_th_s_i18n_0);
_jspx_th_s_i18n_0_reused = true;
} finally {
org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_i18n_0, _jsp_getInstanceManager(), _jspx_th_s_i18n_0_reused);
}
out.write('\n');
} catch (java.lang.Throwable t) {
// A SkipPageException ends the page quietly; other errors restore the top-level writer, flush
// output already committed or discard what is still buffered, then pass the error to the page
// context or wrap it in a ServletException.
if (!(t instanceof javax.servlet.jsp.SkipPageException)){
out = _jspx_out;
if (out != null && out.getBufferSize() != 0)
try {
if (response.isCommitted()) {
out.flush();
} else {
out.clearBuffer();
}
} catch (java.io.IOException e) {}
if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
else throw new ServletException(t);
}
} finally {
// Runs on every path, including the early returns taken for SKIP_PAGE.
_jspxFactory.releasePageContext(_jspx_page_context);
}
}

  /**
   * Writes the stylesheet address; includeParams "none" keeps request parameters out of it, and
   * true is returned only when doEndTag asks to skip the page.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/iReport/styles/public.css");
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the page.sort text; the i18n tag is set as parent so the lookup uses the IReport
   * bundle.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_i18n_0);
      _jspx_th_s_text_0.setName("page.sort");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the ascending-sort image address, used on the current order column when the order type
   * is ASC.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_i18n_0);
      _jspx_th_s_url_1.setValue("/iReport/images/vsm_sort_asc.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the descending-sort image address, used on the current order column when the order type
   * is DESC.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_i18n_0);
      _jspx_th_s_url_2.setValue("/iReport/images/vsm_sort_desc.gif");
      _jspx_th_s_url_2.setIncludeParams("none");
      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the page.nodata text for the empty-table row, resolved through the parent i18n tag.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_i18n_0);
      _jspx_th_s_text_1.setName("page.nodata");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the queryTable.do address into goPageNum's script; s_url_4 to s_url_6 produce the same
   * address for the other three functions.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_i18n_0);
      _jspx_th_s_url_3.setValue("/atic/ireport/queryTable.do");
      _jspx_th_s_url_3.setIncludeParams("none");
      int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Same queryTable.do address as s_url_3, written into switchPageSize.
   */
  private boolean _jspx_meth_s_url_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_i18n_0);
      _jspx_th_s_url_4.setValue("/atic/ireport/queryTable.do");
      _jspx_th_s_url_4.setIncludeParams("none");
      int _jspx_eval_s_url_4 = _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  /**
   * Same queryTable.do address as s_url_3, written into pageSubmit.
   */
  private boolean _jspx_meth_s_url_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_5_reused = false;
    try {
      _jspx_th_s_url_5.setPageContext(_jspx_page_context);
      _jspx_th_s_url_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_i18n_0);
      _jspx_th_s_url_5.setValue("/atic/ireport/queryTable.do");
      _jspx_th_s_url_5.setIncludeParams("none");
      int _jspx_eval_s_url_5 = _jspx_th_s_url_5.doStartTag();
      if (_jspx_th_s_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_5);
      _jspx_th_s_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5, _jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
    }
    return false;
  }

  /**
   * Same queryTable.do address as s_url_3, written into changeSort.
   */
  private boolean _jspx_meth_s_url_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_i18n_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_6 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_6_reused = false;
    try {
      _jspx_th_s_url_6.setPageContext(_jspx_page_context);
      _jspx_th_s_url_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_i18n_0);
      _jspx_th_s_url_6.setValue("/atic/ireport/queryTable.do");
      _jspx_th_s_url_6.setIncludeParams("none");
      int _jspx_eval_s_url_6 = _jspx_th_s_url_6.doStartTag();
      if (_jspx_th_s_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_6);
      _jspx_th_s_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_6, _jsp_getInstanceManager(), _jspx_th_s_url_6_reused);
    }
    return false;
  }
}
