/*
 * Renders an edit dialog for the phone and email recipients of a notification rule. _jspService
 * writes the HTML head, then a script block whose JavaScript variables are filled with
 * resource-bundle messages, then inline functions, then a window tag that wraps a form with two
 * input rows, two grids and a button area. Each custom tag handler comes from a pool keyed by its
 * attribute set; _jspInit creates the pools and _jspDestroy releases them. Each _jspx_meth_*
 * helper returns true when its tag answers SKIP_PAGE, and the caller then returns at once. In the
 * browser, modifyNotifyObj gathers the grid rows and posts them back with Ajax.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

import javax.servlet.ServletException;

/**
 * The container calls _jspInit once, then _jspService for each request, possibly on several
 * threads at once, and _jspDestroy at shutdown. The only per-instance state is the pools and the
 * two lazily filled fields below, so all per-request data lives in local variables of _jspService
 * and of the helper methods it calls.
 */
public final class editnotifyObj_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


    /**
     * One JspFactory is shared by every instance. _jspService borrows a PageContext from it at the
     * start of each request and hands it back in its outer finally block, so each getPageContext
     * call is paired with a releasePageContext call, even when the page stops early.
     */
    private static final javax.servlet.jsp.JspFactory _jspxFactory =
            javax.servlet.jsp.JspFactory.getDefaultFactory();

    /**
     * Maps each file this page includes statically to a long value. The container reads the map
     * through getDependants to decide whether the page is out of date. The initial capacity is 1
     * because the static block below puts in exactly one entry.
     */
    private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);

    static {
        // The only dependency is the shared header page. The paired number is only read by the
        // container, and nothing in this class interprets it.
        _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523940000L));
    }

    /**
     * Each pool holds reusable handlers for one tag used with one exact set of attributes, and the
     * field name lists that set. For example, the phone and email text fields share the pool that
     * includes minlength and maxLengthText, while the two remark fields use the smaller set
     * without those two. A pooled handler keeps its attribute values between uses, so one pool can
     * be shared only by tags that set the same attributes every time.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_head_extend;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_escapeHtml_escapeXml_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_window;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_form_name_id_focus_action;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_textfield_maxLengthText_regexText_regex_required_maxlength_minlength_name_id;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_textfield_regexText_regex_required_maxlength_name_id;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_list_id;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_value_title_name_head_align;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_width_name_head_align;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_value_title_name_head;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_buttonArea;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_button_value_onclick_id;

    /**
     * Both fields are filled on first use by the double-checked getters below. Because they are
     * volatile, a reference written by one request thread is seen fully set by other threads, and
     * the common read path never takes the lock.
     */
    private volatile javax.el.ExpressionFactory _el_expressionfactory;
    private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

    /**
     * Returns the live static map, not a copy, so any change a caller made to it would be seen by
     * every later caller.
     */
    public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
        return _jspx_dependants;
    }

    /**
     * Renders any value for use inside a double- or single-quoted HTML attribute. A null value
     * becomes the four letters "null", because String.valueOf turns null into that text. Example:
     * a"b<c becomes a&quot;b&lt;c.
     */
    private static String escapeAttribute(Object value) {
        String s = String.valueOf(value);
        // The input length is only a first guess at capacity. The builder grows on its own when
        // entities lengthen the text, so turning "<" (one character) into "&lt;" (four characters)
        // needs no special handling.
        StringBuilder sb = new StringBuilder(s.length());
        // Characters are mapped one at a time and the output is never scanned again, so existing
        // entities get escaped a second time. For example, the input &lt; becomes &amp;lt;, which
        // a browser shows as the literal text &lt;.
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

    /**
     * Returns this web application's EL expression factory. It is looked up once through the JSP
     * application context of the servlet context, then cached in the volatile field for every
     * later call.
     */
    public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
        // The first null check runs without the lock, so once the field is set the common path
        // costs one volatile read. The second check, inside synchronized(this), stops two threads
        // that both saw null from doing the lookup twice.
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
     * Uses the same double-checked pattern for the InstanceManager. Every releaseTag call in this
     * class is passed this manager, so the first tag release of the first request triggers the
     * lookup.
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
     * Runs once, before any request. Each pool is built from the servlet config, which is why
     * these fields are null until initialization and why _jspService depends on this method having
     * run first.
     */
    public void _jspInit() {
        _jspx_tagPool_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_text_escapeHtml_escapeXml_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_form_name_id_focus_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_textfield_maxLengthText_regexText_regex_required_maxlength_minlength_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_textfield_regexText_regex_required_maxlength_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_grid_list_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_column_value_title_name_head_align = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_column_width_name_head_align = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_column_value_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_button_value_onclick_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pool once at shutdown, so each pool can release the idle handlers it still
     * holds. The pools released here are exactly the ones created in _jspInit; a pool added in one
     * method must be added in the other as well.
     */
    public void _jspDestroy() {
        _jspx_tagPool_head_extend.release();
        _jspx_tagPool_s_url_value_includeParams.release();
        _jspx_tagPool_s_text_escapeHtml_escapeXml_name.release();
        _jspx_tagPool_s_text_name.release();
        _jspx_tagPool_ui_window.release();
        _jspx_tagPool_ui_form_name_id_focus_action.release();
        _jspx_tagPool_s_hidden_name_id.release();
        _jspx_tagPool_ui_textfield_maxLengthText_regexText_regex_required_maxlength_minlength_name_id.release();
        _jspx_tagPool_ui_textfield_regexText_regex_required_maxlength_name_id.release();
        _jspx_tagPool_grid_list_id.release();
        _jspx_tagPool_column_value_title_name_head_align.release();
        _jspx_tagPool_s_property_value.release();
        _jspx_tagPool_column_width_name_head_align.release();
        _jspx_tagPool_column_value_title_name_head.release();
        _jspx_tagPool_buttonArea.release();
        _jspx_tagPool_ui_button_value_onclick_id.release();
    }

    /**
     * Writes the whole page in document order. Output goes to the page writer, and whenever a tag
     * asks for its body to be buffered, out is switched to a nested body buffer and switched back
     * afterwards. When any helper returns true, the method returns at once, and the outer finally
     * still hands the page context back.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {



        final javax.servlet.jsp.PageContext pageContext;
        // Stays null for the whole request, because the page context below is requested without a
        // session and nothing later assigns this variable.
        javax.servlet.http.HttpSession session = null;
        final javax.servlet.ServletContext application;
        final javax.servlet.ServletConfig config;
        javax.servlet.jsp.JspWriter out = null;
        final java.lang.Object page = this;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            // The content type is set before the page context and its writer exist, so the writer
            // encodes the page as UTF-8 and the header goes out with the first flush.
            response.setContentType("text/html;charset=UTF-8");
            // The arguments, in order, are: this servlet, the request and response, no error page
            // URL, no session needed, an 8192-character buffer, and autoflush on. With autoflush,
            // output past 8192 characters is flushed to the client instead of failing, and from
            // then on the response counts as committed.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, false, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // This writer is backed by the 8192-character buffer. Every out.write below uses it,
            // except while a tag body has swapped in a BodyContent.
            out = pageContext.getOut();
            // Keeps a reference to the root writer, because out is reassigned while tag bodies are
            // buffered. The catch block restores out from this copy before it clears or flushes
            // the buffer.
            _jspx_out = out;

            out.write("\n\n\n");
            // The head tag runs first, so whatever it writes lands inside <head>, ahead of the
            // script blocks that follow.
            out.write("\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n\t<head>\n\t\t");
            // A true result means the head tag answered SKIP_PAGE. Returning here drops the rest
            // of the page, while the outer finally still releases the page context. Every helper
            // call in this method follows the same rule.
            if (_jspx_meth_head_0(_jspx_page_context))
                return;
            // The script src is filled by the s:url helper from a path that starts with a slash,
            // so the address follows the application's context path instead of being fixed in the
            // markup.
            out.write("\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"");
            if (_jspx_meth_s_url_0(_jspx_page_context))
                return;
            // From here on, each literal chunk closes the previous JavaScript string and opens the
            // next var declaration with its opening quote, and the helper after it writes the
            // message text between the quotes. All of these helpers turn XML escaping on and HTML
            // escaping off.
            out.write("\"></script>\n\t\t<script type=\"text/javascript\">\n\tvar MSG_INFO = \"");
            if (_jspx_meth_s_text_0(_jspx_page_context))
                return;
            out.write("\";\n\tvar MESSAGE_BOX = \"");
            if (_jspx_meth_s_text_1(_jspx_page_context))
                return;
            out.write("\";            \n\tvar CONFIRM_BOX = \"");
            if (_jspx_meth_s_text_2(_jspx_page_context))
                return;
            out.write("\";\n\tvar MESSAGE_SUCCESS = \"");
            if (_jspx_meth_s_text_3(_jspx_page_context))
                return;
            out.write("\";\n\tvar MESSAGE_OPERAT_SUCCESS = \"");
            if (_jspx_meth_s_text_4(_jspx_page_context))
                return;
            out.write("\";\n\tvar CONFIRM_BOX_QUESTION = \"");
            if (_jspx_meth_s_text_5(_jspx_page_context))
                return;
            out.write("\";\n\tvar PHONE_NOT_NUMBER = \"");
            if (_jspx_meth_s_text_6(_jspx_page_context))
                return;
            out.write("\";\n\tvar RULE_LONG_DESCRIPTION = \"");
            if (_jspx_meth_s_text_7(_jspx_page_context))
                return;
            out.write("\";\n\tvar RULE_START_TIME_NOTNULL = \"");
            if (_jspx_meth_s_text_8(_jspx_page_context))
                return;
            out.write("\";\n\tvar RULE_END_TIME_NOTNULL = \"");
            if (_jspx_meth_s_text_9(_jspx_page_context))
                return;
            out.write("\";\n\tvar RULE_NAME_NOITNULL = \"");
            if (_jspx_meth_s_text_10(_jspx_page_context))
                return;
            out.write("\";\n\tvar RULE_NAME_FORMATE = \"");
            if (_jspx_meth_s_text_11(_jspx_page_context))
                return;
            out.write("\"; \n\tvar RULE_CHECKED_ITEMS =\"");
            if (_jspx_meth_s_text_12(_jspx_page_context))
                return;
            out.write("\"; \n\tvar RULE_OPTIONAL_ITEMS = \"");
            if (_jspx_meth_s_text_13(_jspx_page_context))
                return;
            // The text filling this variable is what modifyNotifyObj shows through
            // LegoTag.Msg.failed when both grids have no rows.
            out.write("\"; \n\tvar RULE_PHONEEMAIL_NOTNULL  = \"");
            if (_jspx_meth_s_text_14(_jspx_page_context))
                return;
            out.write("\"; \n\tvar RULE_RIGIHT   =\"");
            if (_jspx_meth_s_text_15(_jspx_page_context))
                return;
            out.write("\";  \n\tvar RULE_LEFT   =  \"");
            if (_jspx_meth_s_text_16(_jspx_page_context))
                return;
            out.write("\";  \n\tvar RULE_ADD_VER  = \"");
            if (_jspx_meth_s_text_17(_jspx_page_context))
                return;
            out.write("\";  \n\tvar EMAIL_DEL_VER  = \"");
            if (_jspx_meth_s_text_18(_jspx_page_context))
                return;
            out.write("\";  \n\tvar PHONE_DEL_VER  = \"");
            if (_jspx_meth_s_text_19(_jspx_page_context))
                return;
            out.write("\";  \n\tvar RULE_EMAIL_NOTNULL  = \"");
            if (_jspx_meth_s_text_20(_jspx_page_context))
                return;
            out.write("\";  \n\tvar RULE_EMIAL_FORMATE  =  \"");
            if (_jspx_meth_s_text_21(_jspx_page_context))
                return;
            out.write("\";  \n\tvar RULE_EMIAL_EXIST =  \"");
            if (_jspx_meth_s_text_22(_jspx_page_context))
                return;
            out.write("\";  \n\t\n\tvar RULE_PHONE_NOTNULL = \"");
            if (_jspx_meth_s_text_23(_jspx_page_context))
                return;
            out.write("\";  \n\tvar RULE_PHONE_EXIST =  \"");
            if (_jspx_meth_s_text_24(_jspx_page_context))
                return;
            out.write("\";  \n\tvar PHONE_NOT_NUMBER = \"");
            if (_jspx_meth_s_text_25(_jspx_page_context))
                return;
            out.write("\";\n\tvar EMIAL_COUNT_LONG = \"");
            if (_jspx_meth_s_text_26(_jspx_page_context))
                return;
            out.write("\";\n\tvar PHONE_COUNT_LONG = \"");
            if (_jspx_meth_s_text_27(_jspx_page_context))
                return;
            out.write("\";\n\t\n\tvar RULE_EMAILREMARK_NOTNULL  = \"");
            if (_jspx_meth_s_text_28(_jspx_page_context))
                return;
            out.write("\";\n\tvar RULE_PHONEREMARK_NOTNULL = \"");
            if (_jspx_meth_s_text_29(_jspx_page_context))
                return;
            out.write("\"; \n\t\n\tvar DEL_BATCH_SUCCEED = \"");
            if (_jspx_meth_s_text_30(_jspx_page_context))
                return;
            out.write("\";\n\tvar CREATE_NOTIFYINFO_SUCCEED = \"");
            if (_jspx_meth_s_text_31(_jspx_page_context))
                return;
            out.write("\";\n\tvar DEL_NOTIFYINFO_SUCCEED = \"");
            if (_jspx_meth_s_text_32(_jspx_page_context))
                return;
            out.write("\";\n\tvar DEL_ALARM_SUCCEED = \"");
            if (_jspx_meth_s_text_33(_jspx_page_context))
                return;
            out.write("\";\n\tvar ADD_RESOURCE_SUCCEED = \"");
            if (_jspx_meth_s_text_34(_jspx_page_context))
                return;
            out.write("\";\n\tvar RULE_OPERATION_DEL = \"");
            if (_jspx_meth_s_text_35(_jspx_page_context))
                return;
            out.write("\"; \t\n\tvar BATH_WARNING_ENABLE = \"");
            if (_jspx_meth_s_text_36(_jspx_page_context))
                return;
            out.write("\";\n\tvar BATH_WARNING_ENABLE_RESULT = \"");
            if (_jspx_meth_s_text_37(_jspx_page_context))
                return;
            out.write("\";\n\tvar BATH_WARNING_ENABLE_ADVICE = \"");
            if (_jspx_meth_s_text_38(_jspx_page_context))
                return;
            out.write("\";\n\tvar BATH_WARNING_ENABLE_SUCCESS = \"");
            if (_jspx_meth_s_text_39(_jspx_page_context))
                return;
            out.write("\";\n\t\n\tvar BATH_WARNING_DISABLE = \"");
            if (_jspx_meth_s_text_40(_jspx_page_context))
                return;
            out.write("\";\n\tvar BATH_WARNING_DISABLE_RESULT = \"");
            if (_jspx_meth_s_text_41(_jspx_page_context))
                return;
            out.write("\";\n\tvar BATH_WARNING_DISABLE_ADVICE = \"");
            if (_jspx_meth_s_text_42(_jspx_page_context))
                return;
            out.write("\";\n\tvar BATH_WARNING_DISABLE_SUCCESS = \"");
            if (_jspx_meth_s_text_43(_jspx_page_context))
                return;
            out.write("\";\n\tvar ISNOT_NULL = \"");
            if (_jspx_meth_s_text_44(_jspx_page_context))
                return;
            out.write("\";\n    var EMAIL_MARK=\"");
            if (_jspx_meth_s_text_45(_jspx_page_context))
                return;
            out.write("\";\n    var PHONE_MARK=\"");
            if (_jspx_meth_s_text_46(_jspx_page_context))
                return;
            out.write("\";\n    var RULE_PHONE_LENGTH = \"");
            if (_jspx_meth_s_text_47(_jspx_page_context))
                return;
            // Starts modifyNotifyObj. It reads the hidden ruleName input, builds the target from
            // WEB_ROOT_ABS_PATH plus /cbb/fault/modifyNotifyObj.do, and stops silently when
            // LegoTag.validFormResult returns a truthy value for submitForm. Next it reads all
            // rows of phoneGrid and emailGrid and refuses to go on when both are empty. Each phone
            // row is then encoded as optionName, three hash signs and the remark: a row with
            // optionName +12345678 and remark desk gives "+12345678###desk", and a null remark
            // gives "+12345678###".
            out.write("\";\n\t\t\n\t\t\n\t function modifyNotifyObj() {\n\t\tvar ruleName = document.getElementById(\"ruleName\").value;\n\t\tvar form = document.getElementById(\"submitForm\");\n\t\tvar url = WEB_ROOT_ABS_PATH + '/cbb/fault/modifyNotifyObj.do';\n\t\tvar retMessage = LegoTag.validFormResult(form, true, true);\n\t\tif (retMessage) {\n\t\t\treturn;\n\t\t}\n\n\tvar phoneContainer = [];\n\tvar phonerecord = LegoTag.getGridAllData(\"phoneGrid\");\n\tvar phonerecordLength = phonerecord.length;\n\n\tvar emailContainer = [];\n\tvar emailrecord = LegoTag.getGridAllData(\"emailGrid\");\n\tvar emailrecordLength = emailrecord.length;\n\tif(phonerecordLength<1 && emailrecordLength<1){\n\t\tLegoTag.Msg.failed(RULE_PHONEEMAIL_NOTNULL);\n\t\treturn;\n\t}\n\t\tfor ( var k = 0; k < phonerecordLength; k++) {\n\t\tvar remark = \"\";\n\t\tif(phonerecord[k].optionNameRemark != null)\n\t\t{\n\t\t\tremark = phonerecord[k].optionNameRemark;\n\t\t}\n\t\tphoneContainer.push(phonerecord[k].optionName+\"###\"+remark);\n\t}\n\n\tfor ( var m = 0; m < emailrecordLength; m++) {\n\t\tvar remark = \"\";\n\t\tif(emailrecord[m].optionNameRemark != null)\n");
            // Email rows are encoded the same way into emailContainer, and the two arrays go into
            // the Ajax call under the names emailList and phoneList. The form element is passed
            // along as well, so LegoTag can include the form's fields. The success handler opens
            // with the message written by _jspx_meth_s_text_48.
            out.write("\t\t{\n\t\t\tremark = emailrecord[m].optionNameRemark;\n\t\t}\n\t\temailContainer.push(emailrecord[m].optionName+\"###\"+remark);\n\t}\n\t\tLegoTag.Ajax\n\t\t\t\t.request( {\n\t\t\t\t\turl : url,\n\t\t\t\t\tparams : {ruleName : ruleName},\n\t\t\t\t\tform : form,\n\t\tparams : {\n\t\t\temailList :emailContainer,\n                        phoneList :phoneContainer,\n\t\t},\n\t\t\t\t\tsuccess : function(responce) {\n\t\t\t\t\t\tLegoTag.Msg.succeed(\"");
            if (_jspx_meth_s_text_48(_jspx_page_context))
                return;
            // When the success message is closed, its callback finds notifyObjectForm in the
            // document of the funcFrm frame, clears that form's action so it posts to its own page
            // URL, submits it, and closes this dialog. changeLanguage copies the languageCl combo
            // value into langHidden only when the value is 1 or 2; any other value leaves
            // langHidden unchanged. delEmailSingleLine starts with a warning prompt.
            out.write("\",function(btn){\n\t\t\t  \t\t\t\t\tvar frm = LegoTag.getDocument(\"funcFrm\").getElementById(\"notifyObjectForm\");\n\t\t\t\t\t\t\t\tfrm.action = \"\";\n\t\t\t\t\t\t\t\tfrm.submit();\n\t\t\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t\t});\t\n\t\t\t\t\t}\n\t\t\t\t});\n\t}\n\t\n\tfunction changeLanguage() {\n\t\tvar val = LegoTag.getCombValue(\"languageCl\");\n\t\tif (val == 1) {\n\t\t\tdocument.getElementById(\"langHidden\").value = \"1\";\n\t\t}\n\t\tif (val == 2) {\n\t\t\tdocument.getElementById(\"langHidden\").value = \"2\";\n\t\t}\n\t}\n\t\nfunction delEmailSingleLine(_this) {\n\tLegoTag.Msg.warning(\"");
            if (_jspx_meth_s_text_49(_jspx_page_context))
                return;
            // Only the yes button acts. It removes the table row that holds the clicked image and
            // then counts the rows left in emailGrid. At zero it shows the element right after the
            // grid, which is the hidden empty-message div when the server wrote it. With two rows,
            // the first delete leaves one row and nothing more happens; the second leaves zero and
            // the message appears.
            out.write("\",function(btn){\n\t\tif(btn == 'yes'){\n\t\tExt.get(_this).findParent(\"tr\",null,true).remove();\n\t\tvar recordAll = LegoTag.getGridAllData(\"emailGrid\");\n\t\tif(recordAll.length < 1){\n\t\t\tif(Ext.get(\"emailGrid\").next()){\n\t\t\tExt.get(\"emailGrid\").next().dom.style.display=\"block\";\n\t\t\t}\n\t\t}\n\t\t LegoTag.Msg.succeed(\"");
            if (_jspx_meth_s_text_50(_jspx_page_context))
                return;
            out.write("\");\n\t  }\t\n\t})\t\n}\n\nfunction delPhoneSingleLine(_this){\n\tLegoTag.Msg.warning(\"");
            if (_jspx_meth_s_text_51(_jspx_page_context))
                return;
            // delPhoneSingleLine repeats these steps for phoneGrid. After the user confirms, it
            // removes the clicked row and reveals the element that follows phoneGrid once the grid
            // has no rows left.
            out.write("\",function(btn){\n\t\tif(btn == 'yes'){\n\t\t\tExt.get(_this).findParent(\"tr\",null,true).remove();\n\t\t\t//获得剩余的列表行数\n\t\t\tvar recordAll = LegoTag.getGridAllData(\"phoneGrid\");\n\t\t\tif(recordAll.length < 1){\n\t\t\t\tif(Ext.get(\"phoneGrid\").next()){\n\t\t\t\tExt.get(\"phoneGrid\").next().dom.style.display=\"block\";\t\n\t\t\t\t}\n\t\t\t}\n\t\t\tLegoTag.Msg.succeed(\"");
            if (_jspx_meth_s_text_52(_jspx_page_context))
                return;
            // The style block right-aligns the cells of the phone grid, matching the right
            // alignment set on the phone number column. The body maps the Enter key anywhere on
            // the page to modifyNotifyObj. The separate searchFrm form carries one hidden value,
            // cfNameHF, taken from the session on the next line.
            out.write("\");\n\t\t}\n\t})\n\n}\n</script>\n<style>\n th{font-weight: bold;color: #464646;padding:0px;}\n #phonetable .x-grid3-table-cell {text-align:right}\n .input_class{\n \tmargin: 0px 0px 0px 10px\n \t!important;\n \twidth:22px;\n \theight: 22px;\n \tvertical-align: middle;\n }\n .text_th{\n \tpadding-right: 7px;\n \twidth: 60px;\n }\n</style>\n\t</head>\n\t<body onkeydown=\"if(event.keyCode==13){modifyNotifyObj()}\">\n\t\t<form method=\"post\" id=\"searchFrm\" name=\"searchFrm\" action=\"\">\n\t\t\t<input type=\"hidden\" name=\"cfNameHF\" value=\"");
            // request.getSession() with no argument creates a session when none exists, so this
            // line can start one even though the page context was built without a session. The
            // value goes through escapeAttribute because it sits inside a double-quoted attribute.
            out.print(escapeAttribute(request.getSession().getAttribute("CFNMAE_S")));
            out.write("\" />\n\t\t</form>\n\t\t");
            //  lego:window
            com.hs.lego.ui.tag.WindowTag _jspx_th_ui_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_ui_window.get(com.hs.lego.ui.tag.WindowTag.class);
            // Becomes true only after the handler has gone back to its pool. The finally block
            // reads this flag, so a handler abandoned midway by SKIP_PAGE or by an exception is
            // released and disposed of instead of reused.
            boolean _jspx_th_ui_window_0_reused = false;
            try {
                _jspx_th_ui_window_0.setPageContext(_jspx_page_context);
                // The window is the outermost custom tag, so it has no parent. The form below
                // names this window as its parent, and that is how a nested tag can find the tag
                // that encloses it.
                _jspx_th_ui_window_0.setParent(null);
                int _jspx_eval_ui_window_0 = _jspx_th_ui_window_0.doStartTag();
                // SKIP_BODY leaves the body out completely. EVAL_BODY_INCLUDE writes the body
                // straight to the current writer. Any other result pushes a BodyContent, so the
                // window tag gets its body text to process before that text reaches the page.
                if (_jspx_eval_ui_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_ui_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ui_window_0);
                    }
                    // The body runs once and repeats only while doAfterBody returns
                    // EVAL_BODY_AGAIN. If the tag returned that value twice and then SKIP_BODY,
                    // the form and the buttons would be written three times.
                    do {
                        out.write("\n\t\t\t");
                        //  lego:form
                        com.hs.lego.ui.tag.FormTag _jspx_th_ui_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_ui_form_name_id_focus_action.get(com.hs.lego.ui.tag.FormTag.class);
                        boolean _jspx_th_ui_form_0_reused = false;
                        try {
                            _jspx_th_ui_form_0.setPageContext(_jspx_page_context);
                            _jspx_th_ui_form_0.setParent(_jspx_th_ui_window_0);
                            // modifyNotifyObj looks up this form by the id submitForm and passes
                            // it to LegoTag, both for validation and for the Ajax request. The
                            // focus value names the phone text field, whose id is set to phone
                            // further down.
                            _jspx_th_ui_form_0.setAction("");
                            _jspx_th_ui_form_0.setId("submitForm");
                            _jspx_th_ui_form_0.setFocus("phone");
                            _jspx_th_ui_form_0.setName("submitForm");
                            int _jspx_eval_ui_form_0 = _jspx_th_ui_form_0.doStartTag();
                            if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ui_form_0);
                                }
                                do {
                                    out.write("\n\t\t\t\t");
                                    // The two hidden fields come first inside the form: ruleId is
                                    // bound to remoteNotifyRulePO.id, and ruleName to
                                    // remoteNotifyRulePO.ruleName. modifyNotifyObj reads the
                                    // element with id ruleName and sends its value.
                                    if (_jspx_meth_s_hidden_0(_jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    out.write("\n\t\t\t\t");
                                    if (_jspx_meth_s_hidden_1(_jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    // Opens the phone input row. Pressing Enter inside this table
                                    // calls addPhone with the table and the event, the same call
                                    // the add button below makes with itself.
                                    out.write("\n\t\t\t<div>\t\n\t\t\t\t<table border=\"0\" style=\"margin: 20px;\">\n\t\t\t\t\t<tr valign=\"top\">\n\t\t\t\t\t\t<td colspan=\"2\"> \n\t\t\t\t\t\t\t<table align=\"left\" id=\"phonetable\" onkeydown=\"if(event.keyCode=='13'){addPhone(this,event);}\">\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<th>\n\t\t\t\t\t\t\t\t\t");
                                    // The label and its colon come from two separate text helpers,
                                    // written back to back with nothing between them.
                                    if (_jspx_meth_s_text_53((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    if (_jspx_meth_s_text_54((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    out.write("\n\t\t\t\t\t\t\t\t</th>\n\t\t\t\t\t\t\t\t<td height=\"28\" >\n\t\t\t\t\t\t\t\t\t&nbsp;");
                                    // Writes the phone number input. Its length and pattern rules
                                    // are set in _jspx_meth_ui_textfield_0.
                                    if (_jspx_meth_ui_textfield_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<th id=\"phoneRemark_label\">\n\t\t\t\t\t\t\t\t\t&nbsp;");
                                    if (_jspx_meth_s_text_55((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    if (_jspx_meth_s_text_56((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    out.write("\n\t\t\t\t\t\t\t\t</th>\n\t\t\t\t\t\t\t\t<td height=\"28\" >\n\t\t\t\t\t\t\t\t\t&nbsp;");
                                    if (_jspx_meth_ui_textfield_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td><input type=\"button\"  id=\"btnAddPhone\" flag=\"edit\" style=\"background: url(");
                                    // The context path is printed in front of the image path, so
                                    // the add button's background still resolves when the
                                    // application is deployed under another path. Unlike the s:url
                                    // helpers, this is plain string output.
                                    out.print(request.getContextPath());
                                    out.write("/resources/skins/default/images/button/add_old.gif);float:left;display:block;border:0;width:16px;height:16px\"\n\t\t\t\t\t\t\t\t\t\tonclick=\"addPhone(this,event);\" />\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\" valign=\"top\" style=\"position:relative\">\n\t\t\t\t\t\t");
                                    // Writes the phone grid with the id phoneGrid. The page
                                    // functions read it through LegoTag.getGridAllData and
                                    // Ext.get.
                                    if (_jspx_meth_grid_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    out.write("\n\t\t\t\t\t\t");
                                    // The request must carry phoneListGridSize. Its string form is
                                    // compared with none, and only on a match is the empty-message
                                    // div written. toString is called on the attribute directly,
                                    // so a request without it ends in the catch block below.
                                    if (request.getAttribute("phoneListGridSize").toString().equals("none")) {
                                        // The div is written hidden. delPhoneSingleLine shows it
                                        // as the sibling after phoneGrid once the last row is
                                        // gone. When the attribute is anything other than none,
                                        // the div is not written at all.
                                        out.write("\n\t\t\t\t\t\t<div style=\"line-height: 25px; text-align: center;display:none;\">");
                                        if (_jspx_meth_s_text_58((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                            return;
                                        out.write("</div>\n\t\t\t\t\t   ");
                                    }
                                    // The email section mirrors the phone section with slightly
                                    // different margins. Pressing Enter inside its input table
                                    // calls addEmail.
                                    out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t</div>\n\t\t\t\t<div>\n\t\t\t\t<table border=\"0\" style=\"margin: 18px 20px 5px 21px;\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t\t<table align=\"left\" onkeydown=\"if(event.keyCode=='13'){addEmail(this,event);}\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<th>\n\t\t\t\t\t\t\t\t");
                                    if (_jspx_meth_s_text_59((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    if (_jspx_meth_s_text_60((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    out.write("\n\t\t\t\t\t\t\t</th>\n\t\t\t\t\t\t\t<td height=\"28\">\n\t\t\t\t\t\t\t\t&nbsp;");
                                    if (_jspx_meth_ui_textfield_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<th id=\"emailremark_label\">\n\t\t\t\t\t\t\t\t&nbsp;");
                                    if (_jspx_meth_s_text_61((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    if (_jspx_meth_s_text_62((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    out.write("\n\t\t\t\t\t\t\t</th>\n\t\t\t\t\t\t\t<td height=\"28\">\n\t\t\t\t\t\t\t\t&nbsp;");
                                    if (_jspx_meth_ui_textfield_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t<input type=\"button\"  id=\"btnAddEmail\" flag=\"edit\" style=\"background: url(");
                                    out.print(request.getContextPath());
                                    out.write("/resources/skins/default/images/button/add_old.gif);float:left;display:block;border:0;width:16px;height:16px\"\n\t\t\t\t\t\t\t\tonclick=\"addEmail(this,event);\" />\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t<td valign=\"top\" style=\"position:relative\">\n\t\t\t\t\t\t");
                                    // Writes the email grid with the id emailGrid, the id read by
                                    // modifyNotifyObj and delEmailSingleLine.
                                    if (_jspx_meth_grid_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                        return;
                                    out.write("\n\t\t\t\t\t\t");
                                    // Works like the phone check above, using emailListGridSize.
                                    // That attribute must also be present on the request, because
                                    // toString is called on it directly.
                                    if (request.getAttribute("emailListGridSize").toString().equals("none")) {
                                        out.write("\n\t\t\t\t\t\t<div style=\"line-height: 25px; text-align: center;display:none;\">");
                                        if (_jspx_meth_s_text_64((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_form_0, _jspx_page_context))
                                            return;
                                        out.write("</div>\n\t\t\t\t\t   ");
                                    }
                                    out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</div>\n\t\t\t");
                                    // Asked after each pass through the form body; only
                                    // EVAL_BODY_AGAIN makes the body run again.
                                    int evalDoAfterBody = _jspx_th_ui_form_0.doAfterBody();
                                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                } while (true);
                                // Undoes the push made by startBufferedBody and puts the enclosing
                                // writer back in out. It is skipped for EVAL_BODY_INCLUDE, because
                                // in that case nothing was pushed.
                                if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                    out = _jspx_page_context.popBody();
                                }
                            }
                            // A SKIP_PAGE answer from doEndTag stops the page here. The handler is
                            // not put back in its pool in that case, so the finally block releases
                            // it.
                            if (_jspx_th_ui_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                            // The handler goes back to its pool only on the normal path. The flag
                            // is set right after, so the finally block knows not to dispose of it.
                            _jspx_tagPool_ui_form_name_id_focus_action.reuse(_jspx_th_ui_form_0);
                            _jspx_th_ui_form_0_reused = true;
                        } finally {
                            // Runs on every exit: normal end, early return or exception. When
                            // reused is false, it releases the handler and passes it to the
                            // instance manager to be disposed of.
                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_form_0, _jsp_getInstanceManager(), _jspx_th_ui_form_0_reused);
                        }
                        out.write("\n\t\t\t");
                        // The button area is a child of the window, not of the form, so it is
                        // written after the form has closed.
                        if (_jspx_meth_ui_buttonArea_0(_jspx_th_ui_window_0, _jspx_page_context))
                            return;
                        // These three one-character writes (newline, tab, tab) end the window body
                        // before doAfterBody is asked whether to repeat it.
                        out.write('\n');
                        out.write('\t');
                        out.write('\t');
                        int evalDoAfterBody = _jspx_th_ui_window_0.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_jspx_eval_ui_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                // A SKIP_PAGE answer from the window's end tag drops the closing markup below; the
                // handler is then released instead of reused.
                if (_jspx_th_ui_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                _jspx_tagPool_ui_window.reuse(_jspx_th_ui_window_0);
                _jspx_th_ui_window_0_reused = true;
            } finally {
                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_window_0, _jsp_getInstanceManager(), _jspx_th_ui_window_0_reused);
            }
            // The closing body and html markup is written only when no tag skipped the page.
            out.write("\n\t\t\n\n\t</body>\n</html>\n");
        } catch (java.lang.Throwable t) {
            // A SkipPageException means a tag ended the page on purpose, so it is dropped
            // silently. Any other Throwable goes on to error handling.
            if (!(t instanceof javax.servlet.jsp.SkipPageException)){
                // out may still point at a nested BodyContent at this point. Resetting it to the
                // root writer makes the flush or clear below act on the real page buffer.
                out = _jspx_out;
                // A buffer size of zero means no output is held back, so there is nothing to clear
                // or flush.
                if (out != null && out.getBufferSize() != 0){
                    try {
                        // Once the response is committed, part of the page has already gone to the
                        // client, so the rest of the buffer is flushed rather than dropped. Before
                        // a commit, clearing the buffer lets the error output start from an empty
                        // response. An IOException here is ignored, so the original Throwable is
                        // still handled.
                        if (response.isCommitted()) {
                            out.flush();
                        } else {
                            out.clearBuffer();
                        }
                    } catch (java.io.IOException e) {}
                }
                // The page context hands the Throwable to the container's error handling. If it
                // was thrown before the page context existed, it is wrapped in a ServletException
                // and rethrown instead.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Returns the page context to the factory on every path, including the early returns
            // after SKIP_PAGE.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Runs the head tag with extend set to all. Like each helper for a tag without a body, it
     * takes a handler from the pool, sets the page context and parent, calls doStartTag and then
     * doEndTag, and returns true only when doEndTag answers SKIP_PAGE.
     */
    private boolean _jspx_meth_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:head
        com.hs.lego.ui.tag.SwebHeadTag _jspx_th_head_extend_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
        boolean _jspx_th_head_extend_0_reused = false;
        try {
            _jspx_th_head_extend_0.setPageContext(_jspx_page_context);
            // The parent is null because the head tag sits outside any custom tag.
            _jspx_th_head_extend_0.setParent(null);
            _jspx_th_head_extend_0.setExtend("all");
            int _jspx_eval_head_extend_0 = _jspx_th_head_extend_0.doStartTag();
            if (_jspx_th_head_extend_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            // The handler goes back to its pool only after a normal end. The flag tells the
            // finally block whether the handler still needs to be released and disposed of.
            _jspx_tagPool_head_extend.reuse(_jspx_th_head_extend_0);
            _jspx_th_head_extend_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_head_extend_0, _jsp_getInstanceManager(), _jspx_th_head_extend_0_reused);
        }
        return false;
    }

    /**
     * Writes the address of notifyrule.js inside the script tag's src attribute. Setting
     * includeParams to none keeps the current request's parameters out of that address, so it
     * stays the same whatever query string loaded this page.
     */
    private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_0_reused = false;
        try {
            _jspx_th_s_url_0.setPageContext(_jspx_page_context);
            _jspx_th_s_url_0.setParent(null);
            _jspx_th_s_url_0.setIncludeParams("none");
            _jspx_th_s_url_0.setValue("/resources/libs/lego/notifyrule.js");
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
     * Fills MSG_INFO with the text for lego.lab.com.info. The parent is null because the text sits
     * in the head script, outside any custom tag. With escapeXml on, XML special characters in the
     * message, such as a double quote, are written as entities, so the page's own closing quote
     * still ends the JavaScript string.
     */
    private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_0_reused = false;
        try {
            _jspx_th_s_text_0.setPageContext(_jspx_page_context);
            _jspx_th_s_text_0.setParent(null);
            _jspx_th_s_text_0.setName("lego.lab.com.info");
            // HTML escaping is off while XML escaping is on. Every other head-script message
            // helper uses the same pair, except the one for lego.ver.delbatchdelemail.succeed.
            _jspx_th_s_text_0.setEscapeHtml(false);
            _jspx_th_s_text_0.setEscapeXml(true);
            int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
            if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_0);
            _jspx_th_s_text_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
        }
        return false;
    }

    /**
     * Fills MESSAGE_BOX with the text for lego.ver.messagebox. It uses the same pool as the
     * MSG_INFO helper, so the handler it gets may be the very instance that helper has just
     * returned.
     */
    private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_1_reused = false;
        try {
            _jspx_th_s_text_1.setPageContext(_jspx_page_context);
            _jspx_th_s_text_1.setParent(null);
            _jspx_th_s_text_1.setName("lego.ver.messagebox");
            _jspx_th_s_text_1.setEscapeHtml(false);
            _jspx_th_s_text_1.setEscapeXml(true);
            int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
            if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_1);
            _jspx_th_s_text_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
        }
        return false;
    }

    /**
     * Fills CONFIRM_BOX with the text for lego.ver.confirmbox. When a key cannot be resolved to a
     * message, the Struts text tag falls back to writing the key name itself, so a missing key
     * would put the key text in the variable rather than an empty string.
     */
    private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_2_reused = false;
        try {
            _jspx_th_s_text_2.setPageContext(_jspx_page_context);
            _jspx_th_s_text_2.setParent(null);
            _jspx_th_s_text_2.setName("lego.ver.confirmbox");
            _jspx_th_s_text_2.setEscapeHtml(false);
            _jspx_th_s_text_2.setEscapeXml(true);
            int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
            if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_2);
            _jspx_th_s_text_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
        }
        return false;
    }

    /**
     * Fills MESSAGE_SUCCESS with the text for lego.lab.com.savesuccess. It follows the same pool,
     * escaping and SKIP_PAGE handling as the helpers above.
     */
    private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_3_reused = false;
        try {
            _jspx_th_s_text_3.setPageContext(_jspx_page_context);
            _jspx_th_s_text_3.setParent(null);
            _jspx_th_s_text_3.setName("lego.lab.com.savesuccess");
            _jspx_th_s_text_3.setEscapeHtml(false);
            _jspx_th_s_text_3.setEscapeXml(true);
            int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
            if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_3);
            _jspx_th_s_text_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
        }
        return false;
    }

    /**
     * Fills MESSAGE_OPERAT_SUCCESS with the text for lego.lab.com.operatesuccess. The variable
     * name is used exactly as spelled in the script chunk before this call.
     */
    private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_4_reused = false;
        try {
            _jspx_th_s_text_4.setPageContext(_jspx_page_context);
            _jspx_th_s_text_4.setParent(null);
            _jspx_th_s_text_4.setName("lego.lab.com.operatesuccess");
            _jspx_th_s_text_4.setEscapeHtml(false);
            _jspx_th_s_text_4.setEscapeXml(true);
            int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
            if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_4);
            _jspx_th_s_text_4_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
        }
        return false;
    }

    /**
     * Fills CONFIRM_BOX_QUESTION with the text for lego.ver.confirmbox.quesion. The key is spelled
     * that way in the code, and only that spelling will match a bundle entry.
     */
    private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_5_reused = false;
        try {
            _jspx_th_s_text_5.setPageContext(_jspx_page_context);
            _jspx_th_s_text_5.setParent(null);
            _jspx_th_s_text_5.setName("lego.ver.confirmbox.quesion");
            _jspx_th_s_text_5.setEscapeHtml(false);
            _jspx_th_s_text_5.setEscapeXml(true);
            int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
            if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_5);
            _jspx_th_s_text_5_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
        }
        return false;
    }

    /**
     * Fills the first PHONE_NOT_NUMBER declaration from lego.ver.fault.phonenotnumber. The phone
     * text field uses the same key as its regexText, so the script variable and the field's
     * pattern message show the same text.
     */
    private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_6_reused = false;
        try {
            _jspx_th_s_text_6.setPageContext(_jspx_page_context);
            _jspx_th_s_text_6.setParent(null);
            _jspx_th_s_text_6.setName("lego.ver.fault.phonenotnumber");
            _jspx_th_s_text_6.setEscapeHtml(false);
            _jspx_th_s_text_6.setEscapeXml(true);
            int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
            if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_6);
            _jspx_th_s_text_6_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
        }
        return false;
    }

    /**
     * Fills RULE_LONG_DESCRIPTION with the text for lego.ver.fault.desc.long. The handler's parent
     * is null, as for every helper in the head script.
     */
    private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_7_reused = false;
        try {
            _jspx_th_s_text_7.setPageContext(_jspx_page_context);
            _jspx_th_s_text_7.setParent(null);
            _jspx_th_s_text_7.setName("lego.ver.fault.desc.long");
            _jspx_th_s_text_7.setEscapeHtml(false);
            _jspx_th_s_text_7.setEscapeXml(true);
            int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
            if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_7);
            _jspx_th_s_text_7_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
        }
        return false;
    }

    /**
     * Fills RULE_START_TIME_NOTNULL with the text for lego.ver.fault.starttime.
     */
    private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_8_reused = false;
        try {
            _jspx_th_s_text_8.setPageContext(_jspx_page_context);
            _jspx_th_s_text_8.setParent(null);
            _jspx_th_s_text_8.setName("lego.ver.fault.starttime");
            _jspx_th_s_text_8.setEscapeHtml(false);
            _jspx_th_s_text_8.setEscapeXml(true);
            int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
            if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_8);
            _jspx_th_s_text_8_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
        }
        return false;
    }

    /**
     * Fills RULE_END_TIME_NOTNULL with the text for lego.ver.fault.endtime.
     */
    private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_9_reused = false;
        try {
            _jspx_th_s_text_9.setPageContext(_jspx_page_context);
            _jspx_th_s_text_9.setParent(null);
            _jspx_th_s_text_9.setName("lego.ver.fault.endtime");
            _jspx_th_s_text_9.setEscapeHtml(false);
            _jspx_th_s_text_9.setEscapeXml(true);
            int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
            if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_9);
            _jspx_th_s_text_9_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
        }
        return false;
    }

    /**
     * Fills RULE_NAME_NOITNULL with the text for lego.ver.fault.rulenotnull. The variable name is
     * used as spelled in the script.
     */
    private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_10_reused = false;
        try {
            _jspx_th_s_text_10.setPageContext(_jspx_page_context);
            _jspx_th_s_text_10.setParent(null);
            _jspx_th_s_text_10.setName("lego.ver.fault.rulenotnull");
            _jspx_th_s_text_10.setEscapeHtml(false);
            _jspx_th_s_text_10.setEscapeXml(true);
            int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
            if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_10);
            _jspx_th_s_text_10_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
        }
        return false;
    }

    /**
     * Fills RULE_NAME_FORMATE with the text for lego.ver.fault.ruleformate.
     */
    private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_11_reused = false;
        try {
            _jspx_th_s_text_11.setPageContext(_jspx_page_context);
            _jspx_th_s_text_11.setParent(null);
            _jspx_th_s_text_11.setName("lego.ver.fault.ruleformate");
            _jspx_th_s_text_11.setEscapeHtml(false);
            _jspx_th_s_text_11.setEscapeXml(true);
            int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
            if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_11);
            _jspx_th_s_text_11_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
        }
        return false;
    }

    /**
     * Fills RULE_CHECKED_ITEMS with the text for lego.ver.fault.checkeditems. The script chunk
     * before this call has no space between the equals sign and the opening quote; JavaScript
     * accepts either form.
     */
    private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_12_reused = false;
        try {
            _jspx_th_s_text_12.setPageContext(_jspx_page_context);
            _jspx_th_s_text_12.setParent(null);
            _jspx_th_s_text_12.setName("lego.ver.fault.checkeditems");
            _jspx_th_s_text_12.setEscapeHtml(false);
            _jspx_th_s_text_12.setEscapeXml(true);
            int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
            if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_12);
            _jspx_th_s_text_12_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
        }
        return false;
    }

    /**
     * Fills RULE_OPTIONAL_ITEMS with the text for lego.ver.fault.optionalnotnull.
     */
    private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_13_reused = false;
        try {
            _jspx_th_s_text_13.setPageContext(_jspx_page_context);
            _jspx_th_s_text_13.setParent(null);
            _jspx_th_s_text_13.setName("lego.ver.fault.optionalnotnull");
            _jspx_th_s_text_13.setEscapeHtml(false);
            _jspx_th_s_text_13.setEscapeXml(true);
            int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
            if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_13);
            _jspx_th_s_text_13_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
        }
        return false;
    }

    /**
     * Fills RULE_PHONEEMAIL_NOTNULL with the text for lego.ver.fault.phoneemail. modifyNotifyObj
     * shows this message when both phoneGrid and emailGrid have zero rows, and then returns
     * without sending anything.
     */
    private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_14_reused = false;
        try {
            _jspx_th_s_text_14.setPageContext(_jspx_page_context);
            _jspx_th_s_text_14.setParent(null);
            _jspx_th_s_text_14.setName("lego.ver.fault.phoneemail");
            _jspx_th_s_text_14.setEscapeHtml(false);
            _jspx_th_s_text_14.setEscapeXml(true);
            int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
            if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_14);
            _jspx_th_s_text_14_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
        }
        return false;
    }

    /**
     * Fills RULE_RIGIHT with the text for lego.ver.fault.rightnull. The variable name is used as
     * it stands in the script.
     */
    private boolean _jspx_meth_s_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_15_reused = false;
        try {
            _jspx_th_s_text_15.setPageContext(_jspx_page_context);
            _jspx_th_s_text_15.setParent(null);
            _jspx_th_s_text_15.setName("lego.ver.fault.rightnull");
            _jspx_th_s_text_15.setEscapeHtml(false);
            _jspx_th_s_text_15.setEscapeXml(true);
            int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
            if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_15);
            _jspx_th_s_text_15_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
        }
        return false;
    }

    /**
     * Fills RULE_LEFT with the text for lego.ver.fault.leftnull.
     */
    private boolean _jspx_meth_s_text_16(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_16_reused = false;
        try {
            _jspx_th_s_text_16.setPageContext(_jspx_page_context);
            _jspx_th_s_text_16.setParent(null);
            _jspx_th_s_text_16.setName("lego.ver.fault.leftnull");
            _jspx_th_s_text_16.setEscapeHtml(false);
            _jspx_th_s_text_16.setEscapeXml(true);
            int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
            if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_16);
            _jspx_th_s_text_16_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
        }
        return false;
    }

    /**
     * Fills RULE_ADD_VER with the text for lego.ver.fault.addver.
     */
    private boolean _jspx_meth_s_text_17(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_17_reused = false;
        try {
            _jspx_th_s_text_17.setPageContext(_jspx_page_context);
            _jspx_th_s_text_17.setParent(null);
            _jspx_th_s_text_17.setName("lego.ver.fault.addver");
            _jspx_th_s_text_17.setEscapeHtml(false);
            _jspx_th_s_text_17.setEscapeXml(true);
            int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
            if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_17);
            _jspx_th_s_text_17_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
        }
        return false;
    }

    /**
     * Fills EMAIL_DEL_VER with the text for lego.ver.fault.delemailver.
     */
    private boolean _jspx_meth_s_text_18(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_18_reused = false;
        try {
            _jspx_th_s_text_18.setPageContext(_jspx_page_context);
            _jspx_th_s_text_18.setParent(null);
            _jspx_th_s_text_18.setName("lego.ver.fault.delemailver");
            _jspx_th_s_text_18.setEscapeHtml(false);
            _jspx_th_s_text_18.setEscapeXml(true);
            int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
            if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_18);
            _jspx_th_s_text_18_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
        }
        return false;
    }

    /**
     * Fills PHONE_DEL_VER with the text for lego.ver.fault.delphonever.
     */
    private boolean _jspx_meth_s_text_19(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_19_reused = false;
        try {
            _jspx_th_s_text_19.setPageContext(_jspx_page_context);
            _jspx_th_s_text_19.setParent(null);
            _jspx_th_s_text_19.setName("lego.ver.fault.delphonever");
            _jspx_th_s_text_19.setEscapeHtml(false);
            _jspx_th_s_text_19.setEscapeXml(true);
            int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
            if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_19);
            _jspx_th_s_text_19_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
        }
        return false;
    }

    /**
     * Fills RULE_EMAIL_NOTNULL with the text for lego.ver.fault.emailnotnull.
     */
    private boolean _jspx_meth_s_text_20(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_20_reused = false;
        try {
            _jspx_th_s_text_20.setPageContext(_jspx_page_context);
            _jspx_th_s_text_20.setParent(null);
            _jspx_th_s_text_20.setName("lego.ver.fault.emailnotnull");
            _jspx_th_s_text_20.setEscapeHtml(false);
            _jspx_th_s_text_20.setEscapeXml(true);
            int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
            if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_20);
            _jspx_th_s_text_20_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
        }
        return false;
    }

    /**
     * Fills RULE_EMIAL_FORMATE from lego.ver.fault.emailformate, the same key the email text field
     * uses as its regexText, so both show the same wording.
     */
    private boolean _jspx_meth_s_text_21(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_21_reused = false;
        try {
            _jspx_th_s_text_21.setPageContext(_jspx_page_context);
            _jspx_th_s_text_21.setParent(null);
            _jspx_th_s_text_21.setName("lego.ver.fault.emailformate");
            _jspx_th_s_text_21.setEscapeHtml(false);
            _jspx_th_s_text_21.setEscapeXml(true);
            int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
            if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_21);
            _jspx_th_s_text_21_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
        }
        return false;
    }

    /**
     * Fills RULE_EMIAL_EXIST with the text for lego.ver.fault.emailexist.
     */
    private boolean _jspx_meth_s_text_22(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_22_reused = false;
        try {
            _jspx_th_s_text_22.setPageContext(_jspx_page_context);
            _jspx_th_s_text_22.setParent(null);
            _jspx_th_s_text_22.setName("lego.ver.fault.emailexist");
            _jspx_th_s_text_22.setEscapeHtml(false);
            _jspx_th_s_text_22.setEscapeXml(true);
            int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
            if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_22);
            _jspx_th_s_text_22_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
        }
        return false;
    }

    /**
     * Fills RULE_PHONE_NOTNULL with the text for lego.ver.fault.phonenotnull.
     */
    private boolean _jspx_meth_s_text_23(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_23_reused = false;
        try {
            _jspx_th_s_text_23.setPageContext(_jspx_page_context);
            _jspx_th_s_text_23.setParent(null);
            _jspx_th_s_text_23.setName("lego.ver.fault.phonenotnull");
            _jspx_th_s_text_23.setEscapeHtml(false);
            _jspx_th_s_text_23.setEscapeXml(true);
            int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
            if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_23);
            _jspx_th_s_text_23_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
        }
        return false;
    }

    /**
     * Fills RULE_PHONE_EXIST with the text for lego.ver.fault.phoneexist.
     */
    private boolean _jspx_meth_s_text_24(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_24_reused = false;
        try {
            _jspx_th_s_text_24.setPageContext(_jspx_page_context);
            _jspx_th_s_text_24.setParent(null);
            _jspx_th_s_text_24.setName("lego.ver.fault.phoneexist");
            _jspx_th_s_text_24.setEscapeHtml(false);
            _jspx_th_s_text_24.setEscapeXml(true);
            int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
            if (_jspx_th_s_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_24);
            _jspx_th_s_text_24_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
        }
        return false;
    }

    /**
     * Fills the second PHONE_NOT_NUMBER declaration with the same key as the first. In JavaScript
     * the later var assignment replaces the earlier value when the script runs; since both use one
     * key, the variable ends up with the same text either way.
     */
    private boolean _jspx_meth_s_text_25(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_25_reused = false;
        try {
            _jspx_th_s_text_25.setPageContext(_jspx_page_context);
            _jspx_th_s_text_25.setParent(null);
            _jspx_th_s_text_25.setName("lego.ver.fault.phonenotnumber");
            _jspx_th_s_text_25.setEscapeHtml(false);
            _jspx_th_s_text_25.setEscapeXml(true);
            int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
            if (_jspx_th_s_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_25);
            _jspx_th_s_text_25_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
        }
        return false;
    }

    /**
     * Fills EMIAL_COUNT_LONG with the text for lego.ver.fault.emailcountlong.
     */
    private boolean _jspx_meth_s_text_26(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_26_reused = false;
        try {
            _jspx_th_s_text_26.setPageContext(_jspx_page_context);
            _jspx_th_s_text_26.setParent(null);
            _jspx_th_s_text_26.setName("lego.ver.fault.emailcountlong");
            _jspx_th_s_text_26.setEscapeHtml(false);
            _jspx_th_s_text_26.setEscapeXml(true);
            int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
            if (_jspx_th_s_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_26);
            _jspx_th_s_text_26_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26, _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
        }
        return false;
    }

    /**
     * Fills PHONE_COUNT_LONG with the text for lego.ver.fault.phonecountlong.
     */
    private boolean _jspx_meth_s_text_27(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_27_reused = false;
        try {
            _jspx_th_s_text_27.setPageContext(_jspx_page_context);
            _jspx_th_s_text_27.setParent(null);
            _jspx_th_s_text_27.setName("lego.ver.fault.phonecountlong");
            _jspx_th_s_text_27.setEscapeHtml(false);
            _jspx_th_s_text_27.setEscapeXml(true);
            int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
            if (_jspx_th_s_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_27);
            _jspx_th_s_text_27_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27, _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
        }
        return false;
    }

    /**
     * Fills RULE_EMAILREMARK_NOTNULL with the text for lego.ver.fault.emailremarknotnull.
     */
    private boolean _jspx_meth_s_text_28(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_28 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_28_reused = false;
        try {
            _jspx_th_s_text_28.setPageContext(_jspx_page_context);
            _jspx_th_s_text_28.setParent(null);
            _jspx_th_s_text_28.setName("lego.ver.fault.emailremarknotnull");
            _jspx_th_s_text_28.setEscapeHtml(false);
            _jspx_th_s_text_28.setEscapeXml(true);
            int _jspx_eval_s_text_28 = _jspx_th_s_text_28.doStartTag();
            if (_jspx_th_s_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_28);
            _jspx_th_s_text_28_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_28, _jsp_getInstanceManager(), _jspx_th_s_text_28_reused);
        }
        return false;
    }

    /**
     * Fills RULE_PHONEREMARK_NOTNULL with the text for lego.ver.fault.phoneremarknotnull.
     */
    private boolean _jspx_meth_s_text_29(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_29 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_29_reused = false;
        try {
            _jspx_th_s_text_29.setPageContext(_jspx_page_context);
            _jspx_th_s_text_29.setParent(null);
            _jspx_th_s_text_29.setName("lego.ver.fault.phoneremarknotnull");
            _jspx_th_s_text_29.setEscapeHtml(false);
            _jspx_th_s_text_29.setEscapeXml(true);
            int _jspx_eval_s_text_29 = _jspx_th_s_text_29.doStartTag();
            if (_jspx_th_s_text_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_29);
            _jspx_th_s_text_29_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_29, _jsp_getInstanceManager(), _jspx_th_s_text_29_reused);
        }
        return false;
    }

    /**
     * Fills DEL_BATCH_SUCCEED with the text for lego.ver.delbatch.succeed.
     */
    private boolean _jspx_meth_s_text_30(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_30 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_30_reused = false;
        try {
            _jspx_th_s_text_30.setPageContext(_jspx_page_context);
            _jspx_th_s_text_30.setParent(null);
            _jspx_th_s_text_30.setName("lego.ver.delbatch.succeed");
            _jspx_th_s_text_30.setEscapeHtml(false);
            _jspx_th_s_text_30.setEscapeXml(true);
            int _jspx_eval_s_text_30 = _jspx_th_s_text_30.doStartTag();
            if (_jspx_th_s_text_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_30);
            _jspx_th_s_text_30_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_30, _jsp_getInstanceManager(), _jspx_th_s_text_30_reused);
        }
        return false;
    }

    /**
     * Fills CREATE_NOTIFYINFO_SUCCEED with the text for lego.ver.createnotifyinfo.succeed.
     */
    private boolean _jspx_meth_s_text_31(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_31 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_31_reused = false;
        try {
            _jspx_th_s_text_31.setPageContext(_jspx_page_context);
            _jspx_th_s_text_31.setParent(null);
            _jspx_th_s_text_31.setName("lego.ver.createnotifyinfo.succeed");
            _jspx_th_s_text_31.setEscapeHtml(false);
            _jspx_th_s_text_31.setEscapeXml(true);
            int _jspx_eval_s_text_31 = _jspx_th_s_text_31.doStartTag();
            if (_jspx_th_s_text_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_31);
            _jspx_th_s_text_31_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_31, _jsp_getInstanceManager(), _jspx_th_s_text_31_reused);
        }
        return false;
    }

    /**
     * Fills DEL_NOTIFYINFO_SUCCEED with the text for lego.ver.delnotifyinfo.succeed.
     */
    private boolean _jspx_meth_s_text_32(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_32 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_32_reused = false;
        try {
            _jspx_th_s_text_32.setPageContext(_jspx_page_context);
            _jspx_th_s_text_32.setParent(null);
            _jspx_th_s_text_32.setName("lego.ver.delnotifyinfo.succeed");
            _jspx_th_s_text_32.setEscapeHtml(false);
            _jspx_th_s_text_32.setEscapeXml(true);
            int _jspx_eval_s_text_32 = _jspx_th_s_text_32.doStartTag();
            if (_jspx_th_s_text_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_32);
            _jspx_th_s_text_32_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_32, _jsp_getInstanceManager(), _jspx_th_s_text_32_reused);
        }
        return false;
    }

    /**
     * Fills DEL_ALARM_SUCCEED with the text for lego.ver.delalarm.succeed.
     */
    private boolean _jspx_meth_s_text_33(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_33 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_33_reused = false;
        try {
            _jspx_th_s_text_33.setPageContext(_jspx_page_context);
            _jspx_th_s_text_33.setParent(null);
            _jspx_th_s_text_33.setName("lego.ver.delalarm.succeed");
            _jspx_th_s_text_33.setEscapeHtml(false);
            _jspx_th_s_text_33.setEscapeXml(true);
            int _jspx_eval_s_text_33 = _jspx_th_s_text_33.doStartTag();
            if (_jspx_th_s_text_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_33);
            _jspx_th_s_text_33_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_33, _jsp_getInstanceManager(), _jspx_th_s_text_33_reused);
        }
        return false;
    }

    /**
     * Fills ADD_RESOURCE_SUCCEED with the text for lego.ver.addresource.succeed.
     */
    private boolean _jspx_meth_s_text_34(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_34 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_34_reused = false;
        try {
            _jspx_th_s_text_34.setPageContext(_jspx_page_context);
            _jspx_th_s_text_34.setParent(null);
            _jspx_th_s_text_34.setName("lego.ver.addresource.succeed");
            _jspx_th_s_text_34.setEscapeHtml(false);
            _jspx_th_s_text_34.setEscapeXml(true);
            int _jspx_eval_s_text_34 = _jspx_th_s_text_34.doStartTag();
            if (_jspx_th_s_text_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_34);
            _jspx_th_s_text_34_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_34, _jsp_getInstanceManager(), _jspx_th_s_text_34_reused);
        }
        return false;
    }

    /**
     * Fills RULE_OPERATION_DEL from lego.lab.com.delete, the same key used for the title of the
     * delete image in both grids.
     */
    private boolean _jspx_meth_s_text_35(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_35 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_35_reused = false;
        try {
            _jspx_th_s_text_35.setPageContext(_jspx_page_context);
            _jspx_th_s_text_35.setParent(null);
            _jspx_th_s_text_35.setName("lego.lab.com.delete");
            _jspx_th_s_text_35.setEscapeHtml(false);
            _jspx_th_s_text_35.setEscapeXml(true);
            int _jspx_eval_s_text_35 = _jspx_th_s_text_35.doStartTag();
            if (_jspx_th_s_text_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_35);
            _jspx_th_s_text_35_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_35, _jsp_getInstanceManager(), _jspx_th_s_text_35_reused);
        }
        return false;
    }

    /**
     * Fills BATH_WARNING_ENABLE from lego.ver.warning.enable. It is the first of four enable
     * messages whose keys add the suffixes result, advice and success.
     */
    private boolean _jspx_meth_s_text_36(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_36 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_36_reused = false;
        try {
            _jspx_th_s_text_36.setPageContext(_jspx_page_context);
            _jspx_th_s_text_36.setParent(null);
            _jspx_th_s_text_36.setName("lego.ver.warning.enable");
            _jspx_th_s_text_36.setEscapeHtml(false);
            _jspx_th_s_text_36.setEscapeXml(true);
            int _jspx_eval_s_text_36 = _jspx_th_s_text_36.doStartTag();
            if (_jspx_th_s_text_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_36);
            _jspx_th_s_text_36_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_36, _jsp_getInstanceManager(), _jspx_th_s_text_36_reused);
        }
        return false;
    }

    /**
     * Fills BATH_WARNING_ENABLE_RESULT with the text for lego.ver.warning.enable.result.
     */
    private boolean _jspx_meth_s_text_37(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_37 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_37_reused = false;
        try {
            _jspx_th_s_text_37.setPageContext(_jspx_page_context);
            _jspx_th_s_text_37.setParent(null);
            _jspx_th_s_text_37.setName("lego.ver.warning.enable.result");
            _jspx_th_s_text_37.setEscapeHtml(false);
            _jspx_th_s_text_37.setEscapeXml(true);
            int _jspx_eval_s_text_37 = _jspx_th_s_text_37.doStartTag();
            if (_jspx_th_s_text_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_37);
            _jspx_th_s_text_37_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_37, _jsp_getInstanceManager(), _jspx_th_s_text_37_reused);
        }
        return false;
    }

    /**
     * Fills BATH_WARNING_ENABLE_ADVICE with the text for lego.ver.warning.enable.advice.
     */
    private boolean _jspx_meth_s_text_38(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_38 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_38_reused = false;
        try {
            _jspx_th_s_text_38.setPageContext(_jspx_page_context);
            _jspx_th_s_text_38.setParent(null);
            _jspx_th_s_text_38.setName("lego.ver.warning.enable.advice");
            _jspx_th_s_text_38.setEscapeHtml(false);
            _jspx_th_s_text_38.setEscapeXml(true);
            int _jspx_eval_s_text_38 = _jspx_th_s_text_38.doStartTag();
            if (_jspx_th_s_text_38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_38);
            _jspx_th_s_text_38_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_38, _jsp_getInstanceManager(), _jspx_th_s_text_38_reused);
        }
        return false;
    }

    /**
     * Fills BATH_WARNING_ENABLE_SUCCESS with the text for lego.ver.warning.enable.success.
     */
    private boolean _jspx_meth_s_text_39(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_39 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_39_reused = false;
        try {
            _jspx_th_s_text_39.setPageContext(_jspx_page_context);
            _jspx_th_s_text_39.setParent(null);
            _jspx_th_s_text_39.setName("lego.ver.warning.enable.success");
            _jspx_th_s_text_39.setEscapeHtml(false);
            _jspx_th_s_text_39.setEscapeXml(true);
            int _jspx_eval_s_text_39 = _jspx_th_s_text_39.doStartTag();
            if (_jspx_th_s_text_39.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_39);
            _jspx_th_s_text_39_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_39, _jsp_getInstanceManager(), _jspx_th_s_text_39_reused);
        }
        return false;
    }

    /**
     * Fills BATH_WARNING_DISABLE from lego.ver.warning.disable. It starts the disable group, which
     * mirrors the four enable messages above.
     */
    private boolean _jspx_meth_s_text_40(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_40 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_40_reused = false;
        try {
            _jspx_th_s_text_40.setPageContext(_jspx_page_context);
            _jspx_th_s_text_40.setParent(null);
            _jspx_th_s_text_40.setName("lego.ver.warning.disable");
            _jspx_th_s_text_40.setEscapeHtml(false);
            _jspx_th_s_text_40.setEscapeXml(true);
            int _jspx_eval_s_text_40 = _jspx_th_s_text_40.doStartTag();
            if (_jspx_th_s_text_40.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_40);
            _jspx_th_s_text_40_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_40, _jsp_getInstanceManager(), _jspx_th_s_text_40_reused);
        }
        return false;
    }

    /**
     * Fills BATH_WARNING_DISABLE_RESULT with the text for lego.ver.warning.disable.result.
     */
    private boolean _jspx_meth_s_text_41(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_41 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_41_reused = false;
        try {
            _jspx_th_s_text_41.setPageContext(_jspx_page_context);
            _jspx_th_s_text_41.setParent(null);
            _jspx_th_s_text_41.setName("lego.ver.warning.disable.result");
            _jspx_th_s_text_41.setEscapeHtml(false);
            _jspx_th_s_text_41.setEscapeXml(true);
            int _jspx_eval_s_text_41 = _jspx_th_s_text_41.doStartTag();
            if (_jspx_th_s_text_41.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_41);
            _jspx_th_s_text_41_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_41, _jsp_getInstanceManager(), _jspx_th_s_text_41_reused);
        }
        return false;
    }

    /**
     * Fills BATH_WARNING_DISABLE_ADVICE with the text for lego.ver.warning.disable.advice.
     */
    private boolean _jspx_meth_s_text_42(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_42 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_42_reused = false;
        try {
            _jspx_th_s_text_42.setPageContext(_jspx_page_context);
            _jspx_th_s_text_42.setParent(null);
            _jspx_th_s_text_42.setName("lego.ver.warning.disable.advice");
            _jspx_th_s_text_42.setEscapeHtml(false);
            _jspx_th_s_text_42.setEscapeXml(true);
            int _jspx_eval_s_text_42 = _jspx_th_s_text_42.doStartTag();
            if (_jspx_th_s_text_42.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_42);
            _jspx_th_s_text_42_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_42, _jsp_getInstanceManager(), _jspx_th_s_text_42_reused);
        }
        return false;
    }

    /**
     * Fills BATH_WARNING_DISABLE_SUCCESS with the text for lego.ver.warning.disable.success.
     */
    private boolean _jspx_meth_s_text_43(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_43 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_43_reused = false;
        try {
            _jspx_th_s_text_43.setPageContext(_jspx_page_context);
            _jspx_th_s_text_43.setParent(null);
            _jspx_th_s_text_43.setName("lego.ver.warning.disable.success");
            _jspx_th_s_text_43.setEscapeHtml(false);
            _jspx_th_s_text_43.setEscapeXml(true);
            int _jspx_eval_s_text_43 = _jspx_th_s_text_43.doStartTag();
            if (_jspx_th_s_text_43.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_43);
            _jspx_th_s_text_43_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_43, _jsp_getInstanceManager(), _jspx_th_s_text_43_reused);
        }
        return false;
    }

    /**
     * Fills ISNOT_NULL from lego.ver.fault.phoneemail, the key also used for
     * RULE_PHONEEMAIL_NOTNULL, so the two variables hold identical text.
     */
    private boolean _jspx_meth_s_text_44(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_44 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_44_reused = false;
        try {
            _jspx_th_s_text_44.setPageContext(_jspx_page_context);
            _jspx_th_s_text_44.setParent(null);
            _jspx_th_s_text_44.setName("lego.ver.fault.phoneemail");
            _jspx_th_s_text_44.setEscapeHtml(false);
            _jspx_th_s_text_44.setEscapeXml(true);
            int _jspx_eval_s_text_44 = _jspx_th_s_text_44.doStartTag();
            if (_jspx_th_s_text_44.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_44);
            _jspx_th_s_text_44_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_44, _jsp_getInstanceManager(), _jspx_th_s_text_44_reused);
        }
        return false;
    }

    /**
     * Fills EMAIL_MARK from atic.remarks.description.regexText. This variable is declared with
     * four spaces of indentation in the script, unlike the tab-indented ones above.
     */
    private boolean _jspx_meth_s_text_45(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_45 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_45_reused = false;
        try {
            _jspx_th_s_text_45.setPageContext(_jspx_page_context);
            _jspx_th_s_text_45.setParent(null);
            _jspx_th_s_text_45.setName("atic.remarks.description.regexText");
            _jspx_th_s_text_45.setEscapeHtml(false);
            _jspx_th_s_text_45.setEscapeXml(true);
            int _jspx_eval_s_text_45 = _jspx_th_s_text_45.doStartTag();
            if (_jspx_th_s_text_45.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_45);
            _jspx_th_s_text_45_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_45, _jsp_getInstanceManager(), _jspx_th_s_text_45_reused);
        }
        return false;
    }

    /**
     * Fills PHONE_MARK from legotag.valid.phoneRemark, the same key the phone remark text field
     * uses as the message for its pattern.
     */
    private boolean _jspx_meth_s_text_46(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_46 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_46_reused = false;
        try {
            _jspx_th_s_text_46.setPageContext(_jspx_page_context);
            _jspx_th_s_text_46.setParent(null);
            _jspx_th_s_text_46.setName("legotag.valid.phoneRemark");
            _jspx_th_s_text_46.setEscapeHtml(false);
            _jspx_th_s_text_46.setEscapeXml(true);
            int _jspx_eval_s_text_46 = _jspx_th_s_text_46.doStartTag();
            if (_jspx_th_s_text_46.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_46);
            _jspx_th_s_text_46_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_46, _jsp_getInstanceManager(), _jspx_th_s_text_46_reused);
        }
        return false;
    }

    /**
     * Fills RULE_PHONE_LENGTH with the text for lego.ver.fault.phonelength. This is the last
     * variable in the block before the function definitions begin.
     */
    private boolean _jspx_meth_s_text_47(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_47 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_47_reused = false;
        try {
            _jspx_th_s_text_47.setPageContext(_jspx_page_context);
            _jspx_th_s_text_47.setParent(null);
            _jspx_th_s_text_47.setName("lego.ver.fault.phonelength");
            _jspx_th_s_text_47.setEscapeHtml(false);
            _jspx_th_s_text_47.setEscapeXml(true);
            int _jspx_eval_s_text_47 = _jspx_th_s_text_47.doStartTag();
            if (_jspx_th_s_text_47.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_47);
            _jspx_th_s_text_47_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_47, _jsp_getInstanceManager(), _jspx_th_s_text_47_reused);
        }
        return false;
    }

    /**
     * Writes the success text from lego.ver.editnotifyrule.succeed into the first argument of
     * LegoTag.Msg.succeed inside modifyNotifyObj. The callback that comes with that message
     * reloads the parent frame's form and closes the dialog.
     */
    private boolean _jspx_meth_s_text_48(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_48 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_48_reused = false;
        try {
            _jspx_th_s_text_48.setPageContext(_jspx_page_context);
            _jspx_th_s_text_48.setParent(null);
            _jspx_th_s_text_48.setName("lego.ver.editnotifyrule.succeed");
            _jspx_th_s_text_48.setEscapeHtml(false);
            _jspx_th_s_text_48.setEscapeXml(true);
            int _jspx_eval_s_text_48 = _jspx_th_s_text_48.doStartTag();
            if (_jspx_th_s_text_48.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_48);
            _jspx_th_s_text_48_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_48, _jsp_getInstanceManager(), _jspx_th_s_text_48_reused);
        }
        return false;
    }

    /**
     * Writes the confirmation prompt from lego.lab.msg.fault.deleteEmail into delEmailSingleLine's
     * warning call. The row is removed only when the user answers yes.
     */
    private boolean _jspx_meth_s_text_49(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_49 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_49_reused = false;
        try {
            _jspx_th_s_text_49.setPageContext(_jspx_page_context);
            _jspx_th_s_text_49.setParent(null);
            _jspx_th_s_text_49.setName("lego.lab.msg.fault.deleteEmail");
            _jspx_th_s_text_49.setEscapeHtml(false);
            _jspx_th_s_text_49.setEscapeXml(true);
            int _jspx_eval_s_text_49 = _jspx_th_s_text_49.doStartTag();
            if (_jspx_th_s_text_49.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_49);
            _jspx_th_s_text_49_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_49, _jsp_getInstanceManager(), _jspx_th_s_text_49_reused);
        }
        return false;
    }

    /**
     * Writes the text shown after an email row is deleted. It uses the name-only pool because no
     * escape attributes are given here, so the text tag's own default escaping applies instead of
     * the explicit pair the other helpers set.
     */
    private boolean _jspx_meth_s_text_50(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_50 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_50_reused = false;
        try {
            _jspx_th_s_text_50.setPageContext(_jspx_page_context);
            _jspx_th_s_text_50.setParent(null);
            _jspx_th_s_text_50.setName("lego.ver.delbatchdelemail.succeed");
            int _jspx_eval_s_text_50 = _jspx_th_s_text_50.doStartTag();
            if (_jspx_th_s_text_50.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_50);
            _jspx_th_s_text_50_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_50, _jsp_getInstanceManager(), _jspx_th_s_text_50_reused);
        }
        return false;
    }

    /**
     * Writes the confirmation prompt from lego.lab.msg.fault.deletephone into delPhoneSingleLine's
     * warning call.
     */
    private boolean _jspx_meth_s_text_51(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_51 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_51_reused = false;
        try {
            _jspx_th_s_text_51.setPageContext(_jspx_page_context);
            _jspx_th_s_text_51.setParent(null);
            _jspx_th_s_text_51.setName("lego.lab.msg.fault.deletephone");
            _jspx_th_s_text_51.setEscapeHtml(false);
            _jspx_th_s_text_51.setEscapeXml(true);
            int _jspx_eval_s_text_51 = _jspx_th_s_text_51.doStartTag();
            if (_jspx_th_s_text_51.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_51);
            _jspx_th_s_text_51_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_51, _jsp_getInstanceManager(), _jspx_th_s_text_51_reused);
        }
        return false;
    }

    /**
     * Writes the text from lego.ver.delbatchdelphone.succeed, which delPhoneSingleLine shows after
     * a phone row has been removed.
     */
    private boolean _jspx_meth_s_text_52(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_52 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_52_reused = false;
        try {
            _jspx_th_s_text_52.setPageContext(_jspx_page_context);
            _jspx_th_s_text_52.setParent(null);
            _jspx_th_s_text_52.setName("lego.ver.delbatchdelphone.succeed");
            _jspx_th_s_text_52.setEscapeHtml(false);
            _jspx_th_s_text_52.setEscapeXml(true);
            int _jspx_eval_s_text_52 = _jspx_th_s_text_52.doStartTag();
            if (_jspx_th_s_text_52.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_52);
            _jspx_th_s_text_52_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_52, _jsp_getInstanceManager(), _jspx_th_s_text_52_reused);
        }
        return false;
    }

    /**
     * Writes the hidden input with id ruleId, whose value comes from remoteNotifyRulePO.id on the
     * value stack. The form handler arrives as a JspTag and is cast to Tag so it can be set as
     * this tag's parent.
     */
    private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:hidden
        org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
        boolean _jspx_th_s_hidden_0_reused = false;
        try {
            _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
            _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_s_hidden_0.setId("ruleId");
            _jspx_th_s_hidden_0.setName("remoteNotifyRulePO.id");
            int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
            if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
            _jspx_th_s_hidden_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
        }
        return false;
    }

    /**
     * Writes the hidden input with id ruleName, bound to remoteNotifyRulePO.ruleName.
     * modifyNotifyObj reads this element's value by id and sends it with the request.
     */
    private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:hidden
        org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
        boolean _jspx_th_s_hidden_1_reused = false;
        try {
            _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
            _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_s_hidden_1.setId("ruleName");
            _jspx_th_s_hidden_1.setName("remoteNotifyRulePO.ruleName");
            int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
            if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_1);
            _jspx_th_s_hidden_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
        }
        return false;
    }

    /**
     * Writes the phone label from lego.lab.fault.notify.phone. Its parent is the form, because
     * from here on the tags sit inside the form body.
     */
    private boolean _jspx_meth_s_text_53(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_53 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_53_reused = false;
        try {
            _jspx_th_s_text_53.setPageContext(_jspx_page_context);
            _jspx_th_s_text_53.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_s_text_53.setName("lego.lab.fault.notify.phone");
            _jspx_th_s_text_53.setEscapeHtml(false);
            _jspx_th_s_text_53.setEscapeXml(true);
            int _jspx_eval_s_text_53 = _jspx_th_s_text_53.doStartTag();
            if (_jspx_th_s_text_53.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_53);
            _jspx_th_s_text_53_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_53, _jsp_getInstanceManager(), _jspx_th_s_text_53_reused);
        }
        return false;
    }

    /**
     * Writes the colon that follows the phone label. The key lego.lab.com.colon is shared by all
     * four field labels, so changing its text changes every label.
     */
    private boolean _jspx_meth_s_text_54(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_54 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_54_reused = false;
        try {
            _jspx_th_s_text_54.setPageContext(_jspx_page_context);
            _jspx_th_s_text_54.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_s_text_54.setName("lego.lab.com.colon");
            _jspx_th_s_text_54.setEscapeHtml(false);
            _jspx_th_s_text_54.setEscapeXml(true);
            int _jspx_eval_s_text_54 = _jspx_th_s_text_54.doStartTag();
            if (_jspx_th_s_text_54.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_54);
            _jspx_th_s_text_54_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_54, _jsp_getInstanceManager(), _jspx_th_s_text_54_reused);
        }
        return false;
    }

    /**
     * Writes the phone input. It allows an optional leading plus followed by digits, and a length
     * of 8 to 32 characters. For example, +12345678 (9 characters) passes, 1234567 fails the
     * minimum length, and ++123 fails the pattern because the plus may appear at most once.
     */
    private boolean _jspx_meth_ui_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:textfield
        com.hs.lego.ui.tag.TextFieldTag _jspx_th_ui_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_ui_textfield_maxLengthText_regexText_regex_required_maxlength_minlength_name_id.get(com.hs.lego.ui.tag.TextFieldTag.class);
        boolean _jspx_th_ui_textfield_0_reused = false;
        try {
            _jspx_th_ui_textfield_0.setPageContext(_jspx_page_context);
            _jspx_th_ui_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_ui_textfield_0.setId("phone");
            // The message for a broken length rule is an OGNL getText expression that the tag
            // evaluates; it is not a literal key.
            _jspx_th_ui_textfield_0.setMaxLengthText("%{getText('lego.ver.fault.phonenotnumber.state')}");
            _jspx_th_ui_textfield_0.setMaxlength("32");
            _jspx_th_ui_textfield_0.setMinlength("8");
            // An empty name means the input is not bound to any action property.
            _jspx_th_ui_textfield_0.setName("");
            // Once the Java escapes are removed, this is the JavaScript literal /^[\+]{0,1}\d+$/:
            // the whole value must match, from start to end.
            _jspx_th_ui_textfield_0.setRegex("/^[\\+]{0,1}\\d+$/");
            _jspx_th_ui_textfield_0.setRegexText("%{getText('lego.ver.fault.phonenotnumber')}");
            _jspx_th_ui_textfield_0.setRequired("false");
            int _jspx_eval_ui_textfield_0 = _jspx_th_ui_textfield_0.doStartTag();
            if (_jspx_th_ui_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_ui_textfield_maxLengthText_regexText_regex_required_maxlength_minlength_name_id.reuse(_jspx_th_ui_textfield_0);
            _jspx_th_ui_textfield_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_textfield_0, _jsp_getInstanceManager(), _jspx_th_ui_textfield_0_reused);
        }
        return false;
    }

    /**
     * Writes the phone remark label from lego.lab.fault.notify.phoneremark inside the header cell
     * with id phoneRemark_label.
     */
    private boolean _jspx_meth_s_text_55(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_55 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_55_reused = false;
        try {
            _jspx_th_s_text_55.setPageContext(_jspx_page_context);
            _jspx_th_s_text_55.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_s_text_55.setName("lego.lab.fault.notify.phoneremark");
            _jspx_th_s_text_55.setEscapeHtml(false);
            _jspx_th_s_text_55.setEscapeXml(true);
            int _jspx_eval_s_text_55 = _jspx_th_s_text_55.doStartTag();
            if (_jspx_th_s_text_55.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_55);
            _jspx_th_s_text_55_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_55, _jsp_getInstanceManager(), _jspx_th_s_text_55_reused);
        }
        return false;
    }

    /**
     * Writes the colon after the phone remark label, using the same shared colon key.
     */
    private boolean _jspx_meth_s_text_56(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_56 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_56_reused = false;
        try {
            _jspx_th_s_text_56.setPageContext(_jspx_page_context);
            _jspx_th_s_text_56.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_s_text_56.setName("lego.lab.com.colon");
            _jspx_th_s_text_56.setEscapeHtml(false);
            _jspx_th_s_text_56.setEscapeXml(true);
            int _jspx_eval_s_text_56 = _jspx_th_s_text_56.doStartTag();
            if (_jspx_th_s_text_56.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_56);
            _jspx_th_s_text_56_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_56, _jsp_getInstanceManager(), _jspx_th_s_text_56_reused);
        }
        return false;
    }

    /**
     * Writes the phone remark input, up to 32 characters. It draws from the smaller text field
     * pool because it sets no minlength and no maxLengthText.
     */
    private boolean _jspx_meth_ui_textfield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:textfield
        com.hs.lego.ui.tag.TextFieldTag _jspx_th_ui_textfield_1 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_ui_textfield_regexText_regex_required_maxlength_name_id.get(com.hs.lego.ui.tag.TextFieldTag.class);
        boolean _jspx_th_ui_textfield_1_reused = false;
        try {
            _jspx_th_ui_textfield_1.setPageContext(_jspx_page_context);
            _jspx_th_ui_textfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_ui_textfield_1.setId("phoneRemark");
            _jspx_th_ui_textfield_1.setMaxlength("32");
            _jspx_th_ui_textfield_1.setName("");
            // The character class allows word characters, a listed Unicode range, a space, and the
            // punctuation = - _ ! @ $ % * ( ^ ) | : ; , . + } {. The | signs inside the brackets
            // are literal pipe characters. Because of the star, an empty value matches. For
            // example, desk-2 passes, while a#b fails because # is not listed.
            _jspx_th_ui_textfield_1.setRegex("/^[\\u4e00-\\u9fa5\\w|=|\\-|_|!|@|$|%|\\*|\\(|\\^|\\)|\\||:|;|\\,|\\.|\\+|\\}|\\{ ]*$/");
            _jspx_th_ui_textfield_1.setRegexText("%{getText('legotag.valid.phoneRemark')}");
            _jspx_th_ui_textfield_1.setRequired("false");
            int _jspx_eval_ui_textfield_1 = _jspx_th_ui_textfield_1.doStartTag();
            if (_jspx_th_ui_textfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_ui_textfield_regexText_regex_required_maxlength_name_id.reuse(_jspx_th_ui_textfield_1);
            _jspx_th_ui_textfield_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_textfield_1, _jsp_getInstanceManager(), _jspx_th_ui_textfield_1_reused);
        }
        return false;
    }

    /**
     * Writes the phone grid, bound to the list named phoneListGrid, with three column tags in its
     * body. When a child helper returns true, this method returns true straight away, and the
     * SKIP_PAGE result travels up to _jspService.
     */
    private boolean _jspx_meth_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:grid
        com.hs.lego.tags.tag.GridTag _jspx_th_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_list_id.get(com.hs.lego.tags.tag.GridTag.class);
        boolean _jspx_th_grid_0_reused = false;
        try {
            _jspx_th_grid_0.setPageContext(_jspx_page_context);
            _jspx_th_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_grid_0.setId("phoneGrid");
            // The list attribute is handed to the grid tag as the plain name phoneListGrid; the
            // grid tag decides how to resolve it into rows.
            _jspx_th_grid_0.setList("phoneListGrid");
            int _jspx_eval_grid_0 = _jspx_th_grid_0.doStartTag();
            if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_grid_0);
                }
                do {
                    out.write("\n\t\t\t\t\t\t\t");
                    if (_jspx_meth_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t\t");
                    if (_jspx_meth_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t\t");
                    if (_jspx_meth_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_grid_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_grid_list_id.reuse(_jspx_th_grid_0);
            _jspx_th_grid_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_0, _jsp_getInstanceManager(), _jspx_th_grid_0_reused);
        }
        return false;
    }

    /**
     * Defines the right-aligned phone number column. Its name, optionName, is the field
     * modifyNotifyObj reads from each row when it builds the phone list.
     */
    private boolean _jspx_meth_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_value_title_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_column_0_reused = false;
        try {
            _jspx_th_column_0.setPageContext(_jspx_page_context);
            _jspx_th_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
            // Title and value are OGNL expressions evaluated by the column tag, while the head
            // text is looked up through getText.
            _jspx_th_column_0.setTitle("%{optionName}");
            _jspx_th_column_0.setValue("%{optionName}");
            _jspx_th_column_0.setAlign("right");
            _jspx_th_column_0.setName("optionName");
            _jspx_th_column_0.setHead("%{getText('lego.lab.fault.notify.phone')}");
            int _jspx_eval_column_0 = _jspx_th_column_0.doStartTag();
            if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_0);
                }
                do {
                    out.write("\n\t\t\t\t\t\t\t\t");
                    if (_jspx_meth_s_property_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_column_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_column_value_title_name_head_align.reuse(_jspx_th_column_0);
            _jspx_th_column_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_0, _jsp_getInstanceManager(), _jspx_th_column_0_reused);
        }
        return false;
    }

    /**
     * Writes optionName as the value stack resolves it while the column body runs, with the column
     * tag as its parent.
     */
    private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_0_reused = false;
        try {
            _jspx_th_s_property_0.setPageContext(_jspx_page_context);
            _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_0);
            _jspx_th_s_property_0.setValue("optionName");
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
     * Defines the left-aligned remark column. Its name, optionNameRemark, is the field
     * modifyNotifyObj reads for the part after the three hash signs; a null remark is sent as an
     * empty string.
     */
    private boolean _jspx_meth_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_value_title_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_column_1_reused = false;
        try {
            _jspx_th_column_1.setPageContext(_jspx_page_context);
            _jspx_th_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
            _jspx_th_column_1.setTitle("%{optionNameRemark}");
            _jspx_th_column_1.setValue("%{optionNameRemark}");
            _jspx_th_column_1.setAlign("left");
            _jspx_th_column_1.setName("optionNameRemark");
            _jspx_th_column_1.setHead("%{getText('lego.lab.fault.notify.phoneremark')}");
            int _jspx_eval_column_1 = _jspx_th_column_1.doStartTag();
            if (_jspx_eval_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_1);
                }
                do {
                    out.write("\n\t\t\t\t\t\t\t\t");
                    if (_jspx_meth_s_property_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_1, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_column_1.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_column_value_title_name_head_align.reuse(_jspx_th_column_1);
            _jspx_th_column_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_1, _jsp_getInstanceManager(), _jspx_th_column_1_reused);
        }
        return false;
    }

    /**
     * Writes optionNameRemark inside the remark column's body.
     */
    private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_1_reused = false;
        try {
            _jspx_th_s_property_1.setPageContext(_jspx_page_context);
            _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_1);
            _jspx_th_s_property_1.setValue("optionNameRemark");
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
     * Defines the 100-pixel, centered operation column. Its body writes a delete image whose click
     * runs delPhoneSingleLine for the row that contains it.
     */
    private boolean _jspx_meth_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_column_2_reused = false;
        try {
            _jspx_th_column_2.setPageContext(_jspx_page_context);
            _jspx_th_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
            _jspx_th_column_2.setName("operation");
            _jspx_th_column_2.setHead("%{getText('lego.lab.nms.operation')}");
            _jspx_th_column_2.setWidth("100");
            _jspx_th_column_2.setAlign("center");
            int _jspx_eval_column_2 = _jspx_th_column_2.doStartTag();
            if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_2);
                }
                do {
                    // The image id joins btn-del- with the row's optionName; for example, a row
                    // +12345678 gives btn-del-+12345678.
                    out.write("\n\t\t\t\t\t\t\t\t<img style=\"cursor: pointer;\"   id=\"btn-del-");
                    if (_jspx_meth_s_property_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_2, _jspx_page_context))
                        return true;
                    out.write("\"  title=\"");
                    if (_jspx_meth_s_text_57((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_2, _jspx_page_context))
                        return true;
                    out.write("\"\n\t\t\t\t\t\t\t\tsrc=\"");
                    if (_jspx_meth_s_url_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_2, _jspx_page_context))
                        return true;
                    out.write("\"\n\t\t\t\t\t\t\t    onclick=\"delPhoneSingleLine(this)\"/>\n\t\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_column_2.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_column_width_name_head_align.reuse(_jspx_th_column_2);
            _jspx_th_column_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_2, _jsp_getInstanceManager(), _jspx_th_column_2_reused);
        }
        return false;
    }

    /**
     * Writes optionName into the id attribute of the delete image, with the operation column as
     * its parent.
     */
    private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_2_reused = false;
        try {
            _jspx_th_s_property_2.setPageContext(_jspx_page_context);
            _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_2);
            _jspx_th_s_property_2.setValue("optionName");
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
     * Writes the tooltip of the delete image from lego.lab.com.delete, inside its title attribute.
     */
    private boolean _jspx_meth_s_text_57(javax.servlet.jsp.tagext.JspTag _jspx_th_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_57 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_57_reused = false;
        try {
            _jspx_th_s_text_57.setPageContext(_jspx_page_context);
            _jspx_th_s_text_57.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_2);
            _jspx_th_s_text_57.setName("lego.lab.com.delete");
            _jspx_th_s_text_57.setEscapeHtml(false);
            _jspx_th_s_text_57.setEscapeXml(true);
            int _jspx_eval_s_text_57 = _jspx_th_s_text_57.doStartTag();
            if (_jspx_th_s_text_57.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_57);
            _jspx_th_s_text_57_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_57, _jsp_getInstanceManager(), _jspx_th_s_text_57_reused);
        }
        return false;
    }

    /**
     * Writes the address of the delete image, with no request parameters added, inside the src
     * attribute.
     */
    private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_1_reused = false;
        try {
            _jspx_th_s_url_1.setPageContext(_jspx_page_context);
            _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_2);
            _jspx_th_s_url_1.setIncludeParams("none");
            _jspx_th_s_url_1.setValue("/resources/skins/default/images/button/del_old.gif");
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
     * Writes the empty-list message from legotag.emptyMsg into the hidden div after the phone
     * grid. This is called only when phoneListGridSize equals none.
     */
    private boolean _jspx_meth_s_text_58(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_58 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_58_reused = false;
        try {
            _jspx_th_s_text_58.setPageContext(_jspx_page_context);
            _jspx_th_s_text_58.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_s_text_58.setName("legotag.emptyMsg");
            _jspx_th_s_text_58.setEscapeHtml(false);
            _jspx_th_s_text_58.setEscapeXml(true);
            int _jspx_eval_s_text_58 = _jspx_th_s_text_58.doStartTag();
            if (_jspx_th_s_text_58.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_58);
            _jspx_th_s_text_58_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_58, _jsp_getInstanceManager(), _jspx_th_s_text_58_reused);
        }
        return false;
    }

    /**
     * Writes the email label from lego.lab.fault.notify.email at the start of the email input row.
     */
    private boolean _jspx_meth_s_text_59(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_59 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_59_reused = false;
        try {
            _jspx_th_s_text_59.setPageContext(_jspx_page_context);
            _jspx_th_s_text_59.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_s_text_59.setName("lego.lab.fault.notify.email");
            _jspx_th_s_text_59.setEscapeHtml(false);
            _jspx_th_s_text_59.setEscapeXml(true);
            int _jspx_eval_s_text_59 = _jspx_th_s_text_59.doStartTag();
            if (_jspx_th_s_text_59.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_59);
            _jspx_th_s_text_59_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_59, _jsp_getInstanceManager(), _jspx_th_s_text_59_reused);
        }
        return false;
    }

    /**
     * Writes the colon after the email label, using the same shared colon key.
     */
    private boolean _jspx_meth_s_text_60(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_60 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_60_reused = false;
        try {
            _jspx_th_s_text_60.setPageContext(_jspx_page_context);
            _jspx_th_s_text_60.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_s_text_60.setName("lego.lab.com.colon");
            _jspx_th_s_text_60.setEscapeHtml(false);
            _jspx_th_s_text_60.setEscapeXml(true);
            int _jspx_eval_s_text_60 = _jspx_th_s_text_60.doStartTag();
            if (_jspx_th_s_text_60.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_60);
            _jspx_th_s_text_60_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_60, _jsp_getInstanceManager(), _jspx_th_s_text_60_reused);
        }
        return false;
    }

    /**
     * Writes the email input: 8 to 64 characters, made of letters, digits, underscore, hyphen or
     * dot, then one @, then the same set again. For example, x@y matches the pattern but fails the
     * minimum length of 8, and a@b@c fails the pattern because @ is in neither class.
     */
    private boolean _jspx_meth_ui_textfield_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:textfield
        com.hs.lego.ui.tag.TextFieldTag _jspx_th_ui_textfield_2 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_ui_textfield_maxLengthText_regexText_regex_required_maxlength_minlength_name_id.get(com.hs.lego.ui.tag.TextFieldTag.class);
        boolean _jspx_th_ui_textfield_2_reused = false;
        try {
            _jspx_th_ui_textfield_2.setPageContext(_jspx_page_context);
            _jspx_th_ui_textfield_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_ui_textfield_2.setId("email");
            // When the length rule fails, the text for lego.ver.fault.emailformate.state is shown,
            // evaluated through getText.
            _jspx_th_ui_textfield_2.setMaxLengthText("%{getText('lego.ver.fault.emailformate.state')}");
            _jspx_th_ui_textfield_2.setMaxlength("64");
            _jspx_th_ui_textfield_2.setMinlength("8");
            _jspx_th_ui_textfield_2.setName("");
            _jspx_th_ui_textfield_2.setRegex("/^[\\w\\-\\.]+@[\\w\\-\\.]+$/");
            _jspx_th_ui_textfield_2.setRegexText("%{getText('lego.ver.fault.emailformate')}");
            _jspx_th_ui_textfield_2.setRequired("false");
            int _jspx_eval_ui_textfield_2 = _jspx_th_ui_textfield_2.doStartTag();
            if (_jspx_th_ui_textfield_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_ui_textfield_maxLengthText_regexText_regex_required_maxlength_minlength_name_id.reuse(_jspx_th_ui_textfield_2);
            _jspx_th_ui_textfield_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_textfield_2, _jsp_getInstanceManager(), _jspx_th_ui_textfield_2_reused);
        }
        return false;
    }

    /**
     * Writes the email remark label from lego.lab.fault.notify.emailremark inside the header cell
     * with id emailremark_label.
     */
    private boolean _jspx_meth_s_text_61(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_61 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_61_reused = false;
        try {
            _jspx_th_s_text_61.setPageContext(_jspx_page_context);
            _jspx_th_s_text_61.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_s_text_61.setName("lego.lab.fault.notify.emailremark");
            _jspx_th_s_text_61.setEscapeHtml(false);
            _jspx_th_s_text_61.setEscapeXml(true);
            int _jspx_eval_s_text_61 = _jspx_th_s_text_61.doStartTag();
            if (_jspx_th_s_text_61.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_61);
            _jspx_th_s_text_61_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_61, _jsp_getInstanceManager(), _jspx_th_s_text_61_reused);
        }
        return false;
    }

    /**
     * Writes the colon after the email remark label, using the same shared colon key.
     */
    private boolean _jspx_meth_s_text_62(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_62 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_62_reused = false;
        try {
            _jspx_th_s_text_62.setPageContext(_jspx_page_context);
            _jspx_th_s_text_62.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_s_text_62.setName("lego.lab.com.colon");
            _jspx_th_s_text_62.setEscapeHtml(false);
            _jspx_th_s_text_62.setEscapeXml(true);
            int _jspx_eval_s_text_62 = _jspx_th_s_text_62.doStartTag();
            if (_jspx_th_s_text_62.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_62);
            _jspx_th_s_text_62_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_62, _jsp_getInstanceManager(), _jspx_th_s_text_62_reused);
        }
        return false;
    }

    /**
     * Writes the email remark input, up to 32 characters, from the smaller text field pool. Unlike
     * the phone remark, it also rejects the word null used on its own.
     */
    private boolean _jspx_meth_ui_textfield_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:textfield
        com.hs.lego.ui.tag.TextFieldTag _jspx_th_ui_textfield_3 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_ui_textfield_regexText_regex_required_maxlength_name_id.get(com.hs.lego.ui.tag.TextFieldTag.class);
        boolean _jspx_th_ui_textfield_3_reused = false;
        try {
            _jspx_th_ui_textfield_3.setPageContext(_jspx_page_context);
            _jspx_th_ui_textfield_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_ui_textfield_3.setId("emailremark");
            _jspx_th_ui_textfield_3.setMaxlength("32");
            _jspx_th_ui_textfield_3.setName("");
            // The four lookaheads reject null as a separate word: alone, after spaces, at the end
            // after a space, at the start before a space, or between spaces. Because of the i
            // flag, NULL is caught too. For example, null, note null, null x and a null b fail,
            // while nullable passes. The remaining characters must come from the listed class.
            _jspx_th_ui_textfield_3.setRegex("/^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5\u3002\uff0c\uff1a\uff1b\uff01\uff1f\u3001\u300a\u300b\u201c\u201d\u2018\u2019\uffe5\uff08\uff09\u3010\u3011\u2026\\w\\s!@#$%^*_+\\-=\\[\\]{};\\\\:\\|,.\\/?]*$/ig");
            _jspx_th_ui_textfield_3.setRegexText("%{getText('atic.field.description.regexText')}");
            _jspx_th_ui_textfield_3.setRequired("false");
            int _jspx_eval_ui_textfield_3 = _jspx_th_ui_textfield_3.doStartTag();
            if (_jspx_th_ui_textfield_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_ui_textfield_regexText_regex_required_maxlength_name_id.reuse(_jspx_th_ui_textfield_3);
            _jspx_th_ui_textfield_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_textfield_3, _jsp_getInstanceManager(), _jspx_th_ui_textfield_3_reused);
        }
        return false;
    }

    /**
     * Writes the email grid, bound to emailListGrid. Its body holds the three email columns, which
     * follow the same structure as the phone grid's columns.
     */
    private boolean _jspx_meth_grid_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:grid
        com.hs.lego.tags.tag.GridTag _jspx_th_grid_1 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_list_id.get(com.hs.lego.tags.tag.GridTag.class);
        boolean _jspx_th_grid_1_reused = false;
        try {
            _jspx_th_grid_1.setPageContext(_jspx_page_context);
            _jspx_th_grid_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_grid_1.setId("emailGrid");
            _jspx_th_grid_1.setList("emailListGrid");
            int _jspx_eval_grid_1 = _jspx_th_grid_1.doStartTag();
            if (_jspx_eval_grid_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_grid_1);
                }
                do {
                    out.write("\n\t\t\t\t\t\t\t");
                    if (_jspx_meth_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_1, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t\t");
                    if (_jspx_meth_column_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_1, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t\t");
                    if (_jspx_meth_column_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_1, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_grid_1.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_grid_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_grid_list_id.reuse(_jspx_th_grid_1);
            _jspx_th_grid_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_1, _jsp_getInstanceManager(), _jspx_th_grid_1_reused);
        }
        return false;
    }

    /**
     * Defines the email address column. It sets no align attribute, so it uses the column pool
     * without align, unlike the phone number column.
     */
    private boolean _jspx_meth_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_value_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_column_3_reused = false;
        try {
            _jspx_th_column_3.setPageContext(_jspx_page_context);
            _jspx_th_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_1);
            _jspx_th_column_3.setTitle("%{optionName}");
            _jspx_th_column_3.setValue("%{optionName}");
            _jspx_th_column_3.setName("optionName");
            _jspx_th_column_3.setHead("%{getText('lego.lab.fault.notify.email')}");
            int _jspx_eval_column_3 = _jspx_th_column_3.doStartTag();
            if (_jspx_eval_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_3);
                }
                do {
                    out.write("\n\t\t\t\t\t\t\t\t");
                    if (_jspx_meth_s_property_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_3, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_column_3.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_column_value_title_name_head.reuse(_jspx_th_column_3);
            _jspx_th_column_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_3, _jsp_getInstanceManager(), _jspx_th_column_3_reused);
        }
        return false;
    }

    /**
     * Writes the email row's optionName inside its column body.
     */
    private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_3_reused = false;
        try {
            _jspx_th_s_property_3.setPageContext(_jspx_page_context);
            _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_3);
            _jspx_th_s_property_3.setValue("optionName");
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
     * Defines the email remark column, named optionNameRemark to match what modifyNotifyObj reads
     * from each email row.
     */
    private boolean _jspx_meth_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_value_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_column_4_reused = false;
        try {
            _jspx_th_column_4.setPageContext(_jspx_page_context);
            _jspx_th_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_1);
            _jspx_th_column_4.setTitle("%{optionNameRemark}");
            _jspx_th_column_4.setValue("%{optionNameRemark}");
            _jspx_th_column_4.setName("optionNameRemark");
            _jspx_th_column_4.setHead("%{getText('lego.lab.fault.notify.emailremark')}");
            int _jspx_eval_column_4 = _jspx_th_column_4.doStartTag();
            if (_jspx_eval_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_4);
                }
                do {
                    out.write("\n\t\t\t\t\t\t\t\t");
                    if (_jspx_meth_s_property_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_4, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_column_4.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_column_value_title_name_head.reuse(_jspx_th_column_4);
            _jspx_th_column_4_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_4, _jsp_getInstanceManager(), _jspx_th_column_4_reused);
        }
        return false;
    }

    /**
     * Writes the email row's optionNameRemark inside its column body.
     */
    private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_4_reused = false;
        try {
            _jspx_th_s_property_4.setPageContext(_jspx_page_context);
            _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_4);
            _jspx_th_s_property_4.setValue("optionNameRemark");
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
     * Defines the operation column of the email grid. Its delete image calls delEmailSingleLine,
     * which removes only that row in the browser.
     */
    private boolean _jspx_meth_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        com.hs.lego.tags.tag.ColumnTag _jspx_th_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
        boolean _jspx_th_column_5_reused = false;
        try {
            _jspx_th_column_5.setPageContext(_jspx_page_context);
            _jspx_th_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_1);
            _jspx_th_column_5.setName("operation");
            _jspx_th_column_5.setHead("%{getText('lego.lab.nms.operation')}");
            _jspx_th_column_5.setWidth("100");
            _jspx_th_column_5.setAlign("center");
            int _jspx_eval_column_5 = _jspx_th_column_5.doStartTag();
            if (_jspx_eval_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_column_5);
                }
                do {
                    // Email rows get delete-image ids with the same btn-del- prefix as phone rows,
                    // followed by the row's optionName.
                    out.write("\n\t\t\t\t\t\t\t\t<img style=\"cursor: pointer;\"   id=\"btn-del-");
                    if (_jspx_meth_s_property_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_5, _jspx_page_context))
                        return true;
                    out.write("\"  title=\"");
                    if (_jspx_meth_s_text_63((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_5, _jspx_page_context))
                        return true;
                    out.write("\"\n\t\t\t\t\t\t\t\tsrc=\"");
                    if (_jspx_meth_s_url_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_5, _jspx_page_context))
                        return true;
                    out.write("\"\n\t\t\t\t\t\t\t    onclick=\"delEmailSingleLine(this)\"/>\n\t\t\t\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_column_5.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_column_width_name_head_align.reuse(_jspx_th_column_5);
            _jspx_th_column_5_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_5, _jsp_getInstanceManager(), _jspx_th_column_5_reused);
        }
        return false;
    }

    /**
     * Writes the email row's optionName into the delete image's id.
     */
    private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_property_5_reused = false;
        try {
            _jspx_th_s_property_5.setPageContext(_jspx_page_context);
            _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
            _jspx_th_s_property_5.setValue("optionName");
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
     * Writes the delete tooltip for email rows from lego.lab.com.delete.
     */
    private boolean _jspx_meth_s_text_63(javax.servlet.jsp.tagext.JspTag _jspx_th_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_63 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_63_reused = false;
        try {
            _jspx_th_s_text_63.setPageContext(_jspx_page_context);
            _jspx_th_s_text_63.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
            _jspx_th_s_text_63.setName("lego.lab.com.delete");
            _jspx_th_s_text_63.setEscapeHtml(false);
            _jspx_th_s_text_63.setEscapeXml(true);
            int _jspx_eval_s_text_63 = _jspx_th_s_text_63.doStartTag();
            if (_jspx_th_s_text_63.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_63);
            _jspx_th_s_text_63_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_63, _jsp_getInstanceManager(), _jspx_th_s_text_63_reused);
        }
        return false;
    }

    /**
     * Writes the address of the delete image for email rows, the same image the phone grid uses.
     */
    private boolean _jspx_meth_s_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:url
        org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
        boolean _jspx_th_s_url_2_reused = false;
        try {
            _jspx_th_s_url_2.setPageContext(_jspx_page_context);
            _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
            _jspx_th_s_url_2.setIncludeParams("none");
            _jspx_th_s_url_2.setValue("/resources/skins/default/images/button/del_old.gif");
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
     * Writes the empty-list message into the hidden div after the email grid. This is called only
     * when emailListGridSize equals none.
     */
    private boolean _jspx_meth_s_text_64(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_64 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_escapeHtml_escapeXml_name.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_s_text_64_reused = false;
        try {
            _jspx_th_s_text_64.setPageContext(_jspx_page_context);
            _jspx_th_s_text_64.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
            _jspx_th_s_text_64.setName("legotag.emptyMsg");
            _jspx_th_s_text_64.setEscapeHtml(false);
            _jspx_th_s_text_64.setEscapeXml(true);
            int _jspx_eval_s_text_64 = _jspx_th_s_text_64.doStartTag();
            if (_jspx_th_s_text_64.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_s_text_escapeHtml_escapeXml_name.reuse(_jspx_th_s_text_64);
            _jspx_th_s_text_64_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_64, _jsp_getInstanceManager(), _jspx_th_s_text_64_reused);
        }
        return false;
    }

    /**
     * Writes the button area inside the window, below the form. It may buffer or repeat its body,
     * as the window and form tags can, and its two buttons are written in that body.
     */
    private boolean _jspx_meth_ui_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:buttonArea
        com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_ui_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
        boolean _jspx_th_ui_buttonArea_0_reused = false;
        try {
            _jspx_th_ui_buttonArea_0.setPageContext(_jspx_page_context);
            _jspx_th_ui_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_window_0);
            int _jspx_eval_ui_buttonArea_0 = _jspx_th_ui_buttonArea_0.doStartTag();
            if (_jspx_eval_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ui_buttonArea_0);
                }
                do {
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_ui_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_buttonArea_0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_ui_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_buttonArea_0, _jspx_page_context))
                        return true;
                    out.write("\n\t\t\t");
                    int evalDoAfterBody = _jspx_th_ui_buttonArea_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_ui_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_buttonArea.reuse(_jspx_th_ui_buttonArea_0);
            _jspx_th_ui_buttonArea_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_ui_buttonArea_0_reused);
        }
        return false;
    }

    /**
     * Writes the confirm button. Its value is evaluated through getText, and a click runs
     * modifyNotifyObj, the same function the Enter key triggers on the page body.
     */
    private boolean _jspx_meth_ui_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_ui_button_0_reused = false;
        try {
            _jspx_th_ui_button_0.setPageContext(_jspx_page_context);
            _jspx_th_ui_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonArea_0);
            _jspx_th_ui_button_0.setValue("%{getText('lego.lab.com.confirm')}");
            _jspx_th_ui_button_0.setId("btnConfirm");
            _jspx_th_ui_button_0.setOnclick("modifyNotifyObj();");
            int _jspx_eval_ui_button_0 = _jspx_th_ui_button_0.doStartTag();
            if (_jspx_th_ui_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_ui_button_value_onclick_id.reuse(_jspx_th_ui_button_0);
            _jspx_th_ui_button_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_0, _jsp_getInstanceManager(), _jspx_th_ui_button_0_reused);
        }
        return false;
    }

    /**
     * Writes the cancel button. A click closes the dialog window through LegoTag without sending
     * anything to the server.
     */
    private boolean _jspx_meth_ui_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_ui_button_1_reused = false;
        try {
            _jspx_th_ui_button_1.setPageContext(_jspx_page_context);
            _jspx_th_ui_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonArea_0);
            _jspx_th_ui_button_1.setValue("%{getText('lego.lab.com.cancel')}");
            _jspx_th_ui_button_1.setId("btnClose");
            _jspx_th_ui_button_1.setOnclick("LegoTag.getSelfWindow().close();");
            int _jspx_eval_ui_button_1 = _jspx_th_ui_button_1.doStartTag();
            if (_jspx_th_ui_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_ui_button_value_onclick_id.reuse(_jspx_th_ui_button_1);
            _jspx_th_ui_button_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_1, _jsp_getInstanceManager(), _jspx_th_ui_button_1_reused);
        }
        return false;
    }
}
