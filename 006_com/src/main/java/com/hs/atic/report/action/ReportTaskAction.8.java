package com.hs.atic.report.action;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.report.model.DeviceListForm;
import com.hs.atic.report.model.ReportFileType;
import com.hs.atic.report.model.TaskScheduleForm;
import com.hs.atic.report.model.TaskWeekForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.opensymphony.xwork2.ActionContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/*
 * Form fields of the report task action, their accessors, and the validation
 * helpers for report IDs, top-N values, batch task names, dates and e-mail
 * addresses.
 */
public class ReportTaskAction extends BaseAction {

	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	private String queryContent;
	private transient List<TaskScheduleForm> taskScheduleList;
	private transient List<DeviceListForm> zoneDeviceList;
	private transient DeviceListForm deviceListForm;
	private String taskSchedule;
	private String taskState;
	private transient List<ReportFileType> reportFileTypeList;
	private List<DeviceListForm> initDeviceList;
	private String defaultDevice;
	private String defaultDeviceId;
	private transient TaskWeekForm taskWeekForm;

	private String synthesisReportType;
	private String systemDeviceId;      //system设备
	private String zoneDeviceId;        //zone设备

	private String systemDeviceName;
	private String zoneDeviceName;

	private String directionSystem;
	private String directionZone;

	private String systemReportIds;
	private String zoneReportIds;

	private String systemTopNValues;
	private String zoneTopNValues;

	private String deviceType;

	private Long zoneId;

	private String batchTaskName; //报告名称，多个中间使用","隔开

	private String systemReportIdTopNs;
	private String zoneReportIdTopNs;
	private String defaultDeviceName;
	private List<LangPair> taskScheduleData;

	/**
	 * The e-mail info service is taken once when the action is created and can be replaced through
	 * the setter.
	 */
	private transient IReportEmailInfoService reportEmailInfoService = ReportAnalysisUtil
			.getReportEmailInfoService();

	private String systemEmailInfo;
	private String otherEmailInfo;
	private int checkZoneEmail;
	private int checkOtherEmail;
	private String reportType;
	private Boolean zoneReportEnable;
	private Boolean systemReportEnable;
	private String dateStartTime;
	private String dateEndTime;
	private String scheduleType;
	private String startDate;
	private String endDate;
	private String[] logId;

	public TaskWeekForm getTaskWeekForm() {
		return taskWeekForm;
	}

	public void setTaskWeekForm(TaskWeekForm taskWeekForm) {
		this.taskWeekForm = taskWeekForm;
	}

	public String getTaskSchedule() {
		return taskSchedule;
	}

	public void setTaskSchedule(String taskSchedule) {
		this.taskSchedule = taskSchedule;
	}

	public String getTaskState() {
		return taskState;
	}

	public void setTaskState(String taskState) {
		this.taskState = taskState;
	}

	public String getQueryContent() {
		return queryContent;
	}

	public void setQueryContent(String queryContent) {
		this.queryContent = queryContent;
	}

	public List<TaskScheduleForm> getTaskScheduleList() {
		return taskScheduleList;
	}

	public void setTaskScheduleList(List<TaskScheduleForm> taskScheduleList) {
		this.taskScheduleList = taskScheduleList;
	}

	public List<ReportFileType> getReportFileTypeList() {
		return reportFileTypeList;
	}

	public void setReportFileTypeList(List<ReportFileType> reportFileTypeList) {
		this.reportFileTypeList = reportFileTypeList;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getSynthesisReportType() {
		return synthesisReportType;
	}

	public void setSynthesisReportType(String synthesisReportType) {
		this.synthesisReportType = synthesisReportType;
	}

	public String getSystemDeviceId() {
		return systemDeviceId;
	}

	public void setSystemDeviceId(String systemDeviceId) {
		this.systemDeviceId = systemDeviceId;
	}

	public String getZoneDeviceId() {
		return zoneDeviceId;
	}

	public void setZoneDeviceId(String zoneDeviceId) {
		this.zoneDeviceId = zoneDeviceId;
	}

	public String getSystemDeviceName() {
		return systemDeviceName;
	}

	public void setSystemDeviceName(String systemDeviceName) {
		this.systemDeviceName = systemDeviceName;
	}

	public String getZoneDeviceName() {
		return zoneDeviceName;
	}

	public void setZoneDeviceName(String zoneDeviceName) {
		this.zoneDeviceName = zoneDeviceName;
	}

	public String getSystemReportIds() {
		return systemReportIds;
	}

	public void setSystemReportIds(String systemReportIds) {
		this.systemReportIds = systemReportIds;
	}

	public String getZoneReportIds() {
		return zoneReportIds;
	}

	public void setZoneReportIds(String zoneReportIds) {
		this.zoneReportIds = zoneReportIds;
	}

	public String getSystemTopNValues() {
		return systemTopNValues;
	}

	public void setSystemTopNValues(String systemTopNValues) {
		this.systemTopNValues = systemTopNValues;
	}

	public String getZoneTopNValues() {
		return zoneTopNValues;
	}

	public void setZoneTopNValues(String zoneTopNValues) {
		this.zoneTopNValues = zoneTopNValues;
	}

	public String getSystemReportIdTopNs() {
		return systemReportIdTopNs;
	}

	public void setSystemReportIdTopNs(String systemReportIdTopNs) {
		this.systemReportIdTopNs = systemReportIdTopNs;
	}

	public String getZoneReportIdTopNs() {
		return zoneReportIdTopNs;
	}

	public void setZoneReportIdTopNs(String zoneReportIdTopNs) {
		this.zoneReportIdTopNs = zoneReportIdTopNs;
	}

	public String getDefaultDeviceName() {
		return defaultDeviceName;
	}

	public void setDefaultDeviceName(String defaultDeviceName) {
		this.defaultDeviceName = defaultDeviceName;
	}

	public List<LangPair> getTaskScheduleData() {
		return taskScheduleData;
	}

	public void setTaskScheduleData(List<LangPair> taskScheduleData) {
		this.taskScheduleData = taskScheduleData;
	}

	public String getSystemEmailInfo() {
		return systemEmailInfo;
	}

	public void setSystemEmailInfo(String systemEmailInfo) {
		this.systemEmailInfo = systemEmailInfo;
	}

	public String getOtherEmailInfo() {
		return otherEmailInfo;
	}

	public void setOtherEmailInfo(String otherEmailInfo) {
		this.otherEmailInfo = otherEmailInfo;
	}

	public int getCheckZoneEmail() {
		return checkZoneEmail;
	}

	public void setCheckZoneEmail(int checkZoneEmail) {
		this.checkZoneEmail = checkZoneEmail;
	}

	public int getCheckOtherEmail() {
		return checkOtherEmail;
	}

	public void setCheckOtherEmail(int checkOtherEmail) {
		this.checkOtherEmail = checkOtherEmail;
	}

	public String getBatchTaskName() {
		return batchTaskName;
	}

	public void setBatchTaskName(String batchTaskName) {
		this.batchTaskName = batchTaskName;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public Boolean getZoneReportEnable() {
		return zoneReportEnable;
	}

	public void setZoneReportEnable(Boolean zoneReportEnable) {
		this.zoneReportEnable = zoneReportEnable;
	}

	public Boolean getSystemReportEnable() {
		return systemReportEnable;
	}

	public void setSystemReportEnable(Boolean systemReportEnable) {
		this.systemReportEnable = systemReportEnable;
	}

	public String getDateStartTime() {
		return dateStartTime;
	}

	public void setDateStartTime(String dateStartTime) {
		this.dateStartTime = dateStartTime;
	}

	public String getDateEndTime() {
		return dateEndTime;
	}

	public void setDateEndTime(String dateEndTime) {
		this.dateEndTime = dateEndTime;
	}

	public String getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(String scheduleType) {
		this.scheduleType = scheduleType;
	}

	public List<DeviceListForm> getZoneDeviceList() {
		return zoneDeviceList;
	}

	public void setZoneDeviceList(List<DeviceListForm> zoneDeviceList) {
		this.zoneDeviceList = zoneDeviceList;
	}

	public DeviceListForm getDeviceListForm() {
		return deviceListForm;
	}

	public void setDeviceListForm(DeviceListForm deviceListForm) {
		this.deviceListForm = deviceListForm;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * A copy is returned so callers cannot change the stored array, and null is turned into an
	 * empty array.
	 */
	public String[] getLogId() {
		if (null != logId) {
			return (String[]) logId.clone();
		}
		return new String[0];
	}

	/**
	 * The incoming array is copied so later changes by the caller do not reach this action; null
	 * stays null.
	 */
	public void setLogId(String[] logId) {
		if (null != logId) {
			this.logId = (String[]) logId.clone();
		} else {
			this.logId = null;
		}
	}

	public IReportEmailInfoService getReportEmailInfoService() {
		return reportEmailInfoService;
	}

	public void setReportEmailInfoService(
			IReportEmailInfoService reportEmailInfoService) {
		this.reportEmailInfoService = reportEmailInfoService;
	}

	public boolean validateSystemReportIds() {

		String[] allReports = { "AttackDisCount",
				"FluxCompareBPS", "AttackTrend",
				"AbnormalOrAttackTopN",
				"AttackEventTopN", "FlowTopN",
				"ConnCompare", "IpLocationTopN" };
		ArrayList<String> allReportsList = new ArrayList<String>(
				Arrays.asList(allReports));
		if (AticUtil.isNullForVpn(systemReportIds)) {
			return true;
		} else {
			// the last character is a trailing separator and is dropped
			String[] testReports = systemReportIds.substring(0,
					systemReportIds.length() - 1).split(",");
			if (testReports.length == 0 || testReports.length > 100) { //如果为空或大于100，则返回false
				return false;
			}
			// Every submitted id must appear in the fixed list; duplicates are allowed, and order
			// does not matter.
			return allReportsList.containsAll(new ArrayList<String>(Arrays
					.asList(testReports)));
		}

	}

	public boolean validateSystemTopNValues() {
		String[] reportValue0 = { "AttackDisCount",
				"FluxCompareBPS", "AttackTrend",
				"ConnCompare" };
		String[] reportValue50 = { "AbnormalOrAttackTopN",
				"AttackEventTopN", "FlowTopN",
				"IpLocationTopN" };

		if (AticUtil.isNullForVpn(systemReportIds)) {
			return true;
		}
		// The name list is split with the same trailing-separator rule as validateSystemReportIds,
		// so both strings need a final ",".
		String[] testReportNames = systemReportIds.substring(0,
				systemReportIds.length() - 1).split(",");
		if (testReportNames.length == 0 || testReportNames.length > 100) { //如果为空或大于100，则返回false
			return false;
		}
		// Once report ids are present, a missing top-N string is an error rather than a pass.
		if (AticUtil.isNull(systemTopNValues)) {
			return false;
		} else {
			String[] testTopNValuess = systemTopNValues.substring(0,
					systemTopNValues.length() - 1).split(",");
			if (testTopNValuess.length == 0 || testTopNValuess.length > 100) {
				return false;
			}
			// Names and values are paired by position, so "FlowTopN,AttackTrend," needs values
			// like "10,0," in the same order.
			if (testReportNames.length != testTopNValuess.length) {
				return false;
			}
			Integer testReportTopN = 0;
			// A report named twice keeps only its last value here, since later puts overwrite
			// earlier ones.
			Map<String, Integer> map = new HashMap<String, Integer>();
			for (int i = 0; i < testReportNames.length; i++) {
				try {
					map.put(testReportNames[i],
							Integer.valueOf(testTopNValuess[i]));
				} catch (NumberFormatException e) {
					logger.error("Integer format is error");
					return false;
				}
			}

			// Chart-style reports carry no top-N, so their value must be exactly 0; reports absent
			// from the map are skipped.
			for (String keyStr : reportValue0) {
				testReportTopN = map.get(keyStr);
				if (null != testReportTopN && testReportTopN != 0) {
					return false;
				}
			}

			// Ranking reports accept a top-N from 1 to 50 inclusive, so 0 or 51 is rejected.
			for (String keyStr : reportValue50) {
				testReportTopN = map.get(keyStr);
				if (null != testReportTopN && (testReportTopN < 1 || testReportTopN > 50)) {
					return false;
				}
			}

		}
		return true;
	}

	public boolean validateZoneReportIds() {
		String[] allReports = { "AttackDisCount",
				"FluxCompareBPS", "AttackTrend",
				"AbnormalOrAttackTopN",
				"AttackEventTopN", "FlowTopN",
				"ConnCompare", "IpLocationTopN" };
		ArrayList<String> allReportsList = new ArrayList<String>(
				Arrays.asList(allReports));
		if (AticUtil.isNullForVpn(zoneReportIds)) {
			return true;
		} else {
			// Same trailing-separator rule as the system list: the final character is removed
			// before splitting on ",".
			String[] testReports = zoneReportIds.substring(0,
					zoneReportIds.length() - 1).split(",");
			if (testReports.length == 0 || testReports.length > 100) { //如果为空或大于100，则返回false
				return false;
			}
			return allReportsList.containsAll(new ArrayList<String>(Arrays
					.asList(testReports)));
		}
	}

	public boolean validateZoneTopNValues() {
		String[] reportValue0 = { "AttackDisCount",
				"FluxCompareBPS", "AttackTrend",
				"ConnCompare" };
		String[] reportValue50 = { "AbnormalOrAttackTopN",
				"AttackEventTopN", "FlowTopN",
				"IpLocationTopN" };

		if (AticUtil.isNullForVpn(zoneReportIds)) {
			return true;
		}
		// Mirrors validateSystemTopNValues, but reads the zone id and top-N strings.
		String[] testReportNames = zoneReportIds.substring(0,
				zoneReportIds.length() - 1).split(",");
		if (testReportNames.length == 0 || testReportNames.length > 100) { //如果为空或大于100，则返回false
			return false;
		}
		if (AticUtil.isNull(zoneTopNValues)) {
			return false;
		} else {
			String[] testTopNValuess = zoneTopNValues.substring(0,
					zoneTopNValues.length() - 1).split(",");
			if (testTopNValuess.length == 0 || testTopNValuess.length > 100) {
				return false;
			}
			// Zone names and values are also paired by position and must have equal counts.
			if (testReportNames.length != testTopNValuess.length) {
				return false;
			}
			Integer testReportTopN = 0;
			Map<String, Integer> map = new HashMap<String, Integer>();
			for (int i = 0; i < testReportNames.length; i++) {
				try {
					map.put(testReportNames[i],
							Integer.valueOf(testTopNValuess[i]));
				} catch (NumberFormatException e) {
					logger.error("Integer format is error");
					return false;
				}
			}

			// Zone chart-style reports must carry 0, and ranking reports 1 to 50, matching the
			// system rules.
			for (String keyStr : reportValue0) {
				testReportTopN = map.get(keyStr);
				if (null != testReportTopN && testReportTopN != 0) {
					return false;
				}
			}

			for (String keyStr : reportValue50) {
				testReportTopN = map.get(keyStr);
				if (null != testReportTopN && (testReportTopN < 1 || testReportTopN > 50)) {
					return false;
				}
			}

		}
		return true;
	}

	public boolean validateBatchBatchTaskName() {
		if (AticUtil.isNull(batchTaskName)) {
			return false;
		}
		// Unlike the id lists, task names have no trailing separator, so "a,b" gives two names.
		String[] tempName = batchTaskName.split(",");
		// More than 100 names in one batch is rejected before any name is checked.
		if (tempName.length > 100) {
			return false;
		}
		for (int i = 0; i < tempName.length; i++) {
			// The literal text "null", in any case and with surrounding spaces, is refused as a
			// name.
			if (tempName[i].trim().equalsIgnoreCase("null")) {
				return false;
			}
			// Names are trimmed before the format check, so surrounding spaces do not count
			// against them.
			if (!AticUtil.isValidReportTaskName(tempName[i].trim())) {
				return false;
			}
		}
		return true;
	}

	public boolean validateDate(String date) {
		// An empty or missing date passes; only a present value must match the full date-time
		// pattern.
		if (!(AticUtil.isNullForVpn(date))) {
			if (!(AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Addresses are separated by ";"; each one is limited to 64 characters and must match the
	 * pattern, and an empty item between two separators fails it.
	 */
	private static boolean checkEmail(String otherEmailInfo) {
		String[] each = otherEmailInfo.split(";");
		for (String tempeach : each) {
			if (tempeach.length() > 64) {
				return false;
			}
			String emailFormat = "^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$";
			if (!tempeach.matches(emailFormat)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The user is read from the "currentUser" session attribute of the current Struts request; the
	 * result may be null when that attribute is unset.
	 */
	private User getSessionUser() {
		HttpServletRequest request = (HttpServletRequest) ActionContext
				.getContext().get(
						org.apache.struts2.StrutsStatics.HTTP_REQUEST);
		User currentUser = (User) request.getSession().getAttribute(
				"currentUser");
		return currentUser;
	}

	public String getDirectionSystem() {
		return directionSystem;
	}

	public void setDirectionSystem(String directionSystem) {
		this.directionSystem = directionSystem;
	}

	public String getDirectionZone() {
		return directionZone;
	}

	public void setDirectionZone(String directionZone) {
		this.directionZone = directionZone;
	}

	public List<DeviceListForm> getInitDeviceList() {
		return initDeviceList;
	}

	public void setInitDeviceList(List<DeviceListForm> initDeviceList) {
		this.initDeviceList = initDeviceList;
	}

	public String getDefaultDevice() {
		return defaultDevice;
	}

	public void setDefaultDevice(String defaultDevice) {
		this.defaultDevice = defaultDevice;
	}

	public String getDefaultDeviceId() {
		return defaultDeviceId;
	}

	public void setDefaultDeviceId(String defaultDeviceId) {
		this.defaultDeviceId = defaultDeviceId;
	}
}
