package com.hs.atic.sdk.bis.service;

import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * 描述： 攻击日志管理结果
 */
public interface IAttackDataService {

    /**
     * 获取攻击事件
     * 
     * @param conds 查询条件
     * @return Paging
     */
    Paging getAttackData(Map<String, Object> conds);

    /**
     * 缓解多个IP的攻击<br/>
     * 
     * @param ips
     * @param operateType String
     */
    void modifyAttackDatas(String ips, String operateType);

    /**
     * 缓解操作，返回操作结果<br/>
     * 
     * @param ips
     * @param operateType
     * @return Map<String,Boolean>
     */
    Map<String, Boolean> modifyAttackDatasForResult(String ips, String operateType);

    /**
     * 获取区域防护状态<br/>
     * 
     * @param zoneId
     * @param attackIds
     * @return int
     */
    int getZoneDefendState(long zoneId, List<Long> attackIds);
    
    /**
     * 获取防护状态<br/>
     * 
     * @param attackId
     * @param zoneId
     * @param isSrc
     * @return int
     */
    int getDefendState(long attackId,Long zoneId,String isSrc);
    
    /**
    * 获取攻击状态<br/>
    * 
    * @param id
    * @param attackId
    * @param src
    * @param dst
    * @return boolean
    */
   boolean getAttackStatus(String id, long attackId, String src, String dst);
}
