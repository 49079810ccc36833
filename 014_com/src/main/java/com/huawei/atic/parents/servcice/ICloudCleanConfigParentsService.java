/*
 * Declares cloud-clean device flow configuration operations: listing the flows as forms, pushing a
 * changed device flow, and deleteByAlarm for one device id.
 */
package com.huawei.atic.parents.servcice;

import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;

import java.util.List;

public interface ICloudCleanConfigParentsService {
    List<CloudCleanConfigDevFlowForm> queryDevFlowList();

    void notifyDevFlowList(CloudCleanConfigDevFlow devFlow);
    void deleteByAlarm(long devId);
}
