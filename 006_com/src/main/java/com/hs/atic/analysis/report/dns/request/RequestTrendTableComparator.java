package com.hs.atic.analysis.report.dns.request;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders cells by their text parsed as a long, largest first, so sorting yields descending order.
 */
public class RequestTrendTableComparator implements Comparator<RequestTrendTable>, Serializable{

    private static final long serialVersionUID = -1273149714069375300L;
    
	@Override
	public int compare(RequestTrendTable o1, RequestTrendTable o2) {
		// Texts that do not parse as longs, such as the "-" placeholder, sort after all numbers.
		if(parseTxt(o1.getDisplayTxt())<parseTxt(o2.getDisplayTxt())){
			return 1;
		}else if(parseTxt(o1.getDisplayTxt())>parseTxt(o2.getDisplayTxt())){
			return -1;
		}else{
			return 0;
		}
	}

	private static long parseTxt(String txt) {
		try {
			return Long.parseLong(txt);
		} catch (NumberFormatException e) {
			return Long.MIN_VALUE;
		}
	}

}
