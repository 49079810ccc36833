/*
 * Contract for one fingerprint deployment record per device: deploy pushes to a device and returns
 * a Long-keyed String map, while other calls query, page, create, save or delete the record.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.module.neglobal.form.DdosFingerDeployForm;

import java.util.Map;

public interface IDdosFingerDeployService {

    public Map<Long, String> deploy(Long deviceId);

    DdosFingerDeployForm query(Long id);

    Paging queryByPage(Map<String, String> queryParam, int firstResult, int maxResults);

    DdosFingerDeployForm queryByDeviceId(Long deviceId);

    void createByDeviceId(Long deviceId);

    void createOrUpdate(DdosFingerDeployForm deployForm);

    void save(DdosFingerDeployForm deployForm);

    void deleteByDeviceId(Long deviceId);

}
