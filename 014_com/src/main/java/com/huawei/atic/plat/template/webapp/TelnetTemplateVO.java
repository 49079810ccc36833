/*
 * Holds the settings of one Telnet access template for the web layer and converts them to and from
 * the TelnetPara model. The TelnetPara constructor copies every field in, and getTemplate builds a
 * new TelnetPara from the current values. Some names differ between the two sides: name maps to
 * templateName, enable to isEnable, and prototolType to protocolType. Nothing is checked or
 * converted on the way, so values pass through exactly as given.
 */
package com.huawei.atic.plat.template.webapp;

import com.huawei.atic.south.model.TelnetPara;

/**
 * 实体: Telnet模板 虚拟对象
 *
 */
public class TelnetTemplateVO {
	
    /** id */
    private long id;

    /** 名字 */
    private String name;

    /** Telnet协议版本 */
    private int protocolVersion;
    
    /** 认证模式 */
    private int authMode;

    /** 登录用户名 */
    private String loginUser;

    /** 登录密码 */
    private String loginPwd;

    /** 登录超时 */
    private long loginTimeout;

    /** 响应超时 */
    private long responseTimeout;

    /** 端口号 */
    private int port;

    /** 是否启用 */
    private boolean enable;

    /** 特权等级 */
    private long privilegeLevel;

    /** 特权密码 */
    private String privilegePwd;
    
    /** 用户私钥 */
    private String userPrivateKey = null;

    /** 私钥密码 */
    private String privateKeyPwd = null;
    /** 协议类型 */
    private  int   prototolType;

    /**
     * Leaves every field at its Java default (0, false or null), so calling getTemplate before any
     * setter yields a TelnetPara built from those defaults.
     */
    public TelnetTemplateVO() {
	}
    
    /**
     * Reads all fifteen fields from template, so a null argument throws NullPointerException on
     * the first getter call; string values are assigned by reference.
     */
    public TelnetTemplateVO(TelnetPara template) {
    	this.id = template.getId();
    	this.authMode = template.getAuthMode();
    	this.enable = template.isIsEnable();
    	this.loginPwd = template.getLoginPwd();
    	this.loginTimeout = template.getLoginTimeout();
    	this.loginUser = template.getLoginUser();
    	// The model calls this field templateName, while the view calls it name.
    	this.name = template.getTemplateName();
    	this.privilegeLevel = template.getPrivilegeLevel();
    	this.port = template.getPort();
    	this.privilegePwd = template.getPrivilegePwd();
    	this.protocolVersion = template.getProtocolVersion();
    	this.responseTimeout = template.getResponseTimeout();
    	// The value is kept in the field spelled prototolType, whose accessors are getPrototolType
    	// and setPrototolType; renaming it would change the property name that callers bind to.
    	this.prototolType = template.getProtocolType();
    	this.userPrivateKey=template.getUserPrivateKey();
    	this.privateKeyPwd = template.getPrivateKeyPwd();
	}
    
    /**
     * Builds a fresh TelnetPara on each call, so later changes to the returned object do not reach
     * this view object. This method mirrors the constructor, so a new field must be added to both
     * for a round trip to keep it.
     */
    public TelnetPara getTemplate() {
    	TelnetPara template = new TelnetPara();
    	template.setId(id);
    	template.setAuthMode(authMode);;
    	template.setIsEnable(enable);
    	template.setLoginPwd(loginPwd);
    	template.setLoginTimeout(loginTimeout);
    	template.setLoginUser(loginUser);
    	template.setTemplateName(name);
    	template.setPort(port);
    	template.setPrivilegeLevel(privilegeLevel);
    	template.setPrivilegePwd(privilegePwd);
    	// The view field prototolType is written back to the model's protocolType.
    	template.setProtocolType(prototolType);
    	template.setProtocolVersion(protocolVersion);
    	template.setResponseTimeout(responseTimeout);
    	template.setUserPrivateKey(userPrivateKey);
    	template.setPrivateKeyPwd(privateKeyPwd);
		return template;
	}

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

	
	public void setId(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getPort() {
		return port;
	}

	public boolean isEnable() {
		return enable;
	}

	/**
	 * The parameter is named isEnable but sets the enable field, which is read back through
	 * isEnable().
	 */
	public void setEnable(boolean isEnable) {
		this.enable = isEnable;
	}

	public void setLoginTimeout(long loginTimeout) {
		this.loginTimeout = loginTimeout;
	}

	public long getLoginTimeout() {
		return loginTimeout;
	}

	public void setResponseTimeout(long responseTimeout) {
		this.responseTimeout = responseTimeout;
	}

	public long getResponseTimeout() {
		return responseTimeout;
	}

	public void setPrivilegeLevel(long privilegeLevel) {
		this.privilegeLevel = privilegeLevel;
	}

	public long getPrivilegeLevel() {
		return privilegeLevel;
	}

	public void setPrivilegePwd(String privilegePwd) {
		this.privilegePwd = privilegePwd;
	}

	public String getPrivilegePwd() {
		return privilegePwd;
	}

	/**
	 * @param userPrivateKey the userPrivateKey to set
	 */
	public void setUserPrivateKey(String userPrivateKey) {
		this.userPrivateKey = userPrivateKey;
	}

	/**
	 * @return the userPrivateKey
	 */
	public String getUserPrivateKey() {
		return userPrivateKey;
	}

	/**
	 * @return the privateKeyPwd
	 */
	public String getPrivateKeyPwd() {
		return privateKeyPwd;
	}

	/**
	 * @param privateKeyPwd
	 *            the privateKeyPwd to set
	 */
	public void setPrivateKeyPwd(String privateKeyPwd) {
		this.privateKeyPwd = privateKeyPwd;
	}

	/**
	 * These accessors keep the prototolType spelling, and getTemplate depends on that field.
	 */
	public void setPrototolType(int prototolType) {
		this.prototolType = prototolType;
	}

	public int getPrototolType() {
		return prototolType;
	}

	public int getProtocolVersion() {
		return protocolVersion;
	}

	public void setProtocolVersion(int protocolVersion) {
		this.protocolVersion = protocolVersion;
	}
}
