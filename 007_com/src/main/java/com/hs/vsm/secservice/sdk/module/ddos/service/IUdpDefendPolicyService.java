package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;

import java.util.List;

/**
 * udp防护策略的service
 */
public interface IUdpDefendPolicyService extends IDAOService<UdpDefendPolicyForm, Long> {
    /**
     * 根据serviceId 查找udp防护策略信息
     *
     * @param serviceId
     * @return
     */
    public UdpDefendPolicyForm queryByServiceId(Long serviceId);

    /**
     * 根据serviceId删除udp防护策略
     *
     * @param serviceId
     */
    public void deleteByServiceId(Long serviceId);

    /**
     * 根据serivceList 和相似的业务名称查找udp策略信息
     *
     * @param serviceIds 业务id队列
     * @param serviceName 业务名称
     * @return udp策略信息队列
     */
    public List<UdpDefendPolicyForm> queryBySerIdListAndRelSerName(List<Long> serviceIds, String serviceName);
}
