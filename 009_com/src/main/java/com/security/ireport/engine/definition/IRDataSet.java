/*
 * Describes where report chart data comes from: a data source id, a group name, an auto-expand
 * flag and an ordered list of chart data items, plus fill settings and a key length limit. The
 * fill cycle is stored as text and turned into a number by getFillByTimeCycleLong. clone gives the
 * copy its own item list, with each item cloned.
 */
package com.security.ireport.engine.definition;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 报表数据来源.
 * 
 * 
 */
public class IRDataSet implements Cloneable {
	/**
	 * 日志输出类
	 */
	private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/** 数据源id名称 **/
	private String datasource;

	/** 字段名称 **/
	private String group;

	/** 是否自动展开 **/
	private boolean autoExpand = true;

	/** 数据集 **/
	private List<IRChartDataItem> dataItemList = new ArrayList<IRChartDataItem>();

	private String fillByTimeCycle = null;
	/**
	 * Holds -1 until a fill value is set.
	 */
	private long fillValue = -1;
	private int keyMaxLength;

	public String getDatasource() {
		return datasource;
	}

	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public boolean isAutoExpand() {
		return autoExpand;
	}

	public void setAutoExpand(boolean autoExpand) {
		this.autoExpand = autoExpand;
	}

	public void addDataItem(IRChartDataItem item) {
		dataItemList.add(item);
	}

	public List<IRChartDataItem> getDataItemList() {
		return dataItemList;
	}

	public void setDataItemList(List<IRChartDataItem> dataItemList) {
		this.dataItemList = dataItemList;
	}

	/**
	 * 克隆方法
	 */
	protected IRDataSet clone() throws CloneNotSupportedException {
		IRDataSet newObj = (IRDataSet) super.clone();

		// The list reference from super.clone would be shared, so the copy gets a fresh list
		// before the items are copied into it.
		newObj.dataItemList = new ArrayList<IRChartDataItem>();

		if (dataItemList != null && !dataItemList.isEmpty()) {
			Iterator<IRChartDataItem> it = dataItemList.iterator();

			while (it.hasNext()) {
				IRChartDataItem item = it.next();

				// Each item is cloned, so changing an item in the copy leaves the original's item
				// untouched.
				newObj.dataItemList.add(item.clone());
			}
		}

		return newObj;
	}

	/**
	 * @return 返回 fillByTimeCycle。
	 */
	public String getFillByTimeCycle() {
		return fillByTimeCycle;
	}

	public long getFillByTimeCycleLong() {
		try {
			// An unset cycle counts as 0.
			if (null == fillByTimeCycle)
				return 0L;
			// A numeric string such as "3600" yields 3600; text such as "1h" throws
			// NumberFormatException, which is logged and also turned into 0, so callers cannot
			// tell a bad value from an absent one.
			return Long.parseLong(fillByTimeCycle);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			return 0L;
		}
	}

	/**
	 * @param fillByTimeCycle 要设置的 fillByTimeCycle。
	 */
	public void setFillByTimeCycle(String fillByTimeCycle) {
		this.fillByTimeCycle = fillByTimeCycle;
	}

	/**
	 * @return 返回 fillValue。
	 */
	public long getFillValue() {
		return fillValue;
	}

	/**
	 * @param fillValue 要设置的 fillValue。
	 */
	public void setFillValue(long fillValue) {
		this.fillValue = fillValue;
	}

	/**
	 * @return 返回 keyMaxLength。
	 */
	public int getKeyMaxLength() {
		return keyMaxLength;
	}

	/**
	 * @param keyMaxLength 要设置的 keyMaxLength。
	 */
	public void setKeyMaxLength(int keyMaxLength) {
		this.keyMaxLength = keyMaxLength;
	}
}
