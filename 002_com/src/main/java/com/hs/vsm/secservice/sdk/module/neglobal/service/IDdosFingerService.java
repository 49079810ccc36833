/*
 * Contract for fingerprint defence entries held as DdosFingerDefendForm. create returns a Long id,
 * and entries can be deleted by id, by form or in a batch that returns a BatchOperationResult.
 * Device-scoped calls create, list, save or remove them, and queryByDeviceId returns a list, so
 * one device can hold several.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.module.neglobal.form.DdosFingerDefendForm;

import java.util.List;
import java.util.Map;

public interface IDdosFingerService 
{
	Long create(DdosFingerDefendForm form);

	void delete(Long id);

	void delete(DdosFingerDefendForm fingerDefence);

	public BatchOperationResult deleteInBatch(List<BatchOperation> operations);

	DdosFingerDefendForm query(Long id);

	Paging queryByPage(Map<String, String> queryParam, int firstResult, int maxResults);

	void createByDeviceId(Long deviceId);

	void deleteByDeviceId(Long deviceId);

	List<DdosFingerDefendForm> queryByDeviceId(Long deviceId);

	void save(List<DdosFingerDefendForm> defendFormList);

	void createOrUpdate(List<DdosFingerDefendForm> defendForms);
}
