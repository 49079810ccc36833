/*
 * Serves the device management-protocol pages. Edit actions load a device's SNMP, Telnet/SSH, FTP,
 * RESTful, log-server, flow-source and cluster settings into fields the view reads, and save or
 * test actions take the posted fields back. Nearly every action first passes moid (or other posted
 * ids) to BisUtil.checkUserSecurity, then loads the Node or AticDevice, encrypts posted secrets
 * with sdpEncryptLocal, reuses stored secrets the form left empty, persists through the discovery
 * or device services and writes an operation log; results go back as plain strings through
 * responseResult. The public boolean validate methods check the same posted fields on their own.
 * Cluster editing builds batchOperationResult through deployDeleteCommand and then
 * deployAddCommand.
 */
package com.huawei.atic.secne.protocol;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaRouter;
import com.huawei.atic.device.model.AticDeviceRouter;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.plat.template.webapp.TelnetTemplateVO;
import com.huawei.atic.plat.template.webapp.TemplateVO;
import com.huawei.atic.res.model.form.AticDeviceRouterForm;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.south.model.Protocol;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;
import com.huawei.atic.system.template.sdk.service.ITemplateService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import com.hs.atic.sdk.res.service.ICertManagementParentService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.util.AESUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.common.SecNELogFactory;
import com.huawei.atic.util.CommonUtil;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.huawei.atic.secne.common.SecNEReportLogFactory;
import com.huawei.atic.secne.sdk.service.IUndoZoneParentService;
import com.huawei.atic.secservice.ddos.restful.model.RequestURLForm;
import com.huawei.atic.secservice.ddos.restful.service.IRestfulDdosService;
import com.huawei.atic.secservice.ddos.restful.util.RestDdosUtil;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.hs.lego.cbb.user.sdk.model.User;
import org.apache.struts2.ServletActionContext;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogResultLevel;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Instance fields carry the posted form values and the injected services. Action methods fill and
 * read them, and helpers such as deleteCollectorAccess depend on what the calling action has
 * already left in them.
 */
public class ManageProtocalAction extends BaseAction {
    /** log */
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /** 大类属性：采集器 **/
    public static final String COLLECTOR_MAIN_TYPE = "atic.portal.mainType.collector";

    /**
     * Length and delay constants. The MAX values sit one above their names, which matches the
     * exclusive bounds written elsewhere as literals, such as length() >= 65 for a 64-character
     * cap.
     */
    public static final int MIN_LENGTH_0 = 0;
    public static final int MIN_LENGTH_1 = -1;
    public static final int READ_WRITE_MIN_LENGTH = 6;
    public static final int MAX_LENGTH_32 = 33;
    public static final int MAX_LENGTH_64 = 65;
    public static final int START_DELAY_DEFAULT = 1;
    public static final int END_DELAY_DEFAULT = 10;
    public static final int SSH_PUBLICKEY_NULL = 0;
    /**
     * Shared by every instance: the static initializer fills it once, and getLstauthProtocol
     * returns the list itself, so a caller that edits the returned list changes it for all later
     * requests.
     */
    private static List<LangPair> lstauthProtocol = null;

    private static final long serialVersionUID = -1057520591759045317L;

    /**
     * Default SSH login and response timeout set by editTelnetFra when a node has no stored Telnet
     * entry.
     */
    private static final long NUM_5 = 5L;

    /** 协议模板最大数量 **/
    private static final int MAXPROTEMPLATENUM = 100;

    /** 采集器状态 - 入网/在网 */
    private static final int COLLECTOR_STATUS_IN = 1;

    /**
     * Static and shared in the same way as lstauthProtocol. It holds four encryption options with
     * values 1 to 4.
     */
    private static List<LangPair> lstencryptProtocol;

    /**
     * Filled by editFlowList with the routers the user may still pick, leaving out those already
     * named in flowIdList.
     */
    List<AticDeviceRouterForm> flowFormList;

    /**
     * Filled by secNEEditFlowFra with the routers already linked to the NFA device moid. It stays
     * null when the query returns none.
     */
    List<AticDeviceRouterForm> existList;

    /**
     * Bound SNMP form values. editSnmpFra and editSnmpRouterFra fill it from the stored SnmpPara
     * or from defaults, and saveSnmp, saveRouterSnmp and the SNMP tests read it back through
     * getSnmpTemplate(). In add-device test mode, snmpValidate and snmpValidate1 replace it with
     * values built from the flat v1/v2c/v3 fields.
     */
    private transient TemplateVO snmpTemplate;

    /**
     * Bound Telnet/SSH form values. Protocol type 0 selects Telnet and 1 selects SSH (the STELNET
     * templates). For SSH, the auth mode is overwritten from sauthMode before the template is
     * used.
     */
    private transient TelnetTemplateVO telnetTemplate;

    /**
     * FTP form values. editFtpFra copies the stored settings in, and saveFtp and testFtpProtocol
     * copy them back onto the AticDevice.
     */
    private transient FtpVO ftpTemplate;

    /**
     * RESTful form values. restfulDdosValidate may rebuild this object from the flat restfulDdos*
     * fields before saveRestfulDdos or testRestfulDdos reads it.
     */
    private transient RestfulDdosVO restfulDdosTemplate;

    /**
     * SSH auth choices built by editTelnetFra: value "0" is password and "1" is RSA key.
     */
    private List<LangPair> lstAuthtemp;

    /**
     * Telnet auth choices: "0" none, "1" user, "2" password. The label logic in editTelnetFra maps
     * the same numbers.
     */
    private List<LangPair> lstTelAuthtemp;

    /**
     * Privilege levels "0" to "15", sixteen entries in all, built by editTelnetFra.
     */
    private List<LangPair> lstPrivateLevel;

    /**
     * Template dropdown for one SNMP version. Each pair holds the template name and the template
     * id as text.
     */
    private List<LangPair> lstsnmpv1temp;

    private List<LangPair> lstsnmpv2temp;

    private List<LangPair> lstsnmpv3temp;

    /**
     * Telnet template dropdown filled from getTelnetLstByType("Telnet").
     */
    private List<LangPair> lstTelnettemp;

    /**
     * SSH template dropdown filled from getTelnetLstByType("STELNET").
     */
    private List<LangPair> lstStelnettemp;

    /**
     * Router flow and OID settings. editSnmpRouterFra and editFlowRouterFra load them,
     * saveRouterFlow and saveRouterSnmp receive them posted back, and validateParam and
     * oidValidate check them. When this is null, saveRouterFlow does nothing and saveRouterSnmp
     * stores nothing.
     */
    private AticDeviceRouter aticDeviceRouter;

    /**
     * Comma-separated router ids such as "3,7". saveFlow turns the list into the NFA's link set,
     * editFlowList uses it to hide routers already chosen, and validateFlowIdList caps it at 100
     * pieces.
     */
    private String flowIdList;

    private boolean isSupportOutbound = false;

    /**
     * Must be exactly "true" or "false" to pass validateHasTel.
     */
    private String hasTel;

    /**
     * Sampling options offered by editFlowRouterFra; only value "1" is offered.
     */
    private List<LangPair> sampleModeList;

    /**
     * Separate from snmpTemplate. In this class it is read and written only through its own getter
     * and setter.
     */
    private transient TemplateVO snmpTempate;

    /**
     * An id held as text. validateAdminId accepts only whole numbers of 1 or more.
     */
    private String adminId;

    private Long templateID;

    /**
     * SSH auth mode picked on the page, where 0 is password and 1 is key as saveTelnet uses them.
     * It is copied into telnetTemplate whenever the protocol type is 1.
     */
    private Integer sauthMode;

    /**
     * Display label that editTelnetFra chooses for a stored Telnet auth mode. sauthModeName below
     * holds the same for SSH.
     */
    private String authModeName;

    private String sauthModeName;

    static {
        // 初始化要显示的值
        lstauthProtocol = new ArrayList<LangPair>(3);
        // Each pair is a label followed by an option value. Values run 1 to 3 for authentication
        // and 1 to 4 for encryption, in list order.
        lstauthProtocol.add(new LangPair("", "1"));
        lstauthProtocol.add(new LangPair("HMACMD5", "2"));
        lstauthProtocol.add(new LangPair("HMACSHA", "3"));
        lstencryptProtocol = new ArrayList<LangPair>(3);
        lstencryptProtocol.add(new LangPair("", "1"));
        lstencryptProtocol.add(new LangPair("DES", "2"));
        lstencryptProtocol.add(new LangPair("AES128", "3"));
        lstencryptProtocol.add(new LangPair("AES256", "4"));
    }

    /**
     * Id of the device every action works on; for the cluster actions it is the cluster's id. Most
     * actions pass it to BisUtil.checkUserSecurity before any lookup, and the collector and
     * cluster helpers also read it.
     */
    private Long moid;

    /**
     * Optional name filter for editFireDeviceList. simpleSystemNameValidation checks its form.
     */
    private String simpleSystemName;

    public String getSimpleSystemName() {
        return simpleSystemName;
    }

    public void setSimpleSystemName(String simpleSystemName) {
        this.simpleSystemName = simpleSystemName;
    }

    /**
     * Log server IP posted to savelogIp. An empty string passes processParaForLogIp, skips the
     * uniqueness checks and is stored as given.
     */
    private String logIp;

    /**
     * IP text. Edit actions set it from the node. testTelnetProtocol compares it with the stored
     * device IP and tests against it, and in add-device SNMP tests it is the address tested.
     */
    private String ipAddress;

    /**
     * Posted device name. It is used as the log target or detail when no stored name is available,
     * as in the add-device SNMP test and in several failure logs.
     */
    private String deviceName;

    private File privateKeyFile;

    /**
     * Holds one device id as text. validateNeIDsStr requires a non-negative long.
     */
    private String neIDsStr;

    /**
     * OID read by testSNMPOID. validateOid allows up to 128 characters of digits and dots.
     */
    private String testOid;

    /**
     * SSH host public key. editTelnetFra loads it from the device found by IP, saveTelnet stores
     * it with blanks removed (or cleared for Telnet), and testTelnetProtocol sends it as the host
     * key.
     */
    private String sshPublicKey;

    /**
     * Posted log or cluster password in plain form. The save actions encrypt it before storing.
     */
    private String logPwd;

    /**
     * Page switch for encrypted log upload. editlogIpFra sets it true only when the stored encrypt
     * type is 1, and savelogIp turns it into 1 or 2 for new-model devices.
     */
    private boolean encryptType;

    /**
     * Device type copied from the stored device. processParaForLogIp accepts a single digit from 1
     * to 9.
     */
    private int deviceType;

    /**
     * Raw stored encrypt type. processParaForLogIp accepts 0, 1 or 2.
     */
    private int logSwitchValue;

    /**
     * Candidate devices for the cluster page, built and filtered by editFireDeviceList.
     */
    private List<AticDevice> firewallList;

    /**
     * Cluster members. saveNfaCluster first loads the current members here and then shrinks the
     * list to the ones being removed. deleteCollectorAccess and the zone service calls later read
     * that shrunken list.
     */
    private List<AticDevice> fireDeviceList;

    /**
     * Comma list of ids already taken, which editFireDeviceList removes from the candidates.
     * validateNeIds caps it at 100 non-negative ints.
     */
    private String neIds;

    /**
     * Comma list of the members the cluster should have, posted to saveNfaCluster.
     * validateDeviceIdList caps it at 100 pieces.
     */
    private String deviceIdList;

    private transient IAticDeviceService aticDeviceService;

    /**
     * Set by sendEditConfig: 1 when neIDsStr belongs to a cluster, 0 otherwise.
     */
    private int isClusterNfa;

    /**
     * "true" means a device being added is under test. The test and validate methods then build
     * templates from the flat fields below and skip loading a stored device; any other value makes
     * them work on moid.
     */
    private String addNeTestFlag = "false";

    /**
     * Flat Telnet/SSH fields for add-device tests. telnetValidate parses the numeric ones with
     * Integer.parseInt into telnetTemplate, so non-numeric text throws there.
     */
    private String authMode;

    private String prototolType;

    private String port;

    private String deviceLoginUser;

    private String deviceLoginPwd;

    private String protocolVersion;

    private String loginTimeout;

    private String responseTimeout;

    private String versionType;

    private String retries;

    private String timeout;

    /**
     * Flat SNMP community fields for add-device tests. snmpValidate and snmpValidate1 copy these
     * for versions other than "3" and copy the v3 fields below otherwise.
     */
    private String snmpReadComm;

    private String snmpWriteComm;

    private String v3securityName;

    private String v3contextName;

    private String v3contextEngineId;

    private String v3authProtocol;

    private String v3authPwd;

    private String v3encryptProtocol;

    private String v3encryptPwd;

    /**
     * Passed to clusterService.saveCluster when saveNfaCluster rebuilds the cluster.
     */
    private Boolean clusterOutbound = false;

    /**
     * A non-empty value sends validateTestSnmp down the router checks. The value "true" stops
     * those checks after the SNMP part.
     */
    private String addNeTestRouter = "";

    private transient IResourceService resourceService;

    private transient IClusterService clusterService;

    private transient IAticDeviceRouterService aticDeviceRouterService;

    private transient IAticDeviceNfaRouterService aticDeviceNfaRouterService;

    private transient ITemplateService templateService;

    private transient IDiscoveryService discoveryService;

    private transient ICollectorDeviceService collectorDeviceService;

    private transient ICollectorService collectorService;

    private transient IDefendGroupService defendGroupService;

    /**
     * Writer used by writeSysLog. When it is null, writeSysLog only logs an error.
     */
    private transient ISysOptLog sysLogService;

    /**
     * Flat RESTful fields. restfulDdosValidate copies them into restfulDdosTemplate, and the
     * validateRestfulDdos* methods check them directly.
     */
    private Boolean restfulDdosEnable;

    private Integer restfulDdosType;

    private Integer restfulDdosPort;

    private String restfulDdosIp;

    private String restfulDdosUser;

    private String restfulDdosPassword;

    private String restfulCertAlias;

    /**
     * Certificate names for the RESTful page, filled by initCertList.
     */
    private ArrayList<LangPair> certList;

    /**
     * Prepares the protocol edit page for neIDsStr. It checks rights, requires the node (raising
     * 660020 otherwise), and sets the request attributes hasTelnet, cluster and neIDs for the
     * view.
     */
    public String sendEditConfig() {
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(Long.parseLong(neIDsStr));
        BisUtil.checkUserSecurity(moIdList);
        Node neNode = resourceService.getDeviceDetailInfo(Long.parseLong(neIDsStr));
        if (null == neNode) {
            throw new LegoCheckedException(660020L);
        }
        // hasTelnet is "true" when the node's protocol map has a TelnetPara entry. The map is
        // keyed by the protocol class name.
        if (neNode.getManagementProtocolMap().containsKey(TelnetPara.class.getName())) {
            fetchRequest().setAttribute("hasTelnet", "true");
        } else {
            fetchRequest().setAttribute("hasTelnet", "false");
        }
        // 判断设备是否属于集群
        boolean flag = clusterService.isBelongCluster(Long.valueOf(neIDsStr));
        // true 属于集群 false 不属于集群
        if (flag) {
            isClusterNfa = 1;
        } else {
            isClusterNfa = 0;
        }
        // The view receives the text "1" for a cluster member and "0" otherwise.
        fetchRequest().setAttribute("cluster", String.valueOf(isClusterNfa));
        if (!StringUtils.isNotBlank(neIDsStr)) {
            logger.error("neIDsStr is null");
            throw new LegoCheckedException(570505L);
        } else {
            fetchRequest().setAttribute("neIDs", neIDsStr);
        }
        return "success";
    }

    /**
     * Only forwards neIDsStr to the view as neIDs; a blank value raises 570505.
     */
    public String secNeEditRoute() {
        if (!StringUtils.isNotBlank(neIDsStr)) {
            logger.error("neIDsStr is null");
            throw new LegoCheckedException(570505L);
        } else {
            fetchRequest().setAttribute("neIDs", neIDsStr);
        }
        return "success";
    }

    /**
     * Same as secNeEditRoute: forwards neIDsStr, or raises 570505 when it is blank.
     */
    public String secNeEditNfaCluster() {
        if (!StringUtils.isNotBlank(neIDsStr)) {
            logger.error("neIDsStr is null");
            throw new LegoCheckedException(570505L);
        } else {
            fetchRequest().setAttribute("neIDs", neIDsStr);
        }
        return "success";
    }

    /**
     * The rights check runs only when moid is set; the member list is loaded either way.
     */
    public String editClusterDevices() {
        if (null != moid) {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moid);
            BisUtil.checkUserSecurity(moIdList);
        }
        fireDeviceList = aticDeviceService.getDeviceListByClusterId(moid);
        return "success";
    }

    /**
     * Fills the three SNMP template dropdowns, then loads the node's stored SNMP settings into
     * snmpTemplate, or defaults when the node has none.
     */
    public String editSnmpFra() {

        // 加载SNMP模板选择事件显下拉框中的数据
        lstsnmpv1temp = new ArrayList<LangPair>();
        // getSnmpLstByVer returns null when the template service gives no page, and the null check
        // then leaves that dropdown empty.
        List<SnmpPara> snmpv1Lst = getSnmpLstByVer("v1");
        if (null != snmpv1Lst) {
            for (SnmpPara snmpPar : snmpv1Lst) {
                // The option value is the template id as text; for example, id 12 gives "12".
                LangPair tempLp = new LangPair(snmpPar.getTemplateName(), snmpPar.getId() + "");
                lstsnmpv1temp.add(tempLp);
            }
        }
        lstsnmpv2temp = new ArrayList<LangPair>();
        List<SnmpPara> snmpv2Lst = getSnmpLstByVer("v2c");
        if (null != snmpv2Lst) {
            for (SnmpPara snmpPar : snmpv2Lst) {
                LangPair tempLp = new LangPair(snmpPar.getTemplateName(), snmpPar.getId() + "");
                lstsnmpv2temp.add(tempLp);
            }
        }
        lstsnmpv3temp = new ArrayList<LangPair>();
        List<SnmpPara> snmpv3Lst = getSnmpLstByVer("v3");
        if (null != snmpv3Lst) {
            for (SnmpPara snmpPar : snmpv3Lst) {
                LangPair tempLp = new LangPair(snmpPar.getTemplateName(), snmpPar.getId() + "");
                lstsnmpv3temp.add(tempLp);
            }
        }

        // The template lists are not tied to a device. The rights check comes before the node is
        // read.
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        Node neNode = resourceService.getDeviceDetailInfo(moid);
        ipAddress = neNode.getIpAddress();
        // Protocol settings are stored per protocol, under the name of the protocol class.
        Map<String, Protocol> map = neNode.getManagementProtocolMap();
        // SNMP相关配置
        if (map.containsKey(SnmpPara.class.getName())) {
            SnmpPara snmp = (SnmpPara) map.get(SnmpPara.class.getName());
            snmpTemplate = new TemplateVO(snmp);
        } else {
            // Defaults for a node with no SNMP entry: version 3, 5 retries, timeout 5, port 161
            // and HMACMD5 authentication.
            snmpTemplate = new TemplateVO();
            snmpTemplate.setVersion(3);
            snmpTemplate.setRetries(5);
            snmpTemplate.setTimeout(5);
            snmpTemplate.setPort(161);
            snmpTemplate.setAuthProtocol("HMACMD5");
        }
        return "success";
    }

    /**
     * Works like editSnmpFra, but also logs an error when the node has no SNMP entry and loads the
     * router row for moid so the page can show its OIDs.
     */
    public String editSnmpRouterFra() {

        // 加载SNMP模板选择事件显下拉框中的数据
        lstsnmpv1temp = new ArrayList<LangPair>();
        List<SnmpPara> snmpv1List = getSnmpLstByVer("v1");
        if (null != snmpv1List) {
            for (SnmpPara snmpPar : snmpv1List) {
                LangPair tempLp = new LangPair(snmpPar.getTemplateName(), String.valueOf(snmpPar.getId()));
                lstsnmpv1temp.add(tempLp);
            }
        }
        lstsnmpv2temp = new ArrayList<LangPair>();
        List<SnmpPara> snmpv2List = getSnmpLstByVer("v2c");
        if (null != snmpv2List) {
            for (SnmpPara snmpPar : snmpv2List) {
                LangPair tempLp = new LangPair(snmpPar.getTemplateName(), String.valueOf(snmpPar.getId()));
                lstsnmpv2temp.add(tempLp);
            }
        }
        lstsnmpv3temp = new ArrayList<LangPair>();
        List<SnmpPara> snmpv3List = getSnmpLstByVer("v3");
        if (null != snmpv3List) {
            for (SnmpPara snmpPar : snmpv3List) {
                LangPair tempLp = new LangPair(snmpPar.getTemplateName(), String.valueOf(snmpPar.getId()));
                lstsnmpv3temp.add(tempLp);
            }
        }

        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        Node neNode = resourceService.getDeviceDetailInfo(moid);
        ipAddress = neNode.getIpAddress();
        Map<String, Protocol> map = neNode.getManagementProtocolMap();
        // SNMP相关配置
        if (map.containsKey(SnmpPara.class.getName())) {
            SnmpPara snmp = (SnmpPara) map.get(SnmpPara.class.getName());
            snmpTemplate = new TemplateVO(snmp);
        } else {
            snmpTemplate = new TemplateVO();
            snmpTemplate.setVersion(3);
            snmpTemplate.setRetries(5);
            snmpTemplate.setTimeout(5);
            snmpTemplate.setPort(161);
            snmpTemplate.setAuthProtocol("HMACMD5");
            logger.error("ManageProtocalAction.editSnmpRouterFra() init snmp failed");
        }
        // Reads the router row by moid. saveRouterSnmp later reads the same row again by the
        // posted router id.
        aticDeviceRouter = aticDeviceRouterService.findByMoId(moid);
        return "success";
    }

    /**
     * Offers a single sampling option (value "1") and loads the router's flow settings after the
     * rights check.
     */
    public String editFlowRouterFra() {
        sampleModeList = new ArrayList<LangPair>();
        sampleModeList.add(new LangPair(getText("vsm.secne.ddos.device.flow.manual"), "1"));
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        aticDeviceRouter = aticDeviceRouterService.findByMoId(moid);
        return "success";
    }

    /**
     * Lists the routers already linked to the NFA device moid as forms in existList. A missing
     * device raises 201.
     */
    public String secNEEditFlowFra() {
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(moid);
        if (null == aticDevice) {
            throw new LegoCheckedException(201L);
        }
        ipAddress = aticDevice.getIpAddress();
        // Each link row pairs this NFA with a router id, and those router ids become the query
        // list.
        List<AticDeviceNfaRouter> aticDeviceNfaRouterList = aticDeviceNfaRouterService.findByNfaId(moid);
        List<Long> paramters = new ArrayList<Long>();
        if ((null != aticDeviceNfaRouterList) && (!aticDeviceNfaRouterList.isEmpty())) {
            for (AticDeviceNfaRouter entity : aticDeviceNfaRouterList) {
                paramters.add(Long.valueOf(entity.getRouterId()));
            }
        }
        // With no links, the query receives an empty id list, and existList stays null unless rows
        // come back.
        List<AticDeviceRouter> list = aticDeviceRouterService.queryListByMoId(paramters);
        if ((null != list) && (!list.isEmpty())) {
            // 编辑
            existList = new ArrayList<AticDeviceRouterForm>();
            for (AticDeviceRouter entity : list) {
                // Copies the fields the flow page shows. The name comes from the router's
                // parameter object.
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
                existList.add(form);
            }

        }
        return "success";
    }

    /**
     * Builds the Telnet/SSH choice lists, then loads the node's stored settings into
     * telnetTemplate with display labels, or SSH defaults when nothing is stored.
     */
    public String editTelnetFra() {
        // 新建页面显示参数
        lstAuthtemp = new ArrayList<LangPair>();
        lstAuthtemp.add(new LangPair(getText("lego.dic.auth.pwd"), "0"));
        lstAuthtemp.add(new LangPair(getText("lego.dic.auth.rsa"), "1"));

        // TELNET认证方式选择事件显下拉框中的数据
        lstTelAuthtemp = new ArrayList<LangPair>();
        lstTelAuthtemp.add(new LangPair(getText("lego.dic.auth.none"), "0"));
        lstTelAuthtemp.add(new LangPair(getText("lego.dic.auth.user"), "1"));
        lstTelAuthtemp.add(new LangPair(getText("lego.dic.auth.pwd"), "2"));

        lstTelnettemp = new ArrayList<LangPair>();
        // The type names match getTelnetLstByType: "Telnet" filters protocol type 0 and "STELNET"
        // filters type 1.
        List<TelnetPara> telLst = getTelnetLstByType("Telnet");
        if (null != telLst) {
            for (TelnetPara telPar : telLst) {
                LangPair tempLp = new LangPair(telPar.getTemplateName(), telPar.getId() + "");
                lstTelnettemp.add(tempLp);
            }
        }
        lstStelnettemp = new ArrayList<LangPair>();
        List<TelnetPara> stelLst = getTelnetLstByType("STELNET");
        if (null != stelLst) {
            for (TelnetPara telPar : stelLst) {
                LangPair tempLp = new LangPair(telPar.getTemplateName(), telPar.getId() + "");
                lstStelnettemp.add(tempLp);
            }
        }
        lstPrivateLevel = new ArrayList<LangPair>();
        // Sixteen levels, 0 through 15, each with a label equal to its value.
        for (int i = 0; i < 16; i++) {
            lstPrivateLevel.add(new LangPair(i + "", i + ""));
        }

        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        Node neNode = resourceService.getDeviceDetailInfo(moid);
        ipAddress = neNode.getIpAddress();
        // The key is read from the device found by the node's IP address.
        sshPublicKey = getDdosDevSshPublicKey(ipAddress);
        // 管理协议相关
        Map<String, Protocol> map = neNode.getManagementProtocolMap();
        // Telnet相关配置
        if (map.containsKey(TelnetPara.class.getName())) {
            TelnetPara tel = (TelnetPara) map.get(TelnetPara.class.getName());
            telnetTemplate = new TelnetTemplateVO(tel);
            // For type 0 (Telnet), mode 0 shows none, 1 shows user and any other mode shows
            // password. For SSH, mode 0 shows password and any other shows RSA, and sauthMode
            // takes the stored mode so the page preselects it.
            if (0 == telnetTemplate.getPrototolType()) {
                if (0L == telnetTemplate.getAuthMode()) {
                    authModeName = getText("lego.dic.auth.none");
                } else if (1L == telnetTemplate.getAuthMode()) {
                    authModeName = getText("lego.dic.auth.user");
                } else {
                    authModeName = getText("lego.dic.auth.pwd");
                }
            } else {
                sauthMode = telnetTemplate.getAuthMode();
                if (0L == telnetTemplate.getAuthMode()) {
                    sauthModeName = getText("lego.dic.auth.pwd");
                } else {
                    sauthModeName = getText("lego.dic.auth.rsa");
                }
            }
        } else {
            // Defaults: SSH, password auth (0), port 22, and login and response timeouts of 5.
            telnetTemplate = new TelnetTemplateVO();
            telnetTemplate.setPrototolType(1);
            telnetTemplate.setAuthMode(0);
            telnetTemplate.setPort(22);
            telnetTemplate.setLoginTimeout(NUM_5);
            telnetTemplate.setResponseTimeout(NUM_5);
            sauthMode = telnetTemplate.getAuthMode();
            sauthModeName = getText("lego.dic.auth.pwd");
        }
        return "success";
    }

    /**
     * 获取DDOS设备的SSH 公钥
     */
    private String getDdosDevSshPublicKey(String ddosIpAddress){
        // Looks the device up by IP, not by moid, and the device must exist.
        AticDevice device = aticDeviceService.getDeviceByIp(ddosIpAddress);
        return device.getSshPublicKey();
    }
    /**
     * Loads the stored FTP settings into ftpTemplate, with the password copied in its stored form.
     * A missing device raises 201.
     */
    public String editFtpFra() {
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice device = aticDeviceService.getDeviceByMoid(moid);
        if (null == device) {
            throw new LegoCheckedException(201L);
        }
        ftpTemplate = new FtpVO();
        ftpTemplate.setProtocolType(device.getFtpType());
        ftpTemplate.setPort(device.getFtpPort());
        ftpTemplate.setLoginUser(device.getFtpUser());
        ftpTemplate.setLoginPwd(device.getFtpPassword());
        return "success";
    }

    /**
     * Loads the log-server settings; a missing device raises 201.
     */
    public String editlogIpFra() {
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice device = aticDeviceService.getDeviceByMoid(moid);
        if (null == device) {
            throw new LegoCheckedException(201L);
        }
        logIp = device.getLogIp();
        logPwd = device.getLogPwd();
        deviceType = device.getDeviceType();
        // logSwitchValue keeps the raw stored value (0, 1 or 2 by processParaForLogIp), while
        // encryptType is true only when that value is 1.
        logSwitchValue = device.getEncryptType();
        if(device.getEncryptType() == 1){
            encryptType = true;
        }else{
            encryptType = false;
        }
        return "success";
    }

    /**
     * Loads the stored cluster password, in stored form, for the cluster-key page.
     */
    public String editClusterKey() {
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice device = aticDeviceService.getDeviceByMoid(moid);
        if (null == device) {
            throw new LegoCheckedException(201L);
        }
        logPwd = device.getLogPwd();
        return "success";
    }


    /**
     * 根据不同的SNMP版本获得SNMP模板列表
     */
    public List<SnmpPara> getSnmpLstByVer(String version) {
        // Maps the page's version names to stored numbers: "v1" to 0, "v2c" to 1 and "v3" to 3.
        // Any other name returns null without running a query. The query reads at most
        // MAXPROTEMPLATENUM (100) templates, starting at 0.
        List<SnmpPara> snmpLst = null;
        Properties pro = new Properties();
        if ("v1".equals(version)) {
            pro.put("version", 0);
        } else if ("v3".equals(version)) {
            pro.put("version", 3);
        } else if ("v2c".equals(version)) {
            pro.put("version", 1);
        } else {
            return null;
        }
        Paging paging = templateService.getTemplateList(pro, SnmpPara.class.getName(), 0, MAXPROTEMPLATENUM);
        if (null != paging) {
            snmpLst = paging.getData();
        }
        return snmpLst;
    }

    /**
     * 根据协议类型选择查找Telnet/STEletnet模板
     */
    public List<TelnetPara> getTelnetLstByType(String type) {
        // Unlike getSnmpLstByVer, an unknown type still runs the query, just without a protocol
        // filter. The page window comes from the inherited start and pageSize values, not the
        // fixed 0 to 100 window used for SNMP.
        List<TelnetPara> telnetLst = null;
        Properties pro = new Properties();
        if ("Telnet".equals(type)) {
            pro.put("protocolType", 0);
        } else if ("STELNET".equals(type)) {
            pro.put("protocolType", 1);
        }
        Paging paging = templateService.getTemplateList(pro, TelnetPara.class.getName(), start, pageSize);
        if (null != paging) {
            telnetLst = paging.getData();
        }
        return telnetLst;
    }


    /**
     * <保存Telnet/SSH协议参数>
     */
    public void saveTelnet()
    {

        // Saves the posted Telnet/SSH settings for moid. Order matters here: posted secrets are
        // encrypted first, and only then are omitted ones filled from the node's stored entry,
        // which is already in stored form and so is not encrypted twice. Success answers
        // "success". A LegoCheckedException is only logged, with no response and no rethrow; other
        // errors are logged and rethrown wrapped.
        getResponse().setContentType("text/html");
        String operation = "secne.dic.function.settelnet";
        String module = "lego.dic.module.ResourceApplication";
        String[] temp = new String[2];
        try {
            // For SSH, the page posts its auth choice in sauthMode, so it replaces the template's
            // mode before the template is built.
            if (telnetTemplate.getPrototolType() == 1) {
                telnetTemplate.setAuthMode(sauthMode);
            }
           TelnetPara sp = telnetTemplate.getTemplate();

            //加密密码 
            enCrytpTelnet(sp);
            // 检测当前用户是否有权限访问当前网元,没有访问权限时抛出异常
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moid);
            BisUtil.checkUserSecurity(moIdList);
            //获取网元名称
            Node neNode = this.resourceService.getDeviceDetailInfo(moid);
            if(neNode == null){
                throw new LegoCheckedException(660020L);
            }
            // temp carries the name and IP as log parameters. It stays null if the node lookup
            // fails, and the failure log then falls back to deviceName.
            temp[0] = neNode.getName();
            temp[1] = neNode.getIpAddress();
            //判断扫描是telnet还是ssh
            if(sp.getProtocolType()==0 && sp.getAuthMode()!=0 && StringUtils.isEmpty(sp.getLoginPwd())){
                sp.setLoginPwd(((TelnetPara)neNode.getManagementProtocolMap().get(TelnetPara.class.getName())).getLoginPwd());
            }
            // For SSH, password mode (0) with an empty password reuses the stored login password.
            // Key mode (1) reuses the stored key password only when none was posted (null), so an
            // empty posted value is kept as is.
            if(sp.getProtocolType()==1)
            {
                if(sp.getAuthMode() == 0 && StringUtils.isEmpty(sp.getLoginPwd())) {
                    sp.setLoginPwd(((TelnetPara)neNode.getManagementProtocolMap().get(TelnetPara.class.getName())).getLoginPwd());
                }
                if(sp.getAuthMode() == 1 && sp.getPrivateKeyPwd() == null) {
                    sp.setPrivateKeyPwd(((TelnetPara)neNode.getManagementProtocolMap().get(TelnetPara.class.getName())).getPrivateKeyPwd());
                }
            }
            //特权密码没有输入时任务密码错误，且该设备已经保存过特权密码时，取他的协议取出保存；
            if(sp.isIsEnable() && sp.getPrivilegePwd()==null)
            {
                sp.setPrivilegePwd(((TelnetPara)neNode.getManagementProtocolMap().get(TelnetPara.class.getName())).getPrivilegePwd());
            }
            //设置连接参数
            if (neNode.getManagementProtocolMap().containsKey(TelnetPara.class.getName())) {
                sp.setId(neNode.getManagementProtocolMap().get(TelnetPara.class.getName()).getId());
                sp.setNode(neNode);
                this.discoveryService.modifyManagementProtocol(sp);
            } else {
                sp.setId(null);
                this.discoveryService.addManagementProtocol(sp, moid);
            }
            //如果前台选择的协议是Telnet协议，那么更新后台数据前先设置数据库中的SSH公钥为空
            if(0 == sp.getProtocolType())
            {
                sshPublicKey = "";
            }
            AticDevice device = aticDeviceService.getDeviceByMoid(moid);
            if(null != device)
            {
                // sshPublicKey must be non-null here because it is trimmed. The trimmed key then
                // passes through AticUtil.replaceBlank before it is stored on the device.
                String sshKey = AticUtil.replaceBlank(sshPublicKey.trim());
                device.setSshPublicKey(sshKey);
                aticDeviceService.saveOrUpdate(device);
            }
            //日志
            systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.telnet.info.sucess" ,
              temp[0], SysoplogLevel.normal.getValue(), true, null); 
            SecNELogFactory.getInstance().info("save Telnet--> "+temp[0]+", ipAddress = " + temp[1]);

            responseResult("success");
        } 
        catch (LegoCheckedException ex)
        {
            // A checked failure ends here: it is logged but not rethrown, and no response text is
            // written.
            systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.telnet.info.failed" , 
                    temp[0] == null ? deviceName : temp[0], SysoplogLevel.normal.getValue(), false, ex); 
        }
        catch (Exception ex) {
            // Any other failure is logged and then rethrown wrapped in LegoUncheckedException.
            systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.telnet.info.failed" , 
                    temp[0] == null ? deviceName : temp[0], SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex)); 
            throw new LegoUncheckedException(ex);
        }
    }

    
    /**
     * <设置集群登录密码>
     */
    public void saveClusterKey()
    {
        // Sets the cluster password for moid. A non-blank logPwd is encrypted for storage, and a
        // blank or null one clears it. Any non-null value, blank included, is first sent to every
        // member by deployClusterKey, and the device is saved only if every member accepted it.
        // Failures answer "failure" and are logged through writeSysLog.
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        
        AticDevice device = aticDeviceService.getDeviceByMoid(moid);
        if(null == device)
        {
            throw new LegoCheckedException(201L);
        }
        // The missing-device check sits before the try, so that error reaches the caller without a
        // failure log.
        String[] temp = new String[2];
        // 设置记日志需要用到的信息
        temp[0] = device.getName();
        temp[1] = device.getIpAddress();
        
        try
        {
            // 接收设置集群密码
            if (null != logPwd && !"".equals(logPwd.trim()))
            {
                // 入库前加密
                device.setLogPwd(DataProtectServiceConst.sdpEncryptLocal(logPwd));
            }
            // 如果集群免密码选择了，则取消掉复选框并且清除原集群密码
            else
            {
                device.setLogPwd(null);
            }

            // 将集群密码下发给各个设备
            boolean deployResult = true;
            // A null password skips deployment and the device is saved at once. Any other value,
            // even a blank one, is sent to the members in plain form.
            if (null != logPwd)
            {
                deployResult = deployClusterKey(logPwd);
            }

            // 当下发设备集群密码没有失败的设备时才存入数据库
            if(deployResult)
            {
                // Example: with three members where one rejects the key, deployResult is false,
                // nothing is saved and the answer is "failure".
                aticDeviceService.saveOrUpdate(device);
                systemOpeLog("secne.dic.function.setclusterkey", "lego.dic.module.ResourceApplication", false, temp , "secne.log.module.ne.protocol.clusterkey.info.sucess" ,
                        temp[0], SysoplogLevel.normal.getValue(), true, null); 
                responseResult("success");
            }
            // 下发设备集群密码有失败的设备
            else
            {
                writeSysLog(device, "secne.dic.function.setclusterkey",
                        "secne.log.module.ne.protocol.clusterkey.info.failed", temp);
                responseResult("failure");
            }
        }
        catch (LegoCheckedException e)
        {
            // Both exception paths answer "failure" instead of rethrowing.
            writeSysLog(device, "secne.dic.function.setclusterkey",
                    "secne.log.module.ne.protocol.clusterkey.info.failed", temp);
            logger.error("logPwd is error");
            responseResult("failure");
        }
        catch (Exception e)
        {
            writeSysLog(device, "secne.dic.function.setclusterkey",
                    "secne.log.module.ne.protocol.clusterkey.info.failed", temp);
            logger.error("logPwd is error");
            responseResult("failure");
        }
    }

    
    /**
     * <下发集群密码>
     * @param secretKey
     * @return boolean
     */
    private boolean deployClusterKey(String secretKey)
    {
        // Sends the key to each device under cluster moid. A null list counts as failure and an
        // empty list as success. Every device is tried even after one fails, and the result is
        // true only when every call returned true.
        List<AticDevice> nfaDeviceList = clusterService.getDeviceListByVirtualId(moid);
        if (null == nfaDeviceList)
        {
            logger.error("nfaDeviceList is null");
            return false;
        }
        
        boolean deployState = true;
        
        // 循环下发集群密码
        for (AticDevice aticDevice : nfaDeviceList)
        {
            if (!aticDeviceService.deployClusterCommuKey(aticDevice.getMoId(), secretKey))
            {
                deployState = false;
            }
        }
        return deployState;
    }

    
    
   /**
   * <日志服务器IP地址和日志服务器管理:下移>
   */
    public void savelogIp() {
        // Saves the log server IP, password and encryption switch for moid and keeps the assigned
        // collector in step. The checks run in order: rights, device present (201), IP not used by
        // a collector or another device, collector in service, collector log-IP update, then
        // device access update. The device row is saved only after all of them pass; early returns
        // answer "failure,<text>" and leave the row unchanged.
        String operation = "secne.dic.function.setlogIp";
        String module = "lego.dic.module.ResourceApplication";
        // target starts as the posted IP and becomes the device name once the device is found.
        String target = logIp;
        String[] temp = new String [3];
        try {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moid);
            BisUtil.checkUserSecurity(moIdList);
            AticDevice device = aticDeviceService.getDeviceByMoid(moid);
            if(null == device)
            {
                throw new LegoCheckedException(201L);
            }
            // 记日志需要用到的信息
            temp[0] = device.getName();
            target = device.getName();
            temp[1] = device.getIpAddress();
            // temp[2] is the message key that the log shows for the switch state.
            if(encryptType){
                temp[2] = "secne.log.module.ne.protocol.logIp.info.open";
            }else{
                temp[2] = "secne.log.module.ne.protocol.logIp.info.close";
            }
            // Previous log IP, kept so the collector can be rolled back if the access update
            // fails. It is "" when none was set.
            String templogIp = "";
            // The IP checks run for any non-empty logIp, whether or not the device already has a
            // log IP.
            if(null != device.getLogIp()){
                //保存templogIp
                templogIp = device.getLogIp();
            }

                // The uniqueness checks run only for a non-empty logIp; an empty one skips them.
                if(!AticUtil.isNull(logIp))
                {
                    //判断采集器ip是否存在
                    if(isCollectorIpExists(logIp))
                    {
                        // An IP already used by a collector is refused outright.
                        systemOpeLog(operation, module, false, temp , "lego.err.660086" , target, SysoplogLevel.normal.getValue(), false, null);
                        // Sets UTF-8 on the response so the localized message in the answer is
                        // encoded correctly.
                        setResponse(); 
                        responseResult("failure,"+getText("lego.err.660086"));
                        return;
                        
                    }
                    
                    //判断设备ip是否存在
                    if(isDeviceIpExists(logIp)
                            && !logIp.equals(device.getIpAddress()))
                    {
                        // Reached only when another device owns the IP, since the device's own
                        // management IP is allowed as its log IP.
                        systemOpeLog(operation, module, false, temp , "lego.err.660077" , target , SysoplogLevel.normal.getValue(), false, null);
                        setResponse();
                        responseResult("failure,"+getText("lego.err.660077"));
                        return;
                        
                    }
                    
                }
            // Either branch leaves the device's log IP equal to logIp. Only a null logIp on a
            // device with no log IP skips the setter.
            if(null != device.getLogIp()){
                device.setLogIp(logIp);
            }
            else {
                if(null != logIp) {
                    device.setLogIp(logIp);
                }
            }
            // An empty logPwd keeps the stored password. A non-empty one goes through
            // AESUtil.getPBKDF2SHA256Pwd and then sdpEncryptLocal; if that step throws one of the
            // two caught errors, the error is only logged and the old password stays.
            try {
                // 入库前加密
                if(StringUtils.isNotEmpty(logPwd)) {
                    device.setLogPwd(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer((AESUtil.getPBKDF2SHA256Pwd(logPwd)))));
                }
            } catch (NoSuchAlgorithmException e) {
                logger.error("logPwd is error " + e.getMessage());
            } catch (InvalidKeySpecException e) {
                logger.error("logPwd is error " + e.getMessage());
            }
            //采集器启用新模式
            if(CommonUtil.isNewDevice(device)){
                // New-model devices store 1 for on and 2 for off. All other devices store 0,
                // whatever the switch says.
                if(encryptType){
                    device.setEncryptType(1);
                }else{
                    device.setEncryptType(2);
                }
            }else{
                device.setEncryptType(0);
            }

            //业务侧日志服务器IP会影响采集器灌设备
            Long collectorId = null;
            // For a cluster member, the collector is looked up by its cluster id; otherwise it is
            // looked up by moid.
            if(clusterService.isBelongCluster(moid))
            {
                AticDeviceNfaCluster aticDeviceNfaCluster = clusterService.getClusterByNfaId(moid);
                collectorId = collectorDeviceService.getCollectorIdByDevId(aticDeviceNfaCluster.getClusterId());
            }else{
                collectorId = collectorDeviceService.getCollectorIdByDevId(moid);
            }
            CollectorInfo collectorInfo = null;
            // With no collector there is nothing to keep in step, and the device is saved
            // directly.
            if(null != collectorId)
            {
                collectorInfo = collectorService.getCollectorInfo(collectorId.longValue());
                // The collector must have status 1, the same value as COLLECTOR_STATUS_IN. Any
                // other status fails with the 660080 text.
                if(collectorInfo.getStatus() != 1)
                {
                    systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.logIp.info.failedone" , 
                            target, SysoplogLevel.normal.getValue(), false, null); 
                    setResponse();
                    responseResult("failure,"+getText("lego.err.660080"));
                    return;
                }
                boolean update = false;
                // Only device types 1 and 8 push the log IP to the collector. For other types,
                // update stays false and the save fails with the 660081 text.
                if(device.getDeviceType() == 1 || device.getDeviceType() == 8){
                    update = collectorDeviceService.updateLogIp(device);
                }
                if(!update)
                {
                    systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.logIp.info.failedtwo" , 
                            target, SysoplogLevel.normal.getValue(), false, null); 
                    setResponse();
                    responseResult("failure,"+getText("lego.err.660081"));
                    return;
                }
                boolean updateDevice = collectorDeviceService.updateDeviceAccess(device, 
                        collectorInfo.getIpAddress());
                if(!updateDevice)
                {
                    systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.logIp.info.failedthree" , 
                            target, SysoplogLevel.normal.getValue(), false, null); 
                    device.setLogIp(templogIp);
                    collectorDeviceService.updateLogIp(device);
                    setResponse();
                    responseResult("failure,"+getText("lego.err.660082"));
                    return;
                }
            }
            // The row is saved only after every collector step has succeeded, or when there is no
            // collector.
            aticDeviceService.saveOrUpdate(device);
            systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.logIp.info.sucess" , 
                    target, SysoplogLevel.normal.getValue(), true, null); 

            responseResult("success");
        } catch (LegoCheckedException ex) {
            // Failure logs use deviceName as the detail because the stored name may not be known
            // yet; the exception is then rethrown.
            systemOpeLog(operation, module, false, new String[]{deviceName} , 
                    "secne.log.module.ne.protocol.logIp.info.failed" , target, SysoplogLevel.normal.getValue(), false, ex); 
            throw ex;
        } catch (Exception ex) {
            systemOpeLog(operation, module, false, new String[]{deviceName} , "secne.log.module.ne.protocol.logIp.info.failed" , 
                    target, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex)); 
            throw new LegoUncheckedException(ex);
        }
    }

    
    
    /**
     * <ftp>
     * @return 无结果
     */
    public void saveFtp() {
        // Copies the posted FTP type, port and user onto the device and saves it. An empty posted
        // password keeps the stored one. A non-empty password is encrypted first; if encryption
        // throws, the error is logged and the save continues with the old password. Failures are
        // logged with no detail key and rethrown.
        String operation = "secne.dic.function.setftp";
        String module = "lego.dic.module.ResourceApplication";
        // ftpTemplate must be set. Its login user is the log target and is not replaced by the
        // device name here.
        String target = ftpTemplate.getLoginUser();
        String[] temp = new String [2];
        try {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moid);
            BisUtil.checkUserSecurity(moIdList);
            AticDevice device = aticDeviceService.getDeviceByMoid(moid);
            if(null == device)
            {
                throw new LegoCheckedException(201L);
            }
            // 记日志需要用到的信息
            temp[0] = device.getName();
            temp[1] = device.getIpAddress();
            
            device.setFtpType(ftpTemplate.getProtocolType());
            device.setFtpPort(ftpTemplate.getPort());
            device.setFtpUser(ftpTemplate.getLoginUser());
            //入库前加密
            if(StringUtils.isNotEmpty(ftpTemplate.getLoginPwd())){
                try {
                    device.setFtpPassword(DataProtectServiceConst.sdpEncryptLocal(ftpTemplate.getLoginPwd()));
                } catch (Exception e) {
                    logger.error(e.getMessage());
                }
            }
            aticDeviceService.saveOrUpdate(device);
            systemOpeLog(operation, module, false, temp , "secne.log.module.ne.protocol.ftp.info.sucess" , 
                    temp[0], SysoplogLevel.normal.getValue(), true, null); 

            responseResult("success");
        } catch (LegoCheckedException e) {
            systemOpeLog(operation, module, false, temp , null , target, SysoplogLevel.normal.getValue(), false, e); 
            throw e;
        } catch (Exception ex) {
            systemOpeLog(operation, module, false, temp , null , target, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex)); 
            throw new LegoUncheckedException(ex);
        }
    }

    

    
    /**
     * Restful服务配置,前置完成
     * @return String 页面跳转标识
     */
    public String editRestfulDddos() {
        // Loads the certificate names and the device's RESTful settings, using defaults for unset
        // values: disabled, type 0 and port 8447. The password is copied in stored form. A missing
        // device raises 201.
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        // 初始化证书信息
        initCertList();
        // 初始化模板信息
        AticDevice device = aticDeviceService.getDeviceByMoid(moid);
        if(null == device)
        {
            throw new LegoCheckedException(201L);
        }
        restfulDdosTemplate = new RestfulDdosVO();
        int restfulType = device.getRestfulType()==null ? 0 : device.getRestfulType();
        int restfulPort = device.getRestfulPort()==null ? 8447 : device.getRestfulPort();
        restfulDdosTemplate.setRestfulEnable(null == device.getRestfulEnable() ? Boolean.FALSE : device.getRestfulEnable());
        restfulDdosTemplate.setRestfulType(restfulType);
        restfulDdosTemplate.setRestfulPort(restfulPort);
        restfulDdosTemplate.setRestfulIp(device.getRestfulIp());
        restfulDdosTemplate.setRestfulUser(device.getRestfulUser());
        restfulDdosTemplate.setRestfulPassword(device.getRestfulPassword());
        restfulDdosTemplate.setRestfulCertAlias(device.getRestfulCertAlias());
        
        return "success";
    }

    

    
    /**
     * <初始化证书信息>
     */
    private void initCertList () {
        // The certificate service is looked up by name on each call. Its names go into a fresh
        // list, so repeated calls do not add to earlier results.
        ICertManagementParentService certManagementService = ServiceContext.getInstance().getService("certManagementService", ICertManagementParentService.class);
        certList = new ArrayList<LangPair>();
        certList.addAll(certManagementService.queryAllCertName());
        
    }

    
    /**
     * <Restful服务配置：保存>
     * @return 无结果
     */
    public void saveRestfulDdos() {
        // Saves the RESTful settings for moid. When enabled, the posted type, port, IP, user and
        // certificate alias are stored. When disabled, they reset to type 0, port 8447 and nulls.
        // A missing enable flag counts as disabled.
        String operation = "vsm.secne.ddos.device.restful.save";
        String module = "lego.dic.module.ResourceApplication";
        String target = restfulDdosTemplate.getRestfulIp();
        String[] temp = new String [2];
        try {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moid);
            BisUtil.checkUserSecurity(moIdList);
            AticDevice device = aticDeviceService.getDeviceByMoid(moid);
            if(null == device)
            {
                throw new LegoCheckedException(201L);
            }
            // 记日志需要用到的信息
            temp[0] = device.getName();
            target = device.getName();
            temp[1] = device.getIpAddress();
            device.setRestfulEnable(null == restfulDdosTemplate.getRestfulEnable() ? Boolean.FALSE : restfulDdosTemplate.getRestfulEnable());
            if(device.getRestfulEnable()){
                device.setRestfulType(restfulDdosTemplate.getRestfulType());
                device.setRestfulPort(restfulDdosTemplate.getRestfulPort());
                device.setRestfulIp(restfulDdosTemplate.getRestfulIp());
                device.setRestfulUser(restfulDdosTemplate.getRestfulUser());
                device.setRestfulCertAlias(restfulDdosTemplate.getRestfulCertAlias());
            } else {
                device.setRestfulType(0);
                device.setRestfulPort(8447);
                device.setRestfulIp(null);
                device.setRestfulUser(null);
                device.setRestfulPassword(null);
                device.setRestfulCertAlias(null);
            }
            //入库前加密
            if(StringUtils.isNotEmpty(restfulDdosTemplate.getRestfulPassword())){
                // This runs after the enable branch, so any non-empty posted password is encrypted
                // and stored, even while disabling. An empty posted password keeps the stored
                // value, or the cleared one when disabling.
                try {
                    device.setRestfulPassword(DataProtectServiceConst.sdpEncryptLocal(restfulDdosTemplate.getRestfulPassword()));
                } catch (Exception e) {
                    logger.error(e.getMessage());
                }
            }
            aticDeviceService.saveOrUpdate(device);
            systemOpeLog(operation, module, false, temp , "vsm.secne.ddos.device.restful.save.success" , 
                    target, SysoplogLevel.normal.getValue(), true, null); 

            responseResult("success");
        } catch (LegoCheckedException e) {
            // Failure logs pass an empty detail key, and the exception is rethrown.
            systemOpeLog(operation, module, false, temp , "" , target, SysoplogLevel.normal.getValue(), false, e); 
            throw e;
        } catch (Exception ex) {
            systemOpeLog(operation, module, false, temp , "" , target, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex)); 
            throw new LegoUncheckedException(ex);
        }
    }


    /**
     * 测试restful
     */
    public void testRestfulDdos()
    {
        // Tries an authentication call against the RESTful service with the posted settings and
        // answers with the localized success or failure text. Nothing is saved. In add-device mode
        // a new AticDevice is built from the form; otherwise the stored device is loaded and the
        // form values are laid over it in memory only.
        String op = "vsm.secne.ddos.device.restful.test";
        String targetModule = "lego.dic.module.ResourceApplication";
        String targetName = restfulDdosTemplate.getRestfulIp();
        try
        {

            AticDevice aticDevice = null;
            if ("true".equals(addNeTestFlag))
            {
                aticDevice = new AticDevice();
                aticDevice.setRestfulEnable(null == restfulDdosTemplate.getRestfulEnable() ? Boolean.FALSE
                        : restfulDdosTemplate.getRestfulEnable());
                aticDevice.setRestfulType(restfulDdosTemplate.getRestfulType());
                aticDevice.setRestfulPort(restfulDdosTemplate.getRestfulPort());
                aticDevice.setRestfulIp(restfulDdosTemplate.getRestfulIp());
                aticDevice.setRestfulUser(restfulDdosTemplate.getRestfulUser());
                // In add mode the posted password is always encrypted, so this transient device
                // carries its password in the same form as a saved device.
                aticDevice.setRestfulPassword(encryptLocal(new StringBuffer(restfulDdosTemplate.getRestfulPassword())));
                aticDevice.setRestfulCertAlias(restfulDdosTemplate.getRestfulCertAlias());
                targetName = restfulDdosTemplate.getRestfulIp();
            }
            else
            {
                List<Long> moIdList = new ArrayList<Long>();
                moIdList.add(moid);
                BisUtil.checkUserSecurity(moIdList);
                aticDevice = aticDeviceService.getDeviceByMoid(moid);
                aticDevice.setRestfulEnable(null == restfulDdosTemplate.getRestfulEnable() ? Boolean.FALSE
                        : restfulDdosTemplate.getRestfulEnable());
                aticDevice.setRestfulType(restfulDdosTemplate.getRestfulType());
                aticDevice.setRestfulPort(restfulDdosTemplate.getRestfulPort());
                aticDevice.setRestfulIp(restfulDdosTemplate.getRestfulIp());
                aticDevice.setRestfulUser(restfulDdosTemplate.getRestfulUser());
                aticDevice.setRestfulCertAlias(restfulDdosTemplate.getRestfulCertAlias());
                targetName = aticDevice.getName();

                //如果用户未输入密码，使用原密码；如果用户输入了密码，使用新密码，进行加密
                if (restfulDdosTemplate.getRestfulPassword() != null)
                {
                    // A null posted password keeps the stored one. A posted password is encrypted,
                    // and an encryption error is only logged.
                    try
                    {
                        aticDevice.setRestfulPassword(encryptLocal(
                                new StringBuffer(restfulDdosTemplate.getRestfulPassword())));
                    }
                    catch (Exception e)
                    {
                        logger.error(e.getMessage());
                    }
                }
            }

            IRestfulDdosService restfulDdosService =
                    ServiceContext.getInstance().getService("restfulDdosService",
                            IRestfulDdosService.class);
            RequestURLForm requestURLForm = RestDdosUtil.getRequestURLForm(aticDevice);
            Result rs = restfulDdosService.restDdosAuth(requestURLForm);
            // Only HTTP status 201 counts as success; a 200 or 401 reply, for example, is reported
            // as failure.
            boolean result = rs.getStatusCode() == 201 ? true : false;
            logger.info("testRestfulDdos " + aticDevice.getRestfulIp() + "result:" + rs.getStatusCode() + "," + rs.getJson());
            if (result)
            {
                String string = "vsm.secne.ddos.device.restful.test.success.https";
                // Type 0 logs the https success key, and any other type logs the http one.
                if (0 != restfulDdosTemplate.getRestfulType())
                {
                    string = "vsm.secne.ddos.device.restful.test.success.http";
                }
                systemOpeLog(op, targetModule, false, new String[] {targetName},
                        string, targetName, SysoplogLevel.normal.getValue(), true,
                        null);
                this.responseResult(this.getText("lego.discover.testsuccess"));
            }
            else
            {
                systemOpeLog(op, targetModule, false, new String[] {targetName},
                        "vsm.secne.ddos.device.restful.test.failed", targetName,
                        SysoplogLevel.normal.getValue(), false, null);
                this.responseResult(this.getText("lego.discover.testfailure"));
            }

        }
        catch (LegoCheckedException e)
        {
            systemOpeLog(op, targetModule, false, new String[] {targetName},
                    "vsm.secne.ddos.device.restful.test.failed", targetName,
                    SysoplogLevel.normal.getValue(), false, e);
            // Checked failures are rethrown with the same error code, while any other exception
            // becomes 660050.
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (Exception e1)
        {
            systemOpeLog(op, targetModule, false, new String[] {targetName},
                    "vsm.secne.ddos.device.restful.test.failed", targetName,
                    SysoplogLevel.normal.getValue(), false,
                    new LegoCheckedException(660050L, e1));
            SecNEReportLogFactory.getInstance().error("test telnet!" + e1.getMessage());
            throw new LegoCheckedException(660050L, e1);
        }
    }


    /**
     * Encrypts in place each of the four SNMP secrets that is non-null and non-empty. Null and
     * empty values are left as they are, so the save and test methods can still tell which ones
     * the form omitted and fill those from storage.
     */
    private void enCrytpSnmp(SnmpPara snmpPara)
    {
        if (snmpPara.getAuthPwd() != null && !snmpPara.getAuthPwd().equals(""))
        {
            snmpPara.setAuthPwd(encryptLocal(new StringBuffer(snmpPara.getAuthPwd())));
        }
        if (snmpPara.getEncryptPwd() != null && !snmpPara.getEncryptPwd().equals(""))
        {
            snmpPara.setEncryptPwd(encryptLocal(new StringBuffer(snmpPara.getEncryptPwd())));
        }
        if (snmpPara.getReadComm() != null && !snmpPara.getReadComm().equals(""))
        {
            snmpPara.setReadComm(encryptLocal(new StringBuffer(snmpPara.getReadComm())));
        }
        if (snmpPara.getWriteComm() != null && !snmpPara.getWriteComm().equals(""))
        {
            snmpPara.setWriteComm(encryptLocal(new StringBuffer(snmpPara.getWriteComm())));
        }
    }


    /**
     * Applies the same rule to the login, private-key and privilege passwords.
     */
    private void enCrytpTelnet(TelnetPara telnetPara)
    {
        if (telnetPara.getLoginPwd() != null && !telnetPara.getLoginPwd().equals(""))
        {
            telnetPara.setLoginPwd(encryptLocal(new StringBuffer(telnetPara.getLoginPwd())));
        }
        if (telnetPara.getPrivateKeyPwd() != null && !telnetPara.getPrivateKeyPwd().equals(""))
        {
            telnetPara.setPrivateKeyPwd(encryptLocal(new StringBuffer(telnetPara.getPrivateKeyPwd())));
        }
        if (telnetPara.getPrivilegePwd() != null && !telnetPara.getPrivilegePwd().equals(""))
        {
            telnetPara.setPrivilegePwd(encryptLocal(new StringBuffer(telnetPara.getPrivilegePwd())));
        }
    }


    /**
     * The single place where plain text becomes the stored form. The StringBuffer wraps the text
     * for sdpEncryptLocal.
     */
    private String encryptLocal(StringBuffer pucPlainText)
    {
        return DataProtectServiceConst.sdpEncryptLocal(pucPlainText);
    }


    /**
     * Keeps user text on one line when logged: null becomes "", and each CR or LF becomes "_", so
     * "ab\ncd" gives "ab_cd".
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }

        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }


    /**
     * Replaces the set of routers whose flow sources the NFA device moid uses. The old sources are
     * undone on the device, the new list is deployed, and only then are the link rows rewritten.
     * An empty flowIdList removes every link without contacting the device. Checked failures and
     * deployment errors are logged and end without a response.
     */
    public void saveFlow()
    {
        String op = "secne.dic.function.setflow";
        String targetModule = "lego.dic.module.ResourceApplication";
        String targetName = deviceName;
        String[] temp = new String[2];
        // The response is sent as text/html.
        getResponse().setContentType("text/html");
        try
        {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moid);
            BisUtil.checkUserSecurity(moIdList);
            Node neNode = resourceService.getDeviceDetailInfo(moid);
            if (null == neNode)
            {
                throw new LegoCheckedException(660020L);
            }
            temp[0] = neNode.getName();
            targetName = temp[0];
            temp[1] = neNode.getIpAddress();
            List<Long> list = null;
            if (null != flowIdList && flowIdList.length() > 0)
            {
                // Example: "3,7," yields 3 and 7, and empty pieces are skipped.
                String[] arrIds = flowIdList.split(",");
                list = new ArrayList<Long>();
                for (int i = 0; i < arrIds.length; i++)
                {
                    if (!StringUtils.isEmpty(arrIds[i].trim()))
                    {
                        list.add(Long.parseLong(arrIds[i]));
                    }
                }
            }
            else
            {
                // With no ids, this logs success, drops all links for moid and answers "success"
                // without contacting the device.
                this.systemOpeLog(op,
                        targetModule,
                        false,
                        temp,
                        "secne.log.module.ne.protocol.flow.info.sucess",
                        (temp[0]),
                        SysoplogLevel.normal.getValue(),
                        true,
                        null);
                SecNELogFactory.getInstance()
                        .info("save flow--> " + (temp[0]) + ", ipAddress = " + temp[1]);
                //list为空代表清空所有的接口，删除关联关系
                aticDeviceNfaRouterService.deleteByNfaId(moid);
                this.responseResult("success");
                return;
            }
            // More than 100 routers answers "size" and changes nothing.
            if (list.size() > 100)
            {
                this.responseResult("size");
                return;
            }
            try
            {
                //查询旧关联，若存在则先撤销下发
                List<AticDeviceNfaRouter> findByNfaId = aticDeviceNfaRouterService
                        .findByNfaId(moid);
                // The stored links are undone first through deployFlowSrc with true, and the
                // posted rows are then deployed with false.
                if (null != findByNfaId && !findByNfaId.isEmpty())
                {
                    List<Long> undoList = new ArrayList<Long>();
                    for (AticDeviceNfaRouter aticDeviceNfaRouter : findByNfaId)
                    {
                        undoList.add(aticDeviceNfaRouter.getRouterId());
                    }
                    List<AticDeviceRouter> undoEntityList = aticDeviceRouterService
                            .queryListByMoId(undoList);
                    aticDeviceService.deployFlowSrc(true, moid, undoEntityList);
                }
                List<AticDeviceRouter> entityList = aticDeviceRouterService.queryListByMoId(list);
                List<String> resultStr = aticDeviceService
                        .deployFlowSrc(false, moid, entityList);
                if (null != resultStr && !resultStr.isEmpty())
                {
                    for (String result : resultStr)
                    {
                        // Any result containing "Error:" stops here. The failure is logged, no
                        // response is written, and the link rows stay as they were, although the
                        // old sources have already been undone on the device.
                        if (result.contains("Error:"))
                        {
                            logger.error("ManageProtocalAction.saveFlow() is failed");
                            this.systemOpeLog(op,
                                    targetModule,
                                    false,
                                    temp,
                                    "secne.log.module.ne.protocol.flow.info.failed",
                                    (temp[0]),
                                    SysoplogLevel.normal.getValue(),
                                    false,
                                    null);
                            return;
                        }
                    }
                }

            }
            catch (LegoCheckedException e)
            {
                logger.error("ManageProtocalAction.saveFlow() is failed!" + e.getMessage());
                this.systemOpeLog(op,
                        targetModule,
                        false,
                        temp,
                        "secne.log.module.ne.protocol.flow.info.failed",
                        (temp[0]),
                        SysoplogLevel.normal.getValue(),
                        false,
                        null);
                return;
            }
            // Links are replaced wholesale: every link for moid is deleted, then one row is saved
            // per posted id.
            aticDeviceNfaRouterService.deleteByNfaId(moid);
            Set<AticDeviceNfaRouter> addSet = new HashSet<AticDeviceNfaRouter>();
            for (Long id : list)
            {
                AticDeviceNfaRouter entity = new AticDeviceNfaRouter();
                entity.setNfaId(moid);
                entity.setRouterId(id);
                addSet.add(entity);
            }
            this.systemOpeLog(op,
                    targetModule,
                    false,
                    temp,
                    "secne.log.module.ne.protocol.flow.info.sucess",
                    (temp[0]),
                    SysoplogLevel.normal.getValue(),
                    true,
                    null);
            SecNELogFactory.getInstance()
                    .info("save flow--> " + (temp[0]) + ", ipAddress = " + temp[1]);
            aticDeviceNfaRouterService.saveAll(addSet);
            this.responseResult("success");
        }
        catch (LegoCheckedException ex)
        {
            this.systemOpeLog(op,
                    targetModule,
                    false,
                    temp,
                    "secne.log.module.ne.protocol.flow.info.failed",
                    targetName,
                    SysoplogLevel.normal.getValue(),
                    false,
                    ex);
        }
        catch (Exception ex)
        {
            this.systemOpeLog(op,
                    targetModule,
                    false,
                    temp,
                    "secne.log.module.ne.protocol.flow.info.failed",
                    targetName,
                    SysoplogLevel.normal.getValue(),
                    false,
                    new LegoUncheckedException(ex));
        }

    }


    /**
     * Sets the members of cluster moid to the ids in deviceIdList. It works out which current
     * members stay, leave or join, sends removal commands to leavers and join commands to
     * newcomers, clears the posted devices' old links, and rebuilds the cluster rows and collector
     * access. The result goes through batchOperationResult: plain "success" when no command
     * failed, otherwise the batch report.
     */
    public void saveNfaCluster()
    {

        String op = "lego.detail.discovery.editNfaCluster";
        String targetModule = "lego.dic.module.ResourceApplication";
        String targetName = String.valueOf(moid);
        String[] detailPara = new String[] {targetName};
        // fireDeviceList starts as the current members and later holds only the members that are
        // leaving.
        fireDeviceList = aticDeviceService.getDeviceListByClusterId(moid);
        String[] idStrings = deviceIdList.split(",");
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        // Rights are checked for the cluster and every posted id before anything changes.
        for (String str : idStrings)
        {
            moIdList.add(Long.valueOf(Long.parseLong(str)));
        }
        BisUtil.checkUserSecurity(moIdList);
        try
        {
            Node neNode = resourceService.getDeviceDetailInfo(moid);
            if (null == neNode)
            {
                throw new LegoCheckedException(660020L);
            }

            targetName = neNode.getName();
            List<Long> idList = new ArrayList<Long>();
            List<Long> addIdList = new ArrayList<Long>();
            List<Long> oldIdList = new ArrayList<Long>();
            List<Long> delIds = new ArrayList<Long>();

            if (0 != idStrings.length)
            {
                for (String id : idStrings)
                {
                    idList.add(Long.valueOf(id));
                }
            }
            List<AticDevice> preAddNfas = aticDeviceService.getNfa2000VByIds(idList);
            // More than 20 devices returned by getNfa2000VByIds for the posted ids answers the
            // 660094 text and changes nothing.
            if (preAddNfas.size() > 20)
            {
                responseResult(this.getText("lego.err.660094"));
                return;
            }

            List<AticDevice> deviceList = new ArrayList<AticDevice>();
            List<AticDevice> nfaDevs = new ArrayList<AticDevice>();
            // A fresh result for this call: deployDeleteCommand sets it, and deployAddCommand
            // merges into it.
            batchOperationResult = new BatchOperationResult();
            //添加或删除设备
            if (null != fireDeviceList && !fireDeviceList.isEmpty())
            {
                // deviceList collects the current members that are still posted; nfaDevs collects
                // every current member of type 8, kept or leaving.
                for (AticDevice aticDevice : fireDeviceList)
                {
                    oldIdList.add(aticDevice.getMoId());
                    if (idList.contains(aticDevice.getMoId()))
                    {
                        deviceList.add(aticDevice);
                    }
                    if (8 == aticDevice.getDeviceType())
                    {
                        nfaDevs.add(aticDevice);
                    }

                }
                // From here on, fireDeviceList holds only the leaving members.
                fireDeviceList.removeAll(deviceList);
                //下发清除命令
                if (!fireDeviceList.isEmpty())
                {
                    deployDeleteCommand(fireDeviceList, nfaDevs);
                }

            }
            // addIdList gets the posted ids that are not members yet, and delIds gets those plus
            // the leaving ones. Example: with members 1, 2, 3 and "2,3,4" posted, 2 and 3 stay, 1
            // leaves, 4 joins and delIds is 4, 1.
            for (Long id : idList)
            {
                if (!oldIdList.contains(id))
                {
                    addIdList.add(id);
                    delIds.add(id);
                }
            }
            for (Long id : oldIdList)
            {
                if (!idList.contains(id))
                {
                    delIds.add(id);
                }
            }
            // When every posted id is already a member and none leave, nothing is done and the
            // answer is "success".
            if (deviceList.size() == idList.size() && (null == fireDeviceList || fireDeviceList.isEmpty()))
            {
                responseResult("success");
                SecNELogFactory.getInstance().info("cluster has been not edited.");
                return;
            }
            // The log target lists the names of the joining devices, then the leaving ones, each
            // followed by a space.
            StringBuffer devNames = new StringBuffer();
            for (Long addId : addIdList)
            {
                AticDevice addDevice = aticDeviceService.getDeviceByMoid(addId);
                devNames.append(addDevice.getName());
                devNames.append(" ");
            }
            for (AticDevice deleDev : fireDeviceList)
            {
                devNames.append(deleDev.getName());
                devNames.append(" ");
            }
            targetName = devNames.toString();
            detailPara = new String[] {targetName};
            if (!addIdList.isEmpty())
            {

                // Joining devices receive the cluster's stored password, decrypted, as the shared
                // key.
                AticDevice cluster = aticDeviceService.getDeviceByMoid(moid);
                String secretKey = DataProtectServiceConst.sdpDecryptLocal(cluster.getLogPwd());
                deployAddCommand(idList, addIdList, secretKey);
            }

            // Then, in order: the posted devices' old collector, defend-group and flow links are
            // removed; leavers lose collector access; the cluster rows are replaced; zones are
            // updated; and the cluster is given access on its collector.
            unboundNfaRelation(idList);

            deleteCollectorAccess();
            clusterService.deleteByClusterId(moid);
            clusterService.saveCluster(moid, idList, delIds, clusterOutbound);

            IUndoZoneParentService undoZoneParentService =
                    ServiceContext.getInstance().getService("zoneService",
                            IUndoZoneParentService.class);
            undoZoneParentService.removeSingleDevToCulster(moid, addIdList);
            undoZoneParentService.modifyZoneMsgForEditCluster(moid, addIdList, fireDeviceList, nfaDevs);
            associateCollector();
            systemOpeLog(op,
                    targetModule,
                    false,
                    detailPara,
                    "secne.log.module.ne.protocol.cluster.info.sucess",
                    targetName,
                    SysoplogLevel.normal.getValue(),
                    true,
                    null);
        }
        catch (LegoCheckedException ex)
        {
            this.systemOpeLog(op,
                    targetModule,
                    false,
                    detailPara,
                    "secne.log.module.ne.protocol.cluster.info.failed",
                    targetName,
                    SysoplogLevel.normal.getValue(),
                    false,
                    ex);
            throw ex;

        }
        catch (Exception ex)
        {
            this.systemOpeLog(op,
                    targetModule,
                    false,
                    detailPara,
                    "secne.log.module.ne.protocol.cluster.info.failed",
                    targetName,
                    SysoplogLevel.normal.getValue(),
                    false,
                    new LegoUncheckedException(ex));
            throw new LegoUncheckedException(ex);
        }
        // Reached only when no exception was thrown. A fail count of zero answers "success";
        // otherwise bathResult reports the batch.
        if (batchOperationResult.getFailCount() == 0)
        {
            batchOperationResult = null;
            responseResult("success");
        }
        else
        {
            bathResult(batchOperationResult);
        }
    }


    /**
     * 生成进度条id
     */
    public void generateProgressBarId()
    {
        // Uses the current time in milliseconds as the id, so two calls within the same
        // millisecond get the same id.
        Long progressBarId = (new Date()).getTime();
        responseResult(String.valueOf(progressBarId));
    }


    private void associateCollector()
    {
        // Grants cluster moid access on its own collector; nothing happens when the cluster has no
        // collector.
        Long collectorId = collectorDeviceService.getCollectorIdByDevId(moid);
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(moid);
        if (null == collectorId)
        {
            return;
        }
        collectorDeviceService.addDeviceAccess(collectorId, deviceList);
    }


    private void deleteCollectorAccess()
    {
        // Removes access for the leaving members only. It relies on saveNfaCluster having already
        // cut fireDeviceList down to those members.
        Long collectorId = collectorDeviceService.getCollectorIdByDevId(moid);
        if (null == collectorId)
        {
            return;
        }
        if (null == fireDeviceList || fireDeviceList.isEmpty())
        {
            return;
        }
        List<Long> nfaIds = new ArrayList<Long>();

        for (AticDevice aticDevice : fireDeviceList)
        {
            nfaIds.add(aticDevice.getMoId());
        }
        collectorDeviceService.delDeviceAccess(collectorId, nfaIds);
    }


    //脱离群集命令下发
    private void deployDeleteCommand(List<AticDevice> fireDevList, List<AticDevice> nfaDevs)
    {
        // Sends cluster removal to the leaving devices, and each returned operation counts as a
        // failure. Each is relabelled to target the cluster: code 575004 when its detail reports
        // the rule limit, otherwise 575005 with the device name as parameter. The totals are:
        // total is the count of type-8 members, fail is the returned count, and success is the
        // number of leavers minus fail.
        SecNELogFactory.getInstance().info("cluster has been not edited." + fireDevList.size());
        List<BatchOperation> opresult = aticDeviceService
                .undoAntiDDoS1820NClusterInfo(fireDevList, nfaDevs);
        AticDevice clusterDevice = aticDeviceService.getDeviceByMoid(moid);

        for (BatchOperation batchOperation : opresult)
        {
            if (batchOperation.getOptDetail().contains("The number of current rule exceeds maximum already"))
            {
                batchOperation.setErrorCode(575004L);
            }
            else
            {
                batchOperation.setErrorCode(575005L);
                batchOperation.setDetailParam(new String[] {batchOperation.getTargetName()});
            }
            batchOperation.setTargetName(clusterDevice.getName());
            batchOperation.setTargetId(clusterDevice.getMoId());
        }
        batchOperationResult.setResult(opresult);
        batchOperationResult.setTotalCount(nfaDevs.size());
        batchOperationResult.setFailCount(opresult.size());
        batchOperationResult.setSucceedCount(fireDevList.size() - opresult.size());
    }


	/**
	 * 下发新增设备的集群配置，并将结果合并到批量操作结果中
	 */
	private void deployAddCommand(List<Long> idList, List<Long> addIdList, String secretKey) {
		// Splits the posted ids into joining devices and members that stay, sends the join command
		// with the shared key, and merges the new failures ahead of any removal failures already
		// stored. This list always starts empty and collects the members that stay.
		List<AticDevice> nfaListExAdd = new ArrayList<Long>() == null ? null : new ArrayList<AticDevice>();
		List<AticDevice> addDeviceList = new ArrayList<AticDevice>();
		// 区分新增设备与已有设备
		for (Long mId : idList) {
			AticDevice aticDevice = aticDeviceService.getDeviceByMoid(mId);
			boolean isAdd = true;
			for (Long devId : addIdList) {
				if (devId.equals(mId)) {
					addDeviceList.add(aticDevice);
					isAdd = false;
					break;
				}
			}
			if (isAdd) {
				nfaListExAdd.add(aticDevice);
			}
		}
		List<BatchOperation> batchOpList = aticDeviceService.deployAntiDDoS1820NClusterInfo(addDeviceList,
				nfaListExAdd, moid, secretKey);
		AticDevice clusterDevice = aticDeviceService.getDeviceByMoid(moid);
		// 失败项统一以集群设备作为操作对象
		for (BatchOperation operation : batchOpList) {
			// Failures are relabelled to target the cluster: code 575004 when the detail reports
			// the rule limit, otherwise 575001 with the device name as parameter.
			if (operation.getOptDetail().contains("The number of current rule exceeds maximum already")) {
				operation.setErrorCode(575004L);
			} else {
				operation.setErrorCode(575001L);
				operation.setDetailParam(new String[] { operation.getTargetName() });
			}
			operation.setTargetName(clusterDevice.getName());
			operation.setTargetId(clusterDevice.getMoId());
		}
		// Merge example: removal left a total of 2 with 1 failure. Joining covers 1 new member
		// plus 2 staying ones with 1 failure, giving a total of 5, fail 2 and success 3.
		batchOpList.addAll(batchOperationResult.getResult());
		batchOperationResult.setResult(batchOpList);
		batchOperationResult.setTotalCount(addDeviceList.size() + nfaListExAdd.size()
				+ batchOperationResult.getTotalCount());
		batchOperationResult.setFailCount(batchOpList.size());
		batchOperationResult.setSucceedCount(batchOperationResult.getTotalCount() - batchOperationResult.getFailCount());
	}


	/**
	 * 解除设备与采集器、防护组及NFA/路由器的关联关系
	 */
	private void unboundNfaRelation(List<Long> idList) {
		// Clears the posted devices' old ties before they are saved as members: collector access,
		// defend-group membership and flow links.
		for (Long id : idList) {
			Long collectorId = collectorDeviceService.getCollectorIdByDevId(id);
			if (null != collectorId) {
				List<Long> devIdList = new ArrayList<Long>();
				devIdList.add(id);
				collectorDeviceService.delDeviceAccess(collectorId, devIdList);
			}
		}
		List<DefendGroupForm> defendGroupForms = defendGroupService.getAll();
		for (DefendGroupForm defendGroupForm : defendGroupForms) {
			// A group whose device list has no comma, meaning a single device, is deleted;
			// otherwise only this id is taken out of the group.
			String idString = defendGroupForm.getDevices();
			for (Long id : idList) {
				if (null != idString && containsDeviceId(idString, id)) {
					// 防护组只包含该设备时删除整个防护组
					if (!idString.contains(",")) {
						defendGroupService.delById(defendGroupForm.getId());
						continue;
					}
					defendGroupService.updateDefendGroupByDevId(defendGroupForm.getId(), id);
				}
			}
		}
		// Type 8 devices lose the links where they are the NFA side, and other types lose the
		// links where they are the router side.
		for (Long id : idList) {
			AticDevice aticDevice = aticDeviceService.getDeviceByMoid(id);
			if (aticDevice.getDeviceType() == 8) {
				aticDeviceNfaRouterService.deleteByNfaId(id);
				continue;
			}
			aticDeviceNfaRouterService.deleteByRouterId(id);
		}
	}


	/**
	 * Compares each trimmed comma piece exactly, so id 1 is not found in "11, 12" but is found in
	 * "11, 1".
	 */
	private boolean containsDeviceId(String devices, Long id) {
		for (String dev : devices.split(",")) {
			if (dev.trim().equals(String.valueOf(id))) {
				return true;
			}
		}
		return false;
	}


	/**
	 * 保存SNMP协议配置
	 */
	public void saveSnmp() {
		// Saves the posted SNMP settings for moid. Secrets are encrypted first, then omitted ones
		// are filled from the stored entry, which is already in stored form. Communities apply
		// only to versions other than 3: the read community is refilled when empty, the write
		// community only when null, so an empty write community is saved as empty. Passwords are
		// refilled when their protocol is set and the posted value is null.
		String operation = "secne.dic.function.setsnmp";
		String module = "lego.dic.module.ResourceApplication";
		Node neNode = null;
		// 设置响应的媒体类型为html(Content-Type: text/html)
		getResponse().setContentType("text/html");
		String[] temp = new String[2];
		try {
			// 安全校验
			List<Long> moIdList = new ArrayList<Long>();
			moIdList.add(moid);
			BisUtil.checkUserSecurity(moIdList);
			neNode = resourceService.getDeviceDetailInfo(moid);
			SnmpPara sp = snmpTemplate.getSnmpTemplate();
			enCrytpSnmp(sp);
			if (neNode == null) {
				throw new LegoCheckedException(660020L);
			}
			temp[0] = neNode.getName();
			temp[1] = neNode.getIpAddress();
			// 当页面没有读团体名时，用数据库之前的值去修改
			if (sp.getVersion() != 3 && StringUtils.isEmpty(sp.getReadComm())) {
				sp.setReadComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getReadComm());
			}
			// 当页面没有写团体名时，用数据库之前的值去修改
			if (sp.getVersion() != 3 && sp.getWriteComm() == null) {
				sp.setWriteComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getWriteComm());
			}
			// 安全级别选择认证或加密时，需要将之前认证密码或加密密码带回给数据库
			if ((sp.getAuthProtocol() != null) && !sp.getAuthProtocol().isEmpty()) {
				// 安全级别选择认证加密或认证不加密时，若认证口令未编辑需要将之前认证口令带回给数据库
				if (sp.getAuthPwd() == null) {
					sp.setAuthPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getAuthPwd());
				}
			}
			if ((sp.getEncryptProtocol() != null) && !sp.getEncryptProtocol().isEmpty()) {
				// 安全级别选择认证加密时，若加密口令未编辑需要将之前加密口令带回给数据库
				if (sp.getEncryptPwd() == null) {
					sp.setEncryptPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getEncryptPwd());
				}
			}
			if (neNode.getManagementProtocolMap().containsKey(SnmpPara.class.getName())) {
				sp.setId(neNode.getManagementProtocolMap().get(SnmpPara.class.getName()).getId());
				sp.setNode(neNode);
				discoveryService.modifyManagementProtocol(sp);
			} else {
				sp.setId(null);
				discoveryService.addManagementProtocol(sp, moid);
			}
			// 记录日志
			systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.snmp.info.sucess", temp[0],
					SysoplogLevel.normal.getValue(), true, null);
			SecNELogFactory.getInstance().info("save snmp--> " + temp[0] + ", ipAddress = " + temp[1]);
			// 将结果返回前台
			this.responseResult("success");
		} catch (LegoCheckedException ex) {
			systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.snmp.info.failed", temp[0],
					SysoplogLevel.normal.getValue(), false, ex);
			throw ex;

		} catch (Exception ex) {
			systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.cluster.info.failed", temp[0],
					SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
			throw ex;
		}
	}


	/**
	 * SNMP协议测试
	 */
	public void testSNMPProtocol() {
		// 设置响应的媒体类型为html(Content-Type: text/html)
		getResponse().setContentType("text/html");
		// 从页面获得配置信息
		SnmpPara sp = snmpTemplate.getSnmpTemplate();
		// Tests SNMP access with the posted settings. In add-device mode it uses deviceName and
		// ipAddress as given. Otherwise it checks rights, loads the node and fills null secrets
		// and communities from storage; here the read community is refilled only when null, unlike
		// saveSnmp. Checked failures keep their code, and other exceptions become 660052.
		enCrytpSnmp(sp);
		Node neNode = null;
		String operation = "secne.dic.function.snmp.test";
		String module = "lego.dic.module.ResourceApplication";
		String target = this.ipAddress;
		String[] temp = new String[2];
		try {
			if (!"true".equals(addNeTestFlag)) {
				List<Long> moIdList = new ArrayList<Long>();
				moIdList.add(moid);
				BisUtil.checkUserSecurity(moIdList);
				neNode = resourceService.getDeviceDetailInfo(moid);
			}
			if (!"true".equals(addNeTestFlag)) {
				// 当前网元不存在时
				if (neNode == null) {
					throw new LegoCheckedException(660020L);
				}
				temp[0] = neNode.getName();
				temp[1] = neNode.getIpAddress();
				// 当页面没有读团体名时，用数据库之前的值去修改
				if (sp.getVersion() != 3 && sp.getReadComm() == null) {
					sp.setReadComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getReadComm());
				}
				// 当页面没有写团体名时，用数据库之前的值去修改
				if (sp.getVersion() != 3 && sp.getWriteComm() == null) {
					sp.setWriteComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getWriteComm());
				}
				// 安全级别选择认证或加密时，需要使用之前的认证密码或加密密码
				if ((sp.getAuthProtocol() != null) && !sp.getAuthProtocol().isEmpty()) {
					// 安全级别选择认证加密或认证不加密时，需要使用之前的认证口令
					if (sp.getAuthPwd() == null) {
						sp.setAuthPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getAuthPwd());
					}
				}
				if ((sp.getEncryptProtocol() != null) && !sp.getEncryptProtocol().isEmpty()) {
					// 安全级别选择认证加密时，需要使用之前的加密口令
					if (sp.getEncryptPwd() == null) {
						sp.setEncryptPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName()))
								.getEncryptPwd());
					}
				}
			} else {
				temp[0] = deviceName;
				temp[1] = ipAddress;
			}
			target = temp[1];
			sp.setIsSnmpTest(true);
			// Tests against temp[1], which is the stored node IP, or the posted ipAddress in add
			// mode.
			boolean result = aticDeviceService.testSnmp(temp[1], sp);
			if (result) {
				this.responseResult(getText("lego.discover.testsuccess"));
				systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.snmp.test.success", temp[0],
						SysoplogLevel.normal.getValue(), true, null);
			} else {
				// A version 3 failure names the security name in its message, while v1/v2c
				// failures use a fixed text. On success, the answer is written before the log
				// entry.
				if (3 == sp.getVersion()) {
					systemOpeLog(operation, module, false, new String[] { sp.getSecurityName() },
							"lego.discover.snmpv3.testfailure", target, SysoplogLevel.normal.getValue(), false, null);
					this.responseResult(getText("lego.discover.snmpv3.testfailure", new String[] { sp.getSecurityName() }));
				} else {
					systemOpeLog(operation, module, false, new String[] { sp.getSecurityName() },
							"lego.discover.snmpv12.testfailure", target, SysoplogLevel.normal.getValue(), false, null);
					this.responseResult(getText("lego.discover.snmpv12.testfailure"));
				}
			}
		} catch (LegoCheckedException ex) {
			systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.snmp.test.failed", target,
					SysoplogLevel.normal.getValue(), false, ex);
			throw new LegoCheckedException(ex.getErrorCode(), ex);
		} catch (Exception e) {
			systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.snmp.test.failed", target,
					SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(e));
			SecNEReportLogFactory.getInstance().error("test snmp!" + e.getMessage());
			throw new LegoCheckedException(660052L, e);
		}
	}


	/**
	 * SNMP协议配置保存
	 */
	public void saveSnmp(SnmpPara sp) {
		// 设置响应的媒体类型为html(Content-Type: text/html)
		getResponse().setContentType("text/html");
		// 根据ID号取网元
		Node neNode = resourceService.getDeviceDetailInfo(moid);
		// Stores sp for moid as given, with no encryption or fallback, so its secrets must already
		// be in stored form. It logs through getOperateLog() rather than systemOpeLog.
		if (neNode == null) {
			throw new LegoCheckedException(660020L);
		}
		if (neNode.getManagementProtocolMap().containsKey(SnmpPara.class.getName())) {
			sp.setId(neNode.getManagementProtocolMap().get(SnmpPara.class.getName()).getId());
			sp.setNode(neNode);
			discoveryService.modifyManagementProtocol(sp);
		} else {
			sp.setId(null);
			discoveryService.addManagementProtocol(sp, moid);
		}

		String[] temp = new String[2];
		temp[0] = neNode.getName();
		temp[1] = neNode.getIpAddress();
		getOperateLog().normal("secne.dic.function.setsnmp", "lego.dic.module.ResourceApplication", temp[0], false,
				"secne.log.module.ne.protocol.snmp.info.sucess", temp);
		SecNELogFactory.getInstance().info("save snmp--> " + temp[0] + ", ipAddress = " + temp[1]);

	}


	/**
	 * 测试SNMP OID
	 */
	public void testSNMPOID() {
		// 设置响应的媒体类型为html(Content-Type: text/html)
		getResponse().setContentType("text/html");
		// 从页面获得配置信息
		SnmpPara sp = snmpTemplate.getSnmpTemplate();
		// Reads one OID from the node with the posted settings and answers "success,<value>" or
		// "failure,<text>". The rights and node checks run outside the try, so their errors pass
		// through unchanged; only errors from the query become 660052. Null values are filled from
		// storage as in testSNMPProtocol.
		enCrytpSnmp(sp);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moid);
		BisUtil.checkUserSecurity(moIdList);
		Node neNode = resourceService.getDeviceDetailInfo(moid);
		// 当前网元不存在时
		if (null == neNode) {
			throw new LegoCheckedException(660020L);
		}

		// 当页面没有读团体名时，用数据库之前的值去修改
		if (3 != sp.getVersion() && null == sp.getReadComm()) {
			sp.setReadComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getReadComm());
		}

		// 当页面没有写团体名时，用数据库之前的值去修改
		if (3 != sp.getVersion() && null == sp.getWriteComm()) {
			sp.setWriteComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getWriteComm());
		}

		// 安全级别选择认证或加密时，需要使用之前的认证密码或加密密码
		if ((null != sp.getAuthProtocol()) && !sp.getAuthProtocol().isEmpty()) {
			// 安全级别选择认证加密或认证不加密时，需要使用之前的认证口令
			if (null == sp.getAuthPwd()) {
				sp.setAuthPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getAuthPwd());
			}
		}

		if ((null != sp.getEncryptProtocol()) && !sp.getEncryptProtocol().isEmpty()) {
			// 安全级别选择认证加密时，需要使用之前的加密口令
			if (null == sp.getEncryptPwd()) {
				sp.setEncryptPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName())).getEncryptPwd());
			}
		}

		try {
			String result = aticDeviceService.testSnmpOid(neNode.getIpAddress(), sp, testOid);
			if (!StringUtils.isEmpty(result)) {
				this.responseResult("success," + result);
			} else {
				this.responseResult("failure," + getText("lego.discover.testfailure"));
			}
		} catch (Exception e) {
			SecNEReportLogFactory.getInstance().error("test snmp testOid!" + e.getMessage());
			throw new LegoCheckedException(660052L, e);
		}
	}


	/**
	 * 保存Telnet协议配置
	 */
	public void saveTelnet(TelnetPara sp) {
		// 设置响应的媒体类型为html(Content-Type: text/html)
		getResponse().setContentType("text/html");
		// Stores sp for moid as given after the rights check, with no encryption or fallback. A
		// missing node is logged with no target and raises 660020.
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moid);
		BisUtil.checkUserSecurity(moIdList);

		// 根据ID号取网元
		Node neNode = resourceService.getDeviceDetailInfo(moid);
		if (neNode == null) {
			getOperateLog().normal("secne.dic.function.settelnet", "lego.dic.module.ResourceApplication", null, false,
					"secne.log.module.ne.protocol.telnet.info.failed", null);
			throw new LegoCheckedException(660020L);
		}
		if (neNode.getManagementProtocolMap().containsKey(TelnetPara.class.getName())) {
			sp.setId(neNode.getManagementProtocolMap().get(TelnetPara.class.getName()).getId());
			sp.setNode(neNode);
			discoveryService.modifyManagementProtocol(sp);
		} else {
			sp.setId(null);
			discoveryService.addManagementProtocol(sp, moid);
		}

		String[] temp = new String[2];
		temp[0] = neNode.getName();
		temp[1] = neNode.getIpAddress();
		getOperateLog().normal("secne.dic.function.settelnet", "lego.dic.module.ResourceApplication", temp[0], false,
				"secne.log.module.ne.protocol.telnet.info.sucess", temp);
		SecNELogFactory.getInstance().info("save Telnet--> " + temp[0] + ", ipAddress = " + temp[1]);
	}


	/**
	 * Telnet协议测试
	 */
	public void testTelnetProtocol() {
		// 设置响应的媒体类型为html(Content-Type: text/html)
		getResponse().setContentType("text/html");

		// Tests a Telnet or SSH login with the posted settings against ipAddress and answers with
		// the localized result. Telnet must use port 23, or the test fails with 660050 before any
		// connection. In edit mode null secrets are filled from storage. Checked failures keep
		// their code, and other exceptions become 660050.
		String operation = "secne.dic.function.telnet.test";
		String module = "lego.dic.module.ResourceApplication";
		String target = this.ipAddress;

		// ssh时使用页面选择的认证方式
		if (telnetTemplate.getPrototolType() == 1) {
			telnetTemplate.setAuthMode(sauthMode);
		}

		// 从页面获得配置信息
		TelnetPara sp = telnetTemplate.getTemplate();
		enCrytpTelnet(sp);
		try {
			if (sp.getProtocolType() == 0 && sp.getPort() != 23) {
				throw new LegoCheckedException(660050L);
			}
			if (!"true".equals(addNeTestFlag)) {
				List<Long> moIdList = new ArrayList<Long>();
				moIdList.add(moid);
				BisUtil.checkUserSecurity(moIdList);

				// IP地址与当前网元不一致时
				AticDevice device = aticDeviceService.getDeviceByMoid(moid);
				// The test connects to ipAddress, so in edit mode it must equal the stored device
				// IP; otherwise it fails with 660050.
				if (!ipAddress.equals(device.getIpAddress())) {
					throw new LegoCheckedException(660050L);
				}
				target = device.getName();
				Node neNode = resourceService.getDeviceDetailInfo(moid);
				// 当前网元不存在时
				if (neNode == null) {
					throw new LegoCheckedException(660020L);
				}

				if (sp.getProtocolType() == 0) {
					// 登录密码未更改时，使用之前的登录密码
					if (sp.getAuthMode() != 0 && sp.getLoginPwd() == null) {
						sp.setLoginPwd(((TelnetPara) neNode.getManagementProtocolMap().get(TelnetPara.class.getName()))
								.getLoginPwd());
					}
				}

				// For SSH, sshPublicKey must be non-null here because it is trimmed below. The
				// stripped key replaces the template's host key only when something remains.
				if (sp.getProtocolType() == 1) {
					// 密码登录方式时，若登录密码未更改，则使用之前的登录密码
					if (sp.getAuthMode() == 0 && sp.getLoginPwd() == null) {
						sp.setLoginPwd(((TelnetPara) neNode.getManagementProtocolMap().get(TelnetPara.class.getName()))
								.getLoginPwd());
					}
					// 公钥登录方式时，若私钥密码未修改，则使用之前的私钥密码
					if (sp.getAuthMode() == 1 && sp.getPrivateKeyPwd() == null) {
						sp.setPrivateKeyPwd(((TelnetPara) neNode.getManagementProtocolMap()
								.get(TelnetPara.class.getName())).getPrivateKeyPwd());
					}
					
					// 设置页面传入的主机公钥
					String sshKey = AticUtil.replaceBlank(sshPublicKey.trim());
					if(!AticUtil.isNull(sshKey)){
						sp.setHostKey(sshKey);
					}
				}

				// 开启特权后，若特权密码未更改，则使用之前的特权密码
				if (sp.isIsEnable() && sp.getPrivilegePwd() == null) {
					sp.setPrivilegePwd(((TelnetPara) neNode.getManagementProtocolMap().get(TelnetPara.class.getName()))
							.getPrivilegePwd());
				}
			}

			boolean result = aticDeviceService.testTelnet(this.ipAddress, sp);
			if (result) {
				systemOpeLog(operation, module, false, new String[] { target }, "lego.discover.testsuccess", target,
						SysoplogLevel.normal.getValue(), true, null);
				this.responseResult(getText("lego.discover.testsuccess"));
			} else {
				systemOpeLog(operation, module, false, new String[] { target }, "lego.discover.testfailure", target,
						SysoplogLevel.normal.getValue(), false, null);
				this.responseResult(getText("lego.discover.testfailure"));
			}
		} catch (LegoCheckedException e) {
			systemOpeLog(operation, module, false, new String[] { target }, "lego.discover.testfailure", target,
					SysoplogLevel.normal.getValue(), false, e);
			throw new LegoCheckedException(e.getErrorCode(), e);
		} catch (Exception e) {
			systemOpeLog(operation, module, false, new String[] { target }, "lego.discover.testfailure", target,
					SysoplogLevel.normal.getValue(), false, e);
			SecNEReportLogFactory.getInstance().error("test telnet!" + e.getMessage());
			throw new LegoCheckedException(660050L, e);
		}
	}


    /**
     * Tries an FTP login with the posted type, port and user laid over the stored device in
     * memory; nothing is saved. A non-null posted password, even an empty one, is encrypted and
     * used, while null keeps the stored password. Failures are logged; checked ones are rethrown
     * as they are and others are wrapped.
     */
    public void testFtpProtocol() {
        String operation = "secne.dic.function.ftp.test";
        String module = "lego.dic.module.ResourceApplication";
        String target = ftpTemplate.getLoginUser();
        boolean result;

        List<Long> moIdList = new ArrayList<>();
        moIdList.add(moid);

        try {
            BisUtil.checkUserSecurity(moIdList);
            AticDevice device = this.aticDeviceService.getDeviceByMoid(moid);
            device.setFtpType(ftpTemplate.getProtocolType());
            device.setFtpPort(ftpTemplate.getPort());
            device.setFtpUser(ftpTemplate.getLoginUser());
            target = device.getName();
            if (ftpTemplate.getLoginPwd() != null) {
                try {
                    device.setFtpPassword(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(ftpTemplate
                            .getLoginPwd())));
                } catch (Exception e) {
                    ManageProtocalAction.logger.error(e.getMessage());
                }
            }
            result = this.aticDeviceService.testFtp(device);
            if (result) {
                systemOpeLog(operation, module, false, new String[] {target}, "lego.discover.testsuccess", target,
                        SysoplogLevel.normal.getValue(), true, null);
                responseResult(getText("lego.discover.testsuccess"));
            } else {
                systemOpeLog(operation, module, false, new String[] {target}, "lego.discover.testfailure", target,
                        SysoplogLevel.normal.getValue(), false, null);
                responseResult(getText("lego.discover.testfailure"));
            }
        } catch (LegoCheckedException ex) {
            systemOpeLog(operation, module, false, new String[] {target}, "lego.discover.testfailure", target,
                    SysoplogLevel.normal.getValue(), false, ex);
            throw ex;
        } catch (Exception ex) {
            systemOpeLog(operation, module, false, new String[] {target}, "lego.discover.testfailure", target,
                    SysoplogLevel.normal.getValue(), false, ex);
            SecNEReportLogFactory.getInstance().error("test telnet!" + ex.getMessage());
            throw new LegoUncheckedException(ex);

        }
    }


    /**
     * 编辑时填充数据
     */
    public String editFlowList() {
        // Lists the routers from queryAll that are not already chosen in flowIdList. dealRelNe
        // parses the chosen ids and checks rights on them. The session's currentUser supplies the
        // user id and the admin flag, where an isAdmin of "true" in any case counts.
        Set<Long> flowSet = new HashSet<>();

        // 截取网元id并验证权限
        dealRelNe(flowSet);

        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");

        List<AticDeviceRouter> list = this.aticDeviceRouterService.queryAll(currentUser.getUserID(),
                "true".equalsIgnoreCase(currentUser.getIsAdmin()));

        if (null != list && !list.isEmpty()) {
            flowFormList = new ArrayList<>();
            AticDeviceRouterForm form = null;

            for (AticDeviceRouter entity : list) {
                // For example, flowIdList "3,7" hides routers 3 and 7.
                if (!flowSet.contains(entity.getMoId())) {
                    form = new AticDeviceRouterForm();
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
        return "success";
    }


    public String editFireDeviceList() {
        // Builds the cluster's candidate list: devices the user may use plus the cluster's current
        // members, with status set, minus the ids in neIds, and then narrowed by simpleSystemName.
        // Without a session user, the user id is 1.
        List<Long> moidList = new ArrayList<>();
        moidList.add(moid);
        BisUtil.checkUserSecurity(moidList);
        this.fireDeviceList = this.aticDeviceService.getDeviceListByClusterId(moid);// firewall added into the cluster
        // 获取当前用户id（已登陆时使用登陆用户id，未登录时id设置为1）
        Object userObj = ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        long userId = (null == userObj)? 1L : ((User) userObj).getUserID();

        this.firewallList = this.aticDeviceService.getNfaAndRouteByPrivilege(userId);
        this.firewallList.addAll(fireDeviceList);
        this.firewallList = this.aticDeviceService.setStatusToAticDevice(firewallList);
        List<Long> moIdList = new ArrayList<>();
        if (neIds != null && !"".equals(neIds)) {
            String[] idStrings = neIds.split(",");
            for (String id : idStrings) {
                moIdList.add(Long.valueOf(id));
            }
        }
        // For example, neIds "4,5" drops devices 4 and 5 from the candidates.
        if (0 != moIdList.size()) {// remove the firewalls already in use
            List<AticDevice> aticDevices = new ArrayList<>();
            for (AticDevice aticDevice : firewallList) {
                if (moIdList.contains(aticDevice.getMoId())) {
                    aticDevices.add(aticDevice);
                }
            }
            this.firewallList.removeAll(aticDevices);
        }

        // 模糊搜索功能
        List<AticDevice> aticDevices = new ArrayList<>();
        // Case-sensitive substring match on the device name. The list is rebuilt in place with
        // only the matches.
        if (!StringUtils.isEmpty(simpleSystemName)) {
            for (AticDevice temp : this.firewallList) {
                if (temp.getName().contains(String.valueOf(simpleSystemName))) {
                    aticDevices.add(temp);
                }
            }
            this.firewallList.clear();
            for (AticDevice temp : aticDevices) {
                this.firewallList.add(temp);
            }
        }
        return "success";
    }



    /**
     * Collects the ids in flowIdList into flowSet, skipping empty pieces and logging ones that do
     * not parse, then checks the user's rights on all of them. An empty set is still passed to the
     * check.
     */
    private void dealRelNe(Set<Long> flowSet) {
        if (!StringUtils.isEmpty(flowIdList)) {
            String[] flowArray = flowIdList.split(",");
            for (String moId : flowArray) {
                if (!StringUtils.isEmpty(moId)) {
                    try {
                        flowSet.add(Long.parseLong(moId));
                    } catch (Exception e) {
                        ManageProtocalAction.logger.error(moId + "is not in flowSet");
                    }
                }
            }
        }
        // 验证用户对这些网元的权限
        BisUtil.checkUserSecurity(new ArrayList<>(flowSet));
    }


    /**
     * Saves one router's flow settings and redeploys them where the router is used: on the single
     * NFA it is linked to, on every device bound to its cluster, or nowhere. When aticDeviceRouter
     * is null nothing happens, not even a response. Answers are "inbounds" or "outbounds" for more
     * than 1000 entries, "success", "success:partOfSuccess" or "failures"; deployment errors end
     * without a response.
     */
    public void saveRouterFlow() {
        String operation = "secne.dic.function.setrouterflow";
        String module = "lego.dic.module.ResourceApplication";
        String target = "";

        getResponse().setContentType("text/html");
        if (null != aticDeviceRouter) {
            target = aticDeviceRouter.getFlowSrcIp();
            logger.info("aticDeviceRouter info: " + this.aticDeviceRouter);
            try {
                String inboundStr = aticDeviceRouter.getInbound();
                String outboundStr = aticDeviceRouter.getOutbound();
                if (null != inboundStr && !inboundStr.isEmpty()) {
                    // Entries are lines, and distinct non-blank lines are counted as written, so
                    // "a" and "a " count as two.
                    String[] inboundList = inboundStr.split("\n");
                    Set<String> inboundSet = new HashSet<>();
                    for (String inboundSub : inboundList) {
                        if (null != inboundSub && inboundSub.trim().length() != 0) {
                            inboundSet.add(inboundSub);
                        }
                    }
                    if (inboundSet.size() > 1000) {
                        responseResult("inbounds");
                        return;
                    }
                }

                if (null != outboundStr && !outboundStr.isEmpty()) {
                    String[] outboundList = outboundStr.split("\n");
                    Set<String> outboundSet = new HashSet<>();
                    for (String outboundSub : outboundList) {
                        if (null != outboundSub && outboundSub.trim().length() != 0) {
                            outboundSet.add(outboundSub);
                        }
                    }
                    if (outboundSet.size() > 1000) {
                        responseResult("outbounds");
                        return;
                    }
                }

                List<Long> moIdList = new ArrayList<>();
                moIdList.add(moid);
                Long routerMoId = aticDeviceRouter.getMoId();
                // Rights cover both the device moid and the router being edited.
                if (null != routerMoId && !moIdList.contains(routerMoId)) {
                    moIdList.add(routerMoId);
                }
                BisUtil.checkUserSecurity(moIdList);
                Node neNode = resourceService.getDeviceDetailInfo(moid);
                if (null == neNode) {
                    throw new LegoCheckedException(660020L);
                }

                String[] temp = new String[2];
                target = neNode.getName();
                temp[0] = target;
                temp[1] = neNode.getIpAddress();

                // A router linked to an NFA takes the first branch, even when a cluster row also
                // exists.
                AticDeviceNfaRouter aticRouter = this.aticDeviceNfaRouterService.findByRouterId(aticDeviceRouter
                        .getMoId());
                AticDeviceNfaCluster aticCluster = this.clusterService.findClusterByRouterId(aticDeviceRouter.getMoId());
                // NFA firewall
                if (null != aticRouter) {
                    AticDevice atic = this.aticDeviceService.getDeviceByMoid(aticRouter.getNfaId());

                    // 下发路由的时候，将数据库中的旧数据删除掉（在界面上有新的改动的情况）
                    List<AticDeviceRouter> entityList = new ArrayList<>();
                    AticDeviceRouter oldDeviceRouter = this.aticDeviceRouterService
                            .findByMoId(aticDeviceRouter.getMoId());
                    entityList.add(oldDeviceRouter);
                    try {

                        // The stored row is undone before the posted row is deployed, so the old
                        // sources are removed first.
                        this.aticDeviceService.deployFlowSrc(true, aticRouter.getNfaId(), entityList);
                        entityList.remove(oldDeviceRouter);// 下发修改的流源列表
                        entityList.add(aticDeviceRouter);
                        List<String> resultStr = this.aticDeviceService.deployFlowSrc(false, aticRouter.getNfaId(),
                                entityList);
                        if (null != resultStr && !resultStr.isEmpty()) {
                            for (String result : resultStr) {
                                if (result.contains("Error:")) {
                                    ManageProtocalAction.logger.error("ManageProtocalAction.saveSysLog() is failed");
                                    systemOpeLog(operation, module, false, new String[] {deviceName},
                                            "secne.log.module.ne.protocol.routerflow.info.failed", target,
                                            SysoplogLevel.normal.getValue(), false, null);
                                    return;
                                }

                            }
                        }
                    } catch (LegoCheckedException e) {
                        ManageProtocalAction.logger.error("ManageProtocalAction.saveSysLog() is failed!"
                                + e.getMessage());
                        systemOpeLog(operation, module, false, new String[] {deviceName},
                                "secne.log.module.ne.protocol.routerflow.info.failed", target,
                                SysoplogLevel.normal.getValue(), false, null);
                        return;
                    }
                    // The success log names the linked NFA device, not moid's node.
                    temp[0] = atic.getName();
                    temp[1] = atic.getIpAddress();
                    systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.routerflow.info.sucess",
                            temp[0], SysoplogLevel.normal.getValue(), true, null);
                    SecNELogFactory.getInstance().info("save routerflow--> " + temp[0] + ", ipAddress = " + temp[1]);
                    this.aticDeviceRouterService.saveOrUpdate(this.aticDeviceRouter);
                    responseResult("success");
                } else {
                    // cluster firewall
                    if (null != aticCluster) {
                        List<AticDeviceRouter> undoEntityList = new ArrayList<>();
                        List<AticDeviceRouter> entityList = new ArrayList<>();
                        entityList.add(aticDeviceRouter);
                        AticDeviceRouter oldDeviceRouter = this.aticDeviceRouterService.findByMoId(aticDeviceRouter
                                .getMoId());
                        undoEntityList.add(oldDeviceRouter);
                        List<AticDeviceNfaCluster> aticDeviceNfas = this.clusterService
                                .getBindNfaDevice(aticCluster.getClusterId());
                        // countError counts bound devices that no longer exist. Example: with 3
                        // bound and 1 missing the answer is "success:partOfSuccess", and with all
                        // 3 missing it is "failures". With none bound, 0 equals 0 and the answer
                        // is also "failures".
                        int countError = 0;
                        for (AticDeviceNfaCluster aNfaCluster : aticDeviceNfas) {
                            AticDevice atic = this.aticDeviceService.getDeviceByMoid(aNfaCluster.getDeviceId());
                            if (null != atic) {
                                this.aticDeviceService.deployFlowSrc(true, atic.getMoId(), undoEntityList);
                                List<String> resultStr = this.aticDeviceService.deployFlowSrc(false, atic.getMoId(),
                                        entityList);
                                if (null == resultStr || resultStr.isEmpty()) {
                                    continue;
                                }

                                for (String result : resultStr) {
                                    // Any "Error:" result stops at once. Devices after it stay
                                    // untouched, and the row is not saved.
                                    if (result.contains("Error:")) {
                                        ManageProtocalAction.logger.error("ManageProtocalAction.saveSysLog() is failed");
                                        systemOpeLog(operation, module, false, new String[] {deviceName},
                                                "secne.log.module.ne.protocol.routerflow.info.failed", target,
                                                SysoplogLevel.normal.getValue(), false, null);
                                        return;
                                    }
                                }
                            } else {
                                countError = countError + 1;
                                systemOpeLog(operation, module, false, temp,
                                        "secne.log.module.ne.protocol.routerflow.info.failed", target,
                                        SysoplogLevel.normal.getValue(), false, null);
                            }

                        }
                        if (aticDeviceNfas.size() == countError) {
                            ManageProtocalAction.logger.error("ManageProtocalAction.saveSysLog() is failed");
                            systemOpeLog(operation, module, false, temp,
                                    "secne.log.module.ne.protocol.routerflow.info.failed", target,
                                    SysoplogLevel.normal.getValue(), false, null);
                            responseResult("failures");
                            return;
                        } else {
                            if (countError > 0 && countError < aticDeviceNfas.size()) {
                                this.aticDeviceRouterService.saveOrUpdate(this.aticDeviceRouter);
                                responseResult("success:partOfSuccess");
                                return;
                            }

                        }
                        this.aticDeviceRouterService.saveOrUpdate(this.aticDeviceRouter);
                        responseResult("success");
                    } else {
                        // When the router is not linked anywhere, only the row is saved.
                        systemOpeLog(operation, module, false, temp,
                                "secne.log.module.ne.protocol.routerflow.info.sucess", temp[0],
                                SysoplogLevel.normal.getValue(), true, null);
                        SecNELogFactory.getInstance().info("save routerflow--> " + temp[0] + ", ipAddress = " + temp[1]);
                        this.aticDeviceRouterService.saveOrUpdate(this.aticDeviceRouter);
                        responseResult("success");
                    }
                }
            } catch (LegoCheckedException ex) {
                systemOpeLog(operation, module, false, new String[] {deviceName},
                        "secne.log.module.ne.protocol.routerflow.info.failed", target, SysoplogLevel.normal.getValue(),
                        false, ex);
            } catch (Exception ex) {
                systemOpeLog(operation, module, false, new String[] {deviceName},
                        "secne.log.module.ne.protocol.routerflow.info.failed", target, SysoplogLevel.normal.getValue(),
                        false, new LegoUncheckedException(ex));
            }
        }
    }


    /**
     * Checks the posted router flow fields; a null aticDeviceRouter passes. The source IP must
     * pass ipValidate, the port must be 1 to 65535, the sample ratio a whole number from 1 to
     * 65535, and the age time 0 or 30 to 1800.
     */
    public boolean validateParam() {
        if (null != aticDeviceRouter) {
            if (!this.ipValidate(aticDeviceRouter.getFlowSrcIp())) {
                return false;
            }
            if (null == aticDeviceRouter.getFlowDstPort()) {
                ManageProtocalAction.logger.error("flowDstPort validation failed");
                return false;
            }

            if (aticDeviceRouter.getFlowDstPort() < 1 || aticDeviceRouter.getFlowDstPort() > 65535) {
                ManageProtocalAction.logger.error("flowDstPort validation failed");
                return false;
            }

            if (!StringUtils.isNotBlank(aticDeviceRouter.getSampleRatio())) {
                ManageProtocalAction.logger.error("sampleRatio validation failed");
                return false;
            }

            int sampleRatioInt = Integer.parseInt(aticDeviceRouter.getSampleRatio());

            if (sampleRatioInt <= 0 || sampleRatioInt > 65535) {
                ManageProtocalAction.logger.error("sampleRatio validation failed");
                return false;
            }

            if (null == aticDeviceRouter.getAgeTime()) {
                ManageProtocalAction.logger.error("ageTime is null");
                return false;
            }

            // For example, 0 and 30 pass, while 29 and 1801 fail.
            if ((aticDeviceRouter.getAgeTime() < 30 && aticDeviceRouter.getAgeTime() > 0)
                    || aticDeviceRouter.getAgeTime() > 1800) {
                ManageProtocalAction.logger.error("ageTime validation failed");
                return false;
            }
        }
        return true;
    }


    /**
     * Saves the router's SNMP settings in the same way as saveSnmp and also copies the posted CPU
     * and memory OIDs onto the stored router row. Rights cover moid and the router id, and nothing
     * runs when aticDeviceRouter is null. A failure while storing answers "failure" and is
     * rethrown to the outer handlers, which log it without rethrowing.
     */
    public void saveRouterSnmp() {
        getResponse().setContentType("text/html");
        String operation = "secne.dic.function.setroutersnmp";
        String module = "lego.dic.module.ResourceApplication";
        String[] temp = new String[2];

        try {
            if (null != aticDeviceRouter) {
                SnmpPara snmpPara = snmpTemplate.getSnmpTemplate();
                this.enCrytpSnmp(snmpPara);

                List<Long> moIdList = new ArrayList<>();
                moIdList.add(moid);
                Long routerMoId = aticDeviceRouter.getMoId();
                if (null != routerMoId && !moIdList.contains(routerMoId)) {
                    moIdList.add(routerMoId);
                }
                BisUtil.checkUserSecurity(moIdList);
                Node neNode = resourceService.getDeviceDetailInfo(moid);
                if (null == neNode) {
                    throw new LegoCheckedException(660020L);
                }

                temp[0] = neNode.getName();
                temp[1] = neNode.getIpAddress();

                if (3 != snmpPara.getVersion() && StringUtils.isEmpty(snmpPara.getReadComm())) {
                    snmpPara
                            .setReadComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName()))
                                    .getReadComm());
                }

                if (3 != snmpPara.getVersion() && null == snmpPara.getWriteComm()) {
                    snmpPara
                            .setWriteComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName()))
                                    .getWriteComm());
                }

                if (null != snmpPara.getAuthProtocol() && !snmpPara.getAuthProtocol().isEmpty()
                        && null == snmpPara.getAuthPwd()) {
                    snmpPara.setAuthPwd(((SnmpPara) neNode.getManagementProtocolMap()
                            .get(SnmpPara.class.getName())).getAuthPwd());
                }

                // 加密算法不为空且未填写加密密码时，沿用已保存的密码
                if (null != snmpPara.getEncryptProtocol() && !snmpPara.getEncryptProtocol().isEmpty()
                        && null == snmpPara.getEncryptPwd()) {
                    snmpPara.setEncryptPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName()))
                            .getEncryptPwd());
                }

                try {
                    if (neNode.getManagementProtocolMap().containsKey(SnmpPara.class.getName())) {
                        snmpPara
                                .setId(neNode.getManagementProtocolMap().get(SnmpPara.class.getName())
                                        .getId());
                        snmpPara.setNode(neNode);
                        discoveryService.modifyManagementProtocol(snmpPara);
                    } else {
                        snmpPara.setId(null);
                        discoveryService.addManagementProtocol(snmpPara, moid);
                    }

                    // The stored row is updated, not the posted one, so only the two OIDs change.
                    AticDeviceRouter entity = this.aticDeviceRouterService.findByMoId(aticDeviceRouter.getMoId());

                    entity.setCpuOid(aticDeviceRouter.getCpuOid());
                    entity.setMemeryOid(aticDeviceRouter.getMemeryOid());
                    this.aticDeviceRouterService.saveOrUpdate(entity);
                    systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.routersnmp.info.sucess",
                            temp[0], SysoplogLevel.normal.getValue(), true, null);
                    SecNELogFactory.getInstance().info(
                            "save routersnmp--> " + temp[0] + ", ipAddress = " + temp[1]);
                    responseResult("success");
                } catch (Exception e) {
                    logger.error("save Router SNMP Exception." + e.getMessage());
                    responseResult("failure");
                    throw e;
                }

            }
        } catch (LegoCheckedException ex) {
            systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.routersnmp.info.failed",
                    temp[0], SysoplogLevel.normal.getValue(), false, ex);
        } catch (Exception ex) {
            systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.routersnmp.info.failed",
                    temp[0], SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
            responseResult("failure");
        }

    }


	/**
	 * Checks SNMP fields with the lighter router rules; in add-device mode it first rebuilds
	 * snmpTemplate from the flat fields. The version must be a single digit from 0 to 3. v1/v2c
	 * communities go through validateRouterPwd, and version 2 passes with no further checks. For
	 * v3, each field is optional, limited to 64 characters and a fixed character set, and the
	 * engine id must be hex.
	 */
	public boolean snmpValidate() {
		if ("true".equals(addNeTestFlag)) {
			snmpTemplate = new TemplateVO();
			snmpTemplate.setPort(Integer.parseInt(port));
			snmpTemplate.setVersion(Integer.parseInt(versionType));
			snmpTemplate.setRetries(Integer.parseInt(retries));
			snmpTemplate.setTimeout(Integer.parseInt(timeout));
			if ("3".equals(versionType)) {
				snmpTemplate.setSecurityName(v3securityName);
				snmpTemplate.setContextName(v3contextName);
				snmpTemplate.setContextEngineId(v3contextEngineId);
				snmpTemplate.setAuthProtocol(v3authProtocol);
				snmpTemplate.setAuthPwd(v3authPwd);
				snmpTemplate.setEncryptProtocol(v3encryptProtocol);
				snmpTemplate.setEncryptPwd(v3encryptPwd);
			} else {
				snmpTemplate.setReadComm(snmpReadComm);
				snmpTemplate.setWriteComm(snmpWriteComm);
			}
		}

		if (null != snmpTemplate) {
			SnmpPara snmpPara = snmpTemplate.getSnmpTemplate();
			int version = snmpPara.getVersion();
			// The text of an int matches only 0 to 3; for example, 4 and -1 fail.
			String versionRegex = "^[0-3]{1}$";
			if (!String.valueOf(version).matches(versionRegex)) {
				logger.error("version validation failed, version = " + version);
				return false;
			}

			if ((0 == version) || (1 == version)) {
				String readComm = snmpPara.getReadComm();
				if (!validateRouterPwd(readComm)) {
					return false;
				}

				String writeComm = snmpPara.getWriteComm();
				if (!validateRouterPwd(writeComm)) {
					return false;
				}
			} else if (3 == version) {
				String securityName = snmpPara.getSecurityName();
				if (StringUtils.isNotBlank(securityName)) {
					// Inside the brackets each | is an ordinary member, so the class allows
					// letters, digits, the listed symbols and | itself.
					String securityNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
					if (!securityName.matches(securityNameRegex)) {
						logger.error("securityName validation failed, securityName = "
								+ getcleanedMessage(securityName));
						return false;
					}

					if (securityName.length() >= 65) {
						logger.error("securityName validation failed, securityName = "
								+ getcleanedMessage(securityName));
						return false;
					}
				}

				String contextName = snmpPara.getContextName();
				if (StringUtils.isNotBlank(contextName)) {
					String contextNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
					if (!contextName.matches(contextNameRegex)) {
						logger.error("contextName validation failed, contextName = "
								+ getcleanedMessage(contextName));
						return false;
					}

					if (contextName.length() >= 65) {
						logger.error("contextName validation failed, contextName = "
								+ getcleanedMessage(contextName));
						return false;
					}
				}

				String contextEngineId = snmpPara.getContextEngineId();
				if (StringUtils.isNotBlank(contextEngineId)) {
					String contextEngineIdRegex = "^[A-Fa-f0-9]+$";
					if (!contextEngineId.matches(contextEngineIdRegex)) {
						logger.error("contextEngineId validation failed, contextEngineId = "
								+ getcleanedMessage(contextEngineId));
						return false;
					}

					if (contextEngineId.length() >= 65) {
						logger.error("contextEngineId validation failed, contextEngineId = "
								+ getcleanedMessage(contextEngineId));
						return false;
					}
				}

				String authProtocol = snmpPara.getAuthProtocol();
				if (StringUtils.isNotBlank(authProtocol)) {
					// Authentication must be HMACMD5 or HMACSHA. Encryption is checked only when
					// authentication is set, and must then be AES256, AES128 or DES.
					if (!("HMACMD5".equals(authProtocol)) && !("HMACSHA".equals(authProtocol))) {
						logger.error("authProtocol validation failed");
						return false;
					}

					String authPwd = snmpPara.getAuthPwd();
					if (!validateRouterPwd(authPwd)) {
						return false;
					}

					String encryptProtocol = snmpPara.getEncryptProtocol();
					if (StringUtils.isNotBlank(encryptProtocol)) {
						if (!("AES256".equals(encryptProtocol)) && !("AES128".equals(encryptProtocol))
								&& !("DES".equals(encryptProtocol))) {
							logger.error("encryptProtocol validation failed");
							return false;
						}

						String encryptPwd = snmpPara.getEncryptPwd();
						if (!validateRouterPwd(encryptPwd)) {
							return false;
						}
					}
				}
			}
		} else {
			logger.error("snmpTempate is null");
			return false;
		}

		return true;
	}


	/**
	 * SNMP模板校验
	 * 
	 * @return boolean
	 */
	public boolean snmpValidate1() {
		// The stricter variant used for devices. The read community must pass validatePwd, and a
		// non-blank write community needs 6 to 64 characters with a letter, a digit and a symbol.
		// For v3, a security name is required. Example: the write community "abc123!" passes,
		// while "abcdef" fails for lacking a digit and a symbol.
		if ("true".equals(addNeTestFlag)) {
			snmpTemplate = new TemplateVO();
			snmpTemplate.setPort(Integer.parseInt(port));
			snmpTemplate.setVersion(Integer.parseInt(versionType));
			snmpTemplate.setRetries(Integer.parseInt(retries));
			snmpTemplate.setTimeout(Integer.parseInt(timeout));
			if ("3".equals(versionType)) {
				snmpTemplate.setSecurityName(v3securityName);
				snmpTemplate.setContextName(v3contextName);
				snmpTemplate.setContextEngineId(v3contextEngineId);
				snmpTemplate.setAuthProtocol(v3authProtocol);
				snmpTemplate.setAuthPwd(v3authPwd);
				snmpTemplate.setEncryptProtocol(v3encryptProtocol);
				snmpTemplate.setEncryptPwd(v3encryptPwd);
			} else {
				snmpTemplate.setReadComm(snmpReadComm);
				snmpTemplate.setWriteComm(snmpWriteComm);
			}
		}

		Pattern p1 = Pattern.compile("[a-zA-Z]+");
		Pattern p2 = Pattern.compile("[0-9]+");
		Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+");
		String regexPwd = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
		if (null != snmpTemplate) {
			SnmpPara snmpPara = snmpTemplate.getSnmpTemplate();
			int version = snmpPara.getVersion();
			String versionRegex = "^[0-3]{1}$";
			if (!String.valueOf(version).matches(versionRegex)) {
				logger.error("version validation failed, version = " + version);
				return false;
			}

			if ((0 == version) || (1 == version)) {
				String readComm = snmpPara.getReadComm();
				if (!validatePwd(readComm)) {
					return false;
				}

				String writeComm = snmpPara.getWriteComm();
				// A non-empty value made only of whitespace fails, while a null or empty value
				// skips the checks.
				if ((null != writeComm) && !writeComm.isEmpty() && writeComm.trim().equals("")) {
					return false;
				}

				if (StringUtils.isNotBlank(writeComm)) {
					// A space at index 0 is not caught here, but such a value still fails the
					// final pattern.
					if (writeComm.indexOf(' ') > 0) {
						logger.error("writeComm validation failed");
						return false;
					}

					if (writeComm.length() < 6 || writeComm.length() >= 65) {
						logger.error("writeComm validation failed");
						return false;
					} else {
						Matcher m1 = p1.matcher(writeComm);
						Matcher m2 = p2.matcher(writeComm);
						Matcher m3 = p3.matcher(writeComm);
						if (m1.find() && m2.find() && m3.find()) {
							if (!writeComm.matches(regexPwd)) {
								return false;
							}
						} else {
							logger.error("writeComm validation failed");
							return false;
						}
					}
				}
			} else if (3 == version) {
				String securityName = snmpPara.getSecurityName();
				if (!StringUtils.isNotBlank(securityName)) {
					logger.error("securityName is null");
					return false;
				}
				String securityNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
				if (!securityName.matches(securityNameRegex)) {
					logger.error("securityName validation failed, securityName = " + getcleanedMessage(securityName));
					return false;
				}

				if (securityName.length() >= 65) {
					logger.error("securityName validation failed, securityName = " + getcleanedMessage(securityName));
					return false;
				}

				String contextName = snmpPara.getContextName();
				if (StringUtils.isNotBlank(contextName)) {
					String contextNameRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
					if (!contextName.matches(contextNameRegex)) {
						logger.error("contextName validation failed, contextName = "
								+ getcleanedMessage(contextName));
						return false;
					}

					if (contextName.length() >= 65) {
						logger.error("contextName validation failed, contextName = "
								+ getcleanedMessage(contextName));
						return false;
					}
				}

				String contextEngineId = snmpPara.getContextEngineId();
				if (StringUtils.isNotBlank(contextEngineId)) {
					String contextEngineIdRegex = "^[A-Fa-f0-9]+$";
					if (!contextEngineId.matches(contextEngineIdRegex)) {
						logger.error("contextEngineId validation failed, contextEngineId = "
								+ getcleanedMessage(contextEngineId));
						return false;
					}

					if (contextEngineId.length() >= 65) {
						logger.error("contextEngineId validation failed, contextEngineId = "
								+ getcleanedMessage(contextEngineId));
						return false;
					}
				}

				String authProtocol = snmpPara.getAuthProtocol();
				if (StringUtils.isNotBlank(authProtocol)) {
					if (!("HMACMD5".equals(authProtocol)) && !("HMACSHA".equals(authProtocol))) {
						logger.error("authProtocol validation failed, authProtocol = "
								+ getcleanedMessage(authProtocol));
						return false;
					}

					String authPwd = snmpPara.getAuthPwd();
					if (!validatePwd(authPwd)) {
						return false;
					}

					String encryptProtocol = snmpPara.getEncryptProtocol();
					if (StringUtils.isNotBlank(encryptProtocol)) {
						if (!("AES256".equals(encryptProtocol)) && !("AES128".equals(encryptProtocol))
								&& !("DES".equals(encryptProtocol))) {
							logger.error("encryptProtocol validation failed, encryptProtocol = "
									+ getcleanedMessage(encryptProtocol));
							return false;
						}

						String encryptPwd = snmpPara.getEncryptPwd();
						if (!validatePwd(encryptPwd)) {
							return false;
						}
					}
				}
			}
		} else {
			logger.error("snmpTempate is null");
			return false;
		}

		return true;
	}


	/**
	 * testOid is required and may have up to 128 characters of digits and dots, such as "1.2.3".
	 */
	public boolean validateOid() {
		String oidRegex = "^[\\d.]*$";
		if (StringUtils.isNotBlank(testOid)) {
			if (testOid.length() > 128) {
				logger.error("testOid validation failed, testOid = " + getcleanedMessage(testOid));
				return false;
			}

			if (!testOid.matches(oidRegex)) {
				logger.error("testOid validation failed, testOid = " + getcleanedMessage(testOid));
				return false;
			}
		} else {
			logger.error("testOid validation failed, testOid is null");
			return false;
		}

		return true;
	}


	/**
	 * 设备日志上传参数校验
	 * 
	 * @return boolean
	 */
	public boolean processParaForLogIp() {
		// logIp must be present; an empty one passes, and anything else must pass ipValidate.
		// deviceType must be a single digit from 1 to 9, logSwitchValue 0 to 2, and logPwd must
		// pass validatePwd, which rejects an empty password but accepts null.
		if (null == logIp) {
			logger.error("logIp is null");
			return false;
		}

		if (!logIp.equals("")) {
			if (!ipValidate(logIp)) {
				return false;
			}
		}

		String deviceTypeRegex = "^[1-9]{1}$";
		if (!String.valueOf(deviceType).matches(deviceTypeRegex)) {
			logger.error("deviceType validation failed");
			return false;
		}
		String logSwitchValueRegex = "^[0-2]{1}$";

		if (!String.valueOf(logSwitchValue).matches(logSwitchValueRegex)) {
			logger.error("logSwitchValue validation failed");
			return false;
		}

		if (!validatePwd(logPwd)) {
			return false;
		}

		return true;
	}


	private boolean isCollectorIpExists(String devIp) {
		if (collectorService.validateCollectorIpExist(-1L, devIp)) {
			return true;
		}
		return false;
	}


	/**
	 * Without the device service, the check fails with 570506 instead of doing a lookup.
	 */
	private boolean isDeviceIpExists(String devIp) {
		if (null != aticDeviceService) {
			return aticDeviceService.checkIpAddress(devIp);
		}
		throw new LegoCheckedException(570506L);
	}


	/**
	 * Sets UTF-8 on the servlet response so the localized failure text that follows is encoded
	 * correctly.
	 */
	private void setResponse() {
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setCharacterEncoding("utf-8");
		response.setContentType("text/html;charset=utf-8");
	}


	/**
	 * Writes a failed-result operation log for the device, with the session user as operator, so a
	 * logged-in session is required. The second setOperation call replaces the first. A null
	 * detail becomes the text "null" through the string concatenation.
	 */
	private void writeSysLog(AticDevice device, String operation, String detail, String[] para) {
		User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");

		// 日志打印
		SysOptLog oOptLog = new SysOptLog();
		oOptLog.setDate(new Date());
		oOptLog.setTarget(device.getName());
		oOptLog.setLevel(SysoplogLevel.normal.getValue());
		oOptLog.setModule("lego.dic.module.ResourceApplication");
		oOptLog.setOperation("secne.dic.function.setlogIp");
		oOptLog.setOperation(operation);
		oOptLog.setDetail(detail + "");
		oOptLog.setDetailPara(para);
		oOptLog.setTargetLocal(false);
		oOptLog.setResult(SysoplogResultLevel.failed.getValue());
		oOptLog.setOperator(currentUser.getUserName());
		oOptLog.setTerminalIp(currentUser.getIpAdr());
		// 调用sdk
		if (null != sysLogService) {
			sysLogService.writeOptLog(oOptLog);
		} else {
			logger.error("ManageProtocalAction.java.writeSysLog(Update logIP) error. sysOpLog = sysOpLog");
		}
	}


	/**
	 * 校验系统管理员账号id
	 * 
	 * @return boolean
	 */
	public boolean validateAdminId() {
		// Null or non-numeric text fails through NumberFormatException, and 0 and negative numbers
		// fail too; for example, "7" passes.
		long id = 0;
		try {
			id = Long.parseLong(adminId);
		} catch (NumberFormatException e) {
			return false;
		}

		if (id < 1) {
			return false;
		}

		return true;
	}


	/**
	 * 校验IP地址
	 * 
	 * @return boolean
	 */
	public boolean ipAddressValidate() {
		// A blank value passes; anything else must pass ipValidate.
		if (StringUtils.isNotBlank(ipAddress)) {
			if (!ipValidate(ipAddress)) {
				return false;
			}
		}

		return true;
	}


	/**
	 * Accepts any address that AticUtil.validateIpv4 or IPUtil.isIpv6 accepts, except the literal
	 * text "0:0:0:0:0:0:0:0".
	 */
	private boolean ipValidate(String ip) {
		if (!AticUtil.validateIpv4(ip)) {
			if (!IPUtil.isIpv6(ip)) {
				return false;
			}
		}

		if (ip.equals("0:0:0:0:0:0:0:0")) {
			return false;
		}

		return true;
	}


	/**
	 * Telnet模板校验
	 * 
	 * @return boolean
	 */
	public boolean telnetValidate() {

		// Checks Telnet/SSH fields; in add-device mode it first rebuilds telnetTemplate from the
		// flat fields with Integer.parseInt. It fails when a user private key is set, or the
		// protocol type is not 0 or 1. It also fails when the SSH key has a space after its first
		// character, other characters, or more than 2048 characters. A login user that is missing,
		// uses other characters or exceeds 33 fails, as does a loginPwd that fails validatePwd.
		if ("true".equals(addNeTestFlag)) {
			telnetTemplate = new TelnetTemplateVO();
			telnetTemplate.setAuthMode(Integer.parseInt(authMode));
			telnetTemplate.setPrototolType(Integer.parseInt(prototolType));
			telnetTemplate.setPort(Integer.parseInt(port));

			telnetTemplate.setLoginUser(deviceLoginUser);
			telnetTemplate.setLoginPwd(deviceLoginPwd);
			telnetTemplate.setProtocolVersion(Integer.parseInt(protocolVersion));
			telnetTemplate.setLoginTimeout(Integer.parseInt(loginTimeout));
			telnetTemplate.setResponseTimeout(Integer.parseInt(responseTimeout));
		}

		if ((null == telnetTemplate) || (null == telnetTemplate.getTemplate())) {
			logger.error("telnetTemplate or telnetTemplate.getTemplate() is null");
			return false;
		}

		if ((null != telnetTemplate.getUserPrivateKey()) && !"".equals(telnetTemplate.getUserPrivateKey())) {
			return false;
		}

		TelnetPara telnetPara = telnetTemplate.getTemplate();
		int protocolType = telnetPara.getProtocolType();
		String protocolTypeRegex = "^[0-1]{1}$";
		if (!String.valueOf(protocolType).matches(protocolTypeRegex)) {
			logger.error("protocolType validation failed, protocolType = " + protocolType);
			return false;
		}

		if (StringUtils.isNotBlank(sshPublicKey)) {
			String regex = "^[A-Z|a-z|0-9|\\/|\\+|\\=|\\||\\!|\\*|\\@|\\#|\\$|\\%|\\:|\\;|\\-|\\_|\\.]*$";
			// indexOf(" ", 1) ignores a space in the first position.
			if (sshPublicKey.indexOf(" ", 1) > -1) {
				return false;
			}

			if (!sshPublicKey.matches(regex)) {
				return false;
			}

			if (sshPublicKey.length() > 2048) {
				return false;
			}
		}

		String loginUser = telnetPara.getLoginUser();
		String loginUserRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
		if (StringUtils.isNotBlank(loginUser) && loginUser.matches(loginUserRegex)) {
			if (loginUser.length() < 0 || loginUser.length() > 33) {
				logger.error("loginUser validation failed, loginUser = " + getcleanedMessage(loginUser));
				return false;
			}
		} else {
			logger.error("loginUser validation failed, loginUser = " + getcleanedMessage(loginUser));
			return false;
		}

		String loginPwd = telnetPara.getLoginPwd();
		if (!validatePwd(loginPwd)) {
			return false;
		}

		return true;
	}


	/**
	 * FTP模板校验
	 * 
	 * @return boolean
	 */
	public boolean ftpValidate() {
		// ftpTemplate must be set. The login user is required, uses the common character set and
		// may have at most 32 characters, so 33 fails. The password must pass validatePwd: null
		// passes but an empty one fails.
		if (null != ftpTemplate) {

			String loginUser = ftpTemplate.getLoginUser();
			String loginUserRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
			if (StringUtils.isNotBlank(loginUser) && loginUser.matches(loginUserRegex)) {
				if (loginUser.length() < 0 || loginUser.length() >= 33) {
					logger.error("loginUser validation failed, loginUser = " + getcleanedMessage(loginUser));
					return false;
				}
			} else {
				logger.error("loginUser validation failed, loginUser = " + getcleanedMessage(loginUser));
				return false;
			}

			String loginPwd = ftpTemplate.getLoginPwd();
			if (!validatePwd(loginPwd)) {
				return false;
			}
		} else {
			logger.error("ftpTemplate is null");
			return false;
		}

		return true;
	}


	/**
	 * 校验日志传输密码
	 * 
	 * @return boolean
	 */
	public boolean validateLogPwd() {
		// A blank value passes. Otherwise the password needs 6 to 64 characters, no space after
		// the first position, at least one letter, one digit and one symbol from the p3 set, with
		// every character from the common set. Example: "Log_pw1" passes and "logpass" fails.
		Pattern p1 = Pattern.compile("[a-zA-Z]+");
		Pattern p2 = Pattern.compile("[0-9]+");
		Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+");
		String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
		if (StringUtils.isNotBlank(logPwd)) {
			if (logPwd.indexOf(' ') > 0) {
				return false;
			}

			if (logPwd.length() < 6 || logPwd.length() >= 65) {
				return false;
			} else {
				Matcher m1 = p1.matcher(logPwd);
				Matcher m2 = p2.matcher(logPwd);
				Matcher m3 = p3.matcher(logPwd);
				if (m1.find() && m2.find() && m3.find()) {
					if (!logPwd.matches(regex)) {
						return false;
					}
				} else {
					return false;
				}
			}
		}

		return true;
	}


    /**
     * Rebuilds restfulDdosTemplate from the flat fields when addNeTestFlag is "true" or "false".
     * In the "false" case the password is copied only if posted, so otherwise it stays null. A
     * disabled service passes. When enabled, the user is required, uses the common set and must be
     * under 33 characters, and the password is checked only when one was posted.
     */
    public boolean restfulDdosValidate() {
        if ((null != addNeTestFlag) && ("true").equals(addNeTestFlag)) {
            restfulDdosTemplate = new RestfulDdosVO();
            restfulDdosTemplate.setRestfulEnable(null == restfulDdosEnable ? Boolean.valueOf(false) : restfulDdosEnable);
            restfulDdosTemplate.setRestfulType(restfulDdosType);
            restfulDdosTemplate.setRestfulPort(restfulDdosPort);
            restfulDdosTemplate.setRestfulIp(restfulDdosIp);
            restfulDdosTemplate.setRestfulUser(restfulDdosUser);
            restfulDdosTemplate.setRestfulCertAlias(restfulCertAlias);
            restfulDdosTemplate.setRestfulPassword(restfulDdosPassword);
        } else if ((null != addNeTestFlag) && ("false".equals(addNeTestFlag))) {
            restfulDdosTemplate = new RestfulDdosVO();
            restfulDdosTemplate.setRestfulEnable(null == restfulDdosEnable ? Boolean.valueOf(false) : restfulDdosEnable);
            restfulDdosTemplate.setRestfulType(restfulDdosType);
            restfulDdosTemplate.setRestfulPort(restfulDdosPort);
            restfulDdosTemplate.setRestfulIp(restfulDdosIp);
            restfulDdosTemplate.setRestfulUser(restfulDdosUser);
            restfulDdosTemplate.setRestfulCertAlias(restfulCertAlias);
            if (null != restfulDdosPassword) {
                restfulDdosTemplate.setRestfulPassword(restfulDdosPassword);
            }
        }
        if ((null != restfulDdosTemplate) && (!restfulDdosTemplate.getRestfulEnable())) {
            return true;
        }

        if (null != restfulDdosTemplate) {
            String loginUser = restfulDdosTemplate.getRestfulUser();

            String loginUserRegex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字

            if (StringUtils.isNotBlank(loginUser) && loginUser.matches(loginUserRegex)) {
                if (loginUser.length() < 0 || loginUser.length() >= 33) {
                    logger.error("loginUser validation failed, loginUser = " + getcleanedMessage(loginUser));
                    return false;
                }
            } else {
                logger.error("loginUser validation failed, loginUser = " + getcleanedMessage(loginUser));
                return false;
            }

            if (null != restfulDdosPassword) {
                String loginPwd = restfulDdosTemplate.getRestfulPassword();
                if (!validatePwd(loginPwd)) {
                    return false;
                }
            }
            return true;
        } else {
            logger.error("restfulDdosTemplate is null");
            return false;
        }
    }


    /**
     * Fails without a router. The CPU and memory OIDs are optional, with up to 128 digits and dots
     * each.
     */
    public boolean oidValidate() {
        if (null == aticDeviceRouter) {
            return false;
        }
        String oidRegex = "^[\\d.]*$";
        String cpuOid = aticDeviceRouter.getCpuOid();
        String memeryOid = aticDeviceRouter.getMemeryOid();
        if (StringUtils.isNotBlank(cpuOid)) {
            if (cpuOid.length() > 128) {
                logger.error("cpuOid validation failed, cpuOid = " + getcleanedMessage(cpuOid));
                return false;
            }
            if (!cpuOid.matches(oidRegex)) {
                logger.error("cpuOid validation failed, cpuOid = " + getcleanedMessage(cpuOid));
                return false;
            }
        }

        if (StringUtils.isNotBlank(memeryOid)) {
            if (memeryOid.length() > 128) {
                logger.error("memeryOid validation failed, memeryOid = " + getcleanedMessage(memeryOid));
                return false;
            }
            if (!memeryOid.matches(oidRegex)) {
                logger.error("memeryOid validation failed, memeryOid = " + getcleanedMessage(memeryOid));
                return false;
            }
        }
        return true;
    }


    /**
     * Passes when there is no template. A non-blank name must have at most 64 characters from the
     * common set. validateContextName and the two community checks below follow the same rule.
     */
    public boolean validateSecurityName() {
        if (null == snmpTemplate) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = snmpTemplate.getSecurityName();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                logger.error("securityName validation failed, securityName = " + getcleanedMessage(name));
                return false;
            }
            if (!name.matches(regex)) {
                logger.error("securityName validation failed, securityName = " + getcleanedMessage(name));
                return false;
            }
        }
        return true;
    }


    public boolean validateContextName() {
        if (null == snmpTemplate) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = snmpTemplate.getContextName();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                logger.error("ContextName validation failed, ContextName = " + getcleanedMessage(name));
                return false;
            }
            if (!name.matches(regex)) {
                logger.error("ContextName validation failed, ContextName = " + getcleanedMessage(name));
                return false;
            }
        }
        return true;
    }


    /**
     * 验证contextEngineId
     *
     */
    public boolean validateContextEngineId() {
        // Passes when there is no template; otherwise a non-blank engine id must be hex with at
        // most 64 characters.
        if (null == snmpTemplate) {
            return true;
        }
        String regex = "^[A-Fa-f0-9]+$";
        String name = snmpTemplate.getContextEngineId();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                logger.error("contextEngineId validation failed, contextEngineId = " + getcleanedMessage(name));
                return false;
            }
            if (!name.matches(regex)) {
                logger.error("contextEngineId validation failed, contextEngineId = " + getcleanedMessage(name));
                return false;
            }
        }
        return true;
    }


    /**
     * 验证authPwd
     */
    public boolean validateAuthPwd() {
        // A non-blank password must have at most 64 characters, contain a letter, a digit and a
        // symbol from reg2, and use only the common set. There is no minimum length, so "a1!"
        // passes.
        if (null == snmpTemplate) {
            return true;
        }

        String reg = ".*[a-zA-Z].*";
        String reg1 = ".*[0-9].*";
        String reg2 = ".*[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&].*";
        String reg3 = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字

        String name = snmpTemplate.getAuthPwd();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                return false;
            }
            if (!(name.matches(reg) && name.matches(reg1) && name.matches(reg2) && name.matches(reg3))) {
                return false;
            }
        }
        return true;
    }


    /**
     * 验证encryptPwd
     *
     */
    public boolean validateEncryptPwd() {
        // Applies the same rule as validateAuthPwd to the encryption password.
        if (null == snmpTemplate) {
            return true;
        }

        String reg = ".*[a-zA-Z].*";
        String reg1 = ".*[0-9].*";
        String reg2 = ".*[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&].*";
        String reg3 = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = snmpTemplate.getEncryptPwd();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                return false;
            }
            if (!(name.matches(reg) && name.matches(reg1) && name.matches(reg2) && name.matches(reg3))) {
                return false;
            }

        }
        return true;
    }


    public boolean validateReadComm() {
        if (null == snmpTemplate) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = snmpTemplate.getReadComm();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                logger.error("readComm validation failed, readComm = " + getcleanedMessage(name));
                return false;
            }
            if (!name.matches(regex)) {
                logger.error("readComm validation failed, readComm = " + getcleanedMessage(name));
                return false;
            }

        }
        return true;
    }


    public boolean validateWriteComm() {
        if (null == snmpTemplate) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = snmpTemplate.getWriteComm();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() > 64) {
                logger.error("writeComm validation failed, writeComm = " + getcleanedMessage(name));
                return false;
            }
            if (!name.matches(regex)) {
                logger.error("writeComm validation failed, writeComm = " + getcleanedMessage(name));
                return false;
            }

        }
        return true;
    }


    /**
     * Accepts only IPv4 here, unlike ipValidate.
     */
    public boolean validateRestfulIp() {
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
     * A non-blank user must use the common set and have at most 32 characters.
     */
    public boolean validateRestfulUser() {
        if (null == restfulDdosTemplate) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = restfulDdosTemplate.getRestfulUser();
        if (StringUtils.isNotBlank(name)) {
            if (!name.matches(regex)) {
                return false;
            }
            if (name.length() > 32) {
                return false;
            }
        }
        return true;
    }


    /**
     * A non-blank password must have 6 to 64 characters from the common set; no mix of character
     * classes is required.
     */
    public boolean validateRestfulPassword() {
        if (null == restfulDdosTemplate) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        String name = restfulDdosTemplate.getRestfulPassword();
        if (StringUtils.isNotBlank(name)) {
            if (name.length() < 6 || name.length() > 64) {
                return false;
            }
            if (!name.matches(regex)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Null or blank passes; otherwise only "true" or "false" is accepted.
     */
    public boolean validateAddNeTestFlag() {
        if (null == addNeTestFlag) {
            return true;
        }
        if (StringUtils.isNotBlank(addNeTestFlag)) {
            if (!("true".equals(addNeTestFlag)) && !("false").equals(addNeTestFlag)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Same rule as validateRestfulUser, applied to the flat RESTful user field.
     */
    public boolean validateRestfulDdosUser() {
        if (null == restfulDdosUser) {
            return true;
        }
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        if (StringUtils.isNotBlank(restfulDdosUser)) {
            if (!restfulDdosUser.matches(regex)) {
                return false;
            }
            if (restfulDdosUser.length() > 32) {
                return false;
            }
        }
        return true;
    }


    /**
     * Same complexity rule as validateLogPwd, applied to the flat RESTful password.
     */
    public boolean validateRestfulDdosPassword() {
        if (null == restfulDdosPassword) {
            return true;
        }
        Pattern p1 = Pattern.compile("[a-zA-Z]+");
        Pattern p2 = Pattern.compile("[0-9]+");
        Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\|||:|;|\\,|\\.|\\\"|\\'|\\+|\\}|\\{|&]+");
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
        if (StringUtils.isNotBlank(restfulDdosPassword)) {
            if (restfulDdosPassword.indexOf(' ') > 0) {
                return false;
            }
            if (restfulDdosPassword.length() < 6 || restfulDdosPassword.length() >= 65) {
                return false;
            }
            Matcher m1 = p1.matcher(restfulDdosPassword);
            Matcher m2 = p2.matcher(restfulDdosPassword);
            Matcher m3 = p3.matcher(restfulDdosPassword);
            if (!(m1.find() && m2.find() && m3.find())) {
                return false;
            }

            if (!(restfulDdosPassword.matches(regex))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Null or blank passes; otherwise only IPv4 is accepted.
     */
    public boolean validateRestfulDdosIp() {
        if (null == restfulDdosIp) {
            return true;
        }
        if (StringUtils.isNotBlank(restfulDdosIp)) {
            if (!AticUtil.validateIpv4(restfulDdosIp)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Must be a non-negative whole number; for example, "0" passes, while "-3" and "a" fail.
     */
    public boolean validateNeIDsStr() {

        if (!StringUtils.isNotBlank(neIDsStr)) {
            return false;
        }
        try {
            long id = Long.parseLong(neIDsStr);
            if (id < 0) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }


    /**
     * Allows up to 100 pieces. Each piece that AticUtil.isNullForVpn does not skip must parse as a
     * non-negative long; "3,7" passes and "3,-1" fails.
     */
    public boolean validateFlowIdList() {
        if (!StringUtils.isEmpty(flowIdList)) {
            String[] flowArray = flowIdList.split(",");
            if (flowArray.length > 100) {
                return false;
            } else {
                for (String moId : flowArray) {
                    if (!AticUtil.isNullForVpn(moId)) {
                        try {
                            long id = Long.parseLong(moId);
                            if (id < 0) {
                                return false;
                            }
                        } catch (Exception e) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;

    }


    /**
     * Same rule as validateFlowIdList, applied to deviceIdList.
     */
    public boolean validateDeviceIdList() {
        if (!StringUtils.isEmpty(deviceIdList)) {
            String[] flowArray = deviceIdList.split(",");
            if (flowArray.length > 100) {
                return false;
            } else {
                for (String moId : flowArray) {
                    if (!AticUtil.isNullForVpn(moId)) {
                        try {
                            long id = Long.parseLong(moId);
                            if (id < 0) {
                                return false;
                            }
                        } catch (Exception e) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }


    /**
     * Null fails as well.
     */
    public boolean validateHasTel() {
        if ((!StringUtils.equals(hasTel, "true")) && (!StringUtils.equals(hasTel, "false"))) {
            return false;
        }
        return true;

    }


    // 设备协议管理验证
    public boolean validateTestSnmp() {
        // With no router and no addNeTestRouter, it applies the strict device rules of
        // snmpValidate1. Otherwise it applies the router rules of snmpValidate, then, unless
        // addNeTestRouter is "true", the OID rules and a non-negative router id.
        if ((null == aticDeviceRouter) && StringUtils.isEmpty(addNeTestRouter)) {
            boolean flag = snmpValidate1();
            if (!flag) {
                return false;
            }
        } else {
            boolean flag = snmpValidate();
            if (!flag) {
                return false;
            }
            if ("true".equals(addNeTestRouter)) {
                return true;
            }
            boolean blean = oidValidate();
            if (!blean) {
                return false;
            }
            long id = aticDeviceRouter.getMoId();
            if (id < 0) {
                logger.error("id validation failed");
                return false;
            }
        }

        return true;
    }


    // 设备协议管理验证
    public boolean validatePwd(String pwd) {
        // Null passes, while empty or whitespace-only text fails. Otherwise the password needs no
        // spaces at all, 6 to 64 characters, at least one letter, one digit and one symbol from
        // p3, and every character from the regex set. Example: "pass_w0rd" passes and "password"
        // fails.
        Pattern p1 = Pattern.compile("[a-zA-Z]+");
        Pattern p2 = Pattern.compile("[0-9]+");
        Pattern p3 = Pattern.compile("[=|\\-|_|!|@|#|$|%|\\*|\\^|||:|;|\\,|\\.|/|\\'|\\+|\\}|\\{|&]+");
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|/|'|+|}|{|&]+$";
        if (StringUtils.isNotBlank(pwd)) {
            if (!checkPwdByLengthAndPattern(pwd, p1, p2, p3, regex)) {
                return false;
            }
        }

        if (null != pwd && pwd.trim().equals("")) {
            return false;
        }
        return true;
    }


    // 设备协议管理验证
    public boolean validateRouterPwd(String pwd) {
        // Null and empty pass, while whitespace-only text fails. Otherwise there may be no space
        // after the first character, fewer than 65 characters, and every character from the common
        // set. No mix of classes is required, so "public" passes.
        if (null != pwd && !pwd.isEmpty() && pwd.trim().equals("")) {
            return false;
        }
        if (StringUtils.isNotBlank(pwd)) {
            if (pwd.indexOf(" ", 1) > -1) {
                return false;
            }
            if (pwd.length() >= 65) {
                return false;
            }
            String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";// 属于通用数字英文符号字
            if (!pwd.matches(regex)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Null passes; otherwise the value must be one of "0" to "3".
     */
    public boolean validateVersionType() {
        if (versionType == null) {
            return true;
        }
        String versionRegex = "^[0-3]{1}$";

        if (!versionType.matches(versionRegex)) {
            logger.error("version validation failed, version = " + versionType);
            return false;
        }
        return true;
    }


    /**
     * Null or empty passes. Otherwise up to 100 pieces, each a non-negative int; values beyond the
     * int range fail to parse and return false.
     */
    public boolean validateNeIds() {
        if (null != neIds) {
            if ("".equals(neIds)) {
                return true;
            }
            if (!StringUtils.isEmpty(neIds)) {
                String[] idStrs = neIds.split(",");
                if (idStrs.length > 100) {
                    return false;
                } else {
                    for (String idm : idStrs) {
                        try {
                            if (AticUtil.isNull(idm) || Integer.parseInt(idm) < 0) {
                                return false;
                            }
                        } catch (NumberFormatException e) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }


    // 设备协议管理验证
    public boolean validateCertAliasSave() {
        // A disabled RESTful service needs no certificate.
        if ((null != restfulDdosTemplate) && (!restfulDdosTemplate.getRestfulEnable())) {
            return true;
        }
        return validateCertAlias();
    }


    // 设备协议管理验证
    public boolean validateCertAlias() {
        // An empty alias passes only for type 1, which testRestfulDdos logs as http. Otherwise the
        // alias must start with a letter, continue with letters, digits or underscores, and be at
        // most 128 characters. Example: "cert_01" passes, while "_cert" and "1cert" fail.
        if (AticUtil.isNull(restfulCertAlias)) {
            if (restfulDdosType.intValue() == 1) {
                return true;
            } else {
                return false;
            }
        }
        Pattern pattern = Pattern.compile("^(?!_)(?![0-9])[a-zA-Z_0-9]+$");
        Matcher matcher = pattern.matcher(restfulCertAlias);
        if (!matcher.matches()) {
            return false;
        } else {
            if ((restfulCertAlias.length() > 0) && (restfulCertAlias.length() <= 128)) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Null passes; otherwise the port must be 1 to 65535, and unparsable text fails.
     */
    public boolean validatePort() {
        try {
            if (null == port) {
                return true;
            }
            int vPort = Integer.parseInt(port);
            if (vPort < 1 || vPort > 65535) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Null passes; otherwise 1 to 600. The login and response timeout checks below use the same
     * range.
     */
    public boolean validateTimeout() {
        try {
            if (null == timeout) {
                return true;
            }
            int vTimeout = Integer.parseInt(timeout);
            if (vTimeout < 1 || vTimeout > 600) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    public boolean validateLoginTimeout() {
        try {
            if (null == loginTimeout) {
                return true;
            }
            int vTimeout = Integer.parseInt(loginTimeout);
            if (vTimeout < 1 || vTimeout > 600) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    public boolean validateResponseTimeout() {
        try {
            if (null == responseTimeout) {
                return true;
            }
            int vTimeout = Integer.parseInt(responseTimeout);
            if (vTimeout < 1 || vTimeout > 600) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
    *
    * 方法描述 设备简易系统名称验证
    *
    */
    public boolean simpleSystemNameValidation() {
        // simpleSystemName is optional. It must not equal "null" in any letter case, must start
        // with a letter, digit, underscore or CJK ideograph, and may continue with word
        // characters, hyphens, dots or CJK, up to 32 in all. Example: "fw-01.a" passes, while
        // "NULL" and "-fw" fail.
        if (!StringUtils.isEmpty(simpleSystemName)) {
            String nameRegex = "^(?!(?i)null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
            if (!simpleSystemName.matches(nameRegex)) {
                return false;
            }
            if (simpleSystemName.length() > 32) {
                return false;
            }
        }
        return true;

    }


    /**
     * Getter method for property snmpTempate.
     *
     * @return property value of snmpTempate
     */
    public TemplateVO getSnmpTempate() {
        // Returns snmpTempate, not snmpTemplate; the SNMP actions read getSnmpTemplate instead.
        return snmpTempate;
    }


    /**
     * Setter method for property snmpTempate.
     *
     * @param snmpTempate value to be assigned to property snmpTempate
     */
    public void setSnmpTempate(TemplateVO snmpTempate) {
        this.snmpTempate = snmpTempate;
    }


    /**
     * Getter method for property telnetTemplate.
     *
     * @return property value of telnetTemplate
     */
    public TelnetTemplateVO getTelnetTemplate() {
        return telnetTemplate;
    }


    /**
     * Setter method for property telnetTemplate.
     *
     * @param telnetTemplate value to be assigned to property telnetTemplate
     */
    public void setTelnetTemplate(TelnetTemplateVO telnetTemplate) {
        this.telnetTemplate = telnetTemplate;
    }


    /**
     * Getter method for property ftpTemplate.
     *
     * @return property value of ftpTemplate
     */
    public FtpVO getFtpTemplate() {
        return ftpTemplate;
    }


    /**
     * Setter method for property ftpTemplate.
     *
     * @param ftpTemplate value to be assigned to property ftpTemplate
     */
    public void setFtpTemplate(FtpVO ftpTemplate) {
        this.ftpTemplate = ftpTemplate;
    }


    /**
     * Getter method for property lstAuthtemp.
     *
     * @return property value of lstAuthtemp
     */
    public List<LangPair> getLstAuthtemp() {
        return lstAuthtemp;
    }


	public List<LangPair> getLstTelAuthtemp()
	{
		return lstTelAuthtemp;
	}


	public String getAuthModeName()
	{
		return authModeName;
	}



	public Long getMoid()
	{
		return moid;
	}


	public void setMoid(Long moid)
	{
		this.moid = moid;
	}


	public String getSauthModeName()
	{
		return sauthModeName;
	}


	public Integer getSauthMode()
	{
		return sauthMode;
	}


	public void setSauthMode(Integer sauthMode)
	{
		this.sauthMode = sauthMode;
	}


	public List<LangPair> getLstPrivateLevel()
	{
		return lstPrivateLevel;
	}


	public void setLstPrivateLevel(List<LangPair> lstPrivateLevel)
	{
		this.lstPrivateLevel = lstPrivateLevel;
	}


	public Long getTemplateID()
	{
		return templateID;
	}


	public void setTemplateID(Long templateID)
	{
		this.templateID = templateID;
	}


	public List<LangPair> getLstTelnettemp()
	{
		return lstTelnettemp;
	}


	public void setLstTelnettemp(List<LangPair> lstTelnettemp)
	{
		this.lstTelnettemp = lstTelnettemp;
	}


	public List<LangPair> getLstStelnettemp()
	{
		return lstStelnettemp;
	}


	public void setLstStelnettemp(List<LangPair> lstStelnettemp)
	{
		this.lstStelnettemp = lstStelnettemp;
	}


	public String getIpAddress()
	{
		return ipAddress;
	}


	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}


	public String getDeviceName()
	{
		return deviceName;
	}


	public void setDeviceName(String deviceName)
	{
		this.deviceName = deviceName;
	}


	public List<LangPair> getLstsnmpv1temp()
	{
		return lstsnmpv1temp;
	}


	public void setLstsnmpv1temp(List<LangPair> lstsnmpv1temp)
	{
		this.lstsnmpv1temp = lstsnmpv1temp;
	}


	public List<LangPair> getLstsnmpv2temp()
	{
		return lstsnmpv2temp;
	}


	public void setLstsnmpv2temp(List<LangPair> lstsnmpv2temp)
	{
		this.lstsnmpv2temp = lstsnmpv2temp;
	}


	public List<LangPair> getLstsnmpv3temp()
	{
		return lstsnmpv3temp;
	}


	public void setLstsnmpv3temp(List<LangPair> lstsnmpv3temp)
	{
		this.lstsnmpv3temp = lstsnmpv3temp;
	}


	public TemplateVO getSnmpTemplate()
	{
		return snmpTemplate;
	}


	public void setSnmpTemplate(TemplateVO snmpTemplate)
	{
		this.snmpTemplate = snmpTemplate;
	}


	/**
	 * Returns the shared static list itself, not a copy.
	 */
	public List<LangPair> getLstauthProtocol()
	{
		return lstauthProtocol;
	}


	public List<LangPair> getLstencryptProtocol()
	{
		return lstencryptProtocol;
	}


	public File getPrivateKeyFile()
	{
		return privateKeyFile;
	}


	public void setPrivateKeyFile(File privateKeyFile)
	{
		this.privateKeyFile = privateKeyFile;
	}


	public String getNeIDsStr()
	{
		return neIDsStr;
	}


	public void setNeIDsStr(String neIDsStr)
	{
		this.neIDsStr = neIDsStr;
	}


	public List<AticDeviceRouterForm> getExistList()
	{
		return existList;
	}


	public void setExistList(List<AticDeviceRouterForm> existList)
	{
		this.existList = existList;
	}


	public String getFlowIdList()
	{
		return flowIdList;
	}


	public void setFlowIdList(String flowIdList)
	{
		this.flowIdList = flowIdList;
	}


	public List<AticDeviceRouterForm> getFlowFormList()
	{
		return flowFormList;
	}


	public void setFlowFormList(List<AticDeviceRouterForm> flowFormList)
	{
		this.flowFormList = flowFormList;
	}


	public AticDeviceRouter getAticDeviceRouter()
	{
		return aticDeviceRouter;
	}


	public void setAticDeviceRouter(AticDeviceRouter aticDeviceRouter)
	{
		this.aticDeviceRouter = aticDeviceRouter;
	}


	public List<LangPair> getSampleModeList()
	{
		return sampleModeList;
	}


	public void setSampleModeList(List<LangPair> sampleModeList)
	{
		this.sampleModeList = sampleModeList;
	}


	public String getTestOid()
	{
		return testOid;
	}


	public void setTestOid(String testOid)
	{
		this.testOid = testOid;
	}


	public String getLogIp()
	{
		return logIp;
	}


	public void setLogIp(String logIp)
	{
		this.logIp = logIp;
	}


	public String getSshPublicKey()
	{
		return sshPublicKey;
	}


	public void setSshPublicKey(String sshPublicKey)
	{
		this.sshPublicKey = sshPublicKey;
	}


	public String getLogPwd()
	{
		return logPwd;
	}


	public void setLogPwd(String logPwd)
	{
		this.logPwd = logPwd;
	}


	public int getDeviceType()
	{
		return deviceType;
	}


	public void setDeviceType(int deviceType)
	{
		this.deviceType = deviceType;
	}


	public boolean isEncryptType()
	{
		return encryptType;
	}


	public void setEncryptType(boolean encryptType)
	{
		this.encryptType = encryptType;
	}


	public int getLogSwitchValue()
	{
		return logSwitchValue;
	}


	public void setLogSwitchValue(int logSwitchValue)
	{
		this.logSwitchValue = logSwitchValue;
	}


	/**
	 * Reads the current request from the Struts context on each call.
	 */
	public HttpServletRequest getRequest()
	{
		return ServletActionContext.getRequest();
	}


	/**
	 * Session user stored under "currentUser"; null when no one is logged in.
	 */
	public User getLegoUser()
	{
		return (User) this.getSession().getAttribute("currentUser");
	}


	public List<AticDevice> getFirewallList()
	{
		return firewallList;
	}


	public void setFirewallList(List<AticDevice> firewallList)
	{
		this.firewallList = firewallList;
	}


	public List<AticDevice> getFireDeviceList()
	{
		return fireDeviceList;
	}


	public void setFireDeviceList(List<AticDevice> fireDeviceList)
	{
		this.fireDeviceList = fireDeviceList;
	}


	public String getNeIds()
	{
		return neIds;
	}


	public void setNeIds(String neIds)
	{
		this.neIds = neIds;
	}


	public String getDeviceIdList()
	{
		return deviceIdList;
	}


	public void setDeviceIdList(String deviceIdList)
	{
		this.deviceIdList = deviceIdList;
	}


	public int getIsClusterNfa()
	{
		return isClusterNfa;
	}


	public void setIsClusterNfa(int isClusterNfa)
	{
		this.isClusterNfa = isClusterNfa;
	}


	public String getAddNeTestFlag()
	{
		return addNeTestFlag;
	}


	public void setAddNeTestFlag(String addNeTestFlag)
	{
		this.addNeTestFlag = addNeTestFlag;
	}


	public String getAuthMode()
	{
		return authMode;
	}


	public void setAuthMode(String authMode)
	{
		this.authMode = authMode;
	}


	public String getPrototolType()
	{
		return prototolType;
	}


	public void setPrototolType(String prototolType)
	{
		this.prototolType = prototolType;
	}


	public String getPort()
	{
		return port;
	}


	public void setPort(String port)
	{
		this.port = port;
	}


	public String getDeviceLoginUser()
	{
		return deviceLoginUser;
	}


	public void setDeviceLoginUser(String deviceLoginUser)
	{
		this.deviceLoginUser = deviceLoginUser;
	}


	public String getDeviceLoginPwd()
	{
		return deviceLoginPwd;
	}


	public void setDeviceLoginPwd(String deviceLoginPwd)
	{
		this.deviceLoginPwd = deviceLoginPwd;
	}


	public String getProtocolVersion()
	{
		return protocolVersion;
	}


	public void setProtocolVersion(String protocolVersion)
	{
		this.protocolVersion = protocolVersion;
	}


	public String getLoginTimeout()
	{
		return loginTimeout;
	}


	public void setLoginTimeout(String loginTimeout)
	{
		this.loginTimeout = loginTimeout;
	}


	public String getResponseTimeout()
	{
		return responseTimeout;
	}


	public void setResponseTimeout(String responseTimeout)
	{
		this.responseTimeout = responseTimeout;
	}


	public String getVersionType()
	{
		return versionType;
	}


	public void setVersionType(String versionType)
	{
		this.versionType = versionType;
	}


	public String getRetries()
	{
		return retries;
	}


	public void setRetries(String retries)
	{
		this.retries = retries;
	}


	public String getTimeout()
	{
		return timeout;
	}


	public void setTimeout(String timeout)
	{
		this.timeout = timeout;
	}


	public String getSnmpReadComm()
	{
		return snmpReadComm;
	}


	public void setSnmpReadComm(String snmpReadComm)
	{
		this.snmpReadComm = snmpReadComm;
	}


	public String getSnmpWriteComm()
	{
		return snmpWriteComm;
	}


	public void setSnmpWriteComm(String snmpWriteComm)
	{
		this.snmpWriteComm = snmpWriteComm;
	}


	public String getV3securityName()
	{
		return v3securityName;
	}


	public void setV3securityName(String v3securityName)
	{
		this.v3securityName = v3securityName;
	}


	public String getV3contextName()
	{
		return v3contextName;
	}


	public void setV3contextName(String v3contextName)
	{
		this.v3contextName = v3contextName;
	}


	public String getV3contextEngineId()
	{
		return v3contextEngineId;
	}


	public void setV3contextEngineId(String v3contextEngineId)
	{
		this.v3contextEngineId = v3contextEngineId;
	}


	public String getV3authProtocol()
	{
		return v3authProtocol;
	}


	public void setV3authProtocol(String v3authProtocol)
	{
		this.v3authProtocol = v3authProtocol;
	}


	public String getV3authPwd()
	{
		return v3authPwd;
	}


	public void setV3authPwd(String v3authPwd)
	{
		this.v3authPwd = v3authPwd;
	}


	public String getV3encryptProtocol()
	{
		return v3encryptProtocol;
	}


	public void setV3encryptProtocol(String v3encryptProtocol)
	{
		this.v3encryptProtocol = v3encryptProtocol;
	}


	public String getV3encryptPwd()
	{
		return v3encryptPwd;
	}


	public void setV3encryptPwd(String v3encryptPwd)
	{
		this.v3encryptPwd = v3encryptPwd;
	}


	public String getAddNeTestRouter()
	{
		return addNeTestRouter;
	}


	public void setAddNeTestRouter(String addNeTestRouter)
	{
		this.addNeTestRouter = addNeTestRouter;
	}


	public boolean isSupportOutbound()
	{
		return isSupportOutbound;
	}


	public void setIsSupportOutbound(boolean isSupportOutbound)
	{
		this.isSupportOutbound = isSupportOutbound;
	}


	public Boolean getClusterOutbound()
	{
		return clusterOutbound;
	}


	public void setClusterOutbound(Boolean clusterOutbound)
	{
		this.clusterOutbound = clusterOutbound;
	}


	public IAticDeviceService getAticDeviceService()
	{
		return aticDeviceService;
	}


	public void setAticDeviceService(IAticDeviceService aticDeviceService)
	{
		this.aticDeviceService = aticDeviceService;
	}


	public IResourceService getResourceService()
	{
		return resourceService;
	}


	public void setResourceService(IResourceService resourceService)
	{
		this.resourceService = resourceService;
	}


	public IClusterService getClusterService()
	{
		return clusterService;
	}


	public void setClusterService(IClusterService clusterService)
	{
		this.clusterService = clusterService;
	}


	public IAticDeviceRouterService getAticDeviceRouterService()
	{
		return aticDeviceRouterService;
	}


	public void setAticDeviceRouterService(IAticDeviceRouterService aticDeviceRouterService)
	{
		this.aticDeviceRouterService = aticDeviceRouterService;
	}


	public IAticDeviceNfaRouterService getAticDeviceNfaRouterService()
	{
		return aticDeviceNfaRouterService;
	}


	public void setAticDeviceNfaRouterService(IAticDeviceNfaRouterService aticDeviceNfaRouterService)
	{
		this.aticDeviceNfaRouterService = aticDeviceNfaRouterService;
	}


	public ITemplateService getTemplateService()
	{
		return templateService;
	}


	public void setTemplateService(ITemplateService templateService)
	{
		this.templateService = templateService;
	}


	public ICollectorDeviceService getCollectorDeviceService()
	{
		return collectorDeviceService;
	}


	public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService)
	{
		this.collectorDeviceService = collectorDeviceService;
	}


	public ICollectorService getCollectorService()
	{
		return collectorService;
	}


	public void setCollectorService(ICollectorService collectorService)
	{
		this.collectorService = collectorService;
	}


	public IDefendGroupService getDefendGroupService()
	{
		return defendGroupService;
	}


	public void setDefendGroupService(IDefendGroupService defendGroupService)
	{
		this.defendGroupService = defendGroupService;
	}


	public ISysOptLog getSysLogService()
	{
		return sysLogService;
	}


	public void setSysLogService(ISysOptLog sysLogService)
	{
		this.sysLogService = sysLogService;
	}


	public IDiscoveryService getDiscoveryService()
	{
		return discoveryService;
	}


	public void setDiscoveryService(IDiscoveryService discoveryService)
	{
		this.discoveryService = discoveryService;
	}



	public RestfulDdosVO getRestfulDdosTemplate()
	{
		return this.restfulDdosTemplate;
	}


	public void setRestfulDdosTemplate(RestfulDdosVO restfulDdosTemplate)
	{
		this.restfulDdosTemplate = restfulDdosTemplate;
	}


	public Boolean getRestfulDdosEnable()
	{
		return restfulDdosEnable;
	}


	public void setRestfulDdosEnable(Boolean restfulDdosEnable)
	{
		this.restfulDdosEnable = restfulDdosEnable;
	}


	public Integer getRestfulDdosType()
	{
		return restfulDdosType;
	}


	public void setRestfulDdosType(Integer restfulDdosType)
	{
		this.restfulDdosType = restfulDdosType;
	}


	public Integer getRestfulDdosPort()
	{
		return restfulDdosPort;
	}


	public void setRestfulDdosPort(Integer restfulDdosPort)
	{
		this.restfulDdosPort = restfulDdosPort;
	}


	public String getRestfulDdosIp()
	{
		return restfulDdosIp;
	}


	public void setRestfulDdosIp(String restfulDdosIp)
	{
		this.restfulDdosIp = restfulDdosIp;
	}


	public String getRestfulDdosUser()
	{
		return restfulDdosUser;
	}


	public void setRestfulDdosUser(String restfulDdosUser)
	{
		this.restfulDdosUser = restfulDdosUser;
	}


	public String getRestfulDdosPassword()
	{
		return restfulDdosPassword;
	}


	public void setRestfulDdosPassword(String restfulDdosPassword)
	{
		this.restfulDdosPassword = restfulDdosPassword;
	}


	public String getHasTel()
	{
		return hasTel;
	}


	public void setHasTel(String hasTel)
	{
		this.hasTel = hasTel;
	}


	public String getAdminId()
	{
		return adminId;
	}


	public void setAdminId(String adminId)
	{
		this.adminId = adminId;
	}


	public String getRestfulCertAlias()
	{
		return restfulCertAlias;
	}


	public void setRestfulCertAlias(String restfulCertAlias)
	{
		this.restfulCertAlias = restfulCertAlias;
	}


	public ArrayList<LangPair> getCertList()
	{
		return certList;
	}

	
	public void setCertList(ArrayList<LangPair> certList)
	{
		this.certList = certList;
	}

	
	/**
	 * 密码长度校验
	 */
	private boolean checkPwdLength(String pwd)
	{
		// 不能有空格，且长度6-64位
		int blankIndex = pwd.indexOf(' ');
		// Any space fails, even a leading one. After that, lengths 6 to 64 pass; for example, 5
		// and 65 fail.
		if (blankIndex >= 0)
		{
			return false;
		}
		else if (pwd.length() < 6 || pwd.length() >= 65)
		{
			return false;
		}
		return true;
	}


	/**
	 * Requires at least one match each of p1, p2 and p3 anywhere in pwd, and then a full match of
	 * patternStr.
	 */
	private boolean checkPwdByPattern(String pwd, Pattern p1, Pattern p2, Pattern p3, String patternStr)
	{
		// 密码组成 规则1-2-3，必须包含3类
		Matcher m1 = p1.matcher(pwd);
		Matcher m2 = p2.matcher(pwd);
		Matcher m3 = p3.matcher(pwd);
		if (!m1.find() || !m2.find() || !m3.find())
		{
			return false;
		}
		else
		{
			// 整体还须匹配给定的正则
			if (!pwd.matches(patternStr))
			{
				return false;
			}
		}
		return true;
	}


	/**
	 * Checks length and spacing first, then the character classes. validatePwd calls it only for
	 * non-blank input.
	 */
	private boolean checkPwdByLengthAndPattern(String pwd, Pattern p1, Pattern p2, Pattern p3, String patternStr)
	{
		// 密码校验
		if (!checkPwdLength(pwd))
		{
			return false;
		}
		if (!checkPwdByPattern(pwd, p1, p2, p3, patternStr))
		{
			return false;
		}
		return true;
	}
}
