/*
 * Builds the flow-comparison SQL for queries without a business filter and fills a numbered
 * parameter map alongside it. It picks five table names from the list CollectorConstants keeps for
 * the query type, with the indexes depending on timeTypeOne and timeTypeTwo, and passes each name
 * through getTableName with the condition's table postfix. The statement selects from subquery tt
 * over tables t1 and t2, then left-joins subquery ttt over t3 and t4 and subquery tttt over t5 on
 * device IP and log time, so every tt row is kept even without a match. Where-clause values are
 * numbered in the order their fragments are appended.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.FlowCompareCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.rmi.FlowCompareQueryType;

import java.util.List;
import java.util.Map;

public class FlowCompareQueryTypeWithoutBiz extends FlowCompareQueryType{

    private static final long serialVersionUID = 8145168256825022277L;

    /**
     * Returns the SQL text and puts the values of every appended condition into sqlCondition under
     * keys 1, 2, 3 and so on, so the map passed in must accept puts.
     */
    @Override
    public String getFlowCompareSQL(FlowCompareCondition condition,
            Map<Integer, Object> sqlCondition) {
        int index = 1;
        // The list for the query type must hold an entry at each index read below; the last branch
        // reads up to index 14, so it needs at least 15 entries.
        List<String> tableNameList = CollectorConstants.getTypeWithoutBizTableNamsMap().get(condition.getQueryType());
        String t1 = "", t2 = "", t3 = "", t4 = "", t5 = "";
        // 下面t1,t2;t3,t4为中间结果集合或者时间结果集合
        // 满足条件会使用分钟表或者小时表  但是还是把他解释为t1,t2是中间结果结合
        if (timeTypeOne(condition)) {
         // 无业务、过滤子网、过滤端口
            t1 = tableNameList.get(0) ;
            t2 = tableNameList.get(10) ;
            t3 = tableNameList.get(5) ;
            t4 = tableNameList.get(11) ;
            //只过滤设备
            t5 = tableNameList.get(12) ;
        } else if (timeTypeTwo(condition)) {
         // 无业务、不过滤子网、不过滤端口
            t1 = tableNameList.get(1) ;
            t2 = tableNameList.get(2) ;
            t3 = tableNameList.get(6) ;
            t4 = tableNameList.get(7) ;
            //只过滤设备
            t5 = tableNameList.get(13) ;
        } else {
            t1 = tableNameList.get(3) ;
            t2 = tableNameList.get(4) ;
            t3 = tableNameList.get(8) ;
            t4 = tableNameList.get(9) ;
            //只过滤设备
            t5 = tableNameList.get(14) ;
        }
        // The postfix comes from the condition, which the service sets per time segment, so one
        // base name can resolve to different physical tables for different time ranges.
        t1 = this.getTableName(t1, condition.getTablesPostfixList());
        t2 = this.getTableName(t2, condition.getTablesPostfixList());
        t3 = this.getTableName(t3, condition.getTablesPostfixList());
        t4 = this.getTableName(t4, condition.getTablesPostfixList());
        t5 = this.getTableName(t5, condition.getTablesPostfixList());

        StringBuffer sql = new StringBuffer();

        // Protocol and unit codes are mapped to name fragments; with protocol P and unit U the
        // columns read are P_U, and the aliases built from them are P_U1 and P_U2.
        String protocol = CollectorConstants.getProtocolMap().get(condition.getProtocol());
        String unit = CollectorConstants.getUnitMap().get(condition.getUnit());

        sql.append("select tt.LOG_TIME, tt.DEVICE_IP, ");
        sql.append("tt.").append(protocol).append('_').append(unit).append("1, ");// 进
        sql.append("tt.").append(protocol).append('_').append(unit).append("2, ");// 出
        sql.append("ttt.").append(protocol).append('_').append(unit).append("1, ");// 最大进
        sql.append("ttt.").append(protocol).append('_').append(unit).append("2 ");// 最大出

        // The same rebound-map check guards the matching SUM column inside the ttt subquery, so
        // this outer reference always has a column to resolve to.
        if (CollectorConstants.getReboundProtocalMap()
                .containsKey(condition.getProtocol())) {
            sql.append(", ttt.").append(protocol).append("_REBOUND_").append(unit).append(' ');
        }
        //攻击
        sql.append(",tttt.").append(protocol).append('_').append(unit).append("1 ");

        sql.append(" from (select t1.DEVICE_IP, t1.LOG_TIME, ");
        sql.append(" SUM(t1.").append(protocol).append('_').append(unit).append(')');// 总的进
        sql.append(" as ").append(protocol).append('_').append(unit).append("1, ");
        sql.append(" MAX(t2.").append(protocol).append('_').append(unit).append(')');// 总的出
        sql.append(" as ").append(protocol).append('_').append(unit).append("2 ");
        sql.append(" from ").append(t1).append(" t1, ").append(t2).append(" t2 ");
        sql.append(" where t1.LOG_TIME = t2.LOG_TIME and t1.DEVICE_IP = t2.DEVICE_IP  and t1.DEVICE_TYPE = t2.DEVICE_TYPE ");


        // Whether t1 has a DIRECTION column decides the direction join here and for t3/t4, and the
        // flag is passed to every appendSqlWhere call including the one for t5; no other table is
        // checked.
        boolean isExistFieldDirection = DBStat.checkColumnExist("DIRECTION", t1);
        if(isExistFieldDirection){
            sql.append(" and t1.DIRECTION = t2.DIRECTION");
        }
        this.appendLeftCondition(condition, sql, "t1", "t2");
        //t1,t2如果是分钟表 需要加上direction 小时天月表不用
        List<Object> tempList = this.appendSqlWhere(condition, sql,"t1",isExistFieldDirection);
        // The index counter keeps running across all three subqueries, so parameter numbers follow
        // the order of the text: tt values first, then ttt, then tttt.
        for(Object object : tempList){
            sqlCondition.put(index++, object);
        }
        sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.");
        sql.append(protocol).append('_').append(unit).append(')');
        sql.append(" as ").append(protocol).append('_').append(unit).append("1, ");
        sql.append("MAX(t4.").append(protocol).append('_').append(unit).append(')');// 续航总出
        sql.append(" as ").append(protocol).append('_').append(unit).append("2  ");

        if (CollectorConstants.getReboundProtocalMap().containsKey(condition.getProtocol())) {
            String columnName = protocol + "_REBOUND_" + unit;
            // If t3 lacks the rebound column the subquery sums the literal 0 instead, so the
            // rebound value is 0 rather than a reference to a column that does not exist.
            boolean columnExist = DBStat.checkColumnExist(columnName, t3);
            columnName = columnExist ? "t3." + columnName : " 0 ";
            sql.append(", SUM(").append(columnName).append(')');
            sql.append(" as ").append(protocol).append("_REBOUND_").append(unit).append(' ');
        }

        sql.append(" from ").append(t3).append(" t3, ").append(t4).append(" t4 ");
        sql.append(" where t3.LOG_TIME = t4.LOG_TIME and t3.DEVICE_IP = t4.DEVICE_IP and t3.DEVICE_TYPE = t4.DEVICE_TYPE ");
        if(isExistFieldDirection){
            sql.append(" and t3.DIRECTION = t4.DIRECTION");
        }
        appendLeftCondition(condition, sql, "t3", "t4");
        //t3,t4如果是分钟表 需要加上direction 小时天月表不用
        tempList = this.appendSqlWhere(condition, sql,"t3",isExistFieldDirection);
        for(Object object : tempList){
            sqlCondition.put(index++, object);
        }
        sql.append(" )").append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP and ttt.LOG_TIME = tt.LOG_TIME ");
        // 外连接攻击表
        sql.append(" left outer join (select t5.DEVICE_IP, t5.LOG_TIME, "
                + "MAX(t5.");
        sql.append(protocol).append('_').append(unit).append(')');// 续航攻击速率
        sql.append(" as ").append(protocol).append('_').append(unit).append("1 ");
        // where 1=1 gives this single-table subquery a where clause, so appendSqlWhere can add its
        // conditions here just as it does after the join conditions of the other two subqueries.
        sql.append(" from ").append(t5).append(" t5 ").append(" where 1=1 ");
        //t5 没有 在过滤子网 过滤端口
        tempList = this.appendSqlWhere(condition, sql,"t5",isExistFieldDirection);
        for(Object object : tempList){
            sqlCondition.put(index++, object);
        }
        // As with ttt, a device and time that has no rows in t5 still appears in the result, with
        // a null attack column.
        sql.append(" )").append(" as tttt on tttt.DEVICE_IP = tt.DEVICE_IP and tttt.LOG_TIME = "
                + "tt.LOG_TIME ");
        return sql.toString();
    }

}
