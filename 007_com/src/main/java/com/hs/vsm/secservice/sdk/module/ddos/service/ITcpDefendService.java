package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;

/**
 * 描述：TcpDefendPolicy表的操作接口
 */

public interface ITcpDefendService extends IDAOService<TcpDefendPolicyForm,Long>{

    /**
     * 根据serviceId查询表对象接口
     *
     * @param serviceId
     * @return
     */
    TcpDefendPolicyForm queryByServiceId(Long serviceId);

    /**
     * 根据serviceId删除
     *
     * @param serviceId
     */
    void deleteByServiceId(Long serviceId);
}
