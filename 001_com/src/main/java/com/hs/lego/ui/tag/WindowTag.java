package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A window of the page: a div around the body.
 */
public class WindowTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    @Override
    protected String render(String body) throws JspException {
        // The body sits inside the div, which closes after it.
        return open("div", "lego-window") + body + "</div>";
    }
}
