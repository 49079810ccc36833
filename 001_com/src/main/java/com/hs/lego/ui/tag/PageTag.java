package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * The paging bar under a grid: a div with the rows shown and the total ("1 - 20 / 135"). total,
 * start and pageSize name values on the value stack; postForm, method and onpageclick go out as
 * data attributes for the page scripts that fetch another page.
 */
public class PageTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setBorder(String border) {
        attr("border", border);
    }

    public void setList(String list) {
        attr("list", list);
    }

    public void setMethod(String method) {
        attr("method", method);
    }

    public void setOnpageclick(String onpageclick) {
        attr("onpageclick", onpageclick);
    }

    public void setPageSize(String pageSize) {
        attr("pageSize", pageSize);
    }

    public void setPostForm(String postForm) {
        attr("postForm", postForm);
    }

    public void setStart(String start) {
        attr("start", start);
    }

    public void setTotal(String total) {
        attr("total", total);
    }

    /**
     * A Number is cut to a long (2.7 gives 2). Null, blank or non-numeric text gives 0.
     */
    private static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected String render(String body) throws JspException {
        long total = number(findValue(raw("total")));
        long start = number(findValue(raw("start")));
        long pageSize = number(findValue(raw("pageSize")));
        // These are skipped and written below as computed numbers, not as the stack expressions.
        // method would otherwise be written as an HTML method attribute.
        String open = open("div", "lego-page", "total", "start", "pageSize", "method");
        open = with(with(with(open, "data-total", String.valueOf(total)), "data-start", String.valueOf(start)),
            "data-page-size", String.valueOf(pageSize));
        if (raw("method") != null) {
            open = with(open, "data-method", text("method"));
        }
        // With start 120, pageSize 20 and total 135, to is 135, shown as "121 - 135 / 135". A
        // pageSize of 0 or less shows up to the total.
        long to = pageSize > 0 ? Math.min(start + pageSize, total) : total;
        // start counts from 0, so start 0 is shown as row 1.
        String shown = total > 0 ? (start + 1) + " - " + to + " / " + total : "0 / 0";
        return open + "<span class=\"lego-page-info\">" + shown + "</span>" + body + "</div>";
    }
}
