/*
 * Web actions that manage per-IP defense configurations: a paged list with a state filter, add,
 * edit, delete and recovery, switching IPs online or offline, a manual DNS refresh for a group,
 * and several small ajax lookups. Request input arrives through the setters into fields. Each
 * action reads those fields, calls IDefenseConfigService and the device, licence, zone and
 * identity services, and then either leaves its output in fields read through the getters or
 * writes it straight out with responseResult. Many actions first check the user's rights on the
 * devices involved through BisUtil.checkUserSecurity, and the zone-based paths also check every
 * device tied to the zone. Outcomes become system operation log records through
 * batchRsult4Options, and queryDetailByErrcode turns error codes into message keys.
 */
package com.hs.atic.highdefense.domain.action;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.RadioBean;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.highdefense.domain.model.DefenseSwitchHistory;
import com.hs.atic.highdefense.domain.model.form.DefenseConfigForm;
import com.hs.atic.highdefense.domain.service.IDefenseConfigService;
import com.hs.atic.highdefense.domain.service.IHuaweiCloudIdentityService;
import com.hs.atic.highdefense.domain.service.impl.DefenseConfigServiceImpl;
import com.hs.atic.highdefense.domain.util.LocalDateTimeUtil;
import com.hs.atic.highdefense.util.RestInvoker;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.device.license.service.ILicenseManagementService;
import com.huawei.atic.device.license.vo.LicenseInfo;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import com.torvirio.util.JSONUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope makes each lookup of the bean create a new instance, so the fields below hold
 * the input and output of a single request rather than shared state.
 */
@Component
@Scope("prototype")
public class DefenseConfigAction extends BaseAction {

    /**
     * Result value 1 is written to operation log records and is also used as the state of saved
     * switch-history records; LOG_RESULT_FAILED (0) is the value for failures.
     */
    private static final int LOG_RESULT_SUCCESS = 1;
    
    /**
     * fail. 
     */
    private static final int LOG_RESULT_FAILED = 0;
    /**
     * 5. 
     */
    private static final int FIVE = 5;
    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -493694114818735787L;
    
	/**
	 * Diagnostic logger only; user-visible operation records go through batchRsult4Options or
	 * getOperateLog instead.
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
    /**
     * Rows of one page, taken from the Paging data that queryDefensePage gets back from the
     * service.
     */
    private List<DefenseConfigForm> defenseConfigFormList;

    /**
     * Main request form. It carries the list filters, the record to add or edit, the id list for
     * recovery and the keys for the ajax lookups. Several actions replace it with the record
     * loaded from the service.
     */
    private DefenseConfigForm defenseConfigForm;

    /**
     * Devices offered by the add and edit pages, or the devices tied to a domain when set by
     * ajaxDomainDevice.
     */
    private List<AticDevice> deviceList;

    /**
     * Zone id taken from the first entry that queryDeviceByDomain returns in ajaxDomainDevice.
     */
    private Long zoneId;

    /**
     * Region options, each a map with a bundle-text "name" and a fixed "id"; preEditDefenseConfig
     * matches the stored device area against the "id".
     */
    private List<Map<String, String>> regions;

    /**
     * Line options in the same shape as regions; preEditDefenseConfig matches the stored device
     * line against the "id".
     */
    private List<Map<String, String>> lines;

    /**
     * Radio options for the online switch mode, with key 0 for manual and key 1 for automatic.
     */
    private List<RadioBean> switchToOnlineList;

    /**
     * Radio options for the offline switch mode; the key 1 option is added only when the account
     * is not an independent defense account.
     */
    private List<RadioBean> switchToOfflineList;
    
    /**
     * Radio options for the DNS refresh mode, keys 0 and 1.
     */
    private List<RadioBean> switchToDNSRefreshList;
    
    /**
     * Output of the ajax existence and count queries; it stays false when an action returns early
     * because input is missing.
     */
    private boolean exist;

    /**
     * Independent-defense-account flag reported by the service, set for the list, add and edit
     * views.
     */
    private boolean display;

    /**
     * saveResultText.
     */
    private String saveResultText;

    /**
     * when add operate occur error, save the result of error code.
     */
    private Map<String, Map<Long, String>> saveResults;

    /**
     * when add operate occur error, save the result of error code.
     */
    private long saveResult;

    /**
     * the zoneIps want to switch to online.
     */
    private String ips;

    /**
     * Identity auth flag.
     */
    private String haveAuth;

    /**
     * bandwidth
     */
    private int switchBandwidth;

    /**
     * dd mannul refresh groupId.
     */
    private String dnsRefreshGroupId;

    /**
     * isAadUser
     */
    private int isAadUser;

    /**
     * dnsRefreshStatus
     */
    private int dnsRefreshStatus;

    /**
     * the state of ips want to DNS REFRESH.
     */
    private int state;

    /**
     * id of ips want to DNS REFRESH.
     */
    private int dnsRefreshId;

    /**
     * the state of ips want to switch to online.
     */
    private int switchToOnline;
    
    /**
     * the state of ips want to switch to offline.
     */
    private int switchToOffline;

    /**
     * the DNS refresh mode of ips.
     */
    private int switchToDNSRefresh;
    
    /**
     * Service behind storage, switching, deletion and DNS-refresh state; nearly every action
     * depends on it.
     */
    @Autowired
    private IDefenseConfigService defenseConfigService;

    @Autowired
    private IAticDeviceService aticDeviceService;

    /**
     * Licence lookups, licence checks and switch-count accounting for a device, bound to the
     * licenseManagementServiceImpl bean.
     */
    @Autowired
    @Qualifier("licenseManagementServiceImpl")
    private ILicenseManagementService licenseManagementService;

    /**
     * Read only by validateZoneId, to confirm that a zone exists.
     */
    @Autowired
    @Qualifier("zoneService")
    private IZoneService zoneService;

    /**
     * Its identity count decides the haveAuth answer in judgeAuth.
     */
    @Autowired
    @Qualifier("huaweiCloudIdentityService")
    private IHuaweiCloudIdentityService huaweiCloudIdentityService;
    /**
     * state display.
     */
    private String stateDisplay;
    /**
     * state.
     */
    private Integer defenseState;
    /**
     * query all.
     */
    private String allQueryDisplay;
    /**
     * state data.
     */
    private List<LangPair> defenseStateData;

    /**
     * action
     * @return the search result
     */
    public String queryDefensePage() {
    	// Builds a condition map that is always scoped to the session user through userId and
    	// isAdmin. Only non-null filters are added. The query then pages with the start and
    	// pageSize inherited from BaseAction and fills the inherited total.
    	logger.info("queryDefensePage start");
    	// Loads the state combo shown with the list.
    	loadSearchComb();
    	defenseConfigFormList = new ArrayList<DefenseConfigForm>();
    	Map<String, String > conditionMap = new HashMap<String, String>();
    	// A logged-in user must be stored in the session under currentUser; without one, the next
    	// line throws NullPointerException. Every action here reads the user the same way.
    	User user = (User)getSession().getAttribute("currentUser");
        conditionMap.put("userId", String.valueOf(user.getUserID()));
        conditionMap.put("isAdmin", user.getIsAdmin());
    	if(null != defenseConfigForm){
    	    if(null != defenseConfigForm.getZoneIp()){
        		conditionMap.put("zoneIp", defenseConfigForm.getZoneIp());
        	}
        	if(null != defenseConfigForm.getGroupName()){
        		conditionMap.put("groupName", defenseConfigForm.getGroupName());
        	}
        	// The state filter comes from the separate defenseState field, not from the form, and
        	// it is applied only when the form itself is non-null.
        	if(null != defenseState){
        		conditionMap.put("state", String.valueOf(defenseState));
        	}
        	if(null != defenseConfigForm.getCompanyName()){
                conditionMap.put("companyName", defenseConfigForm.getCompanyName());
            }
    	}

    	Paging page = defenseConfigService.queryByPage(conditionMap, start, pageSize);
    	// The cast depends on the service putting DefenseConfigForm rows into the Paging data.
    	defenseConfigFormList = (List<DefenseConfigForm>)page.getData();
    	total = page.getCount();
    	logger.info("queryDefensePage success,"+ defenseConfigFormList.size());
    	display = defenseConfigService.isDefenseIndependentAccount();
        return "success";
    }

    /**
     * loadSearchComb.
     */
    private void loadSearchComb() {
        // The entries are an empty-valued "all" option followed by state values "0" to "4", with
        // each label read from the message bundle. The list is rebuilt on every call.
        allQueryDisplay = getText("atic.public.query.all");
        List<LangPair> combData = new ArrayList<LangPair>();
        LangPair all = new LangPair("", getText("atic.bis.online.offline.Defense.state.all"));
        combData.add(all);

        LangPair statesZero = new LangPair("0", getText("atic.bis.online.offline.Defense.normal"));
        LangPair statesOne = new LangPair("1", getText("atic.bis.online.offline.Defense.black"));
        LangPair statesTwo = new LangPair("2", getText("atic.bis.online.offline.Defense.attack"));
        LangPair statesThree = new LangPair("3", getText("atic.bis.online.offline.Defense.switching"));
        LangPair statesFour = new LangPair("4", getText("atic.bis.online.offline.Defense.offline"));

        combData.add(statesZero);
        combData.add(statesOne);
        combData.add(statesTwo);
        combData.add(statesThree);
        combData.add(statesFour);

        defenseStateData = combData;
    }

    /**
     * action for each zoneIp when switch to online.
     */
    public void switchToOnline() {
    	// Switches each config row that matches the comma-separated ips online, one device at a
    	// time. Each row either goes through the service switch or is refused by the licence
    	// checks. Every row ends in a success or failure operation log, and refused rows also get
    	// a saved switch-history record.
    	logger.info("switchToOnline action start");
    	// A missing or empty ips value answers failure before the service is touched.
    	if(null == ips || "".equals(ips)){
    		logger.error("switchToOnline zone ip:" + ips);
    		responseResult("failure");
    		return;
    	}
    	boolean isSuccess = true;
    	Map<String, String > conditionMap = new HashMap<String, String>();
    	User user = (User)getSession().getAttribute("currentUser");
    	conditionMap.put("userId", String.valueOf(user.getUserID()));
    	conditionMap.put("isAdmin", user.getIsAdmin());
        conditionMap.put("ips", ips);
        // The service resolves ips into config rows, given the user id and admin flag as well.
        List<DefenseConfigForm> defenseConfigForms = defenseConfigService.queryDefenseConfigsByIp(conditionMap);
        // Keyed by device id and filled only for rows that reached the service switch.
        Map<Long, Map<String, String>> checkResult = new HashMap<Long, Map<String, String>>();
        Map<String, String> result;
        String operation = "atic.bis.online.offline.Defense.switch.online", module = "lego.fault.severity.rule.diversion.cloud";
        String target = "atic.bis.online.offline.Defense.config.title", detail = "";
        String[] detailPara = null;
        boolean isSwitch = false;
        // One history object is reused for every refused row; each refusal path sets its detail
        // before the object is saved.
        DefenseSwitchHistory switchHistory = new DefenseSwitchHistory();
        long deviceId;
        for(DefenseConfigForm configForm : defenseConfigForms){
            deviceId = configForm.getDeviceId();
            // A device is skipped only after an earlier row for it went through switchToOnline, so
            // each device is switched at most once per request. Rows refused by the checks are not
            // recorded, so a later row for the same device is checked again.
            if(checkResult.containsKey(deviceId)){
                continue;
            }
            // An independent defense account switches without any licence check.
            if(defenseConfigService.isDefenseIndependentAccount()){
                isSwitch = true;
            } else if(licenseManagementService.checkLicense(deviceId)){
                if(defenseConfigService.concurOnlineDefenseCheck(deviceId)){
                    if(licenseManagementService.licenseSwitchCountBackfill(deviceId) > 0){
                        isSwitch = true;
                    } else {
                        isSwitch = false;
                        switchHistory.setDetail("defense.err.50006");
                    }
                } else {
                    isSwitch = false;
                    switchHistory.setDetail("defense.err.50005");
                }
            } else {
                isSwitch = false;
                switchHistory.setDetail("defense.err.50004");
            }
            if(isSwitch){
                result =  defenseConfigService.switchToOnline(configForm);
                checkResult.put(deviceId, result);
                // A null result means the switch worked. A non-null map holds the error text under
                // the row's zone IP, and that text becomes the second log parameter.
                if(null == result){
                    // The switch count is refreshed only after a successful switch.
                    licenseManagementService.refreshSwitchCount(configForm.getDeviceId());
                    detailPara = new String[]{configForm.getZoneIp()};
                    detail = "atic.bis.online.offline.Defense.log.online.details.success";
                    batchRsult4Options(true, module, target, detail, operation, detailPara);
                } else {
                    isSuccess = false;
                    detail = "atic.bis.online.offline.Defense.log.online.details.fail";
                    detailPara = new String[]{configForm.getZoneIp(), result.get(configForm.getZoneIp()) };
                    batchRsult4Options(false, module, target, detail, operation, detailPara);
                }
            } else {
                // A refused row is saved as a switch-history record with state 1, switch type 0
                // and direction 1, and is then logged as a failed operation with the refusal key
                // as its detail parameter.
                switchHistory.setState(LOG_RESULT_SUCCESS);
                switchHistory.setSwitchType(0);
                switchHistory.setSwitchDirection(1);
                switchHistory.setSwitchDateTime(LocalDateTimeUtil.getDateTimeOfTimestamp(System.currentTimeMillis()));
                switchHistory.setOperator(user.getUserName().trim());
                switchHistory.setDeviceName(configForm.getDeviceName());
                switchHistory.setSwitchIp(configForm.getZoneIp());
                switchHistory.setBackIp(configForm.getBackIp());
                // An independent account stores licence number "00" in place of the row's licence
                // number.
                if(defenseConfigService.isDefenseIndependentAccount()){
                    switchHistory.setLicenseNumber("00");
                } else {
                    switchHistory.setLicenseNumber(configForm.getLicenseNumber());
                }
                logger.info("switchToOnline switchHistory : " + switchHistory.toString());
                defenseConfigService.saveSwitchHistory(switchHistory);
                isSuccess = false;
                detail = "atic.bis.online.offline.Defense.log.online.details.fail";
                detailPara = new String[]{configForm.getZoneIp(), switchHistory.getDetail() };
                batchRsult4Options(false, module, target, detail, operation, detailPara);
            }
        }
        // Any failed or refused row makes the whole response "failure"; when no rows match, the
        // response is "success".
        if(isSuccess){
            responseResult("success");
        } else {
            responseResult("failure");
        }
    }

    /**
     * action for each zoneIp when switch to offline.
     */
    public void switchToOffline() {
    	// Unlike switchToOnline there are no per-row licence checks. The whole list goes to the
    	// service in one call with a second argument of 0, and the Boolean it returns picks the
    	// response.
    	logger.info("switchToOffline action start");
    	if(null == ips || "".equals(ips)){
    		logger.error("switchToOffline zone ip:" + ips);
    		responseResult("failure");    		
    		return;
    	}
    	Map<String, String > conditionMap = new HashMap<String, String>();
    	User user = (User)getSession().getAttribute("currentUser");
    	conditionMap.put("userId", String.valueOf(user.getUserID()));
    	conditionMap.put("isAdmin", user.getIsAdmin());
        conditionMap.put("ips", ips);
        List<DefenseConfigForm> defenseConfigForms = defenseConfigService.queryDefenseConfigsByIp(conditionMap);
        Boolean result = defenseConfigService.switchToOffline(defenseConfigForms, 0);
        if(result){
            responseResult("success");
        } else {
            responseResult("failure");
        }
    }

    /**
     * write the operation log of a result.
     * @param isSuccess is success
     * @param module module
     * @param target target
     * @param detail detail
     * @param operation operation is
     * @param detailPara detailPara
     */
    private void batchRsult4Options(boolean isSuccess, String module, String target, String detail,
            String operation, String[] detailPara) {
        // Builds one local operation log record from the session user's name and IP. The two
        // branches differ only in result (1 or 0) and level (info or normal); target, detail key
        // and parameters are passed through unchanged.
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        SysOptLog syncSysLog = new SysOptLog();
        syncSysLog.setOperation(operation);
        syncSysLog.setModule(module);
        syncSysLog.setOperator(currentUser.getUserName().trim());
        syncSysLog.setTerminalIp(currentUser.getIpAdr());
        // The log service is looked up by name on every call, not injected.
        ISysOptLog sysOptLog = (ISysOptLog)ServiceContext.getInstance().getService("sysLogService",
                ISysOptLog.class);

        syncSysLog.setTargetLocal(true);

        if (isSuccess) {
            syncSysLog.setResult(LOG_RESULT_SUCCESS);
            syncSysLog.setLevel(SysoplogLevel.info.getValue());
            syncSysLog.setTarget(target);
            syncSysLog.setDetail(detail);
            syncSysLog.setDetailPara(detailPara);
            sysOptLog.writeOptLog(syncSysLog);
        } else {
            syncSysLog.setResult(LOG_RESULT_FAILED);
            syncSysLog.setLevel(SysoplogLevel.normal.getValue());
            syncSysLog.setTarget(target);
            syncSysLog.setDetail(detail);
            syncSysLog.setDetailPara(detailPara);
            sysOptLog.writeOptLog(syncSysLog);
        }
    }

    /**
     * action
     * @return the result
     */
    public String preAddDefenseConfig() {
        // Prepares the add form. It loads the user's licensed devices and the option lists, sets
        // the independent-account flag both as a field and as a request attribute, and defaults
        // all three switch modes to manual (0) with a bandwidth of 1000.
        HttpServletRequest request = (HttpServletRequest)ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        User user = (User)getSession().getAttribute("currentUser");
        deviceList = aticDeviceService.getAllDeviceWithLicense(user.getUserID());

        allOptions();
        display = defenseConfigService.isDefenseIndependentAccount();

        request.setAttribute("display", display);
        // The isAdmin request attribute is true only for a user named exactly "admin"; it does not
        // come from the admin flag that the queries use.
        if("admin".equals(user.getUserName())){
            request.setAttribute("isAdmin", true);
        } else {
            request.setAttribute("isAdmin", false);
        }
        switchToOnline = 0;
        switchToOffline = 0;
        switchToDNSRefresh = 0;
        switchBandwidth = 1000;
        return SUCCESS;
    }

    /**
     * fill the region, line and switch mode options.
     */
    private void allOptions() {
        // regions and lines are created only when null and are then appended to, so each call adds
        // three regions and four lines. The three radio lists are built anew on every call. The
        // ids are fixed codes and the names come from the message bundle.
        if (null == regions) {
            regions = new ArrayList<Map<String, String>>();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", getText("atic.bis.online.offline.Defense.config.region.northchina"));
        map.put("id", "northchina");
        regions.add(map);
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("name", getText("atic.bis.online.offline.Defense.config.region.eastchina"));
        map1.put("id", "eastchina");
        regions.add(map1);
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("name", getText("atic.bis.online.offline.Defense.config.region.southchina"));
        map2.put("id", "southchina");
        regions.add(map2);

        if (null == lines) {
            lines = new ArrayList<Map<String, String>>();
        }
        Map<String, String> lineModeMap = new HashMap<String, String>();
        lineModeMap.put("name", getText("atic.bis.online.offline.Defense.config.line.unicom"));
        lineModeMap.put("id", "china_unicom");
        lines.add(lineModeMap);
        Map<String, String> lineModeMap1 = new HashMap<String, String>();
        lineModeMap1.put("name", getText("atic.bis.online.offline.Defense.config.line.mobile"));
        lineModeMap1.put("id", "china_mobile");
        lines.add(lineModeMap1);
        Map<String, String> lineModeMap2 = new HashMap<String, String>();
        lineModeMap2.put("name", getText("atic.bis.online.offline.Defense.config.line.telecom"));
        lineModeMap2.put("id", "china_telecom");
        lines.add(lineModeMap2);
        Map<String, String> lineModeMap3 = new HashMap<String, String>();
        lineModeMap3.put("name", getText("atic.bis.online.offline.Defense.config.line.BGP"));
        lineModeMap3.put("id", "BGP");
        lines.add(lineModeMap3);

        switchToOnlineList = new ArrayList<RadioBean>();
        RadioBean bean1 = new RadioBean();
        bean1.setKey(0);
        bean1.setLabel(getText("atic.bis.online.offline.Defense.config.switch.mode.manual"));
        switchToOnlineList.add(bean1);
        RadioBean bean2 = new RadioBean();
        bean2.setKey(1);
        bean2.setLabel(getText("atic.bis.online.offline.Defense.config.switch.mode.automatic"));
        switchToOnlineList.add(bean2);

        switchToOfflineList = new ArrayList<RadioBean>();
        RadioBean bean3 = new RadioBean();
        bean3.setKey(0);
        bean3.setLabel(getText("atic.bis.online.offline.Defense.config.switch.mode.manual"));
        switchToOfflineList.add(bean3);
        // The automatic offline option is offered only when the account is not an independent
        // defense account.
        if(!defenseConfigService.isDefenseIndependentAccount()){
            RadioBean bean4 = new RadioBean();
            bean4.setKey(1);
            bean4.setLabel(getText("atic.bis.online.offline.Defense.config.switch.mode.automatic"));
            switchToOfflineList.add(bean4);
        }

        // The resulting list holds a manual option with key 0 and an automatic option with key 1.
        switchToDNSRefreshList = new ArrayList<RadioBean>();
        RadioBean bean5 = new RadioBean();
        bean5.setKey(0);
        bean5.setLabel(getText("atic.bis.online.offline.Defense.config.switch.mode.manual"));
        switchToDNSRefreshList.add(bean1);
        RadioBean bean6 = new RadioBean();
        bean6.setKey(1);
        bean6.setLabel(getText("atic.bis.online.offline.Defense.config.switch.mode.automatic"));
        switchToDNSRefreshList.add(bean2);
    }

    /**
     * action
     * @return the result
     */
    public String ajaxDeviceLicense() {
        // Fills the form's expiration date from the selected device's licence. It returns with
        // those fields unset when no device is chosen (id 0), when the account is an independent
        // one or when the device has no licence.
        if (null == defenseConfigForm) {
            // A missing form is replaced by an empty one, so the view still receives an object.
            defenseConfigForm = new DefenseConfigForm();
        }
        if (0 == defenseConfigForm.getDeviceId()) {
            return SUCCESS;
        }
        if(defenseConfigService.isDefenseIndependentAccount()){
            logger.info("isDefenseIndependentAccount in ajaxDeviceLicense()");
    		return SUCCESS;
    	}
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(defenseConfigForm.getDeviceId());
        BisUtil.checkUserSecurity(moIdList);
        LicenseInfo licenseInfo = licenseManagementService.getLicenseByDeviceId(defenseConfigForm.getDeviceId());
        if (null == licenseInfo) {
        	return SUCCESS;
        }
        String expirationDateString = licenseInfo.getExpirationDate();
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // The stored date must be in yyyy-MM-dd form; any other text throws DateTimeParseException
        // out of the action. The form keeps both the parsed date and the original string.
        LocalDate expirationDate = LocalDate.parse(expirationDateString, df);
        defenseConfigForm.setExpirationDate(expirationDate);
        defenseConfigForm.setExpirationDateString(expirationDateString);
        return SUCCESS;
    }

    /**
     * action
     * @return the result
     */
    public String addDefenseConfig() {
        // Checks device rights, finds the device name for the log ("-" when the device is missing
        // or unnamed), then saves. Every error is turned into a message key, stored in
        // saveResultText, and logged as a failed add, and the action still returns SUCCESS. A
        // LegoCheckedException also stores its code in saveResult.
        logger.info("addDefenseConfig");
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(defenseConfigForm.getDeviceId());
        BisUtil.checkUserSecurity(moIdList);
        String deviceName = "-";
        AticDevice device = aticDeviceService.getDeviceByMoid(defenseConfigForm.getDeviceId());
        if(null != device && !AticUtil.isNull(device.getName())){
            deviceName = device.getName();
        }
        try {
            defenseConfigService.saveDefenseConfig(defenseConfigForm);
        } catch (LegoCheckedException e) {
            logger.error("addDefenseConfig error!" + e.getMessage());
            String detail = "";
            // Code 7100 carries a more specific code in its message, which the service extracts
            // and maps under defense.err. Any other code maps under the Constants prefix. Both go
            // through the fallbacks in queryDetailByErrcode when no text exists.
            if(7100L == e.getErrorCode()){
                long errorCode = defenseConfigService.interceptErrorCode(e.getMessage());
                detail = queryDetailByErrcode("defense.err.", errorCode);
            } else {
                detail = queryDetailByErrcode("atic.bis.online.offline.Defense.Constants.", e.getErrorCode());
            }
            saveResult = e.getErrorCode();
            saveResultText = getText(detail);
            batchRsult4Options(false, "lego.fault.severity.rule.diversion.cloud",
                    "atic.bis.online.offline.Defense.config.title",
                    "atic.bis.online.offline.Defense.config.add.log.error",
                    "atic.bis.online.offline.Defense.config.add", new String[] {
                        defenseConfigForm.getZoneIp(), defenseConfigForm.getDomainName(), deviceName, detail });
            return SUCCESS;
        } catch (Exception e) {
            // For any other exception, saveResult keeps its previous value and the text comes from
            // the generic defense.err.50001 key, which is also the detail parameter of the log.
            logger.error("addDefenseConfig falied Exception: " + e.getMessage());
            batchRsult4Options(false, "lego.fault.severity.rule.diversion.cloud",
                    "atic.bis.online.offline.Defense.config.title",
                    "atic.bis.online.offline.Defense.config.add.log.error",
                    "atic.bis.online.offline.Defense.config.add", new String[] {
                        defenseConfigForm.getZoneIp(), defenseConfigForm.getDomainName(), deviceName, "defense.err.50001"});
            saveResultText = getText("defense.err.50001");
            return SUCCESS;
        }
        // Success is reported as code 1000, together with the matching Constants text.
        saveResultText = getText("atic.bis.online.offline.Defense.Constants.1000");
        saveResult = 1000L;

        this.getOperateLog().info("atic.bis.online.offline.Defense.config.add",
                "lego.fault.severity.rule.diversion.cloud",
                "atic.bis.online.offline.Defense.config.title", true,
                "atic.bis.online.offline.Defense.config.add.log.success", new String[] {
                    defenseConfigForm.getZoneIp(), defenseConfigForm.getDomainName(), deviceName + "" });
        return SUCCESS;
    }

    /**
     * action
     * @return the result
     */
    public String preEditDefenseConfig() {
        // Loads the stored config for the submitted id and checks rights on the devices of its
        // zone and on its own device. It then fills the display names for area and line.
        User user = (User)getSession().getAttribute("currentUser");
        deviceList = aticDeviceService.getAllDeviceWithLicense(user.getUserID());
        allOptions();
        // The form field is replaced by the stored record; the checks below use that record's zone
        // and device.
        defenseConfigForm = defenseConfigService.queryDefenseConfig(defenseConfigForm);
        try {
			List<Long> zoneIds = new ArrayList<Long>();
			long zoneId = defenseConfigForm.getZoneId();
			zoneIds.add(zoneId);
			checkDevicePermissionByUserName(user.getUserName(), zoneIds);

			List<Long> deviceIds = new ArrayList<Long>();
			long deviceId = defenseConfigForm.getDeviceId();
			deviceIds.add(deviceId);
			BisUtil.checkUserSecurity(deviceIds);
		} catch (LegoCheckedException e) {
        	// Code 630114 is logged together with the record id. Either way the exception is
        	// rethrown, so the action does not return SUCCESS.
        	if (630114L == e.getErrorCode()) {
        		logger.error("Exceeding authority here, defenseConfigForm.id:[" + defenseConfigForm.getId() + "].");
        		throw e;
        	}
        	logger.error("Check user permission occur error.");
        	throw e;
        }

        // This matching needs the regions and lines that allOptions filled above. An area or line
        // id with no match leaves its name unset.
        for (Map<String, String> each : regions) {
            if (each.get("id").equals(defenseConfigForm.getDeviceArea())) {
                defenseConfigForm.setDeviceAreaName(each.get("name"));
            }
        }

        for (Map<String, String> each : lines) {
            if (each.get("id").equals(defenseConfigForm.getDeviceLine())) {
                defenseConfigForm.setDeviceLineName(each.get("name"));
            }
        }
        this.display = defenseConfigService.isDefenseIndependentAccount();
        return SUCCESS;
    }

    /**
     * checkDevicePermissionByUserName.
     * @param userName userName
     * @param zoneIdList zoneIdList
     */
    private void checkDevicePermissionByUserName(String userName, List<Long> zoneIdList) {
        // Collects the devices of every given zone into a set, so a device shared by several zones
        // appears once, then runs one rights check over all of them.
        IZoneDeviceService zoneDeviceService = ZoneBisUtil.getIZoneDeviceService();
        Set<Long> associatedDeviceIds = new HashSet<Long>();
        for (Long zoneId : zoneIdList) {
            List<ZoneDeviceForm> zoneDeviceForms = zoneDeviceService.queryZoneDeviceFormsByZoneID(zoneId);
            for (ZoneDeviceForm zoneDevice : zoneDeviceForms) {
                associatedDeviceIds.add(zoneDevice.getDeviceId());
            }
        }
        BisUtil.checkUserSecurity(new ArrayList<Long>(associatedDeviceIds));
    }

    /**
     * checkUltraVires.
     */
    private void checkUltraVires() {
        // Checks rights over the devices of every config whose zone IP is in the ips field.
        // deleteDefenseIp and dnsRefresh run it before acting on those IPs.
        List<DefenseConfigForm> checkDefenseConfigFormList = defenseConfigService.queryDefenseConfigsByZoneIp(ips);
        List<Long> checkDeviceList = new ArrayList<Long>();
        for (DefenseConfigForm checkDefenseConfigForm : checkDefenseConfigFormList) {
            checkDeviceList.add(checkDefenseConfigForm.getDeviceId());
        }
        BisUtil.checkUserSecurity(checkDeviceList);
    }

    /**
     * checkGroupPermission.
     * @return whether the dns refresh group is known
     */
    private boolean checkGroupPermission() {
        // Returns false for a missing group id or an unknown group. Otherwise the zone and device
        // checks run, and any failure surfaces from those checks; true means the group exists and
        // both checks passed.
        if (null == dnsRefreshGroupId) {
            return false;
        }
        DefenseConfigForm groupConfig = defenseConfigService.getDefenseConfigStateByGroupId(dnsRefreshGroupId);
        if (null == groupConfig) {
            return false;
        }
        List<Long> zoneIds = new ArrayList<Long>();
        zoneIds.add(groupConfig.getZoneId());
        User user = (User)getSession().getAttribute("currentUser");
        checkDevicePermissionByUserName(user.getUserName(), zoneIds);
        long deviceId = groupConfig.getDeviceId();
        // A device id of 0 or less skips the device check, leaving only the zone's devices
        // checked.
        if (deviceId > 0L) {
            List<Long> deviceIds = new ArrayList<Long>();
            deviceIds.add(deviceId);
            BisUtil.checkUserSecurity(deviceIds);
        }
        return true;
    }

    /**
     * action
     */
    public void deleteDefenseIp() {
        // Deletes the configs of the comma-separated ips and writes success and failure operation
        // logs per outcome. The response is "success" only when every requested IP was deleted.
        logger.info("delete defense data zone ip:" + ips);
        if(null == ips || "".equals(ips)){
            logger.error("delete defense data zone ip:" + ips);
            responseResult("failure");
            return;
        }
        // The rights check runs before the lookup and deletion, so a failing check stops the
        // action before anything is deleted.
        checkUltraVires();
        List<DefenseConfigForm> deleteDefenseConfigFormList = defenseConfigService.queryDefenseConfigsByZoneIp(ips);
        // The result map holds "successIps" (keyed by zone IP), "zoneIpDelErrorResult" and
        // "groupsDelErrorResult" (each a key mapped to error text).
        Map<String, Map<String, String>> allResults = defenseConfigService.deleteDefenseByDefenseConfig(deleteDefenseConfigFormList);
        StringBuilder ipsFail = new StringBuilder("");
        StringBuilder ipsSuccess = new StringBuilder("");
        String[] detailPara = null;
        String operation = "atic.bis.online.offline.Defense.delete";
        String module = "lego.fault.severity.rule.diversion.cloud";
        String target = "atic.bis.online.offline.Defense.config.title";
        String detail = "atic.bis.online.offline.Defense.log.delete.details.fail";
        // Every requested IP not found in successIps counts as failed. Example: ips "a,b,c" with
        // only a deleted gives ipsSuccess "a," and fail = 3 - 1 = 2.
        String[] ipList = ips.split(",");
        for (String zoneIp : ipList) {
            if (allResults.get("successIps").containsKey(zoneIp)) {
                ipsSuccess.append(zoneIp).append(",");
            } else {
                ipsFail.append(zoneIp).append(",");
            }
        }
        Map<String, String> zoneIpDelErrorResult = allResults.get("zoneIpDelErrorResult");
        Map<String, String> groupsDelErrorResult = allResults.get("groupsDelErrorResult");
        int fail = ipList.length - allResults.get("successIps").size();
        boolean isSuccess = true;
        String detailSuccessPara = "--";
        String[] detailFailPara = null;
        // A single success record is written only when nothing failed and at least one IP
        // succeeded; the substring drops the trailing comma.
        if ((fail == 0) && (ipsSuccess.length() > 0)) {
            detail = "atic.bis.online.offline.Defense.log.delete.details.success";
            detailSuccessPara = ipsSuccess.toString().substring(0, ipsSuccess.toString().length() - 1);
            detailPara = new String[] {detailSuccessPara};
            batchRsult4Options(isSuccess, module, target, detail, operation, detailPara);
        } else {
            // After any failure the IPs that did succeed still get their own success record. Then
            // each group error and each zone IP error gets a separate failure record, with the key
            // and the error text as parameters.
            isSuccess = false;
            if (ipsSuccess.length() > 0) {
                detailSuccessPara = ipsSuccess.toString().substring(0, ipsSuccess.toString().length() - 1);
                detail = "atic.bis.online.offline.Defense.log.delete.details.success";
                detailPara = new String[] {detailSuccessPara};
                batchRsult4Options(true, module, target, detail, operation, detailPara);
            }

            if (groupsDelErrorResult.size() > 0) {
                detail = "atic.bis.online.offline.Defense.log.delete.details.fail";
                for (Map.Entry<String, String> entry : groupsDelErrorResult.entrySet()) {
                    detailFailPara = new String[] { entry.getKey(), entry.getValue() };
                    batchRsult4Options(isSuccess, module, target, detail, operation, detailFailPara);
                    logger.info("delete fail defense group data zone ip:" + detailFailPara[0] + ";" + detailFailPara[1]);
                }
            }

            if (zoneIpDelErrorResult.size() > 0) {
                detail = "atic.bis.online.offline.Defense.log.delete.details.fail";
                for (Map.Entry<String, String> entry : zoneIpDelErrorResult.entrySet()) {
                    detailFailPara = new String[] { entry.getKey(), entry.getValue() };
                    batchRsult4Options(isSuccess, module, target, detail, operation, detailFailPara);
                    logger.info("delete fail defense data zone ip:" + detailFailPara[0] + ";" + detailFailPara[1]);
                }
            }
        }
        logger.info("delete success defense data zone ip:" + detailSuccessPara);
        if(isSuccess){
            responseResult("success");
        } else {
            responseResult("failure");
        }
    }

    /**
     * action
     * @return the result
     */
    public String editDefenseConfig() {
        // Follows the same flow as addDefenseConfig, but calls updateDefenseConfig and logs under
        // the edit keys. A LegoCheckedException stores its code in saveResult, any other exception
        // leaves saveResult unchanged, and success sets code 1000.
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(defenseConfigForm.getDeviceId());
        BisUtil.checkUserSecurity(moIdList);
        String deviceName = "-";
        AticDevice device = aticDeviceService.getDeviceByMoid(defenseConfigForm.getDeviceId());
        if(null != device && !AticUtil.isNull(device.getName())){
            deviceName = device.getName();
        }
        try {
            defenseConfigService.updateDefenseConfig(defenseConfigForm);
        } catch (LegoCheckedException e) {
            logger.error("editDefenseConfig error!" + e.getMessage());
            String detail = "";
            if(7100L == e.getErrorCode()){
                long errorCode = defenseConfigService.interceptErrorCode(e.getMessage());
                detail = queryDetailByErrcode("defense.err.", errorCode);
            } else {
                detail = queryDetailByErrcode("atic.bis.online.offline.Defense.Constants.", e.getErrorCode());
            }
            saveResult = e.getErrorCode();
            saveResultText = getText(detail);
            batchRsult4Options(false, "lego.fault.severity.rule.diversion.cloud",
                    "atic.bis.online.offline.Defense.config.title",
                    "atic.bis.online.offline.Defense.config.edit.log.error",
                    "atic.bis.online.offline.Defense.config.edit", new String[] {
                        defenseConfigForm.getZoneIp(), defenseConfigForm.getDomainName(), deviceName, detail });
            return SUCCESS;
        } catch (Exception e) {
            logger.error("addDefenseConfig falied Exception: " + e.getMessage());
            batchRsult4Options(false, "lego.fault.severity.rule.diversion.cloud",
                    "atic.bis.online.offline.Defense.config.title",
                    "atic.bis.online.offline.Defense.config.edit.log.error",
                    "atic.bis.online.offline.Defense.config.edit", new String[] {
                        defenseConfigForm.getZoneIp(), defenseConfigForm.getDomainName(), deviceName,"defense.err.50001"});
            saveResultText = getText("defense.err.50001");
            return SUCCESS;
        }
        saveResultText = getText("atic.bis.online.offline.Defense.Constants.1000");
        saveResult = 1000L;
        
        this.getOperateLog().info("atic.bis.online.offline.Defense.config.edit",
                "lego.fault.severity.rule.diversion.cloud",
                "atic.bis.online.offline.Defense.config.title", true,
                "atic.bis.online.offline.Defense.config.edit.log.success", new String[] {
                    defenseConfigForm.getZoneIp(), defenseConfigForm.getDomainName(), deviceName });
        return SUCCESS;
    }

    /**
     * action
     * @return the result
     */
    public String recoveryDefenseConfig() {
        // Recovers each id in the form's comma-separated ids one at a time. Each zone IP gets a
        // map from result code to text in saveResults: 1100 on success, or the error code on
        // failure. Without a form or ids, the action returns with saveResults empty.
        saveResults = new HashMap<String, Map<Long, String>>();
        DefenseConfigForm defenseConfig = null;
        Map<Long, String> each = null;
        Set<String> failedZoneIp = new HashSet<String>();
        Set<String> successZoneIp = new HashSet<String>();
        if ((null != defenseConfigForm) && (null != defenseConfigForm.getIds())) {
            String[] arr = defenseConfigForm.getIds().split(",");
            for (String id : arr) {
                try {
                    each = new HashMap<Long, String>();
                    defenseConfig = new DefenseConfigForm();
                    // An id that is not an int throws NumberFormatException, which is not caught
                    // here and ends the batch.
                    defenseConfig.setId(Integer.parseInt(id));
                    // defenseConfigForm is replaced by each loaded record in turn, so after the
                    // loop it holds the last record loaded.
                    defenseConfigForm = defenseConfigService.queryDefenseConfig(defenseConfig);
                    List<Long> zoneIds = new ArrayList<Long>();
        			long zoneId = defenseConfigForm.getZoneId();
        			zoneIds.add(zoneId);
        			User user = (User)getSession().getAttribute("currentUser");
        			checkDevicePermissionByUserName(user.getUserName(), zoneIds);

        			List<Long> deviceIds = new ArrayList<Long>();
        			long deviceId = defenseConfigForm.getDeviceId();
        			deviceIds.add(deviceId);
        			BisUtil.checkUserSecurity(deviceIds);
                    defenseConfigService.recoveryDefenseConfig(defenseConfigForm);
                } catch (LegoCheckedException e) {
                    logger.error("[ZoneIp] : " + defenseConfigForm.getZoneIp() + "recoveryDefenseConfig error!" + e.getMessage());
                    String detail = "";
                    if (7100L == e.getErrorCode()) {
                        long errorCode = defenseConfigService.interceptErrorCode(e.getMessage());
                        detail = queryDetailByErrcode("defense.err.", errorCode);
                    } else if (630114L == e.getErrorCode()) {
                    	logger.error("Exceeding authority here, defenseConfigForm.ids:[" + defenseConfigForm.getIds() + "].");
                    	throw e;
                    } else {
                        detail = queryDetailByErrcode("atic.bis.online.offline.Defense.Constants.", e.getErrorCode());
                    }
                    each.put(e.getErrorCode(), getText(detail));
                    saveResults.put(defenseConfigForm.getZoneIp(), each);
                    failedZoneIp.add(defenseConfigForm.getZoneIp() + " : " + getText(detail));
                    continue;
                }
                successZoneIp.add(defenseConfigForm.getZoneIp());
                each.put(1100L,
                        getText("atic.bis.online.offline.Defense.Constants.1100"));
                saveResults.put(defenseConfigForm.getZoneIp(), each);
            }

            // isSuccess is true only when no id failed. One log record carries both sets as their
            // toString forms, such as "[ipA, ipB]", under the same detail key either way.
            boolean isSuccess = (0 == failedZoneIp.size()) ? true : false;
            batchRsult4Options(isSuccess, "lego.fault.severity.rule.diversion.cloud",
                    "atic.bis.online.offline.Defense.config.title",
                    "atic.bis.online.offline.Defense.config.recovery.log.success",
                    "atic.bis.online.offline.Defense.config.recovery", new String[] {
                        successZoneIp.toString(), failedZoneIp.toString() });
        }
        return SUCCESS;
    }

    /**
     * action
     * @return the result
     */
    public String ajaxDomainDevice() {
        // Finds the devices tied to the form's domain name for the session user and sets zoneId
        // and deviceList from the service's answer.
        if (null == defenseConfigForm) {
            return SUCCESS;
        }
        if (null == defenseConfigForm.getDomainName()) {
            return SUCCESS;
        }
        User user = (User)getSession().getAttribute("currentUser");
        defenseConfigForm.setCurUserId(user.getUserID());

        Map<Long, List<AticDevice>> zone2DeviceList = defenseConfigService.queryDeviceByDomain(defenseConfigForm);

        // Only the first entry in the map's iteration order is used, and an empty map throws
        // NoSuchElementException here.
        Map.Entry<Long, List<AticDevice>> entry = zone2DeviceList.entrySet().iterator().next();
        deviceList = entry.getValue();
        zoneId = entry.getKey();

        // A null device list for that zone falls back to all licensed devices of the user.
        if (null == deviceList) {
            deviceList = aticDeviceService.getAllDeviceWithLicense(user.getUserID());
        }
        return SUCCESS;
    }

    /**
     * action
     * @return the result
     */
    public String ajaxExistIp() {
        // Sets exist from the service lookup of the form's zone IP; a missing form or IP leaves it
        // false.
        if (null == defenseConfigForm) {
            return SUCCESS;
        }
        if (null == defenseConfigForm.getZoneIp()) {
            return SUCCESS;
        }
        exist = defenseConfigService.queryIpExist(defenseConfigForm);
        return SUCCESS;
    }

    /**
     * action
     * @return the result
     */
    public String ajaxExistBackupIp() {
        // Sets exist from the service lookup of the form's backup IP; a missing form or backup IP
        // leaves it false.
        if (null == defenseConfigForm) {
            return SUCCESS;
        }
        if (null == defenseConfigForm.getBackIp()) {
            return SUCCESS;
        }
        exist = defenseConfigService.queryBackupIpExist(defenseConfigForm);
        return SUCCESS;
    }

    /**
     * action
     * @return the result
     */
    public String ajaxIpCountWithDevice() {
        // Checks device rights, then sets exist from the IP count query for the chosen device; no
        // form or a device id of 0 leaves it false.
        if (null == defenseConfigForm) {
            return SUCCESS;
        }
        if (0 == defenseConfigForm.getDeviceId()) {
            return SUCCESS;
        }
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(defenseConfigForm.getDeviceId());
        BisUtil.checkUserSecurity(moIdList);
        exist = defenseConfigService.queryIpCountWithDevice(defenseConfigForm);
        return SUCCESS;
    }

    /**
     * action
     * @return the result
     */
    public String ajaxIpCountWithDefenseIndependAccount() {
        // The form must be present, but none of its fields are read.
        if (null == defenseConfigForm) {
            return SUCCESS;
        }
        exist = defenseConfigService.queryIpCountWithDefenseIndependAccount();
        return SUCCESS;
    }

    /**
     * Validation of device id.
     * @return Verification result
     */
    public boolean validateDeviceId(String deviceId) {
        // Only digits are accepted, so "-1" and "" fail, while "007" passes and parses to 7. Too
        // many digits for a long make parseLong throw NumberFormatException instead of returning
        // false.
        if (!Pattern.compile("^[0-9]\\d*$").matcher(deviceId).matches()) {
            return false;
        }
        long vDeviceId = Long.parseLong(deviceId);
        // Zero is accepted without any lookup. Any other id must name an existing device with a
        // positive moId that is also in the user's anti-DDoS device list.
        if (0 == vDeviceId) {
            return true;
        }
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(vDeviceId);
        if ((null == aticDevice) || (aticDevice.getMoId() <= 0)) {
            return false;
        }

        User user = (User)ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        List<AticDevice> devicesPrivieges = aticDeviceService.getAntiDDoSDevice(user.getUserID());
        for (AticDevice eachDevice : devicesPrivieges) {
            if ((null != eachDevice) && (eachDevice.getMoId() != 0)
                    && (eachDevice.getMoId() == aticDevice.getMoId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Validation of zone id.
     * @return Verification result
     */
    public boolean validateZoneId(String zoneIdx) {
        // Same digit rule and zero shortcut as validateDeviceId; any other id must name an
        // existing zone with a positive zone id, without a per-user check.
        if (!Pattern.compile("^[0-9]\\d*$").matcher(zoneIdx).matches()) {
            return false;
        }
        long zoneid = Long.parseLong(zoneIdx);
        if (0 == zoneid) {
            return true;
        }
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneid);
        if ((null == zoneInfoForm) || (zoneInfoForm.getZoneId() <= 0)) {
            return false;
        }
        return true;
    }

    /**
     * Validation of defense config id.
     * @return Verification result
     */
    public boolean validateDefenseConfigId(String id) {
        // Any text Long.parseLong accepts passes, including a signed value such as "-5".
        try {
            Long.parseLong(id);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Validation of state.
     * @return Verification result
     */
    public boolean validateState(String stateId) {
        // Passes any text Integer.parseInt accepts. Values outside int range such as "3000000000"
        // fail, while signed values pass.
        try {
            Integer.parseInt(stateId);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Validation of group id.
     * @return Verification result
     */
    public boolean validateGroupId(String groupId) {
        try {
            // Text longer than 255 characters fails; otherwise the group must have a stored
            // config. Any exception, including the NullPointerException from a null id, gives
            // false.
            if(groupId.length() > 255){
                return false;
            }
            DefenseConfigForm defenseConfig = defenseConfigService.getDefenseConfigStateByGroupId(groupId);
            if(defenseConfig != null){
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Validation of expiration date.
     * @return Verification result: boolean
     */
    public boolean validateExpirationDateString(String expirationDateString) {
        // An independent account passes without a date check; ajaxDeviceLicense likewise leaves
        // the date unset for such accounts.
        if(defenseConfigService.isDefenseIndependentAccount()){
            return true;
        }
        try {
            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            LocalDate.parse(expirationDateString, df);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Validation of ids.
     * @return Verification result
     */
    public boolean validateIds(String ids) {
        // Null or empty passes. Otherwise at most 100 entries are allowed, each a positive integer
        // with no leading zero. Example: "1,02" fails on "02", while "1,2," passes because split
        // drops the trailing empty entry.
        if ((null == ids) || (ids.length() == 0)) {
            return true;
        }
        String[] arr = ids.split(",");
        if (arr.length > 100) {
            return false;
        }

        for (String id : arr) {
            Pattern pattern = Pattern.compile("^[1-9]\\d*$");
            Matcher matcher = pattern.matcher(id + "");
            if (!matcher.matches()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validation of ip.
     * @return Verification result
     */
    public boolean validateIp(String ip) {
        // Null or empty passes; any other value must be IPv4 after trimming, so IPv6 fails here.
        if(null == ip || "".equals(ip)){
            return true;
        }
    	return IPUtil.isIpv4(ip.trim());
    }

    /**
     * Validation of domain name.
     * @return Verification result
     */
    public boolean validateDomainName(String domainName) {
        // The lookahead limits the whole name to 3 to 255 characters. The first label may start
        // with *, and every label is at most 63 characters. At least one dot is needed. Example:
        // "*.a.bc" passes, while "abc" fails for lack of a dot.
        if(null == domainName || "".equals(domainName)){
            return true;
        }
        Pattern pattern4 = Pattern.compile("^(?=^.{3,255}$)[*a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+$");
        Matcher matcher4 = pattern4.matcher(domainName);
        if (matcher4.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Validation of ports.
     * @return Verification result
     */
    public boolean validatePort(String port) {
        // Each comma-separated entry must be a number from 1 to 65535 without leading zeros, and
        // no entry may repeat. A digit string beyond int range throws NumberFormatException rather
        // than returning false.
        if(null == port || "".equals(port)){
            return true;
        }
        String[] tcps = port.split(",");
        Set<String> set = new HashSet<String>();
        for (String each : tcps) {
            String regex = "^([1-9][0-9]*)$";
            if (!each.matches(regex)) {
                return false;
            }
            if ((Integer.parseInt(each) < 1) || (Integer.parseInt(each) > 65535)) {
                return false;
            }
            set.add(each);
        }
        // There are duplicate port numbers, not in compliance with convention.
        if (set.size() != tcps.length) {
            return false;
        }
        return true;
    }

    /**
     * Validation of ips.
     * @return Verification result
     */
    public boolean validateips() {
        // Reads the ips field rather than a parameter. Null or empty passes; otherwise at most 100
        // entries, each IPv4 or IPv6, and unlike validateIp the entries are not trimmed.
        if (null == ips || "".equals(ips)) {
            return true;
        }
        String[] ipsSts = ips.split(",");
        if(ipsSts.length > 100){
            return false;
        }
        for(int i = 0; i < ipsSts.length; i++){
            if(!IPUtil.isIpv4(ipsSts[i]) && !IPUtil.isIpv6(ipsSts[i])){
                return false;
            }
        }
        return true;
    }

    /**
     * action
     * @return the result
     */
    public String judgeAuth() {
        // haveAuth becomes "success" when the identity service reports at least one identity,
        // otherwise "none".
        logger.info("judgeAuth start");
        int size = huaweiCloudIdentityService.queryIdentity();
        if (size > 0) {
            haveAuth = "success";
        } else {
            logger.info("need identity auth");
            haveAuth = "none";
        }
        logger.info("judgeAuth over," + size);
        return SUCCESS;
    }

    /**
     *   dnsRefreshSystemOptionLog
     */
    private void dnsRefreshSystemOptionLog() {
        // Maps the state reached after a refresh to a log record. States 6, 8, 10 and 12 log
        // success, 7 and 11 log a failed refresh, and 5 and 9 log nothing. Any other state logs a
        // failure with the 7100 Constants key. The IP parameter is the ips field.
        if ((state == 6) || (state == 8) || (state == 10) || (state == 12)) {
            batchRsult4Options(true, "lego.fault.severity.rule.diversion.cloud",
                    "atic.bis.online.offline.Defense.config.title",
                    "atic.bis.online.offline.Defense.dnsrefresh.task.log.success",
                    "atic.bis.online.offline.Defense.dnsrefresh", new String[] { ips });
        } else if ((state == 7) || (state == 11)) {
            batchRsult4Options(false, "lego.fault.severity.rule.diversion.cloud",
                    "atic.bis.online.offline.Defense.config.title",
                    "atic.bis.online.offline.Defense.dnsrefresh.task.log.error",
                    "atic.bis.online.offline.Defense.dnsrefresh", new String[] { ips, "atic.bis.online.offline.Defense.dns.mannul.refresh.result.failed" });
        } else if ((state == 5) || (state == 9)) {
            // do nothings
        } else {
            batchRsult4Options(false, "lego.fault.severity.rule.diversion.cloud",
                    "atic.bis.online.offline.Defense.config.title",
                    "atic.bis.online.offline.Defense.dnsrefresh.task.log.error",
                    "atic.bis.online.offline.Defense.dnsrefresh", new String[] { ips, "atic.bis.online.offline.Defense.Constants.7100" });
        }
    }

    /**
     *   DnsRefresh
     * @return the result
     */
    public String dnsRefresh() {
        // Runs a manual DNS refresh for dnsRefreshGroupId. It reports back through isAadUser,
        // dnsRefreshStatus and the updated state. dnsRefreshStatus stays -1 unless the refresh
        // ends in one of three ways: 2 when only a pending result was polled, 0 or 1 from the
        // returned status.
        logger.info("dnsRefresh start");
        // The rights check over ips runs first, then the group check; a missing or unknown group
        // returns SUCCESS with nothing done.
        checkUltraVires();
        if (!checkGroupPermission()) {
            logger.error("dns refresh group not found.");
            return SUCCESS;
        }
        // Only an independent defense account may refresh; any other account gets isAadUser 0 and
        // no request is sent.
        if (!defenseConfigService.isDefenseIndependentAccount()) {
            isAadUser = 0;
            logger.info("getUserIdentites failed");
            return SUCCESS;
        } else {
            isAadUser = 1;
            dnsRefreshStatus = -1;
            saveResultText = "";
            logger.info("dns refresh id: " + dnsRefreshId + ",groupId:"+ dnsRefreshGroupId +", and state:" + state);
            // States 5 and 9 are treated as a refresh already submitted, so the service is only
            // asked for the result and no new request is posted.
            if(state == 5){
                logger.info("state is 5 (Advanced Anti-DDoS Normal): task is already submit, wait for query the result.");
                state = defenseConfigService.getDnsManualRefreshResultByGroupId(dnsRefreshId, dnsRefreshGroupId, state);
                dnsRefreshStatus = 2;
                dnsRefreshSystemOptionLog();
                return SUCCESS;
            }else if(state == 9){
                logger.info("state is 9 (defense offline): task is already submit, wait for query the result.");
                state = defenseConfigService.getDnsManualRefreshResultByGroupId(dnsRefreshId, dnsRefreshGroupId, state);
                dnsRefreshStatus = 2;
                dnsRefreshSystemOptionLog();
                return SUCCESS;
            }
            try {
                // Posts an empty JSON body to the group's flush-name path, then reads the response
                // as a string map that carries a status field.
                String result = RestInvoker.post("/v1/{domain_id}/dpp/groups/" + dnsRefreshGroupId + "/flush-name",
                        "{}", 1);
                logger.info("DnsRefresh task result: " + result);
                TypeReference<Map<String, String>> resultJson = new DefenseConfigServiceImpl.MyTypeReference<Map<String, String>>();
                Map<String, String> resultMap = (Map<String, String>) JSONUtil.getInstance().fromJSON(result, resultJson);
                if (null != resultMap.get("status")) {
                    int status = Integer.parseInt(String.valueOf(resultMap.get("status")));
                    logger.info("dns mannul refresh status: " + status);
                    if(status == 0) {
                        // 0 refresh successfully, 1 refresh failed
                        dnsRefreshStatus = 0;
                        // On status 0, states 0, 6, 7 and 8 move to 5, and states 4, 10, 11 and 12
                        // move to 9. The new state is stored first and then passed to the result
                        // query. Any other state is left as it was. Example: state 7 is stored as
                        // 5 and queried with 5.
                        if ((state == 0) || (state == 6) || (state == 7) || (state == 8)) {
                            defenseConfigService.updateDefenseConfigStateByGroupId(dnsRefreshGroupId, 5);
                            state = 5;
                            state = defenseConfigService.getDnsManualRefreshResultByGroupId(dnsRefreshId,
                                    dnsRefreshGroupId, state);
                        } else if ((state == 4) || (state == 10)
                                || (state == 11) || (state == 12)) {
                            defenseConfigService.updateDefenseConfigStateByGroupId(dnsRefreshGroupId, 9);
                            state = 9;
                            state = defenseConfigService.getDnsManualRefreshResultByGroupId(dnsRefreshId,
                                    dnsRefreshGroupId, state);
                        }
                        dnsRefreshSystemOptionLog();
                        return SUCCESS;
                    } else if(status == 1){
                        logger.error("dns refresh task failed.");
                        batchRsult4Options(false, "lego.fault.severity.rule.diversion.cloud",
                                "atic.bis.online.offline.Defense.config.title","atic.bis.online.offline.Defense.dnsrefresh.task.log.error",
                                "atic.bis.online.offline.Defense.dnsrefresh", new String[] { ips, "atic.bis.online.offline.Defense.Constants.7100" });
                        dnsRefreshStatus = 1;
                    }
                } else {
                    logger.error("dns mannul refresh cannot get response status!");
                    batchRsult4Options(false, "lego.fault.severity.rule.diversion.cloud",
                            "atic.bis.online.offline.Defense.config.title","atic.bis.online.offline.Defense.dnsrefresh.task.log.error",
                            "atic.bis.online.offline.Defense.dnsrefresh", new String[] { ips, "atic.bis.online.offline.Defense.Constants.7100" });
                }
            }catch (LegoCheckedException e) {
                // A checked error is mapped to a message key the same way as in addDefenseConfig
                // and fills saveResult and saveResultText.
                logger.error("LegoCheckedException:" + e.getMessage());
                logger.error("dns refresh error!");
                String detail = "";
                if (7100L == e.getErrorCode()) {
                    long errorCode = defenseConfigService.interceptErrorCode(e.getMessage());
                    detail = queryDetailByErrcode("defense.err.", errorCode);
                } else {
                    detail = queryDetailByErrcode("atic.bis.online.offline.Defense.Constants.", e.getErrorCode());
                }
                saveResult = e.getErrorCode();
                saveResultText = getText(detail);
                batchRsult4Options(false, "lego.fault.severity.rule.diversion.cloud",
                        "atic.bis.online.offline.Defense.config.title","atic.bis.online.offline.Defense.dnsrefresh.task.log.error",
                        "atic.bis.online.offline.Defense.dnsrefresh", new String[] { ips, detail });
            } catch (Exception e) {
                // For any other exception, saveResultText stays empty and the log carries the
                // generic defense.err.50001 key.
                logger.error("dnsRefresh falied Exception " + e.getMessage());
                batchRsult4Options(false, "lego.fault.severity.rule.diversion.cloud",
                        "atic.bis.online.offline.Defense.config.title","atic.bis.online.offline.Defense.dnsrefresh.task.log.error",
                        "atic.bis.online.offline.Defense.dnsrefresh", new String[] { ips, "defense.err.50001" });
            }
            logger.info("dnsRefresh over");
        }
        return SUCCESS;
    }

    /**
     * action
     * @return the result
     */
    public String getDefenseConfig() {
    	// Writes the stored config as the response after the rights checks. A null form returns
    	// without writing any response, and an unknown config writes "fail". Rights errors are
    	// logged and rethrown.
    	try {
    		if (defenseConfigForm == null) {
				return SUCCESS;
			}
		    DefenseConfigForm defenseConfig = defenseConfigService.queryDefenseConfigForm(defenseConfigForm);
		    if(defenseConfig == null){
		        responseResult("fail");
		        return SUCCESS;
		    }
		    logger.info("getDefenseConfig :"+ defenseConfig.toString());
		    List<Long> zoneIds = new ArrayList<Long>();
			long zoneId = defenseConfig.getZoneId();
			zoneIds.add(zoneId);
			User user = (User)getSession().getAttribute("currentUser");
			checkDevicePermissionByUserName(user.getUserName(), zoneIds);

			List<Long> deviceIds = new ArrayList<Long>();
			long deviceId = defenseConfig.getDeviceId();
			// The device check runs only for a positive id, as in checkGroupPermission.
			if (deviceId > 0L) {
				deviceIds.add(deviceId);
				BisUtil.checkUserSecurity(deviceIds);
			}
			responseResult(defenseConfig);
		    return SUCCESS;
		} catch (LegoCheckedException e) {
        	logger.error("getDefenseConfig falied.");
        	if (630114L == e.getErrorCode()) {
        		logger.error("Exceeding authority here, domainName:["+ defenseConfigForm.getDomainName() +"].");
        		throw e;
        	}
        	logger.error("getDefenseConfig occur error.");
        	throw e;
		}
    }

    /**
     * queryDetailByErrcode
     * @param key message key prefix
     * @param errorCode error code
     * @return the message key of the error
     */
    private String queryDetailByErrcode(String key, long errorCode) {
        // Returns a message key, not text: prefix plus code when the bundle has text for it. When
        // the lookup gives null or echoes the key back, codes under defense.err. fall back to
        // defense.err.50002 and other prefixes fall back to lego.err.<code>. Example: the
        // Constants prefix with code 42 and no text gives "lego.err.42".
        String detail = LocaleUtil.getInstance().getText(key + errorCode);
        if ((null == detail) || (detail.equals(key + errorCode))) {
            if ("defense.err.".equals(key)) {
                return key + 50002L;
            }
            return "lego.err." + errorCode;
        }
        return key + errorCode;
    }

    public List<DefenseConfigForm> getDefenseConfigFormList() {
        return defenseConfigFormList;
    }

    public void setDefenseConfigFormList(List<DefenseConfigForm> defenseConfigFormList) {
        this.defenseConfigFormList = defenseConfigFormList;
    }

    public DefenseConfigForm getDefenseConfigForm() {
        return defenseConfigForm;
    }

    public void setDefenseConfigForm(DefenseConfigForm defenseConfigForm) {
        this.defenseConfigForm = defenseConfigForm;
    }

    public String getIps() {
        return ips;
    }

    public void setIps(String ips) {
        this.ips = ips;
    }

    public List<AticDevice> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<AticDevice> deviceList) {
        this.deviceList = deviceList;
    }

    public List<Map<String, String>> getRegions() {
        return regions;
    }

    public List<Map<String, String>> getLines() {
        return lines;
    }

    public List<RadioBean> getSwitchToOnlineList() {
        return switchToOnlineList;
    }

    public List<RadioBean> getSwitchToOfflineList() {
        return switchToOfflineList;
    }

    public List<RadioBean> getSwitchToDNSRefreshList() {
        return switchToDNSRefreshList;
    }

    public boolean isExist() {
        return exist;

    }

    public String getSaveResultText() {
        return saveResultText;
    }

    /**
     * Holds 1000 after a successful add or edit, the last error code after a checked failure, and
     * 0 on a fresh instance.
     */
    public long getSaveResult() {
        return saveResult;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public void setSaveResultText(String saveResultText) {
        this.saveResultText = saveResultText;
    }

    public void setSaveResult(long saveResult) {
        this.saveResult = saveResult;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Map<String, Map<Long, String>> getSaveResults() {
        return saveResults;
    }

    public void setSaveResults(Map<String, Map<Long, String>> saveResults) {
        this.saveResults = saveResults;
    }

    public boolean getDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getHaveAuth() {
        return haveAuth;
    }

    public void setHaveAuth(String haveAuth) {
        this.haveAuth = haveAuth;
    }

    public String getDnsRefreshGroupId() {
        return dnsRefreshGroupId;
    }

    public void setDnsRefreshGroupId(String dnsRefreshGroupId) {
        this.dnsRefreshGroupId = dnsRefreshGroupId;
    }

    public int getIsAadUser() {
        return isAadUser;
    }

    public void setIsAadUser(int isAadUser) {
        this.isAadUser = isAadUser;
    }

    public int getDnsRefreshStatus() {
        return dnsRefreshStatus;
    }

    public void setDnsRefreshStatus(int dnsRefreshStatus) {
        this.dnsRefreshStatus = dnsRefreshStatus;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDnsRefreshId() {
        return dnsRefreshId;
    }

    public void setDnsRefreshId(int dnsRefreshId) {
        this.dnsRefreshId = dnsRefreshId;
    }

    public int getSwitchToOnline() {
        return switchToOnline;
    }

    public void setSwitchToOnline(int switchToOnline) {
        this.switchToOnline = switchToOnline;
    }

    public int getSwitchToOffline() {
        return switchToOffline;
    }

    public void setSwitchToOffline(int switchToOffline) {
        this.switchToOffline = switchToOffline;
    }

    public int getSwitchToDNSRefresh() {
        return switchToDNSRefresh;
    }

    public void setSwitchToDNSRefresh(int switchToDNSRefresh) {
        this.switchToDNSRefresh = switchToDNSRefresh;
    }

    /**
     * Returned trimmed, and null stays null.
     */
    public String getStateDisplay() {
        if (null == stateDisplay) {
            return null;
        }
        return stateDisplay.trim();
    }

    public void setStateDisplay(String stateDisplay) {
        this.stateDisplay = stateDisplay;
    }

    /**
     * Set from the bundle by loadSearchComb and returned trimmed; null stays null.
     */
    public String getAllQueryDisplay() {
        if (null == allQueryDisplay) {
            return null;
        }
        return allQueryDisplay.trim();
    }

    public List<LangPair> getDefenseStateData() {
        return defenseStateData;
    }

    public void setDefenseStateData(List<LangPair> defenseStateData) {
        this.defenseStateData = defenseStateData;
    }

    public Integer getDefenseState() {
        return defenseState;
    }

    public void setDefenseState(Integer defenseState) {
        this.defenseState = defenseState;
    }

    public int getSwitchBandwidth() {
        return switchBandwidth;
    }

    public void setSwitchBandwidth(int switchBandwidth) {
        this.switchBandwidth = switchBandwidth;
    }
}
