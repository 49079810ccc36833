/*
 * Holds the settings of one SNMP template for the web layer and converts them to and from the
 * SnmpPara model. The SnmpPara constructor copies all fifteen fields in, and getSnmpTemplate
 * builds a new SnmpPara from the current values. It carries both community strings and the
 * security-name, auth, encryption and context fields side by side, whatever version is set. No
 * field is validated or converted, so a value read from SnmpPara comes back unchanged after a
 * round trip.
 */
package com.huawei.atic.plat.template.webapp;

import com.huawei.atic.south.model.SnmpPara;

/**
 * 实体: SNMP模板 虚拟对象
 *
 */
public class TemplateVO {

	/** id */
    private long		id;
    
    /** 名字 */
    private String      name;

    /** SNMP版本号 */
    private int			version;
    
    /** 读团体 */
    private String		readComm;
    
    /** 端口 */
    private int			port;

    /** securityName */
    private String      securityName;

    /** 写团体 */
    private String		writeComm;

    /** retries */
    private int			retries;

    /** 超时 */
    private int			timeout;

    /** authProtocol */
    private String		authProtocol;

    /** authPwd */
    private String		authPwd;

    /** encryptProtocol */
    private String		encryptProtocol;

    /** encryptPwd */
    private String		encryptPwd;

    /** contextName */
    private String		contextName;

    /** contextEngineId */
    private String		contextEngineId;

    /**
     * Leaves ints at 0, id at 0 and every string at null until the setters fill them.
     */
    public TemplateVO() {
	}

	/**
	 * Copies each field from template by its getter, so a null argument throws
	 * NullPointerException at once; string references are shared with the model.
	 */
	public TemplateVO(SnmpPara template) {
		this.id = template.getId();
		// The model's templateName becomes the view's name.
		this.name = template.getTemplateName();
		this.version = template.getVersion();
		this.port = template.getPort();
		this.timeout = template.getTimeout();
		this.retries = template.getRetries();
		this.readComm = template.getReadComm();
		this.writeComm = template.getWriteComm();
		this.securityName = template.getSecurityName();
		this.authProtocol = template.getAuthProtocol();
		this.authPwd = template.getAuthPwd();
		this.encryptProtocol = template.getEncryptProtocol();
		this.encryptPwd = template.getEncryptPwd();
		this.contextName = template.getContextName();
		this.contextEngineId = template.getContextEngineId();
	}

    /**
     * @return 模板的实体对象
     */
    public SnmpPara getSnmpTemplate() {
    	// Creates a new SnmpPara on each call, so the caller owns the result and changes to it do
    	// not flow back. The setter list must stay in step with the constructor, or a field will
    	// be lost in the round trip.
    	SnmpPara template = new SnmpPara();
    	template.setId(id);
    	template.setTemplateName(name);
    	template.setVersion(version);
    	template.setPort(port);
    	template.setTimeout(timeout);
    	template.setRetries(retries);
    	template.setReadComm(readComm);
    	template.setWriteComm(writeComm);
    	template.setSecurityName(securityName);
    	template.setAuthProtocol(authProtocol);
    	template.setAuthPwd(authPwd);
    	template.setEncryptProtocol(encryptProtocol);
    	template.setEncryptPwd(encryptPwd);
    	template.setContextName(contextName);
    	// contextEngineId is copied as the string it is, with no parsing or format check.
    	template.setContextEngineId(contextEngineId);
    	return template;
	}

	public void setAuthProtocol(String authProtocol) {
		this.authProtocol = authProtocol;
	}

	public String getAuthProtocol() {
		return authProtocol;
	}

	public void setContextEngineId(String contextEngineId) {
		this.contextEngineId = contextEngineId;
	}

	public String getContextEngineId() {
		return contextEngineId;
	}

	public void setContextName(String contextName) {
		this.contextName = contextName;
	}

	public String getContextName() {
		return contextName;
	}

	public void setAuthPwd(String authPwd) {
		this.authPwd = authPwd;
	}

	public String getAuthPwd() {
		return authPwd;
	}

	public void setEncryptProtocol(String encryptProtocol) {
		this.encryptProtocol = encryptProtocol;
	}

	public String getEncryptProtocol() {
		return encryptProtocol;
	}

	public void setEncryptPwd(String encryptPwd) {
		this.encryptPwd = encryptPwd;
	}

	public String getEncryptPwd() {
		return encryptPwd;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getVersion() {
		return version;
	}

	public void setReadComm(String readComm) {
		this.readComm = readComm;
	}

	public String getReadComm() {
		return readComm;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getPort() {
		return port;
	}

	public void setSecurityName(String securityName) {
		this.securityName = securityName;
	}

	public String getSecurityName() {
		return securityName;
	}

	public void setWriteComm(String writeComm) {
		this.writeComm = writeComm;
	}

	public int getRetries() {
		return retries;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	/**
	 * timeout is an int here, unlike the long timeouts in the Telnet view, and is passed through
	 * with no unit conversion.
	 */
	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public String getWriteComm() {
		return writeComm;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}
}
