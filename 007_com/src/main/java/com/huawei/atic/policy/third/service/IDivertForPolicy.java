package com.huawei.atic.policy.third.service;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Divert (traffic migration) operations exposed to the policy module, looked up under
 * ThirdServiceConstants.DIVERTFORPOLICY.
 */
public interface IDivertForPolicy {
    /**
     * 判断当前安全域下是否有下发完成的任务
     * 
     * @param zoneId
     * @return
     */
    Boolean isHaveStartDivertTask(Long zoneId);

    /**
     * 判断当前安全域下是否有下发完成的任务
     * 
     * @param zoneId
     * @return
     */
    Boolean isHaveStartDivertTask(Long zoneId, Long neId);
    
    /**
     * Removes divert configuration tied to a device that has been backed out of the given zone.
     */
    void removeDivertForBackoutNe(Long zoneId, Long neId);

    /**
     * 从一台参与流量迁移的设备回退后,要对正在流量迁移的防火墙设备进行修改VPN
     * 
     * @param zoneId
     */
    void modifyDivertVPN(Long zoneId, Long neId, String uuid);

    /**
     * 分页查询
     * 
     * @param param
     * @param startPage
     * @param pageSize
     * @return
     */
    Paging queryByPage(Map<String, String> param, int startPage, int pageSize);

    /**
     * 查询zoneId的狭域流量迁移配置
     * 
     * @param zoneId
     * @return list
     */
    List<DivertTacticsForm> getDivertTacticsByZoneId(Long zoneId);

    /**
     * 创建狭域流量迁移配置
     * 
     * @param divertTacticsForm
     */
    void createDivertTactics(DivertTacticsForm divertTacticsForm);

    /**
     * 查询当前页面上是否有正在下发或修改的任务
     * 
     * @param zoneId
     */
    Boolean isHaveDivertTask(Long zoneId);

    /**
     * 查询当前页面上是否有正在下发或修改的任务
     * 
     * @param zoneId
     */
    Boolean isHaveDivertTask(Long zoneId, Long neId);

    /**
     * 停止并删除该zoneId下的所有狭域流量迁移配置
     * 
     * @param zoneId
     */
    void stopAndDelDivertTacticsByZoneId(long zoneId) ;
    
    /**
     * 根据zoneId把表中的名字修改成未知
     * 
     * @param zoneId
     */
    void resetZoneNameForDivert(long zoneId);

    /**
     * 根据zoneId把表中的名字修改成未知
     * 
     * @param zoneId
     */
    void resetZoneNameForDivert(long zoneId, Set<Long> neidList);

    /**
     * 启动狭域流量任务
     * 
     * @param operations
     * @return
     */
    BatchOperationResult startDivertTactics(List<BatchOperation> operations, String userName, String clientIp);

    /**
     * 查询zoneId下的狭域配置状态
     * 
     * @param zoneId
     * @return
     */
    int getZoneDivertState(long zoneId);
    /** 
     * batch delete 
     */
    BatchOperationResult deleteDivertTactics(List<BatchOperation> operations, boolean force, String userName, String clientIp);
    
    /** 
     * get divert task by src ip or dest ip
     */
    List<DivertTacticsForm> getDivertTacticsByIp(String srcIp, String destIp);
}
