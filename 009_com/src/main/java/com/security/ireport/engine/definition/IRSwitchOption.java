/*
 * Records the case values of a switch option. Each setCaseValue call keeps the newest value and
 * also appends it to a list. clone gives the copy its own list.
 */
package com.security.ireport.engine.definition;

import java.util.ArrayList;
import java.util.List;

public class IRSwitchOption implements Cloneable{

	private List<String> caseValueList = new ArrayList<String>();
	
	private String caseValue;
	
	public List<String> getCaseValueList(){
		return caseValueList;
	}
	public String getCaseValue() {
		return caseValue;
	}
	public void setCaseValue(String caseValue) {
		this.caseValue = caseValue;
		// Values are appended even when repeated, so setting "A" twice leaves the list as A, A.
		caseValueList.add(caseValue);
	}
	@Override
	protected IRSwitchOption clone() throws CloneNotSupportedException {
		IRSwitchOption obj=(IRSwitchOption) super.clone();
		obj.caseValueList = new ArrayList<String>();
		for(String item : caseValueList) {
			obj.caseValueList.add(item);
		}
		return obj;
	}
	
}
