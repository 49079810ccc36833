/*
 * Extends the base node with a link, a drill condition and a saved copy of rowSize. addSize adds
 * any amount to this node and all its ancestors, and savePrivateTempRowSize records each node's
 * rowSize once, from this node upward.
 */
package com.security.ireport.model.vo.group;

public class TableCellNode extends AbstractNodeImpl {
	protected String urlText;// 链接单元
	protected String dataDrillCond;// 钻取内容
	protected int tempRowSize;// 儿子宽度的保存容器
	public String getUrlText() {
		return urlText;
	}
	public void setUrlText(String urlText) {
		this.urlText = urlText;
	}
	public String getDataDrillCond() {
		return dataDrillCond;
	}
	public void setDataDrillCond(String dataDrillCond) {
		this.dataDrillCond = dataDrillCond;
	}
	/**
	 * Walks from this node to the root, adding addCapcity to each. For example, addSize(2) on a
	 * node at 1 whose parent is at 3 gives 3 and 5.
	 */
	public void addSize(int addCapcity) {
		Node node = this;
		while (null != node) {
			node.setRowSize(node.getRowSize() + addCapcity);
			node = node.getParent();
		}
	}
	public int getTempRowSize() {
		return tempRowSize;
	}
	/**
	 * Stops at the first node whose tempRowSize is already positive, so later calls keep the first
	 * snapshot. A non-TableCellNode parent causes a ClassCastException.
	 */
	public void savePrivateTempRowSize() {
		TableCellNode node = this;
		while (null != node && node.tempRowSize <= 0) {
			node.tempRowSize = node.rowSize;
			node = (TableCellNode) node.getParent();
		}
	}
	public String toString(){
		return this.getDataText();
	}
}
