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
	 * Sentinel parameter strings "-1" and "-2".
	 */
	private static final String PARA_ONE = "-1";

	private static final String PARA_TWO = "-2";

	
	/** 检测 **/
	private Boolean isSnap = false;

	private String image;

	private transient List<VSMPlot> vsmPlotList;

	private String requestType;

	private List<HomePagePortalForm> listHomePagePortal;

	private transient List<HomePageView> homePageList;
	/** 显示的当前图片码 */
	private String currentPassCode;
	/** 验证码 */
	private String passcode;

	/** 统计图显示类型 */
	private int flowType4Interval;
	/** 首页展示实体个数 */
	private int portalNum;

	private Long zoneId;

	private String defDeviceName;

	private String defDeviceId;

	private List<LangPair> ifDeviceList;

	private String defDevName4DevMonitor;

	private String defDevId4DevMonitor;

	private Long devId4DevMonitor;

	private List<LangPair> devList4DevMonitor;

	private List<LangPair> ddosList4SecReport;

	private String devId4SecReport;

	private List<LangPair> topnDeviceList;

	private String allQueryDisplay;

	/** 选择的设备ID */
	private Long deviceId;

	private List<LangPair> ifList;

	private int pageMaxNum = 25;

	private int topNValue = 10;

	private int flowTypeValue;

	private int directionValue;

	/** 告警的ZoneId **/
	private Long alarmZoneId;

	/** 端口索引 */
	private int ifIndex;

	/** 端口名称 */
	private String ifName;

	private String zoneDeviceId;

	private String zoneIp;

	private String secReportIp;

	private Long topnZoneId;

	private String topnDeviceId;
	/** 设备Flow单位 */
	private int flowUnitValue;
	/** TopN类型 */
	private int topnTypeValue;

	private int statisticTypeValue;

	private int inOrDropValue;

	private int newOrCurConnValue;
	/** 统计维度 */
	private String statisticalDimensionType;
	/** 统计维度选择类型名称 */
	private String statisticalDimensionTypeValue = "";

	private int protocolValue;
	/** 告警设备类型 */
	private int alarmType;
	/** 告警安全等级 */
	private int severity;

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

	private static int interval4ZoneCom = 70000;

	private static int faultNum = 10;

	private static int alarmDdosValue = 6;

	private static int alarmOtherValue = -1;

	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

	private static double defaultCpu = 15;

	private static double singleCpuOf8000;
	private static double singleCpuOf1600;

	private static Properties config = new Properties();

	/** 防火墙设备列表 */
	List<AticDevice> firewallList;

	/** AntiDDoS设备列表 */
	List<AticDevice> antiDDoSDeviceList;

	private boolean isSupportOutbound;

	private String isSupportOutboundStr;

	private int statisticType4IpTopn;

	private int topnNum = 10;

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
	 * Per-thread flag. It is transient and rebuilt only at construction, so a deserialized
	 * instance holds null here.
	 */
	private transient ThreadLocal<Boolean> threadLocal = new ThreadLocal<Boolean>();

	static {
		// Chart series colours as "r,g,b" strings, used in list order.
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
		User currentUser = null;
		try {
			currentUser = (User) getSession().getAttribute("currentUser");
			boolean hasAttackReport = false;
			// flowType 6 marks the attack (abnormal-condition monitoring) portlet. Each user
			// should own exactly one, so it is created on the first visit and reused afterwards.
			List<HomePageEntityForm> attackReport = homePageService.getHomePageEntityByFlowType(6);
			if (null != attackReport && !attackReport.isEmpty()) {
				for (HomePageEntityForm homePageEntityForm : attackReport) {
					// getUserID() is compared with ==, which matches values for primitives. If a
					// missing session user makes currentUser null, the resulting exception is
					// caught and logged below, and the page still renders.
					if (homePageEntityForm.getUserId() == currentUser.getUserID()) {
						hasAttackReport = true;
						homePageEntityForm.setIsAbnormalConditionMonitoring("true");
						break;
					}
				}
			}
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

		listHomePagePortal = homePageService.getAllPortal(createQueryMap());
		for (HomePagePortalForm homePagePortalForm : listHomePagePortal) {
			HomePageEntityForm homePageEntityForm = homePageService.findById(homePagePortalForm.getHomePageEntityId(),
					createQueryMap());
			// A portal whose entity is gone is skipped, so its URL and title stay unset.
			if (null == homePageEntityForm) {
				logger.error("HomePageEntityForm is null, HomePagePortalForm id = " + homePagePortalForm.getHomePageEntityId());
				continue;
			}
			String parameter = getHomePagePara(homePageEntityForm, "portal");
			if (homePageEntityForm.getFlowType() == 6) {
				homePagePortalForm.setIsAbnormalConditionMonitoring("true");
			}
			homePagePortalForm.setTitle(parameter);
			// A null topnType is sent as 0. statisticType4IpTopn falls back to 1 unless the stored
			// value is positive, and topnNum falls back to topNValue (10) when unset.
			int topnType = null == homePageEntityForm.getTopnType() ? 0 : homePageEntityForm.getTopnType();
			statisticType4IpTopn = 1;
			if (null != homePageEntityForm.getStatisticType() && homePageEntityForm.getStatisticType() > 0) {
				statisticType4IpTopn = homePageEntityForm.getStatisticType();
			}
			// topnNum is an instance field overwritten inside the loop, so after it ends it holds
			// the value of the last portal processed.
			topnNum = null != homePageEntityForm.getTopnNum() ? homePageEntityForm.getTopnNum() : topNValue;
			// All display settings travel as query parameters so each portlet frame can load its
			// report on its own. portalNum is the total portal count, not this portal's position.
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

		// The unit suffix is added only for the "list" view and never for alarm monitoring
		// (flowType 3), where flowUnit holds the alarm severity rather than a traffic unit.
		if (type.equalsIgnoreCase("list") && null != homePageEntityForm.getFlowUnit() && 3 != homePageEntityForm.getFlowType()) {
			String unit = getUnitStr(homePageEntityForm.getFlowUnit());
			parameter += getText("atic.analysis.common.unit") + unit + "; ";
		}

		if (2 == homePageEntityForm.getFlowType() && null != homePageEntityForm.getProtocol()) {
			parameter += getText("atic.bis.datastat.flowcompare.label.protocol") + getText("atic.public.punctuation.colon")
					+ getProtocolStr(homePageEntityForm.getProtocol(), false) + "; ";

		}

		parameter = parameter.trim();
		if (AticUtil.isNull(parameter)) {
			return "";
		} else {
			// The trim above removes the trailing space of the last "; " separator, so this cuts
			// the final ';'. Example: "Zone: A; Unit: Mbps; " trims to "Zone: A; Unit: Mbps;" and
			// returns "Zone: A; Unit: Mbps". An empty or blank result returns "" instead, so
			// substring never sees length 0.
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
		if (type.equalsIgnoreCase("list")) {

			if (null != homePageEntityForm.getDeviceType()) {
				String alarmTypeStr = getAlarmTypeStr(homePageEntityForm.getDeviceType());
				parameter += getText("atic.homepage.common.alarmType") + getText("atic.public.punctuation.colon") + " "
						+ alarmTypeStr + "; ";
			}

			// getDeviceType() is unboxed here, so a null device type throws, even though the check
			// above tolerates null. Only deviceType 1 shows a zone; zoneId 0 means all zones, and
			// a negative zoneId adds nothing.
			if (1 == homePageEntityForm.getDeviceType() && null != homePageEntityForm.getZoneId()) {
				if (homePageEntityForm.getZoneId() > 0) {
					String zoneName = processZoneName(homePageEntityForm);
					parameter += getText("atic.analysis.common.zone") + zoneName + "; ";
				} else if (0 == homePageEntityForm.getZoneId()) {
					parameter += getText("atic.analysis.common.zone") + getText("atic.analysis.common.all") + "; ";
				}
			}
           
			if (null != homePageEntityForm.getFlowUnit()) {
				// For alarm monitoring entities the flowUnit field is read as a severity level,
				// not a unit.
				String severityStr = getAlarmSeverity(homePageEntityForm.getFlowUnit());
				parameter += getText("atic.homepage.common.severity") + getText("atic.public.punctuation.colon") + severityStr + "; ";
			}
				
		} else {

			// In the portal view, deviceType 1 shows only the zone and every other type shows only
			// the alarm type, which keeps portal titles shorter than the list text.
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
			String topnTypeStr = getTopnTypeStr(homePageEntityForm.getTopnType());
			parameter += topnTypeStr + "; ";
		}

		// IP
		if (!AticUtil.isNull(homePageEntityForm.getZoneIp())) {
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
		parameter += processDirectionPara(homePageEntityForm);

		// TopN Num
		parameter += processTopnNum4IpTopN(homePageEntityForm);

		return parameter;
	}

	private String processTopnNum4IpTopN(HomePageEntityForm homePageEntityForm) {
		String parameter = "";
		// The "Top N" text is added only for TopN entities (flowType 5) whose topnType is 2.
		// Unboxing throws if topnType is null on such an entity.
		if (5 == homePageEntityForm.getFlowType() && 2 == homePageEntityForm.getTopnType()) {
			parameter = "Top " + homePageEntityForm.getTopnNum() + "; ";
		}
		return parameter;
	}

	private String processDirectionPara(HomePageEntityForm homePageEntityForm) {
		String parameter = "";
		// The license is queried again on every call and the result is stored in the instance
		// field, so a page that builds several titles asks once per entity. Direction text appears
		// only when outbound is licensed and direction is positive.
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
		// A null zoneId and zoneId 0 both mean all zones and need no lookup.
		if (null == homePageEntityForm.getZoneId() || 0 == homePageEntityForm.getZoneId()) {
			return getText("atic.analysis.common.all");
		}
		ZoneInfoForm zoneForm = zoneService.getById(homePageEntityForm.getZoneId());
		String zoneName = "";
		// A missing zone, or one with an empty description, is shown as the unknown-zone label
		// followed by the numeric id, for example "...42" for zoneId 42. A null description is
		// returned as is.
		if (null == zoneForm || "".equals(zoneForm.getZoneDesc())) {
			zoneName = getText("atic.analysis.common.unknownZone") + homePageEntityForm.getZoneId();
		} else {
			zoneName = zoneForm.getZoneDesc();
		}
		return zoneName;
	}
}
