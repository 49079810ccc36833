/*
 * Runs divert and undivert jobs for one device on a worker thread. Producers call addDivertData or
 * replayData4Thread to put DivertData items into the shared nowProcessing list. On each pass, run
 * takes a snapshot of that list under its lock and clears it. It then handles each item outside
 * the lock and sleeps one second, and it ends once it finds the list empty. Items with policy 9 go
 * to stopDivert, which stops and removes the stored record for the zone IP. Every other policy
 * goes to startDivert, which either deploys through IDivertTacticsService or only saves the record
 * and a log entry.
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
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IVpnDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DivertThread extends Thread {
    
    /**
     * Pause in milliseconds between passes of run, so one second.
     */
    private static final int I_WANNA_SLEEP_FOR_A_WHILE = 1000;
    /**
     * Passed to queryAndDeleteLog after a failed item. TEN_THOUSAND is also reported as the detail
     * parameter of the auto delete system log.
     */
    private static final int TEN_THOUSAND =10000;
    private static final int FIVE_MILLION =5000000;

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

    /**
     * Pending work shared between producer threads and run. Every compound step, such as snapshot
     * plus clear or duplicate scan plus add, holds this list's monitor, so no item is lost between
     * a copy and the clear.
     */
    private List<DivertData> nowProcessing = Collections.synchronizedList(new ArrayList<DivertData>());
    
    /**
     * Device whose IP names the thread and appears in every log line. Its MoId becomes the device
     * id of replayed records.
     */
    private AticDevice device;

    private DivertTacticsLogDao divertTacticsLogDao;

    private DivertTacticsDao divertTacticsDao;
    
    private IDivertTacticsService divertTacticsService;

    private IZoneMgrNorthSerice zoneMgrNorthSerice;
    
    private ISysOptLog sysLogService;

    /**
     * Stored and shown in the thread name.
     */
    private int action;

    /**
     * device must be non-null because its IP is read for the thread name. The millisecond suffix
     * keeps names of threads built for the same device and action apart.
     */
    public DivertThread(AticDevice device,
                        DivertTacticsLogDao divertTacticsLogDao,
                        DivertTacticsDao divertTacticsDao,
                        IDivertTacticsService divertTacticsService,
                        IZoneMgrNorthSerice zoneMgrNorthSerice,
                        int action) {
        this.setName("DivertThread_"
                     + device.getIpAddress() + "_action_"
                     + action + "_" + System.currentTimeMillis());
        this.device = device;
        this.divertTacticsLogDao = divertTacticsLogDao;
        this.divertTacticsDao = divertTacticsDao;
        this.divertTacticsService = divertTacticsService;
        this.zoneMgrNorthSerice = zoneMgrNorthSerice;
        this.action = action;
        logger.info("construct a telnet divert thread, threadName=" + this.getName());
    }

    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Each pass processes one snapshot, so items added while a batch runs wait for the next pass
     * one second later. The thread exits only when a check finds the queue empty. Exceptions from
     * a pass are logged and do not end the loop, and an interrupted sleep is logged and ignored.
     */
    @Override
    public void run() {
        synchronized (nowProcessing) {
            logger.info("Telnet divert thread start, threadName="
                        + this.getName() + ", dataSize=" + nowProcessing.size());
        }
        // Dead cycle, until there is no data.
        while (!nowProcessing.isEmpty()) {
            // software exception can be ignored.
            try {
                this.startOrStopDivertFromQueue();
            } catch (Exception e) {
                logger.error(e.getMessage());
            }
            // default thread sleep for a while
            try {
                Thread.sleep(I_WANNA_SLEEP_FOR_A_WHILE);
            } catch (Exception e) {
                logger.error(e.getMessage());
            }
        }
        logger.info("Telnet divert thread end, threadName=" + this.getName());
    }

    /**
     * Handles one snapshot in arrival order. Each item has its own try block, so one failure does
     * not stop the rest of the batch.
     */
    private void startOrStopDivertFromQueue() {
        List<DivertData> result = getBatchData();
        
        while (!result.isEmpty()) {
            DivertData divertData = result.remove(0);
            logger.info("begin to process, zoneIp=" + divertData.getDevDivert().getDivertIp()
                        + ", zoneId=" + divertData.getDevDivert().getZoneId()
                        + ", deviceIp=" + this.getcleanedMessage(device.getIpAddress()));
            try {
                // Any value other than 9, including unknown ones, is treated as a start request.
                if (9 == divertData.getPolicy()) {
                    // policy 9: stop and remove the divert
                    this.stopDivert(divertData);
                } else {
                    // start divert
                    this.startDivert(divertData);
                }
            } catch (Exception e) {
                logger.error(e.getMessage());
                String remark = "firewall.exception";
                // Deploy and stop failures are caught inside startDivert and stopDivert, so this
                // handler sees exceptions from the other steps, such as lookups, the manual save
                // path or the final remove. Pruning is requested with 5,000,000 and 10,000, and a
                // system operation log is written only when it returns true.
                boolean logCleanFlag=divertTacticsLogDao.queryAndDeleteLog(FIVE_MILLION,TEN_THOUSAND);
                if(logCleanFlag){
                	writeSyslog(divertData.getDevDivert(),TEN_THOUSAND);
                }
                // Saves the failure against the queued record with remark firewall.exception and
                // value 3, whether or not pruning happened.
                this.divertTacticsLogDao.saveDivertLog(divertData.getDevDivert(),
                                                       divertData.getPolicy(), remark, 3);
            }
        }
    }
    
    /**
     * Records the automatic log pruning as a normal-level operation log. It shows the queued
     * record's operator and client IP, result 1, and the limit as its single detail parameter.
     */
    private void writeSyslog(DivertTactics divertTactics, int limit){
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
     * Copies and clears the queue inside one synchronized block, so every pending item lands in
     * exactly one batch. The returned list belongs only to the caller, so processing runs without
     * the lock and producers are not held up by device calls.
     */
    private List<DivertData> getBatchData() {
        List<DivertData> result;
        synchronized (nowProcessing) {
            result = new ArrayList<DivertData>();
            result.addAll(nowProcessing);

            nowProcessing.clear();
        }

        return result;
    }

    /**
     * Starts or records a divert for the queued zone IP, after checking the stored record found by
     * device id and that IP.
     */
    private void startDivert(DivertData divertData) {
        DivertTactics divertTactics = divertData.getDevDivert();
        long deviceId = divertTactics.getDeviceId();
        String zoneIp = divertTactics.getDivertIp();
        logger.info("startDivert, deviceIp=" + this.getcleanedMessage(device.getIpAddress())
                    + ", zoneIp=" + zoneIp);

        DivertTactics divertInDB = divertTacticsDao.getDivertTacticsByZoneIp(deviceId, zoneIp);
        if (null != divertInDB) {
		// Skips when the stored record is already on (status not 0), the request is not mode 0, or
		// the stored record has mode 2. With a stored record, work goes on only for stored status
		// 0, stored mode not 2 and request mode 0. For example, stored status 0 and mode 1 with
		// request mode 0 is deployed again.
		if (divertInDB.getDivertStatus() != 0
				|| divertTactics.getDivertMode() != 0
				|| divertInDB.getDivertMode() == 2) {
			logger.info("Repeated divert task and return, deviceIp="
					+ this.getcleanedMessage(device.getIpAddress()) + ", zoneIp="
					+ divertTactics.getDivertIp() + ", RAM divertMode ="
					+ divertTactics.getDivertMode() + ", DB divertMode ="
					+ divertInDB.getDivertMode() + ", divertStatus="
					+ divertInDB.getDivertStatus());
			return;
		} else {
			logger.info("start exist off divert , deviceIp="
					+ this.getcleanedMessage(device.getIpAddress()) + ", zoneIp="
					+ divertTactics.getDivertIp() + ", RAM divertMode ="
					+ divertTactics.getDivertMode() + ", DB divertMode ="
					+ divertInDB.getDivertMode() + ", divertStatus="
					+ divertInDB.getDivertStatus());
		}
        }
        // Work done here is attributed to operator system and to the host in the nms.server.host
        // property, which is null when the property is unset.
        divertTactics.setOperator("system");
        String clientIp = System.getProperty("nms.server.host");
        divertTactics.setClientIp(clientIp);
        // Mode 0 deploys and saves in one service call with the replay count. A null or any other
        // mode takes the save-only branch. That branch runs only when no stored record exists,
        // since an existing record with a request mode other than 0 returned above.
        if (null != divertTactics.getDivertMode() 
        	&& 0 == divertTactics.getDivertMode()) {
            try {
            	logger.info("divert mode is auto, deploy and save it");
                DivertTacticsForm form = AticUtil.copyProperties(divertTactics, new DivertTacticsForm());
                // A deploy failure is logged here and not rethrown, so it never produces the
                // firewall.exception log entry.
                this.divertTacticsService.deployAndSaveDivertTactics(form, divertData.getReplayNum(), true);
            } catch (Exception e) {
                logger.error("start divert failed, zoneIp = " + divertTactics.getDivertIp() + ". " + e.getMessage());
            }
        } else {
            logger.info("divert mode is manual, just save it.");
            
            // Only zones of type 1 are matched against VPN configuration. Other zone types are
            // saved without a VPN name.
            IZoneService zoneService = ServiceContext.getInstance().getService(
                "zoneService", IZoneService.class);
            // 判断导流IP的对象是否是资产组，只有资产组才会去对接VPN设备
            if (zoneService.getById(divertTactics.getZoneId()).getZoneType().intValue() == 1) {

                IVpnDeviceService vpnDeviceService = ServiceContext
                    .getInstance().getService("vpnDeviceService", IVpnDeviceService.class);
                // The divert IP is checked as a single host, with prefix 32 for IPv4 and 128
                // otherwise. An excluded host gets no VPN name. Otherwise, if the zone belongs to
                // a VPN on this device, the VPN that includes the host is stored in the record and
                // later shows in the log entry.
                if (vpnDeviceService.isVpnExcluded(divertTactics.getDeviceId(), divertTactics.getZoneId(), divertTactics
                    .getDivertIp(), IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128)) {
                	logger.info("divert mode is manual, just save it.");
                }
                else if (vpnDeviceService.isVpnIncluded(divertTactics.getDeviceId(), divertTactics.getZoneId())) {
                    String vpnName = vpnDeviceService.getIncludedVpn(divertTactics.getDeviceId(), divertTactics
                        .getZoneId(), divertTactics.getDivertIp(), IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32
                        : 128);
                    divertTactics.setVpnName(vpnName);
                } else {
                	logger.info("divert mode is manual, just save it.");
                }
            }
            
            // Manual records are saved as off (status 0). A later mode 0 start for the same IP can
            // then deploy them, and a stop request removes them without a device stop call.
            divertTactics.setDivertStatus(0);
            DivertTacticsForm form = new DivertTacticsForm();
            AticUtil.copyProperties(divertTactics, form);
            this.divertTacticsService.saveDivertTactics(form);
            DivertTacticsLogForm divertTacticsLogForm = new DivertTacticsLogForm();
            divertTacticsLogForm.setZoneId(divertTactics.getZoneId());
            divertTacticsLogForm.setDeviceId(divertTactics.getDeviceId());
            divertTacticsLogForm.setDivertIp(divertTactics.getDivertIp());
            divertTacticsLogForm.setOperator(divertTactics.getOperator());
            divertTacticsLogForm.setClientIp(divertTactics.getClientIp());
            
            // Start and end IP are filled only when the subnet range comes back with exactly two
            // entries; otherwise they stay unset in the log entry.
            String[] ipRange = IPUtil.getSubnetRange(divertTactics.getDivertIp(), divertTactics.getMask());
            if(ipRange!=null&&ipRange.length==2){
                divertTacticsLogForm.setStartIp(ipRange[0]);
                divertTacticsLogForm.setEndIp(ipRange[1]);
            }
            
            divertTacticsLogForm.setMask(divertTactics.getMask());
            // Log time is in seconds since the epoch.
            divertTacticsLogForm.setLogTime(System.currentTimeMillis() / 1000);
            divertTacticsLogForm.setDivertMode(divertTactics.getDivertMode());
            // A null or empty VPN name is written as "--".
            if (null != divertTactics.getVpnName() && !divertTactics.getVpnName().isEmpty()) {
                divertTacticsLogForm.setVpnName(divertTactics.getVpnName());
            }
            else {
                divertTacticsLogForm.setVpnName("--");
            }
            this.divertTacticsService
                .fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_CREATE, 4, 1, "");
        }
    }

    /**
     * Stops and deletes the stored record for the queued zone IP. The stored record, not the
     * queued one, supplies status and mode, and records with mode 2 are never touched here.
     */
    private void stopDivert(DivertData divertData) {
        DivertTactics divertTactics = divertData.getDevDivert();
        String zoneIp = divertTactics.getDivertIp();

        logger.info("stopDivert, deviceIp=" + this.getcleanedMessage(device.getIpAddress())
                    + ", zoneId=" + divertTactics.getZoneId() + ", zoneIp=" + zoneIp);

        DivertTactics divertInDB = divertTacticsDao.getDivertTacticsByZoneIp(divertTactics.getDeviceId(), zoneIp);
        if (null == divertInDB) {
            logger.info("Cannot find divertTask and return, deviceIp="
                        + this.getcleanedMessage(device.getIpAddress()) + ", zoneId="
                        + divertTactics.getZoneId() + ", zoneIp=" + zoneIp);
            return;
        } else {
            // 导流模式为2的策略不由线程删除
            if (divertInDB.getDivertMode().intValue() == 2) {
                return;
            }

        }
        divertInDB.setOperator("system");
        String clientIp = System.getProperty("nms.server.host");
        divertInDB.setClientIp(clientIp);
        DivertTacticsForm divertTacticsForm = AticUtil.copyProperties(divertInDB, new DivertTacticsForm());

        // Status 1 means the divert is on, so it is stopped on the device first. The form returned
        // by the stop call replaces the local one, so the removal check below sees the status
        // after stopping. For example, a returned status 0 lets the record be removed, while any
        // other status keeps it.
        if (1 == divertTacticsForm.getDivertStatus()) {
            try {
            	logger.info("divert status is on, stop it first.");
                divertTacticsForm = divertTacticsService.stopSigleDivertTactics(
                    divertTacticsForm, true, divertData.getReplayNum());
            } catch (LegoCheckedException e) {
                // Any checked failure ends the method. Only error code 571212 still removes the
                // record, and for mode 0 it also sends the stop-alarm notice.
                Long errorCode = e.getErrorCode();
                if( 571212 == errorCode.intValue()){
                    this.divertTacticsService.removeDivertTactics(divertTacticsForm);
                    if (0 == divertTacticsForm.getDivertMode()) {
                        this.divertTacticsService.tellToStopAlarm(divertTacticsForm);
                    }
                }
                return;

            } catch (Exception e) {
                logger.error("stop divert failed, zoneIp = " + divertTactics.getDivertIp() + ". " + e.getMessage());
                return;
            }
        }else{
            // A record that is not on needs no device call. For mode 0, the stop-alarm notice is
            // sent before the removal check.
            if (0 == divertTacticsForm.getDivertMode()) {
                this.divertTacticsService.tellToStopAlarm(divertTacticsForm);
            }
        }

        // Removal happens only when status is 0 here, either because the record was already off or
        // because the stop call reported it off.
        if (0 == divertTacticsForm.getDivertStatus()) {
            this.divertTacticsService.removeDivertTactics(divertTacticsForm);
            logger.info("remove the divert : " + divertTactics + " by thread.");
        }
    }

    /**
     * Builds a fresh record for a replay, with creation time in seconds. Start and end IP come
     * from the subnet of zoneIp and mask, or both are zoneIp when the range lacks two entries. The
     * divert mode is read from the zone policy and stays unset when no policy form is returned.
     */
    private DivertTactics composeDivertTactics(long deviceId, long zoneId, String zoneIp,
                                               Integer mask, String vpnName) {
        DivertTactics divertTactics = new DivertTactics();
        divertTactics.setDeviceId(deviceId);
        divertTactics.setZoneId(zoneId);
        divertTactics.setCreateTime(Calendar.getInstance().getTimeInMillis() / 1000);
        divertTactics.setDivertIp(zoneIp);
        divertTactics.setMask(mask);
        String[] zoneIps = IPUtil.getSubnetRange(zoneIp, mask);
        if (zoneIps.length == 2) {
            divertTactics.setStartIp(zoneIps[0]);
            divertTactics.setEndIp(zoneIps[1]);
        } else {
            divertTactics.setStartIp(zoneIp);
            divertTactics.setEndIp(zoneIp);
        }

        divertTactics.setVpnName(vpnName);
        ZonePolicyApplyForm zonePolicyApplyForm = zoneMgrNorthSerice.getDivertMode(zoneId);
        if(null != zonePolicyApplyForm){
            divertTactics.setDivertMode(zonePolicyApplyForm.getDivertMode());
        }
        return divertTactics;
    }

    /**
     * Enqueues a replay unless the pending queue already holds an item with the same divert IP and
     * mask, so repeated replays of one subnet collapse into one job. Items already taken into the
     * running batch are not compared.
     */
    private void replayDivertData(DivertData divertData) {
        logger.info("replay to nowProcessing, pkId=" + divertData.getDevDivert().getId()
                    + ", zoneIp=" + divertData.getDevDivert().getDivertIp());
        String zoneIp = divertData.getDevDivert().getDivertIp();
        int mask = divertData.getDevDivert().getMask();

        synchronized (nowProcessing) {
            Iterator<DivertData> iterator = nowProcessing.iterator();
            while (iterator.hasNext()) {
                DivertData nowData = iterator.next();
            	if (nowData.getDevDivert().getDivertIp().equals(zoneIp)&&nowData.getDevDivert().getMask() == mask) {
            		return;
            	}
            }
            nowProcessing.add(divertData);
        }
    }

    /**
     * Appends every item with no duplicate check; this does not start the thread.
     */
    public void addDivertData(List<DivertData> divertDataList) {
        logger.info("Add divertDataList to nowProcessing, size="
                    + divertDataList.size());
        synchronized (nowProcessing) {
            nowProcessing.addAll(divertDataList);
        }
    }

    /**
     * Rebuilds the record from the start IP, mask, zone and VPN name of the given tactics, with
     * this device's MoId as device id. The divert mode is therefore read again from the zone
     * policy, and no other fields are carried over.
     */
    public void replayData4Thread(DivertTactics divertTactics, int policy, int replayNum) {
        Long zoneId = divertTactics.getZoneId();
        String zoneIp = divertTactics.getStartIp();
        Integer mask = divertTactics.getMask();
        String vpnName = divertTactics.getVpnName();
        DivertTactics divertT = this.composeDivertTactics(device.getMoId(), zoneId, zoneIp, mask, vpnName);
        replayDivertData(new DivertData(divertT, policy, replayNum));
        return;
    }

    /**
     * 
     * @return the device
     */
    public AticDevice getDevice() {
        return device;
    }

    /**
     * @param device the device to set
     */
    public void setDevice(AticDevice device) {
        this.device = device;
    }

	/**
	 * Must be set before any item fails, because writeSyslog calls this service directly.
	 */
	public void setSysLogService(ISysOptLog sysLogService) {
		this.sysLogService = sysLogService;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}
}
