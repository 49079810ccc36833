/*
 * Service for the per-device FWDefenceAbnormalForm, which inherits generic storage from
 * IDAOService and adds deployment. deploy and the user-scoped command calls return Long-keyed
 * String maps, while deployOneDevice, deployHelloCmd and updateDeployStatus instead fill success
 * and failure maps that the caller supplies.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;

import java.util.List;
import java.util.Map;

public interface IFWDefenceAbnormalService extends IDAOService<FWDefenceAbnormalForm, Long> {

	FWDefenceAbnormalForm queryByDeviceId(Long deviceId);

	void refreshByDeviceId(Long deviceId);

	void deleteByDeviceId(List<Long> list);
	
	Map<Long, String> deploy(FWDefenceAbnormalForm form);

	Map<Long, String> deploySaveCmd(List<Long> deviceIds,User user);

	/**
	 * lockDevice and unlockDevice form a pair keyed by device id; lockDevice reports its outcome
	 * as a Boolean.
	 */
	Boolean lockDevice(Long deviceId);
	
	void unlockDevice(Long deviceId);

	void saveDeployState(FWDefenceAbnormalForm abnormalForm);

	void deployOneDevice(FWDefenceAbnormalForm abnormalForm, Map<Long, String> successResult, Map<Long, String> failResult);

	void deployHelloCmd(FWDefenceAbnormalForm abnormalForm, Map<Long, String> successResult, Map<Long, String> failResult);

	void updateDeployStatus(FWDefenceAbnormalForm abnormalForm, Map<Long, String> successResult, Map<Long, String> failResult);

	List<Long> queryAllNeedDeployDeviceId();

	Map<Long, String> startLocationCmd(List<Long> deviceIds,User user);

	Map<Long, String> stopLocationCmd(List<Long> deviceIds,User user);

	void updateFilterErrorMsg(String name, String errorMsg,Long deviceId);
    
}
