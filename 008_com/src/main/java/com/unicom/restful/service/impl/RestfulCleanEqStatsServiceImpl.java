/*
 * Answers the cleanEqStats POST with the bandwidth status of each cleaning device the caller can
 * see. The request must pass the token check, parse as a CommandInfo and carry the command
 * cleanEqStats, or it gets 412 or 400. The caller's user ID selects the devices, and
 * getCpuMemUsageByTime reduces the last five minutes of CPU samples to one value per device. Total
 * ability comes from CPU counts and current ability from the unused CPU share, returned as JSON
 * with 200.
 */
package com.unicom.restful.service.impl;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.perfmonitor.model.CpuMemUsage;
import com.huawei.atic.sdk.perfmonitor.service.ICpuMemUsageService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;
import com.unicom.restful.model.CommandInfo;
import com.unicom.restful.model.ResourceInfo;
import com.unicom.restful.service.RestfulCleanEqStatsService;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

import org.apache.struts2.ServletActionContext;

@Path("unicom/cleanEqStats")
@Produces(MediaType.APPLICATION_JSON)
public class RestfulCleanEqStatsServiceImpl implements RestfulCleanEqStatsService {
	// 设备带宽, totalCpu*20
	private static final double ABILITY_RATIO = 20.0;

	// 一百
	private static final double ONE_HUNDERD = 100.0;

	private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

	@Override
	@POST
	@Path("/")
	@Produces(MediaType.APPLICATION_JSON)
	public Response queryCleanEqStats(@FormParam("Content") String command) {
		ResponseBuilder responseBuilder = Response.ok();
		HttpServletRequest request = ServletActionContext.getRequest();
		String requestMsg = "queryCleanEqStats by command. restful request is null.";
		CommandInfo commandInfo = null;
		// Stays 500 unless changed, and that is the status returned when a device has no CPUs at
		// all.
		int responseCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;// also
																		// can
																		// use:500
		String responseMsg = "";

		// 校验token合法性
		String userName = RestAuthUtil.isLegalToken(request, "unicom/cleanEqStats");
		// A token that yields no user name ends the request with 412; the later entity call
		// replaces the earlier one with the same text.
		if (AticUtil.isNull(userName)) {
			responseCode = 412;
			responseMsg = "illegal token.";
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("illegal token.");
			return responseBuilder.entity(responseMsg).build();
		}

		try {
			commandInfo = JSONUtil.getInstance().fromJSON(command, CommandInfo.class);
		} catch (IOException e1) {
			responseMsg = "json format error";
			// Any IOException while parsing, such as malformed JSON, gives 400 before the command
			// is checked.
			responseCode = 400;
			RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.", e1);
			Response.ResponseBuilder builder = Response.status(responseCode);
			builder.entity(responseMsg);
			return builder.build();
		}

		// 参数合法态校验
		if (!"cleanEqStats".equals(commandInfo.getCommand())) {
			// Only the exact, case-sensitive command cleanEqStats is accepted; anything else gives
			// 400.
			responseCode = 400;

			RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
			responseBuilder = responseBuilder.status(responseCode);
			responseBuilder.entity("illegal parameter.");
			return responseBuilder.build();
		}
		List<ResourceInfo> cleanEqs = new ArrayList<ResourceInfo>();
		IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService(
				"aticDeviceService", IAticDeviceService.class);
		IUserMgr userMgr = ZoneReferUtil.getUserMgr();
		// 获取设备信息列表
		long userId = userMgr.getUserInfoByName(userName).getId();
		// Only cleaning devices of the user tied to the token are reported.
		List<AticDevice> anticDevices = aticDeviceService.getCleanDevice(userId);

		// 获取当前时间向前推5分钟的CPU及内存使用率
		Calendar currentTime = Calendar.getInstance();

		long endMillis = currentTime.getTime().getTime();
		// 获取当前时间向前推5分钟的时间点
		long startMillis = endMillis - 5 * 60 * 1000;
		logger.info("startMillis = " + startMillis + "; endMillis = " + endMillis);

		// 获取当前时间5分钟前的CPU及内存使用率
		Map<Long, Integer> cpuMemUageMap = getCpuMemUsageByTime(anticDevices, startMillis, endMillis);

		for (AticDevice aticDevice : anticDevices) {
			ResourceInfo cleanEq = new ResourceInfo();
			cleanEq.setCleanEqIp(aticDevice.getIpAddress());
			// 当前时间字符串
			SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// The stat time is when this entry is built, not when the CPU sample was taken.
			cleanEq.setStatTime(now.format(new Date()));
			if (0 == aticDevice.getStatus()) {// 状态掩码为0表示设备正常
				cleanEq.setCleanEqStatus(0);
				cleanEq.setEqStatusDesc("good");
			} else {
				cleanEq.setCleanEqStatus(1);
				cleanEq.setEqStatusDesc("not good");
			}

			// Total ability is 20 per CPU, counting cleaning CPUs when set and nonzero, else all
			// CPUs, so 4 cleaning CPUs give 80. A device with zero CPUs ends the whole request
			// with 500 and drops the entries built so far.
			if (null == aticDevice.getCleanCpuNumber() || 0 == aticDevice.getCleanCpuNumber()) {// 无清洗CPU数
				if (0 == aticDevice.getCpuNumber()) {// CPU数为零，返回错误
					responseMsg = "TotalAbility is a illegal parameter.";
					logger.error(responseMsg);
					RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
					ResponseBuilder builder = Response.status(responseCode);
					builder.entity(responseMsg);
					return builder.build();
				} else { // CPU不为零，按CPU总数计算
					cleanEq.setTotalAbility(aticDevice.getCpuNumber() * ABILITY_RATIO);
				}
			} else {
				cleanEq.setTotalAbility(aticDevice.getCleanCpuNumber() * ABILITY_RATIO);
			}

			// The map has an entry for every device in this list, since it was built from the same
			// list.
			double cpuMemUsage = Double.parseDouble(String.valueOf(cpuMemUageMap.get(Long.valueOf(aticDevice.getMoId()))));
			logger.info("atic device moId = " + aticDevice.getMoId() + " ; cpuUsage() = " + cpuMemUsage);

			// 清洗设备cpu使用率为0则不输出该设备，其他设备信息正常输出
			if (0.0 == cpuMemUsage) {
				// A device whose chosen usage is 0 is left out of the result without failing the
				// request.
				responseMsg = "CurrentAbility is a illegal parameter." + "Device name : " + aticDevice.getName()
						+ ", device status : " + aticDevice.getStatus();
				logger.info(responseMsg);
				continue;
			}
			// Remaining share of total ability: with total 80 and usage 25, (100 - 25) * 80 / 100
			// = 60.
			cleanEq.setCurrentAbility((ONE_HUNDERD - cpuMemUsage) * cleanEq.getTotalAbility() / ONE_HUNDERD);
			cleanEqs.add(cleanEq);
		}

		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("command", commandInfo.getCommand());
		jsonMap.put("data", cleanEqs);
		JSONUtil instance = JSONUtil.getInstance();
		String cleanEqsJson = null;
		try {
			// If serialization fails the error is only logged, and the reply is still 200 with a
			// null body.
			cleanEqsJson = instance.toJSON(jsonMap);
		} catch (IOException e) {
			logger.error(e.getMessage());
		}
		responseCode = HttpServletResponse.SC_OK;
		RestUtil.processSysLog(requestMsg, responseCode, cleanEqsJson);
		return Response.ok(cleanEqsJson).build();
	}

	/**
	 * Fetches all CPU samples in the window once and, for each device, stores the CPU usage of one
	 * chosen sample under the device's moId.
	 */
	private Map<Long, Integer> getCpuMemUsageByTime(List<AticDevice> anticDevices, long startTime, long endTime) {
		ICpuMemUsageService cpuMemUsageService = ServiceContext.getInstance().getService(
				"iCpuMemUsageService", ICpuMemUsageService.class);
		List<CpuMemUsage> cpuMemUageList = cpuMemUsageService.getCpuMemUsageByTime(startTime, endTime);

		logger.info("cpuMemUageList.keys = " + cpuMemUageList.size());
		HashMap<Long, Integer> cpuMemUsageMap = new HashMap<Long, Integer>();
		for (AticDevice aticDevice : anticDevices) {
			// If no sample matches, this fresh object's own CPU usage is what gets stored.
			CpuMemUsage cpuMemUsageMax = new CpuMemUsage();
			for (CpuMemUsage cpuMemUsage : cpuMemUageList) {
				if (aticDevice.getMoId() == cpuMemUsage.getDeviceId()) {
					// A candidate replaces the current pick when it is newer or when the current
					// pick's usage is 0, so the newest sample usually wins but a zero pick can
					// give way to an older sample.
					if (0 == cpuMemUsageMax.getCpuUsage()
							|| cpuMemUsageMax.getMonitorTime() < cpuMemUsage.getMonitorTime()) {
						cpuMemUsageMax = cpuMemUsage;
						logger.info("cpuMemUsageMax.getCpuUsage() = " + cpuMemUsageMax.getCpuUsage());
					}
				}
			}
			logger.info("aticDevice.getMoId() = " + aticDevice.getMoId() + "; cpuMemUsageMax.getCpuUsage() = "
					+ cpuMemUsageMax.getCpuUsage());
			cpuMemUsageMap.put(aticDevice.getMoId(), cpuMemUsageMax.getCpuUsage());
		}
		return cpuMemUsageMap;
	}

}
