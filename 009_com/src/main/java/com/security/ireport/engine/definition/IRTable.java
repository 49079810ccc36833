/*
 * Defines a report table component: data source, paging, columns, multi-row headers, totals bar,
 * grouping and export flags. Columns enter through addIRColumn, which attaches any column with
 * header "-1" to the previously added column instead of listing it. A non-empty groupField marks a
 * grouped table and selects its group column by field name. clone deep-copies the column and
 * header-row lists so a copy can be edited separately.
 */
package com.security.ireport.engine.definition;

import com.security.ireport.util.IReportConfCheckUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表组件表格样式对象
 */
public class IRTable extends ComponentElement {
    private String dataSource;
    private boolean pageShow;
    private String pageSize;
    private List<IRColumn> iRColumnList = new ArrayList<IRColumn>();
    //弹性表格
    private boolean flexTable = false;
    //csv导出
    private boolean csvExport = false;
    //表格表头文字
    private String tableHeader = "";
    //表格表尾文字
    private String tableFooter = "";
    //显示顶部分页工具条，默认false 不显示（分页显示时有效）
    private boolean topPageBarShow = false;
    //显示合计工具条，默认false 不显示
    private boolean totalBarShow = false;
    //显示序号列,默认为true显示
    private boolean serialNumShow = true;
    //分组字段/聚合字段
    private String groupField = null;
    //是否下方显示全工具条，默认true 是
    private boolean totalBarDown = true;
    //表格表头列数组
    private List<HeaderRow> headerRowList = new ArrayList<HeaderRow>();
    //是否使用jasper引擎导出
    private String useJasper = "";
    //表格总分组数
    private int groupNum;
    
    
    
    public String getUseJasper() {
		return useJasper;
	}

	public void setUseJasper(String useJasper) {
		this.useJasper = useJasper;
	}

	//表格头加行 
    public void addHeaderRow(HeaderRow row) {
    	headerRowList.add(row);
    }
    
    public void addIRColumn(IRColumn iRColumn){
        // The "-1" header marks a sub-column. After adding A and B, adding X with header "-1"
        // passes X to B's setSubColumn and leaves the list as [A, B]. At least one column must
        // already exist, or get(-1) throws IndexOutOfBoundsException.
        if("-1".equals(iRColumn.getHeader())){
            IRColumn column = iRColumnList.get(iRColumnList.size()-1);
            column.setSubColumn(iRColumn);
        }else{
            iRColumnList.add(iRColumn);
        }
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public boolean isPageShow() {
        return pageShow;
    }

    public void setPageShow(boolean pageShow) {
        this.pageShow = pageShow;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the live list, so edits here are visible to getGroupColumn and
     * getExportColumnWidthSun.
     */
    public List<IRColumn> getIRColumnList() {
        return iRColumnList;
    }

    public void setIRColumnList(List<IRColumn> iRColumnListT) {
        this.iRColumnList = iRColumnListT;
    }

    @Override
    protected IRTable clone() throws CloneNotSupportedException {
        // super.clone copies the ComponentElement fields and this class's scalar fields. Only the
        // two lists below are replaced with copies.
        IRTable clone = (IRTable) super.clone();
        List<IRColumn> iRColumnClone = new ArrayList<IRColumn>();
        for (IRColumn iRColumn : iRColumnList) {
            iRColumnClone.add(iRColumn.clone());
        }
        clone.setIRColumnList(iRColumnClone);
        
        clone.headerRowList = new ArrayList<HeaderRow>();
        for(HeaderRow row : this.headerRowList) {
        	clone.headerRowList.add(row.clone());
        }
        return clone;
    }

    public boolean isFlexTable() {
        return flexTable;
    }

    public void setFlexTable(boolean flexTable) {
        this.flexTable = flexTable;
    }

    public boolean isCsvExport() {
        return csvExport;
    }

    public void setCsvExport(boolean csvExport) {
        this.csvExport = csvExport;
    }

    public String getTableHeader() {
        return tableHeader;
    }

    public void setTableHeader(String tableHeader) {
        this.tableHeader = tableHeader;
    }

    public String getTableFooter() {
        return tableFooter;
    }

    public void setTableFooter(String tableFooter) {
        this.tableFooter = tableFooter;
    }

    public boolean isTopPageBarShow() {
        // The stored flag is kept but ignored while paging is off. With topPageBarShow set to true
        // and pageShow false, this returns false.
        if(pageShow){
            return topPageBarShow;
        }else{
            //不分页的情况下，不显示顶部工具条
            return false;
        }
    }

    public void setTopPageBarShow(boolean topPageBarShow) {
        this.topPageBarShow = topPageBarShow;
    }

    public boolean isTotalBarShow() {
        return totalBarShow;
    }

    public void setTotalBarShow(boolean totalBarShow) {
        this.totalBarShow = totalBarShow;
    }

    public boolean isSerialNumShow() {
        return serialNumShow;
    }

    public void setSerialNumShow(boolean serialNumShow) {
        this.serialNumShow = serialNumShow;
    }

    public String getGroupField() {
        return groupField;
    }
    
    public boolean isGroupTable(){
        // Grouping holds only when groupField is non-null and not empty according to
        // IReportConfCheckUtil.isStringEmpty.
        if(this.groupField!=null && !IReportConfCheckUtil.isStringEmpty(this.groupField)){
            return true;
        }
        return false;
    }
    
    public IRColumn getGroupColumn(){
        IRColumn result = null;
        if(!this.iRColumnList.isEmpty()){
            for(IRColumn item : this.iRColumnList){
                // The first column whose field matches wins. If groupField is null or nothing
                // matches, the result is null. A column with a null field reached before a match
                // throws NullPointerException.
                if(item.getField().equals(this.groupField)){
                    result = item;
                    break;
                }
            }
        }
        return result;
    }

    public void setGroupField(String groupField) {
        this.groupField = groupField;
    }

    public boolean isTotalBarDown() {
        return totalBarDown;
    }

    public void setTotalBarDown(boolean totalBarDown) {
        this.totalBarDown = totalBarDown;
    }
    /**
     * 将要导出的列的宽度相加
     */
    public int getExportColumnWidthSun(){
    	// Widths are kept as strings and parsed here, so a non-numeric width throws
    	// NumberFormatException. Exported widths "100" and "80" plus an unexported "50" give 180.
    	int columnWidthSum = 0;
    	for (IRColumn iRColumn : this.getIRColumnList()) {
			if(iRColumn.isColumnExport()){
				columnWidthSum +=  Integer.parseInt(iRColumn.getWidth());
			}
		}
    	return columnWidthSum;
    }

	public List<HeaderRow> getHeaderRowList() {
		return headerRowList;
	}

	public void setHeaderRowList(List<HeaderRow> headerRowList) {
		this.headerRowList = headerRowList;
	}

	/**
	 * Only stored here; nothing in this class computes or checks the group count.
	 */
	public int getGroupNum() {
		return groupNum;
	}

	public void setGroupNum(int groupNum) {
		this.groupNum = groupNum;
	}

    
    
}
