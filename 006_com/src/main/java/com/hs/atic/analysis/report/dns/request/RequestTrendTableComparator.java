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
		// Both texts must parse as longs; a placeholder such as "-" throws NumberFormatException.
		if(Long.parseLong(o1.getDisplayTxt())<Long.parseLong(o2.getDisplayTxt())){
			return 1;
		}else if(Long.parseLong(o1.getDisplayTxt())>Long.parseLong(o2.getDisplayTxt())){
			return -1;
		}else{
			return 0;
		}
	}

}
