/*
 * Serializable settings bundle for sending logs to one remote syslog server. It holds the target
 * address and port, int on/off switches for each log category and for inbound and outbound alarm
 * types, a minimum alarm level, the transport choice, and certificate data. No method computes or
 * validates anything; each accessor reads or writes a single field. Every int defaults to 0 except
 * defaultZoneSyslog, which starts at 1, so a new instance has only the zone switch on and
 * alarmMinLevel at 0, which its comment defines as showing without filtering.
 */
package com.hs.atic.syslog.entity;

import java.io.File;
import java.io.Serializable;

public class SyslogServerEntity implements Serializable {

	/**
	 * Kept fixed so that instances serialized before still deserialize; changing it makes Java
	 * reject those streams with InvalidClassException.
	 */
	private static final long serialVersionUID = -3979787790368561700L;

	// ///////////////////////////////////////////////////////////////////////////////////////
	// / 单个数据类型定义
	// ///////////////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////////////
	// / 动态配置
	// ///////////////////////////////////////////////////////////////////////////////////////

	public static final int FAULT_SEVERITY_RULE_WARNING = 1;
	/**
	 * Together with WARNING above, these constants form the 1 to 4 scale described in
	 * alarmMinLevel's comment; nothing in this class checks alarmMinLevel against them.
	 */
	public static final int FAULT_SEVERITY_RULE_MINOR = 2;
	public static final int FAULT_SEVERITY_RULE_MAJOR = 3;
	public static final int FAULT_SEVERITY_RULE_CRITICAL = 4;

	/**
	 * A primitive int, so an entity whose id was never set reports 0, and toString leaves the id
	 * out entirely.
	 */
	private int id;
	/** ((多条log转发在一条消息里))安全管理系统的ip */
	private String serverIp;
	/** ((多条log转发在一条消息里))安全管理系统的端口 */
	private int serverPort;
	/** ((多条log转发在一条消息里))是否开启域的syslog转发 0:关闭 1:开启 */
	private int defaultZoneSyslog = 1;
	/** ((多条log转发在一条消息里))是否开启atic操作日志转发 0:关闭 1:开启 */
	private int aticOptlog;
	/** ((多条log转发在一条消息里))是否开启告警日志转发 0:关闭 1:开启 */
	private int alarmSyslog;
	/** ((多条log转发在一条消息里))是否开启设备日志转发 0:关闭 1:开启 */
	private int deviceSyslog;
	/** ((多条log转发在一条消息里))是否开启第三方日志转发 0:关闭 1:开启 */
	private int thirdSyslog;
	/** ((多条log转发在一条消息里))是否开启流量日志转发 0:关闭 1:开启 */
	private int flowSyslog;
	/** ((多条log转发在一条消息里))是否开启实时流量日志转发 0:关闭 1:开启 */
	private int flowSyslogOutbound;
	/** ((多条log转发在一条消息里))是否开启IP流量日志 0:关闭 1:开启 */
	private int ipFlowSecondsSyslog;

	/** 告警等级（1~4）： 1-警告; 2-次要; 3-重要; 4-紧急; 0-只显示不过滤 */
	private int alarmMinLevel;
	/** 异常流告警转发 0:关闭 1:开启 */
	private int alarmAbnormityLog;
	/** 攻击告警转发 0:关闭 1:开启 */
	private int alarmAttackLog;
	/** 刷新攻击告警转发 0:关闭 1:开启 */
	private int alarmRefreshLog;
	/** 详细攻击告警转发 0:关闭 1:开启 */
	private int alarmDetailLog;
	/**
	 * Outbound counterparts of the four alarm switches above, each with its own accessors; the two
	 * directions are independent, so turning alarmAttackLog on leaves alarmAttackLogOutbound at 0.
	 */
	private int alarmAbnormityLogOutbound;
	private int alarmAttackLogOutbound;
	private int alarmRefreshLogOutbound;
	private int alarmDetailLogOutbound;

	/** 转发配置 0:UDP 1:TLS */
	private int transferProtocol;
	/** 证书密码 */
	private String cerStorePwd;
	/** 证书名称 */
	private String certificateName;
	/** 证书文件 */
	private File syslogServerKeystore;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getServerIp() {
		return serverIp;
	}

	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}

	/**
	 * Primitive int, so an unset port reads 0; the setter takes any int without a range check.
	 */
	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public int getDefaultZoneSyslog() {
		return defaultZoneSyslog;
	}

	public void setDefaultZoneSyslog(int defaultZoneSyslog) {
		this.defaultZoneSyslog = defaultZoneSyslog;
	}

	public int getAticOptlog() {
		return aticOptlog;
	}

	public void setAticOptlog(int aticOptlog) {
		this.aticOptlog = aticOptlog;
	}

	public int getAlarmSyslog() {
		return alarmSyslog;
	}

	public void setAlarmSyslog(int alarmSyslog) {
		this.alarmSyslog = alarmSyslog;
	}

	public int getDeviceSyslog() {
		return deviceSyslog;
	}

	public void setDeviceSyslog(int deviceSyslog) {
		this.deviceSyslog = deviceSyslog;
	}

	public int getThirdSyslog() {
		return thirdSyslog;
	}

	public void setThirdSyslog(int thirdSyslog) {
		this.thirdSyslog = thirdSyslog;
	}

	public int getFlowSyslog() {
		return flowSyslog;
	}

	public void setFlowSyslog(int flowSyslog) {
		this.flowSyslog = flowSyslog;
	}

	public int getAlarmMinLevel() {
		return alarmMinLevel;
	}

	public void setAlarmMinLevel(int alarmMinLevel) {
		this.alarmMinLevel = alarmMinLevel;
	}

	public int getAlarmAbnormityLog() {
		return alarmAbnormityLog;
	}

	public void setAlarmAbnormityLog(int alarmAbnormityLog) {
		this.alarmAbnormityLog = alarmAbnormityLog;
	}

	public int getAlarmAttackLog() {
		return alarmAttackLog;
	}

	public void setAlarmAttackLog(int alarmAttackLog) {
		this.alarmAttackLog = alarmAttackLog;
	}

	public int getAlarmRefreshLog() {
		return alarmRefreshLog;
	}

	public void setAlarmRefreshLog(int alarmRefreshLog) {
		this.alarmRefreshLog = alarmRefreshLog;
	}

	public int getAlarmDetailLog() {
		return alarmDetailLog;
	}

	public void setAlarmDetailLog(int alarmDetailLog) {
		this.alarmDetailLog = alarmDetailLog;
	}

	/**
	 * Static accessor that exposes the serialization version constant; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Stores any int as given; values other than the documented 0 and 1 are accepted unchanged.
	 */
	public int getTransferProtocol() {
		return transferProtocol;
	}

	public void setTransferProtocol(int transferProtocol) {
		this.transferProtocol = transferProtocol;
	}

	/**
	 * Returns the stored password string exactly as set; toString omits this field, as it does the
	 * id and the keystore file.
	 */
	public String getCerStorePwd() {
		return cerStorePwd;
	}

	public void setCerStorePwd(String cerStorePwd) {
		this.cerStorePwd = cerStorePwd;
	}

	/**
	 * Held as a File reference, so serializing the entity carries only the path, not the keystore
	 * bytes, and a receiver must be able to open that path itself.
	 */
	public File getSyslogServerKeystore() {
		return syslogServerKeystore;
	}

	public void setSyslogServerKeystore(File syslogServerKeystore) {
		this.syslogServerKeystore = syslogServerKeystore;
	}

	public int getFlowSyslogOutbound() {
		return flowSyslogOutbound;
	}

	public void setFlowSyslogOutbound(int flowSyslogOutbound) {
		this.flowSyslogOutbound = flowSyslogOutbound;
	}

	public int getAlarmAbnormityLogOutbound() {
		return alarmAbnormityLogOutbound;
	}

	public void setAlarmAbnormityLogOutbound(int alarmAbnormityLogOutbound) {
		this.alarmAbnormityLogOutbound = alarmAbnormityLogOutbound;
	}

	public int getAlarmAttackLogOutbound() {
		return alarmAttackLogOutbound;
	}

	public void setAlarmAttackLogOutbound(int alarmAttackLogOutbound) {
		this.alarmAttackLogOutbound = alarmAttackLogOutbound;
	}

	public int getAlarmRefreshLogOutbound() {
		return alarmRefreshLogOutbound;
	}

	public void setAlarmRefreshLogOutbound(int alarmRefreshLogOutbound) {
		this.alarmRefreshLogOutbound = alarmRefreshLogOutbound;
	}

	public int getAlarmDetailLogOutbound() {
		return alarmDetailLogOutbound;
	}

	public void setAlarmDetailLogOutbound(int alarmDetailLogOutbound) {
		this.alarmDetailLogOutbound = alarmDetailLogOutbound;
	}

	public int getIpFlowSecondsSyslog() {
		return ipFlowSecondsSyslog;
	}

	public void setIpFlowSecondsSyslog(int ipFlowSecondsSyslog) {
		this.ipFlowSecondsSyslog = ipFlowSecondsSyslog;
	}

	public String getCertificateName() {
		return certificateName;
	}

	public void setCertificateName(String certificateName) {
		this.certificateName = certificateName;
	}

	@Override
	public String toString() {
		// Lists the fields in declaration order ending with certificateName; id, cerStorePwd and
		// syslogServerKeystore are left out, and a null serverIp or certificateName prints as the
		// text null.
		return "SyslogServerEntity [serverIp=" + serverIp + ", serverPort=" + serverPort + ", defaultZoneSyslog="
				+ defaultZoneSyslog + ", aticOptlog=" + aticOptlog + ", alarmSyslog=" + alarmSyslog + ", deviceSyslog="
				+ deviceSyslog + ", thirdSyslog=" + thirdSyslog + ", flowSyslog=" + flowSyslog + ", flowSyslogOutbound="
				+ flowSyslogOutbound + ", ipFlowSecondsSyslog=" + ipFlowSecondsSyslog + ", alarmMinLevel="
				+ alarmMinLevel + ", alarmAbnormityLog=" + alarmAbnormityLog + ", alarmAttackLog=" + alarmAttackLog
				+ ", alarmRefreshLog=" + alarmRefreshLog + ", alarmDetailLog=" + alarmDetailLog
				+ ", alarmAbnormityLogOutbound=" + alarmAbnormityLogOutbound + ", alarmAttackLogOutbound="
				+ alarmAttackLogOutbound + ", alarmRefreshLogOutbound=" + alarmRefreshLogOutbound
				+ ", alarmDetailLogOutbound=" + alarmDetailLogOutbound + ", transferProtocol=" + transferProtocol
				+ ", certificateName=" + certificateName + "]";
	}

}
