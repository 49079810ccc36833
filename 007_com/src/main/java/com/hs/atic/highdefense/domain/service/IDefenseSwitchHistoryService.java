/*
 * Declares a filtered, paged query over switch history records that returns one Paging result.
 */
package com.hs.atic.highdefense.domain.service;

import com.hs.lego.core.sdk.comm.Paging;

import java.util.Map;

public interface IDefenseSwitchHistoryService
{

    /**
     * 【功能概述】: 带条件的分页查询
     */
    public Paging queryByPage(Map<String, String> params,int pageNo,int pageSize);
    
}
