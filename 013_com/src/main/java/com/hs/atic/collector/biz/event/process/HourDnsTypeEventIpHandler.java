/*
 * Sums inbound UdpDnsUserDefTypeEvent instances for each identifier and type, and once an hour
 * averages the sums into hour events and creates them. handelEvents filters the batch down to
 * those events and folds each group into the cache through sumElement, registering every new sum
 * with the hourly IP counters. Once an hour has passed since previousTime, doHourTask drains the
 * cache and clears the matching counter. It then stamps and averages the sums by COUNT and hands
 * them to EventUtil.createEvents. Follow handlers are not notified. handelEvents always returns an
 * empty list.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.UdpDnsUserDefTypeEvent;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HourDnsTypeEventIpHandler<E extends Event> extends EventHandler<E, E>  {
	/**
	 * Divisor passed to each sum's average() at the hourly flush.
	 */
	private static final int COUNT = 12;
	/**
	 * Typed to the concrete DNS event class, not to E, because the methods below use sumElement
	 * and getCopyEvent on that class.
	 */
	private Map<Type, UdpDnsUserDefTypeEvent> cache=new HashMap<>();
	/**
	 * Top of the hour, in epoch milliseconds, that opened the current window.
	 */
	private long previousTime;
	public HourDnsTypeEventIpHandler(){
		initStartTime();
	}
	@Override
	public List<E> handelEvents(List<E> events) {
		// Every other event class, and any non-inbound event, is dropped here and never summed.
		List<UdpDnsUserDefTypeEvent> dnsTypeList=new ArrayList<>();
		for(E e:events){
			if(e instanceof UdpDnsUserDefTypeEvent){
				if(e.isInboundEvent()){
					dnsTypeList.add((UdpDnsUserDefTypeEvent) e);
				}
			}
		}
		if(!dnsTypeList.isEmpty()){
			try{
				sumEvents(dnsTypeList);
            }catch(OutOfMemoryError error){
            	// Unlike the other error paths, this one also empties the cache, dropping the
            	// hour's sums gathered so far.
            	cache.clear();
            	logger.error("out of memory ,then I clear the data.");
            }
		}
        // Example: with previousTime at 08:00, the first call at or after 09:00:00.000 flushes,
        // and refreshTime then marks 09:00.
        if (System.currentTimeMillis() - previousTime >= 1000 * 60 * 60) {
        	doHourTask();
            refreshTime();
        }
		return new ArrayList<>();
	}
	/**
	 * Drains a copy of the cached sums before clearing the map and the counter, then averages the
	 * same objects and creates them.
	 */
	public synchronized void doHourTask(){
	      List<UdpDnsUserDefTypeEvent> sums = new ArrayList<>();
	      sums.addAll(cache.values());
	      cache.clear();
	      MBeanResourceFactory.FLOW_MESSAGE_1HOUR.clearUdpDnsUserDefTypeEventFlow();
	      refreshSumEvents(sums);
	      EventUtil.createEvents(sums);
	  }
	private Map<Type,List<UdpDnsUserDefTypeEvent>> groupEvents(List<UdpDnsUserDefTypeEvent> events){
		Map<Type,List<UdpDnsUserDefTypeEvent>> map=new HashMap<>();
		for(UdpDnsUserDefTypeEvent e:events){
			// Keyed by event type and identifier.
			Type type = new IpType(e.getType(),e.getIdentifier());
			if(map.containsKey(type)){
				map.get(type).add(e);
			}else{
				List<UdpDnsUserDefTypeEvent> array=new ArrayList<>();
				array.add(e);
				map.put(type, array);
			}
		}
		return map;
	}
	private void initStartTime() {
        refreshTime();
    }
	/**
	 * Sets the log time and the hour flag and averages by COUNT. The max flag is left as it is.
	 */
	protected void refreshSumEvents(List<UdpDnsUserDefTypeEvent> sums) {
        for (UdpDnsUserDefTypeEvent t : sums) {
            t.setLogTime(previousTime);
            t.setHourEvent(true);
            t.average(COUNT);
        }
    }
	 private void refreshTime() {
	        // Cuts the current local time down to the hour.
	        Calendar calendar = Calendar.getInstance();
	        calendar.set(Calendar.MINUTE, 0);
	        calendar.set(Calendar.SECOND, 0);
	        calendar.set(Calendar.MILLISECOND, 0);
	        previousTime = calendar.getTimeInMillis();
	    }
	private void sumEvents(List<UdpDnsUserDefTypeEvent> events){
		Map<Type,List<UdpDnsUserDefTypeEvent>> groups=groupEvents(events);
		for(Map.Entry<Type,List<UdpDnsUserDefTypeEvent>> entry:groups.entrySet()){
			List<UdpDnsUserDefTypeEvent> sameTypeEvents = entry.getValue();
            Type type = entry.getKey();
            if (!sameTypeEvents.isEmpty()) {
            	 // Only the first event of a new key is copied. An existing key adds the whole
            	 // group into its cached sum.
            	 UdpDnsUserDefTypeEvent first = sameTypeEvents.get(0);
            	 if(cache.containsKey(type)){
            		 UdpDnsUserDefTypeEvent old=cache.get(type);
            		 old.sumElement(sameTypeEvents);
            	 }else{
            		 UdpDnsUserDefTypeEvent event=first.getCopyEvent();
            		 EventIdentifier identifier=event.getIdentifierCopy();
            		 // Zone events keep their identifier type; all others are set to the zone-IP
            		 // type.
            		 if(!identifier.isZoneEvent()){
            			 identifier.setZoneIpType();
            		 }
            		 event.setIdentifer(identifier);
            		 event.sumElement(sameTypeEvents);//把same type的投入到event里面
            		 // Registered once per key, when the key first enters the cache. The counter
            		 // is reset at the hourly flush.
            		 MBeanResourceFactory.FLOW_MESSAGE_1HOUR.addIpNum(event);
            		 cache.put(type, event);
            	 }
            }
		}
	}
	public Map<Type, UdpDnsUserDefTypeEvent> getCache() {
		// Returns the live map, so callers see the current sums and any change they make affects
		// the flush.
		return cache;
	}
	public long getPreviousTime() {
		return previousTime;
	}
	
	
}
