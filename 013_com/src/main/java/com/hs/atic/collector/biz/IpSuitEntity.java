package com.hs.atic.collector.biz;

import com.hs.atic.collector.entity.event.EventIdentifier;

import java.util.Collection;

/**
 * 
 * parent class for entity with ip suit.
 * 
 * 
 * @param <T>
 */
public abstract class IpSuitEntity<T> {
    
    private EventIdentifier identifier;
    
    public IpSuitEntity(EventIdentifier identifier) {
        this.identifier = identifier;
    }
    
    public abstract Collection<T> getEntitys();
    
    /**
     * get the ip suit of this event
     * 
     * @return the ip 
     */
    public EventIdentifier getIdentifier() {
        return identifier;
    }
    
}
