/*
 * Runs a global deploy for one device for a user, writing results into the caller's maps; tasks
 * are cancelled or tracked by Long id.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.vsm.secservice.sdk.common.util.ProgressBar;

import java.util.Map;

public interface IGlobalDeployService {
    void deploy(Long userId, Long fwDeviceId, Map<Long, String> success, Map<Long, String> failure);

    void cancleTask(Long taskId);

    ProgressBar getProgressBar(Long taskId);
}
