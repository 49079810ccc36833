/*
 * Builds the device commands for an "other traffic" defence policy and sends them to the device.
 * doDeploy calls doTranslate with the device id, records the command strings with setCmds, runs
 * them through CmdUtil.execCmds and returns the execution result. doTranslate collects CmdParam
 * entries in a fixed order: first the view entries from Util.addView, then the drop, finger-learn,
 * rate-limit, new-session and car-rate entries. It passes that list to CommandAPI.doTranslate,
 * together with the device's command-capability directory and the name "other_defend". Which
 * entries appear depends on the capability attributes reported for the device type, and on whether
 * the view list has exactly two entries, which the code treats as the default Any service. Most
 * helpers add an entry with the shared {"undo":"undo"} map, then a second entry with the flattened
 * form fields under the same command ID when the matching flag is "true".
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceOtherDefendData extends AbstractFeature implements
		Serializable {
	/**
	 * 指定默认版本号
	 */
	private static final long serialVersionUID = -463661058213597679L;

	/**
	 * 日志记录器
	 */
	private static final Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * The config data must be set before doDeploy, because doTranslate flattens it into the
	 * parameter map that every enabling entry uses.
	 */
	public ServiceOtherDefendData() {

	}

	public ServiceOtherDefendData(Object configData, String featureType,
			Long featureId) {
		super();
		this.setConfigData(configData);
		this.setFeatureType(featureType);
		this.setFeatureId(featureId);
	}

	/**
	 * Audit, discovery, undeploy, verification and the feature lookup overrides all return null;
	 * only doDeploy produces commands.
	 */
	@Override
	public Object doAudit(LogicDev logicDev, Object object) {
		// ignore
		return null;
	}

	@Override
	public Object doDeploy(LogicDev logicDev, Object object) {
		// Translation runs first, so the same list is both stored on the feature with setCmds and
		// sent to the device.
		List<String> cmds = doTranslate(logicDev.getDeviceId());
		logger.info("to deploy cmds:" + getcleanedMessage(cmds.toString()));
		this.setCmds(cmds);

		List<String> result = CmdUtil
				.execCmds(logicDev.getDeviceId(), cmds);
		logger.info("deploy result:" + getcleanedMessage(result.toString()));
		return result;
	}

	/**
	 * Replaces line feeds and carriage returns with underscores so a logged list stays on one log
	 * line; for example "a\nb" becomes "a_b", and null becomes the empty string.
	 */
	private String getcleanedMessage(String message) {

		if (message == null) {
			return "";
		}

		// 清理屏蔽符'\n','\r'
		message = message.replace('\n', '_').replace('\r', '_');

		return message;
	}

	/**
	 * Treats exactly two view entries as the default Any service. A size of 2 returns true; 1 or 3
	 * returns false, which sends the drop and rate-limit helpers to their per-service command IDs.
	 */
	private boolean isDefaultService(int size) {
		// 无视图只有两个service 默认Any
		if (size == 2) {
			return true;
		}

		return false;
	}

	/**
	 * The order of the helper calls sets the order of entries in cmdParams, and that list is
	 * passed as is to CommandAPI.
	 */
	private List<String> doTranslate(Long moId) {
		List<String> cmds = null;
		// 翻译命令
		List<CmdParam> cmdParams = new ArrayList<CmdParam>();
		// 视图转换
		List<CmdViewBean> viewList = this.getCmdViewList();
		// View entries go into cmdParams before any command entry, so they come first in the list.
		Util.getInstance().addView(viewList, cmdParams);
		// 从id获取设备种类
		IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl
				.getInstance();
		// The capability set decides three things below: whether drop and finger-learn entries are
		// emitted at all, which form flag gates the Any rate limit, and whether new-session
		// entries are emitted.
		DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);
		// 获取设备能力属性列表
		Set<String> supportAttrs = devCapabilityService
				.getAllSupportedAttr(devTypeInfo);
		// 判断是否支持无service-view命令时定制service
		Boolean withServiceViewCustomService = supportAttrs
				.contains("withServiceViewCustomService");
		// 判断是否用户定制了service
		boolean isDefault = isDefaultService(viewList.size());
		// 无视图时Any的undo列表
		Map<String, String> undoMap = new HashMap<String, String>();
		// No helper writes to this map, so one instance serves as the parameters of every undo
		// entry.
		undoMap.put("undo", "undo");
		// 从fom获取item
		Map<String, String> params = VsmUtil.getInstance()
				.getObjectFieldAndValues(this.getConfigData());
		// 丢弃报文与协议栈指纹学习两个命令只在设备支持时输出
		if (withServiceViewCustomService) {
			// 丢弃报文
			translateBlockCommand(isDefault, params, undoMap, cmdParams);
			// 协议栈指纹学习
			translateFingerLearnCommand(params, undoMap, cmdParams);
		}
		// 源限速
		// 判断设备是否支持otherLimitSubEnable
		boolean otherLimitSubEnable = supportAttrs
				.contains("otherLimitSubEnable");

		// 源限速rate trust命令
		translateLimitCommand(isDefault, params, undoMap, cmdParams,
				otherLimitSubEnable);
		// 新建会话
		String newSession = "otherNewDestSessionLimitEnable";
		// 判断是否有新建会话的属性
		boolean otherNewDestSessionLimitEnable = supportAttrs
				.contains(newSession);

		// New-session entries need both the default Any service and the
		// otherNewDestSessionLimitEnable capability, so a customised service list leaves them out
		// even on a capable device.
		if (isDefault && otherNewDestSessionLimitEnable) {
			transOtherNewDestSessionLimitCmd(params, undoMap, cmdParams);
		}
		// 流行为参数 car-rate-action
		translateCarCommand(params, undoMap, cmdParams);

		// 结束
		CommandAPI tool = new CommandAPI();
		// 从id取dev file
		String cmdFileDir = CmdDevCapManager.getInstance()
				.getCmdDevCapaFileDir(moId);

		// The strings returned here are what doDeploy logs, stores and executes.
		cmds = tool.doTranslate(cmdFileDir, "other_defend", cmdParams);

		return cmds;
	}

	private void translateCarCommand(Map<String, String> params,
			Map<String, String> undoMap, List<CmdParam> cmdParams) {
		// car-rate-action rate-limit undo命令
		CmdParam cmdParam0b = new CmdParam();
		// The undo entry is added unconditionally, so a disabled car-rate option still yields a
		// carRate entry that carries only the undo parameter.
		cmdParam0b.setCmdID("carRate");
		cmdParam0b.setParams(undoMap);
		cmdParams.add(cmdParam0b);

		// Only the exact string "true" enables an option; a missing field or "TRUE" does not.
		if ("true".equals(params.get("carDefenceEnable"))) {
			// car-rate-action rate-limit 命令
			CmdParam cmdParam0bd = new CmdParam();
			cmdParam0bd.setCmdID("carRate");
			cmdParam0bd.setParams(params);
			cmdParams.add(cmdParam0bd);
		}
	}

	private void translateLimitCommand(boolean isDefault,
			Map<String, String> params, Map<String, String> undoMap,
			List<CmdParam> cmdParams, boolean otherLimitSubEnable) {
		// Any时
		if (isDefault) {
			// rate rate-limit undo命令
			CmdParam defLimitUndo = new CmdParam();
			// For the Any service both entries use otherAlertRate. Devices reporting the
			// otherLimitSubEnable capability are gated by the otherLimitSubEnable form field, and
			// all others fall back to otherDefendEnable.
			defLimitUndo.setCmdID("otherAlertRate");
			defLimitUndo.setParams(undoMap);
			cmdParams.add(defLimitUndo);

			// 判断是否支持otherLimitSubEnable
			if (otherLimitSubEnable) {
				// 源限速 rate rate-limit 命令
				if ("true".equals(params
						.get("otherLimitSubEnable"))) {
					CmdParam defLimit = new CmdParam();
					defLimit.setCmdID("otherAlertRate");
					defLimit.setParams(params);
					cmdParams.add(defLimit);
				}
			} else {
				if ("true".equals(params
						.get("otherDefendEnable"))) {
					CmdParam defLimit = new CmdParam();
					defLimit.setCmdID("otherAlertRate");
					defLimit.setParams(params);
					cmdParams.add(defLimit);
				}

			}
		}// 其它
		else {
			// 源限速 rate undo命令
			CmdParam serLimitUndo = new CmdParam();
			// A customised service uses otherLimit instead and is always gated by
			// otherDefendEnable, whatever the capability set says.
			serLimitUndo.setCmdID("otherLimit");
			serLimitUndo.setParams(undoMap);
			cmdParams.add(serLimitUndo);
			if ("true".equals(params
					.get("otherDefendEnable"))) {
				// 源限速 rate --限速命令
				CmdParam serLimit = new CmdParam();
				serLimit.setCmdID("otherLimit");
				serLimit.setParams(params);
				cmdParams.add(serLimit);
			}
		}
	}

	/**
	 * 
	 * 其他流量防御--新建会话
	 */
	private void transOtherNewDestSessionLimitCmd(Map<String, String> params,
			Map<String, String> undoMap, List<CmdParam> cmdParams) {
		// undo命令
		CmdParam undoNewDestParam = new CmdParam();
		undoNewDestParam.setCmdID("otherNewDestSessionLimit");
		undoNewDestParam.setParams(undoMap);
		cmdParams.add(undoNewDestParam);

		if ("true".equals(params
				.get("otherNewDestSessionLimitEnable"))) {
			// 命令
			CmdParam newDestSessionParam = new CmdParam();
			newDestSessionParam.setCmdID("otherNewDestSessionLimit");
			// When AticUtil.isNull holds for the limit value, 10000 is written into the params map
			// itself, so the car-rate helper called afterwards receives a map that contains that
			// value.
			if (AticUtil.isNull(params
					.get("otherNewDestSessionLimit"))) {
				params.put("otherNewDestSessionLimit", "10000");
			}
			newDestSessionParam.setParams(params);
			cmdParams.add(newDestSessionParam);
		}
	}

	private void translateFingerLearnCommand(Map<String, String> params,
			Map<String, String> undoMap, List<CmdParam> cmdParams) {
		// finger-learn undo命令
		CmdParam cmdParamLearnUndo = new CmdParam();
		cmdParamLearnUndo.setCmdID("otherFingerLearn");
		cmdParamLearnUndo.setParams(undoMap);
		cmdParams.add(cmdParamLearnUndo);
		// 协议栈指纹
		if ("true".equals(params.get("otherDefenseEnable"))
				&& "true".equals(params
						.get("fingerLearnEnable"))) {
			// 列表模式
			if (Integer.parseInt(params.get("otherLearnMode")) == Constant.OTHER_LEARNMODE_LIST_DEFAULT) {
				CmdParam cmdParamLearn = new CmdParam();
				cmdParamLearn.setCmdID("otherFingerLearn");
				cmdParamLearn.setParams(params);
				cmdParams.add(cmdParamLearn);

			} else {
				CmdParam cmdParamLearn = new CmdParam();
				cmdParamLearn.setCmdID("otherFingerLearn");
				cmdParamLearn.setParams(params);
				cmdParams.add(cmdParamLearn);

				CmdParam cmdFingerParam = new CmdParam();
				cmdFingerParam.setCmdID("otherfingerParam");
				cmdFingerParam.setParams(params);
				cmdParams.add(cmdFingerParam);
			}
		}
	}

	private void translateBlockCommand(boolean isDefault,
			Map<String, String> params, Map<String, String> undoMap,
			List<CmdParam> cmdParams) {
		// Any时
		if (isDefault) {
			// 丢弃报文true 输出drop命令
			// 丢弃报文false 只输出undo命令
			if ("true".equals(params.get("otherBlock"))) {
				// Unlike the other helpers, this one emits exactly one entry: an otherDrop entry
				// with no parameters when otherBlock is "true", and otherwise the undo entry. The
				// service branch below does the same with otherServiceDrop.
				CmdParam defBolck = new CmdParam();
				defBolck.setCmdID("otherDrop");
				cmdParams.add(defBolck);
			} else {
				CmdParam defBolckUndo = new CmdParam();
				defBolckUndo.setCmdID("otherDrop");
				defBolckUndo.setParams(undoMap);
				cmdParams.add(defBolckUndo);
			}
		}// 其它
		else {
			if ("true".equals(params.get("otherBlock"))) {
				// 丢弃无匹配流
				CmdParam serBlock = new CmdParam();
				serBlock.setCmdID("otherServiceDrop");
				cmdParams.add(serBlock);
			} else {
				// undo drop
				CmdParam serBlockUndo = new CmdParam();
				serBlockUndo.setCmdID("otherServiceDrop");
				serBlockUndo.setParams(undoMap);
				cmdParams.add(serBlockUndo);
			}
		}
	}

	@Override
	public Object doDiscover(LogicDev logicDev, Object object) {
		// ignore
		return null;
	}

	@Override
	public Object doUndeploy(LogicDev logicDev, Object object) {
		// ignore
		return null;
	}

	@Override
	public Object doVerify(LogicDev logicDev, Object object) {
		// ignore
		return null;
	}

	@Override
	public IFeature getTopFeatureData() {
		// ignore
		return null;
	}

	@Override
	public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
		// ignore
		return null;
	}

	@Override
	public Map<String, List<Long>> getDependFeatureID(Long featureID) {
		// ignore
		return null;
	}

	@Override
	public List<IFeature> getFeature(List<Long> featureIDList) {
		// ignore
		return null;
	}

	@Override
	public IFeature getFeature(Long featureID) {
		// ignore
		return null;
	}

}
