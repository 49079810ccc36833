package com.hs.atic.collector.biz.event.process;

/**
 * Hands out increasing keys 1, 2, 3 and so on; the method is synchronized, so concurrent callers
 * never receive the same key.
 */
public class GeneratePacketsKey {
    
	private long packetsNum = 0;
    
    public synchronized long getKey() {
        packetsNum++;
        return packetsNum;
    }

}
