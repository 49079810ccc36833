/*
 * Orders attack type rows for getAttackTypeDisList so the largest count comes first. That order is
 * what lets processPercent put the rounding remainder on the last, smallest row. Equal counts are
 * ordered by name so the table order does not depend on input order.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Data comparator
 *
 */
public class AttackTypeComparator implements Comparator<AtackTypeDistribute>, Serializable {

	private static final long serialVersionUID = 7761177436139009516L;

	@Override
	public int compare(AtackTypeDistribute one, AtackTypeDistribute two) {
        // The ordering is count descending, then attack-type name ascending. Only one's name being
        // non-null is checked for the later fields; the attack-type name needs both. Further name fields act as fallbacks.
        if (one.getCount() < two.getCount()) {
            // A positive result puts one after two, so smaller counts go later; counts 300 and 10
            // sort as 300 then 10.
            return 1;
        }
        else if(one.getCount() == two.getCount()){
            // With equal counts, names "A" and "B" return -1, placing "A" first.
            if(one.getAttackTypeName() != null && two.getAttackTypeName() != null) {
            	if(one.getAttackTypeName().compareTo(two.getAttackTypeName()) > 0) {
            		return 1;
            	} else if(one.getAttackTypeName().compareTo(two.getAttackTypeName()) == 0){
            		return 0;
            	} else {
            		return -1;
            	}
            }else if(one.getDurationTypeNameStr() != null) {
            	if(one.getDurationTypeNameStr().compareTo(two.getDurationTypeNameStr()) > 0) {
            		return 1;
            	} else if(one.getDurationTypeNameStr().compareTo(two.getDurationTypeNameStr()) == 0){
            		return 0;
            	} else {
            		return -1;
            	}
            }else if(one.getTrafficPeakTypeName() != null) {
            	if(one.getTrafficPeakTypeName().compareTo(two.getTrafficPeakTypeName()) > 0) {
            		return 1;
            	} else if(one.getTrafficPeakTypeName().compareTo(two.getTrafficPeakTypeName()) == 0){
            		return 0;
            	} else {
            		return -1;
            	}
            }else if(one.getVectorTypeName() != null) {
            	if(one.getVectorTypeName().compareTo(two.getVectorTypeName()) > 0) {
            		return 1;
            	} else if(one.getVectorTypeName().compareTo(two.getVectorTypeName()) == 0){
            		return 0;
            	} else {
            		return -1;
            	}
            }else if(one.getStartTimeAttackName() != null) {
            	if(one.getStartTimeAttackName().compareTo(two.getStartTimeAttackName()) > 0) {
            		return 1;
            	} else if(one.getStartTimeAttackName().compareTo(two.getStartTimeAttackName()) == 0){
            		return 0;
            	} else {
            		return -1;
            	}
            } else {
            	return -1;
            }
        } else {
            // one has the larger count, so it goes first.
            return -1;
        }
	}

}
