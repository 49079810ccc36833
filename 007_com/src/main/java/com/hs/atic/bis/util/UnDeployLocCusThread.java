/*
 * Undeploys a custom location from a list of devices on its own thread, mirroring the deploy flow.
 * The constructor reads the object id, type and path from the condition map. run converts each
 * device's MoId to a Long and, for the "Location_Custom" type only, checks that the location
 * exists. It then calls unDeployLibFileOnDevice and records "unDeploy" in the map from
 * LibraryFileAction.getDeployOrUndeploy under the session id. Failures are only logged.
 */
package com.hs.atic.bis.util;

import com.hs.atic.bis.action.LibraryFileAction;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 撤销部署自定义位置的线程类
 */
public class UnDeployLocCusThread extends Thread
{
    
    private Log    logger         = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private Long libId;
    
    private String libType;
    
    private String libFilePath;
    
    private List<AticDevice>      allDdosFirewall;
    
    private Map<String, String>   conditionMap;

    public UnDeployLocCusThread(Map<String, String> conditionMap, List<AticDevice> allDdosFirewall)
    {
        // Runs in the caller's thread, so a missing or non-numeric objectId throws
        // NumberFormatException before the thread starts.
        this.libId = Long.parseLong(conditionMap.get("objectId"));
        this.libType = conditionMap.get("objectType");
        this.libFilePath = conditionMap.get("libFilePath");
        this.allDdosFirewall = allDdosFirewall;
        this.conditionMap = conditionMap;
    }
    
    @Override
    public void run()
    {
        try
        {
            List<Long> firewallIds = new ArrayList<Long>();
            for (AticDevice firewall : allDdosFirewall)
            {
                // A MoId that does not parse stops the run before any undeployment, and the error
                // is logged below.
                firewallIds.add(Long.valueOf(firewall.getMoId()));
            }
            
            // 仅处理自定义位置的撤销部署
            if (libType.equals("Location_Custom"))
            {
                // Any other type ends the run silently, with no undeployment and no log entry. A
                // null type throws and is logged.
                processUnDeployLocCus(firewallIds);
            }
        }
        catch (Exception e)
        {
            // The checked exception thrown when the location is missing is also caught here, so
            // only its message reaches the log.
            logger.error("undeploy loc cus thread error."+e.getMessage());
        }

    }

    private void processUnDeployLocCus(List<Long> firewallIds)
    {
        ILibraryFileService libraryFileService = ServiceContext
                .getInstance().getService("libraryFileService", ILibraryFileService.class);
        ILocationCustomService locationCustomService = ServiceContext
                .getInstance().getService("locationCustomService", ILocationCustomService.class);
        
        // Existence is checked through the location service, but the undeployment goes through the
        // library file service with the whole condition map.
        LocationCustomForm locCus = locationCustomService.findById(libId);
        if(null != locCus)
        {
            libraryFileService.unDeployLibFileOnDevice(conditionMap, firewallIds);
            // Written only after unDeployLibFileOnDevice returns normally.
            LibraryFileAction.getDeployOrUndeploy().put(conditionMap.get("httpSessionId"), "unDeploy");
        } else {
            logger.error("locationCustomId="+libId + " is not exist.");
            throw new LegoCheckedException(571905L);
        }
    }

    public Long getLibId()
    {
        return libId;
    }

    public void setLibId(Long libId)
    {
        this.libId = libId;
    }

    public String getLibType()
    {
        return libType;
    }

    public void setLibType(String libType)
    {
        this.libType = libType;
    }

    public String getLibFilePath()
    {
        return libFilePath;
    }

    public void setLibFilePath(String libFilePath)
    {
        this.libFilePath = libFilePath;
    }

    public List<AticDevice> getAllDdosFirewall()
    {
        return allDdosFirewall;
    }

    public void setAllDdosFirewall(List<AticDevice> allDdosFirewall)
    {
        this.allDdosFirewall = allDdosFirewall;
    }

    public Map<String, String> getConditionMap()
    {
        return conditionMap;
    }

    public void setConditionMap(Map<String, String> conditionMap)
    {
        this.conditionMap = conditionMap;
    }


}
