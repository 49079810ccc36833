/*
 * Models one device within a zone in the report XML. The device's events are grouped by zone IP,
 * ignoring type and biz id, and each group becomes an XmlZoneIpBlock. toXml writes the device IP
 * and a CLEAN or DETECT type, then one IP child per block kept.
 */
package com.hs.atic.collector.entity.event.xml;

import com.hs.atic.collector.biz.event.process.DeviceType;
import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public class XmlDeviceBlock implements ToXml {

    /**
     * 用来挂ip属性
     */
    private static final String DEVICEIP_ATTRIBUTE_IP = "ip";
    /**
     * 用来挂域IP节点
     */
    private static final String ZONEIP_TAG = "IP";

    /**
     * 用来设置设备类型属性
     */
    private static final String DEVICEIP_ATTRIBUTE_TYPE = "type";

    /**
     * 探测设备
     */
    private static final String DETECT_DEVICE = "DETECT";
    /**
     * 清洗设备
     */
    private static final String CLEAN_DEVICE = "CLEAN";
    /**
     * 0代表清洗设备，所以给清洗设备一个标记
     */
    private static final int CLEAN_DEVICE_FLAG = 0;
    private String deviceIp;

    /**
     * 设备类型
     * 0代表清洗设备，其他值代表探测设备
     */
    private int deviceType;

    /**
     * 域IP块
     */
    private List<XmlZoneIpBlock> suits = new ArrayList<XmlZoneIpBlock>();
    /**
     * Device IP and type come from the DeviceType key chosen by XmlZoneBlock; only zone IP blocks
     * reporting isValid are kept, so a device whose IPs carry no exception events ends up invalid.
     */
    public XmlDeviceBlock(DeviceType type, List<Event> value) {
        deviceIp = type.getTypeDeviceIp();
        deviceType = type.getDeviceType();
        Map<Type, List<Event>> events = EventUtil
                .groupEventsByZoneIpIgnoreTypeAndBiz(value);
        for (Map.Entry<Type, List<Event>> entry : events.entrySet()) {
            XmlZoneIpBlock block = new XmlZoneIpBlock(entry.getValue());
            if (block.isValid()) {
                suits.add(block);
            }
        }

    }

    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * 是否是合法的设备节点
     */
    public boolean isValid() {
        return !suits.isEmpty();
    }

    @Override
    public void toXml(Element device) {

        device.addAttribute(
                DEVICEIP_ATTRIBUTE_IP,
                deviceIp);
        // Only a device type of 0 is labelled CLEAN; every other value, such as 1 or 2, is
        // labelled DETECT.
        device.addAttribute(DEVICEIP_ATTRIBUTE_TYPE, deviceType == CLEAN_DEVICE_FLAG?
                CLEAN_DEVICE : DETECT_DEVICE);

        for (XmlZoneIpBlock block : suits) {
            Element zoneIp = device.addElement(ZONEIP_TAG);
            block.toXml(zoneIp);
        }

    }
}
