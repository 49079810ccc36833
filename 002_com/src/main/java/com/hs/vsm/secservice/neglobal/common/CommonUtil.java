/*
 * Static helpers for the global config code: subnet bounds from an IP and a mask, a per-device
 * lock, a text check of command output, and sending a command list to a device. The device service
 * is looked up once and cached in a static field. Logged device text has CR and LF replaced, so
 * each entry stays on one log line.
 */
package com.hs.vsm.secservice.neglobal.common;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.List;
import java.util.Locale;

public class CommonUtil {

	// Log instance
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

	private static IAticDeviceService aticDeviceService;

	/**
	 * IPUtil's range is used as a pair: index 1 gives the end address here and index 0 the start
	 * address in getMaskStartIp.
	 */
	public static String getMaskEndIp(String ip, int mask) {
		String[] subnetRange = IPUtil.getSubnetRange(ip, mask);
		return subnetRange[1];
	}

	public static String getMaskStartIp(String ip, int mask) {
		String[] subnetRange = IPUtil.getSubnetRange(ip, mask);
		return subnetRange[0];
	}

	public static boolean lock(Long deviceId) {
		boolean flag = false;
		// Returns whether Locker granted the lock on this device id; the argument 1 is passed
		// through unchanged.
		flag = Locker.getInstance().lock(deviceId, 1);
		return flag;
	}

	public static Boolean checkCmdResult(List<String> cmdResult) {

		logger.info("cmdResult:" + getcleanedMessage(cmdResult.toString()));

		Boolean flag = true;
		// "error" in any letter case anywhere in the joined list text fails the check, so ["Error:
		// x"] gives false. The echo test below can only turn true into false.
		if (cmdResult.toString().toLowerCase(Locale.ENGLISH).contains("error")) {
			flag = false;
		}
		if (AticUtil.judgmentEcho(cmdResult.toString())) {
			flag = false;
		}
		return flag;
	}

	/**
	 * Replacing CR and LF keeps multi-line device output from splitting into extra log lines.
	 */
	private static String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

    /**
     * Any exception is logged and rethrown, wrapped as a telnet config error, so the caller sees
     * the failure.
     */
    public static void execSaveCmds(long moid, List<String> cmds) throws LegoCheckedException {
		logger.info("enter execSaveCmds");
		try {
			logger.info("to deploy:" + getcleanedMessage(cmds.toString()));
            
            CommonUtil.getAticDeviceService().execNoResultCmd(cmds, moid);
		} catch (LegoCheckedException legoExcp) {
			logger.error(legoExcp.getMessage());
			throw new LegoCheckedException(CommonErrorCodeDef.VSM_POLICY_DEPLOY_BAD_TELNET_CONFIG, legoExcp);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new LegoCheckedException(CommonErrorCodeDef.VSM_POLICY_DEPLOY_BAD_TELNET_CONFIG, e);
		}
		logger.info("leave execSaveCmds");
	}

    private static IAticDeviceService getAticDeviceService() {
        
        // The service is resolved by name on first use, and later calls return the cached
        // reference.
        if (null == aticDeviceService) {
            aticDeviceService = ServiceContext.getInstance().getService(
                    "aticDeviceService", IAticDeviceService.class);
        }
        return aticDeviceService;
    }
}
