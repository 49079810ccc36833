/*
 * Runs an endless loop that wakes every minute and, once during the 1 o'clock hour each day,
 * writes anomaly counts for the previous day into a day table and into 24 hourly windows of an
 * hour table. run polls isTime and the sumFlag field: isTime clears the flag in any other hour,
 * and sum sets it after both passes, so each day's 1 o'clock hour triggers exactly one pass unless
 * no statement can be opened. sum opens one pooled connection and statement shared by daySum and
 * hourSum. Each of these hands a window in epoch seconds to excuteSql, which runs two INSERT ...
 * SELECT statements over atic_ip_attack_exact_log, and then records the day start in system
 * config.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.monitor.DBSysConf;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;

import org.apache.log4j.Logger;

/**
 * 
 * 异常统计线程类
 *
 *
 */
public class CountAnomalyTimeThread implements Runnable
{
    /**
     * 日志
     */
    private static final Logger LOGGER = LogManager.getInstance().getDaySummLog();
    
    /**
     * 休眠时间设置为1分钟
     */
    private static final int SLEEP_FOR_A_WHILE = 1 * 60 * 1000;
    
    /**
     * 一天的长度
     */
    private static final int DAY_LONG = 24 * 3600;
    
    /**
     * 一小时的长度
     */
    private static final int HOUR_LONG = 1 * 3600;
    
    /**
     * 流量异常次数小时表名
     */
    private static final String HOUR_TABLE = "atic_ip_anomaly_times_h";
    
    /**
     * 流量异常次数天表名
     */
    private static final String DAY_TABLE = "atic_ip_anomaly_times_d";
    
    /**
     * 单例类的实例
     */
    private static CountAnomalyTimeThread instance = new CountAnomalyTimeThread();
    
    /**
     * 系统配置数据访问对象
     */
    private DBSysConf sysConfigDao = new DBSysConf();
    
    /**
     * 判断当前线程是否完成统计
     */
    private boolean sumFlag = false;
    
    public static CountAnomalyTimeThread getInstane()
    {
        return instance;
    }
    
    @Override
    public void run()
    {
        while (true)
        {
            // The flag limits the pass to one run per 1 o'clock hour: after a pass it stays true
            // until isTime sees another hour and clears it. If no connection is returned or
            // createStatement fails, the flag stays false and the pass is retried at the next
            // minute's check.
            if (isTime() && !sumFlag)
            {
                sum();
            }
            try
            {
                // With a one-minute sleep the 1 o'clock hour is checked about 60 times, so the
                // flag, not the timing, is what prevents repeated inserts.
                Thread.sleep(SLEEP_FOR_A_WHILE);
            }
            catch (Exception e)
            {
                // An interrupt is only logged; the loop keeps running.
                LOGGER.error("CountAnomalyTimeThread run error!" + e.getMessage());
            }
        }
        
    }
    
    /**
     * 统计方法
     */
    private void sum()
    {
        //将当前时间的小时部分丢弃
        long nowDay = TimeTransformer.transferWithoutHour((System.currentTimeMillis() / 1000));
        
        // One connection and one statement serve both passes and are closed in the finally block
        // whatever happens.
        Connection conn = DBConnPool.getConnection();
        Statement stmt = null;
        if (conn != null)
        {
            try
            {
                stmt = conn.createStatement();
                //按天统计方法
                daySum(nowDay, stmt);
                //按小时统计方法
                hourSum(nowDay, stmt);
                // Reached even when individual inserts failed, because daySum and hourSum catch
                // and log their own SQLExceptions; only a failure of createStatement skips it.
                sumFlag = true;
            }
            catch (SQLException e)
            {
                LOGGER.error("sum method run error");
            }
            finally
            {
                try
                {
                    if (stmt != null)
                    {
                        stmt.close();
                    }
                }
                catch (SQLException e)
                {
                    LOGGER.error("When close statement,some errors happened");
                }
                try
                {
                    conn.close();
                }
                catch (SQLException e)
                {
                    LOGGER.error("When close DB connection,some errors happened");
                }
            }
        }
    }
    
    /**
     * 判断当前时间是否是1点钟
     */
    private boolean isTime()
    {
        //获取当前的小时
        int nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        
        // The hour comes from Calendar in the JVM's default time zone.
        if (nowHour == 1)
        {
            return true;
        }
        else
        {
            // Clearing here is what re-arms the next day's run; it happens on every check outside
            // the 1 o'clock hour.
            sumFlag = false;
            return false;
        }
    }
    
    /**
     * 按小时统计方法
     */
    private void hourSum(long nowDay, Statement stmt)
    {
        for (int i = 0; i < 24; i++)
        {
            try
            {
                // Hour i covers the i-th hour of the previous day: with DAY_LONG 86400 and
                // HOUR_LONG 3600, i=0 gives start nowDay-86400 and i=23 gives nowDay-3600, whose
                // end is nowDay, so the 24 windows tile the same day daySum covers.
                long start = nowDay - Long.valueOf(DAY_LONG) + i * Long.valueOf(HOUR_LONG);
                
                long end = start + HOUR_LONG;
                excuteSql(HOUR_TABLE, start, end, stmt);
            }
            catch (SQLException e)
            {
                // A failed hour is logged and the remaining hours still run.
                LOGGER.error("hourSum error ");
            }
        }
        // Written even if some hourly inserts failed.
        sysConfigDao.update("hour_count_time", "" + nowDay);
    }
    
    /**
     * 按天统计方法
     */
    private void daySum(long nowDay, Statement stmt)
    {
        try
        {
            // The previous whole day, from nowDay-86400 up to nowDay.
            long start = nowDay - DAY_LONG;
            long end = nowDay;
            excuteSql(DAY_TABLE, start, end, stmt);
            // Skipped when the day insert throws SQLException, unlike the hour marker.
            sysConfigDao.update("day_count_time", "" + nowDay);
        }
        catch (SQLException e)
        {
            LOGGER.error("daySum error ");
        }
    }
    
    /**
     * 执行天和小时的插入表操作
     * 告警开始时间只回溯到统计起点之前20天（1728000秒）
     * 
     * @param inserTable
     * @param start
     * @param end
     * @param stmt
     * @throws SQLException
     */
    private void excuteSql(String inserTable, long start, long end, Statement stmt)
        throws SQLException
    {
        
        try
        {
            // Counts rows with DEVICE_TYPE 1 whose alert overlaps the window (alert starts before
            // end and ends at or after start) and began no more than 1728000 seconds before start.
            // Each group is written with LOG_TIME = start and its row count as ALERT_TIMES.
            String detectSql = "INSERT INTO " + inserTable
                + " (LOG_TIME,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,ZONE_IP,ATTACK_TYPE,ALERT_TIMES)"
                + " (SELECT " + start + ",DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,"
                + "ZONE_IP,ATTACK_TYPE,COUNT(1) FROM atic_ip_attack_exact_log WHERE"
                + " DEVICE_TYPE = 1 AND START_TIME_ALERT < " + end + " AND END_TIME >= " + start
                + " AND START_TIME_ALERT > " + (start - 1728000L)
                + " GROUP BY DEVICE_IP,DIRECTION,ZONE_ID,ZONE_IP,ATTACK_TYPE)";
            
            // For DEVICE_TYPE 0, subquery A counts overlapping alerts per group as above, and B
            // counts those that also have a positive attack start before end. The LEFT JOIN keeps
            // every A group, so ATTACK_TIMES is NULL where B has no matching group.
            String cleanSql = "INSERT INTO " + inserTable
                + " (LOG_TIME,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,ZONE_IP,ATTACK_TYPE,ALERT_TIMES,ATTACK_TIMES)"
                + " (SELECT A.t,A.DEVICE_IP,A.DIRECTION,A.DEVICE_TYPE,A.ZONE_ID,A.ZONE_IP,A.ATTACK_TYPE,A.alert,B.attack FROM "
                + " (SELECT " + start
                + " t,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,ZONE_IP,ATTACK_TYPE,COUNT(1) alert FROM atic_ip_attack_exact_log "
                + " WHERE DEVICE_TYPE = 0 AND START_TIME_ALERT <" + end + " AND END_TIME>= " + start
                + " AND START_TIME_ALERT > " + (start - 1728000L)
                + " GROUP BY DEVICE_IP, DIRECTION, ZONE_ID, ZONE_IP, ATTACK_TYPE) AS A "
                + " LEFT JOIN  (SELECT " + start
                + " t,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,ZONE_IP,ATTACK_TYPE,COUNT(1) attack "
                + " FROM atic_ip_attack_exact_log WHERE DEVICE_TYPE = 0 AND START_TIME_ATTACK >0 AND "
                + "START_TIME_ATTACK <" + end + " AND END_TIME >= " + start
                + " AND START_TIME_ALERT > " + (start - 1728000L)
                + " AND START_TIME_ALERT < " + end
                + " GROUP BY DEVICE_IP, DIRECTION, ZONE_ID, ZONE_IP, ATTACK_TYPE) AS B ON "
                + " A.t = B.t AND A.DEVICE_IP = B.DEVICE_IP AND A.DIRECTION = B.DIRECTION AND "
                + "A.DEVICE_TYPE = B.DEVICE_TYPE AND A.ZONE_ID = B.ZONE_ID AND A.ZONE_IP = "
                + "B.ZONE_IP AND A.ATTACK_TYPE = B.ATTACK_TYPE) ";
            // Run in this order on the shared statement; an SQLException from detectSql
            // propagates, and cleanSql is then not run for that window.
            stmt.execute(detectSql);
            stmt.execute(cleanSql);
        }
        catch (RuntimeException e)
        {
            // Only runtime exceptions are swallowed here; an SQLException goes to the caller's
            // handler.
            LOGGER.error("excuteSql error");
        }
        
    }
}
