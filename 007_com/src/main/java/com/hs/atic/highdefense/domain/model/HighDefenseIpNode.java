/*
 * Holds one IP node of a high defence group as plain serializable fields: the primary and backup
 * IP, area, line, two int codes, a correlation id and a project name. The class carries no JSON
 * annotations, so mapping relies on the field names matching the payload.
 */
package com.hs.atic.highdefense.domain.model;

import java.io.Serializable;

/**
 * One IP node of a high defence group, as sent to the cloud service.
 */
public class HighDefenseIpNode implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * ip and backupIp are free text; no format is checked when they are set.
     */
    private String ip;
    private String backupIp;
    private String area;
    private String line;
    /**
     * type and usingStatus are int codes that are not interpreted here; both read 0 until set,
     * which cannot be told apart from an explicit 0.
     */
    private int type;
    private int usingStatus;
    /**
     * Stored and returned unchanged; this class puts no rules on it.
     */
    private String correlationId;
    private String projectName;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getBackupIp() {
        return backupIp;
    }

    public void setBackupIp(String backupIp) {
        this.backupIp = backupIp;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUsingStatus() {
        return usingStatus;
    }

    public void setUsingStatus(int usingStatus) {
        this.usingStatus = usingStatus;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
