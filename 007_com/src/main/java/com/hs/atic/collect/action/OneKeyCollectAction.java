/*
 * Struts action behind a one-key collection page: it resolves target devices from the bound
 * CollectModel, turns the chosen collection items or user-typed commands into command sets, and
 * hands them to CommandCollectPool or ConstantUtil.factoryInstance to run asynchronously. Each
 * launching method sets progressId to the current time in milliseconds and creates a ProgressBar
 * under that id. Later polling requests (fetchCollectProgress, fetchIssuedStatus,
 * readCommandResult, downloadCollectZip) must send the same progressId back to read progress,
 * status, results and the zipped output from shared singletons. The validate* methods check the IP
 * fields of each named collection parameter, and writSyslog records each operation's outcome in
 * the system operation log.
 */
package com.hs.atic.collect.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.collect.Model.CollectModel;
import com.hs.atic.collect.Model.CollectParam;
import com.hs.atic.collect.service.CommandCollectPool;
import com.hs.atic.collect.service.CommandCollectResult;
import com.hs.atic.collect.service.CommandTranslate;
import com.hs.atic.collect.service.EnumCommandOrder;
import com.hs.atic.collect.service.EnumFileCommandOrder;
import com.hs.atic.collect.service.IssuedCommandResults;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.opensymphony.xwork2.ActionContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope gives a fresh instance per bean lookup, so every field here holds per-request
 * state and nothing carries over between a launch request and the polling requests that follow it
 * except what the client sends back, chiefly progressId.
 */
@Component
@Scope("prototype")
public class OneKeyCollectAction extends BaseAction {

    
    /**
     * Same numeric values as the mask strings translateCmd picks for IPv4 ("0") and IPv6 ("1").
     */
    private static final int MASK_IPV4_ACL = 0;
    
    private static final int MASK_IPV6_ACL = 1;

    private static final long serialVersionUID = -2320713946758535651L;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);// 任务执行时,用于打印日志

    /**
     * Bound from the request; deviceId 0 means every anti-DDoS device of the session user, and
     * getCollectParam() maps item keys such as "zoneConfig" or "tcpSession" to their parameters.
     */
    private CollectModel collectModel;
    
    /**
     * Filled by fetchDevices, which creates the list lazily when it is still null.
     */
    private List<AticDevice> devices;

    @Autowired
    private IAticDeviceService aticDeviceService;// 获取ANTI-DDoS设备列表

    @Autowired
    private CommandTranslate commandTranslate;// 输入集合,输出对应命令集

    @Autowired
    private CommandCollectPool commandCollectPool;// 下发命令的线程池

    /**
     * Also the key into ProgressMgr, IssuedCommandResults and CommandCollectResult, and the folder
     * name under the export and package directories; 0 means no launch id was supplied, and every
     * polling method rejects it.
     */
    private long progressId;// 下发命令进度条id

    private int progress;// 进度条百分比

    private InputStream inputStream;// 导出的文件流

    private String downLoadName;// 导出的文件名

    private Map<Long, Boolean> devicesStatus;// 下发状态结果,要防止并发问题,需另拿一个变量接收

    private String result;// 下发状态

    /**
     * Starts as an empty map but is replaced wholesale by readCommandResult, and may become null
     * there.
     */
    private Map<String, Map<String, List<String>>> devices2Command2Result = new HashMap<String, Map<String,List<String>>>();// 自定义命令查询结果
    
    private String userCommand;// 用户输入命令集合
    
    /**
     * Copied from IssuedCommandResults for the current progressId by fetchIssuedStatus, alongside
     * cfcardResult below.
     */
    private Map<Long, String> cfcards;
    
    private Map<Long, String> cfcardResult;
    
    /**
     * Set only when a user command set is rejected for holding more than five commands, so the
     * page can report how many were given.
     */
    private int length;
    
    // 一键收集,导出使用
    public String sendCommand() {
        // Flow: resolve devices, check zone access, translate items to commands, create the
        // progress bar, take the collect lock, then start the pool; a null model returns "error"
        // without a syslog entry.
        if(null == collectModel){
            logger.error("collectModel is null!");
            return "error";
        }
        
        // Read up front because a failure in devicesValidate is logged with the user name as
        // target, before any device names exist.
        User user = (User) getSession().getAttribute("currentUser");
        
        Set<AticDevice> sets = null;
        try {
            sets = devicesValidate();
        } catch (LegoCheckedException e) {
            writSyslog(false, user.getUserName(), "atic.bis.onekeyCollection.operation.download", "atic.bis.onekeyCollection.operation.download.success", "atic.bis.onekeyCollection.operation.download.failed");
            throw new LegoCheckedException(e.getErrorCode());
        }
        
        // An empty set arises when a nonzero deviceId matches no device, or when the user owns no
        // anti-DDoS devices.
        if (sets.size() == 0) {
            logger.error("devices is null!");
            writSyslog(false, user.getUserName(), "atic.bis.onekeyCollection.operation.download", "atic.bis.onekeyCollection.operation.download.success", "atic.bis.onekeyCollection.operation.download.failed");
            throw new LegoCheckedException(630153L);
        }
        
        String deviceNames = devNames(sets);
        
        //判断Zone是否可用
        CollectParam cp = collectModel.getCollectParam().get("zoneConfig");
        // The zone name is searched both as name and as description; with no match the request
        // fails with 630009, otherwise the first match's moId must pass the user security check.
        if(null != cp) {
            String zoneName = collectModel.getCollectParam().get("zoneConfig").getZoneName();
            IZoneService zoneService = ZoneReferUtil.getZoneService();
            List<ZoneInfoForm> zoneInfos = zoneService.getZoneByNameOrDesc(zoneName, zoneName);
            
            if(zoneInfos.isEmpty()){
                logger.error("zone is null!");
                writSyslog(false, deviceNames, "atic.bis.onekeyCollection.operation.download", "atic.bis.onekeyCollection.operation.download.success", "atic.bis.onekeyCollection.operation.download.failed");           
                throw new LegoCheckedException(630009L);
            }
            
            ZoneInfoForm info = zoneInfos.get(0);   
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(info.getMoId());               
            BisUtil.checkUserSecurity(moIdList);
        }
        
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        // The resulting map size drives both the empty check and the progress total below.
        Map<String, String> commands = commandTranslate.doTranslate(collectModel, cmdParams);
        
        if (commands.size() == 0) {
            logger.error("commands size is 0!");
            writSyslog(false, deviceNames, "atic.bis.onekeyCollection.operation.download", "atic.bis.onekeyCollection.operation.download.success", "atic.bis.onekeyCollection.operation.download.failed");
            return "error";
        }

        progressId = new Date().getTime();
        // Total steps are commands times devices plus one; for example 4 commands on 3 devices
        // give 4 × 3 + 1 = 13.
        ProgressBar progressBar = ProgressMgr.getInstance().createProgressBar(commands.size() * sets.size() + 1, progressId);
        //一键收集操作加锁，防止重复点
        if(!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.COLLECT_DEVICE_INFO)){
            logger.error("device info collect operate is executing!");
            throw new LegoCheckedException(570516L);
        }
        //usage 用途  一键收集传入0
        this.commandCollectPool.createThreadPool(progressBar, commands, sets, ServletActionContext.getServletContext().getRealPath("/"), ActionContext.getContext().getLocale(),0);
        logger.info("device=[" + deviceNames + "] commands=" + commands.toString());// 记录日志
        
        String target = deviceNames;
        // The success entry is written once the pool has been started, not when collection
        // finishes; the target is the ';'-joined device names.
        writSyslog(true, target, "atic.bis.onekeyCollection.operation.download", "atic.bis.onekeyCollection.operation.download.success", "atic.bis.onekeyCollection.operation.download.failed");

        return "success";
    }
    
    private String devNames(Set<AticDevice> sets) {
        // A null set gives ""; null entries are skipped, and the trailing separator is stripped,
        // so devices A and B give "A;B" in HashSet iteration order.
        if(null == sets){
            return "";
        }
        StringBuffer deviceNames = new StringBuffer();
        for (AticDevice device : sets) {
            if(null == device){
                continue;
            }
            deviceNames.append(device.getName());
            deviceNames.append(";");
        }
        String temp = deviceNames.toString();
        temp = temp.endsWith(";") ? temp.substring(0, temp.length() - 1) : temp ;
        return temp;
    }
    
    private Set<AticDevice> devicesValidate() {
        // A nonzero deviceId yields at most that one device after a security check; deviceId 0
        // yields all anti-DDoS devices of the session user. The HashSet drops entries that
        // AticDevice considers equal.
        Set<AticDevice> sets = new HashSet<AticDevice>();
        if (collectModel.getDeviceId() != 0) {
            //moid的合法性验证
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(collectModel.getDeviceId());           
            // This may throw LegoCheckedException, which propagates: sendCommand rethrows it,
            // sendUserCommand turns it into "error", and issuedCommand and sendCommand4Log call
            // this outside any try.
            BisUtil.checkUserSecurity(moIdList);
            
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(collectModel.getDeviceId());
            if(null != aticDevice){
                sets.add(aticDevice);                
            }
        }
        
        // Mutually exclusive with the branch above, since both test the same deviceId.
        if (collectModel.getDeviceId() == 0L) {
            User user = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
            List<AticDevice> devicesl = aticDeviceService.getAntiDDoSDevice(user.getUserID());
            
            for (AticDevice aticDevice : devicesl) {
                sets.add(aticDevice);
            }
        }
        
        return sets;
    }

    // 下发进度条刷新
    public String fetchCollectProgress() {
        // Polled repeatedly by the page after a launch; progress is filled only on "success".
        if (progressId == 0) {
            return "error";
        }
        try {
            ProgressBar progressBar = ProgressMgr.getInstance().getProgressBar(progressId);
            if (null == progressBar) {
                logger.error("progressBar is null!");
                return "error";
            }
            // Copies the bar's percentage into the field the result renders.
            progress = progressBar.getProgress();
            return "success";
        } catch (RuntimeException e) {
            logger.error("fetchCollectProgress error!");
            return "error";
        } catch (Exception e) {
            logger.error("fetchCollectProgress error!");
            return "error";
        }
    }
    
    public String fetchIssuedStatus() {
        if (progressId == 0) {
            return "error";
        }
        try {
            // fetchIssuedStatus returns "success" even when no status map exists yet for this id,
            // leaving devicesStatus null.
            devicesStatus = IssuedCommandResults.getInstance().getIssuedResults().get(progressId);// 从结果取出来后立即放到本类,防止并发问题
            ProgressBar progressBar = ProgressMgr.getInstance().getProgressBar(progressId);
            // The cfcard maps and the current task text are read only while the progress bar still
            // exists; otherwise they keep their default null.
            if (null != progressBar) {
                result = progressBar.getCurrentTask();
                cfcards = IssuedCommandResults.getInstance().getCfcards().get(progressId);
                cfcardResult = IssuedCommandResults.getInstance().getCfcardResult().get(progressId);
            }
            return "success";
        } catch (Exception e) {
            logger.error("fetchIssuedStatus error!" + e.getMessage());
            return "error";
        }
    }

    // 下载文件打包后的ZIP包
    public String downloadCollectZip() {
        // Serves the zip built for progressId, then removes it and the per-id folders, so each
        // package can be downloaded only once.
        if (progressId == 0) {
            logger.error("downloadCollectZip error cause of progressId is 0 !");
            return "error";
        }
        // The path is webRoot + PACKAGE_DIR + id + separator + id + ".zip"; for id 123 the file is
        // .../123/123.zip under the package directory.
        String path = ServletActionContext.getServletContext().getRealPath("/") + ConstantUtil.PACKAGE_DIR + this.progressId + File.separator + this.progressId + ".zip";
        // 打包文件不存在
        try {
            File downloadFile = FileUtils.getFile(path);
            if (!downloadFile.exists()) {
                logger.error("download collect zip error cause of file : " + downloadFile.getName() + "not exists!");
                return "error";
            }
            // 压缩文件完整性判断
            if (!AticUtil.checkFileType(downloadFile, "504B0304") && !AticUtil.checkFileType(downloadFile, "504B0506"))
            {
                log.error("checkFile() file path is error file type!" );
                return "error";
            }

            // 打包文件名字_yyyyMMddHHmmssSS格式修改
            String fileNameTime = "";
            // The name comes from the launch time held in progressId, formatted yyyyMMddHHmmssSS
            // into "output_<stamp>.zip"; a non-positive id falls back to the current time.
            if (this.progressId > 0) {
                Date date = new Date(this.progressId);
                fileNameTime = format(date);
            } else {
                Date date = new Date();
                fileNameTime = format(date);
            }
            this.downLoadName = "output_" + fileNameTime + ".zip";

            // 本地服务器至输入流
            byte[] tmp = com.hs.atic.util.FileUtils.copyFileDeleteSrc(path);
            this.inputStream = new ByteArrayInputStream(tmp);
        } catch (IOException e) {
            logger.error("download CollectZip error !");
            return "success";
        } finally {                    
            // The finally block runs on every exit, including the early "error" returns, clearing
            // this id's stored results, deleting the zip path and pruning the empty per-id
            // folders.
            CommandCollectResult.getInstance().clear(progressId);
            AticUtil.deleteTempFile(path);
            del();
        }
        return "success";
    }
    
    private void del() {
        // Prunes the per-id folders under the export, FTP export and package directories; runtime
        // failures are only logged, so cleanup cannot change the download's outcome.
        try {
            String contextPath = ServletActionContext.getServletContext().getRealPath("/");
            String cmdexport = contextPath + ConstantUtil.EXPORT_DIR + progressId;
            String ftpexport = contextPath + ConstantUtil.EXPORT_FTP_DIR + progressId;
            String packexport = contextPath + ConstantUtil.PACKAGE_DIR + progressId;
            
            com.hs.atic.util.FileUtils.deletEmptyFolders(new File(cmdexport));
            com.hs.atic.util.FileUtils.deletEmptyFolders(new File(ftpexport));
            com.hs.atic.util.FileUtils.deletEmptyFolders(new File(packexport));
        } catch (RuntimeException e) {
            logger.info("delete dir failed!");
        }
    }

    private String format(Date date) {
        // A new formatter per call because SimpleDateFormat is not thread-safe; "SS" prints
        // milliseconds with at least two digits, so 5 ms gives "05" and 123 ms gives "123".
        String fileNameTime = new SimpleDateFormat("yyyyMMddHHmmssSS").format(date);
        return fileNameTime;
    }
    
    // 一键下发
    public String issuedCommand() {
        // 有了校验判断,这部不可能执行
        if (null == collectModel) {
            logger.error("action: issuedCommand collectModel is null!");
            return "error";
        }
        // Outside the try, so a security exception from devicesValidate propagates without a
        // syslog entry.
        Set<AticDevice> sets = devicesValidate();
        // 有了校验判断,这部不可能执行
        if (sets.size() == 0) {
            logger.error("issued command device is null!");
            return "error";
        }
        progressId = new Date().getTime();
        try {
            // Steps are the EnumCommandOrder count times devices plus one; with 5 enum values and
            // 2 devices that is 11.
            ProgressMgr.getInstance().createProgressBar(EnumCommandOrder.values().length * sets.size() + 1, progressId);
            // Logs the translated commands and returns only the device names, which become the
            // model's target.
            String target = generateLogTarget(sets);
            collectModel.setTarget(target);
            
            // The model carries operator, module key and client address along with it into the
            // asynchronous work.
            User user = (User) getSession().getAttribute("currentUser");
            collectModel.setUser(user);
            collectModel.setModule("lego.dic.module.onekeycollection");
            collectModel.setRemoteAddr(this.fetchRequest().getRemoteAddr());
            //usage 用途  一键下发传入0  acl下发命令传入ACL_ISSUED_COMMAND
            ConstantUtil.factoryInstance(progressId, sets, collectModel, ActionContext.getContext().getLocale(),0,EnumCommandOrder.values().length,EnumCommandOrder.COMMAND_ACL_ISSUED_COMMAND.getIndex(),ServletActionContext.getServletContext().getRealPath("/"));
            
            return "success";
        }catch (LegoCheckedException e) {
        	logger.error("issued command error!");
        	 writSyslog(false, generateLogTarget(sets), "atic.bis.onekeyCollection.operation.run", "atic.bis.onekeyCollection.operation.run.success", "atic.bis.onekeyCollection.operation.run.failed");
		    return "error";
		} catch (Exception e) {
            logger.error("issued command error!");
            writSyslog(false, generateLogTarget(sets), "atic.bis.onekeyCollection.operation.run", "atic.bis.onekeyCollection.operation.run.success", "atic.bis.onekeyCollection.operation.run.failed");
            return "error";
        }
    }
    
    private String generateLogTarget(Set<AticDevice> sets) {
        // Every EnumCommandOrder value with a command is translated against the same parameter,
        // the one under the ACL issued-command key, and joined with ';'. If that parameter is
        // absent every value is skipped and the logged command string is empty.
        StringBuffer commands = new StringBuffer();
        for (EnumCommandOrder command : EnumCommandOrder.values()) {
            if (null == command) {
                continue;
            }
            String zoneCmd = command.getCommand();
            if (null == zoneCmd) {
                continue;
            }
            CollectParam collectParam = collectModel.getCollectParam().get(EnumCommandOrder.COMMAND_ACL_ISSUED_COMMAND.getIndex());
            if (null == collectParam) {
                continue;
            }
            String cmdLog = translateCmd(collectParam, command);
            commands.append(cmdLog);
            commands.append(";");
        }
        
        String cmd = commands.toString();
        // Drops the final ';', so "a;b;" becomes "a;b".
        cmd = cmd.length() > 0 && cmd.endsWith(";") ? cmd.substring(0, cmd.length() - 1) : cmd;
        
        String deviceNames = devNames(sets);
        
        logger.info("device=[" + deviceNames + "] commands=" + cmd); 
        return deviceNames;
    }
    
    private String translateCmd(CollectParam collectParam, EnumCommandOrder each) {
        // A null parameter or null IPs become "", which is neither IPv4 nor IPv6, so the IPv4
        // defaults below apply.
        String sourceIp = null != collectParam && null != collectParam.getSourceIp() ? collectParam.getSourceIp() : "";
        String destIp = null != collectParam && null != collectParam.getDestIp() ? collectParam.getDestIp() : "";
        
        String type = "";
        String mask = "0";
        // Either address being IPv6 switches the whole command to type "ipv6" with mask "1";
        // otherwise type stays "" with mask "0".
        if (IPUtil.isIpv6(sourceIp) || IPUtil.isIpv6(destIp)) {
            type = "ipv6";
            mask = "1";
        }
        
        // 规则下发命令
        String cmd = each.getCommand();
        // The rule template takes source, mask, destination, mask in that order; the addresses go
        // through ConstantUtil.placeholder, and the formatted text then goes through cut and re.
        if (each == EnumCommandOrder.COMMAND_RULE && null != collectParam) {
            cmd = String.format(cmd, ConstantUtil.placeholder(collectParam.getSourceIp()), mask,
                ConstantUtil.placeholder(collectParam.getDestIp()), mask);
            cmd = ConstantUtil.re(ConstantUtil.cut(cmd));
        }
        //下发基本ACL命令
        if(each == EnumCommandOrder.COMMAND_ACL_NUM){
            // For example, with IPv4 addresses the ACL-number template is filled with "" and 3998.
            cmd = String.format(cmd, type, 3998);
            
        }
        //下发规则命令  
        if(each ==  EnumCommandOrder.COMMAND_ACL_ISSUED_COMMAND ){
            // The issued-command template takes only the ACL number.
            cmd = String.format(cmd,  3998);
        }
        logger.info(EnumCommandOrder.class.getSimpleName() + " --- cmd : " + cmd);
        return cmd;
    }
    

    // 一键下发 查询 可下发的设备
    public String fetchDevices(){
        // Appends to any list already bound, so callers get the session user's devices added after
        // existing entries.
        if (null == devices) {
            devices = new ArrayList<AticDevice>();
        }
        //安全准入
        User user = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        List<AticDevice> des = aticDeviceService.getAntiDDoSDevice(user.getUserID());
        this.devices.addAll(des);
        
        return "success";
    }
    
    // 四元组校验
    public boolean validateSourceIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("interfaceAcceleration")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("interfaceAcceleration").getSourceIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    /**
     * Same rule for the destination field of "interfaceAcceleration".
     */
    public boolean validateDestIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("interfaceAcceleration")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("interfaceAcceleration").getDestIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    // 端口资源校验
    public boolean validateTableResourcesSourceIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("tableResources")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("tableResources").getSourceIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    public boolean validateTableResourcesDestIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("tableResources")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("tableResources").getDestIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    // 目的IP和源IP
    public boolean validateDestIPMonitoringSourceIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("destIPMonitoring")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("destIPMonitoring").getSourceIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    public boolean validateDestIPMonitoringDestIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("destIPMonitoring")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("destIPMonitoring").getDestIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    public boolean validateSourceIPMonitoringSourceIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("sourceIPMonitoring")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("sourceIPMonitoring").getSourceIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    public boolean validateSourceIPMonitoringDestIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("sourceIPMonitoring")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("sourceIPMonitoring").getDestIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    // TCP会话
    public boolean validateTcpSessionSourceIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("tcpSession")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("tcpSession").getSourceIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    public boolean validateTcpSessionDestIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("tcpSession")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("tcpSession").getDestIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    // UDP会话
    public boolean validateUdpSessionSourceIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("udpSession")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("udpSession").getSourceIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    public boolean validateUdpSessionDestIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("udpSession")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("udpSession").getDestIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    // 动态黑名单
    public boolean validateDynamicBlacklistSourceIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("dynamicBlacklist")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("dynamicBlacklist").getSourceIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    public boolean validateDynamicBlacklistDestIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("dynamicBlacklist")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("dynamicBlacklist").getDestIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    // zone config
    public boolean validateZoneConfigSourceIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("zoneConfig")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("zoneConfig").getSourceIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    public boolean validateZoneConfigDestIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("zoneConfig")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("zoneConfig").getDestIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    // Acl
    public boolean validateAclSourceIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("acl")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("acl").getSourceIp();
        
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    public boolean validateAclDestIp() {
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("acl")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("acl").getDestIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim()));
    }
    
    public boolean validateAclIssuedCommandSourceIp() {
        // Stricter than the rule above: IPv4 must also pass AticUtil.validateIpv4. IPv6 is
        // expanded to full form first, so compressed and full spellings compare alike, then
        // refused if it equals the text of key "atic.all.zero.ipv6". Any other value returns
        // false.
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("aclIssuedCommand")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("aclIssuedCommand").getSourceIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        
        if (IPUtil.isIpv4(ipTemp.trim()) && AticUtil.validateIpv4(ipTemp.trim()))  {
            return true;
        } else if(IPUtil.isIpv6(ipTemp.trim())){
            String ipTempIpv6 = IPUtil4Atic.convert2CompleteIpV6(ipTemp.trim());
            if (ipTempIpv6.equals(getText("atic.all.zero.ipv6"))) {
                return false;
            }else {
                return true;
            }
        }else {
            return false;
        }

    }
    
    public boolean validateAclIssuedCommandDestIp() {
        // Same stricter rule as validateAclIssuedCommandSourceIp, applied to the destination
        // address.
        if (null == collectModel) {
            return true;
        }
        if (null == collectModel.getCollectParam()) {
            return true;
        }
        if (null == collectModel.getCollectParam().get("aclIssuedCommand")) {
            return true;
        }
        
        String ipTemp = collectModel.getCollectParam().get("aclIssuedCommand").getDestIp();
        if (null == ipTemp || "".equals(ipTemp)) {
            return true;
        }
        
        if (IPUtil.isIpv4(ipTemp.trim()) && AticUtil.validateIpv4(ipTemp.trim()))  {
            return true;
        } else if(IPUtil.isIpv6(ipTemp.trim())){
            String ipTempIpv6 = IPUtil4Atic.convert2CompleteIpV6(ipTemp.trim());
            if (ipTempIpv6.equals(getText("atic.all.zero.ipv6"))) {
                return false;
            }else {
                return true;
            }
        }else {
            return false;
        }

    }
    
    public boolean validateProgresId() {
        long id = 0L;//防止 progressId = 0L 被拦截 
        try{
            id = progressId;
        }catch (NumberFormatException e) {
            return false;
        }       
        // Only ids of 1 or more pass, so a missing id bound as 0 and any negative id are rejected.
        if(id < 1){
            return false;
        }
        return true;
    }

    
    public boolean validateParam4UserCommand() {
        // Blank input is rejected here, before sendUserCommand runs its own null check.
        if(StringUtils.isBlank(userCommand)){
            return false;
        }
        
        if(userCommand.length() > 500){
            return false;
        }
        
        // Allows word characters, whitespace and the listed punctuation, including ';' as the
        // command separator; "display ip;display acl" passes, while '<', quotes or parentheses
        // fail the match.
        String regex = "^[\\w\\s|\\-|/|!|@|#|$|^|:|,|+|=|?|\\[|\\]|*|;|.||]*$";
        if(!userCommand.matches(regex)){
            return false;
        }
        
        return true;
    }
    

    // 用户自定义命令
    public String sendUserCommand() {
        // Unlike sendCommand, a device security failure here returns "error" instead of
        // rethrowing, and no operate lock is taken.
        if(null == collectModel){
            logger.error("collectModel is null!");
            return "error";
        }
        
        User user = (User) getSession().getAttribute("currentUser");
        
        Set<AticDevice> sets = null;
        try {
            sets = devicesValidate();
        } catch (LegoCheckedException e) {
            writSyslog(false, user.getUserName(), "atic.bis.onekeyCollection.operation.run", "atic.bis.onekeyCollection.operation.run.success", "atic.bis.onekeyCollection.operation.run.failed");
            return "error";
        }
        String deviceNames = devNames(sets);
        String target = deviceNames;
        if (sets.size() == 0) {
            logger.error("devices is null!");
            writSyslog(false, target, "atic.bis.onekeyCollection.operation.run", "atic.bis.onekeyCollection.operation.run.success", "atic.bis.onekeyCollection.operation.run.failed");
            return "error";
        }
        
        if(null == userCommand){
            logger.error("user command is null!");
            writSyslog(false, target, "atic.bis.onekeyCollection.operation.run", "atic.bis.onekeyCollection.operation.run.success", "atic.bis.onekeyCollection.operation.run.failed");
            return "error";
        }
        //多个命令集合已 ';' 分隔    
        String[] cmds = userCommand.split(";");
        //用于展示的命令,e4陆续需要过滤csrf攻击
        LinkedHashMap<String, String> commands = new LinkedHashMap<String, String>();
        int index = 1;
        for(String cmd : cmds){
            if(null == cmd || cmd.trim().isEmpty()){
                continue;
            }
            // The key is index plus the command with spaces replaced by '_'. "display ip; display
            // acl" gives keys "1display_ip" and "2_display_acl", since the second piece keeps its
            // leading space. The number keeps repeated commands distinct, LinkedHashMap keeps
            // input order, and values are HTML-encoded for display.
            commands.put(index + cmd.replace(" ", "_"), com.hs.atic.util.AticUtil.htmlEncode(cmd));
            index ++;
        }

        if (commands.size() == 0) {
            logger.error("command size is 0!");
            writSyslog(false, target, "atic.bis.onekeyCollection.operation.run", "atic.bis.onekeyCollection.operation.run.success", "atic.bis.onekeyCollection.operation.run.failed");
            return "error";
        }
        
        // 检验命令条数，数量大于5的情况，直接返回错误
        if (commands.size() > 5) {
            length = commands.size();
            logger.error("command size is > 5!");
            writSyslog(false, target, "atic.bis.onekeyCollection.operation.run", "atic.bis.onekeyCollection.operation.run.success", "atic.bis.onekeyCollection.operation.run.failed");
            return "error";
        }

        try {   
            progressId = new Date().getTime();
            // Steps are commands times devices plus one, so 2 commands on 3 devices give 7.
            ProgressBar progressBar = ProgressMgr.getInstance().createProgressBar(commands.size() * sets.size() + 1, progressId);
            //usage 用途  传入1 用户输入命令
            this.commandCollectPool.createThreadPool(progressBar, commands, sets, ServletActionContext.getServletContext().getRealPath("/"), ActionContext.getContext().getLocale(),1);
            writSyslog(true, target, "atic.bis.onekeyCollection.operation.run", "atic.bis.onekeyCollection.operation.run.success", "atic.bis.onekeyCollection.operation.run.failed");
            return "success";
        }catch (LegoCheckedException e) {
            logger.error("send user command error!");
            writSyslog(false, target, "atic.bis.onekeyCollection.operation.run", "atic.bis.onekeyCollection.operation.run.success", "atic.bis.onekeyCollection.operation.run.failed");
            return "error";
        }catch (Exception e) {
            logger.error("send user command error!");
            writSyslog(false, target, "atic.bis.onekeyCollection.operation.run", "atic.bis.onekeyCollection.operation.run.success", "atic.bis.onekeyCollection.operation.run.failed");
            return "error";
        }
        
    }

    // 自定义命令查询结果
    public String readCommandResult(){
        if(progressId == 0){
            return "error";
        }
        
        // The stored result for this id replaces the field, which becomes null when nothing is
        // stored yet; the page keeps polling with "success" either way.
        this.devices2Command2Result = CommandCollectResult.getInstance().getCollect4DeviceResult().get(progressId);
       
        if(null == this.devices2Command2Result){
            return "success";
        }
        // The store is cleared right after a read, so each result set is returned once.
        CommandCollectResult.getInstance().clear(progressId);
        return "success";
    }
    
    
    // 设备导出查询log报错文件
    public String sendCommand4Log(){
        // Starts the device log export; its lock is taken before the id and bar exist, and a
        // concurrent export fails with 570516.
        if(null == collectModel){
            logger.error("collectModel is null!");
            return "error";
        }
        
        Set<AticDevice> sets = devicesValidate();
        
        if (sets.size() == 0) {
            logger.error("devices is null!");
            return "error";
        }
        
        if(!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.COLLECT_DEVICE_LOG)){
            logger.error("device log collect operate is executing!");
            throw new LegoCheckedException(570516L);
        }
        
        progressId = new Date().getTime();
        // The web root and device set travel inside the model, which factoryInstance receives
        // along with the id.
        collectModel.setWebPath(ServletActionContext.getServletContext().getRealPath("/"));
        
        User user = (User) getSession().getAttribute("currentUser");
        collectModel.setUser(user);
        collectModel.setModule("lego.dic.module.onekeycollection");
        collectModel.setRemoteAddr(this.fetchRequest().getRemoteAddr());
        collectModel.setAticDeviceSet(sets);
        
        // Steps are the EnumFileCommandOrder count times devices plus one.
        ProgressMgr.getInstance().createProgressBar(EnumFileCommandOrder.values().length * sets.size() + 1, progressId);
        // Usage 1 with the file-command count and the key "log", where issuedCommand passes 0 and
        // the ACL index.
        ConstantUtil.factoryInstance(progressId, sets, collectModel, ActionContext.getContext().getLocale(),1,EnumFileCommandOrder.values().length,"log",ServletActionContext.getServletContext().getRealPath("/"));
        
        return "success";
    }
    
    // 系統日志
      private void writSyslog (boolean isSucc, String target, String operation,
    String success, String failed) {
        // A null target becomes ""; a target of 255 characters or more is cut to its first 250, so
        // 300 characters keep 250.
        if(null == target){
            target = "";
        }
        if(target.length() >= 255){
            target = target.substring(0, 250);
        }
        
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation(operation);
        sysOptLog.setModule("lego.dic.module.onekeycollection");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setTarget(target);
        
        // Success stores result 1 with the success key as detail, failure stores 0 with the failed
        // key; neither passes detail parameters.
        if (isSucc) {
            sysOptLog.setResult(1);
            sysOptLog.setDetail(success);
            sysOptLog.setDetailPara(new String[0]);
        } else {
            sysOptLog.setResult(0);
            sysOptLog.setDetail(failed);
            sysOptLog.setDetailPara(new String[0]);
        }
        
        // The operator always comes from the session user, whatever target string the caller
        // passed.
        User user = (User) this.getSession().getAttribute("currentUser");
        sysOptLog.setOperator(user.getUserName());
        sysOptLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
        sysOptLog.setDate(new Date());
        ISysOptLog service = ZoneReferUtil.getSysOptLog();
        service.writeOptLog(sysOptLog);
    }

    /**
     * Struts sets these fields from request parameters and reads them back when rendering the
     * result, so accessor names must match the page's parameter names.
     */
    public CollectModel getCollectModel() {
        return collectModel;
    }

    public void setCollectModel(CollectModel collectModel) {
        this.collectModel = collectModel;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public String getDownLoadName() {
        return downLoadName;
    }

    public void setDownLoadName(String downLoadName) {
        this.downLoadName = downLoadName;
    }

    public long getProgressId() {
        return progressId;
    }

    /**
     * Polling and download requests must set this to the id returned by the launch call.
     */
    public void setProgressId(long progressId) {
        this.progressId = progressId;
    }

    public Map<Long, Boolean> getDevicesStatus() {
        return devicesStatus;
    }

    public void setDevicesStatus(Map<Long, Boolean> devicesStatus) {
        this.devicesStatus = devicesStatus;
    }

    public List<AticDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<AticDevice> devices) {
        this.devices = devices;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUserCommand() {
        return userCommand;
    }

    public void setUserCommand(String userCommand) {
        this.userCommand = userCommand;
    }

    public Map<String, Map<String, List<String>>> getDevices2Command2Result() {
        return devices2Command2Result;
    }

    public void setDevices2Command2Result(Map<String, Map<String, List<String>>> devices2Command2Result) {
        this.devices2Command2Result = devices2Command2Result;
    }

    public Map<Long, String> getCfcards() {
        return cfcards;
    }

    public void setCfcards(Map<Long, String> cfcards) {
        this.cfcards = cfcards;
    }

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

    public Map<Long, String> getCfcardResult() {
        return cfcardResult;
    }

    public void setCfcardResult(Map<Long, String> cfcardResult) {
        this.cfcardResult = cfcardResult;
    }

}
