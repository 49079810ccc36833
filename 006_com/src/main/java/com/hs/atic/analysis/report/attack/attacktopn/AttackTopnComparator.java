/*
 * Sorts AttackTopnForm rows in descending order of one numeric field chosen by name in the
 * constructor. sortField is matched case-insensitively against maxDropKbps, maxDropPps, duration
 * and dropKbits. Any other name, including null, sorts by dropPackets. For example, comparing
 * maxDropKbps 500 with 300 gives neither smaller nor equal, so compare returns -1 and the 500 row
 * comes first.
 */
package com.hs.atic.analysis.report.attack.attacktopn;

import com.hs.atic.sdk.analysis.form.AttackTopnForm;

import java.io.Serializable;
import java.util.Comparator;

// 排序类
public class AttackTopnComparator implements Comparator<AttackTopnForm>,Serializable {

    private static final long serialVersionUID = 6686878887193131207L;
    /**
     * Set once in the constructor; compare re-tests it against each name on every call instead of
     * caching the choice.
     */
    private String sortField;

	public AttackTopnComparator(String sortField) {
    	this.sortField=sortField;
	}

	@Override
	public int compare(AttackTopnForm d1, AttackTopnForm d2){
        if("maxDropKbps".equalsIgnoreCase(sortField)){
            // The < operator unboxes both Longs, so a null in the chosen field throws
            // NullPointerException. The equality test uses compareTo because == on Long compares
            // references.
            if (d1.getMaxDropKbps() < d2.getMaxDropKbps()) {
                return 1;
            } else if (d1.getMaxDropKbps().compareTo(d2.getMaxDropKbps()) == 0) {
                return 0;
            } else {
                return -1;
            }
        }else if("maxDropPps".equalsIgnoreCase(sortField)){
            if (d1.getMaxDropPps() < d2.getMaxDropPps()) {
                return 1;
            } else if (d1.getMaxDropPps().compareTo(d2.getMaxDropPps()) == 0) {
                return 0;
            } else {
                return -1;
            }
        }else if("duration".equalsIgnoreCase(sortField)){
            if (d1.getDuration() < d2.getDuration()) {
                return 1;
            } else if (d1.getDuration().compareTo(d2.getDuration()) == 0) {
                return 0;
            } else {
                return -1;
            }
        }else if("dropKbits".equalsIgnoreCase(sortField)){
            if (d1.getDropKbits() < d2.getDropKbits()) {
                return 1;
            }else if (d1.getDropKbits().compareTo(d2.getDropKbits()) == 0) {
                return 0;
            } else {
                return -1;
            }
        }else {
            // Default branch for an unknown or null sortField, since equalsIgnoreCase(null) is
            // false in each test above.
            if (d1.getDropPackets() < d2.getDropPackets()) {
                return 1;
            }else if (d1.getDropPackets().compareTo(d2.getDropPackets()) == 0) {
                return 0;
            } else {
                return -1;
            }
        }
	}

}
