/*
 * Flex-table entry for the report engine that holds only display text, set by constructor or
 * setter, and offers no drill-down URL.
 */
package com.hs.atic.analysis.report.dns.cache;

import com.security.ireport.engine.dataset.IFlexTableData;

public class DnsCacheTable implements IFlexTableData {
	String displayTxt;
	
	public DnsCacheTable() {
	}

	public DnsCacheTable(String displayTxt) {
		this.setDisplayTxt(displayTxt);
	}

	public String getDataDrillUrl() {
		return null;
	}

	@Override
	public String getDisplayTxt() {

		return displayTxt;
	}

	public void setDisplayTxt(String displayTxt) {
		this.displayTxt = displayTxt;
	}
}
