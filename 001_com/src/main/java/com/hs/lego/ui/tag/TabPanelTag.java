/*
 * Renders a tab panel as two nested divs: an optional escaped title header, then an inner body div
 * that carries the optional body style and wraps the tag body.
 */
package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * A panel of tabs: a div with the title as header and a body div (bodyStyle) around the tab
 * items.
 */
public class TabPanelTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    /**
     * activeTab is the only setter here that takes an int, and it is handed to attr as an int.
     */
    public void setActiveTab(int activeTab) {
        attr("activeTab", activeTab);
    }

    public void setBodyStyle(String bodyStyle) {
        attr("bodyStyle", bodyStyle);
    }

    public void setCssStyle(String cssStyle) {
        attr("cssStyle", cssStyle);
    }

    public void setOnActiveTab(String onActiveTab) {
        attr("onActiveTab", onActiveTab);
    }

    public void setOnRefresh(String onRefresh) {
        attr("onRefresh", onRefresh);
    }

    public void setRefresh(String refresh) {
        attr("refresh", refresh);
    }

    public void setScrollTab(String scrollTab) {
        attr("scrollTab", scrollTab);
    }

    public void setTitle(String title) {
        attr("title", title);
    }

    @Override
    protected String render(String body) throws JspException {
        // title and bodyStyle are named in the open call, and this method then writes both itself,
        // the title as a header div and the style on the inner div.
        StringBuilder sb = new StringBuilder(open("div", "lego-tabpanel", "title", "bodyStyle"));
        String title = text("title");
        // A missing or empty title writes no header div at all.
        if (title != null && title.length() > 0) {
            sb.append("<div class=\"lego-tabpanel-title\">").append(escape(title)).append("</div>");
        }
        sb.append("<div class=\"lego-tabpanel-body\"");
        // A style attribute is written only when the page set bodyStyle; the inner div's tag is
        // closed after this either way.
        if (raw("bodyStyle") != null) {
            write(sb, "style", text("bodyStyle"));
        }
        // Closes the inner body div, then the outer panel div.
        return sb.append('>').append(body).append("</div></div>").toString();
    }
}
