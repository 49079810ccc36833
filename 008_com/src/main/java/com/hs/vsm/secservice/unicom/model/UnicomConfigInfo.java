/*
 * Holds one configuration record: a long key, an on/off switch, the strings cleanlog and
 * cleanAlarm, URIs for starting and stopping clean tasks, and a certificate alias.
 * UnicomConfigInfoForm has the same fields and accessors, and nothing here converts between the
 * two classes.
 */
package com.hs.vsm.secservice.unicom.model;

import java.io.Serializable;

public class UnicomConfigInfo implements Serializable {
    private static final long serialVersionUID = -1814377422393651526L;

    /**
     * A primitive long, so it reads 0 until set and never null.
     */
    private long pkid;
    /**
     * A primitive boolean that is false until set; because its getter is isOpen, bean tools see a
     * property named open.
     */
    private boolean open;
    private String cleanlog;
    private String cleanAlarm;
    /**
     * Held as plain text, and nothing here checks that it is a well-formed URI.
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

    public String getCertAlias(){
        return this.certAlias;
    }

    public void setCertAlias( String alias ){
        this.certAlias = alias;
    }
}
