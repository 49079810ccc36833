/*
 * Holds the layout and display settings shared by report elements; IRChart extends it. Most
 * members are plain accessors. Two reads are derived: getCaseValueList splits caseValue on commas,
 * and isShow turns comShow into a visibility flag.
 */
package com.security.ireport.engine.definition;

import com.security.ireport.util.IReportConfCheckUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <图形元素>
 * 
 */
public class ComponentElement implements Cloneable {

    /** 图形元素id */
    private String id;

    /** 位置(x轴) */
    private int row;

    /** 位置(y轴) */
    private int column;

    /** 图形元素主标题 */
    private String title;
    
    /** 副标题 */
    private String subTitle;

    /** 横向占据总列数 */
    private Integer colspan;

    /** 根据什么值进行switch-case，如1，2，3 */
    private String caseValue;

    /** 用于识别该元素是第几个tabcase */
    private int num;

    /** 是否显示的参数 */
    private String comShow;
    
    /**定义书签的层次*/
    private String bookmarkLevel;
    
    /** 定义锚点名称的公式 */
    private String anchorNameExpression;
    
    public ComponentElement() {
        // Every string field set here starts empty and colspan starts at 1, while bookmarkLevel
        // and anchorNameExpression stay null until set.
        super();
        this.id = "";
        this.title = "";
        this.subTitle = "";
        this.colspan = 1;
        this.caseValue = "";
        this.num = 0;
        this.row = 0;
        this.column =0;
        this.comShow = "";
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getColspan() {
        return colspan;
    }

    public void setColspan(Integer colspan) {
        this.colspan = colspan;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCaseValue() {
        return caseValue;
    }

    public List<String> getCaseValueList() {
        // Each part is trimmed, so " 1, 2 ,3" yields 1, 2 and 3, and "1,,2" keeps an empty middle
        // entry; an empty caseValue yields a list holding one empty string.
        String[] caseValueArray = caseValue.trim().split(",");
        List<String> caseValueList = new ArrayList<String>();
        for (int i = 0; i < caseValueArray.length; i++) {
            caseValueList.add(caseValueArray[i].trim());
        }
        return caseValueList;
    }

    public void setCaseValue(String caseValue) {
        this.caseValue = caseValue;
    }

    /**
     * @return 克隆对象
     * @throws CloneNotSupportedException 异常
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // A shallow copy is complete here because every field is a primitive, a String or an
        // Integer, all immutable.
        return super.clone();
    }

    public String getComShow() {
        return comShow;
    }

    public void setComShow(String comShow) {
        this.comShow = comShow;
    }
    
    public boolean isShow() {
        // An empty comShow means shown; otherwise only "true", in any letter case, shows the
        // element, so "yes" or "1" hides it.
        if (IReportConfCheckUtil.isStringEmpty(comShow)) {
            return true;
        }
        return comShow.equalsIgnoreCase(Boolean.toString(true));
    }
    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBookmarkLevel() {
        return bookmarkLevel;
    }

    public void setBookmarkLevel(String bookmarkLevel) {
        this.bookmarkLevel = bookmarkLevel;
    }

    public String getAnchorNameExpression() {
        return anchorNameExpression;
    }

    public void setAnchorNameExpression(String anchorNameExpression) {
        this.anchorNameExpression = anchorNameExpression;
    }


}
