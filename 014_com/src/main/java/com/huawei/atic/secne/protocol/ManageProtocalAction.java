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

/**
 * Struts-style action that prepares the edit forms for a security device's management protocols
 * (SNMP, Telnet/STelnet, FTP, log IP, flow and cluster settings). Each edit method checks the
 * user's access to the device's moid and fills fields for the page. Each returns "success" or
 * throws LegoCheckedException with a numeric error code.
 */
public class ManageProtocalAction extends BaseAction {
    /** log */
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /** 大类属性：采集器 **/
    public static final String COLLECTOR_MAIN_TYPE = "atic.portal.mainType.collector";

    /**
     * These bounds are exposed as public constants for other code to use. The MAX_LENGTH values
     * are one more than the number in their names.
     */
    public static final int MIN_LENGTH_0 = 0;
    public static final int MIN_LENGTH_1 = -1;
    public static final int READ_WRITE_MIN_LENGTH = 6;
    public static final int MAX_LENGTH_32 = 33;
    public static final int MAX_LENGTH_64 = 65;
    public static final int START_DELAY_DEFAULT = 1;
    public static final int END_DELAY_DEFAULT = 10;
    public static final int SSH_PUBLICKEY_NULL = 0;
    private static List<LangPair> lstauthProtocol = null;

    private static final long serialVersionUID = -1057520591759045317L;

    private static final long NUM_5 = 5L;

    /** 协议模板最大数量 **/
    private static final int MAXPROTEMPLATENUM = 100;

    /** 采集器状态 - 入网/在网 */
    private static final int COLLECTOR_STATUS_IN = 1;

    private static List<LangPair> lstencryptProtocol;

    List<AticDeviceRouterForm> flowFormList;

    List<AticDeviceRouterForm> existList;

    private transient TemplateVO snmpTemplate;

    private transient TelnetTemplateVO telnetTemplate;

    private transient FtpVO ftpTemplate;

    private transient RestfulDdosVO restfulDdosTemplate;

    private List<LangPair> lstAuthtemp;

    private List<LangPair> lstTelAuthtemp;

    private List<LangPair> lstPrivateLevel;

    private List<LangPair> lstsnmpv1temp;

    private List<LangPair> lstsnmpv2temp;

    private List<LangPair> lstsnmpv3temp;

    private List<LangPair> lstTelnettemp;

    private List<LangPair> lstStelnettemp;

    private AticDeviceRouter aticDeviceRouter;

    private String flowIdList;

    private boolean isSupportOutbound = false;

    private String hasTel;

    private List<LangPair> sampleModeList;

    private transient TemplateVO snmpTempate;

    private String adminId;

    private Long templateID;

    private Integer sauthMode;

    private String authModeName;

    private String sauthModeName;

    static {
        // 初始化要显示的值
        lstauthProtocol = new ArrayList<LangPair>(3);
        // Each pair is a display label and a numeric code string, and codes start at 1. Code 1
        // carries an empty label.
        lstauthProtocol.add(new LangPair("", "1"));
        lstauthProtocol.add(new LangPair("HMACMD5", "2"));
        lstauthProtocol.add(new LangPair("HMACSHA", "3"));
        lstencryptProtocol = new ArrayList<LangPair>(3);
        // Encryption codes run from 1 to 4, and code 1 again has an empty label.
        lstencryptProtocol.add(new LangPair("", "1"));
        lstencryptProtocol.add(new LangPair("DES", "2"));
        lstencryptProtocol.add(new LangPair("AES128", "3"));
        lstencryptProtocol.add(new LangPair("AES256", "4"));
    }

    private Long moid;

    private String simpleSystemName;

    public String getSimpleSystemName() {
        return simpleSystemName;
    }

    public void setSimpleSystemName(String simpleSystemName) {
        this.simpleSystemName = simpleSystemName;
    }

    private String logIp;

    private String ipAddress;

    private String deviceName;

    private File privateKeyFile;

    private String neIDsStr;

    private String testOid;

    private String sshPublicKey;

    private String logPwd;

    private boolean encryptType;

    private int deviceType;

    private int logSwitchValue;

    private List<AticDevice> firewallList;

    private List<AticDevice> fireDeviceList;

    private String neIds;

    private String deviceIdList;

    private transient IAticDeviceService aticDeviceService;

    private int isClusterNfa;

    private String addNeTestFlag = "false";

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

    private String snmpReadComm;

    private String snmpWriteComm;

    private String v3securityName;

    private String v3contextName;

    private String v3contextEngineId;

    private String v3authProtocol;

    private String v3authPwd;

    private String v3encryptProtocol;

    private String v3encryptPwd;

    private Boolean clusterOutbound = false;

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

    private transient ISysOptLog sysLogService;

    private Boolean restfulDdosEnable;

    private Integer restfulDdosType;

    private Integer restfulDdosPort;

    private String restfulDdosIp;

    private String restfulDdosUser;

    private String restfulDdosPassword;

    private String restfulCertAlias;

    private ArrayList<LangPair> certList;

    public String sendEditConfig() {
        List<Long> moIdList = new ArrayList<Long>();
        // Long.parseLong throws NumberFormatException when neIDsStr is null or not numeric, so
        // this line fails before the later blank check is reached.
        moIdList.add(Long.parseLong(neIDsStr));
        BisUtil.checkUserSecurity(moIdList);
        Node neNode = resourceService.getDeviceDetailInfo(Long.parseLong(neIDsStr));
        if (null == neNode) {
            throw new LegoCheckedException(660020L);
        }
        // The page receives the string "true" or "false" depending on whether the node has a
        // Telnet protocol entry keyed by TelnetPara's class name.
        if (neNode.getManagementProtocolMap().containsKey(TelnetPara.class.getName())) {
            fetchRequest().setAttribute("hasTelnet", "true");
        } else {
            fetchRequest().setAttribute("hasTelnet", "false");
        }
        // 判断设备是否属于集群
        boolean flag = clusterService.isBelongCluster(Long.valueOf(neIDsStr));
        // true 属于集群 false 不属于集群
        if (flag) {
            // The cluster flag is passed to the page as the string "1" for cluster members and "0"
            // otherwise.
            isClusterNfa = 1;
        } else {
            isClusterNfa = 0;
        }
        fetchRequest().setAttribute("cluster", String.valueOf(isClusterNfa));
        // A blank neIDsStr raises error 570505. Otherwise the raw string is handed to the page as
        // neIDs.
        if (!StringUtils.isNotBlank(neIDsStr)) {
            logger.error("neIDsStr is null");
            throw new LegoCheckedException(570505L);
        } else {
            fetchRequest().setAttribute("neIDs", neIDsStr);
        }
        return "success";
    }

    public String secNeEditRoute() {
        // A blank neIDsStr raises error 570505. Otherwise the raw string is passed through as
        // neIDs.
        if (!StringUtils.isNotBlank(neIDsStr)) {
            logger.error("neIDsStr is null");
            throw new LegoCheckedException(570505L);
        } else {
            fetchRequest().setAttribute("neIDs", neIDsStr);
        }
        return "success";
    }

    public String secNeEditNfaCluster() {
        // A blank neIDsStr raises error 570505. Otherwise the raw string is passed through as
        // neIDs.
        if (!StringUtils.isNotBlank(neIDsStr)) {
            logger.error("neIDsStr is null");
            throw new LegoCheckedException(570505L);
        } else {
            fetchRequest().setAttribute("neIDs", neIDsStr);
        }
        return "success";
    }

    public String editClusterDevices() {
        // The user security check runs only when moid is set, but the cluster device lookup below
        // runs either way.
        if (null != moid) {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moid);
            BisUtil.checkUserSecurity(moIdList);
        }
        // The devices returned for the cluster identified by moid are exposed to the page as
        // fireDeviceList.
        fireDeviceList = aticDeviceService.getDeviceListByClusterId(moid);
        return "success";
    }

    public String editSnmpFra() {

        // 加载SNMP模板选择事件显下拉框中的数据
        lstsnmpv1temp = new ArrayList<LangPair>();
        List<SnmpPara> snmpv1Lst = getSnmpLstByVer("v1");
        if (null != snmpv1Lst) {
            for (SnmpPara snmpPar : snmpv1Lst) {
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

        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        // The access check runs after the template lists are built but before any device data is
        // read.
        BisUtil.checkUserSecurity(moIdList);
        Node neNode = resourceService.getDeviceDetailInfo(moid);
        ipAddress = neNode.getIpAddress();
        Map<String, Protocol> map = neNode.getManagementProtocolMap();
        // SNMP相关配置
        if (map.containsKey(SnmpPara.class.getName())) {
            SnmpPara snmp = (SnmpPara) map.get(SnmpPara.class.getName());
            snmpTemplate = new TemplateVO(snmp);
        } else {
            // With no SNMP entry on the node, the form defaults to SNMPv3 with 5 retries, timeout
            // 5, port 161 and HMACMD5 authentication.
            snmpTemplate = new TemplateVO();
            snmpTemplate.setVersion(3);
            snmpTemplate.setRetries(5);
            snmpTemplate.setTimeout(5);
            snmpTemplate.setPort(161);
            snmpTemplate.setAuthProtocol("HMACMD5");
        }
        return "success";
    }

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
            // Same defaults as editSnmpFra, but this path also logs an error, and the router
            // record is loaded afterwards in either case.
            snmpTemplate = new TemplateVO();
            snmpTemplate.setVersion(3);
            snmpTemplate.setRetries(5);
            snmpTemplate.setTimeout(5);
            snmpTemplate.setPort(161);
            snmpTemplate.setAuthProtocol("HMACMD5");
            logger.error("ManageProtocalAction.editSnmpRouterFra() init snmp failed");
        }
        aticDeviceRouter = aticDeviceRouterService.findByMoId(moid);
        return "success";
    }

    public String editFlowRouterFra() {
        sampleModeList = new ArrayList<LangPair>();
        // Only the manual sample mode, with code "1", is offered.
        sampleModeList.add(new LangPair(getText("vsm.secne.ddos.device.flow.manual"), "1"));
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        aticDeviceRouter = aticDeviceRouterService.findByMoId(moid);
        return "success";
    }

    public String secNEEditFlowFra() {
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(moid);
        if (null == aticDevice) {
            throw new LegoCheckedException(201L);
        }
        ipAddress = aticDevice.getIpAddress();
        List<AticDeviceNfaRouter> aticDeviceNfaRouterList = aticDeviceNfaRouterService.findByNfaId(moid);
        List<Long> paramters = new ArrayList<Long>();
        // Router IDs linked to this NFA device are collected. When there are none, the query below
        // receives an empty list.
        if ((null != aticDeviceNfaRouterList) && (!aticDeviceNfaRouterList.isEmpty())) {
            for (AticDeviceNfaRouter entity : aticDeviceNfaRouterList) {
                paramters.add(Long.valueOf(entity.getRouterId()));
            }
        }
        List<AticDeviceRouter> list = aticDeviceRouterService.queryListByMoId(paramters);
        // existList is built only when routers are found. Otherwise it keeps its previous value,
        // which may be null.
        if ((null != list) && (!list.isEmpty())) {
            // 编辑
            existList = new ArrayList<AticDeviceRouterForm>();
            for (AticDeviceRouter entity : list) {
                AticDeviceRouterForm form = new AticDeviceRouterForm();
                form.setMoId(entity.getMoId());
                // The form name is taken from the router's parameter object, while all other
                // fields come directly from the router.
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

    public String editTelnetFra() {
        // 新建页面显示参数
        lstAuthtemp = new ArrayList<LangPair>();
        // SSH auth choices: 0 is password and 1 is RSA key.
        lstAuthtemp.add(new LangPair(getText("lego.dic.auth.pwd"), "0"));
        lstAuthtemp.add(new LangPair(getText("lego.dic.auth.rsa"), "1"));

        // TELNET认证方式选择事件显下拉框中的数据
        lstTelAuthtemp = new ArrayList<LangPair>();
        // Telnet auth choices: 0 is none, 1 is user and 2 is password.
        lstTelAuthtemp.add(new LangPair(getText("lego.dic.auth.none"), "0"));
        lstTelAuthtemp.add(new LangPair(getText("lego.dic.auth.user"), "1"));
        lstTelAuthtemp.add(new LangPair(getText("lego.dic.auth.pwd"), "2"));

        lstTelnettemp = new ArrayList<LangPair>();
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
        // Privilege levels are offered from 0 to 15 inclusive, with the same string used as both
        // label and value.
        for (int i = 0; i < 16; i++) {
            lstPrivateLevel.add(new LangPair(i + "", i + ""));
        }

        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        Node neNode = resourceService.getDeviceDetailInfo(moid);
        ipAddress = neNode.getIpAddress();
        // The key is fetched using the IP address taken from the resource node just above.
        sshPublicKey = getDdosDevSshPublicKey(ipAddress);
        // 管理协议相关
        Map<String, Protocol> map = neNode.getManagementProtocolMap();
        // Telnet相关配置
        if (map.containsKey(TelnetPara.class.getName())) {
            TelnetPara tel = (TelnetPara) map.get(TelnetPara.class.getName());
            telnetTemplate = new TelnetTemplateVO(tel);
            // Protocol type 0 is plain Telnet, whose auth codes are 0 none, 1 user, and anything
            // else password. Any other type is treated as STelnet, where 0 is password and
            // anything else is RSA. These codes match the values in lstTelAuthtemp and lstAuthtemp
            // above.
            if (0 == telnetTemplate.getPrototolType()) {
                if (0L == telnetTemplate.getAuthMode()) {
                    authModeName = getText("lego.dic.auth.none");
                } else if (1L == telnetTemplate.getAuthMode()) {
                    authModeName = getText("lego.dic.auth.user");
                } else {
                    authModeName = getText("lego.dic.auth.pwd");
                }
            } else {
                // The numeric STelnet mode is kept so the page can preselect it. For plain Telnet
                // only the display name is set and sauthMode stays unset.
                sauthMode = telnetTemplate.getAuthMode();
                if (0L == telnetTemplate.getAuthMode()) {
                    sauthModeName = getText("lego.dic.auth.pwd");
                } else {
                    sauthModeName = getText("lego.dic.auth.rsa");
                }
            }
        } else {
            // With no stored Telnet settings the form defaults to STelnet (type 1) with password
            // auth (0) on port 22. Login and response timeouts default to NUM_5, which is 5.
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
        // The device is looked up by IP address, and its stored SSH public key is returned as is.
        AticDevice device = aticDeviceService.getDeviceByIp(ddosIpAddress);
        return device.getSshPublicKey();
    }
    public String editFtpFra() {
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice device = aticDeviceService.getDeviceByMoid(moid);
        if (null == device) {
            throw new LegoCheckedException(201L);
        }
        ftpTemplate = new FtpVO();
        // The FTP form is filled straight from the device record rather than from a template.
        ftpTemplate.setProtocolType(device.getFtpType());
        ftpTemplate.setPort(device.getFtpPort());
        ftpTemplate.setLoginUser(device.getFtpUser());
        ftpTemplate.setLoginPwd(device.getFtpPassword());
        return "success";
    }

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
        logSwitchValue = device.getEncryptType();
        // Only an encryptType value of 1 turns the checkbox on. logSwitchValue keeps the raw value
        // for the page.
        if(device.getEncryptType() == 1){
            encryptType = true;
        }else{
            encryptType = false;
        }
        return "success";
    }

    public String editClusterKey() {
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice device = aticDeviceService.getDeviceByMoid(moid);
        if (null == device) {
            throw new LegoCheckedException(201L);
        }
        // Only the log password is loaded for the cluster key form.
        logPwd = device.getLogPwd();
        return "success";
    }


    /**
     * 根据不同的SNMP版本获得SNMP模板列表
     */
    public List<SnmpPara> getSnmpLstByVer(String version) {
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
        // Maps the version label to the stored SNMP version code: v1 is 0, v2c is 1 and v3 is 3.
        // Any other label returns null before the template service is queried. Only the first page
        // of at most MAXPROTEMPLATENUM (100) templates is read, so templates beyond 100 are not
        // offered.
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
        List<TelnetPara> telnetLst = null;
        Properties pro1 = new Properties();
        if ("Telnet".equals(type)) {
            pro1.put("protocolType", 0);
        } else if ("STELNET".equals(type)) {
            pro1.put("protocolType", 1);
        }
        // Telnet maps to protocolType 0 and STELNET to 1. Any other type adds no protocolType
        // filter. Paging here uses the inherited start and pageSize values rather than
        // MAXPROTEMPLATENUM, so the list length depends on the request's paging state.
        Paging paging1 = templateService.getTemplateList(pro1, TelnetPara.class.getName(), start, pageSize);
        if (null != paging1) {
            telnetLst = paging1.getData();
        }
        return telnetLst;
    }
}
