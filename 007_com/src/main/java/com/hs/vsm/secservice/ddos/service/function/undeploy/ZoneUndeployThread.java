/*
 * Undoes a list of zone features on one logical device in its own thread. It records a success
 * flag and an error key for each zone-device pair in a ZoneUndeployResult, and advances a
 * ProgressBar once per feature. For each feature, run() first skips devices listed as unconnected,
 * then stops or deletes packet capture tasks through the packet task service, then honours a
 * cancelled progress bar, and only then calls doUndeploy. Failures in doUndeploy add the device to
 * the unconnected list, so later features on the same device fall into the skip branch. The
 * unconnected list, the packet task service, the delete flag and the capture-task list are read by
 * run(), so they need to be set before the thread starts.
 */
package com.hs.vsm.secservice.ddos.service.function.undeploy;

import com.hs.atic.sdk.util.ZonePairCopy;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.service.data.ZoneUndeployResult;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import com.huawei.atic.policy.third.service.IPacketTaskService;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ZoneUndeployThread
 * @Description: undeploy zone to device thread
 */
public class ZoneUndeployThread extends Thread {

    /**
     * Static, so one value is shared by all instances and is read and written only through the
     * static accessors below.
     */
    private static boolean bThreadrun = true;

    /**
     * dealPacketTask stops a pair's task only when this list contains that pair, so matching
     * relies on ZonePair equality; the default empty list means no task is stopped on that path.
     */
    private List<ZonePair> zonePairListHasEnableCaptureTasks = new ArrayList<ZonePair>();

    /**
     * logger
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * undeploy devices
     */
    private LogicDev logicDev;

    /**
     * undeploy features
     */
    private List<IFeature> features;

    /**
     * progress bar
     */
    private ProgressBar progressBar;

    /**
     * current deploy step
     */
    private int currentStep = 0;

    /**
     * total deploy step
     */
    private int totalStep = 0;

    /**
     * result key
     */
    private String errorMsgKey = "--";

    /**
     * Used by dealPacketTask whenever undoZoneDeviceRel is true or a pair is in the capture-task
     * list, so it has to be set before start() in those cases.
     */
    private IPacketTaskService packetTaskService;

    /**
     * save uncontrolled devices
     */
    private List<Long> unConnDevices;

    /**
     * whether to stop and delete the capture tasks of the zone device
     */
    private Boolean undoZoneDeviceRel;

    /**
     * @Fieldname: result @Fieldtype: ZoneUndeployResult
     */
    private ZoneUndeployResult result;

    /**
     * @Title: ZoneUndeployThread @Description: undeploy thread constructor
     * @param logicDev
     * @param features
     * @param progressBar
     * @param result
     */
    public ZoneUndeployThread(LogicDev logicDev, List<IFeature> features,
            ProgressBar progressBar, ZoneUndeployResult result) {
        this.features = features;
        this.logicDev = logicDev;
        this.progressBar = progressBar;
        this.result = result;
        setPriority(Thread.MAX_PRIORITY);
    }

    
    /**
     * A null value counts as false in dealPacketTask, which then takes the stop-only capture-task
     * path.
     */
    public Boolean getUndoZoneDeviceRel() {
		return undoZoneDeviceRel;
	}


	public List<Long> getUnConnDevices() {
        return unConnDevices;
    }

    /**
     * If the same list is given to several threads, a device added by one makes the others record
     * its pairs as failed without calling doUndeploy; with null, no device is ever skipped or
     * added.
     */
    public void setUnConnDevices(List<Long> unConnDevices) {
        this.unConnDevices = unConnDevices;
    }

    public IPacketTaskService getPacketTaskService() {
        return packetTaskService;
    }

    public void setPacketTaskService(IPacketTaskService packetTaskService) {
        this.packetTaskService = packetTaskService;
    }

    public List<ZonePair> getZonePairListHasEnableCaptureTasks() {
        return zonePairListHasEnableCaptureTasks;
    }

    public void setZonePairListHasEnableCaptureTasks(
            List<ZonePair> zonePairListHasEnableCaptureTasks) {
        this.zonePairListHasEnableCaptureTasks = zonePairListHasEnableCaptureTasks;
    }

    public ZoneUndeployResult getResult() {
        return result;
    }

    public void setResult(ZoneUndeployResult result) {
        this.result = result;
    }

    public LogicDev getLogicDev() {
        return logicDev;
    }

    public void setLogicDev(LogicDev logicDev) {
        this.logicDev = logicDev;
    }

    public List<IFeature> getFeatures() {
        return features;
    }

    public void setFeatures(List<IFeature> features) {
        this.features = features;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public static boolean isbThreadrun() {
        return bThreadrun;
    }

    public static void setbThreadrun(boolean bThreadruns) {
        bThreadrun = bThreadruns;
    }

    @Override
    public void run() {
        try {
            // Each feature yields one ZonePair built from the device id and the feature id, and
            // every path through the body advances the progress bar once and increments
            // currentStep.
            for (IFeature feature : features) {
                ZonePair zonePair = new ZonePair(logicDev.getDeviceId(),
                        feature.getFeatureId());
                // Once a device is in this list, each remaining feature on it is recorded as
                // failed with the current errorMsgKey. For example, after a 630006 failure the
                // next feature also gets lego.err.630006; before any result the key is "--",
                // giving lego.err.--.
                if (null != unConnDevices
                        && unConnDevices.contains(logicDev.getDeviceId())) {
                    logger.info("inUnConnDevice branch");
                    logger.info("unConnDevices : " + unConnDevices.toString()
                            + "deviceId : " + logicDev.getDeviceId()
                            + "isNotConn : "
                            + unConnDevices.contains(logicDev.getDeviceId()));
                    dealResult(zonePair, false, errorMsgKey);
                    progressBar.next();
                    currentStep++;
                    continue;
                }

                // dealPacketTask has already recorded the failure and advanced the progress bar,
                // so the feature is only skipped here.
                if (!dealPacketTask(zonePair)) {
                	continue;
				}
                
                // Cancellation is checked after the capture tasks are handled, so a cancelled job
                // still stops them for each remaining pair and then records lego.err.630008 for
                // it.
                if (progressBar.isCancled()) {
                    logger.info("progressbar in isCanceled branch: "
                            + progressBar.toString());
                    dealResult(zonePair, false, String.valueOf(630008));
                    progressBar.next();
                    currentStep++;
                    logger.info("zonePair : [" + zonePair.getZoneId() + ","
                            + zonePair.getDeviceId() + "]    errorMsgKey : "
                            + errorMsgKey);
                    continue;
                }
                try {
                    logger.info("timeBeforeUndeployFeature : "
                            + System.currentTimeMillis());
                    @SuppressWarnings("unchecked")
                    List<String> cmdResult = (List<String>) feature
                            .doUndeploy(logicDev, null);
                    // dealResult runs once per returned line, so errorMsgKey ends with the last
                    // line's outcome; lines that AticUtil.judgmentEcho flags become failures with
                    // 571217. A null list records nothing but still advances the bar.
                    if (null != cmdResult) {
                        for (String results : cmdResult) {
                            if (AticUtil.judgmentEcho(results)) {
                                dealResult(zonePair, false,
                                        String.valueOf(571217));
                            } else {
                                dealResult(zonePair, true, "--");
                            }
                        }
                    }
                    progressBar.next();
                    currentStep++;
                } catch (LegoCheckedException legoException) {
                    logger.error(legoException.getMessage());
                    logger.info("timeAftUnconn : " + System.currentTimeMillis());
                    dealResult(zonePair, false, Long.valueOf(
                            legoException.getErrorCode()).toString());
                    progressBar.next();
                    currentStep++;
                    addUnConnDevices(logicDev.getDeviceId());
                } catch (Exception e) {
                    logger.error(e.getMessage());
                    dealResult(zonePair, false, String.valueOf(630006));
                    progressBar.next();
                    currentStep++;
                    addUnConnDevices(logicDev.getDeviceId());
                }
            }
        } catch (RuntimeException e) {
            // Reached by runtime exceptions thrown outside the inner try, such as from
            // dealPacketTask or the progress bar; the loop ends, so the remaining features get no
            // result.
            logger.error(e.getMessage());

        } finally {
            // advance the progress bar for the remaining steps
            if (totalStep > currentStep) {
                progressBar.next(totalStep - currentStep);
            }
        }
    }

    /**
     * @Title: dealPacketTask @Description: stop the capture tasks of the zone device
     * @param zonePair @return: false if stopping failed
     */
    private Boolean dealPacketTask(ZonePair zonePair) {
        // 停止zone device 的抓包任务
        ZonePairCopy zonePairCopy = new ZonePairCopy();
        // The packet task service takes a ZonePairCopy, so the pair's properties are copied over
        // before either stop call.
        VsmUtil.getInstance().copyProperties(zonePair, zonePairCopy);
        // True stops and deletes the tasks of every pair; false or null only stops tasks for pairs
        // in the capture-task list.
        if (null != getUndoZoneDeviceRel() && getUndoZoneDeviceRel()) {
            BatchOperationResult batchDelPacketResult = packetTaskService
                    .stopAndDelPacketTaskByZonePair(zonePairCopy);
            // A null batch result counts as success; any failed item marks the pair failed with
            // 570627.
            if (batchDelPacketResult != null
                    && batchDelPacketResult.getFailCount() > 0) {
                dealResult(zonePair, false, String.valueOf(570627));
                progressBar.next();
                currentStep++;
                return false;
            }
        } else {
            List<ZonePair> zonePairListHasEnableCaptureTask = getZonePairListHasEnableCaptureTasks();
            if (null != zonePairListHasEnableCaptureTask && !zonePairListHasEnableCaptureTask.isEmpty()) {
                if (zonePairListHasEnableCaptureTask.contains(zonePair)) {
                    String errordetail = packetTaskService
                            .stopPacketTaskByZonePair(zonePairCopy);
                    // Any returned text other than success becomes the error code itself, and
                    // dealResult adds the prefix.
                    if (!"success".equals(errordetail)) {
                        logger.info("progressbar in stopPacketTaskByZonePair branch: "
                                + getcleanedMessage(progressBar.toString()));
                        dealResult(zonePair, false, errordetail);
                        progressBar.next();
                        currentStep++;
                        logger.info("zonePair : [" + zonePair.getZoneId() + ","
                                + zonePair.getDeviceId() + "]    errorMsgKey : "
                                + errorMsgKey);
                        return false;
                    }
                    
                }

            }
        }
        return true;

    }
    
    /**
     * Replaces each carriage return or line feed with an underscore, so the logged text stays on
     * one line.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * @Title: addUnConnDevices @Description: 增加删除未连接的设备列表 @param deviceId @return: void
     */
    private void addUnConnDevices(Long deviceId) {
        // Skips duplicates, so a device appears once however many of its features fail.
        if (null != unConnDevices && !unConnDevices.contains(deviceId)) {
            unConnDevices.add(deviceId);
        }
    }

    /**
     * @Title: dealResult @Description: save undeploy result @param
     * zonePair @param isSuccess @param errorCode @return:
     * void
     */
    private void dealResult(ZonePair zonePair, boolean isSuccess,
            String errorCode) {
        // Successful results keep the code as given ("--" from run). Failures get the lego.err.
        // prefix once, so 630008 becomes lego.err.630008 and lego.err.630006 stays as it is.
        if (isSuccess) {
            errorMsgKey = errorCode;
        } else {
            errorMsgKey = errorCode.startsWith("lego.err.") ? errorCode
                    : "lego.err." + errorCode;
        }
        result.addZoneDeviceResult(zonePair, isSuccess);
        result.addErrorDetail(zonePair, errorMsgKey);
    }


	public void setUndoZoneDeviceRel(Boolean undoZoneDeviceRel) {
		this.undoZoneDeviceRel = undoZoneDeviceRel;
	}
}
