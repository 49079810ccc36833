/*
 * Declares two operations that each take a cluster id with lists of device ids or devices;
 * implementations supply the behaviour.
 */
package com.huawei.atic.secne.sdk.service;

import com.huawei.atic.device.model.AticDevice;

import java.util.List;

public interface IUndoZoneParentService
{

    void modifyZoneMsgForEditCluster(Long clusterId, List<Long> delNfaIds, List<AticDevice> addAticDevice,
            List<AticDevice> delAticDevice);

    void removeSingleDevToCulster(Long clusterId, List<Long> addNfaIds);

}
