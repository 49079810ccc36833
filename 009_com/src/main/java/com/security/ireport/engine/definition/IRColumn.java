/*
 * Holds one report column's settings: header, bound field, width, sort and tooltip flags, format,
 * alignment, drill-down settings and export flag. It also holds case mappings and sub-columns, so
 * columns form a tree. Getters hand back the live lists, so anything added to a returned list is
 * seen by the column. Per-case widths are kept in a map wrapped by JasperWidth and are read and
 * written by case value. clone copies the case list and the sub-column tree element by element,
 * while every other field, including the width holder, is shared with the original.
 */
package com.security.ireport.engine.definition;

import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.LocaleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 报表数据结构.
 * 
 * 
 */
public class IRColumn implements Cloneable
{

    /** 报表表头 **/
    private String header;

    /** 关联的字段 **/
    private String field;

    /** 列宽 **/
    private String width;

    /**是否支持排序**/
    private String sortable = "true";

    /**提示字段**/
    private String tooltips = "";
    
    /**
     * One holder per column; super.clone copies only this reference, so a clone and its original
     * read and write the same width map.
     */
    private JasperWidth jasperWidth = new JasperWidth();
    
    private boolean userJavaScript=false;
    
    /**列格式类型 **/
    private String formatType=null;
    
    /**列格式的值**/
    private String formatValue=null;

    /**
     * Wraps the map from case value to width, so the column can store a separate width for each
     * case value.
     */
    public static class JasperWidth
    {
        Map<String, Integer> jasperWidthMap = new HashMap<String, Integer>();
    }

    /**地址字段**/
    private String urlField;

    /**是否支持数据下钻**/
    private String dataDrillAction;
    
    /** 是否
     * 导出 **/
    private boolean columnExport =  true;
    
    /**
     * Case mappings for this column; addColumnCase appends to it and setColumnCaseList replaces it
     * outright.
     */
    private List<IRColumnCase> columnCaseList= new ArrayList<IRColumnCase>();
    
    /**
     * Child columns under this one, each itself an IRColumn, so headers can nest to any depth.
     */
    private List<IRColumn> subColumnList = new ArrayList<IRColumn>();

    /**
     * Only the exact strings Center, Left and Right survive getTextAlign; anything else is reset
     * there.
     */
    private String textAlign="Center";

    /**页面下钻标题**/
    private String dataDrillTitle=LocaleUtil.getLocaleText("report.datadrill.title");
    
	/**
	 *总和表达式(${子字段1}*${子字段2})
	 */
	private String totalExpression=null;
	
	public IRColumn() {
	}
	
	public IRColumn(String formatType,String formatValue) {
		this.formatType=formatType;
		this.formatValue=formatValue;
	}

    public String getTextAlign() {
        // The comparison is case-sensitive and null-safe: null or "center" both fail all three
        // checks, and the field itself is rewritten to "Center", so later reads of textAlign see
        // the corrected value.
        if(!"Center".equals(textAlign)&&!"Left".equals(textAlign)&&!"Right".equals(textAlign)){
            textAlign="Center";
        }
        return textAlign;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

	/**
	 * Builds an inline HTML style attribute from the raw field, e.g. "Left" gives
	 * style='text-align:Left'; a value that isStringEmpty reports empty falls back to center. The
	 * value is not checked here, so only an earlier getTextAlign call makes sure it is one of the
	 * three allowed values.
	 */
	public String getTextAlignStyle() {
	    if(IReportConfCheckUtil.isStringEmpty(textAlign)){
	        return "style='text-align:center'";
	    }

		return "style='text-align:" + textAlign + "'";
	}
    
    
    /**
     * @return 返回 urlField。
     */
    public String getUrlField() {
        return urlField;
    }
    
    /**
     * @param urlField 要设置的 urlField。
     */
    public void setUrlField(String urlField) {
        this.urlField = urlField;
    }
    
    
    public String getFormatType()
    {
        return formatType;
    }

    public void setFormatType(String formatType)
    {
        this.formatType= formatType;
    }
    
    public String getFormatValue()
    {
        return formatValue;
    }

    public void setFormatValue(String formatValue)
    {
        this.formatValue = formatValue;
    }
    
    public String getHeader()
    {
        return header;
    }

    
    public void setHeader(String header)
    {
        this.header = header;
    }

    
    public String getField()
    {
        return field;
    }

    
    public void setField(String field)
    {
        this.field = field;
    }

    
    public String getWidth()
    {
        return width;
    }

    
    public void setWidth(String width)
    {
        this.width = width;
    }

    
    public String getDataDrillAction()
    {
        return dataDrillAction;
    }

    
    public void setDataDrillAction(String dataDrillAction)
    {
        this.dataDrillAction = dataDrillAction;
    }

    /**
     * 克隆方法
     */
    protected IRColumn clone() throws CloneNotSupportedException
    {
        // Object.clone copies every field by reference; the two lists are then rebuilt so the copy
        // does not share them.
        IRColumn col = (IRColumn) super.clone();
        
        col.columnCaseList= new ArrayList<IRColumnCase>();
        
        Iterator<IRColumnCase> it = columnCaseList.iterator();
        
        while(it.hasNext())
        {
            IRColumnCase item = it.next();
            
            // Each case is cloned on its own, so edits to a copy's cases stay out of the original.
            col.columnCaseList.add(item.clone());
        }
        
        //subColumnList
        col.subColumnList = new ArrayList<IRColumn>();
        // A null or empty sub-column list leaves the copy with a new empty list; otherwise each
        // child is cloned through this same method, so the whole subtree is copied recursively.
        if(subColumnList != null && !subColumnList.isEmpty())
        {
            Iterator<IRColumn> it1 = subColumnList.iterator();
            
            while(it1.hasNext())
            {
                IRColumn item = it1.next();
                
                col.subColumnList.add(item.clone());
            }
        }
        
        return col;
    }

    
    public boolean isColumnExport()
    {
        return columnExport;
    }

    
    public void setColumnExport(boolean columnExport)
    {
        this.columnExport = columnExport;
    }

    
    public List<IRColumnCase> getColumnCaseList()
    {
        return columnCaseList;
    }

    
    public void setColumnCaseList(List<IRColumnCase> columnCaseList)
    {
        this.columnCaseList = columnCaseList;
    }
    
    /**
     * Appends to whatever list is current, including a list handed in through setColumnCaseList.
     */
    public void addColumnCase(IRColumnCase columnCase)
    {
        this.columnCaseList.add(columnCase);
    }

    
    public String getSortable()
    {
        return sortable;
    }

    
    public void setSortable(String sortable)
    {
        this.sortable = sortable;
    }

    
    public String getTooltips()
    {
        return tooltips;
    }

    
    public void setTooltips(String tooltips)
    {
        this.tooltips = tooltips;
    }

    
    public List<IRColumn> getSubColumnList()
    {
        return subColumnList;
    }

    
    public void setSubColumnList(List<IRColumn> subColumnList)
    {
        this.subColumnList = subColumnList;
    }
    
    /**
     * Appends one child rather than replacing the list.
     */
    public void setSubColumn(IRColumn subColumn)
    {
        this.subColumnList.add(subColumn);
    }

    
    public String getDataDrillTitle()
    {
        return dataDrillTitle;
    }

    
    public void setDataDrillTitle(String dataDrillTitle)
    {
        this.dataDrillTitle = dataDrillTitle;
    }


	public boolean isUserJavaScript() {
		return userJavaScript;
	}

	public void setUserJavaScript(boolean userJavaScript) {
		this.userJavaScript = userJavaScript;
	}

	/**
	 * @return 返回 totalExpression。
	 */
	public String getTotalExpression() {
		return totalExpression;
	}

	/**
	 * @param totalExpression 要设置的 totalExpression。
	 */
	public void setTotalExpression(String totalExpression) {
		this.totalExpression = totalExpression;
	}
	
    public int getJasperWidth(String caseValue) {
    	// The stored Integer is unboxed, so asking for a case value that was never set throws
    	// NullPointerException; set the width for that case first.
    	return jasperWidth.jasperWidthMap.get(caseValue);
    }

    public void setJasperWidth(String caseValue, int jasperWidthNew) {
    	jasperWidth.jasperWidthMap.put(caseValue, jasperWidthNew);
    }

	/**
	 * 存在列宽配置时返回true
	 */
	public boolean isJasperWidthEmpty() {
		if(null != jasperWidth.jasperWidthMap && !jasperWidth.jasperWidthMap.isEmpty()) {
			return true;
		}
		return false;
	}
	
    private String chartRef;

	public String getChartRef() {
		return chartRef;
	}

	public void setChartRef(String chartRef) {
		this.chartRef = chartRef;
	}
    
}
