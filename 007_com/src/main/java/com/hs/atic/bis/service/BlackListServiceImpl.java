/*
 * Answers blacklist queries and start and stop commands by finding the collector that manages each
 * device IP and calling that collector's BlackListRmiService through ZoneCollectorRMIProxy.
 * getCollectorIp is the shared lookup, resolving device IP to device id through
 * IAticDeviceService, then to a collector id through ICollectorDeviceService, then to the
 * collector's address through ICollectorService. The two list queries accept a comma-separated
 * list of device IPs, query each collector in turn and merge the rows. Every query converts each
 * BlackListData into a BlackListForm with formatted times. The four services are injected through
 * setters and are used without null checks, so they must be set before any call.
 */
package com.hs.atic.bis.service;

import com.hs.atic.collector.entity.BlackListData;
import com.hs.atic.rmi.BlackListRmiService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.BlackListForm;
import com.hs.atic.sdk.bis.service.IBlackListService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BlackListServiceImpl implements IBlackListService {
    /**
     * Logger.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Supplies the collector-side RMI service for a collector IP; each public operation obtains
     * its service through it.
     */
    private ZoneCollectorRMIProxy collectorRMIProxy;
    private IAticDeviceService aticDeviceService;
    private ICollectorService collectorService;
    private ICollectorDeviceService collectorDeviceService;
    
    /**
     * @return ICollectorService 
     */
    public ICollectorService getCollectorService() {
        return collectorService;
    }

    /**
     * @param collectorService 
     */
    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    /**
     * @return ICollectorDeviceService 
     */
    public ICollectorDeviceService getCollectorDeviceService() {
        return collectorDeviceService;
    }

    /**
     * @param collectorDeviceService 
     */
    public void setCollectorDeviceService(
            ICollectorDeviceService collectorDeviceService) {
        this.collectorDeviceService = collectorDeviceService;
    }

    /**
     * @return ZoneCollectorRMIProxy
     */
    public ZoneCollectorRMIProxy getCollectorRMIProxy() {
        return collectorRMIProxy;
    }

    /**
     * @param collectorRMIProxy
     */
    public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
        this.collectorRMIProxy = collectorRMIProxy;
    }

    /**
     * Returns one page of results. queryMap must hold deviceIp, start and pageSize, and start and
     * pageSize must parse as integers, or a NumberFormatException escapes. The page count is the
     * total reported by the collectors, while the page data is a slice of the rows fetched here.
     */
    @Override
    public Paging getBlackListData(Map<String, String> queryMap) {
        logger.info("query getBlackListData queryMap" + queryMap.toString());
        
        Paging page = new Paging();
        try {
            String deviceIp = queryMap.get("deviceIp");
            List<BlackListData> data = new ArrayList<BlackListData>();
            Integer totalSize = 0;
            /**
             * 多个ip
             */
            if (deviceIp.contains(",")) {
                // With several IPs, each IP is sent to its own collector, and both the rows and
                // the counts from all collectors are added together.
                String[] ips = deviceIp.split(",");
                BlackListRmiService service = null;
                for (int i = 0; i < ips.length; i++) {
                    String collectorIP = getCollectorIp(ips[i]);
                    service = collectorRMIProxy.getBlackListService(collectorIP);
                    // This overwrites the entry in the caller's own map, so each collector sees
                    // only one IP, and after the loop the map still holds the last IP.
                    queryMap.remove("deviceIp");
                    queryMap.put("deviceIp", ips[i]);
                    data.addAll(service.getBlackListData(queryMap));
                    totalSize = totalSize + service.getQueryAllCount(queryMap);
                }
            } else {
                String collectorIP = getCollectorIp(deviceIp);
                BlackListRmiService service = collectorRMIProxy.getBlackListService(collectorIP);
                data = service.getBlackListData(queryMap);
                totalSize = service.getQueryAllCount(queryMap);
            }
            List<BlackListForm> forms = new ArrayList<BlackListForm>();
            BlackListForm form = null;
            int start = Integer.parseInt(queryMap.get("start"));
            int pageSize = Integer.parseInt(queryMap.get("pageSize"));
            // Copies indices from start up to the smaller of start + pageSize and the row count.
            // For example, start 20, pageSize 10 and 25 rows copy rows 20 to 24, and a start at or
            // past the row count gives an empty page.
            for (int i = start; i < (start + pageSize < data.size() ? start + pageSize : data.size()); i++) {
                BlackListData each = data.get(i);
                form = new BlackListForm();
                AticUtil.copyProperties(each, form);
                if (null != form.getStartTime()) {
                    form.setStartTimeStr((AticUtil.formateTime(form.getStartTime())));
                }
                forms.add(form);
            }
            page.setData(forms);
            page.setCount(totalSize);
            return page;
        } catch (RemoteException e) {
            throw new LegoCheckedException(570504L, e);
        }
    }
    
    /**
     * 
     * getCollectorIp
     * @param deviceIp deviceIp
     * @return String String
     */
    private String getCollectorIp(String deviceIp) {
        // Walks the chain device IP, device id, collector id, collector info. A null at any step,
        // or any exception, gives an empty string instead of an error, so callers always receive a
        // string to pass to the proxy.
        try {
            logger.info("query getBlackListData deviceIp" + deviceIp);
            
            Long deviceId = null;
            Long collectorId = null;
            deviceId = aticDeviceService.getMoidByIP(deviceIp);
            if (null != deviceId) {
                collectorId = collectorDeviceService.getCollectorIdByDevId(deviceId);
            }
            CollectorInfo info = null;
            if (null != collectorId) {
                info = collectorService.getCollectorInfo(collectorId);
            }
            if (null == info) {
                return "";
            }
            return info.getIpAddress();
        } catch (Exception e) {
            logger.error("getCollectorIp error." + e.getMessage());
            return "";
        }        
    }

    /**
     * Copies each form's properties into a new BlackListData and sends all of them to the
     * collector of deviceIp in a single stopService call.
     */
    @Override
    public void stopService(List<BlackListForm> inputStr, String deviceIp) {
        logger.info("query getBlackListData input str is" + inputStr + " deviceIp is" + deviceIp);

        String collectorIP =  getCollectorIp(deviceIp);
        BlackListRmiService service = collectorRMIProxy.getBlackListService(collectorIP);
        
        BlackListData blackListData = null;
        List<BlackListData> datas = new ArrayList<BlackListData>();
        for (BlackListForm blackListForm : inputStr) {
            blackListData = new BlackListData();
            AticUtil.copyProperties(blackListForm, blackListData);
            datas.add(blackListData);
        }
        try {
            service.stopService(datas);
        } catch (RemoteException e) {
            throw new LegoCheckedException(570504L, e);
        }
    }
    /**
     * Replaces each line feed and carriage return with an underscore, so logged input stays on one
     * line. For example, "a\nb" becomes "a_b", and null becomes an empty string.
     */
    private static String getcleanedMessage(String message) {  
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');  
        return message;  
    } 

    /**
     * Only the log line uses the cleaned text; inputStr reaches the collector unchanged.
     */
    @Override
    public void startupService(String inputStr, String deviceIp) {
        logger.info("query getBlackListData input str is" + getcleanedMessage(inputStr) + " deviceIp is" + deviceIp);
        
        String collectorIP =  getCollectorIp(deviceIp);
        BlackListRmiService service = collectorRMIProxy.getBlackListService(collectorIP);
        try {
            service.startupService(inputStr);
        } catch (RemoteException e) {
            throw new LegoCheckedException(570504L, e);
        }
    }

    /**
     * @param aticDeviceService
     *            the aticDeviceService to set
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
    
    /**
     * @return IAticDeviceService
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * Uses the same lookup and merging as getBlackListData, including the rewrite of deviceIp in
     * the caller's map, but returns every row with no paging and no count.
     */
    @Override
    public List<BlackListForm> getAllBlackList(Map<String, String> queryMap) {
        logger.info(AticUtil.getcleanedMessage(queryMap.toString()));
        List<BlackListForm> forms = new ArrayList<BlackListForm>();
        try {
            String deviceIp = queryMap.get("deviceIp");
            List<BlackListData> data = new ArrayList<BlackListData>();
            /**
             * 多个ip
             */
            if (deviceIp.contains(",")) {
                String[] ips = deviceIp.split(",");
                BlackListRmiService service = null;
                for (int i = 0; i < ips.length; i++) {
                    String collectorIP = getCollectorIp(ips[i]);
                    service = collectorRMIProxy.getBlackListService(collectorIP);
                    queryMap.remove("deviceIp");
                    queryMap.put("deviceIp", ips[i]);
                    data.addAll(service.getBlackListData(queryMap));
                }
            } else {
                String collectorIP = getCollectorIp(deviceIp);
                BlackListRmiService service = collectorRMIProxy.getBlackListService(collectorIP);
                data = service.getBlackListData(queryMap);
            }
            BlackListForm form = null;
            for (BlackListData each : data) {
                form = new BlackListForm();
                AticUtil.copyProperties(each, form);
                if (null != form.getStartTime()) {
                    form.setStartTimeStr((AticUtil.formateTime(form.getStartTime())));
                }
                forms.add(form);
            }
        } catch (RemoteException e) {
            throw new LegoCheckedException(570504L, e);
        }
        return forms;
    }

    /**
     * Stops zoneId on each distinct collector behind the listed devices and does not throw on RMI
     * failure. Each failing collector's exception is stored under its IP and the loop moves on, so
     * an empty map means every call succeeded.
     */
    @Override
    public Map<String, Exception> stopAllService(String zoneId, String deviceIps) {
        logger.info(" zoneId is : " + getcleanedMessage(zoneId));
        logger.info(" deviceIPs is : " + deviceIps);
        String[] ips = deviceIps.split(",");
        Map<String, Exception> errMap = new HashMap<String, Exception>();
        Set<String> collectorsIp = new HashSet<String>();
        for (String deviceIp : ips) {
            String collectorIP = getCollectorIp(deviceIp);
            /**
             * Multiple devices may have a PC IP
             */
            if (!collectorsIp.contains(collectorIP)) {
                // The set ensures each collector gets one call even when several listed devices
                // share it.
                collectorsIp.add(collectorIP);
                BlackListRmiService service = collectorRMIProxy.getBlackListService(collectorIP);
                try {
                    service.stopAllService(zoneId);
                } catch (RemoteException e) {
                    logger.error("colletcor connect error. collector ip : " + collectorIP + " " + e.getMessage());
                    errMap.put(collectorIP, e);
                }
            }
        }
        return errMap;
    }

    /**
     * Passes deviceIp and lastTime to that device's collector and converts the returned rows.
     */
    @Override
    public List<BlackListForm> getBlackListByDeviceIp(String deviceIp, long lastTime) {
        logger.info("stat getBlackListByDeviceIp, deviceIp = " + deviceIp);
        List<BlackListForm> forms = new ArrayList<BlackListForm>();
        try {
            String collectorIP = getCollectorIp(deviceIp);
            BlackListRmiService service = collectorRMIProxy.getBlackListService(collectorIP);
            List<BlackListData> lists = service.getBlackListByDeviceIp(deviceIp, lastTime);
            for (BlackListData each : lists) {
                BlackListForm form = new BlackListForm();
                AticUtil.copyProperties(each, form);
                // Unlike the other queries, both time strings are always set, with an empty string
                // when the time is absent.
                form.setStartTimeStr(null == form.getStartTime() ? "" : AticUtil.formateTime(form.getStartTime()));
                form.setEndTimeStr(null == form.getEndTime() ? "" : AticUtil.formateTime(form.getEndTime()));
                
                // Looks up the zone name once per row through the zone service; a missing zone or
                // name leaves an empty string.
                ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneService().getZoneNOIpById(form.getZoneId());
                form.setZoneName(null != zoneInfoForm && null != zoneInfoForm.getZoneName() ? zoneInfoForm.getZoneName() : "");
                forms.add(form);
            }
        } catch (RemoteException e) {
            throw new LegoCheckedException(570504L, e);
        }
        logger.info("end getBlackListByDeviceIps count is  " + forms.size());
        return forms;
    }
    
}
