/*
 * Serves a per-user dashboard: it stores dashboard entries, each tagged with a flow type from 1 to
 * 8 (interface traffic, zone comparison, alarms, zone distribution, TopN, attack table, device
 * monitor, IP second report), arranges them as portals, and renders each portal's chart data as
 * hand-built strings. Request parameters are bound into the fields. The validate* methods check
 * them, and the add, delete and save-layout actions turn them into HomePageEntityForm or
 * HomePagePortalForm objects for IHomePageService, writing an operation log along the way.
 * showHomePage gives every portal a showHomePageReport.do URL, and the page then calls
 * getHomePageReportData, which dispatches on the stored flow type to one getReportFlowJson4*
 * builder. Most builders return either '[...]' lists or chart blocks of the form {label, color,
 * data} joined by the full-width yen sign U+FFE5.
 */
package com.hs.atic.homepage.action;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.form.HomePagePortalForm;
import com.hs.atic.homepage.vo.HomePageView;
import com.hs.atic.homepage.vo.VSMPlot;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.homepage.service.IDevIfTrafficService;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.huawei.atic.device.model.Interface;
import com.security.logserver.module.condition.util.Pair;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SerializationUtils;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.lego.core.sdk.util.IPUtil;
import java.util.Locale;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.opensymphony.xwork2.ActionContext;
import java.util.Arrays;
import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.util.CommonUtil;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.sdk.homepage.model.FlowTopNForm;
import java.math.BigDecimal;
import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.huawei.atic.collector.entity.CollectorInfo;
import java.io.Serializable;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.service.IZoneCompareTrafficService;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;
import com.hs.atic.sdk.homepage.model.SecReportDataKey;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.secsyslog.IpTransformer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 首页Action.
 */
public class HomepageAction extends BaseAction{

	/** 图表颜色列表 */
	private static List<String> color = new ArrayList<String>();
	/** UID */
	private static final long serialVersionUID = -524748711607597122L;
	/** AntiDDoS 8000 */
	private static final String ANTIDDOS_8000 = "AntiDDoS8000";
	/** AntiDDoS 1600 */
	private static final String ANTIDDOS_1600 = "AntiDDoS1600";

	/**
	 * Holds the same text as the "-1" pseudo device id, which getZoneCompareData and
	 * getReportFlowJson4FlowTop read as "all clean devices of the user"; those methods compare
	 * against the literal.
	 */
	private static final String PARA_ONE = "-1";

	/**
	 * Holds the same text as the "-2" pseudo device id, which the zone-comparison and TopN
	 * builders read as "all detect devices of the user".
	 */
	private static final String PARA_TWO = "-2";

	
	/** 检测 **/
	private Boolean isSnap = false;

	private String image;

	/**
	 * Transient, like the other list and service fields below, so it is left out when the action
	 * is serialized.
	 */
	private transient List<VSMPlot> vsmPlotList;

	private String requestType;

	/**
	 * Filled by showHomePage with the user's portals; each portal gets a title from
	 * getHomePagePara and a report URL before the page renders it.
	 */
	private List<HomePagePortalForm> listHomePagePortal;

	/**
	 * Rows for the configuration list page, rebuilt from scratch by listHomePageConfig on every
	 * call from the current page of entries.
	 */
	private transient List<HomePageView> homePageList;
	/** 显示的当前图片码 */
	private String currentPassCode;
	/** 验证码 */
	private String passcode;

	/** 统计图显示类型 */
	private int flowType4Interval;
	/** 首页展示实体个数 */
	private int portalNum;

	/**
	 * Zone picked in the add dialog or sent by the Ajax helpers; for flow type 5,
	 * processDataForm4ZoneCompare overwrites it with topnZoneId. validateZoneId allows null but
	 * rejects values below 1.
	 */
	private Long zoneId;

	/**
	 * Name of the first device in firewallList, preselected in the interface-comparison device box
	 * by processInterfaceDeviceJson.
	 */
	private String defDeviceName;

	/**
	 * The moId of that same first device, kept as text for the page.
	 */
	private String defDeviceId;

	/**
	 * Id/name pairs built from firewallList for the interface-comparison device box; stays null
	 * when firewallList is empty.
	 */
	private List<LangPair> ifDeviceList;

	/**
	 * Name of the first entry in antiDDoSDeviceList, preselected in the device-monitor box by
	 * processDDosDeviceJson.
	 */
	private String defDevName4DevMonitor;

	private String defDevId4DevMonitor;

	/**
	 * Device chosen for a device-monitor entry; processDataForm4DeviceMonitor rejects null and
	 * values below 1.
	 */
	private Long devId4DevMonitor;

	private List<LangPair> devList4DevMonitor;

	/**
	 * Choices for the IP second-report device box; each id carries a "_0" (clean) or "_1" (detect)
	 * suffix as built by processJson4SecReport.
	 */
	private List<LangPair> ddosList4SecReport;

	/**
	 * Submitted device for flow type 8, either "moId_type" from the suffixed list or a bare moId;
	 * processDataForm4IPFlowSecReport parses both forms.
	 */
	private String devId4SecReport;

	/**
	 * Id/name pairs that processTopnDeviceJson rebuilds on each call, in the same order as the
	 * "[['id','name'],...]" string it returns.
	 */
	private List<LangPair> topnDeviceList;

	private String allQueryDisplay;

	/** 选择的设备ID */
	private Long deviceId;

	/**
	 * Interfaces of deviceId as id/name pairs; getInterfaceListJson starts it with the
	 * ("-1","All") pair whenever a device is chosen.
	 */
	private List<LangPair> ifList;

	/**
	 * Most entries one user may hold. checkHomePageEntityNum and addHomePageEntity compare the
	 * paging count against it, so a user with 25 entries can add no more.
	 */
	private int pageMaxNum = 25;

	/**
	 * Default TopN size and chart threshold. When the requested count is at most this value,
	 * getReportFlowJson4FlowTop draws coloured bars; above it, it emits a ranked text list. It
	 * also matches the ten colours in the colour list.
	 */
	private int topNValue = 10;

	/**
	 * Flow type of the entry being added. getUnitStr reads it as well, so that method depends on
	 * the current request and not on the entry being described.
	 */
	private int flowTypeValue;

	/**
	 * Direction code: 1 inbound, 2 outbound, 3 both, as mapped by getDirectionStr. Without the
	 * outbound license, addHomePageEntity accepts only 1.
	 */
	private int directionValue;

	/** 告警的ZoneId **/
	private Long alarmZoneId;

	/** 端口索引 */
	private int ifIndex;

	/** 端口名称 */
	private String ifName;

	/**
	 * Either "moId_type", a bare moId, or "-1"/"-2" for all clean or all detect devices;
	 * validateZoneDeviceId limits it to 64 characters of digits, '-' and '_'.
	 */
	private String zoneDeviceId;

	private String zoneIp;

	/**
	 * IP for an IP second-report entry. validateSecReportIp lets a blank value through, but
	 * checkSelectIp rejects it later during the add.
	 */
	private String secReportIp;

	/**
	 * TopN copies of the zone and device choices; processDataForm4ZoneCompare moves them into
	 * zoneId and zoneDeviceId when the flow type is 5.
	 */
	private Long topnZoneId;

	private String topnDeviceId;
	/** 设备Flow单位 */
	private int flowUnitValue;
	/** TopN类型 */
	private int topnTypeValue;

	/**
	 * Stored as the entry's statisticType. In zone comparison, 2 selects maximum values through
	 * setMax(true); in TopN it becomes avgOrPeak, where 1 means average and any other value means
	 * maximum.
	 */
	private int statisticTypeValue;

	/**
	 * 1 selects incoming traffic, 2 dropped (attack) traffic, and in TopN 3 selects forwarded
	 * traffic; getTopNValue and InnerClass treat every value other than 1 and 3 as dropped.
	 */
	private int inOrDropValue;

	/**
	 * For connection TopN (topn type 4), this value replaces the flow unit: 3 means current and 4
	 * means new connections, as getUnitStr and getUnitStr4Top10 print them.
	 */
	private int newOrCurConnValue;
	/** 统计维度 */
	private String statisticalDimensionType;
	/** 统计维度选择类型名称 */
	private String statisticalDimensionTypeValue = "";

	/**
	 * Protocol code 1 to 10 as listed in getProtocolStr; any other value means all protocols, and
	 * getReportData4ZoneCompare then uses the total counters.
	 */
	private int protocolValue;
	/** 告警设备类型 */
	private int alarmType;
	/** 告警安全等级 */
	private int severity;

	/**
	 * Entry ids to delete. deleteHomePageEntity reads flowTypes, deviceIps, ifNames and zoneIds at
	 * the same index, so all five arrays have to line up.
	 */
	private Long[] ids;
	/** 流量类型 */
	private Integer[] flowTypes;
	/** 端口名称 */
	private String[] ifNames;
	/** 设备IP */
	private String[] deviceIps;
	/** ZoneIds **/
	private Long[] zoneIds;
	/** Portal ids */
	private String[] portalIds;

	/**
	 * Entry whose chart getHomePageReportData renders. It is looked up with createQueryMap, so
	 * only entries visible to the current user are found.
	 */
	private Long homePageEntityId;
	/** 排序字段 */
	private String sortField;
	/** 排序类型 */
	private String sortType;
	/** 刷新按钮状态 */
	private int refreshButtonState;
	/** LOCK */
	private static final Object LOCK = new Object();
	/** 设置图片展示 时间间隔 10秒 */
	private static int interval = 10000;

	/**
	 * Refresh interval exposed through a static getter; read on the same millisecond scale as
	 * interval, this is 70 seconds.
	 */
	private static int interval4ZoneCom = 70000;

	/**
	 * Page size of the alarm query built by createCondition, so an alarm portal lists at most 10
	 * uncleared faults.
	 */
	private static int faultNum = 10;

	/**
	 * Source type written into the fault query when the entry's alarm type is 1.
	 */
	private static int alarmDdosValue = 6;

	/**
	 * Source type written into the fault query when the entry's alarm type is 2.
	 */
	private static int alarmOtherValue = -1;

	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

	/**
	 * Per-CPU performance value used when the properties file lacks a key; readDevConfFile applies
	 * it before reading the keys.
	 */
	private static double defaultCpu = 15;

	private static double singleCpuOf8000;
	private static double singleCpuOf1600;

	/**
	 * Shared by all instances and filled under LOCK; each load call adds to the entries already
	 * held rather than clearing them.
	 */
	private static Properties config = new Properties();

	/** 防火墙设备列表 */
	List<AticDevice> firewallList;

	/** AntiDDoS设备列表 */
	List<AticDevice> antiDDoSDeviceList;

	/**
	 * Refreshed from licenseOutboundService by addHomePageEntity, addHomePageEntityInit,
	 * processDirectionPara and getHomePageReportData before each use.
	 */
	private boolean isSupportOutbound;

	private String isSupportOutboundStr;

	/**
	 * Set per portal inside showHomePage's loop, so after the loop it holds the value of the last
	 * portal.
	 */
	private int statisticType4IpTopn;

	/**
	 * Default TopN size for new entries; showHomePage overwrites it with each portal's stored
	 * value while building URLs.
	 */
	private int topnNum = 10;

	/**
	 * Services are injected through the setters at the end of the class; several others (fault,
	 * data-stat, packet-task, zone-compare) are fetched from ServiceContext at the point of use.
	 */
	private transient IHomePageService homePageService;

	private transient IAticDeviceService aticDeviceService;
	
	private transient ILicenseOutboundService licenseOutboundService;

	private transient IZoneService zoneService;

	private transient ICollectorService collectorService;

	private transient ICollectorDeviceService collectorDeviceService;

	private transient IDevIfTrafficService devIfTrafficService;
	
	private transient DataSourceStub dataSourceStub;
	
	private transient IDivertTacticsService divertTacticsService;
	
	private transient IFilterService filterService;
	
	private transient INpFilterService npFilterService;

	/**
	 * Per-thread flag used by addHomePageEntity. That method clears it first, and every helper
	 * that writes an operation log sets it to true. Its catch blocks then write a failure log only
	 * while the flag is true, so a failure raised before any helper logged produces no operation
	 * log.
	 */
	private transient ThreadLocal<Boolean> threadLocal = new ThreadLocal<Boolean>();

	static {
		// Ten RGB triples that getReportFlowJson4FlowTop writes into "rgb(...)" in order. The bar
		// branch indexes this list by row, and that branch only runs while the row count is at
		// most topNValue (10).
		color.add("0,102,204");
		color.add("204,153,255");
		color.add("85,176,219");
		color.add("51,153,102");
		color.add("228,200,87");
		color.add("236,162,55");
		color.add("236,116,97");
		color.add("204,204,255");
		color.add("153,204,0");
		color.add("0,204,255");
	}

	/**
	 * 显示首页.
	 * @return String
	 */
	public String showHomePage() {
		// Makes sure the user owns an attack-table entry (flow type 6), then gives each of the
		// user's portals a title and a report URL.
		User currentUser = null;
		try {
			// With no user in the session, the dereference below throws; this try block only logs
			// the exception, so the portal part still runs.
			currentUser = (User) getSession().getAttribute("currentUser");
			boolean hasAttackReport = false;
			// The loop compares owner ids, so the returned list may hold type 6 entries of several
			// users; only one owned by the current user counts.
			List<HomePageEntityForm> attackReport = homePageService.getHomePageEntityByFlowType(6);
			if (null != attackReport && !attackReport.isEmpty()) {
				for (HomePageEntityForm homePageEntityForm : attackReport) {
					if (homePageEntityForm.getUserId() == currentUser.getUserID()) {
						hasAttackReport = true;
						homePageEntityForm.setIsAbnormalConditionMonitoring("true");
						break;
					}
				}
			}
			// First visit for this user: a type 6 entry is created with the default topnNum of 10
			// and saved. From then on the user's attack portal exists.
			if (!hasAttackReport) {
				HomePageEntityForm homePageEntityForm = new HomePageEntityForm();
				homePageEntityForm.setFlowType(6);
				homePageEntityForm.setUserId(currentUser.getUserID());
				homePageEntityForm.setIsAbnormalConditionMonitoring("true");
				homePageEntityForm.setTopnNum(topnNum);
				homePageService.saveHomePageEntity(homePageEntityForm);
			}
		} catch (Exception e) {
			logger.error("add attack homepage error:" + e.getMessage());
		}

		// Portals are filtered by the admin flag and user id from createQueryMap, and each entry
		// lookup below uses the same filter.
		listHomePagePortal = homePageService.getAllPortal(createQueryMap());
		for (HomePagePortalForm homePagePortalForm : listHomePagePortal) {
			// A portal whose entry cannot be found is logged and skipped, so it keeps no title or
			// URL.
			HomePageEntityForm homePageEntityForm = homePageService.findById(homePagePortalForm.getHomePageEntityId(),
					createQueryMap());
			if (null == homePageEntityForm) {
				logger.error("HomePageEntityForm is null, HomePagePortalForm id = " + homePagePortalForm.getHomePageEntityId());
				continue;
			}
			// The "portal" form of the summary leaves out the unit and shows fewer alarm details
			// than the "list" form used by listHomePageConfig.
			String parameter = getHomePagePara(homePageEntityForm, "portal");
			if (homePageEntityForm.getFlowType() == 6) {
				homePagePortalForm.setIsAbnormalConditionMonitoring("true");
			}
			homePagePortalForm.setTitle(parameter);
			// A null topn type is sent as 0, which marks the entry as not being a TopN.
			int topnType = null == homePageEntityForm.getTopnType() ? 0 : homePageEntityForm.getTopnType();
			// Reset to 1 for every portal, so a missing or non-positive stored statisticType does
			// not inherit the previous portal's value.
			statisticType4IpTopn = 1;
			if (null != homePageEntityForm.getStatisticType() && homePageEntityForm.getStatisticType() > 0) {
				statisticType4IpTopn = homePageEntityForm.getStatisticType();
			}
			// Stored topnNum wins; otherwise topNValue (10) is used.
			topnNum = null != homePageEntityForm.getTopnNum() ? homePageEntityForm.getTopnNum() : topNValue;
			// Example: entry 12 of flow type 5 among 3 portals, topn type 2, default statistic and
			// count, refresh state 0 gives
			// "showHomePageReport.do?homePageEntityId=12&flowType4Interval=5&portalNum=3&topnTypeValue=2&statisticType4IpTopn=1&topnNum=10&refreshButtonState=0".
			String url = "showHomePageReport.do?homePageEntityId=" + homePagePortalForm.getHomePageEntityId() + "&flowType4Interval="
					+ homePageEntityForm.getFlowType() + "&portalNum=" + listHomePagePortal.size()
					+ "&topnTypeValue=" + topnType + "&statisticType4IpTopn=" + statisticType4IpTopn + "&topnNum=" + topnNum + "&refreshButtonState=" + refreshButtonState;
			homePagePortalForm.setUrl(url);
		}

		return "success";
	}

	
	/**
	 * 获取首页内容类型名称.
	 * @return String
	 */
	private String getHomePageContent(HomePageEntityForm homePageEntityForm) {
		// Maps the flow type to its localized content label for the list page. Types 7 and any
		// other unmapped value keep the empty string.
		String homePageContent = "";
		if (null == homePageEntityForm) {
			return homePageContent;
		}
		if (1 == homePageEntityForm.getFlowType()) {
			homePageContent = getText("atic.homepage.common.flowType.interface");
		} else if (2 == homePageEntityForm.getFlowType()) {
			homePageContent = getText("atic.homepage.common.flowType.zoneFlowCompare");
		} else if (3 == homePageEntityForm.getFlowType()) {
			homePageContent = getText("atic.homepage.common.flowType.alarmDis");
		} else if (4 == homePageEntityForm.getFlowType()) {
			homePageContent = getText("atic.homepage.common.flowType.zoneFlowDis");
		} else if (5 == homePageEntityForm.getFlowType()) {
			homePageContent = getText("atic.homepage.common.flowType.flowTopn");
		} else if (6 == homePageEntityForm.getFlowType()) {
			homePageContent = getText("atic.homepage.common.flowType.attack");
		} else if (8 == homePageEntityForm.getFlowType()) {
			homePageContent = getText("atic.homepage.common.flowType.ipFlowSecReport");
		}
		return homePageContent;
	}

	/**
	 * 获取操作日志中的首页内容.
	 * @return String
	 */
	private String getHomePageContent4OperaLog(HomePageEntityForm homePageEntityForm) {
		// Builds the operation-log target: "ifName(deviceIp)" for type 1, the zone name for types
		// 2 and 4, the raw device IP for types 5 and 8, and fixed labels for 3 and 7. Type 6 and
		// unknown types give "".
		String homePageContent = "";
		if (null == homePageEntityForm) {
			return homePageContent;
		}
		if (1 == homePageEntityForm.getFlowType()) {
			homePageContent = homePageEntityForm.getIfName() + "(" + homePageEntityForm.getDeviceIp() + ")";
		} else if (2 == homePageEntityForm.getFlowType()) {
			homePageContent = processZoneName(homePageEntityForm);
		} else if (3 == homePageEntityForm.getFlowType()) {
			homePageContent = getText("atic.homepage.common.flowType.alarmDis");
		} else if (4 == homePageEntityForm.getFlowType()) {
			homePageContent = processZoneName(homePageEntityForm);
		} else if (5 == homePageEntityForm.getFlowType()) {
			homePageContent = homePageEntityForm.getDeviceIp();
		} else if (7 == homePageEntityForm.getFlowType()) {
			homePageContent = getText("atic.homepage.common.flowType.deviceMonitor");
		} else if (8 == homePageEntityForm.getFlowType()) {
			homePageContent = homePageEntityForm.getDeviceIp();
		}
		return homePageContent;
	}

	/**
	 * 获取首页参数.
	 * @return String
	 */
	private String getHomePagePara(HomePageEntityForm homePageEntityForm, String type) {
		// Builds a "; "-separated summary of the entry's settings, used as a list-row parameter
		// ("list") or a portal title ("portal"), then removes the final separator.
		String parameter = "";
		if (null == homePageEntityForm) {
			return parameter;
		}
		if (1 == homePageEntityForm.getFlowType()) {
			parameter = processParameter4InterfaceCompare(homePageEntityForm, parameter);
		} else if (2 == homePageEntityForm.getFlowType()) {
			// 组织参数
			parameter = processParameter4ZoneCompare(homePageEntityForm, parameter, type);
		} else if (3 == homePageEntityForm.getFlowType()) {
			parameter = processParameter4AlarmMonitor(homePageEntityForm, parameter, type);
		} else if (4 == homePageEntityForm.getFlowType()) {
			parameter = processParameter4ZoneCompare(homePageEntityForm, parameter, type);
		} else if (5 == homePageEntityForm.getFlowType()) {
			parameter = processParameter4ZoneCompare(homePageEntityForm, parameter, type);
		} else if (6 == homePageEntityForm.getFlowType()) {
			parameter = getText("atic.homepage.common.flowType.attack") + "; ";
		} else if (7 == homePageEntityForm.getFlowType()) {
			parameter = processParameter4DeviceMonitor(homePageEntityForm, parameter);
		} else if (8 == homePageEntityForm.getFlowType()) {
			parameter = processParameter4SecReport(homePageEntityForm, parameter);
		}

		// Unit text is added only for list rows. Alarm entries (type 3) are skipped because their
		// flowUnit field holds a severity, not a unit.
		if (type.equalsIgnoreCase("list") && null != homePageEntityForm.getFlowUnit() && 3 != homePageEntityForm.getFlowType()) {
			String unit = getUnitStr(homePageEntityForm.getFlowUnit());
			parameter += getText("atic.analysis.common.unit") + unit + "; ";
		}

		// Protocol text applies only to zone comparison, the one type whose add path stores a
		// protocol.
		if (2 == homePageEntityForm.getFlowType() && null != homePageEntityForm.getProtocol()) {
			parameter += getText("atic.bis.datastat.flowcompare.label.protocol") + getText("atic.public.punctuation.colon")
					+ getProtocolStr(homePageEntityForm.getProtocol(), false) + "; ";

		}

		// Trimming removes the trailing space, so the last character is the ';' that substring
		// drops. Example: "Zone: A; Unit: (kbps); " becomes "Zone: A; Unit: (kbps)"; an empty
		// summary returns "".
		parameter = parameter.trim();
		if (AticUtil.isNull(parameter)) {
			return "";
		} else {
			return parameter.substring(0, parameter.length() - 1);
		}
	}

	/**
	 * 告警监控参数处理.
	 * @param homePageEntityForm homePageEntityForm
	 * @param parameter parameter
	 * @param type type
	 * @return String String
	 */
	private String processParameter4AlarmMonitor(HomePageEntityForm homePageEntityForm, String parameter, String type) {
		// List mode shows alarm type, zone (DDoS alarms only) and severity. Portal mode shows just
		// the zone for DDoS alarms and just the alarm type for the others.
		if (type.equalsIgnoreCase("list")) {

			if (null != homePageEntityForm.getDeviceType()) {
				String alarmTypeStr = getAlarmTypeStr(homePageEntityForm.getDeviceType());
				parameter += getText("atic.homepage.common.alarmType") + getText("atic.public.punctuation.colon") + " "
						+ alarmTypeStr + "; ";
			}

			// Zone 0 is stored for "all zones" by processDataForm4Alarm, so it prints the all
			// label; negative ids print nothing.
			if (1 == homePageEntityForm.getDeviceType() && null != homePageEntityForm.getZoneId()) {
				if (homePageEntityForm.getZoneId() > 0) {
					String zoneName = processZoneName(homePageEntityForm);
					parameter += getText("atic.analysis.common.zone") + zoneName + "; ";
				} else if (0 == homePageEntityForm.getZoneId()) {
					parameter += getText("atic.analysis.common.zone") + getText("atic.analysis.common.all") + "; ";
				}
			}
           
			// For alarm entries, flowUnit carries the minimum severity chosen when adding;
			// getAlarmSeverity throws for values outside 1 to 4.
			if (null != homePageEntityForm.getFlowUnit()) {
				String severityStr = getAlarmSeverity(homePageEntityForm.getFlowUnit());
				parameter += getText("atic.homepage.common.severity") + getText("atic.public.punctuation.colon") + severityStr + "; ";
			}
				
		} else {

			if (null != homePageEntityForm.getDeviceType()) {
				if (1 == homePageEntityForm.getDeviceType()) {
					if (null != homePageEntityForm.getZoneId() ) {
						if (homePageEntityForm.getZoneId() > 0) {
							String zoneName = processZoneName(homePageEntityForm);
							parameter += getText("atic.analysis.common.zone") + zoneName + "; ";
						} else if (0 == homePageEntityForm.getZoneId()) {
							parameter += getText("atic.analysis.common.zone") + getText("atic.analysis.common.all") + "; ";
						}
					}
				}else{
					String alarmTypeStr = getAlarmTypeStr(homePageEntityForm.getDeviceType());
					parameter += getText("atic.homepage.common.alarmType") + getText("atic.public.punctuation.colon") + " "
							+ alarmTypeStr + "; ";
				}
			}
			
		}
		return parameter;
	}

	/**
	 * 接口流量比较参数处理.
	 * @param homePageEntityForm homePageEntityForm
	 * @param parameter parameter
	 * @return String String
	 */
	private String processParameter4InterfaceCompare(HomePageEntityForm homePageEntityForm, String parameter) {
		// Shows the device's display name (from processDeviceIpStr) and the interface name, each
		// only when present.
		if (!AticUtil.isNull(homePageEntityForm.getDeviceIp())) {
			String deviceIpStr = processDeviceIpStr(homePageEntityForm);
			parameter += getText("atic.analysis.common.netdevice") + deviceIpStr + "; ";
		}

		if (!AticUtil.isNull(homePageEntityForm.getIfName())) {
			parameter += getText("atic.homepage.common.interface") + getText("atic.public.punctuation.colon") + " "
					+ homePageEntityForm.getIfName() + "; ";

		}
		return parameter;
	}

	/**
	 * Zone比较/分布及TopN参数处理.
	 * @param homePageEntityForm homePageEntityForm
	 * @param parameter parameter
	 * @param type type
	 * @return String String
	 */
	private String processParameter4ZoneCompare(HomePageEntityForm homePageEntityForm, String parameter, String type) {
		// TopN
		if (null != homePageEntityForm.getTopnType() && homePageEntityForm.getTopnType() > 0) {
			// getTopnTypeStr throws for values above 4, so a stored TopN type outside 1 to 4 makes
			// the whole summary fail.
			String topnTypeStr = getTopnTypeStr(homePageEntityForm.getTopnType());
			parameter += topnTypeStr + "; ";
		}

		// IP
		if (!AticUtil.isNull(homePageEntityForm.getZoneIp())) {
			// The stored address goes through IPUtil4Atic.compressIP before display.
			parameter += getText("atic.homepage.common.ip") + getText("atic.public.punctuation.colon")
					+ IPUtil4Atic.compressIP(homePageEntityForm.getZoneIp()) + "; ";
		}

		// zone
		if (null != homePageEntityForm.getZoneId() && homePageEntityForm.getZoneId() > 0) {
			String zoneName = processZoneName(homePageEntityForm);

			parameter += getText("atic.analysis.common.zone") + zoneName + "; ";
		}

		if (!AticUtil.isNull(homePageEntityForm.getDeviceIp())) {
			String deviceIpStr = processDeviceIpStr(homePageEntityForm);
			parameter += getText("atic.analysis.common.netdevice") + deviceIpStr + "; ";
		} 

		// Flow
		if (!AticUtil.isNull(String.valueOf(homePageEntityForm.getInOrDrop()))) {
			// 1 prints the in label, 2 the attack label, and any other value the out label.
			if (homePageEntityForm.getInOrDrop() == 1) {
				parameter += getText("atic.homepage.common.in") + "; ";
			} else if (homePageEntityForm.getInOrDrop() == 2) {
				parameter += getText("atic.analysis.common.flux.attack") + "; ";
			} else {
				parameter += getText("atic.homepage.common.out") + "; ";
			}
		}

		// Unit
		if (null != homePageEntityForm.getTopnType() && homePageEntityForm.getTopnType() > 0 && type.equalsIgnoreCase("portal")
				&& (homePageEntityForm.getFlowUnit() == 3 || homePageEntityForm.getFlowUnit() == 4)) {
			parameter += getUnitStr4Top10(homePageEntityForm.getFlowUnit()) + "; ";
		}
		// Direction text appears only when the license supports outbound traffic; see
		// processDirectionPara.
		parameter += processDirectionPara(homePageEntityForm);

		// TopN Num
		parameter += processTopnNum4IpTopN(homePageEntityForm);

		return parameter;
	}

	/**
	 * Adds "Top N" for IP TopN entries only. Example: flow type 5, topn type 2, topnNum 20 gives
	 * "Top 20; ".
	 */
	private String processTopnNum4IpTopN(HomePageEntityForm homePageEntityForm) {
		String parameter = "";
		if (5 == homePageEntityForm.getFlowType() && 2 == homePageEntityForm.getTopnType()) {
			parameter = "Top " + homePageEntityForm.getTopnNum() + "; ";
		}
		return parameter;
	}

	/**
	 * Queries the license on every call and stores the answer in isSupportOutbound, which later
	 * code in the same request also reads.
	 */
	private String processDirectionPara(HomePageEntityForm homePageEntityForm) {
		String parameter = "";
		isSupportOutbound = licenseOutboundService.isSupportOutbound();
		if (isSupportOutbound) {
			if (null != homePageEntityForm.getDirection() && homePageEntityForm.getDirection() > 0) {
				String directionStr = getDirectionStr(homePageEntityForm.getDirection());
				parameter += getText("atic.analysis.common.direction") + directionStr + "; ";
			}
		}
		return parameter;
	}

	/**
	 * 设备监控参数处理.
	 * @param homePageEntityForm homePageEntityForm
	 * @param parameter parameter
	 * @return String String
	 */
	private String processParameter4DeviceMonitor(HomePageEntityForm homePageEntityForm, String parameter) {
		if (!AticUtil.isNull(homePageEntityForm.getDeviceIp())) {
			String deviceIpStr = processDeviceIpStr(homePageEntityForm);
			parameter += getText("atic.analysis.common.netdevice") + deviceIpStr + "; ";
		}
		return parameter;
	}

	/**
	 * Summary for IP second-report entries: the monitored IP, then the device display name.
	 */
	private String processParameter4SecReport(HomePageEntityForm homePageEntityForm, String parameter) {
		// IP
		if (!AticUtil.isNull(homePageEntityForm.getZoneIp())) {
			parameter += getText("atic.homepage.common.ip") + getText("atic.public.punctuation.colon")
					+ IPUtil4Atic.compressIP(homePageEntityForm.getZoneIp()) + "; ";
		}

		if (!AticUtil.isNull(homePageEntityForm.getDeviceIp())) {
			String deviceIpStr = processDeviceIpStr(homePageEntityForm);
			parameter += getText("atic.analysis.common.netdevice") + deviceIpStr + "; ";
		}
		return parameter;
	}

	/**
	 * zone参数处理.
	 * @param homePageEntityForm homePageEntityForm
	 * @return String String
	 */
	private String processZoneName(HomePageEntityForm homePageEntityForm) {
		// Null or 0 means all zones. A zone that cannot be found, or has an empty description,
		// shows the unknown-zone label followed by its id; for example zone 42 shows that label
		// and "42".
		if (null == homePageEntityForm.getZoneId() || 0 == homePageEntityForm.getZoneId()) {
			return getText("atic.analysis.common.all");
		}
		ZoneInfoForm zoneForm = zoneService.getById(homePageEntityForm.getZoneId());
		String zoneName = "";
		if (null == zoneForm || "".equals(zoneForm.getZoneDesc())) {
			zoneName = getText("atic.analysis.common.unknownZone") + homePageEntityForm.getZoneId();
		} else {
			zoneName = zoneForm.getZoneDesc();
		}
		return zoneName;
	}

 // 默认为10

    private String processDeviceIpStr(HomePageEntityForm homePageEntityForm)
    {
        // An IP that matches no device is returned unchanged, which also covers the "-1"/"-2"
        // pseudo ids stored for all clean or all detect devices.
        String deviceIp = homePageEntityForm.getDeviceIp();

        AticDevice secne = aticDeviceService.getDeviceByIp(deviceIp);
        if (null == secne)
        {
            return deviceIp;
        }
        // From here on the device's name replaces its IP in the display.
        deviceIp = secne.getName();

        // 哪些首页类型需要 进行防火墙还是抗D设备处理，哪些不需要
        if (2 == homePageEntityForm.getFlowType().intValue() || 4 == homePageEntityForm.getFlowType().intValue()
            || 5 == homePageEntityForm.getFlowType().intValue() || 8 == homePageEntityForm.getFlowType().intValue())
        {
            // 区分防火墙还是抗D设备
            if (0 == homePageEntityForm.getDeviceType().intValue())
            {
                deviceIp = deviceIp + getText("atic.analysis.common.clean");
            }
            if (1 == homePageEntityForm.getDeviceType().intValue())
            {
                deviceIp = deviceIp + getText("atic.analysis.common.detect");
            }
        }

        return deviceIp;
    }

    /**
     * Operation logs show the raw IP, or "--" while the form has none yet, as happens before the
     * add helpers fill it.
     */
    private String processDeviceIpStr4OpraLog(HomePageEntityForm homePageEntityForm)
    {
        String deviceIp = homePageEntityForm.getDeviceIp();
        if (StringUtils.isNotBlank(deviceIp))
        {
            return deviceIp;
        }

        return "--";

    }

    public String listHomePageConfig()
    {
        // Lists one page of the user's entries with content labels and parameter summaries;
        // negative start or page size is rejected with an exception.
        homePageList = new ArrayList<HomePageView>();
        if (getStart() >= 0 && getPageSize() >= 0)
        {
            // A null page ends the call with an empty list and no total set.
            Paging page = homePageService.getAllHomePageEntity(createQueryMap(), getStart(), getPageSize());

            if (null == page)
            {
                return "success";
            }

            // Start and page size are saved in the session so getPageSize can return them on later
            // requests.
            getSession().setAttribute("pageSize", getPageSize());
            getSession().setAttribute("start", getStart());
            setTotal(page.getCount());
            List<HomePageEntityForm> homePage = page.getData();
            if (null != homePage && !homePage.isEmpty())
            {
                for (HomePageEntityForm homePageEntityForm : homePage)
                {
                    HomePageView temp = new HomePageView();

                    String homePageContent = getHomePageContent(homePageEntityForm);
                    String parameter = getHomePagePara(homePageEntityForm, "list");
                    temp.setId(homePageEntityForm.getId());
                    temp.setFlowType(homePageEntityForm.getFlowType());
                    temp.setDeviceIp(homePageEntityForm.getDeviceIp());
                    temp.setIfName(homePageEntityForm.getIfName());
                    temp.setZoneId(homePageEntityForm.getZoneId());
                    temp.setHomePageContent(homePageContent);
                    temp.setParameter(parameter);
                    homePageList.add(temp);
                }
            }

            return "success";

        }
        else
        {
            logger.error("pageQuery is error!");
            throw new LegoCheckedException(570505L);
        }

    }

    // 存放页大小
    public void setPageSize(int pageSize)
    {
        // Writes only the session attribute; the inherited pageSize field keeps its value, and
        // getPageSize decides which of the two to return.
        getSession().setAttribute("pageSize", pageSize);
    }

    // 获取页大小
    public int getPageSize()
    {
        // Without a pageSize request parameter the inherited field is used; with one, the session
        // value written by setPageSize is cast to Integer.
        return null == fetchRequest().getParameter("pageSize") ? this.pageSize : (Integer) getSession().getAttribute("pageSize");
    }

    private Map<String, String> createQueryMap()
    {
        // The user is read from the session; isAdmin becomes true only when the user's flag equals
        // "true" ignoring case. The service calls in this class take this map as their visibility
        // filter.
        Map<String, String> queryMap = new HashMap<String, String>();
        User currentUser = (User)getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        queryMap.put("isAdmin", String.valueOf(isAdmin));
        queryMap.put("userId", String.valueOf(currentUser.getUserID()));
        return queryMap;
    }

    /**
     * 获取设备列表，防火墙列表,2000v和12000具有接口流量比较权限的设备列表
     */
    public void getDeviceList()
    {
        // 获取防火墙设备列表
        processGetFirewallList();
        // 组装防火墙列表Json
        processInterfaceDeviceJson();
        // 组装具有流量对比权限的设备列表Json，默认设备，默认接口信息
        processTopnDeviceJson(true, true);
    }

    /**
     * 获取抗DDoS设备列表
     */
    public void getDDoSDeviceList()
    {
        // The order matters: processDDoSDeviceList fills antiDDoSDeviceList, which the two later
        // steps read to set the device-monitor defaults and the second-report choices.
        processDDoSDeviceList();
        processDDosDeviceJson();
        processDDosDeviceJson4SecReport();
    }

    /**
     * Guards the loop in processJson4SecReport when no devices were loaded.
     */
    private void processDDosDeviceJson4SecReport()
    {
        if (null == antiDDoSDeviceList)
        {
            antiDDoSDeviceList = new ArrayList<AticDevice>();
        }
        ddosList4SecReport = processJson4SecReport();
    }

    /**
     * Each device gives one choice, or two for ddos type 2 (clean, then detect). Example: moId 7
     * named "D1" with type 2 yields ("7_0", "D1"+clean label) and ("7_1", "D1"+detect label).
     * Other types keep the bare moId and name.
     */
    private List<LangPair> processJson4SecReport()
    {
        List<LangPair> json4SecReport = new ArrayList<LangPair>();
        for (int i = 0; i < antiDDoSDeviceList.size(); i++)
        {
            AticDevice ddosDevice = antiDDoSDeviceList.get(i);
            if (null != ddosDevice)
            {
                String moId = String.valueOf(ddosDevice.getMoId());
                String deviceName = ddosDevice.getName();
                int deviceType = ddosDevice.getDdosType();
                if (0 == deviceType)
                {
                    deviceName = deviceName + getText("atic.analysis.common.clean");
                    moId = moId + "_0";
                }
                else if (1 == deviceType)
                {
                    deviceName = deviceName + getText("atic.analysis.common.detect");
                    moId = moId + "_1";
                }
                else if (2 == deviceType)
                {
                    String deviceNameClean = deviceName + getText("atic.analysis.common.clean");
                    String moIdClean = moId + "_0";
                    json4SecReport.add(new LangPair(moIdClean, deviceNameClean));

                    deviceName = deviceName + getText("atic.analysis.common.detect");
                    moId = moId + "_1";
                }
                json4SecReport.add(new LangPair(moId, deviceName));
            }
        }
        return json4SecReport;
    }

    /**
     * Appends the user's devices whose device type is not 3 to the list already held, rather than
     * replacing it.
     */
    private void processDDoSDeviceList()
    {
        User currentUser = (User)getSession().getAttribute("currentUser");
        List<AticDevice> ddosDevicesList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
        if (null == antiDDoSDeviceList)
        {
            antiDDoSDeviceList = new ArrayList<AticDevice>();
        }
        if (null == ddosDevicesList)
        {
            ddosDevicesList = new ArrayList<AticDevice>();
        }
        for (AticDevice temp : ddosDevicesList)
        {
            if (3 != temp.getDeviceType())
            {
                antiDDoSDeviceList.add(temp);
            }
        }

    }

    /**
     * With no devices it returns early, leaving the device-monitor defaults and devList4DevMonitor
     * unset.
     */
    private void processDDosDeviceJson()
    {
        // 组装抗DDoS设备JSon
        if (null == antiDDoSDeviceList || antiDDoSDeviceList.isEmpty())
        {
            return;
        }
        AticDevice fw = antiDDoSDeviceList.get(0);
        if (null != fw)
        {
            // The first device becomes the default selection; devId4DevMonitor is also what the
            // add request sends back.
            defDevId4DevMonitor = String.valueOf(fw.getMoId());
            // 默认的设备名称
            defDevName4DevMonitor = fw.getName();
            devId4DevMonitor = fw.getMoId();
        }
        devList4DevMonitor = processDDListToJson();
    }

    /**
     * Plain moId/name pairs without clean/detect suffixes; device monitor works per device, not
     * per mode.
     */
    private List<LangPair> processDDListToJson()
    {
        List<LangPair> ddosDevListJson = new ArrayList<LangPair>();
        for (int i = 0; i < antiDDoSDeviceList.size(); i++)
        {
            AticDevice ddosDevice = antiDDoSDeviceList.get(i);
            if (null != ddosDevice)
            {
                ddosDevListJson.add(new LangPair(String.valueOf(ddosDevice.getMoId()), ddosDevice.getName()));
            }
        }
        return ddosDevListJson;

    }

    /**
     * Sets the interface-comparison defaults from the first device, including deviceId, which
     * getDeviceInterfaceList then uses to list interfaces.
     */
    private void processInterfaceDeviceJson()
    {
        // 组装防火墙设备JSon
        if (null == firewallList || firewallList.isEmpty())
        {
            return;
        }
        AticDevice fw = firewallList.get(0);

        if (null != fw)
        {
            defDeviceId = String.valueOf(fw.getMoId());
            // 默认的设备名称
            defDeviceName = fw.getName();
            deviceId = fw.getMoId();
        }
        ifDeviceList = processFirewallListToJson();
    }

    /**
     * Picks the device source from the two flags, fills topnDeviceList and returns the same pairs
     * as a string. Example: devices (1,"A") and (2,"B") give "[['1','A'],['2','B']]".
     */
    private String processTopnDeviceJson(boolean needNfa, boolean need12000)
    {
        topnDeviceList = new ArrayList<LangPair>();
        String returnStringJsonString = "";
        List<Pair<String, String>> listDevice = null;
        // 1。needNfa为false时，通过need12000判断是获取含12000的设备列表还是不含12000的设备列表
        // 2。否则都用getDeviceListAndNFA来获取
        if (!needNfa && need12000)
        {
            // needNfa false with need12000 true takes getDeviceList; both false take
            // getDeviceListWithout12000; whenever needNfa is true, getDeviceListAndNFA is used
            // whatever need12000 is.
            listDevice = dataSourceStub.getDeviceList();
        }
        else if (!needNfa && !need12000)
        {
            listDevice = dataSourceStub.getDeviceListWithout12000();
        }
        else
        {
            listDevice = dataSourceStub.getDeviceListAndNFA();
        }
        StringBuffer lds = new StringBuffer();
        lds.append('[');
        LangPair deviceItem = null;
        for (Pair<String, String> device : listDevice)
        {
            String devId = device.getKey();
            String devName = device.getValue();
            // Every entry ends with a comma; the comma after the last entry is removed below.
            lds.append("['").append(devId).append("','").append(devName).append("'],");
            deviceItem = new LangPair(devId, devName);
            topnDeviceList.add(deviceItem);
        }
        // With an empty device list there is no trailing comma to drop, so the response is "[]".
        if (!listDevice.isEmpty())
        {
            lds.deleteCharAt(lds.length() - 1);
        }
        lds.append(']');
        returnStringJsonString = new String(lds);

        return returnStringJsonString;
    }

    /**
     * Plain moId/name pairs for the interface-comparison device box; null entries are skipped.
     */
    private List<LangPair> processFirewallListToJson()
    {
        List<LangPair> ifDeviceLists = new ArrayList<LangPair>();
        for (int i = 0; i < firewallList.size(); i++)
        {
            AticDevice firewall = firewallList.get(i);
            if (null != firewall)
            {
                ifDeviceLists.add(new LangPair(String.valueOf(firewall.getMoId()), firewall.getName()));
            }
        }
        return ifDeviceLists;
    }

    /**
     * Builds the interface-comparison device list from the same getAntiDDoSDevice call as
     * processDDoSDeviceList (dropping device type 3), then appends the user's NFA devices.
     */
    private void processGetFirewallList()
    {
        User currentUser = (User)getSession().getAttribute("currentUser");
        List<AticDevice> devicesList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
        if (null == firewallList)
        {
            firewallList = new ArrayList<AticDevice>();
        }
        if (null == devicesList)
        {
            devicesList = new ArrayList<AticDevice>();
        }
        for (AticDevice temp : devicesList)
        {
            if (temp.getDeviceType() != 3)
            {
                firewallList.add(temp);
            }
        }
        // 获取2000v列表的设备
        List<AticDevice> nfaList = aticDeviceService.getNFA2000VDevicePrivilege(currentUser.getUserID());
        // 将2000V设备的列表加入到设备列表中
        if (null != nfaList && !nfaList.isEmpty())
        {
            firewallList.addAll(nfaList);
        }
    }

    /**
     * Called for its effect on ifList; the returned string is only needed by the Ajax variant.
     */
    public void getDeviceInterfaceList()
    {
        getInterfaceListJson();
    }

    /**
     * 判断是否已添加的首页内容,总数小于限制，可以添加，返回true,否则大于限制,不可以添加，返回false
     */
    public void checkHomePageEntityNum()
    {
        // Only the total count is used; it is compared with pageMaxNum, giving "false" at 25 or
        // more entries and "true" otherwise.
        Paging page = homePageService.getAllHomePageEntity(createQueryMap(), getStart(), getPageSize());
        if (page.getCount() >= pageMaxNum)
        {
            responseResult("false");
        }
        else
        {
            responseResult("true");
        }
    }

    /**
     * 获取设备列表，防火墙列表,2000v和12000具有接口流量比较权限的设备列表
     */
    public String addHomePageEntityInit()
    {
        // 判断license是否支持出向
        isSupportOutbound = licenseOutboundService.isSupportOutbound();
        // The license flag is kept in the session for the add page.
        getSession().setAttribute("isSupportOutbound", isSupportOutbound);
        // getDeviceList must run before getDeviceInterfaceList, because it sets deviceId to the
        // first device's moId, whose interfaces are then listed.
        getDeviceList();
        getDDoSDeviceList();
        getDeviceInterfaceList();
        return "success";
    }

    public void addHomePageEntity()
    {
        // Resource keys for the operation log; detail and newdetailPara change as the checks below
        // progress, so the catch blocks log the most recent values.
        String operation = "atic.homepage.common.add.title";
        String module = "lego.dic.module.custom";

        String target = "";
        String detail = "atic.homepage.common.addIfSummary.failed";

        String [] newdetailPara =  new String[0];
        
        try
        {
            // Cleared first so a flag left over from an earlier request on this thread cannot
            // trigger a failure log.
            threadLocal.set(false);
            // 判断license是否支持出向
            isSupportOutbound = licenseOutboundService.isSupportOutbound();
            // license不支持出向，但是传了出向，抛系统异常
            if (!isSupportOutbound && directionValue != 1)
            {
                logger.error("direction is not support outbound");
                throw new LegoCheckedException(570505L);
            }
            User currentUser = (User)getSession().getAttribute("currentUser");
            HomePageEntityForm form = new HomePageEntityForm();
            // 设置统计维度类型
            if (flowTypeValue == 5 && topnTypeValue == 3)
            {
                form.setStatisticalDimensionType(statisticalDimensionTypeValue);
            }
            form.setFlowType(flowTypeValue);
            form.setUserId(currentUser.getUserID());
            form.setTopnNum(topnNum);
           
            // The form has no device or zone fields yet, so these values are placeholders ("--"
            // for the IP); they are computed again once the type-specific helper has filled the
            // form.
            String deviceIpStr = processDeviceIpStr4OpraLog(form);
            
            String homePageType = getHomePageContent4OperaLog(form);
            
            target = homePageType;
            
            String unit = "(kbps)";
            
            newdetailPara =  new String[]{deviceIpStr, "--", unit};
            
            // Direction rules per type: 1, 3, 7 and 8 require inbound; 4 and 5 reject 3 (both); 5
            // also rejects outbound location TopN; 2 accepts any direction.
            if (1 == flowTypeValue)
            {
                if (1 != directionValue)
                {
                    logger.error("directionValue is not 1, directionValue=" + directionValue);
                    detail = "atic.homepage.common.addIfSummary.failed";
                    throw new LegoCheckedException(570505L);
                }
                // Each helper fills the form, checks the user's rights on the devices or zones
                // involved, writes its own operation log and sets the thread flag.
                processDataForm4InterfaceCompare(form, aticDeviceService);
            }
            else if (2 == flowTypeValue)
            {
                processDataForm4ZoneCompare(form, aticDeviceService, flowTypeValue);
            }
            else if (3 == flowTypeValue)
            {
                if (1 != directionValue)
                {
                    logger.error("directionValue is not inbound, directionValue=" + directionValue);
                    detail = "atic.homepage.common.addIfSummary.failed";
                    throw new LegoCheckedException(570505L);
                }
                processDataForm4Alarm(form);
            }
            else if (4 == flowTypeValue)
            {
                if (3 == directionValue)
                {
                    logger.error("directionValue is not inbound or outbound, directionValue=" + directionValue);
                    detail = "atic.homepage.common.addIfSummary.failed";
                    throw new LegoCheckedException(570505L);
                }
                processDataForm4ZoneCompare(form, aticDeviceService, flowTypeValue);
            }
            else if (5 == flowTypeValue)
            {
                if (3 == directionValue)
                {
                    logger.error("directionValue is not inbound or outbound, directionValue=" + directionValue);
                    detail = "atic.homepage.common.addIfSummary.failed";
                    throw new LegoCheckedException(570505L);
                }
                if ((2 == directionValue) && (3 == topnTypeValue))
                {
                    logger.error("topnTypeValue is locationTopN when directionValue is outbound");
                    detail = "atic.homepage.common.addIfSummary.failed";
                    throw new LegoCheckedException(570505L);
                }
                processDataForm4ZoneCompare(form, aticDeviceService, flowTypeValue);
            }
            else if (7 == flowTypeValue)
            {
                if (1 != directionValue)
                {
                    // No device IP is on the form yet, so the log parameter is "--".
                    newdetailPara = new String[] {processDeviceIpStr4OpraLog(form)};
                    logger.error("directionValue is not inbound, directionValue=" + directionValue);
                    detail = "atic.homepage.common.addIfSummary.failed";
                    throw new LegoCheckedException(570505L);
                }
                processDataForm4DeviceMonitor(form, aticDeviceService, flowTypeValue);
            }
            else if (8 == flowTypeValue)
            {
                if (1 != directionValue)
                {
                    newdetailPara =  new String[]{processDeviceIpStr4OpraLog(form), form.getZoneIp(), form.getFlowUnit().toString()};
                    logger.error("directionValue is not inbound, directionValue=" + directionValue);
                    detail = "atic.homepage.common.addIpFlowSecReport.failed";
                    throw new LegoCheckedException(570505L);
                }

                // 判断首页数据IP流量秒级报告的数据数量是否超过1000条
                if (getNum(homePageService, 8) >= 1000)
                {
                    logger.error("the num for ip flow second report is too much");
                    throw new LegoCheckedException(571708L);
                }
                processDataForm4IPFlowSecReport(form, aticDeviceService, flowTypeValue);
            }
            else
            {
                // Type 6 and any type outside 1 to 8 are refused here; the attack-table entry is
                // created only by showHomePage.
                logger.error("flowTypeValue is not in 1 to 8, flowTypeValue=" + flowTypeValue);
                detail = "atic.homepage.common.addIfSummary.failed";
                throw new LegoCheckedException(570505L);
            }
            // 判断首页内容的总数
            Paging page = homePageService.getAllHomePageEntity(createQueryMap(), getStart(), getPageSize());
            // 首页内容的主键
            Long homePageEntityIdLong = null;
            unit = form.getFlowUnit() != null && flowUnitValue == 1 ? "(kbps)" : "(pps)";
            
            // Recomputed now that the helper has set the device IP and zone, so the catch blocks
            // log the real target.
            deviceIpStr = processDeviceIpStr4OpraLog(form);
            
            homePageType = getHomePageContent4OperaLog(form);
            
            target = homePageType;
            unit = "(kbps)";
            newdetailPara =  new String[]{deviceIpStr, "--", unit};
            // 判断数据是否已存在
            if (homePageService.isExists(form))
            {
                detail = "atic.homepage.common.addIfSummary.failed";
                throw new LegoCheckedException(571702L);
            }
            // 判断首页内容是否大于最大允许数量(默认25条)
            if (page.getCount() >= pageMaxNum)
            {
                detail = "atic.homepage.common.addIfSummary.failed";
                throw new LegoCheckedException(571704L);
            }
            // 下发配置
            if (8 == flowTypeValue)
            {
                deployCmd(form, aticDeviceService);
            }
            homePageEntityIdLong = homePageService.saveHomePageEntity(form);
            // A non-positive id from the service is treated as a failed save.
            if (homePageEntityIdLong <= 0)
            {
                detail = "atic.homepage.common.addIfSummary.failed";
                throw new LegoCheckedException(571805L);
            }
        }
        catch (LegoCheckedException ex)
        {
            // The same checked exception is rethrown after the conditional failure log.
            if(threadLocal.get())
            {
                systemOpeLog(operation, module, false, newdetailPara, detail, target, SysoplogLevel.normal.getValue(), false, ex);
            }
            
            throw ex;
        }
        catch (Exception ex)
        {
            // Any other exception is wrapped in LegoUncheckedException, both for the log and for
            // the rethrow.
            if(threadLocal.get())
            {
                systemOpeLog(operation, module, false, newdetailPara, detail, target, SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
            }
            throw new LegoUncheckedException(ex);
        }
        // "success" is written only when every check and the save have passed.
        responseResult("success");
    }

    private int getNum(IHomePageService iHomePageService, int flowType)
    {
        // A failed count is logged and reported as 0.
        int num = 0;
        try
        {
            num = iHomePageService.getNum(flowType);
        }
        catch (Exception e)
        {
            logger.error("get num for flowType " + flowType + " failed");
        }

        return num;
    }

    private void processDataForm4DeviceMonitor(HomePageEntityForm form, IAticDeviceService deviceService, int flowType)
    {
        // Device monitor works only on a chosen device with id 1 or more;
        // BisUtil.checkUserSecurity checks the user's rights on that moId, and an unknown device
        // raises 201.
        if (null != devId4DevMonitor && devId4DevMonitor >= 1L)
        {
            // 组装list
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(devId4DevMonitor);
            // 检查设备权限
            BisUtil.checkUserSecurity(moIdList);
            AticDevice aticDevice = deviceService.getDeviceByMoid(devId4DevMonitor);
            // 设备不存在
            if (null == aticDevice)
            {
                throw new LegoCheckedException(201L);
            }
            form.setDeviceIp(deviceService.getDeviceByMoid(devId4DevMonitor).getIpAddress());

            // 接口序号为-1
            form.setIfIndex(-1);
            // Device-level monitoring is stored as interface index -1 named "All", the same pair
            // getInterfaceListJson offers first.
            form.setIfName("All");

            // 监视数据为 包数，所以unit参数为包数（2）
            form.setFlowUnit(2);
            // Device data is in packets, so the unit is fixed to 2 (pps).
            form.setDirection(directionValue);

            // 添加设备监控操作日志
            String deviceIpStr = processDeviceIpStr4OpraLog(form);
            
            String homePageType = getHomePageContent4OperaLog(form);
            
            String unit = "(pps)";
            
            String[] detailPara =  new String[]{deviceIpStr, unit};
            // The success log is written before the interface check below. A rejected interface
            // therefore leaves this log and, since the flag is now set, a failure log from
            // addHomePageEntity.
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara, "atic.homepage.common.addDeviceMonitor", homePageType, SysoplogLevel.normal.getValue(), true, null);
            threadLocal.set(true);
            // 根据设备id查询是否已有接口，且输入的接口名称在列表里
            
            List<String> ifNameList = new ArrayList<String> ();
            // The submitted ifName must be "All" or the description of one of the device's
            // monitored interfaces; a null ifName is never in the list and is rejected.
            ifNameList.add("All");
            //获取设备上配置了监控属性的接口
            List<Interface> interfaceList = deviceService.getIfNeedMonitor(devId4DevMonitor);
            if (null != interfaceList)
            {
                
                for (Interface item : interfaceList)
                {
                    ifNameList.add(item.getIfDescr());
                }
            }
            //判断输入的接口是否在列表中
            if (!ifNameList.contains(ifName))
            {
                throw new LegoCheckedException(570505L);
            }
        }
        else
        {
            throw new LegoCheckedException(570505L);
        }
    }

    /**
     * Fills an IP second-report entry from devId4SecReport. Example: "15_1" gives moId 15 with
     * device type 1 (detect); a bare "15" takes its type from AnalysisUtil.getDeviceDdos. A
     * non-numeric part throws NumberFormatException, which the caller wraps.
     */
    private void processDataForm4IPFlowSecReport(HomePageEntityForm form, IAticDeviceService deviceService,
                                                 int flowTypeValueInt) {
        String deviceIp = "";
        Long deviceIdLong = (long) 0;
        int deviceType = 0;
        if (devId4SecReport.contains("_")) {
            deviceIdLong = Long.parseLong(devId4SecReport.split("_")[0]);
            deviceType = Integer.parseInt(devId4SecReport.split("_")[1]);
            deviceIp = deviceService.getDeviceByMoid(deviceIdLong).getIpAddress();
        } else {
            deviceIdLong = Long.parseLong(devId4SecReport);
            AticDevice firewall = deviceService.getDeviceByMoid(deviceIdLong);
            deviceType = AnalysisUtil.getDeviceDdos(firewall);
            deviceIp = deviceService.getDeviceByMoid(deviceIdLong).getIpAddress();
        }
        form.setDeviceIp(deviceIp);
        form.setDeviceType(deviceType);
        form.setZoneIp(secReportIp);
        form.setFlowUnit(flowUnitValue);
        form.setDirection(directionValue);

        // log parameter.
        String homePageType = getHomePageContent4OperaLog(form);
        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String unit = getUnitStr(flowUnitValue);
        String[] detailPara = {deviceIpStr, form.getZoneIp(), unit};
        // Rights are checked first; checkSelectIp then writes the log and throws when the IP is
        // blank or invalid.
        checkDevice4Security(deviceIdLong);
        checkSelectIp(homePageType, form.getZoneIp(), detailPara);
    }

    /**
     * Builds the real-time-statistics command for the IP version of the entry's IP. An IP that is
     * neither IPv4 nor IPv6 sends no command and leaves result 0, which is treated as success.
     */
    private void deployCmd(HomePageEntityForm form, IAticDeviceService deviceService) {
        String[] detailPara = {processDeviceIpStr4OpraLog(form), form.getZoneIp(), form.getFlowUnit().toString()};
        String homePageType = getHomePageContent4OperaLog(form);
        String cmd = null;
        String ip = form.getZoneIp();
        if (IPUtil.isIpv4(ip)) {
            cmd = "anti-ddos real-time-statistics ip " + ip;
        } else if (IPUtil.isIpv6(ip)) {
            cmd = "anti-ddos real-time-statistics ipv6 " + ip;
        }

        AticDevice device = deviceService.getDeviceByIp(form.getDeviceIp());
        int result = 0;
        if (null != cmd) {
            result = homePageService.deployCmd(device, cmd);
        }

        // Results 1, 2 and 3 each write a failure log, set the thread flag and throw a distinct
        // code; the log messages describe them as a telnet connection error, a command error, and
        // the configured-IP limit being reached. Because the flag is set, addHomePageEntity's
        // catch logs again.
        if (1 == result) {
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "atic.homepage.common.addIpFlowSecReport.failed", homePageType,
                         SysoplogLevel.normal.getValue(), false, null);
            threadLocal.set(true);
            logger.error("failed to deploy command " + cmd + " on device " + device.getName()
                         + ", telnet connection error.");
            throw new LegoCheckedException(660010L);
        } else if (2 == result) {
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "atic.homepage.common.addIpFlowSecReport.failed", homePageType,
                         SysoplogLevel.normal.getValue(), false, null);
            threadLocal.set(true);
            logger.error("failed to deploy command " + cmd + " on device " + device.getName()
                         + ", command deploy error.");
            throw new LegoCheckedException(571806L);

        } else if (3 == result) {
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "atic.homepage.common.addIpFlowSecReport.failed", homePageType,
                         SysoplogLevel.normal.getValue(), false, null);
            threadLocal.set(true);
            logger.error("failed to deploy command " + cmd + " on device " + device.getName()
                         + ", The IP number configured has reached the upper limit.");
            throw new LegoCheckedException(571816L);
        } else {
            logger.info("successful to deploy command " + cmd + " on device " + device.getName());
        }
    }

    /**
     * Alarm entries reuse fields: deviceType holds the alarm type and flowUnit holds the minimum
     * severity; a missing zone becomes 0 (all zones).
     */
    private void processDataForm4Alarm(HomePageEntityForm form) {
        form.setDeviceType(alarmType);
        if (null == alarmZoneId) {
            alarmZoneId = (long) 0;
        }
        ArrayList<Long> moIdList = new ArrayList<Long>();
        // Rights are checked on the zone's moId; an unknown zone is checked as moId 0, and zone 0
        // adds nothing, so the list may be empty.
        if (alarmZoneId > 0) {
            Long moId = (long) 0;
            ZoneInfoForm zoneInfoForm = zoneService.getById(alarmZoneId);
            if (null != zoneInfoForm) {
                moId = zoneInfoForm.getMoId();
            }
            moIdList.add(moId);
        }
        BisUtil.checkUserSecurity(moIdList);
        form.setZoneId(alarmZoneId);
        form.setFlowUnit(severity);
        // log parameter.
        String homePageType = getHomePageContent4OperaLog(form);
        // getAlarmTypeStr and getAlarmSeverity throw for out-of-range values, after the rights
        // check but before the log is written.
        String alarmTypeStr = getAlarmTypeStr(alarmType);
        String zoneName = processZoneName(form);
        String severityStr = getAlarmSeverity(severity);
        String[] detailPara = {alarmTypeStr, zoneName, severityStr};
        systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                     "atic.homepage.common.addAlarmSummary", homePageType, SysoplogLevel.normal.getValue(), true, null);
        threadLocal.set(true);
    }

    /**
     * 1 to 4 map to warning, minor, major and critical; any other value throws.
     * getReportFlowJson4Alam calls this for each fault's severity.
     */
    private String getAlarmSeverity(int severityInt) {

        String returnStr = "";
        switch (severityInt) {
            case 1:
                returnStr = getText("lego.fault.severity.warning");
                break;
            case 2:
                returnStr = getText("lego.fault.severity.minor");
                break;
            case 3:
                returnStr = getText("lego.fault.severity.major");
                break;
            case 4:
                returnStr = getText("lego.fault.severity.critical");
                break;
            default:
                logger.error("alarm severity is not in 1 to 4");
                throw new LegoCheckedException(570505L);
        }
        return returnStr;
    }

    /**
     * 0 means all alarms, 1 DDoS alarms, 2 other alarms; any other value throws.
     */
    private String getAlarmTypeStr(int alarmTypeInt) {
        if (1 == alarmTypeInt) {
            return getText("atic.homepage.common.alarmType.ddos");
        } else if (2 == alarmTypeInt) {
            return getText("atic.homepage.common.alarmType.other");
        } else if (0 == alarmTypeInt) {
            return getText("atic.homepage.common.alarmType.all");
        } else {
            logger.error("alarmType is not in 0 to 2");
            throw new LegoCheckedException(570505L);
        }

    }

    /**
     * process form data of interface compare.
     */
    private void processDataForm4InterfaceCompare(HomePageEntityForm form, IAticDeviceService deviceService) {
        // Same pattern as device monitor: an id of 1 or more, a rights check on the moId, and 201
        // for an unknown device. Here the interface and unit come from the request.
        if (null == deviceId || deviceId < 1) {
            throw new LegoCheckedException(570505L);
        }
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(deviceId);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice aticDevice = deviceService.getDeviceByMoid(deviceId);
        if (null == aticDevice) {
            throw new LegoCheckedException(201L);
        }
        form.setDeviceIp(deviceService.getDeviceByMoid(deviceId).getIpAddress());
        form.setIfIndex(ifIndex);
        form.setIfName(ifName);
        form.setFlowUnit(flowUnitValue);

        // log parameter.
        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = getHomePageContent4OperaLog(form);
        // Unit 1 is logged as kbps; every other value as pps.
        String unit = (1 ==  form.getFlowUnit().intValue() ? "(kbps)" : "(pps)");
        String[] detailPara = {deviceIpStr, form.getIfName(), unit};
        systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                     "atic.homepage.common.addIfSummary", homePageType, SysoplogLevel.normal.getValue(), true, null);
        threadLocal.set(true);

        // The interface must be "All" or one of the device's monitored interfaces. The success log
        // above is already written, so a rejected name ends with two log entries.
        List<String> ifNameList = new ArrayList<String>();
        ifNameList.add("All");
        List<Interface> interfaceList = deviceService.getIfNeedMonitor(deviceId);
        if (null != interfaceList) {
            for (Interface item : interfaceList) {
                ifNameList.add(item.getIfDescr());
            }
        }
        if (!ifNameList.contains(ifName)) {
            throw new LegoCheckedException(570505L);
        }
    }

    /**
     * Shared by zone comparison (2), zone distribution (4) and TopN (5): it resolves the device
     * selector, checks rights, copies the request fields onto the form and writes the
     * type-specific log.
     */
    private void processDataForm4ZoneCompare(HomePageEntityForm form, IAticDeviceService deviceService,
                                             int flowTypeValueInt) {
        String deviceIp = "";
        Long zoneDeviceIdLong = (long) 0;
        int deviceType = 0;
        int statisticType = 0;
        // TopN has its own device and zone fields; copying them lets the rest of the method treat
        // all three types alike.
        if (5 == flowTypeValueInt) {
            zoneDeviceId = topnDeviceId;
            zoneId = topnZoneId;
        }
        // Example: "9_0" gives device 9 in clean mode (type 0). "-2" stands for all detect devices
        // (type 1, IP "-2"), "-1" for all clean devices (type 0, IP "-1"). A bare id takes its
        // mode from AnalysisUtil.getDeviceDdos.
        if (zoneDeviceId.contains("_")) {
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId.split("_")[0]);
            deviceType = Integer.parseInt(zoneDeviceId.split("_")[1]);
            deviceIp = deviceService.getDeviceByMoid(zoneDeviceIdLong).getIpAddress();
        } else if (-2L == Long.parseLong(zoneDeviceId)) {
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId);
            deviceType = 1;
            deviceIp = String.valueOf(-2);
        } else if (-1L == Long.parseLong(zoneDeviceId)) {
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId);
            deviceType = 0;
            deviceIp = String.valueOf(-1);
        } else {
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId);
            AticDevice firewall = deviceService.getDeviceByMoid(zoneDeviceIdLong);
            deviceType = AnalysisUtil.getDeviceDdos(firewall);
            deviceIp = deviceService.getDeviceByMoid(zoneDeviceIdLong).getIpAddress();
        }
        statisticType = statisticTypeValue;
        form.setDeviceIp(deviceIp);
        form.setDeviceType(deviceType);
        form.setStatisticType(statisticType);
        // The pseudo ids -1 and -2 are not positive, so checkZoneFlow4Security checks only the
        // zone for them.
        checkZoneFlow4Security(zoneDeviceIdLong);

        form.setZoneId(zoneId);
        form.setZoneIp(zoneIp);
        form.setFlowUnit(flowUnitValue);
        form.setDirection(directionValue);
        // log parameter.
        String inOrDrop = "";
        // In/drop is stored only for distribution and TopN; the log always uses the in label,
        // whatever inOrDropValue is.
        if (4 == flowTypeValueInt || 5 == flowTypeValueInt) {
            form.setInOrDrop(inOrDropValue);
            inOrDrop = getText("atic.homepage.common.in");
        }

        // top is connect.
        if (5 == flowTypeValue && topnTypeValue == 4) {
            // Connection TopN stores the connection choice (3 current, 4 new) in flowUnit in place
            // of kbps/pps.
            form.setFlowUnit(newOrCurConnValue);
        }
        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = getHomePageContent4OperaLog(form);
        String zoneName = processZoneName(form);
        // getUnitStr applies the same connection substitution on its own, so the logged unit
        // matches the stored one.
        String unit = getUnitStr(flowUnitValue);
        if (4 == flowTypeValueInt) {
            checkFlowDistributeZoneIp(inOrDrop, deviceIpStr, homePageType, zoneName, unit);
        } else if (2 == flowTypeValueInt) {
            form.setProtocol(protocolValue);
            // With no IP given, a zone made of a single host address (/32 for IPv4, /128 for IPv6)
            // has that address stored as the entry's IP.
            if (AticUtil.isNull(zoneIp)) {
                ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
                List<ZoneIpForm> zoneIpList = zoneInfoForm.getZoneIpFormList();
                if (1 == zoneIpList.size() && (32 == zoneIpList.get(0).getMask().intValue() || 128 == zoneIpList.get(0).getMask().intValue())) {
                    form.setZoneIp(zoneIpList.get(0).getZoneIp());
                }
            }
            checkPageZoneZoneIp(deviceIpStr, homePageType, zoneName, unit, protocolValue);
        } else if (5 == flowTypeValueInt) {
            form.setTopnType(topnTypeValue);
            String topnType = getTopnTypeStr(topnTypeValue);
            // Zone TopN logs without a zone name; the other TopN kinds include the zone.
            if (topnTypeValue == 1) {
                String[] detailPara = {topnType, deviceIpStr, inOrDrop, unit};
                systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                             "atic.homepage.common.addFlowTopNoZoneSummary", homePageType,
                             SysoplogLevel.normal.getValue(), true, null);
                threadLocal.set(true);
            } else {
                String[] detailPara = {topnType, deviceIpStr, zoneName, inOrDrop, unit};
                systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                             "atic.homepage.common.addFlowTopSummary", homePageType, SysoplogLevel.normal.getValue(),
                             true, null);
                threadLocal.set(true);
            }
            // top conn version check.
            if (zoneDeviceIdLong > 0 && topnTypeValue == 4) {
                AticDevice tempDevice = deviceService.getDeviceByMoid(zoneDeviceIdLong);
                if (null != tempDevice && tempDevice.getVersion().toUpperCase(Locale.getDefault())
                    .contains("V100R001C00SPC500")) {
                    throw new LegoCheckedException(571705L);
                }
            }
        }

    }

    /**
     * Collects the zone's moId (0 if the zone is unknown) and the device moId, the latter only
     * when positive, then checks the user's rights on them together.
     */
    private void checkZoneFlow4Security(long zoneDeviceIdLong) {
        ArrayList<Long> moIdList = new ArrayList<Long>();
        if (zoneId > 0) {
            Long moId = (long) 0;
            ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
            if (null != zoneInfoForm) {
                moId = zoneInfoForm.getMoId();
            }
            moIdList.add(moId);
        }

        if (zoneDeviceIdLong > 0) {
            moIdList.add(zoneDeviceIdLong);
        }
        BisUtil.checkUserSecurity(moIdList);
    }

    /**
     * A non-positive id adds nothing, so the check runs with an empty list.
     */
    private void checkDevice4Security(long zoneDeviceIdLong) {
        ArrayList<Long> moIdList = new ArrayList<Long>();
        if (zoneDeviceIdLong > 0) {
            moIdList.add(zoneDeviceIdLong);
        }
        BisUtil.checkUserSecurity(moIdList);
    }

    /**
     * Null passes because the zone is optional; any value below 1 fails.
     */
    public boolean validateZoneId() {
        if (null == zoneId) {
            return true;
        }
        if (zoneId < 1L) {
            return false;
        }
        return true;
    }

    /**
     * Whatever AticUtil.isNullForVpn treats as empty passes; checkSelectIp rejects a blank IP
     * later in the add.
     */
    public boolean validateSecReportIp() {
        if (AticUtil.isNullForVpn(secReportIp)) {
            return true;
        }
        if (!IPUtil.isIpv4(secReportIp) && !IPUtil.isIpv6(secReportIp)) {
            return false;
        }
        return true;
    }

    public boolean validateZoneIp() {
        if (AticUtil.isNullForVpn(zoneIp)) {
            return true;
        }
        if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
            return false;
        }
        return true;
    }

    public boolean validateZoneDeviceId() {
        return validateDeviceId(zoneDeviceId);
    }

    public boolean validateTopnDeviceId() {
        return validateDeviceId(topnDeviceId);
    }

    /**
     * Accepts at most 64 characters of digits, '-' and '_'. For example "12_0" and "-1" pass and
     * "12a" fails.
     */
    private boolean validateDeviceId(String zeviceIdStr) {
        if (AticUtil.isNullForVpn(zeviceIdStr)) {
            return true;
        }
        if (zeviceIdStr.length() > 64) {
            return false;
        }
        return zeviceIdStr.matches("^[-0-9_]+$");
    }

    /**
     * Null is treated as 0. For any code outside 1 to 10, operation logs get the resource key
     * itself, and display text gets its localized text.
     */
    private String getProtocolStr(Integer protocol, boolean isOpeLog) {
        if (null == protocol) {
            protocol = 0;
        }
        String returnProtocol = "";
        switch (protocol) {
        case 1:
            returnProtocol = "TCP";
            break;
        case 2:
            returnProtocol = "UDP";
            break;
        case 3:
            returnProtocol = "ICMP";
            break;
        case 4:
            returnProtocol = "OTHER";
            break;
        case 5:
            returnProtocol = "TCP Fragment";
            break;
        case 6:
            returnProtocol = "UDP Fragment";
            break;
        case 7:
            returnProtocol = "SYN";
            break;
        case 8:
            returnProtocol = "SYN-ACK";
            break;
        case 9:
            returnProtocol = "ACK";
            break;
        case 10:
            returnProtocol = "FIN/RST";
            break;
        default:
            returnProtocol = getText("atic.analysis.common.all");
            if (isOpeLog) {
                returnProtocol = "atic.analysis.common.all";
            }
            break;
        }
        return returnProtocol;
    }

    /**
     * With no IP it logs the no-IP summary. Otherwise it logs, sets the flag, and only then
     * validates the IP, so an invalid IP leaves the success log plus the caller's failure log.
     */
    private void checkPageZoneZoneIp(String deviceIpStr, String homePageType, String zoneName, String unit,
                                     int protocol) {
        String protocolStr = getProtocolStr(protocol, true);
        if (AticUtil.isNull(zoneIp)) {
            String[] detailPara = {zoneName, deviceIpStr, unit, protocolStr};
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "atic.homepage.common.addZoneNoIpSummary", homePageType, SysoplogLevel.normal.getValue(), true,
                         null);
            threadLocal.set(true);
        } else {
            String[] detailPara = {zoneName, deviceIpStr, IPUtil4Atic.compressIP(zoneIp), unit, protocolStr};
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "lego.discover.testfailure", homePageType, SysoplogLevel.normal.getValue(), true, null);
            threadLocal.set(true);
            if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
                throw new LegoCheckedException(570505L);
            }
        }

    }

    /**
     * Same sequence for zone distribution: the log is written and the flag set before the IP is
     * validated.
     */
    private void checkFlowDistributeZoneIp(String inOrDrop, String deviceIpStr, String homePageType, String zoneName,
                                           final String unit) {
        if (AticUtil.isNull(zoneIp)) {
            String[] detailPara = {zoneName, deviceIpStr, inOrDrop, unit};
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "atic.homepage.common.addZoneDisNoIpSummary", homePageType, SysoplogLevel.normal.getValue(),
                         true, null);
            threadLocal.set(true);
        } else {
            String[] detailPara = {zoneName, deviceIpStr, IPUtil4Atic.compressIP(zoneIp), inOrDrop, unit};
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "atic.homepage.common.addZoneDisSummary", homePageType, SysoplogLevel.normal.getValue(), true,
                         null);
            threadLocal.set(true);
            if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
                throw new LegoCheckedException(570505L);
            }
        }
    }

    /**
     * A blank IP logs a failure and throws 571706. A valid IPv4 or IPv6 address logs success.
     * Anything else logs a failure and throws 571707. All three paths set the thread flag.
     */
    private void checkSelectIp(String homePageType, String ip, String[] detailPara) {
        if (AticUtil.isNull(ip)) {

            this.systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                    "atic.homepage.common.addIpFlowSecReport.failed", homePageType, SysoplogLevel.normal.getValue(),
                    false, null);
            threadLocal.set(true);
            throw new LegoCheckedException(571706L);
        }
        if (IPUtil.isIpv4(ip) || IPUtil.isIpv6(ip)) {
            this.systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                    "atic.homepage.common.addIpFlowSecReport", homePageType, SysoplogLevel.normal.getValue(), true,
                    null);
            threadLocal.set(true);
        } else {
            this.systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                    "atic.homepage.common.addIpFlowSecReport.failed", homePageType, SysoplogLevel.normal.getValue(),
                    false, null);
            threadLocal.set(true);
            throw new LegoCheckedException(571707L);
        }
    }

    /**
     * 1 gives "(kbps)", 2 "(pps)", 3 and 4 the current and new connection labels, anything else
     * "".
     */
    private String getUnitStr(int unit) {
        // connection TopN takes its unit from the new/current connection choice
        if (5 == this.flowTypeValue
                && this.topnTypeValue == 4) {
            // The check reads the action's request fields, not the entry being described. Example:
            // flowTypeValue 5, topnTypeValue 4 and newOrCurConnValue 4 print the new-connection
            // label for any argument.
            unit = this.newOrCurConnValue;
        }
        String unitStr = StringUtils.EMPTY;
        if (unit == 1) {
            unitStr = "(kbps)";
        } else if (unit == 2) {
            unitStr = "(pps)";
        } else if (unit == 3) {
            unitStr = getText("atic.homepage.common.currConn");
        } else if (unit == 4) {
            unitStr = getText("atic.homepage.common.newConn");
        }
        return unitStr;
    }

    /**
     * Used when a TopN value is too small to scale; note "Kbps" with a capital K, unlike
     * getUnitStr4Top10.
     */
    private String getUnitStr4Top10OnlyKbpsAndPps(int unit) {
        String unitStr = StringUtils.EMPTY;
        if (unit == 1) {
            unitStr = "Kbps";
        } else if (unit == 2) {
            unitStr = "pps";
        }
        return unitStr;
    }

    private String getUnitStr4Top10(int unit) {
        String unitStr = StringUtils.EMPTY;
        if (unit == 1) {
            unitStr = "kbps";
        } else if (unit == 2) {
            unitStr = "pps";
        } else if (unit == 3) {
            unitStr = getText("atic.homepage.common.currConn");

        } else if (unit == 4) {
            unitStr = getText("atic.homepage.common.newConn");
        }
        return unitStr;
    }

    /**
     * 1 zone, 2 IP, 3 location, 4 connection TopN; any other value throws.
     */
    private String getTopnTypeStr(int topnType) {
        String topnTypeStr = StringUtils.EMPTY;
        if (topnType == 1) {
            topnTypeStr = getText("atic.homepage.common.zoneTopn");
        } else if (topnType == 2) {
            topnTypeStr = getText("atic.homepage.common.ipTopn");
        } else if (topnType == 3) {
            topnTypeStr = getText("atic.homepage.common.locationTopn");
        } else if (topnType == 4) {
            topnTypeStr = getText("atic.homepage.common.connectionTopn");
        } else {
            logger.error("topnTypeValue is not in 1 to 4");
            throw new LegoCheckedException(570505L);
        }
        return topnTypeStr;
    }

    /**
     * 1 inbound, 2 outbound, 3 both; any other value throws.
     */
    private String getDirectionStr(int direction) {
        String directionStr = StringUtils.EMPTY;
        if (1 == direction) {
            directionStr = getText("atic.homepage.common.directionType.inbound");
        } else if (2 == direction) {
            directionStr = getText("atic.homepage.common.directionType.outbound");
        } else if (3 == direction) {
            directionStr = getText("atic.homepage.common.directionType.inboundAndOutbound");
        } else {
            logger.error("directionValue is not in 1 to 3");
            throw new LegoCheckedException(570505L);
        }
        return directionStr;
    }

    /**
     * Writes the interface list of deviceId to the response, or "" when no device is chosen.
     */
    public void getDeviceInterfaceList4Ajax() {
        responseResult(this.getInterfaceListJson());
    }

    public void getDeviceList4AjaxTopnType() {
        boolean needNfa = true;
        boolean need12000 = true;
        // Only TopN types 1 to 4 are accepted.
        if (this.topnTypeValue < 1 || this.topnTypeValue > 4) {
            logger.error("topnTypeValue is not in 1 to 4");
            throw new LegoCheckedException(570505L);
        }
        // Connection TopN (4) takes getDeviceList and location TopN (3) takes
        // getDeviceListWithout12000; zone and IP TopN take the list that includes NFA devices.
        if (this.topnTypeValue == 4) {
            needNfa = false;
            need12000 = true;
        } else if (this.topnTypeValue == 3) {
            needNfa = false;
            need12000 = false;
        } else {
            needNfa = true;
            need12000 = true;
        }
        responseResult(this.processTopnDeviceJson(needNfa, need12000));
    }

    public void checkZoneHasOneIp() {

        // Writes "true" only for a single-host zone; otherwise the response body is left empty.
        ZoneInfoForm zoneInfoForm = zoneService.getById(this.zoneId);
        List<ZoneIpForm> zoneIpList = zoneInfoForm.getZoneIpFormList();
        // a single host address: /32 for IPv4 or /128 for IPv6
        if (1 == zoneIpList.size()
                && (32 == zoneIpList.get(0).getMask().intValue()
                        || 128 == zoneIpList.get(0).getMask().intValue())) {
            responseResult("true");
        }
    }

    public void getFireWall4AjaxZoneFlowCompare() {

        // Lists the devices deployed in the chosen zone as suffixed choices. The rights check runs
        // on the zone's moId, with 0 used when the zone is unknown.
        User currentUser = (User) getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        List<Long> moIdList = new ArrayList<>();
        Long moId = 0L;
        ZoneInfoForm zoneInfoForm = this.zoneService.getById(this.zoneId);
        if (null != zoneInfoForm) {
            moId = zoneInfoForm.getMoId();
        }
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        if (null != this.zoneId) {
            IZoneDeviceDeployStatusService zoneDeviceDeployStatusService =
                    (IZoneDeviceDeployStatusService) ServiceContext.getInstance().getService(
                            "zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
            // Which devices are returned depends on the admin flag and user id as well as the
            // zone.
            List<Long> lstDevId =
                    zoneDeviceDeployStatusService.getDevByZone4Secutity(this.zoneId, isAdmin, currentUser.getUserID());

            List<AticDevice> fwList = new ArrayList<>();
            for (Long devId : lstDevId) {
                AticDevice firewall = this.aticDeviceService.getDeviceByMoid(devId);
                if (null != firewall) {
                    fwList.add(firewall);
                }
            }
            // The result replaces firewallList, so the output below reflects only this zone's
            // devices.
            this.firewallList = fwList;

        }
        StringBuffer lds = new StringBuffer();
        lds.append('[');
        if (null != this.firewallList && !this.firewallList.isEmpty()) {
            for (int i = 0; i < this.firewallList.size(); i++) {
                this.processIdsStr4SingleFireWall(lds, this.firewallList.get(i));
            }
            lds.deleteCharAt(lds.length() - 1);
            lds.append(']');

        } else {
            // Reached only with an empty list, so the "[" that was just appended is closed and
            // the response is "[]" rather than "".
            lds.append(']');

        }
        // Example: one device with moId 7 named "D1" in both modes gives
        // "[['7_0','D1'+clean],['7_1','D1'+detect]]".
        responseResult(lds.toString());
    }

    /**
     * Appends one "['id','name']," entry, or two for a device in both modes (clean first); the
     * caller removes the final comma.
     */
    private void processIdsStr4SingleFireWall(StringBuffer lds, AticDevice firewall) {
        if (null == firewall) {
            return;
        }
        String fireName = firewall.getName();
        String moId = String.valueOf(firewall.getMoId());
        int deviceType = AnalysisUtil.getDeviceDdos(firewall);
        // clean
        if (0 == deviceType) {

            fireName = fireName + getText("atic.analysis.common.clean");
            moId = moId + "_0";
        }
        // detect
        else if (1 == deviceType) {

            fireName = fireName + getText("atic.analysis.common.detect");
            moId = moId + "_1";
        }
        // detect and clean
        else if (2 == deviceType) {
            String fireNameClean = fireName + getText("atic.analysis.common.clean");
            String moIdClean = moId + "_" + 0;
            lds.append("['").append(moIdClean).append("','").append(fireNameClean).append("'],");

            fireName = fireName + getText("atic.analysis.common.detect");
            moId = moId + "_1";
        }
        lds.append("['").append(moId).append("','").append(fireName).append("'],");

    }

    /**
     * Rebuilds ifList and returns the same pairs as a string, always starting with ['-1','All'].
     */
    private String getInterfaceListJson() {

        this.ifList = new ArrayList<>();
        if (null == this.deviceId || this.deviceId < 1) {
            return "";
        }
        List<Long> moIdList = new ArrayList<>();
        moIdList.add(this.deviceId);
        // The user's rights on the device are checked before its interfaces are read.
        BisUtil.checkUserSecurity(moIdList);
        List<Interface> interfaceList = this.aticDeviceService.getIfNeedMonitor(this.deviceId);
        StringBuffer lds = new StringBuffer();
        lds.append('[');
        lds.append("['-1','All'],");
        LangPair allIf = new LangPair("-1", "All");
        this.ifList.add(allIf);
        if (null == interfaceList || interfaceList.isEmpty()) {
            // With no interfaces, the comma after the All entry is removed, giving
            // "[['-1','All']]".
            lds.deleteCharAt(lds.length() - 1);
            lds.append(']');
        } else {
            LangPair ifItem = null;
            for (int i = 0; i < interfaceList.size(); i++) {
                Interface interfaceItem = interfaceList.get(i);
                if (null == interfaceItem) {
                    continue;
                }
                // The last interface closes the outer bracket itself, so no trailing comma needs
                // removing. For example, interfaces 3 and 5 give
                // "[['-1','All'],['3','GE1'],['5','GE2']]".
                if (i == interfaceList.size() - 1) {
                    lds.append("['").append(interfaceItem.getIfIndex()).append("','").append(interfaceItem.getIfDescr())
                            .append("']]");
                } else {
                    lds.append("['").append(interfaceItem.getIfIndex()).append("','").append(interfaceItem.getIfDescr())
                            .append("'],");
                }
                ifItem = new LangPair(String.valueOf(interfaceItem.getIfIndex()), interfaceItem.getIfDescr());
                ifList.add(ifItem);
            }

        }

        return lds.toString();
    }

    /**
     * Loads all of the user's entries in one page (start 0, Integer.MAX_VALUE rows) and collects
     * their ids, leaving out type 6. Any requested id not in that set raises 630114.
     */
    private void checkHomePageSecurity(List<Long> homePageIds) {
        Paging page = this.homePageService.getAllHomePageEntity(this.createQueryMap(), 0, Integer.MAX_VALUE);
        List<HomePageEntityForm> homePage = page.getData();
        if (null != homePage && !homePage.isEmpty()) {
            List<Long> allHomePageIds = new ArrayList<>();
            for (HomePageEntityForm temp : homePage) {
                if (6 != temp.getFlowType().intValue()) {
                    allHomePageIds.add(temp.getId());
                }
            }
            for (Long tempId : homePageIds) {
                if (!allHomePageIds.contains(tempId)) {
                    logger.info("yue quan operation");
                    throw new LegoCheckedException(630114L);
                }
            }

        } else {
            logger.info("taskList is null ");
        }
    }

    /**
     * Deletes the selected entries as a batch. Type 6 entries are skipped, so the attack table
     * cannot be removed this way.
     */
    public void deleteHomePageEntity() {
        String operation = "atic.homepage.common.delete.title";
        String module = "lego.dic.module.custom";
        String target = "lego.ver.custom.homepageLayout";
        try {
            this.checkHomePageSecurity(Arrays.asList(this.ids));
            List<BatchOperation> batchOpList = new ArrayList<>();
            for (int i = 0; i < this.ids.length; i++) {
                // flowTypes, deviceIps, ifNames and zoneIds are read at index i, so each must be
                // at least as long as ids.
                if (6 != this.flowTypes[i].intValue()) {
                    BatchOperation bo = new BatchOperation();
                    bo.setTargetId(this.ids[i]);
                    HomePageEntityForm entityForm = new HomePageEntityForm();
                    entityForm.setFlowType(this.flowTypes[i]);
                    entityForm.setDeviceIp(this.deviceIps[i]);
                    entityForm.setIfName(this.ifNames[i]);
                    entityForm.setZoneId(this.zoneIds[i]);
                    // The stored fields are not reloaded; the log name is built from the values
                    // the page sent.
                    String typyStr = this.getHomePageContent4OperaLog(entityForm);
                    bo.setTargetName(typyStr);

                    batchOpList.add(bo);
                }

            }
            User currentUser = (User) getSession().getAttribute("currentUser");
            // The service returns per-item results, which bathResult reports to the page after the
            // log.
            batchOperationResult = this.homePageService.batchDelHomePageEntity(batchOpList, currentUser.getUserID());
            this.systemOpeLogBatch(operation, module, true, SysoplogLevel.normal.getValue(), batchOpList);
        } catch (LegoCheckedException ex) {
            // Errors are logged but not rethrown; bathResult still runs with whatever
            // batchOperationResult holds.
            this.systemOpeLog(operation, module, true, null, "", target, SysoplogLevel.normal.getValue(), false, ex);
        } catch (Exception ex) {
            this.systemOpeLog(operation, module, true, null, "", target, SysoplogLevel.normal.getValue(), false,
                    new LegoUncheckedException(ex));

        }
        this.bathResult(batchOperationResult);
    }

    /**
     * Rejects a null array, more than 100 names, or any name longer than 64 characters; blank
     * names pass.
     */
    public boolean validateIfNames() {
        if (null == this.ifNames) {
            return false;
        }
        if (this.ifNames.length > 100) {
            return false;
        }

        // Inside the brackets, '|' is a literal character, so the allowed set is word characters,
        // '|', and the listed punctuation. "GE0/0/1" passes; a name with a space fails.
        String regex = "^[\\w|0-9|=|\\-|/|!|@|#|$|*|^|:|,|.|+|}|{]*$";
        for (String checkIfName : this.ifNames) {
            if (checkIfName.length() > 64) {
                return false;
            }

            if (!StringUtils.isBlank(checkIfName)) {
                if (!checkIfName.matches(regex)) {
                    return false;
                } else {
                    continue;
                }
            } else {
                continue;
            }
        }
        return true;
    }

    /**
     * Null or empty passes. Otherwise at most 100 ids, null elements allowed, and no negative
     * value.
     */
    public boolean validateDeleteHomePageZoneIds() {
        if (null == this.zoneIds || this.zoneIds.length == 0) {
            return true;
        }
        if (this.zoneIds.length > 100) {
            return false;
        }

        for (Long checkId : this.zoneIds) {
            if (null != checkId && checkId < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires an array of at most 100 non-negative ids.
     */
    public boolean validateIds() {
        if (null == this.ids) {
            return false;
        }
        if (this.ids.length > 100) {
            return false;
        }
        for (long testId : this.ids) {
            if (testId < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each IP may be empty, "-1", "-2" or an IPv4 address. IPv6 addresses fail here.
     */
    public boolean validateDeviceIps() {
        if (null == this.deviceIps) {
            return false;
        }
        if (this.deviceIps.length > 100) {
            return false;
        }

        for (String testIp : this.deviceIps) {

            if (StringUtils.isNotEmpty(testIp) && !"-1".equals(testIp)
                    && !"-2".equals(testIp) && !IPUtil.isIpv4(testIp)) {
                return false;
            }

        }

        return true;
    }

    /**
     * Requires at most 100 flow types, each between 1 and 8.
     */
    public boolean validateFlowTypes() {
        if (null == this.flowTypes) {
            return false;
        }
        if (this.flowTypes.length > 100) {
            return false;
        }

        for (Integer flowType : this.flowTypes) {

            if (flowType < 1 || flowType > 8) {
                logger.error("flowType is not in 1 to 8, flowType=" + flowType);
                return false;
            }

        }

        return true;
    }

    /**
     * Saves the portal layout; nothing happens and nothing is written when no portal ids are sent.
     */
    public void saveHomePagePortal() {
        String operation = "atic.homepage.common.saveLayOut";
        String module = "lego.dic.module.custom";
        String target = "lego.ver.custom.homepageLayout";
        try {

            if (portalIds != null && portalIds.length > 0) {
                List<HomePagePortalForm> portals = new ArrayList<HomePagePortalForm>();
                int flag = 0;
                int j = portalIds.length;
                for (int i = 0; i < j; i++) {
                    HomePagePortalForm homePagePortalForm = new HomePagePortalForm();
                    flag = 0;
                    // each entry is "id-x-y-collapsed"
                    String[] idArray = portalIds[i].split("-");
                    homePagePortalForm.setId(Long.valueOf(idArray[flag++]));
                    homePagePortalForm.setX(Integer.valueOf(idArray[flag++]));
                    homePagePortalForm.setY(Integer.valueOf(idArray[flag++]));
                    homePagePortalForm.setCollapsed(Boolean.valueOf(idArray[flag]));
                    portals.add(homePagePortalForm);
                }
                this.homePageService.updataPortal(portals);
                // The layout log is written after updataPortal returns, so a failed update is
                // logged only by the catch blocks.
                this.systemOpeLog(operation, module, true, null, "lego.ver.custom.saveLayout", target,
                        SysoplogLevel.normal.getValue(), true, null);
                responseResult("success");
            }

        } catch (LegoCheckedException ex) {
            this.systemOpeLog(operation, module, true, null, "", target, SysoplogLevel.normal.getValue(), false, ex);
            throw ex;
        } catch (Exception ex) {
            this.systemOpeLog(operation, module, true, null, "", target, SysoplogLevel.normal.getValue(), false,
                    new LegoUncheckedException(ex));
            throw new LegoUncheckedException(ex);
        }

    }

    /**
     * Each id must split on '-' into exactly four parts, with non-negative integers for id, x and
     * y; the collapsed part is not checked. A negative number adds an extra '-' and fails the
     * length test.
     */
    public boolean validatePortalIds() {
        if (portalIds == null || portalIds.length == 0) {
            return false;
        }
        for (String thePortalId : portalIds) {
            String[] idArray = thePortalId.split("-");
            if (idArray.length != 4) {
                return false;
            }
            try {
                long portalFormId = Long.parseLong(idArray[0]);
                if (portalFormId < 0) {
                    return false;
                }
                long portalFormX = Integer.parseInt(idArray[1]);
                if (portalFormX < 0) {
                    return false;
                }
                long portalFormY = Integer.parseInt(idArray[2]);
                if (portalFormY < 0) {
                    return false;
                }
            } catch (NumberFormatException e) {
                logger.error("Integer format is error");
                return false;

            }
        }

        return true;

    }

    public String showHomePageReport() {
        // Outside a Struts action context the pass code is left unset.
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request;
        if (null != ctx) {
            request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            currentPassCode = request.getSession().getId();
        }
        // The license answer is passed to the page as "true" or "false".
        isSupportOutboundStr = licenseOutboundService.isSupportOutbound() + "";
        return "success";
    }

    public void getHomePageReportData() {
        try {
            if (null != licenseOutboundService) {
                isSupportOutbound = licenseOutboundService.isSupportOutbound();
            }

            String flowData = "";
            // The entry is looked up with the user's query map, so another user's id finds nothing
            // and the response is "".
            HomePageEntityForm homePageEntity = homePageService.findById(homePageEntityId, createQueryMap());
            // without the outbound license only inbound entries are shown
            if ((null != homePageEntity) && (isSupportOutbound || homePageEntity.getDirection() == 1)) {
                flowData = processHomePageData(homePageEntity);
            }
            ServletActionContext.getResponse().setContentType("text/html;charset=UTF-8");
            ServletActionContext.getResponse().getWriter().write(flowData);
        } catch (Exception e) {
            // Any failure is only logged; the response body may then be empty.
            logger.error("unknow exception: " + e.getMessage());
        }
    }

    /**
     * 根据流量类型获取首页数据
     *
     * @param homePageEntity HomePageEntityForm
     * @return flowData
     */
    private String processHomePageData(HomePageEntityForm homePageEntity)
    {
        // Dispatches to the builder for the stored flow type; an unknown type returns "".
        String flowData = "";
        if (1 == homePageEntity.getFlowType().intValue())
        {
            // 接口流量展示
            flowData = getReportFlowJson4Interface(homePageEntity);
        }
        else if (2 == homePageEntity.getFlowType().intValue())
        {
            // 安全域流量对比
            flowData = getReportFlowJson4ZoneCompare(homePageEntity);
        }
        else if (3 == homePageEntity.getFlowType().intValue())
        {
            // 告警事件
            flowData = getReportFlowJson4Alam(homePageEntity);
        }
        else if (4 == homePageEntity.getFlowType().intValue())
        {
            // 安全域流量分布
            flowData = getReportFlowJson4ZoneDis(homePageEntity);
        }
        else if (5 == homePageEntity.getFlowType().intValue())
        {
            flowData = getReportFlowJson4FlowTop(homePageEntity);
        }
        else if (6 == homePageEntity.getFlowType().intValue())
        {
            flowData = getReportFlowJson4Attack();
        }
        else if (7 == homePageEntity.getFlowType().intValue())
        {
            flowData = getReportFlowJson4Device(homePageEntity);
        }
        else if (8 == homePageEntity.getFlowType().intValue())
        {
            flowData = getReportFlowJson4IpFlowSecReport(homePageEntity);
        }
        
        return flowData;
    }

    /**
     * Union of zones deployed on the user's clean devices (type 0) and detect devices (type 1),
     * clean zones first, without repeats.
     */
    private List<Long> getZoneIdList(long userId, boolean isAdmin)
    {
        List<Long> zoneIdList = new ArrayList<Long>();
        
        List<ZoneInfoForm> tempCleanZone = zoneService.getDeployZoneInfoByDeviceType(userId, isAdmin, 0);
        if(null != tempCleanZone && !tempCleanZone.isEmpty())
        {
            for (ZoneInfoForm zoneInfoForm : tempCleanZone)
            {
                zoneIdList.add(zoneInfoForm.getZoneId());
            }
        }
        
        List<ZoneInfoForm> tempDetectZone = zoneService.getDeployZoneInfoByDeviceType(userId, isAdmin, 1);
        if(null != tempDetectZone && !tempDetectZone.isEmpty())
        {
            for (ZoneInfoForm zoneInfoForm : tempDetectZone)
            {
                if(!zoneIdList.contains(zoneInfoForm.getZoneId()))
                {
                    zoneIdList.add(zoneInfoForm.getZoneId());
                }
            }
        }
        
        return zoneIdList;
    }

    /**
     * <p>函数的功能描述 : 攻击日志转为以分隔符拼接的字符串<p>
     *
     * @return 拼接后的攻击日志数据
     */
    private String getReportFlowJson4Attack(){
        // Builds the attack table: the latest attacks per collector, each turned into one row of
        // fields joined by U+FFE5.
        String flowData = "";
        
        try
        {
            List<String> deviceIpList = new ArrayList<String>();
            List<Long> zoneIdList = new ArrayList<Long>();
            User currentUser = (User) getSession()
                    .getAttribute("currentUser");
            Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
            List<AticDevice> antiDDosDevicesList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
            List<AticDevice> nfaDevicesList = aticDeviceService.getClusterAndNfa(currentUser.getUserID());
            List<AticDevice> devicesList = new ArrayList<AticDevice>();
            // The user's anti-DDoS devices and cluster/NFA devices are merged; with none at all
            // the table is "".
            if (null != antiDDosDevicesList && !antiDDosDevicesList.isEmpty())
            {
                for (AticDevice device : antiDDosDevicesList)
                {
                    devicesList.add(device);
                }
            }
            if (null != nfaDevicesList && !nfaDevicesList.isEmpty())
            {
                for (AticDevice device : nfaDevicesList)
                {
                    devicesList.add(device);
                }
            }
            
            // 如果找不到对应安全服务模块，则返回空
            if (devicesList.isEmpty())
            {
                return "";
            }
            
            // 普通用户需要传递设备ip和安全域id
            if(!isAdmin)
            {
                for (AticDevice device : devicesList)
                {
                    deviceIpList.add(device.getIpAddress());
                }
                
                zoneIdList = getZoneIdList(currentUser.getUserID(), isAdmin);
                
                if(zoneIdList.isEmpty())
                {
                    return "";
                }
            }
            
            List<String> collectorIps = new ArrayList<String>();
            // Collects the distinct IPs of the collectors serving these devices. Devices without a
            // known collector, and collectors whose status is 2 (logged as offline), are skipped.
            for(AticDevice device : devicesList)
            {
                Long collectorId = collectorDeviceService.getCollectorIdByDevId( device.getMoId() );
                
                if(null != collectorId && null != collectorService.getCollectorInfo(collectorId))
                {
                    //获取采集器信息时，也能够获取到状态
                    String colletorIp = collectorService.getCollectorInfo(collectorId).getIpAddress();
                    if(2 == collectorService.getCollectorInfo(collectorId.longValue()).getStatus()){
                        logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "+ colletorIp );
                        continue;
                    }
                    
                    if ( !collectorIps.contains(colletorIp) )
                    {
                        collectorIps.add(colletorIp);
                    }
                }
                else
                {
                    logger.warn("no collector found, device is : " + device.getName());
                    continue;
                }
            }
            
            IDataStatService dataStatService = ( IDataStatService ) ServiceContext.getInstance().getService(
                    "dataStatService", IDataStatService.class );
            
            AticDevice secNE = null;
            for(String collectorIp : collectorIps)
            {
                // Up to 10 latest attack logs per collector, filtered by the device IPs and zones
                // gathered above.
                List<AttackLogForm> attackLogFormList = dataStatService.getCur10AttackIpLog( deviceIpList, zoneIdList, collectorIp, 10 );
                for( AttackLogForm form : attackLogFormList )
                {
                    long durationCompare = 0;
                    // A null or empty duration counts as 0, so rows can still be sorted by
                    // durationCompare.
                    if(null != form.getDuration() && !"".equals(form.getDuration()))
                    {
                        durationCompare = Long.parseLong( form.getDuration() );
                    }
                    
                    form.setDurationCompare( durationCompare );
                }
                // Sorting happens only when both sort parameters are non-empty; each collector's
                // rows are sorted separately.
                if(!sortField.isEmpty() && !sortType.isEmpty())
                {
                    attackLogFormList = sortAttackLogList(attackLogFormList);
                }
                for( AttackLogForm form : attackLogFormList )
                {
                    String zoneName = "";
                    //获取安全域名称
                    ZoneInfoForm zoneForm = zoneService.getById(form.getZoneId());
                    if(null != zoneForm && !"".equals(zoneForm.getZoneDesc()))
                    {
                        zoneName = zoneForm.getZoneDesc();
                    }
                    else
                    {
                        logger.info("the zone not exist,zoneId = " + form.getZoneId());
                        //安全域不存在时显示为未知区域
                        zoneName = getText("atic.analysis.common.unknownZone") + form.getZoneId();
                    }
                    String direction = "-";
                    if(1 == form.getDirection())
                    {
                        direction = getText("atic.homepage.common.directionType.inbound");
                    }
                    else if(2 == form.getDirection())
                    {
                        direction = getText("atic.homepage.common.directionType.outbound");
                    }
                    
                    // Rows whose device IP matches no known device produce no output.
                    secNE = aticDeviceService.getDeviceByIp(form.getDeviceIp());
                    String secName = "";
                    String deviceIdStr = "";
                    if (null != secNE)
                    {
                        // The drill-down selector uses "moId_0" for clean and "moId_1" for detect;
                        // ddos type 2 is sent as detect.
                        deviceIdStr = secNE.getMoId() + "_" + (form.getDeviceType() == 2 ? 1 : form.getDeviceType());
                        secName = secNE.getName();
                        if (0 == form.getDeviceType())
                        {
                            secName += getText("atic.analysis.common.clean");
                        }
                        
                        if (1 == form.getDeviceType())
                        {
                            secName += getText("atic.analysis.common.detect");
                        }
                        String switchOption = getSwitchOptionValue(form.getDeviceType(), secNE);
                        String reportUrl = "/atic/ireport/dataDrillWithNoSession.do?reportId=attackLogDetailAnalysis4AttackEvent&direction_combobox="
                                + form.getDirection() + "&switchOption=" + switchOption + "&netDevice_combobox=" + deviceIdStr
                                + "&zone_ip=" + form.getZoneIp() + "&zone_combobox=" + form.getZoneId() + "&startTime="
                                + form.getAbnormalTime() + "&endTime=" + System.currentTimeMillis() / 1000
                                + "&dataDrillTitle=&IREPORT_WOS_CODE=";
                        
                        String statusKey = getText((String) AnalysisUtil.getLogAttackStatus().get(form.getStatus()));
                        String divertStatus = getDivertStatus(secNE.getMoId(), form);
                        String divertUrl = "/atic/business/listDivertTactics.do?dashBoardZoneId=" + form.getZoneId()
                                + "&dashBoardDeviceId=" + secNE.getMoId() + "&dashBoardDivertIp=" + form.getZoneIp()
                                + "&showDivertType=";
                        
                        // Detect-mode rows have no divert data, so both the divert status and its
                        // link show "--".
                        if (1 == form.getDeviceType())
                        {
                            divertStatus = "--";
                            divertUrl = "--";
                        }
                        
                        String pcapstatus = getPcapStatus(form.getZoneId());
                        String pcapUrl = "/atic/business/listPacketTask.do?dashBoardZoneId=" + form.getZoneId()
                                + "&dashBoardDeviceId=" + secNE.getMoId();
                        
                        // Devices of type 8 or 9 show "--" for packet capture and its link.
                        if (8 == secNE.getDeviceType() || 9 == secNE.getDeviceType())
                        {
                            pcapstatus = "--";
                            pcapUrl = "--";
                        }
                        logger.info("start attack flow flowData ");
                        
                        String dropFlowPps = "--";
                        String dropFlowKbps = "--";
                        // Dropped traffic is shown only for rows that are not in detect mode;
                        // detect rows keep "--".
                        if (1 != form.getDeviceType())
                        {
                            dropFlowPps = getAttackTableInFlowShowValue4Pps(longFromLong(form.getIpAttackPeakPps()));
                            dropFlowKbps = getAttackTableInFlowShowValue(longFromLong(form.getIpAttackPeakKbps()));
                        }
                        
                        // Each row has nineteen fields, each followed by U+FFE5, plus one more
                        // U+FFE5 that ends the row. In order: IP, zone, device, status, in kbps,
                        // in pps, divert status, capture status, report link, divert link, capture
                        // link, direction, drop kbps, drop pps, new connections, current
                        // connections, attack types, attack time, duration. The attack time is in
                        // seconds, hence the multiplication by 1000.
                        flowData += IPUtil4Atic.compressIP(form.getZoneIp()) + "\uffe5" + zoneName + "\uffe5" + secName + "\uffe5"
                                + statusKey + "\uffe5"
                                + getAttackTableInFlowShowValue(longFromLong(form.getIpInPeakKbps()))+"\uffe5"
                                + getAttackTableInFlowShowValue4Pps(longFromLong(form.getIpInPeakPps())) + "\uffe5" + divertStatus
                                + "\uffe5" + pcapstatus + "\uffe5" + reportUrl + "\uffe5" + divertUrl + "\uffe5" + pcapUrl+"\uffe5"+direction+"\uffe5"
                                +dropFlowKbps+"\uffe5"+dropFlowPps+"\uffe5"+longFromLong(form.getTcpNewConnNum())+"\uffe5"
                                +longFromLong(form.getTcpCurConnNum())+"\uffe5"+queryAttackTypes(form.getAttackType())+"\uffe5"
                                +new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(form.getAttackTime()*1000L))+"\uffe5"
                                +queryDuration(form.getDurationCompare())+"\uffe5\uffe5";
                        
                        logger.info("attack flow flowData:" + flowData);
                    }
                }
            }
        }
        catch (LegoCheckedException e)
        {
            // Only LegoCheckedException is caught here; other runtime exceptions go up to
            // getHomePageReportData's handler.
            logger.error("unknow excepton: " + e.getMessage());
        }
        
        return flowData;
    }

    private String queryDuration(Long duration){
        // Example: 3725 seconds gives "1h 2m 5s ", 60 gives "1m ", and 0 gives "". Zero parts are
        // left out, and each part ends with a space.
        String druations = (duration/3600 >0 ? duration/3600 +"h ":"") + (((duration%3600)/60) >0 ? ((duration%3600)/60)+"m ":"") + ((((duration%3600)%60)>0)? ((duration%3600)%60)+"s ":"");
        return druations;
    }

    private List<AttackLogForm> sortAttackLogList(List<AttackLogForm> attackLogFormList) {
        // Sorts in place by the bean property named in sortField; "DESC" or "desc" reverses the
        // order, and any other type sorts ascending.
        Comparator<AttackLogForm> comparator = new BeanComparator(sortField);
        if(sortType.equals("DESC")|| sortType.equals("desc")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(attackLogFormList,comparator);
        return attackLogFormList;
    }

    /**
     * Turns a comma-separated list of attack type codes into names joined by commas. An empty
     * string gives "".
     */
    private String queryAttackTypes(String attackTypes){
        StringBuilder sb = new StringBuilder();
        if(attackTypes.isEmpty()){
            return "";
        }
        
        String[] str = attackTypes.split(",");
        for (int i = 0; i < str.length; i++) {
            //计算攻击类型
            int attackTypeValue = Integer.parseInt(str[i]);
            long filterId = 0L;
            String attackType = "";
            //先处理2000到80000之间（不含两端）的范围
            if (attackTypeValue > 2000 && attackTypeValue < 80000)
            {
                // Example: 2005 looks up filter 5; when that filter has no name, the text is
                // "Unknown Filter 5".
                filterId = attackTypeValue - 2000;
                FilterForm filterTemp = filterService.queryFilterName(filterId);
                if (null != filterTemp && !AticUtil.isNull(filterTemp.getFilterName()))
                {
                    attackType = filterTemp.getFilterName();
                }
                else
                {
                    // 查询不到过滤器时，显示"Unknown Filter {filterId}"
                    attackType = "Unknown Filter " + filterId;
                }
            }
            else if(attackTypeValue >= 80000)
            {
                // 80000 and above look up an NP filter with id code − 80000, so 80003 asks for NP
                // filter 3; if that lookup is missing or the service is absent, the generic 80000
                // label is shown.
                if (npFilterService != null)
                {
                    filterId = attackTypeValue - 80000;
                    NPFilterForm npfilterTemp = npFilterService.queryNPFilterFormByfilterId(filterId);
                    
                    if (null != npfilterTemp && !AticUtil.isNull(npfilterTemp.getFilterName()))
                    {
                        attackType = npfilterTemp.getFilterName();
                    }
                    else
                    {
                        attackType = getText( "com.hs.atic.alart.attack.attackType.80000" );
                    }
                    logger.info("npfilterTemp attackTypeValue : " + attackTypeValue +";attackType: "+ attackType);
                }
                else
                {
                    logger.error("npFilterService service is null!");
                    attackType = getText( "com.hs.atic.alart.attack.attackType.80000" );
                }
                
            }
            else
            {
                // Codes up to 2000 read the resource key ending in the code itself.
                attackType = getText( "com.hs.atic.alart.attack.attackType."+attackTypeValue );
            }
            
            sb.append( attackType ).append( "," );
        }
        // Removes the comma after the last name.
        return sb.substring( 0, sb.length()-1 );
    }

    /**
     * Treats a missing counter as 0, so the row arithmetic and formatting need no null checks.
     */
    private long longFromLong(Long attackFlow)
    {
        if (attackFlow == null)
        {
           return 0;
        }
        
        return attackFlow.longValue();
    }

    private String getSwitchOptionValue(int deviceType, AticDevice secNE )
    {
        // Detect mode (1) picks the detect option and every other mode the clean one; devices
        // matched by CommonUtil.includesV1R1 get the "less2day" variants.
        String switchOption = "clean_less1day_pps";
        if(1 == deviceType){
            switchOption="detect_less1day_pps";
        }else{
            switchOption="clean_less1day_pps";
        }
        
        List<AticDevice> devList = new ArrayList<AticDevice>();
        devList.add(secNE);
        if(CommonUtil.includesV1R1(devList)){
            if(1 == deviceType){
                switchOption="detect_less2day_pps";
            }else{
                switchOption="clean_less2day_pps";
            }
        }
        return switchOption;
    }

    /**
     * <p>
     * 函数的功能描述: 攻击日志中的速率默认单位是kbps，按数值大小换算单位
     * <p>
     * 
     * @param kbps
     * kbps的值
     * @return String 带单位的流量数据
     */
    private String getAttackTableInFlowShowValue(long kbps)
    {
        // Scales a kbps value with getChangeValue and getUnit4Kbps, which share the same
        // thresholds. Example: 25,999 kbps gives "25Mbps" by integer division, and 9,999 gives
        // "9999kbps".
        long changeValue = getChangeValue(kbps, 1);
        String unit = getUnit4Kbps(kbps);
        if (AticUtil.isNull(unit))
        {
            unit = "kbps";
        }
        String returnKbps = kbps / changeValue + unit;
        return returnKbps;
    }

    /**
     * <p>函数的功能描述: 攻击日志中的速率默认单位是pps，按数值大小换算单位<p>
     *
     * @param pps pps的值
     * @return String 带单位的包速率数据
     */
    private String getAttackTableInFlowShowValue4Pps(long pps)
    {
        // Same scaling for packet rates. Example: 50,000 pps gives "50kpps", and 9,000 gives
        // "9000pps".
        long changeValue = getChangeValue(pps, 2);
        String unit = getAttackUnit4Pps(pps);
        if (AticUtil.isNull(unit))
        {
            unit = "pps";
        }
        String returnKbps = pps / changeValue + unit;
        return returnKbps;
    }

    /**
     * <p>函数的功能描述: 查询安全域的抓包任务状态<p>
     *
     * @param zoneID
     * @return String
     */
    private String getPcapStatus(long zoneID)
    {
        // Capture task status of a zone: 1 started, 0 stopped, anything else shows the no-task
        // label.
        String pcapStatusStr = getText("atic.homepage.common.attack.table.noPcapTask");
        IPacketTaskService packetTaskService = (IPacketTaskService) ServiceContext.getInstance()
                .getService("packetTaskService", IPacketTaskService.class);
        int pcapStatus = packetTaskService.getZoneCaputreStauts(zoneID);
        if (1 == pcapStatus)
        {
            pcapStatusStr = getText("atic.bis.packet.task.state.start");
        }
        else if (0 == pcapStatus)
        {
            pcapStatusStr = getText("atic.bis.packet.task.state.stop");
        }
        return pcapStatusStr;
    }

    /**
     * <p>函数的功能描述: 查询攻击日志对应的引流状态<p>
     *
     * @param deviceID
     * @param form
     * @return String
     */
    private String getDivertStatus(Long deviceID,  AttackLogForm form)
    {
        // Detect-mode rows return "-" (the attack table then shows "--"). Otherwise the divert
        // policy is found by device, zone and IP; 1 means started, 0 stopped, and no policy or
        // another status keeps the no-divert label.
        String divertStatus = getText("atic.homepage.common.attack.table.noDivert");
        if(1 == form.getDeviceType())
        {
            return "-";
        }
        DivertTacticsForm divertForm = divertTacticsService.getDivertTacticsByZoneIp(
                deviceID,form.getZoneId(),form.getZoneIp());
        
        if (null != divertForm)
        {
            if (1 == divertForm.getDivertStatus())
            {
                divertStatus = getText("atic.bis.divert.tactics.divert.status.start");
            }
            else if(0 == divertForm.getDivertStatus())
            {
                divertStatus = getText("atic.bis.divert.tactics.divert.status.stop");
            }
        }
        return divertStatus;
    }

	/**
	 * generate chart data for user flow of top N
	 * @param homePageEntity homePageEntity
	 * @return String
	 */
	private String getReportFlowJson4FlowTop(HomePageEntityForm homePageEntity) {
		// Builds the TopN portal: either bar-chart blocks joined by U+FFE5 followed by "@@unit",
		// or a ranked text list when more than topNValue rows are asked for.
		List<FlowTopNForm> flowTopNList = new ArrayList<FlowTopNForm>();
		
		IDataStatService dataStatService = (IDataStatService) ServiceContext.getInstance()
				.getService("dataStatService", IDataStatService.class);

		User currentUser = (User) this.getSession().getAttribute("currentUser");
		Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");

		List<Long> zoneIdList = new ArrayList<Long>();
		// Non-admin queries are limited to the user's deployed zones; admins pass an empty list.
		if (!isAdmin) {
			zoneIdList = getZoneIdList(currentUser.getUserID(), isAdmin);
		}

		// For "-1" (all clean) and "-2" (all detect), each device is queried in turn by writing
		// its IP into the entry. The in-memory entry is left holding the last device's IP.
		if (homePageEntity.getDeviceIp().equals("-1") || homePageEntity.getDeviceIp().equals("-2")) {
			List<AticDevice> devicesList = new ArrayList<AticDevice>();
			if(homePageEntity.getDeviceIp().equals("-1")) {
				devicesList.addAll(aticDeviceService.getCleanDevice(currentUser.getUserID()));
			}else {
				devicesList = AnalysisUtil.getAllDetectList4Cluster(aticDeviceService, currentUser.getUserID());
			}
			
			
			for (AticDevice firewall : devicesList) {
				homePageEntity.setDeviceIp(firewall.getIpAddress());
				List<FlowTopNForm> tempList = dataStatService.queryDashboardTopNData(processFlowTopNObj(homePageEntity),
						isAdmin, zoneIdList);
				if (null != tempList && !tempList.isEmpty()) {
					flowTopNList.addAll(tempList);
				}
			}
			// Location rows are filtered by dimension. Rows from several devices that share a zone
			// or location are then summed into one.
			flowTopNList = checkProvince(flowTopNList, homePageEntity);
			processAddSameData(homePageEntity.getTopnType(), flowTopNList);
		} else {
			flowTopNList = dataStatService.queryDashboardTopNData(processFlowTopNObj(homePageEntity), isAdmin,
					zoneIdList);
			flowTopNList = checkProvince(flowTopNList, homePageEntity);
		}

		if (flowTopNList.isEmpty()) {
			// With no rows the chart gets empty data and ticks, still with the unit after "@@".
			return "{data: [], ticks: []}@@" + getUnitStr4Top10(homePageEntity.getFlowUnit());
		}

		sortTopnDataList(flowTopNList);
		
		// IP TopN shows the stored topnNum, connection TopN always 5, and the others topNValue
		// (10).
		int tonpNTemp = topNValue;
		if (2 == homePageEntity.getTopnType()) {
			tonpNTemp = homePageEntity.getTopnNum();
		}
		if(4 == homePageEntity.getTopnType()) {
			tonpNTemp = 5;
		}
		
		int count = (tonpNTemp < flowTopNList.size() ? tonpNTemp : flowTopNList.size());
		flowTopNList = flowTopNList.subList(0, count);
		long lessFlowValue = 0;
		String unit4BigValue = "";
		long changeValue = 1;
		if (!flowTopNList.isEmpty()) {
			// The list is sorted descending, so the first row holds the largest value, and its
			// magnitude sets the unit and scale for every bar.
			lessFlowValue = getTopNValue(flowTopNList.get(0));
			unit4BigValue = getUnit4BigValue(lessFlowValue, homePageEntity.getFlowUnit());
			changeValue = getChangeValue(lessFlowValue, homePageEntity.getFlowUnit());
		}
		String unit = getUnit4ReportShow(unit4BigValue, homePageEntity.getFlowUnit());
		StringBuffer buf = new StringBuffer();
		String json = "";
		int i;

		for (i = 0; i < flowTopNList.size(); i++) {
			FlowTopNForm flowTopNObj = flowTopNList.get(i);
			long o1Flow = getTopNValue(flowTopNObj);
			String tickStr = getTopNTick(flowTopNObj);
			// Only the part after the last '/' of a tick is shown; a null tick stays null.
			tickStr = tickStr != null ? tickStr.substring(tickStr.lastIndexOf("/") + 1) : null;
			double doubleValue = getDoubleValue(o1Flow, changeValue);
			// Example: three zones with 25,000, 12,000 and 800 kbps give scale 1000 and unit
			// "Mbps", so the bars are 25.0, 12.0 and 0.8.
			if (tonpNTemp <= topNValue) {
				buf.append("{label: '");
				buf.append(tickStr);
				buf.append("', color: 'rgb(");
				buf.append(color.get(i));
				buf.append(")', data: [");
				buf.append('[');
				buf.append(i);
				buf.append(',');
				buf.append(doubleValue);
				buf.append(']');
				buf.append("], ticks: [");
				buf.append('[');
				buf.append(i);
				buf.append(",'");
				buf.append(tickStr);
				buf.append("']");
				buf.append("]}￥");
			} else {
				// List mode writes "rank￥name￥valueunit￥￥" for each row; the rank starts at 1.
				buf.append((i + 1) + "￥" + tickStr + "￥" + (doubleValue) + unit + "￥￥");
			}

		}

		if (tonpNTemp <= topNValue) {
			json = buf.toString();
			// A blank block at x = 9 is added when there are fewer than ten rows; the final
			// separator is then removed before "@@unit".
			if (!(flowTopNList.isEmpty()) && flowTopNList.size() < topNValue) {
				json += "{label: '', color: '', data: [[9,0]], ticks: [[9,'']]}￥";
			}
			json = json.substring(0, json.length() - 1);
			json += "@@" + unit;
		} else {
			json = buf.toString();
		}
		return json;
	}

	/**
	 * Applies only to location TopN (flow type 5, topn type 3); other entries pass through
	 * unchanged, and a null list becomes an empty one.
	 */
	private List<FlowTopNForm> checkProvince(List<FlowTopNForm> flowTopNList, HomePageEntityForm homePageEntity) {
		List<FlowTopNForm> temp = new ArrayList<FlowTopNForm>();
		if (null == flowTopNList) {
			return temp;
		}
		if (homePageEntity.getFlowType() != 5 || null == homePageEntity.getTopnType()
				|| homePageEntity.getTopnType() != 3) {
			return flowTopNList;
		}
		// dimension type "1" keeps locations in (512, 3000), type "0" keeps those outside (512, 3000]
		for (FlowTopNForm flowTopNForm : flowTopNList) {
			if (null == flowTopNForm) {
				continue;
			}
			if (flowTopNForm.getLocationId() > 512 && flowTopNForm.getLocationId() < 3000 && homePageEntity
					.getStatisticalDimensionType().equalsIgnoreCase("1")) {
				temp.add(flowTopNForm);
			} else if ((flowTopNForm.getLocationId() > 512 && flowTopNForm.getLocationId() <= 3000
					|| !homePageEntity.getStatisticalDimensionType().equalsIgnoreCase("0"))) {
				if (null == homePageEntity.getStatisticalDimensionType()
						|| "".equals(homePageEntity.getStatisticalDimensionType())) {
					temp.add(flowTopNForm);
				}
			} else {
				temp.add(flowTopNForm);
			}
		}
		return temp;
	}

	private double getDoubleValue(long flow, long changeValue) {
		// Example: 12,667 with scale 1000 gives 12.667, rounded half-up to two decimals as 12.67.
		double divideDoubleValue = flow / (double) changeValue;
		BigDecimal b = new BigDecimal(divideDoubleValue);
		double doubleValue = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		return doubleValue;
	}

	/**
	 * With no large-value prefix the plain unit is used ("Kbps" or "pps", "" for connections).
	 * Otherwise kbps shows e.g. "Mbps", pps shows e.g. "Kpps", and connections show the bare
	 * prefix.
	 */
	private String getUnit4ReportShow(String unit4BigValue, int flowUnit) {
		String unit = "";
		if (AticUtil.isNull(unit4BigValue)) {
			unit = getUnitStr4Top10OnlyKbpsAndPps(flowUnit);
		} else {
			if (flowUnit == 1) {
				unit = unit4BigValue;
			} else if (flowUnit == 2) {
				unit = unit4BigValue + getUnitStr4Top10(flowUnit);
			} else {
				unit = unit4BigValue;
			}
		}
		return unit;
	}

	/**
	 * Unit 1 gets bit-rate names; every other unit, including connections, gets the K/M/G
	 * prefixes.
	 */
	private String getUnit4BigValue(long lessFlowValue, int flowUnit) {
		String unit4BigValue = "";
		if (flowUnit == 1) {
			unit4BigValue = getUnit4Kbps(lessFlowValue);
		} else {
			unit4BigValue = getUnit4Pps(lessFlowValue);
		}
		return unit4BigValue;
	}

	private String getUnit4Kbps(long lessFlowValue) {
		String unit4BigValue = "";
		// Thresholds 10^4, 10^7 and 10^10, matching getChangeValue. Example: 10,000 kbps is shown
		// in Mbps, 9,999 keeps the plain unit.
		if (lessFlowValue < 10 * 1000) {
			unit4BigValue = "";
		} else if (lessFlowValue < 10 * 1000 * 1000) {
			unit4BigValue = "Mbps";
		} else if (lessFlowValue < 10 * 1000 * 1000 * 1000L) {
			unit4BigValue = "Gbps";
		} else {
			unit4BigValue = "Tbps";
		}
		return unit4BigValue;
	}

	private String getUnit4Pps(long lessFlowValue) {
		String unit4BigValue = "";
		if (lessFlowValue < 10 * 1000) {
			unit4BigValue = "";
		} else if (lessFlowValue < 10 * 1000 * 1000) {
			unit4BigValue = "K";
		} else if (lessFlowValue < 10 * 1000 * 1000 * 1000L) {
			unit4BigValue = "M";
		} else {
			unit4BigValue = "G";
		}
		return unit4BigValue;
	}

	private String getAttackUnit4Pps(long lessFlowValue) {
		String unit4BigValue = "";
		if (lessFlowValue < 10 * 1000) {
			unit4BigValue = "";
		} else if (lessFlowValue < 10 * 1000 * 1000) {
			unit4BigValue = "kpps";
		} else if (lessFlowValue < 10 * 1000 * 1000 * 1000L) {
			unit4BigValue = "Mpps";
		} else {
			unit4BigValue = "Gpps";
		}
		return unit4BigValue;
	}

	/**
	 * unitNum is 1000 for every flowUnit, so the unit argument does not change the result. The
	 * scale is 1, 1000, 10^6 or 10^9, so a scaled value is at least 10. Example: 9,999 gives 1,
	 * 10,000 gives 1000, 10^10 gives 10^9.
	 */
	private long getChangeValue(long lessFlowValue, int flowUnit) {
		long changeValue = 1;
		long unitNum = 1000;
		if (flowUnit == 1) {
			unitNum = 1000L;
		}
		if (lessFlowValue < unitNum * 10) {
			changeValue = 1;
		} else if (unitNum * 10 <= lessFlowValue && lessFlowValue < unitNum * unitNum * 10) {
			changeValue = unitNum;
		} else if (unitNum * unitNum * 10 <= lessFlowValue && lessFlowValue < unitNum * unitNum * unitNum * 10) {
			changeValue = unitNum * unitNum;
		} else if (lessFlowValue >= unitNum * unitNum * unitNum * 10) {
			changeValue = unitNum * unitNum * unitNum;
		}
		return changeValue;
	}

	/**
	 * The tick text is the zone name (type 1), the compressed IP (types 2 and 4), or the location
	 * name (type 3); other types give "".
	 */
	private String getTopNTick(FlowTopNForm flowTopNObj) {
		String tickStr = "";
		int topnType = flowTopNObj.getTopnType();
		if (topnType == 1) {
			ZoneInfoForm zoneForm = zoneService.getById(flowTopNObj.getZoneId());// 從拓樸裏取數據

			if (null != zoneForm && !"".equals(zoneForm.getZoneDesc())) {
				tickStr = zoneForm.getZoneDesc();// 網域名稱
			} else {
				logger.info("the zone not exist,zoneId = " + flowTopNObj.getZoneId());
				tickStr = getText("atic.analysis.common.unknownZone") + flowTopNObj.getZoneId();
			}
		} else if (topnType == 2 || topnType == 4) {
			if (!AticUtil.isNull(flowTopNObj.getZoneIp())) {
				tickStr = IPUtil4Atic.compressIP(flowTopNObj.getZoneIp());// ip
			}
		} else if (topnType == 3) {
			tickStr = AnalysisUtil.getIpLocationName(Integer.parseInt(String.valueOf(flowTopNObj.getLocationId())));// 地區
		}
		return tickStr;
	}

	/**
	 * Picks the row's ranking value: the in, forward (inOrDrop 3) or drop counters, then average
	 * (avgOrPeak 1) or maximum, then the unit. Forward mode reads only the kbps and pps maxima,
	 * and other units leave 0.
	 */
	private long getTopNValue(FlowTopNForm o1) {
		long o1Flow = 0;
		if (o1.getInOrDrop() == 1) {
			if (o1.getAvgOrPeak() == 1) {
				if (o1.getUnit() == 1) {
					o1Flow = o1.getInKbps();
				} else if (o1.getUnit() == 2) {
					o1Flow = o1.getInPps();
				} else if (o1.getUnit() == 3) {
					o1Flow = o1.getCurrConn();
				} else if (o1.getUnit() == 4) {
					o1Flow = o1.getNewConn();
				}
			} else {// max
				if (o1.getUnit() == 1) {
					o1Flow = o1.getMaxInKbps();
				} else if (o1.getUnit() == 2) {
					o1Flow = o1.getMaxInPps();
				} else if (o1.getUnit() == 3) {
					o1Flow = o1.getMaxCurrConn();
				} else if (o1.getUnit() == 4) {
					o1Flow = o1.getMaxNewConn();
				}
			}
		} else if (o1.getInOrDrop() == 3) {
			if (o1.getUnit() == 1) {
				o1Flow = o1.getMaxForwardKbps();
			} else if (o1.getUnit() == 2) {
				o1Flow = o1.getMaxForwardPps();
			}
		} else {
			if (o1.getAvgOrPeak() == 1) {
				if (o1.getUnit() == 1) {
					o1Flow = o1.getDropKbps();
				} else if (o1.getUnit() == 2) {
					o1Flow = o1.getDropPps();
				} else if (o1.getUnit() == 3) {
					o1Flow = o1.getCurrConn();
				} else if (o1.getUnit() == 4) {
					o1Flow = o1.getNewConn();
				}
			} else {// max
				if (o1.getUnit() == 1) {
					o1Flow = o1.getMaxDropKbps();
				} else if (o1.getUnit() == 2) {
					o1Flow = o1.getMaxDropPps();
				} else if (o1.getUnit() == 3) {
					o1Flow = o1.getMaxCurrConn();
				} else if (o1.getUnit() == 4) {
					o1Flow = o1.getMaxNewConn();
				}
			}
		}
		return o1Flow;
	}

	/**
	 * Merges rows of the same zone (zone TopN) or location (location TopN) by summing every
	 * counter into the earlier row. The inner loop runs from the end so removals do not shift rows
	 * it has yet to visit.
	 */
	private void processAddSameData(Integer topnType, List<FlowTopNForm> flowTopNList) {
		if (topnType == 1) {
			for (int i = 0; i < flowTopNList.size(); i++) {
				for (int j = flowTopNList.size() - 1; j > i; j--) {
					if (flowTopNList.get(i).getZoneId() == flowTopNList.get(j).getZoneId()) {
						flowTopNList.get(i).setInKbps(flowTopNList.get(i).getInKbps() + flowTopNList.get(j).getInKbps());
						flowTopNList.get(i)
								.setMaxInKbps(flowTopNList.get(i).getMaxInKbps() + flowTopNList.get(j).getMaxInKbps());
						flowTopNList.get(i)
								.setDropKbps(flowTopNList.get(i).getDropKbps() + flowTopNList.get(j).getDropKbps());
						flowTopNList.get(i).setMaxDropKbps(
								flowTopNList.get(i).getMaxDropKbps() + flowTopNList.get(j).getMaxDropKbps());
						flowTopNList.get(i).setInPps(flowTopNList.get(i).getInPps() + flowTopNList.get(j).getInPps());
						flowTopNList.get(i)
								.setMaxInPps(flowTopNList.get(i).getMaxInPps() + flowTopNList.get(j).getMaxInPps());
						flowTopNList.get(i)
								.setDropPps(flowTopNList.get(i).getDropPps() + flowTopNList.get(j).getDropPps());
						flowTopNList.get(i)
								.setMaxDropPps(flowTopNList.get(i).getMaxDropPps() + flowTopNList.get(j).getMaxDropPps());
						flowTopNList.get(i)
								.setCurrConn(flowTopNList.get(i).getCurrConn() + flowTopNList.get(j).getCurrConn());
						flowTopNList.get(i).setMaxCurrConn(
								flowTopNList.get(i).getMaxCurrConn() + flowTopNList.get(j).getMaxCurrConn());
						flowTopNList.get(i)
								.setNewConn(flowTopNList.get(i).getNewConn() + flowTopNList.get(j).getNewConn());
						flowTopNList.get(i)
								.setMaxNewConn(flowTopNList.get(i).getMaxNewConn() + flowTopNList.get(j).getMaxNewConn());
						flowTopNList.remove(j);
					}
				}
			}
		} else if (topnType == 3) {
			for (int i = 0; i < flowTopNList.size(); i++) {
				for (int j = flowTopNList.size() - 1; j > i; j--) {
					if (flowTopNList.get(i).getLocationId() == flowTopNList.get(j).getLocationId()) {
						flowTopNList.get(i).setInKbps(flowTopNList.get(i).getInKbps() + flowTopNList.get(j).getInKbps());
						flowTopNList.get(i)
								.setMaxInKbps(flowTopNList.get(i).getMaxInKbps() + flowTopNList.get(j).getMaxInKbps());
						flowTopNList.get(i)
								.setDropKbps(flowTopNList.get(i).getDropKbps() + flowTopNList.get(j).getDropKbps());
						flowTopNList.get(i).setMaxDropKbps(
								flowTopNList.get(i).getMaxDropKbps() + flowTopNList.get(j).getMaxDropKbps());
						flowTopNList.get(i).setInPps(flowTopNList.get(i).getInPps() + flowTopNList.get(j).getInPps());
						flowTopNList.get(i)
								.setMaxInPps(flowTopNList.get(i).getMaxInPps() + flowTopNList.get(j).getMaxInPps());
						flowTopNList.get(i)
								.setDropPps(flowTopNList.get(i).getDropPps() + flowTopNList.get(j).getDropPps());
						flowTopNList.get(i)
								.setMaxDropPps(flowTopNList.get(i).getMaxDropPps() + flowTopNList.get(j).getMaxDropPps());
						flowTopNList.get(i)
								.setCurrConn(flowTopNList.get(i).getCurrConn() + flowTopNList.get(j).getCurrConn());
						flowTopNList.get(i).setMaxCurrConn(
								flowTopNList.get(i).getMaxCurrConn() + flowTopNList.get(j).getMaxCurrConn());
						flowTopNList.get(i)
								.setNewConn(flowTopNList.get(i).getNewConn() + flowTopNList.get(j).getNewConn());
						flowTopNList.get(i)
								.setMaxNewConn(flowTopNList.get(i).getMaxNewConn() + flowTopNList.get(j).getMaxNewConn());
						flowTopNList.remove(j);
					}
				}
			}
		}
	}

    /**
     * TopN记录比较器：按所选模式、统计方式和单位对应的流量值降序排列。
     */
    private static class InnerClass<T> implements Comparator<FlowTopNForm>, Serializable
    {
        private static final long serialVersionUID = -1831473458738307038L;

        /**
         * The mode, statistic and unit are taken from the first argument and applied to both rows.
         * This works because every row in one result comes from the same query settings.
         */
        public int compare(FlowTopNForm o1, FlowTopNForm o2)
        {
            
            // 要比较的两个对象里的流量值
            long o1Flow = 0, o2Flow = 0;
            
            // ------流入模式
            if (o1.getInOrDrop() == 1)
            {
                if (o1.getAvgOrPeak() == 1)
                {
                    if (o1.getUnit() == 1)// 带宽:kbps
                    {
                        o1Flow = o1.getInKbps();
                        o2Flow = o2.getInKbps();
                    }
                    else if (o1.getUnit() == 2)// 包速率:pps
                    {
                        o1Flow = o1.getInPps();
                        o2Flow = o2.getInPps();
                    }
                    else if (o1.getUnit() == 3)// 当前会话数
                    {
                        o1Flow = o1.getCurrConn();
                        o2Flow = o2.getCurrConn();
                    }
                    else if (o1.getUnit() == 4)// 新建会话数
                    {
                        o1Flow = o1.getNewConn();
                        o2Flow = o2.getNewConn();
                    }
                }
                else
                {
                    if (o1.getUnit() == 1)// 带宽:kbps
                    {
                        o1Flow = o1.getMaxInKbps();
                        o2Flow = o2.getMaxInKbps();
                    }
                    else if (o1.getUnit() == 2)// 包速率:pps
                    {
                        o1Flow = o1.getMaxInPps();
                        o2Flow = o2.getMaxInPps();
                    }
                    else if (o1.getUnit() == 3)// 当前会话数
                    {
                        o1Flow = o1.getMaxCurrConn();
                        o2Flow = o2.getMaxCurrConn();
                    }
                    else if (o1.getUnit() == 4)// 新建会话数
                    {
                        o1Flow = o1.getMaxNewConn();
                        o2Flow = o2.getMaxNewConn();
                    }
                }
                    
            }
            // ------流出模式
            else if (o1.getInOrDrop() == 3)
            {
                if (o1.getUnit() == 1)// 带宽:kbps
                {
                    o1Flow = o1.getMaxForwardKbps();
                    o2Flow = o2.getMaxForwardKbps();
                }
                else if (o1.getUnit() == 2)// 包速率:pps
                {
                    o1Flow = o1.getMaxForwardPps();
                    o2Flow = o2.getMaxForwardPps();
                }
                else if (o1.getUnit() == 3)// 当前会话数
                {
                    o1Flow = o1.getMaxCurrConn();
                    o2Flow = o2.getMaxCurrConn();
                }
                else if (o1.getUnit() == 4)// 新建会话数
                {
                    o1Flow = o1.getMaxNewConn();
                    o2Flow = o2.getMaxNewConn();
                }
            }
            // ------丢弃模式
            else
            {
                if (o1.getAvgOrPeak() == 1)
                {
                    if (o1.getUnit() == 1)// 带宽:kbps
                    {
                        o1Flow = o1.getDropKbps();
                        o2Flow = o2.getDropKbps();
                    }
                    else if (o1.getUnit() == 2)// 包速率:pps
                    {
                        o1Flow = o1.getDropPps();
                        o2Flow = o2.getDropPps();
                    }
                    else if (o1.getUnit() == 3)// 当前会话数
                    {
                        o1Flow = o1.getCurrConn();
                        o2Flow = o2.getCurrConn();
                    }
                    else if (o1.getUnit() == 4)// 新建会话数
                    {
                        o1Flow = o1.getNewConn();
                        o2Flow = o2.getNewConn();
                    }
                }
                else
                {
                    if (o1.getUnit() == 1)// 带宽:kbps
                    {
                        o1Flow = o1.getMaxDropKbps();
                        o2Flow = o2.getMaxDropKbps();
                    }
                    else if (o1.getUnit() == 2)// 包速率:pps
                    {
                        o1Flow = o1.getMaxDropPps();
                        o2Flow = o2.getMaxDropPps();
                    }
                    else if (o1.getUnit() == 3)// 当前会话数
                    {
                        o1Flow = o1.getMaxCurrConn();
                        o2Flow = o2.getMaxCurrConn();
                    }
                    else if (o1.getUnit() == 4)// 新建会话数
                    {
                        o1Flow = o1.getMaxNewConn();
                        o2Flow = o2.getMaxNewConn();
                    }
                }
      
            }
            
            // Returns -1 when the first row has the larger value, so sorting puts the largest
            // values first.
            return (o1Flow > o2Flow) ? -1 : ((o1Flow == o2Flow) ? 0 : 1);
        }
        
    }

    private void sortTopnDataList(List<FlowTopNForm> flowTopNList)
    {
    	Collections.sort(flowTopNList, new InnerClass());
    }

    /**
     * 组装FlowTopNObj
     */
    private FlowTopNForm processFlowTopNObj( HomePageEntityForm homePageEntity) 
    {
        // Fills the TopN query from the entry. If no collector is found, the form is returned
        // without query fields. Any exception is logged and the partly filled form is returned.
        FlowTopNForm flowTopNObj = new FlowTopNForm();
        try
        {
	    	AticDevice firewall = aticDeviceService.getDeviceByIp(homePageEntity.getDeviceIp());
			
			Long collId = collectorDeviceService.getCollectorIdByDevId(firewall.getMoId());
	    	
			// A device without a collector mapping is looked up as collector 0.
			long collectorId = 0L;
			if (null != collId)
			{
				collectorId = collId;
			}
			
			CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
			if (null == collectorInfo){
				logger.error("processFlowTopNObj(), collectorInfo is null, collectorId = " + collectorId);
				return flowTopNObj;
			}
	    	
	        flowTopNObj.setCollectorIp(collectorInfo.getIpAddress());
	        flowTopNObj.setTopnType(homePageEntity.getTopnType());
	        flowTopNObj.setDeviceIp(homePageEntity.getDeviceIp());
	        flowTopNObj.setDevType(homePageEntity.getDeviceType());
	        
	        flowTopNObj.setZoneId(homePageEntity.getZoneId());
	        flowTopNObj.setInOrDrop(homePageEntity.getInOrDrop());
	        flowTopNObj.setDirection(homePageEntity.getDirection());
	        if(null != homePageEntity.getStatisticType())
	        {
	            flowTopNObj.setAvgOrPeak(homePageEntity.getStatisticType());
	        }
	        else
	        {
	            // Without a stored statistic type the query asks for averages (1).
	            flowTopNObj.setAvgOrPeak(1);
	        }
	        flowTopNObj.setUnit(homePageEntity.getFlowUnit());
	        
        }catch(Exception e){
            logger.error("unknow excepton: " + e.getMessage());
        }
              
        return flowTopNObj;
    }

    private String getReportFlowJson4ZoneDis( HomePageEntityForm homePageEntity)
    {
    	// Builds the zone distribution chart: one series per protocol (TCP, UDP, ICMP, other) over
    	// time, for the in, drop or forward counters.
    	String json = "";
        // TCP 流入
        String tcpInData = "";
        // TCP 丢弃
        String tcpDropData = "";
        // TCP 流出
        String tcpForwardData = "";

        // UDP 流入
        String udpInData = "";
        // UDP 丢弃
        String udpDropData = "";
        // UDP 流出
        String udpForwardData = "";

        // ICMP流入
        String icmpInData = "";
        // ICMP丢弃
        String icmpDropData = "";
        // ICMP流出
        String icmpForwardData = "";

        // OTHER流入
        String otherInData = "";
        // OTHER丢弃
        String otherDropData = "";
        // OTHER流出
        String otherForwardData = "";
        
		ZoneCompareMemoryDataKey zoneCompareMemoryDataKey = new ZoneCompareMemoryDataKey();
		zoneCompareMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
		zoneCompareMemoryDataKey.setDeviceType(homePageEntity.getDeviceType());
		zoneCompareMemoryDataKey.setZoneId(homePageEntity.getZoneId());
		zoneCompareMemoryDataKey.setMax(false);

		zoneCompareMemoryDataKey.setDirection(homePageEntity.getDirection());
		// Statistic type 2 asks for maximum values instead of averages.
		if(null != homePageEntity.getStatisticType()
				&& homePageEntity.getStatisticType() == 2)
		{
			zoneCompareMemoryDataKey.setMax(true);
		}
		if (!AticUtil.isNull(homePageEntity.getZoneIp()))
		{
			zoneCompareMemoryDataKey.setZoneIp(homePageEntity.getZoneIp());
		}

		// 获取原始数据
		List<ZoneCompareTrafficObj> reportData = this.sortListByField(this.getZoneCompareData(zoneCompareMemoryDataKey), "logTime", "ASC");
        
        int flowUnit = homePageEntity.getFlowUnit();
        int deviceType = homePageEntity.getDeviceType();

        for (int i = 0; i < reportData.size(); i++)
        {
            ZoneCompareTrafficObj tempObj = reportData.get(i);

            // Each point is "[ms,value]"; logTime is multiplied by 1000 to get milliseconds.
            // Example: logTime 100 with 5 kbps gives "[100000,5]".
            tcpInData = tcpInData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getTcpInFlowKbps() : tempObj.getTcpInFlowPps())
                    + "]";
            udpInData = udpInData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getUdpInFlowKbps() : tempObj.getUdpInFlowPps())
                    + "]";
            icmpInData = icmpInData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getIcmpInFlowKbps() : tempObj.getIcmpInFlowPps())
                    + "]";
            otherInData = otherInData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getOtherInFlowKbps() : tempObj.getOtherInFlowPps())
                    + "]";
            if (i < (reportData.size() - 1))
            {
                tcpInData = tcpInData + ",";
                udpInData = udpInData + ",";
                icmpInData = icmpInData + ",";
                otherInData = otherInData + ",";
            }

            tcpDropData = tcpDropData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getTcpOutFlowKbps() : tempObj.getTcpOutFlowPps())
                    + "]";
            udpDropData = udpDropData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getUdpOutFlowKbps() : tempObj.getUdpOutFlowPps())
                    + "]";
            icmpDropData = icmpDropData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getIcmpOutFlowKbps() : tempObj.getIcmpOutFlowPps())
                    + "]";
            otherDropData = otherDropData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getOtherOutFlowKbps() : tempObj.getOtherOutFlowPps())
                    + "]";
            if (i < (reportData.size() - 1))
            {
                tcpDropData = tcpDropData + ",";
                udpDropData = udpDropData + ",";
                icmpDropData = icmpDropData + ",";
                otherDropData = otherDropData + ",";
            }

            tcpForwardData = tcpForwardData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getTcpForwardFlowKbps() : tempObj.getTcpForwardFlowPps())
                    + "]";
            udpForwardData = udpForwardData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getUdpForwardFlowKbps() : tempObj.getUdpForwardFlowPps())
                    + "]";
            icmpForwardData = icmpForwardData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getIcmpForwardFlowKbps() : tempObj.getIcmpForwardFlowPps())
                    + "]";
            otherForwardData = otherForwardData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getOtherForwardFlowKbps() : tempObj.getOtherForwardFlowPps())
                    + "]";
            if (i < (reportData.size() - 1))
            {
                tcpForwardData = tcpForwardData + ",";
                udpForwardData = udpForwardData + ",";
                icmpForwardData = icmpForwardData + ",";
                otherForwardData = otherForwardData + ",";
            }

        }
        
        String unit = (flowUnit == 1 ? "(kbps)" : "(pps)");
        
        // Detect devices (type 1) always show the in series. Clean devices (type 0) show in, drop
        // (inOrDrop 2) or forward (any other value). Other device types return "". Every block
        // ends with U+FFE5.
        if (1 == deviceType)
        {
            json = json + "{label: 'TCP" + unit + "'" + ", color: 'rgb(77,130,249)', data: [" + tcpInData + "]}\uffe5";
            json = json + "{label: 'UDP" + unit + "'" + ", color: 'rgb(94,237,79)', data: [" + udpInData + "]}\uffe5";
            json = json + "{label: 'ICMP" + unit + "'" + ", color: 'rgb(236,116,97)', data: [" + icmpInData + "]}\uffe5";
            json = json + "{label: 'OTHER" + unit + "'" + ", color: 'rgb(204,153,255)', data: [" + otherInData + "]}\uffe5";
          
        }
        if (0 == deviceType)
        {
        	if(homePageEntity.getInOrDrop() == 1)
			{
				json = json + "{label: 'TCP" + unit + "'" + ", color: 'rgb(77,130,249)', data: [" + tcpInData + "]}\uffe5";
				json = json + "{label: 'UDP" + unit + "'" + ", color: 'rgb(94,237,79)', data: [" + udpInData + "]}\uffe5";
				json = json + "{label: 'ICMP" + unit + "'" + ", color: 'rgb(236,116,97)', data: [" + icmpInData + "]}\uffe5";
				json = json + "{label: 'OTHER" + unit + "'" + ", color: 'rgb(204,153,255)', data: [" + otherInData + "]}\uffe5";
			}
			else if (homePageEntity.getInOrDrop() == 2)
			{
				json = json + "{label: 'TCP" + unit + "'" + ", color: 'rgb(77,130,249)', data: [" + tcpDropData + "]}\uffe5";
				json = json + "{label: 'UDP" + unit + "'" + ", color: 'rgb(94,237,79)', data: [" + udpDropData + "]}\uffe5";
				json = json + "{label: 'ICMP" + unit + "'" + ", color: 'rgb(236,116,97)', data: [" + icmpDropData + "]}\uffe5";
				json = json + "{label: 'OTHER" + unit + "'" + ", color: 'rgb(204,153,255)', data: [" + otherDropData + "]}\uffe5";
			}
			else
			{
				json = json + "{label: 'TCP" + unit + "'" + ", color: 'rgb(77,130,249)', data: [" + tcpForwardData + "]}\uffe5";
				json = json + "{label: 'UDP" + unit + "'" + ", color: 'rgb(94,237,79)', data: [" + udpForwardData + "]}\uffe5";
				json = json + "{label: 'ICMP" + unit + "'" + ", color: 'rgb(236,116,97)', data: [" + icmpForwardData + "]}\uffe5";
				json = json + "{label: 'OTHER" + unit + "'" + ", color: 'rgb(204,153,255)', data: [" + otherForwardData + "]}\uffe5";
			}
        }
        
        return json;
    
    }

    /**
     * 通过等级进行排序
     * 
     * @param alertList 排序前原数据
     * @return 排序完毕返回的数据（降序）
     */
    private List<Fault> sortAlarmListByseverity(List<Fault> alertList)
    {
        // Sorts in place by the severity bean property, highest first.
        Comparator<Fault> comparator = new BeanComparator("severity");
        comparator = new ReverseComparator(comparator);
        Collections.sort(alertList, comparator);
        return alertList;
    }

    private String getReportFlowJson4Alam( HomePageEntityForm homePageEntity)
    {
        // Lists up to faultNum uncleared faults as rows of severity code, severity label, time,
        // and name plus brief, each followed by U+FFE5, with one more U+FFE5 ending the row.
        String flowData = "";       
        if(null != homePageEntity){
	        
	        FaultService service;
	        try
	        {
	            service = (FaultService)ServiceContext.getInstance().getService("faultService", FaultService.class);
	            
	            Paging page = service.listFault(createCondition(homePageEntity));
	            // Sets the inherited total to the full fault count, not just the rows shown.
	            total = page.getCount();
	            List<Fault> faultList = sortAlarmListByseverity((List<Fault>)page.getData());
	            for (Fault fault : faultList)
	            {
	                String[] briefParams = fault.getBriefParams();
	                for (int i = 0; i < briefParams.length; i++)
	                {
	                	// A brief parameter containing '.' but no braces is treated as a resource
	                	// key and translated; a comma-separated value is translated key by key.
	                	// Example: "a.b,c.d" becomes the text of a.b, a comma, then the text of
	                	// c.d.
	                	if (briefParams[i].contains(".") && !briefParams[i].contains("{") && !briefParams[i].contains("}"))
	                	{
	                		if (briefParams[i].contains(","))
	                		{
	                			String[] attacktypes = briefParams[i].split(",");
	                			for(int j=0;j<attacktypes.length;j++)
	                			{
	                				if(0 == j)
	                				{
	                					briefParams[i] = getText(attacktypes[j]).trim();
	                				}
	                				else
	                				{
	                					briefParams[i] = briefParams[i] + "," +getText(attacktypes[j]).trim();
	                				}
	                				
	                			}
	                		}else{
	                			briefParams[i] = getText(briefParams[i]).trim();
	                		}
	                		
	                	}
	                }
	                
	                String brief = getText(fault.getFaultDefineId() + ".alarm.name") + "; "
	                        + getText(fault.getFaultDefineId() + ".alarm.brief", briefParams);
	                
	                flowData = flowData + fault.getSeverity() + "\uffe5";
	                // getAlarmSeverity throws for severities outside 1 to 4. The catch below stops
	                // the loop there, keeping only the rows already built.
	                flowData = flowData + getAlarmSeverity(fault.getSeverity().byteValue()) + "\uffe5";
	                flowData = flowData + (new SimpleDateFormat("MM-dd HH:mm:ss").format(fault.getModTime())) + "\uffe5";
	                flowData = flowData + brief + "\uffe5";
	                flowData = flowData + "\uffe5";
	            }
	        }
	        catch (LegoCheckedException e)
	        {
	        	
	            logger.error("unknow excepton:" + e.getMessage());
	        }
        
        }
        return flowData;
    }

    /**
     * Builds the fault query from the stored alarm entry, where flowUnit holds the minimum
     * severity and deviceType the alarm type.
     */
    private FaultQueryCondition createCondition( HomePageEntityForm homePageEntity)
    {
        //level 告警等级，分为紧急，重要，次要，提示
        int severityInt = homePageEntity.getFlowUnit();
        int sourceType = homePageEntity.getDeviceType();
        FaultQueryCondition queryCond = new FaultQueryCondition();
        //ddos的页面是紧急，重要，次要，提示全部包括
        //第一个响应是，紧急，重要，次要
        //第二个响应是，紧急，重要
        //第三个响应是，紧急
        switch (severityInt)
        {
            // Severity 2 asks for 2 to 4, 3 for 3 and 4, 4 for 4 only; any other value asks for
            // all of 1 to 4.
            case 2:
                queryCond.setSeverity(new Byte[] {Byte.parseByte(String.valueOf(2)),
                    Byte.parseByte(String.valueOf(3)), Byte.parseByte(String.valueOf(4))});
                break;
            case 3:
                queryCond.setSeverity(new Byte[] {Byte.parseByte(String.valueOf(3)),
                    Byte.parseByte(String.valueOf(4))});
                break;
            case 4:
                queryCond.setSeverity(new Byte[] {Byte.parseByte(String.valueOf(4))});
                break;
            default:
                queryCond.setSeverity(new Byte[] {Byte.parseByte(String.valueOf(1)),
                    Byte.parseByte(String.valueOf(2)), Byte.parseByte(String.valueOf(3)),
                    Byte.parseByte(String.valueOf(4))});
                break;
        }
        // Only the first faultNum faults, newest first by modification time, are returned.
        queryCond.setStart(0);
        queryCond.setPageSize(faultNum);
        queryCond.setSortField("modTime");
        queryCond.setSortType("desc");
        
        // Alarm type 1 and 2 set their source type; type 0 (all) sets none.
        if(1 == sourceType){
        	queryCond.setSourceType(Byte.parseByte(String.valueOf(alarmDdosValue)));
        } else if(2 == sourceType){
        	queryCond.setSourceType(Byte.parseByte(String.valueOf(alarmOtherValue)));
        }
        
        //从zoneService.getById中查询区域的moId
        if ((1 == sourceType) && (homePageEntity.getZoneId() > 0))
        {
        	
        	// Only DDoS alarms with a positive zone are filtered by zone. An unknown zone is sent
        	// as -1.
        	ZoneInfoForm zone = zoneService.getById(homePageEntity.getZoneId());
            if(null != zone){
            	queryCond.setZoneId(zone.getMoId());
            }else{
            	queryCond.setZoneId(-1l);
            }
		}
        
        User currentUser = (User)getSession().getAttribute("currentUser");
        queryCond.setUserID(currentUser.getUserID());
        // Only uncleared faults are listed.
        queryCond.setClearStatus(Fault.FaultClearStatus.UNCLEARED.getValue());
        
        return queryCond;
    }

    public List<DevTrafficObj> sortListByField4If(List<DevTrafficObj> beSortedList, String sortFields,String sortTypes)
    {

        // Sorts in place; only an exact "DESC" reverses, and anything else sorts ascending.
        Comparator<DevTrafficObj> comparator = new BeanComparator(sortFields);
        if (sortTypes.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        } 
        Collections.sort(beSortedList, comparator);

        return beSortedList;
    }

    public List<ZoneCompareTrafficObj> sortListByField(List<ZoneCompareTrafficObj> beSortedList, String sortFields,String sortTypes)
    {

    	// A null list becomes an empty one, so callers can iterate without checking.
    	if(null == beSortedList)
    	{
    		return  new ArrayList<ZoneCompareTrafficObj>();
    	}

        Comparator<ZoneCompareTrafficObj> comparator = new BeanComparator(sortFields);
        if (sortTypes.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        } 
        Collections.sort(beSortedList, comparator);

        return beSortedList;
    }

    /**
     * 排序安全报告流量数据
     *
     * @param beSortedList 待排序的对象
     * @param sortFields   排序属性
     * @param sortTypes    排序方式，"DESC" 为倒序
     * @return 排序后的对象
     */
    public List<SecReportTrafficObject> sortListByField2(List<SecReportTrafficObject> beSortedList,
                                                         String sortFields, String sortTypes) {
        if (null == beSortedList) {
            return new ArrayList<>();
        }
        // 设置排序属性
        Comparator<SecReportTrafficObject> comparator =
                new BeanComparator(sortFields);

        // 设置倒序排列
        if (sortTypes.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 获取区域对比流量数据
     *
     * @param zoneCompareMemoryDataKey zoneCompareMemoryDataKey
     * @return 区域对比流量数据
     */
    private List<ZoneCompareTrafficObj> getZoneCompareData(ZoneCompareMemoryDataKey zoneCompareMemoryDataKey) {
        // The service is looked up on every call.
        IZoneCompareTrafficService zoneCompareTrafficService =
            (IZoneCompareTrafficService) ServiceContext
            .getInstance()
            .getService("zoneCompareTrafficServiceImpl",
                    IZoneCompareTrafficService.class);
        List<ZoneCompareTrafficObj> zoneCompareFlow = null;
        // "-1" 表示所有清洗设备，"-2" 表示所有检测设备
        if (!zoneCompareMemoryDataKey.getDeviceIp().equals("-1")
            && !zoneCompareMemoryDataKey.getDeviceIp().equals("-2")) {
            zoneCompareFlow = zoneCompareTrafficService.getZoneCompareTrafficData(zoneCompareMemoryDataKey);
        } else {
            User currentUser = (User) getSession().getAttribute("currentUser");
            List<AticDevice> devicesList = new ArrayList<AticDevice>();
            if (zoneCompareMemoryDataKey.getDeviceIp().equals("-1")) {
                devicesList.addAll(aticDeviceService.getCleanDevice(currentUser.getUserID()));
            } else {
                devicesList = AnalysisUtil.getAllDetectList4Cluster(aticDeviceService, currentUser.getUserID());
            }
            zoneCompareFlow = processFinalZoneCompareData(
                devicesList, zoneCompareMemoryDataKey, zoneCompareTrafficService);
        }
        return zoneCompareFlow;
    }

    /**
     * 获取流量数据，并合并相同时间点的数据
     *
     * @param devicesList 设备列表
     * @param zoneCompareMemoryDataKey zoneCompareMemoryDataKey
     * @param zoneCompareTrafficService zoneCompareTrafficService
     * @return 流量数据
     */
    private List<ZoneCompareTrafficObj> processFinalZoneCompareData(
        List<AticDevice> devicesList, ZoneCompareMemoryDataKey zoneCompareMemoryDataKey,
        IZoneCompareTrafficService zoneCompareTrafficService) {
        // Queries each device by writing its IP into the shared key, so the key ends up holding
        // the last device's IP.
        List<ZoneCompareTrafficObj> zoneCompareFlow = new ArrayList<>();
        for (AticDevice firewall : devicesList) {
            zoneCompareMemoryDataKey.setDeviceIp(firewall.getIpAddress());
            List<ZoneCompareTrafficObj> tempList =
                    zoneCompareTrafficService.getZoneCompareTrafficData(zoneCompareMemoryDataKey);
            if (null != tempList && !tempList.isEmpty()) {
                // copies of the rows, which the merge below sums into, not the memory data
                zoneCompareFlow.addAll(SerializationUtils.clone(new ArrayList<>(tempList)));
            }
        }
        // Rows with the same logTime are merged into the earlier one. Only the in/out totals and
        // the TCP, UDP, ICMP and other in/out counters are summed; the remaining counters keep the
        // earlier row's values. Inner-loop removals run from the end, so unvisited rows keep their
        // places.
        for (int i = 0; i < zoneCompareFlow.size(); i++) {
            for (int j = zoneCompareFlow.size() - 1; j > i; j--) {
                if (zoneCompareFlow.get(i).getLogTime() == zoneCompareFlow.get(j).getLogTime()) {
                    zoneCompareFlow.get(i).setInKbps(
                            zoneCompareFlow.get(i).getInKbps() + zoneCompareFlow.get(j)
                                    .getInKbps());
                    zoneCompareFlow.get(i).setInPps(zoneCompareFlow.get(i).getInPps()
                            + zoneCompareFlow.get(j).getInPps());
                    zoneCompareFlow.get(i).setOutKbps(
                            zoneCompareFlow.get(i).getOutKbps() + zoneCompareFlow.get(j)
                                    .getOutKbps());
                    zoneCompareFlow.get(i).setOutPps(
                            zoneCompareFlow.get(i).getOutPps() + zoneCompareFlow.get(j)
                                    .getOutPps());
                    zoneCompareFlow.get(i)
                            .setTcpInFlowKbps(zoneCompareFlow.get(i).getTcpInFlowKbps() + zoneCompareFlow
                                    .get(j).getTcpInFlowKbps());
                    zoneCompareFlow.get(i)
                            .setTcpInFlowPps(zoneCompareFlow.get(i).getTcpInFlowPps() + zoneCompareFlow
                                    .get(j).getTcpInFlowPps());
                    zoneCompareFlow.get(i).setTcpOutFlowKbps(
                            zoneCompareFlow.get(i).getTcpOutFlowKbps() + zoneCompareFlow.get(
                                    j).getTcpOutFlowKbps());
                    zoneCompareFlow.get(i).setTcpOutFlowPps(
                            zoneCompareFlow.get(i).getTcpOutFlowPps() + zoneCompareFlow.get(
                                    j).getTcpOutFlowPps());
                    zoneCompareFlow.get(i)
                            .setUdpInFlowKbps(zoneCompareFlow.get(i).getUdpInFlowKbps() + zoneCompareFlow
                                    .get(j).getUdpInFlowKbps());
                    zoneCompareFlow.get(i)
                            .setUdpInFlowPps(zoneCompareFlow.get(i).getUdpInFlowPps() + zoneCompareFlow
                                    .get(j).getUdpInFlowPps());
                    zoneCompareFlow.get(i).setUdpOutFlowKbps(
                            zoneCompareFlow.get(i).getUdpOutFlowKbps() + zoneCompareFlow.get(
                                    j).getUdpOutFlowKbps());
                    zoneCompareFlow.get(i).setUdpOutFlowPps(
                            zoneCompareFlow.get(i).getUdpOutFlowPps() + zoneCompareFlow.get(
                                    j).getUdpOutFlowPps());
                    zoneCompareFlow.get(i)
                            .setIcmpInFlowKbps(zoneCompareFlow.get(i).getIcmpInFlowKbps() + zoneCompareFlow
                                    .get(j).getIcmpInFlowKbps());
                    zoneCompareFlow.get(i)
                            .setIcmpInFlowPps(zoneCompareFlow.get(i).getIcmpInFlowPps() + zoneCompareFlow
                                    .get(j).getIcmpInFlowPps());
                    zoneCompareFlow.get(i).setIcmpOutFlowKbps(
                            zoneCompareFlow.get(i).getIcmpOutFlowKbps() + zoneCompareFlow.get(
                                    j).getIcmpOutFlowKbps());
                    zoneCompareFlow.get(i).setIcmpOutFlowPps(
                            zoneCompareFlow.get(i).getIcmpOutFlowPps() + zoneCompareFlow.get(
                                    j).getIcmpOutFlowPps());
                    zoneCompareFlow.get(i).setOtherInFlowKbps(
                            zoneCompareFlow.get(i).getOtherInFlowKbps() + zoneCompareFlow.get(
                                    j).getOtherInFlowKbps());
                    zoneCompareFlow.get(i).setOtherInFlowPps(
                            zoneCompareFlow.get(i).getOtherInFlowPps() + zoneCompareFlow.get(
                                    j).getOtherInFlowPps());
                    zoneCompareFlow.get(i).setOtherOutFlowKbps(
                            zoneCompareFlow.get(i).getOtherOutFlowKbps() + zoneCompareFlow.get(
                                    j).getOtherOutFlowKbps());
                    zoneCompareFlow.get(i).setOtherOutFlowPps(
                            zoneCompareFlow.get(i).getOtherOutFlowPps() + zoneCompareFlow.get(
                                    j).getOtherOutFlowPps());
                    zoneCompareFlow.remove(j);
                }
            }
        }
        return zoneCompareFlow;
    }

    /**
     * 获取区域对比流量数据
     *
     * @param homePageEntity 查询条件
     * @return 流量数据集
     */
    private String[] getReportData4ZoneCompare(HomePageEntityForm homePageEntity) {
        // Returns three point lists (in, attack, forward) for the entry's protocol, each
        // "[ms,value]" joined by commas.
        String[] returnData = new String[3];

        ZoneCompareMemoryDataKey zoneCompareMemoryDataKey =
                new ZoneCompareMemoryDataKey();

        zoneCompareMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
        zoneCompareMemoryDataKey.setDeviceType(homePageEntity.getDeviceType());
        zoneCompareMemoryDataKey.setZoneId(homePageEntity.getZoneId());
        zoneCompareMemoryDataKey.setDirection(homePageEntity.getDirection());
        zoneCompareMemoryDataKey.setMax(false);
        if ((null != homePageEntity.getStatisticType()
                && homePageEntity.getStatisticType().intValue()
                == 2)) {
            zoneCompareMemoryDataKey.setMax(true);
        }
        if (!AticUtil.isNull(homePageEntity.getZoneIp())) {
            zoneCompareMemoryDataKey.setZoneIp(homePageEntity.getZoneIp());
        }

        List<ZoneCompareTrafficObj> reportData =
                sortListByField(getZoneCompareData(zoneCompareMemoryDataKey),
                        "logTime",
                        "ASC");

        int flowUnit = homePageEntity.getFlowUnit();
        String inData = "";
        String attackData = "";
        String forwardData = "";
        for (int i = 0; i < reportData.size(); i++) {
            // Protocols 1 to 6 follow the flow unit. Protocols 7 to 10 (SYN, SYN-ACK, ACK,
            // FIN/RST) always use pps counters. Any other code uses the totals. Example: rows at
            // logTime 100 and 160 with TCP in 5 and 7 kbps give "[100000,5],[160000,7]".
            int protocol = homePageEntity.getProtocol();
            switch (protocol) {
                case 1:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i)
                            .getTcpInFlowKbps() : reportData.get(i)
                            .getTcpInFlowPps()) + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i)
                            .getTcpOutFlowKbps() : reportData
                            .get(i).getTcpOutFlowPps()) + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i)
                            .getTcpForwardFlowKbps() : reportData.get(i)
                            .getTcpForwardFlowPps()) + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
                case 2:
                        inData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getUdpInFlowKbps() : reportData.get(i)
                                .getUdpInFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            inData += ",";
                        }
                        attackData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getUdpOutFlowKbps() : reportData
                                .get(i).getUdpOutFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            attackData += ",";
                        }
                        forwardData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getUdpForwardFlowKbps() : reportData.get(i)
                                .getUdpForwardFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            forwardData += ",";
                        }
                    break;
                case 3:
                        inData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getIcmpInFlowKbps() : reportData.get(i)
                                .getIcmpInFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            inData += ",";
                        }
                        attackData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getIcmpOutFlowKbps() : reportData
                                .get(i).getIcmpOutFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            attackData += ",";
                        }
                        forwardData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getIcmpForwardFlowKbps() : reportData.get(i)
                                .getIcmpForwardFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            forwardData += ",";
                        }
                    break;
                case 4:
                        inData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getOtherInFlowKbps() : reportData.get(i)
                                .getOtherInFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            inData += ",";
                        }
                        attackData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getOtherOutFlowKbps() : reportData
                                .get(i).getOtherOutFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            attackData += ",";
                        }
                        forwardData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getOtherForwardFlowKbps() : reportData.get(i)
                                .getOtherForwardFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            forwardData += ",";
                        }
                    break;
                case 5:
                        inData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getTcpFragInFlowKbps() : reportData.get(i)
                                .getTcpFragInFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            inData += ",";
                        }
                        attackData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getTcpFragOutFlowKbps() : reportData
                                .get(i).getTcpFragOutFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            attackData += ",";
                        }
                        forwardData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getTcpFragForwardFlowKbps() : reportData.get(i)
                                .getTcpFragForwardFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            forwardData += ",";
                        }
                    break;
                case 6:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i)
                            .getUdpFragInFlowKbps() : reportData.get(i)
                            .getUdpFragInFlowPps()) + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i)
                            .getUdpFragOutFlowKbps() : reportData
                            .get(i).getUdpFragOutFlowPps()) + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i)
                            .getUdpFragForwardFlowKbps() : reportData.get(i)
                            .getUdpFragForwardFlowPps()) + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
                case 7:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getSynInFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    // For protocol 7 the attack series uses getSynOutFlowPps, like protocols 8 to
                    // 10 use their Out counters here.
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getSynOutFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getSynForwardFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
                case 8:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getSynAckInFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getSynAckOutFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getSynAckForwardFlowPps()
                            + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
                case 9:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getAckInFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getAckOutFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getAckForwardFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
                case 10:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getFinRstInFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getFinRstOutFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getFinRstForwardFlowPps()
                            + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
                default:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i).getInKbps() : reportData
                            .get(i).getInPps()) + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i).getOutKbps()
                            : reportData.get(i).getOutPps()) + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i).getForwardKbps()
                            : reportData.get(i).getForwardPps()) + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
            }
        }
        returnData[0] = inData;
        returnData[1] = attackData;
        returnData[2] = forwardData;

        return returnData;
    }

    /**
     *通过查询条件返回流量数据（入流量、出流量）
     * 
     * @param homePageEntity  查询条件（设备ip、设备类型、方向、安全域ip、流量单位）
     * @return 入流量数据和出流量数据
     */
    private String[] getReportData4SecReport(HomePageEntityForm homePageEntity) {
        // Returns the in and out point lists for an IP second-report entry, read from
        // homePageService with the IP normalized by IpTransformer.formatIpAddress.
        String[] returnData = new String[2];
        SecReportDataKey secReportDataKey = new SecReportDataKey();
        secReportDataKey.setDeviceIp(homePageEntity.getDeviceIp());
        secReportDataKey.setDeviceType(homePageEntity.getDeviceType());
        secReportDataKey.setDirection(homePageEntity.getDirection());

        if (!AticUtil.isNull(homePageEntity.getZoneIp())) {
            secReportDataKey.setZoneIp(IpTransformer.formatIpAddress(homePageEntity.getZoneIp()));
        }

        List<SecReportTrafficObject> data = homePageService.getSecReportData(secReportDataKey);

        List<SecReportTrafficObject> reportData = sortListByField2(data, "logTime", "ASC"); // 对logTime进行升序排序

        int flowUnit = homePageEntity.getFlowUnit();
        StringBuffer inDataBuffer = new StringBuffer();
        StringBuffer outDataBuffer = new StringBuffer();
        String inData = "";
        String outData = "";

        // Each point is "[ms,value]", with commas between points but not after the last.
        for (int i = 0; i < reportData.size(); i++) {
            inData = "[" + reportData.get(i).getLogTime() * 1000L + ","
                    + (flowUnit == 1 ? reportData.get(i).getInKbps() : reportData.get(i).getInPps()) + "]";
            if (i < reportData.size() - 1) {
                inData += ",";
            }
            inDataBuffer.append(inData);

            outData = "[" + reportData.get(i).getLogTime() * 1000L + ","
                    + (flowUnit == 1 ? reportData.get(i).getOutKbps() : reportData.get(i).getOutPps()) + "]";
            if (i < reportData.size() - 1) {
                outData += ",";
            }
            outDataBuffer.append(outData);
        }
        returnData[0] = inDataBuffer.toString();
        returnData[1] = outDataBuffer.toString();
        return returnData;
    }

    /**
     * 安全域对比时高速磁带
     * domain compare
     */
    private String getReportFlowJson4ZoneCompare(HomePageEntityForm homePageEntity) {
        // A two-way entry is queried once per direction by setting the direction on the entry,
        // which is left at 2 (outbound) afterwards.
        if (3 == homePageEntity.getDirection().intValue()){
            homePageEntity.setDirection(1); // 1代表inbound
            String[] inboundReportData = getReportData4ZoneCompare(homePageEntity);
            homePageEntity.setDirection(2); // 2代表outbound
            String[] outboundReportData = getReportData4ZoneCompare(homePageEntity);
            int flowUnit = homePageEntity.getFlowUnit();
            int deviceType = homePageEntity.getDeviceType();
            // inbound
            String inboundInData = inboundReportData[0];
            String inboundAttackData = inboundReportData[1];
            String inboundForwardData = inboundReportData[2];

            // outbound
            String outboundInData = outboundReportData[0];
            String outboundAttackData = outboundReportData[1];
            String outboundForwardData = outboundReportData[2];
            String unit = flowUnit == 1 ? "(kbps)" : "(pps)";

            String json = "";

            // Detect devices get two in series, inbound then outbound. Clean devices get six: in,
            // attack and forward for each direction. Other device types return "".
            if (1 == deviceType) {
                String inboundDetectFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                        + getText("atic.homepage.common.in") + " " + unit;
                // outbound
                String outboundDetectFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                        + getText("atic.homepage.common.in") + " " + unit;
                // 总流量折线的模型组装
                json = "{label: '" + inboundDetectFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inboundInData
                        + "]" + "}" + "￥";
                json += "{label: '" + outboundDetectFluxStr + "', color: 'rgb(255,0,255)', data: " + "[" + outboundInData
                        + "]" + "}";

            }
            if (0 == deviceType) {
                String inboundInFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                        + getText("atic.homepage.common.in") + " " + unit;
                // 攻击流量折线
                String inboundAttackFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                        + getText("atic.homepage.common.attack") + " " + unit;
                // 转发流量折线
                String inboundForwardFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                        + getText("atic.homepage.common.out") + " " + unit;

                // 总流量折线名称
                String outboundInFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                        + getText("atic.homepage.common.in") + " " + unit;
                // 攻击流量折线
                String outboundAttackFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                        + getText("atic.homepage.common.attack") + " " + unit;
                // 转发流量折线
                String outboundForwardFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                        + getText("atic.homepage.common.out") + " " + unit;

                // 总流量折线的模型组装
                json = "{label: '" + inboundInFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inboundInData
                        + "]" + "}" + "￥";
                json += "{label: '" + inboundAttackFluxStr + "', color: 'rgb(209,78,57)', data: " + "[" + inboundAttackData
                        + "]" + "}" + "￥";
                json += "{label: '" + inboundForwardFluxStr + "', color: 'rgb(94,237,79)', data: " + "[" + inboundForwardData
                        + "]" + "}" + "￥";

                json += "{label: '" + outboundInFluxStr + "', color: 'rgb(0,255,255)', data: " + "[" + outboundInData
                        + "]" + "}" + "￥";
                json += "{label: '" + outboundAttackFluxStr + "', color: 'rgb(255,0,255)', data: " + "[" + outboundAttackData
                        + "]" + "}" + "￥";
                json += "{label: '" + outboundForwardFluxStr + "', color: 'rgb(255,255,0)', data: " + "[" + outboundForwardData
                        + "]" + "}";
            }

            return json;
        }else {
            // 获取流量数据
            String[] reportData = getReportData4ZoneCompare(homePageEntity);
            //json格式化数据
            int flowUnit = homePageEntity.getFlowUnit();
            int deviceType = homePageEntity.getDeviceType();
            String inData = reportData[0];
            String attackData = reportData[1];
            String forwardData = reportData[2];
            String unit = flowUnit == 1 ? "(kbps)" : "(pps)";
            String json = "";
            if (1 == deviceType) {
                // 总流量折线名称
                String detectFluxStr = getText("atic.homepage.common.in") + " " + unit;
                // 总流量折线的模型组装
                json = "{label: '" + detectFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inData + "]}" + "￥";
            }
            if (0 == deviceType) {
                // 总流量折线名称
                String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
                // 攻击流量折线
                String attackFluxStr = getText("atic.homepage.common.attack") + " " + unit;
                // 转发流量折线
                String forwardFluxStr = getText("atic.homepage.common.out") + " " + unit;
                // 总流量折线的模型组装
                json = "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inData + "]}" + "￥";
                json += "{label: '" + attackFluxStr + "', color: 'rgb(209,78,57)', data: " + "[" + attackData + "]}" + "￥";
                json += "{label: '" + forwardFluxStr + "', color: 'rgb(94,237,79)', data: " + "[" + forwardData + "]}";
            }
            return json;
        }
    }

    /**
     * 接口磁带
     */
    private String getReportFlowJson4Interface(HomePageEntityForm homePageEntity) {
        // Interface chart with the out series first, then in; points use monitorTime as stored,
        // without the ×1000 applied to logTime elsewhere.
        IfMemoryDataKey ifMemoryDataKey = new IfMemoryDataKey();
        ifMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
        ifMemoryDataKey.setIfIndex(homePageEntity.getIfIndex());
        List<DevTrafficObj> reportData = sortListByField4If(
                devIfTrafficService.getDevIfTrafficData(ifMemoryDataKey), "monitorTime", "ASC"); // 对MONITORTIME进行升序排序
        int flowUnit = homePageEntity.getFlowUnit();
        String json = "";
        String inData = "";
        String outData = "";
        StringBuffer buf = new StringBuffer();
        StringBuffer buf1 = new StringBuffer();
        for (int i = 0; i < reportData.size(); i++) {
            buf1.append('[');
            buf1.append(reportData.get(i).getMonitorTime());
            buf1.append(',');
            buf1.append(flowUnit == 1 ? reportData.get(i).getInKbps() : reportData.get(i).getInPps());
            buf1.append(']');
            if (i < reportData.size() - 1) {
                buf1.append(',');
            }

            buf.append('[');
            buf.append(reportData.get(i).getMonitorTime());
            buf.append(',');
            buf.append(flowUnit == 1 ? reportData.get(i).getOutKbps() : reportData.get(i).getOutPps());
            buf.append(']');
            if (i < reportData.size() - 1) {
                buf.append(',');
            }
        }
        inData = buf1.toString();
        outData = buf.toString();
        String unit = flowUnit == 1 ? "(kbps)" : "(pps)";
        // 总流量折线名称
        String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
        String outFluxStr = getText("atic.homepage.common.out") + " " + unit;
        json = "{label: '" + outFluxStr + "', color: 'rgb(94,237,79)', data: " + "[" + outData + "]}" + "￥";
        json += "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inData + "]}";
        return json;
    }

    /**
     * 设备磁带：入流量与设备性能阀值折线 <br>
     *
     * @return JSON格式字符串
     */
    private String getReportFlowJson4Device(HomePageEntityForm homePageEntity) {
        // Device monitor chart: device-level packet rate (interface index -1) against a flat
        // performance line. The configuration file is read again on every call.
        IfMemoryDataKey ifMemoryDataKey = new IfMemoryDataKey();
        ifMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
        ifMemoryDataKey.setIfIndex(-1);
        readDevConfFile();
        AticDevice device = aticDeviceService.getDeviceByIp(homePageEntity.getDeviceIp());
        String deviceModel = device.getDeviceModel();
        int deviceCpu = device.getCpuNumber();
        double performance;

        // Models starting with the prefix tested here scale the per-CPU value by CPU count; all
        // others use the single value. Example: 4 CPUs at 15 give 4 × 15 × 1,000,000 = 60,000,000
        // pps.
        if (deviceModel.startsWith("AntiDDoS8")) {
            performance = deviceCpu * singleCpuOf8000 * 1000 * 1000;
        } else {
            performance = singleCpuOf1600 * 1000 * 1000;
        }

        // The cast drops any fraction, but the variable stays a double, so 60,000,000 is written
        // as "6.0E7".
        performance = (int) performance;
        List<DevTrafficObj> reportData = sortListByField4If(
                devIfTrafficService.getDevIfTrafficData(ifMemoryDataKey), "monitorTime", "ASC"); // 对MONITORTIME进行升序排序
        String json = "";
        String inData = "";
        String outData = "";
        StringBuffer buf = new StringBuffer();
        StringBuffer buf1 = new StringBuffer();
        for (int i = 0; i < reportData.size(); i++) {
            buf1.append('[');
            buf1.append(reportData.get(i).getMonitorTime());
            buf1.append(',');
            buf1.append(reportData.get(i).getInPps());
            buf1.append(']');
            if (i < reportData.size() - 1) {
                buf1.append(',');
            }

            buf.append('[');
            buf.append(reportData.get(i).getMonitorTime());
            buf.append(',');
            buf.append(performance);
            buf.append(']');
            if (i < reportData.size() - 1) {
                buf.append(',');
            }
        }
        inData = buf1.toString();
        outData = buf.toString();
        String unit = "(pps)";
        // 总流量折线名称
        String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
        String outFluxStr = getText("atic.homepage.common.deviceperf") + " " + unit;
        json = "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inData + "]}" + "￥";
        json += "{label: '" + outFluxStr + "', color: 'rgb(94,237,79)', data: " + "[" + outData + "]}";
        return json;
    }

    /**
     * antiddos的cpu性能阀值获取 <br>
     *
     * \LegoRuntime\devconfig\devConf.properties
     */
    public void readDevConfFile() {
        // Loads the per-CPU performance values. The lock keeps concurrent requests from loading
        // the shared static Properties and writing the two values at the same time.
        synchronized (LOCK) {
            FileInputStream fin = null;
            try {
                String currentPath =
                        AticInstallUtil.getInstance().getAticInstallPath()
                                + File.separator + "LegoRuntime"
                                + File.separator + "devconfig"
                                + File.separator + "devConf.properties";
                logger.info("readDevConfFile OK");

                // 获取配置文件中的值
                fin = new FileInputStream(currentPath);
                config.load(fin);
                // 先赋予默认值
                setSingleCpuOf8000(defaultCpu);
                setSingleCpuOf1600(defaultCpu);
                setSingleCpuOf8000(Double.parseDouble(config.getProperty("AntiDDoS8000", String.valueOf(defaultCpu))));
                setSingleCpuOf1600(Double.parseDouble(config.getProperty("AntiDDoS1600", String.valueOf(defaultCpu))));

                logger.info("read conf file finished, the singleCpuOf8000 is " + singleCpuOf8000
                        + " and the singleCpuOf1600 is " + singleCpuOf1600);
            } catch (IOException e) {
                // On a read or parse failure the values keep whatever they held before, which is
                // 0.0 if no read has ever succeeded.
                logger.error("readDevConfFile exception.");
            } catch (NumberFormatException e) {
                logger.error("readDevConfFile NumberFormatException");
            } catch (RuntimeException e) {
                logger.error("readDevConfFile RuntimeException.");
            } finally {
                try {
                    if (null != fin) {
                        fin.close();
                    }
                } catch (IOException e) {
                    logger.error("readDevConfFile close FileInputStream error.");
                }
            }
        }
    }

    /**
     * 攻击IP图中入流量折线图的json格式
     *
     * @return JSON格式字符串
     */
    private String getReportFlowJson4IpFlowSecReport(HomePageEntityForm homePageEntity) {
        // Detect devices (type 1) get only the in series. Clean devices (type 0) get out, then in.
        // Other device types return "".
        String[] reportData = getReportData4SecReport(homePageEntity);

        //json格式化数据
        int flowUnit = homePageEntity.getFlowUnit();
        int deviceType = homePageEntity.getDeviceType();
        String inData = reportData[0];
        String outData = reportData[1];
        String unit = flowUnit == 1 ? "(kbps)" : "(pps)";
        String json = "";
        if (1 == deviceType) {
            // 总流量折线名称
            String detectFluxStr = getText("atic.homepage.common.in") + " " + unit;
            // 总流量折线的模型组装
            json = "{label: '" + detectFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inData + "]}" + "￥";
        } else if (0 == deviceType) {
            // 总流量折线名称
            String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
            // 转发流量折线
            String outFluxStr = getText("atic.homepage.common.out") + " " + unit;
            // 总流量折线的模型组装
            json = "{label: '" + outFluxStr + "', color: 'rgb(94,237,79)', data: " + "[" + outData + "]" + "}" + "￥";
            json += "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: " + "[" + inData + "]" + "}";
        }
        return json;
    }

    public static int getInterval() {
        return interval;
    }

    public static int getInterval4ZoneCom() {
        return interval4ZoneCom;
    }

    public static void setInterval4ZoneCom(int interval4ZoneCom) {
        HomepageAction.interval4ZoneCom = interval4ZoneCom;
    }

    public static void setInterval(int interval) {
        HomepageAction.interval = interval;
    }

    public Long getHomePageEntityId() {
        return homePageEntityId;
    }

    public void setHomePageEntityId(Long homePageEntityId) {
        this.homePageEntityId = homePageEntityId;
    }

    /**
     * Returns a copy, and an empty array when none was bound; validatePortalIds reads the field
     * directly and so still sees null.
     */
    public String[] getPortalIds() {
        if (null != portalIds) {
            return portalIds.clone();
        }

        return new String[0];
    }

    /**
     * Keeps a copy of the bound array, or null, which validatePortalIds rejects.
     */
    public void setPortalIds(String[] portalIds) {
        if (null != portalIds) {
            this.portalIds = portalIds.clone();
        } else {
            this.portalIds = null;
        }
    }

    /**
     * Returns a copy, or an empty array when none was bound; validateIds checks the field itself,
     * which stays null in that case.
     */
    public Long[] getIds() {
        if (null != ids) {
            return ids.clone();
        }

        return new Long[0];
    }

    public void setIds(Long[] ids) {
        if (null != ids) {
            this.ids = ids.clone();
        } else {
            this.ids = null;
        }
    }

   public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<VSMPlot> getVsmPlotList() {
        return vsmPlotList;
    }

    public void setVsmPlotList(
            List<VSMPlot> vsmPlotList) {
        this.vsmPlotList = vsmPlotList;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public Boolean getIsSnap() {
        return isSnap;
    }

    public void setIsSnap(Boolean isSnap) {
        this.isSnap = isSnap;
    }

    public List<HomePagePortalForm> getListHomePagePortal() {
        return listHomePagePortal;
    }

    public void setListHomePagePortal(
            List<HomePagePortalForm> listHomePagePortal) {
        this.listHomePagePortal = listHomePagePortal;
    }

    public List<HomePageView> getHomePageList() {
        return homePageList;
    }

    public void setHomePageList(
            List<HomePageView> homePageList) {
        this.homePageList = homePageList;
    }

    public List<AticDevice> getFirewallList() {
        return firewallList;
    }

    public void setFirewallList(List<AticDevice> firewallList) {
        this.firewallList = firewallList;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getDefDeviceName() {
        return defDeviceName;
    }

    public void setDefDeviceName(String defDeviceName) {
        this.defDeviceName = defDeviceName;
    }

    public String getDefDeviceId() {
        return defDeviceId;
    }

    public void setDefDeviceId(String defDeviceId) {
        this.defDeviceId = defDeviceId;
    }

    public List<LangPair> getIfDeviceList() {
        return ifDeviceList;
    }

    public void setIfDeviceList(List<LangPair> ifDeviceList) {
        this.ifDeviceList = ifDeviceList;
    }

    public String getAllQueryDisplay() {
        return allQueryDisplay;
    }

    public void setAllQueryDisplay(String allQueryDisplay) {
        this.allQueryDisplay = allQueryDisplay;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public List<LangPair> getIfList() {
        return ifList;
    }

	// setter and getter
	public void setIfList(List<LangPair> ifList) {
		this.ifList = ifList;
	}

	public int getFlowTypeValue() {
		return flowTypeValue;
	}

	public void setFlowTypeValue(int flowTypeValue) {
		this.flowTypeValue = flowTypeValue;
	}

	public int getIfIndex() {
		return ifIndex;
	}

	public void setIfIndex(int ifIndex) {
		this.ifIndex = ifIndex;
	}

	public int getFlowUnitValue() {
		return flowUnitValue;
	}

	public void setFlowUnitValue(int flowUnitValue) {
		this.flowUnitValue = flowUnitValue;
	}

	public String getIfName() {
		return ifName;
	}

	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	public String getZoneDeviceId() {
		return zoneDeviceId;
	}

	public void setZoneDeviceId(String zoneDeviceId) {
		this.zoneDeviceId = zoneDeviceId;
	}

	public String getSecReportIp() {
		return secReportIp;
	}

	public void setSecReportIp(String secReportIp) {
		this.secReportIp = secReportIp;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public int getFlowType4Interval() {
		return flowType4Interval;
	}

	public void setFlowType4Interval(int flowType4Interval) {
		this.flowType4Interval = flowType4Interval;
	}

	/**
	 * The same copy-in, copy-out handling is used for ifNames, deviceIps, zoneIds and flowTypes;
	 * their validators check the fields directly.
	 */
	public String[] getIfNames() {
		if (null != ifNames) {
			return (String[]) ifNames.clone();
		} else {
			return new String[0];
		}
	}

	public void setIfNames(String[] ifNames) {
		if (null != ifNames) {
			this.ifNames = (String[]) ifNames.clone();
		} else {
			this.ifNames = null;
		}
	}

	public String[] getDeviceIps() {
		if (null != deviceIps) {
			return (String[]) deviceIps.clone();
		} else {
			return new String[0];
		}
	}

	public void setDeviceIps(String[] deviceIps) {
		if (null != deviceIps) {
			this.deviceIps = (String[]) deviceIps.clone();
		} else {
			this.deviceIps = null;
		}
	}

	public Long[] getZoneIds() {
		if (null != zoneIds) {
			return (Long[]) zoneIds.clone();
		} else {
			return new Long[0];
		}
	}

	public void setZoneIds(Long[] zoneIds) {
		if (null != zoneIds) {
			this.zoneIds = (Long[]) zoneIds.clone();
		} else {
			this.zoneIds = null;
		}
	}

	public Integer[] getFlowTypes() {
		if (null != flowTypes) {
			return flowTypes.clone();
		} else {
			return new Integer[0];
		}
	}

	public void setFlowTypes(Integer[] flowTypes) {
		if (null != flowTypes) {
			this.flowTypes = flowTypes.clone();
		} else {
			this.flowTypes = null;
		}
	}

	public int getPortalNum() {
		return portalNum;
	}

	public void setPortalNum(int portalNum) {
		this.portalNum = portalNum;
	}

	public String getPasscode() {
		return passcode;
	}

	public void setPasscode(String passcode) {
		this.passcode = passcode;
	}

	public String getCurrentPassCode() {
		return currentPassCode;
	}

	public void setCurrentPassCode(String currentPassCode) {
		this.currentPassCode = currentPassCode;
	}

	public int getAlarmType() {
		return alarmType;
	}

	public void setAlarmType(int alarmType) {
		this.alarmType = alarmType;
	}

	public Long getAlarmZoneId() {
		return alarmZoneId;
	}

	public void setAlarmZoneId(Long alarmZoneId) {
		this.alarmZoneId = alarmZoneId;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public int getTopnTypeValue() {
		return topnTypeValue;
	}

	public void setTopnTypeValue(int topnTypeValue) {
		this.topnTypeValue = topnTypeValue;
	}

	public String getTopnDeviceId() {
		return topnDeviceId;
	}

	public void setTopnDeviceId(String topnDeviceId) {
		this.topnDeviceId = topnDeviceId;
	}

	public Long getTopnZoneId() {
		return topnZoneId;
	}

	public void setTopnZoneId(Long topnZoneId) {
		this.topnZoneId = topnZoneId;
	}

	public int getInOrDropValue() {
		return inOrDropValue;
	}

	public void setInOrDropValue(int inOrDropValue) {
		this.inOrDropValue = inOrDropValue;
	}

	public List<LangPair> getTopnDeviceList() {
		return topnDeviceList;
	}

	public void setTopnDeviceList(List<LangPair> topnDeviceList) {
		this.topnDeviceList = topnDeviceList;
	}

	public int getRefreshButtonState() {
		return refreshButtonState;
	}

	public void setRefreshButtonState(int refreshButtonState) {
		this.refreshButtonState = refreshButtonState;
	}

	public int getStatisticTypeValue() {
		return statisticTypeValue;
	}

	public void setStatisticTypeValue(int statisticTypeValue) {
		this.statisticTypeValue = statisticTypeValue;
	}

	public static double getSingleCpuOf8000() {
		return singleCpuOf8000;
	}

	/**
	 * Static setter that readDevConfFile calls for both per-CPU values; the values are shared by
	 * every instance.
	 */
	public static void setSingleCpuOf8000(double singleCpuOf8000) {
		HomepageAction.singleCpuOf8000 = singleCpuOf8000;
	}

	public static double getSingleCpuOf1600() {
		return singleCpuOf1600;
	}

	public static void setSingleCpuOf1600(double singleCpuOf1600) {
		HomepageAction.singleCpuOf1600 = singleCpuOf1600;
	}

	public List<AticDevice> getAntiDDoSDeviceList() {
		return antiDDoSDeviceList;
	}

	public void setAntiDDoSDeviceList(List<AticDevice> antiDDoSDeviceList) {
		this.antiDDoSDeviceList = antiDDoSDeviceList;
	}

	public String getDefDevName4DevMonitor() {
		return defDevName4DevMonitor;
	}

	public void setDefDevName4DevMonitor(String defDevName4DevMonitor) {
		this.defDevName4DevMonitor = defDevName4DevMonitor;
	}

	public String getDefDevId4DevMonitor() {
		return defDevId4DevMonitor;
	}

	public void setDefDevId4DevMonitor(String defDevId4DevMonitor) {
		this.defDevId4DevMonitor = defDevId4DevMonitor;
	}

	public Long getDevId4DevMonitor() {
		return devId4DevMonitor;
	}

	public void setDevId4DevMonitor(Long devId4DevMonitor) {
		this.devId4DevMonitor = devId4DevMonitor;
	}

	public List<LangPair> getDevList4DevMonitor() {
		return devList4DevMonitor;
	}

	public void setDevList4DevMonitor(List<LangPair> devList4DevMonitor) {
		this.devList4DevMonitor = devList4DevMonitor;
	}

	public List<LangPair> getDDoSList4SecReport() {
		return ddosList4SecReport;
	}

	public void setDDoSList4SecReport(List<LangPair> dDoSList4SecReport) {
		ddosList4SecReport = dDoSList4SecReport;
	}

	public String getDevId4SecReport() {
		return devId4SecReport;
	}

	public void setDevId4SecReport(String devId4SecReport) {
		this.devId4SecReport = devId4SecReport;
	}

	public int getDirectionValue() {
		return directionValue;
	}

	public void setDirectionValue(int directionValue) {
		this.directionValue = directionValue;
	}

	public String getIsSupportOutboundStr() {
		return isSupportOutboundStr;
	}

	public void setIsSupportOutboundStr(String isSupportOutboundStr) {
		this.isSupportOutboundStr = isSupportOutboundStr;
	}

	public int getStatisticType4IpTopn() {
		return statisticType4IpTopn;
	}

	public void setStatisticType4IpTopn(int statisticType4IpTopn) {
		this.statisticType4IpTopn = statisticType4IpTopn;
	}

	public int getTopnNum() {
		return topnNum;
	}

	public void setTopnNum(int topnNum) {
		this.topnNum = topnNum;
	}

	public IHomePageService getHomePageService() {
		return homePageService;
	}

	/**
	 * Injection point for the entry service, which nearly every action and builder in this class
	 * calls.
	 */
	public void setHomePageService(IHomePageService homePageService) {
		this.homePageService = homePageService;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public ILicenseOutboundService getLicenseOutboundService() {
		return licenseOutboundService;
	}

	public void setLicenseOutboundService(ILicenseOutboundService licenseOutboundService) {
		this.licenseOutboundService = licenseOutboundService;
	}

	public IZoneService getZoneService() {
		return zoneService;
	}

	public void setZoneService(IZoneService zoneService) {
		this.zoneService = zoneService;
	}

	public ICollectorService getCollectorService() {
		return collectorService;
	}

	public void setCollectorService(ICollectorService collectorService) {
		this.collectorService = collectorService;
	}

	public ICollectorDeviceService getCollectorDeviceService() {
		return collectorDeviceService;
	}

	public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService) {
		this.collectorDeviceService = collectorDeviceService;
	}

	public IDevIfTrafficService getDevIfTrafficService() {
		return devIfTrafficService;
	}

	public void setDevIfTrafficService(IDevIfTrafficService devIfTrafficService) {
		this.devIfTrafficService = devIfTrafficService;
	}

	public DataSourceStub getDataSourceStub() {
		return dataSourceStub;
	}

	public void setDataSourceStub(DataSourceStub dataSourceStub) {
		this.dataSourceStub = dataSourceStub;
	}

	public IDivertTacticsService getDivertTacticsService() {
		return divertTacticsService;
	}

	public void setDivertTacticsService(IDivertTacticsService divertTacticsService) {
		this.divertTacticsService = divertTacticsService;
	}

	public String getStatisticalDimensionTypeValue() {
		return statisticalDimensionTypeValue;
	}

	public void setStatisticalDimensionTypeValue(String statisticalDimensionTypeValue) {
		this.statisticalDimensionTypeValue = statisticalDimensionTypeValue;
	}

	public String getStatisticalDimensionType() {
		return statisticalDimensionType;
	}

	public void setStatisticalDimensionType(String statisticalDimensionType) {
		this.statisticalDimensionType = statisticalDimensionType;
	}

	public IFilterService getFilterService() {
		return filterService;
	}

	public void setFilterService(IFilterService filterService) {
		this.filterService = filterService;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public int getNewOrCurConnValue() {
		return newOrCurConnValue;
	}

	public void setNewOrCurConnValue(int newOrCurConnValue) {
		this.newOrCurConnValue = newOrCurConnValue;
	}

	public int getProtocolValue() {
		return protocolValue;
	}

	public void setProtocolValue(int protocolValue) {
		this.protocolValue = protocolValue;
	}

	public INpFilterService getNpFilterService() {
		return npFilterService;
	}

	public void setNpFilterService(INpFilterService npFilterService) {
		this.npFilterService = npFilterService;
	}
}
