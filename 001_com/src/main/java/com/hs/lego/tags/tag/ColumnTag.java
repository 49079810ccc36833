package com.hs.lego.tags.tag;

import com.hs.lego.ui.tag.LegoTagSupport;
import javax.servlet.jsp.JspException;

/**
 * A column of a grid. While the grid reads its header the column adds a header cell (head, width,
 * hidden); for each row it adds a cell holding its body, else its value, else the value of its name
 * on the value stack, with title and align. A column whose needAuth names an authority the user
 * doesn't hold is left out.
 */
public class ColumnTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setAlign(String align) {
        attr("align", align);
    }

    public void setHead(String head) {
        attr("head", head);
    }

    public void setHidden(String hidden) {
        attr("hidden", hidden);
    }

    public void setName(String name) {
        attr("name", name);
    }

    public void setNeedAuth(String needAuth) {
        attr("needAuth", needAuth);
    }

    public void setSortField(String sortField) {
        attr("sortField", sortField);
    }

    public void setTitle(String title) {
        attr("title", title);
    }

    public void setValue(String value) {
        attr("value", value);
    }

    public void setWidth(String width) {
        attr("width", width);
    }

    @Override
    public int doStartTag() throws JspException {
        // Outside a grid, or while the grid reads its header, the body is skipped, so a body only
        // ever fills a body-row cell.
        GridTag grid = (GridTag) findAncestorWithClass(this, GridTag.class);
        int result = super.doStartTag();
        return grid == null || grid.isHeader() ? SKIP_BODY : result;
    }

    private void style(StringBuilder sb, String style) {
        // Hidden columns still get a cell, so header and body rows keep the same number of cells.
        // For example, style "width:80px" with hidden set gives "width:80px;display:none".
        String css = flag("hidden") ? (style.length() > 0 ? style + ";" : "") + "display:none" : style;
        // When the result is empty, no style attribute is written.
        if (css.length() > 0) {
            write(sb, "style", css);
        }
    }

    @Override
    protected String render(String body) throws JspException {
        GridTag grid = (GridTag) findAncestorWithClass(this, GridTag.class);
        // Outside a grid nothing is written.
        if (grid == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (grid.isHeader()) {
            sb.append("<th");
            if (raw("name") != null) {
                write(sb, "data-name", text("name"));
            }
            if (raw("sortField") != null) {
                write(sb, "data-sort-field", text("sortField"));
            }
            style(sb, raw("width") == null ? "" : "width:" + size(text("width")));
            sb.append('>').append(escape(text("head"))).append("</th>");
            // The header cell goes to the grid, not to this tag's output; render returns "" in
            // both branches.
            grid.addHead(sb.toString());
        } else {
            String cell;
            // A non-blank body is used as written, without escaping. Otherwise the value attribute
            // is escaped, and otherwise the name is looked up on the value stack and escaped. A
            // null lookup gives an empty cell.
            if (body.trim().length() > 0) {
                cell = body;
            } else if (raw("value") != null) {
                cell = escape(text("value"));
            } else {
                Object value = findValue(raw("name"));
                cell = value == null ? "" : escape(String.valueOf(value));
            }
            sb.append("<td");
            if (raw("align") != null) {
                write(sb, "align", text("align"));
            }
            if (raw("title") != null) {
                write(sb, "title", text("title"));
            }
            // Body cells get only the hidden style; the width goes on the header cell alone.
            style(sb, "");
            sb.append('>').append(cell).append("</td>");
            grid.addCell(sb.toString());
        }
        return "";
    }
}
