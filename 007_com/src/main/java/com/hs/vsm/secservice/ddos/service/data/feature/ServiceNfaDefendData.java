/*
 * Turns an NFA defence policy form into per-attack threshold commands and deploys them to one
 * device. doDeploy calls doTranslate, which adds the view commands and then calls getTranslateCmd.
 * getTranslateCmd splits the form into per-attack policies and picks the outbound or inbound
 * attack set by direction. For each policy, translateCmd emits undo and set commands with
 * thresholds scaled to pps or Kbps. The list is rendered with the "nfa_defend" template, stored
 * with setCmds and run through CmdUtil, and the other lifecycle and lookup overrides return null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.nfa.util.NfaPolicyUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * nfa设置<br>
 * 
 * @see com.hs.vsm.secservice.sdk.frame.model.AbstractFeature
 *      com.hs.vsm.secservice.sdk.frame.model.IFeature
 */
public class ServiceNfaDefendData extends AbstractFeature implements Serializable
{
	private static final long serialVersionUID = -1110764819301054161L;
	
	private static final Long NUM_1 = 0x00000000FFFFFFFFL;
	
	/**
	 * Scale factors for thresholds. Pps values use 1e3, 1e6 and 1e9 for Kpps, Mpps and any other
	 * unit. Bps values go to the device in Kbps, so Mbps and Gbps reuse the 1e3 and 1e6 factors.
	 */
	private static final long THREHOLD_PER_KPS = 1000;
	
	private static final long THREHOLD_PER_MPS = 1000000;
	
	private static final long THREHOLD_PER_GPS = 1000000000L;

	private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	/**
	 * Set through a constructor or the setter and returned by its getter; translation in this
	 * class doesn't read it.
	 */
	private Object basicServiceForm;
	
	public ServiceNfaDefendData()
	{
		
	}
	
	public ServiceNfaDefendData(Object obj, String featureType, Long featureId, Object basicServiceForm)
	{
		setBasicServiceForm(basicServiceForm);
		setConfigData(obj);
		setFeatureType(featureType);
		setFeatureId(featureId);
	}
	
	public ServiceNfaDefendData(Object obj, String featureType, Long featureId)
	{
		setConfigData(obj);
		setFeatureType(featureType);
		setFeatureId(featureId);
	}
	
	@Override
	public Object doDeploy(LogicDev logicDev, Object object)
	{
		List<String> cmds = doTranslate(logicDev.getDeviceId());
		// Commands are stored with setCmds before execution, and the device echo list is returned
		// to the caller.
		logger.info("device : " + logicDev.getDeviceId() + "to deploy cmds:" + getcleanedMessage(cmds.toString()));
        this.setCmds(cmds);
        List<String> result = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);
        logger.info("deploy result:" + getcleanedMessage(result.toString()));
        return result;
	}
	
	/**
	 * Replaces CR and LF with underscores so a multi-line list is logged as one line; null gives
	 * an empty string.
	 */
	private String getcleanedMessage(String message) {
		if(message == null) return "";
		
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}
	
	private List<String> doTranslate(Long moId)
	{
		List<String> cmds = null;
		// 设备命令参数
		List<CmdParam> cmdParams = new ArrayList<CmdParam>();
		// Config data has to be an NfaPolicyEditForm, or this cast throws ClassCastException.
		NfaPolicyEditForm nfaPolicyEditForm = (NfaPolicyEditForm) getConfigData();
		
		
		// 视图处理
		List<CmdViewBean> viewList = getCmdViewList();
		// View commands are added before any threshold commands, and the translator receives
		// cmdParams in this order.
		Util.getInstance().addView(viewList, cmdParams);
		
		this.getTranslateCmd(nfaPolicyEditForm, cmdParams);
		
		// 命令解析
		CommandAPI tool = new CommandAPI();
		String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);
		cmds = tool.doTranslate(cmdFileDir, "nfa_defend", cmdParams);
		
		return cmds;
	}
	
	private void getTranslateCmd(NfaPolicyEditForm nfaPolicyEditForm, List<CmdParam> cmdParams)
	{
		// Direction 2 selects the outbound set of five attack types; any other value selects the
		// sixteen inbound types.
		int direction = nfaPolicyEditForm.getDirection();
		
		// 取得nfa策略配置
		Map<String,Map<String,String>> nfaPolicyParams = new HashMap<String, Map<String,String>>();
		List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
		
		for(NfaPolicyForm nfaPolicyForm : nfaPolicyForms){
			// Policies missing either threshold are left out of the map, so their attack types
			// produce no commands at all, not even undo. If two policies share a name, the later
			// one replaces the earlier.
			if(null == nfaPolicyForm.getPpsThreshold() || null == nfaPolicyForm.getBpsThreshold()){
				continue;
			}
		    String name = nfaPolicyForm.getName();
		    Map<String, String> nfaPolicyMap = VsmUtil.getInstance().getObjectFieldAndValues(nfaPolicyForm);
			nfaPolicyParams.put(name, nfaPolicyMap);
		}
		
		String name = "";
		// If no policy has both thresholds, only the view commands reach the translator.
		if(!nfaPolicyParams.isEmpty()){
			if(direction == 2){
				name = "tcpSynFloodOutbound";
				// Each command name is paired with a fixed policy name; a get that finds nothing
				// returns null, which translateCmd ignores.
				Map<String, String> tcpSynFloodParams = nfaPolicyParams.get("Tcp_Syn_Flood");
				translateCmd(name,tcpSynFloodParams, cmdParams);
				
				name = "tcpFragmentFloodOutbound";
				Map<String, String> tcpFragmentFloodParams = nfaPolicyParams.get("Tcp_Fragment_Flood");
				translateCmd(name,tcpFragmentFloodParams, cmdParams);
				
				name = "udpFloodOutbound";
				Map<String, String> udpFloodParams = nfaPolicyParams.get("Udp_Flood");
				translateCmd(name,udpFloodParams, cmdParams);
				
				name = "udpFragmentFloodOutbound";
				Map<String, String> udpFragmentFloodParams = nfaPolicyParams.get("Udp_Fragment_Flood");
				translateCmd(name,udpFragmentFloodParams, cmdParams);
				
				name = "icmpFloodOutbound";
				Map<String, String> icmpFloodParams = nfaPolicyParams.get("Icmp_Flood");
				translateCmd(name,icmpFloodParams, cmdParams);
			}else{
				name = "hostTotal";
				Map<String, String> hostTotalParams = nfaPolicyParams.get("Host_Traffic_Overflow");
				translateCmd(name,hostTotalParams, cmdParams);
				
				name = "tcpAckFlood";
				Map<String, String> tcpAckFloodParams = nfaPolicyParams.get("Tcp_Ack_Flood");
				translateCmd(name,tcpAckFloodParams, cmdParams);
				
				name = "tcpSynFlood";
				Map<String, String> tcpSynFloodParams = nfaPolicyParams.get("Tcp_Syn_Flood");
				translateCmd(name,tcpSynFloodParams, cmdParams);
				
				name = "tcpRstFinFlood";
				Map<String, String> tcpRstFinFloodParams = nfaPolicyParams.get("Tcp_RstFin_Flood");
				translateCmd(name,tcpRstFinFloodParams, cmdParams);
				
				name = "tcpFragmentFlood";
				Map<String, String> tcpFragmentFloodParams = nfaPolicyParams.get("Tcp_Fragment_Flood");
				translateCmd(name,tcpFragmentFloodParams, cmdParams);
				
				name = "tcpAbnormalFlood";
				Map<String, String> tcpAbnormalFloodParams = nfaPolicyParams.get("Tcp_Malformed_Flood");
				translateCmd(name,tcpAbnormalFloodParams, cmdParams);
				
				name = "udpFlood";
				Map<String, String> udpFloodParams = nfaPolicyParams.get("Udp_Flood");
				translateCmd(name,udpFloodParams, cmdParams);
				
				name = "udpFragmentFlood";
				Map<String, String> udpFragmentFloodParams = nfaPolicyParams.get("Udp_Fragment_Flood");
				translateCmd(name,udpFragmentFloodParams, cmdParams);
				
				name = "dnsQueryFlood";
				Map<String, String> dnsQueryFloodParams = nfaPolicyParams.get("Dns_Query_Flood");
				translateCmd(name,dnsQueryFloodParams, cmdParams);
				name = "dnsReplyFlood";
				Map<String, String> dnsReplyFloodParams = nfaPolicyParams.get("Dns_Reply_Flood");
				translateCmd(name,dnsReplyFloodParams, cmdParams);
				
				name = "httpFlood";
				Map<String, String> httpFloodParams = nfaPolicyParams.get("Http_Flood");
				translateCmd(name,httpFloodParams, cmdParams);
				
				name = "httpsFlood";
				Map<String, String> httpsFloodParams = nfaPolicyParams.get("Https_Flood");
				translateCmd(name,httpsFloodParams, cmdParams);
				name = "sipFlood";
				Map<String, String> sipFloodParams = nfaPolicyParams.get("Sip_Flood");
				translateCmd(name,sipFloodParams, cmdParams);
				
				name = "icmpFlood";
				Map<String, String> icmpFloodParams = nfaPolicyParams.get("Icmp_Flood");
				translateCmd(name,icmpFloodParams, cmdParams);
				name = "otherFlood";
				Map<String, String> otherFloodParams = nfaPolicyParams.get("Other_Flood");
				translateCmd(name,otherFloodParams, cmdParams);
				
				name = "darkIp";
				Map<String, String> darkIpParams = nfaPolicyParams.get("Dark_Ip");
				translateCmd(name,darkIpParams, cmdParams);
			}
			
		}
		
	}
	
	/**
	 * Expects ppsUnit and bpsUnit entries in params. For each unit that contains pps or bps, an
	 * undo command is queued first, so existing thresholds are removed even when the policy is
	 * disabled. Set commands follow only when enable is "true".
	 */
	private void translateCmd(String name,Map<String, String> params, List<CmdParam> cmdParams)
	{
		if(null == params)
		return;
		
		// One map holding only undo=undo is shared by both undo commands.
		Map<String, String> undoMap = new HashMap<String, String>();
		undoMap.put("undo", "undo");
		if(params.get("ppsUnit").contains("pps")){
			CmdParam cmdParam03 = new CmdParam();
			cmdParam03.setCmdID(name+"pps");
			cmdParam03.setParams(undoMap);
			cmdParams.add(cmdParam03);
		}
		
		if(params.get("bpsUnit").contains("bps")){
			CmdParam cmdParam04 = new CmdParam();
			cmdParam04.setCmdID(name+"Kbps");
			cmdParam04.setParams(undoMap);
			cmdParams.add(cmdParam04);
		}
		
		// A disabled policy stops here with only its undo commands added; an empty name also stops
		// here.
		if(!"true".equals(params.get("enable")) || name.equals("")){
			return;
		}
		// The pps threshold is normalised to plain pps. For example, 5 Kpps becomes 5000 and 2
		// Mpps becomes 2000000, and any unit other than pps, Kpps or Mpps is multiplied by
		// 1000000000.
		if("true".equals(params.get("ppsEnable"))){
			CmdParam cmdParam = new CmdParam();
			cmdParam.setCmdID(name+"pps");
			if(params.get("ppsUnit").equals("pps")){
				cmdParam.setParams(params);
			}else if(params.get("ppsUnit").equals("Kpps")){
				// Long.valueOf throws NumberFormatException for a non-numeric threshold, and
				// nothing here catches it.
				Long ppsThreshold = Long.valueOf(params.get("ppsThreshold"));
				ppsThreshold = ppsThreshold* THREHOLD_PER_KPS;
				// The scaled value is written back into params, which is the same map handed to
				// both set commands, so each command carries the converted thresholds.
				params.put("ppsThreshold", ppsThreshold.toString());
				cmdParam.setParams(params);
			}else if(params.get("ppsUnit").equals("Mpps")) {
				Long ppsThreshold = Long.valueOf(params.get("ppsThreshold"));
				ppsThreshold = ppsThreshold* THREHOLD_PER_MPS;
				params.put("ppsThreshold", ppsThreshold.toString());
				cmdParam.setParams(params);
			}else{
				Long ppsThreshold = Long.valueOf(params.get("ppsThreshold"));
				ppsThreshold = ppsThreshold* THREHOLD_PER_GPS;
				params.put("ppsThreshold", ppsThreshold.toString());
				cmdParam.setParams(params);
			}
			cmdParams.add(cmdParam);
		}
		
		// The bps threshold is normalised to Kbps to match the Kbps command id. For example, 3
		// Mbps becomes 3000, and any unit other than Kbps or Mbps, such as 2 Gbps, becomes
		// 2000000.
		if("true".equals(params.get("bpsEnable"))){
			CmdParam cmdParam02 = new CmdParam();
			cmdParam02.setCmdID(name+"Kbps");
			if(params.get("bpsUnit").equals("Kbps")){
				cmdParam02.setParams(params);
			}else if(params.get("bpsUnit").equals("Mbps")){
				Long bpsThreshold = Long.valueOf(params.get("bpsThreshold"));
				bpsThreshold = bpsThreshold* THREHOLD_PER_KPS;
				params.put("bpsThreshold", bpsThreshold.toString());
				cmdParam02.setParams(params);
			}else{
				// Gbps的转换
				Long bpsThreshold = Long.valueOf(params.get("bpsThreshold"));
				bpsThreshold = bpsThreshold* THREHOLD_PER_MPS;
				params.put("bpsThreshold", bpsThreshold.toString());
				cmdParam02.setParams(params);
			}
			cmdParams.add(cmdParam02);
		}
		
	}
	
	@Override
	public Object doUndeploy(LogicDev logicDev, Object object)
	{
		return null;
	}
	
	@Override
	public Object doDiscover(LogicDev logicDev, Object object)
	{
		return null;
	}
	
	@Override
	public Object doAudit(LogicDev logicDev, Object object)
	{
		return null;
	}
	
	@Override
	public Object doVerify(LogicDev logicDev, Object object)
	{
		return null;
	}
	
	@Override
	public IFeature getFeature(Long featureID)
	{
		return null;
	}
	
	@Override
	public List<IFeature> getFeature(List<Long> featureIDList)
	{
		return null;
	}
	
	@Override
	public IFeature getTopFeatureData()
	{
		return null;
	}
	
	@Override
	public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList)
	{
		return null;
	}
	
	@Override
	public Map<String, List<Long>> getDependFeatureID(Long featureID)
	{
		return null;
	}

	public Object getBasicServiceForm() {
		return basicServiceForm;
	}

	public void setBasicServiceForm(Object basicServiceForm) {
		this.basicServiceForm = basicServiceForm;
	}
}
