/*
 * Runs, on its own thread, the onboarding pipeline for one device after a discovery policy has
 * been started. It waits for the discovery result and then, by the device type given in the
 * constructor's parameter map, synchronizes the device, binds it to the single flow collector,
 * deploys flow sources or cluster settings, or tests SNMP. Each stage writes a status code (0 to
 * do, 1 success, 2 blocked, 3 failed) and a localized detail text into fields, and globalPercent
 * grows as stages finish, so callers can poll the public getters for progress. Discovery always
 * runs first because it stores the deviceId and deviceIp that every later stage reads. A failed
 * stage does not stop the ones after it; dependent stages are set to blocked mainly when discovery
 * itself fails.
 */
package com.huawei.atic.secne.ddos;

import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaRouter;
import com.huawei.atic.device.model.AticDeviceRouter;
import com.huawei.atic.nem.discover.model.DiscoveryResult;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.common.StringUtils;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secne.sdk.service.IUndoZoneParentService;
import com.huawei.atic.south.model.SnmpPara;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 功能描述 : 注册流水线管理类 <br>
 * 
 */
public class DdosDeviceThread extends Thread {

    /**
     * zone type : system
     */
    public static final Integer ZONE_TYPE_DEFAULT = 1;

    /**
     * Milliseconds slept between discovery polls and between the device id lookups in
     * getDiscoverResult.
     */
    private static final int ONE_SECOND = 1000;

    /**
     * Codes written into every *Status field and returned by the status getters. A stage stays at
     * STATUS_TODO when its pipeline never reaches it.
     */
    private static final int STATUS_TODO = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_BLOCK = 2;
    private static final int STATUS_FAILED = 3;

    /**
     * Increments added to globalPercent as stages finish. For a router, discovery adds 30, the
     * SNMP test 40 and sync 30, which totals 100. The other pipelines add less and then force
     * HUNDRED_PERCENT at their end.
     */
    private static final int TEN_PERCENT = 10;
    private static final int TWENTY_PERCENT = 20;
    private static final int THIRTY_PERCENT = 30;
    private static final int FOURTY_PERCENT = 40;

    private static final int HUNDRED_PERCENT = 100;

    /**
     * Type codes that run() compares with the deviceType parameter to choose a pipeline. They are
     * also passed as ints to discoveryDevice.
     */
    private static final Long DEVICE_TYPE_ANTIDDOS = 1L;
    private static final Long DEVICE_TYPE_SYSLOG = 3L;
    private static final Long DEVICE_TYPE_ROUTER = 6L;

    /**
     * unboundNfaRelation compares getDeviceType() with the literal 8, which equals the standalone
     * 1820 value here, so the two must stay equal.
     */
    private static final Long DEVICE_TYPE_ANTIDDOS1820 = 8L;
    private static final Long DEVICE_TYPE_ANTIDDOS1820_CLUSTER = 9L;

    /**
     * the get management ip failed
     */
    private static final String GET_MANAGEIP_FAILED = "Get the manage ip address failed";
    /**
     * logger
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    // 1 安全设备发现
    /**
     * 安全设备发现执行结果状态： 0待执行 1 成功 2阻塞 3 失败
     */
    private int discoverStatus = STATUS_TODO;
    /**
     * 安全设备发现结果详情--成功则显示设备的IP和安全设备类型
     * 
     */
    private String discoverDetail;

    // 2 安全设备同步
    private int synchronizeNeStatus = STATUS_TODO;
    /**
     * 安全设备同步信息
     */
    private String synchronizeNeDetail;

    // 3 关联采集器
    /**
     * 关联采集器执行状态： 0待执行 1 成功 2阻塞 3 失败
     */
    private int associateCollectorStatus = STATUS_TODO;
    /**
     * 关联采集器执行状态详情
     */
    private String associateCollectorDetail;

    // 4 创建区域
    /**
     * 创建域执行状态： 0待执行 1 成功 2阻塞 3 失败
     */
    private int createDefaultZoneStatus = STATUS_TODO;
    /**
     * 创建域执行状态详情
     */
    private String createDefaultZoneDetail = "";

    // 5 关联区域模版
    /**
     * 关联区域模版状态：0待执行 1 成功 2阻塞 3 失败
     * 
     */
    private int associateZoneTemplateStatus = STATUS_TODO;
    /**
     * 关联区域模版状态详情
     */
    private String associateZoneTemplateDetail = "";

    // 流量源下发
    /**
     * 流量源下发执行状态：0待执行 1 成功 2阻塞 3 失败
     */
    private int deployFlowSrcStatus = STATUS_TODO;

    /**
     * Localized outcome text of saveFlowSrc. It stays empty when the deploy call returns no result
     * lines.
     */
    private String deployFlowSrcStatusDetail = "";

    // 6 安全设备设备下发
    /**
     * 设备下发执行状态：0待执行 1 成功 2阻塞 3 失败
     */
    private int deployStatus = STATUS_TODO;
    /**
     * 设备下发执行状态详情
     */
    private String deployDetail = "";

    // 7 安全设备SNMP协议测试--防火墙/IDS
    /**
     * SNMP协议：0待执行 1 成功 2阻塞 3 失败
     */
    private int snmpStatus = STATUS_TODO;
    /**
     * SNMP协议测试详情
     */
    private String snmpDetail;

    /**
     *<br>
     * 全局百分比.
     */
    private int globalPercent;

    /**
     * discover policy id
     */
    private Long discoverPolicyId;

    /**
     * 发现结果服务
     */
    private IDiscoveryService discoveryService;

    /**
     * Most service fields are looked up once in the constructor from ServiceContext by bean name.
     * defendGroupService is fetched lazily in unboundNfaRelation, and userMgr is set only through
     * its setter.
     */
    private ICollectorService collectorService;

    private ICollectorDeviceService collectorDeviceService;

    private IAticDeviceService aticDeviceService;

    private IAticDeviceNfaRouterService aticDeviceNfaRouterService;

    private IAticDeviceRouterService aticDeviceRouterService;

    private IClusterService clusterService;

    private IDefendGroupService defendGroupService;

    /**
     * While this is null, saveDeviceSecurityData returns at once and the discovered device is not
     * granted to the user.
     */
    private IUserMgr userMgr;

    /**
     * device ip
     */
    private String deviceIp;

    /**
     * log ip
     */
    private String logIp;

    /**
     * device id
     */
    private Long deviceId;
    /**
     * deviceName.
     */
    private String deviceName;

    /**
     * user id
     */
    private Long userId;

    /**
     * device type;
     */
    private Long deviceType;

    /**
     * client locale ;
     */
    private Locale locale;

    /**
     * Passed unchanged to clusterService.saveCluster for the cluster being built.
     */
    private Boolean clusterOutbound;

    /**
     * Router flow settings, together with the fields below, copied into the AticDeviceRouter row
     * by saveRouteDatabase.
     */
    private String flowSrcIp;

    private Integer flowDstPort;

    private int sampleMode;

    private String sampleRatio;

    private int ageTime;

    private String cpuOid;

    private String memeryOid;

    /**
     * Comma-separated router mo ids. saveFlowSrc deploys them as flow sources of the 1820 device
     * and records one NFA-router relation per non-blank entry.
     */
    private String flowIdList;

    /**
     * SNMP parameters passed as they are to testSnmp for the router connectivity test.
     */
    private SnmpPara snmpPara;

    private String version;

    /**
     * SSH key, log password and log IP are handed to discoveryDevice by both AntiDDoS sync paths.
     */
    private String sshPublicKey;

    /**
     * Passed unchanged to discoveryDevice, but run through DataProtectServiceConst.sdpDecryptLocal
     * before the cluster deploy, so it holds the protected form.
     */
    private String logPwd;

    /**
     * Comma-separated member device ids of the cluster, read by deployNfaAndSaveCluster.
     */
    private String neIds;

    /**
     * scheme and port reach the device service only through the params map built in synchronizeNe.
     */
    private String scheme;

    private String port;

    /**
     * REST access settings. synchronizeNe copies them onto the device record only when
     * restfulDdosEnable is TRUE; a null flag counts as disabled.
     */
    private Boolean restfulDdosEnable;
    private Integer restfulDdosType;
    private Integer restfulDdosPort;
    private String restfulDdosIp;
    private String restfulDdosUser;
    private String restfulDdosPassword;

    /**
     * restful综合认证时的证书名.
     */
    private String restfulCertAlias;

    /**
     * Copies each value out of params by key with a cast, so a value of another type throws
     * ClassCastException here. sampleMode and ageTime are unboxed to int, so the map must hold
     * Integer values for both keys.
     */
    public DdosDeviceThread(Map<String, Object> params) {
        this.deviceIp = (String) params.get("deviceIp");
        this.logIp = (String) params.get("logIp");
        this.deviceName = (String) params.get("deviceName");
        this.deviceType = ((Long) params.get("deviceType"));
        this.discoverPolicyId = (Long) params.get("discoverPolicyId");
        this.userId = (Long) params.get("userId");
        this.clusterOutbound = (Boolean) params.get("clusterOutbound");

        this.locale = (Locale) params.get("locale");

        this.flowSrcIp = (String) params.get("flowSrcIp");
        this.flowDstPort = (Integer) params.get("flowDstPort");
        this.sampleMode = (Integer) params.get("sampleMode");
        this.sampleRatio = (String) params.get("sampleRatio");
        this.ageTime = (Integer) params.get("ageTime");
        this.cpuOid = (String) params.get("cpuOid");
        this.memeryOid = (String) params.get("memeryOid");

        this.flowIdList = (String) params.get("flowIdList");
        this.snmpPara = (SnmpPara) params.get("snmpPara");

        this.version = (String) params.get("version");
        this.sshPublicKey = (String) params.get("sshPublicKey");
        this.logPwd = (String) params.get("logPwd");

        this.neIds = (String) params.get("neIds");

        this.scheme = (String) params.get("scheme");
        // String.valueOf turns an Integer or String port into text; an absent key yields the text
        // "null".
        this.port = String.valueOf(params.get("port"));

        this.discoveryService = ServiceContext.getInstance().getService("discoveryService",
                IDiscoveryService.class);
        this.collectorService = ServiceContext.getInstance().getService("collectorService",
                ICollectorService.class);
        this.collectorDeviceService = ServiceContext.getInstance().getService(
                "collectorDeviceService", ICollectorDeviceService.class);
        this.aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService",
                IAticDeviceService.class);
        this.aticDeviceNfaRouterService = ServiceContext.getInstance().getService(
                "aticDeviceNfaRouterService", IAticDeviceNfaRouterService.class);
        this.aticDeviceRouterService = ServiceContext.getInstance().getService(
                "aticDeviceRouterService", IAticDeviceRouterService.class);

        clusterService = ServiceContext.getInstance().getService("clusterService",
                IClusterService.class);

        // Progress starts at zero; only the pipeline methods add to it or set it.
        this.globalPercent = 0;
        
        this.restfulDdosEnable   = (Boolean)params.get("restfulDdosEnable");
        this.restfulDdosType     = (Integer)params.get("restfulDdosType");
        this.restfulDdosPort     = (Integer)params.get("restfulDdosPort");
        this.restfulDdosIp       = (String)params.get("restfulDdosIp");
        this.restfulDdosUser     = (String)params.get("restfulDdosUser");
        this.restfulDdosPassword = (String)params.get("restfulDdosPassword");
        
        this.restfulCertAlias = (String)params.get("restfulCertAlias");
    }

    /**
     * 处理发现设备和安全域等信息
     * 
     */
    @Override
    public void run() {
        // Each known type maps to one pipeline. An unknown type runs nothing and leaves every
        // status at STATUS_TODO and progress at 0.
        try {
            if (DEVICE_TYPE_ANTIDDOS.equals(this.deviceType)) {
                processAntiDdosDevice();
            } else if (DEVICE_TYPE_SYSLOG.equals(this.deviceType)) {
                processSyslogDevice();
            } else if (DEVICE_TYPE_ROUTER.equals(this.deviceType)) {
                processRouterDevice();
            } else if (DEVICE_TYPE_ANTIDDOS1820_CLUSTER.equals(this.deviceType)) {
                processNfaClusterDevice();
            }

            // This check stands apart from the chain above. Since all the type constants differ,
            // at most one pipeline runs per thread.
            if (DEVICE_TYPE_ANTIDDOS1820.equals(this.deviceType)) {
                processAntiDdos1820Device();
            }

        } catch (Exception e) {
            // Any exception ends the pipeline and is only logged. Statuses keep whatever the
            // stages had written, and globalPercent may stay below 100.
            logger.error("ddos device thread error!" + e.getMessage());
        }
    }

    /**
     * 处理Antiddos设备：发现、同步、关联采集器
     */
    private void processAntiDdosDevice() {
        // Blocks until a discovery result exists and sets deviceId, which the grant, sync and
        // collector steps all need.
        this.getDiscoverResult(DEVICE_TYPE_ANTIDDOS);
        if (this.discoverStatus == STATUS_SUCCESS) {
            // Grant, sync and collector binding run in this order even if one fails, and each
            // records its own status.
            this.saveDeviceSecurityData();
            this.synchronizeNe();
            this.associateCollector(DEVICE_TYPE_ANTIDDOS);
            // Discovery 10, sync 10 and collector 20 reach only 40, so completion is forced here.
            this.globalPercent = HUNDRED_PERCENT;
        } else if (this.discoverStatus == STATUS_FAILED) {
            // A failed discovery marks every dependent stage blocked so the reader sees why they
            // never ran.
            this.globalPercent = HUNDRED_PERCENT;
            this.synchronizeNeStatus = STATUS_BLOCK;
            this.createDefaultZoneStatus = STATUS_BLOCK;
            this.associateCollectorStatus = STATUS_BLOCK;
            this.deployStatus = STATUS_BLOCK;
        }
    }

    /**
     * 处理Antiddos1820设备
     */
    private void processAntiDdos1820Device() {
        this.getDiscoverResult(DEVICE_TYPE_ANTIDDOS1820);
        if (this.discoverStatus == STATUS_SUCCESS) {
            this.saveDeviceSecurityData();
            // Uses the 1820 sync, which sends no scheme, port or REST settings.
            this.synchronizeNe1820();
            this.associateCollector(DEVICE_TYPE_ANTIDDOS1820);
            // Flow sources are deployed last, after the device is bound to the collector.
            saveFlowSrc();
            this.globalPercent = HUNDRED_PERCENT;
        } else if (this.discoverStatus == STATUS_FAILED) {
            this.globalPercent = HUNDRED_PERCENT;
            this.synchronizeNeStatus = STATUS_BLOCK;
            this.createDefaultZoneStatus = STATUS_BLOCK;
            this.associateCollectorStatus = STATUS_BLOCK;
            this.deployStatus = STATUS_BLOCK;
            this.deployFlowSrcStatus = STATUS_BLOCK;
        }
    }

    /**
     * save flow source info.
     */
    private void saveFlowSrc() {
        // A null or empty list means there is nothing to deploy, and the else branch reports
        // success.
        if (null != this.flowIdList && this.flowIdList.length() > 0) {
            // For example, "12,15" becomes [12, 15]. Each part must be a plain decimal id for
            // Long.parseLong.
            String[] idArray = this.flowIdList.split(",");
            List<Long> list = new ArrayList<Long>();
            for (int i = 0; i < idArray.length; i++) {
                list.add(Long.parseLong(idArray[i]));
            }
            List<AticDeviceRouter> entityList = aticDeviceRouterService.queryListByMoId(list);

            try {
                // Any returned line containing "Error:" marks the whole deploy failed, and the
                // loop stops at the first such line.
                List<String> resultStr = aticDeviceService.deployFlowSrc(false, deviceId, entityList);
                // A null or empty reply sets neither outcome, which leaves deployFlowSrcStatus at
                // STATUS_TODO.
                if (null != resultStr && !resultStr.isEmpty()) {
                    boolean status = true;
                    for (String result : resultStr) {
                        if (result.contains("Error:")) {
                            this.deployFlowSrcStatus = STATUS_FAILED;
                            this.deployFlowSrcStatusDetail = getText("vsm.secne.ddos.deploy.flowSrc.failed");
                            status = false;
                            break;
                        }
                    }
                    if (status) {
                        this.deployFlowSrcStatusDetail = getText("vsm.secne.ddos.deploy.flowSrc.success");
                        this.deployFlowSrcStatus = STATUS_SUCCESS;
                    }

                }
            } catch (LegoCheckedException e) {
                logger.error("deploy flow src error. deviceIp : " + this.deviceIp + ". " + e.getMessage());
                this.deployFlowSrcStatus = STATUS_FAILED;
                this.deployFlowSrcStatusDetail = getText("vsm.secne.ddos.deploy.flowSrc.failed");
            }

            // Relations are saved whatever the deploy outcome. Each non-blank id links the
            // discovered device, as the NFA side, to that router.
            Set<AticDeviceNfaRouter> set = new HashSet<AticDeviceNfaRouter>();
            for (String routerId : idArray) {
                if (StringUtils.isNotBlank(routerId)) {
                    AticDeviceNfaRouter entity = new AticDeviceNfaRouter();
                    entity.setNfaId(this.deviceId);
                    entity.setRouterId(Long.parseLong(routerId));
                    set.add(entity);
                }
            }
            if (!set.isEmpty()) {
                aticDeviceNfaRouterService.saveAll(set);
            }
        } else {
            this.deployFlowSrcStatus = STATUS_SUCCESS;
            this.deployFlowSrcStatusDetail = getText("vsm.secne.ddos.deploy.flowSrc.success");
        }
    }

    /**
     * 
     * save device security data.
     * 
     * @return void.
     */
    private void saveDeviceSecurityData() {
        // No user manager was injected through setUserMgr, so no grant is made.
        if (null == this.userMgr) {
            return;
        }
        // Grants only for positive ids. deviceId is still null here when the five lookups after
        // discovery found no mo id.
        if (userId != null && userId > 0 && deviceId != null && deviceId > 0) {
            Set<Long> moIds = new HashSet<Long>();
            moIds.add(deviceId);
            this.userMgr.grandObjectToUser(userId, moIds);
        }
    }

    /**
     * 处理安全设备
     * 
     * 流水线:安全设备发现、关联采集器、设备下发 <br>
     * 
     */
    private void processSyslogDevice() {
        this.getDiscoverResult(DEVICE_TYPE_SYSLOG);
        if (this.discoverStatus == STATUS_SUCCESS) {
            this.saveDeviceSecurityData();
            // Syslog devices pass an empty map and no log IP, key or password.
            Map<String, String> params = new HashMap<String, String>();
            // Later stages are marked success as soon as this call returns without an exception.
            aticDeviceService.discoveryDevice(this.deviceId, DEVICE_TYPE_SYSLOG.intValue(), null, null, null, params);

            // Discovery added 10, so progress jumps straight to 100.
            this.globalPercent = HUNDRED_PERCENT;
            this.synchronizeNeStatus = STATUS_SUCCESS;
            this.associateCollectorStatus = STATUS_SUCCESS;
            this.createDefaultZoneStatus = STATUS_SUCCESS;
            this.deployStatus = STATUS_SUCCESS;
        } else if (this.discoverStatus == STATUS_FAILED) {
            this.globalPercent = HUNDRED_PERCENT;
            /** 当发现结果失败时同步状态、创建域、关联采集器、设备下发阻塞 */
            this.synchronizeNeStatus = STATUS_BLOCK;
            this.createDefaultZoneStatus = STATUS_BLOCK;
            this.associateCollectorStatus = STATUS_BLOCK;
            this.deployStatus = STATUS_BLOCK;
        }
    }

    /**
     * 处理集群类型NFA
     */
    private void processNfaClusterDevice() {
        this.getDiscoverResult(DEVICE_TYPE_ANTIDDOS1820_CLUSTER);
        if (this.discoverStatus == STATUS_SUCCESS) {
            this.saveDeviceSecurityData();
            Map<String, String> params = new HashMap<String, String>();
            // The cluster sync passes only the log password, without a log IP or SSH key.
            aticDeviceService.discoveryDevice(this.deviceId, DEVICE_TYPE_ANTIDDOS1820_CLUSTER.intValue(), null, null,
                    logPwd, params);
            // Must follow discoveryDevice, since deployNfaAndSaveCluster uses this cluster's
            // deviceId to deploy members and save the cluster.
            deployNfaAndSaveCluster();
            // Binds the cluster to the collector; with discovery 10 and the deploy 30 + 30, this
            // 20 brings progress to 90 before it is forced to 100.
            associateCollector(DEVICE_TYPE_ANTIDDOS1820);
            this.globalPercent = HUNDRED_PERCENT;
        } else if (this.discoverStatus == STATUS_FAILED) {
            // On failure only progress is completed; the sync and collector statuses stay at
            // STATUS_TODO.
            this.globalPercent = HUNDRED_PERCENT;
        }
    }

    /**
     * 
     * 群集部署
     * 
     * <br>
     * 
     */
    private void deployNfaAndSaveCluster() {
        // devInClusterList keeps every id as given, while nfaList holds only the purely numeric
        // ids resolved to devices.
        List<Long> devInClusterList = new ArrayList<Long>();
        List<Long> deviceIdList = new ArrayList<Long>();
        List<AticDevice> nfaList = new ArrayList<AticDevice>();
        // When neIds is empty nothing runs, and the sync status stays at STATUS_TODO.
        if (!AticUtil.isNull(neIds)) {
            String[] deviceIds = neIds.split(",");
            for (String id : deviceIds) {
                devInClusterList.add(Long.valueOf(id));
            }
            // 查询集群中的各NFA设备
            for (String id : deviceIds) {
                // 判断字符串是否为数字
                if (isNumber(id)) {
                    Long nfaId = Long.parseLong(id);
                    AticDevice aticDevice = aticDeviceService.getDeviceByMoid(nfaId);
                    nfaList.add(aticDevice);
                }
            }
            // The log password is decrypted locally first. An empty result list means every member
            // deployed; any entry is a failure, reported through handleErrorInfo.
            List<BatchOperation> resultList = aticDeviceService.deployAntiDDoS1820NClusterInfo(nfaList,
                    new ArrayList<>(), deviceId, DataProtectServiceConst.sdpDecryptLocal(logPwd));
            if (resultList.isEmpty()) {
                synchronizeNeStatus = STATUS_SUCCESS;
                synchronizeNeDetail = getText("synchronize.state.1");
            } else {
                handleErrorInfo(resultList);
            }
            // 同步状态完毕
            this.globalPercent += THIRTY_PERCENT;

            // Member ids come from the loaded devices, so only numeric ids that resolved are
            // unbound.
            for (AticDevice device : nfaList) {
                deviceIdList.add(device.getMoId());
            }
            // Strips each member of its own collector, defend group and NFA-router links, as
            // described on unboundNfaRelation.
            unboundNfaRelation(deviceIdList);

            this.globalPercent += THIRTY_PERCENT;

            // The same member list is passed for both list arguments.
            clusterService.saveCluster(deviceId, devInClusterList, devInClusterList, clusterOutbound);

            IUndoZoneParentService undoZoneParentService = ServiceContext.getInstance()
                    .getService("zoneService", IUndoZoneParentService.class);
            // The zone service is looked up here on each call and given the cluster id and its
            // member ids.
            undoZoneParentService.removeSingleDevToCulster(deviceId, devInClusterList);
        }
    }

    /**
     * 
     * 判断字符串是否为数字.
     * 
     * @param str
     *            字符串
     * @return true 是 false 否
     */
    private static boolean isNumber(String str) {
        // Digits only, anchored at both ends: "123" passes, while "12a", "-5" and " 7" fail. The
        // isNull test runs first because "*" would also match an empty string.
        String regex = "^[0-9]*$";
        return !AticUtil.isNull(str) && str.matches(regex);
    }

    /**
     * 
     * 错误处理，把详细错误填充到数组里面.
     * 
     * @param rMap
     *            错误信息
     *            <br>
     */
    private void handleErrorInfo(List<BatchOperation> rMap) {
        // errBuffer collects every named failed target, and manageIPFaild only those whose detail
        // mentions GET_MANAGEIP_FAILED, each as a "name;" piece.
        StringBuffer errBuffer = new StringBuffer();
        StringBuffer manageIPFaild = new StringBuffer();

        for (BatchOperation entry : rMap) {
            if (null != entry.getTargetName()) {
                errBuffer.append(entry.getTargetName());
                errBuffer.append(";");
            }
            if (null != entry.getOptDetail() && entry.getOptDetail().contains(GET_MANAGEIP_FAILED)
                    && null != entry.getTargetName()) {
                manageIPFaild.append(entry.getTargetName());
                manageIPFaild.append(";");
            }
        }
        Object[] parameter = null;
        // The trailing ';' is cut before formatting. For targets A and B where only B failed to
        // get its manage IP, {0} is "A;B" and {1} is "B" in the manage-failed text.
        if (manageIPFaild.length() != 0) {
            parameter = new String[2];
            parameter[0] = errBuffer.substring(0, errBuffer.length() - 1);
            parameter[1] = manageIPFaild.substring(0, manageIPFaild.length() - 1);
            synchronizeNeDetail = MessageFormat.format(
                    getText("vsm.secne.ddos.synchronization.cluster.nfa.manage.failed"), parameter);
        } else {
            // Without manage-IP failures, only the list of all failed names fills {0}.
            parameter = new String[1];
            parameter[0] = errBuffer.substring(0, errBuffer.length() - 1);
            synchronizeNeDetail = MessageFormat.format(
                    getText("vsm.secne.ddos.synchronization.cluster.nfa.failed"), parameter);
        }
        // Every call marks the cluster sync failed, whichever message was chosen.
        synchronizeNeStatus = STATUS_FAILED;
    }

    /**
     * 
     * 群集部署成功后解除设备与设备组、采集器的关联关系
     * 
     * <br>
     */
    private void unboundNfaRelation(List<Long> idList) {
        // Each member's collector binding is removed only when a collector id is found for it.
        for (Long id : idList) {

            // 解绑采集器
            Long collectorId = collectorDeviceService.getCollectorIdByDevId(id);
            if (null != collectorId) {
                List<Long> deviceIdList = new ArrayList<Long>();
                deviceIdList.add(id);
                collectorDeviceService.delDeviceAccess(collectorId, deviceIdList);
            }
        }

        // 解除设备组关联关系
        if (null == defendGroupService) {
            // Resolved on first use and then kept in the field for later calls.
            defendGroupService = ServiceContext.getInstance().getService("defendGroupService",
                    IDefendGroupService.class);
        }

        // Every defend group is checked against every member id, so one group may be updated once
        // per member it lists.
        List<DefendGroupForm> defendGroupForms = defendGroupService.getAll();
        for (DefendGroupForm defendGroupForm : defendGroupForms) {
            String idString = defendGroupForm.getDevices();
            for (Long id : idList) {
                // The group's device string is split on ',' and each entry is compared with the
                // id. A group without ',' is treated as holding only this device and is
                // deleted whole.
                if (containsDeviceId(idString, id)) {
                    if (!idString.contains(",")) {
                        defendGroupService.delById(defendGroupForm.getId());
                    } else {
                        defendGroupService.updateDefendGroupByDevId(defendGroupForm.getId(), id);
                    }
                }
            }
        }

        // 解除nfa与路由器关系
        for (Long id : idList) {
            // saveFlowSrc stores type 8 devices as the NFA side of relations, so their links are
            // deleted by NFA id. Any other type is deleted as the router side.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(id);
            if (aticDevice.getDeviceType() == 8) {
                aticDeviceNfaRouterService.deleteByNfaId(id);
            } else {
                aticDeviceNfaRouterService.deleteByRouterId(id);
            }
        }
    }

    /**
     * Tells whether the comma-separated device string lists the given id as a whole entry.
     */
    private static boolean containsDeviceId(String idString, Long id) {
        // Compares whole trimmed entries as text: "12, 5" holds 5, but "125" does not, although a
        // plain contains would match it.
        String target = String.valueOf(id);
        for (String entry : idString.split(",")) {
            if (target.equals(entry.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 
     * 处理路由器（流量采集器），设备发现、保存路由器信息、SNMP测试、同步<br>
     * 
     */
    private void processRouterDevice() {
        // Router discovery counts 30 percent instead of 10.
        this.getDiscoverResult(DEVICE_TYPE_ROUTER);
        if (this.discoverStatus == STATUS_SUCCESS) {
            this.saveDeviceSecurityData();
            // 保存路由器信息到数据库
            boolean result = saveRouteDatabase();
            // If the router row cannot be saved, SNMP and sync are blocked and progress is closed
            // at 100.
            if (result) {
                // 测试SNMP协议
                boolean flag = testSNMPProtocol();
                // Both outcomes add 40 so that progress can still reach 100 after the sync.
                if (flag) {
                    this.globalPercent += FOURTY_PERCENT;
                    this.snmpStatus = STATUS_SUCCESS;
                    this.snmpDetail = getText("secne.commands.deploy.result.0");
                } else {
                    this.globalPercent += FOURTY_PERCENT;
                    this.snmpStatus = STATUS_FAILED;
                    this.snmpDetail = getText("secne.commands.deploy.result.1");
                }
                // 路由器同步
                Map<String, String> params = new HashMap<String, String>();
                // Sync runs whether or not the SNMP test succeeded.
                long errorCode = aticDeviceService.discoveryDevice(this.deviceId, DEVICE_TYPE_ROUTER.intValue(), null,
                        null, null, params);
                // Trace: 30 for discovery, 40 for SNMP and 30 for sync give 100. On a sync error
                // the total is forced to 100 instead.
                if (errorCode == 0L) {
                    this.globalPercent += THIRTY_PERCENT;
                    this.synchronizeNeStatus = STATUS_SUCCESS;
                    this.synchronizeNeDetail = getText("synchronize.state.1");
                } else {
                    this.globalPercent = HUNDRED_PERCENT;
                    this.synchronizeNeStatus = STATUS_FAILED;
                    // Nonzero codes are shown through the i18n key "lego.err." followed by the
                    // code.
                    this.synchronizeNeDetail = getText("lego.err." + errorCode);
                }
            } else {
                this.globalPercent = HUNDRED_PERCENT;
                this.synchronizeNeStatus = STATUS_BLOCK;
                this.snmpStatus = STATUS_BLOCK;
            }
        } else if (this.discoverStatus == STATUS_FAILED) {
            this.globalPercent = HUNDRED_PERCENT;
            /** 当发现结果失败时同步状态、SNMP测试阻塞 */
            this.synchronizeNeStatus = STATUS_BLOCK;
            this.snmpStatus = STATUS_BLOCK;
        }
    }

    /**
     * 设备发现结果
     * 
     */
    private void getDiscoverResult(long type) {
        // Polls once per second while the status is STATUS_TODO. An empty page keeps the loop
        // going, and exceptions from the query are logged and retried.
        while (discoverStatus == STATUS_TODO) {
            try {
                // Takes the first page of 15 results ordered by discoveryResultId with the flag
                // true, and uses only its first entry.
                Paging page = this.discoveryService.getDiscoveryResult(discoverPolicyId, 0, 15, "discoveryResultId",
                        true);
                List<DiscoveryResult> resultList = page.getData();
                if (resultList != null && !resultList.isEmpty()) {
                    DiscoveryResult result = resultList.get(0);
                    if (result.getSuccess()) {
                        discoverStatus = STATUS_SUCCESS;
                        // The reported address replaces the requested deviceIp for all later
                        // stages and for getDeviceIp.
                        this.deviceIp = result.getIpAddress();

                        // 最多等待5秒获取设备ID
                        for (int i = 0; i < 5; i++) {
                            // Up to five one-second tries map the IP to a mo id. If none is found,
                            // deviceId stays null and later stages receive null.
                            try {
                                sleep(ONE_SECOND);
                            } catch (InterruptedException e) {
                                logger.error("sorry, discover sleep() method failed. ");
                            }
                            this.deviceId = aticDeviceService.getMoidByIP(deviceIp);
                            if (deviceId != null) {
                                break;
                            }
                        }
                        if (deviceId != null) {
                            // Once the id is known, the device is renamed to the name given in the
                            // parameters.
                            aticDeviceService.updateMOName(deviceId, deviceName);
                        }

                        // The success detail shows the IP and the localized device subtype.
                        this.discoverDetail = getText("vsm.secne.ddos.ip.address") + this.deviceIp + "; "
                                + getText("vsm.secne.ddos.device.type") + getText(result.getDeviceSubTypeI18n());
                        if (type == DEVICE_TYPE_ROUTER.longValue()) {
                            this.globalPercent += THIRTY_PERCENT;
                        } else {
                            this.globalPercent += TEN_PERCENT;
                        }
                        logger.info("Discover success: " + this.discoverDetail);
                    } else {
                        discoverStatus = STATUS_FAILED;
                        // The failure text comes from the error code's i18n key with "<br>"
                        // removed.
                        this.discoverDetail = getText("lego.err." + result.getErrorCode()).replace("<br>", "");
                        if (type == DEVICE_TYPE_ROUTER.longValue()) {
                            this.globalPercent += THIRTY_PERCENT;
                        } else {
                            this.globalPercent += TEN_PERCENT;
                        }
                        logger.error("Discover failed: " + this.discoverDetail);
                    }
                }
            } catch (RuntimeException e) {
                logger.error("The getDiscoverResult() method failed. " + e.getMessage());
            }
            try {
                // The loop also sleeps after a result is found; the loop condition then ends the
                // wait.
                sleep(ONE_SECOND);
            } catch (InterruptedException e) {
                logger.error("sorry, discover sleep() method failed. ");
            }
        }
    }

    /**
     * 安全设备同步
     * 
     */
    private void synchronizeNe() {
        Map<String, String> params = new HashMap<String, String>();
        // Only this sync path forwards scheme and port to the device service.
        params.put("scheme", scheme);
        params.put("port", port);
        long errorCode = aticDeviceService.discoveryDevice(this.deviceId, DEVICE_TYPE_ANTIDDOS.intValue(), logIp,
                sshPublicKey, logPwd, params);
        
        //restful
        if(null!=this.getRestfulDdosEnable() && this.getRestfulDdosEnable()){
            // Fetched again from ServiceContext under the same bean name the constructor used.
            IAticDeviceService firewallService = ServiceContext.getInstance().getService(
                    "aticDeviceService", IAticDeviceService.class);
            AticDevice device = firewallService.getDeviceByMoid(this.deviceId);
            device.setRestfulEnable(this.getRestfulDdosEnable());
            device.setRestfulType(this.getRestfulDdosType());
            device.setRestfulPort(this.getRestfulDdosPort());
            device.setRestfulUser(this.getRestfulDdosUser());
            device.setRestfulPassword(this.getRestfulDdosPassword());
            device.setRestfulIp(this.getRestfulDdosIp());
            device.setRestfulCertAlias(this.getRestfulCertAlias());
            // REST settings are saved before the sync result is checked, so they are stored even
            // when the sync failed.
            firewallService.saveOrUpdate(device);
        }
        // Code 0 is success, 1 means the logging host list is full, and any other code maps to
        // "lego.err.<code>". Every branch adds 10.
        if (0L == errorCode) {
            this.globalPercent += TEN_PERCENT;
            this.synchronizeNeStatus = STATUS_SUCCESS;
            this.synchronizeNeDetail = getText("synchronize.state.1");
            logger.info("Synchronize success. ");
        } else if (1L == errorCode) {
            this.globalPercent += TEN_PERCENT;
            this.synchronizeNeStatus = STATUS_FAILED;
            this.synchronizeNeDetail = getText("synchronize.state.6");
            logger.error("Synchronize failed. ErrorMsg: Failed to open logging host, the logging host list is full.");
        } else {
            this.globalPercent += TEN_PERCENT;
            this.synchronizeNeStatus = STATUS_FAILED;
            this.synchronizeNeDetail = getText("lego.err." + errorCode);
            logger.error("Synchronize failed. " + this.synchronizeNeDetail);
        }
    }

    /**
     * 安全设备同步,专门用于1820
     * 
     * 
     */
    private void synchronizeNe1820() {
        Map<String, String> params = new HashMap<String, String>();
        // Same outcome rules as synchronizeNe, but no scheme, port or REST settings are sent.
        long errorCode = aticDeviceService.discoveryDevice(this.deviceId, DEVICE_TYPE_ANTIDDOS1820.intValue(), logIp,
                sshPublicKey, logPwd, params);
        if (0L == errorCode) {
            this.globalPercent += TEN_PERCENT;
            this.synchronizeNeStatus = STATUS_SUCCESS;
            this.synchronizeNeDetail = getText("synchronize.state.1");
            logger.info("Synchronize success. ");
        } else if (1L == errorCode) {
            this.globalPercent += TEN_PERCENT;
            this.synchronizeNeStatus = STATUS_FAILED;
            this.synchronizeNeDetail = getText("synchronize.state.6");
            logger.error("Synchronize failed. ErrorMsg: Failed to open logging host, the logging host list is full.");
        } else {
            this.globalPercent += TEN_PERCENT;
            this.synchronizeNeStatus = STATUS_FAILED;
            this.synchronizeNeDetail = getText("lego.err." + errorCode);
            logger.error("Synchronize failed. " + this.synchronizeNeDetail);
        }
    }

    /**
     * 
     * 保存参数到数据库
     * 
     * <br>
     * 
     * @return true success or false faild.
     */
    private boolean saveRouteDatabase() {
        boolean flag = true;
        try {
            // Builds the row for the discovered deviceId. Any exception is logged and turned into
            // false, which blocks SNMP and sync.
            AticDeviceRouter aticDeviceRouter = new AticDeviceRouter();
            aticDeviceRouter.setMoId(this.deviceId);
            aticDeviceRouter.setFlowSrcIp(flowSrcIp);
            aticDeviceRouter.setFlowDstPort(flowDstPort);
            aticDeviceRouter.setSampleMode(sampleMode);
            aticDeviceRouter.setSampleRatio(sampleRatio);
            aticDeviceRouter.setAgeTime(ageTime);
            aticDeviceRouter.setCpuOid(cpuOid);
            aticDeviceRouter.setMemeryOid(memeryOid);

            aticDeviceRouterService.saveOrUpdate(aticDeviceRouter);
            logger.info("Save AticDeviceRouter database success.");
        } catch (Exception e) {
            logger.error("Save AticDeviceRouter database failed." + e.getMessage());
            flag = false;
        }
        return flag;
    }

    /**
     * 
     * 关联采集器
     * 
     */
    private void associateCollector(long type) {

        // Lists all collectors with a null filter. The device is bound automatically only when
        // exactly one collector exists.
        List<CollectorInfo> collectorList = collectorService.listCollector(null);
        if (null != collectorList && !collectorList.isEmpty()) {
            // With more than one collector none can be chosen, so the stage is blocked.
            if (collectorList.size() > 1) {
                associateCollectorStatus = STATUS_BLOCK;
                associateCollectorDetail = getText("vsm.secne.ddos.collector.more.than.one");
                this.globalPercent += TWENTY_PERCENT;
                logger.error("associate collector failed. " + associateCollectorDetail);
                return;
            }
            // 把流量采集器和设备关联
            CollectorInfo collector = collectorList.get(0);
            ArrayList<Long> deviceIdlist = new ArrayList<Long>();
            deviceIdlist.add(deviceId);
            // Binds only this device. A succeeded count below the total count sends control to the
            // per-entry error loop.
            BatchOperationResult boList = collectorDeviceService.addDeviceAccess(collector.getId(), deviceIdlist);
            if (boList.getSucceedCount() != boList.getTotalCount()) {
                for (BatchOperation bo : boList.getResult()) {
                    // Each failing entry sets FAILED, overwrites the detail and adds 20 to
                    // progress.
                    if (0L != bo.getErrorCode()) {
                        associateCollectorStatus = STATUS_FAILED;
                        associateCollectorDetail = getText("lego.err." + bo.getErrorCode());
                        // A null text becomes empty; otherwise "<br>" is removed.
                        associateCollectorDetail = associateCollectorDetail == null ? "" : associateCollectorDetail
                                .replace("<br>", "");
                        this.globalPercent += TWENTY_PERCENT;
                        logger.error("associate collector failed. " + associateCollectorDetail);
                    }
                }
            } else {
                // The first detail parameter of the first result fills the collector name in the
                // success text.
                String collectorName = boList.getResult().get(0).getDetailParam()[0];
                associateCollectorStatus = STATUS_SUCCESS;
                associateCollectorDetail = MessageFormat.format(
                        getText("vsm.secne.ddos.collector.has.been.associated"), collectorName);
                this.globalPercent += TWENTY_PERCENT;
                logger.info("associate collector success. " + associateCollectorDetail);
            }
        } else {
            // No collector at all also blocks the stage. The no-collector, too-many and success
            // branches each add 20 once.
            associateCollectorStatus = STATUS_BLOCK;
            associateCollectorDetail = getText("vsm.secne.ddos.collector.not.exist");
            this.globalPercent += TWENTY_PERCENT;
            logger.error("associate collector failed. " + associateCollectorDetail);
        }
    }

    /**
     * 
     * 测试设备的SNMP连通性. <br>
     * 
     * @return true 成功 false 失败
     */
    private boolean testSNMPProtocol() {
        // A null or empty deviceIp skips the test and counts as a failure.
        if (!com.huawei.atic.secne.sdk.common.StringUtils.isEmpty(this.deviceIp)) {

            try {
                // An exception from the SNMP test is logged and counted as a failed test.
                return aticDeviceService.testSnmp(this.deviceIp, snmpPara);

            } catch (Exception e) {
                logger.error("DdosDeviceThread.testSNMPProtocol() Exception:" + e.getMessage());
                return false;
            }
        }
        return false;
    }

    /**
     * 
     * 得到i18n对应的全文字符串.
     * 
     * @param i18n
     * @return String
     */
    private String getText(String i18n) {
        // Resolves keys in the locale taken from the constructor parameters; every detail text
        // goes through here.
        return LocaleUtil.getInstance().getText(i18n, locale);
    }

    /**
     * Status getters return one of the STATUS_* codes.
     */
    public int getDiscoverStatus() {
        return discoverStatus;
    }

    public int getSynchronizeNeStatus() {
        return synchronizeNeStatus;
    }

    public int getAssociateCollectorStatus() {
        return associateCollectorStatus;
    }

    public int getCreateDefaultZoneStatus() {
        return createDefaultZoneStatus;
    }

    public int getAssociateZoneTemplateStatus() {
        return associateZoneTemplateStatus;
    }

    public int getDeployStatus() {
        return deployStatus;
    }

    /**
     * discoverDetail, synchronizeNeDetail and associateCollectorDetail have no initial value, so
     * they return null until a stage writes them.
     */
    public String getDiscoverDetail() {
        return discoverDetail;
    }

    public String getSynchronizeNeDetail() {
        return synchronizeNeDetail;
    }

    public String getAssociateCollectorDetail() {
        return associateCollectorDetail;
    }

    public String getCreateDefaultZoneDetail() {
        return createDefaultZoneDetail;
    }

    public String getAssociateZoneTemplateDetail() {
        return associateZoneTemplateDetail;
    }

    public String getDeployDetail() {
        return deployDetail;
    }

    /**
     * Progress runs from 0 up to HUNDRED_PERCENT.
     */
    public int getGlobalPercent() {
        return globalPercent;
    }

    /**
     * After a successful discovery, returns the address the discovery result reported.
     */
    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getSnmpStatus() {
        return snmpStatus;
    }

    public String getSnmpDetail() {
        return snmpDetail;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLogIp() {
        return logIp;
    }

    public void setLogIp(String logIp) {
        this.logIp = logIp;
    }

    /**
     * get log password.
     * 
     * @return the logPwd
     */
    public String getLogPwd() {
        return logPwd;
    }

    /**
     * set log password.
     * 
     * @param logPwd
     *            the logPwd to set
     */
    public void setLogPwd(String logPwd) {
        this.logPwd = logPwd;
    }

    public String getNeIds() {
        return neIds;
    }

    /**
     * set ne ids.
     * 
     * @param neIds
     *            the neIds to set
     */
    public void setNeIds(String neIds) {
        this.neIds = neIds;
    }

    /**
     * get cluster service.
     * 
     * @return the clusterService
     */
    public IClusterService getClusterService() {
        return clusterService;
    }

    /**
     * set cluster service.
     * 
     * @param clusterService
     *            the clusterService to set
     */
    public void setClusterService(IClusterService clusterService) {
        // Replaces the service looked up in the constructor; deployNfaAndSaveCluster reads the
        // field when it runs.
        this.clusterService = clusterService;
    }

    /**
     * Getter method for property <tt>userMgr</tt>.
     * 
     * @return property value of userMgr
     */
    public IUserMgr getUserMgr() {
        return userMgr;
    }

    /**
     * Setter method for property <tt>userMgr</tt>.
     * 
     * @param userMgr
     *            value to be assigned to property userMgr
     */
    public void setUserMgr(IUserMgr userMgr) {
        // Must be set before the thread starts for saveDeviceSecurityData to grant the device to
        // the user.
        this.userMgr = userMgr;
    }

    public Boolean getRestfulDdosEnable() {
        return restfulDdosEnable;
    }

    /**
     * TRUE makes synchronizeNe store the REST settings on the device record.
     */
    public void setRestfulDdosEnable(Boolean restfulDdosEnable) {
        this.restfulDdosEnable = restfulDdosEnable;
    }

    public Integer getRestfulDdosType() {
        return restfulDdosType;
    }

    public void setRestfulDdosType(Integer restfulDdosType) {
        this.restfulDdosType = restfulDdosType;
    }

    public Integer getRestfulDdosPort() {
        return restfulDdosPort;
    }

    public void setRestfulDdosPort(Integer restfulDdosPort) {
        this.restfulDdosPort = restfulDdosPort;
    }

    public String getRestfulDdosIp() {
        return restfulDdosIp;
    }

    public void setRestfulDdosIp(String restfulDdosIp) {
        this.restfulDdosIp = restfulDdosIp;
    }

    public String getRestfulDdosUser() {
        return restfulDdosUser;
    }

    public void setRestfulDdosUser(String restfulDdosUser) {
        this.restfulDdosUser = restfulDdosUser;
    }

    public String getRestfulDdosPassword() {
        return restfulDdosPassword;
    }

    public void setRestfulDdosPassword(String restfulDdosPassword) {
        this.restfulDdosPassword = restfulDdosPassword;
    }

    public int getDeployFlowSrcStatus() {
        return deployFlowSrcStatus;
    }

    public void setDeployFlowSrcStatus(int deployFlowSrcStatus) {
        // saveFlowSrc overwrites this value whenever the deploy returns lines or throws, or when
        // there is nothing to deploy.
        this.deployFlowSrcStatus = deployFlowSrcStatus;
    }

    public String getDeployFlowSrcStatusDetail() {
        return deployFlowSrcStatusDetail;
    }

    public void setDeployFlowSrcStatusDetail(String deployFlowSrcStatusDetail) {
        this.deployFlowSrcStatusDetail = deployFlowSrcStatusDetail;
    }

    public String getRestfulCertAlias() {
        return restfulCertAlias;
    }

    public void setRestfulCertAlias(String restfulCertAlias) {
        this.restfulCertAlias = restfulCertAlias;
    }


    
}
