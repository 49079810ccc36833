/*
 * Holds the connection and login settings for a device session as a mutable bean built on
 * Protocol. The settings are credentials, a privilege password and level, login and response
 * timeouts, a port, a protocol version and type, key material, a host key and an enable flag. Each
 * field is read and written only through its plain getter and setter, and none of them checks the
 * value it is given. Copies come from Protocol's clone, and the text form adds only the auth mode
 * from this class.
 */
package com.huawei.atic.south.model;

public class TelnetPara extends Protocol{

    private static final long serialVersionUID = 5437984229897904138L;
    private int authMode;
    private String loginUser;
    private String loginPwd;
    private String privilegePwd; // 特权密码
    /**
     * Starts at 0 unless it is set. The other numeric fields start at 0, the strings at null and
     * the flag at false, as Java defaults.
     */
    private long privilegeLevel = 0; // 特权级别
    private long loginTimeout; // 登录超时时长
    private long responseTimeout; // 响应超时时长
    private int port; // 服务连接端口
    private int protocolVersion;
    private int protocolType; // 设备连接协议类型
    private String userPrivateKey;
    private String privateKeyPwd;
    
    private String hostKey;
    
    /**
     * Read and written through isIsEnable and setIsEnable, whose names are built from the field
     * name as it stands.
     */
    private boolean isEnable;
    
    
    public int getAuthMode() {
        return authMode;
    }
    
    public void setAuthMode(int authMode) {
        this.authMode = authMode;
    }
    
    public String getLoginUser() {
        return loginUser;
    }
    
    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }
    
    public String getLoginPwd() {
        return loginPwd;
    }
    
    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }
    
    public int getProtocolVersion() {
        return protocolVersion;
    }
    
    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }
    
    

    public boolean isIsEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public long getPrivilegeLevel() {
        return privilegeLevel;
    }

    public void setPrivilegeLevel(long privilegeLevel) {
        this.privilegeLevel = privilegeLevel;
    }

    public String getPrivilegePwd() {
        return privilegePwd;
    }

    public void setPrivilegePwd(String privilegePwd) {
        this.privilegePwd = privilegePwd;
    }

    public long getLoginTimeout() {
        return loginTimeout;
    }

    public void setLoginTimeout(long loginTimeout) {
        this.loginTimeout = loginTimeout;
    }

    public long getResponseTimeout() {
        return responseTimeout;
    }

    public void setResponseTimeout(long responseTimeout) {
        this.responseTimeout = responseTimeout;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * @return protocolType
     */
    public int getProtocolType() {
        return protocolType;
    }

    /**
     * @param protocolType
     *            protocolType
     */
    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public String getUserPrivateKey() {
        return userPrivateKey;
    }

    public void setUserPrivateKey(String userPrivateKey) {
        this.userPrivateKey = userPrivateKey;
    }

	public void setPrivateKeyPwd(String privateKeyPwd) {
		this.privateKeyPwd = privateKeyPwd;
}

	public String getPrivateKeyPwd(){
		return privateKeyPwd;
	}
    

    /* (non-Javadoc)
     * @see com.huawei.atic.south.model.Protocol#clone()
     */
    @Override
    public Protocol clone() throws CloneNotSupportedException {
        // Hands back whatever Protocol's clone produces. No field declared in this class gets any
        // separate copying here.
        return super.clone();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Only authMode is added after Protocol's own text, so the passwords, private key and host
        // key held here never appear. Every carriage return and line feed is then removed from the
        // whole string, including the part from Protocol, so the result always fits on one line.
        return new StringBuilder(super.toString()).append("-->TelnetPara [authMode=")
                .append(authMode)
                .append("]")
                .toString().replace("\r", "").replace("\n", "");
    }

    public String getHostKey() {
		return hostKey;
	}

	public void setHostKey(String hostKey) {
		this.hostKey = hostKey;
	}
}
