/*
 * Sends block and release requests for IP addresses and subnets to a remote REST service on a
 * background executor. sendBlackholeIp builds a SendTask, and isOpen reads the stored
 * configuration and target URLs on the caller's thread; only a task that passes is queued. Its run
 * then logs in, posts the JSON built from the form and retries on failure. Optional JSON fields
 * are switched on by properties read once when the object is built. Each outcome is recorded as an
 * alarm, an operation log entry, or both, and the DAO, login client and log service must be set
 * through their setters before sending.
 */
package com.hs.atic.restful.client;

import com.hs.atic.notify.restful.dao.RestfulConfigDao;
import com.hs.atic.notify.restful.model.RestfulConfigForm;
import com.hs.atic.restful.client.model.NotifyBlackholeForm;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.nfa.util.JSONUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;

/**
 * 将/v1/cad/attackip和/release/blackhole两个接口的功能合并在一个类中调用
 */
public class NotifyBlackholeIp extends BaseRestClient {

	// cad的默认接口地址
	private static final String DEFAULT_ATTACK_IP_URL = "https://host:port/v1/cad/attackip";
	// hub的默认接口地址
	private static final String DEFAULT_RELEASE_URL = "http://host:port/release/blackhole";
	
	/**
	 * Values compared against form.getType(); isOpen refuses a task whose type is neither of
	 * these.
	 */
	private static final String UNBLOCK = "unblock";
	
	private static final String BLOCK = "block";
	
	/**
	 * Read from the inherited properties once per instance; this one and notifyReleaseTime and
	 * notifyStaticBlackhole are only exposed through getters here.
	 */
	private final String notifyTime = prop.getProperty("notifyTime");
	
	private final String notifyReleaseTime = prop.getProperty("notifyReleaseTime");

	/**
	 * Each of these three switches adds its field to the request JSON only when its value is
	 * exactly "2".
	 */
	private final String  notifyBlackholeType = prop.getProperty("notifyBlackholeType");

	private final String  notifyBlackholeTime = prop.getProperty("notifyBlackholeTime");
	
	private final String  notifyLogTime = prop.getProperty("notifyLogTime");
	
	private final String  notifyStaticBlackhole = prop.getProperty("notifyStaticBlackhole");
	
	/**
	 * restfulConfigDao is dereferenced in readConfig without a null check, so it must be set
	 * before sendBlackholeIp is called.
	 */
	private LoginClient loginClient;
	
	private ISysOptLog sysOptLog;
	
	private RestfulConfigDao restfulConfigDao;
	
	public NotifyBlackholeIp(){
		super();
	}
	
	/**
	 * Checks the configuration on the caller's thread, then hands the task to the executor; a
	 * closed task or a failure to create the executor drops the request with only a log line.
	 */
	public void sendBlackholeIp(NotifyBlackholeForm form){
		SendTask task = new SendTask(form);
		if(!task.isOpen()){
			return;
		}
		try{
			createExecutor();
		}catch (Exception e) {
			LOGGER.error("get connection error. send type : "+form.getType()+" ,send json : "+form.getIp()+". " + e.getMessage());
			return;
		}
		executor.execute(task);
	}
	
	/**
	 * One send sequence for a single form; isOpen must run first because it fills config and the
	 * two URLs that send reads.
	 */
	private class SendTask  extends Thread {
		
		private NotifyBlackholeForm form;
		private RestfulConfigForm config;
		private String attackIpUrl;
		private String releaseUrl;
		
		public SendTask(NotifyBlackholeForm form) {
			super(form.getType()+"Thread-" + System.currentTimeMillis());
			this.form = form;
		}

		@Override
		public void run() {
			LOGGER.info("begin to send black hole ip, blackhole ip is " + form.getIp());
			// Any exception from send is logged and swallowed here, so it raises no alarm and
			// writes no operation log.
			try {
				send();
			} catch (Exception e) {
				LOGGER.error("send error , blackhole ip is " + form.getIp() + ". " + e.getMessage());
			}
		}

		/**
		 * Loads the configuration record of type 1; a missing record closes the task and leaves
		 * both URLs null.
		 */
		private boolean readConfig() {
			config = restfulConfigDao.getRestfulConfigByType(1);
			if (null == config) {
				return false;
			}
			attackIpUrl = config.getAttackUrl();
			releaseUrl = config.getReleaseUrl();
			return true;
		}
		
		private void send(){
			String url ;
			String json;
			
			// Addresses and subnets merged for alarms and the operation log; both form lists must
			// be non-null, and writeSysLog needs at least one entry because it reads the first.
			List<String> blackholeIps = new ArrayList<>();
			blackholeIps.addAll(form.getIp());
			blackholeIps.addAll(form.getSubnet());
			boolean login = loginClient.doLogin(config);
			// A failed first login raises the type-specific alarm and returns without an operation
			// log entry.
			if(!login){
				LOGGER.error("getToken error. ");
				String alarmId = BLOCK.equals(form.getType()) ? "0x10010014" : "0x10010015";
				alarmService.callAlarmQueue(generateAlarm(alarmId,blackholeIps));
				return ;
			}
			json = assemblyAttackIpJson(form);
			LOGGER.info("json : " + json);
			Map<String, String> headers = new HashMap<String, String>();
			// 添加请求头的格式是Json格式
			headers.put("Content-Type", "application/json;charset=utf-8");
			// 请求头接受的都是Json格式
			headers.put("Accept", "application/json;charset=utf-8");
			
			// Any type other than block gets releaseUrl, but isOpen has already rejected types
			// other than block and unblock.
			url = BLOCK.equals(form.getType()) ? attackIpUrl : releaseUrl;
			
			if(loginClient.needLogin(config)){
				headers.put("X-Auth-Token", loginClient.getToken());
			}
			String retryResult;
			// retry runs 0 through 3, so up to four posts with a one-second pause after each
			// failed one, the last included; any result but "success", even the empty string from
			// a missing config, counts as a failure.
			for (int retry = 0; retry <= 3; retry++) {
				retryResult = sendBlackholeIp(url,json, headers);
				if("success".equals(retryResult)){
					LOGGER.info("thread : " + Thread.currentThread().getName() + " ,send blackhole ip success. json : " + json);
					writeSysLog(blackholeIps,form.getType(), 1);
					return;
				}else if("tokenIllegal".equals(retryResult)){
					LOGGER.warn("thread : " + Thread.currentThread().getName() + " ,token is error. begin to get token again.");
					loginClient.setToken(null);
					loginClient.doLogin(config);
			    	headers.put("X-Auth-Token", loginClient.getToken());
				}
				LOGGER.info("thread : " + Thread.currentThread().getName() + " ,send faild. begin to retry. retry times : " + retry);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					LOGGER.error("sleep error." + e.getMessage());
				}
			}
			LOGGER.warn("thread : " + Thread.currentThread().getName() + " ,retry 3 times . can't connect service. json : " + json);
			// Reached only after every attempt failed: alarm plus an operation log entry with
			// result 0.
			String alarmId = BLOCK.equals(form.getType()) ? "0x10010014" : "0x10010015";
			alarmService.callAlarmQueue(generateAlarm(alarmId,blackholeIps));
			writeSysLog(blackholeIps,form.getType(), 0);
		}

		/**
		 * Open only when the configuration exists and the URL for the form's type is non-null,
		 * non-empty and not the placeholder default; for example, type block with attackIpUrl
		 * equal to DEFAULT_ATTACK_IP_URL returns false.
		 */
		protected boolean isOpen() {
			boolean open = readConfig();
			LOGGER.info(open);
			if(open){
				if(BLOCK.equals(form.getType())){
					if(null == attackIpUrl || "".equals(attackIpUrl) || DEFAULT_ATTACK_IP_URL.equals(attackIpUrl)){
						open = false;
					}
				}else if(UNBLOCK.equals(form.getType())){
					if(releaseUrl == null || DEFAULT_RELEASE_URL.equals(releaseUrl) || "".equals(releaseUrl)){
						open = false;
					}
				}else{
					LOGGER.warn("send type is illegal. type : " + form.getType());
					open = false;
				}
			}
			return open;
		}
		
		
		
	}
	

	/**
	 * Posts one request and returns dealResponse's result string, or an empty string when the DAO
	 * or config record is absent or the body cannot be encoded; the config is read again on each
	 * call for the certificate alias, and the connection is released in every case.
	 */
	private String sendBlackholeIp(String url,String json ,Map<String, String> headers) {
		CloseableHttpResponse response = null; 
		String result = "";
		HttpPost post = new HttpPost(url);
		try {
			if(null != restfulConfigDao){
				RestfulConfigForm restfulConfigForm = restfulConfigDao.getRestfulConfigByType(1);
				if(null != restfulConfigForm){
					LOGGER.info("thread : " + Thread.currentThread().getName() + " ,sendRequest() start . json : " + json);
					response = sendRequest(post, json,url,headers,restfulConfigForm.getBlackCertAlias());
					LOGGER.info("thread : " + Thread.currentThread().getName() + " ,sendRequest() end . ");
					result = dealResponse(response);
				}else{
					LOGGER.error("Failed to get Restful Configuration.");
				}
			}else{
				LOGGER.error("Failed to get Restful Configuration!");
			}
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("send request error. " + e.getMessage());
		}finally{
			post.releaseConnection();
		}
		return result;
	}


	/**
	 * Builds the body from ip, subnet and type plus the optional fields; a block form for one
	 * address gives keys ip and subnet holding the lists and type holding "block".
	 */
	private String assemblyAttackIpJson(NotifyBlackholeForm form){
		String json;
		Map<String,Object> content = new HashMap<String,Object>();
		content.put("ip", form.getIp());
		content.put("subnet", form.getSubnet());
		content.put("type", form.getType());
		assemblyOptionalParams(content,form);
		json = JSONUtil.getInstance().toJSON(content);
		return json;
	}
	
	
	
	/**
	 * 组装请求中的可选参数，放入content中
	 * @param content
	 * @param form
	 */
	private void assemblyOptionalParams(Map<String,Object> content  ,NotifyBlackholeForm form){
		
		
		// A property value other than "2", or a missing property, leaves the key out.
		if("2".equals(notifyBlackholeTime)){
			content.put("blackhole_time", form.getBlackholeTime());
		}
		if("2".equals(notifyBlackholeType)){
			content.put("blackhole_type", form.getBlackholeType());
		}
		if("2".equals(notifyLogTime)){
			content.put("log_time", form.getLogTime());
		}
	}
	
	/**
	 * result 0 logs at warning level and 1 at normal; any other value leaves the level unset.
	 * Target and detail parameter are the first merged address, so the list must not be empty;
	 * without a log service only an error line is written.
	 */
	private void writeSysLog(List<String> blackholeIps,String type,int result){
		SysOptLog sysLog = new SysOptLog();
    	sysLog.setDate(new Date());
    	sysLog.setTerminalIp("127.0.0.1");
    	sysLog.setOperator("system");
    	if(result == 0){
    		sysLog.setLevel(SysoplogLevel.warning.getValue());
    	}else if(result == 1){
    		sysLog.setLevel(SysoplogLevel.normal.getValue());
    	}
    	sysLog.setOperation("atic.bis.blackhole.operate");
    	sysLog.setModule("lego.dic.module.restful");
    	sysLog.setTarget(blackholeIps.get(0));
    	// block selects the notify detail text, every other type the release text.
    	if(BLOCK.equals(type)){
    		sysLog.setDetail("atic.bis.blackhole.operate.notify");
    	}else{
    		sysLog.setDetail("atic.bis.blackhole.operate.release");
    	}
    	sysLog.setDetailPara(new String[]{blackholeIps.get(0)});
    	sysLog.setResult(result);
    	if(null != sysOptLog){
    		sysOptLog.writeOptLog(sysLog);
    	}else{
    		LOGGER.error("fail to writeOptLog..");
    	}
    }


	public LoginClient getLoginClient() {
		return loginClient;
	}


	public void setLoginClient(LoginClient loginClient) {
		this.loginClient = loginClient;
	}

	

	public ISysOptLog getSysOptLog() {
		return sysOptLog;
	}

	public void setSysOptLog(ISysOptLog sysOptLog) {
		this.sysOptLog = sysOptLog;
	}

	public RestfulConfigDao getRestfulConfigDao() {
		return restfulConfigDao;
	}

	public void setRestfulConfigDao(RestfulConfigDao restfulConfigDao) {
		this.restfulConfigDao = restfulConfigDao;
	}

	public String getNotifyTime() {
		return notifyTime;
	}


	public String getNotifyReleaseTime() {
		return notifyReleaseTime;
	}

	public String getNotifyStaticBlackhole() {
		return notifyStaticBlackhole;
	} 
	
	
}
