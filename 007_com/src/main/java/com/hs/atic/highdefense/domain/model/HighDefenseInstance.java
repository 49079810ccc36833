package com.hs.atic.highdefense.domain.model;

import java.io.Serializable;

/**
 * Serializable holder for one high-defense instance: its name, its aad IP and its line.
 */
public class HighDefenseInstance  implements Serializable {

    private static final long serialVersionUID = 8834946416132518685L;

    private String instanceName;
    
    private String aadIp;
    
    private String line;

    /**
     * @return the instanceName
     */
    public String getInstanceName() {
        return instanceName;
    }

    /**
     * @param instanceName the instanceName to set
     */
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /**
     * @return the aadIp
     */
    public String getAadIp() {
        return aadIp;
    }

    /**
     * @param aadIp the aadIp to set
     */
    public void setAadIp(String aadIp) {
        this.aadIp = aadIp;
    }

    /**
     * @return the line
     */
    public String getLine() {
        return line;
    }

    /**
     * @param line the line to set
     */
    public void setLine(String line) {
        this.line = line;
    }
}
