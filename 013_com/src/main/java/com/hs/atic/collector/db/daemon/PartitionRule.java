/*
 * Holds one partition rule and, in doPartitionOperate, applies it to each of its tables. It first
 * computes two epoch-second bounds: the time up to which partitions must exist, and the cutoff
 * before which they expire. Then, for each lowercased table, it optionally drops partitions that
 * do not fit the rule, adds missing range partitions up to the first bound, drops expired ones,
 * drops an empty daily or weekly partition from the last period, and handles old flow tables. Both
 * bounds are fields that the per-table steps read, so they must be computed before the loop. All
 * time work uses the default Calendar, so results follow the JVM time zone and locale.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 分区规则实体类
 * 
 */
public class PartitionRule
{

    public static final Logger LOGGER = LogManager.getInstance().getPartitionLog();

    private int ruleId;

    private List<String> tableNames = new ArrayList<String>();

    /**
     * Number of partitionUnit steps each partition spans; with unit D, only 1 (daily) and 7
     * (weekly) get the extra drop in dropPrePartition.
     */
    private int partitionTime;

    /**
     * Retention length counted in partitionHoldUnit; zero leaves the expiry cutoff uncomputed.
     */
    private int partitionHoldTime;

    /**
     * D, M or H; any other value leaves shouldPartitionDate unchanged and makes getPartitionModule
     * log an error.
     */
    private String partitionUnit;

    /**
     * D means days; calShouldDropPartitionDescription treats every other value as months.
     */
    private String partitionHoldUnit;

    /**
     * Column expression placed inside PARTITION BY RANGE ( ), used only when a table reports a
     * maximum partition time of 0.
     */
    private String partitionExpression;

    /**
     * Epoch seconds; partitions are created until their upper bounds reach this point.
     */
    private long shouldPartitionDate;

    /**
     * Epoch seconds despite the name; the expiry cutoff handed to PartitionUtil.dropPartition.
     */
    private long shouldDropPartitionDescription;

    /**
     * When 1, partitions that do not fit the rule are dropped before new ones are created; the
     * mark is refreshed through PartitionUtil at the end of every run regardless of its value.
     */
    private int refreshMark;

    /**
     * @return the tableNames
     */
    public List<String> getTableNames()
    {
        return tableNames;
    }

    /**
     * @param tableNames the tableNames to set
     */
    public void setTableNames(List<String> tableNames)
    {
        this.tableNames = tableNames;
    }

    /**
     * @return the partitionTime
     */
    public int getPartitionTime()
    {
        return partitionTime;
    }

    /**
     * @param partitionTime the partitionTime to set
     */
    public void setPartitionTime(int partitionTime)
    {
        this.partitionTime = partitionTime;
    }

    /**
     * @return the partitionHoldTime
     */
    public int getPartitionHoldTime()
    {
        return partitionHoldTime;
    }

    /**
     * @param partitionHoldTime the partitionHoldTime to set
     */
    public void setPartitionHoldTime(int partitionHoldTime)
    {
        this.partitionHoldTime = partitionHoldTime;
    }

    /**
     * @return the partitionUnit
     */
    public String getPartitionUnit()
    {
        return partitionUnit;
    }

    /**
     * @param partitionUnit the partitionUnit to set
     */
    public void setPartitionUnit(String partitionUnit)
    {
        this.partitionUnit = partitionUnit;
    }

    /**
     * @return the partitionHoldUnit
     */
    public String getPartitionHoldUnit()
    {
        return partitionHoldUnit;
    }

    /**
     * @param partitionHoldUnit the partitionHoldUnit to set
     */
    public void setPartitionHoldUnit(String partitionHoldUnit)
    {
        this.partitionHoldUnit = partitionHoldUnit;
    }

    /**
     * @return the partitionExpression
     */
    public String getPartitionExpression()
    {
        return partitionExpression;
    }

    /**
     * @param partitionExpression the partitionExpression to set
     */
    public void setPartitionExpression(String partitionExpression)
    {
        this.partitionExpression = partitionExpression;
    }

    /**
     * @return the shouldPartitionDate
     */
    public long getShouldPartitionDate()
    {
        return shouldPartitionDate;
    }

    /**
     * @param shouldPartitionDate the shouldPartitionDate to set
     */
    public void setShouldPartitionDate(long shouldPartitionDate)
    {
        this.shouldPartitionDate = shouldPartitionDate;
    }

    /**
     * @return the shouldDropPartitionDescription
     */
    public long getShouldDropPartitionDescription()
    {
        return shouldDropPartitionDescription;
    }

    /**
     * @param shouldDropPartitionDescription the shouldDropPartitionDescription to set
     */
    public void setShouldDropPartitionDescription(long shouldDropPartitionDescription)
    {
        this.shouldDropPartitionDescription = shouldDropPartitionDescription;
    }

    /**
     * @return the refreshMark
     */
    public int getRefreshMark()
    {
        return refreshMark;
    }

    /**
     * @param refreshMark the refreshMark to set
     */
    public void setRefreshMark(int refreshMark)
    {
        this.refreshMark = refreshMark;
    }

    /**
     * @return the ruleId
     */
    public int getRuleId()
    {
        return ruleId;
    }

    /**
     * @param ruleId the ruleId to set
     */
    public void setRuleId(int ruleId)
    {
        this.ruleId = ruleId;
    }

    // 计算删除过期分区的的基准时间,单位:秒
    private void calShouldDropPartitionDescription()
    {

        Calendar calendar = Calendar.getInstance();

        // With zero hold time the cutoff is not recomputed, so it keeps the value from the
        // previous run, or 0 on a fresh instance, and the log line below still prints it.
        if (partitionHoldTime == 0)
        {
            LOGGER.error("partitionHoldTime is 0");
        }
        else if ("D".equals(partitionHoldUnit))
        {
            // Calendar is lenient, so a day number below 1 rolls back into earlier months while
            // the current time of day is kept; for example, a hold of 30 days from day 10 of a
            // month lands in the month before at the same clock time.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - partitionHoldTime);
            shouldDropPartitionDescription = calendar.getTimeInMillis() / 1000;
        }
        else
        {
            // The same lenient rollback applies to months: a hold of 14 from month index 1 gives
            // index -13, which normalises to month index 11 two years earlier.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - partitionHoldTime);
            shouldDropPartitionDescription = calendar.getTimeInMillis() / 1000;
        }

        LOGGER.info("partition rule  " + ruleId + " shouldDropPartitionDescription is "
                + shouldDropPartitionDescription);
    }

    /**
     * 计算应该创建分区的时间
     */
    private void calShouldPartitionTime()
    {
        // 计算分区应创建到的截止时间(天/周分区为周日,月分区为年初,小时分区为零点)
        Calendar calendar = Calendar.getInstance();

        // 当前年
        int currentYear = calendar.get(Calendar.YEAR);

        // 当前周
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);

        // 当前天
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);

        // Once past the weekly or hourly cut-over, creation reaches one period further ahead.
        boolean isPassCreateTime = PartitionUtil.isPassCreateTime(partitionUnit);

        if ("D".equals(partitionUnit))
        {

            // 周创建第1分区需特殊对待
            int shouldCreateWeek = isPassCreateTime ? currentWeek + 2 : currentWeek + 1;
            // For example, on the Friday of week 10 the target is week 12, and partitions run to
            // its Sunday 00:00 as the default locale numbers weeks; before Thursday 03:00 it would
            // be week 11.
            calendar.set(Calendar.WEEK_OF_YEAR, shouldCreateWeek);

            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // Milliseconds were not cleared, but the division by 1000 drops them.
            shouldPartitionDate = calendar.getTimeInMillis() / 1000;
        }

        else if ("M".equals(partitionUnit))
        {

            // 月创建第1分区需特殊对待
            int shouldCreateYear = isPassCreateTime ? currentYear + 2 : currentYear + 1;
            // Only in December, past the Thursday cut-over, does the bound move to the year after
            // next; this single call also zeroes hour, minute and second.
            calendar.set(shouldCreateYear, Calendar.JANUARY, 1, 0, 0, 0);

            shouldPartitionDate = calendar.getTimeInMillis() / 1000;
        }

        // 小时创建第1分区需特殊对待
        else if ("H".equals(partitionUnit))
        {

            // For example, at 10:00 on day 100 the bound is day 102 at 00:00, so partitions cover
            // all of tomorrow; before 03:00 it is day 101.
            int shouldCreateDay = isPassCreateTime ? currentDay + 2 : currentDay + 1;
            calendar.set(Calendar.DAY_OF_YEAR, shouldCreateDay);

            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            shouldPartitionDate = calendar.getTimeInMillis() / 1000;
        }

        LOGGER.info("partition rule  " + ruleId + " shouldPartitionDate is " + shouldPartitionDate);
    }

    /**
     * 创建缺少的分区
     * 
     * @param tableName
     */
    private void createPartiton(String tableName)
    {

        // 获取已存在的最大分区时间
        long currentMaxPartitionTime = PartitionUtil.getMaxPartitonTime(tableName);

        LOGGER.info("tableName  " + tableName + " currentMaxPartitionTime is " + currentMaxPartitionTime);

        // Nothing is done when existing partitions already reach the target. A maximum of 0 is
        // passed on as a first creation, so the table is range-partitioned with
        // partitionExpression instead of having partitions added.
        if (currentMaxPartitionTime < shouldPartitionDate)
        {

            // The plan continues from the existing maximum when that lies in the future, otherwise
            // from the current period, and its last bound is capped at shouldPartitionDate.
            Map<String, Long> modules = PartitionUtil.getPartitionModule(currentMaxPartitionTime, shouldPartitionDate,
                    partitionTime, partitionUnit);

            // 是否首次创建分区
            PartitionUtil.createPartition(modules, tableName, partitionExpression, currentMaxPartitionTime == 0);
        }

    }

    /**
     * 删除过期
     * 
     * @param tableName
     * @param optimizeTableSwitch
     */
    private void dropPartition(String tableName,boolean optimizeTableSwitch)
    {
        PartitionUtil.dropPartition(tableName, shouldDropPartitionDescription,optimizeTableSwitch);
    }

    /**
     * 删除不符合新规则的分区
     * 
     * @param tableName
     * @param optimizeTableSwitch
     */
    private void dropPartitionAccord2NewRule(String tableName,boolean optimizeTableSwitch)
    {
        PartitionUtil.dropPartitionAccord2NewRule(tableName,optimizeTableSwitch);
    }

    /**
     * 检测、删除旧表
     * 
     * @param tableName
     * @param optimizeTableSwitch
     */
    private void checkAndDropOldTable(String tableName,boolean optimizeTableSwitch)
    {
        // Only for tables that CheckDbTableUtil reports as old flow tables, the expiry drop and
        // the previous-period drop run a second time in this pass.
        if (CheckDbTableUtil.checkOldFlowTable(tableName))
        {
            dropPartition(tableName,optimizeTableSwitch);
            dropPrePartition(tableName);
        }
    }

    /**
     * 创建和删除分区
     * 
     * @param optimizeTableSwitch
     */
    public void doPartitionOperate(boolean optimizeTableSwitch)
    {

        // 计算理论应创建分区的时间
        calShouldPartitionTime();

        // 计算理论应删除分区的时间
        calShouldDropPartitionDescription();

        LOGGER.info("partition create and drop start, ruleID=" + ruleId + ", refreshMark is " + refreshMark);

        // Every table is processed with the same two bounds. An exception from any step leaves the
        // loop and skips the mark refresh; PartitionThread then retries the whole rule list on its
        // next pass.
        for (String table : tableNames)
        {
            // Lowercased with a fixed locale so table names do not change under locale-specific
            // case rules.
            String tableName = table.toLowerCase(Locale.ENGLISH);
            if (1 == refreshMark)
            // 先删除不按分区规则建立的分区.
            {
                dropPartitionAccord2NewRule(tableName,optimizeTableSwitch);
            }

            // 创建分区
            createPartiton(tableName);

            // 删除过期
            dropPartition(tableName,optimizeTableSwitch);

            // 删除当次过期分区或昨天小时分区
            dropPrePartition(tableName);
            
            checkAndDropOldTable(tableName,optimizeTableSwitch);
        }
        
        // 更新刷新标记
        PartitionUtil.refreshPartitionRuleMark(ruleId);

        LOGGER.info("partition create and drop end, ruleID=" + ruleId);
    }

    /**
     * 删除当次或昨天分区
     */
    private void dropPrePartition(String table)
    {
        // 只有天/周分区,月/小时分区不需要特殊删除
        if ("D".equals(partitionUnit))
        {

            // Any partitionTime other than 1 or 7 leaves this false, so nothing is dropped; the
            // drop also needs the current hour to be exactly 3.
            boolean isPassDropTime = false;
            long startTime = 0;
            long endTime = 0;
            Calendar calendar = Calendar.getInstance();

            // 天清理
            if (1 == partitionTime)
            {
                if (calendar.get(Calendar.HOUR_OF_DAY) == 3)
                {
                    isPassDropTime = true;
                    // Yesterday from 00:00:00; 86399 s is one day less one second, so the
                    // range ends at 23:59:59.
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);

                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);

                    // In seconds, as LOG_TIME and the partition bounds are.
                    startTime = calendar.getTimeInMillis() / 1000;
                    endTime = startTime + 86399L;
                }
            }

            else if (7 == partitionTime)
            {
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                        && calendar.get(Calendar.HOUR_OF_DAY) == 3)
                {
                    isPassDropTime = true;
                    // Weekly rules look at the previous week starting 01:00 on the same weekday,
                    // spanning 604799 s, a week less one second.
                    calendar.set(Calendar.WEEK_OF_YEAR, calendar.get(Calendar.WEEK_OF_YEAR) - 1);

                    calendar.set(Calendar.HOUR_OF_DAY, 1);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);

                    startTime = calendar.getTimeInMillis() / 1000;
                    endTime = startTime + 604799L;
                }
            }

            // 查询起止时间之间是否有数据,无数据时才删除该分区
            if (isPassDropTime && !PartitionUtil.isPartitionHasData(table, startTime, endTime))
            {
                // The name comes from the calendar after it was moved back, in the same unpadded
                // D<year>_<month>_<day> form that getPartitionModule uses. For a daily rule it
                // names yesterday's partition; for a weekly rule it names the partition for the
                // same weekday a week earlier.
                String partitionName = "D" + calendar.get(Calendar.YEAR) + "_"
                        + (calendar.get(Calendar.MONTH) + 1) + "_" + calendar.get(Calendar.DATE);

                PartitionUtil.dropPartition(table, partitionName);
            }
        }
    }

}
