/*
 * Holds one row of deployment status for a feature within a zone on a device: identifiers, a
 * deploy CRC and boxed flags for deployed, undeployed and audited state, plus a defend mode. It
 * has no logic of its own; callers read and write each field through plain getters and setters.
 * Being Serializable, an instance can be passed or stored as a whole.
 */
package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;

import java.io.Serializable;

public class ZoneFeatureStatusInfo  implements Serializable {
	/**
	 * REF and the PROP_ constants are strings equal to the field names (PROP_ZONE_ID is "zoneId",
	 * for example), so renaming one of those fields means updating its constant as well.
	 */
	public static final String REF = "ZoneFeatureStatus";
	public static final String PROP_ID = "id";
	public static final String PROP_ZONE_ID = "zoneId";
	public static final String PROP_DEVICE_ID = "deviceId";
	public static final String PROP_FEATURE_TYPE = "featureType";
	public static final String PROP_FEATURE_ID = "featureId";
	public static final String PROP_DEPLOY_STATE = "deployState";
	public static final String PROP_UNDEPLOY_STATE = "undeployState";
	public static final String PROP_AUDIT_STATE = "auditState";
	private static final long serialVersionUID = 4089449517429438768L;
	
	private Long id;
	private Long zoneId;
	private Long deviceId;
	private String featureType;
	private Long featureId;
	/**
	 * Starts from CrcUtil.getCrcValue(0L) rather than null, so a new instance already has a deploy
	 * CRC before any setter runs.
	 */
	private Long deployCrc = CrcUtil.getCrcValue(0L);
	private Boolean deployState;//CRC 是否部署
	private Integer defendMode;//防护模式
	private Boolean undeployState;//CRC 是否撤销部署
	private Boolean auditState;//是否审计

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getZoneId() {
		return zoneId;
	}
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}
	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public String getFeatureType() {
		return featureType;
	}
	public void setFeatureType(String featureType) {
		this.featureType = featureType;
	}
	public Long getFeatureId() {
		return featureId;
	}
	public void setFeatureId(Long featureId) {
		this.featureId = featureId;
	}
	public Long getDeployCrc() {
		return deployCrc;
	}
	public void setDeployCrc(Long deployCrc) {
		this.deployCrc = deployCrc;
	}
	/**
	 * Returns null until setDeployState is called, and unboxing that null into a boolean throws
	 * NullPointerException. The same holds for every other Boolean, Integer and Long getter in
	 * this class.
	 */
	public Boolean getDeployState() {
		return deployState;
	}
	public void setDeployState(Boolean deployState) {
		this.deployState = deployState;
	}
	public Integer getDefendMode() {
		return defendMode;
	}
	public void setDefendMode(Integer defendMode) {
		this.defendMode = defendMode;
	}
	public Boolean getUndeployState() {
		return undeployState;
	}
	public void setUndeployState(Boolean undeployState) {
		this.undeployState = undeployState;
	}
	
	public Boolean getAuditState() {
		return auditState;
	}
	public void setAuditState(Boolean auditState) {
		this.auditState = auditState;
	}
}
