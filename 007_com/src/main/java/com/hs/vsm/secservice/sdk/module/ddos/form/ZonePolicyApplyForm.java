/*
 * Holds one zone's protection policy settings as a serializable form, along with read-back status
 * fields and nested device, service, filter and black/white lists. Several builders turn a chosen
 * subset of the settings into text for CRC use. getCalcCrcString also appends each attached
 * device's own CRC text in sorted order, while getCalcCrcWithoutDevicesString and
 * getCrcStringOfBasicPolicyTab cover the settings alone. equals compares a CRC over values fetched
 * by field name through VsmUtil, hashCode folds its own field set, and compareTo orders forms by
 * zone description. Everything else is plain getters and setters with no validation.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comparable so that collections of forms can be sorted; the order is set by zoneDesc alone,
 * ignoring case.
 */
public class ZonePolicyApplyForm implements Serializable,
		Comparable<ZonePolicyApplyForm> {

	/**
	 * Default value of blackholeMode, so a new form starts with this constant until
	 * setBlackholeMode is called.
	 */
	public static final int BLACKHOLE_MODE_ATUO = 1;

	/**
	 * The other blackholeMode constant; nothing in this class assigns it, so it only takes effect
	 * when a caller passes it to setBlackholeMode.
	 */
	public static final int BLACKHOLE_MODE_MANUAL = 2;

	/**
	 * Fixed so that serialized forms keep matching this class across compatible field changes;
	 * altering it makes previously serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = -2841570222164749476L;

	/**
	 * Shared starting value for both filterDropThreshold and outBoundFilterDropThreshold.
	 */
	private static final Long LONG_100 = 100L;

	/**
	 * Feeds hashCode and the two device-free CRC strings, but not getCalcCrcString, equals or
	 * toString.
	 */
	private Long adminId;

	/**
	 * Read by every CRC string, by equals, by hashCode and, on its own, by
	 * getZoneDefendModeCrcString, so changing it changes all of their results.
	 */
	private Integer defendMode;

	/**
	 * Goes into hashCode and toString but into no CRC string, so editing only this text leaves
	 * every CRC text unchanged.
	 */
	private String defendModeDesc;

	private Integer divertMode;

	private String divertModeDesc;

	private Integer dynamicBlackMode;

	private String dynamicBlackModeDesc;

	private Integer dynamicBlackTimeout;

	private Integer ipLimit;

	private String ipLimitDesc;

	/**
	 * Part of all three CRC strings and of the keys equals compares.
	 */
	private Boolean ipLimitEnable;

	private Boolean zoneLimitEnable;

	private Integer zoneLimitRate;

	/**
	 * Appears only in toString and its accessors, so it affects no CRC text, equality or hash.
	 */
	private Boolean antiMalwareEnable;

	private Boolean btwEnable;

	private Boolean cncEnable;

	private Boolean webEnable;

	private Boolean dosEnable;

	private Boolean auditEnable;

	/**
	 * Included in all three CRC strings and in hashCode.
	 */
	private Integer profileThreshold;

	private String profileName;

	private Long zoneId;

	private String zoneName = "todo";

	/**
	 * Sort key for compareTo; if it is null on either form being compared, compareTo throws
	 * NullPointerException.
	 */
	private String zoneDesc;

	private Boolean newDestSessionLimitEnable;

	private Long destSessionLimit;

	/**
	 * Used only by hashCode and toString, not by any CRC string.
	 */
	private String deviceNames;

	private Boolean ipReputationEnable;

	/**
	 * Starts at 1 rather than null, so CRC strings show 1 until a caller sets another value.
	 */
	private Long ipReputationAlarmThreshold = 1L;

	/**
	 * Starts as "UNDEPLOY". Of the CRC strings, only getCalcCrcString includes it, so a state
	 * change alters that text but neither device-free text.
	 */
	private String deployState = "UNDEPLOY";

	/**
	 * Starts as "UNDEPLOY" and appears only in toString and its accessors.
	 */
	private String filterState = "UNDEPLOY";

	/**
	 * This list and filterPreferenceList appear only in toString and their accessors, not in any
	 * CRC text or hash.
	 */
	private List<Long> filterIdList;

	private List<Long> filterPreferenceList;

	private List<ZoneIpLocationForm> zoneIpLocationList;
	
	/**
	 * blackholeType, blackholeEnable and blackholeThreshold all feed the three CRC strings and the
	 * keys equals compares.
	 */
	private Integer blackholeType;

	private Boolean blackholeEnable;
	
	private Long blackholeThreshold;
	
	/**
	 * Starts at 2 and appears only in toString and its accessors, so it stays out of every CRC
	 * string and equality check.
	 */
	private Integer blackholeNotifyEnable = 2;
	
	/**
	 * Starts at 0; it feeds all three CRC strings, equals and hashCode.
	 */
	private Integer ipReputationServiceType = 0;
	
	/**
	 * Appears only in toString, so switching modes changes no CRC text.
	 */
	private Integer blackholeMode = BLACKHOLE_MODE_ATUO;

	/*
	 * use as return base status of base infomation
	 */
	private Integer defendState;

	/**
	 * This and the other state fields below it are carried for display and appear in toString. Of
	 * them, only defendState also enters hashCode.
	 */
	private Integer serviceLearnState;

	private Integer baseLineState;

	private String abnormalState;

	private Integer divertState;

	private Integer captureState;

	/**
	 * Appears only in toString and its accessors.
	 */
	private Integer zoneType;

	/**
	 * Folded into hashCode through List.hashCode and printed by toString, but not part of any CRC
	 * string.
	 */
	private List<ZoneServiceForm> zoneServices;

	/**
	 * Each element supplies its own getCalcCrcString text to this form's getCalcCrcString, where
	 * null is accepted and yields an empty device list. hashCode instead uses List.hashCode, so
	 * the hash depends on element order while the CRC text does not.
	 */
	private List<ZoneDeviceForm> zoneDeviceForms;
	
	/**
	 * This list and zoneWhiteFormList are reached only through their accessors; no CRC string,
	 * equals, hashCode or toString reads them.
	 */
	private List<ZoneBlackWhiteForm> zoneBlackWhiteFormList;
	private List<ZoneWhiteForm> zoneWhiteFormList;
	
	/**
	 * Starts as the CrcUtil value of the text "0". It is set and read through its accessors and
	 * mixed into hashCode, but no method here computes it from the other fields.
	 */
	private Long deployedCrc = CrcUtil.getCrcValue(String.valueOf(0));

	/**
	 * Defaults to false and appears only in toString.
	 */
	private Boolean isIncrementDeploy = false;


	/**
	 * Nested zone details that appear only in toString and its accessors.
	 */
	private ZoneInfoForm zoneInfoForm;

	private List<String> filterNameList;
	
	/**
	 * Starts at LONG_100. It is part of all three CRC strings but not one of the keys equals
	 * compares.
	 */
	private Long filterDropThreshold = LONG_100;
	
	private FaultSeverityRuleForm faultSeverityRuleForm;
	
	
	// outbound filter info
	private Long outBoundFilterDropThreshold = LONG_100;
	
	/**
	 * This field and the outbound fields after it appear only in toString and their accessors. Of
	 * the outbound group, only outBoundFilterDropThreshold above feeds the CRC strings and equals.
	 */
	private Integer outBoundFilterAction;
	
	private Long outBoundFilterLimit;
	
	private String outBoundNextHop;
	
	/**
	 * Primitive int, so it defaults to 0 and can never be null, unlike the boxed settings around
	 * it.
	 */
	private int direction;
	
	private FaultSeverityRuleForm outboundFaultSeverityRuleForm;
	
	private List<Long> outboundFilterIdList;
	
	private List<String> outboundFilterNameList;
	
	private List<Long> outboundFilterPreferenceList;
	
	/**
	 * This list and toDeleteBlackWhiteList are reached only through their accessors and are
	 * printed by no method here.
	 */
	private List<ZoneBlackWhiteForm> toAddBlackWhiteList;
	private List<ZoneBlackWhiteForm> toDeleteBlackWhiteList;
	
	@Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object obj) {
		// An identity shortcut that skips the field lookups when both references are the same
		// form.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so an instance of a subclass never equals an
		// instance of this exact class.
		if (getClass() != obj.getClass())
			return false;
		ZonePolicyApplyForm other = (ZonePolicyApplyForm) obj;

		// Fetches this form's values keyed by field name through VsmUtil and copies only the
		// listed keys into a fresh map, so fields not listed, such as zoneName or the device list,
		// never affect the result.
		Map<String, String> thisObjParams = VsmUtil.getInstance()
				.getObjectFieldAndValues(this);
		// A raw HashMap is used here, which is why the method suppresses unchecked warnings.
		Map thisObjParamsGet = new HashMap();
		thisObjParamsGet.put("defendMode", thisObjParams.get("defendMode"));
		thisObjParamsGet.put("divertMode", thisObjParams.get("divertMode"));
		thisObjParamsGet.put("dynamicBlackMode",
				thisObjParams.get("dynamicBlackMode"));
		thisObjParamsGet.put("dynamicBlackTimeout",
				thisObjParams.get("dynamicBlackTimeout"));
		thisObjParamsGet.put("ipLimitEnable", thisObjParams.get("ipLimitEnable"));
		thisObjParamsGet.put("ipLimit", thisObjParams.get("ipLimit"));
		thisObjParamsGet.put("zoneLimitEnable",
				thisObjParams.get("zoneLimitEnable"));
		thisObjParamsGet.put("zoneLimitRate",
				thisObjParams.get("zoneLimitRate"));
		thisObjParamsGet.put("btwEnable", thisObjParams.get("btwEnable"));
		thisObjParamsGet.put("cncEnable", thisObjParams.get("cncEnable"));
		thisObjParamsGet.put("webEnable", thisObjParams.get("webEnable"));
		thisObjParamsGet.put("dosEnable", thisObjParams.get("dosEnable"));
		thisObjParamsGet.put("auditEnable", thisObjParams.get("auditEnable"));
		thisObjParamsGet.put("globalFilterEnable",
				thisObjParams.get("globalFilterEnable"));
		thisObjParamsGet.put("profileThresholdRate",
				thisObjParams.get("profileThresholdRate"));
		thisObjParamsGet.put("profileName", thisObjParams.get("profileName"));
		thisObjParamsGet.put("ipReputationEnable",
				thisObjParams.get("ipReputationEnable"));
		thisObjParamsGet.put("ipReputationAlarmThreshold",
				thisObjParams.get("ipReputationAlarmThreshold"));
		thisObjParamsGet.put("newDestSessionLimitEnable",
				thisObjParams.get("newDestSessionLimitEnable"));
		thisObjParamsGet.put("destSessionLimit",
				thisObjParams.get("destSessionLimit"));
		thisObjParamsGet.put("blackholeType",
				thisObjParams.get("blackholeType"));
		thisObjParamsGet.put("blackholeEnable",
				thisObjParams.get("blackholeEnable"));
		thisObjParamsGet.put("blackholeThreshold",
				thisObjParams.get("blackholeThreshold"));
		thisObjParamsGet.put("outBoundFilterDropThreshold",
				thisObjParams.get("outBoundFilterDropThreshold"));
		thisObjParamsGet.put("ipReputationServiceType",
				thisObjParams.get("ipReputationServiceType"));

		// Builds the other form's map from the same key list in the same insertion order. With
		// identical keys and the default capacity, both HashMaps iterate in the same order, so
		// their toString texts differ only where values differ.
		Map<String, String> otherObjParams = VsmUtil.getInstance()
				.getObjectFieldAndValues(other);
		Map otherObjParamsGet = new HashMap();
		otherObjParamsGet.put("defendMode", otherObjParams.get("defendMode"));
		otherObjParamsGet.put("divertMode", otherObjParams.get("divertMode"));
		otherObjParamsGet.put("dynamicBlackMode",
				otherObjParams.get("dynamicBlackMode"));
		otherObjParamsGet.put("dynamicBlackTimeout",
				otherObjParams.get("dynamicBlackTimeout"));
		otherObjParamsGet.put("ipLimitEnable",
				otherObjParams.get("ipLimitEnable"));
		otherObjParamsGet.put("ipLimit", otherObjParams.get("ipLimit"));
		otherObjParamsGet.put("zoneLimitEnable",
				otherObjParams.get("zoneLimitEnable"));
		otherObjParamsGet.put("zoneLimitRate",
				otherObjParams.get("zoneLimitRate"));
		otherObjParamsGet.put("btwEnable", otherObjParams.get("btwEnable"));
		otherObjParamsGet.put("cncEnable", otherObjParams.get("cncEnable"));
		otherObjParamsGet.put("webEnable", otherObjParams.get("webEnable"));
		otherObjParamsGet.put("dosEnable", otherObjParams.get("dosEnable"));
		otherObjParamsGet.put("auditEnable", otherObjParams.get("auditEnable"));
		otherObjParamsGet.put("globalFilterEnable",
				otherObjParams.get("globalFilterEnable"));
		otherObjParamsGet.put("profileThresholdRate",
				otherObjParams.get("profileThresholdRate"));
		otherObjParamsGet.put("profileName", otherObjParams.get("profileName"));

		otherObjParamsGet.put("ipReputationEnable",
				otherObjParams.get("ipReputationEnable"));

		otherObjParamsGet.put("ipReputationAlarmThreshold",
				otherObjParams.get("ipReputationAlarmThreshold"));

		otherObjParamsGet.put("newDestSessionLimitEnable",
				otherObjParams.get("newDestSessionLimitEnable"));
		
		otherObjParamsGet.put("destSessionLimit",
				otherObjParams.get("destSessionLimit"));
		
		otherObjParamsGet.put("blackholeType",
				otherObjParams.get("blackholeType"));
		
		otherObjParamsGet.put("blackholeEnable",
				otherObjParams.get("blackholeEnable"));
		
		otherObjParamsGet.put("blackholeThreshold",
				otherObjParams.get("blackholeThreshold"));
		otherObjParamsGet.put("outBoundFilterDropThreshold",
				otherObjParams.get("outBoundFilterDropThreshold"));
		
		otherObjParamsGet.put("ipReputationServiceType",
				otherObjParams.get("ipReputationServiceType"));
		

		// Equality is decided by comparing the CRC values of the two map texts rather than the
		// texts themselves. For example, two forms that differ only in zoneName produce identical
		// texts and so compare equal.
		long thisObjCrc = CrcUtil.getCrcValue(thisObjParamsGet.toString());

		long otherObjCrc = CrcUtil.getCrcValue(otherObjParamsGet.toString());
		if (thisObjCrc == otherObjCrc)
			return true;
		else
			return false;
	}
	
	/**
	 * Builds the settings text that includes deployState and zoneId but not adminId, then appends
	 * the device CRC texts.
	 */
	public String getCalcCrcString(){
		
		
		String baseInfo =
			"ZonePolicyApplyForm [dynamicBlackMode=" + dynamicBlackMode + ", dynamicBlackTimeout="+ dynamicBlackTimeout + 
			", deployState=" + deployState  + ",defendMode=" + defendMode + ", ipLimit=" + ipLimit + ", ipLimitEnable="+ipLimitEnable+
			", zoneId=" + zoneId + ", zoneLimitEnable="+zoneLimitEnable + ", zoneLimitRate="+zoneLimitRate + 		
			", btwEnable=" + btwEnable  + ", cncEnable="+cncEnable + ", webEnable="+webEnable + ", dosEnable="+dosEnable + 
			", auditEnable=" + auditEnable + ", profileThreshold="+profileThreshold + ", profileName="+profileName + 
			", zoneName=" + zoneName + ", ipReputationEnable="+ipReputationEnable + ", ipReputationAlarmThreshold="+ipReputationAlarmThreshold + 
			", filterDropThreshold=" + filterDropThreshold + ", newDestSessionLimitEnable="+newDestSessionLimitEnable 
			+", destSessionLimit=" + destSessionLimit 
			+ ",blackholeType=" + blackholeType + ",blackholeEnable=" + blackholeEnable + ",blackholeThreshold=" + blackholeThreshold 
			+ ",outBoundFilterDropThreshold" + outBoundFilterDropThreshold + ", ipReputationServiceType"+ipReputationServiceType +"]";
		
		// The device CRC strings are collected and sorted, then appended after baseInfo.
		StringBuffer buffer = new StringBuffer();
		// Each device contributes one string from its own getCalcCrcString, so a change inside any
		// device changes this form's text.
		List<String> devices = new ArrayList<String>();
		if (null != this.getZoneDeviceForms()) {
			for (ZoneDeviceForm device : this.getZoneDeviceForms()) {
				devices.add(device.getCalcCrcString());
			}
			// Sorting makes the result independent of device order. For example, devices giving
			// "b" then "a" are appended as "[a, b]".
			Collections.sort(devices);
		}
		buffer.append(baseInfo);
		// Appending the list uses List.toString, so a form with a null or empty device list ends
		// its text in "[]".
		buffer.append(devices);
		return buffer.toString();
			
	}
	
	/**
	 * Covers the settings only. Compared with getCalcCrcString, it adds adminId and drops
	 * deployState and the device list, so a change to the deploy state or to a device leaves this
	 * text the same.
	 */
	public String getCalcCrcWithoutDevicesString(){
		String baseInfo =
				"ZonePolicyApplyForm [adminId=" + adminId  + ", dynamicBlackMode=" + dynamicBlackMode + ", dynamicBlackTimeout="+ dynamicBlackTimeout + 
				",defendMode=" + defendMode + ", ipLimit=" + ipLimit + ", zoneLimitEnable="+zoneLimitEnable + ", zoneLimitRate="+zoneLimitRate + 		
				", btwEnable=" + btwEnable  + ", cncEnable="+cncEnable + ", webEnable="+webEnable + ", dosEnable="+dosEnable + 
				", auditEnable=" + auditEnable + ", profileThreshold="+profileThreshold + ", profileName="+profileName +", ipLimitEnable="+ipLimitEnable + 
				", zoneId=" + zoneId + ", zoneName=" + zoneName + ", ipReputationEnable="+ipReputationEnable+ ", ipReputationAlarmThreshold="+ipReputationAlarmThreshold + 
				", filterDropThreshold=" + filterDropThreshold + ", newDestSessionLimitEnable="+newDestSessionLimitEnable +", destSessionLimit=" + destSessionLimit+
				",blackholeType=" + blackholeType + ",blackholeEnable=" + blackholeEnable + ",blackholeThreshold=" + blackholeThreshold 
				+ ",outBoundFilterDropThreshold" + outBoundFilterDropThreshold + ", ipReputationServiceType" + ipReputationServiceType + "]";
		return baseInfo;
	}
	
	/**
	 * Produces text identical to getCalcCrcWithoutDevicesString; a field added to only one of the
	 * two makes their results differ.
	 */
	public String getCrcStringOfBasicPolicyTab(){
		String baseInfo =
				"ZonePolicyApplyForm [adminId=" + adminId  + ", dynamicBlackMode=" + dynamicBlackMode + ", dynamicBlackTimeout="+ dynamicBlackTimeout + 
				",defendMode=" + defendMode + ", ipLimit=" + ipLimit + ", zoneLimitEnable="+zoneLimitEnable + ", zoneLimitRate="+zoneLimitRate + 		
				", btwEnable=" + btwEnable  + ", cncEnable="+cncEnable + ", webEnable="+webEnable + ", dosEnable="+dosEnable + 
				", auditEnable=" + auditEnable + ", profileThreshold="+profileThreshold + ", profileName="+profileName +", ipLimitEnable="+ipLimitEnable + 
				", zoneId=" + zoneId + ", zoneName=" + zoneName + ", ipReputationEnable="+ipReputationEnable+ ", ipReputationAlarmThreshold="+ipReputationAlarmThreshold + 
				", filterDropThreshold=" + filterDropThreshold + ", newDestSessionLimitEnable="+newDestSessionLimitEnable +", destSessionLimit=" + destSessionLimit+
				",blackholeType=" + blackholeType + ",blackholeEnable=" + blackholeEnable + ",blackholeThreshold=" + blackholeThreshold 
				+ ",outBoundFilterDropThreshold" + outBoundFilterDropThreshold + ", ipReputationServiceType" + ipReputationServiceType + "]";
		return baseInfo;
	}
	
	/**
	 * Uses the usual 31-multiplier fold, with each null field contributing 0. Because the order of
	 * the lines matters, reordering them changes every hash. For example, starting from 1, a null
	 * adminId gives 31*1+0 = 31 before defendMode is folded in.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((adminId == null) ? 0 : adminId.hashCode());
		result = prime * result
				+ ((defendMode == null) ? 0 : defendMode.hashCode());
		result = prime * result
				+ ((defendModeDesc == null) ? 0 : defendModeDesc.hashCode());
		result = prime * result
				+ ((defendState == null) ? 0 : defendState.hashCode());
		result = prime * result
				+ ((deployState == null) ? 0 : deployState.hashCode());
		result = prime * result
				+ ((deployedCrc == null) ? 0 : deployedCrc.hashCode());
		result = prime * result
				+ ((deviceNames == null) ? 0 : deviceNames.hashCode());
		result = prime * result
				+ ((divertMode == null) ? 0 : divertMode.hashCode());
		result = prime * result
				+ ((divertModeDesc == null) ? 0 : divertModeDesc.hashCode());
		result = prime * result
				+ ((dynamicBlackMode == null) ? 0 : dynamicBlackMode.hashCode());
		result = prime
				* result
				+ ((dynamicBlackModeDesc == null) ? 0 : dynamicBlackModeDesc
						.hashCode());
		result = prime
				* result
				+ ((dynamicBlackTimeout == null) ? 0 : dynamicBlackTimeout
						.hashCode());
		result = prime * result + ((ipLimit == null) ? 0 : ipLimit.hashCode());
		result = prime * result
				+ ((ipLimitDesc == null) ? 0 : ipLimitDesc.hashCode());
		result = prime * result
				+ ((ipLimitEnable == null) ? 0 : ipLimitEnable.hashCode());
		result = prime * result
				+ ((zoneLimitRate == null) ? 0 : zoneLimitRate.hashCode());
		result = prime * result
				+ ((zoneLimitEnable == null) ? 0 : zoneLimitEnable.hashCode());
		result = prime * result
				+ ((btwEnable == null) ? 0 : btwEnable.hashCode());
		result = prime * result
				+ ((cncEnable == null) ? 0 : cncEnable.hashCode());
		result = prime * result
				+ ((webEnable == null) ? 0 : webEnable.hashCode());
		result = prime * result
				+ ((dosEnable == null) ? 0 : dosEnable.hashCode());
		result = prime * result
				+ ((auditEnable == null) ? 0 : auditEnable.hashCode());
		result = prime
				* result
				+ ((profileThreshold == null) ? 0 : profileThreshold.hashCode());
		result = prime * result
				+ ((profileName == null) ? 0 : profileName.hashCode());
		// List.hashCode visits the devices in list order, so the same devices in a different order
		// usually give a different hash.
		result = prime
				* result
				+ ((zoneDeviceForms == null) ? 0 : zoneDeviceForms.hashCode());
		result = prime * result + ((zoneId == null) ? 0 : zoneId.hashCode());
		result = prime * result
				+ ((zoneName == null) ? 0 : zoneName.hashCode());
		result = prime * result
				+ ((zoneServices == null) ? 0 : zoneServices.hashCode());
		result = prime * result + ((ipReputationServiceType == null) ? 0 : ipReputationServiceType.hashCode());

		return result;
	}

	/**
	 * Prints most fields, but leaves out adminId, the two black/white lists, the zone white list
	 * and the to-add and to-delete lists.
	 */
	@Override
	public String toString() {
		return "ZonePolicyApplyForm [ipReputationEnable=" + ipReputationEnable
				+ ", ipReputationAlarmThreshold=" + ipReputationAlarmThreshold
				+ ", zoneType=" + zoneType
				+ ", ipLimitEnable=" + ipLimitEnable + ", deviceNames="
				+ deviceNames + ", zoneId=" + zoneId + ", zoneName="
				+ zoneName + ", zoneDesc=" + zoneDesc + ", defendMode="
				+ defendMode + ", defendModeDesc=" + defendModeDesc
				+ ", divertMode=" + divertMode + ", divertModeDesc="
				+ divertModeDesc + ", dynamicBlackMode=" + dynamicBlackMode
				+ ", dynamicBlackModeDesc=" + dynamicBlackModeDesc
				+ ", dynamicBlackTimeout=" + dynamicBlackTimeout + ", ipLimit="
				+ ipLimit + ", ipLimitDesc=" + ipLimitDesc + ", zoneLimitEnable="+ zoneLimitEnable + 
				", zoneLimitRate=" + zoneLimitRate + ", antiMalwareEnable="+antiMalwareEnable + ", btwEnable="
				+ btwEnable + ", cncEnable=" + cncEnable + ", webEnable="
				+ webEnable + ", dosEnable=" + dosEnable 
				+ ", auditEnable=" + auditEnable  +", profileThreshold="
				+ profileThreshold 
				+ ", profileName=" + profileName + ", newDestSessionLimitEnable="+newDestSessionLimitEnable+
				", destSessionLimit=" + destSessionLimit+	", deployState=" + deployState
				+ ", filterState=" + filterState
				+ ", filterIdList=" + filterIdList + ", filterPreferenceList="
				+ filterPreferenceList 
				+ ", zoneIpLocationList=" + zoneIpLocationList 
				+ ", blackholeType=" + blackholeType
				+ ", blackholeEnable=" + blackholeEnable
				+ ", blackholeThreshold=" + blackholeThreshold
				+ ", blackholeNotifyEnable=" + blackholeNotifyEnable
				+ ", blackholeMode=" + blackholeMode
				+ ", defendState="
				+ defendState + ", serviceLearnState=" + serviceLearnState
				+ ", baseLineState=" + baseLineState + ", abnormalState="
				+ abnormalState + ", divertState=" + divertState
				+ ", captureState=" + captureState + ", zoneServices="
				+ zoneServices + ", zoneDeviceForms=" + zoneDeviceForms
				+ ", deployedCrc=" + deployedCrc + ", isIncrementDeploy="
				+ isIncrementDeploy + ", zoneInfoForm=" + zoneInfoForm +", filterNameList="
				+ filterNameList + ", filterDropThreshold="+ filterDropThreshold+ ", faultSeverityRuleForm="+ faultSeverityRuleForm +
				", outBoundFilterDropThreshold="+ outBoundFilterDropThreshold +", outBoundFilterAction="+ outBoundFilterAction +
				", outBoundFilterLimit="+ outBoundFilterLimit +", outBoundNextHop="+ outBoundNextHop +
				", direction="+ direction +", outboundFaultSeverityRuleForm="+ outboundFaultSeverityRuleForm +
				", outboundFilterIdList="+ outboundFilterIdList +
				", outboundFilterNameList="+ outboundFilterNameList +
				", outboundFilterPreferenceList="+ outboundFilterPreferenceList +
				", ipReputationServiceType"+ ipReputationServiceType +"]";
	}





	/**
	 * Compares descriptions without regard to case, so "Alpha" and "alpha" give 0, and "alpha"
	 * sorts before "Beta". A null zoneDesc on either form throws NullPointerException.
	 */
	@Override
	public int compareTo(ZonePolicyApplyForm o) {
		return getZoneDesc().compareToIgnoreCase(o.getZoneDesc());
	}

	/**
	 * Produces text covering only the defend mode. For example, defendMode 3 gives "ZoneDefendMode
	 * [defendMode=3]", and an unset mode gives "ZoneDefendMode [defendMode=null]".
	 */
	public String getZoneDefendModeCrcString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ZoneDefendMode [defendMode=");
		sb.append(defendMode);
		sb.append("]");
		return sb.toString();
	}

	public ZoneInfoForm getZoneInfoForm() {
		return zoneInfoForm;
	}

	public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
		this.zoneInfoForm = zoneInfoForm;
	}

	public List<String> getFilterNameList() {
		return filterNameList;
	}

	public void setFilterNameList(List<String> filterNameList) {
		this.filterNameList = filterNameList;
	}

	public String getZoneDesc() {
		return zoneDesc;
	}

	public void setZoneDesc(String zoneDesc) {
		this.zoneDesc = zoneDesc;
	}

	public String getAbnormalState() {
		return abnormalState;
	}

	public Long getAdminId() {
		return adminId;
	}

	public Integer getBaseLineState() {
		return baseLineState;
	}

	public Integer getCaptureState() {
		return captureState;
	}

	public Integer getDefendMode() {
		return defendMode;
	}

	public String getDefendModeDesc() {
		return defendModeDesc;
	}

	public Integer getDefendState() {
		return defendState;
	}

	/**
	 * Returns whatever was last stored by setDeployedCrc, or the initial CRC of "0" if nothing has
	 * been stored.
	 */
	public Long getDeployedCrc() {
		return deployedCrc;
	}

	public String getDeployState() {
		return deployState;
	}

	public String getDeviceNames() {
		return deviceNames;
	}

	public Integer getDivertMode() {
		return divertMode;
	}

	public String getDivertModeDesc() {
		return divertModeDesc;
	}

	public Integer getDivertState() {
		return divertState;
	}

	public Integer getDynamicBlackMode() {
		return dynamicBlackMode;
	}

	public String getDynamicBlackModeDesc() {
		return dynamicBlackModeDesc;
	}

	public Integer getDynamicBlackTimeout() {
		return dynamicBlackTimeout;
	}

	public Integer getIpLimit() {
		return ipLimit;
	}

	public String getIpLimitDesc() {
		return ipLimitDesc;
	}

	public Boolean getIpLimitEnable() {
		return ipLimitEnable;
	}

	public Integer getServiceLearnState() {
		return serviceLearnState;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it alter what getCalcCrcString,
	 * hashCode and toString see.
	 */
	public List<ZoneDeviceForm> getZoneDeviceForms() {
		return zoneDeviceForms;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public List<ZoneServiceForm> getZoneServices() {
		return zoneServices;
	}

	public void setAbnormalState(String abnormalState) {
		this.abnormalState = abnormalState;
	}

	public void setAdminId(Long adminId) {
		this.adminId = adminId;
	}

	public void setBaseLineState(Integer baseLineState) {
		this.baseLineState = baseLineState;
	}

	public void setCaptureState(Integer captureState) {
		this.captureState = captureState;
	}

	public void setDefendMode(Integer defendMode) {
		this.defendMode = defendMode;
	}

	public void setDefendModeDesc(String defendModeDesc) {
		this.defendModeDesc = defendModeDesc;
	}

	public void setDefendState(Integer defendState) {
		this.defendState = defendState;
	}

	public void setDeployedCrc(Long deployedCrc) {
		this.deployedCrc = deployedCrc;
	}

	public void setDeployState(String deployState) {
		this.deployState = deployState;
	}

	public void setDeviceNames(String deviceNames) {
		this.deviceNames = deviceNames;
	}

	public void setDivertMode(Integer divertMode) {
		this.divertMode = divertMode;
	}

	public void setDivertModeDesc(String divertModeDesc) {
		this.divertModeDesc = divertModeDesc;
	}

	public void setDivertState(Integer divertState) {
		this.divertState = divertState;
	}

	public void setDynamicBlackMode(Integer dynamicBlackMode) {
		this.dynamicBlackMode = dynamicBlackMode;
	}

	public void setDynamicBlackModeDesc(String dynamicBlackModeDesc) {
		this.dynamicBlackModeDesc = dynamicBlackModeDesc;
	}

	public void setDynamicBlackTimeout(Integer dynamicBlackTimeout) {
		this.dynamicBlackTimeout = dynamicBlackTimeout;
	}

	public void setIpLimit(Integer ipLimit) {
		this.ipLimit = ipLimit;
	}

	public void setIpLimitDesc(String ipLimitDesc) {
		this.ipLimitDesc = ipLimitDesc;
	}

	public void setIpLimitEnable(Boolean ipLimitEnable) {
		this.ipLimitEnable = ipLimitEnable;
	}

	public void setServiceLearnState(Integer serviceLearnState) {
		this.serviceLearnState = serviceLearnState;
	}

	/**
	 * Keeps the caller's list reference as is, and accepts null, which getCalcCrcString treats as
	 * no devices.
	 */
	public void setZoneDeviceForms(List<ZoneDeviceForm> zoneDeviceForms) {
		this.zoneDeviceForms = zoneDeviceForms;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public void setZoneServices(List<ZoneServiceForm> zoneServices) {
		this.zoneServices = zoneServices;
	}

	/**
	 * The Boolean starts as false but can be set to null, so callers that unbox it need to handle
	 * null.
	 */
	public Boolean getIsIncrementDeploy() {
		return isIncrementDeploy;
	}

	public void setIsIncrementDeploy(Boolean isIncrementDeploy) {
		this.isIncrementDeploy = isIncrementDeploy;
	}

	public Boolean getZoneLimitEnable() {
		return zoneLimitEnable;
	}

	public void setZoneLimitEnable(Boolean zoneLimitEnable) {
		this.zoneLimitEnable = zoneLimitEnable;
	}

	public Integer getZoneLimitRate() {
		return zoneLimitRate;
	}

	/**
	 * Feeds all three CRC strings and equals; no range check is applied here.
	 */
	public void setZoneLimitRate(Integer zoneLimitRate) {
		this.zoneLimitRate = zoneLimitRate;
	}

	public List<Long> getFilterIdList() {
		return filterIdList;
	}

	public void setFilterIdList(List<Long> filterIdList) {
		this.filterIdList = filterIdList;
	}


	public List<Long> getFilterPreferenceList() {
		return filterPreferenceList;
	}

	public void setFilterPreferenceList(List<Long> filterPreferenceList) {
		this.filterPreferenceList = filterPreferenceList;
	}

	public Integer getZoneType() {
		return zoneType;
	}

	public void setZoneType(Integer zoneType) {
		this.zoneType = zoneType;
	}

	public String getFilterState() {
		return filterState;
	}

	public void setFilterState(String filterState) {
		this.filterState = filterState;
	}


	public List<ZoneIpLocationForm> getZoneIpLocationList() {
		return zoneIpLocationList;
	}

	public void setZoneIpLocationList(List<ZoneIpLocationForm> zoneIpLocationList) {
		this.zoneIpLocationList = zoneIpLocationList;
	}

	public Boolean getBtwEnable() {
		return btwEnable;
	}

	public void setBtwEnable(Boolean btwEnable) {
		this.btwEnable = btwEnable;
	}

	public Boolean getCncEnable() {
		return cncEnable;
	}

	public void setCncEnable(Boolean cncEnable) {
		this.cncEnable = cncEnable;
	}

	public Boolean getWebEnable() {
		return webEnable;
	}

	public void setWebEnable(Boolean webEnable) {
		this.webEnable = webEnable;
	}

	public Boolean getDosEnable() {
		return dosEnable;
	}

	public void setDosEnable(Boolean dosEnable) {
		this.dosEnable = dosEnable;
	}


	public Integer getProfileThreshold() {
		return profileThreshold;
	}

	public void setProfileThreshold(Integer profileThreshold) {
		this.profileThreshold = profileThreshold;
	}

	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public Boolean getAntiMalwareEnable() {
		return antiMalwareEnable;
	}

	public void setAntiMalwareEnable(Boolean antiMalwareEnable) {
		this.antiMalwareEnable = antiMalwareEnable;
	}

	public Boolean getIpReputationEnable() {
		return ipReputationEnable;
	}

	public void setIpReputationEnable(Boolean ipReputationEnable) {
		this.ipReputationEnable = ipReputationEnable;
	}

	public Long getIpReputationAlarmThreshold() {
		return ipReputationAlarmThreshold;
	}

	public void setIpReputationAlarmThreshold(Long ipReputationAlarmThreshold) {
		this.ipReputationAlarmThreshold = ipReputationAlarmThreshold;
	}

	public Long getFilterDropThreshold() {
		return filterDropThreshold;
	}

	public void setFilterDropThreshold(Long filterDropThreshold) {
		this.filterDropThreshold = filterDropThreshold;
	}

	public Boolean getNewDestSessionLimitEnable() {
		return newDestSessionLimitEnable;
	}

	public void setNewDestSessionLimitEnable(Boolean newDestSessionLimitEnable) {
		this.newDestSessionLimitEnable = newDestSessionLimitEnable;
	}

	public Long getDestSessionLimit() {
		return destSessionLimit;
	}

	public void setDestSessionLimit(Long destSessionLimit) {
		this.destSessionLimit = destSessionLimit;
	}

	public FaultSeverityRuleForm getFaultSeverityRuleForm() {
		return faultSeverityRuleForm;
	}

	public void setFaultSeverityRuleForm(FaultSeverityRuleForm faultSeverityRuleForm) {
		this.faultSeverityRuleForm = faultSeverityRuleForm;
	}
	public Integer getBlackholeType() {
		return blackholeType;
	}
	
	public void setBlackholeType(Integer blackholeType) {
		this.blackholeType = blackholeType;
	}
	

	public Boolean getBlackholeEnable() {
		return blackholeEnable;
	}

	public void setBlackholeEnable(Boolean blackholeEnable) {
		this.blackholeEnable = blackholeEnable;
	}

	public Long getBlackholeThreshold() {
		return blackholeThreshold;
	}

	public void setBlackholeThreshold(Long blackholeThreshold) {
		// Stores any Long, including null, which then prints as "null" in the CRC strings.
		this.blackholeThreshold = blackholeThreshold;
	}

	public Long getOutBoundFilterDropThreshold() {
		return outBoundFilterDropThreshold;
	}

	public void setOutBoundFilterDropThreshold(Long outBoundFilterDropThreshold) {
		// Changing this value changes all three CRC strings and equals, unlike the other outbound
		// setters.
		this.outBoundFilterDropThreshold = outBoundFilterDropThreshold;
	}

	public Integer getOutBoundFilterAction() {
		return outBoundFilterAction;
	}

	public void setOutBoundFilterAction(Integer outBoundFilterAction) {
		this.outBoundFilterAction = outBoundFilterAction;
	}

	public Long getOutBoundFilterLimit() {
		return outBoundFilterLimit;
	}

	public void setOutBoundFilterLimit(Long outBoundFilterLimit) {
		this.outBoundFilterLimit = outBoundFilterLimit;
	}

	public String getOutBoundNextHop() {
		return outBoundNextHop;
	}

	public void setOutBoundNextHop(String outBoundNextHop) {
		this.outBoundNextHop = outBoundNextHop;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		// Takes a primitive int, so null cannot be stored; the value is used only by toString.
		this.direction = direction;
	}

	public FaultSeverityRuleForm getOutboundFaultSeverityRuleForm() {
		return outboundFaultSeverityRuleForm;
	}

	public void setOutboundFaultSeverityRuleForm(FaultSeverityRuleForm outboundFaultSeverityRuleForm) {
		this.outboundFaultSeverityRuleForm = outboundFaultSeverityRuleForm;
	}

	public List<Long> getOutboundFilterIdList() {
		return outboundFilterIdList;
	}

	public void setOutboundFilterIdList(List<Long> outboundFilterIdList) {
		this.outboundFilterIdList = outboundFilterIdList;
	}

	public List<String> getOutboundFilterNameList() {
		return outboundFilterNameList;
	}

	public void setOutboundFilterNameList(List<String> outboundFilterNameList) {
		this.outboundFilterNameList = outboundFilterNameList;
	}

	public List<Long> getOutboundFilterPreferenceList() {
		return outboundFilterPreferenceList;
	}

	public void setOutboundFilterPreferenceList(List<Long> outboundFilterPreferenceList) {
		this.outboundFilterPreferenceList = outboundFilterPreferenceList;
	}

	public Boolean getAuditEnable() {
		return auditEnable;
	}

	public void setAuditEnable(Boolean auditEnable) {
		this.auditEnable = auditEnable;
	}

	public Integer getBlackholeNotifyEnable() {
		return blackholeNotifyEnable;
	}

	public void setBlackholeNotifyEnable(Integer blackholeNotifyEnable) {
		this.blackholeNotifyEnable = blackholeNotifyEnable;
	}

	public Integer getBlackholeMode() {
		return blackholeMode;
	}

	/**
	 * Accepts any Integer, not just the two BLACKHOLE_MODE constants; no check is made here.
	 */
	public void setBlackholeMode(Integer blackholeMode) {
		this.blackholeMode = blackholeMode;
	}

	public List<ZoneBlackWhiteForm> getZoneBlackWhiteFormList() {
		return zoneBlackWhiteFormList;
	}

	public void setZoneBlackWhiteFormList(
			List<ZoneBlackWhiteForm> zoneBlackWhiteFormList) {
		this.zoneBlackWhiteFormList = zoneBlackWhiteFormList;
	}

	public List<ZoneWhiteForm> getZoneWhiteFormList() {
		return zoneWhiteFormList;
	}

	public void setZoneWhiteFormList(List<ZoneWhiteForm> zoneWhiteFormList) {
		this.zoneWhiteFormList = zoneWhiteFormList;
	}

	public List<ZoneBlackWhiteForm> getToAddBlackWhiteList() {
		return toAddBlackWhiteList;
	}

	/**
	 * Stored only for callers; no CRC string, equals, hashCode or toString in this class reads it.
	 */
	public void setToAddBlackWhiteList(List<ZoneBlackWhiteForm> toAddBlackWhiteList) {
		this.toAddBlackWhiteList = toAddBlackWhiteList;
	}

	public List<ZoneBlackWhiteForm> getToDeleteBlackWhiteList() {
		return toDeleteBlackWhiteList;
	}

	public void setToDeleteBlackWhiteList(List<ZoneBlackWhiteForm> toDeleteBlackWhiteList) {
		this.toDeleteBlackWhiteList = toDeleteBlackWhiteList;
	}

	public Integer getIpReputationServiceType() {
		return ipReputationServiceType;
	}

	/**
	 * Changing this value changes all three CRC strings, equals and hashCode at once.
	 */
	public void setIpReputationServiceType(Integer ipReputationServiceType) {
		this.ipReputationServiceType = ipReputationServiceType;
	}
	
	
}
