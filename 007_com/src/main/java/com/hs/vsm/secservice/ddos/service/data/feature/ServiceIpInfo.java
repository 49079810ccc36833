/*
 * Turns a port list from the feature's config data into device commands and pushes them to one
 * device on deploy. doDeploy calls doTranslate, which adds the feature's view commands and then
 * the port commands from translatePort. It renders them with the "basic_service" template found in
 * the device's command capability directory. The rendered lines are stored with setCmds and run
 * through CmdUtil. Only deployment does work; the discover, undeploy, audit, verify and lookup
 * overrides all return null.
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
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 设置端口业务信息<br>
 * 
 * @see com.hs.vsm.secservice.sdk.frame.model.AbstractFeature
 *      com.hs.vsm.secservice.sdk.frame.model.IFeature
 */
public class ServiceIpInfo extends AbstractFeature implements Serializable
{
	private static final long serialVersionUID = -5438125506088880047L;
	private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	public ServiceIpInfo()
	{
		
	}
	
	/**
	 * Config data is later read field by field in doTranslate, and its portList field drives the
	 * port commands.
	 */
	public ServiceIpInfo(Object configData, String featureType, Long featureId)
	{
		setConfigData(configData);
		setFeatureId(featureId);
		setFeatureType(featureType);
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
	
	@Override
	public Object doDiscover(LogicDev logicDev, Object object)
	{
		return null;
	}
	
	@Override
	public Object doDeploy(LogicDev logicDev, Object object)
	{
		// Commands are stored on the feature with setCmds before execution, so they are kept even
		// if the device call throws.
		List<String> cmds = this.doTranslate(logicDev.getDeviceId());
		logger.info("device : " + logicDev.getDeviceId() + " to deploy cmds: " + getcleanedMessage(cmds.toString()));
        this.setCmds(cmds);
        List<String> result = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);
        logger.info("deploy result:" + getcleanedMessage(result.toString()));
        return result;
	}
	/**
	 * Replaces CR and LF with underscores so a multi-line command list or result is logged as one
	 * line; null gives an empty string.
	 */
	private String getcleanedMessage(String message) {
		if(message == null) return "";
		
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}
	@Override
	public Object doUndeploy(LogicDev logicDev, Object object)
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
	
	private List<String> doTranslate(Long deviceId)
	{
		List<String> cmds = null;
		// 设备命令参数
		List<CmdParam> cmdParams = new ArrayList<CmdParam>();
		// 视图处理
		List<CmdViewBean> viewList = getCmdViewList();
		// View commands are appended ahead of the port commands, and cmdParams is passed to the
		// translator in this order.
		Util.getInstance().addView(viewList, cmdParams);
		// 配置信息
		Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(getConfigData());		
		//设置服务器端口
		translatePort(params, cmdParams);
		// 命令解析
		CommandAPI tool = new CommandAPI();
		String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId);
		cmds = tool.doTranslate(cmdFileDir, "basic_service", cmdParams);
		List<String> reCmds = new ArrayList<String>();
		String separator = System.getProperty("line.separator");
		for (String cmdStrTemp : cmds) {
			String cmdStr = cmdStrTemp;
			// Templates emit the placeholder lineseparatortmp where a line break is needed. It is
			// swapped for the platform separator, for example \n on Linux, so one entry may hold
			// several device lines.
			cmdStr = cmdStr.replaceAll("lineseparatortmp", separator);
			reCmds.add(cmdStr);
		}
		return  reCmds;
	}
	
	private void translatePort(Map<String, String> params, List<CmdParam> cmdParams)
	{
		// An undoPortServicePort command is always added first, so an empty or missing portList
		// still clears the ports without configuring new ones.
		CmdParam cmdParamUndoPort = new CmdParam();
		cmdParamUndoPort.setCmdID("undoPortServicePort");
		cmdParams.add(cmdParamUndoPort);
		if(StringUtils.isEmpty(params.get("portList"))) {
			return;
		}
		String[] ports = params.get("portList").split(";");	
		for (int i = 0; i < ports.length; i++) {
			Map<String, String> serviceMap = new HashMap<String, String>();
			// Only entries with a tilde after their first character become a portServicePort
			// command. For "80~90;443" that gives portStart 80 and portEnd 90, while "443" and
			// "~5" are skipped.
			if(ports[i].indexOf("~")>=1) {
				String[] portRange = ports[i].split("~");
				serviceMap.put("portStart", portRange[0]);
				serviceMap.put("portEnd", portRange[1]);
				CmdParam cmdParam = new CmdParam();
				cmdParam.setCmdID("portServicePort");
				cmdParam.setParams(serviceMap);
				cmdParams.add(cmdParam);
			}
		}
	}
}
