/*
 * Serves web requests for zone traffic-baseline learning tasks in a DDoS policy module. It lists
 * and pages the tasks, and creates, starts, stops and deletes them. It shows each learned baseline
 * value next to the service's current threshold and a suggested value, and applies confirmed
 * suggestions back to the zone services before redeploying the zone policy. Request parameters are
 * bound into fields such as zoneId, studyId, studyIds, deviceIp and baseLineStudyForm, which the
 * handlers read and overwrite. Page handlers fill lists and return SUCCESS, while void handlers
 * answer with a status string or JSON through responseResult, mostly after a permission check on
 * the zone's managed object id. Times travel as "yyyy-MM-dd HH:mm:ss" strings and are compared as
 * epoch milliseconds, with 0 meaning no time set.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.BaselineMetaDataForm;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.util.BaseLineGetSuggestionValueQueryBean;
import com.hs.atic.sdk.util.TimeTransferUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.StudyResultBean;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.nfa.util.NfaClusterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.opensymphony.xwork2.ActionContext;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Handler methods share the instance fields below. baseLineStudyForm in particular is bound from
 * the request, then replaced by service lookups, then read by the logging helpers, so the order of
 * calls inside a handler matters.
 */
public class ZoneBaselineAction extends BaseAction {
	
	
	/**
	 * Orders device choices by label without regard to case. Lowercasing with Locale.ENGLISH keeps
	 * the order the same under any default locale, so a rule such as the Turkish dotted and
	 * dotless i cannot change it. Labels must be non-null.
	 */
	static Comparator<LangPair> comparator = new Comparator<LangPair>() {
		@Override
		public int compare(LangPair o1, LangPair o2) {
			return o1.getLabel().toLowerCase(Locale.ENGLISH).compareTo(
					o2.getLabel().toLowerCase(Locale.ENGLISH));
		}
	};

	private static final long serialVersionUID = 6242391611179352705L;

	private static final Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * 365 days: 365 × 86,400,000 ms = 31,536,000,000 ms. saveBaselineTask refuses a task with a
	 * defined start and end that spans longer than this.
	 */
	private static final Long ONE_YEAR_MILLIS = 31536000000L;
	/**
	 * 24 × 60 × 60 × 1000 ms. It is multiplied by the task cycle (in days) to check the minimum
	 * task length in saveBaselineTask.
	 */
	private static final Long ONE_DAY_MILLIS = 86400000L;
	// 1MB = 1024KB
	private static final int KBPS_PER_MBPS = 1024;
	// 1GB = 1024MB
	private static final int KBPS_PER_GBPS = 1024 * 1024;

	private static final String POLICY_ITEM_PREFIX = "com.hs.vsm.secservice.ddos.policy.baseline.";

	/**
	 * Policy keys kept for devices of type 1 when outbound (direction 2) baseline rows are
	 * filtered. The static block fills it once, and afterwards it is only read.
	 */
	private static final List<String> DDOS_DEVICE_POLICYS = new ArrayList<String>();

	/**
	 * Policy keys kept for every other device type in the same filter: a pps and a bps threshold
	 * for each flood kind.
	 */
	private static final List<String> NFA_DEVICE_POLICYS = new ArrayList<String>();

	static {
		DDOS_DEVICE_POLICYS.add("synfloodAlertRate");
		DDOS_DEVICE_POLICYS.add("tcpFragAlertRate");
		DDOS_DEVICE_POLICYS.add("udpMaxSpeed");
		DDOS_DEVICE_POLICYS.add("udpFragMaxSpeed");
		DDOS_DEVICE_POLICYS.add("icmpMaxSpeed");

		NFA_DEVICE_POLICYS.add("tcpSynFloodPpsThreshold");
		NFA_DEVICE_POLICYS.add("tcpSynFloodBpsThreshold");
		NFA_DEVICE_POLICYS.add("tcpFragmentFloodPpsThreshold");
		NFA_DEVICE_POLICYS.add("tcpFragmentFloodBpsThreshold");
		NFA_DEVICE_POLICYS.add("udpFloodPpsThreshold");
		NFA_DEVICE_POLICYS.add("udpFloodBpsThreshold");
		NFA_DEVICE_POLICYS.add("udpFragmentFloodPpsThreshold");
		NFA_DEVICE_POLICYS.add("udpFragmentFloodBpsThreshold");
		NFA_DEVICE_POLICYS.add("icmpFloodPpsThreshold");
		NFA_DEVICE_POLICYS.add("icmpFloodBpsThreshold");
	}

	/**
	 * Builds the start-mode radio choices. Key 0 means start now and key 1 a defined start time;
	 * these are the same values saveBaselineTask reads from getStartMode().
	 */
	private void initStartTimeMode() {
		startTimeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO radio1 = new RadioGroupVO();
		radio1.setKey(0);
		radio1
				.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.now"));
		RadioGroupVO radio2 = new RadioGroupVO();
		radio2.setKey(1);
		radio2
				.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.define"));
		startTimeList.add(radio1);
		startTimeList.add(radio2);
	}

	/**
	 * Key 0 means manual stop (no end time) and key 1 a defined end time, matching the stopMode
	 * values saveBaselineTask branches on.
	 */
	private void initStopTimeMode() {
		endTimeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO radio1 = new RadioGroupVO();
		radio1.setKey(0);
		radio1
				.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.manual"));
		RadioGroupVO radio2 = new RadioGroupVO();
		radio2.setKey(1);
		radio2
				.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.define"));
		endTimeList.add(radio1);
		endTimeList.add(radio2);
	}

	/**
	 * Keys 0 and 1 match the effectMode values that the log helpers map to the always and
	 * suggestion detail parameters.
	 */
	private void initEffectModeTypes() {
		effectModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO radio1 = new RadioGroupVO();
		radio1.setKey(0);
		radio1
				.setLabel(getText("com.hs.vsm.secservice.ddos.policy.effect.mode.all"));
		RadioGroupVO radio2 = new RadioGroupVO();
		radio2.setKey(1);
		radio2
				.setLabel(getText("com.hs.vsm.secservice.ddos.policy.effect.mode.max"));
		effectModeList.add(radio1);
		effectModeList.add(radio2);
	}

	/**
	 * 区域id
	 */
	private Long zoneId;

	List<RadioGroupVO> effectModeList;

	List<RadioGroupVO> startTimeList;

	List<RadioGroupVO> endTimeList;

	/**
	 * Rows of the baseline table. transMetaData rebuilds it; it is set to an empty list when there
	 * is no data or no device is selected.
	 */
	private List<StudyResultBean> gridList;

	private Boolean hasStart = false;

	private List<LangPair> deviceList;

	private List<LangPair> protocolTypeList;

	private List<RadioGroupVO> stuTypeList;

	/**
	 * Device whose baseline data is shown. It comes from the request, or initDeviceList defaults
	 * it to the first sorted device; an empty value leaves the table empty.
	 */
	private String deviceIp;
	/**
	 * Entries of the form id;field;value, as read by confBaselineData and checked by
	 * validateConfirmInfo. It must be non-null before either runs.
	 */
	private List<String> confirmInfo;

	private String deviceName;

	private Boolean isHasNoSupport;

	/**
	 * Task being created, edited or shown. It is bound from the request, replaced by service
	 * lookups, and read afterwards by the log helpers.
	 */
	private ZoneBaseLineStudyForm baseLineStudyForm;

	/**
	 * IP address that changeDevice looks the device up by.
	 */
	private String selectDevice;

	private String noSupportDeviceName;

	private List<ZoneBaseLineStudyForm> zoneBaseLineStudyFormList;

	/**
	 * Task id. When it is set together with zoneId, initDeviceList loads the task itself instead
	 * of using the bound form.
	 */
	private Long studyId;

	/**
	 * 数据流向
	 */
	private int direction;

	/**
	 * 升序降序
	 */
	private String sortType;

	/**
	 * 排序字段
	 */
	private String sortField;

	/**
	 * 基线id
	 */
	private Long[] studyIds;

	/**
	 * Copied from the loaded task by queryBaselineData for the page to show.
	 */
	private String startTime;

	private String stopTime;
	
	/**
	 * Filled from the license service by viewBaselinePage.
	 */
	private boolean supportOutbound = false;

	/**
	 * Builds the sorted device choices for the task's zone and picks a default device. When
	 * studyId or zoneId is missing, baseLineStudyForm must already be bound by the request with
	 * the zone to use.
	 */
	private void initDeviceList() {
		deviceList = new ArrayList<LangPair>();
		IBaseLineService  baseLineStudyService = ZoneReferUtil
				.getBaselineService();
		
		if (null != studyId && null != zoneId) {
			Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
			List<Long> moIdList = new ArrayList<Long>();
			moIdList.add(moId);
			BisUtil.checkUserSecurity(moIdList); //用户的权限校验
			baseLineStudyForm = baseLineStudyService.querySingleBaselineTask(
					studyId, zoneId);
		}
		// Rights are checked again for the zone of the form actually used, which may come from the
		// request rather than from the lookup above.
		if (null != baseLineStudyForm.getZoneId()) {
			Long moId = ZoneBisUtil.getMoidByZoneid(baseLineStudyForm.getZoneId());
			List<Long> moIdList = new ArrayList<Long>();
			moIdList.add(moId);
			BisUtil.checkUserSecurity(moIdList); //用户的权限校验
			
		}
		// The session user limits which zone devices are returned. A user whose isAdmin attribute
		// is "true", in any letter case, is passed as administrator.
		User currentUser = (User) (ServletActionContext.getRequest()
				.getSession().getAttribute("currentUser"));//当前从会话中获取一次，获取后放到本地方便后面取用
		List<ZoneDeviceForm> forms = ZoneReferUtil.getZoneDeviceService()
				.queryZoneDeviceFormsByZoneID(baseLineStudyForm.getZoneId(),
						currentUser.getUserID(),
						"true".equalsIgnoreCase(currentUser.getIsAdmin())); //是否是管理员
		if (!forms.isEmpty()) {
			for (ZoneDeviceForm form : forms) {
				Long devId = form.getDeviceId();
				AticDevice device =  ZoneReferUtil.getDevice(devId);
				// Devices the lookup cannot find are skipped rather than listed.
				if (null == device) {
					continue;
				}
				LangPair deviceDesc = new LangPair(device.getIpAddress(), device
						.getName());
				deviceList.add(deviceDesc);
			}
		}
		Collections.sort(deviceList, comparator);
		// A device name already bound by the request is kept. Otherwise the first device after
		// sorting becomes the default, e.g. labels "beta" and "Alpha" give "Alpha" with its IP.
		if (!deviceList.isEmpty() && deviceName == null) {
			deviceIp = deviceList.get(0).getValue();
			deviceName = deviceList.get(0).getLabel();			
		}

	}

	/**
	 * Prepares the baseline page. The ids are passed back as request attributes, and the outbound
	 * license flag is added as the string "true" or "false".
	 */
	public String viewBaselinePage() {
		fetchRequest().setAttribute("zoneId", zoneId);
		fetchRequest().setAttribute("studyId", studyId);
		ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
		supportOutbound = licenseOutboundService.isSupportOutbound();
		fetchRequest().setAttribute("isSupportOutbound",
				String.valueOf(supportOutbound));
		return SUCCESS;
	}

	/**
	 * Loads the device choices before the data, since queryBaselineData uses the deviceIp and
	 * deviceName chosen there.
	 */
	public String viewBaselineData() {
		initDeviceList();
		queryBaselineData();
		return SUCCESS;
	}

	public String viewBaselineDataOutBound() {
		
		// Runs the same two steps as viewBaselineData, in the same order.
		initDeviceList();
		queryBaselineData();
		return SUCCESS;
	}
	/**
	 * Pages the baseline task list with the filters from createQueryMap, stores the paging values
	 * in the session and sets the total count for the grid.
	 */
	public String showMutliBaseline() {
		logger.info("showMutliBaseline start");
		
		// 获取基线列表
		IBaseLineService  baseLineStudyService = ZoneReferUtil
				.getBaselineService();
		Paging page = baseLineStudyService.queryByPage(createQueryMap(),
				getStart(), getPageSize());
		// The service returns untyped page data, which is cast here to task forms.
		zoneBaseLineStudyFormList = (List<ZoneBaseLineStudyForm>) page
				.getData();
		this.getSession().setAttribute("pageSize", getPageSize());
		this.getSession().setAttribute("start", getStart());
		this.setTotal(page.getCount());
		
		logger.info("showMutliBaseline end");
		return SUCCESS;
	}

	/**
	 * Adds deviceIp, trimmed, only when it has non-blank text. Adds zoneId only after the user
	 * passes the permission check for that zone. With neither, the map stays empty.
	 */
	private Map<String, String> createQueryMap() {
		Map<String, String> queryMap = new HashMap<String, String>();
		if (null != deviceIp && !deviceIp.trim().equals("")) {
			queryMap.put("deviceIp", deviceIp.trim());
		}
		if (null != zoneId) {
			Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
			List<Long> moIdList = new ArrayList<Long>();
			moIdList.add(moId);
			BisUtil.checkUserSecurity(moIdList); //用户的权限校验
			queryMap.put("zoneId", String.valueOf(zoneId));
		}
		return queryMap;
	}

	/**
	 * Prepares the new-task dialog after checking zone rights. The defaults are: no auto effect,
	 * effect mode 0, cycle 1 and history weight 0.
	 */
	public String addBaselineTask() {

		logger.info("addBaseTask start");
		
		List<Long> zoneIds2Check = new ArrayList<Long>();
		zoneIds2Check.add(zoneId);

		ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);

		initStartTimeMode();
		initStopTimeMode();
		initEffectModeTypes();
		//默认值
		baseLineStudyForm = new ZoneBaseLineStudyForm();
		baseLineStudyForm.setAutoInure(false);//自动生效
		baseLineStudyForm.setEffectMode(0);//生效的模式
		baseLineStudyForm.setCyc(1);
		baseLineStudyForm.setHistoryHeft(0);//历史权重
		
		return SUCCESS;
	}

	/**
	 * 设置基线的开始时间，给前端返回一个时间
	 */
	public void setTaskStartTime() {
		logger.info("addBaseTask set startTime");
		baseLineStudyForm = new ZoneBaseLineStudyForm();
		// Suggests a start 300000 ms (5 minutes) from now. A fresh form is created, so any bound
		// form is discarded.
		baseLineStudyForm.setNewStartTime(TimeTransferUtil
				.transferlong2String(System.currentTimeMillis() + 300000L));
		String startTimeStr = baseLineStudyForm.getNewStartTime();
		this.responseResult(startTimeStr);
	}

	/**
	 * 设置基线的结束时间，给前端返回一个时间
	 */
	public void setTaskEndTime() {
		logger.info("addBaseTask set endTime");
		String endTimeStr = "";
		// With a start time, the end is that start plus 5 minutes: the converted start value is
		// multiplied by 1000 before the 300000 ms are added. Without one, the end is 10 minutes
		// (600000 ms) from now. baseLineStudyForm must be bound by the request before this runs.
		if (null != baseLineStudyForm.getNewStartTime()) {
			baseLineStudyForm
					.setNewEndTime(TimeTransferUtil
							.transferlong2String(TimeTransferUtil
									.convertString2Long(baseLineStudyForm
											.getNewStartTime())
									* 1000L
									+ 300000L));
			endTimeStr = baseLineStudyForm.getNewEndTime();
		}else{
			baseLineStudyForm
				.setNewEndTime(TimeTransferUtil
						.transferlong2String(System.currentTimeMillis()+600000L));
			endTimeStr = baseLineStudyForm.getNewEndTime();
		}
		this.responseResult(endTimeStr);
	}

	/**
	 * Fills the radio choices and loads the task named by studyId and zoneId, after checking
	 * rights on the zone.
	 */
	public String viewBaselineTaskConfig() {

		logger.info("viewBaseTaskConfig start");
		IBaseLineService  baseLineStudyService = ZoneReferUtil
				.getBaselineService();
		initStartTimeMode();
		initStopTimeMode();
		initEffectModeTypes();
		
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		baseLineStudyForm = baseLineStudyService.querySingleBaselineTask(
				studyId, zoneId);
		return SUCCESS;
	}

	/**
	 * 修改任务，保存配置
	 */
	public void saveBaselineTask() {

		// Validates the bound task form and creates the task. A rejection answers with a status
		// string and returns without saving, while an undeployed zone policy or a failed start
		// raises an exception. Checks run in this order: time ranges, minimum length, deploy
		// state, then conflicts with each existing task of the zone.
		IBaseLineService  baseLineStudyService = ZoneReferUtil
				.getBaselineService();
		IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();
		
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList); //用户的权限校验

		// Existing tasks are read before anything is saved, so the conflict loop below compares
		// only against tasks stored earlier.
		List<ZoneBaseLineStudyForm> queryBaselineTasks = baseLineStudyService
				.queryBaselineTaskByZoneId(zoneId);

		Integer startMode = baseLineStudyForm.getStartMode();
		Integer stopMode = baseLineStudyForm.getStopMode();

		baseLineStudyForm.setZoneId(zoneId);

		// The field arrives as a checkbox value: any submitted value, even false, turns auto
		// effect on, and only its absence turns it off.
		if (baseLineStudyForm.getAutoInure() == null) {
			baseLineStudyForm.setAutoInure(false);
		} else {
			baseLineStudyForm.setAutoInure(true);
		}

		// 0 means the bound is not set. The range checks below run only when both bounds are
		// non-zero.
		long startServiceTimeMills = 0l;
		long endServiceTimeMills = 0l;
		long currentTimeMills = getCurrentTimeMills();
		// Start now: the start time is stamped with the current time and the task is marked
		// running (status 1). Only a defined stop needs the start millis for the range checks.
		if (startMode.intValue() == 0) {
			// A new formatter is made each time, as SimpleDateFormat instances are not thread-safe
			// to share.
			DateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			baseLineStudyForm.setNewStartTime(dataFormat.format(new Date(
					currentTimeMills)));
			baseLineStudyForm.setStatus(1);
			if(stopMode.intValue()== 1){
				startServiceTimeMills = currentTimeMills;
			}
		} else if (startMode.intValue() == 1) {
			baseLineStudyForm
					.setNewEndTime(baseLineStudyForm.getNewEndTime());
			startServiceTimeMills = getTimeInMillis(baseLineStudyForm
					.getNewStartTime());
			if (startServiceTimeMills < currentTimeMills) {
				// 开始时间不能小于当前时间
				logger.error("newStartTime:"+startServiceTimeMills+" currentTime:"+currentTimeMills);
				this.responseResult("starttimelessthancurrent");
				return;
			}
		}
		// A manual stop stores an empty end time, which later parses to 0. A defined stop parses
		// the bound end time.
		if (stopMode.intValue() == 0) {
			baseLineStudyForm.setNewEndTime("");
		} else if (stopMode.intValue() == 1) {
			baseLineStudyForm
					.setNewEndTime(baseLineStudyForm.getNewEndTime());
			endServiceTimeMills = getTimeInMillis(baseLineStudyForm
					.getNewEndTime());
		}

		// Example with a 2-day cycle: a start at 10:00 and an end at 09:00 two days later span 47
		// hours, less than 2 × ONE_DAY_MILLIS, so the answer is cyclelessthanbegintoend.
		if (startServiceTimeMills != 0 && endServiceTimeMills != 0) {
			if (startServiceTimeMills < currentTimeMills) {
				// 开始时间不能小于当前时间
				logger.error("newStartTime:"+startServiceTimeMills+" currentTime:"+currentTimeMills);
				this.responseResult("starttimelessthancurrent");
				return;
			} else if (startServiceTimeMills > endServiceTimeMills) {
				// 结束时间不能小于开始时间
				logger.error("newStartTime:"+startServiceTimeMills+" newEndTime:"+endServiceTimeMills);
				this.responseResult("starttimelessthanend");
				return;
			} else if (endServiceTimeMills
			// 基线时长应大于等于基线周期
					- startServiceTimeMills < baseLineStudyForm.getCyc()
					* ONE_DAY_MILLIS) {
				logger.error("newStartTime:"+startServiceTimeMills+" newEndTime:"+endServiceTimeMills+" cycle:"+baseLineStudyForm.getCyc());
				this.responseResult("cyclelessthanbegintoend");
				return;
			} else if (endServiceTimeMills
			// 基线时长不能超过一年
					- startServiceTimeMills > ONE_YEAR_MILLIS) {
				logger.error("newEndTime:"+startServiceTimeMills+" newStartTime:"+endServiceTimeMills);
				this.responseResult("endtimegreaterthanstart");
				return;
			}
		}

		// 自定义开始时间的任务，状态设置为未开始
		if (startMode.intValue() == 1 && (stopMode.intValue() == 0
				|| stopMode.intValue() == 1)) {
			baseLineStudyForm.setStatus(0);
		}

		// startTime is copied from newStartTime before the task is stored.
		baseLineStudyForm.setStartTime(baseLineStudyForm.getNewStartTime());

		ZoneInfoForm zoneInfoForm = ZoneReferUtil
				.getZoneInfoFrom(baseLineStudyForm.getZoneId());
		String zoneName = zoneInfoForm.getZoneDesc();
		// 停止时间是定义时间时，基线时长不能小于5分钟
		if (((startMode.intValue() == 0)
				&& (stopMode.intValue() == 1) || ((startMode
				.intValue() == 1) && (stopMode
				.intValue() == 1)))
				&& (getTimeInMillis(baseLineStudyForm.getNewEndTime()) - getTimeInMillis(baseLineStudyForm
						.getNewStartTime())) / 60000l < 5) {

			systemOpeLog(
					"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
					"lego.dic.module.ddosApp",
					false,
					null,
					"com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
					zoneName, SysoplogLevel.info.getValue(), false, null);

			this.responseResult("less5min");
			return;
		}

		IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil
				.getZonePolicyService();
		ZonePolicyApplyForm zonePolicyApplyForm = (ZonePolicyApplyForm) zonePolicyApplyService
				.query(baseLineStudyForm.getZoneId());
		// A zone whose policy deploy state is not "SUCCESS" cannot start learning. This path logs
		// and then throws error 630147 instead of answering a status string.
		if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState())) {
			systemOpeLog(
					"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
					"lego.dic.module.ddosApp",
					false,
					null,
					"com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
					zoneName, SysoplogLevel.info.getValue(), false, null);
			throw new LegoCheckedException(630147L);
		}
		
		// Empty or unparseable times become 0, so a manual-stop task has newEndTime 0 here.
		long newStartTime = getTimeInMillis(baseLineStudyForm
				.getNewStartTime());
		long newEndTime = getTimeInMillis(baseLineStudyForm.getNewEndTime());

		Integer status = baseLineStudyForm.getStatus();

		// Each existing task of the zone is compared with the new one. The first conflict found
		// logs a failure and answers without saving.
		for (ZoneBaseLineStudyForm zoneBaseLineStudyForm : queryBaselineTasks) {

			long startTimeL = getTimeInMillis(zoneBaseLineStudyForm
					.getNewStartTime());
			long endTime = getTimeInMillis(zoneBaseLineStudyForm
					.getNewEndTime());

			// The ranges count as disjoint when the new task ends before the existing one starts
			// or starts after it ends; a new task with neither time set also enters here. Example:
			// existing 10:00–12:00 and new 12:30–14:00 run the inner checks, while new 11:00–13:00
			// falls to the else branch.
			if ((newEndTime == 0 && newStartTime == 0)
					|| (newEndTime < startTimeL || newStartTime > endTime)) {
				
				// A defined start with manual stop whose start falls strictly inside an existing
				// range is still a conflict.
				if (startMode.intValue() != 0
						&& stopMode.intValue() == 0
						&& newStartTime > startTimeL
						&& newStartTime < endTime) {

					systemOpeLog(
							"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
							"lego.dic.module.ddosApp",
							false,
							null,
							"com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
							zoneName, SysoplogLevel.info.getValue(), false,
							null);
					
					this.responseResult("TimeRangeConflict");
					return;
				}
				// An existing manual-stop task with an empty end runs open-ended. A new task that
				// ends at or after its start, or starts at or after its start, is refused.
				if (zoneBaseLineStudyForm.getStopMode().intValue() == 0
						&& "".equals(zoneBaseLineStudyForm.getNewEndTime())) {

	

					if ((newEndTime != 0 || newStartTime != 0)
							&& newEndTime >= startTimeL) {
						this.responseResult("alreadyManualStopTask");
						systemOpeLog(
								"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
								"lego.dic.module.ddosApp",
								false,
								null,
								"com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
								zoneName, SysoplogLevel.info.getValue(), false,
								null);

						return;
					} else if (newStartTime >= startTimeL) {
						this.responseResult("alreadyManualStopTask");
						systemOpeLog(
								"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
								"lego.dic.module.ddosApp",
								false,
								null,
								"com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
								zoneName, SysoplogLevel.info.getValue(), false,
								null);

						return;
					}
				}

				// Only one task may run at a time: a new task that starts now (status 1) is
				// refused when an existing task also has status 1.
				if (status.intValue() == 1
						&& zoneBaseLineStudyForm.getStatus().intValue() != 0) {

					if (zoneBaseLineStudyForm.getStatus().intValue() == 1) {
						this.responseResult("alreadyOpenTask");
						systemOpeLog(
								"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
								"lego.dic.module.ddosApp",
								false,
								null,
								"com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
								zoneName, SysoplogLevel.info.getValue(), false,
								null);
						return;
					}
				}
			} else {

			
				// Reached when the ranges overlap, for example existing 10:00–12:00 and new
				// 11:00–13:00.
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
						"lego.dic.module.ddosApp",
						false,
						null,
						"com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
						zoneName, SysoplogLevel.info.getValue(), false, null);
				this.responseResult("TimeRangeConflict");

				return;
			}

		}
		
	
		// The task is stored first. For a task that starts now, the data service is then told to
		// begin learning; if it refuses, the stored task is deleted and 630155 is raised.
		Long studyID = baseLineStudyService.startBaselineTask(baseLineStudyForm);
		try {
			if (baseLineStudyForm.getStatus().intValue() == 1
			    && !baseLineDataService.modifyBaseLineTask(baseLineStudyForm.getZoneId(), true,
		    			TimeTransferUtil.transferlong2String(System.currentTimeMillis()), 
		    			baseLineStudyForm.getCyc(), studyID)) {
			    baseLineStudyService.deleteSingeBaselineTask(studyID, baseLineStudyForm.getZoneId());
			    throw new LegoCheckedException(630155L);
			}
		} catch (LegoCheckedException e) {
			// Both failure paths write a failure log with the cause and then rethrow. Checked
			// errors are wrapped again under code 630155.
			systemOpeLog(
					"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
					"lego.dic.module.ddosApp",
					false,
					null,
					"com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
					zoneName, SysoplogLevel.info.getValue(), false, e);
			
			throw new LegoCheckedException(630155L,e);
		}catch(Exception e){
			// Any other exception is wrapped unchecked after logging.
			systemOpeLog(
					"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
					"lego.dic.module.ddosApp",
					false,
					null,
					"com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask.failed",
					zoneName, SysoplogLevel.info.getValue(), false, e);
			throw new LegoUncheckedException(e);
		}
		
		// The success log is written only after the task is stored and, for a running task,
		// learning has begun.
		addOperationLog(baseLineStudyForm);
		this.responseResult("success");
	}

	
	/**
	 * Writes the success log for a created task. Every branch passes the same eight detail values,
	 * and the last one names the effect setting. It is always for auto effect with mode 0,
	 * suggestion for auto effect with any other mode, and unautoInure when auto effect is off or
	 * unset.
	 */
	private void addOperationLog(ZoneBaseLineStudyForm zoneBaseLineStudyForm) {
		// Mode 0 maps to the start-now label key. Any other value, including null (formatted as
		// "null"), maps to the defined-start key.
		String startTimeMode = "0".equals(String
				.valueOf(zoneBaseLineStudyForm.getStartMode())) ? 
						"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.now"
						: "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.define";
		String stopTimeMode = "0".equals(String
				.valueOf(zoneBaseLineStudyForm.getStopMode())) ? 
						"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.manual"
						: "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.define";

		ZoneInfoForm zoneInfoForm = ZoneReferUtil
				.getZoneInfoFrom(zoneBaseLineStudyForm.getZoneId());
		String zoneName = zoneInfoForm.getZoneDesc();
		// 定义是否自动生效
		if (zoneBaseLineStudyForm.getAutoInure() != null
				&& zoneBaseLineStudyForm.getAutoInure()) {

			// 定义是一直生效
			if (zoneBaseLineStudyForm.getEffectMode().intValue() == 0) {
				String[] detailPara = {
						zoneBaseLineStudyForm.getName(),
						zoneBaseLineStudyForm.getCyc() + "",
						zoneBaseLineStudyForm.getHistoryHeft() + "",
						startTimeMode,
						zoneBaseLineStudyForm.getNewStartTime(),
						stopTimeMode,
						zoneBaseLineStudyForm.getNewEndTime(),
						// 开生效模式
						"com.hs.vsm.secservice.ddos.policy.operation.params.always" };
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
						"lego.dic.module.ddosApp",
						false,
						detailPara,
						"com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask",
						zoneName, SysoplogLevel.info.getValue(), true, null);

			} else {
				String[] detailPara = {
						zoneBaseLineStudyForm.getName(),
						zoneBaseLineStudyForm.getCyc() + "",
						zoneBaseLineStudyForm.getHistoryHeft() + "",
						startTimeMode,
						zoneBaseLineStudyForm.getNewStartTime(),
						stopTimeMode,
						zoneBaseLineStudyForm.getNewEndTime(),
						// 开启生效模式 根据建议值
						"com.hs.vsm.secservice.ddos.policy.operation.params.suggestion" };
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
						"lego.dic.module.ddosApp",
						false,
						detailPara,
						"com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask",
						zoneName, SysoplogLevel.info.getValue(), true, null);
			}

		} else {
			String[] detailPara = {
					zoneBaseLineStudyForm.getName(),
					zoneBaseLineStudyForm.getCyc() + "",
					zoneBaseLineStudyForm.getHistoryHeft() + "",
					startTimeMode,
					zoneBaseLineStudyForm.getNewStartTime(),
					stopTimeMode,
					zoneBaseLineStudyForm.getNewEndTime(),
					// 没有开启自动生效
					"com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure" };
			systemOpeLog(
					"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.createTask",
					"lego.dic.module.ddosApp",
					false,
					detailPara,
					"com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask",
					zoneName, SysoplogLevel.info.getValue(), true, null);
		}

	
	}
	
	
	/**
	 *  查询基线的数据
	 */
	private void queryBaselineData() {
		// Reloads the task by the ids in the bound form. Data is shown only for a task that has a
		// stop time or a non-zero status; any other task gets an empty grid.
		IBaseLineService  baseLineStudyService = ZoneReferUtil
				.getBaselineService();
		
		baseLineStudyForm = baseLineStudyService.querySingleBaselineTask(
				baseLineStudyForm.getStudyId(), baseLineStudyForm.getZoneId());

		// && binds tighter than ||, so this reads as (stop time non-empty) or (status not 0).
		if (null != baseLineStudyForm.getStopTime()
				&& !"".equals(baseLineStudyForm.getStopTime())
				|| baseLineStudyForm.getStatus().intValue() != 0) {
			startTime = baseLineStudyForm.getStartTime();
			stopTime = baseLineStudyForm.getStopTime();
			Map<String, String> map = new HashMap<String, String>();

			// Ids and direction go into the query map as strings.
			map.put("zoneId", baseLineStudyForm
					.getZoneId().toString());

			map.put("studyId", baseLineStudyForm
					.getStudyId().toString());
			map.put("direction",direction+"");

			dealServiceBaseline(map);

		} else {
			gridList = new ArrayList<StudyResultBean>();
		}

	}
	
	/**
	 * 二三X系列和四X系列的设备区分开处理
	 * 
	 * @param map
	 */
	private void dealServiceBaseline(Map<String, String> map) {
		// Adds the device's DDoS version, IP and paging values to the query and turns the returned
		// rows into grid rows. Without a selected device the grid is empty.
		IBaselineDataService baseLineDataService = ZoneReferUtil
				.getBaselineDataService();
		if (!StringUtils.isEmpty(deviceIp)) {
			String version = dealDeviceInfo(deviceIp);
			map.put("version", version);
			map.put("deviceIp", deviceIp);
			
			map.put("start", start+"");
			map.put("pageSize", pageSize+"");
			
			List<BaselineMetaDataForm> result = baseLineDataService
					.queryByPage(map);
			// Only direction 2 rows are filtered down to the policy keys of the device type.
			if(2 == direction){
				if (!result.isEmpty()) {
					// 过滤出符合设备类型的基线数据
					result = filterBaseLineResult(result);
				}				
			}
			transMetaData(result);
		} else {
			gridList = new ArrayList<StudyResultBean>();
		}
	}

	/**
	 * Applies confirmed suggested values to zone services. Each entry updates one service
	 * threshold and writes its own operation log, and after all entries the zone policy is
	 * deployed once. confirmInfo must be non-null; when it is empty, nothing is changed or
	 * deployed and success is still answered.
	 */
	public void confBaselineData() {

		ZoneInfoForm zoneInfoForm = ZoneReferUtil
				.getZoneInfoFrom(zoneId);
		
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList); //用户的权限校验
		
		String zoneName = zoneInfoForm.getZoneDesc();
		List<Long> zoneIds = new ArrayList<Long>();
		if (!confirmInfo.isEmpty()) {
			ISysOptLog sysOptLogMgr = ZoneReferUtil
					.getSysOptLog();

			SysOptLog sysOptLogLego;
			HttpServletRequest request = (HttpServletRequest) ActionContext
					.getContext().get(
							ServletActionContext.HTTP_REQUEST);

			User currentUser = (User) (request.getSession().getAttribute(
					"currentUser"));
			String terminalIp = request.getRemoteAddr();

			for (String info : confirmInfo) {
				sysOptLogLego = new SysOptLog();
				sysOptLogLego.setDate(new Date());
				sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
				sysOptLogLego.setModule("lego.dic.module.ddosApp");
				sysOptLogLego
						.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask");
				sysOptLogLego.setOperator(currentUser.getUserName());
				// info格式为id;field;updateValue
				Long serviceId = Long.parseLong(info.split(";")[0]);
				ZoneServiceForm form = (ZoneServiceForm) ZoneReferUtil
						.getZoneServiceService().query(serviceId);
				// Only a service of the zone whose rights were checked above may be changed.
				if (!zoneId.equals(form.getZoneId())) {
					throw new LegoCheckedException(630114L);
				}

				String fieldName = info.split(";")[1];
				String voteValue = info.split(";")[2];
				
				// Field names from the request are mapped to service item names, except
				// httpDestQpsAlertRate, which is stored under its own name.
				Map<String,String> serviceItemMap = Constant.getPolicyItemMap();
				if ("httpDestQpsAlertRate"
						.equals(fieldName)) {
					form.setCurrentValue(fieldName, Integer.parseInt(voteValue));
				} else if ("tcpNewSrctipRate"
						.equals(fieldName)) {
					// The confirmed value is scaled by tcpNewSrctipInterval, the reverse of the
					// division in transMetaData. For example, 34 with an interval of 3 stores 102,
					// and an interval of 0 stores the value as given.
					int nowVoteValue = Integer.parseInt(voteValue);
					int interval = form
							.getCurrentValue("tcpNewSrctipInterval");
					if (0 != interval) {
						nowVoteValue = interval * nowVoteValue;
					}
					form.setCurrentValue(serviceItemMap.get(fieldName),
							nowVoteValue);
				} else {
					form.setCurrentValue(serviceItemMap.get(fieldName),
							Integer.parseInt(voteValue));
				}
				// The log target reads as the zone description followed by the service name in
				// parentheses.
				StringBuffer opObject = new StringBuffer(zoneName);
				opObject.append('(').append(form.getServiceName()).append(')');
				sysOptLogLego.setTarget(opObject.toString());

				sysOptLogLego.setTerminalIp(terminalIp);

				// A failed save is recorded in that entry's log and the loop goes on to the next
				// entry; the deploy below still runs.
				try {
					ZoneReferUtil.getZoneServiceService().create(form);
					sysOptLogLego
							.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask");

					sysOptLogLego.setDetailPara(new String[] { fieldName,
							voteValue });
					sysOptLogLego.setResult(1);
				} catch (LegoCheckedException e) {
					sysOptLogLego.setResult(0);
					// Checked errors log a resource key built from "lego.err." plus the error
					// code.
					sysOptLogLego.setDetail(new StringBuffer("lego.err.")
							.append(e.getErrorCode()).toString());
				} catch (Exception e) {
					sysOptLogLego.setResult(0);
					sysOptLogLego.setDetail(e.getMessage());
				}
				sysOptLogMgr.writeOptLog(sysOptLogLego);

			}
			zoneIds.add(zoneId);

			// 下发区域策略
			IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil
					.getZonePolicyMgrService();

			// The requesting user and terminal address are handed to the policy service before the
			// deploy.
			Map<String, String> requestUserMap = new HashMap<String, String>();
			requestUserMap.put("requestUserName", currentUser.getUserName());
			requestUserMap.put("requestTerminalIp", terminalIp);
			zonePolicyMgrService.setRequestUserMap(requestUserMap);

			// The deploy time is passed in seconds.
			zonePolicyMgrService.deploy(zoneIds, System.currentTimeMillis()
					/ 1000);

		}

		responseResult("success");

	}

	/**
	 * Keeps only the rows whose key is in the policy list for the device type, which the first
	 * row's device decides for all rows. Type 1 uses DDOS_DEVICE_POLICYS and any other type
	 * NFA_DEVICE_POLICYS. The given list is changed in place and returned; an empty list yields a
	 * new empty list.
	 */
	private List<BaselineMetaDataForm> filterBaseLineResult(
			List<BaselineMetaDataForm> resultList) {
		List<BaselineMetaDataForm> resultTemp = new ArrayList<BaselineMetaDataForm>();
		if (!resultList.isEmpty()) {
			BaselineMetaDataForm baselineMetaDataForm = resultList.get(0);
			AticDevice device = ZoneReferUtil.getDeviceByIp(baselineMetaDataForm
					.getDeviceIp());
			//二三系列设备
			if (1 == device.getDeviceType()) {
				// Walking from the end lets remove(i) run without shifting the rows not yet
				// visited.
				for (int i = resultList.size() - 1; i >= 0; i--) {
					BaselineMetaDataForm form = resultList.get(i);
					if (!DDOS_DEVICE_POLICYS.contains(form.getKey())) {
						resultList.remove(i);
					}
				}

			} else {
				for (int i = resultList.size() - 1; i >= 0; i--) {
					BaselineMetaDataForm form = resultList.get(i);
					if (!NFA_DEVICE_POLICYS.contains(form.getKey())) {
						resultList.remove(i);
					}
				}
			}
			resultTemp = resultList;
		}
		return resultTemp;
	}

	/**
	 * Turns learned baseline rows into grid rows, skipping rows without a service or device. Each
	 * row gets the service's current threshold, the baseline value and a suggestion from the data
	 * service. The rows are then sorted and cut to the page of getPageSize() rows from getStart(),
	 * while total counts all the rows built.
	 */
	private void transMetaData(List<BaselineMetaDataForm> result) {
		int total = 0;
		gridList = new ArrayList<StudyResultBean>();
		if (!result.isEmpty()) {

			IBaselineDataService baseLineDataService = ZoneReferUtil
					.getBaselineDataService();

			for (BaselineMetaDataForm form : result) {
				ZoneServiceForm zoneServiceForm = (ZoneServiceForm) ZoneReferUtil
						.getZoneServiceService().query(form.getServiceId());
				// 建议值
				AticDevice device = ZoneReferUtil.getDeviceByIp(form
						.getDeviceIp());
				// A device of type 9 is replaced by the device record NfaClusterUtil returns for
				// its moId before any further use.
				if( device.getDeviceType()==9){
					device = NfaClusterUtil.getNfaDeviceInfo(device.getMoId());
				}
				if (null != zoneServiceForm && null != device) {
					DevCapUtil devCapUtil = DevCapUtil.getInstance();
					devCapUtil.initContext(Long.valueOf(device.getMoId()), zoneServiceForm
							.getProtocol());
					Map<String, String> serviceItemMap = Constant
							.getPolicyItemMap();
					StudyResultBean row = new StudyResultBean();
					row.setRelateNe(deviceName);
					// No holds the position at which the row was built, before the sort.
					row.setNo(total);
					row.setDirection(direction);
					// Type 8 devices take the current value from the NFA policy form. The others
					// read it from the service item mapped from the key.
					if(device.getDeviceType()==8){
						evaluateNfaNowValue(form, zoneServiceForm, row);
					}else{
						String policyItem = serviceItemMap.get(form
								.getKey());
						// Both HTTP QPS keys read the same httpDestQpsAlertRate item. A key
						// missing from the map is used as the item name directly.
						if ("httpDestQpsAlertRate"
								.equals(form.getKey()) || "httpQpsAlertRate"
								.equals(form.getKey())) {
							policyItem = "httpDestQpsAlertRate";
						} else if (null == policyItem) {
							policyItem = form.getKey();
						}
						row.setNowValue(zoneServiceForm
								.getCurrentValue(policyItem));
					}
					
					row.setServiceId(zoneServiceForm
							.getPkid());
					ParaBean paraBean = null;
					// Finds the first map entry whose key or value equals the row key. That entry
					// sets the policy item and display label, and where applicable the unit from
					// the device capability data.
					for (Map.Entry<String, String> entry : serviceItemMap.entrySet()) {
						if (form.getKey().equals(entry.getValue())
								|| form.getKey().equals(entry.getKey())) {
							row.setPolicyItem(entry.getKey());
							row.setDisplayField(getText("com.hs.vsm.secservice.ddos.policy.baseline."
									+ entry.getKey()));
							
							//判断设备类型，
							AticDevice aticDevice = ZoneReferUtil.getDevice(device.getMoId());
							// For type 8, the capability data is looked up by the mapped value,
							// and keys containing "Pps" get the unit pps.
							if(aticDevice.getDeviceType() == 8){
								
								//赋值
								paraBean = devCapUtil.hasParasDiff(entry
										.getValue(), Long.valueOf(device.getMoId()),zoneServiceForm.getProtocol());
								if(null != paraBean){
									if(entry.getKey().contains("Pps")){
										paraBean.setParaUnit("pps");
									}
								}else{
									logger.error("paraBean is null");
								}								
							}//如果是二三系列设备
							else{
								//bigPacketRatio不查询设备能力集
								if (!"bigPacketRatio".equals(entry.getKey())) {

									paraBean = devCapUtil
											.hasParasDiff(entry.getValue(), Long.valueOf(device.getMoId()),zoneServiceForm.getProtocol());								
									if(null != paraBean){										
	 									// The capability unit becomes the unit shown for the
	 									// current value.
	 									row.setNowParaUnit(paraBean.getParaUnit());										
									}
								}
							}
							break;
						}
					}
					// synratioLimitPackets按synratioDuration换算基线值
					if ("synratioLimitPackets".equals(form.getKey())) {
						// Example: baseline 33 with synratioDuration 3 gives ceil(3.3 × 3) =
						// ceil(9.9) = 10, while a duration of 0 keeps the raw value. The result is
						// stored as an int.
						long baseValue = form.getValue();
						int interval = zoneServiceForm
								.getCurrentValue("synratioDuration");
						if (0 != interval) {
							baseValue = (int) Math.ceil(Double
									.valueOf(baseValue) / 10 * interval);
						}
						row.setBaseValue((int) baseValue);
					} else {
						row.setBaseValue((int) form.getValue());
					}
					BaseLineGetSuggestionValueQueryBean baseLineGetSuggestionValueQueryBean = new BaseLineGetSuggestionValueQueryBean();
					baseLineGetSuggestionValueQueryBean.setBaselineValue(row
							.getBaseValue());
					long currentValue = row.getNowValue();
					// tcp新建连接的当前值按tcpNewSrctipInterval换算
					if ("tcpNewSrctipRate"
							.equals(form.getKey())) {
						// Example: current value 100 with interval 3 gives ceil(33.33) = 34, the
						// reverse of the multiplication in confBaselineData.
						long interval = zoneServiceForm
								.getCurrentValue("tcpNewSrctipInterval");
						if (0 != interval) {
							currentValue = (long) Math.ceil(Double
									.valueOf(currentValue)
									/ interval);
						}
					}
					baseLineGetSuggestionValueQueryBean
							.setCurrentValue(currentValue);
					// The history weight of the loaded task is passed as the weight of the current
					// value.
					baseLineGetSuggestionValueQueryBean
							.setCurrentValueWeight(baseLineStudyForm
									.getHistoryHeft());
					baseLineGetSuggestionValueQueryBean.setPolicyItem(form
							.getKey());
					baseLineGetSuggestionValueQueryBean.setDevice(device);
					baseLineGetSuggestionValueQueryBean
							.setServiceType(zoneServiceForm.getProtocol());
					int suggestionValue = (int) baseLineDataService
							.getSuggestionValue(baseLineGetSuggestionValueQueryBean);
					
					row.setVoteValue(suggestionValue);
					row.setRealBizId(form.getRealBizId());
					row.setRealdevIp(form.getReadDevIp());
					row.setRealZoneId(form.getRealZoneId());
					row.setRealDevType(form.getRealDevType());
					// tcpNewSrctipRate rows always show the connections-per-second unit key. Other
					// rows take the unit from the capability data when it was found.
					if("tcpNewSrctipRate"
							.equals(form.getKey())){
						row.setParaUnit("com.hs.vsm.secservice.ddos.connections.second");
					}else if(null != paraBean){
						row.setParaUnit(paraBean.getParaUnit());
					}
										
					gridList.add(row);
					total++;
				}
			}
		}
		// gridList中的对象按照compareTo的实现排序
		Collections.sort(gridList);
		// Example: start 20, page size 10 and total 25 give end 25, so rows 20 to 24 are shown;
		// start 30 gives subList(25, 25), an empty page.
		int end = getStart() + getPageSize() > total ? total : getStart()
				+ getPageSize();
		gridList = gridList.subList(Math.min(getStart(), end), end);
		this.setTotal(total);
	}

	/**
	 * 评估nfa的当前值
	 * 
	 * @param form
	 * @param zoneServiceForm
	 * @param row
	 */
	private void evaluateNfaNowValue(BaselineMetaDataForm form,
			ZoneServiceForm zoneServiceForm, StudyResultBean row) {
		// Picks the NFA policy entry whose name appears in the row key. The checks run in order,
		// so a later match overrides an earlier one. With no match, an empty NfaPolicyForm is
		// passed instead of null.
		NfaPolicyEditForm nfaPolicyEditForm = zoneServiceForm
				.getNfaPolicyEditForm();
		NfaPolicyForm nfaPolicyForm = null;
		if(form.getKey().contains("sipFlood")){
			nfaPolicyForm = nfaPolicyEditForm.getSipFlood();
		}
		if(form.getKey().contains("dnsQueryFlood")){
			nfaPolicyForm = nfaPolicyEditForm.getDnsQueryFlood();
		}
		if(form.getKey().contains("dnsReplyFlood")){
			nfaPolicyForm = nfaPolicyEditForm.getDnsReplyFlood();
		}
		if(form.getKey().contains("httpFlood")){
			nfaPolicyForm = nfaPolicyEditForm.getHttpFlood();
		}
		if(form.getKey().contains("httpsFlood")){
			nfaPolicyForm = nfaPolicyEditForm.getHttpsFlood();
		}
		if(form.getKey().contains("icmpFlood")){
			nfaPolicyForm = nfaPolicyEditForm.getIcmpFlood();
		}
		if(form.getKey().contains("otherFlood")){
			nfaPolicyForm = nfaPolicyEditForm.getOtherFlood();
		}
		if(form.getKey().contains("tcpAckFlood")){
			nfaPolicyForm = nfaPolicyEditForm.getTcpAckFlood();
		}
		if(form.getKey().contains("tcpFragment")){
			nfaPolicyForm = nfaPolicyEditForm.getTcpFragmentFlood();
		}
		if(form.getKey().contains("tcpRstFin")){
			nfaPolicyForm = nfaPolicyEditForm.getTcpRstFinFlood();
		}
		if(form.getKey().contains("tcpSynFlood")){
			nfaPolicyForm = nfaPolicyEditForm.getTcpSynFlood();
		}
		if(form.getKey().contains("udpFlood")){
			nfaPolicyForm = nfaPolicyEditForm.getUdpFlood();
		}
		if(form.getKey().contains("udpFragment")){
			nfaPolicyForm = nfaPolicyEditForm.getUdpFragmentFlood();
		}
		if(form.getKey().contains("hostTotal")){
			nfaPolicyForm = nfaPolicyEditForm.getHostTotal();
		}
		if(nfaPolicyForm != null){
			nfaNowVaule(form, row, nfaPolicyForm);			
		}else{
			nfaNowVaule(form, row, new NfaPolicyForm());
		}
	}

	private void nfaNowVaule(BaselineMetaDataForm form, StudyResultBean row,
			NfaPolicyForm nfaPolicyForm) {
		// Keys containing "Pps" take the pps threshold and its unit, with a missing threshold
		// shown as 0. Other keys take the bps threshold converted to Kbps: Mbps × 1024 and Gbps ×
		// 1024 × 1024, so 5 Mbps gives 5120 and 2 Gbps gives 2097152. Unit names match in any
		// letter case, and any other unit is used as is.
		if(form.getKey().contains("Pps")){
			row.setNowValue(nfaPolicyForm.getPpsThreshold()==null?0L:nfaPolicyForm.getPpsThreshold().longValue());
			row.setNowParaUnit(nfaPolicyForm.getPpsUnit());
		}else{
			long nowValue = 0;
			if(nfaPolicyForm.getBpsThreshold() !=  null){
				nowValue = nfaPolicyForm.getBpsThreshold();
				String paraUnit = nfaPolicyForm.getBpsUnit();
				if("Mbps".equalsIgnoreCase(paraUnit)){
					nowValue = nowValue*KBPS_PER_MBPS;
				}else if("Gbps".equalsIgnoreCase(paraUnit)){
					nowValue = nowValue*KBPS_PER_GBPS;
				}
			}
			row.setNowValue(nowValue);
			row.setNowParaUnit("Kbps");			
		}			
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	/**
	 * Parses a trimmed "yyyy-MM-dd HH:mm:ss" string in the default time zone into epoch millis.
	 * Null, empty or unparseable input returns 0, which callers read as no time set.
	 */
	private long getTimeInMillis(String time) {
		if (time == null || time.length() == 0) {
			return 0;
		}
		SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date;
		try {
			date = formate.parse(time.trim());
		} catch (ParseException ex) {
			return 0;
		}
		return date.getTime();
	}

	/**
	 * 对批量的基线任务进行开始
	 */
	public void startBaselineTask() {
		
		List<Long> zoneIds2Check = new ArrayList<Long>();
		zoneIds2Check.add(zoneId);

		ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
		
		IBaseLineService  baseLineStudyService = ZoneReferUtil
				.getBaselineService();
		IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();

		// Starts each listed task in turn. The first task that cannot start ends the loop with its
		// status string.
		for (int i = 0; i < studyIds.length; i++) {
			baseLineStudyForm = baseLineStudyService.querySingleBaselineTask(studyIds[i], zoneId);
			if (null == baseLineStudyForm) {
				logger.error("baseLineStudyForm is null!");
				responseResult("taskIsNull");
				return;
			}
			if (baseLineStudyForm.getStatus().equals(1)) {
				responseResult("alreadyOpenTask");
			}
			// A task whose stop time is later than its start time has already run, and is answered
			// noOpenAgain.
			if (null != baseLineStudyForm.getStopTime()
					&& !"".equals(baseLineStudyForm.getStopTime())
					&& getTimeInMillis(baseLineStudyForm.getStartTime()) < getTimeInMillis(baseLineStudyForm
							.getStopTime())) {

				responseResult("noOpenAgain");
				return;
			}
			List<ZoneBaseLineStudyForm> zoneBaseLineStudyForms = baseLineStudyService
					.queryBaselineTaskByZoneId(zoneId);

			String target = this.getZoneName(this.zoneId);
			// Only one task per zone may run: any task of the zone with status 1 refuses the start
			// and logs a failure.
			if (null != zoneBaseLineStudyForms
					&& !zoneBaseLineStudyForms.isEmpty()) {
				for (int j = 0; j < zoneBaseLineStudyForms.size(); j++) {
					if (zoneBaseLineStudyForms.get(j).getStatus().equals(1)) {
						responseResult("alreadyOpenTask");
						systemOpeLog(
								"com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
								"lego.dic.module.ddosApp",
								false,
								null,
								"com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
								target, SysoplogLevel.info.getValue(), false,
								null);
						return;
					}

				}

			}

			// 设置系统时间
			baseLineStudyForm.setNewStartTime(TimeTransferUtil
					.transferlong2String(System.currentTimeMillis()));
			baseLineStudyForm.setStartTime(baseLineStudyForm.getNewStartTime());

			ZoneInfoForm zoneInfoForm = ZoneReferUtil
					.getZoneInfoFrom(baseLineStudyForm.getZoneId());
			String zoneName = zoneInfoForm.getZoneDesc();
			IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil
					.getZonePolicyService();
			ZonePolicyApplyForm zonePolicyApplyForm = (ZonePolicyApplyForm) zonePolicyApplyService
					.query(baseLineStudyForm.getZoneId());
			// Same deploy-state rule as saveBaselineTask, raising 630147 after the failure log.
			if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState())) {
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
						"lego.dic.module.ddosApp",
						false,
						null,
						"com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
						target, SysoplogLevel.info.getValue(), false, null);

				throw new LegoCheckedException(630147L);
			}
			long startServiceTimeMills = getTimeInMillis(baseLineStudyForm
					.getNewStartTime());
			long endServiceTimeMills = getTimeInMillis(baseLineStudyForm
					.getNewEndTime());

			// A stored end time that already lies before the new start is refused. An empty end
			// (0) means manual stop and passes.
			if (endServiceTimeMills != 0 && startServiceTimeMills > endServiceTimeMills) {
				// 结束时间不能小于开始时间
				logger.error("newStartTime:"+startServiceTimeMills+" newEndTime:"+endServiceTimeMills);
				responseResult("starttimelessthanend");
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask", "lego.dic.module.ddosApp",
						false, null,
						"com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
						target, SysoplogLevel.info.getValue(), false, null);
				return;
			}
			
			// The task is marked running before it is stored.
			baseLineStudyForm.setStatus(1);
			baseLineStudyService.startBaselineTask(baseLineStudyForm);
				
			// If the data service refuses, the zone's baseline tasks are removed through
			// deleteBaseLineTask, and code 630155 is answered as a string rather than thrown.
			if(!baseLineDataService.modifyBaseLineTask(baseLineStudyForm.getZoneId(), true,
					TimeTransferUtil.transferlong2String(System.currentTimeMillis()),baseLineStudyForm.getCyc(),baseLineStudyForm.getStudyId())){
				baseLineStudyService.deleteBaseLineTask(baseLineStudyForm.getZoneId());
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",  "lego.dic.module.ddosApp",
						false, null,
						"com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
						target, SysoplogLevel.info.getValue(), false, null);
				
				responseResult("630155");
				return;
			}
			
			// Success is logged once per started task.
			startBlistTaskOpt(zoneName);
			
		}
		responseResult("success");

	}

	/**
	 * Returns the zone name, not the description the other logs use, after the permission check.
	 */
	private String getZoneName(Long zoneID) {
		IZoneService zoneService = ZoneUtil.getZoneService();
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList); //用户的权限校验
		
		ZoneInfoForm zoneInfoForm = zoneService.getById(zoneID);
		String zoneName = zoneInfoForm.getZoneName();
		return zoneName;
	}

	/**
	 * 删除基线任务
	 */
	public void deleteBaselineTask() {
	
		List<Long> zoneIds2Check = new ArrayList<Long>();
		zoneIds2Check.add(zoneId);

		ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);

		IBaseLineService  baseLineStudyService = ZoneReferUtil
				.getBaselineService();

		// The success log is written before each delete, since it reads the task back from the
		// service. On a failure, a second entry marked failed is written and the loop ends by
		// rethrowing, with checked errors wrapped under code 630170.
		for (int i = 0; i < studyIds.length; i++) {
			try {
				deleteOperationLog(studyIds[i], zoneId, 1);
				baseLineStudyService.deleteSingeBaselineTask(studyIds[i], zoneId);
			} catch (LegoCheckedException e) {
				deleteOperationLog(studyIds[i], zoneId, 0);
				throw new LegoCheckedException(630170L,e);
			}catch(Exception e){
				deleteOperationLog(studyIds[i], zoneId, 0);
				throw new LegoUncheckedException(e);
			}
		}
		responseResult("success");

	}

	/**
	 * Builds and writes a delete log entry from the stored task. Flag 1 marks success and 0
	 * failure, both in the result and in the detail key. A task that cannot be found answers
	 * taskIsNull and writes no log.
	 */
	private void deleteOperationLog(Long studyID, Long zoneID, int flag) {
	
		IBaseLineService  baseLineStudyService = ZoneReferUtil
				.getBaselineService();
		ISysOptLog sysOptLogService = ZoneReferUtil
				.getSysOptLog();

		ZoneBaseLineStudyForm zonebaseLineStudyForm = baseLineStudyService
				.querySingleBaselineTask(studyID, zoneID);
		if (null ==zonebaseLineStudyForm) {
			responseResult("taskIsNull");
		}else{

		String startTimeMode = "0".equals(String
				.valueOf(zonebaseLineStudyForm.getStartMode())) ? 
						"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.now"
						: "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.define";
		String stopTimeMode = "0".equals(String
				.valueOf(zonebaseLineStudyForm.getStopMode())) ? 
						"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.manual"
						: "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.define";

		User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute(
				"currentUser");

		ZoneInfoForm zoneInfoForm = ZoneReferUtil
				.getZoneInfoFrom(zonebaseLineStudyForm.getZoneId());
		String zoneName = zoneInfoForm.getZoneDesc();
		SysOptLog sysOptLog = new SysOptLog();

		// The last detail parameter names the effect setting by the same rules as addOperationLog.
		if (zonebaseLineStudyForm.getAutoInure() != null
				&& zonebaseLineStudyForm.getAutoInure()) {
			if (zonebaseLineStudyForm.getEffectMode().intValue() == 0) {
				String[] detailPara = {
						zonebaseLineStudyForm.getName(),
						zonebaseLineStudyForm.getCyc() + "",
						zonebaseLineStudyForm.getHistoryHeft() + "",
						startTimeMode,
						zonebaseLineStudyForm.getNewStartTime(),
						stopTimeMode,
						zonebaseLineStudyForm.getNewEndTime(),
						//开生效模式
						"com.hs.vsm.secservice.ddos.policy.operation.params.always" };
				sysOptLog.setDetailPara(detailPara);
			} else {
				String[] detailPara = {
						zonebaseLineStudyForm.getName(),
						zonebaseLineStudyForm.getCyc() + "",
						zonebaseLineStudyForm.getHistoryHeft() + "",
						startTimeMode,
						zonebaseLineStudyForm.getNewStartTime(),
						stopTimeMode,
						zonebaseLineStudyForm.getNewEndTime(),
						//开启生效模式 根据建议值
						"com.hs.vsm.secservice.ddos.policy.operation.params.suggestion" };
				sysOptLog.setDetailPara(detailPara);
			}
		} else {
			String[] detailPara = {
					zonebaseLineStudyForm.getName(),
					zonebaseLineStudyForm.getCyc() + "",
					zonebaseLineStudyForm.getHistoryHeft() + "",
					startTimeMode,
					zonebaseLineStudyForm.getNewStartTime(),
					stopTimeMode,
					zonebaseLineStudyForm.getNewEndTime(),
					//没有开启自动生效
					"com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure" };
			sysOptLog.setDetailPara(detailPara);
		}

		sysOptLog.setDate(new Date());

		sysOptLog.setLevel(SysoplogLevel.info.getValue());
		if(flag == 0){
			sysOptLog
			.setDetail("com.hs.vsm.secservice.ddos.policy.zoneservice.detail.delete.BaselineTask.failed");
		}else{
			sysOptLog
			.setDetail("com.hs.vsm.secservice.ddos.policy.zoneservice.detail.delete.BaselineTask");
		}
		sysOptLog.setModule("lego.dic.module.ddosApp");
		sysOptLog.setResult(flag);
		sysOptLog
				.setOperation("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.deleteTask");
		// The operator comes from the session user, and the terminal address from the user's
		// stored address rather than from the request.
		User user = (User) getSession().getAttribute("currentUser");
		sysOptLog.setOperator(user.getUserName());
		sysOptLog.setTarget(zoneName);
		sysOptLog.setTerminalIp(currentUser.getIpAdr());
		sysOptLogService.writeOptLog(sysOptLog);

		}
		
	}

	/**
	 * Current epoch millis read through Calendar.
	 */
	private long getCurrentTimeMills() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		return calendar.getTimeInMillis();
	}

	/**
	 * Writes the start success log with name, cycle, start time, history weight and effect
	 * setting. With auto effect on and an effect mode other than 0 or 1, no log is written.
	 */
	private void startBlistTaskOpt(String zoneName) {

		if (baseLineStudyForm.getAutoInure() != null
				&& baseLineStudyForm.getAutoInure()) {

			if (baseLineStudyForm.getEffectMode().intValue() == 0) {

				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
						"lego.dic.module.ddosApp",
						false,
						new String[] {
								baseLineStudyForm.getName(),
								baseLineStudyForm.getCyc() + "",
								baseLineStudyForm.getStartTime(),
								baseLineStudyForm.getHistoryHeft()
										+ "",
								"com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.always" },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask",
						zoneName, SysoplogLevel.info.getValue(), true, null);
			} else if (baseLineStudyForm.getEffectMode().intValue() == 1) {
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
						"lego.dic.module.ddosApp",
						false,
						new String[] {
								baseLineStudyForm.getName(),
								baseLineStudyForm.getCyc() + "",
								baseLineStudyForm.getStartTime(),
								baseLineStudyForm.getHistoryHeft()
										+ "",
								"com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.suggestion" },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask",
						zoneName, SysoplogLevel.info.getValue(), true, null);
			}

		} else {
			systemOpeLog(
					"com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask",
					"lego.dic.module.ddosApp",
					false,
					new String[] {
							baseLineStudyForm.getName(),
							baseLineStudyForm.getCyc() + "",
							baseLineStudyForm.getStartTime(),
							baseLineStudyForm.getHistoryHeft() + "",
							"com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure" },
					"com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask",
					zoneName, SysoplogLevel.info.getValue(), true, null);
		}

	}

	public void stopBaselineTask() {
		try {

			List<Long> zoneIds2Check = new ArrayList<Long>();
			zoneIds2Check.add(zoneId);

			ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);

			IBaseLineService  baseLineStudyService = ZoneReferUtil
					.getBaselineService();
			IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();
		
			// Each task is marked status 0 with stop and end time set to now, and the data service
			// is told to stop learning before the task is saved as stopped and logged. A refused
			// data-service call raises 630132 and skips the save.
			for (int i = 0; i < studyIds.length; i++) {
				baseLineStudyForm = baseLineStudyService.querySingleBaselineTask(studyIds[i], zoneId);
				if (null == baseLineStudyForm) {
					responseResult("taskIsNull");
					return;
				}
				baseLineStudyForm
						.setStatus(0);
				baseLineStudyForm
						.setStopTime(TimeTransferUtil
								.transferlong2String(System.currentTimeMillis()));
				baseLineStudyForm
						.setNewEndTime(baseLineStudyForm.getStopTime());
				
				if (!baseLineDataService.modifyBaseLineTask(
					baseLineStudyForm.getZoneId(), false,
					 TimeTransferUtil.transferlong2String(System.currentTimeMillis()), 
					 baseLineStudyForm.getCyc(), studyIds[i])) {
			
					throw new LegoCheckedException(630132L);
				}

				// The stored result replaces the form, so optLog logs the saved values.
				baseLineStudyForm = baseLineStudyService.stopBaselineTask(baseLineStudyForm);
				optLog();
			}
			responseResult("success");

		} catch (Exception e) {
			// Any exception writes a failure log for the zone of the current form and is rethrown
			// unchanged.
			systemOpeLog(
					"com.hs.vsm.secservice.ddos.policy.operation.name.stopBaselineTask",
					"lego.dic.module.ddosApp",
					false,
					null,
					null,
					ZoneReferUtil.getZoneInfoFrom(baseLineStudyForm
							.getZoneId()).getZoneDesc(),
					SysoplogLevel.info.getValue(), false, e);

			throw e;
		}

	}

	/**
	 * Same effect-setting rules as startBlistTaskOpt, logged with the stop time instead of the
	 * start time.
	 */
	private void optLog() {
		ZoneInfoForm zoneInfoForm = ZoneReferUtil
				.getZoneInfoFrom(baseLineStudyForm.getZoneId());
		String zoneName = zoneInfoForm.getZoneDesc();

		if (baseLineStudyForm.getAutoInure() != null
				&& baseLineStudyForm.getAutoInure()) {

			if (baseLineStudyForm.getEffectMode().intValue() == 0) {
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.stopBaselineTask",
						"lego.dic.module.ddosApp",
						false,
						new String[] {
								baseLineStudyForm.getName(),
								baseLineStudyForm.getCyc() + "",
								baseLineStudyForm.getStopTime(),
								baseLineStudyForm.getHistoryHeft()
										+ "",
								"com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.always" },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask",
						zoneName, SysoplogLevel.info.getValue(), true, null);
			} else if (baseLineStudyForm.getEffectMode().intValue() == 1) {
				systemOpeLog(
						"com.hs.vsm.secservice.ddos.policy.operation.name.stopBaselineTask",
						"lego.dic.module.ddosApp",
						false,
						new String[] {
								baseLineStudyForm.getName(),
								baseLineStudyForm.getCyc() + "",
								baseLineStudyForm.getStopTime(),
								baseLineStudyForm.getHistoryHeft()
										+ "",
								"com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.suggestion" },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask",
						zoneName, SysoplogLevel.info.getValue(), true, null);
			}

		} else {

			systemOpeLog(
					"com.hs.vsm.secservice.ddos.policy.operation.name.stopBaselineTask",
					"lego.dic.module.ddosApp",
					false,
					new String[] {
							baseLineStudyForm.getName(),
							baseLineStudyForm.getCyc() + "",
							baseLineStudyForm.getStopTime(),
							baseLineStudyForm.getHistoryHeft() + "",
							"com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure" },
					"com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask",
					zoneName, SysoplogLevel.info.getValue(), true, null);
		}
	}

	@SuppressWarnings("deprecation")
	public void changeDevice() {
		
		// Answers an object literal of service choices for the selected device, with the default
		// service always first. For a device whose DDoS version is "4", each comma-separated value
		// of its customServiceProtocol capability range is added; a range "A,B" gives DEFAULT, A
		// and B. An unknown IP gets only the default entry.
		String defaultServiceName = getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service");
		StringBuffer json = new StringBuffer("{data : [{label : '"
				+ defaultServiceName + "', value : 'DEFAULT'}");
		AticDevice ne = ZoneReferUtil.getDeviceByIp(selectDevice);
		if (null != ne) {
			
			List<Long> moIdList = new ArrayList<Long>();
			
			moIdList.add(Long.valueOf(ne.getMoId()));
			
			// Rights on the device are checked before its capability data is read.
			BisUtil.checkUserSecurity(moIdList);
			
			if ("4"
					.equals(ZoneReferUtil.getCommonUtilService()
							.getDDoSVersion(ne.getIpAddress()))) {
				DevCapUtil devCapUtil = DevCapUtil.getInstance();
				devCapUtil.initContext(Long.valueOf(ne.getMoId()),
						"DEFAULT");
				ParaBean paraBean = devCapUtil.hasParasDiff(
						"customServiceProtocol", Long.valueOf(ne.getMoId()),
						"DEFAULT");
				String serviceTypeStr = "";
				if (null != paraBean) {
					serviceTypeStr = paraBean.getParaRange();
				}
				if (null != serviceTypeStr && !"".equals(serviceTypeStr)) {
					String[] service = serviceTypeStr.split(",");
					for (int i = 0; i < service.length; i++) {
						json.append(',')
								.append('{').append("label : '").append(
										service[i])
								.append("',").append("value : '").append(
										service[i]).append("'}");
					}
				}
			}
		}
		json.append("]}");
		responseResult(json.toString());
	}

	public Boolean getHasStart() {
		return hasStart;
	}

	public void setHasStart(Boolean hasStart) {
		this.hasStart = hasStart;
	}

	public List<StudyResultBean> getGridList() {
		return gridList;
	}

	public void setGridList(List<StudyResultBean> gridList) {
		this.gridList = gridList;
	}

	public List<RadioGroupVO> getStuTypeList() {
		return stuTypeList;
	}

	public void setStuTypeList(List<RadioGroupVO> stuTypeList) {
		this.stuTypeList = stuTypeList;
	}

	public ZoneBaseLineStudyForm getBaseLineStudyForm() {
		return baseLineStudyForm;
	}

	public void setBaseLineStudyForm(ZoneBaseLineStudyForm baseLineStudyForm) {
		this.baseLineStudyForm = baseLineStudyForm;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public List<LangPair> getDeviceList() {
		return deviceList;
	}

	public void setDeviceList(List<LangPair> deviceList) {
		this.deviceList = deviceList;
	}

	public List<LangPair> getProtocolTypeList() {
		return protocolTypeList;
	}

	public void setProtocolTypeList(List<LangPair> protocolTypeList) {
		this.protocolTypeList = protocolTypeList;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public String getSelectDevice() {
		return selectDevice;
	}

	public void setSelectDevice(String selectDevice) {
		this.selectDevice = selectDevice;
	}

	public String getNoSupportDeviceName() {
		return noSupportDeviceName;
	}

	public void setNoSupportDeviceName(String noSupportDeviceName) {
		this.noSupportDeviceName = noSupportDeviceName;
	}

	public Boolean getIsHasNoSupport() {
		return isHasNoSupport;
	}

	public void setIsHasNoSupport(Boolean isHasNoSupport) {
		this.isHasNoSupport = isHasNoSupport;
	}

	public List<RadioGroupVO> getEffectModeList() {
		return effectModeList;
	}

	public void setEffectModeList(List<RadioGroupVO> effectModeList) {
		this.effectModeList = effectModeList;
	}

	public List<RadioGroupVO> getStartTimeList() {
		return startTimeList;
	}

	public void setStartTimeList(List<RadioGroupVO> startTimeList) {
		this.startTimeList = startTimeList;
	}

	public List<RadioGroupVO> getEndTimeList() {
		return endTimeList;
	}

	public void setEndTimeList(List<RadioGroupVO> endTimeList) {
		this.endTimeList = endTimeList;
	}

	public List<ZoneBaseLineStudyForm> getZoneBaseLineStudyFormList() {
		return zoneBaseLineStudyFormList;
	}

	public void setZoneBaseLineStudyFormList(
			List<ZoneBaseLineStudyForm> zoneBaseLineStudyFormList) {
		this.zoneBaseLineStudyFormList = zoneBaseLineStudyFormList;
	}

	public long getStudyId() {
		return studyId;
	}
	
	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}
	

	public void setStudyId(long studyId) {
		this.studyId = studyId;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	/**
	 * Returns a copy, or an empty array when no ids are set, so callers cannot change the stored
	 * ids.
	 */
	public Long[] getStudyIds() {
		if (null != this.studyIds) {
			return this.studyIds.clone();
		} else {
			return new Long[0];
		}
	}

	/**
	 * Keeps a copy of the given array, so later changes by the caller do not reach the handlers;
	 * null stays null.
	 */
	public void setStudyIds(Long[] studyIds) {
		if (null != studyIds) {
			this.studyIds = studyIds.clone();
		} else {
			this.studyIds = null;
		}
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStopTime() {
		return stopTime;
	}

	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}

	/**
	 * Returns the DDoS version string the common service reports for the IP; it goes into the
	 * query map as version.
	 */
	private String dealDeviceInfo(String deviceIP) {
		return ZoneReferUtil.getCommonUtilService()
				.getDDoSVersion(deviceIP);
	}

	public List<String> getConfirmInfo() {
		return confirmInfo;
	}

	public void setConfirmInfo(List<String> confirmInfo) {
		this.confirmInfo = confirmInfo;
	}
	
	

	public boolean isSupportOutbound() {
		return supportOutbound;
	}

	public void setSupportOutbound(boolean supportOutbound) {
		this.supportOutbound = supportOutbound;
	}

	/**
	 * Passes when the stop time is null, empty or blank, or when it matches yyyy-MM-dd HH:mm:ss.
	 * With no form bound, an empty string is checked.
	 */
	public boolean validateStopTime() {
		if (baseLineStudyForm != null
				&& (baseLineStudyForm.getStopTime() == null || ""
						.equals(baseLineStudyForm.getStopTime()))) {
			return true;
		}
		String date = "";
		if(null != baseLineStudyForm) {
			date = baseLineStudyForm.getStopTime();
		}	
		//只输入空格的情况下 为真
		if (AticUtil.isNull(date)) {
			return true;
		}
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
	}

	/**
	 * Same rules as validateStopTime, applied to the start time.
	 */
	public boolean validateStartTime() {

		if (baseLineStudyForm != null
				&& (baseLineStudyForm.getStartTime() == null || ""
						.equals(baseLineStudyForm.getStartTime()))) {
			return true;
		}
		String date = "";
		if(null != baseLineStudyForm) {
			date = baseLineStudyForm.getStartTime();
		}
		//只输入空格的情况下 为真
		if (AticUtil.isNull(date)) {
			return true;
		}
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
	}

	/**
	 * Same rules, applied to the new start time.
	 */
	public boolean validateNewStartTime() {
		if ((null != baseLineStudyForm && 
				("".equals(baseLineStudyForm.getNewStartTime()) 
				|| null == baseLineStudyForm.getNewStartTime()))) {
			return true;
		}
		String date = "";
		if(null != baseLineStudyForm) {
			date = baseLineStudyForm.getNewStartTime();
		}
		//只输入空格的情况下 为真
		if (AticUtil.isNull(date)) {
			return true;
		}
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);

	}

	/**
	 * Same rules, applied to the new end time.
	 */
	public boolean validateNewEndTime() {
		if ((null != baseLineStudyForm && 
				("".equals(baseLineStudyForm.getNewEndTime()) 
				|| null == baseLineStudyForm.getNewEndTime()))) {
			return true;
		}
		String date = "";
		if(null != baseLineStudyForm) {
			date = baseLineStudyForm.getNewEndTime();
		}
		//只输入空格的情况下 为真
		if (AticUtil.isNull(date)) {
			return true;
		}
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
	}

	/**
	 * Unlike the other time checks, there is no blank test, so a string of spaces must still pass
	 * the format check.
	 */
	public boolean validateNewStartTimeMayNull() {
		if (baseLineStudyForm != null
				&& (baseLineStudyForm.getNewStartTime() == null || ""
						.equals(baseLineStudyForm.getNewStartTime()))) {
			return true;
		}
		String date = "";

		if(null != baseLineStudyForm) {
			date = baseLineStudyForm.getNewStartTime();
		}
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
	}

	/**
	 * Passes when no ids are set. Otherwise at most 100 ids are allowed, each at least 1, so {3,
	 * 0} fails.
	 */
	public boolean validateStudyIds() {
			
		if (null != this.studyIds) {
			if (studyIds.length > 100) {
				return false;
			}
			for (int i = 0; i < studyIds.length; i++) {
				if (studyIds[i] < 1) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A missing zone id passes; a present id must be 1 or more.
	 */
	public boolean validateZoneId() {

		if (null == this.zoneId) {
			return true;
		}
		if (this.zoneId < 1) {
			return false;
		}
		return true;
	}
	
	/**
	 * A missing task id passes; a present id must be 1 or more.
	 */
	public boolean studyIdValidate(){		
		if (null == studyId) {
			return true;
		}
		if (studyId < 1) {
			return false;
		}
		return true;	
	}
	/**
	 * Null passes and empty fails; any other text must be an IPv4 or IPv6 address.
	 */
	public boolean validateDeviceIp() {
		
		String ip = deviceIp;

		if (null == ip) {
			return true;
		}
		if ("".equals(ip)) {
			return false;
		}
		
		return IPUtil.isIpv4(ip) || IPUtil.isIpv6(ip);
		
	}
	
	/**
	 * Null or empty passes. Otherwise the name needs one leading letter, digit, underscore or
	 * Chinese character, followed by up to 32 word characters, hyphens, dots or Chinese
	 * characters: 1 to 33 characters in all.
	 */
	public boolean validateDeviceName() {
		
		String name = deviceName;
		
		if (null == name) {
			return true;
		}
		if ("".equals(name)) {
			return true;
		}
		//设备名（字母/数字/下划线/中文开头，只能包含英文、数字、_、-、.和中文）
		String regex = "^[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]{0,32}$";    
		return name.matches(regex);
		
	}
	
	
	/**
	 * Passes when no form is bound or the form has no zone id; a present zone id must be at least
	 * 1.
	 */
	public boolean validateBaseLineStudyFormZoneId() {
		
		if (null!=baseLineStudyForm && null == baseLineStudyForm.getZoneId()) {
			return true;
		}
		if (null!=baseLineStudyForm && baseLineStudyForm.getZoneId() < 1) {
			return false;
		}
		return true;
	}
	
	
	/**
	 * Passes when no form is bound or the form has no task id; a present task id must be at least
	 * 1.
	 */
	public boolean validateStudyId(){
		if (null!=baseLineStudyForm &&  null == baseLineStudyForm.getStudyId()) {
			return true;
		}
		if (null!=baseLineStudyForm &&  baseLineStudyForm.getStudyId() < 1) {
			return false;
		}
		
		return true;
	}
	
	
    public boolean  validatePageSize() {
		
    	// pageSize must be exactly 10, 20, 30, 50 or 100, so 25 fails.
    	String page = String.valueOf(pageSize);
    	String regex = "^(10|20|30|50|100)$";
    	boolean flag = page.matches(regex);
		if(flag){
			return true;
		}
    	
		return false;
	}
    
    
	/**
	 * Each entry must split on ";" into at least three parts. Those are a non-negative numeric id,
	 * a field name that AticUtil.isNullForVpn does not reject and that matches nameRegex, and a
	 * non-negative integer value. So "12;udpMaxSpeed;300" passes and "12;udpMaxSpeed;-1" fails.
	 * Any parse error fails the whole list, and confirmInfo must be non-null.
	 */
	public boolean validateConfirmInfo(){		
		if(!confirmInfo.isEmpty()){			
			for (String info : confirmInfo) {
				try{	
					// info格式为id;field;updateValue
					String[] array = info.split(";");
					if (array.length < 3) {
						return false;
					}
					Long serviceId = Long.parseLong(info.split(";")[0]);					
					String fieldName = info.split(";")[1];
					String voteValue = info.split(";")[2];
					String nameRegex = "^[\\w|=|\\-|!|@|%|#|$|*|^|:|,|.|+|}|{]+$";
					if (Integer.parseInt(voteValue) < 0) {
						return false;
					}
					
					if (AticUtil.isNullForVpn(fieldName)) {
						return false;
					}
					
					if (!fieldName.matches(nameRegex)) {
						return false;
					}
					
					if (serviceId < 0) {
						return false;
					}														
				}catch(PatternSyntaxException e){
					return false;
				}catch(NumberFormatException e){
					return false;
				}
			
				
			}			
		}		
		return true;
	}
	
	/**
	 * Returns false only when no form is bound and both deviceName and deviceIp have text; every
	 * other case returns true.
	 */
	public boolean isNull() {
		if (baseLineStudyForm != null) {
			return true;
		}
		if(deviceName != null && !"".equals(deviceName)){
			if(deviceIp != null && !"".equals(deviceIp)){
				return false;
			}
			return true;
		}
		
		return true;
	}

	

}
