package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A button: a button element with the value as caption; onclick, disabled and the icon class
 * (iconCls) as the page sets them. A button whose needAuth names an authority the user doesn't
 * hold is not written.
 */
public class ButtonTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setDisabled(String disabled) {
        attr("disabled", disabled);
    }

    public void setIconCls(String iconCls) {
        attr("iconCls", iconCls);
    }

    public void setNeedAuth(String needAuth) {
        attr("needAuth", needAuth);
    }

    public void setOnclick(String onclick) {
        attr("onclick", onclick);
    }

    public void setValue(String value) {
        attr("value", value);
    }

    @Override
    protected String render(String body) throws JspException {
        // type="button" stops a click from submitting an enclosing form, so only onclick acts. The
        // caption is escaped, and the body after it is written as is.
        return with(open("button", "lego-button", "value"), "type", "button") + escape(text("value")) + body + "</button>";
    }
}
