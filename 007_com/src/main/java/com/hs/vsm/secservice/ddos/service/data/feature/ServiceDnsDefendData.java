/*
 * Turns a DNS defence policy form into device commands and runs them on one device. doDeploy calls
 * doTranslate, which flattens the form into a string map, looks up the attributes the device type
 * supports, and runs a fixed sequence of helpers. Each helper appends CmdParam entries to one
 * shared list, usually an undo entry first and a configuring entry only when the matching flags
 * hold the string "true". CommandAPI renders that list with the "dns_defend" template from the
 * device's command file directory, and CmdUtil executes the resulting lines. Several helpers write
 * new or rewritten values into the same params map they hand to CmdParam entries, so their call
 * order matters.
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
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainCacheForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsTtlCheckForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpRequestMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpResponseMessageForm;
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

/**
 * Feature whose config data is expected to be a DnsDefendPolicyForm; of the overridden operations
 * only doDeploy does any work.
 */
public class ServiceDnsDefendData extends AbstractFeature implements
        Serializable {
    private static final long serialVersionUID = -1619411737151315661L;
    
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    public ServiceDnsDefendData(){
        super();
        
    }
    /**
     * Stores the form, feature type and id through the inherited setters; doTranslate later casts
     * configData to DnsDefendPolicyForm, so any other type fails there with a ClassCastException.
     */
    public ServiceDnsDefendData(Object configData,String featureType,Long id){
        super();
        this.setConfigData(configData);
        this.setFeatureType(featureType);
        this.setFeatureId(id);
    }
    
    /**
     * Lookup is not supported here: both getFeature overloads and getTopFeatureData return null,
     * so callers must handle a null result.
     */
    @Override
    public IFeature getFeature(Long featureID) {
        return null;
    }

    @Override
    public List<IFeature> getFeature(List<Long> featureByIds) {
        return null;
    }

    @Override
    public IFeature getTopFeatureData() {
        return null;
    }

    @Override
    public Object doAudit(LogicDev logicDev, Object object) {
        return null;
    }

    /**
     * Translates the form for this device, records the command list on the base class with setCmds
     * before sending it, then returns the result list from CmdUtil.execCmds unchanged.
     */
    @Override
    public Object doDeploy(LogicDev logicDev, Object featureData) {
        List<String> cmds = this.doTranslate(logicDev.getDeviceId());
        // Commands and results pass through getcleanedMessage so line breaks inside them cannot
        // start a new log line.
        logger.info("device : " + logicDev.getDeviceId() + "to deploy cmds:" + getcleanedMessage(cmds.toString()));
        
        super.setCmds(cmds);
        
        List<String> rsltList = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);
        logger.info("deploy result:" + getcleanedMessage(rsltList.toString()));
        return rsltList;
    }

    /**
     * Builds the full command list for one device id; the helpers run in a fixed order and append
     * to cmdParams in that order.
     */
    private List<String> doTranslate(Long moId){
        List<String> cmds=null;
        // Shared undo marker map handed to four helpers; the other helpers build their own
        // identical map.
        Map<String,String> undoMap=new HashMap<String,String>();
        undoMap.put("undo", "undo");
        DnsDefendPolicyForm dnsPolicyForm=(DnsDefendPolicyForm)this.getConfigData();
        // Each form field becomes a string entry, so every flag below is tested against the
        // literal "true" rather than a boolean.
        Map<String,String> params = VsmUtil.getInstance().getObjectFieldAndValues(dnsPolicyForm);
        logger.info("params in doTranslateDNS : " + getcleanedMessage(params.toString()));
        
        IDdosDevCapabilityService ddosDevCapaService = DdosDevCapabilityServiceImpl.getInstance();
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);
        // A feature block whose capability attribute is absent from this set emits nothing at all,
        // not even its undo entry.
        Set<String> supportAttrs = ddosDevCapaService.getAllSupportedAttr(devTypeInfo);
        
        List<DnsDomainCacheForm> dnsDomainCacheForms = dnsPolicyForm.getDnsDomainCacheForms();//DNS域缓存
        List<SourceIpRequestMessageForm> appointSourceIpRequestMessageForms = dnsPolicyForm.getAppointSourceIpRequestMessageFroms();//源IP请求报文限速
        List<SourceIpResponseMessageForm> appointSourceIpResponseMessageForms = dnsPolicyForm.getAppointSourceIpResponseMessageForms();//源IP应答报文限速
        List<DnsStatisticItem> dnsStatisticItems = dnsPolicyForm.getDnsStatisticItems();//统计报文
        List<CmdParam> cmdParams=new ArrayList<CmdParam>();
        // addView runs before every helper, so whatever view entries it adds come ahead of all
        // feature commands in the list.
        List<CmdViewBean> viewList = this.getCmdViewList();	
        // 添加视图
        Util.getInstance().addView(viewList, cmdParams);
        // isDnsView is true only when the view list has exactly
        // Constant.CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE entries; dnsBlock and bandWidthLimit emit
        // only in that case, while the first packet check emits only outside it.
        Boolean isDnsView = false;
          if(viewList.size() == Constant.CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE){
        	  isDnsView = true;
          }
          
        // requestAlert replaces the numeric defendMode in params with a keyword, and the source IP
        // and TTL helpers add or rewrite keys, so the map that reaches CommandAPI carries all of
        // those edits.
        dnsBlock(cmdParams, params, isDnsView);
        requestAlert(cmdParams, params, isDnsView,devTypeInfo);  //在dns首包检查处理
        replyFloodAlert(cmdParams,params);
        noSuchNameCheck(supportAttrs,cmdParams,params);
        sourceIpReqLimit(supportAttrs, cmdParams, params,appointSourceIpRequestMessageForms);
        sourceIpRespLimit(supportAttrs, cmdParams, params,appointSourceIpResponseMessageForms);
        dnsRequestMessageLenLimit(supportAttrs, cmdParams, params, undoMap);
        dnsReponseMessageLenLimit(supportAttrs,cmdParams,params,undoMap);
        dnsDestoryDefence(supportAttrs, cmdParams, params);
        dnsFormatCheck(supportAttrs, cmdParams, params,undoMap);
        dnsReflectAttackDefencd(supportAttrs, cmdParams, params,undoMap);
        dnsDomainCache(supportAttrs, cmdParams, params,dnsDomainCacheForms);
        dnsStatistic(supportAttrs, cmdParams, params, dnsStatisticItems);
        dnsTtlCheck(supportAttrs, cmdParams, params, undoMap);
        bandWidthLimit(cmdParams, params, isDnsView);
    
        CommandAPI tool = new CommandAPI();
        // Translation uses the command file directory registered for this device id together with
        // the dns_defend template name.
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);
        cmds = tool.doTranslate(cmdFileDir, "dns_defend", cmdParams);
        return cmds;
    }
    
    /**
     * Returns "" for null and replaces every '\n' and '\r' with '_', so "a\nb" becomes "a_b".
     */
    private String getcleanedMessage(String message) {
        if ( message == null ) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    //无此域名检查模块
    private void noSuchNameCheck(Set<String> supportAttrs, List<CmdParam> cmdParams, Map<String, String> params) {
    	// Gated on the withServiceViewCustomService attribute rather than an attribute of its own;
    	// when it is present the undo entry is always added, and the configuring entry only if
    	// both dnsDefendEnable and noSuchNameCheckEnable are "true".
    	Map<String,String> undoMap=new HashMap<String,String>();
        undoMap.put("undo", "undo");
        if(supportAttrs.contains("withServiceViewCustomService")){
    		CmdParam cmdParam=new CmdParam();
    		cmdParam.setCmdID("noSuchNameCheck");
    		cmdParam.setParams(undoMap);
    		cmdParams.add(cmdParam);
    		if(!"true".equals(params.get("dnsDefendEnable"))){
    			return;
    		}
    		if("true".equals(params.get("noSuchNameCheckEnable"))){
    			CmdParam cmdParam3=new CmdParam();
        		cmdParam3.setCmdID("noSuchNameCheck");
        		cmdParam3.setParams(params);
        		cmdParams.add(cmdParam3);
    		}
    	}
		
	}

	//DNS请求带宽限制
	private void bandWidthLimit(List<CmdParam> cmdParams,
			Map<String, String> params, Boolean isDnsView) {
		// 仅在DNS视图下配置
		if(!isDnsView){
			// Emitted only in the DNS view; this block follows limitEnable alone and ignores
			// dnsDefendEnable.
			return;
		}
		Map<String,String> undoMap=new HashMap<String,String>();
	    undoMap.put("undo", "undo");
		CmdParam cmdParam=new CmdParam();
		cmdParam.setCmdID("dnsLimit");
		cmdParam.setParams(undoMap);
		cmdParams.add(cmdParam);
		if("true".equals(params.get("limitEnable"))){
			CmdParam cmdParamsetCmdid=new CmdParam();
			cmdParamsetCmdid.setCmdID("dnsLimit");
			cmdParamsetCmdid.setParams(params);
			cmdParams.add(cmdParamsetCmdid);
		}
	}

	/**
	 * Acts only outside the DNS view: configures the lower and upper thresholds when dnsEnable is
	 * "true" and the caller reports support, otherwise undoes the check; inside the view it adds
	 * nothing.
	 */
	private void dnsfirstPacketCheck(List<CmdParam> cmdParams,
			Map<String, String> params,boolean isDnsView ,boolean isSupportFirstPacketCheck) {
		if(!isDnsView){
			if("true".equals(params.get("dnsEnable")) && isSupportFirstPacketCheck){
			createDns(cmdParams,params);
	    }else{
			createUndoDns(cmdParams);
			}
		}
		
	}

	/**
	 * The undo entry carries only the undo marker and no thresholds.
	 */
	private void createUndoDns(List<CmdParam> cmdParams) {
		CmdParam dns=new CmdParam();
		dns.setCmdID("dnsFirstPacketCheck");
		Map<String,String> paraMap=new HashMap<String, String>();
		paraMap.put("undo", "undo");
		dns.setParams(paraMap);
		cmdParams.add(dns);
	}

	// DNS首包检查上下阈值
	private void createDns(List<CmdParam> cmdParams,
			Map<String, String> params) {
		// Copies just the two limits into a fresh map, so the template sees no other policy
		// fields; a missing limit is stored as null.
		CmdParam dns=new CmdParam();
		dns.setCmdID("dnsFirstPacketCheck");
		Map<String,String> paraMap=new HashMap<String, String>();
		paraMap.put("dnsLowerLimit", params.get("dnsLowerLimit"));
		paraMap.put("dnsUpperLimit", params.get("dnsUpperLimit"));
		dns.setParams(paraMap);
		cmdParams.add(dns);
	}

	//DNS请求黑名单处理
	private void dnsBlock(List<CmdParam> cmdParams,Map<String, String> params, Boolean isDnsView) {
		// 仅在DNS视图下配置
		if(!isDnsView){
			return;
		}
		//DNS请求黑名单处理
		Map<String,String> mapUndo =new HashMap<String,String>();
		// The undo entry always precedes the optional drop entry, so turning dnsBlock off still
		// yields an undo; the enabling entry carries no params, only its command id.
		mapUndo.put("undo", "undo");
		CmdParam cmdParam=new CmdParam();
		cmdParam.setCmdID("drop");
		cmdParam.setParams(mapUndo);
		cmdParams.add(cmdParam);
		if("true".equals(params.get("dnsBlock"))){
			CmdParam cmdParamField=new CmdParam();
			cmdParamField.setCmdID("drop");
			cmdParams.add(cmdParamField);
		}
		
	}

	/**
	 * No capability check here: the rate undo is added for every device, and the two configuring
	 * entries need dnsDefendEnable and replyFloodEnable to be "true" plus their own flag, each
	 * independent of the other.
	 */
	private void replyFloodAlert(List<CmdParam> cmdParams, Map<String, String> params) {
		Map<String,String> undoMap=new HashMap<String,String>();
        undoMap.put("undo", "undo");
		//dns Flood检测策略 
		CmdParam cmdParam1=new CmdParam();
		cmdParam1.setCmdID("replyFloodAlertRate");
		cmdParam1.setParams(undoMap);
		cmdParams.add(cmdParam1);
		if(!"true".equals(params.get("dnsDefendEnable"))){
			return;
		}
		if("true".equals(params.get("replyFloodEnable"))){
			if ("true".equals(params.get("replyFloodSrcDectectEnable"))){
				CmdParam cmdParam3=new CmdParam();
				cmdParam3.setCmdID("replyFloodAlertRate");
				cmdParam3.setParams(params);
				cmdParams.add(cmdParam3);
			}
			//DNS Flood会话检查 
			if ("true".equals(params.get("replyFloodSessCheckEnable"))){
				CmdParam cmdParam4=new CmdParam();
				cmdParam4.setCmdID("replyFloodSessionCheck");
				cmdParam4.setParams(params);
				cmdParams.add(cmdParam4);
			}
		}
		
	}

	/**
	 * Always adds the rate undo first. With dnsFloodEnable and dnsDefendEnable both "true",
	 * defendMode must parse as an integer, since a missing or non-numeric value throws
	 * NumberFormatException, and it is rewritten in params to a keyword: the basic constant
	 * becomes "basic", and likewise "advanced", "auth-ns" and "passive". Every mode except
	 * strengthen also runs the first packet check; an unmatched number stays as it was and the
	 * rate entry is still added.
	 */
	private void requestAlert(List<CmdParam> cmdParams, Map<String, String> params,boolean isDnsView, DeviceTypeInfo devTypeInfo) {
		Map<String,String> undoMap=new HashMap<String,String>();
        undoMap.put("undo", "undo");
		//dns Flood检测策略 
		CmdParam cmdParam0=new CmdParam();
		cmdParam0.setCmdID("requestAlertRate");
		cmdParam0.setParams(undoMap);
		cmdParams.add(cmdParam0);
		if("true".equals(params.get("dnsFloodEnable")) && "true".equals(params.get("dnsDefendEnable"))){
			if (Constant.DNS_FLOOD_DEFENDMODE_BASIC.equals(Integer.valueOf(params.get("defendMode")))){
				params.put("defendMode", "basic");
				dnsfirstPacketCheck(cmdParams, params, isDnsView, true);
			}else if(Constant.DNS_FLOOD_DEFENDMODE_STRENGTHEN.equals(Integer.valueOf(params.get("defendMode")))){
				params.put("defendMode", "advanced");
			}else if(Constant.DNS_FLOOD_DEFENDMODE_SERVER.equals(Integer.valueOf(params.get("defendMode")))){
				params.put("defendMode", "auth-ns");
				dnsfirstPacketCheck(cmdParams, params, isDnsView, true);
			}else if(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE.equals(Integer.valueOf(params.get("defendMode")))){
				params.put("defendMode", "passive");
				dnsfirstPacketCheck(cmdParams, params, isDnsView, true);
			}
			// This entry gets the same params map, which now holds the keyword instead of the
			// number.
			CmdParam cmdParam0d=new CmdParam();
			cmdParam0d.setCmdID("requestAlertRate");
			cmdParam0d.setParams(params);
			cmdParams.add(cmdParam0d);
		}else{
			// With flood defence off, device types whose name starts with this prefix still get
			// the first packet check configured when dnsEnable is "true"; other types always get
			// its undo, in both cases only outside the DNS view.
			if(devTypeInfo.getDevType().startsWith("AntiDDoS12")){ // 12系列单独处理
				dnsfirstPacketCheck(cmdParams, params, isDnsView,true);
			}else{
				dnsfirstPacketCheck(cmdParams, params, isDnsView,false);
			}
		}
		
	}

	//DNS统计报文 
	private void dnsStatistic(Set<String> supportAttrs,
			List<CmdParam> cmdParams, Map<String, String> params,
			List<DnsStatisticItem> dnsStatisticItems) {
		// Gated on the dnsStatisticEnable attribute and flag only, not on dnsDefendEnable. When
		// the attribute is supported it clears the statistic switch and all request types, then,
		// if enabled, re-adds the switch and one detailStatisticReqType entry per item in list
		// order; the item list must be non-null in that case.
		Map<String,String> undoMap=new HashMap<String,String>();
        undoMap.put("undo", "undo");
		//DNS统计 detail-statistic 
		if(supportAttrs.contains("dnsStatisticEnable")){
			CmdParam cmdParam12=new CmdParam();
			cmdParam12.setCmdID("detailStatistic");
			cmdParam12.setParams(undoMap);
			cmdParams.add(cmdParam12);
			
			//undo all detail-statistic req-type
			CmdParam cmdParam13=new CmdParam();
			// Carries no params; it resets every request type, so only the items in the current
			// form are re-added after it.
			cmdParam13.setCmdID("undoAllStatisticReqType");
			cmdParams.add(cmdParam13);
			
			if("true".equals(params.get("dnsStatisticEnable"))){
				CmdParam cmdParam10d=new CmdParam();
				cmdParam10d.setCmdID("detailStatistic");
				cmdParams.add(cmdParam10d);
				for(DnsStatisticItem dnsStatisticItem:dnsStatisticItems){
					Map<String,String> statisticReqTypeParams=VsmUtil.getInstance().getObjectFieldAndValues(dnsStatisticItem);
					CmdParam cmdParam11d=new CmdParam();
					cmdParam11d.setCmdID("detailStatisticReqType");
					cmdParam11d.setParams(statisticReqTypeParams);
					cmdParams.add(cmdParam11d);
				}
			}
		}
		
	}

	//DNS域缓存 
	private void dnsDomainCache(Set<String> supportAttrs, List<CmdParam> cmdParams, Map<String, String> params, List<DnsDomainCacheForm> dnsDomainCacheForms) {
		// Clears the cache switch and all cache items whenever the attribute is supported, before
		// dnsDefendEnable is checked, so disabling defence still removes previous cache entries.
		Map<String,String> undoMap=new HashMap<String,String>();
        undoMap.put("undo", "undo");
		if(supportAttrs.contains("dnsDomainCacheEnable")){
			CmdParam cmdParam10=new CmdParam();
			cmdParam10.setCmdID("cacheEnable");
			cmdParam10.setParams(undoMap);
			cmdParams.add(cmdParam10);
			CmdParam cmdParam11=new CmdParam();
			cmdParam11.setCmdID("undoAllCacheItem");
			cmdParams.add(cmdParam11);
			if(!"true".equals(params.get("dnsDefendEnable"))){
				return;
			}
			// Compared ignoring case, so "TRUE" also enables here, unlike dnsDefendEnable above.
			if("true".equalsIgnoreCase(params.get("dnsDomainCacheEnable"))){
				CmdParam cmdParam71d=new CmdParam();
				cmdParam71d.setCmdID("cacheEnable");
				cmdParams.add(cmdParam71d);
				// Items are numbered from 1 in list order; for example, three forms get index "1",
				// "2" and "3" in their own flattened maps.
				int index = 1;
				for(DnsDomainCacheForm domainCacheForm :dnsDomainCacheForms){
					Map<String, String> paramsMap = VsmUtil.getInstance().getObjectFieldAndValues(domainCacheForm);
					paramsMap.put("index", String.valueOf(index));//根据不同的index区分不同的数据
					CmdParam cmdParam72d = new CmdParam();
					if(null != domainCacheForm.getIpAddress()){
						// An IPv6 address picks the V6 command id, and any other non-null address
						// picks the IPv4 one.
						if(IPUtil.isIpv6(domainCacheForm.getIpAddress())){
							cmdParam72d.setCmdID("cacheItemV6");
						}else{
							cmdParam72d.setCmdID("cacheItem");
						}
					}
					cmdParam72d.setParams(paramsMap);
					cmdParams.add(cmdParam72d);
					index++;
				}
			}
		}
		
	}

	//DNS反射攻击防护
	private void dnsReflectAttackDefencd(
			Set<String> supportAttrs, List<CmdParam> cmdParams,
			Map<String, String> params,Map<String,String> undoMap) {
			// The session check undo is added whenever the attribute is supported; the configuring
			// entry needs dnsDefendEnable "true" and dnsReflectAttackDefencdEnable equal to "true"
			// in any case.
			if(supportAttrs.contains("dnsReflectAttackDefencdEnable")){
				CmdParam cmdParam9=new CmdParam();
				cmdParam9.setCmdID("sessionCheck");
				cmdParam9.setParams(undoMap);
				cmdParams.add(cmdParam9);
				if(!"true".equals(params.get("dnsDefendEnable"))){
					return;
				}
				if("true".equalsIgnoreCase(params.get("dnsReflectAttackDefencdEnable"))){
					CmdParam cmdParam7d=new CmdParam();
					cmdParam7d.setCmdID("sessionCheck");
					cmdParam7d.setParams(params);
					cmdParams.add(cmdParam7d);
				}
			}
        
		
	}

	// DNS请求/应答TTL检查
	private void dnsTtlCheck(Set<String> supportAttrs, List<CmdParam> cmdParams, Map<String, String> params,Map<String,String> undoMap) {
		
		// Requires both TTL attributes; with only one of them nothing is emitted for either
		// direction. Both undos come first, then each direction is configured independently when
		// its own flag is "true".
		if(supportAttrs.contains("requestTtlCheckEnable") && supportAttrs.contains("replyTtlCheckEnable") ){
    		CmdParam cmdParam0=new CmdParam();
    		cmdParam0.setCmdID("replyTtlCheck");
    		cmdParam0.setParams(undoMap);
    		cmdParams.add(cmdParam0);
    		
    		CmdParam cmdParam1=new CmdParam();
    		cmdParam1.setCmdID("requestTtlCheck");
    		cmdParam1.setParams(undoMap);
    		cmdParams.add(cmdParam1);
    		
    		if(!"true".equals(params.get("dnsDefendEnable"))){
    			return;
    		}
    		
    		
    		
    		if("true".equals(params.get("requestTtlCheckEnable"))){
    			// The mode must be numeric, or Integer.valueOf throws. Assign mode copies
    			// requestTtlAlertRate into hopNumber; range mode splits the same value into
    			// begin/end pairs.
    			if (Constant.DNS_TTL_PERMIT_ASSIGN_TYPE.equals(Integer.valueOf(params.get("requsetTtlCheckMode")))){
					params.put("hopNumber", params.get("requestTtlAlertRate"));
				}else if(Constant.DNS_TTL_PERMIT_RANGLE_TYPE.equals(Integer.valueOf(params.get("requsetTtlCheckMode")))){
					ttlScopeAdapter(params,"request");
				}
    			CmdParam cmdParam2=new CmdParam();
    			cmdParam2.setCmdID("requestTtlCheck");
    			cmdParam2.setParams(params);
    			cmdParams.add(cmdParam2);
    		}
    		// Same as the request side, using replyTtlCheckMode, hopReplyNumber and the
    		// start/terminal keys.
    		if("true".equals(params.get("replyTtlCheckEnable"))){
    			//应答TTL检查模式                 
    			if (Constant.DNS_TTL_PERMIT_ASSIGN_TYPE.equals(Integer.valueOf(params.get("replyTtlCheckMode")))){
					params.put("hopReplyNumber", params.get("replyTtlAlertRate"));
				}else if(Constant.DNS_TTL_PERMIT_RANGLE_TYPE.equals(Integer.valueOf(params.get("replyTtlCheckMode")))){
					ttlScopeAdapter(params,"reply");
				}
    			CmdParam cmdParam3=new CmdParam();
    			cmdParam3.setCmdID("replyTtlCheck");
    			cmdParam3.setParams(params);
    			cmdParams.add(cmdParam3);
    		}
    	}
	}

	/**
	 * Parses a comma-separated list of "low-high" ranges from requestTtlAlertRate or
	 * replyTtlAlertRate and writes them into params as numbered keys. Example: the request value
	 * "1-10,20-30" gives begin1=1, end1=10, begin2=20, end2=30, while reply uses start and
	 * terminal instead. Each range needs text after its '-', or reading index 1 throws
	 * ArrayIndexOutOfBoundsException; spaces are not trimmed, and a null rate for the chosen type
	 * throws NullPointerException.
	 */
	private void ttlScopeAdapter(Map<String, String> params,String ttlType) {
		String requestTtlAlertRate=params.get("requestTtlAlertRate");
		String replyTtlAlertRate=params.get("replyTtlAlertRate");
		List<DnsTtlCheckForm> ttlCheckList=new ArrayList<DnsTtlCheckForm>();
		String [] ttlScopes=null; 
		if(ttlType.equals("request")){
			ttlScopes=requestTtlAlertRate.split(",");
		}else{
			ttlScopes=replyTtlAlertRate.split(",");
		}
		for(String ttlScope:ttlScopes){
			DnsTtlCheckForm ttlForm=new DnsTtlCheckForm();
			ttlForm.setPermitListBegin(ttlScope.split("-")[0]);
			ttlForm.setPermitListEnd(ttlScope.split("-")[1]);
			ttlCheckList.add(ttlForm);
		}
        // The index is incremented before use, so the first range lands on key suffix 1.
        int index =0;
		for(DnsTtlCheckForm ttlCheck : ttlCheckList){
			index +=1;
			if(ttlType.equals("request")){
				params.put("begin"+index, ttlCheck.getPermitListBegin());
				params.put("end"+index, ttlCheck.getPermitListEnd());
			}else{
				params.put("start"+index, ttlCheck.getPermitListBegin());
				params.put("terminal"+index, ttlCheck.getPermitListEnd());
			}
			
		}
	}

	private void dnsFormatCheck(Set<String> supportAttrs, List<CmdParam> cmdParams, Map<String, String> params,Map<String,String> undoMap) {
		// Undoes styleCheck whenever formatCheckEnable is a supported attribute, and configures it
		// only with dnsDefendEnable and formatCheckEnable both "true".
		if(!supportAttrs.contains("formatCheckEnable")){
			return;
		}else{
			//DNS报文畸形检测
    		CmdParam cmdParam0=new CmdParam();
    		cmdParam0.setCmdID("styleCheck");
    		cmdParam0.setParams(undoMap);
    		cmdParams.add(cmdParam0);
    		
    		if(!"true".equals(params.get("dnsDefendEnable"))){
    			return;
    		}
    		
    		if("true".equals(params.get("formatCheckEnable"))){
    			CmdParam cmdParam1=new CmdParam();
    			cmdParam1.setCmdID("styleCheck");
    			cmdParam1.setParams(params);
    			cmdParams.add(cmdParam1);
    		}
		}
	}

	//DNS Cache Poisoning 
	private void dnsDestoryDefence(Set<String> supportAttrs, List<CmdParam> cmdParams, Map<String, String> params) {
		// The undo is added whenever the attribute is supported. On devices that also support
		// withServiceViewCustomService, configuring additionally requires dnsCacheServerEnable
		// "true"; otherwise cachePoisoningEnable alone decides once dnsDefendEnable is "true".
		Map<String,String> undoMap=new HashMap<String,String>();
        undoMap.put("undo", "undo");
		if(supportAttrs.contains("dnsDestoryDefenceEnable")){
    		CmdParam cmdParam6=new CmdParam();
    		cmdParam6.setCmdID("cachePoison");
    		cmdParam6.setParams(undoMap);
    		cmdParams.add(cmdParam6);
    		if(!"true".equals(params.get("dnsDefendEnable"))){
    			return;
    		}
    		//带自定义服务视图时，此功能和dnsCacheServerEnable挂钩
    		Boolean isWithCustomServiceView = supportAttrs.contains("withServiceViewCustomService");
    		if(isWithCustomServiceView && !"true".equals(params.get("dnsCacheServerEnable"))){
    			return;
    		}
    		 
    		if("true".equals(params.get("cachePoisoningEnable"))){
    			CmdParam cmdParam6d=new CmdParam();
        		cmdParam6d.setCmdID("cachePoison");
        		cmdParam6d.setParams(params);
        		cmdParams.add(cmdParam6d);
    		}
    		
    	}
		
	}

	//DNS应答报文最大长度检测
	private void dnsReponseMessageLenLimit(Set<String> supportAttrs, List<CmdParam> cmdParams, Map<String, String> params,Map<String,String> undoMap) {
		// Same undo-then-configure pattern as the request length check, keyed on
		// dnsReponseMessageLenLimitEnable and emitting maxLengthResponseCheck.
		if(supportAttrs.contains("dnsReponseMessageLenLimitEnable")){
			CmdParam cmdParam7=new CmdParam();
			cmdParam7.setCmdID("maxLengthResponseCheck");
			cmdParam7.setParams(undoMap);
			cmdParams.add(cmdParam7);
			if(!"true".equals(params.get("dnsDefendEnable"))){
				return;
			}
			if("true".equals(params.get("dnsReponseMessageLenLimitEnable"))){
				CmdParam cmdParam5d=new CmdParam();
				cmdParam5d.setCmdID("maxLengthResponseCheck");
				cmdParam5d.setParams(params);
				cmdParams.add(cmdParam5d);
			}
			
		}
		
	}

	//DNS请求报文最大长度检测 
	private void dnsRequestMessageLenLimit(Set<String> supportAttrs, List<CmdParam> cmdParams, Map<String, String> params,Map<String,String> undoMap) {
		// Undo always when supported; configuring needs dnsDefendEnable and
		// dnsRequestMessageLenLimitEnable both "true" and passes the whole params map.
		if(supportAttrs.contains("dnsRequestMessageLenLimitEnable")){
    		CmdParam cmdParam6=new CmdParam();
    		cmdParam6.setCmdID("maxLengthRequestCheck");
    		cmdParam6.setParams(undoMap);
    		cmdParams.add(cmdParam6);
    		if(!"true".equals(params.get("dnsDefendEnable"))){
    			return;
    		}
    		if("true".equals(params.get("dnsRequestMessageLenLimitEnable"))){
    			CmdParam cmdParam4d=new CmdParam();
        		cmdParam4d.setCmdID("maxLengthRequestCheck");
        		cmdParam4d.setParams(params);
        		cmdParams.add(cmdParam4d);
    		}
    		
    	}
		
	}

	//源IP应答限速
	private void sourceIpRespLimit(Set<String> supportAttrs,List<CmdParam> cmdParams, Map<String, String> params,List<SourceIpResponseMessageForm> appointSourceIpResponseMessageForms) {
		// Gated by limitEnable rather than dnsDefendEnable. Clears all response limits first, then
		// adds the other-source limit when srcipRespLimitEnable is "true" in any case, and one
		// sourceIpResponseLimit entry per appointed form when appointSourceIpResponseMessageEnable
		// is "true"; the two parts do not depend on each other.
		if(supportAttrs.contains("srcipRespLimitEnable")){
			CmdParam cmdParam3=new CmdParam();
    		cmdParam3.setCmdID("undoAllSourceIpResponseLimit");
    		cmdParams.add(cmdParam3);
    		
    		if(!"true".equals(params.get("limitEnable"))){
    			return;
    		}
    		 
    		if("true".equalsIgnoreCase(params.get("srcipRespLimitEnable"))){
    			// The mode is rewritten in params: only the string form of
    			// SOURCE_OTHER_LIMIT_MODE_ON becomes "on", and anything else, including a missing
    			// value, becomes "auto".
    			if (String.valueOf(Constant.SOURCE_OTHER_LIMIT_MODE_ON).equals(params.get("srcipOtherRespMode"))){
    				params.put("srcipOtherRespMode", "on");
    			}else{
    				params.put("srcipOtherRespMode", "auto");
    			}
    			CmdParam cmdParam3d=new CmdParam();
        		cmdParam3d.setCmdID("sourceIpOtherResponseLimit");
        		cmdParam3d.setParams(params);
        		cmdParams.add(cmdParam3d);
    		}
    		if("true".equals(params.get("appointSourceIpResponseMessageEnable"))){
    			for(SourceIpResponseMessageForm appointSourceIpResponseMessageForm:appointSourceIpResponseMessageForms){
    				Map<String,String> ipResponseParams=VsmUtil.getInstance().getObjectFieldAndValues(appointSourceIpResponseMessageForm);
    				CmdParam cmdParam9d=new CmdParam();
        			cmdParam9d.setCmdID("sourceIpResponseLimit");
        			cmdParam9d.setParams(ipResponseParams);
        			cmdParams.add(cmdParam9d);
    			}
    		}
    	}
	}
	
	//源IP请求限速
	private void sourceIpReqLimit(Set<String> supportAttrs, List<CmdParam> cmdParams,Map<String, String> params,List<SourceIpRequestMessageForm> appointSourceIpRequestMessageForms){
		// Mirrors sourceIpRespLimit for requests, using srcipReqLimitEnable, srcipOtherReqMode and
		// appointSourceIpRequestMessageEnable.
		if(supportAttrs.contains("srcipReqLimitEnable")){
			CmdParam cmdParam2=new CmdParam();
			cmdParam2.setCmdID("undoAllSourceIpRequestLimit");
    		cmdParams.add(cmdParam2);
    		
    		if(!"true".equals(params.get("limitEnable"))){
    			return;
    		}
    		
    		if("true".equalsIgnoreCase(params.get("srcipReqLimitEnable"))){
    			if (String.valueOf(Constant.SOURCE_OTHER_LIMIT_MODE_ON).equals(params.get("srcipOtherReqMode"))){
    				params.put("srcipOtherReqMode", "on");
    			}else{
    				params.put("srcipOtherReqMode", "auto");
    			}
    			CmdParam cmdParam2d=new CmdParam();
        		cmdParam2d.setCmdID("sourceIpOtherRequestLimit");
        		cmdParam2d.setParams(params);
        		cmdParams.add(cmdParam2d);
    		}
    		if("true".equals(params.get("appointSourceIpRequestMessageEnable"))){
    			for(SourceIpRequestMessageForm appointSourceIpRequestMessageForm:appointSourceIpRequestMessageForms){
    				Map<String,String> ipRequestParams=VsmUtil.getInstance().getObjectFieldAndValues(appointSourceIpRequestMessageForm);
    				CmdParam cmdParam8d=new CmdParam();
        			cmdParam8d.setCmdID("sourceIpRequestLimit");
        			cmdParam8d.setParams(ipRequestParams);
        			cmdParams.add(cmdParam8d);
    			}
    		}
    		
    	}
	}
	
    /**
     * Discovery, undeploy and verification, like doAudit, issue no commands and return null.
     */
    @Override
    public Object doDiscover(LogicDev logicDev, Object featureData) {
        
        return null;
    }

    @Override
    public Object doUndeploy(LogicDev logicDev, Object featureData) {
        
        return null;
    }

    @Override
    public Object doVerify(LogicDev logicDev, Object featureData) {
        
        return null;
    }

    /**
     * Dependencies are not reported; both overloads return null.
     */
    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
        return null;
    }

	@Override
	public Map<String, List<Long>> getDependFeatureID(Long featureID) {
		return null;
	}

}
