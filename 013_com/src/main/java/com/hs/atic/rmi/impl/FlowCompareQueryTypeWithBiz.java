/*
 * Builds the SQL text for a two-way traffic comparison query and fills a map with its parameter
 * values, choosing the query shape from the condition's business type. getFlowCompareSQL looks up
 * the table-name list for the query type. getFlowCompareSQL0 then switches on the business type to
 * one process method, which appends to a single shared StringBuffer and numbers parameters from 1
 * in the caller's map. The default path joins three or five tables through splicingConditions.
 * Every other path builds two aggregated subqueries, tt and ttt, and left-joins them on device IP
 * and log time; the superclass time-type tests pick which list indices name the tables.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.FlowCompareCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.rmi.FlowCompareQueryType;

import java.util.List;
import java.util.Map;

/**
 * @ClassName FlowCompareQueryTypeWithBiz <br>
 * @Description	双向流量(含业务)对比查询类型. <br>
 */
public class FlowCompareQueryTypeWithBiz extends FlowCompareQueryType {
	
	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID = 4227390653882691073L;

	/**
	 * Returns the finished statement and, as a side effect, writes its parameter values into
	 * sqlCondition, so the caller must use this string and that map together. A new buffer is made
	 * on each call, so no SQL text carries over between calls on the same instance.
	 */
	@Override
	public String getFlowCompareSQL(FlowCompareCondition condition, Map<Integer, Object> sqlCondition) {

		StringBuffer sql = new StringBuffer();
		// 业务表集合
		List<String> tableNameList =
				CollectorConstants.getType4AndTypesTableNamsMap().get(condition.getQueryType());

		// tableNameList is whatever the map holds for the query type. If the map has no entry it
		// is null, and any process method throws NullPointerException on its first get. The
		// default path reads indices up to 108, so its list needs at least 109 entries.
		this.getFlowCompareSQL0(condition, sql, tableNameList, sqlCondition);

		// When the business type matched no case, nothing was appended: the result is an empty
		// string and sqlCondition is left as it was.
		return sql.toString();

	}

	private void getFlowCompareSQL0(FlowCompareCondition flowCompareCondition, StringBuffer sql, 
			List<String> tableNameList, Map<Integer, Object> sqlCondition) {

		// The Integer is unboxed by the switch, so a null business type throws
		// NullPointerException here, before any SQL is written.
		Integer bisType = flowCompareCondition.getBizType();

		switch(bisType) {

		// 默认按照传统方式查询
		case 0:
			// Type 0 is the only path that passes table names through getTableName with the
			// condition's postfix list and probes the table for a DIRECTION column. Every other
			// path appends list entries exactly as stored and passes false for the direction flag.
			this.processDefaultBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
		// tcp
		case 1:
			// TCP, HTTPS, TCP DNS and the non-GET_PPS HTTP layout share one shape: a protocol name
			// of TCP is written as the TOTAL column prefix, and the second subquery adds a
			// _REBOUND_ sum, giving five value columns.
			this.processTcpBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
		// udp
		case 2:
			// UDP and SIP write a protocol name of UDP as TOTAL. UDP DNS does not read the
			// protocol map at all and instead derives its prefix from the request/reply settings.
			this.processUdpBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
		// http
		case 3:
			// With unit GET_PPS, HTTP yields only four value columns. Callers that read result
			// columns by position must allow for layouts with four or five values.
			this.processHttpBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
		// https
		case 4:
			this.processHttpsBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
		// tcp_dns
		case 5:
			this.processTcpDnsBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
		// udp_dns
		case 6:
			this.processUdpDnsBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
		//Sip
		case 7:
			this.processSipBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
		//Other
		case 8:
			// Other has no _REBOUND_ column, so its rows carry LOG_TIME, DEVICE_IP and four values
			// rather than five.
			this.processOtherBiz(flowCompareCondition, sql, tableNameList, sqlCondition);
			break;
		// Any other business type is ignored without an error, which leaves the statement empty.
		default:
			break;
		}

	}

	/**
	 * 默认(传统)方式查询
	 */
	private void processDefaultBiz(FlowCompareCondition flowCompare, StringBuffer sql, 
			List<String> tableNameList, Map<Integer, Object> sqlCondition) {

		// These three names are used only when neither time-type test holds, because both branches
		// below may replace them. Whatever t1 ends up as is the table later probed for the
		// DIRECTION column.
		String t1 = getTableName(tableNameList.get(2), flowCompare.getTablesPostfixList());
		String t2 = getTableName(tableNameList.get(40), flowCompare.getTablesPostfixList());
		String t3 = getTableName(tableNameList.get(107), flowCompare.getTablesPostfixList());

		// The protocol comes from the business id, not the protocol map: -2 gives HTTP, -3 HTTPS,
		// -4 DNS_REQUSET or DNS_REPLY, -5 SIP_INVITE, and any other id TOTAL.
		String protocol = this.getProtocolStr(flowCompare);

		// The unit depends on the protocol because SIP_INVITE and the DNS prefixes replace unit
		// code 2 with their own suffix. The column names below are always built as protocol,
		// underscore, unit.
		String unit = this.getUnitStr(flowCompare, protocol);

		// Both branches select LOG_TIME and DEVICE_IP followed by exactly five aggregates, so
		// results can be read by position whichever branch runs.
		sql.append(" select t1.LOG_TIME, t1.DEVICE_IP, ");
		// In the first time type, sums and maxima come from five separate tables, each read by the
		// same protocol_unit column. In the other time types each table carries its own MAX_
		// columns, so three tables are enough.
		if(this.timeTypeOne(flowCompare)) {

			// These names override the ones chosen at the top of the method. t4 and t5 are looked
			// up further down, only on this path.
			t1 = getTableName(tableNameList.get(0), flowCompare.getTablesPostfixList());
			t2 = getTableName(tableNameList.get(103), flowCompare.getTablesPostfixList());
			t3 = getTableName(tableNameList.get(38), flowCompare.getTablesPostfixList());

			// #1
			sql.append("SUM(t1.").append(protocol).append('_').append(unit).append("), ");
			// #2
			sql.append("MAX(t2.").append(protocol).append('_').append(unit).append("), ");
			// #3
			sql.append("SUM(t3.").append(protocol).append('_').append(unit).append("), ");
			// #4
			sql.append("MAX(t4.").append(protocol).append('_').append(unit).append("), ");
			// #5
			sql.append("MAX(t5.").append(protocol).append('_').append(unit).append(") ");
			// end select-filed.
			sql.append(" from ").append(t1).append(" t1")
			.append(" left outer join ").append(t2).append(" t2 ");
			// splicingConditions writes the ON clause for the join appended just before it, so it
			// must follow each join immediately. Moving it would attach the condition to the wrong
			// join. t2 and t3 chain pairwise, while t5 is joined back to t1.
			this.splicingConditions(flowCompare, sql, "t1", "t2");

			sql.append(" left outer join ").append(t3).append(" t3 ");
			this.splicingConditions(flowCompare, sql, "t2", "t3");

			// t4 and t5 are read at indices 104 and 108 through getTableName, so they also take
			// the condition's postfix list.
			String t4 = getTableName(tableNameList.get(104), flowCompare.getTablesPostfixList());
			sql.append(" left outer join ").append(t4).append(" t4 ");
			this.splicingConditions(flowCompare, sql, "t3", "t4");

			String t5 = getTableName(tableNameList.get(108), flowCompare.getTablesPostfixList());
			sql.append(" left outer join ").append(t5).append(" t5 ");
			this.splicingConditions(flowCompare, sql, "t1", "t5");

		} else {

			// When timeTypeTwo is also false, the three names from the top of the method (indices
			// 2, 40 and 107) stay in use.
			if(this.timeTypeTwo(flowCompare)) {

				t1 = getTableName(tableNameList.get(1), flowCompare.getTablesPostfixList());
				t2 = getTableName(tableNameList.get(39), flowCompare.getTablesPostfixList());
				t3 = getTableName(tableNameList.get(106), flowCompare.getTablesPostfixList());

			}

			// #1
			String maxProtocol = protocol.equals("TOTAL") ? "" : "_" + protocol;
			// For TOTAL, the max columns drop the protocol. With unit PPS, TOTAL gives
			// SUM(t1.TOTAL_PPS) and MAX(t1.MAX_PPS), while HTTP gives SUM(t1.HTTP_PPS) and
			// MAX(t1.MAX_HTTP_PPS).
			sql.append("SUM(t1.").append(protocol).append('_').append(unit).append("), ");
			// #2
			sql.append("MAX(t1.MAX").append(maxProtocol).append('_').append(unit).append("), ");
			// #3
			sql.append("SUM(t2.").append(protocol).append('_').append(unit).append("), ");
			// #4
			sql.append("MAX(t2.MAX").append(maxProtocol).append('_').append(unit).append("), ");
			// #5
			sql.append("MAX(t3.MAX").append(maxProtocol).append('_').append(unit).append(") ");
			// end select-filed.
			sql.append(" from ").append(t1).append(" t1 left outer join ").append(t2).append(" t2 ");
			// In this branch both t2 and t3 join on t1, unlike the chained t1-t2-t3-t4 joins of
			// the first branch.
			this.splicingConditions(flowCompare, sql, "t1", "t2");

			sql.append(" left outer join ").append(t3).append(" t3 ");
			this.splicingConditions(flowCompare, sql, "t1", "t3");

		}

		// The probe uses t1 as finally chosen, so it checks the table actually named in the FROM
		// clause. The result goes to appendSqlWhere together with the alias t1.
		boolean isExistFieldDirection = DBStat.checkColumnExist("DIRECTION", t1);
		// 增加where条件
		List<Object> list = this.appendSqlWhere(flowCompare, sql, "t1", isExistFieldDirection);

		// Values are keyed from 1 in the order appendSqlWhere returned them. put replaces any
		// entry already stored under the same key in the caller's map.
		int index = 1;

		for(Object object : list) {

			sqlCondition.put(index++, object);

		}

	}

	/* *************公共逻辑************/
	private void splicingConditions(FlowCompareCondition flowCompare, StringBuffer sql, String firstTableName, String secondTableName) {

		// Emits " on " plus equality on LOG_TIME, DEVICE_IP and DEVICE_TYPE for the two aliases,
		// then lets appendLeftCondition add its terms for the same pair. Because the text starts
		// the ON clause, it has to come straight after the joined table and its alias.
		sql.append(" on ").append(firstTableName).append(".LOG_TIME = ").append(secondTableName).append(".LOG_TIME ");
		sql.append("and ").append(firstTableName).append(".DEVICE_IP = ").append(secondTableName).append(".DEVICE_IP ");
		sql.append("and ").append(firstTableName).append(".DEVICE_TYPE = ").append(secondTableName).append(".DEVICE_TYPE ");

		this.appendLeftCondition(flowCompare, sql, firstTableName, secondTableName);

	}

	private String getUnitStr(FlowCompareCondition flowCompareCondition, String protocol) {

		String unit = "";
		// Unit code 2 is special only for SIP_INVITE, which gives QPS, and for DNS_REQUSET or
		// DNS_REPLY, which give PPS. Every other combination is looked up in the unit map.
		// Example: DNS_REPLY with unit 2 gives PPS, so the columns become DNS_REPLY_PPS.
		if("SIP_INVITE".equalsIgnoreCase(protocol)
				&& 2 == flowCompareCondition.getUnit()) {

			unit = "QPS";

		} else if(("DNS_REQUSET".equalsIgnoreCase(protocol)
				|| "DNS_REPLY".equals(protocol))
				&& 2 == flowCompareCondition.getUnit()) {

			unit = "PPS";

		} else {

			unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());

		}
		return unit;

	}

	private String getProtocolStr(FlowCompareCondition flowCompareCondition) {

		String protocol = "";
		// getBizId() is unboxed through intValue, so a null id throws NullPointerException before
		// any mapping.
		switch(flowCompareCondition.getBizId().intValue()) {

		case -2:
			protocol = "HTTP";
			break;
		case -3:
			protocol = "HTTPS";
			break;
		case -4:
			protocol = "DNS_REQUSET";
			break;
		case -5:
			protocol ="SIP_INVITE";
			break;
		default:
			protocol = "TOTAL";
			break;

		}

		// DNS is the only id that is refined afterwards. Business id -4 with requestOrReply equal
		// to "reply", in any letter case, becomes DNS_REPLY; any other value keeps DNS_REQUSET.
		if("DNS_REQUSET".equalsIgnoreCase(protocol)
				&& "reply".equalsIgnoreCase(flowCompareCondition.getRequestOrReply())) {

			protocol = "DNS_REPLY";

		}
		return protocol;

	}

	private void processTcpBiz(FlowCompareCondition flowCompareCondition, StringBuffer sql,
			List<String> tableNameList, Map<Integer, Object> sqlCondition) {

		// sql组装用到变量声名
		int index = 1;
		// protocol is dereferenced by equals straight away, so a protocol code that is missing
		// from the protocol map throws NullPointerException here. A name of TCP is written as
		// TOTAL in every column below.
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		// The outer select reads aliases that the two subqueries define further down: suffix 1 for
		// the SUM and suffix 2 for the MAX. Renaming an alias means changing it in both places.
		// Example: TCP with unit PPS selects tt.TOTAL_PPS1, tt.TOTAL_PPS2, ttt.TOTAL_PPS1,
		// ttt.TOTAL_PPS2 and ttt.TOTAL_REBOUND_PPS.
		sql.append("select tt.LOG_TIME, ");
		sql.append("tt.DEVICE_IP, ");
		sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		sql.append("from (");
		// Each subquery also exposes DEVICE_IP and LOG_TIME, which the outer left join needs to
		// match its rows.
		sql.append("select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2 ");
		// Each time type reads its own pair of list entries (3/87, 4/6, or 5/7), appended without
		// getTableName, so no postfix is added.
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(3));
			sql.append(" t1, ").append(tableNameList.get(87)).append(" t2");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(4));
			sql.append(" t1, ").append(tableNameList.get(6)).append(" t2");
		} else {
			sql.append("from ").append(tableNameList.get(5));
			sql.append(" t1, ").append(tableNameList.get(7)).append(" t2 ");
		}
		// The two tables are comma-joined and filtered on equal time, IP and device type.
		// appendLeftCondition adds its terms for t1/t2, then appendSqlWhere adds its filters for
		// t1 and returns their values.
		sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		// false is passed for the direction flag on every non-default path; no column probe is
		// made here.
		List<Object> temList = this.appendSqlWhere(flowCompareCondition, sql, "t1", false);
		// Numbering starts at 1 for the first subquery's values.
		for (Object object : temList) {
			sqlCondition.put(index++, object);
		}
		// 拼出第二部分--反向流量sql
		sql.append(" ) as tt left outer join (");
		// The second subquery uses aliases t3 and t4 so that its names cannot clash with t1 and t2
		// in the same statement.
		sql.append("select t3.DEVICE_IP, t3.LOG_TIME, ");
		sql.append(" SUM(t3.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append(") as ")
		.append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append(" MAX(t4.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append(") as ")
		.append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		// Only this subquery sums the _REBOUND_ column, so that alias exists only on ttt, which
		// matches the last column of the outer select.
		sql.append(" SUM(t3.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(')')
		.append(" as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		// The second part reads a separate set of indices (41/96, 42/59, or 43/60) under the same
		// three time-type tests.
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(41));
			sql.append(" t3, ").append(tableNameList.get(96)).append(" t4");
		} else  if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(42));
			sql.append(" t3, ").append(tableNameList.get(59)).append(" t4");
		} else {
			sql.append("from ").append(tableNameList.get(43));
			sql.append(" t3, ").append(tableNameList.get(60)).append(" t4");
		}
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
		sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		List<Object> tempList = this.appendSqlWhere(flowCompareCondition, sql, "t3", false);
		// index continues from where the first loop stopped, because this part's values come after
		// the first part's in the statement text. Restarting at 1 would overwrite the earlier
		// keys.
		for (Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		sql.append(" )");//一定要加括号，防止因为加了字段，导致逻辑错误--左联的字段所属表有歧义
		// The outer join matches only on DEVICE_IP and LOG_TIME, not DEVICE_TYPE. A tt row with no
		// matching ttt row is still returned, with its ttt columns null.
		sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");

	}

	private void processUdpBiz(FlowCompareCondition flowCompareCondition, StringBuffer sql,
			List<String> tableNameList, Map<Integer, Object> sqlCondition) {

		// sql组装用到变量声名
		int index = 1;
		// Same layout as the TCP builder, but a protocol name of UDP becomes TOTAL. Example: UDP
		// with unit PPS gives tt.TOTAL_PPS1 through ttt.TOTAL_REBOUND_PPS.
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		sql.append("select tt.LOG_TIME, ");
		sql.append("tt.DEVICE_IP, ");
		sql.append("tt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("tt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		sql.append("from (");
		sql.append("select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("UDP") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("UDP") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("2 ");
		// UDP tables come from indices 8/88, 9/11, or 10/12 for the first part.
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(8));
			sql.append(" t1, ").append(tableNameList.get(88)).append(" t2");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(9));
			sql.append(" t1, ").append(tableNameList.get(11)).append(" t2");
		} else {
			sql.append("from ").append(tableNameList.get(10));
			sql.append(" t1, ").append(tableNameList.get(12)).append(" t2 ");
		}
		sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		// The t1 filters are appended and their values numbered before the second subquery starts,
		// which keeps key order in step with text order.
		List<Object> temList = appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for (Object object : temList) {
			sqlCondition.put(index++, object);
		}
		sql.append(" ) as tt left outer join (");
		// The trailing comma has no space after it, but the next fragment begins with a space, so
		// the tokens stay apart.
		sql.append("select t3.DEVICE_IP, t3.LOG_TIME,");
		sql.append(" SUM(t3.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append(") as ")
		.append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append(" MAX(t4.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append(") as ")
		.append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append(" SUM(t3.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(')')
		.append(" as ").append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		// Second-part UDP tables are 44/97, 45/61, or 46/62.
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(44)).append(" t3, ")
			.append(tableNameList.get(97)).append(" t4");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(45)).append(" t3, ")
			.append(tableNameList.get(61)).append(" t4");
		} else {
			sql.append("from ").append(tableNameList.get(46)).append(" t3, ")
			.append(tableNameList.get(62)).append(" t4");
		}
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME ");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP ");
		sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		// Keys for the t3 filters follow on from the t1 filters' keys in the same map.
		List<Object> tempList = this.appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for (Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		sql.append(" )");//一定要加括号，防止因为加了字段，导致逻辑错误--左联的字段所属表有歧义
		sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");

	}

	private void processOtherBiz(FlowCompareCondition flowCompareCondition,
			StringBuffer sql, List<String> tableNameList, Map<Integer, Object> sqlCondition) {

		// sql组装用到变量声名
		int index = 1;
		// OTHER is written as TOTAL. Because there is no rebound column, the outer select ends
		// after four value columns.
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		sql.append("select tt.LOG_TIME, ");
		sql.append("tt.DEVICE_IP, ");
		sql.append("tt.").append(protocol.equals("OTHER") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("tt.").append(protocol.equals("OTHER") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("OTHER") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("ttt.").append(protocol.equals("OTHER") ? "TOTAL" : protocol).append('_').append(unit).append("2 ");
		sql.append("from (");
		sql.append("select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("OTHER") ? "TOTAL" : protocol).append('_').append(unit).append(") as ")
		.append(protocol.equals("OTHER") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("OTHER") ? "TOTAL" : protocol).append('_').append(unit).append(") as ")
		.append(protocol.equals("OTHER") ? "TOTAL" : protocol).append('_').append(unit).append("2 ");
		// Tables for the first part come from indices 77/101, 78/80, or 79/81.
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(77));
			sql.append(" t1, ").append(tableNameList.get(101)).append(" t2");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(78));
			sql.append(" t1, ").append(tableNameList.get(80)).append(" t2");
		} else {
			sql.append("from ").append(tableNameList.get(79)).append(" t1, ")
			.append(tableNameList.get(81)).append(" t2 ");
		}
		sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		// The first part's filters and values are produced against alias t1, as in the other
		// builders.
		List<Object> tempList = this.appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for (Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		// 拼出第二部分-反向流量
		sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.").append(protocol.equals("OTHER") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("OTHER") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		// The second MAX closes the select list without a trailing comma, because no rebound
		// column follows.
		sql.append("MAX(t4.").append(protocol.equals("OTHER") ? "TOTAL" : protocol).append('_').append(unit).append(") as ")
		.append(protocol.equals("OTHER") ? "TOTAL" : protocol).append('_').append(unit).append("2  ");
		// Second-part tables are 82/102, 83/85, or 84/86.
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(82)).append(" t3, ")
			.append(tableNameList.get(102)).append(" t4");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(83)).append(" t3, ")
			.append(tableNameList.get(85)).append(" t4");
		} else {
			sql.append("from ").append(tableNameList.get(84)).append(" t3, ")
			.append(tableNameList.get(86)).append(" t4");
		}
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME ");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP ");
		sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		// Numbering continues from the first part, so the map holds the t1 values first and then
		// the t3 values.
		List<Object> temList = this.appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for (Object object : temList) {
			sqlCondition.put(index++, object);
		}
		sql.append(" )");//一定要加括号，防止因为加了字段，导致逻辑错误--左联的字段所属表有歧义
		sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");

	}

	private void processHttpBiz(FlowCompareCondition flowCompareCondition, StringBuffer sql,
			List<String> tableNameList, Map<Integer, Object> sqlCondition) {

		// sql组装用到变量声名
		int index = 1;
		// Both HTTP layouts read the same table indices; they differ only in which columns are
		// named and whether a rebound sum is added.
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		// With unit GET_PPS the protocol is ignored and columns carry the unit alone, for example
		// tt.GET_PPS1, tt.GET_PPS2, ttt.GET_PPS1 and ttt.GET_PPS2, with no rebound column.
		if("GET_PPS".equals(unit)) {

			sql.append("select tt.LOG_TIME, ");
			sql.append("tt.DEVICE_IP, ");
			sql.append("tt.").append(unit).append("1, ");
			sql.append("tt.").append(unit).append("2, ");
			sql.append("ttt.").append(unit).append("1, ");
			sql.append("ttt.").append(unit).append("2 ");
			sql.append("from (");
			sql.append("select t1.DEVICE_IP, t1.LOG_TIME, ");
			sql.append(" SUM(t1.").append(unit).append(") as ")
			.append(unit).append("1, ");
			sql.append(" MAX(t2.").append(unit).append(") as ")
			.append(unit).append("2 ");
			// First-part HTTP tables are 13/89, 14/16, or 15/17 in both layouts.
			if (this.timeTypeOne(flowCompareCondition)) {
				sql.append("from ").append(tableNameList.get(13)).append(" t1, ")
				.append(tableNameList.get(89)).append(" t2");
			} else if (this.timeTypeTwo(flowCompareCondition)) {
				sql.append("from ").append(tableNameList.get(14)).append(" t1, ")
				.append(tableNameList.get(16)).append(" t2");
			} else {
				sql.append("from ").append(tableNameList.get(15)).append(" t1, ")
				.append(tableNameList.get(17)).append(" t2 ");
			}
			sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
			sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
			sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
			appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
			List<Object> temList = this.appendSqlWhere(flowCompareCondition, sql, "t1", false);
			for (Object object : temList) {
				sqlCondition.put(index++, object);
			}
			// 拼出第二部分-反向流量
			sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.")
			.append(unit).append(") as ")
			.append(unit).append("1, ");
			sql.append("MAX(t4.").append(unit).append(") as ")
			.append(unit).append("2  ");
			// Second-part HTTP tables are 51/98, 52/64, or 63/65 in both layouts.
			if (this.timeTypeOne(flowCompareCondition)) {
				sql.append("from ").append(tableNameList.get(51)).append(" t3, ")
				.append(tableNameList.get(98)).append(" t4");
			} else if (this.timeTypeTwo(flowCompareCondition)) {
				sql.append("from ").append(tableNameList.get(52)).append(" t3, ")
				.append(tableNameList.get(64)).append(" t4");
			} else {
				sql.append("from ").append(tableNameList.get(63)).append(" t3, ")
				.append(tableNameList.get(65)).append(" t4");
			}
			sql.append(" where t3.LOG_TIME = t4.LOG_TIME");
			sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
			sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
			appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
			// These keys follow the first part's keys, so the map order matches the order of the
			// two subqueries.
			List<Object> tempList = this.appendSqlWhere(flowCompareCondition, sql, "t3", false);
			for (Object object : tempList) {
				sqlCondition.put(index++, object);
			}
			sql.append(" )");//一定要加括号，防止因为加了字段，导致逻辑错误--左联的字段所属表有歧义
			sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
			sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");

		} else {

			// Any unit other than GET_PPS uses protocol-prefixed columns, with a name of TCP
			// written as TOTAL. Example: TCP with unit PPS gives tt.TOTAL_PPS1, and any other
			// protocol name is used as the prefix itself.
			sql.append("select tt.LOG_TIME, ");
			sql.append("tt.DEVICE_IP, ");
			sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
			sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
			sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
			sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
			sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
			sql.append("from (");
			sql.append("select t1.DEVICE_IP, t1.LOG_TIME, ");
			sql.append(" SUM(t1.").append(protocol.equals("TCP") ? "TOTAL" : protocol)
			.append('_').append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
			sql.append(" MAX(t2.").append(protocol.equals("TCP") ? "TOTAL" : protocol)
			.append('_').append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2 ");
			if (this.timeTypeOne(flowCompareCondition)) {
				sql.append("from ").append(tableNameList.get(13)).append(" t1, ")
				.append(tableNameList.get(89)).append(" t2");
			} else if (this.timeTypeTwo(flowCompareCondition)) {
				sql.append("from ").append(tableNameList.get(14)).append(" t1, ")
				.append(tableNameList.get(16)).append(" t2");
			} else {
				sql.append("from ").append(tableNameList.get(15)).append(" t1, ")
				.append(tableNameList.get(17)).append(" t2 ");
			}
			sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
			sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
			sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
			appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
			List<Object> temList = this.appendSqlWhere(flowCompareCondition, sql, "t1", false);
			for (Object object : temList) {
				sqlCondition.put(index++, object);
			}
			// 拼出第二部分-反向流量
			sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.").append(protocol.equals("TCP") ? "TOTAL" : protocol)
			.append('_').append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
			// Here the MAX alias ends with a comma, because the rebound sum follows in this
			// layout.
			sql.append("MAX(t4.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_')
			.append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2,  ");
			sql.append(" SUM(t3.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(')')
			.append(" as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
			if (this.timeTypeOne(flowCompareCondition)) {
				sql.append("from ").append(tableNameList.get(51)).append(" t3, ")
				.append(tableNameList.get(98)).append(" t4");
			} else if (this.timeTypeTwo(flowCompareCondition)) {
				sql.append("from ").append(tableNameList.get(52)).append(" t3, ")
				.append(tableNameList.get(64)).append(" t4");
			} else {
				sql.append("from ").append(tableNameList.get(63)).append(" t3, ")
				.append(tableNameList.get(65)).append(" t4");
			}
			sql.append(" where t3.LOG_TIME = t4.LOG_TIME");
			sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
			sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
			appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
			List<Object> tempList = this.appendSqlWhere(flowCompareCondition, sql, "t3", false);
			for (Object object : tempList) {
				sqlCondition.put(index++, object);
			}
			sql.append(" )");//一定要加括号，防止因为加了字段，导致逻辑错误--左联的字段所属表有歧义
			sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
			sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");

		}

	}

	private void processHttpsBiz(FlowCompareCondition flowCompareCondition, StringBuffer sql,
			List<String> tableNameList, Map<Integer, Object> sqlCondition) {

		// sql组装用到变量声名
		int index = 1;
		// Same layout as the TCP builder, also writing TCP as TOTAL; only the list indices differ:
		// 18/90, 19/21, or 20/22, then 53/99, 54/67, or 66/68.
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		sql.append("select tt.LOG_TIME, ");
		sql.append("tt.DEVICE_IP, ");
		sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		sql.append("from (");
		sql.append("select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("TCP") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_')
		.append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2 ");
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(18)).append(" t1, ")
			.append(tableNameList.get(90)).append(" t2");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(19)).append(" t1, ")
			.append(tableNameList.get(21)).append(" t2");
		} else {
			sql.append("from ").append(tableNameList.get(20)).append(" t1, ")
			.append(tableNameList.get(22)).append(" t2 ");
		}
		sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		// As in every builder, the first part's values are numbered before any text for the second
		// part is appended.
		List<Object> temList = this.appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for (Object object : temList) {
			sqlCondition.put(index++, object);
		}
		// 拼出第二部分-反向流量
		sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.")
		.append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_')
		.append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("MAX(t4.").append(protocol.equals("TCP") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append(" SUM(t3.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(')')
		.append(" as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(53)).append(" t3, ")
			.append(tableNameList.get(99)).append(" t4");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(54)).append(" t3, ")
			.append(tableNameList.get(67)).append(" t4");
		} else {
			sql.append("from ").append(tableNameList.get(66)).append(" t3, ")
			.append(tableNameList.get(68)).append(" t4");
		}
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME ");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
		sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		// The t3 filters continue the shared index, so both subqueries' values end up in one
		// consecutive run of keys.
		List<Object> tempList = this.appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for (Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		sql.append(" )");//一定要加括号，防止因为加了字段，导致逻辑错误--左联的字段所属表有歧义
		sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");

	}

	private void processTcpDnsBiz(FlowCompareCondition flowCompareCondition, StringBuffer sql,
			List<String> tableNameList, Map<Integer, Object> sqlCondition) {

		// sql组装用到变量声名
		int index = 1;
		// Same layout as the TCP builder. First-part tables are 23/91, 24/26, or 25/27.
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		sql.append("select tt.LOG_TIME, ");
		sql.append("tt.DEVICE_IP, ");
		sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("tt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		sql.append("from (");
		sql.append("select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("TCP") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_')
		.append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2 ");
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(23));
			sql.append(" t1, ").append(tableNameList.get(91)).append(" t2");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(24));
			sql.append(" t1, ").append(tableNameList.get(26)).append(" t2");
		} else {
			sql.append("from ").append(tableNameList.get(25));
			sql.append(" t1, ").append(tableNameList.get(27)).append(" t2 ");
		}
		sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		List<Object> temList = this.appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for (Object object : temList) {
			sqlCondition.put(index++, object);
		}
		sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.")
		.append(protocol.equals("TCP") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol) .append('_').append(unit).append("1, ");
		sql.append("MAX(t4.").append(protocol.equals("TCP") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append(" SUM(t3.").append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(')')
		.append(" as ").append(protocol.equals("TCP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		// In the second part, the first index names t3 and the second t4: 55/94, 69/47, or 70/48.
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(55));
			sql.append(" t3, ").append(tableNameList.get(94)).append(" t4");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(69));
			sql.append(" t3, ").append(tableNameList.get(47)).append(" t4");
		} else {
			sql.append("from ").append(tableNameList.get(70));
			sql.append(" t3, ").append(tableNameList.get(48)).append(" t4");
		}
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
		sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		// Keys continue from the first part's values, as in the other builders.
		List<Object> tempList = this.appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for (Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		sql.append(" )");//一定要加括号，防止因为加了字段，导致逻辑错误--左联的字段所属表有歧义
		sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");

	}

	private void processUdpDnsBiz(FlowCompareCondition flowCompareCondition, StringBuffer sql,
			List<String> tableNameList, Map<Integer, Object> sqlCondition) {

		// sql组装用到变量声名
		int index = 1;
		// The prefix comes from the request/reply settings, not the protocol map. "reply" in any
		// case gives REPLY and is checked first, so it wins even when isIsQueryRequestOrReply is
		// false. Otherwise a true flag keeps REQUEST and a false flag gives UDP, which the columns
		// write as TOTAL.
		String protocol = "REQUEST";
		if("reply".equalsIgnoreCase(flowCompareCondition.getRequestOrReply())) {
			protocol = "REPLY";
		} else if(!flowCompareCondition.isIsQueryRequestOrReply()) {
			protocol = "UDP";
		}
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		// Columns here are separated by leading commas. With REQUEST and unit PPS the select reads
		// tt.REQUEST_PPS1, tt.REQUEST_PPS2, ttt.REQUEST_PPS1, ttt.REQUEST_PPS2 and
		// ttt.REQUEST_REBOUND_PPS.
		sql.append("select tt.LOG_TIME, tt.DEVICE_IP, ");
		sql.append("tt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append('1');
		sql.append(", tt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append('2');
		sql.append(", ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append('1');
		sql.append(", ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append('2');
		sql.append(", ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		sql.append(" from (select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_')
		.append(unit).append(") as ").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("UDP") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("2 ");
		// First-part tables are 28/92, 29/31, or 30/32; each branch ends with a space, so the
		// where keyword needs no leading space.
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ");
			sql.append(tableNameList.get(28)).append(" t1, ");
			sql.append(tableNameList.get(92)).append(" t2 ");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ");
			sql.append(tableNameList.get(29)).append(" t1, ");
			sql.append(tableNameList.get(31)).append(" t2 ");
		} else {
			sql.append("from ");
			sql.append(tableNameList.get(30)).append(" t1, ");
			sql.append(tableNameList.get(32)).append(" t2 ");
		}
		sql.append("where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		List<Object> temList = this.appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for (Object object : temList) {
			sqlCondition.put(index++, object);
		}
		// This SUM expression is split across two statements, and its alias is appended by the
		// next one; the two must stay together to form valid SQL.
		sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.")
		.append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit);
		sql.append(") as ").append(protocol.equals("UDP") ? "TOTAL" : protocol)
		.append('_').append(unit).append("1, ");
		sql.append("MAX(t4.").append(protocol.equals("UDP") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("2,  ");
		sql.append(" SUM(t3.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(')')
		.append(" as ").append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		// Second-part tables are 56/95, 71/49, or 72/50.
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ");
			sql.append(tableNameList.get(56)).append(" t3, ");
			sql.append(tableNameList.get(95)).append(" t4");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ");
			sql.append(tableNameList.get(71)).append(" t3, ");
			sql.append(tableNameList.get(49)).append(" t4");
		} else {
			sql.append("from ");
			sql.append(tableNameList.get(72)).append(" t3, ");
			sql.append(tableNameList.get(50)).append(" t4");
		}
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
		sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE ");
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		// Keys for the t3 filters continue from the t1 filters' keys.
		List<Object> tempList = appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for (Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		sql.append(" )");
		sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");

	}

	private void processSipBiz(FlowCompareCondition flowCompareCondition, StringBuffer sql,
			List<String> tableNameList, Map<Integer, Object> sqlCondition) {

		// sql组装用到变量声名
		int index = 1;
		// Same layout as the UDP builder, reading the protocol map and writing UDP as TOTAL. No
		// space follows the comma after DEVICE_IP; SQL still separates the columns.
		String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
		String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
		sql.append("select tt.LOG_TIME, tt.DEVICE_IP,");
		sql.append("tt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("tt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append("ttt.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		sql.append("from (");
		sql.append("select t1.DEVICE_IP, t1.LOG_TIME, ");
		sql.append(" SUM(t1.").append(protocol.equals("UDP") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append(" MAX(t2.").append(protocol.equals("UDP") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("2 ");
		// First-part SIP tables are 57/93, 34/36, or 35/37.
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(57)).append(" t1, ")
			.append(tableNameList.get(93)).append(" t2");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(34)).append(" t1, ")
			.append(tableNameList.get(36)).append(" t2");
		} else {
			sql.append("from ").append(tableNameList.get(35)).append(" t1, ")
			.append(tableNameList.get(37)).append(" t2 ");
		}
		sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
		sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
		sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
		List<Object> temList = this.appendSqlWhere(flowCompareCondition, sql, "t1", false);
		for (Object object : temList) {
			sqlCondition.put(index++, object);
		}
		sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.").append(protocol.equals("UDP") ? "TOTAL" : protocol)
		.append('_').append(unit).append(") as ").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("1, ");
		sql.append("MAX(t4.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_')
		.append(unit).append(") as ").append(protocol.equals("UDP") ? "TOTAL" : protocol).append('_').append(unit).append("2, ");
		sql.append(" SUM(t3.").append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(')')
		.append(" as ").append(protocol.equals("UDP") ? "TOTAL" : protocol).append("_REBOUND_").append(unit).append(' ');
		// Second-part SIP tables are 58/100, 73/75, or 74/76.
		if (this.timeTypeOne(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(58)).append(" t3, ")
			.append(tableNameList.get(100)).append(" t4");
		} else if (this.timeTypeTwo(flowCompareCondition)) {
			sql.append("from ").append(tableNameList.get(73)).append(" t3, ")
			.append(tableNameList.get(75)).append(" t4");
		} else {
			sql.append("from ").append(tableNameList.get(74)).append(" t3, ")
			.append(tableNameList.get(76)).append(" t4");
		}
		sql.append(" where t3.LOG_TIME = t4.LOG_TIME ");
		sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP ");
		sql.append("and t3.DEVICE_TYPE = t4.DEVICE_TYPE");
		appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
		// The t3 values continue the shared numbering after the t1 values.
		List<Object> tempList = this.appendSqlWhere(flowCompareCondition, sql, "t3", false);
		for (Object object : tempList) {
			sqlCondition.put(index++, object);
		}
		sql.append(" )");
		// As in the other builders, rows of tt without a matching ttt row are kept, with null ttt
		// columns.
		sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
		sql.append(" and ttt.LOG_TIME = tt.LOG_TIME");

	}

}
