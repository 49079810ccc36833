package com.security.ireport.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.log.LogUtil;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.engine.dataset.IDataSourceCollector;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.engine.dataset.Parameter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** SQL data sets of the report engine: conditions, paging and sorting of a data set's query. */
public class ReportDataSetTest {

    private static final String SQL =
            "select name, total from attack where zone = ? and type in (?) and device = ? order by total desc";

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Job: a data set's query is cut into select/where/order, conditions without a value are
     * dropped, a condition with several values gets one placeholder each, and a page is taken.
     */
    @Test
    public void dataSetQueryIsBuiltFromConditions() {
        List<String> sections = SqlUtil.decomposeSql(SQL);
        assertEquals(Arrays.asList("SELECT NAME, TOTAL FROM ATTACK", "WHERE ZONE = ? AND TYPE IN (?) AND DEVICE = ?",
                "ORDER BY TOTAL DESC"), sections);

        Map<String, List<String>> conditions = new HashMap<>();
        conditions.put("zone", Arrays.asList("z1"));
        conditions.put("type", Arrays.asList("1", "2", "3"));
        List<Parameter> params = new ArrayList<>(Arrays.asList(param("zone"), param("type"), param("device")));
        List<Integer> missing = SqlUtil.getNullKeyIndex(conditions, params);
        assertEquals(Arrays.asList(3), missing);
        assertEquals(2, params.size());
        String where = SqlUtil.removeWhereNullKey(sections.get(1), missing);
        assertEquals("WHERE ZONE = ? AND TYPE IN (?)", where);
        where = SqlUtil.replaceKeyMulValueSql(where, params);
        assertEquals("WHERE ZONE = ? AND TYPE IN (?,?,?)", where);

        List<String> query = Arrays.asList(sections.get(0), where, sections.get(2));
        String full = SqlUtil.getFullSql(query);
        assertEquals("SELECT NAME, TOTAL FROM ATTACK WHERE ZONE = ? AND TYPE IN (?,?,?) ORDER BY TOTAL DESC", full);
        assertEquals(full + " limit 20,10", SqlUtil.getSqlFilterByDataType(full, 3, 10, null, "mysql"));
        assertEquals("SELECT COUNT(1) FROM ATTACK WHERE ZONE = ? AND TYPE IN (?,?,?)", SqlUtil.getCountSql(query));
    }

    /** Job: a data set's query without ORDER BY (as a SQL interface may give) is cut with an empty order. */
    @Test
    public void queryWithoutOrderIsDecomposed() {
        assertEquals(Arrays.asList("SELECT A FROM T", "WHERE A = ?", ""), SqlUtil.decomposeSql("select a from t where a = ?"));
    }

    /** Rule: paging per database type; page 0 of size 0 means all rows; unknown types give null. */
    @Test
    public void pagingPerDatabaseType() {
        String sql = "SELECT A FROM T ORDER BY A";
        assertEquals(sql, SqlUtil.getSqlFilterByDataType(sql, 0, 0, null, "mysql"));
        assertEquals("select * from (select A.*, ROWNUM RN from (" + sql + ") A where ROWNUM <= 20) where RN > 10",
                SqlUtil.getSqlFilterByDataType(sql, 2, 10, null, "oracle"));
        assertEquals(sql + " limit 5,10", SqlUtil.getSqlFilterByDataTypeByStartEnd(sql, 5, 10, null, "mysql"));
        assertNull(SqlUtil.getSqlFilterByDataType(sql, 1, 10, null, "db2"));
        assertEquals("SELECT COUNT(1) FROM (SELECT 1 FROM T WHERE A = ? GROUP BY A) t ",
                SqlUtil.getCountSql(Arrays.asList("SELECT A FROM T", "WHERE A = ? GROUP BY A", "ORDER BY A")));
    }

    /** Rule: a user's sort column replaces the query's own order only if it is a plain name and ASC/DESC. */
    @Test
    public void userSortOrderIsChecked() {
        String sql = "SELECT A FROM T ORDER BY A";
        assertEquals("SELECT A FROM T ORDER BY b_1 desc", SqlUtil.transOrderFullSql(sql, order("b_1", "desc")));
        assertEquals(sql, SqlUtil.transOrderFullSql(sql, order("b;drop table t", "desc")));
        assertEquals(sql, SqlUtil.transOrderFullSql(sql, order("b", "sideways")));
        assertEquals(sql, SqlUtil.transOrderFullSql(sql, null));
    }

    /** Rule: named parameters {name} are filled in, quotes in values are doubled, long SQL is refused. */
    @Test
    public void namedParametersAreFilledSafely() {
        Map<String, List<String>> cond = new HashMap<>();
        cond.put("zone", Arrays.asList("o'neil"));
        assertEquals("select a from t where zone = 'o''neil' order by a",
                SqlUtil.formatSQL("select a from t where zone = '$P{zone}' order by a", cond));
        assertEquals("select a from t", SqlUtil.formatSQL("select a from t", cond));
        // a section whose parameter has no value is left out
        assertNull(SqlUtil.formatSQLSection("and type = '$P{type}'", cond));
        assertNull(SqlUtil.formatSQL(new String(new char[1025]).replace('\0', 'a'), cond));
    }

    /** Rule: a named parameter outside quotes (a column, table or limit slot) takes only a name or number. */
    @Test
    public void unquotedNamedParametersTakeOnlyNamesOrNumbers() {
        Map<String, List<String>> cond = new HashMap<>();
        cond.put("zone", Arrays.asList("1 or 1=1"));
        cond.put("rows", Arrays.asList("10"));
        assertEquals("select a from t where zone_id =  order by a limit 10",
                SqlUtil.formatSQL("select a from t where zone_id = $P{zone} order by a limit $P{rows}", cond));
        assertNull(SqlUtil.formatSQLSection("and zone_id = $P{zone}", cond));
    }

    /** Rule: a data set's SQL must be SELECT ... FROM table ... ORDER BY. */
    @Test
    public void dataSetSqlValidation() {
        assertEquals("", IReportConfCheckUtil.isSqlValid(SQL));
        assertTrue(IReportConfCheckUtil.isSqlValid("").contains("empty"));
        assertTrue(IReportConfCheckUtil.isSqlValid("delete from t order by a").contains("<select>"));
        assertTrue(IReportConfCheckUtil.isSqlValid("select a order by a").contains("<from>"));
        assertTrue(IReportConfCheckUtil.isSqlValid("select a from").contains("TABLE name"));
        assertTrue(IReportConfCheckUtil.isSqlValid("select a from t").contains("order by"));
        assertEquals("T", SqlUtil.getTableNameFromSql("SELECT A FROM T ORDER BY A"));
        assertEquals("SELECT A FROM tmp_1 ORDER BY A", SqlUtil.replaceTableName("SELECT A FROM T ORDER BY A", "tmp_1"));
    }

    /** Job: a table cell's drill-down link is filled with the row's values and the report session. */
    @Test
    public void drillDownLinkIsFilledFromTheRow() {
        final Map<String, Object> row = new HashMap<>();
        row.put("ip", "10.1.1.1");
        row.put("port", 80L);
        IDataSourceCollector rows = new IDataSourceCollector() {
            public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
                return 0;
            }

            public void loadData(long pgIndex, long pgSize, OrderInfo sortList) {
            }

            public long getAllCount() {
                return 1;
            }

            public List<FieldInfo> getAllFieldInfo() {
                return new ArrayList<>();
            }

            public long getCurPageCount() {
                return 1;
            }

            public Object getValue(long r, String colName) {
                return row.get(colName);
            }

            public void setCacheData(boolean cache) {
            }
        };
        assertEquals("attack.action?ip=10.1.1.1&port=80&x=null&reportSessionId=9",
                IReportUtil.formatUrl("attack.action?ip=$P{ip}&port=$P{port}&x=$P{none}", 0, rows, 9));
        assertEquals("top.action&reportSessionId=9", IReportUtil.formatUrl("top.action", 0, rows, 9));
        // a title takes the query's values
        Map<String, List<String>> cond = new HashMap<>();
        cond.put("zone", Arrays.asList("shop"));
        assertEquals("Top of  shop", IReportUtil.formatStrParameter("Top of $P{zone}", cond));
    }

    /** Rules: page size options must be distinct positive numbers, else 15/30/50; empty conditions leave the query. */
    @Test
    public void pageSizesAndEmptyConditions() {
        assertEquals(Arrays.asList(10, 50), IReportUtil.parsePageSize(" 50, 10"));
        assertEquals(Arrays.asList(15, 30, 50), IReportUtil.parsePageSize("10,10"));
        assertEquals(Arrays.asList(15, 30, 50), IReportUtil.parsePageSize("0,5"));
        assertEquals(Arrays.asList(15, 30, 50), IReportUtil.parsePageSize("a"));
        assertEquals("SELECT A FROM T WHERE b = 1 ORDER BY A ",
                IReportUtil.removeNullCond("SELECT A FROM T WHERE a = ? AND b = 1 ORDER BY A"));
        assertEquals("SELECT A FROM T ORDER BY A ", IReportUtil.removeNullCond("SELECT A FROM T WHERE a = ? ORDER BY A"));
    }

    private static Parameter param(String key) {
        Parameter p = new Parameter();
        p.setKey(key);
        return p;
    }

    private static OrderInfo order(String field, String type) {
        OrderInfo o = new OrderInfo();
        o.setOrderField(field);
        o.setOrderType(type);
        return o;
    }
}
