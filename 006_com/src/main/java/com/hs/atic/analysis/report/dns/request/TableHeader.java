/*
 * Report header cell with a mutable display text and drill-down link; both are null until set, and
 * the getters return what was last stored.
 */
package com.hs.atic.analysis.report.dns.request;

import com.security.ireport.engine.dataset.IFlexTableData;

public class TableHeader implements IFlexTableData {
	private String dataDrillUrl = null;
	private String displayTxt = null;

	public void setDataDrillUrl(String dataDrillUrl) {
		this.dataDrillUrl = dataDrillUrl;
	}

	public void setDisplayTxt(String displayTxt) {
		this.displayTxt = displayTxt;
	}

	public String getDataDrillUrl() {
		return dataDrillUrl;
	}

	@Override
	public String getDisplayTxt() {
		return displayTxt;
	}
}
