/*
 * Orders AttackLog records for report sorting by dropped packets or by duration, ascending or
 * descending. compare picks the direction from sortType, and each direction method then picks the
 * field from sortField. Both strings are matched ignoring case and are read again on every call.
 */
package com.hs.atic.analysis.report.attack.log;

import java.io.Serializable;
import java.util.Comparator;

public class AttackLogComparator implements Comparator<AttackLog>,Serializable {

	private static final long serialVersionUID = -4309872942629528142L;
	private String sortField;
	private String sortType;
	
	/**
	 * Any sortType other than "asc", null included, sorts descending. Any sortField other than
	 * "dropPackets", null included, sorts by duration.
	 */
	public AttackLogComparator(String sortField, String sortType) {
		super();
		this.sortField = sortField;
		this.sortType = sortType;
	}

	@Override
	public int compare(AttackLog objOne, AttackLog objTwo) {
		if("asc".equalsIgnoreCase(this.sortType)){
			return compareByAsc(objOne, objTwo);
		}else{
			return compareByDesc(objOne, objTwo);
		}
	}
	
	 private int compareByAsc(AttackLog objOne, AttackLog objTwo) {
		if ("dropPackets".equalsIgnoreCase(this.sortField)) {
			if (objOne.getDropPackets() < objTwo.getDropPackets()) {
				return -1;
			} else if (objOne.getDropPackets() > objTwo.getDropPackets()) {
				return 1;
			} else {
				return 0;
			}
		} 
		else{
			// Compares parsed numbers, not strings: "90" against "120" returns -1 here, whereas
			// string order would put "120" first.
			if(Long.parseLong(objOne.getDuration()) < Long.parseLong(objTwo.getDuration())){
				return -1;
			}
			else if(Long.parseLong(objOne.getDuration()) > Long.parseLong(objTwo.getDuration())){
				return 1;
			}
			else {
				return 0;
			}			
		}
	}
	
	private int compareByDesc(AttackLog objOne, AttackLog objTwo) {
		if ("dropPackets".equalsIgnoreCase(this.sortField)) {
			// Signs are the reverse of compareByAsc, so larger values come first: 500 dropped
			// packets against 200 returns -1.
			if (objOne.getDropPackets() < objTwo.getDropPackets()) {
				return 1;
			} else if (objOne.getDropPackets() > objTwo.getDropPackets()) {
				return -1;
			} else {
				return 0;
			}
		} 
		else{
			if(Long.parseLong(objOne.getDuration()) < Long.parseLong(objTwo.getDuration())){
				return 1;
			}
			else if(Long.parseLong(objOne.getDuration()) > Long.parseLong(objTwo.getDuration())){
				return -1;
			}
			else {
				return 0;
			}
		}
	}
}
