/*
 * Renders the HTML fragment for editing the "other" defence settings of
 * zoneTemplateForm.otherDefendPolicyForm. The fragment is a 426px scrolling div that holds inline
 * JavaScript toggle functions, two hidden id fields and four fieldsets (block, CAR, limit,
 * defend); each fieldset sits in a div whose style becomes 'display:none' when its server-side
 * display flag is false. _jspService writes the static markup and calls one private method per tag
 * in document order. Each method takes a handler from a pool filled in _jspInit, runs it and
 * returns it, and answers true only when the page must stop; every caller passes that straight up.
 * The Struts variable parasDiffBean is reassigned before each numeric field group, and a closing
 * script calls the toggle functions once so checkbox states and panel visibility agree on load.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.defendpolicys;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;

/**
 * Servlet class for the page. Extending HttpJspBase routes the container's service calls into
 * _jspService and its init/destroy into _jspInit/_jspDestroy. Implementing JspSourceDependent is
 * what makes getDependants part of the contract.
 */
public final class editOtherDefence_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by all instances. It hands out and reclaims the per-request PageContext and
   * supplies the JspApplicationContext that the expression factory is read from.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Nothing in this class ever assigns this static, so it stays null and getDependants reports no
   * dependency map.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Handler pools, one per tag name and attribute set. A handler taken with get goes back with
   * reuse after a normal end; otherwise releaseTag disposes of it. This pool serves all ten
   * s:property uses (s_property_0 through s_property_9).
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  /**
   * Serves both s:text tags, which write the default-learn-mode label into the two JavaScript
   * functions that compare against it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  /**
   * Serves the two hidden inputs that carry the policy's id and serviceId.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name;
  /**
   * Serves all fourteen s:if tags, from the display-flag tests at top level to the paraRange
   * checks inside the panels.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * Serves all thirteen s:set tags: the 'display:none' style variables and the six parasDiffBean
   * assignments.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_set_var_value;
  /**
   * Serves the four top-level fieldsets: block, CAR, limit and defend.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_fieldset;
  /**
   * Serves checkboxes 0, 2 and 5. Their methods ignore the doStartTag result and never run a body
   * loop, so the pool only holds handlers used without a body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_checkbox_nobody;
  /**
   * Serves checkboxes 1, 3, 4 and 6. Their methods run the full body protocol, even though the
   * body is only whitespace.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_checkbox;
  /**
   * Serves the three panels carDefencePanel, otherLimitPanel and otherDefencePanel, which the
   * JavaScript shows and hides by id.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel;
  /**
   * Serves all twenty-six label tags: field labels, units, colons and range hints.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_label;
  /**
   * Used only by number field 0 (carAlertRate), the one number field that passes a disabled
   * attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_number_field_disabled;
  /**
   * Serves the six s:param tags. Each one sets the initial value of the number field that encloses
   * it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param;
  /**
   * Serves number fields 1, 3, 4 and 5, which share the same attribute set of required, bounds,
   * maxlength and error texts.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_number_field_blank;
  /**
   * Used only by number field 2 (otherNewDestSessionLimit), the one field that sets renderStar.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_number_field_renderStar;
  /**
   * Serves the single radio group for the learn mode.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_radio_group;

  /**
   * Built lazily by _jsp_getExpressionFactory. It is volatile so that the unsynchronized first
   * null check sees a fully published object and not a partly built one.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Built lazily by _jsp_getInstanceManager and read in the finally block of every tag method,
   * where releaseTag uses it to dispose of handlers that were not returned to a pool.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Lets the container query the source dependencies. It returns the never-assigned static, so
   * callers get null.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking. The unsynchronized check lets most calls skip the lock. The second
   * check inside the lock stops two threads that both saw null from each building a factory. This
   * only works because the field is volatile.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Resolved through the servlet context's JspApplicationContext, so this can run only
          // after init, once getServletConfig returns a config.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory. The first tag method to finish triggers
   * the lookup, and later calls reuse the cached manager.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The manager comes from the servlet config, so it is tied to this web application's
          // context.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates every tag pool from the servlet config. It must run before the first request, because
   * the tag methods call get on these fields without null checks.
   */
  public void _jspInit() {
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_set_var_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_fieldset = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_checkbox_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_label = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_number_field_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_number_field_blank = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_number_field_renderStar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_radio_group = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool at teardown, one line for each pool created in _jspInit. A new pool needs
   * both a creation line there and a release line here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_hidden_name.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_set_var_value.release();
    _jspx_tagPool_lego_fieldset.release();
    _jspx_tagPool_lego_checkbox_nobody.release();
    _jspx_tagPool_lego_checkbox.release();
    _jspx_tagPool_lego_panel.release();
    _jspx_tagPool_lego_label.release();
    _jspx_tagPool_lego_number_field_disabled.release();
    _jspx_tagPool_s_param.release();
    _jspx_tagPool_lego_number_field_blank.release();
    _jspx_tagPool_lego_number_field_renderStar.release();
    _jspx_tagPool_lego_radio_group.release();
  }

  /**
   * Handles one request. It sets up the page context and writer, writes the script block, the
   * hidden fields and the four wrapped fieldsets in order, and finally writes the startup script.
   * It stops early when any tag method returns true. Errors are routed to the page context's
   * exception handling, and the page context is always given back in the finally block.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Keeps the top-level writer apart from out, which nested tags may swap for a BodyContent. The
    // catch block can then still reach the real response buffer.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Starts as null so that the finally block and the catch block can tell whether getPageContext
    // succeeded before using it.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the writer is obtained, so the UTF-8 charset applies to everything written
      // afterwards.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: this servlet, the request and response, no error page URL, a session required,
      // an 8192-character buffer and autoflush on. The buffer is what lets the catch block discard
      // partial output while the response is not yet committed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was created with a session required, a session exists at this
      // point even if the request had none.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Opens the 426px scrolling wrapper and a script object whose templateProtocol string is
      // filled in by the next tag. The JavaScript below compares that string with "DEFAULT" to
      // decide how the alert-rate group behaves.
      out.write("\n\n\n<div style='height:426px;overflow-y:auto;'>\n<script type=\"text/javascript\">\nvar editOtherDefenceParams = {\n\ttemplateProtocol : '");
      // A true result means a tag ended with SKIP_PAGE. Returning here drops the rest of the page,
      // and the finally block still releases the page context.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // Each JavaScript array groups an input's id with its label, unit, colon and range ids, so
      // that one LegoTag.setDisableds call greys the whole row. fingerAlert also covers the
      // learn-mode controls, and otherOffset also covers the fingerprint-length controls.
      // turnonOTHERCut keeps the block option exclusive: when otherBlock is checked it unchecks
      // otherLimitEnable and otherDefenseEnable and runs their handlers, so both panels close.
      out.write("'\n}\n</script>\n<script type=\"text/javascript\">\n\n\t\tvar otherAlertRate = ['otherAlertRate','otherAlertRateLabel','otherAlertRateUnit','otherAlertRateColon','otherAlertRateParaRange'];\n\t\tvar carAlertRate = ['carAlertRate','carAlertRateLabel','carAlertRateUnit','carAlertRateColon','carAlertRateParaRange'];\n\t\tvar fingerAlert =['fingerAlertLabel','fingerAlertUnit','fingerAlertColon','fingerAlert','fingerAlertParaRange','otherLearnModeLabel','otherLearnModeColon','otherLearnMode'];\n\t\tvar otherOffset = ['offsetLabel','offsetUnit','offsetColon','otherOffset','offsetParaRange','fingerLengthLabel','fingerLengthUnit','fingerLengthColon','fingerLength','fingerLengthParaRange'];\n\t\tvar otherNewDestSessionLimitParm = ['otherNewDestSessionLimit','otherNewDestSessionLimitLabel','otherNewDestSessionLimitUnit','otherNewDestSessionLimitColon','otherNewDestSessionLimitParaRange'];\n\t\t\t\n\t\tfunction turnonOTHERCut(){\n\t\t\tvar otherLimitEnable = ['otherLimitEnable'];\n\t\t\tvar otherLimitPanel = document.getElementById(\"otherLimitPanel\");\n\t\t\tvar checked = LegoTag.getChecked('otherBlock');\n");
      // turnonOTHERLimit: when the limit box is checked it shows otherLimitPanel and clears
      // otherBlock. Under protocol DEFAULT the alert-rate group follows the sub-option checkbox;
      // under any other protocol it is enabled. If the sub-option row is styled display:none, the
      // alert rate is forced on and the new-session limit is unchecked and disabled.
      out.write("\t \t\tif(checked) {\n\t\t\t\tLegoTag.setCheck('otherLimitEnable',false);\n\t\t\t\tturnonOTHERLimit();\n\t\t\t\t\n\t\t\t\tLegoTag.setCheck('otherDefenseEnable',false);\n\t\t\t\tturnOnOtherDefenseEnable();\n\t\t\t}\n\t\t}\n\t\t\n\t\tfunction turnonOTHERLimit(){\n\t\t\tvar checked = LegoTag.getChecked('otherLimitEnable');\n\t \t\tvar otherLimitPanel = document.getElementById(\"otherLimitPanel\");\n\t \t\tif(checked) {\n\t\t\t\totherLimitPanel.style.display=\"block\";\n\t\t\t\t\n\t\t\t\tLegoTag.setCheck('otherBlock',false);\n\t\t\t\t\n\t\t\t\tif(editOtherDefenceParams.templateProtocol == \"DEFAULT\")\n\t\t\t\t{\n\t\t\t\t\tvar checkedIcmpLimitSub = LegoTag.getChecked('otherLimitSubEnable');\n\t\t\t\t\tLegoTag.setDisableds(otherAlertRate, !checkedIcmpLimitSub);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tLegoTag.setDisableds(otherAlertRate, false);\n\t\t\t\t}\n\t\t\t\t\n\t\t\t\tvar otherLimitSubEnableTr = document.getElementById(\"otherLimitSubEnableTr\");\n\t\t\t\tif(otherLimitSubEnableTr.style.display==\"none\")\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(otherAlertRate, false);\n\t\t\t\t    \n\t\t\t\t    LegoTag.setCheck('otherNewDestSessionLimitEnable',false);\n\t\t\t\t    LegoTag.setDisableds(otherNewDestSessionLimitParm, true);\n");
      // When the sub-option row is visible, the two sub handlers resync their groups from their
      // own checkboxes. When the limit box is cleared, both sub-options are unchecked, both groups
      // are disabled and the panel is hidden, so no field inside the hidden panel stays enabled.
      // Each sub handler disables its group exactly when its checkbox is clear. For example, with
      // otherLimitSubEnable unchecked, all five otherAlertRate ids become disabled.
      out.write("\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t    turnonOtherLimitSubEnable();\n\t\t\t\t    turnonOtherNewDestSessionLimit();\n\t\t\t\t}\n\t\t\t} else {\n\t\t\t\t\n\t\t\t\tif(editOtherDefenceParams.templateProtocol == \"DEFAULT\")\n\t\t\t\t{\n\t\t\t\t\tvar icmpLimitSubEnable = ['otherLimitSubEnable'];\n\t\t\t\t\tLegoTag.setCheck('otherLimitSubEnable',false);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t \t\t\t\tLegoTag.setDisableds(otherAlertRate, true);\n\t\t\t\t}\n\t\t\t\t\n\t\t\t\tLegoTag.setCheck('otherLimitSubEnable',false);\n\t\t\t\tLegoTag.setDisableds(otherAlertRate, true);\n\t\t\t\t\n\t\t\t\tLegoTag.setCheck('otherNewDestSessionLimitEnable',false);\n\t\t\t\tLegoTag.setDisableds(otherNewDestSessionLimitParm, true);\n\t\t\t\totherLimitPanel.style.display=\"none\";\t\n\t\t\t} \n\t\t\t\n\t\t}\n\t\t// OTHER\u9650\u6d41\u4e8b\u4ef6\uff08\u5b50\u9009\u9879\uff09\n\t\tfunction turnonOtherLimitSubEnable()\n\t\t{\n\t\t    var checked = LegoTag.getChecked('otherLimitSubEnable');\n\t\t    LegoTag.setDisableds(otherAlertRate, !checked);\n\t\t}\n\t\t\n\t\t// OTHER\u65b0\u5efa\u4f1a\u8bdd\u9650\u901f\u4e8b\u4ef6\n\t\tfunction turnonOtherNewDestSessionLimit()\n\t\t{\n\t\t\tvar checked = LegoTag.getChecked('otherNewDestSessionLimitEnable');\n\t \t\tLegoTag.setDisableds(otherNewDestSessionLimitParm, !checked);\n");
      // turnonCarDefence shows or hides carDefencePanel and enables the carAlertRate group
      // together with its checkbox. turnOnFingerLearnEnable reads the selected learn-mode radio
      // item and compares that item's label with DEFAULT, which the next tag fills from a resource
      // text.
      out.write("\t\t}\n\t\t\n\t\t\n\t\tfunction turnonCarDefence(){\n\t\t\tvar checked = LegoTag.getChecked('carDefenceEnable');\n\t \t\tvar carDefencePanel = document.getElementById(\"carDefencePanel\");\n\t \t\tif(checked) {\n\t\t\t\tcarDefencePanel.style.display=\"block\";\n\t\t\t} else {\n\t\t\t\tcarDefencePanel.style.display=\"none\";\t\n\t\t\t} \n\t\t\t\n\t\t\tLegoTag.setDisableds(carAlertRate,!checked);\n\t\t}\n\t\t\n\t\tfunction turnOnFingerLearnEnable()\n\t\t{\n\t\t\tvar checked = LegoTag.getChecked('fingerLearnEnable');\n\t\t\tvar mode = LegoTag.getRdiCheckedValue('otherLearnMode');\n\t\t\tvar DEFAULT = '");
      // The default learn mode is written as localized text, so the JavaScript compares it with
      // the radio option's label, which the radio group builds from the label property of
      // otherLearnModeList, and not with its key.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // Worked cases for turnOnFingerLearnEnable: checked with the default mode selected enables
      // fingerAlert (alert value and learn mode) and disables otherOffset (offset and fingerprint
      // length); checked with another mode enables both groups; unchecked disables both.
      // turnOnOtherDefenseEnable checks fingerLearnEnable when defence is turned on and clears it
      // when defence is turned off, so that hidden checkbox follows the visible one. It also
      // clears otherBlock, keeping the block option exclusive.
      out.write("';\n\t\t\t\t \n\t\t\tif(checked)\n\t\t\t{\n\t\t\t\tif (DEFAULT==mode.label)\n\t\t\t\t{\n\t\t\t\t LegoTag.setDisableds(fingerAlert, false);\n\t\t\t\t LegoTag.setDisableds(otherOffset, true);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t LegoTag.setDisableds(fingerAlert, false);\n\t\t\t\t LegoTag.setDisableds(otherOffset, false);\n\t\t\t\t}\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t  LegoTag.setDisableds(fingerAlert, true);\n\t\t\t  LegoTag.setDisableds(otherOffset, true);\n\t\t\t}\n\t\t}\n\t\t\n\t\tfunction turnOnOtherDefenseEnable()\n\t\t{\n\t\t\tvar checked = LegoTag.getChecked('otherDefenseEnable');\n\t \t\tvar otherDefencePanel = document.getElementById(\"otherDefencePanel\");\n\t \t\t\n\t \t\tif(checked) {\n\t\t\t\totherDefencePanel.style.display=\"block\";\n\t\t\t\tLegoTag.setCheck('otherBlock',false);\n\t\t\t\tLegoTag.setCheck('fingerLearnEnable',true);\n\t\t\t\tturnOnFingerLearnEnable();\n\t\t\t} else {\n\t\t\t\tLegoTag.setCheck('fingerLearnEnable',false);\n\t\t\t\tturnOnFingerLearnEnable();\n\t\t\t\totherDefencePanel.style.display=\"none\";\t\n\t\t\t} \n\t\t}\n\t\t\n\t\tfunction turnOtherLearnMode(){\n\t\t\tvar learnMode = LegoTag.getRdiCheckedValue('otherLearnMode');\n\t\t\t\n\t\t\tif (document.getElementById(\"otherLearnMode\").style.display != \"none\")\n");
      // turnOtherLearnMode acts only when the element with id otherLearnMode is not styled
      // display:none. It then repeats the default-mode test to enable or disable the offset group.
      out.write("\t\t\t{\n\t\t\t\tvar DEFAULT = '");
      // Uses the same resource key as s_text_0. If the two keys differed, the click handler and
      // the enable handler would disagree on which mode counts as default.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tif (DEFAULT==learnMode.label){\n\t\t\t\t\tLegoTag.setDisableds(otherOffset, true);\n\t\t\t\t}else{\n\t\t\t\t\tLegoTag.setDisableds(otherOffset, false);\n\t\t\t\t}\n\t\t\t}\n\t\t}\n\t</script>\n");
      // Two hidden inputs carry the policy's id and serviceId back with the other fields bound
      // under zoneTemplateForm.otherDefendPolicyForm.
      if (_jspx_meth_s_hidden_0(_jspx_page_context))
        return;
      out.write('\n');
      if (_jspx_meth_s_hidden_1(_jspx_page_context))
        return;
      out.write('\n');
      out.write('\n');
      // Sets strotherCutEnable to 'display:none' only when otherCutDisplay is false. The property
      // tag below writes that variable into the wrapper div's style, so the block fieldset is
      // hidden yet still present in the page for the scripts that look it up by id.
      if (_jspx_meth_s_if_0(_jspx_page_context))
        return;
      // The style attribute is single-quoted, which lets the written value 'display:none' contain
      // no double quotes that would clash.
      out.write("\n<div style='");
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      out.write('\'');
      out.write('>');
      out.write('\n');
      if (_jspx_meth_lego_fieldset_0(_jspx_page_context))
        return;
      out.write("\n</div>\n\n");
      // Same scheme for the CAR fieldset: carDefenceDisplay false leads to strCarDefence =
      // 'display:none' on the next wrapper div.
      if (_jspx_meth_s_if_1(_jspx_page_context))
        return;
      out.write("\n<div style='");
      if (_jspx_meth_s_property_2(_jspx_page_context))
        return;
      out.write('\'');
      out.write('>');
      out.write('\n');
      if (_jspx_meth_lego_fieldset_1(_jspx_page_context))
        return;
      out.write("\n</div>\n");
      // Same scheme for the limit fieldset, driven by otherLimitDisplay through
      // strOtherLimitEnable.
      if (_jspx_meth_s_if_3(_jspx_page_context))
        return;
      out.write("\n<div style='");
      if (_jspx_meth_s_property_3(_jspx_page_context))
        return;
      out.write('\'');
      out.write('>');
      out.write('\n');
      if (_jspx_meth_lego_fieldset_2(_jspx_page_context))
        return;
      out.write("\n</div>\n");
      // Same scheme for the defend fieldset, driven by otherDefendDisplay through
      // strOtherDefendEnable.
      if (_jspx_meth_s_if_9(_jspx_page_context))
        return;
      out.write("\n<div style='");
      if (_jspx_meth_s_property_8(_jspx_page_context))
        return;
      out.write('\'');
      out.write('>');
      out.write('\n');
      if (_jspx_meth_lego_fieldset_3(_jspx_page_context))
        return;
      // Runs the handlers once after all markup exists, because they look elements up by id.
      // turnonOTHERCut runs first, so if otherBlock arrived checked, the limit and defence boxes
      // are already cleared when their own handlers set panel visibility and field enablement.
      out.write("\n</div>\n</div>\n\n<script type=\"text/javascript\">\nturnonOTHERCut();\nturnonOTHERLimit();\nturnonCarDefence();\nturnOnOtherDefenseEnable();\n</script>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag asked to stop quietly, so it is swallowed without any error
      // handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Restores the top-level writer, because out may still point at a BodyContent pushed by a
        // tag that threw.
        out = _jspx_out;
        // Touches the buffer only when there is one. With a zero-size buffer the output has
        // already gone out.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once headers are sent, nothing can be taken back, so the buffered part is flushed.
            // Before that, the buffer is cleared so that error output starts on an empty page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException applies the error handling configured for the page. Without a page
        // context, the failure is wrapped in a ServletException for the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns after SKIP_PAGE and exceptions.
      // releasePageContext is given the possibly null context, which is why it is the tracked
      // variable and not the final pageContext.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes zoneTemplateForm.protocol into the script's templateProtocol literal. It returns true
   * only when doEndTag asks to skip the rest of the page, and that return happens before reuse, so
   * the finally block disposes of the handler instead of pooling it.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    // Tracks whether the handler went back to the pool. releaseTag reads it to choose between
    // leaving the handler alone and releasing it through the instance manager.
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag, one not nested inside another tag on this page.
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("zoneTemplateForm.protocol");
      // The start result is ignored because this tag is used without a body; only the doEndTag
      // outcome matters.
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // reuse returns the handler to the pool. Setting the flag right after it stops releaseTag
      // from disposing of an object the pool now owns.
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the default learn-mode key into the DEFAULT variable of
   * turnOnFingerLearnEnable. The value ends up between single quotes in the script.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.default");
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
   * Writes the same localized text into the DEFAULT variable of turnOtherLearnMode. A second
   * handler from the text pool is used; the one taken by s_text_0 was already returned or released
   * before this call.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.default");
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
   * Emits the hidden input bound to zoneTemplateForm.otherDefendPolicyForm.id, so a submit of this
   * fragment carries the edited policy's id.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent(null);
      _jspx_th_s_hidden_0.setName("zoneTemplateForm.otherDefendPolicyForm.id");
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
   * Emits the hidden input bound to zoneTemplateForm.otherDefendPolicyForm.serviceId. It is
   * written right after the id field and before the first display test.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent(null);
      _jspx_th_s_hidden_1.setName("zoneTemplateForm.otherDefendPolicyForm.serviceId");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Evaluates !otherCutDisplay and, when true, runs a body that only sets strotherCutEnable. Body
   * handling: unless doStartTag returns SKIP_BODY, a result other than EVAL_BODY_INCLUDE means
   * buffered evaluation. In that case a BodyContent is pushed, out now points at it, and it is
   * handed to the tag before doInitBody. The loop then writes the body and its child tags until
   * doAfterBody stops asking for EVAL_BODY_AGAIN, and popBody restores the outer writer.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent(null);
      // The negation means the hide-style is set only when the flag is false. A true flag leaves
      // the variable unset by this page.
      _jspx_th_s_if_0.setTest("!otherCutDisplay");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody makes the page context's writer the new BodyContent. Child methods fetch
          // their writer from the page context, so their output lands in this body.
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\n\t");
          // The child gets this handler as its parent. A true result stops the page at once; this
          // method returns before popBody, and its finally block still disposes of the handler.
          if (_jspx_meth_s_set_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write('\n');
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only if a body was pushed, keeping the page context's writer stack balanced for the
        // tags that follow.
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      // Reached whether or not the body ran. doEndTag decides whether the rest of the page is
      // skipped.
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
   * Stores the literal 'display:none' under strotherCutEnable; the inner quotes make it a string
   * constant in the expression. The parent if tag arrives typed as JspTag and is cast to Tag for
   * setParent. s_property_1 reads the variable later.
   */
  private boolean _jspx_meth_s_set_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_0 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_0_reused = false;
    try {
      _jspx_th_s_set_0.setPageContext(_jspx_page_context);
      _jspx_th_s_set_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_set_0.setValue("'display:none'");
      _jspx_th_s_set_0.setVar("strotherCutEnable");
      int _jspx_eval_s_set_0 = _jspx_th_s_set_0.doStartTag();
      if (_jspx_th_s_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_0);
      _jspx_th_s_set_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_0, _jsp_getInstanceManager(), _jspx_th_s_set_0_reused);
    }
    return false;
  }

  /**
   * Writes strotherCutEnable into the block wrapper's style attribute. It must run after s_if_0,
   * which is the only place that can set the variable.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("strotherCutEnable");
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
   * Renders the block fieldset, whose body holds only the otherBlock checkbox, and follows the
   * same push/loop/pop body protocol as the if tags.
   */
  private boolean _jspx_meth_lego_fieldset_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_lego_fieldset_0 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_lego_fieldset.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_lego_fieldset_0_reused = false;
    try {
      _jspx_th_lego_fieldset_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_fieldset_0.setParent(null);
      int _jspx_eval_lego_fieldset_0 = _jspx_th_lego_fieldset_0.doStartTag();
      if (_jspx_eval_lego_fieldset_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_fieldset_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_fieldset_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_fieldset_0.doInitBody();
        }
        do {
          out.write("\n\t");
          // A true result from the checkbox propagates straight up without popping the body, since
          // the whole page is ending.
          if (_jspx_meth_lego_checkbox_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_fieldset_0, _jspx_page_context))
            return true;
          out.write('\n');
          int evalDoAfterBody = _jspx_th_lego_fieldset_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_fieldset_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_fieldset_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_fieldset.reuse(_jspx_th_lego_fieldset_0);
      _jspx_th_lego_fieldset_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_fieldset_0, _jsp_getInstanceManager(), _jspx_th_lego_fieldset_0_reused);
    }
    return false;
  }

  /**
   * Renders the otherBlock checkbox bound to ...otherDefendPolicyForm.otherBlock. Both onclick and
   * onkeydown call turnonOTHERCut, so toggling by mouse or keyboard clears the limit and defence
   * options the same way. It comes from the pool without a body, so only doEndTag is consulted.
   */
  private boolean _jspx_meth_lego_checkbox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_0 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox_nobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_0_reused = false;
    try {
      _jspx_th_lego_checkbox_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_0);
      _jspx_th_lego_checkbox_0.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherblock')}");
      _jspx_th_lego_checkbox_0.setOnkeydown("turnonOTHERCut()");
      _jspx_th_lego_checkbox_0.setName("zoneTemplateForm.otherDefendPolicyForm.otherBlock");
      // This id is what LegoTag.getChecked('otherBlock') and setCheck('otherBlock', …) in the
      // scripts look up; renaming it breaks all three toggle functions that touch it.
      _jspx_th_lego_checkbox_0.setId("otherBlock");
      _jspx_th_lego_checkbox_0.setOnclick("turnonOTHERCut()");
      int _jspx_eval_lego_checkbox_0 = _jspx_th_lego_checkbox_0.doStartTag();
      if (_jspx_th_lego_checkbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_checkbox_nobody.reuse(_jspx_th_lego_checkbox_0);
      _jspx_th_lego_checkbox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_0, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_0_reused);
    }
    return false;
  }

  /**
   * Evaluates !carDefenceDisplay. When it is true, the body sets strCarDefence to 'display:none'
   * for the CAR wrapper div written right after.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent(null);
      _jspx_th_s_if_1.setTest("!carDefenceDisplay");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          out.write("\n\t");
          if (_jspx_meth_s_set_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write('\n');
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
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
   * Stores 'display:none' under strCarDefence. This handler's parent is s_if_1, so the variable is
   * set only when that test passed.
   */
  private boolean _jspx_meth_s_set_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_1 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_1_reused = false;
    try {
      _jspx_th_s_set_1.setPageContext(_jspx_page_context);
      _jspx_th_s_set_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_set_1.setValue("'display:none'");
      _jspx_th_s_set_1.setVar("strCarDefence");
      int _jspx_eval_s_set_1 = _jspx_th_s_set_1.doStartTag();
      if (_jspx_th_s_set_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_1);
      _jspx_th_s_set_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_1, _jsp_getInstanceManager(), _jspx_th_s_set_1_reused);
    }
    return false;
  }

  /**
   * Writes strCarDefence into the CAR wrapper's style attribute, hiding the whole CAR fieldset
   * when the display flag was false.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent(null);
      _jspx_th_s_property_2.setValue("strCarDefence");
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
   * Renders the CAR fieldset: a div around the carDefenceEnable checkbox, then carDefencePanel
   * holding the rate row. Both children receive this handler as parent, and both write into this
   * fieldset's body when it is buffered.
   */
  private boolean _jspx_meth_lego_fieldset_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_lego_fieldset_1 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_lego_fieldset.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_lego_fieldset_1_reused = false;
    try {
      _jspx_th_lego_fieldset_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_fieldset_1.setParent(null);
      int _jspx_eval_lego_fieldset_1 = _jspx_th_lego_fieldset_1.doStartTag();
      if (_jspx_eval_lego_fieldset_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_fieldset_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_fieldset_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_fieldset_1.doInitBody();
        }
        do {
          out.write("\n\t<div style=\"strCarDefenceEnable\">\n\t\t");
          if (_jspx_meth_lego_checkbox_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_fieldset_1, _jspx_page_context))
            return true;
          out.write("\n\t</div>\n    ");
          if (_jspx_meth_lego_panel_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_fieldset_1, _jspx_page_context))
            return true;
          out.write('\n');
          int evalDoAfterBody = _jspx_th_lego_fieldset_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_fieldset_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_fieldset_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_fieldset.reuse(_jspx_th_lego_fieldset_1);
      _jspx_th_lego_fieldset_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_fieldset_1, _jsp_getInstanceManager(), _jspx_th_lego_fieldset_1_reused);
    }
    return false;
  }

  /**
   * Renders the carDefenceEnable checkbox. Click and keydown both run turnonCarDefence, which
   * shows or hides carDefencePanel and enables or disables the carAlertRate group together. Unlike
   * checkbox 0, it runs the full body loop, which writes only whitespace.
   */
  private boolean _jspx_meth_lego_checkbox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_1 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_1_reused = false;
    try {
      _jspx_th_lego_checkbox_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_1);
      _jspx_th_lego_checkbox_1.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.cardefenceenable')}");
      _jspx_th_lego_checkbox_1.setOnkeydown("turnonCarDefence()");
      _jspx_th_lego_checkbox_1.setName("zoneTemplateForm.otherDefendPolicyForm.carDefenceEnable");
      // turnonCarDefence reads this id via LegoTag.getChecked('carDefenceEnable').
      _jspx_th_lego_checkbox_1.setId("carDefenceEnable");
      _jspx_th_lego_checkbox_1.setOnclick("turnonCarDefence()");
      int _jspx_eval_lego_checkbox_1 = _jspx_th_lego_checkbox_1.doStartTag();
      if (_jspx_eval_lego_checkbox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_checkbox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_checkbox_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_checkbox_1.doInitBody();
        }
        do {
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_checkbox_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_checkbox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_1);
      _jspx_th_lego_checkbox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_1, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_1_reused);
    }
    return false;
  }

  /**
   * Renders carDefencePanel as a one-row table. The left cell first assigns parasDiffBean for
   * carAlertRate, then writes the label, unit and colon. The right cell holds the number field
   * and, when a range exists, the range hint. Every id here is listed in the carAlertRate
   * JavaScript array.
   */
  private boolean _jspx_meth_lego_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_1);
      _jspx_th_lego_panel_0.setId("carDefencePanel");
      _jspx_th_lego_panel_0.setBodyClass("panelCss");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_panel_0.doInitBody();
        }
        do {
          out.write("\n\t\t<table class=\"tag-form-table\">\n\t\t      <tr>\n\t\t\t        <td class=\"thirdTdCss t-f-label\" width=\"\">\n\t\t\t           ");
          // Must come before the labels and the field: the unit label, min and max, maxlength,
          // default value and range hint all read #parasDiffBean. This is the first assignment of
          // it on the page.
          if (_jspx_meth_s_set_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t   ");
          if (_jspx_meth_lego_label_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t   ");
          if (_jspx_meth_lego_label_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t   ");
          if (_jspx_meth_lego_label_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t        </td>\n\t\t\t        <td class=\"t-f-comp\">\n\t\t\t            ");
          if (_jspx_meth_lego_number_field_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t            ");
          if (_jspx_meth_s_if_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t        </td>      \n\t\t      </tr>\n\t\t   </table>\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Stores the result of hasParasDiff('carAlertRate') as parasDiffBean. Later tags in this panel
   * read paraUnit, paraRange, paraDefault, getMinVal and getMaxVal from it, until s_set_6 replaces
   * it for the limit panel.
   */
  private boolean _jspx_meth_s_set_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_2 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_2_reused = false;
    try {
      _jspx_th_s_set_2.setPageContext(_jspx_page_context);
      _jspx_th_s_set_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_set_2.setValue("%{hasParasDiff('carAlertRate')}");
      _jspx_th_s_set_2.setVar("parasDiffBean");
      int _jspx_eval_s_set_2 = _jspx_th_s_set_2.doStartTag();
      if (_jspx_th_s_set_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_2);
      _jspx_th_s_set_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_2, _jsp_getInstanceManager(), _jspx_th_s_set_2_reused);
    }
    return false;
  }

  /**
   * Writes the fixed text "CAR" with id carAlertRateLabel. That id is in the carAlertRate
   * JavaScript array, so the label greys out along with the field.
   */
  private boolean _jspx_meth_lego_label_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_0 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_0_reused = false;
    try {
      _jspx_th_lego_label_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_0.setValue("CAR");
      _jspx_th_lego_label_0.setId("carAlertRateLabel");
      int _jspx_eval_lego_label_0 = _jspx_th_lego_label_0.doStartTag();
      if (_jspx_th_lego_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_0);
      _jspx_th_lego_label_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_0, _jsp_getInstanceManager(), _jspx_th_lego_label_0_reused);
    }
    return false;
  }

  /**
   * Writes the bean's paraUnit wrapped in parentheses, for example a unit U becomes "(U)". The
   * unit is printed as is, not looked up as a resource key.
   */
  private boolean _jspx_meth_lego_label_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_1 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_1_reused = false;
    try {
      _jspx_th_lego_label_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_1.setValue("%{'('+#parasDiffBean.paraUnit+')'}");
      _jspx_th_lego_label_1.setId("carAlertRateUnit");
      int _jspx_eval_lego_label_1 = _jspx_th_lego_label_1.doStartTag();
      if (_jspx_th_lego_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_1);
      _jspx_th_lego_label_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_1, _jsp_getInstanceManager(), _jspx_th_lego_label_1_reused);
    }
    return false;
  }

  /**
   * Writes the shared colon text. Its id carAlertRateColon lets setDisableds treat it as part of
   * the row.
   */
  private boolean _jspx_meth_lego_label_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_2 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_2_reused = false;
    try {
      _jspx_th_lego_label_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_label_2.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_2.setId("carAlertRateColon");
      int _jspx_eval_lego_label_2 = _jspx_th_lego_label_2.doStartTag();
      if (_jspx_th_lego_label_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_2);
      _jspx_th_lego_label_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_2, _jsp_getInstanceManager(), _jspx_th_lego_label_2_reused);
    }
    return false;
  }

  /**
   * Renders the required carAlertRate input bound to ...otherDefendPolicyForm.carAlertRate. Its
   * bounds come from the bean's getMinVal and getMaxVal, its maxlength from getLength of the
   * maximum, and its error texts from resource keys. The starting value is supplied by the nested
   * s:param.
   */
  private boolean _jspx_meth_lego_number_field_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_number_field_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_number_field_disabled.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_number_field_0_reused = false;
    try {
      _jspx_th_lego_number_field_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_number_field_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_number_field_0.setDisabled("");
      _jspx_th_lego_number_field_0.setRequired("true");
      _jspx_th_lego_number_field_0.setId("carAlertRate");
      // Min and max are expressions re-read from the current parasDiffBean, so this field must
      // stay after s_set_2 in the output order.
      _jspx_th_lego_number_field_0.setMinValue("%{#parasDiffBean.getMinVal()}");
      _jspx_th_lego_number_field_0.setName("zoneTemplateForm.otherDefendPolicyForm.carAlertRate");
      _jspx_th_lego_number_field_0.setMaxValue("%{#parasDiffBean.getMaxVal()}");
      _jspx_th_lego_number_field_0.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      _jspx_th_lego_number_field_0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.carAlertRate.wrong')}");
      _jspx_th_lego_number_field_0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.carAlertRate.blank.wrong')}");
      int _jspx_eval_lego_number_field_0 = _jspx_th_lego_number_field_0.doStartTag();
      if (_jspx_eval_lego_number_field_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_number_field_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_number_field_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_number_field_0.doInitBody();
        }
        do {
          out.write("               \n\t\t\t                ");
          // The param child sets the field's value attribute; it receives this field's handler as
          // parent so it attaches to this field.
          if (_jspx_meth_s_param_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_number_field_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t            ");
          int evalDoAfterBody = _jspx_th_lego_number_field_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_number_field_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_number_field_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_number_field_disabled.reuse(_jspx_th_lego_number_field_0);
      _jspx_th_lego_number_field_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_number_field_0, _jsp_getInstanceManager(), _jspx_th_lego_number_field_0_reused);
    }
    return false;
  }

  /**
   * Supplies the carAlertRate field's value and guards against missing data. If the policy form or
   * its carAlertRate is null, the bean's paraDefault is used; otherwise the saved rate is used.
   * For example, with no policy form yet, paraDefault is shown; with a saved carAlertRate of 500,
   * 500 is shown.
   */
  private boolean _jspx_meth_s_param_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_number_field_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_number_field_0);
      _jspx_th_s_param_0.setName("value");
      // The form-null check comes first and the || short-circuits, so the nested property is never
      // read from a null form.
      _jspx_th_s_param_0.setValue("%{zoneTemplateForm.otherDefendPolicyForm==null || zoneTemplateForm.otherDefendPolicyForm.carAlertRate==null ? #parasDiffBean.paraDefault : zoneTemplateForm.otherDefendPolicyForm.carAlertRate}");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Writes the range hint only when the bean's paraRange is not null. Without one, the
   * carAlertRateParaRange element is simply not emitted.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_if_2.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t            ");
          if (_jspx_meth_lego_label_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_2, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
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
   * Writes paraRange in parentheses with id carAlertRateParaRange, the last entry of the
   * carAlertRate array used by turnonCarDefence.
   */
  private boolean _jspx_meth_lego_label_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_3 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_3_reused = false;
    try {
      _jspx_th_lego_label_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_lego_label_3.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_lego_label_3.setId("carAlertRateParaRange");
      int _jspx_eval_lego_label_3 = _jspx_th_lego_label_3.doStartTag();
      if (_jspx_th_lego_label_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_3);
      _jspx_th_lego_label_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_3, _jsp_getInstanceManager(), _jspx_th_lego_label_3_reused);
    }
    return false;
  }

  /**
   * Evaluates !otherLimitDisplay. When it is true, the body sets strOtherLimitEnable, which hides
   * the limit fieldset's wrapper div.
   */
  private boolean _jspx_meth_s_if_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent(null);
      _jspx_th_s_if_3.setTest("!otherLimitDisplay");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_3.doInitBody();
        }
        do {
          out.write("\n\t");
          if (_jspx_meth_s_set_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write('\n');
          int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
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
   * Stores 'display:none' under strOtherLimitEnable, with s_if_3 as parent.
   */
  private boolean _jspx_meth_s_set_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_3 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_3_reused = false;
    try {
      _jspx_th_s_set_3.setPageContext(_jspx_page_context);
      _jspx_th_s_set_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_set_3.setValue("'display:none'");
      _jspx_th_s_set_3.setVar("strOtherLimitEnable");
      int _jspx_eval_s_set_3 = _jspx_th_s_set_3.doStartTag();
      if (_jspx_th_s_set_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_3);
      _jspx_th_s_set_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_3, _jsp_getInstanceManager(), _jspx_th_s_set_3_reused);
    }
    return false;
  }

  /**
   * Writes strOtherLimitEnable into the limit wrapper's style attribute.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent(null);
      _jspx_th_s_property_3.setValue("strOtherLimitEnable");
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
   * Renders the limit fieldset: the otherLimitEnable checkbox, then otherLimitPanel with the
   * sub-option and rate rows.
   */
  private boolean _jspx_meth_lego_fieldset_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_lego_fieldset_2 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_lego_fieldset.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_lego_fieldset_2_reused = false;
    try {
      _jspx_th_lego_fieldset_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_fieldset_2.setParent(null);
      int _jspx_eval_lego_fieldset_2 = _jspx_th_lego_fieldset_2.doStartTag();
      if (_jspx_eval_lego_fieldset_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_fieldset_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_fieldset_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_fieldset_2.doInitBody();
        }
        do {
          out.write("\n\t");
          if (_jspx_meth_lego_checkbox_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_fieldset_2, _jspx_page_context))
            return true;
          out.write("\n    ");
          if (_jspx_meth_lego_panel_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_fieldset_2, _jspx_page_context))
            return true;
          out.write('\n');
          int evalDoAfterBody = _jspx_th_lego_fieldset_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_fieldset_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_fieldset_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_fieldset.reuse(_jspx_th_lego_fieldset_2);
      _jspx_th_lego_fieldset_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_fieldset_2, _jsp_getInstanceManager(), _jspx_th_lego_fieldset_2_reused);
    }
    return false;
  }

  /**
   * Renders the limit checkbox. It is bound to ...otherDefendPolicyForm.otherDefendEnable but has
   * the id otherLimitEnable, and the scripts use that id. Click and keydown call turnonOTHERLimit.
   */
  private boolean _jspx_meth_lego_checkbox_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_2 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox_nobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_2_reused = false;
    try {
      _jspx_th_lego_checkbox_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_2);
      _jspx_th_lego_checkbox_2.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherlimit')}");
      _jspx_th_lego_checkbox_2.setOnkeydown("turnonOTHERLimit()");
      _jspx_th_lego_checkbox_2.setName("zoneTemplateForm.otherDefendPolicyForm.otherDefendEnable");
      // turnonOTHERCut and turnonOTHERLimit both read and set this id; the bound property name
      // does not matter to them.
      _jspx_th_lego_checkbox_2.setId("otherLimitEnable");
      _jspx_th_lego_checkbox_2.setOnclick("turnonOTHERLimit()");
      int _jspx_eval_lego_checkbox_2 = _jspx_th_lego_checkbox_2.doStartTag();
      if (_jspx_th_lego_checkbox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_checkbox_nobody.reuse(_jspx_th_lego_checkbox_2);
      _jspx_th_lego_checkbox_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_2, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_2_reused);
    }
    return false;
  }

  /**
   * Renders otherLimitPanel. It first runs two ifs that decide the row style variables, then the
   * sub-option row (protocol DEFAULT only), the alert-rate row, the new-session checkbox row and
   * the new-session field row. Style variables are set before any row that prints them, and
   * parasDiffBean is replaced between the alert-rate and new-session rows.
   */
  private boolean _jspx_meth_lego_panel_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_1 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_1_reused = false;
    try {
      _jspx_th_lego_panel_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_2);
      _jspx_th_lego_panel_1.setId("otherLimitPanel");
      _jspx_th_lego_panel_1.setBodyClass("panelCss");
      int _jspx_eval_lego_panel_1 = _jspx_th_lego_panel_1.doStartTag();
      if (_jspx_eval_lego_panel_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_panel_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_panel_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_panel_1.doInitBody();
        }
        do {
          out.write("\n\t\t<table class=\"tag-form-table\">\n\t\t    ");
          // Sets strOtherLimitSubEnable when isEnable('otherLimitSubEnable') is true; the
          // alert-rate row below prints it as its style.
          if (_jspx_meth_s_if_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          // Sets strOtherNewDestSessionLimitEnable when isEnable('otherNewDestSessionLimitEnable')
          // is true. The sub-option row and both new-session rows print this variable.
          if (_jspx_meth_s_if_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          // Emits the sub-option row only for protocol DEFAULT. turnonOTHERLimit looks up
          // otherLimitSubEnableTr by id and checks its display style to pick its branch.
          if (_jspx_meth_s_if_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t<tr style='");
          // Styles the alert-rate row from strOtherLimitSubEnable, set just above by s_if_4.
          if (_jspx_meth_s_property_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("'>\n\t\t\t\t<td class=\"thirdTdCss t-f-label\" width=\"\">\n\t\t\t\t\t");
          // Switches parasDiffBean to otherAlertRate before the row's labels and field read it.
          if (_jspx_meth_s_set_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t");
          if (_jspx_meth_lego_number_field_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t<tr style='");
          // Styles the new-session checkbox row from strOtherNewDestSessionLimitEnable.
          if (_jspx_meth_s_property_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("'>\n\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t");
          if (_jspx_meth_lego_checkbox_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t<tr style='");
          // Styles the new-session field row with the same variable, so that row and the checkbox
          // row above appear or hide together.
          if (_jspx_meth_s_property_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("'>\n\t\t\t\t<td class=\"thirdTdCss t-f-label\" >\n\t\t\t\t\t");
          // Replaces parasDiffBean with the otherNewDestSessionLimit parameters. From here to the
          // end of the panel, unit, bounds, default and range all describe the new-session limit.
          if (_jspx_meth_s_set_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t    ");
          if (_jspx_meth_lego_label_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t");
          if (_jspx_meth_lego_number_field_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t</table>\n\t");
          int evalDoAfterBody = _jspx_th_lego_panel_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_panel_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_panel_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_1);
      _jspx_th_lego_panel_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_1, _jsp_getInstanceManager(), _jspx_th_lego_panel_1_reused);
    }
    return false;
  }

  /**
   * Evaluates isEnable('otherLimitSubEnable') without negation. When it is true, the body sets the
   * variable that hides the alert-rate row.
   */
  private boolean _jspx_meth_s_if_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_4 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_4_reused = false;
    try {
      _jspx_th_s_if_4.setPageContext(_jspx_page_context);
      _jspx_th_s_if_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_s_if_4.setTest("%{isEnable('otherLimitSubEnable')}");
      int _jspx_eval_s_if_4 = _jspx_th_s_if_4.doStartTag();
      if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_set_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_if_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_4);
      _jspx_th_s_if_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_4, _jsp_getInstanceManager(), _jspx_th_s_if_4_reused);
    }
    return false;
  }

  /**
   * Stores 'display:none' under strOtherLimitSubEnable, with s_if_4 as parent.
   */
  private boolean _jspx_meth_s_set_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_4 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_4_reused = false;
    try {
      _jspx_th_s_set_4.setPageContext(_jspx_page_context);
      _jspx_th_s_set_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_4);
      _jspx_th_s_set_4.setValue("'display:none'");
      _jspx_th_s_set_4.setVar("strOtherLimitSubEnable");
      int _jspx_eval_s_set_4 = _jspx_th_s_set_4.doStartTag();
      if (_jspx_th_s_set_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_4);
      _jspx_th_s_set_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_4, _jsp_getInstanceManager(), _jspx_th_s_set_4_reused);
    }
    return false;
  }

  /**
   * Evaluates isEnable('otherNewDestSessionLimitEnable'). When it is true, the body sets
   * strOtherNewDestSessionLimitEnable, which three rows in this panel print as their style.
   */
  private boolean _jspx_meth_s_if_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_5 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_5_reused = false;
    try {
      _jspx_th_s_if_5.setPageContext(_jspx_page_context);
      _jspx_th_s_if_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_s_if_5.setTest("%{isEnable('otherNewDestSessionLimitEnable')}");
      int _jspx_eval_s_if_5 = _jspx_th_s_if_5.doStartTag();
      if (_jspx_eval_s_if_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_set_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_if_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_5);
      _jspx_th_s_if_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_5, _jsp_getInstanceManager(), _jspx_th_s_if_5_reused);
    }
    return false;
  }

  /**
   * Stores 'display:none' under strOtherNewDestSessionLimitEnable, with s_if_5 as parent.
   */
  private boolean _jspx_meth_s_set_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_5 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_5_reused = false;
    try {
      _jspx_th_s_set_5.setPageContext(_jspx_page_context);
      _jspx_th_s_set_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_5);
      _jspx_th_s_set_5.setValue("'display:none'");
      _jspx_th_s_set_5.setVar("strOtherNewDestSessionLimitEnable");
      int _jspx_eval_s_set_5 = _jspx_th_s_set_5.doStartTag();
      if (_jspx_th_s_set_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_5);
      _jspx_th_s_set_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_5, _jsp_getInstanceManager(), _jspx_th_s_set_5_reused);
    }
    return false;
  }

  /**
   * Emits the sub-option row only when zoneTemplateForm.protocol equals 'DEFAULT'. A single-quoted
   * literal of more than one character is a String in the expression language, so this is a string
   * comparison that matches the templateProtocol check in the script.
   */
  private boolean _jspx_meth_s_if_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_6 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_6_reused = false;
    try {
      _jspx_th_s_if_6.setPageContext(_jspx_page_context);
      _jspx_th_s_if_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_s_if_6.setTest("zoneTemplateForm.protocol == 'DEFAULT'");
      int _jspx_eval_s_if_6 = _jspx_th_s_if_6.doStartTag();
      if (_jspx_eval_s_if_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_6.doInitBody();
        }
        do {
          // The row's id otherLimitSubEnableTr is fixed in the markup; the script reads its
          // style.display to choose between forcing the alert rate on and delegating to the sub
          // handlers.
          out.write("\n\t\t    <tr style='");
          if (_jspx_meth_s_property_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_6, _jspx_page_context))
            return true;
          out.write("' id=\"otherLimitSubEnableTr\">\n\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t");
          if (_jspx_meth_lego_checkbox_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_if_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_6);
      _jspx_th_s_if_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_6, _jsp_getInstanceManager(), _jspx_th_s_if_6_reused);
    }
    return false;
  }

  /**
   * Writes strOtherNewDestSessionLimitEnable into the sub-option row's style, with s_if_6 as
   * parent. When that variable is 'display:none', turnonOTHERLimit takes the branch that enables
   * the alert rate and disables the new-session limit.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_6);
      _jspx_th_s_property_4.setValue("strOtherNewDestSessionLimitEnable");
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
   * Renders the otherLimitSubEnable checkbox inside the DEFAULT-only row. Click and keydown call
   * turnonOtherLimitSubEnable, which disables the otherAlertRate group whenever this box is clear.
   */
  private boolean _jspx_meth_lego_checkbox_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_3 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_3_reused = false;
    try {
      _jspx_th_lego_checkbox_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_6);
      _jspx_th_lego_checkbox_3.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherLimitSubEnable')}");
      _jspx_th_lego_checkbox_3.setOnkeydown("turnonOtherLimitSubEnable()");
      _jspx_th_lego_checkbox_3.setName("zoneTemplateForm.otherDefendPolicyForm.otherLimitSubEnable");
      _jspx_th_lego_checkbox_3.setId("otherLimitSubEnable");
      _jspx_th_lego_checkbox_3.setOnclick("turnonOtherLimitSubEnable()");
      int _jspx_eval_lego_checkbox_3 = _jspx_th_lego_checkbox_3.doStartTag();
      if (_jspx_eval_lego_checkbox_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_checkbox_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_checkbox_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_checkbox_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_checkbox_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_checkbox_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_3);
      _jspx_th_lego_checkbox_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_3, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_3_reused);
    }
    return false;
  }

  /**
   * Writes strOtherLimitSubEnable into the alert-rate row's style, with panel 1 as parent.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_s_property_5.setValue("strOtherLimitSubEnable");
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
   * Stores hasParasDiff('otherAlertRate') as parasDiffBean, replacing the CAR parameters so that
   * the alert-rate row gets its own unit, bounds and default.
   */
  private boolean _jspx_meth_s_set_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_6 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_6_reused = false;
    try {
      _jspx_th_s_set_6.setPageContext(_jspx_page_context);
      _jspx_th_s_set_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_s_set_6.setValue("%{hasParasDiff('otherAlertRate')}");
      _jspx_th_s_set_6.setVar("parasDiffBean");
      int _jspx_eval_s_set_6 = _jspx_th_s_set_6.doStartTag();
      if (_jspx_th_s_set_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_6);
      _jspx_th_s_set_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_6, _jsp_getInstanceManager(), _jspx_th_s_set_6_reused);
    }
    return false;
  }

  /**
   * Writes the localized alert-rate caption with id otherAlertRateLabel, the second id in the
   * otherAlertRate JavaScript array.
   */
  private boolean _jspx_meth_lego_label_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_4 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_4_reused = false;
    try {
      _jspx_th_lego_label_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_lego_label_4.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otheralertrate')}");
      _jspx_th_lego_label_4.setId("otherAlertRateLabel");
      int _jspx_eval_lego_label_4 = _jspx_th_lego_label_4.doStartTag();
      if (_jspx_th_lego_label_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_4);
      _jspx_th_lego_label_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_4, _jsp_getInstanceManager(), _jspx_th_lego_label_4_reused);
    }
    return false;
  }

  /**
   * Writes the otherAlertRate bean's paraUnit in parentheses, printed as is like the CAR unit.
   */
  private boolean _jspx_meth_lego_label_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_5 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_5_reused = false;
    try {
      _jspx_th_lego_label_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_lego_label_5.setValue("%{'('+#parasDiffBean.paraUnit+')'}");
      _jspx_th_lego_label_5.setId("otherAlertRateUnit");
      int _jspx_eval_lego_label_5 = _jspx_th_lego_label_5.doStartTag();
      if (_jspx_th_lego_label_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_5);
      _jspx_th_lego_label_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_5, _jsp_getInstanceManager(), _jspx_th_lego_label_5_reused);
    }
    return false;
  }

  /**
   * Writes the shared colon text, registered as otherAlertRateColon so that it greys out with the
   * row.
   */
  private boolean _jspx_meth_lego_label_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_6 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_6_reused = false;
    try {
      _jspx_th_lego_label_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_lego_label_6.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_6.setId("otherAlertRateColon");
      int _jspx_eval_lego_label_6 = _jspx_th_lego_label_6.doStartTag();
      if (_jspx_th_lego_label_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_6);
      _jspx_th_lego_label_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_6, _jsp_getInstanceManager(), _jspx_th_lego_label_6_reused);
    }
    return false;
  }

  /**
   * Renders the required otherAlertRate input bound to ...otherDefendPolicyForm.otherAlertRate. It
   * passes no disabled attribute, so enablement is left to turnonOTHERLimit and
   * turnonOtherLimitSubEnable on the client.
   */
  private boolean _jspx_meth_lego_number_field_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_number_field_1 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_number_field_blank.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_number_field_1_reused = false;
    try {
      _jspx_th_lego_number_field_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_number_field_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_lego_number_field_1.setRequired("true");
      _jspx_th_lego_number_field_1.setId("otherAlertRate");
      _jspx_th_lego_number_field_1.setMinValue("%{#parasDiffBean.getMinVal()}");
      _jspx_th_lego_number_field_1.setName("zoneTemplateForm.otherDefendPolicyForm.otherAlertRate");
      _jspx_th_lego_number_field_1.setMaxValue("%{#parasDiffBean.getMaxVal()}");
      _jspx_th_lego_number_field_1.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      _jspx_th_lego_number_field_1.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otheralertrate.wrong')}");
      _jspx_th_lego_number_field_1.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otheralertrate.blank.wrong')}");
      int _jspx_eval_lego_number_field_1 = _jspx_th_lego_number_field_1.doStartTag();
      if (_jspx_eval_lego_number_field_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_number_field_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_number_field_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_number_field_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_param_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_number_field_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_number_field_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_number_field_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_number_field_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_number_field_blank.reuse(_jspx_th_lego_number_field_1);
      _jspx_th_lego_number_field_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_number_field_1, _jsp_getInstanceManager(), _jspx_th_lego_number_field_1_reused);
    }
    return false;
  }

  /**
   * Supplies the otherAlertRate value: paraDefault when the policy form or its otherAlertRate is
   * null, otherwise the saved value. For example, a saved value of 1000 is shown as 1000; a
   * missing one shows the bean default.
   */
  private boolean _jspx_meth_s_param_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_number_field_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_1 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_1_reused = false;
    try {
      _jspx_th_s_param_1.setPageContext(_jspx_page_context);
      _jspx_th_s_param_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_number_field_1);
      _jspx_th_s_param_1.setName("value");
      _jspx_th_s_param_1.setValue("%{zoneTemplateForm.otherDefendPolicyForm==null || zoneTemplateForm.otherDefendPolicyForm.otherAlertRate==null ? #parasDiffBean.paraDefault : zoneTemplateForm.otherDefendPolicyForm.otherAlertRate}");
      int _jspx_eval_s_param_1 = _jspx_th_s_param_1.doStartTag();
      if (_jspx_th_s_param_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_1);
      _jspx_th_s_param_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_1, _jsp_getInstanceManager(), _jspx_th_s_param_1_reused);
    }
    return false;
  }

  /**
   * Writes the alert-rate range hint only when the otherAlertRate bean has a paraRange.
   */
  private boolean _jspx_meth_s_if_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_7 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_7_reused = false;
    try {
      _jspx_th_s_if_7.setPageContext(_jspx_page_context);
      _jspx_th_s_if_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_s_if_7.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_7 = _jspx_th_s_if_7.doStartTag();
      if (_jspx_eval_s_if_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_7.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_7, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_s_if_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_if_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_7);
      _jspx_th_s_if_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_7, _jsp_getInstanceManager(), _jspx_th_s_if_7_reused);
    }
    return false;
  }

  /**
   * Writes paraRange in parentheses with id otherAlertRateParaRange, the last id of the
   * otherAlertRate array.
   */
  private boolean _jspx_meth_lego_label_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_7 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_7_reused = false;
    try {
      _jspx_th_lego_label_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_7);
      _jspx_th_lego_label_7.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_lego_label_7.setId("otherAlertRateParaRange");
      int _jspx_eval_lego_label_7 = _jspx_th_lego_label_7.doStartTag();
      if (_jspx_th_lego_label_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_7);
      _jspx_th_lego_label_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_7, _jsp_getInstanceManager(), _jspx_th_lego_label_7_reused);
    }
    return false;
  }

  /**
   * Writes strOtherNewDestSessionLimitEnable into the new-session checkbox row's style.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_s_property_6.setValue("strOtherNewDestSessionLimitEnable");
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
   * Renders the otherNewDestSessionLimitEnable checkbox. Click and keydown call
   * turnonOtherNewDestSessionLimit, which disables the new-session group while this box is clear.
   * turnonOTHERLimit also unchecks it when the limit is off or the sub-option row is hidden.
   */
  private boolean _jspx_meth_lego_checkbox_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_4 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_4_reused = false;
    try {
      _jspx_th_lego_checkbox_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_lego_checkbox_4.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherNewDestSessionLimitEnable')}");
      _jspx_th_lego_checkbox_4.setOnkeydown("turnonOtherNewDestSessionLimit()");
      _jspx_th_lego_checkbox_4.setName("zoneTemplateForm.otherDefendPolicyForm.otherNewDestSessionLimitEnable");
      _jspx_th_lego_checkbox_4.setId("otherNewDestSessionLimitEnable");
      _jspx_th_lego_checkbox_4.setOnclick("turnonOtherNewDestSessionLimit()");
      int _jspx_eval_lego_checkbox_4 = _jspx_th_lego_checkbox_4.doStartTag();
      if (_jspx_eval_lego_checkbox_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_checkbox_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_checkbox_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_checkbox_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_checkbox_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_checkbox_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_4);
      _jspx_th_lego_checkbox_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_4, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_4_reused);
    }
    return false;
  }

  /**
   * Writes the same style variable into the new-session field row, keeping it in step with the
   * checkbox row.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_s_property_7.setValue("strOtherNewDestSessionLimitEnable");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Stores hasParasDiff('otherNewDestSessionLimit') as parasDiffBean for the new-session field
   * row.
   */
  private boolean _jspx_meth_s_set_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_7 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_7_reused = false;
    try {
      _jspx_th_s_set_7.setPageContext(_jspx_page_context);
      _jspx_th_s_set_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_s_set_7.setValue("%{hasParasDiff('otherNewDestSessionLimit')}");
      _jspx_th_s_set_7.setVar("parasDiffBean");
      int _jspx_eval_s_set_7 = _jspx_th_s_set_7.doStartTag();
      if (_jspx_th_s_set_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_7);
      _jspx_th_s_set_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_7, _jsp_getInstanceManager(), _jspx_th_s_set_7_reused);
    }
    return false;
  }

  /**
   * Writes the caption for the new-session field from the alertRate resource key, with id
   * otherNewDestSessionLimitLabel, which is in the otherNewDestSessionLimitParm array.
   */
  private boolean _jspx_meth_lego_label_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_8 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_8_reused = false;
    try {
      _jspx_th_lego_label_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_lego_label_8.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.alertRate')}");
      _jspx_th_lego_label_8.setId("otherNewDestSessionLimitLabel");
      int _jspx_eval_lego_label_8 = _jspx_th_lego_label_8.doStartTag();
      if (_jspx_th_lego_label_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_8);
      _jspx_th_lego_label_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_8, _jsp_getInstanceManager(), _jspx_th_lego_label_8_reused);
    }
    return false;
  }

  /**
   * Passes paraUnit through getText, so here the unit is treated as a resource key before being
   * wrapped in parentheses, unlike the alert-rate and CAR units, which are printed as is.
   */
  private boolean _jspx_meth_lego_label_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_9 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_9_reused = false;
    try {
      _jspx_th_lego_label_9.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_lego_label_9.setValue("%{'('+getText(#parasDiffBean.paraUnit)+')'}");
      _jspx_th_lego_label_9.setId("otherNewDestSessionLimitUnit");
      int _jspx_eval_lego_label_9 = _jspx_th_lego_label_9.doStartTag();
      if (_jspx_th_lego_label_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_9);
      _jspx_th_lego_label_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_9, _jsp_getInstanceManager(), _jspx_th_lego_label_9_reused);
    }
    return false;
  }

  /**
   * Writes the shared colon text with id otherNewDestSessionLimitColon.
   */
  private boolean _jspx_meth_lego_label_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_10 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_10_reused = false;
    try {
      _jspx_th_lego_label_10.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_lego_label_10.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_10.setId("otherNewDestSessionLimitColon");
      int _jspx_eval_lego_label_10 = _jspx_th_lego_label_10.doStartTag();
      if (_jspx_th_lego_label_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_10);
      _jspx_th_lego_label_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_10, _jsp_getInstanceManager(), _jspx_th_lego_label_10_reused);
    }
    return false;
  }

  /**
   * Renders the required otherNewDestSessionLimit input bound to
   * ...otherDefendPolicyForm.otherNewDestSessionLimit. Bounds and maxlength come from the
   * new-session bean. It is the only field drawn from the renderStar pool, because it is the only
   * one that sets that attribute.
   */
  private boolean _jspx_meth_lego_number_field_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_number_field_2 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_number_field_renderStar.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_number_field_2_reused = false;
    try {
      _jspx_th_lego_number_field_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_number_field_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_lego_number_field_2.setMaxValue("%{#parasDiffBean.getMaxVal()}");
      _jspx_th_lego_number_field_2.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      _jspx_th_lego_number_field_2.setId("otherNewDestSessionLimit");
      _jspx_th_lego_number_field_2.setMinValue("%{#parasDiffBean.getMinVal()}");
      _jspx_th_lego_number_field_2.setName("zoneTemplateForm.otherDefendPolicyForm.otherNewDestSessionLimit");
      // A fresh boxed false is passed, because the setter takes a Boolean object.
      _jspx_th_lego_number_field_2.setRenderStar(new Boolean(false));
      _jspx_th_lego_number_field_2.setRequired("true");
      _jspx_th_lego_number_field_2.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherNewDestSessionLimit.wrong')}");
      _jspx_th_lego_number_field_2.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherNewDestSessionLimit.blank.wrong')}");
      int _jspx_eval_lego_number_field_2 = _jspx_th_lego_number_field_2.doStartTag();
      if (_jspx_eval_lego_number_field_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_number_field_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_number_field_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_number_field_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_param_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_number_field_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_number_field_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_number_field_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_number_field_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_number_field_renderStar.reuse(_jspx_th_lego_number_field_2);
      _jspx_th_lego_number_field_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_number_field_2, _jsp_getInstanceManager(), _jspx_th_lego_number_field_2_reused);
    }
    return false;
  }

  /**
   * Supplies the new-session value: paraDefault when the policy form or its
   * otherNewDestSessionLimit is null, otherwise the saved value. The parentheses around the null
   * test give the same result as the unparenthesized form used by the other params.
   */
  private boolean _jspx_meth_s_param_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_number_field_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_2 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_2_reused = false;
    try {
      _jspx_th_s_param_2.setPageContext(_jspx_page_context);
      _jspx_th_s_param_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_number_field_2);
      _jspx_th_s_param_2.setName("value");
      _jspx_th_s_param_2.setValue("%{(zoneTemplateForm.otherDefendPolicyForm==null || zoneTemplateForm.otherDefendPolicyForm.otherNewDestSessionLimit==null) ? #parasDiffBean.paraDefault : zoneTemplateForm.otherDefendPolicyForm.otherNewDestSessionLimit}");
      int _jspx_eval_s_param_2 = _jspx_th_s_param_2.doStartTag();
      if (_jspx_th_s_param_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_2);
      _jspx_th_s_param_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_2, _jsp_getInstanceManager(), _jspx_th_s_param_2_reused);
    }
    return false;
  }

  /**
   * Writes the new-session range hint only when that bean has a paraRange.
   */
  private boolean _jspx_meth_s_if_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_8 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_8_reused = false;
    try {
      _jspx_th_s_if_8.setPageContext(_jspx_page_context);
      _jspx_th_s_if_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_1);
      _jspx_th_s_if_8.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_8 = _jspx_th_s_if_8.doStartTag();
      if (_jspx_eval_s_if_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_8.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_8, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_s_if_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_if_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_8);
      _jspx_th_s_if_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_8, _jsp_getInstanceManager(), _jspx_th_s_if_8_reused);
    }
    return false;
  }

  /**
   * Writes paraRange in parentheses with id otherNewDestSessionLimitParaRange, the last id of the
   * otherNewDestSessionLimitParm array.
   */
  private boolean _jspx_meth_lego_label_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_8, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_11 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_11_reused = false;
    try {
      _jspx_th_lego_label_11.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_8);
      _jspx_th_lego_label_11.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_lego_label_11.setId("otherNewDestSessionLimitParaRange");
      int _jspx_eval_lego_label_11 = _jspx_th_lego_label_11.doStartTag();
      if (_jspx_th_lego_label_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_11);
      _jspx_th_lego_label_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_11, _jsp_getInstanceManager(), _jspx_th_lego_label_11_reused);
    }
    return false;
  }

  /**
   * Evaluates !otherDefendDisplay. When it is true, the body sets strOtherDefendEnable for the
   * defend fieldset's wrapper div.
   */
  private boolean _jspx_meth_s_if_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_9 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_9_reused = false;
    try {
      _jspx_th_s_if_9.setPageContext(_jspx_page_context);
      _jspx_th_s_if_9.setParent(null);
      _jspx_th_s_if_9.setTest("!otherDefendDisplay");
      int _jspx_eval_s_if_9 = _jspx_th_s_if_9.doStartTag();
      if (_jspx_eval_s_if_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_9.doInitBody();
        }
        do {
          out.write("\n\t");
          if (_jspx_meth_s_set_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_9, _jspx_page_context))
            return true;
          out.write('\n');
          int evalDoAfterBody = _jspx_th_s_if_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_if_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_9);
      _jspx_th_s_if_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_9, _jsp_getInstanceManager(), _jspx_th_s_if_9_reused);
    }
    return false;
  }

  /**
   * Stores 'display:none' under strOtherDefendEnable, with s_if_9 as parent.
   */
  private boolean _jspx_meth_s_set_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_9, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_8 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_8_reused = false;
    try {
      _jspx_th_s_set_8.setPageContext(_jspx_page_context);
      _jspx_th_s_set_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_9);
      _jspx_th_s_set_8.setValue("'display:none'");
      _jspx_th_s_set_8.setVar("strOtherDefendEnable");
      int _jspx_eval_s_set_8 = _jspx_th_s_set_8.doStartTag();
      if (_jspx_th_s_set_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_8);
      _jspx_th_s_set_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_8, _jsp_getInstanceManager(), _jspx_th_s_set_8_reused);
    }
    return false;
  }

  /**
   * Writes strOtherDefendEnable into the defend wrapper's style attribute, the last wrapper before
   * the closing script.
   */
  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent(null);
      _jspx_th_s_property_8.setValue("strOtherDefendEnable");
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Renders the defend fieldset: the otherDefenseEnable checkbox, then otherDefencePanel holding
   * the fingerprint-learning rows.
   */
  private boolean _jspx_meth_lego_fieldset_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_lego_fieldset_3 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_lego_fieldset.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_lego_fieldset_3_reused = false;
    try {
      _jspx_th_lego_fieldset_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_fieldset_3.setParent(null);
      int _jspx_eval_lego_fieldset_3 = _jspx_th_lego_fieldset_3.doStartTag();
      if (_jspx_eval_lego_fieldset_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_fieldset_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_fieldset_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_fieldset_3.doInitBody();
        }
        do {
          out.write("\n\t");
          if (_jspx_meth_lego_checkbox_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_fieldset_3, _jspx_page_context))
            return true;
          out.write("\n    ");
          if (_jspx_meth_lego_panel_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_fieldset_3, _jspx_page_context))
            return true;
          out.write('\n');
          int evalDoAfterBody = _jspx_th_lego_fieldset_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_fieldset_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_fieldset_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_fieldset.reuse(_jspx_th_lego_fieldset_3);
      _jspx_th_lego_fieldset_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_fieldset_3, _jsp_getInstanceManager(), _jspx_th_lego_fieldset_3_reused);
    }
    return false;
  }

  /**
   * Renders the otherDefenseEnable checkbox bound to ...otherDefendPolicyForm.otherDefenseEnable.
   * Click and keydown call turnOnOtherDefenseEnable, which shows the panel, clears otherBlock and
   * checks fingerLearnEnable when this box is checked.
   */
  private boolean _jspx_meth_lego_checkbox_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_5 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox_nobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_5_reused = false;
    try {
      _jspx_th_lego_checkbox_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_3);
      _jspx_th_lego_checkbox_5.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherdefend')}");
      _jspx_th_lego_checkbox_5.setOnkeydown("turnOnOtherDefenseEnable()");
      _jspx_th_lego_checkbox_5.setName("zoneTemplateForm.otherDefendPolicyForm.otherDefenseEnable");
      _jspx_th_lego_checkbox_5.setId("otherDefenseEnable");
      _jspx_th_lego_checkbox_5.setOnclick("turnOnOtherDefenseEnable()");
      int _jspx_eval_lego_checkbox_5 = _jspx_th_lego_checkbox_5.doStartTag();
      if (_jspx_th_lego_checkbox_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_checkbox_nobody.reuse(_jspx_th_lego_checkbox_5);
      _jspx_th_lego_checkbox_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_5, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_5_reused);
    }
    return false;
  }

  /**
   * Renders otherDefencePanel. The first row (fingerLearnEnable), the learn-mode row, the offset
   * row and the fingerprint-length row are written with a literal display:none; only the
   * fingerAlert row takes its style from a variable. parasDiffBean is reassigned three times:
   * fingerAlert, then otherFingerOffset, then otherFingerLength.
   */
  private boolean _jspx_meth_lego_panel_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_2 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_2_reused = false;
    try {
      _jspx_th_lego_panel_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_3);
      _jspx_th_lego_panel_2.setId("otherDefencePanel");
      _jspx_th_lego_panel_2.setBodyClass("panelCss");
      int _jspx_eval_lego_panel_2 = _jspx_th_lego_panel_2.doStartTag();
      if (_jspx_eval_lego_panel_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_panel_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_panel_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_panel_2.doInitBody();
        }
        do {
          out.write("\n\t\t<table class=\"tag-form-table\">\n\t\t\t");
          // Sets strotherFingerLearnEnable when isEnable('otherFingerLearnEnable') is true; the
          // fingerAlert row below prints it.
          if (_jspx_meth_s_if_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t<tr style=\"display:none\">\n\t\t\t\t<td class=\"t-f-comp\" >\n\t\t\t\t\t");
          // The fingerLearnEnable checkbox sits in a row hidden by literal style, yet the scripts
          // still check and uncheck it by id to drive the fingerAlert and offset groups.
          if (_jspx_meth_lego_checkbox_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t<tr style='");
          if (_jspx_meth_s_property_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("'>\n\t\t\t\t<td class=\"thirdTdCss t-f-label\" width=\"\">\n\t\t\t\t\t");
          // Switches parasDiffBean to fingerAlert before that row's labels and field read it.
          if (_jspx_meth_s_set_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t");
          if (_jspx_meth_lego_number_field_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t<tr style=\"display:none\" >\n\t\t\t\t<td class=\"thirdTdCss t-f-label\">\n\t\t\t\t\t");
          // The learn-mode labels come before any new assignment, so parasDiffBean still holds the
          // fingerAlert parameters here; these two labels do not read it.
          if (_jspx_meth_lego_label_16((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_17((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t");
          if (_jspx_meth_lego_radio_group_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t<tr style=\"display:none\">\n\t\t\t\t<td class=\"thirdTdCss t-f-label\" width=\"\">\n\t\t\t\t\t");
          // Switches parasDiffBean to otherFingerOffset for the offset row.
          if (_jspx_meth_s_set_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_18((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_19((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_20((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t");
          if (_jspx_meth_lego_number_field_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t<tr style=\"display:none\">\n\t\t\t\t<td class=\"thirdTdCss t-f-label\" width=\"\">\n\t\t\t\t\t");
          // Switches parasDiffBean to otherFingerLength for the last row, so the
          // fingerprint-length field and range hint read their own bounds.
          if (_jspx_meth_s_set_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_22((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_23((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_24((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t");
          if (_jspx_meth_lego_number_field_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_if_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t</table>\n\t");
          int evalDoAfterBody = _jspx_th_lego_panel_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_panel_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_panel_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_2);
      _jspx_th_lego_panel_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_2, _jsp_getInstanceManager(), _jspx_th_lego_panel_2_reused);
    }
    return false;
  }

  /**
   * Evaluates isEnable('otherFingerLearnEnable') without negation. When it is true, the body sets
   * the variable that hides the fingerAlert row.
   */
  private boolean _jspx_meth_s_if_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_10 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_10_reused = false;
    try {
      _jspx_th_s_if_10.setPageContext(_jspx_page_context);
      _jspx_th_s_if_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_s_if_10.setTest("%{isEnable('otherFingerLearnEnable')}");
      int _jspx_eval_s_if_10 = _jspx_th_s_if_10.doStartTag();
      if (_jspx_eval_s_if_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_10.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_set_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_10, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_10.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_if_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_10);
      _jspx_th_s_if_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_10, _jsp_getInstanceManager(), _jspx_th_s_if_10_reused);
    }
    return false;
  }

  /**
   * Stores 'display:none' under strotherFingerLearnEnable, with s_if_10 as parent.
   */
  private boolean _jspx_meth_s_set_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_10, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_9 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_9_reused = false;
    try {
      _jspx_th_s_set_9.setPageContext(_jspx_page_context);
      _jspx_th_s_set_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_10);
      _jspx_th_s_set_9.setValue("'display:none'");
      _jspx_th_s_set_9.setVar("strotherFingerLearnEnable");
      int _jspx_eval_s_set_9 = _jspx_th_s_set_9.doStartTag();
      if (_jspx_th_s_set_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_9);
      _jspx_th_s_set_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_9, _jsp_getInstanceManager(), _jspx_th_s_set_9_reused);
    }
    return false;
  }

  /**
   * Renders the fingerLearnEnable checkbox bound to ...otherDefendPolicyForm.fingerLearnEnable.
   * Click and keydown call turnOnFingerLearnEnable. turnOnOtherDefenseEnable also sets this box to
   * match the defence checkbox before calling that handler.
   */
  private boolean _jspx_meth_lego_checkbox_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_checkbox_6 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_lego_checkbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_6_reused = false;
    try {
      _jspx_th_lego_checkbox_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_checkbox_6.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.finger.learn')}");
      _jspx_th_lego_checkbox_6.setOnkeydown("turnOnFingerLearnEnable()");
      _jspx_th_lego_checkbox_6.setName("zoneTemplateForm.otherDefendPolicyForm.fingerLearnEnable");
      _jspx_th_lego_checkbox_6.setId("fingerLearnEnable");
      _jspx_th_lego_checkbox_6.setOnclick("turnOnFingerLearnEnable()");
      int _jspx_eval_lego_checkbox_6 = _jspx_th_lego_checkbox_6.doStartTag();
      if (_jspx_eval_lego_checkbox_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_checkbox_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_checkbox_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_checkbox_6.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_checkbox_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_checkbox_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_6);
      _jspx_th_lego_checkbox_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_6, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_6_reused);
    }
    return false;
  }

  /**
   * Writes strotherFingerLearnEnable into the fingerAlert row's style.
   */
  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_s_property_9.setValue("strotherFingerLearnEnable");
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * Stores hasParasDiff('fingerAlert') as parasDiffBean for the alert-value row.
   */
  private boolean _jspx_meth_s_set_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_10 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_10_reused = false;
    try {
      _jspx_th_s_set_10.setPageContext(_jspx_page_context);
      _jspx_th_s_set_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_s_set_10.setValue("%{hasParasDiff('fingerAlert')}");
      _jspx_th_s_set_10.setVar("parasDiffBean");
      int _jspx_eval_s_set_10 = _jspx_th_s_set_10.doStartTag();
      if (_jspx_th_s_set_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_10);
      _jspx_th_s_set_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_10, _jsp_getInstanceManager(), _jspx_th_s_set_10_reused);
    }
    return false;
  }

  /**
   * Writes the alertspeedvalue caption with id fingerAlertLabel, the first id of the fingerAlert
   * JavaScript array.
   */
  private boolean _jspx_meth_lego_label_12(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_12 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_12_reused = false;
    try {
      _jspx_th_lego_label_12.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_label_12.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.alertspeedvalue')}");
      _jspx_th_lego_label_12.setId("fingerAlertLabel");
      int _jspx_eval_lego_label_12 = _jspx_th_lego_label_12.doStartTag();
      if (_jspx_th_lego_label_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_12);
      _jspx_th_lego_label_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_12, _jsp_getInstanceManager(), _jspx_th_lego_label_12_reused);
    }
    return false;
  }

  /**
   * Writes the fingerAlert bean's paraUnit in parentheses, printed as is.
   */
  private boolean _jspx_meth_lego_label_13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_13 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_13_reused = false;
    try {
      _jspx_th_lego_label_13.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_label_13.setValue("%{'('+#parasDiffBean.paraUnit+')'}");
      _jspx_th_lego_label_13.setId("fingerAlertUnit");
      int _jspx_eval_lego_label_13 = _jspx_th_lego_label_13.doStartTag();
      if (_jspx_th_lego_label_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_13);
      _jspx_th_lego_label_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_13, _jsp_getInstanceManager(), _jspx_th_lego_label_13_reused);
    }
    return false;
  }

  /**
   * Writes the shared colon text with id fingerAlertColon.
   */
  private boolean _jspx_meth_lego_label_14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_14 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_14_reused = false;
    try {
      _jspx_th_lego_label_14.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_label_14.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_14.setId("fingerAlertColon");
      int _jspx_eval_lego_label_14 = _jspx_th_lego_label_14.doStartTag();
      if (_jspx_th_lego_label_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_14);
      _jspx_th_lego_label_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_14, _jsp_getInstanceManager(), _jspx_th_lego_label_14_reused);
    }
    return false;
  }

  /**
   * Renders the required fingerAlert input bound to ...otherDefendPolicyForm.fingerAlert, with
   * bounds and maxlength from the fingerAlert bean. Unlike the other number fields, it passes
   * empty strings as the number-error and blank texts.
   */
  private boolean _jspx_meth_lego_number_field_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_number_field_3 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_number_field_blank.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_number_field_3_reused = false;
    try {
      _jspx_th_lego_number_field_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_number_field_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_number_field_3.setRequired("true");
      _jspx_th_lego_number_field_3.setId("fingerAlert");
      _jspx_th_lego_number_field_3.setMinValue("%{#parasDiffBean.getMinVal()}");
      _jspx_th_lego_number_field_3.setName("zoneTemplateForm.otherDefendPolicyForm.fingerAlert");
      _jspx_th_lego_number_field_3.setMaxValue("%{#parasDiffBean.getMaxVal()}");
      _jspx_th_lego_number_field_3.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      _jspx_th_lego_number_field_3.setNumErrText("");
      _jspx_th_lego_number_field_3.setBlankText("");
      int _jspx_eval_lego_number_field_3 = _jspx_th_lego_number_field_3.doStartTag();
      if (_jspx_eval_lego_number_field_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_number_field_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_number_field_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_number_field_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_param_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_number_field_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_number_field_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_number_field_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_number_field_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_number_field_blank.reuse(_jspx_th_lego_number_field_3);
      _jspx_th_lego_number_field_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_number_field_3, _jsp_getInstanceManager(), _jspx_th_lego_number_field_3_reused);
    }
    return false;
  }

  /**
   * Supplies the fingerAlert value: paraDefault when the policy form or its fingerAlert is null,
   * otherwise the saved value.
   */
  private boolean _jspx_meth_s_param_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_number_field_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_3 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_3_reused = false;
    try {
      _jspx_th_s_param_3.setPageContext(_jspx_page_context);
      _jspx_th_s_param_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_number_field_3);
      _jspx_th_s_param_3.setName("value");
      _jspx_th_s_param_3.setValue("%{zoneTemplateForm.otherDefendPolicyForm==null || zoneTemplateForm.otherDefendPolicyForm.fingerAlert==null ? #parasDiffBean.paraDefault : zoneTemplateForm.otherDefendPolicyForm.fingerAlert}");
      int _jspx_eval_s_param_3 = _jspx_th_s_param_3.doStartTag();
      if (_jspx_th_s_param_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_3);
      _jspx_th_s_param_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_3, _jsp_getInstanceManager(), _jspx_th_s_param_3_reused);
    }
    return false;
  }

  /**
   * Writes the fingerAlert range hint only when that bean has a paraRange.
   */
  private boolean _jspx_meth_s_if_11(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_11 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_11_reused = false;
    try {
      _jspx_th_s_if_11.setPageContext(_jspx_page_context);
      _jspx_th_s_if_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_s_if_11.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_11 = _jspx_th_s_if_11.doStartTag();
      if (_jspx_eval_s_if_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_11.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_15((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_11, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_s_if_11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_if_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_11);
      _jspx_th_s_if_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_11, _jsp_getInstanceManager(), _jspx_th_s_if_11_reused);
    }
    return false;
  }

  /**
   * Writes paraRange in parentheses with id fingerAlertParaRange, which the fingerAlert array
   * includes.
   */
  private boolean _jspx_meth_lego_label_15(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_11, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_15 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_15_reused = false;
    try {
      _jspx_th_lego_label_15.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_11);
      _jspx_th_lego_label_15.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_lego_label_15.setId("fingerAlertParaRange");
      int _jspx_eval_lego_label_15 = _jspx_th_lego_label_15.doStartTag();
      if (_jspx_th_lego_label_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_15);
      _jspx_th_lego_label_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_15, _jsp_getInstanceManager(), _jspx_th_lego_label_15_reused);
    }
    return false;
  }

  /**
   * Writes the learnmode caption with id otherLearnModeLabel. Being in the fingerAlert array, it
   * greys out together with the alert value.
   */
  private boolean _jspx_meth_lego_label_16(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_16 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_16_reused = false;
    try {
      _jspx_th_lego_label_16.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_label_16.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.learnmode')}");
      _jspx_th_lego_label_16.setId("otherLearnModeLabel");
      int _jspx_eval_lego_label_16 = _jspx_th_lego_label_16.doStartTag();
      if (_jspx_th_lego_label_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_16);
      _jspx_th_lego_label_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_16, _jsp_getInstanceManager(), _jspx_th_lego_label_16_reused);
    }
    return false;
  }

  /**
   * Writes the shared colon text with id otherLearnModeColon, also in the fingerAlert array.
   */
  private boolean _jspx_meth_lego_label_17(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_17 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_17_reused = false;
    try {
      _jspx_th_lego_label_17.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_label_17.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_17.setId("otherLearnModeColon");
      int _jspx_eval_lego_label_17 = _jspx_th_lego_label_17.doStartTag();
      if (_jspx_th_lego_label_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_17);
      _jspx_th_lego_label_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_17, _jsp_getInstanceManager(), _jspx_th_lego_label_17_reused);
    }
    return false;
  }

  /**
   * Renders the learn-mode radio group from otherLearnModeList, using each item's key as the value
   * and its label as the text, with %{otherLearnMode} selected. Click and keydown call
   * turnOtherLearnMode. turnOnFingerLearnEnable and turnOtherLearnMode both read the checked item
   * through LegoTag.getRdiCheckedValue('otherLearnMode') and compare its label with the localized
   * default.
   */
  private boolean _jspx_meth_lego_radio_group_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_lego_radio_group_0 = (com.hs.lego.ui.tag.RadioGroupTag) _jspx_tagPool_lego_radio_group.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_lego_radio_group_0_reused = false;
    try {
      _jspx_th_lego_radio_group_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_radio_group_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_radio_group_0.setList("otherLearnModeList");
      _jspx_th_lego_radio_group_0.setValue("%{otherLearnMode}");
      // turnOtherLearnMode checks document.getElementById("otherLearnMode").style.display, so this
      // id is both the radio group handle and the visibility gate.
      _jspx_th_lego_radio_group_0.setId("otherLearnMode");
      _jspx_th_lego_radio_group_0.setName("zoneTemplateForm.otherDefendPolicyForm.otherLearnMode");
      _jspx_th_lego_radio_group_0.setOnkeydown("turnOtherLearnMode()");
      _jspx_th_lego_radio_group_0.setListKey("key");
      _jspx_th_lego_radio_group_0.setListValue("label");
      _jspx_th_lego_radio_group_0.setOnclick("turnOtherLearnMode()");
      int _jspx_eval_lego_radio_group_0 = _jspx_th_lego_radio_group_0.doStartTag();
      if (_jspx_th_lego_radio_group_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_radio_group.reuse(_jspx_th_lego_radio_group_0);
      _jspx_th_lego_radio_group_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_radio_group_0, _jsp_getInstanceManager(), _jspx_th_lego_radio_group_0_reused);
    }
    return false;
  }

  /**
   * Stores hasParasDiff('otherFingerOffset') as parasDiffBean for the offset row.
   */
  private boolean _jspx_meth_s_set_11(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_11 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_11_reused = false;
    try {
      _jspx_th_s_set_11.setPageContext(_jspx_page_context);
      _jspx_th_s_set_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_s_set_11.setValue("%{hasParasDiff('otherFingerOffset')}");
      _jspx_th_s_set_11.setVar("parasDiffBean");
      int _jspx_eval_s_set_11 = _jspx_th_s_set_11.doStartTag();
      if (_jspx_th_s_set_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_11);
      _jspx_th_s_set_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_11, _jsp_getInstanceManager(), _jspx_th_s_set_11_reused);
    }
    return false;
  }

  /**
   * Writes the udpoffset caption with id offsetLabel, the first id of the otherOffset JavaScript
   * array.
   */
  private boolean _jspx_meth_lego_label_18(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_18 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_18_reused = false;
    try {
      _jspx_th_lego_label_18.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_label_18.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.udpoffset')}");
      _jspx_th_lego_label_18.setId("offsetLabel");
      int _jspx_eval_lego_label_18 = _jspx_th_lego_label_18.doStartTag();
      if (_jspx_th_lego_label_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_18);
      _jspx_th_lego_label_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_18, _jsp_getInstanceManager(), _jspx_th_lego_label_18_reused);
    }
    return false;
  }

  /**
   * Passes paraUnit through getText as a resource key before adding parentheses, like the
   * new-session unit.
   */
  private boolean _jspx_meth_lego_label_19(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_19 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_19_reused = false;
    try {
      _jspx_th_lego_label_19.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_label_19.setValue("%{'('+getText(#parasDiffBean.paraUnit)+')'}");
      _jspx_th_lego_label_19.setId("offsetUnit");
      int _jspx_eval_lego_label_19 = _jspx_th_lego_label_19.doStartTag();
      if (_jspx_th_lego_label_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_19);
      _jspx_th_lego_label_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_19, _jsp_getInstanceManager(), _jspx_th_lego_label_19_reused);
    }
    return false;
  }

  /**
   * Writes the shared colon text with id offsetColon.
   */
  private boolean _jspx_meth_lego_label_20(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_20 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_20_reused = false;
    try {
      _jspx_th_lego_label_20.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_label_20.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_20.setId("offsetColon");
      int _jspx_eval_lego_label_20 = _jspx_th_lego_label_20.doStartTag();
      if (_jspx_th_lego_label_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_20);
      _jspx_th_lego_label_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_20, _jsp_getInstanceManager(), _jspx_th_lego_label_20_reused);
    }
    return false;
  }

  /**
   * Renders the required otherOffset input bound to ...otherDefendPolicyForm.otherOffset, with
   * bounds and maxlength from the otherFingerOffset bean. The script disables it whenever the
   * default learn mode is selected or learning is off.
   */
  private boolean _jspx_meth_lego_number_field_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_number_field_4 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_number_field_blank.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_number_field_4_reused = false;
    try {
      _jspx_th_lego_number_field_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_number_field_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_number_field_4.setRequired("true");
      _jspx_th_lego_number_field_4.setId("otherOffset");
      _jspx_th_lego_number_field_4.setMinValue("%{#parasDiffBean.getMinVal()}");
      _jspx_th_lego_number_field_4.setName("zoneTemplateForm.otherDefendPolicyForm.otherOffset");
      _jspx_th_lego_number_field_4.setMaxValue("%{#parasDiffBean.getMaxVal()}");
      _jspx_th_lego_number_field_4.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      _jspx_th_lego_number_field_4.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otheroffset.wrong')}");
      _jspx_th_lego_number_field_4.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otheroffset.blank.wrong')}");
      int _jspx_eval_lego_number_field_4 = _jspx_th_lego_number_field_4.doStartTag();
      if (_jspx_eval_lego_number_field_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_number_field_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_number_field_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_number_field_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_param_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_number_field_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_number_field_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_number_field_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_number_field_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_number_field_blank.reuse(_jspx_th_lego_number_field_4);
      _jspx_th_lego_number_field_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_number_field_4, _jsp_getInstanceManager(), _jspx_th_lego_number_field_4_reused);
    }
    return false;
  }

  /**
   * Supplies the otherOffset value: paraDefault when the policy form or its otherOffset is null,
   * otherwise the saved value.
   */
  private boolean _jspx_meth_s_param_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_number_field_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_4 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_4_reused = false;
    try {
      _jspx_th_s_param_4.setPageContext(_jspx_page_context);
      _jspx_th_s_param_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_number_field_4);
      _jspx_th_s_param_4.setName("value");
      _jspx_th_s_param_4.setValue("%{zoneTemplateForm.otherDefendPolicyForm==null || zoneTemplateForm.otherDefendPolicyForm.otherOffset==null ? #parasDiffBean.paraDefault : zoneTemplateForm.otherDefendPolicyForm.otherOffset}");
      int _jspx_eval_s_param_4 = _jspx_th_s_param_4.doStartTag();
      if (_jspx_th_s_param_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_4);
      _jspx_th_s_param_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_4, _jsp_getInstanceManager(), _jspx_th_s_param_4_reused);
    }
    return false;
  }

  /**
   * Writes the offset range hint only when the otherFingerOffset bean has a paraRange.
   */
  private boolean _jspx_meth_s_if_12(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_12 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_12_reused = false;
    try {
      _jspx_th_s_if_12.setPageContext(_jspx_page_context);
      _jspx_th_s_if_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_s_if_12.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_12 = _jspx_th_s_if_12.doStartTag();
      if (_jspx_eval_s_if_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_12.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_21((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_12, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_s_if_12.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_if_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_12);
      _jspx_th_s_if_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_12, _jsp_getInstanceManager(), _jspx_th_s_if_12_reused);
    }
    return false;
  }

  /**
   * Writes paraRange in parentheses with id offsetParaRange, which the otherOffset array includes.
   */
  private boolean _jspx_meth_lego_label_21(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_12, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_21 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_21_reused = false;
    try {
      _jspx_th_lego_label_21.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_12);
      _jspx_th_lego_label_21.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_lego_label_21.setId("offsetParaRange");
      int _jspx_eval_lego_label_21 = _jspx_th_lego_label_21.doStartTag();
      if (_jspx_th_lego_label_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_21);
      _jspx_th_lego_label_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_21, _jsp_getInstanceManager(), _jspx_th_lego_label_21_reused);
    }
    return false;
  }

  /**
   * Stores hasParasDiff('otherFingerLength') as parasDiffBean, the last reassignment on the page.
   */
  private boolean _jspx_meth_s_set_12(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_12 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_value.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_12_reused = false;
    try {
      _jspx_th_s_set_12.setPageContext(_jspx_page_context);
      _jspx_th_s_set_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_s_set_12.setValue("%{hasParasDiff('otherFingerLength')}");
      _jspx_th_s_set_12.setVar("parasDiffBean");
      int _jspx_eval_s_set_12 = _jspx_th_s_set_12.doStartTag();
      if (_jspx_th_s_set_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_12);
      _jspx_th_s_set_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_12, _jsp_getInstanceManager(), _jspx_th_s_set_12_reused);
    }
    return false;
  }

  /**
   * Writes the udpfingerprintlength caption with id fingerLengthLabel. That id is in the
   * otherOffset array, so the length row is enabled and disabled together with the offset row.
   */
  private boolean _jspx_meth_lego_label_22(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_22 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_22_reused = false;
    try {
      _jspx_th_lego_label_22.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_label_22.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.udpfingerprintlength')}");
      _jspx_th_lego_label_22.setId("fingerLengthLabel");
      int _jspx_eval_lego_label_22 = _jspx_th_lego_label_22.doStartTag();
      if (_jspx_th_lego_label_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_22);
      _jspx_th_lego_label_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_22, _jsp_getInstanceManager(), _jspx_th_lego_label_22_reused);
    }
    return false;
  }

  /**
   * Passes paraUnit through getText before adding parentheses, like the offset unit above.
   */
  private boolean _jspx_meth_lego_label_23(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_23 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_23_reused = false;
    try {
      _jspx_th_lego_label_23.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_label_23.setValue("%{'('+getText(#parasDiffBean.paraUnit)+')'}");
      _jspx_th_lego_label_23.setId("fingerLengthUnit");
      int _jspx_eval_lego_label_23 = _jspx_th_lego_label_23.doStartTag();
      if (_jspx_th_lego_label_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_23);
      _jspx_th_lego_label_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_23, _jsp_getInstanceManager(), _jspx_th_lego_label_23_reused);
    }
    return false;
  }

  /**
   * Writes the shared colon text with id fingerLengthColon.
   */
  private boolean _jspx_meth_lego_label_24(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_24 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_24_reused = false;
    try {
      _jspx_th_lego_label_24.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_label_24.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_lego_label_24.setId("fingerLengthColon");
      int _jspx_eval_lego_label_24 = _jspx_th_lego_label_24.doStartTag();
      if (_jspx_th_lego_label_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_24);
      _jspx_th_lego_label_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_24, _jsp_getInstanceManager(), _jspx_th_lego_label_24_reused);
    }
    return false;
  }

  /**
   * Renders the required fingerLength input bound to ...otherDefendPolicyForm.fingerLength, with
   * bounds, maxlength and error texts drawn from the otherFingerLength bean and its resource keys.
   */
  private boolean _jspx_meth_lego_number_field_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_number_field_5 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_number_field_blank.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_number_field_5_reused = false;
    try {
      _jspx_th_lego_number_field_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_number_field_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_lego_number_field_5.setRequired("true");
      _jspx_th_lego_number_field_5.setId("fingerLength");
      _jspx_th_lego_number_field_5.setMinValue("%{#parasDiffBean.getMinVal()}");
      _jspx_th_lego_number_field_5.setName("zoneTemplateForm.otherDefendPolicyForm.fingerLength");
      _jspx_th_lego_number_field_5.setMaxValue("%{#parasDiffBean.getMaxVal()}");
      _jspx_th_lego_number_field_5.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      _jspx_th_lego_number_field_5.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherfingerprintlength.wrong')}");
      _jspx_th_lego_number_field_5.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherfingerprintlength.blank.wrong')}");
      int _jspx_eval_lego_number_field_5 = _jspx_th_lego_number_field_5.doStartTag();
      if (_jspx_eval_lego_number_field_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_number_field_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_number_field_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_number_field_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_param_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_number_field_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_number_field_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_number_field_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_number_field_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_number_field_blank.reuse(_jspx_th_lego_number_field_5);
      _jspx_th_lego_number_field_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_number_field_5, _jsp_getInstanceManager(), _jspx_th_lego_number_field_5_reused);
    }
    return false;
  }

  /**
   * Supplies the fingerLength value: paraDefault when the policy form or its fingerLength is null,
   * otherwise the saved value. For example, a saved length of 16 is shown as 16.
   */
  private boolean _jspx_meth_s_param_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_number_field_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_5 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_5_reused = false;
    try {
      _jspx_th_s_param_5.setPageContext(_jspx_page_context);
      _jspx_th_s_param_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_number_field_5);
      _jspx_th_s_param_5.setName("value");
      _jspx_th_s_param_5.setValue("%{zoneTemplateForm.otherDefendPolicyForm==null || zoneTemplateForm.otherDefendPolicyForm.fingerLength==null ? #parasDiffBean.paraDefault : zoneTemplateForm.otherDefendPolicyForm.fingerLength}");
      int _jspx_eval_s_param_5 = _jspx_th_s_param_5.doStartTag();
      if (_jspx_th_s_param_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_5);
      _jspx_th_s_param_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_5, _jsp_getInstanceManager(), _jspx_th_s_param_5_reused);
    }
    return false;
  }

  /**
   * Writes the fingerprint-length range hint only when the otherFingerLength bean has a paraRange.
   * This is the last tag inside otherDefencePanel.
   */
  private boolean _jspx_meth_s_if_13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_13 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_13_reused = false;
    try {
      _jspx_th_s_if_13.setPageContext(_jspx_page_context);
      _jspx_th_s_if_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_2);
      _jspx_th_s_if_13.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_13 = _jspx_th_s_if_13.doStartTag();
      if (_jspx_eval_s_if_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_13.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_25((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_13, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_s_if_13.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_if_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_13);
      _jspx_th_s_if_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_13, _jsp_getInstanceManager(), _jspx_th_s_if_13_reused);
    }
    return false;
  }

  /**
   * Writes paraRange in parentheses with id fingerLengthParaRange, the final id of the otherOffset
   * array that turnOnFingerLearnEnable and turnOtherLearnMode toggle.
   */
  private boolean _jspx_meth_lego_label_25(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_25 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_label_25_reused = false;
    try {
      _jspx_th_lego_label_25.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_13);
      _jspx_th_lego_label_25.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_lego_label_25.setId("fingerLengthParaRange");
      int _jspx_eval_lego_label_25 = _jspx_th_lego_label_25.doStartTag();
      if (_jspx_th_lego_label_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_25);
      _jspx_th_lego_label_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_25, _jsp_getInstanceManager(), _jspx_th_lego_label_25_reused);
    }
    return false;
  }
}
