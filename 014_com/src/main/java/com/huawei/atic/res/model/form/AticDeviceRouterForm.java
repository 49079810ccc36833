/*
 * Serializable form bean for one router: its managed-object id, name, NetFlow export settings, and
 * the OIDs used to read CPU and memory. It has no logic beyond getters and setters. The numeric
 * NetFlow settings are Integer wrappers, so they can be null when not supplied, while moId is a
 * primitive that defaults to 0.
 */
package com.huawei.atic.res.model.form;

import java.io.Serializable;

public class AticDeviceRouterForm  implements Serializable{
   
	/**
	 * A fixed serialVersionUID keeps existing serialized forms readable as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = -1218582535871136829L;

	/*设备moID*/	
	private long moId;
	
	/*设备名字*/
	private  String name;
	
	/*netflow source ip*/
	private   String   flowSrcIp;
	
	/*netflow 目的源端口*/	
	private   Integer   flowDstPort;
	
	/*netFlow采样模式*/
	private   Integer  sampleMode;
	
	/*netFlow采样频率*/
	private   String  sampleRatio;
	
	/*老化时间*/
	private   Integer   ageTime;
	
	/*CPU的oid*/
	private String  cpuOid;
	
	/*内存的oid*/
    private String  memeryOid;
    
	public long getMoId() {
		return moId;
	}
	
	public void setMoId(long moId) {
		this.moId = moId;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	

	/**
	 * 
	 * @return flowSrcIP
	 */
	public String getFlowSrcIp() {
		return flowSrcIp;
	}
	
	public void setFlowSrcIp(String flowSrcIp) {
		this.flowSrcIp = flowSrcIp;
	}
	
	/**
	 * Returns an Integer that may be null, so a caller that unboxes it into an int would throw
	 * NullPointerException.
	 */
	public Integer getFlowDstPort() {
		return flowDstPort;
	}
	
	public void setFlowDstPort(Integer flowDstPort) {
		this.flowDstPort = flowDstPort;
	}
	
	public Integer getSampleMode() {
		return sampleMode;
	}
	
	public void setSampleMode(Integer sampleMode) {
		this.sampleMode = sampleMode;
	}
	
	/**
	 * The sampling ratio is kept as a String, not a number, and is not parsed here.
	 */
	public String getSampleRatio() {
		return sampleRatio;
	}
	
	public void setSampleRatio(String sampleRatio) {
		this.sampleRatio = sampleRatio;
	}
	
	/**
	 * 
	 * @return ageTime
	 */
	public Integer getAgeTime() {
		return ageTime;
	}
	
	public void setAgeTime(Integer ageTime) {
		this.ageTime = ageTime;
	}
	
	public String getCpuOid() {
		return cpuOid;
	}
	
	public void setCpuOid(String cpuOid) {
		this.cpuOid = cpuOid;
	}
	
	/**
	 * The property name keeps the memeryOid spelling, so any binding must use that name.
	 */
	public String getMemeryOid() {
		return memeryOid;
	}
	
	public void setMemeryOid(String memeryOid) {
		this.memeryOid = memeryOid;
	}
	
}
