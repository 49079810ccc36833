/*
 * Gathers the events produced for one IP in one measurement. These are single flow events
 * (inbound, discard, their maximum variants, the forward maximum, the per-second flow, the
 * reputation event and the CarEvent) and lists of exception, zone blacklist, business, DNS and
 * service events. Callers fill it through the add and set methods or through queryServiceEvent,
 * which finds or creates a service event by class and flags. getEntitys then filters the attack
 * events against the inbound flow and against a pps limit read once from configuration, and
 * returns everything in one collection. isFlowOverMax reports whether any inbound, discard or
 * service event exceeds its maximum.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.IpSuitEntity;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 封装一个IP的一次测量包括多个事件数据对象对象到一个IpSuitEvent
 */
public class IpSuitEvent extends IpSuitEntity<Event> {

	/**
	 * Device type value that causes an attack event to be removed in adjustAttackEvent.
	 */
	public static final int NORMAL = 1;

	/**
	 * Minimum pps for keeping a default-business attack event; it is 2500 unless the static block
	 * reads another value.
	 */
	private static long limitPps = 2500;

	private static final Logger LOGGER;

	static {
		LOGGER = LogManager.getInstance().getReceiveLog();
		// If DropPpsLimit is missing or not a number, parsing throws, the message is logged and
		// limitPps keeps its default.
		try {
			limitPps = Long
					.parseLong(EventUtil.getEventConfigProperty("DropPpsLimit"));
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
		}

	}

	private List<ZoneBlackListEvent> zoneBlackEvents = new ArrayList<>();

	private CarEvent carEvent;

	private DiscardFlowEvent discardFlowEvent;

	private DiscardFlowEvent maxDiscardFlowEvent;

	private List<OriginalExceptionEvent> exceptionEvents = new ArrayList<>();

	private InFlowEvent inFlowEvent;

	private InFlowEvent maxInFlowEvent;

	private SecondFlowEvent secondFlowEvent;

	private IPReputationEvent ipReputationEvent;

	private ForwardFlowEvent maxForwardFlowEvent;

	/**
	 * Filled by addServiceEvents and queryServiceEvent; the null checks below exist because
	 * setServiceEvents can replace this with null.
	 */
	private Collection<Event> serviceEvents = new ArrayList<>();

	private List<UdpDnsUserDefTypeEvent> udpDnsTypeEvents = new ArrayList<UdpDnsUserDefTypeEvent>();

	private List<BizEvent> bizEventList = new ArrayList<BizEvent>();

	private List<DnsStatisEvent> dnsStatisEventList = new ArrayList<DnsStatisEvent>();

	private List<SrcTopnEvent> dnsSrcTopnEventList = new ArrayList<SrcTopnEvent>();

	private List<ContentTopnEvent> dnsTopnEventList = new ArrayList<ContentTopnEvent>();

	private List<DnsDefendEvent> dnsDefendEventList = new ArrayList<DnsDefendEvent>();

	public IpSuitEvent(EventIdentifier identifiers) {
		super(identifiers);
	}

	/**
	 * add a bizEvent.
	 */
	public void addBizEvent(BizEvent event) {
		bizEventList.add(event);
	}

	public void addDnsSrcTopnEvent(SrcTopnEvent e) {
		dnsSrcTopnEventList.add(e);
	}

	public void addDnsStatisEvent(DnsStatisEvent e) {
		dnsStatisEventList.add(e);
	}

	public void addDnsTopnEvent(ContentTopnEvent e) {
		dnsTopnEventList.add(e);
	}

	public void addDnsDefendEvent(DnsDefendEvent e) {
		dnsDefendEventList.add(e);
	}

	public void addOriginalExceptionEvent(OriginalExceptionEvent event) {
		exceptionEvents.add(event);
	}

	public void addServiceEvents(Event e) {
		serviceEvents.add(e);
	}

	public void addDnsTypeEvents(List<UdpDnsUserDefTypeEvent> events) {
		udpDnsTypeEvents.addAll(events);
	}

	/**
	 * Removes attack events from detect devices and global attack events
	 * whose flow stays below limitPps.
	 */
	private void adjustAttackEvent() {
		// The iterator lets rejected events be removed from exceptionEvents while it is walked;
		// the removal is permanent, so later calls see the already filtered list.
		Iterator<OriginalExceptionEvent> itor = exceptionEvents.iterator();
		while (itor.hasNext()) {
			OriginalExceptionEvent event = itor.next();
			if (event.isAttack()) {
				if (event.getDeviceType() == NORMAL) {
					LOGGER.error("drop a attack event case it comes from a detect device. "
							+ event);
					itor.remove();
					continue;
				} else if (!event.getAttackType().isIsDdosDrop()
						&& event.getIdentifier().getIsDefaultBiz()) {
					// Without inbound pps the event's own drop estimate is checked. For example,
					// 6400 dropped packets give dropPps 100, and with drop rate 30 that is 3000. A
					// real value of 2800 is then kept, because 3000 is not below 2800 and 2800 is
					// not below the default limit 2500; a real value of 3200 or 2000 would be
					// removed.
					if (null == inFlowEvent || 0 == inFlowEvent.getAllPps()) {
						int dropRate = event.getDropRate();
						long dropPps = event.getDropPkgs() / 64;
						if (dropPps * dropRate < event.getRealValue()
								|| event.getRealValue() < limitPps) {
							itor.remove();
							LOGGER.error(" i drop a global attack event case flow is lower than limitPps:"
									+ limitPps
									+ ". attack="
									+ event.toString());
						}
					} else if (!isOverThreshold(event)
							|| inFlowEvent.getAllPps() < limitPps) {
						// Reached when isOverThreshold finds the drop estimate below the inbound
						// pps, or when the inbound pps is below limitPps.
						itor.remove();
						LOGGER.error(" i drop a global attack event case inFlowEvent.getAllPps is lower than limitPps:"
								+ limitPps
								+ ",attack="
								+ event.toString()
								+ ". inFlowEvent=" + inFlowEvent.toString());
					}
				}
			}
		}
	}

	/**
	 * Looks for a service event of exactly the class cl with the given drop flag, max flag and
	 * bizId; class names are compared, so subclasses do not match. If none is found, one is built
	 * through cl's public constructor taking an EventIdentifier, given this suite's identifier and
	 * the two flags, and added to serviceEvents. Returns null after logging when reflection fails,
	 * so callers must handle null.
	 */
	public <T extends Event> T queryServiceEvent(Class<T> cl, boolean isDrop,
			boolean isMax, long bizId) {
		if (null != serviceEvents)
			for (Event e : serviceEvents) {
				if (e.getClass().getName().equals(cl.getName())
						&& e.isIsDropFlow() == isDrop
						&& e.isIsMaxEvent() == isMax && e.getBizId() == bizId)
					return cl.cast(e);
			}
		// 没有找到,创建
		try {
			Constructor<? extends Event> constructor = cl
					.getConstructor(EventIdentifier.class);
			Event e = constructor.newInstance(this.getIdentifier());
			e.setDropFlow(isDrop);
			e.setMaxEvent(isMax);
			if (null != serviceEvents)
				serviceEvents.add(e);
			return cl.cast(e);
		} catch (NoSuchMethodException e) {
			LOGGER.error(e.getMessage());
		} catch (InstantiationException e) {
			LOGGER.error(e.getMessage());
		} catch (IllegalAccessException e) {
			LOGGER.error(e.getMessage());
		} catch (InvocationTargetException e) {
			LOGGER.error(e.getMessage());
		}
		return null;
	}

	@Override
	public Collection<Event> getEntitys() {
		// Filtering runs first, so the only attack events returned are those that survive
		// adjustAttackEvent; each call also removes the rejected ones from the suite itself.
		adjustAttackEvent();
		Collection<Event> events = new ArrayList<Event>();
		if (!exceptionEvents.isEmpty())
			events.addAll(exceptionEvents);
		if (carEvent != null) {
			events.add(carEvent);
		}
		if (null != discardFlowEvent)
			events.add(discardFlowEvent);
		if (null != inFlowEvent)
			events.add(inFlowEvent);
		if (null != maxDiscardFlowEvent)
			events.add(maxDiscardFlowEvent);
		if (null != maxInFlowEvent)
			events.add(maxInFlowEvent);
		if (null != maxForwardFlowEvent)
			events.add(maxForwardFlowEvent);
		events.addAll(zoneBlackEvents);
		if (null != bizEventList)
			events.addAll(bizEventList);

		if (null != dnsStatisEventList)
			events.addAll(dnsStatisEventList);

		if (null != dnsSrcTopnEventList)
			events.addAll(dnsSrcTopnEventList);

		if (null != dnsTopnEventList)
			events.addAll(dnsTopnEventList);

		if (null != serviceEvents)
			events.addAll(serviceEvents);

		if (null != udpDnsTypeEvents)
			events.addAll(udpDnsTypeEvents);

		if (null != dnsDefendEventList) {
			events.addAll(dnsDefendEventList);
		}

		if (null != secondFlowEvent) {
			events.add(secondFlowEvent);
		}

		if (null != ipReputationEvent) {
			events.add(ipReputationEvent);
		}
		return events;
	}

	/**
	 * Compares the drop estimate (dropPkgs divided by 64, times the drop rate) with the inbound
	 * pps; without an inbound event it returns false.
	 */
	private boolean isOverThreshold(OriginalExceptionEvent event) {
		int dropRate = event.getDropRate();
		long dropPps = event.getDropPkgs() / 64;
		if (null != inFlowEvent && dropPps * dropRate >= inFlowEvent.getAllPps())
			return true;
		return false;
	}

	public CarEvent getCarEvent() {
		return carEvent;
	}

	public DiscardFlowEvent getDiscardFlowEvent() {
		return discardFlowEvent;
	}

	public List<DnsStatisEvent> getDnsStatisEventList() {
		return dnsStatisEventList;
	}

	public InFlowEvent getInFlowEvent() {
		return inFlowEvent;
	}

	public List<OriginalExceptionEvent> getOriginalExceptionEvents() {
		// Returns the live list, so changes made by the caller show up in getEntitys and in the
		// attack filtering.
		return exceptionEvents;
	}

	public Collection<Event> getServiceEvents() {
		return serviceEvents;
	}

	public List<ZoneBlackListEvent> getZoneBlackEvents() {
		return zoneBlackEvents;
	}

	public void setCarEvent(CarEvent carEvent) {
		this.carEvent = carEvent;
	}

	public void setDiscardFlowEvent(DiscardFlowEvent discardFlowEvent) {
		this.discardFlowEvent = discardFlowEvent;
	}

	public void setDnsStatisEventList(List<DnsStatisEvent> dnsStatisEventList) {
		this.dnsStatisEventList = dnsStatisEventList;
	}

	public void setInFlowEvent(InFlowEvent inFlowEvent) {
		this.inFlowEvent = inFlowEvent;
	}

	public void setOriginalExceptionEvents(
			List<OriginalExceptionEvent> exceptionEvent) {
		this.exceptionEvents = exceptionEvent;
	}

	public void setServiceEvents(Collection<Event> serviceEvents) {
		this.serviceEvents = serviceEvents;
	}

	public void setZoneBlackEvents(List<ZoneBlackListEvent> zoneBlackEvents) {
		this.zoneBlackEvents = zoneBlackEvents;
	}

	public DiscardFlowEvent getMaxDiscardFlowEvent() {
		return maxDiscardFlowEvent;
	}

	public void setMaxDiscardFlowEvent(
			DiscardFlowEvent maxDiscardFlowEvent) {
		this.maxDiscardFlowEvent = maxDiscardFlowEvent;
	}

	public InFlowEvent getMaxInFlowEvent() {
		return maxInFlowEvent;
	}

	public void setMaxInFlowEvent(InFlowEvent maxInFlowEvent) {
		this.maxInFlowEvent = maxInFlowEvent;
	}

	public ForwardFlowEvent getMaxForwardFlowEvent() {
		return maxForwardFlowEvent;
	}

	public void setMaxForwardFlowEvent(
			ForwardFlowEvent maxForwardFlowEvent) {
		this.maxForwardFlowEvent = maxForwardFlowEvent;
	}

	public void setSecondFlowEvent(SecondFlowEvent secondFlowEvent) {
		this.secondFlowEvent = secondFlowEvent;
	}

	public void setIpReputationEvent(IPReputationEvent ipReputationEvent) {
		this.ipReputationEvent = ipReputationEvent;
	}

	/**
	 * 判断入流量、丢弃流量或业务流量是否超过最大阀值
	 **/
	public boolean isFlowOverMax() {
		// The current and the maximum variant of each flow are both checked; any one over its
		// maximum is enough.
		Boolean in = (null != inFlowEvent && inFlowEvent.isFlowOverMax())
				|| (null != maxInFlowEvent && maxInFlowEvent.isFlowOverMax());
		Boolean discard = (null != discardFlowEvent && discardFlowEvent
				.isFlowOverMax())
				|| (null != maxDiscardFlowEvent && maxDiscardFlowEvent
				.isFlowOverMax());
		if (in || discard)
			return true;
		// Service events are checked only after the inbound and discard events, and the first one
		// over its maximum ends the loop.
		if (null != serviceEvents && !serviceEvents.isEmpty()) {
			for (Event event : serviceEvents) {
				if (event.isFlowOverMax())
					return true;
			}
		}
		return false;
	}
}
