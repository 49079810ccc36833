/*
 * Declares the contract for DivertBlackholeForm records: paged and keyed queries, creation, start,
 * stop and deletion. Single-record calls take and return a DivertBlackholeForm, while batch calls
 * take a list of BatchOperation entries and report through one BatchOperationResult.
 */
package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDeviceForm;

import java.util.List;
import java.util.Map;

public interface IDivertBlackholeService {
    /**
     * Filters arrive as string key/value pairs, and start and pageSize bound the window returned
     * in the Paging.
     */
    Paging queryByPage(Map<String, String> queryWord, int start, int pageSize);

    DivertBlackholeForm getDivertBlackholeById(Long beanId);

    List<DivertBlackholeForm> getDivertByBlackHoleMode(Map<String, String> params);

    boolean isExist(DivertBlackholeForm blackHole);

    DivertBlackholeForm createDivertBlackhole(DivertBlackholeForm divertBlackholeForm);

    /**
     * Create-and-deploy, start and stop-and-delete come in a plain and a Vty variant, and the
     * caller picks the path by which method it calls.
     */
    DivertBlackholeForm createAndDeployDivertBlackhole(DivertBlackholeForm divertBlackhole);

    DivertBlackholeForm createAndDeployDivertBlackholeVty(DivertBlackholeForm divertBlackhole);

    DivertBlackholeForm startDivertBlackhole(DivertBlackholeForm divertBlackhole);

    DivertBlackholeForm startDivertBlackholeVty(DivertBlackholeForm divertBlackhole);

    BatchOperationResult startDivertBlackholes(List<BatchOperation> batchOpList);

    DivertBlackholeForm stopSingleDivertBlackhole(DivertBlackholeForm blackHole);

    BatchOperationResult stopDivertBlackholes(List<BatchOperation> ids);

    /**
     * Only this stop variant takes an isDelete flag; the Vty variant and the batch call have no
     * such choice in their signatures.
     */
    DivertBlackholeForm stopAndDeleteDivertBlackhole(DivertBlackholeForm bavat, boolean isDelete);

    DivertBlackholeForm stopAndDeleteDivertBlackholeVty(DivertBlackholeForm bavat);

    BatchOperationResult stopAndDeleteDivertBlackholes(List<BatchOperation> ids);

    void respondMsgDelDevice(List<AticDeviceForm> list);

    List<DivertBlackholeForm> getTimeoutDiversionList(Map<String, Integer> map);

    List<DivertBlackholeForm> getEnableDiversionList();

    DivertBlackholeForm removeBlackholeNpOfDeployFail(DivertBlackholeForm diverForm);

}
