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

@SuppressWarnings({"serial", "unchecked"})
public class ZoneManageAction extends BaseAction {

	/** logger. */
	private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	public static final int ZONE_FLAG_1 = 1;
	public static final int ZONE_FLAG_2 = 2;

	private static final Long LONG_MAX = Long.MAX_VALUE;
	private static final Long NUM_31536000000 = 31536000000L;
	private static final Long NUM_86400000 = 86400000L;
	private static String portalPass = null;

	// Both comparators sort by default group name. A null group name throws NullPointerException.
	private static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>() {
		public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
			return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
		}
	};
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
	private static final String SESSION_ZONE_PORT_MAP = "zoneIpPortMap";
	private static final String SESSION_DELETE_PORT_MAP = "deleteMappingFormList";
	private static final String SESSION_ZONE_DIVERT_IP = "zoneDivertIpList"; // 牵引area
	private static final String SESSION_DEFENSE_RULE_ORGIN = "defense_rule_orgin";

	private static final long serialVersionUID = 548849052047461004L;

	private static final int IPCREATE_MODE_SINGLE = 0;
	private static final int IPCREATE_MODE_SCROP = 1;
	private static final int PCAP_STATE_STOP = 0;
	private static final int DIVERT_MODE_STATIC = 2;
	private static final int LOG_RESULT_SUCCESS = 1;
	private static final int LOG_RESULT_FAIL = 0;

	List<RadioGroupVO> effectModeList;
	private String helpLanguage = "";

	private String importFilePath;

	private boolean rangeError = false;

	private String newEndTime;

	/** Zone区域域id */
	private Long zoneId;

	private Long deviceId;

	private String neVpnName;

	private List<VpnForm> vpnForms;

	private String deviceVpn;

	private StringBuffer submitToken = new StringBuffer();

	/** 区域类型id对应显示名称 */
	private String combTypeDisplay;
	/** 区域所属行业对应显示名称 */
	private String industryDisplay;

	private ZoneInfoForm zoneInfoForm;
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

	private String neName;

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

	private String mask;

	private Integer maskBit;

	private Integer gridId;

	/** Zone结构树的service */
	private transient IZoneService zoneService;

	private List<ZoneIpForm> zifList;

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

	private String argDeviceVpn;

	private int bandWidth;

	/** 流量限制分配 */
	private boolean zoneLimitEnable;

	/** 说明zone的业务类型 */
	private String zoneType;

	private String downFileName;

	/** 导入的Excl文件。 */
	private File fileName;

	/** 导入Excl文件进行区域。 */
	private transient IImportAndExportService importAndExportService;

	private String progressId;

	private String filePath;

	private boolean deployFlag;

	private ZoneBaseLineStudyForm baseLineStudyForm;

	private BaseLineStudyFormBatch baseLineStudyFormBatch;

	private Boolean hasStart = false;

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

	private String ruleIds;

	/**
	 * 到区域浏览界面。
	 * 
	 * @return "到区域浏览"界面
	 */
	public String viewZone() {
		initZoneInfoForm();
		// Contact fields are masked after the form is loaded and before the page renders it, so
		// the view page never shows them in full.
		anonymousZoneInfo();
		initSessionZoneIp();
		initSessionZonePortMap();
		// 中文转html编码
		zoneInfoForm.setRemark(htmlEncodeCore(zoneInfoForm.getRemark()).replaceAll("\n", "<br/>"));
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
		// Each field is replaced with its masked form in place. A null form is left unchanged.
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
		initSessionZoneIp();
		initSessionZonePortMap();

		initSessionZoneSplitedIp();

		// 区域编辑页面initZoneTypeComb
		initZoneTypeComb(true);
		// 区域编辑页面initIndustryList
		initIndustryList(true);

		initZoneTemplate();// 防护模版
		initZonePcap();// Pcap部署
		initZoneDivert();// 防护牵引
		initDefenseRelation(true);
		// A fresh random token is created for each add page, so that page's submission can be
		// matched to it.
		submitToken = new StringBuffer(UUID.randomUUID().toString());
		
		return SUCCESS;
	}

	/**
	 * 到区域编辑界面。 初始化区域，ip，端口映射，可接入设备信息，模板信息。
	 * 
	 * @return "到区域编辑"界面
	 */
	public String editZone() {

		initZoneInfoForm();

		initZoneTypeComb(false);
		initIndustryList(false);
		initSessionZoneIp();
		initSessionZonePortMap();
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
		// The add page clears the snapshot so it starts empty. The edit page stores the ids of the
		// rules already bound to zoneId, and saveDefenseRuleRelation later compares against them.
		if (isAddOrSave){
			setSessionDefenseRuleOrgin(null);
		}else {
			StreamMonitorRuleManager streamMonitorRuleManager = (StreamMonitorRuleManager) (ServiceContext
					.getInstance().getService("streamMonitorRuleManager", StreamMonitorRuleManager.class));
			missFaultRuleForZoneList = streamMonitorRuleManager.getRulesByZoneId(zoneId);
			List<String> news = new ArrayList<String>();
			// Ids are stored as strings so they can be compared against the comma-split ruleIds
			// from the page.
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
		// An empty or missing ruleIds means every rule was unselected, so every rule in the
		// session snapshot lands in the delete list.
		String[] ids = null;
		if (null != this.ruleIds && !"".equals(ruleIds)) {
			ids = this.ruleIds.split(",");
		}
		List<String> orginList = getSessionDefenseRuleOrgin();
		StreamMonitorRuleManager streamMonitorRuleManager = (StreamMonitorRuleManager) (ServiceContext
				.getInstance().getService("streamMonitorRuleManager", StreamMonitorRuleManager.class));

		List<String> currentList = null;
		// A missing snapshot (add flow, or an expired session) is treated as "no rules before", so
		// every selected rule counts as added.
		if (null == orginList) {
			orginList = new ArrayList<String>();
		}

		if (null == ids) {
			currentList = new ArrayList<String>();
		} else {
			// Arrays.asList gives a fixed-size list backed by ids; the code only reads it here, so
			// do not add to it.
			currentList = Arrays.asList(ids);
		}

		StringBuffer params = new StringBuffer();
		StreamMonitorRule rule = null;
		params.append('{');
		// Rules in the page's current selection but not in the session snapshot taken on the edit
		// page; the call at 435 swaps the arguments to get the rules that were removed.
		List<String> addList = getDeleteStringList(currentList, orginList);

		List<String> deleteList = getDeleteStringList(orginList, currentList);
		if (0 < addList.size()) {
			params.append("add:");
			for (String ruleId : addList) {
				// A rule id that is not numeric makes parseInt throw NumberFormatException before
				// any update or log happens. Rules that no longer exist are left out of the log
				// text.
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
			// The update receives both the old and new id lists, not just the difference. The log
			// is written only when something changed, with a result that matches the outcome.
			// Example: snapshot [1,2] and selection "2,3" give add [3] and delete [1].
			streamMonitorRuleManager.updateRuleFromZone(zoneId, orginList, currentList);
		} catch (RemoteException e) {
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

	// Returns the items of orginList that are not in currentList, compared with String.equals and
	// keeping their order. The loops are nested, so the cost is O(n*m).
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
		// The attribute name has the session id appended, so the key differs between sessions even
		// though the base name is shared.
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
		// These defaults are used when no servlet request is bound to the current ActionContext.
		String terminalIp = "127.0.0.1"; //$NON-NLS-1$
		String sysOperator = ""; //$NON-NLS-1$
		if (null != request) {
			terminalIp = request.getRemoteAddr();
			User currentUser = (User) request.getSession().getAttribute("currentUser"); //$NON-NLS-1$
			// If there is a request but no "currentUser" in its session, this line throws
			// NullPointerException.
			sysOperator = currentUser.getUserName();
		}
		
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
		sysOptLogLego.setModule("lego.dic.module.AticBis");
		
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
		// The same detail parameters set at 541 are set again here.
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
		// zoneIdselected must be non-null and a comma-separated list of numeric ids. Otherwise
		// this throws before the permission check.
		String[] zoneManageIds = zoneIdselected.split(",");
		for (String zoneManageId : zoneManageIds) {
			Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneManageId));
			moIdList.add(moId);
		}
		//检查当前用户对这些节点的权限
		BisUtil.checkUserSecurity(moIdList);
		
		initDefaultBaselineConf();
		// 可以支持效果模式为 ‘最大’和‘和’
		initEffectModeTypes();
		//zone是否已存在运行的基线流程
		String[] idStr = zoneIdselected.split(",");
		int zoneSelectedNum = idStr.length;
		IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
		// The service receives the raw comma-separated string.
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
		// Defaults are applied only when the request did not bind a form, so values the user
		// submitted are kept.
		if (this.baseLineStudyFormBatch == null) {
			this.baseLineStudyFormBatch = new BaseLineStudyFormBatch();

			baseLineStudyFormBatch.setCyc(1);
			// The default start time is one minute (60000 ms) after the current time.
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
		// A null, empty or unparseable time returns 0, so callers cannot tell a bad input apart
		// from the epoch.
		if (time == null || time.length() == 0) {
			return 0;
		}
		// A new SimpleDateFormat is built on each call because the class is not thread-safe. The
		// parse uses the server's default time zone.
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
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		return calendar.getTimeInMillis();
	}
	
	
}
