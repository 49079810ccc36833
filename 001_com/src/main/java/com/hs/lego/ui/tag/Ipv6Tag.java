package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * An IPv4 or IPv6 address field (with optional mask): an input element of type text with the page's attributes. Its value is
 * the value attribute, else the value of its name on the value stack; the validation attributes
 * (required, blankText, regex, ...) go out as data attributes for the page scripts.
 */
public class Ipv6Tag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setBlankText(String blankText) {
        attr("blankText", blankText);
    }

    public void setDisabled(String disabled) {
        attr("disabled", disabled);
    }

    public void setMaskErrText(String maskErrText) {
        attr("maskErrText", maskErrText);
    }

    public void setMaskRequired(String maskRequired) {
        attr("maskRequired", maskRequired);
    }

    public void setName(String name) {
        attr("name", name);
    }

    public void setNumErrText(String numErrText) {
        attr("numErrText", numErrText);
    }

    public void setRegexV4Text(String regexV4Text) {
        attr("regexV4Text", regexV4Text);
    }

    public void setRegexV6Text(String regexV6Text) {
        attr("regexV6Text", regexV6Text);
    }

    public void setRequired(String required) {
        attr("required", required);
    }

    public void setValidator(String validator) {
        attr("validator", validator);
    }

    public void setValue(String value) {
        attr("value", value);
    }

    public void setWidth(String width) {
        attr("width", width);
    }

    @Override
    protected String render(String body) throws JspException {
        // value is skipped in open and added last from fieldValue. regexV4Text goes out as
        // data-regex-v4-text and maskRequired as data-mask-required. width goes into style, and
        // disabled is written only when it is "true".
        return with(with(open("input", "lego-ipv6", "value"), "type", "text"), "value", fieldValue()) + body;
    }
}
