package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A check box with its label: an input of type checkbox and a label element. It is checked when
 * the checked attribute says so, else when the value of its name on the value stack is true.
 */
public class ExtCheckboxTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setChecked(String checked) {
        attr("checked", checked);
    }

    public void setDisabled(String disabled) {
        attr("disabled", disabled);
    }

    public void setLabel(String label) {
        attr("label", label);
    }

    public void setName(String name) {
        attr("name", name);
    }

    public void setOnclick(String onclick) {
        attr("onclick", onclick);
    }

    public void setOnkeydown(String onkeydown) {
        attr("onkeydown", onkeydown);
    }

    @Override
    protected String render(String body) throws JspException {
        boolean checked;
        // An explicit checked attribute wins over the stack, even when it evaluates to something
        // other than "true".
        if (raw("checked") != null) {
            checked = flag("checked");
        } else {
            Object value = findValue(raw("name"));
            // Only a stack value whose text is "true" (any case, surrounding blanks ignored)
            // checks the box. Boolean.TRUE and " TRUE " count, "1" and "yes" do not.
            checked = value != null && "true".equalsIgnoreCase(String.valueOf(value).trim());
        }
        // The submitted value is always "true". checked and label are skipped because this method
        // writes them itself.
        String open = with(with(open("input", "lego-checkbox", "checked", "label"), "type", "checkbox"), "value", "true");
        if (checked) {
            open = with(open, "checked", "checked");
        }
        StringBuilder sb = new StringBuilder(open).append("<label");
        // A label is tied to the input only when the tag has an id.
        if (getId() != null) {
            write(sb, "for", eval(getId()));
        }
        return sb.append('>').append(escape(text("label"))).append("</label>").append(body).toString();
    }
}
