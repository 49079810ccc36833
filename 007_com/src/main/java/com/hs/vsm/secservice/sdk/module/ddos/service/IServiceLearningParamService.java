/*
 * Declares operations on service learning tasks. A task is described by a
 * ServiceLearningParamForm, which callers can create or update. Start and stop commands are sent
 * to devices, and tasks can be stopped, deleted or listed by task id or device id.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.ServiceLearningParamForm;

import java.util.List;
import java.util.Set;

/**
 * 描述：学习区域相关控制接口
 *
 */
public interface IServiceLearningParamService {

    void create(ServiceLearningParamForm serviceLearningParamForm);

    ServiceLearningParamForm queryByZoneId(String zoneId);

    /**
     * Returns a Long, while create returns nothing.
     */
    Long createOrUpdate(ServiceLearningParamForm form);

    void deployStartupCommand(ServiceLearningParamForm form);

    void deplyStopCommand(Long deviceId);

    void updateServiceParamStatus(Long taskId);

    void stopServiceLearnintTaskByDevice(Long deviceId, Set<Long> relWorkZoneIds);

    void stopServiceLearningTask(Long taskId);

    void deleteServiceLearningTask(Long taskId);

    List<ServiceLearningParamForm> getSrvLearningTaskByDev(long deviceId);
}
