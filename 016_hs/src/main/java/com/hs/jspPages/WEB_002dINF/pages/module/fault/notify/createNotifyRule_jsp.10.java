package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.TextFieldTag;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;

/**
 * Servlet for the create-notify-rule page: a phone grid, a phone remark field, and email and email
 * remark fields. Each private method renders one tag and returns true only when that tag ends the
 * page.
 */
public final class createNotifyRule_jsp extends HttpJspBase
                 implements JspSourceDependent {

/**
 * Each pool holds handlers for one attribute set only. A handler must be taken from the pool whose
 * set matches the setters called on it, or a reused handler can carry over attributes from another
 * use.
 */
private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead;
private TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
/**
 * Used only by the email field, the one textfield that also sets minlength and maxLengthText.
 */
private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody;
/**
 * Shared by the phoneRemark and emailremark fields, which set the same five attributes.
 */
private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody;
private TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid;
/**
 * Only the operation column uses this pool. It sets width but no value or title, so it cannot
 * share the other column pool.
 */
private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead;

/**
 * Renders the phoneRemark textfield. A true return means the tag asked to skip the rest of the
 * page, and the caller must stop rendering.
 */
private boolean _jspx_meth_lego_005ftextfield_005f3(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  lego:textfield
	TextFieldTag _jspx_th_lego_005ftextfield_005f3 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.get(TextFieldTag.class);
	// Stays false until the handler is handed back to the pool. The finally block relies on it to
	// decide how to release the handler.
	boolean _jspx_th_lego_005ftextfield_005f3_reused = false;
	try {
		// The page context and parent are set before any attribute and before doStartTag, as the
		// Tag contract requires.
		_jspx_th_lego_005ftextfield_005f3.setPageContext(_jspx_page_context);
		_jspx_th_lego_005ftextfield_005f3.setParent((Tag) _jspx_parent);
		_jspx_th_lego_005ftextfield_005f3.setName("");
		_jspx_th_lego_005ftextfield_005f3.setId("phoneRemark");
		_jspx_th_lego_005ftextfield_005f3.setMaxlength("32");
		_jspx_th_lego_005ftextfield_005f3.setRequired("false");
		// The field allows CJK characters, word characters, space and the listed punctuation.
		// Inside the brackets "|" is a literal pipe, not alternation, so the pipe is itself
		// allowed. The "*" lets an empty value match, which fits required false.
		_jspx_th_lego_005ftextfield_005f3.setRegex("/^[\\u4e00-\\u9fa5\\w|=|\\-|_|!|@|$|%|\\*|\\(|\\^|\\)|\\||:|;|\\,|\\.|\\+|\\}|\\{ ]*$/");
		_jspx_th_lego_005ftextfield_005f3.setRegexText("%{getText('legotag.valid.phoneRemark')}");
		_jspx_th_lego_005ftextfield_005f3.doStartTag();
		// When doEndTag returns SKIP_PAGE, return at once without reuse, so the handler is
		// released in finally instead.
		if (_jspx_th_lego_005ftextfield_005f3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		// The handler goes back to the pool only after a normal end.
		_005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f3);
		_jspx_th_lego_005ftextfield_005f3_reused = true;
	} finally {
		// Runs on every exit path. If an exception or SKIP_PAGE left the flag false, releaseTag
		// disposes of the handler instead of leaving it pooled.
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f3, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f3_reused);
	}
	return false;
}

/**
 * Writes the message for key lego.lab.fault.sync.create.
 */
private boolean _jspx_meth_s_005ftext_005f94(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:text
	TextTag _jspx_th_s_005ftext_005f94 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
	boolean _jspx_th_s_005ftext_005f94_reused = false;
	try {
		_jspx_th_s_005ftext_005f94.setPageContext(_jspx_page_context);
		_jspx_th_s_005ftext_005f94.setParent((Tag) _jspx_parent);
		_jspx_th_s_005ftext_005f94.setName("lego.lab.fault.sync.create");
		_jspx_th_s_005ftext_005f94.doStartTag();
		if (_jspx_th_s_005ftext_005f94.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f94);
		_jspx_th_s_005ftext_005f94_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f94, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f94_reused);
	}
	return false;
}

/**
 * Renders the phoneGrid with three columns in fixed order: phone, phone remark, operation. A true
 * return from any child stops the whole page.
 */
private boolean _jspx_meth_lego_005fgrid_005f1(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	JspWriter out = _jspx_page_context.getOut();
	//  lego:grid
	GridTag _jspx_th_lego_005fgrid_005f1 = (GridTag) _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid.get(GridTag.class);
	boolean _jspx_th_lego_005fgrid_005f1_reused = false;
	try {
		_jspx_th_lego_005fgrid_005f1.setPageContext(_jspx_page_context);
		_jspx_th_lego_005fgrid_005f1.setParent((Tag) _jspx_parent);
		// The list name is passed as written. The grid reads its rows from it.
		_jspx_th_lego_005fgrid_005f1.setList("phonelList");
		_jspx_th_lego_005fgrid_005f1.setId("phoneGrid");
		int _jspx_eval_lego_005fgrid_005f1 = _jspx_th_lego_005fgrid_005f1.doStartTag();
		// On SKIP_BODY the columns are not rendered, but doEndTag still runs.
		if (_jspx_eval_lego_005fgrid_005f1 != Tag.SKIP_BODY) {
			// Any result other than EVAL_BODY_INCLUDE means buffered body output. From here out
			// writes into a body content the grid processes itself.
			if (_jspx_eval_lego_005fgrid_005f1 != Tag.EVAL_BODY_INCLUDE) {
				out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fgrid_005f1);
			}
			// The body is written again for each pass while doAfterBody returns EVAL_BODY_AGAIN.
			do {
				out.write("\n\t\t\t\t\t\t\t");
				if (_jspx_meth_lego_005fcolumn_005f4(_jspx_th_lego_005fgrid_005f1, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t\t");
				if (_jspx_meth_lego_005fcolumn_005f5(_jspx_th_lego_005fgrid_005f1, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t\t");
				if (_jspx_meth_lego_005fcolumn_005f6(_jspx_th_lego_005fgrid_005f1, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t");
				int evalDoAfterBody = _jspx_th_lego_005fgrid_005f1.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			// Restores the enclosing writer. It must pair with startBufferedBody under the same
			// condition, or later output goes to the wrong writer.
			if (_jspx_eval_lego_005fgrid_005f1 != Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_lego_005fgrid_005f1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid.reuse(_jspx_th_lego_005fgrid_005f1);
		_jspx_th_lego_005fgrid_005f1_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fgrid_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fgrid_005f1_reused);
	}
	return false;
}

/**
 * Phone column: the head comes from a message key, and the cell shows optionName.
 */
private boolean _jspx_meth_lego_005fcolumn_005f4(JspTag _jspx_th_lego_005fgrid_005f1, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	JspWriter out = _jspx_page_context.getOut();
	//  lego:column
	ColumnTag _jspx_th_lego_005fcolumn_005f4 = (ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(ColumnTag.class);
	boolean _jspx_th_lego_005fcolumn_005f4_reused = false;
	try {
		_jspx_th_lego_005fcolumn_005f4.setPageContext(_jspx_page_context);
		// The grid is the parent, so the column can find its grid through getParent.
		_jspx_th_lego_005fcolumn_005f4.setParent((Tag) _jspx_th_lego_005fgrid_005f1);
		_jspx_th_lego_005fcolumn_005f4.setName("optionName");
		// The value and title use the same expression, so each cell's tooltip matches its text.
		_jspx_th_lego_005fcolumn_005f4.setValue("%{optionName}");
		_jspx_th_lego_005fcolumn_005f4.setTitle("%{optionName}");
		_jspx_th_lego_005fcolumn_005f4.setHead("%{getText('lego.lab.fault.notify.phone')}");
		int _jspx_eval_lego_005fcolumn_005f4 = _jspx_th_lego_005fcolumn_005f4.doStartTag();
		if (_jspx_eval_lego_005fcolumn_005f4 != Tag.SKIP_BODY) {
			if (_jspx_eval_lego_005fcolumn_005f4 != Tag.EVAL_BODY_INCLUDE) {
				out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f4);
			}
			do {
				out.write("\n\t\t\t\t\t\t\t\t");
				if (_jspx_meth_s_005fproperty_005f4(_jspx_th_lego_005fcolumn_005f4, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t\t");
				int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f4.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_lego_005fcolumn_005f4 != Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_lego_005fcolumn_005f4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f4);
		_jspx_th_lego_005fcolumn_005f4_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f4, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f4_reused);
	}
	return false;
}

/**
 * Writes the optionName property inside the phone column body.
 */
private boolean _jspx_meth_s_005fproperty_005f4(JspTag _jspx_th_lego_005fcolumn_005f4, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:property
	PropertyTag _jspx_th_s_005fproperty_005f4 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
	boolean _jspx_th_s_005fproperty_005f4_reused = false;
	try {
		_jspx_th_s_005fproperty_005f4.setPageContext(_jspx_page_context);
		_jspx_th_s_005fproperty_005f4.setParent((Tag) _jspx_th_lego_005fcolumn_005f4);
		_jspx_th_s_005fproperty_005f4.setValue("optionName");
		_jspx_th_s_005fproperty_005f4.doStartTag();
		if (_jspx_th_s_005fproperty_005f4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f4);
		_jspx_th_s_005fproperty_005f4_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f4, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f4_reused);
	}
	return false;
}

/**
 * Phone remark column, built the same way as the phone column but bound to optionNameRemark.
 */
private boolean _jspx_meth_lego_005fcolumn_005f5(JspTag _jspx_th_lego_005fgrid_005f1, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	JspWriter out = _jspx_page_context.getOut();
	//  lego:column
	ColumnTag _jspx_th_lego_005fcolumn_005f5 = (ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(ColumnTag.class);
	boolean _jspx_th_lego_005fcolumn_005f5_reused = false;
	try {
		_jspx_th_lego_005fcolumn_005f5.setPageContext(_jspx_page_context);
		_jspx_th_lego_005fcolumn_005f5.setParent((Tag) _jspx_th_lego_005fgrid_005f1);
		_jspx_th_lego_005fcolumn_005f5.setName("optionNameRemark");
		_jspx_th_lego_005fcolumn_005f5.setValue("%{optionNameRemark}");
		_jspx_th_lego_005fcolumn_005f5.setTitle("%{optionNameRemark}");
		_jspx_th_lego_005fcolumn_005f5.setHead("%{getText('lego.lab.fault.notify.phoneremark')}");
		int _jspx_eval_lego_005fcolumn_005f5 = _jspx_th_lego_005fcolumn_005f5.doStartTag();
		if (_jspx_eval_lego_005fcolumn_005f5 != Tag.SKIP_BODY) {
			if (_jspx_eval_lego_005fcolumn_005f5 != Tag.EVAL_BODY_INCLUDE) {
				out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f5);
			}
			do {
				out.write("\n\t\t\t\t\t\t\t\t");
				if (_jspx_meth_s_005fproperty_005f5(_jspx_th_lego_005fcolumn_005f5, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t\t");
				int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f5.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_lego_005fcolumn_005f5 != Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_lego_005fcolumn_005f5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f5);
		_jspx_th_lego_005fcolumn_005f5_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f5, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f5_reused);
	}
	return false;
}

/**
 * Writes the optionNameRemark property inside the remark column body.
 */
private boolean _jspx_meth_s_005fproperty_005f5(JspTag _jspx_th_lego_005fcolumn_005f5, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:property
	PropertyTag _jspx_th_s_005fproperty_005f5 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
	boolean _jspx_th_s_005fproperty_005f5_reused = false;
	try {
		_jspx_th_s_005fproperty_005f5.setPageContext(_jspx_page_context);
		_jspx_th_s_005fproperty_005f5.setParent((Tag) _jspx_th_lego_005fcolumn_005f5);
		_jspx_th_s_005fproperty_005f5.setValue("optionNameRemark");
		_jspx_th_s_005fproperty_005f5.doStartTag();
		if (_jspx_th_s_005fproperty_005f5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f5);
		_jspx_th_s_005fproperty_005f5_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f5, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f5_reused);
	}
	return false;
}

/**
 * Operation column with a fixed width. Its body shows the operation property for each row.
 */
private boolean _jspx_meth_lego_005fcolumn_005f6(JspTag _jspx_th_lego_005fgrid_005f1, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	JspWriter out = _jspx_page_context.getOut();
	//  lego:column
	ColumnTag _jspx_th_lego_005fcolumn_005f6 = (ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(ColumnTag.class);
	boolean _jspx_th_lego_005fcolumn_005f6_reused = false;
	try {
		_jspx_th_lego_005fcolumn_005f6.setPageContext(_jspx_page_context);
		_jspx_th_lego_005fcolumn_005f6.setParent((Tag) _jspx_th_lego_005fgrid_005f1);
		_jspx_th_lego_005fcolumn_005f6.setName("operation");
		_jspx_th_lego_005fcolumn_005f6.setWidth("100");
		_jspx_th_lego_005fcolumn_005f6.setHead("%{getText('lego.lab.nms.operation')}");
		int _jspx_eval_lego_005fcolumn_005f6 = _jspx_th_lego_005fcolumn_005f6.doStartTag();
		if (_jspx_eval_lego_005fcolumn_005f6 != Tag.SKIP_BODY) {
			if (_jspx_eval_lego_005fcolumn_005f6 != Tag.EVAL_BODY_INCLUDE) {
				out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f6);
			}
			do {
				out.write("\n\t\t\t\t\t\t\t\t");
				if (_jspx_meth_s_005fproperty_005f6(_jspx_th_lego_005fcolumn_005f6, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t\t");
				int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f6.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_lego_005fcolumn_005f6 != Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_lego_005fcolumn_005f6.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f6);
		_jspx_th_lego_005fcolumn_005f6_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f6, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f6_reused);
	}
	return false;
}

/**
 * Writes the operation property inside the operation column body.
 */
private boolean _jspx_meth_s_005fproperty_005f6(JspTag _jspx_th_lego_005fcolumn_005f6, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:property
	PropertyTag _jspx_th_s_005fproperty_005f6 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
	boolean _jspx_th_s_005fproperty_005f6_reused = false;
	try {
		_jspx_th_s_005fproperty_005f6.setPageContext(_jspx_page_context);
		_jspx_th_s_005fproperty_005f6.setParent((Tag) _jspx_th_lego_005fcolumn_005f6);
		_jspx_th_s_005fproperty_005f6.setValue("operation");
		_jspx_th_s_005fproperty_005f6.doStartTag();
		if (_jspx_th_s_005fproperty_005f6.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f6);
		_jspx_th_s_005fproperty_005f6_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f6, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f6_reused);
	}
	return false;
}

/**
 * Writes the label for key lego.lab.fault.notify.email.
 */
private boolean _jspx_meth_s_005ftext_005f95(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:text
	TextTag _jspx_th_s_005ftext_005f95 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
	boolean _jspx_th_s_005ftext_005f95_reused = false;
	try {
		_jspx_th_s_005ftext_005f95.setPageContext(_jspx_page_context);
		_jspx_th_s_005ftext_005f95.setParent((Tag) _jspx_parent);
		_jspx_th_s_005ftext_005f95.setName("lego.lab.fault.notify.email");
		_jspx_th_s_005ftext_005f95.doStartTag();
		if (_jspx_th_s_005ftext_005f95.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f95);
		_jspx_th_s_005ftext_005f95_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f95, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f95_reused);
	}
	return false;
}

/**
 * Writes the colon message after the email label. The same key is written again after the email
 * remark label.
 */
private boolean _jspx_meth_s_005ftext_005f96(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:text
	TextTag _jspx_th_s_005ftext_005f96 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
	boolean _jspx_th_s_005ftext_005f96_reused = false;
	try {
		_jspx_th_s_005ftext_005f96.setPageContext(_jspx_page_context);
		_jspx_th_s_005ftext_005f96.setParent((Tag) _jspx_parent);
		_jspx_th_s_005ftext_005f96.setName("lego.lab.com.colon");
		_jspx_th_s_005ftext_005f96.doStartTag();
		if (_jspx_th_s_005ftext_005f96.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f96);
		_jspx_th_s_005ftext_005f96_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f96, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f96_reused);
	}
	return false;
}

/**
 * Email field. It is optional, length 8 to 64, and must match a simple local@domain pattern.
 */
private boolean _jspx_meth_lego_005ftextfield_005f4(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  lego:textfield
	TextFieldTag _jspx_th_lego_005ftextfield_005f4 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody.get(TextFieldTag.class);
	boolean _jspx_th_lego_005ftextfield_005f4_reused = false;
	try {
		_jspx_th_lego_005ftextfield_005f4.setPageContext(_jspx_page_context);
		_jspx_th_lego_005ftextfield_005f4.setParent((Tag) _jspx_parent);
		_jspx_th_lego_005ftextfield_005f4.setName("");
		_jspx_th_lego_005ftextfield_005f4.setId("email");
		_jspx_th_lego_005ftextfield_005f4.setMaxlength("64");
		_jspx_th_lego_005ftextfield_005f4.setMinlength("8");
		_jspx_th_lego_005ftextfield_005f4.setRequired("false");
		// One "@" between two non-empty runs of letters, digits, ".", "-" and "_". There is no
		// rule on dots, so a.b@c matches.
		_jspx_th_lego_005ftextfield_005f4.setRegex("/^[a-zA-Z0-9\\.\\-_]+@[a-zA-Z0-9-_\\.]+$/");
		_jspx_th_lego_005ftextfield_005f4.setRegexText("%{getText('lego.ver.fault.emailformate')}");
		// Message key used when the value breaks the length limit.
		_jspx_th_lego_005ftextfield_005f4.setMaxLengthText("%{getText('lego.ver.fault.emailformate.state')}");
		_jspx_th_lego_005ftextfield_005f4.doStartTag();
		if (_jspx_th_lego_005ftextfield_005f4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f4);
		_jspx_th_lego_005ftextfield_005f4_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f4, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f4_reused);
	}
	return false;
}

/**
 * Writes the label for key lego.lab.fault.notify.emailremark.
 */
private boolean _jspx_meth_s_005ftext_005f97(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:text
	TextTag _jspx_th_s_005ftext_005f97 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
	boolean _jspx_th_s_005ftext_005f97_reused = false;
	try {
		_jspx_th_s_005ftext_005f97.setPageContext(_jspx_page_context);
		_jspx_th_s_005ftext_005f97.setParent((Tag) _jspx_parent);
		_jspx_th_s_005ftext_005f97.setName("lego.lab.fault.notify.emailremark");
		_jspx_th_s_005ftext_005f97.doStartTag();
		if (_jspx_th_s_005ftext_005f97.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f97);
		_jspx_th_s_005ftext_005f97_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f97, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f97_reused);
	}
	return false;
}

private boolean _jspx_meth_s_005ftext_005f98(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:text
	TextTag _jspx_th_s_005ftext_005f98 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
	boolean _jspx_th_s_005ftext_005f98_reused = false;
	try {
		_jspx_th_s_005ftext_005f98.setPageContext(_jspx_page_context);
		_jspx_th_s_005ftext_005f98.setParent((Tag) _jspx_parent);
		_jspx_th_s_005ftext_005f98.setName("lego.lab.com.colon");
		_jspx_th_s_005ftext_005f98.doStartTag();
		if (_jspx_th_s_005ftext_005f98.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f98);
		_jspx_th_s_005ftext_005f98_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f98, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f98_reused);
	}
	return false;
}

/**
 * Email remark field. It is optional with at most 32 characters.
 */
private boolean _jspx_meth_lego_005ftextfield_005f5(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  lego:textfield
	TextFieldTag _jspx_th_lego_005ftextfield_005f5 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.get(TextFieldTag.class);
	boolean _jspx_th_lego_005ftextfield_005f5_reused = false;
	try {
		_jspx_th_lego_005ftextfield_005f5.setPageContext(_jspx_page_context);
		_jspx_th_lego_005ftextfield_005f5.setParent((Tag) _jspx_parent);
		_jspx_th_lego_005ftextfield_005f5.setName("");
		_jspx_th_lego_005ftextfield_005f5.setId("emailremark");
		_jspx_th_lego_005ftextfield_005f5.setMaxlength("32");
		_jspx_th_lego_005ftextfield_005f5.setRequired("false");
		// The lookaheads reject "null" as a whole value or as a word set off by whitespace. The
		// "i" flag makes this apply to NULL and Null too. So "call null here" fails, while
		// "nullify" and "x,null" pass. The character class then allows CJK, CJK punctuation, word
		// characters, whitespace and the listed ASCII symbols.
		_jspx_th_lego_005ftextfield_005f5.setRegex("/^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…\\w\\s!@#$%^*_+\\-=\\[\\]{};\\\\:\\|,.\\/?]*$/ig");
		_jspx_th_lego_005ftextfield_005f5.setRegexText("%{getText('atic.field.description.regexText')}");
		_jspx_th_lego_005ftextfield_005f5.doStartTag();
		if (_jspx_th_lego_005ftextfield_005f5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f5);
		_jspx_th_lego_005ftextfield_005f5_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f5, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f5_reused);
	}
	return false;
}

/**
 * Writes the lego.lab.fault.sync.create text a second time, the same key as the earlier create
 * text.
 */
private boolean _jspx_meth_s_005ftext_005f99(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:text
	TextTag _jspx_th_s_005ftext_005f99 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
	boolean _jspx_th_s_005ftext_005f99_reused = false;
	try {
		_jspx_th_s_005ftext_005f99.setPageContext(_jspx_page_context);
		_jspx_th_s_005ftext_005f99.setParent((Tag) _jspx_parent);
		_jspx_th_s_005ftext_005f99.setName("lego.lab.fault.sync.create");
		_jspx_th_s_005ftext_005f99.doStartTag();
		if (_jspx_th_s_005ftext_005f99.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f99);
		_jspx_th_s_005ftext_005f99_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f99, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f99_reused);
	}
	return false;
}
}
