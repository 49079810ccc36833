/*
 * Builds one SQL condition fragment from a column (ConditionField), an operator
 * (ConditionSeparator) and a ? placeholder, followed by chained and/or conditions and optional
 * ORDER BY and Limit parts. Values for the placeholders are kept separately in valueList, which
 * callers fill in the same order as the ? marks appear.
 */
package com.hs.atic.collector.db.condition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @description:DB查询条件子句,类似于：where 1 = 1 and 2 = 2里面的1 = 1
 */
public class ConditionClause implements Condition {
	private ConditionField field;
	private ConditionSeparator separator;
	/**
	 * Read only when this clause serves as another clause's order condition, where it is appended
	 * as plain text such as DESC rather than bound.
	 */
	private Object value;
	private List<Condition> andCondtions = new ArrayList<Condition>();
	private List<Condition> orConditions = new ArrayList<Condition>();
	private Condition limitCondition;
	private Condition orderCondition;
	/**
	 * Parameters bound by callers such as BaseLineTaskRepository.queryObject, with position i+1
	 * taking element i; toSql never reads this list.
	 */
	private List<Object> valueList = new ArrayList<Object>();

	public void addValueList(Object object) {
		this.valueList.add(object);
	}

	public List<Object> getValueList() {
		return this.valueList;
	}

	public void andCondtion(Condition condition) {
		this.andCondtions.add(condition);
	}

	public ConditionField getField() {
		return this.field;
	}

	public ConditionSeparator getSeparator() {
		return this.separator;
	}

	public Object getValue() {
		return this.value;
	}

	public void orCondition(Condition condition) {
		this.orConditions.add(condition);
	}

	public void setField(ConditionField field) {
		this.field = field;
	}

	public void setSeparator(ConditionSeparator separator) {
		this.separator = separator;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public Condition getLimitCondition() {
		return this.limitCondition;
	}

	public void setLimitCondition(Condition limitCondition) {
		this.limitCondition = limitCondition;
	}

	public Condition getOrderCondition() {
		return this.orderCondition;
	}

	public void setOrderCondition(Condition orderCondition) {
		this.orderCondition = orderCondition;
	}

	@Override
	public String toSql() {
		// Example: field ZONE_ID, the equal separator and one AllCondition in the and-list give
		// "ZONE_ID =  ?  and 1=1".
		StringBuffer buffer = new StringBuffer();
		if (null != this.field) {
			buffer.append(this.field.toSql());
		}
		if (null != this.separator) {
			buffer.append(this.separator.toSql());
		}
		// The placeholder is added even when field or separator is null.
		buffer.append(" ? ");

		// Each and-condition is prefixed with and. All of them come before the or-conditions, with
		// no parentheses, so SQL operator precedence decides the grouping.
		Iterator<Condition> itor = this.andCondtions.iterator();
		while (itor.hasNext()) {
			if (itor.hasNext()) {
				buffer.append(" and ");
			}
			buffer.append(itor.next().toSql());
		}

		// Each or-condition is prefixed with or.
		Iterator<Condition> itor1 = this.orConditions.iterator();
		while (itor1.hasNext()) {
			if (itor1.hasNext()) {
				buffer.append(" or ");
			}
			buffer.append(itor1.next().toSql());
		}

		// Only a ConditionClause order is used; its field, its separator (if any) and its value
		// are joined in that order.
		if ((this.orderCondition != null) && ((this.orderCondition instanceof ConditionClause))) {
			// For example, field PKID, the order separator and value DESC give ORDER BY PKID DESC;
			// double quotes are stripped from the field text only.
			ConditionClause order = (ConditionClause) this.orderCondition;
			buffer.append(" ORDER BY ")
					.append(order.getField().toSql().replaceAll("\"", "")
							+ (order.getSeparator() != null ? order.getSeparator().toSql() : "")
							+ order.getValue());
		}

		// The limit condition's SQL is appended with double quotes stripped.
		if (null != this.limitCondition) {
			buffer.append(" Limit ").append(this.limitCondition.toSql().replaceAll("\"", ""));
		}

		return buffer.toString();
	}
}
