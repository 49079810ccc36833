package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A progress bar: a progress element from 0 to 100 with the value and the text.
 */
public class ProgressTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setText(String text) {
        attr("text", text);
    }

    public void setValue(String value) {
        attr("value", value);
    }

    @Override
    protected String render(String body) throws JspException {
        // value is written as an attribute and the text as escaped content; max is fixed at 100.
        return with(open("progress", "lego-progress", "text"), "max", "100") + escape(text("text")) + body
            + "</progress>";
    }
}
