package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.neglobal.util.UpdateDeployState;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.List;

/**
 * Action for abnormal defence operations: saving and deleting CDN proxy IP lists,
 * black lists, white lists and domain white lists, together with their operation logging.
 */
public class AbnormalDefenceAction extends BaseAction {

    /**
     * 日志对象。
     */
    private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 黑名单的接口
     */
    private transient IGloBlackListService gloBlackListService;

    /**
     * add代理IP列表
     */
    private GloCdnIpListForm addCdnIpListForm;

    /**
     * 黑名单IP的id
     */
    private Long[] ids;

    /**
     * 黑名单IP点的ip地址
     */
    private String[] blacklistIps;

    /**
     * 白名单的接口
     */
    private transient IGloWhiteListService gloWhiteListService;

    /**
     * 域名白名单的接口
     */
    private transient IGloDomainWhiteListService gloDomainWhiteListService;

    /**
     * 域名白名单的id
     */
    private Long[] dwids;

    /**
     * 域名（主机名）白名单
     */
    private String[] domainWhites;

    /** 设备Service对象。 */
    private transient IAticDeviceService aticDeviceService;

    /** cdn代理IpList的service. */
    private transient IGloCdnIpListService gloCdnIpListService;

    public void saveAddCdnIpList() {
        String deviceNameStr = "";
        try {
            
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.parseLong(deviceId));
            BisUtil.checkUserSecurity(deviceList);
            
            // Mask type 0 means an address-plus-mask entry. The address is trimmed and checked as
            // IPv4 before the start and end IPs are derived from it, so an invalid address never
            // reaches the mask arithmetic.
            if (0 == addCdnIpListForm.getMaskType()) {
                addCdnIpListForm.setIpAddress(addCdnIpListForm.getIpAddress().trim());
                if (!IPUtil.isIpv4(addCdnIpListForm.getIpAddress())) {
                    responseResult(this.getText("atic.user.ip.number.invalid"));
                    systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.proxyIp", "lego.dic.module.neGlobalApp",
                            true, new String[] {},
                            "com.hs.vsm.secservice.neglobal.proxyIpList.save.failed",
                            "com.hs.vsm.secservice.neglobal.proxyIpList", SysoplogLevel.normal.getValue(), false, null);
                    return;
                }
                // This must run before findExistIp, because the conflict check below reads startIp
                // and endIp, which are only set here for mask-type entries.
                fillGloBlackListIpForm(addCdnIpListForm);
            }
            
            if (gloCdnIpListService == null) {
                logger.error("get gloCdnIpListService is error");
                responseResult("failure");
                return;
            }
            
            if (aticDeviceService == null) {
                logger.error("get aticDeviceService is error");
                responseResult("failure");
                return;
            }
            
            String[] detailPara = null;
            if (addCdnIpListForm.getMaskType() == 1) {
                detailPara = new String[] { addCdnIpListForm.getStartIp() + "-" + addCdnIpListForm.getEndIp() };
            } else {
                detailPara = new String[] { addCdnIpListForm.getIpAddress() + "/" + addCdnIpListForm.getMask() };
            }
            
            // An overlap with an existing proxy IP entry on this device rejects the save before
            // the count limit is checked, so a conflict is reported even when the list is full.
            List<GloCdnIpListForm> forms = gloCdnIpListService.findExistIp(addCdnIpListForm.getStartIp(),
                    addCdnIpListForm.getEndIp(), deviceId);
            if (null != forms && !forms.isEmpty()) {
                failedProcessOpeLog("com.hs.vsm.secservice.neglobal.button.create.proxyIp", null,
                        "com.hs.vsm.secservice.neglobal.proxyIpList.proxyIp.conflict", addCdnIpListForm.getIpAddress());
                responseResult("existInCdnIpList");
                return;
            }
            // A new entry is stored as not deleted and UNDEPLOY. Deployment is triggered
            // separately through UpdateDeployState after the save.
            addCdnIpListForm.setDeviceId(Long.valueOf(deviceId));
            addCdnIpListForm.setDeleteFlag(false);
            addCdnIpListForm.setDeployState("UNDEPLOY");

            // The count is taken before saving, so at most 256 entries per device can exist. With
            // 255 stored, one more is accepted; with 256 stored, the save is refused with
            // "toMuch".
            int cdnIpNum = gloCdnIpListService.queryCountCdnIpByDeviceId(Long.valueOf(deviceId));
            // The device name is looked up here so the limit log, the success log and the failure
            // logs below can name the device.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
            deviceNameStr = aticDevice.getName();
            if (cdnIpNum >= 256) {
                systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.proxyIp", "lego.dic.module.neGlobalApp",
                        false, detailPara,
                        "com.hs.vsm.secservice.neglobal.proxyIpList.import.all.num.max.value",
                        deviceNameStr, SysoplogLevel.normal.getValue(), false, null);
                responseResult("toMuch");
                return;
            }
            gloCdnIpListService.saveGloCdnIpList(addCdnIpListForm);
            systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.proxyIp", "lego.dic.module.neGlobalApp",
                    false, detailPara,
                    "com.hs.vsm.secservice.neglobal.proxyIpList.ip.oplog.add", deviceNameStr, SysoplogLevel.info.getValue(), true, null);
            logger.info("add proxyIpList : "
                    + getcleanedMessage(addCdnIpListForm.getStartIp() + "-" + addCdnIpListForm.getEndIp())
                    + " successfully");
            // Marks the device's proxy IP list as changed only after the save and its log entry
            // succeed.
            UpdateDeployState.setDeployCdnIplistState(deviceId);
            responseResult("success");
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException saveAddCdnIpList " + e.getMessage());
            // Exception parameters become the log detail. They are cast straight to String[], so
            // whoever throws must supply string parameters.
            String[] detailPara=new String[0];
            Object[] para =e.getParameters();
            if(null != para && para.length > 0){
                detailPara =(String[])(String[])para;
            }
            if(null == deviceNameStr){
                deviceNameStr="com.hs.vsm.secservice.neglobal.proxyIpList";
            }
            // Every checked error except 570506 is reported to the log and the caller as 570505.
            // Only that one code passes through unchanged.
            long errCode=e.getErrorCode();
            if(errCode !=570506){
                errCode=570505;
            }
            systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.proxyIp","lego.dic.module.neGlobalApp",true,detailPara,"lego.err." + errCode,deviceNameStr,SysoplogLevel.normal.getValue(),false,e);
            throw new LegoCheckedException(errCode);
        } catch (RuntimeException e) {
            logger.error("LegoCheckedException saveAddCdnIpList "+e.getMessage());
            if(null == deviceNameStr){
                deviceNameStr="com.hs.vsm.secservice.neglobal.proxyIpList";
            }
            failedProcessOpeLog("com.hs.vsm.secservice.neglobal.button.create.proxyIp",new String[0],"lego.err.102",deviceNameStr);
            throw new LegoUncheckedException(102);
        } catch (Exception e) {
            logger.error("LegoCheckedException saveAddCdnIpList "+e.getMessage());
            if(null == deviceNameStr){
                deviceNameStr="com.hs.vsm.secservice.neglobal.proxyIpList";
            }
           failedProcessOpeLog("com.hs.vsm.secservice.neglobal.button.create.proxyIp",new String[0],"lego.err.102",deviceNameStr);
           throw new LegoUncheckedException(102);
        }
    }

    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 从地址块输入地址填充起始IP和结束IP
     * 
     * @param form
     */
    private void fillGloBlackListIpForm(GloCdnIpListForm form) {
        // Only mask-type entries get start and end IPs computed from address and mask. Every other
        // type keeps its own start and end, and its mask is set to 1. A null form is left
        // untouched.
        if (form != null && form.getMaskType() == 0) {
            int mask = form.getMask();
            String startIp = getMaskStartIp(form.getIpAddress(), mask);
            String endIp = getMaskEndIp(form.getIpAddress(), mask);
            form.setStartIp(startIp);
            form.setEndIp(endIp);
        } else if (null != form) {
            form.setMask(1);
        }
    }

    /**
     * 批量删除代理IP列表.
     */
    public void batchDeleteCdnIp() {
        StringBuffer names = new StringBuffer();
        
        try {
            
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.parseLong(deviceId));
            BisUtil.checkUserSecurity(deviceList);
            
            // Null ids is treated as a checked error and collapses to 570505 in the handler below.
            if(null == ids){
                logger.error("id is null");
                throw new LegoCheckedException(570505);
            }
            
            if (null != gloCdnIpListService) {
                List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
                // blacklistIps is read at the same index as ids, so it must be at least as long as
                // ids. Each pair becomes one batch item, linking the id to its display name.
                for (int i = 0; i < ids.length; i++) {
                    BatchOperation bo = new BatchOperation();
                    bo.setTargetId(ids[i]);
                    bo.setTargetName(blacklistIps[i]);
                    batchOpList.add(bo);
                }
                batchOperationResult = gloCdnIpListService.batchDelGloCdnIpList(batchOpList);
                // Names are taken from the batch result rather than from the request, so the log
                // lists what the service reports. Each name, including the last, is followed by a
                // comma.
                for (BatchOperation bo : batchOperationResult.getResult()) {
                    names.append(bo.getTargetName()).append(',');
                }
                logger.info("delete ipBlackList : " + getcleanedMessage(names.toString()));
            }
            // This runs even when gloCdnIpListService is null, in which case it receives whatever
            // batchOperationResult already holds.
            bathResult(batchOperationResult);
            getOperateLog().info("com.hs.vsm.secservice.neglobal.button.delete.proxyIpList", "lego.dic.module.neGlobalApp");
            UpdateDeployState.setDeployCdnIplistState(deviceId);
        } catch(LegoCheckedException ex){
            logger.error("LegoCheckedException batchDeleteCdnIp "+ex.getMessage());
            String[] detailPara=new String[0];
            Object[] para=ex.getParameters();
            if(null != para && para.length > 0){
                detailPara =(String[])(String[])para;
            }
            if(null == deviceName){
                deviceName ="com.hs.vsm.secservice.neglobal.proxyIpList";
            }
            long errCode=ex.getErrorCode();
            if(errCode != 570506){
                errCode=570505;
            }
            failedProcessOpeLog("com.hs.vsm.secservice.neglobal.button.delete.proxyIpList",detailPara,"lego.err." + errCode,deviceName);
            throw new LegoCheckedException(errCode);
            
        } catch(RuntimeException ex){
            logger.error("LegoCheckedException batchDeleteCdnIp "+ex.getMessage());
            if(null == deviceName){
                deviceName ="com.hs.vsm.secservice.neglobal.proxyIpList";
            }
            failedProcessOpeLog("com.hs.vsm.secservice.neglobal.button.delete.proxyIpList",new String[0],"lego.err.102",deviceName);
            throw new LegoUncheckedException(102);
            
        }catch (Exception ex) {
            logger.error("LegoCheckedException batchDeleteCdnIp "+ex.getMessage());
            if(null == deviceName){
                deviceName ="com.hs.vsm.secservice.neglobal.proxyIpList";
            }
            failedProcessOpeLog("com.hs.vsm.secservice.neglobal.button.delete.proxyIpList",new String[0],"lego.err.102",deviceName);
            throw new LegoUncheckedException(102);
        }
        
    }


    /**
     * 删除所有 代理IP列表
     */
    public void deleteAllCdnIpList() {
        try {
            // Both services are checked first, so a missing service fails with 570506 before any
            // device lookup.
            if (null == aticDeviceService || null == gloCdnIpListService) {
                logger.error("get aticDeviceService or gloBlackListService is error");
                throw new LegoCheckedException(570506);
            }
            // The device name is resolved before the permission check so that a failure in the
            // check can still be logged under the device name.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
            deviceName = aticDevice.getName();
            
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.parseLong(deviceId));
            BisUtil.checkUserSecurity(deviceList);
            
            try {
                // Any failure of the delete-all call is reported as 731047, whatever the service
                // threw.
                gloCdnIpListService.delAllGloCdnIpList(deviceId);
            } catch (Exception e) {
                logger.error("delete all blacklist is failed");
                throw new LegoCheckedException(731047);
            }
            logger.info("delete AllIpBlackList by Device: " + deviceName);
            systemOpeLog("com.hs.vsm.secservice.neglobal.button.delete.all.proxyIpList", "lego.dic.module.neGlobalApp",
                    true, new String[] { deviceName },
                    "com.hs.vsm.secservice.neglobal.proxyIpList.ip.oplog.del.allproxyIplist", deviceName, SysoplogLevel.info.getValue(), true,
                    null);
            // The success response is written before the deploy state is updated.
            responseResult("success");
            UpdateDeployState.setDeployCdnIplistState(deviceId);
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException deleteAllCdnIpList "+e.getMessage());
            String[] detailPara=new String[0];
            Object[] para =e.getParameters();
            if(null != para && para.length > 0){
                detailPara =(String[]) (String[]) para;
            }
            // A checked exception with this message is reported as 102. All other checked errors
            // keep their own code here, unlike the save and batch-delete methods.
            if ("SEESION-INVALIDA".equals(e.getMessage())) {
                failedProcessOpeLog("com.hs.vsm.secservice.neglobal.button.delete.all.proxyIpList",detailPara,"lego.err.102",deviceName);
                throw new LegoCheckedException(102);
            } else {
                if(null == deviceName){
                    deviceName="com.hs.vsm.secservice.neglobal.proxyIpList";
                }
                failedProcessOpeLog("com.hs.vsm.secservice.neglobal.button.delete.all.proxyIpList",detailPara,"lego.err." + e.getErrorCode(),deviceName);
                throw new LegoCheckedException(e.getErrorCode());
            }
        } catch (RuntimeException e) {
            logger.error("RuntimeException deleteAllCdnIpList " + e.getMessage());
            failedProcessOpeLog("com.hs.vsm.secservice.neglobal.button.delete.all.proxyIpList", new String[] {},
                    "lego.err.102", deviceName);
            throw new LegoCheckedException(102);
        } catch (Exception e) {
            logger.error("Exception deleteAllCdnIpList " + e.getMessage());
            failedProcessOpeLog("com.hs.vsm.secservice.neglobal.button.delete.all.proxyIpList", new String[] {},
                    "lego.err.102", deviceName);
            throw new LegoCheckedException(102);
        }
    }

    /**
     * 删除所有黑名单IP地址和地址块
     */
    public void deleteAllBlackList() {
        
        // This method has no catch block. Exceptions from the permission check, the device lookup
        // and the logging propagate to the caller unchanged. Only a failure of the delete itself
        // is translated.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        
        final String operation = "com.hs.vsm.secservice.neglobal.button.delete.allblacklist";
        final String module = "lego.dic.module.neGlobalApp";
        // The failure log uses the deviceName field as it stands, because the device has not been
        // looked up yet at this point.
        if (null == aticDeviceService || null == gloBlackListService) {
            logger.error("get aticDeviceService or gloBlackListService is error");
            systemOpeLog(operation, module, true, new String[] { deviceName },
                    "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist", deviceName, SysoplogLevel.info.getValue(), false,
                    null);
            throw new LegoCheckedException(570506);
        }
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        deviceName = aticDevice.getName();
        try {
            // Any failure is logged as a failed operation and rethrown as 731047.
            gloBlackListService.batchDelAllGloBlackList2(deviceId);
        } catch (Exception e) {
            logger.error("delete all blacklist is failed");
            systemOpeLog(operation, module, true, new String[] { deviceName },
                    "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist", deviceName, SysoplogLevel.info.getValue(), false,
                    null);
            throw new LegoCheckedException(731047);
        }
        logger.info("delete AllIpBlackList by Device: " + deviceName);
        systemOpeLog(operation, module, false, new String[] { deviceName },
                "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist", deviceName, SysoplogLevel.info.getValue(), true, null);
        responseResult("success");
        UpdateDeployState.setDeployBlistState(deviceId);
    }

    /**
     * 批量删除白名单域名地址
     */
    public void deleteWhiteDomainList() {
        final String operation = "com.hs.vsm.secservice.neglobal.button.delete.domainwhite";
        final String module = "lego.dic.module.neGlobalApp";
        // target starts as the raw device id. It is replaced by the device name, and then by the
        // deleted names, so the failure log carries the most specific value reached.
        String target = deviceId;
        
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        
        // Both arrays are required. If either is null, the method throws 570505 without looking up
        // the device. domainWhites is read at the same index as dwids, so it must be at least as
        // long.
        if (null != dwids && null != domainWhites) {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
            target = aticDevice.getName();
            // When gloDomainWhiteListService is null, the method returns without any response or
            // log.
            if (null != gloDomainWhiteListService) {
                try {
                    List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
                    int numIds = dwids.length;
                    for (int i = 0; i < numIds; i++) {
                        BatchOperation bo = new BatchOperation();
                        bo.setTargetId(dwids[i]);
                        bo.setTargetName(domainWhites[i]);
                        batchOpList.add(bo);
                    }
                    batchOperationResult = gloDomainWhiteListService.batchDelGloDomainWhiteList(batchOpList);
                    StringBuffer names = new StringBuffer();
                    for (BatchOperation bo : batchOperationResult.getResult()) {
                        names.append(bo.getTargetName()).append(',');
                    }
                    target = names.toString();
                    // Drops the trailing separator, so "a.com,b.com," becomes "a.com,b.com".
                    if (target.length() > 0 && target.endsWith(",")) {
                        target = target.substring(0,target.length()-1);
                    }
                    logger.info("delete domainWhiteList : " + getcleanedMessage(names.toString()));
                    bathResult(batchOperationResult);
                    UpdateDeployState.setDomainDeployState(deviceId);
                    // Each item in the batch result gets its own log entry at warning level.
                    systemOpeLogBatch(operation, module, false,
                            SysoplogLevel.warning.getValue(), batchOperationResult.getResult());
                } catch (RuntimeException e) {
                    systemOpeLog(operation, module, false, null,
                            "com.hs.vsm.secservice.neglobal.whitelist.domain.oplog.del", target, SysoplogLevel.info.getValue(), false, null);
                    responseResult("failure");
                } catch (Exception e) {
                    systemOpeLog(operation, module, false, null,
                            "com.hs.vsm.secservice.neglobal.whitelist.domain.oplog.del", target, SysoplogLevel.info.getValue(), false, null);
                    responseResult("failure");
                }
            }
        } else {
            logger.error("dwids or domainWhites is null");
            throw new LegoCheckedException(570505);
        }
    }

    /**
     * 删除所有的域名白名单
     */
    public void deleteAllDomainWhiteList() {
        final String operation = "com.hs.vsm.secservice.neglobal.button.delete.alldomainwhitelist";
        final String module = "lego.dic.module.neGlobalApp";
        
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        
        // Services are checked after the permission check. A missing service throws 570506 without
        // writing an operation log.
        if (null == aticDeviceService || null == gloDomainWhiteListService) {
            logger.error("get aticDeviceService or gloDomainWhiteListService is error");
            throw new LegoCheckedException(570506);
        }
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String dName = aticDevice.getName();
        BatchOperationResult bt = null;
        // bt is always set after this try, because every failure path throws 731048.
        try {
            bt = gloDomainWhiteListService.delAllGloWhiteList(deviceId);
        } catch (Exception e) {
            logger.error("delete all domainWhitelist is failed");
            systemOpeLog(operation, module, false, new String[] { dName },
                    "com.hs.vsm.secservice.neglobal.domain.oplog.del.alldomainwhite", dName, SysoplogLevel.info.getValue(), false, null);
            throw new LegoCheckedException(731048);
        }
        logger.info("delete AllDomainWhiteList by Device: " + dName);
        systemOpeLog(operation, module, false, new String[] { dName },
                "com.hs.vsm.secservice.neglobal.domain.oplog.del.alldomainwhite", dName, SysoplogLevel.info.getValue(), true, null);
        responseResult("success");
        // The domain deploy state is updated only when the service reports at least one deleted
        // entry, so clearing an empty list triggers no redeploy.
        if (bt.getTotalCount() > 0) {
            UpdateDeployState.setDomainDeployState(deviceId);
        }
    }

    /**
     * 删除所有IP白名单
     */
    public void deleteAllWhiteList() {
        final String operation = "com.hs.vsm.secservice.neglobal.button.delete.allwhitelist";
        final String module = "lego.dic.module.neGlobalApp";
        
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        
        if (null == aticDeviceService || null == gloWhiteListService) {
            logger.error("get aticDeviceService or gloWhiteListService is null");
            throw new LegoCheckedException(570506);
        }
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        deviceName = aticDevice.getName();
        // Any failure of the delete-all call is logged and reported as 731048.
        try {
            gloWhiteListService.batchDelAllGloWhiteList2(deviceId);
        } catch (Exception e) {
            logger.error("delete all whitelist is failed");
            systemOpeLog(operation, module, true, new String[] { deviceName },
                    "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del.allwhitelist", deviceName, SysoplogLevel.info.getValue(), false, null);
            throw new LegoCheckedException(731048);
        }
        logger.info("delete AllIpWhiteList by Device: " + deviceName);
        // The success log is written before the response and before the deploy state is updated.
        systemOpeLog(operation, module, true, new String[] { deviceName },
                "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del.allwhitelist", deviceName, SysoplogLevel.info.getValue(), true, null);
        responseResult("success");
        UpdateDeployState.setDeployBlistState(deviceId);
    }

    
}
