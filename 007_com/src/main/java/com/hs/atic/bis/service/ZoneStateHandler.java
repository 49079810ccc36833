/*
 * Gathers zone states from every collector into the ZoneStateBuffer singleton, then resets zone
 * state through the policy service and writes each buffered state back one zone at a time.
 * initZoneState drives the whole flow. First, initZoneStates4Col walks the collectors from
 * collectorDao, asks each one over RMI through collectorRMIProxy for its zone states, and hands
 * each state to the buffer together with the collector's IP address. Then the buffer's
 * zone-id-to-state map is read, resetAllZoneState is called, and persistentZoneState pushes the
 * entries. The three services are injected through the setters and are read during initZoneState.
 */
package com.hs.atic.bis.service;

import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.rmi.ZoneState;
import com.hs.atic.rmi.ZoneStateService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyCustomService;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.Collector;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ZoneStateHandler
{
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    private CollectorDao collectorDao;
    
    private ZoneCollectorRMIProxy collectorRMIProxy;
    
    private IZonePolicyCustomService zonePolicyCustomService;
    /**
     * @return Returns the collectorRMIProxy.
     */
    
    public ZoneCollectorRMIProxy getCollectorRMIProxy()
    {
        return collectorRMIProxy;
    }
    
    /**
     * @param collectorRMIProxy The collectorRMIProxy to set.
     */
    public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy)
    {
        this.collectorRMIProxy = collectorRMIProxy;
    }
    
    /**
     * @return Returns the zonePolicyCustomService.
     */
    public IZonePolicyCustomService getZonePolicyCustomService()
    {
        return zonePolicyCustomService;
    }
    
    /**
     * @param zonePolicyCustomService The zonePolicyCustomService to set.
     */
    public void setZonePolicyCustomService(
            IZonePolicyCustomService zonePolicyCustomService)
    {
        this.zonePolicyCustomService = zonePolicyCustomService;
    }
    
    /**
     * @return Returns the collectorDao.
     */
    public CollectorDao getCollectorDao()
    {
        return collectorDao;
    }
    
    /**
     * @param collectorDao The collectorDao to set.
     */
    public void setCollectorDao(CollectorDao collectorDao)
    {
        this.collectorDao = collectorDao;
    }
    
    public void initZoneState()
    {
        try
        {
            // A failure while collecting, such as a null DAO or a throwing getAll, is only logged,
            // and the method goes on to push whatever the buffer already holds.
            initZoneStates4Col();
        }
        catch (Exception e)
        {
            logger.error("initZoneStates4Col error!!!" + e.getMessage());
        }
        // Without the policy service nothing is reset or written, although the buffer was already
        // filled above.
        if (null == zonePolicyCustomService)
        {

            logger.info("first update zonestate,get zonePolicyCustomService error!!!");
            return;
        }
        try
        {
            //将缓存中的所有Zone状态一起下发给FW
            Map<Long, Integer> result = ZoneStateBuffer.getInstance()
                    .getAllZoneState();
            // 调用fw的重置接口
            zonePolicyCustomService.resetAllZoneState();
            // Runs only after resetAllZoneState returns. If either call throws, the error is
            // logged below and any entries not yet written stay unwritten.
            persistentZoneState(result);
        }
        catch (Exception e)
        {
            logger.error("resetAllZoneState error!!!" + e.getMessage());
        }
    }
    
    /**
     * Each key is passed as the zone id and each value, unboxed with intValue, as the abnormal
     * state. A null value would throw there and end the loop early.
     */
    private void persistentZoneState(Map<Long, Integer> map)
    {
        Iterator<Map.Entry<Long, Integer>> it = map.entrySet().iterator();
        
        while (it.hasNext())
        {
            Map.Entry<Long, Integer> entry = it.next();
            
            zonePolicyCustomService.updateZonePolicyApplyOfAbnormalState(entry.getKey(), entry.getValue().intValue());
            
            logger.info("update zone state :zone id ="+entry.getKey() + " abnormal state ="+ entry.getValue());
        }
    }
    
    private void initZoneStates4Col() 
    {

        // A failure for one collector is caught inside initCollectorZoneState, so the loop still
        // reaches the rest. A failing getAll means the loop never runs.
        List<Collector> collectorList = collectorDao.getAll();
        
        for (Collector co:collectorList)
        {
            initCollectorZoneState(co);
        }
    }    
    
    
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return  "";
        }
        
        message = message.replace('\n', '_').replace('\r', '_');
        
        return message;
    }
    
    private void initCollectorZoneState(Collector co) 
    {
        try
        {
            ZoneStateService zoneStateService = collectorRMIProxy.getZoneStateService(co.getIpAddress());
            
            // A null service from the proxy skips this collector without any log entry.
            if (zoneStateService != null)
            {
                List<ZoneState> states = zoneStateService.getAllZoneState();
                // A null list throws here and is caught as a RuntimeException below, so no state
                // from this collector is buffered.
                for (ZoneState state:states)
                {
                    ZoneStateBuffer.getInstance().getZoneState(state,co.getIpAddress());
                    
                }
            }
        }
        catch (RemoteException e)
        {
            // Both catch branches log only the cleaned collector IP, not the exception text.
            logger.error("getCollectorZoneState error!!! " + getcleanedMessage(co.getIpAddress()));
        }
		catch (RuntimeException e)
		{
			logger.error("getCollectorZoneState error!!! " + getcleanedMessage(co.getIpAddress()));
		}
    }
    
    

}
