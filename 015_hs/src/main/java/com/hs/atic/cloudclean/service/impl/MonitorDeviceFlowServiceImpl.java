/*
 * Rebuilds the per-device flow threshold map held by the injected MonitorDevIfTraffic from a list
 * of forms, and reports the result as a numeric code. refreshDevFlowList first clears the map it
 * gets from the monitor. It then copies each form into a new CloudCleanConfigDevFlow keyed by
 * device id and hands the map back through setDevFlowMap. A null or empty list installs a fresh
 * empty map instead. setTrafficMonitor must be called before any refresh.
 */
package com.hs.atic.cloudclean.service.impl;

import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanConfigService;
import com.hs.atic.sdk.cloudclean.service.IMonitorDeviceFlowService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.init.thread.util.MonitorDevIfTraffic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 清洗监控流量实现类
 */
public class MonitorDeviceFlowServiceImpl implements IMonitorDeviceFlowService {
    
    /**
     * logger
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);
    
    /**
     * iCloudCleanConfigService
     */
    private ICloudCleanConfigService iCloudCleanConfigService;
    
    /**
     * trafficMonitor
     */
    private MonitorDevIfTraffic trafficMonitor;

    
    /*
     * (non-Javadoc)
     * @see com.hs.atic.sdk.cloudclean.service.IMonitorDeviceFlowService#refreshDevFlowList(java.util.List)
     */
    @Override
    public long refreshDevFlowList(List<CloudCleanConfigDevFlowForm> liFlowForms) {
        
        // The map is fetched and cleared before the try block, so a failure here reaches the
        // caller instead of being turned into an error code.
        Map<Long, CloudCleanConfigDevFlow> devFlowMap = trafficMonitor.getDevFlowMap();
        devFlowMap.clear();
        
        try {                
            // 重新写进去
            if (null != liFlowForms && !liFlowForms.isEmpty()) {
                // Forms that share a device id overwrite each other, so the last one in the list
                // wins; with ids 7, 7 and 9 the map ends with two entries.
                for (CloudCleanConfigDevFlowForm cloFlowForm : liFlowForms) {
                    logger.info("Single Device Threshold deviceId is : " + cloFlowForm.getDeviceId() 
                        + "; device threshold is :" + cloFlowForm.getDevFlowValue());
                    CloudCleanConfigDevFlow cleanConfigDevFlow = new CloudCleanConfigDevFlow();
                    // A LegoCheckedException thrown by the property copy is caught below, and its
                    // own error code is returned.
                    AticUtil.copyProperties(cloFlowForm, cleanConfigDevFlow);
                    devFlowMap.put(cloFlowForm.getDeviceId(), cleanConfigDevFlow);
                }
                // 更新对象
                trafficMonitor.setDevFlowMap(devFlowMap);
            }
            else {
                // On a null or empty list the monitor gets a new empty map with initial capacity
                // 16, not the cleared old one.
                trafficMonitor.setDevFlowMap(new HashMap<Long, CloudCleanConfigDevFlow>(16));
            }            
            
            // Returned only when every form was copied without an exception.
            return 631051L;
        }
        catch (LegoCheckedException e) {
            return e.getErrorCode();
        }
        catch (Exception e) {
            // Any other exception yields this fixed code; entries put before the failure stay in
            // the map fetched above, and setDevFlowMap is not called.
            return 631052L;
        }
              
    }


    /**
     * 
     * getter method
     * 
     * @see MonitorDeviceFlowServiceImpl#iCloudCleanConfigService
     * @return the iCloudCleanConfigService
     */
    public ICloudCleanConfigService getiCloudCleanConfigService() {
        return iCloudCleanConfigService;
    }


    /**
     * 
     * setter method
     * 
     * @see MonitorDeviceFlowServiceImpl#iCloudCleanConfigService
     * @param iCloudCleanConfigServices the iCloudCleanConfigService to set
     */
    public void setiCloudCleanConfigService(ICloudCleanConfigService iCloudCleanConfigServices) {
        this.iCloudCleanConfigService = iCloudCleanConfigServices;
    }


    /**
     * 
     * getter method
     * 
     * @see MonitorDeviceFlowServiceImpl#trafficMonitor
     * @return the trafficMonitor
     */
    public MonitorDevIfTraffic getTrafficMonitor() {
        return trafficMonitor;
    }


    /**
     * 
     * setter method
     * 
     * @see MonitorDeviceFlowServiceImpl#trafficMonitor
     * @param trafficMonitor the trafficMonitor to set
     */
    public void setTrafficMonitor(MonitorDevIfTraffic trafficMonitor) {
        this.trafficMonitor = trafficMonitor;
    }

}
