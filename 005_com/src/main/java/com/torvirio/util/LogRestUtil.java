/*
 * Turns REST request and response outcomes into log records. processSysLog builds a one-line
 * message through processSysLogMsg and writes it to the module logger: at info for 200 or 201 and
 * at error otherwise, or always at error when an exception is passed. processOpeLog and
 * processOpeLogByTarget instead build a SysOptLog operation record and hand it to the ISysOptLog
 * service. All logging methods are static; getInstance only supplies a lazily created singleton
 * guarded by the shared lock.
 */
package com.torvirio.util;

import com.hs.atic.analysis.util.SysOptLogAnalysisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.util.Date;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @description 日志 工具
 */
public final class LogRestUtil {

	private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);

	private static LogRestUtil instance;

	private static ReentrantLock lock = new ReentrantLock();

	private LogRestUtil() {
	}

	public static LogRestUtil getInstance() {
		lock.lock();
		try {
			if (instance == null) {
				// Reflective creation can fail; either failure makes getInstance return null, so
				// callers must handle a null result.
				instance = LogRestUtil.class.newInstance();
			}
			return instance;
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		} finally {
			lock.unlock();
		}
	}

	public static void processSysLog(final String requestMsg, final int responseCode,
			final String responseMsg, final Exception e) {
		String sysDetail = processSysLogMsg(requestMsg, responseCode, responseMsg);
		LOGGER.error(sysDetail, e);
	}

	public static void processSysLog(final String requestMsg, final int responseCode, final String responseMsg) {
		String sysDetail = processSysLogMsg(requestMsg, responseCode, responseMsg);
		if (200 == responseCode
				|| 201 == responseCode) {
			LOGGER.info(sysDetail);
		} else {
			LOGGER.error(sysDetail);
		}
	}

	/**
	 * Parts that AticUtil.isNull flags are left out, but the code is always present, e.g. ("GET
	 * /x", 404, null) yields "GET /x. responseCode: 404; ".
	 */
	private static String processSysLogMsg(final String requestMsg, final int responseCode, final String responseMsg) {
		String sysDetail = "";
		if (!AticUtil.isNull(requestMsg)) {
			sysDetail += (requestMsg + ". ");
		}
		sysDetail += ("responseCode: " + responseCode + "; ");
		if (!AticUtil.isNull(responseMsg)) {
			sysDetail += ("responseMsg: " + responseMsg);
		}
		return sysDetail;
	}

	/*
	 * lego operation log
	 * 
	 * 处理日志的操作目标可以是指定的
	 * params: terminalIp, operator, operation, target
	 */
	public static void processOpeLogByTarget(final String[] detailPara, final int responseCode, final String[] params,
			final boolean targetLocal) {

		// params needs at least four entries in the order terminalIp, operator, operation, target;
		// a shorter array throws ArrayIndexOutOfBoundsException.
		String terminalIp = params[0];
		String operator = params[1];
		String operation = params[2];
		String target = params[3];

		ISysOptLog sysOptLogMgr = SysOptLogAnalysisUtil.getSysOptLog();
		SysOptLog sysOptLogLego = new SysOptLog();
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
		sysOptLogLego.setModule("lego.dic.module.restful");
		sysOptLogLego.setOperation(operation);
		sysOptLogLego.setOperator(operator);
		sysOptLogLego.setTarget(target);
		sysOptLogLego.setTargetLocal(targetLocal);
		// Only 200 and 201 count as success (result 1); any other code, including other 2xx codes,
		// records result 0 with the failed detail key.
		if (200 == responseCode
				|| 201 == responseCode) {
			sysOptLogLego.setResult(1);
			sysOptLogLego.setDetail("atic.restful.success");
			sysOptLogLego.setDetailPara(detailPara);
		} else {
			sysOptLogLego.setResult(0);
			sysOptLogLego.setDetail("atic.restful.failed");
			sysOptLogLego.setDetailPara(detailPara);
		}

		// A terminal IP that AticUtil.isNull flags is replaced by the loopback address before the
		// record is written.
		if (AticUtil.isNull(terminalIp)) {
			terminalIp = "127.0.0.1";
		}

		sysOptLogLego.setTerminalIp(terminalIp);

		sysOptLogMgr.writeOptLog(sysOptLogLego);
	}

	// 操作目标为空，且不是本地目标
	public static void processOpeLog(final String[] detailPara, final int responseCode, final String terminalIp,
			final String operator, final String operation) {
		// Fills the target slot with an empty string and marks it not local.
		String[] params = { terminalIp, operator, operation, "" };
		processOpeLogByTarget(detailPara, responseCode, params, false);
	}

}
