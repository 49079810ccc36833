package com.hs.atic.report.action;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.model.DeviceListForm;
import com.hs.atic.report.model.TaskScheduleForm;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogResultLevel;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.ResultReportService;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.ResultReportServiceImpl;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportLogManager;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.logserver.module.condition.util.Pair;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.struts2.ServletActionContext;

@SuppressWarnings({"serial", "unchecked", "rawtypes"})
public class ReportTaskAction extends BaseAction {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    private transient List<TaskScheduleForm> taskScheduleList;
    
    /** taskScheduleForm. **/
    private transient TaskScheduleForm taskScheduleForm;

    /** zoneDeviceList. **/
    private transient List<DeviceListForm> zoneDeviceList;
    
    
    /** initDeviceList. **/
    private List<DeviceListForm> initDeviceList;
    
    /** defaultDevice. **/
    private String defaultDevice;
    
    /** defaultDeviceId. **/
    private String defaultDeviceId;
    
    /** task name. **/
    private String taskName;
    
    /** runTime. **/
    private String runTime;
    
    /** schedule. **/
    private Integer schedule;

    /** timeTaskService. **/
    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();
    
    /** resultReportService. **/
    private transient ResultReportService resultReportService = new ResultReportServiceImpl();

    /** defaultDeviceName. **/
    private String defaultDeviceName;
    
    /** isSupportOutbound. **/
    private boolean isSupportOutbound;
    
    private String startDate;
    
    private String endDate;
    
    private String[] logId;
    
   
    /**
     * @Description: init task schedule List.
     */
    private void initTaskScheduleList() {
        if (null == taskScheduleList) {
            taskScheduleList = new ArrayList<TaskScheduleForm>();
            TaskScheduleForm scheduleForm1 = new TaskScheduleForm();
            scheduleForm1.setName(this.getText("atic.report.task.scheduleDay"));
            scheduleForm1.setSchedule(1);
            taskScheduleList.add(scheduleForm1);
            TaskScheduleForm scheduleForm2 = new TaskScheduleForm();
            scheduleForm2.setName(this.getText("atic.report.task.scheduleWeek"));
            scheduleForm2.setSchedule(2);
            taskScheduleList.add(scheduleForm2);
            TaskScheduleForm scheduleForm3 = new TaskScheduleForm();
            scheduleForm3.setName(this.getText("atic.report.task.scheduleMonth"));
            scheduleForm3.setSchedule(3);
            taskScheduleList.add(scheduleForm3);
            TaskScheduleForm scheduleForm4 = new TaskScheduleForm();
            scheduleForm4.setName(this.getText("atic.report.task.scheduleYear"));
            scheduleForm4.setSchedule(4);
            taskScheduleList.add(scheduleForm4);
        }
        if (null == taskScheduleForm) {
            taskScheduleForm = new TaskScheduleForm();
            taskScheduleForm.setName(this.getText("atic.report.task.scheduleDay"));
            taskScheduleForm.setSchedule(1);
        }
    }
    
    /**
     * @Description: init the device list of a zone.
     */
    
    private void initTaskDevList(Long zoneID) {
        if (null == zoneDeviceList) {
            zoneDeviceList = new ArrayList<DeviceListForm>();
            HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
            IAticDeviceService firewallService=ReportBisUtil.getIFirewallService();
            List<AticDevice> fwList = new ArrayList<AticDevice>();
            if (null != zoneID) {
                IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = (IZoneDeviceDeployStatusService) ServiceContext.getInstance().getService(
                        "zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
                List<Long> lstDevId = zoneDeviceDeployStatusService.getDevByZone4Secutity(zoneID, isAdmin, currentUser.getUserID());
                for (Long devId : lstDevId) {
                    AticDevice firewall = firewallService.getDeviceByMoid(devId);
                    if (null != firewall) {
                        fwList.add(firewall);
                    }
                }
            }
            boolean hasCleanDev = false;
            boolean hasDetectDev = false;
            int i = 0;
            DeviceListForm deviceListForms = null;
            while (i < fwList.size()) {
                deviceListForms = new DeviceListForm();
                AticDevice firewall = (AticDevice) fwList.get(i);
                if (null != firewall) {
                    String fireName = firewall.getName();
                    String moId = String.valueOf(firewall.getMoId());
                    int deviceTypeInt = ReportAnalysisUtil.getDeviceDdos(firewall);
                    if (0 == deviceTypeInt) {
                        //clean device
                        fireName += this.getText("atic.analysis.common.clean");
                        moId = moId + "_0";
                        hasCleanDev = true;
                    } else if (1 == deviceTypeInt) {
                        // detect device
                        fireName += this.getText("atic.analysis.common.detect");
                        moId = moId + "_1";
                        hasDetectDev = true;
                    } else if (2 == deviceTypeInt) {
                        //clean and detect device: listed once per role
                        DeviceListForm deviceListFormTemp = new DeviceListForm();
                        String fireNameClean = fireName  + this.getText("atic.analysis.common.clean");
                        String moIdClean = moId + "_" + 0;
                        deviceListFormTemp.setZoneDeviceId(moIdClean);
                        deviceListFormTemp.setZoneDeviceName(fireNameClean);
                        zoneDeviceList.add(deviceListFormTemp);
                        
                        fireName = fireName + this.getText("atic.analysis.common.detect");
                        moId = moId + "_1";
                        hasCleanDev = true;
                        hasDetectDev = true;
                    }
                    
                    deviceListForms.setZoneDeviceId(moId);
                    deviceListForms.setZoneDeviceName(fireName);
                    zoneDeviceList.add(deviceListForms);
                }
                i++;
            }
            processDevList4DevType(hasCleanDev, hasDetectDev);
        }
    }
    
    private void processDevList4DevType(boolean hasCleanDev, boolean hasDetectDev) {
        DeviceListForm deviceListFormAll = new DeviceListForm();
        deviceListFormAll.setZoneDeviceId("0");
        deviceListFormAll.setZoneDeviceName(this.getText("ips.analysis.common.netdevice.all"));
        DeviceListForm deviceListFormClean = new DeviceListForm();
        deviceListFormClean.setZoneDeviceId("-1");
        deviceListFormClean.setZoneDeviceName(this.getText("atic.analysis.common.netdevice.clean.nobracket"));
        DeviceListForm deviceListFormDetect = new DeviceListForm();
        deviceListFormDetect.setZoneDeviceId("-2");
        deviceListFormDetect.setZoneDeviceName(this.getText("atic.analysis.common.netdevice.detect.nobracket"));
        if (hasCleanDev && hasDetectDev) {
            zoneDeviceList.add(0, deviceListFormAll);
            zoneDeviceList.add(1, deviceListFormClean);
            zoneDeviceList.add(2, deviceListFormDetect);
        } else if (hasCleanDev && !hasDetectDev) {
            zoneDeviceList.add(0, deviceListFormClean);
        } else if (!hasCleanDev && hasDetectDev) {
            zoneDeviceList.add(0, deviceListFormDetect);
        }
    }
    
    public String addReportTaskInit() {
        initTaskWeekList();
        initTaskScheduleList();
        initExportFileTypeList();
        initDeviceList();
        
        HttpServletRequest request=(HttpServletRequest) ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
        request.setAttribute("isTask", "1");
        
        ILicenseOutboundService licenseOutboundService = ReportBisUtil.getLicenseOutboundService();
        isSupportOutbound = licenseOutboundService.isSupportOutbound();
        request.getSession().setAttribute("isSupportOutbound", isSupportOutbound);
        
        defaultDeviceName = getText("ips.analysis.common.netdevice.all");
        
        
        return "success";
    }
    
    /**
     * Description: fills initDeviceList and the default device.<br>
     */
    private void initDeviceList() {
    	
    	DataSourceStub dataSourceStub = new DataSourceStub();
    	List<Pair<String,String>> listDevice =  dataSourceStub.getDeviceListAndNFA();
    	
        this.initDeviceList = new ArrayList<DeviceListForm>();
        if (listDevice.size() == 1) {
        	String devId = listDevice.get(0).getKey();
            String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
            if (devId.contains("_")) {
                devId = devId + '_' + devModel;
            } else {
                String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
                devId = devId + '_' + devType + '_' + devModel;
            }
            // default dev
            DeviceListForm deviceForm = new DeviceListForm();
            deviceForm.setSystemDeviceId(devId);
            deviceForm.setSystemDeviceName(listDevice.get(0).getValue());
            initDeviceList.add(deviceForm);
            this.defaultDevice = listDevice.get(0).getValue();
            defaultDeviceId = devId;

        } else {// more 
            Pair<String, String> pairClean = new Pair<String, String>();
            Pair<String, String> allClean = new Pair<String, String>();
            Pair<String, String> alldetect = new Pair<String, String>();
            pairClean.setKey(String.valueOf(0)); 
            pairClean.setValue(this.getText("ips.analysis.common.netdevice.all"));
            allClean.setKey(String.valueOf(-1));
            allClean.setValue(this.getText("ips.analysis.common.netdevice.clean.nobracket"));
            alldetect.setKey(String.valueOf(-2));
            alldetect.setValue(this.getText("ips.analysis.common.netdevice.detect.nobracket"));
            listDevice.add(0, pairClean);
            listDevice.add(1, allClean);
            listDevice.add(2, alldetect);
            for (Pair<String,String> device : listDevice) {
                String devId = device.getKey();
                if (checkSingleDev(devId)) {
                String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
                if (devId.contains("_")) {
                    devId = devId + '_' + devModel;
                } else {
                    String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
                    devId = devId + '_' + devType + '_' + devModel ;
                }
                }
                if ("-1".equals(devId)) {
                    device.setValue(this.getText("atic.analysis.common.netdevice.clean.nobracket"));
                }
                if ("-2".equals(devId)) {
                    device.setValue(this.getText("atic.analysis.common.netdevice.detect.nobracket"));
                }
                if ("0".equals(devId)) {
                    device.setValue(this.getText("ips.analysis.common.netdevice.all"));
                }
                DeviceListForm deviceForm = new DeviceListForm();
                deviceForm.setSystemDeviceId(devId);
                deviceForm.setSystemDeviceName(device.getValue());
                initDeviceList.add(deviceForm);
            }
            this.defaultDevice = this.getText("ips.analysis.common.netdevice.all");
            this.defaultDeviceId = "0";
        }
    }
    
    /**
     * @Description: checkSingleDev.
     * @param devId device id
     * @return true if devId is not one of the "all", "clean" or "detect" entries
     */
    private boolean checkSingleDev(String devId) {
        return !"-1".equals(devId) && !"-2".equals(devId) && !"0".equals(devId);
    }
    
    /**
     * @Description: check time.
     */
    public void addTimeTaskValidate() {
    	 HttpServletResponse resp = ServletActionContext.getResponse();
         resp.setContentType("application/html;charset=UTF-8");
         SimpleDateFormat smpDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
         String alertStr = getText("time.task.validate.endtime");
        try {
            Date endTimeDate = smpDateFormat.parse(endDate);
            Date startTimeDate = smpDateFormat.parse(startDate);
            long nextRunTime = IReportMgrUtil.getTaskNextRunTime(schedule, runTime, startTimeDate.getTime(), endTimeDate.getTime());
            if (0 >= nextRunTime) {
                    resp.getWriter().write(alertStr);
            } else {
                resp.getWriter().write("success");
            }
        } catch (Exception e) {
            logger.error("addTimeTaskValidate error!" + e.getMessage());
        }
    }
    
    public void checkTaskName() {
    	
    	HttpServletResponse resp = ServletActionContext.getResponse();
        resp.setContentType("application/html;charset=UTF-8");
        try {
            boolean checkTaskNumFalg = this.checkTaskNum();
            if (!checkTaskNumFalg) {
                resp.getWriter().write("571996");
            } else if (timeTaskService.checkName(taskName)) {
                resp.getWriter().write("error");
            } else {
                resp.getWriter().write("success");
            }
        } catch (Exception e) {
            logger.error("checkTaskName error!" + e.getMessage());
        }
    	
    }
    
    
    public boolean checkTaskNum() {
    	HttpServletResponse resp = ServletActionContext.getResponse();
        resp.setContentType("application/html;charset=UTF-8");
        TimeTask timeTask = new TimeTask();
        PageInfo pageInfo = timeTaskService.queryTask(new ParamPage(this.getStart(), this.getPageSize()), timeTask);
        int sum = pageInfo.getTotal();
        if (9999 < sum) {
            logger.error("task_list_num exceed 10000, task_list_num=" + sum);
            
            User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
            
            com.hs.lego.core.system.syslog.sdk.model.SysOptLog oOptLog = new com.hs.lego.core.system.syslog.sdk.model.SysOptLog();
            oOptLog.setDate(new Date());
            oOptLog.setTarget("add.time.task");
            oOptLog.setTargetLocal(true);
            oOptLog.setLevel(SysoplogLevel.normal.getValue());
            oOptLog.setModule("report.timeTask");
            oOptLog.setOperation("add.time.task");
            oOptLog.setDetail("lego.err.571996");
            oOptLog.setDetailPara(null);
            oOptLog.setResult(SysoplogResultLevel.failed.getValue());
            
            oOptLog.setOperator(currentUser.getUserName());
            oOptLog.setTerminalIp(currentUser.getIpAdr());
            
            ISysOptLog sysOpLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
            if (null != sysOpLog) {
                sysOpLog.writeOptLog(oOptLog);
            }
            return false;
        } else {
            return true;
        }
    }
    
    public void showReport() {
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.showReport) ) {
            throw new LegoCheckedException(570516L);
        }

        BufferedInputStream input = null;
        BufferedOutputStream output = null;
        String userName = ProductFaceUtil.getInstance().getUserName();
        int level = 3;
        String fileName = "";
        if (logId != null && logId.length > 0) {
            List<Integer> logIds = new ArrayList<Integer>();
            for (String logIdTemp : logId) {
                logIds.add(Integer.parseInt(logIdTemp));
            }
            isCurrentuserHasPermissionForLogReport(logIds);
            User user=(User) fetchRequest().getSession().getAttribute("currentUser");
            com.hs.lego.core.system.syslog.sdk.model.SysOptLog logout = new com.hs.lego.core.system.syslog.sdk.model.SysOptLog();
            logout.setLevel(SysoplogLevel.info.getValue());
            logout.setResult(1);
            logout.setModule("lego.dic.module.user");
            logout.setOperation("lego.lab.com.loginout");
            logout.setOperator(user.getUserName());
            logout.setTerminalIp(user.getIpAdr());
            logout.setTarget(user.getUserName());
            logout.setDetail("atic.system.devsyslog.export.error");
        	ISysOptLog sysOptLog = (ISysOptLog)ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
            
            try {
                ActionContext ctx = ActionContext.getContext();
                TaskLogVO tasksLog = resultReportService.getResult(logId[0]);
                if (null == tasksLog) {
                    HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
                    String ext = IReportConfigUtil.getInstance().getIReportExtConfig();
                    request.setAttribute("action", "listResultByPage" + ext);
                    logger.error("logId is not exist.");
                    SysOptLog errorLog = new SysOptLog("report.manager", "report.download", "lego.report", 1, "report.download.fail", userName, level);
                    errorLog.setTargetLocal(true);
                    IReportLogManager.getInstance().printSysLog(errorLog);
                    return;
                }
            	
                fileName = tasksLog.getResultFile();
                String suffix = fileName.substring(fileName.lastIndexOf("."), fileName.length());
                HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
                response.setContentType("application/x-download");
                response.setHeader("Content-Disposition",  "attachment;filename="
                        + new String((tasksLog.getReportName() + suffix).getBytes("gb2312"), "ISO-8859-1"));
            	String filePath=IReportMgrUtil.getExportPath();
            	String filePathAndName=filePath+File.separator+fileName;
            	// a path outside the export directory logs the user out
            	if (!AticUtil.checkFilePath(filePath,filePathAndName)) {
            		sysOptLog.writeOptLog(logout);
            		fetchRequest().getSession().invalidate();
			    	return ;
			     }
                File  file = FileUtils.getFile(filePathAndName);
                // only zip files may be downloaded
                if(file.exists()&&!AticUtil.checkFileType(file,"504B0304")) {
                	sysOptLog.writeOptLog(logout);
            		fetchRequest().getSession().invalidate();
            		return ;
                }
                input = new BufferedInputStream(new FileInputStream(filePathAndName));
                output = new BufferedOutputStream(response.getOutputStream());
                byte[] b = new byte[1024];
                int len = 0;
                while ((len = input.read(b)) != -1) {
                    output.write(b, 0, len);
                }
                output.flush();
                IReportLogManager.getInstance().printSysLog(new SysOptLog("report.manager", "report.download", fileName, 0, "report.download.success", userName, level));
            } catch (IOException e) {
                logger.error("download report error");
                IReportLogManager.getInstance().printSysLog(new SysOptLog("report.manager", "report.download", fileName, 1, "report.download.fail", userName, level));
                return;
            } finally {
                closeInputStream(input);
                closeOutputStream(output);
                OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.showReport);
            }
        } else {
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.showReport);
            logger.error("logId is null or isEmpty.");
            SysOptLog errorLog = new SysOptLog("report.manager",  "report.download", "lego.report", 1, "report.download.fail", userName, level);
            errorLog.setTargetLocal(true);
            IReportLogManager.getInstance().printSysLog(errorLog);
            return;
        }
    }
    
    public boolean validateShowReport() {
    	String[] whiteList={"logId"};
        return AticUtil.validateParameterNames(fetchRequest(),whiteList);
    }
    
    /**
     * Description: closes the input stream, logging a failure.<br>
     * 
     * @param input stream to close, may be null<br>
     */
    private void closeInputStream(InputStream input) {
        if (input != null) {
            try {
                input.close();
                input = null;
            } catch (IOException e) {
                logger.error("downloadFile closeInputStream error");
                input = null;
            } finally {
                input = null;
            }
        }
    }
    
    /**
     * Description: closes the output stream, logging a failure.<br>
     * 
     * @param output stream to close, may be null<br>
     */
    private void closeOutputStream(OutputStream output) {
        if (output != null) {
            try {
                output.close();
                output = null;
            } catch (IOException e) {
                logger.error("downloadFile closeOutputStream error");
                output = null;
            } finally {
                output = null;
            }
        }
    }

}
