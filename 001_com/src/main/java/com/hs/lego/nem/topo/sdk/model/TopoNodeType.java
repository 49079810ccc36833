/*
 * Describes a device main type with its localized name and a map of subtypes to localized names,
 * and joins them into one string in toString, in the form
 * main,mainI18n#sub1,sub1I18n\sub2,sub2I18n.
 */
package com.hs.lego.nem.topo.sdk.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备类型定义，有一个主类型，下有若干个子类型
 * 设备信息格式为：主类型，主类型国际化#子类型1，子类型1国际化\子类型2，子类型2国际化
 *
 */
public class TopoNodeType implements Serializable
{
	private static final long serialVersionUID = 4587242890718698639L;
	
	//设备主类型
	private String mainType = "";
	
	//设备主类型国际化
	private String mainTypeI18n = "";
	
	//子类型和子类型国际化,通过符\分隔
	private Map<String, String> subTypeList = new HashMap<String, String>();
	
	public TopoNodeType(String mainType, String mainTypeI18n) {
		this.mainType = mainType;
		this.mainTypeI18n = mainTypeI18n;
	}

	public String getMainType() {
		return mainType;
	}

	public void setMainType(String mainType) {
		this.mainType = mainType;
	}

	public String getMainTypeI18n() {
		return mainTypeI18n;
	}

	public void setMainTypeI18n(String mainTypeI18n) {
		this.mainTypeI18n = mainTypeI18n;
	}
	
	public void addSubType(String subType, String subTypeI18n)
	{
		// Adding an existing subtype again replaces its localized name.
		subTypeList.put(subType, subTypeI18n);
	}

	@Override
	public String toString() 
	{
		StringBuffer buf = new StringBuffer();
		buf.append(mainType);
		buf.append(',');
		buf.append(mainTypeI18n);
		buf.append('#');
		for(Map.Entry<String, String> entry : subTypeList.entrySet())
		{
			buf.append(entry.getKey());
			buf.append(',');
			buf.append(entry.getValue());
			buf.append('\\');
		}
		String strs = buf.toString();
		// Drops the last character; e.g. main "a","A" with sub "s","S" builds "a,A#s,S\" and
		// returns "a,A#s,S", while no subtypes turns "a,A#" into "a,A". Subtype order follows the
		// HashMap, not insertion.
		return strs.substring(0, strs.length() - 1);
	}
	
	
	
}
