/*
 * Wraps the start and stop queues of an injected CleanTaskBuffer so that producers and consumer
 * threads can hand clean tasks to each other. The offer methods add a task without blocking and
 * return false if the queue refuses it. The take methods block until a task arrives. The buffer
 * must be set through setCleanTaskBuffer before any queue method is called. isUnicomOpen reads the
 * stored configuration again on every call, so a change to it takes effect without a restart.
 */
package com.hs.vsm.secservice.unicom.restful.service.impl;

import com.hs.atic.bis.unicom.service.impl.UnicomConfigServiceImpl;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopTaskInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.unicom.restful.service.CleanTaskBufferService;
import com.hs.vsm.secservice.unicom.model.CleanTaskBuffer;
import com.hs.vsm.secservice.unicom.model.UnicomConfigInfoForm;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CleanTaskBufferServiceImpl implements CleanTaskBufferService {
    /**
     * Supplies both queues and is injected by setter. Every queue method dereferences it, so it
     * must not be null.
     */
    private CleanTaskBuffer cleanTaskBuffer;

    @Autowired
    @Qualifier("unicomConfigService")
    private UnicomConfigServiceImpl unicomConfigService;

    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    @Override
    public boolean offerCleanStartTask(RestCleanStartTaskInfo cleanStartTaskInfo) {

        return cleanTaskBuffer.getStartQueue().offer(cleanStartTaskInfo);
    }

    @Override
    public RestCleanStartTaskInfo takeCleanStartTask() {

        RestCleanStartTaskInfo startTask = null;
        try {
            // Blocks the calling thread until a start task is queued. If the wait is interrupted,
            // the error is logged and null is returned, so callers must handle a null task.
            startTask = cleanTaskBuffer.getStartQueue().take();
        } catch (InterruptedException e) {
            logger.error(e.getMessage());
        }
        return startTask;
    }

    @Override
    public boolean offerCleanStopTask(RestCleanStopTaskInfo cleanStopTaskInfo) {

        return cleanTaskBuffer.getStopQueue().offer(cleanStopTaskInfo);
    }

    @Override
    public RestCleanStopTaskInfo takeCleanStopTask() {

        RestCleanStopTaskInfo stopTask = null;
        try {
            // Same blocking behaviour as takeCleanStartTask: an interrupted wait yields null
            // rather than an exception.
            stopTask = cleanTaskBuffer.getStopQueue().take();
        } catch (InterruptedException e) {
            logger.error(e.getMessage());
        }
        return stopTask;
    }

    public String getConfigMapValue(String key) {

        return null;
    }

    /**
    * 获取联通配置表是否为启用状态
    */
    public boolean isUnicomOpen() {
        // Queries the configuration on each call rather than caching it, so the answer follows the
        // current stored state.
        UnicomConfigInfoForm unicomConfigInfoForm = unicomConfigService.queryUnicomConfig();
        return unicomConfigInfoForm.isOpen();
    }

    public CleanTaskBuffer getCleanTaskBuffer() {

        return cleanTaskBuffer;
    }

    public void setCleanTaskBuffer(CleanTaskBuffer cleanTaskBuffer) {

        this.cleanTaskBuffer = cleanTaskBuffer;
    }

}
