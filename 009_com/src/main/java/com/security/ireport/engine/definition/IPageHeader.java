/*
 * Holds page header settings: logo image name, title text and a visibility flag. By default the
 * header is hidden, with an empty title and the pageHeaderIcon.JPG image name. The shallow clone
 * fully copies it since all fields are Strings or a boolean.
 */
package com.security.ireport.engine.definition;

/**
 * 报表顶部logo与标题
 * 
 */
public class IPageHeader implements Cloneable {

    /** 报表顶部logo */
    private String imageName;

    /** 页面标题明文 */
    private String pageHeaderTitle;

    /** 页眉显示标示 */
    private boolean showPageHeader;

    public IPageHeader() {
        this.imageName = "pageHeaderIcon.JPG";
        this.pageHeaderTitle = "";
        this.showPageHeader = false;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getPageHeaderTitle() {
        return pageHeaderTitle;
    }

    public void setPageHeaderTitle(String pageHeaderTitle) {
        this.pageHeaderTitle = pageHeaderTitle;
    }

    public boolean isShowPageHeader() {
        return showPageHeader;
    }

    public void setShowPageHeader(boolean showPageHeader) {
        this.showPageHeader = showPageHeader;
    }

    @Override
    public IPageHeader clone() throws CloneNotSupportedException {
        return (IPageHeader)super.clone();
    }

}
