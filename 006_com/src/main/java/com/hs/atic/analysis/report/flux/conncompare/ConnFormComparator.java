/*
 * Orders ConnCompareForm rows by the field named at construction: log time ascending, and the
 * increase and current connection counts descending.
 */
package com.hs.atic.analysis.report.flux.conncompare;

import com.hs.atic.sdk.analysis.form.ConnCompareForm;

import java.io.Serializable;
import java.util.Comparator;

public class ConnFormComparator implements Comparator<ConnCompareForm>,
		Serializable {

	private static final long serialVersionUID = -8604108614194078932L;

	private String sortField;



	public ConnFormComparator() {
	}

	public ConnFormComparator(String sortField) {
		this.sortField = sortField;
	}

	@Override
	public int compare(ConnCompareForm one, ConnCompareForm two) {
		// Equality is tested with compareTo after the less-than test, so the final branch means
		// greater: logTime 3 against 5 gives -1, and 5 against 3 gives 1.
		if ("logTime".equalsIgnoreCase(this.sortField)) {
			if (one.getLogTime() < two.getLogTime()) {
				return -1;
			} else {
				if (one.getLogTime().compareTo(two.getLogTime()) == 0) {
					return 0;
				} else {
					return 1;
				}
			}
		} else if ("increaseConn".equalsIgnoreCase(this.sortField)) {
			// Counts sort largest first: increaseConn 9 against 4 gives -1, placing 9 ahead.
			if (one.getIncreaseConn() < two.getIncreaseConn()) {
				return 1;
			} else {
				if (one.getIncreaseConn().compareTo(two.getIncreaseConn()) == 0) {
					return 0;
				} else {
					return -1;
				}
			}
		} else if ("currentConn".equalsIgnoreCase(this.sortField)) {
			if (one.getCurrentConn() < two.getCurrentConn()) {
				return 1;
			} else {
				if (one.getCurrentConn().compareTo(two.getCurrentConn()) == 0) {
					return 0;
				} else {
					return -1;
				}
			}
		} else {
			// An unknown or null field name makes all rows equal, so a stable sort such as
			// Collections.sort keeps their existing order.
			return 0;
		}
	}

}
