package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A date field: an input element of type text with the page's attributes. Its value is
 * the value attribute, else the value of its name on the value stack; the validation attributes
 * (required, blankText, regex, ...) go out as data attributes for the page scripts.
 * The date is written in dateFormat.
 */
public class DateFieldTag extends LegoTagSupport {

    /**
     * Each setter stores its value through attr; a null value removes the attribute instead of
     * storing the text "null".
     */
    private static final long serialVersionUID = 1L;

    public void setBlankText(String blankText) {
        attr("blankText", blankText);
    }

    public void setDateFormat(String dateFormat) {
        attr("dateFormat", dateFormat);
    }

    public void setDisabled(String disabled) {
        attr("disabled", disabled);
    }

    public void setHasTime(String hasTime) {
        attr("hasTime", hasTime);
    }

    public void setName(String name) {
        attr("name", name);
    }

    public void setReadonly(String readonly) {
        attr("readonly", readonly);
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
        // value is skipped in open and added last from fieldValue, so a value found on the stack
        // is also written. dateFormat and hasTime go out as data-date-format and data-has-time.
        return with(with(open("input", "lego-datefield", "value"), "type", "text"), "value", fieldValue()) + body;
    }
}
