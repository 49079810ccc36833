package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.WindowTag;

import java.io.IOException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Servlet for the create-notify-rule wizard. It renders four steps, step0 to step3, inside one
 * form. Only step0 is shown at first; the others start with display:none and are switched on the
 * client.
 */
public final class createNotifyRule_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * This factory is shared by all instances of the page and supplies and reclaims every page
   * context.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Handler pools are keyed by the exact set of attributes a tag uses, as the names show. A tag
   * with a different attribute set needs its own pool. All three pools must be set before
   * _jspService runs, because get is called on them without a check.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005faction;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fisSecondary_005fbodyStyle;

  /**
   * Writes the notify-rule wizard page. Any helper that returns true ends the response at that
   * point: nothing after it is written, and only the finally blocks run.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type has to be set before the writer is obtained, or the UTF-8 charset would
      // not apply to the localized message text written below.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, no HTTP session (the session object is unavailable on this page), an
      // 8192-character buffer, and autoflush on. Output beyond the buffer size is flushed and
      // commits the response, which limits what the catch block can clear.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      // Each message helper below writes its text directly inside a double-quoted JavaScript
      // string literal. The text must therefore not contain anything that ends the literal or the
      // script.
      out.write("\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n\t<head>\n\t\t<title></title>\n\t\t");
      if (_jspx_meth_lego_005fhead_005f0(_jspx_page_context))
        return;
      out.write('\n');
      out.write('\t');
      out.write('\t');
      out.write("\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"");
      if (_jspx_meth_s_005furl_005f0(_jspx_page_context))
        return;
      out.write("\"></script>\n\n\t\t<script type=\"text/javascript\">\n\tvar MSG_INFO = \"");
      if (_jspx_meth_s_005ftext_005f0(_jspx_page_context))
        return;
      out.write("\";\n\tvar MESSAGE_BOX = \"");
      if (_jspx_meth_s_005ftext_005f1(_jspx_page_context))
        return;
      out.write("\";            \n\tvar CONFIRM_BOX = \"");
      if (_jspx_meth_s_005ftext_005f2(_jspx_page_context))
        return;
      out.write("\";\n\tvar MESSAGE_SUCCESS = \"");
      if (_jspx_meth_s_005ftext_005f3(_jspx_page_context))
        return;
      out.write("\";\n\tvar MESSAGE_FAILED = \"");
      if (_jspx_meth_s_005ftext_005f4(_jspx_page_context))
        return;
      out.write("\";\n\tvar MESSAGE_NAME_EXIST = \"");
      if (_jspx_meth_s_005ftext_005f5(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_DATE_FORMAT_ERROR = \"");
      if (_jspx_meth_s_005ftext_005f6(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_TIME_INVALID_CHECK_SERVER = \"");
      if (_jspx_meth_s_005ftext_005f7(_jspx_page_context))
        return;
      out.write("\";\n\tvar DATABASE_ACCESS_FAILED = \"");
      if (_jspx_meth_s_005ftext_005f8(_jspx_page_context))
        return;
      out.write("\";\n\tvar MESSAGE_OPERAT_SUCCESS = \"");
      if (_jspx_meth_s_005ftext_005f9(_jspx_page_context))
        return;
      out.write("\"\n\tvar CONFIRM_BOX_QUESTION = \"");
      if (_jspx_meth_s_005ftext_005f10(_jspx_page_context))
        return;
      out.write("\";\n\tvar BTN_FINISH = \"");
      if (_jspx_meth_s_005ftext_005f11(_jspx_page_context))
        return;
      out.write("\";\n\tvar BTN_NEXT = \"");
      if (_jspx_meth_s_005ftext_005f12(_jspx_page_context))
        return;
      out.write("\";\n\tvar BTN_PREV = \"");
      if (_jspx_meth_s_005ftext_005f13(_jspx_page_context))
        return;
      out.write("\";\n\tvar BTN_RESET = \"");
      if (_jspx_meth_s_005ftext_005f14(_jspx_page_context))
        return;
      out.write("\";\n\tvar MESSAGE_BOX = \"");
      if (_jspx_meth_s_005ftext_005f15(_jspx_page_context))
        return;
      out.write("\";\n\tvar TWODATE_ERR = \"");
      if (_jspx_meth_s_005ftext_005f16(_jspx_page_context))
        return;
      out.write("\";\n\tvar END_TIME_ERR = \"");
      if (_jspx_meth_s_005ftext_005f17(_jspx_page_context))
        return;
      out.write("\";\n\tvar DESCRIPTION_ERR = \"");
      if (_jspx_meth_s_005ftext_005f18(_jspx_page_context))
        return;
      out.write("\";\n\tvar CHOOSE_DEVICE_TYPE  = \"");
      if (_jspx_meth_s_005ftext_005f19(_jspx_page_context))
        return;
      out.write("\"; \n\tvar CHOOSE_ALARM  = \"");
      if (_jspx_meth_s_005ftext_005f20(_jspx_page_context))
        return;
      out.write("\"; \n\tvar RULE_LONG_DESCRIPTION = \"");
      if (_jspx_meth_s_005ftext_005f21(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_START_TIME_NOTNULL = \"");
      if (_jspx_meth_s_005ftext_005f22(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_END_TIME_NOTNULL = \"");
      if (_jspx_meth_s_005ftext_005f23(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_NAME_NOITNULL = \"");
      if (_jspx_meth_s_005ftext_005f24(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_NAME_FORMATE = \"");
      if (_jspx_meth_s_005ftext_005f25(_jspx_page_context))
        return;
      out.write("\"; \n\tvar RULE_CHECKED_ITEMS =\"");
      if (_jspx_meth_s_005ftext_005f26(_jspx_page_context))
        return;
      out.write("\"; \n\tvar RULE_OPTIONAL_ITEMS = \"");
      if (_jspx_meth_s_005ftext_005f27(_jspx_page_context))
        return;
      out.write("\"; \n\tvar RULE_PHONEEMAIL_NOTNULL  = \"");
      if (_jspx_meth_s_005ftext_005f28(_jspx_page_context))
        return;
      out.write("\"; \n\tvar RULE_RIGIHT   =\"");
      if (_jspx_meth_s_005ftext_005f29(_jspx_page_context))
        return;
      out.write("\";  \n\tvar RULE_LEFT   =  \"");
      if (_jspx_meth_s_005ftext_005f30(_jspx_page_context))
        return;
      out.write("\";  \n\tvar RULE_ADD_VER  = \"");
      if (_jspx_meth_s_005ftext_005f31(_jspx_page_context))
        return;
      out.write("\";  \n\tvar EMAIL_DEL_VER  = \"");
      if (_jspx_meth_s_005ftext_005f32(_jspx_page_context))
        return;
      out.write("\";  \n\tvar PHONE_DEL_VER  = \"");
      if (_jspx_meth_s_005ftext_005f33(_jspx_page_context))
        return;
      out.write("\";  \n\t\n\tvar RULE_EMAIL_NOTNULL  = \"");
      if (_jspx_meth_s_005ftext_005f34(_jspx_page_context))
        return;
      out.write("\";  \n\tvar RULE_EMIAL_FORMATE  =  \"");
      if (_jspx_meth_s_005ftext_005f35(_jspx_page_context))
        return;
      out.write("\";  \n\tvar RULE_EMIAL_EXIST =  \"");
      if (_jspx_meth_s_005ftext_005f36(_jspx_page_context))
        return;
      out.write("\";  \n\t\n\tvar RULE_PHONE_NOTNULL = \"");
      if (_jspx_meth_s_005ftext_005f37(_jspx_page_context))
        return;
      out.write("\";  \n\tvar RULE_PHONE_EXIST =  \"");
      if (_jspx_meth_s_005ftext_005f38(_jspx_page_context))
        return;
      out.write("\";  \n\tvar PHONE_NOT_NUMBER = \"");
      if (_jspx_meth_s_005ftext_005f39(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_PHONE_LENGTH = \"");
      if (_jspx_meth_s_005ftext_005f40(_jspx_page_context))
        return;
      out.write("\";  \n\tvar EMIAL_COUNT_LONG = \"");
      if (_jspx_meth_s_005ftext_005f41(_jspx_page_context))
        return;
      out.write("\";\n\tvar PHONE_COUNT_LONG = \"");
      if (_jspx_meth_s_005ftext_005f42(_jspx_page_context))
        return;
      out.write("\";\n\t\n\tvar RULE_SEGMENT_NOTNULL = \"");
      if (_jspx_meth_s_005ftext_005f43(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_EMAILREMARK_NOTNULL  = \"");
      if (_jspx_meth_s_005ftext_005f44(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_PHONEREMARK_NOTNULL = \"");
      if (_jspx_meth_s_005ftext_005f45(_jspx_page_context))
        return;
      out.write("\"; \n\t\n\tvar RULE_OPERATION_DEL = \"");
      if (_jspx_meth_s_005ftext_005f46(_jspx_page_context))
        return;
      out.write("\"; \n\t\t\n\tvar DEL_BATCH_SUCCEED = \"");
      if (_jspx_meth_s_005ftext_005f47(_jspx_page_context))
        return;
      out.write("\";\n\tvar CREATE_NOTIFYINFO_SUCCEED = \"");
      if (_jspx_meth_s_005ftext_005f48(_jspx_page_context))
        return;
      out.write("\";\n\tvar DEL_NOTIFYINFO_SUCCEED = \"");
      if (_jspx_meth_s_005ftext_005f49(_jspx_page_context))
        return;
      out.write("\";\n\tvar DEL_ALARM_SUCCEED = \"");
      if (_jspx_meth_s_005ftext_005f50(_jspx_page_context))
        return;
      out.write("\";\n\tvar ADD_RESOURCE_SUCCEED = \"");
      if (_jspx_meth_s_005ftext_005f51(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_PHONE_FORMATE  =  \"");
      if (_jspx_meth_s_005ftext_005f52(_jspx_page_context))
        return;
      out.write("\";\n\t\n\tvar BATH_WARNING_ENABLE = \"");
      if (_jspx_meth_s_005ftext_005f53(_jspx_page_context))
        return;
      out.write("\";\n\tvar BATH_WARNING_ENABLE_RESULT = \"");
      if (_jspx_meth_s_005ftext_005f54(_jspx_page_context))
        return;
      out.write("\";\n\tvar BATH_WARNING_ENABLE_ADVICE = \"");
      if (_jspx_meth_s_005ftext_005f55(_jspx_page_context))
        return;
      out.write("\";\n\tvar BATH_WARNING_ENABLE_SUCCESS = \"");
      if (_jspx_meth_s_005ftext_005f56(_jspx_page_context))
        return;
      out.write("\";\n\t\n\tvar BATH_WARNING_DISABLE = \"");
      if (_jspx_meth_s_005ftext_005f57(_jspx_page_context))
        return;
      out.write("\";\n\tvar BATH_WARNING_DISABLE_RESULT = \"");
      if (_jspx_meth_s_005ftext_005f58(_jspx_page_context))
        return;
      out.write("\";\n\tvar BATH_WARNING_DISABLE_ADVICE = \"");
      if (_jspx_meth_s_005ftext_005f59(_jspx_page_context))
        return;
      out.write("\";\n\tvar BATH_WARNING_DISABLE_SUCCESS = \"");
      if (_jspx_meth_s_005ftext_005f60(_jspx_page_context))
        return;
      out.write("\";\n\tvar TYPESTRING=\"notify\";\n\tvar EMAIL_MARK=\"");
      if (_jspx_meth_s_005ftext_005f61(_jspx_page_context))
        return;
      out.write("\";\n\tvar PHONE_MARK=\"");
      if (_jspx_meth_s_005ftext_005f62(_jspx_page_context))
        return;
      // isChecked runs on body load and ticks the default display items. isLocation is ticked only
      // when that element exists, because the check avoids a setCheck on a missing id. The hidden
      // typeString input carries the same "notify" value as TYPESTRING in the script.
      out.write("\";\n\t\n\tfunction isChecked(){\n\tLegoTag.setCheck(\"isLevel\",true);\n\tLegoTag.setCheck(\"isName\",true);\n\tLegoTag.setCheck(\"isWaningType\",true);\n\tLegoTag.setCheck(\"isSource\",true);\n\tLegoTag.setCheck(\"isCreateTime\",true);\n\tLegoTag.setCheck(\"isClrStatus\",true);\n\tLegoTag.setCheck(\"isDescription\",true);\n\tvar isLocation = document.getElementById(\"isLocation\");\n\tif(isLocation){\n\t\tLegoTag.setCheck(\"isLocation\",true);\n\t}\n  }\n\tLegoTag.onLoad = function(){\n\tLegoTag.setRdiChkOfId(\"isUseEnable\",0,true);\n\tLegoTag.setRdiChkOfId(\"sendType\",0,true);\n    LegoTag.setDisabled(\"prevBtn\",true);\n\n\t}\n</script>\n<style>\n #isUseEnable table td{padding:0}\n</style>\n\t</head>\n\t<body onload=\"isChecked()\">\n\t<div class=\"x-guider-wraperdiv\">\n\t<input type=\"hidden\" value=\"notify\" id=\"typeString\" />\n\t\t");
      // The handler is taken from its pool. Page context and parent must be set before doStartTag.
      // The window has no parent, being the outermost tag here.
      WindowTag _jspx_th_lego_005fwindow_005f0 = (WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(WindowTag.class);
      // This flag turns true only after doEndTag finished and the handler went back to its pool.
      // On an exception, or on an early return from a nested helper, it stays false. The finally
      // block then passes false to releaseTag, which disposes of the handler instead of leaving it
      // shared.
      boolean _jspx_th_lego_005fwindow_005f0_validated = false;
      try {
        _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
        _jspx_th_lego_005fwindow_005f0.setParent(null);
        int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
        if (_jspx_eval_lego_005fwindow_005f0 != Tag.SKIP_BODY) {
          if (_jspx_eval_lego_005fwindow_005f0 != Tag.EVAL_BODY_INCLUDE) {
            // A buffered body pushes a new writer, so out is rebound here. Everything written
            // until the matching popBody goes into the tag's body content, not the response.
            out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fwindow_005f0);
          }
          // The body is written once and repeated only while doAfterBody returns EVAL_BODY_AGAIN.
          do {
            out.write("\n\t\t\t<table style=\"width: 100%; height: 100%\" cellpadding=\"0\"\n\t\t\t\tcellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"x-guider-wrap\">\n\t\t\t\t\t\t<table class=\"x-guider\" id=\"guider\" cellpadding=\"0\"\n\t\t\t\t\t\t\tcellspacing=\"0\">\n\t\t\t\t\t\t\t<tr class=\"x-guider-current\">\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t<dl>\n\n\t\t\t\t\t\t\t\t\t\t<dt><span>1</span>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f63(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dt>\n\t\t\t\t\t\t\t\t\t\t<dd>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f64(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dd>\n\t\t\t\t\t\t\t\t\t</dl>\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t<dl>\n\n\t\t\t\t\t\t\t\t\t\t<dt><span>2</span>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f65(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dt>\n\t\t\t\t\t\t\t\t\t\t<dd>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f66(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dd>\n\t\t\t\t\t\t\t\t\t</dl>\n\n\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t<dl>\n\t\t\t\t\t\t\t\t\t\t<dt><span>3</span>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f67(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dt>\n\t\t\t\t\t\t\t\t\t\t<dd>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f68(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dd>\n\t\t\t\t\t\t\t\t\t</dl>\n\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t<dl>\n\n\t\t\t\t\t\t\t\t\t\t<dt>\n\n\t\t\t\t\t\t\t\t\t\t\t<span>4</span>");
            if (_jspx_meth_s_005ftext_005f69(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dt>\n\t\t\t\t\t\t\t\t\t\t<dd>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f70(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dd>\n\t\t\t\t\t\t\t\t\t</dl>\n\n\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t\t<td valign=\"top\" style=\"margin: 0; padding: 0;background: #F3F3F3\">\n\t\t\t\t\t\t");
            // The form is nested in the window, so its parent is the window handler. The name and
            // id "ruleCreateForm" and focus "rulename" are strings the client code and the tag may
            // look up, so they must keep matching the field and form ids.
            FormTag _jspx_th_lego_005fform_005f0 = (FormTag) _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005faction.get(FormTag.class);
            boolean _jspx_th_lego_005fform_005f0_validated = false;
            try {
              _jspx_th_lego_005fform_005f0.setPageContext(_jspx_page_context);
              // The parent link lets the form find its enclosing window tag, and it must be set
              // before doStartTag.
              _jspx_th_lego_005fform_005f0.setParent(_jspx_th_lego_005fwindow_005f0);
              _jspx_th_lego_005fform_005f0.setAction("");
              _jspx_th_lego_005fform_005f0.setName("ruleCreateForm");
              _jspx_th_lego_005fform_005f0.setId("ruleCreateForm");
              _jspx_th_lego_005fform_005f0.setFocus("rulename");
              int _jspx_eval_lego_005fform_005f0 = _jspx_th_lego_005fform_005f0.doStartTag();
              if (_jspx_eval_lego_005fform_005f0 != Tag.SKIP_BODY) {
                if (_jspx_eval_lego_005fform_005f0 != Tag.EVAL_BODY_INCLUDE) {
                  out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fform_005f0);
                }
                do {
                  out.write("\n\t\t\t\t\t\t");
                  if (_jspx_meth_s_005fhidden_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  // In step0, Enter anywhere advances the wizard through nextBtnClick.
                  out.write("\n\t\t\t\t\t\t\t<table width=\"100%\" cellspacing=\"0\" height=\"420\" >\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td valign=\"top\">\n\t\t\t\t\t\t\t\t\t\t<div id=\"step0\" style=\"display:block;padding:10px 20px;\" onkeydown=\"if(event.keyCode=='13'){ nextBtnClick()}\">");
                  out.write("\n<table id=\"stepPanel1\" class=\"tag-win-table\">\n\t<tr>\n\t\t<th id=\"rulename_label\">\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f71(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f72(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</th>\n\t\t<td>\n\t\t\t");
                  if (_jspx_meth_lego_005ftextfield_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<th>\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f73(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f74(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</th>\n\t\t<td>\n\t\t\t");
                  if (_jspx_meth_lego_005fradiogroup_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<th id=\"beginTime_label\">\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f75(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f76(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</th>\n\t\t<td>\n\t\t\t\n\t\t\t\t");
                  if (_jspx_meth_lego_005fdatefield_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<th id=\"endTime_label\">\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f77(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f78(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</th>\n\t\t<td>\n\t\t\t");
                  if (_jspx_meth_lego_005fdatefield_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<th>\n\t\t");
                  if (_jspx_meth_s_005ftext_005f79(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f80(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</th>\n\t\t<td>\n\t\t\t");
                  if (_jspx_meth_lego_005fcombobox_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t");
                  if (_jspx_meth_s_005fhidden_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<th valign=\"top\">\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f81(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f82(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</th>\n\t\t<td colspan=\"10\">\n\t\t\t<table>\n\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
                  out.write("\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f3(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f4(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f5(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td colspan=\"1\">\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f6(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"2\">\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<th valign=\"top\" id=\"description_label\">\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f83(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f84(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  // textAreaKeyDown stops the keydown from bubbling. This keeps Enter inside the
                  // description a newline instead of letting it reach step0's Enter handler and
                  // advance the wizard.
                  out.write("\n\t\t</th>\n\t\t<td valign=\"top\" onkeydown=\"textAreaKeyDown(event);\">\n\t\t\t");
                  if (_jspx_meth_lego_005ftextarea_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  // changeLanguage copies only combo values 1 and 2 into langHidden. Any other
                  // value leaves the hidden field unchanged.
                  out.write("\n\t\t</td>\n\t</tr>\n</table>\n<script>\n\tfunction changeLanguage() {\n\t\tvar val = LegoTag.getCombValue(\"languageCl\");\n\t\tif (val == 1) {\n\t\t\tdocument.getElementById(\"langHidden\").value = \"1\";\n\t\t}\n\t\tif (val == 2) {\n\t\t\tdocument.getElementById(\"langHidden\").value = \"2\";\n\t\t}\n\t}\n\tfunction textAreaKeyDown(evt){\n\t\tvar e=(evt)?evt:window.event; \n\t\tif (window.event) { \n\t\t\te.cancelBubble=true; \n\t\t} else { \n\t\t\te.stopPropagation(); \n\t\t} \n\t}\n</script>");
                  out.write("</div>\n\t\t\t\t\t\t\t\t\t\t<div id=\"step1\" style=\"display: none;padding:10px 20px;\">");
                  out.write('\n');
                  // The attribute is read from the request, not the session, which is unavailable.
                  // If it is absent, JspWriter.print writes the text "null" into the tree frame
                  // URL below.
                  String systemMoShow = ((String)request.getAttribute("systemMoShow"));
                  // In selectBySingleCondition, the keydown is first stopped from bubbling so the
                  // step's own key handlers do not also fire. A validation message on
                  // conditionValue shows a failure and returns before any frame reload.
                  out.write("\n<script type=\"text/javascript\">\n/**\n * \u67e5\u8be2\u5177\u4f53\u8bbe\u5907\n */\n\nfunction selectBySingleCondition(obj,evt)\n{\t\n\t\t\n\t\tvar e=(evt)?evt:window.event; \n\t\tif (window.event) { \n\t\te.cancelBubble=true; \n\t\t} else { \n\t\te.stopPropagation(); \n\t\t} \n\t\tvar deviceId=document.getElementById(\"deviceId\").value;\n\t\tvar moMainType =document.getElementById(\"moMainType\").value;\n\t\tvar moSubType = document.getElementById(\"moSubType\").value;\n\t\tvar selectedMo = document.getElementById(\"selectedMo\").value;\n\t\tvar conditionType =  LegoTag.getCombValue(\"conditionType\");\n\t\tvar conditionElement = document.getElementById(\"conditionValue\");\n\t\tvar conditionValue = conditionElement.value;\n\t\t\n\t\tvar validResult = LegoTag.getValidResult(conditionElement);\n\t\tif (validResult) {\n\t\t\tLegoTag.Msg.failed(validResult);\n\t\t\treturn;\n\t\t}\n\t\t\n\t\tif(document.getElementById(\"deviceId\"))\n\t  \t{\n\t  \t\tdocument.getElementById(\"InsDeviceListFrame\").src = \"");
                  // Prefixing the context path keeps these URLs correct wherever the application
                  // is deployed.
                  out.print( request.getContextPath());
                  out.write("/cbb/fault/refreshInsDeviceList.do?id=\"+deviceId+\"&conditionType=\"+conditionType+\"&conditionValue=\"+conditionValue;\n\t  \t}\n\t  \telse\n\t  \t{\n\t  \t\tdocument.getElementById(\"InsDeviceListFrame\").src = \"");
                  out.print( request.getContextPath());
                  // pageQuery hides the grid container and shows the device list iframe in its
                  // place, so only one of the two is visible at a time.
                  out.write("/cbb/fault/getdevicelist.do?id=\"+deviceId+\"&conditionType=\"+conditionType+\"&conditionValue=\"+conditionValue;;\n\t  \t}\n}\nfunction pageQuery()\n{\n\tdocument.getElementById(\"fakeContainer\").style.display=\"none\";\n\tdocument.getElementById(\"InsDeviceListFrame\").style.display=\"\";\n\tdocument.getElementById(\"InsDeviceListFrame\").src = \"");
                  out.print( request.getContextPath());
                  out.write("/cbb/fault/refreshInsDeviceList.do?id=\";\n}\nvar RULE_NAME_FOR_SEARCH = \"");
                  if (_jspx_meth_s_005ftext_005f85(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\";\nLegoTag.onLoad = function() \n\t\t{\n\t\t\tLegoTag.setCombValue(\"conditionType\", 1, RULE_NAME_FOR_SEARCH);\n\t\t}\nfunction resetDeviceCondition(){\n\tdocument.getElementById(\"conditionValue\").value=\"\";\n\tdocument.getElementById(\"conditionValueTmp\").value=\"\";\n\tLegoTag.setCombValue(\"conditionType\", 1, RULE_NAME_FOR_SEARCH);\n\tvar deviceId = document.getElementById(\"deviceId\").value;\n\tif (deviceId !== \"\") {\n\t\tLegoTag.getWindow(\"InsDeviceListFrame\", window).location.href = \"");
                  out.print(request.getContextPath());
                  // changeConditionComp swaps the id "conditionValue" between the text input and
                  // the IP input. This keeps getElementById("conditionValue") on the visible one.
                  // The hidden input gets "conditionValueTmp" and is emptied. Type 1 shows the
                  // text input with a label; type 2 shows the IP input with an empty label. The
                  // display=="none" checks make a repeat call in the current mode do nothing.
                  out.write("/cbb/fault/refreshInsDeviceList.do?id=\"\n\t\t\t\t+ deviceId;\n\t}\n\tchangeConditionComp();\n}\nfunction changeConditionComp(){\n\tvar conditionType =  LegoTag.getCombValue(\"conditionType\");\n\tvar conditionValueText = document.getElementById(\"conditionValueText\");\n\tvar conditionValueIpfield = document.getElementById(\"conditionValueIpfield\");\n\t\n\tif(conditionType==1 && conditionValueText.style.display==\"none\"){\n\t\tconditionValueText.style.display=\"\";\n\t\tconditionValueIpfield.style.display=\"none\";\n\t\t\n\t\tdocument.getElementsByName(\"conditionValueTextCmp\")[0].id=\"conditionValue\";\n\t\tvar IpfieldCmp = document.getElementsByName(\"conditionValueIpfieldCmp\")[0];\n\t\tIpfieldCmp.id=\"conditionValueTmp\";\n\t\tIpfieldCmp.value=\"\";\n\t\t\n\t\tdocument.getElementById(\"conditionValue_label\").innerHTML=\"");
                  if (_jspx_meth_s_005ftext_005f86(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  // This tree frame URL is relative to the page's own URL, not built from the
                  // context path.
                  out.write("\";\n\t}else if(conditionType==2 && conditionValueIpfield.style.display==\"none\"){\n\t\tconditionValueText.style.display=\"none\";\n\t\tconditionValueIpfield.style.display=\"\";\n\t\t\n\t\tvar textCmp = document.getElementsByName(\"conditionValueTextCmp\")[0];\n\t\ttextCmp.id=\"conditionValueTmp\";\n\t\ttextCmp.value=\"\";\n\t\tdocument.getElementsByName(\"conditionValueIpfieldCmp\")[0].id=\"conditionValue\";\n\t\t\n\t\tdocument.getElementById(\"conditionValue_label\").innerHTML=\"\";\n\t}\n}\n</script>\n<div style=\"padding-top:12px;*padding-top:13px;\" >\n<table id=\"stepPanel2\"  height=\"405\" style=\"border:1px solid #a6a7aa;\">\n\t<tr >\n\t\t<td rowspan=\"2\"  width=\"20%\" height=\"405\" valign=\"top\">\n\t\t\t\t<iframe\n\t\t\t\tsrc=\"../../cbb/fault/produceDeviceTree.do?systemMoShow=");
                  out.print(systemMoShow);
                  out.write("\"\n\t\t\t\tframeborder=\"0\" width=\"150px\" height=\"405\" scrolling=\"auto\"\n\t\t\t\tid=\"deviceTreeFrame\" name=\"deviceTreeFrame\"></iframe>\n\t\t</td>\n\t\t<td id=\"searchTd\" style=\"display:\" align=\"right\" height=\"28px\" width=\"80%\" valign=\"top\">\n\t\t\t\t");
                  if (_jspx_meth_lego_005ftoolbar_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write('\n');
                  out.write('\t');
                  out.write('\t');
                  out.write("\t\t\n\t\t<div id=\"fakeContainer\" align=\"left\" style=\"width: 620px\">\n\t\t");
                  if (_jspx_meth_lego_005fgrid_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write('\n');
                  out.write('\t');
                  out.write('\t');
                  if (_jspx_meth_lego_005fpage_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</div>\t\n\t\t\t<iframe src=\"\" frameborder=\"0\" name=\"InsDeviceListFrame\" style=\"display:none\"\n\t\t\t\tid=\"InsDeviceListFrame\" scrolling=\"auto\" width=\"620px\" height=\"350\"></iframe>\n\t</td>\n\t</tr>\n\t</table>\n\t\t");
                  if (_jspx_meth_s_005fhidden_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write('\n');
                  out.write('\t');
                  out.write('\t');
                  if (_jspx_meth_s_005fhidden_005f3(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write('\n');
                  out.write('\t');
                  out.write('\t');
                  if (_jspx_meth_s_005fhidden_005f4(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n</div>\n<script>\n\n function setTreeSelected(){\n // var  data = document.frames[\"deviceTreeFrame\"].LegoTag.getGridSelectedData(\"treeList\")[0].deviceNo;\n  \n \n }\n\n function preSetSelectedDatas()\n\t {\n\t     return \"1,2\";\t   \n\t } \n\n</script>\n");
                  out.write("</div>\n\t\t\t\t\t\t\t\t\t\t<div id=\"step2\" style=\"display: none;padding: 10px 10px 10px 13px;\" onkeydown=\"if(event.keyCode=='13'){ nextBtnClick()}\">");
                  out.write("\n<div style=\"padding:10px;\">\n<table height=\"18\">\n\t<tr>\n\t   <td  style=\"width: 510px;padding-left:2px\">\n\t   <div  id=\"customedLevelFlag\">\n\t   ");
                  if (_jspx_meth_lego_005fcheckbox_005f7(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("</div>\n\t   </td>\n\t\t<th>\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f88(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f89(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("&nbsp;&nbsp;\n\t\t</th>\n\t\t<td>\n\t\t\t");
                  if (_jspx_meth_lego_005fcheckboxgroup_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  // levelFilter joins the checked levels into a comma list, for example values 1
                  // and 3 give "1,3,". A row whose severity is not found in that list is hidden,
                  // and deselected if it was selected. A row with severity -1 is skipped here and
                  // left to filterUndefined. The header select-all mark is cleared whenever the
                  // selected count differs from the total row count.
                  out.write("\n\t\t</td>\n\t</tr>\n</table>\n<table>\t\n\t<tr>\n\t\t<td colspan=\"2\">\n\t\t<div style=\"border: 1px solid #bcbcc2;\">\n\t\t\t<iframe src=\"\" frameborder=\"0\" name=\"alarmTreeFrame\"\n\t\t\t\tid=\"alarmTreeFrame\" width=\"780\" scrolling=\"auto\" height=\"380\"></iframe>\n\t\t</div>\t\t\n\t\t</td>\n\t</tr>\n</table>\n</div>\n<script>\n\t/**\n\t *  \u8fc7\u6ee4\u89c4\u5219\n\t */\n\tfunction levelFilter() {\n\t\tvar levelbox = LegoTag.getCheckedValues(\"alarmLevel\");\n\n\t\tvar moMainType = document.getElementById(\"moMainType\").value;\n\t\tvar moSubType = document.getElementById(\"moSubType\").value;\n\t\tvar deviceId = document.getElementById(\"deviceId\").value;\n\t\tvar level = \"\";\n\t\tfor ( var i = 0; i < levelbox.length; i++) {\n\t\t\tlevel = level + levelbox[i].value + \",\";\n\t\t}\n\t\t//\u8bf7\u6c42url\n/*\t\tvar url = WEB_ROOT_ABS_PATH + \"/nem/fault/refreshAlarmType.do?id=\"\n\t\t\t\t+ deviceId + \"&moMainType=\" + moMainType + \"&moSubType=\"\n\t\t\t\t+ moSubType + \"&alarmTypes=\" + level+\"&editType=\"+TYPESTRING;;\n\t\twindow.frames.alarmTreeFrame.location.href=url;\n*/\n\t\tvar frameLegoTag = window.frames.alarmTreeFrame.LegoTag;\n\t\tvar records = frameLegoTag.getGridAllData(\"alarmTypeList\");\n");
                  out.write("\t\tvar selectedRecords = frameLegoTag.getGridSelectedData(\"alarmTypeList\");\n\t\tvar recordsLength = records.length;\n\t\tvar selectedRecordsLenth = selectedRecords.length;\n\t\tvar gridObj = window.frames.alarmTreeFrame.Ext.select(\".x-grid3-hd-row .x-grid3-hd-checker-on\");\n\t\tif(gridObj){\n\t\t\tif(recordsLength != selectedRecordsLenth){\n\t\t\t \tgridObj.removeClass(\"x-grid3-hd-checker-on\");\n\t\t\t}\n\t\t}\n\t\tvar alarmTypeObj = window.frames.alarmTreeFrame.Ext.fly(\"alarmTypeList\").select(\".x-grid3-row\");\n\t\tfor( var k = 0 ; k < recordsLength ; k++){\n\t\t   //\u5982\u679c\u662f\u672a\u5b9a\u4e49\u7ea7\u522b\u5c31\u8df3\u8fc7\n\t\t   if(records[k].severity==-1){\n\t\t      continue;\n\t\t   }\n\t\t   if(level.indexOf(records[k].severity) == -1){\n\t\t\tfor ( var index = 0; index < selectedRecords.length; index++) {\n\t\t\t\tif (records[k].faultId === selectedRecords[index].faultId) {\n\t\t\t\t\tframeLegoTag.cancelGridItemForIndex('alarmTypeList', k);\n\t\t\t\t}\n\t\t\t}\n\t\t    \talarmTypeObj.item(k).addClass(\"x-hide-display\");\n\t\t   }else{\n\t\t    \talarmTypeObj.item(k).removeClass(\"x-hide-display\");\n\t\t   }\n\t\t}\n\t}\n\t\n\t/**\n\t * \u663e\u793a\u672a\u5b9a\u4e49\u7ea7\u522b\n\t * -1\u6807\u793a\u672a\u5b9a\u4e49\n");
                  // filterUndefined shows rows with severity -1 only while labelCustomed is
                  // checked, and hides them otherwise. It clears the header select-all mark under
                  // the same count rule as levelFilter.
                  out.write("\t */\n\t function filterUndefined(){\n\t\tvar frameLegoTag = window.frames.alarmTreeFrame.LegoTag;\n\t\tvar records = frameLegoTag.getGridAllData(\"alarmTypeList\");\n\t\t//\u5982\u679c\u5f53\u524d\u4e0d\u663e\u793a>>>>>\u663e\u793a\u7684\u6846\u6ca1\u52fe\u9009\uff0c\u4e0a\u9762\u5168\u9009\u6846\u53cd\u52fe\u9009\n\t\tvar selectedRecords = frameLegoTag.getGridSelectedData(\"alarmTypeList\");\n\t\tvar recordsLength = records.length;\n\t\tvar selectedRecordsLength = selectedRecords.length;\n\t\tvar gridObject = window.frames.alarmTreeFrame.Ext.select(\".x-grid3-hd-row .x-grid3-hd-checker-on\");\n\t\tif(gridObject){\n\t\t\tif(recordsLength != selectedRecordsLength){\n\t\t\t \tgridObject.removeClass(\"x-grid3-hd-checker-on\");\n\t\t\t}\n\t\t}\n\t\t//\u590d\u9009\u6846\u662f\u5426\u9009\u4e2d\uff0c\u9009\u4e2d\u540e\u5c55\u793a\n\t\tvar labelCustomed = Ext.fly(\"labelCustomed\").hasClass(\"x-form-check-checked\");\n\t\tvar alarmTypeObject = window.frames.alarmTreeFrame.Ext.fly(\"alarmTypeList\").select(\".x-grid3-row\");\n\t\tif(alarmTypeObject){\n\t\t\tif(!labelCustomed){\n\t\t\tfor( var k = 0 ; k < recordsLength ; k++){\n\t\t\t   //\u5982\u679c\u662f\u672a\u5b9a\u4e49\n\t\t\t   if(records[k].severity == -1){\n\t\t\t    \talarmTypeObject.item(k).addClass(\"x-hide-display\");\n\t\t\t   }\n\t\t\t}\n\t  }else{\n\t  \t\tfor( var k = 0 ; k < recordsLength ; k++){\n");
                  out.write("\t\t\t   //\u5982\u679c\u662f\u672a\u5b9a\u4e49\n\t\t\t   if(records[k].severity == -1){\n\t\t\t    \talarmTypeObject.item(k).removeClass(\"x-hide-display\");\n\t\t\t   }\n\t\t  }\n\t  }\n\t\t}\n\t }\n\t \n\t //\u521d\u59cb\u5316\u81ea\u5b9a\u4e49\u5355\u9009\u6846\u9009\u4e2d\uff0c\u540e\u7eed\u9700\u8981\u589e\u52a0\u8be5API\n\t LegoTag.onLoad = function(){\n\t LegoTag.setCheck(\"labelCustomed\",true);\n\t }\n</script>");
                  out.write("</div>\n\t\t\t\t\t\t\t\t\t\t<div id=\"step3\" style=\"display:none;padding:10px 20px 20px 20px;\" onkeydown=\"if(event.keyCode=='13'){ nextBtnClick()}\">");
                  out.write("\n<div style=\"padding: 10px;\">\n");
                  // Both step3 panels use the same attribute set, so they share one pool. Each
                  // handler is taken and returned separately, and the second get happens only
                  // after the first was reused or released.
                  PanelTag _jspx_th_lego_005fpanel_005f0 = (PanelTag) _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fisSecondary_005fbodyStyle.get(PanelTag.class);
                  boolean _jspx_th_lego_005fpanel_005f0_validated = false;
                  try {
                    _jspx_th_lego_005fpanel_005f0.setPageContext(_jspx_page_context);
                    _jspx_th_lego_005fpanel_005f0.setParent(_jspx_th_lego_005fform_005f0);
                    // The title is passed as an expression string for the panel tag, not as
                    // resolved text.
                    _jspx_th_lego_005fpanel_005f0.setTitle("%{getText('lego.lab.fault.notify.sendsmssetting')}");
                    _jspx_th_lego_005fpanel_005f0.setBodyStyle("background-color:#f1f1f1;padding:0px 10px");
                    // Boolean-looking attributes are passed as strings, as the tag setters take
                    // them.
                    _jspx_th_lego_005fpanel_005f0.setRefresh("false");
                    _jspx_th_lego_005fpanel_005f0.setIsSecondary("true");
                    int _jspx_eval_lego_005fpanel_005f0 = _jspx_th_lego_005fpanel_005f0.doStartTag();
                    if (_jspx_eval_lego_005fpanel_005f0 != Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_005fpanel_005f0 != Tag.EVAL_BODY_INCLUDE) {
                        out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fpanel_005f0);
                      }
                      do {
                        // Inside this table, Enter calls addPhone with the table as the source,
                        // the same as clicking the add button.
                        out.write("\n<table id=\"stepPanel4\" border=\"0\">\n\t<tr valign=\"middle\" >\n\t\t\t\t\t\n\t\t\t\t\t<td colspan=\"2\" style=\"position: relative;\">\n\t\t\t\t\t\t<table onkeydown=\"if(event.keyCode==13){addPhone(this,event);}\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<th>\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f90(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        if (_jspx_meth_s_005ftext_005f91(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</th>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t&nbsp;");
                        if (_jspx_meth_lego_005ftextfield_005f2(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<th id=\"phoneRemark_label\">\n\t\t\t\t\t\t\t\t\t&nbsp;");
                        if (_jspx_meth_s_005ftext_005f92(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        if (_jspx_meth_s_005ftext_005f93(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</th>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t&nbsp;");
                        if (_jspx_meth_lego_005ftextfield_005f3(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td style=\"padding: 5px 1px;\" title=\"");
                        if (_jspx_meth_s_005ftext_005f94(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        // The add-button image is addressed from the context path so it resolves
                        // under any deployment path.
                        out.write("\"><input type=\"button\"  id=\"btnAddPhone\" flag=\"add\" style=\"background: url(");
                        out.print( request.getContextPath());
                        out.write("/resources/skins/default/images/button/add_old.gif);float:left;display:block;border:0;width:16px;height:16px;cursor:pointer;\"\n\t\t\t\t\t\t\t\t\t\tonclick=\"addPhone(this,event);\" />\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td style=\"padding: 5px 0px;\">\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t\t\t\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td valign=\"top\" colspan=\"3\">\n\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fgrid_005f1(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t");
                        // This panel has no repeat condition of its own: the body is written again
                        // only if the panel tag asks for it.
                        int evalDoAfterBody = _jspx_th_lego_005fpanel_005f0.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_005fpanel_005f0 != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    // An early return here skips reuse. The finally block still releases this
                    // panel, and the outer finally blocks release the form, the window and the
                    // page context.
                    if (_jspx_th_lego_005fpanel_005f0.doEndTag() == Tag.SKIP_PAGE)
                      return;
                    _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fisSecondary_005fbodyStyle.reuse(_jspx_th_lego_005fpanel_005f0);
                    _jspx_th_lego_005fpanel_005f0_validated = true;
                  } finally {
                    JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpanel_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fpanel_005f0_validated);
                  }
                  out.write("\n\t\t\t\t</div>\n\n\t\t\t\t<div style=\"padding:10px 0\"></div>\n\t\t\t\t");
                  PanelTag _jspx_th_lego_005fpanel_005f1 = (PanelTag) _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fisSecondary_005fbodyStyle.get(PanelTag.class);
                  boolean _jspx_th_lego_005fpanel_005f1_validated = false;
                  try {
                    _jspx_th_lego_005fpanel_005f1.setPageContext(_jspx_page_context);
                    _jspx_th_lego_005fpanel_005f1.setParent(_jspx_th_lego_005fform_005f0);
                    _jspx_th_lego_005fpanel_005f1.setTitle("%{getText('lego.lab.fault.notify.sendemailsetting')}");
                    _jspx_th_lego_005fpanel_005f1.setBodyStyle("background-color:#f1f1f1;padding:0px 10px");
                    _jspx_th_lego_005fpanel_005f1.setRefresh("false");
                    _jspx_th_lego_005fpanel_005f1.setIsSecondary("true");
                    int _jspx_eval_lego_005fpanel_005f1 = _jspx_th_lego_005fpanel_005f1.doStartTag();
                    if (_jspx_eval_lego_005fpanel_005f1 != Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_005fpanel_005f1 != Tag.EVAL_BODY_INCLUDE) {
                        out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fpanel_005f1);
                      }
                      do {
                        out.write("\n\t\t\t\t<table>\n\t\t\t\t<tr valign=\"middle\">\n\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t<table onkeydown=\"if(event.keyCode==13){addEmail(this,event);}\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<th>\n\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f95(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        if (_jspx_meth_s_005ftext_005f96(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t</th>\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t&nbsp;");
                        if (_jspx_meth_lego_005ftextfield_005f4(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<th id=\"emailremark_label\">\n\t\t\t\t\t\t\t\t&nbsp;");
                        if (_jspx_meth_s_005ftext_005f97(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        if (_jspx_meth_s_005ftext_005f98(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t</th>\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t&nbsp;");
                        if (_jspx_meth_lego_005ftextfield_005f5(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td style=\"padding: 5px 1px;\" title=\"");
                        if (_jspx_meth_s_005ftext_005f99(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        out.write("\">\n\t\t\t\t\t\t\t\t<input type=\"button\" id=\"btnAddEmail\" flag=\"add\" style=\"background: url(");
                        out.print( request.getContextPath());
                        out.write("/resources/skins/default/images/button/add_old.gif);float:left;display:block;border:0;width:16px;height:16px;cursor:pointer;\"\n\t\t\t\t\t\t\t\t\tonclick=\"addEmail(this,event);\" />\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td style=\"padding: 5px 0px;\">\n\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\t\t\t\t\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr height=\"28\">\n\t\t\t\t\t<td valign=\"top\" colspan=\"3\" style=\"position: relative;\">\n\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fgrid_005f2(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n</table>\n");
                        int evalDoAfterBody = _jspx_th_lego_005fpanel_005f1.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_005fpanel_005f1 != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    if (_jspx_th_lego_005fpanel_005f1.doEndTag() == Tag.SKIP_PAGE)
                      return;
                    _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fisSecondary_005fbodyStyle.reuse(_jspx_th_lego_005fpanel_005f1);
                    _jspx_th_lego_005fpanel_005f1_validated = true;
                  } finally {
                    JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpanel_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fpanel_005f1_validated);
                  }
                  // After the user confirms, the row containing the clicked control is removed.
                  // When the email grid becomes empty, the element right after the grid is made
                  // visible. An unconfirmed dialog changes nothing.
                  out.write("\n</div>\n<script>\n//\u5355\u4e2a\u5220\u9664\uff0c\u70b9\u51fb\u5217\u5220\u9664\nfunction delEmailSingleLine(_this) {\n\tLegoTag.Msg.warning(\"");
                  if (_jspx_meth_s_005ftext_005f100(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\",function(btn){\n\t\tif(btn == 'yes'){\n\t\tExt.get(_this).findParent(\"tr\",null,true).remove();\n\t\t//\u83b7\u5f97\u5269\u4f59\u7684\u5217\u8868\u884c\u6570\n\t\tvar recordAll = LegoTag.getGridAllData(\"emailGrid\");\n\t\tif(recordAll.length < 1){\n\t\t\tif(Ext.get(\"emailGrid\").next()){\n\t\t\tExt.get(\"emailGrid\").next().dom.style.display=\"block\";\n\t\t\t}\n\t\t}\n\t\t LegoTag.Msg.succeed(\"");
                  if (_jspx_meth_s_005ftext_005f101(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\");\n\t  }\t\n\t})\t\n}\n\n//\u5220\u9664\u5355\u884c\u5185\u5bb9\nfunction delPhoneSingleLine(_this){\n\tLegoTag.Msg.warning(\"");
                  // The same confirm-then-remove flow as for email, applied to the phone grid. An
                  // emptied grid shows the element that follows it.
                  if (_jspx_meth_s_005ftext_005f102(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\",function(btn){\n\t\tif(btn == 'yes'){\n\t\t\tExt.get(_this).findParent(\"tr\",null,true).remove();\n\t\t\t//\u83b7\u5f97\u5269\u4f59\u7684\u5217\u8868\u884c\u6570\n\t\t\tvar recordAll = LegoTag.getGridAllData(\"phoneGrid\");\n\t\t\tif(recordAll.length < 1){\n\t\t\t\tif(Ext.get(\"phoneGrid\").next()){\n\t\t\t\tExt.get(\"phoneGrid\").next().dom.style.display=\"block\";\t\n\t\t\t\t}\n\t\t\t}\n\t\t\tLegoTag.Msg.succeed(\"");
                  if (_jspx_meth_s_005ftext_005f103(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\");\n\t\t}\n\t})\n\n}\n</script>");
                  out.write("</div>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t");
                  // The form body, which holds all four steps, is written once unless the form tag
                  // asks for another pass.
                  int evalDoAfterBody = _jspx_th_lego_005fform_005f0.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_lego_005fform_005f0 != Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_lego_005fform_005f0.doEndTag() == Tag.SKIP_PAGE)
                return;
              _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005faction.reuse(_jspx_th_lego_005fform_005f0);
              _jspx_th_lego_005fform_005f0_validated = true;
            } finally {
              JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fform_005f0_validated);
            }
            out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t");
            // The button area is written after the form has closed, inside the window but outside
            // ruleCreateForm.
            if (_jspx_meth_lego_005fbuttonArea_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write('\n');
            out.write('\t');
            out.write('\t');
            int evalDoAfterBody = _jspx_th_lego_005fwindow_005f0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // The pop uses the same condition as the push above, so it happens only when a body
          // buffer was started. Popping otherwise would unbalance the page context's writer stack.
          if (_jspx_eval_lego_005fwindow_005f0 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // With SKIP_PAGE the rest of the page, including the closing html, is not written. Reuse
        // is skipped, so the finally block releases the handler as not reused.
        if (_jspx_th_lego_005fwindow_005f0.doEndTag() == Tag.SKIP_PAGE)
          return;
        _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_005fwindow_005f0);
        _jspx_th_lego_005fwindow_005f0_validated = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fwindow_005f0_validated);
      }
      // This is written only when the window tag did not skip the page. It closes the wrapper div
      // opened before the window.
      out.write("\n\t</div>\n\t</body>\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException is how a tag ends the page early, so it is swallowed without being
      // reported as an error.
      if (!(t instanceof SkipPageException)){
        // A failure can happen while a tag body buffer is active, so out may point at that nested
        // buffer. Resetting it to the page-level writer makes the flush or clear below act on what
        // the client would receive.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // If part of the response has already gone out, the rest of the buffer is flushed,
            // since it can no longer be taken back. Otherwise the buffer is cleared so the error
            // output starts on an empty page. An IOException here is dropped so that the original
            // throwable is the one that gets reported.
            if (response.isCommitted()) {
              out.flush();
            }
            else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With no page context, getPageContext itself failed, and the throwable is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // This runs on every exit path, including the many early returns inside the tag blocks. Each
      // page context taken from the factory is handed back exactly once.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

}
