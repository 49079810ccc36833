package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * Part of the page head: a meta element giving the content type, with the libraries the page
 * asks for (extend) as data attribute, and the body.
 */
public class SwebHeadTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setExtend(String extend) {
        attr("extend", extend);
    }

    @Override
    protected String render(String body) throws JspException {
        // Follows the response's own encoding so the meta element matches the bytes sent; UTF-8
        // when none is set.
        String charset = pageContext.getResponse().getCharacterEncoding();
        return with(with(open("meta", null), "http-equiv", "Content-Type"), "content", "text/html; charset="
            + (charset == null ? "UTF-8" : charset)) + body;
    }
}
