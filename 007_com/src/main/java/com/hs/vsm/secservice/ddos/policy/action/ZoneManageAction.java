/*
 * Serves the zone pages of the DDoS policy module. It loads a zone for viewing or editing and
 * keeps IP ranges, port mappings, divert entries and linked defense rules in per-session lists
 * while the user edits. On save it validates the zone and persists it with its device bindings,
 * then optionally imports template services, creates packet-capture and divert tasks, and deploys.
 * The HTTP session is the shared state: the IP, port-map, divert and defense-rule lists are keyed
 * by a list name plus the session id, and the pending-delete lists by fixed names. A view or edit
 * action must therefore seed those lists before the add, delete and save actions read them, and
 * createZone deletes a half-created zone again when a later step throws. Other actions start and
 * stop baseline-study tasks, list devices and VPNs, download templates and export files, and start
 * a background zone-policy import; the validate methods check request fields by format and range.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRule;
import com.hs.atic.intelligentdefense.impl.StreamMonitorRuleManager;
import com.hs.atic.sdk.bis.form.BaseLineStudyFormBatch;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.util.TimeTransferUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IImportAndExportService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AnonymousContentUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.huawei.atic.policy.third.service.IOutboundDivertForPolicy;
import com.huawei.atic.sdk.bis.form.VpnForm;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.opensymphony.xwork2.ActionContext;
import java.io.File;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import org.apache.commons.lang3.StringUtils;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.struts2.ServletActionContext;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.collector.entity.CollectorInfo;
import java.util.HashSet;
import java.util.Set;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.secne.sdk.service.IClusterService;
import java.util.Locale;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.user.util.LoginMgrUtil;
import org.apache.commons.io.FileUtils;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.atic.zone.util.ImportZoneData;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.huawei.atic.util.AticInstallUtil;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The unchecked suppression covers the many casts of untyped session attributes to typed lists,
 * and the raw ArrayList initializers of the pending-delete fields.
 */
@SuppressWarnings({"serial", "unchecked"})
public class ZoneManageAction extends BaseAction {

	/** logger. */
	private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	// addOperateLog is called with the literals 1 (create) and 2 (update); these constants hold
	// the same two values.
	public static final int ZONE_FLAG_1 = 1;
	public static final int ZONE_FLAG_2 = 2;

	// Upper bound used by validateUpdateZoneId when it accepts an id for an update.
	private static final Long LONG_MAX = Long.MAX_VALUE;
	// Milliseconds in 365 days (365 × 86,400,000). startBaselineTaskBatch rejects an end time that
	// lies more than this after the start time.
	private static final Long NUM_31536000000 = 31536000000L;
	// Milliseconds in one day. A study cycle of cyc days must fit between start and end, so cyc 7
	// needs a window of at least 604,800,000 ms.
	private static final Long NUM_86400000 = 86400000L;
	// Holds the zone password only between load and save. initZoneInfoForm moves it into the
	// session under "portalPass" plus the zone id and blanks it in the form, so the page never
	// receives it. saveZoneInfoAndIp reads it back from that key before saving.
	private String portalPass = null;

	// Orders devices by defense group name with String.compareTo, so the order is case-sensitive
	// and follows char codes. addZoneDevice sorts the grouped devices with this comparator.
	private static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>() {
		public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
			return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
		}
	};
	// Same ordering as comparator. initDevicesAndGroups sorts the grouped devices of the edit page
	// with this one.
	private static Comparator<DeviceAndGroup> comparator1 = new Comparator<DeviceAndGroup>() {
		public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
			return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
		}
	};

	private static final int ZONE_MAX_NUM = 10;

	private static final int ZONE_MAX_NUM_10000 = 10000;

	/**
	 * zone积累添加的ip、port、portmap信息session名称。
	 */
	private static final String SESSION_ZONE_IP = "zoneIpList";
	// These values match the literal prefixes that the session helpers below use. The IP, port-map
	// and divert helpers append the session id, as in "zoneIpPortMap" plus the id, while
	// "deleteMappingFormList" is stored under the bare name.
	private static final String SESSION_ZONE_PORT_MAP = "zoneIpPortMap";
	private static final String SESSION_DELETE_PORT_MAP = "deleteMappingFormList";
	private static final String SESSION_ZONE_DIVERT_IP = "zoneDivertIpList"; // 牵引area
	// Key prefix for the ids of the defense rules linked to the zone when the edit page opened.
	// saveDefenseRuleRelation compares the submitted ruleIds against this stored list to find
	// additions and removals.
	private static final String SESSION_DEFENSE_RULE_ORGIN = "defense_rule_orgin";

	private static final long serialVersionUID = 548849052047461004L;

	private static final int IPCREATE_MODE_SINGLE = 0;
	private static final int IPCREATE_MODE_SCROP = 1;
	// savePcapTask creates capture tasks with state 0, the same value as this constant.
	private static final int PCAP_STATE_STOP = 0;
	// saveDivertTask stores every new divert tactic with mode 2, the same value as this constant.
	private static final int DIVERT_MODE_STATIC = 2;
	// Result codes for operation logs. saveDefenseRuleOperateLog uses these constants; the other
	// log paths pass the literals 1 and 0 directly.
	private static final int LOG_RESULT_SUCCESS = 1;
	private static final int LOG_RESULT_FAIL = 0;

	// Radio options for the baseline effect mode, filled by initEffectModeTypes with keys 0 and 1.
	List<RadioGroupVO> effectModeList;
	private String helpLanguage = "";

	private String importFilePath;

	// Set by validateIPAddr when a start–end pair fails checkStartEndIpArray. saveZoneIp reads it
	// to answer "rangeError" instead of the generic "error".
	private boolean rangeError = false;

	// Baseline end time as text. The validate methods and getTimeInMillis expect the pattern
	// yyyy-MM-dd HH:mm:ss.
	private String newEndTime;

	/** Zone区域域id */
	private Long zoneId;

	// Device used by checkDivertTask and selectDeviceVpn; both check the user's access to it
	// first.
	private Long deviceId;

	// VPN name sent by the page. "-1" or empty means no VPN in checkDivertTask; in selectDeviceVpn
	// it acts as a name filter.
	private String neVpnName;

	private List<VpnForm> vpnForms;

	// Name of the VPN to preselect in selectDeviceVpn, compared case-insensitively after trimming.
	private String deviceVpn;

	// Built as a random UUID by addZone and replaced from the request by setSubmitToken.
	// validateSubmitToken accepts only an empty token.
	private StringBuffer submitToken = new StringBuffer();

	/** 区域类型id对应显示名称 */
	private String combTypeDisplay;
	/** 区域所属行业对应显示名称 */
	private String industryDisplay;

	// The zone being viewed, edited or saved. validateIpAddress replaces it with the zone that
	// owns a clashing range in order to name that zone in its reply, so after a failed IP check
	// this field no longer holds the submitted zone.
	private ZoneInfoForm zoneInfoForm;
	// One IP entry from the add dialog. deleteZoneIp and validateZoneIpList also overwrite it with
	// each parsed record, because validateIPAddr reads this field.
	private ZoneListIpForm zoneListIpForm;
	/** 端口映射bean */
	private ZonePortMapForm zonePortMapForm;
	/** 端口映射集合 */
	private List<ZonePortMapForm> zonePortMapFormList;

	/** 设备类型 */
	private String ipType;

	/** 设备IP地址 */
	private String ipAddress;
	/** 协议类型 */
	private String protocol;

	/** 协议类型list */
	private List<LangPair> protocolTypeList;

	/** 端口 */
	private Integer ipPort;

	/** 设备IP地址：0 IPV4，1 IPV6，按照ZoneListIpForm suffix字段命名(0,1) */
	private List<RadioGroupVO> ipTypeList;

	/** 掩码 */
	private String maskType;

	/** 掩码 */
	private List<RadioGroupVO> maskTypeList;

	/** 分支和默认组（获得确定管理员的策略）id list */
	private String deviceIdList;

	/** 设备分支和默认组list */
	private List<DeviceAndGroup> devicesAndGroups;

	/** 设备或分组类型，用于区域生效设备选择的select 页面初始化list */
	private List<LangPair> devOrGroupTypeList;

	/** 设备或分组类型，用于区域生效设备选择的select，用于界面验证取值 */
	private String devOrGroupType;

	// Name-or-IP filter for addZoneDevice, sent trimmed as nameOrIp.
	private String neName;

	// Text that a device's defense group name must contain, case-insensitively, for addZoneDevice
	// to list the device.
	private String groupName;

	private transient ICommonUtilService commonUtilService;

	/** 是否是NIP模式 */
	private Boolean isNip;

	/** Zone防护模板的zoneTemplateForm */
	private ZoneTemplateForm zoneTemplateForm;

	/** Zone防护模板的zoneTemplateFormList */
	private List<ZoneTemplateForm> zoneTemplateFormList;

	/** 防护模板Pcap部署 使能项 */
	private Boolean zoneAttackPcapEnable;

	/** 防护牵引 */
	private Boolean zoneDivertAllEnable;

	/** 页面传来的区域ip段。 */
	private String[] zoneIpList;

	/** 页面传来的端口映射。 */
	private String[] zonePortMappingList;

	/** 页面传来的已配置牵引。 */
	private String[] divertList;

	/** 页面传来的区域id */
	private String[] zoneIdList;

	/** 页面传来的删除设备id */
	private String[] deleteDeviceIdList;

	/** 页面传来的zone描述 */
	private String[] zoneDescList;

	/** 拼装zoneipform时，要用的ip等字段 */
	private String ip;

	// Holds a dotted mask for getBitByMask or a prefix length as text for validateMask, depending
	// on the request.
	private String mask;

	private Integer maskBit;

	private Integer gridId;

	/** Zone结构树的service */
	private transient IZoneService zoneService;

	// Address blocks derived from the session IP entries by ZoneUtil.getZoneIpFormList;
	// validateIpAddress checks each one against other zones.
	private List<ZoneIpForm> zifList;

	// During a save, the session IP entries; after pagingZoneIp, the current page of them.
	private List<ZoneListIpForm> zoneListIpFormList;

	/** session中需要被删除的记录，用于zone编辑 */
	private List<ZoneListIpForm> deleteZoneListIpFormList = new ArrayList();

	/** session中需要被删除的id，用于zone编辑 */
	private List<Long> deleteZoneIpIdList = new ArrayList();

	/** session中需要被删除的记录，用于zone编辑 */
	private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList();

	/** 服务中需要被删除的端口映射id，用于zone编辑 */
	private List<Long> needDeletePortMapList = new ArrayList();

	/** 私有化防护模板 */
	private long templateId;

	/** 管理员连接的设备ids（用逗号分隔） */
	private String deviceIds;

	// Comma-separated VPN names paired by position with the ids from splitDeviceIds. "-1" or empty
	// means no VPN for that device.
	private String argDeviceVpn;

	// Zone rate limit that saveZonePolicy copies into the policy form, together with
	// zoneLimitEnable.
	private int bandWidth;

	/** 流量限制分配 */
	private boolean zoneLimitEnable;

	/** 说明zone的业务类型 */
	private String zoneType;

	// Name of the file to download. The download methods turn it into a full path inside the
	// template or export folder.
	private String downFileName;

	/** 导入的Excl文件。 */
	private File fileName;

	/** 导入Excl文件进行区域。 */
	private transient IImportAndExportService importAndExportService;

	// Progress-bar id. initImportZoneData parses it with Long.valueOf, so it must be numeric.
	private String progressId;

	private String filePath;

	// When true, the zone is deployed after saving and the capture and divert tasks are started.
	private boolean deployFlag;

	// Per-zone baseline form. The batch start and stop loops reassign it for each zone, and the
	// operation-log helpers read the current value.
	private ZoneBaseLineStudyForm baseLineStudyForm;

	// Submitted baseline parameters shared by all zones of a batch; initDefaultBaselineConf fills
	// it when the request bound none.
	private BaseLineStudyFormBatch baseLineStudyFormBatch;

	private Boolean hasStart = false;

	// Comma-separated zone ids for the batch baseline actions; validateZoneIds allows up to 100
	// positive ids.
	private String zoneIds;

	/** 区域所属行业 */
	private String industry;
	/** 选中的区域id，用逗号分隔 */
	private String zoneIdselected;
	/** 区域行业类型 */
	private List<LangPair> industryList;
	/** 牵引流策略管理Service */
	private transient IOutboundDivertForPolicy outboundDivertTacticsService;

	/** <code>messageCenter</code>,消息中心 */
	private transient IMessageCenter messageCenter = null;

	/** 漏报防护规则的列表. */
	private List<StreamMonitorRule> missFaultRuleForZoneList;

	// Comma-separated ids of the defense rules chosen on the page; blank means none.
	private String ruleIds;

	/**
	 * 到区域浏览界面。
	 * 
	 * @return "到区域浏览"界面
	 */
	public String viewZone() {
		// initZoneInfoForm must run first: it loads zoneInfoForm, checks access and strips deleted
		// entries, and every following step reads that form.
		initZoneInfoForm();
		// Masks the contact fields only in the form shown on the page. The session lists seeded
		// next come from the same form object.
		anonymousZoneInfo();
		initSessionZoneIp();
		initSessionZonePortMap();
		// 中文转html编码
		zoneInfoForm.setRemark(htmlEncodeCore(zoneInfoForm.getRemark()).replaceAll("\n", "<br/>"));
		// combTypeDisplay is the localized label for the zone type, found through ZoneConstants'
		// map from type id to i18n key. The industry label below falls back to Gaming when no
		// industry is stored.
		combTypeDisplay = getText((String) ZoneConstants.getMapZoneTypeIdI18n().get(zoneInfoForm.getZoneType()));

		// 用于页面显示中文信息的变量combTypeDisplay、industryDisplay
		industryDisplay = getText("com.hs.vsm.secservice.ddos.policy.industry.mode."
				+ (null == zoneInfoForm.getIndustry() ? "Gaming" : zoneInfoForm.getIndustry()));
		return SUCCESS;
	}

	/**
	 * 对zonInfoForm对象中的部分属性匿名处理.
	 * 
	 */
	private void anonymousZoneInfo() {
		// Telephone and mobile share one masking rule, address and post code another, and email a
		// mail-specific one. Only the copy of the form in memory changes.
		if (null != zoneInfoForm) {			
			String telephone = zoneInfoForm.getTelephone();
			String mobile = zoneInfoForm.getMobile();
			String address = zoneInfoForm.getAddress();
			String post = zoneInfoForm.getPost();
			String email = zoneInfoForm.getEmail();
			
			telephone = AnonymousContentUtil.getAnonymousContent(telephone);
			mobile = AnonymousContentUtil.getAnonymousContent(mobile);
			
			address = AnonymousContentUtil.getAnonymousContentForPostOrAddress(address);
			post = AnonymousContentUtil.getAnonymousContentForPostOrAddress(post);
			
			email = AnonymousContentUtil.getAnonymousMailContent(email);
			
			zoneInfoForm.setTelephone(telephone);
			zoneInfoForm.setMobile(mobile);
			zoneInfoForm.setAddress(address);
			zoneInfoForm.setPost(post);
			zoneInfoForm.setEmail(email);
		}
		
	}

	/**
	 * 到区域添加界面。
	 * 
	 * @return "到区域添加"界面
	 */
	public String addZone() {
		// With no zoneInfoForm bound, these two calls store null for the IP and port-map lists,
		// and the divert list is cleared explicitly, so an add starts from empty session state.
		initSessionZoneIp();
		initSessionZonePortMap();

		initSessionZoneSplitedIp();

		// 区域编辑页面initZoneTypeComb
		initZoneTypeComb(true);
		// 区域编辑页面initIndustryList
		initIndustryList(true);

		// The template list gets a None entry with id 0 at the top; capture and divert start
		// disabled.
		initZoneTemplate();// 防护模版
		initZonePcap();// Pcap部署
		initZoneDivert();// 防护牵引
		// true clears the stored original defense rules, so every rule picked on the add page
		// counts as an addition when saving.
		initDefenseRelation(true);
		// A fresh random token for every add page.
		submitToken = new StringBuffer(UUID.randomUUID().toString());
		
		return SUCCESS;
	}

	/**
	 * 到区域编辑界面。 初始化区域，ip，端口映射，可接入设备信息，模板信息。
	 * 
	 * @return "到区域编辑"界面
	 */
	public String editZone() {

		// Order matters: initZoneInfoForm loads the zone that the type, industry and session
		// initializers read, and initDevicesAndGroups and initDefenseRelation use zoneId.
		initZoneInfoForm();

		initZoneTypeComb(false);
		initIndustryList(false);
		initSessionZoneIp();
		initSessionZonePortMap();
		// Fills devicesAndGroups with the devices already bound to this zone.
		initDevicesAndGroups();
		initZoneTemplate();
		initDefenseRelation(false);

		return SUCCESS;
	}

	/**
	 * Initialize the vector relation between Zone and Defense.
	 * 
	 * @param isAddOrSave
	 *             true if the referenced method was called by addZone action, false
	 *             if by editZone.
	 */
	private void initDefenseRelation(boolean isAddOrSave) {
		// On add there is no stored relation, so the origin becomes null and
		// saveDefenseRuleRelation treats it as an empty list.
		if (isAddOrSave){
			setSessionDefenseRuleOrgin(null);
		}else {
			StreamMonitorRuleManager streamMonitorRuleManager = (StreamMonitorRuleManager) (ServiceContext
					.getInstance().getService("streamMonitorRuleManager", StreamMonitorRuleManager.class));
			// The rule ids are stored as strings because saveDefenseRuleRelation compares them
			// with the comma-split ruleIds strings.
			missFaultRuleForZoneList = streamMonitorRuleManager.getRulesByZoneId(zoneId);
			List<String> news = new ArrayList<String>();
			for(int i = 0; i < missFaultRuleForZoneList.size(); i++){
				news.add("" + missFaultRuleForZoneList.get(i).getId());
			}
			this.setSessionDefenseRuleOrgin(news);
		}
	}

	/**
	 * Save the relation between zone and defence rules.
	 * 
	 * @return true if saved, false if the update failed
	 */
	private boolean saveDefenseRuleRelation() {
		// ruleIds null or empty means no rule is selected now, so every origin rule lands in the
		// delete list.
		String[] ids = null;
		if (null != this.ruleIds && !"".equals(ruleIds)) {
			ids = this.ruleIds.split(",");
		}
		List<String> orginList = getSessionDefenseRuleOrgin();
		StreamMonitorRuleManager streamMonitorRuleManager = (StreamMonitorRuleManager) (ServiceContext
				.getInstance().getService("streamMonitorRuleManager", StreamMonitorRuleManager.class));

		List<String> currentList = null;
		if (null == orginList) {
			orginList = new ArrayList<String>();
		}

		if (null == ids) {
			currentList = new ArrayList<String>();
		} else {
			// Arrays.asList gives a fixed-size list backed by ids; it is only read below.
			currentList = Arrays.asList(ids);
		}

		// params becomes the log summary, for example "{add:ruleA,; delete:ruleB,}". Rules that no
		// longer resolve are left out of it.
		StringBuffer params = new StringBuffer();
		StreamMonitorRule rule = null;
		params.append('{');
		// getDeleteStringList(a, b) returns the entries of a missing from b, so the first call
		// yields additions and the second removals. With origin [1,2] and current [2,3], the add
		// list is [3] and the delete list is [1].
		List<String> addList = getDeleteStringList(currentList, orginList);

		List<String> deleteList = getDeleteStringList(orginList, currentList);
		if (0 < addList.size()) {
			params.append("add:");
			for (String ruleId : addList) {
				// Integer.parseInt throws NumberFormatException for a non-numeric id;
				// validateRuleIds accepts only numeric ids of at least 0.
				rule = streamMonitorRuleManager.getRule(Integer.parseInt(ruleId));
				if (null != rule) {
					params.append(rule.getRuleName() + ",");
				}
			}
		}

		if (0 < deleteList.size()) {
			params.append("; delete:");
			for (String ruleId : deleteList) {
				rule = streamMonitorRuleManager.getRule(Integer.parseInt(ruleId));
				if (null != rule) {
					params.append(rule.getRuleName() + ",");
				}
			}
		}
		params.append('}');
		try {
			// The manager receives the origin and current lists in full. A RemoteException makes
			// the method log a failed save and return false.
			streamMonitorRuleManager.updateRuleFromZone(zoneId, orginList, currentList);
		} catch (RemoteException e) {
			// An operation log is written only when something changed, for failure and for success
			// alike.
			if (0 < addList.size() || 0 < deleteList.size()) {
				saveDefenseRuleOperateLog(new String[] { params.toString() }, false);
			}
			logger.error("saveDefenseRuleRelation failed,colleto is not online." + e.getMessage());
			return false;
		}
		if (0 < addList.size() || 0 < deleteList.size()) {
			saveDefenseRuleOperateLog(new String[] { params.toString() }, true);
		}
		return true;
	}

	// Returns, in order, each element of orginList that has no equal element in currentList.
	// Duplicates in the first list are kept.
	private List<String> getDeleteStringList(List<String> orginList, List<String> currentList) {
		List<String> deleteList = new ArrayList<String>();
		for (String orgin : orginList) {
			boolean isToDelete = true;
			for (String current : currentList) {
				if (current.equals(orgin)) {
					isToDelete = false;
					break;
				}
			}
			if (isToDelete) {
				deleteList.add(orgin);
			}
		}

		return deleteList;
	}

	private List<String> getSessionDefenseRuleOrgin() {
		// The key is the prefix plus the session id, like the other per-session lists.
		String sessionId = getSession().getId();
		return (List<String>) getSession().getAttribute(SESSION_DEFENSE_RULE_ORGIN+sessionId);
	}

	private void setSessionDefenseRuleOrgin(List<String> list) {
		String sessionId = getSession().getId();
		getSession().setAttribute(SESSION_DEFENSE_RULE_ORGIN+sessionId, list);
	}

	/**
	 * Save log action.
	 * 
	 * @param params
	 *             parameters,store orgin rule name.
	 * @param isSuccess
	 *             true if success, false if failed.
	 */
	private void saveDefenseRuleOperateLog(String[] params, boolean isSuccess) {
		ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
		SysOptLog sysOptLogLego = new SysOptLog();
		HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
				"com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		String terminalIp = "127.0.0.1"; //$NON-NLS-1$
		String sysOperator = ""; //$NON-NLS-1$
		if (null != request) {
			terminalIp = request.getRemoteAddr();
			User currentUser = (User) request.getSession().getAttribute("currentUser"); //$NON-NLS-1$
			sysOperator = currentUser.getUserName();
		}
		
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
		sysOptLogLego.setModule("lego.dic.module.AticBis");
		
		// Only the first element of params is logged; a missing or empty array becomes a single
		// space.
		String currentRuleName = null;
		if (null != params && params.length > 0) {
			currentRuleName = params[0];
		} else {
			currentRuleName = " ";
		}

		sysOptLogLego.setOperation("atic.bis.missFaultDefense.edit.tip");
		sysOptLogLego.setOperator(sysOperator);
		sysOptLogLego.setTarget("atic.bis.missFaultDefense.panle.title");
		sysOptLogLego.setTargetLocal(true);
		// The result code and the detail key both follow isSuccess.
		if (isSuccess) {
			sysOptLogLego.setResult(LOG_RESULT_SUCCESS);
		} else {
			sysOptLogLego.setResult(LOG_RESULT_FAIL);
		}
		String[] para = { currentRuleName };
		sysOptLogLego.setDetailPara(para);
		if (isSuccess) {
			sysOptLogLego.setDetail("atic.bis.missFaultDefense.system.operate.save.success");
		} else {
			sysOptLogLego.setDetail("atic.bis.missFaultDefense.system.operate.save.failed");
		}

		sysOptLogLego.setTerminalIp(terminalIp);
		sysOptLogLego.setDetailPara(para);
		sysOptLog.writeOptLog(sysOptLogLego);
	}

	/**
	 * 到区域基线学习界面。
	 * 
	 * @return zone manage界面
	 */
	public String baseLineStudy() {
		//获取选中区域的管理对象id
		ArrayList<Long> moIdList = new ArrayList<Long>();
		// zoneIdselected is a comma-separated id list. Every zone is mapped to its moId and the
		// user's access to all of them is checked before the page is prepared.
		String[] zoneManageIds = zoneIdselected.split(",");
		for (String zoneManageId : zoneManageIds) {
			Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneManageId));
			moIdList.add(moId);
		}
		//检查当前用户对这些节点的权限
		BisUtil.checkUserSecurity(moIdList);
		
		// initDefaultBaselineConf guarantees that baseLineStudyFormBatch is non-null for the
		// setters below.
		initDefaultBaselineConf();
		// 可以支持效果模式为 ‘最大’和‘和’
		initEffectModeTypes();
		//zone是否已存在运行的基线流程
		String[] idStr = zoneIdselected.split(",");
		int zoneSelectedNum = idStr.length;
		IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
		// Counts how many of the selected zones already run a baseline; the page receives both
		// this count and the number selected.
		final int startedBaselineZoneNum = baseLineStudyService.getStartedBaseline(zoneIdselected);
		baseLineStudyFormBatch.setZoneSelectedNum(zoneSelectedNum);
		baseLineStudyFormBatch.setStartedBaselineZoneNum(startedBaselineZoneNum);
		baseLineStudyFormBatch.setZoneIds(zoneIdselected);
		return SUCCESS;
	}

	/**
	 * 初始化效果模式类型
	 */
	private void initEffectModeTypes() {
		// Key 0 carries the "all" label and key 1 the "max" label; validateIntEffectMode accepts
		// only these two values.
		effectModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO radio1 = new RadioGroupVO();
		radio1.setKey(0);
		radio1.setLabel(getText("com.hs.vsm.secservice.ddos.policy.effect.mode.all"));

		RadioGroupVO radio2 = new RadioGroupVO();
		radio2.setKey(1);
		radio2.setLabel(getText("com.hs.vsm.secservice.ddos.policy.effect.mode.max"));

		effectModeList.add(radio1);
		effectModeList.add(radio2);
	}

	/**
	 * 设置区域基线学习的默认信息
	 */
	private void initDefaultBaselineConf() {
		// Runs only when the request bound no batch form, so submitted values are never
		// overwritten.
		if (this.baseLineStudyFormBatch == null) {
			this.baseLineStudyFormBatch = new BaseLineStudyFormBatch();

			baseLineStudyFormBatch.setCyc(1);
			// The start defaults to one minute (60,000 ms) ahead of now, because
			// startBaselineTaskBatch rejects a start earlier than the current time.
			baseLineStudyFormBatch.setStartTime(TimeTransferUtil.transferlong2String(System.currentTimeMillis() + 60000));
			// 默认历史因子为无
			baseLineStudyFormBatch.setHistoryHeft(0);
			// 默认状态为未学习
			baseLineStudyFormBatch.setStatus(0);
			// 设置效果模式
			baseLineStudyFormBatch.setMax(true);
			baseLineStudyFormBatch.setEffectMode(0);
		}
	}

	/**
	 * 根据时期获取时间戳
	 * 
	 * @param time
	 *             时间字符串
	 * @return 时间戳
	 */
	private long getTimeInMillis(String time) {
		// Null, empty or unparseable text yields 0. A start of 0 then fails the not-before-now
		// check, and an end of 0 fails the start-before-end check.
		if (time == null || time.length() == 0) {
			return 0;
		}
		// A new formatter is built on every call because SimpleDateFormat is not thread-safe.
		// Parsing uses the JVM default time zone.
		SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = formate.parse(time.trim());
			return date.getTime();
		} catch (ParseException ex) {
			return 0;
		}
	}

	/**
	 * 获取当前时间戳
	 * 
	 * @return 当前时间戳
	 */
	private long getCurrentTimeMills() {
		// Gives the same value as System.currentTimeMillis(); the Calendar round trip does not
		// change it.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		return calendar.getTimeInMillis();
	}
	
	
    /**
     * 批量启动基线
     */
    public void startBaselineTaskBatch() {
        // Checks the whole batch once, then handles each zone on its own. Ids are parsed and
        // checked for access, the shared time window must pass four rules, and each zone gets its
        // own ZoneBaseLineStudyForm built from the batch values.
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();

        // Blank zoneIds is rejected before any parsing. Long.valueOf below throws
        // NumberFormatException for a non-numeric id.
        if (StringUtils.isBlank(zoneIds)) {
            logger.info("Failed to startBaselineTaskBatch : zoneIds is empty.");
            throw new LegoCheckedException(630114L);
        }
        String[] idStr = zoneIds.split(",");

        List<Long> zoneIds2Check = new ArrayList<>();
        for (int i = 0; i < idStr.length; i++) {
            Long zoneId01 = Long.valueOf(idStr[i]);
            zoneIds2Check.add(zoneId01);
        }
        // Checks the user's access to every zone as ZoneInfo objects before anything is read or
        // started.
        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        long currentTimeMills = getCurrentTimeMills();// 得到当前的时间
        long startServiceTimeMills = getTimeInMillis(baseLineStudyFormBatch.getStartTime());// 获取传入学习的开始时间
        long endServiceTimeMills = getTimeInMillis(newEndTime);// 获取传入学习的结束时间
        int cyc = baseLineStudyFormBatch.getCyc();
        ZoneInfoForm zoneInfoForm;
        StringBuilder zoneNames = new StringBuilder();
        String zoneId = null;
        // This first pass only gathers the zone descriptions, comma-joined, for the failure logs
        // of the time checks; the trailing comma is dropped after the loop.
        for (int i = 0; i < idStr.length; i++) {
            zoneId = idStr[i];
            logger.info("zoneId is :" + getcleanedMessage(zoneId));
            zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId));
            zoneNames.append(zoneInfoForm.getZoneDesc()).append(",");
        }
        zoneNames.deleteCharAt(zoneNames.length() - 1);
        // Example of the window rules with cyc 7: start one hour from now with end five days later
        // passes the first two checks and fails the third, since 5 days < 7 × 86,400,000 ms. An
        // end 400 days after the start fails the one-year rule instead; exactly 365 days is still
        // allowed.
        if (startServiceTimeMills < currentTimeMills) { // 开始时间必须大于当前时间
            logger.error("startTime:" + startServiceTimeMills + " currentTime:" + currentTimeMills);
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                "lego.dic.module.ddosApp", false, null,
                "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed", zoneNames.toString(),
                SysoplogLevel.normal.getValue(), false, null);
            throw new LegoCheckedException(630162L);
        }
        if (startServiceTimeMills > endServiceTimeMills) { // 开始时间必须小于结束时间
            logger.error("startTime:" + startServiceTimeMills + " newEndTime:" + endServiceTimeMills);
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                "lego.dic.module.ddosApp", false, null,
                "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed", zoneNames.toString(),
                SysoplogLevel.normal.getValue(), false, null);
            throw new LegoCheckedException(630169L);
        }
        // The product is computed as long, because NUM_86400000 is a Long, so it cannot overflow
        // for any int cycle.
        if (endServiceTimeMills - startServiceTimeMills < cyc * NUM_86400000) { // 开始和结束时间之差必须大于等于学习周期
            logger.error(
                "startTime:" + startServiceTimeMills + " newEndTime:" + endServiceTimeMills + " cycle:" + cyc);
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                "lego.dic.module.ddosApp", false, null,
                "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed", zoneNames.toString(),
                SysoplogLevel.normal.getValue(), false, null);
            throw new LegoCheckedException(630170L);
        }

        // 结束时间不能超过开始时间一年
        if (endServiceTimeMills > startServiceTimeMills + NUM_31536000000) {
            logger.error("startTime:" + startServiceTimeMills + " newEndTime:" + endServiceTimeMills);
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                "lego.dic.module.ddosApp", false, null,
                "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed", zoneNames.toString(),
                SysoplogLevel.normal.getValue(), false, null);
            throw new LegoCheckedException(630172L);
        }

        // These batch values are copied into every per-zone form; autoInure may be null.
        int historyHeft = baseLineStudyFormBatch.getHistoryHeft();
        Boolean autoInure = baseLineStudyFormBatch.getAutoInure();
        int effectMode = baseLineStudyFormBatch.getEffectMode();
        boolean isStartFail = false;
        for (int i = 0; i < idStr.length; i++) {
            String zoneId01 = idStr[i];
            logger.info("zoneId is :" + getcleanedMessage(zoneId01));
            ZoneInfoForm zoneInfoForm01 = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId01));
            String zoneName = zoneInfoForm01.getZoneDesc();
            // The field is reassigned for every zone. addOperateLogBatchStart reads the current
            // value, so the log for a zone must be written in the same iteration.
            baseLineStudyForm = new ZoneBaseLineStudyForm();
            IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
            ZonePolicyApplyForm zonePolicyApplyForm = (ZonePolicyApplyForm) zonePolicyApplyService
                .query(Long.valueOf(zoneId01));

            baseLineStudyForm.setCyc(cyc);
            baseLineStudyForm.setHistoryHeft(historyHeft);
            baseLineStudyForm.setAutoInure(autoInure);
            baseLineStudyForm.setEffectMode(effectMode);
            baseLineStudyForm.setStartTime(baseLineStudyFormBatch.getStartTime());
            baseLineStudyForm.setNewStartTime(baseLineStudyFormBatch.getStartTime());
            baseLineStudyForm.setZoneId(Long.valueOf(zoneId01));
            baseLineStudyForm.setNewEndTime(newEndTime);
            baseLineStudyForm.setName("BatchAddTask");
            baseLineStudyForm.setStartMode(1);
            baseLineStudyForm.setStopMode(1);

            // 在开始基线前首先判断问题域的状态是否是已发布
            if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState())) {
                // 若问题域的状态非“已发布”，则设置该基线学习的状态为异常
                baseLineStudyForm.setStatus(0);

                // A zone whose policy is not deployed does not stop the batch. Its form gets
                // status 0 and is not submitted, and the error 630147 is thrown only after all
                // zones are handled.
                isStartFail = true;
            } else {
                baseLineStudyForm.setStatus(1);

                // 不支持5分钟以下的基线学习
                List<ZoneBaseLineStudyForm> zoneBaseLineStudyForms = baseLineStudyService
                    .queryBaselineTaskByZoneId(Long.parseLong(zoneId01));
                // Both times are parsed again from the per-zone copy, which holds the batch
                // values.
                long newStartTime = getTimeInMillis(baseLineStudyForm.getNewStartTime());
                long newEndTime01 = getTimeInMillis(baseLineStudyForm.getNewEndTime());
                // A window under five minutes ends the whole batch with "less5min". Integer
                // division truncates, so 4 minutes 59 seconds counts as 4.
                if ((newEndTime01 - newStartTime) / 1000 / 60 < 5) {
                    responseResult("less5min");
                    return;
                }

                int count = 0;
                // 先做非空判断，再判断集合是否为空
                if (null != zoneBaseLineStudyForms && !zoneBaseLineStudyForms.isEmpty()) {
                    // 基线任务数达到上限
                    if (zoneBaseLineStudyForms.size() >= 10) {
                        // A zone that already has 10 or more tasks ends the batch with "maxvalue".
                        // Zones handled earlier keep the tasks already started for them.
                        logger.info("zoneBaseLineStudys's number over ten");
                        responseResult("maxvalue");
                        systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                            "lego.dic.module.ddosApp", false, null,
                            "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                            zoneInfoForm01.getZoneName(), SysoplogLevel.normal.getValue(), false,
                            null);
                        return;
                    }
                    // A new task starts only when count reaches the list size, which happens on
                    // the last element once every existing task has a status other than 1. If any
                    // task is still active, this zone starts nothing. The overlap test then uses
                    // the window of that last task only.
                    for (int j = 0; j < zoneBaseLineStudyForms.size(); j++) {
                        long startTime = getTimeInMillis(zoneBaseLineStudyForms.get(j).getNewStartTime());
                        long endTime = getTimeInMillis(zoneBaseLineStudyForms.get(j).getNewEndTime());

                        if (!zoneBaseLineStudyForms.get(j).getStatus().equals(1)) {
                            count++;
                            // 基线任务都是关闭的
                            if (count == zoneBaseLineStudyForms.size()) {
                                // Two windows overlap when each starts no later than the other
                                // ends. New [10,20] against old [15,30] overlaps, since 20 ≥ 15
                                // and 10 ≤ 30, and is rejected with 630168.
                                if (newEndTime01 >= startTime && newStartTime <= endTime) {
                                    throw new LegoCheckedException(630168L);
                                }

                                // The study task is created first and its id is handed to the data
                                // service. If that update fails, the zone's task is deleted again
                                // and the batch stops with 630155.
                                Long studyId = baseLineStudyService.startBaselineTask(baseLineStudyForm);
                                if (!baseLineDataService.modifyBaseLineTask(Long.valueOf(zoneId01), true,
                                    TimeTransferUtil.transferlong2String(System.currentTimeMillis()),
                                    baseLineStudyForm.getCyc(), studyId)) {
                                    baseLineStudyService.deleteBaseLineTask(baseLineStudyForm.getZoneId());
                                    systemOpeLog(
                                        "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                                        "lego.dic.module.ddosApp", false, null,
                                        "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                                        this.zoneInfoForm.getZoneName(), SysoplogLevel.normal.getValue(), false,
                                        null);

                                    throw new LegoCheckedException(630155L);
                                }
                            }
                        }
                    }
                } else {
                    // 该问题域下尚无基线任务
                    Long studyId = baseLineStudyService.startBaselineTask(baseLineStudyForm);
                    // A zone with no tasks starts directly, with the same undo on a failed data
                    // update.
                    if (!baseLineDataService.modifyBaseLineTask(Long.valueOf(zoneId01), true,
                        TimeTransferUtil.transferlong2String(System.currentTimeMillis()),
                        baseLineStudyForm.getCyc(), studyId)) {
                        baseLineStudyService.deleteBaseLineTask(baseLineStudyForm.getZoneId());
                        systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                            "lego.dic.module.ddosApp", false, null,
                            "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                            this.zoneInfoForm.getZoneName(), SysoplogLevel.normal.getValue(), false,
                            null);

                        throw new LegoCheckedException(630155L);
                    }
                }
                // 当开启的时候记日志
                if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState())) {
                    // 未能成功发布策略,给出提示
                    logger.error("startBaselineTaskBatch error,zoneid=" + zoneId01 + getText("lego.err.630147"));
                } else {
                    // 在开启的时候需要记录操作日志
                    addOperateLogBatchStart(zoneName);
                }
            }
        }

        // Thrown after the loop, so deployed zones in the same batch still get their tasks.
        if (isStartFail) {
            // 所有问题域处理完后再抛出启动失败错误
            throw new LegoCheckedException(630147L);
        }

        // Reached only when no zone ended the batch early.
        responseResult("success");
    }


    /**
     * 写批量启动基线的操作日志
     *
     * @param zoneName 问题域名称
     */
    private void addOperateLogBatchStart(String zoneName) {
        // Reads the per-zone form that the caller's current iteration left in baseLineStudyForm.
        String name = baseLineStudyForm.getName();
        int cyc = baseLineStudyForm.getCyc();
        String startTime = baseLineStudyForm.getStartTime();
        int historyHeft = baseLineStudyForm.getHistoryHeft();
        int effectMode = baseLineStudyForm.getEffectMode();
        String mode = "";
        // effectMode 0 maps to the always-apply key and any other value to the suggestion key. The
        // mode is shown in the log only when autoInure is true.
        if (effectMode == 0) {// 自动生效
            mode = "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.always";
        } else { // 仅给建议
            mode = "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.suggestion";
        }

        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask");
        sysOptLog.setModule("lego.dic.module.ddosApp");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(1);
        sysOptLog.setTarget(zoneName);

        // Both branches use the same detail key; the last parameter is either the mode or the
        // fixed "unautoInure" key.
        if (baseLineStudyForm.getAutoInure() != null && baseLineStudyForm.getAutoInure()) {// 基线学习选中自动生效
            sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask");
            String[] detailPara = {name, String.valueOf(cyc), startTime, String.valueOf(historyHeft), mode};
            sysOptLog.setDetailPara(detailPara);
        } else {// 若未选中自动生效，日志中不需要显示生效方式参数
            sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask");
            String[] detailPara = {name, String.valueOf(cyc), startTime, String.valueOf(historyHeft),
                "com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure"};
            sysOptLog.setDetailPara(detailPara);
        }
        saveOperateLog(sysOptLog);
    }


    /**
     * 批量停止基线
     */
    public void stopBaselineTaskBatch() {

        // Checks access to all listed zones, then for each zone stops every task whose status is 1
        // and writes a stop log for it.
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();

        if (StringUtils.isBlank(zoneIds)) {
            logger.info("Failed to stopBaselineTaskBatch : zoneIds is empty.");
            throw new LegoCheckedException(630114L);
        }
        // Same id parsing and blank check as the start action; a non-numeric id throws
        // NumberFormatException.
        String[] idStr = zoneIds.split(",");

        List<Long> zoneIds2Check = new ArrayList<>();
        for (int i = 0; i < idStr.length; i++) {
            Long zoneId01 = Long.valueOf(idStr[i]);
            zoneIds2Check.add(zoneId01);
        }
        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        for (int i = 0; i < idStr.length; i++) {
            String zoneId01 = idStr[i];
            logger.info("baseLineStudy stop zoneId:" + getcleanedMessage(zoneId01));
            ZoneInfoForm zoneInfoForm01 = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId01));
            String zoneName = zoneInfoForm01.getZoneDesc();
            // The deploy state decides below whether an active task may be stopped.
            ZonePolicyApplyForm zonePolicyApplyForm = (ZonePolicyApplyForm) zonePolicyApplyService
                .query(Long.valueOf(zoneId01));
            // 查询该问题域下的所有学习任务
            List<ZoneBaseLineStudyForm> zoneBaseLineStudyForms = baseLineStudyService
                .queryBaselineTaskByZoneId(Long.parseLong(zoneId01));

            // 先做非空判断，再判断集合是否为空
            if (null != zoneBaseLineStudyForms && !zoneBaseLineStudyForms.isEmpty()) {
                // 集合中可能存在空元素，所以进行增强for的非空元素判断
                for (ZoneBaseLineStudyForm baseLineStudyForm01 : zoneBaseLineStudyForms) {

                    // Non-null tasks whose status is not 1 are logged and skipped. Active tasks
                    // are stopped only when the zone's deploy state is not UNDEPLOY.
                    if (null != baseLineStudyForm01
                        && 1 != baseLineStudyForm01.getStatus().intValue()) {
                        logger.error("stopBaselineTaskBatch error,zoneid=" + zoneId01 + getText("lego.err.630141"));
                        // 非开启状态则进行下条记录
                        continue;
                    }
                    // 策略未处于取消发布状态时才停止学习任务
                    if (baseLineStudyForm01 != null
                        && !"UNDEPLOY".equals(zonePolicyApplyForm.getDeployState())) {
                        // 将学习任务置为停止状态
                        baseLineStudyForm01.setStatus(0);
                        // The stop time also becomes the new end time, so the stored window closes
                        // at the moment of stopping.
                        baseLineStudyForm01.setStopTime(TimeTransferUtil.transferlong2String(System.currentTimeMillis()));
                        baseLineStudyForm01.setNewEndTime(baseLineStudyForm01.getStopTime());
                        // 先停止以前发布的旧的活动基线学习
                        if (!baseLineDataService.modifyBaseLineTask(Long.valueOf(zoneId01), false,
                            TimeTransferUtil.transferlong2String(System.currentTimeMillis()),
                            baseLineStudyForm01.getCyc(), baseLineStudyForm01.getStudyId())) {
                            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.batchStopBaselineTask",
                                "lego.dic.module.ddosApp", false, null,
                                "com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask.failed",
                                zoneName, SysoplogLevel.normal.getValue(), false, null);
                            // A failed data update aborts the whole batch with 630132; zones
                            // stopped earlier in the loop stay stopped.
                            throw new LegoCheckedException(630132L);
                        }
                        // The stopped form returned by the service replaces the field that
                        // addOperateLogBatchStop reads.
                        baseLineStudyForm = baseLineStudyService.stopBaselineTask(baseLineStudyForm01);
                        // Copies the task's new status, which is 0 at this point, into the batch
                        // form.
                        baseLineStudyFormBatch.setStatus(baseLineStudyForm01.getStatus());
                    }
                    // 在停止基线学习的时候要记录操作
                    addOperateLogBatchStop(zoneName);
                }
            }
        }
        responseResult("success");

    }


    /**
     * 记录批量停止任务的操作日志
     *
     * @param zoneName 问题域名称
     */
    private void addOperateLogBatchStop(String zoneName) {
        // Same layout as the start log, but it reports the stop time; baseLineStudyForm must
        // already hold the stopped task.
        String name = baseLineStudyForm.getName();
        int cyc = baseLineStudyForm.getCyc();
        String stopTime = baseLineStudyForm.getStopTime();
        int historyHeft = baseLineStudyForm.getHistoryHeft();
        int effectMode = baseLineStudyForm.getEffectMode();
        String mode = "";
        if (effectMode == 0) {// 自动生效
            mode = "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.always";
        } else { // 仅给建议
            mode = "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.suggestion";
        }

        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.batchStopBaselineTask");
        sysOptLog.setModule("lego.dic.module.ddosApp");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(1);
        sysOptLog.setTarget(zoneName);

        if (baseLineStudyForm.getAutoInure() != null && baseLineStudyForm.getAutoInure()) {// 基线学习选中自动生效
            sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask");
            String[] detailPara = {name, String.valueOf(cyc), stopTime, String.valueOf(historyHeft), mode};
            sysOptLog.setDetailPara(detailPara);
        } else {// 若未选中自动生效，日志中不需要显示生效方式参数
            sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask");
            String[] detailPara = {name, String.valueOf(cyc), stopTime, String.valueOf(historyHeft),
                "com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure"};
            sysOptLog.setDetailPara(detailPara);
        }
        saveOperateLog(sysOptLog);
    }


	// Builds devicesAndGroups for the edit page from the zone's device bindings that the current
	// user may see. Devices in a defense group come first, sorted by group name, followed by
	// ungrouped devices in service order. Bindings whose device no longer resolves are skipped,
	// and only the first group of a device is shown.
	private void initDevicesAndGroups() {
		IDefendGroupService defendGroupService = ZoneReferUtil
				.getDefendGroupService();
		IAticDeviceService aticDeviceService = ZoneReferUtil
				.getFirewallService();
		List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();
		List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
		AticDevice ne;
		DeviceAndGroup device = null;
		IZoneDeviceService zoneDeviceService = ZoneReferUtil
				.getZoneDeviceService();
		User currentUser = (User) ServletActionContext.getRequest()
				.getSession().getAttribute("currentUser");
		// The user must have access to the zone's moId before its devices are listed.
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		// The user id and the admin flag (the text "true" in any case) go to the query.
		List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceService
				.queryZoneDeviceFormsByZoneID(zoneId,
						currentUser.getUserID(),
						"true".equalsIgnoreCase(currentUser.getIsAdmin()));
		if (!zoneDeviceFormsList.isEmpty()) {
			for (ZoneDeviceForm zoneDeviceForm : zoneDeviceFormsList) {
				ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
				if (null != ne) {
					List<DefendGroupForm> defendGroupFormList = defendGroupService
							.getDefendGroupFormListByDevId(zoneDeviceForm
									.getDeviceId());

					device = new DeviceAndGroup();
					device.setId(ne.getMoId());
					device.setDeviceName(ne.getName());
					device.setIpAddress(ne.getIpAddress());
					device.setDeviceState(String.valueOf(aticDeviceService
							.getStatusByMoid(ne.getMoId())));
					// A binding without a VPN shows empty text.
					device.setDeviceVpn(null != zoneDeviceForm.getVpnName() ? zoneDeviceForm
							.getVpnName() : "");
					device.setDeviceStateVal(getDeviceStateVal(aticDeviceService
							.getStatusByMoid(ne.getMoId())));
					device.setDdosType(ne.getDdosType());
					// An empty group list puts the device in the ungrouped part with an empty
					// group name.
					if (defendGroupFormList.isEmpty()) {
						device.setDefGroupName("");
						devicesSimple.add(device);
					} else {
						device.setDefGroupName(defendGroupFormList.get(0)
								.getGroupName());
						devicesInGroup.add(device);
					}
				}
			}
			// Only the grouped part is sorted; the ungrouped devices keep the order of the
			// bindings.
			Collections.sort(devicesInGroup, comparator1);
		}
		devicesAndGroups = new ArrayList<DeviceAndGroup>();
		devicesAndGroups.addAll(devicesInGroup);
		devicesAndGroups.addAll(devicesSimple);
	}


	// Loads the zone, then checks the user's access on its moId. A zone that is not found raises
	// 570609.
	private void initZoneInfoForm() {
		zoneService = ZoneUtil.getZoneService();
		zoneInfoForm = zoneService.getById(zoneId);

		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);

		if (zoneInfoForm == null) {
			logger.error("modify zone error, zone info has not been existed. zoneId = "
					+ zoneId);
			throw new LegoCheckedException(570609L);
		}
		// The password leaves the form here and waits in the session until saveZoneInfoAndIp
		// restores it.
		portalPass = zoneInfoForm.getPassword();
		getSession().setAttribute("portalPass" + zoneId, portalPass);
		zoneInfoForm.setPassword("");
		// Entries flagged as deleted move out of the visible lists into the pending-delete lists.
		// The IP ones are then stored in the session as deleteListIp and deleteIpIdList for the
		// save step.
		deleteIpListByFlag();
		deletePortMapListByFlag();
		HttpServletRequest request = fetchRequest();
		// The zone type is also exposed as a request attribute for the page.
		request.setAttribute("zoneType", zoneInfoForm.getZoneType());
		request.getSession().setAttribute("deleteListIp",
				deleteZoneListIpFormList);
		request.getSession().setAttribute("deleteIpIdList", deleteZoneIpIdList);
	}


	// Entries with deleteFlag 1 are pending deletions. They leave the visible list but stay in
	// deleteZoneListIpFormList, which the save appends again so they reach the service. removeAll
	// matches with the form's equals.
	private void deleteIpListByFlag() {
		List<ZoneListIpForm> zoneListIpForms = zoneInfoForm
				.getZoneListIpFormList();
		if (null != zoneListIpForms) {
			for (ZoneListIpForm zForm : zoneListIpForms) {
				if (null != zForm.getDeleteFlag()
						&& 1 == zForm.getDeleteFlag()) {
					deleteZoneListIpFormList.add(zForm);
				}
			}
			zoneListIpForms.removeAll(deleteZoneListIpFormList);
			zoneInfoForm.setZoneListIpFormList(zoneListIpForms);
		}
	}


	// Same split for port mappings. Unlike the IP list, the pending port-map deletions stay in the
	// field and are not stored in the session here.
	private void deletePortMapListByFlag() {
		List<ZonePortMapForm> zoneListPortMapForms = zoneInfoForm
				.getZonePortMapFormList();
		if (null != zoneListPortMapForms) {
			for (ZonePortMapForm zForm : zoneListPortMapForms) {
				if (null != zForm.getDeleteFlag()
						&& 1 == zForm.getDeleteFlag()) {
					deleteZonePortMappingFormList.add(zForm);
				}
			}
			zoneListPortMapForms.removeAll(deleteZonePortMappingFormList);
			zoneInfoForm.setZonePortMapFormList(zoneListPortMapForms);
		}
	}


	/**
	 * 方法名称: saveZone <br/>
	 * 功能描述: 安全区域保存<br/>
	 */
	public void saveZone() {
		// Field checks come first, then the cap of 10,000 zones on the full zone list. The cap is
		// answered with a localized message rather than an exception.
		checkBeforeAdd();
		IZoneService zoneServicess = ZoneReferUtil.getZoneService();
		List<ZoneInfoForm> list = zoneServicess.getAll();
		if (!list.isEmpty()) {
			if (list.size() >= 10000) {
				responseResult(getText("com.hs.vsm.secservice.ddos.policy.zone.max.num"));
				return;
			}
		}
		createZone();
	}


	// Name and description must be non-null here, since trim is called on them. The checks run on
	// the trimmed copies while the form keeps the submitted text.
	private void checkBeforeAdd() {
		String zoneName = zoneInfoForm.getZoneName().trim();
		String zoneDesc = zoneInfoForm.getZoneDesc().trim();
		String zoneContact = zoneInfoForm.getContact();
		if (!PolicyUtil.isNull(zoneDesc) && !PolicyUtil.isNull(zoneName)) {
			if (zoneName.length() > 32) {
				throw new LegoCheckedException(570655L);
			}
			if (zoneDesc.length() > 64) {
				throw new LegoCheckedException(570656L);
			}
			// Name: at most 32 characters, starting with a letter followed by word characters. It
			// may not be exactly default or admin, nor null in any letter case; zone_1 passes and
			// 1zone fails.
			String zoneNameRegex = "^(?!default$)(?!(?i)null$)(?!admin$)[a-zA-Z]{1}\\w*$";
			// Description: at most 64 characters from word characters, CJK ideographs
			// U+4E00–U+9FA5 and the listed punctuation, and not null in any case. Inside the
			// class, | is a literal character too.
			String zoneDescRegex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|(|^|)|.|+|}|{]*$";
			if (!zoneDesc.matches(zoneDescRegex)
					|| !zoneName.matches(zoneNameRegex)) {
				throw new LegoCheckedException(570505L);
			}
			// An optional contact may have at most 30 characters.
			if (!PolicyUtil.isNull(zoneContact) && zoneContact.length() > 30) {
				throw new LegoCheckedException(670726L);
			}
		} else {
			logger.error("deviceNames or zoneName is null");
			throw new LegoCheckedException(570505L);
		}
	}


	private void createZone() {
		// Starts at 0, so the catch blocks have an id to delete even when nothing was saved yet.
		Long zoneId01 = 0l;
		try {
			// Access is checked on every selected device, including the devices expanded from
			// defense groups.
			List<Long> moIdList = splitDeviceIds();
			BisUtil.checkUserSecurity(moIdList);
			// The pre-checks reply with a message and save nothing, and the first matching rule
			// wins. A default zone may not take a device already in a default zone; deploy,
			// template, capture and divert need a device; capture needs an online collector for
			// every device; the template must fit the device types; capture or divert may not go
			// to an all-NFA selection; and the divert and capture task counts are capped.
			if (isDeviceSelected() && isDefaultZone()
					&& isDeviceDefaultZoneEnabled()) {
				// 防护组关联设备默认区域并且下发
				responseResult(getText("com.hs.vsm.secservice.ddos.policy.device.rel.defaultzone"));
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
						"lego.dic.module.ddosApp", false, null,
						"com.hs.vsm.secservice.ddos.policy.device.rel.defaultzone",
						zoneInfoForm.getZoneName(),
						SysoplogLevel.normal.getValue(), false, null);
				return;
			}
			if (!isDeviceSelected() && isDeploy()) {
				// 未选择关联设备但配置了下发直接返回
				responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.deploy.but.no.ne"));
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
						"lego.dic.module.ddosApp", false, null,
						"com.hs.vsm.secservice.ddos.quickaddzone.ne.deploy.but.no.ne",
						zoneInfoForm.getZoneName(),
						SysoplogLevel.normal.getValue(), false, null);
				return;
			} else if (!isDeviceSelected() && isTemplateSelected()) {
				// 未选择关联设备但选择了概要计算模板直接返回
				responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.template.but.no.ne"));
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
						"lego.dic.module.ddosApp", false, null,
						"com.hs.vsm.secservice.ddos.quickaddzone.ne.template.but.no.ne",
						zoneInfoForm.getZoneName(),
						SysoplogLevel.normal.getValue(), false, null);
				return;
			} else if (!isDeviceSelected() && isZoneAttackPcapEnable()) {
				// 未选设备但配置了攻击取证直接返回
				responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.pcap.but.no.ne"));
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
						"lego.dic.module.ddosApp", false, null,
						"com.hs.vsm.secservice.ddos.quickaddzone.ne.pcap.but.no.ne",
						zoneInfoForm.getZoneName(),
						SysoplogLevel.normal.getValue(), false, null);
				return;
			} else if (isZoneAttackPcapEnable()
					&& !isDeviceCollectorAssociated()) {
				// 开启攻击取证但设备没有关联采集器
				responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.nocollector"));
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
						"lego.dic.module.ddosApp", false, null,
						"com.hs.vsm.secservice.ddos.quickaddzone.ne.nocollector",
						zoneInfoForm.getZoneName(),
						SysoplogLevel.normal.getValue(), false, null);
				return;
			} else if (isZoneAttackPcapEnable()
					&& !isDeviceCollectorOnline()) {
				// 设备关联的采集器离线
				responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.collectoroffline"));
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
						"lego.dic.module.ddosApp", false, null,
						"com.hs.vsm.secservice.ddos.quickaddzone.ne.collectoroffline",
						zoneInfoForm.getZoneName(),
						SysoplogLevel.normal.getValue(), false, null);
				return;
			} else if (!isDeviceSelected() && isDiversionSelected()) {
				// 未选择关联设备但选择了配置牵引策略
				responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.divert.but.no.ne"));
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
						"lego.dic.module.ddosApp", false, null,
						"com.hs.vsm.secservice.ddos.quickaddzone.ne.divert.but.no.ne",
						zoneInfoForm.getZoneName(),
						SysoplogLevel.normal.getValue(), false, null);
				return;
			} else if (!isDevTypeEqualsTemplate()) {
				responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.template.devtype.not.same"));
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
						"lego.dic.module.ddosApp", false, null,
						"com.hs.vsm.secservice.ddos.quickaddzone.ne.template.devtype.not.same",
						zoneInfoForm.getZoneName(),
						SysoplogLevel.normal.getValue(), false, null);
				return;
			} else if( (isZoneAttackPcapEnable() || isDiversionSelected()) && isNFAOrNot()){
				//安全区域配置了攻击取证和/或牵引，同时关联了NFA设备
				responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.customzone.association.NFA"));
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
						"lego.dic.module.ddosApp", false, null,
						"com.hs.vsm.secservice.ddos.quickaddzone.customzone.association.NFA",
						zoneInfoForm.getZoneName(),
						SysoplogLevel.normal.getValue(), false, null);
				return;
			}else if (isDiversionSelected() && !checkDiverTaskCount()) {
				responseResult("574001");
				return;
			} else if (isZoneAttackPcapEnable() && !checkPacketTaskCount()) {
				// The capture-count branch logs its failure but writes no operation log.
				logger.error("packetTaskNum more than 10000.");
				responseResult("574002");
				return;
			}

			// A null result means saveZoneInfoAndIp has already replied with a validation message,
			// so nothing more is sent.
			zoneId01 = saveZoneInfoAndIp();
			if (null == zoneId01) {
				return;
			}

			// The policy and its device bindings are saved before template, capture and divert,
			// because saveDivertTask reads the zone's device bindings and the bindings are passed
			// to savePolicy here.
			this.saveZonePolicy(zoneId01);

			logger.info("save zone success");
			if (isTemplateSelected()) {
				this.saveZoneService(zoneId01);
				logger.info("save zone service success");
			}
			if (isZoneAttackPcapEnable()) {
				this.savePcapTask(zoneId01);
				logger.info("save zone pcap task success");
			}
			if (isDiversionSelected()) {
				this.saveDivertTask(zoneId01);
				logger.info("save zone divert task success");
			}
			// A failed deploy does not undo the save: the zone stays and the reply, prefixed with
			// @CSDF@, lists the message of each failed device.
			if (isDeploy()) {
				// 业务下发
				this.deploy(zoneId01);
				String msg = getDeployMessage(zoneId01);
				if (!msg.isEmpty()) {
					responseResult("@CSDF@"
							+ getText("com.hs.vsm.secservice.ddos.quickaddzone.create.success.deploy.failed")
							+ htmlEncodeCore(msg));
					logger.info("zone deploy failed. " + msg);
					systemOpeLog(
							"com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
							"lego.dic.module.ddosApp", false, null,
							"com.hs.vsm.secservice.ddos.quickaddzone.create.success.deploy.failed",
							zoneInfoForm.getZoneName(),
							SysoplogLevel.normal.getValue(), false, null);
					return;
				}
				logger.info("zone deploy success");
				// Divert and capture tasks start only after a deploy without device errors; a
				// failure there throws and the catch deletes the zone.
				this.startDivertOrNot(zoneId01);
				this.startPcapTask(zoneId01);
				logger.info("start pcap task success");
			}
			// flag 1 selects the create wording in addOperateLogAdd.
			this.addOperateLog(zoneId01, 1);
			// The return value of the rule update is not checked; a failure is already recorded in
			// the operation log.
			this.saveDefenseRuleRelation();
			responseResult("success");
		} catch (LegoCheckedException e) {
			// A checked failure after the pre-checks deletes the zone (id 0 if nothing was saved)
			// and replies with the localized error text for its code.
			deleteZone(zoneId01);
			logger.error("save zone/ip/deploy/pcap/divert failed, "
					+ e.getMessage());
			systemOpeLog(
					"com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
					"lego.dic.module.ddosApp", false, null, null,
					zoneInfoForm.getZoneName(),
					SysoplogLevel.normal.getValue(), false, e);
			responseResult(getText("lego.err." + e.getErrorCode()));
		} catch (Exception e) {
			// Other exceptions get the same cleanup and log, then are rethrown wrapped in
			// LegoUncheckedException.
			deleteZone(zoneId01);
			logger.error("save zone/ip/deploy/pcap/divert failed, "
					+ e.getMessage());
			systemOpeLog(
					"com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
					"lego.dic.module.ddosApp", false, null, null,
					zoneInfoForm.getZoneName(),
					SysoplogLevel.normal.getValue(), false, e);
			throw new LegoUncheckedException(e);
		}
	}


	/**
	 * 所选设备是否全部为 NFA 设备（设备类型 8 或 9）
	 */
	private boolean isNFAOrNot() {
		// True when every selected device has type 8 or 9. With no devices both counts are 0, so
		// the result is also true; the callers only reach it once devices are required.
		List<Long> deviceIdList01 = splitDeviceIds();
		List<Integer> listnfa = new ArrayList<Integer>();
		IAticDeviceService aticDeviceService = ZoneReferUtil
				.getFirewallService();
		for (Long deviceId01 : deviceIdList01) {
			AticDevice device = aticDeviceService.getDeviceByMoid(deviceId01);
			if ((8==device.getDeviceType()) || (9==device.getDeviceType()) ) {
				listnfa.add(device.getDeviceType());
			}
		}
		return deviceIdList01.size() == listnfa.size();
	}


	// Only a non-empty session divert list starts the zone's divert tactics.
	private void startDivertOrNot(long zoneId01) {
		if (isDiversionSelected()) {
			this.startDivertTask(zoneId01);
			logger.info("start divert task success");
		}
	}


	// Joins, without a separator, one message per device whose deploy failed: "device:" plus the
	// localized text with its first $0 replaced by the error parameter. With key text "rule $0
	// rejected" and parameter acl1 it gives "fw1:rule acl1 rejected". An empty result means no
	// failures.
	private String getDeployMessage(Long zoneId01) {
		StringBuffer sb = new StringBuffer();
		List<ZoneDeviceDeployStatusForm> statusForms = ZoneReferUtil
				.getDeviceDeployStatus(zoneId01);
		if (statusForms != null && !statusForms.isEmpty()) {
			for (Iterator<ZoneDeviceDeployStatusForm> it = statusForms
					.iterator(); it.hasNext();) {
				ZoneDeviceDeployStatusForm form = it.next();
				if (!form.getDeployState()) {
					String errorMsgKey = form.getErrorMsgKey();
					String deviceName = form.getDeviceName();
					String errorMsg = getText(errorMsgKey);
					String errorParam = form.getErrorParam();
					errorMsg = (deviceName == null ? "" : deviceName + ":")
							+ errorMsg.replaceFirst("\\$0",
									errorParam == null ? "" : errorParam);
					sb.append(errorMsg);
				}
			}
		}
		return sb.toString();
	}


	// The page count serves as the number of divert tactics the user can see, and the number of
	// selected devices is added to it. 9,995 existing plus 6 devices gives 10,001 > 10,000, so a
	// failure log is written and false returned.
	private boolean checkDiverTaskCount() {
		IDivertForPolicy diverTacticsService = ZoneReferUtil
				.getDivertForPolicyService();
		Paging page;
		List<Long> deviceIdList01 = this.splitDeviceIds();
		page = diverTacticsService.queryByPage(createQueryMap(), this.getStart(),
				this.getPageSize());
		int diverTacticsListNum = page.getCount();
		if (diverTacticsListNum + deviceIdList01.size() > 10000) {
			logger.error("diverTactics_list_num exceed 10000, diverTactics_list_num="
					+ (diverTacticsListNum + deviceIdList01.size()));
			writeDivertSysLog();
			return false;
		}
		return true;
	}


	// Same limit for capture tasks: the existing count plus one per selected device may not exceed
	// 10,000.
	private boolean checkPacketTaskCount() {
		IPacketTaskService packetTaskService = ZoneReferUtil
				.getPacketTaskService();
		List<Long> deviceIdList01 = this.splitDeviceIds();
		Paging page;
		page = packetTaskService.queryByPage(createQueryMapToPackageTask(),
				this.getStart(), this.getPageSize());
		if (page.getCount() + deviceIdList01.size() > 10000) {
			return false;
		}
		return true;
	}


	// With no user in the session the map is empty and the query is not scoped to a user.
	private Map<String, String> createQueryMapToPackageTask() {
		Map<String, String> queryMap = new HashMap<String, String>();
		User currentUser = (User) this.getSession().getAttribute("currentUser");
		if (null != currentUser) {
			queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}
		return queryMap;
	}


	// Same field checks as saveZone, but without the zone-count check, since the zone already
	// exists.
	public void updateZone() {
		checkBeforeAdd();
		this.updateZoneByZoneId();
	}


    private void updateZoneByZoneId() {
        // Checks access to the zone as a ZoneInfo object before any other step.
        List<Long> zoneIdsToCheck = new ArrayList<Long>();
        zoneIdsToCheck.add(zoneId);
        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIdsToCheck);

        // A default zone is refused when a device newly added to it already belongs to a default
        // zone. excludeDeviceIdList ignores devices already bound to this zone, so an unchanged
        // default zone passes.
        if (isDefaultZone() && isDeviceDefaultZoneEnabled()) {

            responseResult(getText("com.hs.vsm.secservice.ddos.policy.device.rel.defaultzone"));
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                    "lego.dic.module.ddosApp", false, null,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail",
                    zoneInfoForm.getZoneName(), SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        else if(!isDeviceSelected()&&isDeploy()){
            responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.deploy.but.no.ne"));
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                    "lego.dic.module.ddosApp", false, null,
                    "com.hs.vsm.secservice.ddos.quickaddzone.ne.deploy.but.no.ne",
                    zoneInfoForm.getZoneName(), SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        try {
            // A second check covers the zone's moId and every selected device, including group
            // members.
            Long moId = ZoneBisUtil.getMoidByZoneid(zoneInfoForm.getZoneId());
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            List<Long> splitDeviceIds = splitDeviceIds();
            moIdList.addAll(splitDeviceIds);
            BisUtil.checkUserSecurity(moIdList);

            // zoneId is overwritten with the saved id; null means a validation reply was already
            // sent.
            zoneId = saveZoneInfoAndIp();
            if (null == zoneId) {
                return;
            }

            saveZonePolicy(zoneId);
            if (isDeploy()) {
                ArrayList<Long> deployMoIdList = new ArrayList<Long>();
                Long deployMoId = ZoneBisUtil.getMoidByZoneid(zoneId);
                deployMoIdList.add(deployMoId);
                // Deploying checks access on the zone's moId once more, and deploy repeats the
                // same check internally.
                BisUtil.checkUserSecurity(deployMoIdList);

                deploy(zoneId);
                String msg = getDeployMessage(zoneId);
                // An empty message or "--" counts as a deploy without device errors.
                if (msg.isEmpty() || "--".equals(msg)) {
                    logger.info("zone deploy success");
                } else {
                    responseResult("@CSDF@"
                            + getText("com.hs.vsm.secservice.ddos.quickaddzone.update.success.deploy.failed")
                            + htmlEncodeCore(msg));
                    logger.info("zone deploy failed. " + msg);
                    // A failed deploy still logs the update, then returns before the defense-rule
                    // relation is saved.
                    addOperateLog(zoneId, 2);
                    return;
                }

            }
            addOperateLog(zoneId, 2);
            saveDefenseRuleRelation();
            // Success replies differ: "deploysuccess" when deployment was requested,
            // "updatesuccess" otherwise.
            if (isDeploy()) {
                responseResult("deploysuccess");
            }
            else {
                responseResult("updatesuccess");
            }
        }
        catch (LegoCheckedException e) {
            // Unlike createZone, nothing is undone on failure; the zone keeps whatever was already
            // saved.
            logger.error("modify zone failed, " + e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                    "lego.dic.module.ddosApp", false, null, null, zoneInfoForm.getZoneName(),
                    SysoplogLevel.normal.getValue(), false, e);
            responseResult(getText("lego.err." + e.getErrorCode()));
        }
        catch (Exception e) {
            logger.error("save zone failed, " + e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                    "lego.dic.module.ddosApp", false, null, null, zoneInfoForm.getZoneName(),
                    SysoplogLevel.normal.getValue(), false, e);
            throw new LegoUncheckedException(e);
        }
    }


    /**
     * add operate log in update
     * @param zoneIdParam
     * @param flag
     */
    private void addOperateLog(Long zoneIdParam, int flag) {
        // add "add zone user summary" operate log
        addOperateLogAdd(zoneIdParam, flag);
        // add "deploy result" operate log
        if (isDeploy()) {
            // Per-device deploy results are logged only when deployment was requested; capture
            // tasks are logged in both cases.
            addOperateLogDeploy(zoneIdParam);
        }
        // add "pcap task" operate log
        addOperateLogPcap(zoneIdParam);
    }


    /**
     * add zone user summary operate log in update
     * @param zoneIdParam
     * @param flag:1 add,2 update
     */
    private void addOperateLogAdd(Long zoneIdParam, int flag) {
        // Reads the saved zone again, so the log shows the stored values rather than the submitted
        // ones.
        ZoneInfoForm zoneForm = ZoneReferUtil.getZoneInfoFrom(zoneIdParam);
        // Custom zones log the custom type key; every other type logs the default key.
        String zoneType = (ZoneConstants.ZONE_TYPE_CUSTOME.equals(zoneForm.getZoneType()))
                ? "atic.user.type.custome"
                : "atic.user.type.default";
        String zoneName = zoneForm.getZoneName();
        String zoneDesc = zoneForm.getZoneDesc();

        String deviceNames = ZoneReferUtil.getZoneDeviceNamesByZoneId(zoneIdParam);
        //get the object which composed of list of IP include and exclude string
        String[] ipAddressList = getIpAddressString(zoneForm.getZoneListIpFormList());
        // "-" stands for no VPN when argDeviceVpn is blank.
        String deviceVpns = "-";
        String devVpn;
        String[] deviceVpnList = null;
        StringBuilder vpn = new StringBuilder("");
        // argDeviceVpn is paired with the devices by position, and "-1" or blank shows as "-".
        // "vpnA,-1" builds "vpnA, -, ", and the last two characters are cut to give "vpnA, -".
        if (!ZoneUtil.isNull(argDeviceVpn)) {
            deviceVpnList = argDeviceVpn.split(",");
            int len = deviceVpnList.length;
            for (int i = 0; i < len; i++) {
                devVpn = deviceVpnList[i];
                if (!("-1".equals(devVpn.trim()) || "".equals(devVpn.trim()))) {
                    vpn.append(devVpn).append(", ");
                }
                else {
                    vpn.append("-").append(", ");
                }

            }
            if (len > 0) {
                // drop the trailing ", "
                int length = vpn.toString().length() - 2;
                deviceVpns = vpn.toString().substring(0, length);
            }
        }

        logger.info("operate log vpn=" + deviceVpns);
        SysOptLog sysOptLog = new SysOptLog();
        // flag 1 writes the add keys and any other value the update keys. Within each block the
        // detail key depends on which of the include (index 0) and exclude (index 1) IP strings
        // are non-empty.
        if (1 == flag) {
            sysOptLog.setOperation("atic.user.title.add");
            sysOptLog.setModule("lego.dic.module.AticZone");
            sysOptLog.setLevel(SysoplogLevel.normal.getValue());
            sysOptLog.setResult(1);
            sysOptLog.setTarget(zoneDesc);
            String[] detailPara;
            // Both kinds present: seven parameters including both IP strings.
            if (ipAddressList[0] != null && !ipAddressList[0].equals("")) {
                if (ipAddressList[1] != null && !ipAddressList[1].equals("")) {
                    sysOptLog.setDetail("atic.user.operaLog.addUseSummary.exclude");
                    detailPara = new String[] { zoneType, zoneName, zoneDesc, ipAddressList[0],
                            ipAddressList[1], deviceVpns, deviceNames };
                    sysOptLog.setDetailPara(detailPara);
                }
                else {
                    sysOptLog.setDetail("atic.user.operaLog.addUseSummary");
                    detailPara = new String[] { zoneType, zoneName, zoneDesc, ipAddressList[0],
                            deviceVpns, deviceNames };
                    sysOptLog.setDetailPara(detailPara);
                }
            }
            else if (ipAddressList[1] != null && !ipAddressList[1].equals("")) {
                sysOptLog.setDetail("atic.user.operaLog.addUseSummary.onlyExclude");
                detailPara = new String[] { zoneType, zoneName, zoneDesc, ipAddressList[1],
                        deviceVpns, deviceNames };
                sysOptLog.setDetailPara(detailPara);
            }
            else {
                sysOptLog.setDetail("atic.user.operaLog.addUseSummary.noIpAddress");
                detailPara = new String[] { zoneType, zoneName, zoneDesc, deviceVpns, deviceNames };
                sysOptLog.setDetailPara(detailPara);
            }
        }
        else {
            sysOptLog.setOperation("atic.user.title.update");
            sysOptLog.setModule("lego.dic.module.AticZone");
            sysOptLog.setLevel(SysoplogLevel.normal.getValue());
            sysOptLog.setResult(1);
            sysOptLog.setTarget(zoneDesc);
            String[] detailPara;
            if (ipAddressList[0] != null && !ipAddressList[0].equals("")) {
                if (ipAddressList[1] != null && !ipAddressList[1].equals("")) {
                    sysOptLog.setDetail("atic.user.operaLog.editUseSummary.exclude");
                    detailPara = new String[] { zoneType, zoneName, zoneDesc, ipAddressList[0],
                            ipAddressList[1], deviceVpns, deviceNames };
                    sysOptLog.setDetailPara(detailPara);
                }
                else {
                    sysOptLog.setDetail("atic.user.operaLog.editUseSummary");
                    detailPara = new String[] { zoneType, zoneName, zoneDesc, ipAddressList[0],
                            deviceVpns, deviceNames };
                    sysOptLog.setDetailPara(detailPara);
                }
            }
            else if (ipAddressList[1] != null && !ipAddressList[1].equals("")) {
                sysOptLog.setDetail("atic.user.operaLog.editUseSummary.onlyExclude");
                detailPara = new String[] { zoneType, zoneName, zoneDesc, ipAddressList[1],
                        deviceVpns, deviceNames };
                sysOptLog.setDetailPara(detailPara);
            }
            else {
                sysOptLog.setDetail("atic.user.operaLog.editUseSummary.noIpAddress");
                detailPara = new String[] { zoneType, zoneName, zoneDesc, deviceVpns, deviceNames };
                sysOptLog.setDetailPara(detailPara);
            }
        }
        saveOperateLog(sysOptLog);
    }


    /**
     * get and add deploy log,there maybe more than one log
     * because there maybe more than one device
     * @param zoneIdParam
     * @return always an empty string
     */
    private String addOperateLogDeploy(Long zoneIdParam) {
        // The result stays empty on every path.
        String result = "";
        ZoneInfoForm zoneForm = ZoneReferUtil.getZoneInfoFrom(zoneIdParam);
        String zoneDesc = zoneForm.getZoneDesc();
        // Only status rows for devices still bound to the zone are logged.
        List<Long> deviceIds = new ArrayList<Long>();
        List<ZoneDeviceForm> deviceForms = ZoneReferUtil.getZoneDeviceService()
                .queryZoneDeviceFormsByZoneID(zoneIdParam);
        if (null == deviceForms || deviceForms.isEmpty()) {
            return result;
        }
        for (ZoneDeviceForm deviceForm : deviceForms) {
            deviceIds.add(deviceForm.getDeviceId());
        }

        //get zone deploy status
        List<ZoneDeviceDeployStatusForm> statusForms = ZoneReferUtil.getDeviceDeployStatus(zoneIdParam);

        // One log line per bound device, written as success or failure according to its deploy
        // state.
        if (statusForms != null && !statusForms.isEmpty()) {
            for (Iterator<ZoneDeviceDeployStatusForm> it = statusForms.iterator(); it.hasNext();) {
                ZoneDeviceDeployStatusForm form = it.next();
                Long deviceId = form.getDeviceId();
                if (deviceId != null && deviceIds.contains(deviceId)) {
                    AticDevice securityNE = ZoneReferUtil.getDevice(deviceId);
                    int deviceType = securityNE.getDeviceType();
                    if (deviceType != 1 && deviceType != 8) {
                        // only device types 1 and 8 are logged here
                        continue;
                    }
                    String[] detailPara;
                    SysOptLog sysOptLog;

                    // Success writes one parameter (the device name); failure writes two (the
                    // device name and the message with $0 filled). Both use info level.
                    if (form.getDeployState()) {
                        String deviceName = securityNE.getName();
                        String[] detailParaPrefix = { deviceName };
                        //operate log 
                        detailPara = detailParaPrefix;
                        sysOptLog = new SysOptLog();
                        sysOptLog
                                .setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname");
                        sysOptLog.setModule("lego.dic.module.ddosApp");
                        sysOptLog.setLevel(SysoplogLevel.info.getValue());
                        sysOptLog.setResult(1);
                        sysOptLog.setTarget(zoneDesc);
                        sysOptLog
                                .setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.deploypanelname");
                        sysOptLog.setDetailPara(detailPara);
                        saveOperateLog(sysOptLog);
                    }
                    else {
                        String deviceName = securityNE.getName();
                        String errorMsgKey = form.getErrorMsgKey();
                        String errorMsg = getText(errorMsgKey);
                        String errorParam = form.getErrorParam();
                        errorMsg = errorMsg.replaceFirst("\\$0", errorParam == null ? "" : errorParam);
                        String[] detailParaPrefix = new String[] { deviceName, errorMsg };
                        //operate log 
                        detailPara = detailParaPrefix;
                        sysOptLog = new SysOptLog();
                        sysOptLog
                                .setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname");
                        sysOptLog.setModule("lego.dic.module.ddosApp");
                        sysOptLog.setLevel(SysoplogLevel.info.getValue());
                        sysOptLog.setResult(0);
                        sysOptLog.setTarget(zoneDesc);
                        sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail");
                        sysOptLog.setDetailPara(detailPara);
                        saveOperateLog(sysOptLog);
                    }

                }
            }

        }
        return result;
    }


    /**
     * need add task and run task
     * @param zoneIdParam
     */
    private void addOperateLogPcap(Long zoneIdParam) {
        // The zone description is used as the displayed zone name.
        ZoneInfoForm zoneForm = ZoneReferUtil.getZoneInfoFrom(zoneIdParam);
        String zoneName = zoneForm.getZoneDesc();

        IPacketTaskService service = ZoneReferUtil.getPacketTaskService();
        // One add entry per capture task of the zone, plus a start entry when deployment was
        // requested.
        List<PacketTaskForm> list = service.getAllByZoneId(zoneIdParam);
        if (null == list || list.isEmpty()) {
            return;
        }

        for (Iterator<PacketTaskForm> it = list.iterator(); it.hasNext();) {
            PacketTaskForm form = it.next();
            String pcapTaskName = form.getPcapTaskName();
            String deviceName = ZoneReferUtil.getDevice(form.getPcapDeviceId()).getName();
            String pcapTypeString = getPcapTypeString(form.getPcapType());
            // Math.scalb(1, n) gives 2 to the power n as a float, so the sampling value 10 set by
            // savePcapTask logs as "1024.0:1".
            String samplingPercent = Math.scalb(1,form.getSamplingPercent()) + ":1";
            String pcapNumber = form.getPcapNumber().toString();
            String[] detailPara = new String[] { pcapTaskName, deviceName, pcapTypeString, zoneName,
                    samplingPercent, pcapNumber };
            SysOptLog sysOptLog = new SysOptLog();
            //add pcap task
            sysOptLog.setOperation("atic.bis.pcap.task.add");
            sysOptLog.setModule("lego.dic.module.AticBis");
            sysOptLog.setLevel(SysoplogLevel.normal.getValue());
            sysOptLog.setResult(1);
            sysOptLog.setTarget(pcapTaskName);
            sysOptLog.setDetail("atic.bis.packetTask.addSummary.userPacket");
            sysOptLog.setDetailPara(detailPara);
            saveOperateLog(sysOptLog);

            //start pcap task
            if (isDeploy()) {
                // Matches createZone, which starts capture tasks only when deployment was
                // requested.
                String[] startPara = new String[] { pcapTaskName };
                SysOptLog pcapStartLog = new SysOptLog();
                pcapStartLog.setOperation("atic.bis.pcap.task.start");
                pcapStartLog.setModule("lego.dic.module.AticBis");
                pcapStartLog.setLevel(SysoplogLevel.normal.getValue());
                pcapStartLog.setResult(1);
                pcapStartLog.setTarget(pcapTaskName);
                pcapStartLog.setDetail("atic.bis.packetTask.runSummary");
                pcapStartLog.setDetailPara(startPara);
                saveOperateLog(pcapStartLog);
            }
        }

    }


    // 0 is global, 1 ACL, 2 attack and 3 abnormal; any other value gives an empty key, and a null
    // type throws on intValue.
    private String getPcapTypeString(Integer pcapType) {
        
        String pacapTypeString = "";
        if (pcapType.intValue() == 0) {
            pacapTypeString = "atic.bis.pcap.task.type.global";
        }
        else if (pcapType.intValue() == 1) {
            pacapTypeString = "atic.bis.pcap.task.type.acl";
        }
        else if (pcapType.intValue() == 2) {
            pacapTypeString = "atic.bis.pcap.task.type.attack";
        }
        else if (pcapType.intValue() == 3) {
            pacapTypeString = "atic.bis.pcap.task.type.abnormal";
        }
        return pacapTypeString;
    }


    /**
     * write operate log with the current user, remote ip and date
     * @param log
     */
    private void saveOperateLog(SysOptLog log) {
        // Fills the operator from the session user, the terminal IP from the request and the
        // current date, then writes the entry. Callers set only the content fields.
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        log.setOperator(getUserName());
        //remote ip
        log.setTerminalIp(fetchRequest().getRemoteAddr());
        log.setDate(new Date());
        sysOptLog.writeOptLog(log);

    }


    /**
     * get the object which composed of list of
     * IP include and exclude string
     * @param zoneListIpForms
     * @return
     */
    private String[] getIpAddressString(List<ZoneListIpForm> zoneListIpForms) {
        StringBuffer zoneIpIncStrBuffer = new StringBuffer();
        StringBuffer zoneIpExcStrBuffer = new StringBuffer();
        if (zoneListIpForms != null && !zoneListIpForms.isEmpty()) {
            ZoneListIpForm zoneIpForm;
            int incCount = 0, excCount = 0;
            // ip type: 0 include, 1 exclude; mask type: 0 mask, 1 range
            for (int i = 0; i < zoneListIpForms.size(); i++) {
                zoneIpForm = zoneListIpForms.get(i);
                if (0 == zoneIpForm.getIpType()) {
                    // The separator goes before every entry except the first of its kind.
                    if (0 != incCount) {
                        zoneIpIncStrBuffer.append(';');
                    }
                    incCount++;
                    if (0 == zoneIpForm.getMaskType()) {
                        zoneIpIncStrBuffer.append(zoneIpForm.getZoneIp()).append('/');
                        zoneIpIncStrBuffer.append(zoneIpForm.getIntMask());
                    }
                    else if (1 == zoneIpForm.getMaskType()) {
                        zoneIpIncStrBuffer.append(zoneIpForm.getStartIp()).append('-');
                        zoneIpIncStrBuffer.append(zoneIpForm.getEndIp());
                    }
                }
                if (1 == zoneIpForm.getIpType()) {
                    if (0 != excCount) {
                        zoneIpExcStrBuffer.append(';');
                    }
                    excCount++;
                    if (0 == zoneIpForm.getMaskType()) {
                        zoneIpExcStrBuffer.append(zoneIpForm.getZoneIp()).append('/');
                        zoneIpExcStrBuffer.append(zoneIpForm.getIntMask());
                    }
                    else if (1 == zoneIpForm.getMaskType()) {
                        zoneIpExcStrBuffer.append(zoneIpForm.getStartIp()).append('-');
                        zoneIpExcStrBuffer.append(zoneIpForm.getEndIp());
                    }
                }
            }
        }
        return new String[] { zoneIpIncStrBuffer.toString(), zoneIpExcStrBuffer.toString() };

    }


    /**
     * detect device is selected or not
     * @return boolean
     */
    private boolean isDeviceSelected() {
        // Devices reached through groups count too, so a selected empty group alone counts as no
        // device.
        boolean ret = splitDeviceIds().isEmpty() ? false : true;
        return ret;
    }


    /**
     * check device selected, if selected device has associate to default zone
     * @return boolean
     */
    private boolean isDeviceDefaultZoneEnabled() {

        // get selected device ids
        List<Long> deviceIdList = excludeDeviceIdList();

        // Only devices not yet bound to this zone are checked, so editing a default zone does not
        // trip over its own devices.
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();

        // check selected devices if has defaultzone
        for (Long deviceId : deviceIdList) {
            // The first device that belongs to any default zone makes the result true.
            List<Long> zoneIdList = zoneDeviceService.getZonesByDevId(deviceId);
            if (hasDefaultZone(zoneIdList)) {
                return true;
            }
        }
        return false;
    }


    /**
     * exclude device id from current zone
     * @return List<Long>
     */
    private List<Long> excludeDeviceIdList() {

        // Works on a fresh list from splitDeviceIds, so removing from it does not touch any stored
        // state.
        List<Long> deviceIdList = splitDeviceIds();

        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();

        // exclude the devices already associated with the zone
        if (null != zoneId && zoneId > 0) {
            // A null or non-positive zoneId means a new zone, and nothing is excluded.
            List<Long> associatedDeviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zoneId);
            for (Iterator<Long> it = deviceIdList.iterator(); it.hasNext();) {
                Long deviceId = it.next();
                if (associatedDeviceIdList.contains(deviceId)) {
                    it.remove();
                }
            }
        }
        return deviceIdList;

    }


    /**
     * check zone list has contains default zone 
     * @param zoneIdList
     * @return boolean
     */
    private boolean hasDefaultZone(List<Long> zoneIdList) {
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        for (Iterator<Long> it = zoneIdList.iterator(); it.hasNext();) {
            Long zoneIdValue = it.next();
            // Returns at the first default zone found.
            if (zoneService.isDefaultZone(zoneIdValue)) {
                return true;
            }
        }
        return false;
    }


    /**
     * check zone type is default zone or not
     * @return boolean
     */
    private boolean isDefaultZone() {
        // Reads the type submitted in zoneInfoForm, not the stored zone.
        return ZoneConstants.ZONE_TYPE_DEFAULT.equals(zoneInfoForm.getZoneType());
    }


    /**
     * check template selected or not
     * @return boolean
     */
    private boolean isTemplateSelected() {
        // Template id 0 is the None entry that initZoneTemplate puts first.
        return 0 == templateId ? false : true;
    }


    /**
     * deploy is selected or not
     * @return boolean
     */
    private boolean isDeploy() {
        return deployFlag;
    }


    /**
     * check every selected device has an associated collector
     * @return boolean
     */
    private boolean isDeviceCollectorAssociated() {
        // Every selected device needs a collector; with no devices the result is true.
        List<Long> deviceIdList = splitDeviceIds();

        for (Long deviceId : deviceIdList) {
            Long collectorId = ZoneReferUtil.getICollectorDeviceService().getCollectorIdByDevId(
                    deviceId);
            if (null == collectorId) {
                return false;
            }
        }
        return true;

    }

	
	private boolean isDeviceCollectorOnline()
	{
		// Stops at the first device without a collector or whose collector status is not 1. Status
		// 1 means online.
		List<Long> deviceIdList01 = splitDeviceIds();
		Iterator<Long> it = deviceIdList01.iterator();
		while (it.hasNext())
		{
			Long deviceId01 = it.next();
			Long collectorId = ZoneReferUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceId01);
			if (null == collectorId)
			{
				logger.error("collectorId is null");
				return false;
			}
			CollectorInfo collector = ZoneReferUtil.getICollectorService().getCollectorInfo(collectorId);
			// 采集器状态 1 表示在线
			if (collector.getStatus() != 1)
			{
				return false;
			}
		}
		return true;
	}

	
	/**
     * @return the zoneAttackPcapEnable
     */
    private boolean isZoneAttackPcapEnable()
    {
        // Unboxing throws NullPointerException when the request did not bind zoneAttackPcapEnable;
        // addZone's initZonePcap sets it to false for the page.
        return zoneAttackPcapEnable.booleanValue();
    }

    
    /**
	 * 是否选择了引流
	 */
    @SuppressWarnings("unchecked")
    private boolean isDiversionSelected()
    {
    	// The divert list lives in the session and is filled by saveZoneSplitedIp, so diversion
    	// counts as selected whenever that list has entries.
    	List<DivertTacticsForm> divertFormList = (List<DivertTacticsForm>) getSessionZoneDivertIp();
    	if ((divertFormList == null) || divertFormList.isEmpty())
    	{
    		return false;
    	}
    	else
    	{
    		return true;
    	}
    }

    
    @SuppressWarnings("unchecked")
    private Long saveZoneInfoAndIp()
    {
    	// A null zoneId means create. An update arrives with zoneId set from the request.
    	boolean isAdd = (null == zoneId) ? true : false;
    	// validateZoneInfo throws on any invalid field and also sets zoneService, which the save
    	// below uses.
    	validateZoneInfo();
    	// The working lists come from the session: the current IP entries, the pending IP
    	// deletions and their ids, as stored by initZoneInfoForm or deleteForm.
    	zoneListIpFormList = (List<ZoneListIpForm>)getSessionZoneIp();
		deleteZoneListIpFormList = (List<ZoneListIpForm>) getSession()
				.getAttribute("deleteListIp");
		deleteZoneIpIdList = (List<Long>) getSession().getAttribute(
				"deleteIpIdList");
		// 校验区域是否包含现有的引流地址
		if (!isAdd && !validateDivertsZoneIp())
		{
			// When editing, a change that would cut an existing divert out of the zone stops the
			// save; the check has already sent its reply.
			return null;
		}
		zonePortMapFormList = (List<ZonePortMapForm>)getSessionZonePortMap();
    	{
    		// Turns the session entries into address blocks, which validateIpAddress checks
    		// against the other zones.
    		zifList = ZoneUtil.getZoneIpFormList(zoneListIpFormList);
    		// 校验区域的IP地址
    		if(!validateIpAddress(zoneId, isAdd))
    		{
    			return null;
    		}
    		zoneInfoForm.setZoneIpFormList(zifList);
			deleteZonePortMappingFormList = (List<ZonePortMapForm>) getSession()
					.getAttribute("deleteMappingFormList");
    		// Pending deletions are appended only after zifList is built, so they are sent with
    		// their delete flag but are not checked for clashes.
    		if(null != zoneListIpFormList && null != deleteZoneListIpFormList && !deleteZoneListIpFormList.isEmpty())
    		{
    			zoneListIpFormList.addAll(deleteZoneListIpFormList);
    		}
    		// Undo entries from the form and pending port-map deletions are added to the port-map
    		// list sent for saving.
    		List<ZonePortMapForm> deleForm = zoneInfoForm.getZoneUndoPortMapFormList();
    		if(null != deleForm && !deleForm.isEmpty())
    		{
    			zonePortMapFormList.addAll(deleForm);
    		}
    		if (null != deleteZonePortMappingFormList && !deleteZonePortMappingFormList.isEmpty()) {
				zonePortMapFormList.addAll(deleteZonePortMappingFormList);
			}
    		zoneInfoForm.setDeleteIpList(deleteZoneIpIdList);
    	}
		zoneInfoForm.setZoneListIpFormList(zoneListIpFormList);
    	{
    		zoneInfoForm.setZonePortMapFormList(zonePortMapFormList);
			// The list of port-map ids to delete from storage also comes from the session.
			needDeletePortMapList = (List<Long>) getSession().getAttribute(
					"needDeletePortMapList");
    		zoneInfoForm.setDeletePortMapFromDBList(needDeletePortMapList);
    	}
    	// Restores the password hidden by initZoneInfoForm. For a new zone the key ends in "null",
    	// since zoneId is still null here.
    	portalPass = (String) getSession().getAttribute("portalPass" + zoneId);
    	zoneInfoForm.setPassword(portalPass);
		
		// save Zone info and IP list
		zoneId = zoneService.saveZone(zoneInfoForm, getUserId(), isAdd);

		// After the save the pending-delete session lists are cleared, so a later edit starts
		// without stale deletions. The per-session IP and port-map lists stay as they are.
		getSession().setAttribute("deleteListIp", null);
		getSession().setAttribute("deleteIpIdList", null);
		getSession().setAttribute("deleteMappingFormList", null);
		logger.info((isAdd ? "add zone : " : "modify zone : ") + AticUtil.getcleanedMessage(zoneInfoForm.getZoneName()));
		return zoneId;
    }

    
    @SuppressWarnings("unchecked")
	private boolean validateDivertsZoneIp() {
		// Returns true when the zone has no diverts. Otherwise diverts lying wholly inside any
		// submitted entry are set aside by id. Each remaining divert fails the check if the start
		// or end of an exclude entry or of a pending-deleted entry falls inside it.
		IDivertForPolicy divertTacticsService = ZoneReferUtil
				.getDivertForPolicyService();
		List<DivertTacticsForm> zoneDiverts = divertTacticsService
				.getDivertTacticsByZoneId(zoneId);
		if (zoneDiverts.isEmpty()) {
			return true;
		}

		List<ZoneListIpForm> zList = new ArrayList<ZoneListIpForm>();
		List<Long> zoneDivertsPkidList = zoneDivertsPkidListByZoneIpList(zList,
				zoneDiverts);

		// 编辑域时，页面提交的zonelist是最后状态，但是已删除的ip地址没有相匹配的引流地址，也放入到zList
		zList.addAll(deleteZoneListIpFormList);
		return isZoneIpListContainDivertForm(zList, zoneDiverts,
				zoneDivertsPkidList);
	}

	
    // Walks the session IP entries. Exclude entries (ipType 1) are also copied into zList, an
    // output parameter, and for every entry the ids of diverts whose whole subnet lies in the
    // entry's range are collected.
    private List<Long> zoneDivertsPkidListByZoneIpList(
			List<ZoneListIpForm> zList, List<DivertTacticsForm> zoneDiverts) {
		List<Long> zoneDivertsPkidList = new ArrayList<Long>();
		for (ZoneListIpForm zForm : zoneListIpFormList) {
			if (zForm.getIpType() == 1) {
				zList.add(zForm);
			}
			String[] ipRange = getIpRangeByZoneIpForm(zForm);

			zoneDivertsPkidByZoneIpList(zoneDiverts, ipRange,
					zoneDivertsPkidList);
		}
		return zoneDivertsPkidList;
	}

	
	// Range entries (mask type 1) keep their own start and end; the others derive both ends from
	// ip and mask through IPUtil.getSubnetRange.
	private String[] getIpRangeByZoneIpForm(ZoneListIpForm zForm) {
		String[] ipRange = new String[] { zForm.getStartIp(),
				zForm.getEndIp() };
		if (zForm.getMaskType() != 1) {
			ipRange = IPUtil.getSubnetRange(zForm.getZoneIp(),
					zForm.getIntMask());
		}
		return ipRange;
	}

	
	private void zoneDivertsPkidByZoneIpList(
			List<DivertTacticsForm> zoneDiverts, String[] ipRange,
			List<Long> zoneDivertsPkidList) {
		// A divert counts as covered only when both ends of its subnet lie in the range. Addresses
		// that IPUtil rejects are logged and skipped.
		for (DivertTacticsForm dForm : zoneDiverts) {
			String[] ipDivertRange = IPUtil.getSubnetRange(
					dForm.getDivertIp(), dForm.getMask());
			try {
				if (IPUtil.isInIpRange(ipRange, ipDivertRange[0])
						&& IPUtil.isInIpRange(ipRange, ipDivertRange[1])) {
					zoneDivertsPkidList.add(dForm.getId());
				}
			} catch (IllegalArgumentException e) {
				logger.error("zoneDivertsPkidByzoneIpList IllegalArgumentException, has error : "
						+ e.getMessage());
			}
		}
	}

    
    private boolean isZoneIpListContainDivertForm(List<ZoneListIpForm> zList,
			List<DivertTacticsForm> zoneDiverts, List<Long> zoneDivertsPkidList) {
		for (ZoneListIpForm zForm : zList) {
			for (DivertTacticsForm dForm : zoneDiverts) {
				if (zoneDivertsPkidList.contains(dForm.getId())) {
					continue;
				}
				String[] ipDivertRange = IPUtil.getSubnetRange(
						dForm.getDivertIp(), dForm.getMask());

				// Every divert not already matched is checked against each entry of zList. The
				// first conflict found returns false.
				if (!isDeleteZoneIpListContainDivertForm(ipDivertRange, zForm)) {
					return false;
				}
			}
		}
		return true;
	}


	// Tests only the entry's two end addresses against the divert range. A hit replies with the
	// entry text plus the localized diverted message; a parse error lets the save go on.
	private boolean isDeleteZoneIpListContainDivertForm(String[] ipDivertRange,
			ZoneListIpForm zForm) {

		try {
			if (IPUtil.isInIpRange(ipDivertRange, zForm.getEndIp())
					|| IPUtil.isInIpRange(ipDivertRange, zForm.getStartIp())) {
				String responseResultStr = getResponseResultStr(zForm);
				responseResult(responseResultStr
						+ getText("atic.user.ip.mask.is.addToDivert"));
				return false;
			}
		} catch (IllegalArgumentException e) {
			logger.error("IllegalArgumentException, has error : "
					+ e.getMessage());
			return true;
		}
		return true;
	}

    
    @SuppressWarnings("unchecked")
	private List<ZoneListIpForm> getSessionZoneIp()
	{
		// The key is the list name plus the session id; the result is null when nothing was
		// stored.
		String sessionId = getSession().getId(); 
		return (List<ZoneListIpForm>)getSession().getAttribute("zoneIpList" + sessionId);
	}

    
    // Storing null removes the attribute, as HttpSession.setAttribute does for a null value.
    private void setSessionZoneIp(List<ZoneListIpForm> list)
	{
		String sessionId = getSession().getId();
		getSession().setAttribute("zoneIpList" + sessionId, list);
	}

    
    @SuppressWarnings("unchecked")
	private List<ZonePortMapForm> getSessionZonePortMap()
	{
		String sessionId = getSession().getId(); 
		return (List<ZonePortMapForm>)getSession().getAttribute("zoneIpPortMap" + sessionId);
	}

    
    private void setSessionZonePortMap(List<ZonePortMapForm> list)
	{
		String sessionId = getSession().getId();
		getSession().setAttribute("zoneIpPortMap" + sessionId, list);
	}

    
    @SuppressWarnings("unchecked")
	private List<DivertTacticsForm> getSessionZoneDivertIp()
	{
		String sessionId = getSession().getId(); 
		return (List<DivertTacticsForm>)getSession().getAttribute("zoneDivertIpList" + sessionId);
	}

    
    private void setSessionZoneDivertIp(List<DivertTacticsForm> list)
	{
		String sessionId = getSession().getId();
		getSession().setAttribute("zoneDivertIpList" + sessionId, list);
	}

    
    /**
     * 保存策略
     * 
     * @param zoneId01, long, 区域Id
     */
    private void saveZonePolicy(long zoneId01)
    {
        // The policy form comes from queryForDeploy; a missing form fails with 630010. The rate
        // limit and its enable flag come straight from the request.
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryForDeploy(zoneId01);
        if (null == zonePolicyApplyForm)
        {
            logger.error("not exist zonePolicyApplyForm by zoneId : " + zoneId01);
            throw new LegoCheckedException(630010L);
        }
        zonePolicyApplyForm.setZoneLimitRate(bandWidth);
		zonePolicyApplyForm.setZoneLimitEnable(zoneLimitEnable);
        // When constructDeviceInfos returns early on a missing VPN, the form keeps the device list
        // it was loaded with and is saved with that list.
        constructDeviceInfos(zonePolicyApplyForm);
        zonePolicyApplyService.savePolicy(zonePolicyApplyForm, false);
    }


	/**
     * 保存服务
     * 
     * @param zoneId01, long, 区域Id
     */
    private void saveZoneService(long zoneId01)
    {
        // Devices whose model string does not contain the template's device type are dropped
        // before the template's services are imported. The HashSet also drops duplicate ids, such
        // as a device picked directly and through a group.
        IZoneTemplateService zoneTemplateService = ZoneReferUtil.getZoneTemplateService();
        List<Long> deviceIdList01 = splitDeviceIds();
        // 创建服务时把选中的设备中不支持当前模板所定义的设备过滤出来。
        Set<Long> set = new HashSet<Long>(deviceIdList01);
        ZoneTemplateForm zoneTemplateForm01 = zoneTemplateService.queryTemplateById(templateId);
        String tempDevType = zoneTemplateForm01.getDeviceType();
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        AticDevice device = null;
        for (int i = 0; i < deviceIdList01.size(); i++)
        {
            device = aticDeviceService.getDeviceByMoid(deviceIdList01.get(i));
            if (!device.getDeviceModel().contains(tempDevType))
            {
                set.remove(deviceIdList01.get(i));
            }
        }
        zoneTemplateService.importDefServiceByTemplate(zoneId01, set, templateId);
    }


    /**
     * 下发策略
     * 
     * @param zoneId01, long, 区域Id
     */
    private void deploy(long zoneId01)
    {
        // Checks access on the zone, hands the requester's name and IP to the policy manager, then
        // deploys this single zone with a timestamp in whole seconds.
        List<Long> zoneIdList01 = new ArrayList<Long>();
        zoneIdList01.add(zoneId01);
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId01);
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        User currentUser = (User)getSession().getAttribute("currentUser");
    	Map<String, String> requestUserMap = new HashMap<String, String>();
    	requestUserMap.put("requestUserName", currentUser.getUserName());
    	requestUserMap.put("requestTerminalIp", this.fetchRequest().getRemoteAddr());
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        // The requester map is set on the service before the deploy call.
        zonePolicyMgrService.setRequestUserMap(requestUserMap);
        zonePolicyMgrService.deploy(zoneIdList01, System.currentTimeMillis() / 1000);
    }

    
    /**
   	 * 保存zone攻击分析抓包任务
   	 * 
   	 * @param zoneId01, long, 区域Id
   	 */
	private void savePcapTask(long zoneId01) {
		// Creates one capture task per selected device, except devices of DDoS type 1 or 3. Each
		// task gets state 0, 1,000 packets, type 2 (attack), sampling value 10 and the zone id. A
		// device that does not resolve still gets a task, but without a name.
		IPacketTaskService packetTaskService = ZoneReferUtil
				.getPacketTaskService();
		IAticDeviceService aticDeviceService = ZoneReferUtil
				.getFirewallService();
		List<Long> deviceIdList01 = splitDeviceIds();
		for (Long deviceId01 : deviceIdList01) {
			AticDevice device = aticDeviceService
					.getDeviceByMoid(deviceId01);
			// DDoS类型为 1 或 3 的设备不创建抓包任务
			if (null != device
					&& (1 == device.getDdosType() || 3 == device.getDdosType()))
			{
				continue;
			}

			PacketTaskForm packetTaskForm = new PacketTaskForm();
			packetTaskForm.setPcapTaskState(0);
			packetTaskForm.setPcapDeviceId(deviceId01);
			packetTaskForm.setPcapNumber(1000);
			if (null != device) {
				// Names look like ZoneAttack_ plus the device name plus the current epoch seconds.
				packetTaskForm.setPcapTaskName("ZoneAttack_"
						+ device.getName()
						+ "_"
						+ System.currentTimeMillis()
						/ 1000);
			}
			packetTaskForm
					.setPcapType(2);
			packetTaskForm.setSamplingPercent(10);
			packetTaskForm.setZoneId(zoneId01);
			packetTaskService.deployPacketTask(packetTaskForm, null);
			logger.info("create pcap task success. task name: "
					+ AticUtil.getcleanedMessage(packetTaskForm
							.getPcapTaskName()));
		}
	}

	
	private void startPcapTask(long zoneId01)
    {
        // Starts every capture task of the zone in one batch, passing each collector's IP as
        // detail, or null for a device without a collector.
        IPacketTaskService packetTaskService = ZoneReferUtil.getPacketTaskService();
        List<PacketTaskForm> taskList = packetTaskService.getAllByZoneId(zoneId01);
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        for (PacketTaskForm form : taskList)
        {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(form.getId());
            Long deviceId01 = form.getPcapDeviceId();
			String deviceName = ZoneReferUtil.getDevice(deviceId01).getName();
			bo.setTargetName(deviceName);
			Long collectorId = ZoneReferUtil.getICollectorDeviceService()
					.getCollectorIdByDevId(deviceId01);
			bo.setOptDetail(collectorId == null ? null
					: ZoneReferUtil.getICollectorService()
							.getCollectorInfo(collectorId).getIpAddress());
            batchOpList.add(bo);
        }
        this.batchOperationResult = packetTaskService.batchStartPacketTask(batchOpList);
        // Any failed item throws with the error code of the first result entry, and createZone
        // turns that into deleting the zone.
        if (this.batchOperationResult != null && this.batchOperationResult.getFailCount() > 0)
        {
            logger.warn("start pcap task failed.");
            throw new LegoCheckedException(((BatchOperation) this.batchOperationResult.getResult().get(0)).getErrorCode());
        }
        logger.info("start all pcap task success.");
    }


	/**
     * 保存zone引流配置信息
     * 
     * @param zoneId01, long, 区域Id
     */
    private void saveDivertTask(long zoneId01)
    {
        // Creates one divert tactic per remaining device per session divert entry, so 2 devices
        // and 3 entries give 6 tactics. Each stores the network start address, the mask, the
        // range, the creation time in seconds, mode 2 and the current user.
        List<DivertTacticsForm> divertFormList = (List<DivertTacticsForm>)getSessionZoneDivertIp();
    	IDivertForPolicy diverTacticsService = ZoneReferUtil.getDivertForPolicyService();
    	IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
    	List<ZoneDeviceForm> zoneDeviceList = zoneDeviceService.getByZoneId(zoneId01);
    	ZoneDeviceForm form = null;
    	Long deviceId01 = null;
        // getCleanDevice removes the unsuitable bindings in place and returns the same list.
        List<ZoneDeviceForm> cleanDeviceList = getCleanDevice(zoneDeviceList);
    	for (int i = 0; i < cleanDeviceList.size(); i++)
    	{
            form = cleanDeviceList.get(i);
    		deviceId01 = form.getDeviceId();
    		for (int j = 0; j < divertFormList.size(); j++)
			{
			    String divertIp = divertFormList.get(j).getDivertIp();
			    int mask01 = divertFormList.get(j).getMask();
			    // The start and end of the mask block are computed once per entry and reused for
			    // every device.
			    String startIp =  ZoneReferUtil.getMaskStartIp(divertIp, mask01);
				String endIp = ZoneReferUtil.getMaskEndIp(divertIp, mask01);
				{
				    DivertTacticsForm divertTacticsForm = new DivertTacticsForm();
				    // 保存时要使用掩码对应的IP段的开头
				    divertTacticsForm.setDivertIp(startIp);
				    divertTacticsForm.setMask(mask01);
				    divertTacticsForm.setStartIp(startIp);
					divertTacticsForm.setEndIp(endIp);
					divertTacticsForm.setCreateTime(Calendar.getInstance().getTimeInMillis() / 1000);
					divertTacticsForm.setDivertMode(2);
				    divertTacticsForm.setDeviceId(deviceId01);
				    divertTacticsForm.setZoneId(zoneId01);
				    User currentUser = (User)this.getSession().getAttribute("currentUser");
				    divertTacticsForm.setOperator(currentUser.getUserName());
				    divertTacticsForm.setClientIp(currentUser.getIpAdr());
				    diverTacticsService.createDivertTactics(divertTacticsForm);
				    logger.info("create divert success: " + divertIp + "/" + mask01);
				}
			}
    	}
    }

    
    // 从列表中移除 DDoS类型为 1 或 3 的类型 1 设备以及类型 8 的设备
    private List<ZoneDeviceForm> getCleanDevice(List<ZoneDeviceForm> zoneDeviceList) 
        {
        	// Removes type 1 devices of DDoS type 1 or 3 and all type 8 devices through the
        	// iterator, then returns the same list object.
        	ZoneDeviceForm form = null;
        	Long deviceId01 = null;
            AticDevice ne = null;
    		Iterator<ZoneDeviceForm> it = zoneDeviceList.iterator();
    		while(it.hasNext()){
    			form = it.next();
    			deviceId01 = form.getDeviceId();
                ne = ZoneReferUtil.getDevice(deviceId01);
    			if (ne.getDeviceType() == 1) {
    				if (1 == ne.getDdosType()
    						|| 3 == ne.getDdosType()) {
                        it.remove();
    				}
    			} else if (ne.getDeviceType() == 8) {
                    it.remove();
    			}
    		}
    		
    		return zoneDeviceList;
    	}

    
    private void startDivertTask(long zoneId01)
    {
    	// Starts every divert tactic of the zone in one batch, labelled ip/mask, on behalf of the
    	// current user; any failed item throws with the first result's error code.
    	IDivertForPolicy diverTacticsService = ZoneReferUtil.getDivertForPolicyService();
    	List<DivertTacticsForm> list = diverTacticsService.getDivertTacticsByZoneId(zoneId01);
    	List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
    	for (DivertTacticsForm form : list)
    	{
    	    BatchOperation bo = new BatchOperation();
    	    bo.setTargetId(form.getId());
    	    bo.setTargetName(form.getDivertIp() + "/" + form.getMask());
    	    batchOpList.add(bo);
    	}
        User currentUser = (User)this.getSession().getAttribute("currentUser");
    	this.batchOperationResult = diverTacticsService.startDivertTactics(batchOpList, currentUser.getUserName(), currentUser.getIpAdr());
    	if (this.batchOperationResult != null && this.batchOperationResult.getFailCount() > 0)
        {
            logger.warn("start divert failed.");
            throw new LegoCheckedException(((BatchOperation) this.batchOperationResult.getResult().get(0)).getErrorCode());
        }
    	logger.info("start all divert success.");
    }


    /**
     * 分区与设备关系绑定
     * 
     * @param zonePolicyApplyForm
     */
    private void constructDeviceInfos(ZonePolicyApplyForm zonePolicyApplyForm) {
        // Device ids and VPN names pair up by position; a missing position, "-1" or empty means no
        // VPN. Existing binding ids of the same device are copied so the saved bindings can be
        // matched to existing rows.
        List<Long> deviceIdList01 = splitDeviceIds();
        String[] deviceVpnList = argDeviceVpn.split(",");
        IVpnService vpnService = ZoneReferUtil.getVpnSynchronizeService();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil
                .getZoneDeviceService();
        List<ZoneDeviceForm> infos = zoneDeviceService
                .queryZoneDeviceFormsByZoneID(zonePolicyApplyForm.getZoneId());
        if (!deviceIdList01.isEmpty()) {
            List<ZoneDeviceForm> forms = new ArrayList<ZoneDeviceForm>();
            for (int i = 0; i < deviceIdList01.size(); i++) {
                // An id that no longer resolves to a device aborts with 630153.
                if (null == ZoneReferUtil.getDevice(deviceIdList01.get(i))) {
                    throw new LegoCheckedException(630153L);
                }
                ZoneDeviceForm form = new ZoneDeviceForm();
                form.setDeviceId(deviceIdList01.get(i));
                form.setZoneId(zonePolicyApplyForm.getZoneId());
                //vpn
                if (deviceVpnList.length > i) {
                    if ("-1".equals(deviceVpnList[i])
                            || "".equals(deviceVpnList[i])) {
                        form.setVpnName("");
                    } else {
                        form.setVpnName(deviceVpnList[i]);
                        // A named VPN must exist on its device; otherwise the reply is "non_vpn;"
                        // plus a message with the device and VPN names, and the method returns
                        // before setting the device list.
                        if (!vpnService.isVpnExist(form.getDeviceId(),
                                form.getVpnName())) {
                            responseResult("non_vpn;"
                                    + getDeviceVpnName(ZoneReferUtil
                                            .getDevice(form.getDeviceId())
                                            .getName(),
                                            "[" + form.getVpnName() + "]"));
                            return;
                        }
                    }
                } else {
                    form.setVpnName("");
                }
                if (infos != null && !infos.isEmpty()) {
                    for (int j = 0; j < infos.size(); j++) {
                        if (infos.get(j).getDeviceId()
                                .equals(deviceIdList01.get(i))) {
                            form.setId(infos.get(j).getId());
                        }
                    }
                }
                // Without an existing binding the form keeps a null id.
                forms.add(form);
            }
            zonePolicyApplyForm.setZoneDeviceForms(forms);
        } else
            zonePolicyApplyForm
                    .setZoneDeviceForms(new ArrayList<ZoneDeviceForm>());

    }


    // Reads "d1,d2|g1,g2": the part before | lists device ids and the part after lists defense
    // group ids. Group members are added first, so "5,6|9" with group 9 holding 7 and 8 gives [7,
    // 8, 5, 6]. Duplicates are kept, and a null or empty input gives an empty list.
    private List<Long> splitDeviceIds() {
        List<Long> result = new ArrayList<Long>();

        if (StringUtils.isEmpty(deviceIds)) {
            return result;
        }
        String[] tempAllstr = deviceIds.split("\\|");
        String[] deviceIds01 = {};
        String[] gropIds = {};
        if (tempAllstr.length > 0 && !tempAllstr[0].trim().equals("")) {
            deviceIds01 = tempAllstr[0].split(",");
        }
        if (tempAllstr.length > 1 && !tempAllstr[1].trim().equals("")) {
            gropIds = tempAllstr[1].split(",");
        }
        IDefendGroupService defendGroupService = ZoneReferUtil
                .getDefendGroupService();
        for (int i = 0; i < gropIds.length; i++) {
            DefendGroupForm defendGroupForm = null;
            // Group ids are trimmed before parsing; a group that is not found adds nothing.
            defendGroupForm = defendGroupService.findById(Long
                    .valueOf(gropIds[i].trim()));
            if (defendGroupForm != null) {
                result.addAll(defendGroupForm.getFirewallIds());
            }
        }

        for (int i = 0; i < deviceIds01.length; i++) {
            result.add(Long.valueOf(deviceIds01[i]));
        }

        return result;
    }


    // Fills the two placeholders of the missing-VPN message with the device name and the bracketed
    // VPN name.
    private String getDeviceVpnName(String deviceName, String vpnName) {
        String[] args = { deviceName, vpnName };
        return getText(
                "com.hs.vsm.secservice.ddos.policy.relateNeTypevpn.device.name.inexistent",
                args);
    }


    // Checks the fields in a fixed order, each failure throwing its own code; the first failing
    // check decides the error.
    private void validateZoneInfo() {
        zoneService = ZoneReferUtil.getZoneService();
        if (this.paramsNotValid()) {
            logger.info("validate post params for add zone, params invalid");
            throw new LegoCheckedException(570601L);
        }
        if (!ZoneUtil.isValidZoneName(zoneInfoForm.getZoneName())) {
            logger.info("invalid zoneName"
                    + AticUtil.getcleanedMessage(zoneInfoForm.getZoneName()));
            throw new LegoCheckedException(570637L);
        }
        if (!ZoneUtil.isValidZoneDesc(zoneInfoForm.getZoneDesc())) {
            logger.info("invalid zoneDesc"
                    + AticUtil.getcleanedMessage(zoneInfoForm.getZoneDesc()));
            throw new LegoCheckedException(570636L);
        }
        if (!ZoneUtil.isValidZoneContact(zoneInfoForm.getContact())) {
            logger.info("invalid zoneContact");
            throw new LegoCheckedException(570639L);
        }
        if (!ZoneUtil.isValidZoneTelephone(zoneInfoForm.getTelephone())) {
            logger.info("invalid zoneTelephone");
            throw new LegoCheckedException(570640L);
        }
        if (!ZoneUtil.isValidZoneMobile(zoneInfoForm.getMobile())) {
            logger.info("invalid zoneMobilePhone");
            throw new LegoCheckedException(570641L);
        }
        if (!ZoneUtil.isValidZonePost(zoneInfoForm.getPost())) {
            logger.info("invalid zonePostCode");
            throw new LegoCheckedException(570642L);
        }
        if (!ZoneUtil.isValidZoneEmail(zoneInfoForm.getEmail())) {
            logger.info("invalid zoneEmail");
            throw new LegoCheckedException(570643L);
        }
        if (!ZoneUtil.isValidZoneRemarkOrAddr(zoneInfoForm.getAddress())) {
            logger.info("invalid zoneAddress");
            throw new LegoCheckedException(570644L);
        }
        if (!ZoneUtil.isValidZoneRemarkOrAddr(zoneInfoForm.getRemark())) {
            logger.info("invalid zoneRemark");
            throw new LegoCheckedException(570645L);
        }
        // Name and description must be unique. The form's own id is passed so an edit does not
        // clash with itself.
        if (zoneService.isZoneNameExists(zoneInfoForm.getZoneName(),
                zoneInfoForm.getZoneId())) {
            logger.info("the zone name : "
                    + AticUtil.getcleanedMessage(zoneInfoForm.getZoneName())
                    + "has been existed");
            throw new LegoCheckedException(570604L);
        }
        if (zoneService.isZoneDesExists(zoneInfoForm.getZoneDesc(),
                zoneInfoForm.getZoneId())) {
            logger.info("the zone desc : "
                    + AticUtil.getcleanedMessage(zoneInfoForm.getZoneDesc())
                    + "has been existed");
            throw new LegoCheckedException(570605L);
        }
        // A create needs fewer than 10,000 existing zones; an update is allowed up to 10,000,
        // since the zone is already counted.
        if (null == zoneInfoForm.getZoneId()) {
            if (zoneService.getZoneNum() >= 10000) {
                logger.warn("exceed max zone num : 10000");
                throw new LegoCheckedException(570603L);
            }
        } else {
            if (zoneService.getZoneNum() > 10000) {
                logger.warn("exceed max zone num : 10000");
                throw new LegoCheckedException(570603L);
            }
        }

    }


    private Long getUserId() {

        // Expects a logged-in user in the session; without one, getUserID throws
        // NullPointerException.
        Long currentUserId = null;
        User currentUser = (User) getSession().getAttribute("currentUser");
        currentUserId = currentUser.getUserID();

        return currentUserId;

    }


    private String getUserName() {
        String currentUserName = "";
        User currentUser = (User) getSession().getAttribute("currentUser");
        currentUserName = currentUser.getUserName();

        return currentUserName;

    }


    // True when the form is missing or the name or description is null or empty.
    private boolean paramsNotValid() {
        return (zoneInfoForm == null || null == zoneInfoForm.getZoneName()
                || "".equals(zoneInfoForm.getZoneName()) || null == zoneInfoForm
                .getZoneDesc() || "".equals(zoneInfoForm.getZoneDesc()));
    }


    // For each block in zifList, a mask below 8 is refused, then the block's start–end range is
    // looked up in the other zones. The first clash replies with the matching user entry and that
    // zone's description, then returns false.
    public boolean validateIpAddress(Long zoneId01, boolean isAdd) {
        if (zifList != null && !zifList.isEmpty()) {
            for (ZoneIpForm zoneIpForm : zifList) {
                if (zoneIpForm.getMask() < 8) {
                    responseResult(getText("atic.user.ip.mask.is.too.large"));
                    return false;
                }

                String startIp = ZoneReferUtil.getMaskStartIp(
                        zoneIpForm.getZoneIp(), zoneIpForm.getMask());
                String endIp = ZoneReferUtil.getMaskEndIp(
                        zoneIpForm.getZoneIp(), zoneIpForm.getMask());
                if (zoneService == null) {
                    zoneService = ZoneReferUtil.getZoneService();
                }
                // A new zone is sent as id 0.
                List<ZoneIpForm> repeatList = zoneService
                        .getRepeatIpWithOtherZone(zoneId01 == null ? 0L
                                : zoneId01.longValue(), startIp, endIp, isAdd);
                if (null != repeatList && !repeatList.isEmpty()) {
                    ZoneIpForm zoneIpFormRepeat = repeatList.get(0);
                    // Takes the later of the two block starts, which is the first address both
                    // share when they overlap.
                    startIp = getRepeatStartIp(startIp, zoneIpFormRepeat);

                    ZoneListIpForm zoneListIpForm01 = getRepeatZoneListIpForm(startIp);
                    // Overwrites zoneInfoForm with the clashing zone so its description can go
                    // into the reply.
                    zoneInfoForm = zoneService
                            .getById(zoneIpFormRepeat.getZoneId());
                    String responseResultStr = getResponseResultStr(zoneListIpForm01);

                    responseResult(responseResultStr
                            + getText("atic.user.ip.isExist1")
                            + zoneInfoForm.getZoneDesc()
                            + getText("atic.user.ip.isExist2"));
                    return false;
                }

            }
        }
        return true;

    }


    private String getResponseResultStr(ZoneListIpForm zoneListIpForm01) {
        String responseResultStr = "";
        if (zoneListIpForm01 != null) {
            switch (zoneListIpForm01.getMaskType()) {
            case 0:
                responseResultStr = zoneListIpForm01.getZoneIp() + "-"
                        + zoneListIpForm01.getIntMask();
                break;
            case 1:
                responseResultStr = zoneListIpForm01.getStartIp() + "-"
                        + zoneListIpForm01.getEndIp();
                break;
            default:
                responseResultStr = "";
                break;
            }
        }
        return responseResultStr;
    }


    // Returns the first include entry of the same IP version whose range contains startIp, or
    // null.
    private ZoneListIpForm getRepeatZoneListIpForm(String startIp) {
        if (zoneListIpFormList != null && !zoneListIpFormList.isEmpty()) {
            for (ZoneListIpForm zoneListIpForm01 : zoneListIpFormList) {
                // 跳过IP版本不同或不包含startIp的地址
                if ((IPUtil.isIpv4(startIp) && IPUtil.isIpv6(zoneListIpForm01
                        .getStartIp()))
                        || (IPUtil.isIpv6(startIp) && IPUtil
                                .isIpv4(zoneListIpForm01.getStartIp()))
                        || (IPUtil.isIpv4(startIp) && IPUtil
                                .isIpv6(zoneListIpForm01.getEndIp()))
                        || (IPUtil.isIpv6(startIp) && IPUtil
                                .isIpv4(zoneListIpForm01.getEndIp()))
                        || IPUtil.compareTo(startIp,
                                zoneListIpForm01.getStartIp()) < 0
                        || IPUtil.compareTo(startIp,
                                zoneListIpForm01.getEndIp()) > 0
                        || zoneListIpForm01.getIpType() == 1) {
                    continue;
                }

                return zoneListIpForm01;
            }
        }
        return null;
    }


    private String getRepeatStartIp(String startIp,
            ZoneIpForm zoneIpFormRepeat) {
        // The clashing block's own start address, computed from its ip and mask.
        String startIpTemp = ZoneReferUtil.getMaskStartIp(
                zoneIpFormRepeat.getZoneIp(), zoneIpFormRepeat.getMask());
        startIp = IPUtil.compareTo(startIp, startIpTemp) >= 0 ? startIp
                : startIpTemp;
        return startIp;
    }


    public void deleteZone() {
        // Deletes the zones in zoneIdList as one batch. Descriptions are gathered first for the
        // failure log, each zone's access is checked, zones that no longer exist are skipped, and
        // a message listing the deleted ids is sent afterwards.
        StringBuilder zoneNames = new StringBuilder();
        String zoneId = null;
        for (int i = 0; i < zoneIdList.length; i++) {
            zoneId = zoneIdList[i];
            logger.info("zoneId is :" + getcleanedMessage(zoneId));
            ZoneInfoForm zoneInfoForm = ZoneReferUtil
                    .getZoneInfoFrom(Long.valueOf(zoneId));
            zoneNames.append(zoneInfoForm.getZoneDesc()).append(",");
        }
        // Expects at least one id; the trailing comma of the description list is dropped here.
        zoneNames.deleteCharAt(zoneNames.length() - 1);
        try {
            zoneService = ZoneReferUtil.getZoneService();
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            Long adminId = getUserId();
            List<Long> zoneIds01 = new ArrayList<>();
            ZoneInfoForm zoneInfo = null;
            BatchOperation bo = null;
            for (int i = 0; i < zoneIdList.length; i++) {
                bo = new BatchOperation();
                Long moId = ZoneBisUtil.getMoidByZoneid(Long
                        .parseLong(zoneIdList[i]));
                ArrayList<Long> moIdList = new ArrayList<Long>();
                moIdList.add(moId);
                BisUtil.checkUserSecurity(moIdList);
                zoneInfo = zoneService.getById(Long.parseLong(zoneIdList[i]));
                if (null != zoneInfo) {
                    bo.setTargetId(zoneInfo.getZoneId());
                    bo.setTargetName(zoneInfo.getZoneDesc());
                    bo.setDetailParam(new String[] { String.valueOf(adminId) });
                    batchOpList.add(bo);
                    // Only zones that were found go into the outgoing message.
                    zoneIds01.add(Long.valueOf(bo.getTargetId()));
                }
            }
            batchOperationResult = zoneService.batchDelZone(batchOpList);

            if (logger.isInfoEnabled()) {
                logger.info("delete zone : "
                        + getcleanedMessage(ZoneReferUtil
                                .appendOperNameFromBatchOper(batchOperationResult)));
            }
            // Hands the batch result to bathResult before the batch operation log is written.
            this.bathResult(batchOperationResult);
            systemOpeLogBatch("atic.user.title.delete",
                    "lego.dic.module.AticZone", false,
                    SysoplogLevel.info.getValue(),
                    batchOperationResult.getResult());
            sendMsgDeleteZones(zoneIds01);
        } catch (LegoCheckedException e) {
            logger.info("delete zone Error." + e.getMessage());
            systemOpeLog("atic.user.title.delete", "lego.dic.module.AticZone",
                    false, null, null, zoneNames.toString(),
                    SysoplogLevel.info.getValue(), false, e);
        } catch (Exception e) {
            logger.info("delete zone Error." + e.getMessage());
            systemOpeLog("atic.user.title.delete", "lego.dic.module.AticZone",
                    false, null, null, zoneNames.toString(),
                    SysoplogLevel.info.getValue(), false, e);
        }

    }


    // Replaces CR and LF with underscores so a logged value stays on one line; null becomes empty
    // text.
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }


    /**
     * 发送删除分区的消息
     * 
     * @param zoneIds01
     */
    private void sendMsgDeleteZones(List<Long> zoneIds01) {

        if (null == zoneIds01 || zoneIds01.isEmpty()) {
            return;
        }
        logger.info("will send COMMAND_ZONE_DELETE msg, msg body is : "
                + zoneIds01);
        // Command code 7001 is the one the log lines call COMMAND_ZONE_DELETE. The body is the id
        // list, sent on the DATA topic with this class name as source; messageCenter must be set.
        MessageUnit mu = new MessageUnit();
        // 只需要发送分区ID的列表即可
        mu.setCmdcode(7001L);
        mu.setObj(zoneIds01);
        mu.setMt(MessageTopic.DATA);
        mu.setSourceAppName(this.getClass().getName());
        messageCenter.sendMessage(mu);
        logger.info("send COMMAND_ZONE_DELETE msg over.");
    }


    @SuppressWarnings("unused")
    private void deleteZone(Long zoneId01) {
        zoneService = ZoneReferUtil.getZoneService();
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        Long adminId = getUserId();
        BatchOperation bo = new BatchOperation();
        bo.setTargetId(zoneId01);
        bo.setTargetName(zoneInfoForm.getZoneDesc());
        bo.setDetailParam(new String[] { String.valueOf(adminId) });
        batchOpList.add(bo);
        batchOperationResult = zoneService.batchDelZone(batchOpList);

        if (logger.isInfoEnabled()) {
            logger.info("delete zone : "
                    + getcleanedMessage(ZoneReferUtil
                            .appendOperNameFromBatchOper(batchOperationResult)));
        }

    }


    public String addZoneIp() {
        // Prepares the radio lists of the IP dialog.
        initIpCreateType();
        return "success";
    }


    public void saveZoneIp()
    {
    	// Adds the dialog entry to the session IP list after several checks, each answering with
    	// one keyword: "stay" when nothing was bound, "rangeError" or "error" for bad input,
    	// "rangeLarge", "mustWithInRange" when an exclude entry is not inside an include entry,
    	// and "same" on overlap.
    	if (zoneListIpForm == null)
        {
            responseResult("stay");
            return ;
        }

        if (!validateIPAddr())
        {
        	if(rangeError)
        	{
        		responseResult("rangeError");
        		return ;
        	}
            responseResult("error");
            return ;
        }

        // Only range entries are split into blocks and checked here; ip/mask entries already
        // passed their prefix check.
        if (!validateIPAddToLarge())
        {
            responseResult("rangeLarge");
            return ;
        }

        List<ZoneListIpForm> sessionList = null;
        sessionList = getSessionZoneIp();
        if (sessionList == null)
        {
            sessionList = new ArrayList<ZoneListIpForm>();
        }
        
        //判断是掩码形式的地址，在掩码范围内
        if(!isRangeInClude(sessionList,zoneListIpForm))
        {
        	responseResult("mustWithInRange");
            return ;
        }

        // Any overlap with an entry of the same type counts as the same entry.
        if (isFormExist(sessionList, zoneListIpForm))
        {
            responseResult("same");
            return;
        }
        deleteZoneListIpFormList = (List<ZoneListIpForm>) getSession()
                .getAttribute("deleteListIp");
        if (null == deleteZoneListIpFormList) {
            deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();
        }
        ZoneListIpForm zIpForm = isDeleteFormExist(deleteZoneListIpFormList,
                zoneListIpForm);
        if (null != zIpForm) {
            deleteZoneListIpFormList.remove(zIpForm);
            zoneListIpForm.setDeployState(true);
            zoneListIpForm.setDeleteFlag(0);
            getSession().setAttribute("deleteListIp",
                    deleteZoneListIpFormList);
        }

        // fillZoneListIpForm fills in the start and end addresses of ip/mask entries, which the
        // overlap and containment checks of later entries use.
        fillZoneListIpForm(zoneListIpForm);
        sessionList.add(zoneListIpForm);
        setSessionZoneIp(sessionList);
        // Adding an exclude entry also removes the port mappings whose address it covers.
        if(zoneListIpForm.getIpType() == 1)
        	deletePortMapContainDeleteIp(zoneListIpForm);

        responseResult("success");
    }


    public String addZonePortMapping() {
        // Only HTTP is offered, and it is preselected.
        initProtocolTypsList();
        protocol = protocolTypeList.get(0).getValue();
        return "success";
    }


    public void saveZonePortMapping() {
        // Builds a mapping from ipAddress, ipPort and protocol and answers with one keyword.
        // emptyError covers missing fields; ipNotContain covers a missing IP list or an address
        // outside the include entries; ipPortExist a repeated ip and port; ipsOutOfNumber a full
        // list.
        ZonePortMapForm portMapForm = new ZonePortMapForm();
        portMapForm.setIpAddress(ipAddress) ;
        portMapForm.setIpPort(ipPort) ;
        portMapForm.setProtocol(protocol) ;

        if (null == portMapForm.getIpPort()
                || null == portMapForm.getIpAddress()
                || null == portMapForm.getProtocol()) {
            responseResult("emptyError");
            return;
        }

        List<ZoneListIpForm> ipSessionList = null;
        ipSessionList = getSessionZoneIp();
        List<ZonePortMapForm> sessionList = null;
        sessionList = getSessionZonePortMap();
        if (sessionList == null) {
            sessionList = new ArrayList<ZonePortMapForm>();
        }

        // No IP list in the session means no address can be covered.
        if (null == ipSessionList) {
            responseResult("ipNotContain");
            return;
        }

        if (!checkIpPortMapExist(portMapForm.getIpAddress(),
                portMapForm.getIpPort(), sessionList)) {
            responseResult("ipPortExist");
            return;
        }

        if (!checkIpSessionContain(portMapForm.getIpAddress(), ipSessionList)) {
            responseResult("ipNotContain");
            return;
        }

        // At most 16 mappings: the 17th is refused.
        if (sessionList.size() >= 16) {
            responseResult("ipsOutOfNumber");
            return;
        }

        deleteZonePortMappingFormList = (List<ZonePortMapForm>) getSession()
                .getAttribute("deleteMappingFormList");
        if (null == deleteZonePortMappingFormList) {
            deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
        }
        ZonePortMapForm zIpForm = isDeletePortMappingFormExist(
                deleteZonePortMappingFormList, portMapForm);
        if (null != zIpForm) {
            deleteZonePortMappingFormList.remove(zIpForm);
            portMapForm.setDeleteFlag(0);
            portMapForm.setDeployState(true);
            getSession().setAttribute("deleteMappingFormList",
                    deleteZonePortMappingFormList);
        }

        // Every new mapping is stored as undeployed and not deleted.
        portMapForm.setDeployState(Boolean.FALSE);
        portMapForm.setDeleteFlag(0);
        sessionList.add(portMapForm);
        setSessionZonePortMap(sessionList);
        responseResult("success");
    }

    
    
    private boolean checkIpSessionContain(String portMapipAddress, List<ZoneListIpForm> sessionList)
    {
        boolean isContain = false;
        for(Iterator<ZoneListIpForm> it = sessionList.iterator(); it.hasNext();)
        {
            ZoneListIpForm tmp = it.next();
            if(IPUtil4Atic.isCrossIpRange(new String[] {tmp.getStartIp(), tmp.getEndIp()}, new String[] {portMapipAddress,
                    portMapipAddress}))
            {
                if(tmp.getIpType() == 1)
                {
                    return false;
                }
                else if(tmp.getIpType() == 0)
                {
                    isContain = true;
                }
            }
        }
        return isContain;
    }

    
    // 判断session里是否已有该IP和端口的端口映射，已有则返回false
    
    private boolean checkIpPortMapExist(String ipAddressStr, Integer port, List<ZonePortMapForm> sessionList)
    {
        
        // The protocol is not compared, so one ip and port can hold only one mapping.
        for(Iterator<ZonePortMapForm> it = sessionList.iterator(); it.hasNext();)
        {
            ZonePortMapForm tmp = it.next();
            
            if(tmp.getIpAddress().equals(ipAddressStr) && tmp.getIpPort().equals(port))
            {
                return false;
            }
        }
        return true;
        
    }

    
    /**
     * 删除区域端口映射
     * 匹配的端口映射设置为删除状态，并记入session里的删除列表
     */
    public void deleteZonePortMapping()
    {
        
        // Each posted record is "ip,port,protocol". Matching session entries move to the
        // pending-delete list; a missing session list still answers success.
        if(this.zonePortMappingList == null)
        {
            
            return;
        }
        
        List<ZonePortMapForm> sessionList = null;
        
        // session里保存的端口映射值
        sessionList = getSessionZonePortMap();
        
        if(sessionList == null)
        {
            responseResult("success");
            return;
        }
        
        ZonePortMapForm form;
        String[] record = null;
        
        for(int i = 0; i < this.zonePortMappingList.length; i++)
        {
            form = new ZonePortMapForm();
            record = this.zonePortMappingList[i].split(",");
            
            form.setIpAddress(record[0]);
            form.setIpPort(Integer.valueOf(record[1]));
            form.setProtocol(record[2]);
            
            this.zonePortMapForm = form;
            this.deletePortMappingForm(sessionList, form);
            
        }
        
        responseResult("success");
        
    }

    
    /**
     * 判断删除的form是否在list中
     * @param list
     * @param obj
     */
    private ZoneListIpForm isDeleteFormExist(List<ZoneListIpForm> list, ZoneListIpForm obj)
    {
        for(Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();)
        {
            ZoneListIpForm tmp = it.next();
            if(isSameIp(tmp, obj, false))
            {
                return tmp;
            }
        }
        return null;
        
    }

    
    private ZonePortMapForm isDeletePortMappingFormExist(List<ZonePortMapForm> list, ZonePortMapForm obj)
    {
        // Returns the first pending deletion equal in ip, port and protocol.
        for(Iterator<ZonePortMapForm> it = list.iterator(); it.hasNext();)
        {
            ZonePortMapForm tmp = it.next();
            if(isSamePortMappingForm(tmp, obj))
            {
                return tmp;
            }
        }
        return null;
        
    }

    
    /**
     * 校验ip和掩码的输入是否合法
     * @return
     *
     */
    private boolean validateIPAddr()
    {
        if((this.zoneListIpForm.getMaskType() != 0) && (this.zoneListIpForm.getMaskType() != 1))
        {
            return false;
        }
        
        if(zoneListIpForm.getMaskType() == 0)
        {
            if(AticUtil.isNull(zoneListIpForm.getZoneIp()))
            {
                return false;
            }
            
            if("0.0.0.0".equals(zoneListIpForm.getZoneIp()))
            {
                return false;
            }
            
            if(IPUtil.isIpv4(zoneListIpForm.getZoneIp()))
            {
                if((zoneListIpForm.getIntMask() < 8) || (zoneListIpForm.getIntMask() > 32))
                {
                    return false;
                }
            }
            else if(IPUtil.isIpv6(zoneListIpForm.getZoneIp()))
            {
                if((zoneListIpForm.getIntMask() < 8) || (zoneListIpForm.getIntMask() > 128))
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
            
        }
        else
        {
            if(AticUtil.isNull(zoneListIpForm.getStartIp()) || AticUtil.isNull(zoneListIpForm.getEndIp()))
            {
                return false;
            }
            if("0.0.0.0".equals(zoneListIpForm.getStartIp()) || "0.0.0.0".equals(zoneListIpForm.getEndIp()))
            {
                return false;
            }
            
            String[] ipAddressList = new String[] {zoneListIpForm.getStartIp(), zoneListIpForm.getEndIp()};
            if(!IPUtil4Atic.checkStartEndIpArray(ipAddressList))
            {
                rangeError = true;
                return false;
            }
            
        }
        
        return true;
    }

    
    private boolean validateIPAddToLarge()
    {
        
        // A range is split by IPUtil.getNetworkSegment into blocks written "ip/prefix"; any block
        // with a prefix outside 8–128 fails.
        if(zoneListIpForm.getMaskType() == 1)
        {
            
            String[] tempIpArray = IPUtil.getNetworkSegment(this.zoneListIpForm.getStartIp(),
                    this.zoneListIpForm.getEndIp());
            for(int i = 0; i < tempIpArray.length; i++)
            {
                String ipAndMask = tempIpArray[i];
                
                String[] temp = ipAndMask.split("/");
                // 8-128
                if(Integer.parseInt(temp[1]) < 8 || Integer.parseInt(temp[1]) > 128)
                {
                    return false;
                }
            }
        }
        
        return true;
        
    }

    
    /**
     * 删除区域ip
     */
    public void deleteZoneIp()
    {
        
        // Each posted record is a comma-separated row: field 2 is the ip, 4 the prefix, 5 and 6
        // start and end, 7 the ip type and 8 the mask type. Every rebuilt entry is validated and
        // removed from the session list. Include deletions also drop the port mappings they
        // covered, and divert entries lying fully inside the deleted range are removed.
        if(this.zoneIpList == null)
        {
            return;
        }
        
        String[] record = null;
        ZoneListIpForm form;
        int maskType01 = 0;
        List<ZoneListIpForm> sessionList = null;
        
        sessionList = getSessionZoneIp();
        
        List<DivertTacticsForm> sessionZoneDivertIp = getSessionZoneDivertIp();
        
        if(sessionList == null)
        {
            responseResult("success");
            return;
        }
        
        for(int i = 0; i < this.zoneIpList.length; i++)
        {
            // 获取掩码类型
            form = new ZoneListIpForm();
            record = this.zoneIpList[i].split(",");
            maskType01 = Integer.parseInt(record[8]);
            if(maskType01 == 0)
            {
                form.setZoneIp(record[2]);
                form.setIntMask(Integer.parseInt(record[4]));
                form.setStartIp(record[5]);
                form.setEndIp(record[6]);
                form.setIpType(Integer.parseInt(record[7]));
                form.setMaskType(maskType01);
            }
            else if(maskType01 == 1)
            {
                form.setStartIp(record[5]);
                form.setEndIp(record[6]);
                form.setIpType(Integer.parseInt(record[7]));
                form.setMaskType(maskType01);
            }
            // zoneListIpForm is overwritten because validateIPAddr reads that field.
            this.zoneListIpForm = form;
            
            if(!validateIPAddr())
            {
                throw new LegoCheckedException(570505L);
            }
            
            // An ip given for the entry must still be a valid IPv4 or IPv6 address; a bad record
            // throws 570505 and stops the remaining records.
            if((null != form.getZoneIp()) && !IPUtil.isIpv4(form.getZoneIp())
                    && !IPUtil.isIpv6(form.getZoneIp()))
            {
                throw new LegoCheckedException(570505L);
            }
            
            // 从session列表里删除form
            this.deleteForm(sessionList, form);
            
            // Only include deletions remove port mappings, since an address outside every include
            // entry cannot keep a mapping.
            if(zoneListIpForm.getIpType() == 0)
            {
                deletePortMapContainDeleteIp(form);
            }
            
            // 删除被此区域ip范围包含的引流ip
            if(null == sessionZoneDivertIp)
            {
                // Without a session divert list an empty one is used, and it is stored back after
                // the loop.
                sessionZoneDivertIp = new ArrayList<DivertTacticsForm>();
            }
            for(Iterator<DivertTacticsForm> iterator = sessionZoneDivertIp.iterator(); iterator.hasNext();)
            {
                DivertTacticsForm next = iterator.next();
                String divertIp = next.getDivertIp();
                Integer divertMask = next.getMask();
                String[] subnetRange = IPUtil.getSubnetRange(divertIp, divertMask);
                String[] ipRange = new String[] {form.getStartIp(), form.getEndIp()};
                // A divert goes only when both ends of its subnet lie in the deleted range.
                if(IPUtil.isInIpRange(ipRange, subnetRange[0]) && IPUtil.isInIpRange(ipRange, subnetRange[1]))
                {
                    iterator.remove();
                }
            }
            
        }
        
        setSessionZoneDivertIp(sessionZoneDivertIp);
        
        responseResult("success");
    }

    
    /**
     * 删除IP地址在被删除区域ip范围内的端口映射
     * @param obj
     *
     */
    private void deletePortMapContainDeleteIp(ZoneListIpForm obj)
    {
        // Drops from the session every mapping whose address falls in obj's range. Deployed
        // mappings are flagged as deleted and queued in deleteMappingFormList so the save still
        // sends them.
        this.deleteZonePortMappingFormList = (List<ZonePortMapForm>)getSession().getAttribute("deleteMappingFormList");
        if(null == this.deleteZonePortMappingFormList)
        {
            this.deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
        }
        
        List<ZonePortMapForm> sessionList = getSessionZonePortMap();
        List<ZonePortMapForm> deleList = new ArrayList<ZonePortMapForm>();
        if(null != sessionList)
        {
            for(Iterator<ZonePortMapForm> it = sessionList.iterator(); it.hasNext();)
            {
                ZonePortMapForm tmp = it.next();
                
                if(IPUtil4Atic.isCrossIpRange(new String[] {obj.getStartIp(), obj.getEndIp()}, new String[] {
                        tmp.getIpAddress(), tmp.getIpAddress()}))
                {
                    deleList.add(tmp);
                    // 已下发的端口映射设置为删除状态，并记入删除列表
                    if(tmp.isDeployState())
                    {
                        tmp.setDeleteFlag(1);
                        this.deleteZonePortMappingFormList.add(tmp);
                    }
                    
                }
                
            }
            
            getSession().setAttribute("deleteMappingFormList", this.deleteZonePortMappingFormList);
            // Removed after the loop, since the session list cannot change while it is being
            // iterated.
            sessionList.removeAll(deleList);
            setSessionZonePortMap(sessionList);
        }
        
    }

    
    /**
     * 分页查询区域ip列表
     * @return
     *
     */
    public String pagingZoneIp()
    {
        
        List<ZoneListIpForm> temp = getSessionZoneIp();
        
        if(temp != null)
        {
            this.total = temp.size();
            
            // The page is a view backed by the session list. The end is clamped to the total, e.g.
            // total 25, start 20, size 10 gives items 20 to 24; a start past the total gives none.
            this.zoneListIpFormList = temp.subList(Math.min(start, total), total < (start + pageSize) ? total : (start + pageSize));
        }
        else
        {
            this.total = 0;
        }
        
        return "success";
    }

    
    public String pagingZonePortMapping()
    {
        // Same view-based paging as pagingZoneIp, over the session port mappings.
        List<ZonePortMapForm> temp = getSessionZonePortMap();
        
        if(temp != null)
        {
            this.total = temp.size();
            
            this.zonePortMapFormList = temp
                    .subList(Math.min(this.start, this.total), this.total < (this.start + this.pageSize) ? this.total : (this.start + this.pageSize));
            
        }
        else
        {
            this.total = 0;
        }
        return "success";
    }

    
    private void initProtocolTypsList()
    {
        this.protocolTypeList = new ArrayList<LangPair>();
        
        this.protocolTypeList.add(new LangPair("HTTP", "HTTP"));
        
    }

    
    /**
     * 判断某一个ip区段是否在区域ip列表里
     * 1、IP类型不为1时直接返回true
     * 2、将ip/mask转换为起止IP，或直接取IP段的起止IP
     * 3、判断列表里未删除的类型为0的IP区段是否包括此区段
     * @param list
     * @param obj
     * @return
     *
     */
    private boolean isRangeInClude(List<ZoneListIpForm> list, ZoneListIpForm obj)
    {
        
        if(1 != obj.getIpType())
        {
            return true;
        }
        
        if(!list.isEmpty())
        {
            String startIp = "";
            String endIp = "";
            if(obj.getMaskType() != 1)
            {
                String[] ips = IPUtil.getSubnetRange(obj.getZoneIp(), obj.getIntMask());
                startIp = ips[0];
                endIp = ips[1];
                
            }
            else
            {
                startIp = obj.getStartIp();
                endIp = obj.getEndIp();
            }
            
            for(ZoneListIpForm zoneIpForm : list)
            {
                
                String[] ipRange = new String[] {zoneIpForm.getStartIp(), zoneIpForm.getEndIp()};
                try
                {
                    // A null delete flag throws on unboxing; the catch logs it and skips that
                    // entry.
                    if((0 == zoneIpForm.getIpType()) && (1 != zoneIpForm.getDeleteFlag()))
                    {
                        
                        if(IPUtil.isInIpRange(ipRange, startIp))
                        {
                            if(IPUtil.isInIpRange(ipRange, endIp))
                            {
                                return true;
                            }
                        }
                    }
                    
                }
                catch(Exception e)
                {
                    logger.error("isRangeInCludes, has error : " + e.getMessage());
                }
            }
            
        }
        else
        {
            return false;
        }
        
        return false;
        
    }

    
    /**
     * 判断区域IP列表是否包括此区域IP
     * @param list
     * @param obj
     *
     */
    private boolean isFormExist(List<ZoneListIpForm> list, ZoneListIpForm obj)
    {
        // Uses isSameIp in add mode, so any overlapping entry of the same ip type counts as
        // existing.
        for(Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();)
        {
            ZoneListIpForm tmp = it.next();
            
            if(isSameIp(tmp, obj, true))
            {
                return true;
            }
        }
        
        return false;
    }

    
    /**
     * 删除区域ip
     * @param list
     * @param obj
     *
     */
    private void deleteForm(List<ZoneListIpForm> list, ZoneListIpForm obj)
    {
        
        // Matches exactly through isSameForm. Deployed or partly deployed entries, and stored
        // entries that are ranges or exclude entries, are flagged and queued as pending deletions;
        // other stored entries queue only their id; entries never saved just disappear.
        this.deleteZoneListIpFormList = (List<ZoneListIpForm>)getSession().getAttribute("deleteListIp");
        this.deleteZoneIpIdList = (List<Long>)getSession().getAttribute("deleteIpIdList");
        
        for(Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();)
        {
            ZoneListIpForm tmp = it.next();
            
            if(isSameForm(tmp, obj))
            {
                // 未下发到后台的，前台可以直接删除。
                if(tmp.isDeployState() || isExistPartDeploy(tmp.getId()))
                {
                    // The flag stays on the queued form, so the save sends it as a deletion.
                    tmp.setDeleteFlag(1);
                    this.deleteZoneListIpFormList.add(tmp);
                }
                else
                {
                    if(null != tmp.getId())
                    {
                        if((tmp.getMaskType() == 1) || (1 == tmp.getIpType()))
                        {
                            tmp.setDeleteFlag(1);
                            this.deleteZoneListIpFormList.add(tmp);
                        }
                        else
                        {
                            this.deleteZoneIpIdList.add(tmp.getId());
                        }
                    }
                }
                
                it.remove();
            }
        }
        
        // Both pending lists go back to the session for saveZoneInfoAndIp.
        getSession().setAttribute("deleteListIp", this.deleteZoneListIpFormList);
        getSession().setAttribute("deleteIpIdList", this.deleteZoneIpIdList);
    }

    
    private boolean isExistPartDeploy(Long ipId)
    {
        // Loads the zone service on first use.
        if(null == zoneService)
        {
            zoneService = ZoneUtil.getZoneService();
        }
        
        return zoneService.isExistPartDeploy(ipId);
    }

    
    /**
     * 将删除的端口映射form添加到缓存status为del
     * @param list
     * @param obj
     *
     */
    private void deletePortMappingForm(List<ZonePortMapForm> list, ZonePortMapForm obj)
    {
        
        // Flags matches as deleted and queues them whatever their deploy state, unlike
        // deletePortMapContainDeleteIp, which queues only deployed mappings.
        this.deleteZonePortMappingFormList = (List<ZonePortMapForm>)getSession().getAttribute("deleteMappingFormList");
        if(null == this.deleteZonePortMappingFormList)
        {
            this.deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
        }
        
        for(Iterator<ZonePortMapForm> it = list.iterator(); it.hasNext();)
        {
            ZonePortMapForm tmp = it.next();
            
            if(isSamePortMappingForm(tmp, obj))
            {
                
                tmp.setDeleteFlag(1);
                this.deleteZonePortMappingFormList.add(tmp);
                it.remove();
                
            }
            
        }
        getSession().setAttribute("deleteMappingFormList", this.deleteZonePortMappingFormList);
        // Also stores needDeletePortMapList, which saveZoneInfoAndIp reads back under the same
        // key.
        getSession().setAttribute("needDeletePortMapList", this.needDeletePortMapList);
    }

    
    /**
     * 判断两个区域ip form是否想等
     * <br>
     * 1、如果掩码类型为ip/mask，则校验ip和掩码是否相等
     * 2、如果掩码类型为ip范围，则校验ip范围是否相等
     * @param obj1
     * @param obj2
     * @return
     */
    private boolean isSameForm(ZoneListIpForm obj1, ZoneListIpForm obj2)
    {
        // ip/mask类型
        if(obj1.getMaskType() == 0)
        {
            // Exact match: ip/mask entries by ip, prefix and type, range entries by start, end and
            // type. The mask type of obj1 selects which fields are compared.
            if(obj1.getZoneIp().equals(obj2.getZoneIp()) && obj1.getIntMask() == obj2.getIntMask()
                    && obj1.getIpType() == obj2.getIpType())
            {
                return true;
            }
            
        }
        // ip范围类型
        else if(obj1.getMaskType() == 1)
        {
            if(obj1.getStartIp().equals(obj2.getStartIp()) && obj1.getEndIp().equals(obj2.getEndIp())
                    && obj1.getIpType() == obj2.getIpType())
            {
                return true;
            }
        }
        
        return false;
    }

    
    /**
     * 判断两个端口映射是否相等
     * <br>&nbsp;&nbsp;
     * 端口，协议，IP相等
     * @param obj1
     * @param obj2
     * @return
     *
     */
    private boolean isSamePortMappingForm(ZonePortMapForm obj1, ZonePortMapForm obj2)
    {
        // All three fields must be equal.
        if(obj1.getIpAddress().equals(obj2.getIpAddress()) && obj1.getIpPort().equals(obj2.getIpPort())
                && obj1.getProtocol().equals(obj2.getProtocol()))
        {
            return true;
        }
        return false;
    }

    
    /**
     * 判断两个区域ip form的ip范围是否有重叠
     * @param obj1
     * @param obj2
     * @param flag: true 添加时判断 false:删除时判断
     * @return
     */
    private boolean isSameIp(ZoneListIpForm obj1, ZoneListIpForm obj2, boolean flag)
    {
        // Different ip types never match. Both entries are reduced to start and end addresses, and
        // mixed IPv4/IPv6 pairs never match.
        if(obj1.getIpType() != obj2.getIpType())
        {
            return false;
        }
        
        String obj1StartIp = "";
        String obj2StartIp = "";
        String obj1EndIp = "";
        String obj2EndIp = "";
        
        // 只要有重叠则返回TRUE
        if(obj1.getMaskType() == 0)
        {
            String[] rangeIps = IPUtil.getSubnetRange(obj1.getZoneIp(), obj1.getIntMask());
            obj1StartIp = rangeIps[0];
            obj1EndIp = rangeIps[1];
            
        }
        else if(obj1.getMaskType() == 1)
        {
            obj1StartIp = obj1.getStartIp();
            obj1EndIp = obj1.getEndIp();
        }
        
        if(obj2.getMaskType() == 0)
        {
            String[] rangeIps = IPUtil.getSubnetRange(obj2.getZoneIp(), obj2.getIntMask());
            obj2StartIp = rangeIps[0];
            obj2EndIp = rangeIps[1];
        }
        
        else if(obj2.getMaskType() == 1)
        {
            obj2StartIp = obj2.getStartIp();
            obj2EndIp = obj2.getEndIp();
        }
        
        // IPv4和IPv6的范围不会重叠
        if((IPUtil.isIpv4(obj1StartIp) && IPUtil.isIpv6(obj2StartIp))
                || (IPUtil.isIpv4(obj2StartIp) && IPUtil.isIpv6(obj1StartIp)))
        {
            return false;
        }
        if((IPUtil.isIpv4(obj1EndIp) && IPUtil.isIpv6(obj2EndIp))
                || (IPUtil.isIpv4(obj2EndIp) && IPUtil.isIpv6(obj1EndIp)))
        {
            return false;
        }
        
        if(flag)
        {
            if((IPUtil.compareTo(obj2EndIp, obj1StartIp) >= 0) && (IPUtil.compareTo(obj1EndIp, obj2StartIp) >= 0))
            {
                return true;
            }
        }
        
        return false;
    }

    
    
    // =========================================================//
    // ZoneDevGroup 区域设备/组管理 //
    // =========================================================//
    
    
    public String addZoneDevice()
    {
        // Lists the devices the user can add to a zone. All devices matching the filters are
        // fetched in one page; cluster members, devices already in deviceIdList, types 3 and 6,
        // and devices whose group name does not contain groupName are skipped. Grouped devices
        // come first, sorted by group name.
        this.initDevOrGroupTypeList();
        
        Map<String, String> queryMap = getConditions();
        
        Set<Long> deviceSet = new HashSet<Long>();
        // dealRelNe also checks access on the devices already selected.
        dealRelNe(deviceSet);
        
        IAticDeviceService firewalService = ZoneReferUtil.getFirewallService();
        IClusterService clusterService = ZoneReferUtil.getClusterService();
        
        // Fetches everything from offset 0 with Integer.MAX_VALUE as page size.
        @SuppressWarnings("unchecked")
        Paging page = firewalService.getDeviceByPage(queryMap, 0, Integer.MAX_VALUE);
        
        this.devicesAndGroups = new ArrayList<DeviceAndGroup>();
        if(page == null)
            return "success";
        List<AticDevice> zoneDevices = page.getData();
        List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();
        List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
        
        DeviceAndGroup device = null;
        if(!zoneDevices.isEmpty())
        {
            for(AticDevice ne : zoneDevices)
            {
                long deviceId01 = ne.getMoId();
                // 如果NE在集群里面，或者已经被关联过了，或者组名不匹配，则不展示到页面
                String defendGroupName = getDefendGroupName(ne.getMoId());
                
                Boolean clusterDevice = clusterService.isBelongCluster(deviceId01);
                
                // An empty groupName matches every device, since indexOf of the empty string is 0.
                if(clusterDevice || deviceSet.contains(deviceId01) || (ne.getDeviceType() == 3)
                        || (ne.getDeviceType() == 6)
                        || (defendGroupName.trim().toLowerCase(Locale.ENGLISH).indexOf(groupName.trim()
                                .toLowerCase(Locale.ENGLISH)) == -1))
                {
                    continue;
                }
                
                device = new DeviceAndGroup();
                device.setId(ne.getMoId());
                device.setDeviceName(ne.getName());
                device.setDevType(ne.getDeviceType());
                device.setIpAddress(ne.getIpAddress());
                device.setDeviceState(String.valueOf(firewalService.getStatusByMoid(ne.getMoId())));
                device.setDefGroupName(defendGroupName);
                device.setDdosType(ne.getDdosType());
                device.setDeviceStateVal(getDeviceStateVal(firewalService.getStatusByMoid(ne.getMoId())));
                // Devices without a group go to the unsorted tail.
                if("".equals(defendGroupName))
                    devicesSimple.add(device);
                else
                    devicesInGroup.add(device);
                
            }
            Collections.sort(devicesInGroup, comparator);
        }
        
        devicesAndGroups.addAll(devicesInGroup);
        devicesAndGroups.addAll(devicesSimple);
        
        return "success";
    }

    
    
    // The first group of the device, or empty text when it has none.
    private String getDefendGroupName(long deviceId01)
    {
        String groupName01 = "";
        
        IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();
        List<DefendGroupForm> defendGroupFormList = defendGroupService.getDefendGroupFormListByDevId(deviceId01);
        if(defendGroupFormList != null && !defendGroupFormList.isEmpty())
        {
            DefendGroupForm form = defendGroupFormList.get(0);
            groupName01 = form.getGroupName();
        }
        
        return groupName01;
    }

    
    public String addZoneDivert()
    {
        return "success";
    }

    
    public String splitIp()
    {
        return "success";
    }


    /** --------------js start 引流 -------------- **/

    public void getZoneSplitedIp() {
        List<DivertTacticsForm> sessionZoneDivertIp = getSessionZoneDivertIp();
        StringBuffer json = new StringBuffer("{data : [");
        for (DivertTacticsForm divertForm : sessionZoneDivertIp) {
            json.append('{').append("ip : \"").append(divertForm.getDivertIp()).append('"').append(',')
                    .append("mask : \"").append(divertForm.getMask()).append('"').append("},");
        }
        json.append("]}");
        responseResult(json.toString());
    }


    public void saveZoneSplitedIp() {
        // Each entry "ip,mask" is added unless the list already holds an equal form, as decided by
        // DivertTacticsForm.equals.
        if (divertList == null) {
            responseResult("stay");
            return;
        }
        List<DivertTacticsForm> sessionList = null;
        sessionList = getSessionZoneDivertIp();
        if (sessionList == null) {
            sessionList = new ArrayList<DivertTacticsForm>();
        }
        String[] divert = null;
        for (int i = 0; i < divertList.length; i++) {
            divert = divertList[i].split(",");
            DivertTacticsForm form = new DivertTacticsForm();
            form.setDivertIp(divert[0]);
            form.setMask(Integer.valueOf(divert[1]));
            if (!sessionList.contains(form)) {
                sessionList.add(form);
            }
        }
        setSessionZoneDivertIp(sessionList);
        responseResult("success");
    }


    public void deleteZoneSplitedIp() {
        // Removal also relies on DivertTacticsForm.equals to find the stored entry.
        if (divertList == null) {
            responseResult("stay");
            return;
        }
        String[] divert = null;
        List<DivertTacticsForm> sessionList = null;
        sessionList = getSessionZoneDivertIp();
        if (sessionList == null) {
            responseResult("success");
            return;
        }
        for (int i = 0; i < divertList.length; i++) {
            divert = divertList[i].split(",");
            DivertTacticsForm form = new DivertTacticsForm();
            form.setDivertIp(divert[0]);
            form.setMask(Integer.valueOf(divert[1]));
            sessionList.remove(form);
        }
        setSessionZoneDivertIp(sessionList);
        responseResult("success");
    }


    /**
     * 根据点分格式的掩码返回掩码位数
     *
     */
    public void getBitByMask() {
        // Returns without a reply for a null mask or an empty octet such as "255..0".
        if (null == mask) {
            return;
        }
        String[] maskSplit = mask.split("\\.");
        for (int i = 0; i < maskSplit.length; i++) {
            if (null == maskSplit[i] || "".equals(maskSplit[i])) {
                return;
            }
        }
        Integer maskLength = getMaskBit(mask);
        responseResult(maskLength.toString());
    }


    /**
     * 计算点分格式掩码的位数
     *
     * @param mask 点分格式掩码
     * @return 掩码位数，掩码为空时返回0
     */
    public static Integer getMaskBit(String mask) {
        Integer maskBit = 0;
        if (null == mask || "".equals(mask)) {
            return maskBit;
        }
        String[] maskSplit = mask.split("\\.");
        String bmask = "";
        for (int i = 0; i < maskSplit.length; i++) {
            int maskNum = Integer.parseInt(maskSplit[i]);
            bmask = bmask.concat(Integer.toBinaryString(maskNum));
        }
        maskBit = bmask.lastIndexOf('1') + 1;

        return maskBit;
    }


    public void getZoneDivertIpList() {
        // Fills start and end on the session entries, which also resets their deploy and delete
        // flags in the session, then lists the derived blocks as ip and mask.
        List<ZoneListIpForm> list = getSessionZoneIp();
        fillZoneListIpFormList(list);
        List<ZoneIpForm> zifList01 = ZoneUtil.getZoneIpFormList(list);
        StringBuffer json = new StringBuffer("{data : [");
        for (ZoneIpForm zoneIpForm : zifList01) {
            json.append('{').append("ip : \"").append(zoneIpForm.getZoneIp()).append('"').append(',')
                    .append("mask : \"").append(zoneIpForm.getMask()).append('"').append("},");
        }
        json.append("]}");
        responseResult(json.toString());
    }


    private void fillZoneListIpFormList(List<ZoneListIpForm> list) {
        if (list != null) {
            Iterator<ZoneListIpForm> it = list.iterator();
            while (it.hasNext()) {
                ZoneListIpForm form = it.next();
                fillZoneListIpForm(form);
            }
        }
    }


    // Ip/mask entries get start and end from the mask; every entry is marked undeployed and not
    // deleted.
    private void fillZoneListIpForm(ZoneListIpForm form) {
        if (form != null) {
            if (form.getMaskType() == 0) {
                int mask01 = form.getIntMask();
                String startIp = ZoneReferUtil.getMaskStartIp(form.getZoneIp(), mask01);
                String endIp = ZoneReferUtil.getMaskEndIp(form.getZoneIp(), mask01);
                form.setStartIp(startIp);
                form.setEndIp(endIp);
            }
            form.setDeployState(false);
            form.setDeleteFlag(0);
        }
    }


    /** ---------------js end------------------- **/

    /**
     * 初始化时，创建会话中的IP列表
     *
     */
    private void initSessionZoneIp() {
        // Stores the form's own list object, so later edits change that list in place.
        setSessionZoneIp(zoneInfoForm == null ? null : zoneInfoForm.getZoneListIpFormList());
    }


    /**
     * 初始化时，创建会话中的端口映射列表
     *
     */
    private void initSessionZonePortMap() {
        setSessionZonePortMap(zoneInfoForm == null ? null : zoneInfoForm.getZonePortMapFormList());
    }


    /**
     * 初始化时，创建会话中的引流信息
     *
     */
    private void initSessionZoneSplitedIp() {
        // 清空session中的引流信息
        setSessionZoneDivertIp(null);
    }


    /**
     * 关联设备或者设备组类型
     *
     */
    private void initDevOrGroupTypeList() {

        // Option keys 0, 1 and 2 stand for default, device and defense group. devOrGroupType is
        // set to the label text of option 0, not its key.
        devOrGroupTypeList = new ArrayList<LangPair>();
        LangPair lp0 = new LangPair("0", getText("com.hs.vsm.secservice.ddos.policy.relateNeType.default"));
        LangPair lp1 = new LangPair("1", getText("com.hs.vsm.secservice.ddos.policy.relateNeType.Ne"));
        LangPair lp2 = new LangPair("2", getText("com.hs.vsm.secservice.ddos.policy.relateNeType.defendGroup"));
        devOrGroupTypeList.add(lp0);
        devOrGroupTypeList.add(lp1);
        devOrGroupTypeList.add(lp2);
        devOrGroupType = getText("com.hs.vsm.secservice.ddos.policy.relateNeType.default");
    }


    /**
     * 将选择的设备ID加入设备集合，并校验用户对这些设备的权限
     *
     */
    private void dealRelNe(Set<Long> deviceSet) {
        // Unparsable ids are logged and skipped. The access check then covers only the parsed ids,
        // and an empty set is still passed to checkUserSecurity.
        if (!StringUtils.isEmpty(deviceIdList)) {
            String[] deviceArray = deviceIdList.split(",");
            for (String deviceId01 : deviceArray) {
                if (!StringUtils.isEmpty(deviceId01)) {
                    try {
                        deviceSet.add(Long.parseLong(deviceId01));
                    } catch (Exception e) {
                        logger.error("deviceId is not in deviceSet");
                    }
                }
            }
        }
        List<Long> moIdList = new ArrayList<Long>(deviceSet);
        BisUtil.checkUserSecurity(moIdList);
    }


    // nameOrIp is trimmed and isDdosType is always "true"; the user id and admin flag come from
    // the session user, which must exist.
    private Map<String, String> getConditions() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (!StringUtils.isEmpty(neName)) {
            queryMap.put("nameOrIp", neName.trim());
        }

        User currentUser = (User) getSession().getAttribute("currentUser");
        queryMap.put("isDdosType", Boolean.toString(true));
        queryMap.put("userId", String.valueOf(currentUser.getUserID()));
        queryMap.put("isAdmin", currentUser.getIsAdmin());
        return queryMap;
    }


    /**
     * 设备状态转换为展示文字
     * 设备状态:0和1显示为在线，-1-离线，-2-暂不支持，其他为未知
     * @param deviceState 设备状态
     * @return String 设备状态字符串
     */
    private String getDeviceStateVal(int deviceState) {
        if (deviceState == 0) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
        } else if (deviceState == -1) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.offline");
        } else if (deviceState == 1) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
        } else if (deviceState == -2) {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unsupported");
        } else {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unknown");
        }
    }


    /**
     * 保护区类型
     * @param isAdd 是否添加
     *
     */
    private void initZoneTypeComb(boolean isAdd) {
        // On add the label is always the custom type's; on edit it follows the loaded zone.
        combTypeDisplay =
                getText(ZoneConstants.getMapZoneTypeIdI18n().get(isAdd ? ZoneConstants.ZONE_TYPE_CUSTOME : zoneInfoForm.getZoneType()));
    }


    /**
     * 行业类型
     * @param isAdd 是否添加
     *
     */
    private void initIndustryList(boolean isAdd) {
        // Here LangPair gets the label first and the key second, the reverse of the order in
        // initDevOrGroupTypeList.
        industryList = new ArrayList<LangPair>();
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Gaming"), "Gaming"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Gambling"), "Gambling"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Finance"), "Finance"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.ISP-Hosting"), "ISP-Hosting"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.E-Commerce"), "E-Commerce"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.IT-SaaS"), "IT-SaaS"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Media"), "Media"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Government"), "Government"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Public-Sector"), "Public-Sector"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Manufacturing"), "Manufacturing"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Hotel-Travel"), "Hotel-Travel"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Education"), "Education"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Healthcare"), "Healthcare"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Medical"), "Medical"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Energy"), "Energy"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Law"), "Law"));
        industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Other"), "Other"));
        // A null industry on edit falls back to Gaming, as in viewZone.
        if (isAdd) {
            industryDisplay = getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Gaming");
        } else {
            industryDisplay = getText("com.hs.vsm.secservice.ddos.policy.industry.mode."
                    + (null == zoneInfoForm.getIndustry() ? "Gaming" : zoneInfoForm.getIndustry()));
        }
    }


    /**
     * 初始化ip类型:常规,排除
     *
     */
    private void initIpCreateType() {
        // Radio keys: ip type 0 regular and 1 exclude; mask type 0 ip/mask and 1 range. Both
        // selections default to 0.
        ipTypeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO ipTypeRadio1 = new RadioGroupVO();
        ipTypeRadio1.setKey(0);
        ipTypeRadio1.setLabel(getText("atic.user.ip.ipTypeRegular"));
        ipTypeList.add(ipTypeRadio1);
        RadioGroupVO ipTypeRadio2 = new RadioGroupVO();
        ipTypeRadio2.setKey(1);
        ipTypeRadio2.setLabel(getText("atic.user.ip.ipTypeExclude"));
        ipTypeList.add(ipTypeRadio2);
        ipType = String.valueOf(0);

        maskTypeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO maskTyperadio1 = new RadioGroupVO();
        maskTyperadio1.setKey(0);
        maskTyperadio1.setLabel(getText("atic.user.ip.ipOrMask"));
        maskTypeList.add(maskTyperadio1);
        RadioGroupVO maskTypeRadio2 = new RadioGroupVO();
        maskTypeRadio2.setKey(1);
        maskTypeRadio2.setLabel(getText("atic.user.ip.ipScope"));
        maskTypeList.add(maskTypeRadio2);
        maskType = String.valueOf(0);
    }


    /**
     * 保护区配置快捷模板
     *
     */
    private void initZoneTemplate() {
        // The None entry with pkid 0 goes first and becomes the selection; a null list leaves both
        // fields unset.
        IZoneTemplateService zoneTemplateService = ZoneReferUtil.getZoneTemplateService();
        zoneTemplateFormList = zoneTemplateService.queryAllDefaultTemplate();
        if (zoneTemplateFormList != null) {
            ZoneTemplateForm form = new ZoneTemplateForm();
            form.setTemplateName(getText("com.hs.vsm.secservice.ddos.quickaddzone.none"));
            form.setPkid(0L);
            zoneTemplateFormList.add(0, form);
            zoneTemplateForm = zoneTemplateFormList.get(0);
        }
    }


    /**
     * 保护区抓包
     *
     */
    private void initZonePcap() {
        zoneAttackPcapEnable = false;
    }


    /**
     * 保护区引流
     *
     */
    private void initZoneDivert() {
        zoneDivertAllEnable = false;
    }


    /**
     * 抽取文件下载方法
     * 
     */
    private void downLoadTemplate() {
        // Only one template download runs at a time: the locker refuses a second with 570516, and
        // the finally block always releases the slot, also after the early returns.
        logger.info("prepare to downLoad template.");

        String fileNameTmp = "";
        String target = "";
        String operation = "";
        String module = "";
        String detail = "";

        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.exportKWTemplate)) {

            throw new LegoCheckedException(570516L);
        }

        try {

            // Known names map to a localized file name. The filter and IP-domain templates also
            // get log fields, the zone template logs nothing, and any other name redirects to
            // login.
            if ("zoneInfo.xls".equals(downFileName)) {
                fileNameTmp = LocaleUtil.getInstance().getText("atic.user.file.template.name");
            } else if ("filterInfo.xls".equals(downFileName)) {
                fileNameTmp = LocaleUtil.getInstance().getText("com.hs.vsm.secservice.ddos.filters.template.name");
                target = "filterInfo";
                operation = "com.hs.vsm.secservice.ddos.policy.operation.params.exportFilterTemplate";
                module = "lego.dic.module.ddosApp";
                detail = "com.hs.vsm.secservice.ddos.policy.operation.params.exportFilterTemplate";
            } else if ("ipDomain.xls".equals(downFileName)) {
                fileNameTmp = LocaleUtil.getInstance().getText("atic.ipdomain.file.template.name");
                target = "ipDomain";
                operation = "com.hs.vsm.secservice.ddos.policy.operation.params.exportIpDomainTemplate";
                module = "lego.dic.module.AticBis";
                detail = "com.hs.vsm.secservice.ddos.policy.operation.params.exportIpDomainTemplate";
            } else {
                LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }

            // The file must resolve inside the webapp's template folder; when it exists as .xls,
            // its header must match the expected signature.
            String templatePath = getSession().getServletContext().getRealPath("") + File.separator + "template";
            downFileName = templatePath + File.separator + fileNameTmp;
            if (!AticUtil.checkFilePath(templatePath, downFileName)) {
                if (target != "") {
                    systemOpeLog(operation, module, false, null, detail + ".failed", target,
                            SysoplogLevel.normal.getValue(), false, null);
                }
                LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            } else {
                File file = FileUtils.getFile(new String[] { downFileName });
                if (file.exists()
                        && AticUtil.checkFileName(downFileName, "xls")
                        && !AticUtil.checkFileType(file,
                                "D0CF11E0")) {
                    if (target != "") {
                        systemOpeLog(operation, module, false, null, detail + ".failed", target,
                                SysoplogLevel.normal.getValue(), false, null);
                    }
                    LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
                    return;

                }
            }
            // Success is logged only for the templates that set a target.
            downloadFile(getResponse());
            if (target != "") {
                systemOpeLog(operation, module, false, null, detail + ".success", target,
                        SysoplogLevel.normal.getValue(), true, null);
            }
        } catch (RuntimeException e) {
            if (target != "") {
                systemOpeLog(operation, module, false, null, detail + ".failed", target,
                        SysoplogLevel.normal.getValue(), false, e);
            }
            LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
            return;
        } catch (Exception e) {
            if (target != "") {
                systemOpeLog(operation, module, false, null, detail + ".failed", target,
                        SysoplogLevel.normal.getValue(), false, e);
            }
            LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
            return;
        } finally {
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.exportKWTemplate);
        }

    }


    /**
     * 下载IP/域名模板
     * 
     */
    public void downLoadTemplateIpDomain() {
        // The name is fixed here rather than taken from the request.
        downFileName = "ipDomain.xls";
        downLoadTemplate();
    }


    /**
     * 下载Filter模板
     * 
     */
    public void downLoadTemplateFilter() {
        downFileName = "filterInfo.xls";
        downLoadTemplate();
    }


    public String showImportZone() {
        // Help pages use zh_cn for any Chinese locale and en for all others.
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            setHelpLanguage("zh_cn");
        } else {
            setHelpLanguage("en");
        }
        logger.info("prepare to import zone info.");
        return "success";
    }


    /**
     * 上传保护区导入文件，保存到import目录并返回保存的文件名
     * 
     */
    public void uploadFile() {
        // Saves the upload under the import folder as zoneInfo_ plus the current milliseconds plus
        // .xls and replies with that name. If the folder cannot be created, nothing is sent.
        getResponse().setContentType("text/html");
        String importPath = getSession().getServletContext().getRealPath("") + File.separator + "import";
        if (!createFile(importPath)) {
            return;
        }
        Long dateTime = System.currentTimeMillis();
        String fileNameTmp = "zoneInfo_" + dateTime + ".xls";
        importPath = importPath + File.separator + fileNameTmp;
        saveFile(fileName, importPath);
        responseResult(fileNameTmp);
    }


    /**
     * 生成一个ID用于判断进度条
     * 
     */
    public void generateProgressBarId() {
        // The current time in milliseconds serves as the id; initImportZoneData later parses it as
        // a long.
        getResponse().setContentType("text/html");
        Long progressBarId = (new Date()).getTime();
        responseResult(String.valueOf(progressBarId));
    }


    public String showProgress() {
        return "success";
    }


	/**
	 * importZonePolicy
	 */
	public void importZonePolicy() {
		// The log entry starts as a failure (result 0) and is written only on the failure paths
		// here.
		ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
		HttpServletRequest request = fetchRequest();
		User currentUser = (User) request.getSession().getAttribute(
				"currentUser");
		SysOptLog sysLog = new SysOptLog();
		sysLog.setLevel(SysoplogLevel.normal.getValue());
		sysLog.setOperation("atic.user.title.import");
		sysLog.setModule("lego.dic.module.ddosApp");
		sysLog.setDate(new Date());
		sysLog.setTerminalIp(currentUser.getIpAdr());
		sysLog.setOperator(currentUser.getUserName());
		sysLog.setResult(0);
		sysLog.setTarget(importFilePath);
		// Only one import runs at a time through the Locker import flag; a second request is
		// refused with 571990.
		if (Locker.getInstance().isImportFlag()) {
			logger.info("Locking failure in the uploadFileImportPolicy");
			responseResult(getText("lego.err.571990"));
			sysLog.setDetail(("lego.err.571990"));
			sysOptLog.writeOptLog(sysLog);
			return;
		} else {
			Locker.getInstance().setImportFlag(true);
		}
		String resolvedFilePath = null;
		boolean importStarted = false;
		try {
			// The file name must be exactly policy-zone.xml before it is resolved under the import
			// folder.
			if (!importFilePath.equals("policy-zone.xml")) {
				logger.error("change xml name");
				responseResult(getText("lego.err.572055"));
				sysLog.setDetail(("lego.err.572055"));
				sysOptLog.writeOptLog(sysLog);
				return;
			}
			IZoneImportAndExportXmlService service = ZoneUtil
					.getZoneImportAndExportService();
			String exportFolderPath = getSession().getServletContext()
					.getRealPath("")
					+ File.separator + "import";
			importFilePath = exportFolderPath + File.separator
					+ importFilePath;
			// A failed path check ends the user's session and then reuses the same log object for
			// a logout entry.
			if (!AticUtil.checkFilePath(exportFolderPath, importFilePath)) {
				logger.error("check file path failed!");
				sysLog.setDetail(("com.hs.vsm.import.result.failed1"));
				sysOptLog.writeOptLog(sysLog);
				fetchRequest().getSession().invalidate();
				sysLog.setLevel(SysoplogLevel.info.getValue());
				sysLog.setResult(1);
				sysLog.setModule("lego.dic.module.user");
				sysLog.setOperation("lego.lab.com.loginout");
				sysLog.setTarget(currentUser.getUserName());
				sysLog.setDetail(("atic.system.check.filepath.error"));
				sysOptLog.writeOptLog(sysLog);
				return;
			}
			resolvedFilePath = importFilePath;
			// The XML is parsed here, in the request, and only the parsed form is passed to the
			// background thread.
			ZonePolicyIOForm zonePolicyForm = service
					.importZoneXml(importFilePath);

			ImportZoneData importZoneData = new ImportZoneData();
			initImportZoneData(importZoneData);
			importZoneData.setZonePolicyForm(zonePolicyForm);
			ImportZonePolicyThread task = new ImportZonePolicyThread("zone",
					currentUser);
			task.setImportZoneData(importZoneData);
			task.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
			// From here on the thread owns the import flag and clears it when it ends.
			task.start();
			importStarted = true;
		} catch (LegoCheckedException e) {
			// Any failure before the thread starts logs the failure, clears the flag and rethrows.
			sysLog.setDetail(("com.hs.vsm.import.result.failed1"));
			sysOptLog.writeOptLog(sysLog);
			Locker.getInstance()
					.setImportFlag(false);
			throw new LegoCheckedException(e.getErrorCode());
		} catch (Exception e) {
			sysLog.setDetail(("com.hs.vsm.import.result.failed1"));
			sysOptLog.writeOptLog(sysLog);
			Locker.getInstance()
					.setImportFlag(false);
			logger.error("parseZoneImport error.");
			throw new LegoUncheckedException(e);
		} finally {
			// the import thread clears the flag when it ends
			if (!importStarted) {
				Locker.getInstance()
						.setImportFlag(false);
			}
			// The resolved file is deleted on every path once it has been resolved, also after a
			// successful start, since the thread works on the parsed data.
			if (null != resolvedFilePath) {
				AticUtil.deleteTempFile(resolvedFilePath);
			}
		}

	}


	/**
	 * Fills the import data with request, session, user and message texts.
	 */
	private void initImportZoneData(ImportZoneData importZoneData) {
		if (null == importZoneData) {
			return;
		}
		HttpServletRequest requestImport = (HttpServletRequest) ActionContext
				.getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		String remoteAddr = "127.0.0.1";
		if (null != requestImport) {
			remoteAddr = requestImport.getRemoteAddr();
		}
		importZoneData.setRemoteAddr(remoteAddr);
		importZoneData.setProgressBarId(Long.valueOf(progressId));
		HttpServletRequest request = fetchRequest();
		HttpSession session = request.getSession();
		importZoneData.setSession(session);
		Long userId = getUserId();
		importZoneData.setUserId(userId);
		User currentUser = (User) request.getSession().getAttribute(
				"currentUser");
		String operator = currentUser.getUserName();
		importZoneData.setOperator(operator);
		importZoneData.setBlackLiString(this
				.getText("com.hs.vsm.import.blackList.target"));
		importZoneData.setWhiteLiString(this
				.getText("com.hs.vsm.import.whiteList.target"));
		importZoneData.setAbnormalString(this
				.getText("com.hs.vsm.import.abnormal.target"));
		importZoneData.setImportString(this.getText("com.hs.vsm.import.title"));
		importZoneData.setZoneString(this.getText("com.hs.vsm.import.zone.target"));
		importZoneData.setPolicyString(this.getText("com.hs.vsm.import.policy.zoneservice"));
		importZoneData.setSysTargetString("lego.dic.module.ddosApp");
		importZoneData.setImportResultFailed("com.hs.vsm.import.result.failed");
		importZoneData.setImportResultSucess("com.hs.vsm.import.result.sucess");
		importZoneData.setImportTargetString("com.hs.vsm.import.title");
	}


	private void downloadFile(HttpServletResponse response) {
		String downloadFileName = "";
		try {
			// Reinterprets the ISO-8859-1 bytes of downFileName as UTF-8; ASCII names pass through
			// unchanged.
			downloadFileName = new String(downFileName.getBytes("ISO-8859-1"),
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.error("downloadFile: " + e.getMessage());
			throw new LegoUncheckedException(e);
		}
		HttpServletResponse response1 = response;
		response1.setContentType("application/x-download");
		// The attachment name is fixed for each kind of file. Only policy-device files keep their
		// own name, taken after the last separator: / when the install OS code is 1, \ otherwise.
		// Names that match no kind are refused with LegoSecurityException 206.
		if (downloadFileName.contains("zoneInfo")) {
			response1.addHeader("Content-Disposition",
					"attachment;filename=zoneInfo.xls");
		} else if (downloadFileName.contains("filterInfo")) {
			response1.addHeader("Content-Disposition",
					"attachment;filename=filterInfo.xls");
		} else if (downloadFileName.contains("policy-zone")) {
			response1.addHeader("Content-Disposition",
					"attachment;filename=policy-zone.xml");
		} else if (downloadFileName.contains("policy-device")) {
			String[] args = null;
			int version = AticInstallUtil.getInstance().getAticInstallOS();
			if (1 == version) {
				args = downloadFileName.split("/");
			} else {
				args = downloadFileName.split("\\\\");
			}
			String device = args[args.length - 1];
			String deviceXml = "attachment;filename=" + device;
			response1.addHeader("Content-Disposition", deviceXml);
		} else if (downloadFileName.contains("ipDescription")) {
			response1.addHeader("Content-Disposition",
					"attachment;filename=ipDescription.csv");
		} else {
			throw new LegoSecurityException(206L);
		}
		response.setCharacterEncoding("UTF-8");
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		FileInputStream fileInput = null;
		try {
			fileInput = new FileInputStream(downloadFileName);
			bis = new BufferedInputStream(fileInput);
			bos = new BufferedOutputStream(response.getOutputStream());
			// Copies in 1 MiB chunks; the streams are closed in finally even when copying fails.
			byte[] buff = new byte[1024 * 1024];
			int bytesRead;
			while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
				bos.write(buff, 0, bytesRead);
			}
		} catch (IOException e) {
			logger.error("downloadFile IOException");
			throw new LegoSecurityException(206L);
		} finally {
			closeInputStream(fileInput);
			closeInputStream(bis);
			closeOutputStream(bos);
		}
	}


	// Closes quietly and ignores IOException; setting the parameter to null has no effect on the
	// caller.
	private void closeInputStream(InputStream input) {
		if (input != null) {
			try {
				input.close();
				input = null;
			} catch (IOException ioe) {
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
			} catch (IOException ioe) {
				output = null;
			} finally {
				output = null;
			}
		}
	}


	@SuppressWarnings("unused")
	private void saveFile(File sourceFile, String saveFilePath) {
		// Copies sourceFile to saveFilePath in 1 MiB chunks; an IOException is only logged.
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		FileInputStream fileInput = null;
		FileOutputStream fileOutput = null;
		try {
			fileInput = new FileInputStream(sourceFile);
			fileOutput = new FileOutputStream(saveFilePath);
			bis = new BufferedInputStream(fileInput);
			bos = new BufferedOutputStream(fileOutput);
			byte[] buff = new byte[1024 * 1024];
			int bytesRead;
			while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
				bos.write(buff, 0, bytesRead);
			}
		} catch (IOException e) {
			logger.error("downloadFile IOException");
		} finally {
			closeOutputStream(bos);
			closeInputStream(bis);
			closeOutputStream(fileOutput);
			closeInputStream(fileInput);
		}
	}


	// Creates only the last folder level (mkdir, not mkdirs); returns true when the folder exists
	// or was created.
	private boolean createFile(String downloadPath) {
		File file = new File(downloadPath);
		if (!file.exists()) {
			boolean ret = file.mkdir();

			return ret;
		}
		return true;
	}


	// Serves an export file only if its bare name was registered in the session list for its
	// export kind: the filterInfo and ipDescription prefixes each have a kind, everything else
	// counts as a zone export.
	public void downloadNameFile() {
		String exportFolderPath = getSession().getServletContext()
				.getRealPath("")
				+ File.separator + "export";
		if (downFileName == null) {
			logger.error("downFileName is invalid!");
			return;
		}
		String key = "ExportByZone";
		if (downFileName.startsWith("filterInfo")) {
			key = "ExportFilterKeyword";
		} else if (downFileName.startsWith("ipDescription")) {
			key = "ExportIpDescription";
		}
		String onlyFileName = downFileName;
		downFileName = exportFolderPath + File.separator + downFileName;
		boolean pathChecked = false;
		try {
			// After the session check the name must pass the name, path and header checks, or the
			// user is redirected to login.
			if (!existListElementInSession(key, onlyFileName)) {
				logger.error("aggressive download request!");
				return;
			}
			if (!AticUtil.checkFileName(onlyFileName, StringUtils.EMPTY)) {
				LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
				return;
			}
			if (!AticUtil.checkFilePath(exportFolderPath, downFileName)) {
				LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
				return;
			}
			pathChecked = true;
			File file = FileUtils.getFile(downFileName);
			if (file.exists()) {
				// && binds tighter than ||, so the file is refused when it is xml with a wrong
				// header or xls with a wrong header.
				if (AticUtil.checkFileName(downFileName, "xml")
						&& !AticUtil.checkFileType(file, "3C3F786D")
						|| AticUtil.checkFileName(downFileName, "xls")
						&& !AticUtil.checkFileType(file, "D0CF11E0")) {
					LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
					return;
				}
			}
			downloadFile(getResponse());
		} catch (Exception e) {
			LoginMgrUtil.redirectLogin(fetchRequest(), getResponse());
			return;
		} finally {
			// A file that passed the path check is deleted afterwards, and the session entry is
			// removed in every case, so each export downloads once.
			if (pathChecked) {
				AticUtil.deleteTempFile(downFileName);
			}
			removeListElementInSession(key, onlyFileName);
		}

	}


	/**
	 * 获取自定义类型
	 * 
	 * @return 自定义类型 int
	 */
	public int getCustomeType() {
		return ZoneConstants.ZONE_TYPE_CUSTOME;
	}


	/**
	 * check a task is running or not
	 */
	public void checkDivertTask() {
		// Access covers the zone's moId (skipped when it maps to 0) and the device.
		Long zoneId = getZoneId();
		Long deviceId = getDeviceId();
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		if (0 != moId) {
			moIdList.add(moId);
		}
		moIdList.add(deviceId);
		BisUtil.checkUserSecurity(moIdList);

		// true : means a task is running on this device
		Boolean hasEnabledDivertTask = ZoneReferUtil
				.getDivertForPolicyService().isHaveStartDivertTask(zoneId,
						deviceId);
		IVpnService service = ZoneReferUtil.getVpnSynchronizeService();
		// Replies "inexistent" when a named VPN other than -1 is missing on the device, "error"
		// when a divert task is running there, and "success" otherwise; the VPN check comes first.
		if (null != neVpnName && !"-1".equals(neVpnName)
				&& !service.isVpnExist(deviceId, neVpnName)) {
			// check vpn exist
			responseResult("inexistent");
		} else if (hasEnabledDivertTask) {
			responseResult("error");
		} else {
			responseResult("success");
		}
	}


	/**
	 * 获取当前设备上的VPN
	 * 
	 * @return action return
	 */
	public String selectDeviceVpn() {
		// Lists the device's VPNs, filtered by neVpnName, from offset start in a single page, and
		// marks the one equal to deviceVpn, compared case-insensitively after trimming.
		vpnForms = new ArrayList<VpnForm>();
		IAticDeviceService aticDeviceService = ZoneReferUtil
				.getFirewallService();
		String vpnName = "";
		if (null != neVpnName && !neVpnName.isEmpty()) {
			vpnName = neVpnName.trim();
		}
		String selectedVpnName = "";
		if (null != deviceVpn) {
			selectedVpnName = deviceVpn.trim();
		}
		ArrayList<Long> moIdList = new ArrayList<Long>();
		moIdList.add(getDeviceId());
		BisUtil.checkUserSecurity(moIdList);

		Paging paging = aticDeviceService.queryByPageVpnForm(getDeviceId(),
				vpnName, start, Integer.MAX_VALUE);
		this.vpnForms = (List<VpnForm>) paging.getData();
		// 选中VPN，如果存在则选中
		if (null == this.vpnForms) {
			logger.error("no vpns in this device,vpnForms is null!!");
			return SUCCESS;
		}
		for (VpnForm vpnForm : this.vpnForms) {
			if (null != vpnForm.getVname()
					&& selectedVpnName.equalsIgnoreCase(vpnForm.getVname()
							.trim())) {
				vpnForm.setIsSelect(true);
			}
		}
		// total is the size of the returned list.
		total = this.vpnForms.size();
		return SUCCESS;
	}


	/**
	 * 检验zone下是否存在任务正在分流.
	 */
	public void checkZoneDivert() {
		// Collects the descriptions of zones with divert activity: zones with a divert task, plus
		// zones with outbound divert tactics that are not listed yet. Any hit replies with the
		// localized message with {0} replaced by the HTML-encoded list.
		List<Long> zoneIdsToCheck = new ArrayList<Long>();
		for (int i = 0; i < zoneIdList.length; i++) {
			Long zoneIdValue = Long.valueOf(zoneIdList[i]);
			zoneIdsToCheck.add(zoneIdValue);
		}
		ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIdsToCheck);
		// 获取当前用户
		Map<String, String> queryMap = new HashMap<String, String>();
		User currentUser = (User) getSession().getAttribute("currentUser");
		if (null != currentUser) {
			queryMap.put("currentUserId",
					String.valueOf(currentUser.getUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}
		outboundDivertTacticsService = ZoneReferUtil
				.getOutboundDivertForPolicyService();
		IDivertForPolicy divertService = ZoneReferUtil
				.getDivertForPolicyService();
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		StringBuffer zoneName = new StringBuffer();
		for (int i = 0; i < zoneIdList.length; i++) {
			Long zoneIdValue = Long.valueOf(zoneIdList[i]);
			if (divertService.isHaveDivertTask(zoneIdValue)) {
				zoneName.append(zoneService.getById(zoneIdValue)
						.getZoneDesc()).append(',');
			}

			// The same query map is reused and only its zoneId changes between zones.
			queryMap.put("zoneId", zoneIdList[i]);
			Paging page = outboundDivertTacticsService.queryByPage(queryMap,
					start, pageSize);
			if (null != page && null != page.getData() && page.getCount() > 0) {
				// Wrapping the list in commas makes contains match whole names: ",zoneA,zoneB,,"
				// finds ",zoneB," but not ",zone,".
				String zName = "," + zoneName.toString() + ",";
				String zDesc = zoneService.getById(zoneIdValue)
						.getZoneDesc();
				// add the zone only if it is not listed yet
				if (StringUtils.isNotEmpty(zName)
						&& !zName.contains("," + zDesc + ",")) {
					zoneName.append(zoneService.getById(zoneIdValue)
							.getZoneDesc()).append(',');
				}
			}
		}
		if (zoneName.length() > 0) {
			// 删除最后一个","
			String finalZoneName = zoneName.substring(0, zoneName.length() - 1);
			finalZoneName = htmlEncodeCore(finalZoneName);
			responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.has.divert")
					.replace("{0}", finalZoneName));
		} else {
			responseResult("success");
		}
	}


	/**
	 * check the zone corresponding device is in divert.
	 */
	public void checkZoneDeviceDivert() {
		// If any listed device still has a divert task in this zone, replies with their names;
		// otherwise removes the filter relations of all listed devices from the zone.
		List<Long> moIdList = new ArrayList<Long>();
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		if (0 != moId) {
			moIdList.add(moId);
		}
		for (int i = 0; i < deleteDeviceIdList.length; i++) {
			moIdList.add(Long.valueOf(deleteDeviceIdList[i]));
		}
		BisUtil.checkUserSecurity(moIdList);
		/* 将选择过滤设备的设备ID封装成List */
		List<Long> deviceIdsToDelete = new ArrayList<Long>();
		StringBuffer deviceName = new StringBuffer();
		/* 检验设备业务是否都已经停止 */
		IDivertForPolicy divertService = ZoneReferUtil
				.getDivertForPolicyService();
		for (int i = 0; i < deleteDeviceIdList.length; i++) {
			Long deviceIdValue = Long.valueOf(deleteDeviceIdList[i]);
			deviceIdsToDelete.add(deviceIdValue);
			if (divertService.isHaveDivertTask(zoneId, deviceIdValue)) {
				deviceName.append(
						ZoneReferUtil.getDevice(deviceIdValue).getName())
						.append(',');
			}
		}
		/* 如果设备业务运行，则提示用户停止业务 */
		if (deviceName.length() > 0) {
			// 删除最后一个","
			String finalDeviceName = deviceName.substring(0, deviceName.length() - 1);
			finalDeviceName = htmlEncodeCore(finalDeviceName);
			responseResult(
					getText("com.hs.vsm.secservice.ddos.quickaddzone.has.divert.device")
							.replace("{0}", finalDeviceName));
		} else {
			// 通过zoneId和deviceId,删除zone对应device关系.
			IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil
					.getFilterDeviceZoneInfoService();
			filterDeviceZoneInfoService.delFilterRelationByDeviceIds(zoneId,
					deviceIdsToDelete);
			responseResult("success");
		}
	}


	/**
	 * 根据设备id判断设备id中是否含有NFA和DDOS设备
	 *
	 * @return boolean
	 */
	private boolean isIncludeNfaDdos() {
		// True once the selection holds both an NFA device (type 8 or 9) and a type 1 device; the
		// loop returns as soon as both are found.
		List<Long> deviceIdList = splitDeviceIds();

		Boolean hasNfa = false;
		Boolean hasDdos = false;
		IAticDeviceService aticDeviceService = ZoneReferUtil
				.getFirewallService();
		Iterator<Long> deviceIdIt = deviceIdList.iterator();
		while (deviceIdIt.hasNext()) {
			Long deviceId = deviceIdIt.next();
			AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
			// device types 8 and 9 are NFA devices, type 1 is a DDoS device
			if (!hasNfa
					&& (8 == device.getDeviceType() || 9 == device
							.getDeviceType())) {
				hasNfa = true;
			} else if (!hasDdos
					&& 1 == device.getDeviceType()) {
				hasDdos = true;
			}
			if (hasNfa && hasDdos) {
				return true;
			}
		}

		return hasNfa && hasDdos;
	}


    /**
     * 固定返回false.<BR>
     * 
     * @return false
     */
    public boolean validateIsBoolan() {
        return false;
    }


    /**
     * 校验WEB端输入deviceIdList格式，以逗号分隔，最多500个正整数ID.<BR>
     * 空字符串表示未选中任何设备，返回true<BR>
     * 
     * @return 校验结果
     */
    public boolean validateDeviceIdList() {
        // Empty text passes; otherwise up to 500 comma-separated ids, each a long of at least 1.
        // "3,4" passes and "3,,4" fails on its empty part.
        if ("".equals(deviceIdList)) {
            return true;
        }
        String[] id = deviceIdList.split(",");
        if (id.length > 500) {
            return false;
        }
        for (int i = 0; i < id.length; i++) {
            long deviceIdTemp = 0;
            try {
                deviceIdTemp = Long.parseLong(id[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (deviceIdTemp < 1) {
                return false;
            }
        }
        return true;
    }


    /**
     * 校验更改设备Id列表的安全域Id列表
     * @return 校验结果
     */
    public boolean validateZoneIdList() {
        // Expects a non-null array of 1 to 100 entries, each a positive long.
        if ((0 == zoneIdList.length) || (100 < zoneIdList.length)) {
            return false;
        }

        for (int i = 0; i < zoneIdList.length; i++) {
            long id = 0;
            try {
                id = Long.parseLong(zoneIdList[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 1) {
                return false;
            }

        }
        return true;
    }


    /**
     * 校验更改安全域描述信息列表.
     * @return 校验结果
     */
    public boolean validateZoneDescList() {
        // Same character set as the description rule in checkBeforeAdd but without ( and ). There
        // must be one description per zone id, at most 500, each 1–64 characters.
        String regex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|\\.|\\+|\\}|\\{]*$";
        if ((0 == zoneDescList.length) || (zoneDescList.length != zoneIdList.length)
                || (500 < zoneDescList.length)) {
            return false;
        }

        for (int i = 0; i < zoneDescList.length; i++) {
            if (zoneDescList[i].length() < 1 || zoneDescList[i].length() > 64
                    || !zoneDescList[i].matches(regex)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 检查所选设备的类型与模板的设备类型是否匹配.<BR>
     * @return  校验是否匹配
     */
    private boolean isDevTypeEqualsTemplate() {
        // isIncludeNfaDdos为真时直接通过，不校验
        if (isIncludeNfaDdos()) {
            return true;
        }
        String tempDevType = "";
        IZoneTemplateService zoneTemplateService = ZoneReferUtil.getZoneTemplateService();
        boolean isNoTemplate = false;
        // Template 0 means none, which always passes.
        if (templateId == 0) {
            //未选择模板
            isNoTemplate = true;
        } else {
            ZoneTemplateForm zoneTemplateForm01 = zoneTemplateService.queryTemplateById(templateId);
            tempDevType = zoneTemplateForm01.getDeviceType();
        }

        List<Long> deviceIds01 = splitDeviceIds();

        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        AticDevice device = null;
        List<Integer> deviceTypes = new ArrayList<Integer>();
        if (!deviceIds01.isEmpty()) {
            for (int i = 0; i < deviceIds01.size(); i++) {
                device = aticDeviceService.getDeviceByMoid(deviceIds01.get(i));
                if (device.getDeviceType() != 6) { //类型为6的设备跳过不判断
                    deviceTypes.add(device.getDeviceType());
                }
            }
        }

        //是否全部为类型1的设备
        boolean isAllddos = true;
        // With no devices left after skipping type 6, both "all" flags stay true.
        for (Integer deviceType : deviceTypes) {
            if (deviceType != 1) {
                isAllddos = false;
                break;
            }
        }

        //是否全部为类型8或9的设备
        boolean isAllNFA = true;
        for (Integer deviceType : deviceTypes) {
            if ((deviceType != 8) && (deviceType != 9)) {
                isAllNFA = false;
                break;
            }
        }

        // Passes when no template is chosen, when all remaining devices are type 1 and the
        // template type equals the first string, or when all are type 8 or 9 and it equals the
        // second string.
        boolean isTempAntiDDoS = false;
        boolean isTempNFA = false;
        if (!"".equals(tempDevType)) {
            if (tempDevType.equals("AntiDDoS")) {
                isTempAntiDDoS = true;
            }

            if (tempDevType.equals("AntiDDoS1820-N")) {
                isTempNFA = true;
            }

        }

        boolean isDdos = isAllddos && isTempAntiDDoS;
        boolean isNfa = isAllNFA && isTempNFA;

        if (isDdos || isNfa || isNoTemplate) {
            return true;
        }

        return false;
    }


    /**
     * 获得查询的Map.<BR>
     * 
     * @return 查询Map
     */
    public Map<String, String> createQueryMap() {
        // Newest first by createTime; the user scoping is added only when a user is in the
        // session.
        Map<String, String> queryMap = new HashMap<String, String>();

        queryMap.put("sortName", "createTime");
        queryMap.put("sortType", "desc");

        User currentUser = (User) getSession().getAttribute("currentUser");

        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }


    /**
     * 添加操作日志
     */
    public void writeDivertSysLog() {
        // Logs a failed divert add with the over-limit detail; checkDiverTaskCount calls it when
        // the limit would be passed.
        User currentUser = (User) getSession().getAttribute("currentUser");
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("atic.bis.divert.tactics.title.add");
        sysLog.setModule("lego.dic.module.AticBis");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(currentUser.getIpAdr());
        sysLog.setOperator(currentUser.getUserName());
        sysLog.setResult(0);
        sysLog.setTarget("com.hs.vsm.secservice.ddos.policy.action.trafficDivert.title");
        sysLog.setTargetLocal(true);
        sysLog.setDetail("com.hs.vsm.secservice.ddos.policy.divert.max.num");
        sysOptLog.writeOptLog(sysLog);
    }


    /**
     * 获取submitToken.
     * 
     * @return The submitToken.
     */
    public String getSubmitToken() {
        return submitToken.toString();
    }


    /**
     * 设置submitToken.
     * 
     * @param submitToken
     *            The submitToken to set.
     */
    public void setSubmitToken(String submitToken) {
        this.submitToken = new StringBuffer(submitToken);
    }


    /**
     * 获取combTypeDisplay.
     * 
     * @return The combTypeDisplay.
     */
    public String getCombTypeDisplay() {
        return combTypeDisplay;
    }


    /**
     * 设置combTypeDisplay.
     * 
     * @param combTypeDisplay
     *            The combTypeDisplay to set.
     */
    public void setCombTypeDisplay(String combTypeDisplay) {
        this.combTypeDisplay = combTypeDisplay;
    }


    /**
     * 获取 zoneInfoForm.
     * 
     * @return The zoneInfoForm.
     */
    public ZoneInfoForm getZoneInfoForm() {
        return zoneInfoForm;
    }


    /**
     * 设置zoneInfoForm.
     * 
     * @param zoneInfoForm
     *            The zoneInfoForm to set.
     */
    public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
        this.zoneInfoForm = zoneInfoForm;
    }


    /**
     * 获取ipTypeList.
     * 
     * @return The ipTypeList.
     */
    public List<RadioGroupVO> getIpTypeList() {
        return ipTypeList;
    }


    /**
     * 设置 ipTypeList.
     * 
     * @param ipTypeList
     *            The ipTypeList to set
     */
    public void setIpTypeList(List<RadioGroupVO> ipTypeList) {
        this.ipTypeList = ipTypeList;
    }


    /**
     * 获取maskTypeList.
     * 
     * @return The maskTypeList.
     */
    public List<RadioGroupVO> getMaskTypeList() {
        return maskTypeList;
    }


    /**
     * 设置maskTypeList.
     * 
     * @param maskTypeList
     *            The maskTypeList to set
     */
    public void setMaskTypeList(List<RadioGroupVO> maskTypeList) {
        this.maskTypeList = maskTypeList;
    }


    /**
     * 获取ipCreateType.
     * 
     * @return The ipCreateType.
     */
    public String getIpCreateType() {
        return ipType;
    }


    /**
     * 设置ipCreateType.
     * 
     * @param ipCreateType
     *            The ipCreateType to set.
     */
    public void setIpCreateType(String ipCreateType) {
        this.ipType = ipCreateType;
    }


    /**
     * 获取maskType.
     * 
     * @return The maskType.
     */
    public String getMaskType() {
        return maskType;
    }


    /**
     * 设置maskType.
     * 
     * @param maskType
     *            The maskType to set.
     */
    public void setMaskType(String maskType) {
        this.maskType = maskType;
    }


    /**
     * 获取 devicesAndGroup.
     * 
     * @return The devicesAndGroup.
     */
    public List<DeviceAndGroup> getDevicesAndGroups() {
        return devicesAndGroups;
    }


    /**
     * 设置 devicesAndGroup.
     * 
     * @param devicesAndGroups
     *            The devicesAndGroup to set.
     */
    public void setDevicesAndGroups(List<DeviceAndGroup> devicesAndGroups) {
        this.devicesAndGroups = devicesAndGroups;
    }


    /**
     * 获取 devOrGroupTypeList.
     * 
     * @return The devOrGroupTypeList.
     */
    public List<LangPair> getDevOrGroupTypeList() {
        return devOrGroupTypeList;
    }


    /**
     * 设置 devOrGroupTypeList.
     * 
     * @param devOrGroupTypeList
     *            The devOrGroupTypeList to set
     */
    public void setDevOrGroupTypeList(List<LangPair> devOrGroupTypeList) {
        this.devOrGroupTypeList = devOrGroupTypeList;
    }


    /**
     * 获取 devOrGroupType.
     * 
     * @return The devOrGroupType.
     */
    public String getDevOrGroupType() {
        return devOrGroupType;
    }


    /**
     * 设置 devOrGroupType.
     * 
     * @param devOrGroupType
     *            The devOrGroupType to set
     */
    public void setDevOrGroupType(String devOrGroupType) {
        this.devOrGroupType = devOrGroupType;
    }


    /**
     * 获取 neName.
     * 
     * @return The neName.
     */
    public String getNeName() {
        return neName;
    }


    /**
     * 设置 neName.
     * 
     * @param neName
     *            The neName to set
     */
    public void setNeName(String neName) {
        this.neName = neName;
    }


    /**
     * 获取 commonUtilService.
     * 
     * @return The commonUtilService.
     */
    public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }


    /**
     * 设置 commonUtilService.
     * 
     * @param commonUtilService
     *            The commonUtilService to set
     */
    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }


    /**
     * 获取isNip.
     * 
     * @return The isNip.
     */
    public Boolean getIsNip() {
        return isNip;
    }


    /**
     * 设置isNip.
     * 
     * @param isNip
     *            The isNip to set.
     */
    public void setIsNip(Boolean isNip) {
        this.isNip = isNip;
    }


    /**
     * 获取deviceIdList.
     * 
     * @return The deviceIdList.
     */
    public String getDeviceIdList() {
        return deviceIdList;
    }


    /**
     * 设置deviceIdList.
     * 
     * @param deviceIdList
     *            The deviceIdList to set.
     */
    public void setDeviceIdList(String deviceIdList) {
        this.deviceIdList = deviceIdList;
    }


    /**
     * 获取zoneTemplateForm.
     * 
     * @return The zoneTemplateForm.
     */
    public ZoneTemplateForm getZoneTemplateForm() {
        return zoneTemplateForm;
    }


    /**
     * 设置zoneTemplateForm.
     * 
     * @param zoneTemplateForm
     *            The zoneTemplateForm to set.
     */
    public void setZoneTemplateForm(ZoneTemplateForm zoneTemplateForm) {
        this.zoneTemplateForm = zoneTemplateForm;
    }


    /**
     * 获取zoneTemplateFormList.
     * 
     * @return The zoneTemplateFormList.
     */
    public List<ZoneTemplateForm> getZoneTemplateFormList() {
        return zoneTemplateFormList;
    }


    /**
     * 设置zoneTemplateFormList.
     * 
     * @param zoneTemplateFormList
     *            The zoneTemplateFormList to set.
     */
    public void setZoneTemplateFormList(List<ZoneTemplateForm> zoneTemplateFormList) {
        this.zoneTemplateFormList = zoneTemplateFormList;
    }


    /**
     * 获取zoneAttackPcapEnable.
     * 
     * @return The zoneAttackPcapEnable.
     */
    public Boolean getZoneAttackPcapEnable() {
        return zoneAttackPcapEnable;
    }


    /**
     * 设置zoneAttackPcapEnable.
     * 
     * @param zoneAttackPcapEnable
     *            The zoneAttackPcapEnable to set.
     */
    public void setZoneAttackPcapEnable(Boolean zoneAttackPcapEnable) {
        this.zoneAttackPcapEnable = zoneAttackPcapEnable;
    }


    /**
     * 获取zoneDivertAllEnable.
     * 
     * @return The zoneDivertAllEnable.
     */
    public Boolean getZoneDivertAllEnable() {
        return zoneDivertAllEnable;
    }


    /**
     * 设置zoneDivertAllEnable.
     * 
     * @param zoneDivertAllEnable
     *            The zoneDivertAllEnable to set.
     */
    public void setZoneDivertAllEnable(Boolean zoneDivertAllEnable) {
        this.zoneDivertAllEnable = zoneDivertAllEnable;
    }


    /**
     * 获取ipType.
     * 
     * @return The ipType.
     */
    public String getIpType() {
        return ipType;
    }

    /**
     * 设置ipType.
     * 
     * @param ipType
     *            The ipType to set.
     */
    public void setIpType(String ipType) {
        this.ipType = ipType;
    }

    /**
     * 获取zoneListIpForm.
     * 
     * @return The zoneListIpForm.
     */
    public ZoneListIpForm getZoneListIpForm() {
        return zoneListIpForm;
    }


    /**
     * 设置 zoneListIpForm.
     * 
     * @param zoneListIpForm
     *            The zoneListIpForm to set
     */
    public void setZoneListIpForm(ZoneListIpForm zoneListIpForm) {
        this.zoneListIpForm = zoneListIpForm;
    }


    /**
     * zoneIpList.
     * .
     * @return the zoneIpList
     */
    public String[] getZoneIpList() {
        // Returns a copy, or an empty array when unset, so changes to the returned array do not
        // reach the field.
        if (null != zoneIpList) {
            return zoneIpList.clone();

        } else {
            return new String[0];
        }
    }


    /**
     * send zoneIpList.
     * .
     * @param zoneIpList the zoneIpList to set
     */
    public void setZoneIpList(String[] zoneIpList) {
        // Stores a copy of the submitted array.
        if (null != zoneIpList) {
            this.zoneIpList = zoneIpList.clone();
        } else {
            this.zoneIpList = null;
        }
    }


    /**
     * zonePortMappingList.
     * .
     * @return the zonePortMappingList
     */
    public String[] getZonePortMappingList() {
        if (null != zonePortMappingList) {
            return zonePortMappingList.clone();

        } else {
            return new String[0];
        }
    }


    /**
     * send zonePortMappingList.
     * .
     * @param zonePortMappingList the zonePortMappingList to set
     */
    public void setZonePortMappingList(String[] zonePortMappingList) {
        if (null != zonePortMappingList) {
            this.zonePortMappingList = zonePortMappingList.clone();
        } else {
            this.zonePortMappingList = null;
        }
    }


    /**
     * @return the ip
     */
    public String getIp() {
        return ip;
    }


    /**
     * @param ip the ip to set
     */
    public void setIp(String ip) {
        this.ip = ip;
    }


    /**
     * @return the mask
     */
    public String getMask() {
        return mask;
    }


    /**
     * @param mask the mask to set
     */
    public void setMask(String mask) {
        this.mask = mask;
    }


    /**
     * @return the maskBit
     */
    public Integer getMaskBit() {
        return maskBit;
    }


    /**
     * @param maskBit the maskBit to set
     */
    public void setMaskBit(Integer maskBit) {
        this.maskBit = maskBit;
    }


    /**
     * @return the gridId
     */
    public Integer getGridId() {
        return gridId;
    }


    /**
     * @param gridId the gridId to set
     */
    public void setGridId(Integer gridId) {
        this.gridId = gridId;
    }


    /**
     * @return the deviceIds
     */
    public String getDeviceIds() {
        return deviceIds;
    }


    /**
     * @param deviceIds the deviceIds to set
     */
    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }


    /**
     * Divert List.
     * .
     * @return the divertList
     */
    public String[] getDivertList() {
        if (null != divertList) {
            return divertList.clone();

        } else {
            return new String[0];
        }
    }


    /**
     * Divert List.
     * .
     * @param divertList the divertList to set
     */
    public void setDivertList(String[] divertList) {
        if (null != divertList) {
            this.divertList = divertList.clone();
        } else {
            this.divertList = null;
        }
    }


    /**
     * zifList.
     * .
     * @return the zifList
     */
    public List<ZoneIpForm> getZifList() {
        return zifList;
    }


    /**
     * zifList.
     * .
     * @param zifList the zifList to set
     */
    public void setZifList(List<ZoneIpForm> zifList) {
        this.zifList = zifList;
    }


    /**
     * zoneListIpFormList.
     * 
     * @return the zoneListIpFormList
     */
    public List<ZoneListIpForm> getZoneListIpFormList() {
        return zoneListIpFormList;
    }


    /**
     * zoneListIpFormList.
     * 
     * @param zoneListIpFormList
     *            the zoneListIpFormList to set
     */
    public void setZoneListIpFormList(List<ZoneListIpForm> zoneListIpFormList) {
        this.zoneListIpFormList = zoneListIpFormList;
    }


    /**
     * 获取zonePortMapForm.
     * 
     * @return The zonePortMapForm.
     */
    public ZonePortMapForm getZonePortMapForm() {
        return zonePortMapForm;
    }


    /**
     * 设置zonePortMapForm.
     * 
     * @param zonePortMapForm
     *            The zonePortMapForm to set
     */
    public void setZonePortMapForm(ZonePortMapForm zonePortMapForm) {
        this.zonePortMapForm = zonePortMapForm;
    }


    /**
     * get templateId.
     * .
     * @return templateId
     */
    public long getTemplateId() {
        return templateId;
    }


    /**
     * set templateId.
     * .
     * @param templateId 模板Id
     */
    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }


    /**
     * get argDeviceVpn.
     * .
     * @return String argDeviceVpn
     */
    public String getArgDeviceVpn() {
        return argDeviceVpn;
    }


    /**
     * set argDeviceVpn.
     * .
     * @param argDeviceVpn DeviceVpn
     */
    public void setArgDeviceVpn(String argDeviceVpn) {
        this.argDeviceVpn = argDeviceVpn;
    }

    /**
     * get zoneIdList.
     * @return the zoneIdList
     */
    public String[] getZoneIdList() {
        if (null != zoneIdList) {
            return zoneIdList.clone();
        } else {
            return new String[0];
        }
    }


    /**
     * set zoneIdList.
     * @param zoneIdList the zoneIdList to set
     */
    public void setZoneIdList(String[] zoneIdList) {
        if (null != zoneIdList) {
            this.zoneIdList = zoneIdList.clone();
        } else {
            this.zoneIdList = null;
        }
    }

    /**
     * get zoneDescList.
     * @return the zoneDescList
     */
    public String[] getZoneDescList() {
        if (null != zoneDescList) {
            return zoneDescList.clone();
        } else {
            return new String[0];
        }
    }


    /**
     * set zoneDescList.
     * @param zoneDescList the zoneDescList to set
     */
    public void setZoneDescList(String[] zoneDescList) {
        if (null != zoneDescList) {
            this.zoneDescList = zoneDescList.clone();
        } else {
            this.zoneDescList = null;
        }
    }


    /**
     * 获取zoneType.
     * 
     * @return The zoneType.
     */
    public String getZoneType() {
        return zoneType;
    }


    /**
     * 设置zoneType.
     * 
     * @param zoneType
     *            The zoneType to set.
     */
    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }


    /**
     * 获取 downFileName.
     * 
     * @return The downFileName.
     */
    public String getDownFileName() {
        return downFileName;
    }

    /**
     * 设置 downFileName.
     * 
     * @param downFileName
     *            The downFileName to set
     */
    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }

    /**
     * 获取 fileName.
     * 
     * @return The fileName.
     */
    public File getFileName() {
        return fileName;
    }

    /**
     * 设置 fileName.
     * 
     * @param fileName
     *            The fileName to set
     */
    public void setFileName(File fileName) {
        this.fileName = fileName;
    }


    /**
     * 获取 importAndExportService.
     * 
     * @return The importAndExportService.
     */
    public IImportAndExportService getImportAndExportService() {
        return importAndExportService;
    }


    /**
     * 设置 importAndExportService.
     * 
     * @param importAndExportService
     *            The importAndExportService to set
     */
    public void setImportAndExportService(IImportAndExportService importAndExportService) {
        this.importAndExportService = importAndExportService;
    }


    /**
     * 获取 progressId.
     * 
     * @return The progressId.
     */
    public String getProgressId() {
        return progressId;
    }


    /**
     * 设置 progressId.
     * 
     * @param progressId
     *            The progressId to set
     */
    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }


    /**
     * @return the deviceVpn
     */
    public String getDeviceVpn() {
        return deviceVpn;
    }


    /**
     * @param deviceVpn the deviceVpn to set
     */
    public void setDeviceVpn(String deviceVpn) {
        this.deviceVpn = deviceVpn;
    }


    /**
     * 获取 zoneService.
     * 
     * @return The zoneService.
     */
    public  IZoneService getZoneService() {
        return zoneService;
    }


    /**
     * 设置 zoneService.
     * 
     * @param zoneService
     *            The zoneService to set
     */
    public  void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }


    /**
     * 获取 filePath.
     * 
     * @return The filePath.
     */
    public String getFilePath() {
        return filePath;
    }


    /**
     * 设置 filePath.
     * 
     * @param filePath
     *            The filePath to set
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    /**
     * 获取 zoneId.
     * 
     * @return The zoneId.
     */
    public Long getZoneId() {
        return zoneId;
    }


    /**
     * 设置 zoneId.
     * 
     * @param zoneId
     *            The zoneId to set
     */
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }


    /**
     * @return the deviceId
     */
    public Long getDeviceId() {
        return deviceId;
    }


    /**
     * @param deviceId the deviceId to set
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }


    /**
     * 获取 neVpnName.
     * 
     * @return The neVpnName.
     */
    public String getNeVpnName() {
        return this.neVpnName;
    }


    /**
     * 设置 neVpnName.
     * 
     * @param neVpnName
     *            The neVpnName to set
     */
    public void setNeVpnName(String neVpnName) {
        this.neVpnName = neVpnName;
    }


    /**
     * 获取 vpnForms.
     * 
     * @return The vpnForms.
     */
    public List<VpnForm> getVpnForms() {
        return vpnForms;
    }


    /**
     * 设置 vpnForms.
     * 
     * @param vpnForms
     *            The vpnForms to set
     */
    public void setVpnForms(List<VpnForm> vpnForms) {
        this.vpnForms = vpnForms;
    }


    /**
     * 获取 groupName.
     * 
     * @return The groupName.
     */
    public String getGroupName() {
        return groupName;
    }


    /**
     * 设置 groupName.
     * 
     * @param groupName
     *            The groupName to set
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    /**
     * 获取 deleteDeviceIdList.
     * 
     * @return The deleteDeviceIdList.
     */
    public String[] getDeleteDeviceIdList() {
        if (null != deleteDeviceIdList) {
            return deleteDeviceIdList.clone();
        } else {
            return new String[0];
        }
    }


    /**
     * 设置 deleteDeviceIdList.
     * 
     * @param deleteDeviceIdList
     *            The deleteDeviceIdList to set.
     */
    public void setDeleteDeviceIdList(String[] deleteDeviceIdList) {
        if (null != deleteDeviceIdList) {
            this.deleteDeviceIdList = deleteDeviceIdList.clone();
        } else {
            this.deleteDeviceIdList = null;
        }
    }


    /**
     * 设置deployFlag.
     * @param deployFlag
     *            The deployFlag to set.
     */
    public void setDeployFlag(boolean deployFlag) {
        this.deployFlag = deployFlag;
    }


    /**
     * @return the baseLineStudyForm
     */
    public ZoneBaseLineStudyForm getBaseLineStudyForm() {
        return baseLineStudyForm;
    }


    /**
     * @param baseLineStudyForm the baseLineStudyForm to set
     */
    public void setBaseLineStudyForm(ZoneBaseLineStudyForm baseLineStudyForm) {
        this.baseLineStudyForm = baseLineStudyForm;
    }


    /**
     * @return the hasStart
     */
    public Boolean getHasStart() {
        return hasStart;
    }


    /**
     * @param hasStart the hasStart to set
     */
    public void setHasStart(Boolean hasStart) {
        this.hasStart = hasStart;
    }


    /**
     * @return the effectModeList
     */
    public List<RadioGroupVO> getEffectModeList() {
        return effectModeList;
    }


    /**
     * @param effectModeList the effectModeList to set
     */
    public void setEffectModeList(List<RadioGroupVO> effectModeList) {
        this.effectModeList = effectModeList;
    }


    /**
     * 获取 zoneIds.
     * 
     * @return The zoneIds.
     */
    public String getZoneIds() {
        return zoneIds;
    }


    /**
     * 设置 zoneIds.
     * 
     * @param zoneIds
     *            The zoneIds to set.
     */
    public void setZoneIds(String zoneIds) {
        this.zoneIds = zoneIds;
    }


    /**
     * 获取 baseLineStudyFormBatch.
     * 
     * @return The baseLineStudyFormBatch.
     */
    public BaseLineStudyFormBatch getBaseLineStudyFormBatch() {
        return baseLineStudyFormBatch;
    }


    /**
     * 设置 baseLineStudyFormBatch.
     * 
     * @param baseLineStudyFormBatch
     *            The baseLineStudyFormBatch to set.
     */
    public void setBaseLineStudyFormBatch(BaseLineStudyFormBatch baseLineStudyFormBatch) {
        this.baseLineStudyFormBatch = baseLineStudyFormBatch;
    }


    /**
     * @return the importFilePath
     */
    public String getImportFilePath() {
        return importFilePath;
    }


    /**
     * @param importFilePath the importFilePath to set
     */
    public void setImportFilePath(String importFilePath) {
        this.importFilePath = importFilePath;
    }


    /**
     * @return the newEndTime
     */
    public String getNewEndTime() {
        return newEndTime;
    }


    /**
     * @param newEndTime the newEndTime to set
     */
    public void setNewEndTime(String newEndTime) {
        this.newEndTime = newEndTime;
    }


    /**
     * @return the helpLanguage
     */
    public String getHelpLanguage() {
        return helpLanguage;
    }


    /**
     * @param helpLanguage the helpLanguage to set
     */
    public void setHelpLanguage(String helpLanguage) {
        this.helpLanguage = helpLanguage;
    }


    /**
     * get bandWidth.
     * 
     * @return bandWidth
     */
    public int getBandWidth() {
        return bandWidth;
    }


    /**
     * set bandWidth.
     * .
     * @param bandWidth 带宽
     */
    public void setBandWidth(int bandWidth) {
        this.bandWidth = bandWidth;
    }


    /**
     * isZoneLimitEnable.
     * .
     * @return boolean
     */
    public boolean isZoneLimitEnable() {
        return zoneLimitEnable;
    }


    /**
     * set ZoneLimitEnable.
     * .
     * @param zoneLimitEnable 是否启用限速
     */
    public void setZoneLimitEnable(boolean zoneLimitEnable) {
        this.zoneLimitEnable = zoneLimitEnable;
    }


    /**
     * 获取 industryList.
     * 
     * @return The industryList.
     */
    public List<LangPair> getIndustryList() {
        return industryList;
    }


    /**
     * 设置 industryList.
     * 
     * @param industryList
     *            The industryList to set.
     */
    public void setIndustryList(List<LangPair> industryList) {
        this.industryList = industryList;
    }


    /**
     * 获取 industry.
     * 
     * @return The industry.
     */
    public String getIndustry() {
        return industry;
    }


    /**
     * 设置 industry.
     * 
     * @param industry
     *            The industry to set.
     */
    public void setIndustry(String industry) {
        this.industry = industry;
    }


    /**
     * 获取 industryDisplay.
     * 
     * @return The industryDisplay.
     */
    public String getIndustryDisplay() {
        return industryDisplay;
    }


    /**
     * 设置 industryDisplay.
     * 
     * @param industryDisplay
     *            The industryDisplay to set.
     */
    public void setIndustryDisplay(String industryDisplay) {
        this.industryDisplay = industryDisplay;
    }


    /**
     * 获取 zoneIdselected.
     * 
     * @return The zoneIdselected.
     */
    public String getZoneIdselected() {
        return zoneIdselected;
    }


    /**
     * 设置 zoneIdselected.
     * 
     * @param zoneIdselected
     *            The zoneIdselected to set.
     */
    public void setZoneIdselected(String zoneIdselected) {
        this.zoneIdselected = zoneIdselected;
    }


	// 1 to 100 comma-separated positive ids; null or empty fails.
	public boolean validateZoneIdselected(){
		if(zoneIdselected == null || "".equals(zoneIdselected)){
			return false;
		}
		String[]  ids = zoneIdselected.split(",");
		if(ids.length > 100){
			return false;
		}
		for(int i=0;i<ids.length;i++){
			long id = 0;
			try{
				id = Long.parseLong(ids[i]);
			}catch(NumberFormatException e){
				return false;
			}
			if(id < 1){
				return false;
			}
		}

		return true;
	}

	// A stop time that is present must match yyyy-MM-dd HH:mm:ss.
	public boolean validateStopTime() {
		if (null != baseLineStudyFormBatch && !"".equals(baseLineStudyFormBatch.getStopTime())) {
			return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", baseLineStudyFormBatch.getStopTime());
		}
		return true;
	}


	// A start time that is present must match the same pattern.
	public boolean validateStartTime() {
		if (null != baseLineStudyFormBatch && null != baseLineStudyFormBatch.getStartTime()) {
			return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", baseLineStudyFormBatch.getStartTime());
		}
		return true;
	}


	public boolean validateNewEndTime() {
		if (null != newEndTime && !"".equals(newEndTime)) {
			return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", newEndTime);
		}
		return true;
	}


	// Requires baseLineStudyFormBatch to be bound and checks the format even when the start time
	// is missing.
	public boolean validateStartTimeNotNull() {
		String date = baseLineStudyFormBatch.getStartTime();
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);

	}


	public boolean validateNewEndTimeNotNull() {
		String date = newEndTime;
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
	}


	// Same rule as validateZoneIdselected, applied to zoneIds.
	public boolean validateZoneIds() {
		String zoneIdsTemp = zoneIds;
		if (null == zoneIdsTemp || "".equals(zoneIdsTemp)) {
			return false;
		}
		
		String[] ids = zoneIdsTemp.split(",");
		if(ids.length > 100){
			return false;
		}
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try {
				id = Long.parseLong(ids[i]);
			} catch (NumberFormatException e) {
				return false;
			}
			if (id < 1) {
				return false;
			}
		}
		return true;
	}


	// Missing or empty batch zone ids pass; otherwise the same rule as validateZoneIds applies.
	public boolean validateBaseLineStudyFormZoneIds() {
		if (null == baseLineStudyFormBatch || null == baseLineStudyFormBatch.getZoneIds()) {
			return true;
		}
		String zoneIdsTemp = baseLineStudyFormBatch.getZoneIds();
		if ("".equals(zoneIdsTemp) || null == zoneIdsTemp) {
			return true;
		}
		
		String[] ids = zoneIdsTemp.split(",");
		if(ids.length > 100){
			return false;
		}
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try {
				id = Long.parseLong(ids[i]);
			} catch (NumberFormatException e) {
				return false;
			}
			if (id < 1) {
				return false;
			}
		}
		return true;
	}


	public boolean validateIsBooleanOrIsNullIsNip() {
		return true;
	}


	public boolean validateIsBooleanOrIsNullAutoInure() {
		return true;

	}


	// Only effect modes 0 and 1 are accepted, matching the two radio options.
	public boolean validateIntEffectMode() {
		if (null != baseLineStudyFormBatch && null != baseLineStudyFormBatch.getEffectMode()) {
			int num = baseLineStudyFormBatch.getEffectMode();
			if (num != 0 && num != 1) {
				return false;
			}
		}
		return true;
	}


	// Optional; at most 31 characters after trimming, from the same character set as
	// validateZoneDescList.
	public boolean validateNeVpnName() {
        if (null == neVpnName || "".equals(neVpnName)) {
            return true;
        }
        if (neVpnName.trim().length() > 31) {
            return false;
        }

        String regex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{]*$";
        return neVpnName.matches(regex);
    }


	// A null or empty list passes. Otherwise up to 256 entries "ip,mask" with a valid IPv4 or IPv6
	// address and a mask of 8–128; a non-numeric mask throws NumberFormatException.
	public boolean validateDivertList() {
			if (null != divertList && divertList.length == 0) {
			return true;
		}
		
		String[] divert = null;
		boolean flag1 = false;
		boolean flag2 = false;
		if (null != divertList) {
			if (divertList.length > 256) {
				return false;
			}
			for (int i = 0; i < divertList.length; i++) {
				divert = divertList[i].split(",");
				flag1 = IPUtil.isIpv4(divert[0].trim()) || IPUtil.isIpv6(divert[0].trim());
				flag2 = Integer.parseInt(divert[1].trim()) >= 8
						&& Integer.parseInt(divert[1].trim()) <= 128;
				if (!flag1 || !flag2) {
					return false;
				}
			}
		}
		return true;
	}


	public boolean validateIp() {
		if ("".equals(ip) || null == ip) {
			return false;
		}
		return IPUtil.isIpv4(ip.trim()) || IPUtil.isIpv6(ip.trim());
	}


	// Must be numeric according to AticUtil.isNum and lie in 8–128 after trimming.
	public boolean validateMask() {
		if ("".equals(mask) || null == mask || !AticUtil.isNum(mask)) {
			return false;
		}
		int maskTemp = Integer.parseInt(mask.trim());
		return maskTemp >= 8 && maskTemp <= 128;
	}


	// Empty fails; otherwise the trimmed id must parse as a long of at least 1.
	public boolean validateProgressId() {
		if ("".equals(progressId)) {
			return false;
		}
		long idTemp = Long.parseLong(progressId.trim());
		return idTemp >= 1;
	}


	// A missing zoneId passes, as for a new zone; otherwise it must be at least 1.
	public boolean validateZoneId() {
		if (null == zoneId) {
			return true;
		}
		if (zoneId < 1) {
			return false;
		}
		return true;
	}


    // Passes only for null or 0, i.e. for a new zone.
    public boolean validateSaveZoneId(Long id) {
        if (null != id && 0 != id) {
            return false;
        }
        return true;
    }


	// Needs a positive id.
	public boolean validateUpdateZoneId(Long id) {
        if (null != id && id > 0 && id <= LONG_MAX) {
            return true;
        }
        return false;
    }


	
	// At most 64 characters and passing AticUtil.validateSpecialStr.
	public boolean validateFileName() {
		if (null == downFileName || downFileName.length() > 64) {
			return false;
		}

		if (!AticUtil.validateSpecialStr(downFileName)) {
			return false;
		}
		return true;
	}


	// Passes only while submitToken is empty.
	public boolean validateSubmitToken() {
		if (submitToken.length() > 0) {
			return false;
		}
		return true;
	}

	public boolean validateDeviceIds() {
		if (null == deviceIds || "".equals(deviceIds)){
			return true;
		}
		// Same "devices|groups" layout as splitDeviceIds. Each non-empty part must hold trimmed
		// positive longs; "5,6|9" passes and "5|x" fails.
		long id = 0;
		// Format: "deviceId,deviceId|defendId,defendId"
		String[] temp = deviceIds.split("\\|");
		if (temp.length > 0 && !"".equals(temp[0].trim())) {
			String[] deviceIdsTemp = temp[0].split(",");
			for (int i = 0; i < deviceIdsTemp.length; i++) {
				try {
					id = Long.parseLong(deviceIdsTemp[i].trim());
				} catch(NumberFormatException e) {
					return false;
				}
				if (id < 1) {
					return false;
				}
			}
		}
		if (temp.length > 1 && !"".equals(temp[1].trim())) {
			String[] defends = temp[1].split(",");
			for (int i = 0; i < defends.length; i++) {
				try {
					id = Long.parseLong(defends[i].trim());
				} catch(NumberFormatException e) {
					return false;
				}
				if (id < 1) {
					return false;
				}
			}
		}
		return true;
	}


	// Applies the prefix rules (IPv4 8–32, IPv6 8–128) only when a zone IP is given.
	public boolean validateParameterIntMask() {
		if(zoneListIpForm == null){
			return true;
		}
		String ipTemp = zoneListIpForm.getZoneIp();
		if (null == ipTemp || "".equals(ipTemp)) {
			return true;
		}

		if (IPUtil.isIpv4(zoneListIpForm.getZoneIp())
				&& (zoneListIpForm.getIntMask() < 8 || zoneListIpForm.getIntMask() > 32)) {
			return false;
		}
		if (IPUtil.isIpv6(zoneListIpForm.getZoneIp())
				&& (zoneListIpForm.getIntMask() < 8 || zoneListIpForm.getIntMask() > 128)) {
			return false;
		}
		return true;
	}


	// A moId, when present, must be at least 1.
	public boolean validateMoId() {
		if (null == zoneInfoForm || zoneInfoForm.getMoId() == null) {
			return true;
		}
		long id = zoneInfoForm.getMoId();
		if (id < 1) {
			return false;
		}
		return true;

	}


	// Status must be 0 or 1 when given.
	public boolean validateStatus() {
		if (null == baseLineStudyFormBatch || null == baseLineStudyFormBatch.getStatus()) {
			return true;
		}
		if (!(baseLineStudyFormBatch.getStatus().intValue() == 0 || baseLineStudyFormBatch.getStatus().intValue() == 1)) {
			return false;
		}
		return true;
	}


	// The cycle must lie in 1–90 when given.
	public boolean validateCyc() {
		if (null == baseLineStudyFormBatch || null == baseLineStudyFormBatch.getCyc()) {
			return true;
		}
		if (!(baseLineStudyFormBatch.getCyc().intValue() >= 1 && baseLineStudyFormBatch.getCyc().intValue() <= 90)) {
			return false;
		}
		return true;
	}


	// The history weight must lie in 0–100 when given.
	public boolean validateHistoryHeft() {
		if (null == baseLineStudyFormBatch || null == baseLineStudyFormBatch.getHistoryHeft()) {
			return true;
		}
		if (!(baseLineStudyFormBatch.getHistoryHeft().intValue() >= 0
				&& baseLineStudyFormBatch.getHistoryHeft().intValue() <= 100)) {
			return false;
		}
		return true;
	}


	// Uses the same record layout as deleteZoneIp, up to 100 records. Each record is rebuilt and
	// run through validateIPAddr, which leaves the last record in zoneListIpForm.
	public boolean validateZoneIpList() {
        if (zoneIpList == null){
            return true;
        }
        if (zoneIpList.length > 100) {
            return false;
        }
        ZoneListIpForm form = null;
        String[] record = null;
        int maskType01 = 0;
        for (int i = 0; i < zoneIpList.length; i++) {
            form = new ZoneListIpForm();
            // Comma-separated record; field 8 is the mask type (0: ip/mask, 1: ip range)
            record = zoneIpList[i].split(",");
            maskType01 = Integer.parseInt(record[8]);
            if (maskType01 == 0) {
                form.setZoneIp(record[2]);
                form.setIntMask(Integer.parseInt(record[4]));
                form.setIpType(Integer.parseInt(record[7]));
                form.setMaskType(maskType01);
            } else if (maskType01 == 1) {
                form.setStartIp(record[5]);
                form.setEndIp(record[6]);
                form.setIpType(Integer.parseInt(record[7]));
                form.setMaskType(maskType01);
            }
            this.zoneListIpForm = form;
            if (!validateIPAddr()) {
                return false;
            }
            if (null != form.getZoneIp()
                    && !IPUtil.isIpv4(form.getZoneIp())
                    && !IPUtil.isIpv6(form.getZoneIp())) {
                return false;
            }
        }
        return true;
	}


	// Optional address: null or empty passes, otherwise the trimmed text must be IPv4 or IPv6. The
	// next three methods apply the same rule to other fields.
	public boolean validateIpMayNullByZoneIp() {
		if(zoneListIpForm == null){
			return true;
		}
		String ipTemp = zoneListIpForm.getZoneIp();
		if (null == ipTemp || "".equals(ipTemp)) {
			return true;
		}
		return IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim());
	}


	public boolean validateIpMayNullByStartIp() {
		if(zoneListIpForm == null){
			return true;
		}
		String ipTemp = zoneListIpForm.getStartIp();
		if (null == ipTemp || "".equals(ipTemp)) {
			return true;
		}
		return IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim());
	}


	public boolean validateIpMayNullByEndIp() {
		if(zoneListIpForm == null){
			return true;
		}
		String ipTemp = zoneListIpForm.getEndIp();
		if (null == ipTemp || "".equals(ipTemp)) {
			return true;
		}
		return IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim());
	}


	public boolean validateIpMayNullByIpAddress() {
		String ipTemp = ipAddress;
		if (null == ipTemp || "".equals(ipTemp)) {
			return true;
		}
		return IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim());
	}


	// Up to 500 ids, each a long greater than 1; expects a non-null array.
	public boolean validateDeleteDeviceIdList(){
		if(deleteDeviceIdList.length> 500){
			return false;
		}
		long id = 0;
		
		for(int i=0;i<deleteDeviceIdList.length;i++){
			try{
				id = Long.parseLong(deleteDeviceIdList[i]);
			}catch(NumberFormatException e){
				return false;
			}
			if(id <= 1){
				return false;
			}
		}
		return true;
	}


	// Null or more than 100 entries fails. The first entry must be "ip,port,protocol" with a valid
	// address, a port of 1–65535 and a protocol from the fixed list.
	public boolean validateZonePortMappingList() {
        if (zonePortMappingList == null || zonePortMappingList.length > 100) {
            return false;
        }
        String zonePortMapping = null;
        String ipAddr = null;
        String portValue = null;

        String protocolType = null;
        // Entry format: "ip,port,protocol"
        zonePortMapping = zonePortMappingList[0];
        String[] ipPortProtocol = zonePortMapping.split(",");
        if (ipPortProtocol.length != 3) {
            return false;
        }
        ipAddr = ipPortProtocol[0];
        int portTemp = 0;
        if (!IPUtil.isIpv4(ipAddr.trim()) && !IPUtil.isIpv6(ipAddr.trim())) {
            return false;
        }
        portValue = ipPortProtocol[1];
        try {
            portTemp = Integer.parseInt(portValue);
        } catch (NumberFormatException e) {
            return false;
        }
        if (portTemp < 1 || portTemp > 65535) {
            return false;
        }

        protocolType = ipPortProtocol[2];
        String regex = "^(DEFAULT|TCP|UDP|HTTP|HTTPS|SIP|Other){1}$";
        if(!protocolType.matches(regex)){
            return false;
        }
        return true;
    }


	// Blank passes; otherwise each comma-separated id must be a long of at least 0.
	public boolean validateRuleIds() {
		if (StringUtils.isBlank(ruleIds)) {
			return true;
		}
		String[] ids = ruleIds.split(",");
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try {
				id = Long.parseLong(ids[i]);
			} catch (NumberFormatException e) {
				return false;
			}
			if (id < 0) {
				return false;
			}
		}
		return true;
	}

	
	public List<ZoneListIpForm> getDeleteZoneListIpFormList() {
		return deleteZoneListIpFormList;
	}


	public void setDeleteZoneListIpFormList(List<ZoneListIpForm> deleteZoneListIpFormList) {
		this.deleteZoneListIpFormList = deleteZoneListIpFormList;
	}


	public List<LangPair> getProtocolTypeList() {
		return protocolTypeList;
	}


	public void setProtocolTypeList(List<LangPair> protocolTypeList) {
		this.protocolTypeList = protocolTypeList;
	}


	public String getIpAddress() {
		return ipAddress;
	}


	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}


	public Integer getIpPort() {
		return ipPort;
	}


	public void setIpPort(Integer ipPort) {
		this.ipPort = ipPort;
	}


	public List<ZonePortMapForm> getZonePortMapFormList() {
		return zonePortMapFormList;
	}


	public void setZonePortMapFormList(List<ZonePortMapForm> zonePortMapFormList) {
		this.zonePortMapFormList = zonePortMapFormList;
	}


	public String getProtocol() {
		return protocol;
	}


	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}


	public List<ZonePortMapForm> getDeleteZonePortMappingFormList() {
		return deleteZonePortMappingFormList;
	}


	public void setDeleteZonePortMappingFormList(List<ZonePortMapForm> deleteZonePortMappingFormList) {
		this.deleteZonePortMappingFormList = deleteZonePortMappingFormList;
	}


	public List<Long> getNeedDeletePortMapList() {
		return needDeletePortMapList;
	}


	public void setNeedDeletePortMapList(List<Long> needDeletePortMapList) {
		this.needDeletePortMapList = needDeletePortMapList;
	}


	public IMessageCenter getMessageCenter() {
		return messageCenter;
	}


	public void setMessageCenter(IMessageCenter messageCenter) {
		this.messageCenter = messageCenter;
	}

	public List<StreamMonitorRule> getMissFaultRuleForZoneList() {
		return missFaultRuleForZoneList;
	}


	public void setMissFaultRuleForZoneList(List<StreamMonitorRule> missFaultRuleForZoneList) {
		this.missFaultRuleForZoneList = missFaultRuleForZoneList;
	}

	public String getRuleIds() {
		return ruleIds;
	}


	public void setRuleIds(String ruleIds) {
		this.ruleIds = ruleIds;
	}
}
