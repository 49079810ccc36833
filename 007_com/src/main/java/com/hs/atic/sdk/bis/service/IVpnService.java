package com.hs.atic.sdk.bis.service;

import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.sdk.bis.form.VpnForm;

import java.util.List;

/**
 * 描述： vpn服务接口
 */
public interface IVpnService {

    /**
     * 根据mo查询vpn<br/>
     * @param moId
     * @return List<VpnForm>
     */
    List<VpnForm> getVpnListByMoId(Long moId);

    /**
     * 多条件查询 Vpn <br/>
     * @param moId
     * @param vpnName
     * @param pageNo
     * @param pageSize
     * @return Paging
     */
    Paging queryPagingVpnByMoId(Long moId, String vpnName, int pageNo, int pageSize);

    /**
     * VPN名称是否已经存在<br/>
     * @param moId
     * @param vpnName
     * @return boolean
     */
    boolean isVpnExist(Long moId, String vpnName);

}
