/*
 * Carries one batch of protection settings for import and export as a plain serializable bean: the
 * source device's identity and system version, a dimension marker and time, five section flags, a
 * log-settings form, and lists of domain whitelist, proxy, black and white IP, location, filter,
 * divert-task and zone-policy forms. Each accessor only reads or writes its own field, with no
 * checks and no copying. A list a caller sets is the same list later returned, and any field left
 * unset stays null.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.form;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;

import java.io.Serializable;
import java.util.List;

public class ImportForm implements Serializable{



	/**
	 * Java serialization compares this value when reading a stream, so changing it makes forms
	 * serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -6823313712846037111L;


	private String systemVersion;

	/**
	 * These are the two values meant for dimension, but setDimension does not compare against
	 * them, so any string is accepted and kept.
	 */
	public static final String ZONE_POLICY_IO_DIMENSION_ZONE = "zone";
	public static final String ZONE_POLICY_IO_DIMENSION_DEVICE = "device";
	//--------------全局防护导入-----------
	private String dimension;//标识导出的维度（zone/device）
	/**
	 * Kept as a plain String, so no date format is enforced here.
	 */
	private String time;//导出时间

	/**
	 * All five flags start true, so a freshly constructed form asks for every section until a
	 * caller clears the ones it does not want.
	 */
	private boolean needIp = true;
	private boolean needLocation = true;
	private boolean needMode = true;
	private boolean needFilter = true;
	private boolean needPolicy = true;


	//---------全局防护导入导出----------
	private String deviceId;//导出设备id
	/**
	 * Name and ip are stored separately from deviceId, and nothing here keeps the three consistent
	 * with each other.
	 */
	private String deviceName;//设备名称
	private String deviceIp;//设备ip

	//---------日志设置-------------
	private FWDefenceAbnormalForm abnormalForm;

	//----------黑名单----------
	private List<GloDomainWhiteListForm> domainWhiteListFormList;
	/**
	 * Holds GloCdnIpListForm entries even though its accessors use the proxy name.
	 */
	private List<GloCdnIpListForm> proxyIpFormList;
	private List<GloBlackListIpForm> blackListIpFormList;
	private List<GloWhiteListIpForm> whiteListIpFormList;

	//----------IP地址——————————
	private List<LocationCustomForm> locationFormList;
	//-----------策略控制----------------
	private List<FilterForm> filterFormList;
	//-------------偏转任务---------------
	private List<DivertTacticsForm> divertTaskFormList;

	//阀值设置--分区导入导出
	private List<ZonePolicyApplyForm> zoneFormList;
	
	public String getDimension() {
		return dimension;
	}
	
	public void setDimension(String dimension) {
		this.dimension = dimension;
	}
	
	public String getTime() {
		return time;
	}
	
	public void setTime(String time) {
		this.time = time;
	}

	public String getDeviceName() {
		return deviceName;
	}
	
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	
	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public FWDefenceAbnormalForm getAbnormalForm() {
		return abnormalForm;
	}
	
	public void setAbnormalForm(FWDefenceAbnormalForm abnormalForm) {
		this.abnormalForm = abnormalForm;
	}


	/**
	 * Returns the stored list reference itself, so changes the caller makes to it show up in this
	 * form.
	 */
	public List<GloBlackListIpForm> getBlackListIpFormList() {
		return blackListIpFormList;
	}
	
	public void setBlackListIpFormList(List<GloBlackListIpForm> blackListIpFormList) {
		this.blackListIpFormList = blackListIpFormList;
	}
	
	public List<GloWhiteListIpForm> getWhiteListIpFormList() {
		return whiteListIpFormList;
	}
	
	public void setWhiteListIpFormList(List<GloWhiteListIpForm> whiteListIpFormList) {
		this.whiteListIpFormList = whiteListIpFormList;
	}
	
	public List<LocationCustomForm> getLocationFormList() {
		return locationFormList;
	}
	
	public void setLocationFormList(List<LocationCustomForm> locationFormList) {
		this.locationFormList = locationFormList;
	}
	

	public List<FilterForm> getFilterFormList() {
		return filterFormList;
	}
	
	public void setFilterFormList(List<FilterForm> filterFormList) {
		this.filterFormList = filterFormList;
	}
	
	public List<DivertTacticsForm> getDivertTaskFormList() {
		return divertTaskFormList;
	}
	
	public void setDivertTaskFormList(List<DivertTacticsForm> divertTaskFormList) {
		this.divertTaskFormList = divertTaskFormList;
	}

	public List<ZonePolicyApplyForm> getZoneFormList() {
		return zoneFormList;
	}

	public void setZoneFormList(List<ZonePolicyApplyForm> zoneFormList) {
		this.zoneFormList = zoneFormList;
	}

	public String getSystemVersion() {
		return systemVersion;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * The "is" prefix on a boolean getter lets JavaBeans introspection expose this as property
	 * needIp.
	 */
	public boolean isNeedIp()
	{
		return needIp;
	}

	public void setNeedIp(boolean needIp)
	{
		this.needIp = needIp;
	}

	public boolean isNeedLocation()
	{
		return needLocation;
	}

	public void setNeedLocation(boolean needLocation)
	{
		this.needLocation = needLocation;
	}

	public boolean isNeedMode()
	{
		return needMode;
	}

	public void setNeedMode(boolean needMode)
	{
		this.needMode = needMode;
	}

	public boolean isNeedFilter()
	{
		return needFilter;
	}

	public void setNeedFilter(boolean needFilter)
	{
		this.needFilter = needFilter;
	}

	public boolean isNeedPolicy()
	{
		return needPolicy;
	}

	public void setNeedPolicy(boolean needPolicy)
	{
		this.needPolicy = needPolicy;
	}

	public List<GloCdnIpListForm> getProxyIpFormList() {
		return proxyIpFormList;
	}

	public void setProxyIpFormList(List<GloCdnIpListForm> proxyIpFormList) {
		this.proxyIpFormList = proxyIpFormList;
	}

	public List<GloDomainWhiteListForm> getDomainWhiteListFormList() {
		return domainWhiteListFormList;
	}

	public void setDomainWhiteListFormList(List<GloDomainWhiteListForm> domainWhiteListFormList) {
		this.domainWhiteListFormList = domainWhiteListFormList;
	}
}
