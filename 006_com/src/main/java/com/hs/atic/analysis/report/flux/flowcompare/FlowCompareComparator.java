/*
 * Supplies ascending comparators over single numeric fields of FlowCompareForm, looked up by the
 * sort field name the report engine sends, and wraps them so a descending request gets the
 * reversed comparator. A static block fills one shared map at class load. The map holds one
 * anonymous comparator per field. Each comparator's sortType is left at "asc".
 * getComparatorByFieldName is the only public entry, and both table data sets call it before
 * paging. The reply* comparators and reply rebound place an absent value below every present one
 * in ascending order, and after every present one in descending order.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.sdk.analysis.form.FlowCompareForm;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Registry of per-field comparators for FlowCompareForm, keyed by the sort field name a report
 * passes in. Each entry is one shared ascending instance for the whole class.
 */
public class FlowCompareComparator {
	/**
	 * Filled once in the static block and only read afterwards. Keys must match the sort field
	 * names exactly, because HashMap lookup is case-sensitive. Each value is a single instance
	 * shared by every caller, so a change to its sortType would affect all sorts.
	 */
	private static Map<String, AbstractComparator<FlowCompareForm>> flowCompareSortMap = new HashMap<String, AbstractComparator<FlowCompareForm>>();
	
	static {
		// Ties return 0, and Collections.sort is stable, so rows with equal values keep the order
		// they had in the cache.
		flowCompareSortMap.put("logTime", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				// The non-reply comparators unbox both values with no null check, so a null in any
				// of these fields throws NullPointerException during the sort.
				if (o1.getLogTime() < o2.getLogTime()) {
					// With the default sortType "asc" this branch returns -1, so the smaller value
					// sorts first. For example, logTime 100 against 200 gives -1.
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getLogTime() == o2.getLogTime()) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		flowCompareSortMap.put("inFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getInFlow() < o2.getInFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getInFlow().compareTo(o2.getInFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		flowCompareSortMap.put("maxInFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getMaxInFlow() < o2.getMaxInFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getMaxInFlow().compareTo(o2.getMaxInFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		flowCompareSortMap.put("outFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getOutFlow() < o2.getOutFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getOutFlow().compareTo(o2.getOutFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		flowCompareSortMap.put("maxOutFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getMaxOutFlow() < o2.getMaxOutFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getMaxOutFlow().compareTo(o2.getMaxOutFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		flowCompareSortMap.put("attackFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getAttackFlow() < o2.getAttackFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getAttackFlow().compareTo(o2.getAttackFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		flowCompareSortMap.put("maxAttackFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getMaxAttackFlow() < o2.getMaxAttackFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getMaxAttackFlow().compareTo(o2.getMaxAttackFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		
		// The reply* fields have the same shape as the fields above. The data sets check
		// getReplyInFlow for null before using it, so reply values can be absent; an absent value
		// sorts as the smallest.
		flowCompareSortMap.put("replyInFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				// This check must come before the < test, because unboxing a null reply value
				// would throw. compareAbsent returns 0 when both are null. Otherwise it ranks the
				// null side as smaller.
				if (o1.getReplyInFlow() == null || o2.getReplyInFlow() == null) {
					return compareAbsent(o1.getReplyInFlow(), o2.getReplyInFlow());
				}
				if (o1.getReplyInFlow() < o2.getReplyInFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getReplyInFlow().compareTo(o2.getReplyInFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		flowCompareSortMap.put("replyMaxInFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getReplyMaxInFlow() == null || o2.getReplyMaxInFlow() == null) {
					return compareAbsent(o1.getReplyMaxInFlow(), o2.getReplyMaxInFlow());
				}
				if (o1.getReplyMaxInFlow() < o2.getReplyMaxInFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getReplyMaxInFlow().compareTo(o2.getReplyMaxInFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		flowCompareSortMap.put("replyOutFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getReplyOutFlow() == null || o2.getReplyOutFlow() == null) {
					return compareAbsent(o1.getReplyOutFlow(), o2.getReplyOutFlow());
				}
				if (o1.getReplyOutFlow() < o2.getReplyOutFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getReplyOutFlow().compareTo(o2.getReplyOutFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		flowCompareSortMap.put("replyMaxOutFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getReplyMaxOutFlow() == null || o2.getReplyMaxOutFlow() == null) {
					return compareAbsent(o1.getReplyMaxOutFlow(), o2.getReplyMaxOutFlow());
				}
				if (o1.getReplyMaxOutFlow() < o2.getReplyMaxOutFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getReplyMaxOutFlow().compareTo(o2.getReplyMaxOutFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		flowCompareSortMap.put("replyAttackFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getReplyAttackFlow() == null || o2.getReplyAttackFlow() == null) {
					return compareAbsent(o1.getReplyAttackFlow(), o2.getReplyAttackFlow());
				}
				if (o1.getReplyAttackFlow() < o2.getReplyAttackFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getReplyAttackFlow().compareTo(o2.getReplyAttackFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		flowCompareSortMap.put("replyMaxAttackFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getReplyMaxAttackFlow() == null || o2.getReplyMaxAttackFlow() == null) {
					return compareAbsent(o1.getReplyMaxAttackFlow(), o2.getReplyMaxAttackFlow());
				}
				if (o1.getReplyMaxAttackFlow() < o2.getReplyMaxAttackFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getReplyMaxAttackFlow().compareTo(o2.getReplyMaxAttackFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});	
		// Unlike the reply fields, reboundFlow has no null guard, so every row must carry a value
		// here.
		flowCompareSortMap.put("reboundFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getReboundFlow() < o2.getReboundFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getReboundFlow().compareTo(o2.getReboundFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});
		flowCompareSortMap.put("replyReboundFlow", new AbstractComparator<FlowCompareForm>() {
			@Override
			public int compare(FlowCompareForm o1, FlowCompareForm o2) {
				if (o1.getReplyReboundFlow() == null || o2.getReplyReboundFlow() == null) {
					return compareAbsent(o1.getReplyReboundFlow(), o2.getReplyReboundFlow());
				}
				if (o1.getReplyReboundFlow() < o2.getReplyReboundFlow()) {
					return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
				} else if (o1.getReplyReboundFlow().compareTo(o2.getReplyReboundFlow()) == 0) {
					return 0;
				} else {
					return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
				}
			}
		});	
	}

	/**
	 * Private, so the class is reached only through its static lookup.
	 */
	private FlowCompareComparator(){
		
	}
    
	/**
	 * Adds a sortType to Comparator. The registry instances are shared and stay ascending;
	 * descending order is obtained by reversing them.
	 */
	abstract static class AbstractComparator<T> implements Comparator<FlowCompareForm> {
		/**
		 * No caller in the shown code changes this value, so every registry comparator ranks
		 * smaller values first.
		 */
		protected String sortType = "asc";

		public void setSortType(String sortType) {
			this.sortType = sortType;
		}

		// an absent value sorts as the smallest
		protected int compareAbsent(Long value1, Long value2) {
			if (value1 == null && value2 == null) {
				return 0;
			}
			// With sortType "asc": when value1 is null, the test is (true == true) and returns -1.
			// When only value2 is null, it is (false == true) and returns 1. Either way the null
			// side ranks lower.
			return (value1 == null) == "asc".equalsIgnoreCase(sortType) ? -1 : 1;
		}
	}
  
	// sort by field name
	public static Comparator<FlowCompareForm> getComparatorByFieldName(String sortField, String sortType) {
		// An unknown or null sortField yields null here.
		AbstractComparator<FlowCompareForm> comparator = flowCompareSortMap.get(sortField);
		// Any sortType other than "asc" (case ignored), including null, gives the reversed view,
		// which calls compare(b, a). As a result a null reply value now comes after every present
		// one. For an unknown field both branches throw NullPointerException: requireNonNull does
		// so directly, and reversed() is called on null.
		return "asc".equalsIgnoreCase(sortType) ? Objects.requireNonNull(comparator) : comparator.reversed();
	}
}
