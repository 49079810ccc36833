/*
 * Keeps one process-wide map from a condition's group, subgroup and id to its AjaxDataSource.
 * Entries come from parsed condition maps through add or directly through set. They are looked up
 * by the same three parts through get.
 */
package com.security.logserver.module.condition.common;

import com.security.ireport.util.IReportConfCheckUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理所有条标签中的AjaxDataSource
 * 
 */
public final class AjaxDataSourceMgr {
      
    /**
     * 单例对象
     */
    private static AjaxDataSourceMgr mgr = null;
    
    /**
     * 存放ajax数据源
     */
    private Map<String, AjaxDataSource> dsMap =
        new HashMap<String, AjaxDataSource>();
    
    private AjaxDataSourceMgr() {
    }
    
    /**
     * 通过groupId,subGroupId,conditionId获取AjaxDataSource对象
     * @param groupId
     * @param subGroupId
     * @param conditionId
     * @return
     */
    public AjaxDataSource get(String groupId, String subGroupId, String conditionId) {
        // The three parts are joined with no separator, so (ab, c, 1) and (a, bc, 1) resolve to
        // the same key abc1.
        return dsMap.get(groupId + subGroupId + conditionId);
    }
    
    /**
     * 通过groupId,subGroupId,conditionId存放AjaxDataSource对象
     * @param groupId
     * @param subGroupId
     * @param conditionId
     * @param dataSource
     */
    public void set(String groupId, String subGroupId, String conditionId, AjaxDataSource dataSource) {
        if (null != dsMap) {
            dsMap.put(groupId + subGroupId + conditionId, dataSource);
        }
    }
    
    /**
     * 将解析的ajax数据源放入容器
     * 
     * @param cdtInfo
     */
    public void add(Map<String, Object> cdtInfo) {
        String id = IReportConfCheckUtil.getObjectStr(cdtInfo.get("groupId"))
            + IReportConfCheckUtil.getObjectStr(cdtInfo.get("subGroupId"))
            + IReportConfCheckUtil.getObjectStr(cdtInfo.get("id"));
        // Replaces any earlier entry with the same key. A map without an ajaxDataSource entry
        // stores null.
        dsMap.put(id, (AjaxDataSource) cdtInfo.get("ajaxDataSource"));
    }
    
    /**
     * 清空缓存
     */
    public void clear() {
        dsMap.clear();
    }

    /**
     * Synchronized so that the single instance is created only once.
     */
    public static synchronized AjaxDataSourceMgr getInstance() {
        if (null == mgr) {
            mgr = new AjaxDataSourceMgr();
        }
        
        return mgr;
    }
}
