/*
 * Carries one cloud-cleaning configuration as a serializable bean. It holds the service provider,
 * mode, IP status and flow settings, default policy, URL, a public and private key, unblock time,
 * defend action, IP whitelist and certificate alias, plus a list of per-device flow entries. Every
 * accessor stores and returns its value unchanged, with no validation or conversion, so all
 * settings stay strings exactly as supplied. toString is the only method with logic, and it hides
 * both keys.
 */
package com.hs.atic.cloudclean.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CloudCleanConfigForm implements Serializable {
	/**
	 * Java serialization only accepts previously written instances while this value stays
	 * unchanged, so keep it stable unless the field set changes incompatibly.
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
	private String privateKey;
	private String unblockTime;
	private String defendAction;
	private String ipWhiteList;
	private String certAlias;
	/**
	 * Starts as an empty ArrayList so getCloudCleanConfigDevFlows returns a list callers can add
	 * to without a null check. setCloudCleanConfigDevFlows replaces the reference, so passing null
	 * brings null back.
	 */
	private List<CloudCleanConfigDevFlowForm> cloudCleanConfigDevFlows = new ArrayList<CloudCleanConfigDevFlowForm>();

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

	public String getUnblockTime() {
		return unblockTime;
	}

	public void setUnblockTime(String unblockTime) {
		this.unblockTime = unblockTime;
	}

	public List<CloudCleanConfigDevFlowForm> getCloudCleanConfigDevFlows() {
		return cloudCleanConfigDevFlows;
	}

	public void setCloudCleanConfigDevFlows(List<CloudCleanConfigDevFlowForm> cloudCleanConfigDevFlows) {
		this.cloudCleanConfigDevFlows = cloudCleanConfigDevFlows;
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

	@Override
	public String toString() {
		// Fixed asterisks stand in for publicKey and privateKey, so logging this form never prints
		// key material, whatever the keys' length or nullness. The dev flow list is rendered
		// through each element's own toString, and certAlias is printed in full.
		return "CloudCleanConfigForm [id=" + id + ", serviceProvider=" + serviceProvider + ", mode=" + mode
				+ ", ipStatus=" + ipStatus + ", ipFlowValue=" + ipFlowValue + ", ipFlowTopn=" + ipFlowTopn
				+ ", defaultPolicy=" + defaultPolicy + ", url=" + url + ", publicKey=******"
				+ ", privateKey=******" + ", unblockTime=" + unblockTime + ", defendAction=" + defendAction + ", ipWhiteList="
				+ ipWhiteList + ", cloudCleanConfigDevFlows=" + cloudCleanConfigDevFlows + ", certAlias=" + certAlias + "]";
	}


}
