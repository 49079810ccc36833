/*
 * Serves the packet-capture task pages of a web action. It lists tasks with their zone and device
 * names filled in, prepares and checks the add form, deploys a new task (optionally starting it at
 * once), and starts, stops or deletes a batch of tasks chosen by id. Request values arrive through
 * the setters and the public validate methods judge them; each action method either returns a
 * result name such as "list", "add", "view" or "edit", or writes its outcome through
 * responseResult or bathResult. Before acting on a task or device, the code passes the related
 * managed-object ids to BisUtil.checkUserSecurity. The session carries the current user, page size
 * and start offset between requests, and createQueryMap turns the list filters, or the dashboard
 * ids, into the query map used by the list view and by the add-time task-count limit.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.util.BisConstants;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.PacketBisUtil;
import com.hs.atic.bis.util.RadioBean;
import com.hs.atic.sdk.bis.form.AclRuleForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.Constants;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.sdk.bis.form.VpnForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public class PacketTaskAction extends BaseAction {
    
    /**
     * Radio keys for the capture-length choice built by initcaptureComb: header only, all, or user
     * defined. captureModeValue starts at the header key, and viewPacketTask overwrites it with
     * the device's stored capture mode when one exists.
     */
    public static final int CAPTURE_LENGTH_HEADER = 1;

    
    public static final int CAPTURE_LENGTH_ALL = 2;

    
    public static final int CAPTURE_LENGTH_USER_DEFINE = 3;

    
    /**
     * Radio keys for the fingerprint-filter choice built by initFingerFilter; deployPacketTask
     * copies the posted fingerFilterValue into the task's filter status, and viewPacketTask loads
     * it back from the stored task.
     */
    public static final int FINGER_FILTER_DISABLE = 0;

    
    public static final int FINGER_FILTER_ENABLE = 1;

    /**
     * 排序字符串.
     */
    static Comparator<AticDevice> comparator = new Comparator<AticDevice>() {
        /**
         * @param fw1 fw1
         * @param fw2 fw2
         * @return int
         */
        @Override
        public int compare(final AticDevice fw1, final AticDevice fw2) {
            // Case-insensitive order by device name, using the English locale so the lowering does
            // not depend on the server locale; "alpha" and "Beta" sort as alpha, Beta.
            // loadSearchComb uses it for the device filter combo. Device names must be non-null
            // here.
            return fw1.getName().toLowerCase(Locale.ENGLISH).compareTo(fw2.getName().toLowerCase(Locale.ENGLISH));
        }

    };
    /**
     * Case-sensitive order by device name, as String.compareTo gives it: upper-case letters sort
     * before lower-case ones, so "Zeta" comes before "alpha". loadDeviceByPcapType sorts its
     * result list with this comparator rather than the case-insensitive one.
     */
    static Comparator<AticDevice> comparator2 = new Comparator<AticDevice>() {

        @Override
        public int compare(final AticDevice fw1, final AticDevice fw2) {
            return fw1.getName().compareTo(fw2.getName());
        }
    };

    private static final long serialVersionUID = -3353340243513824783L;
    /**
     * Upper bound on how many ids or names one batch request may carry; validateIds, validateNames
     * and validatePcapNames reject arrays longer than 100.
     */
    private static final int IDS_NUM = 100;
    /**
     * Log channel for the packet-capture module; messages built from request text go through
     * getcleanedMessage first.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);
    /**
     * tab页，当前页码.
     */
    private String defaultTabPage;

    /**
     * 抓包任务服务.
     */
    private transient IPacketTaskService packetTaskService;
    /**
     * Device whose VPNs selectDeviceVpn lists; a null or zero value skips the security check there
     * but is still passed to the VPN query.
     */
    private Long deviceId;

    /**
     * Result of selectDeviceVpn, with the entry matching deviceVpn flagged as selected.
     */
    private List<VpnForm> vpnForms;
    private String neVpnName;
    /**
     * Name of the VPN to preselect; it is trimmed and compared ignoring case with each VPN name.
     */
    private String deviceVpn;

    /**
     * 排序规则.
     */
    private String sortType;

    /**
     * 排序字段.
     */
    private String sortField;

    /**
     * 分区名称.
     */
    private String zoneName;

    /**
     * 当前网元名称.
     */
    private String deviceName;

    /**
     * 从外部传过来的网元id.
     */
    private String devId;

    /**
     * 抓包类型.
     */
    private String pcapType;

    /**
     * 区域id.
     */
    private String zoneId;

    /**
     * 页面传参列表.
     */
    private String deviceIdList;

    /**
     * 防火墙列表.
     */
    private List<AticDevice> firewallList;

    /**
     * 包捕获任务参数.
     */
    private List<PacketTaskForm> packetTaskFormList;

    /**
     * 包捕获任务参数.
     */
    private PacketTaskForm packetTaskForm;

    /**
     * 添加使用的任务参数.
     */
    private PacketTaskForm addPacketTaskForm;

    /**
     * Current page of zones loaded by getZone; setZoneValue walks it in order to turn the selected
     * zone ids into grid row indexes.
     */
    private List<ZoneInfoForm> queryZoneFormList;
    /**
     * Zone filter posted by the zone grid; its zone name becomes a query condition and the whole
     * form is kept in the session by setValue.
     */
    private ZoneInfoForm zoneInfoForm;

    /**
     * id.
     */
    private Long id;

    /**
     * ids数组.
     */
    private Long[] ids;

    /**
     * names数组.
     */
    private String[] names;

    /**
     * states数组.
     */
    private String[] states;

    /**
     * Copied on every get and set, so the action never shares the array with its caller.
     */
    private String[] aclTypes;

    /**
     * 网元名称下拉框.
     */
    private List<LangPair> listDeviceName;

    /**
     * 区域名称下拉框.
     */
    private List<LangPair> listZoneName;

    /**
     * langPair.
     */
    private LangPair langPair = new LangPair("", "");

    /**
     * record.
     */
    private String record;

    /**
     * aclRuleForm.
     */
    private AclRuleForm aclRuleForm;

    /**
     * 编辑ACL显示类型.
     */
    private String aclRuleTypeDisplay;

    /**
     * 编辑ACL显示IP类型.
     */
    private String aclRuleIpTypeDisplay;

    /**
     * 判断编辑ACL是否仅供显示用.
     */
    private String hasRule;

    /**
     * When exactly "true", deployPacketTask deploys and starts the task in one service call; any
     * other value, including null, only deploys it.
     */
    private String creatStart;

    /**
     * 编辑ACL的添加/编辑提交类型.
     */
    private String submitType;

    /**
     * aclRuleInfo.
     */
    private String aclRuleInfo;

    /**
     * listAclRuleForm.
     */
    private List<AclRuleForm> listAclRuleForm;

    /**
     * deviceDisplay.
     */
    private String deviceDisplay;

    /**
     * strListDeviceSearchComb.
     */
    private List<LangPair> strListDeviceSearchComb;

    /**
     * stateDisplay.
     */
    private String stateDisplay;

    /**
     * zoneDisplay.
     */
    private String zoneDisplay;

    /**
     * typeDisplay.
     */
    private String typeDisplay;

    /**
     * combTypeDisplay.
     */
    private String combTypeDisplay;

    /**
     * combPercentDisplay.
     */
    private String combPercentDisplay;

    /**
     * allQueryDisplay.
     */
    private String allQueryDisplay;

    /**
     * pcapTypeData.
     */
    private List<LangPair> pcapTypeData;

    /**
     * packetTaskStateData.
     */
    private List<LangPair> packetTaskStateData;

    /**
     * submitToken.
     */
    private StringBuffer submitToken = new StringBuffer();

    /**
     * Zone and device ids passed from the dashboard; processDashBoardPacket turns them into query
     * conditions only when no packetTaskForm filter was posted.
     */
    private Long dashBoardZoneId;
    private Long dashBoardDeviceId;
    /**
     * 离线采集器的IP列表.
     */
    private List<String> offlineCollectorIp = new ArrayList<String>();
    /**
     * The value "no" makes delete or stop report the IPs of collectors with status 2 instead of
     * acting; the default empty string lets the batch go ahead.
     */
    private String forceDelete = "";
    private String forceStop = "";
    /**
     * Comma-separated device entries, each "id;name"; addDataToList and packetNumValidOfV1 use the
     * part before the semicolon, and validateTempStrNe demands exactly two parts per entry.
     */
    private String neIds;
    /**
     * Comma-separated numeric zone ids; addDataToList maps each to its managed-object id for the
     * security check, and the raw string is stored on the new task.
     */
    private String zoneIds;
    private String source;
    /**
     * Semicolon-separated zone ids the page already has selected; setZoneValue converts them into
     * listZoneSel.
     */
    private String selectZoneId;
    /**
     * Output of setZoneValue: the selected rows' grid indexes wrapped in commas, such as ",0,2,".
     */
    private String listZoneSel;
    /**
     * Capture mode shown on the view page, defaulting to the header-only key until a device
     * setting replaces it.
     */
    private Integer captureModeValue = CAPTURE_LENGTH_HEADER;
    /**
     * Fingerprint filter choice; it defaults to disabled and is copied into the new task's filter
     * status on deploy.
     */
    private Integer fingerFilterValue = FINGER_FILTER_DISABLE;

    /**
     * 抓包长度.
     */
    private Integer pcapLength = 0;

    /**
     * 抓包长度数据.
     */
    private List<RadioBean> captureLengthCombData;

    /**
     * 指纹过滤数据.
     */
    private List<RadioBean> fingerFilterCombData;

    /**
     * paramsNotValid accepts only 0 or 1 once sampling percent and capture type are present; value
     * 1 together with capture type 1 triggers the per-device type check in deployPacketTask and
     * narrows the device list in loadDeviceByPcapType.
     */
    private Integer forwardStatus;
    /**
     * Comma-separated device IPs used by the type check in deployPacketTask; validateTempStrNeIp
     * requires every trimmed entry to be an IPv4 or IPv6 address.
     */
    private String neIps;

    /**
     * Only selects the "list" result; no task data is loaded here, listPacketTask does that.
     */
    public String listPacketTab() {
        return "list";
    }

    /**
     * selectDeviceVpn.
     *
     * @return String
     */
    public String selectDeviceVpn() {

        // Builds the VPN list for one device: it optionally checks the user's rights on the
        // device, loads all of its VPNs in a single page, flags the one named by deviceVpn, and
        // sets total to the list size.
        vpnForms = new ArrayList<VpnForm>();
        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService",
                IAticDeviceService.class);

        // With no deviceVpn the selected name is empty, so only a VPN whose name trims to empty
        // would be flagged.
        String selectedVpnName = "";
        if (null != deviceVpn) {
            selectedVpnName = deviceVpn.trim();
        }
        // The security check needs a real device id; null and 0 mean no device was chosen and skip
        // it.
        if (null != this.getDeviceId() && 0 != this.getDeviceId()) {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(this.getDeviceId());
            BisUtil.checkUserSecurity(moIdList);
        }

        // Page size Integer.MAX_VALUE makes one page hold every VPN of the device, starting from
        // the inherited start offset; the empty string is passed as the query's name argument.
        Paging paging = aticDeviceService.queryByPageVpnForm(this.getDeviceId(), "", super.start, Integer.MAX_VALUE);
        vpnForms = paging.getData();

        // 当前设备下无vpn
        if (null == vpnForms) {
            // Returning SUCCESS here leaves total untouched, so the page still renders with an
            // empty list.
            logger.error("no vpns in this device,vpnForms is null!!");
            return SUCCESS;
        }

        // Every VPN whose trimmed name equals the selected name ignoring case is flagged, so
        // duplicates would all show as selected; VPNs with a null name are skipped.
        for (VpnForm vpnForm : vpnForms) {
            if (null != vpnForm.getVname() && selectedVpnName.equalsIgnoreCase(vpnForm.getVname().trim())) {
                vpnForm.setIsSelect(true);
            }
        }

        // total is the number of VPNs loaded, not a paging count, because the single page already
        // holds them all.
        super.total = vpnForms.size();
        return SUCCESS;
    }

    /**
     * Builds the task grid: filter combos first, then one page of tasks from the query map. For
     * each task it checks the user's rights on the task's zone and device, replaces ids with a
     * zone description and a device name, and defaults the forward status to 0.
     */
    public String listPacketTask() {
        this.loadSearchComb();
        packetTaskService = PacketBisUtil.getPacketTaskService();
        // Arguments are evaluated left to right, so createQueryMap runs before getPageSize; if it
        // created packetTaskForm from dashboard ids, getPageSize then reads the page size from the
        // session instead of using the default.
        Paging page = packetTaskService.queryByPage(createQueryMap(), getStart(), getPageSize());
        List<PacketTaskForm> tmpList = page.getData();

        this.packetTaskFormList = new ArrayList<PacketTaskForm>();
        for (PacketTaskForm form : tmpList) {
            // 检查权限
            Long zoneid = form.getZoneId();
            // A zone id of null or 0 means the task has no zone, so no zone rights check is made
            // and the zone column shows "--".
            if (null != zoneid && 0 != zoneid) {
                Long moId = PacketBisUtil.getMoidByZoneid(zoneid);
                List<Long> moIdList = new ArrayList<Long>();
                moIdList.add(moId);
                BisUtil.checkUserSecurity(moIdList);
            }

            form.getPcapType();
            // A zone that no longer exists is shown as the localized "unknown" text followed by
            // its id, for example that text plus 17 for zone 17; a found zone shows its
            // description, not its name.
            IZoneService zoneService = PacketBisUtil.getZoneService();
            if (null != zoneid && 0 != zoneid) {
                if (null == zoneService.getById(zoneid)) {
                    this.zoneName = getText("atic.analysis.common.unknown") + zoneid;
                } else {
                    this.zoneName = zoneService.getById(zoneid).getZoneDesc();
                }
            } else {
                this.zoneName = "--";
            }

            // Tasks stored without a forward status are shown as status 0.
            if (null == form.getForwardStatus() || 0 == form.getForwardStatus()) {
                form.setForwardStatus(0);
            }

            // zoneName and deviceName are shared fields reused as scratch space; each iteration
            // overwrites them before use, so after the loop they hold the last task's values.
            form.setZoneName(zoneName);
            // 判断权限
            Long deviceid = form.getPcapDeviceId();
            // Every task's device goes through the rights check, even when the device can no
            // longer be found below.
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(deviceid);
            BisUtil.checkUserSecurity(deviceList);
            IAticDeviceService firewallService = PacketBisUtil.getIFirewallService();
            AticDevice firewall = firewallService.getDeviceByMoid(deviceid);
            if (null == firewall) {
                // A missing device is labelled the same way as a missing zone: the localized
                // "unknown" text followed by the id.
                this.deviceName = getText("atic.analysis.common.unknown") + deviceid;
            } else {
                this.deviceName = firewall.getName();
            }
            form.setPcapDeviceName(deviceName);
            packetTaskFormList.add(form);
        }
        // The page size and start offset are kept in the session so getPageSize and later requests
        // can reuse them.
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        // total is the service's count of all matching tasks, not the size of this page.
        setTotal(page.getCount());

        return "list";
    }

    /**
     * loadSearchComb.
     */
    public void loadSearchComb() {
        // Fills the device filter combo for the list page: an empty key meaning all devices comes
        // first, then the current user's devices sorted by name ignoring case, each keyed by its
        // managed-object id. The session must hold a currentUser, since its user id is read
        // without a null check.
        User currentUser = (User) getSession().getAttribute("currentUser");

        IAticDeviceService service = PacketBisUtil.getIFirewallService();
        List<AticDevice> firewalls = service.getAntiDDoSDevice(currentUser.getUserID());
        // A null device list is treated as empty, leaving only the "all" entry in the combo.
        if (null == firewalls) {
            firewalls = new ArrayList<AticDevice>();
        }
        Collections.sort(firewalls, comparator);

        strListDeviceSearchComb = new ArrayList<LangPair>();
        LangPair ld1 = new LangPair("", getText("atic.bis.packet.task.all"));
        strListDeviceSearchComb.add(ld1);
        if (!firewalls.isEmpty()) {
            for (int i = 0; i < firewalls.size(); i++) {
                AticDevice firewall = firewalls.get(i);
                // Null entries in the service's list are skipped rather than added.
                if (null != firewall) {
                    LangPair ld = new LangPair(String.valueOf(firewall.getMoId()), firewall.getName());
                    strListDeviceSearchComb.add(ld);
                }
            }
        }
        allQueryDisplay = getText("atic.public.query.all");

        // The list page asks for the capture-type options with true, while addPacketTask asks with
        // false, so the two pages can show different option sets.
        pcapTypeData = PacketBisUtil.getPcapTypeCombData(true);
        packetTaskStateData = PacketBisUtil.getPacketTaskStateCombData();
    }

    /**
     * Prepares the add page: capture-type options, capture-length and fingerprint-filter radios,
     * and a fresh random submitToken that deployPacketTask hands to AticUtil.isReSubmit to detect
     * a form posted twice.
     */
    public String addPacketTask() {
        pcapTypeData = PacketBisUtil.getPcapTypeCombData(false);
        // 初始化数据
        initcaptureComb();
        initFingerFilter();

        // 生成submitToken，防止重复提交
        submitToken = new StringBuffer(UUID.randomUUID().toString());
        return "add";
    }

    /**
     * 把换行符替换为下划线，防止日志注入.
     *
     * @param message message
     * @return String
     */
    private static String getcleanedMessage(final String message) {
        // A null message becomes an empty string so the log call never prints "null".
        if (message == null) {
            return "";
        }
        // Each CR or LF becomes one underscore, so the length is kept: "a\r\nb" becomes "a__b".
        String cleanString = message.replace('\n', '_').replace('\r', '_');
        return cleanString;

    }

    
    /**
     * Replaces every '[' and ']' with a space, keeping the length, so "task[1]" becomes "task 1 ".
     * Both batch actions use this for target names; the input must be non-null.
     */
    private String processDeviceName(final String deviceNameStr) {
        String dName = deviceNameStr;
        if (dName.indexOf("[") > -1 || dName.indexOf("]") > -1) {
            dName = dName.replace("[", " ");
            dName = dName.replace("]", " ");
        }
        return dName;
    }

    /**
     * Gathers the managed-object ids the add request touches: each zone id is mapped to its zone's
     * managed-object id, and each device entry contributes the number before its semicolon.
     * zoneIds "3,5" with neIds "11;fwA,12;fwB" gives the ids of zones 3 and 5, then 11 and 12.
     * Only an empty string skips a part, so both fields must be non-null; blank items are skipped
     * and non-numeric ones throw NumberFormatException.
     */
    private void addDataToList(final List<Long> moIDList) {
        if (!"".equals(this.zoneIds)) {
            String[] zoneIdsArray = this.zoneIds.split(",");
            for (String item : zoneIdsArray) {
                if (StringUtils.isNotBlank(item)) {
                    moIDList.add(PacketBisUtil.getMoidByZoneid(Long.parseLong(item)));
                }
            }
        }

        if (!"".equals(this.neIds)) {
            String[] neIdsArray = this.neIds.split(",");

            for (String item : neIdsArray) {
                if (StringUtils.isNotBlank(item.split(";")[0])) {
                    moIDList.add(Long.parseLong(item.split(";")[0]));
                }
            }
        }
    }

    /**
     * Creates a packet-capture task from the add form. It checks rights on the chosen zones and
     * devices, fills the form with zones, devices, state 0, ACL rules, filter and forward status,
     * then runs the checks in order: required parameters, task-count limit, ACL device type,
     * packet number against device version, duplicate name, repeated submit. Some failures answer
     * with a code and return, others throw; the catch blocks write a failed-add system log,
     * rethrow checked exceptions and wrap all others in LegoUncheckedException.
     */
    public void deployPacketTask() {

        List<Long> moIDList = new ArrayList<Long>();
        this.addDataToList(moIDList);

        // The rights check runs before any field of the form is touched, so a refused user changes
        // nothing.
        BisUtil.checkUserSecurity(moIDList);
        addPacketTaskForm.setZoneIds(zoneIds);
        addPacketTaskForm.setPcapDeviceIds(neIds);
        // A new task always starts in state 0, whatever state was posted.
        addPacketTaskForm.setPcapTaskState(0);

        // Rebuilds listAclRuleForm from aclRuleInfo and must run before the next line hands the
        // list to the form. It runs outside the try block, so a malformed port surfaces as
        // NumberFormatException without the failure system log.
        disposalAclRuleForm();
        addPacketTaskForm.setListAclRuleForm(listAclRuleForm); // 添加ACL规则
        addPacketTaskForm.setFilterStatus(fingerFilterValue);

        addPacketTaskForm.setForwardStatus(forwardStatus);
        try {
            packetTaskService = PacketBisUtil.getPacketTaskService();

            // 1.校验请求参数是否合法
            if (paramsNotValid()) {
                // paramsNotValid returns true only for a missing required field; a bad name,
                // percent, type or forward status makes it throw the same error code itself.
                logger.error("paramsNotValid failed!");
                throw new LegoCheckedException(570505L);
            }
            // 1.5 不能超过10000条记录的限制
            if (!checkPacketTaskCount()) {
                // This refusal writes the code to the response and returns normally, so no
                // exception and no failure system log follow.
                logger.error("packetTaskNum more than 10000");
                responseResult("574002");
                return;
            }

            IAticDeviceService firewallService = PacketBisUtil.getIFirewallService();

            // ACL抓包
            if (null != addPacketTaskForm.getForwardStatus() && null != addPacketTaskForm.getPcapType()
                    && 1 == addPacketTaskForm.getForwardStatus() && 1 == addPacketTaskForm.getPcapType()) {

                // Only when both forward status and capture type are 1: each IP in neIps is looked
                // up, and the first device whose ddosType is neither 0 nor 2 answers with a code
                // and stops the add.
                if (!StringUtils.isEmpty(neIps)) {
                    String[] neIpsStr = neIps.split(",");
                    for (int i = 0; i < neIpsStr.length; i++) {
                        AticDevice aticDeviceACL = firewallService.getDeviceByIp(neIpsStr[i]);
                        if (0 != aticDeviceACL.getDdosType() && 2 != aticDeviceACL.getDdosType()) {
                            logger.error("ACL packet task device is not 0 or 2");
                            responseResult("575003");
                            return;
                        }
                    }
                }
            }
            // 如果是v1r1版本，包捕获数量不能大于10000
            if (!packetNumValidOfV1()) {
                // Checked before the name lookup, so a packet number that is out of range or too
                // large for an old device version is refused without querying names.
                logger.error("packetNum more than 10000 in v1r1 !");
                // systemLog
                systemOpeLog("atic.bis.pcap.task.add", "lego.dic.module.AticBis", false, null,
                        "atic.bis.packetTask.addSummary.failed", addPacketTaskForm.getPcapTaskName(),
                        3, false, null);
                throw new LegoCheckedException(571506L);

            }

            // 2.判断抓包任务名称是否已经存在
            if (packetTaskService.isTaskExistByFuzzyQuery(addPacketTaskForm.getPcapTaskName())) {
                // systemLog
                logger.error("packet task had existed! task name: " + getcleanedMessage(addPacketTaskForm.getPcapTaskName()));
                // The name lookup is done by the service's fuzzy query; any match refuses the add
                // with a failure log and a checked exception.
                systemOpeLog("atic.bis.pcap.task.add", "lego.dic.module.AticBis", false, null,
                        "atic.bis.packetTask.addSummary.failed", addPacketTaskForm.getPcapTaskName(),
                        3, false, null);
                throw new LegoCheckedException(571501L);
            }

            // A token already used in this session means the form was posted again; the method
            // writes a failure log and returns without writing any response of its own.
            if (AticUtil.isReSubmit(getSession(), submitToken)) {
                // systemLog
                systemOpeLog("atic.bis.pcap.task.add", "lego.dic.module.AticBis", false, null,
                        "atic.bis.packetTask.addSummary.failed", addPacketTaskForm.getPcapTaskName(),
                        3, false, null);
                return;
            }

            // 获取远程IP
            HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                    .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            // The client address goes to the service with the request; when no servlet request is
            // found in the ActionContext, the loopback address is used instead.
            String terminalIp = "";
            if (null != request) {
                terminalIp = request.getRemoteAddr();
            } else {
                terminalIp = "127.0.0.1";
            }

            // The session must hold a currentUser. The admin flag is its string value compared
            // with "true" ignoring case, so "TRUE" also counts as admin.
            User currentUser = (User) getSession().getAttribute("currentUser");
            Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");

            // Only the exact lower-case string "true" selects deploy-and-start.
            if ("true".equals(this.creatStart)) {
                batchOperationResult = packetTaskService.deployAndStartPacketTask(addPacketTaskForm,
                        currentUser.getUserID(), isAdmin, terminalIp, currentUser.getUserName());
                // Each per-task result of the start step gets its own system log entry with the
                // detail the service supplied, then the whole result goes to the response through
                // bathResult.
                if (null != batchOperationResult) {
                    for (BatchOperation bo : batchOperationResult.getResult()) {
                        // systemLog
                        systemOpeLog("atic.bis.pcap.task.start", "lego.dic.module.AticBis", false,
                                bo.getDetailParam(), bo.getOptDetail(), bo.getTargetName(),
                                3, true, null);
                    }
                }
                super.bathResult(batchOperationResult);
            } else {

                // Plain deployment has no per-task result, so the response is the fixed text
                // "success".
                packetTaskService.deployPacketTask(addPacketTaskForm, currentUser.getUserID(), isAdmin, terminalIp,
                        currentUser.getUserName());
                responseResult("success");
            }
        } catch (LegoCheckedException ex) {
            // Checked exceptions keep their own type and code when rethrown; the two later blocks
            // wrap runtime and other exceptions in LegoUncheckedException after the same logging.
            logger.error("atic.bis.pcap.task.add failed, ex: " + ex.getMessage());
            // systemLog
            systemOpeLog("atic.bis.pcap.task.add", "lego.dic.module.AticBis", false, null,
                    "atic.bis.packetTask.addSummary.failed", addPacketTaskForm.getPcapTaskName(),
                    3, false, ex);

            throw ex;
        } catch (RuntimeException ex) {
            logger.error("atic.bis.pcap.task.add failed, ex: " + ex.getMessage());
            // systemLog
            systemOpeLog("atic.bis.pcap.task.add", "lego.dic.module.AticBis", false, null,
                    "atic.bis.packetTask.addSummary.failed", addPacketTaskForm.getPcapTaskName(),
                    3, false, ex);
            throw new LegoUncheckedException(ex);
        } catch (Exception ex) {
            logger.error("atic.bis.pcap.task.add failed, ex: " + ex.getMessage());
            // systemLog
            systemOpeLog("atic.bis.pcap.task.add", "lego.dic.module.AticBis", false, null,
                    "atic.bis.packetTask.addSummary.failed", addPacketTaskForm.getPcapTaskName(),
                    3, false, ex);
            throw new LegoUncheckedException(ex);
        }
    }

    /**
     * Loads one page of deployed zones for the zone picker. The default sort by zoneName ascending
     * applies only when both sortField and sortType are null; if just one is posted, the other
     * goes into the map as null.
     */
    public String getZone() {

        Map<String, String> queryMap = new HashMap<String, String>();

        // 初始化排序参数
        if (sortField == null && sortType == null) {
            queryMap.put("sortName", "zoneName");
            queryMap.put("sortType", "ASC");
        } else {
            queryMap.put("sortName", sortField);
            queryMap.put("sortType", sortType);
        }

        // The zone name filter is added only when a zoneInfoForm with a name was posted.
        if (null != zoneInfoForm && null != zoneInfoForm.getZoneName()) {
            queryMap.put("zoneName", zoneInfoForm.getZoneName());
        }

        User currentUser = (User) getSession().getAttribute("currentUser");
        // User id and admin flag are added only when the session holds a user; without one the
        // zone service gets no user restriction from this map.
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        IZoneService service = PacketBisUtil.getZoneService();

        queryZoneFormList = new ArrayList<ZoneInfoForm>();
        // total is set from the paging count, i.e. all matching zones, not just this page.
        Paging page = service.getPageDeployZoneInfo(queryMap, getStart(), getPageSize());
        queryZoneFormList = page.getData();
        setTotal(page.getCount());

        // setValue stores the paging and filter state in the session and marks the preselected
        // rows, so it must run after queryZoneFormList is loaded.
        setValue();
        return "list";
    }

    /**
     * Turns the semicolon-separated selected zone ids into comma-wrapped row indexes of the
     * current page. With selectZoneId "4;9" and page zones 9, 2, 4 the result is ",0,2,"; an empty
     * string gives ","; null leaves listZoneSel as posted. Indexes refer only to the loaded page.
     */
    private void setZoneValue() {
        if (this.selectZoneId != null) {
            String[] roles = null;
            listZoneSel = ",";
            if (this.selectZoneId.equals("")) {
                roles = new String[0];
            } else {
                roles = this.selectZoneId.split(";");
            }
            int gridIndex = 0;
            for (ZoneInfoForm zoneInfoForms : queryZoneFormList) {
                for (String role1 : roles) {
                    if (role1.equals(zoneInfoForms.getZoneId().toString())) {
                        listZoneSel += gridIndex + ",";
                        break;
                    }
                }
                gridIndex++;
            }
        }
    }

    /**
     * 设置值.
     */
    private void setValue() {

        // Remembers paging, the zone filter and the sort so a later request can restore the grid
        // state.
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        getSession().setAttribute("zoneInfoForm", zoneInfoForm);
        getSession().setAttribute("sortField", sortField);
        getSession().setAttribute("sortType", sortType);

        setZoneValue();
    }

    /**
     * Deletes a batch of tasks. Each id passes checkUltraVires, which throws for a missing task,
     * then gets an operation entry holding the cleaned name and, when it can be resolved through
     * device, collector id and collector, the collector IP as detail; unresolved entries stay in
     * the batch with a null detail. With forceDelete "no", collectors with status 2 stop the batch
     * and their IPs are returned instead.
     */
    public void deletePacketTask() {
        try {
            packetTaskService = PacketBisUtil.getPacketTaskService();
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            // ids and names are parallel arrays, so names[i] must exist for each ids[i];
            // validateNames checks that their lengths match.
            for (int i = 0; i < ids.length; i++) {
                BatchOperation bo = new BatchOperation();
                // 检查权限
                checkUltraVires(ids[i]);
                bo.setTargetId(ids[i]);
                // 防止字符串名称里含[]符是因为写数据库日志的时候 [] 内的字符是特殊字符 进行特殊处理
                String deviceNameStr = this.processDeviceName(names[i]);
                bo.setTargetName(deviceNameStr);
                
                PacketTaskForm form = packetTaskService.findById(ids[i]);
                if (null == form) {
                    logger.error("form is null! id :" + ids[i]);
                    bo.setOptDetail(null);
                    batchOpList.add(bo);
                    continue;
                }
                IAticDeviceService firewallService = PacketBisUtil.getIFirewallService();
                AticDevice firewall = firewallService.getDeviceByMoid(form.getPcapDeviceId());

                if (null == firewall) {
                    logger.error("firewall is null! id :" + ids[i]);
                    bo.setOptDetail(null);
                    batchOpList.add(bo);
                    continue;
                }

                Long deviceIda = firewall.getMoId();
                Long collectorId = PacketBisUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceIda);
                if (null == collectorId) {
                    logger.error("collectorId is null! deviceId :" + deviceIda);
                    bo.setOptDetail(null);
                    batchOpList.add(bo);
                    continue;
                }

                CollectorInfo collector = PacketBisUtil.getICollectorService().getCollectorInfo(collectorId);
                if (null == collector) {
                    logger.error("collector is null! collectorId :" + collectorId);
                    bo.setOptDetail(null);
                    batchOpList.add(bo);
                    continue;
                }
                // Collectors with status 2 are noted only when forceDelete is "no"; the list keeps
                // each IP once.
                if ((2 == collector.getStatus()) && "no".equals(this.forceDelete)) {
                    if ((offlineCollectorIp.isEmpty() || !offlineCollectorIp.contains(collector.getIpAddress()))) {
                        offlineCollectorIp.add(collector.getIpAddress());
                    }
                }
                bo.setOptDetail(collector.getIpAddress());
                batchOpList.add(bo);
            }

            // The response is the IP list in List.toString form, bracketed and comma-separated,
            // and nothing is deleted; the page can then repost with another forceDelete value to
            // go ahead.
            if (!offlineCollectorIp.isEmpty() && "no".equals(forceDelete)) {
                responseResult(offlineCollectorIp.toString());
                return;
            }

            // The collected entries, including those with a null detail, go to the service
            // together with the raw forceDelete value.
            batchOperationResult = packetTaskService.batchDelPacketTask(batchOpList, false, this.forceDelete);
            super.bathResult(batchOperationResult);

            return;
        } catch (LegoCheckedException ex) {
            // Failure logging uses the posted names joined by commas; checked exceptions are
            // rethrown as they are, others are wrapped.
            logger.error("atic.bis.pcap.task.delete failed, ex: " + ex.getMessage());
            saveSystemLogOnFail("atic.bis.pcap.task.delete", this.getNames(), ex);
            throw ex;
        } catch (RuntimeException ex) {
            logger.error("atic.bis.pcap.task.delete failed, ex: " + ex.getMessage());
            saveSystemLogOnFail("atic.bis.pcap.task.delete", this.getNames(), ex);
            throw new LegoUncheckedException(ex);
        } catch (Exception ex) {
            logger.error("atic.bis.pcap.task.delete failed, ex: " + ex.getMessage());
            saveSystemLogOnFail("atic.bis.pcap.task.delete", this.getNames(), ex);
            throw new LegoUncheckedException(ex);
        }
    }

    
    /**
     * Writes one failed-operation system log naming all targets joined by commas, so ["t1","t2"]
     * becomes "t1,t2". An empty or null array writes only a warning and no system log; getNames
     * already turns null into an empty array.
     */
    private void saveSystemLogOnFail(final String opertion, final String[] targes, final Exception ex) {
        if (targes == null || targes.length == 0) {
            logger.warn("names is invalid!");
        } else {
            StringBuilder logTargetStrBuilder = new StringBuilder();
            for (int i = 0; i < targes.length; i++) {
                logTargetStrBuilder.append(targes[i]);
                if (i < targes.length - 1) {
                    logTargetStrBuilder.append(",");
                }
            }
            systemOpeLog(opertion, "lego.dic.module.AticBis", false, null, null, logTargetStrBuilder.toString(),
                    3, false, ex);
        }
    }

    /**
     * Loads one task for the view page after checkUltraVires, which throws when the task is
     * missing or forbidden. Device and zone ids are replaced with names, type and sampling labels
     * are resolved, and capture length and mode are read from the device's defence settings rather
     * than from the task.
     */
    public String viewPacketTask() {
        // 检查权限
        checkUltraVires(this.id);
        packetTaskService = PacketBisUtil.getPacketTaskService();
        packetTaskForm = packetTaskService.findById(this.id);
        if (null != packetTaskForm) {

            Long deviceid = packetTaskForm.getPcapDeviceId();
            IAticDeviceService firewallService = PacketBisUtil.getIFirewallService();
            AticDevice firewall = firewallService.getDeviceByMoid(deviceid);
            // A device that no longer exists shows as the localized "unknown" text followed by its
            // id.
            if (null == firewall) {
                packetTaskForm.setPcapDeviceName(getText("atic.analysis.common.unknown") + deviceid);
            } else {
                packetTaskForm.setPcapDeviceName(firewall.getName());
            }

            Long zoneid = packetTaskForm.getZoneId();
            // Zone 0 or null shows "--"; a zone that cannot be found shows the "unknown" text
            // followed by its id.
            if (null != zoneid && 0 != zoneid) {
                IZoneService zoneService = PacketBisUtil.getZoneService();
                ZoneInfoForm zoneForm = zoneService.getById(zoneid);
                if (null == zoneForm) {
                    zoneName = getText("atic.analysis.common.unknown") + zoneid;
                } else {
                    zoneName = zoneForm.getZoneDesc();
                }
                packetTaskForm.setZoneName(zoneName);
            } else {
                packetTaskForm.setZoneName("--");
            }

            initTypeAndPercent(packetTaskForm);
            initFingerFilter();
            // Sets the fingerprint radio to the task's stored filter status, replacing the
            // disabled default.
            setFingerFilterValue(packetTaskForm.getFilterStatus());

            initcaptureComb();
            // Without a device, or without stored defence settings for it, capture length stays 0
            // and capture mode stays header only.
            IFWDefenceAbnormalService service = PacketBisUtil.getIFWDefenceAbnormalService();

            if (null != firewall) {
                FWDefenceAbnormalForm form = service.queryByDeviceId(firewall.getMoId());
                if (null != form) {
                    setPcapLength(form.getPcapLength());
                    setCaptureModeValue(form.getPcapMode());
                }
            }

        } else {
            // A missing task still renders the view, with packetTaskForm null; normally
            // checkUltraVires has already thrown for that id.
            logger.error("packetTaskForm is null");
        }
        return "view";

    }

    /**
     * Starts a batch of tasks. Each id passes checkUltraVires, then gets an entry with the cleaned
     * name and, when a collector can be found for the task's device, its IP as detail. Unlike stop
     * and delete there is no device lookup and no gating on collector status.
     */
    public void startPacketTask() {
        try {
            packetTaskService = PacketBisUtil.getPacketTaskService();
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            for (int i = 0; i < ids.length; i++) {
                BatchOperation bo = new BatchOperation();
                // 检查权限
                checkUltraVires(ids[i]);
                bo.setTargetId(ids[i]);
                // 防止字符串名称里含[]符是因为写数据库日志的时候 [] 内的字符是特殊字符 进行特殊处理
                String deviceNameStr = this.processDeviceName(names[i]);
                bo.setTargetName(deviceNameStr);
                
                // A task gone between the rights check and this lookup still adds an entry with a
                // null detail, so the service sees every id.
                PacketTaskForm form = packetTaskService.findById(ids[i]);
                if (null == form) {
                    bo.setOptDetail(null);
                    batchOpList.add(bo);
                    logger.error("pcap task had not existed! pcap id:" + ids[i]);
                } else {
                    Long deviceIda = form.getPcapDeviceId();
                    // 获取采集器ip
                    Long collectorId = PacketBisUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceIda);

                    // A device with no collector, or a collector id that no longer resolves,
                    // leaves the detail null.
                    if (null == collectorId) {
                        bo.setOptDetail(null);
                    } else {
                        CollectorInfo collector = PacketBisUtil.getICollectorService().getCollectorInfo(collectorId);
                        bo.setOptDetail(null == collector ? null : collector.getIpAddress());
                    }

                    batchOpList.add(bo);
                }

            }

            // All entries go to the service in one call, and its result is written through
            // bathResult.
            batchOperationResult = packetTaskService.batchStartPacketTask(batchOpList);
            super.bathResult(batchOperationResult);

            return;
        } catch (LegoCheckedException ex) {
            // Only checked exceptions keep their type; everything else is wrapped after the
            // failed-start log.
            logger.error("atic.bis.pcap.task.start failed, ex: " + ex.getMessage());
            saveSystemLogOnFail("atic.bis.pcap.task.start", this.getNames(), ex);
            throw ex;
        } catch (Exception ex) {
            logger.error("atic.bis.pcap.task.start failed, ex: " + ex.getMessage());
            saveSystemLogOnFail("atic.bis.pcap.task.start", this.getNames(), ex);
            throw new LegoUncheckedException(ex);
        }
    }

    
    /**
     * Loads the task and runs the rights check on its device and on its zone's managed-object id.
     * A missing task throws LegoCheckedException right away, so every batch action stops at the
     * first unknown id.
     */
    private void checkUltraVires(final Long packetTaskId) {
        packetTaskService = PacketBisUtil.getPacketTaskService();
        PacketTaskForm packFrom = packetTaskService.findById(packetTaskId);
        if (null == packFrom) {
            throw new LegoCheckedException(570506L);
        }
        Long deviceIda = packFrom.getPcapDeviceId();
        Long zoneID = packFrom.getZoneId();
        // 判断权限
        if (null != deviceIda) {
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(deviceIda);
            BisUtil.checkUserSecurity(deviceList);
        }
        // 判断权限
        if (null != zoneID && 0 != zoneID) {
            Long moId = PacketBisUtil.getMoidByZoneid(zoneID);
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);
        }
    }

    /**
     * Stops a batch of tasks, following the same steps as deletePacketTask but gated by forceStop:
     * each id is rights-checked, resolved through device and collector to a collector IP, and with
     * forceStop "no" collectors with status 2 stop the batch and their IPs are returned.
     */
    public void stopPacketTask() {
        try {
            packetTaskService = PacketBisUtil.getPacketTaskService();
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();

            // The device service is fetched once before the loop and reused for every id.
            IAticDeviceService firewallService = PacketBisUtil.getIFirewallService();

            for (int i = 0; i < ids.length; i++) {
                BatchOperation bo = new BatchOperation();
                // 检查权限
                checkUltraVires(ids[i]);
                bo.setTargetId(ids[i]);
                // 防止字符串名称里含[]符是因为写数据库日志的时候 [] 内的字符是特殊字符 进行特殊处理
                String deviceNameStr = this.processDeviceName(names[i]);
                bo.setTargetName(deviceNameStr);
                PacketTaskForm form = packetTaskService.findById(ids[i]);
                if (null == form) {
                    logger.error("form is null! id :" + ids[i]);
                    bo.setOptDetail(null);
                    batchOpList.add(bo);
                    continue;
                }

                AticDevice firewall = firewallService.getDeviceByMoid(form.getPcapDeviceId());

                if (null == firewall) {

                    logger.error("firewall is null! id :" + ids[i]);
                    bo.setOptDetail(null);
                    batchOpList.add(bo);
                    continue;
                }

                Long deviceIda = firewall.getMoId();
                Long collectorId = PacketBisUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceIda);
                if (null == collectorId) {
                    logger.error("collectorId is null! deviceId :" + deviceIda);
                    bo.setOptDetail(null);
                    batchOpList.add(bo);
                    continue;
                }
                CollectorInfo collector = PacketBisUtil.getICollectorService().getCollectorInfo(collectorId);
                if (null == collector) {
                    logger.error("collector is null! collectorId :" + collectorId);
                    bo.setOptDetail(null);
                    batchOpList.add(bo);
                    continue;
                }
                // Collectors with status 2 are gathered only when forceStop is "no"; each IP is
                // kept once.
                if ((2 == collector.getStatus()) && "no".equals(this.forceStop)) {
                    if ((offlineCollectorIp.isEmpty() || !offlineCollectorIp.contains(collector.getIpAddress()))) {
                        offlineCollectorIp.add(collector.getIpAddress());
                    }
                }
                bo.setOptDetail(collector.getIpAddress());
                batchOpList.add(bo);
            }

            // The response is the IP list in List.toString form and no task is stopped.
            if (!offlineCollectorIp.isEmpty() && "no".equals(forceStop)) {
                responseResult(offlineCollectorIp.toString());
                return;
            }

            // A fresh result is passed in for the service to fill, and the returned object
            // replaces it before going to bathResult.
            batchOperationResult = new BatchOperationResult();
            batchOperationResult = packetTaskService.batchStopPacketTask(batchOpList, this.forceStop,
                    batchOperationResult, false);
            super.bathResult(batchOperationResult);

            return;
        } catch (LegoCheckedException ex) {
            logger.error("atic.bis.pcap.task.stop failed, ex: " + ex.getMessage());

            saveSystemLogOnFail("atic.bis.pcap.task.stop", this.getNames(), ex);

            throw ex;
        } catch (Exception ex) {
            logger.error("atic.bis.pcap.task.stop failed, ex: " + ex.getMessage());

            saveSystemLogOnFail("atic.bis.pcap.task.stop", this.getNames(), ex);
            throw new LegoUncheckedException(ex);
        }

    }

    /**
     * Turns the task's capture type and sampling percent into display labels by looking up their
     * message keys in the BisConstants maps and then localizing the keys.
     */
    private void initTypeAndPercent(final PacketTaskForm taskForm) {
        combTypeDisplay = getText(BisConstants.getMapPacketTaskType().get(taskForm.getPcapType()));
        combPercentDisplay = getText(BisConstants.getMapPacketTaskPrecent()
                .get(taskForm.getSamplingPercent()));
    }

    /**
     * 解析页面传入的ACL规则串.
     */
    public void disposalAclRuleForm() {
        // Parses aclRuleInfo into rule forms: rules are separated by ";", fields by ",", and an
        // entry needs exactly seven fields in the order id, source address/mask, source port,
        // destination address/mask, destination port, rule type, IP type, with "/" meaning unset.
        // "7,/,80,/,/,TCP,t" gives rule 7 with source port 80, type TCP, IP type "t". Entries with
        // any other field count are skipped; aclRuleInfo must be non-null.
        listAclRuleForm = new ArrayList<AclRuleForm>();
        if (!"".equals(aclRuleInfo)) {
            String[] aclRule = aclRuleInfo.split(";");
            for (int i = 0; i < aclRule.length; i++) {
                AclRuleForm form = new AclRuleForm();
                String[] attrAclRule = aclRule[i].split(",");
                // Field order here differs from the record string in editAclRule, where the rule
                // type is the second field and not the sixth.
                if (7 == attrAclRule.length) {
                    form.setAclRuleId(Long.parseLong(attrAclRule[0]));
                    form.setAclRuleType(attrAclRule[5]);
                    if (!"/".equals(attrAclRule[1])) {
                        form.setSourceIpAndMask(attrAclRule[1]);
                    }
                    if (!"/".equals(attrAclRule[2])) {
                        // Ports are parsed without a range check; a non-numeric port throws
                        // NumberFormatException.
                        form.setSourcePort(Integer.parseInt(attrAclRule[2]));
                    }
                    if (!"/".equals(attrAclRule[3])) {
                        form.setDestIpAndMask(attrAclRule[3]);
                    }
                    if (!"/".equals(attrAclRule[4])) {
                        form.setDestPort(Integer.parseInt(attrAclRule[4]));
                    }
                    form.setAclRuleIpType(attrAclRule[6]);
                    listAclRuleForm.add(form);
                }
            }
        }
    }

    /**
     * A missing form or name (null, or empty as an empty field posts it) counts as valid here, so
     * presence is enforced by paramsNotValid. Names longer than 64 characters after trimming, or
     * equal to "null" in any case, are rejected.
     */
    public boolean validatePcapTaskName() {
        if (addPacketTaskForm == null) {
            return true;
        }

        if (StringUtils.isEmpty(addPacketTaskForm.getPcapTaskName())) {
            return true;
        }
        // 校验字符串
        String pcapTaskName = addPacketTaskForm.getPcapTaskName().trim();
        // After trimming, the name must be one or more characters from a CJK ideograph range,
        // ASCII letters, digits or the symbols ! @ $ - _ ] [ . so "task_1" passes and "task 1"
        // fails on the space. Surrounding spaces are allowed because of the trim.
        String pcapTaskNameRegex = "^(?!null$)[\u4e00-\u9fa5|a-zA-Z0-9!@$\\-\\_\\]\\[\\.]+$";
        if (pcapTaskName.length() > 64) {
            return false;
        }
        if (pcapTaskName.equalsIgnoreCase("null")) {
            return false;
        }

        if (!pcapTaskName.matches(pcapTaskNameRegex)) {
            return false;
        }

        return true;
    }

    /**
     * A capture type must be null or between 0 and 3; a missing form passes because paramsNotValid
     * enforces presence.
     */
    public boolean validatePcapType() {
        if (addPacketTaskForm == null) {
            return true;
        }

        if ((null != addPacketTaskForm.getPcapType())) {
            if ((addPacketTaskForm.getPcapType() < 0 || addPacketTaskForm.getPcapType() > 3)) {
                return false;
            }
        }

        return true;
    }

    /**
     * A sampling percent must be null or between Constants.PACKET_VERSION_FLAG and 15 inclusive.
     */
    public boolean validateSamplingPercent() {
        if (addPacketTaskForm == null) {
            return true;
        }
        if (null != addPacketTaskForm.getSamplingPercent()) {
            if (addPacketTaskForm.getSamplingPercent() > 15
                    || addPacketTaskForm.getSamplingPercent() < Constants.PACKET_VERSION_FLAG) {
                return false;
            }
        }


        return true;
    }

    /**
     * Returns true when the form or any of packet number, task name, capture type or sampling
     * percent is missing. When all are present it also throws error 570505 for a trimmed name over
     * 64 characters or outside the allowed characters, for a sampling percent above 15, a capture
     * type outside 0 to 3, or a forward status other than 0 or 1. deployPacketTask turns a true
     * result into the same error.
     */
    public boolean paramsNotValid() {
        boolean bool1 = (addPacketTaskForm == null) || (null == addPacketTaskForm.getPcapNumber())
                || "".equals(String.valueOf(addPacketTaskForm.getPcapNumber()))
                || null == addPacketTaskForm.getPcapTaskName() || "".equals(addPacketTaskForm.getPcapTaskName());
        boolean bool2 = (addPacketTaskForm == null) || (null == addPacketTaskForm.getPcapType())
                || "".equals(String.valueOf(addPacketTaskForm.getPcapType()))
                || (null == addPacketTaskForm.getSamplingPercent())
                || "".equals(String.valueOf(addPacketTaskForm.getSamplingPercent()));
        boolean returnResultBool = bool1 || bool2;

        if (!returnResultBool) {
            // 校验抓包任务名称的合法性
            String pcapTaskName = addPacketTaskForm.getPcapTaskName().trim();
            // The (?i) flag makes the lookahead refuse "null" in any case, and the class here
            // allows more symbols (# * ^ + = } { ; ? /) than validatePcapTaskName does; the *
            // quantifier also lets a name made only of spaces pass after trimming.
            String pcapTaskNameRegex = "^(?!(?i)null$)[\u4e00-\u9fa5|a-zA-Z0-9|" + "\\!|\\@|\\#|\\$|\\*|\\^|\\+|\\-|\\_|"
                    + "\\=|\\|\\}|\\{|\\]|\\[|\\;|\\?|\\/|\\.]*$";
            if (pcapTaskName.length() > 64) {
                throw new LegoCheckedException(570505L);
            }

            if (!pcapTaskName.matches(pcapTaskNameRegex)) {
                throw new LegoCheckedException(570505L);
            }
        }
        if (null != addPacketTaskForm && null != addPacketTaskForm.getSamplingPercent()
                && null != addPacketTaskForm.getPcapType()) {
            // Only the upper bound of the sampling percent is enforced here;
            // validateSamplingPercent holds the lower one.
            if (addPacketTaskForm.getSamplingPercent() > 15) {
                throw new LegoCheckedException(570505L);
            }

            if (addPacketTaskForm.getPcapType() < 0 || addPacketTaskForm.getPcapType() > 3) {
                throw new LegoCheckedException(570505L);
            }
            // forwardStatus is the action's own field, not the form's; it must be 0 or 1 whenever
            // percent and type are present.
            if (0 == forwardStatus || 1 == forwardStatus) {

            } else {
                throw new LegoCheckedException(570505L);
            }
        }

        return returnResultBool;
    }

    /**
     * Refuses the add when the tasks matched by the current list query plus one new task per
     * device entry would exceed 10000: with 9998 tasks and neIds "1;a,2;b,3;c" the sum is 10001,
     * so it fails. neIds must be non-null, and an empty string still counts as one entry because
     * split returns one element.
     */
    private boolean checkPacketTaskCount() {
        String[] neIdsArray = this.neIds.split(",");
        Paging page = packetTaskService.queryByPage(createQueryMap(), getStart(), getPageSize());
        if ((page.getCount() + neIdsArray.length) > 10000) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * The packet number must be between 1 and 100000. Above 10000 it must also not target any
     * device whose version string begins with "V100R001"; for example 20000 packets on such a
     * device fail. Each neIds entry must contain a semicolon, since the id is cut out before it.
     */
    public boolean packetNumValidOfV1() {
        if (addPacketTaskForm.getPcapNumber() < 1 || addPacketTaskForm.getPcapNumber() > 100000) {
            return false;
        }
        if (addPacketTaskForm.getPcapNumber() > 10000) {
            String[] arrNeId = this.neIds.split(",");
            IAticDeviceService aticDeviceService = PacketBisUtil.getIFirewallService();
            for (String iD : arrNeId) {
                AticDevice aticDevice = aticDeviceService
                        .getDeviceByMoid(Long.parseLong(iD.substring(0, iD.indexOf(";"))));
                if (aticDevice.getVersion().startsWith("V100R001")) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Opens the ACL rule dialog in add mode, defaulting the rule type shown to IP.
     */
    public String addAclRule() {
        aclRuleTypeDisplay = "IP";

        submitType = "add";

        return "add";
    }

    /**
     * Loads an ACL rule from the record string "id,type,source address/mask,source
     * port,destination address/mask,destination port,IP type" for editing, with "/" meaning unset.
     * The type must be exactly IP, TCP, UDP or ICMP, and ports must lie between 0 and 65535.
     * "3,UDP,/,53,/,/,t" gives rule 3, source port 53, the rest unset. Any failure returns
     * "error"; success sets hasRule to "true" and returns "edit". record must be non-null here.
     */
    public String editAclRule() {
        submitType = "edit";
        String[] recordAttr = record.split(",");
        if (recordAttr.length != 7) {
            return "error";
        } else if (AticUtil.isNull(recordAttr[1])) {
            return "error";
        } else if (!recordAttr[1].matches("^(IP|TCP|UDP|ICMP)$")) {
            return "error";
        } else {
            try {
                // Ports are parsed once here for the range check and again below to fill the form;
                // the try only guards this first parse.
                if (!"/".equals(recordAttr[3])) {
                    int sourcePort = Integer.parseInt(recordAttr[3]);
                    if (sourcePort < 0 || sourcePort > 65535) {
                        return "error";
                    }
                }
                if (!"/".equals(recordAttr[5])) {
                    int destPort = Integer.parseInt(recordAttr[5]);
                    if (destPort < 0 || destPort > 65535) {
                        return "error";
                    }
                }
            } catch (NumberFormatException e) {
                logger.error("Integer format is error");
                return "error";
            }
            aclRuleForm = new AclRuleForm();
            // The rule id is parsed outside the try, so a non-numeric id throws
            // NumberFormatException instead of returning "error".
            aclRuleForm.setAclRuleId(Long.parseLong(recordAttr[0]));
            aclRuleForm.setAclRuleType(recordAttr[1]);
            setAclRuleTypeDisplay(recordAttr[1]);
            if (!"/".equals(recordAttr[2])) {

                aclRuleForm.setSourceIpAndMask(recordAttr[2]);

            }
            if (!"/".equals(recordAttr[3])) {

                aclRuleForm.setSourcePort(Integer.parseInt(recordAttr[3]));
            }
            if (!"/".equals(recordAttr[4])) {

                aclRuleForm.setDestIpAndMask(recordAttr[4]);

            }
            if (!"/".equals(recordAttr[5])) {

                aclRuleForm.setDestPort(Integer.parseInt(recordAttr[5]));
            }
            aclRuleForm.setAclRuleIpType(recordAttr[6]);
            setAclRuleIpTypeDisplay(recordAttr[6]);

            hasRule = "true";
        }

        return "edit";
    }

    /**
     * Applies the same checks as editAclRule without building anything, and additionally rejects a
     * null record and malformed address fields through checkRecordAttr.
     */
    public boolean validateEditAclRule() {
        if (AticUtil.isNull(record)) {
            return false;
        }

        String[] recordAttr = record.split(",");
        if (recordAttr.length != 7) {
            return false;
        } else if (AticUtil.isNull(recordAttr[1])) {
            return false;
        } else if (!recordAttr[1].matches("^(IP|TCP|UDP|ICMP)$")) {
            return false;
        } else {
            if (!checkRecordAttr(recordAttr[2])) {
                return false;
            }
            if (!checkRecordAttr(recordAttr[4])) {
                return false;
            }
            try {
                if (!"/".equals(recordAttr[3])) {
                    int sourcePort = Integer.parseInt(recordAttr[3]);
                    if (sourcePort < 0 || sourcePort > 65535) {
                        return false;
                    }
                }
                if (!"/".equals(recordAttr[5])) {
                    int destPort = Integer.parseInt(recordAttr[5]);
                    if (destPort < 0 || destPort > 65535) {
                        return false;
                    }
                }
            } catch (NumberFormatException e) {
                logger.error("Integer format is error");
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts an unset field ("/" or whatever AticUtil.isNullForVpn treats as empty); otherwise
     * requires exactly "address/mask" with a valid IPv4 or IPv6 address. A bare address without a
     * mask fails; an IPv4 address with mask 24 passes and with 33 fails, while an IPv6 address
     * accepts masks up to 128.
     */
    private boolean checkRecordAttr(final String recordAttr) {
        if (!AticUtil.isNullForVpn(recordAttr) && !"/".equals(recordAttr)) {
            String[] recordTemp = recordAttr.split("/");
            // 增加Ipv4 Ipv6校验
            if (!AticUtil.validateIpv4(recordTemp[0]) && !IPUtil.isIpv6(recordTemp[0])) {
                return false;
            }
            if (recordTemp.length == 2) {
                // the mask of an IPv6 address goes up to 128, of an IPv4 one up to 32
                if (!recordTemp[1].matches(IPUtil.isIpv6(recordTemp[0]) ? "^([0-9]|[1-9][0-9]|1[01][0-9]|12[0-8])$"
                        : "^(([0-9])|([1-2][0-9])|(3[0-2]))$")) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the task query map. When a filter form is posted, each present field becomes a
     * condition, and non-zero device and zone ids are collected for the rights check; otherwise
     * the dashboard ids are used. Sort field and type are always added, possibly as null, and the
     * current user's id and admin flag are added when a session user exists.
     */
    public Map<String, String> createQueryMap() {
        List<Long> moIDList = new ArrayList<Long>();
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != this.packetTaskForm) {
            if (null != this.packetTaskForm.getPcapDeviceId()) {
                queryMap.put("pcapDeviceId", String.valueOf(this.packetTaskForm.getPcapDeviceId()));
                // A device or zone value of 0 still becomes a query condition but is left out of
                // the rights check.
                if (0 != this.packetTaskForm.getPcapDeviceId()) {
                    moIDList.add(this.packetTaskForm.getPcapDeviceId());
                }
            }
            if (null != this.packetTaskForm.getPcapTaskState()) {
                queryMap.put("pcapTaskState", String.valueOf(this.packetTaskForm.getPcapTaskState()));
            }
            if (null != this.packetTaskForm.getPcapType()) {
                queryMap.put("pcapType", String.valueOf(this.packetTaskForm.getPcapType()));
            }
            if (null != this.packetTaskForm.getZoneId()) {
                queryMap.put("zoneId", String.valueOf(this.packetTaskForm.getZoneId()));
                if (0 != this.packetTaskForm.getZoneId()) {
                    moIDList.add(PacketBisUtil.getMoidByZoneid(this.packetTaskForm.getZoneId()));
                }
            }
            if (null != this.packetTaskForm.getPcapTaskName()) {
                queryMap.put("taskName", this.packetTaskForm.getPcapTaskName());
            }
            BisUtil.checkUserSecurity(moIDList);
        } else {
            processDashBoardPacket(queryMap);
        }

        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);

        // In the dashboard branch moIDList stays empty, so the check receives an empty list; in
        // the filter branch the same list is checked a second time.
        BisUtil.checkUserSecurity(moIDList);

        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }

    /**
     * 处理从仪表盘传入的区域和设备查询条件.
     *
     * @param queryMap Map
     */
    private void processDashBoardPacket(final Map<String, String> queryMap) {
        // Applies the dashboard zone and device ids as query conditions and creates packetTaskForm
        // to carry them, filling zoneDisplay and deviceDisplay with their names for the page.
        // Creating the form changes getPageSize, which from then on reads the session page size.
        if (null != this.dashBoardZoneId) {
            if (null == packetTaskForm) {
                packetTaskForm = new PacketTaskForm();
            }
            // The zone id is stored on the form even when the zone cannot be found; only the
            // display name then stays empty.
            queryMap.put("zoneId", String.valueOf(this.dashBoardZoneId));
            packetTaskForm.setZoneId(this.dashBoardZoneId);
            IZoneService zoneService = PacketBisUtil.getZoneService();
            ZoneInfoForm zoneInfo = zoneService.getById(dashBoardZoneId);
            if (null != zoneInfo) {
                packetTaskForm.setZoneName(zoneInfo.getZoneDesc());
                this.zoneDisplay = zoneInfo.getZoneDesc();
            }

        }
        if (null != this.dashBoardDeviceId) {
            if (null == packetTaskForm) {
                packetTaskForm = new PacketTaskForm();
            }
            queryMap.put("pcapDeviceId", String.valueOf(this.dashBoardDeviceId));
            IAticDeviceService firewallService = PacketBisUtil.getIFirewallService();
            AticDevice firewall = firewallService.getDeviceByMoid(dashBoardDeviceId);
            if (null != firewall) {
                packetTaskForm.setPcapDeviceName(firewall.getName());
                this.deviceDisplay = firewall.getName();
            }
            packetTaskForm.setPcapDeviceId(this.dashBoardDeviceId);
        }
    }

    
    /**
     * Runs the rights check on the ids already in the set (an empty set when called from
     * loadDeviceByPcapType), then adds every numeric entry of deviceIdList to it. "4,,x,7" adds 4
     * and 7; empty and non-numeric entries are skipped.
     */
    private void dealRelNe(final Set<Long> deviceSet) {
        List<Long> moIdList = new ArrayList<Long>(deviceSet);
        BisUtil.checkUserSecurity(moIdList);

        if (StringUtils.isEmpty(deviceIdList)) {
            return;
        }

        String[] deviceArray = deviceIdList.split(",");

        for (String devid : deviceArray) {
            if (StringUtils.isEmpty(devid)) {
                continue;
            }
            if (isNumeric(devid)) {
                deviceSet.add(Long.parseLong(devid));
            }
        }
    }

    /**
     * 判断是否为数字.
     * 
     * @param s String
     * @return boolean
     */
    private static boolean isNumeric(final String s) {
        // Digits only: "12" is numeric, "-3", "12a" and "  " are not. Very long digit strings
        // still pass here and would overflow in Long.parseLong.
        if (s == null || "".equals(s.trim())) {
            return false;
        }
        return s.matches("^[0-9]*$");
    }

    /**
     * Chooses the device list for a capture type, then drops devices already listed in
     * deviceIdList and sorts the rest by name case-sensitively. Type 0 takes clean devices; type 1
     * takes clean devices with ddosType 0 or 2 when forwardStatus is 1, otherwise anti-DDoS
     * devices; types 2 and 3 take devices of the selected zones. pcapType must be numeric; any
     * other number leaves firewallList as posted.
     */
    public String loadDeviceByPcapType() {
        Set<Long> deviceSet = new HashSet<Long>();
        this.dealRelNe(deviceSet);

        User currentUser = (User) getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        IAticDeviceService firewallService = PacketBisUtil.getIFirewallService();

        if (0 == Integer.parseInt(pcapType)) {
            // The session must hold a currentUser; its user id limits which devices the service
            // returns.
            this.firewallList = firewallService.getCleanDevice(currentUser.getUserID());
        } else if (1 == Integer.parseInt(pcapType)) {
            // With forward status 1 only clean devices whose ddosType is 0 or 2 are kept, the same
            // rule deployPacketTask applies to neIps.
            List<AticDevice> wallList = null;
            this.firewallList = new ArrayList<AticDevice>();
            if (null != forwardStatus && forwardStatus == 1) {
                wallList = firewallService.getCleanDevice(currentUser.getUserID());
                for (int i = 0; i < wallList.size(); i++) {
                    if (wallList.get(i).getDdosType() == 0 || wallList.get(i).getDdosType() == 2) {
                        firewallList.add(wallList.get(i));
                    }

                }

            } else {
                firewallList = firewallService.getAntiDDoSDevice(currentUser.getUserID());

            }
        } else if (2 == Integer.parseInt(pcapType)) {
            //抓包类型为2，3时加载抓包任务的网元列表
            if (null != this.zoneId) {
                // Type 2 resolves the comma-separated zone ids to device ids for this user, then
                // keeps devices that still exist and have ddosType 0 or 2. With no zoneId the list
                // is left as posted.
                IZoneMgrNorthSerice zoneMgrNorthSerice = PacketBisUtil.getZoneMgrNorthSerice();
                String[] strZoneIds = zoneId.split(",");
                List<Long> lZoneIds = new ArrayList<Long>();
                for (int i = 0; i < strZoneIds.length; i++) {
                    lZoneIds.add(Long.parseLong(strZoneIds[i]));
                }

                List<Long> lstDevId = zoneMgrNorthSerice.getDevByZone4Secutity(lZoneIds, isAdmin,
                        currentUser.getUserID());

                List<AticDevice> fwList = new ArrayList<AticDevice>();
                for (Long devID : lstDevId) {
                    AticDevice firewall = firewallService.getDeviceByMoid(devID);
                    if (null != firewall && (0 == firewall.getDdosType() || 2 == firewall.getDdosType())) {
                        fwList.add(firewall);
                    }
                }
                this.firewallList = fwList;
            }

        } else if (3 == Integer.parseInt(pcapType)) {
            //抓包类型为2，3时加载抓包任务的网元列表
            if (null != this.zoneId) {
                // Type 3 takes the same zone devices but filters on device type instead, keeping
                // every device whose type is not 8.
                IZoneMgrNorthSerice zoneMgrNorthSerice = PacketBisUtil.getZoneMgrNorthSerice();
                String[] strZoneIds = zoneId.split(",");
                List<Long> lZoneIds = new ArrayList<Long>();
                for (int i = 0; i < strZoneIds.length; i++) {
                    lZoneIds.add(Long.parseLong(strZoneIds[i]));
                }

                List<Long> lstDevId = zoneMgrNorthSerice.getDevByZone4Secutity(lZoneIds, isAdmin,
                        currentUser.getUserID());

                List<AticDevice> fwList = new ArrayList<AticDevice>();
                for (Long devID : lstDevId) {
                    AticDevice firewall = firewallService.getDeviceByMoid(devID);
                    if (null != firewall && 8 != firewall.getDeviceType()) {
                        fwList.add(firewall);
                    }
                }
                this.firewallList = fwList;
            }

        }

        // An empty or null list returns at once, so no filtering or sorting is attempted.
        if (firewallList == null || firewallList.isEmpty()) {
            return "list";
        }

        // Devices already chosen are removed: with deviceIdList "4,7" and devices 4, 5 and 7 only
        // device 5 remains.
        List<AticDevice> list = new ArrayList<AticDevice>();
        for (AticDevice bean : firewallList) {
            long moId = bean.getMoId();
            if (deviceSet.contains(moId)) {
                continue;
            }
            list.add(bean);
        }

        this.firewallList = list;
        Collections.sort(firewallList, comparator2);
        return "list";
    }

    /**
     * 初始化抓包长度选项.
     */
    private void initcaptureComb() {
        // Three radios in fixed order with keys 1, 2 and 3, matching the CAPTURE_LENGTH constants;
        // the list is rebuilt on each call.
        captureLengthCombData = new ArrayList<RadioBean>();
        RadioBean bean1 = new RadioBean();
        bean1.setKey(CAPTURE_LENGTH_HEADER);
        bean1.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.hearder"));
        captureLengthCombData.add(bean1);
        RadioBean bean2 = new RadioBean();
        bean2.setKey(CAPTURE_LENGTH_ALL);
        bean2.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.all"));
        captureLengthCombData.add(bean2);
        RadioBean bean3 = new RadioBean();
        bean3.setKey(CAPTURE_LENGTH_USER_DEFINE);
        bean3.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.user"));
        captureLengthCombData.add(bean3);
    }

    /**
     * 指纹过滤
     */
    private void initFingerFilter() {
        // Two radios, disabled with key 0 and enabled with key 1; the list is rebuilt on each
        // call.
        fingerFilterCombData = new ArrayList<RadioBean>();
        RadioBean bean1 = new RadioBean();
        bean1.setKey(FINGER_FILTER_DISABLE);
        bean1.setLabel(getText("atic.bis.pcap.task.finger.filter.disable"));
        fingerFilterCombData.add(bean1);
        RadioBean bean2 = new RadioBean();
        bean2.setKey(FINGER_FILTER_ENABLE);
        bean2.setLabel(getText("atic.bis.pcap.task.finger.filter.enable"));
        fingerFilterCombData.add(bean2);
    }

    /**
     * getPacketTaskFormList.
     *
     * @return List
     */

    public List<PacketTaskForm> getPacketTaskFormList() {

        return packetTaskFormList;
    }

    /**
     * getPacketTaskForm.
     *
     * @return PacketTaskForm
     */

    public PacketTaskForm getPacketTaskForm() {

        return packetTaskForm;
    }

    /**
     * setPacketTaskForm.
     *
     * @param packetTaskForm packetTaskForm
     */

    public void setPacketTaskForm(final PacketTaskForm packetTaskForm) {

        this.packetTaskForm = packetTaskForm;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(final String deviceName) {
        this.deviceName = deviceName;
    }

    public List<LangPair> getListDeviceName() {
        return this.listDeviceName;
    }

    public void setListDeviceName(final List<LangPair> listDeviceName) {
        this.listDeviceName = listDeviceName;
    }

    public LangPair getLangPair() {
        return this.langPair;
    }

    public void setLangPair(final LangPair langPair) {
        this.langPair = langPair;
    }

    public List<LangPair> getListZoneName() {
        return this.listZoneName;
    }

    public void setListZoneName(final List<LangPair> listZoneName) {
        this.listZoneName = listZoneName;
    }

    public String getRecord() {
        return this.record;
    }

    public void setRecord(final String record) {
        this.record = record;
    }

    public AclRuleForm getAclRuleForm() {
        return aclRuleForm;
    }

    public void setAclRuleForm(final AclRuleForm aclRuleForm) {
        this.aclRuleForm = aclRuleForm;
    }

    /**
     * getAclRuleTypeDisplay.
     *
     * @return String
     */
    public String getAclRuleTypeDisplay() {
        // Display getters like this one return the value trimmed, and null stays null.
        if (null == aclRuleTypeDisplay) {
            return null;
        }
        return aclRuleTypeDisplay.trim();
    }

    /**
     * setAclRuleTypeDisplay.
     *
     * @param aclRuleTypeDisplay aclRuleTypeDisplay
     */
    public void setAclRuleTypeDisplay(final String aclRuleTypeDisplay) {
        this.aclRuleTypeDisplay = aclRuleTypeDisplay;
    }

    /**
     * getSubmitType.
     * @return String
     */
    public String getSubmitType() {
        if (null == submitType) {
            return null;
        }
        return submitType.trim();
    }

    /**
     * setSubmitType.
     * @param submitType submitType
     */
    public void setSubmitType(final String submitType) {
        this.submitType = submitType;
    }

    public PacketTaskForm getAddPacketTaskForm() {
        return addPacketTaskForm;
    }

    public void setAddPacketTaskForm(final PacketTaskForm addPacketTaskForm) {
        this.addPacketTaskForm = addPacketTaskForm;
    }

    public String getAclRuleInfo() {
        return aclRuleInfo;
    }

    public void setAclRuleInfo(final String aclRuleInfo) {
        this.aclRuleInfo = aclRuleInfo;
    }

    /**
     * getIds.
     * @return ids
     */
    public Long[] getIds() {
        // The array is copied out, and a null field comes back as an empty array, so callers such
        // as saveSystemLogOnFail never get null while validateIds still sees the real null field.
        if (null != ids) {
            return ids.clone();
        }
        return new Long[0];
    }

    /**
     * set ids数组.
     *
     * @param ids ids数组
     */
    public void setIds(final Long[] ids) {
        // The posted array is copied in, so later changes to the caller's array do not reach the
        // action.
        if (null != ids) {
            this.ids = ids.clone();
        } else {
            this.ids = null;
        }
    }

    /**
     * get names数组.
     *
     * @return names数组
     */
    public String[] getNames() {
        if (null != names) {
            return names.clone();
        }
        return new String[0];
    }

    /**
     * set names数组.
     *
     * @param names names数组
     */
    public void setNames(final String[] names) {
        if (null != names) {
            this.names = names.clone();
        } else {
            this.names = null;
        }
    }

    public List<LangPair> getStrListDeviceSearchComb() {
        if (null == this.strListDeviceSearchComb) {
            return null;
        }
        return strListDeviceSearchComb;
    }

    public void setStrListDeviceSearchComb(final List<LangPair> strListDeviceSearchComb) {
        this.strListDeviceSearchComb = strListDeviceSearchComb;
    }

    /**
     * getStateDisplay.
     * @return String
     */
    public String getStateDisplay() {
        if (null == stateDisplay) {
            return null;
        }
        return stateDisplay.trim();
    }

    /**
     * setStateDisplay.
     * @param stateDisplay stateDisplay
     */
    public void setStateDisplay(final String stateDisplay) {
        this.stateDisplay = stateDisplay;
    }

    /**
     * getZoneDisplay.
     * @return String
     */
    public String getZoneDisplay() {
        if (null == zoneDisplay) {
            return null;
        }
        return zoneDisplay.trim();
    }

    /**
     * setZoneDisplay.
     * @param zoneDisplay zoneDisplay
     */
    public void setZoneDisplay(final String zoneDisplay) {
        this.zoneDisplay = zoneDisplay;
    }

    /**
     * getTypeDisplay.
     * @return String
     */
    public String getTypeDisplay() {
        if (null == typeDisplay) {
            return null;
        }
        return typeDisplay.trim();
    }

    /**
     * setTypeDisplay.
     * @param typeDisplay typeDisplay
     */
    public void setTypeDisplay(final String typeDisplay) {
        this.typeDisplay = typeDisplay;
    }

    /**
     * getDeviceDisplay.
     * @return String
     */
    public String getDeviceDisplay() {
        if (null == deviceDisplay) {
            return null;
        }
        return deviceDisplay.trim();
    }

    /**
     * setDeviceDisplay.
     * @param deviceDisplay deviceDisplay
     */
    public void setDeviceDisplay(final String deviceDisplay) {
        this.deviceDisplay = deviceDisplay;
    }

    /**
     * getId.
     * @return id
     */
    public Long getId() {
        return id;
    }

    /**
     * setId.
     * @param id id
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * getCombTypeDisplay.
     * @return String
     */
    public String getCombTypeDisplay() {
        if (null == combTypeDisplay) {
            return null;
        }
        return combTypeDisplay.trim();
    }

    /**
     * setCombTypeDisplay.
     * @param combTypeDisplay combTypeDisplay
     */
    public void setCombTypeDisplay(final String combTypeDisplay) {
        this.combTypeDisplay = combTypeDisplay;
    }

    /**
     * getCombPercentDisplay.
     * @return String
     */
    public String getCombPercentDisplay() {
        if (null == combPercentDisplay) {
            return null;
        }
        return combPercentDisplay.trim();
    }

    /**
     * setCombPercentDisplay.
     * @param combPercentDisplay combPercentDisplay
     */
    public void setCombPercentDisplay(final String combPercentDisplay) {
        this.combPercentDisplay = combPercentDisplay;
    }

    /**
     * get getAclTypes.
     *
     * @return getAclTypes数组
     */
    public String[] getAclTypes() {
        if (null != aclTypes) {
            return aclTypes.clone();
        }
        return new String[0];
    }

    /**
     * setAclTypes.
     * @param aclTypes aclTypes
     */
    public void setAclTypes(final String[] aclTypes) {
        if (null != aclTypes) {
            this.aclTypes = aclTypes.clone();
        } else {
            this.aclTypes = null;
        }
    }

    /**
     * get states数组.
     * @return states
     */
    public String[] getStates() {
        if (null != states) {
            return states.clone();
        }
        return new String[0];
    }

    /**
     * set states数组.
     * @param states states
     */
    public void setStates(final String[] states) {
        if (null != states) {
            this.states = states.clone();
        } else {
            this.states = null;
        }
    }

    public String getDefaultTabPage() {
        return defaultTabPage;
    }

    public void setDefaultTabPage(final String defaultTabPage) {
        this.defaultTabPage = defaultTabPage;
    }

    public String getDevId() {
        return devId;
    }

    public List<LangPair> getPacketTaskStateData() {
        return packetTaskStateData;
    }

    public void setPacketTaskStateData(final List<LangPair> packetTaskStateData) {
        this.packetTaskStateData = packetTaskStateData;
    }

    public void setDevId(final String devId) {
        this.devId = devId;
    }

    /**
     * getAllQueryDisplay.
     * @return AllQueryDisplay
     */
    public String getAllQueryDisplay() {
        if (null == allQueryDisplay) {
            return null;
        }
        return allQueryDisplay.trim();
    }

    /**
     * setAllQueryDisplay.
     * @param allQueryDisplay allQueryDisplay
     */
    public void setAllQueryDisplay(final String allQueryDisplay) {
        this.allQueryDisplay = allQueryDisplay;
    }

    public List<LangPair> getPcapTypeData() {
        return pcapTypeData;
    }

    public void setPcapTypeData(final List<LangPair> pcapTypeData) {
        this.pcapTypeData = pcapTypeData;
    }

    public String getPcapType() {
        return pcapType;
    }

    public void setPcapType(final String pcapType) {
        this.pcapType = pcapType;
    }

    /**
     * getSubmitToken.
     * @return submitToken
     */
    public String getSubmitToken() {
        // The token lives in a StringBuffer and is handed out as a String; setSubmitToken wraps
        // the posted value, and a null value there throws NullPointerException from the
        // StringBuffer constructor.
        return submitToken.toString();
    }

    /**
     * setSubmitToken.
     * @param submitToken submitToken
     */
    public void setSubmitToken(final String submitToken) {
        this.submitToken = new StringBuffer(submitToken);
    }

    /**
     * getSortType.
     * @return sortType
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * setSortType.
     * @param sortType sortType
     */
    public void setSortType(final String sortType) {
        this.sortType = sortType;
    }

    /**
     * getSortField.
     * @return sortField
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * setSortField.
     * @param sortField sortField
     */
    public void setSortField(final String sortField) {
        this.sortField = sortField;
    }

    /**
     * getPageSize.
     * @return pageSize
     */
    public int getPageSize() {
        try {
            // The default page size applies only when the request has no pageSize parameter and no
            // packetTaskForm exists; otherwise the value comes from the session. A missing session
            // value makes the Integer-to-int unboxing throw NullPointerException, which the catch
            // turns back into the default, as it does for any runtime failure reading the request.
            return (null == fetchRequest().getParameter("pageSize") && null == packetTaskForm) ? super.pageSize
                    : (Integer) getSession().getAttribute("pageSize");
        } catch (RuntimeException e) {
            return super.pageSize;
        }
    }

    /**
     * ids校验.
     * @return boolean
     */
    public boolean validateIds() {
        // Requires a non-null array of at most 100 ids, each 0 or greater.
        if (null == ids) {
            return false;
        }
        if (ids.length > IDS_NUM) {
            return false;
        }
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 包含逗号的字符串校验.
     * @param idd String
     * @return boolean
     */
    public boolean validateTempStr(final String idd) {
        // Null and empty strings pass. Otherwise up to 1000 comma-separated entries, each a
        // non-negative integer: "1,2,3" passes and "1,-2" fails. A non-numeric entry makes
        // Integer.parseInt throw instead of returning false.
        if (null != idd) {
            if ("".equals(idd)) {
                return true;
            }
            if (!StringUtils.isEmpty(idd)) {
                String[] idStrs = idd.split(",");
                if (idStrs.length > 1000) {
                    return false;
                }
                for (String idm : idStrs) {
                    if (AticUtil.isNull(idm) || Integer.parseInt(idm) < 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 包含逗号的字符串校验.
     *
     * @param idd String
     * @return boolean
     */
    public boolean validateTempStrNe(final String idd) {
        // Null and empty strings pass. Otherwise up to 100 comma-separated "id;name" entries: the
        // id must be a non-negative integer and the name must match the allowed character class.
        // "12;fw-a" passes, while "12" and "12;a;b" fail because each needs exactly two parts.
        if (null != idd) {
            if ("".equals(idd)) {
                return true;
            }
            if (!StringUtils.isEmpty(idd)) {

                String regex = "(^[\u4e00-\u9fa5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01|\\\uff1f|\\\u3001|\\\u300a|"
                        + "\\\u300b|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\/|\\\uffe5|\\\uff08|\\\uff09|\\\u3010|\\\u3011|"
                        + "\\\u2026|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\-|\\[|\\]]*$)";
                String[] idStrs = idd.split(",");
                if (idStrs.length > 100) {
                    return false;
                }
                for (String idm : idStrs) {
                    if (AticUtil.isNull(idm) || AticUtil.isNull(idm.split(";")[0])
                            || Integer.parseInt(idm.split(";")[0]) < 0) {
                        return false;
                    } else {
                        if (idm.split(";").length != 2 || !idm.split(";")[1].matches(regex)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 包含逗号的IP字符串校验.
     *
     * @param neIp String
     * @return boolean
     */
    public boolean validateTempStrNeIp(final String neIp) {
        // Null and empty strings pass; otherwise every trimmed comma-separated entry must be an
        // IPv4 or IPv6 address.
        if (!StringUtils.isEmpty(neIp)) {
            String[] idStrs = neIp.split(",");
            for (String idm : idStrs) {
                if (IPUtil.isIpv4(idm.trim()) || IPUtil.isIpv6(idm.trim())) {

                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * setPageSize.
     * @param pageSize pageSize
     */
    public void setPageSize(final int pageSize) {
        // The page size is written only to the session, where getPageSize reads it back on later
        // requests.
        getSession().setAttribute("pageSize", pageSize);
    }

    public List<ZoneInfoForm> getQueryZoneFormList() {
        return queryZoneFormList;
    }

    public void setQueryZoneFormList(final List<ZoneInfoForm> queryZoneFormList) {
        this.queryZoneFormList = queryZoneFormList;
    }

    public ZoneInfoForm getZoneInfoForm() {
        return zoneInfoForm;
    }

    public void setZoneInfoForm(final ZoneInfoForm zoneInfoForm) {
        this.zoneInfoForm = zoneInfoForm;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(final String zoneId) {
        this.zoneId = zoneId;
    }

    public List<AticDevice> getFirewallList() {
        return this.firewallList;
    }

    public void setFirewallList(final List<AticDevice> firewallList) {
        this.firewallList = firewallList;
    }

    public void setForceDelete(final String forceDelete) {
        this.forceDelete = forceDelete;
    }

    public String getForceDelete() {
        return this.forceDelete;
    }

    public String getForceStop() {
        return forceStop;
    }

    public void setForceStop(final String forceStop) {
        this.forceStop = forceStop;
    }

    public Integer getCaptureModeValue() {
        return captureModeValue;
    }

    public void setCaptureModeValue(final Integer captureModeValue) {
        this.captureModeValue = captureModeValue;
    }

    public Integer getPcapLength() {
        return pcapLength;
    }

    public void setPcapLength(final Integer pcapLength) {
        this.pcapLength = pcapLength;
    }

    public List<RadioBean> getCaptureLengthCombData() {
        return captureLengthCombData;
    }

    public void setCaptureLengthCombData(final List<RadioBean> captureLengthCombData) {
        this.captureLengthCombData = captureLengthCombData;
    }

    public String getAclRuleIpTypeDisplay() {
        return aclRuleIpTypeDisplay;
    }

    public void setAclRuleIpTypeDisplay(final String aclRuleIpTypeDisplay) {
        this.aclRuleIpTypeDisplay = aclRuleIpTypeDisplay;
    }

    public String getHasRule() {
        return hasRule;
    }

    public void setHasRule(final String hasRule) {
        this.hasRule = hasRule;
    }

    public List<RadioBean> getFingerFilterCombData() {
        return fingerFilterCombData;
    }

    public void setFingerFilterCombData(final List<RadioBean> fingerFilterCombData) {
        this.fingerFilterCombData = fingerFilterCombData;
    }

    public Integer getFingerFilterValue() {
        return fingerFilterValue;
    }

    public void setFingerFilterValue(final Integer fingerFilterValue) {
        this.fingerFilterValue = fingerFilterValue;
    }

    public String getNeIds() {
        return neIds;
    }

    public void setNeIds(final String neIds) {
        this.neIds = neIds;
    }

    public String getZoneIds() {
        return zoneIds;
    }

    public void setZoneIds(final String zoneIds) {
        this.zoneIds = zoneIds;
    }

    public String getSource() {
        return source;
    }

    public void setSource(final String source) {
        this.source = source;
    }

    public String getSelectZoneId() {
        return selectZoneId;
    }

    public void setSelectZoneId(final String selectZoneId) {
        this.selectZoneId = selectZoneId;
    }

    public String getListZoneSel() {
        return listZoneSel;
    }

    public void setListZoneSel(final String listZoneSel) {
        this.listZoneSel = listZoneSel;
    }

    public Long getDashBoardZoneId() {
        return dashBoardZoneId;
    }

    public void setDashBoardZoneId(final Long dashBoardZoneId) {
        this.dashBoardZoneId = dashBoardZoneId;
    }

    public Long getDashBoardDeviceId() {
        return dashBoardDeviceId;
    }

    public void setDashBoardDeviceId(final Long dashBoardDeviceId) {
        this.dashBoardDeviceId = dashBoardDeviceId;
    }

    public String getCreatStart() {
        return creatStart;
    }

    public void setCreatStart(final String creatStart) {
        this.creatStart = creatStart;
    }

    /**
     * 设备id验证.
     * 
     * @return boolean
     */

    public boolean validatePcapDeviceId() {

        // A device filter must be null or positive; 0 and negative ids are rejected.
        if (null == packetTaskForm) {
            return true;
        }
        if (null == packetTaskForm.getPcapDeviceId()) {
            return true;
        }
        if (packetTaskForm.getPcapDeviceId() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * 抓包任务状态验证，只允许0或1.
     * @return boolean
     */
    public boolean validatePcapTaskState() {

        // A state filter must be null, 0 or 1.
        if (null == packetTaskForm) {
            return true;
        }
        if (null == packetTaskForm.getPcapTaskState()) {
            return true;
        }
        if (!(packetTaskForm.getPcapTaskState() == 0 || packetTaskForm.getPcapTaskState() == 1)) {
            return false;
        }
        return true;
    }

    /**
     * zoneId验证.
     *
     * @return boolean
     */

    public boolean validatePacketTaskFormZoneId() {

        // A zone filter must be null or positive.
        if (null == packetTaskForm) {
            return true;
        }
        if (null == packetTaskForm.getZoneId()) {
            return true;
        }
        if (packetTaskForm.getZoneId() <= 0) {
            return false;
        }
        return true;
    }

    /***
     * 抓包类型验证.
     * @return boolean
     */
    public boolean validatePacketTaskFormPcapType() {

        // A capture-type filter must be null or 0 or greater; there is no upper bound here.
        if (null == packetTaskForm) {
            return true;
        }
        if (null == packetTaskForm.getPcapType()) {
            return true;
        }
        if (packetTaskForm.getPcapType() < 0) {
            return false;
        }
        return true;
    }

    /**
     * 抓包任务名称验证.
     *
     * @return boolean
     */
    public boolean validatePacketTaskName() {
        // Checks the list page's name filter. The length limit of 64 counts surrounding spaces,
        // "null" in any case is rejected after trimming, and because the pattern uses * an empty
        // filter passes.
        if (null == packetTaskForm) {
            return true;
        }

        String pcapTaskName = packetTaskForm.getPcapTaskName();
        if (null != pcapTaskName) {
            String pcapTaskNameRegex = "^(?!null$)[\u4e00-\u9fa5|a-zA-Z0-9|" + "\\!|\\@|\\#|\\$|\\*|\\^|\\+|\\-|\\_|"
                    + "\\=|\\|\\}|\\{|\\]|\\[|\\;|\\?|\\/|\\.]*$";
            if (pcapTaskName.length() > 64) {
                return false;
            }
            if (pcapTaskName.trim().equalsIgnoreCase("null")) {
                return false;
            }

            if (!pcapTaskName.matches(pcapTaskNameRegex)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 校验任务名称集合是否合法.
     * 
     * @return boolean
     */
    public Boolean validateNames() {
        // Requires non-null names, as many names as ids, at most 100 of them, each passing
        // validateName. ids must be set before this runs, since its length is read without a null
        // check.
        if (null != names && ids.length == names.length && names.length <= IDS_NUM) {
            for (String nameTemp : names) {
                if (!validateName(nameTemp)) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 校验任务名称是否合法.
     *
     * @param name String
     * @return boolean
     */
    private boolean validateName(final String name) {
        // Narrower than validatePcapName: one or more of the characters allowed by
        // validatePcapTaskName, so "" and "a b" are rejected, and so is any name over 64
        // characters.
        String pcapTaskName = name;
        if (null != pcapTaskName) {
            String pcapTaskNameRegex = "^(?!null$)[\u4e00-\u9fa5|a-zA-Z0-9!@$\\-\\_\\]\\[\\.]+$";
            if (pcapTaskName.length() > 64) {
                return false;
            }
            if (pcapTaskName.trim().equalsIgnoreCase("null")) {
                return false;
            }

            if (!pcapTaskName.matches(pcapTaskNameRegex)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 校验名称.
     * @return boolean
     */
    public Boolean validatePcapNames() {
        // Same length and count rules as validateNames, but each name passes if it matches either
        // of the two patterns in validatePcapName.
        if (null != names && ids.length == names.length && names.length <= IDS_NUM) {
            for (String nameTemp : names) {
                if (!validatePcapName(nameTemp)) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 校验名称.
     * @param name String
     * @return boolean
     */
    private boolean validatePcapName(final String name) {
        String pcapTaskName = name;
        if (null != pcapTaskName) {
            // The wider pattern adds # * ^ + = } { ; ? / to the allowed symbols, so "x#1" fails
            // the narrow pattern but passes here; its lookahead also refuses "null" preceded by
            // spaces.
            String pcapTaskNameRegex = "^(?!\\s*null$)[\u4e00-\u9fa5|a-zA-Z0-9!@#$*^+\\-=\\|}{\\]\\[;?/.]+$";
            String pcapTaskNameRegex2 = "^(?!null$)[\u4e00-\u9fa5|a-zA-Z0-9!@$\\-\\_\\]\\[\\.]+$";
            if (pcapTaskName.length() > 64) {
                return false;
            }
            if (pcapTaskName.trim().equalsIgnoreCase("null")) {
                return false;
            }

            if (!(pcapTaskName.matches(pcapTaskNameRegex2) || pcapTaskName.matches(pcapTaskNameRegex))) {
                return false;
            }
        }
        return true;
    }

    /***
     * 校验zoneDesc.
     * @return boolean
     */
    public boolean validateZoneDesc() {

        // A blank zone description passes. Otherwise it must be at most 64 characters counting
        // spaces, not "null" in any case after trimming, and made only of characters from the
        // allowed class.
        if (null == zoneDisplay || "".equals(zoneDisplay.trim())) {
            return true;
        }

        if (zoneDisplay.length() > 64) {
            return false;
        }
        if (zoneDisplay.trim().equalsIgnoreCase("null")) {
            return false;
        }
        String nameRegex = "^(?!null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|.|+|\\}|\\{]*$";
        if (!zoneDisplay.matches(nameRegex)) {
            return false;
        }
        return true;
    }

    /***
     * 校验包捕获时间限制.
     * @param pcapTime 包捕获时间限制
     * @return boolean
     */
    public boolean validatePcapTime(final int pcapTime) {
        // Reads the time from addPacketTaskForm, not from the argument, and the form must be
        // non-null. Null or 0 passes; any other value must lie between 5 and 3600 and is refused
        // for capture types 2 and 3. For example 60 with type 1 passes, 60 with type 2 fails, and
        // 3 fails for any type.
        if (null != addPacketTaskForm.getPcapTime() && 0 != addPacketTaskForm.getPcapTime()) {
            if (addPacketTaskForm.getPcapTime() < 5
                    || addPacketTaskForm.getPcapTime() > 3600) {
                return false;
            }
            if (null != addPacketTaskForm.getPcapType() && 2 == addPacketTaskForm.getPcapType()
                    && addPacketTaskForm.getPcapTime() != 0) {
                return false;
            }
            if (null != addPacketTaskForm.getPcapType() && 3 == addPacketTaskForm.getPcapType()
                    && addPacketTaskForm.getPcapTime() != 0) {
                return false;
            }
        }
        return true;
    }

    public List<VpnForm> getVpnForms() {
        return vpnForms;
    }

    public void setVpnForms(final List<VpnForm> vpnForms) {
        this.vpnForms = vpnForms;
    }

    public String getNeVpnName() {
        return neVpnName;
    }

    public void setNeVpnName(final String neVpnName) {
        this.neVpnName = neVpnName;
    }

    public String getDeviceVpn() {
        return deviceVpn;
    }

    public void setDeviceVpn(final String deviceVpn) {
        this.deviceVpn = deviceVpn;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(final Long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * getForwardStatus.
     * @return Integer
     */
    public Integer getForwardStatus() {
        return forwardStatus;
    }

    /**
     * setForwardStatus.
     * @param forwardStatus forwardStatus
     */
    public void setForwardStatus(final Integer forwardStatus) {
        this.forwardStatus = forwardStatus;
    }

    public String getNeIps() {
        return neIps;
    }

    public void setNeIps(final String neIps) {
        this.neIps = neIps;
    }

    public String getDeviceIdList() {
        return deviceIdList;
    }

    public void setDeviceIdList(final String deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

}
