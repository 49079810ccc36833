/*
 * Models one zone in the report XML. Its events are split by a DeviceType built from each event's
 * identifier, and each split becomes an XmlDeviceBlock. toXml writes the zone id attribute
 * followed by one DEVICE child per block kept.
 */
package com.hs.atic.collector.entity.event.xml;

import com.hs.atic.collector.biz.event.process.DeviceType;
import com.hs.atic.collector.entity.event.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public class XmlZoneBlock implements ToXml {

    /**
     * 设备块节点标签
     */
    public static final String DEVICE_TAG = "DEVICE";

    /**
     * 将ZONEID设置为校区块节点的一个属性
     */
    private static final String ID_ATTRIBUTE      = "id";

    /**
     * 域ID
     */
    private long                zoneId;

    /**
     * 下一层节点--设备块
     */
    private List<XmlDeviceBlock> suits                     = new ArrayList<XmlDeviceBlock>();

    public long getZoneId() {
        return zoneId;
    }

    /**
     * 有效的域节点
     */
    public boolean isValid() {
        return !suits.isEmpty();
    }

    /**
     * 根据事件的设备，来将同一个域的事件分类
     * @param events 事件组
     */
    public XmlZoneBlock(List<Event> events) {
        // The zone id is read from the first event, so an empty list raises
        // IndexOutOfBoundsException.
        zoneId = events.get(0).getZoneId();
        Map<DeviceType, List<Event>> map = groupEventsByDeviceIp(events);
        for (Map.Entry<DeviceType, List<Event>> entry : map.entrySet()) {
            XmlDeviceBlock block = new XmlDeviceBlock(entry.getKey(), entry.getValue());
            // Devices with no valid zone IP block are left out, and a zone left with none reports
            // isValid as false.
            if(block.isValid()) {
                suits.add(block);
            }
        }
    }

    @Override
    public void toXml(Element element) {
        // 将ZoneId放入到校区域的属性中
        element.addAttribute(ID_ATTRIBUTE, zoneId + "");

        for (XmlDeviceBlock block : suits) {
            Element device = element.addElement(DEVICE_TAG);
            block.toXml(device);
        }

    }

    /**
     * 将事件信息根据设备类型，按照设备:事件的数据结构来分堆
     *
     * @return 设备:事件列表
     */
    private Map<DeviceType, List<Event>> groupEventsByDeviceIp(List<Event> events) {
        // Grouping relies on DeviceType equality; events keep their input order within each list,
        // but the HashMap gives no fixed order of devices in the output.
        Map<DeviceType, List<Event>> map = new HashMap<DeviceType, List<Event>>();
        for (Event event : events) {
            DeviceType type = new DeviceType(event.getIdentifier());
            if (map.containsKey(type)) {
                map.get(type).add(event);
            } else {
                List<Event> list = new ArrayList<Event>();
                list.add(event);
                map.put(type, list);
            }
        }
        return map;
    }
}
