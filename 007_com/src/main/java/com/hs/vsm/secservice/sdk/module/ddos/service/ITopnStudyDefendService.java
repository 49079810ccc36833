package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;

/**
 * 超阈值学习对外服务接口
 */
public interface ITopnStudyDefendService extends IDAOService<TopNStudyForm, Long> {
    /**
     * 通过zoneid 删除超阈值学习策略
     *
     * @param zoneID
     */
    public void deleteByServiceId(Long zoneID);

    /**
     * 根据区域ID查找topn学习策略
     *
     * @param zoneid
     * @return
     */
    public TopNStudyForm queryByServiceId(Long zoneid);
}
