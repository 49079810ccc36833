/*
 * Routes service-learning requests for a device to the collector that manages it over RMI, then
 * merges the learned records with the zone services already configured. Each public method first
 * gets a collector stub through getCollectorService, which resolves device IP to device, device to
 * collector ID, and collector ID to collector IP. Adding and removing tasks wrap the zone and
 * device in a ServiceLearningTask; adding fails with an exception, while removing only logs.
 * Queries mark each learned record confirmed or not by matching it against the configured
 * services, then filter by state and name, page the result and convert it to forms.
 */
package com.hs.atic.bis.service;

import com.hs.atic.collector.entity.ServiceLearningTask;
import com.hs.atic.rmi.ServiceLearningData;
import com.hs.atic.rmi.ServiceLearningRmiService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.ServiceLearningForm;
import com.hs.atic.sdk.bis.service.IServiceLearningService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ServiceLearningServiceImpl implements IServiceLearningService
{
    /**
     * Values of the "state" query key: "0" keeps only records with no matching configured service,
     * "1" keeps only records that have one; any other value keeps both.
     */
    private static final String SERVICE_LEARNNING_NOCONFIRMED = "0";
    private static final String SERVICE_LEARNNING_CONFIRMED = "1";

    /**
     * IP protocol numbers that getOtherDisplay turns into names for "Other" service types; any
     * other number is shown as its digits.
     */
    private static final int GGP = 3;

    private static final int IPINIP = 4;

    private static final int GRE = 47;

    private static final int ESP = 50;

    private static final int AH = 51;
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    // 采集器通讯代理
    private ZoneCollectorRMIProxy collectorRMIProxy;

    private IAticDeviceService aticDeviceService;

    private IZoneServiceService zoneServiceService;

    private ICollectorDeviceService collectorDeviceService;

    private ICollectorService collectorService;

    public ZoneCollectorRMIProxy getCollectorRMIProxy()
    {
        return collectorRMIProxy;
    }

    public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy)
    {
        this.collectorRMIProxy = collectorRMIProxy;
    }

    public ICollectorDeviceService getCollectorDeviceService()
    {
        return collectorDeviceService;
    }

    public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService)
    {
        this.collectorDeviceService = collectorDeviceService;
    }

    public ICollectorService getCollectorService()
    {
        return collectorService;
    }

    public void setCollectorService(ICollectorService collectorService)
    {
        this.collectorService = collectorService;
    }

    public IZoneServiceService getZoneServiceService()
    {
        return zoneServiceService;
    }

    public void setZoneServiceService(IZoneServiceService zoneServiceService)
    {
        this.zoneServiceService = zoneServiceService;
    }

    // 获取采集器IP地址
    private String getCollectorIp(String deviceIp)
    {
        // 设备IP查详细设备
        AticDevice device = this.aticDeviceService.getDeviceByIp(deviceIp);
        // An unknown device and a device bound to no collector both raise the same error code, so
        // callers can't tell the two cases apart.
        if (null == device)
        {
            // 设备未添加
            throw new LegoCheckedException(570504L);
        }
        // 获取设备ID
        Long deviceId = device.getMoId();
        // 设备ID查采集器ID
        Long collectorId = collectorDeviceService.getCollectorIdByDevId(deviceId);
        // The collector ID comes from the device's MO ID; the collector's address is then read
        // from its CollectorInfo record.
        if (collectorId != null)
        {
            // 采集器ID查采集器信息
            CollectorInfo info = collectorService.getCollectorInfo(collectorId.longValue());
            // 返回采集器IP
            return info.getIpAddress();
        }
        else
        {
            // 设备未添加到采集器
            throw new LegoCheckedException(570504L);
        }
    }

    /**
     * Needs a reachable collector: a failed lookup or a failed remote call both surface as the
     * same checked error, with the cause attached for the remote case.
     */
    @Override
    public void addServiceLearningTask(String zoneId, String deviceIp, String startTime,
            String stopTime)
    {
        // 调用采集器服务
        ServiceLearningRmiService service = getCollectorService(deviceIp);
        if (null == service)
        {
            // RMI异常
            throw new LegoCheckedException(570504L);
        }
        try
        {
            ServiceLearningTask task = new ServiceLearningTask();
            task.setDeviceIp(deviceIp);
            // A null zoneId becomes zone 0; a non-numeric one throws NumberFormatException, which
            // the catch below wraps like any RMI failure.
            task.setZoneId((zoneId == null ? 0 : Long.parseLong(zoneId)));
            task.setStartTime(startTime);
            task.setStopTime(stopTime);
            service.addServiceLearningTask(task);
        }
        catch (Exception e)
        {
            throw new LegoCheckedException(570504L, e);
        }
    }

    /**
     * Best effort: an unresolvable collector returns quietly and a failed remote call is only
     * logged, so callers never see an error from removal.
     */
    @Override
    public void removeServiceLearningTask(String zoneId, String deviceIp)
    {
        // 调用采集器服务
        ServiceLearningRmiService service = getCollectorService(deviceIp);
        if (null == service)
        {
            // RMI异常
            return;
        }
        try
        {
            ServiceLearningTask task = new ServiceLearningTask();
            task.setDeviceIp(deviceIp);
            task.setZoneId((zoneId == null ? 0 : Long.parseLong(zoneId)));
            service.removeServiceLearningTask(task);
        }
        catch (Exception e)
        {
            logger.error("removeServiceLearningTask error." + e.getMessage());
        }
    }
    /**
     * Replaces CR and LF with underscores so a caller-supplied value can't split or forge lines in
     * the log.
     */
    private String getcleanedMessage(String message){
    	if (message == null){
    		return "";
    	}
    	message = message.replace('\n', '_').replace('\r', '_');
    	return message;
    }
    /**
     * 
     * <Description> <br>
     * 获取服务学习接口
     * @param deviceIp
     * @return<br>
     */
    private ServiceLearningRmiService getCollectorService(String deviceIp)
    {

        // The device IP comes from the caller, so it is cleaned before it reaches the log.
        logger.info("deviceIp:"+ getcleanedMessage (deviceIp));
        ServiceLearningRmiService service;
        try
        {
            // Any failure in the lookup chain, including the checked errors thrown by
            // getCollectorIp, is swallowed here and turns into null; callers decide whether null
            // is fatal.
            service = collectorRMIProxy.getServiceLearningRmiService(getCollectorIp(deviceIp));
        }
        catch (Exception e)
        {
            service = null;
        }
        return service;
    }

    /**
     * Reads the configured services for this zone and device; their ports and IPs are later
     * compared with the learned records.
     */
    private List<ZoneServiceForm> getZoneServiceForms(String zoneId, String devId)
    {
        return zoneServiceService.queryAllZoneService(zoneId, devId);
    }


    
    /**
     * Reads "deviceIP", "deviceId" and "zoneId" from queryMap and passes the whole map to the
     * collector. It also reads "state", "serviceName", "autoEffect", "start" and "pageSize" when
     * filtering and paging.
     */
    @Override
    public Paging getServiceLearningData(Map<String, Object> queryMap)
    {
        String deviceIp = (String) queryMap.get("deviceIP");
        String deviceId = (String) queryMap.get("deviceId");
        String zoneId = (String) queryMap.get("zoneId");
        // A blank device IP returns null rather than an empty page, so callers must handle both.
        if(!AticUtil.isNull(deviceIp) && !"".equals(deviceIp)){
            // 调用采集器服务
            ServiceLearningRmiService service = getCollectorService(deviceIp);
            if (service == null)
            {
                // RMI异常
                throw new LegoCheckedException(570504L);
            }
            List<ServiceLearningData> serviceLearningDatas;
            try
            {
                serviceLearningDatas = service.getServiceLearingData(queryMap);
            }
            catch (Exception e1)
            {
                throw new LegoCheckedException(570504L, e1);
            }
            // With no learned records the configured services aren't queried at all, and an empty
            // zero-count page is returned.
            if (null == serviceLearningDatas || serviceLearningDatas.isEmpty())
            {
                Paging page = new Paging();
                page.setData(new ArrayList<ServiceLearningForm>());
                page.setCount(0);
                return page;
            }
            List<ZoneServiceForm> zoneServiceForms = getZoneServiceForms(zoneId, deviceId);
            Paging page = transformData2Form(serviceLearningDatas, zoneServiceForms, queryMap);
            return page;
        }
        return null;
    }


    
    /**
     * Expands every configured service into one ServiceLearningData per IP and port. This gives it
     * the same shape as the learned records, so List.contains can match them.
     */
    private List<ServiceLearningData> transformZoneSrv2LearningData(
            List<ZoneServiceForm> zoneServiceForms)
    {
        List<ServiceLearningData> result = new ArrayList<ServiceLearningData>();
        if (null == zoneServiceForms || zoneServiceForms.isEmpty())
        {
            return result;
        }
        for (ZoneServiceForm form : zoneServiceForms)
        {
            // Services with protocol "DEFAULT" are never expanded, so learned traffic can never
            // match them and stays unconfirmed.
            if ("DEFAULT".equals(form.getProtocol()))
            {
                continue;
            }
            result.addAll(transformSingeZoneServices2Data(form));
        }
        return result;
    }

    private List<ServiceLearningData> transformSingeZoneServices2Data(ZoneServiceForm form)
    {
        List<ServiceLearningData> list = new ArrayList<ServiceLearningData>();
        String protocol = form.getProtocol();
        String portList = form.getPortList();
        String ipList = form.getIpList();
        String[] ipArray = ipList.split(";");
        String[] portArray;
        // "Other" services carry a raw protocol number instead of ports, so one port 0 entry per
        // IP is built and the protocol number is kept; every other type gets protocol number 0.
        if ("Other".equals(protocol))
        {
            portArray = new String[] {"0"};
        }
        else
        {
            portArray = portList.split(";");
        }
        for (String port : portArray)
        {
            for (String ip : ipArray)
            {
                ServiceLearningData data = new ServiceLearningData();
                data.setServiceType(form.getProtocol());
                // Each port piece must parse as a long; an empty piece, as in "80;;443", throws
                // NumberFormatException.
                data.setPort(Long.parseLong(port));
                data.setServiceName(form.getServiceName());
                data.setZoneIp(ip);
                if ("Other".equals(protocol))
                {
                    data.setProtocolNum(form.getProtocolNum());
                }
                else
                {
                    data.setProtocolNum(0);
                }

                list.add(data);
            }
        }
        return list;
    }

    /**
     * Treats null, whitespace-only and the literal text "null" as absent, so a serviceName of
     * "null" disables the name filter.
     */
    private boolean isNull(String str)
    {
        return str == null || "".equals(str.trim()) || "null".equals(str);
    }

    /**
     * Matching relies on ServiceLearningData's equals, because contains and indexOf compare
     * learned records with the expanded configured ones. The incoming records are changed in
     * place: their state is set and their name may be overwritten.
     */
    private Paging transformData2Form(List<ServiceLearningData> datas,
            List<ZoneServiceForm> zoneServiceForms, Map<String, Object> queryMap)
    {
        Paging page = new Paging();
        List<ServiceLearningForm> forms = new ArrayList<ServiceLearningForm>();
        List<ServiceLearningData> result = new ArrayList<ServiceLearningData>();
        String deviceId = (String) queryMap.get("deviceId");
        String state = (String) queryMap.get("state");
        String queryName = (String) queryMap.get("serviceName");
        List<ServiceLearningData> transformDatas = transformZoneSrv2LearningData(zoneServiceForms);
        for (ServiceLearningData data : datas)
        {
            // The state filter runs before marking, so with state "1" only matched records reach
            // the marking step, and with state "0" only unmatched ones do.
            if (SERVICE_LEARNNING_NOCONFIRMED.equals(state) && transformDatas.contains(data)
                    || SERVICE_LEARNNING_CONFIRMED.equals(state) && !transformDatas.contains(data))
            {
                continue;
            }
            // A matched record takes the configured service's name, so the name filter below works
            // on the configured name rather than the learned one.
            if (transformDatas.contains(data))
            {
                data.setState("1");
                data.setServiceName(transformDatas.get(transformDatas.indexOf(data))
                        .getServiceName());
            }
            else
            {
                data.setState("0");
            }
            // Case-insensitive substring match on the service name; a record whose name is null
            // throws NullPointerException here unless the filter is absent.
            if (isNull(queryName)
                    || data.getServiceName().toLowerCase(Locale.getDefault()).contains(
                            queryName.toLowerCase(Locale.getDefault())))
            {
                result.add(data);
            }
        }
        if (result.isEmpty())
        {
            page.setData(forms);
            page.setCount(0);
            return page;
        }
        List<ServiceLearningData> subServiceLearningDatas;
        // When "autoEffect" is true, paging is skipped and every filtered record is converted; the
        // key must hold a Boolean or the cast fails.
        if (null != queryMap.get("autoEffect")
                && (Boolean) queryMap.get("autoEffect"))
        {
            subServiceLearningDatas = result;
        }
        else
        {
            int start = getPageStart(queryMap);
            int pageSize = getPageSize(queryMap);

            int resultSize = result.size();
            // An out-of-range start snaps to the last page. For example, with 23 results, pageSize
            // 10 and start 30, the remainder is 3, so start becomes 20 and end 23. With 20 results
            // and start 20, the remainder is 0, so start becomes 10 and end 20.
            int end = start + pageSize;
            // 起始位置超出结果时返回最后一页
            if (start >= resultSize)
            {
                start =
                        resultSize
                                - (resultSize % pageSize == 0 ? pageSize : resultSize % pageSize);
                start = start > 0 ? start : 0;
                end = resultSize;
            }
            else if (end > resultSize)
            {
                end = resultSize;
            }

            // subList is a view of result, not a copy; it is only read below.
            subServiceLearningDatas = result.subList(start, end);
        }
        for (ServiceLearningData each : subServiceLearningDatas)
        {
            ServiceLearningForm serviceLearningForm = new ServiceLearningForm();
            AticUtil.copyProperties(each, serviceLearningForm);
            serviceLearningForm.setDeviceId(deviceId);
            // "Other" rows show their protocol number as the type, and its name where
            // getOtherDisplay knows one; for example, 47 shows "GRE" and 17 shows "17".
            if ("Other".equals(serviceLearningForm.getServiceType()))
            {
                serviceLearningForm.setServiceType(each.getProtocolNum() + "");
                serviceLearningForm.setServiceTypeDisplay(getOtherDisplay(each.getProtocolNum()));
            }
            else
            {
                serviceLearningForm.setServiceTypeDisplay(serviceLearningForm.getServiceType());
            }
            forms.add(serviceLearningForm);
        }
        page.setData(forms);
        // The count is the total after filtering, not the size of the page, so the client can
        // compute how many pages there are.
        page.setCount(result.size());
        return page;
    }

    private String getOtherDisplay(Integer protocol)
    {
        // Unboxing a null protocol number throws NullPointerException before any case is tried.
        switch (protocol)
        {
            case GGP:
                return "GGP";
            case IPINIP:
                return "IP-in-IP";
            case GRE:
                return "GRE";
            case ESP:
                return "ESP";
            case AH:
                return "AH";
            default:
                return protocol + "";

        }
    }

    private int getPageStart(Map<String, Object> queryMap)
    {
        int start;
        // A missing "start" means the first row; a present value must be a numeric String.
        if (queryMap.get("start") == null)
        {
            start = 0;
        }
        else
        {
            start = Integer.parseInt((String) queryMap.get("start"));
        }
        return start;
    }

    private int getPageSize(Map<String, Object> queryMap)
    {
        int pageSize;
        // A missing "pageSize" defaults to 10; a present value must be a numeric String.
        if (queryMap.get("pageSize") == null)
        {
            pageSize = 10;
        }
        else
        {
            pageSize =
                    Integer.parseInt((String) queryMap.get("pageSize"));
        }
        return pageSize;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

}
