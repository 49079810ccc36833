package com.torvirio.service.impl;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.torvirio.model.DefenseModeParamsInfo;
import com.torvirio.model.PolicyParamsInfo;
import com.torvirio.model.RestfuResult;
import com.torvirio.service.RestZoneService;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.ws.rs.Path;
import org.apache.commons.lang3.StringUtils;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService{
	
	/**
	 * Records are checked in array order, and the first failure returns at once with its code.
	 * Later records are not examined after that. A result code of 200 means every record passed.
	 * An attack type must be non-blank, be one of the listed names, and appear only once. Names
	 * are matched case-sensitively.
	 */
	private RestfuResult checkPolicyParamsInfo(PolicyParamsInfo[] policyParams,ZoneInfoForm zoneForm) {
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		List<String> attackTypeTemp = new ArrayList<String>();
		List<String> policyItems = new ArrayList<String>();
		policyItems.add("Tcp_Syn_Flood");
		policyItems.add("Tcp_Fin_Flood");
		policyItems.add("Udp_Traffic_Limiting");
		policyItems.add("Udp_Fragment_Rate_Limiting");
		policyItems.add("Icmp_Traffic_Limiting");
		policyItems.add("Tcp_Abnormal");
		policyItems.add("Tcp_Syn_First_Packet_Check");
		policyItems.add("Tcp_Ack_Flood_Attack");
		policyItems.add("Statistics_Based_On_Destination_Ip");
		policyItems.add("Http_Source_Authentication_Defense");
		int i = 0, length = policyParams.length;
		for (; i < length; i++){
			PolicyParamsInfo policyParamsInfo = policyParams[i];
			String attackType = policyParamsInfo.getAttackType();
			String thresholdStr = policyParamsInfo.getThreshold();
			String enable = policyParamsInfo.getEnable();
			String mode = policyParamsInfo.getMode();
			if (null == attackType || "".equals(attackType.trim())){
				result.setCode(400);
				result.setMessage("attack_type cannot null !");
				return result;
			}else if (!policyItems.contains(attackType)){
				result.setCode(441);
				result.setMessage("attack_type:[" + attackType + "] is not exist!");
				return result;
			}else if (attackTypeTemp.contains(attackType)){
				result.setCode(442);
				result.setMessage("attack_type:[" + attackType + "] is duplicate!");
				return result;
			}else{
				attackTypeTemp.add(attackType);
			}
			// The destination-IP statistics item carries no enable flag, so its enable value is
			// not checked. Every other attack type must send exactly "0" or "1".
			if (!"Statistics_Based_On_Destination_Ip".equals(attackType)){
				if (!"0".equals(enable) && !"1".equals(enable)){
					result.setCode(463);
					result.setMessage("attack_type:[" + attackType
							+ "] enable_status is error, the value can only be 0 or 1!");
					return result;
				}
			}
			// Only these two attack types validate mode. For all other types the mode value is
			// ignored.
			if ("Tcp_Ack_Flood_Attack".equals(attackType) && !"0".equals(mode)
					&& !"1".equals(mode)){
				result.setCode(462);
				result.setMessage("attack_type:[" + attackType
						+ "] mode_type is error, the value can only be 0 or 1!");
				return result;
			}else if ("Http_Source_Authentication_Defense".equals(attackType) && !"1".equals(mode)
						&& !"2".equals(mode) && !"4".equals(mode)){
				result.setCode(462);
				result.setMessage("attack_type:[" + attackType
						+ "] mode_type is error, the value can only be 1 , 2 or 4!");
				return result;
			}
			// flag and errorMsg are reset for each record. A threshold failure is reported with
			// code 443 at the end of this iteration.
			boolean flag = true;
			String errorMsg = "";
			if ("Tcp_Syn_Flood".equals(attackType) || "Tcp_Fin_Flood".equals(attackType)
					|| "Tcp_Abnormal".equals(attackType) || "Tcp_Ack_Flood_Attack".equals(attackType)){
				String rex = "^[1-9]+\\d*$";  
				// The length check of at most 9 digits keeps Integer.parseInt from overflowing.
				// For example, "9999999999" is rejected here instead of throwing. Any 9-digit
				// value still fits in an int and is caught by the range test below.
				if (!StringUtils.isEmpty(thresholdStr) && thresholdStr.matches(rex) && thresholdStr.length() <= 9){
					int threshold = Integer.parseInt(thresholdStr);
					if (threshold < 1 || threshold > 80000000){
						flag = false;
					}
				}else{
					flag = false;
				}
				if (!flag){
					errorMsg = "attack_type:[" + attackType
							+ "] threshold is error,it is null or not a number or below 1 or above 80000000!";
				}
			}else if ("Udp_Traffic_Limiting".equals(attackType) || "Udp_Fragment_Rate_Limiting".equals(attackType)
					||"Icmp_Traffic_Limiting".equals(attackType)){
				String rex = "^[1-9]+\\d*$";  
				if (!StringUtils.isEmpty(thresholdStr) && thresholdStr.matches(rex) && thresholdStr.length() <= 9){
					int threshold = Integer.parseInt(thresholdStr);
					if (threshold < 1 || threshold > 2000000){
						flag = false;
					}
				}else{
					flag = false;
				}
				if (!flag){
					errorMsg = "attack_type:[" + attackType
							+ "] threshold is error,it is null or not a number or below 1 or above 2000000!";
				}
			}else if ("Tcp_Syn_First_Packet_Check".equals(attackType)){
				// This rule is checked before the threshold, so a record that turns on
				// first-packet checking while SYN flood is off gets 464 even if its threshold is
				// also malformed.
				if (!synFloodIsActived(policyParams, zoneForm) && "1".equals(enable)){
					result.setCode(464);
					result.setMessage("attack_type:[" + attackType
							+ "] enable_status is error, because attack_type:[Tcp_Syn_Flood] enable_status is 0 !");
					return result;
				}
				// The pattern admits a first number of 0 to 20 and a second number of 1 to 20, so
				// "0-20" passes and "20-1" fails the later check. The second number must be
				// strictly greater than the first, so "5-5" is rejected.
				String rex = "([0-9]|[1]\\d|[2][0])[-]([1-9]|[1]\\d|[2][0])"; 
				if (!StringUtils.isEmpty(thresholdStr) && thresholdStr.matches(rex)){
					String[] numbers = thresholdStr.split("-");
					int firstNumber = Integer.parseInt(numbers[0]);
					int secondNumber = Integer.parseInt(numbers[1]);
					if (firstNumber >= secondNumber){
						flag = false;
					}
				}else{
					flag = false;
				}
				if (!flag){
					errorMsg = "attack_type:[" + attackType
							+ "] threshold is error,it is null or not correct format or the minimum value is equal or greater than the maximum value !";
				}
			}else if ("Statistics_Based_On_Destination_Ip".equals(attackType)){
				// The whole value must be two positive integers joined by one comma, for example
				// "100,200". Each half is then range-checked on its own with no ordering between
				// them.
				String rex = "([1-9]\\d*)[,]([1-9]\\d*)"; 
				if (!StringUtils.isEmpty(thresholdStr) && thresholdStr.matches(rex)){
					String[] numbers = thresholdStr.split(",");
					String rex1 = "^[1-9]+\\d*$";  
					if (!StringUtils.isEmpty(numbers[0]) && numbers[0].matches(rex1) && numbers[0].length() <= 9){
						int firstNumber = Integer.parseInt(numbers[0]);
						if (firstNumber < 1 || firstNumber > 80000000){
							flag = false;
						}
					}else{
						flag = false;
					}
					if (!StringUtils.isEmpty(numbers[1]) && numbers[1].matches(rex1) && numbers[1].length() <= 9){
						int secondNumber = Integer.parseInt(numbers[1]);
						if (secondNumber < 1 || secondNumber > 80000000){
							flag = false;
						}
					}else{
						flag = false;
					}
					//选中数据目的IP的信任地址时要求开启信任地址认证
					if (flag && !isEnableOfSourceAuth(policyParams, zoneForm)){
						result.setCode(464);
						result.setMessage("attack_type:[" + attackType
								+ "] Cannot assign value, because attack_type:[HTTP_SOURCE_AUTHENTICATION_DEFENSE] not activated !");
						return result;
					}
				}else{
					flag = false;
				}
				if (!flag){
					errorMsg = "attack_type:[" + attackType
							+ "] threshold is error, it is null or format error or below 1 or above 80000000!";
				}
			}else if ("Http_Source_Authentication_Defense".equals(attackType)){
				if ("1".equals(enable) && !isHasVaulueOfDestinationIp(policyParams, zoneForm)){
					result.setCode(465);
					result.setMessage("attack_type:[" + attackType + "] value is null !");
					return result;
				}
			}
			if (!flag){
				result.setCode(443);
				result.setMessage(errorMsg);
				return result;
			}
		}
		return result;
	}
	//查询数据库中tcp syn flood是否开启
	private boolean synFloodIsActived(PolicyParamsInfo[] policyParams,ZoneInfoForm zoneForm){
		boolean isActived = true;
		int i = 0, size = policyParams.length;
		for (; i < size; i++){
			if ("Tcp_Syn_Flood".equals(policyParams[i].getAttackType())){
				if ("1".equals(policyParams[i].getEnable())){
					return true;
				}else{
					return false;
				}
			}
		}
		List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if (defaultServices.isEmpty()){
			isActived = false;
		}else{
			ZoneServiceForm serviceForm = null;
			ZoneServiceForm zoneServiceForm = null;
			IZoneServiceService zoneServiceService = ZoneReferUtil.getZoneServiceService();
			for (Iterator<ZoneServiceForm> it = defaultServices.iterator(); it.hasNext();){
				serviceForm = it.next();
				zoneServiceForm = (ZoneServiceForm) zoneServiceService.query(serviceForm.getPkid());
				if (null == zoneServiceForm.getTcpDefendPolicyForm().getSynfloodEnable()){
					isActived = false;
					break;
				}
			}
		}
		return isActived;
	}
	
	/**
	 * A Statistics_Based_On_Destination_Ip record anywhere in the request counts as having a
	 * value, even one placed after this record. Without one, every stored default service must
	 * have both HTTP alert rates set. Unlike the other two helpers, an empty list of default
	 * services returns true here.
	 */
	private boolean isHasVaulueOfDestinationIp(PolicyParamsInfo[] policyParams,ZoneInfoForm zoneForm){
		boolean isActived = true;
		int i = 0, size = policyParams.length;
		for (; i < size; i++){
			if ("Statistics_Based_On_Destination_Ip".equals(policyParams[i].getAttackType())){
				return true;
			}
		}
		List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if (!defaultServices.isEmpty()){
			ZoneServiceForm serviceForm = null;
			ZoneServiceForm zoneServiceForm = null;
			IZoneServiceService zoneServiceService = ZoneReferUtil.getZoneServiceService();
			for (Iterator<ZoneServiceForm> it = defaultServices.iterator(); it.hasNext();){
				serviceForm = it.next();
				zoneServiceForm = (ZoneServiceForm) zoneServiceService.query(serviceForm.getPkid());
				if (null == zoneServiceForm.getHttpDefendPolicyForm().getHttpAlertRate() || 
						null == zoneServiceForm.getHttpDefendPolicyForm().getHttpDestQpsAlertRate()){
					isActived = false;
					break;
				}
			}
		}
		return isActived;
	}
	
	/**
	 * This follows the same precedence as synFloodIsActived. An Http_Source_Authentication_Defense
	 * record in the request decides the result from its enable value, whichever position it holds.
	 * Otherwise every stored default service must carry a source-authentication setting, and an
	 * empty list yields false.
	 */
	private boolean isEnableOfSourceAuth(PolicyParamsInfo[] policyParams,ZoneInfoForm zoneForm){
		boolean isActived = true;
		int i = 0, size = policyParams.length;
		for (; i < size; i++){
			if ("Http_Source_Authentication_Defense".equals(policyParams[i].getAttackType())){
				if ("1".equals(policyParams[i].getEnable())){
					return true;
				}else{
					return false;
				}
			}
		}
		List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
		if (defaultServices.isEmpty()){
			isActived = false;
		}else{
			ZoneServiceForm serviceForm = null;
			ZoneServiceForm zoneServiceForm = null;
			IZoneServiceService zoneServiceService = ZoneReferUtil.getZoneServiceService();
			for (Iterator<ZoneServiceForm> it = defaultServices.iterator(); it.hasNext();){
				serviceForm = it.next();
				zoneServiceForm = (ZoneServiceForm) zoneServiceService.query(serviceForm.getPkid());
				if (null == zoneServiceForm.getHttpDefendPolicyForm().getHttpSourceAuthEnable()){
					isActived = false;
					break;
				}
			}
		}
		return isActived;
	}
	
	//校验过滤器及过滤器数量，不能大于20个
	private RestfuResult checkFilter(String[] filterNames){
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		if (20 < filterNames.length){
			result.setCode(452);
			result.setMessage("filter number over max limit(20)!");
			return result;
		}
		IFilterService filterService = ZoneReferUtil.getFilterService();
		FilterForm filterForm = null;
		List<String> filterNameTemp = new ArrayList<String>();
		String filterNameRegex = "^(?!\\s*null$)[a-zA-Z][a-zA-Z0-9_]{0,62}$";
		for (int i = 0, length = filterNames.length; i < length; i++){
			String filterName = filterNames[i];
			if (null == filterName || "".equals(filterName.trim())
					|| !filterName.matches(filterNameRegex)){
				result.setCode(400);
				result.setMessage("filter_in is error");
				return result;
			}
			filterForm = filterService.queryByName(filterName);
			if (null == filterForm){
				result.setCode(450);
				result.setMessage("filter_in:[" + filterName + "] not exist !");
				return result;
			}else if (filterNameTemp.contains(filterName)){
				result.setCode(451);
				result.setMessage("filter_in:[" + filterName + "] duplicate!");
				return result;
			}else{
				filterNameTemp.add(filterName);
			}
		}
		return result;
	}

	/**
	 * This mirrors checkPolicyParamsInfo for defense modes. It stops on the first failing record.
	 * Blackhole_Notify only needs a valid enable flag, because no threshold branch applies to it.
	 */
	private RestfuResult checkDefenseModeParams(DefenseModeParamsInfo[] defenseModeParams) {
		RestfuResult result = new RestfuResult();
		result.setCode(200);
		List<String> attackTypeTemp = new ArrayList<String>();
		List<String> policyItems = new ArrayList<String>();
		policyItems.add("Traffic_Limiting_For_Single_Ip");
		policyItems.add("Blackhole");
		policyItems.add("Blackhole_Notify");
		int i = 0, length = defenseModeParams.length;
		for (; i < length; i++){
			DefenseModeParamsInfo policyParamsInfo = defenseModeParams[i];
			String defenseType = policyParamsInfo.getDefenseType();
			String thresholdStr = policyParamsInfo.getThreshold();
			String enable = policyParamsInfo.getEnable();
			if (null == defenseType || "".equals(defenseType.trim())){
				result.setCode(400);
				result.setMessage("defense_type is null !");
				return result;
			}else if (!policyItems.contains(defenseType)){
				result.setCode(460);
				result.setMessage("defense_type:[" + defenseType + "] is not exist!");
				return result;
			}else if (attackTypeTemp.contains(defenseType)){
				result.setCode(461);
				result.setMessage("defense_type:[" + defenseType + "] is duplicate!");
				return result;
			}else{
				attackTypeTemp.add(defenseType);
			}
			if (!"0".equals(enable) && !"1".equals(enable)){
				result.setCode(463);
				result.setMessage("defense_type:[" + defenseType
						+ "] enable_status is error, the value can only be 0 or 1!");
				return result;
			}
			boolean flag = true;
			String errorMsg = "";
			if ("Blackhole".equals(defenseType)){
				String rex = "^[1-9]+\\d*$";  
				if (!StringUtils.isEmpty(thresholdStr) && thresholdStr.matches(rex) && thresholdStr.length() <= 9){
					int threshold = Integer.parseInt(thresholdStr);
					// Blackhole allows up to 10000000, while single-IP traffic limiting below
					// allows up to 2000000.
					if (threshold < 1 || threshold > 10000000){
						flag = false;
					}
				}else{
					flag = false;
				}
				if (!flag){
					errorMsg = "defense_type:[" + defenseType
							+ "] threshold is error,it is null or not a number or below 1 or above 10000000!";
				}
			}else if ("Traffic_Limiting_For_Single_Ip".equals(defenseType)){
				String rex = "^[1-9]+\\d*$";  
				if (!StringUtils.isEmpty(thresholdStr) && thresholdStr.matches(rex) && thresholdStr.length() <= 9){
					int threshold = Integer.parseInt(thresholdStr);
					if (threshold < 1 || threshold > 2000000){
						flag = false;
					}
				}else{
					flag = false;
				}
				if (!flag){
					errorMsg = "defense_type:[" + defenseType
							+ "] threshold is error,it is null or not a number or below 1 or above 2000000!";
				}
			}
			if (!flag){
				result.setCode(443);
				result.setMessage(errorMsg);
				return result;
			}
		}
		return result;
	}
}
