/*
 * Web action for fault records. It shows one fault with localized descriptions, confirms,
 * unconfirms or clears batches of faults, and exports selected faults to a file that the client
 * then downloads. Request values bind into the fields id, ids, displayName and isAll. The session
 * supplies the current user, the list of fault ids the user may act on, and an "ExportAlarm" list
 * of export file names. A download only goes ahead for a name that exportFault has put into that
 * list. The download removes the name again, so an export must come before its download.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.atic.analysis.util.SysOptLogAnalysisUtil;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.fault.util.ExportUtil;
import com.hs.lego.ui.plat.monitor.util.FileFactory;
import com.hs.lego.ui.plat.monitor.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class FaultAction extends BaseAction {

	private static final long serialVersionUID = -2248557199667735656L;
	/**
	 * Used only by downloadExport; every other method logs through the inherited log field.
	 */
	protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
	/**
	 * Id of the single fault shown by the detail views; when it is null those views return "error"
	 * without a lookup.
	 */
	private Long id;
	/**
	 * Fault ids selected for batch operations and export; the accessors pass the array through
	 * ArrayDeepClone in both directions.
	 */
	private Long[] ids;
	/**
	 * Loaded by showFault; its paramShaCode field is then overwritten with the localized advice
	 * text.
	 */
	private Fault fault;
	/**
	 * Reset to null on each detail view and filled only for the fault define ids that
	 * sourceMonitorPro handles, so other faults show no extra description.
	 */
	private String faultDescForAbnormalAlarm;
	/**
	 * Set only by intelligentDefendAlarmMessage; for other faults it keeps whatever value it held
	 * before.
	 */
	private String faultAdviceForIntelligentDefend;

	/**
	 * Set by exportFault before export: true for current faults, false for history faults.
	 */
	private Boolean currentFault = false;
	/**
	 * After showFault this holds the fault's parameters, localized in place; the helper methods
	 * read it by fixed positions.
	 */
	private String faultParams[];
	/**
	 * Base name of an export file sent back by the client; downloadExport uses it only if it is in
	 * the session's "ExportAlarm" list.
	 */
	private String displayName = null;
	/**
	 * Picks which pair of operation-log keys the download methods record: the export-all keys or
	 * the selected-export keys.
	 */
	private Boolean isAll = false;

	public Boolean getIsAll() {
		return isAll;
	}

	public void setIsAll(Boolean isAll) {
		this.isAll = isAll;
	}

	private FaultService faultService;

	public FaultService getFaultService() {
		return this.faultService;
	}

	public void setFaultService(FaultService faultService) {
		this.faultService = faultService;
	}

	public Boolean getCurrentFault() {
		return currentFault;
	}

	public void setCurrentFault(Boolean currentFault) {
		this.currentFault = currentFault;
	}

	public String[] getFaultParams() {
		return ArrayDeepClone.deepClone(this.faultParams);
	}

	public void setFaultParams(String[] faultParams) {
		this.faultParams = ArrayDeepClone.deepClone(faultParams);
	}
	
	public String getFaultDescForAbnormalAlarm() {
		return faultDescForAbnormalAlarm;
	}

	public void setFaultDescForAbnormalAlarm(String faultDescForAbnormalAlarm) {
		this.faultDescForAbnormalAlarm = faultDescForAbnormalAlarm;
	}

	 /**
	  * Detail view for a current fault; returns "error" when no id was bound, otherwise runs
	  * showFault and returns "success".
	  */
	 public String showCurtFault()
	    {
	        if (id == null)
	        {
	            return "error";
	        }
	        Byte clearStatus = 0;
	        showFault(clearStatus);
	        return "success";

	    }

	    // 历史告警
	    public String showHisFault()
	    {
	        if (id == null)
	        {
	            return "error";
	        }
	        Byte clearStatus = 1;
	        showFault(clearStatus);
	        return "success";
	    }

	    /*
	     * 显示详细信息
	     */
	    private void showFault(Byte clearStatus)
	    {
	        // Wraps the single id so the batch permission check applies: a non-admin whose session
	        // list lacks this id gets LegoCheckedException 630114 before any lookup.
	        Long[] selectIds = {id};
	        checkSelectFaultSecurity(selectIds);
	        
	        fault = faultService.getFault(id);
	        faultParams=fault.getFaultParamArray();
	        // Parameters that contain a dot and no braces count as message keys and are replaced
	        // by their getText result; "a.b" is looked up, while "{a.b}" or "12" stays as it is. A
	        // null entry throws NullPointerException here.
	        for(int i=0;i< faultParams.length;i++){
	        	if (faultParams[i].contains(".") && !faultParams[i].contains("}") && !faultParams[i].contains("{")){
	        		faultParams[i] = this.getText(faultParams[i]);
	        	}
	        }
	        
	        // The advice key is the define id plus ".alarm.advice"; the view gets the advice
	        // through the fault's paramShaCode field.
	        String advice = this.getText(fault.getFaultDefineId() + ".alarm.advice");
	        fault.setParamShaCode(advice);
	        /*
	         * faultParams为告警的参数 
	         * faultDescForAbnormalAlarm为异常检测告警阅读的描述 
	         */
	        	sourceMonitorPro();
	    }

	    /**
	     * Chooses the description by fault define id: one id builds a composite description from
	     * parameter groups, two ids go to intelligentDefendAlarmMessage, and two more go to
	     * memoryAndLogLimitDefendAlarmMessage.
	     */
	    private void sourceMonitorPro()
	    {
	    	// Cleared first so that a fault with another define id does not show a description
	    	// left over from an earlier call.
	    	faultDescForAbnormalAlarm = null;
	        if ("0x0000000803240801".equals(fault.getFaultDefineId()))
	        {
	        	// Runs only when the raw parameter string is non-empty; otherwise the description
	        	// stays null.
	        	if(null != fault.getFaultParam() && !"".equals(fault.getFaultParam())){
	        		
	        		StringBuffer displayBf = new StringBuffer();
	        		//前8个参数为告警描述，其后每5个参数为一组明细
	        		if(faultParams.length>11 && null != faultParams[11] && ("-".equals(faultParams[11]) || faultParams[11].matches("(\\d|,)*"))){
	        			String context =getText("0x0000000803240801.alarm.desc");
	        			for(int i =0; i<8; i++){	        				
	        				// Placeholders {0} to {7} of the header template take the first 8
	        				// params in order.
	        				context = context.replace("{"+i+"}", faultParams[i]);
	        			}
	        			//追加描述信息
	        			displayBf.append(context);
	        			
	        			// The group count uses integer division, so params after the last full
	        			// group are ignored; with 19 params there are 2 groups ending at index 17,
	        			// and param 18 is unused.
	        			for(int j = 0;j< (faultParams.length-8)/5;j++){
	        				
	        				// The fifth field of group j; it is replaced only in the branch below.
	        				String detail4 = faultParams[12+5*j];
	        				// When the group's first field equals the localized text of the
	        				// attackType.67 key and the fifth field is not "-", the fifth field is
	        				// turned into a location name and its slashes are removed.
	        				if (getText("com.hs.atic.alart.attack.attackType.67").equals(faultParams[8+5*j]) && !"-".equals(detail4)){        					
	        					detail4 = FaultDefineUtil.getInstance().getLocationName(detail4);
	        					detail4 = detail4.replace("/", "");
	        				}
	        				// Each group fills placeholders {0} to {4} of the detail template and
	        				// is appended after the header.
	        				String attackDesc = getText("0x0000000803240801.alarm.attack.detail.desc");
	        				attackDesc = attackDesc.replace("{0}", faultParams[8+5*j]);
	        				attackDesc = attackDesc.replace("{1}", faultParams[9+5*j]);
	        				attackDesc = attackDesc.replace("{2}", faultParams[10+5*j]);
	        				attackDesc = attackDesc.replace("{3}", faultParams[11+5*j]);
	        				attackDesc = attackDesc.replace("{4}", detail4);
	        				displayBf.append(attackDesc);
	        			}			        			
	        			
	        		//前8个参数为告警描述，其后每3个参数为一组明细
	        		}else if((faultParams.length-8)%3==0){
	        			String context =getText("0x0000000803240801.alarm.desc");
	        			for(int i =0; i<8; i++){	        				
	        				context = context.replace("{"+i+"}", faultParams[i]);
	        			}
	        			//追加描述信息
	        			displayBf.append(context);
	        			for(int j = 0;j< (faultParams.length-8)/3;j++){        				
	        				String attackDesc = getText("0x0000000803240801.alarm.attack.detail.desc");
	        				attackDesc = attackDesc.replace("{0}", faultParams[8+3*j]);
	        				attackDesc = attackDesc.replace("{1}", faultParams[9+3*j]);
	        				attackDesc = attackDesc.replace("{2}", faultParams[10+3*j]);
	        				attackDesc = attackDesc.replace("{3}", "--");
	        				attackDesc = attackDesc.replace("{4}", "--");
	        				displayBf.append(attackDesc);
	        			}	 
	        		}
	        		// Also set when the buffer stayed empty, so the description is "" and not null
	        		// in that case.
	        		this.setFaultDescForAbnormalAlarm(displayBf.toString());
	        	}		
	        }
	        else if ("0x0000000803240839".equals(fault.getFaultDefineId())
	        		|| "0x0000000803240840".equals(fault.getFaultDefineId()))
	        {
	        	//根据告警id，智能防护告警获取文案
	        	intelligentDefendAlarmMessage();
	        }
	        else if("0x0000000803240841".equals(fault.getFaultDefineId()) ||
	        		"0x0000000803240842".equals(fault.getFaultDefineId()))
	        {
	        	// These define ids do not set the description; this branch only localizes
	        	// parameter 2.
	        	memoryAndLogLimitDefendAlarmMessage();
	        }
	    }
	    
	    
	    /**
	     * 
	     *Description: 业务模块内存、日志限制的防御说明处理逻辑
	     */
	    private void memoryAndLogLimitDefendAlarmMessage(){
	    	
	    	// Needs at least 3 params when the raw param string is non-empty.
	    	if(null != fault.getFaultParam() && !"".equals(fault.getFaultParam()))
	        {
	    		//日志级别参数转换为多语言文本
	    		String paramTemp2 = "com.hs.atic.alart.collector.drop.log.level." + faultParams[2];
	    		// Builds the key from the fixed prefix plus the raw value and writes the localized
	    		// text back into faultParams[2]; the raw value is lost after this.
	    		faultParams[2] = this.getText(paramTemp2);
	    	}	    
	    }
	    
	    /**
	     * 
	     *Description: 智能防护告警详情中描述信息的处理
	     */
	    private void intelligentDefendAlarmMessage(){
	    	
	        if(null != fault.getFaultParam() && !"".equals(fault.getFaultParam()))
	        {
	            // Needs at least 4 params; the description template is keyed by the define id plus
	            // ".alarm.desc".
	            String context;
	            context = getText(fault.getFaultDefineId() + ".alarm.desc");
	        	
	            //告警参数顺序与文案占位符顺序不一致，需要重新对应
	            for(int i =0; i<4; i++){
	            	// The order of the params differs from the order of the placeholders: {0}
	            	// takes param 3, {1} param 1, {2} param 0 and {3} param 2. Example: params
	            	// [A,B,C,D] fill "{0}{1}{2}{3}" as "DBAC".
	            	if(i == 0){
	            		context = context.replace("{"+i+"}", faultParams[3]);
	            	}else if(i == 2){
	            		context = context.replace("{"+i+"}", faultParams[0]);
	            	}else if(i == 3){
	            		context = context.replace("{"+i+"}", faultParams[2]);
	            	}else{
	            		context = context.replace("{"+i+"}", faultParams[i]);	            		
	            	}
	            }
	            
	            // In the advice, {0} is param 0; {1} gets a policy label from the measure names
	            // that start at index 4.
	            String alarmAdvice = getText(fault.getFaultDefineId() + ".alarm.advice");
	            alarmAdvice = alarmAdvice.replace("{0}", faultParams[0]);
	            //最后一个参数直接替换，其余参数命中防御策略时替换并跳出
	            for(int j =0; j< (faultParams.length - 4);j++){
	            	
	            	//防治漏报攻击处理 
	            	if ("0x0000000803240840".equals(fault.getFaultDefineId())){
	            		// The last measure (j == length-5) is always substituted, even as "--";
	            		// earlier measures substitute the first label that is not "--" and stop.
	            		// Example: measures ["foo","synPps"] give "--", then "SYN" from the last.
	            		// Measures ["udpKbps","synPps"] give "UDP" at once. With exactly 4 params
	            		// the loop does not run and {1} stays in the text.
	            		if (j == (faultParams.length - 5)){	            			
		            		alarmAdvice = alarmAdvice.replace("{1}", getZonePolicyForMissDefense(faultParams[4+j]));
		            	}else{
		            		//不为"--"时，代表存在多个策略中命中一种。跳出
		            		if (!"--".equals(getZonePolicyForMissDefense(faultParams[4+j]))){
		            			alarmAdvice = alarmAdvice.replace("{1}", getZonePolicyForMissDefense(faultParams[4+j]));
		            			break;
		            		}
		            	}
	            	} else{
	            		// Same selection as above, but it uses the fault-defense mapping of attack
	            		// and black type keys.
	            		if (j == (faultParams.length - 5)){
		            		alarmAdvice = alarmAdvice.replace("{1}", getZonePolicyForFaultDefense(faultParams[4+j]));
		            	}else{
		            		//不为"--"时，代表存在多个策略中命中一种。跳出
		            		if (!"--".equals(getZonePolicyForFaultDefense(faultParams[4+j]))){
		            			alarmAdvice = alarmAdvice.replace("{1}", getZonePolicyForFaultDefense(faultParams[4+j]));
		            			break;
		            		}
		            	}
	            	}         	          	
	            }
	            
	            // Both results are stored only when the raw param string is non-empty; otherwise
	            // the advice field keeps its earlier value.
	            this.setFaultAdviceForIntelligentDefend(alarmAdvice);
	            this.setFaultDescForAbnormalAlarm(context);
	        }
	    }

	    /**
	     * Maps a measure name to a panel label; both TCP connection measures share one localized
	     * label. Unknown names give "--", which callers read as "no match". A null measure throws
	     * NullPointerException in the switch.
	     */
	    private String getZonePolicyForMissDefense(String measure){
	        					
			//智能防护面板的文案信息
			switch (measure) {
			case "synPps":
				return "SYN";
			case "ackPps":
				return "ACK";
			case "tcpIncreaseCon":
				return getText("com.hs.atic.alart.intelligentDefend.tcpConnect");
			case "tcpConcurCon":
				return getText("com.hs.atic.alart.intelligentDefend.tcpConnect");
			case "httpQps":
				return "HTTP";
			case "udpKbps":
				return "UDP";
			case "dnsRequestPps":
				return "DNS";
			default:
				return "--";
			}	        	       	
	    }	   
	    
	    /**
	     * Each attackTypeSet key and the matching blackTypeSet key map to the same label; unknown
	     * or unlisted keys give "--".
	     */
	    private String getZonePolicyForFaultDefense(String measure){
	        
	      //智能防护面板的文案信息  
			switch (measure) {
			case "attackTypeSet_10":
				return "SYN";
			case "blackTypeSet_23":
				return "SYN";
			case "attackTypeSet_11":
				return "ACK";
			case "blackTypeSet_24":
				return "ACK";
			case "blackTypeSet_5":
				return getText("com.hs.atic.alart.intelligentDefend.tcpConnect");
			case "attackTypeSet_27":
				return "HTTP";
			case "blackTypeSet_15":
				return "HTTP";
			case "attackTypeSet_19":
				return getText("com.hs.atic.alart.intelligentDefend.udpFingerprint");
			case "attackTypeSet_45":
				return getText("com.hs.atic.alart.intelligentDefend.dnsRequest");
			default:
				return "--";
			}	        			
	    }

	    /**
	     * An admin user (isAdmin equal to "true" in any case) passes unchecked. For anyone else,
	     * every selected id must appear in the session list "queryFaultIds". A missing or empty
	     * list rejects the whole request with code 630114, so a non-admin with no stored list
	     * cannot act on any fault.
	     */
	    private void checkSelectFaultSecurity(Long[] selectIds)
	    {
	        User currentUser = (User) getSession().getAttribute("currentUser");
	        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
	        if (isAdmin)
	        {
	            return;
	        }

	        @SuppressWarnings("unchecked")
	        List<Long> queryFaultIds = (List<Long>) getSession().getAttribute("queryFaultIds");
	        if (null == queryFaultIds || queryFaultIds.isEmpty())
	        {
	            throw new LegoCheckedException(630114L);
	        }
	        for (int i = 0; i < selectIds.length; i++)
	        {
	            // List.contains compares Long values with equals, so ids match by value and not by
	            // identity.
	            if (!queryFaultIds.contains(selectIds[i]))
	            {
	                // Logs the first id not in the list, then rejects the request with the same
	                // code as an empty list.
	                log.info("yue quan operation,ids:" + selectIds[i]);
	                throw new LegoCheckedException(630114L);
	            }
	        }
	    }

	    /**
	     * 故障确认
	     * @Return Type String
	     */
	  
	    public String confirmFault()
	    {
	        // Empty ids are rejected, and the permission check runs, before the try, so those
	        // exceptions reach the caller. Failures inside the try are not rethrown: the client
	        // gets response "350" and a failure log entry is written. It returns null, so no view
	        // result is selected.
	        log.info("Begin FaultAction confirmFault function");
	        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
	        if (ids == null || ids.length == 0)
	        {
	            throw new LegoCheckedException(630114L);
	        }
	        checkSelectFaultSecurity(ids);
	        // One BatchOperation per id, carrying only the target id; the service fills in
	        // per-item names, error codes and details.
	        for (int i = 0; i < ids.length; i++)
	        {
	            BatchOperation bo = new BatchOperation();
	            bo.setTargetId(ids[i]);
	            batchOpList.add(bo);
	        }
	        User currentUser = (User) getSession().getAttribute("currentUser");
	        try
	        {
	            // The current user's name is passed as the confirming user; the result list drives
	            // one log entry per item.
	            BatchOperationResult result = faultService.confirmFault(batchOpList, currentUser.getUserName());
	            SysOptLog oOptLog = new SysOptLog();
	            oOptLog.setOperation("lego.lab.fault.confirmStatus");
	            oOptLog.setModule("lego.dic.module.fault");
	            oOptLog.setLevel(SysoplogLevel.normal.getValue());
	            bathWriteLog(currentUser, result.getResult(), oOptLog);

	            // On success the batch result goes back to the client through
	            // setBatchOperationResult; the failure paths do not call it.
	            setBatchOperationResult(result);
	            return null;
	        }
	        catch (LegoCheckedException ex)
	        {
	            log.error("faultService.clearAllFault error. " + ex.getMessage());
				// Every caught exception type gets the same handling: response "350" plus a
				// failure log under the confirm operation key.
				responseResult("350");
	            systemOpeLog("lego.lab.fault.confirmStatus", "lego.dic.module.fault", true, null, null,
	                "lego.common.action.editbatch", SysoplogLevel.normal.getValue(), false, ex);
	            return null;
	        }
	        catch (RuntimeException ex)
	        {
	            log.error("faultService.clearAllFault error. " + ex.getMessage());
				responseResult("350");
	            systemOpeLog("lego.lab.fault.confirmStatus", "lego.dic.module.fault", true, null, null,
	                "lego.common.action.editbatch", SysoplogLevel.normal.getValue(), false, ex);
	            return null;
	        }
	        catch (Exception ex)
	        {
	            log.error("faultService.clearAllFault error. " + ex.getMessage());
				responseResult("350");
	            systemOpeLog("lego.lab.fault.confirmStatus", "lego.dic.module.fault", true, null, null,
	                "lego.common.action.editbatch", SysoplogLevel.normal.getValue(), false, ex);
	            return null;
	        }
	    }

	    /**
	     * 取消故障确认
	     * @Return Type String
	     */
	    public String cancelConfirmFault()
	    {
	        // Same flow as confirmFault, except that the service call takes no user name and the
	        // entries use the unconfirm operation key.
	        log.info("Begin FaultAction cancelConfirmFault function");
	        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
	        if (ids == null || ids.length == 0)
	        {
	            throw new LegoCheckedException(630114L);
	        }
	        checkSelectFaultSecurity(ids);
	        for (int i = 0; i < ids.length; i++)
	        {
	            BatchOperation bo = new BatchOperation();
	            bo.setTargetId(ids[i]);
	            batchOpList.add(bo);
	        }
	        User currentUser = (User) getSession().getAttribute("currentUser");
	        try
	        {
	            BatchOperationResult result = faultService.cancelConfirmFault(batchOpList);
	            SysOptLog oOptLog = new SysOptLog();
	            oOptLog.setOperation("lego.lab.com.unconfirmaction");
	            oOptLog.setModule("lego.dic.module.fault");//故障模块
	            oOptLog.setLevel(SysoplogLevel.normal.getValue());
	            bathWriteLog(currentUser, result.getResult(), oOptLog);
	            setBatchOperationResult(result);
	            return null;
	        }
	        catch (LegoCheckedException ex)
	        {
	            log.error("faultService.clearAllFault error. " + ex.getMessage());
				responseResult("350");
	            systemOpeLog("lego.lab.com.unconfirmaction", "lego.dic.module.fault", true, null, null,
	                "lego.common.action.editbatch", SysoplogLevel.normal.getValue(), false, ex);
	            return null;
	        }
	        catch (RuntimeException ex)
	        {
	            log.error("faultService.clearAllFault error. " + ex.getMessage());
				responseResult("350");
	            systemOpeLog("lego.lab.com.unconfirmaction", "lego.dic.module.fault", true, null, null,
	                "lego.common.action.editbatch", SysoplogLevel.normal.getValue(), false, ex);
	            return null;
	        }
	        catch (Exception ex)
	        {
	            log.error("faultService.clearAllFault error. " + ex.getMessage());
				responseResult("350");
	            systemOpeLog("lego.lab.com.unconfirmaction", "lego.dic.module.fault", true, null, null,
	                "lego.common.action.editbatch", SysoplogLevel.normal.getValue(), false, ex);
	            return null;
	        }

	    }

	    /**
	    * 
	    * Description:日志写类
	    * 
	    * @see
	    */
	    private void bathWriteLog(User currentUser, List<BatchOperation> lst, SysOptLog sylOpt)
	    {
	        // IP and operator go on the template first, so getSysOptLog copies them into every
	        // per-item entry.
	        sylOpt.setTerminalIp(currentUser.getIpAdr());
	        sylOpt.setOperator(currentUser.getUserName());
	        for (BatchOperation batOpe : lst)
	        {
	            // Newlines and carriage returns in the parameters become spaces, changed in place
	            // on the batch item, so each parameter stays on one line in the log.
	            batOpe.setDetailParam(getcleanedMessage(batOpe.getDetailParam()));
	            batOpe.setTargetNameParam(getcleanedMessage(batOpe.getTargetNameParam()));
	            SysOptLog sysLog = getSysOptLog(sylOpt);
	            // NFKC normalization comes before the suffix test, so compatibility forms of the
	            // same characters still match ".alarm.name". The stored target is still the raw
	            // name.
	            String normalizeTargetName = batOpe.getTargetName() == null ? "" : Normalizer.normalize(batOpe.getTargetName(), Normalizer.Form.NFKC);
	            if (normalizeTargetName.endsWith(".alarm.name"))
	            {
	                sysLog.setTargetLocal(true);
	            }
	            sysLog.setTarget(batOpe.getTargetName());
	            String[] targetNameParam = batOpe.getTargetNameParam();
	            if (null != targetNameParam && targetNameParam.length > 0)
	            {
	                sysLog.setTargetPara(batOpe.getTargetNameParam());
	            }

	            // Error code 0 gives result 1 and an optional detail from optDetail. Any other
	            // code gives result 0 and detail "lego.err." plus the code, so code 630114 becomes
	            // "lego.err.630114".
	            if (batOpe.getErrorCode() == 0)
	            {
	                sysLog.setResult(1);
	                String optDetail = batOpe.getOptDetail();
	                if (optDetail != null && !(optDetail.trim()).equals(""))
	                {
	                    sysLog.setDetail(optDetail);
	                    String[] optDetailParam = batOpe.getDetailParam();
	                    if (null != optDetailParam && optDetailParam.length > 0)
	                    {
	                        sysLog.setDetailPara(optDetailParam);
	                    }
	                }
	            }
	            else
	            {
	                sysLog.setResult(0);
	                sysLog.setDetail("lego.err." + batOpe.getErrorCode());
	                String[] optDetailParam = batOpe.getDetailParam();
	                if (null != optDetailParam && optDetailParam.length > 0)
	                {
	                    sysLog.setDetailPara(optDetailParam);
	                }

	            }

	            // Details that contain any listed substring are dropped, as are blank ones. The
	            // plain "null" test matches any detail text that contains those four letters.
	            if (null != sysLog.getDetail() && !sysLog.getDetail().trim().equals(""))
	            {
	                if (sysLog.getDetail().indexOf("For input string:") != -1
	                    || sysLog.getDetail().indexOf("lego.err.expecting") != -1
	                    || sysLog.getDetail().indexOf("com.hs.lego.core.system.syslog") != -1)
	                {
	                    sysLog.setDetail(null);
	                }

	                else if (sysLog.getDetail().indexOf("lego.err.unexpected end of subtree") != -1
	                    || sysLog.getDetail().indexOf("lego.err.unexpected char:") != -1
	                    || sysLog.getDetail().indexOf("String index out of range:") != -1
	                    || sysLog.getDetail().indexOf("lego.err.unexpected") != -1)
	                {
	                    sysLog.setDetail(null);
	                }

	                else if (sysLog.getDetail().indexOf("null") != -1
	                    || sysLog.getDetail().indexOf("alert") != -1
	                    || sysLog.getDetail().indexOf("lego.err.null") != -1
	                    || sysLog.getDetail().indexOf("com.hs.lego.cbb.nms") != -1
	                    || sysLog.getDetail().indexOf("Could not execute JDBC batch update") != -1)
	                {
	                    sysLog.setDetail(null);
	                }
	            }
	            else
	            {
	                sysLog.setDetail(null);
	            }

	            // Each item is written on its own; an exception here ends the loop, so later items
	            // are not logged.
	            SysOptLogAnalysisUtil.getSysOptLog().writeOptLog(sysLog);
	        }
	    }

	    /**
	     * 日志部分参数
	     * @param sylOpt
	     * @return
	     */
	    private SysOptLog getSysOptLog(SysOptLog sylOpt)
	    {
	        // Creates a fresh entry so per-item changes to target, result and detail do not touch
	        // the template. It copies date, targetLocal, level, module, operation, operator,
	        // result and terminal IP, but not target or detail.
	        SysOptLog sysLog = new SysOptLog();
	        sysLog.setDate(sylOpt.getDate());
	        sysLog.setTargetLocal(sylOpt.getTargetLocal());
	        sysLog.setLevel(sylOpt.getLevel());
	        sysLog.setModule(sylOpt.getModule());
	        sysLog.setOperation(sylOpt.getOperation());
	        sysLog.setOperator(sylOpt.getOperator());
	        sysLog.setResult(sylOpt.getResult());
	        sysLog.setTerminalIp(sylOpt.getTerminalIp());
	        return sysLog;

	    }

	    /**
	     * Changes the given array in place and returns the same reference; null comes back as
	     * null, and a null element throws NullPointerException.
	     */
	    private static String[] getcleanedMessage(String[] message)
	    {
	        if (message != null)
	        {
	            for (int i = 0; i < message.length; i++)
	            {
	                message[i] = message[i].replace('\n', ' ').replace('\r', ' ');
	            }
	        }
	        return message;
	    }

	    /**
	     * 清除故障
	     * @Return Type String
	     */
	    public String clearFault()
	    {
	        // Unlike confirmFault, failures are rethrown after a failure log at level 3:
	        // LegoCheckedException as it is, anything else wrapped in LegoUncheckedException. No
	        // batch result is sent back to the client.
	        log.info("Begin FaultAction clearFault function");
	        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
	        if (ids == null || ids.length == 0)
	        {
	            throw new LegoCheckedException(630114L);
	        }
	        checkSelectFaultSecurity(ids);
	        try
	        {
	            for (int i = 0; i < ids.length; i++)
	            {
	                BatchOperation bo = new BatchOperation();
	                bo.setTargetId(ids[i]);
	                batchOpList.add(bo);
	            }
	            User currentUser = (User) getSession().getAttribute("currentUser");
	            BatchOperationResult result = faultService.clearFault(batchOpList, currentUser.getUserName());
	            SysOptLog oOptLog = new SysOptLog();
	            oOptLog.setOperation("lego.lab.fault.clearStatus");
	            oOptLog.setModule("lego.dic.module.fault");//故障模块
	            oOptLog.setLevel(SysoplogLevel.normal.getValue());
	            bathWriteLog(currentUser, result.getResult(), oOptLog);
	            return null;

	        }
	        catch (LegoCheckedException ex)
	        {
	            systemOpeLog("lego.lab.fault.clearStatus", "lego.dic.module.fault", true, null, null,
	                "lego.common.action.editbatch", 3, false, ex);
	            throw ex;
	        }
	        catch (RuntimeException ex)
	        {
	            systemOpeLog("lego.lab.fault.audio.sound.notification", "lego.dic.module.fault", true, null, null,
	                "lego.common.action.editbatch", 3, false, ex);
	            throw new LegoUncheckedException(ex);
	        }
	        catch (Exception ex)
	        {
	            systemOpeLog("lego.lab.fault.audio.sound.notification", "lego.dic.module.fault", true, null, null,
	                "lego.common.action.editbatch", 3, false, ex);
	            throw new LegoUncheckedException(ex);
	        }
	    }

	    /**
	     * 导出当前故障信息
	     * @Return Type String
	     */
	    public String exportCurtFault()
	    {
	        // Exports the selected faults as current faults; the result goes out through the
	        // response, so it returns null.
	        Boolean current = true;
	        exportFault(current);
	        return null;
	    }

	    /**
	     * 导出历史故障信息
	     * @Return Type String
	     */
	    public String exportHisFault()
	    {
	        // Same as exportCurtFault, with the history flag.
	        Boolean current = false;
	        exportFault(current);
	        return null;
	    }

	    /*
	     * 故障信息导出
	     */
	    private void exportFault(Boolean current)
	    {
	        // currentFault is set before validation, so it changes even when the export is then
	        // rejected.
	        currentFault = current;
	        log.info("Begin FaultAction exportFault function");
	        if (ids == null || ids.length == 0)
	        {
	            throw new LegoCheckedException(630114L);
	        }
	        checkSelectFaultSecurity(ids);
	        // At most the operation locker's allowance of concurrent fault exports can run; a
	        // refused slot gives code 570516. The slot is taken after the id and permission
	        // checks, so those rejections need no release.
	        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.exportFault))
	        {
	            throw new LegoCheckedException(570516L);
	        }
	        try
	        {
	            // Faults are loaded by the selected ids alone, with both filter arguments null.
	            FileUtil fileUtil = ExportUtil.getInstance().export(this, getSession(), getResponse(),
	                faultService.listFault(ids, null, null), currentFault);
	            if (null != fileUtil)
	            {
	                String displayNameTemp = fileUtil.getDownFileName();
	                // Recording the generated name in the session is what later allows
	                // downloadExport to serve it; the same name goes back to the client.
	                addListElementInSession("ExportAlarm", displayNameTemp);
	                responseResult(displayNameTemp);

	            }
	        }
	        catch (LegoCheckedException ex)
	        {
	            throw ex;

	        }
	        catch (Exception e)
	        {
	            throw e;

	        }
	        finally
	        {
	            // Released in finally, so an exception during export does not leave the slot
	            // taken.
	            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.exportFault);
	        }
	    }

	    /**
	     * 导出当前告警
	     */
	    public void downloadCurtExport()
	    {
	        // Downloads the file, then logs success. A download refused by the session check
	        // returns normally, so this path also records a success entry. Failures are logged and
	        // rethrown: LegoCheckedException as it is, others wrapped.
	        try
	        {
	            downloadExport();
	            if (getIsAll())
	            {
	                systemOpeLog("lego.lab.com.exportallcurrentalarm", "lego.dic.module.fault", true, null, "lego.dic.resulttype.all", "lego.lab.fault.alarm", 3, true, null);
	            }
	            else
	            {
	                systemOpeLog("lego.lab.fault.exportCurrent", "lego.dic.module.fault", true, null, "lego.lab.fault.alarm.export", "lego.lab.fault.alarm", 3, true, null);
	            }
	           }
	        catch (LegoCheckedException ex)
	        {
	            if (getIsAll())
	            {
	                systemOpeLog("lego.lab.com.exportallcurrentalarm", "lego.dic.module.fault", true, null, "lego.dic.resulttype.all", "lego.lab.fault.alarm", 3, false, ex);
	            }
	            else
	            {
	                systemOpeLog("lego.lab.fault.exportCurrent", "lego.dic.module.fault", true,
	                    null, "lego.lab.fault.alarm.export", "lego.lab.fault.alarm", 3, false, ex);
	            }
	            throw ex;


	        }
	        catch (RuntimeException ex)
	        {
	            if (getIsAll())
	            {
	                systemOpeLog("lego.lab.com.exportallcurrentalarm", "lego.dic.module.fault", true, null, "lego.dic.resulttype.all", "lego.lab.fault.alarm", 3, false, ex);
	            }
	            else
	            {
	                systemOpeLog("lego.lab.fault.exportCurrent", "lego.dic.module.fault", true,
	                    null, "lego.lab.fault.alarm.export", "lego.lab.fault.alarm", 3, false, ex);
	            }
	            throw new LegoUncheckedException(ex);
	        }
	        catch (Exception ex)
	        {
	            if (getIsAll())
	            {
	                systemOpeLog("lego.lab.com.exportallcurrentalarm", "lego.dic.module.fault", true, null, "lego.dic.resulttype.all", "lego.lab.fault.alarm", 3, false, ex);
	            }
	            else
	            {
	                systemOpeLog("lego.lab.fault.exportCurrent", "lego.dic.module.fault", true,
	                    null, "lego.lab.fault.alarm.export", "lego.lab.fault.alarm", 3, false, ex);
	            }
	            throw new LegoUncheckedException(ex);
	        }
	    }

	    /**
	     * 导出历史告警
	     */
	    public void downloadHisExport()
	    {
	        // Same flow as downloadCurtExport, with the history export log keys.
	        try
	        {
	            downloadExport();

	            if (getIsAll())
	            {
	                systemOpeLog("lego.lab.com.exportallhistoryalarm", "lego.dic.module.fault", true, null, "lego.dic.resulttype.all", "lego.lab.fault.alarm", 3, true, null);
	            }
	            else
	            {
	                systemOpeLog("lego.lab.fault.exportPast", "lego.dic.module.fault", true, null, "lego.lab.fault.alarm.export", "lego.lab.fault.alarm", 3, true, null);
	            }
	         
	        }
	        catch (LegoCheckedException ex)
	        {
	            if (getIsAll())
	            {
	                systemOpeLog("lego.lab.com.exportallhistoryalarm", "lego.dic.module.fault", true, null, "lego.dic.resulttype.all", "lego.lab.fault.alarm", 3, false, ex);
	            }
	            else
	            {
	                systemOpeLog("lego.lab.fault.exportPast", "lego.dic.module.fault", true, null,
	                    "lego.lab.fault.alarm.export", "lego.lab.fault.alarm", 3, false, ex);
	            }
	            throw ex;

	        }
	        catch (RuntimeException ex)
	        {
	            if (getIsAll())
	            {
	                systemOpeLog("lego.lab.com.exportallhistoryalarm", "lego.dic.module.fault", true, null, "lego.dic.resulttype.all", "lego.lab.fault.alarm", 3, false, ex);
	            }
	            else
	            {
	                systemOpeLog("lego.lab.fault.exportPast", "lego.dic.module.fault", true, null,
	                    "lego.lab.fault.alarm.export", "lego.lab.fault.alarm", 3, false, ex);
	            }
	            throw new LegoUncheckedException(ex);
	        }
	        catch (Exception ex)
	        {
	            if (getIsAll())
	            {
	                systemOpeLog("lego.lab.com.exportallhistoryalarm", "lego.dic.module.fault", true, null, "lego.dic.resulttype.all", "lego.lab.fault.alarm", 3, false, ex);
	            }
	            else
	            {
	                systemOpeLog("lego.lab.fault.exportPast", "lego.dic.module.fault", true, null,
	                    "lego.lab.fault.alarm.export", "lego.lab.fault.alarm", 3, false, ex);
	            }
	            throw new LegoUncheckedException(ex);
	        }
	    }

	    // 下载导出的文件

	    private void downloadExport()
	        throws IOException
	    {

	        // The file path is the web app root plus "export" and the display name with the
	        // extension of the excel file util. For example, "CurrentAlarms_123" resolves to
	        // <root>/export/CurrentAlarms_123.<ext>.
	        FileUtil fileUtil = FileFactory.getFileUtil("excel");
	        String displayNameTemp = getDisplayName();
	        String downloadPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
	        boolean issued = false;
	        try
	        {
	            // Names that were not added by exportFault in this session are refused; the method
	            // returns without serving or deleting any file.
	            if (!this.existListElementInSession("ExportAlarm", displayNameTemp))
	            {
	                logger.error("ExportAlarm aggressive download request!");
	                return;
	            }
	            // Set only after the session check passes, so the finally block deletes a file
	            // only for a name that export produced.
	            issued = true;

	            if (null != fileUtil)
	            {
	                String downloadFileName = downloadPath + File.separator + displayNameTemp + "."
	                    + fileUtil.getStrExtend();
	                fileUtil.setDownFileName(displayNameTemp);
	                fileUtil.setWriteFileName(downloadFileName);
	                fileUtil.downloadFile(getResponse());
	            }
	        }
	        finally
	        {
	            if (null != fileUtil && issued)
	            {

	                String downloadFileName = downloadPath + File.separator + displayNameTemp + "."
	                    + fileUtil.getStrExtend();
	                File delFile = new File(downloadFileName);
	                fileUtil.deleteFile(delFile);
	            }
	            // Removed in every case, so each exported name can be downloaded at most once.
	            this.removeListElementInSession("ExportAlarm", displayNameTemp);
	        }

	    }

	    /**
	     * Rejects names longer than 64 characters. Type 0 requires "CurrentAlarms_" followed by
	     * digits; any other type requires "HistoryAlarms_" followed by digits.
	     * "CurrentAlarms_1700" passes for type 0 and fails for type 1, and "CurrentAlarms_" alone
	     * fails. A null display name throws NullPointerException.
	     */
	    public boolean checkFileName(int alarmType)
	    {
	        String fileName = getDisplayName();
	        if (fileName.length() > 64)
	        {
	            return false;
	        }
	        if (alarmType == 0)
	        {
	            if (fileName.matches("^CurrentAlarms_[0-9]+$"))
	            {
	                return true;
	            }
	        }
	        else
	        {
	            if (fileName.matches("^HistoryAlarms_[0-9]+$"))
	            {
	                return true;
	            }
	        }

	        return false;
	    }

	    /**
	     * Rejects empty input, more than 100 ids and negative ids. Unboxing a null element throws
	     * NullPointerException.
	     */
	    public boolean validateIds()
	    {
	        if (null == this.ids || this.ids.length == 0)
	        {
	            return false;
	        }

	        if (this.ids.length > 100)
	        {
	            return false;
	        }

	        for (long s : this.ids)
	        {
	            if (s < 0)
	            {
	                return false;
	            }
	        }
	        // Lists all faults for the current user's id and compares only counts: 3 ids against 5
	        // listed faults passes, and 6 ids against 5 fails.
	        FaultQueryCondition queryCond = new FaultQueryCondition();
	        User currentUser = (User) getSession().getAttribute("currentUser");
	        queryCond.setUserID(currentUser.getUserID());
	        List<Fault> faultList = faultService.listAllFault(queryCond);
	        if (faultList.size() < this.ids.length)
	        {
	            return false;
	        }

	        return true;
	    }
	
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long[] getIds() {
		return ArrayDeepClone.deepClone(this.ids);
	}

	public void setIds(Long[] ids) {
		this.ids = ArrayDeepClone.deepClone(ids);
	}


	public Fault getFault() {
		return fault;
	}

	public void setFault(Fault fault) {
		this.fault = fault;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getFaultAdviceForIntelligentDefend() {
		return faultAdviceForIntelligentDefend;
	}

	public void setFaultAdviceForIntelligentDefend(String faultAdviceForIntelligentDefend) {
		this.faultAdviceForIntelligentDefend = faultAdviceForIntelligentDefend;
	}

	/**
	 * Uses default serialization; the transient logger is not written, and a deserialized instance
	 * holds null in that field.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException { 
    	out.defaultWriteObject();
   } 
	 
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException { 
    	in.defaultReadObject();
   } 
}
