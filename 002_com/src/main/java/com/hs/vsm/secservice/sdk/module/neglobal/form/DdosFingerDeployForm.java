/*
 * Carries one device's fingerprint-defence deploy record: its id, device, admin, deploy state,
 * error key and a list of DdosFingerDefendForm entries. Deploy state starts as "UNDEPLOY", the
 * list starts empty, and setters store values without checks.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DdosFingerDeployForm implements Serializable {

	private static final long serialVersionUID = 7730362056435978923L;
	
	private Long id;
	
	// 所属设备ID
	private Long deviceId;
	
	//所属管理员ID
	private Long adminId;
	
	//防指纹配置下发状态
	private String deployState = "UNDEPLOY";
	//防指纹配置错误信息键
	private String errorMsgKey;
	/**
	 * Starts as an empty ArrayList so a new form can be added to without a null check;
	 * setFingerForms replaces the reference and may set null.
	 */
	private List<DdosFingerDefendForm> fingerForms = new ArrayList<DdosFingerDefendForm>();

	
	public DdosFingerDeployForm() {
		
	}
	/**
	 * Sets only the id, through setId; every other field keeps its initial value.
	 */
	public DdosFingerDeployForm(Long id) {
		setId(id);
	
	}
	public List<DdosFingerDefendForm> getFingerForms() {
		return fingerForms;
	}
	public void setFingerForms(List<DdosFingerDefendForm> fingerForms) {
		this.fingerForms = fingerForms;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public Long getAdminId() {
		return adminId;
	}
	public void setAdminId(Long adminId) {
		this.adminId = adminId;
	}
	public String getDeployState() {
		return deployState;
	}
	public void setDeployState(String deployState) {
		this.deployState = deployState;
	}
	public String getErrorMsgKey() {
		return errorMsgKey;
	}
	public void setErrorMsgKey(String errorMsgKey) {
		this.errorMsgKey = errorMsgKey;
	}
	@Override
	public String toString() {
		// Labelled DdosFingerDeployInfo and lists only deployState, deviceId and errorMsgKey,
		// leaving out id, adminId and the list.
		return "DdosFingerDeployInfo [deployState=" + deployState
				+ ", deviceId=" + deviceId + ", errorMsgKey=" + errorMsgKey
				+ "]";
	}

}
