/*
 * Carries one device command view by name with its string parameters, as a plain serializable
 * value with no checks.
 */
package com.hs.vsm.secservice.sdk.frame.model;

import java.io.Serializable;
import java.util.Map;

/**
 * One command view to enter on the device, with the parameters of the view command.
 */
public class CmdViewBean implements Serializable {
    private String viewName;
    /**
     * Stored as given: null is allowed and no copy is made.
     */
    private Map<String, String> viewParams;

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public Map<String, String> getViewParams() {
        return viewParams;
    }

    public void setViewParams(Map<String, String> viewParams) {
        this.viewParams = viewParams;
    }

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        // Prints the map with its own toString, so entry order follows the map type the caller
        // supplied.
        return "CmdViewBean [viewName=" + viewName + ", viewParams=" + viewParams + "]";
    }
}
