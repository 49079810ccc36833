/*
 * Runs on a pool thread for one device: it looks up the device, and only when the device exists
 * and its type is 1 does it first undeploy and then deploy the NP filters listed for that device
 * in the shared NPFilterDeployInfo. Each filter's command output is scanned against the
 * error-message mapping to pick an error key. The outcome is stored in the shared undeploy or
 * deploy result map, keyed by filter and device. A checked failure with a code other than 630005
 * clears a per-thread flag that stops further commands to the device, so running undeploy first
 * lets that flag carry into the deploy phase.
 */
package com.hs.vsm.secservice.ddos.service.npfilter.data;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.ErrorMsg2ResKey;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.service.data.feature.NPFilterData;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Undeploys and then deploys NP filters on one device.
 */
public class NPFilterDeployThread extends Thread
{
    
    private static final String SSL_ERROR = "lego.err.632003";
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    private LogicDev logicDev;
    
    private Map<FilterDevicePair, NPFilterDeployResult> filterDeployResult;
    private Map<FilterDevicePair, NPFilterDeployResult> filterUnDeployResult;
    private NPFilterDeployInfo npFilterDeployInfo;
    /**
     * Starts true and is only cleared by a checked exception whose code is not 630005; once false
     * it stays false for the rest of this thread, in both phases.
     */
    private Boolean isDeviceConnectedOK = true;
    /**
     * Maps patterns, matched case-insensitively against command output, to error message keys;
     * fetched when each thread object is built.
     */
    private Map<String, String> errorMapping = ErrorMsg2ResKey.getInstance().getErrorMsgKeyMapping();
    
    private IAticDeviceService aticDeviceService;
    
    /**
     * Keeps references to the result maps held by filterDeployInfo, so results written here are
     * seen by the controller and by other device threads sharing the same info object.
     */
    public NPFilterDeployThread(LogicDev logicDev, NPFilterDeployInfo filterDeployInfo)
    {
        this.logicDev = logicDev;
        this.filterDeployResult = filterDeployInfo.getFilterDeployResult();
        this.filterUnDeployResult = filterDeployInfo.getFilterUnDeployResult();
        this.npFilterDeployInfo = filterDeployInfo;
    }

    @Override
    public void run()
    {
        aticDeviceService = ServiceContext.getInstance().
                getService("aticDeviceService", IAticDeviceService.class);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(logicDev.getDeviceId());
        
        try
        {
            // A missing device or any type other than 1 skips both phases and only logs, so
            // nothing is recorded in the result maps for this device.
            if (null != aticDevice && aticDevice.getDeviceType() == 1)
            {
                // Undeploy runs first so that a failure there clears isDeviceConnectedOK and the
                // deploy phase then records errors without sending commands.
                unDeployFilterFromDevice();
                deployFilterToDevice();
            }
            else
            {
                logger.error("NPFilter-> deploy NPFilter thread error, "
                    + "because device id : " + logicDev.getDeviceId() + " is not ddos.");
            }
        }
        catch (Exception e)
        {
            // An exception escaping either phase is only logged; filters not yet processed get no
            // entry in the result maps.
            logger.error("NPFilter-> deploy NPFilter thread error, device id : " 
                + logicDev.getDeviceId() + " " + e.getMessage());
        }
    }
    
    @SuppressWarnings("unchecked")
    private void deployFilterToDevice()
    {
        // Returns without recording anything when there is no deploy data at all or none for this
        // device id.
        if (null == npFilterDeployInfo.getFilterInfoToDeployData())
        {
            return;
        }
        
        List<IFeature> deployFilterData = 
            npFilterDeployInfo.getFilterInfoToDeployData().get(logicDev.getDeviceId());
        if (null == deployFilterData || deployFilterData.isEmpty())
        {
            return;
        }
       
        for (int i = 0; i < deployFilterData.size(); i++) 
        {
            NPFilterDeployResult deployResult = new NPFilterDeployResult();
            deployResult.setErrorMsgKey("");
            IFeature feature = deployFilterData.get(i);
            NPFilterData filterData = (NPFilterData)feature;
            logger.info("NPFilter-> pre deploy NPFilter by deploy,  deviceId : " + logicDev.getDeviceId()+ 
                ", filterId : " + filterData.getNpFilterInfo().getId());
            // Default key, kept when the flag is already false or when a non-checked exception is
            // thrown.
            String errorCode = "lego.err.631039";
            try
            {
                // When the connection flag is false the filter is not sent and is recorded
                // with the default error key.
                if (isDeviceConnectedOK)
                {
                    // checkCmdResultList pairs output index i with command index i from getCmds()
                    // to name the failing command.
                    List<String> cmdResultList = (List<String>)filterData.doDeploy(logicDev, null);
                    checkCmdResultList(filterData.getCmds(), cmdResultList, deployResult);
                }
                else
                {
                    deployResult.setErrorMsgKey(errorCode);
                }
            }
            catch (LegoCheckedException e)
            {
                logger.error("NPFilter-> deploy NPFilter by deploy error, " + e.getMessage());  
                // Code 630005 leaves the flag set so the next filter is still sent; any other
                // checked code stops sends for the rest of this thread. Example: a code of 123
                // gives key lego.err.123, and every later filter is recorded with lego.err.631039.
                if (e.getErrorCode() != 630005L)
                {
                    isDeviceConnectedOK = false;
                }
                errorCode = "lego.err." + e.getErrorCode();
                deployResult.setErrorMsgKey(errorCode);
            }
            catch (Exception e)
            {
                logger.error("NPFilter-> deploy NPFilter by deploy error, " + e.getMessage());  
                errorCode = "lego.err.631039";
                deployResult.setErrorMsgKey(errorCode);
            }
            
            // Recorded for every filter, success or failure; an empty error key means success.
            checkFilterResult(filterData.getNpFilterInfo().getId(), deployResult, true);
        }
    }
    
    @SuppressWarnings("unchecked")
    private void unDeployFilterFromDevice()
    {
        
        // Returns without recording anything when there is no undeploy data at all or none for
        // this device id.
        if (null == npFilterDeployInfo.getFilterInfoToUnDeployData())
        {
            return;
        }
        
        List<IFeature> unDeployFilterData =
            npFilterDeployInfo.getFilterInfoToUnDeployData().get(logicDev.getDeviceId());
        if (null == unDeployFilterData || unDeployFilterData.isEmpty())
        {
            return;
        }
       
        for (IFeature feature : unDeployFilterData)
        {
            NPFilterDeployResult deployResult = new NPFilterDeployResult();
            deployResult.setErrorMsgKey("");
            String errorCode = "";
            NPFilterData filterData = (NPFilterData)feature;
            
            logger.info("NPFilter-> pre undeploy NPFilter by deploy,  deviceId : " + logicDev.getDeviceId()+ 
                ", filterId : " + filterData.getNpFilterInfo().getId());
            try
            {
                // Once the flag is false the method returns rather than continuing, so the current
                // and all remaining filters for this device get no undeploy entry, and the
                // controller leaves their database rows in place.
                if (!isDeviceConnectedOK)
                {
                    logger.info("NPFilter-> deploy NPFilter isDeviceConnectedOK is" 
                        + isDeviceConnectedOK);
                    return;
                }
                List<String> cmdResultList = 
                    (List<String>)filterData.doUndeploy(logicDev, null);
                checkCmdResultList(filterData.getCmds(), cmdResultList, deployResult);
            }
            catch (LegoCheckedException e)
            {
                logger.error("NPFilter-> deploy NPFilter by deploy error, " + e.getMessage());  
                if (e.getErrorCode() != 630005L)
                {
                    isDeviceConnectedOK = false;
                }
                errorCode = "lego.err." + e.getErrorCode();
                deployResult.setErrorMsgKey(errorCode);
            }
            catch (Exception e)
            {
                // Non-checked exceptions are recorded with the default key but are not logged here
                // and do not clear the flag.
                errorCode = "lego.err.631039";
                deployResult.setErrorMsgKey(errorCode);
            }
            
            checkFilterResult(filterData.getNpFilterInfo().getId(), deployResult, false);
        }
    }
    /**
     * 检查命令执行结果
     */
    private void checkCmdResultList(List<String> cmds, List<String> cmdResult, NPFilterDeployResult deployResult)
    {
        // flag turns false on the first output line that matches any mapping key; scanning then
        // stops, so only the first failure is reported.
        Boolean flag = true;
        String errorMsgKey = "";
        String curCmd = "";
        String errorParam = "";
        for (int i = 0; i < cmdResult.size(); i++)
        {
            String returnInfo = cmdResult.get(i);
            if (!flag)
            {
                break;
            }
            
            for (Map.Entry<String, String> entry : errorMapping.entrySet())
            {
                // Both sides are lower-cased with a fixed English locale and the key is compiled
                // as a regular expression, so mapping keys act as case-insensitive patterns
                // searched anywhere in the line; for example, key "Error" matches output "% error:
                // busy".
                returnInfo = returnInfo.toLowerCase(Locale.ENGLISH);
                String key = entry.getKey().toLowerCase(Locale.ENGLISH);
                Pattern p = Pattern.compile(key);
                Matcher matcher = p.matcher(returnInfo);
                if (!matcher.find())
                {
                    continue;
                }
                errorMsgKey = entry.getValue();
                // The failing command becomes the error parameter only when a command exists at
                // the same index; otherwise the parameter stays empty.
                if (null != cmds && cmds.size() > i)
                {
                    curCmd = cmds.get(i);
                    errorParam = curCmd;
                    flag = false;
                }
                else
                {
                    flag = false;
                }
                break;
            }
        }
        
        // A result that already carries a key is left as it is. With no match the key stays empty,
        // which callers read as success. Example: outputs ["ok", "x failed"], mapping "failed" to
        // K, and cmds ["a", "b"] give key K and param "b".
        if ("".equals(deployResult.getErrorMsgKey()))
        {
            deployResult.setErrorMsgKey(errorMsgKey);
            deployResult.setErrorParam(errorParam);
        }
    }
    
    private String getcleanedMessage(String message)
    {
        // Replaces CR and LF with underscores so an error key cannot split a log entry; null
        // becomes an empty string.
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    private void checkFilterResult(Long filterId, NPFilterDeployResult deployResult, boolean isDeploy)
    {
        // The key combines this filter with this thread's device, so threads write distinct keys;
        // if a filter repeats in one device's list, the later result replaces the earlier.
        FilterDevicePair filterDevicePair = 
                new FilterDevicePair(filterId, logicDev.getDeviceId());
        if (isDeploy)
        {
            logger.info("NPFilter-> deploy NPFilter by deploy,  deviceId : " + logicDev.getDeviceId()+ 
                ", filterId : " + filterId + ", errorcode : " + getcleanedMessage(deployResult.getErrorMsgKey()));
            // The result maps are shared by every device thread, so each put holds the map's lock.
            synchronized (this.filterDeployResult)
            {
                this.filterDeployResult.put(filterDevicePair, deployResult);
            }
        }
        else
        {
            logger.info("NPFilter-> undeploy NPFilter by deploy,  deviceId : " + logicDev.getDeviceId()+ 
                ", filterId : " + filterId + ", errorcode : " + getcleanedMessage(deployResult.getErrorMsgKey()));
            synchronized (this.filterUnDeployResult)
            {
                this.filterUnDeployResult.put(filterDevicePair, deployResult);
            }
        }
        
    }
}
