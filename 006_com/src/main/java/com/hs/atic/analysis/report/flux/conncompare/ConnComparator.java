/*
 * Orders ConnCompare rows by one numeric field in either direction. Both the field and the
 * direction are fixed when the comparator is built. compare picks one of two private methods by
 * sortType, and both methods make the same field choice.
 */
package com.hs.atic.analysis.report.flux.conncompare;

import java.io.Serializable;
import java.util.Comparator;

public class ConnComparator implements Comparator<ConnCompare>, Serializable {

	private static final long serialVersionUID = -5166665741990921092L;

	private String sortField;

	private String sortType;

	public ConnComparator() {
	}

	public ConnComparator(String sortField, String sortType) {
		this.sortField = sortField;
		this.sortType = sortType;
	}

	@Override
	public int compare(ConnCompare one, ConnCompare two) {
		int flag = 0;
		if ("ASC".equalsIgnoreCase(this.sortType)) {
			flag = compareByAsc(one, two);
		} else {
			flag = compareByDesc(one, two);
		}
		return flag;
	}

	private int compareByAsc(ConnCompare one, ConnCompare two) {	
		// Only "logTime" (any case) selects log time. Every other field name, null included, falls
		// back to currentConn, so an unknown field sorts by current connections.
		if ("logTime".equalsIgnoreCase(this.sortField)) {
			if (one.getLogTime() < two.getLogTime()) {
				return -1;
			} else if (one.getLogTime() == two.getLogTime()) {
				return 0;
			} else {
				return 1;
			}
		} else {
			if (one.getCurrentConn() < two.getCurrentConn()) {
				return -1;
			} else if (one.getCurrentConn() == two.getCurrentConn()) {
				return 0;
			} else {
				return 1;
			}
		}
	}

	/**
	 * Mirrors compareByAsc with the signs swapped: currentConn 5 against 9 gives 1, so 9 comes
	 * first.
	 */
	private int compareByDesc(ConnCompare one, ConnCompare two) {
		if ("logTime".equalsIgnoreCase(this.sortField)) {
			if (one.getLogTime() < two.getLogTime()) {
				return 1;
			} else if (one.getLogTime() == two.getLogTime()) {
				return 0;
			} else {
				return -1;
			}
		} else {
			if (one.getCurrentConn() < two.getCurrentConn()) {
				return 1;
			} else if (one.getCurrentConn() == two.getCurrentConn()) {
				return 0;
			} else {
				return -1;
			}
		}
	}

}
