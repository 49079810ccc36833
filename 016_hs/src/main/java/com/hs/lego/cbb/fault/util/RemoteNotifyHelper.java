/*
 * Singleton that builds localized notification text for a fault alert. getNotifyContext walks the
 * configured field list, and for each field generateContent appends a localized label, colon and
 * value line to the text, plus a field::value@ entry to upperContent. Alarm parameters come from
 * FaultDefineUtil, and each one shaped like an i18n key is translated first. Language 1 selects
 * Chinese (China) and any other value selects English. The class also looks up three notify
 * services from ServiceContext and caches them. setI18nMgr must be called before any text method,
 * because every getText call dereferences i18nMgr.
 */
package com.hs.lego.cbb.fault.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;
import com.hs.lego.nem.fault.sdk.service.ISmsServerService;
import com.hs.lego.nem.fault.sdk.util.FaultSdkUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class RemoteNotifyHelper {
	/**
	 * Guards creation of the singleton in getInstance.
	 */
	private static final Object LOCK = new Object();
	
	private static RemoteNotifyHelper instance = null;
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
	
	private I18nMrg i18nMgr;
	
	/**
	 * Cached after the first successful lookup. On failure it stays null, so the next getter call
	 * tries the lookup again.
	 */
	private IRemoteNotifyRuleService remoteNotifyRuleService = null;
	
	private IRemoteNotifyServerService remoteNotifyServerService = null;
	
	private ISmsServerService smsServerService = null;
	
	
	public static RemoteNotifyHelper getInstance(){
		synchronized(LOCK){
			if(null == instance){
				instance = new RemoteNotifyHelper();
			}
		}			

		return instance;
	}
	
	/**
	 * Language 1 gives zh_CN; any other value, for example 0 or 2, gives English.
	 */
	public String getText(String key, int language){
		Locale locale = null;
		if (language == 1) {
			locale = new Locale("zh", "CN");
		} else {
			locale = new Locale("en");
		}		
		return i18nMgr.getString(key, locale);
	}
	
	/**
	 * Same locale choice, with parameters passed through to fill the message's placeholders.
	 */
	public String getText(String key, int language, String[] parameters){
		Locale locale = null;
		if (language == 1) {
			locale = new Locale("zh", "CN");
		} else {
			locale = new Locale("en");
		}		
		return i18nMgr.getString(key, locale,parameters);
	}	
	
    /**
     * sendContent is a comma-separated list of name:value pairs, and only the name is used. For
     * "alarmName:1,source:1" the result is the alarm-name line, then the source line. Entries
     * without exactly one colon are skipped. upperContent receives entries shaped as
     * field::value@, plus &param for name and description.
     */
    public String getNotifyContext(String sendContent, ExtendAlert alert, int language, StringBuffer upperContent) {
    	StringBuilder builder = new StringBuilder();
    	// Looked up once per call and shared by every field line.
    	String colon = this.getText("lego.lab.fault.notify.colon", language);
    	String[] auditLogFields = sendContent.split(",");
    	String[] fieldValue;
    	for (String field : auditLogFields) {
    		fieldValue = field.split(":");
    		if (fieldValue.length != 2) {
    			logger.info("The length of sendContent-field-rule is not 2:" + field);
    			continue;
    		}
    		field = fieldValue[0];
    		
    		generateContent(alert, language, builder, colon, field, upperContent);
    	}
    	String content = builder.toString();
    	// Returns "" when no field produced text, for example when every entry was skipped or only
    	// alarmType was listed.
    	if (content.trim().equals("")){//没有勾选短信接收对象，为空串
    		return "";
    	}
    	// Drops the last character, which is the '\n' each field branch appends last.
    	return content.substring(0, content.length() - 1);
    }

    private void generateContent(ExtendAlert alert, int language, StringBuilder builder, String colon, String field, StringBuffer upperContent){
		Locale locale = null;
		if (language == 1) {
			locale = new Locale("zh", "CN");
		} else {
			locale = new Locale("en");
		}
		// Parameters are resolved and translated on every call, even for a field name that matches
		// no branch.
		String faultParam = FaultDefineUtil.getInstance().getFaultParam(alert.getAlarmId(), alert.getAlarmParam(),locale);
		String param = getAlarmParam(faultParam,language);
		// getAlarmParam returns "" on failure, but convertParam itself may still return null, so
		// null is mapped to "".
		if(null == param){
			param = "";
		}    	
    	// Field names match case-insensitively, and a name with no branch adds nothing to either
    	// buffer.
    	if (field.equalsIgnoreCase("alarmName")) { //告警名称
    		builder.append(this.getText("lego.lab.fault.saveAlarm.name", language));
    		builder.append(colon);
			// The alarm name is itself an i18n key, filled with the translated parameters split
			// back into an array.
			builder.append(this.getText(alert.getAlarmName(), language, FaultSdkUtil.getInstance().convertParam(param)));
    		builder.append('\n');  
			//---------------upperContent--------------------
			upperContent.append(field);
			upperContent.append("::");
			upperContent.append(alert.getAlarmName());
			// upperContent keeps the untranslated key, followed by '&' and the parameters, instead
			// of the localized text.
			upperContent.append('&');
			upperContent.append(param);
			upperContent.append('@');
    	} else if (field.equalsIgnoreCase("source")) { //告警源
       		builder.append(this.getText("lego.lab.fault.saveAlarm.alarmSource", language));
       		builder.append(colon);
    		builder.append(alert.getSource());
    		// The IP is shown in parentheses only when it is non-null and non-empty, and the same
    		// rule applies to upperContent.
    		if (null != alert.getMoIp() && !"".equals(alert.getMoIp())){
    			builder.append('(');
    			builder.append(alert.getMoIp());
    			builder.append(')');
    		}
    		builder.append('\n');    		
    		//-----------------upperContent-----------------------------------
    		upperContent.append(field);
    		upperContent.append("::");
    		upperContent.append(alert.getSource());
    		if (null != alert.getMoIp() && !"".equals(alert.getMoIp())){
    			upperContent.append('(');
    			upperContent.append(alert.getMoIp());
    			upperContent.append(')');
    		}    		
    		upperContent.append('@');
    	} else if (field.equalsIgnoreCase("severity")) {//告警级别
       		builder.append(this.getText("lego.lab.fault.alarmLevel", language));
       		builder.append(colon);
       		builder.append(this.getAlarmLevel(alert.getSeverity(), language));
       		builder.append('\n');        		
    		//-----------------upperContent---------------------------------------
       		upperContent.append(field);
       		upperContent.append("::");
       		// The text line gets the localized level name, but upperContent gets the raw severity
       		// number.
       		upperContent.append(alert.getSeverity());
       		upperContent.append('@');
    	} else if (field.equalsIgnoreCase("alarmType")) {//告警专业 暂无
    		logger.info("alarmType");
    	} else if (field.equalsIgnoreCase("createTime")) {//告警发生时间
       		builder.append(this.getText("lego.lab.fault.createTime", language));
       		builder.append(colon);
       		// SimpleDateFormat is not thread-safe, so a new one is created for each call.
       		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       		// The text shows the clear time when clearStatus is 1 and the modification time
       		// otherwise, while upperContent always uses the modification time.
       		if(alert.getClearStatus() == 1) {
       			builder.append(sdf.format(alert.getClearTime()));    
       		} else {
       			builder.append(sdf.format(alert.getModTime()));   
       		}
       		builder.append('\n');    
    		//-----------------upperContent---------------------------------------
       		upperContent.append(field);
       		upperContent.append("::");
       		upperContent.append(sdf.format(alert.getModTime()));
       		upperContent.append('@');
    	} else if (field.equalsIgnoreCase("clearStatus")) {//清除状态

    		builder.append(this.getText("lego.dic.clearstatus", language));
       		builder.append(colon);
       		builder.append(this.getClearStatus(alert.getClearStatus(), language));
       		builder.append('\n'); 
    		//-----------------upperContent---------------------------------------
       		upperContent.append(field);
       		upperContent.append("::");
       		upperContent.append(alert.getClearStatus());
       		upperContent.append('@');
    	} else if (field.equalsIgnoreCase("alarmDesc")) {//告警描述
       		builder.append(this.getText("lego.lab.com.description", language));
       		builder.append(colon);
       		// The description key is localized with the parameters, and then <br> and &nbsp; are
       		// turned into plain text.
       		String location = this.getText(alert.getAlarmDesc(), language,FaultSdkUtil.getInstance().convertParam(param));
            location=this.replaceAll(location);
            builder.append(location);
			// For this one alarm id, the parameters after the first eight come in groups of five,
			// and each group fills {0} to {4} of a detail template. With 18 parameters, (18-8)%5
			// is 0, giving two groups at indexes 8-12 and 13-17. With 16 parameters no details are
			// added, and with 3 the check passes (-5%5 is 0) but the loop bound -1 runs nothing.
			if ("0x0000000803240801".equals(alert.getAlarmId())) {
				// 参数需要单独解析
				String[] faultParams = FaultSdkUtil.getInstance().convertParam(param);
				StringBuffer displayBf = new StringBuffer();
				if ((FaultSdkUtil.getInstance().convertParam(param).length - 8) % 5 == 0) {
					for (int j = 0; j < (faultParams.length - 8)/5; j++) {
						String attackDesc = this.getText("0x0000000803240801.alarm.attack.detail.desc", language);
						attackDesc = attackDesc.replace("{0}", faultParams[8 + j * 5]);
						attackDesc = attackDesc.replace("{1}", faultParams[9 + j * 5]);
						attackDesc = attackDesc.replace("{2}", faultParams[10 + j * 5]);
						attackDesc = attackDesc.replace("{3}", faultParams[11 + j * 5]);
						
						String detail4 = faultParams[12 + j * 5];
						// When the group's first value equals this AticUtil text and the fifth
						// value is not "-", every '/' is removed from the fifth value.
						if(AticUtil.getText("com.hs.atic.alart.attack.attackType.67").equals(faultParams[8 + j * 5])
								&& !"-".equals(detail4)) {
							detail4 = detail4.replace("/", "");
						}
						
						attackDesc = attackDesc.replace("{4}", detail4);
						displayBf.append(attackDesc);
					}
				} 
				// An empty detail buffer passes through replaceAll as "", so nothing is appended.
				builder.append(this.replaceAll(displayBf.toString()));	
			}
       		
       		builder.append('\n');        		    		       		
    		//-----------------upperContent---------------------------------------
       		upperContent.append(field);
       		upperContent.append("::");
       		// As with alarmName, upperContent carries the untranslated description key and the
       		// parameters.
       		upperContent.append(alert.getAlarmDesc());
       		upperContent.append('&');
       		upperContent.append(param);
       		upperContent.append('@');
    	}
    }
  
    /**
     * Turns the four case variants of <br> and <br/> into CRLF and &nbsp; into a space. Null or
     * empty input yields "".
     */
    private String replaceAll(String str){
    	if(null == str || "".equals(str)){
    		return "";
    	}
        String temp = str;
        // String.replaceAll takes a regular expression, but these patterns contain no special
        // characters, so they match literally.
        temp = temp.replaceAll("<br>", "\r\n");
        temp = temp.replaceAll("<Br>", "\r\n");
        temp = temp.replaceAll("<bR>", "\r\n");
        temp = temp.replaceAll("<BR>", "\r\n");  
        temp = temp.replaceAll("<br/>", "\r\n");
        temp = temp.replaceAll("<Br/>", "\r\n");
        temp = temp.replaceAll("<bR/>", "\r\n");
        temp = temp.replaceAll("<BR/>", "\r\n"); 
        temp = temp.replaceAll("&nbsp;", " ");
        return temp;
    }  
	
	/**
	 * Catches Exception and also other Throwables such as Errors, logs them and returns null, so
	 * the lookup is tried again on the next call.
	 */
	public IRemoteNotifyRuleService getRemoteNotifyRuleService() {
		if(null == remoteNotifyRuleService){
			try {
				ServiceContext context = ServiceContext.getInstance();        
				remoteNotifyRuleService =   context.getService("remoteNotifyRuleService",IRemoteNotifyRuleService.class);	
			}catch (Exception e) {
				logger.error("get remote notify rule service failue. " + e.getMessage());	
			}catch(Throwable e){
				logger.error("get remote notify rule service failue. " + e.getMessage());	
			}	
		}
		
		return remoteNotifyRuleService;
	}

	public IRemoteNotifyServerService getRemoteNotifyServerService() {
		if(null == remoteNotifyServerService){
			try {
				ServiceContext context = ServiceContext.getInstance();        
				remoteNotifyServerService =   context.getService("remoteNotifyServerService",IRemoteNotifyServerService.class);	
			}catch (Exception e) {
				logger.error("get remote notify server service failue. " + e.getMessage());	
			}catch(Throwable e){
				logger.error("get remote notify server service failue. " + e.getMessage());	
			}				
		}
		
		return remoteNotifyServerService;
	}

	/**
	 * Catches only Exception, so an Error during lookup propagates to the caller.
	 */
	public ISmsServerService getSmsServerService() {
		if(null == smsServerService){
			try {
				ServiceContext context = ServiceContext.getInstance();        
				smsServerService =   context.getService("smsServerService",ISmsServerService.class);	
			}catch (Exception e) {
				logger.error("get sms service failue. " + e.getMessage());	
			}			
		}
		
		return smsServerService;
	}
    
    /**
     * Maps 1 to warning, 2 to minor, 3 to major and 4 to critical; any other value gives "--".
     */
    private String getAlarmLevel(int level, int language){
    	String levelStr = "";
        switch (level) {
          case 1:
        	  levelStr = this.getText("lego.lab.fault.alarmLevel.warning", language);
        	  break;
          case 2:
        	  levelStr = this.getText("lego.lab.fault.alarmLevel.minor", language);
        	  break;
          case 3:
        	  levelStr = this.getText("lego.lab.fault.alarmLevel.major", language);
        	  break;
          case 4:
        	  levelStr = this.getText("lego.lab.fault.alarmLevel.critical", language);
        	  break;
	      default:
	    	  levelStr = "--";
        	  break;	    	  
        }
        return levelStr;
    }    
    
    /**
     * Maps 0 to uncleared and 1 to cleared; any other value gives "--".
     */
    private String getClearStatus(int status, int language) {
      String statusStr = "";
      switch (status) {
        case 0:
        	statusStr = this.getText("lego.dic.clearstatus.uncleared", language);
        	break;
        case 1:
        	statusStr = this.getText("lego.dic.clearstatus.cleared", language);
        	break;
        default:
        	statusStr = "--";
    	  break;	    	  
      }
      return statusStr;
    }

    /**
     * Translates the parameter array and turns it back into a single string with convertParam. Any
     * Throwable yields "".
     */
    private String getAlarmParam(String alarmParam,int language){
    	try{
    		String[] param = getAlarmParamArray(alarmParam,language);
    		return FaultSdkUtil.getInstance().convertParam(param);
    	}catch(final Throwable t){ 		
    		logger.error("getAlarmParam exception. " +  t.getMessage());
    		return "";
    	}
    }

	/**
	 * <b>function:遍历参数数组,把是国际化键的参数转换成I18N文本，然后放回数组中</b>
	 * 
	 * @param alarmParam
	 * @param language
	 * @return
	 */
	private String[] getAlarmParamArray(String alarmParam,int language) {
		// Null input, or a null or empty split result, gives an empty array.
		if(null == alarmParam)
			return new String[] {};
	 	String [] param = FaultSdkUtil.getInstance().convertParam(alarmParam);
	 	if(null != param && param.length > 0){
            try {
                for (int i = 0; i < param.length; i++) {
                    // Only entries shaped like keys are translated. If getText throws, the array
                    // is returned with the entries before the failing index already translated.
                    if (isValidKey(param[i])) {
                        param[i] = this.getText(param[i],language);
                    }
                }
                return param;
            } catch (final Throwable t) {
                logger.error("getAlarmParamArray exception. " +  t.getMessage());
                return param;
            }	 		
	 	}	 				    
	    
	    return new String[] {};
	}
	
	/**
	 * 参数检查
	 * @param key
	 * @return
	 */
	private static boolean isValidKey(String key) {
		if (null == key || "".equals(key)) {
			return false;
		}
		int length = key.length();
		char ch;
		for (int i = 0; i < length; i++) {
			ch = key.charAt(i);
			if (!isCha(ch) && (ch < '0' || ch > '9') && ch != '.') {
				return false;
			}
		}
		return true;
	}
	
    /**
     * Only ASCII a-z and A-Z count; accented and other non-ASCII letters return false.
     */
    private static boolean isCha(char ch) {
		if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
			return true;
		} else {
			return false;
		}
	}
	
	public I18nMrg getI18nMgr() {
		return i18nMgr;
	}

	public void setI18nMgr(I18nMrg mgr) {
		i18nMgr = mgr;
	}
}
