/*
 * Handles the pages and AJAX calls of a device-wide attack-defence screen: abnormal-attack
 * settings, IP blacklists and whitelists, domain whitelists, proxy (CDN) IP lists, policy XML
 * import, deploy and cancel tasks, IP location and config save. Request values arrive through
 * setters. Each handler checks the user's rights on the device ids with BisUtil.checkUserSecurity,
 * calls an injected service, logs the operation, and answers through responseResult or a result
 * name. Import runs in order: uploadFileImportPolicy stores the file under a fixed name,
 * importZonePolicyByDevice parses it and starts a thread, and progress and cancel calls follow it
 * by progressBarId. Locker flags and session attributes hold state shared across requests.
 */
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
import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.huawei.atic.device.model.AticDevice;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.apache.commons.lang3.StringUtils;
import com.hs.lego.core.sdk.util.BaseCommonUtil;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.atic.util.SystemToolFactory;
import com.hs.lego.core.sdk.file.util.FileUtil;
import com.hs.lego.core.system.syslog.service.SysOptLogImpl;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Locale;
import org.apache.struts2.ServletActionContext;
import com.hs.vsm.neglobal.util.UpdateDeployState;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.util.CommonUtil;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Fields carry the request parameters bound through the setters and the data the pages read back
 * through the getters. Services, the logger and several lists are transient, so the default
 * serialization in writeObject and readObject leaves them out.
 */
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
     * Maps the attack key, which is the first colon field of each params entry, to its message
     * key. patchSelectedAbnormalForm looks the key up exactly as given and drops unknown keys.
     * convLabel trims the key first and falls back to the raw key, so an unlisted attack still
     * appears in the edit list but not in the overview column.
     */
    static final Map<String, String> PROTOCOL_LABELKEY = new HashMap<String, String>();

    /**
     * The numbering matches the blackhole radio keys built in initBlackholeModeDefComb, where key
     * 1 carries the auto label and key 0 the label key ending in third. blackholeModeDefValue
     * starts at the value 1.
     */
    private static final int IPCREATE_MODE_SINGLE = 0;
    private static final int IPCREATE_MODE_SCROP = 1;
    private static final String CHECKED = "1";
    private static final String EMPTY_VALUE = "";
    /**
     * Holds fourteen unchecked entries. Only LARGE_ICMP carries a value, which convToVo reads as
     * value 4000, unit Bytes and range 28 to 65535. editAbnormalDefence, saveAbnormalDefence and
     * convParams each spell the same default text out as their own literal, so those copies do not
     * follow a change made here.
     */
    private static final String ABNORMAL_PARAMS = "FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-,ICMP_UNREACHABLE:0:-:-:-:-,WINNUKE:0:-:-:-:-,LAND:0:-:-:-:-,PING_OF_DEATH:0:-:-:-:-,ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-,SOURCE_ROUTE:0:-:-:-:-,TCP_FLAG:0:-:-:-:-,TEARDROP:0:-:-:-:-,LARGE_ICMP:0:4000:Bytes:28:65535,TIME_STAMP:0:-:-:-:-,TRACERT:0:-:-:-:-";
    private static final String SUCCESS = "success";
    private static final String EXCEPTION = "exception";
    private static final int FILE_SIZE = 500;
    private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);
    /** 捕包长度 */
    private int captureModeValue = CAPTURE_LENGTH_HEADER;
    /** 黑洞处理方式 */
    private int blackholeModeDefValue = IPCREATE_MODE_SCROP;
    /**
     * Zero means no custom capture length. saveAbnormalDefence accepts 0 in user-defined mode and
     * then leaves the stored length alone, and initcaptureComb keeps 0 when the record has no
     * length.
     */
    private int pcapLength = 0;
    /**
     * Set to zh_cn or en by showImportZoneByDev, based on the user's locale.
     */
    private String helpLanguage = "";
    /**
     * The value device makes uploadFileImportPolicy store the file as policy-device.xml and makes
     * cancelImport log under the neGlobalApp module. Any other value gives policy-zone.xml and the
     * ddosApp module.
     */
    private String importType;

    /**
     * editAbnormalDefence and isSupportInterfaceDefense read this as one numeric id.
     * startIpLocation, stopIpLocation and doSaveConfig read it as a semicolon-separated list, and
     * validateSelectedDeviceIds checks that list form.
     */
    private String selectedDeviceIds;
    private String filePath;
    /**
     * May arrive as a comma-separated list. Most list and add handlers keep only the first id and
     * write it back into this field, so later steps of the same request see the single id.
     */
    private String deviceId;
    /**
     * Starts as the bare file name answered by uploadFileImportPolicy. importZonePolicyByDevice
     * overwrites it with the full path under the import folder.
     */
    private String importFilePath;
    /**
     * Row id of the stored abnormal settings. editAbnormalDefence sets it from the loaded record,
     * and saveAbnormalDefence loads the record by it.
     */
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
    /**
     * When this object is bound from the request, saveAbnormalDefence copies its IP reputation
     * values into the record. editAbnormalDefence replaces it with the stored record for the page.
     */
    private FWDefenceAbnormalForm abnormalMsg;
    private boolean viewPage;
    /**
     * Rows for the edit page, built by editAbnormalDefence through convToVo. IP_SPOOFING entries
     * are left out.
     */
    private List<LevelVO> levelList = new ArrayList<LevelVO>();
    /**
     * Checked items sent by the edit page as comma-separated KEY:value pairs, which convParams
     * merges into the stored params.
     */
    private String levelListCheck = "";
    private String progressUrl;
    private String sortType;
    private String sortField;

    /**
     * Starts empty and only grows: assembleFailedList appends rows to it and never clears it.
     */
    private transient List<GlobalDeployStatus> deployFailedDataList = new ArrayList<GlobalDeployStatus>();
    private transient List<GlobalDeployStatus> deployPartDataList;
    private transient IGloBlackListService gloBlackListService;
    /**
     * Rows for the list result of showBlackList. blacklistIpForms holds the rows for the listNew
     * result.
     */
    private transient List<GloBlackListForm> gloBlackListFormList;
    private GloBlackListForm addBlackListForm;
    private GloBlackListForm editBlackListForm;
    private GloCdnIpListForm addCdnIpListForm;
    private String blacklistIp;
    private String ipAddress;
    /**
     * Row ids for batch deletes. validateIds accepts at most 100 ids, none of them null or
     * negative, and batchDeleteCdnIp pairs ids[i] with blacklistIps[i].
     */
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
    /**
     * dwids[i] and domainWhites[i] describe the same entry in deleteWhiteDomainList.
     */
    private Long dwids[];
    private String domainWhites[];

    /**
     * Row id of the whitelist entry that saveEditWhiteList changes, and the key for its conflict
     * checks.
     */
    private Long wid;
    private Long wids[];
    private String whitelistIps[];
    private String fileName;
    /**
     * The uploaded file. checkFileNameAndSize checks its size, ZoneUtil checks that it is XML, and
     * saveFile copies it into the import folder.
     */
    private java.io.File fileNameImportZonePolicy;
    /**
     * Client-side file name, used only for the extension check in checkFileNameAndSize.
     */
    private String importFileName;
    private String downFileName;
    /**
     * cancelDeployUndeploy, doDeploy1 and showProgressbarPage parse this value as the progress bar
     * id.
     */
    private String adminId;
    /**
     * Set by generateProgressBarId from the clock and bound back from later requests. Import
     * progress, cancelImport and cancelExport look their task up by it.
     */
    private Long progressBarId;
    private Long zoneId;
    private transient INeImportAndExportXmlService neImportAndExportXmlService;
    /**
     * Filled by initIpCreateType for the add pages.
     */
    private List<RadioGroupVO> maskTypeList;
    private transient IAticDeviceService aticDeviceService;
    /**
     * Set by queryAbnormalDefence from the session user's admin flag.
     */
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
    /**
     * This list, ipRepuationStatistics and ipRepuationStatisticsSmplieRate are filled together by
     * initIpRepuationComb.
     */
    private transient List<RadioBean> ipRepuationEnableComb;
    private transient List<RadioBean> ipRepuationStatistics;
    private transient List<RadioBean> ipRepuationStatisticsSmplieRate;
    /**
     * Holds the display label of the stored sampling rate, not the rate number.
     */
    private String sampleRate;
    /**
     * Chooses between the confirm and no-confirm details that confirmIpReputation logs.
     */
    private boolean confirmTag;

    // 攻击类型与其国际化标签键的对应关系
    static
    {
        // Lookups in this map are exact and case-sensitive, so these upper-case keys must match
        // the stored params. getConfigDetailEnable and getConfigDetailUnenable lower-case the
        // params and print raw keys instead of these labels.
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
    	// Only opens the progress page; importZonePolicyByDevice starts the import itself.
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
    	// Writes no response and changes no setting. Its only effect is one operation log, whose
    	// detail key depends on confirmTag and whose target is the deviceName parameter.
    	logger.info("confirmIpReputation enter, confirmTag: " + confirmTag);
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

        // When no ProgressState exists yet, as before the import thread registers one or for an
        // unknown id, the answer is 0 rather than an error.
        ProgressState progressState = ProgressManage.getInstance().getProgressState(progressBarId);
        if (progressState != null)
        {
            // getcleanedMessage replaces CR and LF, so the state text stays on one log line.
            logger.info(
                    "The Progress is " + getcleanedMessage(progressState.toString()) + " in the getZoneProgressResult");
        }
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
        // The service formats the answer, and it is passed back unchanged.
        String result = neImportAndExportXmlService.getZoneProgressResult(progressBarId);
        responseResult(result);
    }

    /**
     * 设备级策略导入机制
     */
    public void importZonePolicyByDevice()
    {
        // Set only after the path check passes, so the finally block deletes nothing when the
        // request is refused earlier.
        String resolvedFilePath = null;
        // True only while this request holds the import flag it set and no import thread has taken
        // the flag over. The finally block clears the flag only in that case, so it never releases
        // a flag held by another request.
        boolean releaseImportFlag = false;
        try
        {

            // 获取当前用户信息
            HttpServletRequest request = fetchRequest();
            // The session user is needed for the logout-style log below; when it is absent, that
            // branch throws.
            User user = (User) request.getSession().getAttribute("currentUser");
            // When another import holds the flag, the method answers the localized busy text and
            // returns with releaseImportFlag still false, so the holder's flag stays set.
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
            // Recorded so the finally block can undo the flag on any exit before the thread
            // starts.
            releaseImportFlag = true;

            // Accepts only the name that uploadFileImportPolicy writes for device imports, so a
            // zone file name or any other client-chosen text is refused here. A null value throws
            // and lands in the generic catch, which clears the flag.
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
            // folder. The finally block deletes it only once the path check below has passed.
            importFilePath = exportFolderPath + File.separator + importFilePath;

            // When AticUtil.checkFilePath rejects the joined path, the method writes a failed
            // logout entry for the user with detail atic.system.check.filepath.error and
            // invalidates the session. It returns with no response text, and because
            // resolvedFilePath is still null, no file is deleted.
            if (!AticUtil.checkFilePath(exportFolderPath, importFilePath))
            {
                // 记录日志
                SysOptLog logout = new SysOptLog();
                logout.setLevel(SysoplogLevel.info.getValue());
                logout.setResult(1);
                logout.setModule("lego.dic.module.user");
                logout.setOperation("lego.lab.com.loginout");
                logout.setOperator(user.getUserName());
                logout.setTerminalIp(user.getIpAdr());
                logout.setTarget(user.getUserName());
                logout.setDetail("atic.system.check.filepath.error");

                ISysOptLog sysLogService = ServiceContext.getInstance().getService("sysLogService",
                        ISysOptLog.class);
                sysLogService.writeOptLog(logout);

                fetchRequest().getSession().invalidate();
                return;
            }

            // From here on the finally block deletes the stored file, whether parsing and the
            // thread start succeed or fail.
            resolvedFilePath = importFilePath;
            // 解析导入的XML
            ImportForm importForm = neImportAndExportXmlService.importZoneXml(importFilePath);

            ImportData importData = new ImportData();
            // initImportData reads the live request, session and user, so ImportData is filled
            // here while the request is still current.
            initImportData(importData);
            importData.setImportForm(importForm);

            User currentUser = (User) getSession().getAttribute("currentUser");

            // The thread receives the import type device and the session user, and it gets the
            // filled ImportData before it starts.
            ImportThread task = new ImportThread("device", currentUser);
            task.setImportData(importData);
            // 设置导入线程的未捕获异常处理器
            task.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            task.start();
            // the import thread clears importFlag when it ends
            releaseImportFlag = false;
        }
        catch (LegoCheckedException ex)
        {
        	// Checked failures, mostly from parsing, are logged with detail lego.err.630090. They
        	// are rethrown with their own code after the flag is cleared, and the finally block
        	// still deletes the file.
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
            throw new LegoCheckedException(ex.getErrorCode(), ex);
        }
        catch (Exception e)
        {
            // Any other failure answers the localized 630090 text and is rethrown as code 630090
            // after the flag is cleared.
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
            responseResult(getText("lego.err.630090"));
            logger.error("LegoCheckedException importZonePolicyByDevice parseZoneImport error." + e.getMessage());
            throw new LegoCheckedException(630090L);
        }
        finally
        {
            // 本请求置位且导入线程未启动时将 importFlag 标志位设置为false
            if (releaseImportFlag)
            {
                Locker.getInstance().setImportFlag(false);
            }
            // 无论导入是否成功，都删除已校验路径下的导入文件
            if (null != resolvedFilePath)
            {
                AticUtil.deleteTempFile(resolvedFilePath);
            }
        }

    }
    
    /**
     * 初始化导入策略时需要填充的数据
     * initImportData
     * @param importData 导入时需要填充的参数
     */
    private void initImportData(ImportData importData)
    {
        // Null input is ignored without an error.
        if (null == importData)
        {
            return;
        }

        // 获取IP地址
        HttpServletRequest requestImport =
                (HttpServletRequest) ActionContext.getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        // The request is read from the xwork ActionContext map. When none is bound, the address
        // falls back to the text 127.0.0.1.
        String remoteAddr = "127.0.0.1";
        if (null != requestImport)
        {
            remoteAddr = requestImport.getRemoteAddr();
        }
        importData.setRemoteAddr(remoteAddr);
        // 导入进度的ID
        importData.setProgressBarId(progressBarId);
        // The import keeps the session object itself. When the session has no currentUser,
        // getUserName below throws.
        HttpServletRequest request = fetchRequest();
        HttpSession session = request.getSession();
        // 获取session
        importData.setSession(session);

        // 获取用户ID
        Long userId = this.getUserId();
        importData.setUserId(userId);

        // 获取用户名
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        String operator = currentUser.getUserName();
        importData.setOperator(operator);

        // 填充“任务”描述
        importData.setBlackLiString(this.getText("com.hs.vsm.import.blackList.target"));
        // This text and the other getText results nearby are resolved now, in the user's locale,
        // and passed on as plain strings. setSysTargetString and the three result and target
        // setters at the end receive raw message keys instead.
        importData.setWhiteLiString(this.getText("com.hs.vsm.import.whiteList.target"));
        importData.setDomainWhiteLiString(this.getText("com.hs.vsm.import.domainwhitelist.target"));
        importData.setAbnormalString(this.getText("com.hs.vsm.import.abnormal.target"));
        importData.setZoneString(this.getText("com.hs.vsm.import.zone.target"));
        importData.setFilterString(this.getText("com.hs.vsm.import.filter.target"));
        importData.setIplocationString(this.getText("com.hs.vsm.import.iplocation.target"));
        importData.setPolicyString(this.getText("com.hs.vsm.import.policy.zoneservice"));
        importData.setSysTargetString("lego.dic.module.neGlobalApp");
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
        // A session without currentUser makes the next line throw NullPointerException.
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
        // The result is removed right after it is read, so it is shown once and a second call
        // finds nothing.
        HttpSession session = fetchRequest().getSession();
        BatchOperationResult operationResult = (BatchOperationResult) session.getAttribute("operationResult");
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
        // Boolean.valueOf makes isAdmin true only for the text true in any letter case; any other
        // text, or null, gives false.
        isAdmin = Boolean.valueOf(user.getIsAdmin());
        logger.info("leave queryAbnormalDefence");
        return SUCCESS;
    }



    /**
     * Builds one GlobalDevice row per stored record of the current page and sets total from the
     * service count. Records whose device lookup returns null are skipped, so a page can hold
     * fewer rows than pageSize while total still counts them.
     */
    public List<GlobalDevice> getAbnormalDefences()
    {
        logger.info("enter getAbnormalDefences");

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("isDdosType", "true"); //区分是否是整机防御的ddos类型
        if (!StringUtils.isEmpty(deviceName))
        {
            // The device name filter is trimmed; an empty or null name adds no filter.
            queryMap.put("devName", deviceName.trim());
        }
        User user = (User)getSession().getAttribute("currentUser");
        // The user id and admin flag are passed to the service as part of the query map.
        queryMap.put("adminId", String.valueOf(user.getUserID()));

        queryMap.put("isAdmin", user.getIsAdmin());
        List<GlobalDevice> formListWithName= new ArrayList<GlobalDevice>();

        // Without the service the list stays empty and total keeps its earlier value.
        if (iFWDefenceAbnormalService != null)
        {
            // start, pageSize and total are paging fields inherited from BaseAction.
            Paging result = iFWDefenceAbnormalService.queryByPage(queryMap, start, pageSize);
            total = result.getCount();
            List<FWDefenceAbnormalForm> abnormalFormList = result.getData();
            StringBuffer sb = null;
            String devName = "";
            String devIP = "";
            GlobalDevice globalDevice = null;
            FWDefenceAbnormalForm abnormalFormTmp = null;
            String strParams = "";
            String[] arrParams = null;
            String strIps = "";   

            // Dates are formatted in the server's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
            for (int i = 0; i < abnormalFormList.size(); i++)
            {
                globalDevice = new GlobalDevice();
                abnormalFormTmp = abnormalFormList.get(i);
                // 获取设备名称
                Long moId = abnormalFormTmp.getDeviceId();
                AticDevice firewall = aticDeviceService.getDeviceByMoid(moId);
                if (firewall != null)
                {
                    devName = firewall.getName();
                    devIP = firewall.getIpAddress();
                    strParams = abnormalFormTmp.getParams();
                    // String.split drops trailing empty strings, and the check below skips empty
                    // entries inside the list.
                    arrParams = strParams.split(",");
                    sb = new StringBuffer();
                    for (int j = 0; j < arrParams.length; j++)
                    {
                        // 如果协议选中，拼接字符串
                        if (null != arrParams[j] && !arrParams[j].isEmpty())
                        {  
                            // Appends the label and a comma for each checked, known attack. For
                            // example, LAND:1:-:-:-:-,SMURF:0:-:-:-:- appends only the LAND label
                            // and one comma.
                            patchSelectedAbnormalForm(arrParams[j], sb);
                            
                        }
                    }
                    
                    globalDevice.setId(abnormalFormTmp.getId());
                    List<Long> deviceList = new ArrayList<Long>();
                    deviceList.add(abnormalFormTmp.getDeviceId());
                    // Rights are checked row by row, after the device lookup. An exception from
                    // the check ends the whole listing.
                    BisUtil.checkUserSecurity(deviceList); 
                    globalDevice.setDeviceId(abnormalFormTmp.getDeviceId());
                    globalDevice.setDeviceName(devName);
                    globalDevice.setDeviceIP(devIP);
                    globalDevice.setLocationSwitch(abnormalFormTmp.getLocationSwitch());
                    
                    // When no attack is checked, params is the empty string. Otherwise the final
                    // comma is cut, so A,B, becomes A,B.
                    if(sb.length()<1){
                       
                        sb.append("");
                        globalDevice.setParams(sb.toString().trim());

                    }else{
                        globalDevice.setParams(sb.substring(0, sb.length() - 1).trim());

                    }
                    
                    globalDevice.setIpList(strIps);
                    String abnormalDepolyState = abnormalFormTmp.getDeployState();
                    String blackDepState = abnormalFormTmp.getBlistDeployState();
                    String bypassDepState = abnormalFormTmp.getBypassDeployState();
                    String domainDeployState = abnormalFormTmp.getDomainDeployState();
                    String filterDeployState = abnormalFormTmp.getFilterDeployState();
                    
                    AticDevice aticDevice = aticDeviceService.getDeviceByMoid(abnormalFormTmp.getDeviceId());
                    if (null == aticDevice)
                    {
                        domainDeployState = abnormalFormTmp.getDeployState();
                    }
                    String proxyIpDepState = abnormalFormTmp.getProxyIpDeployState();
                    String filterDepState =  abnormalFormTmp.getFilterDeployState();
                    globalDevice.setDeployState(abnormalDepolyState);
                    globalDevice.setBlackDepState(blackDepState);
                    globalDevice.setBypassDepState(bypassDepState);
                    globalDevice.setFilterDepState(filterDepState);
                    globalDevice.setProxyIpDepState(proxyIpDepState);
                    globalDevice.setDomainDeployState(domainDeployState);
                    globalDevice.setFilterDepState(filterDeployState);
                    // A time of 0 is shown as --. Any other value is read as epoch milliseconds
                    // and formatted with sdf.
                    if(abnormalFormTmp.getRecentSaveTime()!=0)
                    {
                        globalDevice.setRecentSaveTime(sdf.format(new Date(abnormalFormTmp.getRecentSaveTime())));
                    }
                    else
                    {
                        globalDevice.setRecentSaveTime("--");
                    }
                    
                    formListWithName.add(globalDevice);
                }
            }
        }

        logger.info("leave getAbnormalDefences");

        return formListWithName;
    }

    public String viewDeployFailedReason()
    {
        logger.info("entry viewDeployFailedReason query");
        List<Long> deviceList = new ArrayList<Long>();
        // deviceId must be a single number here; a comma list or a blank value throws
        // NumberFormatException.
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList); 
        FWDefenceAbnormalForm fwdeForm = iFWDefenceAbnormalService.queryByDeviceId(Long.parseLong(deviceId));
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        // Every failure row needs the device name, so a device that no longer exists makes this
        // line throw.
        fwdeForm.setDeviceName(aticDevice.getName());
        assembleFailedList(fwdeForm);
        logger.info("leave viewDeployFailedReason query");
        
        return SUCCESS;
    }    
    /**
     * 
     * 失败原因拼接
     */
    private void assembleFailedList(FWDefenceAbnormalForm fwdeForm)
    {
        // Appends rows in this order: the abnormal settings error with id 1, then blacklist,
        // whitelist, domain whitelist, proxy IP and filter errors. A localized abnormal error that
        // is not null, empty or -- is added alone and ends the method, so the list errors show
        // only when that text is absent.
        GlobalDeployStatus status1 = new GlobalDeployStatus();
        
        status1.setId(1L);
        status1.setDeviceId(fwdeForm.getDeviceId());
        status1.setDeviceName(fwdeForm.getDeviceName());
        status1.setErrorMsgKey(getText(fwdeForm.getErrorMsgKey()));
        // Keys with this code carry a parameter. The first 15 characters are the message key,
        // character 16 is skipped, and the rest replaces the first $0 in the text. For example,
        // lego.err.630006:eth0 gives the 630006 text with $0 replaced by eth0.
        if (fwdeForm.getErrorMsgKey().startsWith("lego.err.630006"))
        {
            status1.setErrorMsgKey(getText(fwdeForm.getErrorMsgKey().substring(0, 15)).
                replaceFirst("\\$0",fwdeForm.getErrorMsgKey().substring(16)));
        }
        // This branch is empty on purpose: there is no abnormal error, so control falls through to
        // the list errors.
        if (status1.getErrorMsgKey() == null
            || "--".equals(status1.getErrorMsgKey())
            || "".equals(status1.getErrorMsgKey()))
        {
            
        }
        else
        {
            this.deployFailedDataList.add(status1);
            return;
        }
        
        
        GlobalDeployStatus status2 = new GlobalDeployStatus();

        status2.setId(2L);
        status2.setDeviceId(fwdeForm.getDeviceId());
        status2.setDeviceName(fwdeForm.getDeviceName());
        // A slash-separated value lists conflicting entries and yields one row each. A value
        // without a slash is shown raw as one row and is not translated.
        status2.setBlistErrorMsgKey(fwdeForm.getBlistErrorMsgKey());
        if (status2.getBlistErrorMsgKey() == null
            || "--".equals(status2.getBlistErrorMsgKey()))
        {
            
        }
        else
        {
            if (status2.getBlistErrorMsgKey().contains("/"))
            {
                String[] paramsStr= status2.getBlistErrorMsgKey().split("/");
                
                for(String paramTemp : paramsStr)
                {
                    String param = paramTemp;
                    GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                        
                    tempstatus.setId(2L);
                    tempstatus.setDeviceId(fwdeForm.getDeviceId());
                    tempstatus.setDeviceName(fwdeForm.getDeviceName());
                    
                    if (param.contains("self"))
                    {
                        param = param.substring(0, param.length()-4);
                        tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.whitefaildreason.conflicted") + param);
                    }
                    else
                    {
                        tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.blackfaildreason.conflicted") + param);
                    }
                    
                    this.deployFailedDataList.add(tempstatus);
                } 
                
            }
            else
            {
                status2.setErrorMsgKey(fwdeForm.getBlistErrorMsgKey());
                this.deployFailedDataList.add(status2);
            }
            
        }
        
        
        GlobalDeployStatus status3 = new GlobalDeployStatus();
        
        status3.setId(3L);
        status3.setDeviceId(fwdeForm.getDeviceId());
        status3.setDeviceName(fwdeForm.getDeviceName());
        // Uses the same slash split as the blacklist case but with the labels swapped: entries
        // containing self get the blacklist-conflict text and the others get the whitelist one.
        status3.setBpassErrorMsgKey(fwdeForm.getBypassErrorMsgKey());
        if (status3.getBpassErrorMsgKey() == null
            || "--".equals(status3.getBpassErrorMsgKey()))
        {
            
        }
        else
        {
            if (status3.getBpassErrorMsgKey().contains("/"))
            {
                String[] paramsStr= status3.getBpassErrorMsgKey().split("/");
                
                for(String paramTemp : paramsStr)
                {
                    String param = paramTemp;
                    GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                        
                    tempstatus.setId(2L);
                    tempstatus.setDeviceId(fwdeForm.getDeviceId());
                    tempstatus.setDeviceName(fwdeForm.getDeviceName());
                    
                    if (param.contains("self"))
                    {
                        param = param.substring(0, param.length()-4);
                        tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.blackfaildreason.conflicted") + param);
                    }
                    else
                    {
                        tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.whitefaildreason.conflicted") + param);
                    }
                    
                    this.deployFailedDataList.add(tempstatus);
                } 
                
            }
            else
            {
                status3.setErrorMsgKey(fwdeForm.getBypassErrorMsgKey());
                this.deployFailedDataList.add(status3);
            }
            
        }
        

        GlobalDeployStatus status5 = new GlobalDeployStatus();
        
        status5.setId(5L);
        status5.setDeviceId(fwdeForm.getDeviceId());
        status5.setDeviceName(fwdeForm.getDeviceName());
        status5.setDomainErrorMsgKey(fwdeForm.getDomainErrorMsgKey());
        if (status5.getDomainErrorMsgKey() == null
            || "--".equals(status5.getDomainErrorMsgKey()))
        {
            
        }
        else
        {
            
            // Each slash-separated domain entry becomes a row prefixed with the domain command
            // error text, with id 5.
            if (status5.getDomainErrorMsgKey().contains("/"))
            {
                String[] paramsStr= status5.getDomainErrorMsgKey().split("/");
                for(String paramTemp : paramsStr)
                {
                    String param = paramTemp;
                    GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                    
                    tempstatus.setId(5L);
                    tempstatus.setDeviceId(fwdeForm.getDeviceId());
                    tempstatus.setDeviceName(fwdeForm.getDeviceName());
                    tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.domainwhitelist.cmd.error") + param);
    
                    this.deployFailedDataList.add(tempstatus);
                } 
                
            }
            else
            {
                status5.setErrorMsgKey(fwdeForm.getDomainErrorMsgKey());
                this.deployFailedDataList.add(status5);
            }
            
        }
        
        
        
        
        GlobalDeployStatus status4 = new GlobalDeployStatus();
        
        status4.setId(4L);
        status4.setDeviceId(fwdeForm.getDeviceId());
        status4.setDeviceName(fwdeForm.getDeviceName());
        status4.setProxyErrorMsgKey(fwdeForm.getProxyIpErrorMsgKey());
        if (status4.getProxyErrorMsgKey() == null
            || "--".equals(status4.getProxyErrorMsgKey()))
        {
            
        }
        else
        {
            
            if (status4.getProxyErrorMsgKey().contains("/"))
            {
                String[] paramsStr= status4.getProxyErrorMsgKey().split("/");
                
                for(String paramTemp : paramsStr)
                {
                    String param = paramTemp;
                    GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                        
                    tempstatus.setId(4L);
                    tempstatus.setDeviceId(fwdeForm.getDeviceId());
                    tempstatus.setDeviceName(fwdeForm.getDeviceName());
                    // An entry containing the fixed-limit phrase shows only the limit message,
                    // without the entry itself. Other entries get the proxy conflict label
                    // followed by the entry.
                    if (param.contains("proxy IP reaches fixed limit"))
                    {
                    	tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.proxyIP.reaches.fixed.limit"));
                    }
                    else
                    {
                    	tempstatus.setErrorMsgKey(getText("com.hs.vsm.secservice.neglobal.proxyIpfaildreason.conflicted") + param);

                    }

                    this.deployFailedDataList.add(tempstatus);
                } 
                
            }
            else
            {
                status4.setErrorMsgKey(fwdeForm.getProxyIpErrorMsgKey());
                this.deployFailedDataList.add(status4);
            }
            
        }
        // Filter errors use their own encoding: records are separated by ### and fields by commas,
        // read as message key, name, id and preference, and -- omits a field. Each record must
        // have at least four fields, or the index reads below throw.
        GlobalDeployStatus globalFilterDeployStatus  = new GlobalDeployStatus();
        globalFilterDeployStatus.setId(6L);
        globalFilterDeployStatus.setDeviceId(fwdeForm.getDeviceId());
        globalFilterDeployStatus.setDeviceName(fwdeForm.getDeviceName());
        globalFilterDeployStatus.setFilterErrorMsgKey(fwdeForm.getFilterErrorParam());
        if (null != globalFilterDeployStatus.getFilterErrorMsgKey() && 
           !"--".equals(globalFilterDeployStatus.getFilterErrorMsgKey()) &&
           !"".equals(globalFilterDeployStatus.getFilterErrorMsgKey()))
        {
            String filterErrorMsgKey = globalFilterDeployStatus.getFilterErrorMsgKey();
            String[] errorMsgs = filterErrorMsgKey.split("###");
            for (String errorMsg : errorMsgs)
            {
                String[] param = errorMsg.split(",");
                StringBuffer errorMsgKey = new StringBuffer();
                GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                tempstatus.setId(6L);
                tempstatus.setDeviceId(fwdeForm.getDeviceId());
                tempstatus.setDeviceName(fwdeForm.getDeviceName());
                errorMsgKey.append(getText(param[0]));
                if (!"--".equals(param[1]))
                {
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.name"));
                    errorMsgKey.append(param[1]);
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.comma"));
                }
                if (!"--".equals(param[2]))
                {
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.id"));
                    errorMsgKey.append(param[2]);
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.comma"));
                }
                if (!"--".equals(param[3]))
                {
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.preference"));
                    errorMsgKey.append(param[3]);
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.comma"));
                }
                // Removes one character, the last one of the final comma text, before the end text
                // is appended. For example, k,f1,--,5 gives the text of k, the name label, f1, the
                // comma, the preference label, 5 and then the end text. When all three fields are
                // --, this cuts the last character of the message text itself.
                errorMsgKey.deleteCharAt(errorMsgKey.length() - 1);
                errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.end"));
                tempstatus.setErrorMsgKey(errorMsgKey.toString());
                this.deployFailedDataList.add(tempstatus);
            }
        }
    }

    /**
    * 拼接选中协议
    *
    * @param arrParams 拼接前的侦测项协议
    * @param sb 拼接后的字符串
    */
   private void patchSelectedAbnormalForm(String arrParams, StringBuffer sb)
   {
       logger.info("enter patchSelectedAbnormalForm");
       
       // Only field 1 is read as the flag, so each entry needs at least two colon fields; an entry
       // without a colon throws ArrayIndexOutOfBoundsException.
       String[] paramsVals = arrParams.split(":");
       // The text 1, after trimming, marks the attack as enabled. Keys missing from
       // PROTOCOL_LABELKEY add nothing.
       if (paramsVals[1].trim().equals("1"))
       {
           String labelKey = PROTOCOL_LABELKEY.get(paramsVals[0]);
           if (labelKey != null)
           {
               sb.append(getText(labelKey) + ",");
           }
       }
       logger.info("leave patchSelectedAbnormalForm");
   }

    /**
     * Loads one device's record for the edit or view page. selectedDeviceIds must be a single
     * number, rights are checked, levelList is built from the stored params, and the three radio
     * groups are filled from the same record.
     */
    public String editAbnormalDefence()
    {
        logger.info("enter editAbnormalDefence");

        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(selectedDeviceIds));
        BisUtil.checkUserSecurity(deviceList); 
        abnormalMsg = iFWDefenceAbnormalService.queryByDeviceId(Long.valueOf(selectedDeviceIds));
        String alistStr = abnormalMsg.getParams();

        // 如果参数为空则使用默认配置
        if (StringUtils.isEmpty(alistStr))
        {
            // Without stored params, every attack starts unchecked, using the same defaults as
            // ABNORMAL_PARAMS.
            alistStr = "FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-,ICMP_UNREACHABLE:0:-:-:-:-,"
                + "WINNUKE:0:-:-:-:-,LAND:0:-:-:-:-,PING_OF_DEATH:0:-:-:-:-,"
                + "ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-,SOURCE_ROUTE:0:-:-:-:-,"
                + "TCP_FLAG:0:-:-:-:-,TEARDROP:0:-:-:-:-,LARGE_ICMP:0:4000:Bytes:"
                + "28"
                + ":65535,TIME_STAMP:0:-:-:-:-,TRACERT:0:-:-:-:-";
        }
        levelList = convToVo(alistStr);
        
        // When view is the text view, the element styled with strViewPage is hidden with
        // display:none; any other value shows it with display:block.
        if ("view".equals(getView()))
        {
            setStrViewPage("display:none");
        }
        else
        {
            setStrViewPage("display:block");
        }
        
        // saveAbnormalDefence later loads the record by this id.
        this.id = abnormalMsg.getId();
        initcaptureComb(abnormalMsg);
        initBlackholeModeDefComb(abnormalMsg);
        initIpRepuationComb(abnormalMsg);
        logger.info("leave editAbnormalDefence");

        return SUCCESS;
    }
    
    /**
     * Both switches offer key 1 with the enable label and key 0 with the disable label. The
     * sampling options use keys 0 to 15, labelled by the message keys samplingpercent.0 to
     * samplingpercent.15.
     */
    private void initIpRepuationComb(FWDefenceAbnormalForm defenceAbnormalForm)
    {
        ipRepuationEnableComb = new ArrayList<RadioBean>();
        RadioBean bean1 = new RadioBean();
        bean1.setKey(1);
        bean1.setLabel(getText("com.hs.vsm.secservice.neglobal.ipReputation.enable"));
        ipRepuationEnableComb.add(bean1);

        RadioBean bean2 = new RadioBean();
        bean2.setKey(0);
        bean2.setLabel(getText("com.hs.vsm.secservice.neglobal.ipReputation.disable"));
        ipRepuationEnableComb.add(bean2);

        ipRepuationStatistics = new ArrayList<RadioBean>();
        RadioBean bean3 = new RadioBean();
        bean3.setKey(1);
        bean3.setLabel(getText("com.hs.vsm.secservice.neglobal.ipReputation.enable"));
        ipRepuationStatistics.add(bean3);

        RadioBean bean4 = new RadioBean();
        bean4.setKey(0);
        bean4.setLabel(getText("com.hs.vsm.secservice.neglobal.ipReputation.disable"));
        ipRepuationStatistics.add(bean4);

        ipRepuationStatisticsSmplieRate = new ArrayList<RadioBean>();
        for (int i = 0; i < 16; i++)
        {
            RadioBean bean = new RadioBean();
            bean.setKey(i);
            bean.setLabel(getText("atic.bis.pcap.task.samplingpercent." + i));
            ipRepuationStatisticsSmplieRate.add(bean);
        } 

        // When getText returns the key unchanged for the stored rate, the label of option 7 is
        // shown instead. A null rate, for example, gives the key ending in null.
        if (getText("atic.bis.pcap.task.samplingpercent." + defenceAbnormalForm.getSampleRate()).
            equals("atic.bis.pcap.task.samplingpercent." + defenceAbnormalForm.getSampleRate()))
        {
            this.setSampleRate(getText("atic.bis.pcap.task.samplingpercent.7"));
        }
        else
        {
            this.setSampleRate(getText("atic.bis.pcap.task.samplingpercent." + defenceAbnormalForm.getSampleRate()));
        }
    }

    //接口防护
    public boolean isSupportInterfaceDefense()
    {
    	 // The device context is set up for the DEFAULT scope before the isSupportDefendLimit
    	 // capability is read. selectedDeviceIds must be a single number; otherwise parseLong
    	 // throws.
    	 DevCapUtil devCapUtil = DevCapUtil.getInstance();
    	 Long moId = Long.parseLong(selectedDeviceIds);
         String defendLimitId = "isSupportDefendLimit";
         devCapUtil.initContext(moId, "DEFAULT");
         return devCapUtil.isEnable(defendLimitId, moId, "DEFAULT");
    }

	/**
	 * 
	 * <br>
	 * Description: 初始化黑洞模式选项
	 * 
	 * @param defenceAbnormalForm
	 */
	private void initBlackholeModeDefComb(FWDefenceAbnormalForm defenceAbnormalForm) {
		// Key 1 carries the auto label and key 0 the label key ending in third. A record without a
		// mode selects 1.
		blackholeModeDefCombData = new ArrayList<RadioBean>();
		RadioBean rb = new RadioBean();
		rb.setKey(1);
		rb.setLabel(getText("com.hs.vsm.secservice.ddos.neglobal.blackhole.auto"));
		blackholeModeDefCombData.add(rb);

		RadioBean rb2 = new RadioBean();
		rb2.setKey(0);
		rb2.setLabel(getText("com.hs.vsm.secservice.ddos.policy.blackhole.third"));
		blackholeModeDefCombData.add(rb2);

		setBlackholeModeDefValue((null == defenceAbnormalForm.getBlackholeMode()) ? 1 : defenceAbnormalForm
				.getBlackholeMode());
	}

	/**
	 * Description: 将参数字符串转换为级别VO列表<br>
	 * 
	 * @param alistStr
	 */
	private List<LevelVO> convToVo(String alistStr) {
		// Each non-empty entry must have six colon fields, read as key, checked flag, value, unit
		// label, min and max. Fewer fields throw ArrayIndexOutOfBoundsException, and a non-numeric
		// min or max throws NumberFormatException.
		logger.info("enter convToVo");
		List<LevelVO> myList = new ArrayList<LevelVO>();
		String[] alist = alistStr.split(",");
		String[] arrList = null;
		for (int i = 0; i < alist.length; i++) {
			if ((null == alist[i]) || alist[i].isEmpty()) {
				continue;
			}
			arrList = alist[i].split(":");
			String key = arrList[0];
			String label = convLabel(key);
			String check = arrList[1];
			String param = arrList[2];
			String prmslab = arrList[3];
			String min = arrList[4];
			String max = arrList[5];
			// A value of - or an empty value means no parameter: value and unit become null and
			// min and max become -1. LAND:0:-:-:-:- gives an unchecked LAND row with min -1.
			// LARGE_ICMP:1:4000:Bytes:28:65535 gives a checked row with value 4000, unit Bytes and
			// range 28 to 65535.
			if (StringUtils.isEmpty(param) || param.equals("-")) {
				param = null;
				prmslab = null;
				min = "-1";
				max = min;
			}
			LevelVO levelVo = new LevelVO();
			levelVo.setKey(key);
			levelVo.setLabel(label);
			levelVo.setParams(param);
			levelVo.setPrmslab(prmslab);
			levelVo.setMin(Integer.parseInt(min));
			levelVo.setMax(Integer.parseInt(max));
			// Only the exact text 1 counts as checked; the flag is not trimmed.
			levelVo.setChecked((check.equals("1")) ? true : false);
			// IP_SPOOFING entries, in any letter case, are parsed but left out of the list.
			if (!"IP_SPOOFING".equalsIgnoreCase(key)) {
				myList.add(levelVo);
			}
		}
		logger.info("leave convToVo");
		return myList;
	}

	/**
	 * Returns the localized label for the trimmed key. When PROTOCOL_LABELKEY has no entry for it,
	 * the input is returned unchanged and untrimmed.
	 */
	private String convLabel(String rec) {
		logger.info("enter convLabel");
		String result = rec;
		for (int i = 0; i < PROTOCOL_LABELKEY.size(); i++) {
			String value = PROTOCOL_LABELKEY.get(rec.trim());
			if (value != null) {
				result = getText(value);
			}
		}
		logger.info("leave convLabel");
		return result;
	}

	/**
	 * 
	 * <br>
	 * Description: 初始化抓包模式选项及其字符串
	 * 
	 * @param defenceAbnormalForm
	 */
	private void initcaptureComb(FWDefenceAbnormalForm defenceAbnormalForm) {
		// Keys 1, 2 and 3 match CAPTURE_LENGTH_HEADER, CAPTURE_LENGTH_ALL and
		// CAPTURE_LENGTH_USER_DEFINE, which are the only modes saveAbnormalDefence accepts.
		captureLengthCombData = new ArrayList<RadioBean>();
		RadioBean rb = new RadioBean();
		rb.setKey(1);
		rb.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.hearder"));
		captureLengthCombData.add(rb);

		RadioBean rb2 = new RadioBean();
		rb2.setKey(2);
		rb2.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.all"));
		captureLengthCombData.add(rb2);

		RadioBean rb3 = new RadioBean();
		rb3.setKey(3);
		rb3.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.user"));
		captureLengthCombData.add(rb3);

		setCaptureModeValue(defenceAbnormalForm.getPcapMode());

		// A null stored length leaves pcapLength at its current value, which is 0 unless set
		// earlier.
		if (null != defenceAbnormalForm.getPcapLength()) {
			setPcapLength(defenceAbnormalForm.getPcapLength());
		}

		// The display text uses the userdefine key for mode 3, not the user key of the radio
		// label. Any mode outside 1 to 3 shows the header text.
		if ((1 == defenceAbnormalForm.getPcapMode())) {
			defenceAbnormalForm.setPcapModeStr(getText("com.hs.vsm.secservice.neglobal.capture.mode.hearder"));
		} else if ((2 == defenceAbnormalForm.getPcapMode())) {
			defenceAbnormalForm.setPcapModeStr(getText("com.hs.vsm.secservice.neglobal.capture.mode.all"));
		} else if ((3 == defenceAbnormalForm.getPcapMode())) {
			defenceAbnormalForm.setPcapModeStr(getText("com.hs.vsm.secservice.neglobal.capture.mode.userdefine"));
		} else {
			defenceAbnormalForm.setPcapModeStr(getText("com.hs.vsm.secservice.neglobal.capture.mode.hearder"));
		}
	}

	

	

	/**
	 * 
	 * <br>
	 * Description: 展示CDN信誉表
	 * 
	 * @return
	 * @see
	 */
	public String showCdnIpList() {
		// 多个设备ID时只取第一个
		List<Long> moIDList = new ArrayList<Long>();
		// deviceId must not be null, because contains is called before any blank check. A blank id
		// adds nothing, so the rights check receives an empty list.
		if (deviceId.contains(",")) {
			String[] deviceIdTemp = deviceId.split(",");
			deviceId = deviceIdTemp[0];
			moIDList.add(Long.parseLong(deviceId.trim()));
		} else if (StringUtils.isNotBlank(deviceId)) {
			moIDList.add(Long.parseLong(deviceId.trim()));
		}
		// 添加安全校验
		BisUtil.checkUserSecurity(moIDList);
		// createCdnQueryMap cuts deviceId to the first id again and adds the address filter and
		// sort fields.
		Paging page = gloCdnIpListService.queryByPage(createCdnQueryMap(), getStart(), getPageSize());
		cdnIpListForms = (List<GloCdnIpListForm>) page.getData();
		// The paging position is kept in the session under pageSize and start.
		getSession().setAttribute("pageSize", getPageSize());
		getSession().setAttribute("start", getStart());

		setTotal(page.getCount());
		return "success";
	}


	/**
	 * 
	 * <br>
	 * Description: 校验设备ID的合法性.
	 * 
	 * @return
	 */
	public boolean validateDeviceId() {
		// Returns false when AticUtil.isNull reports the value, when the first id is not numeric,
		// or when it is negative; 0 passes. Only the first id of a comma list is parsed, so 12,abc
		// passes while -3 fails.
		if (AticUtil.isNull(deviceId)) {
			return false;
		}

		long parseDeviceId = 0;
		try {

			if (deviceId.contains(",")) {
				String[] deviceIdTemp = deviceId.split(",");
				parseDeviceId = Long.parseLong(deviceIdTemp[0]);
			} else if (StringUtils.isNotBlank(deviceId)) {
				parseDeviceId = Long.parseLong(deviceId);
			}
		} catch (NumberFormatException e) {
			logger.error("Integer format is error");
			return false;
		}
		if (parseDeviceId < 0) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验黑名单IP.
	 * 
	 * @return
	 */
	public boolean validateFormBlacklistIp() {
		// Fails when the form is absent or when its IP is neither IPv4 nor IPv6 according to
		// IPUtil.
		if (null == addBlackListForm) {
			return false;
		}
		if (!IPUtil.isIpv4(addBlackListForm.getBlacklistIp()) && !IPUtil.isIpv6(addBlackListForm.getBlacklistIp())) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验白名单IP.
	 * 
	 * @return
	 */
	public boolean validateFormWhitelistIp() {
		// Same rules as validateFormBlacklistIp, applied to the whitelist form.
		if (null == addWhiteListForm) {
			return false;
		}
		if (!IPUtil.isIpv4(addWhiteListForm.getWhitelistIp()) && !IPUtil.isIpv6(addWhiteListForm.getWhitelistIp())) {
			return false;
		}
		return true;
	}

	private Map<String, String> createCdnQueryMap() {
		Map<String, String> queryMap = new HashMap<String, String>();
		// The address filter is trimmed; a null or blank address adds no filter.
		if (null != ipAddress && !ipAddress.trim().equals("")) { // IP地址
			queryMap.put("ipAddress", ipAddress.trim());
		}
		// As a side effect, writes the first id back into deviceId.
		if (deviceId.contains(",")) {
			String[] getDeviceId = deviceId.split(",");
			deviceId = getDeviceId[0];
		}
		if (null != deviceId) {
			queryMap.put("deviceId", deviceId);
		}
		// The sort keys are always present, and their values may be null.
		queryMap.put("sortName", sortField);
		queryMap.put("sortType", sortType);
		return queryMap;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验黑名单IP.
	 * 
	 * @return
	 */
	public boolean validateBlacklistIp() {
		// A blank value fails. Any other value must pass AticUtil.validateIpv4 or IPUtil.isIpv6.
		if (StringUtils.isBlank(blacklistIp)) {
			return false;
		}

		if (!AticUtil.validateIpv4(blacklistIp) && !IPUtil.isIpv6(blacklistIp)) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验白名单IP.
	 * 
	 * @return
	 */
	public boolean validateWhitelistIp() {
		if (StringUtils.isBlank(whitelistIp)) {
			return false;
		}

		if (!AticUtil.validateIpv4(whitelistIp) && !IPUtil.isIpv6(whitelistIp)) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验多个黑名单ID.
	 * 
	 * @return
	 */
	public boolean validateIds() {
		// An empty array passes. A null array, more than 100 ids, or any null or negative id
		// fails, while 0 is accepted.
		if (null == ids) {
			return false;
		}

		if (ids.length > 100) {
			return false;
		}

		for (Long testId : ids) {
			if (null == testId || testId < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验多个白名单ID.
	 * 
	 * @return
	 */
	public boolean validateWids() {
		// Applies the same per-id rules as validateIds but has no 100-id limit.
		if (null == wids) {
			return false;
		}

		for (Long testId : wids) {
			if (null == testId || testId < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验多个域名白名单ID.
	 * 
	 * @return
	 */
	public boolean validateDwids() {
		// Applies the same rules as validateIds, including the 100-entry limit, to dwids.
		if (null == dwids) {
			return false;
		}

		if (dwids.length > 100) {
			return false;
		}

		for (Long testId : dwids) {
			if (null == testId || testId < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验多个黑名单IP.
	 * 
	 * @return
	 */
	public boolean validateBlackListIps() {
		// Fails for a null array, more than 100 entries, or any entry that is blank or not an IP
		// address; an empty array passes.
		if (null == blacklistIps) {
			return false;
		}
		if (blacklistIps.length > 100) {
			return false;
		}
		for (String testIp : blacklistIps) {
			if (StringUtils.isBlank(testIp)) {
				return false;
			}

			if (!IPUtil.isIpv4(testIp) && !IPUtil.isIpv6(testIp)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验多个白名单IP.
	 * 
	 * @return
	 */
	public boolean validateWhiteListIps() {
		// Applies the same per-entry checks as validateBlackListIps, without the 100-entry limit.
		if (null == whitelistIps) {
			return false;
		}

		for (String testIp : whitelistIps) {
			if (StringUtils.isBlank(testIp)) {
				return false;
			}
			if (!IPUtil.isIpv4(testIp) && !IPUtil.isIpv6(testIp)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验多个域名白名单.
	 * 
	 * @return
	 */
	public boolean validateDomainWhites() {
		// Allows at most 100 entries, each of which must be accepted by BaseCommonUtil.isDomain;
		// an empty array passes.
		if (null == domainWhites) {
			return false;
		}

		if (domainWhites.length > 100) {
			return false;
		}

		for (String domainStr : domainWhites) {
			if (!BaseCommonUtil.isDomain(domainStr)){
				return false;
			}
		}

		return true;
	}
	
	/**
	 * <br>
	 * * 域名校验 规则；  1-63个小写字母、数字、'-'或'.'
	 * @param whiteDomain
	 * @return
	 */
	public boolean validateDomain(String whiteDomain) {
        // Input that AticUtil.isNullForVpn reports as empty passes. For example, example.com
        // passes, Example.com fails on the capital letter, and a..b passes because dots may
        // repeat.
        if (!AticUtil.isNullForVpn(whiteDomain)) {
            if (whiteDomain.length() > 63) {
                return false;
            }

            final String nameRegex = "^[-a-z0-9\\.]{1,63}$";
            if (!whiteDomain.matches(nameRegex)) {
                return false;
            }
        }
        return true;
    }

	

	/**
	 * 
	 * @Title: saveAbnormalDefence
	 * @Description: 保存开启关闭配置，抓包模式，黑洞模式
	 * @param
	 * @return void
	 * @throws
	 */
	public void saveAbnormalDefence() {
		// Loads the record by id, checks rights, and merges the checked items into params. It then
		// validates capture mode, capture length, blackhole mode and the IP reputation thresholds
		// before it saves and logs. Every validation failure returns before save, so this method
		// does not save the params change already made to aMsg.
		try {
			logger.info("enter saveAbnormalDefence");

			FWDefenceAbnormalForm aMsg = iFWDefenceAbnormalService.query(id);
			// When the record is absent, the method answers error and logs the operation key
			// itself as the target.
			if (aMsg == null) {
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true, new String[] { },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.failed",
						"com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						SysoplogLevel.info.getValue(), false, null);
				responseResult("error");
				return;
			}

			// 获取设备名称用于操作日志
			String deviceName = aticDeviceService.getDeviceByMoid(aMsg.getDeviceId()).getName();
			if (AticUtil.isNull(deviceName)) {
				deviceName = "com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg";
			}
			// 添加bean的安全控制
			List<Long> deviceList = new ArrayList<Long>();
			deviceList.add(aMsg.getDeviceId());
			BisUtil.checkUserSecurity(deviceList);

			String alistStr = aMsg.getParams();
			if (StringUtils.isEmpty(alistStr)) {
				alistStr = "FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-,ICMP_UNREACHABLE:0:-:-:-:-,WINNUKE:0:-:-:-:-,LAND:0:-:-:-:-,"
						+ "PING_OF_DEATH:0:-:-:-:-,ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-,SOURCE_ROUTE:0:-:-:-:-,"
						+ "TCP_FLAG:0:-:-:-:-,TEARDROP:0:-:-:-:-,LARGE_ICMP:0:4000:Bytes:28:65535,"
						+ "TIME_STAMP:0:-:-:-:-,TRACERT:0:-:-:-:-";
			}
			// convParams may throw 570505 for a bad large-packet size, which ends in the
			// LegoCheckedException catch.
			aMsg.setParams(convParams(alistStr));

			/**
			 * 抓包模式设值校验
			 */
			if (captureModeValue != 1 && captureModeValue != 2 && captureModeValue != 3) {
				// The capture mode must be 1, 2 or 3, the keys built in initcaptureComb.
				responseResult("validateError");
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true, new String[] { },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.failed", deviceName,
						SysoplogLevel.info.getValue(), false, null);
				return;
			} else {
				aMsg.setPcapMode(captureModeValue);
			}

			/**
			 * 保存自定义拦截包长
			 */
			if ((captureModeValue == 3) && (pcapLength != 0) && (pcapLength < 1 || pcapLength > 1400)) {
				// The length is checked only in mode 3 and only when it is not zero; 1 to 1400
				// passes. In mode 3, 1500 is refused and 0 keeps the stored length; in mode 1,
				// pcapLength is reset to 0 and nothing is written.
				responseResult("validateError");
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true, new String[] { },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.failed", deviceName,
						SysoplogLevel.info.getValue(), false, null);
				return;
			} else {
				if (captureModeValue != 3) {
					pcapLength = 0;
				}
			}
			if ((captureModeValue == 3) && (pcapLength != 0)) {
				aMsg.setPcapLength(pcapLength);
			}

			/**
			 * 黑洞解封模式设值校验
			 */
			if (blackholeModeDefValue != 0 && blackholeModeDefValue != 1) {
				// The blackhole mode must be 0 or 1, the two radio keys.
				responseResult("validateError");

				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true, new String[] { },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.failed", deviceName,
						SysoplogLevel.info.getValue(), false, null);
				return;
			} else {
				aMsg.setBlackholeMode(blackholeModeDefValue);
			}
			// Reputation values are taken only from abnormalMsg as bound by the request; when it
			// is absent, the stored values stay. With reputation enabled, the gray threshold must
			// be below the black one: gray 60 with black 80 passes, while gray 80 with black 80
			// answers ipRepuationError.
			if (null != abnormalMsg) {
				if (abnormalMsg.getIpRepuationEnable().intValue() == 1
						&& (abnormalMsg.getGrayThreshold().intValue() >= abnormalMsg.getBlackThreshold().intValue())) {
					responseResult("ipRepuationError");
					systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
							"lego.dic.module.neGlobalApp", true, new String[] { },
							"com.hs.vsm.secservice.neglobal.ipReputation.threshold.error", deviceName,
							SysoplogLevel.info.getValue(), false, null);
					return;
				}
				aMsg.setIpRepuationEnable(abnormalMsg.getIpRepuationEnable());
				aMsg.setGrayThreshold(abnormalMsg.getGrayThreshold());
				aMsg.setBlackThreshold(abnormalMsg.getBlackThreshold());
				aMsg.setStatisticsFeedback(abnormalMsg.getStatisticsFeedback());
				aMsg.setSampleRate(abnormalMsg.getSampleRate());
			}

			iFWDefenceAbnormalService.save(aMsg);

			// Both texts are built from the saved record. The log uses the start-and-stop, start
			// or stop detail depending on which texts are non-empty, and writes no entry when both
			// are empty.
			String enableDefend = getConfigDetailEnable(aMsg);
			String unenableDefend = getConfigDetailUnenable(aMsg);
			String nameTemp = null;
			nameTemp = aticDeviceService.getDeviceByMoid(aMsg.getDeviceId()).getName();
			if (!"".equals(enableDefend) && !"".equals(unenableDefend)) {
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true, new String[] { enableDefend, unenableDefend },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.startandstop", nameTemp,
						SysoplogLevel.info.getValue(), true, null);
			}
			if (!"".equals(enableDefend) && "".equals(unenableDefend)) {
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true,new String[] { enableDefend },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.start",					
						nameTemp, SysoplogLevel.info.getValue(), true, null);
			}
			if (!"".equals(unenableDefend) && "".equals(enableDefend)) {
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true,new String[] { unenableDefend },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.stop",
						nameTemp, SysoplogLevel.info.getValue(),
						true, null);
			}
			logger.info("leave saveAbnormalDefence");
			responseResult("success");
			return;
		} catch (LegoCheckedException e) {
			// Checked failures keep their code. Runtime and other failures are logged as
			// lego.err.102 and rethrown as 102. Each of these paths first writes exception as the
			// response.
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
					"lego.dic.module.neGlobalApp", true, new String[] { },
					"com.hs.vsm.secservice.ddos.policy.operation.detail.config.failed",
					"com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
					SysoplogLevel.info.getValue(), false, e);
			responseResult("exception");
			throw new LegoCheckedException(e.getErrorCode(), e);
		} catch (RuntimeException e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
					"lego.dic.module.neGlobalApp", true, new String[] { }, "lego.err.102",
					"com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
					SysoplogLevel.info.getValue(), false, e);
			responseResult("exception");
			throw new LegoCheckedException(102L);
		} catch (Exception e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
					"lego.dic.module.neGlobalApp", true, new String[] { }, "lego.err.102",
					"com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
					SysoplogLevel.info.getValue(), false, e);
			responseResult("exception");
			throw new LegoCheckedException(102L);
		}

	}
	
	
	/**
	 * Collects the disabled items: lower-case keys whose flag is 0, each followed by an ASCII
	 * comma, then the reputation label, and the statistics label only when reputation is off too,
	 * each followed by a full-width comma. The last separator is one character either way and is
	 * cut. LAND:0:…,SMURF:1:… with reputation on gives land.
	 */
	private String getConfigDetailUnenable(FWDefenceAbnormalForm form){
		logger.info("enter getConfigDetailUnenable");
		StringBuffer unenableDefend = new StringBuffer();
		
		if(null != form){
			String[] ipList = form.getParams().toLowerCase(Locale.ENGLISH).split(",");
            for(int i = 0; i < ipList.length; i++){
            	String defend = ipList[i];
            	// Each entry needs a flag field; an entry without a colon throws.
            	String defendEnable = defend.split(":")[1];
            	if(defendEnable.equals("0")){
            		unenableDefend.append(defend.split(":")[0]+",");
            	}
            }

            if(0 == form.getIpRepuationEnable().intValue()){
            	unenableDefend.append(getText("com.hs.vsm.secservice.neglobal.ipReputation.configuration")).append("，");
            	if(0 == form.getStatisticsFeedback().intValue()){
            		unenableDefend.append(getText("com.hs.vsm.secservice.neglobal.ipReputation.statistics")).append("，");
            	}
			}
		}
		//去掉最后一个分隔符
		if(unenableDefend.length() > 0)
			unenableDefend.setLength(unenableDefend.length()-1);
		
		logger.info("leave getConfigDetailUnenable");
		return unenableDefend.toString();
	}
	
	/**
	 * Mirrors getConfigDetailUnenable: keys with flag 1, plus the reputation label when reputation
	 * is enabled, and the statistics label only when both are enabled. LAND:1:…,SMURF:1:… with
	 * reputation off gives land,smurf.
	 */
	private String getConfigDetailEnable(FWDefenceAbnormalForm form){
		logger.info("enter getConfigDetailEnable");
		StringBuffer enableDefend = new StringBuffer();
			
		if(null != form){
			String[] ipList = form.getParams().toLowerCase(Locale.ENGLISH).split(",");
			for(int i = 0; i < ipList.length; i++){
				String defend = ipList[i];
				String defendEnable = defend.split(":")[1];
				if(defendEnable.equals("1")){
					enableDefend.append(defend.split(":")[0]+",");
				}
			}

			if(1 == form.getIpRepuationEnable().intValue()){
				enableDefend.append(getText("com.hs.vsm.secservice.neglobal.ipReputation.configuration")).append("，");
				if(1 == form.getStatisticsFeedback().intValue()){
					enableDefend.append(getText("com.hs.vsm.secservice.neglobal.ipReputation.statistics")).append("，");
				}
			}
		}
		//去掉最后一个分隔符
		if(enableDefend.length() > 0)
			enableDefend.setLength(enableDefend.length()-1);
		
		logger.info("leave getConfigDetailEnable");
		return enableDefend.toString();
	}
	
	/**
	 * 将默认参数值整合
	 * @param paramsStr 新的参数，用逗号分隔
	 */
	private String convParams(String paramsStr){
		// Rebuilds params from the stored list: every stored item is first unchecked, then each
		// submitted KEY:value with a matching key is checked and its value copied in. Submitted
		// keys that are not in the stored list are ignored, and the order of the result follows
		// the stored list.
		logger.info("enter convParams");
		List<LevelVO> oldParams = convToVo(paramsStr);
		String[] paramsList = levelListCheck.split(",");
		StringBuffer result = new StringBuffer();
		
		if(StringUtils.isEmpty(levelListCheck)){
			levelListCheck = "FRAGGLE:0:-:-:-:-,"
        		+"ICMP_REDIRECT:0:-:-:-:-,"
        		+"ICMP_UNREACHABLE:0:-:-:-:-,"
        		+"WINNUKE:0:-:-:-:-,"
        		+"LAND:0:-:-:-:-,"
        		+"PING_OF_DEATH:0:-:-:-:-,"
        		+"ROUTE_RECORD:0:-:-:-:-,"
        		+"SMURF:0:-:-:-:-,"
        		+"SOURCE_ROUTE:0:-:-:-:-,"
        		+"TCP_FLAG:0:-:-:-:-,"
        		+"TEARDROP:0:-:-:-:-,"
        		+"LARGE_ICMP:0:4000:Bytes:28:65535,"
        		+"TIME_STAMP:0:-:-:-:-,"
        		+"TRACERT:0:-:-:-:-";
		}
		for(int i=0; i < oldParams.size(); i++){
			oldParams.get(i).setChecked(false);
			for(int j = 0; j < paramsList.length; j++){
				// Each submitted item needs a colon, because levelStr[1] is read when the key
				// matches.
				String[] levelStr = paramsList[j].split(":");
				if(levelStr[0].equals(oldParams.get(i).getKey())){
					// A large-packet size must parse and lie between 28 and 65535, or 570505 is
					// thrown; LARGE_ICMP:5000 passes and LARGE_ICMP:20 fails.
					if(levelStr[0].equals("LARGE_ICMP") || levelStr[0].equals("LARGE_UDP")){
						int largeNum = -1;
						try {
							largeNum = Integer.parseInt(levelStr[1]);
						} catch (NumberFormatException e) {
							logger.error("LARGE_ICMP or LARGE_UDP is error");
							throw new LegoCheckedException(570505L);
						}
						if(largeNum < 28 || largeNum > 65535){
							logger.error("LARGE_ICMP or LARGE_UDP is error");
							throw new LegoCheckedException(570505L);
						}
					}
					oldParams.get(i).setChecked(true);
					if(!StringUtils.isEmpty(levelStr[1]) || !levelStr[1].equals("-"))
						oldParams.get(i).setParams(levelStr[1]);
				}
			}
			// Each item is rendered by LevelVO.toString and joined with commas; the final comma is
			// removed after the loop.
			result.append(oldParams.get(i).toString()+",");
		}
		result.deleteCharAt(result.length()-1);
		logger.info("leave convParams");
		return result.toString();
	}

	/**
	 * 撤销任务(进度条)
	 */
	public void cancelDeployUndeploy() {
		// The progress bar id comes from adminId through getAdminId; a non-numeric value throws
		// and is reported as 102. No response is written on success.
		try {
			logger.info("cancelDeployUndeploy is execute");
			String pbarId = getAdminId();

			if (null != globalDeployService) {
				globalDeployService.cancleTask(Long.valueOf(pbarId));
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.cancel", 
						"lego.dic.module.neGlobalApp", 
						true, new String[]{},
						"com.hs.vsm.secservice.ddos.policy.canceldeploysucceed", 
						"com.hs.vsm.secservice.ddos.policy.cancel", 
						SysoplogLevel.info.getValue(), 
						true, null);
				logger.info("cancelDeployUndeploy is success,condition is:pbarId="+pbarId);
			} else {
				// Without the service, only a failed operation log and an error line are written,
				// and the request ends normally.
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.cancel", 
						"lego.dic.module.neGlobalApp", 
						true, new String[]{},
						"com.hs.vsm.secservice.ddos.policy.canceldeployfailed", 
						"com.hs.vsm.secservice.ddos.policy.cancel", 
						SysoplogLevel.info.getValue(), 
						false, null);
				logger.error("globalDeployService is null!");
			}
		} catch(LegoCheckedException e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.cancel", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"com.hs.vsm.secservice.ddos.policy.canceldeployfailed", 
					"com.hs.vsm.secservice.ddos.policy.cancel", 
					SysoplogLevel.info.getValue(), 
					false, e);
			throw new LegoCheckedException(e.getErrorCode(),e);
		} catch (RuntimeException e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.cancel", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"lego.err.102", 
					"com.hs.vsm.secservice.ddos.policy.cancel", 
					SysoplogLevel.info.getValue(), 
					false, e);
			responseResult(getText("lego.err.102"));
			throw new LegoCheckedException(102L);
		} catch (Exception e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.cancel", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"lego.err.102", 
					"com.hs.vsm.secservice.ddos.policy.cancel", 
					SysoplogLevel.info.getValue(), 
					false, e);
			responseResult(getText("lego.err.102"));
			throw new LegoCheckedException(102L);
		}
	}
	
	/**
	 * Throws 731046 while another request holds the black and white flag; otherwise takes the
	 * flag. doDeploy1 clears the same flag in its finally block.
	 */
	public void importBlackAndWhiteLockerd(){
		if (Locker.getInstance().isImportBlackAndWhiteFlag()) {
            throw new LegoCheckedException(731046L);
        } else {
            Locker.getInstance().setImportBlackAndWhiteFlag(true);
        }
	}
	
	/**
	 * 启动配置下发任务
	 */
	public void doDeploy1() {
		// Runs one deploy for a single device, using adminId as the progress bar id. The result
		// and errorDetail maps are passed for the service to fill.
		logger.info("doDeploy is execute");
		String progressBarIdStr = getAdminId();
		Map<Long, String> result = new HashMap<Long, String>();
		Map<Long, String> errorDetail = new HashMap<Long, String>();
        try {
        	List<Long> moIDList = new ArrayList<Long>();
        	// deviceId must be a single number; a comma list throws NumberFormatException.
        	moIDList.add(Long.parseLong(deviceId));
			BisUtil.checkUserSecurity(moIDList);
        	
        	if (null != globalDeployService) {
        		globalDeployService.deploy(Long.parseLong(deviceId), Long.parseLong(progressBarIdStr), result, errorDetail);
        		logger.info("doDeploy is success,Object is\r\n" + deviceId);
			}else{
				logger.error("doDeploy1 error,globalDeployService is null!");
			}
        } catch (LegoCheckedException e) {
			// The message key is built from the error code. When parameters are present, they must
			// be strings, and MessageFormat fills them in: the text {0} failed with the parameter
			// fw1 becomes fw1 failed.
			String errorInfo = getText("lego.err." + e.getErrorCode());
			Object[] para = e.getParameters();
			String[] parameter = new String[]{};
			if(null != para && para.length > 0){
				parameter = (String[]) para;
				errorInfo = MessageFormat.format(errorInfo, para);
			}
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.deploy", 
					"lego.dic.module.AticBis", 
					true, parameter,
					"lego.err." + e.getErrorCode(), 
					"com.hs.vsm.secservice.ddos.policy.deploy", 
					SysoplogLevel.normal.getValue(), 
					false, e);
			responseResult(errorInfo);
			throw new LegoCheckedException(e.getErrorCode(), e);
		} catch (RuntimeException e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.deploy", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"lego.err.102", 
					"com.hs.vsm.secservice.ddos.policy.deploy", 
					SysoplogLevel.info.getValue(), 
					false, e);
			responseResult(getText("lego.err.102"));
			logger.info("RuntimeException doDeploy1 error. " + e.getMessage());
			Locker.getInstance().setImportBlackAndWhiteFlag(false);
			throw new LegoCheckedException(102L);
		} catch (Exception e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.cancel", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"lego.err.102", 
					"com.hs.vsm.secservice.ddos.policy.cancel", 
					SysoplogLevel.info.getValue(), 
					false, e);
			responseResult(getText("lego.err.102"));
			logger.error("Exception doDeploy1 error. " + e.getMessage());
			Locker.getInstance().setImportBlackAndWhiteFlag(false);
			throw new LegoCheckedException(102L);
		} finally {
			// Releases the black and white flag on every exit, success included.
			Locker.getInstance().setImportBlackAndWhiteFlag(false);
		}
	}
	
	
	/**
	 * 导入任务上传配置文件
	 */
	@SuppressWarnings("resource")
	public void uploadFileImportPolicy(){
		// Follows the same ownership rule as importZonePolicyByDevice: the finally block clears
		// the import flag only when this request set it.
		boolean releaseImportFlag = false;
		try{
			//系统操作日志服务对象
			ISysOptLog sysOptLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
			HttpServletRequest request = fetchRequest();
			User currentUser = (User)request.getSession().getAttribute("currentUser");
			// One log record with result 0 is prepared up front, and each early failure writes it
			// with its own detail.
			SysOptLog sysLog = new SysOptLog();
			sysLog.setLevel(SysoplogLevel.normal.getValue());
			sysLog.setOperation("atic.zone.export.by.zone.global.policy.import");
			sysLog.setModule("lego.dic.module.neGlobalApp");
			sysLog.setTarget("lego.dic.module.neGlobalApp");
			sysLog.setTargetLocal(true);
			sysLog.setDate(new Date());
			sysLog.setTerminalIp(currentUser.getIpAdr());
			sysLog.setOperator(currentUser.getUserName());
			sysLog.setResult(0);
			// When the flag is busy, the answer is the bare code 571990, not its localized text.
			if (Locker.getInstance().isImportFlag()) {
				logger.info("Locking failure in the uploadFileImportPolicy");
				responseResult("571990");
				sysLog.setDetail("lego.err.571990");
				sysOptLog.writeOptLog(sysLog);
				return;
			} else {
				Locker.getInstance().setImportFlag(true);
				releaseImportFlag = true;
			}
			
			getResponse().setContentType("text/html");
			String importPath = this.getSession().getServletContext()
					.getRealPath("") + File.separator + "import";
			// Creates the import folder when it does not exist yet.
			FileUtil.createDirectory(importPath);
			String fileNameTmp = "";
			// importType must not be null. The value device selects policy-device.xml and any
			// other value selects policy-zone.xml. Storage uses this fixed name rather than the
			// uploaded one, so each new upload of a type replaces the previous file.
			if(importType.equals("device"))
				fileNameTmp = "policy-device.xml";
			else
				fileNameTmp = "policy-zone.xml";
			
			// On failure the flag is cleared at once and the failed1 text is answered.
			boolean result=checkFileNameAndSize();
			if(!result){
				Locker.getInstance().setImportFlag(false);

				logger.info("Import file checkFileName or Size error");	
				sysLog.setDetail("com.hs.vsm.import.result.failed1");
				responseResult(getText("com.hs.vsm.import.result.failed1"));
				sysOptLog.writeOptLog(sysLog);	
				return;
			}
	
			// 验证文件格式为xml类型
			boolean isXml = ZoneUtil.checkFileTypeIsXml(fileNameImportZonePolicy);
			// 如果格式不符合xml类型则失败
			if (!isXml) {
				Locker.getInstance().setImportFlag(false);
				logger.info("Import file type error, import the correct XML file");	
				responseResult("572055");
				sysLog.setDetail("lego.err.572055");
				sysOptLog.writeOptLog(sysLog);
				return;
			}
			importPath = importPath + File.separator + fileNameTmp;
			
			// 文件保存
			saveFile(fileNameImportZonePolicy, importPath);
			Locker.getInstance().setImportFlag(false);
			// The stored name is the answer. importZonePolicyByDevice accepts only
			// policy-device.xml as importFilePath, and the flag is already released at this point.
			responseResult(fileNameTmp);
		} catch (LegoCheckedException e) {
			systemOpeLog("atic.zone.export.by.zone.global.policy.import", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"com.hs.vsm.import.result.failed1", 
					"lego.dic.module.neGlobalApp", 
					SysoplogLevel.normal.getValue(), 
					false, e);
			logger.error("LegoCheckedException unkonw uploadFileImportPolicy error. " + e.getMessage());
			throw new LegoCheckedException(e.getErrorCode(),e);
		} catch (RuntimeException e) {
			systemOpeLog("atic.zone.export.by.zone.global.policy.import", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"lego.err.102", 
					"lego.dic.module.neGlobalApp", 
					SysoplogLevel.normal.getValue(), 
					false, e);
			responseResult(getText("com.hs.vsm.import.result.failed1"));
			logger.error("RuntimeException unkonw uploadFileImportPolicy error. " + e.getMessage());
			throw new LegoCheckedException(102L);
		} catch (Exception e) {
			systemOpeLog("atic.zone.export.by.zone.global.policy.import", 
					"lego.dic.module.neGlobalApp", 
					true, new String[]{},
					"lego.err.102", 
					"lego.dic.module.neGlobalApp", 
					SysoplogLevel.normal.getValue(), 
					false, e);
			responseResult(getText("com.hs.vsm.import.result.failed1"));
			logger.error("unkonw uploadFileImportPolicy error. " + e.getMessage());
			throw new LegoCheckedException(102L);
		} finally {
			// Clears the import flag this request set, on every exit including the early returns above.
			if (releaseImportFlag) {
				Locker.getInstance().setImportFlag(false);
			}
		}
	}
	

	private void saveFile(File sourceFile,String saveFilePath) {
		// An existing target is deleted first, and a failed delete is only logged. The copy
		// overwrites the file anyway, because FileOutputStream truncates an existing file.
		File file = new File(saveFilePath);
		logger.info("fileName: "+file.getName());
		if (file.exists()) {
			if (!file.delete()) {
				logger.info("In the saveFile----delete failed. ");
			}
		}

		logger.info("In the saveFile. ");
		// Copies in chunks of 1024 × 1024 = 1048576 bytes per read.
		final int length = 1024*1024;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		FileInputStream fileInput = null;
		FileOutputStream fileOutput = null;
		try {
			fileInput = new FileInputStream(sourceFile);
			fileOutput = new FileOutputStream(saveFilePath);
			bis = new BufferedInputStream(fileInput);
			bos = new BufferedOutputStream(fileOutput);
			byte[] buff = new byte[length];
			for (int count = 0; -1 != (count = bis.read(buff, 0, buff.length));) {
				bos.write(buff, 0, count);
			}
			bos.flush();
		} catch (IOException e) {
			// Read and write errors become code 630090.
			logger.error("saveFile downloadFile IOException error");
			throw new LegoCheckedException(630090L);
		} finally {
			// Closes the buffered wrappers first and then the raw streams; closing a raw stream
			// that its wrapper already closed has no further effect for these JDK classes.
			closeInputStream(bis);
			closeOutputStream(bos);
			closeInputStream(fileInput);
			closeOutputStream(fileOutput);
		}
	}
	
	
	/**
	 * Swallows IOException so that saveFile can still close the remaining streams.
	 */
	private void closeInputStream(InputStream input) {
		if (input != null) {
			try {
				input.close();
				input = null;
			} catch (IOException e) {
				input = null;
			} finally {
				input = null;
			}
		}
	}
	
	private void closeOutputStream(OutputStream output) {
		if (output != null) {
			try {
				output.close();
				output = null;
			} catch (IOException e) {
				output = null;
			} finally {
				output = null;
			}
		}
	}
	
	@Override
	public void validate() {
		logger.info("validate AbnormalDefenceAction start...");
		
		// Special case: when the only field error is on the upload field fileNameImportZonePolicy,
		// the method logs detail lego.err.572055, answers 572055 and throws AbnormalException.
		// Errors on other fields, alone or together with the upload field, go to super.validate.
		Map<String, List<String>> fieldErrors = getFieldErrors();
		if(null != fieldErrors){
			if(fieldErrors.containsKey("fileNameImportZonePolicy")){
				if (fieldErrors.size() == 1){
					logger.info("validate AbnormalDefenceAction record...fileNameImportZonePolicy");
					//系统操作日志服务对象
					ISysOptLog sysOptLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
					HttpServletRequest request = ServletActionContext.getRequest();
					
					// The log is written only when the log service, the request and the session
					// user all exist. Otherwise an error line is logged and the response is still
					// sent.
					if(null != sysOptLog && null != request && null != request.getSession().getAttribute("currentUser")){
						Object obj = request.getSession().getAttribute("currentUser");
						User currentUser = (User)obj;
						SysOptLog sysLog = new SysOptLog();
						sysLog.setLevel(SysoplogLevel.normal.getValue());
						sysLog.setOperation("atic.zone.export.by.zone.global.policy.import");
						sysLog.setModule("lego.dic.module.neGlobalApp");
						sysLog.setTargetLocal(true);
						sysLog.setTarget("lego.dic.module.neGlobalApp");
						sysLog.setDate(new Date());
						sysLog.setTerminalIp(currentUser.getIpAdr());
						sysLog.setOperator(currentUser.getUserName());
						sysLog.setResult(0);
						sysLog.setDetail("lego.err.572055");
						sysOptLog.writeOptLog(sysLog);
					} else {
						logger.error("validate AbnormalDefenceAction record...null else");
					}
					responseResult("572055");
					throw new AbnormalException(572055L,"fileNameImportZonePolicy");
				}
			}
		}
		super.validate();
	}
	
	/**
	 * A name that AticUtil.isNull reports skips every check and passes. The extension is the text
	 * after the last dot, compared without case, so policy.XML passes; a name without a dot is
	 * compared whole, so only the name xml itself passes.
	 */
	public boolean checkFileNameAndSize(){
		if(AticUtil.isNull(importFileName)){
			return true;
		}
		String fileNameTemp=importFileName.trim();
		int iLast=fileNameTemp.lastIndexOf(".");
		String fileType=fileNameTemp.substring(iLast+1, fileNameTemp.length());		
		if(!"xml".equalsIgnoreCase(fileType)){
			responseResult("572055");
			return false;
		}
		// Both limits apply: the file fails above 524288000 bytes (500 × 1048576) or above
		// getMinsize, whichever is smaller. Each failure writes its own response.
		long min = SystemToolFactory.getMinsize();
		//最大支持500M文件导入单位字节，1G=1073741824  1M=1048576
		if(null != fileNameImportZonePolicy && fileNameImportZonePolicy.exists()){
			if (fileNameImportZonePolicy.length() > 524288000L
					|| fileNameImportZonePolicy.length() > min) {
				responseResult(getText("com.hs.vsm.import.file.size.error"));
				return false;
			}
		}
		return true;
	}

	/**
	 * 显示导入配置信息页面
	 *
	 * @return 跳转页面请求
	 */
	public String showImportZoneByDev() {
		// Chinese locales get the zh_cn help, and all others get en.
		Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
		if ("zh".equalsIgnoreCase(locale.getLanguage())) {
			this.setHelpLanguage("zh_cn");
		} else {
			this.setHelpLanguage("en");
		}
		logger.info("prepare to import zone info.");
		return SUCCESS;
	}
	
	// 进度条显示
	public void showProgressbarPage() {
		logger.info("showProGressbarPage is execute");

		// adminId is parsed as the progress bar id. Without the service or the bar, the answer is
		// 0.
		String pbarId = getAdminId();
		int progress = 0;
		if (null != globalDeployService) {
			ProgressBar progressBar = globalDeployService.getProgressBar(Long.valueOf(pbarId));
			if (null != progressBar) {
				progress = progressBar.getProgress();
			} else {
				logger.error("progressBar is null");
			}
		} else {
			logger.error("globalDeployService is null");
		}
		responseResult(String.valueOf(progress));
	}
	
	public String popProgressbarWin() {
		return SUCCESS;
	}

    public void writeDeploySysLog() {
        logger.info("writeDeploySysLog is execute");
        // deviceId must be a single number.
        Long deviceID = Long.valueOf(getDeviceId());
        List<Long> moIdList = new ArrayList<>();
        moIdList.add(deviceID);
        BisUtil.checkUserSecurity(moIdList);
        FWDefenceAbnormalForm form = iFWDefenceAbnormalService.queryByDeviceId(deviceID);
        // 添加操作日志
        if (null != form.getErrorMsgKey() && !"lego.err.630007".equals(form.getErrorMsgKey())) {
            // 查询设备配置状态，如果三个配置状态均为SUCCESS，则显示修改成功，否则修改失败
            if ("SUCCESS".equals(form.getDeployState()) && "SUCCESS".equals(form.getBlistDeployState())
                    && "SUCCESS".equals(form.getBypassDeployState())) {
                // The device name replaces the operation key as the target when the device exists
                // and has a name.
                String target = "com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg";
                AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceID);
                if (aticDevice != null && !AticUtil.isNull(aticDevice.getName())) {
                    target = aticDevice.getName();
                }
                systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg",
                        "lego.dic.module.neGlobalApp", false,
                        new String[]{aticDeviceService.getDeviceByMoid(deviceID).getName()},
                        "com.hs.vsm.secservice.ddos.policy.operation.name.deploy.success", target,
                        SysoplogLevel.normal.getValue(), true, null);
            } else {
                logger.info("leave doAllDeploy");
                failedProcessOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg",
                        new String[]{aticDeviceService.getDeviceByMoid(deviceID).getName()},
                        "com.hs.vsm.secservice.ddos.policy.operation.name.deploy.fail",
                        aticDeviceService.getDeviceByMoid(deviceID).getName());
            }
        } else {
            // A null key or lego.err.630007 answers that key's text and logs the deploy as failed.
            responseResult(getText(form.getErrorMsgKey()));
            failedProcessOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg",
                    new String[]{aticDeviceService.getDeviceByMoid(deviceID).getName()},
                    "com.hs.vsm.secservice.ddos.policy.operation.name.deploy.fail",
                    aticDeviceService.getDeviceByMoid(deviceID).getName());
        }
    }

    private void failedProcessOpeLog(String operation, String[] detailPara, String detail, String target) {
        ISysOptLog sysOptLogMgr = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
        SysOptLog sysOptLogLego = new SysOptLog();
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String terminalIp = "127.0.0.1";
        String operator = "";
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            operator = currentUser.getUserName();
        }
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("lego.dic.module.neGlobalApp");
        sysOptLogLego.setTargetLocal(true);
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setResult(0);
        sysOptLogLego.setDetailPara(detailPara);
        sysOptLogLego.setDetail(detail);
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }

    /**
     * 添加CDN IP名单
     *
     * @return 结果字符串，这里为success
     */
    public String addCdnIpList() {
        logger.info("add addCdnIpList");
        // Keeps only the first id of a comma list and writes it back to deviceId before the rights
        // check. This handler returns success, while addBlackList and addWhiteList return addNew.
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        initIpCreateType();
        return "success";
    }

    /**
     * 添加阻断名单
     *
     * @return 结果字符串，这里为addNew
     */
    public String addBlackList() {
        logger.info("add addBlackList");
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        initIpCreateType();
        return "addNew";
    }

    /**
     * 添加白名单
     *
     * @return 结果字符串，这里为addNew
     */
    public String addWhiteList() {
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        initIpCreateType();
        return "addNew";
    }

    /**
     * 添加域名白名单
     *
     * @return 结果字符串，这里为domainadd
     */
    public String addWhiteDomainList() {
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        return "domainadd";
    }

    /**
     * 保存域名白名单
     */
    public void saveAddWhiteDomainList() {
        // Checks run in this order: rights, device service, device model, domain syntax, list
        // service, and then the per-device limit. Each refusal writes a failed log and a response
        // and returns without saving.
        List<Long> deviceList = new ArrayList<>();
        // deviceId must be a single number here; unlike the add pages, this method does not cut
        // comma lists.
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        if (null == aticDeviceService) {
            logger.error("get aticDeviceService is error");
            responseResult("failure");
            systemOpeLog("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import",
                    "lego.dic.module.neGlobalApp", true, null,
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed",
                    "com.hs.vsm.secservice.neglobal.domainaudit.domain.whitelist", SysoplogLevel.normal.getValue(),
                    false, null);
            return;
        }
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        int limitValue = 2000;
        // Only models whose name starts with the prefix tested here may hold domain whitelists. A
        // missing device or a missing model is refused the same way.
        if (null == aticDevice || BaseCommonUtil.isNullOrEmpty(aticDevice.getDeviceModel())
                || !aticDevice.getDeviceModel().startsWith("AntiDDoS")) {
            logger.error("add domain,but device version is error");
            responseResult(getText("atic.user.domain.device.version.error"));
            systemOpeLog("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import",
                    "lego.dic.module.neGlobalApp", false, null,
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed",
                    aticDevice != null ? aticDevice.getName() : "", SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        // Two model families raise the limit from 2000 to 10000 entries.
        if (aticDevice.getDeviceModel().startsWith("AntiDDoS8")
                || aticDevice.getDeviceModel().startsWith("AntiDDoS12")) {
            limitValue = 10000;
        }
        // The domain is trimmed and lower-cased with the English locale before validation and
        // storage, so an input of A.COM is checked as a.com and stored that way if accepted.
        String domainString = addDomainWhiteListForm.getDomainWhite().trim().toLowerCase(Locale.ENGLISH);
        if (!BaseCommonUtil.isDomain(domainString)) {
            responseResult(getText("atic.user.domain.invalid"));
            systemOpeLog("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import",
                    "lego.dic.module.neGlobalApp", false, null,
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed", aticDevice.getName(),
                    SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        addDomainWhiteListForm.setDomainWhite(domainString);
        if (gloDomainWhiteListService == null) {
            logger.error("get gloDomainWhiteListService is error");
            responseResult("failure");
            systemOpeLog("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import",
                    "lego.dic.module.neGlobalApp", false, null,
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed", aticDevice.getName(),
                    SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        // The new entry must fit within the limit: with a limit of 2000, 1999 stored entries allow
        // one more, and 2000 stored entries are refused.
        if (getDomainWhiteNum() + 1 > limitValue) {
            String[] detailPara = {String.valueOf(limitValue)};
            responseResult(getText("com.hs.vsm.secservice.neglobal.domainwhitelist.import.over.weight", detailPara));
            systemOpeLog("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import",
                    "lego.dic.module.neGlobalApp", false, null,
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed", aticDevice.getName(),
                    SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        addDomainWhiteListForm.setDeviceId(deviceId);
        this.gloDomainWhiteListService.saveGloDomainWhiteByWhite(addDomainWhiteListForm);
        String[] detailPara = {addDomainWhiteListForm.getDomainWhite()};
        systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.domainwhite", "lego.dic.module.neGlobalApp", false,
                detailPara, "com.hs.vsm.secservice.neglobal.whitelist.domain.oplog.add", aticDevice.getName(),
                SysoplogLevel.normal.getValue(), true, null);
        logger.info("add domainWhiteList : " + getcleanedMessage(addDomainWhiteListForm.getDomainWhite()) + " successfully");
        // Runs only after save and log, so a refused add leaves the deploy state as it was.
        UpdateDeployState.setDomainDeployState(this.deviceId);
        responseResult("wlsuccess");
    }

    /**
     * 保存
     */
    public void saveAddWhiteList() {
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        // The IP is trimmed before validation and storage; a missing form throws.
        addWhiteListForm.setWhitelistIp(addWhiteListForm.getWhitelistIp().trim());
        if (!IPUtil.isIpv4(addWhiteListForm.getWhitelistIp()) && !IPUtil.isIpv6(addWhiteListForm.getWhitelistIp())) {
            responseResult(getText("atic.user.ip.number.invalid"));
            return;
        }
        // A missing service only answers failure; the combined check below then skips the save.
        if (gloBlackListService == null) {
            logger.error("get gloBlackListService is error");
            responseResult("failure");
        }
        if (gloWhiteListService == null) {
            logger.error("get gloWhiteListService is error");
            responseResult("failure");
        }
        if (gloWhiteListService != null && gloBlackListService != null) {
            // Blacklist membership is checked before an existing whitelist entry, so an IP on both
            // lists reports blacklist.exist.
            List<GloWhiteListForm> forms = gloWhiteListService.findExistIp(addWhiteListForm.getWhitelistIp(), deviceId);
            List<GloBlackListForm> bforms = gloBlackListService.findExistIp(addWhiteListForm.getWhitelistIp(), deviceId);
            if (null != bforms && !bforms.isEmpty()) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.blacklist.exist"));
                return;
            }
            if (null != forms && !forms.isEmpty()) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.blackandwhite.exist"));
                return;
            }
            addWhiteListForm.setDeviceId(deviceId);
            addWhiteListForm.setDeleteFlag("0");
            List<GloBlackListInfo> blistNums = this.gloBlackListService.queryAllBlacklists(Long.parseLong(deviceId));
            List<GloWhiteListInfo> wlistNums = this.gloWhiteListService.queryAllWhiteLists(Long.parseLong(deviceId));
            if (null == aticDeviceService) {
                logger.error("get aticDeviceService is error");
                responseResult("failure");
                return;
            }
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
            // SPC500至SPC900版本的设备使用较小的名单总数上限
            boolean flag1 = false;
            if (null != aticDevice && null != aticDevice.getVersion()) {
                flag1 = aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc500")
                        || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc600")
                        || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc700")
                        || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc800")
                        || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc900");
            }
            // The limit counts the device's black and white entries together: 40960 in general and
            // 20000 for the versions matched above. A null list counts as absent. 30000 black plus
            // 10960 white makes 40960 and is refused, while one fewer passes.
            if (null == aticDevice || null == aticDevice.getVersion() || !flag1) {
                if (null != blistNums || null != wlistNums) {
                    if (null == blistNums && null != wlistNums) {
                        if (wlistNums.size() >= 40960) {
                            responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value"));
                            return;
                        }
                    } else if (null != blistNums && null == wlistNums) {
                        if (blistNums.size() >= 40960) {
                            responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value"));
                            return;
                        }
                    } else if (null != blistNums && null != wlistNums
                            && blistNums.size() + wlistNums.size() >= 40960) {
                        responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value"));
                        return;
                    }
                }
            } else if (null != blistNums || null != wlistNums) {
                if (null == blistNums && null != wlistNums) {
                    if (wlistNums.size() >= 20000) {
                        responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1"));
                        return;
                    }
                } else if (null != blistNums && null == wlistNums) {
                    if (blistNums.size() >= 20000) {
                        responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1"));
                        return;
                    }
                } else if (null != blistNums && null != wlistNums
                        && blistNums.size() + wlistNums.size() >= 20000) {
                    responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1"));
                    return;
                }
            }
            this.gloWhiteListService.saveGloWhiteList(addWhiteListForm);
            String deviceNameStr = "";
            if (aticDevice != null) {
                deviceNameStr = aticDevice.getName();
            }
            String[] detailPara = {addWhiteListForm.getWhitelistIp()};
            // This add is logged through getOperateLog rather than systemOpeLog.
            this.getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.whitelist",
                    "lego.dic.module.neGlobalApp", deviceNameStr, false,
                    "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add", detailPara);
            logger.info("add IpWhiteList : " + getcleanedMessage(addWhiteListForm.getWhitelistIp()) + " successfully");
            // The bypass deploy state is updated only after a successful save.
            UpdateDeployState.setDeployBypassState(this.deviceId);
            responseResult("wlsuccess");
        }
    }

    /**
     * Key 0 is the IP-and-mask form and key 1 is the range form, the same numbering as IP_AND_MASK
     * and IP_RANGE and as the mask type that saveAddCdnIpList reads.
     */
    private void initIpCreateType() {
        maskTypeList = new ArrayList<>();
        RadioGroupVO maskTyperadio1 = new RadioGroupVO();
        maskTyperadio1.setKey(0);
        maskTyperadio1.setLabel(getText("atic.user.ip.ipOrMask"));
        maskTypeList.add(maskTyperadio1);
        RadioGroupVO maskTypeRadio2 = new RadioGroupVO();
        maskTypeRadio2.setKey(1);
        maskTypeRadio2.setLabel(getText("atic.user.ip.ipScope"));
        maskTypeList.add(maskTypeRadio2);
    }

    public void saveAddCdnIpList() {
        String deviceNameStr = "";
        try {
            
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.parseLong(deviceId));
            BisUtil.checkUserSecurity(deviceList);
            
            // Mask type 0 requires a trimmed IPv4 address and derives start and end from it. Mask
            // type 1 keeps the submitted start and end as they are.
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
            
            // Any stored entry found for the start-to-end span on this device refuses the add with
            // existInCdnIpList.
            List<GloCdnIpListForm> forms = gloCdnIpListService.findExistIp(addCdnIpListForm.getStartIp(),
                    addCdnIpListForm.getEndIp(), deviceId);
            if (null != forms && !forms.isEmpty()) {
                failedProcessOpeLog("com.hs.vsm.secservice.neglobal.button.create.proxyIp", null,
                        "com.hs.vsm.secservice.neglobal.proxyIpList.proxyIp.conflict", addCdnIpListForm.getIpAddress());
                responseResult("existInCdnIpList");
                return;
            }
            addCdnIpListForm.setDeviceId(Long.valueOf(deviceId));
            addCdnIpListForm.setDeleteFlag(false);
            addCdnIpListForm.setDeployState("UNDEPLOY");

            // Allows at most 256 entries per device: 255 stored entries allow one more, and 256
            // answer toMuch.
            int cdnIpNum = gloCdnIpListService.queryCountCdnIpByDeviceId(Long.valueOf(deviceId));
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
            UpdateDeployState.setDeployCdnIplistState(deviceId);
            responseResult("success");
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException saveAddCdnIpList " + e.getMessage());
            String[] detailPara=new String[0];
            Object[] para =e.getParameters();
            if(null != para && para.length > 0){
                detailPara =(String[])para;
            }
            if(null == deviceNameStr){
                deviceNameStr="com.hs.vsm.secservice.neglobal.proxyIpList";
            }
            // Only code 570506 is kept; every other checked code is logged and rethrown as 570505.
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

    /**
     * Returns the empty string for null and replaces CR and LF with underscores, so a\r\nb becomes
     * a__b and logged user input stays on one line.
     */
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
        // Mask type 0 sets start and end to elements 0 and 1 of IPUtil.getSubnetRange for the
        // address and mask. Any other type only sets the mask to 1.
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
            
            // A missing ids array throws 570505, which the catch below logs and rethrows with the
            // same code.
            if(null == ids){
                logger.error("id is null");
                throw new LegoCheckedException(570505);
            }
            
            if (null != gloCdnIpListService) {
                List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
                // blacklistIps supplies the names here, so it must be at least as long as ids.
                for (int i = 0; i < ids.length; i++) {
                    BatchOperation bo = new BatchOperation();
                    bo.setTargetId(ids[i]);
                    bo.setTargetName(blacklistIps[i]);
                    batchOpList.add(bo);
                }
                // batchOperationResult is the inherited field handed to bathResult below; the
                // names of the returned entries go to the info log.
                batchOperationResult = gloCdnIpListService.batchDelGloCdnIpList(batchOpList);
                for (BatchOperation bo : batchOperationResult.getResult()) {
                    names.append(bo.getTargetName()).append(',');
                }
                logger.info("delete ipBlackList : " + getcleanedMessage(names.toString()));
            }
            bathResult(batchOperationResult);
            getOperateLog().info("com.hs.vsm.secservice.neglobal.button.delete.proxyIpList", "lego.dic.module.neGlobalApp");
            UpdateDeployState.setDeployCdnIplistState(deviceId);
        } catch(LegoCheckedException ex){
            logger.error("LegoCheckedException batchDeleteCdnIp "+ex.getMessage());
            String[] detailPara=new String[0];
            Object[] para=ex.getParameters();
            if(null != para && para.length > 0){
                detailPara =(String[])para;
            }
            if(null == deviceName){
                deviceName ="com.hs.vsm.secservice.neglobal.proxyIpList";
            }
            // Uses the same code mapping as saveAddCdnIpList: only 570506 is kept.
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
            // Missing services throw 570506 before any device lookup.
            if (null == aticDeviceService || null == gloCdnIpListService) {
                logger.error("get aticDeviceService or gloBlackListService is error");
                throw new LegoCheckedException(570506);
            }
            // The device is looked up before the rights check, and its name goes into the
            // deviceName field for the logs.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
            deviceName = aticDevice.getName();
            
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.parseLong(deviceId));
            BisUtil.checkUserSecurity(deviceList);
            
            try {
                // Any delete failure is rewrapped as 731047.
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
            responseResult("success");
            UpdateDeployState.setDeployCdnIplistState(deviceId);
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException deleteAllCdnIpList "+e.getMessage());
            String[] detailPara=new String[0];
            Object[] para =e.getParameters();
            if(null != para && para.length > 0){
                detailPara =(String[]) para;
            }
            // A message equal to SEESION-INVALIDA is reported as 102 instead of its own code.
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
        
        // There is no catch here: refusals and failures are logged and thrown directly as 570506
        // or 731047, and the response is written only on success.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        
        final String operation = "com.hs.vsm.secservice.neglobal.button.delete.allblacklist";
        final String module = "lego.dic.module.neGlobalApp";
        if (null == aticDeviceService || null == gloBlackListService) {
            logger.error("get aticDeviceService or gloBlackListService is error");
            // This log uses deviceName as bound by the request, before the lookup below sets it.
            systemOpeLog(operation, module, true, new String[] { deviceName },
                    "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist", deviceName, SysoplogLevel.info.getValue(), false,
                    null);
            throw new LegoCheckedException(570506);
        }
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        deviceName = aticDevice.getName();
        try {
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
        // target starts as the raw device id, then becomes the device name, and finally becomes
        // the joined names of the deleted entries, so each log names the most specific value known
        // at that point.
        String target = deviceId;
        
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        
        // Both arrays must be present. dwids[i] pairs with domainWhites[i], so domainWhites needs
        // at least as many entries as dwids.
        if (null != dwids && null != domainWhites) {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
            target = aticDevice.getName();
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
                    // Drops the final comma, so a.com,b.com, becomes a.com,b.com.
                    if (target.length() > 0 && target.endsWith(",")) {
                        target = target.substring(0,target.length()-1);
                    }
                    logger.info("delete domainWhiteList : " + getcleanedMessage(names.toString()));
                    bathResult(batchOperationResult);
                    UpdateDeployState.setDomainDeployState(deviceId);
                    // Writes one log line per batch result, at warning level.
                    systemOpeLogBatch(operation, module, false,
                            SysoplogLevel.warning.getValue(), batchOperationResult.getResult());
                } catch (RuntimeException e) {
                    // Batch failures are answered with failure and logged, but not rethrown.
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
        
        if (null == aticDeviceService || null == gloDomainWhiteListService) {
            logger.error("get aticDeviceService or gloDomainWhiteListService is error");
            throw new LegoCheckedException(570506);
        }
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String dName = aticDevice.getName();
        BatchOperationResult bt = null;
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
        // The deploy state changes only when at least one entry was deleted.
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
        try {
            gloWhiteListService.batchDelAllGloWhiteList2(deviceId);
        } catch (Exception e) {
            logger.error("delete all whitelist is failed");
            systemOpeLog(operation, module, true, new String[] { deviceName },
                    "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del.allwhitelist", deviceName, SysoplogLevel.info.getValue(), false, null);
            throw new LegoCheckedException(731048);
        }
        logger.info("delete AllIpWhiteList by Device: " + deviceName);
        systemOpeLog(operation, module, true, new String[] { deviceName },
                "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del.allwhitelist", deviceName, SysoplogLevel.info.getValue(), true, null);
        responseResult("success");
        // Updates the bypass state, the same state that saveAddWhiteList updates.
        UpdateDeployState.setDeployBypassState(deviceId);
    }
    /**
     * 黑白名单管理页面TAB页展示
     *
     * @return String
     */
    public String blackAndWhiteTab() {
        logger.info("enter blackAndWhiteTab");
        logger.info("leave blackAndWhiteTab");
        return "success";
    }

    public String domainAuditTab(){
        logger.info(" domainAuditTab");
        return "success";
    }

    /**
     * 高级策略下黑名单
     *
     * @return String
     */
    public String showBlackList() {
        List<Long> moIDList = new ArrayList<Long>();
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
            moIDList.add(Long.parseLong(deviceId.trim()));
        } else {
            if (StringUtils.isNotBlank(deviceId)) {
                moIDList.add(Long.parseLong(deviceId.trim()));
            }
        }
        // 权限判断
        BisUtil.checkUserSecurity(moIDList);
        // deviceId must end up non-blank and numeric, because the version check parses it. Devices
        // that pass CommonUtil.isV5R1C20OrAfterVersion use queryByPageNew and the listNew page;
        // others use queryByPage, the list page and compressed IP text.
        if (CommonUtil.isV5R1C20OrAfterVersion(Long.valueOf(deviceId.trim()))) {
            Paging page = gloBlackListService.queryByPageNew(this.createQueryMap(),
                    getStart(), getPageSize());
            blacklistIpForms = page.getData();

            this.getSession().setAttribute("pageSize", getPageSize());
            this.getSession().setAttribute("start", getStart());
            this.setTotal(page.getCount());
            return "listNew";
        } else {
            Paging page = gloBlackListService.queryByPage(this.createQueryMap(),
                    getStart(), getPageSize());
            gloBlackListFormList = page.getData();

            for (GloBlackListForm form : gloBlackListFormList) {
                // compressIP rewrites each address for display only; nothing is saved.
                form.setBlacklistIp(IPUtil4Atic.compressIP(form.getBlacklistIp()));
            }

            this.getSession().setAttribute("pageSize", getPageSize());
            this.getSession().setAttribute("start", getStart());
            this.setTotal(page.getCount());

            return "list";
        }


    }

    /**
     *  查看域名白名单信息
     * @return
     */
    public String showWhiteDomainList(){
        List<Long> moIDList = new ArrayList<Long>();
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
            moIDList.add(Long.parseLong(deviceId.trim()));
        } else {
            if (StringUtils.isNotBlank(deviceId)) {
                moIDList.add(Long.parseLong(deviceId.trim()));
            }
        }
        //权限判断
        BisUtil.checkUserSecurity(moIDList);
        Paging page = gloDomainWhiteListService.queryByPage(this.createQueryMapeDomainWhite(),getStart(),getPageSize());
        gloDomainWhiteListFormList = page.getData();

        this.getSession().setAttribute("pageSize",getPageSize());
        this.getSession().setAttribute("start",getStart());
        this.setTotal(page.getCount());

        return "domainlist";
    }

    private Map<String, String> createQueryMapeDomainWhite() {
        Map<String,String> queryMap = new HashMap<String, String>();
        // The domain filter is trimmed and lower-cased with the English locale.
        if (null != this.domainWhite &&  !domainWhite.trim().equals("")){
            queryMap.put("domainWhite",domainWhite.trim().toLowerCase(Locale.ENGLISH));
        }
        // 设备信息
        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
        if (null != deviceId) {
            queryMap.put("deviceId", deviceId);
        }
        queryMap.put("sortName",sortField);
        queryMap.put("sortType",sortType);
        return queryMap;
    }

    /**
     * 高级策略下白名单列表
     *
     * @return String
     */
    public String showWhiteList() {
        List<Long> moIDList = new ArrayList<Long>();
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
            moIDList.add(Long.parseLong(deviceId.trim()));
        } else {
            if (StringUtils.isNotBlank(deviceId)) {
                moIDList.add(Long.parseLong(deviceId.trim()));
            }
        }
        // 权限判断
        BisUtil.checkUserSecurity(moIDList);

        // Splits by version the same way as showBlackList, using whitelist rows.
        if (CommonUtil.isV5R1C20OrAfterVersion(Long.valueOf(deviceId.trim()))) {
            Paging page = gloWhiteListService.queryByPageNew(this.createQueryMapWhite(),
                    getStart(), getPageSize());
            whitelistIpForms = page.getData();
            this.getSession().setAttribute("pageSize", getPageSize());
            this.getSession().setAttribute("start", getStart());
            this.setTotal(page.getCount());
            return "listNew";
        } else {
            Paging page = gloWhiteListService.queryByPage(this.createQueryMapWhite(),
                    getStart(), getPageSize());
            gloWhiteListFormList = page.getData();

            for (GloWhiteListForm form : gloWhiteListFormList) {
                form.setWhitelistIp(IPUtil4Atic.compressIP(form.getWhitelistIp()));
            }
            this.getSession().setAttribute("pageSize", getPageSize());
            this.getSession().setAttribute("start", getStart());
            this.setTotal(page.getCount());
            return "list";
        }
    }

    /**
     * 获取查询列表查询条件
     *
     * @return Map<String, String> queryMap
     */
    private Map<String, String> createQueryMapWhite() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != whitelistIp && !whitelistIp.trim().equals("")) {
            queryMap.put("whitelistIp", whitelistIp.trim());
        }
        // 设备信息
        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
        if (null != deviceId) {
            queryMap.put("deviceId", deviceId);
        }
        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);
        return queryMap;
    }

    /**
     * 编辑防火墙白名单信息
     */
    public void saveEditWhiteList() {
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        // The IP is validated as given, without trimming.
        if (!IPUtil.isIpv4(whitelistIp) && !IPUtil.isIpv6(whitelistIp)) {
            responseResult(getText("atic.user.ip.number.invalid"));
            return;
        }
        if (gloBlackListService == null) {
            logger.error("get gloBlackListService is error");
            responseResult("failure");
        }

        if (gloWhiteListService == null) {
            logger.error("get gloWhiteListService is error");
            responseResult("failure");
        }
        if(gloWhiteListService != null && gloBlackListService != null){
            // The conflict checks use the row id wid through findEditExistIp. Here the whitelist
            // is checked before the blacklist, the reverse of saveAddWhiteList.
            List<GloWhiteListForm> forms = gloWhiteListService.findEditExistIp(
                    whitelistIp, wid);
            List<GloBlackListForm> bforms = gloBlackListService.findEditExistIp(
                    whitelistIp, wid);
            if (null != forms && !forms.isEmpty()) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.blackandwhite.exist"));
                return;
            }

            if (null != bforms && !bforms.isEmpty()) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.blacklist.exist"));
                return;
            }
            if (null == editWhiteListForm) {
                editWhiteListForm = new GloWhiteListForm();
            }
            editWhiteListForm.setWhitelistIp(whitelistIp);
            editWhiteListForm.setWid(wid);
            editWhiteListForm.setDeviceId(deviceId);
            gloWhiteListService.editGloWhiteList(editWhiteListForm);

            // 记录操作日志
            List<GloWhiteListForm> gloList = gloWhiteListService.getByIds(String
                    .valueOf(editWhiteListForm.getWid()));
            // The device id for the log and the deploy state is taken from the first stored row
            // found by wid, not from the request.
            String deviceID = "";
            String deviceNameStr = "";
            for (GloWhiteListForm glo : gloList) {
                deviceID = glo.getDeviceId();
                break;
            }
            // Runs after editGloWhiteList, so the stored change stays even when this branch
            // answers failure.
            if(aticDeviceService == null){
                logger.error("get aticDeviceService is error");
                responseResult("failure");
            }else {
                AticDevice deviceName = aticDeviceService.getDeviceByMoid(Long
                        .parseLong(deviceID));
                deviceNameStr = deviceName.getName();

                String[] detailPara = { editWhiteListForm.getWhitelistIp() };
                getOperateLog()
                        .normal("com.hs.vsm.secservice.neglobal.button.modify",
                                "lego.dic.module.neGlobalApp", deviceNameStr,
                                false,
                                "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.edit",
                                detailPara);

                logger.info("edit ipWhiteList : "
                        + getcleanedMessage(editWhiteListForm.getWhitelistIp()) + " successfully");
                // 更新防火墙下发策略状态
                UpdateDeployState.setDeployBypassState(deviceID);
                responseResult("success");
            }
        }

    }

    /**
     * 查看防火墙部分下发信息 <BR>
     *
     * @return String
     */
    public String viewPartDeploy() {
        logger.info("entry viewPartDeploy query");
        List<Long> deviceList = new ArrayList<Long>();
        // deviceId must be a single number.
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        FWDefenceAbnormalForm fwdeForm = iFWDefenceAbnormalService.queryByDeviceId(Long.parseLong(deviceId));
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long
                .parseLong(deviceId));
        fwdeForm.setDeviceName(aticDevice.getName());
        assemblePartList(fwdeForm);
        logger.info("leave viewPartDeploy query");
        return "success";
    }

    /**
     * 构造部分下发数据
     *
     * @param fwdeForm
     *            防攻击状态
     */
    private void assemblePartList(FWDefenceAbnormalForm fwdeForm) {
        // Builds six candidate rows, one per area. Row 1 shows when the current CRC differs from
        // the deployed one, and rows 2 to 6 show when their state is PART_DEPLOY. Only rows that
        // received a detail are added, in id order.
        deployPartDataList = new ArrayList<GlobalDeployStatus>();

        GlobalDeployStatus status1 = new GlobalDeployStatus();
        status1.setId(1L);
        status1.setDeviceId(fwdeForm.getDeviceId());
        status1.setDeviceName(fwdeForm.getDeviceName());
        status1.setItemName(getText("com.hs.vsm.secservice.neglobal.abnormal.title"));
        if(!fwdeForm.getCurrentCrc().equals(fwdeForm.getDeployedCrc())){
            status1.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.attackdefence.modify"));
        }

        GlobalDeployStatus status2 = new GlobalDeployStatus();
        status2.setId(2L);
        status2.setDeviceId(fwdeForm.getDeviceId());
        status2.setDeviceName(fwdeForm.getDeviceName());
        status2.setItemName(getText("com.hs.vsm.secservice.neglobal.proxyIpList"));
        // An empty state string is skipped before the PART_DEPLOY comparison.
        if(!"".equals(fwdeForm.getProxyIpDeployState())){
            if (fwdeForm.getProxyIpDeployState().equals("PART_DEPLOY")) {
                status2.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.proxyIpList.modify"));
            }
        }
        GlobalDeployStatus status3 = new GlobalDeployStatus();
        status3.setId(3L);
        status3.setDeviceId(fwdeForm.getDeviceId());
        status3.setDeviceName(fwdeForm.getDeviceName());
        status3.setItemName(getText("com.hs.vsm.secservice.neglobal.blacklist"));
        if(!"".equals(fwdeForm.getBlistDeployState())){
            if(fwdeForm.getBlistDeployState().equals("PART_DEPLOY")){
                status3.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.blacklist.modify"));
            }
        }

        GlobalDeployStatus status4 = new GlobalDeployStatus();
        status4.setId(4L);
        status4.setDeviceId(fwdeForm.getDeviceId());
        status4.setDeviceName(fwdeForm.getDeviceName());
        status4.setItemName(getText("com.hs.vsm.secservice.neglobal.bypass"));
        if(!"".equals(fwdeForm.getBypassDeployState())){
            if(fwdeForm.getBypassDeployState().equals("PART_DEPLOY")){
            status4.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.whitelist.modify"));
            }
        }

        GlobalDeployStatus status5 = new GlobalDeployStatus();
        status5.setId(5L);
        status5.setDeviceId(fwdeForm.getDeviceId());
        status5.setDeviceName(fwdeForm.getDeviceName());
        status5.setItemName(getText("com.hs.vsm.secservice.neglobal.domainaudit.domain.whitelist"));
        if(!"".equals(fwdeForm.getDomainDeployState())){
            if (fwdeForm.getDomainDeployState().equals("PART_DEPLOY")){
                status5.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.domainwhitelist.modify"));
            }
        }
        GlobalDeployStatus status6 = new GlobalDeployStatus();
        status6.setId(6L);
        status6.setDeviceId(fwdeForm.getDeviceId());
        status6.setDeviceName(fwdeForm.getDeviceName());
        status6.setItemName(getText("com.hs.vsm.secservice.ddos.filter"));
        if(!"".equals(fwdeForm.getFilterDeployState())){
            if (fwdeForm.getFilterDeployState().equals("PART_DEPLOY")){
                status6.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.filter.modify"));
            }
        }
        if (null != status1.getModifyDetail()) {
            deployPartDataList.add(status1);
        }
        if (null != status2.getModifyDetail()) {
            deployPartDataList.add(status2);
        }
        if (null != status3.getModifyDetail()) {
            deployPartDataList.add(status3);
        }
        if (null != status4.getModifyDetail()) {
            deployPartDataList.add(status4);
        }
        if(null != status5.getModifyDetail()){
            deployPartDataList.add(status5);
        }
        if(null != status6.getModifyDetail()){
            deployPartDataList.add(status6);
        }
    }

    /**
     * 获取查询列表查询条件
     *
     * @return Map<String, String> queryMap
     */
    private Map<String, String> createQueryMap() {
        Map<String, String> queryMap = new HashMap<String, String>();
        // The blacklist filter is trimmed; a null or blank value adds no filter.
        if (null != blacklistIp &&  !blacklistIp.trim().equals("")) {
            queryMap.put("blacklistIp", blacklistIp.trim());
        }
        // 设备信息
        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
        if (null != deviceId) {
            queryMap.put("deviceId", deviceId);
        }
        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);
        return queryMap;
    }


    public String switchState() {
        logger.info("enter location switchState");
        return "success";
    }

    /**
     * Turns the session map written by startIpLocation or stopIpLocation, which maps device id to
     * error key, into rows, where -- marks success. The attribute stays in the session, so a later
     * view shows the same result.
     */
    public String viewSwitchResult() {
        Map<Long, String> switchResult = (Map<Long, String>) getSession().getAttribute("switchResult");
        if(switchResult!=null){
            abnormalMsgList = new ArrayList<GlobalDevice>();
            for (Map.Entry<Long, String> entry : switchResult.entrySet()) {
                GlobalDevice deviceEntry = new GlobalDevice();
                AticDevice firewall = aticDeviceService.getDeviceByMoid(entry.getKey());
                deviceEntry.setDeviceName(firewall.getName());
                deviceEntry.setDeviceIP(firewall.getIpAddress());
                deviceEntry.setErrorMsgKey(entry.getValue());
                if("--".equals(entry.getValue())){
                    deviceEntry.setDeployState("true");
                }else{
                    deviceEntry.setDeployState("false");
                }
                abnormalMsgList.add(deviceEntry);
            }
        }

        return "success";
    }

    public void startIpLocation() {
        logger.info("enter startIpLocation");

        Map<Long, String> errorDetail = new HashMap<Long, String>();
        try {
            String deviceIds = getSelectedDeviceIds();
            // The ids are semicolon-separated and empty parts are skipped, so 3;;5; gives 3 and 5.
            // A non-numeric part throws and is reported as 102.
            String[] deviceIdList = deviceIds.split(";");
            List<Long> devices = new ArrayList<Long>();
            for(int i=0;i<deviceIdList.length;i++){
                if(!"".equals(deviceIdList[i])){
                    devices.add(Long.valueOf(deviceIdList[i]));
                }
            }
            List<Long> moIDList = new ArrayList<Long>();
            moIDList.addAll(devices);
            BisUtil.checkUserSecurity(moIDList);
            User currentUser = (User) getSession().getAttribute("currentUser");
            errorDetail = iFWDefenceAbnormalService.startLocationCmd(devices,currentUser);
        } catch (LegoCheckedException e) {
            // The error code doubles as a device id: it becomes the map key. When a device with
            // that id exists, the message is 630005 with the device name; otherwise the message
            // key is lego.err followed by the code.
            logger.error("LegoCheckedException startIpLocation error info. "+ e.getMessage());
            String startErrorMsgKey = "lego.err.630005";
            errorDetail.put(e.getErrorCode(), startErrorMsgKey);
            String deviceName="";
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(e.getErrorCode());
            if(aticDevice!=null){
                deviceName=aticDevice.getName();
            }else{
                startErrorMsgKey="lego.err."+e.getErrorCode();
            }

            if(AticUtil.isNull(deviceName)){
                deviceName =  "com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic";
            }
            // The map is stored before rethrowing, so viewSwitchResult can still show the failed
            // device.
            getSession().setAttribute("switchResult", errorDetail);
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic", "lego.dic.module.neGlobalApp", true,
                    new String[]{},startErrorMsgKey, deviceName, SysoplogLevel.info.getValue(), false, e);
            responseResult(getText(startErrorMsgKey));
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (RuntimeException e) {
            logger.error("RuntimeException startIpLocation error info. "+ e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic", "lego.dic.module.neGlobalApp", true,
                    new String[]{},"lego.err.102", "com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic", SysoplogLevel.info.getValue(), false, e);
            responseResult(getText("lego.err.102"));
            throw new LegoCheckedException(102L);
        } catch (Exception e) {
            logger.error("Exception startIpLocation error info. "+ e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic", "lego.dic.module.neGlobalApp", true,
                    new String[]{},"lego.err.102", "com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic", SysoplogLevel.info.getValue(), false, e);
            responseResult(getText("lego.err.102"));
            throw new LegoCheckedException(102L);
        }
        getSession().setAttribute("switchResult", errorDetail);
        logger.info("leave startIpLocation");
    }
    
    /**
     * 停止IP定位.
     */
    public void stopIpLocation()
    {
        logger.info("enter stopIpLocation");
        Map<Long, String> errorDetail = new HashMap<Long, String>();
        try
        {

            String deviceIds = getSelectedDeviceIds();
            String[] deviceIdList = deviceIds.split(";");
            List<Long> devices = new ArrayList<Long>();

            for (int i = 0; i < deviceIdList.length; i++)
            {
                if (!"".equals(deviceIdList[i]))
                {
                    devices.add(Long.valueOf(deviceIdList[i]));
                }
            }

            // 校验当前用户对该操作对象对设备是否有所有权限
            List<Long> moIDList = new ArrayList<Long>();
            moIDList.addAll(devices);
            BisUtil.checkUserSecurity(moIDList);

            User currentUser = (User) this.getSession().getAttribute("currentUser");

            errorDetail = iFWDefenceAbnormalService.stopLocationCmd(devices, currentUser);
            
        }
        catch (LegoCheckedException e) // 捕捉异常
        {
            logger.error(e.getMessage());
            /*
             * errorDetail为Map<Long,String>
             * key 用于存储错误信息，即设备ID
             * value  用于存储错误信息ID，用于最终展示给用户
             */
            String startErrorMsgKey = "lego.err.630005";
            // Handles the error code as a device id, the same way startIpLocation does.
            errorDetail.put(e.getErrorCode(), startErrorMsgKey);
            String deviceName = "";
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid( e.getErrorCode());
            if(aticDevice != null)
            {
                deviceName = aticDevice.getName();
            }else
            {
                startErrorMsgKey = "lego.err." + e.getErrorCode();
            }
            if (AticUtil.isNull(deviceName))
            {
                deviceName = "com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic";
            }
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic",
                    "lego.dic.module.neGlobalApp", true,
                    new String[]{}, startErrorMsgKey, deviceName,
                    SysoplogLevel.info.getValue(), false,e);
            // 显示错误信息
            responseResult(getText(startErrorMsgKey));
            getSession().setAttribute("switchResult", errorDetail);
    		throw new LegoCheckedException(e.getErrorCode(),e);
        }
        catch (RuntimeException e)
        {
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic",
                    "lego.dic.module.neGlobalApp", true, new String[]{},
                    "lego.err.102", "com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic",
                    SysoplogLevel.info.getValue(), false,e);
            responseResult(getText("lego.err.102"));
            // Unlike startIpLocation, the runtime and generic failure paths here also store
            // switchResult.
            getSession().setAttribute("switchResult", errorDetail);
            throw new LegoCheckedException(102L);
        }
        catch (Exception e)
        {
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic",
                    "lego.dic.module.neGlobalApp", true, new String[]{},
                    "lego.err.102", "com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic",
                    SysoplogLevel.info.getValue(), false,e);
            responseResult(getText("lego.err.102"));
            getSession().setAttribute("switchResult", errorDetail);
            throw new LegoCheckedException(102L);
        }

        getSession().setAttribute("switchResult", errorDetail);
        logger.info("leave stopIpLocation");
    }
    
    /**
     * 获取进度条编号.
     */
    public void generateProgressBarId()
    {
        // 以文本形式返回进度条编号
        this.getResponse().setContentType("text/html");
        // 以当前时间作为进度条编号
        progressBarId = new Date().getTime();
        // The id is the current time in milliseconds, returned as decimal text.
        // getZoneProgressResult, cancelImport and cancelExport read it back from progressBarId.
        responseResult(String.valueOf(progressBarId));
    }
    
    /**
     * 取消导出.
     */
    public void cancelExport()
    {
        try {
            logger.info("cancelExport is execute");
            if (null != globalDeployService) {
                // Cancels by progressBarId, while cancelDeployUndeploy uses adminId. Nothing is
                // answered on success.
                globalDeployService.cancleTask(progressBarId);
                logger.info("cancelExport is success,progressBarId  is " + progressBarId);
            } else {
                systemOpeLog("atic.bis.globalPolicy.exportZone", "lego.dic.module.neGlobalApp", true, new String[] {},
                        "com.hs.vsm.export.result.failed.cancel", "lego.dic.module.neGlobalApp",
                        SysoplogLevel.normal.getValue(), false, null);
                logger.error("globalDeployService is null! ");
            }

        } catch (LegoCheckedException e) {
            systemOpeLog("atic.bis.globalPolicy.exportZone", "lego.dic.module.neGlobalApp", true, new String[] {},
                    "com.hs.vsm.export.result.failed.cancel", "lego.dic.module.neGlobalApp",
                    SysoplogLevel.normal.getValue(), false, e);
            responseResult("error");
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (RuntimeException e) {
            systemOpeLog("atic.bis.globalPolicy.exportZone", "lego.dic.module.neGlobalApp", true, new String[] {},
                    "lego.err.102", "lego.dic.module.neGlobalApp", SysoplogLevel.normal.getValue(), false, e);
            responseResult("error");
            throw new LegoCheckedException(102L);
        } catch (Exception e) {
            systemOpeLog("atic.bis.globalPolicy.exportZone", "lego.dic.module.neGlobalApp", true, new String[] {},
                    "lego.err.102", "lego.dic.module.neGlobalApp", SysoplogLevel.normal.getValue(), false, e);
            responseResult("error");
            throw new LegoCheckedException(102L);
        }

    }
    
    /**
     * 取消导入.
     */
    public void cancelImport()
    {
    	try{
    		logger.info("enter the cancelImport");
    		logger.info("Locker.getInstance().isImportFlag() is " + Locker.getInstance().isImportFlag() +
	                    ". The progressBarId is " + progressBarId);
	        // Stops the import in two phases. First it sets isStop on the progress state, polling
	        // every 100 ms until the import registers that state; then it polls every 100 ms until
	        // the import flag is released. Neither wait has a time limit.
	        ProgressState progressState = ProgressManage.getInstance().getProgressState(progressBarId);
	        String targetString = "";
	        
	        if (null != progressState)
	        {
	            //progressState不为空,代表进度条开始初始化。设置isStop标识为true
	            progressState.setIsStop(true);
	        }
	        // If a sleep fails, the cancel is logged as failed and answered with error.
	        while (null == progressState)
	        {
	            //休眠直到进度条开始初始化
	            try
	            {
	                Thread.sleep(100);
	                progressState = ProgressManage.getInstance().getProgressState(progressBarId);
	                if (null != progressState)
	                {
	                    //progressState不为空,代表进度条开始初始化。设置isStop标识为true
	                    progressState.setIsStop(true);
	                    logger.info("progressState is " + getcleanedMessage(progressState.toString()));
	                }
	                
	            }
	            catch (Exception e)
	            {
	                // 写日志表记录该操作
	                String module = "";
	                if ("device".equals(importType))
	                {
	                    module = "lego.dic.module.neGlobalApp";
	                }
	                else
	                {
	                    module = "lego.dic.module.ddosApp";
	                }
	                systemOpeLog("com.hs.vsm.import.target", module, true, new String[] {},
	                        "com.hs.vsm.import.result.failed.cancel", module,
	                        SysoplogLevel.normal.getValue(), false, e);
	                responseResult("error");
	                logger.error(e.getMessage());
	                return;
	            }
	        }
	        
	        while (Locker.getInstance().isImportFlag())
	        {
	            // 休眠直到导入锁释放
	            try
	            {
	                Thread.sleep(100);
	            }
	            catch (Exception e)
	            {
	                // 写日志表记录该操作
	                String module = "";
	                if ("device".equals(importType))
	                {
	                    module = "lego.dic.module.neGlobalApp";
	                }
	                else
	                {
	                    module = "lego.dic.module.ddosApp";
	                }
	                systemOpeLog("com.hs.vsm.import.target", module, true, new String[] {},
	                        "com.hs.vsm.import.result.failed.cancel", module,
	                        SysoplogLevel.normal.getValue(), false, e);
	                logger.error(e.getMessage());
	                responseResult("error");
	                return;
	            }
	        }
	        
	        logger.info("The progressBarId is " + progressBarId +
	                    ". The progressState.isStop is " + progressState.getIsStop());
	        
	        // 取消未成功时写日志表记录该操作
	        if ("device".equals(importType))
	        {
	            targetString = "lego.dic.module.neGlobalApp";
	        }
	        else
	        {
	            targetString = "lego.dic.module.ddosApp";
	        }
	        User currentUser = (User) this.fetchRequest().getSession().getAttribute("currentUser");
	        String operator = currentUser.getUserName();
	        ISysOptLog sysOptLogMgr = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService",
	                SysOptLogImpl.class);
	        SysOptLog sysOptLog = new SysOptLog();
	        sysOptLog.setOperation("com.hs.vsm.import.target");
	        sysOptLog.setModule(targetString);
	        sysOptLog.setTarget(targetString);
	        sysOptLog.setTargetLocal(true);
	        sysOptLog.setTerminalIp(this.getReMoteAddr());
	        sysOptLog.setOperator(operator);
	        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
	        // A failed cancel is logged only when the flag is still held or isStop is not set. A
	        // successful cancel writes no log here and no response.
	        Boolean isImportFlagAndStop = !Locker.getInstance().isImportFlag()
	                && progressState.getIsStop();
	
	        if (!isImportFlagAndStop)
	        {
	            sysOptLog.setResult(0);
	            sysOptLog.setDetail("com.hs.vsm.import.result.failed.cancel");
	            sysOptLogMgr.writeOptLog(sysOptLog);
	        }
	        logger.info("Import policy process to unlock the result is " +
	                Locker.getInstance().isImportFlag());
	        logger.info("cancel import zones ,progressId : " + progressBarId);
    	}catch (LegoCheckedException e) {
    		logger.error("LegoCheckedException cancelImport fail. " + e.getMessage());
    		String module = "";
	        // The log module depends on importType, as in the waiting loops above.
	        if ("device".equals(importType))
	        {
	            module = "lego.dic.module.neGlobalApp";
	        }
	        else
	        {
	            module = "lego.dic.module.ddosApp";
	        }
    		systemOpeLog("com.hs.vsm.import.target", module, true, new String[] {},
                    "com.hs.vsm.import.result.failed.cancel", module,
                    SysoplogLevel.normal.getValue(), false, e);
    		throw new LegoCheckedException(e.getErrorCode(), e);
    	} catch (RuntimeException e) {
    		logger.error("RuntimeException cancelImport fail. " + e.getMessage());
    		String module = "";
	        if ("device".equals(importType))
	        {
	            module = "lego.dic.module.neGlobalApp";
	        }
	        else
	        {
	            module = "lego.dic.module.ddosApp";
	        }
	        systemOpeLog("com.hs.vsm.import.target", module, true, new String[] {},
	                "lego.err.102", module,
	                SysoplogLevel.normal.getValue(), false, e);
	        responseResult("error");
	        throw new LegoCheckedException(102L);
		} catch (Exception e) {
			logger.error("Exception cancelImport fail. " + e.getMessage());
			String module = "";
	        if ("device".equals(importType))
	        {
	            module = "lego.dic.module.neGlobalApp";
	        }
	        else
	        {
	            module = "lego.dic.module.ddosApp";
	        }
	        systemOpeLog("com.hs.vsm.import.target", module, true, new String[] {},
	                "lego.err.102", module,
	                SysoplogLevel.normal.getValue(), false, e);
	        responseResult("error");
	        throw new LegoCheckedException(102L);
		}
    }
    
    
    /**
     * 获取远端ip.
     * @return 远端ip
     */
    private String getReMoteAddr()
    {
        HttpServletRequest requestImport = (HttpServletRequest) ActionContext.getContext().
                get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String remoteAddr = "127.0.0.1";
        if (null != requestImport)
        {
            remoteAddr = requestImport.getRemoteAddr();
        }
        return remoteAddr;
    }
    
    /**
     * 保存配置.
     */
    public void doSaveConfig()
    {
        try
        {
            logger.info("enter doSaveConfig");

            String deviceIds = getSelectedDeviceIds();
            // Parses semicolon-separated ids the same way as startIpLocation, skipping empty
            // parts.
            String[] deviceIdList = deviceIds.split(";");
            List<Long> devices = new ArrayList<Long>();

            for (int i = 0; i < deviceIdList.length; i++)
            {
                if (!"".equals(deviceIdList[i]))
                {
                    devices.add(Long.valueOf(deviceIdList[i]));
                }
            }

            // 校验当前用户对该操作对象对设备是否有所有权限
            List<Long> moIDList = new ArrayList<Long>();
            moIDList.addAll(devices);
            BisUtil.checkUserSecurity(moIDList);

            User currentUser = (User) this.getSession().getAttribute("currentUser");
            // The per-device result map goes into the session as saveResult, where viewSaveResult
            // reads it.
            this.getSession().setAttribute("saveResult",
                    iFWDefenceAbnormalService.deploySaveCmd(devices, currentUser));

            logger.info("leave doSaveConfig");
        }
        catch (LegoCheckedException e) // 捕捉异常
        {
            logger.error(e.getMessage());
            // 显示错误信息
            String startErrorMsgKey = "lego.err." + e.getErrorCode();
            // The message key is lego.err followed by the code, and the same text is answered.
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.save.config", "lego.dic.module.neGlobalApp", true,
                    new String[]{}, startErrorMsgKey, "com.hs.vsm.secservice.ddos.policy.operation.save.config",
                    SysoplogLevel.info.getValue(), false,e);
            responseResult(getText(startErrorMsgKey));
            
    		throw new LegoCheckedException(e.getErrorCode(),e);
        }
        catch (RuntimeException e)
        {
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.save.config", "lego.dic.module.neGlobalApp", true,
                    new String[]{}, "lego.err.102", "com.hs.vsm.secservice.ddos.policy.operation.save.config",
                    SysoplogLevel.info.getValue(), false,e);
            responseResult(getText("lego.err.102"));
            throw new LegoCheckedException(102L);
        }
        catch (Exception e)
        {
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.save.config", "lego.dic.module.neGlobalApp", true,
                    new String[]{}, "lego.err.102", "com.hs.vsm.secservice.ddos.policy.operation.save.config",
                    SysoplogLevel.info.getValue(), false,e);
            responseResult(getText("lego.err.102"));
            throw new LegoCheckedException(102L);
        }

    }
    
    /**
     * 状态报告.
     * @return 返回的页面
     */
    public String reportState()
    {
        logger.info("enter reportdeployState");
        return "success";
    }
    
    /**
     * 保存配置策略部署状态.
     * @return 部署状态
     */
    public String viewSaveResult()
    {
        // 获取部署结果
        @SuppressWarnings("unchecked")
        Map<Long, String> result = (Map<Long, String>) this.getSession().getAttribute(
                "saveResult");

        // Applies the same conversion as viewSwitchResult, reading saveResult instead of
        // switchResult.
        if (result != null)
        {
            // 遍历部署结果
            abnormalMsgList = new ArrayList<GlobalDevice>();

            for (Map.Entry<Long, String> entry : result.entrySet())
            {
                GlobalDevice deviceEntry = new GlobalDevice();
                AticDevice firewall = aticDeviceService.getDeviceByMoid(entry.getKey());

                deviceEntry.setDeviceName(firewall.getName());
                deviceEntry.setDeviceIP(firewall.getIpAddress());
                deviceEntry.setErrorMsgKey(entry.getValue());
                
                if ("--".equals(entry.getValue()))
                {
                    deviceEntry.setDeployState("true");
                }
                else
                {
                    deviceEntry.setDeployState("false");
                }

                abnormalMsgList.add(deviceEntry);
            }
        }
        return "success";
    }
    
    /**
     * 获取网段适用的起始地址.
     * @param ip IP地址
     * @param mask 掩码
     * @return 适用的起始地址
     */
    private String getMaskStartIp(String ip, int mask)
    {
        // Returns element 0 of IPUtil.getSubnetRange; getMaskEndIp takes element 1 from its own
        // call.
        String[] subnetRange = IPUtil.getSubnetRange(ip, mask);
        return subnetRange[0];
    }
    
    /**
     * 获取网段适用的结束地址.
     * @param ip IP地址
     * @param mask 掩码
     * @return 适用的结束地址
     */
    private String getMaskEndIp(String ip, int mask)
    {
        String[] subnetRange = IPUtil.getSubnetRange(ip, mask);
        return subnetRange[1];
    }
    
    /**
     * 校验ID是否为非负整数.
     * @param validateIds 校验字符串
     * @return 是否合法
     */
    public boolean validateIds(String validateIds)
    {
        try
        {
            // Null or non-numeric text throws NumberFormatException and returns false; 0 passes
            // and -1 fails.
            long testId = Long.parseLong(validateIds);
            if (testId >= 0L)
            {
                return true;
            }

            return false;
        }
        catch (NumberFormatException e)
        {
            logger.error("Integer format is error");
            return false;
        }
    }
    
    /**
     * 校验复选框ID.
     * @return 是否合法
     */
    public boolean validateSelectedDeviceIds()
    {
        // Empty input passes. More than 100 parts fail, and each part must parse and be at least
        // 1. So 3;5; passes, while 3;;5 fails because the empty middle part does not parse, even
        // though the handlers skip empty parts.
        if (AticUtil.isNullForVpn(selectedDeviceIds))
        {
            return true;
        }

        String[] testIds = this.selectedDeviceIds.split(";");
        if (testIds.length > 100)
        {
            return false;
        }

        for (int i = 0; i < testIds.length; i++)
        {
            long testId = 0L;
            try
            {
                testId = Long.parseLong(testIds[i]);
            }
            catch (NumberFormatException e)
            {
                this.logger.error("Integer format is error");
                return false;
            }
            if (testId < 1L)
            {
                return false;
            }
        }

        return true;
    }
    
    /**
     * 校验设备名称.
     * @return 设备名称是否合法
     */
    public boolean validateDeviceName()
    {
        if ("".equals(this.deviceName) || null == this.deviceName)
        {
            return true;
        }

        String name = this.deviceName.trim();

        // The limit equals NAME_LENGTH_80 and is counted after trimming.
        int maxLength = 80;
        if (name.length() > maxLength)
        {
            return false;
        }

        if (name.equalsIgnoreCase("null"))
        {
            return false;
        }

        // The first character must be a letter, digit, underscore or a CJK ideograph from U+4E00
        // to U+9FA5. The rest may be word characters, hyphen, dot or those ideographs. So fw-01.a
        // passes and -fw fails, while NULL was already refused above.
        String nameRegex = "^(?!null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
        if (!name.matches(nameRegex))
        {
            return false;
        }

        return true;
    }

    /**
     * 校验IP地址输入框.
     * @param ipStr 输入的IP地址
     * @return 校验结果
     */
    public boolean validateIp(String ipStr)
    {
        // Empty input passes; any other text must be IPv4 or IPv6.
        if (!AticUtil.isNullForVpn(ipStr) && !IPUtil.isIpv4(ipStr) && !IPUtil.isIpv6(ipStr))
        {
            return false;
        }
        return true;
    }

    /**
     * 校验IP地址输入框.
     * @param ipStr 输入的IP地址
     * @return 校验结果
     */
    public boolean validateCdnIp(String ipStr)
    {
        if (!AticUtil.isNullForVpn(ipStr))
        {
            String ipRegex = "^((22[0-3]|2[0-1]\\d|1\\d{2}|[1-9]\\d|[1-9])\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\."
                    + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[0-9]\\d|[0-9]))?$";
            if (!ipStr.matches(ipRegex))
            {
                return false;
            }
        }
        return true;
    }


    /**
     * 校验域名白名单文本框.
     * @param domain 输入的domain或者domain前缀
     * @return 校验结果
     */
    public boolean validateDomainWhite(String domain)
    {
        // The length must be 2 to 63 characters, checked before lower-casing.
        if ("".equals(domain) || domain.length() < 2 || domain.length() > 63)
        {
            return false;
        }

        domain = domain.toLowerCase(Locale.getDefault());
        // Labels start with a letter or digit and continue with letters, digits or hyphens, and
        // the last label starts with a letter. The part before the first dot is optional, so .com
        // passes along with example.com, while com alone fails.
        String regex = "^([a-z0-9][-a-z0-9]{0,62})?(\\.[a-z0-9][-a-z0-9]{0,62})*\\.[a-z][-a-z]{0,62}$";

        if (!domain.matches(regex))
        {
            return false;
        }

        String regex2 = "^([0-9][-0-9]{0,62})?(\\.[0-9][-0-9]{0,62})+$";
        if (domain.matches(regex2))
        {
            return false;
        }
        //域名的首字母及最后一个字母不能为-
        char lastStr = domain.charAt(domain.length() - 1);
        // Rejects a hyphen before a dot or at the end, as in a-.com and a.co-.
        if (domain.indexOf("-.") > -1 || '-' == lastStr)
        {
            //如果存在-.
            return false;
        }

        return true;
    }


    /**
     * 校验多选设备ID列表.
     * @return 是否合法
     */
    public boolean validateIdStr()
    {
        // Accepts a comma list of at most 100 ids, each greater than 0; empty input passes. Unlike
        // the single-id validateIds, 0 fails here.
        if (AticUtil.isNullForVpn(idStr))
        {
            return true;
        }

        String[] idTemps = idStr.split(",");
        if (idTemps.length > 100)
        {
            return false;
        }

        long idTemp = 0L;
        for (int i = 0; i < idTemps.length; i++)
        {
            try
            {
                idTemp = Long.parseLong(idTemps[i]);
            }
            catch (NumberFormatException e)
            {
                logger.error("Integer format is error");
                return false;
            }
            if (idTemp <= 0L)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * isAdmin.
     * @return 是否为管理员
     */
    public boolean isAdmin()
    {
        return isAdmin;
    }

    /**
     * setAdmin.
     * @param admin 是否为管理员标识
     */
    public void setAdmin(boolean admin)
    {
        isAdmin = admin;
    }
    
    public List<GlobalDevice> getAbnormalMsgList()
    {
        return abnormalMsgList;
    }

    public void setAbnormalMsgList(List<GlobalDevice> list)
    {
        abnormalMsgList = list;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public void setDeviceName(String name)
    {
        deviceName = name;
    }
    

    public int getCaptureModeValue()
    {
        return captureModeValue;
    }

    public void setCaptureModeValue(int captureModeValue)
    {
        this.captureModeValue = captureModeValue;
    }

    public int getBlackholeModeDefValue()
    {
        return blackholeModeDefValue;
    }

    public void setBlackholeModeDefValue(int blackholeModeDefValue)
    {
        this.blackholeModeDefValue = blackholeModeDefValue;
    }

    public int getPcapLength()
    {
        return pcapLength;
    }

    public void setPcapLength(int pcapLength)
    {
        this.pcapLength = pcapLength;
    }

    public String getHelpLanguage()
    {
        return helpLanguage;
    }

    public void setHelpLanguage(String helpLanguage)
    {
        this.helpLanguage = helpLanguage;
    }
    
    public String getImportType()
    {
        return importType;
    }
    public void setImportType(String importType1)
    {
        this.importType = importType1;
    }
    public String getSelectedDeviceIds()
    {
        return selectedDeviceIds;
    }

    public void setSelectedDeviceIds(String selectedDeviceIds)
    {
        this.selectedDeviceIds = selectedDeviceIds;
    }
    public String getFilePath()
    {
        return filePath;
    }
    
    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    /**
     * @return the deviceId
     */
    public String getDeviceId()
    {
        return deviceId;
    }

    /**
     * @param deviceId the deviceId to set
     */
    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }


    /**
     * @return the importFilePath
     */
    public String getImportFilePath()
    {
        return importFilePath;
    }

    /**
     * @param importFilePath the importFilePath to set
     */
    public void setImportFilePath(String importFilePath)
    {
        this.importFilePath = importFilePath;
    }

    /**
     * @return the id
     */
    public Long getId()
    {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * @return the adminID
     */
    public Long getAdminID()
    {
        return adminID;
    }

    /**
     * @param adminID the adminID to set
     */
    public void setAdminID(Long adminID)
    {
        this.adminID = adminID;
    }

    /**
     * @return the params
     */
    public String getParams()
    {
        return params;
    }

    /**
     * @param params the params to set
     */
    public void setParams(String params)
    {
        this.params = params;
    }

    /**
     * @return the state
     */
    public Integer getState()
    {
        return state;
    }

    /**
     * @param state the state to set
     */
    public void setState(Integer state)
    {
        this.state = state;
    }

    /**
     * @return the abnormalList
     */
    public String getAbnormalList()
    {
        return abnormalList;
    }

    /**
     * @param abnormalList the abnormalList to set
     */
    public void setAbnormalList(String abnormalList)
    {
        this.abnormalList = abnormalList;
    }

    /**
     * @return the largeICMP
     */
    public String getLargeICMP()
    {
        return largeICMP;
    }

    /**
     * @param largeICMP the largeICMP to set
     */
    public void setLargeICMP(String largeICMP)
    {
        this.largeICMP = largeICMP;
    }

    /**
     * @return the view
     */
    public String getView()
    {
        return view;
    }

    /**
     * @param view the view to set
     */
    public void setView(String view)
    {
        this.view = view;
    }

    public String getStrViewPage()
    {
        return strViewPage;
    }

    public void setStrViewPage(String strViewPage)
    {
        this.strViewPage = strViewPage;
    }

    /**
     * @return the liststate
     */
    public List<LangPair> getListstate()
    {
        return liststate;
    }

    /**
     * @param liststate the liststate to set
     */
    public void setListstate(List<LangPair> liststate)
    {
        this.liststate = liststate;
    }

    /**
     * @return the abnormalMsg
     */
    public FWDefenceAbnormalForm getAbnormalMsg()
    {
        return abnormalMsg;
    }

    /**
     * @param abnormalMsg the abnormalMsg to set
     */
    public void setAbnormalMsg(FWDefenceAbnormalForm abnormalMsg)
    {
        this.abnormalMsg = abnormalMsg;
    }

    /**
     * @return the viewPage
     */
    public boolean isViewPage()
    {
        return viewPage;
    }

    /**
     * @param viewPage the viewPage to set
     */
    public void setViewPage(boolean viewPage)
    {
        this.viewPage = viewPage;
    }

    /**
     * @return the levelList
     */
    public List<LevelVO> getLevelList()
    {
        return levelList;
    }

    /**
     * @param levelList the levelList to set
     */

    public void setLevelList(List<LevelVO> levelList)
    {
        this.levelList = levelList;
    }

    /**
     * @return the levelListCheck
     */
    public String getLevelListCheck()
    {
        return levelListCheck;
    }

    /**
     * @param levelListCheck the levelListCheck to set
     */
    public void setLevelListCheck(String levelListCheck)
    {
        this.levelListCheck = levelListCheck;
    }

    /**
     * @return the progressUrl
     */
    public String getProgressUrl()
    {
        return progressUrl;
    }

    /**
     * @param progressUrl the progressUrl to set
     */
    public void setProgressUrl(String progressUrl)
    {
        this.progressUrl = progressUrl;
    }

    public String getSortType()
    {
        return sortType;
    }

    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }

    public String getSortField()
    {
        return sortField;
    }

    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }

    /**
     * @return the deployFailedDataList
     */
    public List<GlobalDeployStatus> getDeployFailedDataList()
    {
        return deployFailedDataList;
    }

    /**
     * @param deployFailedDataList the deployFailedDataList to set
     */
    public void setDeployFailedDataList(List<GlobalDeployStatus> deployFailedDataList)
    {
        this.deployFailedDataList = deployFailedDataList;
    }

    /**
     * @return the deployPartDataList
     */
    public List<GlobalDeployStatus> getDeployPartDataList()
    {
        return deployPartDataList;
    }

    /**
     * @param deployPartDataList the deployPartDataList to set
     */
    public void setDeployPartDataList(List<GlobalDeployStatus> deployPartDataList)
    {
        this.deployPartDataList = deployPartDataList;
    }

    /**
     * @return the gloBlackListService
     */
    public IGloBlackListService getGloBlackListService()
    {
        return gloBlackListService;
    }

    /**
     * @param gloBlackListService the gloBlackListService to set
     */
    public void setGloBlackListService(IGloBlackListService gloBlackListService)
    {
        this.gloBlackListService = gloBlackListService;
    }

    /**
     * @return the gloBlackListFormList
     */
    public List<GloBlackListForm> getGloBlackListFormList()
    {
        return gloBlackListFormList;
    }

    /**
     * @param gloBlackListFormList the gloBlackListFormList to set
     */
    public void setGloBlackListFormList(List<GloBlackListForm> gloBlackListFormList)
    {
        this.gloBlackListFormList = gloBlackListFormList;
    }

    /**
     * @return the addBlackListForm
     */
    public GloBlackListForm getAddBlackListForm()
    {
        return addBlackListForm;
    }

    /**
     * @param addBlackListForm the addBlackListForm to set
     */
    public void setAddBlackListForm(GloBlackListForm addBlackListForm)
    {
        this.addBlackListForm = addBlackListForm;
    }

    /**
     * @return the editBlackListForm
     */
    public GloBlackListForm getEditBlackListForm()
    {
        return editBlackListForm;
    }

    /**
     * @param editBlackListForm the editBlackListForm to set
     */
    public void setEditBlackListForm(GloBlackListForm editBlackListForm)
    {
        this.editBlackListForm = editBlackListForm;
    }

    /**
     * @return the addCdnIpListForm
     */
    public GloCdnIpListForm getAddCdnIpListForm()
    {
        return addCdnIpListForm;
    }

    /**
     * @param addCdnIpListForm the addCdnIpListForm to set
     */
    public void setAddCdnIpListForm(GloCdnIpListForm addCdnIpListForm)
    {
        this.addCdnIpListForm = addCdnIpListForm;
    }

    /**
     * @return the blacklistIp
     */
    public String getBlacklistIp()
    {
        return blacklistIp;
    }

    /**
     * @param blacklistIp the blacklistIp to set
     */
    public void setBlacklistIp(String blacklistIp)
    {
        this.blacklistIp = blacklistIp;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    /**
     * @return the ids
     */
    public Long[] getIds()
    {
        // The getter returns a copy, or an empty array for null, while the field itself stays
        // null, so validators such as validateIds still see an absent array.
        if (null != ids)
        {
            return ids.clone();
        }
        else
        {
            return new Long[0];
        }
    }

    /**
     * @param ids the ids to set
     */
    public void setIds(Long[] ids)
    {
        if (null != ids)
        {
            this.ids = ids.clone();
        }
        else
        {
            this.ids = null;
        }
    }

    /**
     * @return the blacklistIps
     */
    public String[] getBlacklistIps()
    {
        if (null != blacklistIps)
        {
            return blacklistIps.clone();
        }
        else
        {
            return new String[0];
        }
    }

    /**
     * @param blacklistIps the blacklistIps to set
     */
    public void setBlacklistIps(String[] blacklistIps)
    {
        if (null != blacklistIps)
        {
            this.blacklistIps = blacklistIps.clone();
        }
        else
        {
            this.blacklistIps = null;
        }
    }

    public IGloWhiteListService getGloWhiteListService()
    {
        return gloWhiteListService;
    }

    public void setGloWhiteListService(IGloWhiteListService gloWhiteListService)
    {
        this.gloWhiteListService = gloWhiteListService;
    }

    public List<GloWhiteListForm> getGloWhiteListFormList()
    {
        return gloWhiteListFormList;
    }

    public void setGloWhiteListFormList(List<GloWhiteListForm> gloWhiteListFormList)
    {
        this.gloWhiteListFormList = gloWhiteListFormList;
    }

    public GloWhiteListForm getAddWhiteListForm()
    {
        return addWhiteListForm;
    }

    public void setAddWhiteListForm(GloWhiteListForm addWhiteListForm)
    {
        this.addWhiteListForm = addWhiteListForm;
    }

    public GloWhiteListForm getEditWhiteListForm()
    {
        return editWhiteListForm;
    }

    public void setEditWhiteListForm(GloWhiteListForm editWhiteListForm)
    {
        this.editWhiteListForm = editWhiteListForm;
    }

    public String getWhitelistIp()
    {
        return whitelistIp;
    }

    public void setWhitelistIp(String whitelistIp)
    {
        this.whitelistIp = whitelistIp;
    }

    public Long getWid()
    {
        return wid;
    }

    public void setWid(Long wid)
    {
        this.wid = wid;
    }

    public Long[] getWids()
    {
        if (null != wids)
        {
            return wids.clone();
        }
        else
        {
            return new Long[0];
        }
    }

    public void setWids(Long[] wids)
    {
        if (null != wids)
        {
            this.wids = wids.clone();
        }
        else
        {
            this.wids = null;
        }
    }

    /**
     * @return the whitelistIps
     */
    public String[] getWhitelistIps()
    {
        if (null != whitelistIps)
        {
            return whitelistIps.clone();
        }
        else
        {
            return new String[0];
        }
    }

    /**
     * @param whitelistIps the whitelistIps to set
     */
    public void setWhitelistIps(String[] whitelistIps)
    {
        if (null != whitelistIps)
        {
            this.whitelistIps = whitelistIps.clone();
        }
        else
        {
            this.whitelistIps = null;
        }
    }

    /**
     * @return the fileName
     */
    public String getFileName()
    {
        return fileName;
    }

    /**
     * @param fileName the fileName to set
     */
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    /**
     * @return the fileNameImportZonePolicy
     */
    public File getFileNameImportZonePolicy()
    {
        return fileNameImportZonePolicy;
    }

    /**
     * @param fileNameImportZonePolicy the fileNameImportZonePolicy to set
     */
    public void setFileNameImportZonePolicy(File fileNameImportZonePolicy)
    {
        this.fileNameImportZonePolicy = fileNameImportZonePolicy;
    }

    /**
     * @return the importFileName
     */
    public String getImportFileName()
    {
        return importFileName;
    }

    /**
     * @param importFileName the importFileName to set
     */
    public void setImportFileName(String importFileName)
    {
        this.importFileName = importFileName;
    }

    /**
     * @return the downFileName
     */
    public String getDownFileName()
    {
        return downFileName;
    }

    /**
     * @param downFileName the downFileName to set
     */
    public void setDownFileName(String downFileName)
    {
        this.downFileName = downFileName;
    }

    /**
     * @return the adminId
     */
    public String getAdminId()
    {
        return adminId;
    }

    /**
     * @param adminId the adminId to set
     */
    public void setAdminId(String adminId)
    {
        this.adminId = adminId;
    }

    /**
     * @return the progressBarId
     */
    public Long getProgressBarId()
    {
        return progressBarId;
    }

    /**
     * @param progressBarId the progressBarId to set
     */
    public void setProgressBarId(Long progressBarId)
    {
        this.progressBarId = progressBarId;
    }

    /**
     * @return the zoneId
     */
    public Long getZoneId()
    {
        return zoneId;
    }

    /**
     * @param zoneId the zoneId to set
     */
    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    public List<RadioGroupVO> getMaskTypeList()
    {
        return maskTypeList;
    }

    public void setMaskTypeList(List<RadioGroupVO> maskTypeList)
    {
        this.maskTypeList = maskTypeList;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

    public List<GloBlackListIpForm> getBlacklistIpForms()
    {
        return blacklistIpForms;
    }

    public void setBlacklistIpForms(List<GloBlackListIpForm> blacklistIpForms)
    {
        this.blacklistIpForms = blacklistIpForms;
    }

    public List<GloWhiteListIpForm> getWhitelistIpForms()
    {
        return whitelistIpForms;
    }

    public void setWhitelistIpForms(List<GloWhiteListIpForm> whitelistIpForms)
    {
        this.whitelistIpForms = whitelistIpForms;
    }

    public List<GloCdnIpListForm> getCdnIpListForms()
    {
        return cdnIpListForms;
    }

    public void setCdnIpListForms(List<GloCdnIpListForm> cdnIpListForms)
    {
        this.cdnIpListForms = cdnIpListForms;
    }

    /**
     * @return the pkid
     */
    public Long getPkid()
    {
        return pkid;
    }

    /**
     * @param pkid the pkid to set
     */
    public void setPkid(Long pkid)
    {
        this.pkid = pkid;
    }

    public String getIdStr()
    {
        return idStr;
    }

    public void setIdStr(String idStr)
    {
        this.idStr = idStr;
    }

    /**
     * @return the captureLengthCombData
     */
    public List<RadioBean> getCaptureLengthCombData()
    {
        return captureLengthCombData;
    }

    /**
     * @param captureLengthCombData the captureLengthCombData to set
     */
    public void setCaptureLengthCombData(List<RadioBean> captureLengthCombData)
    {
        this.captureLengthCombData = captureLengthCombData;
    }

    /**
     * @return the interfaceDefCombData
     */
    public List<RadioBean> getInterfaceDefCombData()
    {
        return interfaceDefCombData;
    }

    /**
     * @param interfaceDefCombData the interfaceDefCombData to set
     */
    public void setInterfaceDefCombData(List<RadioBean> interfaceDefCombData)
    {
        this.interfaceDefCombData = interfaceDefCombData;
    }

    /**
     * @return the blackholeModeDefCombData
     */
    public List<RadioBean> getBlackholeModeDefCombData()
    {
        return blackholeModeDefCombData;
    }

    /**
     * @param blackholeModeDefCombData the blackholeModeDefCombData to set
     */
    public void setBlackholeModeDefCombData(List<RadioBean> blackholeModeDefCombData)
    {
        this.blackholeModeDefCombData = blackholeModeDefCombData;
    }

    /**
     * @return the iFWDefenceAbnormalService
     */
    public IFWDefenceAbnormalService getiFWDefenceAbnormalService()
    {
        return iFWDefenceAbnormalService;
    }

    /**
     * @param iFWDefenceAbnormalService the iFWDefenceAbnormalService to set
     */
    public void setiFWDefenceAbnormalService(
            IFWDefenceAbnormalService iFWDefenceAbnormalService)
    {
        this.iFWDefenceAbnormalService = iFWDefenceAbnormalService;
    }

    /**
     * @return the gloCdnIpListService
     */
    public IGloCdnIpListService getGloCdnIpListService()
    {
        return gloCdnIpListService;
    }

    /**
     * @param gloCdnIpListService the gloCdnIpListService to set
     */
    public void setGloCdnIpListService(IGloCdnIpListService gloCdnIpListService)
    {
        this.gloCdnIpListService = gloCdnIpListService;
    }

    /**
     * @return the globalDeployService
     */
    public IGlobalDeployService getGlobalDeployService()
    {
        return globalDeployService;
    }

    /**
     * @param globalDeployService the globalDeployService to set
     */
    public void setGlobalDeployService(IGlobalDeployService globalDeployService)
    {
        this.globalDeployService = globalDeployService;
    }

    /**
     * @return the neImportAndExportXmlService
     */
    public INeImportAndExportXmlService getNeImportAndExportXmlService()
    {
        return neImportAndExportXmlService;
    }

    /**
     * @param neImportAndExportXmlService the neImportAndExportXmlService to set
     */
    public void setNeImportAndExportXmlService(
            INeImportAndExportXmlService neImportAndExportXmlService)
    {
        this.neImportAndExportXmlService = neImportAndExportXmlService;
    }

    private int getDomainWhiteNum()
    {
        // Returns the current count of domain whitelist entries for the device; deviceId must be
        // numeric.
        int blistNums = gloDomainWhiteListService.queryAllWhiteCount(Long.valueOf(deviceId));
        return blistNums;
    }

    public IGloDomainWhiteListService getGloDomainWhiteListService()
    {
        return gloDomainWhiteListService;
    }

    public void setGloDomainWhiteListService(IGloDomainWhiteListService gloDomainWhiteListService)
    {
        this.gloDomainWhiteListService = gloDomainWhiteListService;
    }

    public List<GloDomainWhiteListForm> getGloDomainWhiteListFormList()
    {
        return gloDomainWhiteListFormList;
    }

    public void setGloDomainWhiteListFormList(List<GloDomainWhiteListForm> gloDomainWhiteListFormList)
    {
        this.gloDomainWhiteListFormList = gloDomainWhiteListFormList;
    }

    public GloDomainWhiteListForm getAddDomainWhiteListForm()
    {
        return addDomainWhiteListForm;
    }

    public void setAddDomainWhiteListForm(GloDomainWhiteListForm addDomainWhiteListForm)
    {
        this.addDomainWhiteListForm = addDomainWhiteListForm;
    }

    public String getDomainWhite()
    {
        return domainWhite;
    }

    public void setDomainWhite(String domainWhite)
    {
        this.domainWhite = domainWhite;
    }

    /**
     * @return the ipRepuationEnableComb
     */
    public List<RadioBean> getIpRepuationEnableComb()
    {
        return ipRepuationEnableComb;
    }

    /**
     * @param ipRepuationEnableComb the ipRepuationEnableComb to set
     */
    public void setIpRepuationEnableComb(List<RadioBean> ipRepuationEnableComb)
    {
        this.ipRepuationEnableComb = ipRepuationEnableComb;
    }

    /**
     * @return the ipRepuationStatistics
     */
    public List<RadioBean> getIpRepuationStatistics()
    {
        return ipRepuationStatistics;
    }

    /**
     * @param ipRepuationStatistics the ipRepuationStatistics to set
     */
    public void setIpRepuationStatistics(List<RadioBean> ipRepuationStatistics)
    {
        this.ipRepuationStatistics = ipRepuationStatistics;
    }

    /**
     * @return the ipRepuationStatisticsSmplieRate
     */
    public List<RadioBean> getIpRepuationStatisticsSmplieRate()
    {
        return ipRepuationStatisticsSmplieRate;
    }

    /**
     * @param ipRepuationStatisticsSmplieRate the ipRepuationStatisticsSmplieRate to set
     */
    public void setIpRepuationStatisticsSmplieRate(
            List<RadioBean> ipRepuationStatisticsSmplieRate)
    {
        this.ipRepuationStatisticsSmplieRate = ipRepuationStatisticsSmplieRate;
    }

    /**
     * @return the sampleRate
     */
    public String getSampleRate()
    {
        return sampleRate;
    }

    /**
     * @param sampleRate the sampleRate to set
     */
    public void setSampleRate(String sampleRate)
    {
        this.sampleRate = sampleRate;
    }

    public Long[] getDwids() {
        if(null == dwids)
        {
            return new Long[0];
        }
        return dwids.clone();
    }

    public void setDwids(Long[] dwids)
    {
        if(null == dwids)
        {
            this.dwids = null;
        }
        else
        {
            this.dwids = dwids.clone();
        }
    }

    public String[] getDomainWhites() {
        if (null == domainWhites)
        {
            return new String[0];
        }
        return domainWhites.clone();
    }

    public void setDomainWhites(String[] domainWhites)
    {
        if(null == domainWhites)
        {
            this.domainWhites = null;
        }
        else
        {
            this.domainWhites = domainWhites.clone();
        }
    }

    /**
     * Default serialization writes only the non-transient fields, so the services, the logger and
     * the transient lists are not included.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        in.defaultReadObject();
    }

    /**
     * @return the confirmTag
     */
    public boolean getConfirmTag()
    {
        return confirmTag;
    }

    /**
     * @param confirmTag the confirmTag to set
     */
    public void setConfirmTag(boolean confirmTag)
    {
        this.confirmTag = confirmTag;
    }
}
