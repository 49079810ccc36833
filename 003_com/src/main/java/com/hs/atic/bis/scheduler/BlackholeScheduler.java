/*
 * Runs as a background thread that polls the shared BlackholeDataBuffer once a second and turns
 * each pending IP state entry into blackhole requests for the divert blackhole service. The
 * entry's policy picks the path: board blackholes on clean devices, device blackholes with a null
 * next hop, or requests to every enabled operator API. Before forms are built, dealWithMask may
 * merge device entries into configured subnets. Each form is checked against the whitelist,
 * created, started with up to three attempts, and then reported through an alarm and a system
 * operation log. The masks are loaded once when the thread starts, and the start flag controls the
 * polling loop.
 */
package com.hs.atic.bis.scheduler;

import com.hs.atic.bis.dao.ConfigBlackholeApiDao;
import com.hs.atic.bis.model.ConfigBlackholeApi;
import com.hs.atic.rmi.IpStateData;
import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.util.AticDiversionUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.BlackholeAlarmHandler;
import com.hs.atic.util.BlackholeDataBuffer;
import com.hs.atic.util.BlackholeWhiteThread;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.model.DefendGroup;
import com.huawei.atic.sdk.bis.service.dao.DefendGroupDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * Collaborators come in through the setters below and must all be set before the thread starts,
 * because the loop uses them without null checks; sysOptLogService is the only one checked before
 * use.
 */
public class BlackholeScheduler extends Thread {

	/**
	 * Maximum number of startDivertBlackhole attempts per created blackhole, counting the first;
	 * attempts are one second apart.
	 */
	private static final int RETRY_TIMES = 3;

	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);
	/**
	 * Next hop written into every device blackhole form built for policy 3.
	 */
	private String nextHopValue = "NULL 0";
	/**
	 * Read on every loop pass in run; it is false by default, so setStart(true) must come before
	 * start() or the thread exits at once.
	 */
	private boolean start = false;

	private IDivertBlackholeService blackholeService;
	// 注入 黑洞消息Handler
	private BlackholeAlarmHandler blackholeAlarmHandler;
	private IAticDeviceService aticDeviceService;
	private ConfigBlackholeApiDao configBlackholeApiDao;
	private DefendGroupDao defendGroupDao;
	private IZoneDeviceService zoneDeviceService;
	private BlackholeWhiteThread blackholeWhiteThread;

	private ISysOptLog sysOptLogService;

	/**
	 * Prefix lengths for board and device blackholes and for subnet merging; 32 and 128 are kept
	 * when the properties cannot be read, and with both at these values dealWithMask returns the
	 * list untouched.
	 */
	private int blackHoleIpMask = 32;
	private int blackHoleIpv6Mask = 128;

	/**
	 * Loads the masks once, then polls until start turns false; an exception from a cycle is only
	 * logged so one bad entry does not end the thread, and an interrupt during sleep is logged and
	 * the loop goes on.
	 */
	public void run() {
		// 检测
		initBlackHoleIpMask();
		while (start) {
			try {
				checkAndNotify();
			} catch (Exception e1) {
				logger.error(e1.getMessage());
			}
			// 等待
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				logger.error("sleep get error. " + e.getMessage());
			}
		}
	}

	/**
	 * A missing resource makes load throw a NullPointerException, and a missing or non-numeric key
	 * makes parseInt throw; both are caught as RuntimeException. Values parsed before the failure
	 * stay, so if the IPv4 key parses and the IPv6 key does not, only the IPv4 mask changes.
	 */
	private void initBlackHoleIpMask() {
		InputStream inputStream = null;
		Properties properties = new Properties();
		try {
			inputStream = AticUtil.class.getResourceAsStream("/datetable.properties");
			properties.load(inputStream);
			blackHoleIpMask = Integer.parseInt(properties.getProperty("BlackHoleIPMask"));
			blackHoleIpv6Mask = Integer.parseInt(properties.getProperty("BlackHoleIPV6Mask"));
		} catch (IOException e) {
			logger.error("load blackHoleIpMask IOException error");
		} catch (RuntimeException e) {
			logger.error("load blackHoleIpMask RuntimeException error");
		} finally {
			if (null != inputStream) {
				try {
					inputStream.close();
				} catch (IOException e) {
					logger.error("static mode is error ");
				}
			}
		}
	}

	/**
	 * One polling cycle: fetch the pending entries, collapse device entries by subnet, build forms
	 * by policy, then for each form check the whitelist, create the record, start it with retries
	 * and raise an alarm.
	 */
	private void checkAndNotify() {
		List<IpStateData> list = BlackholeDataBuffer.getInstance().getIpStateData();
		if (!list.isEmpty())
			logger.info("BlackholeDataBuffer.getInstance().getIpStateData(), size=" + list.size());

		// Enabled API configs are loaded on the first API entry and reused for the rest of this
		// cycle.
		List<ConfigBlackholeApi> blackholeApiList = null;
		list = dealWithMask(list);

		for (IpStateData data : list) {
			logger.info("Blackhole IpStateData = " + data);
			String zoneIp = data.getZoneIp();

			List<DivertBlackholeForm> listForms = new ArrayList<DivertBlackholeForm>();

			// 上板黑洞
			if (data.getPolicy() == 6) {
				// Policy 6 builds board blackholes (blackholeMode 2) with the configured mask;
				// zoneIp is not moved to a subnet start for this policy.
				int mask = IPUtil.isIpv4(zoneIp) ? blackHoleIpMask : blackHoleIpv6Mask;
				String maskStr = String.valueOf(mask);

				List<AticDevice> deviceList = new ArrayList<>();
				// An entry reported by a clean device targets only that device; otherwise the
				// defend group of the detect device decides which clean devices get the blackhole.
				if (data.isFromCleanDevice()) {
					AticDevice device = aticDeviceService.getDeviceByIp(data.getDeviceIp());
					if (device != null)
						deviceList.add(device);
				} else {
					deviceList = this.getCleanDevices(data.getDeviceIp());
				}
				if (deviceList.isEmpty()) {
					logger.error("dynamic blackhole cannot find clean device, deviceIp=" + data.getDeviceIp());
				} else {
					for (AticDevice device : deviceList) {
						// 仅 ddosType 为 0、非 AntiDDoS16 型号且为 IPv4 时下发
						if (0 == device.getDdosType()
								&& !device.getDeviceModel().contains("AntiDDoS16")
								&& !IPUtil.isIpv6(zoneIp)) {
							DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();
							divertBlackholeForm.setMode(1);
							divertBlackholeForm.setBlackholeMode(2);
							divertBlackholeForm.setServiceProvider("--");
							divertBlackholeForm.setDeviceIP(device.getIpAddress());
							divertBlackholeForm.setDeviceId(device.getMoId());
							divertBlackholeForm.setDeviceName(device.getName());
							divertBlackholeForm.setBlackIP(zoneIp);
							divertBlackholeForm.setBlackMask(maskStr);
							divertBlackholeForm.setZoneId(data.getZoneId());
							// The VPN falls back to "--" when the zone has no binding for this
							// device or when AticUtil.isNullForVpn treats its VPN name as empty.
							ZoneDeviceForm zoneDeviceForm = zoneDeviceService.findZoneDeviceFormByZoneIdAndDeviceId(data.getZoneId(),
									device.getMoId());
							String vpnName = "--";
							if (null != zoneDeviceForm && !AticUtil.isNullForVpn(zoneDeviceForm.getVpnName())) {
								vpnName = zoneDeviceForm.getVpnName();
							}
							divertBlackholeForm.setVpn(vpnName);
							listForms.add(divertBlackholeForm);
						}
					}
				}
			} else if (data.getPolicy() == 3) {
				// Policy 3 builds device blackholes (blackholeMode 0) on every chosen clean
				// device, whatever its ddos type, model or IP family; with a non-default mask,
				// dealWithMask has already moved zoneIp to its subnet start.
				int mask = IPUtil.isIpv4(zoneIp) ? blackHoleIpMask : blackHoleIpv6Mask;
				String maskStr = String.valueOf(mask);

				List<AticDevice> deviceList = new ArrayList<>();
				if (data.isFromCleanDevice()) {
					AticDevice device = aticDeviceService.getDeviceByIp(data.getDeviceIp());
					if (device != null)
						deviceList.add(device);
				} else {
					deviceList = this.getCleanDevices(data.getDeviceIp());
				}
				if (deviceList.isEmpty()) {
					logger.error("dynamic blackhole cannot find clean device, deviceIp=" + data.getDeviceIp());
				} else {
					for (AticDevice device : deviceList) {
						DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();
						divertBlackholeForm.setMode(1);
						divertBlackholeForm.setBlackholeMode(0);
						divertBlackholeForm.setServiceProvider("--");
						divertBlackholeForm.setDeviceIP(device.getIpAddress());
						divertBlackholeForm.setDeviceId(device.getMoId());
						divertBlackholeForm.setDeviceName(device.getName());
						// Only device forms store the black IP in compressed IPv6 form; board and
						// API forms keep zoneIp as received.
						divertBlackholeForm.setBlackIP(IPUtil.compressIPv6(zoneIp));
						divertBlackholeForm.setBlackMask(maskStr);
						divertBlackholeForm.setNexthopIP(nextHopValue);
						divertBlackholeForm.setZoneId(data.getZoneId());
						ZoneDeviceForm zoneDeviceForm = zoneDeviceService.findZoneDeviceFormByZoneIdAndDeviceId(data.getZoneId(),
								device.getMoId());
						String vpnName = "--";
						if (null != zoneDeviceForm && !AticUtil.isNullForVpn(zoneDeviceForm.getVpnName())) {
							vpnName = zoneDeviceForm.getVpnName();
						}
						divertBlackholeForm.setVpn(vpnName);
						listForms.add(divertBlackholeForm);
					}
				}
			} else {
				// Any other policy goes to the operator APIs with a host mask fixed at 32 or 128,
				// so the configured masks do not apply here.
				String mask = IPUtil.isIpv4(zoneIp) ? "32" : "128";
				if (blackholeApiList == null) {
					blackholeApiList = configBlackholeApiDao.getAllEnable();
				}
				// With no enabled API the whole cycle returns here, so entries after this one are
				// not handled in this cycle.
				if (blackholeApiList.isEmpty()) {
					logger.warn("Can not find any enabled API and break.");
					return;
				} else{
					logger.info("Enabled API size=" + blackholeApiList.size());
				}
				// One form per enabled API; the device fields are placeholders because the
				// provider is asked to block the address, not a device.
				for (ConfigBlackholeApi api : blackholeApiList) {
					DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();
					divertBlackholeForm.setMode(1);
					divertBlackholeForm.setBlackholeMode(1);
					divertBlackholeForm.setServiceProvider(api.getServiceProvider());
					divertBlackholeForm.setDeviceIP("--");
					divertBlackholeForm.setDeviceId(null);
					divertBlackholeForm.setDeviceName("--");
					divertBlackholeForm.setBlackIP(zoneIp);
					divertBlackholeForm.setBlackMask(mask);
					divertBlackholeForm.setZoneId(data.getZoneId());
					listForms.add(divertBlackholeForm);
				}
			}

			for (DivertBlackholeForm form : listForms) {
				logger.info(AticUtil.getcleanedMessage("divertBlackholeForm info: blackIp=" + form.getBlackIP() + ", blackMask=" + form.getBlackMask()
						+ ", deviceIp=" + form.getDeviceIP() + ", nextHopIp=" + form.getNexthopIP() + ", serviceProvider=" + form.getServiceProvider()));
				// Whitelisted forms are skipped before anything is created, so they get no record,
				// log or alarm.
				if (this.isExistBWhiteTime(form)) {
					logger.info("this blackhole is in blackholeWhiteTime, blackHoleIp is :" + form.getBlackIP());
					continue;
				}
				DivertBlackholeForm blackholeFormInDB = null;
				try {
					// Only board blackholes are stamped with an enable time at creation.
					if (2 == form.getBlackholeMode()) {
						form.setEnableTime(System.currentTimeMillis());
					}
					blackholeFormInDB = blackholeService.createDivertBlackhole(form);

					// A record with no device id is an API blackhole, so the device fields are
					// reset to placeholders and the zone id is copied from the request form.
					if (null == blackholeFormInDB.getDeviceId()) {
						blackholeFormInDB.setDeviceIP("--");
						blackholeFormInDB.setDeviceId(null);
						blackholeFormInDB.setDeviceName("--");
						blackholeFormInDB.setZoneId(form.getZoneId());
					} else {
						// A failed device lookup is only logged; the record keeps the name and IP
						// returned by create, and the create log is still written.
						try {
							Long deviceId = blackholeFormInDB.getDeviceId();
							AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
							blackholeFormInDB.setDeviceName(device.getName());
							blackholeFormInDB.setDeviceIP(device.getIpAddress());
						} catch (RuntimeException e) {
							logger.error("aticDeviceService.getDeviceByMoid error");
						}
					}
					logger.info("alarm contain blackhole, start to send blackhole ip");
					this.addOperaLog(0L, blackholeFormInDB, "create");
				} catch (LegoCheckedException e) {
					logger.error("createDivertBlackhole error, BlackholeMode=" + form.getBlackholeMode() + ", blackIp=" + form.getBlackIP()
							+ ", deviceName=" + form.getDeviceName() + ", serviceProvider=" + form.getServiceProvider());
					// Error 571810 is logged but gets no operation log entry; every other checked
					// error gets a failure entry.
					if (571810L != e.getErrorCode()) {
						addOperaLog(e.getErrorCode(), form, "create");
					}
				} catch (Exception e1) {
					logger.error(e1.getMessage());
				}
				// Only a created record is started. With RETRY_TIMES 3, failures on attempts 1 and
				// 2 each write a failed start log and sleep one second; a third failure writes its
				// log and sends the failure alarm. A success on any attempt sends the success
				// alarm and ends the loop.
				if (blackholeFormInDB != null) {
					boolean canDeploy = true;
					int deployTimes = 0;
					while (canDeploy) {
						deployTimes++;
						logger.info("DeployTimes = " + deployTimes);
						canDeploy = false;
						try {
							blackholeFormInDB.setFlowTrigger(true);
							// The returned record replaces the local one only on success, so a
							// retry reuses the record from before the failed attempt.
							blackholeFormInDB = blackholeService.startDivertBlackhole(blackholeFormInDB);
							// The start entry is written only when the started record reports
							// dynamicBlackholeMode 1, the same condition addOperaLog needs to pick
							// a start operation key.
							if (1 == blackholeFormInDB.getDynamicBlackholeMode())
								addOperaLog(0L, blackholeFormInDB, "start");
							sendBlackholeAlarm(blackholeFormInDB, true);
						} catch (LegoCheckedException e) {
							logger.error("startDivertBlackhole error, blackIp=" + form.getBlackIP() + ", deviceName=" + form.getDeviceName()
									+ ", serviceProvider=" + form.getServiceProvider());
							addOperaLog(e.getErrorCode(), blackholeFormInDB, "start");
							if (deployTimes >= RETRY_TIMES) {
								sendBlackholeAlarm(blackholeFormInDB, false);
							} else {
								canDeploy = true;
								try {
									Thread.sleep(1000);
								} catch (InterruptedException e1) {
									logger.error("Failed to deploy and need retry, Failed times = " + deployTimes);
								}
								logger.info("Failed to deploy and need retry, Failed times = " + deployTimes);
							}

						} catch (Exception e) {
							logger.error(e.getMessage());
							// Unexpected exceptions are logged with code 1, which addOperaLog maps
							// to the generic failure detail.
							addOperaLog(1L, blackholeFormInDB, "start");
							if (deployTimes >= RETRY_TIMES) {
								sendBlackholeAlarm(blackholeFormInDB, false);
							} else {
								canDeploy = true;
								try {
									Thread.sleep(1000);
								} catch (InterruptedException e1) {
									logger.error("Failed to deploy and need retry, Failed times = " + deployTimes);
								}
								logger.info("Failed to deploy and need retry, Failed times = " + deployTimes);
							}
						}
					}
				}
			}

		}

	}

	// 判断当前黑洞步骤是否在白名单中
	private boolean isExistBWhiteTime(DivertBlackholeForm divertBlackholeForm) {

		// Only device (0) and board (2) forms are checked, so API forms are never skipped. The
		// whitelist is consulted only for single-host masks: with BlackHoleIPMask set to 24, a
		// board or device form carries mask "24" and is never skipped.
		if (0 != divertBlackholeForm.getBlackholeMode()
				&& 2 != divertBlackholeForm.getBlackholeMode()) {// 白名单判断，只允许下发表项和板卡
			return false;
		}

		if (divertBlackholeForm.getBlackMask().equals("32") || divertBlackholeForm.getBlackMask().equals("128")) {
			return blackholeWhiteThread.isExistWhiteTimeList(divertBlackholeForm.getBlackIP());
		}
		return false;
	}

	// 按配置掩码把设备黑洞IP换成网段起始地址，并去掉同一网段内的重复项
	private List<IpStateData> dealWithMask(List<IpStateData> list) {
		// The given list and its entries are changed in place. Walking from the end lets entries
		// be removed without shifting the indexes still to be visited.
		if (32 == blackHoleIpMask && 128 == blackHoleIpv6Mask) {
			return list;
		} else {
			String[] ipRange = null;
			for (int i = list.size(); i > 0; i--) {
				IpStateData blackHole = list.get(i - 1);

				// Only device blackhole entries (policy 3) are rewritten and merged; all other
				// policies pass through unchanged.
				if (blackHole.getPolicy() == 3) {
					String zoneIp = blackHole.getZoneIp();
					boolean isHave = false;

					try {
						if (IPUtil.isIpv4(zoneIp))
							ipRange = IPUtil.getSubnetRange(zoneIp, blackHoleIpMask);
						else
							ipRange = IPUtil.getSubnetRange(zoneIp, blackHoleIpv6Mask);

						// This changes the entry object itself, so checkAndNotify later sends the
						// subnet start address instead of the reported one.
						blackHole.setZoneIp(ipRange[0]);
					} catch (Exception e) {
						logger.error("catch Exception :" + e.getMessage());
						// If the range cannot be computed, the entry keeps its address and stays
						// in the list.
						continue;
					}

					for (int j = 0; j < i - 1; j++) {
						IpStateData tempJ = list.get(j);
						if (tempJ.getPolicy() == 3) {
							try {
								if (IPUtil.isInIpRange(ipRange, tempJ.getZoneIp())) {
									isHave = true;
									break;
								}
							} catch (Exception e) {
								logger.error("IPUtil.isInIpRange catch Exception : " + e.getMessage());

							}
						}
					}

					if (isHave) {
						list.remove(i - 1);
					}
				}
			}
			return list;
		}
	}

	/**
	 * get the clean device list,by query the defendgroup. if can find deviceSrc in any DefendGroup, the result will
	 * equal the clean device of this Defend group. if can not find deviceSrc in any defend group, all the atic clean
	 * devices which is not contain in any atic defend group
	 *
	 * @param deviceIp detect device ip
	 *
	 * @return list which contains clean devices
	 */
	private List<AticDevice> getCleanDevices(String deviceIp) {
		List<AticDevice> deviceList = new ArrayList<>();
		// An unknown detect device yields an empty list, which checkAndNotify logs as an error.
		AticDevice deviceSrc = aticDeviceService.getDeviceByIp(deviceIp);
		if (null == deviceSrc) {
			logger.info("can not find this detect device. deivceIp=" + deviceIp);
			return deviceList;
		}
		boolean isInclude = false;
		// find deviceSrc in which Defend group, get the clean device id list.
		List<DefendGroup> defendGroupList;
		defendGroupList = this.defendGroupDao.getAll();
		// Each group containing the detect device adds its members with ddosType 0 or 2. A device
		// in several matching groups is added once per group, and the detect device itself is
		// included when its type qualifies.
		for (DefendGroup defendGroup : defendGroupList) {
			if (defendGroup.getFirewallIds().contains(deviceSrc.getMoId())) {
				isInclude = true;
				for (Long deviceId : defendGroup.getFirewallIds()) {
					AticDevice deviceTemp = aticDeviceService.getDeviceByMoid(deviceId);
					if (0 == deviceTemp.getDdosType() || 2 == deviceTemp.getDdosType())
						deviceList.add(deviceTemp);
				}

			}
		}

		// A device in no group gets every clean device that belongs to no group. The backward walk
		// keeps indexes valid while removing, and the list returned by getCleanDevice is edited
		// directly.
		if (!isInclude) {
			logger.info("device " + deviceIp + " belong to default defend group.");
			List<AticDevice> cleanDevices;
			cleanDevices = aticDeviceService.getCleanDevice();
			for (int i = cleanDevices.size() - 1; i >= 0; i--) {
				AticDevice cleanDevice = cleanDevices.get(i);
				for (DefendGroup defendGroup : defendGroupList) {
					if (defendGroup.getFirewallIds().contains(cleanDevice.getMoId())) {
						cleanDevices.remove(i);
						break;
					}
				}
			}
			deviceList = cleanDevices;
		}
		logger.info("the last clean firewallList is " + AticUtil.getcleanedMessage(deviceList.toString()));
		return deviceList;
	}

	/**
	 * 发送黑洞告警，isSuccess 表示黑洞是否下发成功
	 *
	 * @param blackholeForm
	 * @param isSuccess
	 */
	private void sendBlackholeAlarm(DivertBlackholeForm blackholeForm, boolean isSuccess) {
		// blackholeMode picks the handler call: 2 for board, 1 for API, anything else for device.
		// The mask must be a numeric string because it is parsed for the zone lookup before
		// branching, though only the device branch uses zoneName.
		if (isSuccess) {
			String zoneName = AticDiversionUtil.getZoneInfoByIpMask(blackholeForm.getBlackIP(), Integer.parseInt(blackholeForm.getBlackMask()));
			/**
			 * 上板黑洞告警
			 */
			if (2 == blackholeForm.getBlackholeMode()) {
				blackholeAlarmHandler.blackholeAlarmBoardReport(blackholeForm.getDeviceName(), (blackholeForm.getBlackIP() + '/' + blackholeForm.getBlackMask()),
						blackholeForm.getDeviceIP(), blackholeForm.getDeviceId());
				/**
				 * 调用API阻断黑洞
				 */
			} else if (1 == blackholeForm.getBlackholeMode()) {
				// API alarms fetch the provider's config on every call to get its unblock time and
				// provider name.
				IConfigBlackholeService service = ServiceContext.getInstance()
						.getService("configBlackholeService", IConfigBlackholeService.class);
				ConfigBlackholeApiForm confingApi = service.getConfigApi(blackholeForm.getServiceProvider());
				int unBlockTime = confingApi.getUnblockTime();
				String isp = confingApi.getServiceProvider();
				blackholeAlarmHandler.blackholeAPIAlarm(blackholeForm.getDeviceName(), (blackholeForm.getBlackIP() + '/' + blackholeForm.getBlackMask()),
						blackholeForm.getDeviceIP(), blackholeForm.getZoneId(), unBlockTime, isp);
				/**
				 * 上设备黑洞告警
				 */
			} else {
				blackholeAlarmHandler.blackholeAlarmReport(zoneName, blackholeForm.getDeviceName(),
						IPUtil.compressIPv6(blackholeForm.getBlackIP()) + '/' + blackholeForm.getBlackMask(), blackholeForm.getVpn(), blackholeForm.getDeviceIP(),
						blackholeForm.getDeviceId());
			}
		} else {
			// The failure path mirrors the success path, using the failed-alarm variant of each
			// handler call.
			String zoneName = AticDiversionUtil.getZoneInfoByIpMask(blackholeForm.getBlackIP(), Integer.parseInt(blackholeForm.getBlackMask()));
			/**
			 * 上板黑洞失败告警
			 */
			if (2 == blackholeForm.getBlackholeMode()) {
				blackholeAlarmHandler.blackholeAlarmBoardReportFailed(blackholeForm.getDeviceName(),
						(blackholeForm.getBlackIP() + '/' + blackholeForm.getBlackMask()), blackholeForm.getDeviceIP(), blackholeForm.getDeviceId());
				/**
				 * 调用API阻断黑洞
				 */
			} else if (1 == blackholeForm.getBlackholeMode()) {
				IConfigBlackholeService service = ServiceContext.getInstance()
						.getService("configBlackholeService", IConfigBlackholeService.class);
				ConfigBlackholeApiForm confingApi = service.getConfigApi(blackholeForm.getServiceProvider());
				int unBlockTime = confingApi.getUnblockTime();
				String isp = confingApi.getServiceProvider();
				blackholeAlarmHandler.enableBlackholeAPIFailedAlarm(blackholeForm.getDeviceName(),
						(blackholeForm.getBlackIP() + '/' + blackholeForm.getBlackMask()), blackholeForm.getDeviceIP(), blackholeForm.getZoneId(), unBlockTime, isp);
				/**
				 * 上设备黑洞告警
				 */
			} else {
				blackholeAlarmHandler.blackholeAlarmReportFailed(zoneName, blackholeForm.getDeviceName(),
						IPUtil.compressIPv6(blackholeForm.getBlackIP()) + '/' + blackholeForm.getBlackMask(), blackholeForm.getVpn(), blackholeForm.getDeviceIP(),
						blackholeForm.getDeviceId());
			}
		}

	}

	/**
	 * For "start", an operation key is set only when dynamicBlackholeMode is 1; otherwise the
	 * entry is written with no operation. An errorcode of 0 means success.
	 */
	private void addOperaLog(long errorcode, DivertBlackholeForm returnForm, String operation) {
		String blackIp = IPUtil.compressIPv6(returnForm.getBlackIP());
		SysOptLog sysOptLogLego = new SysOptLog();
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setModule("lego.dic.module.AticBis");

		if ("create".equals(operation) && 1 == returnForm.getBlackholeMode())
			sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.create.api");
		if ("create".equals(operation) && 0 == returnForm.getBlackholeMode())
			sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.create");
		if ("create".equals(operation) && 2 == returnForm.getBlackholeMode())
			sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.board.create");

		if ("start".equals(operation) && 1 == returnForm.getBlackholeMode() && returnForm.getDynamicBlackholeMode() == 1)
			sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.enable.api");
		if ("start".equals(operation) && 0 == returnForm.getBlackholeMode() && returnForm.getDynamicBlackholeMode() == 1)
			sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.enable");
		if ("start".equals(operation) && 2 == returnForm.getBlackholeMode() && returnForm.getDynamicBlackholeMode() == 1)
			sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.board.enable");

		sysOptLogLego.setOperator("system");
		sysOptLogLego.setLevel(SysoplogLevel.info.getValue());

		// Result 1 marks success and 0 marks failure.
		if (errorcode == 0) {
			sysOptLogLego.setResult(1);
			// API 成功
			if (1 == returnForm.getBlackholeMode()) {
				// API success details carry the uncompressed black IP, the provider key and the
				// VPN, while device and board details carry the compressed IP and the device IP.
				sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.dynamic.api.success");
				String[] paraDetail;
				String isp = "atic.bis.blackhole.api.sp.ctcc";

				if ("CTCC".equals(returnForm.getServiceProvider()))
					isp = "atic.bis.blackhole.api.sp.ctcc";
				paraDetail = new String[] { returnForm.getBlackIP(), returnForm.getBlackMask(), isp, returnForm.getVpn() };
				sysOptLogLego.setDetailPara(paraDetail);
			} else {
				sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.dynamic.success");
				String[] paraDetail = { blackIp, returnForm.getBlackMask(), returnForm.getDeviceIP(), returnForm.getVpn() };
				sysOptLogLego.setDetailPara(paraDetail);
			}
		} else {
			sysOptLogLego.setResult(0);
			// Each listed code and 571817 gets its own detail key; 514 and 517 share one key. Any
			// other code, such as 1 from an unexpected start error, gets the generic key.
			if (errorcode == 571801L || errorcode == 571804L || errorcode == 571810L
					|| errorcode == 571818L || errorcode == 571813L
					|| errorcode == 571217L) {
				sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail." + errorcode);
			} else if (571817L == errorcode) {
				sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail." + errorcode);
			} else if (514L == errorcode || 517L == errorcode) {
				sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail.517");
			} else
				sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail.other");
			// A missing device IP is shown as "--" in the failure details.
			String[] paraDetail = { blackIp, returnForm.getBlackMask(), (null != returnForm.getDeviceIP()) ? returnForm.getDeviceIP() : "--", returnForm.getVpn() };
			sysOptLogLego.setDetailPara(paraDetail);
		}

		// The compressed black IP is the log target, and the terminal is recorded as the local
		// loopback address.
		sysOptLogLego.setTarget(blackIp);
		sysOptLogLego.setTargetLocal(false);
		String terminalIp = "127.0.0.1";
		sysOptLogLego.setTerminalIp(terminalIp);
		// Without an injected log service, the entry is built and then dropped.
		if (null != sysOptLogService) {
			sysOptLogService.writeOptLog(sysOptLogLego);
		}

	}

	public DefendGroupDao getDefendGroupDao() {
		return defendGroupDao;
	}

	public void setDefendGroupDao(DefendGroupDao defendGroupDao) {
		this.defendGroupDao = defendGroupDao;
	}

	public boolean isStart() {
		return start;
	}

	/**
	 * Setting false ends run after the current cycle and its one-second sleep; a cycle already
	 * retrying a start still finishes its retries first.
	 */
	public void setStart(boolean isStart) {
		this.start = isStart;
	}

	public IDivertBlackholeService getBlackholeService() {
		return blackholeService;
	}

	public void setBlackholeService(IDivertBlackholeService blackholeService) {
		this.blackholeService = blackholeService;
	}

	public BlackholeAlarmHandler getBlackholeAlarmHandler() {
		return blackholeAlarmHandler;
	}

	public void setBlackholeAlarmHandler(BlackholeAlarmHandler blackholeAlarmHandler) {
		this.blackholeAlarmHandler = blackholeAlarmHandler;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public ConfigBlackholeApiDao getConfigBlackholeApiDao() {
		return configBlackholeApiDao;
	}

	public void setConfigBlackholeApiDao(ConfigBlackholeApiDao configBlackholeApiDao) {
		this.configBlackholeApiDao = configBlackholeApiDao;
	}

	public IZoneDeviceService getZoneDeviceService() {
		return zoneDeviceService;
	}

	public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
		this.zoneDeviceService = zoneDeviceService;
	}
	public void setSysOptLogService(ISysOptLog sysOptLogService) {
		this.sysOptLogService = sysOptLogService;
	}

	public BlackholeWhiteThread getBlackholeWhiteThread() {
		return blackholeWhiteThread;
	}

	public void setBlackholeWhiteThread(BlackholeWhiteThread blackholeWhiteThread) {
		this.blackholeWhiteThread = blackholeWhiteThread;
	}


}
