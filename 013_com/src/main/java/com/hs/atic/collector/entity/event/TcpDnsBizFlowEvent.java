/*
 * A TCP business flow event marked as DNS, which changes only the type labels in the XML and
 * syslog output. The counters, merging and limit checks are all inherited.
 */
package com.hs.atic.collector.entity.event;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * TCP DNS流量事件
 *@ClassName: TcpDnsBizFlowEvent
 */
public class TcpDnsBizFlowEvent extends TcpBizFlowEvent
{
    /**
     * The upper-case key is separate from the parent's private lower-case type attribute. The XML
     * element gets TYPE="TCP_DNS" and no type="tcp".
     */
    private static final String TYPE = "TYPE";
    
    private static final String TYPE_VALUE = "TCP_DNS";

	public TcpDnsBizFlowEvent(EventIdentifier identifer)
	{
		super(identifer);
	}

	/* (non-Javadoc)
	 * @see com.hs.atic.collector.entity.event.TcpBizFlowEvent#toXml(org.dom4j.Element)
	 */
	@Override
	public void toXml(Element element)
	{
		// This follows the parent order of time, type, then entities, with toXmlType swapped out
		// for this attribute.
		super.toXmlLoTime(element);
		element.addAttribute(TYPE, TYPE_VALUE);
		super.toXmlEntity(element);
	}

	@Override
	public List<String> getSysLogInfo()
	{
		List<String> info = new ArrayList<String>();

		// A distinct first entry lets consumers of the syslog tell DNS flows from plain TCP
		// business flows.
		info.add("log_type=tcp_dns_biz");

		info.addAll(super.getSysLogEntry());

		return info;
	}

    @Override
    public boolean isFlowOverMax()
    {
        return super.isFlowOverMax();
    }
}
