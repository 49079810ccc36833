package com.hs.lego.core.system.syslog.dao;

import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;

/**
 * 功	能	描	述: 操作日志的DAO层定义
 */
public interface IOptLogDao {
    /**
     *功                                能: 写一条操作日志到数据库表中
	 * .
     * @param       oOptLog 要写入的操作日志
     */
    void writeOptLog(OptLogMo oOptLog);
    
    /**
     *功                                能: 获取当前操作日志总量
	 * .
     * @return      当前操作日志总量
     */
    long getCurrentOptLogTotal();
    
    /**
     * 获取第10000条操作日志的操作时间
     * 
     * @return          long    第10000条操作日志的操作时间
     */
    long getTenThousandTime();
}
