/*
 * Orders TopNForm entries from largest to smallest traffic. It compares Kbps when unit is 0 and
 * Pps for any other value. It implements Serializable so that a sorted collection holding it can
 * be serialized.
 */
package com.hs.atic.analysis.report;

import com.hs.atic.sdk.analysis.form.TopNForm;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 按Kbps或Pps降序排列
 */
public class TopNcomparator implements Comparator<TopNForm>, Serializable {

	private static final long serialVersionUID = 2270088437303428758L;
	
	/**
	 * 0 为Kbps， 1为Pps
	 */
	private int unit;
	
	public TopNcomparator(int unit) {
		this.unit = unit;
	}


	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(TopNForm form1, TopNForm form2) {
        // Returning 1 when form1 is smaller puts larger values first. For example, Kbps 10 against
        // 20 gives 1, so the 20 entry sorts ahead.
        if (this.unit == 0) {
        	if (form1.getKbps() < form2.getKbps()) {
        		return 1;
        	} else if (form1.getKbps() > form2.getKbps()) {
        		return -1;
        	} else {
        		return 0;
        	}
        } else {
        	if (form1.getPps() < form2.getPps()) {
        		return 1;
        	} else if (form1.getPps() > form2.getPps()) {
        		return -1;
        	} else {
        		return 0;
        	}
        }
	}

}
