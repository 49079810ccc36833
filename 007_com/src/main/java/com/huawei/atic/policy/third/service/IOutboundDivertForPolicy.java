package com.huawei.atic.policy.third.service;

import com.hs.atic.sdk.bis.form.OutboundDivertTacticsForm;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.Map;

public interface IOutboundDivertForPolicy {
    /**
     * 查询zoneId的出域自动规避配置
     * 
     * @param zoneId
     * @return list
     */
    OutboundDivertTacticsForm queryAutoDivertByZoneId(Long zoneId);

    /**
     * 分页查询
     * 
     * @param param
     * @param startPage
     * @param pageSize
     * @return
     */
    Paging queryByPage(Map<String, String> param, int startPage, int pageSize);

    /** 查询zone对应的出域流量配置状态 **/
    int getZoneDivertState(long zoneId);
}
