/*
 * Keeps one process-wide set of zone IPs currently marked abnormal. Adding an abnormal batch marks
 * its IPs and adding a normal batch unmarks them. Lookups test membership either by a plain IP or
 * by an event identifier's zone IP.
 */
package com.hs.atic.collector.entity.event;

import java.util.HashSet;
import java.util.Set;

/**
 * @desc : 记录已处理过的异常事件的ip
 */
public class AbnormalIpCache {

    private static AbnormalIpCache instance    = new AbnormalIpCache();

    /**
     * Each method that reads or changes this set synchronizes on the set itself, so all of them
     * share one lock.
     */
    private Set<String>            abnormalIps = new HashSet<String>();

    public static AbnormalIpCache getInstance() {
        return instance;
    }

    public void addAbnormalIpList(Set<String> abnormal) {
        synchronized (abnormalIps) {
            abnormalIps.addAll(abnormal);
        }
    }

    public void addNormalIpList(Set<String> normalIps) {
        synchronized (abnormalIps) {
            abnormalIps.removeAll(normalIps);
        }
    }

    public boolean isAbnormal(EventIdentifier eventIdentifier) {
        String zoneIp = eventIdentifier.getZoneIp();
        synchronized (abnormalIps) {
            return abnormalIps.contains(zoneIp);
        }
    }

    public boolean isAbnormalByIp(String zoneIp) {
        synchronized (abnormalIps) {
            return abnormalIps.contains(zoneIp);
        }
    }

}
