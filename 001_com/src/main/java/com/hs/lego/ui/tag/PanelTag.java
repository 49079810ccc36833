/*
 * Renders a panel as an outer div holding an optional title div and a body div around the page's
 * body; title, bodyClass and bodyStyle are kept out of the outer div's attributes for the inner
 * divs.
 */
package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A panel: a div with the title as header and a body div (bodyClass, bodyStyle) around the
 * body.
 */
public class PanelTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setBodyClass(String bodyClass) {
        attr("bodyClass", bodyClass);
    }

    public void setBodyStyle(String bodyStyle) {
        attr("bodyStyle", bodyStyle);
    }

    public void setCssStyle(String cssStyle) {
        attr("cssStyle", cssStyle);
    }

    public void setIsSecondary(String isSecondary) {
        attr("isSecondary", isSecondary);
    }

    public void setRefresh(String refresh) {
        attr("refresh", refresh);
    }

    public void setRefreshUrl(String refreshUrl) {
        attr("refreshUrl", refreshUrl);
    }

    public void setTitle(String title) {
        attr("title", title);
    }

    @Override
    protected String render(String body) throws JspException {
        // isSecondary both adds the secondary class and, since it is not skipped, goes out as
        // data-is-secondary.
        StringBuilder sb = new StringBuilder(open("div", flag("isSecondary") ? "lego-panel lego-panel-secondary"
            : "lego-panel", "title", "bodyClass", "bodyStyle"));
        String title = text("title");
        if (title != null && title.length() > 0) {
            sb.append("<div class=\"lego-panel-title\">").append(escape(title)).append("</div>");
        }
        sb.append("<div");
        // With no bodyClass the class is "lego-panel-body"; with "wide" it is "lego-panel-body
        // wide", the trim dropping the trailing space of the first case.
        write(sb, "class", ("lego-panel-body " + (raw("bodyClass") == null ? "" : text("bodyClass"))).trim());
        if (raw("bodyStyle") != null) {
            write(sb, "style", text("bodyStyle"));
        }
        return sb.append('>').append(body).append("</div></div>").toString();
    }
}
