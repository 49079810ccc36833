/*
 * Binds BaseDao to DnsRequestStaticFingerInfo entities with Long ids and adds no queries of its
 * own.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.DnsRequestStaticFingerInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

/***
 * 
 * 
 * Module: 静态-请求指纹表-操作类
 * 
 */
public class DnsRequestStaticFingerDao extends BaseDao<DnsRequestStaticFingerInfo, Long>
{
    public DnsRequestStaticFingerDao()
    {
        super(DnsRequestStaticFingerInfo.class);
    }
}
