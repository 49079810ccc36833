/*
 * Exposes deployment control for global settings. deploy passes its arguments unchanged to
 * GlobalDeployCtrl.doDeploy, while cancleTask and getProgressBar look bars up by id in the shared
 * ProgressMgr singleton. Cancelling only marks the bar as cancelled; this class stops nothing
 * itself.
 */
package com.hs.vsm.secservice.neglobal.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.neglobal.service.deploy.GlobalDeployCtrl;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGlobalDeployService;

import java.util.Map;

public class GlobalDeployServiceImpl implements IGlobalDeployService {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

	private GlobalDeployCtrl globalDeployCtrl;

	public GlobalDeployCtrl getGlobalDeployCtrl() {
		return globalDeployCtrl;
	}

	public void setGlobalDeployCtrl(GlobalDeployCtrl globalDeployCtrl) {
		this.globalDeployCtrl = globalDeployCtrl;
	}

	@Override
	public void deploy(Long deviceId, Long progressBarId,
			Map<Long, String> result, Map<Long, String> errorDetail) {
		this.globalDeployCtrl.doDeploy(deviceId, progressBarId, result,
				errorDetail);
	}
	/**
	 * 根据ProgressbarId取消对应的任务
	 */
	@Override
	public void cancleTask(Long progressBarId) {
		logger.info("enter cancleTask");
		logger.info("cancleTask progressBarId:" + progressBarId);
		ProgressBar progressBar = ProgressMgr.getInstance().getProgressBar(
				progressBarId);
		// An unknown progress bar id yields null and is silently ignored.
		if (null != progressBar) {
			progressBar.setCancled(true);
		}
	}

	@Override
	public ProgressBar getProgressBar(Long id) {
		return ProgressMgr.getInstance().getProgressBar(id);
	}

}
