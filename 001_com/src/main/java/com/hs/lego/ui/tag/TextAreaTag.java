/*
 * Renders a textarea whose content is the escaped field value, followed by the tag body.
 */
package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A text area: a textarea element holding the value (value attribute, else the value of its name
 * on the value stack).
 */
public class TextAreaTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    /**
     * Each setter stores its string with attr under a key equal to the property name; cols, rows,
     * width and height are kept as the strings given.
     */
    public void setBlankText(String blankText) {
        attr("blankText", blankText);
    }

    public void setCols(String cols) {
        attr("cols", cols);
    }

    public void setHeight(String height) {
        attr("height", height);
    }

    public void setMaxlength(String maxlength) {
        attr("maxlength", maxlength);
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

    public void setRows(String rows) {
        attr("rows", rows);
    }

    public void setValue(String value) {
        attr("value", value);
    }

    public void setWidth(String width) {
        attr("width", width);
    }

    @Override
    protected String render(String body) throws JspException {
        // The value is escaped and placed between the tags, because a textarea holds its text as
        // content and not as an attribute; the body comes after the closing tag.
        return open("textarea", "lego-textarea", "value") + escape(fieldValue()) + "</textarea>" + body;
    }
}
