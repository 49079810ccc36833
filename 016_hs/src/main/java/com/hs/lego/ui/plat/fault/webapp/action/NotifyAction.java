/*
 * Validates alarm-notification rule form input and creates rules through the remote rule service.
 * Request values reach the fields through the setters, and each validate method reads them and
 * returns false at the first bad value. addNotifyRuleBase first calls checkSourceSecurity to
 * confirm that every chosen device is visible to the session user. It then rewrites the phone,
 * email and alarm-type arrays in place into their stored form and passes them to addRule with the
 * converted attribute names. Because the rewrite is in place, any validation that runs after
 * addNotifyRuleBase sees the rewritten entries.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.lego.cbb.fault.sdk.model.NotifyRule;
import com.hs.lego.cbb.fault.sdk.service.NotifyService;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObjectQueryCondition;
import com.hs.lego.cbb.resource.sdk.service.IDataExplore;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 告警通知功能的Action
 * 
 */
public class NotifyAction extends BaseAction {
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -2693243918316858915L;

	/**
	 * Read by validateSendSms, validateSendEmail, validateField, validateFaultIds and
	 * validateRuleName without a null check, so it must be bound before any of them runs.
	 */
	private NotifyRule rule;

	/**
	 * Parsed only by validateTime, in the pattern yyyy-MM-dd HH:mm:ss.
	 */
	private String startTime;

	private String endTime;

	/**
	 * Starts non-null so validateNotifyTime and addNotifyRuleBase have a rule even when no value
	 * is bound. If it is set to null, validateNotifyTime checks only the description, but
	 * addNotifyRuleBase reads it unchecked.
	 */
	private RemoteNotifyRule remoteNotifyRulePO = new RemoteNotifyRule();

	/**
	 * Entries take the form "number###remark". validateEmail checks them, and addNotifyRuleBase
	 * escapes the remark part.
	 */
	private String[] phoneList = null;

	private String[] emailList = null;

	/**
	 * Localized attribute labels, which convertFromSegment maps to storage keys before addRule.
	 */
	private String[] selectiveField = null;

	/**
	 * The text before the first "###" in each entry is a managed-object id, which
	 * checkSourceSecurity compares against the user's visible objects.
	 */
	private String[] deviceList = null;

	/**
	 * Each entry needs a second "###"-separated part, because addNotifyRuleBase uses it as the
	 * prefix of a message key.
	 */
	private String[] alarmTypeList = null;

	private NotifyService notifyService;

	/**
	 * When this is null, addNotifyRuleBase only logs and does not create the rule.
	 */
	private IRemoteNotifyRuleService remoteNotifyRuleService;

	/**
	 * When this is null and devices were submitted, checkSourceSecurity throws 630114.
	 */
	private IDataExplore dataExplore;

	/**
	 * 验证联系方式Email的正确性
	 * 
	 * @return boolean true：验证成功；false：验证失败；
	 */
	public boolean validateEmail() {
		// Null entries are skipped. Each email needs local@domain, the "###" separator and a
		// remark, and must be at most 64 characters long.
		if (emailList != null) {
			for (String field : emailList) {
				if (null != field) {
					if (!field.matches("^[\\w.-]+@[\\w.-]+###.*$")
							|| field.length() > 64) {
						return false;
					}
				}
			}
		}
		// Each phone entry needs an optional leading plus, digits, "###" and a remark, at most 32
		// characters in all. For example, "+123###office" has 13 characters and passes.
		if (phoneList != null) {
			for (String field : phoneList) {
				if (null != field) {
					if (!field.matches("^[\\+]?[\\d]+###.*$")
							|| field.length() > 32) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * 验证源头和关心的告警数据的正确性
	 * 
	 * @return boolean true：验证成功；false：验证失败；
	 */
	public boolean validateAlarm() {

		// Unlike validateEmail, this does not skip null elements, so every element must be
		// non-null. Device entries allow word characters, '#', '.' and whitespace, up to 100
		// characters.
		if (deviceList != null) {
			for (String field : deviceList) {
				if (!field.matches("^[\\w#.\\s]+$") || field.length() > 100) {
					return false;
				}
			}
		}

		// Alarm types allow only word characters and '#', up to 32 characters. For example,
		// "12###abc" passes.
		if (alarmTypeList != null) {
			for (String field : alarmTypeList) {
				if (!field.matches("^[\\w#]+$") || field.length() > 32) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * 验证通知时间段的有效性
	 * 
	 * @return boolean true：验证成功；false：验证失败；
	 */
	public boolean validateNotifyTime() {
		if (null != remoteNotifyRulePO) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Non-lenient parsing rejects out-of-range fields, such as month 13, instead of
			// rolling them into the next unit.
			df.setLenient(false);
			try {

				Date dF = null;
				Date dT = null;
				// A null or empty bound is left open and skips its part of the comparison.
				if (null != remoteNotifyRulePO.getStartTimeStr()
						&& !"".equals(remoteNotifyRulePO.getStartTimeStr())) {
					dF = df.parse(remoteNotifyRulePO.getStartTimeStr());
				}
				if (null != remoteNotifyRulePO.getEndTimeStr()
						&& !"".equals(remoteNotifyRulePO.getEndTimeStr())) {
					dT = df.parse(remoteNotifyRulePO.getEndTimeStr());
				}

				// A start equal to the end passes, and only a start strictly after the end fails.
				if (null != dF && null != dT && dF.after(dT)) {
					return false;
				}
				// Only the end must not lie in the past; a start in the past is accepted.
				if (null != dT && dT.getTime() < System.currentTimeMillis()) {
					return false;
				}
			} catch (ParseException e) {
				return false;
			}

		}
		// The time checks passed, so the result now depends only on the description.
		return validateNotifyDescript();
	}

	/**
	 * 验证规则描述的正确性
	 * 
	 * @return boolean true：验证成功；false：验证失败；
	 */
	public boolean validateNotifyDescript() {
		// A null description passes. Otherwise, it may contain only CJK ideographs, word
		// characters, line breaks and the listed punctuation, and must be at most 128 characters
		// long.
		if (null != remoteNotifyRulePO
				&& null != remoteNotifyRulePO.getDescription()) {
			String description = remoteNotifyRulePO.getDescription();
			if (!description
					.matches("^[\u4e00-\u9fa5|\\。|\\，|\\：|\\；|\\！|\\？|\\、|\\《|\\》|\\“|\\”|\\‘|\\’|\\￥|\\（|\\）|\\【|\\】|"
							+ "\\…|\\ |\\r|\\n|\\w|=|\\-|_|!|@|#|$|%|\\*|\\(|\\^|\\)|\\||:|;|\\,|\\.|\"|\\'|\\+|\\}|\\{|[|]|?|&]*$")
					|| description.length() > 128) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 新增规则
	 */
	public void addNotifyRuleBase() {
		// Runs first so that an unauthorized device list throws before the arrays are rewritten or
		// anything is sent.
		checkSourceSecurity();

		// Only the listed properties are copied into a fresh rule; any other value on
		// remoteNotifyRulePO is not passed to addRule.
		RemoteNotifyRule remoteNotifyRule = new RemoteNotifyRule();
		remoteNotifyRule.setLanguage(remoteNotifyRulePO.getLanguage());
		remoteNotifyRule.setRuleName(remoteNotifyRulePO.getRuleName());
		// Clearing is always enabled, whatever the form sent.
		remoteNotifyRule.setIsClearEnable(true);
		remoteNotifyRule.setIsUseEnable(remoteNotifyRulePO.isIsUseEnable());
		remoteNotifyRule.setStartTimeStr(remoteNotifyRulePO.getStartTimeStr());
		remoteNotifyRule.setEndTimeStr(remoteNotifyRulePO.getEndTimeStr());
		remoteNotifyRule.setSmsMode(remoteNotifyRulePO.getSmsMode());
		remoteNotifyRule.setDescription(remoteNotifyRulePO.getDescription());

		// for 手机编辑界面
		if (null != phoneList && phoneList.length > 0) {
			for (int i = 0; i < phoneList.length; i++) {
				String phone = phoneList[i];
				// Skips only empty entries. Every other entry must contain "###", or substring(0,
				// -1) throws.
				if (!"".endsWith(phone)) {
					int index = phone.indexOf("###");
					String tel = phone.substring(0, index);
					String remark = phone.substring(index + 3);
					// For example, the remark "a=b#c" becomes "a=kb#kc", so "123###a=b#c" is
					// stored as "123###a=kb#kc". Only the first "###" divides the number from the
					// remark.
					remark = remark.replaceAll("=", "=k");
					remark = remark.replaceAll("#", "#k");
					phoneList[i] = tel + "###" + remark;
				}
			}
		}
		// for email编辑界面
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

		// for 选择了告警类型
		for (int i = 0; null != alarmTypeList && i < alarmTypeList.length; i++) {
			String[] alarmInfo = alarmTypeList[i].split("###");
			alarmTypeList[i] = alarmTypeList[i] + "###"
					+ this.getText(alarmInfo[1] + ".alarm.name");
		}

		try {
			if (null != remoteNotifyRuleService) {
				remoteNotifyRuleService.addRule(remoteNotifyRule, emailList,
						phoneList, convertFromSegment(selectiveField),
						deviceList, alarmTypeList);
			} else {
				log.info("Create rule failed.");
			}

		} catch (LegoCheckedException e) {
			// Codes 1556, 1538, 1565 and 101 answer "exist", "format", "time" and "database".
			// Every checked exception is then rethrown, so the operation log below is skipped.
			if (e.getErrorCode() == 1556L) {
				super.responseResult("exist");
			} else if (e.getErrorCode() == 1538L) {
				super.responseResult("format");
			} else if (e.getErrorCode() == 1565L) {
				super.responseResult("time");
			} else if (e.getErrorCode() == 101L) {
				super.responseResult("database");
			}
			throw e;
		} catch (Exception e) {
			super.responseResult("error");
		}
		// This is reached after a successful add, after a null service, or after a swallowed
		// unchecked failure.
		getOperateLog()
				.normal("lego.lab.fault.log.notify.addrule","lego.dic.module.fault",remoteNotifyRulePO.getRuleName());
	}

	/**
	 * 检查前台传入的源头安全性
	 */
	private void checkSourceSecurity() {
		// Only runs when devices were submitted; an empty or null list needs no check.
		if (null != deviceList && deviceList.length > 0) {
			// -1 marks an admin, whose query carries no user filter and so covers every object.
			long userId = -1;
			// The session must hold "currentUser", which is read without a null check.
			User user = (User) fetchRequest().getSession().getAttribute(
					"currentUser");
			if (!"true".equalsIgnoreCase(user.getIsAdmin())) {
				userId = user.getUserID();
			}

			TopoObjectQueryCondition condtion = new TopoObjectQueryCondition();
			if (userId > -1) {
				condtion.setUserId(String.valueOf(userId));

			}
			List<String> moIdList = new ArrayList<String>();
			if (null != dataExplore) {
				// Fetches the visible objects from the inherited start index with no upper limit
				// and collects their ids as strings for the comparison below.
				List<TopoObject> topoObjectList = (List<TopoObject>) dataExplore.getDataList(
						start, Integer.MAX_VALUE, condtion);
				if (null != topoObjectList) {
					for (TopoObject item : topoObjectList) {
						moIdList.add(String.valueOf(item.getMoId()));
					}
				}
			} else {
				log.info("ultra vires inspection : query device data.");
				throw new LegoCheckedException(630114L);
			}

			// A single device whose id is not in the list stops the whole add with 630114.
			for (int i = 0; i < deviceList.length; i++) {
				String[] source = deviceList[i].split("###");
				String sourceId = source[0];
				if (!moIdList.contains(sourceId)) {
					log.info("ultra vires inspection");
					throw new LegoCheckedException(630114L);
				}
			}
		}
	}

	/**
	 * 转换告警属性与存储名称对应
	 * 
	 * @param names
	 *            告警属性
	 * @return 查询列表
	 */
	public String[] convertFromSegment(String[] names) {
		// Each name is compared, ignoring case, against eight localized labels and becomes
		// "storageKey:label". For example, if getText("lego.lab.fault.alarmLevel") returns
		// "Level", "level" becomes "severity:Level". Names that match no label are dropped, and a
		// null array yields an empty one.
		List<String> fields = new ArrayList<String>();
		for (int i = 0; null != names && i < names.length; i++) {
			String name = names[i];
			if (name.equalsIgnoreCase(getText("lego.lab.fault.alarmLevel"))) {
				fields.add("severity" + ':' + getText("lego.lab.fault.alarmLevel"));
			} else if (name.equalsIgnoreCase(getText("lego.lab.fault.saveAlarm.name"))) {
				fields.add("alarmName" + ':' + getText("lego.lab.fault.saveAlarm.name"));
			} else if (name.equalsIgnoreCase(getText("lego.dic.warningtype"))) {
				fields.add("alarmType" + ':' + getText("lego.dic.warningtype"));
			} else if (name.equalsIgnoreCase(getText("lego.lab.fault.saveAlarm.alarmSource"))) {
				fields.add("source" + ':' + getText("lego.lab.fault.saveAlarm.alarmSource"));
			} else if (name.equalsIgnoreCase(getText("lego.lab.fault.createTime"))) {
				fields.add("createTime" + ':' + getText("lego.lab.fault.createTime"));
			}else if (name.equalsIgnoreCase(getText("lego.dic.clearstatus"))) {
				fields.add("clearStatus" + ':' + getText("lego.dic.clearstatus"));
			}else if (name.equalsIgnoreCase(getText("lego.lab.com.description"))) {
				fields.add("alarmDesc" + ':' + getText("lego.lab.com.description"));
			}else if (name.equalsIgnoreCase(getText("lego.lab.fault.location"))) {
				fields.add("location" + ':' + getText("lego.lab.fault.location"));
			}
		}

		String[] temp = new String[fields.size()];
		for (int i = 0; i < fields.size(); i++) {
			temp[i] = fields.get(i);
		}
		return temp;
	}

	/**
	 * 验证手机短信不为空的同时是不是有效数字
	 * 
	 * @return boolean true：验证成功；false：验证失败；
	 */
	public boolean validateSendSms() {
		// A non-empty SMS value must be digits with an optional leading plus. An empty SMS value
		// passes only when an email is present.
		if (rule.getSendSms() != null && !rule.getSendSms().equals("")) {
			if (!rule.getSendSms().matches("[+]?[0-9]+")) {
				return false;
			}
		} else if (rule.getSendEmail() == null || rule.getSendEmail().equals("")) {
			return false;
		}
		return true;
	}

	/**
	 * 验证开始时间和结束时间
	 * 
	 * @return boolean true：验证成功；false：验证失败；
	 */
	public boolean validateTime() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dateFormat.setLenient(false);
		try {
			// Both times are required. A start equal to the end passes, and the end must be now or
			// later.
			Date startDate = dateFormat.parse(this.startTime);
			Date endDate = dateFormat.parse(this.endTime);
			if (startDate.getTime() > endDate.getTime()) {
				return false;
			}
			// 如果时间判断都是正确的,只需要判断结束日期是否正确就行了
			if (endDate.getTime() >= System.currentTimeMillis()) {
				return true;
			} else {
				return false;
			}
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * 验证通知邮箱是不是空的，正确的，并且语言选择
	 * 
	 * @return boolean true：验证成功；false：验证失败；
	 */
	public boolean validateSendEmail() {
		// A non-empty email must match the pattern. An empty email passes only when an SMS value
		// is present, and sendLang must be 1 or 2 in either case.
		if (rule.getSendEmail() != null && !rule.getSendEmail().equals("")) {
			if (!rule
					.getSendEmail()
					.matches(
							"[a-zA-Z0-9.-_]+@[a-zA-Z0-9-_.]+(\\.[a-zA-Z]+|\\.[a-zA-Z]+\\.[a-zA-Z]+)")) {

				return false;
			}

		} else if (rule.getSendSms() == null || rule.getSendSms().equals("")) {
			return false;
		}
		if (rule.getSendLang() == null
				|| rule.getSendLang() > 2 || rule.getSendLang() < 1) {
			return false;
		}
		return true;
	}

	/**
	 * 验证需要关心的字段
	 * 
	 * @return boolean true：验证成功；false：验证失败；
	 */
	public boolean validateField() {
		if (rule.getField() == null) {
			return false;
		}
		// Each entry must parse as a long from 1 to 7, and a non-numeric entry throws
		// NumberFormatException. An empty but non-null collection passes.
		for (String string : rule.getField()) {
			if (null == string || "".equals(string)
					|| Long.parseLong(string) > 7 || Long.parseLong(string) < 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 验证告警源应该有数据
	 * 
	 * @return boolean true：验证成功；false：验证失败；
	 */
	public boolean validateFaultIds() {
		// At least one id is required, and each id may hold only ASCII letters, digits and spaces.
		if (rule.getFaultIds() == null || rule.getFaultIds().size() <= 0) {
			return false;
		}
		for (String string : rule.getFaultIds()) {
			if (null == string || "".equals(string)
					|| !string.matches("[0-9a-zA-Z ]+")) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 验证规则名称是否为空
	 * 
	 * @return boolean true：验证成功；false：验证失败；
	 */
	public boolean validateRuleName() {
		if (rule.getRuleName() == null) {
			return false;
		}
		if (rule.getRuleName().trim().isEmpty()) {
			return false;
		}
		if (rule.getRuleName().length() > 32) {
			return false;
		}
		// The first character must be a letter, an underscore or a CJK ideograph; the rest may add
		// digits and '-'. For example, "a-1" passes and "1a" fails.
		if (!rule.getRuleName().matches(
				"[a-zA-Z_\\u4e00-\\u9fa5]{1}[\\u4e00-\\u9fa5\\w-]*")) {
			return false;
		}
		return true;
	}
	

	/*
	 * setter , getter
	 */
	public NotifyRule getRule() {
		return rule;
	}

	public void setRule(NotifyRule rule) {
		this.rule = rule;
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

	public RemoteNotifyRule getRemoteNotifyRulePO() {
		return remoteNotifyRulePO;
	}

	public void setRemoteNotifyRulePO(RemoteNotifyRule remoteNotifyRulePO) {
		this.remoteNotifyRulePO = remoteNotifyRulePO;
	}

	public String[] getPhoneList() {
		return ArrayDeepClone.deepClone(phoneList);
	}

	public void setPhoneList(String[] phoneList) {
		this.phoneList = ArrayDeepClone.deepClone(phoneList);
	}

	public String[] getEmailList() {
		return ArrayDeepClone.deepClone(emailList);
	}

	public void setEmailList(String[] emailList) {
		this.emailList = ArrayDeepClone.deepClone(emailList);
	}

	public String[] getSelectiveField() {
		return ArrayDeepClone.deepClone(selectiveField);
	}

	public void setSelectiveField(String[] selectiveField) {
		this.selectiveField = ArrayDeepClone.deepClone(selectiveField);
	}

	public String[] getDeviceList() {
		return ArrayDeepClone.deepClone(deviceList);
	}

	public void setDeviceList(String[] deviceList) {
		this.deviceList = ArrayDeepClone.deepClone(deviceList);
	}

	public String[] getAlarmTypeList() {
		return ArrayDeepClone.deepClone(alarmTypeList);
	}

	public void setAlarmTypeList(String[] alarmTypeList) {
		this.alarmTypeList = ArrayDeepClone.deepClone(alarmTypeList);
	}

	public NotifyService getNotifyService() {
		return notifyService;
	}

	public void setNotifyService(NotifyService notifyService) {
		this.notifyService = notifyService;
	}

	public IRemoteNotifyRuleService getRemoteNotifyRuleService() {
		return remoteNotifyRuleService;
	}

	public void setRemoteNotifyRuleService(
			IRemoteNotifyRuleService remoteNotifyRuleService) {
		this.remoteNotifyRuleService = remoteNotifyRuleService;
	}

	public IDataExplore getDataExplore() {
		return dataExplore;
	}

	public void setDataExplore(IDataExplore dataExplore) {
		this.dataExplore = dataExplore;
	}

	/**
	 * Both hooks defer to the default mechanism, so the serialized form is the default one for all
	 * non-transient fields.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();
	}

}
