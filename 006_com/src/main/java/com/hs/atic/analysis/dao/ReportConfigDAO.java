/*
 * Stores report settings as name/value rows in table t_atic_report_config, running native SQL
 * through Hibernate callbacks passed to the HibernateTemplate inherited from HibernateDaoSupport.
 * getReportConfig reads every row and turns it into a map. saveReportConf replaces the whole
 * table: it clears it, then inserts one row per map entry. deleteVar removes rows for one name.
 * Each public method puts its SQL and arguments into a static nested callback, which execute runs
 * against a session.
 */
package com.hs.atic.analysis.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class ReportConfigDAO extends HibernateDaoSupport {

    /**
     * 获取报表配置
     *
     * @return
     */
    public Map<String, String> getReportConfig() {
        // Each row is an Object[] in the select's column order: pkid, report_var, report_value.
        List<Object[]> reportConfigObeject = this.getReportConfigObeject();
        Map<String, String> returnData = new HashMap<String, String>();
        if (reportConfigObeject != null) {
            for (Object[] tempObject : reportConfigObeject) {
                // Index 1 becomes the key and index 2 the value. If two rows share a name, the
                // later row overwrites the earlier one.
                returnData.put(((String) tempObject[1]), (String) tempObject[2]);
            }
        }
        return returnData;
    }

    @SuppressWarnings("unchecked")
    private List<Object[]> getReportConfigObeject() {
        // The cast is unchecked because the callback returns the native query's raw list.
        return (List<Object[]>) this.getHibernateTemplate().execute(new InnerClassFind());
    }

    private static class InnerClassFind implements HibernateCallback {
        @Override
        public Object doInHibernate(Session session) {
            // getReportConfig reads these columns by position, so changing their order changes
            // which values end up as keys.
            String sql = "select pkid, report_var, report_value from t_atic_report_config ";
            return session.createSQLQuery(sql).list();
        }
    }

    /**
     * 保持配置信息
     *
     * @param parameter
     */
    public void saveReportConf(Map<String, String> parameter) {
        // The delete runs in its own execute call before the inserts, so names missing from the
        // map are dropped. For example, if the table holds a and b and you save {a}, only a
        // remains. An empty map leaves the table empty.
        deleteAll();
        // pkid is not listed, so the table definition supplies it. ?0 and ?1 are bound by index 0
        // and 1 in InnerClassSave.
        String sqlInsert = "INSERT INTO t_atic_report_config(report_var, report_value) VALUES (?0, ?1)";
        super.getHibernateTemplate().execute(new InnerClassSave(parameter, sqlInsert));
    }

    private static class InnerClassSave implements HibernateCallback {
        private Map<String, String> parameter;
        private String sqlInsert;

        public InnerClassSave(Map<String, String> parameter, String sqlInsert) {
            this.parameter = parameter;
            this.sqlInsert = sqlInsert;
        }

        @Override
        public Object doInHibernate(Session session) {
            // One query object is reused: each entry rebinds both positions and executes once,
            // giving one insert per entry.
            SQLQuery q = session.createSQLQuery(sqlInsert);
            for (Map.Entry<String, String> entry : this.parameter.entrySet()) {
                q.setString(0, entry.getKey());
                q.setString(1, entry.getValue());
                q.executeUpdate();
            }
            return null;
        }
    }

    /**
     * 删除配置表的所有数据
     */
    public void deleteAll() {
        String sqlDelete = "DELETE FROM t_atic_report_config";
        super.getHibernateTemplate().execute(new InnerClassDeleteALL(sqlDelete));
    }

    private static class InnerClassDeleteALL implements HibernateCallback {

        private String sqlDelete;

        public InnerClassDeleteALL(String sqlDelete) {
            super();
            this.sqlDelete = sqlDelete;
        }

        @Override
        public Object doInHibernate(Session session) {
            // The delete has no where clause, so it removes every row.
            session.createSQLQuery(sqlDelete).executeUpdate();
            return null;
        }
    }

    /**
     * 删除某个字段
     *
     * @param varName
     */
    public void deleteVar(String varName) {
        // This removes every row with this name, including duplicates.
        String sqlDelete = "DELETE FROM t_atic_report_config where report_var = ?0";
        super.getHibernateTemplate().execute(new InnerClassDeleteVar(sqlDelete, varName));
    }

    private static class InnerClassDeleteVar implements HibernateCallback {

        private String sqlDelete;
        private String varName;

        public InnerClassDeleteVar(String sqlDelete, String varName) {
            super();
            this.sqlDelete = sqlDelete;
            this.varName = varName;
        }

        @Override
        public Object doInHibernate(Session session) {
            SQLQuery q = session.createSQLQuery(sqlDelete);
            q.setString(0, varName);
            q.executeUpdate();
            return null;
        }
    }
}
