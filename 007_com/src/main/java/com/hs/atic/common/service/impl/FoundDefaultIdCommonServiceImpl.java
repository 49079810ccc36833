/*
 * Builds in-memory lookup tables from remote zone, zone-device, zone-service and device services.
 * The first maps firewall IP to default zone id, the second maps default-business key to business
 * id, and the third maps custom-service key to service id. Device ids are resolved to IPs through
 * the device service, and the IPs are normalised with AticUtil.formatIpAddress before they are
 * used in keys. All four services are injected through setters and must be set before any lookup
 * runs. Logged values pass through getcleanedMessage first.
 */
package com.hs.atic.common.service.impl;

import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 获得所有的默认域ID
 */

public class FoundDefaultIdCommonServiceImpl {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);


    /**
     * Resolves device ids to devices and IP addresses for all three lookups.
     */
    private IAticDeviceService aticDeviceService;

    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    private IZoneService zoneService;

    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }

    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    private IZoneDeviceService zoneDeviceService;
    private IZoneServiceService zoneServiceService;

    public IZoneServiceService getZoneServiceService() {
        return zoneServiceService;
    }

    public void setZoneServiceService(IZoneServiceService zoneServiceService) {
        this.zoneServiceService = zoneServiceService;
    }


    /**
     * 获取所有的默认域及信任域
     * <p/>
     * key  防火墙IP
     * value 域ID
     *
     * @return Map<String, Long>
     */
    public Map<String, Long> getAllDefaultZoneId() throws RemoteException {
        logger.info("enter getAllDefaultZoneId() ");
        // Each default zone is expanded to its bound devices, and each device that resolves gives
        // one firewall-IP to zone-id entry; with no zones the map is empty.
        List<ZoneInfoForm> listForm = zoneService.getAllDefaultZones();

        Map<String, Long> returnMap = new HashMap<String, Long>();
        if ((null == listForm) || (listForm.isEmpty())) {
            logger.info("getAllDefaultZones() maybe ZoneInfoForm is null or isEmpty ");
        } else {
            for (ZoneInfoForm form : listForm) {
                List<ZoneDeviceForm> zoneDeviceFormList = zoneDeviceService.queryZoneDeviceFormsByZoneID(form.getZoneId());
                if ((null == zoneDeviceFormList) || (zoneDeviceFormList.isEmpty())) {
                    logger.info("zoneDeviceForm is null or isEmpty");
                } else {
                    for (ZoneDeviceForm zdf : zoneDeviceFormList) {
                        logger.info("get zoneDevice: " + getcleanedMessage(zdf.toString()));
                        AticDevice device = aticDeviceService.getDeviceByMoid(zdf.getDeviceId());
                        if (null != device) {
                            String fwIP = AticUtil.formatIpAddress(device.getIpAddress());
                            logger.info("get firewall DeviceIp: " + getcleanedMessage(fwIP) + ",zoneId:" + form.getZoneId());
                            // Keys are formatted IPs; if one device IP appears under several
                            // default zones, the zone processed last wins.
                            returnMap.put(fwIP, form.getZoneId());
                        }
                    }
                }

            }
        }

        logger.info("getAllDefaultZoneId return map is: " + getcleanedMessage(returnMap.toString()));

        return returnMap;

    }

    /**
     * Replaces CR and LF with underscores so a logged value cannot split a record across lines;
     * null becomes an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }

    /**
     * 获取所有默认业务(包括所有信任及非信任域)
     * <p/>
     * key 组合唯一键
     * value业务ID
     *
     * @return Map<DefaultBizMappingEntity,Long>
     */
    public Map<DefaultBizMappingEntity, Long> getAllDefaultBizId() throws RemoteException {

        logger.info("enter  getAllDefaultBizId() ");
        Map<DefaultBizMappingEntity, Long> returnMap = new HashMap<DefaultBizMappingEntity, Long>();

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("protocol", "DEFAULT");
        // Starting at 0 with a page size of Integer.MAX_VALUE fetches every service matching
        // protocol DEFAULT in a single page.
        Paging page = zoneServiceService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
        List<AticDevice> aticDevicesList = aticDeviceService.getAllDevice();
        // Device moId to raw IP, built once so each service's device is a map lookup rather than a
        // remote call.
        Map<Long, String> deviceMap = new HashMap<Long, String>();
        if ((null != aticDevicesList) && (!aticDevicesList.isEmpty())) {
            for (AticDevice aticDevice : aticDevicesList) {
                deviceMap.put(aticDevice.getMoId(), aticDevice.getIpAddress());
            }
        }


        List<ZoneServiceForm> zoneServiceFormList = (List<ZoneServiceForm>) page.getData();

        if ((null == zoneServiceFormList) || (zoneServiceFormList.isEmpty())) {
            logger.info("zoneServiceFormList maybe zoneServiceFormList is null or isEmpty ");
        } else {

            for (ZoneServiceForm zsi : zoneServiceFormList) {
                DefaultBizMappingEntity defaultBizMappingEntity = new DefaultBizMappingEntity();
                String deviceIp = deviceMap.get(zsi.getDeviceId());
                // Services whose device is unknown or has an empty IP are left out of the result.
                if ((null != deviceIp) && (!"".equals(deviceIp))) {
                    defaultBizMappingEntity.setDirection(zsi.getDirection());
                    defaultBizMappingEntity.setBizId(zsi.getPkid());
                    defaultBizMappingEntity.setDeviceIp(AticUtil.formatIpAddress(deviceIp));
                    defaultBizMappingEntity.setZoneId(zsi.getZoneId());
                    // The key carries direction, business id, formatted device IP and zone id; the
                    // value repeats the business id.
                    returnMap.put(defaultBizMappingEntity, zsi.getPkid());

                }

            }
        }

        return returnMap;
    }


    /**
     * 得到所有自定义服务
     * <p/>
     * key:zoneId device port
     * value:serviceId
     *
     * @return Map<BizInfoEntity,Long>
     * @throws RemoteException
     */
    public Map<BizInfoEntity, Long> getAllBizInfo() throws RemoteException {


        List<ZoneServiceForm> listForm = zoneServiceService.queryAll();
        Map<BizInfoEntity, Long> bizMap = new HashMap<BizInfoEntity, Long>();

        String protocol;

        // 设备ID到设备IP的缓存
        Map<Long, String> deviceIdAndIpMap = new HashMap<Long, String>();

        // Each form runs in its own try block, so a bad entry such as a non-numeric port is logged
        // and skipped while the remaining forms are still mapped.
        for (ZoneServiceForm form : listForm) {

            try {

                if ((null == form.getPortList()) || ("".equals(form.getPortList()))) {
                    continue;
                }

                // Port entries are separated by ';' and only the first is used: for "80~90;443"
                // the first entry is "80~90", and its start, 80, becomes the key's port.
                String[] portList = form.getPortList().trim().split(";");

                // A list made only of separators, such as ";", splits into an empty array and
                // yields no entry.
                if (portList.length > 0) {

                    protocol = form.getProtocol();
                    String deviceIp = deviceIdAndIpMap.get(form.getDeviceId());
                    // The cache is filled only when the device resolves, so an unknown device id
                    // is queried again for each form that names it.
                    if (AticUtil.isNull(deviceIp)) {
                        AticDevice device = aticDeviceService.getDeviceByMoid(form.getDeviceId());
                        if (null != device) {
                            deviceIp = device.getIpAddress();
                            deviceIdAndIpMap.put(form.getDeviceId(), deviceIp);
                        }
                    }

                    String portStartAndEnd = portList[0];
                    // A leading ';' as in ";443" leaves an empty first entry and the form is
                    // skipped; an entry like "~90" gives an empty start and is skipped at the next
                    // check.
                    if (StringUtils.isEmpty(portStartAndEnd)) {
                        continue;
                    }
                    String port_start = portStartAndEnd.split("~")[0];
                    if ((null == port_start) || ("".equals(port_start))) {
                        continue;
                    }

                    // The key is built from zone id, protocol, start port and formatted device IP,
                    // and the value is the service's pkid.
                    BizInfoEntity entity = new BizInfoEntity(form.getZoneId(), protocol,
                            Integer.parseInt(port_start), AticUtil.formatIpAddress(deviceIp));
                    entity.setServiceId(form.getPkid());
                    entity.setServiceName(form.getServiceName());
                    bizMap.put(entity, form.getPkid());


                }
            } catch (Exception e) {
            	logger.error("getAllBizInfo error." + e.getMessage());
            }

        }
        logger.info("result List<BizInfoEntity> are : " + getcleanedMessage(bizMap.toString()));

        return bizMap;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }


}
