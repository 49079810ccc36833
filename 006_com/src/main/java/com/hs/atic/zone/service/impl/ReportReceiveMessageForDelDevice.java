/*
 * Removes report data tied to devices that are deleted, acting only on DATA-topic messages with
 * code 116. For each device in the message payload, it looks up the device's report template rows
 * by name and collects the template ids. It then fetches the tasks bound to those templates.
 * delTem deletes the templates, and delTaskMsg removes each task's email contacts, task records,
 * result report entries and exported files. The message center and email info service arrive
 * through setters and must be set before afterPropertiesSet subscribes the instance.
 */
package com.hs.atic.zone.service.impl;

import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.huawei.atic.device.model.AticDeviceForm;
import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.ReportTemplateService;
import com.security.ireport.service.ResultReportService;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.ReportTemplateServiceImpl;
import com.security.ireport.service.impl.ResultReportServiceImpl;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.util.ActionUtil;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class ReportReceiveMessageForDelDevice extends MessageTaskManager implements InitializingBean {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	/**
	 * The three report services are built in field initializers rather than injected; transient
	 * keeps them out of Java serialization.
	 */
	private transient ReportTemplateService reportTemplateService = new ReportTemplateServiceImpl();
	private transient ResultReportService resultReportService = new ResultReportServiceImpl();
	private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();

	/**
	 * Set through setReportEmailInfoService; delTaskMsg calls it whenever a device has tasks.
	 */
	private transient IReportEmailInfoService reportEmailInfoService;
	private IMessageCenter messageCenter = null;

	/**
	 * Returns a single registration, for the DATA topic with code 116.
	 */
	public MessageRegister[] getTypes() {
		MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
		mrs[0].setMessageTopic(MessageTopic.DATA);
		// 订阅设备删除消息码
		mrs[0].addMessageCode(116L);
		return mrs;
	}

	@Override
	public void onMessage(MessageUnit message) {
		
		if (null == message) {
			return;
		}
		// 获取消息码
		final int messageCode = (int) message.getCmdcode();

		// Messages with any other code fall through with no effect.
		if (116L == messageCode) {
			List<AticDeviceForm> deviceList = (ArrayList<AticDeviceForm>) message
					.getObj();
			List<Object[]> templateIdList = null;
			List<Object[]> taskList = null;
			Integer[] templateIds = null;
			for (AticDeviceForm aticDevice : deviceList) {
				templateIdList = reportTemplateService
						.getTemplateIdByDeviceName(aticDevice.getName());
				logger.info("deviceName is " + aticDevice.getName());
				if (templateIdList != null && !templateIdList.isEmpty()) {
					// Example: template rows [[5],[9]] give templateIds {5, 9}; only the first
					// column of each row is read, through its string form.
					templateIds = new Integer[templateIdList.size()];
					for (int i = 0; i < templateIdList.size(); i++) {
						templateIds[i] = Integer.valueOf(templateIdList.get(i)[0]
								.toString());
					}
					logger.info("templateId is " + templateIdList.toString());
					// Tasks are fetched before delTem runs, so this lookup happens while the
					// templates still exist.
					taskList = reportTemplateService
							.getTaskIdByTemplateId(templateIds);
					delTem(templateIdList);
					delTaskMsg(taskList);
				}

			}

		}
	}

	/**
	 * Deletes one template per row, using the first column as its id. A row whose value is not
	 * numeric, or whose deletion throws SQLException, is logged and skipped, and the loop goes on
	 * with the next row.
	 */
	private void delTem(List<Object[]> templateIdList) {
		Integer[] templateId = null;
		// 判断若报表模板不存在或没有任务存在时则不进行相应操作
		if (templateIdList.isEmpty()) {
			return;
		}
		for (int i = 0; i < templateIdList.size(); i++) {
			try {
				templateId = new Integer[templateIdList.size()];
				templateId[i] = Integer.valueOf(templateIdList.get(i)[0]
						.toString());
				reportTemplateService.delTemplate(templateId[i].toString());
			} catch (NumberFormatException e) {
				logger.error("delete template error");
			} catch (SQLException e) {
				logger.error("delete template error");
			}
		}
	}

	/**
	 * Each task row holds the condition id in column 0 and the task id in column 1. Email contact
	 * entries are removed first, then the task records and result report entries, then the
	 * exported files.
	 */
	private void delTaskMsg(List<Object[]> taskList) {

		List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
		ReportEmailInfoForm emailForm;
		// 字符缓存区，用于拼凑taskId的字符串
		StringBuffer taskIdBuffer = new StringBuffer();
		// 用于存储查询到的任务对应的任务信息
		List<TimeTask> timeTaskDel = null;
		// 被删除的任务的任务列表
		List<Integer> tasksDel = new ArrayList<Integer>();
		// 删除结果列表
		List<OperateResult> delResult = null;
		// 需要删除的导出文件名列表
		List<String> deleteFileNameList = null;

		// 判断若报表模板不存在或没有任务存在时则不进行相应操作
		if (taskList.isEmpty()) {
			return;
		}
		// 将需要删除的的任务与对应的电子邮件联系人 构建成ReportEmailInfoForm的结构
		for (int i = 0; i < taskList.size(); i++) {
			emailForm = new ReportEmailInfoForm();
			emailForm.setConditionId(Integer
					.valueOf(taskList.get(i)[0].toString()));
			emailForm.setTaskId(Integer.valueOf(taskList.get(i)[1].toString()));
			emailForm.setAuthId("VSM_ATIC");
			emailInfoList.add(emailForm);
		}

		/*------------首先删除报表邮件联系人表信息-------------*/
		reportEmailInfoService.removeReportEmailInfo(emailInfoList);

		/*-------------删除报表任务的列表数据------------------*/
		String strTaskIds = "";
		for (int i = 0; i < taskList.size(); i++) {
			// 将需要删除的任务拼凑成一个字符串用逗号分隔，用于下面根据任务ID获取任务对应的日志和文件名
			taskIdBuffer.append(taskList.get(i)[1].toString()).append(",");
		}

		// 将缓存区的字符串构建成 strTaskIds 供timeTaskService.getTimeTasks方法使用
		strTaskIds = taskIdBuffer.substring(0, taskIdBuffer.length() - 1);
		logger.info("strTaskIds is " + strTaskIds);
		timeTaskDel = timeTaskService.getTimeTasks(strTaskIds);

		// If no stored task matches the ids, nothing more is deleted.
		if (!timeTaskDel.isEmpty()) {
			// 遍历任务
			for (int i = 0; i < timeTaskDel.size(); i++) {
				tasksDel.add(timeTaskDel.get(i).getTaskId());
			}
			logger.info("tasksDel is " + tasksDel.toString());

			// 获取需要删除的导出文件名
			deleteFileNameList = timeTaskService
					.getLogPathInfo(tasksDel);
			delResult = timeTaskService.delTimeTask(tasksDel);
			resultReportService.updateResultReportByTaskId(tasksDel);
		} else {
			return;
		}
		// A non-empty result list is passed to ActionUtil and the exported files are kept. Files
		// are deleted only when delTimeTask returns null or an empty list.
		if (null != delResult && !delResult.isEmpty()) {
			ActionUtil.setDeleteResult(delResult);
			return;
		}
		// 删除导出的文件件
		String exportPath = IReportMgrUtil.getExportPath();
		IReportUtil.deleteFile(exportPath, deleteFileNameList);

	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Needs setMessageCenter to have been called first, since messageCenter starts null.
		messageCenter.addSubscriberTo(this);
	}

	/**
	 * Returns the messageCenter.
	 * 
	 * @return IMessageCenter
	 */
	public IMessageCenter getMessageCenter() {
		return messageCenter;
	}

	/**
	 * Sets the messageCenter.
	 * 
	 * @param messageCenter
	 *            The messageCenter to set
	 */
	public void setMessageCenter(IMessageCenter messageCenter) {
		this.messageCenter = messageCenter;
	}

	public IReportEmailInfoService getReportEmailInfoService() {
		return reportEmailInfoService;
	}

	public void setReportEmailInfoService(
			IReportEmailInfoService reportEmailInfoService) {
		this.reportEmailInfoService = reportEmailInfoService;
	}

}
