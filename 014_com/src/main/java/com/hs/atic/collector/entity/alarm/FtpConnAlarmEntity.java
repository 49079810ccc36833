/*
 * Holds an FTP connection alarm for a collector. It is built with the FTP user and collector IP,
 * and the alarm flag stays false until it is set. Equality and hashing look only at the alarm
 * flag, so any two records with the same flag are equal, whatever their user or IP.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

public class FtpConnAlarmEntity implements Serializable {

    /**
     * Fixed serialVersionUID; changing it breaks reading earlier serialized instances.
     */
    private static final long serialVersionUID = -3578643997835060306L;

    //ftp用户
    private String ftpUserName;

    //采集器所在机器IP
    private String collectorIp;

    //是否触发告警
    private boolean alarm;

    /**
     * collectorIp gets no default here and keeps whatever is passed, including null; equals never
     * reads it.
     */
    public FtpConnAlarmEntity(String ftpUserName, String collectorIp) {
        this.ftpUserName = ftpUserName;
        this.collectorIp = collectorIp;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public String getFtpUserName() {
        return ftpUserName;
    }

    public void setFtpUserName(String ftpUserName) {
        this.ftpUserName = ftpUserName;
    }


    @Override
    public boolean equals(Object object) {
        if (object instanceof FtpConnAlarmEntity) {
            // Example: two records for different users that both have alarm false compare equal.
            if (((FtpConnAlarmEntity) object).alarm == this.alarm) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 19;
        result = result + (alarm ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the IP and the flag are printed; the user name is left out.
        buffer.append("collecot Ip is :" + this.collectorIp);
        buffer.append("isAlarm is :" + this.alarm);
        return buffer.toString();
    }
}
