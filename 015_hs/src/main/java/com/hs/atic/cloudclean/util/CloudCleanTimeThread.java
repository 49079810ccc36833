/*
 * Runs a cloud-clean undo on its own thread: the constructor keeps the form, and run() looks up
 * the service through CloudCleanUtil and passes that form to undoDeployDivert300.
 */
package com.hs.atic.cloudclean.util;

import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

public class CloudCleanTimeThread extends Thread {

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    /**
     *  参数
     */
    private CloudCleanForm cloudCleanForm;

    public CloudCleanTimeThread(CloudCleanForm cloudCleanForm) {
        super();
        this.cloudCleanForm = cloudCleanForm;

        // A null form throws NullPointerException here, at construction rather than in run().
        logger.info("create CloudCleanTimeThread, ipMask->" + cloudCleanForm.getIpMask() + ", deviceId->" + cloudCleanForm.getDeviceId());
    }

    @Override
    public void run() {
        logger.info("start CloudCleanTimeThread.");

        ICloudCleanService cloudCleanService = CloudCleanUtil.getCloudCleanService();
        // With no service available the undo is skipped silently, and only the start and end lines
        // are logged.
        if (null != cloudCleanService) {
            cloudCleanService.undoDeployDivert300(this.cloudCleanForm);
        }

        logger.info("end CloudCleanTimeThread.");
    }
}
