/*
 * Management interface exposing the five-minute and one-hour DNS defence cache counts and an
 * estimated memory string.
 */
package com.hs.atic.collector.manager.mbean;

public interface DnsDefendFlowMBean {

    /**
     * 获取DNS防御5分钟缓存
     * 
     * @return
     */
    public int getDnsDefendFlow5minNum();

    /**
     * 获取DNS防御1小时缓存
     * 
     * @return
     */
    public int getDnsDefendFlow1hourNum();
    
    
    /**
     * 获取内存占用空间
     * @return
     */
    public String getMemorySpace();
}
