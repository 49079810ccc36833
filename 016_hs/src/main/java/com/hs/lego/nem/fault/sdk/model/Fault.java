/*
 * Base alarm record holding a relate ID, a parameter array, its FaultDefine and extension
 * properties. getAlarmId picks the identifier by runtime subtype, and the parameter array passes
 * through ArrayDeepClone on both set and get.
 */
package com.hs.lego.nem.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.util.Properties;

/**
 * 告警.
 */
public class Fault implements Serializable {

	/**
	 * serialVersionUID long.
	 */
	private static final long serialVersionUID = -6199351434726443513L;

	/**
	 * 关联ID.
	 */
	private String relateId;

	/**
	 * 告警参数列表.
	 */
	private String[] paramList;

	private FaultDefine faultDefine;

	/**
	 * 扩展参数.
	 */
	private Properties extProps = new Properties();

	public String getRelateId() {
		return relateId;
	}

	public void setRelateId(String relateId) {
		this.relateId = relateId;
	}

	public String getAlarmId() {

		// Returns getAlarmId of an Alarm, getEventId of an Event, and null for any other Fault.
		if (this instanceof Alarm) {

			return ((Alarm) this).getAlarmId();
		} else if (this instanceof Event) {

			return ((Event) this).getEventId();
		}

		return null;
	}

	/**
	 * 获取告警参数列表.
	 * 
	 * @return 告警参数列表
	 */
	public String[] getParamList() {

		// Passes the stored array through ArrayDeepClone.deepClone before handing it out, as the
		// setter does on the way in.
		return ArrayDeepClone.deepClone(paramList);
	}

	/**
	 * 设置告警参数列表.
	 * 
	 * @param paramList
	 *            告警参数列表.
	 */
	public void setParamList(final String[] paramList) {

		this.paramList = ArrayDeepClone.deepClone(paramList);
	}

	public FaultDefine getFaultDefine() {
		return faultDefine;
	}

	public Properties getExtProps() {
		return extProps;
	}

	public void setExtProps(Properties extProps) {
		this.extProps = extProps;
	}

	public void setFaultDefine(FaultDefine faultDefine) {
		this.faultDefine = faultDefine;
	}
}
