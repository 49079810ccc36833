/*
 * Runs a deployment on its own thread, either of a library file or of a custom location, to a list
 * of devices. run turns each device's MoId into a Long id, then picks a path by libType. Each path
 * fetches its services from ServiceContext and checks that the object with libId exists. It then
 * calls deployLibFileOnDevice with conditionMap and the ids, and records "deploy" in the map from
 * LibraryFileAction.getDeployOrUndeploy, keyed by the request's httpSessionId. Every failure,
 * including the checked exception thrown for a missing object, ends in a single log entry in run,
 * so callers learn the outcome only through that map.
 */
package com.hs.atic.bis.util;

import com.hs.atic.bis.action.LibraryFileAction;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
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

public class DeployLibFileThread extends Thread
{
    
    private Log    logger         = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private Long libId;
    
    private String libType;
    
    private String libFilePath;
    
    private List<AticDevice>      allDdosFirewall;
    
    private Map<String, String>   conditionMap;


    /**
     * With this constructor conditionMap is assigned only through setConditionMap. Both deploy
     * paths read httpSessionId from it, so it needs to be set before start.
     */
    public DeployLibFileThread(Long libId, String libType, String libFilePath, List<AticDevice> allDdosFirewall)
    {
        this.libId = libId;
        this.libType = libType;
        this.libFilePath = libFilePath;
        this.allDdosFirewall = allDdosFirewall;
    }

    public DeployLibFileThread(Map<String, String> conditionMap, List<AticDevice> allDdosFirewall)
    {
        // Parsing happens in the caller's thread: a missing or non-numeric objectId throws
        // NumberFormatException from the constructor, while "42" gives libId 42.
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
                // A device whose MoId does not parse stops the whole run before any deployment. An
                // empty device list still reaches the deploy call, with no ids.
                firewallIds.add(Long.valueOf(firewall.getMoId()));
            }
            
            // 部署库文件或自定义位置
            if (!libType.equals("Location_Custom"))
            {
                // Any libType other than exactly "Location_Custom", compared case-sensitively,
                // takes the library-file path. A null libType throws and is logged below.
                processDeployLibFile(firewallIds);
            }
            else
            {
                processDeployLocCus(firewallIds);
            }
            
        }
        catch (Exception e)
        {
            logger.error("deploy lib file thread error."+e.getMessage());
        }

    }

    /**
     * Existence is checked through the location service, but the deployment itself still goes
     * through the library file service.
     */
    private void processDeployLocCus(List<Long> firewallIds)
    {
        ILibraryFileService libraryFileService = ServiceContext
                .getInstance().getService("libraryFileService", ILibraryFileService.class);
        ILocationCustomService locationCustomService = ServiceContext
                .getInstance().getService("locationCustomService", ILocationCustomService.class);
        
        LocationCustomForm locCus = locationCustomService.findById(libId);
        if(null != locCus)
        {
            libraryFileService.deployLibFileOnDevice(conditionMap, firewallIds);
            // Reached only when deployLibFileOnDevice returns normally, so a failed deployment
            // leaves no entry for the session.
            LibraryFileAction.getDeployOrUndeploy().put(conditionMap.get("httpSessionId"), "deploy");
        } else {
            logger.error("the locationCustom locationCustomId="+libId+" is not exist.");
            throw new LegoCheckedException(571905L);
        }
    }

    private void processDeployLibFile(List<Long> firewallIds)
    {
        ILibraryFileService libraryFileService = ServiceContext
                .getInstance().getService("libraryFileService", ILibraryFileService.class);
        
        LibraryFileForm libFile = libraryFileService.findById(libId);
        if (null != libFile)
        {
            libraryFileService.deployLibFileOnDevice(conditionMap, firewallIds);
            LibraryFileAction.getDeployOrUndeploy().put(conditionMap.get("httpSessionId"), "deploy");
        } else {
            logger.error("thie libFile libId="+libId + " is not exist.");
            throw new LegoCheckedException(571900L);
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
