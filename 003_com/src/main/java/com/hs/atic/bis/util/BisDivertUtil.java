/*
 * Builds the code-to-label tables, dropdown option lists and export column headers used by the
 * diversion screens, looking up each label through AticUtil.getText from a message key on every
 * call. It also fetches service instances by name from the ServiceContext singleton. The label
 * methods build a new collection on each call, so one caller changing its copy does not affect
 * another. The lookups differ on null: the cloud-clean path returns null when no context or
 * factory is available, while the FlowSpec and outbound lookups call the context directly.
 */
package com.hs.atic.bis.util;

import com.hs.atic.sdk.bis.service.IFlowSpecBGPPeerService;
import com.hs.atic.sdk.bis.service.IFlowSpecBGPService;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsService;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.huawei.atic.diversion.third.service.ICloudCleanForDiversionService;
import com.huawei.atic.policy.third.util.ThirdServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BisDivertUtil {
	
	/**
	 * Maps the divert status code to its label: 1 is started and 0 is stopped, the same codes that
	 * getDivertStatusCombData offers; get() on any other code returns null.
	 */
	public static Map<Integer, String> getDivertStateMap() {
		
		Map<Integer,String> data = new HashMap<Integer,String>();
		
		data.put(1, AticUtil.getText("atic.bis.divert.tactics.divert.status.start"));
		data.put(0, AticUtil.getText("atic.bis.divert.tactics.divert.status.stop"));
		
		return data;
	}
	
	/**
	 * Dropdown options for divert mode, in display order manual (1), auto (0), static (2). The
	 * first entry's empty value means no filter and is labelled with the log query-all text; the
	 * other values are the mode codes converted to strings.
	 */
	public static List<LangPair> getDivertModeCombData() {
		
		List<LangPair> combData = new ArrayList<LangPair>();
		
		combData.add(new LangPair("", AticUtil.getText("atic.bis.divert.tactics.log.query.all")));
		combData.add(new LangPair(String.valueOf(1), AticUtil.getText("atic.bis.divert.tactics.divert.mode.manually")));
		combData.add(new LangPair(String.valueOf(0), AticUtil.getText("atic.bis.divert.tactics.divert.mode.auto")));
		combData.add(new LangPair(String.valueOf(2), AticUtil.getText("atic.bis.divert.tactics.divert.mode.static")));
		
		return combData;
	}
	
	/**
	 * Starts with the same empty-value "all" entry as the mode list, but this label comes from
	 * atic.public.query.all instead of the divert log key; values 1 and 0 match getDivertStateMap.
	 */
	public static List<LangPair> getDivertStatusCombData() {
		List<LangPair> combData = new ArrayList<LangPair>();
		
		combData.add(new LangPair("", AticUtil.getText("atic.public.query.all")));
		combData.add(new LangPair(String.valueOf(1), AticUtil.getText("atic.bis.divert.tactics.divert.status.start")));
		combData.add(new LangPair(String.valueOf(0), AticUtil.getText("atic.bis.divert.tactics.divert.status.stop")));
		return combData;
	}
	
	/**
	 * Log level options in display order danger (1), warning (3), general (2), info (4), so the
	 * list follows the label sequence rather than the numeric code; getLogLevelMap holds the same
	 * code-label pairs for lookup.
	 */
	public static List<LangPair> getDivertLogCombData() {
		
		List<LangPair> combData = new ArrayList<LangPair>();
		
		combData.add(new LangPair("",AticUtil.getText("atic.bis.divert.tactics.log.query.all")));
		combData.add(new LangPair(String.valueOf(1), AticUtil.getText("atic.bis.divert.tactics.log.level.danger")));
		combData.add(new LangPair(String.valueOf(3), AticUtil.getText("atic.bis.divert.tactics.log.level.warning")));
		combData.add(new LangPair(String.valueOf(2), AticUtil.getText("atic.bis.divert.tactics.log.level.general")));
		combData.add(new LangPair(String.valueOf(4), AticUtil.getText("atic.bis.divert.tactics.log.level.info")));
		
		return combData;
		
	}
	
	/**
	 * Codes come from two constant sets: BisConstants for the plain operations and AticConstants
	 * for the variants labelled with the .restful keys. All ten go into one HashMap, so if any two
	 * constants held the same value, the later put would replace the earlier label.
	 */
	public static Map<Integer, String> getDiveretLogOperTypeMap() {
		
		Map<Integer,String> data = new HashMap<Integer,String>();
		
		data.put(BisConstants.DIVERT_LOG_OPER_TYPE_CREATE, AticUtil.getText("atic.bis.divert.tactics.operate.type.create"));
		data.put(BisConstants.DIVERT_LOG_OPER_TYPE_START, AticUtil.getText("atic.bis.divert.tactics.operate.type.start"));
		data.put(BisConstants.DIVERT_LOG_OPER_TYPE_STOP, AticUtil.getText("atic.bis.divert.tactics.operate.type.stop"));
		data.put(BisConstants.DIVERT_LOG_OPER_TYPE_DELETE, AticUtil.getText("atic.bis.divert.tactics.operate.type.delete"));
		data.put(BisConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL, AticUtil.getText("atic.bis.divert.tactics.operate.type.delete.all"));
		
		data.put(AticConstants.DIVERT_LOG_OPER_TYPE_CREATE_REST, AticUtil.getText("atic.bis.divert.tactics.operate.type.create.restful"));
		data.put(AticConstants.DIVERT_LOG_OPER_TYPE_START_REST, AticUtil.getText("atic.bis.divert.tactics.operate.type.start.restful"));
		data.put(AticConstants.DIVERT_LOG_OPER_TYPE_STOP_REST, AticUtil.getText("atic.bis.divert.tactics.operate.type.stop.restful"));
		data.put(AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_REST, AticUtil.getText("atic.bis.divert.tactics.operate.type.delete.restful"));
		data.put(AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL_REST, AticUtil.getText("atic.bis.divert.tactics.operate.type.delete.all.restful"));
		
		return data; 
	}
	
	/**
	 * Outbound action codes: 1 block, 2 limit, 3 redirect. A HashMap keeps no order, so this
	 * serves label lookup by code, not an ordered list.
	 */
	public static Map<Integer, String> getDiveretLogActionMap() {

		Map<Integer,String> data = new HashMap<Integer,String>();

		data.put(1, AticUtil.getText("atic.bis.divert.outbound.action.block"));
		data.put(2, AticUtil.getText("atic.bis.divert.outbound.action.limit"));
		data.put(3, AticUtil.getText("atic.bis.divert.outbound.action.redirect"));

		return data;
	}

	/**
	 * Keys 1, 6 and 17 are the standard IP protocol numbers of ICMP, TCP and UDP; 0 is labelled as
	 * all protocols.
	 */
	public static Map<Integer, String> getDivertLogProtocolMap() {

		Map<Integer,String> mapData = new HashMap<Integer,String>();

		mapData.put(0, AticUtil.getText("atic.analysis.common.protocol.all"));
		mapData.put(1, AticUtil.getText("atic.analysis.common.protocol.icmp"));
		mapData.put(6, AticUtil.getText("atic.analysis.common.protocol.tcp"));
		mapData.put(17, AticUtil.getText("atic.analysis.common.protocol.udp"));

		return mapData;
	}
	
	/**
	 * Operation result codes: 0 is failure and 1 is success.
	 */
	public static Map<Integer, String> getDiveretLogResultsMap() {
		
		Map<Integer,String> data = new HashMap<Integer,String>();
		
		data.put(0, AticUtil.getText("atic.bis.divert.tactics.log.result.fail"));
		data.put(1, AticUtil.getText("atic.bis.divert.tactics.log.result.success"));
		
		return data;
	}
	
	/**
	 * Lookup counterpart of getDivertModeCombData with the same three codes, without the empty
	 * "all" entry.
	 */
	public static Map<Integer, String> getDivertModeMap() {
		
		Map<Integer,String> data = new HashMap<Integer,String>();
		
		data.put(1, AticUtil.getText("atic.bis.divert.tactics.divert.mode.manually"));
		data.put(0, AticUtil.getText("atic.bis.divert.tactics.divert.mode.auto"));
		data.put(2, AticUtil.getText("atic.bis.divert.tactics.divert.mode.static"));
		
		return data;
	}
	
	public static Map<Integer, String> getLogLevelMap() {
		
		Map<Integer,String> data = new HashMap<Integer,String>();
		
		data.put(1, AticUtil.getText("atic.bis.divert.tactics.log.level.danger"));
		data.put(2, AticUtil.getText("atic.bis.divert.tactics.log.level.general"));
		data.put(3, AticUtil.getText("atic.bis.divert.tactics.log.level.warning"));
		data.put(4, AticUtil.getText("atic.bis.divert.tactics.log.level.info"));
		
		return data;
	}
	
	/**
	 * Thirteen headers for the divert log export, in column order: device, zone, IP, mask, VPN,
	 * then operation time, person, client IP, type, result, mode, level and remark. Inserting or
	 * moving a title shifts every column after it.
	 */
	public static String[] generateDivertExportTitles(){
		
		String[] titles = new String[] { AticUtil.getText("atic.bis.divert.tactics.device"),
				AticUtil.getText("atic.bis.divert.choose.zone"),
				AticUtil.getText("atic.bis.divert.tactics.ip"),
				AticUtil.getText("atic.bis.divert.tactics.mask"),
				AticUtil.getText("atic.bis.divert.tactics.vpn"),
				AticUtil.getText("atic.bis.divert.tactics.log.operate.time"),
				AticUtil.getText("atic.bis.divert.tactics.log.operate.person"),
				AticUtil.getText("atic.bis.divert.tactics.log.operate.clientIp"),
				AticUtil.getText("atic.bis.divert.tactics.log.operate.type"),
				AticUtil.getText("atic.bis.divert.tactics.log.result"),
				AticUtil.getText("atic.bis.divert.tactics.divert.mode"),
				AticUtil.getText("atic.bis.divert.tactics.log.level"),
				AticUtil.getText("atic.bis.divert.tactics.log.remark") };

		return titles;
	}


	/**
	 * Sixteen headers for the outbound divert export, with no device, mask, VPN or remark columns.
	 * Source port, destination IP, destination port, protocol, action, threshold and next hop
	 * follow the zone and IP. Then come the same operation columns as generateDivertExportTitles,
	 * up to the level.
	 */
	public static String[] generateOutboundDivertExportTitles(){

		String[] titles = new String[] {
				AticUtil.getText("atic.bis.divert.choose.zone"),
				AticUtil.getText("atic.bis.divert.tactics.ip"),
				AticUtil.getText("atic.bis.divert.outbound.source.port"),
				AticUtil.getText("atic.bis.divert.outbound.destination.ip"),
				AticUtil.getText("atic.bis.divert.outbound.destination.port"),
				AticUtil.getText("atic.bis.divert.outbound.protocol"),
				AticUtil.getText("atic.bis.divert.outbound.action"),
				AticUtil.getText("atic.bis.divert.outbound.threshold"),
				AticUtil.getText("atic.bis.divert.outbound.nexthop"),
				AticUtil.getText("atic.bis.divert.tactics.log.operate.time"),
				AticUtil.getText("atic.bis.divert.tactics.log.operate.person"),
				AticUtil.getText("atic.bis.divert.tactics.log.operate.clientIp"),
				AticUtil.getText("atic.bis.divert.tactics.log.operate.type"),
				AticUtil.getText("atic.bis.divert.tactics.log.result"),
				AticUtil.getText("atic.bis.divert.tactics.divert.mode"),
				AticUtil.getText("atic.bis.divert.tactics.log.level")};

		return titles;
	}
	
	/**
	 * Returns null when ServiceContext.getInstance() yields no context; otherwise it returns
	 * whatever the context gives for the bean name "thirdServiceFactory".
	 */
	public static ThirdServiceFactory getThirdServiceFactory() {

		ThirdServiceFactory thirdServiceFactory = null;
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {

			thirdServiceFactory = context.getService(
					"thirdServiceFactory", ThirdServiceFactory.class);
		}

		return thirdServiceFactory;
	}

	/**
	 * Fetches the service by the name "CloudCleanForDiversionService" from the third-party factory
	 * and casts it. A null factory returns null early, and a null lookup result passes through the
	 * cast as null. An object of another type registered under that name would throw
	 * ClassCastException here.
	 */
	public static ICloudCleanForDiversionService getCloudCleanForDiversionService() {
		ICloudCleanForDiversionService cloudCleanService = null;

		ThirdServiceFactory serviceFact = getThirdServiceFactory();
		if (serviceFact == null) {
			return null;
		}

		cloudCleanService = (ICloudCleanForDiversionService) serviceFact
				.getThirdServiceByName("CloudCleanForDiversionService");
		return cloudCleanService;
	}

	/**
	 * Unlike getThirdServiceFactory, this calls getService with no null check on the context, so
	 * ServiceContext must already be initialised or the call throws NullPointerException. The two
	 * lookups below have the same requirement.
	 */
	public static IFlowSpecBGPPeerService getFlowSpecBGPPeerService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		IFlowSpecBGPPeerService service = serviceContext
				.getService("flowSpecBGPPeerService",
						IFlowSpecBGPPeerService.class);
		return service;
	}

	public static IFlowSpecBGPService getFlowSpecBGPService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		IFlowSpecBGPService service = serviceContext
				.getService("flowSpecBGPService", IFlowSpecBGPService.class);
		return service;
	}

	public static IOutboundDivertTacticsService getOutboundDivertTacticsService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		IOutboundDivertTacticsService service = serviceContext
				.getService("outboundDivertTacticsService",
						IOutboundDivertTacticsService.class);
		return service;
	}

}
