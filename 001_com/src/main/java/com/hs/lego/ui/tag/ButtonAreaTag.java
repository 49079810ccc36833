package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * The area under a window or form that holds its buttons: a div around the body.
 */
public class ButtonAreaTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    @Override
    protected String render(String body) throws JspException {
        // The body is inserted as is, not escaped, so buttons inside it render as markup.
        return open("div", "lego-buttonArea") + body + "</div>";
    }
}
