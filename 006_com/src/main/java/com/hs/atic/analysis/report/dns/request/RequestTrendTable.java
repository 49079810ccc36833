/*
 * Report table cell holding one display string, used by RequestTrendTableDataSet for both time
 * labels and per-package pps values; it never supplies a drill-down link.
 */
package com.hs.atic.analysis.report.dns.request;

import com.security.ireport.engine.dataset.IFlexTableData;

public class RequestTrendTable implements IFlexTableData {
    String displayTxt; 

    public RequestTrendTable(){
    	
    }
    
    public RequestTrendTable(String displayTxt) {
        setDisplayTxt(displayTxt);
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
