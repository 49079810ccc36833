package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A field with a button that opens a chooser: a read-only text input (value from the value
 * stack by its name) and a button that calls onclick.
 */
public class ComboButtonTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        attr("name", name);
    }

    public void setOnclick(String onclick) {
        attr("onclick", onclick);
    }

    public void setReadonly(String readonly) {
        attr("readonly", readonly);
    }

    public void setRequired(String required) {
        attr("required", required);
    }

    public void setValidator(String validator) {
        attr("validator", validator);
    }

    @Override
    protected String render(String body) throws JspException {
        StringBuilder sb = new StringBuilder("<button type=\"button\" class=\"lego-combobutton-button\"");
        write(sb, "onclick", text("onclick"));
        sb.append(">...</button>");
        // The input shows fieldValue() and onclick goes on the button, so clicks act through the
        // button. The body comes after the button.
        return with(with(open("input", "lego-combobutton", "onclick"), "type", "text"), "value", fieldValue()) + sb
            + body;
    }
}
