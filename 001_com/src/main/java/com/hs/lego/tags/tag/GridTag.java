package com.hs.lego.tags.tag;

import com.hs.lego.ui.tag.LegoTagSupport;
import com.opensymphony.xwork2.util.ValueStack;
import org.apache.struts2.views.jsp.IteratorStatus;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.servlet.jsp.JspException;

/**
 * A grid: a table with a header row from its columns and one row for each item of the list on
 * the value stack. The body (the columns) is read once for the header, then once for each item with
 * the item on top of the value stack and, when status is set, its iterator status in the stack
 * context under that name. With checkbox set each row starts with a check box (value: the row's
 * index) that is checked when the selected expression holds for the item and calls onselect when
 * clicked.
 */
public class GridTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setCheckbox(String checkbox) {
        attr("checkbox", checkbox);
    }

    public void setDrag(String drag) {
        attr("drag", drag);
    }

    public void setList(String list) {
        attr("list", list);
    }

    public void setOnselect(String onselect) {
        attr("onselect", onselect);
    }

    public void setSelected(String selected) {
        attr("selected", selected);
    }

    public void setSortForm(String sortForm) {
        attr("sortForm", sortForm);
    }

    public void setStatus(String status) {
        attr("status", status);
    }

    public void setWidth(String width) {
        attr("width", width);
    }

    /** header cells, one for each column */
    private final List<String> heads = new ArrayList<String>();

    /** body cells, a list for each row */
    private final List<List<String>> rows = new ArrayList<List<String>>();

    /** whether the check box of each row is checked */
    private final List<Boolean> checked = new ArrayList<Boolean>();

    private Iterator<?> items;

    private IteratorStatus.StatusState state;

    private ValueStack stack;

    /** true while the body is read for the header */
    private boolean header;

    /** true while an item is pushed on the value stack */
    private boolean pushed;

    @Override
    public int doStartTag() throws JspException {
        // The container may reuse a tag instance, so cells from an earlier use are cleared here.
        heads.clear();
        rows.clear();
        checked.clear();
        stack = stack();
        items = iterator(findValue(raw("list")));
        state = new IteratorStatus.StatusState();
        // The first pass of the body builds the header. doAfterBody turns header off before any
        // item is pushed.
        header = true;
        pushed = false;
        return super.doStartTag();
    }

    @Override
    public int doAfterBody() throws JspException {
        // Columns hand their cells to the grid, so each pass's body text is cleared to keep it out
        // of the output.
        if (bodyContent != null) {
            bodyContent.clearBody();
        }
        // Pops the item of the row just read before the next item is pushed.
        endRow();
        header = false;
        // With no value stack only the header is built, and no body rows.
        if (stack == null || !items.hasNext()) {
            return SKIP_BODY;
        }
        Object item = items.next();
        // The status index advances for every item but the first; for example, the third item has
        // been advanced twice.
        if (!rows.isEmpty()) {
            state.next();
        }
        state.setLast(!items.hasNext());
        stack.push(item);
        pushed = true;
        String status = trim(raw("status"));
        if (status != null && status.length() > 0) {
            stack.getContext().put(status, new IteratorStatus(state));
        }
        String selected = trim(raw("selected"));
        // A row is checked only when selected yields Boolean true with this item on top of the
        // stack. Null or any other result leaves it unchecked.
        checked.add(selected != null && selected.length() > 0
            && Boolean.TRUE.equals(stack.findValue(selected, Boolean.class)));
        // checked and rows grow together, so index i refers to the same row in both lists in
        // render.
        rows.add(new ArrayList<String>());
        return EVAL_BODY_AGAIN;
    }

    @Override
    public int doEndTag() throws JspException {
        // Makes sure no item stays on the value stack, whichever path ended the body.
        endRow();
        String status = trim(raw("status"));
        // Removes the status entry so it doesn't outlive the grid.
        if (stack != null && status != null && status.length() > 0) {
            stack.getContext().remove(status);
        }
        // Drops the stack and iterator so the tag holds neither between uses.
        stack = null;
        items = null;
        return super.doEndTag();
    }

    private void endRow() {
        if (pushed) {
            stack.pop();
            pushed = false;
        }
    }

    private boolean hasCheckbox() {
        String checkbox = trim(raw("checkbox"));
        // Any non-empty value other than "false", in any case, turns check boxes on. "true" and
        // "yes" do; "FALSE" does not.
        return checkbox != null && checkbox.length() > 0 && !"false".equalsIgnoreCase(checkbox);
    }

    /**
     * @return true while the columns are read for the header row
     */
    boolean isHeader() {
        return header;
    }

    void addHead(String cell) {
        heads.add(cell);
    }

    void addCell(String cell) {
        // Cells that arrive before the first row exists are dropped.
        if (!rows.isEmpty()) {
            rows.get(rows.size() - 1).add(cell);
        }
    }

    @Override
    protected String render(String body) throws JspException {
        StringBuilder sb = new StringBuilder(open("table", "lego-grid", "checkbox", "onselect", "selected"));
        sb.append("<thead><tr>");
        if (hasCheckbox()) {
            sb.append("<th class=\"lego-grid-checkbox\"></th>");
        }
        for (String head : heads) {
            sb.append(head);
        }
        sb.append("</tr></thead><tbody>");
        for (int i = 0; i < rows.size(); i++) {
            sb.append("<tr>");
            if (hasCheckbox()) {
                sb.append("<td class=\"lego-grid-checkbox\"><input type=\"checkbox\"");
                // Uses the evaluated id plus "_checkbox", or just "checkbox" when there is no id,
                // so grids with distinct ids submit under distinct names.
                write(sb, "name", getId() == null ? "checkbox" : eval(getId()) + "_checkbox");
                // The value is the row's 0-based index, not a key of the item.
                write(sb, "value", String.valueOf(i));
                if (checked.get(i)) {
                    sb.append(" checked=\"checked\"");
                }
                if (raw("onselect") != null) {
                    write(sb, "onclick", text("onselect"));
                }
                sb.append("></td>");
            }
            for (String cell : rows.get(i)) {
                sb.append(cell);
            }
            sb.append("</tr>");
        }
        // Whatever body text remains goes after the table.
        return sb.append("</tbody></table>").append(body).toString();
    }
}
