package com.huawei.atic.sdk.bis.service;

/**
 * Collector status can be checked either by OMC name or by collector id. The interval methods
 * return day counts.
 */
public interface IAticCommonUtilService {
    /**
     * 检测DCC状态
     * 
     * @param omcName
     *            omc名称
     * @return true or false
     */
    public boolean checkCollectorStatus(String omcName);

    /**
     * 
     * 检测DCC状态
     * 
     * @param omcId
     *            omcId
     * @return true or false
     */
    public boolean checkCollectorStatusByCollectorId(Long omcId);

    /**
     * 取出各小时表存放的间隔天数
     * 
     * @return 间隔的天数
     */
    public int getHourTableInterval();

    /**
     * getDayTableInterval
     * 
     * @return int
     */
    public int getDayTableInterval();

    /**
     * 返回serverIP getServerIp
     * 
     * @return String
     */
    public String getServerIp();
}
