package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.service.SysOptLogImpl;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.neglobal.vo.GlobalDevice;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGlobalDeployService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 异常防御相关操作的Action.
 */
public class AbnormalDefenceAction extends BaseAction
{
    /**
     * 日志类.
     */
    private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);
    
    /**
     * 截包方式的默认值.
     */
    private int captureModeValue = 1;
    
    /**
     * 防火墙黑洞模式的默认值.
     */
    private int blackholeModeDefValue = 1;
    
    /**
     * 截包长度值.
     */
    private int pcapLength = 0;
    
    /**
     * 帮助文档的语言.
     */
    private String helpLanguage = "";
    
    /**
     * 导入的类型.
     */
    private String importType;
    
    /**
     * 设备ID列表，以;分隔.
     */
    private String selectedDeviceIds;
    
    /**
     * 文件路径.
     */
    private String filePath;
    
    /**
     * 设备名称.
     */
    private String deviceName;
    
    /**
     * 设备异常信息列表
     */
    private transient List<GlobalDevice> abnormalMsgList;
    
    /**
     * 进度条的ID
     */
    private Long progressBarId;
    
    /**
     * 设备服务.
     */
    private transient IAticDeviceService aticDeviceService;
    
    /**
     * 是否为管理员标识.
     */
    private boolean isAdmin;
    
    /**
     * ID列表，以,分隔.
     */
    private String idStr;
    
    /**
     * 全局部署服务.
     */
    private transient IGlobalDeployService globalDeployService;
    
    /**
     * 异常防御服务.
     */
    private transient IFWDefenceAbnormalService iFWDefenceAbnormalService;
    
    /**
     * 停止IP定位.
     */
    public void stopIpLocation()
    {
        logger.info("enter stopIpLocation");
        // Starts empty so the session gets an empty map, not null, when the service call is never
        // reached.
        Map<Long, String> errorDetail = new HashMap<Long, String>();
        try
        {

            String deviceIds = getSelectedDeviceIds();
            // Ids are ';'-separated; empty pieces from leading, trailing or doubled separators are
            // skipped, but a non-numeric piece throws NumberFormatException and ends in error 102.
            String[] deviceIdList = deviceIds.split(";");
            List<Long> devices = new ArrayList<Long>();

            for (int i = 0; i < deviceIdList.length; i++)
            {
                if (!"".equals(deviceIdList[i]))
                {
                    devices.add(Long.valueOf(deviceIdList[i]));
                }
            }

            // 校验当前用户对该操作对象对设备是否有所有权限
            List<Long> moIDList = new ArrayList<Long>();
            moIDList.addAll(devices);
            // Checks the user's rights on every selected device before any command is sent.
            BisUtil.checkUserSecurity(moIDList);

            User currentUser = (User) this.getSession().getAttribute("currentUser");

            errorDetail = iFWDefenceAbnormalService.stopLocationCmd(devices, currentUser);
            
        }
        catch (LegoCheckedException e) // 捕捉异常
        {
            logger.error(e.getMessage());
            /*
             * errorDetail为Map<Long,String>
             * key 用于存储错误信息，即设备ID
             * value  用于存储错误信息ID，用于最终展示给用户
             */
            String startErrorMsgKey = "lego.err.630005";
            // The exception's error code is used as the map key, treated as a device id, so the
            // error is shown against that device.
            errorDetail.put(e.getErrorCode(), startErrorMsgKey);
            String deviceName = "";
            // The error code is looked up as a device moid; when no device matches, the message
            // key is switched to the generic key built from the error code.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid( e.getErrorCode());
            if(aticDevice != null)
            {
                deviceName = aticDevice.getName();
            }else
            {
                startErrorMsgKey = "lego.err." + e.getErrorCode();
            }
            // When no device name is available, the operation's own key is logged as the target so
            // the log entry never has an empty target.
            if (AticUtil.isNull(deviceName))
            {
                deviceName = "com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic";
            }
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic",
                    "lego.dic.module.neGlobalApp", true,
                    new String[]{}, startErrorMsgKey, deviceName,
                    SysoplogLevel.info.getValue(), false,e);
            // 显示错误信息
            responseResult(getText(startErrorMsgKey));
            // The partial result map is still stored so the result page can show per-device errors
            // after the failure.
            getSession().setAttribute("switchResult", errorDetail);
    		throw new LegoCheckedException(e.getErrorCode(),e);
        }
        catch (RuntimeException e)
        {
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic",
                    "lego.dic.module.neGlobalApp", true, new String[]{},
                    "lego.err.102", "com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic",
                    SysoplogLevel.info.getValue(), false,e);
            responseResult(getText("lego.err.102"));
            getSession().setAttribute("switchResult", errorDetail);
            throw new LegoCheckedException(102L);
        }
        catch (Exception e)
        {
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic",
                    "lego.dic.module.neGlobalApp", true, new String[]{},
                    "lego.err.102", "com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic",
                    SysoplogLevel.info.getValue(), false,e);
            responseResult(getText("lego.err.102"));
            getSession().setAttribute("switchResult", errorDetail);
            throw new LegoCheckedException(102L);
        }

        // On success the service's per-device result replaces the empty map; viewSaveResult-style
        // pages read it back from the session.
        getSession().setAttribute("switchResult", errorDetail);
        logger.info("leave stopIpLocation");
    }
    
    /**
     * 获取进度条编号.
     */
    public void generateProgressBarId()
    {
        // 以文本形式返回进度条编号
        this.getResponse().setContentType("text/html");
        // 以当前时间作为进度条编号
        progressBarId = new Date().getTime();
        // The current time in milliseconds becomes the progress bar id; two requests in the same
        // millisecond would get the same id.
        responseResult(String.valueOf(progressBarId));
    }
    
    /**
     * 取消导出.
     */
    public void cancelExport()
    {
        try {
            logger.info("cancelExport is execute");
            // When the deploy service is not injected, the cancel is logged as failed but the
            // request still returns normally with no response body.
            if (null != globalDeployService) {
                globalDeployService.cancleTask(progressBarId);
                logger.info("cancelExport is success,progressBarId  is " + progressBarId);
            } else {
                systemOpeLog("atic.bis.globalPolicy.exportZone", "lego.dic.module.neGlobalApp", true, new String[] {},
                        "com.hs.vsm.export.result.failed.cancel", "lego.dic.module.neGlobalApp",
                        SysoplogLevel.normal.getValue(), false, null);
                logger.error("globalDeployService is null! ");
            }

        } catch (LegoCheckedException e) {
            systemOpeLog("atic.bis.globalPolicy.exportZone", "lego.dic.module.neGlobalApp", true, new String[] {},
                    "com.hs.vsm.export.result.failed.cancel", "lego.dic.module.neGlobalApp",
                    SysoplogLevel.normal.getValue(), false, e);
            responseResult("error");
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (RuntimeException e) {
            systemOpeLog("atic.bis.globalPolicy.exportZone", "lego.dic.module.neGlobalApp", true, new String[] {},
                    "lego.err.102", "lego.dic.module.neGlobalApp", SysoplogLevel.normal.getValue(), false, e);
            responseResult("error");
            throw new LegoCheckedException(102L);
        } catch (Exception e) {
            systemOpeLog("atic.bis.globalPolicy.exportZone", "lego.dic.module.neGlobalApp", true, new String[] {},
                    "lego.err.102", "lego.dic.module.neGlobalApp", SysoplogLevel.normal.getValue(), false, e);
            responseResult("error");
            throw new LegoCheckedException(102L);
        }

    }
    
    /**
     * 取消导入.
     */
    public void cancelImport()
    {
    	try{
    		logger.info("enter the cancelImport");
    		logger.info("Locker.getInstance().isImportFlag() is " + Locker.getInstance().isImportFlag() +
	                    ". The progressBarId is " + progressBarId);
	        ProgressState progressState = ProgressManage.getInstance().getProgressState(progressBarId);
	        String targetString = "";
	        
	        // The progress state may already exist when cancel arrives; setting isStop here covers
	        // that case, and the loop below covers the case where the import has not registered
	        // its state yet.
	        if (null != progressState)
	        {
	            //progressState不为空,代表进度条开始初始化。设置isStop标识为true
	            progressState.setIsStop(true);
	        }
	        // Polls every 100 ms until the import task has registered its progress state under
	        // this id; there is no timeout, so if no state is ever registered for the id the
	        // request thread loops forever.
	        while (null == progressState)
	        {
	            //休眠直到进度条开始初始化
	            try
	            {
	                Thread.sleep(100);
	                progressState = ProgressManage.getInstance().getProgressState(progressBarId);
	                if (null != progressState)
	                {
	                    //progressState不为空,代表进度条开始初始化。设置isStop标识为true
	                    progressState.setIsStop(true);
	                    logger.info("progressState is " + getcleanedMessage(progressState.toString()));
	                }
	                
	            }
	            catch (Exception e)
	            {
	                // 写日志表记录该操作
	                String module = "";
	                if ("device".equals(importType))
	                {
	                    module = "lego.dic.module.neGlobalApp";
	                }
	                else
	                {
	                    module = "lego.dic.module.ddosApp";
	                }
	                systemOpeLog("com.hs.vsm.import.target", module, true, new String[] {},
	                        "com.hs.vsm.import.result.failed.cancel", module,
	                        SysoplogLevel.normal.getValue(), false, e);
	                responseResult("error");
	                logger.error(e.getMessage());
	                return;
	            }
	        }
	        
	        // After the stop flag is set, waits for the importer to release the import lock; this
	        // loop also has no timeout and only ends when Locker reports the flag cleared or the
	        // sleep is interrupted.
	        while (Locker.getInstance().isImportFlag())
	        {
	            // 休眠直到导入锁释放
	            try
	            {
	                Thread.sleep(100);
	            }
	            catch (Exception e)
	            {
	                // 写日志表记录该操作
	                String module = "";
	                if ("device".equals(importType))
	                {
	                    module = "lego.dic.module.neGlobalApp";
	                }
	                else
	                {
	                    module = "lego.dic.module.ddosApp";
	                }
	                systemOpeLog("com.hs.vsm.import.target", module, true, new String[] {},
	                        "com.hs.vsm.import.result.failed.cancel", module,
	                        SysoplogLevel.normal.getValue(), false, e);
	                logger.error(e.getMessage());
	                responseResult("error");
	                return;
	            }
	        }
	        
	        // progressState is non-null here because the first loop only exits once a state has
	        // been found.
	        logger.info("The progressBarId is " + progressBarId +
	                    ". The progressState.isStop is " + progressState.getIsStop());
	        
	        // 取消未成功时写日志表记录该操作
	        if ("device".equals(importType))
	        {
	            targetString = "lego.dic.module.neGlobalApp";
	        }
	        else
	        {
	            targetString = "lego.dic.module.ddosApp";
	        }
	        // Assumes the session holds a "currentUser"; if it is absent, getUserName throws and
	        // the RuntimeException handler reports error 102.
	        User currentUser = (User) this.fetchRequest().getSession().getAttribute("currentUser");
	        String operator = currentUser.getUserName();
	        ISysOptLog sysOptLogMgr = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService",
	                SysOptLogImpl.class);
	        SysOptLog sysOptLog = new SysOptLog();
	        sysOptLog.setOperation("com.hs.vsm.import.target");
	        sysOptLog.setModule(targetString);
	        sysOptLog.setTarget(targetString);
	        sysOptLog.setTargetLocal(true);
	        sysOptLog.setTerminalIp(this.getReMoteAddr());
	        sysOptLog.setOperator(operator);
	        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
	        // Cancellation counts as successful only when the lock has been released and the state
	        // still carries the stop flag; any other combination is written to the operation log
	        // as a failed cancel.
	        Boolean isImportFlagAndStop = !Locker.getInstance().isImportFlag()
	                && progressState.getIsStop();
	
	        // Only a failed cancel is written to the operation log here; a successful cancel
	        // writes no log entry in this method.
	        if (!isImportFlagAndStop)
	        {
	            sysOptLog.setResult(0);
	            sysOptLog.setDetail("com.hs.vsm.import.result.failed.cancel");
	            sysOptLogMgr.writeOptLog(sysOptLog);
	        }
	        logger.info("Import policy process to unlock the result is " +
	                Locker.getInstance().isImportFlag());
	        logger.info("cancel import zones ,progressId : " + progressBarId);
    	}catch (LegoCheckedException e) {
    		logger.error("LegoCheckedException cancelImport fail. " + e.getMessage());
    		String module = "";
	        if ("device".equals(importType))
	        {
	            module = "lego.dic.module.neGlobalApp";
	        }
	        else
	        {
	            module = "lego.dic.module.ddosApp";
	        }
    		systemOpeLog("com.hs.vsm.import.target", module, true, new String[] {},
                    "com.hs.vsm.import.result.failed.cancel", module,
                    SysoplogLevel.normal.getValue(), false, e);
    		throw new LegoCheckedException(e.getErrorCode(), e);
    	} catch (RuntimeException e) {
    		logger.error("RuntimeException cancelImport fail. " + e.getMessage());
    		String module = "";
	        if ("device".equals(importType))
	        {
	            module = "lego.dic.module.neGlobalApp";
	        }
	        else
	        {
	            module = "lego.dic.module.ddosApp";
	        }
	        systemOpeLog("com.hs.vsm.import.target", module, true, new String[] {},
	                "lego.err.102", module,
	                SysoplogLevel.normal.getValue(), false, e);
	        responseResult("error");
	        throw new LegoCheckedException(102L);
		} catch (Exception e) {
			logger.error("Exception cancelImport fail. " + e.getMessage());
			String module = "";
	        if ("device".equals(importType))
	        {
	            module = "lego.dic.module.neGlobalApp";
	        }
	        else
	        {
	            module = "lego.dic.module.ddosApp";
	        }
	        systemOpeLog("com.hs.vsm.import.target", module, true, new String[] {},
	                "lego.err.102", module,
	                SysoplogLevel.normal.getValue(), false, e);
	        responseResult("error");
	        throw new LegoCheckedException(102L);
		}
    }
    
    
    /**
     * 获取远端ip.
     * @return 远端ip
     */
    private String getReMoteAddr()
    {
        HttpServletRequest requestImport = (HttpServletRequest) ActionContext.getContext().
                get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        // Falls back to the loopback address when no servlet request is bound to the action
        // context.
        String remoteAddr = "127.0.0.1";
        if (null != requestImport)
        {
            remoteAddr = requestImport.getRemoteAddr();
        }
        return remoteAddr;
    }
    
    /**
     * 保存配置.
     */
    public void doSaveConfig()
    {
        try
        {
            logger.info("enter doSaveConfig");

            String deviceIds = getSelectedDeviceIds();
            // Uses the same ';'-separated parsing as stopIpLocation; empty pieces are skipped.
            String[] deviceIdList = deviceIds.split(";");
            List<Long> devices = new ArrayList<Long>();

            for (int i = 0; i < deviceIdList.length; i++)
            {
                if (!"".equals(deviceIdList[i]))
                {
                    devices.add(Long.valueOf(deviceIdList[i]));
                }
            }

            // 校验当前用户对该操作对象对设备是否有所有权限
            List<Long> moIDList = new ArrayList<Long>();
            moIDList.addAll(devices);
            BisUtil.checkUserSecurity(moIDList);

            User currentUser = (User) this.getSession().getAttribute("currentUser");
            // The per-device save result is kept in the session under "saveResult" for
            // viewSaveResult to read.
            this.getSession().setAttribute("saveResult",
                    iFWDefenceAbnormalService.deploySaveCmd(devices, currentUser));

            logger.info("leave doSaveConfig");
        }
        catch (LegoCheckedException e) // 捕捉异常
        {
            logger.error(e.getMessage());
            // 显示错误信息
            String startErrorMsgKey = "lego.err." + e.getErrorCode();
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.save.config", "lego.dic.module.neGlobalApp", true,
                    new String[]{}, startErrorMsgKey, "com.hs.vsm.secservice.ddos.policy.operation.save.config",
                    SysoplogLevel.info.getValue(), false,e);
            responseResult(getText(startErrorMsgKey));
            
    		throw new LegoCheckedException(e.getErrorCode(),e);
        }
        catch (RuntimeException e)
        {
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.save.config", "lego.dic.module.neGlobalApp", true,
                    new String[]{}, "lego.err.102", "com.hs.vsm.secservice.ddos.policy.operation.save.config",
                    SysoplogLevel.info.getValue(), false,e);
            responseResult(getText("lego.err.102"));
            throw new LegoCheckedException(102L);
        }
        catch (Exception e)
        {
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.save.config", "lego.dic.module.neGlobalApp", true,
                    new String[]{}, "lego.err.102", "com.hs.vsm.secservice.ddos.policy.operation.save.config",
                    SysoplogLevel.info.getValue(), false,e);
            responseResult(getText("lego.err.102"));
            throw new LegoCheckedException(102L);
        }

    }
    
    /**
     * 状态报告.
     * @return 返回的页面
     */
    public String reportState()
    {
        logger.info("enter reportdeployState");
        return "success";
    }
    
    /**
     * 保存配置策略部署状态.
     * @return 部署状态
     */
    public String viewSaveResult()
    {
        // 获取部署结果
        @SuppressWarnings("unchecked")
        Map<Long, String> result = (Map<Long, String>) this.getSession().getAttribute(
                "saveResult");

        if (result != null)
        {
            // 遍历部署结果
            abnormalMsgList = new ArrayList<GlobalDevice>();

            for (Map.Entry<Long, String> entry : result.entrySet())
            {
                GlobalDevice deviceEntry = new GlobalDevice();
                // Assumes every key in the saved result is still a known device; getName on a null
                // lookup would throw.
                AticDevice firewall = aticDeviceService.getDeviceByMoid(entry.getKey());

                deviceEntry.setDeviceName(firewall.getName());
                deviceEntry.setDeviceIP(firewall.getIpAddress());
                deviceEntry.setErrorMsgKey(entry.getValue());
                
                // "--" as the error key marks a device that deployed successfully; any other value
                // is treated as a failure.
                if ("--".equals(entry.getValue()))
                {
                    deviceEntry.setDeployState("true");
                }
                else
                {
                    deviceEntry.setDeployState("false");
                }

                abnormalMsgList.add(deviceEntry);
            }
        }
        return "success";
    }
    
    /**
     * 获取网段适用的起始地址.
     * @param ip IP地址
     * @param mask 掩码
     * @return 适用的起始地址
     */
    private String getMaskStartIp(String ip, int mask)
    {
        String[] subnetRange = IPUtil.getSubnetRange(ip, mask);
        // Index 0 of the subnet range is the start address and index 1 the end address.
        return subnetRange[0];
    }
    
    /**
     * 获取网段适用的结束地址.
     * @param ip IP地址
     * @param mask 掩码
     * @return 适用的结束地址
     */
    private String getMaskEndIp(String ip, int mask)
    {
        String[] subnetRange = IPUtil.getSubnetRange(ip, mask);
        return subnetRange[1];
    }
    
    /**
     * 校验ID是否为非负整数.
     * @param validateIds 校验字符串
     * @return 是否合法
     */
    public boolean validateIds(String validateIds)
    {
        try
        {
            long testId = Long.parseLong(validateIds);
            // Zero is accepted here, unlike validateSelectedDeviceIds and validateIdStr, which
            // require ids of at least 1.
            if (testId >= 0L)
            {
                return true;
            }

            return false;
        }
        catch (NumberFormatException e)
        {
            logger.error("Integer format is error");
            return false;
        }
    }
    
    /**
     * 校验复选框ID.
     * @return 是否合法
     */
    public boolean validateSelectedDeviceIds()
    {
        // An empty id list passes validation; the list is checked only when present.
        if (AticUtil.isNullForVpn(selectedDeviceIds))
        {
            return true;
        }

        String[] testIds = this.selectedDeviceIds.split(";");
        // At most 100 ids are accepted in one request.
        if (testIds.length > 100)
        {
            return false;
        }

        for (int i = 0; i < testIds.length; i++)
        {
            long testId = 0L;
            try
            {
                testId = Long.parseLong(testIds[i]);
            }
            catch (NumberFormatException e)
            {
                this.logger.error("Integer format is error");
                return false;
            }
            // Device ids must be positive; "0" or any negative value is rejected.
            if (testId < 1L)
            {
                return false;
            }
        }

        return true;
    }
    
    /**
     * 校验设备名称.
     * @return 设备名称是否合法
     */
    public boolean validateDeviceName()
    {
        // An empty or missing name passes; only a supplied name is checked.
        if ("".equals(this.deviceName) || null == this.deviceName)
        {
            return true;
        }

        // The name is trimmed before its length, the "null" check and the pattern check, so
        // surrounding spaces are allowed.
        String name = this.deviceName.trim();

        int maxLength = 80;
        if (name.length() > maxLength)
        {
            return false;
        }

        if (name.equalsIgnoreCase("null"))
        {
            return false;
        }

        // The first character must be a letter, digit, underscore or CJK character; the rest may
        // also contain '-' and '.'. The lookahead rejects "null" again, although the
        // case-insensitive check above already covers it.
        String nameRegex = "^(?!null$)[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
        if (!name.matches(nameRegex))
        {
            return false;
        }

        return true;
    }

    /**
     * 校验IP地址输入框.
     * @param ipStr 输入的IP地址
     * @return 校验结果
     */
    public boolean validateIp(String ipStr)
    {
        // A blank value passes; any other value must parse as IPv4 or IPv6.
        if (!AticUtil.isNullForVpn(ipStr) && !IPUtil.isIpv4(ipStr) && !IPUtil.isIpv6(ipStr))
        {
            return false;
        }
        return true;
    }

    /**
     * 校验IP地址输入框.
     * @param ipStr 输入的IP地址
     * @return 校验结果
     */
    public boolean validateCdnIp(String ipStr)
    {
        if (!AticUtil.isNullForVpn(ipStr))
        {
            // Accepts only dotted IPv4 with a first octet from 1 to 223, so multicast and reserved
            // ranges are refused, and the whole group is optional.
            String ipRegex = "^((22[0-3]|2[0-1]\\d|1\\d{2}|[1-9]\\d|[1-9])\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\."
                    + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[0-9]\\d|[0-9]))?$";
            if (!ipStr.matches(ipRegex))
            {
                return false;
            }
        }
        return true;
    }


    /**
     * 校验域名白名单文本框.
     * @param domain 输入的domain或者domain前缀
     * @return 校验结果
     */
    public boolean validateDomainWhite(String domain)
    {
        // Length is limited to 2..63 characters before the pattern is applied; a null domain
        // throws here rather than returning false.
        if ("".equals(domain) || domain.length() < 2 || domain.length() > 63)
        {
            return false;
        }

        domain = domain.toLowerCase(Locale.getDefault());
        // Labels start with a letter or digit and the last label must start with a letter, so
        // "a.example.com" or ".com" passes but "host.123" does not.
        String regex = "^([a-z0-9][-a-z0-9]{0,62})?(\\.[a-z0-9][-a-z0-9]{0,62})*\\.[a-z][-a-z]{0,62}$";

        if (!domain.matches(regex))
        {
            return false;
        }

        // Rejects names made only of digit labels, for example ".1.2", which the first pattern
        // could otherwise let through.
        String regex2 = "^([0-9][-0-9]{0,62})?(\\.[0-9][-0-9]{0,62})+$";
        if (domain.matches(regex2))
        {
            return false;
        }
        //域名的首字母及最后一个字母不能为-
        char lastStr = domain.charAt(domain.length() - 1);
        // A '-' may not end a label ("a-.com") or the whole domain ("abc-").
        if (domain.indexOf("-.") > -1 || '-' == lastStr)
        {
            //如果存在-.
            return false;
        }

        return true;
    }


    /**
     * 校验多选设备ID列表.
     * @return 是否合法
     */
    public boolean validateIdStr()
    {
        if (AticUtil.isNullForVpn(idStr))
        {
            return true;
        }

        // These ids are ','-separated, unlike selectedDeviceIds, which uses ';'; the same limit of
        // 100 ids and the same positive-id rule apply.
        String[] idTemps = idStr.split(",");
        if (idTemps.length > 100)
        {
            return false;
        }

        long idTemp = 0L;
        for (int i = 0; i < idTemps.length; i++)
        {
            try
            {
                idTemp = Long.parseLong(idTemps[i]);
            }
            catch (NumberFormatException e)
            {
                logger.error("Integer format is error");
                return false;
            }
            if (idTemp <= 0L)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * isAdmin.
     * @return 是否为管理员
     */
    public boolean isAdmin()
    {
        return isAdmin;
    }

    /**
     * setAdmin.
     * @param admin 是否为管理员标识
     */
    public void setAdmin(boolean admin)
    {
        isAdmin = admin;
    }
    
    public List<GlobalDevice> getAbnormalMsgList()
    {
        return abnormalMsgList;
    }

    public void setAbnormalMsgList(List<GlobalDevice> list)
    {
        abnormalMsgList = list;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public void setDeviceName(String name)
    {
        deviceName = name;
    }
    

    public int getCaptureModeValue()
    {
        return captureModeValue;
    }

    public void setCaptureModeValue(int captureModeValue)
    {
        this.captureModeValue = captureModeValue;
    }

    public int getBlackholeModeDefValue()
    {
        return blackholeModeDefValue;
    }

    public void setBlackholeModeDefValue(int blackholeModeDefValue)
    {
        this.blackholeModeDefValue = blackholeModeDefValue;
    }

    public int getPcapLength()
    {
        return pcapLength;
    }

    public void setPcapLength(int pcapLength)
    {
        this.pcapLength = pcapLength;
    }

    public String getHelpLanguage()
    {
        return helpLanguage;
    }

    public void setHelpLanguage(String helpLanguage)
    {
        this.helpLanguage = helpLanguage;
    }
    
    public String getImportType()
    {
        return importType;
    }
    public void setImportType(String importType1)
    {
        this.importType = importType1;
    }
    public String getSelectedDeviceIds()
    {
        return selectedDeviceIds;
    }

    public void setSelectedDeviceIds(String selectedDeviceIds)
    {
        this.selectedDeviceIds = selectedDeviceIds;
    }
    public String getFilePath()
    {
        return filePath;
    }
    
    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }
}
