package com.security.ireport.model.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one group of value and text items together with settings for how it is shown.
 */
public class JsonValueObj {
	
	/**数值列表*/
	private List<JsonValueItem> valueList = new ArrayList<JsonValueItem>();
	/**子分组id*/
	private String subGroupId = "";
	/**子分组标签*/
	private String subGroupLabel = "";
	/**要排序的信息id*/
	private String orderInforId = "";
	/**divide 则根据业务分别切分*/
	private String type = "";
	/**
	 * This is the name of the field shown as the display text.
	 */
	private String displayField = "";
	/**
	 * This is the name of the field used as the value.
	 */
	private String valueField = "";
	/**根据业务查询信息时，是否显示info信息*/
	private String showInfo = "true";
	
	/**comboBox显示的分组信息*/
	private String subLabel = "";
	
	
	public JsonValueObj() {
	}
	
	/**
	 * The single label is used as both the group id and the group label, and the list then holds
	 * exactly one item.
	 */
	public JsonValueObj(String lable, String value, String text){
		subGroupId = lable;
		subGroupLabel = lable;
		addValue(value, text);
	}

	/**
	 * Only the label is set. The id stays an empty string and the list stays empty.
	 */
	public JsonValueObj(String lable) {
		this.subGroupLabel = lable;
	}

	/**
	 * @return the valueList
	 */
	public List<JsonValueItem> getValueList() {
		return valueList;
	}

	/**
	 * @param valueList the valueList to set
	 */
	public void setValueList(List<JsonValueItem> valueList) {
		// The list is not copied and a null list is accepted, but a later addValue would then
		// throw a NullPointerException.
		this.valueList = valueList;
	}
	
	/**
	 * @return the subGroupId
	 */
	public String getSubGroupId() {
		return subGroupId;
	}

	/**
	 * @param subGroupId the subGroupId to set
	 */
	public void setSubGroupId(String subGroupId) {
		this.subGroupId = subGroupId;
	}

	/**
	 * @return the subGroupLabel
	 */
	public String getSubGroupLabel() {
		return subGroupLabel;
	}

	/**
	 * @param subGroupLabel the subGroupLabel to set
	 */
	public void setSubGroupLabel(String subGroupLabel) {
		this.subGroupLabel = subGroupLabel;
	}
	
	/**
	 * Items are appended in call order and duplicates are kept.
	 */
	public void addValue(String value, String text){
		JsonValueItem item = new JsonValueItem(value, text);
		valueList.add(item);
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the displayField
	 */
	public String getDisplayField() {
		return displayField;
	}

	/**
	 * @param displayField the displayField to set
	 */
	public void setDisplayField(String displayField) {
		this.displayField = displayField;
	}

	/**
	 * @return the valueField
	 */
	public String getValueField() {
		return valueField;
	}

	/**
	 * @param valueField the valueField to set
	 */
	public void setValueField(String valueField) {
		this.valueField = valueField;
	}

	/**
	 * @return the showInfo
	 */
	public String getShowInfo() {
		return showInfo;
	}

	/**
	 * @param showInfo the showInfo to set
	 */
	public void setShowInfo(String showInfo) {
		this.showInfo = showInfo;
	}

	/**
	 * @return the orderInforId
	 */
	public String getOrderInforId() {
		return orderInforId;
	}

	/**
	 * @param orderInforId the orderInforId to set
	 */
	public void setOrderInforId(String orderInforId) {
		this.orderInforId = orderInforId;
	}

	/**
	 * @return the subLabel
	 */
	public String getSubLabel() {
		return subLabel;
	}

	/**
	 * @param subLabel the subLabel to set
	 */
	public void setSubLabel(String subLabel) {
		this.subLabel = subLabel;
	}
}
