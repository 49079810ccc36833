package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.homepage.service.IDevIfTrafficService;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.List;

/**
 * Holds the request parameters and dropdown data for the home page panels, plus the service
 * references the action calls. Each request binds its values through the setters below, so each
 * field keeps whatever value the last binding or setter gave it.
 */
public class HomepageAction extends BaseAction {

	/** 安全服务分析单板的8000th处理性能 */
	private static double singleCpuOf8000 = 0.0;

	/** 安全服务分析单板的1600th处理性能 */
	private static double singleCpuOf1600 = 0.0;

	/** 该用户的所有AT设备id */
	List<AticDevice> antiDDoSDeviceList;

	/** 存储门户配置,便于判断用户是否修改 */
	private String currentPassCode;
	
	/**用于流量统计分区、接口下拉框的级联和默认值设置*/
	private int flowType4Interval;

	/** 已配置的模板; */
	private int portalNum;

	/** 门户配置; */
	private String passcode;

	/** 测试设备默认值 */
	private String defDevName4DevMonitor;

	private String defDevId4DevMonitor;

	/** 设备监控设备id */
	private Long devId4DevMonitor;

	/** 设备监控设备名称列表 */
	private List<LangPair> devList4DevMonitor;

	/** 安全报表-设备列表 */
	private List<LangPair> ddosList4SecReport;

	/** 安全报表设备选择*/
	private String devId4SecReport;

	/** 安全事件topn设备name*/
	private List<LangPair> topnDeviceList;
	
	/** 安全报表,网管接口列表 */
	private List<LangPair> ifList;

	/** 安全报表：时间间隔下拉：流量类型*/
	private int flowTypeValue;
	
	/** 安全报表：时间间隔下拉列表：流量方向*/
	private int directionValue;

	/** 报警类型默认值 */
	private int alarmType;

	/** 报警安全域 */
	private Long alarmZoneId;

	/** 报警严重度 */
	private int severity;

	/** 接口ID */
	private int ifIndex;
	
	/** 接口名称*/
	private String ifName;
	
	private int flowUnitValue;
	
	/** 设备ip */
	private String zoneDeviceId;
	
	private String zoneIp;
	
	/** 设备ip */
	private String secReportIp;
	
	/**
	 * 安全事件TopN统计类型：接口、协议、端口、IP、安全域
	 */
	private int topnTypeValue;
	
	/** 设备Id */
	private String topnDeviceId;
	
	/** 安全域Id*/
	private Long topnZoneId;
	
	/**
	 * topn中的inbound/drop下拉值
	 */
	private int statisticTypeValue;
	
	/**
	 * 自定义流量监控：统计信息：入方向/丢包
	 */
	private int inOrDropValue;

	/**
	 * 自定义流量监控：接口数据过滤
	 */
	private int newOrCurConnValue;
	
	/**
	 * 安全事件报表：统计维度类型 本例：设备/安全域
	 */
	private String statisticalDimensionType;
	
	/**
	 * 安全事件报表：设备/安全域：name 
	 */
	private String statisticalDimensionTypeValue = "";
	
	/**
	 * 自定义流量监控：协议类型：TCP/UDP/ICMP/进出最后都有/all
	 */
	private int protocolValue;
	
	/**
	 * These four arrays are reached only through the copying accessors below. Code inside the
	 * class that reads the fields directly sees null where the getters would give an empty array.
	 */
	private Integer[] flowTypes;

	private String[] ifNames;

	private String[] deviceIps;
	
	private Long[] zoneIds;
	
	/** 安全事件报表：排序字段(orderby) */
	private String sortField;

	/** 安全事件报表：升降序(sort) */
	private String sortType;
	
	/**
	 * 设备监控页面刷新按钮状态
	 */
	private int refreshButtonState;
	
	/**
	 * 设备监控页面license对应位表示该功能是否支持出带流量监控
	 */
	private String isSupportOutboundStr;
	
	/**
	 * 安全事件Topn-host：topn TYPE
	 */
	private int statisticType4IpTopn;
	
	/**
	 * 安全事件：IP top指定多少行
	 */
	private int topnNum = 10;

	// 门户、站点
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
	 * Hands out a copy, so callers cannot change the stored names through the returned array. When
	 * nothing is stored, it returns an empty array rather than null, so callers can loop without a
	 * null check.
	 */
	public String[] getIfNames() {
		if (null != ifNames) {
			return (String[]) ifNames.clone();
		} else {
			return new String[0];
		}
	}

	/**
	 * Stores a copy, so later changes to the caller's array do not reach this object. Passing null
	 * clears the field, and the getter then reports an empty array, so null and empty look the
	 * same from outside.
	 */
	public void setIfNames(String[] ifNames) {
		if (null != ifNames) {
			this.ifNames = (String[]) ifNames.clone();
		} else {
			this.ifNames = null;
		}
	}

	/**
	 * Returns the same kind of defensive copy as getIfNames, and an empty array when no addresses
	 * are stored.
	 */
	public String[] getDeviceIps() {
		if (null != deviceIps) {
			return (String[]) deviceIps.clone();
		} else {
			return new String[0];
		}
	}

	/**
	 * Copies the incoming addresses for the same reason as setIfNames. Null clears the field.
	 */
	public void setDeviceIps(String[] deviceIps) {
		if (null != deviceIps) {
			this.deviceIps = (String[]) deviceIps.clone();
		} else {
			this.deviceIps = null;
		}
	}
	
	/**
	 * The clone is shallow, but the Long elements are immutable, so the copy is enough to keep the
	 * stored ids separate from the caller's. An empty array stands for none stored.
	 */
	public Long[] getZoneIds() {
		if (null != zoneIds) {
			return (Long[]) zoneIds.clone();
		} else {
			return new Long[0];
		}
	}

	/**
	 * Copies the incoming zone ids, and null clears the field. Keep this matched with the getter
	 * so the array never leaks out.
	 */
	public void setZoneIds(Long[] zoneIds) {
		if (null != zoneIds) {
			this.zoneIds = (Long[]) zoneIds.clone();
		} else {
			this.zoneIds = null;
		}
	}
	
	/**
	 * Integer arrays clone to the same type, so this return needs no cast, unlike the other array
	 * getters. An empty array is returned when no types are stored.
	 */
	public Integer[] getFlowTypes() {
		if (null != flowTypes) {
			return flowTypes.clone();
		} else {
			return new Integer[0];
		}
	}

	/**
	 * Copies the incoming flow types, and null clears the field.
	 */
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

	/**
	 * Keeps the stored portal value so it can be compared with passcode to tell whether the user
	 * changed it. Both are plain strings, and no comparison happens here.
	 */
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

	/**
	 * Reads the shared class-wide value, not per-instance state.
	 */
	public static double getSingleCpuOf8000() {
		return singleCpuOf8000;
	}

	/**
	 * Writes the value shared by all instances. It is static, so concurrent requests may overwrite
	 * each other's setting.
	 */
	public static void setSingleCpuOf8000(double singleCpuOf8000) {
		HomepageAction.singleCpuOf8000 = singleCpuOf8000;
	}

	/**
	 * Reads the shared class-wide value for the 1600 figure.
	 */
	public static double getSingleCpuOf1600() {
		return singleCpuOf1600;
	}

	/**
	 * Writes the shared 1600 figure. Like the 8000 setter, the change affects every instance.
	 */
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

	/**
	 * The capitalised "DD" prefix makes the JavaBean property name DDoSList4SecReport, not
	 * ddosList4SecReport, so bindings must use that spelling. The field and its accessors must be
	 * renamed together.
	 */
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
