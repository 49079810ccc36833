/*
 * Backs the web pages that list, create, edit, enable, disable and delete alarm notification
 * rules, and that edit each rule's resources and alarm types. Request fields are bound onto the
 * action, the validate* methods check their shape, and the action methods pass them to
 * IRemoteNotifyRuleService. Results go back as request or session attributes for rendering, or as
 * short status strings through responseResult. Contact entries travel as "value###remark" strings
 * whose remarks are escaped before saving and unescaped after loading. Except for admins, changes
 * to a rule first pass the ownership check in checkChangeUser, and each change writes an operation
 * log entry, whether it succeeds or fails.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.atic.analysis.util.SysOptLogAnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.util.AnonymousContentUtil;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.resource.sdk.service.IDataExplore;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sp.sdk.service.ISpTypeService;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.nem.fault.sdk.model.NotifyAlarmItem;
import com.hs.lego.nem.fault.sdk.model.NotifyResItem;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;
import com.hs.lego.ui.plat.common.constants.CustomSysConstant;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * State is kept per request in fields, so a method depends on the setters having been called from
 * the submitted form before it runs; list and grid fields are filled as side effects and read back
 * by the page.
 */
public class BaseNotifyRuleAction extends BaseAction {

	private static final long serialVersionUID = -3052657462016997222L;

	/**
	 * Form-bound rule being created or edited; detail and edit pages overwrite it with the rule
	 * loaded from the service.
	 */
	private RemoteNotifyRule remoteNotifyRulePO = new RemoteNotifyRule();
	
	/**
	 * Holds the name filter and the send-content flags; setVO sets the flags from a stored rule
	 * and setSendContent turns them back into a string.
	 */
	private NotifyRuleVO notifyRuleVO = new NotifyRuleVO();
	
	private List<RemoteNotifyRule> remoteNotifyRuleList = new ArrayList<RemoteNotifyRule>() ;
	
	private List<LangPair> radioGroupList = new ArrayList<LangPair>();
	
	private List<TemplatePair> sendTypeGroupList = new ArrayList<TemplatePair>();
	
	/**
	 * Ids of the rules or items chosen on a batch page; entry i is paired with boxStr[i] as the
	 * target name, so both arrays must line up by index.
	 */
	private Long[] paramsContainer = new Long[0];
	
	private List<NotifyResItem> resourceList = new ArrayList<NotifyResItem>();
	
	private List<NotifyAlarmItem> alarmList = new ArrayList<NotifyAlarmItem>();
	
	/**
	 * Every selectable send-content label, filled by getNoticeSegment for the create form.
	 */
	private List<Segment> optionalField = new ArrayList<Segment>();
	
	/**
	 * Localized send-content labels chosen on the create form; convertFromSegment turns them into
	 * stored "key:label" strings.
	 */
	private String[] selectiveField = null;
	
	/**
	 * Entries of the form "address###remark"; empty strings are allowed and skipped by validation
	 * and escaping.
	 */
	private String[] emailList = new String[0];
	
	private List<PhoneEmail> emailListGrid = new ArrayList<PhoneEmail>();
	
	/**
	 * Entries of the form "number###remark", with an optional leading '+' on the number.
	 */
	private String[] phoneList = new String[0];
	
	private List<PhoneEmail> phoneListGrid = new ArrayList<PhoneEmail>();
	
	/**
	 * Each entry starts with a managed-object id before the first "###"; checkDeviceList parses
	 * that part as a Long.
	 */
	private String[] deviceList = null;
	
	/**
	 * Entries of the form "digits###0x" followed by digits, which become the alarm id part used to
	 * build the ".alarm.name" suffix.
	 */
	private String[] alarmTypeList = null;
	
	/**
	 * Display names paired with paramsContainer by index and used as batch targets in the logs.
	 */
	private String [] boxStr = new String[0];
	
	private List<TemplatePair> checkboxList = new ArrayList<TemplatePair>();
	
	private String sortField = null;
	
	private String sortType = null;
	
	private List<TemplatePair> sendContentList = new ArrayList<TemplatePair>();
	
	private List<TemplatePair> listEmailPath;
	
	private List<TemplatePair> listSmsPath;
	
	private boolean displaySendMethod = true;
		
	private String langLabel;
	
	private String langValue;

	private String startTime = null;

	private String endTime = null;

	private int expired = 0;
	
	private int id = 0;
	
	/**
	 * 1 stands for the Chinese form and 2 for English, matching the values set in
	 * popNotifyRuleForm.
	 */
	private int language = 1;

	private int level = 0;

	private String queryName = null;
	
	private String ruleName = null;
	
	private int ruleId = 0;

	private String editType = null;

	private String noexist = null;

	/**
	 * Value 2 searches rules by resource name in getNotifyQueryList; any other value searches by
	 * rule name.
	 */
	private int searchType = 1;
	
	private String moMainType = null;

	private String moSubType = null;

	private String selectedMo = null;
	
	private String queryRuleName = null;

	private IRemoteNotifyRuleService remoteNotifyRuleService;
	
	private ISpTypeService spTypeService;
	
	/**
	 * 校验告警类型列表格式
	 *
	 * @return boolean
	 */
	public boolean validateAlarmTypeList() {
		// A null or empty array passes; more than 100 entries fails before any entry is checked.
		if (null != this.alarmTypeList && this.alarmTypeList.length > 0) {
			if (this.alarmTypeList.length > 100) {				
				return false;
			}
			for (int i = 0; i < this.alarmTypeList.length; i++) {
				// Example: "12###0x1234" passes, while "12###1234" or a 65-character entry fails,
				// since the hex prefix is required and 64 is the cap.
				if (!this.alarmTypeList[i]
						.matches("^\\d+###0x\\d+$") || this.alarmTypeList[i].length() > 64) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * 校验邮箱列表格式
	 *
	 * @return boolean
	 */
	public boolean validateEmailList() {
		if (null != this.emailList && this.emailList.length > 0) {
			if (this.emailList.length > 100) {				
				return false;
			}
			for (int i = 0; i < this.emailList.length; i++) {
				// Blank slots are skipped here, and addNotifyRule leaves them untouched too, so
				// they reach the service as empty strings.
				if (null == emailList[i] || emailList[i].equals("")) 
					continue;
				// The address part before "###" allows word characters, dots and hyphens around a
				// single '@'; the lookaheads reject a remark whose word "null" stands alone
				// (case-insensitive) at its start, its end or between spaces; the remark may use
				// word characters, spaces, CJK ideographs and the listed punctuation.
				String regex = "^[\\w.-]+@[\\w.-]+###(?!(?i)\\s*null$)(?!(?i)[\\s\\S]*[\\s]+null$)(?!(?i)\\s*null\\s{1}[\\s\\S]*$)(?!(?i)[\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5\u3002\uff0c\uff1a\uff1b\uff01\uff1f\u3001\u300a\u300b\u201c\u201d\u2018\u2019\uffe5\uff08\uff09\u3010\u3011\u2026|\\w|\\s!@#$%^*_+\\-=\\[\\]{};\\\\\\:\\|,.\\/?]*$";
 				
				//'###' for aliasName & email
				if (!emailList[i].matches(regex) || emailList[i].length() > 96) {					
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * 校验手机号码列表格式
	 *
	 * @return boolean
	 */
	public boolean validatePhoneList() {
		if (null != this.phoneList && this.phoneList.length > 0) {
			if (this.phoneList.length > 100) {				
				return false;
			}
			for (int i = 0; i < this.phoneList.length; i++) {
				if (null == phoneList[i] || phoneList[i].equals("")) 
					continue;
				// The number is digits with an optional leading '+'; the remark after "###" allows
				// CJK, word characters, spaces and the listed symbols, and the whole entry is
				// capped at 64 characters.
				if (!phoneList[i].matches("^[\\+]?\\d+###[\\u4e00-\\u9fa5\\w|=|\\-|_|!|@|$|%|\\*|\\(|\\^|\\)|\\||:|;|\\,|\\.|\\+|\\}|\\{ ]*$") || phoneList[i].length() > 64) {					
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Validate paramsContainer
	 * @return
	 */
	public boolean validateParamsContainer() {
		if (null != this.paramsContainer && this.paramsContainer.length > 0) {
			if (this.paramsContainer.length > 100) {				
				return false;
			}
			for (int i = 0; i < this.paramsContainer.length; i++) {
				// Ids must be positive; one entry below 1 rejects the whole batch.
				if (paramsContainer[i] < 1L)
					return false;
			}
		}
		return true;
	}
	
	/**
	 * Validate boxStr
	 * @return
	 */
	public boolean validateBoxStr() {
		if (null != this.boxStr && this.boxStr.length > 0) {
			if (this.boxStr.length > 100) {				
				return false;
			}
			for (int i = 0; i < this.boxStr.length; i++) {
				// Allows word characters, CJK, spaces, dots, hyphens and a few symbols including
				// '#', so "###"-joined names pass; the cap is 64 characters.
				if (!boxStr[i].matches("^[#!@$^+}{\\u4e00-\\u9fa5\\w\\.\\- ]*$")
						|| boxStr[i].length() > 64) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * 校验网元列表格式
	 *
	 * @return boolean
	 */
	public boolean validateDeviceList() {
		if (null != this.deviceList && this.deviceList.length > 0) {
			if (this.deviceList.length > 100) {				
				return false;
			}
			for (int i = 0; i < this.deviceList.length; i++) {
				// Same character class as boxStr but with a 300-character cap, which leaves room
				// for an id plus a "###"-joined name.
				if (!deviceList[i].matches("^[#!@$^+}{\\u4e00-\\u9fa5\\w\\.\\- ]*$") || deviceList[i].length() > 300) {					
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * @return 
	 * Validate selectiveField
	 */
	public boolean validateSelectiveField() {
		if (null != this.selectiveField && this.selectiveField.length > 0) {
			// The limit of 8 matches the eight send-content labels that convertFromSegment
			// recognizes.
			if (this.selectiveField.length > 8) {
				return false;
			}
			for (int i = 0; i < this.selectiveField.length; i++) {
				// Only CJK, word characters and spaces are allowed, because each entry must be one
				// of the localized labels, compared case-insensitively later.
				if (!selectiveField[i].matches("^[\u4e00-\u9fa5\\w ]*$") || selectiveField[i].length() > 32) {
					return false;
				}
			}
		}
		return true;
	}
	
	
	/**
	 * notifyRule Page
	 * @return 
	 */
	public String notifyRule() {
		
		// Copies the list filter and paging values into request attributes so the list page can
		// issue its own query with them; the rule name filter falls back to "" when absent.
		String queryNameTemp = this.getQueryName();
		if(queryNameTemp == null)
			queryNameTemp = "";
		String start1 = String.valueOf(this.getStart());
		String pageSize1 = String.valueOf(this.getPageSize());
		if(start1.equals(""))
			start1 = "0";
		if(pageSize1.equals(""))
			pageSize1 = "10";
		
		this.fetchRequest().setAttribute("para", queryNameTemp);
		this.fetchRequest().setAttribute("start", start1);
		this.fetchRequest().setAttribute("pageSize", pageSize1);
		this.fetchRequest().setAttribute("noexist", this.getNoexist());
		
		notifyRuleVO.setRuleName(queryNameTemp);
		
		return "success";
	}

	/**
	 * 规则名称已存在时返回"exist"
	 */
	public void checkUniqueNotifyName() {
		try {
			// Writes nothing when the name is free; the page treats an empty response as unique,
			// and "exist" means taken.
			if(!remoteNotifyRuleService.isExistRuleName(this.getRuleName())){
				return ;
			}
			this.responseResult("exist");
		} catch (Exception e) {
			// Service failures are only logged, so the caller sees the same empty response as for
			// a free name.
			log.error("saveRule isExistRuleName error. " + e.getMessage());
		}	
		return ;
	}
	
	/**
	 * 校验结束时间，时间不合法时返回"time"
	 */
	public void checkNotifyEndTime() {
		String start = this.getStartTime();
		String end = this.getEndTime();
		// A throwaway rule carries only the two time strings, because checkRuleEndTime needs
		// nothing else.
		RemoteNotifyRule remoteNotifyRule = new RemoteNotifyRule();
		remoteNotifyRule.setStartTimeStr(start);
		remoteNotifyRule.setEndTimeStr(end);
		
		try {
			remoteNotifyRuleService.checkRuleEndTime(remoteNotifyRule);
		}catch (LegoCheckedException e) {
			// Error code 1565 is answered with "time" for the page; every LegoCheckedException,
			// including 1565, is then rethrown.
			if (e.getErrorCode() == 1565L) { 
		           responseResult("time");
			}                                                                 
		    throw e;
		} 	
		
	}
	
	/**
	 * 校验开始时间不晚于结束时间
	 * @return
	 */
	public boolean validateTime() {
		String start = "", end = "";
		// The standalone startTime and endTime fields are used only when both are present;
		// otherwise the times come from the bound rule form.
		if(null != this.getStartTime() && null != this.getEndTime()){
			start = this.getStartTime();
			end = this.getEndTime();
		}else{
			start = remoteNotifyRulePO.getStartTimeStr();
			end = remoteNotifyRulePO.getEndTimeStr();
		}
		// Either string containing CR or LF fails before any parsing is tried.
		if(this.checkEnter(start) && this.checkEnter(end)){
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Non-lenient parsing rejects out-of-range parts, for example an hour of 25, instead
			// of rolling them into the next day.
			df.setLenient(false);
			try {
				Date dF = null, dT = null;
				if(!"".equals(start)){
					dF = df.parse(start);
				}
				if(!"".equals(end)){
					dT = df.parse(end);
				}
				// An empty start or end leaves its Date null and skips the order check, so a
				// single given time passes when it parses.
				if(null != dF && null != dT){
					if(dF.after(dT)){
						return false;
					}
				}
				return true;
			} catch (ParseException e) {
				log.error("validate Time ParseException error. " + e.getMessage());
				return false;
			}
        }else{
			return false;
		}
	}

	/**
	 * 校验字符串中是否包含非法字符：回车和换行
	 * @param str 校验的字符串
	 * @return 是否校验通过
	 */
	private boolean checkEnter(String str) {
		// True only when the string contains neither '\r' nor '\n'.
		if (str.indexOf("\r") < 0
				&& str.indexOf("\n") < 0) {
			return true;
		}
		return false;
	}

	/**
	 * 验证网元权限
	 * @param devList 网元列表
	 */
	private void checkDeviceList(String[] devList) {
		if (null != devList && devList.length > 0) {
			IDataExplore dataExplore = (IDataExplore) ServiceContext
					.getInstance().getService("deviceDataExplore",
							IDataExplore.class);
			// The root managed object's id is left out of the list, so choosing the whole network
			// does not take part in the per-device check.
			TopoObject top = dataExplore.getRootMO();
			Long manageId = top.getMoId();
			List<Long> moIdList = new ArrayList<Long>();
			String[] strs = null;
			for(int i = 0; i < devList.length; i++){
				// Only the id before the first "###" is used; a non-numeric prefix makes
				// Long.valueOf throw NumberFormatException.
				strs = devList[i].split("###");
				if(null == manageId || !manageId.equals(Long.valueOf(strs[0]))){
					moIdList.add(Long.valueOf(strs[0]));
				}
			}
			// The collected ids are handed to BisUtil.checkUserSecurity before any rule change is
			// made.
			BisUtil.checkUserSecurity(moIdList);
		}
	}
	
	/**
	 * save Rule
	 */
	public void addNotifyRuleBase() {
		try {
			//验证网元权限
			checkDeviceList(deviceList);
			
			// Copies only the listed fields from the form into a fresh rule, and the clear-alarm
			// flag is always set to true whatever the form sent.
			RemoteNotifyRule remoteNotifyRule = new RemoteNotifyRule();
			remoteNotifyRule.setLanguage(remoteNotifyRulePO.getLanguage());
			remoteNotifyRule.setRuleName(remoteNotifyRulePO.getRuleName());
			remoteNotifyRule.setIsClearEnable(true);
			remoteNotifyRule.setIsUseEnable(remoteNotifyRulePO.isIsUseEnable());
			remoteNotifyRule.setStartTimeStr(remoteNotifyRulePO.getStartTimeStr());
			remoteNotifyRule.setEndTimeStr(remoteNotifyRulePO.getEndTimeStr());
			remoteNotifyRule.setSmsMode(remoteNotifyRulePO.getSmsMode());
			remoteNotifyRule.setDescription(remoteNotifyRulePO.getDescription());
			
			// Escapes the remarks in phoneList and emailList in place; it must run before addRule
			// so the stored strings carry the escaped form.
			this.addNotifyRule();
			
			// 增加告警ID
			for(int i = 0; null != alarmTypeList && i < alarmTypeList.length; i++){
				// Appends the alarm id again with ".alarm.name"; example "12###0x1234" becomes
				// "12###0x1234###0x1234.alarm.name". bathWriteLog later marks targets with that
				// suffix as local.
				String[] alarmInfo = alarmTypeList[i].split("###");
				alarmTypeList[i] = (alarmTypeList[i] +"###" + alarmInfo[1]+".alarm.name");
			}
			
			try{
				 // The owner of the new rule is the session user; checkChangeUser later compares
				 // against this name.
				 User currentUser = (User) this.getSession().getAttribute("currentUser");
				 remoteNotifyRule.setUserName(currentUser.getUserName());
                 remoteNotifyRuleService.addRule(remoteNotifyRule, this.emailList, this.phoneList, convertFromSegment(this.selectiveField),
                		this.deviceList, this.alarmTypeList);
			}catch (LegoCheckedException e) {
				// Maps service error codes to page status strings: 1556 to "exist", 1538 to
				// "format", 1565 to "time", and 101 to "database"; each exception is still
				// rethrown so the outer handlers log the failure.
				if (e.getErrorCode() == 1556L) { 
		           super.responseResult("exist");
				}else if(e.getErrorCode() == 1538L){
		           super.responseResult("format");
				}else if(e.getErrorCode() == 1565L){
		           super.responseResult("time");
				}else if(e.getErrorCode() == 101L){
		           super.responseResult("database");
				}                                                                 
			    throw e;
			} catch (Exception e) {
				// Any other failure answers "error" and is rethrown into the outer handlers, which
				// log it and wrap it in LegoUncheckedException.
				super.responseResult("error");
				throw e;
			}
			// The success log is written only when addRule returned without throwing.
			this.systemOpeLog("lego.lab.fault.log.notify.addrule", "lego.dic.module.fault",true,null,null,remoteNotifyRulePO.getRuleName(),SysoplogLevel.normal.getValue(),true,null);
		}catch(LegoCheckedException ex){
			this.systemOpeLog("lego.lab.fault.log.notify.addrule", "lego.dic.module.fault",true, null, null,remoteNotifyRulePO.getRuleName(),SysoplogLevel.normal.getValue(), false, ex);
			throw ex;
		}catch(RuntimeException ex){
			this.systemOpeLog("lego.lab.fault.log.notify.addrule", "lego.dic.module.fault",true, null, null, remoteNotifyRulePO.getRuleName(),SysoplogLevel.normal.getValue(), false, ex);
			throw new LegoUncheckedException(ex);
		}catch (Exception ex) {
			this.systemOpeLog("lego.lab.fault.log.notify.addrule", "lego.dic.module.fault",true, null, null, remoteNotifyRulePO.getRuleName(),SysoplogLevel.normal.getValue(), false, ex);
	        throw new LegoUncheckedException(ex);
		} 
	}
	
	private void addNotifyRule() {
		// Escapes '=' as "=k" and '#' as "#k" inside each remark, in that order, so a remark can
		// never contain the "###" or "===" separators; example remark "a=b#c" becomes "a=kb#kc",
		// and notifyRuleDetail reverses it.
		if(null != this.phoneList && this.phoneList.length > 0){
				// 对号码备注中的'='和'#'进行转义
				for (int i = 0; i < phoneList.length; i++) {
					String phone = this.phoneList[i];
					// "".endsWith(phone) is true only for an empty phone, so only non-empty
					// entries are rewritten.
					if(!"".endsWith(phone)){
						int index = phone.indexOf("###");
						// Everything after the first "###" counts as the remark, so a '#' inside
						// the remark is escaped rather than read as a separator.
						String tel = phone.substring(0, index);
						String remark = phone.substring(index + 3);
						remark = remark.replaceAll("=", "=k");
						remark = remark.replaceAll("#", "#k");
						this.phoneList[i] = tel + "###" + remark;
					}
				}
		}
		
		if(null != this.emailList && this.emailList.length > 0){
				// 对邮箱备注中的'='和'#'进行转义
				for (int i = 0; i < emailList.length; i++) {
					String email = this.emailList[i];
					if(!"".endsWith(email)){
						int index = email.indexOf("###");
						String ml = email.substring(0, index);
						String remark = email.substring(index + 3);
						remark = remark.replaceAll("=", "=k");
						remark = remark.replaceAll("#", "#k");
						this.emailList[i] = ml + "###" + remark;
					}

				}
		}
	}
	
	
	/**
	 * get NotifyRuleList
	 * @return 
	 */
	public String getNotifyRuleList() {
		String queryNameTemp = this.getQueryName();
		// Paging values are read as text and parsed back into the start and pageSize fields that
		// the service call below uses.
		String start1 = this.getStart() + "";
		String pageSize1 = this.getPageSize() + "";
		
		if(!start1.equals(""))
			this.start = Integer.parseInt(start1);
		if(!pageSize1.equals(""))
			this.pageSize = Integer.parseInt(pageSize1);
		
        
		
		notifyRuleVO.setRuleName(queryNameTemp);
		
		String orderByField = "ruleName";
		// Sorting defaults to rule name, descending; only "asc" in any case switches to ascending.
		boolean orderByAscend = false;
		if(sortType != null && sortType.equalsIgnoreCase("asc"))
			orderByAscend = true;
		// "alarmTimeStr" is ignored and keeps the rule-name order; the display names startTimeStr
		// and endTimeStr are mapped to the stored startTime and endTime.
		if(sortField != null && !sortField.equalsIgnoreCase("alarmTimeStr")){
			orderByField = sortField;
			if (sortField.equalsIgnoreCase("startTimeStr")) {
				orderByField = "startTime";
			} else if (sortField.equalsIgnoreCase("endTimeStr")) {
				orderByField = "endTime";
			}
		}
		Map<String, Object> condition = new HashMap<String, Object>();
		condition.put("ruleName", queryNameTemp);
		// Adds the owner filter for non-admin users, so they see only their own rules.
		queryCondition(condition);
		Paging paging = this.remoteNotifyRuleService.getRuleAndCountByName(condition, 
				this.start,this.pageSize,orderByField,orderByAscend);
		// The count and the page of rules come from a single Paging result, giving the list and
		// its total together.
		this.total = paging.getCount();
		this.remoteNotifyRuleList = (List<RemoteNotifyRule>) paging.getData();
		
		
		return "success";
	}
	
	/**
	 * 查询条件，在list和query页面的查询条件
	 * @param condition
	 */
	private void queryCondition(Map<String, Object> condition) {
		User currentUser = (User) this.getSession().getAttribute(
				"currentUser");
        // Only the exact string "false" counts as non-admin here; any other value, null included,
        // leaves the query unfiltered.
        if ("false".equals(currentUser.getIsAdmin()))
			condition.put("userName", currentUser.getUserName());
	}

	/**
	 * 启用
	 */
	public void startUse() {
		try{
			// false, true means enable, not delete; ownership is checked per id inside
			// setUseStatus before the service runs.
			this.setUseStatus(false, true);
			
			/*****start:添加操作日志******/
					User currentUser = (User) this.getSession().getAttribute(
							"currentUser");
					SysOptLog oOptLog = new SysOptLog();
					oOptLog.setOperation("lego.lab.fault.log.notify.start");
					oOptLog.setModule("lego.dic.module.fault");
					oOptLog.setLevel(SysoplogLevel.warning.getValue());
					// One log entry is written per batch item, using the results set by
					// setUseStatus; the template carries the operation, module and warning level.
					this.bathWriteLog(currentUser, this.batchOperationResult
							.getResult(), oOptLog);
		}catch(LegoCheckedException ex){
			// The failure log names the batch as a whole with a fixed target key, because which
			// items failed is not known here.
			this.systemOpeLog("lego.lab.fault.log.notify.start","lego.dic.module.fault",true, null, null,"lego.common.action.editbatch",SysoplogLevel.warning.getValue(), false, ex);
			throw ex;
		}catch(RuntimeException ex){
			this.systemOpeLog("lego.lab.fault.log.notify.start","lego.dic.module.fault",true, null, null,"lego.common.action.editbatch",SysoplogLevel.warning.getValue(), false, ex);
			throw new LegoUncheckedException(ex);
		}catch (Exception ex) {
			this.systemOpeLog("lego.lab.fault.log.notify.start","lego.dic.module.fault",true, null, null,"lego.common.action.editbatch",SysoplogLevel.warning.getValue(), false, ex);
	        throw new LegoUncheckedException(ex);
		} 
		
	}

	/**
	 * 停止使用
	 */
	public void stopUse() {
		try {
			// false, false disables the chosen rules without deleting them.
			this.setUseStatus(false, false);

			/***** start:添加操作日志 ******/
			User currentUser = (User) this.getSession().getAttribute(
					"currentUser");
			SysOptLog oOptLog = new SysOptLog();
			oOptLog.setOperation("lego.lab.fault.log.notify.stop");
			oOptLog.setModule("lego.dic.module.fault");
			oOptLog.setLevel(SysoplogLevel.warning.getValue());
			this.bathWriteLog(currentUser, this.batchOperationResult
					.getResult(), oOptLog);
			
		} catch (LegoCheckedException ex) {
			this.systemOpeLog("lego.lab.fault.log.notify.stop", "lego.dic.module.fault", true, null, null, 
					"lego.common.action.editbatch" ,SysoplogLevel.warning.getValue(), false, ex);
			throw ex;
		} catch (RuntimeException ex) {
			this.systemOpeLog("lego.lab.fault.log.notify.stop", "lego.dic.module.fault", true, null, null, 
					"lego.common.action.editbatch" ,SysoplogLevel.warning.getValue(), false, ex);
			throw new LegoUncheckedException(ex);
		} catch (Exception ex) {
			this.systemOpeLog("lego.lab.fault.log.notify.stop", "lego.dic.module.fault", true, null, null, 
					"lego.common.action.editbatch" ,SysoplogLevel.warning.getValue(), false, ex);
			throw new LegoUncheckedException(ex);
		} 
	}
	
	/**
	 * 删除告警规则
	 */
	public void deleteRules() {
		try {
			// true sends the batch to deleteRules; the second argument is then not used.
			this.setUseStatus(true, false);

			/***** start:添加操作日志 ******/
			User currentUser = (User) this.getSession().getAttribute(
					"currentUser");
			SysOptLog oOptLog = new SysOptLog();
			oOptLog.setOperation("lego.lab.fault.log.notify.deleterule");
			oOptLog.setModule("lego.dic.module.fault");
			oOptLog.setLevel(SysoplogLevel.warning.getValue());
			this.bathWriteLog(currentUser, this.batchOperationResult
					.getResult(), oOptLog);
			
		} catch (LegoCheckedException ex) {
			this.systemOpeLog("lego.lab.fault.log.notify.deleterule", "lego.dic.module.fault", true, null, null, 
					"lego.common.action.editbatch" ,SysoplogLevel.warning.getValue(), false, ex);
			throw ex;
		} catch (RuntimeException ex) {
			this.systemOpeLog("lego.lab.fault.log.notify.deleterule", "lego.dic.module.fault", true, null, null, 
					"lego.common.action.editbatch" ,SysoplogLevel.warning.getValue(), false, ex);
			throw new LegoUncheckedException(ex);
		} catch (Exception ex) {
			this.systemOpeLog("lego.lab.fault.log.notify.deleterule", "lego.dic.module.fault", true, null, null, 
					"lego.common.action.editbatch" ,SysoplogLevel.warning.getValue(), false, ex);
			throw new LegoUncheckedException(ex);
		} 
			
	}
	
	public String getNotifyQueryList() {
		
		// Same sort mapping as getNotifyRuleList; here paging uses the start and pageSize fields
		// as they are bound.
		String orderByField = "ruleName";
		boolean orderByAscend = false;
		if(sortType != null && sortType.equalsIgnoreCase("asc"))
			orderByAscend = true;
		if(sortField != null && !sortField.equalsIgnoreCase("alarmTimeStr")){
			 orderByField = sortField;
			 if(sortField.equalsIgnoreCase("startTimeStr")){
				 orderByField = "startTime";
			 }else if(sortField.equalsIgnoreCase("endTimeStr")){
				 orderByField = "endTime";
			 }
		}
		
		// The single search box value is read from notifyRuleVO and used either as a resource name
		// or as a rule name.
		String name = notifyRuleVO.getRuleName();
		String searchTypeTemp = this.getSearchType() + "";

		
		Paging paging = null ;
		Map<String, Object> condition = new HashMap<String, Object>();
		queryCondition(condition);
		// searchType 2 searches by resource ("moName") through a separate service call; every
		// other value falls back to a rule-name search.
		if("2".equals(searchTypeTemp)){
			condition.put("moName", name);
			paging = this.remoteNotifyRuleService.getRuleAndCountByResName(condition,
					this.start, this.pageSize, orderByField,
					orderByAscend);
		}
		else{
			condition.put("ruleName", name);
			paging = this.remoteNotifyRuleService.getRuleAndCountByName(condition,
					this.start,this.pageSize,orderByField,orderByAscend);
		}
		
		this.total = paging.getCount();
		this.remoteNotifyRuleList = (List<RemoteNotifyRule>) paging.getData();
		// The search type is echoed back so the page keeps the same search mode selected.
		this.fetchRequest().setAttribute("searchType", searchTypeTemp);
		
		return "success";
	}
	
	/**
	 * get ruleDetail
	 * @return 
	 */
	public String notifyRuleDetail() {
		// Starts from fresh VO and grid objects so nothing from binding or an earlier call is
		// mixed into the detail view.
		notifyRuleVO = new NotifyRuleVO();
		sendTypeGroupList = new ArrayList<TemplatePair>();
		phoneListGrid = new ArrayList<PhoneEmail>();
		emailListGrid = new ArrayList<PhoneEmail>();
		
		String ruleIdTemp = this.getId() + "";
		String queryNameTemp = this.getQueryName();
		
		notifyRuleVO.setRuleName(queryNameTemp);
		
		// Ownership is checked before loading; for non-admins this already loads the rule once and
		// throws 630114 when another user owns it.
		checkChangeUser(this.getId());
		try {
			remoteNotifyRulePO = remoteNotifyRuleService.getRuleByID(ruleIdTemp);
		} catch(Exception e){
        	// Any loading failure is reported as LegoCheckedException with code 201, and the cause
        	// is not kept.
        	throw new LegoCheckedException(201L);
        }
		
		String sendContent = remoteNotifyRulePO.getSendContent();
		if(sendContent != null){
			// sendContent is stored as "key:label" pairs joined by commas; setVO reads only the
			// keys.
			String[] fields = sendContent.split(",");
			this.setVO(fields);
		}
		
		
		
		String emailTo = remoteNotifyRulePO.getEmailTo();
		if(emailTo != null){
			// Stored emails are joined with "===" and each one splits into address and optional
			// remark on "###".
			emailList = emailTo.split("===");
			for (String email : emailList) {
				String[] tmpStr = null;
				if(email != null && !email.equals("")){
					tmpStr = email.split("###");
					String remark = "", emailAddress = tmpStr[0]; // 获取到邮箱地址 
					// The detail page shows a masked address from AnonymousContentUtil, unlike the
					// edit page built by emailCheckFormat, which shows it in full.
					String anonymousMailAddrs = AnonymousContentUtil.getAnonymousMailContent(emailAddress);
					if(tmpStr.length > 1){                    // 如果后面由备注
						remark = tmpStr[1];
					}
					// Reverses the save-time escaping; "=k" is restored before "#k", so "a=kb#kc"
					// becomes "a=b#c".
					remark = remark.replaceAll("=k", "=");
					remark = remark.replaceAll("#k", "#");
					emailListGrid.add(new PhoneEmail(anonymousMailAddrs, remark));
				}
			}
		}
		
		
		String smsPhone = remoteNotifyRulePO.getSmsPhone();
		if(smsPhone != null){
			phoneList = smsPhone.split("===");
			for (String phone : phoneList) {
				String[] tmpStr = null;
				if(phone != null && !phone.equals("")){
					tmpStr = phone.split("###");
					String remark = "", phoneNumber = tmpStr[0];
					// Phone numbers on the detail page are masked the same way as emails.
					String anonymousPhoneNumber = AnonymousContentUtil.getAnonymousContent(phoneNumber);
					if(tmpStr.length > 1){                    // 如果后面由备注
						remark = tmpStr[1];
					}
					remark = remark.replaceAll("=k", "=");
					remark = remark.replaceAll("#k", "#");
					phoneListGrid.add(new PhoneEmail(anonymousPhoneNumber, remark));
				}
			}
		}
		
		this.fetchRequest().setAttribute("id", this.getId());
		// Paging and filter values are passed back so the page can return to the same list
		// position.
		this.fetchRequest().setAttribute("queryName", this.getQueryRuleName());
		this.fetchRequest().setAttribute("start",  this.getStart());
		this.fetchRequest().setAttribute("pageSize",  this.getPageSize());
		
		this.fetchRequest().setAttribute("alarmlocation", CustomSysConstant.getAlarmLocation());
		
		return "success";
	}
	
	/**
	 * validate exceeding the maximum number of notifyRule
	 */
	public void exceedMaxNotifyRule(){
		// Counts every rule from getAllRules, not only the current user's, against the limit of
		// 100.
		int num = this.remoteNotifyRuleService.getAllRules().size();
		if(num >=  100){ 
			String s =  this.getText("lego.err.notifications");
			// At the limit the localized message is written as the response, without throwing;
			// below it nothing is written.
			this.responseResult(s);
		}
	}
	
	/**
	 * 弹出新增页面
	 * @return
	 */
	public String popNotifyRuleForm(){
		//初始化启用/禁用单选列表
		this.generateRadioGroup();
		
		//初始化短信种类组
		this.getNoticeSegment();
		
		//初始化告警级别组
		this.generateAlarmLevelGroup();
		
		//格式化当前时间到页面
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The form is pre-filled with a window from now to exactly one calendar day later, both in
		// the "yyyy-MM-dd HH:mm:ss" format that validateTime parses.
		Date start = new Date();
		String startTimeStr = sdf.format(start);
		this.fetchRequest().setAttribute("startTimeStr", startTimeStr);
		
		//格式化一天后时间到页面
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 1); // 加一天
		Date end = calendar.getTime();   // 获取结束时间
		String endTimeStr = sdf.format(end);	
		this.fetchRequest().setAttribute("endTimeStr", endTimeStr);
		
		//选择第一个主分类树
		this.fetchRequest().setAttribute("systemMoShow", "true");
		//清空前一页选择的selectedMo
		this.fetchRequest().getSession().setAttribute("selectedMo", "");
		this.fetchRequest().setAttribute("alarmlocation", CustomSysConstant.getAlarmLocation());
		// Locale.equals also compares country and variant, so only a session locale of plain
		// English matches; any other locale, "en_US" included, picks the Chinese label and
		// language 1.
		if(Locale.ENGLISH.equals(this.fetchRequest().getSession().getAttribute(
        
				"WW_TRANS_I18N_LOCALE"))){
			langLabel = "English";
			langValue = "en";
			remoteNotifyRulePO.setLanguage(2);
		}else{
			langLabel = this.getText("lego.lab.com.lang.zh");
			langValue = "zh_CN";
			remoteNotifyRulePO.setLanguage(1);
		}
		return "success";
	}
	
	/**
	 * Segment => String
	 * @param names
	 * @return
	 */
	public String[] convertFromSegment(String[] names){
		List<String> fields = new ArrayList<String>();
		for (int i = 0; null != names && i < names.length; i++) {
			String name = names[i];
			// Each chosen label is compared case-insensitively with the localized text and stored
			// as "key:label"; example, the localized alarm level label becomes "severity:" plus
			// that label. Unmatched names are dropped and input order is kept.
			if(name.equalsIgnoreCase(getText("lego.lab.fault.alarmLevel"))){
				fields.add("severity:"+getText("lego.lab.fault.alarmLevel"));
			}else if(name.equalsIgnoreCase(getText("lego.lab.fault.saveAlarm.name"))){
				fields.add("alarmName:"+getText("lego.lab.fault.saveAlarm.name"));
			}else if(name.equalsIgnoreCase(getText("lego.dic.warningtype"))){
				fields.add("alarmType:"+getText("lego.dic.warningtype"));
			}else if(name.equalsIgnoreCase(getText("lego.lab.fault.saveAlarm.alarmSource"))){
				fields.add("source:"+getText("lego.lab.fault.saveAlarm.alarmSource"));
			}else if(name.equalsIgnoreCase(getText("lego.lab.fault.createTime"))){
				fields.add("createTime:"+getText("lego.lab.fault.createTime"));
			}else if(name.equalsIgnoreCase(getText("lego.dic.clearstatus"))){
				fields.add("clearStatus:"+getText("lego.dic.clearstatus"));
			}else if(name.equalsIgnoreCase(getText("lego.lab.com.description"))){
				fields.add("alarmDesc:"+getText("lego.lab.com.description"));
			}else if(name.equalsIgnoreCase(getText("lego.lab.fault.location"))){
				fields.add("location:"+getText("lego.lab.fault.location"));
			}
		}
		// Copies the list into an array sized to the matched count, so dropped names leave no
		// gaps.
		String temp[] = new String[fields.size()];
    	for(int i=0;i<fields.size();i++){
    		temp[i] = fields.get(i);
    	}
    	return temp;
	}

	/**
	 * String => Segment
	 * @param fields
	 * @return
	 */
	public Segment[] convertFromFields(String fields){
		List<Segment> segments = new ArrayList<Segment>();
		// Splits a stored send-content string such as "severity:X,alarmName:Y" into one Segment
		// per key, holding the current localized label.
		String field[] = fields.split(",");
		for (int i = 0; i < field.length; i++) {
			// Only the key before ':' is used, so labels stored in another language still map to
			// today's text; keys other than the seven handled here, location included, give no
			// Segment.
			String name = field[i].split(":")[0];
			if(name.equalsIgnoreCase("severity")){
				segments.add(new Segment(getText("lego.lab.fault.alarmLevel")));
			}else if(name.equalsIgnoreCase("alarmName")){
				segments.add(new Segment(getText("lego.lab.fault.saveAlarm.name")));
			}else if(name.equalsIgnoreCase("alarmType")){
				segments.add(new Segment(getText("lego.dic.warningtype")));
			}else if(name.equalsIgnoreCase("source")){
				segments.add(new Segment(getText("lego.lab.fault.saveAlarm.alarmSource")));
			}else if(name.equalsIgnoreCase("createTime")){
				segments.add(new Segment(getText("lego.lab.fault.createTime")));
			}else if(name.equalsIgnoreCase("clearStatus")){
				segments.add(new Segment(getText("lego.dic.clearstatus")));
			}else if(name.equalsIgnoreCase("alarmDesc")){
				segments.add(new Segment(getText("lego.lab.com.description")));
			}
		}
		Segment temp[] = new Segment[segments.size()];
    	for(int i=0;i<segments.size();i++){
    		temp[i] = segments.get(i);
    	}
    	return temp;
	}
	
	/**
	 * 进入修改基本信息页面
	 * 
	 * @return
	 */
	public String notifyBaseInfo() {
		String ruleIdTemp = this.getId() + "";
		
		// Non-admins who do not own the rule stop here with 630114 before anything is put on the
		// page.
		checkChangeUser(this.getId());
		remoteNotifyRulePO = remoteNotifyRuleService.getRuleByID(ruleIdTemp);
		
		String sendContent = remoteNotifyRulePO.getSendContent();
		if(sendContent != null){
			String[] fields = sendContent.split(",");
			this.setVO(fields);
		}
		
		// Unlike the detail view, these fill the grids with the full unmasked address and number
		// so they can be edited and saved back.
		this.emailCheckFormat();
		
		this.phoneCheckFormat();
		
		this.generateRadioGroup();
		// 设置修改授权
		boolean useStatusDisable = this.isAuthority("lego.event.notify.start");

		this.fetchRequest().setAttribute("useStatusDisable", useStatusDisable);
		this.fetchRequest().setAttribute("alarmlocation",
				CustomSysConstant.getAlarmLocation());
		this.fetchRequest().setAttribute("language", this.getLanguage());

		return "success";
	}
	
	private void emailCheckFormat(){
		// 邮箱列表
		String emails = remoteNotifyRulePO.getEmailTo();
		if (emails != null && !emails.equals("")) {
			emailList = emails.split("===");
			for (String email : emailList) {
				String[] emailArray = null;
				// The condition comes down to email being non-null and non-empty.
				if ((email == null || !email.equals("")) && null != email) {
					emailArray = email.split("###");
					String remark = "";
					if (emailArray.length > 1) { // 如果后面有备注
						remark = emailArray[1];
					}
					remark = remark.replaceAll("=k", "=");
					remark = remark.replaceAll("#k", "#");
					// The address is the part before the first "###"; the remark is unescaped as
					// in notifyRuleDetail.
					emailListGrid.add(new PhoneEmail(emailArray[0], remark));
				}
			}
		}
		// "none" is sent when at least one address exists and "" when the grid is empty, for the
		// page to pick its layout.
		if (!emailListGrid.isEmpty()) {
			this.fetchRequest().setAttribute("emailListGridSize", "none");
		} else {
			this.fetchRequest().setAttribute("emailListGridSize", "");
		}
	}
	
	private void phoneCheckFormat(){
		String phones = remoteNotifyRulePO.getSmsPhone();
		if (phones != null && !phones.equals("")) {
			phoneList = phones.split("===");
			for (String phone : phoneList) {
				String[] phoneArray = null;
				// Same non-null, non-empty test as in emailCheckFormat.
				if ((phone == null || !phone.equals("")) && null != phone) {
					phoneArray = phone.split("###");
					String remark = "";
					if (phoneArray.length > 1) {
						remark = phoneArray[1];
					}
					remark = remark.replaceAll("=k", "=");
					remark = remark.replaceAll("#k", "#");
					this.phoneListGrid.add(new PhoneEmail(phoneArray[0], remark));
				}
			}
		}
		// Mirrors emailListGridSize: "none" when numbers exist and "" when the grid is empty.
		if (!this.phoneListGrid.isEmpty()) {
			this.fetchRequest().setAttribute("phoneListGridSize", "none");
		} else {
			this.fetchRequest().setAttribute("phoneListGridSize", "");
		}
	}
	
	private void checkChangeUser(long ruleId){
		User currentUser = (User) this.getSession().getAttribute("currentUser");
        // Admins skip the check and may change any rule.
        if("true".equals(currentUser.getIsAdmin())){
        	return ;
        }
        
        RemoteNotifyRule rule = remoteNotifyRuleService.getRuleByID(String.valueOf(ruleId));
        // A missing rule gets the same 630114 code as a rule owned by someone else.
        if(null == rule){
        	throw new LegoCheckedException(630114L);
        }
        
        // 如果用户名称为空，则不校验
        if(StringUtils.isNotEmpty(rule.getUserName()) && !currentUser.getUserName().equals(rule.getUserName())){
        	throw new LegoCheckedException(630114L);
        }
        
	}
	
	
	/**
	 * modifyNotifyBaseInfo
	 */
	public void modifyNotifyBaseInfo() {
		// 日志参数
		String ruleNameTemp = "";
		// Read before the try so the failure log can name the rule even when the check fails.
		ruleNameTemp = this.getRuleName();
		try{
			// The ownership check sits inside the try, so a refusal is logged as a failed change.
			checkChangeUser(remoteNotifyRulePO.getId());
			remoteNotifyRuleService.modifyNotifyBaseInfo(String.valueOf(remoteNotifyRulePO.getId()),
					remoteNotifyRulePO.isIsUseEnable(), remoteNotifyRulePO.getStartTimeStr(), remoteNotifyRulePO.getEndTimeStr(), remoteNotifyRulePO.getDescription(), 
							remoteNotifyRulePO.getLanguage(), this.setSendContent(this.notifyRuleVO));
			
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault",true,null,"lego.lab.fault.log.notify.modifybaserule",ruleNameTemp,SysoplogLevel.normal.getValue(),true,null);
			
		}catch(LegoCheckedException ex){
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault",true,null,"lego.lab.fault.log.notify.modifybaserule",ruleNameTemp,SysoplogLevel.normal.getValue(),false, ex);
			throw ex;
		}catch(RuntimeException ex){
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault",true,null,"lego.lab.fault.log.notify.modifybaserule",ruleNameTemp,SysoplogLevel.normal.getValue(),false, ex);
			throw new LegoUncheckedException(ex);
		}catch (Exception ex) {
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault",true,null,"lego.lab.fault.log.notify.modifybaserule",ruleNameTemp,SysoplogLevel.normal.getValue(),false, ex);
	        throw new LegoUncheckedException(ex);
		}
	}
	
	/**
	 * modifyNotifyObj
	 */
	public void modifyNotifyObj() {
		// 对号码备注中的'='和'#'进行转义
		if (phoneList.length > 0) {
			for (int i = 0; i < phoneList.length; i++) {
				String phone = phoneList[i];
				if (!"".endsWith(phone)) {
					int index = phone.indexOf("###");
					String tel = phone.substring(0, index);
					String remark = phone.substring(index + 3);
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					phoneList[i] = tel + "###" + remark;
				}
			}
		}
		// 对邮箱备注中的'='和'#'进行转义
		if (emailList.length > 0) {
			for (int i = 0; i < emailList.length; i++) {
				String email = emailList[i];
				if (!"".endsWith(email)) {
					int index = email.indexOf("###");
					String ml = email.substring(0, index);
					String remark = email.substring(index + 3);
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					emailList[i] = ml + "###" + remark;
				}
			}
		}
		
		// Runs outside the try, so a refusal here throws without writing a failed-change log.
		checkChangeUser(remoteNotifyRulePO.getId());
		
		try {
			// Sends the SMS mode and both escaped lists to replace the rule's contacts in a single
			// call.
			remoteNotifyRuleService.modifyNotifyObj(String.valueOf(remoteNotifyRulePO.getId()),remoteNotifyRulePO.getSmsMode(), phoneList, emailList);
			String ruleNameTemp = remoteNotifyRulePO.getRuleName();
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault",true,null,"lego.lab.fault.log.notify.modifyobject",ruleNameTemp,SysoplogLevel.normal.getValue(),true,null);

		} catch (LegoCheckedException ex) {
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault", true, null,"lego.lab.fault.log.notify.modifyobject", remoteNotifyRulePO.getRuleName(),SysoplogLevel.normal.getValue(), false, ex);
			throw ex;
		} catch(RuntimeException ex){
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault", true, null,"lego.lab.fault.log.notify.modifyobject", remoteNotifyRulePO.getRuleName(),SysoplogLevel.normal.getValue(), false, ex);
			throw new LegoUncheckedException(ex);
		}catch (Exception ex) {
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault", true, null,"lego.lab.fault.log.notify.modifyobject", remoteNotifyRulePO.getRuleName(),SysoplogLevel.normal.getValue(), false, ex);
	        throw new LegoUncheckedException(ex);
		}

	}
	
	/**
	 * createRule
	 */
	public void createRule() {
		//验证网元权限
		checkDeviceList(deviceList);

		// Builds the rule as addNotifyRuleBase does, but inlines the escaping and leaves
		// alarmTypeList as bound, without the ".alarm.name" suffix.
		RemoteNotifyRule remoteNotifyRule = new RemoteNotifyRule();
		remoteNotifyRule.setLanguage(remoteNotifyRulePO.getLanguage());
		remoteNotifyRule.setRuleName(remoteNotifyRulePO.getRuleName());
		remoteNotifyRule.setIsClearEnable(true);
		remoteNotifyRule.setIsUseEnable(remoteNotifyRulePO.isIsUseEnable());
		remoteNotifyRule.setStartTimeStr(remoteNotifyRulePO.getStartTimeStr());
		remoteNotifyRule.setEndTimeStr(remoteNotifyRulePO.getEndTimeStr());
		remoteNotifyRule.setSmsMode(remoteNotifyRulePO.getSmsMode());
		remoteNotifyRule.setDescription(remoteNotifyRulePO.getDescription());
		
		// 对号码备注中的'='和'#'进行转义
		if (null != phoneList && phoneList.length > 0) {
			for (int i = 0; i < phoneList.length; i++) {
				String phone = phoneList[i];
				if (!"".endsWith(phone)) {
					int index = phone.indexOf("###");
					String tel = phone.substring(0, index);
					String remark = phone.substring(index + 3);
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					phoneList[i] = tel + "###" + remark;
				}
			}
		}
		// 对邮箱备注中的'='和'#'进行转义
			if (null != emailList && emailList.length > 0) {
			for (int i = 0; i < emailList.length; i++) {
				String email = emailList[i];
				if (!"".endsWith(email)) {
					int index = email.indexOf("###");
					String ml = email.substring(0, index);
					String remark = email.substring(index + 3);
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					emailList[i] = ml + "###" + remark;
				}
			}
		}
		
		try{
			User currentUser = (User) this.getSession().getAttribute("currentUser");
			remoteNotifyRule.setUserName(currentUser.getUserName());
			remoteNotifyRuleService.addRule(remoteNotifyRule, this.emailList, this.phoneList, convertFromSegment(this.selectiveField),
					this.deviceList, this.alarmTypeList);
		}catch (LegoCheckedException e) {
			if (e.getErrorCode() == 1556L) { 
		           super.responseResult("exist");
			}else if(e.getErrorCode() == 1538L){
		           super.responseResult("format");
			}else if(e.getErrorCode() == 1565L){
		           super.responseResult("time");
			}else if(e.getErrorCode() == 101L){
		           super.responseResult("database");
			}                                                                 
		    throw e;
		} catch (Exception e) {
			super.responseResult("error");
		}
		
		// Written whenever no LegoCheckedException escaped, including after the "error" response
		// above.
		this.getOperateLog().normal("lego.lab.fault.log.notify.addrule", "lego.dic.module.fault", remoteNotifyRulePO.getRuleName());

	}
	
	/**
	 * popNotifyRes
	 * 
	 * @return
	 */
	public String popNotifyRes() {
		String idTemp = this.getRuleId() + "";

		
		checkChangeUser(this.getRuleId());
		
		// -1 for admins; otherwise the user's id, which the service receives with the query.
		long userId = getUserId();
		// Start and page size of -1, with an empty name filter, request the rule's resource items
		// for building the selection string.
		Paging paging = remoteNotifyRuleService.queryResourceItem(idTemp, "", -1, -1, "moName", true, userId);
		
		List<NotifyResItem> list = paging.getData();
		StringBuilder moIds = new StringBuilder();
		// Builds ",a,b," with a comma before and after each alarm source, so every id appears as
		// ",id," and can be found by plain substring search.
		moIds.append(",");
		for (NotifyResItem item : list) {
			moIds.append(item.getAlarmSource());
			moIds.append(",");
		}

		// Loads the rule a second time just to show its name on the page.
		this.setQueryName(this.remoteNotifyRuleService.getRuleByID(idTemp).getRuleName());
		this.fetchRequest().setAttribute("ruleId", this.getRuleId());
		this.fetchRequest().setAttribute("moMainType", this.getMoMainType());
		this.fetchRequest().setAttribute("moSubType", this.getMoSubType());
		this.fetchRequest().setAttribute("editType", this.getEditType());
		this.fetchRequest().getSession().setAttribute("selectedMo",
				moIds.toString());

		return "success";
	}

	
	/**
	 * addResource
	 */
	public void addResource() {
		//日志参数
		String queryNameTemp = "";
		try{
			String idTemp = this.getRuleId() + "";

			// Ownership and device checks both run before addResource, so a refusal leaves the
			// rule unchanged.
			checkChangeUser(this.getRuleId());
			
			//验证网元权限
			checkDeviceList(deviceList);
			
			//写日志需要的参数
			queryNameTemp = this.getQueryName();
			this.remoteNotifyRuleService.addResource(idTemp,deviceList);
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault",true,null,"lego.lab.com.resource.add",queryNameTemp,SysoplogLevel.normal.getValue(),true,null);

		}catch(LegoCheckedException ex){
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault",true, null, "lego.lab.com.resource.add", this.getQueryName(),SysoplogLevel.normal.getValue(), false, ex);
			throw ex;
		}catch(RuntimeException ex){
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault",true, null, "lego.lab.com.resource.add",this.getQueryName(),SysoplogLevel.normal.getValue(), false, ex);
			throw new LegoUncheckedException(ex);
		}catch (Exception ex) {
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault",true, null, "lego.lab.com.resource.add",this.getQueryName(),SysoplogLevel.normal.getValue(), false, ex);
	        throw new LegoUncheckedException(ex);
		}
	}
	
	
	/**
	 * popNotifyAlarm
	 * 
	 * @return
	 */
	public String popNotifyAlarm() {
		String idTemp = this.getRuleId() + "";

		
		checkChangeUser(this.getRuleId());
		
		Paging paging = remoteNotifyRuleService.queryAlarmItem(idTemp, "", -1, -1, "alarmName", true);
		List<NotifyAlarmItem> list = paging.getData();
		StringBuilder moIds = new StringBuilder();
		moIds.append(",");
		// Each selected alarm is written as ",id_level,"; example, alarm 101 at level 4 gives
		// ",101_4,".
		for (NotifyAlarmItem item : list) {
			moIds.append(item.getAlarmId());
			moIds.append("_");
			moIds.append(item.getAlarmLevel());
			moIds.append(",");
		}
		this.setQueryName(this.remoteNotifyRuleService.getRuleByID(idTemp).getRuleName());
		this.fetchRequest().setAttribute("ruleId", this.getRuleId() + "");
		this.fetchRequest().setAttribute("moMainType", this.getMoMainType());
		this.fetchRequest().setAttribute("moSubType", this.getMoSubType());
		this.fetchRequest().setAttribute("editType", this.getEditType());
		this.fetchRequest().getSession().setAttribute("selectedMo",
				moIds.toString());
		
		// Fills checkboxList with the four alarm levels for the selection page.
		generateAlarmLevelGroup();
		this.fetchRequest().setAttribute("typeString", this.getEditType());
		return "success";
	}
	
	
	/**
	 * addAlarm
	 */
	public void addAlarm() {
		String idTemp = this.getRuleId() + "";

		
		checkChangeUser(this.getRuleId());
		
		String queryNameTemp = "";
		queryNameTemp = this.getQueryName();
		// The log entry is written before the alarms are added, so it is recorded even when
		// addAlarm later fails.
		this.getOperateLog().normal("lego.ver.notifyrule.amend", "lego.dic.module.fault",queryNameTemp,true,"lego.lab.com.alarm.addType",null);

		// Adds the same ".alarm.name" suffix as addNotifyRuleBase so the logs mark these targets
		// as local.
		for (int i = 0; i < alarmTypeList.length; i++) {
			// 增加告警ID
			String[] alarmInfo = alarmTypeList[i].split("###");
			alarmTypeList[i] = (alarmTypeList[i] +"###" + alarmInfo[1]+".alarm.name");
		}
		
		remoteNotifyRuleService.addAlarm(idTemp, alarmTypeList);
	}

	
	/**
	 * deleteResource
	 */
	public void deleteResource() {
		try{

			// The rule is found by the name in queryName, not by id, and a missing rule gives
			// 630114.
			RemoteNotifyRule rule = remoteNotifyRuleService.getRuleByName(this.getQueryName());
			if(null == rule){
				throw new LegoCheckedException(630114L);
			}
			checkChangeUser(rule.getId());			

			if (null != paramsContainer && paramsContainer.length > 0) {
				List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();
				int size = paramsContainer.length;
				//写日志需要的参数
				String queryNameTemp = this.getQueryName();

				for (int i = 0; i < size; i++) {
					BatchOperation tempBatch = new BatchOperation();
					tempBatch.setTargetId(paramsContainer[i]);
					// boxStr must have at least as many entries as paramsContainer; a shorter
					// array throws ArrayIndexOutOfBoundsException and is logged as a failure.
					tempBatch.setTargetName(boxStr[i]);
					bathOprLst.add(tempBatch);
				}

				batchOperationResult = remoteNotifyRuleService.deleteResourceItem(bathOprLst);
				// Refreshes the service's rule map after the deletion.
				remoteNotifyRuleService.refreshNotifyRuleMap();
				if (this.batchOperationResult != null)
					this.bathResult(this.batchOperationResult);

			    /*****start:添加操作日志******/
				this.writeDelResOptLog(queryNameTemp);
			}
		}catch(LegoCheckedException ex){
			this.systemOpeLog("lego.ver.notifyrule.amend","lego.dic.module.fault",true, null, null,this.getQueryName(),SysoplogLevel.warning.getValue(), false, ex);
			throw ex;
		}catch(RuntimeException ex){
			this.systemOpeLog("lego.ver.notifyrule.amend","lego.dic.module.fault",true, null, null,this.getQueryName(),SysoplogLevel.warning.getValue(), false, ex);
			throw new LegoUncheckedException(ex);
		}catch (Exception ex) {
			this.systemOpeLog("lego.ver.notifyrule.amend","lego.dic.module.fault",true, null, null,this.getQueryName() ,SysoplogLevel.warning.getValue(), false, ex);
	        throw new LegoUncheckedException(ex);
		}
		
	
	}
	
	   
    /**
     * 写删除网元资源操作日志
     * @param queryNameTemp  告警规则名
     */
    private void writeDelResOptLog(String queryNameTemp){
        SysOptLog oOptLog = new SysOptLog();
        User currentUser = (User) this.fetchRequest().getSession()
                .getAttribute("currentUser");
        Date date = new Date();
        // When any item failed, the log names the first failing target and is marked failed;
        // otherwise it is marked successful with the general deletion text.
        if(this.batchOperationResult.getFailCount() > 0){
        	for (BatchOperation alarm : this.batchOperationResult.getResult()) {
                if(alarm.getErrorCode() != 0 ){
                    oOptLog.setDetailPara(new String[]{alarm.getTargetName()});
                    oOptLog.setResult(0);
                    oOptLog.setDetail("lego.err.fault.delresourceFail");
                	break;
                }
            }

        }else{
            oOptLog.setResult(1);
            oOptLog.setDetail("lego.err.fault.delresource");
        }
        oOptLog.setDate(date);
        oOptLog.setTarget(queryNameTemp);
        // Level 2 is fixed for this entry, unlike bathWriteLog, which takes its level from the
        // template.
        oOptLog.setLevel(2);
        oOptLog.setOperator(currentUser.getUserName());
        oOptLog.setModule("lego.dic.module.fault");
        oOptLog.setOperation("lego.ver.notifyrule.amend");
        oOptLog.setTerminalIp(currentUser.getIpAdr());
        oOptLog.setTargetLocal(true);

        // Written directly through the sysLogService lookup rather than through systemOpeLog.
        ISysOptLog sysLogService = (ISysOptLog) ServiceContext.getInstance()
                .getService("sysLogService", ISysOptLog.class);
        sysLogService.writeOptLog(oOptLog);
        
    }
	
	/**
	 * deleteAlarm
	 */
	public void deleteAlarm() {
		try{
			// Same lookup and ownership check as deleteResource, with items taken as alarm ids.
			RemoteNotifyRule rule = remoteNotifyRuleService.getRuleByName(this.getQueryName());
			if(null == rule){
				throw new LegoCheckedException(630114L);
			}
			checkChangeUser(rule.getId());

			if (null != paramsContainer && paramsContainer.length > 0) {
				List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();
				int size = paramsContainer.length;
				// 写日志需要的参数
				String queryNameTemp = this.getQueryName();
				
				for (int i = 0; i < size; i++) {
					BatchOperation tempBatch = new BatchOperation();
					tempBatch.setTargetId(paramsContainer[i]);
					tempBatch.setTargetName(boxStr[i]);
					bathOprLst.add(tempBatch);
				}

				// The deletion is followed by a map refresh and per-item results, as for
				// resources.
				batchOperationResult = remoteNotifyRuleService.deleteAlarmItem(bathOprLst);
				remoteNotifyRuleService.refreshNotifyRuleMap();
				if (this.batchOperationResult != null)
					this.bathResult(this.batchOperationResult);

				this.writeDelAlarmOptLog(queryNameTemp);
			}
		}catch(LegoCheckedException ex){
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault",true, null, "lego.lab.com.alarm.deleteTypeFail",this.getQueryName(),SysoplogLevel.warning.getValue(), false, ex);
			throw ex;
		}catch(RuntimeException ex){
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault",true, null, "lego.lab.com.alarm.deleteTypeFail",this.getQueryName(),SysoplogLevel.warning.getValue(), false, ex);
			throw new LegoUncheckedException(ex);
		}catch (Exception ex) {
			this.systemOpeLog("lego.ver.notifyrule.amend", "lego.dic.module.fault",true, null, "lego.lab.com.alarm.deleteTypeFail",this.getQueryName() ,SysoplogLevel.warning.getValue(), false, ex);
	        throw new LegoUncheckedException(ex);
		}
			
		
	}
	
	/**
     * 写删除告警类型操作日志
     * @param queryNameTemp  告警规则名
     */
    private void writeDelAlarmOptLog(String queryNameTemp){
        SysOptLog oOptLog = new SysOptLog();
        User currentUser = (User) this.fetchRequest().getSession()
                .getAttribute("currentUser");
        Date date = new Date();
        // When any item failed, the first failing alarm's target name goes into the detail and the
        // entry is marked failed.
        if(this.batchOperationResult.getFailCount() > 0){
        	for (BatchOperation alarm : this.batchOperationResult.getResult()) {
                if(alarm.getErrorCode() != 0 ){
                    oOptLog.setDetailPara(new String[]{alarm.getTargetName()});
                    oOptLog.setDetail("lego.lab.com.alarm.deleteTypeFail");
                    oOptLog.setResult(0);
                	break;
                }
            }

        }else{
            oOptLog.setResult(1);
            oOptLog.setDetail("lego.lab.com.alarm.deleteType");
        }
        oOptLog.setDate(date);
        oOptLog.setTarget(queryNameTemp);
        oOptLog.setLevel(2);
        oOptLog.setOperator(currentUser.getUserName());
        oOptLog.setModule("lego.dic.module.fault");
        oOptLog.setOperation("lego.ver.notifyrule.amend");
        oOptLog.setTerminalIp(currentUser.getIpAdr());
        oOptLog.setTargetLocal(true);

        ISysOptLog sysLogService = (ISysOptLog) ServiceContext.getInstance()
                .getService("sysLogService", ISysOptLog.class);
        sysLogService.writeOptLog(oOptLog);
        
    }
	
	/**
	 * queryResource
	 *  根据条件和告警规则ID进行查询
	 * @return
	 */
	public String queryResource() {

		// Resources sort by name, descending, unless the request names a field, which is passed to
		// the service as given.
		String orderByField = "moName";
		boolean orderByAscend = false;
		if (sortType != null
				&& sortType.equalsIgnoreCase("asc"))
			orderByAscend = true;
		if (sortField != null)
			orderByField = sortField;

		String ruleIdTemp = String.valueOf(this.getId());
		this.fetchRequest().setAttribute("id", ruleIdTemp);
		String name = notifyRuleVO.getResName();
		
		// ruleIdTemp comes from an int, so this check never ends the method early.
		if(ruleIdTemp.equals(""))
				return "success";
		
		long userId = getUserId();
		Paging paging = remoteNotifyRuleService.queryResourceItem(ruleIdTemp, name, this.start,
				this.pageSize, orderByField, orderByAscend, userId);
		this.total = paging.getCount();
		this.resourceList = (List<NotifyResItem>) paging.getData();
		// Puts the resource filter back into the VO's alarm name field for the page.
		notifyRuleVO.setAlarmName(name);

		return "success";
	}
	
	
	private long getUserId() {
		long userId = -1L;
		User user =this.getCurrentUser();
		// Any value other than "true", ignoring case, counts as non-admin and gives the real user
		// id.
		if(!"true".equalsIgnoreCase(user.getIsAdmin())) {
			userId = user.getUserID();
		}
		return userId;
	}

	/**
	 * queryAlarm
	 * 根据条件和告警规则ID进行查询
	 * 
	 * @return
	 */
	public String queryAlarm() {

		String orderByField = "alarmLevel";
		// The order starts ascending and the "asc" check only sets true again, so alarms always
		// come back ascending.
		boolean orderByAscend = true;
		if (sortType != null
				&& sortType.equalsIgnoreCase("asc"))
			orderByAscend = true;
		if (sortField != null)
			orderByField = sortField;

		String ruleIdTemp = this.getId() + "";
		String levelTemp = this.getLevel() + "";
		if(ruleIdTemp.equals(""))
			return "success";

		// Unlike queryResource, this query first checks ownership of the rule.
		checkChangeUser(this.getId());
		
		// The level filter is passed as text; its default of 0 is sent as "0".
		Paging paging = remoteNotifyRuleService.queryAlarmItem(ruleIdTemp, levelTemp,
				this.start, this.pageSize, orderByField, orderByAscend);
		this.total = paging.getCount();
		this.alarmList = (List<NotifyAlarmItem>) paging.getData();

		return "success";
	}

	private void setVO(String[] fields){
		for (int i = 0; i < fields.length; i++) {
			String[] fieldValue = fields[i].split(":");
			// "entity" and "alarmId" only set flags; the other eight keys also add a localized
			// TemplatePair numbered 1 to 8 in the order of this chain.
			if(fieldValue[0].equalsIgnoreCase("entity")){
				notifyRuleVO.setIsEntity(true);
			}else if(fieldValue[0].equalsIgnoreCase("alarmId")){
				notifyRuleVO.setIsId(true);
			}else if(fieldValue[0].equalsIgnoreCase("severity")){
				notifyRuleVO.setIsLevel(true);
				// Appends to sendContentList without clearing it, so calling setVO twice on one
				// action lists items twice.
				sendContentList.add(new TemplatePair(this.getText("lego.lab.fault.alarmLevel"), 1L));
			}else if(fieldValue[0].equalsIgnoreCase("alarmName")){
				notifyRuleVO.setIsName(true);
				sendContentList.add(new TemplatePair(this.getText("lego.lab.fault.saveAlarm.name"), 2L));
			}else if(fieldValue[0].equalsIgnoreCase("alarmType")){
				notifyRuleVO.setIsWaningType(true);
				sendContentList.add(new TemplatePair(this.getText("lego.dic.warningtype"), 3L));
			}else if(fieldValue[0].equalsIgnoreCase("source")){
				notifyRuleVO.setIsSource(true);
				sendContentList.add(new TemplatePair(this.getText("lego.lab.fault.saveAlarm.alarmSource"), 4L));
			}else if(fieldValue[0].equalsIgnoreCase("createTime")){
				notifyRuleVO.setIsCreateTime(true);
				sendContentList.add(new TemplatePair(this.getText("lego.lab.fault.createTime"), 5L));
			}else if(fieldValue[0].equalsIgnoreCase("clearStatus")){
				notifyRuleVO.setIsClrStatus(true);
				sendContentList.add(new TemplatePair(this.getText("lego.dic.clearstatus"), 6L));
			}else if(fieldValue[0].equalsIgnoreCase("alarmDesc")){
				notifyRuleVO.setIsDescription(true);
				sendContentList.add(new TemplatePair(this.getText("lego.lab.com.description"), 7L));
			}else if(fieldValue[0].equalsIgnoreCase("location")){
				notifyRuleVO.setIsLocation(true);
				sendContentList.add(new TemplatePair(this.getText("lego.lab.fault.location"), 8L));
			}
		}
	}
	
	/**
	 * 设置用户选中的短信内容项
	 * @param notifyRuleVo
	 * @return String
	 */
	private String setSendContent(NotifyRuleVO notifyRuleVo) {
		StringBuilder sendContent = new StringBuilder();
		// Fixed order of severity, name, type, source, create time, clear status, description and
		// location; example, level and name set gives "severity:X,alarmName:Y".
		if(notifyRuleVo.getIsLevel()){
			
			sendContent.append("severity:"+getText("lego.lab.fault.alarmLevel"));
			sendContent.append(",");
		}
		if(notifyRuleVo.getIsName()){
			sendContent.append("alarmName:"+getText("lego.lab.fault.saveAlarm.name"));
			sendContent.append(",");
		}
		if(notifyRuleVo.getIsWaningType()){
			sendContent.append("alarmType:"+getText("lego.dic.warningtype"));
			sendContent.append(",");
		}
		if(notifyRuleVo.getIsSource()){
			sendContent.append("source:"+getText("lego.lab.fault.saveAlarm.alarmSource"));
			sendContent.append(",");
		}
		if(notifyRuleVo.getIsCreateTime()){
			sendContent.append("createTime:"+getText("lego.lab.fault.createTime"));
			sendContent.append(",");
		}
		if(notifyRuleVo.getIsClrStatus()){
			sendContent.append("clearStatus:"+getText("lego.dic.clearstatus"));
			sendContent.append(",");
		}
		if(notifyRuleVo.getIsDescription()){
			sendContent.append("alarmDesc:"+getText("lego.lab.com.description"));
			sendContent.append(",");
		}
		if(notifyRuleVo.getIsLocation()){
			sendContent.append("location:"+getText("lego.lab.fault.location"));
			sendContent.append(",");
		}
		String content = sendContent.toString();
		// Cuts the trailing comma; with no flags set the result is the empty string.
		if(!content.equals("")){
			return content.substring(0, content.length()-1);
		}
		return sendContent.toString();
	}
	
	/**
     * 启用、停止、删除告警设置
     * 
     * @param isDelete
     * @param useStatus
     */
    private void setUseStatus(boolean isDelete, boolean useStatus) {
        List<BatchOperation> bathOprList = new ArrayList<BatchOperation>();
        // An empty or null selection changes nothing and leaves batchOperationResult as it was.
        if (null != this.paramsContainer && this.paramsContainer.length > 0) {
            int length = this.paramsContainer.length;
            for (int i = 0; i < length; i++) {
                BatchOperation tempBatch = new BatchOperation();
                tempBatch.setTargetId(paramsContainer[i]);
                //需要判断是否是修改规则授权人之外的账户
                checkChangeUser(paramsContainer[i]);
                
                tempBatch.setTargetName(boxStr[i]);
                bathOprList.add(tempBatch);
            }
            // Delete or status change goes to the service in one call, and bathResult receives its
            // per-item results.
            if (isDelete) {
                batchOperationResult = this.remoteNotifyRuleService
                        .deleteRules(bathOprList);
            } else {
                batchOperationResult = this.remoteNotifyRuleService
                        .setSwitchStatus(useStatus, bathOprList);
            }
            if(this.batchOperationResult != null)
            	this.bathResult(this.batchOperationResult);
        }
    }
    

	
	/**
	 * 获取可选短信种类
	 */
	private void getNoticeSegment(){
		optionalField.add(new Segment(getText("lego.lab.fault.alarmLevel")));
		optionalField.add(new Segment(getText("lego.lab.fault.saveAlarm.name")));
		optionalField.add(new Segment(getText("lego.dic.warningtype")));
		optionalField.add(new Segment(getText("lego.lab.fault.saveAlarm.alarmSource")));
		optionalField.add(new Segment(getText("lego.lab.fault.createTime")));
		optionalField.add(new Segment(getText("lego.dic.clearstatus")));
		optionalField.add(new Segment(getText("lego.lab.com.description")));
		optionalField.add(new Segment(getText("lego.lab.fault.location")));
	}
	
	/**
	 * 初始化启用/禁用单选列表
	 */
	public void generateRadioGroup() {
		radioGroupList.add(new LangPair(getText("lego.lab.com.enable"), "true"));
		radioGroupList.add(new LangPair(getText("lego.lab.com.disable"), "false"));
	}
	

	/** 短信下发通道选择 **/
	public void generateSmsModeGroup(){
		int flag = spTypeService.getSpType();
		// Any non-zero provider type offers the single SMS channel and shows the send-method
		// control; zero hides it.
		if(flag != 0){
			sendTypeGroupList.add(new TemplatePair(getText("lego.lab.fault.notify.unicom.sp"), 1L));
			displaySendMethod = true;
		}else{
			displaySendMethod = false;
		}
		
	}

	/**
	 * 初始化告警级别列表
	 */
	public String generateAlarmLevelGroup() {
		// Levels are listed from critical down to warning, with values 4, 3, 2 and 1.
		checkboxList.add(new TemplatePair(getText("lego.lab.fault.alarmLevel.critical"), 4L));
		checkboxList.add(new TemplatePair(getText("lego.lab.fault.alarmLevel.major"), 3L));
		checkboxList.add(new TemplatePair(getText("lego.lab.fault.alarmLevel.minor"), 2L));
		checkboxList.add(new TemplatePair(getText("lego.lab.fault.alarmLevel.warning"), 1L));

		return "success";

	}

    /**
	 * 编写操作日志
	 * 
	 * @param currentUser
	 *            当前用户对象
	 * @param lst
	 *            BatchOperation列表
	 * @param sylOpt
	 *            SysOptLog对象
	 */
	private void bathWriteLog(User currentUser, List<BatchOperation> lst,
			SysOptLog sylOpt) {
		sylOpt.setTerminalIp(currentUser.getIpAdr());
		sylOpt.setOperator(currentUser.getUserName());
		// Each batch item gets its own entry built from the template, so operator, IP, module and
		// level stay the same while target, result and detail change.
		for (BatchOperation batOpe : lst) {
			// CR and LF in parameters are replaced with spaces, in place, before they reach the
			// log.
			batOpe.setDetailParam(getcleanedMessage(batOpe.getDetailParam()));
			batOpe.setTargetNameParam(getcleanedMessage(batOpe.getTargetNameParam()));
			SysOptLog sysLog = this.getSysOptLog(sylOpt);
			// The name is NFKC-normalized only for this suffix test; the raw name is still stored
			// as the target.
			String normalizeTargetName = batOpe.getTargetName() == null ? "" : Normalizer.normalize(batOpe.getTargetName(), Normalizer.Form.NFKC);
			if( normalizeTargetName.endsWith(".alarm.name"))
				sysLog.setTargetLocal(true);
			sysLog.setTarget(batOpe.getTargetName());
			String[] targetNameParam = batOpe.getTargetNameParam();
			if (null != targetNameParam && targetNameParam.length > 0) {
				sysLog.setTargetPara(batOpe.getTargetNameParam());
			}
			// Error code 0 means success, and its optional detail is kept; any other code gives
			// the detail key "lego.err." plus the code, for example "lego.err.1556".
			if (batOpe.getErrorCode() == 0) {
				sysLog.setResult(1);
				String optDetail = batOpe.getOptDetail();
				if (optDetail != null && !optDetail.trim().equals("")) {
					sysLog.setDetail(optDetail);
					String[] optDetailParam = batOpe.getDetailParam();
					if (null != optDetailParam && optDetailParam.length > 0) {
						sysLog.setDetailPara(optDetailParam);
					}
				}
			} else {
				sysLog.setResult(0);
				sysLog.setDetail("lego.err."+batOpe.getErrorCode());
                String[] optDetailParam = batOpe.getDetailParam();
                if(null != optDetailParam && optDetailParam.length > 0){
                    sysLog.setDetailPara(optDetailParam);
                }	
			}
			
			// A blank detail, or one containing any of these three markers, is cleared in the
			// final else.
			if (null != sysLog.getDetail() && !sysLog.getDetail().trim().equals("") 	
			        && sysLog.getDetail().indexOf("For input string:") == -1 
				    && sysLog.getDetail().indexOf("lego.err.expecting") == -1 
				    && sysLog.getDetail().indexOf("com.hs.lego.core.system.syslog") == -1){	
				
				
				// Details containing parser or index-error text are cleared, so the entry goes out
				// without a detail.
				if(sysLog.getDetail().indexOf("lego.err.unexpected end of subtree") != -1 
				    || sysLog.getDetail().indexOf("lego.err.unexpected char:") != -1 
				    || sysLog.getDetail().indexOf("String index out of range:") != -1 
				    || sysLog.getDetail().indexOf("lego.err.unexpected") != -1){
					sysLog.setDetail(null);	

				}				
				// 过滤掉事务回滚和snmp设置时的部分出错信息
				else if(sysLog.getDetail().indexOf("null") != -1 
					    || sysLog.getDetail().indexOf("alert") != -1 
						|| sysLog.getDetail().indexOf("lego.err.null") != -1 
						|| sysLog.getDetail().indexOf("com.hs.lego.cbb.nms") != -1
						|| sysLog.getDetail().indexOf("Could not execute JDBC batch update")!= -1){	
					sysLog.setDetail(null);	
				}
			} else{
				
				sysLog.setDetail(null);	
			}
			// Written once per batch item, after the detail has been filtered.
			SysOptLogAnalysisUtil.getSysOptLog().writeOptLog(sysLog);			
		}

	}
	
	private SysOptLog getSysOptLog(SysOptLog sylOpt) {
		// Copies only the shared header fields; target, detail and parameters start empty and are
		// set per item by bathWriteLog.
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
	 * Replace CR and LF with spaces.
	 * @param message
	 * @return String[]
	 */
	private static String[] getcleanedMessage(String[] message) {
		if (message != null) {
			// Changes the given array in place and returns the same reference; a null array is
			// returned as is.
			for(int i=0;i <message.length;i++){
				message[i] = message[i].replace('\n', ' ').replace('\r', ' ');
			}
		}
		return message;
	}
	
	private User getCurrentUser() {
		User currentUser = (User) this.fetchRequest().getSession().getAttribute("currentUser");
		return currentUser;
	}

	public RemoteNotifyRule getRemoteNotifyRulePO() {
		return remoteNotifyRulePO;
	}

	public void setRemoteNotifyRulePO(RemoteNotifyRule remoteNotifyRulePO) {
		this.remoteNotifyRulePO = remoteNotifyRulePO;
	}

	public NotifyRuleVO getNotifyRuleVO() {
		return notifyRuleVO;
	}

	public void setNotifyRuleVO(NotifyRuleVO notifyRuleVO) {
		this.notifyRuleVO = notifyRuleVO;
	}

	public List<RemoteNotifyRule> getRemoteNotifyRuleList() {
		return remoteNotifyRuleList;
	}

	public void setRemoteNotifyRuleList(
			List<RemoteNotifyRule> remoteNotifyRuleList) {
		this.remoteNotifyRuleList = remoteNotifyRuleList;
	}

	public Long[] getParamsContainer() {
		// Array getters and setters pass through ArrayDeepClone.deepClone instead of sharing the
		// field's array.
		return (Long[]) ArrayDeepClone.deepClone(paramsContainer);
	}

	public void setParamsContainer(Long[] paramsContainer) {
		this.paramsContainer = (Long[]) ArrayDeepClone.deepClone(paramsContainer);
	}

	public String[] getBoxStr() {
		return (String[]) ArrayDeepClone.deepClone(boxStr);
	}

	public void setBoxStr(String[] boxStr) {
		this.boxStr = (String[]) ArrayDeepClone.deepClone(boxStr);
	}

	public List<NotifyResItem> getResourceList() {
		return resourceList;
	}

	public void setResourceList(List<NotifyResItem> resourceList) {
		this.resourceList = resourceList;
	}

	public List<NotifyAlarmItem> getAlarmList() {
		return alarmList;
	}

	public void setAlarmList(List<NotifyAlarmItem> alarmList) {
		this.alarmList = alarmList;
	}

	public List<TemplatePair> getCheckboxList() {
		return checkboxList;
	}

	public void setCheckboxList(List<TemplatePair> checkboxList) {
		this.checkboxList = checkboxList;
	}

	public List<Segment> getOptionalField() {
		return optionalField;
	}

	public void setOptionalField(List<Segment> optionalField) {
		this.optionalField = optionalField;
	}

	public String[] getSelectiveField() {
		return (String[]) ArrayDeepClone.deepClone(selectiveField);
	}

	public void setSelectiveField(String[] selectiveField) {
		this.selectiveField = (String[]) ArrayDeepClone.deepClone(selectiveField);
	}

	public String[] getEmailList() {
		return (String[]) ArrayDeepClone.deepClone(emailList);
	}

	public void setEmailList(String[] emailList) {
		this.emailList = (String[]) ArrayDeepClone.deepClone(emailList);
	}

	public String[] getPhoneList() {
		return (String[]) ArrayDeepClone.deepClone(phoneList);
	}

	public void setPhoneList(String[] phoneList) {
		this.phoneList = (String[]) ArrayDeepClone.deepClone(phoneList);
	}

	public String[] getDeviceList() {
		return (String[]) ArrayDeepClone.deepClone(deviceList);
	}

	public void setDeviceList(String[] deviceList) {
		this.deviceList = (String[]) ArrayDeepClone.deepClone(deviceList);
	}

	public String[] getAlarmTypeList() {
		return (String[]) ArrayDeepClone.deepClone(alarmTypeList);
	}

	public void setAlarmTypeList(String[] alarmTypeList) {
		this.alarmTypeList = (String[]) ArrayDeepClone.deepClone(alarmTypeList);
	}

	public List<LangPair> getRadioGroupList() {
		return radioGroupList;
	}

	public void setRadioGroupList(List<LangPair> radioGroupList) {
		this.radioGroupList = radioGroupList;
	}

	public List<TemplatePair> getSendTypeGroupList() {
		return sendTypeGroupList;
	}

	public void setSendTypeGroupList(List<TemplatePair> sendTypeGroupList) {
		this.sendTypeGroupList = sendTypeGroupList;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public List<PhoneEmail> getEmailListGrid() {
		return emailListGrid;
	}

	public void setEmailListGrid(List<PhoneEmail> emailListGrid) {
		this.emailListGrid = emailListGrid;
	}

	public List<PhoneEmail> getPhoneListGrid() {
		return phoneListGrid;
	}

	public void setPhoneListGrid(List<PhoneEmail> phoneListGrid) {
		this.phoneListGrid = phoneListGrid;
	}

	public List<TemplatePair> getSendContentList() {
		return sendContentList;
	}

	public void setSendContentList(List<TemplatePair> sendContentList) {
		this.sendContentList = sendContentList;
	}

	public List<TemplatePair> getListEmailPath() {
		return listEmailPath;
	}

	public void setListEmailPath(List<TemplatePair> listEmailPath) {
		this.listEmailPath = listEmailPath;
	}

	public List<TemplatePair> getListSmsPath() {
		return listSmsPath;
	}

	public void setListSmsPath(List<TemplatePair> listSmsPath) {
		this.listSmsPath = listSmsPath;
	}

	public boolean isDisplaySendMethod() {
		return displaySendMethod;
	}

	public void setDisplaySendMethod(boolean displaySendMethod) {
		this.displaySendMethod = displaySendMethod;
	}

	public String getLangLabel() {
		return langLabel;
	}

	public void setLangLabel(String langLabel) {
		this.langLabel = langLabel;
	}

	public String getLangValue() {
		return langValue;
	}

	public void setLangValue(String langValue) {
		this.langValue = langValue;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getExpired() {
		return expired;
	}

	public void setExpired(int expired) {
		this.expired = expired;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleNameTemp) {
		this.ruleName = ruleNameTemp;
	}

	public int getRuleId() {
		return ruleId;
	}

	public void setRuleId(int ruleId) {
		this.ruleId = ruleId;
	}

	public String getEditType() {
		return editType;
	}

	public void setEditType(String editType) {
		this.editType = editType;
	}

	public String getNoexist() {
		return noexist;
	}

	public void setNoexist(String noexist) {
		this.noexist = noexist;
	}

	public int getSearchType() {
		return searchType;
	}

	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	public String getMoMainType() {
		return moMainType;
	}

	public void setMoMainType(String moMainType) {
		this.moMainType = moMainType;
	}

	public String getMoSubType() {
		return moSubType;
	}

	public void setMoSubType(String moSubType) {
		this.moSubType = moSubType;
	}

	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	public String getSelectedMo() {
		return selectedMo;
	}

	public void setSelectedMo(String selectedMo) {
		this.selectedMo = selectedMo;
	}

	public String getQueryRuleName() {
		return queryRuleName;
	}

	public void setQueryRuleName(String queryRuleName) {
		this.queryRuleName = queryRuleName;
	}

	public IRemoteNotifyRuleService getRemoteNotifyRuleService() {
		return remoteNotifyRuleService;
	}

	public void setRemoteNotifyRuleService(
			IRemoteNotifyRuleService remoteNotifyRuleService) {
		this.remoteNotifyRuleService = remoteNotifyRuleService;
	}

	public ISpTypeService getSpTypeService() {
		return spTypeService;
	}

	public void setSpTypeService(ISpTypeService spTypeService) {
		this.spTypeService = spTypeService;
	}

	/**
	 * Both hooks use the default field serialization and add nothing of their own.
	 */
	private void writeObject(ObjectOutputStream out)throws IOException {
		out.defaultWriteObject();
	}
	
	private void readObject(ObjectInputStream in)throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}
}
