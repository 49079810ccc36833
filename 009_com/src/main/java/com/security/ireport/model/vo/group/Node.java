/*
 * Defines a tree node with display text, parent and child links, an ordered list of export
 * objects, a rowspan flag, a row count and optional data for a total bar. AbstractNodeImpl
 * implements it, and its addExportObj and the row count work together.
 */
package com.security.ireport.model.vo.group;

import java.util.List;

public interface Node {

	public String getDataText();

	public void setDataText(String dataText);

	public List<? extends Node> getChildNodeList();

	public void addChildNode(Node childNode);
	
	public List<?> getExportObjList();

	public void addExportObj(Object exportObj, boolean isTail, boolean parentNeedAdd);

	public void setChildNodeList(List<Node> childNodeList);

	public Node getParent();

	public void setParent(Node parent);

	public boolean isHasRowspan();

	public void setHasRowspan(boolean hasRowspan);

	public int getRowSize();

	public void setRowSize(int size);

	public Object[] getTotalBarShowData();

	public void setTotalBarShowData(Object[] totalBarShowData);
}
