/*
 * Forms a tree of nodes, where each node keeps its text, its children, a parent link and a list of
 * objects to export to the page. rowSize counts rows: adding an export object with parentNeedAdd
 * set adds one to this node and to every ancestor, so a node's rowSize includes the rows of its
 * whole subtree. Parent and child links are set separately, so the caller must keep them
 * consistent.
 */
package com.security.ireport.model.vo.group;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractNodeImpl implements Node {
	protected String dataText;// 节点文本
	protected List<Node> childNodeList;// 孩子节点
	protected List<Object> exportObjList;// 要输出到前端的内容
	protected Node parent;// 父亲节点
	protected boolean hasRowspan = false;// 该层含有跨行的单元
	protected int rowSize;// 长度
	protected Object[] totalBarShowData;// 当这个节点需要显示总计栏的话，展示的行为数组

	public String getDataText() {
		return dataText;
	}

	public void setDataText(String dataText) {
		this.dataText = dataText;
	}

	/**
	 * Null until the first addExportObj call.
	 */
	public List<Object> getExportObjList() {
		return exportObjList;
	}

	public void setChildNodeList(List<Node> childNodeList) {
		this.childNodeList = childNodeList;
	}

	public Node getParent() {
		return parent;
	}

	public void setParent(Node parent) {
		this.parent = parent;
	}

	public boolean isHasRowspan() {
		return hasRowspan;
	}

	public void setHasRowspan(boolean hasRowspan) {
		this.hasRowspan = hasRowspan;
	}

	public int getRowSize() {
		return rowSize;
	}

	@Override
	public void setRowSize(int size) {
		this.rowSize = size;
	}

	@Override
	public Object[] getTotalBarShowData() {
		return ArrayDeepClone.deepClone(totalBarShowData);
	}

	@Override
	public void setTotalBarShowData(Object[] totalBarShowData) {
		this.totalBarShowData = ArrayDeepClone.deepClone(totalBarShowData);
	}

	/**
	 * Null until a child is added or a list is set.
	 */
	@Override
	public List<? extends Node> getChildNodeList() {
		return this.childNodeList;
	}

	/**
	 * Only appends the child; it does not set the child's parent, so callers must also call
	 * childNode.setParent(this) for rowSize propagation to reach this node.
	 */
	@Override
	public void addChildNode(Node childNode) {
		if (null == childNodeList) {
			childNodeList = new ArrayList<Node>();
		}
		childNodeList.add(childNode);
	}

	/**
	 * With parentNeedAdd set, one is added to rowSize from this node up to the root. For example,
	 * a leaf at 2, its parent at 5 and the root at 9 become 3, 6 and 10. isTail chooses between
	 * appending the object and inserting it at the front, and the counting is the same either way.
	 */
	@Override
	public void addExportObj(Object exportObj, boolean isTail, boolean parentNeedAdd) {
		if (null == exportObjList) {
			exportObjList = new ArrayList<Object>();
		}
		if (parentNeedAdd) {
			Node parentNew = this;
			while (null != parentNew) {
				parentNew.setRowSize(parentNew.getRowSize() + 1);
				parentNew = parentNew.getParent();
			}
		}
		if (isTail) {
			exportObjList.add(exportObj);
		} else {
			exportObjList.add(0, exportObj);
		}
	}

}
