/*
 * Stores one operation log record, then pushes it as a syslog message to each configured server
 * that has operation-log forwarding enabled. writeOptLog first compares the DAO's stored total
 * with a threshold. When the threshold is reached, it exports existing logs to csv under
 * datastorage/sysoptlog through ISysOptLog while holding a lock, and records the outcome as a
 * result of task 1 in the task service. Only after that does it store the new record, and then it
 * builds key=value syslog content for each server. The DAO, ISysOptLog, task service and i18n
 * manager come from setters and are used without null checks.
 */
package com.hs.lego.integrate.optlog.service;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.task.sdk.service.TaskResultState;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.hs.lego.core.system.syslog.dao.IOptLogDao;
import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.service.TranslateObject;
import com.hs.lego.integrate.optlog.sdk.service.IOptLogIntegrateService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class OptLogIntegrateService implements IOptLogIntegrateService {
	/**
	 * Value of getOpResult that produces result=success in the syslog content; any other value
	 * produces result=failed.
	 */
	public static final int OPTLOG_RESULT_SUCCESS = 1;

	protected final transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
	/**
	 * Record count at or above which writeOptLog exports before storing. For example, with 100000
	 * stored the export runs, and it runs again on any later write while the DAO total stays at or
	 * above this value.
	 */
	private int optLogThreshold = 100000;
	/**
	 * Serialises the export and task-result block within this instance. The threshold check
	 * happens before locking, so a writer that waited here still runs its own export afterwards.
	 */
	private ReentrantLock lock = new ReentrantLock();
	private IOptLogDao optLogDao;
	/**
	 * Performs the csv export; it is only reached when the threshold is hit.
	 */
	private ISysOptLog sysOpLog = null;
	/**
	 * Overwritten by a ServiceContext lookup on every writeOptLog call, so a value passed to
	 * setSyslogSendService is replaced before it is used for sending.
	 */
	private ISyslogSendService syslogSendService;
	private I18nMrg i18nMgr;
	private ITaskService taskService;

	public ITaskService getTaskService() {
		return taskService;
	}

	public void setTaskService(ITaskService taskService) {
		this.taskService = taskService;
	}

	public void setOptLogDao(IOptLogDao optLogDao) {
		this.optLogDao = optLogDao;
	}

	public IOptLogDao getOptLogDao() {
		return optLogDao;
	}

	public ISyslogSendService getSyslogSendService() {
		return syslogSendService;
	}

	public void setSyslogSendService(ISyslogSendService syslogSendService) {
		this.syslogSendService = syslogSendService;
	}

	public I18nMrg getI18nMgr() {
		return i18nMgr;
	}

	public void setI18nMgr(I18nMrg i18nMgr) {
		this.i18nMgr = i18nMgr;
	}
	/**
	 * Treats null, empty or whitespace-only text and the exact text "null" as absent; for example
	 * "  " and "null" return true, while "NULL" returns false.
	 */
	private boolean isNull(String str) {
		return str == null || "".equals(str.trim()) || "null".equals(str);
	}
	/**
	 * Writes the operation log; once the threshold is reached, existing logs are
	 * exported to csv first. The log is then forwarded to the configured syslog servers.
	 */
	@Override
	public void writeOptLog(SysOptLog oOptLog, byte[] logDetail) {
		log.info("write lego opt log");
		// Converts to the storage model, and hasDetail is set to 0 for every record written here.
		OptLogMo oOptLogMo = TranslateObject.translateSysOptLogBo(oOptLog);
		oOptLogMo.setHasDetail(0);
		// Export path, entered only when the stored total has reached the threshold; the total is
		// fetched again for the log line below.
		if (optLogDao.getCurrentOptLogTotal() >= optLogThreshold) {
			log.info("current opt log total:" + optLogDao.getCurrentOptLogTotal());
			Date startTime = new Date();
			log.info("start time:" + startTime);
			TaskResultState state = null;
			String resultLink = "";
			// The lock is released in the finally block even if reading the task or saving its
			// result throws.
			lock.lock();
			try {
				try {
					StringBuffer filePath = new StringBuffer("datastorage" + File.separator + "sysoptlog");

					// Exports in csv format with language en to the datastorage/sysoptlog path,
					// passing the DAO's getTenThousandTime value; an empty returned link is
					// counted as a failure below.
					resultLink = sysOpLog.transferLog("csv", optLogDao.getTenThousandTime(), "en",filePath.toString());
					log.info("resultLink fileType is csv");

					if(resultLink.equals("")){
						state = TaskResultState.fail;
					}else{
						state = TaskResultState.sucess;
					}
				} catch (RuntimeException e) {
					log.error("writeOptLog error");
					// A runtime failure during export is logged and recorded as a failed task
					// result, and the new record is still written afterwards.
					state = TaskResultState.fail;
				}

				Date endTime = new Date();
				log.info("end time:" + endTime);
				TaskResult result = new TaskResult();
				// Results are always attached to the task with id 1; state is non-null here
				// because both the success branch and the catch branch set it.
				Task task = taskService.readTask(1L);
				log.info("task id:" + task.getTaskId() + ";task name:" + task.getTaskName());
				result.setTaskId(task);
				result.setStartTime(startTime);
				result.setEndTime(endTime);
				result.setResult(state.getValue());
				result.setResultLink(resultLink);
				result.setResultInfo("Task execute ok.");
				taskService.addTaskResult(result);
			}finally {
				lock.unlock();
			}
		}
		// The new record is stored after any export, whether that export succeeded or failed.
		optLogDao.writeOptLog(oOptLogMo);

		/**
		 * 
		 *日志上送syslog服务器
		 **/
			syslogSendService = ServiceContext.getInstance().getService("syslogSendService", ISyslogSendService.class);
			// The send service returns parallel lists under "keys" and "values", and entry i of
			// one is paired with entry i of the other.
			Map<String, Object> keysAndValuesMap = syslogSendService.getSyslogServerMapKeysAndValues();
			List<String> keys = (List<String>)keysAndValuesMap.get("keys");
			List<SyslogServerEntity> values = (List<SyslogServerEntity>) keysAndValuesMap.get("values");
			// Nothing is forwarded when there are no keys; for a duplicate key only the last
			// server is kept, because the map overwrites earlier entries.
			if(null != keys && keys.size() != 0){
				Map<String, SyslogServerEntity> syslogServerMap = new HashMap<String, SyslogServerEntity>();
				for(int i = 0; i < keys.size(); i++) {
					syslogServerMap.put(keys.get(i), values.get(i));
				}
				//操作日志
				if(!syslogServerMap.isEmpty()){
					for(Map.Entry<String, SyslogServerEntity> serverMap : syslogServerMap.entrySet()){
						SyslogServerEntity server = serverMap.getValue();
						//只发送给开启了操作日志上送的服务器
						if(server.getAticOptlog() == 1){
							// Host name comes from the nms.server.host system property and is null
							// when that property is unset.
							String hostName = System.getProperty("nms.server.host");
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							//log_time="**"
							String time = dateFormat.format(new Date(oOptLogMo.getOpTime()));
							// Content is formatted with yyyy-MM-dd HH:mm:ss from getOpTime, read
							// as epoch milliseconds, in the JVM default time zone.
							List<String> conentList = new ArrayList<String>();
							conentList.add("log_type=sysOperateLog");
							conentList.add("log_time=\""+time+"\"");
							conentList.add("severity="+oOptLogMo.getRiskLevel());
							conentList.add("user="+oOptLogMo.getOpUser());
							String opName = i18nMgr.getString(oOptLogMo.getOpName());
							conentList.add("operate=\""+opName+"\"");
							if(OPTLOG_RESULT_SUCCESS == oOptLogMo.getOpResult()){
								conentList.add("result=success");
							}else{
								conentList.add("result=failed");
							}
							String opTarget = oOptLogMo.getOpTarget();
							// A missing target is sent as object=null.
							if(isNull(opTarget)){
								opTarget = "null";
							}
							conentList.add("object="+opTarget);
							//打印日志详情
							String opDetail = null;
							// When both the detail key and its parameters are present, the
							// parameters are split on newlines, so "a\nb" becomes two arguments.
							// With only the key, it is translated alone. With no key, the detail
							// is sent as the text null.
							if(! isNull(oOptLogMo.getOpDetail()) && ! isNull(oOptLogMo.getOpDetailPama()) ){
								opDetail=  i18nMgr.getString(oOptLogMo.getOpDetail(),oOptLogMo.getOpDetailPama().split("\n"));
							}else if(! isNull(oOptLogMo.getOpDetail())  && isNull(oOptLogMo.getOpDetailPama())){
								opDetail=  i18nMgr.getString(oOptLogMo.getOpDetail());
							}
							conentList.add("detail=\""+opDetail+"\"");
							SyslogBean syslogBean = new SyslogBean(hostName, "OPLOG",conentList);
							// The destination is passed to sendSyslog as the IP and port joined by
							// a comma.
							String serverIpPort = server.getServerIp() + "," + server.getServerPort();

							syslogSendService.sendSyslog(serverIpPort, syslogBean);
						}
					}
				}

			}
	}

	public ISysOptLog getSysOpLog() {
		return sysOpLog;
	}

	public void setSysOpLog(ISysOptLog sysOpLog) {
		this.sysOpLog = sysOpLog;
	}
}
