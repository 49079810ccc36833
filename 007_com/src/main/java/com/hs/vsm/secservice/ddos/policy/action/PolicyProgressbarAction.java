/*
 * Handles the web requests behind a zone policy progress bar: deploying, undeploying, applying a
 * baseline to zones, cancelling, polling progress, and logging the outcome per device afterwards.
 * Request values arrive through the setters, chiefly selectedZoneIds (a semicolon-separated list
 * of zone ids) and adminId (the progress bar key). A typical sequence is: generateProgressBarId
 * returns a key; a deploy, undeploy or baseline call runs on the zone policy manager under that
 * key; showProgressbarPage is polled for the percentage; cancelDeployUndeploy can stop the task;
 * writeDeploySysLog then turns stored per-device deploy states into operation log entries. Most
 * action methods answer through responseResult with a short string and return nothing. The
 * validate methods check the bound fields and return false on out-of-range input.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Bound fields are per-request state. The action methods read them through the getters, and
 * checkUserInfo writes invalZoneIdList back for the caller to read.
 */
public class PolicyProgressbarAction extends BaseAction
{
    private static final long serialVersionUID = -2247378770207387376L;
    
    /**
     * Shared by every instance and used only for trace and error lines, not for the operation log.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Used as the progress bar key, not as a user id. The cancel, deploy, undeploy, baseline and
     * progress calls each parse it with Long.valueOf, so a non-numeric value throws
     * NumberFormatException before any service call.
     */
    private String adminId;
    
    /**
     * Only returns the fixed "success" outcome; it reads and writes no state.
     */
    public String popProgressbarWin()
    {
        return "success";
    }
    
    /**
     * Zone ids joined by ";", for example "12;15", which split(";") turns into ["12","15"]. In
     * writeDeploySysLog a blank value means every zone.
     */
    private String selectedZoneIds;
    
    /**
     * validateZoneCount accepts null or any value of zero or more.
     */
    private Integer zoneCount;
    
    /**
     * Chooses between the deploy and the undeploy log keys in writeDeploySysLog. It is unboxed
     * there, so it must be set before that call.
     */
    private Boolean isDeploy;
    
    private Boolean isFullyDeploy;
    
    private Boolean isNip;
    
    private Boolean isCanceled;
    
    /**
     * checkUserInfo replaces this on each call with the ids whose zone info lookup returned null,
     * so it is empty after a fully successful check.
     */
    private List<String> invalZoneIdList;
    
    /**
     * Passed unchanged to the manager's applyBaseline. validatEffectMode accepts only 0 or 1.
     */
    private int effectMode;
    
    /**
     * Cancels the manager task registered under the progress bar key in adminId. No response body
     * is written, so the caller sees only whether the request completed.
     */
    public void cancelDeployUndeploy()
    {
        logger.info("cancelDeployUndeploy is execute");
        String pbarId = getAdminId();
        IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();
        mgrService.cancleTask(Long.valueOf(pbarId));
        logger.info("cancelDeployUndeploy is success");
    }

    /**
     * Parses every id first, then runs one security check over the whole list, then asks the
     * packet task service whether any of these zones has a started task. The answer is the string
     * "true" or "false". A non-numeric id throws during parsing, before any check runs.
     */
    public void checkCaptureStatus()
    {
        final String passedZoneIds = getSelectedZoneIds();
        final String[] zoneIds = passedZoneIds.split(";");
        List<Long> zoneIds2Check = new ArrayList<Long>();
        for (int i = 0; i < zoneIds.length; i++)
        {
            zoneIds2Check.add(Long.valueOf(zoneIds[i]));
        }

        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
        
        IPacketTaskService packetService = ZoneReferUtil.getPacketTaskService();
        // The Boolean is unboxed by the if below, so the service must return a non-null value.
        Boolean hasStartPacketTask = packetService.hasStartPacketTaskList(zoneIds2Check);
        if (hasStartPacketTask)
        {
            responseResult("true");
        }
        else
        {
            responseResult("false");
        }
    }

    /**
     * Answers "wrong" when no divert service is available and "success" when no selected zone has
     * a divert task. Otherwise it answers with the descriptions of the zones that have one, each
     * followed by "; ". For example, zones described "A" and "B" give "A; B; ".
     */
    public void checkHasDivert()
    {
        final String passedZoneIds = getSelectedZoneIds();
        final String[] zoneIds = passedZoneIds.split(";");
        
        List<Long> hasDivertZoneList = new ArrayList<Long>();
        IDivertForPolicy divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
        if(null != divertTacticsService)
        {
            for (int i = 0; i < zoneIds.length; i++)
            {
                long zoneId = Long.parseLong(zoneIds[i]);
                
                // Security is checked per zone through its mo id, wrapped in a one-element list
                // because BisUtil.checkUserSecurity takes a list. This check comes before that
                // zone is queried for divert tasks.
                Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
                ArrayList<Long> moIdList = new ArrayList<Long>();
                moIdList.add(moId);
                BisUtil.checkUserSecurity(moIdList);
                if(divertTacticsService.isHaveDivertTask(Long.valueOf(zoneId)))
                {
                    hasDivertZoneList.add(Long.valueOf(zoneId));
                }
            }
            
            if(hasDivertZoneList.isEmpty())
            {
                responseResult("success");
            }
            else
            {
                String haveDivertZones;
                IZoneService zoneService = ZoneReferUtil.getZoneService();
                if(null != zoneService)
                {
                    StringBuffer buffer = new StringBuffer();
                    // Each zone id is resolved to its description through the zone service, so the
                    // response names zones rather than numeric ids.
                    for(Long each : hasDivertZoneList)
                    {
                        String zoneDesc = zoneService.getById(each).getZoneDesc();
                        buffer.append(zoneDesc);
                        buffer.append("; ");
                    }
                    
                    haveDivertZones = buffer.toString();
                    responseResult(haveDivertZones);
                }
            }
        }
        else
        {
            responseResult("wrong");
        }
    }

    /**
     * Works in two passes. The first checks security on all ids together through ZoneBisUtil. The
     * second looks up each zone's info and records the ids with none. The answer is "success" only
     * when every zone exists, and "wrong" otherwise; the missing ids are then readable through
     * getInvalZoneIdList.
     */
    public void checkUserInfo()
    {
        final String passedZoneIds = getSelectedZoneIds();
        final String[] zoneIds = passedZoneIds.split(";");

        List<Long> zoneIds2Check = new ArrayList<Long>();

        for (int i = 0; i < zoneIds.length; i++)
        {
            Long zoneId01 = Long.valueOf(zoneIds[i]);
            zoneIds2Check.add(zoneId01);
        }
        ZoneBisUtil.checkUserSecurity("ZoneInfo",
            zoneIds2Check);

        invalZoneIdList = new ArrayList<String>();
        for (int i = 0; i < zoneIds.length; i++)
        {
            ZoneInfoForm zoneinfo = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneIds[i]));
            if(null == zoneinfo)
            {
                invalZoneIdList.add(zoneIds[i]);
            }
        }
        if(invalZoneIdList.isEmpty())
        {
            responseResult("success");
        }
        else
        {
            responseResult("wrong");
            return;
        }
    }

    /**
     * Order matters here. Each zone passes its security check, the direction is chosen, and the
     * requesting user is handed to the manager. Then the baseline is applied and yields a
     * zone-to-result map, deployment starts under the progress bar key, and one success log per
     * map entry is written. Any failure writes a single failure log naming all selected zones and
     * is rethrown.
     */
    public void applyBaseline()
    {
        logger.info("applyBaseline is execute");
        final IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();
        
        final String progressBarId = getAdminId();
        // Split outside the try so both catch blocks can name the zones in the failure log. A null
        // selection therefore throws here, without any failure log.
        String[] zoneIds = getSelectedZoneIds().split(";");
        try{
            List<Long> zoneIdList = new ArrayList<Long>();
            int effectModeInt = getEffectMode();
            for (int i = 0; i < zoneIds.length; i++)
            {
                Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneIds[i]));
                ArrayList<Long> moIdList = new ArrayList<Long>();
                moIdList.add(moId);
                BisUtil.checkUserSecurity(moIdList);
                zoneIdList.add(Long.valueOf(zoneIds[i]));
            }
            ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
            //支持出方向时方向取3，否则取1
            int direction = 1;
            // Direction is 1 by default and 3 only when the license reports outbound support.
            if(licenseOutboundService.isSupportOutbound())
            {
                direction = 3;
            }
            //传递用户信息
            zoneBlackWhiteListGetUserInfo(mgrService);
            
            // The map's keys decide which zones get a success log in saveSystemLog, and its values
            // become that log's detail parameter.
            Map<Long,String> result = mgrService.applyBaseline(zoneIdList, effectModeInt, direction);
            
            // Uses the same zone list and progress bar key, so showProgressbarPage and
            // cancelDeployUndeploy track this deployment.
            mgrService.deploy(zoneIdList, Long.valueOf(progressBarId));

            saveSystemLog(result);
        }
        catch (LegoCheckedException ex)
        {
            logger.error("caught a lego checked exception, " + ex.getMessage());
            saveSystemLogOnFail(zoneIds, ex);
            // The checked exception is caught first and rethrown unchanged. If it were not, the
            // generic handler below would wrap it in LegoUncheckedException.
            throw ex;
        }
        catch (Exception ex)
        {
            logger.error("caught an exception, " + ex.getMessage());
            saveSystemLogOnFail(zoneIds, ex);
            // Every other exception is logged the same way and then wrapped in
            // LegoUncheckedException.
            throw new LegoUncheckedException(ex);
        }
    }

    /**
     * Returns with only a warning when there are no ids. Otherwise it joins the zone descriptions
     * with commas, placing a comma only between items because of the i < length - 1 test. For
     * example, ids ["4","9"] with descriptions "Z4" and "Z9" give "Z4,Z9". That text and the
     * exception go to the inherited systemOpeLog under the baseline operation key.
     */
    private void saveSystemLogOnFail(String[] zoneIds, Exception ex)
    {
        if((zoneIds == null) || (zoneIds.length == 0))
        {
            logger.warn("zoneIds is invalid!");
            return;
        }

        IZoneService zoneService = ZoneReferUtil.getZoneService();

        StringBuilder logTargetStrBuilder = new StringBuilder();
        for(int i = 0; i < zoneIds.length; i++)
        {
            logTargetStrBuilder.append(zoneService.getById(Long.valueOf(zoneIds[i])).getZoneDesc());

            if(i < (zoneIds.length - 1))
            {
                logTargetStrBuilder.append(",");
            }
        }
        
        systemOpeLog(
            "com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask",
            "lego.dic.module.ddosApp",
            false,
            null,
            null,
            logTargetStrBuilder.toString(),
            SysoplogLevel.info.getValue(),
            false,
            ex);
    }
    

    /**
     * Writes one operation log per entry of the baseline result map, all with result 1. The
     * operator comes from the session attribute "currentUser", and the terminal IP comes from the
     * request's remote address. The target is the zone description.
     */
    private void saveSystemLog(Map<Long, String> resultMap)
    {
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        User currentUser = (User)getSession().getAttribute("currentUser");
        for(Map.Entry<Long,String> entry : resultMap.entrySet())
        {
            Long zoneId = entry.getKey();
            String result = entry.getValue();
            SysOptLog log = new SysOptLog();
            //设置操作时间
            log.setDate(new Date());
            //设置日志级别
            log.setLevel(SysoplogLevel.info.getValue());
            //设置操作模块
            log.setModule("lego.dic.module.ddosApp");
            //设置操作类型
            log.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask");
            //日志操作人
            log.setOperator(currentUser.getUserName());
            //操作对象 
            log.setTarget(zoneService.getById(zoneId).getZoneDesc());
            //设置终端IP
            log.setTerminalIp(this.fetchRequest().getRemoteAddr());
            // Picks the detail key from the result text. For example, "ok" selects the batch key,
            // while null or "" selects the noresult key. The raw text, possibly null, is still
            // passed as the detail parameter.
            log.setDetail((result!= null && !result.isEmpty())? "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask.batch" :"com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask.batch.noresult");
            log.setDetailPara(new String[]
            {result});
            log.setResult(1);
            //操作结果成功
            
            sysOptLog.writeOptLog(log);
        }
        
    }

    /**
     * Checks security for each zone through its mo id, builds the list of zone ids, hands the
     * request user to the manager, then starts deployment under the progress bar key. No response
     * body is written and no operation log is made here; writeDeploySysLog covers that.
     */
    public void doDeploy()
    {
        logger.info("doDeploy is execute");
        String progressBarId = getAdminId();

        String passedZoneIds = getSelectedZoneIds();
        String[] zoneIds = passedZoneIds.split(";");

        List<Long> zoneIdList = new ArrayList<Long>();
        for (int i = 0; i < zoneIds.length; i++)
        {
            Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneIds[i]));
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);
            zoneIdList.add(Long.valueOf(zoneIds[i]));

        }
        final IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();

        zoneBlackWhiteListGetUserInfo(mgrService);
        
        mgrService.deploy(zoneIdList, Long.valueOf(progressBarId));
    }

    /**
     * Runs no per-zone security check and reads no zone list; the manager deploys every zone under
     * the progress bar key. On failure it writes one log with the target "All Zones" and then
     * rethrows, keeping checked exceptions as they are and wrapping the rest.
     */
    public void doDeployAll()
    {
        logger.info("doDeployAll is execute======>>>>>>");
        String progressBarId = getAdminId();
        final IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();

        zoneBlackWhiteListGetUserInfo(mgrService);
        try
        {
            mgrService.deployAllZone(Long.valueOf(progressBarId));
        }
        catch(LegoCheckedException e)
        {
            logger.error("deploy all zone failed." + e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname.total", "lego.dic.module.ddosApp", false, null, null, "All Zones", SysoplogLevel.info.getValue(), false, e);
            throw e;
        }
        catch(Exception e)
        {
            logger.error("deploy all zone failed." + e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname.total", "lego.dic.module.ddosApp", false, null, null, "All Zones", SysoplogLevel.info.getValue(), false, e);
            throw new LegoUncheckedException(e);
        }
    }

    /**
     * Same per-zone security check as doDeploy. Instead of the request user map, it passes the
     * session user's id to the manager as a third argument.
     */
    public void doUnDeploy()
    {
        logger.info("doUnDeploy is execute");
        String progressBarId = getAdminId();
        String passedZoneIds = getSelectedZoneIds();
        String[] zoneIds = passedZoneIds.split(";");
        List<Long> zoneIdList = new ArrayList<Long>();
        for (int i = 0; i < zoneIds.length; i++)
        {
            Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneIds[i]));
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);
            zoneIdList.add(Long.valueOf(zoneIds[i]));
        }
        final IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();

		// 从session获取登录用户id
		User currentUser = (User)getSession().getAttribute(
				"currentUser");
		final Long adminID = currentUser.getUserID();
        mgrService.unDeploy(zoneIdList, Long.valueOf(progressBarId),adminID);

        // Zone ids are logged only after the manager call returns, so a failed undeploy leaves no
        // success line.
        logger.info("doUnDeploy is success,Object is\r\n" + zoneIdList);
    }

    /**
     * The key is the current time in milliseconds. It is always positive, so it passes
     * validateAdminId when sent back as adminId.
     */
    public void generateProgressBarId()
    {
        final Long progressBarId = new Date().getTime();
        responseResult(String.valueOf(progressBarId));
    }

    /**
     * Runs the security check over every zone id known to the zone service and answers "success"
     * when that check returns normally.
     */
    public void checkAllZoneResource()
    {
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        List<Long> zoneIdList = zoneService.getAllZoneIds();
        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIdList);
        responseResult("success");
    }

    /**
     * Holds the progress bar key (see the field).
     */
    public String getAdminId()
    {
        return adminId;
    }

    public List<String> getInvalZoneIdList()
    {
        return invalZoneIdList;
    }
    
    public Boolean getIsCanceled()
    {
        return isCanceled;
    }

    public Boolean getIsDeploy()
    {
        return isDeploy;
    }

    public Boolean getIsFullyDeploy()
    {
        return isFullyDeploy;
    }

    public Boolean getIsNip()
    {
        return isNip;
    }

    public String getSelectedZoneIds()
    {
        return selectedZoneIds;
    }
    
    /**
     * @return the zoneCount
     */
    public Integer getZoneCount()
    {
        return zoneCount;
    }
    
    /**
     * @param adminId the adminId to set
     */
    public void setAdminId(String adminId)
    {
        this.adminId = adminId;
    }
    
    public void setInvalZoneIdList(List<String> invalZoneIdList)
    {
        this.invalZoneIdList = invalZoneIdList;
    }
    
    public void setIsCanceled(Boolean isCanceled)
    {
        this.isCanceled = isCanceled;
    }

    public void setIsDeploy(Boolean isDeploy)
    {
        this.isDeploy = isDeploy;
    }

    public void setIsFullyDeploy(Boolean isFullyDeploy)
    {
        this.isFullyDeploy = isFullyDeploy;
    }

    public void setIsNip(Boolean isNip)
    {
        this.isNip = isNip;
    }

    public void setSelectedZoneIds(String selectedZoneIds)
    {
        this.selectedZoneIds = selectedZoneIds;
    }

    /**
     * @param zoneCount the zoneCount to set
     */
    public void setZoneCount(Integer zoneCount)
    {
        this.zoneCount = zoneCount;
    }

    /**
     * @return the effectMode
     */
    public int getEffectMode()
    {
        return effectMode;
    }

    /**
     * @param effectMode the effectMode to set
     */
    public void setEffectMode(int effectMode)
    {
        this.effectMode = effectMode;
    }

    /** 
     * Responds with the current progress of the progress bar given by adminId.
     */
    public void showProgressbarPage()
    {
        logger.info("showProGressbarPage is execute");
        final String pbarId = getAdminId();

        IZonePolicyMgrService mgrService = ZoneReferUtil.getZonePolicyMgrService();
        ProgressBar progressBar = mgrService.getProgressBar(Long.valueOf(pbarId));
        // Reports 0 when the manager has no progress bar for this key.
        int progress = 0;
        if (progressBar != null)
        {
            progress = progressBar.getProgress();
        }
        responseResult(String.valueOf(progress));

    }

    /**
     * Turns stored per-device deploy states into operation logs for each selected zone; a blank
     * selection is handed to writeAllDeploySysLog. For each zone, security is checked, and zones
     * without info or without a policy are skipped. Devices of type 9 are expanded into their
     * bound devices. On undeploy, zone devices with no status row are logged as successes first.
     * Each status row then yields one log, and the logs are written at the end: either every
     * failure, or, when there are no failures, one summary entry.
     */
    public void writeDeploySysLog()
    {
        logger.info("writeDeploySysLog is execute");
        String passedZoneIds = getSelectedZoneIds();
        // trim requires a non-null selection, so a null selectedZoneIds throws here.
        if (passedZoneIds.trim().equals(""))
        {
            writeAllDeploySysLog();
            return;
        }

        String[] zoneIds = passedZoneIds.split(";");

        User currentUser = (User)getSession().getAttribute("currentUser");

        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ZoneReferUtil.getZoneDeviceDeployStatusService();
        IAticDeviceService fwService = ZoneReferUtil.getFirewallService();
        for (int i = 0; i < zoneIds.length; i++)
        {
            if (null != zoneIds[i])
            {
                Long zoneId = Long.valueOf(zoneIds[i]);

                Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
                List<Long> moIdList = new ArrayList<Long>();
                moIdList.add(moId);
                BisUtil.checkUserSecurity(moIdList);

                ZoneInfoForm zoneinfo = ZoneReferUtil.getZoneInfoFrom(zoneId);
                if (null != zoneinfo)
                {
                    List<ZoneDeviceDeployStatusForm> statusForms = zoneDeviceDeployStatusService.queryAllByZoneId(zoneId);

                    ZonePolicyApplyForm policyForm = ZoneReferUtil.getZonePolicyService().queryByZoneId(zoneId);
                    if(null != policyForm)
                    {
                        List<ZoneDeviceForm> zoneDeviceForms = policyForm.getZoneDeviceForms();
                        // Maps each bound device id to the zone device it was expanded from, so
                        // that status rows for bound devices are reported under the parent's name.
                        Map<Long, Long> clusterDevice=new HashMap<Long, Long>();
                        List<Long> deviceIds = new ArrayList<Long>();
                        List<Long> deviceIdsAccociated = new ArrayList<Long>();
                        for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms)
                        {
                            AticDevice device = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
                            if(null != device)
                            {
                                // Only devices of type 9 are expanded. Each of their bound devices
                                // joins deviceIdsAccociated and is mapped back to this zone
                                // device.
                                if(device.getDeviceType() == 9)
                                {
                                    IClusterService clusterService = (IClusterService)ServiceContext.getInstance().getService("clusterService", IClusterService.class);
                                    List<AticDeviceNfaCluster> bindNfaDevice=clusterService.getBindNfaDevice(zoneDeviceForm.getDeviceId());
                                    for (AticDeviceNfaCluster aticDeviceNfaCluster : bindNfaDevice)
                                    {
                                        deviceIdsAccociated.add(aticDeviceNfaCluster.getDeviceId());
                                        clusterDevice.put(aticDeviceNfaCluster.getDeviceId(), zoneDeviceForm.getDeviceId());
                                    }
                                }
                            }
                            // Every zone device id is added even when the device lookup returned
                            // null, so the deploy filter below still accepts its status rows.
                            deviceIdsAccociated.add(zoneDeviceForm.getDeviceId());
                        }

                        // 获取所有deploy的设备id
                        for (ZoneDeviceDeployStatusForm statusForm : statusForms)
                        {
                            deviceIds.add(statusForm.getDeviceId());
                        }

                        SysOptLog deployLog = new SysOptLog();
                        List<SysOptLog> deployLogList = new ArrayList<SysOptLog>();

                        Boolean result = null;
                        String deviceName = "";
                        String operation = "";
                        String detailSuc = "";
                        String detailFail = "";
                        // For undeploy, each zone device with no status row and a known name gets
                        // a success log written at once. One SysOptLog object is refilled before
                        // each write.
                        if (!isDeploy)
                        {
                            operation = "com.hs.vsm.secservice.ddos.policy.operation.name.undeploypanelname";
                            detailSuc = "com.hs.vsm.secservice.ddos.policy.operation.detail.undeploypanelname";
                            for (ZoneDeviceForm deviceForm : zoneDeviceForms)
                            {
                                if(deviceIds.contains(deviceForm.getDeviceId()))
                                {
                                    continue;
                                }
                                logger.info("deviceForm.getDeviceId() : " + deviceForm.getDeviceId());
                                AticDevice securityNE = fwService.getDeviceByMoid(deviceForm.getDeviceId());
                                
                                if (securityNE == null)
                                {
                                    continue;
                                }
                                deviceName = securityNE.getName();

                                deployLog.setOperation(operation);
                                deployLog.setModule("lego.dic.module.ddosApp");
                                deployLog.setLevel(SysoplogLevel.info.getValue());
                                deployLog.setOperator(currentUser.getUserName());
                                deployLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
                                deployLog.setResult(1);
                                deployLog.setDate(new Date());
                                deployLog.setTarget(zoneinfo.getZoneDesc());

								deployLog.setDetail(detailSuc);
								deployLog
										.setDetailPara(new String[] { deviceName });
								sysOptLog.writeOptLog(deployLog);
                            }

                        }

                        Set<String> deviceNames = new HashSet<String>();
                        Long deviceId = null;
                        // A fresh log object is created per status row, because each one is kept
                        // in deployLogList for the summary step.
                        for (ZoneDeviceDeployStatusForm statusForm : statusForms)
                        {
                            deployLog = new SysOptLog();

                            result = statusForm.getDeployState();
                            logger.info("statusForm.getDeviceId() : " + statusForm.getDeviceId());

                            deviceId = statusForm.getDeviceId();
                            // Resolves a bound device to its parent. For example, a status row for
                            // bound device 21 under zone device 5 is looked up and named as device
                            // 5.
                            if (clusterDevice.containsKey(statusForm.getDeviceId())) {
                                deviceId = clusterDevice.get(deviceId);
                            }
                            AticDevice securityNE = fwService.getDeviceByMoid(deviceId);

                            if (securityNE == null)
                            {
                                continue;
                            }
                            deviceName = securityNE.getName();

                            deviceNames.add(deviceName);
                            if(isDeploy)
                            {
                                // On deploy, rows whose raw device id is neither a zone device nor
                                // a bound device are skipped. The check uses the raw status id,
                                // not the resolved parent id.
                                if (!deviceIdsAccociated.contains(statusForm.getDeviceId()))
                                {
                                    continue;
                                }
                                operation = "com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname";
                                detailSuc = "com.hs.vsm.secservice.ddos.policy.operation.detail.deploypanelname";
                                detailFail = "com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail";
                            }
                            else
                            {
                                operation = "com.hs.vsm.secservice.ddos.policy.operation.name.undeploypanelname";
                                detailSuc = "com.hs.vsm.secservice.ddos.policy.operation.detail.undeploypanelname";
                                detailFail = "com.hs.vsm.secservice.ddos.policy.operation.detail.undeployfail";
                            }
                            // A false deploy state makes a log with result 0 and the fail detail
                            // key; a true state makes a log with result 1 and the success key.
                            if(!result)
                            {


								deployLog.setOperation(operation);
								deployLog.setModule("lego.dic.module.ddosApp");
								deployLog.setLevel(SysoplogLevel.info.getValue());
								deployLog.setOperator(currentUser.getUserName());
								deployLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
								deployLog.setResult(0);
								deployLog.setDate(new Date());
								deployLog.setTarget(zoneinfo.getZoneDesc());

								deployLog.setDetail(detailFail);
								// This error key is swapped for "lego.err.631034" as the second
								// detail parameter. Any other key is passed through.
								if ("lego.err.630018".equals(statusForm
										.getErrorMsgKey())) {
									deployLog
											.setDetailPara(new String[] {
													deviceName, "lego.err.631034" });
								} else {
									if (null != statusForm.getErrorParam() && null != statusForm.getErrorMsgKey()) {
										// When both a parameter and a key are present, the key is
										// first localized through getText and its first "$0" is
										// replaced by the parameter. For example, "Device $0 busy"
										// with "eth0" becomes "Device eth0 busy". The result is
										// written back into the status form.
										statusForm.setErrorMsgKey(getText(statusForm.getErrorMsgKey()).replaceFirst("\\$0",statusForm.getErrorParam()));
									}
									deployLog
											.setDetailPara(new String[] { deviceName,
													statusForm.getErrorMsgKey() });
								}

							}
                            else
                            {
                                deployLog.setOperation(operation);
                                deployLog.setModule("lego.dic.module.ddosApp");
                                deployLog.setLevel(SysoplogLevel.info.getValue());
                                deployLog.setOperator(currentUser.getUserName());
                                deployLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
                                deployLog.setResult(1);
                                deployLog.setDate(new Date());
                                deployLog.setTarget(zoneinfo.getZoneDesc());

                                deployLog.setDetail(detailSuc);
                                deployLog.setDetailPara(new String[]
                                 { deviceName });
                                
                            }
                            deployLogList.add(deployLog);
                        }
                        // If any collected log has result 0, only those failure logs are written.
                        // Otherwise only the first log is written, with its parameter replaced by
                        // all device names joined by commas and the trailing comma removed by
                        // substring. For example, {"FW1","FW2"} gives "FW1,FW2", in HashSet order.
                        if(!deployLogList.isEmpty())
                        {
                            boolean zoneDeploySucess = true;
                            for(int j=0; j < deployLogList.size() ; j++)
                            {
                                if(deployLogList.get(j).getResult() == 0)
                                {
                                    zoneDeploySucess = false;
                                    sysOptLog.writeOptLog(deployLogList.get(j));
                                }
                            }
                            if(zoneDeploySucess)
                            {
                                SysOptLog sysOptLog2 = deployLogList.get(0);
                                StringBuffer sb = new StringBuffer();
                                if(!deviceNames.isEmpty())
                                {
                                    for(String name : deviceNames)
                                    {
                                        sb.append(name);
                                        sb.append(",");
                                    }
                                    String substring = sb.substring(0,sb.length() - 1);
                                    
                                    sysOptLog2.setDetailPara(new String[]{substring});
                                }
                                sysOptLog.writeOptLog(sysOptLog2);
                            }
                            
                        }

                    }
                }
            }
        }
        logger.info("writeDeploySysLog is execute over");
    }

    /**
     * Covers every zone from the zone service, using the deploy keys only, since isDeploy is not
     * consulted. A zone with no status rows gets one log through systemOpeLog with the
     * deploy-but-no-device key. Otherwise each status row's log is written immediately, successes
     * included. The logs are deduplicated by resolved device id, so a parent and its bound devices
     * produce one entry.
     */
    private void writeAllDeploySysLog()
    {
        logger.info("writeAllDeploySysLog is execute");
        User currentUser = (User)getSession().getAttribute("currentUser");

        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ZoneReferUtil.getZoneDeviceDeployStatusService();
        IAticDeviceService fwService = ZoneReferUtil.getFirewallService();
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        List<ZoneInfoForm> allZone = zoneService.getAll();
        if(null == allZone || allZone.isEmpty())
        {
            logger.info("writeDeploySysLog is execute over");
            return;
        }
        for(ZoneInfoForm each : allZone)
        {
            Long zoneId = each.getZoneId();
            ZoneInfoForm zoneinfo = ZoneReferUtil.getZoneInfoFrom(zoneId);
            if (null == zoneinfo)
            {
                continue;
            }
            
            // A different status query from queryAllByZoneId, which writeDeploySysLog uses for
            // selected zones.
            List<ZoneDeviceDeployStatusForm> statusForms = zoneDeviceDeployStatusService.queryByZoneId(zoneId);
            if(statusForms.isEmpty())
            {
                logger.error("no related device, zoneId : " + zoneId);

                systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname.total", "lego.dic.module.ddosApp", false, null, "com.hs.vsm.secservice.ddos.quickaddzone.ne.deploy.but.no.ne", zoneinfo.getZoneDesc(), SysoplogLevel.info.getValue(), false, null);
                
                continue;
            }

            ZonePolicyApplyForm policyForm = ZoneReferUtil.getZonePolicyService().queryByZoneId(zoneId);
            if(null == policyForm)
            {
                continue;
            }
            List<ZoneDeviceForm> zoneDeviceForms = policyForm.getZoneDeviceForms();
            // Same bound-device-to-parent mapping as clusterDevice in writeDeploySysLog, built
            // from devices of type 9.
            Map<Long, Long> deviceMap=new HashMap<Long, Long>();
            List<Long> deviceIdsAccociated = new ArrayList<Long>();
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms)
            {
                AticDevice device = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
                if(null != device)
                {
                    if(device.getDeviceType() == 9)
                    {
                        IClusterService clusterService = (IClusterService)ServiceContext.getInstance().getService("clusterService", IClusterService.class);
                        List<AticDeviceNfaCluster> bindNfaDevice=clusterService.getBindNfaDevice(zoneDeviceForm.getDeviceId());
                        for (AticDeviceNfaCluster aticDeviceNfaCluster : bindNfaDevice)
                        {
                            deviceIdsAccociated.add(aticDeviceNfaCluster.getDeviceId());
                            deviceMap.put(aticDeviceNfaCluster.getDeviceId(), zoneDeviceForm.getDeviceId());
                        }
                    }
                }
                deviceIdsAccociated.add(zoneDeviceForm.getDeviceId());
            }
            
            // One log object per zone, refilled for each row and written straight away, so nothing
            // accumulates across rows.
            SysOptLog deployLog = new SysOptLog();

            Boolean result = null;
            String deviceName = "";
            String operation = "";
            String detailSuc = "";
            String detailFail = "";
            // Holds resolved device ids already logged for this zone.
            Set<Long> deviceIds = new HashSet<Long>();
            for (ZoneDeviceDeployStatusForm statusForm : statusForms)
            {
                result = statusForm.getDeployState();
                logger.info("statusForm.getDeviceId() : " + statusForm.getDeviceId());

                Long deviceId = statusForm.getDeviceId();
                if (deviceMap.containsKey(deviceId)) {
                    deviceId = deviceMap.get(deviceId);
                }
                AticDevice securityNE = fwService.getDeviceByMoid(deviceId);

                if (securityNE == null)
                {
                    continue;
                }
                deviceName = securityNE.getName();
                // Rows outside the associated ids are skipped, and so are repeats of an
                // already-logged resolved id. For example, bound devices 21 and 22 under parent 5
                // both resolve to 5, so only the first of those rows is logged.
                if (!deviceIdsAccociated.contains(statusForm.getDeviceId()) || deviceIds.contains(deviceId))
                {
                    continue;
                }
                deviceIds.add(deviceId);
                operation = "com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname.total";
                detailSuc = "com.hs.vsm.secservice.ddos.policy.operation.detail.deploypanelname";
                detailFail = "com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail";

                // The same error key substitution as the selected-zone path, but here the key is
                // not localized and no parameter is filled in.
                if (!result)
                {
                    deployLog.setOperation(operation);
                    deployLog.setModule("lego.dic.module.ddosApp");
                    deployLog.setLevel(SysoplogLevel.info.getValue());
                    deployLog.setOperator(currentUser.getUserName());
                    deployLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
                    deployLog.setResult(0);
                    deployLog.setDate(new Date());
                    deployLog.setTarget(zoneinfo.getZoneDesc());

                    deployLog.setDetail(detailFail);
                    if ("lego.err.630018".equals(statusForm.getErrorMsgKey()))
                    {
                        deployLog.setDetailPara(new String[]
                        { deviceName, "lego.err.631034" });
                    }
                    else
                    {
                        deployLog.setDetailPara(new String[]
                        { deviceName, statusForm.getErrorMsgKey() });
                    }

                }
                else
                {
                    deployLog.setOperation(operation);
                    deployLog.setModule("lego.dic.module.ddosApp");
                    deployLog.setLevel(SysoplogLevel.info.getValue());
                    deployLog.setOperator(currentUser.getUserName());
                    deployLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
                    deployLog.setResult(1);
                    deployLog.setDate(new Date());
                    deployLog.setTarget(zoneinfo.getZoneDesc());

                    deployLog.setDetail(detailSuc);
                    deployLog.setDetailPara(new String[]
                    { deviceName });

                }
                sysOptLog.writeOptLog(deployLog);;

            }

        }
        logger.info("writeDeploySysLog is execute over");
    }
    
    /**
     * Puts the session user's name and the request's remote address under "requestUserName" and
     * "requestTerminalIp" on the manager. It needs the session attribute "currentUser" to be
     * present and must run before the manager call it is meant for.
     */
    private void zoneBlackWhiteListGetUserInfo(final IZonePolicyMgrService zonePolicyMgrService)
    {
        final User currentUser = (User)getSession().getAttribute("currentUser");

        Map<String, String> requestUserMap = new HashMap<String, String>();
        
        requestUserMap.put("requestUserName", currentUser.getUserName());
        requestUserMap.put("requestTerminalIp", this.fetchRequest().getRemoteAddr());

        zonePolicyMgrService.setRequestUserMap(requestUserMap);
    }

    /**
     * Null or blank passes. More than 100 segments fails. Blank segments are skipped, and any
     * other segment must parse as a long of at least 1. For example, "5;;7" passes and "5;0"
     * fails. split drops trailing empty strings, so "5;" yields one segment. Segments are not
     * trimmed before parsing, so "5; 6" fails.
     */
    public boolean validateSelectedZoneIds(){
        if(null==selectedZoneIds){
            return true;
        }
        if(selectedZoneIds.trim().equals("")){
            return true;
        }
        String[] ids=selectedZoneIds.split(";");
        if(ids.length>100)
        {
            return false;
        }
        for (int i = 0; i < ids.length; i++)
        {
            long id =0;
            try
            {
                if(ids[i].trim().equals("")){
                    continue;
                }
                id=Long.parseLong(ids[i]);
            }
            catch (NumberFormatException e)
            {
                return false;
            }
            if(id<1){
                return false;
            }
        }
        
        return true;
    }
    /**
     * Long.parseLong throws NumberFormatException on null as well as on non-numeric text, so a
     * missing key fails just like a malformed one. The id must also be at least 1.
     */
    public boolean validateAdminId()
    {
        long id=0;
        try{
            id=Long.parseLong(adminId);
        }catch (NumberFormatException e){
            return false;
        }
        if(id<1){
            return false;
        }
        return true;
    }
    
    public boolean validateIsFullyDeploy(){
        return true;
    }
    
    /**
     * Accepts only 0 and 1, the two values allowed to reach applyBaseline.
     */
    public boolean validatEffectMode(){
        int num = this.effectMode;
        if(num !=0 && num !=1){
            return false;
        }
        return true;
    }
    
    /**
     * Null passes; otherwise the value is unboxed and must be zero or more.
     */
    public boolean validateZoneCount(){
        if(this.zoneCount==null){
            return true;
        }
        int temp=this.zoneCount;
        if(temp<0){
            return false;
        }
        return true;
    }
    
    public boolean validateIsDeploy(){
        return true;
    }
    
    
}
