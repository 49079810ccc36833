/*
 * Holds the same seven configuration values as UnicomConfigInfo (key, on/off switch, cleanlog,
 * cleanAlarm, start and stop URIs, certificate alias) in a separate Serializable class with
 * matching accessors. Any copying between this form and UnicomConfigInfo happens outside this
 * class.
 */
package com.hs.vsm.secservice.unicom.model;

import java.io.Serializable;

public class UnicomConfigInfoForm implements Serializable{
	private static final long serialVersionUID = 8108557519068884946L;

	/**
	 * A primitive long, so an unset key reads as 0 rather than null.
	 */
	private long pkid;
    /**
     * Defaults to false; isOpen exposes it as the bean property open.
     */
    private boolean open;
    private String cleanlog;
    private String cleanAlarm;
    /**
     * No URI format check happens here; the value is stored as given.
     */
    private String cleanTaskStartUri;
    private String cleanTaskStopUri;
    private String certAlias;

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getCleanlog() {
        return cleanlog;
    }

    public void setCleanlog(String cleanlog) {
        this.cleanlog = cleanlog;
    }

    public String getCleanAlarm() {
        return cleanAlarm;
    }

    public void setCleanAlarm(String cleanAlarm) {
        this.cleanAlarm = cleanAlarm;
    }

    public String getCleanTaskStartUri() {
        return cleanTaskStartUri;
    }

    public void setCleanTaskStartUri(String cleanTaskStartUri) {
        this.cleanTaskStartUri = cleanTaskStartUri;
    }

    public String getCleanTaskStopUri() {
        return cleanTaskStopUri;
    }

    public void setCleanTaskStopUri(String cleanTaskStopUri) {
        this.cleanTaskStopUri = cleanTaskStopUri;
    }

    public String getCertAlias() {
        return certAlias;
    }

    public void setCertAlias(String certAlias) {
        this.certAlias = certAlias;
    }
}
