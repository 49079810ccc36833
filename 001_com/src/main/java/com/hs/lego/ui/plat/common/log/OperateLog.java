/*
 * Builds the single SysOptLog record that an action wants written, using level-named methods that
 * set operation, module, target, level and, optionally, detail fields. Every overload goes through
 * the private three-argument log. That method creates the record on first use and overwrites the
 * same record on later calls. The record is exposed only within the package through getSysLog.
 */
package com.hs.lego.ui.plat.common.log;

import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.io.Serializable;

public final class OperateLog implements Serializable {

	private static final long serialVersionUID = -4553905163990316631L;

	/**
	 * Null until the first log call or setSysLog; every later call updates this one object.
	 */
	private SysOptLog sysLog = null;

	public void setSysLog(SysOptLog sysLog) {
		this.sysLog = sysLog;
	}

	/**
	 * Creates the record lazily and overwrites operation, module and target, leaving other fields
	 * from earlier calls as they were.
	 */
	private void log(String operation, String module, String target) {
		if (null == sysLog) {
			sysLog = new SysOptLog();

		}

		sysLog.setOperation(operation);
		sysLog.setModule(module);
		sysLog.setTarget(target);
	}

	public void log(String operation, SysoplogLevel level, String module, String target, boolean targetLocal,
			String detail, String[] detailPara) {
		// Line breaks in the caller's array are replaced with spaces in place before the array is
		// stored.
		getcleanedMessage(detailPara);

		log(operation, module, target);

		sysLog.setDetail(detail);
		sysLog.setDetailPara(detailPara);
		// level must be non-null, since its value is read here.
		sysLog.setLevel(level.getValue());
		sysLog.setTargetLocal(targetLocal);
	}

	public void log(String operation, SysoplogLevel level, String module, String target, boolean targetLocal,
			String[] targetPara, String detail, String[] detailPara) {
		// Both parameter arrays are cleaned in place; this overload also stores the target
		// parameters.
		getcleanedMessage(targetPara);
		getcleanedMessage(detailPara);

		log(operation, module, target);

		sysLog.setDetail(detail);
		sysLog.setDetailPara(detailPara);
		sysLog.setLevel(level.getValue());
		sysLog.setTargetLocal(targetLocal);
		sysLog.setTargetPara(targetPara);
	}

	public void info(String operation, String module) {
		// The short forms set an empty target and the level only, so a detail or parameters set by
		// an earlier call on the same object remain.
		log(operation, module, "");
		sysLog.setLevel(SysoplogLevel.info.getValue());
	}

	public void info(String operation, String module, String target) {
		log(operation, module, target);
		sysLog.setLevel(SysoplogLevel.info.getValue());
	}

	public void info(String operation, String module, String target, boolean targetLocal, String detail,
			String[] detailPara) {
		log(operation, SysoplogLevel.info, module, target, targetLocal, detail, detailPara);
	}

	public void warning(String operation, String module) {
		log(operation, module, "");
		sysLog.setLevel(SysoplogLevel.warning.getValue());
	}

	public void warning(String operation, String module, String target) {
		log(operation, module, target);
		sysLog.setLevel(SysoplogLevel.warning.getValue());
	}

	public void warning(String operation, String module, String target, boolean targetLocal, String detail,
			String[] detailPara) {
		log(operation, SysoplogLevel.warning, module, target, targetLocal, detail, detailPara);
	}

	public void normal(String operation, String module) {
		log(operation, module, "");
		sysLog.setLevel(SysoplogLevel.normal.getValue());
	}

	public void normal(String operation, String module, String target) {
		log(operation, module, target);

		sysLog.setLevel(SysoplogLevel.normal.getValue());
	}

	public void normal(String operation, String module, String target, boolean targetLocal, String detail,
			String[] detailPara) {
		log(operation, SysoplogLevel.normal, module, target, targetLocal, detail, detailPara);
	}

	/**
	 * Same as the six-argument form, for a detail that takes no parameters.
	 */
	public void normal(String operation, String module, String target, boolean targetLocal, String detail) {
		normal(operation, module, target, targetLocal, detail, null);
	}

	public void risk(String operation, String module) {
		log(operation, module, "");
		sysLog.setLevel(SysoplogLevel.risk.getValue());
	}

	public void risk(String operation, String module, String target) {
		log(operation, module, target);

		sysLog.setLevel(SysoplogLevel.risk.getValue());
	}

	public void risk(String operation, String module, String target, boolean targetLocal, String detail,
			String[] detailPara) {
		log(operation, SysoplogLevel.risk, module, target, targetLocal, detail, detailPara);
	}

	/**
	 * Package-private; returns null if nothing has been logged or set yet.
	 */
	SysOptLog getSysLog() {
		return sysLog;
	}

	/**
	 * Changes the elements in place so the stored array carries the cleaned text; a null array is
	 * ignored.
	 */
	private static void getcleanedMessage(String[] message) {
		if (message != null) {
			for (int i = 0; i < message.length; i++) {
				message[i] = message[i].replace('\n', ' ').replace('\r', ' ');
			}
		}
	}

}
