/*
 * Holds one syslog server's settings as a serializable bean: the destination address and port, int
 * switches choosing which log categories are forwarded (audit, alarm, device, third-party, flow,
 * per-second flow) and which alarm log kinds are forwarded, plus outbound-direction switches for
 * flow and alarm logs. It also holds a minimum alarm severity, a transport protocol code and
 * keystore details. Every member is a plain getter or setter over one private field, and nothing
 * validates values or relates fields to each other, so ranges such as the 0/1 switches are kept
 * only by callers.
 */
package com.hs.atic.syslog.entity;

import java.io.File;
import java.io.Serializable;

public class SyslogServerEntity implements Serializable {

    /**
     * Fixed stream version: Java serialization compares it on read, so changing it makes
     * previously serialized instances fail with InvalidClassException, while keeping it lets
     * fields be added compatibly.
     */
    private static final long serialVersionUID = -3979787790368561700L;

    /**
     * 主键ID
     */
    private int id;

    /**
     * 服务器ip地址
     */
    private String serverIp;

    /**
     * 服务器端口
     */
    private int serverPort;

    /** 默认的专区Syslog开关  1:打开 0:关闭  */
    private int defaultZoneSyslog = 1;
    /** 审计日志syslog日志开关  1:打开 0:关闭 */
    private int aticOptlog;
    /** 告警syslog日志开关  1:打开 0:关闭 */
    private int alarmSyslog;
    /** 设备日志syslog日志开关  1:打开 0:关闭 */
    private int deviceSyslog;
    /** 第三方系统syslog日志开关  1:打开 0:关闭 */
    private int thirdSyslog;
    /** IP流量日志 1:打开 0:关闭 */
    private int flowSyslog;
    /**出口方向IP流量日志 1-打开, 0-关闭*/
    private int flowSyslogOutbound;
    /** 秒级IP流量日志 1:打开 0:关闭 */
    private int ipFlowSecondsSyslog;

    /** 输出的告警级别.
     *  常量: {@link #FAULT_SEVERITY_RULE_CRITICAL}
     *  常量: {@link #FAULT_SEVERITY_RULE_MAJOR}
     *  常量: {@link #FAULT_SEVERITY_RULE_MINOR}
     *  常量: {@link #FAULT_SEVERITY_RULE_WARNING}
     */
    private int alarmMinLevel;
    
    /** 异常日志. 1-打开, 0-关闭 */
    private int alarmAbnormityLog;
    /**出口方向异常日志   1-打开, 0-关闭 */
    private int alarmAbnormityLogOutbound;
    /** 攻击告警日志. 1-打开, 0-关闭*/
    private int alarmAttackLog;
    /**出口方向攻击告警日志 1-打开, 0-关闭*/
    private int alarmAttackLogOutbound;
    /** 刷新日志. 1-打开, 0-关闭*/
    private int alarmRefreshLog;
    /**出口方向刷新日志  1-打开, 0-关闭*/
    private int alarmRefreshLogOutbound;
    /** 详细日志. 1-打开, 0-关闭*/
    private int alarmDetailLog;
    /**出口方向详细日志  1-打开, 0-关闭*/
    private int alarmDetailLogOutbound;
    
    /** 传输协议.UDP:1  TCP:2  TLS:3 */
    private int transferProtocol = 1;
    /**
     * syslog证书库密码
     */
    private String cerStorePwd;
    /**
     * syslog证书文件
     */
    private File syslogServerKeystore;
    /**
     * 证书的名字
     */
    private String certificateName;
    
    /**
     * Severity scale for alarmMinLevel, rising from 1 for warning to 4 for critical; the field
     * starts at 0, below every constant, and setAlarmMinLevel stores values outside 1 to 4
     * unchanged.
     */
    public static final int FAULT_SEVERITY_RULE_WARNING = 1;
    public static final int FAULT_SEVERITY_RULE_MINOR   = 2;
    public static final int FAULT_SEVERITY_RULE_MAJOR   = 3;
    public static final int FAULT_SEVERITY_RULE_CRITICAL = 4;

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
    public int getServerPort() {
        return serverPort;
    }
    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }
    /**
     * Starts at 1 in a new instance, unlike the other switches, which start at 0, so a freshly
     * built entity has only this switch on.
     */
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
    /**
     * Stored as given with no range check; compare it against the FAULT_SEVERITY_RULE constants,
     * for example 3 for major.
     */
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
     * Static accessor returning the serialVersionUID constant; it reads no instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
    public int getTransferProtocol() {
        return transferProtocol;
    }
    /**
     * Accepts any int; only 1, 2 and 3 have meanings in the field comment, and a new instance
     * starts at 1.
     */
    public void setTransferProtocol(int transferProtocol) {
        this.transferProtocol = transferProtocol;
    }
  
    public String getCerStorePwd() {
        return cerStorePwd;
    }
    /**
     * Stores the password string as given; it and the keystore File are separate fields, and
     * neither setter checks that the other is set.
     */
    public void setCerStorePwd(String cerStorePwd) {
        this.cerStorePwd = cerStorePwd;
    }
    public File getSyslogServerKeystore() {
        return syslogServerKeystore;
    }
    /**
     * Keeps only the File reference; nothing here opens or reads the keystore, so a missing file
     * goes unnoticed until other code uses it.
     */
    public void setSyslogServerKeystore(File syslogServerKeystore) {
        this.syslogServerKeystore = syslogServerKeystore;
    }
	public int getFlowSyslogOutbound() {
		return flowSyslogOutbound;
	}
	/**
	 * Each outbound switch from here on pairs with a same-named switch without the suffix, and
	 * each side is stored independently.
	 */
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
}
