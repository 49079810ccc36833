/*
 * Groups the packet-capture entities belonging to one event identifier; getEntitys returns the
 * backing list itself rather than a copy, so anything added through it is stored here.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.biz.IpSuitEntity;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.pcap.PcapEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 封装一个IP的抓包数据对象到一个IpSuitPcap
 */
public class IpSuitPcap extends IpSuitEntity<PcapEntity> {

    private List<PcapEntity> pcapEntitys = new ArrayList<PcapEntity>();

    public IpSuitPcap(EventIdentifier identifier) {
        super(identifier);
    }

    @Override
    public Collection<PcapEntity> getEntitys() {
        return pcapEntitys;
    }
}
