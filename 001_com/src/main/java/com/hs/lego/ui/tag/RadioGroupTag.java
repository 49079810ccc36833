/*
 * Renders a span holding one labelled radio button per item of a list found on the value stack,
 * checking each whose key equals the field's value. items() turns the list into {key, label}
 * pairs, and the attributes skipped from the span are written on every radio instead.
 */
package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A group of radio buttons, one for each item of the list on the value stack (listKey gives the
 * value, listValue the text); the one whose value equals the field's value is checked.
 */
public class RadioGroupTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setColumnNum(String columnNum) {
        attr("columnNum", columnNum);
    }

    public void setDisabled(String disabled) {
        attr("disabled", disabled);
    }

    public void setList(String list) {
        attr("list", list);
    }

    public void setListKey(String listKey) {
        attr("listKey", listKey);
    }

    public void setListValue(String listValue) {
        attr("listValue", listValue);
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

    public void setTableLayout(String tableLayout) {
        attr("tableLayout", tableLayout);
    }

    public void setValue(String value) {
        attr("value", value);
    }

    @Override
    protected String render(String body) throws JspException {
        String selected = fieldValue();
        // columnNum and tableLayout are not skipped, so they go out on the span as data-column-num
        // and data-table-layout.
        StringBuilder sb = new StringBuilder(open("span", "lego-radiogroup", "list", "listKey", "listValue", "name",
            "value", "onclick", "onkeydown", "disabled"));
        // A list that is unset or not found yields no items, leaving an empty span.
        for (String[] item : items(raw("list"), raw("listKey"), raw("listValue"))) {
            sb.append("<label><input type=\"radio\"");
            write(sb, "name", text("name"));
            write(sb, "value", item[0]);
            // Keys and the selected value compare as strings: an Integer key 2 becomes "2" and
            // matches a value of "2"; every item with that key is checked.
            if (item[0].equals(selected)) {
                sb.append(" checked=\"checked\"");
            }
            if (flag("disabled")) {
                sb.append(" disabled=\"disabled\"");
            }
            if (raw("onclick") != null) {
                write(sb, "onclick", text("onclick"));
            }
            if (raw("onkeydown") != null) {
                write(sb, "onkeydown", text("onkeydown"));
            }
            sb.append('>').append(escape(item[1])).append("</label>");
        }
        return sb.append("</span>").append(body).toString();
    }
}
