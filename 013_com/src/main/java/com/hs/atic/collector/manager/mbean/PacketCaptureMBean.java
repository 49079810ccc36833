package com.hs.atic.collector.manager.mbean;

/**
 * 抓包的文件数量与内存信息
 */
public interface PacketCaptureMBean {
    
    /**
     * zone区域抓包任务数量
     */
    public int getZoneCaptureTaskNum();
    
    /**
     * 全局抓包任务数量
     */
    public int getGlobalCaptureTaskNum();
    
    /**
     * 全局抓包未完成的文件个数
     */
    public int getUnFinishedGlobalCaptureFileNum();
    
    /**
     * 未处理完的抓包文件
     */
    public int getUnFinishedzoneCaptureFileNum();
    
    /**
     * 文件索引数量
     */
    public int getZoneCaptureFileIndexNum();

    /**
     * 抓包文件所需内存大小 包含 zoneCapture ，globalCapture 与文件索引
     */
    public String getMemorySpace();    
}
