/*
 * Holds the filter conditions for a statistics query (device, zone, business, time range, paging,
 * attack and business-type selections) as a serializable bean that callers fill through its
 * setters. isValid runs a chain of private checks in a fixed order and stops at the first failure:
 * plain strings and IPs first, then list sizes, then patterned string lists, then the device IP
 * list, and last the two maps. Each failing check writes its own message to the shared report
 * logger. isValid then also logs the whole object through toString. getZoneIdForCollector works
 * out the zone id to pass on from zoneId and the default-zone flag.
 */
package com.hs.atic.collector.entity.log;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.LogUtil;
import com.hs.atic.collector.util.ParamCheckUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DataStatCondition implements Serializable{
	/**
	 * Static, so every instance shares it and it is not serialized; validation failures are logged
	 * here instead of being thrown.
	 */
	protected static final Logger LOGGER = LogManager.getInstance().getReportLogger();
    private static final long serialVersionUID = -4619713184571603830L;
	/**
	 * Only getZoneIdForCollector reads this flag, and it replaces any non-null zoneId with 1;
	 * callers set it through setDefaultZone.
	 */
	private boolean isDefZone = false; // 默认域
    private int direction;
    
    private Long deviceId;// 设备ID
    private String deviceIp;// 设备对应的ip
    private Long zoneId;// 域id
    private Long bisId;// 业务id
    private String zoneIp;// 域ip
    private Long startTime;// 10位时间
    private Long endTime;// 10位时间
    private String bisType;// 业务类型
    private Long sessionId;
    
    /**
     * isValid accepts a null list, and also one of up to 10000 entries; 10001 entries fail.
     */
    private List<Long> zoneIdList;
    private Integer protocol;
    private Integer unit;
    private Integer topn;
    private Integer isClean; //是否为清洗数据
    private Integer appType; //应用类型 0出去流量   1进入流量   2清洗流量   3回注流量
    
    
    
    private Integer port; 
    private Integer devSerType;//設備服務類型。 0代表轉播。1代表牽引   2代表BGP  3代表网关部署   4 网关旁路挂载
    
    private Integer abnormalType;//异常检测类型   0 超出峰值,  1 突然断流, 2 突然超出峰值,  3 基线异常
    private Integer startRow;
    private Integer limit;
    private Integer attackType;//攻击类型

    /**
     * isvalidlcoal checks every entry against the dotted-quad pattern, with the limits 100 and 16.
     */
    private List<String> deviceIpList; //设备Ip列表
    
    
    /**
     * 引擎检测请求获取次数部分
     */
    
    private List<String> requestTrendType; //请求趋势方式(请求增多趋势、请求减少趋势、请求恒定趋势)
    
    
       /**
     * 回注攻击流量和攻击事件部分额外添加属性
     */
    
    private List<String> attackTypeKey;   // 攻击类型的键   
    /**
     * Checked with the same pattern and limits as attackTypeKey and requestTrendType.
     */
    private List<String> attackTypeValue;    //	多个el使用逗号分隔    攻击类型的集合

    private Boolean isServiceGroup;
    /**
     * isValidMap rejects a null id list under any key, and any key with a character outside its
     * pattern; it never inspects the ids themselves.
     */
    private Map<String,List<Long>> serviceIds;//key是(group\host\et\el), value是对应的id列表
    
    /**
     * Optional: a value that CommonUtil.isNull reports as absent passes isValidIp, and any other
     * value must pass IpTransformer.checkIpInvaild.
     */
    private String souceIp;
    private String descIp;
    private String domain;
    /**
     * Accepted only if ParamCheckUtil.isValidString passes it against the day/week/month/year
     * pattern in isValidLocalString, so mixed case such as "Week" fails.
     */
    private String schedule;
    private List<BizTypePoJo> bizTypeList4App;
    /**
     * isValidMap checks each key only for length, with no pattern, and checks each value list
     * through isValudBizeTypeList.
     */
    private Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice; //key: 类型: 应用厂商应用, 应用web应用; value: 业务对象列表
    
    //TOP999检测类型
    private Integer topnType;
    
    private boolean portalQuery;

    private Long dropPacket;
    /**
     * A primitive, so it defaults to 0 and can never be null, unlike the boxed dropPacket.
     */
    private long dropByte;
    private boolean showDropPacket;
    
    private Long minInFlow;
    private Long minAttackFlowPeak;
    
    private Integer timeSpanType;
    
    /**
     * Stays "-1" until the setter is called; the setter takes any value, including null.
     */
    private String statisticalDimension = "-1"; //统计数据的维度: 默认是-1
    
    private Integer restfulType; //重保指数 周期类型
    
    public String getTablePostfix() {
		return tablePostfix;
	}

	public void setTablePostfix(String tablePostfix) {
		this.tablePostfix = tablePostfix;
	}

	/**
	 * Defaults to an empty string rather than null, and toString does not include it.
	 */
	private String tablePostfix = ""; //表名称后缀
    
    public boolean isPortalQuery() {
		return portalQuery;
	}

	public void setPortalQuery(boolean portalQuery) {
		this.portalQuery = portalQuery;
	}

	public List<BizTypePoJo> getBizTypeList4App() {
		return bizTypeList4App;
	}

	public void setBizTypeList4App(List<BizTypePoJo> bizTypeList4App) {
		this.bizTypeList4App = bizTypeList4App;
	}
    
    
    
	public Map<String, List<Long>> getServiceIds() {
		return serviceIds;
	}

	public void setServiceIds(Map<String, List<Long>> serviceIds) {
		this.serviceIds = serviceIds;
	}

	public Boolean getIsServiceGroup() {
		return isServiceGroup;
	}

	public void setIsServiceGroup(Boolean isServiceGroup) {
		this.isServiceGroup = isServiceGroup;
	}

	public List<String> getAttackTypeKey() {
		return attackTypeKey;
	}

	public void setAttackTypeKey(List<String> attackTypeKey) {
		this.attackTypeKey = attackTypeKey;
	}

	public List<String> getAttackTypeValue() {
		return attackTypeValue;
	}

	public void setAttackTypeValue(List<String> attackTypeValue) {
		this.attackTypeValue = attackTypeValue;
	}

	public List<String> getRequestTrendType() {
		return requestTrendType;
	}

	public void setRequestTrendType(List<String> requestTrendType) {
		this.requestTrendType = requestTrendType;
	}

	public Long getSessionId() {
        return sessionId;
    }
    
    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public List<Long> getZoneIdList() {
        return zoneIdList;
    }
    
    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    
    /**
     * 用于获取引擎数据的场景
     * @return
     */
    public Integer getAttackType() {
        return attackType;
    }

    
    /**
     * 用于获取引擎数据的场景
     * @param attackType
     */
    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }
    
    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    /**
     * 给到collector用的bn=1是默认域，需要传一个zoneid=1
     * @return
     */
    public Long getZoneIdForCollector(){
    	// Returns null when zoneId is null, even if the default-zone flag is set. Otherwise it
    	// returns 1 for the default zone and zoneId unchanged for any other zone. Example: zoneId
    	// 37 with setDefaultZone(true) gives 1, and with false gives 37.
    	if(null!=zoneId){
    		if(isDefZone){
    			return 1L;
    		}else{
    			return zoneId;
    		}
    	}else{
    		return null;
    	}
    }
    
    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public Integer getTopn() {
        return topn;
    }

    public void setTopn(Integer topn) {
        this.topn = topn;
    }

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }
    
    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getIsClean() {
        return isClean;
    }

    public void setIsClean(Integer isClean) {
        this.isClean = isClean;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Integer getStartRow() {
        return startRow;
    }

    public void setStartRow(Integer startRow) {
        this.startRow = startRow;
    }


    public Integer getDevSerType() {
        return devSerType;
    }


    public void setDevSerType(Integer devSerType) {
        this.devSerType = devSerType;
    }
    

    public Integer getAbnormalType() {
        return abnormalType;
    }


    public void setAbnormalType(Integer abnormalType) {
        this.abnormalType = abnormalType;
    }


	public boolean isDefaultZone() {
		return isDefZone;
	}


	public void setDefaultZone(boolean isDefaultZone) {
		this.isDefZone = isDefaultZone;
	}


	public Long getBisId() {
		return bisId;
	}


	public void setBisId(Long bisId) {
		this.bisId = bisId;
	}


	public Long getDeviceId() {
		return deviceId;
	}


	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}


	public String getBisType() {
		return bisType;
	}


	public void setBisType(String bisType) {
		this.bisType = bisType;
	}


	public List<String> getDeviceIpList() {
		return deviceIpList;
	}


	public void setDeviceIpList(List<String> deviceIpList) {
		this.deviceIpList = deviceIpList;
	}


	public String getSouceIp() {
		return souceIp;
	}


	public void setSouceIp(String souceIp) {
		this.souceIp = souceIp;
	}


	public String getDescIp() {
		return descIp;
	}


	public void setDescIp(String descIp) {
		this.descIp = descIp;
	}


	public String getDomain() {
		return domain;
	}


	public void setDomain(String domain) {
		this.domain = domain;
	}


	public String getSchedule() {
		return schedule;
	}


	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}


	public Integer getTopnType() {
		return topnType;
	}


	public Map<String, List<BizTypePoJo>> getBizTypeMap4AppDevice() {
		return bizTypeMap4AppDevice;
	}


	public void setBizTypeMap4AppDevice(
			Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice) {
		this.bizTypeMap4AppDevice = bizTypeMap4AppDevice;
	}
	
	public void setTopnType(Integer topnType) {
		this.topnType = topnType;
	}


	public Long getDropPacket() {
		return dropPacket;
	}


	public void setDropPacket(Long dropPacket) {
		this.dropPacket = dropPacket;
	}


	public long getDropByte() {
		return dropByte;
	}


	public void setDropByte(long dropByte) {
		this.dropByte = dropByte;
	}


	public boolean isShowDropPacket() {
		return showDropPacket;
	}


	public void setShowDropPacket(boolean showDropPacket) {
		this.showDropPacket = showDropPacket;
	}


	/**
	 * Used for the error dump in isValid. It lists most fields but leaves out direction,
	 * sessionId, minInFlow, minAttackFlowPeak, timeSpanType, restfulType and tablePostfix, so
	 * those values never appear in that log.
	 */
	@Override
	public String toString() {
		return "DataStatCondition [isDefZone=" + isDefZone + ", deviceId="
				+ deviceId + ", deviceIp=" + deviceIp + ", zoneId=" + zoneId
				+ ", bisId=" + bisId + ", zoneIp=" + zoneIp + ", startTime="
				+ startTime + ", endTime=" + endTime + ", bisType=" + bisType
				+ ", zoneIdList=" + zoneIdList + ", protocol=" + protocol
				+ ", unit=" + unit + ", topn=" + topn + ", isClean=" + isClean
				+ ", appType=" + appType + ", port=" + port + ", devSerType="
				+ devSerType + ", abnormalType=" + abnormalType + ", startRow="
				+ startRow + ", limit=" + limit + ", attackType=" + attackType
				+ ", deviceIpList=" + deviceIpList + ", requestTrendType="
				+ requestTrendType + ", attackTypeKey=" + attackTypeKey
				+ ", attackTypeValue=" + attackTypeValue + ", isServiceGroup="
				+ isServiceGroup + ", serviceIds=" + serviceIds + ", souceIp="
				+ souceIp + ", descIp=" + descIp + ", domain=" + domain
				+ ", schedule=" + schedule + ", bizTypeList4App="
				+ bizTypeList4App + ", bizTypeMap4AppDevice="
				+ bizTypeMap4AppDevice + ", topnType=" + topnType
				+ ", portalQuery=" + portalQuery + ", dropPacket=" + dropPacket
				+ ", dropByte=" + dropByte + ", showDropPacket="
				+ showDropPacket + ", statisticalDimension="
				+ statisticalDimension + "]";
	}


	/**
	 * The entry point for validation: it returns the result of isvalidlcoal, and on false it also
	 * logs every field printed by toString at error level.
	 */
	public boolean isValid() {
		boolean valid = isvalidlcoal();
		if (!valid) {
			LOGGER.error("isValid is false, this=" + toString());
		}
		return valid;
	}

	private boolean isvalidlcoal() {

		// Single-value fields are checked before any list or map, so a bad IP is reported before a
		// bad list.
		if (!isValidLocalString()) { // 本地参数检查
			return false;
		}

		// A null list skips this check entirely.
		if (null != zoneIdList && zoneIdList.size() > 10000) {
			LOGGER.error("zoneIdList error");
			return false;
		}

		// A null bizTypeList4App passes; a null element, or a name or type that fails its
		// length-64 check, makes the whole query invalid.
		if (!isValudBizeTypeList(bizTypeList4App)) {
			LOGGER.error("bizTypeList4App error");
			return false;
		}

		// Inside the brackets '|' is a literal character. So the class allows word characters, the
		// CJK unified ideograph range, space, '|' and the listed punctuation, and the * quantifier
		// also lets an empty string match.
		String attackTypeRegex = "^[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{|\\(|\\)|\\,|\\;|\\/|\\:|\\&| ]*$";

		// All three lists share the pattern and the limits 10000 and 256. A single message covers
		// all three, so the log does not say which list failed.
		if (!(ParamCheckUtil.isValidStringList(attackTypeKey, 10000, 256,
				attackTypeRegex)
				&& ParamCheckUtil.isValidStringList(attackTypeValue, 10000,
						256, attackTypeRegex) && ParamCheckUtil
					.isValidStringList(requestTrendType, 10000, 256,
							attackTypeRegex))) {
			LOGGER.error("attackTypeKey, attackTypeValue, requestTrendType error");
			return false;
		}

		// Each of the four dotted numbers may be 0 to 255, optionally zero-padded to three digits.
		// For example "010" passes through 0?[1-9]\d, and "255" passes through 25[0-5].
		String regex = "((25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)";
		if (!ParamCheckUtil.isValidStringList(deviceIpList, 100, 16, regex)) {
			LOGGER.error("deviceIpList error");
			return false;
		}

		// The maps come last because they hold the largest nested structures.
		if (!isValidMap()) {
			return false;
		}

		return true;
	}

	private boolean isValidLocalString() {
		// When CommonUtil.isNull(deviceIp) is false, deviceIp must also pass IpTransformer.isIpV4;
		// otherwise it is not checked.
		if (!CommonUtil.isNull(deviceIp) && !IpTransformer.isIpV4(deviceIp)) {
			LOGGER.error("deviceIp error");
			return false;
		}

		// Each of the three values goes through isValidIp, which lets absent values pass; one
		// message covers all three.
		if (!(isValidIp(zoneIp) && isValidIp(souceIp) && isValidIp(descIp))) {
			LOGGER.error("zoneIp, souceIp, descIp error");
			return false;
		}

		// bisType is checked with the limit 64 and domain with 256.
		if (!ParamCheckUtil.isValidString(bisType, 64)
				|| !ParamCheckUtil.isValidString(domain, 256)) {
			LOGGER.error("bisType or domain error");
			return false;
		}

		// The pattern is anchored and allows only all-lowercase or all-uppercase words. The limit
		// 5 passed below equals the length of "month", the longest accepted word.
		String regex = "^(day|DAY|week|WEEK|month|MONTH|year|YEAR)$";
		if (!ParamCheckUtil.isValidString(schedule, 5, regex)) {
			LOGGER.error("schedule error");
			return false;
		}

		return true;
	}

	private boolean isValidMap() {
		if (null != serviceIds) {
			// More than 10000 keys fails before any entry is examined.
			if (serviceIds.size() > 10000) {
				LOGGER.error("serviceIds.size() error");
				return false;
			}
			for (Map.Entry<String, List<Long>> entry : serviceIds.entrySet()) {
				String type = entry.getKey();
				List<Long> idList = entry.getValue();

				// The key pattern is narrower than the attack-type pattern: it has no comma,
				// semicolon, ampersand or parentheses. A null id list fails here, whereas a null
				// list in bizTypeMap4AppDevice passes.
				if (!ParamCheckUtil
						.isValidString(
								type,
								100,
								"^[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{|\\/|\\:| ]*$")
						|| (null == idList || idList.size() > 10000)) {
					LOGGER.error("type or idList error");
					return false;
				}
			}
		}
		if (null != bizTypeMap4AppDevice) {
			if (bizTypeMap4AppDevice.size() > 10000) {
				LOGGER.error("bizTypeMap4AppDevice.size() error");
				return false;
			}
			for (Map.Entry<String, List<BizTypePoJo>> entry : bizTypeMap4AppDevice
					.entrySet()) {
				String type = entry.getKey();
				List<BizTypePoJo> bizTypeList = entry.getValue();

				// The key gets only the length-100 check. The value list goes through the same
				// checks as bizTypeList4App, so a null list is accepted.
				if (!(ParamCheckUtil.isValidString(type, 100) && isValudBizeTypeList(bizTypeList))) {
					LOGGER.error("type=" + type + ", or bizTypeList error");
					return false;
				}
			}
		}
		return true;
	}
	
	 /**
	  * A value that CommonUtil.isNull reports as absent counts as valid; otherwise the value is
	  * valid only when IpTransformer.checkIpInvaild returns true. A rejected value goes through
	  * LogUtil.getCleanedMessage before it is logged.
	  */
	 private boolean isValidIp(String ipAddr)
	    {
	        if (CommonUtil.isNull(ipAddr))
	        {
	            return true;
	        }
	        if (IpTransformer.checkIpInvaild(ipAddr))
	        {
	            return true;
	        }
	        LOGGER.error("ipAddr is not valid IP, ipAddr=" + LogUtil.getCleanedMessage(ipAddr));

	        return false;
	    }
	 
	 /**
	  * Null counts as valid and more than 10000 entries as invalid; otherwise every element must
	  * pass isValidBizType, and the first failure stops the loop.
	  */
	 private boolean isValudBizeTypeList(List<BizTypePoJo> bizTypeList){
		 if(null == bizTypeList){
			 return true;
		 }
		 if(bizTypeList.size() > 10000){
			 LOGGER.error("bizTypeList size to big.");
			 return false;
		 }
		 
		 for(BizTypePoJo bizType : bizTypeList){
			 if(!isValidBizType(bizType)){
				 return false;
			 }
		 }
		 
		 return true;
	 }
	 
	 
	 /**
	  * A null element fails. Otherwise both getBizName and getBizType must pass
	  * ParamCheckUtil.isValidString with the limit 64.
	  */
	 private boolean isValidBizType(BizTypePoJo bizType){
		 if(null == bizType){
			 LOGGER.error("bizType is null");
			 return false;
		 }
		 
		 if(!ParamCheckUtil.isValidString(bizType.getBizName(), 64) ||
				 !ParamCheckUtil.isValidString(bizType.getBizType(), 64)){
			 LOGGER.error("bizType.getBizName() or bizType.getBizType() error");
			 return false;
		 }
		 return true;
	 }



	public int getDirection() {
		return direction;
	}



	public void setDirection(int direction) {
		this.direction = direction;
	}



	public Long getMinInFlow() {
		return minInFlow;
	}



	public void setMinInFlow(Long minInFlow) {
		this.minInFlow = minInFlow;
	}



	public Long getMinAttackFlowPeak() {
		return minAttackFlowPeak;
	}



	public void setMinAttackFlowPeak(Long minAttackFlowPeak) {
		this.minAttackFlowPeak = minAttackFlowPeak;
	}



	public Integer getTimeSpanType() {
		return timeSpanType;
	}



	public void setTimeSpanType(Integer timeSpanType) {
		this.timeSpanType = timeSpanType;
	}



	public String getStatisticalDimension() {
		return statisticalDimension;
	}



	public void setStatisticalDimension(String statisticalDimension) {
		this.statisticalDimension = statisticalDimension;
	}



	public Integer getRestfulType() {
		return restfulType;
	}



	public void setRestfulType(Integer restfulType) {
		this.restfulType = restfulType;
	}
	
}
