package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A group of fields: a fieldset around the body.
 */
public class FieldSetTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    @Override
    protected String render(String body) throws JspException {
        // The body is written as is, not escaped.
        return open("fieldset", "lego-fieldset") + body + "</fieldset>";
    }
}
