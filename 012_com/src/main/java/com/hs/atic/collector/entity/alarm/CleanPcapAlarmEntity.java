/*
 * Carries one disk-cleanup alarm: the disk name, its usage ratio kept as text, a delete count, the
 * collector IP and the time the alarm was raised. The constructor fills the first three fields and
 * the time. The collector IP stays null until setCollectorIp is called.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
* @Description:    文件清理的具体实体类
*/
public class CleanPcapAlarmEntity implements Serializable{

    private static final long serialVersionUID = -2086451340727023716L;

    private String diskName;

    private String useRatio;

    private int delNumbers;

    private String collectorIp;

    private long alertTime;

    public CleanPcapAlarmEntity(String diskName,String useRatio,int delNumbers) {
        this.diskName = diskName;
        this.useRatio = useRatio;
        this.delNumbers = delNumbers;
        // The alarm time is taken at construction in milliseconds since the epoch, and
        // setAlertTime can replace it afterwards.
        this.alertTime = System.currentTimeMillis();
    }


    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public long getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(long alertTime) {
        this.alertTime = alertTime;
    }

    public String getDiskName() {
        return diskName;
    }

    public String getUseRatio() {
        return useRatio;
    }

    public void setDiskName(String diskName) {
        this.diskName = diskName;
    }

    public void setUseRatio(String useRatio) {
        this.useRatio = useRatio;
    }

    public int getDelNumbers() {
        return delNumbers;
    }

    public void setDelNumbers(int delNumbers) {
        this.delNumbers = delNumbers;
    }

    @Override
    public String toString(){
        // Only the disk name, usage ratio and delete count appear, in that order; the collector IP
        // and alert time are left out.
        StringBuffer sb = new StringBuffer();

        sb.append("diskName  is :" + diskName);
        sb.append("useRatio is :" + useRatio);
        sb.append("delete numbers is :" + delNumbers);

        return sb.toString();
    }
}
