/*
 * Builds the device commands for a SIP defence policy and sends them to the device. doDeploy
 * translates, records the commands with setCmds, executes them with CmdUtil.execCmds and returns
 * the result. doTranslate requires the config data to be a SipDefendPolicyForm, adds the view
 * entries, and then picks one of two command sets by comparing the view count with
 * Constant.CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE. On a match it emits undo entries for drop, limit
 * and alert rate, followed by the enabled ones. Otherwise transUndoCmd emits undo entries for
 * alert rate, other-source limit and all source-IP limits, and transDepCmd adds the enabled
 * entries, one per source-IP form. The list goes to CommandAPI with the device's
 * command-capability directory and the name "sip_defend".
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipSrcIpLimitForm;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceSipDefendData extends AbstractFeature implements
		Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 6167521068768878648L;
	private static final Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_POLICY);

	public ServiceSipDefendData() {
	}

	/**
	 * obj must be a SipDefendPolicyForm for doDeploy to work, since doTranslate casts the config
	 * data to that type.
	 */
	public ServiceSipDefendData(Object obj, String featureType, Long featureId) {
		this.setConfigData(obj);
		this.setFeatureType(featureType);
		this.setFeatureId(featureId);
	}

	/**
	 * Every override except doDeploy returns null, so no audit, discovery, undeploy or verify
	 * commands are built.
	 */
	@Override
	public Object doAudit(LogicDev logicDev, Object account) {
		return null;
	}

	@Override
	public Object doDeploy(LogicDev logicDev, Object account) {
		List<String> cmds = doTranslate(logicDev.getDeviceId());
		logger.info("device : " + logicDev.getDeviceId() + "to deploy cmds:"
				+ getcleanedMessage(cmds.toString()));
		this.setCmds(cmds);

		List<String> result = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);
		logger.info("deploy result:" + getcleanedMessage(result.toString()));
		return result;
	}

	/**
	 * "\r\n" becomes "__" so the logged list stays on one line, and null yields "".
	 */
	private String getcleanedMessage(String message) {

		if (message == null) {
			return "";
		}

		// 清理屏蔽符'\n','\r'
		message = message.replace('\n', '_').replace('\r', '_');

		return message;
	}

	private List<String> doTranslate(Long deviceId) {
		List<String> cmds = null;
		// 无视图时Any的undo列表
		Map<String, String> undoMap = new HashMap<String, String>();
		// All undo entries in both branches share this map and nothing writes to it, whereas
		// transDepCmd rewrites params.
		undoMap.put("undo", "undo");

		// 1.获取参数
		// 1.1 cmdParams
		List<CmdParam> cmdParams = new ArrayList<CmdParam>();
		// 2.1 视图
		List<CmdViewBean> viewList = this.getCmdViewList();
		Util.getInstance().addView(viewList, cmdParams);
		// 2.2 form
		SipDefendPolicyForm sipPolicyForm = (SipDefendPolicyForm) this
				.getConfigData();
		// 视图数量是否为带service视图的定制service数量
		boolean isSipView = viewList.size() == Constant.CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE;
		Map<String, String> params = VsmUtil.getInstance()
				.getObjectFieldAndValues(this.getConfigData());
		List<SipSrcIpLimitForm> sipSrcIpForms = sipPolicyForm
				.getSipSrcLimitForms();
		if (isSipView) {
			// All three undo entries are queued before any enabling entry, so every undo comes
			// first in cmdParams.
			CmdParam cmdParam1 = new CmdParam();
			cmdParam1.setCmdID("sipServiceDrop");
			cmdParam1.setParams(undoMap);
			cmdParams.add(cmdParam1);
			// sip限速
			CmdParam cmdParam2 = new CmdParam();
			cmdParam2.setCmdID("sipLimit");
			cmdParam2.setParams(undoMap);
			cmdParams.add(cmdParam2);
			// 告警限速
			CmdParam cmdParam0 = new CmdParam();
			cmdParam0.setCmdID("sipAlertRate");
			cmdParam0.setParams(undoMap);
			cmdParams.add(cmdParam0);
			if ("true".equals(params.get("sipBlock"))) {
				CmdParam cmdParam1D = new CmdParam();
				cmdParam1D.setCmdID("sipServiceDrop");
				cmdParam1D.setParams(params);
				cmdParams.add(cmdParam1D);
			}
			if ("true".equals(params.get("limitEnable"))) {
				CmdParam cmdParam2D = new CmdParam();
				cmdParam2D.setCmdID("sipLimit");
				cmdParam2D.setParams(params);
				cmdParams.add(cmdParam2D);
			}
			// Alert rate needs both sipDefendEnable and sipSrcDetectEnable, while drop and limit
			// each need only their own flag.
			if ("true".equals(params.get("sipDefendEnable"))
					&& "true".equals(params.get("sipSrcDetectEnable"))) {
				CmdParam cmdParam0D = new CmdParam();
				cmdParam0D.setCmdID("sipAlertRate");
				cmdParam0D.setParams(params);
				cmdParams.add(cmdParam0D);
			}

		} else {

			transUndoCmd(cmdParams, undoMap);
			// transUndoCmd must run first so that the undo entries come before the enabling ones
			// in cmdParams.
			transDepCmd(cmdParams, params, sipSrcIpForms);
		}

		CommandAPI tool = new CommandAPI();
		// 从id取dev file
		String cmdFileDir = CmdDevCapManager.getInstance()
				.getCmdDevCapaFileDir(deviceId);

		cmds = tool.doTranslate(cmdFileDir, "sip_defend", cmdParams);
		return cmds;
	}

	private void transDepCmd(List<CmdParam> cmdParams,
			Map<String, String> params,
			List<SipSrcIpLimitForm> sipSrcIpForms) {
		// 2.3 按配置将告警限速、源限速及源ip限制命令加入cmdParams
		if ("true".equals(params.get("sipDefendEnable"))) {
			if ("true".equals(params.get("sipSrcDetectEnable"))) {
				CmdParam cmdParam0D = new CmdParam();
				cmdParam0D.setCmdID("sipAlertRate");
				cmdParam0D.setParams(params);
				cmdParams.add(cmdParam0D);
			}
			if ("true".equals(params.get("sipSrcOtherLimitEnable"))) {
				// The mode is rewritten in place as a keyword. A value equal to
				// String.valueOf(Constant.SOURCE_OTHER_LIMIT_MODE_ON) becomes "on"; anything else,
				// including a missing value, becomes "auto".
				if(String.valueOf(Constant.SOURCE_OTHER_LIMIT_MODE_ON).equals(params.get("sipSrcOtherLimitMode"))){
					params.put("sipSrcOtherLimitMode", "on");
				}else{
					params.put("sipSrcOtherLimitMode", "auto");
				}
				CmdParam cmdParam0D = new CmdParam();
				cmdParam0D.setCmdID("sipSrcOtherLimit");
				cmdParam0D.setParams(params);
				cmdParams.add(cmdParam0D);
			}
			if ("true".equals(params.get("sipSrcIpLimitEnable"))) {
				// Each source-IP form gets its own flattened parameter map and one entry.
				// sipSrcIpForms must be non-null here or the loop throws NullPointerException; an
				// empty list adds nothing.
				for (SipSrcIpLimitForm each : sipSrcIpForms) {
					Map<String, String> ipResponseParams = VsmUtil.getInstance()
							.getObjectFieldAndValues(each);
					// Addresses that IPUtil.isIpv6 accepts go to sipSrcIpV6Limit; every other
					// value goes to sipSrcIpV4Limit.
					if(IPUtil.isIpv6(each.getSourceIp())){
						CmdParam cmdParam9D = new CmdParam();
						cmdParam9D.setCmdID("sipSrcIpV6Limit");
						cmdParam9D.setParams(ipResponseParams);
						cmdParams.add(cmdParam9D);	
					}else{
						CmdParam cmdParam9D = new CmdParam();
						cmdParam9D.setCmdID("sipSrcIpV4Limit");
						cmdParam9D.setParams(ipResponseParams);
						cmdParams.add(cmdParam9D);						
					}
					
				}
			}
		}
	}

	private void transUndoCmd(List<CmdParam> cmdParams,
			Map<String, String> undoMap) {
		// 2.2 告警限速 需要undoCmd
		CmdParam cmdParam0 = new CmdParam();
		cmdParam0.setCmdID("sipAlertRate");
		cmdParam0.setParams(undoMap);
		cmdParams.add(cmdParam0);

		CmdParam cmdParamOther = new CmdParam();
		cmdParamOther.setCmdID("sipSrcOtherLimit");
		cmdParamOther.setParams(undoMap);
		cmdParams.add(cmdParamOther);

		CmdParam cmdParam1 = new CmdParam();
		// One undoAllSipSrcIpLimit entry covers the source-IP limits, whereas transDepCmd adds one
		// entry per form.
		cmdParam1.setCmdID("undoAllSipSrcIpLimit");
		cmdParam1.setParams(undoMap);
		cmdParams.add(cmdParam1);
	}

	@Override
	public Object doDiscover(LogicDev logicDev, Object account) {
		return null;
	}

	@Override
	public Object doUndeploy(LogicDev logicDev, Object account) {
		return null;
	}

	@Override
	public Object doVerify(LogicDev logicDev, Object account) {
		return null;
	}

	@Override
	public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
		return null;
	}

	@Override
	public IFeature getFeature(Long featureID) {
		return null;
	}

	@Override
	public List<IFeature> getFeature(List<Long> featureIDList) {
		return null;
	}

	@Override
	public IFeature getTopFeatureData() {
		return null;
	}

	@Override
	public Map<String, List<Long>> getDependFeatureID(Long featureID) {
		return null;
	}

}
