package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsForm;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsLogForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.huawei.atic.policy.third.service.IOutboundDivertForPolicy;

import java.util.List;
import java.util.Set;

/**
 * @ClassName: IOutboundDivertTacticsService.java
 * @Description: 出境策略接口
 */
public interface IOutboundDivertTacticsService extends IOutboundDivertForPolicy {
	/**
	 * 停止出境分流策略
	 * 
	 * @param ids
	 * @return BatchOperationResult
	 */
    BatchOperationResult stopDivertTactics(List<BatchOperation> ids, String firewallId,
			String firewallName);

	/**
	 * 批量启动出境分流策略
	 * 
	 * @param batchOpList
	 * @return BatchOperationResult
	 */
    BatchOperationResult startDivertTactics(List<BatchOperation> batchOpList, String firewallId,
			String firewallName);

	/**
	 * 删除出境分流策略
	 * 
	 * @param ids
	 * @return BatchOperationResult
	 */
    BatchOperationResult deleteDivertTactics(List<BatchOperation> ids, boolean isBatch, String firewallId,
			String firewallName);

	/**
	 * 删除所有出境分流策略
	 * 
	 * @return Boolean
	 */
    boolean deleteAllDivertTactics(String firewallId, String firewallName);

	/**
	 * 设置下发后的出境分流策略
	 * 
	 * @param divertTactics
	 */
    void saveOutboundDivertTactics(OutboundDivertTacticsForm divertTactics);

	/**
	 * 创建出境分流策略
	 * 
	 * @param divertTactics
	 */
    void createDivertTactics(OutboundDivertTacticsForm divertTactics);

	/**
	 * 查询出境策略表中所有数据
	 * 
	 * @return List<OutboundDivertTactics> outboundDivertTacticss
	 */
    List<OutboundDivertTactics> queryAll();

	/**
	 * 查询出境策略表中激活可用的数据
	 * 
	 * @return List<OutboundDivertTactics> outboundDivertTacticss
	 */
    List<OutboundDivertTactics> getDivertListWithEnable();

	/**
	 * 设置日志列表参数
	 * 
	 * @param outboundDivertLogDto
	 *            日志列表参数
	 * @param num
	 *            序号
	 * @param userId
	 *            用户ID
	 * @param operateResult
	 *            操作结果ID
	 * @param operate
	 *            操作
	 */
    void fillDivertLog(OutboundDivertTacticsLogForm outboundDivertLogDto, int num, int userId, int operateResult,
			String operate);

	/**
	 * 策略删除接口,考虑到可能会修改策略原策略下已经存在，仅修改策略的情况
	 * 
	 * @param outboundDivertTactics
	 *            待删除策略
	 */
    void removeDivertTactics(OutboundDivertTacticsForm outboundDivertTactics);

    /**
     * 部署与保存
     *
     * @param outboundDivertTactics
     * @param isBatch
     */
    void deployAndSaveOutboundDivertTactics(OutboundDivertTacticsForm outboundDivertTactics,
			boolean isBatch);

	/**
	 * 停止单条策略及部署
	 * 
	 * @param outboundDivertTactics
	 * @param isBatch
	 * @return outboundDivertTacticsForm
	 */
    OutboundDivertTacticsForm stopSigleDivertTactics(OutboundDivertTacticsForm outboundDivertTactics,
			boolean isBatch);
    
	/**
	 * 根据ids获取设备ID
	 * 
	 * @param devIds
	 * @return Set<Long> devIdSet
	 */
    Set<Long> getDevIdsByDivertIds(Long[] devIds);
    /**
     * 根据IP地址获取策略
     * @param sip
     * @return List<OutboundDivertTacticsForm>
     */
    List<OutboundDivertTacticsForm> queryBySourceIp(String sip);

    /**
     * 根据静态出境策略获取规则信息
     * @param divertStatic
     * @return String[]
     */
	String[] getParaDetailsByOutboundDivert(OutboundDivertTacticsForm divertStatic);
	
	/**
	 * 根据ID获取出境静态策略表单
	 */
	OutboundDivertTacticsForm getDivertPolicy(Long id);
}
