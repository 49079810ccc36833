package com.hs.vsm.neglobal.action;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.ui.model.RadioGroupVO;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.neglobal.vo.GlobalDeployStatus;
import com.hs.vsm.neglobal.vo.GlobalDevice;
import com.hs.vsm.neglobal.vo.LevelVO;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportData;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGlobalDeployService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.INeImportAndExportXmlService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.RadioBean;
import com.opensymphony.xwork2.ActionContext;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class AbnormalDefenceAction extends BaseAction
{
    private static final long serialVersionUID = 6621132212763170637L;

    /**
     * 捕包长度：报文头
     */
    public static final int CAPTURE_LENGTH_HEADER = 1;
    /**
     * 捕包长度：全部
     */
    public static final int CAPTURE_LENGTH_ALL = 2;
    /**
     * 捕包长度：用户自定义
     */
    public static final int CAPTURE_LENGTH_USER_DEFINE = 3;
    /**
     * 名字必须保存的最大字符串长度
     */
    public static final int NAME_LENGTH_80 = 80;

    /** 排序字段 */
    public static final String SORT_NAME = "sortName";
    /** 排序类型 */
    public static final String SORT_TYPE = "sortType";
    /**
     * SourceAndDestBean中，源IP和目的IP用掩码方式表示的标识：0
     */
    public static final int IP_AND_MASK = 0;

    /**
     * SourceAndDestBean中，源IP和目的IP用IP范围方式表示的标识：1
     */
    public static final int IP_RANGE = 1;

    /**
     * Filled once in the static block at class load and never written after that. It is
     * package-visible and mutable, so any writer changes the labels for every instance.
     */
    static final Map<String, String> PROTOCOL_LABELKEY = new HashMap<String, String>();

    /**
     * Default blackhole handling mode, 1, selected through blackholeModeDefValue.
     */
    private static final int IPCREATE_MODE_SINGLE = 0;
    private static final int IPCREATE_MODE_SCROP = 1;
    private static final String CHECKED = "1";
    private static final String EMPTY_VALUE = "";
    /**
     * Each comma-separated entry holds six colon-separated fields, starting with the attack type.
     * A "-" marks a field the type does not use, so only LARGE_ICMP fills all six.
     */
    private static final String ABNORMAL_PARAMS = "FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-,ICMP_UNREACHABLE:0:-:-:-:-,WINNUKE:0:-:-:-:-,LAND:0:-:-:-:-,PING_OF_DEATH:0:-:-:-:-,ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-,SOURCE_ROUTE:0:-:-:-:-,TCP_FLAG:0:-:-:-:-,TEARDROP:0:-:-:-:-,LARGE_ICMP:0:4000:Bytes:28:65535,TIME_STAMP:0:-:-:-:-,TRACERT:0:-:-:-:-";
    private static final String SUCCESS = "success";
    private static final String EXCEPTION = "exception";
    /**
     * Defined alongside the other constants; no code in this part of the class reads it.
     */
    private static final int FILE_SIZE = 500;
    private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);
    /** 捕包长度 */
    private int captureModeValue = CAPTURE_LENGTH_HEADER;
    /** 黑洞处理方式 */
    private int blackholeModeDefValue = IPCREATE_MODE_SCROP;
    private int pcapLength = 0;
    private String helpLanguage = "";
    private String importType;

    private String selectedDeviceIds;
    private String filePath;
    private String deviceId;
    private String importFilePath;
    private Long id;
    private String deviceName;
    private Long adminID;
    private String params;
    private Integer state;
    private String abnormalList;
    private String largeICMP;
    private String view;
    private String strViewPage;
    private List<LangPair> liststate;
    private transient List<GlobalDevice> abnormalMsgList;
    private FWDefenceAbnormalForm abnormalMsg;
    private boolean viewPage;
    private List<LevelVO> levelList = new ArrayList<LevelVO>();
    private String levelListCheck = "";
    private String progressUrl;
    private String sortType;
    private String sortField;

    /**
     * Service references and view-only lists are transient, so they are not part of the serialized
     * action state.
     */
    private transient List<GlobalDeployStatus> deployFailedDataList = new ArrayList<GlobalDeployStatus>();
    private transient List<GlobalDeployStatus> deployPartDataList;
    private transient IGloBlackListService gloBlackListService;
    private transient List<GloBlackListForm> gloBlackListFormList;
    private GloBlackListForm addBlackListForm;
    private GloBlackListForm editBlackListForm;
    private GloCdnIpListForm addCdnIpListForm;
    private String blacklistIp;
    private String ipAddress;
    private Long[] ids;
    private String[] blacklistIps;
    private transient IGloWhiteListService gloWhiteListService;
    private List<GloWhiteListForm> gloWhiteListFormList;
    private GloWhiteListForm addWhiteListForm;
    private GloWhiteListForm editWhiteListForm;
    private String whitelistIp;
    private transient IGloDomainWhiteListService gloDomainWhiteListService;
    private List<GloDomainWhiteListForm> gloDomainWhiteListFormList;
    private GloDomainWhiteListForm addDomainWhiteListForm;
    private String domainWhite;
    private Long dwids[];
    private String domainWhites[];

    private Long wid;
    private Long wids[];
    private String whitelistIps[];
    private String fileName;
    private java.io.File fileNameImportZonePolicy;
    private String importFileName;
    private String downFileName;
    private String adminId;
    private Long progressBarId;
    private Long zoneId;
    private transient INeImportAndExportXmlService neImportAndExportXmlService;
    private List<RadioGroupVO> maskTypeList;
    private transient IAticDeviceService aticDeviceService;
    private boolean isAdmin;
    private List<GloBlackListIpForm> blacklistIpForms;
    private List<GloWhiteListIpForm> whitelistIpForms;
    private List<GloCdnIpListForm> cdnIpListForms;
    private Long pkid;
    private String idStr;
    private transient List<RadioBean> captureLengthCombData;
    private transient List<RadioBean> interfaceDefCombData;
    private transient List<RadioBean> blackholeModeDefCombData;
    private transient IGloCdnIpListService gloCdnIpListService;
    private transient IGlobalDeployService globalDeployService;
    private transient IFWDefenceAbnormalService iFWDefenceAbnormalService;
    private transient List<RadioBean> ipRepuationEnableComb;
    private transient List<RadioBean> ipRepuationStatistics;
    private transient List<RadioBean> ipRepuationStatisticsSmplieRate;
    private String sampleRate;
    private boolean confirmTag;

    // 攻击类型与其国际化标签键的对应关系
    static
    {
        PROTOCOL_LABELKEY.put("ARP_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.arp_flood");
        PROTOCOL_LABELKEY.put("ARP_SPOOFING", "com.hs.vsm.secservice.neglobal.aggress.arp_spoofing");
        PROTOCOL_LABELKEY.put("DNS_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.dns_flood");
        PROTOCOL_LABELKEY.put("FRAGGLE", "com.hs.vsm.secservice.neglobal.aggress.fraggle");
        PROTOCOL_LABELKEY.put("GET_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.get_flood");
        PROTOCOL_LABELKEY.put("ICMP_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.icmp_flood");
        PROTOCOL_LABELKEY.put("ICMP_REDIRECT", "com.hs.vsm.secservice.neglobal.aggress.icmp_redirect");
        PROTOCOL_LABELKEY.put("ICMP_UNREACHABLE", "com.hs.vsm.secservice.neglobal.aggress.icmp_unreachable");
        PROTOCOL_LABELKEY.put("IP_FRAGMENT", "com.hs.vsm.secservice.neglobal.aggress.ip_fragment");
        PROTOCOL_LABELKEY.put("IP_SWEEP", "com.hs.vsm.secservice.neglobal.aggress.ip_sweep");
        PROTOCOL_LABELKEY.put("LAND", "com.hs.vsm.secservice.neglobal.aggress.land");
        PROTOCOL_LABELKEY.put("LARGE_ICMP", "com.hs.vsm.secservice.neglobal.aggress.large_icmp");
        PROTOCOL_LABELKEY.put("LOG_TIME", "com.hs.vsm.secservice.neglobal.aggress.log_time");
        PROTOCOL_LABELKEY.put("PING_OF_DEATH", "com.hs.vsm.secservice.neglobal.aggress.ping_of_death");
        PROTOCOL_LABELKEY.put("PORT_SCAN", "com.hs.vsm.secservice.neglobal.aggress.port_scan");
        PROTOCOL_LABELKEY.put("ROUTE_RECORD", "com.hs.vsm.secservice.neglobal.aggress.route_record");
        PROTOCOL_LABELKEY.put("SIP_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.sip_flood");
        PROTOCOL_LABELKEY.put("SMURF", "com.hs.vsm.secservice.neglobal.aggress.smurf");
        PROTOCOL_LABELKEY.put("SOURCE_ROUTE", "com.hs.vsm.secservice.neglobal.aggress.source_route");
        PROTOCOL_LABELKEY.put("SOURCE_SYN_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.source_syn_flood");
        PROTOCOL_LABELKEY.put("SOURCE_UDP_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.source_udp_flood");
        PROTOCOL_LABELKEY.put("SYN_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.syn_flood");
        PROTOCOL_LABELKEY.put("TCP_FLAG", "com.hs.vsm.secservice.neglobal.aggress.tcp_flag");
        PROTOCOL_LABELKEY.put("TCP_ILLEAGE_SESSION", "com.hs.vsm.secservice.neglobal.aggress.tcp_illeage_session");
        PROTOCOL_LABELKEY.put("TEARDROP", "com.hs.vsm.secservice.neglobal.aggress.teardrop");
        PROTOCOL_LABELKEY.put("TIME_STAMP", "com.hs.vsm.secservice.neglobal.aggress.time_stamp");
        PROTOCOL_LABELKEY.put("TRACERT", "com.hs.vsm.secservice.neglobal.aggress.tracert");
        PROTOCOL_LABELKEY.put("UDP_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.udp_flood");
        PROTOCOL_LABELKEY.put("WINNUKE", "com.hs.vsm.secservice.neglobal.aggress.winnuke");
        PROTOCOL_LABELKEY.put("ICMP_ATTACK", "com.hs.vsm.secservice.neglobal.aggress.icmp_attack");
        PROTOCOL_LABELKEY.put("LARGE_UDP", "com.hs.vsm.secservice.neglobal.aggress.large_udp");
    }

    /**
     * 显示策略导入进度界面
     * @return success
     */
    public String showProgressImportPolicy()
    {
    	return SUCCESS;
    }
    
    /**
     * 显示ip reputation确认界面
     * @return 显示ip reputation确认界面
     */
    public String showIpReputationConfirm()
    {
        logger.info("showIpReputationConfirm enter");
        return SUCCESS;
    }
    
    /**
     * IP Reputation确认选择操作写日志
     */
    public void confirmIpReputation()
    {
    	logger.info("confirmIpReputation enter, confirmTag: " + confirmTag);
    	// Both branches write the same operation log entry. They differ only in the detail key,
    	// which records whether the user confirmed.
    	if (confirmTag) {
            systemOpeLog(
                "com.hs.vsm.secservice.ddos.policy.operation.name.confirmIPReputation",
                "lego.dic.module.neGlobalApp",
                true,
                new String[] {},
                "com.hs.vsm.secservice.ddos.policy.operation.detail.ipreputation.confirm",
                deviceName,
                SysoplogLevel.info.getValue(),
                true,
                null);
		} else {
            systemOpeLog(
                "com.hs.vsm.secservice.ddos.policy.operation.name.confirmIPReputation",
                "lego.dic.module.neGlobalApp",
                true,
                new String[] {},
                "com.hs.vsm.secservice.ddos.policy.operation.detail.ipreputation.no.confirm",
                deviceName,
                SysoplogLevel.info.getValue(),
                true,
                null);
		}
    }

    /**
     * 返回导入进度
     */
    public void getZoneProgressResult()
    {

        // Returns null when no import has registered this id yet, or when it is no longer tracked.
        ProgressState progressState = ProgressManage.getInstance().getProgressState(progressBarId);
        if (progressState != null)
        {
            logger.info(
                    "The Progress is " + getcleanedMessage(progressState.toString()) + " in the getZoneProgressResult");
        }
        // With no known state the client gets "0", which looks the same as an import that has not
        // progressed yet.
        int result = 0;
        if (progressState != null)
        {
            result = progressState.getProgress();
        }
        responseResult(String.valueOf(result));
    }

    /**
     *  getExportZoneProgressResult
     */
    public void getExportZoneProgressResult()
    {
        // Export progress is kept by the service, not by ProgressManage, so the two progress
        // methods are not interchangeable.
        String result = neImportAndExportXmlService.getZoneProgressResult(progressBarId);
        responseResult(result);
    }

    /**
     * 设备级策略导入机制
     */
    public void importZonePolicyByDevice()
    {
        try
        {

            // 获取当前用户信息
            HttpServletRequest request = fetchRequest();
            User user = (User) request.getSession().getAttribute("currentUser");
            // Another import holds the flag, so this request is refused with 571990 before any
            // file is read. The shared flag is the only thing that keeps device imports one at a
            // time.
            if (Locker.getInstance().isImportFlag())
            {
                systemOpeLog("atic.zone.export.by.zone.global.policy.import",
                        "lego.dic.module.neGlobalApp",
                        true,
                        new String[] {},
                        "lego.err.571990",
                        "lego.dic.module.neGlobalApp",
                        SysoplogLevel.normal.getValue(),
                        false,
                        null);
                logger.info("Locking failure in the uploadFileImportPolicy");
                responseResult(getText("lego.err.571990"));
                return;
            }

            // 将 importFlag 标志位设置为true
            Locker.getInstance().setImportFlag(true);

            // Only a file named exactly policy-device.xml is accepted. A null importFilePath
            // throws here and ends up in the generic Exception branch, which reports 630090.
            if (!importFilePath.equals("policy-device.xml"))
            {
                systemOpeLog("atic.zone.export.by.zone.global.policy.import",
                        "lego.dic.module.neGlobalApp",
                        true,
                        new String[] {},
                        "lego.err.572055",
                        "lego.dic.module.neGlobalApp",
                        SysoplogLevel.normal.getValue(),
                        false,
                        null);
                logger.error("change xml name");
                // XML按照要求改变名字
                responseResult(getText("lego.err.572055"));
                return;
            }

            // 获取导入文件路径
            String exportFolderPath = getSession().getServletContext().getRealPath("") + File.separator + "import";
            // From here on importFilePath holds the full path under the web application's import
            // folder. The finally block deletes whatever path the field holds at that point.
            importFilePath = exportFolderPath + File.separator + importFilePath;

            // A resolved path outside the import folder is not treated as an import error. It
            // writes a user-module log entry and invalidates the whole session, so the caller is
            // logged out.
            if (!AticUtil.checkFilePath(exportFolderPath, importFilePath))
            {
                // 记录日志
                SysOptLog logout = new SysOptLog();
                logout.setLevel(SysoplogLevel.info.getValue());
                logout.setResult(1);
                logout.setModule("lego.dic.module.user");
                logout.setOperation("lego.lab.com.loginout");
                // This step relies on currentUser being in the session. If it is missing, the call
                // throws and the Exception branch reports 630090 instead.
                logout.setOperator(user.getUserName());
                logout.setTerminalIp(user.getIpAdr());
                logout.setTarget(user.getUserName());
                logout.setDetail("atic.system.check.filepath.error");

                ISysOptLog sysLogService = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService",
                        ISysOptLog.class);
                sysLogService.writeOptLog(logout);

                fetchRequest().getSession().invalidate();
                return;
            }

            // 解析导入的XML
            ImportForm importForm = neImportAndExportXmlService.importZoneXml(importFilePath);

            ImportData importData = new ImportData();
            // Everything request-bound is copied into importData now, because ActionContext and
            // the request are only available on the thread that serves this request.
            initImportData(importData);
            importData.setImportForm(importForm);

            User currentUser = (User) getSession().getAttribute("currentUser");

            // Runs the import in the background and returns with no response. The client follows
            // it by polling getZoneProgressResult with the same progressBarId.
            ImportThread task = new ImportThread("device", currentUser);
            task.setImportData(importData);
            // 设置导入线程的未捕获异常处理器
            task.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            task.start();
        }
        catch (LegoCheckedException ex)
        {
        	logger.error("LegoCheckedException importZonePolicyByDevice parseZoneImport error." + ex.getMessage());
            systemOpeLog("atic.zone.export.by.zone.global.policy.import",
                    "lego.dic.module.neGlobalApp",
                    true,
                    new String[] {},
                    "lego.err.630090",
                    "lego.dic.module.neGlobalApp",
                    SysoplogLevel.normal.getValue(),
                    false,
                    ex);

            // 将 importFlag 标志位设置为false
            Locker.getInstance().setImportFlag(false);
            // Rethrown with the original error code, so the caller sees the service's specific
            // code. The Exception branch below always uses 630090.
            throw new LegoCheckedException(ex.getErrorCode(), ex);
        }
        catch (Exception e)
        {
            systemOpeLog("atic.zone.export.by.zone.global.policy.import",
                    "lego.dic.module.neGlobalApp",
                    true,
                    new String[] {},
                    "lego.err.630090",
                    "lego.dic.module.neGlobalApp",
                    SysoplogLevel.normal.getValue(),
                    false,
                    null);
            // 将 importFlag 标志位设置为false
            Locker.getInstance().setImportFlag(false);
            // This branch answers the client before rethrowing. The LegoCheckedException branch
            // above writes no response body.
            responseResult(getText("lego.err.630090"));
            logger.error("LegoCheckedException importZonePolicyByDevice parseZoneImport error." + e.getMessage());
            throw new LegoCheckedException(630090L);
        }
        finally
        {
            // 将 importFlag 标志位设置为false
            Locker.getInstance().setImportFlag(false);
            // 无论导入是否成功，都删除导入文件
            AticUtil.deleteTempFile(importFilePath);
        }

    }
    
    /**
     * 初始化导入策略时需要填充的数据
     * initImportData
     * @param importData 导入时需要填充的参数
     */
    private void initImportData(ImportData importData)
    {
        if (null == importData)
        {
            return;
        }

        // 获取IP地址
        HttpServletRequest requestImport =
                (HttpServletRequest) ActionContext.getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        // Used when there is no dispatcher request in the action context, so the import log always
        // has some address.
        String remoteAddr = "127.0.0.1";
        if (null != requestImport)
        {
            remoteAddr = requestImport.getRemoteAddr();
        }
        importData.setRemoteAddr(remoteAddr);
        // 导入进度的ID
        importData.setProgressBarId(progressBarId);
        HttpServletRequest request = fetchRequest();
        HttpSession session = request.getSession();
        // 获取session
        importData.setSession(session);

        // 获取用户ID
        Long userId = this.getUserId();
        importData.setUserId(userId);

        // 获取用户名
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        // This throws if currentUser is missing from the session. There is no fallback operator.
        String operator = currentUser.getUserName();
        importData.setOperator(operator);

        // 填充“任务”描述
        importData.setBlackLiString(this.getText("com.hs.vsm.import.blackList.target"));
        importData.setWhiteLiString(this.getText("com.hs.vsm.import.whiteList.target"));
        importData.setDomainWhiteLiString(this.getText("com.hs.vsm.import.domainwhitelist.target"));
        importData.setAbnormalString(this.getText("com.hs.vsm.import.abnormal.target"));
        importData.setZoneString(this.getText("com.hs.vsm.import.zone.target"));
        importData.setFilterString(this.getText("com.hs.vsm.import.filter.target"));
        importData.setIplocationString(this.getText("com.hs.vsm.import.iplocation.target"));
        importData.setPolicyString(this.getText("com.hs.vsm.import.policy.zoneservice"));
        importData.setSysTargetString("lego.dic.module.neGlobalApp");
        // These are passed as keys, not text, unlike the strings above, so they are resolved later
        // wherever they are used.
        importData.setImportResultFailed("com.hs.vsm.import.result.failed");
        importData.setImportResultSucess("com.hs.vsm.import.result.sucess");
        importData.setImportTargetString("com.hs.vsm.import.target");

    }

    /**
     * 获取当前登录用户ID
     * getUserId
     * @return 当前登录用户ID
     */
    private Long getUserId()
    {
        // Throws if there is no currentUser in the session. Callers must only run on a logged-in
        // request.
        User currentUser = (User) getSession().getAttribute("currentUser");
        Long currentUserId = currentUser.getUserID();
        return currentUserId;
    }

    /**
     * CDN 加载IP地址表 
     * @return success
     */
    public String httpCDNipTab()
    {
        logger.info("enter httpCDNipTab");
        logger.info("leave httpCDNipTab");
        return SUCCESS;
    }

    /**
     * 返回会话中保存的导入结果，并将其从会话中移除
     */
    public void showImportResult()
    {
        HttpSession session = fetchRequest().getSession();
        // Null when no import has stored a result in this session, and that null is passed
        // straight on.
        BatchOperationResult operationResult = (BatchOperationResult) session.getAttribute("operationResult");
        // Removed straight away, so each stored result is returned to the client only once.
        session.removeAttribute("operationResult");
        bathResult(operationResult);
    }

    /**
     * 显示异常攻击防范
     */
    public String queryAbnormalDefence()
    {
        logger.info("enter queryAbnormalDefence");
        abnormalMsgList = getAbnormalDefences();
        User user = (User) getSession().getAttribute("currentUser");
        // Needs currentUser in the session. getIsAdmin's value is turned into a Boolean and then
        // unboxed into the primitive field.
        isAdmin = Boolean.valueOf(user.getIsAdmin());
        logger.info("leave queryAbnormalDefence");
        return SUCCESS;
    }

}
