/*
 * Holds one DNS protection policy as a serializable set of switches, thresholds and lists of child
 * forms, filled and read through plain getters and setters. getCalcCrcString builds one canonical
 * string in two parts. The first is a fixed run of labelled field values. The second is the
 * per-item strings of the domain cache, domain defend, source IP request, source IP response and
 * statistic item lists, each list sorted before it is appended. Because of that sorting, two forms
 * that hold the same items in a different order give the same string, while a different value in
 * any field it lists gives a different string. toString is a separate, unsorted dump that also
 * prints the id and every list through its own toString.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Setters only store values. None of them checks the ranges given in the field comments, such as
 * 1-140000 pps, so any such rule must be enforced by whoever fills the form before it is used.
 */
public class DnsDefendPolicyForm implements Serializable {

	/**
	 * Java serialization compares this value when reading an object back, so changing it makes
	 * objects serialized with the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -8645970454141900308L;

	private Long id;
	/**
	 * Unlike id, serviceId is written into the canonical string, so identical settings under two
	 * different service ids give two different strings.
	 */
	private Long serviceId;
	//缓存服务器
	private Boolean dnsCacheServerEnable;
	//认知服务器
	private Boolean dnsAuthServerEnable;
	// DNS拦截/功能开关
	private Boolean dnsBlock;
	/**
	 * 针对单个IP的防护开关，将各类DNS防护的单独启用开关，集中为一个DNS基础防护的开关。开关开启后即使其他防护子项开关全被关闭，本规则也
	 * 持续生效
	 */
	private Boolean dnsDefendEnable;
	// 防护模式
	private Integer defendMode;
	// DNS域名防护开关
	private Boolean dnsDomainEnable;
	// DNS域名缓存开关
	private Boolean dnsDomainCacheEnable;

	/**
	 * DNS协议完整性校验 true:开启检查：对客户端报文进行完整性校验，若不符合则拦击此报文（报文丢包,长度<12字节） false:关闭检查
	 */
	private Boolean formatCheckEnable = false;
	/**
	 * 协议完整性校验报文比例 丢包的概率 1-200（1-200%）
	 */
	private Integer formatCheckRatio;

	// -----------------------------------------------------
	/**
	 * DNS全局流量限制 当该规则中至少存在一项子规则开启时，本规则生效，生效后DNS的流量被控制在高低阀值之间。 true:启用 false:禁用
	 */
	private Boolean dnsEnable;
	/**
	 * DNS流量阀值下线，仅在全局流量限制启用后生效 单位：pps 1-140000
	 */
	private Integer dnsLowerLimit;
	/**
	 * DNS流量阀值上线，仅在全局流量限制启用后生效 单位：pps 1-140000
	 */
	private Integer dnsUpperLimit;
	/**
	 * 告警流量阀值，仅在全局流量限制启用后生效 单位：pps 1-140000 <=下限值
	 */
	private Integer dnsLimitRate;

	/**
	 * 对来自于某一单个客户端IP的DNS请求数进行限速，超过门限被报警或者立即切换到防护模式 true:启用 false:禁用
	 */
	private Boolean srcipReqLimitEnable;
	/**
	 * 告警请求数门限，当来自于某一源IP客户端的某一种类型的请求数超过该数值时，立即告警或者引流 单位：pps 1-140000
	 */
	private Integer srcipReqAlertRate;
	/**
	 * 其它类型的请求处理方式 0:转发 1:丢弃
	 */
	private Integer srcipOtherReqMode;

	/**
	 * 对任意源IP针对某一域名的请求做限制，包括内网DNS服务器相互之间也做限制，超过门限被报警或者立即切换到防护模式 true:启用 false:禁用
	 */
	private Boolean domainReqLimitEnable;
	/**
	 * 告警请求数门限，当针对某一域名的某一类型的请求数超过该数值时，立即发送告警日志或者引流 单位：pps 1-140000
	 */
	private Integer domainReqAlertRate;
	/**
	 * DNS无此域名检测 网络只上网服务器或者是只有web服务器的时候，所有服务的网段是不变的， 就可以只放开这些域名进行上网
	 */
	private Boolean noSuchNameCheckEnable;
	/**
	 * 返回NXDOMAIN且访问不存在域名的异常比例，高于该比例时将启用防护
	 */
	private Integer noSuchNameCheckAlertRatio;

	/**
	 * 对来自于某一单个应答服务器IP的DNS响应数进行限速，超过门限被报警或者立即切换到防护模式 true:启用 false:禁用
	 */
	private Boolean srcipRespLimitEnable;
	/**
	 * 告警响应数门限，当来自于某一源IP的某一种类型的响应数超过该数值时，立即告警或者引流 单位：pps 1-140000
	 */
	private Integer srcipRespAlertRate;
	/**
	 * 其它类型的请求处理方式 0:转发 1:丢弃
	 */
	private Integer srcipOtherRespMode;

	/**
	 * 对于某一域名进行限速，超过门限被报警或者立即切换到防护模式 true:启用 false:禁用
	 */
	private Boolean responseDomainEnable = false;
	/**
	 * 告警响应数门限，当针对某一域名的某一种类型的响应数超过该数值时，立即发送告警日志或者引流 单位：pps 1-140000
	 */
	private Integer responseDomainAlertRate;

	/**
	 * 缓存投毒攻击
	 */
	private Boolean cachePoisoningEnable;
	// -----------------------------------------------------
	/**
	 * dns 慢攻击
	 */
	private Boolean limitEnable;
	// -----------------------------------------------------
	/**
	 * 缓存表 服务器异常监控
	 */
	private Boolean accessMonitorEnable;
	// -----------------------------------------------------
	/**
	 * 针对类似ISC Bind9服务器的多线程更新DNS问题的防护 true:启用防护 false:禁用防护
	 */
	private Boolean dnsFloodEnable;
	/**
	 * 启用回包加领接口防护 true:启用防护 false:禁用防护
	 */
	private Boolean replyFloodEnable;
	/**
	 * 回包加领数据源检测 true:启用防护 false:禁用防护
	 */
	private Boolean replyFloodSrcDectectEnable;
	/**
	 * 回包加领事物检测 true:启用防护 false:禁用防护
	 */
	private Boolean replyFloodSessCheckEnable;
	/**
	 * 回包加领防护 守门响应包数-若小于该数值，则不进行防护 单位：pps 1-140000 ≥下线值
	 */
	private Integer replyFloodAlertRate;

	/**
	 * 启用针对域名的TTL检测防护 true:启用防护 false:禁用防护
	 */
	private Boolean requestTtlCheckEnable = false;
	/**
	 * Response-side partner of requestTtlCheckEnable. Both start as false rather than null, so an
	 * untouched form prints false for them in getCalcCrcString and toString.
	 */
	private Boolean replyTtlCheckEnable = false;
	/**
	 * 请求/回包中域名TTL检查报警触发门限 单位：pps 1-xxxxx
	 */
	private String requestTtlAlertRate;
	/**
	 * Kept as a String, unlike the Integer thresholds elsewhere, and appended to the canonical
	 * string exactly as given, so "100" and "0100" produce different strings even though they read
	 * as the same number.
	 */
	private String replyTtlAlertRate;
	/**
	 * 请求/回包中域名TTL不符合处理模式 0:转发 1:丢弃
	 */
	private Integer replyTtlCheckMode;
	/**
	 * Has no initial value, so it stays null until set and prints as null in both string outputs;
	 * the same holds for replyTtlCheckMode above.
	 */
	private Integer requsetTtlCheckMode;

	/**
	 * 启用针对Flood攻击的可疑域名检测 true:启用防护 false:禁用防护
	 */
	private Boolean domainDefendEnable;
	/**
	 * dns反射攻击禁启用检测
	 */
	private Boolean dnsReflectAttackDefencdEnable = false;
	/**
	 * 反射攻击流量大小阈值 单位byte： 0-10，0为不限制 告警门限 单位：pps 1-140000 >下限值
	 */
	private Integer dnsReflectAlertRate;

	/**
	 * DNS 防精确打击攻击禁启用 true:启用防护 false:禁用防护
	 */
	private Boolean dnsDestoryDefenceEnable = false;

	/**
	 * 报文长度限制启用
	 */
	private Boolean dnsReponseMessageLenLimitEnable = false;
	/**
	 * Length paired with the response length limit switch above; it is not initialised, so it
	 * prints as null until a value is set.
	 */
	private Integer dnsResponseMessageLen;
	/**
	 * Request-side pair of the response switch and length above. The switch starts as false, while
	 * the length starts as null.
	 */
	private Boolean dnsRequestMessageLenLimitEnable = false;
	private Integer dnsRequestMessageLen;

	/**
	 * 请求报文静态指纹过滤启用
	 */
	private Boolean dnsRequestStaticFingerMarkFilterEnable = false;
	/**
	 * Starts as an empty list, so a new form can take items without a null check. This list and
	 * its response counterpart below do not feed any of the CRC helper methods; toString prints
	 * them.
	 */
	private List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms = new ArrayList<DnsRequestStaticFingerForm>();

	/**
	 * 响应报文静态指纹过滤启用
	 */
	private Boolean dnsResponseStaticFingerMarkFilterEnable = false;
	/**
	 * Same setup as the request fingerprint list: empty on construction, replaceable through its
	 * setter, printed by toString.
	 */
	private List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms = new ArrayList<DnsResponseStaticFingerForm>();

	// ---------------------------------------------------------------------------
	/**
	 * DNS回包代填 DNS header中相关字段代填
	 */
	private Boolean supportPartResponseDomainEnable = false;
	/**
	 * DNS回包代填 DNS header中相关字段代填
	 */
	private Boolean supportPartRequestDomainEnable = false;
	/**
	 * 请求报文真实报文替换功能开启 true:启动 false:禁用
	 */
	private Boolean realSourceIpResponseMessageEnable = false;
	/**
	 * 响应报文源IP真实性开启 true:启动 false:禁用
	 */
	private Boolean realSourceIpRequestMessageEnable = false;

	// ---------------------------------------------------------------------------

	/**
	 * type ＝ 1 统计特定源IP 特定类型 特定应答码请求报文 type ＝ 2 统计特定源IP 特定类型 特定应答码响应报文
	 * 源IP填写IP子网，源IP子网被来自这些IP地址子网的报文流量统计，若不符合应答处理方式 0:转发 1:丢弃
	 */
	private Boolean appointSourceIpResponseMessageEnable = false;

	/**
	 * Each item's own getCalcCrcString is collected by appointSourceIpResponseMessagesCrc and
	 * appended, sorted, to the canonical string.
	 */
	private List<SourceIpResponseMessageForm> appointSourceIpResponseMessageForms = new ArrayList<SourceIpResponseMessageForm>();

	/**
	 * Request-side switch and item list. The items reach the canonical string through
	 * appointSourceIpRequestMessagesCrc, in the same way as the response items above.
	 */
	private Boolean appointSourceIpRequestMessageEnable = false;
	private List<SourceIpRequestMessageForm> appointSourceIpRequestMessageFroms = new ArrayList<SourceIpRequestMessageForm>();

	/**
	 * 缓存下发配置
	 */

	private List<DnsDomainCacheForm> dnsDomainCacheForms = new ArrayList<DnsDomainCacheForm>();

	/**
	 * 域名服务器保护下发
	 */
	private List<DnsDomainDefendForm> dnsDomainDefendForms = new ArrayList<DnsDomainDefendForm>();

	/**
	 * 统计过滤项定义 0：定义域名 ，存放dnsAppointRequestDomains ，不加条件 1
	 * 定义源IP子网 ，适用于回播代填，存放dnsAppointResponseDomains 2 定义域名 ，存放dnsAppointRequestDomains
	 * 3 定义源IP子网 ，存放dnsAppointResponseDomains 4 定义域名 ，存放dnsAppointRequestDomains 5
	 * 定义源IP子网 ，存放dnsAppointResponseDomains 6 定义域名 ，存放dnsAppointRequestDomains 7
	 * 定义源IP子网 ，存放dnsAppointResponseDomains
	 * 
	 * 应答码0-7定义的意义 0 1 2 3 4 5 6 7 不存在的域名（Non-Existent Domain） 请求的URL不支持 服务器失败
	 * 无错误发生 服务器配置错误 服务器拒绝提供服务 分配的应答与请求条件不符 服务器没有资源启动一些额外功能
	 * 
	 */
	private List<DnsStatisticItem> dnsStatisticItems = new ArrayList<DnsStatisticItem>();
	/**
	 * Has no initial value, unlike most later switches, so a new form prints
	 * dnsStatisticEnable=null rather than false.
	 */
	private Boolean dnsStatisticEnable;

	/**
	 * 启用DNS缓存TOPN策略 true:启用防护，启用后会形成DNS请求访问排行榜 false:禁用防护
	 */
	private Boolean topnCacheEnable = false;

	/**
	 * 启用针对单个源IP的DNS请求的统计TopN排行 0	不启用，默认 1	按照重要程度排列 2	按照流量大小排列 3	按照包个数排列 4	按照包大小排列
	 */
	private Boolean topnStatisticSourceIpEnable = false;

	/**
	 * 启用针对单个域名的请求的统计TopN排行 0	不启用，默认 1	按照重要程度排列 2	按照流量大小排列 3	按照请求次数排列
	 */
	private Boolean topnStatisticDomanEnable = false;
	/**
	 * Topn策略学习样本 >=0 topN策略学习时的DNS数据报文样本数,该值越大，导致的DNS学习时间就越长,
	 */
	private Integer learnNumber;

	/**
	 * 采样率设置 大于1 取样率=N/10-第N个包 单位：几何级： 10 100 1000 10000
	 */
	private Integer sampleRate;
	/**
	 * 混合模式 仅TOPN，即不启用以上3个独立的TOPN统计策略，但是兼顾其3个中所设置的全部参数
	 */
	private Boolean topnStatisticEnable = false;

	/**
	 * Maps each request-message item to its own canonical string in list order. A null list gives
	 * an empty result, so getCalcCrcString still appends "[]" for it. Elements must not be null,
	 * because a method is called on each one.
	 */
	@SuppressWarnings("unused")
	private List<String> appointSourceIpRequestMessagesCrc() {
		List<String> appointSourceIpRequestMessages = new ArrayList<String>();
		// Reads through the getter, which hands back the field as stored. A list replaced by null
		// through the setter is therefore skipped here instead of throwing.
		if (null != this.getAppointSourceIpRequestMessageFroms()) {
			for (SourceIpRequestMessageForm sourceIpRequest : this.getAppointSourceIpRequestMessageFroms()) {
				appointSourceIpRequestMessages.add(sourceIpRequest.getCalcCrcString());
			}
		}
		return appointSourceIpRequestMessages;
	}

	/**
	 * Response-side twin of the request helper above: the same null handling, the same one string
	 * per item, and the same non-null element requirement.
	 */
	@SuppressWarnings("unused")
	private List<String> appointSourceIpResponseMessagesCrc() {
		List<String> appointSourceIpResponseMessages = new ArrayList<String>();
		if (null != this.getAppointSourceIpResponseMessageForms()) {
			for (SourceIpResponseMessageForm sourceIpResponse : this.getAppointSourceIpResponseMessageForms()) {
				appointSourceIpResponseMessages.add(sourceIpResponse.getCalcCrcString());
			}
		}
		return appointSourceIpResponseMessages;
	}

	/**
	 * Collects one canonical string per domain cache item in stored order. The result is a new
	 * list, so getCalcCrcString can sort it without reordering dnsDomainCacheForms itself.
	 */
	private List<String> domainCacheCrc() {
		List<String> domainCaches = new ArrayList<String>();
		if (null != this.getDnsDomainCacheForms()) {
			for (DnsDomainCacheForm domainCache : this.getDnsDomainCacheForms()) {
				domainCaches.add(domainCache.getCalcCrcString());
			}
		}
		return domainCaches;
	}

	/**
	 * Collects one canonical string per domain defend item. A null list gives an empty result, and
	 * a null element would throw NullPointerException when its method is called.
	 */
	private List<String> domainDefendsCrc() {
		List<String> domainDefends = new ArrayList<String>();
		if (null != this.getDnsDomainDefendForms()) {
			for (DnsDomainDefendForm domainDefend : this.getDnsDomainDefendForms()) {
				domainDefends.add(domainDefend.getCalcCrcString());
			}
		}
		return domainDefends;
	}

	// ----------------------------------------------------------------------------------------------------------
	// =============
	// 机构业务配置准备自然学习参数
	private Integer alertRate; // 告警门限

	// ============

	public Boolean getAccessMonitorEnable() {
		return accessMonitorEnable;
	}

	public Integer getAlertRate() {
		return alertRate;
	}

	public Boolean getAppointSourceIpRequestMessageEnable() {
		return appointSourceIpRequestMessageEnable;
	}

	/**
	 * Returns the stored list itself, not a copy, so items a caller adds to it are seen by the
	 * next getCalcCrcString call.
	 */
	public List<SourceIpRequestMessageForm> getAppointSourceIpRequestMessageFroms() {
		return appointSourceIpRequestMessageFroms;
	}

	public Boolean getAppointSourceIpResponseMessageEnable() {
		return appointSourceIpResponseMessageEnable;
	}

	public List<SourceIpResponseMessageForm> getAppointSourceIpResponseMessageForms() {
		return appointSourceIpResponseMessageForms;
	}

	public Boolean getCachePoisoningEnable() {
		return cachePoisoningEnable;
	}

	/**
	 * Builds the canonical string from the labelled field values and then from the sorted item
	 * strings of each child list. Fields that are not written here, such as id and direction,
	 * never change the result. Renaming, reordering or adding a label changes every string this
	 * method produces, so strings made before and after such an edit will not match.
	 */
	public String getCalcCrcString() {

		// String concatenation prints each Boolean and Integer through its string form and prints
		// null fields as null. For example, an unset dnsBlock adds ", dnsBlock=null", while
		// dnsBlock set to false adds ", dnsBlock=false", so unset and false give different
		// canonical strings.
		String baseInfo = "DnsDefendPolicyForm [dnsCacheServerEnable=" + dnsCacheServerEnable + "dnsAuthServerEnable="
				+ dnsAuthServerEnable + ",accessMonitorEnable=" + accessMonitorEnable + ", alertRate=" + alertRate
				+ ", appointSourceIpRequestMessageEnable=" + appointSourceIpRequestMessageEnable
				+ ", appointSourceIpResponseMessageEnable=" + appointSourceIpResponseMessageEnable
				+ ", cachePoisoningEnable=" + cachePoisoningEnable + ", defendMode=" + defendMode + ", dnsBlock="
				+ dnsBlock + ", dnsDefendEnable=" + dnsDefendEnable + ", dnsDestoryDefenceEnable="
				+ dnsDestoryDefenceEnable + ", dnsDomainCacheEnable=" + dnsDomainCacheEnable + ", dnsDomainEnable="
				+ dnsDomainEnable + ", dnsFloodEnable=" + dnsFloodEnable + ", dnsReflectAlertRate="
				+ dnsReflectAlertRate + ", dnsReflectAttackDefencdEnable=" + dnsReflectAttackDefencdEnable
				+ ", dnsReponseMessageLenLimitEnable=" + dnsReponseMessageLenLimitEnable + ", dnsRequestMessageLen="
				+ dnsRequestMessageLen + ", dnsRequestMessageLenLimitEnable=" + dnsRequestMessageLenLimitEnable
				+ ", dnsRequestStaticFingerMarkFilterEnable=" + dnsRequestStaticFingerMarkFilterEnable
				+ ", dnsResponseMessageLen=" + dnsResponseMessageLen + ", dnsResponseStaticFingerMarkFilterEnable="
				+ dnsResponseStaticFingerMarkFilterEnable + ", dnsStatisticEnable=" + dnsStatisticEnable
				+ ", domainDefendEnable=" + domainDefendEnable + ", domainReqAlertRate=" + domainReqAlertRate
				+ ", domainReqLimitEnable=" + domainReqLimitEnable + ", limitEnable=" + limitEnable + ", dnsLimitRate="
				+ dnsLimitRate + ", noSuchNameCheck=" + noSuchNameCheckEnable + ", noSuchNameCheckAlertRatio="
				+ noSuchNameCheckAlertRatio + ", realSourceIpRequestMessageEnable=" + realSourceIpRequestMessageEnable
				+ ", realSourceIpResponseMessageEnable=" + realSourceIpResponseMessageEnable + ", replyFloodAlertRate="
				+ replyFloodAlertRate + ", replyFloodSrcDectectEnable" + replyFloodSrcDectectEnable
				+ ", replyFloodSessCheckEnable" + replyFloodSessCheckEnable + ", replyFloodEnable=" + replyFloodEnable
				+ ", responseDomainAlertRate=" + responseDomainAlertRate + ", responseDomainEnable="
				+ responseDomainEnable + ", serviceId=" + serviceId + ", srcipReqAlertRate=" + srcipReqAlertRate
				+ ", srcipReqLimitEnable=" + srcipReqLimitEnable + ", srcipRespAlertRate=" + srcipRespAlertRate
				+ ", srcipRespLimitEnable=" + srcipRespLimitEnable + ", supportPartRequestDomainEnable="
				+ supportPartRequestDomainEnable + ", supportPartResponseDomainEnable="
				+ supportPartResponseDomainEnable
				+ ", requestTtlCheckEnable" + requestTtlCheckEnable 
				+ ", replyTtlCheckEnable" + replyTtlCheckEnable
				+ ", requsetTtlCheckMode" + requsetTtlCheckMode
				+ ", replyTtlCheckMode" + replyTtlCheckMode
				+ ", requestTtlAlertRate" + requestTtlAlertRate+ ",replyTtlAlertRate"+ replyTtlAlertRate
				+ ",formatCheckEnable" + formatCheckEnable+ ", formatCheckRatio" + formatCheckRatio
				+ ", topnStatisticDomanEnable" + topnStatisticDomanEnable
				+ ", topnCacheEnable"+ topnCacheEnable
				+ ", learnNumber"+ learnNumber
				+ ", topnStatisticSourceIpEnable"+ topnStatisticSourceIpEnable
				+ ", sampleRate"+ sampleRate
				+ ", topnStatisticEnable"+ topnStatisticEnable
				+ ", srcipOtherReqMode" + srcipOtherReqMode + ", srcipOtherRespMode" + srcipOtherRespMode
				+",dnsEnable="+dnsEnable
				+",dnsLowerLimit="+dnsLowerLimit
				+",dnsUpperLimit="+dnsUpperLimit
				+ "]";
		
		List<String> dnsAppointRequestDomains = new ArrayList<String>();
		List<String> dnsAppointResponseDomains = new ArrayList<String>();
		// Each helper builds a fresh list, so the sorting below reorders only these copies and
		// never the form's own child lists.
		List<String> domainCaches = domainCacheCrc();
		List<String> domainDefends = domainDefendsCrc();
		List<String> appointSourceIpRequestMessages = appointSourceIpRequestMessagesCrc();
		List<String> appointSourceIpResponseMessages = appointSourceIpResponseMessagesCrc();
		// Statistic items go through the same collect-then-sort path as the other child lists.
		List<String> statisticItemsCrc = statisticItemsGetCrc();

		// 进行排序，保证crc生成成功率
		Collections.sort(domainCaches);
		// Sorting uses natural String order. Items whose strings are "b" and "a" become [a, b]
		// whichever order they were stored in, so reordering a child list leaves the result
		// unchanged, while adding or removing an item changes it.
		Collections.sort(domainDefends);
		Collections.sort(dnsAppointRequestDomains);
		Collections.sort(dnsAppointResponseDomains);
		Collections.sort(appointSourceIpRequestMessages);
		Collections.sort(appointSourceIpResponseMessages);
		Collections.sort(statisticItemsCrc);
		// The lists are appended in a fixed order after the base text, each as "[x, y]", or "[]"
		// when empty. With one cache item whose string is "c1" and no other items, the tail is
		// "[c1]" followed by six "[]" blocks. This keeps every list's position in the result
		// visible.
		StringBuffer buffer = new StringBuffer();
		buffer.append(baseInfo).append(domainCaches.toString());
		buffer.append(domainDefends.toString());
		buffer.append(dnsAppointRequestDomains.toString());
		buffer.append(dnsAppointResponseDomains.toString());
		buffer.append(appointSourceIpRequestMessages.toString());
		buffer.append(appointSourceIpResponseMessages.toString());
		buffer.append(statisticItemsCrc.toString());
		return buffer.toString();
	}

	public Integer getDefendMode() {
		return defendMode;
	}

	public Boolean getDnsAuthServerEnable() {
		return dnsAuthServerEnable;
	}

	public Boolean getDnsBlock() {
		return dnsBlock;
	}

	public Boolean getDnsCacheServerEnable() {
		return dnsCacheServerEnable;
	}

	/**
	 * Has no initial value, so a new form returns null here. Unboxing the result into a boolean
	 * would throw NullPointerException unless the caller checks for null first.
	 */
	public Boolean getDnsDefendEnable() {
		return dnsDefendEnable;
	}

	public Boolean getDnsDestoryDefenceEnable() {
		return dnsDestoryDefenceEnable;
	}

	public Boolean getDnsDomainCacheEnable() {
		return dnsDomainCacheEnable;
	}

	/**
	 * Returns the live list. A caller that edits it changes what domainCacheCrc reads on the next
	 * canonical string build.
	 */
	public List<DnsDomainCacheForm> getDnsDomainCacheForms() {
		return dnsDomainCacheForms;
	}

	public List<DnsDomainDefendForm> getDnsDomainDefendForms() {
		return dnsDomainDefendForms;
	}

	public Boolean getDnsDomainEnable() {
		return dnsDomainEnable;
	}

	public Boolean getDnsFloodEnable() {
		return dnsFloodEnable;
	}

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

	public Integer getDnsRequestMessageLen() {
		return dnsRequestMessageLen;
	}

	public Boolean getDnsRequestMessageLenLimitEnable() {
		return dnsRequestMessageLenLimitEnable;
	}

	public List<DnsRequestStaticFingerForm> getDnsRequestStaticFingerForms() {
		return dnsRequestStaticFingerForms;
	}

	public Boolean getDnsRequestStaticFingerMarkFilterEnable() {
		return dnsRequestStaticFingerMarkFilterEnable;
	}

	public Integer getDnsResponseMessageLen() {
		return dnsResponseMessageLen;
	}

	public List<DnsResponseStaticFingerForm> getDnsResponseStaticFingerForms() {
		return dnsResponseStaticFingerForms;
	}

	public Boolean getDnsResponseStaticFingerMarkFilterEnable() {
		return dnsResponseStaticFingerMarkFilterEnable;
	}

	public Boolean getDnsStatisticEnable() {
		return dnsStatisticEnable;
	}

	/**
	 * Returns the live list used by statisticItemsGetCrc; it may be null if the setter was given
	 * null.
	 */
	public List<DnsStatisticItem> getDnsStatisticItems() {
		return dnsStatisticItems;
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

	/**
	 * Returns false for a new form, but it may return null after setFormatCheckEnable(null).
	 * Unboxing would then throw, so callers that need a boolean should check for null first.
	 */
	public Boolean getFormatCheckEnable() {
		return formatCheckEnable;
	}

	public Integer getFormatCheckRatio() {
		return formatCheckRatio;
	}

	public Long getId() {
		return id;
	}

	public Integer getLearnNumber() {
		return learnNumber;
	}

	public Boolean getLimitEnable() {
		return limitEnable;
	}

	public Integer getNoSuchNameCheckAlertRatio() {
		return noSuchNameCheckAlertRatio;
	}

	public Boolean getNoSuchNameCheckEnable() {
		return noSuchNameCheckEnable;
	}

	public Boolean getRealSourceIpRequestMessageEnable() {
		return realSourceIpRequestMessageEnable;
	}

	public Boolean getRealSourceIpResponseMessageEnable() {
		return realSourceIpResponseMessageEnable;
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
	 * The threshold comes back as the String that was stored. Any numeric use needs parsing by the
	 * caller, and a non-numeric value is kept and printed as is.
	 */
	public String getRequestTtlAlertRate() {
		return requestTtlAlertRate;
	}

	public Boolean getRequestTtlCheckEnable() {
		return requestTtlCheckEnable;
	}

	public Integer getRequsetTtlCheckMode() {
		return requsetTtlCheckMode;
	}

	public Integer getResponseDomainAlertRate() {
		return responseDomainAlertRate;
	}

	public Boolean getResponseDomainEnable() {
		return responseDomainEnable;
	}

	public Integer getSampleRate() {
		return sampleRate;
	}

	public Long getServiceId() {
		return serviceId;
	}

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

	public Boolean getSupportPartRequestDomainEnable() {
		return supportPartRequestDomainEnable;
	}

	public Boolean getSupportPartResponseDomainEnable() {
		return supportPartResponseDomainEnable;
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

	public void setAccessMonitorEnable(Boolean accessMonitorEnable) {
		this.accessMonitorEnable = accessMonitorEnable;
	}

	public void setAlertRate(Integer alertRate) {
		this.alertRate = alertRate;
	}

	public void setAppointSourceIpRequestMessageEnable(Boolean appointSourceIpRequestMessageEnable) {
		this.appointSourceIpRequestMessageEnable = appointSourceIpRequestMessageEnable;
	}

	public void setAppointSourceIpRequestMessageFroms(List<SourceIpRequestMessageForm> appointSourceIpRequestMessageFroms) {
		// Stores the caller's list reference rather than a copy, so later changes the caller makes
		// to that list show up in this form. Null is accepted and treated by the CRC helper as
		// having no items.
		this.appointSourceIpRequestMessageFroms = appointSourceIpRequestMessageFroms;
	}

	public void setAppointSourceIpResponseMessageEnable(Boolean appointSourceIpResponseMessageEnable) {
		this.appointSourceIpResponseMessageEnable = appointSourceIpResponseMessageEnable;
	}

	public void setAppointSourceIpResponseMessageForms(List<SourceIpResponseMessageForm> appointSourceIpResponseMessageForms) {
		// Same reference storing as the request setter. A null argument makes
		// appointSourceIpResponseMessagesCrc contribute "[]".
		this.appointSourceIpResponseMessageForms = appointSourceIpResponseMessageForms;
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

	public void setDnsDomainCacheForms(List<DnsDomainCacheForm> dnsDomainCacheForms) {
		// Keeps the given list as is. Its order does not matter for getCalcCrcString, which sorts
		// the item strings, but it does matter for toString.
		this.dnsDomainCacheForms = dnsDomainCacheForms;
	}
	
	public void setDnsDomainDefendForms(List<DnsDomainDefendForm> dnsDomainDefendForms) {
		// Keeps the given list reference. A null list is skipped by domainDefendsCrc, so the
		// canonical string then shows "[]" for this list.
		this.dnsDomainDefendForms = dnsDomainDefendForms;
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

	public void setDnsReflectAttackDefencdEnable(Boolean dnsReflectAttackDefencdEnable) {
		this.dnsReflectAttackDefencdEnable = dnsReflectAttackDefencdEnable;
	}

	public void setDnsReponseMessageLenLimitEnable(Boolean dnsReponseMessageLenLimitEnable) {
		this.dnsReponseMessageLenLimitEnable = dnsReponseMessageLenLimitEnable;
	}

	public void setDnsRequestMessageLen(Integer dnsRequestMessageLen) {
		this.dnsRequestMessageLen = dnsRequestMessageLen;
	}

	public void setDnsRequestMessageLenLimitEnable(Boolean dnsRequestMessageLenLimitEnable) {
		this.dnsRequestMessageLenLimitEnable = dnsRequestMessageLenLimitEnable;
	}

	public void setDnsRequestStaticFingerForms(List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms) {
		this.dnsRequestStaticFingerForms = dnsRequestStaticFingerForms;
	}

	public void setDnsRequestStaticFingerMarkFilterEnable(Boolean dnsRequestStaticFingerMarkFilterEnable) {
		this.dnsRequestStaticFingerMarkFilterEnable = dnsRequestStaticFingerMarkFilterEnable;
	}

	public void setDnsResponseMessageLen(Integer dnsResponseMessageLen) {
		this.dnsResponseMessageLen = dnsResponseMessageLen;
	}

	public void setDnsResponseStaticFingerForms(
			List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms) {
		this.dnsResponseStaticFingerForms = dnsResponseStaticFingerForms;
	}

	public void setDnsResponseStaticFingerMarkFilterEnable(
			Boolean dnsResponseStaticFingerMarkFilterEnable) {
		this.dnsResponseStaticFingerMarkFilterEnable = dnsResponseStaticFingerMarkFilterEnable;
	}

	public void setDnsStatisticEnable(Boolean dnsStatisticEnable) {
		this.dnsStatisticEnable = dnsStatisticEnable;
	}

	public void setDnsStatisticItems(List<DnsStatisticItem> dnsStatisticItems) {
		// Keeps the given list reference; statisticItemsGetCrc reads it on every canonical string
		// build, so later edits to that list are picked up.
		this.dnsStatisticItems = dnsStatisticItems;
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
		// Accepts null even though the field starts as false. After a null is set, both string
		// outputs print formatCheckEnable as null instead of false.
		this.formatCheckEnable = formatCheckEnable;
	}

	public void setFormatCheckRatio(Integer formatCheckRatio) {
		this.formatCheckRatio = formatCheckRatio;
	}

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

	public void setRealSourceIpRequestMessageEnable(Boolean realSourceIpRequestMessageEnable) {
		this.realSourceIpRequestMessageEnable = realSourceIpRequestMessageEnable;
	}

	public void setRealSourceIpResponseMessageEnable(Boolean realSourceIpResponseMessageEnable) {
		this.realSourceIpResponseMessageEnable = realSourceIpResponseMessageEnable;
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

	public void setRequsetTtlCheckMode(Integer requsetTtlCheckMode) {
		this.requsetTtlCheckMode = requsetTtlCheckMode;
	}

	public void setResponseDomainAlertRate(Integer responseDomainAlertRate) {
		this.responseDomainAlertRate = responseDomainAlertRate;
	}

	public void setResponseDomainEnable(Boolean responseDomainEnable) {
		this.responseDomainEnable = responseDomainEnable;
	}

	public void setSampleRate(Integer sampleRate) {
		this.sampleRate = sampleRate;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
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

	public void setSupportPartRequestDomainEnable(Boolean supportPartRequestDomainEnable) {
		this.supportPartRequestDomainEnable = supportPartRequestDomainEnable;
	}

	public void setSupportPartResponseDomainEnable(Boolean supportPartResponseDomainEnable) {
		this.supportPartResponseDomainEnable = supportPartResponseDomainEnable;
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
	 * A primitive int that starts at 1, so it is never null. Within this class it is read and
	 * written only through its getter and setter, and it appears in neither getCalcCrcString nor
	 * toString.
	 */
	private int direction = 1;
	
	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public Boolean getDnsEnable() {
		return dnsEnable;
	}

	public void setDnsEnable(Boolean dnsEnable) {
		this.dnsEnable = dnsEnable;
	}

	public Integer getDnsLowerLimit() {
		return dnsLowerLimit;
	}

	public void setDnsLowerLimit(Integer dnsLowerLimit) {
		// Nothing here compares the value with dnsUpperLimit. A lower limit of 500 with an upper
		// limit of 100 is stored exactly as given.
		this.dnsLowerLimit = dnsLowerLimit;
	}

	public Integer getDnsUpperLimit() {
		return dnsUpperLimit;
	}

	public void setDnsUpperLimit(Integer dnsUpperLimit) {
		// Stored without any range or ordering check against dnsLowerLimit or dnsLimitRate; each
		// of the three values is printed separately in the canonical string.
		this.dnsUpperLimit = dnsUpperLimit;
	}

	/**
	 * 关联各个crc 校验值
	 * 
	 * @return
	 */
	@SuppressWarnings("unused")
	private List<String> statisticItemsGetCrc() {

		// Items are collected in stored order. getCalcCrcString sorts the result afterwards, so
		// this order never reaches the final string.
		List<String> statisticItemsCrc = new ArrayList<String>();

		// A statistic list set to null is skipped, giving an empty result and a "[]" block in the
		// canonical string rather than an exception.
		if (null != this.getDnsStatisticItems()) {
			for (DnsStatisticItem statisticItem : this.getDnsStatisticItems()) {
				statisticItemsCrc.add(statisticItem.getCalcCrcString());
			}
		}

		return statisticItemsCrc;
	}

	/**
	 * Unlike getCalcCrcString, this prints id and each child list through the list's own toString,
	 * in stored order with no sorting. Two forms with equal canonical strings can therefore still
	 * print differently.
	 */
	@Override
	public String toString() {
		// The direction field is not printed here, so its value is visible only through
		// getDirection.
		return "DnsDefendPolicyForm [accessMonitorEnable=" + accessMonitorEnable + ", alertRate=" + alertRate
				+ ", appointSourceIpRequestMessageEnable=" + appointSourceIpRequestMessageEnable
				+ ", appointSourceIpRequestMessageFroms=" + appointSourceIpRequestMessageFroms
				+ ", appointSourceIpResponseMessageEnable=" + appointSourceIpResponseMessageEnable
				+ ", appointSourceIpResponseMessageForms=" + appointSourceIpResponseMessageForms
				+ ", cachePoisoningEnable=" + cachePoisoningEnable + ", defendMode=" + defendMode + ", dnsBlock="
				+ dnsBlock + ", dnsDefendEnable=" + dnsDefendEnable + ", dnsDestoryDefenceEnable="
				+ dnsDestoryDefenceEnable + ", dnsDomainCacheEnable=" + dnsDomainCacheEnable + ", dnsDomainCacheForms="
				+ dnsDomainCacheForms + ", dnsDomainDefendForms=" + dnsDomainDefendForms + ", dnsDomainEnable="
				+ dnsDomainEnable + ", dnsFloodEnable=" + dnsFloodEnable + ", dnsReflectAlertRate="
				+ dnsReflectAlertRate + ", dnsReflectAttackDefencdEnable=" + dnsReflectAttackDefencdEnable
				+ ", dnsReponseMessageLenLimitEnable=" + dnsReponseMessageLenLimitEnable + ", dnsRequestMessageLen="
				+ dnsRequestMessageLen + ", dnsRequestMessageLenLimitEnable=" + dnsRequestMessageLenLimitEnable
				+ ", dnsRequestStaticFingerForms=" + dnsRequestStaticFingerForms
				+ ", dnsRequestStaticFingerMarkFilterEnable=" + dnsRequestStaticFingerMarkFilterEnable
				+ ", dnsResponseMessageLen=" + dnsResponseMessageLen + ", dnsResponseStaticFingerForms="
				+ dnsResponseStaticFingerForms + ", dnsResponseStaticFingerMarkFilterEnable="
				+ dnsResponseStaticFingerMarkFilterEnable + ", dnsStatisticEnable=" + dnsStatisticEnable
				+ ", dnsStatisticItems=" + dnsStatisticItems + ", domainDefendEnable=" + domainDefendEnable
				+ ", domainReqAlertRate=" + domainReqAlertRate + ", domainReqLimitEnable=" + domainReqLimitEnable
				+  ", formatCheckEnable="+ formatCheckEnable
				+ ", id=" + id + ", learnNumber=" + learnNumber + ", limitEnable=" + limitEnable
				+ ", dnsLimitRate=" + dnsLimitRate + ", noSuchNameCheck=" + noSuchNameCheckEnable
				+ ", noSuchNameCheckAlertRatio=" + noSuchNameCheckAlertRatio + ", realSourceIpRequestMessageEnable="
				+ realSourceIpRequestMessageEnable + ", realSourceIpResponseMessageEnable="
				+ realSourceIpResponseMessageEnable + ", replyFloodAlertRate=" + replyFloodAlertRate
				+ ", replyFloodEnable=" + replyFloodEnable + ", replyFloodSessCheckEnable="
				+ replyFloodSessCheckEnable + ", replyFloodSrcDectectEnable=" + replyFloodSrcDectectEnable
				+ ", replyTtlAlertRate=" + replyTtlAlertRate + ", replyTtlCheckEnable=" + replyTtlCheckEnable
				+ ", replyTtlCheckMode=" + replyTtlCheckMode + ", requestTtlAlertRate=" + requestTtlAlertRate
				+ ", requestTtlCheckEnable=" + requestTtlCheckEnable + ", requsetTtlCheckMode="
				+ requsetTtlCheckMode + ", responseDomainAlertRate=" + responseDomainAlertRate
				+ ", responseDomainEnable=" + responseDomainEnable + ", sampleRate=" + sampleRate
				+ ", serviceId=" + serviceId + ", srcipReqAlertRate=" + srcipReqAlertRate
				+ ", srcipReqLimitEnable=" + srcipReqLimitEnable + ", srcipRespAlertRate=" + srcipRespAlertRate
				+ ", srcipRespLimitEnable=" + srcipRespLimitEnable + ", supportPartRequestDomainEnable="
				+ supportPartRequestDomainEnable 
				+ ", formatCheckRatio" +formatCheckRatio
				+ ", supportPartResponseDomainEnable=" + supportPartResponseDomainEnable + ", topnCacheEnable="
				+ topnCacheEnable + ", topnStatisticDomanEnable=" + topnStatisticDomanEnable
				+ ", topnStatisticEnable=" + topnStatisticEnable
				+ ", topnStatisticSourceIpEnable=" + topnStatisticSourceIpEnable
				+",dnsEnable="+dnsEnable
				+",dnsLowerLimit="+dnsLowerLimit
				+",dnsUpperLimit="+dnsUpperLimit
				+ "]";
	}

}
