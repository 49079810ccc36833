/*
 * Holds report-level settings: title and main title with their font sizes and bold flags, the case
 * value string, style, template name, the number of columns for split export, and flags for
 * showing the condition area and the subtitle. getCaseValueList turns the comma-separated
 * caseValue into a trimmed list. All fields are Strings, primitives or an Integer, so the shallow
 * copy made by clone does not change when the original's setters are called.
 */
package com.security.ireport.engine.definition;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表定义类.
 * 
 * 
 */
public class IRDefine implements Cloneable {

    private String title = "";

    private String caseValue = "";

    /** 单列、多列报表样式 **/
    private String style;

    private String template = "rptTemplate1";

    /** 分栏导出时，纵向分的栏数 **/
    private Integer columnNumber = 1;

    /** 导出时显示条件区域 **/
    private boolean exportShowCondition = true;

    /**标题字体**/
    private int titleFontSize = 12;

    /**标题加粗**/
    private boolean titleBold = false;

    private String mainTitle = "";

    /**主标题字体**/
    private int mainTitleFontSize = 20;

    /**主标题加粗**/
    private boolean mainTitleBold = true;
    
    /**显示子标题**/
    private boolean showReportTitle=true;

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    /**
     * This class has no setter for the field, so every instance returns 20.
     */
    public int getMainTitleFontSize() {
        return mainTitleFontSize;
    }

    public boolean isMainTitleBold() {
        return mainTitleBold;
    }

    public void setMainTitleBold(boolean mainTitleBold) {
        this.mainTitleBold = mainTitleBold;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public Integer getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(Integer columnNumber) {
        this.columnNumber = columnNumber;
    }

    public String getCaseValue() {
        return caseValue;
    }

    public List<String> getCaseValueList() {
        // The whole string is trimmed, split on commas, and each piece is trimmed: " a, b ,c"
        // gives [a, b, c], and "a,,b" gives three entries with an empty middle one. A null
        // caseValue throws NullPointerException.
        String[] caseValueArray = caseValue.trim().split(",");
        List<String> caseValueList = new ArrayList<String>();
        for (int i = 0; i < caseValueArray.length; i++)
        {
            caseValueList.add(caseValueArray[i].trim());
        }
        return caseValueList;
    }

    public void setCaseValue(String caseValue) {
        this.caseValue = caseValue;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * 克隆方法
     */
    protected IRDefine clone() throws CloneNotSupportedException
    {
        return (IRDefine) super.clone();
    }

    public boolean isExportShowCondition()
    {
        return exportShowCondition;
    }

    public void setExportShowCondition(boolean exportShowCondition)
    {
        this.exportShowCondition = exportShowCondition;
    }
    
    
	/**
	 * Like mainTitleFontSize, this size has no setter here and stays at 12.
	 */
	public int getTitleFontSize() {
		return titleFontSize;
	}

	public boolean isTitleBold() {
		return titleBold;
	}

	public void setTitleBold(boolean titleBold) {
		this.titleBold = titleBold;
	}

	public boolean isShowReportTitle() {
		return showReportTitle;
	}

	public void setShowReportTitle(boolean showReportTitle) {
		this.showReportTitle = showReportTitle;
	}
    
}
