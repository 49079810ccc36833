/*
 * Manages a scratch table, atic_zone_security, of zone IDs tagged with a session ID. Create drops
 * and rebuilds the table, insert adds one row per zone for a session, and delete removes only that
 * session's rows. Create must run first, and rerunning it discards the rows of every session.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ZoneSecurityTableUtil{
    
    protected static final Logger LOG = LogManager.getInstance().getReportLogger();
    
    /**向临时表插入有效数据**/
    public void insertZoneSecurityTableData(List<Long> zoneIdList, Long sessionId) {
        LOG.info("begin insertZoneSecurityTableData ,zoneIdList size = "+zoneIdList.size());
        List<String> insertDateSql = new ArrayList<String>();
        for(Long zoneId : zoneIdList){
            insertDateSql.add("INSERT INTO atic_zone_security(ZONE_ID, SESSION_ID) VALUES ("+zoneId+", "+sessionId+");");
        }    
        try {
            CommonUtil.execute(insertDateSql);
        } catch (RuntimeException e) {
            LOG.error("insertZoneSecurityTableData fail");
        }
        LOG.info("end insertZoneSecurityTableData");
    }
    
    /**删除临时表数据**/
    public void delectZoneSecurityTableData(Long sessionId) {
        LOG.info("begin delectZoneSecurityTableData");
        List<String> deleteDateSql = new ArrayList<String>();
        deleteDateSql.add("DELETE FROM atic_zone_security WHERE SESSION_ID = "+sessionId+";");
        try {
            CommonUtil.execute(deleteDateSql);
        } catch (RuntimeException e) {
            LOG.error("deleteZoneSecurityTableData fail");
        }
        LOG.info("end insertZoneSecurityTableData");
    }
    
    /**创建临时表**/
    public void createZoneSecurityTemporaryTable() {
        LOG.info("begin createZoneSecurityTemporaryTable");
        List<String> zoneSecurityTableSql = new ArrayList<String>();
        // 删除临时表
        zoneSecurityTableSql.add("DROP TABLE IF EXISTS `atic_zone_security`;");
        // 新建临时表
        StringBuffer createTableSql = new StringBuffer();
        createTableSql.append("CREATE TABLE ").append("atic_zone_security").append("(").append("ZONE_ID").append(" INT NOT NULL,");
        createTableSql.append("SESSION_ID").append(" INT NOT NULL)");
        createTableSql.append("ENGINE=MYISAM DEFAULT CHARSET=utf8 ");
        createTableSql.append("ROW_FORMAT=COMPACT;");
        zoneSecurityTableSql.add(createTableSql.toString());
        CommonUtil.execute(zoneSecurityTableSql);
        LOG.info("end createZoneSecurityTemporaryTable");
    }

}
