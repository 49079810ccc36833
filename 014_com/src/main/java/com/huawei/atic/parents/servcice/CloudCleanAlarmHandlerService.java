/*
 * Declares a pair of callbacks that raise and clear an abnormal alarm for one cloud-clean device
 * flow record.
 */
package com.huawei.atic.parents.servcice;

import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;

public interface CloudCleanAlarmHandlerService {
    /**
     * 异常告警
     */
    void  cloudCleanAbnormalAlarm(CloudCleanConfigDevFlow devFlow);

    void cloudCleanAbnormalAlarmClear(CloudCleanConfigDevFlow devFlow);
}
