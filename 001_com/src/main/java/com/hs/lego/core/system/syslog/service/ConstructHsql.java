/*
 * Builds the text of an HQL query for operation logs in two steps: a filter fragment, then the
 * order by clause. The filter opens with the alias d and adds a condition for each field of the
 * query condition that is set, with WHERE before the first and and before the rest. One public
 * builder and three private helpers share a single buffer and a one-element flag array, and they
 * run in a fixed order: result, begin time, end time, module names, risk levels, users. String
 * values are quote-escaped, and the sort field and direction are checked before they are used.
 */
package com.hs.lego.core.system.syslog.service;

import com.hs.lego.core.sdk.comm.SortUnit;
import com.hs.lego.core.system.syslog.sdk.model.OptLogQCondition;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 辅助构造HSQL语句
 * <p/>
 * 
 *
 */
public final class ConstructHsql {

	/**
	 * Only static methods are offered, so no instance is needed.
	 */
	private ConstructHsql() {

	}

	/**
	 * 构造日志查询hsql语句
	 * 
	 * @param oOptLogQCondition
	 *            日志查询封装实体
	 * @return 构造的查询语句
	 */
	public static String constructOptLogQueryHsql(
			OptLogQCondition oOptLogQCondition) {

		// Every condition below refers to the alias d that is declared here.
		StringBuffer hsqlBuf = new StringBuffer(" as d ");
		boolean[] bEnter = { false };// bEnter[0]为false表示"where"未进入，为true表示已进入，可把and加到where后面
		// 构造操作结果的查询语句
		if (-1 != oOptLogQCondition.getiOptResult()) {
			// A value of -1 means no result filter; any other value, such as 1, gives WHERE
			// d.opResult = 1.
			hsqlBuf.append("WHERE d.opResult = ");
			hsqlBuf.append(oOptLogQCondition.getiOptResult());
			bEnter[0] = true;
		}
		
		// 开始时间
		if (null != oOptLogQCondition.getDataBeginTime()) {
			if (!bEnter[0]) {
				hsqlBuf.append("WHERE ");
				bEnter[0] = true;
			} else {
				hsqlBuf.append(" and ");
			}
			hsqlBuf.append("d.opTime >= ");
			// Times are compared as epoch milliseconds taken from getTime(), not as date literals.
			hsqlBuf.append(oOptLogQCondition.getDataBeginTime().getTime());

		}

		// 结束时间
		if (null != oOptLogQCondition.getDataEndTime()) {
			
			if (!bEnter[0]) {
				hsqlBuf.append("WHERE ");
				bEnter[0] = true;
			} else {
				hsqlBuf.append(" and ");
			}
			// The upper bound is exclusive and sits one second past the given end, so an end of
			// 10:00:00.000 gives opTime < 10:00:01.000 and keeps a record stamped 10:00:00.999.
			long temp=oOptLogQCondition.getDataEndTime().getTime()+1000;
			hsqlBuf.append("d.opTime < ");
			hsqlBuf.append(temp);
		}
		
		// The helpers append to the same buffer and read and set the same flag, so they must run
		// after the time checks and in this order; the last one returns the finished string.
		constructOptLogSecondQueryHsql(oOptLogQCondition, hsqlBuf, bEnter);

		constructOptLogThridQueryHsql(oOptLogQCondition, hsqlBuf, bEnter);

		return constructOptLogFourthQueryHsql(oOptLogQCondition, hsqlBuf, bEnter);
	}

	/**
	 * 
	 * 构造日志查询语句
	 * 
	 * @param oOptLogQCondition
	 * @param hsqlBuf
	 * @param bEnter
	 * @return void
	 */
	private static void constructOptLogSecondQueryHsql(
			OptLogQCondition oOptLogQCondition, StringBuffer hsqlBuf,
			boolean[] bEnter) {
		// 功能类型语句构造
		List<String> lstStrOptFunctionType = oOptLogQCondition
				.getLstOptFunctionType();
		
		if (null != lstStrOptFunctionType
				&& !lstStrOptFunctionType.isEmpty()) {
			
			if (!bEnter[0]) {
				hsqlBuf.append("WHERE ");
				bEnter[0] = true;
			} else {
				hsqlBuf.append(" and ");
			}

			// A list ["a","b"] produces d.optModuleName in ('a','b'): the last item is closed with
			// ') and the others are separated by ','.
			hsqlBuf.append("d.optModuleName in ('");
			int iLength =oOptLogQCondition.getLstOptFunctionType()
					.size();
			for (int i = 0; i < iLength; i++) {
				hsqlBuf.append(escapeLiteral(lstStrOptFunctionType.get(i)));
				if ((iLength - 1) == i) {
					hsqlBuf.append("')");
				} else {
					hsqlBuf.append("','");
				}
			}
		}
	}

	/**
	 * 
	 * 构造日志查询语句
	 * 
	 * @param oOptLogQCondition
	 * @param hsqlBuf
	 * @param bEnter
	 * @return void
	 */
	private static void constructOptLogThridQueryHsql(
			OptLogQCondition oOptLogQCondition, StringBuffer hsqlBuf,
			boolean[] bEnter) {
		// 风险等级语句构造
		List<Integer> lstInterSecLevel = oOptLogQCondition.getLstSecLevel();
		
		// A null or empty list skips this filter; levels are Integers, so they are appended unquoted.
		if (null != lstInterSecLevel && !lstInterSecLevel.isEmpty()) {

			if (!bEnter[0]) {
				hsqlBuf.append("WHERE ");
				bEnter[0] = true;
			} else {
				hsqlBuf.append(" and ");
			}
			hsqlBuf.append("d.riskLevel in (");
			int iLength = lstInterSecLevel.size();
			for (int i = 0; i < iLength; i++) {

				hsqlBuf.append(lstInterSecLevel.get(i));
				if ((iLength - 1) == i) {
					hsqlBuf.append(')');

				} else {
					hsqlBuf.append(',');
				}

			}

		}
	}

	/**
	 * 
	 * 生成日志查询语句
	 * 
	 * @param oOptLogQCondition
	 * @param hsqlBuf
	 * @param bEnter
	 * @return String
	 */
	private static String constructOptLogFourthQueryHsql(
			OptLogQCondition oOptLogQCondition, StringBuffer hsqlBuf,
			boolean[] bEnter) {
		List<String> lstStrUserName = oOptLogQCondition.getLstUserName();
		// A null or empty list skips the user filter; names are quoted and escaped like module names.
		if (null != lstStrUserName && !lstStrUserName.isEmpty()) {

			if (!bEnter[0]) {
				hsqlBuf.append(" WHERE ");
				bEnter[0] = true;
			} else {
				hsqlBuf.append(" and ");
			}

			hsqlBuf.append("d.opUser in ('");
			int iLength0 = oOptLogQCondition.getLstUserName()
					.size();
			for (int i = 0; i < iLength0; i++) {
				hsqlBuf.append(escapeLiteral(lstStrUserName.get(i)));
				if ((iLength0 - 1) == i) {
					hsqlBuf.append("')");
				} else {
					hsqlBuf.append("','");
				}
			}
		}

		// Only this step returns the buffer, so a new filter must be appended here or in an
		// earlier helper.
		return hsqlBuf.toString();
	}

	/**
	 * 转义字符串常量中的单引号，防止拼接的语句被篡改
	 * 
	 * @param value
	 *            原始值
	 * @return 转义后的值，null原样返回
	 */
	private static String escapeLiteral(String value) {
		// Doubling each single quote keeps a value such as it's inside its literal as it''s.
		return null == value ? null : value.replace("'", "''");
	}

	/**
	 * 
	 * 根据条件对象，构造查询及排序的语句<br/>
	 * 
	 * @param oOptLogQCondition
	 *            查询对象
	 * @param hsql
	 *            条件语句
	 * @return String 可执行的查询语句
	 */
	public static String constructSelHql(
			OptLogQCondition oOptLogQCondition, String hsql) {
		SortUnit su = oOptLogQCondition.getSortunit(); // 排序条件

		StringBuffer sBuf = new StringBuffer(hsql);
		// 条件分类做查询
		if (null != su) {
			// The requested field name goes through TranslateObject, and only the result of that
			// call is checked and used.
			String field = TranslateObject.getDoFieldNameByBoFieldName(su
					.getFieldName()); // 对应字段名称
			sBuf.append(" order by ");

			// A valid field gets its requested direction, plus d.opTime desc as a tie-breaker
			// unless the field is opTime itself; an invalid one is replaced by d.opTime desc,
			// because order by has already been appended.
			if (checkParams(field, su.getSortType())) {
				sBuf.append(field);
				sBuf.append(" " + su.getSortType());
			
				if (!"opTime".equals(field)) {
					sBuf.append(", d.opTime desc");
				}
			} else {
				sBuf.append("d.opTime desc");
			}
		} else {
			
			// With no sort unit, results come newest first by opTime.
			sBuf.append(" order by d.opTime desc");
		}

		return sBuf.toString();
	}

	/**
	 * 
	 * 检查参数的合法性<br/>
	 * 
	 * @param name
	 *            属性名
	 * @param type
	 *            排序方式
	 * @return Boolean true 可以拼装hsql false 不拼
	 */
	private static boolean checkParams(String name, String type) {
		if (null != name && null != type) {
			// Letters, digits, underscore and the | character are allowed, but dots and spaces are
			// not, so opUser passes while d.opUser fails.
			String regular = "^[A-Za-z0-9|_]+$";
			// The direction must be asc or desc, ignoring case and surrounding spaces, yet the
			// untrimmed value is the one that gets appended.
			if (Pattern.matches(regular, name)
					&& (type.trim().equalsIgnoreCase("desc") || type.trim()
							.equalsIgnoreCase("asc"))) {
				return true;
			}
		}
		return false;
	}
}
