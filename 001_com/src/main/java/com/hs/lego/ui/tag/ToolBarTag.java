package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A tool bar holding buttons and fields: a div around the body.
 */
public class ToolBarTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setBorder(String border) {
        attr("border", border);
    }

    @Override
    protected String render(String body) throws JspException {
        // The body is placed inside the div, so nested buttons and fields sit in the bar.
        return open("div", "lego-toolbar") + body + "</div>";
    }
}
