package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.intelligentdefense.entity.StreamMonitorRule;
import com.hs.atic.sdk.bis.form.BaseLineStudyFormBatch;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang3.StringUtils;

// Validation helpers for zone management input (times, IDs, IP addresses, masks,
// ports, rules) and accessors for the action's state.
public class ZoneManageAction extends BaseAction {

    private static final Long LONG_MAX = Long.MAX_VALUE;

    private String newEndTime;
    private Long zoneId;	
	private String neVpnName;
	private StringBuffer submitToken = new StringBuffer();

	private ZoneInfoForm zoneInfoForm;
	private ZoneListIpForm zoneListIpForm;

	private List<ZonePortMapForm> zonePortMapFormList;
	private String ipAddress;
	private String protocol;
	private Integer ipPort;

	private String[] zoneIpList;

	private String[] zonePortMappingList;

	private String[] divertList;

	private String[] deleteDeviceIdList;

	private String ip;

	private String mask;
	private List<ZoneListIpForm> deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();
	private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
	private List<Long> needDeletePortMapList = new ArrayList<Long>();

	private String deviceIds;
	private String downFileName;
	private String progressId;
	private BaseLineStudyFormBatch baseLineStudyFormBatch;
	private String zoneIds;
	private String zoneIdselected;



	private List<LangPair> protocolTypeList;

	private transient IMessageCenter messageCenter = null;
	private List<StreamMonitorRule> missFaultRuleForZoneList;
	private String ruleIds;

	public boolean validateZoneIdselected(){
		if(zoneIdselected == null || "".equals(zoneIdselected)){
			return false;
		}
		// String.split drops trailing empty strings, so "4,5," passes as two ids, while an inner
		// empty element as in "4,,5" fails to parse. At most 100 ids, each at least 1.
		String[]  ids = zoneIdselected.split(",");
		if(ids.length > 100){
			return false;
		}
		for(int i=0;i<ids.length;i++){
			long id = 0;
			try{
				id = Long.parseLong(ids[i]);
			}catch(NumberFormatException e){
				return false;
			}
			if(id < 1){
				return false;
			}
		}

		return true;
	}
	public boolean validateStopTime() {
		// Only a non-empty stop time is checked for the "yyyy-MM-dd HH:mm:ss" format; an empty one
		// is accepted.
		if (null != baseLineStudyFormBatch && !"".equals(baseLineStudyFormBatch.getStopTime())) {
			return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", baseLineStudyFormBatch.getStopTime());
		}
		return true;
	}

	public boolean validateStartTime() {
		// A start time is checked whenever it is non-null, so an empty string goes to the format
		// check.
		if (null != baseLineStudyFormBatch && null != baseLineStudyFormBatch.getStartTime()) {
			return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", baseLineStudyFormBatch.getStartTime());
		}
		return true;
	}

	public boolean validateNewEndTime() {
		if (null != newEndTime && !"".equals(newEndTime)) {
			return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", newEndTime);
		}
		return true;
	}

	public boolean validateStartTimeNotNull() {
		// Unlike validateStartTime, there is no null guard on the form or the time, so a value is
		// required.
		String date = baseLineStudyFormBatch.getStartTime();
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);

	}

	public boolean validateNewEndTimeNotNull() {
		String date = newEndTime;
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
	}

	public boolean validateZoneIds() {
		String zoneIdsTemp = zoneIds;
		if (null == zoneIdsTemp || "".equals(zoneIdsTemp)) {
			return false;
		}
		
		String[] ids = zoneIdsTemp.split(",");
		if(ids.length > 100){
			return false;
		}
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try {
				id = Long.parseLong(ids[i]);
			} catch (NumberFormatException e) {
				return false;
			}
			if (id < 1) {
				return false;
			}
		}
		return true;
	}

	public boolean validateBaseLineStudyFormZoneIds() {
		// A missing form or id list is accepted. When present, the list follows the same rules as
		// validateZoneIds: at most 100 ids, each at least 1.
		if (null == baseLineStudyFormBatch || null == baseLineStudyFormBatch.getZoneIds()) {
			return true;
		}
		String zoneIdsTemp = baseLineStudyFormBatch.getZoneIds();
		// Only the empty string can reach this point, since null was handled above.
		if ("".equals(zoneIdsTemp) || null == zoneIdsTemp) {
			return true;
		}
		
		String[] ids = zoneIdsTemp.split(",");
		if(ids.length > 100){
			return false;
		}
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try {
				id = Long.parseLong(ids[i]);
			} catch (NumberFormatException e) {
				return false;
			}
			if (id < 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Always accepts.
	 */
	public boolean validateIsBooleanOrIsNullIsNip() {
		return true;
	}

	/**
	 * Always accepts.
	 */
	public boolean validateIsBooleanOrIsNullAutoInure() {
		return true;

	}

	public boolean validateIntEffectMode() {
		if (null != baseLineStudyFormBatch && null != baseLineStudyFormBatch.getEffectMode()) {
			int num = baseLineStudyFormBatch.getEffectMode();
			// Effect mode, when given, must be 0 or 1.
			if (num != 0 && num != 1) {
				return false;
			}
		}
		return true;
	}

	public boolean validateNeVpnName() {
        if (null == neVpnName || "".equals(neVpnName)) {
            return true;
        }
        // The limit is on the trimmed length (at most 31), while the regex runs on the untrimmed
        // value.
        if (neVpnName.trim().length() > 31) {
            return false;
        }

        // The lookahead rejects the bare word "null" in any letter case. Inside the class, '|' is
        // a literal allowed character, not alternation. Spaces are not in the class, so a name
        // with spaces fails even though the length check trims.
        String regex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{]*$";
        return neVpnName.matches(regex);
    }

	public boolean validateDivertList() {
			if (null != divertList && divertList.length == 0) {
			return true;
		}
		
		String[] divert = null;
		boolean flag1 = false;
		boolean flag2 = false;
		if (null != divertList) {
			if (divertList.length > 256) {
				return false;
			}
			for (int i = 0; i < divertList.length; i++) {
				divert = divertList[i].split(",");
				flag1 = IPUtil.isIpv4(divert[0].trim()) || IPUtil.isIpv6(divert[0].trim());
				// Each entry is "ip,mask". The mask must be 8..128 whatever the address family. At
				// most 256 entries; an empty array passes.
				flag2 = Integer.parseInt(divert[1].trim()) >= 8
						&& Integer.parseInt(divert[1].trim()) <= 128;
				if (!flag1 || !flag2) {
					return false;
				}
			}
		}
		return true;
	}

	public boolean validateIp() {
		// Unlike the "MayNull" variants, an empty or null address is rejected here.
		if ("".equals(ip) || null == ip) {
			return false;
		}
		return IPUtil.isIpv4(ip.trim()) || IPUtil.isIpv6(ip.trim());
	}

	public boolean validateMask() {
		if ("".equals(mask) || null == mask || !AticUtil.isNum(mask)) {
			return false;
		}
		// isNum has passed, so parsing the trimmed text gives the mask, which must be 8..128 for
		// both families.
		int maskTemp = Integer.parseInt(mask.trim());
		return maskTemp >= 8 && maskTemp <= 128;
	}

	public boolean validateProgressId() {
		if ("".equals(progressId)) {
			return false;
		}
		long idTemp = Long.parseLong(progressId.trim());
		return idTemp >= 1;
	}

	/**
	 * A null zone id is accepted; a given id must be at least 1.
	 */
	public boolean validateZoneId() {
		if (null == zoneId) {
			return true;
		}
		if (zoneId < 1) {
			return false;
		}
		return true;
	}

    public boolean validateSaveZoneId(Long id) {
        // A zone being saved must not carry an id yet: null or 0 passes, anything else fails.
        if (null != id && 0 != id) {
            return false;
        }
        return true;
    }

	public boolean validateUpdateZoneId(Long id) {
        // A Long can never exceed Long.MAX_VALUE, so only null and id > 0 decide the result.
        if (null != id && id > 0 && id <= LONG_MAX) {
            return true;
        }
        return false;
    }

	
	public boolean validateFileName() {
		// At most 64 characters, and the special-character check must pass.
		if (null == downFileName || downFileName.length() > 64) {
			return false;
		}

		if (!AticUtil.validateSpecialStr(downFileName)) {
			return false;
		}
		return true;
	}

	public boolean validateSubmitToken() {
		// Passes only while the token buffer is still empty.
		if (submitToken.length() > 0) {
			return false;
		}
		return true;
	}
	public boolean validateDeviceIds() {
		if (null == deviceIds || "".equals(deviceIds)){
			return true;
		}
		long id = 0;
		// Format: "deviceId,deviceId|defendId,defendId"
		String[] temp = deviceIds.split("\\|");
		if (temp.length > 0 && !"".equals(temp[0].trim())) {
			String[] deviceIdsTemp = temp[0].split(",");
			for (int i = 0; i < deviceIdsTemp.length; i++) {
				try {
					id = Long.parseLong(deviceIdsTemp[i].trim());
				} catch(NumberFormatException e) {
					return false;
				}
				if (id < 1) {
					return false;
				}
			}
		}
		if (temp.length > 1 && !"".equals(temp[1].trim())) {
			String[] defends = temp[1].split(",");
			for (int i = 0; i < defends.length; i++) {
				try {
					id = Long.parseLong(defends[i].trim());
				} catch(NumberFormatException e) {
					return false;
				}
				if (id < 1) {
					return false;
				}
			}
		}
		return true;
	}

	public boolean validateParameterIntMask() {
		if(zoneListIpForm == null){
			return true;
		}
		String ipTemp = zoneListIpForm.getZoneIp();
		if (null == ipTemp || "".equals(ipTemp)) {
			return true;
		}

		// The mask range depends on the address family: IPv4 allows 8..32 and IPv6 allows 8..128.
		// An address of neither family passes here.
		if (IPUtil.isIpv4(zoneListIpForm.getZoneIp())
				&& (zoneListIpForm.getIntMask() < 8 || zoneListIpForm.getIntMask() > 32)) {
			return false;
		}
		if (IPUtil.isIpv6(zoneListIpForm.getZoneIp())
				&& (zoneListIpForm.getIntMask() < 8 || zoneListIpForm.getIntMask() > 128)) {
			return false;
		}
		return true;
	}

	public boolean validateMoId() {
		// A missing form or moId is accepted; a given moId must be at least 1.
		if (null == zoneInfoForm || zoneInfoForm.getMoId() == null) {
			return true;
		}
		long id = zoneInfoForm.getMoId();
		if (id < 1) {
			return false;
		}
		return true;

	}

	public boolean validateStatus() {
		if (null == baseLineStudyFormBatch || null == baseLineStudyFormBatch.getStatus()) {
			return true;
		}
		// Status, when given, must be 0 or 1.
		if (!(baseLineStudyFormBatch.getStatus().intValue() == 0 || baseLineStudyFormBatch.getStatus().intValue() == 1)) {
			return false;
		}
		return true;
	}

	public boolean validateCyc() {
		if (null == baseLineStudyFormBatch || null == baseLineStudyFormBatch.getCyc()) {
			return true;
		}
		// Cycle, when given, must be 1..90 inclusive.
		if (!(baseLineStudyFormBatch.getCyc().intValue() >= 1 && baseLineStudyFormBatch.getCyc().intValue() <= 90)) {
			return false;
		}
		return true;
	}

	public boolean validateHistoryHeft() {
		if (null == baseLineStudyFormBatch || null == baseLineStudyFormBatch.getHistoryHeft()) {
			return true;
		}
		// History weight, when given, must be 0..100 inclusive.
		if (!(baseLineStudyFormBatch.getHistoryHeft().intValue() >= 0
				&& baseLineStudyFormBatch.getHistoryHeft().intValue() <= 100)) {
			return false;
		}
		return true;
	}

	public boolean validateZoneIpList() {
        if (zoneIpList == null){
            return true;
        }
        if (zoneIpList.length > 100) {
            return false;
        }
        ZoneListIpForm form = null;
        String[] record = null;
        int maskType01 = 0;
        for (int i = 0; i < zoneIpList.length; i++) {
            form = new ZoneListIpForm();
            // Comma-separated record; field 8 is the mask type (0: ip/mask, 1: ip range)
            record = zoneIpList[i].split(",");
            // Each record needs at least 9 comma-separated fields. Field 8 picks the layout: 0
            // uses fields 2 (ip), 4 (mask) and 7 (ip type); 1 uses fields 5 and 6 (start/end ip)
            // and 7. Any other value leaves the form with no addresses set.
            maskType01 = Integer.parseInt(record[8]);
            if (maskType01 == 0) {
                form.setZoneIp(record[2]);
                form.setIntMask(Integer.parseInt(record[4]));
                form.setIpType(Integer.parseInt(record[7]));
                form.setMaskType(maskType01);
            } else if (maskType01 == 1) {
                form.setStartIp(record[5]);
                form.setEndIp(record[6]);
                form.setIpType(Integer.parseInt(record[7]));
                form.setMaskType(maskType01);
            }
            // Side effect: this leaves zoneListIpForm set to the form built from the last record.
            // Validators that read zoneListIpForm afterwards (mask and IP checks) see that record,
            // not the submitted single form.
            this.zoneListIpForm = form;
            if (!validateIPAddr()) {
                return false;
            }
            // Only ip/mask records carry a zone IP, so range records skip this family check.
            if (null != form.getZoneIp()
                    && !IPUtil.isIpv4(form.getZoneIp())
                    && !IPUtil.isIpv6(form.getZoneIp())) {
                return false;
            }
        }
        return true;
	}

	public boolean validateIpMayNullByZoneIp() {
		if(zoneListIpForm == null){
			return true;
		}
		String ipTemp = zoneListIpForm.getZoneIp();
		// An empty zone IP counts as valid, so range records pass this check.
		if (null == ipTemp || "".equals(ipTemp)) {
			return true;
		}
		return IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim());
	}

	public boolean validateIpMayNullByStartIp() {
		if(zoneListIpForm == null){
			return true;
		}
		String ipTemp = zoneListIpForm.getStartIp();
		if (null == ipTemp || "".equals(ipTemp)) {
			return true;
		}
		return IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim());
	}

	public boolean validateIpMayNullByEndIp() {
		if(zoneListIpForm == null){
			return true;
		}
		String ipTemp = zoneListIpForm.getEndIp();
		if (null == ipTemp || "".equals(ipTemp)) {
			return true;
		}
		return IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim());
	}

	public boolean validateIpMayNullByIpAddress() {
		// An empty address is accepted; otherwise it must be IPv4 or IPv6 after trimming.
		String ipTemp = ipAddress;
		if (null == ipTemp || "".equals(ipTemp)) {
			return true;
		}
		return IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim());
	}

	public boolean validateDeleteDeviceIdList(){
		if(deleteDeviceIdList.length> 500){
			return false;
		}
		long id = 0;
		
		for(int i=0;i<deleteDeviceIdList.length;i++){
			try{
				id = Long.parseLong(deleteDeviceIdList[i]);
			}catch(NumberFormatException e){
				return false;
			}
			// Ids here must be 2 or more; 1 is rejected along with zero and negatives. At most 500
			// entries.
			if(id <= 1){
				return false;
			}
		}
		return true;
	}

	public boolean validateZonePortMappingList() {
        if (zonePortMappingList == null || zonePortMappingList.length > 100) {
            return false;
        }
        String zonePortMapping = null;
        String ipAddr = null;
        String portValue = null;

        String protocolType = null;
        // Entry format: "ip,port,protocol"
        zonePortMapping = zonePortMappingList[0];
        String[] ipPortProtocol = zonePortMapping.split(",");
        if (ipPortProtocol.length != 3) {
            return false;
        }
        ipAddr = ipPortProtocol[0];
        int portTemp = 0;
        if (!IPUtil.isIpv4(ipAddr.trim()) && !IPUtil.isIpv6(ipAddr.trim())) {
            return false;
        }
        portValue = ipPortProtocol[1];
        try {
            portTemp = Integer.parseInt(portValue);
        } catch (NumberFormatException e) {
            return false;
        }
        // Valid TCP/UDP port range.
        if (portTemp < 1 || portTemp > 65535) {
            return false;
        }

        protocolType = ipPortProtocol[2];
        // The match is exact and case-sensitive, so "tcp" or " TCP" fails.
        String regex = "^(DEFAULT|TCP|UDP|HTTP|HTTPS|SIP|Other){1}$";
        if(!protocolType.matches(regex)){
            return false;
        }
        return true;
    }

	public boolean validateRuleIds() {
		if (StringUtils.isBlank(ruleIds)) {
			return true;
		}
		String[] ids = ruleIds.split(",");
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try {
				id = Long.parseLong(ids[i]);
			} catch (NumberFormatException e) {
				return false;
			}
			// Unlike the other id lists, 0 is accepted here and there is no count limit.
			if (id < 0) {
				return false;
			}
		}
		return true;
	}
	
	public List<ZoneListIpForm> getDeleteZoneListIpFormList() {
		return deleteZoneListIpFormList;
	}

	public void setDeleteZoneListIpFormList(List<ZoneListIpForm> deleteZoneListIpFormList) {
		this.deleteZoneListIpFormList = deleteZoneListIpFormList;
	}

	public List<LangPair> getProtocolTypeList() {
		return protocolTypeList;
	}

	public void setProtocolTypeList(List<LangPair> protocolTypeList) {
		this.protocolTypeList = protocolTypeList;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public Integer getIpPort() {
		return ipPort;
	}

	public void setIpPort(Integer ipPort) {
		this.ipPort = ipPort;
	}

	public List<ZonePortMapForm> getZonePortMapFormList() {
		return zonePortMapFormList;
	}

	public void setZonePortMapFormList(List<ZonePortMapForm> zonePortMapFormList) {
		this.zonePortMapFormList = zonePortMapFormList;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public List<ZonePortMapForm> getDeleteZonePortMappingFormList() {
		return deleteZonePortMappingFormList;
	}

	public void setDeleteZonePortMappingFormList(List<ZonePortMapForm> deleteZonePortMappingFormList) {
		this.deleteZonePortMappingFormList = deleteZonePortMappingFormList;
	}

	public List<Long> getNeedDeletePortMapList() {
		return needDeletePortMapList;
	}

	public void setNeedDeletePortMapList(List<Long> needDeletePortMapList) {
		this.needDeletePortMapList = needDeletePortMapList;
	}

	public IMessageCenter getMessageCenter() {
		return messageCenter;
	}

	public void setMessageCenter(IMessageCenter messageCenter) {
		this.messageCenter = messageCenter;
	}
	public List<StreamMonitorRule> getMissFaultRuleForZoneList() {
		return missFaultRuleForZoneList;
	}

	public void setMissFaultRuleForZoneList(List<StreamMonitorRule> missFaultRuleForZoneList) {
		this.missFaultRuleForZoneList = missFaultRuleForZoneList;
	}
	public String getRuleIds() {
		return ruleIds;
	}

	public void setRuleIds(String ruleIds) {
		this.ruleIds = ruleIds;
	}

}
