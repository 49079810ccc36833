package com.hs.vsm.secservice.neglobal.service.deploy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cache of command results when filter host problem occurs.
 */
public class DomainHostFilterCmdResult {
    /** The flag which reaches fixed the number of this zone host result in the map. **/
    public static final int REACHES_FIXED_NUM = 1;
    
    public static final int ERRORCODE_NUM = 660050;
    
    public static final int SLEEP_NUM = 500;
    
    public static final int TIMES_NUM = 3;
    
    /** Fixed string in the execute results when reach the limit of the maximum number of service specified in a zone**/
    public static final String REACH_FIXED_NUMBER_HOST = "The number of this zone host reaches fixed limit already.";
    
    /**
     * Per device or zone key, a map from result type to flag; only REACHES_FIXED_NUM is ever
     * stored, and only with itself as the value.
     */
    private ConcurrentHashMap<Long, Map<Integer, Integer>> deviceDomainHostFilterStatus =
            new ConcurrentHashMap<Long, Map<Integer, Integer>>();

    /**
     * Lazy, thread-safe singleton: the holder class is loaded, and the instance built, on the
     * first call.
     */
    public static DomainHostFilterCmdResult getInstance() {
        return DomainHostFilterCmdResultHodler.instance;
    }

    /**
     * Holder of the singleton instance.
     */
    private static class DomainHostFilterCmdResultHodler {
        private static DomainHostFilterCmdResult instance = new DomainHostFilterCmdResult();
    }

    /**
     * Records whether any line of a command result reports the zone host limit. A null list is
     * ignored and adds no entry; an empty list still creates an empty entry for the key. Null
     * lines are skipped.
     */
    public void putData(long uniqueKey, List<String> result) {
        if (null == result) {
            return;
        }
        
        // Lock makes the check-then-insert of the per-key map atomic, since the inner HashMap is
        // not itself thread-safe.
        synchronized (this) {
            Map<Integer, Integer> uniqueEntry = deviceDomainHostFilterStatus.get(uniqueKey);
            if (null == uniqueEntry) {
                uniqueEntry = new HashMap<Integer, Integer>();
                deviceDomainHostFilterStatus.put(uniqueKey, uniqueEntry);
            }
            
            for (String eachStr:result) {
                if ((null != eachStr) && eachStr.contains(DomainHostFilterCmdResult.REACH_FIXED_NUMBER_HOST)) {
                    uniqueEntry.put(REACHES_FIXED_NUM, REACHES_FIXED_NUM);
                }
            }
        }
    }
    
    /**
     * Returns the stored flag, or -1 when the key or type has no entry, e.g. get(k,
     * REACHES_FIXED_NUM) is 1 only after putData saw the limit text for k.
     */
    public int get(long uniqueKey, int type) {
        Map<Integer, Integer> uniqueEntry = deviceDomainHostFilterStatus.get(uniqueKey);
        if (null == uniqueEntry) {
            return -1;
        }
        
        if (uniqueEntry.containsKey(type)) {
            return uniqueEntry.get(type);
        }
        
        return -1;
    }    
}
