/*
 * Declares the divert tactics contract: conflict checks, deploy and save, start, stop and delete
 * in single and batch forms, zone and IP lookups, alarm notices and RESTful bulk variants. Batch
 * calls name their targets by BatchOperation lists plus a firewall id and name, and return a
 * BatchOperationResult. Single-form calls work on a DivertTacticsForm directly.
 */
package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.DivertTacticsLog;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.device.model.StartEndIp;
import com.huawei.atic.policy.third.service.IDivertForPolicy;

import java.util.List;
import java.util.Set;

/**
 * Extends IDivertForPolicy, so an implementation must also meet that contract.
 */
public interface IDivertTacticsService extends IDivertForPolicy {
    boolean isExist(DivertTacticsForm divertTacticsForm);

    List<DivertTacticsForm> getConflictDivert(DivertTacticsForm divertTactics);

    /**
     * isBatch lets the same single-form call serve inside a batch run, and stopSigleDivertTactics
     * takes the same flag plus a resultCode.
     */
    void deployAndSaveDivertTactics(DivertTacticsForm divertTactics, int operator, boolean isBatch);

    BatchOperationResult batchAddDivertTactics(List<BatchOperation> batchOpList, String firewallId,
                                               String firewallName);

    BatchOperationResult stopDivertTactics(List<BatchOperation> ids, String firewallId,
                                           String firewallName);

    BatchOperationResult deleteAllDivertTactics(List<BatchOperation> ids, String firewallId,
                                                String firewallName);

    void saveDivertTactics(DivertTacticsForm divertTacticsForm);

    DivertTacticsForm stopSigleDivertTactics(DivertTacticsForm divertTactics, boolean isBatch, int resultCode);

    void stopAndDelDivert(DivertTacticsForm divertTactics);

    void respondMsgDelDevice(List<AticDeviceForm> aticDeviceForms);

    void cascadeDivertByZoneDel(List<BatchOperation> ids);

    void deleteStaticDivertByPolicy(Long deviceId, Long policyId);

    void fillDivertLog(DivertTacticsLogForm divertLogDto, int operation, int operateResult, int operateType, String operate);

    void removeDivertTactics(DivertTacticsForm divertTactics);

    void resetZoneNameForAddDefault(final Long fwId, final Long mappingZoneId);
    
    void updateZoneNameForDivert(DivertTacticsForm divertTacticsForm, long devId);

    List<DivertTacticsForm> getDivertTacticsStatusByIp(String beginIp, String endIp);

    /**
     * Takes a list of StartEndIp ranges, where getDivertTacticsStatusByIp takes a single begin and
     * end pair.
     */
    List<DivertTacticsForm> getDivertTacticsByIpList(List<StartEndIp> startEndIpList);

    void tellToStartAlarm(DivertTacticsForm divertTacticsForm);

    void tellToStopAlarm(DivertTacticsForm divertTacticsForm);
    
	BatchOperationResult batchCreateDivertTactics(List<BatchOperation> batchOpList,String firewallId, String firewallName);

	/**
	 * Takes an array of divert ids and returns a Set, so device ids that repeat across tactics
	 * collapse to one entry.
	 */
	Set<Long> getDevIdsByDivertIds(Long[] ids);

	DivertTacticsForm getDivertTacticsByZoneIp(Long devId, Long srcZoneId, String sip);

	// 返回激活状态的静态配置，优先host
	List<DivertTacticsForm> getAllDivertTacticsByZoneIp(String sip,
														String dip);


	DivertTacticsForm getDivertPolicy(Long id);
	DivertTacticsForm getDivertPolicyByNfaId(Long nfaId);
	/**
	 * The RESTful variants handle a list of forms in one call, using isUpdate and an operation or
	 * type code instead of BatchOperation lists.
	 */
	public void deployAndSaveDivertTacticsByRestful(List<DivertTacticsForm> forms, int operation, boolean isUpdate);
	void stopAndDelDivertTacticsByRestful(List<DivertTacticsForm> divertTacticsForms, boolean isUpdate, int opeType);
	void removeDivertTacticsByRestful(DivertTacticsForm divertTacticsForm);
	void saveOrUpdateDivertTacticsLog(DivertTacticsLog divertTacticsLog);

}
