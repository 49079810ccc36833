/*
 * Polls every device due for monitoring over SNMP, turns each interface's cumulative counters into
 * per-second rates by diffing them against the previous sample kept per device, saves those rates,
 * and drives a cloud-clean threshold alarm. monitor() loops over the devices and calls
 * monitorIfTraff, which calls monitorDevOriginalTraff for the raw counters and then computes rates
 * and checks the threshold. State persists between calls: deviceTrafficMap holds each device's
 * last sample, devFlowMap holds thresholds loaded once, and deviceLastStatus with isAbnormalStatus
 * track the alarm state. A device's first poll only stores a baseline and yields no rates.
 */
package com.huawei.atic.init.thread.util;

import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.parents.servcice.CloudCleanAlarmHandlerService;
import com.huawei.atic.parents.servcice.ICloudCleanConfigParentsService;
import com.huawei.atic.sdk.perfmonitor.model.DeviceIfTraffic;
import com.huawei.atic.sdk.perfmonitor.service.IfTrafficService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TableEvent;

/**
 * a thread for monitor device interface origial data
 *
 */
public class MonitorDevIfTraffic 
{
    /**
     * interface monitor base map, using to get rate
     */
    private Map<Long, List<DeviceIfTraffic>> deviceTrafficMap = new HashMap<Long, List<DeviceIfTraffic>>();
    
    /**
     * interface traffic service
     */
    private IfTrafficService ifTrafficService;
    
    /**
     * Looked up lazily from ServiceContext during the first threshold query, and used later to
     * notify overruns and delete entries when an alarm clears.
     */
    private ICloudCleanConfigParentsService iCloudCleanConfigService;
    
    private Log logger =  LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * Stays true until a threshold query returns at least one entry, so an empty or failing query
     * is retried on the next cycle.
     */
    private boolean isQuery = true;
    
    /**
     * Device ids for which an overrun alarm has been raised and not yet cleared.
     */
    private List<Long> isAbnormalStatus = new ArrayList<Long>();
    
    /**
     * Device ids whose last checked total exceeded the threshold; an alarm is raised only on the
     * second overrun in a row.
     */
    private List<Long> deviceLastStatus = new ArrayList<Long>();
    
    /**
     * Threshold entry per device id, filled from the cloud-clean config query; if the query
     * returns two forms for the same id, the later one wins.
     */
    private Map<Long,CloudCleanConfigDevFlow> devFlowMap = new HashMap<Long, CloudCleanConfigDevFlow>();
    
    /**
     * Looked up lazily the first time an alarm is raised or cleared, unless injected through the
     * setter.
     */
    private CloudCleanAlarmHandlerService cloudCleanAlarmHandler;
    
    /**
     * Overwritten with the current device's entry on every cycle for each device that has a
     * threshold, so it only reflects the device checked last.
     */
    CloudCleanConfigDevFlow thresholdFlow;
    
    /**
     * device service
     */
    private IAticDeviceService aticDeviceService;

    /**
     * the device monitor start method
     */
    public void monitor()
    {
        List<AticDevice> deviceList = getAticDeviceList();
        // With no devices, every stored baseline is dropped, so when devices return their first
        // cycle only rebuilds baselines instead of diffing against stale counters.
        if ((null == deviceList) || deviceList.isEmpty())
        {
            deviceTrafficMap.clear();
            return;
        }
        
        for (int i = 0; i < deviceList.size(); ++i)
        {
            AticDevice device = deviceList.get(i);
            // Each device has its own try block, so one failing device, for example one with a
            // non-numeric threshold, does not stop the rest from being processed.
            try
            {
                List<DeviceIfTraffic> trafficList = monitorIfTraff(device);
                if ((null != trafficList) && !trafficList.isEmpty())
                {
                    // The service is looked up only when no instance has been injected, and only
                    // once there is something to save.
                    if(null == ifTrafficService)
                    {
                        ifTrafficService = ServiceContext.getInstance().getService("ifTrafficService", IfTrafficService.class);
                    }
                    ifTrafficService.saveIfTraffic(trafficList);
                }
                else
                {
                    // Reached on a device's first poll, when the interface count changed, after an
                    // SNMP error, or when a counter went backwards.
                    logger.debug("trafficList is null, deviceId is: " + device.getMoId());
                }
            }
            catch (Exception e)
            {
                logger.error("When monitor decvice(" + device.getMoId() + ") traffic,"
                    + "some errors happened." + e.getMessage());
            }
        }
    }
    
    /**
     * getDeviceList
     * 
     * @return deviceList
     */
    private List<AticDevice> getAticDeviceList()
    {
        // The service is used with no null check, so it must be set before monitor() runs; a null
        // or empty result is handled by the caller.
        return aticDeviceService.getNeedMonitorDevice();
    }
    
    /**
     * get two intervals  interface traffic value
     * two values minus
     * @param device The IO model
     * @return the interface traffic rates, or null if no rate can be computed
     */
    private List<DeviceIfTraffic> monitorIfTraff(AticDevice device)
    {
        //get the interface rowData value
        List<DeviceIfTraffic> nowData = monitorDevOriginalTraff(device);
        // Returning here happens before the stored sample is replaced, so a failed poll keeps the
        // old baseline and the next rate spans the longer interval.
        if ((null == nowData) || nowData.isEmpty())
        {
            return null;
        }

        if (isQuery)
        {
            try
            {
                if (null == iCloudCleanConfigService)
                {
                    iCloudCleanConfigService = ServiceContext.getInstance()
                            .getService("cloudCleanConfigService", ICloudCleanConfigParentsService.class);
                }

                // The query runs only while isQuery is still true, so thresholds changed later
                // reach this class only through setDevFlowMap.
                List<CloudCleanConfigDevFlowForm> liDevFlowForms = iCloudCleanConfigService.queryDevFlowList();
                if (null != liDevFlowForms && !liDevFlowForms.isEmpty())
                {
                    for (CloudCleanConfigDevFlowForm clDevFlowForm : liDevFlowForms)
                    {
                        CloudCleanConfigDevFlow clDevFlow = new CloudCleanConfigDevFlow();
                        clDevFlow.setDevFlowValue(clDevFlowForm.getDevFlowValue());
                        clDevFlow.setDeviceId(clDevFlowForm.getDeviceId());
                        devFlowMap.put(clDevFlowForm.getDeviceId(), clDevFlow);
                        logger.error("monitorDevice thread start ,first query cloud clean deviceFlowValue is :"
                                + clDevFlow.getDevFlowValue());
                        // Set inside the loop, so the flag flips as soon as one entry has been
                        // loaded.
                        isQuery = false;
                    }
                }

            }
            catch (Exception e)
            {
                logger.error("query cloud clean threshold failed. Exception: " + e.getMessage());
            }
        }
        
        // The new sample replaces the baseline before the size check, so even a cycle that yields
        // no rates leaves a usable baseline. For example, a device that goes from 3 to 4
        // interfaces returns null once and then diffs 4 against 4.
        List<DeviceIfTraffic> previousData = deviceTrafficMap.get(device.getMoId());
        deviceTrafficMap.put(device.getMoId(), nowData);
        // Interfaces are paired by list position, not by ifIndex, so rates are correct only while
        // the SNMP rows come back in the same order.
        if ((null == previousData) || (nowData.size() != previousData.size()))
        {
            return null;
        }
        //rete traffic info result List
        List<DeviceIfTraffic> result = new ArrayList<DeviceIfTraffic>();
        //public Object can save all interface data and show cpu traffic
        DeviceIfTraffic totalIfTraffic = new DeviceIfTraffic();
        // The aggregate row uses ifIndex 0 and the first interface's time, and it is always the
        // first element of the result.
        totalIfTraffic.setMonitorTime(nowData.get(0).getMonitorTime());
        totalIfTraffic.setIfIndex(0);
        totalIfTraffic.setDeviceId(device.getMoId());
        result.add(totalIfTraffic);

        for (int i = 0; i < nowData.size(); ++i)
        {
            DeviceIfTraffic tmpObj = nowData.get(i);
            DeviceIfTraffic ifTrafficObj = new DeviceIfTraffic();
            ifTrafficObj.setDeviceId(tmpObj.getDeviceId());
            ifTrafficObj.setMonitorTime(tmpObj.getMonitorTime());
            ifTrafficObj.setIfIndex(tmpObj.getIfIndex());
            //get seconds
            double intTime = (nowData.get(i).getMonitorTime() - previousData.get(i).getMonitorTime()) / 1000.0;
            logger.debug("The time between two times monitor interface traffic is : " + intTime + ". ");
            
            //get rate traffic
            long inKbps = (long)((nowData.get(i).getInKbps() - previousData.get(i).getInKbps())/ intTime);
            long inPps = (long)((nowData.get(i).getInPps() - previousData.get(i).getInPps()) / intTime);
            long outKbps = (long)((nowData.get(i).getOutKbps() - previousData.get(i).getOutKbps()) / intTime);
            long outPps = (long)((nowData.get(i).getOutPps() - previousData.get(i).getOutPps()) / intTime);
            
            //determine whether traffic is more than one monitor time
            if ((inKbps < 0) || (outKbps < 0))
            {
                logger.info("Interface traffic is more than max of long");
                return null;
            }
                
            logger.debug("Device Id is :" + device.getMoId() + "; Time:" + tmpObj.getMonitorTime()
                + "; Interface index is: " + tmpObj.getIfIndex() + "; InPPS number is: " + inPps
                + "; InKbps is: " + inKbps + "; OutPPS number is: " + outPps + "; OutKbps is: "
                + outKbps + ". ");
            
            //Add rate traffic values
            ifTrafficObj.setInKbps(inKbps);
            ifTrafficObj.setInPps(inPps);
            ifTrafficObj.setOutKbps(outKbps);
            ifTrafficObj.setOutPps(outPps);
            
            //put all rate traffic values to result
            result.add(ifTrafficObj);
            
            // The totals count only interfaces whose lowercased name contains neither "trunk" nor
            // "."; those interfaces still get their own rows in the result.
            if (!tmpObj.getIfName().toLowerCase(Locale.getDefault()).contains("trunk")
                    && !tmpObj.getIfName().toLowerCase(Locale.getDefault()).contains("."))
            {
                totalIfTraffic.setInKbps(inKbps + totalIfTraffic.getInKbps());
                totalIfTraffic.setInPps(inPps + totalIfTraffic.getInPps());
                totalIfTraffic.setOutKbps(outKbps + totalIfTraffic.getOutKbps());
                totalIfTraffic.setOutPps(outPps + totalIfTraffic.getOutPps());
            }
        }

        // Only logs the map size; the null checks here and below let a null map set through
        // setDevFlowMap pass without an error.
        if (null != devFlowMap)
        {
            logger.info("devFlowMap.size  is " + devFlowMap.size() + " in MonitorDevIfTraffic");
        }

            if (null != devFlowMap && !devFlowMap.isEmpty())
            {
                thresholdFlow = devFlowMap.get(device.getMoId());

                if (null != thresholdFlow)
                {
                    // The kbps total is divided by 1000 with integer division, so 2,999,999 kbps
                    // becomes 2999; the comparison below uses this whole number.
                    long curInFlowVaule = totalIfTraffic.getInKbps() / 1000;
                    thresholdFlow.setCurFlowValue(String.valueOf(curInFlowVaule));
                    thresholdFlow.setDeviceId(device.getMoId());
                    thresholdFlow.setDeviceIp( device.getIpAddress());
                    thresholdFlow.setDeviceName( device.getName());

                    // The threshold string goes through parseLong, so a non-numeric value throws.
                    // The exception reaches monitor's catch and this device's rates are then not
                    // saved.
                    long devFlowValue = Long.parseLong(thresholdFlow.getDevFlowValue());

                    long curFlowValue = Long.parseLong(thresholdFlow.getCurFlowValue());
                    logger.info("cloud clean module need,curFlowValue is " + curFlowValue + ";devFlowValue is "
                            + devFlowValue + "deviceId is " + device.getMoId());
                    // A value equal to the threshold does not count as an overrun. For example,
                    // with threshold 100 and totals 150, 150, 150, 80: the first cycle records the
                    // device, the second raises the alarm and notifies, the third notifies again,
                    // and the fourth clears the alarm.
                    if ((curFlowValue) > devFlowValue)
                    {
                        // The first overrun in a row only records the device; nothing is raised or
                        // notified yet.
                        if (deviceLastStatus.isEmpty() || !deviceLastStatus.contains(device.getMoId()))
                        {
                            deviceLastStatus.add(device.getMoId());
                        }
                        else if (!isAbnormalStatus.isEmpty() && isAbnormalStatus.contains(device.getMoId()))
                        {
                            // While the alarm stays active, the config service is notified on
                            // every cycle the device is over the threshold, and a failed
                            // notification is logged and ignored.
                            try
                            {
                                iCloudCleanConfigService.notifyDevFlowList(thresholdFlow);
                            }
                            catch (LegoCheckedException e)
                            {
                                logger.error("Cloud cleaning policy enabled failed!" + e.getMessage());
                            }
                        }
                        else
                        {
                        	logger.info("cloud clean module deviceFlow overrun alarm,curFlowValue is " + curFlowValue + "; devFlowValue is "
                        			+ devFlowValue + "; deviceId is " + device.getMoId());
                            if (null == cloudCleanAlarmHandler)
                            {
                                cloudCleanAlarmHandler = ServiceContext
                                        .getInstance().getService("cloudCleanAlarmHandler",
                                                CloudCleanAlarmHandlerService.class);
                            }

                            // The alarm is raised and the device marked abnormal before the
                            // notification, so a failing notify cannot lead to a second alarm for
                            // the same overrun.
                            cloudCleanAlarmHandler.cloudCleanAbnormalAlarm(thresholdFlow);

                            isAbnormalStatus.add(device.getMoId());

                            iCloudCleanConfigService.notifyDevFlowList(thresholdFlow);
                            
                            logger.info("cloud clean module deviceFlow overrun alarm,send notify");
                            
                        }
                    }
                    else
                    {
                    	// Any reading at or below the threshold resets the consecutive count, so a
                    	// later overrun again needs two cycles in a row to alarm.
                    	if (!deviceLastStatus.isEmpty() && deviceLastStatus.contains(device.getMoId()))
                        {
                            deviceLastStatus.remove(device.getMoId());
                        }
                    	
                        // The alarm is cleared, the mark removed and the cloud-clean entry deleted
                        // only if an alarm was actually raised for this device.
                        if (!isAbnormalStatus.isEmpty() && isAbnormalStatus.contains(device.getMoId()))
                        {
                        	logger.info("cloud clean module deviceFlow overrun alarm recovery,curFlowValue is " + curFlowValue + "; devFlowValue is "
                        			+ devFlowValue + "; deviceId is " + device.getMoId());
                            if (null == cloudCleanAlarmHandler)
                            {
                                cloudCleanAlarmHandler = ServiceContext
                                        .getInstance().getService("cloudCleanAlarmHandler",
                                                CloudCleanAlarmHandlerService.class);
                            }

                            cloudCleanAlarmHandler.cloudCleanAbnormalAlarmClear(thresholdFlow);

                            isAbnormalStatus.remove(device.getMoId());

                            iCloudCleanConfigService.deleteByAlarm(device.getMoId());
                        }
                    }
                }
            }
                    
        // Holds the aggregate row followed by one rate row per interface, in SNMP row order.
        return result;
    }
    
    /**
     * get device original interface data
     * @param aticDevice The IO model
     * @return the original interface traffic list, empty on SNMP error, null if no table data
     */
    private List<DeviceIfTraffic> monitorDevOriginalTraff(AticDevice aticDevice)
    {
        // Only rows whose index matches one of these interfaces are kept.
        List<Interface> interfaceList = aticDeviceService.getIfNeedMonitor(aticDevice.getMoId());
        List<DeviceIfTraffic> resultList = new ArrayList<DeviceIfTraffic>();
        //get snmp table oid
        List<TableEvent> trafficList = null;
       
        // in/out octets, then in unicast/multicast/broadcast packets, then out unicast/multicast/broadcast packets
        String[] ifTrafficOid = {".1.3.6.1.2.1.31.1.1.1.6", ".1.3.6.1.2.1.31.1.1.1.10",
                ".1.3.6.1.2.1.31.1.1.1.7", ".1.3.6.1.2.1.31.1.1.1.8",
                ".1.3.6.1.2.1.31.1.1.1.9", ".1.3.6.1.2.1.31.1.1.1.11",
                ".1.3.6.1.2.1.31.1.1.1.12", ".1.3.6.1.2.1.31.1.1.1.13"};
        
        // An SNMP error returns an empty list while an empty table returns null; monitorIfTraff
        // treats both the same way and keeps the old baseline.
        try
        {
            //using SNMP to get interface traffic
            trafficList= aticDeviceService.snmpGetTableOrigial(ifTrafficOid, aticDevice.getMoId());
           
        }
        catch (Exception e)
        {
            logger.error("getSnmpAPI error, deviceId: " + aticDevice.getMoId() + ". "
                + e.getMessage());
            return resultList;
        }
           
        if ((null == trafficList) || trafficList.isEmpty())
        {
            return null;
        }
        for(TableEvent item : trafficList)
        {
            DeviceIfTraffic trafficObj = new DeviceIfTraffic();
            // Rows without an index are skipped; a non-numeric index makes parseInt throw, and
            // that device is skipped by monitor's catch.
            if (null != item.getIndex())
            {
                int index = Integer.parseInt(item.getIndex().toString());
                boolean needMonitor = false;
                //use interface list to get interface traffic
                for(Interface interf : interfaceList)
                {
                    // Linear search by ifIndex; the matching interface's description becomes the
                    // name that the trunk and "." filter uses for the totals.
                    if (interf.getIfIndex() == index)
                    {
                        trafficObj.setIfName(interf.getIfDescr());
                        needMonitor = true;
                        break;
                    }
                }
                
                if (needMonitor)
                {
                    //Get each interface traffic 
                    VariableBinding[] vb = item.getColumns();
                    // Octets become cumulative kilobits: 1,048,576 octets times 8 divided by 1024
                    // gives 8192.
                    long inKbps =  vb[0].getVariable().toLong() * 8 / 1024;
                    long outKbps = vb[1].getVariable().toLong() * 8 / 1024;
                    // The packet totals add three columns each, read in the column order that the
                    // OID array fixes.
                    long inPpsnu = vb[2].getVariable().toLong();
                    long inPpsu = vb[3].getVariable().toLong();
                    long inPpsb = vb[4].getVariable().toLong();
                    long inPps = inPpsnu + inPpsu + inPpsb;
                    long outPpsnu = vb[5].getVariable().toLong();
                    long outPpsu = vb[6].getVariable().toLong();
                    long outPpsb = vb[7].getVariable().toLong();
                    long outPps = outPpsnu + outPpsu + outPpsb;
                    // The timestamp is this server's clock, read separately for each row, so every
                    // interface gets its own interval when rates are computed.
                    long logTime = System.currentTimeMillis();
                    
                    //put each interface traffic to result
                    trafficObj.setDeviceId(aticDevice.getMoId());
                    trafficObj.setMonitorTime(logTime);
                    trafficObj.setIfIndex(index);
                    trafficObj.setInKbps(inKbps);
                    trafficObj.setInPps(inPps);
                    trafficObj.setOutKbps(outKbps);
                    trafficObj.setOutPps(outPps);
                    //add interface traffic to table
                    resultList.add(trafficObj);
                }
            }
        }
        
        return resultList;
    }

    

    /**
     * Get devFlowMap[Long,CloudCleanConfigDevFlow] <br>
     * 
     * @see
     */
   public Map<Long,CloudCleanConfigDevFlow> getDevFlowMap()
    {
        // Returns the live map, not a copy, so callers that change it change the thresholds this
        // monitor checks.
        return devFlowMap;
    }

    /**
     * set devFlowMap[Long,CloudCleanConfigDevFlow] <br>
     * 
     * @param devFlowMap
     * @see
     */
    public void setDevFlowMap(Map<Long,CloudCleanConfigDevFlow> devFlowMap)
    {
        // Replacing the map takes effect on the next cycle, but the one-time query will still
        // write into it while isQuery is true.
        this.devFlowMap = devFlowMap;
    }
	/**
     * Get interface traffic monitor base data <br>
     * 
     * @return the map
     * @see
     */
    public Map<Long, List<DeviceIfTraffic>> getDeviceTrafficMap()
    {
        // Returns the live baseline map, so changes made through it affect which rates the next
        // cycle can compute.
        return deviceTrafficMap;
    }

    /**
     * Set interface traffic monitor base data. <br>
     * 
     * @param deviceTrafficMap the map to set
     */
    public void setDeviceTrafficMap(Map<Long, List<DeviceIfTraffic>> deviceTrafficMap)
    {
        // Replacing the map swaps every device's baseline, so each device whose entry is missing
        // produces no rates on its next cycle.
        this.deviceTrafficMap = deviceTrafficMap;
    }

    /**
     * Get DeviceService. <br>
     * 
     * @return the deviceService
     */
    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    /**
     * Set DeviceService. <br>
     * 
     * @param aticDeviceService the deviceService to set
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        // Must be set before monitor() runs, since the device list and the SNMP reads go through
        // it without a null check.
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * Get IfTrafficService. <br>
     * 
     * @return the ifTrafficService
     */
    public IfTrafficService getIfTrafficService()
    {
        return ifTrafficService;
    }

    /**
     * Set IfTrafficService. <br>
     * 
     * @param ifTrafficService the ifTrafficService to set
     */
    public void setIfTrafficService(IfTrafficService ifTrafficService)
    {
        // An injected instance means the lazy ServiceContext lookup in monitor() is skipped.
        this.ifTrafficService = ifTrafficService;
    }
    /**
     * Gets thresholdFlow <br>
     * 
     * @return the thresholdFlow
     * @see
     */
    public CloudCleanConfigDevFlow getThresholdFlow()
    {
        return thresholdFlow;
    }

    /**
     * Sets thresholdFlow <br>
     * 
     * @param thresholdFlow the thresholdFlow to set
     * @see
     */
    public void setThresholdFlow(CloudCleanConfigDevFlow thresholdFlow)
    {
        // Has no lasting effect on monitoring, because monitorIfTraff reassigns this field for
        // each device that has a threshold.
        this.thresholdFlow = thresholdFlow;
    }
    /**
     * Gets cloudCleanAlarmHandler <br>
     * 
     * @return the cloudCleanAlarmHandler
     * @see
     */
    public CloudCleanAlarmHandlerService getCloudCleanAlarmHandler()
    {
        return cloudCleanAlarmHandler;
    }

    /**
     * Sets cloudCleanAlarmHandler <br>
     * 
     * @param cloudCleanAlarmHandler the cloudCleanAlarmHandler to set
     * @see
     */
    public void setCloudCleanAlarmHandler(CloudCleanAlarmHandlerService cloudCleanAlarmHandler)
    {
        // An injected handler means the lazy lookup is skipped when an alarm is raised or cleared.
        this.cloudCleanAlarmHandler = cloudCleanAlarmHandler;
    }
}
