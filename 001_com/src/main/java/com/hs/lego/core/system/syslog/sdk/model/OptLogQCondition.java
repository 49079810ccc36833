package com.hs.lego.core.system.syslog.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.sdk.comm.SortUnit;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 功	能	描	述: 操作日志的查询条件
 */
public class OptLogQCondition implements Serializable{
	
	/**
	 * 功                                能: 序列化ID
	 */
	private static final long serialVersionUID = 2928023955858371195L;
	
	/**
	 * 功                                能: 操作结果
	 */
	private int iOptResult;
	
	/**
	 * 功                                能: 日志等级
	 */
	private List<Integer> lstSecLevel;
	
	/**
	 * 功                                能: 开始记录时间
	 */
	private Date dataBeginTime;
	
	/**
	 * 功                                能: 结束记录时间
	 */
	private Date dataEndTime;
	
	/**
	 * 功                                能: 操作功能类型
	 */
	private List<String> lstOptFunctionType;
	
	/**
	 * 功                                能: 操作人员
	 */
	private List<String> lstUserName;
	
	/**
	 * 功                                能: 详细信息
	 */
	private String sDetails;
	
	/**
	 * 功                                能: 排序
	 */
	private SortUnit sortunit;

	/**
	 * 构造函数
	 */
	public OptLogQCondition() {
		// A new condition starts with a result of 0 and every filter null; each null field can be
		// left unset when the query is built.
		this.iOptResult = 0;
		this.lstSecLevel = null;
		this.dataBeginTime = null;
		this.dataEndTime = null;
		this.lstOptFunctionType = null;
		this.lstUserName = null;
		this.sDetails = null;
		this.sortunit = null;
	}
	
	/**
	 *功                                能: 排序关联因素
	 * .
	 * @return      SortUnit
	 * @see         SortUnit 
	 */
	public SortUnit getSortunit() {
		return sortunit;
	}

	public void setSortunit(SortUnit sortunit) {
		this.sortunit = sortunit;
	}

	/**
	 * 功能描述：获取操作结果
	 * 
	 * @return            int     操作结果
	 */
	public int getiOptResult() {
		return iOptResult;
	}
	
	/**
	 * 功能描述：设置操作结果
	 * 
	 * @param            optResult 操作结果
	 */
	public void setiOptResult(int optResult) {
		this.iOptResult = optResult;
	}
	
	/**
	 * 功能描述：获取风险级别
	 *
	 * @return            List<Integer>   级别
	 */
	public List<Integer> getLstSecLevel() {
		return lstSecLevel;
	}
	
	/**
	 * 功能描述：设置风险级别
	 * 
	 * @param            lstSecLevel 风险级别
	 */
	public void setLstSecLevel(List<Integer> lstSecLevel) {
		this.lstSecLevel = lstSecLevel;
	}
	
	/**
	 * 功能描述：获取起始时间
	 * 
	 * @return            Date 起始时间
	 */
	public Date getDataBeginTime() {
		// Both getter and setter store and hand out copies, so a caller changing a Date it passed
		// in or got back cannot change this condition's time range.
		return ArrayDeepClone.deepClone(dataBeginTime);
	}
	
	/**
	 * 功能描述：设置起始时间
	 * 
	 * @param            dataBeginTime 起始时间
	 */
	public void setDataBeginTime(Date dataBeginTime) {
		this.dataBeginTime = ArrayDeepClone.deepClone(dataBeginTime);
	}

	/**
	 * 功能描述：获取结束时间
	 *
	 * @return            Date 结束时间
	 */
	public Date getDataEndTime() {
		// The end time is copied in both directions in the same way as the start time.
		return ArrayDeepClone.deepClone(dataEndTime);
	}

	/**
	 * 功能描述：设置结束时间
	 * 
	 * @param            dataEndTime 结束时间
	 */
	public void setDataEndTime(Date dataEndTime) {
		this.dataEndTime = ArrayDeepClone.deepClone(dataEndTime);
	}

	/**
	 * 功能描述：获取功能点类型 
	 * @return            List<String>  功能点
	 */
	public List<String> getLstOptFunctionType() {
		// The list fields, unlike the dates, are stored and returned as the same objects, so
		// changing a list after setting it changes the condition too.
		return lstOptFunctionType;
	}
	
	/**
	 * 功能描述：设置功能点类型
	 * 
	 * @param            optFunctionType 功能点类型
	 */
	public void setLstOptFunctionType(List<String> optFunctionType) {
		this.lstOptFunctionType = optFunctionType;
	}
	
	/**
     * 功能描述：获取操作员
     * 
     * @return            List<String> 操作员
     */
    public List<String> getLstUserName() {
		return lstUserName;
	}
    
    /**
     * 功能描述：设置操作员
     * 
     * @param            userName 操作员
     */
	public void setLstUserName(List<String> userName) {
		this.lstUserName = userName;
	}
	
	/**
	 * 功能描述：获取操作详情
	 * 
	 * @return            String 细节关键字
	 */
	public String getsDetails() {
		return sDetails;
	}
	
	/**
	 * 功能描述：设置操作详情
	 * 
	 * @param            details 细节关键字
	 */
	public void setsDetails(String details) {
		this.sDetails = details;
	}
	
	/*
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The Date fields are printed straight from the field, so the getters' copying is not
		// involved here.
		return "OptLogQCondition [iOptResult=" + iOptResult + ", lstSecLevel="
				+ lstSecLevel + ", dataBeginTime=" + dataBeginTime
				+ ", dataEndTime=" + dataEndTime + ", lstOptFunctionType="
				+ lstOptFunctionType + ", lstUserName=" + lstUserName
				+ ", sDetails=" + sDetails + ", sortunit=" + sortunit + "]";
	}
}
