/*
 * Serializable row of per-time-point packet counts for a device, which also carries paging fields
 * start and pageSize. Equality and hashing use only logTime, so rows from different devices at the
 * same time are equal, and a hash set keeps just one of them.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class NormalAbnormalForm implements Serializable{
	
	private static final long serialVersionUID = 6729902278680180886L;
	private long logTime;          //时间点		
	private Long large;      //大包数量
	private Long ilegal;   //非法包数量
	private Long normal;       //正常包数量
	private Long total;      //总流量数
	private Long ttlDenied;
	private long start;
	private long pageSize;
	
	private String deviceIp;
	
	@Override
	public boolean equals(Object obj){
	    if (this == obj){  
            return true;  
        }  
        if (null == obj){  
            return false;  
        }     
        if(obj instanceof NormalAbnormalForm){
            return logTime == ((NormalAbnormalForm)obj).logTime;
        }  
        return false;
	}
	
	/**
	 * Derived from logTime, consistent with equals.
	 */
	@Override
    public int hashCode() {

        // Folds the upper 32 bits into the lower 32 before truncating. For example, logTime
        // 4294967297 (2^32+1) shifts to 1, the XOR gives 2^32, and the int cast leaves 0.
        return (int) (logTime ^ (logTime >>> 32));
    }

	public long getStart() {
		return start;
	}
	public void setStart(long start) {
		this.start = start;
	}
	public long getPageSize() {
		return pageSize;
	}
	public void setPageSize(long pageSize) {
		this.pageSize = pageSize;
	}
	public long getLogTime() {
		return logTime;
	}
	public void setLogTime(long logTime) {
		this.logTime = logTime;
	}
	public Long getLarge() {
		return large;
	}
	public void setLarge(Long large) {
		this.large = large;
	}
	public Long getIlegal() {
		return ilegal;
	}
	public void setIlegal(Long ilegal) {
		this.ilegal = ilegal;
	}
	public Long getNormal() {
		return normal;
	}
	public void setNormal(Long normal) {
		this.normal = normal;
	}
	public Long getTotal() {
		return total;
	}
	public void setTotal(Long total) {
		this.total = total;
	}
	public Long getTtlDenied() {
		return ttlDenied;
	}

	public void setTtlDenied(Long ttlDenied) {
		this.ttlDenied = ttlDenied;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

}
