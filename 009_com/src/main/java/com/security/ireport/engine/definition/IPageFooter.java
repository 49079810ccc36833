/*
 * Holds the footer visibility flag, off by default; the shallow clone fully copies it because the
 * only field is a boolean.
 */
package com.security.ireport.engine.definition;

/**
 * 页脚
 * 
  */
public class IPageFooter implements Cloneable {

    /** 页脚显示标示 */
    private boolean showPageFooter;

    public IPageFooter() {
        showPageFooter = false;
    }

    public boolean isShowPageFooter() {
        return showPageFooter;
    }

    public void setShowPageFooter(boolean showPageFooter) {
        this.showPageFooter = showPageFooter;
    }
    @Override
    public IPageFooter clone() throws CloneNotSupportedException {
        return (IPageFooter)super.clone();
    }


}
