/*
 * Builds one IP-location total for each device and IP location in a batch. dividByType keys each
 * event by an IpLocationType made from its identifier plus its drop-flow flag.
 * processIpLocationGroup folds each group into a new IpLocationTotalFlowEvent whose header is a
 * copy of the first event's identifier switched to IP-location type. The totals go to
 * EventUtil.createEvents and are returned in place of the input.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.IpLocationTotalFlowEvent;
import com.hs.atic.collector.entity.event.OtherBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpBizFlowEvent;
import com.hs.atic.collector.entity.event.ZoneTotalFlowEvent;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IpLocation5minSumHandler<T extends Event> extends EventHandler<T, T> {

	@Override
	protected  List<T> debugEvents(List<T> events) {
		List<T> result = new ArrayList<>();
		for(T t :events) {
			if(t.getIdentifier().isIpLocation()
					&& !t.isIsMaxEvent()
					&& t.isInboundEvent()) {
					result.add(t);
			}
		}
		return result;
	}

	@Override
	protected List<T> handelEvents(List<T> events) {
		Map<Type, List<T>> devGroup = dividByType(events);
		List<T> devList = processIpLocationGroup(devGroup);
		EventUtil.createEvents(devList);
		return devList;
	}

	private List<T> processIpLocationGroup(Map<Type, List<T>> devGroup) {
		List<T> totalEventList = new ArrayList<>();
		for (Map.Entry<Type, List<T>> entry : devGroup.entrySet()) {
			List<T> eventList = entry.getValue();
			// Every list from dividByType holds at least one event, so get(0) always finds one;
			// because the drop flag is part of the key, the first event's drop flag holds for the
			// whole group.
			T first = eventList.get(0);
			EventIdentifier header = first.getIdentifierCopy();
			header.setIpLocationType();

			IpLocationTotalFlowEvent ipLocationTotal = null;
			if(first.isIsDropFlow()) {
				// add discardflowEvent
				ipLocationTotal =
						new IpLocationTotalFlowEvent(header,true);
			} else {
				ipLocationTotal =
						new IpLocationTotalFlowEvent(header,false);
			}
			// The max flag is not part of the grouping key, so it is taken from the first event
			// alone.
			ipLocationTotal.setMaxEvent(first.isIsMaxEvent());

			for(Event each :eventList) {

				// These are separate if checks, so an event that is an instance of more than one
				// listed class is merged once per match, and an event of none of them is skipped.
				if(each instanceof InFlowEvent) {
					ipLocationTotal.mergeInFlowEvent((InFlowEvent) each);
				}
				if(each instanceof DiscardFlowEvent) {
					ipLocationTotal.mergeDiscardFlowEvent((DiscardFlowEvent) each);
				}
				if(each instanceof TcpBizFlowEvent) {
					ipLocationTotal.mergeTcpBizFlowEvent((TcpBizFlowEvent) each);
				}
				if(each instanceof UdpBizFlowEvent) {
					ipLocationTotal.mergeUdpBizFlowEvent((UdpBizFlowEvent) each);
				}
				if(each instanceof OtherBizFlowEvent) {
					ipLocationTotal.mergeOtherBizFlowEvent((OtherBizFlowEvent) each);
				}
				if(each instanceof ZoneTotalFlowEvent) {
					ipLocationTotal.mergeZoneTotalFlowEvent((ZoneTotalFlowEvent) each);
				}

			}
			totalEventList.add((T) ipLocationTotal);
		}
		return totalEventList;
	}

	private Map<Type, List<T>> dividByType(List<T> events) {
		Map<Type, List<T>> map = new HashMap<Type, List<T>>();
		for (T e : events) {
			EventIdentifier header = e.getIdentifier();
			// This key carries no Type, so grouping rests on device IP, device type, IP location
			// id and the drop flag; zone id is not compared.
			Type type = new IpLocationType(header,e.isIsDropFlow());
			if (map.containsKey(type)) {
				map.get(type).add(e);
			} else {
				List<T> thisType = new ArrayList<>();
				thisType.add(e);
				map.put(type, thisType);
			}
		}
		return map;
	}
}
