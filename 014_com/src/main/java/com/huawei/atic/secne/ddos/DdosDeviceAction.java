/*
 * Handles the web requests that add DDoS-related devices (AntiDDoS, AntiDDoS1820, its cluster,
 * NFA2000 syslog devices and routers) and report the progress of the setup that follows. Form
 * values are bound into the fields, and the validation methods check them. saveDdosDevice then
 * rejects duplicates and over-capacity cases, encrypts credentials, runs the connectivity and
 * version checks each type needs, and starts a discovery policy. setParams copies the fields into
 * a map for a DdosDeviceThread. startDdosDeviceThread registers that thread in
 * DdosDeviceThreadPool under the HTTP session id, so refreshProgress can read its stage statuses
 * for the same session. Results reach the page as plain text, mostly "code,message" or
 * "success,<discovery id>".
 */
package com.huawei.atic.secne.ddos;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.res.service.ICertManagementParentService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AESUtil;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogResultLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceRouter;
import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.nem.discover.util.PropertyUtil;
import com.huawei.atic.plat.template.webapp.TelnetTemplateVO;
import com.huawei.atic.plat.template.webapp.TemplateVO;
import com.huawei.atic.res.model.form.AticDeviceRouterForm;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.secne.common.SecNEReportLogFactory;
import com.huawei.atic.secne.protocol.RestfulDdosVO;
import com.huawei.atic.secne.sdk.service.IAticDeviceRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.ddos.restful.model.RequestURLForm;
import com.huawei.atic.secservice.ddos.restful.service.IRestfulDdosService;
import com.huawei.atic.secservice.ddos.restful.util.RestDdosUtil;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;
import com.huawei.atic.util.CommonUtil;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * DDoS设备管理相关Action
 */
public class DdosDeviceAction extends BaseAction {
    /**
     * SNMP获取设备版本失败的错误码
     */
    public static final int SNMP_ADD_ERROR = 200000;

    /**
     * 设备类型不是AntiDDoS的错误码
     */
    public static final int DEVICE_TYPE_NOT_ANTIDDOS = 1063;

    /**
     * isCollectorIpExists compares a resource's main type with this value to tell whether an IP is
     * already held by a collector.
     */
    public static final String COLLECTOR_MAIN_TYPE = "atic.portal.mainType.collector";

    public static final Integer ENABLE_INT = 1;

    /**
     * Default topology group id; processPara rejects any other groupId, so a posted form must keep
     * -1.
     */
    public static final Long GROUPID_LONG = -1L;

    /**
     * Minimum length shared by log passwords, SNMP communities, SNMPv3 passwords, cluster
     * passwords, the API key and the RESTful password.
     */
    public static final int READ_WRITE_MIN_LENGTH = 6;

    public static final int MAX_LENGTH_32 = 33;

    /**
     * Upper length bound for passwords and SNMP names; trap names, location, contact and OIDs use
     * twice this value, 128.
     */
    public static final int MAX_LENGTH_64 = 64;

    /**
     * Lower bound of the Telnet template auth mode in telnetValidate, whose upper bound is 2.
     */
    public static final int MIN_LENGTH_0 = 0;

    public static final int MIN_LENGTH_1 = -1;

    private static final long serialVersionUID = 5418828739149344777L;

    /**
     * Device type codes posted in deviceType. saveDdosDevice branches on 1, 3, 6, 8 and 9, and
     * saveDdosDeviceValidation on 1, 5, 6 and 9. Type 5 otherwise appears only in the SNMP
     * protocol lists.
     */
    private static final Long DEVICE_TYPE_ANTIDDOS = 1L;

    private static final Long DEVICE_TYPE_NFA2000 = 3L;

    private static final Long DEVICE_TYPE_NFA2000V = 5L;

    private static final Long DEVICE_TYPE_ROUTE = 6L;

    private static final Long DEVICE_TYPE_ANTIDDOS1820 = 8L;

    private static final Long DEVICE_TYPE_ANTIDDOS1820_CLUSTER = 9L;

    /**
     * Total device cap checked by isAddDevice; saving is refused once the existing count reaches
     * this number.
     */
    private static final int DEVICE_MAX_NUM = 500;

    /**
     * Cap on AntiDDoS1820 cluster devices, checked by isAddNfaCLuster only when deviceType is 9.
     */
    private static final int NFA_CLUSTER_DEVICE_MAX_NUM = 25;

    /**
     * Cap on AntiDDoS1820 devices, checked by isAddDDos1820N only when deviceType is 8.
     */
    private static final int NFA_2000V_DEVICE_MAX_NUM = 50;

    /**
     * Cap on syslog devices, checked by isAddSyslog only when deviceType is 3 (NFA2000).
     */
    private static final int SYSLOG_DEVICE_MAX_NUM = 100;

    /**
     * Most NFA devices the neIds selection may resolve to; saveDdosDevice rejects a selection that
     * resolves to more than this.
     */
    private static final int NFA_CLUSTER_UNDER_NFA_MAX_NUM = 20;

    /**
     * Transient, like the injected services and templates, so it is left out when the action is
     * serialized.
     */
    private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * ddos设备名称
     */
    private String deviceName;

    /**
     * ddos设备IP
     */
    private String devIp;

    /**
     * 日志IP
     */
    private String logIp;

    /**
     * 是否使能outbound
     */
    private boolean outbound;

    /**
     * 是否使能outbound，集群
     */
    private boolean clusterOutbound;

    /**
     * 是否支持outbound
     */
    private boolean isSupportOutbound;

    /**
     * bgp路由id
     */
    private String bgpRouterId;

    /**
     * 本地地址
     */
    private String localAddress;

    /**
     * 本地AS号
     */
    private Long localAs;

    /**
     * 批量发现设备的IP段列表
     */
    private String ipList;

    /**
     * 拓扑图id
     */
    private Long groupId = GROUPID_LONG;

    /**
     * 拓扑图名称
     */
    private String groupName = getText("lego.topo.view.name");

    /**
     * 是否对非标准SNMP设备添加发现<br>
     * disNonSNMP为true，对非SNMP设备添加发现<br>
     * disNonSNMP为false，对SNMP设备添加发现
     */
    private boolean disNonSNMP;

    /**
     * 进度
     */
    private int progress;

    /**
     * 当前发现的设备数
     */
    private Integer discoverNum = 0;

    /**
     * 策略ID
     */
    private Long policyId;

    /**
     * 身份验证的列表
     */
    private List<LangPair> lstAuthtemp;

    /**
     * 设备类型下拉列表
     */
    private List<LangPair> deviceTypeList;

    /**
     * Sample mode dropdown, filled by initsampleModeList with a single manual option whose value
     * is 1.
     */
    private List<LangPair> sampleModeList;

    /**
     * syslog传输协议下拉列表
     */
    private List<LangPair> syslogProtocolList;

    /**
     * Certificate names for the RESTful certificate dropdown, rebuilt by initCertList on each page
     * load.
     */
    private List<LangPair> certList;

    /**
     * Telnet authentication choices none, user and password with values 0, 1 and 2. These match
     * the 0..2 auth mode range accepted by telnetValidate.
     */
    private List<LangPair> lstTelAuthtemp;

    /**
     * snmp模板
     */
    private transient TemplateVO snmpTempate;

    /**
     * telnet模板
     */
    private transient TelnetTemplateVO telnetTemplate;

    /**
     * restful 模板
     */
    private transient RestfulDdosVO restfulDdosTemplate;

    /**
     * 私有键文件
     */
    private File privateKeyFile;

    /**
     * 私有键
     */
    private String privateKey;

    /**
     * 是否是从设备发现页面而来的
     */
    private boolean fromDisPage;

    /**
     * ddos设备发现列表的长度
     */
    private Integer listNum = 0;

    /**
     * 设备类型
     */
    private Long deviceType = 0L;

    /**
     * 设备是否已存在（"true"/"false"）
     */
    private String isExist;

    /**
     * 用于显示下发配置、配置路由流量源IP任务的进度
     */
    private transient DdosDeviceThread ddosDeviceThread;

    /**
     * 查询设备area属性是否成功
     */
    private String isGetAreaInfoSuccess = "true";

    /**
     * API Key
     */
    private String apiKey;

    /**
     * RESTful port; for type 5 saveDdosDeviceValidation requires 1..65535, and setParams passes it
     * on unchanged.
     */
    private int restfulPort;

    /**
     * 平台IP
     */
    private String trapDstIp;

    /**
     * Trap destination port; trapDstValidate requires 1..65535 only when trapDstIp is not blank.
     */
    private int trapDstPort;

    /**
     * trap共同体字符串
     */
    private String trapSecurityName;

    /**
     * 物理位置
     */
    private String location;

    /**
     * 设备联系人
     */
    private String contact;

    /**
     * syslog服务器IP
     */
    private String syslogDstIp;

    /**
     * syslog服务器端口
     */
    private int syslogDstPort;

    /**
     * syslog传输协议
     */
    private int syslogProtocol;

    /**
     * 流量源IP
     */
    private String flowSrcIp;

    /**
     * 采集端口
     */
    private Integer flowDstPort;

    /**
     * 采集方式
     */
    private int sampleMode;

    /**
     * 采集比例
     */
    private String sampleRatio;

    /**
     * 老化时间
     */
    private int ageTime;

    /**
     * CPU oid
     */
    private String cpuOid;

    /**
     * 内存oid
     */
    private String memeryOid;

    /**
     * moid
     */
    private String moId;

    /**
     * 用来保存cpuOid或memeryOid中的一个oid，测试oid
     */
    private String cpuOrMemeryId;

    /**
     * 配置路由的流量源IP时需要选择路由设备的moId
     */
    private String flowIdList;

    /**
     * 简单的系统名称
     */
    private String simpleSystemName;

    /**
     * Injected router service used by addFlowList; when it is null, addFlowList returns without
     * building flowFormList.
     */
    private transient IAticDeviceRouterService aticDeviceRouterService;

    /**
     * flowFormList集合
     */
    List<AticDeviceRouterForm> flowFormList;

    /**
     * 设备版本
     */
    private String nfa2000Version;

    /**
     * SSH公钥
     */
    private String sshPublicKey;

    /**
     * 日志密码
     */
    private String logPwd;

    /**
     * 集群密码（antiddos集群）
     */
    private String clusterPwd;

    /**
     * 可选择的设备列表
     */
    private List<AticDevice> firewallList;

    /**
     * 网元ID列表
     */
    private String neIds;

    /**
     * 网元列表
     */
    private List<AticDevice> neList;

    /**
     * 设备服务
     */
    private transient IAticDeviceService aticDeviceService;

    /**
     * 资源服务，用于按IP获取已存在的资源对象
     */
    private transient IResourceService resourceService;

    /**
     * Operation log writer. writeSysLog checks it for null before use, while testTelnetProtocol
     * calls it directly.
     */
    private transient ISysOptLog sysLogService;

    /**
     * 设备发现服务
     */
    private transient IDiscoveryService discoveryService;

    public String getSimpleSystemName() {
        return simpleSystemName;
    }

    public void setSimpleSystemName(String simpleSystemName) {
        this.simpleSystemName = simpleSystemName;
    }

    /**
     * load DdosDevice 页面，添加DDos设备
     * @return return
     */
    public String addDdosDevice() {
        // Reset to the localized default view name because processPara later accepts only exactly
        // this value.
        groupName = getText("lego.topo.view.name");

        // Each init call builds fresh lists, so reloading the page does not stack duplicate
        // options.
        initTelnetTemp();

        initDeviceTypeList();

        initsampleModeList();

        initCertList();

        // Stored in the HTTP session as well as the field, so it stays readable after this
        // request's action instance is gone.
        isSupportOutbound = true;
        fetchRequest().getSession().setAttribute("isSupportOutbound", isSupportOutbound);

        return "success";
    }

    /**
     * Looks the certificate service up by name in ServiceContext and copies every name it returns
     * into a new list.
     */
    private void initCertList() {
        ICertManagementParentService certManagementService = ServiceContext.getInstance()
                .getService("certManagementService", ICertManagementParentService.class);
        certList = new ArrayList<LangPair>();
        certList.addAll(certManagementService.queryAllCertName());

    }

    /**
     * 检查设备名称是否存在
     * @param deviceNameStr 设备名称
     * @return 存在返回true，不存在返回false
     */
    private boolean isDeviceNameExists(String deviceNameStr) {
        // Delegates the duplicate-name test to the device service. A missing injected service
        // raises LegoCheckedException 570506 instead of a null pointer; the other lookup helpers
        // below use the same pattern.
        if (null != aticDeviceService) {
            return aticDeviceService.checkMOName(deviceNameStr);
        }
        else {
            throw new LegoCheckedException(570506L);
        }
    }

    /**
     * 检查设备IP是否存在
     * @param devIP 设备IP
     * @return 存在返回true，不存在返回false
     */
    private boolean isDeviceIpExists(String devIP) {
        // Same pattern as isDeviceNameExists, but the service checks the IP address.
        // saveDdosDevice runs it for devIp and, for types 1 and 8, for logIp.
        if (null != aticDeviceService) {
            return aticDeviceService.checkIpAddress(devIP);
        }
        else {
            throw new LegoCheckedException(570506L);
        }
    }

    /**
     * Returns true when getMoByIp throws any exception, so callers reject the IP in that case.
     * Otherwise it is true only when a resource comes back with the collector main type and
     * exactly the same IP string.
     */
    private boolean isCollectorIpExists(String devIP) {
        TopoObject topoObj = null;

        try {
            // ip不存在接口会抛异常
            topoObj = (TopoObject) resourceService.getMoByIp(devIP);
        }
        catch (Exception e) {
            return true;
        }

        if (null != topoObj) {
            if (COLLECTOR_MAIN_TYPE.equals(topoObj.getMainType()) && topoObj.getIpAddress().equals(devIP)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True once the total device count reaches 500; for example 499 existing devices gives false
     * and 500 gives true. An empty list gives false.
     */
    private boolean isAddDevice() {
        if (null != aticDeviceService) {
            List<AticDevice> allDevice = aticDeviceService.getAllDevice();
            if (!allDevice.isEmpty() && allDevice.size() >= DEVICE_MAX_NUM) {
                return true;
            }
            return false;
        }
        else {
            throw new LegoCheckedException(570506L);
        }
    }

    /**
     * Same threshold test over the cluster list from getAllNfa2000VCluster, with a limit of 25, so
     * the 26th cluster is refused.
     */
    private boolean isAddNfaCLuster() {
        if (null != aticDeviceService) {
            List<AticDevice> allDevice = aticDeviceService.getAllNfa2000VCluster();
            if (!allDevice.isEmpty() && allDevice.size() >= NFA_CLUSTER_DEVICE_MAX_NUM) {
                return true;
            }
            return false;
        }
        else {
            throw new LegoCheckedException(570506L);
        }
    }

    /**
     * Same threshold test over getAllSysLog with a limit of 100; it guards only the NFA2000 branch
     * of saveDdosDevice.
     */
    private boolean isAddSyslog() {
        if (null != aticDeviceService) {
            List<AticDevice> allDevice = aticDeviceService.getAllSysLog();
            if (!allDevice.isEmpty() && allDevice.size() >= SYSLOG_DEVICE_MAX_NUM) {
                return true;
            }
            return false;
        }
        else {
            throw new LegoCheckedException(570506L);
        }
    }

    /**
     * Same threshold test over getAllAntiDDoS1820N, using the 50-device limit.
     */
    private boolean isAddDDos1820N() {
        if (null != aticDeviceService) {
            List<AticDevice> allDevice = aticDeviceService.getAllAntiDDoS1820N();
            if (!allDevice.isEmpty() && allDevice.size() >= NFA_2000V_DEVICE_MAX_NUM) {
                return true;
            }
            return false;
        }
        else {
            throw new LegoCheckedException(570506L);
        }
    }

    /**
     * 配置路由流量源IP时需要选择路由设备的界面
     * @return 返回页面
     */
    public String addDeviceList() {
        // Builds the pick list for the flow source setup. Devices are visible by privilege,
        // statuses are filled in, AntiDDoS1820 entries with a non-zero status are removed, ids
        // already in neIds are removed, and an optional name filter is applied.
        List<AticDevice> aticNfa = new ArrayList<AticDevice>();
        Object userObj = ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        // Without a session user, the privilege query runs as user id 1.
        long userId = null == userObj ? 1 : ((User) userObj).getUserID();
        firewallList = aticDeviceService.getNfaAndRouteByPrivilege(userId);
        firewallList = aticDeviceService.setStatusToAticDevice(firewallList);

        // Matches are collected first and removed afterwards with removeAll, because removing
        // during the for-each loop would throw ConcurrentModificationException.
        for (AticDevice aticDevice : firewallList) {
            if (DEVICE_TYPE_ANTIDDOS1820.longValue() == aticDevice.getDeviceType()) {
                if (0 != aticDevice.getStatus()) {
                    aticNfa.add(aticDevice);
                }
            }
        }
        //移除状态非0的AntiDDoS1820设备
        firewallList.removeAll(aticNfa);
        List<Long> moIdList = new ArrayList<Long>();
        // neIds is a comma-separated list of moIds. Long.valueOf throws NumberFormatException for
        // an item that is not a number, including an empty item between two commas.
        if (neIds != null && !"".equals(neIds)) {
            String[] idStrings = neIds.split(",");
            for (String id : idStrings) {
                moIdList.add(Long.valueOf(id));
            }

        }
        //判断是否登录用户是否有权限操作
        BisUtil.checkUserSecurity(moIdList);
        // Drops devices the caller already selected; for example neIds "12,15" removes the entries
        // with moId 12 and 15.
        if (0 != moIdList.size()) {
            List<AticDevice> aticDevices = new ArrayList<AticDevice>();
            for (AticDevice aticDevice : firewallList) {
                if (moIdList.contains(aticDevice.getMoId())) {
                    aticDevices.add(aticDevice);
                }
            }
            firewallList.removeAll(aticDevices);
        }

        List<AticDevice> aticDevices = new ArrayList<AticDevice>();
        // Keeps only names containing simpleSystemName, case-sensitively. The same firewallList
        // object is cleared and refilled, so no new list is assigned.
        if (!StringUtils.isEmpty(simpleSystemName)) {
            for (AticDevice temp : firewallList) {
                if (temp.getName().contains(String.valueOf(simpleSystemName))) {
                    aticDevices.add(temp);
                }
            }

            firewallList.clear();

            for (AticDevice temp : aticDevices) {
                firewallList.add(temp);
            }
        }
        return "list";
    }

    /**
     * Writes its outcome through responseResult instead of returning a view. Checks run in a fixed
     * order: name, device IP, collector IP, per-type caps, neIds size, then the total cap, so a
     * specific message wins over the general one. The method then branches on deviceType; types
     * without a branch, such as 5, get no response.
     */
    public void saveDdosDevice() {
        // Module and operation keys shared by every operation log entry this method writes.
        final String module = "lego.dic.module.ResourceApplication";
        final String operation = "vsm.secne.ddos.add.device";

        // Sets UTF-8 on the response before any text is written, so localized messages are not
        // garbled.
        setResponse();

        // 检查设备名称是否存在
        if (isDeviceNameExists(this.deviceName)) {
            // 增加设备时的异常日志
            systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.err.660067", deviceName, SysoplogLevel.normal.getValue(),
                    false, null);
            responseResult("failure," + getText("lego.err.660067"));
            return;
        }

        // 检查设备IP是否存在
        if (isDeviceIpExists(devIp)) {
            // Unlike the name check, the rejected IP is used as both the log parameter and the log
            // target.
            systemOpeLog(operation, module, false, new String[] {devIp}, "lego.err.660077", devIp, SysoplogLevel.normal.getValue(), false,
                    null);
            responseResult("failure," + getText("lego.err.660077"));
            return;
        }

        // This check also covers the case where the resource lookup fails, because
        // isCollectorIpExists returns true then.
        if (isCollectorIpExists(devIp)) {
            systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.err.660084", deviceName,
                    SysoplogLevel.normal.getValue(), false, null);
            responseResult("failure," + getText("lego.err.660084"));
            return;
        }

        // Each type-specific cap applies to one type only: type 9 is checked against 25 clusters,
        // type 3 against 100 syslog devices and type 8 against 50 AntiDDoS1820 devices.
        if (deviceType.longValue() == DEVICE_TYPE_ANTIDDOS1820_CLUSTER) {
            if (isAddNfaCLuster()) {
                systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.err.660091", deviceName,
                        SysoplogLevel.normal.getValue(), false, null);
                responseResult("failure," + getText("lego.err.660091"));
                return;
            }
        }
        
        if (deviceType.longValue() == DEVICE_TYPE_NFA2000) {
            if (isAddSyslog()) {
                systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.err.660095", deviceName,
                        SysoplogLevel.normal.getValue(), false, null);
                responseResult("failure," + getText("lego.err.660095"));
                return;
            }
        }

        if (deviceType.longValue() == DEVICE_TYPE_ANTIDDOS1820) {
            if (isAddDDos1820N()) {
                systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.err.660092", deviceName,
                        SysoplogLevel.normal.getValue(), false, null);
                responseResult("failure," + getText("lego.err.660092"));
                return;
            }
        }

        // The limit applies to the devices the service resolves from the ids, not to the raw id
        // count. For example, 21 resolved NFA devices gives failure 660094 and 20 passes.
        if (null != neIds && !"".equals(neIds.trim())) {
            String[] idStrings = neIds.split(",");
            List<Long> moidList = new ArrayList<Long>();
            for (String id : idStrings) {
                moidList.add(Long.valueOf(id));
            }

            List<AticDevice> preAddNfas = aticDeviceService.getNfa2000VByIds(moidList);

            if (preAddNfas.size() > NFA_CLUSTER_UNDER_NFA_MAX_NUM) {
                systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.err.660094", deviceName,
                        SysoplogLevel.normal.getValue(), false, null);
                responseResult("failure," + getText("lego.err.660094"));
                return;
            }
        }

        // The global 500-device cap is checked after the per-type caps.
        if (isAddDevice()) {
            systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.err.660083", deviceName,
                    SysoplogLevel.normal.getValue(), false, null);
            responseResult("failure," + getText("lego.err.660083"));
            return;
        }

        // A missing discovery service is thrown as an exception rather than answered with a
        // failure response.
        if (null == discoveryService) {
            throw new LegoCheckedException(570506L);
        }

        // Set Attributes
        if (DEVICE_TYPE_ANTIDDOS.equals(deviceType)) {
            // logIp is optional here; when given, it must not belong to an existing device or a
            // collector.
            if (!AticUtil.isNull(logIp)) {
                // 检查设备IP是否存在
                if (isDeviceIpExists(logIp)) {
                    systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.err.660077", deviceName,
                            SysoplogLevel.normal.getValue(), false, null);
                    responseResult("failure," + getText("lego.err.660077"));
                    return;
                }

                if (isCollectorIpExists(logIp)) {
                    systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.err.660079", deviceName,
                            SysoplogLevel.normal.getValue(), false, null);
                    responseResult("failure," + getText("lego.err.660079"));
                    return;
                }
            }

            // Each branch builds its own DiscoveryPolicy; prepareIpRangeMap sets the start and end
            // IPs and the operator on it.
            DiscoveryPolicy theP = new DiscoveryPolicy();

            // 批量
            prepareIpRangeMap(theP);

            // snmp 参数
            SnmpPara snmpPara = snmpTempate.getSnmpTemplate();
            // The SNMP passwords and communities in the parameters taken from the template are
            // replaced by their locally encrypted form before the policy receives them.
            enCrytpSnmp(snmpPara);
            theP.setSnmpPara(snmpPara);

            theP.setTopoElementId(groupId);
            theP.setTopoElementName(groupName);
            theP.setDiscoveryNonSnmpDevice(disNonSNMP);
            theP.setDeviceName(deviceName);

            getResponse().setContentType("text/html");

            // Without a Telnet template the request fails with 660046, before any connection test.
            if (telnetTemplate == null) {
                systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.err.660046", deviceName,
                        SysoplogLevel.normal.getValue(), false, null);
                responseResult("failure," + getText("lego.err.660046"));
                return;
            }

            // A non-empty privilege password turns enable mode on in the template; this happens
            // before getTemplate is read.
            if (telnetTemplate.getPrivilegePwd() != null && !"".equals(telnetTemplate.getPrivilegePwd())) {
                telnetTemplate.setEnable(true);
            }

            // Telnet 参数
            TelnetPara telnetPara = telnetTemplate.getTemplate();
            // The Telnet passwords are encrypted before the test, so testTelnetProtocol receives
            // the encrypted parameters.
            enCrytpTelnet(telnetPara);
            theP.setTelnetPara(telnetPara);

            try {
                // A false result answers testConnFailure with the generic text. A
                // LegoCheckedException answers testConnFailure with the text keyed
                // "lego.err.<code>".
                boolean testTelnetProtocol = testTelnetProtocol(telnetPara);
                if (!testTelnetProtocol) {
                    responseResult("testConnFailure," + getText("lego.discover.testfailure"));
                    return;
                }
            }
            catch (LegoCheckedException e) {
                logger.error("test error!" + e.getMessage());
                responseResult("testConnFailure," + getText("lego.err." + e.getErrorCode()));
                return;
            }

            // A null template or a null RESTful flag both count as disabled, so the Boolean is
            // never unboxed while null.
            boolean enabled = null != restfulDdosTemplate && null != restfulDdosTemplate.getRestfulEnable()
                    && restfulDdosTemplate.getRestfulEnable();
            if (enabled) {
                // This AticDevice only carries the RESTful settings into
                // RestDdosUtil.getRequestURLForm; it is not saved here.
                AticDevice device = new AticDevice();
                device.setRestfulEnable(restfulDdosTemplate.getRestfulEnable());
                device.setRestfulType(restfulDdosTemplate.getRestfulType());
                device.setRestfulPort(restfulDdosTemplate.getRestfulPort());
                device.setRestfulIp(restfulDdosTemplate.getRestfulIp());
                device.setRestfulUser(restfulDdosTemplate.getRestfulUser());
                device.setRestfulCertAlias(restfulDdosTemplate.getRestfulCertAlias());

                // The RESTful password is encrypted with the same local scheme as the SNMP and
                // Telnet secrets before the login attempt.
                device.setRestfulPassword(encryptLocal(new StringBuffer(restfulDdosTemplate.getRestfulPassword())));

                try {
                    IRestfulDdosService restfulDdosService = ServiceContext.getInstance().getService("restfulDdosService",
                            IRestfulDdosService.class);
                    RequestURLForm requestURLForm = RestDdosUtil.getRequestURLForm(device);
                    Result rs = restfulDdosService.restDdosAuth(requestURLForm);

                    // Only status code 201 counts as a passed login; for example 200 or 401 both
                    // give testConnFailure.
                    boolean testRestfulDdosFlag = rs.getStatusCode() == 201;
                    logger.info("testRestfulDdos " + device.getRestfulIp() + "result:" + rs.getStatusCode() + "," + rs.getJson() + "(" + testRestfulDdosFlag
                            + ")");
                    if (!testRestfulDdosFlag) {
                        responseResult("testConnFailure," + getText("vsm.secne.ddos.device.restful.test.failed"));
                        return;
                    }
                }
                catch (LegoCheckedException e) {
                    logger.error("test error!" + e.getMessage());
                    responseResult("testConnFailure," + getText("lego.err." + e.getErrorCode()));
                    return;
                }
            }

            // Error code 200000 maps to the SNMP failure text and 1063 maps to deviceNotAntiDDoS.
            // Any other code is rethrown with only the code kept.
            String deviceVersion = "";

            try {
                deviceVersion = discoveryService.getDeviceVersion(theP, deviceType);
            }
            catch (LegoCheckedException e) {
                if (e.getErrorCode() == SNMP_ADD_ERROR) {
                    responseResult("testConnFailure," + getText("vsm.secne.ddos.device.snmp.faile"));
                    return;
                }
                else if (e.getErrorCode() == DEVICE_TYPE_NOT_ANTIDDOS) {
                    responseResult("deviceNotAntiDDoS," + getText("lego.err.1063"));
                    return;
                }
                else {
                    throw new LegoCheckedException(e.getErrorCode());
                }
            }

            // The configured versions are a comma list. The failure message joins them with the
            // localized "or"; for example "A,B" becomes "A or B". Both strings are HTML-encoded
            // first.
            String aticVersion = PropertyUtil.getInstance().getAticVersion();
            if (!checkVersion(aticVersion, deviceVersion)) {
                String[] detailPara = new String[] {htmlEncodeCore(deviceVersion), htmlEncodeCore(aticVersion.replace(",", " " + getText("vsm.secne.ddos.device.version.or") + " "))};
                systemOpeLog(operation, module, true, detailPara, "lego.err.660090", deviceName, SysoplogLevel.normal.getValue(), false,
                        null);
                responseResult("failure," + getText("lego.err.660090", detailPara));
                return;
            }

            // 写入设备发现日志
            systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.dic.module.detail", deviceName, SysoplogLevel.normal.getValue(),
                    true, null);
            // The discovery id returned here goes back to the page as "success,<id>", and the same
            // id is passed to the setup thread.
            Long disId = discoveryService.discovery(theP);
            // 执行成功后，返回id
            responseResult("success," + disId);

            discoveryService.getDiscoveryPolicy(disId);

            // In this branch the thread starts after the success response has been written.
            startDdosDeviceThread(deviceType, disId);
        }
        // 添加nfa
        else if (DEVICE_TYPE_NFA2000.equals(deviceType)) {
            // NFA2000 branch: a syslog device added by manual discovery, with no SNMP, Telnet or
            // version checks.
            DiscoveryPolicy theP = new DiscoveryPolicy();

            // 批量
            prepareIpRangeMap(theP);

            theP.setDeviceName(deviceName);
            // Overrides the start IP that prepareIpRangeMap took from the first ipList segment
            // with devIp.
            theP.setStartIP(devIp);
            theP.setDeviceType("SyslogDevice_i18n");
            theP.setDeviceSubType("SyslogDevice_i18n");

            theP.setTopoElementId(groupId);
            theP.setTopoElementName(groupName);

            try {
                // 写入设备发现日志
                systemOpeLog(operation, module, true, new String[] {deviceName}, "", deviceName, SysoplogLevel.normal.getValue(), true, null);

                // Here the thread starts before the success response. A LegoCheckedException from
                // either call is logged with its cause and answered as failure.
                Long disId = discoveryService.manualAddDiscovery(theP);
                startDdosDeviceThread(deviceType, disId);
                responseResult("success," + disId);
            }
            catch (LegoCheckedException e) {
                systemOpeLog(operation, module, true, new String[] {deviceName}, "lego.err." + e.getErrorCode(), deviceName,
                        SysoplogLevel.normal.getValue(), false, e);
                responseResult("failure," + getText("lego.err." + e.getErrorCode()));
                logger.error(getText("lego.err." + e.getErrorCode()));
            }
        }
        else if (DEVICE_TYPE_ROUTE.equals(deviceType)) {
            // Router branch: an SNMP-only policy added by manual discovery, with a "Router"
            // discovery log entry written first.
            DiscoveryPolicy theP = new DiscoveryPolicy();

            // 批量
            prepareIpRangeMap(theP);

            // snmp 参数
            SnmpPara sPara = snmpTempate.getSnmpTemplate();
            enCrytpSnmp(sPara);
            theP.setSnmpPara(sPara);

            theP.setDeviceName(deviceName);
            theP.setStartIP(devIp);
            theP.setDeviceType("Routerdevice_i18n");
            theP.setDeviceSubType("Router_device_i18n");

            theP.setTopoElementId(groupId);
            theP.setTopoElementName(groupName);
            try {
                // 写入设备发现日志
                writeSysLog("Router");

                // 手动添加
                Long disId = discoveryService.manualAddDiscovery(theP);
                startDdosDeviceThread(deviceType, disId);
                responseResult("success," + disId);
            }
            catch (LegoCheckedException e) {
                systemOpeLog(operation, module, true, new String[] {deviceName}, "lego.err." + e.getErrorCode(), deviceName,
                        SysoplogLevel.normal.getValue(), false, e);
                responseResult("failure," + getText("lego.err." + e.getErrorCode()));
                logger.error(getText("lego.err." + e.getErrorCode()));
            }

        }
        else if (DEVICE_TYPE_ANTIDDOS1820_CLUSTER.equals(deviceType)) {
            // Cluster branch: a manual discovery without SNMP or Telnet.
            DiscoveryPolicy theP = new DiscoveryPolicy();

            // 批量
            prepareIpRangeMap(theP);
            theP.setDeviceName(deviceName);
            theP.setStartIP(devIp);

            theP.setDeviceType("AntiDDoS1820NClusterdevice_i18n");
            theP.setDeviceSubType("AntiDDoS1820-N_cluster_i18n");

            theP.setTopoElementId(groupId);
            theP.setTopoElementName(groupName);

            // 集群密码作为日志密码
            if (null != clusterPwd && !"".equals(clusterPwd.trim())) {
                setLogPwd(clusterPwd);
            }

            try {
                // 写入设备发现日志
                writeSysLog("AntiDDoS1820-N_clusterCluster");
                // 手动添加
                Long disId = discoveryService.manualAddDiscovery(theP);
                startDdosDeviceThread(deviceType, disId);
                responseResult("success," + disId);
            }
            catch (LegoCheckedException e) {
                systemOpeLog(operation, module, true, new String[] {deviceName}, "lego.err." + e.getErrorCode(), deviceName,
                        SysoplogLevel.normal.getValue(), false, e);
                responseResult("failure," + getText("lego.err." + e.getErrorCode()));
                logger.error(getText("lego.err." + e.getErrorCode()));
            }

        }
        else if (DEVICE_TYPE_ANTIDDOS1820.equals(deviceType)) {
            // 检测与log IP不为空
            if (!AticUtil.isNull(logIp)) {
                // 检查设备IP是否存在
                if (isDeviceIpExists(logIp)) {
                    systemOpeLog(operation, module, true, new String[] {deviceName}, "lego.err.660077", deviceName,
                            SysoplogLevel.normal.getValue(), false, null);
                    responseResult("failure," + getText("lego.err.660077"));
                    return;
                }

                if (isCollectorIpExists(logIp)) {
                    systemOpeLog(operation, module, true, new String[] {deviceName}, "lego.err.660079", deviceName,
                            SysoplogLevel.normal.getValue(), false, null);
                    responseResult("failure," + getText("lego.err.660079"));
                    return;
                }
            }

            DiscoveryPolicy theP = new DiscoveryPolicy();

            // 批量
            prepareIpRangeMap(theP);
            // snmp 参数
            SnmpPara snmpPara = snmpTempate.getSnmpTemplate();
            enCrytpSnmp(snmpPara);
            theP.setSnmpPara(snmpPara);

            theP.setTopoElementId(groupId);
            theP.setTopoElementName(groupName);
            theP.setDiscoveryNonSnmpDevice(disNonSNMP);
            theP.setDeviceName(deviceName);

            getResponse().setContentType("text/html");

            // Here a missing Telnet template is logged but no response text is written.
            if (telnetTemplate == null) {
                systemOpeLog(operation, module, false, new String[] {deviceName}, "", deviceName, SysoplogLevel.normal.getValue(), false, null);
                return;
            }

            if (telnetTemplate.getPrivilegePwd() != null && !"".equals(telnetTemplate.getPrivilegePwd())) {
                telnetTemplate.setEnable(true);
            }

            // Telnet 参数
            TelnetPara telnetPara = telnetTemplate.getTemplate();
            enCrytpTelnet(telnetPara);
            theP.setTelnetPara(telnetPara);

            try {
                boolean testTelnetProtocol = testTelnetProtocol(telnetPara);
                if (!testTelnetProtocol) {
                    responseResult("testConnFailure," + getText("lego.discover.testfailure"));
                    return;
                }
            }
            catch (LegoCheckedException e) {
                logger.error("test error!" + e.getMessage());
                responseResult("testConnFailure," + getText("lego.err." + e.getErrorCode()));
                return;
            }

            // Replaced by the value from getDeviceVersion. Every failure of that call either
            // returns or throws.
            String deviceVersion = "V600R007C00";

            try {
                // 获取ddos1820N的设备版本
                deviceVersion = discoveryService.getDeviceVersion(theP, deviceType);
            }
            catch (LegoCheckedException e) {
                if (e.getErrorCode() == SNMP_ADD_ERROR) {
                    responseResult("testConnFailure," + getText("vsm.secne.ddos.device.snmp.faile"));
                    return;
                }
                else if (e.getErrorCode() == DEVICE_TYPE_NOT_ANTIDDOS) {
                    responseResult("testConnFailure," + getText("lego.err.1064"));
                    return;
                }
                else {
                    throw new LegoCheckedException(e.getErrorCode());
                }
            }

            // 取得系统配置的版本号
            String aticVersion = PropertyUtil.getInstance().getAticVersion();

            if (!checkVersion(aticVersion, deviceVersion)) {
                String[] detailPara = new String[] {htmlEncodeCore(deviceVersion), htmlEncodeCore(aticVersion.replace(",", " " + getText("vsm.secne.ddos.device.version.or") + " "))};
                systemOpeLog(operation, module, false, detailPara, "lego.err.660090", deviceName, SysoplogLevel.normal.getValue(), false,
                        null);
                responseResult("failure," + getText("lego.err.660090", detailPara));
                return;
            }

            // 写入设备发现日志
            writeSysLog("lego.dic.device.type.ddos");
            // Discovery starts only after the version matched one of the configured values.
            Long disId = discoveryService.discovery(theP);
            responseResult("success," + disId);

            discoveryService.getDiscoveryPolicy(disId);

            startDdosDeviceThread(deviceType, disId);
            logger.info("save antiddos1820...");
        }
    }

    /**
     * 比对配置文件中的版本号（逗号分隔，忽略大小写）
     * @param aticVersion 配置文件中的版本号
     * @param deviceVersion 设备版本号
     * @return true 为通过
     */
    private boolean checkVersion(String aticVersion, String deviceVersion) {

        // Splits the configured list on commas and trims each entry. The device version must equal
        // one entry, ignoring case. For example, config "V1R2, v1r3" with device "V1R3" gives
        // true. A null or empty config gives false.
        if (null != aticVersion && !aticVersion.isEmpty()) {
            String[] deviceVs = aticVersion.split(",");
            String propertyVersion = "";

            for (int i = 0; i < deviceVs.length; i++) {
                propertyVersion = deviceVs[i].trim();

                // Empty entries, such as one between two commas, are skipped, so an empty device
                // version never matches.
                if (!propertyVersion.isEmpty() && deviceVersion.equalsIgnoreCase(propertyVersion)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 测试telnet协议连通性。
     * @param sp telneet参数
     * @return 是否连通
     */
    private boolean testTelnetProtocol(TelnetPara sp) {
        // Writes exactly one operation log entry on each path: result 1 for a passed test and 0
        // otherwise. The operator comes from the session user and the terminal from the request's
        // remote address.
        getResponse().setContentType("text/html");
        SysOptLog sysLog = new SysOptLog();
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(getRequest().getRemoteAddr());
        sysLog.setOperator(getLegoUser().getUserName());
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setTarget(devIp);
        sysLog.setOperation("secne.dic.function.telnet.test");
        sysLog.setModule("lego.dic.module.ResourceApplication");

        try {
            boolean result = aticDeviceService.testTelnet(devIp, sp);
            if (result) {
                sysLog.setDetail("lego.discover.testsuccess");
                sysLog.setResult(1);
                sysLogService.writeOptLog(sysLog);
                return true;
            }
            else {
                sysLog.setDetail("lego.discover.testfailure");
                sysLog.setResult(0);
                sysLogService.writeOptLog(sysLog);
                return false;
            }
        }
        catch (LegoCheckedException e) {
            sysLog.setDetail("lego.discover.testfailure");
            sysLog.setResult(0);
            sysLogService.writeOptLog(sysLog);
            // The checked exception is rethrown with its own code, so saveDdosDevice can show the
            // matching "lego.err.<code>" text.
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (Exception e) {
            sysLog.setDetail("lego.discover.testfailure");
            sysLog.setResult(0);
            sysLogService.writeOptLog(sysLog);
            SecNEReportLogFactory.getInstance().error("test telnet!" + e.getMessage());
            // Other exceptions are logged to the report log and turned into code 660050.
            throw new LegoCheckedException(660050L, e);
        }
    }

    /**
     * 对snmpTemplate中的密码加密
     * @param snmpPara SNMP参数
     */
    private void enCrytpSnmp(SnmpPara snmpPara) {
        // Each of the four secrets is encrypted only when non-null and non-empty; empty values
        // stay empty, so optional fields are not turned into ciphertext.
        if (null != snmpPara.getAuthPwd() && !"".equals(snmpPara.getAuthPwd())) {
            snmpPara.setAuthPwd(encryptLocal(new StringBuffer(snmpPara.getAuthPwd())));
        }

        if (null != snmpPara.getEncryptPwd() && !"".equals(snmpPara.getEncryptPwd())) {
            snmpPara.setEncryptPwd(encryptLocal(new StringBuffer(snmpPara.getEncryptPwd())));
        }

        if (null != snmpPara.getReadComm() && !"".equals(snmpPara.getReadComm())) {
            snmpPara.setReadComm(encryptLocal(new StringBuffer(snmpPara.getReadComm())));
        }

        if (null != snmpPara.getWriteComm() && !"".equals(snmpPara.getWriteComm())) {
            snmpPara.setWriteComm(encryptLocal(new StringBuffer(snmpPara.getWriteComm())));
        }
    }

    /**
     * 将Telnet密码进行加密
     * @param telnetPara TelnetPara对象
     */
    private void enCrytpTelnet(TelnetPara telnetPara) {
        // Same rule as enCrytpSnmp, applied to the login, private key and privilege passwords.
        if (null != telnetPara.getLoginPwd() && !"".equals(telnetPara.getLoginPwd())) {
            telnetPara.setLoginPwd(encryptLocal(new StringBuffer(telnetPara.getLoginPwd())));
        }

        if (null != telnetPara.getPrivateKeyPwd() && !"".equals(telnetPara.getPrivateKeyPwd())) {
            telnetPara.setPrivateKeyPwd(encryptLocal(new StringBuffer(telnetPara.getPrivateKeyPwd())));
        }

        if (null != telnetPara.getPrivilegePwd() && !"".equals(telnetPara.getPrivilegePwd())) {
            telnetPara.setPrivilegePwd(encryptLocal(new StringBuffer(telnetPara.getPrivilegePwd())));
        }
    }

    /**
     * 本地加密密码
     * @param pucPlainText 密码明文
     * @return 返回加密过的密码
     */
    private String encryptLocal(StringBuffer pucPlainText) {
        // Wraps the text in a StringBuffer-based call to the platform's local data protection
        // encryption.
        return DataProtectServiceConst.sdpEncryptLocal(pucPlainText);
    }

    public boolean saveDdosDeviceValidation() {
        // 增加批量输入判断
        if (null != ipList) {
            String[] ipArr = ipList.split(";");
            String[] ipSeg = null;
            String startIP = "";
            String endIP = "";
            for (String ipSegs : ipArr) {
                ipSeg = ipSegs.split(",");
                startIP = ipSeg[0];
                endIP = ipSeg[1];
                if (!ipValidate(startIP)) {
                    return false;
                }
                if (!ipValidate(endIP)) {
                    return false;
                }
            }
        }

        // Checks shared by all types come first; the type-specific checks follow. Types 3 and 8
        // get only these shared checks.
        boolean flagFlowIdList = validateFlowIdList();
        if (!flagFlowIdList) {
            return false;
        }

        boolean flagCommon = processPara();
        if (!flagCommon) {
            return false;
        }

        // AntiDDoS needs a strong log password, the common SNMP limits, a valid Telnet template
        // and SNMP credentials.
        if (DEVICE_TYPE_ANTIDDOS.equals(deviceType)) {
            if (!validateLogPwd(logPwd)) {
                return false;
            }
            boolean flag = validateCommon();
            if (!flag) {
                return false;
            }
            boolean flagTelnet = telnetValidate();
            if (!flagTelnet) {
                return false;
            }
            boolean flagSnmp = snmpValidate(deviceType);
            if (!flagSnmp) {
                return false;
            }
        }
        else if (DEVICE_TYPE_NFA2000V.equals(deviceType)) {
            if (!validateLogPwd(logPwd)) {
                return false;
            }
            boolean flag = validateCommon();
            if (!flag) {
                return false;
            }
            if (restfulPort < 1 || restfulPort > 65535) {
                return false;
            }
            if (!AticUtil.isNull(bgpRouterId)) {
                if (!ipValidate(bgpRouterId)) {
                    return false;
                }
            }
            if (!AticUtil.isNull(localAddress)) {
                if (!ipValidate(localAddress)) {
                    return false;
                }
            }
            boolean flagApiKey = apiKeyValidate();
            if (!flagApiKey) {
                return false;
            }
            boolean flagSnmpNfaValidation = snmpNfaValidate(deviceType);
            if (!flagSnmpNfaValidation) {
                return false;
            }
            boolean flagSyslogValidation = sysLogValidate();
            if (!flagSyslogValidation) {
                return false;
            }
            boolean flagTrapDstValidation = trapDstValidate();
            if (!flagTrapDstValidation) {
                return false;
            }
        }
        else if (DEVICE_TYPE_ROUTE.equals(deviceType)) {
            boolean flag = validateCommon();
            if (!flag) {
                return false;
            }
            boolean flagFlowValidation = flowValidate();
            if (!flagFlowValidation) {
                return false;
            }
            boolean flagSnmpRouter = snmpValidateRouter(deviceType);
            if (!flagSnmpRouter) {
                return false;
            }
            boolean flagOid = oidValidate();
            if (!flagOid) {
                return false;
            }
        }
        else if (DEVICE_TYPE_ANTIDDOS1820_CLUSTER.equals(deviceType)) {
            if (!validateClusterPwd(clusterPwd)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Writes a successful "start discovery" log with type as the detail parameter. Operator and
     * terminal IP come from the session user's stored address, not from the request.
     */
    private void writeSysLog(String type) {
        String[] detailPara = new String[] {type};
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        com.hs.lego.core.system.syslog.sdk.model.SysOptLog oOptLog = new com.hs.lego.core.system.syslog.sdk.model.SysOptLog();
        oOptLog.setDate(new Date());
        oOptLog.setTarget(deviceName);
        oOptLog.setLevel(SysoplogLevel.normal.getValue());

        oOptLog.setModule("lego.dic.module.ResourceApplication");
        oOptLog.setOperation("lego.lab.discovery.startDiscover");
        oOptLog.setDetail("lego.dic.module.detail");
        oOptLog.setDetailPara(detailPara);
        oOptLog.setResult(SysoplogResultLevel.success.getValue());
        oOptLog.setOperator(currentUser.getUserName());
        oOptLog.setTerminalIp(currentUser.getIpAdr());

        if (null != sysLogService) {
            sysLogService.writeOptLog(oOptLog);
        }
        else {
            logger.error("DdosDeviceAction.writeSysLog(" + type + ") error. sysOpLog = " + sysLogService);
        }
    }

    /**
     * 准备IP池Map，<br>
     * 主要是准备startIP 、endIP和ipRangeMap
     * @param theP 设备发现策略
     */
    private void prepareIpRangeMap(DiscoveryPolicy theP) {
        String[] ipArr = ipList.split(";");

        Map<String, String> ipMap = new HashMap<String, String>();
        String[] ipSeg = null;
        String startIP = "";
        String endIP = "";
        int isOne = 0;

        for (String ipSegs : ipArr) {
            ipSeg = ipSegs.split(",");
            startIP = ipSeg[0];
            endIP = ipSeg[1];

            if (isOne == 0) {
                theP.setStartIP(startIP);
                theP.setEndIP(endIP);
                isOne = 1;
            }

            ipMap.put(startIP, endIP);
        }

        theP.setIpRangeMap(ipMap);
        // Operator and terminal IP come from the session user, so a session without "currentUser"
        // fails here.
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        theP.setOperator(currentUser.getUserName());
        theP.setTerminalIp(currentUser.getIpAdr());
    }

    public boolean processPara() {

        // The trimmed copy is only used for checking; the field keeps its original spacing.
        String name = deviceName.trim();
        if (CommonUtil.isNull(name) || name.length() > 32) {
            return false;
        }

        // The first character must be a letter, digit, underscore or CJK ideograph. The rest may
        // add word characters, hyphen and dot, and the name "null" in any case is refused. For
        // example, "ddos-01" passes, while "-ddos" and "NULL" fail.
        String nameRegex = "^(?!(?i)null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
        if (!name.matches(nameRegex)) {
            return false;
        }

        if (AticUtil.isNull(devIp)) {
            return false;
        }

        if (!ipValidate(devIp)) {
            return false;
        }

        // logIp is checked only when AticUtil.isNullForVpn reports a value.
        if (!AticUtil.isNullForVpn(logIp)) {
            if (!ipValidate(logIp)) {
                return false;
            }
        }

        // The type must be a single digit 1–9, so for example 10 or a negative value fails.
        String deviceTypeRegex = "^[1-9]{1}$";
        if (!String.valueOf(deviceType).matches(deviceTypeRegex)) {
            return false;
        }

        // Group name and id must stay at their defaults, so a request cannot place the device in
        // another topology view.
        String gName = getText("lego.topo.view.name");
        if (!groupName.equals(gName)) {
            return false;
        }

        if (groupId.compareTo(GROUPID_LONG) != 0) {
            return false;
        }

        return true;
    }

    /**
     * 开始下发配置任务线程
     */
    private void startDdosDeviceThread(Long deviceTypeLong, Long discoverPolicyId) {
        // The thread is stored under the HTTP session id; refreshProgress looks it up with the
        // same id.
        String sessionId = getSession().getId();
        Map<String, Object> params = setParams(deviceTypeLong, discoverPolicyId);
        // The request's scheme and server port travel with the other parameters into the thread.
        params.put("scheme", ServletActionContext.getRequest().getScheme());
        params.put("port", ServletActionContext.getRequest().getServerPort());

        ddosDeviceThread = new DdosDeviceThread(params);
        ddosDeviceThread.setName("DdosDeviceThread" + devIp);
        DdosDeviceThreadPool.getInstance().put(sessionId, ddosDeviceThread);
        // The crash handler is set before start() so that it covers the thread's whole run.
        ddosDeviceThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        ddosDeviceThread.start();
    }

    /**
     * 参数设置
     * @param deviceTypeLong 设备类型
     * @param discoverPolicyId 设备发现策略id
     * @return 加载之后的参数
     */
    private Map<String, Object> setParams(Long deviceTypeLong, Long discoverPolicyId) {
        // Gathers every field the thread needs into one map. Secrets are encrypted first, and
        // values the form did not send go in as null.
        SnmpPara snmpPara = null;
        if (null != snmpTempate) {
            snmpPara = snmpTempate.getSnmpTemplate();
            enCrytpSnmp(snmpPara);
        }

        User currentUser = (User) this.getSession().getAttribute("currentUser");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("devIp", devIp);
        params.put("logIp", logIp);
        params.put("deviceName", deviceName);
        params.put("deviceType", deviceTypeLong);
        params.put("discoverPolicyId", discoverPolicyId);
        // Needs a session user; the thread receives its id together with the current locale.
        params.put("userId", currentUser.getUserID());
        params.put("locale", LocaleUtil.getInstance().getLocale());

        if (null != apiKey) {
            params.put("apiKey", encryptLocal(new StringBuffer(apiKey)));
        }
        else {
            params.put("apiKey", null);
        }

        params.put("restfulPort", restfulPort);
        params.put("trapDstIp", trapDstIp);
        params.put("trapDstPort", trapDstPort);
        params.put("trapSecurityName", trapSecurityName);
        params.put("location", location);
        params.put("contact", contact);
        params.put("outbound", outbound);
        params.put("clusterOutbound", clusterOutbound);
        params.put("syslogDstIp", syslogDstIp);
        params.put("syslogDstPort", syslogDstPort);
        params.put("syslogProtocol", syslogProtocol);
        params.put("flowSrcIp", flowSrcIp);
        params.put("flowDstPort", flowDstPort);
        params.put("sampleMode", sampleMode);
        params.put("sampleRatio", sampleRatio);
        params.put("ageTime", ageTime);
        params.put("cpuOid", cpuOid);
        params.put("memeryOid", memeryOid);
        params.put("flowIdList", flowIdList);
        params.put("snmpPara", snmpPara);
        params.put("version", nfa2000Version);
        params.put("neIds", neIds);

        try {
            // 将密码加密后进行保存
            if (null != logPwd && !"".equals(logPwd.trim())) {
                // For type 9 the cluster password is kept as entered. Other types pass it through
                // PBKDF2-SHA256 first, and both results are then encrypted locally. A blank logPwd
                // is put as null.
                String pwdInDev = DEVICE_TYPE_ANTIDDOS1820_CLUSTER.equals(deviceTypeLong) ? logPwd : AESUtil.getPBKDF2SHA256Pwd(logPwd);
                String encryLogPwd = DataProtectServiceConst.sdpEncryptLocal(pwdInDev);
                params.put("logPwd", encryLogPwd);
            }
            else {
                params.put("logPwd", null);
            }
        }
        catch (NoSuchAlgorithmException e) {
            // When hashing fails, only an error is logged and no "logPwd" entry is added to the
            // map.
            logger.error("logPwd encrypt failed!" + e.getMessage());
        }
        catch (InvalidKeySpecException e) {
            logger.error("logPwd encrypt failed!" + e.getMessage());
        }

        // This branch tests the field deviceType, not the parameter; saveDdosDevice passes the
        // field to both.
        if (DEVICE_TYPE_ANTIDDOS.equals(deviceType)) {
            TelnetPara telnetPara = telnetTemplate.getTemplate();
            int protocolType = telnetPara.getProtocolType();
            // Protocol type 0 clears the SSH public key. Otherwise it is trimmed and passed
            // through AticUtil.replaceBlank.
            if (0 == protocolType) {
                sshPublicKey = "";
            }
            else {
                sshPublicKey = AticUtil.replaceBlank(null == sshPublicKey ? null : sshPublicKey.trim());
            }

            // RESTful keys are added only when RESTful is enabled, so the thread finds no
            // restfulDdos* entries otherwise.
            if (null != restfulDdosTemplate && null != restfulDdosTemplate.getRestfulEnable() && restfulDdosTemplate.getRestfulEnable()) {
                params.put("restfulDdosEnable", null == restfulDdosTemplate.getRestfulEnable() ? Boolean.FALSE : restfulDdosTemplate.getRestfulEnable());
                params.put("restfulDdosType", restfulDdosTemplate.getRestfulType());
                params.put("restfulDdosPort", restfulDdosTemplate.getRestfulPort());
                params.put("restfulDdosIp", restfulDdosTemplate.getRestfulIp());
                params.put("restfulDdosUser", restfulDdosTemplate.getRestfulUser());
                params.put("restfulCertAlias", restfulDdosTemplate.getRestfulCertAlias());
                params.put("restfulDdosPassword", DataProtectServiceConst.sdpEncryptLocal(restfulDdosTemplate.getRestfulPassword()));
            }
        }

        params.put("sshPublicKey", sshPublicKey);

        return params;
    }

    /**
     * 设置Response
     */
    private void setResponse() {
        // Sets UTF-8 on the response so localized text written afterwards keeps its characters.
        HttpServletResponse response = ServletActionContext.getResponse();

        response.setCharacterEncoding("utf-8");
        response.setContentType("text/html;charset=utf-8");
    }

    public String viewProgressResult() {
        return "success";
    }

    public boolean viewProgressResultValedation() {
        // For routers, isExist must be exactly "true" or "false"; other types pass with any value.
        if (deviceType.equals(DEVICE_TYPE_ROUTE) && !StringUtils.equals(isExist, "true") && !StringUtils.equals(isExist, "false")) {
            return false;
        }

        return true;
    }

    /**
     * 显示下发配置、配置路由流量源IP任务的进度
     */
    public void refreshProgress() {
        // Answers with 17 comma-separated values: the global percent, then a status and detail
        // pair for eight stages. The stages are discovery, NE synchronization, collector
        // association, default zone, zone template, deployment, SNMP and flow source.
        String sessionId = getSession().getId();

        ddosDeviceThread = DdosDeviceThreadPool.getInstance().get(sessionId);

        // When no thread is registered for this session, only an error is logged and the page
        // receives no text.
        if (ddosDeviceThread == null) {
            logger.error("Get ddosDeviceThread failed.");
            return;
        }

        String result = "";
        result += ddosDeviceThread.getGlobalPercent() + ",";

        result += ddosDeviceThread.getDiscoverStatus() + ",";
        result += ddosDeviceThread.getDiscoverDetail() + ",";

        result += ddosDeviceThread.getSynchronizeNeStatus() + ",";
        result += ddosDeviceThread.getSynchronizeNeDetail() + ",";

        result += ddosDeviceThread.getAssociateCollectorStatus() + ",";
        result += ddosDeviceThread.getAssociateCollectorDetail() + ",";

        result += ddosDeviceThread.getCreateDefaultZoneStatus() + ",";
        result += ddosDeviceThread.getCreateDefaultZoneDetail() + ",";

        result += ddosDeviceThread.getAssociateZoneTemplateStatus() + ",";
        result += ddosDeviceThread.getAssociateZoneTemplateDetail() + ",";

        result += ddosDeviceThread.getDeployStatus() + ",";
        result += ddosDeviceThread.getDeployDetail() + ",";

        result += ddosDeviceThread.getSnmpStatus() + ",";
        result += ddosDeviceThread.getSnmpDetail() + ",";

        result += ddosDeviceThread.getDeployFlowSrcStatus() + ",";
        result += ddosDeviceThread.getDeployFlowSrcStatusDetail();

        responseResult(result);
    }

    /**
     * 配置路由流量源IP
     * @return 返回页面
     */
    public String addFlowList() {
        // Lists the routers the user may use for flow source setup and skips the moIds already
        // named in flowIdList.
        Set<Long> flowSet = new HashSet<Long>();
        dealRelNe(flowSet);

        if (null != aticDeviceRouterService) {

            // The admin flag is the session user's isAdmin compared with "true", ignoring case.
            User currentUser = (User) this.getRequest().getSession().getAttribute("currentUser");
            // 判断登录用于是不是管理员
            List<AticDeviceRouter> list = aticDeviceRouterService.queryAll(currentUser.getUserID(),
                    "true".equalsIgnoreCase(currentUser.getIsAdmin()));

            // flowFormList is built only when routers come back; otherwise it keeps its previous
            // value, which may be null.
            if (null != list && list.size() > 0) {
                flowFormList = new ArrayList<AticDeviceRouterForm>();
                for (AticDeviceRouter entity : list) {
                    if (!flowSet.contains(entity.getMoId())) {
                        AticDeviceRouterForm form = new AticDeviceRouterForm();
                        form.setMoId(entity.getMoId());
                        form.setName(entity.getParameter().getName());
                        form.setFlowSrcIp(entity.getFlowSrcIp());
                        form.setFlowDstPort(entity.getFlowDstPort());
                        form.setSampleMode(entity.getSampleMode());
                        form.setSampleRatio(entity.getSampleRatio());
                        form.setAgeTime(entity.getAgeTime());
                        form.setCpuOid(entity.getCpuOid());
                        form.setMemeryOid(entity.getMemeryOid());

                        flowFormList.add(form);
                    }
                }
            }
        }

        return "success";
    }

    /**
     * Parses flowIdList into flowSet. Empty items are skipped and unparsable ones are logged and
     * dropped, so "4,x,7" yields {4, 7}. The collected ids are then passed to
     * BisUtil.checkUserSecurity.
     */
    private void dealRelNe(Set<Long> flowSet) {
        if (!StringUtils.isEmpty(flowIdList)) {
            String[] flowArray = flowIdList.split(",");
            for (String id : flowArray) {
                if (!StringUtils.isEmpty(id)) {
                    try {
                        flowSet.add(Long.parseLong(id));
                    }
                    catch (Exception e) {
                        logger.error("id is not in flowSet");
                    }
                }
            }
        }
        //判断是否登录用户是否有权限操作
        List<Long> moIdList = new ArrayList<Long>(flowSet);
        BisUtil.checkUserSecurity(moIdList);

    }

    /**
     * Password has value 0 and RSA has value 1 in lstAuthtemp, matching the 0/1 protocol type
     * accepted by telnetValidate.
     */
    private void initTelnetTemp() {
        lstAuthtemp = new ArrayList<LangPair>();
        lstAuthtemp.add(new LangPair(getText("lego.dic.auth.pwd"), "0"));
        lstAuthtemp.add(new LangPair(getText("lego.dic.auth.rsa"), "1"));

        lstTelAuthtemp = new ArrayList<LangPair>();
        lstTelAuthtemp.add(new LangPair(getText("lego.dic.auth.none"), "0"));
        lstTelAuthtemp.add(new LangPair(getText("lego.dic.auth.user"), "1"));
        lstTelAuthtemp.add(new LangPair(getText("lego.dic.auth.pwd"), "2"));
    }

    /**
     * 初始化设备类型下拉框内容
     */
    private void initDeviceTypeList() {
        // Dropdown order is 1, 8, 3, 6, 9; values are the type codes as strings, so they bind back
        // into the Long deviceType.
        deviceTypeList = new ArrayList<LangPair>();
        deviceTypeList.add(new LangPair(getText("vsm.secne.ddos.device.type.antiddos"), String.valueOf(DEVICE_TYPE_ANTIDDOS)));
        deviceTypeList.add(new LangPair(getText("AntiDDoS1820-N_i18n"), String.valueOf(DEVICE_TYPE_ANTIDDOS1820)));
        deviceTypeList.add(new LangPair(getText("vsm.secne.ddos.device.type.nfa2000"), String.valueOf(DEVICE_TYPE_NFA2000)));
        deviceTypeList.add(new LangPair(getText("vsm.secne.ddos.device.type.route"), String.valueOf(DEVICE_TYPE_ROUTE)));
        deviceTypeList.add(new LangPair(getText("AntiDDoS1820-N_cluster_i18n"), String.valueOf(DEVICE_TYPE_ANTIDDOS1820_CLUSTER)));
    }

    /**
     * 初始化采集方式和syslog传输协议下拉列表
     */
    private void initsampleModeList() {
        // Offers only manual sampling (1) and UDP syslog (2). These fall within the 0–1 sample
        // mode and 1–2 protocol ranges that flowValidate and sysLogValidate accept.
        sampleModeList = new ArrayList<LangPair>();
        sampleModeList.add(new LangPair(getText("vsm.secne.ddos.device.flow.manual"), "1"));

        syslogProtocolList = new ArrayList<LangPair>();
        syslogProtocolList.add(new LangPair("UDP", "2"));

    }

    /**
     * 测试SNMP OID
     */
    public void testSNMPOID() {
        // Tests one OID, cpuOrMemeryId, against devIp and answers "success,<value>" when a
        // non-blank value comes back. Blank results and every error answer failure, and each
        // outcome writes an operation log entry.
        getResponse().setContentType("text/html");
        String operation = "secne.dic.function.SNMPOID.test";
        String module = "lego.dic.module.ResourceApplication";
        String target = deviceName;

        try {
            if (StringUtils.isNotBlank(devIp)) {

                // The missing-service exception is thrown inside the outer try, so it ends as a
                // logged failure response.
                if (null == aticDeviceService) {
                    throw new LegoCheckedException(570506L);
                }

                SnmpPara sp = snmpTempate.getSnmpTemplate();

                String result;

                try {
                    result = aticDeviceService.testSnmpOid(devIp, sp, cpuOrMemeryId);
                    if (null != result && !"".equals(result.trim())) {
                        responseResult("success," + result);
                        // 写连通性测试成功日志
                        systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.discover.testsuccess", target, SysoplogLevel.normal.getValue(),
                                true, null);
                    }
                    else {
                        responseResult("failure," + getText("lego.discover.testfailure"));
                        // 写连通性测试失败日志
                        systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.discover.testfailure", target,
                                SysoplogLevel.normal.getValue(), false, null);
                    }
                }
                catch (Exception e) {
                    // Every error from the test, checked or not, becomes code 660052, so the outer
                    // LegoCheckedException handler writes the failure log once.
                    logger.error("test snmp oid!" + e.getMessage());

                    // 失败日志由外层catch记录
                    throw new LegoCheckedException(660052L, e);
                }
            }
            else {
                // 写连通性测试失败日志
                systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.discover.testfailure", target, SysoplogLevel.normal.getValue(),
                        false, null);
                logger.error(getText("vsm.secne.ddos.device.flow.cpuOid.test.faile"));
                responseResult("failure," + getText("lego.discover.testfailure"));
            }
        }
        catch (LegoCheckedException ex) {
            // 写连通性测试失败日志
            systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.discover.testfailure", target, SysoplogLevel.normal.getValue(),
                    false, ex);
            responseResult("failure," + getText("lego.discover.testfailure"));
        }
        catch (Exception ex) {
            // 写连通性测试失败日志
            systemOpeLog(operation, module, false, new String[] {deviceName}, "lego.discover.testfailure", target, SysoplogLevel.normal.getValue(),
                    false, new LegoUncheckedException(ex));
            responseResult("failure," + getText("lego.discover.testfailure"));
        }
    }

    public HttpServletRequest getRequest() {
        return ServletActionContext.getRequest();
    }

    /**
     * 获得当前登录的用户
     * @return 当前登录用户对象
     */
    public User getLegoUser() {
        // Returns null when the session holds no "currentUser".
        return (User) getSession().getAttribute("currentUser");
    }

    /**
     * Replaces CR and LF with underscores so a value cannot split a log line; null becomes an
     * empty string.
     */
    private String getcleanedMessage(String message) {

        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }

    /**
     * Moid为非负整数时为true，否则为false。
     * @return moid结果
     */
    public boolean moidValidation() {
        // True only for a parsable non-negative long. For example, "0" passes, "-3" fails and
        // "abc" fails. A null moId also fails, because Long.parseLong(null) throws
        // NumberFormatException.
        try {
            long id = Long.parseLong(moId);
            if (id >= 0) {
                return true;
            }
            return false;
        }
        catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 根据选择变更认证算法
     */
    public void changeAuthProtocol() {
        // Writes a JavaScript-style literal with unquoted keys, not strict JSON. Value 1 has an
        // empty label, type 5 adds only HMACSHA (3), and other types add HMACMD5 (2) and HMACSHA
        // (3). This mirrors the protocols snmpNfaValidate and snmpValidate accept.
        StringBuffer json = new StringBuffer("{");

        json.append("data : [");

        json.append("{label : '', value : '1'}");

        if (null != deviceType && deviceType.longValue() == DEVICE_TYPE_NFA2000V) {
            json.append(",{label : 'HMACSHA', value : '3'}]}");
        }
        else {
            json.append(",{label : 'HMACMD5', value : '2'}");
            json.append(",{label : 'HMACSHA', value : '3'}]}");
        }

        responseResult(json.toString());
    }

    /**
     * 根据选择的设备类型变更加密算法
     */
    public void changeEncryptProtocol() {
        // Same format. Type 5 gets DES (2) and AES128 (3), other types also get AES256 (4),
        // matching the encryption sets the SNMP validators accept.
        StringBuffer json = new StringBuffer("{");

        json.append("data : [");

        json.append("{label : '', value : '1'}");

        if (null != deviceType && deviceType.longValue() == DEVICE_TYPE_NFA2000V) {
            json.append(",{label : 'DES', value : '2'}");
            json.append(",{label : 'AES128', value : '3'}]}");
        }
        else {
            json.append(",{label : 'DES', value : '2'}");
            json.append(",{label : 'AES128', value : '3'}");
            json.append(",{label : 'AES256', value : '4'}]}");
        }
        responseResult(json.toString());
    }

    public boolean validateChangeProtocol() {
        // A null deviceType becomes the string "null" and fails, whereas validateDeviceType
        // accepts null.
        String deviceTypeRegex = "^[1-9]{1}$";
        if (!String.valueOf(deviceType).matches(deviceTypeRegex)) {
            return false;
        }

        return true;
    }

    /**
     * Checks the Telnet form. The template and its parameters must be present, no private key text
     * may be set, protocol type must be 0 or 1, and the optional SSH public key is checked. The
     * auth mode, port, version and both timeouts have ranges, and the login user and password have
     * rules of their own.
     */
    private boolean telnetValidate() {
        if (null == telnetTemplate || null == telnetTemplate.getTemplate()) {
            return false;
        }

        TelnetPara telnetPara = telnetTemplate.getTemplate();
        // A non-empty userPrivateKey fails validation, so key text posted in that field is
        // refused.
        if (null != telnetPara.getUserPrivateKey() && !telnetPara.getUserPrivateKey().equals("")) {
            return false;
        }

        int protocolType = telnetPara.getProtocolType();
        String protocolTypeRegex = "^[0-1]{1}$";
        if (!String.valueOf(protocolType).matches(protocolTypeRegex)) {
            return false;
        }

        if (StringUtils.isNotBlank(sshPublicKey)) {
            // indexOf(" ", 1) looks for a space after the first character; a leading space is
            // still refused by the character class below.
            if (sshPublicKey.indexOf(" ", 1) > -1) {
                return false;
            }
            // Inside a character class "|" is a literal, so "|" itself is also allowed; the key
            // may hold at most 2048 characters.
            String regex = "^[A-Z|a-z|0-9|\\/|\\+|\\=|\\||\\!|\\*|\\@|\\#|\\$|\\%|\\:|\\;|\\-|\\_|\\.]*$";
            if (!sshPublicKey.matches(regex)) {
                return false;
            }
            if (sshPublicKey.length() > 2048) {
                return false;
            }
        }

        // 物理模板中的验证模式
        if (telnetTemplate.getAuthMode() >= MIN_LENGTH_0 && telnetTemplate.getAuthMode() <= 2) {
        }
        else {
            return false;
        }

        if (telnetTemplate.getPort() >= 1 && telnetTemplate.getPort() <= 65535) {
        }
        else {
            return false;
        }
        if (telnetTemplate.getProtocolVersion() >= 0 && telnetTemplate.getProtocolVersion() <= 1) {
        }
        else {
            return false;
        }
        // 登录超时 min=1 ,max=20
        if (telnetTemplate.getLoginTimeout() >= 1 && telnetTemplate.getLoginTimeout() <= 20) {
        }
        else {
            return false;
        }
        // 响应超时 min=1 ,max=20
        if (telnetTemplate.getResponseTimeout() >= 1 && telnetTemplate.getResponseTimeout() <= 20) {
        }
        else {
            return false;
        }

        String loginUser = telnetPara.getLoginUser();
        // Besides letters and digits, the class admits the listed symbols plus literal "|", "^",
        // "{" and "}"; a user such as "admin_1" passes.
        String loginUserRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
        if (StringUtils.isNotBlank(loginUser) && loginUser.matches(loginUserRegex)) {
        }
        else {
            return false;
        }

        // Limits the login user to 33 characters.
        if (loginUser.length() >= 0 && loginUser.length() <= 33) {
        }
        else {
            return false;
        }

        String loginPwd = telnetPara.getLoginPwd();

        // The login password must meet the same strength rule as the log password.
        if (!validateLogPwd(loginPwd)) {
            return false;
        }
        return true;
    }

    /**
     * Checks the SNMP form for types 1 and 8. The template name must be the empty string and the
     * version 0–3. Versions 0 and 1 check communities, version 3 checks the USM fields, and
     * version 2 passes without further checks.
     */
    private boolean snmpValidate(Long deviceTypeLong) {
        if (null == snmpTempate) {
            return false;
        }

        String name = snmpTempate.getName();
        if (!name.equals("")) {
            return false;
        }

        int version = snmpTempate.getVersion();
        String versionRegex = "^[0-3]{1}$";
        if (!String.valueOf(version).matches(versionRegex)) {
            return false;
        }

        if (0 == version || 1 == version) {
            // 只读community
            String readComm = snmpTempate.getReadComm();
            // The read community is required and must meet the strong-password rule, e.g.
            // "Pub1ic!" passes and "public" fails.
            if (!validateLogPwd(readComm)) {
                return false;
            }

            // 可写community
            String writeComm = snmpTempate.getWriteComm();
            if (StringUtils.isNotBlank(writeComm)) {
                if (!validateWriter(writeComm)) {
                    return false;
                }
            }

            // Catches a write community made only of whitespace, which the isNotBlank branch above
            // skips.
            if (null != writeComm && !writeComm.isEmpty() && writeComm.trim().equals("")) {
                return false;
            }
        }
        else if (3 == version) {
            // 安全名
            String securityName = snmpTempate.getSecurityName();
            // For version 3 a non-blank security name is required; context name and engine id are
            // optional, the engine id being hex digits only.
            String securityNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";

            if (!StringUtils.isNotBlank(securityName)) {
                return false;
            }
            if (!securityName.matches(securityNameRegex)) {
                return false;
            }

            // 安全名的上下文名
            String contextName = snmpTempate.getContextName();
            if (StringUtils.isNotBlank(contextName)) {
                String contextNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
                if (!contextName.matches(contextNameRegex)) {
                    return false;
                }
            }

            // 安全名上下文引擎ID
            String contextEngineId = snmpTempate.getContextEngineId();
            if (StringUtils.isNotBlank(contextEngineId)) {
                String contextEngineIdRegex = "^[A-Fa-f0-9]+$";
                if (!contextEngineId.matches(contextEngineIdRegex)) {
                    return false;
                }
            }

            // 认证协议
            String authProtocol = snmpTempate.getAuthProtocol();
            // Encryption settings are examined only when an auth protocol is set. A set protocol
            // must be HMACMD5 or HMACSHA and needs a strong auth password.
            if (StringUtils.isNotBlank(authProtocol)) {
                if (!("HMACMD5".equals(authProtocol) || "HMACSHA".equals(authProtocol))) {
                    return false;
                }

                // 认证协议密码
                String authPwd = snmpTempate.getAuthPwd();
                if (!StringUtils.isNotBlank(authPwd)) {
                    return false;
                }
                if (!validateWriter(authPwd)) {
                    return false;
                }

                // 加密协议
                String encryptProtocol = snmpTempate.getEncryptProtocol();
                if (StringUtils.isNotBlank(encryptProtocol)) {
                    if (!("AES256".equals(encryptProtocol) || "AES128".equals(encryptProtocol) || "DES".equals(encryptProtocol))) {
                        return false;
                    }

                    // 加密协议密码
                    String encryptPwd = snmpTempate.getEncryptPwd();
                    if (!StringUtils.isNotBlank(encryptPwd)) {
                        return false;
                    }
                    if (!validateWriter(encryptPwd)) {
                        return false;
                    }
                    // Equal auth and encrypt passwords are only logged; they are not refused.
                    if (encryptPwd.equals(authPwd)) {
                        logger.info("encryptPwd and authPwd the same");
                    }
                }
            }
        }
        return true;
    }

    /**
     * Same rules as snmpValidate, but version 3 accepts only HMACSHA for auth and AES128 or DES
     * for encryption. These are the sets changeAuthProtocol and changeEncryptProtocol offer for
     * type 5.
     */
    private boolean snmpNfaValidate(Long deviceTypeLong) {
        if (null == snmpTempate) {
            return false;
        }

        String name = snmpTempate.getName();
        if (!name.equals("")) {
            return false;
        }

        int version = snmpTempate.getVersion();
        String versionRegex = "^[0-3]{1}$";
        if (!String.valueOf(version).matches(versionRegex)) {
            return false;
        }

        if (0 == version || 1 == version) {
            // 只读community
            String readComm = snmpTempate.getReadComm();
            if (!validateLogPwd(readComm)) {
                return false;
            }

            // 可写community
            String writeComm = snmpTempate.getWriteComm();
            if (StringUtils.isNotBlank(writeComm)) {
                if (!validateWriter(writeComm)) {
                    return false;
                }
            }

            if (null != writeComm && !writeComm.isEmpty() && writeComm.trim().equals("")) {
                return false;
            }
        }
        else if (3 == version) {
            // 安全名
            String securityName = snmpTempate.getSecurityName();
            String securityNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";

            if (!StringUtils.isNotBlank(securityName)) {
                return false;
            }

            if (!securityName.matches(securityNameRegex)) {
                return false;
            }

            // 安全名的上下文名
            String contextName = snmpTempate.getContextName();
            if (StringUtils.isNotBlank(contextName)) {
                String contextNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
                if (!contextName.matches(contextNameRegex)) {
                    return false;
                }
            }

            // 安全名上下文引擎ID
            String contextEngineId = snmpTempate.getContextEngineId();
            if (StringUtils.isNotBlank(contextEngineId)) {
                String contextEngineIdRegex = "^[A-Fa-f0-9]+$";
                if (!contextEngineId.matches(contextEngineIdRegex)) {
                    return false;
                }
            }

            // 认证协议
            String authProtocol = snmpTempate.getAuthProtocol();
            if (StringUtils.isNotBlank(authProtocol)) {
                if (!("HMACSHA".equals(authProtocol))) {
                    return false;
                }

                // 认证协议密码
                String authPwd = snmpTempate.getAuthPwd();
                if (!StringUtils.isNotBlank(authPwd)) {
                    return false;
                }
                if (!validateWriter(authPwd)) {
                    return false;
                }

                // 加密协议
                String encryptProtocol = snmpTempate.getEncryptProtocol();
                if (StringUtils.isNotBlank(encryptProtocol)) {
                    if (!("AES128".equals(encryptProtocol) || "DES".equals(encryptProtocol))) {
                        return false;
                    }

                    // 加密协议密码
                    String encryptPwd = snmpTempate.getEncryptPwd();
                    if (!StringUtils.isNotBlank(encryptPwd)) {
                        return false;
                    }
                    if (!validateWriter(encryptPwd)) {
                        return false;
                    }
                    if (encryptPwd.equals(authPwd)) {
                        logger.info("encryptPwd and authPwd the same");
                    }
                }
            }
        }
        return true;
    }

    /**
     * Looser router variant. Communities and v3 passwords are optional and checked by the router
     * helpers, which have no minimum length or mix rule, and a blank security name is accepted.
     */
    public boolean snmpValidateRouter(Long deviceTypeLong) {
        if (null == snmpTempate) {
            return false;
        }

        String name = snmpTempate.getName();
        if (!name.equals("")) {
            return false;
        }

        int version = snmpTempate.getVersion();
        String versionRegex = "^[0-3]{1}$";
        if (!String.valueOf(version).matches(versionRegex)) {
            return false;
        }

        if (0 == version || 1 == version) {
            // 只读community
            String readComm = snmpTempate.getReadComm();

            // A whitespace-only community is refused, while an empty one is accepted as not set.
            if (null != readComm && !readComm.isEmpty() && readComm.trim().equals("")) {
                return false;
            }

            if (StringUtils.isNotBlank(readComm)) {
                boolean flagRead = readWriteCommRouter(readComm);
                if (!flagRead) {
                    return false;
                }
            }

            // 可写community
            String writeComm = snmpTempate.getWriteComm();

            if (null != writeComm && !writeComm.isEmpty() && writeComm.trim().equals("")) {
                return false;
            }

            if (StringUtils.isNotBlank(writeComm)) {
                boolean flagWrite = readWriteCommRouter(writeComm);
                if (!flagWrite) {
                    return false;
                }
            }
        }
        else if (3 == version) {
            // 安全名
            String securityName = snmpTempate.getSecurityName();
            String securityNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";

            if (StringUtils.isNotBlank(securityName)) {
                if (!securityName.matches(securityNameRegex)) {
                    return false;
                }
            }

            // 安全名的上下文名
            String contextName = snmpTempate.getContextName();
            if (StringUtils.isNotBlank(contextName)) {
                String contextNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
                if (!contextName.matches(contextNameRegex)) {
                    return false;
                }
            }

            // 安全名上下文引擎ID
            String contextEngineId = snmpTempate.getContextEngineId();
            if (StringUtils.isNotBlank(contextEngineId)) {
                String contextEngineIdRegex = "^[A-Fa-f0-9]+$";
                if (!contextEngineId.matches(contextEngineIdRegex)) {
                    return false;
                }
            }

            // 认证协议
            String authProtocol = snmpTempate.getAuthProtocol();
            if (StringUtils.isNotBlank(authProtocol)) {
                if (!("HMACMD5".equals(authProtocol) || "HMACSHA".equals(authProtocol))) {
                    return false;
                }

                // 认证协议密码
                String authPwd = snmpTempate.getAuthPwd();

                // Auth password may be absent even when an auth protocol is chosen; only
                // whitespace-only text is refused.
                if (null != authPwd && !authPwd.isEmpty() && authPwd.trim().equals("")) {
                    return false;
                }

                if (StringUtils.isNotBlank(authPwd)) {
                    boolean flagAuthPwd = authPwdAndEncryptPwdRouter(authPwd);
                    if (!flagAuthPwd) {
                        return false;
                    }
                }

                // 加密协议
                String encryptProtocol = snmpTempate.getEncryptProtocol();
                if (StringUtils.isNotBlank(encryptProtocol)) {
                    if (!("AES256".equals(encryptProtocol) || "AES128".equals(encryptProtocol) || "DES".equals(encryptProtocol))) {
                        return false;
                    }

                    // 加密协议密码
                    String encryptPwd = snmpTempate.getEncryptPwd();

                    if (null != encryptPwd && !encryptPwd.isEmpty() && encryptPwd.trim().equals("")) {
                        return false;
                    }

                    if (StringUtils.isNotBlank(encryptPwd)) {

                        boolean flagEncryptPwd = authPwdAndEncryptPwdRouter(encryptPwd);

                        if (!flagEncryptPwd) {
                            return false;
                        }

                        if (encryptPwd.equals(authPwd)) {
                            logger.info("encryptPwd and authPwd the same");
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Accepts up to 64 characters from the shared class with no space after the first character.
     * Callers pass only non-blank values, and an empty string would fail the "+" in the pattern.
     */
    private boolean authPwdAndEncryptPwdRouter(String pwd) {
        if (pwd.indexOf(" ", 1) > -1) {
            return false;
        }
        if (pwd.length() > MAX_LENGTH_64) {
            return false;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
        if (!pwd.matches(regex)) {
            return false;
        }
        return true;
    }

    /**
     * Same rules as authPwdAndEncryptPwdRouter, applied to read and write communities.
     */
    private boolean readWriteCommRouter(String comm) {
        if (comm.indexOf(" ", 1) > -1) {
            return false;
        }
        if (comm.length() > MAX_LENGTH_64) {
            return false;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
        if (!comm.matches(regex)) {
            return false;
        }
        return true;
    }

    /**
     * API Key长度为6~64，须同时含有字母、数字和特殊字符，且不能含空格
     * @return 返回true/false
     */
    private boolean apiKeyValidate() {
        // The API key is required: 6–64 characters, with a letter, a digit and a special character
        // from p3, and the whole key within the shared allowed class.
        if (StringUtils.isNotBlank(apiKey)) {
            if (apiKey.indexOf(" ", 1) > -1) {
                return false;
            }
            if (apiKey.length() < 6 || apiKey.length() > MAX_LENGTH_64) {
                return false;
            }
            Pattern p1 = Pattern.compile("[a-zA-Z]+");
            Pattern p2 = Pattern.compile("[0-9]+");
            // p3 also holds "(", ")", '"', "'" and "&", which the whole-string regex refuses. For
            // example, "abc123(" passes the find but fails the match, while "abc123@" passes both.
            Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+");
            String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
            Matcher m1 = p1.matcher(apiKey);
            Matcher m2 = p2.matcher(apiKey);
            Matcher m3 = p3.matcher(apiKey);
            if (!(m1.find() && m2.find() && m3.find())) {
                return false;
            }
            if (!apiKey.matches(regex)) {
                return false;
            }
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * SNMP Trap校验。平台trap目标地址非空时须符合ipv4或ipv6规则，端口为1~65535，trap共同体名称必填，最多128个字符
     * 平台trap目标地址、物理位置、设备联系人不能为null，可以为空，最大字符个数128个
     * @return trap验证通过 true/ 失败 false
     */
    private boolean trapDstValidate() {
        // trapDstIp, location and contact may be blank but not null. For example, "" passes and
        // null fails. Non-blank values follow the device-name pattern, so spaces are refused.
        String nameRegex = "^(?!(?i)null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
        if (StringUtils.isNotBlank(trapDstIp)) {
            if (!ipValidate(trapDstIp)) {
                return false;
            }

            if (trapDstPort < 1 || trapDstPort > 65535) {
                return false;
            }

            // Once a trap destination is set, the security name is required and limited to 128
            // characters.
            if (StringUtils.isNotBlank(trapSecurityName)) {
                if (trapSecurityName.length() > MAX_LENGTH_64 * 2) {
                    return false;
                }
                if (!trapSecurityName.matches(nameRegex)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        else {
            if (null == trapDstIp) {
                return false;
            }
        }

        if (StringUtils.isNotBlank(location)) {
            if (location.length() > MAX_LENGTH_64 * 2) {
                return false;
            }
            if (!location.matches(nameRegex)) {
                return false;
            }
        }
        else {
            if (null == location) {
                return false;
            }
        }

        if (StringUtils.isNotBlank(contact)) {
            if (contact.length() > MAX_LENGTH_64 * 2) {
                return false;
            }

            if (!contact.matches(nameRegex)) {
                return false;
            }
        }
        else {
            if (null == contact) {
                return false;
            }
        }

        return true;
    }

    private boolean sysLogValidate() {
        // Syslog settings are optional; only a non-blank syslogDstIp brings in the IP, 1–65535
        // port and protocol 1 or 2 checks.
        if (StringUtils.isNotBlank(syslogDstIp)) {
            if (!ipValidate(syslogDstIp)) {
                return false;
            }

            if (syslogDstPort < 1 || syslogDstPort > 65535) {
                return false;
            }

            String syslogProtocolRegex = "^[1-2]{1}$";
            if (!String.valueOf(syslogProtocol).matches(syslogProtocolRegex)) {
                return false;
            }
        }
        return true;
    }

    public boolean flowValidate() {
        // The flow source IP is required. The port must be 1–65535, sample mode 0 or 1 and the
        // ratio an integer 1–65535. Integer.parseInt throws NumberFormatException for non-numeric
        // ratio text, and this method does not catch it.
        if (!AticUtil.isNull(flowSrcIp)) {
            if (!ipValidate(flowSrcIp)) {
                return false;
            }
            if (flowDstPort >= 1 && flowDstPort <= 65535) {
                String sampleModeRegex = "^[0-1]{1}$";
                if (!String.valueOf(sampleMode).matches(sampleModeRegex)) {
                    return false;
                }
                if (StringUtils.isNotBlank(sampleRatio)) {
                    int sampleRatioInt = Integer.parseInt(sampleRatio);
                    if (sampleRatioInt > 0 && sampleRatioInt <= 65535) {

                    }
                    else {
                        return false;
                    }
                }
                else {
                    return false;
                }

                // Age time 0 passes, 1–29 fail, 30–1800 pass and values above 1800 fail; for
                // example 15 fails and 300 passes.
                if (ageTime < 30 && ageTime > 0 || ageTime > 1800) {
                    return false;
                }

            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
        return true;
    }

    public boolean oidValidate() {
        String oidRegex = "^[\\d.]*$";

        if (StringUtils.isNotBlank(cpuOid)) {
            if (cpuOid.length() > MAX_LENGTH_64 * 2) {
                return false;
            }

            if (!cpuOid.matches(oidRegex)) {
                return false;
            }
        }

        if (StringUtils.isNotBlank(memeryOid)) {
            if (memeryOid.length() > MAX_LENGTH_64 * 2) {
                return false;
            }

            if (!memeryOid.matches(oidRegex)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Applies the OID rule to the single OID testSNMPOID sends.
     */
    public boolean oidValidateTest() {
        String oidRegex = "^[\\d.]*$";

        if (StringUtils.isNotBlank(cpuOrMemeryId)) {
            if (cpuOrMemeryId.length() > MAX_LENGTH_64 * 2) {
                return false;
            }

            if (!cpuOrMemeryId.matches(oidRegex)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Empty items are skipped and each other item must be a non-negative long: "4,,7" passes,
     * "4,-1" fails and "4,x" fails.
     */
    public boolean validateFlowIdList() {
        if (!StringUtils.isEmpty(flowIdList)) {
            String[] flowArray = flowIdList.split(",");
            for (String ids : flowArray) {
                if (!StringUtils.isEmpty(ids)) {
                    try {
                        long id = Long.parseLong(ids);
                        if (id >= 0) {
                            continue;
                        }
                        return false;
                    }
                    catch (NumberFormatException e) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Same rule as validateFlowIdList, applied to neIds.
     */
    public boolean validateNeIds() {
        if (!StringUtils.isEmpty(neIds)) {
            String[] flowArray = neIds.split(",");
            for (String ids : flowArray) {
                if (!StringUtils.isEmpty(ids)) {
                    try {
                        long id = Long.parseLong(ids);
                        if (id >= 0) {
                            continue;
                        }
                        return false;
                    }
                    catch (NumberFormatException e) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public boolean validationSimpleSystemName() {
        // An empty filter is valid and means addDeviceList shows every device.
        if (CommonUtil.isNull(simpleSystemName)) {
            return true;
        }

        if (simpleSystemName.length() > 32) {
            return false;
        }

        String nameRegex = "^(?!(?i)null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
        if (!simpleSystemName.matches(nameRegex)) {
            return false;
        }

        return true;
    }

    /**
     * ipv4与v6验证
     * @param ip IP地址
     * @return true /false
     */
    private boolean ipValidate(String ip) {
        // Accepts IPv4 via AticUtil or IPv6 via IPUtil, and refuses the all-zero IPv6 address only
        // in its exact written form "0:0:0:0:0:0:0:0".
        if (!AticUtil.validateIpv4(ip) && !IPUtil.isIpv6(ip)) {
            return false;
        }
        if (ip.equals("0:0:0:0:0:0:0:0")) {
            return false;
        }

        return true;
    }

    /**
     * 公共校验
     * @return 验证通过 true /失败 false
     */
    public boolean validateCommon() {
        // Shared SNMP limits: port 1–65535, retries 0–5 and timeout 1–5. Context name, engine id
        // and security name may hold at most 64 characters when present.
        if (null == snmpTempate) {
            return false;
        }

        if (snmpTempate.getPort() >= 1 && snmpTempate.getPort() <= 65535) {
        }
        else {
            return false;
        }
        // 重传次数
        if (snmpTempate.getRetries() >= 0 && snmpTempate.getRetries() <= 5) {
        }
        else {
            return false;
        }
        // 超时时间
        if (snmpTempate.getTimeout() >= 1 && snmpTempate.getTimeout() <= 5) {
        }
        else {
            return false;
        }

        if (null != snmpTempate.getContextName() && snmpTempate.getContextName().length() > MAX_LENGTH_64) {
            return false;
        }

        if (null != snmpTempate.getContextEngineId() && snmpTempate.getContextEngineId().length() > MAX_LENGTH_64) {
            return false;
        }

        if (null != snmpTempate.getSecurityName() && snmpTempate.getSecurityName().length() > MAX_LENGTH_64) {
            return false;
        }
        return true;
    }

    /**
     * 密码验证
     * @param pwd 密码
     * @return 密码长度6~64且同时含字母、数字和特殊字符 true / 失败 false
     */
    private boolean validateLogPwd(String pwd) {
        // Requires 6–64 non-blank characters with no space after the first. The password must
        // contain a letter, a digit and a p3 symbol, and use only the shared class. For example,
        // "Abc123!" passes, "abcdef1" lacks a symbol and "ab 12!x" has a space.
        if (StringUtils.isNotBlank(pwd)) {
            if (pwd.length() < READ_WRITE_MIN_LENGTH || pwd.length() > MAX_LENGTH_64) {
                return false;
            }
        }
        else {
            return false;
        }

        if (pwd.indexOf(" ", 1) > -1) {
            return false;
        }
        Pattern p1 = Pattern.compile("[a-zA-Z]+");
        Pattern p2 = Pattern.compile("[0-9]+");
        Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+");
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
        Matcher m1 = p1.matcher(pwd);
        Matcher m2 = p2.matcher(pwd);
        Matcher m3 = p3.matcher(pwd);
        if (!(m1.find() && m2.find() && m3.find())) {
            return false;
        }
        if (!pwd.matches(regex)) {
            return false;
        }
        return true;
    }

    /**
     * 集群密码验证，空密码视为通过
     * @param pwd 密码
     * @return 密码长度6~64且同时含字母、数字和特殊字符 true / 失败 false
     */
    public boolean validateClusterPwd(String pwd) {
        // A blank cluster password passes because the cluster password is optional; any other
        // value follows the validateLogPwd rules.
        if (StringUtils.isEmpty(pwd.trim())) {
            return true;
        }

        if (StringUtils.isNotBlank(pwd)) {
            if (pwd.length() < READ_WRITE_MIN_LENGTH || pwd.length() > MAX_LENGTH_64) {
                return false;
            }
        }
        else {
            return false;
        }

        if (pwd.indexOf(" ", 1) > -1) {
            return false;
        }
        Pattern p1 = Pattern.compile("[a-zA-Z]+");
        Pattern p2 = Pattern.compile("[0-9]+");
        Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+");
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
        Matcher m1 = p1.matcher(pwd);
        Matcher m2 = p2.matcher(pwd);
        Matcher m3 = p3.matcher(pwd);
        if (!(m1.find() && m2.find() && m3.find())) {
            return false;
        }
        if (!pwd.matches(regex)) {
            return false;
        }
        return true;
    }

    /**
     * Same strength rule as validateLogPwd without the blank check; callers test isNotBlank before
     * calling.
     */
    private boolean validateWriter(String pwd) {
        if (pwd.length() < READ_WRITE_MIN_LENGTH || pwd.length() > MAX_LENGTH_64) {
            return false;
        }
        if (pwd.indexOf(" ", 1) > -1) {
            return false;
        }
        Pattern p1 = Pattern.compile("[a-zA-Z]+");
        Pattern p2 = Pattern.compile("[0-9]+");
        Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+");
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
        Matcher m1 = p1.matcher(pwd);
        Matcher m2 = p2.matcher(pwd);
        Matcher m3 = p3.matcher(pwd);
        if (!(m1.find() && m2.find() && m3.find())) {
            return false;
        }
        if (!pwd.matches(regex)) {
            return false;
        }
        return true;
    }

    /**
     * 校验Restful IP
     * @return 校验通过 true / 失败 false
     */
    public boolean validateRestfulIp() {

        // With no RESTful template or a blank IP the check passes; a given IP must be IPv4. The
        // logged value is cleaned of line breaks first.
        if (null == restfulDdosTemplate) {
            return true;
        }
        String name = restfulDdosTemplate.getRestfulIp();
        if (StringUtils.isNotBlank(name)) {
            if (!AticUtil.validateIpv4(name)) {
                logger.error("writeComm validation failed, writeComm = " + getcleanedMessage(name));
                return false;
            }
        }
        return true;
    }

    /**
     * 校验设备类型
     * @return 符合范围true否则false
     */
    public boolean validateDeviceType() {
        // Null passes, since the Long field starts at 0 and may be cleared by binding; otherwise a
        // single digit 1–9 is required.
        if (null == deviceType) {
            return true;
        }
        String deviceTypeRegex = "^[1-9]{1}$";
        if (!String.valueOf(deviceType).matches(deviceTypeRegex)) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * 校验restful的用户名
     * @return 校验通过 true / 失败 false
     */
    public boolean validateRestfulUser() {
        // A blank RESTful user passes; a set one must use only the shared allowed class.
        if (null == restfulDdosTemplate) {
            return true;
        }

        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
        String name = restfulDdosTemplate.getRestfulUser();
        if (StringUtils.isNotBlank(name)) {
            if (!name.matches(regex)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 验证密码
     * @return 校验通过 true / 失败 false
     */
    public boolean validateRestfulPassword() {
        // A blank RESTful password passes. A set one needs 6–64 characters from the shared class,
        // without the letter, digit and symbol mix validateLogPwd demands.
        if (null == restfulDdosTemplate) {
            return true;
        }

        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
        String name = restfulDdosTemplate.getRestfulPassword();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() < READ_WRITE_MIN_LENGTH || name.length() > MAX_LENGTH_64) {
                return false;
            }
            else {
                if (!name.matches(regex)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 验证证书别名
     * @return 校验通过 true / 失败 false
     */
    public boolean validateCertAlias() {
        // A missing template or alias passes, and an empty alias passes only for RESTful type 1.
        // Otherwise the alias starts with a letter and has 1–128 letters, digits or underscores:
        // "cert_01" passes, while "_cert" and "1cert" fail.
        if (null == restfulDdosTemplate) {
            return true;
        }

        if (null == restfulDdosTemplate.getRestfulCertAlias()) {
            return true;
        }

        if (AticUtil.isNull(restfulDdosTemplate.getRestfulCertAlias())) {
            if (restfulDdosTemplate.getRestfulType() == 1) {
                return true;
            }
            else {
                return false;
            }
        }

        Pattern pattern = Pattern.compile("^(?!_)(?![0-9])[a-zA-Z_0-9]+$");
        Matcher matcher = pattern.matcher(restfulDdosTemplate.getRestfulCertAlias());

        if (!matcher.matches()) {
            return false;
        }

        if (!(restfulDdosTemplate.getRestfulCertAlias().length() > 0 && restfulDdosTemplate.getRestfulCertAlias().length() <= 128)) {
            return false;
        }
        return true;
    }

    /**
     * Get the device name
     * @return
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Set the device name
     * @param deviceName
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Get the device ip
     * @return
     */
    public String getDevIp() {
        return devIp;
    }

    /**
     * Set the device ip
     * @param devIp String
     */
    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public TemplateVO getSnmpTempate() {
        return snmpTempate;
    }

    /**
     * The template's passwords are encrypted in place later by enCrytpSnmp during saveDdosDevice
     * and setParams.
     */
    public void setSnmpTempate(TemplateVO snmpTempate) {
        this.snmpTempate = snmpTempate;
    }

    /**
     * Get the telnet template
     * @return
     */
    public TelnetTemplateVO getTelnetTemplate() {
        return telnetTemplate;
    }

    /**
     * Set the telnet Template
     * @param telnetTemplate
     */
    public void setTelnetTemplate(TelnetTemplateVO telnetTemplate) {
        this.telnetTemplate = telnetTemplate;
    }

    public String getIpList() {
        return ipList;
    }

    /**
     * Expected format is "start,end" segments joined by ";", as read by saveDdosDeviceValidation
     * and prepareIpRangeMap.
     */
    public void setIpList(String ipList) {
        this.ipList = ipList;
    }

    public Long getGroupId() {
        return groupId;
    }

    /**
     * processPara refuses any value other than -1.
     */
    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isDisNonSNMP() {
        return disNonSNMP;
    }

    public void setDisNonSNMP(boolean disNonSnmp) {
        this.disNonSNMP = disNonSnmp;
    }

    public List<LangPair> getLstAuthtemp() {
        return lstAuthtemp;
    }

    public void setLstAuthtemp(List<LangPair> lstAuthtemp) {
        this.lstAuthtemp = lstAuthtemp;
    }

    public List<LangPair> getLstTelAuthtemp() {
        return lstTelAuthtemp;
    }

    public void setLstTelAuthtemp(List<LangPair> lstTelAuthtemp) {
        this.lstTelAuthtemp = lstTelAuthtemp;
    }

    public File getPrivateKeyFile() {
        return privateKeyFile;
    }

    public void setPrivateKeyFile(File privateKeyFile) {
        this.privateKeyFile = privateKeyFile;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public boolean isFromDisPage() {
        return fromDisPage;
    }

    public void setFromDisPage(boolean fromDisPage) {
        this.fromDisPage = fromDisPage;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Integer getDiscoverNum() {
        return discoverNum;
    }

    public void setDiscoverNum(Integer discoverNum) {
        this.discoverNum = discoverNum;
    }

    public Long getPolicyId() {
        return policyId;
    }

    public void setPolicyId(Long policyId) {
        this.policyId = policyId;
    }

    public Integer getListNum() {
        return listNum;
    }

    public void setListNum(Integer listNum) {
        this.listNum = listNum;
    }

    public List<LangPair> getDeviceTypeList() {
        return deviceTypeList;
    }

    public void setDeviceTypeList(List<LangPair> deviceTypeList) {
        this.deviceTypeList = deviceTypeList;
    }

    public Long getDeviceType() {
        return deviceType;
    }

    /**
     * validateDeviceType accepts null, but saveDdosDevice calls deviceType.longValue() and needs a
     * value.
     */
    public void setDeviceType(Long deviceType) {
        this.deviceType = deviceType;
    }

    public String getIsGetAreaInfoSuccess() {
        return isGetAreaInfoSuccess;
    }

    public void setIsGetAreaInfoSuccess(String isGetAreaInfoSuccess) {
        this.isGetAreaInfoSuccess = isGetAreaInfoSuccess;
    }

    public List<LangPair> getSampleModeList() {
        return sampleModeList;
    }

    public void setSampleModeList(List<LangPair> sampleModeList) {
        this.sampleModeList = sampleModeList;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getTrapDstIp() {
        return trapDstIp;
    }

    public void setTrapDstIp(String trapDstIp) {
        this.trapDstIp = trapDstIp;
    }

    public String getTrapSecurityName() {
        return trapSecurityName;
    }

    public void setTrapSecurityName(String trapSecurityName) {
        this.trapSecurityName = trapSecurityName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getSyslogDstIp() {
        return syslogDstIp;
    }

    public void setSyslogDstIp(String syslogDstIp) {
        this.syslogDstIp = syslogDstIp;
    }

    public int getSyslogProtocol() {
        return syslogProtocol;
    }

    public void setSyslogProtocol(int syslogProtocol) {
        this.syslogProtocol = syslogProtocol;
    }

    public String getFlowSrcIp() {
        return flowSrcIp;
    }

    public void setFlowSrcIp(String flowSrcIp) {
        this.flowSrcIp = flowSrcIp;
    }

    public Integer getFlowDstPort() {
        return flowDstPort;
    }

    public void setFlowDstPort(Integer flowDstPort) {
        this.flowDstPort = flowDstPort;
    }

    public int getSampleMode() {
        return sampleMode;
    }

    public void setSampleMode(int sampleMode) {
        this.sampleMode = sampleMode;
    }

    public String getSampleRatio() {
        return sampleRatio;
    }

    public void setSampleRatio(String sampleRatio) {
        this.sampleRatio = sampleRatio;
    }

    public int getAgeTime() {
        return ageTime;
    }

    public void setAgeTime(int ageTime) {
        this.ageTime = ageTime;
    }

    public String getCpuOid() {
        return cpuOid;
    }

    public void setCpuOid(String cpuOid) {
        this.cpuOid = cpuOid;
    }

    public String getMemeryOid() {
        return memeryOid;
    }

    public void setMemeryOid(String memeryOid) {
        this.memeryOid = memeryOid;
    }

    public String getFlowIdList() {
        return flowIdList;
    }

    /**
     * Comma-separated router moIds already chosen; parsed by dealRelNe and checked by
     * validateFlowIdList.
     */
    public void setFlowIdList(String flowIdList) {
        this.flowIdList = flowIdList;
    }

    public IAticDeviceRouterService getAticDeviceRouterService() {
        return aticDeviceRouterService;
    }

    public void setAticDeviceRouterService(IAticDeviceRouterService aticDeviceRouterService) {
        this.aticDeviceRouterService = aticDeviceRouterService;
    }

    public List<AticDeviceRouterForm> getFlowFormList() {
        return flowFormList;
    }

    public void setFlowFormList(List<AticDeviceRouterForm> flowFormList) {
        this.flowFormList = flowFormList;
    }

    public int getRestfulPort() {
        return restfulPort;
    }

    public void setRestfulPort(int restfulPort) {
        this.restfulPort = restfulPort;
    }

    public int getTrapDstPort() {
        return trapDstPort;
    }

    public void setTrapDstPort(int trapDstPort) {
        this.trapDstPort = trapDstPort;
    }

    public int getSyslogDstPort() {
        return syslogDstPort;
    }

    public void setSyslogDstPort(int syslogDstPort) {
        this.syslogDstPort = syslogDstPort;
    }

    public String getMoId() {
        return moId;
    }

    public void setMoId(String id) {
        this.moId = id;
    }

    public List<LangPair> getSyslogProtocolList() {
        return syslogProtocolList;
    }

    public void setSyslogProtocolList(List<LangPair> syslogProtocolList) {
        this.syslogProtocolList = syslogProtocolList;
    }

    public String getNfa2000Version() {
        return nfa2000Version;
    }

    public void setNfa2000Version(String nfa2000Version) {
        this.nfa2000Version = nfa2000Version;
    }

    public String getLogIp() {
        return logIp;
    }

    public void setLogIp(String logIp) {
        this.logIp = logIp;
    }

    public Boolean getOutbound() {
        return outbound;
    }

    /**
     * Takes a Boolean but stores it in a boolean field, so a null argument throws
     * NullPointerException on unboxing.
     */
    public void setOutbound(Boolean outbound) {
        this.outbound = outbound;
    }

    public boolean getClusterOutbound() {
        return clusterOutbound;
    }

    public void setClusterOutbound(boolean clusterOutbound) {
        this.clusterOutbound = clusterOutbound;
    }

    public String getIsExist() {
        return isExist;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }

    public String getSshPublicKey() {
        return sshPublicKey;
    }

    public void setSshPublicKey(String sshPublicKey) {
        this.sshPublicKey = sshPublicKey;
    }

    public String getLogPwd() {
        return logPwd;
    }

    /**
     * Also called by saveDdosDevice to carry the cluster password into setParams for type 9.
     */
    public void setLogPwd(String logPwd) {
        this.logPwd = logPwd;
    }

    public List<AticDevice> getFirewallList() {
        return firewallList;
    }

    public void setFirewallList(List<AticDevice> firewallList) {
        this.firewallList = firewallList;
    }

    public String getNeIds() {
        return neIds;
    }

    /**
     * Comma-separated moIds used by addDeviceList to exclude devices and by saveDdosDevice for the
     * NFA count limit.
     */
    public void setNeIds(String neIds) {
        this.neIds = neIds;
    }

    public List<AticDevice> getNeList() {
        return neList;
    }

    public void setNeList(List<AticDevice> neList) {
        this.neList = neList;
    }

    public boolean isSupportOutbound() {
        return isSupportOutbound;
    }

    public void setIsSupportOutbound(boolean isSupportOutbound) {
        this.isSupportOutbound = isSupportOutbound;
    }

    public String getClusterPwd() {
        return clusterPwd;
    }

    public void setClusterPwd(String clusterPwd) {
        this.clusterPwd = clusterPwd;
    }

    public String getBgpRouterId() {
        return bgpRouterId;
    }

    public void setBgpRouterId(String bgpRouterId) {
        this.bgpRouterId = bgpRouterId;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    /**
     * Unboxes the Long field, which has no initial value, so it throws NullPointerException until
     * setLocalAs has been called.
     */
    public long getLocalAs() {
        return localAs;
    }

    public void setLocalAs(long localAs) {
        this.localAs = localAs;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IDiscoveryService getDiscoveryService() {
        return discoveryService;
    }

    public void setDiscoveryService(IDiscoveryService discoveryService) {
        this.discoveryService = discoveryService;
    }

    public IResourceService getResourceService() {
        return resourceService;
    }

    public void setResourceService(IResourceService resourceService) {
        this.resourceService = resourceService;
    }

    public ISysOptLog getSysLogService() {
        return sysLogService;
    }

    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }

    public RestfulDdosVO getRestfulDdosTemplate() {
        return restfulDdosTemplate;
    }

    /**
     * When null, the RESTful test in saveDdosDevice is skipped and the RESTful validators pass.
     */
    public void setRestfulDdosTemplate(RestfulDdosVO restfulDdosTemplate) {
        this.restfulDdosTemplate = restfulDdosTemplate;
    }

    public String getCpuOrMemeryId() {
        return cpuOrMemeryId;
    }

    public void setCpuOrMemeryId(String cpuOrMemeryId) {
        this.cpuOrMemeryId = cpuOrMemeryId;
    }

    public List<LangPair> getCertList() {
        return certList;
    }

    public void setCertList(List<LangPair> certList) {
        this.certList = certList;
    }
}
