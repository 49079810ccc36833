/*
 * Holds a cloud-cleaning configuration as a serializable bean with the same field set as
 * CloudCleanConfigForm, except that its per-device flow list holds CloudCleanConfigDevFlow
 * elements. All accessors store and return values unchanged, and no method validates or converts
 * them. Unlike the form, it has no toString override, so Object's default output is used and
 * neither key is printed.
 */
package com.hs.atic.cloudclean.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CloudCleanConfig implements Serializable {
	/**
	 * Fixed version id for Java serialization, numerically the same as the one the form class
	 * declares. It must stay stable while serialized instances of this class exist.
	 */
	private static final long serialVersionUID = -3737131757053347374L;

	private Long id;
	private String serviceProvider;
	private String mode;
	private String ipStatus;
	private String ipFlowValue;
	private String ipFlowTopn;
	private String defaultPolicy;
	private String url;
	private String publicKey;
	/**
	 * Stored as a plain string next to publicKey. Nothing in this class masks it, so callers
	 * decide how it is exposed.
	 */
	private String privateKey;
	private String unblockTime;
	private String defendAction;
	private String ipWhiteList;
	private String certAlias;
	/**
	 * Starts as an empty list, so getCloudCleanConfigDevFlows returns non-null until the setter is
	 * given null. The setter stores the given list reference as is.
	 */
	private List<CloudCleanConfigDevFlow> cloudCleanConfigDevFlows = new ArrayList<CloudCleanConfigDevFlow>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getIpStatus() {
		return ipStatus;
	}

	public void setIpStatus(String ipStatus) {
		this.ipStatus = ipStatus;
	}

	public String getIpFlowValue() {
		return ipFlowValue;
	}

	public void setIpFlowValue(String ipFlowValue) {
		this.ipFlowValue = ipFlowValue;
	}

	public String getIpFlowTopn() {
		return ipFlowTopn;
	}

	public void setIpFlowTopn(String ipFlowTopn) {
		this.ipFlowTopn = ipFlowTopn;
	}

	public String getDefaultPolicy() {
		return defaultPolicy;
	}

	public void setDefaultPolicy(String defaultPolicy) {
		this.defaultPolicy = defaultPolicy;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public String getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}

	public List<CloudCleanConfigDevFlow> getCloudCleanConfigDevFlows() {
		return cloudCleanConfigDevFlows;
	}

	public void setCloudCleanConfigDevFlows(List<CloudCleanConfigDevFlow> cloudCleanConfigDevFlows) {
		this.cloudCleanConfigDevFlows = cloudCleanConfigDevFlows;
	}

	public String getUnblockTime() {
		return unblockTime;
	}

	public void setUnblockTime(String unblockTime) {
		this.unblockTime = unblockTime;
	}

	public String getDefendAction() {
		return defendAction;
	}

	public void setDefendAction(String defendAction) {
		this.defendAction = defendAction;
	}

	public String getIpWhiteList() {
		return ipWhiteList;
	}

	public void setIpWhiteList(String ipWhiteList) {
		this.ipWhiteList = ipWhiteList;
	}

	public String getCertAlias() {
		return certAlias;
	}

	public void setCertAlias(String certAlias) {
		this.certAlias = certAlias;
	}


}
