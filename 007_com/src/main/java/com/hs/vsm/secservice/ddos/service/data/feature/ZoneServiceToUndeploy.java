/*
 * Removes a zone service's defence configuration from one device by building and running device
 * commands. doUndeploy, which doDeploy also calls, reads the ZoneServiceForm held as config data
 * and looks up the device type's supported attributes. It then takes one of two paths: it deletes
 * a single port service, or, for a default service, it undoes nine command groups one after
 * another. For each group the private translate helpers append CmdParam entries, CommandAPI
 * translates them against the device's command file directory, and CmdUtil runs them. Every
 * group's output goes into one returned list.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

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
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Feature whose working callbacks are doDeploy and doUndeploy; audit, discover, verify and the
 * dependency and lookup overrides return null, so callers must not expect data from them.
 */
public class ZoneServiceToUndeploy extends AbstractFeature implements
		Serializable {
	private static final long serialVersionUID = -8045960928262653469L;
	/**
	 * 区域ID
	 */
	private Long zoneId; //
	/**
	 * Starts as an empty list, so the getter returns null only after setToDeleteServices(null);
	 * neither this field nor zoneId is read by the undeploy logic.
	 */
	private List<String> toDeleteServices = new ArrayList<String>();

	/**
	 * Shared by all instances; every list it logs first goes through getcleanedMessage.
	 */
	private static final Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_POLICY);

	public ZoneServiceToUndeploy() {
	}

	/**
	 * The form passed here is later cast to ZoneServiceForm in doUndeploy, so any other type fails
	 * there with a ClassCastException rather than here.
	 */
	public ZoneServiceToUndeploy(Object serviceBasicForm, String featureType,
			Long currentFeatureId) {
		this.setConfigData(serviceBasicForm);
		this.setFeatureType(featureType);
		this.setFeatureId(currentFeatureId);
	}

	@Override
	public Object doAudit(LogicDev dev, Object view) {
		// Intentionally blank
		return null;
	}

	@Override
	public Object doDeploy(LogicDev dev, Object view) {
		// Deploying this feature means removing configuration, so both callbacks give the same
		// command output list.
		return doUndeploy(dev, view);
	}

	@Override
	public Object doDiscover(LogicDev dev, Object view) {
		// Intentionally blank
		return null;
	}

	/**
	* 日志记录 
	* 将消息中的换行符(\r或\n)替换为下划线后再写入日志，以避免日志注入
	* @param message 日志消息
	* @return 替换换行符后的消息，消息为null时返回""
	 */
	private String getcleanedMessage(String message) {
		// Guards the log calls against null text; the lists passed in are converted with toString
		// first.
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;

	}

	@Override
	public Object doUndeploy(LogicDev dev, Object view) {
		// Stays null unless a branch below runs; when neither branch matches, nothing is
		// translated or executed and the empty result list is returned.
		List<String> cmds = null;
		List<String> result = new ArrayList<String>();
		List<CmdParam> cmdParams = new ArrayList<CmdParam>();
		// Views are added to the first parameter list before any command entries, so the
		// port-service or tcp_defend translation sees them ahead of its own CmdParams.
		List<CmdViewBean> viewList = this.getCmdViewList();
		Util.getInstance().addView(viewList, cmdParams);

		CommandAPI tool = new CommandAPI();
		// Resolved once per device id and reused for every doTranslate call below, each with a
		// different group name.
		String cmdFileDir = (CmdDevCapManager.getInstance())
				.getCmdDevCapaFileDir(dev.getDeviceId());

		// Fails with ClassCastException if the config data is not a ZoneServiceForm.
		ZoneServiceForm serviceBasicForm = (ZoneServiceForm) this
				.getConfigData();
		//表单字段转成map
		Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(serviceBasicForm);
		// 制作否定的情况
		Map<String, String> undoMap = new HashMap<String, String>();
		// Shared by the port-service, tcp, udp, https, other and sip entries; it carries the
		// service name, unlike the local undo maps in the icmp, dns and http helpers, which hold
		// only the undo key.
		undoMap.put("undo", "undo");
		undoMap.put("serviceName", params.get("serviceName"));
		// attempt-limit
		Map<String, String> undoAttemptLimitMap = new HashMap<String, String>();
		undoAttemptLimitMap.put("undo", "undo");
		// Used only for the second maxTimes entry in the HTTP group, and only when the device
		// supports detectUriEnable.
		undoAttemptLimitMap.put("detectUriEnable", "attempt-limit");
		// Capability names for this device's type; every optional command below is added only when
		// its attribute name is in this set.
		Set<String> supportAttrs = DdosDevCapabilityServiceImpl.getInstance()
				.getAllSupportedAttr(CmdUtil.getDevTypeInfo(dev.getDeviceId()));
		// Comes from Set.contains, so it is never null and unboxes safely in isPortService and
		// translateDefaultTcpToUndeploy.
		Boolean isSupportWithServiceViewCustomService = supportAttrs
				.contains("withServiceViewCustomService");
		Boolean isSupportPortService = supportAttrs.contains(
				"isSupportPortService");
		// 端口服务：删除该服务
		if (isPortService(isSupportPortService, serviceBasicForm)) {
			// Chosen when the device supports port services and the protocol is not DEFAULT, even
			// if serviceType is 0. Example: serviceType 0, protocol TCP and a supporting device
			// take this branch, while the same form on a non-supporting device falls to the
			// default branch.
			CmdParam cmdParamUndo = new CmdParam();
			cmdParamUndo.setCmdID("portService");
			cmdParamUndo.setParams(undoMap);
			cmdParams.add(cmdParamUndo);
			// Translated under the basic_service group, with the views first and then the single
			// portService undo entry.
			cmds = tool.doTranslate(cmdFileDir, "basic_service", cmdParams);
			logger.info("to deploy cmds : " +getcleanedMessage(cmds.toString()));
			// Executed right after translation, so the result holds this device's output for this
			// one command batch.
			result.addAll(CmdUtil.execCmds(dev.getDeviceId(), cmds));
		} else if (Integer.valueOf(0).equals(serviceBasicForm.getServiceType())
				|| "DEFAULT".equals(serviceBasicForm.getProtocol())) {
			// Reached when serviceType is 0 or the protocol is DEFAULT and the port-service branch
			// did not apply. A form with serviceType 1, protocol TCP and no port-service support
			// matches neither branch.
			List<String> list = null;
			// 撤销所有的默认子服务
			// tcp_defend
			translateDefaultTcpToUndeploy(cmdParams, undoMap,
					isSupportWithServiceViewCustomService);
			// Each group is translated and executed before the next is built, so the results
			// appear in group order: tcp, udp, http, dns, https, icmp, other, sip, wild.
			cmds = tool.doTranslate(cmdFileDir, "tcp_defend", cmdParams);
			logger.info("to deploy cmds:" + getcleanedMessage(cmds.toString()));
			list = CmdUtil.execCmds(dev.getDeviceId(), cmds);
			logger.info(getcleanedMessage(list.toString()));
			result.addAll(list);

			// udp_defend
			cmdParams = new ArrayList<CmdParam>();
			// Each group gets a new list with the views added again; reusing the old list would
			// send the previous group's entries into this group's translation.
			Util.getInstance().addView(viewList, cmdParams);
			translateDefaultUdpToUndeploy(cmdParams, undoMap);
			cmds = tool.doTranslate(cmdFileDir, "udp_defend", cmdParams);
			logger.info("to deploy cmds:" + getcleanedMessage(cmds.toString()));
			list = CmdUtil.execCmds(dev.getDeviceId(), cmds);
			logger.info(getcleanedMessage(list.toString()));
			result.addAll(list);

			// http_defend
			cmdParams = new ArrayList<CmdParam>();
			Util.getInstance().addView(viewList, cmdParams);
			// Uses the attempt-limit map, not undoMap, for the conditional second maxTimes entry;
			// the other HTTP entries use the helper's own undo-only map.
			translateDefaultHttpToUndeploy(cmdParams, undoAttemptLimitMap,
					supportAttrs);
			cmds = tool.doTranslate(cmdFileDir, "http_defend", cmdParams);
			logger.info("to deploy cmds:" + getcleanedMessage(cmds.toString()));
			list = CmdUtil.execCmds(dev.getDeviceId(), cmds);
			logger.info(getcleanedMessage(list.toString()));
			result.addAll(list);

			// dns_defend
			cmdParams = new ArrayList<CmdParam>();
			Util.getInstance().addView(viewList, cmdParams);
			// The DNS helper uses only capability checks and its own undo maps; it does not
			// receive the service name.
			translateDefaultDnsToUndeploy(cmdParams, supportAttrs);
			cmds = tool.doTranslate(cmdFileDir, "dns_defend", cmdParams);
			logger.info("to deploy cmds:" + getcleanedMessage(cmds.toString()));
			list = CmdUtil.execCmds(dev.getDeviceId(), cmds);
			logger.info(getcleanedMessage(list.toString()));
			result.addAll(list);

			// https_defend
			cmdParams = new ArrayList<CmdParam>();
			Util.getInstance().addView(viewList, cmdParams);
			// Exactly one HTTPS entry is sent. tlsDesIpAlert is used when the device reports that
			// attribute, otherwise httpsAlertRate; both carry the service-name undo map.
			if (supportAttrs
					.contains("tlsDesIpAlert")) {
				CmdParam cmdParam0Https = new CmdParam();
				cmdParam0Https.setCmdID("tlsDesIpAlert");
				cmdParam0Https.setParams(undoMap);
				cmdParams.add(cmdParam0Https);
			} else {
				CmdParam cmdParam0Https = new CmdParam();
				cmdParam0Https.setCmdID("httpsAlertRate");
				cmdParam0Https.setParams(undoMap);
				cmdParams.add(cmdParam0Https);
			}

			cmds = tool.doTranslate(cmdFileDir, "https_defend", cmdParams);
			logger.info("to deploy cmds:" + getcleanedMessage(cmds.toString()));
			list = CmdUtil.execCmds(dev.getDeviceId(), cmds);
			logger.info(getcleanedMessage(list.toString()));
			result.addAll(list);

			// icmp_defend
			cmdParams = new ArrayList<CmdParam>();
			Util.getInstance().addView(viewList, cmdParams);
			// Always adds icmpMaxSpeed; icmpDrop is added only when withServiceViewCustomService
			// is supported.
			translateDefaultIcmpToUndeploy(cmdParams, supportAttrs);
			cmds = tool.doTranslate(cmdFileDir, "icmp_defend", cmdParams);
			logger.info("to deploy cmds:" + getcleanedMessage(cmds.toString()));
			list = CmdUtil.execCmds(dev.getDeviceId(), cmds);
			logger.info(getcleanedMessage(list.toString()));
			result.addAll(list);

			// other_defend
			cmdParams = new ArrayList<CmdParam>();
			Util.getInstance().addView(viewList, cmdParams);
			// Adds carRate and then otherAlertRate, both with the service-name undo map.
			translateDefaultOtherToUndeploy(cmdParams, undoMap);
			cmds = tool.doTranslate(cmdFileDir, "other_defend", cmdParams);
			logger.info("to deploy cmds:" + getcleanedMessage(cmds.toString()));
			list = CmdUtil.execCmds(dev.getDeviceId(), cmds);
			logger.info(getcleanedMessage(list.toString()));
			result.addAll(list);

			// sip_defend
			cmdParams = new ArrayList<CmdParam>();
			Util.getInstance().addView(viewList, cmdParams);
			// The SIP group is built inline with one sipAlertRate undo entry.
			CmdParam cmdParam0Sip = new CmdParam();
			cmdParam0Sip.setCmdID("sipAlertRate");
			cmdParam0Sip.setParams(undoMap);
			cmdParams.add(cmdParam0Sip);
			cmds = tool.doTranslate(cmdFileDir, "sip_defend", cmdParams);
			logger.info("to deploy cmds:" + getcleanedMessage(cmds.toString()));
			list = CmdUtil.execCmds(dev.getDeviceId(), cmds);
			logger.info(getcleanedMessage(list.toString()));
			result.addAll(list);

			// wild
			cmdParams = new ArrayList<CmdParam>();
			// Translated from an empty parameter list, with no views added.
			cmds = tool.doTranslate(cmdFileDir, "wild_defend", cmdParams);
			logger.info("to deploy cmds:" + getcleanedMessage(cmds.toString()));
			list = CmdUtil.execCmds(dev.getDeviceId(), cmds);
			logger.info(getcleanedMessage(list.toString()));
			result.addAll(list);
		}
		// The returned list is the concatenation of every executed batch's output, in execution
		// order.
		logger.info("deploy result:" + getcleanedMessage(result.toString()));
		return result;
	}

	private void translateDefaultOtherToUndeploy(List<CmdParam> cmdParams,
			Map<String, String> undoMap) {
		// Two unconditional entries, in a fixed order, sharing the caller's undo map.
		CmdParam cmdParam0b = new CmdParam();
		cmdParam0b.setCmdID("carRate");
		cmdParam0b.setParams(undoMap);
		cmdParams.add(cmdParam0b);
		CmdParam cmdParam0Other = new CmdParam();
		cmdParam0Other.setCmdID("otherAlertRate");
		cmdParam0Other.setParams(undoMap);
		cmdParams.add(cmdParam0Other);
	}

	/**
	 * 撤销icmpMaxSpeed，设备支持时同时撤销icmpDrop
	 * @param cmdParams
	 * @param supportAttrs
	 */
	private void translateDefaultIcmpToUndeploy(List<CmdParam> cmdParams,
			Set<String> supportAttrs) {

		// Holds only the undo key; icmp entries carry no service name.
		Map<String, String> undoMap = new HashMap<String, String>();
		undoMap.put("undo", "undo");

		CmdParam cmdParam0Icmp = new CmdParam();
		cmdParam0Icmp.setCmdID("icmpMaxSpeed");
		cmdParam0Icmp.setParams(undoMap);
		cmdParams.add(cmdParam0Icmp);

		// icmpDrop
		if (supportAttrs
				.contains("withServiceViewCustomService")) {
			CmdParam cmdParam2D = new CmdParam();
			cmdParam2D.setCmdID("icmpDrop");
			cmdParam2D.setParams(undoMap);
			cmdParams.add(cmdParam2D);

		}
	}

	/**
	 * The two alert-rate entries are always added first, followed by the capability-gated entries
	 * in call order and then the unconditional TopN entries.
	 */
	private void translateDefaultDnsToUndeploy(List<CmdParam> cmdParams,
			Set<String> supportAttrs) {
		Map<String, String> undoMap = new HashMap<String, String>();
		undoMap.put("undo", "undo");
		CmdParam cmdParam0Dns = new CmdParam();
		cmdParam0Dns.setCmdID("requestAlertRate");
		cmdParam0Dns.setParams(undoMap);
		cmdParams.add(cmdParam0Dns);

		CmdParam cmdParam1Dns = new CmdParam();
		cmdParam1Dns.setCmdID("replyFloodAlertRate");
		cmdParam1Dns.setParams(undoMap);
		cmdParams.add(cmdParam1Dns);
		// The limit helpers called here add parameterless undoAll entries, one for each supported
		// attribute.
		sourceIpReqLimit(supportAttrs, cmdParams);

		sourceIpRespLimit(supportAttrs, cmdParams);
		appointRequestDomainLimit(supportAttrs, cmdParams);

		appointRespDomainLimit(supportAttrs, cmdParams);
		dnsRequestMessageLenLimit(supportAttrs, cmdParams, undoMap);
		dnsReponseMessageLenLimit(supportAttrs, cmdParams, undoMap);
		dnsDestoryDefence(supportAttrs, cmdParams, undoMap);
		dnsFormatCheck(supportAttrs, cmdParams, undoMap);
		dnsReflectAttackDefencd(supportAttrs, cmdParams, undoMap);
		dnsDomainCache(supportAttrs, cmdParams);
		dnsStatistic(supportAttrs, cmdParams);
		dnsTtlCheck(supportAttrs, cmdParams, undoMap);
		// Not gated by any capability, so these four entries are sent to every device that reaches
		// the default branch.
		dnsTopN(cmdParams);
	}

	/**   
	 * 撤销TopN相关配置
	 * @param cmdParams
	 */
	private void dnsTopN(List<CmdParam> cmdParams) {
		// Each of the four TopN entries carries the same undo-only map.
		Map<String, String> undoMap = new HashMap<String, String>();
		undoMap.put("undo", "undo");
		CmdParam cmdParam1 = new CmdParam();
		cmdParam1.setCmdID("topnCacheEnable");
		cmdParam1.setParams(undoMap);
		cmdParams.add(cmdParam1);
		CmdParam cmdParam2 = new CmdParam();
		cmdParam2.setCmdID("dnsQueDomainEnable");
		cmdParam2.setParams(undoMap);
		cmdParams.add(cmdParam2);
		CmdParam cmdParam3 = new CmdParam();
		cmdParam3.setCmdID("dnsQueSrcIpEnable");
		cmdParam3.setParams(undoMap);
		cmdParams.add(cmdParam3);
		CmdParam cmdParam4 = new CmdParam();
		cmdParam4.setCmdID("dnsReqSrcIpEnable");
		cmdParam4.setParams(undoMap);
		cmdParams.add(cmdParam4);
	}

	/**  
	 * Ttl报文校验
	 * @param supportAttrs
	 * @param cmdParams
	 * @param undoMap
	 */
	private void dnsTtlCheck(Set<String> supportAttrs, List<CmdParam> cmdParams,
			Map<String, String> undoMap) {
		// Both TTL attributes must be supported; if either is missing, neither replyTtlCheck nor
		// requestTtlCheck is added.
		if (!supportAttrs
				.contains("requestTtlCheckEnable")
				|| !supportAttrs
						.contains("replyTtlCheckEnable")) {
			return;
		}
		CmdParam cmdParam0 = new CmdParam();
		cmdParam0.setCmdID("replyTtlCheck");
		cmdParam0.setParams(undoMap);
		cmdParams.add(cmdParam0);
		CmdParam cmdParam1 = new CmdParam();
		cmdParam1.setCmdID("requestTtlCheck");
		cmdParam1.setParams(undoMap);
		cmdParams.add(cmdParam1);
	}

	/**
	 * Adds detailStatistic, then a parameterless entry for all statistic request types, only when
	 * dnsStatisticEnable is supported.
	 */
	private void dnsStatistic(Set<String> supportAttrs, List<CmdParam> cmdParams) {
		Map<String, String> undoMap = new HashMap<String, String>();
		undoMap.put("undo", "undo");
		if (supportAttrs
				.contains("dnsStatisticEnable")) {
			CmdParam cmdParam12 = new CmdParam();
			cmdParam12.setCmdID("detailStatistic");
			cmdParam12.setParams(undoMap);
			cmdParams.add(cmdParam12);
			
			// 删除所有统计请求类型命令
			CmdParam cmdParam13 = new CmdParam();
			// No params are set on this entry, unlike detailStatistic just before it.
			cmdParam13.setCmdID("undoAllStatisticReqType");
			cmdParams.add(cmdParam13);
		}
	}

	/**
	 * Both cache entries depend on the single dnsDomainCacheEnable attribute.
	 */
	private void dnsDomainCache(Set<String> supportAttrs, List<CmdParam> cmdParams) {
		Map<String, String> undoMap = new HashMap<String, String>();
		undoMap.put("undo", "undo");
		if (supportAttrs
				.contains("dnsDomainCacheEnable")) {
			// 使能缓存
			CmdParam cmdParam10 = new CmdParam();
			cmdParam10.setCmdID("cacheEnable");
			cmdParam10.setParams(undoMap);
			cmdParams.add(cmdParam10);

			CmdParam cmdParam11 = new CmdParam();
			// Parameterless, like the other undoAll entries in this class.
			cmdParam11.setCmdID("undoAllCacheItem");
			cmdParams.add(cmdParam11);
		}
	}

	private void dnsReflectAttackDefencd(Set<String> supportAttrs,
			List<CmdParam> cmdParams, Map<String, String> undoMap) {
		// Adds sessionCheck with the caller's undo-only map when the device reports
		// dnsReflectAttackDefencdEnable.
		if (supportAttrs
				.contains("dnsReflectAttackDefencdEnable")) {
			CmdParam cmdParam9 = new CmdParam();
			cmdParam9.setCmdID("sessionCheck");
			cmdParam9.setParams(undoMap);
			cmdParams.add(cmdParam9);
		}
	}

	private void dnsFormatCheck(Set<String> supportAttrs,
			List<CmdParam> cmdParams, Map<String, String> undoMap) {
		// Adds styleCheck when formatCheckEnable is supported.
		if (supportAttrs
				.contains("formatCheckEnable")) {
			CmdParam cmdParam0 = new CmdParam();
			cmdParam0.setCmdID("styleCheck");
			cmdParam0.setParams(undoMap);
			cmdParams.add(cmdParam0);
		}
	}

	private void dnsDestoryDefence(Set<String> supportAttrs,
			List<CmdParam> cmdParams, Map<String, String> undoMap) {
		// Adds cachePoison when dnsDestoryDefenceEnable is supported.
		if (supportAttrs
				.contains("dnsDestoryDefenceEnable")) {
			CmdParam cmdParam8 = new CmdParam();
			cmdParam8.setCmdID("cachePoison");
			cmdParam8.setParams(undoMap);
			cmdParams.add(cmdParam8);
		}
	}

	private void dnsReponseMessageLenLimit(Set<String> supportAttrs,
			List<CmdParam> cmdParams, Map<String, String> undoMap) {

		if (supportAttrs
				.contains("dnsReponseMessageLenLimitEnable")) {
			CmdParam cmdParam7 = new CmdParam();
			cmdParam7.setCmdID("maxLengthResponseCheck");
			cmdParam7.setParams(undoMap);
			cmdParams.add(cmdParam7);
		}
	}

	private void dnsRequestMessageLenLimit(Set<String> supportAttrs,
			List<CmdParam> cmdParams, Map<String, String> undoMap) {
		if (supportAttrs
				.contains("dnsRequestMessageLenLimitEnable")) {
			CmdParam cmdParam6 = new CmdParam();
			cmdParam6.setCmdID("maxLengthRequestCheck");
			cmdParam6.setParams(undoMap);
			cmdParams.add(cmdParam6);
		}
	}

	private void appointRespDomainLimit(Set<String> supportAttrs,
			List<CmdParam> cmdParams) {
		// Adds a parameterless entry; the attribute name checked differs from the CmdID it adds.
		if (supportAttrs
				.contains("appointResponseDomainEnable")) {
			CmdParam cmdParam5 = new CmdParam();
			cmdParam5.setCmdID("undoAllDomainResponseLimit");
			cmdParams.add(cmdParam5);
		}
	}

	private void appointRequestDomainLimit(Set<String> supportAttrs,
			List<CmdParam> cmdParams) {
		if (supportAttrs
				.contains("appointRequestDomainEnable")) {
			CmdParam cmdParam4 = new CmdParam();
			cmdParam4.setCmdID("undoAllDomainRequestLimit");
			cmdParams.add(cmdParam4);
		}
	}

	private void sourceIpRespLimit(Set<String> supportAttrs,
			List<CmdParam> cmdParams) {
		if (supportAttrs
				.contains("srcipRespLimitEnable")) {
			CmdParam cmdParam3 = new CmdParam();
			cmdParam3.setCmdID("undoAllSourceIpResponseLimit");
			cmdParams.add(cmdParam3);
		}
	}

	private void sourceIpReqLimit(Set<String> supportAttrs,
			List<CmdParam> cmdParams) {
		if (supportAttrs
				.contains("srcipReqLimitEnable")) {
			CmdParam cmdParam2 = new CmdParam();
			cmdParam2.setCmdID("undoAllSourceIpRequestLimit");
			cmdParams.add(cmdParam2);
		}
	}

	/**
	 * Order: maxTimes with undo, maxTimes with attempt-limit, fingerprintLearn, uriDefendDetect,
	 * behaviorDetect, then undoKeyURLDetect. The entries after fingerprintLearn depend on
	 * capabilities.
	 */
	private void translateDefaultHttpToUndeploy(List<CmdParam> cmdParams,
			Map<String, String> undoAttemptLimitMap,Set<String> supportAttrs) {
		Map<String, String> undoMap = new HashMap<String, String>();
		undoMap.put("undo", "undo");
		CmdParam cmdParam0Http = new CmdParam();
		cmdParam0Http.setCmdID("maxTimes");
		cmdParam0Http.setParams(undoMap);
		cmdParams.add(cmdParam0Http);
		
		// Same CmdID as the first entry but with the attempt-limit map, so two maxTimes entries go
		// out when detectUriEnable is supported.
		if(supportAttrs
				.contains("detectUriEnable")){
			CmdParam cmdParam1Http = new CmdParam();
			cmdParam1Http.setCmdID("maxTimes");
			cmdParam1Http.setParams(undoAttemptLimitMap);
			cmdParams.add(cmdParam1Http);
		}

		CmdParam cmdParam2Http = new CmdParam();
		cmdParam2Http.setCmdID("fingerprintLearn");
		cmdParam2Http.setParams(undoMap);
		cmdParams.add(cmdParam2Http);
		
		
		// httpUriEnable gates both uriDefendDetect here and undoKeyURLDetect below; behaviorDetect
		// sits between them in the list.
		if(supportAttrs
				.contains("httpUriEnable")){
			CmdParam cmdParam4 = new CmdParam();
			cmdParam4.setCmdID("uriDefendDetect");
			cmdParam4.setParams(undoMap);
			cmdParams.add(cmdParam4);	
		}
		
		// 删除behaviorDetect
		if(supportAttrs
				.contains("httpBehaviorDetectEnable")){
			CmdParam cmdParam3 = new CmdParam();
			cmdParam3.setCmdID("behaviorDetect");
			cmdParam3.setParams(undoMap);
			cmdParams.add(cmdParam3);
		}

		if(supportAttrs
				.contains("httpUriEnable")){
			CmdParam cmdParam5 = new CmdParam();
		    // Added without params.
		    cmdParam5.setCmdID("undoKeyURLDetect");
		    cmdParams.add(cmdParam5);        
		}
				
	}

	/**
	 * Seven unconditional entries, each with the service-name undo map; the order of the adds is
	 * the order they reach translation.
	 */
	private void translateDefaultUdpToUndeploy(List<CmdParam> cmdParams,
			Map<String, String> undoMap) {
		//relationDefend
		CmdParam cmdParamTmp = new CmdParam();
		cmdParamTmp.setCmdID("relationDefend");
		cmdParamTmp.setParams(undoMap);
		cmdParams.add(cmdParamTmp);
		
		CmdParam cmdParam0 = new CmdParam();
		cmdParam0.setCmdID("defaultUdpServiceDrop");
		cmdParam0.setParams(undoMap);
		cmdParams.add(cmdParam0);
		
		CmdParam cmdParam0Udp = new CmdParam();
		cmdParam0Udp.setCmdID("alertSpeed");
		cmdParam0Udp.setParams(undoMap);
		cmdParams.add(cmdParam0Udp);

		CmdParam cmdParam1Udp = new CmdParam();
		cmdParam1Udp.setCmdID("fragAlertSpeed");
		cmdParam1Udp.setParams(undoMap);
		cmdParams.add(cmdParam1Udp);
		

		CmdParam cmdParam7 = new CmdParam();
		cmdParam7.setCmdID("defaultUdpLimit");
		cmdParam7.setParams(undoMap);
		cmdParams.add(cmdParam7);
		

		CmdParam cmdParam8 = new CmdParam();
		cmdParam8.setCmdID("udpFragLimit");
		cmdParam8.setParams(undoMap);
		cmdParams.add(cmdParam8);		

		CmdParam cmdParam2Udp = new CmdParam();
		cmdParam2Udp.setCmdID("udpAbnormalFlood");
		cmdParam2Udp.setParams(undoMap);
		cmdParams.add(cmdParam2Udp);
	}

	/**
	 * tcpOtherDrop comes first when supported, followed by fifteen unconditional entries that all
	 * share the caller's undo map.
	 */
	private void translateDefaultTcpToUndeploy(List<CmdParam> cmdParams,
			Map<String, String> undoMap,
			Boolean isSupportWithServiceViewCustomService) {
		// Unboxing is safe here because the caller passes the result of Set.contains.
		if (isSupportWithServiceViewCustomService) {
			CmdParam cmdParam2D = new CmdParam();
			cmdParam2D.setCmdID("tcpOtherDrop");
			cmdParam2D.setParams(undoMap);
			cmdParams.add(cmdParam2D);
		}

		// tcpProxy
		CmdParam cmdParam0 = new CmdParam();
		cmdParam0.setCmdID("tcpProxy");
		cmdParam0.setParams(undoMap);
		cmdParams.add(cmdParam0);

		// tcpSynFlood
		CmdParam cmdParam1 = new CmdParam();
		cmdParam1.setCmdID("tcpSynFlood");
		cmdParam1.setParams(undoMap);
		cmdParams.add(cmdParam1);

		// tcpSynAckFlood
		CmdParam cmdParam2 = new CmdParam();
		cmdParam2.setCmdID("tcpSynAckFlood");
		cmdParam2.setParams(undoMap);
		cmdParams.add(cmdParam2);

		// tcpAckFlood
		CmdParam cmdParam3 = new CmdParam();
		cmdParam3.setCmdID("tcpAckFlood");
		cmdParam3.setParams(undoMap);
		cmdParams.add(cmdParam3);

		// tcpFragFlood
		CmdParam cmdParam4 = new CmdParam();
		cmdParam4.setCmdID("tcpFragFlood");
		cmdParam4.setParams(undoMap);
		cmdParams.add(cmdParam4);

		// tcpFinRstFlood
		CmdParam cmdParam5 = new CmdParam();
		cmdParam5.setCmdID("tcpFinRstFlood");
		cmdParam5.setParams(undoMap);
		cmdParams.add(cmdParam5);

		// tcpDesttipNum
		CmdParam cmdParam6 = new CmdParam();
		cmdParam6.setCmdID("tcpDesttipNum");
		cmdParam6.setParams(undoMap);
		cmdParams.add(cmdParam6);

		// tcpNewDestipRate
		CmdParam cmdParam7 = new CmdParam();
		cmdParam7.setCmdID("tcpNewDestipRate");
		cmdParam7.setParams(undoMap);
		cmdParams.add(cmdParam7);

		// tcpSrctipNum
		CmdParam cmdParam8 = new CmdParam();
		cmdParam8.setCmdID("tcpSrctipNum");
		cmdParam8.setParams(undoMap);
		cmdParams.add(cmdParam8);

		// tcpNewSrctipRate
		CmdParam cmdParam9 = new CmdParam();
		cmdParam9.setCmdID("tcpNewSrctipRate");
		cmdParam9.setParams(undoMap);
		cmdParams.add(cmdParam9);

		// tcp-illegal-session-check
		CmdParam cmdParam10 = new CmdParam();
		cmdParam10.setCmdID("undoIllegalSessCheck");
		cmdParam10.setParams(undoMap);
		cmdParams.add(cmdParam10);

		// tcpLimit
		CmdParam cmdParam11 = new CmdParam();
		cmdParam11.setCmdID("tcpLimit");
		cmdParam11.setParams(undoMap);
		cmdParams.add(cmdParam11);

		// tcpFragLimit
		CmdParam cmdParam12 = new CmdParam();
		cmdParam12.setCmdID("tcpFragLimit");
		cmdParam12.setParams(undoMap);
		cmdParams.add(cmdParam12);

		// slowConnectionDetect
		CmdParam cmdParam13 = new CmdParam();
		cmdParam13.setCmdID("slowConnectionDetect");
		cmdParam13.setParams(undoMap);
		cmdParams.add(cmdParam13);

		// tcpAbnormalFlood
		CmdParam cmdParam14 = new CmdParam();
		cmdParam14.setCmdID("tcpAbnormalFlood");
		cmdParam14.setParams(undoMap);
		cmdParams.add(cmdParam14);

		CmdParam cmdParam15 = new CmdParam();
		// Last entry of the TCP group, with the same undo map as the rest.
		cmdParam15.setCmdID("synFirstPacketCheck");
		cmdParam15.setParams(undoMap);
		cmdParams.add(cmdParam15);
	}

	private Boolean isPortService(Boolean isSupportPortService,
			ZoneServiceForm serviceBasicForm) {
		// Both conditions are needed. Example: a supporting device with protocol DEFAULT returns
		// false, so a DEFAULT service always goes to the default branch.
		if (isSupportPortService
				&& !"DEFAULT".equals(serviceBasicForm.getProtocol())) {
			return true;
		}
		return false;
	}

	@Override
	public Object doVerify(LogicDev dev, Object view) {
		// Intentionally blank
		return null;
	}

	/**
	 * Returns null, as do the other overrides below, so callers must handle null.
	 */
	@Override
	public Map<String, List<Long>> getDependFeatureID(
			List<IFeature> featureDataList) {
		// Intentionally blank
		return null;
	}

	@Override
	public Map<String, List<Long>> getDependFeatureID(Long featureId) {
		// Intentionally blank
		return null;
	}

	@Override
	public IFeature getFeature(Long featureID) {
		// Intentionally blank
		return null;
	}

	@Override
	public List<IFeature> getFeature(List<Long> featureIDList) {
		// Intentionally blank
		return null;
	}

	@Override
	public IFeature getTopFeatureData() {
		// Intentionally blank
		return null;
	}

	/**
	 * Set only through setZoneId; doUndeploy never reads it.
	 */
	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public List<String> getToDeleteServices() {
		return toDeleteServices;
	}

	public void setToDeleteServices(List<String> toDeleteServices) {
		this.toDeleteServices = toDeleteServices;
	}

}
