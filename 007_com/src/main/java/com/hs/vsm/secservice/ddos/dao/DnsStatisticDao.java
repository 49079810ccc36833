/*
 * Binds BaseDao to DnsStatisticItemInfo entities with Long ids and adds no queries of its own.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.DnsStatisticItemInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

/***
 * 
 * 
 * Module: 统计数据 操作类
 * 
 */
public class DnsStatisticDao extends BaseDao<DnsStatisticItemInfo, Long>
{
    public DnsStatisticDao()
    {
        super(DnsStatisticItemInfo.class);
    }
}
