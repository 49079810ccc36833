/*
 * Serves an HTML dialog page where a user enters identity settings (login URL, user, password,
 * domain, project, a second URL and two certificate aliases) and saves them with an asynchronous
 * post to saveIdentity.do. _jspService writes the markup as fixed text and hands each custom tag
 * to a private helper. Each helper borrows a handler from a pool built in _jspInit, sets its
 * attributes, runs doStartTag and doEndTag, and hands it back. A helper that returns true means
 * its tag answered SKIP_PAGE, and the caller stops writing. Struts text tags fill the inline
 * script's messages on the server, and its save function runs every client check before posting.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.bis.highdefense.domain;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.ComboBoxTag;
import com.hs.lego.ui.tag.SecoPasswordTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextFieldTag;
import com.hs.lego.ui.tag.WindowTag;

import java.io.IOException;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.tomcat.InstanceManager;

/**
 * The base servlet sends each request to _jspService, and JspSourceDependent lets the container
 * ask getDependants which sources this page relies on.
 */
public final class huaweiCloudIdentity_jsp extends HttpJspBase implements JspSourceDependent {

  /**
   * One factory shared by all instances; _jspService uses it to get and release the page context,
   * and the expression factory is looked up through it.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Only getDependants reads this map, and nothing in this class assigns it.
   */
  private static Map<String, Long> _jspx_dependants;

  /**
   * Each pool holds reusable handlers for one tag with one exact attribute set, so handlers with
   * different attribute sets are never mixed. All pools are created in _jspInit and released in
   * _jspDestroy, and every helper below relies on them, so none may run before init or after
   * destroy.
   */
  private TagHandlerPool _jspx_tagPool_lego_head_nobody;
  private TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  private TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private TagHandlerPool _jspx_tagPool_lego_window;
  /**
   * Only the login URL field uses this pool, because it is the one text field that also sets
   * width, value and onkeydown.
   */
  private TagHandlerPool _jspx_tagPool_lego_textfield_width_value_required_regexText_regex_onkeydown_name_maxlength_id_nobody;
  private TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  /**
   * The user field and the project field share this pool, since both set exactly the same
   * attributes.
   */
  private TagHandlerPool _jspx_tagPool_lego_textfield_value_required_regexText_regex_name_maxlength_id_nobody;
  private TagHandlerPool _jspx_tagPool_lego_secopassword_value_validator_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText_nobody;
  private TagHandlerPool _jspx_tagPool_lego_textfield_required_regexText_regex_name_maxlength_id_nobody;
  private TagHandlerPool _jspx_tagPool_lego_textfield_width_value_validator_required_name_maxlength_id_nobody;
  /**
   * The two certificate combo boxes set the same attributes, so they share this pool and can reuse
   * each other's handlers.
   */
  private TagHandlerPool _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_itemsHeight_id_displayField_combValue_combName_blankText;
  private TagHandlerPool _jspx_tagPool_lego_buttonArea;
  /**
   * Shared by the confirm and cancel buttons, which both set value, id and onclick and nothing
   * else.
   */
  private TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_nobody;
  /**
   * Both lazily built fields are volatile so that a thread that sees the reference without taking
   * the lock also sees a fully built object.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  public Map<String, Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the expression factory on first use with double-checked locking: the outer null test
   * avoids the lock on later calls, and the inner test stops two threads that both passed the
   * outer test from building it twice.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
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
   * Same double-checked pattern as the expression factory. Every helper's finally block calls this
   * getter, so the manager exists before any handler that did not go back to its pool is released
   * through it.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Runs once before the first request. Each pool is built from this servlet's config, so pool
   * settings come from the container and not from this page.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_width_value_required_regexText_regex_onkeydown_name_maxlength_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_value_required_regexText_regex_name_maxlength_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_secopassword_value_validator_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_required_regexText_regex_name_maxlength_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_width_value_validator_required_name_maxlength_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_itemsHeight_id_displayField_combValue_combName_blankText = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs when the servlet is taken out of service and frees each pool that _jspInit built; a pool
   * that was never built would make this throw.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_textfield_width_value_required_regexText_regex_onkeydown_name_maxlength_id_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_lego_textfield_value_required_regexText_regex_name_maxlength_id_nobody.release();
    _jspx_tagPool_lego_secopassword_value_validator_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText_nobody.release();
    _jspx_tagPool_lego_textfield_required_regexText_regex_name_maxlength_id_nobody.release();
    _jspx_tagPool_lego_textfield_width_value_validator_required_name_maxlength_id_nobody.release();
    _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_itemsHeight_id_displayField_combValue_combName_blankText.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_onclick_id_nobody.release();
  }

  /**
   * Writes the whole page for one request. The head holds the script, and the body holds a window
   * tag whose body is the form. Any helper returning true ends the method, and the finally block
   * still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    final PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    JspWriter out = null;
    final Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context hands out its writer, so the UTF-8 charset applies to
      // everything written afterwards.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments are the servlet, the request and response, no error page URL, a session is
      // required, an 8192-character buffer, and auto-flush when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the top-level writer. out can later point at a pushed body, and the error handler
      // must go back to this one.
      _jspx_out = out;

      out.write("\n\n\n");
      out.write("<html>\n");
      out.write("<head>\n    ");
      // Same pattern for every tag call below: a true result means the tag asked to skip the rest
      // of the page, so nothing more is written.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      out.write("\n    <script language=\"javascript\" type=\"text/javascript\"\n            src=\"");
      // The URL tag writes the resolved script path inside the src quotes. The inline script after
      // it calls $(...), so this library must load first.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // endWith builds a regular expression from its argument plus "$", so the argument is read as
      // a pattern and not as plain text; the only caller passes "/", which has no special meaning
      // there. The text that follows opens save() and its first message variable.
      out.write("\"></script>\n    <script>\n        String.prototype.endWith = function (str) {\n            var reg = new RegExp(str + \"$\");\n            return reg.test(this);\n        }\n        \n        function save(){\n            var RESTFUL_URL = \"");
      // The text for the first key becomes the value of the script's RESTFUL_URL variable, which
      // the composite messages below append.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";\n            var URL_VALIDATE = \"");
      // Supplies URL_VALIDATE, the tail of the three URL messages built a few lines later.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\";\n            var USER_VALIDATE = \"");
      // Supplies USER_VALIDATE, the tail of the user-name and password messages.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("\";\n            var NAME_VALIDATE = \"");
      // Supplies NAME_VALIDATE, the tail of the domain-name and project-name messages.
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("\";\n            var ATTACK_URL_VALIDATE = \"");
      // The text here is followed by the closing quote and then "+ RESTFUL_URL + URL_VALIDATE", so
      // the script builds this message from three parts when the page loads.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("\" + RESTFUL_URL + URL_VALIDATE;\n            var RELEASE_URL_VALIDATE = \"");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("\" + RESTFUL_URL + URL_VALIDATE;\n            var LOGIN_URL_VALIDATE = \"");
      // LOGIN_URL_VALIDATE, built as this text plus RESTFUL_URL plus URL_VALIDATE, is shown both
      // when the login URL is empty and when it fails the pattern check.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("\" + RESTFUL_URL + URL_VALIDATE;\n            var DOMAIN_NAME_VALIDATE = \"");
      // DOMAIN_NAME_VALIDATE becomes this text followed by NAME_VALIDATE; save() shows it for an
      // empty or badly formed domain name.
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("\" + NAME_VALIDATE;\n            var USER_NAME_VALIDATE = \"");
      // USER_NAME_VALIDATE becomes this text followed by USER_VALIDATE and covers both the empty
      // and the bad-pattern user name.
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("\" + USER_VALIDATE;\n            var PASSWORD_VALIDATE = \"");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("\" + USER_VALIDATE;\n            var PROJECT_NAME_VALIDATE = \"");
      // PROJECT_NAME_VALIDATE is this text followed by NAME_VALIDATE and is shown for an empty or
      // badly formed project name.
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("\" + NAME_VALIDATE;\n\n            var HUAWEI_CLOUD_ERROR = \"");
      // This message is kept for the save callback and shown only when the server response cannot
      // be parsed as JSON.
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("\";\n\n            var form = document.getElementById(\"huaweiCloudIdentityForm\");\n            \n            var loginUrl = document.getElementById(\"url\").value;\n\n            if (!loginUrl)\n            {\n                LegoTag.Msg.failed(LOGIN_URL_VALIDATE);\n                return;\n            }\n\n            var reg3 = /^((https:\\/\\/)|(http:\\/\\/))[\\w|\\-|\\/|\\:|\\.|\\?|\\%|\\&|\\=]+$/g;\n            if ((loginUrl != null && loginUrl != \"\") && !reg3.test(loginUrl))\n            {\n                LegoTag.Msg.failed(LOGIN_URL_VALIDATE);\n                return;\n            }\n            var userName = document.getElementById(\"userIdentity\").value;\n            if (!userName)\n            {\n                LegoTag.Msg.failed(USER_NAME_VALIDATE);\n                return;\n            }\n            var userReg = /^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$/;\n            if ((userName != null && userName != \"\") && !userReg.test(userName)) {\n                LegoTag.Msg.failed(USER_NAME_VALIDATE);\n                return;\n            }\n");
      // The library's form-wide check runs after the URL and user checks; any truthy result stops
      // save() without a further message here. The password rules apply only while the password
      // element is not disabled. Under those rules the password needs at least one letter, one
      // digit and one listed symbol, and every character must come from the allowed set. For
      // example, "Abc123!" passes and "abc1234" fails for lack of a symbol.
      out.write("            \n            var retMessage = LegoTag.validFormResult(form, true, true);\t\t\t\t\n\t\t\tif (retMessage) {\n\t\t\t\treturn;\n\t\t\t}\n\t\t\t\n\t\t\t// 为了满足红线要求，此处只在当页面password内容有做变更时才进行前台校验\n\t\t\tvar checkPwd = $(\"#pwdIdentity\").attr('disabled');\n\t\t\tif(!checkPwd){\n\t\t\t\tvar password = form.pwdIdentity.value;\n\t            var pwreg=new RegExp(\"[a-zA-Z]+\",\"ig\");\n\t            var pwreg1=new RegExp(\"[0-9]+\",\"ig\");\n\t            var pwreg2=new RegExp(\"[=|\\-|_|!|@|#|$|%|\\*|\\^|||:|;|\\,|\\.|/|\\'|\\+|\\}|\\{|&]+\",\"ig\");\n\t            var pwreg3=/^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|/|'|+|}|{|&]+$/g;\n\t            var ts = '");
      // ts joins the password label with the complexity text; it is shown both for a space in the
      // password and for a failed complexity rule.
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("' + '");
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      out.write("';\n\t            if (!password)\n\t            {\n\t                LegoTag.Msg.failed('");
      // The empty-password message is the password label plus the blank-password text, written as
      // two quoted pieces joined with a plus.
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      out.write("' + '");
      if (_jspx_meth_s_text_15(_jspx_page_context))
        return;
      // After the password, the domain name must be non-empty and match the same character set as
      // the user name. The project name pattern adds a trailing "-" inside the brackets, and "-"
      // is already in the set, so both accept the same characters. The second URL is then checked
      // for presence and through the form validator.
      out.write("');\n\t                return;\n\t            }\n\t            if((password != null && password != \"\") && password.indexOf(\" \")>=0)\n\t            {\n\t                LegoTag.Msg.failed(ts);\n\t                return;\n\t            }\n\t            if((password != null && password != \"\") && (!pwreg.test(password) || !pwreg1.test(password) || !pwreg2.test(password) || !pwreg3.test(password)))\n\t            {\n\t                LegoTag.Msg.failed(ts);\n\t                return;\n\t            }\n\t\t\t}\n\n            var userReg2 = /^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$/g;\n            var domainName = document.getElementById(\"domainName\").value;\n            if (!domainName)\n            {\n                LegoTag.Msg.failed(DOMAIN_NAME_VALIDATE);\n                return;\n            }\n            if ((domainName != null && domainName != \"\") && !userReg2.test(domainName)) {\n                LegoTag.Msg.failed(DOMAIN_NAME_VALIDATE);\n                return;\n            }\n\n            var userReg1 = /^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{|-]+$/g;\n");
      out.write("            var projectName = document.getElementById(\"projectName\").value;\n            if (!projectName)\n            {\n                LegoTag.Msg.failed(PROJECT_NAME_VALIDATE);\n                return;\n            }\n            if ((projectName != null && projectName != \"\") && !userReg1.test(projectName)) {\n                LegoTag.Msg.failed(PROJECT_NAME_VALIDATE);\n                return;\n            }\n\n            if (!$(\"#highDefenseUrl\").val())\n            {\n                LegoTag.Msg.failed(\"");
      // Shown when the second URL field is empty, before the field's own validator is consulted.
      if (_jspx_meth_s_text_16(_jspx_page_context))
        return;
      out.write("\");\n                return;\n            }\n            if (!LegoTag.validationForm(\"highDefenseUrl\"))\n            {\n                LegoTag.Msg.failed(\"");
      // Shown when LegoTag.validationForm reports the second URL field invalid; that field's
      // validator is validatorHighDefenseUrl, defined further down the script.
      if (_jspx_meth_s_text_17(_jspx_page_context))
        return;
      // A certificate alias must start with a letter and then use only letters, digits and
      // underscores. For example, "cert_01" passes, "_cert" and "1cert" fail, and an empty
      // selection fails because the class needs at least one character. Focus moves to the failing
      // combo box before the message is shown.
      out.write("\");\n                return;\n            }\n            \n\t\t\tvar comb_defenceAuthCert = $(\"#allDefenceAuthCertList\").val();\n\t\t\tvar comb_defenceAuthAdvancedCert = $(\"#allDefenceAuthAdvancedCertList\").val();\n\t\t\tvar regex=/^(?!_)(?![0-9])[a-zA-Z_0-9]+$/;\n\t\t\t// 校验登录URL证书\n\t   \t\tif(!regex.test(comb_defenceAuthCert))\n\t   \t\t{\n\t   \t\t\tdocument.getElementById(\"allDefenceAuthCertList\").focus();\n\t   \t\t\tvar msg = \"");
      if (_jspx_meth_s_text_18(_jspx_page_context))
        return;
      // These three characters close the first message's double-quoted literal, add a plus, and
      // open a single-quoted one, so msg becomes the field label joined to the alias rule text.
      out.write('"');
      out.write('+');
      out.write('\'');
      if (_jspx_meth_s_text_19(_jspx_page_context))
        return;
      out.write("';\n\t   \t\t\tLegoTag.Msg.failed(msg);\n\t\t\t\treturn;\n\t   \t\t}\n\t   \t\tif (comb_defenceAuthCert.length >128)\n\t   \t\t{\n\t   \t\t\tdocument.getElementById(\"allDefenceAuthCertList\").focus();\n\t   \t\t\tvar msg = \"");
      // An alias that passed the pattern is then held to 128 characters; for a 130-character
      // alias, the {0} placeholder in the max-length text is replaced by 128 before it is shown.
      if (_jspx_meth_s_text_20(_jspx_page_context))
        return;
      out.write('"');
      out.write('+');
      out.write('\'');
      if (_jspx_meth_s_text_21(_jspx_page_context))
        return;
      out.write("';\n\t   \t\t\tmsg = msg.replace(\"{0}\",128);\n\t   \t\t\tLegoTag.Msg.failed(msg);\n\t\t\t\treturn;\n\t   \t\t}\n    \t\t\n    \t\t// 校验高防URL证书\n    \t\tif(!regex.test(comb_defenceAuthAdvancedCert))\n    \t\t{\n    \t\t\tdocument.getElementById(\"allDefenceAuthAdvancedCertList\").focus();\n    \t\t\tvar msg = \"");
      // Repeats the alias pattern check for the second combo box, using that box's own label in
      // the message.
      if (_jspx_meth_s_text_22(_jspx_page_context))
        return;
      out.write('"');
      out.write('+');
      out.write('\'');
      if (_jspx_meth_s_text_23(_jspx_page_context))
        return;
      out.write("';\n    \t\t\tLegoTag.Msg.failed(msg);\n\t\t\t\treturn;\n    \t\t}\n    \t\tif (comb_defenceAuthAdvancedCert.length >128)\n    \t\t{\n    \t\t\tdocument.getElementById(\"allDefenceAuthAdvancedCertList\").focus();\n    \t\t\tvar msg = \"");
      // Length limit for the second alias, again 128, with the same placeholder replacement.
      if (_jspx_meth_s_text_24(_jspx_page_context))
        return;
      out.write('"');
      out.write('+');
      out.write('\'');
      if (_jspx_meth_s_text_25(_jspx_page_context))
        return;
      // Only after every check passes does the script show a wait indicator and post the whole
      // form to saveIdentity.do under the web root. The callback first parses the response text
      // only to test that it is JSON; if parsing throws, it shows the parse-error message and
      // stops, and a later click on the message hides it.
      out.write("';\n    \t\t\tmsg = msg.replace(\"{0}\",128);\n    \t\t\tLegoTag.Msg.failed(msg);\n\t\t\t\treturn;\n    \t\t}\n    \t\t\n            var url = WEB_ROOT_ABS_PATH + '/vsm/policy/high/defense/domain/saveIdentity.do';\n            LegoTag.Msg.wait();\n            LegoTag.Ajax\n                    .request( {\n                        url : url,\n                        form : form,\n                        timeout:2400000,\n                        success : function(response) {\n                            var resText;\n                            try{\n                                resText = response.responseText;\n                                JSON.parse(resText);\n                            }\n                            catch (e)\n                            {\n                                LegoTag.Msg.failed(HUAWEI_CLOUD_ERROR, function(btn){\n                                    if (LegoTag.Msg.isVisible())\n                                    {\n                                        LegoTag.Msg.hide();\n                                    }\n");
      // saveResult is compared with "5000" using loose inequality, so a number 5000 and the string
      // "5000" both count as success. Any other value shows saveText as a failure and leaves the
      // window open.
      out.write("                                });\n                                return;\n                            }\n                            var resJson = JSON.parse(resText);\n                            if(resJson.saveResult != \"5000\")\n                            {\n                                LegoTag.Msg.failed(resJson.saveText, function(btn){\n                                    if (LegoTag.Msg.isVisible())\n                                    {\n                                        LegoTag.Msg.hide();\n                                    }\n                                });\n                            }\n                            else\n                            {\n                                LegoTag.Msg.succeed(resJson.saveText, function(btn){\n                                    if (LegoTag.Msg.isVisible())\n                                    {\n                                        LegoTag.Msg.hide();\n                                    }\n                                    LegoTag.getSelfWindow().close();\n");
      // On success the message's callback closes the dialog window. pwdConfirm2 is the password
      // field's validator: it returns true for an empty value or a valid password, and a message
      // string otherwise.
      out.write("                                });\n                            }\n                        }\n                    });\n        }\n\n        function pwdConfirm2(obj) {\n            var val = obj.value;\n            if(val == \"\")\n            {\n                return true;\n            }\n            var reg=new RegExp(\"[a-zA-Z]+\",\"ig\");\n            var reg1=new RegExp(\"[0-9]+\",\"ig\");\n            var reg2=new RegExp(\"[=|\\-|_|!|@|#|$|%|\\*|\\^|||:|;|\\,|\\.|/|\\'|\\+|\\}|\\{|&]+\",\"ig\");\n            var reg3=/^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|/|'|+|}|{|&]+$/g;\n            if(val.indexOf(\" \")>=0)\n            {\n                var ts = '");
      // Returned when the value contains a space; this check comes before the complexity rules.
      if (_jspx_meth_s_text_26(_jspx_page_context))
        return;
      out.write("';\n                return ts;\n            }\n            if(!reg.test(val) || !reg1.test(val) || !reg2.test(val) || !reg3.test(val))\n            {\n                var ts = '");
      // Returned when the value lacks a letter, a digit or a listed symbol, or holds a character
      // outside the allowed set; for example, "abcdef" fails for lacking a digit and a symbol.
      if (_jspx_meth_s_text_27(_jspx_page_context))
        return;
      // validatorHighDefenseUrl returns true or a message. Its host pattern takes 3 to 255
      // characters as dot-separated labels, each starting with a letter or digit and up to 63
      // characters long, with at least one dot; for example, "a.bc" matches and "localhost" does
      // not.
      out.write("';\n                return ts;\n            }\n            return true;\n        }\n        function validatorHighDefenseUrl()\n        {\n            var _hostRegx = /^(?=^.{3,255}$)[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+$/;\n\n            var highDefenseUrl = $('#highDefenseUrl').val();\n            if(!highDefenseUrl)\n            {\n                return '");
      // Returned for an empty field; save() checks emptiness first as well, so this path matters
      // when the validator runs by itself.
      if (_jspx_meth_s_text_28(_jspx_page_context))
        return;
      out.write("';\n            }\n            if (highDefenseUrl.indexOf(\"://\") <= 0)\n            {\n                return '");
      // indexOf("://") must be greater than 0, so both a missing separator and a value that starts
      // with "://" are rejected.
      if (_jspx_meth_s_text_29(_jspx_page_context))
        return;
      out.write("';\n            }\n            var arrays = highDefenseUrl.split(\"://\")\n            if(arrays[0] != \"https\" && arrays[0] != \"http\")\n            {\n                return '");
      if (_jspx_meth_s_text_30(_jspx_page_context))
        return;
      out.write("';\n            }\n            if (arrays[1].indexOf(\":\") == -1)\n            {\n                var _host = arrays[1];\n                if(_host.endWith(\"/\"))\n                {\n                    _host = _host.substring(0, _host.length - 1);\n                }\n                if(!_host)\n                {\n                    return '");
      if (_jspx_meth_s_text_31(_jspx_page_context))
        return;
      out.write("';\n                }\n                if (!LegoTag.checkIpv4(_host, false) && !_hostRegx.test(_host))\n                {\n                    return '");
      if (_jspx_meth_s_text_32(_jspx_page_context))
        return;
      out.write("';\n                }\n            }\n            else\n            {\n                var ipPort = arrays[1].split(\":\");\n                if(!ipPort[0])\n                {\n                    return '");
      if (_jspx_meth_s_text_33(_jspx_page_context))
        return;
      out.write("';\n                }\n                if(!LegoTag.checkIpv4(ipPort[0], false) && !_hostRegx.test(ipPort[0]))\n                {\n                    return '");
      // Same host rule as the no-port branch, applied to the part before the colon.
      if (_jspx_meth_s_text_34(_jspx_page_context))
        return;
      out.write("';\n                }\n                var port = ipPort[1];\n                if(ipPort[1].endWith(\"/\"))\n                {\n                    port = ipPort[1].substring(0, ipPort[1].length - 1);\n                }\n                if (!/^([1-9][0-9]*)$/.test(port))\n                {\n                    return '");
      if (_jspx_meth_s_text_35(_jspx_page_context))
        return;
      out.write("';\n                }\n                if(parseInt(port) <= 0 || parseInt(port) > 65535)\n                {\n                    return '");
      // For example, 70000 passes the digit pattern but is above 65535 and is rejected here; with
      // no leading zero allowed, a port can never be 0 at this point.
      if (_jspx_meth_s_text_36(_jspx_page_context))
        return;
      // editurl runs on each keydown in the login URL field: it empties the password field and
      // calls the library to change the password widget's state, so changing the URL requires the
      // password again.
      out.write("';\n                }\n            }\n            return true;\n        }\n        \n\t\tfunction editurl(){\n\t\t   \tdocument.getElementById(\"pwdIdentity\").value = \"\";\n\t\t   \tLegoTag.switchSecoPwState(\"pwdIdentity\",false,false);\n\t\t   \tLegoTag.setDisabled('pwdIdentity_cite', true);\n\t\t}\n    </script>\n\n</head>\n");
      out.write("<body>\n");
      //  lego:window
      WindowTag _jspx_th_lego_window_0 = (WindowTag) _jspx_tagPool_lego_window.get(WindowTag.class);
      // Set only after the handler is back in its pool; the finally block reads it to decide
      // between leaving the handler pooled and releasing it.
      boolean _jspx_th_lego_window_0_reused = false;
      try {
        _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_window_0.setParent(null);
        // SKIP_BODY omits the form entirely, EVAL_BODY_INCLUDE writes the body straight to the
        // current writer, and any other result makes the page buffer the body for the tag.
        int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
        if (_jspx_eval_lego_window_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_lego_window_0 != Tag.EVAL_BODY_INCLUDE) {
            // Pushes a body buffer and points out at it, so everything the form writes goes to the
            // window tag rather than the response until popBody.
            out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_window_0);
          }
          // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN; any other
          // result ends the loop after one pass.
          do {
            out.write("\n    <form name=\"huaweiCloudIdentityForm\" id=\"huaweiCloudIdentityForm\" method=\"post\">\n        <input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
            // Writes the session attribute CFNMAE_S into the hidden cfNameHF input. getSession()
            // creates a session if none exists, and a missing attribute is printed as the text
            // "null".
            out.print(request.getSession().getAttribute("CFNMAE_S"));
            out.write("\">\n        <table class=\"tag-win-table\">\n        <tr>\n            <th>\n                ");
            // Each row's header is a label text followed by a separate colon text; nested helpers
            // get the window handler as their parent.
            if (_jspx_meth_s_text_37(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n                ");
            if (_jspx_meth_s_text_38(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n            </th>\n            <td>\n                ");
            // The login URL field; its pattern matches the one save() tests, and each keydown
            // calls editurl().
            if (_jspx_meth_lego_textfield_0(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n                <img title=\"");
            if (_jspx_meth_s_text_39(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" src=\"");
            if (_jspx_meth_s_url_1(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" />\n            </td>\n        </tr>\n        <tr>\n            <th id=\"nodeId_label\">\n                ");
            if (_jspx_meth_s_text_40(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n                ");
            if (_jspx_meth_s_text_41(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n            </th>\n            <td>\n                ");
            if (_jspx_meth_lego_textfield_1(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n                <img title=\"");
            if (_jspx_meth_s_text_42(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" src=\"");
            if (_jspx_meth_s_url_2(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" />\n            </td>\n        </tr>\n        <tr>\n            <th>\n                ");
            if (_jspx_meth_s_text_43(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            if (_jspx_meth_s_text_44(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n            </th>\n            <td>\n                ");
            // The password widget, whose validator pwdConfirm2() is defined in the head script.
            if (_jspx_meth_lego_secopassword_0(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n                <img title=\"");
            if (_jspx_meth_s_text_45(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" src=\"");
            if (_jspx_meth_s_url_3(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" />\n            </td>\n        </tr>\n        <tr>\n            <th>\n                ");
            if (_jspx_meth_s_text_46(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            if (_jspx_meth_s_text_47(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n            </th>\n            <td>\n                ");
            // The domain-name field is the only text field given no value, so it is shown empty
            // rather than filled from the form object.
            if (_jspx_meth_lego_textfield_2(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n                <img title=\"");
            if (_jspx_meth_s_text_48(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" src=\"");
            if (_jspx_meth_s_url_4(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" />\n            </td>\n        </tr>\n        <tr>\n            <th>\n                ");
            if (_jspx_meth_s_text_49(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            if (_jspx_meth_s_text_50(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n            </th>\n            <td>\n                ");
            if (_jspx_meth_lego_textfield_3(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n                <img title=\"");
            if (_jspx_meth_s_text_51(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" src=\"");
            if (_jspx_meth_s_url_5(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" />\n            </td>\n        </tr>\n        <tr>\n            <th>\n                ");
            if (_jspx_meth_s_text_52(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            if (_jspx_meth_s_text_53(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n            </th>\n            <td>\n                ");
            // The second URL field, checked by validatorHighDefenseUrl() through its validator
            // attribute.
            if (_jspx_meth_lego_textfield_4(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n                <img title=\"");
            if (_jspx_meth_s_text_54(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" src=\"");
            if (_jspx_meth_s_url_6(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" />\n            </td>\n        </tr>\n        <tr>\n\t\t\t<th>\n\t\t\t\t");
            if (_jspx_meth_s_text_55(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t");
            if (_jspx_meth_s_text_56(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t</th>\n\t\t\t<td>\n\t\t\t\t");
            // The first certificate combo box; save() reads its value by the id set in the helper.
            if (_jspx_meth_lego_combobox_0(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t<img style=\"margin-left: 10px;\" title=\"");
            if (_jspx_meth_s_text_57(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" src=\"");
            if (_jspx_meth_s_url_7(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" />\n\t\t\t</td>\n\t\t</tr>\n        <tr>\n\t\t\t<th>\n\t\t\t\t");
            if (_jspx_meth_s_text_58(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t");
            if (_jspx_meth_s_text_59(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t</th>\n\t\t\t<td>\n\t\t\t\t");
            if (_jspx_meth_lego_combobox_1(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t<img style=\"margin-left: 10px;\" title=\"");
            if (_jspx_meth_s_text_60(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" src=\"");
            if (_jspx_meth_s_url_8(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\" />\n\t\t\t</td>\n\t\t</tr>\n    </table>\n    ");
            // Writes the confirm and cancel buttons as the window body's last element.
            if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\n</form>\n");
            // Asks the window tag whether to write its body again.
            int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_window_0 != Tag.EVAL_BODY_INCLUDE) {
            // Puts back the writer that was active before the body buffer was pushed, so the
            // closing markup goes to the page and not into the window's buffer.
            out = _jspx_page_context.popBody();
          }
        }
        // A SKIP_PAGE answer from the window ends the request without the closing body and html
        // tags.
        if (_jspx_th_lego_window_0.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
        // Returns the handler to the pool only after a normal end; the finally block below sees
        // reused as true and leaves it there.
        _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
        _jspx_th_lego_window_0_reused = true;
      } finally {
        // When reused is still false, because of a skip-page return or an exception, releaseTag
        // releases the handler through the instance manager instead of leaving it pooled.
        JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
      }
      // Written only if the window tag did not end the page early.
      out.write("\n</body>\n</html>");
    } catch (Throwable t) {
      // SkipPageException is the normal way a tag stops a page, so it is swallowed with no error
      // handling.
      if (!(t instanceof SkipPageException)){
        // Switches back to the top-level writer, because out may still point at a window body
        // buffer when the error occurs.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // If part of the page has already gone to the client, it is flushed because it cannot
            // be taken back; otherwise the buffer is cleared so the error output does not follow
            // half a page. An IOException here is ignored so the original error is still handled.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // The page context forwards to error handling when it exists; if getPageContext itself
        // failed, the error is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns from SKIP_PAGE, so the page context always
      // goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the library head tag with no parent and no attributes; it is a bodyless tag, so only
   * start and end run.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the resolved path of the script library used as the first script's src; no parameters
   * are set, so only the value matters.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_0 = (URLTag) _jspx_tagPool_s_url_value_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/jquery.min.js");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Every text helper works the same way: the tag writes the message for its key at the current
   * writer position, and that position decides where the text lands. This one fills the
   * RESTFUL_URL literal in save().
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.server.restful.url");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Fills URL_VALIDATE; the same key also serves as the login URL field's regexText, through a
   * getText expression.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.server.restful.url.validate");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Fills USER_VALIDATE, and its key is also the user field's pattern message.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_2 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.server.restful.user1.validate");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Fills NAME_VALIDATE; the domain and project fields append the same key to their own pattern
   * messages.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_3 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.server.restful.name.validate");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Fills the literal that starts ATTACK_URL_VALIDATE.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_4 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.server.restful.attack");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Fills the literal that starts RELEASE_URL_VALIDATE.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_5 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.server.restful.release");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Fills the literal that starts LOGIN_URL_VALIDATE, the message save() uses for both login URL
   * failures.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_6 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.server.restful.login");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Fills the first part of DOMAIN_NAME_VALIDATE; the domain field's regexText uses the same key.
   */
  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_7 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.server.restful.domainName");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Fills the first part of USER_NAME_VALIDATE.
   */
  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_8 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.server.restful.user");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Fills the first part of PASSWORD_VALIDATE.
   */
  private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_9 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("atic.server.restful.password");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Fills the first part of PROJECT_NAME_VALIDATE; the project field's regexText uses the same
   * key.
   */
  private boolean _jspx_meth_s_text_10(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_10 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("atic.server.restful.projectName");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Fills the message shown when the save response is not valid JSON.
   */
  private boolean _jspx_meth_s_text_11(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_11 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("atic.bis.online.offline.Defense.Constants.5200");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * First half of ts, the password label; the empty-password message, the password row header and
   * this helper all share the key.
   */
  private boolean _jspx_meth_s_text_12(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_12 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("atic.bis.online.offline.Defense.auth.pwd");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Second half of ts, the complexity text; pwdConfirm2 uses the same key for its complexity
   * failure.
   */
  private boolean _jspx_meth_s_text_13(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_13 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("vsm.secne.ddos.community.complexity");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * First half of the empty-password message: the same password label key, rendered again by its
   * own tag.
   */
  private boolean _jspx_meth_s_text_14(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_14 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("atic.bis.online.offline.Defense.auth.pwd");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Second half of the empty-password message; the password widget's blankText uses the same key.
   */
  private boolean _jspx_meth_s_text_15(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_15 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);
      _jspx_th_s_text_15.setName("lego.ver.com.checkPassword");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Message for an empty second URL in save(); validatorHighDefenseUrl uses the same key for its
   * own empty case.
   */
  private boolean _jspx_meth_s_text_16(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_16 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent(null);
      _jspx_th_s_text_16.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.empty");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Message when the form validator rejects the second URL; the same key covers most of
   * validatorHighDefenseUrl's failures.
   */
  private boolean _jspx_meth_s_text_17(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_17 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent(null);
      _jspx_th_s_text_17.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.format");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Label half of the first alias's pattern-failure message.
   */
  private boolean _jspx_meth_s_text_18(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_18 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent(null);
      _jspx_th_s_text_18.setName("atic.bis.online.offline.Defense.auth.url.cert.list");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Rule half of the first alias's pattern message; the second alias reuses this key.
   */
  private boolean _jspx_meth_s_text_19(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_19 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent(null);
      _jspx_th_s_text_19.setName("atic.Certificate.Management.cert.alias.regextext");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Label half of the first alias's length message.
   */
  private boolean _jspx_meth_s_text_20(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_20 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent(null);
      _jspx_th_s_text_20.setName("atic.bis.online.offline.Defense.auth.url.cert.list");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Max-length text whose {0} the script replaces with 128 after rendering.
   */
  private boolean _jspx_meth_s_text_21(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_21 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent(null);
      _jspx_th_s_text_21.setName("legotag.valid.maxLengthText");
      int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
      if (_jspx_th_s_text_21.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_21);
      _jspx_th_s_text_21_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
    }
    return false;
  }

  /**
   * Label half of the second alias's pattern message.
   */
  private boolean _jspx_meth_s_text_22(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_22 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent(null);
      _jspx_th_s_text_22.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.cert.list");
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }
    return false;
  }

  /**
   * Rule half of the second alias's pattern message.
   */
  private boolean _jspx_meth_s_text_23(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_23 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent(null);
      _jspx_th_s_text_23.setName("atic.Certificate.Management.cert.alias.regextext");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Label half of the second alias's length message.
   */
  private boolean _jspx_meth_s_text_24(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_24 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent(null);
      _jspx_th_s_text_24.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.cert.list");
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }
    return false;
  }

  /**
   * Max-length text for the second alias, with {0} also replaced by 128.
   */
  private boolean _jspx_meth_s_text_25(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_25 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent(null);
      _jspx_th_s_text_25.setName("legotag.valid.maxLengthText");
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }
    return false;
  }

  /**
   * Returned by pwdConfirm2 when the password contains a space.
   */
  private boolean _jspx_meth_s_text_26(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_26 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_26_reused = false;
    try {
      _jspx_th_s_text_26.setPageContext(_jspx_page_context);
      _jspx_th_s_text_26.setParent(null);
      _jspx_th_s_text_26.setName("lego.ver.usr.notspace");
      int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
      if (_jspx_th_s_text_26.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_26);
      _jspx_th_s_text_26_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26, _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
    }
    return false;
  }

  /**
   * Returned by pwdConfirm2 when a complexity rule fails.
   */
  private boolean _jspx_meth_s_text_27(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_27 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_27_reused = false;
    try {
      _jspx_th_s_text_27.setPageContext(_jspx_page_context);
      _jspx_th_s_text_27.setParent(null);
      _jspx_th_s_text_27.setName("vsm.secne.ddos.community.complexity");
      int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
      if (_jspx_th_s_text_27.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_27);
      _jspx_th_s_text_27_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27, _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
    }
    return false;
  }

  /**
   * Returned by validatorHighDefenseUrl for an empty value.
   */
  private boolean _jspx_meth_s_text_28(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_28 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_28_reused = false;
    try {
      _jspx_th_s_text_28.setPageContext(_jspx_page_context);
      _jspx_th_s_text_28.setParent(null);
      _jspx_th_s_text_28.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.empty");
      int _jspx_eval_s_text_28 = _jspx_th_s_text_28.doStartTag();
      if (_jspx_th_s_text_28.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_28);
      _jspx_th_s_text_28_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_28, _jsp_getInstanceManager(), _jspx_th_s_text_28_reused);
    }
    return false;
  }

  /**
   * Returned when "://" is missing or at the very start.
   */
  private boolean _jspx_meth_s_text_29(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_29 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_29_reused = false;
    try {
      _jspx_th_s_text_29.setPageContext(_jspx_page_context);
      _jspx_th_s_text_29.setParent(null);
      _jspx_th_s_text_29.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.format");
      int _jspx_eval_s_text_29 = _jspx_th_s_text_29.doStartTag();
      if (_jspx_th_s_text_29.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_29);
      _jspx_th_s_text_29_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_29, _jsp_getInstanceManager(), _jspx_th_s_text_29_reused);
    }
    return false;
  }

  /**
   * Returned when the scheme is neither http nor https.
   */
  private boolean _jspx_meth_s_text_30(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_30 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_30_reused = false;
    try {
      _jspx_th_s_text_30.setPageContext(_jspx_page_context);
      _jspx_th_s_text_30.setParent(null);
      _jspx_th_s_text_30.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.format");
      int _jspx_eval_s_text_30 = _jspx_th_s_text_30.doStartTag();
      if (_jspx_th_s_text_30.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_30);
      _jspx_th_s_text_30_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_30, _jsp_getInstanceManager(), _jspx_th_s_text_30_reused);
    }
    return false;
  }

  /**
   * Returned when only a slash remains after the scheme, leaving no host.
   */
  private boolean _jspx_meth_s_text_31(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_31 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_31_reused = false;
    try {
      _jspx_th_s_text_31.setPageContext(_jspx_page_context);
      _jspx_th_s_text_31.setParent(null);
      _jspx_th_s_text_31.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.format");
      int _jspx_eval_s_text_31 = _jspx_th_s_text_31.doStartTag();
      if (_jspx_th_s_text_31.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_31);
      _jspx_th_s_text_31_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_31, _jsp_getInstanceManager(), _jspx_th_s_text_31_reused);
    }
    return false;
  }

  /**
   * Returned when a host without a port is neither IPv4 nor a valid host name.
   */
  private boolean _jspx_meth_s_text_32(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_32 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_32_reused = false;
    try {
      _jspx_th_s_text_32.setPageContext(_jspx_page_context);
      _jspx_th_s_text_32.setParent(null);
      _jspx_th_s_text_32.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.format");
      int _jspx_eval_s_text_32 = _jspx_th_s_text_32.doStartTag();
      if (_jspx_th_s_text_32.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_32);
      _jspx_th_s_text_32_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_32, _jsp_getInstanceManager(), _jspx_th_s_text_32_reused);
    }
    return false;
  }

  /**
   * Returned when nothing comes before the port colon.
   */
  private boolean _jspx_meth_s_text_33(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_33 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_33_reused = false;
    try {
      _jspx_th_s_text_33.setPageContext(_jspx_page_context);
      _jspx_th_s_text_33.setParent(null);
      _jspx_th_s_text_33.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.format");
      int _jspx_eval_s_text_33 = _jspx_th_s_text_33.doStartTag();
      if (_jspx_th_s_text_33.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_33);
      _jspx_th_s_text_33_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_33, _jsp_getInstanceManager(), _jspx_th_s_text_33_reused);
    }
    return false;
  }

  /**
   * Returned when the host before the port colon fails both host checks.
   */
  private boolean _jspx_meth_s_text_34(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_34 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_34_reused = false;
    try {
      _jspx_th_s_text_34.setPageContext(_jspx_page_context);
      _jspx_th_s_text_34.setParent(null);
      _jspx_th_s_text_34.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.format");
      int _jspx_eval_s_text_34 = _jspx_th_s_text_34.doStartTag();
      if (_jspx_th_s_text_34.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_34);
      _jspx_th_s_text_34_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_34, _jsp_getInstanceManager(), _jspx_th_s_text_34_reused);
    }
    return false;
  }

  /**
   * Returned when the port is not a positive number without a leading zero.
   */
  private boolean _jspx_meth_s_text_35(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_35 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_35_reused = false;
    try {
      _jspx_th_s_text_35.setPageContext(_jspx_page_context);
      _jspx_th_s_text_35.setParent(null);
      _jspx_th_s_text_35.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.format");
      int _jspx_eval_s_text_35 = _jspx_th_s_text_35.doStartTag();
      if (_jspx_th_s_text_35.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_35);
      _jspx_th_s_text_35_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_35, _jsp_getInstanceManager(), _jspx_th_s_text_35_reused);
    }
    return false;
  }

  /**
   * Returned when the port is above 65535.
   */
  private boolean _jspx_meth_s_text_36(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_36 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_36_reused = false;
    try {
      _jspx_th_s_text_36.setPageContext(_jspx_page_context);
      _jspx_th_s_text_36.setParent(null);
      _jspx_th_s_text_36.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.format");
      int _jspx_eval_s_text_36 = _jspx_th_s_text_36.doStartTag();
      if (_jspx_th_s_text_36.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_36);
      _jspx_th_s_text_36_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_36, _jsp_getInstanceManager(), _jspx_th_s_text_36_reused);
    }
    return false;
  }

  /**
   * From here on the helpers take the enclosing tag as a parameter. They run inside the window
   * body, so the writer they fetch is the window's body buffer when one was pushed.
   */
  private boolean _jspx_meth_s_text_37(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_37 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_37_reused = false;
    try {
      _jspx_th_s_text_37.setPageContext(_jspx_page_context);
      // Setting the window as parent lets the text tag find its enclosing tag; the top-level
      // helpers above pass null instead.
      _jspx_th_s_text_37.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_37.setName("atic.bis.online.offline.Defense.auth.url");
      int _jspx_eval_s_text_37 = _jspx_th_s_text_37.doStartTag();
      if (_jspx_th_s_text_37.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_37);
      _jspx_th_s_text_37_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_37, _jsp_getInstanceManager(), _jspx_th_s_text_37_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the login URL label; the user, password, domain, project and second URL
   * rows reuse the same key.
   */
  private boolean _jspx_meth_s_text_38(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_38 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_38_reused = false;
    try {
      _jspx_th_s_text_38.setPageContext(_jspx_page_context);
      _jspx_th_s_text_38.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_38.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_38 = _jspx_th_s_text_38.doStartTag();
      if (_jspx_th_s_text_38.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_38);
      _jspx_th_s_text_38_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_38, _jsp_getInstanceManager(), _jspx_th_s_text_38_reused);
    }
    return false;
  }

  /**
   * Renders the login URL input. The field name uses the form-object prefix, so the posted
   * parameter binds to that form's url property, and the value expression fills the field from the
   * same property.
   */
  private boolean _jspx_meth_lego_textfield_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_0 = (TextFieldTag) _jspx_tagPool_lego_textfield_width_value_required_regexText_regex_onkeydown_name_maxlength_id_nobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_textfield_0_reused = false;
    try {
      _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_0.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_textfield_0.setName("huaweiCloudIdentityForm.url");
      _jspx_th_lego_textfield_0.setWidth("320px");
      _jspx_th_lego_textfield_0.setId("url");
      _jspx_th_lego_textfield_0.setValue("%{huaweiCloudIdentityForm.url}");
      // 255 characters at most, a required value, and the same pattern that save() tests before
      // posting.
      _jspx_th_lego_textfield_0.setMaxlength("255");
      _jspx_th_lego_textfield_0.setRequired("true");
      _jspx_th_lego_textfield_0.setRegex("/^((https:\\/\\/)|(http:\\/\\/))[\\w|\\-|\\/|\\:|\\.|\\?|\\%|\\&|\\=]+$/");
      _jspx_th_lego_textfield_0.setRegexText("%{getText('atic.server.restful.url.validate')}");
      // Each keydown in this field clears the password through editurl().
      _jspx_th_lego_textfield_0.setOnkeydown("editurl()");
      int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
      if (_jspx_th_lego_textfield_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_width_value_required_regexText_regex_onkeydown_name_maxlength_id_nobody.reuse(_jspx_th_lego_textfield_0);
      _jspx_th_lego_textfield_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
    }
    return false;
  }

  /**
   * Tooltip text for the help icon next to the login URL field.
   */
  private boolean _jspx_meth_s_text_39(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_39 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_39_reused = false;
    try {
      _jspx_th_s_text_39.setPageContext(_jspx_page_context);
      _jspx_th_s_text_39.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_39.setName("atic.bis.online.offline.Defense.auth.url.help");
      int _jspx_eval_s_text_39 = _jspx_th_s_text_39.doStartTag();
      if (_jspx_th_s_text_39.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_39);
      _jspx_th_s_text_39_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_39, _jsp_getInstanceManager(), _jspx_th_s_text_39_reused);
    }
    return false;
  }

  /**
   * Help icon path for the login URL row; includeParams "none" keeps the current request's
   * parameters out of the generated URL.
   */
  private boolean _jspx_meth_s_url_1(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_1 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Header text for the user row.
   */
  private boolean _jspx_meth_s_text_40(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_40 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_40_reused = false;
    try {
      _jspx_th_s_text_40.setPageContext(_jspx_page_context);
      _jspx_th_s_text_40.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_40.setName("atic.bis.online.offline.Defense.auth.user");
      int _jspx_eval_s_text_40 = _jspx_th_s_text_40.doStartTag();
      if (_jspx_th_s_text_40.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_40);
      _jspx_th_s_text_40_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_40, _jsp_getInstanceManager(), _jspx_th_s_text_40_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_41(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_41 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_41_reused = false;
    try {
      _jspx_th_s_text_41.setPageContext(_jspx_page_context);
      _jspx_th_s_text_41.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_41.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_41 = _jspx_th_s_text_41.doStartTag();
      if (_jspx_th_s_text_41.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_41);
      _jspx_th_s_text_41_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_41, _jsp_getInstanceManager(), _jspx_th_s_text_41_reused);
    }
    return false;
  }

  /**
   * Renders the user field with a 64-character limit and the same character set that save()
   * checks.
   */
  private boolean _jspx_meth_lego_textfield_1(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_1 = (TextFieldTag) _jspx_tagPool_lego_textfield_value_required_regexText_regex_name_maxlength_id_nobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_textfield_1_reused = false;
    try {
      _jspx_th_lego_textfield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_1.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_textfield_1.setName("huaweiCloudIdentityForm.userIdentity");
      _jspx_th_lego_textfield_1.setId("userIdentity");
      _jspx_th_lego_textfield_1.setValue("%{huaweiCloudIdentityForm.userIdentity}");
      _jspx_th_lego_textfield_1.setMaxlength("64");
      _jspx_th_lego_textfield_1.setRequired("true");
      _jspx_th_lego_textfield_1.setRegex("/^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$/");
      _jspx_th_lego_textfield_1.setRegexText("%{getText('atic.server.restful.user1.validate')}");
      int _jspx_eval_lego_textfield_1 = _jspx_th_lego_textfield_1.doStartTag();
      if (_jspx_th_lego_textfield_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_value_required_regexText_regex_name_maxlength_id_nobody.reuse(_jspx_th_lego_textfield_1);
      _jspx_th_lego_textfield_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_1, _jsp_getInstanceManager(), _jspx_th_lego_textfield_1_reused);
    }
    return false;
  }

  /**
   * Tooltip for the user row's help icon.
   */
  private boolean _jspx_meth_s_text_42(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_42 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_42_reused = false;
    try {
      _jspx_th_s_text_42.setPageContext(_jspx_page_context);
      _jspx_th_s_text_42.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_42.setName("atic.bis.online.offline.Defense.auth.user.help");
      int _jspx_eval_s_text_42 = _jspx_th_s_text_42.doStartTag();
      if (_jspx_th_s_text_42.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_42);
      _jspx_th_s_text_42_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_42, _jsp_getInstanceManager(), _jspx_th_s_text_42_reused);
    }
    return false;
  }

  /**
   * Help icon for the user row, built like the others with no request parameters.
   */
  private boolean _jspx_meth_s_url_2(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_2 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_url_2.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      _jspx_th_s_url_2.setIncludeParams("none");
      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Password row header; the key is the same password label the script messages use.
   */
  private boolean _jspx_meth_s_text_43(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_43 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_43_reused = false;
    try {
      _jspx_th_s_text_43.setPageContext(_jspx_page_context);
      _jspx_th_s_text_43.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_43.setName("atic.bis.online.offline.Defense.auth.pwd");
      int _jspx_eval_s_text_43 = _jspx_th_s_text_43.doStartTag();
      if (_jspx_th_s_text_43.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_43);
      _jspx_th_s_text_43_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_43, _jsp_getInstanceManager(), _jspx_th_s_text_43_reused);
    }
    return false;
  }

  /**
   * Colon after the password label.
   */
  private boolean _jspx_meth_s_text_44(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_44 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_44_reused = false;
    try {
      _jspx_th_s_text_44.setPageContext(_jspx_page_context);
      _jspx_th_s_text_44.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_44.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_44 = _jspx_th_s_text_44.doStartTag();
      if (_jspx_th_s_text_44.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_44);
      _jspx_th_s_text_44_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_44, _jsp_getInstanceManager(), _jspx_th_s_text_44_reused);
    }
    return false;
  }

  /**
   * Renders the password widget with 6 to 64 characters, messages for too short, too long and
   * blank, and pwdConfirm2() as its extra validator.
   */
  private boolean _jspx_meth_lego_secopassword_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:secopassword
    SecoPasswordTag _jspx_th_lego_secopassword_0 = (SecoPasswordTag) _jspx_tagPool_lego_secopassword_value_validator_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText_nobody.get(SecoPasswordTag.class);
    boolean _jspx_th_lego_secopassword_0_reused = false;
    try {
      _jspx_th_lego_secopassword_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_secopassword_0.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_secopassword_0.setName("huaweiCloudIdentityForm.pwdIdentity");
      _jspx_th_lego_secopassword_0.setId("pwdIdentity");
      _jspx_th_lego_secopassword_0.setValue("%{huaweiCloudIdentityForm.pwdIdentity}");
      _jspx_th_lego_secopassword_0.setMinlength("6");
      _jspx_th_lego_secopassword_0.setMinLengthText("%{getText('lego.com.common.password.minlength')}");
      _jspx_th_lego_secopassword_0.setMaxlength("64");
      _jspx_th_lego_secopassword_0.setMaxLengthText("%{getText('lego.com.common.password.maxlength')}");
      _jspx_th_lego_secopassword_0.setRequired("true");
      _jspx_th_lego_secopassword_0.setBlankText("%{getText('lego.ver.com.checkPassword')}");
      // This pattern ends in * rather than +, so it accepts an empty value by itself; the required
      // flag, blankText and save() handle the empty case.
      _jspx_th_lego_secopassword_0.setRegex("/^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]*$/");
      _jspx_th_lego_secopassword_0.setRegexText("%{getText('lego.com.common.password.regexText')}");
      _jspx_th_lego_secopassword_0.setValidator("pwdConfirm2()");
      int _jspx_eval_lego_secopassword_0 = _jspx_th_lego_secopassword_0.doStartTag();
      if (_jspx_th_lego_secopassword_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_secopassword_value_validator_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText_nobody.reuse(_jspx_th_lego_secopassword_0);
      _jspx_th_lego_secopassword_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_secopassword_0, _jsp_getInstanceManager(), _jspx_th_lego_secopassword_0_reused);
    }
    return false;
  }

  /**
   * Tooltip for the password row's help icon.
   */
  private boolean _jspx_meth_s_text_45(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_45 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_45_reused = false;
    try {
      _jspx_th_s_text_45.setPageContext(_jspx_page_context);
      _jspx_th_s_text_45.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_45.setName("atic.bis.online.offline.Defense.auth.pwd.help");
      int _jspx_eval_s_text_45 = _jspx_th_s_text_45.doStartTag();
      if (_jspx_th_s_text_45.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_45);
      _jspx_th_s_text_45_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_45, _jsp_getInstanceManager(), _jspx_th_s_text_45_reused);
    }
    return false;
  }

  /**
   * Help icon for the password row.
   */
  private boolean _jspx_meth_s_url_3(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_3 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_url_3.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      _jspx_th_s_url_3.setIncludeParams("none");
      int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Header text for the domain row.
   */
  private boolean _jspx_meth_s_text_46(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_46 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_46_reused = false;
    try {
      _jspx_th_s_text_46.setPageContext(_jspx_page_context);
      _jspx_th_s_text_46.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_46.setName("atic.bis.online.offline.Defense.auth.domain");
      int _jspx_eval_s_text_46 = _jspx_th_s_text_46.doStartTag();
      if (_jspx_th_s_text_46.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_46);
      _jspx_th_s_text_46_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_46, _jsp_getInstanceManager(), _jspx_th_s_text_46_reused);
    }
    return false;
  }

  /**
   * Colon after the domain label.
   */
  private boolean _jspx_meth_s_text_47(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_47 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_47_reused = false;
    try {
      _jspx_th_s_text_47.setPageContext(_jspx_page_context);
      _jspx_th_s_text_47.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_47.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_47 = _jspx_th_s_text_47.doStartTag();
      if (_jspx_th_s_text_47.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_47);
      _jspx_th_s_text_47_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_47, _jsp_getInstanceManager(), _jspx_th_s_text_47_reused);
    }
    return false;
  }

  /**
   * Renders the domain field with a 255-character limit; the message joins two texts, the domain
   * label and the name rule.
   */
  private boolean _jspx_meth_lego_textfield_2(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_2 = (TextFieldTag) _jspx_tagPool_lego_textfield_required_regexText_regex_name_maxlength_id_nobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_textfield_2_reused = false;
    try {
      _jspx_th_lego_textfield_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_2.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_textfield_2.setName("huaweiCloudIdentityForm.domainName");
      _jspx_th_lego_textfield_2.setId("domainName");
      _jspx_th_lego_textfield_2.setRequired("true");
      _jspx_th_lego_textfield_2.setMaxlength("255");
      _jspx_th_lego_textfield_2.setRegex("/^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$/");
      _jspx_th_lego_textfield_2.setRegexText("%{getText('atic.server.restful.domainName')}%{getText('atic.server.restful.name.validate')}");
      int _jspx_eval_lego_textfield_2 = _jspx_th_lego_textfield_2.doStartTag();
      if (_jspx_th_lego_textfield_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_required_regexText_regex_name_maxlength_id_nobody.reuse(_jspx_th_lego_textfield_2);
      _jspx_th_lego_textfield_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_2, _jsp_getInstanceManager(), _jspx_th_lego_textfield_2_reused);
    }
    return false;
  }

  /**
   * Tooltip for the domain row's help icon.
   */
  private boolean _jspx_meth_s_text_48(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_48 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_48_reused = false;
    try {
      _jspx_th_s_text_48.setPageContext(_jspx_page_context);
      _jspx_th_s_text_48.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_48.setName("atic.bis.online.offline.Defense.auth.domain.help");
      int _jspx_eval_s_text_48 = _jspx_th_s_text_48.doStartTag();
      if (_jspx_th_s_text_48.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_48);
      _jspx_th_s_text_48_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_48, _jsp_getInstanceManager(), _jspx_th_s_text_48_reused);
    }
    return false;
  }

  /**
   * Help icon for the domain row.
   */
  private boolean _jspx_meth_s_url_4(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_4 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_url_4.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      _jspx_th_s_url_4.setIncludeParams("none");
      int _jspx_eval_s_url_4 = _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  /**
   * Header text for the project row.
   */
  private boolean _jspx_meth_s_text_49(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_49 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_49_reused = false;
    try {
      _jspx_th_s_text_49.setPageContext(_jspx_page_context);
      _jspx_th_s_text_49.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_49.setName("atic.bis.online.offline.Defense.auth.project");
      int _jspx_eval_s_text_49 = _jspx_th_s_text_49.doStartTag();
      if (_jspx_th_s_text_49.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_49);
      _jspx_th_s_text_49_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_49, _jsp_getInstanceManager(), _jspx_th_s_text_49_reused);
    }
    return false;
  }

  /**
   * Colon after the project label.
   */
  private boolean _jspx_meth_s_text_50(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_50 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_50_reused = false;
    try {
      _jspx_th_s_text_50.setPageContext(_jspx_page_context);
      _jspx_th_s_text_50.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_50.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_50 = _jspx_th_s_text_50.doStartTag();
      if (_jspx_th_s_text_50.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_50);
      _jspx_th_s_text_50_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_50, _jsp_getInstanceManager(), _jspx_th_s_text_50_reused);
    }
    return false;
  }

  /**
   * Renders the project field, filled from the form's projectName, with the same limit, pattern
   * and two-part message as the domain field.
   */
  private boolean _jspx_meth_lego_textfield_3(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_3 = (TextFieldTag) _jspx_tagPool_lego_textfield_value_required_regexText_regex_name_maxlength_id_nobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_textfield_3_reused = false;
    try {
      _jspx_th_lego_textfield_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_3.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_textfield_3.setName("huaweiCloudIdentityForm.projectName");
      _jspx_th_lego_textfield_3.setId("projectName");
      _jspx_th_lego_textfield_3.setRequired("true");
      _jspx_th_lego_textfield_3.setValue("%{huaweiCloudIdentityForm.projectName}");
      _jspx_th_lego_textfield_3.setMaxlength("255");
      _jspx_th_lego_textfield_3.setRegex("/^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$/");
      _jspx_th_lego_textfield_3.setRegexText("%{getText('atic.server.restful.projectName')}%{getText('atic.server.restful.name.validate')}");
      int _jspx_eval_lego_textfield_3 = _jspx_th_lego_textfield_3.doStartTag();
      if (_jspx_th_lego_textfield_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_value_required_regexText_regex_name_maxlength_id_nobody.reuse(_jspx_th_lego_textfield_3);
      _jspx_th_lego_textfield_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_3, _jsp_getInstanceManager(), _jspx_th_lego_textfield_3_reused);
    }
    return false;
  }

  /**
   * Tooltip for the project row's help icon.
   */
  private boolean _jspx_meth_s_text_51(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_51 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_51_reused = false;
    try {
      _jspx_th_s_text_51.setPageContext(_jspx_page_context);
      _jspx_th_s_text_51.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_51.setName("atic.bis.online.offline.Defense.auth.project.help");
      int _jspx_eval_s_text_51 = _jspx_th_s_text_51.doStartTag();
      if (_jspx_th_s_text_51.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_51);
      _jspx_th_s_text_51_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_51, _jsp_getInstanceManager(), _jspx_th_s_text_51_reused);
    }
    return false;
  }

  /**
   * Help icon for the project row.
   */
  private boolean _jspx_meth_s_url_5(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_5 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_5_reused = false;
    try {
      _jspx_th_s_url_5.setPageContext(_jspx_page_context);
      _jspx_th_s_url_5.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_url_5.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      _jspx_th_s_url_5.setIncludeParams("none");
      int _jspx_eval_s_url_5 = _jspx_th_s_url_5.doStartTag();
      if (_jspx_th_s_url_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_5);
      _jspx_th_s_url_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5, _jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
    }
    return false;
  }

  /**
   * Header text for the second URL row; the same key is the prefix of that field's script
   * messages.
   */
  private boolean _jspx_meth_s_text_52(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_52 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_52_reused = false;
    try {
      _jspx_th_s_text_52.setPageContext(_jspx_page_context);
      _jspx_th_s_text_52.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_52.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url");
      int _jspx_eval_s_text_52 = _jspx_th_s_text_52.doStartTag();
      if (_jspx_th_s_text_52.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_52);
      _jspx_th_s_text_52_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_52, _jsp_getInstanceManager(), _jspx_th_s_text_52_reused);
    }
    return false;
  }

  /**
   * Colon after the second URL label.
   */
  private boolean _jspx_meth_s_text_53(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_53 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_53_reused = false;
    try {
      _jspx_th_s_text_53.setPageContext(_jspx_page_context);
      _jspx_th_s_text_53.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_53.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_53 = _jspx_th_s_text_53.doStartTag();
      if (_jspx_th_s_text_53.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_53);
      _jspx_th_s_text_53_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_53, _jsp_getInstanceManager(), _jspx_th_s_text_53_reused);
    }
    return false;
  }

  /**
   * Renders the second URL field at 205px with a 255-character limit. It has no pattern attribute,
   * so all format checking goes through validatorHighDefenseUrl().
   */
  private boolean _jspx_meth_lego_textfield_4(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_4 = (TextFieldTag) _jspx_tagPool_lego_textfield_width_value_validator_required_name_maxlength_id_nobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_textfield_4_reused = false;
    try {
      _jspx_th_lego_textfield_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_4.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_textfield_4.setName("huaweiCloudIdentityForm.highDefenseUrl");
      _jspx_th_lego_textfield_4.setWidth("205px");
      _jspx_th_lego_textfield_4.setId("highDefenseUrl");
      _jspx_th_lego_textfield_4.setRequired("true");
      _jspx_th_lego_textfield_4.setValue("%{huaweiCloudIdentityForm.highDefenseUrl}");
      _jspx_th_lego_textfield_4.setMaxlength("255");
      _jspx_th_lego_textfield_4.setValidator("validatorHighDefenseUrl()");
      int _jspx_eval_lego_textfield_4 = _jspx_th_lego_textfield_4.doStartTag();
      if (_jspx_th_lego_textfield_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_width_value_validator_required_name_maxlength_id_nobody.reuse(_jspx_th_lego_textfield_4);
      _jspx_th_lego_textfield_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_4, _jsp_getInstanceManager(), _jspx_th_lego_textfield_4_reused);
    }
    return false;
  }

  /**
   * Tooltip for the second URL's help icon.
   */
  private boolean _jspx_meth_s_text_54(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_54 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_54_reused = false;
    try {
      _jspx_th_s_text_54.setPageContext(_jspx_page_context);
      _jspx_th_s_text_54.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_54.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.help");
      int _jspx_eval_s_text_54 = _jspx_th_s_text_54.doStartTag();
      if (_jspx_th_s_text_54.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_54);
      _jspx_th_s_text_54_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_54, _jsp_getInstanceManager(), _jspx_th_s_text_54_reused);
    }
    return false;
  }

  /**
   * Help icon for the second URL row.
   */
  private boolean _jspx_meth_s_url_6(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_6 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_6_reused = false;
    try {
      _jspx_th_s_url_6.setPageContext(_jspx_page_context);
      _jspx_th_s_url_6.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_url_6.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      _jspx_th_s_url_6.setIncludeParams("none");
      int _jspx_eval_s_url_6 = _jspx_th_s_url_6.doStartTag();
      if (_jspx_th_s_url_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_6);
      _jspx_th_s_url_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_6, _jsp_getInstanceManager(), _jspx_th_s_url_6_reused);
    }
    return false;
  }

  /**
   * Header text for the first certificate row; the alias messages in save() start with the same
   * key.
   */
  private boolean _jspx_meth_s_text_55(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_55 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_55_reused = false;
    try {
      _jspx_th_s_text_55.setPageContext(_jspx_page_context);
      _jspx_th_s_text_55.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_55.setName("atic.bis.online.offline.Defense.auth.url.cert.list");
      int _jspx_eval_s_text_55 = _jspx_th_s_text_55.doStartTag();
      if (_jspx_th_s_text_55.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_55);
      _jspx_th_s_text_55_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_55, _jsp_getInstanceManager(), _jspx_th_s_text_55_reused);
    }
    return false;
  }

  /**
   * This row and the next use a different colon key from the rows above.
   */
  private boolean _jspx_meth_s_text_56(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_56 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_56_reused = false;
    try {
      _jspx_th_s_text_56.setPageContext(_jspx_page_context);
      _jspx_th_s_text_56.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_56.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_56 = _jspx_th_s_text_56.doStartTag();
      if (_jspx_th_s_text_56.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_56);
      _jspx_th_s_text_56_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_56, _jsp_getInstanceManager(), _jspx_th_s_text_56_reused);
    }
    return false;
  }

  /**
   * Renders the first certificate picker from the allCertList data. Display and value both use
   * label, so the posted defenceAuthCertAlias is the shown text, which save() then checks against
   * the alias pattern.
   */
  private boolean _jspx_meth_lego_combobox_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    ComboBoxTag _jspx_th_lego_combobox_0 = (ComboBoxTag) _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_itemsHeight_id_displayField_combValue_combName_blankText.get(ComboBoxTag.class);
    boolean _jspx_th_lego_combobox_0_reused = false;
    try {
      _jspx_th_lego_combobox_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_combobox_0.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_combobox_0.setId("allDefenceAuthCertList");
      _jspx_th_lego_combobox_0.setSimpleData("allCertList");
      _jspx_th_lego_combobox_0.setRequired("true");
      _jspx_th_lego_combobox_0.setReadonly("true");
      _jspx_th_lego_combobox_0.setWidth("205");
      // Read-only and required; the blank text is shown while nothing is chosen, and itemsHeight
      // sets how many items the list shows.
      _jspx_th_lego_combobox_0.setItemsHeight("4");
      _jspx_th_lego_combobox_0.setDisplayField("label");
      _jspx_th_lego_combobox_0.setValueField("label");
      _jspx_th_lego_combobox_0.setBlankText("%{getText('atic.bis.online.offline.Defense.auth.cert.empty')}");
      _jspx_th_lego_combobox_0.setCombName("huaweiCloudIdentityForm.defenceAuthCertAlias");
      _jspx_th_lego_combobox_0.setCombValue("%{huaweiCloudIdentityForm.defenceAuthCertAlias}");
      _jspx_th_lego_combobox_0.setValue("%{huaweiCloudIdentityForm.defenceAuthCertAlias}");
      int _jspx_eval_lego_combobox_0 = _jspx_th_lego_combobox_0.doStartTag();
      // Unlike the bodyless tags, the combo box may evaluate a body; the same skip, include or
      // buffer rules as the window tag apply.
      if (_jspx_eval_lego_combobox_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_combobox_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_combobox_0);
        }
        do {
          out.write("\n\t\t\t\t");
          // The body is only whitespace, so repeating it writes nothing visible.
          int evalDoAfterBody = _jspx_th_lego_combobox_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_combobox_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_combobox_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_itemsHeight_id_displayField_combValue_combName_blankText.reuse(_jspx_th_lego_combobox_0);
      _jspx_th_lego_combobox_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_combobox_0, _jsp_getInstanceManager(), _jspx_th_lego_combobox_0_reused);
    }
    return false;
  }

  /**
   * Tooltip for the first certificate row's help icon.
   */
  private boolean _jspx_meth_s_text_57(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_57 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_57_reused = false;
    try {
      _jspx_th_s_text_57.setPageContext(_jspx_page_context);
      _jspx_th_s_text_57.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_57.setName("atic.bis.online.offline.Defense.auth.url.cert.list.help");
      int _jspx_eval_s_text_57 = _jspx_th_s_text_57.doStartTag();
      if (_jspx_th_s_text_57.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_57);
      _jspx_th_s_text_57_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_57, _jsp_getInstanceManager(), _jspx_th_s_text_57_reused);
    }
    return false;
  }

  /**
   * Help icon for the first certificate row.
   */
  private boolean _jspx_meth_s_url_7(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_7 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_7_reused = false;
    try {
      _jspx_th_s_url_7.setPageContext(_jspx_page_context);
      _jspx_th_s_url_7.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_url_7.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      _jspx_th_s_url_7.setIncludeParams("none");
      int _jspx_eval_s_url_7 = _jspx_th_s_url_7.doStartTag();
      if (_jspx_th_s_url_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_7);
      _jspx_th_s_url_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_7, _jsp_getInstanceManager(), _jspx_th_s_url_7_reused);
    }
    return false;
  }

  /**
   * Header text for the second certificate row.
   */
  private boolean _jspx_meth_s_text_58(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_58 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_58_reused = false;
    try {
      _jspx_th_s_text_58.setPageContext(_jspx_page_context);
      _jspx_th_s_text_58.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_58.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.cert.list");
      int _jspx_eval_s_text_58 = _jspx_th_s_text_58.doStartTag();
      if (_jspx_th_s_text_58.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_58);
      _jspx_th_s_text_58_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_58, _jsp_getInstanceManager(), _jspx_th_s_text_58_reused);
    }
    return false;
  }

  /**
   * Colon after the second certificate label.
   */
  private boolean _jspx_meth_s_text_59(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_59 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_59_reused = false;
    try {
      _jspx_th_s_text_59.setPageContext(_jspx_page_context);
      _jspx_th_s_text_59.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_59.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_59 = _jspx_th_s_text_59.doStartTag();
      if (_jspx_th_s_text_59.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_59);
      _jspx_th_s_text_59_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_59, _jsp_getInstanceManager(), _jspx_th_s_text_59_reused);
    }
    return false;
  }

  /**
   * Second certificate picker: same data list and settings as the first, but posted as
   * defenceAuthAdvancedCertAlias and with its own blank text.
   */
  private boolean _jspx_meth_lego_combobox_1(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    ComboBoxTag _jspx_th_lego_combobox_1 = (ComboBoxTag) _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_itemsHeight_id_displayField_combValue_combName_blankText.get(ComboBoxTag.class);
    boolean _jspx_th_lego_combobox_1_reused = false;
    try {
      _jspx_th_lego_combobox_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_combobox_1.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_combobox_1.setId("allDefenceAuthAdvancedCertList");
      _jspx_th_lego_combobox_1.setSimpleData("allCertList");
      _jspx_th_lego_combobox_1.setRequired("true");
      _jspx_th_lego_combobox_1.setReadonly("true");
      _jspx_th_lego_combobox_1.setWidth("205");
      _jspx_th_lego_combobox_1.setItemsHeight("4");
      _jspx_th_lego_combobox_1.setDisplayField("label");
      _jspx_th_lego_combobox_1.setValueField("label");
      _jspx_th_lego_combobox_1.setBlankText("%{getText('atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.cert.empty')}");
      _jspx_th_lego_combobox_1.setCombName("huaweiCloudIdentityForm.defenceAuthAdvancedCertAlias");
      _jspx_th_lego_combobox_1.setCombValue("%{huaweiCloudIdentityForm.defenceAuthAdvancedCertAlias}");
      _jspx_th_lego_combobox_1.setValue("%{huaweiCloudIdentityForm.defenceAuthAdvancedCertAlias}");
      int _jspx_eval_lego_combobox_1 = _jspx_th_lego_combobox_1.doStartTag();
      if (_jspx_eval_lego_combobox_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_combobox_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_combobox_1);
        }
        do {
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_combobox_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_combobox_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_combobox_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_combobox_width_valueField_value_simpleData_required_readonly_itemsHeight_id_displayField_combValue_combName_blankText.reuse(_jspx_th_lego_combobox_1);
      _jspx_th_lego_combobox_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_combobox_1, _jsp_getInstanceManager(), _jspx_th_lego_combobox_1_reused);
    }
    return false;
  }

  /**
   * Tooltip for the second certificate row's help icon.
   */
  private boolean _jspx_meth_s_text_60(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_60 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_60_reused = false;
    try {
      _jspx_th_s_text_60.setPageContext(_jspx_page_context);
      _jspx_th_s_text_60.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_60.setName("atic.bis.online.offline.Defense.auth.Advanced.AntiDDoS.url.cert.list.help");
      int _jspx_eval_s_text_60 = _jspx_th_s_text_60.doStartTag();
      if (_jspx_th_s_text_60.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_60);
      _jspx_th_s_text_60_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_60, _jsp_getInstanceManager(), _jspx_th_s_text_60_reused);
    }
    return false;
  }

  /**
   * Help icon for the second certificate row, the last one in the table.
   */
  private boolean _jspx_meth_s_url_8(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_8 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_8_reused = false;
    try {
      _jspx_th_s_url_8.setPageContext(_jspx_page_context);
      _jspx_th_s_url_8.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_url_8.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      _jspx_th_s_url_8.setIncludeParams("none");
      int _jspx_eval_s_url_8 = _jspx_th_s_url_8.doStartTag();
      if (_jspx_th_s_url_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_8);
      _jspx_th_s_url_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_8, _jsp_getInstanceManager(), _jspx_th_s_url_8_reused);
    }
    return false;
  }

  /**
   * Renders the button area and its two buttons inside it, applying the same body rules as the
   * window tag.
   */
  private boolean _jspx_meth_lego_buttonArea_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    ButtonAreaTag _jspx_th_lego_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_buttonArea_0);
        }
        do {
          out.write("\n        ");
          // A true result from either button ends this helper, and the window helper's caller then
          // stops the page.
          if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n        ");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\n    ");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Confirm button. Its click runs save(), so every client check happens before anything is
   * posted.
   */
  private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_0 = (ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_0.setValue("%{getText('lego.lab.com.confirm')}");
      _jspx_th_lego_button_0.setId("btnConfirmTab12");
      _jspx_th_lego_button_0.setOnclick("save();");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Cancel button. Its click closes the dialog window directly, with no checks and no request to
   * the server.
   */
  private boolean _jspx_meth_lego_button_1(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_1 = (ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_1.setValue("%{getText('lego.lab.com.cancel')}");
      _jspx_th_lego_button_1.setId("btnClose");
      _jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }
}
