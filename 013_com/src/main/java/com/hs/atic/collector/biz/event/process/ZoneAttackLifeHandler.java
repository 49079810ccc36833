/*
 * Maintains per-zone attack state built from IP attack changes. handelEvents takes the change side
 * of each incoming pair and groups those IP attacks by zone with EventUtil.groupEventsByZone.
 * updateZoneAttackCache then merges each group into the cached ZoneAttackEvent for that zone,
 * creating one when none exists. Each zone yields a ChangeEvent of the cached event and the change
 * returned by sumElement. Zones that are normal after the merge are dropped from the cache, and
 * init seeds it.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpAttackEvent;
import com.hs.atic.collector.entity.event.ZoneAttackEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ZoneAttackLifeHandler  extends EventHandler<ChangeEvent<IpAttackEvent>, ChangeEvent<ZoneAttackEvent>>{
	
	/**
	 * 区域攻击事件记录
	 */
	private  Map<Type,ZoneAttackEvent> zoneAttackRecords = new HashMap<Type,ZoneAttackEvent>();
	
	public ZoneAttackLifeHandler(){
		super.setLogger(LogManager.getInstance().getAttackLog());
	}
	
	/**
	 * @return the zoneAttackRecords
	 */
	public Map<Type, ZoneAttackEvent> getZoneAttackRecords() {
		// Returns the live map itself, so changes made by callers affect the cache.
		return zoneAttackRecords;
	}



	/**
	 * Entries are keyed by the ZoneType of each event's identifier. A later event with an equal
	 * key replaces an earlier one, and existing entries missing from the list stay.
	 */
	public  void init(List<ZoneAttackEvent> events){
		for(ZoneAttackEvent event :events){
			Type type =new ZoneType(event.getIdentifier());
			this.zoneAttackRecords.put(type, event);
		}
		logger.info("init ok, cache data are "+this.zoneAttackRecords);
	}
	


	/**
	 * @param zoneAttackRecords the zoneAttackRecords to set
	 */
	public void setZoneAttackRecords(
			Map<Type, ZoneAttackEvent> zoneAttackRecords) {
		this.zoneAttackRecords = zoneAttackRecords;
	}

	public List<ChangeEvent<ZoneAttackEvent>> updateZoneAttackCache( Map<Type, List<IpAttackEvent>> eventsAfterMergeByZone){
		if(logger.isDebugEnabled()){
			logger.debug(" before update zoneAttack  events :cache is  "+LogManager.NEXT_LINE  + zoneAttackRecords);
		}
		logger.info(" before update zoneAttack events ,size is "+zoneAttackRecords.size());
		List<ChangeEvent<ZoneAttackEvent>>changedEvents = new ArrayList<ChangeEvent<ZoneAttackEvent>>();
		for(Entry<Type,List<IpAttackEvent>> entry: eventsAfterMergeByZone.entrySet()){
			Type type = entry.getKey();
			List<IpAttackEvent> values = entry.getValue();
			
			// Each group must hold at least one event. The first event's identifier copy is used
			// only when the zone has no cached entry yet.
			ZoneAttackEvent zone = getIpAttackEventByType(type ,values.get(0).getIdentifierCopy());
			ZoneAttackEvent changeEvent=zone.sumElement(values);
			ChangeEvent<ZoneAttackEvent> changed = new ChangeEvent<ZoneAttackEvent>(zone,changeEvent);
			// Checked after sumElement, so a zone that becomes normal still reports its change
			// once before leaving the cache.
			if(zone.isNormal()){
				zoneAttackRecords.remove(type);
			}
			changedEvents.add(changed);
		}
		if(logger.isDebugEnabled()){
			logger.debug(" after update zoneAttack  events :cache is  "+LogManager.NEXT_LINE + zoneAttackRecords);
		}
		logger.info(" after update zoneAttack events ,size is "+zoneAttackRecords.size());
		return changedEvents;
		
	}


	@Override
	protected List<ChangeEvent<ZoneAttackEvent>> handelEvents(List<ChangeEvent<IpAttackEvent>> events) {
		// An empty batch returns a new empty list without touching the cache.
		if(!events.isEmpty()){
			List<IpAttackEvent> ipattacks = new ArrayList<IpAttackEvent>();
			for(ChangeEvent<IpAttackEvent> each : events){
				ipattacks.add(each.getChange());
			}
			Map<Type,List<IpAttackEvent>> groups = EventUtil.groupEventsByZone(ipattacks, false);
			return updateZoneAttackCache(groups);
		}
		return new ArrayList<ChangeEvent<ZoneAttackEvent>>();
	}
	
	
	/**
	 * Get-or-create: a new ZoneAttackEvent is stored before it is returned, so sumElement updates
	 * the cached object.
	 */
	private ZoneAttackEvent getIpAttackEventByType(Type key,EventIdentifier identifier){
		if(zoneAttackRecords.containsKey(key)){
			return zoneAttackRecords.get(key);
		}
		ZoneAttackEvent event = new ZoneAttackEvent(identifier);
		zoneAttackRecords.put(key, event);
		return event;
	}
	
}
