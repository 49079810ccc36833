/*
 * Runs as a background thread that repeats a pass every five seconds while started, removing
 * blackhole diversions that have been in place too long. Each pass first purges NP records whose
 * board blackhole creation failed, then stops the enabled NP diversions that are no longer over
 * their threshold. It then builds a map of unblock times, with a system default under key "0" plus
 * one entry per service provider, and asks the diversion service which records have outlived it.
 * For mode 2 records, both paths first ask the device's collector over RMI and keep any that are
 * still alarming, so those are retried on a later pass. Only the NP path writes an operation log
 * entry for each deleted record, and every service must be injected through its setter before
 * setStart(true) and start().
 */
package com.hs.atic.bis.scheduler;

import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IBlackholeNpService;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.zone.dao.ZoneIpDao;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.collector.service.dao.BlackholeNpDao;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：超过一个时间后，在黑洞设备上清理黑洞恢复正常
 * 功能描述：从黑洞设备删除超时的黑洞引流
 */
public class BlackholeTimeoutScheduler extends Thread{

    /**
     * Unblock time per key, kept across passes: the system default is stored under "0" and each
     * configured service provider under its name. Entries are overwritten on each pass but never
     * removed, and the whole map is handed to getTimeoutDiversionList.
     */
    Map<String, Integer> blackHoleTimeOutMap = new HashMap<String, Integer>();
    /**
     * Enabled NP diversion records, reloaded at the start of each pass and walked by
     * stopBlackholeNpTimeout.
     */
    List<DivertBlackholeForm> divertBlackholeNpFormList = new ArrayList<DivertBlackholeForm>();
    
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);
    /**
     * Loop flag read at the top of each pass; clearing it ends the thread only after the current
     * pass and its five-second sleep.
     */
    private boolean start = false;
    private IConfigBlackholeService configBlackholeService;
    private IDivertBlackholeService blackholeService;
    private PageSizeConfigService pageSizeConfigService;
    private ZoneCollectorRMIProxy collectorRMIProxy;
    private IAticDeviceService aticDeviceService;
    private ICollectorDeviceService collectorDeviceService;
    private ICollectorService collectorService;
    private ISysOptLog sysOptLogService;
    private IBlackholeNpService blackholeNpService;
    private ZoneIpDao zoneIpDao;
    private ZoneDeviceDao zoneDeviceDao;
    private BlackholeNpDao blackholeNpDao;
    
    @Override
    public void run() {
        while (start) {
            try {
            	//删除板卡黑洞创建失败的NP板卡引流记录
            	blackholeNpService.deleteCollectorFailedBlackholeNP();
            	
                // Fetched here but only used after the NP step, when the timeout map is built.
                List<ConfigBlackholeApiForm> configBlackholeApiForms = configBlackholeService.getServiceProvider();
                // Only the first returned row is used, and its value must parse as an integer;
                // otherwise NumberFormatException abandons the rest of this pass, including
                // checkAndNotify, until the next loop.
                List<PageSizeConfig> sysConfigs = pageSizeConfigService.findPageSizeNum("unblockTime");
                divertBlackholeNpFormList = blackholeNpService.blackholeNpByEnableStatus();
                
                // The NP step runs before the timeout map is filled, so it depends on alarm state
                // and thresholds, not on unblock times.
                if(!divertBlackholeNpFormList.isEmpty()){
                	stopBlackholeNpTimeout();
                }
                if(null != sysConfigs && !sysConfigs.isEmpty()){
                    Integer unBolockTime = Integer.valueOf(sysConfigs.get(0).getSysValue());
                    blackHoleTimeOutMap.put(String.valueOf(0), unBolockTime);
                }
                if(null != configBlackholeApiForms && !configBlackholeApiForms.isEmpty()){
                    for(ConfigBlackholeApiForm configBlackholeApi: configBlackholeApiForms){
                        // A provider entry replaces any earlier value stored under the same name.
                        blackHoleTimeOutMap.put(configBlackholeApi.getServiceProvider(), configBlackholeApi.getUnblockTime());
                    }
                }
                // Because entries persist, the map is empty only until the system setting or a
                // provider has been found at least once.
                if(!blackHoleTimeOutMap.isEmpty()){
                    checkAndNotify();
                }
            } catch (Exception e1) {
                // Any failure in the pass, such as a service error or a bad unblockTime value, is
                // only logged, and the loop carries on to the sleep.
                logger.error("blackhole timeout schedule error"+e1.getMessage());
            }
            
            try {
                // Fixed five-second pause between passes; an interrupt is only logged and the loop
                // continues while start is true.
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                logger.error("sleep get error." + e.getMessage());
            }
        }

    }

    /**
     * 检查超时黑洞并删除
     */
    private void checkAndNotify() {
        // The service decides which records have outlived the unblock time for their key; this
        // method only filters the result and deletes.
        List<DivertBlackholeForm> forms = blackholeService.getTimeoutDiversionList(this.blackHoleTimeOutMap);
        if(forms != null && !forms.isEmpty()){
            for(DivertBlackholeForm divertBlackholeForm : forms){
                // Only mode 2 records get the collector alarm check, and among those, blackhole
                // type 1 is skipped entirely. Every other mode falls straight through to deletion.
                if(2 == divertBlackholeForm.getBlackholeMode().intValue()){
                	// 黑洞类型为1的记录跳过
                    if (null != divertBlackholeForm.getBlackholeType()
                            && 1 == divertBlackholeForm.getBlackholeType().intValue()) {
                        continue;
                    }
                    // A null device skips the alarm check, so the record is deleted without it.
                    AticDevice device = aticDeviceService.getDeviceByMoid(divertBlackholeForm.getDeviceId());
                    try{
                        if (null != device){
                            divertBlackholeForm.setDeviceIP(device.getIpAddress());
                            //获取设备所属的管理机
                            Long collectId = collectorDeviceService.getCollectorIdByDevId(device.getMoId());
                            // With no collector the record is neither checked nor deleted, so it
                            // comes back on every pass until an association exists.
                            if (null == collectId) {
                                logger.error("The Device is not associated with a collector. Device Moid is " + device.getMoId());
                                continue;
                            }
                            
                            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectId);
                          //获取管理机上的NotifyFaultSeverityRuleService
                            NotifyFaultSeverityRuleService client = collectorRMIProxy.getNotifyFaultSeverityRuleService(collectorInfo.getIpAddress());
                            if(null != client){
                            	logger.info("BoardBlackHole, get collector " + collectorInfo.getIpAddress() + ".");
                                // The collector looks up the alarm by device IP and blackhole IP.
                                // A severity of 4 is the only value that keeps the record; any
                                // other value lets deletion go ahead.
                                int severity = client.getSlotBlackholeAlarmSeverity(device.getIpAddress(), divertBlackholeForm.getBlackIP());
                                if(4 == severity ){
                                    logger.info("BoardBlackHole is alarming,device:" + device.getIpAddress() + ",blackIp"+ divertBlackholeForm.getBlackIP() + ".");
                                    //板卡黑洞仍在告警，则处理下一条
                                    continue;
                                }
                            }else{
                                // With no client the record is still deleted, just as if it were
                                // not alarming.
                                logger.warn("BoardBlackHole Get NotifyFaultSeverityRuleService interface failed, collector ip is "+collectorInfo.getIpAddress());
                            }
                        }
                    } catch (LegoCheckedException e) {
                        logger.error("BoardBlackHole Get NotifyFaultSeverityRuleService interface failed!");
                        // The record is kept and the next one is handled; it is retried on the
                        // next pass.
                        continue;
                    } catch (RemoteException e) {
                    	// Unlike a LegoCheckedException, which skips the record, an RMI failure
                    	// falls through and the record is still deleted.
                    	logger.error("BoardBlackHole failed. " + e.getMessage());
                    }
                }
                try{
                    // Deletion errors are caught per record, so the loop moves on to the next
                    // timed-out record; this path writes no operation log.
                    blackholeService.stopAndDeleteDivertBlackhole(divertBlackholeForm, false);
                } catch (LegoCheckedException e){
                    logger.error("stopAndDeleteDivertBlackhole in BlackholeTimeoutScheduler failed. LegoCheckedException: " + e.getMessage());
                } catch (Exception e){
                	logger.error("stopAndDeleteDivertBlackhole in BlackholeTimeoutScheduler failed. Exception: " + e.getMessage());
                }
            }   
        }
    }
    /**
     * 系统日志的添加
     * @param returnForm
     */
    private void addOperaLog(DivertBlackholeForm returnForm){
        // Called only from stopBlackholeNpTimeout with the form returned by the deletion call, so
        // its mode, IPs and VPN describe what was actually removed.
        SysOptLog sysOptLogLego = new SysOptLog();
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        // Modes 1 and 2 each have their own operation key; mode 0 shares the plain delete key with
        // any other value.
        if(0 == returnForm.getBlackholeMode().intValue()){
        	sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.delete");
        }else if(1 == returnForm.getBlackholeMode().intValue()){
        	sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.delete.api");
        }else if(2 == returnForm.getBlackholeMode().intValue()){
        	sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.board.delete");
        }else{
        	sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.delete");
        }
        
        sysOptLogLego.setOperator("system");
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setResult(1);
        // The compressed IPv6 form is the log target for every mode and fills the detail
        // parameters for non-API modes, while mode 1 detail keeps the raw black IP.
        String blackIp = IPUtil.compressIPv6(returnForm.getBlackIP());
        // Mode 1 detail lists black IP, mask, provider label key and VPN; other modes put the
        // device IP where the provider label would be.
        if(1 == returnForm.getBlackholeMode().intValue()){
        	sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.dynamic.api.success");
        	String isp ="atic.bis.blackhole.api.sp.ctcc";
        	if("CTCC".equals(returnForm.getServiceProvider())){
        		isp = "atic.bis.blackhole.api.sp.ctcc";
            }
        	String[] paraDetail = new String[]{
        			returnForm.getBlackIP(),
        			returnForm.getBlackMask(),
        			isp,
        			returnForm.getVpn()
        	};
        	sysOptLogLego.setDetailPara(paraDetail);
        }else{
        	sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.dynamic.success");
        	String []paraDetail = new String[]{
        			blackIp,
        			returnForm.getBlackMask(),
        			returnForm.getDeviceIP(),
        			returnForm.getVpn()
        	};
        	sysOptLogLego.setDetailPara(paraDetail);
        }
        sysOptLogLego.setTarget(blackIp);
        sysOptLogLego.setTargetLocal(false);
        String terminalIp = "127.0.0.1";
        sysOptLogLego.setTerminalIp(terminalIp);
        // Without an injected log service, the entry is built but not written.
        if(null != sysOptLogService){
        	sysOptLogService.writeOptLog(sysOptLogLego);
        }
    }
    /**
     * 获取NP黑洞配置，循环检查告警状态并删除未告警的NP黑洞.
     */
	private void stopBlackholeNpTimeout() {
		// Reassigned by each successful deletion before addOperaLog runs; a failed deletion
		// continues before logging, so a previous record's form is never logged twice.
		DivertBlackholeForm returnForm = null;
		for (DivertBlackholeForm divertBlackholeForm:divertBlackholeNpFormList){
			// Records of other modes skip the alarm check and go straight to deletion.
			if (2 == divertBlackholeForm.getBlackholeMode().intValue()) {
				// 针对板卡黑洞,需要查询告警状态
				AticDevice device = aticDeviceService
						.getDeviceByMoid(divertBlackholeForm.getDeviceId());
				try{
					// A null device means no check, so the record is deleted.
					if (null != device) {
						Long collectorId = collectorDeviceService
								.getCollectorIdByDevId(device.getMoId());
						// The exception thrown here is caught by the LegoCheckedException handler
						// below, which only logs. A device with no collector therefore still has
						// its NP record deleted, unlike in checkAndNotify, which skips such
						// records.
						if (null == collectorId) {
							logger.error("BoardBlackHole NP Get NotifyFaultSeverityRuleService interface failed, collector id is not found in t_collector_device table  deviceId : "+device.getMoId());
							throw new LegoCheckedException("BoardBlackHole NP Get NotifyFaultSeverityRuleService interface failed cause of collectorId is not found in t_collector_device!");
						}
						CollectorInfo collectorInfo = collectorService
								.getCollectorInfo(collectorId);
						NotifyFaultSeverityRuleService client = collectorRMIProxy
								.getNotifyFaultSeverityRuleService(collectorInfo
										.getIpAddress());
						if (null != client) {
							String deviceIp = device.getIpAddress();
							String zoneIp = divertBlackholeForm.getBlackIP();
							// The stored threshold is multiplied by 1024 before the collector
							// compares against it; for example, 5 is sent as 5120. A null
							// threshold throws NullPointerException, which is not caught here and
							// ends the current pass in run.
							Integer threshold = divertBlackholeForm.getBlackholeThreshold().intValue() * 1024;
							logger.info("BoardBlackHole NP, get collector " + collectorInfo.getIpAddress() + ".");
							// True keeps the record for the next pass; false, or a missing client,
							// lets it be deleted.
							boolean isBlackholeThresholdTransfinite = client.isBlackholeThresholdTransfinite(deviceIp, zoneIp, threshold);
							if (isBlackholeThresholdTransfinite) {
								logger.info("BoardBlackHole NP is alarming,device:" + device.getIpAddress() + ",blackIp" + divertBlackholeForm.getBlackIP() + ".");
								//板卡黑洞仍在告警，则处理下一条
								continue;
							}
						} else {
							logger.warn("BoardBlackHole NP Get NotifyFaultSeverityRuleService interface failed, collector ip is "+collectorInfo.getIpAddress());
						}
					}
				} catch (LegoCheckedException e) {
					// Only logged; control continues to the deletion below.
					logger.error("BoardBlackHole NP Get NotifyFaultSeverityRuleService interface failed!");
				} catch (RemoteException e) {
					logger.error("BoardBlackHole NP failed." + e.getMessage());
				}
			}
			
			// Both failure branches skip addOperaLog, so only successful deletions are logged.
			try {
				returnForm = blackholeService.stopAndDeleteDivertBlackhole(divertBlackholeForm, false);
			} catch (LegoCheckedException e) {
				logger.error("stopAndDeleteDivertBlackhole in BlackholeTimeoutScheduler NP failed. LegoCheckedException: "
						+ e.getMessage());
				continue;
			} catch (Exception e) {
				logger.error("stopAndDeleteDivertBlackhole in BlackholeTimeoutScheduler NP failed. Exception: "
						+ e.getMessage());
				continue;
			}
			//写系统日志
			addOperaLog(returnForm);
		}
	}

    /**
     * 获取start
     * @return start
     */
    public boolean isStart() {
        return start;
    }

    /**
     * 设置start
     * @param isStart isStart
     */
    public void setStart(boolean isStart) {
        // Must be set true before start(), otherwise run returns at once.
        this.start = isStart;
    }

    /**
     * 获得blackholeService
     * @return blackholeService
     */
    public IDivertBlackholeService getBlackholeService() {
        return blackholeService;
    }

    /**
     * 设置blackholeservice
     * @param blackholeService blackholeservice
     */
    public void setBlackholeService(IDivertBlackholeService blackholeService) {
        this.blackholeService = blackholeService;
    }

	public IConfigBlackholeService getConfigBlackholeService() {
		return configBlackholeService;
	}

	public void setConfigBlackholeService(
			IConfigBlackholeService configBlackholeService) {
		this.configBlackholeService = configBlackholeService;
	}

	public PageSizeConfigService getPageSizeConfigService() {
		return pageSizeConfigService;
	}

	public void setPageSizeConfigService(
			PageSizeConfigService pageSizeConfigService) {
		this.pageSizeConfigService = pageSizeConfigService;
	}

	public ZoneCollectorRMIProxy getCollectorRMIProxy() {
		return collectorRMIProxy;
	}

	public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
		this.collectorRMIProxy = collectorRMIProxy;
	}

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public ICollectorDeviceService getCollectorDeviceService() {
        return collectorDeviceService;
    }

    public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService) {
        this.collectorDeviceService = collectorDeviceService;
    }

    public ICollectorService getCollectorService() {
        return collectorService;
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    public void setSysOptLogService(ISysOptLog sysOptLogService) {
        this.sysOptLogService = sysOptLogService;
    }

	public IBlackholeNpService getBlackholeNpService() {
		return blackholeNpService;
	}

	public void setBlackholeNpService(IBlackholeNpService blackholeNpService) {
		this.blackholeNpService = blackholeNpService;
	}

	public ZoneIpDao getZoneIpDao() {
		return zoneIpDao;
	}

	public void setZoneIpDao(ZoneIpDao zoneIpDao) {
		this.zoneIpDao = zoneIpDao;
	}

	public ZoneDeviceDao getZoneDeviceDao() {
		return zoneDeviceDao;
	}

	public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
		this.zoneDeviceDao = zoneDeviceDao;
	}

	public BlackholeNpDao getBlackholeNpDao() {
		return blackholeNpDao;
	}

	public void setBlackholeNpDao(BlackholeNpDao blackholeNpDao) {
		this.blackholeNpDao = blackholeNpDao;
	}
}
