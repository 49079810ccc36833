/*
 * Runs a background worker that drains a shared queue of outbound divert tasks and either starts
 * or stops an outbound divert tactic for each one. Producers add work through addDivertData, or
 * through replayData4Thread, which builds a tactic from a DivertTactics and enqueues it unless a
 * task with the same source IP is already waiting. Both paths lock on the queue list. The worker
 * loop takes batches of up to 20 tasks. It sends policy 98 to stopDivert and every other policy to
 * startDivert, and each of those checks the stored tactic by zone IP before calling the tactics
 * service. setSysLogService must be called before a failure can reach writeSyslog, since that
 * field is set nowhere else.
 */
package com.hs.atic.util;

import com.hs.atic.bis.dao.OutboundDivertTacticsDao;
import com.hs.atic.bis.dao.OutboundDivertTacticsLogDao;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.bis.model.FlowSpecBGP;
import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsForm;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @description: 用于定时处理 出向引流策略队列中的任务
 */

public class DivertOutboundThread extends Thread {

    /**
     * Pause in milliseconds passed to Thread.sleep in run's loop.
     */
    private static final int I_WANNA_SLEEP_FOR_A_WHILE = 100;

    /**
     * Most tasks getBatchData hands out per call: a queue of 45 yields batches of 20, 20 and 5.
     */
    private static final int BATCH_SIZE = 20;

    /**
     * Second argument to queryAndDeleteLog, and also the number written as the detail parameter of
     * the syslog entry recorded when that call returns true.
     */
    private static final int TEN_THOUSAND = 10000;

    // 5million
    private static final int FIVE_MILLION = 5000000;

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

    /**
     * Pending task queue shared between the producers and the worker. Every access synchronizes on
     * this list object, so it also serves as the lock, and tasks are taken from the front, so they
     * run in insertion order.
     */
    private List<OutboundDivertData> nowProcessing = new ArrayList<>();

    private FlowSpecBGP bgp;

    /**
     * Loop flag checked by both run and startOrStopDivertFromQueue; once it is false the worker
     * finishes the batch in hand and then leaves both loops.
     */
    private boolean active = true;

    private OutboundDivertTacticsLogDao outboundDivertTacticsLogDao;

    private OutboundDivertTacticsDao outboundDivertTacticsDao;

    private IOutboundDivertTacticsService outboundDivertTacticsService;

    private IZonePolicyApplyService zonePolicyApplyService;

    private ISysOptLog sysLogService;

    /**
     * @description: 创建出向引流线程
     * @param: bgp
     * @param: divertTacticsLogDao
     */
    public DivertOutboundThread(FlowSpecBGP bgp, OutboundDivertTacticsLogDao divertTacticsLogDao,
                                OutboundDivertTacticsDao divertTacticsDao,
                                IOutboundDivertTacticsService divertTacticsService,
                                IZonePolicyApplyService zonePolicyApplyService) {
        // The thread name carries the BGP local address, which identifies this worker's peer in
        // thread dumps and logs.
        setName("DivertThread_" + bgp.getLocalAddress());
        this.bgp = bgp;
        this.outboundDivertTacticsLogDao = divertTacticsLogDao;
        this.outboundDivertTacticsDao = divertTacticsDao;
        this.outboundDivertTacticsService = divertTacticsService;
        this.zonePolicyApplyService = zonePolicyApplyService;
        logger.info("construct a divert thread, LocalAddress=" + getcleanedMessage(bgp.getLocalAddress()) + ", BgpRouterId=" + getcleanedMessage(bgp.getBgpRouterId()));
    }

    /**
     * Replaces every CR and LF with an underscore so a logged value stays on one log line, e.g.
     * "a\nb" becomes "a_b"; null becomes an empty string.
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
        // Exceptions from the queue loop and from sleep are only logged, so the thread keeps
        // running until active is cleared.
        while (active) {
            try {
                startOrStopDivertFromQueue();
            } catch (Exception e) {
                logger.error(e.getMessage());
            }
            try {
                Thread.sleep(I_WANNA_SLEEP_FOR_A_WHILE);
            } catch (Exception e) {
                logger.error(e.getMessage());
            }
        }
    }

    /**
     * @Description: 定时任务, 用于处理引流队列的任务
     * @param:
     * @return: void
     */
    private void startOrStopDivertFromQueue() {
        // Keeps polling while active; an empty batch skips the inner loop and the outer loop
        // immediately asks for the next batch.
        while (active) {
            // 获取可用于处理的数据
            List<OutboundDivertData> result = this.getBatchData();
            while (!result.isEmpty()) {
                // Removing from the front processes the batch in the order getBatchData returned
                // it.
                OutboundDivertData outboundDivertData = result.remove(0);
                logger.info("begin to process, zoneIp=" + outboundDivertData.getDevDivert().getSourceIp()
                        + ", zoneId=" + outboundDivertData.getDevDivert().getZoneId()
                        + ", LocalAddress=" + getcleanedMessage(this.bgp.getLocalAddress())
                        + ", BgpRouterId=" + getcleanedMessage(this.bgp.getBgpRouterId()));
                try {
                    // Policy 98 selects stopping; any other value goes to startDivert.
                    if (98 == outboundDivertData.getPolicy()) {
                        // 关闭引流策略
                        stopDivert(outboundDivertData);
                    } else {
                        // 启动引流策略
                        startDivert(outboundDivertData);
                    }
                } catch (Exception e) {
                    logger.error(e.getMessage());
                    // A task that throws triggers log pruning: queryAndDeleteLog is called with
                    // 5,000,000 and 10,000, and a syslog entry is written only when it returns
                    // true. The failure itself is then saved to the divert log with this remark
                    // key and the value 3 in either case.
                    String remark = "firewall.exception";
                    // 当日志批量删除完成时, 写入系统日志
                    if (this.outboundDivertTacticsLogDao.queryAndDeleteLog(FIVE_MILLION, TEN_THOUSAND)) {
                        writeSyslog(outboundDivertData.getDevDivert(), TEN_THOUSAND);
                    }
                    this.outboundDivertTacticsLogDao.saveDivertLog(outboundDivertData.getDevDivert(), outboundDivertData.getPolicy(), remark, 3);
                }
            }
        }
    }

    /**
     * @param: limit 每次最多删除的条目数
     * @description: 当日志批量删除完成时, 写入系统日志
     */
    private void writeSyslog(OutboundDivertTactics outboundDivertTactics, int limit) {
        // Builds a normal-level operation log entry whose texts are resource keys. Terminal IP and
        // operator come from the failing tactic, and limit becomes the single detail parameter,
        // e.g. 10000 gives {"10000"}.
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("atic.bis.divert.tactics.log.auto.delete");
        sysLog.setModule("lego.dic.module.AticBis");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(outboundDivertTactics.getClientIp());
        sysLog.setTarget("atic.bis.divert.tactics.log.auto.tactics.divertlog");
        sysLog.setTargetLocal(true);
        sysLog.setOperator(outboundDivertTactics.getOperator());
        sysLog.setDetail("atic.bis.divert.tactics.log.auto.delete.success");
        String[] para = new String[1];
        para[0] = String.valueOf(limit);
        sysLog.setDetailPara(para);
        sysLog.setResult(1);
        this.sysLogService.writeOptLog(sysLog);
    }

    /**
     * @Description: 获取可用于处理的数据, 每次默认最多20条
     * @param:
     * @return: java.util.List<OutboundDivertData>
     */
    private List<OutboundDivertData> getBatchData() {
        List<OutboundDivertData> result;
        // The lock keeps producers from adding while the batch is copied out and removed.
        synchronized (this.nowProcessing) {
            result = new ArrayList<>();
            // With more than 20 waiting, the first 20 are copied and that sublist view is cleared,
            // which removes them from the queue. With 20 or fewer, everything is taken, and an
            // empty queue gives an empty list.
            if (this.nowProcessing.size() > BATCH_SIZE) {
                result.addAll(this.nowProcessing.subList(0, BATCH_SIZE));
                this.nowProcessing.subList(0, BATCH_SIZE).clear();
            } else {
                result.addAll(this.nowProcessing);
                this.nowProcessing.clear();
            }
        }
        return result;
    }

    /**
     * @Description: 启动出向引流策略
     * @param: outboundDivertData
     * @return: void
     */
    private void startDivert(OutboundDivertData outboundDivertData) {
        OutboundDivertTactics outboundDivertTactics = outboundDivertData.getDevDivert();
        String zoneIp = outboundDivertTactics.getSourceIp();
        logger.info("startDivert, LocalAddress=" + getcleanedMessage(this.bgp.getLocalAddress())
                + ", BgpRouterId=" + getcleanedMessage(this.bgp.getBgpRouterId())
                + ", zoneIp=" + zoneIp);

        if (IPUtil.isIpv4(zoneIp)) {
            outboundDivertTactics.setSourceIp(zoneIp + "/32");
        } else if (IPUtil.isIpv6(zoneIp)) {
            outboundDivertTactics.setSourceIp(zoneIp + "/128");
        } else {
            logger.error("startDivert, zoneIp error:" + zoneIp);
            return;
        }

        OutboundDivertTactics divertInDB = this.outboundDivertTacticsDao.getDivertTacticsByZoneIp(zoneIp);
        if (null != divertInDB) {
            // An existing record with a non-zero status, or with mode 2, is treated as a repeat
            // and skipped. Only a stored record with status 0 and another mode falls through and
            // is deployed again.
            if (divertInDB.getDivertStatus() != 0 || divertInDB.getDivertMode() == 2) {
                logger.info("Repeated divert task and return, LocalAddress=" + getcleanedMessage(this.bgp.getLocalAddress())
                        +  ", BgpRouterId=" + getcleanedMessage(this.bgp.getBgpRouterId()) + ", zoneIp=" + outboundDivertTactics.getSourceIp()
                        + ", RAM divertMode =" + outboundDivertTactics.getDivertMode()
                        + ", DB divertMode =" + divertInDB.getDivertMode()
                        + ", DB divertStatus=" + divertInDB.getDivertStatus());
                return;
            }

            logger.info("start exist off divert , LocalAddress=" + getcleanedMessage(this.bgp.getLocalAddress())
                    +  ", BgpRouterId=" + getcleanedMessage(this.bgp.getBgpRouterId())
                    + outboundDivertTactics.getSourceIp() + ", RAM divertMode =" + outboundDivertTactics.getDivertMode()
                    + ", DB divertMode =" + divertInDB.getDivertMode()
                    + ", DB divertStatus=" + divertInDB.getDivertStatus());
        }
        // Tasks run by this thread are attributed to the "system" operator, with the
        // nms.server.host system property as client IP; protocol is reset to 0.
        outboundDivertTactics.setOperator("system");
        String clientIp = System.getProperty("nms.server.host");
        outboundDivertTactics.setClientIp(clientIp);
        outboundDivertTactics.setProtocol(0);

        // 从区域策略补充引流信息
        ZonePolicyApplyForm zonePolicyApplyForm = this.zonePolicyApplyService.queryByZoneId(outboundDivertTactics.getZoneId());
        // When the zone has an applied policy, its description, device names, outbound next hop,
        // filter action and limit are copied into the tactic; otherwise these fields keep the
        // task's values.
        if (null != zonePolicyApplyForm) {
            outboundDivertTactics.setZoneDesc(zonePolicyApplyForm.getZoneDesc());
            outboundDivertTactics.setZoneId(zonePolicyApplyForm.getZoneId());
            outboundDivertTactics.setDeviceName(zonePolicyApplyForm.getDeviceNames());
            outboundDivertTactics.setNextHop(zonePolicyApplyForm.getOutBoundNextHop());
            outboundDivertTactics.setAction(zonePolicyApplyForm.getOutBoundFilterAction());
            outboundDivertTactics.setThreshold(zonePolicyApplyForm.getOutBoundFilterLimit());
        }

        // Deployment runs only when the task carries a divert mode; tactics built by
        // composeDivertTactics always have mode 1. Deploy failures are logged here and not
        // rethrown, so they never reach the failure handling in startOrStopDivertFromQueue.
        if (null != outboundDivertTactics.getDivertMode()) {
            try {
                logger.info("outbounddivert mode is auto, deploy and save it");
                OutboundDivertTacticsForm form = AticUtil.copyProperties(outboundDivertTactics, new OutboundDivertTacticsForm());
                this.outboundDivertTacticsService.deployAndSaveOutboundDivertTactics(form, true);
            } catch (Exception e) {
                logger.error("start divert failed, zoneIp = " + outboundDivertTactics.getSourceIp() + ". " + e.getMessage());
            }
        }
    }

    /**
     * Stops and deletes the stored tactic for the task's source IP, working on the database copy
     * rather than the queued one. The IP is looked up exactly as queued.
     */
    private void stopDivert(OutboundDivertData outboundDivertData) {
        OutboundDivertTactics outboundDivertTactics = outboundDivertData.getDevDivert();
        String zoneIp = outboundDivertTactics.getSourceIp();
        logger.info("stopDivert, LocalAddress=" + getcleanedMessage(this.bgp.getLocalAddress())
                +  ", BgpRouterId=" + getcleanedMessage(this.bgp.getBgpRouterId()) + ", zoneId=" + outboundDivertTactics.getZoneId() + ", zoneIp=" + zoneIp);

        OutboundDivertTactics outboundDivertInDB = this.outboundDivertTacticsDao.getDivertTacticsByZoneIp(zoneIp);
        if (null == outboundDivertInDB) {
            logger.info("Cannot find outbounddivertTask and return, LocalAddress=" + getcleanedMessage(this.bgp.getLocalAddress())
                    +  ", BgpRouterId=" + getcleanedMessage(this.bgp.getBgpRouterId()) + ", zoneId=" + outboundDivertTactics.getZoneId() + ", zoneIp=" + zoneIp);
            return;
        }

        // Mode 2 records are left untouched here, matching the skip in startDivert.
        if (outboundDivertInDB.getDivertMode() == 2) {
            return;
        }
        outboundDivertInDB.setOperator("system");
        String clientIp = System.getProperty("nms.server.host");
        outboundDivertInDB.setClientIp(clientIp);

        OutboundDivertTacticsForm outboundDivertTacticsForm = AticUtil.copyProperties(outboundDivertInDB, new OutboundDivertTacticsForm());
        // 1 表示开启状态
        if (1 == outboundDivertTacticsForm.getDivertStatus().intValue()) {
            try {
                logger.info("divert status is on, stop it first.");
                outboundDivertTacticsForm = this.outboundDivertTacticsService.stopSigleDivertTactics(outboundDivertTacticsForm, true);

                // 删除数据库
                if (0 == outboundDivertTacticsForm.getDivertStatus().intValue()) {
                    this.outboundDivertTacticsService.removeDivertTactics(outboundDivertTacticsForm);
                    logger.info("remove the divert : " + outboundDivertTactics + " by thread.");
                }
            } catch (LegoCheckedException e) {
                Long errorCode = e.getErrorCode();
                // A checked exception with error code 571212 still leads to removal of the record;
                // other codes end the task without a log line.
                if (571212 == errorCode.intValue()) {
                    this.outboundDivertTacticsService.removeDivertTactics(outboundDivertTacticsForm);
                }
            } catch (Exception e) {
                logger.error("stop divert failed, zoneIp = " + outboundDivertTactics.getSourceIp() + ". " + e.getMessage());
            }
        }
    }

    /**
     * @Description: 构建出向引流策略
     * @param: zoneId
     * @param: zoneIp
     * @param: vpnName
     * @return: com.hs.atic.bis.model.OutboundDivertTactics
     */
    private OutboundDivertTactics composeDivertTactics(long zoneId, String zoneIp, String vpnName) {
        // Builds a fresh tactic with no device, automatic mode 1, and creation time in whole
        // seconds, e.g. a clock of 12,345,678 ms gives 12,345.
        OutboundDivertTactics divertTactics = new OutboundDivertTactics();
        divertTactics.setDeviceId(null);
        divertTactics.setZoneId(zoneId);
        // 单位: 秒
        divertTactics.setCreateTime(Calendar.getInstance().getTimeInMillis() / 1000);
        // ip
        divertTactics.setSourceIp(zoneIp);
        // 模式为自动
        divertTactics.setDivertMode(1);
        return divertTactics;
    }

    /**
     * @Description: 将引流数据添加到等待处理队列中
     * @param: divertData
     * @return: void
     */
    private void replayDivertData(OutboundDivertData divertData) {
        logger.info("replay to nowProcessing, pkId=" + divertData.getDevDivert().getId() + ", zoneIp=" + divertData.getDevDivert().getSourceIp());
        String zoneIp = divertData.getDevDivert().getSourceIp();
        synchronized (this.nowProcessing) {
            for (OutboundDivertData nowData : this.nowProcessing) {
                if (nowData.getDevDivert().getSourceIp().equals(zoneIp)) {
                    return;
                }
            }
            this.nowProcessing.add(divertData);
        }
    }

    /**
     * Appends the whole list without the duplicate check that replayDivertData applies; a null
     * list fails on size() before anything is queued.
     */
    public void addDivertData(List<OutboundDivertData> divertDataList) {
        logger.info("Add divertDataList to nowProcessing, size=" + divertDataList.size());
        synchronized (this.nowProcessing) {
            this.nowProcessing.addAll(divertDataList);
        }
    }

    /**
     * @Description: 重试引流启动或关闭线程
     * @param: divertTactics
     * @param: policy
     * @param: replayNum 重试次数
     * @return: void
     */
    public void replayData4Thread(DivertTactics divertTactics, int policy, int replayNum) {
        Long zoneId = divertTactics.getZoneId();
        String zoneIp = divertTactics.getStartIp();
        String vpnName = divertTactics.getVpnName();
        // The zone's start IP becomes the source IP of the rebuilt tactic; the policy and retry
        // count travel unchanged in the queued OutboundDivertData.
        OutboundDivertTactics divertT = composeDivertTactics(zoneId, zoneIp, vpnName);
        replayDivertData(new OutboundDivertData(divertT, policy, replayNum));
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Clearing the flag lets the worker finish its current batch and exit;
     * DivertOutboundThreadPool.removeThread relies on this.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public FlowSpecBGP getBgp() {
        return this.bgp;
    }

    public void setBgp(FlowSpecBGP bgp) {
        this.bgp = bgp;
    }

    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }

}
