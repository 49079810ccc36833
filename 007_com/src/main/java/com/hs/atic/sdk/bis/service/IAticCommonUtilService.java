package com.hs.atic.sdk.bis.service;

/**
 * 描述： 公共工具类<br/>
 */
public interface IAticCommonUtilService {

    /**
     * 根据采集器IP检测采集器在线状态<br/>
     * 
     * @param collectorIp
     * @return boolean
     */
    boolean checkCollectorStatus(String collectorIp);

    /**
     * 根据采集器ID检测采集器在线状态<br/>
     * 
     * @param collectorId
     * @return boolean
     */
    boolean checkCollectorStatusByCollectorId(Long collectorId);

    /**
     * 读取检测中心的服务IP地址
     * 
     * @return String
     */
    String getServerIp();

    /**
     * 读取小表间隔
     * 
     * @return int
     */
    int getHourTableInterval();

    /**
     * 读取大表间隔
     * 
     * @return int
     */
    int getDayTableInterval();
}
