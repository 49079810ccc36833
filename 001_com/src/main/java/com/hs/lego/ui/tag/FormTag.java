/*
 * Renders a form element around the page's already-rendered body; open() writes the page's
 * attributes and the action is added afterwards, prefixed with the web application's context path
 * when it starts with "/".
 */
package com.hs.lego.ui.tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * A form: a form element around the body. An action that starts with "/" is taken relative
 * to the web application.
 */
public class FormTag extends LegoTagSupport {

    private static final long serialVersionUID = 1L;

    public void setAction(String action) {
        attr("action", action);
    }

    public void setEnctype(String enctype) {
        attr("enctype", enctype);
    }

    public void setFocus(String focus) {
        attr("focus", focus);
    }

    public void setMethod(String method) {
        attr("method", method);
    }

    public void setName(String name) {
        attr("name", name);
    }

    public void setOnEnter(String onEnter) {
        attr("onEnter", onEnter);
    }

    public void setTarget(String target) {
        attr("target", target);
    }

    @Override
    protected String render(String body) throws JspException {
        // action is skipped so it is written once, after any prefix; with no action set, no action
        // attribute is written.
        String open = open("form", "lego-form", "action");
        String action = text("action");
        if (action != null) {
            // With context path "/app", "/user/save" becomes "/app/user/save"; "save.do" is left
            // as is.
            if (action.startsWith("/")) {
                HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
                action = request.getContextPath() + action;
            }
            open = with(open, "action", action);
        }
        return open + body + "</form>";
    }
}
