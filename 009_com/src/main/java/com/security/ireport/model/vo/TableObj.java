/*
 * Carries the state of one table component for display. That state is the cell rows keyed by
 * group, the column definitions and header rows, the sort state, paging numbers and display flags.
 * Callers fill it through the setters or by changing the returned collections in place. No field
 * is derived from another here: totals, page counts and grouping are set from outside. toString
 * writes a text dump of the id, the title, the paging numbers, the column headers and every
 * group's rows.
 */
package com.security.ireport.model.vo;

import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.engine.definition.ComponentElement;
import com.security.ireport.engine.definition.HeaderRow;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.model.vo.group.TableCellNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableObj extends ComponentElement{
	/**
	 * Maps a group name to that group's rows, where each row is an array of cells in column order.
	 */
	private Map<String,List<TableCellObj[]>> cellOjbListMap = new HashMap<String,List<TableCellObj[]>>();
	/**
	 * Unlike the other lists, this field and the next start as null, so callers must check for
	 * null before reading them.
	 */
	private List<String> groupKeyList = null;//分组关键字
	private List<TableCellNode> groupTableCellNodeList = null;//分组节点，只针对显示时候的分组
	private List<IRColumn> columnList = new ArrayList<IRColumn>();//列元素定义
	private OrderInfo orderInfo = new OrderInfo();//排序状态
	private boolean pageShow;// 是否显示页码
	private boolean topPageBarShow = false;// 是否在顶部显示分页栏
	private boolean totalBarDown = true;// 是否小计在后面
	/**
	 * Null until set; there is no default list of page sizes.
	 */
	private List<Integer> pageSizeOption;// 页大小选项
	/**
	 * Pages count from 1, and the default page size is 5.
	 */
	private int pageNum = 1;// 当前页
	/**
	 * Set only through setTotalPageNum; nothing here computes it from totalNum and pageSize.
	 */
	private int totalPageNum;// 总页数
	private int pageSize = 5;// 页大小
	private int totalNum = 0;// 总记录数
	private boolean flexTable = false;// 界面效果，自适应宽度
	private String tableHeader = "";// 表头
	private String tableFooter = "";// 表尾
	private boolean serialNumShow = true;//是否显示序号列
	private List<HeaderRow> headerRowList = new ArrayList<HeaderRow>(); // 表头信息
	public boolean isFlexTable() {
		return flexTable;
	}

	public void setFlexTable(boolean flexTable) {
		this.flexTable = flexTable;
	}

	public List<IRColumn> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<IRColumn> columnList) {
		this.columnList = columnList;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public int getTotalPageNum() {
		return totalPageNum;
	}

	public void setTotalPageNum(int totalPageNum) {
		this.totalPageNum = totalPageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	public boolean isPageShow() {
		return pageShow;
	}

	public void setPageShow(boolean pageShow) {
		this.pageShow = pageShow;
	}

	public List<Integer> getPageSizeOption() {
		return pageSizeOption;
	}

	public void setPageSizeOption(List<Integer> pageSizeOption) {
		this.pageSizeOption = pageSizeOption;
	}
	
	/**
	 * The dump has one header line, one line of column headers separated by tabs, then for each
	 * group a "groupName->" line followed by "rowN->" lines. For example, group "A" with one row
	 * of cells x and y gives "groupName->A" and then "row0->x\ty\t".
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		List<TableCellObj[]> dataSetList = null;
		sb.append("TableObj->");
		sb.append("id:").append(this.getId()).append(' ');
		sb.append("title:").append(this.getTitle()).append(' ');
		sb.append("pageNum:").append(pageNum).append(' ');
		sb.append("pageSize:").append(pageSize).append('\n');
		int size = 0;
		sb.append("columnHead->");
		size = columnList.size();
		for(int i=0;i<size;i++){
			sb.append(columnList.get(i).getHeader()).append('\t');
		}
		sb.append('\n');
		// With a null or empty map, only the header and column lines are returned. HashMap does
		// not keep insertion order, so groups may print in any order.
		if(null!=cellOjbListMap && !cellOjbListMap.isEmpty()){
			for(Map.Entry<String,List<TableCellObj[]>> key : cellOjbListMap.entrySet()){
				sb.append("groupName->").append(key.getKey()).append('\n');
				dataSetList = cellOjbListMap.get(key.getKey());
				int size1 = 0;
				size1 = dataSetList.size();
				for(int i=0;i<size1;i++){
					sb.append("row").append(i).append("->");
					int n=0;
					n = dataSetList.get(i).length;
					for(int j=0;j<n;j++){
						// Each cell prints through TableCellObj.toString, so a null cell or a cell
						// with null text appears as "null".
						sb.append(dataSetList.get(i)[j]).append('\t');
					}
					sb.append('\n');
				}
			}
			return sb.toString();
		}
		
		return sb.toString();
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
		return topPageBarShow;
	}

	public void setTopPageBarShow(boolean topPageBarShow) {
		this.topPageBarShow = topPageBarShow;
	}

	public boolean isSerialNumShow() {
		return serialNumShow;
	}

	public void setSerialNumShow(boolean serialNumShow) {
		this.serialNumShow = serialNumShow;
	}

	public Map<String,List<TableCellObj[]>> getCellOjbListMap() {
		return cellOjbListMap;
	}

	public void setCellOjbListMap(Map<String,List<TableCellObj[]>> cellOjbListMap) {
		this.cellOjbListMap = cellOjbListMap;
	}

	public List<HeaderRow> getHeaderRowList() {
		return headerRowList;
	}

	public void setHeaderRowList(List<HeaderRow> headerRowList) {
		this.headerRowList = headerRowList;
	}

	public List<String> getGroupKeyList() {
		return groupKeyList;
	}

	public void setGroupKeyList(List<String> groupKeyList) {
		this.groupKeyList = groupKeyList;
	}

	public List<TableCellNode> getGroupTableCellNodeList() {
		return groupTableCellNodeList;
	}

	public void setGroupTableCellNodeList(List<TableCellNode> groupTableCellNodeList) {
		this.groupTableCellNodeList = groupTableCellNodeList;
	}

	public boolean isTotalBarDown() {
		return totalBarDown;
	}

	public void setTotalBarDown(boolean totalBarDown) {
		this.totalBarDown = totalBarDown;
	}
	
}
