/*
 * Holds the cover page settings of a report: main title, title, report cycle, report time, image
 * name and whether a cover is shown at all. Every text field starts empty, and the image name
 * starts as coverImage1.png.
 */
package com.security.ireport.engine.definition;

/**
 * 封面结构.
 * 
 * 
 */
public class IRCover implements Cloneable
{

    private String coverMainTitle = "";

    private String coverTitle = "";

    private String coverReportCycle = "";

    private String coverReportTime = "";

    /**
     * Off by default, so a report has no cover unless this is set to true.
     */
    private boolean showCover = false;

    private String coverImagePath= "coverImage1.png";

    public boolean isShowCover()
    {
        return showCover;
    }

    public void setShowCover(boolean showCover)
    {
        this.showCover = showCover;
    }

    public String getCoverMainTitle()
    {
        return coverMainTitle;
    }

    public void setCoverMainTitle(String coverMainTitle)
    {
        this.coverMainTitle = coverMainTitle;
    }

    public String getCoverTitle()
    {
        return coverTitle;
    }

    public void setCoverTitle(String coverTitle)
    {
        this.coverTitle = coverTitle;
    }

    public String getCoverReportCycle()
    {
        return coverReportCycle;
    }

    public void setCoverReportCycle(String coverReportCycle)
    {
        this.coverReportCycle = coverReportCycle;
    }

    public String getCoverReportTime()
    {
        return coverReportTime;
    }

    public void setCoverReportTime(String coverReportTime)
    {
        this.coverReportTime = coverReportTime;
    }

    /**
     * 克隆方法
     */
    protected IRCover clone() throws CloneNotSupportedException
    {
        // A shallow copy is enough: the fields are Strings and a boolean, none of which can be
        // changed through a shared reference.
        return (IRCover) super.clone();
    }

    public String getCoverImagePath()
    {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath)
    {
        this.coverImagePath =coverImagePath;
    }
}
