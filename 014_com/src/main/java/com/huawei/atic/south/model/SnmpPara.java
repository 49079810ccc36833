/*
 * SNMP connection settings on top of Protocol: version, port, readComm and writeComm, v3 security
 * fields, retries and timeout. Helper getters map the auth and encryption protocol names and the
 * version number to fixed codes or labels. equals and hashCode identify a setting by version,
 * port, contextName, readComm, securityName and contextEngineId only.
 */
package com.huawei.atic.south.model;

    public class SnmpPara extends Protocol{
    
	private static final long serialVersionUID = 3435379472439815079L;
	private int version;
	private int port;
	private String readComm;
	private String writeComm;
	private String securityName;
	private String authProtocol;
	private String authPwd;
	private String contextName;
	private String encryptProtocol;
	private String encryptPwd;
	private String versionStr;
	private String contextEngineId;
	/** 是否执行Snmp连通性测试TP. */
	private boolean isSnmpTest=false;

	private int retries;

	/**
	 * Each getVersionDesc call overwrites this field, so a value from setVersionDesc lasts only
	 * until that getter runs.
	 */
	private String versionDesc;
	
	private int timeout;

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getReadComm() {
		return readComm;
	}

	public void setReadComm(String readComm) {
		this.readComm = readComm;
	}

	public String getContextName() {
		return contextName;
	}

	public void setContextName(String contextName) {
		this.contextName = contextName;
	}

	public String getAuthProtocol() {
		return authProtocol;
	}
	
	/**
	 * Case-sensitive match: "HMACSHA" gives 22, "HMACMD5" gives 21, and anything else, including
	 * "hmacsha" or null, gives 20. Calling equals on the literal means a null authProtocol returns
	 * 20 instead of throwing.
	 */
	public int getAuthProtocolNum(){
		if("HMACSHA".equals(authProtocol)){
			return 22;
		}else if("HMACMD5".equals(authProtocol)){
			return 21;
		}
		return 20;
	}

	public int getRetries() {
		return retries;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setAuthProtocol(String authProtocol) {
		this.authProtocol = authProtocol;
	}

	public String getAuthPwd() {
		return authPwd;
	}

	public void setAuthPwd(String authPwd) {
		this.authPwd = authPwd;
	}

	public String getContextEngineId() {
		return contextEngineId;
	}

	public void setContextEngineId(String contextEngineId) {
		this.contextEngineId = contextEngineId;
	}

	public String getEncryptProtocol() {
		return encryptProtocol;
	}
	
	public boolean getIsSnmpTest() {
		return isSnmpTest;
	}

	public void setIsSnmpTest(boolean isSnmpTest) {
		this.isSnmpTest = isSnmpTest;
	}

	/**
	 * Same pattern for encryption: "DES" gives 50, "AES" and "AES256" both give 49, "AES128" gives
	 * 48, and any other value or null gives 51.
	 */
	public int getEncryptProtocolNum() {
			if("DES".equals(encryptProtocol)){return 50;}
			else if("AES".equals(encryptProtocol) || "AES256".equals(encryptProtocol)) {
				return 49;}
			else if("AES128".equals(encryptProtocol)){
			return 48;
			}
			return 51;
		
	}

	public void setEncryptProtocol(String encryptProtocol) {
		this.encryptProtocol = encryptProtocol;
	}

	public String getEncryptPwd() {
		return encryptPwd;
	}

	public void setEncryptPwd(String encryptPwd) {
		this.encryptPwd = encryptPwd;
	}

	public String getSecurityName() {
		return securityName;
	}

	public void setSecurityName(String securityName) {
		this.securityName = securityName;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Maps version 0, 1 and 3 to SnmpV1, SnmpV2c and SnmpV3; any other number, for example 2,
	 * yields "Invalid Version".
	 */
	public String getVersionDesc() {

		if (this.version == 0) {
			versionDesc = "SnmpV1";
		} else if (this.version == 1) {
			versionDesc = "SnmpV2c";
		} else if (this.version == 3) {
			versionDesc = "SnmpV3";
		} else {
			versionDesc = "Invalid Version";
		}
		return versionDesc;
	}

	public void setVersionDesc(String versionDesc) {
		this.versionDesc = versionDesc;
	}

	public String getWriteComm() {
		return writeComm;
	}

	public void setWriteComm(String writeComm) {
		this.writeComm = writeComm;
	}
	
	public String getVersionStr() {
		return versionStr;
	}

	public void setVersionStr(String versionStr) {
		this.versionStr = versionStr;
	}
	
	/**
	 * Same version mapping as getVersionDesc, but with the short labels v1, v2 and v3, and it
	 * leaves the versionDesc field untouched.
	 */
	public String getSnmpVersion(){
		if(this.version == 0){
			return "v1";
		}else if(this.version == 1){
			return "v2";
		}else if(this.version == 3){
			return "v3";
		}else{
			return "Invalid Version";
		}
	}
	
	/**
	 * Uses the same six fields that equals compares, so equal objects hash alike; a null string
	 * counts as 0. Auth, encryption, retries, timeout and the Protocol fields play no part.
	 */
	@Override
	public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((contextEngineId == null) ? 0 : contextEngineId.hashCode());
        result = prime * result + ((contextName == null) ? 0 : contextName.hashCode());
        result = prime * result + port;
        result = prime * result + ((readComm == null) ? 0 : readComm.hashCode());
        result = prime * result + ((securityName == null) ? 0 : securityName.hashCode());
        result = prime * result + version;
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // SnmpPara.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SnmpPara other = (SnmpPara)obj;
        if (version != other.version) {
            return false;
        }
        if (port != other.port) {
            return false;
        }
        // compareAttr compares contextName, readComm and securityName; contextEngineId is checked
        // below.
        if (!compareAttr(other)) {
        	return false;
        }
        if (contextEngineId == null) {
            if (other.contextEngineId != null) {
                return false;
            }
        } else if (!contextEngineId.equals(other.contextEngineId)) {
            return false;
        }
		return true;
    }

    /**
     * Each field counts as equal when both values are null or when equals holds, so null and an
     * empty string differ.
     */
    private boolean compareAttr(SnmpPara other) {
        if (contextName == null) {
            if (other.contextName != null) {
                return false;
            }
        } else if (!contextName.equals(other.contextName)) {
            return false;
        }
        if (readComm == null) {
            if (other.readComm != null) {
                return false;
            }
        } else if (!readComm.equals(other.readComm)) {
            return false;
        }
        if (securityName == null) {
            if (other.securityName != null) {
                return false;
            }
        } else if (!securityName.equals(other.securityName)) {
            return false;
        }
        return true;
    }
	
	/**
	 * Shallow copy through Protocol.clone; the strings are immutable, but the inherited Node and
	 * DiscoveryPolicy are still shared.
	 */
	@Override
	public SnmpPara clone() throws CloneNotSupportedException  {
		return (SnmpPara) super.clone();
	}
	
	/**
	 * Extends Protocol's line with authProtocol, contextName, port and version, leaving out
	 * readComm, writeComm and the passwords, then strips CR and LF from the whole text.
	 */
	@Override
	public String toString() {
        StringBuilder str = new StringBuilder(super.toString());
        str.append("-->");
        str.append("SnmpPara [authProtocol=");
        str.append(authProtocol);
        str.append(", contextName=");
        str.append(contextName);
        str.append(", port=");
        str.append(port);
        str.append(", version=");
        str.append(version);
        str.append("]");
        return str.toString().replace("\r", "").replace("\n", "");
    }
}
