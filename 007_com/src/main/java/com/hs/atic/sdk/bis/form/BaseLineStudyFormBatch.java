/*
 * Holds the settings for a baseline training request that covers one or more zones, whose ids
 * travel as one comma-joined string. Apart from plain accessors, getEndTime derives a training end
 * from a given start string and the cycle length in days.
 */
package com.hs.atic.sdk.bis.form;

import com.hs.atic.sdk.util.TimeTransferUtil;

import java.io.Serializable;

@SuppressWarnings("serial")
public class BaseLineStudyFormBatch implements Serializable{

	private static final long serialVersionUID = 338611514775727382L;
	/**
	 * Boxed long constant, so the day-to-seconds product in getEndTime is computed in long
	 * arithmetic rather than int.
	 */
	private static final Long LONG_24 = 24L;//long型 24
	private String zoneName;//策略名称
	private String startTime;//baseline训练开始时间
	private String stopTime;//baseline训练结束时间
	private String zoneIds;//策略id用逗号拼接，例如三个策略的id为：12,13,14
	private Integer cyc; //baseline周期
	private Integer historyHeft;
	private Boolean autoInure;//是否自动生效
	private Integer status;
    /**
     * Stored as a primitive, so it reads 0 until set; the Integer getter boxes it, and the Integer
     * setter unboxes its argument, which throws NullPointerException on null.
     */
    private int effectMode;
    private int zoneSelectedNum;//被选择的信任域数量
    private int startedBaselineZoneNum;//已开启baseline建模的信任域数量
    private Boolean max;

	public Integer getEffectMode() {
		return effectMode;
	}

	public void setEffectMode(Integer effectMode) {
		this.effectMode = effectMode;
	}

	public String getStopTime() {
		return stopTime;
	}

	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}

	public Boolean getAutoInure() {
		return autoInure;
	}

	public Integer getCyc() {
		return cyc;
	}

	/**
	 * Uses only the argument, never the startTime field.
	 */
	public long getEndTime(String pstartTime){
		long starttime = TimeTransferUtil.convertString2Long(pstartTime);//baseline训练开始时间
		
		// cyc must be non-null, since unboxing a null throws; the cycle is added as days in
		// seconds, e.g. cyc 7 adds 7 × 24 × 3600 = 604800 to the converted start, so the start
		// value must be in seconds too.
		long endtime = starttime + getCyc() * LONG_24 * 3600l;

		return endtime;
	}

	public Integer getHistoryHeft() {
		return historyHeft;
	}
	
	public String getStartTime() {
		return startTime;
	}

	public Integer getStatus() {
		return status;
	}

	public void setAutoInure(Boolean autoInure) {
		this.autoInure = autoInure;
	}

	public void setCyc(Integer cyc) {
		this.cyc = cyc;
	}

	public void setHistoryHeft(Integer historyHeft) {
		this.historyHeft = historyHeft;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getZoneIds() {
		return zoneIds;
	}

	public void setZoneIds(String zoneIds) {
		this.zoneIds = zoneIds;
	}

	/**
	 * Overload of the Integer setter: a primitive argument binds here and a boxed one binds to the
	 * other, and both write the same field.
	 */
	public void setCyc(int cyc) {
		this.cyc = cyc;
	}

	public void setEffectMode(int effectMode) {
		this.effectMode = effectMode;
	}

	public int getZoneSelectedNum() {
		return zoneSelectedNum;
	}

	public void setZoneSelectedNum(int zoneSelectedNum) {
		this.zoneSelectedNum = zoneSelectedNum;
	}

	public int getStartedBaselineZoneNum() {
		return startedBaselineZoneNum;
	}

	public void setStartedBaselineZoneNum(int startedBaselineZoneNum) {
		this.startedBaselineZoneNum = startedBaselineZoneNum;
	}

	public Boolean getMax() {
		return max;
	}

	public void setMax(Boolean max) {
		this.max = max;
	}
	
}
