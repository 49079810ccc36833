package com.hs.atic.sdk.bis.service;

/**
 * 描述： datetable配置读取 <br/>
 */
public interface IDateTableFileService {
    
    /**
     * datetable配置文件路径
     */
    public static final String CONFIG_FILE = "/datetable.properties";
    
    /**
     * 是否开启KIO<br/>
     * @return boolean
     */
    public boolean isOpenKIO();
    
    /**
     * 获取回环转发的时延<br/>
     * @return int
     */
    public int getLoopBack300DelayTime();
    
    /**
     * 获取单IPv4下发的最大掩码<br/>
     * @return int
     */
    public int getDivertIpMask();
    
    /**
     * 获取单IPv6下发的最大掩码<br/>
     * @return int
     */
    public int getDivertIpv6Mask();
    
    /**
     * 联动引流下发的最大掩码<br/>
     * @return int
     */
    public int getLinkageDivertIpMask();
    
    /**
     * 是否根据检测取消引流<br/>
     * @return boolean
     */
    public boolean isCancelDivertByDetect();
    
    /**
     * 是否开启回环转发<br/>
     * @return boolean
     */
    public boolean isOpenLoopBack300();
    
    /**
     * 云清洗时是否联动<br/>
     * @return boolean
     */
    public boolean isLinkageWhenCloudClean();
    
    /**
     * 重新引流的间隔时间<br/>
     * @return int
     */
    public int getRetryDivertSleepTime();
}
