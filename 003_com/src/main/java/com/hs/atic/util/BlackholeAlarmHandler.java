/*
 * Builds blackhole network segment alarms and hands each one to the alarm service queue. Each
 * public report or clear method fills a positional string parameter array and sets an alarm id, a
 * raise or clear flag, the managed-object id, name and IP, and the current time, then calls
 * callAlarmQueue. Any exception is logged and swallowed, so callers never see a failure. The four
 * board methods that take no time argument first call findBlackHoleWhiteTime, which reloads the
 * shared defaultUnBolockTime field from the "unblockTime" dictionary entry (30 when absent). The
 * API methods take the time and an isp code, replace "CTCC" with a fixed key, and, where a zoneId
 * is given, name the managed object after the zone. The services are injected through setters; if
 * they are missing, the calls throw NullPointerException, which is only logged.
 */
package com.hs.atic.util;

import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.ConfigBlackholeNp;

import java.util.List;

/**
 * 黑洞网段涉及的告警
 */
public class BlackholeAlarmHandler
{
	/**
	 * One static logger is shared by every instance; all error messages go to the blackhole
	 * diversion module.
	 */
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

	/**
	 * Destination of every alarm built here; if it is unset, callAlarmQueue throws
	 * NullPointerException, which the inner catch logs.
	 */
	private IAlarmService alarmService;

	/**
	 * Read only by findBlackHoleWhiteTime, to fetch the configured unblock time.
	 */
	private PageSizeConfigService pageSizeConfigService;

	/**
	 * Used only by the three zone-based API methods, and only when their zoneId is non-null, to
	 * turn the zone id into a readable managed-object name.
	 */
	@SuppressWarnings("PMD.SingularField")
	private IZoneService zoneService;

	/**
	 * Stays 0 until the first board method runs; each board call overwrites it, so a value passed
	 * to the setter lasts only until the next board report or clear.
	 */
	private int defaultUnBolockTime = 0;

	/**
	 * 黑洞网段配置信息的告警 告警触发、终止
	 */
	public void blackholeAlarmReport(String areaName, String deviceName, String divertIP,
			String fr, String deviceIp, Long devId)
	{
		// There are two levels of catch: the inner one logs queue failures together with the
		// segment and device IP, and this outer one catches anything thrown while building the
		// object; neither rethrows.
		try
		{
			AticAlarmObject alarmObj = new AticAlarmObject();

			// Slot order is area, device name, device IP, segment, fr, retry; the failure,
			// stop-failure and clear variants of this alarm fill the same six slots.
			String[] parms = new String[6];
			parms[0] = areaName;
			parms[1] = deviceName;
			parms[2] = deviceIp;
			parms[3] = divertIP;
			parms[4] = fr;
			// No retry count is tracked in this class, so a fixed dash fills the slot.
			parms[5] = "--";// 重试次数
			// blackholeAlarmClear sends this same id with the flag set to false, so the raise and
			// the clear share one id.
			alarmObj.setAlarmId("0x0000000803240814");
			alarmObj.setAlarmParam(parms);
			// True raises the alarm; the clear methods send false with the same id and parameters.
			alarmObj.setIsAlarm(true);
			alarmObj.setMoId(devId);
			alarmObj.setMoName(deviceName);
			alarmObj.setMoIp(deviceIp);
			// The alert time is taken when the object is built, in epoch milliseconds, not when
			// the queue processes it.
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{

				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				logger.error("blackholeAlarmReport error, divertIp=" + divertIP + ", deviceIp="
						+ deviceIp + ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("blackholeAlarmReport error: " + e.getMessage());
		}
	}

	/**
	 * Identical to blackholeAlarmReport except for the alarm id; no method in this class sends a
	 * clear for this id.
	 */
	public void blackholeAlarmReportFailed(String areaName, String deviceName, String divertIP,
			String fr, String deviceIp, Long devId)
	{
		try
		{
			AticAlarmObject alarmObj = new AticAlarmObject();

			String[] parms = new String[6];
			parms[0] = areaName;
			parms[1] = deviceName;
			parms[2] = deviceIp;
			parms[3] = divertIP;
			parms[4] = fr;
			parms[5] = "--";// 重试次数
			alarmObj.setAlarmId("0x0000000803240828");
			alarmObj.setAlarmParam(parms);
			alarmObj.setIsAlarm(true);
			alarmObj.setMoId(devId);
			alarmObj.setMoName(deviceName);
			alarmObj.setMoIp(deviceIp);
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{

				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				logger.error("blackholeAlarmReport error, divertIp=" + divertIP + ", deviceIp="
						+ deviceIp + ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("blackholeAlarmReport error: " + e.getMessage());
		}
	}

	/**
	 * Another copy of the six-slot device alarm that differs only in its id; this id is never
	 * cleared here either.
	 */
	public void blackholeAlarmReportStopFailed(String areaName, String deviceName, String divertIP,
			String fr, String deviceIp, Long devId)
	{
		try
		{
			AticAlarmObject alarmObj = new AticAlarmObject();

			String[] parms = new String[6];
			parms[0] = areaName;
			parms[1] = deviceName;
			parms[2] = deviceIp;
			parms[3] = divertIP;
			parms[4] = fr;
			parms[5] = "--";// 重试次数
			alarmObj.setAlarmId("0x0000000803240830");
			alarmObj.setAlarmParam(parms);
			alarmObj.setIsAlarm(true);
			alarmObj.setMoId(devId);
			alarmObj.setMoName(deviceName);
			alarmObj.setMoIp(deviceIp);
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{

				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				logger.error("blackholeAlarmReport error, divertIp=" + divertIP + ", deviceIp="
						+ deviceIp + ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("blackholeAlarmReport error: " + e.getMessage());
		}
	}

	/**
	 * 黑洞网段无法禁用API 告警
	 * 
	 * @param areaName 区域名称
	 * @param deviceName 控制器名称
	 * @param divertIP 黑洞网段
	 * @param deviceIp 设备IP
	 * @param devId 设备ID
	 * @param unBlockTime 黑洞网段默认解封时间
	 * @param isp 运营商
	 */
	public void disableBlackholeAPIFailedAlarm(String areaName, String deviceName, String divertIP,
			String fr, String deviceIp, Long devId, int unBlockTime, String isp)
	{
		try
		{
			AticAlarmObject alarmObj = new AticAlarmObject();
			// Five slots and no area name: device name, device IP, segment, time, and isp in the
			// last slot.
			String[] parms = new String[5];
			parms[0] = deviceName;
			parms[1] = deviceIp;
			parms[2] = divertIP;
			// For example, unBlockTime 45 becomes "45 min"; a value of 0 still produces "0 min".
			parms[3] = String.valueOf(unBlockTime) + " min";
			// The match is exact and case-sensitive; any other value, including null or "ctcc",
			// passes through unchanged.
			if ("CTCC".equals(isp))
			{
				isp = "atic.bis.blackhole.api.sp.ctcc";
			}
			parms[4] = isp;
			alarmObj.setAlarmId("0x0000000803240835");
			alarmObj.setAlarmParam(parms);
			alarmObj.setIsAlarm(true);
			// The device id is used as the managed-object id here, whereas the enable-failure and
			// API alarms use the zone id.
			alarmObj.setMoId(devId);
			// A null device name is replaced by "--" only in the managed-object name; parms[0]
			// keeps the null.
			String deviceNameTemp = deviceName == null ? "--" : deviceName;
			alarmObj.setMoName(deviceNameTemp);
			alarmObj.setMoIp(deviceIp);
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{
				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				// The logged isp is the value after the rewrite, so it shows the key rather than
				// "CTCC".
				logger.error("disableBlackholeAPIFailedAlarm error, divertIp=" + divertIP
						+ ", isp=" + isp + ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("disableBlackholeAPIFailedAlarm error: " + e.getMessage());
		}
	}

	/**
	 * 黑洞网段的告警 告警触发、终止
	 * 
	 * @param deviceName 防火墙名称
	 * @param divertIP 黑洞网段
	 * @param deviceIp 设备IP
	 * @param devId 设备ID
	 */
	public void blackholeAlarmBoardReport(String deviceName, String divertIP, String deviceIp,
			Long devId)
	{
		try
		{
			// The time is refreshed before building, so parms[3] reflects the current dictionary
			// value; a non-numeric entry makes parseInt throw, the outer catch logs it, and no
			// alarm is sent.
			findBlackHoleWhiteTime();
			AticAlarmObject alarmObj = new AticAlarmObject();

			String[] parms = new String[5];
			parms[0] = deviceName;
			parms[1] = deviceIp;
			parms[2] = divertIP;
			// For example, with no dictionary entry the slot reads "30 min".
			parms[3] = String.valueOf(defaultUnBolockTime) + " min";
			parms[4] = "--";// 重试次数
			// This id is shared with blackholeNpAlarmBoardReport and with both board clear
			// methods.
			alarmObj.setAlarmId("0x0000000803240827");
			alarmObj.setAlarmParam(parms);
			alarmObj.setIsAlarm(true);
			alarmObj.setMoId(devId);
			alarmObj.setMoName(deviceName);
			alarmObj.setMoIp(deviceIp);
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{

				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				logger.error("blackholeAlarmBoardReport error, divertIp=" + divertIP + ", deviceIp="
						+ deviceIp + ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("blackholeAlarmBoardReport error: " + e.getMessage());
		}
	}

	/**
	 * 黑洞网段API告警
	 * 
	 * @param deviceName 控制器名称
	 * @param divertIP 黑洞网段
	 * @param deviceIp 设备IP
	 * @param zoneId 区域ID
	 * @param unblockTime 解封时间
	 * @param isp 运营商
	 */
	public void blackholeAPIAlarm(String deviceName, String divertIP, String deviceIp, Long zoneId,
			int unblockTime, String isp)
	{
		try
		{
			AticAlarmObject alarmObj = new AticAlarmObject();

			// Six slots with a dash at index 4, so isp sits at index 5 here but at index 4 in the
			// five-slot failure alarms.
			String[] parms = new String[6];
			parms[0] = deviceName;
			parms[1] = deviceIp;
			parms[2] = divertIP;
			parms[3] = String.valueOf(unblockTime) + " min";
			parms[4] = "--";
			if ("CTCC".equals(isp))
			{
				isp = "atic.bis.blackhole.api.sp.ctcc";
			}
			parms[5] = isp;
			alarmObj.setAlarmId("0x0000000803240836");
			alarmObj.setAlarmParam(parms);
			alarmObj.setIsAlarm(true);

			// The zone id serves as the managed-object id, and the device IP is still recorded as
			// the managed-object IP.
			alarmObj.setMoId(zoneId);
			String areaName = "--";
			ZoneInfoForm form = null;
			// The lookup is skipped for a null id; the name stays "--" when the id is null or the
			// lookup returns null.
			if (null != zoneId)
			{
				form = zoneService.getZoneNOIpById(zoneId);
			}
			if (null != form)
			{
				areaName = form.getZoneName();
			}
			alarmObj.setMoName(areaName);
			alarmObj.setMoIp(deviceIp);
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{
				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				logger.error("blackholeAPIAlarm error, divertIp=" + divertIP + ", isp=" + isp
						+ ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("blackholeAPIAlarm error: " + e.getMessage());
		}
	}

	/**
	 * 黑洞网段的告警 告警触发、终止
	 * 
	 * @param deviceName 防火墙名称
	 * @param divertIP 黑洞网段
	 * @param deviceIp 设备IP
	 * @param devId 设备ID
	 */
	public void blackholeAlarmBoardReportFailed(String deviceName, String divertIP,
			String deviceIp, Long devId)
	{
		// Same five-slot board layout and time refresh as blackholeAlarmBoardReport, with a
		// different id that no method here clears.
		try
		{
			findBlackHoleWhiteTime();
			AticAlarmObject alarmObj = new AticAlarmObject();

			String[] parms = new String[5];
			parms[0] = deviceName;
			parms[1] = deviceIp;
			parms[2] = divertIP;
			parms[3] = String.valueOf(defaultUnBolockTime) + " min";
			parms[4] = "--";// 重试次数
			alarmObj.setAlarmId("0x0000000803240829");
			alarmObj.setAlarmParam(parms);
			alarmObj.setIsAlarm(true);
			alarmObj.setMoId(devId);
			alarmObj.setMoName(deviceName);
			alarmObj.setMoIp(deviceIp);
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{

				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				logger.error("blackholeAlarmBoardReport error, divertIp=" + divertIP + ", deviceIp="
						+ deviceIp + ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("blackholeAlarmBoardReport error: " + e.getMessage());
		}
	}

	/**
	 * 黑洞网段无法启用API 告警
	 * 
	 * @param deviceName 控制器名称
	 * @param divertIP 黑洞网段
	 * @param deviceIp 设备IP
	 * @param zoneId 区域ID
	 * @param unBlockTime 黑洞网段解封时间
	 * @param isp 运营商
	 */
	public void enableBlackholeAPIFailedAlarm(String deviceName, String divertIP, String deviceIp,
			Long zoneId, int unBlockTime, String isp)
	{
		// Keyed by zone like blackholeAPIAlarm, but with five slots, so isp lands at index 4.
		try
		{
			AticAlarmObject alarmObj = new AticAlarmObject();

			String[] parms = new String[5];
			parms[0] = deviceName;
			parms[1] = deviceIp;
			parms[2] = divertIP;
			parms[3] = String.valueOf(unBlockTime) + " min";
			if ("CTCC".equals(isp))
			{
				isp = "atic.bis.blackhole.api.sp.ctcc";
			}
			parms[4] = isp;
			alarmObj.setAlarmId("0x0000000803240834");
			alarmObj.setAlarmParam(parms);
			alarmObj.setIsAlarm(true);

			alarmObj.setMoId(zoneId);
			String areaName = "--";
			ZoneInfoForm form = null;
			if (null != zoneId)
			{
				// An exception from the zone lookup skips sending entirely and falls to the outer
				// catch.
				form = zoneService.getZoneNOIpById(zoneId);
			}
			if (null != form)
			{
				areaName = form.getZoneName();
			}
			alarmObj.setMoName(areaName);
			alarmObj.setMoIp(deviceIp);
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{
				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				logger.error("enableBlackholeAPIFailedAlarm error, divertIp=" + divertIP + ", isp="
						+ isp + ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("enableBlackholeAPIFailedAlarm error: " + e.getMessage());
		}
	}

	/**
	 * 黑洞网段的告警 告警触发、终止
	 * 
	 * @param deviceName 防火墙名称
	 * @param divertIP 黑洞网段
	 * @param deviceIp 设备IP
	 * @param devId 设备ID
	 */
	public void blackholeAlarmBoardReportStopFailed(String deviceName, String divertIP,
			String deviceIp, Long devId)
	{
		// A third copy of the board layout with its own id; as with the other failure ids, nothing
		// here clears it.
		try
		{
			findBlackHoleWhiteTime();
			AticAlarmObject alarmObj = new AticAlarmObject();

			String[] parms = new String[5];
			parms[0] = deviceName;
			parms[1] = deviceIp;
			parms[2] = divertIP;
			parms[3] = String.valueOf(defaultUnBolockTime) + " min";
			parms[4] = "--";// 重试次数
			alarmObj.setAlarmId("0x0000000803240831");
			alarmObj.setAlarmParam(parms);
			alarmObj.setIsAlarm(true);
			alarmObj.setMoId(devId);
			alarmObj.setMoName(deviceName);
			alarmObj.setMoIp(deviceIp);
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{

				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				logger.error("blackholeAlarmBoardReport error, divertIp=" + divertIP + ", deviceIp="
						+ deviceIp + ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("blackholeAlarmBoardReport error: " + e.getMessage());
		}
	}

	/**
	 * 黑洞网段的告警 告警触发
	 * 
	 * @param divertBlackhole 黑洞网段信息
	 * @param configBlackholeNp NP黑洞配置
	 */
	public void blackholeNpAlarmBoardReport(DivertBlackholeForm divertBlackhole,
			ConfigBlackholeNp configBlackholeNp)
	{
		// The time comes from the NP configuration instead of the dictionary, and
		// findBlackHoleWhiteTime is not called, so the shared field is left unchanged.
		try
		{
			AticAlarmObject alarmObj = new AticAlarmObject();

			String[] parms = new String[5];
			parms[0] = divertBlackhole.getDeviceName();
			parms[1] = divertBlackhole.getDeviceIP();
			parms[2] = divertBlackhole.getBlackIP() + "/" + divertBlackhole.getBlackMask();
			parms[3] = String.valueOf(configBlackholeNp.getTimeLong()) + " min";
			// A fixed string takes the slot that other board alarms fill with a dash.
			parms[4] = "com.hs.atic.alart.blackhole.confirm.stepbystep";
			alarmObj.setAlarmId("0x0000000803240827");
			alarmObj.setAlarmParam(parms);
			alarmObj.setIsAlarm(true);
			alarmObj.setMoId(divertBlackhole.getDeviceId());
			alarmObj.setMoName(divertBlackhole.getDeviceName());
			alarmObj.setMoIp(divertBlackhole.getDeviceIP());
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{

				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				// A null form or configuration fails while building, before this point, and is
				// logged by the outer catch instead.
				logger.error("blackholeAlarmBoardReport Np error, divertIp="
						+ divertBlackhole.getBlackIP() + "/" + divertBlackhole.getBlackMask()
						+ ", deviceIp=" + divertBlackhole.getDeviceIP() + ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("blackholeAlarmBoardReport error: " + e.getMessage());
		}
	}

	/**
	 * 黑洞网段的告警 告警终止
	 * 
	 * @param divertBlackhole 黑洞网段信息
	 * @param configBlackholeNp NP黑洞配置
	 */
	public void blackholeNpAlarmBoardClear(DivertBlackholeForm divertBlackhole,
			ConfigBlackholeNp configBlackholeNp)
	{
		// Builds exactly the same parameters as blackholeNpAlarmBoardReport but with the flag set
		// to false.
		try
		{
			AticAlarmObject alarmObj = new AticAlarmObject();

			String[] parms = new String[5];
			parms[0] = divertBlackhole.getDeviceName();
			parms[1] = divertBlackhole.getDeviceIP();
			parms[2] = divertBlackhole.getBlackIP() + "/" + divertBlackhole.getBlackMask();
			parms[3] = String.valueOf(configBlackholeNp.getTimeLong()) + " min";
			parms[4] = "com.hs.atic.alart.blackhole.confirm.stepbystep";

			alarmObj.setAlarmId("0x0000000803240827");
			alarmObj.setAlarmParam(parms);
			alarmObj.setIsAlarm(false);
			alarmObj.setMoId(divertBlackhole.getDeviceId());
			alarmObj.setMoName(divertBlackhole.getDeviceName());
			alarmObj.setMoIp(divertBlackhole.getDeviceIP());
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{

				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				logger.error("blackholeAlarmBoardReport Np error, divertIp="
						+ divertBlackhole.getBlackIP() + "/" + divertBlackhole.getBlackMask()
						+ ", deviceIp=" + divertBlackhole.getDeviceIP() + ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("divertStopAlarm  error: " + e.getMessage());
		}
	}

	/**
	 * 从数据字典表中获取默认解封时间，未配置时取30
	 */
	private void findBlackHoleWhiteTime()
	{
		// Only the first returned entry is used; any further entries for "unblockTime" are
		// ignored.
		List<PageSizeConfig> sysConfigs = pageSizeConfigService.findPageSizeNum("unblockTime");
		if (null != sysConfigs && !sysConfigs.isEmpty())
		{
			// A non-numeric value throws NumberFormatException to the caller and leaves the field
			// at its previous value.
			defaultUnBolockTime = Integer.parseInt(sysConfigs.get(0).getSysValue());
		}
		else
		{
			// A null or empty result falls back to 30 minutes.
			defaultUnBolockTime = 30;
		}
	}

	/**
	 * 黑洞网段的告警清除
	 * 
	 * @param areaName 区域名称
	 * @param deviceName 控制器名称
	 * @param deviceIp 设备IP
	 * @param divertIP 黑洞网段
	 * @param devId 设备ID
	 */
	public void blackholeAlarmClear(String areaName, String deviceName, String deviceIp,
			String divertIP, String fr, Long devId)
	{
		// Takes deviceIp before divertIP, unlike blackholeAlarmReport, yet stores them in the same
		// slots, so the cleared parameters match the raised ones.
		try
		{
			AticAlarmObject alarmObj = new AticAlarmObject();

			String[] parms = new String[6];
			parms[0] = areaName;
			parms[1] = deviceName;
			parms[2] = deviceIp;
			parms[3] = divertIP;
			parms[4] = fr;
			parms[5] = "--";// 重试次数
			alarmObj.setAlarmId("0x0000000803240814");
			alarmObj.setAlarmParam(parms);
			alarmObj.setIsAlarm(false);
			alarmObj.setMoId(devId);
			alarmObj.setMoName(deviceName);
			alarmObj.setMoIp(deviceIp);
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{
				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				logger.error("blackholeAlarmClear error, divertIp=" + divertIP + ", deviceIp="
						+ deviceIp + ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("blackholeAlarmClear  error: " + e.getMessage());
		}
	}

	/**
	 * 黑洞网段的告警清除
	 * 
	 * @param deviceName 防火墙名称
	 * @param deviceIp 设备IP
	 * @param divertIP 黑洞网段
	 * @param devId 设备ID
	 */
	public void blackholeAlarmBoardClear(String deviceName, String deviceIp, String divertIP,
			Long devId)
	{
		// Also refreshes the time first; its argument order (deviceIp, then divertIP) differs from
		// blackholeAlarmBoardReport.
		try
		{
			findBlackHoleWhiteTime();
			AticAlarmObject alarmObj = new AticAlarmObject();
			String[] parms = new String[5];
			parms[0] = deviceName;
			parms[1] = deviceIp;
			parms[2] = divertIP;
			parms[3] = String.valueOf(defaultUnBolockTime) + " min";
			parms[4] = "--";// 重试次数

			alarmObj.setAlarmId("0x0000000803240827");
			alarmObj.setAlarmParam(parms);
			alarmObj.setIsAlarm(false);
			alarmObj.setMoId(devId);
			alarmObj.setMoName(deviceName);
			alarmObj.setMoIp(deviceIp);
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{

				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				logger.error("blackholeAlarmBoardClear error, divertIp=" + divertIP + ", deviceIp="
						+ deviceIp + ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("blackholeAlarmBoardClear  error: " + e.getMessage());
		}
	}

	/**
	 * 黑洞网段API告警清除
	 * 
	 * @param deviceName 控制器名称
	 * @param deviceIp 设备IP
	 * @param divertIP 黑洞网段
	 * @param zoneId 区域ID
	 * @param unBlockTime 黑洞网段解封时间
	 * @param isp 运营商
	 */
	public void clearBlackholeAPIAlarm(String deviceName, String deviceIp, String divertIP,
			Long zoneId, int unBlockTime, String isp)
	{
		// Clears the id raised by blackholeAPIAlarm with the same six-slot layout; the argument
		// order again puts deviceIp before divertIP.
		try
		{
			AticAlarmObject alarmObj = new AticAlarmObject();

			String[] parms = new String[6];
			parms[0] = deviceName;
			parms[1] = deviceIp;
			parms[2] = divertIP;
			parms[3] = String.valueOf(unBlockTime) + " min";
			parms[4] = "--";
			if ("CTCC".equals(isp))
			{
				isp = "atic.bis.blackhole.api.sp.ctcc";
			}
			parms[5] = isp;
			alarmObj.setAlarmId("0x0000000803240836");
			alarmObj.setAlarmParam(parms);
			// Only this flag, and the caller-supplied values, differ from blackholeAPIAlarm.
			alarmObj.setIsAlarm(false);

			alarmObj.setMoId(zoneId);
			String zoneName = "--";
			ZoneInfoForm form = null;
			if (null != zoneId)
			{
				form = zoneService.getZoneNOIpById(zoneId);
			}
			if (null != form)
			{
				zoneName = form.getZoneName();
			}
			alarmObj.setMoName(zoneName);
			alarmObj.setMoIp(deviceIp);
			alarmObj.setAlertTime(System.currentTimeMillis());

			try
			{
				alarmService.callAlarmQueue(alarmObj);
			}
			catch (Exception e)
			{
				logger.error("clearBlackholeAPIAlarm error, divertIp=" + divertIP + ", isp=" + isp
						+ ". " + e.getMessage());
			}
		}
		catch (Exception e)
		{
			logger.error("clearBlackholeAPIAlarm  error: " + e.getMessage());
		}
	}

	/**
	 * These setters are the injection points for the three services and must run before any report
	 * method.
	 */
	public void setAlarmService(IAlarmService alarmService)
	{
		this.alarmService = alarmService;
	}

	public IAlarmService getAlarmService()
	{
		return alarmService;
	}

	public PageSizeConfigService getPageSizeConfigService()
	{
		return pageSizeConfigService;
	}

	public void setPageSizeConfigService(PageSizeConfigService pageSizeConfigService)
	{
		this.pageSizeConfigService = pageSizeConfigService;
	}

	public IZoneService getZoneService()
	{
		return zoneService;
	}

	public void setZoneService(IZoneService zoneService)
	{
		this.zoneService = zoneService;
	}

	public int getDefaultUnBolockTime()
	{
		return defaultUnBolockTime;
	}

	/**
	 * The value set here is overwritten by the next board report or clear.
	 */
	public void setDefaultUnBolockTime(int defaultUnBolockTime)
	{
		this.defaultUnBolockTime = defaultUnBolockTime;
	}
}
