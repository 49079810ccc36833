package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * An IPv4 address field: an input element of type text with the page's attributes. Its value is
 * the value attribute, else the value of its name on the value stack; the validation attributes
 * (required, blankText, regex, ...) go out as data attributes for the page scripts.
 */
public class IpFieldTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setBlankText(String blankText) {
        attr("blankText", blankText);
    }

    public void setName(String name) {
        attr("name", name);
    }

    public void setNumErrText(String numErrText) {
        attr("numErrText", numErrText);
    }

    public void setRequired(String required) {
        attr("required", required);
    }

    public void setValue(String value) {
        attr("value", value);
    }

    public void setWidth(String width) {
        attr("width", width);
    }

    @Override
    protected String render(String body) throws JspException {
        // value is skipped in open and added last from fieldValue. A width of "120" becomes style
        // "width:120px"; numErrText goes out as data-num-err-text.
        return with(with(open("input", "lego-ipfield", "value"), "type", "text"), "value", fieldValue()) + body;
    }
}
