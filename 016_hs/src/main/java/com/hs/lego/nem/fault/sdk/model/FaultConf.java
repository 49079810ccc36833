/*
 * Describes one alarm configuration: its bundle, trap OID, entry and synchronisation class names,
 * the list of fault definitions it owns, and related file and MO type settings. Definitions are
 * added one at a time or in bulk. They are then looked up either by fault ID with optional MO
 * types, which returns the first match, or by MO types alone, which returns a filtered list.
 * Equality and hashing use only the bundle name, trap OID, trap class and synchronise class.
 */
package com.hs.lego.nem.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * 告警配置.
 */
public class FaultConf {

	/**
	 * 告警配置所属bundle.
	 */
	private String bundleName;

	/**
	 * FM入口类.
	 */
	private String trapclass;

	/**
	 * 同步类.
	 */
	private String synchronizeclass;

	/**
	 * 所有(产品线)告警定义的列表.
	 */
	private List<FaultDefine> defineList = new ArrayList<FaultDefine>();

	/**
	 * 本告警配置关注的告警定义文件列表.
	 */
	private String[] includeAlarmFile = new String[0];
	
	/**
	 * Flag defaulting to false; nothing in this class reads it beyond its accessors.
	 */
	private boolean baseCfg = false;
	
	private Set<String> fileNames = new HashSet<String>();

	/**MO主类型.*/
	private String moMainType = "";

	/**MO子类型.*/
	private String moSubType = "";
	
	/**
	 * Defaults to true; only its accessors read or write it here.
	 */
	private boolean includeOffLineAlarm = true;
	
	private String faultTrapOid;
	
	public FaultConf() {

	}
	
	/**
	 * The trapoid argument is stored as faultTrapOid; the definition list, include files and other
	 * fields keep their defaults.
	 */
	public FaultConf(String bundleName, String trapoid, String trapclass,
			String synchronizeclass) {
		super();
		this.bundleName = bundleName;
		this.faultTrapOid = trapoid;
		this.trapclass = trapclass;
		this.synchronizeclass = synchronizeclass;
	}

	public String getBundleName() {
		return bundleName;
	}

	public void setBundleName(String bundleName) {
		this.bundleName = bundleName;
	}
	
	public String getFaultTrapOid() {
		return faultTrapOid;
	}

	public void setFaultTrapOid(String trapoid) {
		this.faultTrapOid = trapoid;
	}

	public String getTrapclass() {
		return trapclass;
	}

	public void setTrapclass(String trapclass) {
		this.trapclass = trapclass;
	}

	public String getSynchronizeclass() {
		return synchronizeclass;
	}

	public void setSynchronizeclass(String synchronizeclass) {
		this.synchronizeclass = synchronizeclass;
	}

	/**
	 * 设置产品线所有的告警定义.
	 * 
	 * @param defineList
	 *            告警定义列表
	 */
	public void setDefineList(final List<FaultDefine> defineList) {

		// Keeps the caller's list by reference, so later addFaultDefine calls change that list. A
		// null list makes those calls and the lookups throw.
		this.defineList = defineList;
	}

	/**
	 * 获取产品线所有的告警定义.
	 * 
	 * @return List
	 */
	public List<FaultDefine> getDefineList() {

		return defineList;
	}

	/**
	 * 添加告警定义.
	 * 
	 * @param define
	 */
	public void addFaultDefine(FaultDefine define) {

		defineList.add(define);
	}

	/**
	 * 添加独立出来的告警定义.
	 * 
	 * @param faultDefineList
	 *            告警定义列表
	 */
	public void addFaultDefine(List<FaultDefine> faultDefineList) {

		defineList.addAll(faultDefineList);
	}

	/**
	 * 通过匹配操作查询FaultDefine.
	 * 
	 * @param faultId
	 * @param moMainTypeTemp
	 * @param moSubTypeTemp
	 * @return FaultDefine
	 */
	public FaultDefine getFaultDefine(final String faultId,
			final String moMainTypeTemp, final String moSubTypeTemp) {

		// Returns the first definition in list order that matches, or null if none does.
		for (FaultDefine faultDefine : defineList) {

			if (matchFauleDefine(faultId, faultDefine, moMainTypeTemp, moSubTypeTemp)) {

				return faultDefine;
			}
		}
		return null;
	}

	/**
	 * 匹配FaultDefine.
	 * 
	 * @param faultId
	 * @param faultDefine
	 * @param moMainTypeTemp
	 * @param moSubTypeTemp
	 * @return boolean
	 */
	private boolean matchFauleDefine(final String faultId,
			final FaultDefine faultDefine, final String moMainTypeTemp,
			final String moSubTypeTemp) {

		// The fault ID must match exactly. A non-empty main type must equal the definition's main
		// type, and then a non-empty sub type must equal the definition's sub type, unless that
		// sub type is "all" in any letter case. For example, fault ID X with main type A and sub
		// type B matches a definition X/A/ALL but not X/A/C. With an empty main type the sub type
		// is ignored.
		if (!faultDefine.getFaultId().equals(faultId)) {

			return false;
		}

		if (null != moMainTypeTemp && !"".equals(moMainTypeTemp)) {

			if (!moMainTypeTemp.equals(faultDefine.getMoMainType())) {

				return false;
			}

			if (null != moSubTypeTemp && !"".equals(moSubTypeTemp)
					&& !moSubTypeTemp.equals(faultDefine.getMoSubType())
					&& !"all".equalsIgnoreCase(faultDefine.getMoSubType())) {

				return false;
			}
		}

		return true;
	}

	/**
	 * 通过匹配操作查询FaultDefine.
	 * 
	 * @param moMainTypeTemp
	 * @param moSubTypeTemp
	 * @return List<FaultDefine>
	 */
	public List<FaultDefine> getFaultDefine(final String moMainTypeTemp,
			final String moSubTypeTemp) {

		// An empty or null main type returns the stored list itself, not a copy. Otherwise a new
		// list is built using the same main and sub type rules as the single lookup.
		if (null != moMainTypeTemp && !"".equals(moMainTypeTemp)) {
			List<FaultDefine> faultDefineList = new ArrayList<FaultDefine>();
			for (FaultDefine faultDefine : defineList) {
				if (faultDefine.getMoMainType().equals(moMainTypeTemp)) {
					if (null == moSubTypeTemp || "".equals(moSubTypeTemp)
							|| moSubTypeTemp.equals(faultDefine.getMoSubType())
							||"all".equalsIgnoreCase(faultDefine.getMoSubType())) {
						faultDefineList.add(faultDefine);
					}
				}
			}
			return faultDefineList;
		}
		return defineList;
	}


	/**
	 * 获取所有的告警定义.
	 * 
	 * @return List
	 */
	public List<FaultDefine> getFaultDefine() {

		return defineList;
	}

	public String[] getIncludeAlarmFile() {
		return ArrayDeepClone.deepClone(includeAlarmFile);
	}

	/**
	 * The array goes through ArrayDeepClone.deepClone here and in the getter.
	 */
	public void setIncludeAlarmFile(String[] includeAlarmFile) {
		this.includeAlarmFile = ArrayDeepClone.deepClone(includeAlarmFile);
	}

	public boolean isBaseCfg() {
		return baseCfg;
	}

	public void setBaseCfg(boolean baseCfg) {
		this.baseCfg = baseCfg;
	}

	/**
	 * Returns the live set; addFileNames adds to it, and a duplicate name is kept once.
	 */
	public Set<String> getFileNames() {
		return fileNames;
	}

	public void addFileNames(String fileName) {
		this.fileNames.add(fileName);
	}

	public String getMoMainType() {
		return moMainType;
	}

	public void setMoMainType(String moMainType) {
		this.moMainType = moMainType;
	}

	public String getMoSubType() {
		return moSubType;
	}

	public void setMoSubType(String moSubType) {
		this.moSubType = moSubType;
	}

	public boolean isIncludeOffLineAlarm() {
		return includeOffLineAlarm;
	}

	public void setIncludeOffLineAlarm(boolean includeOffLineAlarm) {
		this.includeOffLineAlarm = includeOffLineAlarm;
	}

	@Override
	public int hashCode() {
		// Uses the usual prime-31 fold over the four fields that equals compares, with zero for a
		// null field.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bundleName == null) ? 0 : bundleName.hashCode());
		// defineList is left out of the hash, as equals does not compare it.
		result = prime * result + ((synchronizeclass == null) ? 0 : synchronizeclass.hashCode());
		result = prime * result + ((trapclass == null) ? 0 : trapclass.hashCode());
		result = prime * result + ((faultTrapOid == null) ? 0 : faultTrapOid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		if (obj.getClass() != this.getClass()) {
			return false;
		}
		if (!(obj instanceof FaultConf)) {
			return false;
		}
		FaultConf other = (FaultConf) obj;

		// Null fields on either side are compared safely; two nulls are equal.
		return Objects.equals(other.getBundleName(), this.bundleName) && 
				Objects.equals(other.getFaultTrapOid(), this.faultTrapOid)
				&& Objects.equals(other.getTrapclass(), this.trapclass)
				&& Objects.equals(other.getSynchronizeclass(), this.synchronizeclass);
	}
}
