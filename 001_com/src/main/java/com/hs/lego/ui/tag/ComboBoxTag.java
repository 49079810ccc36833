/*
 * Builds a select element in render(). It first resolves the submit name and the wanted selection,
 * then gets the items either by parsing a literal array with parse() or from a list on the value
 * stack, and writes one option for each item. parse() is a single pass over the characters that
 * counts bracket depth and collects tokens only inside an item, at depth 2. The setters only
 * record attributes; render() reads them through raw() and text().
 */
package com.hs.lego.ui.tag;

import java.util.ArrayList;
import java.util.List;
import javax.servlet.jsp.JspException;

/**
 * A combo box: a select element. Its items come from simpleData, either a literal array
 * ("[[value,'text'],...]") or the name of a list on the value stack whose items give valueField and
 * displayField. The select submits under combName (else name); the item whose value equals
 * combValue (else the value of combName on the value stack), or whose text equals the value
 * attribute, is selected. oncmbselect runs on change; items loaded from dataUrl are left to the
 * page scripts.
 */
public class ComboBoxTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setBlankText(String blankText) {
        attr("blankText", blankText);
    }

    public void setCombName(String combName) {
        attr("combName", combName);
    }

    public void setCombValue(String combValue) {
        attr("combValue", combValue);
    }

    public void setCssClass(String cssClass) {
        attr("cssClass", cssClass);
    }

    public void setCssStyle(String cssStyle) {
        attr("cssStyle", cssStyle);
    }

    public void setDataRoot(String dataRoot) {
        attr("dataRoot", dataRoot);
    }

    public void setDataUrl(String dataUrl) {
        attr("dataUrl", dataUrl);
    }

    public void setDisabled(String disabled) {
        attr("disabled", disabled);
    }

    public void setDisplayField(String displayField) {
        attr("displayField", displayField);
    }

    public void setItemsHeight(String itemsHeight) {
        attr("itemsHeight", itemsHeight);
    }

    public void setLoadState(String loadState) {
        attr("loadState", loadState);
    }

    public void setName(String name) {
        attr("name", name);
    }

    public void setOncmbselect(String oncmbselect) {
        attr("oncmbselect", oncmbselect);
    }

    public void setQtipMode(String qtipMode) {
        attr("qtipMode", qtipMode);
    }

    public void setReadonly(String readonly) {
        attr("readonly", readonly);
    }

    public void setRequired(String required) {
        attr("required", required);
    }

    public void setSimpleData(String simpleData) {
        attr("simpleData", simpleData);
    }

    public void setValidField(String validField) {
        attr("validField", validField);
    }

    public void setValue(String value) {
        attr("value", value);
    }

    public void setValueField(String valueField) {
        attr("valueField", valueField);
    }

    public void setWidth(String width) {
        attr("width", width);
    }

    /**
     * Reads a literal array of items, "[[value,'text',...],...]": the first element of each item is
     * its value, the second its text.
     */
    static List<String[]> parse(String data) {
        List<String[]> items = new ArrayList<String[]>();
        List<String> item = null;
        StringBuilder token = null;
        // Counts open brackets: 1 inside the outer array, 2 inside an item; characters at any
        // other depth are ignored.
        int depth = 0;
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            // A quote opens a string only inside an item; the string runs to the same quote
            // character, and a backslash makes the next character literal, so 'It\'s' gives It's.
            if ((c == '\'' || c == '"') && depth == 2) {
                token = new StringBuilder();
                // The loop stops on the closing quote, which the outer i++ then steps over; with
                // no closing quote it runs to the end and the item is never added.
                for (i++; i < data.length() && data.charAt(i) != c; i++) {
                    if (data.charAt(i) == '\\' && i + 1 < data.length()) {
                        i++;
                    }
                    token.append(data.charAt(i));
                }
            } else if (c == '[') {
                depth++;
                if (depth == 2) {
                    item = new ArrayList<String>();
                    token = null;
                }
            } else if (c == ']') {
                if (depth == 2) {
                    // At the item's close the pending token is added, or an empty one after a
                    // trailing comma: [1,] gives value 1 with text ""; an empty [] adds nothing
                    // and is skipped.
                    if (token != null || !item.isEmpty()) {
                        item.add(token == null ? "" : token.toString().trim());
                    }
                    if (!item.isEmpty()) {
                        // Only the first two elements count; an item with one element uses it as
                        // both value and text, so [5] gives value 5 and text 5.
                        items.add(new String[] {item.get(0), item.size() > 1 ? item.get(1) : item.get(0)});
                    }
                    token = null;
                }
                depth--;
            } else if (c == ',' && depth == 2) {
                // Tokens are trimmed when stored, quoted ones too, so [1,' One '] gives the text
                // One.
                item.add(token == null ? "" : token.toString().trim());
                token = null;
            } else if (depth == 2 && !Character.isWhitespace(c)) {
                if (token == null) {
                    token = new StringBuilder();
                }
                token.append(c);
            }
        }
        return items;
    }

    @Override
    protected String render(String body) throws JspException {
        String name = raw("combName") != null ? text("combName") : text("name");
        String selected;
        if (raw("combValue") != null) {
            selected = text("combValue");
        } else {
            // Without combValue the selection comes from the value stack under combName; with
            // neither, selected is null and the text match below is used.
            Object value = raw("combName") == null ? null : findValue(raw("combName"));
            selected = value == null ? null : String.valueOf(value);
        }
        String label = text("value");
        String data = text("simpleData");
        List<String[]> items;
        // Only text starting with '[' after trimming is parsed as a literal; anything else is
        // passed on as the name of a list on the value stack.
        if (data != null && data.trim().startsWith("[")) {
            items = parse(data);
        } else {
            items = items(raw("simpleData"), raw("valueField"), raw("displayField"));
        }
        String open = open("select", "lego-combobox", "name", "combName", "combValue", "value", "oncmbselect",
            "simpleData");
        if (name != null) {
            open = with(open, "name", name);
        }
        // With both names set, name goes to data-display-name, since the name attribute already
        // holds combName.
        if (raw("combName") != null && raw("name") != null) {
            open = with(open, "data-display-name", text("name"));
        }
        if (raw("oncmbselect") != null) {
            open = with(open, "onchange", text("oncmbselect"));
        }
        StringBuilder sb = new StringBuilder(open);
        boolean found = false;
        for (String[] item : items) {
            sb.append("<option");
            write(sb, "value", item[0]);
            // Only the first match is selected: a non-empty selected value is compared with each
            // item's value, otherwise the value attribute is compared with each item's text. For
            // items (1,One),(2,Two), selected "2" picks the second option; with no selection and
            // value "One", the first.
            boolean isSelected = !found && (selected != null && selected.length() > 0 ? item[0].equals(selected)
                : item[1].equals(label));
            if (isSelected) {
                found = true;
                sb.append(" selected=\"selected\"");
            }
            sb.append('>').append(escape(item[1])).append("</option>");
        }
        return sb.append("</select>").append(body).toString();
    }
}
