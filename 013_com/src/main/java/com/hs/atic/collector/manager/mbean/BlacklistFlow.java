/*
 * Reports the size of a dynamic blacklist event list and the packet count of a buffer, both set
 * from outside and zero while unset. Memory is estimated from the list size only.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;

import java.util.List;

public class BlacklistFlow implements BlacklistFlowMBean {

    private static final int ZERO=0;
    
    private List<ZoneBlackListEvent> dyBlackListCache;
    
    
    /**
     * Set only through its setter; its packet count feeds getParseBlackListNum, which
     * BlacklistFlowMBean does not declare and the memory estimate ignores.
     */
    private Buffer<ZoneBlackListEvent> blackBuffer;

    public List<ZoneBlackListEvent> getDyBlackListCache() {
        return dyBlackListCache;
    }
    
    

    public void setDyBlackListCache(List<ZoneBlackListEvent> dyBlackListCache) {
        this.dyBlackListCache = dyBlackListCache;
    }



    public void setBlackBuffer(Buffer<ZoneBlackListEvent> blackBuffer) {
        this.blackBuffer = blackBuffer;
    }



    @Override
    public int getBlackListIpsNum() {
        if(null!=dyBlackListCache){
        return dyBlackListCache.size();
        }else{
            return ZERO;
        }
    }
    
    
    public int getParseBlackListNum(){
        if(null!=blackBuffer){
            return blackBuffer.getPacketsNum();
        }
        return ZERO;
    }

    
    
    @Override
    public String getMemorySpace() {
        return getMemorySpaceMillis()+"KB";
    }

    
    
    public int getMemorySpaceMillis(){
        //每条ZoneBlackListEvent按528字节估算
        int space=528*getBlackListIpsNum();
        // 528 bytes per entry; for example 4 entries give 2112 bytes, reported as 2 KB.
        return space/1024;
    }
    
    
 
}
