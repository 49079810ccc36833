/*
 * Scheduled job that exports divert tactics logs. It reads the first stored task of type
 * "divert_log_bk" and turns that task's first three parameters into a file type, a cutoff time and
 * a language. These go to the log storage service, whose returned link becomes the job result.
 * When there is no task, no language or no service, the result is an empty string, which
 * BaseJobBean records as a failure.
 */
package com.hs.lego.cbb.task.sysjob;

import com.hs.lego.cbb.task.sdk.job.StatefulJobBean;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskParameter;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.validity.service.ILogStorage;
import com.hs.lego.core.sdk.base.ServiceContext;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 日志存储定时任务类
 * 
 */
public class DivertLogStorageJob extends StatefulJobBean {

	// 存储文件类型
	private String fileStyle = "";

	/**
	 * 任务实现
	 */
	public String executeJob(Task task) {
		// The task handed in by the scheduler is not used; the parameters are read again from
		// storage.
		return divertDateStorage();
	}

	/**
	 * 转储分流日志
	 * @return String
	 */
	private String divertDateStorage() {

		// 服务
		ILogStorage logService = ServiceContext
				.getInstance().getService("logStorageImpl",
						ILogStorage.class);
		HashMap<String, Object> condition = new HashMap<String, Object>();
		condition.put("taskType", "divert_log_bk");
		// 服务
		ITaskService taskService = ServiceContext
				.getInstance()
				.getService("taskService", ITaskService.class);
		List<Task> taskList = taskService.queryTasks(condition);
		if (null == taskList || taskList.isEmpty()) {
			log.info("divert log task is null");
			return "";
		}

		// Only the first matching task is used, even if several exist.
		Task task = taskList.get(0);
		TaskParameter taskParameter = task.getParameter();
		String reserDate = null;
		String lang = null;
		// Without parameters, lang stays null and the transfer below is skipped.
		if (null != taskParameter) {
			fileStyle = taskParameter.getParameter1();
			reserDate = taskParameter.getParameter2();
			lang = taskParameter.getParameter3();
		}
		String resultLink = "";
		// fileStyle "1" gives csv, and any other value, including the empty default, gives excel.
		String fileTypes =getFileType(fileStyle);
		log.info("fileTypes=" + fileTypes);



		if (null != logService && null != lang) {
			// getEndTime turns the kept-days parameter into a cutoff in epoch milliseconds, or -1
			// when it is unset.
			resultLink = logService.transferDivertTacticsLog(fileTypes,getEndTime(reserDate),getLang(lang),5000000L);
		}
		else {
			log.info("System dateStorage ISysOptLog is null");
		}

		log.info("resultLink=" + resultLink);

		return resultLink;
	}

	private String getFileType(String fileType){
		String file = "";
		if (fileType.equals("1")){
			file = "csv";
		}
		else {
			file = "excel";
		}
		return file;
	}

	private String getLang(String lang){
		String langUa = "";
		// Only "1" maps to English; every other value gives Chinese.
		if (lang.equals("1")){
			langUa = "en";
		}
		else {
			langUa = "zh";
		}
		return langUa;
	}

	private long getEndTime(String reserDate) {
		long endTime = -1;
		if (null == reserDate || reserDate.equals("")) {
			return endTime; // 未配置保存天数时返回-1
		}

		// Example: "90" gives the instant exactly 90 days before now, in milliseconds; a
		// non-numeric value throws NumberFormatException.
		int reserDate1 = Integer.parseInt(reserDate);
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, - reserDate1);
		endTime = cal.getTime().getTime();
		return endTime;
	}
}
