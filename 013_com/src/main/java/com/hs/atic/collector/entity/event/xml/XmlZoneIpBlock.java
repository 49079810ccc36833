/*
 * Models one zone IP in the report XML. The constructor sorts that IP's events into an inflow
 * event, a discard event, exception events keyed by type, and other XML-capable business flow
 * events. toXml then writes them as Flow, DROP, SERVICE and EVENT children in that fixed order. A
 * block counts as valid only when it holds an exception event.
 */
package com.hs.atic.collector.entity.event.xml;

import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpBizFlowEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public class XmlZoneIpBlock implements ToXml {
    private static final String ZONEIP_ATTRIBUTE = "ip";
    /**
     * flow节点
     */
    private static final String INFLOW_TAG        = "Flow";

    /**
     * 丢包事件节点
     */
    private static final String DISCARD_TAG       = "DROP";

    /**
     * 攻击事件节点
     */
    private static final String ATTACK_TAG        = "EVENT";
    /**
     * 业务流量事件节点
     */
    private static final String SERVICE_TAG       = "SERVICE";
    /**
     * 入口
     */
    private InFlowEvent inFlow;

    /**
     * 丢包
     */
    private DiscardFlowEvent discard;

    /**
     * 清洗，探测-异常事件
     */
    private Map<Type, ExceptionEvent> exceptionEvents              = new HashMap<Type, ExceptionEvent>();

    /**
     * 业务流量
     */
    private List<ToXml>              bizFlows                     = new ArrayList<ToXml>();

    /**
     * 域IP
     */
    private String             zoneIp;

    public XmlZoneIpBlock(List<Event> events) {
        if(!events.isEmpty()) {
            zoneIp = events.get(0).getZoneIp();
        }
        // Checks run in this order, so an event that is an InFlowEvent, DiscardFlowEvent or
        // ExceptionEvent is never added to bizFlows. A later inflow or discard event replaces an
        // earlier one, and a later exception event of the same type replaces the earlier one.
        for (Event each : events) {
            if (each instanceof InFlowEvent) {
                InFlowEvent event = (InFlowEvent) each;
                inFlow = event;
            } else if (each instanceof DiscardFlowEvent) {
                DiscardFlowEvent event = (DiscardFlowEvent) each;
                discard = event;

            } else if (each instanceof ExceptionEvent) {
                ExceptionEvent event = (ExceptionEvent) each;
                exceptionEvents.put(event.getType(), event);
            } else if (each instanceof ToXml) {
                bizFlows.add((ToXml) each);
            }
        }

    }

    public boolean isValid() {
        // Flow, drop and business flow data alone do not make the block valid.
        if(exceptionEvents.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public void toXml(Element zoneIps) {

        zoneIps.addAttribute(ZONEIP_ATTRIBUTE, zoneIp);
        if (inFlow != null && inFlow.isValid()) {
            Element inElement = zoneIps.addElement(INFLOW_TAG);
            inFlow.toXml(inElement);
        }

        if (discard != null && discard.isValid()) {
            Element discardElement = zoneIps.addElement(DISCARD_TAG);
            discard.toXml(discardElement);
        }

        // 先输出非TCP/UDP的业务流量，并从列表中移除
        Iterator<ToXml> it = bizFlows.iterator();
        // Non-TCP/UDP flows are written first and removed from bizFlows, so after this call
        // bizFlows holds only TCP and UDP flows and a second toXml call writes only those.
        while(it.hasNext()) {
            ToXml xml = it.next();
            if(!(xml instanceof TcpBizFlowEvent) && !(xml instanceof UdpBizFlowEvent)) {
                Element e  = zoneIps.addElement(SERVICE_TAG);
                xml.toXml(e);
                it.remove();
            }
        }
        // TCP/UDP的流量放在后面
        for(ToXml t : bizFlows) {
            if((t instanceof TcpBizFlowEvent) || (t instanceof UdpBizFlowEvent)) {
                Element e  = zoneIps.addElement(SERVICE_TAG);
                t.toXml(e);
            }
        }
        // Exception events come last, in the HashMap's iteration order rather than their input
        // order.
        for(ExceptionEvent event : exceptionEvents.values()) {
            Element attackElement = zoneIps.addElement(ATTACK_TAG);
            event.toXml(attackElement);
        }
    }
}
