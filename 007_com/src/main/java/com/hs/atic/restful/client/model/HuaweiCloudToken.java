/*
 * Holds the issue and expiry times of a cloud login token. Unknown JSON properties are ignored,
 * and both times are kept as the raw text of the response without parsing.
 */
package com.hs.atic.restful.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The token of a cloud login response, with its issue and expiry times.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HuaweiCloudToken implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Maps the snake_case key issued_at of the JSON to this camelCase field; without the
	 * annotation Jackson would look for issuedAt.
	 */
	@JsonProperty("issued_at")
	private String issuedAt;

	/**
	 * Likewise maps expires_at; the value stays text, so comparing it with the clock needs parsing
	 * elsewhere.
	 */
	@JsonProperty("expires_at")
	private String expiresAt;

	public String getIssuedAt() {
		return issuedAt;
	}

	public void setIssuedAt(String issuedAt) {
		this.issuedAt = issuedAt;
	}

	public String getExpiresAt() {
		return expiresAt;
	}

	public void setExpiresAt(String expiresAt) {
		this.expiresAt = expiresAt;
	}

	@Override
	public String toString() {
		// Prints both times, for example "HuaweiCloudToken [issuedAt=null, expiresAt=null]" for an
		// empty token.
		return "HuaweiCloudToken [issuedAt=" + issuedAt + ", expiresAt=" + expiresAt + "]";
	}
}
