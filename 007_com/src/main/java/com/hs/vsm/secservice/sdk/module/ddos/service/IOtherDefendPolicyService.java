package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;

/**
 * 描述：OtherDefendPolicy表的操作接口
 */

public interface IOtherDefendPolicyService extends IDAOService<OtherDefendPolicyForm, Long> {

    /**
     * 根据serviceId查找其它防护的数据
     * <p>
     *
     * @param serviceId 业务id
     * @return OtherDefendPolicyForm
     */
    public OtherDefendPolicyForm queryByServiceId(Long serviceId);

    /**
     * 根据serviceId删除其它防护的数据
     * <p>
     *
     * @param serviceId 业务id
     */
    public void deleteByServiceId(Long serviceId);

}
