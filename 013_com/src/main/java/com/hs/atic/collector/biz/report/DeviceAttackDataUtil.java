/*
 * Builds parameterized SQL for a device's dropped-traffic series and for counting attack-log rows
 * that overlap a time window, and maps a time-span type to minute, hour or day drop tables. Each
 * builder pairs an appended `?` with a put into the caller's map under a 1-based index that rises
 * in placeholder order. getAttackCountSql derives its window end from getCountDuration.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.DataStatCondition;

import java.util.Map;

public class DeviceAttackDataUtil {
    /**
     * 获取设备丢包数据流量sql
     * 
     * @param dataStatCondition
     * @param flowDropTable
     * @return
     */

    public String getAttackDropDataSql(DataStatCondition dataStatCondition, Map<Integer, Object> condition,
            String flowDropTable, String flowDropMaxTable) {
        StringBuffer sql = new StringBuffer();
        // Joins the average table (t1) with the max table (t2) row by row on LOG_TIME.
        sql.append("select t1.LOG_TIME AS LOG_TIME, t1.DEVICE_IP AS DEVICE_IP, t1.TOTAL_KBPS as EVERAGE_KBPS, MAX(t2.TOTAL_KBPS) as MAX_KBPS "
                + "from " + flowDropTable + " t1, " + flowDropMaxTable + " t2 where t1.LOG_TIME = t2.LOG_TIME ");
        boolean columnExist = DBStat.checkColumnExist("", flowDropTable);
        // This one check controls both the DIRECTION join condition here and the DIRECTION filter
        // further down.
        if (columnExist) {
            sql.append(" and t1.DIRECTION = t2.DIRECTION ");
        }

        // 参数顺序
        int index = 1;
        sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP and t1.DEVICE_TYPE = t2.DEVICE_TYPE ");
        sql.append(" and t1.DEVICE_IP = ? ");
        condition.put(index++, dataStatCondition.getDeviceIp());
        sql.append("   and t1.LOG_TIME >= ? ");
        condition.put(index++, dataStatCondition.getStartTime());
        sql.append("  and t1.LOG_TIME <= ?  ");
        condition.put(index++, dataStatCondition.getEndTime());
        sql.append(" and t1.DEVICE_TYPE = ? ");
        condition.put(index++, dataStatCondition.getDevSerType());
        // Any positive direction filters on DIRECTION; the given value itself is bound.
        if (dataStatCondition.getDirection() > 0 && columnExist) {
            sql.append(" and t1.DIRECTION = ? ");
            condition.put(index++, dataStatCondition.getDirection());
        }
        // Grouping per device and time lets MAX pick the largest t2 value among the rows joined to
        // each t1 time point.
        sql.append(" GROUP BY DEVICE_IP,LOG_TIME order by LOG_TIME asc ");

        return sql.toString();
    }

    /**
     * 获取表名
     * 
     * @param timeSpanType
     * @return
     */
    public String[] getTableName(Integer timeSpanType) {
        String[] tableName = new String[2];
        // Switching on the Integer unboxes it, so null throws NullPointerException. Any value
        // other than 0 or 1, including 2 or a negative, selects the day tables.
        switch (timeSpanType) {
        case 0:
            // 分钟级
            tableName[0] = "atic_dev_flow_sum_drop";
            tableName[1] = "atic_dev_flow_sum_drop_max";
            break;
        case 1:
            // 小时级
            tableName[0] = "atic_dev_flow_sum_drop_h";
            tableName[1] = "atic_dev_flow_sum_drop_max_h";
            break;
        default:
            // 天级
            tableName[0] = "atic_dev_flow_sum_drop_d";
            tableName[1] = "atic_dev_flow_sum_drop_max_d";
            break;
        }
        return tableName;
    }

    /**
     * 获取攻击次数
     * 
     * @param dataStatCondition
     * @return
     */
    public String getAttackCountSql(long logTime, DataStatCondition dataStatCondition, Map<Integer, Object> condition) {
        // The window end comes back as a String and is bound as text, while the window start
        // `logTime` is bound as a long.
        String endTime = getCountDuration(logTime, dataStatCondition.getTimeSpanType());
        // 参数顺序
        int index = 1;
        StringBuffer sql = new StringBuffer();
        String tableName = "ATIC_IP_ATTACK_LOG";
        sql.append("select count(0) count from " + tableName);
        sql.append(" where DEVICE_IP = ? ");
        condition.put(index++, dataStatCondition.getDeviceIp());
        // Overlap test: an attack counts if it ends at or after the window start and its alert
        // starts before the window end. Example: type 1, logTime 3600 gives END_TIME >= 3600 and
        // START_TIME_ALERT < "7200".
        sql.append("   and END_TIME >= ? ");
        condition.put(index++, logTime);
        sql.append("  and START_TIME_ALERT < ? ");
        condition.put(index++, endTime);
        sql.append(" and DEVICE_TYPE = ? ");
        condition.put(index++, dataStatCondition.getDevSerType());
        if (dataStatCondition.getDirection() > 0) {
            sql.append(" and DIRECTION = ? ");
            condition.put(index++, dataStatCondition.getDirection());
        }
        // Only the session subquery narrows zones here; there is no single zone id filter, and a
        // null zone id list throws once a session is set.
        if (null != dataStatCondition.getSessionId()) {
            if (!dataStatCondition.getZoneIdList().isEmpty()) {
                sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
                condition.put(index++, dataStatCondition.getSessionId());
            }
        }

        return sql.toString();
    }

    /**
     * Window length per type: 0 adds 300, 1 adds 3600, 2 adds 86400. Example: logTime 1000 with
     * type 0 returns "1300". A null type throws on unboxing.
     */
    private String getCountDuration(long logTime, Integer timeSpanType) {
        Long endTime;
        switch (timeSpanType) {
        case 0:
            // 分钟级
        	 endTime = logTime + 300;
             break;
        case 1:
            // 小时级
            endTime = logTime + 3600;
            break;
        case 2:
            // 天级
            endTime = logTime + 86400;
            break;
        default:
            // Any other type, including negative values, adds 299.
            endTime = logTime + 299;
            break;
        }
        return String.valueOf(endTime);
    }
}
