package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;

public class ZoneManageAction extends BaseAction {

	private static final Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * Holds the zone password taken off the form before the form is blanked. Being static, the
	 * value is shared by every instance of this action, not kept per request.
	 */
	private static String portalPass;

	/**
	 * Orders devices by defend group name so devices in the same group sit next to each other. A
	 * null group name would throw here, so only grouped devices are sorted with it.
	 */
	private static Comparator<DeviceAndGroup> comparator1 = new Comparator<DeviceAndGroup>() {
		public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
			return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
		}
	};

	private Long zoneId;
	/**
	 * 安全区域信息
	 */
	private ZoneInfoForm zoneInfoForm;

	/**
	 * 设备和设备组信息
	 */
	private List<DeviceAndGroup> devicesAndGroups;

	private transient IZoneService zoneService;

	private List<ZoneListIpForm> deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();

	private List<Long> deleteZoneIpIdList = new ArrayList<Long>();

	private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();

	/**
	 * Builds the device list for the zone. Devices that belong to a defend group come first,
	 * sorted by group name, and devices with no group follow in query order. The user's access to
	 * the zone's object id is checked before any device data is read.
	 */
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
		// The session user is used without a null check, so this path requires a logged-in
		// session.
		User currentUser = (User) ServletActionContext.getRequest()
				.getSession().getAttribute("currentUser");
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceService
				.queryZoneDeviceFormsByZoneID(zoneId,
						currentUser.getUserID(),
						"true".equalsIgnoreCase(currentUser.getIsAdmin()));
		if (!zoneDeviceFormsList.isEmpty()) {
			for (ZoneDeviceForm zoneDeviceForm : zoneDeviceFormsList) {
				// A device id with no matching device is skipped, so the list can be shorter than
				// the zone's device records.
				ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
				if (null != ne) {
					List<DefendGroupForm> defendGroupFormList = defendGroupService
							.getDefendGroupFormListByDevId(zoneDeviceForm
									.getDeviceId());

					device = new DeviceAndGroup();
					device.setId(ne.getMoId());
					device.setDeviceName(ne.getName());
					device.setIpAddress(ne.getIpAddress());
					// Status is queried twice per device, once for the text and once for the state
					// value, so the two may disagree if the status changes between calls.
					device.setDeviceState(String.valueOf(aticDeviceService
							.getStatusByMoid(ne.getMoId())));
					device.setDeviceVpn(null != zoneDeviceForm.getVpnName() ? zoneDeviceForm
							.getVpnName() : "");
					device.setDeviceStateVal(getDeviceStateVal(aticDeviceService
							.getStatusByMoid(ne.getMoId())));
					device.setDdosType(ne.getDdosType());
					// Only the first defend group's name is shown when a device belongs to several
					// groups.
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
			Collections.sort(devicesInGroup, comparator1);
		}
		devicesAndGroups = new ArrayList<DeviceAndGroup>();
		devicesAndGroups.addAll(devicesInGroup);
		devicesAndGroups.addAll(devicesSimple);
	}

	/**
	 * Loads the zone for editing. The access check runs before the null check, so a missing zone
	 * still goes through the security check first.
	 */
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
		// The password is kept aside and blanked on the form so it is not sent back with the form
		// data.
		portalPass = zoneInfoForm.getPassword();
		zoneInfoForm.setPassword("");
		// Entries flagged for deletion are moved out of the form lists and into the delete lists,
		// which are then placed in the session for a later request.
		deleteIpListByFlag();
		deletePortMapListByFlag();
		HttpServletRequest request = fetchRequest();
		request.setAttribute("zoneType", zoneInfoForm.getZoneType());
		request.getSession().setAttribute("deleteListIp",
				deleteZoneListIpFormList);
		request.getSession().setAttribute("deleteIpIdList", deleteZoneIpIdList);
	}

	/**
	 * Moves IP entries whose delete flag is 1 into deleteZoneListIpFormList. A null flag, or any
	 * other value, keeps the entry. The target list is a field and is not cleared here, so
	 * repeated calls on one instance add to it.
	 */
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
			// removeAll relies on the entries' equals method. Entries equal to a flagged one are
			// removed too.
			zoneListIpForms.removeAll(deleteZoneListIpFormList);
			zoneInfoForm.setZoneListIpFormList(zoneListIpForms);
		}
	}

	/**
	 * Same rule as for IP entries: port mappings whose delete flag is 1 are moved to
	 * deleteZonePortMappingFormList.
	 */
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
		checkBeforeAdd();
		IZoneService zoneServicess = ZoneReferUtil.getZoneService();
		List<ZoneInfoForm> list = zoneServicess.getAll();
		if (!list.isEmpty()) {
			// At most 10000 zones may exist. The count covers every zone returned by getAll, not
			// only the current user's.
			if (list.size() >= 10000) {
				responseResult(getText("com.hs.vsm.secservice.ddos.policy.zone.max.num"));
				return;
			}
		}
		createZone();
	}

	/**
	 * Validates the create and update input. Name and description are trimmed first, but the
	 * contact is not. Both name and description must be non-empty, otherwise error 570505 is
	 * raised.
	 */
	private void checkBeforeAdd() {
		String zoneName = zoneInfoForm.getZoneName().trim();
		String zoneDesc = zoneInfoForm.getZoneDesc().trim();
		String zoneContact = zoneInfoForm.getContact();
		if (!PolicyUtil.isNull(zoneDesc) && !PolicyUtil.isNull(zoneName)) {
			// The name may have up to 32 characters and the description up to 64, counted after
			// trimming.
			if (zoneName.length() > 32) {
				throw new LegoCheckedException(570655L);
			}
			if (zoneDesc.length() > 64) {
				throw new LegoCheckedException(570656L);
			}
			// The name must start with one letter, followed by letters, digits or underscores. It
			// may not be exactly "default" or "admin", and not "null" in any case. For example,
			// "zone_1" passes and "1zone" fails.
			String zoneNameRegex = "^(?!default$)(?!(?i)null$)(?!admin$)[a-zA-Z]{1}\\w*$";
			String zoneDescRegex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|(|^|)|.|+|}|{]*$";
			if (!zoneDesc.matches(zoneDescRegex)
					|| !zoneName.matches(zoneNameRegex)) {
				throw new LegoCheckedException(570505L);
			}
			// The contact may have up to 30 characters and is only checked when it is non-empty.
			if (!PolicyUtil.isNull(zoneContact) && zoneContact.length() > 30) {
				throw new LegoCheckedException(670726L);
			}
		} else {
			logger.error("deviceNames or zoneName is null");
			throw new LegoCheckedException(570505L);
		}
	}

	/**
	 * Runs the pre-checks in order, and the first one that fails ends the request with its
	 * message. If none fails, the zone is saved, then its policy, service, pcap task and divert
	 * task, and finally it is deployed. Any exception rolls the zone back through deleteZone.
	 */
	private void createZone() {
		// Stays 0 until saveZoneInfoAndIp returns, so a failure before the save calls deleteZone
		// with 0.
		Long zoneId01 = 0l;
		try {
			List<Long> moIdList = splitDeviceIds();
			BisUtil.checkUserSecurity(moIdList);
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
				logger.error("packetTaskNum more than 10000.");
				responseResult("574002");
				return;
			}

			zoneId01 = saveZoneInfoAndIp();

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
			// The zone and its tasks are already saved at this point. If deployment reports device
			// errors, the method returns without rolling back, without starting tasks and without
			// addOperateLog.
			if (isDeploy()) {
				// 业务下发
				this.deploy(zoneId01);
				String msg = getDeployMessage(zoneId01);
				if (!msg.isEmpty()) {
					// The "@CSDF@" prefix marks a partial success, where the zone was created but
					// deployment failed.
					responseResult("@CSDF@"
							+ getText("com.hs.vsm.secservice.ddos.quickaddzone.create.success.deploy.failed")
							+ msg);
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
				// Tasks are started only after every device reported a successful deployment.
				this.startDivertOrNot(zoneId01);
				this.startPcapTask(zoneId01);
				logger.info("start pcap task success");
			}
			this.addOperateLog(zoneId01, 1);
			this.saveDefenseRuleRelation();
			responseResult("success");
		} catch (LegoCheckedException e) {
			// Rollback covers both checked and unchecked failures. Checked errors are answered
			// with their localized text, and other errors are rethrown.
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
		// Returns true only when every selected device is type 8 or 9. An empty selection also
		// gives true, because 0 equals 0.
		List<Long> deviceIdList01 = splitDeviceIds();
		List<Integer> listnfa = new ArrayList<Integer>();
		IAticDeviceService aticDeviceService = ZoneReferUtil
				.getFirewallService();
		for (Long deviceId01 : deviceIdList01) {
			// A device id with no matching device would throw here, since the result is not
			// null-checked.
			AticDevice device = aticDeviceService.getDeviceByMoid(deviceId01);
			if ((8==device.getDeviceType()) || (9==device.getDeviceType()) ) {
				listnfa.add(device.getDeviceType());
			}
		}
		return deviceIdList01.size() == listnfa.size();
	}

	private void startDivertOrNot(long zoneId01) {
		if (isDiversionSelected()) {
			this.startDivertTask(zoneId01);
			logger.info("start divert task success");
		}
	}

	/**
	 * Builds one string from all devices whose deployment failed. An empty result means every
	 * device succeeded or no status was returned.
	 */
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
					// The first "$0" in the message text is replaced by the error parameter. For
					// example, device "dev1", text "port $0 busy" and parameter "80" give
					// "dev1:port 80 busy". Messages are joined with no separator.
					errorMsg = (deviceName == null ? "" : deviceName + ":")
							+ errorMsg.replaceFirst("\\$0",
									errorParam == null ? "" : errorParam);
					sb.append(errorMsg);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Fails when the existing divert tasks plus one new task per selected device would exceed
	 * 10000. For example, 9998 existing tasks and 3 devices give 10001, which is rejected. Only
	 * the page's total count is used, not its rows.
	 */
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

	/**
	 * Same limit as for divert tasks: the existing packet tasks plus the selected devices may not
	 * exceed 10000.
	 */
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

	private Map<String, String> createQueryMapToPackageTask() {
		Map<String, String> queryMap = new HashMap<String, String>();
		// Without a session user the query map is empty, so the count is taken without user
		// filtering.
		User currentUser = (User) this.getSession().getAttribute("currentUser");
		if (null != currentUser) {
			queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}
		return queryMap;
	}

	/**
	 * Update runs the same field validation as create, but not the zone count limit or the device
	 * checks.
	 */
	public void updateZone() {
		checkBeforeAdd();
		this.updateZoneByZoneId();
	}

}
