package com.hs.lego.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * One tab of a tab panel: a div with the header text as its header and the body below.
 */
public class TabItemTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setHeaderText(String headerText) {
        attr("headerText", headerText);
    }

    @Override
    protected String render(String body) throws JspException {
        // The header text is escaped; the body goes in as is, since it is the markup of the nested
        // tags.
        return open("div", "lego-tabitem", "headerText") + "<div class=\"lego-tabitem-header\">"
            + escape(text("headerText")) + "</div><div class=\"lego-tabitem-body\">" + body + "</div></div>";
    }
}
