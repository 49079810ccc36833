/*
 * Keeps one cloud-clean configuration record and its per-device flow rows, converting between form
 * objects and stored entities in both directions. Saves and updates go through
 * configFormToConfigInfo, which merges form values onto the first stored record or onto a new one,
 * and reads come back through configInfoToConfigForm. Device flow reports in notifyDevFlowList
 * store the current flow, ask the cloud-clean service to create policies, and raise alarms for
 * auto policies through saveDeviceAndStartPolicy. Device deletion closes each policy remotely for
 * the "HW" provider, deletes the policies and flow rows, and removes non-static policies from the
 * thread handler's list. A change-flow flag lives in the thread handler: saveCloudCleanConfig sets
 * it, isChangeFlowValue reads it and changeFalseFlowValue clears it.
 */
package com.hs.atic.cloudclean.service.impl;

import com.hs.atic.cloudclean.dao.CloudCleanConfigDao;
import com.hs.atic.cloudclean.dao.CloudCleanConfigDevFlowDao;
import com.hs.atic.cloudclean.dao.CloudCleanDao;
import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfig;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.atic.cloudclean.util.CloudCleanAlarmHandler;
import com.hs.atic.cloudclean.util.CloudCleanThreadDeal;
import com.hs.atic.cloudclean.util.CloudCleanUtil;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanConfigService;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * CloudCleanConfigService实现类
 */
public class CloudCleanConfigService implements ICloudCleanConfigService {

    /**
     * 解封时间 - 最小值
     */
    private static final int DELAYTIME_MIN = 0;

    /**
     * 解封时间 - 最大值
     */
    private static final int DELAYTIME_MAX = 1200;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);
    
    /**
     * 云清洗配置dao
     */
    private CloudCleanConfigDao cloudCleanConfigDao;
    
    /**
     * 保存各设备流量
     */
    private CloudCleanConfigDevFlowDao cloudCleanConfigDevFlowDao;
    
    /**
     * 云清洗
     */
    private CloudCleanDao cloudCleanDao;
    
    /**
     * 云清洗的对外接口
     */
    private ICloudCleanService cloudCleanService;
    
    /**
     * 告警处理方法类
     */
    private CloudCleanAlarmHandler cloudCleanAlarmHandler;
    
    /**
     * 线程操作类
     */
    private CloudCleanThreadDeal cloudCleanThreadDeal;
    
    /**
     * fault服务接口
     */
    private FaultService iFaultService;

    /**
     * 数据保护服务接口
     */
    private IDataProtectService dataProtectService;

    /**
     * Validates and persists the configuration, then records whether flow values changed. The flag
     * is set even when form is null, so a caller can change it without saving anything.
     */
    @Override
    public void saveCloudCleanConfig(CloudCleanConfigForm form, boolean isChangeFlowValue) {
        if (null != form) {
            String serviceProviderStr = form.getServiceProvider();
            // Only the "HW" provider has its unblock time checked; other providers go straight to
            // saving.
            if (StringUtils.equals("HW", serviceProviderStr)) {
                String unblockTime = form.getUnblockTime();
                try {
                    // The allowed range is inclusive, 0 to 1200: "1200" passes, while "1201" or
                    // "-1" throws error 570505. A null or non-numeric value makes parseInt throw
                    // NumberFormatException, which is rethrown as the same error code with the
                    // cause attached.
                    int num = Integer.parseInt(unblockTime);
                    if ((num < DELAYTIME_MIN) || (num > DELAYTIME_MAX)) {
                        throw new LegoCheckedException(570505L);
                    }
                } catch (NumberFormatException e) {
                    throw new LegoCheckedException(570505L, e);
                }
            }

            logger.info("save configFormToConfigInfo to database; info.id=" + form.getId() + ";info.serviceProvider"
                    + form.getServiceProvider());
            
            // The entity is built by merging the form onto the stored record, so the DAO receives
            // the existing row object when one is present.
            cloudCleanConfigDao.save(configFormToConfigInfo(form));
        }
        
        logger.info("isChangeFlowValue is " + isChangeFlowValue + " in the saveCloudCleanConfig");
        // The flag is set after the save, so a failed validation above throws before the flag
        // changes.
        cloudCleanThreadDeal.setChangeFlowValue(isChangeFlowValue);
    }

    /**
     * 云清洗配置form转实体
     * @param form 云清洗配置Form
     * @return 云清洗配置实体
     */
    public CloudCleanConfig configFormToConfigInfo(CloudCleanConfigForm form) {
        List<CloudCleanConfig> infoList = cloudCleanConfigDao.getAll();
        CloudCleanConfig info = null;
        if (null != infoList && !infoList.isEmpty()) {
            info = infoList.get(0);
        } else {
            info = new CloudCleanConfig();
        }
        if (null != form) {
            info.setId(form.getId());
            info.setServiceProvider(form.getServiceProvider());
            info.setMode(form.getMode());
            info.setIpStatus(form.getIpStatus());
            info.setIpFlowTopn(form.getIpFlowTopn());
            info.setIpFlowValue(form.getIpFlowValue());
            info.setDefaultPolicy(form.getDefaultPolicy());
            info.setUnblockTime(form.getUnblockTime());
            info.setUrl(form.getUrl());
            
            // A null key keeps the stored value, so a form can leave the keys out without clearing
            // them. Every other field, id included, is overwritten even when the form value is
            // null.
            if (null != form.getPrivateKey()) {
                info.setPrivateKey(form.getPrivateKey());
            }
            
            if (null != form.getPublicKey()) {
                info.setPublicKey(form.getPublicKey());
            }
            
            info.setDefendAction(form.getDefendAction());
            info.setIpWhiteList(form.getIpWhiteList());
            // The device flow list is replaced by a new list built from the form. A null or empty
            // form list leaves the entity with an empty list, not with the stored rows.
            List<CloudCleanConfigDevFlow> cloudCleanConfigDevFlows = new ArrayList<>();
            if (null != form.getCloudCleanConfigDevFlows() && !form.getCloudCleanConfigDevFlows().isEmpty()) {
                for (CloudCleanConfigDevFlowForm devForm : form.getCloudCleanConfigDevFlows()) {
                    cloudCleanConfigDevFlows.add(devFormToDevInfo(devForm));
                }
            }                                    
            info.setCloudCleanConfigDevFlows(cloudCleanConfigDevFlows);
            info.setCertAlias(form.getCertAlias());
        }
        // With a null form, the stored record or the new entity is returned unchanged.
        return info;
    }

    /**
     * 设备流量信息表单转换为实体对象
     * @param form 设备流量信息表单
     * @return 设备流量信息实体对象
     */
    public CloudCleanConfigDevFlow devFormToDevInfo(CloudCleanConfigDevFlowForm form) {
        CloudCleanConfigDevFlow info = new CloudCleanConfigDevFlow();
        if (null != form) {
            info.setId(form.getId());
            info.setConfigId(form.getConfigId());
            info.setDevFlowValue(form.getDevFlowValue());
            info.setDeviceId(form.getDeviceId());
            info.setDeviceIp(form.getDeviceIp());
            info.setDeviceName(form.getDeviceName());
            info.setCurFlowValue(form.getCurFlowValue());
        }
        return info;
    }

    @Override
    public CloudCleanConfigForm findCloudCleanConfig() {
        logger.info("get configFormToConfigInfo from database ");
        List<CloudCleanConfig> list = cloudCleanConfigDao.getAll();
        if (null != list && !list.isEmpty()) {
            CloudCleanConfig info = list.get(0);
            if (null != info) {
                logger.info("get configFormToConfigInfo from database SUCCESS; info.id=" + info.getId());

                return configInfoToConfigForm(info);
            }
        }

        logger.info("get configFormToConfigInfo from database FAIL: return null ");

        return null;
    }

    /**
     * 云清洗配置实体转换为Form表单
     * @param info 云清洗配置实体
     * @return 云清洗配置form表单
     */
    public CloudCleanConfigForm configInfoToConfigForm(CloudCleanConfig info) {
        CloudCleanConfigForm form = new CloudCleanConfigForm();
        if (null != info) {
            form.setId(info.getId());
            form.setServiceProvider(info.getServiceProvider());
            form.setMode(info.getMode());
            form.setIpStatus(info.getIpStatus());
            form.setIpFlowTopn(info.getIpFlowTopn());
            form.setIpFlowValue(info.getIpFlowValue());
            form.setDefaultPolicy(info.getDefaultPolicy());
            form.setUnblockTime(info.getUnblockTime());
            form.setUrl(info.getUrl());
            form.setPrivateKey(info.getPrivateKey());
            form.setPublicKey(info.getPublicKey());
            
            form.setDefendAction(info.getDefendAction());
            form.setIpWhiteList(info.getIpWhiteList());
            
            List<CloudCleanConfigDevFlowForm> cloudCleanConfigDevFlowForms = new ArrayList<>();
            // Device rows are converted one by one. A null or empty list becomes an empty list on
            // the form.
            if (null != info.getCloudCleanConfigDevFlows() && !info.getCloudCleanConfigDevFlows().isEmpty()) {
                for (CloudCleanConfigDevFlow devInfo : info.getCloudCleanConfigDevFlows()) {
                    cloudCleanConfigDevFlowForms.add(devInfoToDevForm(devInfo));
                }
            }

            form.setCloudCleanConfigDevFlows(cloudCleanConfigDevFlowForms);
            
            form.setCertAlias(info.getCertAlias());
        }

        return form;
    }

    /**
     * 设备流量信息实体转form表单
     * @param info 设备流量信息
     * @return 设备流量信息form表单
     */
    public CloudCleanConfigDevFlowForm devInfoToDevForm(CloudCleanConfigDevFlow info) {
        CloudCleanConfigDevFlowForm form = new CloudCleanConfigDevFlowForm();
        if (null != info) {
            form.setId(info.getId());
            form.setConfigId(info.getConfigId());
            form.setDevFlowValue(info.getDevFlowValue());
            form.setDeviceId(info.getDeviceId());
            form.setDeviceIp(info.getDeviceIp());
            form.setDeviceName(info.getDeviceName());
            form.setCurFlowValue(info.getCurFlowValue());
        }
        
        return form;
    }

    /**
     * Unlike saveCloudCleanConfig, this skips the unblock-time check and leaves the change-flow
     * flag alone. A null form throws NullPointerException at the log line.
     */
    @Override
    public void updateCloudCleanConfig(CloudCleanConfigForm form) {
        logger.info("update configFormToConfigInfo :form.id" + form.getId() + "form.ServiceProvider"
                + form.getServiceProvider());

        cloudCleanConfigDao.update(configFormToConfigInfo(form));
    }

    /**
     * Returns one form per stored device flow row, in the order the DAO gives them, and an empty
     * list rather than null when there are none.
     */
    @Override
    public List<CloudCleanConfigDevFlowForm> queryDevFlowList() {
        logger.info("get CloudCleanConfigDevFlowForm from database");

        List<CloudCleanConfigDevFlow> list = cloudCleanConfigDevFlowDao.getAll();
        List<CloudCleanConfigDevFlowForm> formList = new ArrayList<>();

        if (null != list && !list.isEmpty()) {
            for (CloudCleanConfigDevFlow info : list) {
                formList.add(devInfoToDevForm(info));

                logger.info("get CloudCleanConfigDevFlowForm from database;info.deviceid :" + info.getDeviceId());
            }
        }

        return formList;
    }

    /**
     * 更新设备当前流量，并自动生成清洗策略
     * @param cloudCleanConfigDevFlow 配置流量设备
     */
    public void notifyDevFlowList(CloudCleanConfigDevFlow cloudCleanConfigDevFlow) {
        logger.info("save CurFlowValue to database");

        Long deviceId = cloudCleanConfigDevFlow.getDeviceId();
        List<CloudClean> list = null;
        CloudCleanConfigDevFlow deviceInfo = cloudCleanConfigDevFlowDao.findByDeviceId(deviceId.toString());
        if (deviceInfo != null) {
            // Only the current flow is taken from the argument; the other stored fields of the row
            // keep their values.
            deviceInfo.setCurFlowValue(cloudCleanConfigDevFlow.getCurFlowValue());

            // The configuration is read before policies are created. If it is null, the flow is
            // still saved but no alarms are raised.
            CloudCleanConfigForm form = findCloudCleanConfig();
            logger.info("policy is null:create policy;deviceId=" + deviceId);
            cloudCleanConfigDevFlowDao.save(deviceInfo);

            // 自动生成清洗策略
            list = cloudCleanService.autoCreateCloudClean(deviceId);
            // Alarms follow only when autoCreateCloudClean returns a non-empty list;
            // saveDeviceAndStartPolicy then saves the same row a second time.
            if (null != list && !list.isEmpty() && null != form) {
                saveDeviceAndStartPolicy(list, form, deviceInfo);
            }
        }
    }

    /**
     * 设备流量数据入库，并为自动策略上报告警
     * @param list 云清洗策略列表
     * @param form 云清洗配置form表单
     * @param deviceInfo 配置流量设备
     */
    public void saveDeviceAndStartPolicy(List<CloudClean> list, CloudCleanConfigForm form,
            CloudCleanConfigDevFlow deviceInfo) {
        // The row is saved before any alarm is raised, so alarm handlers see the stored current
        // flow.
        logger.info("clean manual save deviceInfo.deviceId=" + deviceInfo.getDeviceId() + " to database;");
        cloudCleanConfigDevFlowDao.save(deviceInfo);

        for (CloudClean info : list) {
            String policyType = info.getPolicyType();
            String status = info.getStatus();
            if ("auto".equals(policyType)) {
                // 只有自动清洗策略才上报告警
                logger.info("cloud clean policy auto start, alarm start");

                // An "enable" status gives a start alarm. Any other status, null included, gives a
                // start-failed alarm.
                if ("enable".equals(status)) {
                    cloudCleanAlarmHandler.cloudCleanAlarmStart(deviceInfo, form, info);
                } else {
                    cloudCleanAlarmHandler.cloudCleanAlarmStartFailed(deviceInfo, form, info);
                }
                logger.info("cloud clean policy auto start, alarm end");
            }
        }
    }

    /**
     * Builds the parameter map with the keys "ipMask", "curFlow" and "defendAction". For example,
     * a current flow of "5" becomes "curFlow" = "5G", while a null flow stores a null value under
     * the key.
     */
    @Override
    public Map<String, String> getStartCloudCleanParams(CloudCleanConfigForm form, CloudClean info,
            CloudCleanConfigDevFlow deviceInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("ipMask", info.getIpMask());
        if (null == deviceInfo) {
            // deviceInfo为空时只返回ipMask
            return map;
        }
        String flowValue = deviceInfo.getCurFlowValue();
        if (null == flowValue) {
            map.put("curFlow", null);

        } else {
            map.put("curFlow", flowValue + "G");
        }

        // form is read only after the deviceInfo null check, so a call with no device never reads
        // form.
        map.put("defendAction", form.getDefendAction());
        return map;
    }

    /**
     * The id is matched as a device id through findByDeviceId, not as the row's own id.
     */
    @Override
    public CloudCleanConfigDevFlow queryDevFlowById(String id) {
        logger.info("get CloudCleanConfigDevFlow by device id;id=" + id);

        return cloudCleanConfigDevFlowDao.findByDeviceId(id);
    }

    @Override
    public void deletePolicyByDeviceId(List<Long> deviceIds) {
        logger.info("when delete device delete policy");
        if (null != deviceIds && !deviceIds.isEmpty()) {
            CloudCleanConfigForm cloudCleanConfigForm = findCloudCleanConfig();
            for (Long id : deviceIds) {
                CloudCleanConfigDevFlow cloudCleanConfigDevFlow = queryDevFlowById(id + "");
                List<CloudClean> list = cloudCleanDao.queryByDeviceId(id);
                if (null != list && !list.isEmpty()) {
                    List<CloudClean> deletelist = new ArrayList<>();
                    // Remote closing and building the delete list happen only when both the flow
                    // row and the configuration exist. Otherwise the policies are still deleted,
                    // but deletelist stays empty, so nothing is removed from the thread handler.
                    if (null != cloudCleanConfigDevFlow && null != cloudCleanConfigForm) {
                        for (CloudClean info : list) {
                            logger.info("when delete device delete policy:close cloud clean;policy.id=" + info.getId()
                                    + "configForm.id" + cloudCleanConfigForm.getId() + "deviceFlow.deviceId="
                                    + cloudCleanConfigDevFlow.getDeviceId());
                            closeCloudClean(info, cloudCleanConfigForm);
                            // 非静态策略加入删除列表
                            if (info.getPolicyType() != null
                                    && !"static".equals(info.getPolicyType())) {
                                deletelist.add(info);
                            }
                        }
                    }

                    // The whole policy list is deleted, static policies included; only deletelist
                    // is limited to non-static ones.
                    cloudCleanService.deteleByInfo(list);

                    // 从线程处理列表中移除已删除的策略
                    cloudCleanThreadDeal.removeDeleteList(deletelist);
                    
                    cloudCleanConfigDevFlowDao.deleteByDeviceId(id);
                    logger.info("when delete device delete policy:end");
                } else {
                    cloudCleanConfigDevFlowDao.deleteByDeviceId(id);
                }
            }
        } else {
            logger.info("when delete device delete policy: deviceids is null ");
        }
    }

    /**
     * Only the "HW" provider is closed remotely, with the stored keys decrypted. A failure there
     * stops the rest of the delete loop.
     */
    private void closeCloudClean(CloudClean info, CloudCleanConfigForm configForm) {
        String serviceProvider = configForm.getServiceProvider();
        if ("HW".equals(serviceProvider)) {
            logger.info("when delete device delete policy:close cloud clean  cttc;");
            // Passes the decrypted public key before the private key, then the policy's event id
            // and the configured certificate alias.
            CloudCleanUtil.getInstance()
                    .disableCloudClean4HW(configForm.getUrl(), dataProtectService.sdpDecrypt(configForm.getPublicKey(), 0L),
                            dataProtectService.sdpDecrypt(configForm.getPrivateKey(), 0L), info.getEventId(), configForm.getCertAlias());

        }
    }

    /**
     * Sends the device IP as "ip", the defend scope turned into a string by concatenation as
     * "zone", and the policy's own unblock time. Unlike getStartCloudCleanParams, deviceInfo is
     * read at once, with no null check.
     */
    @Override
    public Map<String, String> getStartCTTCCloudCleanParams(CloudClean info, CloudCleanConfigDevFlow deviceInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("ip", deviceInfo.getDeviceIp());
        map.put("zone", info.getDefendScope() + "");
        map.put("unblockTime", info.getUnblockTime());
        return map;
    }

    /**
     * Decrypts both key buffers locally, then fetches account info with them for the "HW"
     * provider. Any other provider returns null, although the keys are still decrypted first.
     */
    @Override
    public Map<String, String> testCloudCleanConfig(String serviceProvider, String url, StringBuffer publicKey,
            StringBuffer privateKey, String alias) {
        Map<String, String> map = null;

        StringBuffer pubPWD = DataProtectServiceConst.sdpDecryptLocalBuffer(publicKey.toString());
        StringBuffer prvPWD = DataProtectServiceConst.sdpDecryptLocalBuffer(privateKey.toString());

        if ("HW".equals(serviceProvider)) {
            map = CloudCleanUtil.getInstance().getAccountInfo4HW(url, pubPWD, prvPWD, alias);
        }

        return map;
    }

    /**
     * 告警直接清除
     * @param deviceId 告警设备id
     */
    public void deleteByAlarm(long deviceId) {
        List<CloudClean> delCloudCleanList = cloudCleanDao.deleteByAlarm(deviceId);
        if (null != delCloudCleanList && !delCloudCleanList.isEmpty()) {
            
            ISysOptLog sysOptLogMgr = CloudCleanUtil.getSysOptLog();
            
            for (CloudClean ccdel : delCloudCleanList) {
                SysOptLog sysOptLog = new SysOptLog();
                sysOptLog.setOperation("atic.bis.cloud.clean.operation.delete");
                sysOptLog.setModule("lego.dic.module.AticBis");
                sysOptLog.setTerminalIp("127.0.0.1");
                sysOptLog.setOperator("system");
                sysOptLog.setLevel(SysoplogLevel.normal.getValue());
                sysOptLog.setResult(1);
                sysOptLog.setTarget(ccdel.getIpMask());
                sysOptLog.setDetail("atic.bis.cloudclean.delete.policy.success.oplog.autocreate");
                String[] detailPara = {ccdel.getIpMask()};
                sysOptLog.setDetailPara(detailPara);

                // When no log manager is available, the logs are built but not written; the
                // deletion has already happened.
                if (null != sysOptLogMgr) {
                    sysOptLogMgr.writeOptLog(sysOptLog);
                }
            }
        }

    }

    /**
     * Reads the flag held by the thread handler, the same one saveCloudCleanConfig sets and
     * changeFalseFlowValue clears.
     */
    @Override
    public boolean isChangeFlowValue() {
        return cloudCleanThreadDeal.isIsChangeFlowValue();
    }

    @Override
    public void changeFalseFlowValue() {
        // Sets the shared flag to false whatever its current value.
        cloudCleanThreadDeal.setChangeFlowValue(false);
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }

    public CloudCleanConfigDao getCloudCleanConfigDao() {
        return cloudCleanConfigDao;
    }

    public void setCloudCleanConfigDao(CloudCleanConfigDao cloudCleanConfigDao) {
        this.cloudCleanConfigDao = cloudCleanConfigDao;
    }

    public CloudCleanConfigDevFlowDao getCloudCleanConfigDevFlowDao() {
        return cloudCleanConfigDevFlowDao;
    }

    public void setCloudCleanConfigDevFlowDao(CloudCleanConfigDevFlowDao cloudCleanConfigDevFlowDao) {
        this.cloudCleanConfigDevFlowDao = cloudCleanConfigDevFlowDao;
    }
    public CloudCleanDao getCloudCleanDao() {
        return cloudCleanDao;
    }

    public void setCloudCleanDao(CloudCleanDao cloudCleanDao) {
        this.cloudCleanDao = cloudCleanDao;
    }

    public ICloudCleanService getCloudCleanService() {
        return cloudCleanService;
    }

    public void setCloudCleanService(ICloudCleanService cloudCleanService) {
        this.cloudCleanService = cloudCleanService;
    }

    /**
     * This accessor pair and get/setCloudCleanAlarmHandler read and write the same
     * cloudCleanAlarmHandler field.
     */
    public CloudCleanAlarmHandler getAlarmHandler() {
        return cloudCleanAlarmHandler;
    }

    public void setAlarmHandler(CloudCleanAlarmHandler alarmHandler) {
        this.cloudCleanAlarmHandler = alarmHandler;
    }

    public CloudCleanThreadDeal getCloudCleanThreadDeal() {
        return cloudCleanThreadDeal;
    }

    public void setCloudCleanThreadDeal(CloudCleanThreadDeal cloudCleanThreadDeal) {
        this.cloudCleanThreadDeal = cloudCleanThreadDeal;
    }

    public FaultService getiFaultService() {
        return iFaultService;
    }

    public void setiFaultService(FaultService iFaultServices) {
        iFaultService = iFaultServices;
    }

    public CloudCleanAlarmHandler getCloudCleanAlarmHandler() {
        return cloudCleanAlarmHandler;
    }

    public void setCloudCleanAlarmHandler(CloudCleanAlarmHandler cloudCleanAlarmHandler) {
        this.cloudCleanAlarmHandler = cloudCleanAlarmHandler;
    }
}
