/*
 * Carries one monitored item's name with its local and remote configuration, detail and status
 * text plus a timestamp, as a serializable bean whose toString renders all of them on one line.
 */
package com.hs.ha.vo;

import java.io.Serializable;
import java.util.Date;

public class MonitorInfo implements Serializable {

    private static final long serialVersionUID = -7458904763239949616L;

    /**
     * The class itself never reads these three constants, and no field here records which of them
     * applies.
     */
    public static final String MONITORINFO_TYPE_HEARTBEAT = "heartbeat";
    public static final String MONITORINFO_TYPE_NAME = "name";
    public static final String MONITORINFO_TYPE_ROLE = "haRole";

    // General Attributes
    private String name = "";
    /**
     * Like name above, every String field starts as an empty string, so getters return "" rather
     * than null unless a setter was given null.
     */
    private String localConfig = "";
    private String remoteConfig = "";
    private String localDetail = "";
    private String remoteDetail = "";
    private String localStatus = "";
    private String remoteStatus = "";
    /**
     * Milliseconds since the epoch, taken when the object is constructed; setTime overwrites it
     * with any value, unchecked.
     */
    private long time = System.currentTimeMillis();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalConfig() {
        return localConfig;
    }

    public void setLocalConfig(String localConfig) {
        this.localConfig = localConfig;
    }

    public String getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(String localStatus) {
        this.localStatus = localStatus;
    }

    public String getRemoteConfig() {
        return remoteConfig;
    }

    public void setRemoteConfig(String remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public String getRemoteStatus() {
        return remoteStatus;
    }

    public void setRemoteStatus(String remoteStatus) {
        this.remoteStatus = remoteStatus;
    }

    public String getLocalDetail() {
        return localDetail;
    }

    public void setLocalDetail(String localDetail) {
        this.localDetail = localDetail;
    }

    public String getRemoteDetail() {
        return remoteDetail;
    }

    public void setRemoteDetail(String remoteDetail) {
        this.remoteDetail = remoteDetail;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        // Values are concatenated as they are, each wrapped in double quotes, and time is shown
        // through Date.toString in the JVM's default time zone; for example a new object named
        // disk gives {name="disk", localConfig="", ...} ending with the creation time.
        return "{name=\"" + name + "\", localConfig=\"" + localConfig
            + "\", localDetail=\"" + localDetail + "\", localStatus=\"" + localStatus
            + "\", remoteConfig=\"" + remoteConfig + "\", remoteDetail=\"" + remoteDetail
            + "\", remoteStatus=\"" + remoteStatus + "\", time=\"" + new Date(time) + "\"}";
    }

}
