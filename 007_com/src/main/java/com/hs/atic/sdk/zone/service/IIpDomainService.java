package com.hs.atic.sdk.zone.service;

import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Service for IP-to-domain records: paged query, single and batch save and delete, and lookups.
 */
public interface IIpDomainService {
    /**
     * 查询IP地址
     * @param map 查询条件
     * @param start 起始条数
     * @param count 一页显示条数
     * @return Paging
     */
    Paging queryByPage(Map<String, String> map, int start, int count);

    /**
     * 保存地址
     * @param ipDomain IP地址
     */
    void saveIpDomain(IpDomainForm ipDomain);

    /**
     * 编辑IP地址
     * @param ipDomain IP地址
     */
    void editIpDomain(IpDomainForm ipDomain);

    /**
     * 删除IP地址
     * @param id 地址id
     */
    void delById(Long id);

    /**
     * 根据ip查找domain
     * @param name ip地址
     * @return List<IpDomainForm>
     */
    List<IpDomainForm> findExistIp(String name);

    /**
     * 修改时根据id和ip查找domain
     * @param ip IP地址
     * @param id ID
     * @return List<IpDomainForm>
     */
    List<IpDomainForm> findEditExistIp(String ip, Long id);

    /**
     * 获取所有IP地址
     * @return List<IpDomainForm>
     */
    List<IpDomainForm> getAll();

    /**
     * 根据IP地址获取域下的IP信息
     * @param ips IP地址
     * @return List<IpDomainForm>
     */
    List<IpDomainForm> getByIps(String ips);

    /**
     * 根据id获取域下的IP信息
     * @param ids id
     * @return List<IpDomainForm>
     */
    List<IpDomainForm> getByIds(String ids);

    /**
     * 批量删除ip地址
     * @param list IP地址
     * @return batchOperationResult
     */
    BatchOperationResult batchDelIpDomain(List<BatchOperation> list);

    /**
     * 根据id获取域下的IP信息
     * @param id ID
     * @return IpDomainForm
     */
    IpDomainForm findById(Long id);

    /**
     * 批量保存地址
     * @param ipDomains List<BatchOperation>
     * @return BatchOperationResult
     */
    BatchOperationResult saveIpDomains(List<BatchOperation> ipDomains);
}
