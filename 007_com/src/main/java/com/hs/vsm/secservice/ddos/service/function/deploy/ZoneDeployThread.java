/*
 * Runs on its own thread to deploy the features of several zones to one device and to record, for
 * each feature and each zone, the outcome, error key and error parameters. run walks the zone map,
 * resolves the device's type and capabilities, may reorder a zone's features, and passes them to
 * deployZoneFeatures. That method locks the device-and-zone pair, deploys each feature through
 * dealServiceIdAndZoneIdConflict and advances the shared progress bar by one per feature. The
 * connection flag is shared across zones, so after one zone throws, the later zones are not
 * deployed. Both run and deployZoneFeatures top up the bar in finally blocks, so it advances by
 * the full feature count even after errors or cancellation.
 */
package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.atic.util.AticUtil;
import com.hs.atic.util.ZonePairLocker;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.common.ErrorMsg2ResKey;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.common.ServicePair;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.ZoneDeployResult;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneServiceToUndeploy;
import com.hs.vsm.secservice.sdk.common.util.DeployResultPair;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 资源池一次部署功能，多个域多个功能部署的工作线程<br>
 * <p>主要完成各个功能的匹配部署</p>
 */
public class ZoneDeployThread extends Thread {
    /**
     * 部署任务重试次数
     */
    private static final int RETRY_TIMES = 3;
    
    /**
     * ZoneDeployThread运行标记
     */
    private static boolean bThreadrun = true;
    
    /**
     * 日志
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * 防火墙设备
     */
    private LogicDev logicDev;
    
    /**
     * 要部署的所有功能
     */
    private Map<Long, List<IFeature>> features;
    
    /**
     * 资源池一次部署进度条
     */
    private ProgressBar progressBar;
    
    /**
     * Starts true and is cleared only when deployZoneFeatures catches an exception. After that,
     * the first feature of each later zone in this thread takes the disconnected branch and stops
     * the zone.
     */
    private Boolean isDeviceConnectedOK = true;
    
    /**
     * Receives the per-feature and per-zone outcomes, error keys and error parameters. It is also
     * passed into each feature's doDeploy.
     */
    private ZoneDeployResult result;
    
    /**
     * 设备上已经部署成功的Service信息表
     */
    private Map<ServicePair, List<FeaturePair>> servicePairToFeaturePairMap;

    /**
     * 构造函数.
     * 
     * @param logicDev 防火墙设备.
     * @param features 所有的域功能Map.
     * @param progressBar 资源池一次部署进度条.
     * @param result 部署结果记录
     */
    public ZoneDeployThread(LogicDev logicDev, Map<Long, List<IFeature>> features,
            ProgressBar progressBar, ZoneDeployResult result) {
        logger.info("enter ZoneDeployThread");
        logger.info("logicDev:" + logicDev);
        logger.info("features:" + features);
        // progressBar must not be null, because toString is called on it here before the fields
        // are assigned.
        logger.info("progressBar:" + progressBar.toString());

        this.features = features;
        this.logicDev = logicDev;
        this.progressBar = progressBar;
        this.result = result;
        // Maximum priority is only a scheduling hint to the JVM; it does not order this thread
        // against the others.
        setPriority(Thread.MAX_PRIORITY);
        logger.info("leave ZoneDeployThread");
    }

    /**
     * 取得servicePairToFeaturePairMap.
     * 
     * @return the servicePairToFeaturePairMap
     */
    public Map<ServicePair, List<FeaturePair>> getServicePairToFeaturePairMap() {
        return servicePairToFeaturePairMap;
    }

    /**
     * 设置servicePairToFeaturePairMap.
     * 
     * @param servicePairToFeaturePairMap the servicePairToFeaturePairMap to set
     */
    public void setServicePairToFeaturePairMap(
            Map<ServicePair, List<FeaturePair>> servicePairToFeaturePairMap) {
        // The map is read without a null check once a service ID conflict is reported, so it must
        // be set before the thread starts.
        this.servicePairToFeaturePairMap = servicePairToFeaturePairMap;
    }

    /**
     * 取得isDeviceConnectedOK.
     * 
     * @return the isDeviceConnectedOK
     */
    public Boolean getIsDeviceConnectedOK() {
        return isDeviceConnectedOK;
    }

    /**
     * 设置isDeviceConnectedOK.
     * 
     * @param isDeviceConnectedOK the isDeviceConnectedOK to set
     */
    public void setIsDeviceConnectedOK(Boolean isDeviceConnectedOK) {
        this.isDeviceConnectedOK = isDeviceConnectedOK;
    }
    
    /**
     * 取得ZoneDeployResult.
     * 
     * @return the result
     */
    public ZoneDeployResult getResult() {
        return result;
    }

    /**
     * 设置ZoneDeployResult.
     * 
     * @param result the result to set
     */
    public void setResult(ZoneDeployResult result) {
        this.result = result;
    }

    /**
     * 取得logicDev.
     * 
     * @return the logicDev
     */
    public LogicDev getLogicDev() {
        return logicDev;
    }

    /**
     * 设置logicDev.
     * 
     * @param logicDev the logicDev to set
     */
    public void setLogicDev(LogicDev logicDev) {
        this.logicDev = logicDev;
    }

    /**
     * 取得features.
     * 
     * @return the features
     */
    public Map<Long, List<IFeature>> getFeatures() {
        return features;
    }

    /**
     * 设置features.
     * 
     * @param features the features to set
     */
    public void setFeatures(Map<Long, List<IFeature>> features) {
        this.features = features;
    }

    /**
     * 取得progressBar.
     * 
     * @return the progressBar
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * 设置progressBar.
     * 
     * @param progressBar the progressBar to set
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * 取得bThreadrun.
     * 
     * @return bThreadrun ZoneDeployThread运行标记
     */
    public static boolean isbThreadrun() {
        return bThreadrun;
    }

    /**
     * 设置bThreadrun.
     * 
     * @param bThreadruns ZoneDeployThread运行标记
     */
    public static void setbThreadrun(boolean bThreadruns) {
        bThreadrun = bThreadruns;
    }

    /**
     * 线程工作入口函数，多个域多个功能的部署匹配操作。
     */
    @Override
    public void run() {
        this.logger.info("enter ZoneDeployThread run");
        this.logger.info("begin a thread deploy for progressbar:" + this.progressBar.toString());
        int currentStep = 0;
        // Sum of all zones' feature counts; for example, zones with 4 and 6 features give 10. The
        // finally block tops the bar up to this total.
        int totalStep = calcTotalStep();
        
        try {
            for (Entry<Long, List<IFeature>> singleZonefeatures : features.entrySet()) {
                List<IFeature> zonefeatures = singleZonefeatures.getValue();
                
                // Both lookups depend only on the device id, so every zone in this loop resolves
                // the same device.
                DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(this.logicDev.getDeviceId());
                AticDevice aticDevice = ZoneReferUtil.getFirewallService().
                        getDeviceByMoid(this.logicDev.getDeviceId());
                
                //设备类型为8或9时，统一按类型8处理
                if (aticDevice.getDeviceType() == 8
                        || aticDevice.getDeviceType() == 9) {
                    // Types 8 and 9 both become 8 on the shared logicDev, which is then handed to
                    // each feature's doDeploy. Other types leave the stored type as it is.
                    this.logicDev.setType(8);
                }
                //获取设备支持的属性
                Set<String> supportAttr = DdosDevCapabilityServiceImpl.getInstance()
                        .getAllSupportedAttr(devTypeInfo);
                
                //设备支持自定义服务视图时，先对功能排序再部署
                List<IFeature> sortZonefeatures = null;
                // Only a device reporting this capability gets its features reordered by
                // sortFeatures. Otherwise the zone's list is deployed in its given order.
                if (supportAttr.contains("withServiceViewCustomService")) {
                    sortZonefeatures = this.sortFeatures(zonefeatures);
                } else {
                    sortZonefeatures = zonefeatures;
                }
                deployZoneFeatures(singleZonefeatures.getKey(), sortZonefeatures);
                // Counted once the zone is deployed. If the device lookup above throws on the
                // first of two zones sized 4 and 6, currentStep is 0 and the finally advances all
                // 10.
                currentStep += zonefeatures.size();
            }
        } catch (RuntimeException e) {
            // Only RuntimeException is caught here, so a failure in one zone's lookups ends the
            // loop and leaves the remaining zones undeployed. deployZoneFeatures catches its own
            // exceptions.
            logger.error(e.getMessage());
        } finally {
            if (totalStep > currentStep) {
                // Advances by the uncounted remainder; for example, a total of 10 with 4 counted
                // gives next(6).
                progressBar.next(totalStep - currentStep);
            }
        }

        this.logger.info("end a thread deploy for progressbar:" + this.progressBar.toString());
        this.logger.info("leave ZoneDeployThread run");
    }


    /**
     * 部署具体域的功能，用作多线程部署.
     * 
     * @param zoneId 域ID
     * @param zonefeatures 功能列表
     */
    private void deployZoneFeatures(Long zoneId, List<IFeature> zonefeatures) {
        logger.info("enter deployZoneFeatures progressId:" + this.progressBar.getProgressBarID());
        int totalStep = zonefeatures.size();
        int currentStep = 0;
        // This device-and-zone pair keys the lock, the zone result, the error detail and the error
        // parameters.
        ZonePair zonePair = new ZonePair(this.logicDev.getDeviceId(), zoneId);
        Boolean isZoneDeployOK = true;
        Boolean isTaskCancled = false;

        // '--' is the key recorded when the zone succeeds. It is replaced only on the failure
        // paths below.
        String errorMsgKey = "--";
        // One DeployResultPair and one ServicePair are shared by every feature of the zone. A
        // conflict flag or error key set by one feature therefore carries over to the features
        // after it.
        DeployResultPair deployResult = new DeployResultPair();
        deployResult.setErrorMsgKey(errorMsgKey);
        ServicePair servicePair = new ServicePair();
        FeaturePair featurePair = null;
        try {
            // Serializes deployments to the same device and zone. The release sits in finally so
            // that it runs on every exit path.
            ZonePairLocker.getInstance().lock(zonePair);
            
            for (IFeature feature : zonefeatures) {
                featurePair = new FeaturePair(zoneId, logicDev.getDeviceId(),
                        feature.getFeatureType(), feature.getFeatureId());
                //任务被取消
                if (this.progressBar.isCancled()) {
                    // Unlike the disconnected branch, this branch does not break. Each remaining
                    // feature gets its own failed result and one progress step, and nothing is
                    // sent to the device.
                    isZoneDeployOK = false;
                    isTaskCancled = true;
                    //剩下的所有功能都设置为部署失败，包括当前功能，因为用户被取消任务
                    this.progressBar.next();
                    this.logger.info("progress id in canceled branch:" + this.progressBar.getProgressBarID()
                            + ":info:" + this.progressBar.toString());

                    currentStep++;
                    result.addZoneFeatureResult(featurePair,false);
                }
                //设备连接正常
                else if (getIsDeviceConnectedOK()) {
                    // Deploys the feature and fills deployResult with its outcome. A
                    // LegoCheckedException thrown from here is caught below and marks the device
                    // as disconnected.
                    dealServiceIdAndZoneIdConflict(zoneId, deployResult, servicePair, feature);
                    this.progressBar.next();
                    this.logger.info("progress id:" + this.progressBar.getProgressBarID()
                            + ":info:" + this.progressBar.toString());

                    currentStep++;
                    // One failed feature makes the whole zone fail, but the loop still goes on to
                    // the next feature.
                    result.addZoneFeatureResult(featurePair,
                            deployResult.getIsFeatureDeployOk());
                    if (!deployResult.getIsFeatureDeployOk()) {
                        isZoneDeployOK = false;
                    }
                }
                //远程设备连接不正常
                else {
                    this.logger.info("isDeviceConnectedOK is false");
                    // Only one step is counted before the break, and no feature results are
                    // recorded for the remaining features. The finally block advances the bar for
                    // them.
                    isZoneDeployOK = false;
                    this.progressBar.next();

                    currentStep++;
                    //远程设备连接不正常
                    errorMsgKey = "lego.err.630005";
                    deployResult.setErrorMsgKey(errorMsgKey);
                    break;
                }
            }
            
            result.addZoneDeviceResult(zonePair, isZoneDeployOK);
            // Cancellation overrides any key a feature left in deployResult, so a zone that was
            // cancelled after an earlier feature failed records the cancel key.
            if (isTaskCancled && !isZoneDeployOK) {
                //用户取消任务，设置异常信息
                errorMsgKey = "lego.err.630008";
            }
            
            // Without cancellation, the zone takes whatever key the shared deployResult holds at
            // this point.
            if (!isTaskCancled && !isZoneDeployOK) {
                errorMsgKey = deployResult.getErrorMsgKey();
            }
            
            result.addErrorDetail(zonePair, errorMsgKey);
            result.addErrorParam(zonePair, deployResult.getErrorParam());
        } catch (LegoCheckedException legoException) {
            // The error key is built from the exception's code; for example, code 571217 gives
            // lego.err.571217. It is recorded by the finally block.
            logger.error("legoException:" + legoException.getMessage());
            // featurePair is the feature being processed when the exception was thrown, or null if
            // the exception came before the first feature.
            result.addZoneFeatureResult(featurePair, false);
            // Clearing the shared flag sends every later feature and zone in this thread down the
            // disconnected branch.
            setIsDeviceConnectedOK(false);
            
            //远程设备连接不正常
            errorMsgKey = "lego.err." +legoException.getErrorCode();
            result.addZoneDeviceResult(zonePair, false);
        } catch (Exception e) {
            // The error key is left as it was, so the finally block records the last value
            // assigned to errorMsgKey.
            logger.error("unexpected exception: " + e.getMessage());
            result.addZoneFeatureResult(featurePair, false);
            setIsDeviceConnectedOK(false);
            result.addZoneDeviceResult(zonePair, false);
        } finally {
            ZonePairLocker.getInstance().releaseLock(zonePair);
            // Written again after the try block's own write, so that on the exception paths the
            // detail carries the key set in the catch.
            result.addErrorDetail(zonePair, errorMsgKey);
            logger.info("in finally of deployZoneFeatures,totalStep : "
                    + totalStep + "currentStep : " + currentStep);
            // Tops the bar up to this zone's feature count; for example, 5 features with a break
            // after the 2nd gives next(3).
            if (totalStep > currentStep) {
                progressBar.next(totalStep - currentStep);
                logger.info("progress id in finally:"
                        + this.progressBar.getProgressBarID() + ":info:"
                        + this.progressBar.toString());
            }

        }

        logger.info("leave deployZoneFeatures,progressId:" + this.progressBar.getProgressBarID());
    }
    
    /**
     * 对域ID以及业务ID报错的特殊处理
     * 
     * @param zoneId 域ID
     * @param deployResult deployResult
     * @param servicePair servicePair
     * @param feature feature
     */
    private void dealServiceIdAndZoneIdConflict(Long zoneId,
            DeployResultPair deployResult,
            ServicePair servicePair,
            IFeature feature) {
        // Maps device error text to resource keys for checkCmdResult.
        Map<String, String> errorMapping = ErrorMsg2ResKey.getInstance()
                .getErrorMsgKeyMapping();
        // Stays empty when deployment is skipped, so the conflict checks below match nothing new
        // and only the flags set earlier in the zone apply.
        List<String> cmdResult = new ArrayList<String>();
        //如果报域ID冲突则不再部署
        if (!deployResult.getZoneIdConflictFlag()) {
            boolean canDeploy = true;
            //如果报业务ID冲突
            if (deployResult.getServiceIdConflictFlag()) {
                Map<ServicePair, List<FeaturePair>>
                    servicePairToFeaturePairMaps = this.getServicePairToFeaturePairMap();
                
                List<FeaturePair> featurePairList = servicePairToFeaturePairMaps
                        .get(servicePair);
                FeaturePair curFeature =
                        new FeaturePair(zoneId, this.logicDev.getDeviceId(), feature.getFeatureType(),
                        feature.getFeatureId());
                //如果该业务域已经部署成功，后面再有相同的也不进行部署了，否则继续部署
                if (featurePairList.contains(curFeature)) {
                    canDeploy = false;
                }
            }
            // Counts attempts. Only the two retry paths below re-arm canDeploy, and both stop once
            // deployTimes reaches RETRY_TIMES, so at most 3 attempts are made.
            int deployTimes = 0;
            
            while (canDeploy) {
                deployTimes++;
                logger.info("DeployTimes = " + deployTimes);
                // Cleared before each attempt, so the loop ends unless a retry path sets it again.
                canDeploy = false;
                try {
                    cmdResult = (List) feature.doDeploy(logicDev, result);
                    for (String results : cmdResult) {
                        if (AticUtil.judgmentEcho(results)) {
                            //系统忙，直接抛出异常
                            logger.error("Failed to deploy because 'The system is busy.', Failed result : " + results);
                            // This exception is caught by the handler below and rethrown, because
                            // its code is not the retried one.
                            throw new LegoCheckedException(571217L);
                        }
                        
                        // The match ignores case, so the same message in capitals also triggers a
                        // retry.
                        if (results.toLowerCase(Locale.getDefault()).contains(
                                "Please specify zone ID first".toLowerCase(Locale.getDefault()))) {
                            //当重试了3次仍然提示域ID找不到，则直接失败
                            if (RETRY_TIMES <= deployTimes) {
                                logger.error("Failed to deploy because 'Error: Please specify Zone ID first .', Failed times = " + deployTimes);
                                //重试3次，仍然是域未创建的错误信息，则置失败
                                canDeploy = false;
                                break;
                            } else {
                                canDeploy = true;
                                //重新把域ID创建一遍
                                List<CmdViewBean> cmdViewBeanList = ((AbstractFeature) feature)
                                        .getCmdViewList();
                                // zoneName stays empty when no view is named zone, and the
                                // commands are still sent.
                                String zoneName = "";
                                for (CmdViewBean cmdViewBean : cmdViewBeanList) {
                                    if ("zone".equalsIgnoreCase(
                                            cmdViewBean.getViewName())) {
                                        zoneName = cmdViewBean.getViewParams().get("zoneName");
                                        break;
                                    }
                                }
                                // 组装命令
                                List<String> cmdList = new ArrayList<String>();
                                // Recreates the zone on the device with this zone's name and id.
                                // The break then ends the output scan, and the while loop makes
                                // the next attempt.
                                cmdList.add("System");
                                cmdList.add("ddos-Zone name " + zoneName);
                                cmdList.add("Zone-id " + zoneId);
                                cmdList.add("q");
                                CmdUtil.execCmds(this.logicDev.getDeviceId().longValue(), cmdList);
                                break;
                            }
                        }
                    }
                    
                } catch (LegoCheckedException e) {
                    // Only code 630005, which the comments in this file tie to a broken remote
                    // connection, is retried, after a 2-second pause. On the third failed attempt
                    // deployTimes is 3, so the exception is rethrown.
                    if (e.getErrorCode() == 630005L
                            && deployTimes < RETRY_TIMES) {
                        canDeploy = true;
                        try {
                            // 将线程暂停2s,在重新部署
                            Thread.sleep(2000);
                        } catch (InterruptedException e1) {
                            logger.error("Failed to deploy and need retry, Failed times = " + deployTimes);
                        }
                        logger.info("Failed to deploy and need retry, Failed times = " + deployTimes);
                    } else {
                        logger.info("Failed to deploy, Failed times = " + deployTimes);
                        throw e;
                    }
                }
            }
        }
        
        // Checks the output of the last attempt. The flags are set here and never cleared, so they
        // hold for the rest of the zone through the shared deployResult.
        if (zoneIdConflict(cmdResult)) {
            //报域ID冲突
            deployResult.setZoneIdConflictFlag(true);
        }
        
        if (serviceIdConflict(cmdResult)) {
            //报业务ID冲突
            servicePair.setZoneId(zoneId);
            servicePair.setDeviceId(this.logicDev.getDeviceId());
            servicePair.setServiceId(feature.getFeatureId());
            deployResult.setServiceIdConflictFlag(true);
        }
        
        //如果报域ID冲突，则这个命令不纳入检测判断范围不再判断结果了
        if (!deployResult.getZoneIdConflictFlag()) {
            //如果报业务ID冲突
            if (deployResult.getServiceIdConflictFlag()) {
                Map<ServicePair, List<FeaturePair>>
                servicePairToFeaturePairMaps = this.getServicePairToFeaturePairMap();
                
                List<FeaturePair> featurePairList =
                        servicePairToFeaturePairMaps.get(servicePair);
                FeaturePair curFeature =
                        new FeaturePair(zoneId, this.logicDev.getDeviceId(), feature.getFeatureType(),
                        feature.getFeatureId());
                //如果该业务域已经部署成功
                if (featurePairList.contains(curFeature)) {
                    // A feature already listed as deployed for the conflicting service fails with
                    // its own key. Its output is not checked.
                    deployResult.setIsFeatureDeployOk(false);
                    //该功能报业务ID冲突,与其它功能报业务ID冲突区分开来
                    deployResult.setErrorMsgKey("lego.err.630024");
                }
                //否则检查命令执行结果
                else {
                    // Judges the feature's commands against their output using errorMapping and
                    // writes the verdict into deployResult.
                    VsmUtil.getInstance().checkCmdResult(feature.getCmds(),
                            cmdResult, errorMapping, deployResult);
                }
            }
            //未报业务ID冲突
            else {
                VsmUtil.getInstance().checkCmdResult(feature.getCmds(),
                        cmdResult, errorMapping, deployResult);
            }
        } else {
            // This also covers features that were never sent because an earlier feature reported a
            // zone ID conflict.
            deployResult.setIsFeatureDeployOk(false);
            deployResult.setErrorMsgKey("lego.err.630014");
        }
    }
    
    /**
     * 判断是否报业务ID冲突.
     * 
     * @param cmdResult cmdResult
     * @return 是否报业务ID冲突
     */
    private boolean serviceIdConflict(List<String> cmdResult) {
        // Matches against the list's toString form, and the match is case-sensitive. This pattern
        // needs whitespace between the words, so 'ServiceID conflict' does not match.
        Pattern pattern = Pattern.compile("Service\\s+ID\\s+conflict");
        Matcher matcher = pattern.matcher(cmdResult.toString());
        return matcher.find();
    }
    
    /**
     * 判断是否报域ID冲突.
     * 
     * @param cmdResult cmdResult
     * @return 是否报域ID冲突
     */
    private boolean zoneIdConflict(List<String> cmdResult) {
        // Unlike the service pattern, this one allows no whitespace, so both 'ZoneID conflict' and
        // 'Zone ID conflict' match.
        Pattern pattern = Pattern.compile("Zone\\s*ID\\s*conflict");
        Matcher matcher = pattern.matcher(cmdResult.toString());
        return matcher.find();
    }

    /**
     * 计算所有功能的总步骤数，用作进度条计算.
     * 
     * @return 总步骤数
     */
    private int calcTotalStep() {
        this.logger.info("enter calcTotalStep");
        // For example, zones with 4 and 6 features give 10. An empty map gives 0, so run's finally
        // block advances nothing.
        int totalStep = 0;
        for (Entry<Long, List<IFeature>> feature : this.features.entrySet()) {
            totalStep += feature.getValue().size();
        }
        this.logger.info("leave calcTotalStep");
        return totalStep;
    }
    
    /**
     * 对功能进行特殊排序部署，UDP部署后才能部署TCP类型功能
     * 
     * @param datas 所有的功能列表
     * @return 经过排序的功能列表
     */
    private List<IFeature> sortFeatures(List<IFeature> datas) {
        List<IFeature> results = new ArrayList<IFeature>();
        //用于存储UDP功能
        List<IFeature> udpresult = new ArrayList<IFeature>();
        //用于存储未启用的部分TCP类型功能
        List<IFeature> undoTcpresult = new ArrayList<IFeature>();
        List<IFeature> tempresult = new ArrayList<IFeature>();
        for (int i = 0; i < datas.size(); i++) {
            // Undeploy features whose protocol is TCP, HTTP or HTTPS are placed last. Undeploy
            // features with any other protocol join the general bucket.
            if (datas.get(i).getFeatureType().indexOf("ZoneServiceToUndeploy") > -1) {
                // Assumes every undeploy feature carries a ZoneServiceForm as its config data.
                ZoneServiceForm zoneServiceForm = (ZoneServiceForm) ((ZoneServiceToUndeploy) datas.get(i))
                        .getConfigData();
                if ("TCP".equals(zoneServiceForm.getProtocol()) || "HTTP".equals(zoneServiceForm.getProtocol())
                        || "HTTPS".equals(zoneServiceForm.getProtocol())) {
                    undoTcpresult.add(datas.get(i));
                } else {
                    tempresult.add(datas.get(i));
                }
            } else if (datas.get(i).getFeatureType().toLowerCase(Locale.getDefault()).indexOf("udp") > -1) {
                udpresult.add(datas.get(i));
            } else {
                tempresult.add(datas.get(i));
            }
            
        }
        //先部署非UDP非TCP，再部署UDP，再部署TCP
        results.addAll(tempresult);
        results.addAll(udpresult);
        results.addAll(undoTcpresult);
        return results;
    }

}
