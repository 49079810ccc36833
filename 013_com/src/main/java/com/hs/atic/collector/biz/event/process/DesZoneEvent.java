/*
 * Pairs the des-zone and non-des-zone versions of an event, sorted by each event's identifier; add
 * replaces that slot's earlier event.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;

public class DesZoneEvent<T extends Event> {

    public static final int NORMAL = 1;
    private T desZone;
    private T ne;

    public DesZoneEvent(T zone) {
        if (zone.getIdentifier().isDesZone()) {
            this.desZone = zone;
            this.ne = null;
        } else {
            this.ne = zone;
            this.desZone = null;
        }
    }

    public void add(T to) {
        if (to.getIdentifier().isDesZone()) {
            this.desZone = to;
        } else {
            this.ne = to;
        }
    }

    /**
     * 优先保留ne的数据
     */
    public T rpDesZone() {
    	T zone = null;
    	if(this.desZone == null){
    		zone = this.ne;
    	}else if(this.ne == null){
    		zone = this.desZone;
    	}else{
    		// When both versions exist, the des-zone data is merged into the non-des-zone event,
    		// which is changed and returned.
    		this.ne.mergeWithDesZone(this.desZone);
    		zone = this.ne;
    	}
        return zone;
    }
}
