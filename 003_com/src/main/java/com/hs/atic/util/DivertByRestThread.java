/*
 * Processes a queued batch of diversion tactics for one device on its own thread. When action is 9
 * it stops them, and for any other value it starts them. Callers put DivertData into nowProcessing
 * through addDivertData, and that list is also the lock for every access to it. run takes a
 * snapshot and empties the list, so items added afterwards are not part of this batch. startDivert
 * and stopDivert either handle each item directly or collect it in needDeployProcessing, which
 * then goes to the service in one call using the first item's replay count. A LegoCheckedException
 * from any of these steps gives every item in the batch a failure log entry.
 */
package com.hs.atic.util;

import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.dao.DivertTacticsLogDao;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.sdk.module.ddos.service.IVpnDeviceService;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DivertByRestThread extends Thread {
    private static final int TEN_THOUSAND = 10000;
    private static final int FIVE_MILLION = 5000000;
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);
    /**
     * Queue shared between callers of addDivertData and this thread; every read or change of it is
     * done while holding its own monitor.
     */
    private List<DivertData> nowProcessing = new ArrayList<DivertData>();
    /**
     * Forms gathered during one run for a single batch deploy or stop call; only this thread's own
     * methods add to it.
     */
    private List<DivertTacticsForm> needDeployProcessing = new ArrayList<DivertTacticsForm>();
    private AticDevice device;
    private DivertTacticsLogDao divertTacticsLogDao;
    private DivertTacticsDao divertTacticsDao;

    private IDivertTacticsService divertTacticsService;
    private ISysOptLog sysLogService;
    /**
     * Chooses the branch in startOrStopDivertFromQueue: 9 stops diversion, any other value starts
     * it.
     */
    private int action;

    public DivertByRestThread(AticDevice device, DivertTacticsLogDao divertTacticsLogDao,
        DivertTacticsDao divertTacticsDao, IDivertTacticsService divertTacticsService, int action) {
        // The name joins the device IP, the action and the current millisecond time, so device
        // must not be null here.
        this.setName(
            "DivertByRestThread_" + device.getIpAddress() + "_action_" + action + "_" + System.currentTimeMillis());
        this.device = device;
        this.divertTacticsLogDao = divertTacticsLogDao;
        this.divertTacticsDao = divertTacticsDao;
        this.divertTacticsService = divertTacticsService;
        this.action = action;
        logger.info("construct a restful divert thread, threadName=" + getName());
    }

    /**
     * Replaces every carriage return and line feed with an underscore so a value cannot break one
     * log entry into several; for example "a\nb" becomes "a_b", and null becomes an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    @Override
    public void run() {
        // The size is read under the same lock that addDivertData and getBatchData use.
        synchronized (nowProcessing) {
            logger.info("Restful divert thread start, threadName=" + this.getName() + ", dataSize=" + nowProcessing.size());
        }
        // Any exception is reduced to its message in the log, so the end line is still written and
        // the thread finishes normally.
        try {
            startOrStopDivertFromQueue();
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        logger.info("Restful divert thread end, threadName=" + this.getName());
    }

    private void startOrStopDivertFromQueue() {
        // Taking the snapshot first lets addDivertData keep filling the queue while this batch is
        // processed.
        List<DivertData> result = getBatchData();
        logger.info("begin to process, policy=" + action + ", result.size=" + result.size());
        long startTime = System.currentTimeMillis();
        // An empty batch returns before any service call, after only its size has been logged.
        if (result.isEmpty()) {
            return;
        }
        try {
            if (9 == action) {
                stopDivert(result);
                logger.info("begin to process, policy=" + action + ", stopDivert(result) use time=" + (System.currentTimeMillis() - startTime));
                startTime = System.currentTimeMillis();
                if (!needDeployProcessing.isEmpty()) {
                    // Only the first item's replay count is used, so every item in the batch is
                    // stopped with that same count.
                    int replayNum = result.get(0).getReplayNum();
                    logger.info("divert mode is auto, stop them, needDeployProcessing.size=" + needDeployProcessing.size());
                    divertTacticsService.stopAndDelDivertTacticsByRestful(needDeployProcessing, true, replayNum);
                }
                logger.info("begin to process, policy=" + action + ", stopAndDelDivertTacticsByRestful() use time=" + (System.currentTimeMillis() - startTime));
            } else {
                startDivert(result);
                logger.info("begin to process, policy=" + action + ", startDivert(result) total use time=" + (System.currentTimeMillis() - startTime));
                startTime = System.currentTimeMillis();
                if (!needDeployProcessing.isEmpty()) {
                    // As in the stop branch, all collected auto-mode forms are deployed in one
                    // call with the first item's replay count.
                    int replayNum = result.get(0).getReplayNum();
                    logger.info("divert mode is auto, start them, needDeployProcessing.size=" + needDeployProcessing.size());
                    divertTacticsService.deployAndSaveDivertTacticsByRestful(needDeployProcessing, replayNum, true);
                }
                logger.info("begin to process, policy=" + action + ", deployAndSaveDivertTacticsByRestful() total use time=" + (System.currentTimeMillis() - startTime));
            }
        } catch (LegoCheckedException e) {
            // Only LegoCheckedException is handled here; every item in the batch, including any
            // already saved before the failure, gets the status 3 log row below.
            logger.error(e.getMessage());
            String remark = "firewall.exception";
            // The syslog entry carrying the limit is written only when queryAndDeleteLog returns
            // true, and it takes its terminal IP and operator from the first item.
            if (divertTacticsLogDao.queryAndDeleteLog(FIVE_MILLION, TEN_THOUSAND)) {
                writeSyslog(result.get(0).getDevDivert(), TEN_THOUSAND);
            }
            for (DivertData divertData : result) {
                // Each item is logged with its own policy, the remark key and status 3.
                divertTacticsLogDao.saveDivertLog(divertData.getDevDivert(), divertData.getPolicy(), remark, 3);
            }
        }
    }

    /**
     * Builds a normal-level operation log whose detail parameter is the limit as text, for example
     * "10000"; setSysLogService must have been called before this runs.
     */
    private void writeSyslog(DivertTactics divertTactics, int limit) {
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("atic.bis.divert.tactics.log.auto.delete");
        sysLog.setModule("lego.dic.module.AticBis");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(divertTactics.getClientIp());
        sysLog.setTarget("atic.bis.divert.tactics.log.auto.tactics.divertlog");
        sysLog.setTargetLocal(true);
        sysLog.setOperator(divertTactics.getOperator());
        sysLog.setDetail("atic.bis.divert.tactics.log.auto.delete.success");
        String[] para = new String[1];
        para[0] = String.valueOf(limit);
        sysLog.setDetailPara(para);
        sysLog.setResult(1);
        sysLogService.writeOptLog(sysLog);
    }

    /**
     * Copying and clearing happen inside one synchronized block, so an item added by addDivertData
     * lands either in this snapshot or in the queue for a later run, never in both.
     */
    private List<DivertData> getBatchData() {
        List<DivertData> result;
        synchronized (nowProcessing) {
            result = new ArrayList<DivertData>();
            result.addAll(nowProcessing);
            //清空列表
            nowProcessing.clear();
        }
        return result;
    }

    /**
     * For each item, looks up an existing tactic by device ID and divert IP, then either queues an
     * auto-mode form for batch deploy or saves a manual-mode tactic with status 0 and writes its
     * creation log.
     */
    private void startDivert(List<DivertData> divertDataList) {
        for (DivertData divertData : divertDataList) {
            DivertTactics divertTactics = divertData.getDevDivert();
            long deviceId = divertTactics.getDeviceId();
            String zoneIp = divertTactics.getDivertIp();
            logger.info("startDivert, deviceIp=" + getcleanedMessage(device.getIpAddress()) + ", zoneIp=" + zoneIp + "");
            DivertTactics divertInDB = divertTacticsDao.getDivertTacticsByZoneIp(deviceId, zoneIp);
            // An existing record goes on only when its status is 0, the incoming mode is 0 and the
            // stored mode is not 2; any other combination, including a null incoming mode, is
            // skipped, for example a stored status of 1.
            if (null != divertInDB) {

                //存在同步下发的同一条牵引，按普通重复牵引跳过不处理
                if (divertInDB.getDivertStatus() != 0
                    || !Integer.valueOf(0).equals(divertTactics.getDivertMode())
                    || divertInDB.getDivertMode() == 2) {
                    logger.info("Repeated divert task and return, deviceIp=" + getcleanedMessage(device.getIpAddress()) + ", zoneIp=" + divertTactics.getDivertIp()
                        + ", RAM divertMode =" + divertTactics.getDivertMode() + ", DB divertMode =" + divertInDB.getDivertMode() + ", divertStatus=" + divertInDB.getDivertStatus());
                    continue;
                }
                logger.info("start exist off divert , deviceIp=" + getcleanedMessage(device.getIpAddress()) + ", zoneIp=" + divertTactics.getDivertIp()
                    + ", RAM divertMode =" + divertTactics.getDivertMode() + ", DB divertMode =" + divertInDB.getDivertMode() + ", divertStatus=" + divertInDB.getDivertStatus());

            }
            //自动模式,立即启动
            divertTactics.setOperator("system");
            //获取前置机ip
            String clientIp = System.getProperty("nms.server.host");
            divertTactics.setClientIp(clientIp);// divertTacticsService中的日志上报接口需要显示触发终端的IP
            // The null check comes first because comparing a null Integer with 0 would throw on
            // unboxing; mode 0 is queued, while null or any other mode falls through to the manual
            // path.
            if (null != divertTactics.getDivertMode() && divertTactics.getDivertMode() == 0) {
                //加入集中处理集合
                DivertTacticsForm form = AticUtil.copyProperties(divertTactics, new DivertTacticsForm());
                needDeployProcessing.add(form);
                continue;
            }
            //手工模式,只保存
            logger.info("divert mode is manual, just save it.");
            // On the manual path, only zones whose type is 1 may get a VPN name before saving.
            IZoneService zoneService =
                ServiceContext.getInstance().getService("zoneService", IZoneService.class);
            if (zoneService.getById(divertTactics.getZoneId()).getZoneType() == 1) {
                IVpnDeviceService vpnDeviceService = ServiceContext.getInstance()
                    .getService("vpnDeviceService", IVpnDeviceService.class);
                // The prefix length is 32 for an IPv4 address and 128 otherwise; an excluded
                // address, or a zone with no included VPN, leaves vpnName as it was.
                if (vpnDeviceService.isVpnExcluded(divertTactics.getDeviceId(), divertTactics.getZoneId(),
                    divertTactics.getDivertIp(), (IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128))) {
                    logger.info("divert mode is manual, just save it.");
                } else if (!vpnDeviceService.isVpnIncluded(divertTactics.getDeviceId(), divertTactics.getZoneId())) {
                    logger.info("divert mode is manual, just save it.");
                } else {
                    String vpnName = vpnDeviceService.getIncludedVpn(divertTactics.getDeviceId(), divertTactics.getZoneId(),
                        divertTactics.getDivertIp(), (IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128));
                    divertTactics.setVpnName(vpnName);
                }
            }
            // Status 0 is set before copying, so the saved form carries it.
            divertTactics.setDivertStatus(0);
            DivertTacticsForm form = new DivertTacticsForm();
            AticUtil.copyProperties(divertTactics, form);
            divertTacticsService.saveDivertTactics(form);
            DivertTacticsLogForm divertTacticsLogForm = new DivertTacticsLogForm();
            divertTacticsLogForm.setZoneId(divertTactics.getZoneId());
            divertTacticsLogForm.setDeviceId(divertTactics.getDeviceId());
            divertTacticsLogForm.setDivertIp(divertTactics.getDivertIp());
            divertTacticsLogForm.setOperator(divertTactics.getOperator());
            divertTacticsLogForm.setClientIp(divertTactics.getClientIp());
            // Start and end IPs are filled only when the range has exactly two entries.
            String[] ipRange = IPUtil.getSubnetRange(divertTactics.getDivertIp(), divertTactics.getMask());
            if (ipRange != null && ipRange.length == 2) {
                divertTacticsLogForm.setStartIp(ipRange[0]);
                divertTacticsLogForm.setEndIp(ipRange[1]);
            }
            divertTacticsLogForm.setMask(divertTactics.getMask());
            // Log time is stored in seconds, not milliseconds.
            divertTacticsLogForm.setLogTime(System.currentTimeMillis() / 1000);
            divertTacticsLogForm.setDivertMode(divertTactics.getDivertMode());
            if (null != divertTactics.getVpnName() && !divertTactics.getVpnName().isEmpty()) {
                divertTacticsLogForm.setVpnName(divertTactics.getVpnName());
            } else {
                // The log shows "--" when the VPN name is null or empty.
                divertTacticsLogForm.setVpnName("--");
            }
            divertTacticsService.fillDivertLog(divertTacticsLogForm,
                AticConstants.DIVERT_LOG_OPER_TYPE_CREATE_REST,
                4,
                1, "");

        }
    }

    /**
     * Works from the stored record rather than the incoming one: missing records and stored mode 2
     * are skipped, status 1 goes to the batch stop call, and status 0 is removed directly.
     */
    private void stopDivert(List<DivertData> divertDataList) {
        for (DivertData divertData : divertDataList) {
            DivertTactics divertTactics = divertData.getDevDivert();
            String zoneIp = divertTactics.getDivertIp();
            logger.info("stopDivert, deviceIp=" + getcleanedMessage(device.getIpAddress()) + ", zoneId=" + divertTactics.getZoneId() + ", zoneIp=" + zoneIp + "");
            // 根据设备ID，zone地址查找牵引，如果不存在，返回。
            DivertTactics divertInDB = divertTacticsDao.getDivertTacticsByZoneIp(divertTactics.getDeviceId(), zoneIp);
            if (divertInDB == null) {
                logger.info("Cannot find divertTask and return, deviceIp=" + getcleanedMessage(device.getIpAddress()) + ", zoneId=" + divertTactics.getZoneId() + ", zoneIp=" + zoneIp);
                continue;
            }
            // 牵引方式为2的牵引不在此处理，跳过
            if (divertInDB.getDivertMode() == 2) {
                continue;
            }
            // Operator and client IP are set on the stored object before it is copied into the
            // form.
            divertInDB.setOperator("system");
            //获取前置机ip
            String clientIp = System.getProperty("nms.server.host");
            divertInDB.setClientIp(clientIp);// divertTacticsService中的日志上报接口需要显示触发终端的IP
            DivertTacticsForm divertTacticsForm = AticUtil.copyProperties(divertInDB, new DivertTacticsForm());
            // A record with status 1 joins the batch; otherwise a mode 0 record gets a stop-alarm
            // call. So status 0 with mode 0 gets both the alarm call and removal, while a status
            // other than 0 or 1 gets at most the alarm call.
            if (1 == divertTacticsForm.getDivertStatus()) {
                //加入集中处理集合
                needDeployProcessing.add(divertTacticsForm);
            } else if (0 == divertTacticsForm.getDivertMode()) {
                divertTacticsService.tellToStopAlarm(divertTacticsForm);
            }
            if (0 == divertTacticsForm.getDivertStatus()) {
                divertTacticsService.removeDivertTacticsByRestful(divertTacticsForm);
                logger.info("remove the divert : " + divertTactics + " by thread.");
            }
        }
    }

    /**
     * Appends under the queue lock so callers on other threads do not race with getBatchData; a
     * null list throws NullPointerException at the size call.
     */
    public void addDivertData(List<DivertData> divertDataList) {
        logger.info("Add divertDataList to nowProcessing, size=" + divertDataList.size());
        synchronized (nowProcessing) {
            nowProcessing.addAll(divertDataList);
        }
    }

    public AticDevice getDevice() {
        return device;
    }

    public void setDevice(AticDevice device) {
        this.device = device;
    }

    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }

    public int getAction() {
        return action;
    }

    /**
     * The new value only affects the branch if it is set before run reaches the action check.
     */
    public void setAction(int action) {
        this.action = action;
    }

}
