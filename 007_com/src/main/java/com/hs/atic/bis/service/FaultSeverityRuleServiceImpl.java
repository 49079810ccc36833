/*
 * Keeps fault severity rules (critical, major, minor and warning tiers per zone and traffic
 * direction) in a local store and pushes each change to every collector node over RMI. saveRule
 * and deleteRule first ask collectorDao for all collector IPs, write or delete locally only when
 * that list is non-empty, then call each collector's NotifyFaultSeverityRuleService. A collector
 * whose service is null is logged and skipped, while a LegoCheckedException or RemoteException is
 * rethrown and stops the remaining collectors. batchSaveZonesRule builds each zone's rules from
 * percentage inputs and the zone's bandwidth limit, seeding zones that have no rules from the zone
 * id 0 defaults, and saves each one through saveRule.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.FaultSeverityRuleDao;
import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.SecneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.collector.service.dao.CollectorDao;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FaultSeverityRuleServiceImpl implements FaultSeverityRuleService{
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	private IZoneService zoneService;
	private IZonePolicyApplyService zonePolicyApplyService;
	private SecneCollectorRMIProxy collectorRMIProxy;
    private CollectorDao collectorDao;
    private FaultSeverityRuleDao dao;
    private ILicenseOutboundService licenseOutboundService;


	public  FaultSeverityRuleForm listRule(){
		return dao.listRule();
	}
	
	/**
	 * 根据zoneId获取对应Zone的告警异常规则
	 */
	@Override
	public FaultSeverityRuleForm getZoneSeverityRuleByZoneId(Long zoneId, Integer direction) {	
		return dao.listRuleByZoneId(zoneId, direction);
	}
	
	@Override
	public boolean saveRule(FaultSeverityRuleForm form) throws RemoteException {
		
		// A null form counts as nothing to save and returns true without touching the store or any
		// collector.
		if(null != form){
			logger.info("FaultSeverityRule begins to save.");
			//当前所有采集器IP
			String[] arrIps = collectorDao.getAllCollectorIP();
			
			// With no collectors registered, nothing is written to the local store either, and the
			// method returns false.
			if(arrIps.length > 0){
				//保存到Atic服务
				logger.info("FaultSeverityRule atic saves begin.");
				// The local store is written before any collector is contacted, so if a collector
				// later throws, the local change stays and the exception still propagates.
				dao.saveOrUpdateRule(form);
				logger.info("FaultSeverityRule atic saves end.");
				
				// Re-reads the stored rule set by the critical rule's zone id and direction, so
				// collectors receive what the DAO now holds rather than the caller's form; only
				// the newRule flag is copied over from the caller.
				FaultSeverityRuleForm fRuleForm = dao.listRuleByZoneId(form.getCriticalRule().getZoneId(), form.getCriticalRule().getDirection());
				fRuleForm.setNewRule(form.isNewRule());//获取新建规则标识
			
				try {
					//保存到各采集器节点
					for(int i = 0; i < arrIps.length; i++){
						// Each collector is looked up by IP. A null service only logs a warning
						// and the loop moves on, so the method can return true even when some
						// collectors were not notified.
						NotifyFaultSeverityRuleService client = collectorRMIProxy.getNotifyFaultSeverityRuleService(arrIps[i]);
						if(null != client){
							logger.info("FaultSeverityRule collect "+i+" saves begin.");
							client.notifySeverityRule(fRuleForm);
							logger.info("FaultSeverityRule collect "+i+" saves end.");
						}else {
							logger.warn("Get NotifyFaultSeverityRuleService interface failed, collector ip is " + arrIps[i]);
						}
					}
				} catch (LegoCheckedException e) {
					//获取采集器服务失败
					logger.error("Get NotifyFaultSeverityRuleService interface failed!");
					// Rethrowing ends the loop, so collectors after the failing one are not
					// notified.
					throw e;
					
				} catch (RemoteException e) {
					//刷新采集器数据失败
					logger.error("Save FaultSeverityRule data failed!" + e.getMessage());
					throw e;
				}
			}else {
				return false;
			}
			 
			logger.info("FaultSeverityRule ends to save.");
		}else {
			return true;
		}
		
		return true;
		
	}
	
    /**
     * Follows the same save-and-notify flow as saveRule, but counts outcomes and records each
     * collector's result instead of returning a boolean. The array holds the collector count,
     * success count, failure count and a per-collector status string, all as strings. A null form
     * or an empty collector list yields "0", "0", "0" and "", with nothing saved.
     */
    public String[] saveRuleForRestful(FaultSeverityRuleForm form) throws RemoteException {
        //存放结果信息的数组
        String[] result = new String[4];
        int collectCount = 0; //采集器个数
        int successCount = 0; //成功个数
        int failedCount = 0;  //失败个数
        // Collects one "ip,1;" entry for each collector that accepted the rule and one "ip,0;"
        // entry for each that did not.
        StringBuffer saveStateBuffer = new StringBuffer();//保存状态信息
                
        if(null != form){
            logger.info("Restful:faultSeverityRule begins to save.");
            //当前所有采集器IP
            String[] arrIps = collectorDao.getAllCollectorIP();
            
            if(arrIps.length > 0){
                //统计采集器个数
                collectCount = arrIps.length; 
                //保存到Atic服务
                logger.info("FaultSeverityRule atic saves begin.");
                dao.saveOrUpdateRule(form);
                logger.info("FaultSeverityRule atic saves end.");
                
                FaultSeverityRuleForm fRuleForm = dao.listRuleByZoneId(form.getCriticalRule().getZoneId(), form.getCriticalRule().getDirection());
                fRuleForm.setNewRule(form.isNewRule());//获取新建规则标识
            
                try {                   
                    //保存到各采集器节点
                    for(int i = 0; i < arrIps.length; i++){
                        NotifyFaultSeverityRuleService client = collectorRMIProxy.getNotifyFaultSeverityRuleService(arrIps[i]);
                        if(null != client){
                            logger.info("FaultSeverityRule collect "+ i +" saves begin.");
                           
                            // A collector counts as a success only when notifySeverityRule returns
                            // true; a false return and a null service both count as failures with
                            // status 0.
                            if(client.notifySeverityRule(fRuleForm)){
                                saveStateBuffer.append(arrIps[i] + "," + 1 + ";");
                                successCount++;
                            } else {
                                saveStateBuffer.append(arrIps[i] + "," + 0 + ";");
                                failedCount++;
                            } 
                            logger.info("FaultSeverityRule collect "+ i + " saves end.");
                        }else {
                            saveStateBuffer.append(arrIps[i] + "," + 0 + ";");
                            failedCount++;
                            logger.warn("Get NotifyFaultSeverityRuleService interface failed, collector ip is " + arrIps[i]);
                        }
                    }
                } catch (LegoCheckedException e) {
                    //获取采集器服务失败
                    logger.error("Get NotifyFaultSeverityRuleService interface failed!");
                    // As in saveRule, an exception aborts the loop and no result array is
                    // returned.
                    throw e;
                    
                } catch (RemoteException e) {
                    //刷新采集器数据失败
                    logger.error("Save FaultSeverityRule data failed!" + e.getMessage());
                    throw e;
                }
            }
            logger.info("Restful:faultSeverityRule ends to save.");
        } 
        
        result[0] = "" + collectCount; //采集器个数
        result[1] = "" + successCount; //成功个数
        result[2] = "" + failedCount;  //失败个数
        String saveStateString = saveStateBuffer.toString();
        // Drops the trailing semicolon. With one collector that accepted and one whose service was
        // null, the buffer is "ipA,1;ipB,0;" and result[3] becomes "ipA,1;ipB,0". An empty buffer
        // stays empty, which also avoids substring(0, -1).
        if("".equals(saveStateString)){
        	result[3] = "";
        }else {
        	//截取最后一个分号
        	 result[3] = saveStateString.substring(0, saveStateString.length()-1);//保存状态信息 
        }       
        
        return result;
    }
	
	/**
	 * Applies the same percentage thresholds and diversion actions to each zone in the
	 * comma-separated id list for one direction, then saves and notifies per zone through
	 * saveRule. It stops at the first zone whose save returns false, and zones already processed
	 * stay saved.
	 */
	@Override
	public boolean batchSaveZonesRule(Map<String, Integer> ruleMap, String zondIds) throws RemoteException {
		
		// All nine keys must be present, because unboxing a missing value to int throws
		// NullPointerException.
		int critical = ruleMap.get("critical");
		int major = ruleMap.get("major");
		int minor = ruleMap.get("minor");
		int warning = ruleMap.get("warning");
		int criticalAction =ruleMap.get("criticalAction");
		int majorAction =ruleMap.get("majorAction");
		int minorAction =ruleMap.get("minorAction");
		int warningAction =ruleMap.get("warningAction");
		int direction =ruleMap.get("direction");
		
		//批量保存各ZONE告警异常规则
		String[] zoneIds = zondIds.split(",");
		// Each id is parsed with Long.valueOf, so a non-numeric or empty entry throws
		// NumberFormatException.
		for (String zoneId : zoneIds) {
			ZoneInfoForm zoneInfoForm = zoneService.getById(Long.valueOf(zoneId));
			//ZONE最大带宽值
			ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(zoneInfoForm.getZoneId());
			// A zone without a configured limit falls back to 1000 Mbps before the percentages
			// below are applied.
			if(null == zonePolicyApplyForm.getZoneLimitRate()){
				zonePolicyApplyForm.setZoneLimitRate(1000);//没配置带宽时，默认为1G（单位：Mbps）
			}
			
			//根据ZONE和流量方向，获取对应已存在的告警异常规则
			FaultSeverityRuleForm faultSeverityRuleFormOld = getZoneSeverityRuleByZoneId(zoneInfoForm.getZoneId(), direction);
			
			//需要保存的数据
			FaultSeverityRuleForm faultSeverityRuleForm = new FaultSeverityRuleForm();
			
			//Zone默认数据
			if(null == faultSeverityRuleFormOld){
				// A zone with no rule for this direction starts from the defaults stored under
				// zone id 0.
				faultSeverityRuleFormOld = getZoneSeverityRuleByZoneId(0l, direction);//获取ZONE默认数据
				if(null != faultSeverityRuleFormOld){
					// Default rules are copied into new objects, so the zone, id and direction
					// changes below alter only the copies and not the forms read for zone 0.
					FaultSeverityRule cRule = new FaultSeverityRule();
					AticUtil.copyProperties(faultSeverityRuleFormOld.getCriticalRule(), cRule);
					FaultSeverityRule majRule = new FaultSeverityRule();
					AticUtil.copyProperties(faultSeverityRuleFormOld.getMajorRule(), majRule);
					FaultSeverityRule minRule = new FaultSeverityRule();
					AticUtil.copyProperties(faultSeverityRuleFormOld.getMinorRule(), minRule);
					FaultSeverityRule wRule = new FaultSeverityRule();
					AticUtil.copyProperties(faultSeverityRuleFormOld.getWarningRule(), wRule);
					
					faultSeverityRuleForm.setCriticalRule(cRule);
					faultSeverityRuleForm.setMajorRule(majRule);
					faultSeverityRuleForm.setMinorRule(minRule);
					faultSeverityRuleForm.setWarningRule(wRule);
				}
				
				faultSeverityRuleForm.setNewRule(true);//新建规则标识
				faultSeverityRuleForm.getCriticalRule().setZoneId(zoneInfoForm.getZoneId());
				// Ids are cleared so the copies do not carry the default rules' ids when saved for
				// this zone.
				faultSeverityRuleForm.getCriticalRule().setId(null);
				faultSeverityRuleForm.getMajorRule().setZoneId(zoneInfoForm.getZoneId());
				faultSeverityRuleForm.getMajorRule().setId(null);
				faultSeverityRuleForm.getMinorRule().setZoneId(zoneInfoForm.getZoneId());
				faultSeverityRuleForm.getMinorRule().setId(null);
				faultSeverityRuleForm.getWarningRule().setZoneId(zoneInfoForm.getZoneId());
				faultSeverityRuleForm.getWarningRule().setId(null);
				faultSeverityRuleForm.getCriticalRule().setDirection(direction);
				faultSeverityRuleForm.getMajorRule().setDirection(direction);
				faultSeverityRuleForm.getMinorRule().setDirection(direction);
				faultSeverityRuleForm.getWarningRule().setDirection(direction);				
				
			}else {
				// An existing rule set is updated in place and flagged as not new.
				faultSeverityRuleForm = faultSeverityRuleFormOld;
				faultSeverityRuleForm.setNewRule(false);
			}
			
			//设置百分比（单位：Mbps）		
			faultSeverityRuleForm.getCriticalRule().setInTrafficMbps(zonePolicyApplyForm.getZoneLimitRate() * critical/100);//严重
			faultSeverityRuleForm.getCriticalRule().setDiversionAction(criticalAction);
			
			faultSeverityRuleForm.getMajorRule().setInTrafficMbps(zonePolicyApplyForm.getZoneLimitRate() * major/100);//主要
			faultSeverityRuleForm.getMajorRule().setDiversionAction(majorAction);
			
			faultSeverityRuleForm.getMinorRule().setInTrafficMbps(zonePolicyApplyForm.getZoneLimitRate() * minor/100);//次要
			faultSeverityRuleForm.getMinorRule().setDiversionAction(minorAction);
			
			faultSeverityRuleForm.getWarningRule().setInTrafficMbps(zonePolicyApplyForm.getZoneLimitRate() * warning/100);//警告
			faultSeverityRuleForm.getWarningRule().setDiversionAction(warningAction);
			
			//设置百分比 （单位：pps）
			faultSeverityRuleForm.getCriticalRule().setInTrafficpps(zonePolicyApplyForm.getZoneLimitRate() * critical/100 * 400);//严重
			faultSeverityRuleForm.getMajorRule().setInTrafficpps(zonePolicyApplyForm.getZoneLimitRate() * major/100 * 400);//主要
			faultSeverityRuleForm.getMinorRule().setInTrafficpps(zonePolicyApplyForm.getZoneLimitRate() * minor/100 * 400);//次要
			faultSeverityRuleForm.getWarningRule().setInTrafficpps(zonePolicyApplyForm.getZoneLimitRate() * warning/100 * 400);//警告
		
			//存并通知
			if(!saveRule(faultSeverityRuleForm)){
				return false;
			}
		}
		
		return true;

	}
	
	/**
	 * Collects the rule set of every zone plus the default entry with zone id 0, always for
	 * direction 1 and also for direction 2 when the license supports outbound. Zones without a
	 * stored rule contribute nothing, and every returned form has newRule set to true.
	 */
	public List<FaultSeverityRuleForm> getAllRules(){
		List<FaultSeverityRuleForm> fRuleForms = new ArrayList<FaultSeverityRuleForm>();
		
		List<ZoneInfoForm> allZone = zoneService.getAll();
		ZoneInfoForm zForm = new ZoneInfoForm();//Zone默认数据设置
		zForm.setZoneId(0l);
		// Appends a pseudo-zone with id 0 to the list from zoneService.getAll, so the default
		// rules are read like those of any zone.
		allZone.add(zForm);
		
		for (ZoneInfoForm zoneInfoForm : allZone) {
			FaultSeverityRuleForm faultSeverityRuleForm = getZoneSeverityRuleByZoneId(zoneInfoForm.getZoneId(), 1);
			if(null != faultSeverityRuleForm){
				faultSeverityRuleForm.setNewRule(true);
				fRuleForms.add(faultSeverityRuleForm);
			}
			// The license is checked once per zone, inside the loop.
			if(licenseOutboundService.isSupportOutbound()) {
				faultSeverityRuleForm = getZoneSeverityRuleByZoneId(zoneInfoForm.getZoneId(), 2);
				if(null != faultSeverityRuleForm){
					faultSeverityRuleForm.setNewRule(true);
					fRuleForms.add(faultSeverityRuleForm);
				}
			}
		}
			
		return fRuleForms;
	}
	
	/**
	 * Deletes all rules of the given zones locally, then on each collector. A null list returns
	 * true without doing anything. A failing collector call is rethrown and stops the remaining
	 * collectors, after the local delete has already happened.
	 */
	@Override
	public Boolean deleteRule(List<Long> zoneIds) throws RemoteException{
		if(null != zoneIds){
			//当前所有采集器IP
			String[] arrIps = collectorDao.getAllCollectorIP();
			
			// As in saveRule, local records are deleted only when at least one collector exists;
			// without one the method returns false.
			if(arrIps.length > 0){
				//删除Atic服务记录
				dao.deleteAllByZoneId(zoneIds);
			
				try {
					//删除各采集器节点记录
					for(int i = 0; i < arrIps.length; i++){
						NotifyFaultSeverityRuleService client = collectorRMIProxy.getNotifyFaultSeverityRuleService(arrIps[i]);
						if(null != client){
							client.deleteSeverityRules(zoneIds);
						}else {
							logger.warn("Get NotifyFaultSeverityRuleService interface failed, collector ip is " + arrIps[i]);
						}
					}
				} catch (LegoCheckedException e) {
					//获取采集器服务失败
					logger.error("Get NotifyFaultSeverityRuleService interface failed when delete!");
					throw e;
					
				} catch (RemoteException e) {
					//刷新采集器数据失败
					logger.error("Delete FaultSeverityRule data failed!" + e.getMessage());
					throw e;
				}
			}else {
				return false;
			}

		}
		
		return true;
	}

	public SecneCollectorRMIProxy getCollectorRMIProxy() {
		return collectorRMIProxy;
	}

	public void setCollectorRMIProxy(SecneCollectorRMIProxy collectorRMIProxy) {
		this.collectorRMIProxy = collectorRMIProxy;
	}



	public FaultSeverityRuleDao getDao() {
		return dao;
	}

	public void setDao(FaultSeverityRuleDao dao) {
		this.dao = dao;
	}

	public CollectorDao getCollectorDao() {
		return collectorDao;
	}

	public void setCollectorDao(CollectorDao collectorDao) {
		this.collectorDao = collectorDao;
	}

	public IZoneService getZoneService() {
		return zoneService;
	}

	public void setZoneService(IZoneService zoneService) {
		this.zoneService = zoneService;
	}

	public IZonePolicyApplyService getZonePolicyApplyService() {
		return zonePolicyApplyService;
	}

	public void setZonePolicyApplyService(
			IZonePolicyApplyService zonePolicyApplyService) {
		this.zonePolicyApplyService = zonePolicyApplyService;
	}

	public ILicenseOutboundService getLicenseOutboundService() {
		return licenseOutboundService;
	}

	public void setLicenseOutboundService(ILicenseOutboundService licenseOutboundService) {
		this.licenseOutboundService = licenseOutboundService;
	}

}
