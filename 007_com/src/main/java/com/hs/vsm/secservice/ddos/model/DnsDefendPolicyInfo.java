/*
 * Holds one DNS attack-defence policy as a mutable, serializable bean: an id and owning service
 * id, many on/off switches, numeric alert thresholds and modes, and sets of per-domain,
 * per-source-IP, fingerprint and statistics entries. Every method is a plain getter or setter over
 * a single field, with no checks, conversion or cross-field logic, so callers may fill fields in
 * any order. Some switches start as false, every other object field starts as null, and the int
 * direction starts at 0. Getters hand back the stored values and set references unchanged.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
import java.util.Set;

/**
 * Default Java serialization writes every non-transient field, including each set and its
 * elements, so an element type that is not serializable makes writing this object fail with
 * NotSerializableException.
 */
public class DnsDefendPolicyInfo implements Serializable {

	/**
	 * Fixed stream version: changing it makes previously serialized instances fail to deserialize
	 * with InvalidClassException, while adding or removing fields with it unchanged is tolerated
	 * by default serialization.
	 */
	private static final long serialVersionUID = 5983117590119782698L;

	/** 编号 */
	private Long id;

	/** 所关联的服务编号 */
	private Long serviceId;

	/** DNS缓存服务器防御开关 */
	private Boolean dnsCacheServerEnable ;

	/** DNS权威服务器防御开关*/
	private Boolean dnsAuthServerEnable;

	/** DNS攻击阻塞开关*/
	private Boolean dnsBlock;

	/** DNS防御开关 */
	private Boolean dnsDefendEnable;

	/** 畸形DNS包攻击防护开关*/
	private Boolean dnsFloodEnable;

	/** 禁用或仅告警 */
	private Integer defendMode;

	/** 配置告警阈值 */
	private Integer alertRate;

	/** DNS Reply Flood防护开关*/
	private Boolean replyFloodEnable;

	/** 检测DNS Reply Flood源开关*/
	private Boolean replyFloodSrcDectectEnable;

	/** 基于会话检查开关*/
	private Boolean replyFloodSessCheckEnable;

	/** 配置告警阈值 */
	private Integer replyFloodAlertRate;

	/** Non-existent Domain检查开关*/
	private Boolean noSuchNameCheckEnable;

	/** 配置告警阈值*/
	private Integer noSuchNameCheckAlertRatio;

	/** 监控开关*/
	private Boolean accessMonitorEnable;

	/** 配置限速开关*/
	private Boolean srcipReqLimitEnable;

	/** 配置告警阈值*/
	private Integer srcipReqAlertRate;

	/** 限速方式*/
	private Integer srcipOtherReqMode;

	/** 配置Response限速开关*/
	private Boolean srcipRespLimitEnable;

	/** DNS流量类型统计项*/
	private Set<DnsStatisticItemInfo> dnsStatisticItemInfos;

	/** 配置告警阈值*/
	private Integer srcipRespAlertRate;

	/** 限速方式*/
	private Integer srcipOtherRespMode;

	/** DNS流量类型统计开关*/
	private Boolean dnsStatisticEnable = false;

	/** DNS报文格式（含[DNS-S]）异常检测与过滤防御*/
	private Boolean dnsDestoryDefenceEnable = false;

	/** DNS反弹式攻击抑制开关*/
	private Boolean dnsReflectAttackDefencdEnable = false;

	/** DNS请求消息过长检测开关*/
	private Boolean dnsRequestMessageLenLimitEnable = false;

	/** DNS响应消息过长检测开关*/
	private Boolean dnsReponseMessageLenLimitEnable = false;

	/** DNS请求消息最大长度*/
	private Integer dnsRequestMessageLen;

	/** DNS响应消息最大长度*/
	private Integer dnsResponseMessageLen;

	/** 开启指定域名响应消息限速模式开关 */
	private Boolean appointResponseDomainEnable = false;

	/** 开启指定域名请求消息限速模式开关 */
	private Boolean appointRequestDomainEnable = false;

	/** 开启探测域名源IP的响应消息限速模式开关*/
	private Boolean appointSourceIpResponseMessageEnable = false;

	/** 开启探测域名源IP的请求消息限速模式开关*/
	private Boolean appointSourceIpRequestMessageEnable = false;

	/** DNS请求（含[DNS-SF]）静态指纹过滤开关*/
	private Boolean dnsRequestStaticFingerMarkFilterEnable = false;

	/** DNS响应（含[DNS-SF]）静态指纹过滤开关*/
	private Boolean dnsResponseStaticFingerMarkFilterEnable = false;

	/** DNS放大/反射攻击防护告警阈值 */
	private Integer dnsReflectAlertRate;

	/** 应答消息TTL合法性校验模式*/
	private Integer replyTtlCheckMode;

	/** 请求消息TTL合法性校验模式 */
	private Integer requsetTtlCheckMode;

	/** 请求消息TTL合法性校验告警阈值*/
	private String requestTtlAlertRate;

	/** 应答消息TTL合法性校验告警阈值 */
	private String replyTtlAlertRate;

	/** 请求消息TTL合法性校验开关 */
	private Boolean requestTtlCheckEnable = false;

	/** 应答消息TTL合法性校验开关 */
	private Boolean replyTtlCheckEnable = false;

	/** 请求格式合法性检测开关*/
	private Boolean formatCheckEnable = false;

	/** 请求格式合法性检测告警比例 */
	private Integer formatCheckRatio;

	/** Top N域名查询频率统计 */
	private Boolean topnStatisticDomanEnable = false;

	/** Top N缓存域名查询频率统计 */
	private Boolean topnCacheEnable = false;

	/** 自学习 */
	private Integer learnNumber;

	/** Top N源IP发起查询频率统计 */
	private Boolean topnStatisticSourceIpEnable = false;

	/** 抽样间隔 */
	private Integer sampleRate;

	/** Top N域名查询开关 */
	private Boolean topnStatisticEnable = false;
	/**
	 * 畸形攻击防护方向：<br>
	 * 0 : 代表请求畸形攻击防护
	 * 1 : 代表打开Response畸形攻击防护
	 */
	
	private int direction; 
	
	/**请求畸形是否打开 */
	private Boolean dnsEnable;
	
	/**请求畸形下限 */
	private Integer dnsLowerLimit;
	
	/**请求畸形上限*/
	private Integer dnsUpperLimit;


	/** 应用DNS域名限速模式防护 */
	private Boolean domainReqLimitEnable;
	/** 应用DNS域名限速模式告警阈值 */
	private Integer domainReqAlertRate;
	/** 合理请求消息设置开关 */
	private Boolean packetSizeLimitEnable;
	/** 合理请求消息设置告警阈值 */
	private Integer packetSizeAlertRate;
	/** 基于DNS缓存投放的域名欺骗防护 */
	private Boolean cachePoisoningEnable;
	/** 应用DNS域名防护模式开关 */
	private Boolean domainDefendEnable;
	/** 应用DNS解析域名防护开关 */
	private Boolean dnsDomainEnable;
	/** 应用DNS缓存域名防护开关 */
	private Boolean dnsDomainCacheEnable;
	/** 用户界面DNS攻击验证开关 */
	private Boolean dnsUserFingerEnable;
	/** DNS防护传输层无连接限速开关 */
	private Boolean limitEnable;
	/** DNS防护传输层无连接限速阈值 */
	private Integer dnsLimitRate;

	/** 应用DNS域名防护设置 */
	private Set<DnsDomainDefendInfo> dnsDomainDefendInfos;
	/** 应用DNS缓存域名防护设置 */
	private Set<DnsDomainCacheInfo> dnsDomainCacheInfos;

	/** 开启指定域名源IP的响应消息限速设置--响应消息 */
	private Set<SourceIpResponseInfo> sourceIpResponseInfos;
	/** 开启指定域名源IP的请求消息限速设置--请求消息 */
	private Set<SourceIpRequestInfo> sourceIpRequestInfos;
	/** 用户自定义DNS请求（含[DNS-SF]）静态指纹过滤 */
	private Set<DnsRequestStaticFingerInfo> dnsRequestStaticFingerInfos;
	/** 用户自定义DNS响应（含[DNS-SF]）静态指纹过滤 */
	private Set<DnsResponseStaticFingerInfo> dnsResponseStaticFingerInfos;
	/** 指定域名访问流量统计开关 */
	private Boolean responseDomainEnable = false;
	/** 指定域名访问流量统计告警阈值 */
	private Integer responseDomainAlertRate;

	/**
	 * The field has no initializer, so this returns null until set; unboxing the result into a
	 * boolean, as in an if test, then throws NullPointerException.
	 */
	public Boolean getAccessMonitorEnable() {
		return accessMonitorEnable;
	}

	/**
	 * Returns the boxed threshold as stored, null when never set; the class puts no range on it,
	 * so zero or negative values come back unchanged.
	 */
	public Integer getAlertRate() {
		return alertRate;
	}

	/**
	 * Starts as false rather than null, but the matching setter accepts null, so a null return is
	 * still possible after a setter call.
	 */
	public Boolean getAppointRequestDomainEnable() {
		return appointRequestDomainEnable;
	}

	public Boolean getAppointResponseDomainEnable() {
		return appointResponseDomainEnable;
	}

	public Boolean getAppointSourceIpRequestMessageEnable() {
		return appointSourceIpRequestMessageEnable;
	}

	public Boolean getAppointSourceIpResponseMessageEnable() {
		return appointSourceIpResponseMessageEnable;
	}

	public Boolean getCachePoisoningEnable() {
		return cachePoisoningEnable;
	}

	/**
	 * Mode code held as a raw Integer with no enumeration or check in this class; null until set.
	 */
	public Integer getDefendMode() {
		return defendMode;
	}

	public Boolean getDnsAuthServerEnable() {
		return dnsAuthServerEnable;
	}

	/**
	 * No initializer, so null until set, unlike the switches declared further down that start as
	 * false.
	 */
	public Boolean getDnsBlock() {
		return dnsBlock;
	}

	public Boolean getDnsCacheServerEnable() {
		return dnsCacheServerEnable;
	}

	/**
	 * Read independently of the finer switches; no getter here consults it, so a false or null
	 * value here does not change what the other getters return.
	 */
	public Boolean getDnsDefendEnable() {
		return dnsDefendEnable;
	}

	/**
	 * Starts as false, so this returns false rather than null for a freshly built policy unless a
	 * setter stored null.
	 */
	public Boolean getDnsDestoryDefenceEnable() {
		return dnsDestoryDefenceEnable;
	}

	public Boolean getDnsDomainCacheEnable() {
		return dnsDomainCacheEnable;
	}

	/**
	 * Returns the stored set itself, not a copy, so adding or removing entries through the result
	 * changes this policy; null until a set is assigned.
	 */
	public Set<DnsDomainCacheInfo> getDnsDomainCacheInfos() {
		return dnsDomainCacheInfos;
	}

	/**
	 * Same sharing as the cache-domain set: the returned reference is the field, and it is null
	 * until assigned.
	 */
	public Set<DnsDomainDefendInfo> getDnsDomainDefendInfos() {
		return dnsDomainDefendInfos;
	}

	public Boolean getDnsDomainEnable() {
		return dnsDomainEnable;
	}

	public Boolean getDnsFloodEnable() {
		return dnsFloodEnable;
	}

	/**
	 * Rate paired with the limitEnable switch; the two are stored separately and nothing here ties
	 * them, so a rate may be present while the switch is null or false.
	 */
	public Integer getDnsLimitRate() {
		return dnsLimitRate;
	}

	public Integer getDnsReflectAlertRate() {
		return dnsReflectAlertRate;
	}

	public Boolean getDnsReflectAttackDefencdEnable() {
		return dnsReflectAttackDefencdEnable;
	}

	public Boolean getDnsReponseMessageLenLimitEnable() {
		return dnsReponseMessageLenLimitEnable;
	}

	/**
	 * Maximum request length paired with dnsRequestMessageLenLimitEnable; it stays null unless
	 * set, even when that switch is true.
	 */
	public Integer getDnsRequestMessageLen() {
		return dnsRequestMessageLen;
	}

	public Boolean getDnsRequestMessageLenLimitEnable() {
		return dnsRequestMessageLenLimitEnable;
	}

	/**
	 * Returns the live set reference; null until setDnsRequestStaticFingerInfos assigns one.
	 */
	public Set<DnsRequestStaticFingerInfo> getDnsRequestStaticFingerInfos() {
		return dnsRequestStaticFingerInfos;
	}

	public Boolean getDnsRequestStaticFingerMarkFilterEnable() {
		return dnsRequestStaticFingerMarkFilterEnable;
	}

	/**
	 * Maximum response length; unlike its switch, which starts as false, this has no default and
	 * is null until set.
	 */
	public Integer getDnsResponseMessageLen() {
		return dnsResponseMessageLen;
	}

	public Set<DnsResponseStaticFingerInfo> getDnsResponseStaticFingerInfos() {
		return dnsResponseStaticFingerInfos;
	}

	public Boolean getDnsResponseStaticFingerMarkFilterEnable() {
		return dnsResponseStaticFingerMarkFilterEnable;
	}

	/**
	 * Starts as false; the item set returned by getDnsStatisticItemInfos is stored separately and
	 * may hold entries while this is false.
	 */
	public Boolean getDnsStatisticEnable() {
		return dnsStatisticEnable;
	}

	/**
	 * Returns the stored set reference, so changes made through it alter this policy; null until
	 * assigned.
	 */
	public Set<DnsStatisticItemInfo> getDnsStatisticItemInfos() {
		return dnsStatisticItemInfos;
	}

	public Boolean getDnsUserFingerEnable() {
		return dnsUserFingerEnable;
	}

	public Boolean getDomainDefendEnable() {
		return domainDefendEnable;
	}

	public Integer getDomainReqAlertRate() {
		return domainReqAlertRate;
	}

	public Boolean getDomainReqLimitEnable() {
		return domainReqLimitEnable;
	}

	public Boolean getFormatCheckEnable() {
		return formatCheckEnable;
	}

	/**
	 * Ratio kept as a raw Integer with no range check, so zero, negative or above-hundred values
	 * are returned as stored.
	 */
	public Integer getFormatCheckRatio() {
		return formatCheckRatio;
	}

	/**
	 * Null for a policy not yet given an id; equals and hashCode are not overridden here, so two
	 * instances with equal ids are still distinct in a set or map.
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Count returned exactly as stored; null until set and not bounded by this class.
	 */
	public Integer getLearnNumber() {
		return learnNumber;
	}

	public Boolean getLimitEnable() {
		return limitEnable;
	}

	/**
	 * Ratio threshold for the non-existent-domain check, returned as stored with no range applied.
	 */
	public Integer getNoSuchNameCheckAlertRatio() {
		return noSuchNameCheckAlertRatio;
	}

	public Boolean getNoSuchNameCheckEnable() {
		return noSuchNameCheckEnable;
	}

	public Integer getPacketSizeAlertRate() {
		return packetSizeAlertRate;
	}

	public Boolean getPacketSizeLimitEnable() {
		return packetSizeLimitEnable;
	}

	public Integer getReplyFloodAlertRate() {
		return replyFloodAlertRate;
	}

	public Boolean getReplyFloodEnable() {
		return replyFloodEnable;
	}

	public Boolean getReplyFloodSessCheckEnable() {
		return replyFloodSessCheckEnable;
	}

	public Boolean getReplyFloodSrcDectectEnable() {
		return replyFloodSrcDectectEnable;
	}

	/**
	 * Held as a String, unlike the Integer thresholds elsewhere; this class never parses it, so
	 * empty or non-numeric text is returned as stored.
	 */
	public String getReplyTtlAlertRate() {
		return replyTtlAlertRate;
	}

	public Boolean getReplyTtlCheckEnable() {
		return replyTtlCheckEnable;
	}

	public Integer getReplyTtlCheckMode() {
		return replyTtlCheckMode;
	}

	/**
	 * Also a String, returned unparsed; null until set, while its check switch starts as false.
	 */
	public String getRequestTtlAlertRate() {
		return requestTtlAlertRate;
	}

	public Boolean getRequestTtlCheckEnable() {
		return requestTtlCheckEnable;
	}

	/**
	 * The accessor pair keeps the field's spelling, so bean-property tools see this property as
	 * requsetTtlCheckMode.
	 */
	public Integer getRequsetTtlCheckMode() {
		return requsetTtlCheckMode;
	}

	public Integer getResponseDomainAlertRate() {
		return responseDomainAlertRate;
	}

	public Boolean getResponseDomainEnable() {
		return responseDomainEnable;
	}

	/**
	 * Interval returned as stored; zero and null are not rejected anywhere in this class.
	 */
	public Integer getSampleRate() {
		return sampleRate;
	}

	/**
	 * Identifier of the owning service, null until set; nothing here checks that it refers to an
	 * existing service.
	 */
	public Long getServiceId() {
		return serviceId;
	}

	/**
	 * Returns the stored request-side set itself, null until assigned.
	 */
	public Set<SourceIpRequestInfo> getSourceIpRequestInfos() {
		return sourceIpRequestInfos;
	}

	/**
	 * Returns the stored response-side set itself, null until assigned.
	 */
	public Set<SourceIpResponseInfo> getSourceIpResponseInfos() {
		return sourceIpResponseInfos;
	}

	/**
	 * Request mode code as a raw Integer; no allowed values are enforced here.
	 */
	public Integer getSrcipOtherReqMode() {
		return srcipOtherReqMode;
	}

	public Integer getSrcipOtherRespMode() {
		return srcipOtherRespMode;
	}

	public Integer getSrcipReqAlertRate() {
		return srcipReqAlertRate;
	}

	public Boolean getSrcipReqLimitEnable() {
		return srcipReqLimitEnable;
	}

	public Integer getSrcipRespAlertRate() {
		return srcipRespAlertRate;
	}

	public Boolean getSrcipRespLimitEnable() {
		return srcipRespLimitEnable;
	}

	public Boolean getTopnCacheEnable() {
		return topnCacheEnable;
	}

	public Boolean getTopnStatisticDomanEnable() {
		return topnStatisticDomanEnable;
	}

	public Boolean getTopnStatisticEnable() {
		return topnStatisticEnable;
	}

	public Boolean getTopnStatisticSourceIpEnable() {
		return topnStatisticSourceIpEnable;
	}

	/**
	 * Stores the argument unchanged, including null, which then makes the getter's result unsafe
	 * to unbox.
	 */
	public void setAccessMonitorEnable(Boolean accessMonitorEnable) {
		this.accessMonitorEnable = accessMonitorEnable;
	}

	public void setAlertRate(Integer alertRate) {
		this.alertRate = alertRate;
	}

	public void setAppointRequestDomainEnable(Boolean appointRequestDomainEnable) {
		this.appointRequestDomainEnable = appointRequestDomainEnable;
	}

	public void setAppointResponseDomainEnable(
			Boolean appointResponseDomainEnable) {
		this.appointResponseDomainEnable = appointResponseDomainEnable;
	}

	public void setAppointSourceIpRequestMessageEnable(
			Boolean appointSourceIpRequestMessageEnable) {
		this.appointSourceIpRequestMessageEnable = appointSourceIpRequestMessageEnable;
	}

	public void setAppointSourceIpResponseMessageEnable(
			Boolean appointSourceIpResponseMessageEnable) {
		this.appointSourceIpResponseMessageEnable = appointSourceIpResponseMessageEnable;
	}

	public void setCachePoisoningEnable(Boolean cachePoisoningEnable) {
		this.cachePoisoningEnable = cachePoisoningEnable;
	}

	public void setDefendMode(Integer defendMode) {
		this.defendMode = defendMode;
	}

	public void setDnsAuthServerEnable(Boolean dnsAuthServerEnable) {
		this.dnsAuthServerEnable = dnsAuthServerEnable;
	}

	public void setDnsBlock(Boolean dnsBlock) {
		this.dnsBlock = dnsBlock;
	}

	public void setDnsCacheServerEnable(Boolean dnsCacheServerEnable) {
		this.dnsCacheServerEnable = dnsCacheServerEnable;
	}

	public void setDnsDefendEnable(Boolean dnsDefendEnable) {
		this.dnsDefendEnable = dnsDefendEnable;
	}

	public void setDnsDestoryDefenceEnable(Boolean dnsDestoryDefenceEnable) {
		this.dnsDestoryDefenceEnable = dnsDestoryDefenceEnable;
	}

	public void setDnsDomainCacheEnable(Boolean dnsDomainCacheEnable) {
		this.dnsDomainCacheEnable = dnsDomainCacheEnable;
	}

	/**
	 * Keeps the caller's set reference, so later changes the caller makes through that set show up
	 * here; passing null clears the field.
	 */
	public void setDnsDomainCacheInfos(Set<DnsDomainCacheInfo> dnsDomainCacheInfos) {
		this.dnsDomainCacheInfos = dnsDomainCacheInfos;
	}

	public void setDnsDomainDefendInfos(Set<DnsDomainDefendInfo> dnsDomainDefendInfos) {
		this.dnsDomainDefendInfos = dnsDomainDefendInfos;
	}

	public void setDnsDomainEnable(Boolean dnsDomainEnable) {
		this.dnsDomainEnable = dnsDomainEnable;
	}

	public void setDnsFloodEnable(Boolean dnsFloodEnable) {
		this.dnsFloodEnable = dnsFloodEnable;
	}

	public void setDnsLimitRate(Integer dnsLimitRate) {
		this.dnsLimitRate = dnsLimitRate;
	}

	public void setDnsReflectAlertRate(Integer dnsReflectAlertRate) {
		this.dnsReflectAlertRate = dnsReflectAlertRate;
	}

	public void setDnsReflectAttackDefencdEnable(
			Boolean dnsReflectAttackDefencdEnable) {
		this.dnsReflectAttackDefencdEnable = dnsReflectAttackDefencdEnable;
	}

	public void setDnsReponseMessageLenLimitEnable(
			Boolean dnsReponseMessageLenLimitEnable) {
		this.dnsReponseMessageLenLimitEnable = dnsReponseMessageLenLimitEnable;
	}

	/**
	 * No range check: a zero, negative or null length is stored as given.
	 */
	public void setDnsRequestMessageLen(Integer dnsRequestMessageLen) {
		this.dnsRequestMessageLen = dnsRequestMessageLen;
	}

	public void setDnsRequestMessageLenLimitEnable(
			Boolean dnsRequestMessageLenLimitEnable) {
		this.dnsRequestMessageLenLimitEnable = dnsRequestMessageLenLimitEnable;
	}

	/**
	 * Stores the reference, not a copy, so this policy and the caller share one set afterwards.
	 */
	public void setDnsRequestStaticFingerInfos(
			Set<DnsRequestStaticFingerInfo> dnsRequestStaticFingerInfos) {
		this.dnsRequestStaticFingerInfos = dnsRequestStaticFingerInfos;
	}

	public void setDnsRequestStaticFingerMarkFilterEnable(
			Boolean dnsRequestStaticFingerMarkFilterEnable) {
		this.dnsRequestStaticFingerMarkFilterEnable = dnsRequestStaticFingerMarkFilterEnable;
	}

	public void setDnsResponseMessageLen(Integer dnsResponseMessageLen) {
		this.dnsResponseMessageLen = dnsResponseMessageLen;
	}

	public void setDnsResponseStaticFingerInfos(
			Set<DnsResponseStaticFingerInfo> dnsResponseStaticFingerInfos) {
		this.dnsResponseStaticFingerInfos = dnsResponseStaticFingerInfos;
	}

	public void setDnsResponseStaticFingerMarkFilterEnable(
			Boolean dnsResponseStaticFingerMarkFilterEnable) {
		this.dnsResponseStaticFingerMarkFilterEnable = dnsResponseStaticFingerMarkFilterEnable;
	}

	/**
	 * Passing null replaces the initial false, after which the getter returns null.
	 */
	public void setDnsStatisticEnable(Boolean dnsStatisticEnable) {
		this.dnsStatisticEnable = dnsStatisticEnable;
	}

	public void setDnsStatisticItemInfos(
			Set<DnsStatisticItemInfo> dnsStatisticItemInfos) {
		this.dnsStatisticItemInfos = dnsStatisticItemInfos;
	}

	public void setDnsUserFingerEnable(Boolean dnsUserFingerEnable) {
		this.dnsUserFingerEnable = dnsUserFingerEnable;
	}

	public void setDomainDefendEnable(Boolean domainDefendEnable) {
		this.domainDefendEnable = domainDefendEnable;
	}

	public void setDomainReqAlertRate(Integer domainReqAlertRate) {
		this.domainReqAlertRate = domainReqAlertRate;
	}

	public void setDomainReqLimitEnable(Boolean domainReqLimitEnable) {
		this.domainReqLimitEnable = domainReqLimitEnable;
	}

	public void setFormatCheckEnable(Boolean formatCheckEnable) {
		this.formatCheckEnable = formatCheckEnable;
	}

	public void setFormatCheckRatio(Integer formatCheckRatio) {
		this.formatCheckRatio = formatCheckRatio;
	}

	/**
	 * Any Long, including null, is stored; no uniqueness is checked.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public void setLearnNumber(Integer learnNumber) {
		this.learnNumber = learnNumber;
	}

	public void setLimitEnable(Boolean limitEnable) {
		this.limitEnable = limitEnable;
	}

	public void setNoSuchNameCheckAlertRatio(Integer noSuchNameCheckAlertRatio) {
		this.noSuchNameCheckAlertRatio = noSuchNameCheckAlertRatio;
	}

	public void setNoSuchNameCheckEnable(Boolean noSuchNameCheckEnable) {
		this.noSuchNameCheckEnable = noSuchNameCheckEnable;
	}

	public void setPacketSizeAlertRate(Integer packetSizeAlertRate) {
		this.packetSizeAlertRate = packetSizeAlertRate;
	}

	public void setPacketSizeLimitEnable(Boolean packetSizeLimitEnable) {
		this.packetSizeLimitEnable = packetSizeLimitEnable;
	}

	public void setReplyFloodAlertRate(Integer replyFloodAlertRate) {
		this.replyFloodAlertRate = replyFloodAlertRate;
	}

	public void setReplyFloodEnable(Boolean replyFloodEnable) {
		this.replyFloodEnable = replyFloodEnable;
	}

	public void setReplyFloodSessCheckEnable(Boolean replyFloodSessCheckEnable) {
		this.replyFloodSessCheckEnable = replyFloodSessCheckEnable;
	}

	public void setReplyFloodSrcDectectEnable(Boolean replyFloodSrcDectectEnable) {
		this.replyFloodSrcDectectEnable = replyFloodSrcDectectEnable;
	}

	/**
	 * Accepts any text, including empty or non-numeric strings, without parsing.
	 */
	public void setReplyTtlAlertRate(String replyTtlAlertRate) {
		this.replyTtlAlertRate = replyTtlAlertRate;
	}

	public void setReplyTtlCheckEnable(Boolean replyTtlCheckEnable) {
		this.replyTtlCheckEnable = replyTtlCheckEnable;
	}

	public void setReplyTtlCheckMode(Integer replyTtlCheckMode) {
		this.replyTtlCheckMode = replyTtlCheckMode;
	}

	public void setRequestTtlAlertRate(String requestTtlAlertRate) {
		this.requestTtlAlertRate = requestTtlAlertRate;
	}

	public void setRequestTtlCheckEnable(Boolean requestTtlCheckEnable) {
		this.requestTtlCheckEnable = requestTtlCheckEnable;
	}

	/**
	 * Spelled like its field and getter, so the three names must change together to keep the bean
	 * property consistent.
	 */
	public void setRequsetTtlCheckMode(Integer requsetTtlCheckMode) {
		this.requsetTtlCheckMode = requsetTtlCheckMode;
	}

	public void setResponseDomainAlertRate(Integer responseDomainAlertRate) {
		this.responseDomainAlertRate = responseDomainAlertRate;
	}

	public void setResponseDomainEnable(Boolean responseDomainEnable) {
		this.responseDomainEnable = responseDomainEnable;
	}

	/**
	 * Stores the interval as given; zero or negative values are not rejected.
	 */
	public void setSampleRate(Integer sampleRate) {
		this.sampleRate = sampleRate;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public void setSourceIpRequestInfos(
			Set<SourceIpRequestInfo> sourceIpRequestInfos) {
		this.sourceIpRequestInfos = sourceIpRequestInfos;
	}

	public void setSourceIpResponseInfos(
			Set<SourceIpResponseInfo> sourceIpResponseInfos) {
		this.sourceIpResponseInfos = sourceIpResponseInfos;
	}

	public void setSrcipOtherReqMode(Integer srcipOtherReqMode) {
		this.srcipOtherReqMode = srcipOtherReqMode;
	}

	public void setSrcipOtherRespMode(Integer srcipOtherRespMode) {
		this.srcipOtherRespMode = srcipOtherRespMode;
	}

	public void setSrcipReqAlertRate(Integer srcipReqAlertRate) {
		this.srcipReqAlertRate = srcipReqAlertRate;
	}

	public void setSrcipReqLimitEnable(Boolean srcipReqLimitEnable) {
		this.srcipReqLimitEnable = srcipReqLimitEnable;
	}

	public void setSrcipRespAlertRate(Integer srcipRespAlertRate) {
		this.srcipRespAlertRate = srcipRespAlertRate;
	}

	public void setSrcipRespLimitEnable(Boolean srcipRespLimitEnable) {
		this.srcipRespLimitEnable = srcipRespLimitEnable;
	}

	public void setTopnCacheEnable(Boolean topnCacheEnable) {
		this.topnCacheEnable = topnCacheEnable;
	}

	public void setTopnStatisticDomanEnable(Boolean topnStatisticDomanEnable) {
		this.topnStatisticDomanEnable = topnStatisticDomanEnable;
	}

	public void setTopnStatisticEnable(Boolean topnStatisticEnable) {
		this.topnStatisticEnable = topnStatisticEnable;
	}

	public void setTopnStatisticSourceIpEnable(Boolean topnStatisticSourceIpEnable) {
		this.topnStatisticSourceIpEnable = topnStatisticSourceIpEnable;
	}

	/**
	 * Primitive int, so never null and 0 when unset, which by the field's javadoc selects
	 * request-side malformed-packet defence.
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * Any int is stored; values other than 0 and 1 are not rejected here.
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Unlike most switches declared after it, this one has no initializer, so it is null until
	 * set.
	 */
	public Boolean getDnsEnable() {
		return dnsEnable;
	}

	public void setDnsEnable(Boolean dnsEnable) {
		this.dnsEnable = dnsEnable;
	}

	/**
	 * Lower limit as stored, null until set.
	 */
	public Integer getDnsLowerLimit() {
		return dnsLowerLimit;
	}

	/**
	 * Stored as given; this class never compares it with the upper limit, so a lower value above
	 * the upper one is kept as is.
	 */
	public void setDnsLowerLimit(Integer dnsLowerLimit) {
		this.dnsLowerLimit = dnsLowerLimit;
	}

	/**
	 * Upper limit as stored, null until set.
	 */
	public Integer getDnsUpperLimit() {
		return dnsUpperLimit;
	}

	/**
	 * Stored without checking it against the lower limit or any range.
	 */
	public void setDnsUpperLimit(Integer dnsUpperLimit) {
		this.dnsUpperLimit = dnsUpperLimit;
	}
	
	
}
