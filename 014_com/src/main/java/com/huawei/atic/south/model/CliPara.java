/*
 * Adds port, user and password settings to the common Protocol fields.
 */
package com.huawei.atic.south.model;

 /**   
 * Description:  cli协议参数，主要用于存储cli配置信息   
 */
public class CliPara extends Protocol {
	private static final long serialVersionUID = 1675247692461219841L;

    private int cliPort;
    private String cliUser;
    private String cliPassword;

    public int getCliPort() {
        return cliPort;
    }

    public void setCliPort(int cliPort) {
        this.cliPort = cliPort;
    }

    public String getCliUser() {
        return cliUser;
    }

    public void setCliUser(String cliUser) {
        this.cliUser = cliUser;
    }

    public String getCliPassword() {
        return cliPassword;
    }

    public void setCliPassword(String cliPassword) {
        this.cliPassword = cliPassword;
    }
    
	/**
	 * Object.clone copies fields shallowly and keeps the runtime class, so the Protocol returned
	 * is a CliPara and callers can cast it back.
	 */
	@Override
	public Protocol clone() throws CloneNotSupportedException  {
		return super.clone();
		
	}
    
	/**
	 * Starts from Protocol's text, then adds port and user after "-->"; the password is left out.
	 */
	@Override
	public String toString() {
		return new StringBuilder(super.toString())
                .append("-->")
                .append("CliPara [cliPort=")
                .append(cliPort)
                .append(", cliUser=")
                .append(cliUser)
                .append("]").toString();
	}
	
}
