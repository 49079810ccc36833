/*
 * JSON model that pairs a zone account with three sections: policy_in, filter_in and
 * defense_mode_in, each with its own enable string. The three array properties are copied on the
 * way in and on the way out. Setters store a clone, getters return a clone, and a null field reads
 * back as an empty array. Cloning is shallow, so the PolicyParamsInfo and DefenseModeParamsInfo
 * elements stay shared with the caller.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RestPolicyFilterInfo {
	@JsonProperty("zone_account")
	private String zoneAccount;

	@JsonProperty("policy_in_enable")
	private String policyInEnable;
	
	@JsonProperty("policy_in")
	private PolicyParamsInfo[] policyParams;
	
	@JsonProperty("filter_in_enable")
	private String filterInEnable;
	
	@JsonProperty("filter_in")
	private String[] filterNames;
	
	@JsonProperty("defense_mode_in_enable")
	private String defenseModeInEnable;
	
	@JsonProperty("defense_mode_in")
	private DefenseModeParamsInfo[] defenseModeParams;

	public RestPolicyFilterInfo() {
		super();
	}

	public String getZoneAccount() {
		return zoneAccount;
	}

	public void setZoneAccount(String zoneAccount) {
		this.zoneAccount = zoneAccount;
	}

	public String getPolicyInEnable() {
		return policyInEnable;
	}

	public void setPolicyInEnable(String policyInEnable) {
		this.policyInEnable = policyInEnable;
	}

	/**
	 * Returns a fresh array on each call, so writing into it never alters this object. To make a
	 * change, a caller must pass the edited array back through setPolicyParams.
	 */
	public PolicyParamsInfo[] getPolicyParams() {
		if(null != policyParams){
			return policyParams.clone();
		}
		
		return new PolicyParamsInfo[0];
	}

	/**
	 * Null is stored as null rather than turned into an empty array, so only the getter hides the
	 * difference.
	 */
	public void setPolicyParams(PolicyParamsInfo[] policyParams) {
		if(null != policyParams){
			this.policyParams = policyParams.clone();
		} else {
			this.policyParams = null;
		}
	}

	public String getFilterInEnable() {
		return filterInEnable;
	}

	public void setFilterInEnable(String filterInEnable) {
		this.filterInEnable = filterInEnable;
	}

	public String[] getFilterNames() {
		if(null != filterNames){
			return filterNames.clone();
		}
		
		return new String[0];
	}

	public void setFilterNames(String[] filterNames) {
		if(null != filterNames){
			this.filterNames = filterNames.clone();
		} else {
			this.filterNames = null;
		}
	}

	public String getDefenseModeInEnable() {
		return defenseModeInEnable;
	}

	public void setDefenseModeInEnable(String defenseModeInEnable) {
		this.defenseModeInEnable = defenseModeInEnable;
	}

	public DefenseModeParamsInfo[] getDefenseModeParams() {
		if(null != defenseModeParams){
			return defenseModeParams.clone();
		}
		
		return new DefenseModeParamsInfo[0];
	}

	public void setDefenseModeParams(DefenseModeParamsInfo[] defenseModeParams) {
		if(null != defenseModeParams){
			this.defenseModeParams = defenseModeParams.clone();
		} else {
			this.defenseModeParams = null;
		}
	}

}
