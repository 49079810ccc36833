package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A text on the page: a label element with the value as text.
 */
public class LabelTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setCssStyle(String cssStyle) {
        attr("cssStyle", cssStyle);
    }

    public void setTitle(String title) {
        attr("title", title);
    }

    public void setValue(String value) {
        attr("value", value);
    }

    @Override
    protected String render(String body) throws JspException {
        // The value is written, escaped, as the element's text, so it is skipped as an attribute.
        // title stays an attribute and cssStyle goes into style.
        return open("label", "lego-label", "value") + escape(text("value")) + body + "</label>";
    }
}
