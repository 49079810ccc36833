/*
 * Top level of the report XML: groups events by zone through EventUtil.groupEventsByZone, wraps
 * each group in an XmlZoneBlock, and writes one ZONE child per block kept.
 */
package com.hs.atic.collector.entity.event.xml;

import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public class XmlBlock implements ToXml {

    /**
     * 域节点标签
     */
    public static final String ZONE_TAG             = "ZONE";

    /**
     * 域块
     */
    private List<XmlZoneBlock> suits                 = new ArrayList<XmlZoneBlock>();

    public XmlBlock(List<Event> events) {
        Map<Type, List<Event>> map = EventUtil.groupEventsByZone(events, true);
        for (Map.Entry<Type, List<Event>> entry : map.entrySet()) {
            XmlZoneBlock block = new XmlZoneBlock(entry.getValue());
            // Zones whose block has no valid device are dropped, so isValid is false when no zone
            // survives.
            if (block.isValid()) {
                suits.add(block);
            }
        }
    }

    public List<XmlZoneBlock> getSuits() {
        return suits;
    }

    /**
     * 是否是合法的节点
     */
    public boolean isValid() {
        return !suits.isEmpty();
    }

    @Override
    public void toXml(Element element) {
        // Each zone writes its attributes and devices into its own fresh ZONE element.
        for (XmlZoneBlock block : suits) {
            Element device = element.addElement(ZONE_TAG);
            block.toXml(device);
        }

    }

}
