/*
 * Records the outcome of pushing zone commands to devices, where each result is keyed by a
 * CommandPair that carries a zone id, a device id and a command id. saveDeployStatus is the entry
 * point. It first writes per-IP status from the raw results, then collapses them into one result
 * per zone and device, and passes that collapsed map to the device, feature and policy status
 * savers in that order. deleteZoneIp is separate: it removes protected IPs only when every result
 * in a batch succeeded. The DAOs and zone service come in through the setters and must be set
 * before either public method runs.
 */
package com.hs.vsm.secservice.unicom.restful.daemon;

import com.hs.atic.sdk.bis.unicom.entity.DeployResult;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.zone.dao.ZoneIpStatusDao;
import com.hs.atic.zone.dao.ZoneListIpDao;
import com.hs.atic.zone.model.ZoneIpStatusInfo;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateZoneStatusTools {
    private IAticDeviceService aticDeviceService;
    
    private IZoneService zoneService;
    
    private ZoneListIpDao zoneListIpDao;
    
    private ZoneIpStatusDao zoneIpStatusDao;
    
    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
    
    private ZoneFeatureStatusDao zoneFeatureStatusDao;
    
    private ZonePolicyApplyDao zonePolicyApplyDao;
    
    /**
     * Per-zone aggregate result, rebuilt at the start of every saveZonePolicyStatus call and read
     * only inside it; between calls it just keeps the last batch's values.
     */
    private Map<Long, Boolean> zoneDeployResult = null;
    
    /**
     * Synchronized so that whole batches are stored one after another and never interleave,
     * including use of the shared zoneDeployResult map. The collapsed map is built once and reused
     * by all three later savers. Device status is saved before policy status, so the later
     * device-status query in getZoneDeviceDeployStatus runs after this batch's device records are
     * written.
     */
    public synchronized void saveDeployStatus(Map<CommandPair, DeployResult> commandDeployResult) {
        //保存保护区IP的设备更新状态
        saveZoneIpDeviceStatus(commandDeployResult);
        // 遍历返回结果，选择出具体的保护区下发情况
        Map<CommandPair, DeployResult> commandResult = deployZoneDeviceRestult(commandDeployResult);
        // 保存保护区设备下发状态
        saveZoneDeviceStatus(commandResult);
        // 保存保护区功能下发状态
        saveZoneFeatureStatus(commandResult);
        // 保存保护区策略下发状态
        saveZonePolicyStatus(commandResult);
    }
    
    /**
     * 所有下发结果均成功时，删除指定的保护区IP
     * 
     * @param commandDeployResult
     * @param protectIpList
     * @param zoneId
     */
    public void deleteZoneIp(Map<CommandPair, DeployResult> commandDeployResult,List<String> protectIpList,Long zoneId){
        // Counts successful results and compares the count with the map size. For example, 3
        // results with 2 successes gives 2 != 3, so nothing is deleted. An empty map gives 0 == 0,
        // so the deletion loop still runs.
        int countSuccNum = 0;
        for (Map.Entry<CommandPair, DeployResult> deployResult : commandDeployResult.entrySet()){
            Boolean deployState = deployResult.getValue().getIsDeployOk();
            if(deployState){
                countSuccNum++;
            }
        }
        if( commandDeployResult.size() == countSuccNum){//只要有一台失败则不删除
            for(String protectIp : protectIpList){
                String[] zoneIps = protectIp.split("/");
                String zoneIp = zoneIps[0].trim();
                String mask = zoneIps[1].trim();
                ZoneIpForm zoneIptemp = new ZoneIpForm();
                zoneIptemp.setZoneId(zoneId);
                zoneIptemp.setZoneIp(zoneIp);
                zoneIptemp.setMask(Integer.parseInt(mask));
                // The two returned strings are used as the first and last address of the subnet
                // for the form's start and end IP.
                String[] rangeIps = IPUtil.getSubnetRange(zoneIp, Integer.parseInt(mask));
                
                zoneIptemp.setStartIp(rangeIps[0]);
                zoneIptemp.setEndIp(rangeIps[1]);
                // One delete call is made per protected IP, all under the same zoneId.
                this.zoneService.deleteSourceZoneIpAndZoneIpListAndAddDestZoneIp(zoneIptemp, zoneId, zoneIp,null,null,(long)0);
            }
        }
    }
    
    /**
     * 遍历返回结果，选择出具体的保护区下发情况,每一个设备下的保护区只用一个状态即可 每一个保护区下发状态只用一个
     * 
     * @param commandDeployResult
     */
    private Map<CommandPair, DeployResult> deployZoneDeviceRestult(Map<CommandPair, DeployResult> commandDeployResult) {
        // Reduces the raw results to one result per collapsed key. Each key is rebuilt from zone,
        // device and the fixed ZoneListIpInfo type name, so results that produce equal keys
        // overwrite one another in this HashMap.
        Map<CommandPair, DeployResult> commandResult = new HashMap<CommandPair, DeployResult>();
        for (Map.Entry<CommandPair, DeployResult> result : commandDeployResult.entrySet()) {
            
            Long zoneId = result.getKey().getZoneId();
            Long deviceId = result.getKey().getDeviceId();
            
            // 保护区下任意设备下的任意保护区IP下发不成功则置保护区下发情况为不成功.相同的设备和源保护区放入相同，要覆盖 ZoneListIpInfo.class.getSimpleName()
            
            CommandPair commandPair =
                new CommandPair(zoneId, deviceId, ZoneListIpInfo.class.getSimpleName());
            
            // 只要放进去的是false,都不会再走下面代码放成true了,所以不用再判断
            if (null != commandResult.get(commandPair)
                && !commandResult.get(commandPair).getIsDeployOk()) {
                continue;
            }
            
            // A failure keeps the error key and parameter of the result that failed, so the saved
            // device status shows that error.
            if (!result.getValue().getIsDeployOk()) {
                DeployResult deployResult = new DeployResult();
                deployResult.setIsDeployOk(false);
                deployResult.setErrorMsgKey(result.getValue().getErrorMsgKey());
                deployResult.setErrorParam(result.getValue().getErrorParam());
                commandResult.put(commandPair, deployResult);
                continue;
            }
            
            // Success gets "--" as its error key and an empty parameter; these values reach the
            // device status record through saveZoneDeviceStatus.
            DeployResult deployResult = new DeployResult();
            deployResult.setIsDeployOk(true);
            deployResult.setErrorMsgKey("--");
            deployResult.setErrorParam("");
            commandResult.put(commandPair, deployResult);
        }
        return commandResult;
    }
    
    /**
     * 保存下发后的保护区策略下发状态
     * 
     * @param commandDeployResult
     */
    private void saveZonePolicyStatus(Map<CommandPair, DeployResult> commandDeployResult) {
        // 初始化
        zoneDeployResult = new HashMap<Long, Boolean>();
        // Folds the per-device results into one value per zone. The first value is stored, and
        // later values overwrite it only while the stored value is true, so any false sticks. For
        // zone 7 with true, false, true, the result is false.
        for (Map.Entry<CommandPair, DeployResult> deviceResult : commandDeployResult.entrySet()) {
            Boolean deployRest = deviceResult.getValue().getIsDeployOk();
            Long nowZoneId = deviceResult.getKey().getZoneId();
            
            if (null != zoneDeployResult && null != zoneDeployResult.get(nowZoneId)) {
                // 已有结果为成功时才覆盖,一旦不成功则保持不成功
                if (zoneDeployResult.get(nowZoneId)) {
                    zoneDeployResult.put(nowZoneId, deployRest);
                }
                continue;
            }
            
            zoneDeployResult.put(nowZoneId, deployRest);
        }
        
        // 修改保护区的策略下发信息
        ZonePolicyApplyInfo zonePolicyApplyInfo = null;
        for (Map.Entry<Long, Boolean> zoneDeployRest : zoneDeployResult.entrySet()) {
            long totalZoneId = zoneDeployRest.getKey();
            boolean zoneResult = zoneDeployRest.getValue();
            
            // Every zone in the aggregate is expected to have a policy apply record, because its
            // state is read without a null check.
            zonePolicyApplyInfo = zonePolicyApplyDao.getByZoneId(totalZoneId);
            
            // 如果原来是已成功,现在操作的结果是成功
            if (zonePolicyApplyInfo.getDeployState().equals("SUCCESS")
                && zoneResult) {
                zonePolicyApplyInfo.setDeployState("SUCCESS");
            }
            else if (zonePolicyApplyInfo.getDeployState().equals("SUCCESS")
                && !zoneResult) {
                zonePolicyApplyInfo.setDeployState("PART_SUCCESS");
            }
            else if (!zonePolicyApplyInfo.getDeployState().equals("SUCCESS")) {
                // Because of short-circuit evaluation, the device-status query runs only when this
                // batch succeeded for the zone.
                if (zoneResult && getZoneDeviceDeployStatus(totalZoneId)) {
                    zonePolicyApplyInfo.setDeployState("SUCCESS");
                }
            }
            else {
                zonePolicyApplyInfo.setDeployState("INCREAMENT_UNDEPLOY");
            }
            
            // Each aggregated zone is written back, even when its state did not change.
            zonePolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);
        }
    }
    
    /**
     * 查询保护区的设备下发状态，如果全部通过，则返回true；否则返回false
     * 
     * @param zoneId
     * @return
     */
    private boolean getZoneDeviceDeployStatus(Long zoneId) {
        // The service is looked up by name from ServiceContext on each call instead of coming from
        // an injected field.
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ServiceContext.getInstance()
            .getService("zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
        
        List<ZoneDeviceDeployStatusInfo> deployStatueList =
            zoneDeviceDeployStatusService.queryPolicyDeployResult(zoneId);
        
        // Returns false at the first record whose deploy state is false. An empty list returns
        // true, so a zone with no device records counts as fully deployed.
        for (ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo : deployStatueList) {
            if (!zoneDeviceDeployStatusInfo.getDeployState()) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 保存下发后的保护区功能下发状态信息
     * 
     * @param commandDeployResult
     */
    private void saveZoneFeatureStatus(Map<CommandPair, DeployResult> commandDeployResult) {
        // Writes one feature record per collapsed zone and device. The feature type is the
        // ZoneIpForm simple name and the feature id equals the zone id, which are the same values
        // used for the lookup.
        for (Map.Entry<CommandPair, DeployResult> deviceResult : commandDeployResult.entrySet()) {
            long zoneId = deviceResult.getKey().getZoneId();
            long deviceId = deviceResult.getKey().getDeviceId();
            ZoneFeatureStatusInfo zoneFeatureStatusInfo = zoneFeatureStatusDao.getByZoneIdAndDeviceIdAndTypeAndFeatureId(zoneId,
                deviceId,
                ZoneIpForm.class.getSimpleName(),
                zoneId);
            
            // The zone's policy apply record supplies the defend mode copied into the feature
            // record.
            ZonePolicyApplyInfo zonePolicyApplyInfo = zonePolicyApplyDao.getByZoneId(zoneId);
            
            // A missing record is created with save; an existing one is changed in place and
            // written with update.
            if (null == zoneFeatureStatusInfo) {
                zoneFeatureStatusInfo = new ZoneFeatureStatusInfo();
                zoneFeatureStatusInfo.setZoneId(zoneId);
                zoneFeatureStatusInfo.setDeviceId(deviceId);
                zoneFeatureStatusInfo.setFeatureId(zoneId);
                zoneFeatureStatusInfo.setFeatureType(ZoneIpForm.class.getSimpleName());
                zoneFeatureStatusInfo
                    .setDefendMode(Constant.DEFENDMODE_DEFEND_AUTO);
                // The deploy CRC is always the CRC of the string "0", for both new and existing
                // records.
                zoneFeatureStatusInfo.setDeployCrc(CrcUtil.getCrcValue("0"));
                zoneFeatureStatusInfo.setDeployState(deviceResult.getValue().getIsDeployOk());
                // This overrides the constant set a few lines earlier, so the stored defend mode
                // is the one from the zone's policy record.
                zoneFeatureStatusInfo.setDefendMode(zonePolicyApplyInfo.getDefendMode());
                zoneFeatureStatusDao.save(zoneFeatureStatusInfo);
            }
            else {
                zoneFeatureStatusInfo
                    .setDefendMode(Constant.DEFENDMODE_DEFEND_AUTO);
                zoneFeatureStatusInfo.setDeployCrc(CrcUtil.getCrcValue("0"));
                zoneFeatureStatusInfo.setDeployState(deviceResult.getValue().getIsDeployOk());
                zoneFeatureStatusInfo.setDefendMode(zonePolicyApplyInfo.getDefendMode());
                zoneFeatureStatusDao.update(zoneFeatureStatusInfo);
            }
        }
    }
    
    /**
     * 保存下发后的保护区设备下发状态信息
     * 
     * @param commandDeployResult
     */
    private void saveZoneDeviceStatus(Map<CommandPair, DeployResult> commandDeployResult) {
        // Reads one device-status row per collapsed zone and device. The zone's records are
        // queried again on each iteration.
        for (Map.Entry<CommandPair, DeployResult> deviceResult : commandDeployResult.entrySet()) {
            ZoneDeviceDeployStatusInfo info = null;
            long zoneId = deviceResult.getKey().getZoneId();
            long deviceId = deviceResult.getKey().getDeviceId();
            List<ZoneDeviceDeployStatusInfo> statutList =
                zoneDeviceDeployStatusDao.queryByZoneId(zoneId);
            
            // 查找该设备上下发类型为1的已有记录
            if ((null != statutList) && !statutList.isEmpty()) {
                // Picks the first record of deploy type 1 on the same device. Records of other
                // types, or on other devices, are left untouched.
                for (ZoneDeviceDeployStatusInfo each : statutList) {
                    if (null != each && 1 == each.getDeployType()
                        && deviceId == each.getDeviceId()) {
                        info = each;
                        break;
                    }
                }
            }
            
            // A new record and an existing type-1 record both take their deploy state from the
            // batch.
            if (null == info) {
                info = new ZoneDeviceDeployStatusInfo();
                info.setZoneId(zoneId);
                info.setDeviceId(deviceId);
                info.setDeployState(deviceResult.getValue().getIsDeployOk());
            }
            else {
                if (deviceResult.getValue().getIsDeployOk()) {
                    info.setDeployState(true);
                }
                else {
                    info.setDeployState(false);
                }
            }
            
            // Every record written here is type 1, stamped with the current time, marked as
            // unchanged, and given the error fields of the collapsed result ("--" and "" on
            // success).
            info.setDeployType(1);
            info.setDeployTime(new Date());
            info.setErrorMsgKey(deviceResult.getValue().getErrorMsgKey());
            info.setHasChange(false);
            info.setErrorParam(deviceResult.getValue().getErrorParam());
            
            // save is used for both new and existing records.
            zoneDeviceDeployStatusDao.save(info);
            
        }
    }
    
    /**
     * Applies all successful results first and all failed ones second. Because the list-IP state
     * is updated by command id, a failure on any device is written last for that IP. For example,
     * if IP id 42 succeeds on device 1 and fails on device 2, its state ends false whatever the
     * map's iteration order.
     */
    private void saveZoneIpDeviceStatus(Map<CommandPair, DeployResult> commandDeployResult) {
        for (Map.Entry<CommandPair, DeployResult> ipResult : commandDeployResult.entrySet()) {
            if (ipResult.getValue().getIsDeployOk()) {
                zoneListIpDao.updateDeployStateById(ipResult.getKey().getCommandId(),
                    (ipResult.getValue().getIsDeployOk()));
                updateZoneIpStatusInfo(ipResult);
            }
        }
        
        for (Map.Entry<CommandPair, DeployResult> ipResult : commandDeployResult.entrySet()) {
            if (!ipResult.getValue().getIsDeployOk()) {
                zoneListIpDao.updateDeployStateById(ipResult.getKey().getCommandId(),
                    (ipResult.getValue().getIsDeployOk()));
                updateZoneIpStatusInfo(ipResult);
            }
        }
    }
    
    /**
     * Keeps one status row per IP id and device. When the lookup returns several rows, only the
     * first is updated; when it returns none, a new row is created. In both cases the row is
     * written with saveOrUpdate.
     */
    private void updateZoneIpStatusInfo(Map.Entry<CommandPair, DeployResult> ipResult) {
        CommandPair commandPair = ipResult.getKey();
        Long deviceId = commandPair.getDeviceId();
        Long pkId = commandPair.getCommandId();
        boolean deployState = ipResult.getValue().getIsDeployOk();
        
        List<ZoneIpStatusInfo> zoneIpStatusInfoList =
            zoneIpStatusDao.findByIpIdAndDeviceId(pkId, deviceId);
        
        ZoneIpStatusInfo zoneIpStatusInfo = null;
        if (zoneIpStatusInfoList.isEmpty()) {
            zoneIpStatusInfo = new ZoneIpStatusInfo();
            zoneIpStatusInfo.setDeviceId(deviceId);
            zoneIpStatusInfo.setIpId(pkId);
            zoneIpStatusInfo.setDeployState(deployState);
            
        }
        else {
            zoneIpStatusInfo = zoneIpStatusInfoList.get(0);
            zoneIpStatusInfo.setDeployState(deployState);
        }
        zoneIpStatusDao.saveOrUpdate(zoneIpStatusInfo);
    }
    
    /**
     * @return the aticDeviceService
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }
    
    /**
     * @param aticDeviceService
     *            the aticDeviceService to set
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
    
    /**
     * @return the zoneService
     */
    public IZoneService getZoneService() {
        return zoneService;
    }
    
    /**
     * @param zoneService
     *            the zoneService to set
     */
    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }
    
    /**
     * @return the zoneListIpDao
     */
    public ZoneListIpDao getZoneListIpDao() {
        return zoneListIpDao;
    }
    
    /**
     * @param zoneListIpDao
     *            the zoneListIpDao to set
     */
    public void setZoneListIpDao(ZoneListIpDao zoneListIpDao) {
        this.zoneListIpDao = zoneListIpDao;
    }
    
    /**
     * @return the zoneIpStatusDao
     */
    public ZoneIpStatusDao getZoneIpStatusDao() {
        return zoneIpStatusDao;
    }
    
    /**
     * @param zoneIpStatusDao
     *            the zoneIpStatusDao to set
     */
    public void setZoneIpStatusDao(ZoneIpStatusDao zoneIpStatusDao) {
        this.zoneIpStatusDao = zoneIpStatusDao;
    }
    
    /**
     * @return the zoneDeviceDeployStatusDao
     */
    public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
        return zoneDeviceDeployStatusDao;
    }
    
    /**
     * @param zoneDeviceDeployStatusDao
     *            the zoneDeviceDeployStatusDao to set
     */
    public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }
    
    /**
     * @return the zoneFeatureStatusDao
     */
    public ZoneFeatureStatusDao getZoneFeatureStatusDao() {
        return zoneFeatureStatusDao;
    }
    
    /**
     * @param zoneFeatureStatusDao
     *            the zoneFeatureStatusDao to set
     */
    public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao) {
        this.zoneFeatureStatusDao = zoneFeatureStatusDao;
    }
    
    /**
     * @return the zonePolicyApplyDao
     */
    public ZonePolicyApplyDao getZonePolicyApplyDao() {
        return zonePolicyApplyDao;
    }
    
    /**
     * @param zonePolicyApplyDao
     *            the zonePolicyApplyDao to set
     */
    public void setZonePolicyApplyDao(ZonePolicyApplyDao zonePolicyApplyDao) {
        this.zonePolicyApplyDao = zonePolicyApplyDao;
    }
    
}
