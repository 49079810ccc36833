package com.hs.lego.core.system.syslog.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hs.lego.core.sdk.comm.SortUnit;
import com.hs.lego.core.system.syslog.sdk.model.OptLogQCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

/** The operation log query: filter conditions and sort order turned into HQL. */
public class ConstructHsqlTest {

    @Test
    public void conditionsAreJoinedAndSortedAsAsked() {
        OptLogQCondition condition = new OptLogQCondition();
        // A result of 1 adds "d.opResult = 1"; -1 (below) adds no result filter.
        condition.setiOptResult(1);
        // Times go into the query as epoch milliseconds; the end of 5000 becomes "< 6000".
        condition.setDataBeginTime(new Date(1000L));
        condition.setDataEndTime(new Date(5000L));
        condition.setLstOptFunctionType(Arrays.asList("System", "Zone"));
        condition.setLstSecLevel(Arrays.asList(1, 2));
        condition.setLstUserName(Arrays.asList("admin"));
        String where = ConstructHsql.constructOptLogQueryHsql(condition);
        // the end is pushed one second on, so logs of its last second are found
        assertEquals(" as d WHERE d.opResult = 1 and d.opTime >= 1000 and d.opTime < 6000"
                + " and d.optModuleName in ('System','Zone') and d.riskLevel in (1,2)"
                + " and d.opUser in ('admin')", where);

        SortUnit sort = new SortUnit();
        sort.setFieldName("operator");
        sort.setSortType("asc");
        condition.setSortunit(sort);
        // "operator" sorts by opUser and adds d.opTime desc as a second key; "date" sorts by
        // opTime alone.
        assertEquals("X order by opUser asc, d.opTime desc", ConstructHsql.constructSelHql(condition, "X"));
        sort.setFieldName("date");
        assertEquals("X order by opTime asc", ConstructHsql.constructSelHql(condition, "X"));
        condition.setSortunit(null);
        // With no sort given, the newest logs come first.
        assertEquals("X order by d.opTime desc", ConstructHsql.constructSelHql(condition, "X"));
    }

    @Test
    public void userTextCannotLeaveItsLiteral() {
        OptLogQCondition condition = new OptLogQCondition();
        condition.setiOptResult(-1);
        condition.setLstUserName(Arrays.asList("x') or ('1'='1"));
        // Every single quote in the name is doubled, so the whole text stays one string literal.
        // The double space before WHERE, left when there is no result filter, is part of the
        // expected text.
        assertEquals(" as d  WHERE d.opUser in ('x'') or (''1''=''1')",
                ConstructHsql.constructOptLogQueryHsql(condition));
        // a sort type other than asc or desc is not put into the query
        SortUnit sort = new SortUnit();
        sort.setFieldName("operator");
        sort.setSortType("asc; delete from OptLogMo");
        condition.setSortunit(sort);
        assertFalse(ConstructHsql.constructSelHql(condition, "X").contains("delete"));
    }

    @Test
    public void emptyListsAndUnusableSortLeaveNoBrokenClause() {
        OptLogQCondition condition = new OptLogQCondition();
        condition.setiOptResult(1);
        condition.setLstSecLevel(new ArrayList<Integer>());
        condition.setLstUserName(new ArrayList<String>());
        // empty lists filter nothing, rather than opening an unclosed "in ("
        assertEquals(" as d WHERE d.opResult = 1", ConstructHsql.constructOptLogQueryHsql(condition));
        // a sort that cannot be used falls back to the newest logs first
        SortUnit sort = new SortUnit();
        sort.setFieldName("operator");
        sort.setSortType("sideways");
        condition.setSortunit(sort);
        assertEquals("X order by d.opTime desc", ConstructHsql.constructSelHql(condition, "X"));
        sort.setSortType(null);
        assertEquals("X order by d.opTime desc", ConstructHsql.constructSelHql(condition, "X"));
    }
}
