/*
 * Renders a password input for a JSP page. The setters record the tag's attributes with attr, and
 * render builds the input element from them. It marks the element type password, gives it an
 * explicit value and appends the body after it.
 */
package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A password field: an input element of type password. Only a value the page sets is written,
 * the value stack is not read for it.
 */
public class SecoPasswordTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    /**
     * Each setter stores its string with attr under a key equal to the property name, and render
     * reads "value" back by that key.
     */
    public void setBlankText(String blankText) {
        attr("blankText", blankText);
    }

    public void setDisabled(String disabled) {
        attr("disabled", disabled);
    }

    public void setMaxLengthText(String maxLengthText) {
        attr("maxLengthText", maxLengthText);
    }

    public void setMaxlength(String maxlength) {
        attr("maxlength", maxlength);
    }

    public void setMinLengthText(String minLengthText) {
        attr("minLengthText", minLengthText);
    }

    public void setMinlength(String minlength) {
        attr("minlength", minlength);
    }

    public void setName(String name) {
        attr("name", name);
    }

    public void setRegex(String regex) {
        attr("regex", regex);
    }

    public void setRegexText(String regexText) {
        attr("regexText", regexText);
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

    @Override
    protected String render(String body) throws JspException {
        // raw is tested rather than text, so an unset value becomes an empty string and with never
        // receives null. Unlike the text field and text area, which call fieldValue, nothing is
        // looked up by the field's name.
        String value = raw("value") == null ? "" : text("value");
        // The body is appended after the element rather than wrapped in it, because no closing
        // input tag is written.
        return with(with(open("input", "lego-password", "value"), "type", "password"), "value", value) + body;
    }
}
