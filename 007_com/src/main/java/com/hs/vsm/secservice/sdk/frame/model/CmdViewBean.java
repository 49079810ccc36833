package com.hs.vsm.secservice.sdk.frame.model;

import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import java.util.List;

/**
 * One command view to enter on the device, with the parameters of the view command.
 */
public class CmdViewBean implements java.io.Serializable {
    private String viewName;
    private List<CmdParam> viewParams;

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public List<CmdParam> getViewParams() {
        return viewParams;
    }

    public void setViewParams(List<CmdParam> viewParams) {
        this.viewParams = viewParams;
    }

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "CmdViewBean [viewName=" + viewName + ", viewParams=" + viewParams + "]";
    }
}
