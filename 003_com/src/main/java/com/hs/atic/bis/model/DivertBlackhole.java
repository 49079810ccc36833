package com.hs.atic.bis.model;

/**
 * Blackhole route record. Unlike the other models here it does not implement Serializable.
 */
public class DivertBlackhole {

	private Long id;  //唯一标识
	private Long deviceId;
	private String deviceIP;//设备的IP
	private Long enableTime; //有效时间
	private Integer enableStatus; //有效状态
	/**
	 * The mask is held as a String here, whereas DivertTactics keeps its mask as an Integer.
	 */
	private String blackIP; //黑洞IP
	private String blackMask; //子网掩码
	private String nexthopIP; //下一跳IP
	/**
	 * Detail text for batch blackholes, stored as a single string.
	 */
	private String detail; //批量黑洞明细表
	private Integer mode;//删除 修改 增加
	private Integer blackholeMode;//静态/动态黑洞
	private String serviceProvider;//运营商
	private String defaultScope; //默认范围
	/**
	 * vpn defaults to "--" rather than null. This default is only replaced when setVpn is called.
	 */
	private String vpn = "--";
	private Integer blackholeType; //多维黑洞类型
	private Long zoneId;
	private Long createTime;
	
	public String getVpn() {
		return vpn;
	}
	public void setVpn(String vpn) {
		this.vpn = vpn;
	}
	public Integer getMode() {
		return mode;
	}
	public void setMode(Integer mode) {
		this.mode = mode;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public Long getEnableTime() {
		return enableTime;
	}
	public void setEnableTime(Long enableTime) {
		this.enableTime = enableTime;
	}
	public String getBlackIP() {
		return blackIP;
	}
	public void setBlackIP(String blackIP) {
		this.blackIP = blackIP;
	}
	public String getBlackMask() {
		return blackMask;
	}
	public void setBlackMask(String blackMask) {
		this.blackMask = blackMask;
	}
	public Integer getEnableStatus() {
		return enableStatus;
	}
	public void setEnableStatus(Integer enableStatus) {
		this.enableStatus = enableStatus;
	}
	public String getNexthopIP() {
		return nexthopIP;
	}
	public void setNexthopIP(String nexthopIP) {
		this.nexthopIP = nexthopIP;
	}
	public String getServiceProvider() {
		return serviceProvider;
	}
	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}
	public Integer getBlackholeMode() {
		return blackholeMode;
	}
	public void setBlackholeMode(Integer blackholeMode) {
		this.blackholeMode = blackholeMode;
	}
	/**
	 * 获取defaultScope
	 *
	 * @return the defaultScope
	 */
	public String getDefaultScope() {
		return defaultScope;
	}
	/**
	 * @param defaultScope the defaultScope to set
	 */
	public void setDefaultScope(String defaultScope) {
		this.defaultScope = defaultScope;
	}
	/**
	 * 获取deviceIP
	 *
	 * @return the deviceIP
	 */
	public String getDeviceIP() {
		return deviceIP;
	}
	/**
	 * @param deviceIP the deviceIP to set
	 */
	public void setDeviceIP(String deviceIP) {
		this.deviceIP = deviceIP;
	}
	/**
	 * 获取blackholeType
	 *
	 * @return the blackholeType
	 */
	public Integer getBlackholeType() {
		return blackholeType;
	}
	/**
	 * @param blackholeType the blackholeType to set
	 */
	public void setBlackholeType(Integer blackholeType) {
		this.blackholeType = blackholeType;
	}
	/**
	 * 获取zoneId
	 *
	 * @return the zoneId
	 */
	public Long getZoneId() {
		return zoneId;
	}
	/**
	 * @param zoneId the zoneId to set
	 */
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}
	/**
	 * 获取createTime
	 *
	 * @return the createTime
	 */
	public Long getCreateTime() {
		return createTime;
	}
	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	
	
}
