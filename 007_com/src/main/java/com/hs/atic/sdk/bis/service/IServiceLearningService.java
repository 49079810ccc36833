package com.hs.atic.sdk.bis.service;

import com.hs.lego.core.sdk.comm.Paging;

import java.util.Map;

/**
 * 描述： 服务学习<br/>
 */
public interface IServiceLearningService {
    
    /**
     * 获取学习任务
     * 
     * @param queryMap 查询条件
     * @return Paging
     */
    Paging getServiceLearningData(Map<String, Object> queryMap);
    
    /**
     * 添加智能学习任务<br/>
     * 
     * @param startDate
     * @param endDate
     * @param services
     * @param threshold
     */
    void addServiceLearningTask(String startDate, String endDate, String services, String threshold);
    
    /**
     * 删除智能学习任务<br/>
     * 
     * @param taskId
     * @param deviceIp
     */
    void removeServiceLearningTask(String taskId, String deviceIp);
}
