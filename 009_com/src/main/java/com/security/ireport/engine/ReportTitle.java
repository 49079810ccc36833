/*
 * Report page element that holds only a caption string, set by the constructor.
 */
package com.security.ireport.engine;

/**
 * 构成ReportPage的元素.<br/>
 */
public class ReportTitle implements ReportElement
{

    private String mCaption;

    public ReportTitle(String caption)
    {
        mCaption = caption;
    }

    public String getCaption()
    {
        return mCaption;
    }
}
