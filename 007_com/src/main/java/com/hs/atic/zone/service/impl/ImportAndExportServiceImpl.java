/*
 * Asks a running task to stop by setting the stop flag on its progress state from
 * ProgressManage.getInstance(); the method itself interrupts nothing.
 */
package com.hs.atic.zone.service.impl;

import com.hs.atic.sdk.zone.service.IImportAndExportService;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

public class ImportAndExportServiceImpl implements IImportAndExportService {

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    @Override
    public void cancelTask(Long progressId) {
        ProgressState progressState = ProgressManage.getInstance().getProgressState(progressId);
        // An id with no progress state is only logged.
        if (null != progressState) {
            progressState.setIsStop(true);
        }
        logger.info("cancel import zones ,progressId : " + progressId);

    }
}
