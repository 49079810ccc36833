package com.hs.lego.ui.tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import javax.servlet.jsp.JspException;

/**
 * A group of check boxes, one for each item of the list on the value stack (listKey gives the
 * value, listValue the text); those whose value is among the field's values (the value attribute,
 * comma separated, else the value of its name on the value stack) are checked.
 */
public class CheckboxGroupTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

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
        List<String> selected = new ArrayList<String>();
        // The value attribute takes precedence over the value stack. It is split on commas with
        // the spaces around them dropped, so "a, b ,c" gives a, b and c.
        if (raw("value") != null) {
            selected.addAll(Arrays.asList(text("value").split("\\s*,\\s*")));
        } else {
            for (Iterator<?> it = iterator(findValue(raw("name"))); it.hasNext();) {
                // Each value becomes text through String.valueOf, so the number 3 matches the key
                // "3".
                selected.add(String.valueOf(it.next()));
            }
        }
        StringBuilder sb = new StringBuilder(open("span", "lego-checkboxgroup", "list", "listKey", "listValue", "name",
            "value", "onclick", "onkeydown"));
        for (String[] item : items(raw("list"), raw("listKey"), raw("listValue"))) {
            sb.append("<label><input type=\"checkbox\"");
            // Every box carries the same name, so a submit sends one value per checked box.
            write(sb, "name", text("name"));
            write(sb, "value", item[0]);
            // Matching is exact string equality, so case and spacing count.
            if (selected.contains(item[0])) {
                sb.append(" checked=\"checked\"");
            }
            if (raw("onclick") != null) {
                write(sb, "onclick", text("onclick"));
            }
            if (raw("onkeydown") != null) {
                write(sb, "onkeydown", text("onkeydown"));
            }
            // Item text is escaped; the tag body goes after the group unescaped.
            sb.append('>').append(escape(item[1])).append("</label>");
        }
        return sb.append("</span>").append(body).toString();
    }
}
