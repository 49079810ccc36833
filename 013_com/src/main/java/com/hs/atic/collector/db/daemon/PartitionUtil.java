/*
 * Static helpers that the partition rules call to decide cut-over times, plan and run partition
 * DDL, and query table data. getPartitionModule turns a time span into partition names mapped to
 * upper bounds in epoch seconds. createPartition sorts those by bound and emits one ALTER TABLE
 * that either range-partitions the table for the first time or adds partitions. Drops run one
 * ALTER TABLE per partition and optionally optimise the table afterwards. Rule and partition
 * metadata reads and statement execution go through PartitionRepository, while
 * setPartitionParameter and isPartitionHasData use pooled JDBC connections directly.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.LogUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 分区工具类
 * 
 */
public final class PartitionUtil
{

    public static final Logger LOGGER = LogManager.getInstance().getPartitionLog();

    private PartitionUtil()
    {
    }

    /**
     * 获取全部分区规则
     * 
     * @return
     */
    public static List<PartitionRule> getAllPartitionRules()
    {
        return PartitionRepository.getAllPartitionRules();
    }

    /**
     * 判断当前时间是否超过创建时间线：月分区仅在12月判断，月、天/周分区以周四03:00为界，小时分区以03:00为界
     * 
     * @return true:超过 false:不超过。
     */
    public static boolean isPassCreateTime(String mark)
    {

        Calendar calendar = Calendar.getInstance();

        // 月
        if ("M".equals(mark) && (calendar.get(Calendar.MONTH) + 1 < 12))
        {
            return false;
        }

        // 月、或天/周（两者一致）
        if ("M".equals(mark) || "D".equals(mark))
        {
            // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Friday and Saturday pass and Sunday
            // to Wednesday do not; Thursday passes from 03:00.
            if (calendar.get(Calendar.DAY_OF_WEEK) > Calendar.THURSDAY)
            {
                return true;
            }
            if (calendar.get(Calendar.DAY_OF_WEEK) < Calendar.THURSDAY)
            {
                return false;
            }

            // 周四
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 3)
            {
                return true;
            }
        }

        // 小时
        if ("H".equals(mark) && calendar.get(Calendar.HOUR_OF_DAY) >= 3)
        {
            // Hour rules pass from 03:00 on any day.
            return true;
        }

        // Reached for M or D on Thursday before 03:00, for H before 03:00, and for any other mark.
        return false;
    }

    /**
     * 获取指定表分区的最大时间，若分区不存在，则返回 0
     * 
     * @param table 表名
     * @return
     */
    public static long getMaxPartitonTime(String table)
    {
        return PartitionRepository.getMaxPartitonTime(table);
    }

    /**
     * 根据时间区间和时间单位，得到包含分区名称和分区时间结束边界的map
     * 
     * @param startTime
     * @param endTime
     * @param partitonTime
     * @param partitionUnit
     * @return Map<String,Long>
     */
    public static Map<String, Long> getPartitionModule(long startTime, long endTime, int partitonTime,
            String partitionUnit)
    {

        // Start defaults to now; when the existing maximum lies in the future, the plan continues
        // from that bound instead, so new ranges adjoin the last one.
        Calendar start = Calendar.getInstance();
        // 无分区或最大分区时间已过时，从当前时间开始
        if (startTime == 0 || startTime < System.currentTimeMillis() / 1000)
        {
            // 非小时分区，时间置为0时
            if (!"H".equals(partitionUnit))
            {
                // For D and M the start moves to 00:00 today, while H keeps the current hour;
                // milliseconds stay, but every value is divided by 1000.
                start.set(Calendar.HOUR_OF_DAY, 0);
            }
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
        }
        else
        {
            start.setTimeInMillis(startTime * 1000);
        }

        Map<String, Long> result = new HashMap<String, Long>();

        // A zero span would never advance start, so an empty map is returned and createPartition
        // then issues nothing.
        if (partitonTime == 0)
        {
            LOGGER.error("partition data error. partitionTime is " + partitonTime);
            return result;
        }

        String partitionName = partitionUnit;

        // 生成月分区
        if ("M".equals(partitionUnit))
        {
            // 当前day of month从开始循环
            start.set(Calendar.DAY_OF_MONTH, 1);

            // 月分区:月的结束时间<当前时间：时间单位为秒
            while (start.getTimeInMillis() / 1000 < endTime)
            {
                // 分区名称
                partitionName = partitionUnit + start.get(Calendar.YEAR) + "_" + (start.get(Calendar.MONTH) + 1);

                // Each entry is named after its first month and bounded by the month after its
                // span; for example, with span 3 from the first of month 4, the entry named
                // M<year>_4 ends at the first of month 7.
                start.set(Calendar.MONTH, start.get(Calendar.MONTH) + partitonTime);

                // The bound is capped at endTime, so the plan never reaches past the target. For
                // example, with span 7 and endTime 3 days after start, a single entry is produced,
                // bounded by endTime.
                result.put(partitionName, start.getTimeInMillis() / 1000 > endTime ? endTime : start.getTimeInMillis()
                        / 1000);
            }
        }

        // 生成天/周分区
        else if ("D".equals(partitionUnit))
        {
            // 天/周分区:天/周的结束时间<当前时间：时间单位为秒
            while (start.getTimeInMillis() / 1000 < endTime)
            {
                // 分区名称
                partitionName = partitionUnit + start.get(Calendar.YEAR) + "_" + (start.get(Calendar.MONTH) + 1) + "_"
                        + start.get(Calendar.DAY_OF_MONTH);

                // Lenient day overflow carries into the next month; for example, day 29 plus 7 in
                // a 30-day month becomes day 6 of the next month.
                start.set(Calendar.DAY_OF_MONTH, start.get(Calendar.DAY_OF_MONTH) + partitonTime);

                result.put(partitionName, start.getTimeInMillis() / 1000 > endTime ? endTime : start.getTimeInMillis()
                        / 1000);
            }
        }

        // 生成小时分区
        else if ("H".equals(partitionUnit))
        {

            // 小时分区:小时的结束时间<当前时间：时间单位为秒
            while (start.getTimeInMillis() / 1000 < endTime)
            {
                // 分区名称
                partitionName = partitionUnit + start.get(Calendar.YEAR) + "_" + (start.get(Calendar.MONTH) + 1) + "_"
                        + start.get(Calendar.DAY_OF_MONTH) + "_" + start.get(Calendar.HOUR_OF_DAY);

                // Hour overflow rolls into the next day; for example, hour 22 plus 4 becomes 02:00
                // next day, and names keep the hour unpadded.
                start.set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY) + partitonTime);

                result.put(partitionName, start.getTimeInMillis() / 1000 > endTime ? endTime : start.getTimeInMillis()
                        / 1000);
            }

        }
        else
        {
            LOGGER.error("Error partitionUnit:" + partitionUnit);
        }

        return result;
    }

    /**
     * 将Map转换为Map的列表且以Map的value排序
     * 
     * @param modules
     * @return List<Map.Entry<String, Long>>
     */
    private static List<Map.Entry<String, Long>> mapSortToList(Map<String, Long> modules)
    {

        // The HashMap gives no order, while range partitions must be listed with increasing
        // bounds, so entries are sorted ascending by value; equal values compare as 0.
        List<Map.Entry<String, Long>> infoIds = new ArrayList<Map.Entry<String, Long>>(modules.entrySet());

        // 排序:升序
        Collections.sort(infoIds, new Comparator<Map.Entry<String, Long>>()
        {
            @Override
            public int compare(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2)
            {
                if (o2.getValue() > o1.getValue()) // 升序
                {
                    return -1;
                }
                else if (o2.getValue() < o1.getValue())
                {
                    return 1;
                }
                else
                {
                    return 0;
                }
            }
        });

        return infoIds;
    }

    /**
     * 创建分区
     * 
     * @param modules
     * @param tableName
     * @param expression 分区表达式
     * @param isCreate 是否首次创建分区
     */
    public static void createPartition(Map<String, Long> modules, String tableName, String expression, boolean isCreate)
    {

        // An empty plan issues no statement.
        if (!modules.isEmpty())
        {

            List<Map.Entry<String, Long>> sortList = mapSortToList(modules);

            StringBuffer sqlBuffer = new StringBuffer();
            sqlBuffer.append("ALTER TABLE  `");
            sqlBuffer.append(tableName);

            // isCreate chooses between turning a plain table into a range-partitioned one and
            // appending partitions above the current highest.
            if (isCreate)
            {
                sqlBuffer.append("` PARTITION BY RANGE (");
                sqlBuffer.append(expression);
                sqlBuffer.append(") ( ");
            }
            else
            {
                sqlBuffer.append("` ADD PARTITION ( ");
            }

            // 拼装partition子句
            for (Map.Entry<String, Long> entry : sortList)
            {

                sqlBuffer.append("PARTITION ");
                sqlBuffer.append(entry.getKey());
                sqlBuffer.append(" VALUES LESS THAN(");
                sqlBuffer.append(entry.getValue());
                sqlBuffer.append("),");
            }

            // Replaces the trailing comma with the closing parenthesis; for example, two entries
            // end as "...VALUES LESS THAN(a),PARTITION p2 VALUES LESS THAN(b))".
            sqlBuffer.replace(sqlBuffer.length() - 1, sqlBuffer.length(), ")");

            PartitionRepository.excute(sqlBuffer.toString());

        }

    }

    /**
     * 获得需要删除的过期分区名
     * 
     * @return
     */
    private static List<String> getDropPartitionName(String tableName, long shouldDropPartitionDescription)
    {

        return PartitionRepository.queryDropPartition(tableName, shouldDropPartitionDescription);
    }

    /**
     * 删除指定分区表的过期分区
     * 
     * @param tableName 表名
     * @param shouldDropPartitionDescription 过期的时间
     * @param optimizeTableSwitch 是否需要整理表碎片.
     */
    public static void dropPartition(String tableName, long shouldDropPartitionDescription, boolean optimizeTableSwitch)
    {
        boolean dropFlag = false;
        List<String> partitions = getDropPartitionName(tableName, shouldDropPartitionDescription);

        for (String partitionName : partitions)
        {

            // Each partition is dropped with its own statement; the optimise step runs only when
            // at least one was dropped and the switch is on.
            dropFlag = true;
            // 删除过期表
            dropPartition(tableName, partitionName);
        }
        
        // 删除表碎片
        if (dropFlag && optimizeTableSwitch)
        {
            CheckDbTableUtil.optimizeTable(tableName);
        }
    }

    /**
     * 删除不符合新规则的分区
     * 
     * @param tableName 表名
     * @param optimizeTableSwitch 是否需要整理表碎片.
     */
    public static void dropPartitionAccord2NewRule(String tableName,boolean optimizeTableSwitch)
    {
        boolean dropFlag = false;
        
        // Same drop-then-optimise pattern as the expiry drop, with the statement built inline.
        List<String> partitions = PartitionRepository.queryPartitionAccord2NewRule(tableName);

        for (String partitionName : partitions)
        {

            dropFlag = true;
            StringBuffer sqlBuffer = new StringBuffer();

            // 根据规则生成分区的ALTER语句
            sqlBuffer.append("ALTER TABLE  `");
            sqlBuffer.append(tableName);
            sqlBuffer.append("` DROP PARTITION  ");
            sqlBuffer.append(partitionName);

            PartitionRepository.excute(sqlBuffer.toString());
        }
        
        // 删除表碎片
        if (dropFlag && optimizeTableSwitch)
        {
            CheckDbTableUtil.optimizeTable(tableName);
        }
    }

    /**
     * 更新某规则的刷新标记
     * 
     * @param ruleId
     */
    public static void refreshPartitionRuleMark(int ruleId)
    {
        PartitionRepository.refreshPartitionRuleMark(ruleId);
    }
    
    /**
     * 手动修改分区参数
     * 
     * @param holdOriginal
     * @param holdHour
     * @param holdDay
     * @return boolean
     */
    public static boolean setPartitionParameter(int holdOriginal, int holdHour, int holdDay) 
    {
        LOGGER.info("holdOriginal:" + holdOriginal);
        LOGGER.info("holdHour:" + holdHour);
        LOGGER.info("holdDay:" + holdDay);
        
        // Any zero argument rejects the call before the database is touched.
        if (holdOriginal == 0 || holdHour == 0 || holdDay == 0)
        {
            LOGGER.info("input Partition Parameter  is wrong;");
            return false;
        }
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmtOriginal = null;
        PreparedStatement pstmtHour = null;
        PreparedStatement pstmtDay = null;
        if (null != conn) 
        {
            try 
            {
                // Autocommit is turned off so the three updates are committed or rolled back
                // together.
                conn.setAutoCommit(false);
                String sqlOriginal = "UPDATE ATIC_PARTITION_RULE SET PARTITION_HOLD_TIME = ? ,PARTITION_HOLD_UNIT = 'D' WHERE H0LD_TYPE= 'D'";
                pstmtOriginal = conn.prepareStatement(sqlOriginal);
                pstmtOriginal.setInt(1, holdOriginal);
                pstmtOriginal.execute();
                String sqlHour = "UPDATE ATIC_PARTITION_RULE SET PARTITION_HOLD_TIME = ? ,PARTITION_HOLD_UNIT = 'M' WHERE H0LD_TYPE= 'M'";
                pstmtHour = conn.prepareStatement(sqlHour);
                pstmtHour.setInt(1, holdHour);
                pstmtHour.execute();
                String sqlDay = "UPDATE ATIC_PARTITION_RULE SET PARTITION_HOLD_TIME = ? ,PARTITION_HOLD_UNIT = 'M' WHERE H0LD_TYPE= 'Y'";
                pstmtDay = conn.prepareStatement(sqlDay);
                // This value is multiplied by 12 and stored with unit M; for example, 2 becomes
                // 24.
                pstmtDay.setInt(1, holdDay * 12);
                pstmtDay.execute();
                conn.commit();
                LOGGER.info("update Partition Parameter OK!!");
            } 
            catch (SQLException e) 
            {
                try 
                {
                    conn.rollback();
                } 
                catch (SQLException e1) 
                {
                    LOGGER.error("rollback error");
                }
                LOGGER.error("update partition parameter error");
                // The finally block still frees the statements and connection before this false is
                // returned.
                return false;
            } 
            finally 
            {
                // The connection is passed only with the last statement, so it is released once,
                // after all three statements.
                CommonUtil.free(null, pstmtOriginal);
                CommonUtil.free(null, pstmtHour);
                CommonUtil.free(conn, pstmtDay);
            }
            return true;
        }
        // Without a pooled connection nothing is updated.
        return false;
    }
    
    /**
     * 判断表在指定时间段内是否有数据
     * 
     * @return boolean
     */
    public static boolean isPartitionHasData(String table,long startTime,long endTime)
    {

        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        StringBuffer strBuf = new StringBuffer();
        // Both ends are inclusive, matching the ranges dropPrePartition builds, which stop one
        // second before the next period.
        strBuf.append("SELECT COUNT(*) FROM ").append(table);
        strBuf.append(" WHERE log_time>= ? ");
        strBuf.append(" AND log_time<= ? ");

        try
        {
           conn = DBConnPool.getConnection();
           st = conn.prepareStatement(strBuf.toString());
           st.setLong(1, startTime);
           st.setLong(2, endTime);
           rs = st.executeQuery();
     
           if (rs.next())
           {
               int count = rs.getInt(1);
               // COUNT(*) is never negative, so a zero count means the range holds no rows.
               if (count <= 0)
               {
                   return false;
               }
               else
               {
                   return true;
               }
           }
           else
           {
               // A COUNT query normally returns one row; no row is treated as empty.
               return false;
           }
        }
        catch (SQLException e)
        {
            LOGGER.error("SQLException of sql: " + "startTime is " + startTime +",endTime is "+ endTime);
            // A query error reports data as present, so dropPrePartition keeps the partition.
            return true;
        }
        finally
        {
            freeDbResource(conn, st, rs);
        }


    }
    
    /**
     * 释放数据库对象的方法
     * 
     * @param con Connection
     * @param delete PreparedStatement
     * @param rs ResultSet
     */
    public static void freeDbResource(Connection con, PreparedStatement delete, ResultSet rs)
    {

        // Closes the result set, statement and connection in that order, each in its own try so
        // one failure does not stop the others; null arguments are skipped.
        if (null != rs)
        {
            try
            {
                rs.close();
            }
            catch (SQLException e)
            {
                LOGGER.error("rs.close() error");
            }
        }
        try
        {
            if (null != delete)
            {
                delete.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("st.close() error ");
        }
        try
        {
            if (null != con)
            {
                con.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("conn.close() error");
        }
    }
    
    /**
     * 删除指定表的指定分区
     * 
     * @param tableName
     * @param partitionName
     */
    public static void dropPartition(String tableName, String partitionName)
    {
	    StringBuffer sqlBuffer = new StringBuffer();
	    // 根据规则生成分区的ALTER语句
	    sqlBuffer.append("ALTER TABLE  `");
	    sqlBuffer.append(tableName);
	    sqlBuffer.append("` DROP PARTITION  ");
	    sqlBuffer.append(partitionName);
	    LOGGER.debug("dropPartition  partitionName=" + LogUtil.getCleanedMessage(partitionName));
	    // The debug log passes the name through LogUtil.getCleanedMessage first; the statement
	    // itself runs through PartitionRepository.
	    PartitionRepository.excute(sqlBuffer.toString());
	}
}
