/*
 * Jackson-mapped holder for one defense-mode entry, an element of the defense_mode_in array in
 * RestPolicyFilterInfo.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DefenseModeParamsInfo {

	@JsonProperty("defense_type")
	private String defenseType;

	/**
	 * The JSON key enable_status maps here. Every value stays a string and is never parsed or
	 * checked.
	 */
	@JsonProperty("enable_status")
	private String enable;

	@JsonProperty("threshold")
	private String threshold;

	public DefenseModeParamsInfo() {
		super();
	}

	public String getDefenseType() {
		return defenseType;
	}

	public void setDefenseType(String defenseType) {
		this.defenseType = defenseType;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public String getThreshold() {
		return threshold;
	}

	public void setThreshold(String threshold) {
		this.threshold = threshold;
	}

}
