package com.huawei.atic.secne.protocol;

import java.io.Serializable;

/**
 * Holds one device's SNMP and Telnet access settings in a single serializable object. The "is"
 * flags (isSnmp, isTelnet, isEnable) are Strings, not booleans, so callers compare text such as
 * "false" rather than testing a primitive. Numeric fields left unset read as 0, except
 * protocolType, which starts at -1.
 */
public class ProtocolVO implements Serializable {
    /**
	 * 默认序列号.
	 */
	private static final long serialVersionUID = 3435379472439815079L;
	/**
	 * snmpProtocolID.
	 */
	private Long snmpProtocolID;
	/**
	 * telnetProtocolID.
	 */
	private Long telnetProtocolID;
    /**
     * 是否开启snmp.
     */
    private String isSnmp;
    /**
     * 是否开启telnet.
     */
    private String isTelnet;
    /**
     * systemName.
     */
    private String systemName;
    /**
     * ipAddress.
     */
    private String ipAddress;
    /**
     * authProtocol.
     */
	private String authProtocol;
    /**
     * authPwd.
     */
	private String authPwd;
    /**
     * contextEngineId.
     */
	private String contextEngineId;
    /**
     * contextName.
     */
	private String contextName;
    /**
     * encryptProtocol.
     */
	private String encryptProtocol;
    /**
     * encryptPwd.
     */
	private String encryptPwd;
    /**
     * versionStr.
     */
	private String versionStr;
    /**
     * snmpPort.
     */
	private int snmpPort;
    /**
     * readComm.
     */
	private String readComm;
    /**
     * retries.
     */
	private int retries;
    /**
     * securityName.
     */
	private String securityName;
    /**
     * timeout.
     */
	private int timeout;
    /**
     * version.
     */
	private int version;
    /**
     * versionDesc.
     */
	private String versionDesc;
    /**
     * writeComm.
     */
	private String writeComm;
    /**
     * authMode.
     */
	private int authMode;
    /**
     * loginUser.
     */
	private String loginUser;
    /**
     * loginPwd.
     */
	private String loginPwd;
    /**
     * protocolVersion.
     */
	private int protocolVersion;
    /**
     * 是否启用该协议.
     */
	private String isEnable;
	/**
	 * privilegePwd.
	 */
	private String privilegePwd;
	/**
	 * privilegeLevel.
	 */
	private long privilegeLevel = 0;
	/**
	 * loginTimeout.
	 */
	private long loginTimeout;
	/**
	 * responseTimeout.
	 */
	private long responseTimeout;
	/**
	 * telnetPort.
	 */
	private int telnetPort;
	/**
	 * protocolType.
	 */
	private int protocolType = -1;
	/**
	 * moID.
	 */
	private Long moID;

    /**
     * 构造方法.
     */
    public ProtocolVO() {
        // All three flags start as the text "false" instead of null. A caller that compares the
        // value without a null check therefore works on a freshly built object. Any value other
        // than exactly "false" or "true" is stored as given, because no setter checks it.
        isEnable = "false";
        isTelnet = "false";
        isSnmp = "false";
    }

    /**
     * authProtocol的getter方法.
     * @return 返回 authProtocol
     */
	public String getAuthProtocol() {
		return authProtocol;
	}

	/**
	 * authProtocol的setter方法.
	 * @param authProtocol 设置 authProtocol
	 */
	public void setAuthProtocol(String authProtocol) {
		this.authProtocol = authProtocol;
	}

	/**
	 * authPwd的getter方法.
	 * @return 返回 authPwd
	 */
	public String getAuthPwd() {
		return authPwd;
	}

	/**
	 * authPwd的setter方法.
	 * @param authPwd 设置 authPwd
	 */
	public void setAuthPwd(String authPwd) {
		this.authPwd = authPwd;
	}

	/**
	 * contextEngineId的getter方法.
	 * @return 返回 contextEngineId
	 */
	public String getContextEngineId() {
		return contextEngineId;
	}

	/**
	 * contextEngineId的setter方法.
	 * @param contextEngineId 设置 contextEngineId
	 */
	public void setContextEngineId(String contextEngineId) {
		this.contextEngineId = contextEngineId;
	}

	/**
	 * contextName的getter方法.
	 * @return 返回 contextName
	 */
	public String getContextName() {
		return contextName;
	}

	/**
	 * contextName的setter方法.
	 * @param contextName 设置 contextName
	 */
	public void setContextName(String contextName) {
		this.contextName = contextName;
	}

	/**
	 * encryptProtocol的getter方法.
	 * @return 返回 encryptProtocol
	 */
	public String getEncryptProtocol() {
		return encryptProtocol;
	}

	/**
	 * encryptProtocol的setter方法.
	 * @param encryptProtocol 设置 encryptProtocol
	 */
	public void setEncryptProtocol(String encryptProtocol) {
		this.encryptProtocol = encryptProtocol;
	}

	/**
	 * encryptPwd的getter方法.
	 * @return 返回 encryptPwd
	 */
	public String getEncryptPwd() {
		return encryptPwd;
	}

	/**
	 * encryptPwd的setter方法.
	 * @param encryptPwd 设置 encryptPwd
	 */
	public void setEncryptPwd(String encryptPwd) {
		this.encryptPwd = encryptPwd;
	}

	/**
	 * versionStr的getter方法.
	 * @return 返回 versionStr
	 */
	public String getVersionStr() {
		return versionStr;
	}

	/**
	 * versionStr的setter方法.
	 * @param versionStr 设置 versionStr
	 */
	public void setVersionStr(String versionStr) {
		this.versionStr = versionStr;
	}

	/**
	 * snmpPort的getter方法.
	 * @return 返回 snmpPort
	 */
	public int getSnmpPort() {
		return snmpPort;
	}

	/**
	 * snmpPort的setter方法.
	 * @param snmpPort 设置 snmpPort
	 */
	public void setSnmpPort(int snmpPort) {
		this.snmpPort = snmpPort;
	}

	/**
	 * readComm的getter方法.
	 * @return 返回 readComm
	 */
	public String getReadComm() {
		return readComm;
	}

	/**
	 * readComm的setter方法.
	 * @param readComm 设置 readComm
	 */
	public void setReadComm(String readComm) {
		this.readComm = readComm;
	}

	/**
	 * retries的getter方法.
	 * @return 返回 retries
	 */
	public int getRetries() {
		return retries;
	}

	/**
	 * retries的setter方法.
	 * @param retries 设置 retries
	 */
	public void setRetries(int retries) {
		this.retries = retries;
	}

	/**
	 * securityName的getter方法.
	 * @return 返回 securityName
	 */
	public String getSecurityName() {
		return securityName;
	}

	/**
	 * securityName的setter方法.
	 * @param securityName 设置 securityName
	 */
	public void setSecurityName(String securityName) {
		this.securityName = securityName;
	}

	/**
	 * timeout的getter方法.
	 * @return 返回 timeout
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * timeout的setter方法.
	 * @param timeout 设置 timeout
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * version的getter方法.
	 * @return 返回 version
	 */
	public int getVersion() {
		return version;
	}

	/**
	 * version的setter方法.
	 * @param version 设置 version
	 */
	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * versionDesc的getter方法.
	 * @return 返回 versionDesc
	 */
	public String getVersionDesc() {
		return versionDesc;
	}

	/**
	 * versionDesc的setter方法.
	 * @param versionDesc 设置 versionDesc
	 */
	public void setVersionDesc(String versionDesc) {
		this.versionDesc = versionDesc;
	}

	/**
	 * writeComm的getter方法.
	 * @return 返回 writeComm
	 */
	public String getWriteComm() {
		return writeComm;
	}

	/**
	 * writeComm的setter方法.
	 * @param writeComm 设置 writeComm
	 */
	public void setWriteComm(String writeComm) {
		this.writeComm = writeComm;
	}

	/**
	 * authMode的getter方法.
	 * @return 返回 authMode
	 */
	public int getAuthMode() {
		return authMode;
	}

	/**
	 * authMode的setter方法.
	 * @param authMode 设置 authMode
	 */
	public void setAuthMode(int authMode) {
		this.authMode = authMode;
	}

	/**
	 * loginUser的getter方法.
	 * @return 返回 loginUser
	 */
	public String getLoginUser() {
		return loginUser;
	}

	/**
	 * loginUser的setter方法.
	 * @param loginUser 设置 loginUser
	 */
	public void setLoginUser(String loginUser) {
		this.loginUser = loginUser;
	}

	/**
	 * loginPwd的getter方法.
	 * @return 返回 loginPwd
	 */
	public String getLoginPwd() {
		return loginPwd;
	}

	/**
	 * loginPwd的setter方法.
	 * @param loginPwd 设置 loginPwd
	 */
	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}

	/**
	 * protocolVersion的getter方法.
	 * @return 返回 protocolVersion
	 */
	public int getProtocolVersion() {
		return protocolVersion;
	}

	/**
	 * protocolVersion的setter方法.
	 * @param protocolVersion 设置 protocolVersion
	 */
	public void setProtocolVersion(int protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	/**
	 * privilegePwd的getter方法.
	 * @return 返回 privilegePwd
	 */
	public String getPrivilegePwd() {
		return privilegePwd;
	}

	/**
	 * privilegePwd的setter方法.
	 * @param privilegePwd 设置 privilegePwd
	 */
	public void setPrivilegePwd(String privilegePwd) {
		this.privilegePwd = privilegePwd;
	}

	/**
	 * privilegeLevel的getter方法.
	 * @return 返回 privilegeLevel
	 */
	public long getPrivilegeLevel() {
		return privilegeLevel;
	}

	/**
	 * privilegeLevel的setter方法.
	 * @param privilegeLevel 设置 privilegeLevel
	 */
	public void setPrivilegeLevel(long privilegeLevel) {
		this.privilegeLevel = privilegeLevel;
	}

	/**
	 * loginTimeout的getter方法.
	 * @return 返回 loginTimeout
	 */
	public long getLoginTimeout() {
		return loginTimeout;
	}

	/**
	 * loginTimeout的setter方法.
	 * @param loginTimeout 设置 loginTimeout
	 */
	public void setLoginTimeout(long loginTimeout) {
		this.loginTimeout = loginTimeout;
	}

	/**
	 * responseTimeout的getter方法.
	 * @return 返回 responseTimeout
	 */
	public long getResponseTimeout() {
		return responseTimeout;
	}

	/**
	 * responseTimeout的setter方法.
	 * @param responseTimeout 设置 responseTimeout
	 */
	public void setResponseTimeout(long responseTimeout) {
		this.responseTimeout = responseTimeout;
	}

	/**
	 * telnetPort的getter方法.
	 * @return 返回 telnetPort
	 */
	public int getTelnetPort() {
		return telnetPort;
	}

	/**
	 * telnetPort的setter方法.
	 * @param telnetPort 设置 telnetPort
	 */
	public void setTelnetPort(int telnetPort) {
		this.telnetPort = telnetPort;
	}

	/**
	 * protocolType的getter方法.
	 * @return 返回 protocolType
	 */
	public int getProtocolType() {
		return protocolType;
	}

	/**
	 * protocolType的setter方法.
	 * @param protocolType 设置 protocolType
	 */
	public void setProtocolType(int protocolType) {
		this.protocolType = protocolType;
	}

	/**
	 * moID的getter方法.
	 * @return 返回 moID
	 */
	public Long getMoID() {
		return moID;
	}

	/**
	 * moID的setter方法.
	 * @param moID 设置 moID
	 */
	public void setMoID(Long moID) {
		this.moID = moID;
	}

	/**
	 * systemName的getter方法.
	 * @return 返回 systemName
	 */
	public String getSystemName() {
		return systemName;
	}

	/**
	 * systemName的setter方法.
	 * @param systemName 设置 systemName
	 */
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	/**
	 * ipAddress的getter方法.
	 * @return 返回 ipAddress
	 */
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * ipAddress的setter方法.
	 * @param ipAddress 设置 ipAddress
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	 * isSnmp的getter方法.
	 * @return 返回 isSnmp
	 */
	public String getIsSnmp() {
		return isSnmp;
	}

	/**
	 * isSnmp的setter方法.
	 * @param isSnmp 设置 isSnmp
	 */
	public void setIsSnmp(String isSnmp) {
		this.isSnmp = isSnmp;
	}

	/**
	 * isTelnet的getter方法.
	 * @return 返回 isTelnet
	 */
	public String getIsTelnet() {
		return isTelnet;
	}

	/**
	 * isTelnet的setter方法.
	 * @param isTelnet 设置 isTelnet
	 */
	public void setIsTelnet(String isTelnet) {
		this.isTelnet = isTelnet;
	}

	/**
	 * isEnable的getter方法.
	 * @return 返回 isEnable
	 */
	public String getIsEnable() {
		return isEnable;
	}

	/**
	 * isEnable的setter方法.
	 * @param isEnable 设置 isEnable
	 */
	public void setIsEnable(String isEnable) {
		this.isEnable = isEnable;
	}

	/**
	 * snmpProtocolID的getter方法.
	 * @return 返回 snmpProtocolID
	 */
	public Long getSnmpProtocolID() {
		return snmpProtocolID;
	}

	/**
	 * snmpProtocolID的setter方法.
	 * @param snmpProtocolID 设置 snmpProtocolID
	 */
	public void setSnmpProtocolID(Long snmpProtocolID) {
		this.snmpProtocolID = snmpProtocolID;
	}

	/**
	 * telnetProtocolID的getter方法.
	 * @return 返回 telnetProtocolID
	 */
	public Long getTelnetProtocolID() {
		return telnetProtocolID;
	}

	/**
	 * telnetProtocolID的setter方法.
	 * @param telnetProtocolID 设置 telnetProtocolID
	 */
	public void setTelnetProtocolID(Long telnetProtocolID) {
		this.telnetProtocolID = telnetProtocolID;
	}

}
