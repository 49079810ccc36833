/*
 * Reads a zone policy import XML file and turns it into a ZonePolicyIOForm that holds one
 * ZonePolicyApplyForm per zone element. parseZoneImport opens the file and parses it with a JAXP
 * builder, wraps the result in a dom4j tree, checks the header fields and reads the need-*
 * switches, then passes the root to parseZoneInfo. parseZoneInfo walks each zone's info, IP,
 * port-map, device, mode, filter, location, black/white-list and inbound and outbound
 * defense-policy sections, calling tcpParse, portBizParse, dnsParse and parserFaultSeverityRule.
 * Every parse method is static and keeps no state between calls, and parseZoneImport turns any
 * exception raised along the way into a LegoCheckedException code.
 */
package com.hs.atic.zone.util;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.DOMReader;
import org.xml.sax.SAXException;

/**
 * 解析Zone导入的xml文件.
 * 
 */


public final class ZoneImportParserUtil {

	/**
	 * Shared logger. Each rejection path writes a short reason here just before it throws the
	 * matching LegoCheckedException, so the log shows why a file was refused even when the caller
	 * only sees the numeric code.
	 */
	private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * Protocol labels are compared with the protocol text of basic-info and of each policy
	 * element. The match is exact and case-sensitive, so "tcp" or "Tcp" in a file would not select
	 * the TCP branch and would be treated as an unknown protocol.
	 */
	private static final String POLICY_PROTOCOL_TCP = "TCP";

	private static final String POLICY_PROTOCOL_UDP = "UDP";

	private static final String POLICY_PROTOCOL_ICMP = "ICMP";

	private static final String POLICY_PROTOCOL_OTHER = "Other";

	private static final String POLICY_PROTOCOL_DNS = "DNS";

	private static final String POLICY_PROTOCOL_SIP = "SIP";

	private static final String POLICY_PROTOCOL_HTTP = "HTTP";

	private static final String POLICY_PROTOCOL_HTTPS = "HTTPS";

	/**
	 * The Top N Study label contains spaces and must appear in the XML with exactly this spelling
	 * and spacing to reach its branch.
	 */
	private static final String POLICY_PROTOCOL_TOP_N_STUDY = "Top N Study";

	/**
	 * As a service protocol, DEFAULT means each nested policy is dispatched on its own protocol
	 * child. It is also the protocol given to the outbound services generated for flow zones.
	 */
	private static final String POLICY_PROTOCOL_DEFAULT = "DEFAULT";

	/**
	 * TRUE is the enable value used inside the zone and policy sections ("1"). Any other text,
	 * including a missing element (null from elementText), counts as off in every TRUE.equals
	 * test.
	 */
	private static final String TRUE = "1";

	/**
	 * TRUE_BOOLEAN is used only for the need-* filter switches at the file root, which are written
	 * as "true" rather than "1".
	 */
	private static final String TRUE_BOOLEAN = "true";

	/**
	 * Cached instance returned by getInstance. All parse methods are static, so this instance
	 * carries no parse state and is not needed to call parseZoneImport.
	 */
	private static ZoneImportParserUtil zoneImportParser = null;

	/**
	 * Private so that new instances come only through getInstance.
	 */
	private ZoneImportParserUtil() {
	}

	/**
	 * 单例模式解析xml文件.
	 * 
	 * @return util
	 */
	public static ZoneImportParserUtil getInstance() {
		// Creates the instance lazily by reflection on first use. If reflective creation fails,
		// null is returned and the field stays null, so the next call tries again instead of
		// caching the failure.
		if (null == zoneImportParser) {
			try {
				zoneImportParser = ZoneImportParserUtil.class.newInstance();
			} catch (InstantiationException e) {
				return null;
			} catch (IllegalAccessException e) {
				return null;
			}
		}
		return zoneImportParser;
	}

	/**
	 * 解析xml文件.
	 * 
	 * @param filePath
	 *            文件路径
	 * @return 解析后的对象
	 */
	public static ZonePolicyIOForm parseZoneImport(String filePath) {

		File file = null;
		FileInputStream fileInputStream = null;
		ZonePolicyIOForm form = new ZonePolicyIOForm();

		try {
			// A failure to open the file, whether from a nonexistent path or a null filePath (new
			// File(null) throws), is caught here. The LegoCheckedException is thrown outside the
			// parsing try below, so code 571980 reaches the caller unchanged with the original
			// cause attached.
			file = new File(filePath);
			fileInputStream = new FileInputStream(file);
		} catch (Exception e) {
			LOG.error("file is null");
			throw new LegoCheckedException(571980L, e);
		}
		try {
			// This sets a JVM-wide system property, so every later
			// DocumentBuilderFactory.newInstance call in the process, not only this one, resolves
			// to the JDK's internal Xerces factory.
			System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
					"com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// The builder is obtained from XmlUtil.configureSecureInfoForDocumentBuilder rather
			// than straight from the factory. The W3C DOM it returns is converted into a dom4j
			// Document so that the rest of the class can use element, elements and elementText
			// lookups.
			DocumentBuilder db = XmlUtil.configureSecureInfoForDocumentBuilder(dbf);
			Document document = new DOMReader().read(db.parse(fileInputStream));
			// If the reader returns null, code 571982 is thrown, but this throw sits inside the
			// try, so the LegoCheckedException handler below catches it and the caller receives
			// 571981 with this one as the cause.
			if (null == document) {
				LOG.error("document is null");
				throw new LegoCheckedException(571982L);
			}
			Element root = document.getRootElement();
			// The three header fields are mandatory. elementText returns null for an absent child,
			// and a null or empty value in any of them rejects the file with 571981.
			String dimension = root.elementText("dimension");
			String time = root.elementText("time");
			String systemVersion = root.elementText("system-version");
			if (StringUtils.isEmpty(dimension) || StringUtils.isEmpty(time) || StringUtils.isEmpty(systemVersion)) {
				LOG.error("dimension or time or systemVersion is null");
				throw new LegoCheckedException(571981L);
			}
			// The file's system-version must equal the running version from
			// AticUtil.getAticVersion or the fixed literal accepted alongside it. A file written
			// under any other version string is rejected before any zone is read.
			if (!AticUtil.getAticVersion().equals(systemVersion) && !"ATIC".equals(systemVersion)) {
				LOG.error("System Version is incorrect.");
				throw new LegoCheckedException(571981L);
			}
			// The accepted time format is whatever AticUtil.isValidDate allows. A header that
			// fails here is rejected like a missing field.
			if (!AticUtil.isValidDate(time)) {
				LOG.error("time format error");
				throw new LegoCheckedException(571981L);
			}
			// The header values are copied onto the form only after all three checks have passed.
			form.setDimension(dimension);
			form.setTime(time);
			form.setSystemVersion(systemVersion);

			/** 筛选配置项 */
			if ("zone".equals(dimension)) {
				String needIp = root.elementText("need-ip");
				String needLocation = root.elementText("need-location");
				String needMode = root.elementText("need-mode");
				String needFilter = root.elementText("need-filter");
				String needPolicy = root.elementText("need-policy");
				String needBlackPolicy = root.elementText("need-black-policy");
				String needWhitePolicy = root.elementText("need-white-policy");
				if (!TRUE_BOOLEAN.equals(needIp)) {
					form.setNeedIp(false);
				}
				if (!TRUE_BOOLEAN.equals(needLocation)) {
					form.setNeedLocation(false);
				}
				if (!TRUE_BOOLEAN.equals(needMode)) {
					form.setNeedMode(false);
				}
				if (!TRUE_BOOLEAN.equals(needFilter)) {
					form.setNeedFilter(false);
				}
				if (!TRUE_BOOLEAN.equals(needPolicy)) {
					form.setNeedPolicy(false);
				}
				if (!TRUE_BOOLEAN.equals(needBlackPolicy)) {
					form.setNeedBlackPolicy(false);
				}
				if (!TRUE_BOOLEAN.equals(needWhitePolicy)) {
					form.setNeedWhitePolicy(false);
				}
			} else {
				// Any dimension other than "zone" reads only these three switches. need-ip,
				// need-mode and the black and white list switches are not read here even if
				// present, so they keep the form's defaults.
				String needLocation = root.elementText("need-location");
				String needFilter = root.elementText("need-filter");
				String needPolicy = root.elementText("need-policy");
				if (!TRUE_BOOLEAN.equals(needLocation)) {
					form.setNeedLocation(false);
				}
				if (!TRUE_BOOLEAN.equals(needFilter)) {
					form.setNeedFilter(false);
				}
				if (!TRUE_BOOLEAN.equals(needPolicy)) {
					form.setNeedPolicy(false);
				}

			}

			// parseZoneInfo appends to the list it is given and throws on the first invalid zone.
			// The form therefore receives either every zone fully parsed or, through the
			// exception, nothing at all.
			List<ZonePolicyApplyForm> zoneFormList = new ArrayList<ZonePolicyApplyForm>();
			parseZoneInfo(root, zoneFormList);
			form.setZoneFormList(zoneFormList);

		} catch (LegoCheckedException le) {
			// LegoCheckedException is thrown here without a throws clause, so it is unchecked, and
			// its catch has to come before the RuntimeException catch. Every code raised inside is
			// rewrapped as 571981 except 571988, the unknown-protocol code from parseZoneInfo,
			// which is kept so callers can tell that case apart.
			LOG.error("File format is incorrect:" + le.getMessage());
			if (571988L == le.getErrorCode()) {
				throw new LegoCheckedException(571988L, le);
			}
			throw new LegoCheckedException(571981L, le);
		} catch (SAXException e) {
			// Malformed XML, read errors and parser setup errors all map to 571981, with the
			// original exception kept as the cause.
			LOG.error("File format is incorrect SAXException");
			throw new LegoCheckedException(571981L, e);
		} catch (IOException e) {
			LOG.error("File format is incorrect IOException");
			throw new LegoCheckedException(571981L, e);
		} catch (ParserConfigurationException e) {
			LOG.error("File format is incorrect ParserConfigurationException");
			throw new LegoCheckedException(571981L, e);
		} catch (NumberFormatException e) {
			// NumberFormatException has to be caught before IllegalArgumentException because it is
			// a subclass, and reversing the order would fold bad numbers into 632012. Example: a
			// threshold text "abc" reaches Integer.valueOf and ends here as 632010. A required
			// numeric element that is missing also lands here, because Integer.valueOf(null)
			// throws NumberFormatException.
			LOG.error("File contains incorrent number.");
			throw new LegoCheckedException(632010L);
		} catch (ArrayIndexOutOfBoundsException e) {
			// An interval written without a dash, such as "5", splits into one element, so reading
			// index 1 throws ArrayIndexOutOfBoundsException and the file is rejected with 632011.
			LOG.error("File contains incorrent range.");
			throw new LegoCheckedException(632011L);
		} catch (IllegalArgumentException e) {
			LOG.error("File contains incorrent parameter.");
			throw new LegoCheckedException(632012L);
		} catch (RuntimeException e) {
			// This catches every other runtime failure, most often a NullPointerException from a
			// required child element that is missing (zone-list, zone-info, defense-mode-info,
			// port-type and others), and reports it as 571981.
			LOG.error("File format is incorrect RuntimeException");
			throw new LegoCheckedException(571981L, e);
		} finally {
			// The stream is closed on every path. A failure while closing is swallowed so it
			// cannot replace the exception already in flight or block the return of the form.
			if (null != fileInputStream) {
				try {
					fileInputStream.close();
				} catch (Exception e) {
					fileInputStream = null;
				}
			}
		}

		return form;

	}

	/**
	 * Shared empty test for every optional value in the file. What counts as empty is decided by
	 * AticUtil.isNull.
	 */
	private static boolean isEmptyString(String string) {

		return AticUtil.isNull(string);
	}

	/**
	 * DNS防护策略解析.
	 * 
	 * @param elementPolicy
	 *            policy节点
	 * @return DnsDefendPolicyForm
	 */
	private static DnsDefendPolicyForm dnsParse(Element elementPolicy, String policyProtocol) {
		/** 解析 基本防护 **/
		String defenseEnable = elementPolicy.elementText("defense-enable");

		/** 解析 深度防护 **/
		String sourceRateLimitingEnable = elementPolicy.elementText("source-rate-limiting-enable");
		// Builds the inbound DNS form from one policy element. Every field is read up front; an
		// absent child gives null, which TRUE.equals treats as off and isEmptyString treats as
		// unset, so a file may supply any subset of these elements.
		String requestSourceIpAddressEnable = elementPolicy
				.elementText("rate-limiting-on-request-packets-of-source-ip-address-enable");
		String requestSourceIpAddressThreshold = elementPolicy
				.elementText("rate-limiting-on-request-packets-of-source-ip-address-threshold");
		String replytSourceIpAddressEnable = elementPolicy
				.elementText("rate-limiting-on-reply-packets-of-source-ip-address-enable");
		String replySourceIpAddressThreshold = elementPolicy
				.elementText("rate-limiting-on-reply-packets-of-source-ip-address-threshold");
		String cacheServerEnable = elementPolicy
				.elementText("unique-configuration-item-of-the-cache-server-enable");
		String cacheServerRFADefenseEnable = elementPolicy
				.elementText("cache-server-dns-request-flood-attack-defense-enable");
		String cacheServerRFADefenseMode = elementPolicy
				.elementText("cache-server-dns-request-flood-attack-defense-mode");
		String cacheServerRFADefenseThreshold = elementPolicy
				.elementText("cache-server-dns-request-flood-attack-defense-threshold");
		String authorizationServerEnable = elementPolicy
				.elementText("unique-configuration-item-of-the-authorization-server-enable");
		String authDefenseEnable = elementPolicy
				.elementText("authorization-server-dns-request-flood-attack-defense-enable");
		String authDefenseMode = elementPolicy
				.elementText("authorization-server-dns-request-flood-attack-defense-mode");
		String authDefenseThreshold = elementPolicy
				.elementText("authorization-server-dns-request-flood-attack-defense-threshold");
		String replyRFADefenseEnable = elementPolicy
				.elementText("dns-reply-flood-attack-defense-enable");
		String replyRFADefenseThreshold = elementPolicy
				.elementText("dns-reply-flood-attack-defense-threshold");
		String nxdomainEnable = elementPolicy
				.elementText("detection-of-the-requests-for-nxdomain-enable");
		String nxdomain = elementPolicy
				.elementText("proportion-taken-by-the-requests-for-nxdomain");
		String malformedEnable = elementPolicy.elementText("packet-malformed-enable");
		String malformedThreshold = elementPolicy.elementText("packet-malformed-threshold");
		String limitingEnable = elementPolicy
				.elementText("dns-request-packet-length-limiting-enable");
		String limitingThreshold = elementPolicy
				.elementText("dns-request-packet-length-limiting-threshold");
		String replyLimitingEnable = elementPolicy
				.elementText("dns-reply-packet-length-limiting-enable");
		String replyLimitingThreshold = elementPolicy
				.elementText("dns-reply-packet-length-limiting-threshold");

		// The first-packet interval text is expected in lower-upper form, for example "2-6".
		String dnsFirestPacketCheck = elementPolicy
				.elementText("dns-first-packet-check-enable");
		String dnsFirestPacketCheckInterval = elementPolicy
				.elementText("dns-first-packet-check-interval");

		DnsDefendPolicyForm dnsDefendPolicyForm = new DnsDefendPolicyForm();
		// Direction 1 marks the form as inbound. The outbound parsers in parseZoneInfo use 2.
		dnsDefendPolicyForm.setDirection(1);
		// DNS黑名单
		String blockEnable = elementPolicy.elementText("block-enable");
		// Blocking clears the limit and defend flags, but the source-rate and defense branches
		// below still run and set both flags again from their own elements. So block-enable here
		// does not short-circuit the rest of the parser the way it does in tcpParse.
		if (TRUE.equals(blockEnable)) {
			dnsDefendPolicyForm.setDnsBlock(true);
			dnsDefendPolicyForm.setLimitEnable(false);
			dnsDefendPolicyForm.setDnsDefendEnable(false);
		} else {
			dnsDefendPolicyForm.setDnsBlock(false);
		}
		// 源速率限制
		if (TRUE.equals(sourceRateLimitingEnable)) {
			// When source limiting is on, the DNS limit rate is always set to 200 regardless of
			// the file. Only the per-direction thresholds below come from the XML.
			dnsDefendPolicyForm.setLimitEnable(true);
			// 设置默认值
			dnsDefendPolicyForm.setDnsLimitRate(200);
			// Each threshold is parsed only when its enable is "1" and its text is present.
			// Present text that is not numeric throws NumberFormatException, which parseZoneImport
			// reports as 632010.
			if (TRUE.equals(requestSourceIpAddressEnable)) {
				dnsDefendPolicyForm.setSrcipReqLimitEnable(true);
				if (!isEmptyString(requestSourceIpAddressThreshold)) {
					dnsDefendPolicyForm.setSrcipReqAlertRate(Integer
							.valueOf(requestSourceIpAddressThreshold));
				}
			} else {
				dnsDefendPolicyForm.setSrcipReqLimitEnable(false);
			}
			if (TRUE.equals(replytSourceIpAddressEnable)) {
				dnsDefendPolicyForm.setSrcipRespLimitEnable(true);

				if (!isEmptyString(replySourceIpAddressThreshold)) {
					dnsDefendPolicyForm.setSrcipRespAlertRate(Integer
							.valueOf(replySourceIpAddressThreshold));
				}
			} else {
				dnsDefendPolicyForm.setSrcipRespLimitEnable(false);
			}
		} else {
			dnsDefendPolicyForm.setLimitEnable(false);
		}
		// DNS防护解析
		if (TRUE.equals(defenseEnable)) {
			dnsDefendPolicyForm.setDnsDefendEnable(true);
			// The cache-server and authorization-server blocks write the same flood flag, defend
			// mode and alert rate. The authorization block runs second, so its values win when
			// both are enabled: cache mode 1 and rate 1000, then authorization mode 2 and rate
			// 500, leaves mode 2 and rate 500. An enabled authorization server with its own flood
			// defense off sets the flag back to false.
			if (TRUE.equals(cacheServerEnable)) {
				dnsDefendPolicyForm.setDnsCacheServerEnable(true);
				if (TRUE.equals(cacheServerRFADefenseEnable)) {
					dnsDefendPolicyForm.setDnsFloodEnable(true);
					if (!isEmptyString(cacheServerRFADefenseMode)) {
						dnsDefendPolicyForm.setDefendMode(Integer
								.valueOf(cacheServerRFADefenseMode));
					}
					if (!isEmptyString(cacheServerRFADefenseThreshold)) {
						dnsDefendPolicyForm.setAlertRate(Integer
								.valueOf(cacheServerRFADefenseThreshold));
					}
				} else {
					dnsDefendPolicyForm.setDnsFloodEnable(false);
				}
			}
			if (TRUE.equals(authorizationServerEnable)) {
				dnsDefendPolicyForm.setDnsAuthServerEnable(true);
				if (TRUE.equals(authDefenseEnable)) {
					dnsDefendPolicyForm.setDnsFloodEnable(true);
					if (!isEmptyString(authDefenseMode)) {
						dnsDefendPolicyForm.setDefendMode(Integer.valueOf(authDefenseMode));
					}
					if (!isEmptyString(authDefenseThreshold)) {
						dnsDefendPolicyForm.setAlertRate(Integer
								.valueOf(authDefenseThreshold));
					}
				} else {
					dnsDefendPolicyForm.setDnsFloodEnable(false);
				}
			}

			// DNS应答防护
			if (TRUE.equals(replyRFADefenseEnable)) {
				// Reply-flood defense and its source detection are switched together from the
				// single reply-flood enable element.
				dnsDefendPolicyForm.setReplyFloodEnable(true);
				dnsDefendPolicyForm.setReplyFloodSrcDectectEnable(true);
				if (!isEmptyString(replyRFADefenseThreshold)) {
					dnsDefendPolicyForm.setReplyFloodAlertRate(Integer
							.valueOf(replyRFADefenseThreshold));
				}
			} else {
				dnsDefendPolicyForm.setReplyFloodEnable(false);
				dnsDefendPolicyForm.setReplyFloodSrcDectectEnable(false);
			}
			// NXDOMAIN防护
			if (TRUE.equals(nxdomainEnable)) {
				// The NXDOMAIN ratio, the malformed-packet ratio and the two packet-length limits
				// below all follow the same pattern: the flag comes from the enable element, and
				// the value is stored only when its text is present.
				dnsDefendPolicyForm.setNoSuchNameCheckEnable(true);
				if (!isEmptyString(nxdomain)) {
					dnsDefendPolicyForm.setNoSuchNameCheckAlertRatio(Integer.valueOf(nxdomain));
				}
			} else {
				dnsDefendPolicyForm.setNoSuchNameCheckEnable(false);
			}
			// DNS报文格式异常
			if (TRUE.equals(malformedEnable)) {
				dnsDefendPolicyForm.setFormatCheckEnable(true);
				if (!isEmptyString(malformedThreshold)) {
					dnsDefendPolicyForm.setFormatCheckRatio(Integer.valueOf(malformedThreshold));
				}
			} else {
				dnsDefendPolicyForm.setFormatCheckEnable(false);
			}
			// DNS请求包长度限制
			if (TRUE.equals(limitingEnable)) {
				dnsDefendPolicyForm.setDnsRequestMessageLenLimitEnable(true);
				if (!isEmptyString(limitingThreshold)) {
					dnsDefendPolicyForm.setDnsRequestMessageLen((Integer.valueOf(limitingThreshold)));
				}
			} else {
				dnsDefendPolicyForm.setDnsRequestMessageLenLimitEnable(false);
			}
			// DNS回应包长度限制

			if (TRUE.equals(replyLimitingEnable)) {
				dnsDefendPolicyForm.setDnsReponseMessageLenLimitEnable(true);
				if (!isEmptyString(replyLimitingThreshold)) {
					dnsDefendPolicyForm.setDnsResponseMessageLen(Integer.valueOf(replyLimitingThreshold));
			
				}
			} else {
				dnsDefendPolicyForm.setDnsReponseMessageLenLimitEnable(false);
			}

			// DNS首包检测

			if (TRUE.equals(dnsFirestPacketCheck)) {
				dnsDefendPolicyForm.setDnsEnable(true);
			
				if (!isEmptyString(dnsFirestPacketCheckInterval)) {
					// An interval of "2-6" gives a lower limit of 2 and an upper limit of 6. No
					// order check between the two is made here, and text without a dash throws
					// ArrayIndexOutOfBoundsException.
					String[] synInterVals = dnsFirestPacketCheckInterval.split("-");
					dnsDefendPolicyForm.setDnsLowerLimit(Integer.valueOf(synInterVals[0]));
					dnsDefendPolicyForm.setDnsUpperLimit(Integer.valueOf(synInterVals[1]));
				}
			} else {
				dnsDefendPolicyForm.setDnsEnable(false);
			}
		} else {
			// With DNS defense off, none of the sub-feature flags above are written, so they keep
			// the form's defaults.
			dnsDefendPolicyForm.setDnsDefendEnable(false);
		}
		return dnsDefendPolicyForm;
	}

	/**
	 * TCP防护策略解析.
	 * 
	 * @param elementPolicy
	 *            policy节点
	 * @return TcpDefendPolicyForm
	 */
	private static TcpDefendPolicyForm tcpParse(Element elementPolicy) {
		// Builds the inbound TCP form for a TCP policy under a DEFAULT service. All element texts
		// are read first. Then block-enable decides the outcome: when it is "1", only the block,
		// limit and defend flags are written, and every other element is ignored.
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		tcpDefendPolicyForm.setDirection(1);
		String blockEnable = elementPolicy.elementText("block-enable");
		String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
		String tcpTrafficLimitingEnable = elementPolicy.elementText("tcp-traffic-limiting-enable");
		String tcpTrafficLimitingThreshold = elementPolicy
				.elementText("tcp-traffic-limiting-threshold");
		String tcpFragmentTrafficLimitingEnable = elementPolicy
				.elementText("tcp-fragment-traffic-limiting-enable");
		String trafficLimitingThreshold = elementPolicy
				.elementText("tcp-fragment-traffic-limiting-threshold");
		String tcpNewDestSessionLimitingEnable = elementPolicy
				.elementText("tcp-new-dest-session-limiting-enable");
		String tcpNewDestSessionLimitingThreshold = elementPolicy
				.elementText("tcp-new-dest-session-limiting-threshold");
		String defenseEnable = elementPolicy.elementText("defense-enable");
		String tcpDefenseEnable = elementPolicy.elementText("tcp-abnormal-defense-enable");
		String tcpDefenseThreshold = elementPolicy.elementText("tcp-abnormal-defense-threshold");
		String tcpBasicDefenseEnable = elementPolicy
				.elementText("tcp-basic-defense-enable");
		String synFloodAttackDefenseEnable = elementPolicy
				.elementText("syn-flood-attack-defense-enable");
		String synFloodAttackDefenseFirstPacketCheckEnable = elementPolicy
				.elementText("syn-flood-attack-defense-first-packet-check-enable");
		String synFloodAttackDefenseFirstPacketCheckInterval = elementPolicy
				.elementText("syn-flood-attack-defense-first-packet-check-interval");
		String synFloodAttackDefenseThreshold = elementPolicy
				.elementText("syn-flood-attack-defense-threshold");
		String synflooddefendmodeEnable = elementPolicy
				.elementText("syn-flood-attack-defense-auth-enable");
		String synfloodMode = elementPolicy
				.elementText("syn-flood-attack-defense-auth-mode");
		String synRationLimiteEnable = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-enable");
		String synRationLimiteThreshold = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-threshold");
		
		String synRationLimitecycle = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-cycle");
		String synRationLimitePacketsThreshold = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-packets-threshold");
		String synRationLimitePacketscycle = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-packets-cycle");
		String synAckFloodEnable = elementPolicy
				.elementText("synack-flood-attack-defense-enable");

		String synAckFloodAlertRate = elementPolicy
				.elementText("synack-flood-attack-defense-threshold");

		String synAckSourceEnable = elementPolicy
				.elementText("synack-flood-attack-defense-source-enable");

		String synAckFirstPacketCheckEnable = elementPolicy
				.elementText("synack-flood-attack-defense-first-packet-check-enable");

		String synAckLimit = elementPolicy
				.elementText("synack-flood-attack-defense-first-packet-check-interval");

		String synAckIllegalSessionEnable = elementPolicy
				.elementText("synack-flood-abnormal-session-check-enable");

		String synAckIllegalConnCount = elementPolicy
				.elementText("synack-flood-abnormal-session-check-threshold");
		String synAckIllegalConnCountInterval = elementPolicy
				.elementText("synack-flood-abnormal-session-check-interval");
		String synAckIllegalConnNum = elementPolicy
				.elementText("synack-flood-minimum-packets-per-connection-num");
		String synAckIllegalConnNumInterval = elementPolicy
				.elementText("synack-flood--minimum-packets-per-connection-interval");

		String ackDefenseEnable = elementPolicy.elementText("ack-flood-attack-defense-enable");
		String ackDefenseMode = elementPolicy.elementText("ack-flood-attack-defense-mode");
		String ackDefenseThreshold = elementPolicy.elementText("ack-flood-attack-defense-threshold");

		String tcpFragmentAttackDefenseEnable = elementPolicy
				.elementText("tcp-fragment-attack-defense-enable");
		String tcpFragmentAattackDefenseTthreshold = elementPolicy
				.elementText("tcp-fragment-attack-defense-threshold");

		String finDefenseEnable = elementPolicy.elementText("fin-flood-attack-defense-enable");
		String finDefenseThreshold = elementPolicy
				.elementText("fin-flood-attack-defense-threshold");

		String tcpFirestPacketCheck = elementPolicy
				.elementText("tcp-first-packet-check-enable");
		String tcpFirestPacketCheckInterval = elementPolicy
				.elementText("tcp-first-packet-check-interval");

		String sourceIpLimitingEnable = elementPolicy
				.elementText("source-ip-tcp-ratio-anomaly-limiting-enable");
		String sourceIpLimitingThreshold = elementPolicy
				.elementText("source-ip-tcp-ratio-anomaly-limiting-threshold");

		String tcpConnectionDefenseEnable = elementPolicy
				.elementText("tcp-connection-flood-attack-defense-enable");

		String destinationIpAddressThreshold = elementPolicy
				.elementText("concurrent-connection-check-by-destination-ip-address-threshold");

		String newDestinationIpAddressThreshold = elementPolicy
				.elementText("new-connection-rate-check-by-destination-ip-address-threshold");

		String newSourceIpAddressEnable = elementPolicy
				.elementText("new-connection-rate-check-by-source-ip-address-enable");
		String newSourceIpAddressThreshold = elementPolicy
				.elementText("new-connection-rate-check-by-source-ip-address-threshold");
		String newSourceIpAddressCheckCycle = elementPolicy
				.elementText("new-connection-rate-check-by-source-ip-address-check-cycle");

		String sourceIpAddressEnable = elementPolicy
				.elementText("connection-number-check-for-source-ip-address-enable");
		String sourceIpAddressThreshold = elementPolicy
				.elementText("connection-number-check-for-source-ip-address-threshold");

		String abnormalSessionCheckEnable = elementPolicy
				.elementText("abnormal-session-check-enable");
		String abnormalSessionCheckThreshold = elementPolicy
				.elementText("abnormal-session-check-threshold");
		String abnormalSessionCheckCheckCycle = elementPolicy
				.elementText("abnormal-session-check-check-cycle");

		String connectionCheckEnable = elementPolicy.elementText("null-connection-check-enable");
		String connectionCheckMinimumPacketsPerConnection = elementPolicy
				.elementText("null-connection-check-minimum-packets-per-connection");
		String connectionCheckCheckCycle = elementPolicy
				.elementText("null-connection-check-check-cycle");

		String retransmissionSessionCheckEnable = elementPolicy
				.elementText("retransmission-session-check-enable");
		String packetNumberThreshold = elementPolicy
				.elementText("retransmission-session-check-retransmission-packet-number-threshold");

		String sockstressEnable = elementPolicy.elementText("sockstress-enable");
		String windowSizeThreshold = elementPolicy
				.elementText("sockstress-tcp-window-size-threshold");
		String sessionCheckEnable = elementPolicy.elementText("session-check-enable");
		String sessionConnRate = elementPolicy.elementText("session-conn-rate");
		String sessionCheckDuration = elementPolicy.elementText("session-check-duration");
		String ackCheckEnable = elementPolicy.elementText("ack-check-enable");
		String ackMinPacketsNum = elementPolicy.elementText("ack-min-packets-num");
		String bigPacketLength = elementPolicy.elementText("big-packet-length");
		String bigPacketRatio = elementPolicy.elementText("big-packet-ratio");
		String synCheckEnable = elementPolicy.elementText("syn-check-enable");
		String synPacketsNum = elementPolicy.elementText("syn-packets-num");
		// This element name has a capital L, and dom4j lookups are case-sensitive, so the file
		// must use exactly this spelling.
		String synratioLimitPackets = elementPolicy
				.elementText("syn-ratio-Limit-packets");
		String synBlackListEnable= elementPolicy.elementText("syn-blackList-enable");
		String synExceptionTimes = elementPolicy.elementText("syn-exception-times");
		String synTotalCheckTimes = elementPolicy.elementText("syn-total-check-times");

		// A block short-circuits the rest of the method. Limiting and defense are switched off,
		// and no other flag or threshold in this method is written apart from the direction
		// already set.
		if (TRUE.equals(blockEnable)) {
			tcpDefendPolicyForm.setTcpBlock(true);
			tcpDefendPolicyForm.setTcpLimitEnable(false);
			tcpDefendPolicyForm.setTcpDefendEnable(false);
		} else {
			// Not blocked. Most switches below are written explicitly true or false, so the
			// imported form does not rely on defaults for them.
			tcpDefendPolicyForm.setTcpBlock(false);
			// 源安全策略
			if (TRUE.equals(trafficLimitingEnable)) {
				tcpDefendPolicyForm.setTcpLimitEnable(true);
			} else {
				tcpDefendPolicyForm.setTcpLimitEnable(false);
			}

			if (TRUE.equals(tcpTrafficLimitingEnable)) {
				tcpDefendPolicyForm.setTcpLimitSubEnable(true);
			} else {
				tcpDefendPolicyForm.setTcpLimitSubEnable(false);
			}
			// The TCP max speed is stored whenever its text is present, whatever either limiting
			// enable says.
			if (!isEmptyString(tcpTrafficLimitingThreshold)) {
				tcpDefendPolicyForm.setMaxSpeed(Integer.valueOf(tcpTrafficLimitingThreshold));
			}

			if (TRUE.equals(tcpFragmentTrafficLimitingEnable)) {
				tcpDefendPolicyForm.setTcpFragLimitEnable(true);
				if (!isEmptyString(trafficLimitingThreshold)) {
					tcpDefendPolicyForm.setFragMaxSpeed(Integer.valueOf(trafficLimitingThreshold));
				}
			} else {
				tcpDefendPolicyForm.setTcpFragLimitEnable(false);
			}

			if (TRUE.equals(tcpNewDestSessionLimitingEnable)) {
				tcpDefendPolicyForm.setTcpNewDestSessionLimitEnable(true);
				if (!isEmptyString(tcpNewDestSessionLimitingThreshold)) {
					// The new-destination session limit is parsed as a Long, unlike the Integer
					// thresholds around it.
					tcpDefendPolicyForm.setTcpNewDestSessionLimit(Long
							.valueOf(tcpNewDestSessionLimitingThreshold));
				}
			} else {
				tcpDefendPolicyForm.setTcpNewDestSessionLimitEnable(false);
			}

			/** 解析 异常报文防护 **/
			if (TRUE.equals(defenseEnable)) {
				tcpDefendPolicyForm.setTcpDefendEnable(true);
			} else {
				tcpDefendPolicyForm.setTcpDefendEnable(false);
			}

			if (TRUE.equals(tcpDefenseEnable)) {
				tcpDefendPolicyForm.setTcpAbnormalEnable(true);
				if (!isEmptyString(tcpDefenseThreshold)) {
					tcpDefendPolicyForm.setTcpAbnormalAlertRate(Integer
							.valueOf(tcpDefenseThreshold));
				}
			} else {
				tcpDefendPolicyForm.setTcpAbnormalEnable(false);
			}

			// tcpBasic gates the SYN, SYN-ratio, SYN-ACK, ACK, fragment, FIN/RST, first-packet and
			// source-ratio sections. The connection, session and later checks are parsed whether
			// or not basic defense is on.
			boolean tcpBasic = false;
			// 基本防护
			if (TRUE.equals(tcpBasicDefenseEnable)) {
				tcpBasic = true;
				tcpDefendPolicyForm.setTcpBasicEnable(true);
			} else {
				tcpBasic = false;
				tcpDefendPolicyForm.setTcpBasicEnable(false);
			}

			// Syn防护
			if (tcpBasic && (TRUE.equals(synFloodAttackDefenseEnable))) {
				// Under SYN flood, the first-packet interval defaults to 2-6 when the check is on
				// but no interval is given. mark records that the first-packet check is off, for
				// the auth-mode rule below.
				tcpDefendPolicyForm.setSynfloodEnable(true);
				boolean mark = false;

				if (TRUE.equals(synFloodAttackDefenseFirstPacketCheckEnable)) {
					tcpDefendPolicyForm.setSynFirstPacketCheckEnable(true);
					if (!isEmptyString(synFloodAttackDefenseFirstPacketCheckInterval)) {
						String[] synFloodAttackDefenseInterval = synFloodAttackDefenseFirstPacketCheckInterval
								.split("-");
						tcpDefendPolicyForm.setFirstPacketCheckLowerLimit(Integer
								.valueOf(synFloodAttackDefenseInterval[0]));
						tcpDefendPolicyForm.setFirstPacketCheckUpperLimit(Integer
								.valueOf(synFloodAttackDefenseInterval[1]));
					} else {
						tcpDefendPolicyForm.setFirstPacketCheckLowerLimit(2);
						tcpDefendPolicyForm.setFirstPacketCheckUpperLimit(6);
					}
				} else {
					tcpDefendPolicyForm.setSynFirstPacketCheckEnable(false);
					mark = true;
				}

				// The SYN threshold has no empty check, so it is required whenever SYN flood
				// defense is enabled. A missing element reaches Integer.valueOf(null), and the
				// file is rejected with 632010.
				tcpDefendPolicyForm.setSynfloodAlertRate(Integer
						.valueOf(synFloodAttackDefenseThreshold));

				// A mode of "0" or "1" is taken as given and turns the auth mode on. Any other
				// value, including a missing element, sets mode 1 only when
				// syn-flood-attack-defense-auth-enable is "1"; otherwise the mode fields are left
				// as they were.
				if (!TRUE.equals(synfloodMode) && !"0".equals(synfloodMode)) {
					if (TRUE.equals(synflooddefendmodeEnable)) {
						tcpDefendPolicyForm.setSynFloodDefendModeEnable(true);
						tcpDefendPolicyForm.setSynfloodMode(1);
					}
				} else {
					tcpDefendPolicyForm.setSynFloodDefendModeEnable(true);
					tcpDefendPolicyForm.setSynfloodMode(Integer
							.valueOf(synfloodMode));
				}

				// 首包检测关闭且未开启认证模式时，强制开启认证模式
				if (mark
						&& (null == tcpDefendPolicyForm.getSynFloodDefendModeEnable() || !tcpDefendPolicyForm
								.getSynFloodDefendModeEnable())) {
					// Worked case: first-packet check "0" and mode "5" with auth enable "0" leave
					// the auth flag unset, so this block turns it on with mode 1. With mode "0",
					// the flag is already true and mode 0 stands.
					tcpDefendPolicyForm.setSynFloodDefendModeEnable(true);
					tcpDefendPolicyForm.setSynfloodMode(1);
				}
			} else {
				// With basic defense off, SYN flood is written false even when its own enable is
				// "1". The same holds for each gated section below.
				tcpDefendPolicyForm.setSynfloodEnable(false);
			}
			
			// Syn比率异常限制
			if (tcpBasic && (TRUE.equals(synRationLimiteEnable))) {
				tcpDefendPolicyForm.setSynratioEnable(true);

				// A missing SYN-ratio packet count falls back to
				// PolicyDefaultValueUtil.paraDefault. The other four SYN-ratio values stay unset
				// when absent.
				if (isEmptyString(synratioLimitPackets)) {
					tcpDefendPolicyForm.setSynratioLimitPackets(PolicyDefaultValueUtil
							.paraDefault("synratioLimitPackets"));
				} else {
					tcpDefendPolicyForm.setSynratioLimitPackets(Integer
							.valueOf(synratioLimitPackets));
				}
				if (!isEmptyString(synRationLimiteThreshold)) {
					tcpDefendPolicyForm.setSynratioLimitRate(Integer
							.valueOf(synRationLimiteThreshold));
				}

				if (!isEmptyString(synRationLimitecycle)) {
					tcpDefendPolicyForm.setSynratioDuration(Integer
							.valueOf(synRationLimitecycle));
				}
				if (!isEmptyString(synRationLimitePacketsThreshold)) {
					tcpDefendPolicyForm.setSynMaxPackets(Integer
							.valueOf(synRationLimitePacketsThreshold));
				}
				if (!isEmptyString(synRationLimitePacketscycle)) {
					tcpDefendPolicyForm.setSynMaxPacketsDuration(Integer
							.valueOf(synRationLimitePacketscycle));
				}
			} else {
				tcpDefendPolicyForm.setSynratioEnable(false);
			}
			
			// Sync/Ack 防护
			if (tcpBasic && (TRUE.equals(synAckFloodEnable))) {
				tcpDefendPolicyForm.setSynAckFloodEnable(true);

				// The SYN-ACK threshold must be 1 to 8 digits with no leading zero, that is 1
				// through 99999999. Any other text is ignored without error, unlike most
				// thresholds in this class, which throw.
				if (!isEmptyString(synAckFloodAlertRate)
						&& Pattern.matches("^[1-9]\\d{0,7}$", synAckFloodAlertRate)) {
					tcpDefendPolicyForm.setSynAckFloodAlertRate(Integer
							.valueOf(synAckFloodAlertRate));
				}
				// mark becomes true when either the source check or the first-packet check is off,
				// and a true mark switches the source check on. So whichever branches run, the
				// source flag ends true in this block.
				boolean mark = false;
				if (TRUE.equals(synAckSourceEnable)) {

					tcpDefendPolicyForm.setSynAckSourceEnable(true);
				} else {
					tcpDefendPolicyForm.setSynAckSourceEnable(false);
					mark = true;
				}

				if (TRUE.equals(synAckFirstPacketCheckEnable)) {
					tcpDefendPolicyForm.setSynAckFirstPacketCheckEnable(true);

					// The interval must be one or two digits, a dash, then 1 to 99, for example
					// "3-10". It is applied only if the lower part is not "00", both parts pass
					// CheckImportXml's range checks, and lower < upper. "8-5", or any failed
					// check, silently leaves both limits unset.
					if (!isEmptyString(synAckLimit)
							&& Pattern.matches("^\\d{1,2}\\-[1-9][0-9]?$", synAckLimit)) {

						String[] synAckLimits = synAckLimit.split("-");
						if (!"00".equals(synAckLimits[0])
								&& CheckImportXml.isRangeZero20(synAckLimits[0])
								&& CheckImportXml.isRange20(synAckLimits[1])
								&& Integer.parseInt(synAckLimits[0]) < Integer
								.parseInt(synAckLimits[1])) {
							tcpDefendPolicyForm.setSynAckLowerLimit(Integer
									.valueOf(synAckLimits[0]));
							tcpDefendPolicyForm.setSynAckUpperLimit(Integer
									.valueOf(synAckLimits[1]));
						}

					}
				} else {
					tcpDefendPolicyForm.setSynAckFirstPacketCheckEnable(false);
					mark = true;
				}
				if (mark) {
					tcpDefendPolicyForm.setSynAckSourceEnable(true);
				}

				// The SYN-ACK abnormal-session values are applied only while SYN-ACK flood defense
				// is enabled under basic defense.
				tcpDefendPolicySynFloodIllegalSession(tcpDefendPolicyForm, synAckIllegalSessionEnable,
						synAckIllegalConnCount, synAckIllegalConnCountInterval,
						synAckIllegalConnNum, synAckIllegalConnNumInterval);
			}
			// Ack防护
			if (tcpBasic && (TRUE.equals(ackDefenseEnable))) {
				tcpDefendPolicyForm.setAckFloodEnable(true);
				// A missing ACK mode falls back to Constant.ACK_FLOODMODE_BASIC. The mode and the
				// rate are stored together, and only when a threshold is present, so a mode given
				// without a threshold is dropped.
				ackDefenseMode = isEmptyString(ackDefenseMode) ? Constant.ACK_FLOODMODE_BASIC
						.toString() : ackDefenseMode;
				if (!isEmptyString(ackDefenseThreshold)) {

					tcpDefendPolicyForm.setAckFloodMode(Integer.valueOf(ackDefenseMode));
					tcpDefendPolicyForm.setAckFloodAlertRate(Integer.valueOf(ackDefenseThreshold));
				}
			} else {
				tcpDefendPolicyForm.setAckFloodEnable(false);
			}

			// TCP分片防护
			if (tcpBasic && (TRUE.equals(tcpFragmentAttackDefenseEnable))) {
				tcpDefendPolicyForm.setTcpFragEnable(true);
				if (!isEmptyString(tcpFragmentAattackDefenseTthreshold)) {
					tcpDefendPolicyForm.setTcpFragAlertRate(Integer
							.valueOf(tcpFragmentAattackDefenseTthreshold));
				}
			} else {
				tcpDefendPolicyForm.setTcpFragEnable(false);
			}

			// FIN/RST防护
			if (tcpBasic && (TRUE.equals(finDefenseEnable))) {
				tcpDefendPolicyForm.setFinRstFloodEnable(true);
				if (!isEmptyString(finDefenseThreshold)) {
					tcpDefendPolicyForm.setFinRstFloodAlertRate(Integer
							.valueOf(finDefenseThreshold));
				}
			} else {
				tcpDefendPolicyForm.setFinRstFloodEnable(false);
			}

			// TCP首包检测
			if (tcpBasic && (TRUE.equals(tcpFirestPacketCheck))) {
				tcpDefendPolicyForm.setTcpEnable(true);
				if (!isEmptyString(tcpFirestPacketCheckInterval)) {
					String[] synInterVals = tcpFirestPacketCheckInterval.split("-");
					// The TCP first-packet interval uses the same lower-upper form as the SYN one
					// but has no 2-6 default. Text without a dash throws and is reported as
					// 632011.
					tcpDefendPolicyForm.setTcpLowerLimit(Integer.valueOf(synInterVals[0]));
					tcpDefendPolicyForm.setTcpUpperLimit(Integer.valueOf(synInterVals[1]));
				}
			} else {
				tcpDefendPolicyForm.setTcpEnable(false);
			}

			// 源IP包异常限制
			if (tcpBasic && (TRUE.equals(sourceIpLimitingEnable))) {
				tcpDefendPolicyForm.setTcpratioEnable(true);
				// Source-ratio limiting always uses mode 1 and proportion 20. Only the rate comes
				// from the file.
				tcpDefendPolicyForm.setTcpratioLimitMode(1);
				tcpDefendPolicyForm.setTcpratioProtion(20);
				if (!isEmptyString(sourceIpLimitingThreshold)) {
					tcpDefendPolicyForm.setTcpratioLimitRate(Integer
							.valueOf(sourceIpLimitingThreshold));
				}
			} else {
				tcpDefendPolicyForm.setTcpratioEnable(false);
			}

			// TCP 连接防护
			if (TRUE.equals(tcpConnectionDefenseEnable)) {
				// From here on the checks are not gated by tcpBasic. Each one uses its own enable
				// element and its own optional thresholds.
				tcpDefendPolicyForm.setTcpConnEnable(true);

				if (!isEmptyString(destinationIpAddressThreshold)) {
					tcpDefendPolicyForm.setTcpDesttipNum(Integer
							.valueOf(destinationIpAddressThreshold));
				}
				if (!isEmptyString(newDestinationIpAddressThreshold)) {
					tcpDefendPolicyForm.setTcpNewDestipRate(Integer
							.valueOf(newDestinationIpAddressThreshold));
				}
			} else {
				tcpDefendPolicyForm.setTcpConnEnable(false);
			}

			// 源IP新建连接检测
			if (TRUE.equals(newSourceIpAddressEnable)) {
				tcpDefendPolicyForm.setTcpNewSrctipEnable(true);
				if (!isEmptyString(newSourceIpAddressThreshold)) {
					tcpDefendPolicyForm.setTcpNewSrctipRate(Integer
							.valueOf(newSourceIpAddressThreshold));
				}
				if (!isEmptyString(newSourceIpAddressCheckCycle)) {
					tcpDefendPolicyForm.setTcpNewSrctipInterval(Integer
							.valueOf(newSourceIpAddressCheckCycle));
				}
			} else {
				tcpDefendPolicyForm.setTcpNewSrctipEnable(false);
			}

			// 源IP地址连接数检测
			if (TRUE.equals(sourceIpAddressEnable)) {
				tcpDefendPolicyForm.setTcpSrctipEnable(true);
				if (!isEmptyString(sourceIpAddressThreshold)) {
					tcpDefendPolicyForm.setTcpSrctipNum(Integer.valueOf(sourceIpAddressThreshold));
				}
			} else {
				tcpDefendPolicyForm.setTcpSrctipEnable(false);
			}

			// 异常会话检测
			if (TRUE.equals(abnormalSessionCheckEnable)) {
				tcpDefendPolicyForm.setIllegalSessionEnable(true);
				if (!isEmptyString(abnormalSessionCheckThreshold)) {
					tcpDefendPolicyForm.setIllegalConnCount(Integer
							.valueOf(abnormalSessionCheckThreshold));
				}
				if (!isEmptyString(abnormalSessionCheckCheckCycle)) {
					tcpDefendPolicyForm.setIllegalConnCountInterval(Integer
							.valueOf(abnormalSessionCheckCheckCycle));
				}
			} else {
				tcpDefendPolicyForm.setIllegalSessionEnable(false);
			}

			// 空连接检测
			if (TRUE.equals(connectionCheckEnable)) {
				tcpDefendPolicyForm.setIllegalMinConnNumEnable(true);
				if (!isEmptyString(connectionCheckMinimumPacketsPerConnection)) {
					tcpDefendPolicyForm.setIllegalConnNum(Integer
							.valueOf(connectionCheckMinimumPacketsPerConnection));
				}
				if (!isEmptyString(connectionCheckCheckCycle)) {
					tcpDefendPolicyForm.setIllegalConnNumInterval(Integer
							.valueOf(connectionCheckCheckCycle));
				}
			} else {
				tcpDefendPolicyForm.setIllegalMinConnNumEnable(false);
			}

			// 重传会话检测
			if (TRUE.equals(retransmissionSessionCheckEnable)) {
				// Retransmission session checking maps onto the form's SACK check fields, and
				// sockstress maps onto the window size check.
				tcpDefendPolicyForm.setSackCheckEnable(true);
				if (!isEmptyString(packetNumberThreshold)) {
					tcpDefendPolicyForm.setSackCheckMaxNumber(Integer
							.valueOf(packetNumberThreshold));
				}
			} else {
				tcpDefendPolicyForm.setSackCheckEnable(false);
			}

			// sockstress检测
			if (TRUE.equals(sockstressEnable)) {
				tcpDefendPolicyForm.setWindowSizeCheckEnable(true);
				if (!isEmptyString(windowSizeThreshold)) {
					tcpDefendPolicyForm.setWindowSize(Integer.valueOf(windowSizeThreshold));
				}
			} else {
				tcpDefendPolicyForm.setWindowSizeCheckEnable(false);
			}

			// 会话频率检测
			if (TRUE.equals(sessionCheckEnable)) {
				tcpDefendPolicyForm.setSessionCheckEnable(true);
				if (!isEmptyString(sessionConnRate)) {
					tcpDefendPolicyForm.setSessionConnRate(Integer.valueOf(sessionConnRate));
				}
				if (!isEmptyString(sessionCheckDuration)) {
					tcpDefendPolicyForm.setSessionCheckDuration(Integer
							.valueOf(sessionCheckDuration));
				}
			} else {
				tcpDefendPolicyForm.setSessionCheckEnable(false);
			}
			// ack包检测
			if (TRUE.equals(ackCheckEnable)) {
				tcpDefendPolicyForm.setAckCheckEnable(true);
				if (!isEmptyString(ackMinPacketsNum)) {
					tcpDefendPolicyForm.setAckMinPacketsNum(Integer.valueOf(ackMinPacketsNum));
				}
				if (!isEmptyString(bigPacketLength)) {
					tcpDefendPolicyForm.setBigPacketLength(Integer.valueOf(bigPacketLength));
				}
				if (!isEmptyString(bigPacketRatio)) {
					tcpDefendPolicyForm.setBigPacketRatio(Integer.valueOf(bigPacketRatio));
				}
			} else {
				tcpDefendPolicyForm.setAckCheckEnable(false);
			}

			// Syn包检测
			if (TRUE.equals(synCheckEnable)) {
				tcpDefendPolicyForm.setSynCheckEnable(true);
				if (!isEmptyString(synPacketsNum)) {
					tcpDefendPolicyForm.setSynPacketsNum(Integer.valueOf(synPacketsNum));
				}
			} else {
				tcpDefendPolicyForm.setSynCheckEnable(false);
			}
			// Syn单IP黑名单检测
			if (TRUE.equals(synBlackListEnable)) {
				// In tcpParse the SYN blacklist is independent of SYN-ratio limiting, whereas
				// portBizParse reads it only inside the ratio branch.
				tcpDefendPolicyForm.setSynBlackListEnable(true);
				if (!isEmptyString(synExceptionTimes)) {
					tcpDefendPolicyForm.setSynExceptionTimes(Integer.valueOf(synExceptionTimes));
				}
				if (!isEmptyString(synTotalCheckTimes)) {
					tcpDefendPolicyForm.setSynTotalCheckTimes(Integer.valueOf(synTotalCheckTimes));
				}
				
			} else {
				tcpDefendPolicyForm.setSynBlackListEnable(false);
			}
			
		}

		return tcpDefendPolicyForm;
	}
	
	/** TCP Syn防护非法连接 */
	private static void tcpDefendPolicySynFloodIllegalSession(TcpDefendPolicyForm tcpDefendPolicyForm,	String synAckIllegalSessionEnable, String synAckIllegalConnCount,
																String synAckIllegalConnCountInterval, String synAckIllegalConnNum,String synAckIllegalConnNumInterval) {
		// 异常连接数检测
		if (TRUE.equals(synAckIllegalSessionEnable)) {
			// This only ever turns the flag on; a value other than "1" leaves the form's default.
			// The count, the interval and the per-connection number are applied whenever present,
			// regardless of the flag.
			tcpDefendPolicyForm.setSynAckIllegalSessionEnable(true);
		}
		if (!isEmptyString(synAckIllegalConnCount)) {
			tcpDefendPolicyForm.setSynAckIllegalConnCount(Integer
					.valueOf(synAckIllegalConnCount));
		}
		if (!isEmptyString(synAckIllegalConnCountInterval)) {
			tcpDefendPolicyForm.setSynAckIllegalConnCountInterval(Integer
					.valueOf(synAckIllegalConnCountInterval));
		}
		// 每连续包数检测
		if (!isEmptyString(synAckIllegalConnNum)) { 
			tcpDefendPolicyForm.setSynAckIllegalConnNum(Integer
					.valueOf(synAckIllegalConnNum));
		}
		if (!isEmptyString(synAckIllegalConnNumInterval)) {
			tcpDefendPolicyForm.setSynAckIllegalConnNumInterval(Integer
					.valueOf(synAckIllegalConnNumInterval));
		} else {
			// An empty per-connection interval forces the abnormal-session flag off, even when it
			// was just enabled above. Example: enable "1" with the interval element missing ends
			// disabled.
			tcpDefendPolicyForm.setSynAckIllegalSessionEnable(false);
		}
		
	}

	/**
	 * Zone防护策略导入解析.
	 * 
	 * @param root
	 *            文件根节点
	 * @param zoneFormList
	 *            集合数据
	 * @return 解析成List对象
	 */
	private static List<ZonePolicyApplyForm> parseZoneInfo(Element root,
			List<ZonePolicyApplyForm> zoneFormList) {
		if (null == root) {
			return zoneFormList;
		}

		// A missing zone-list element makes root.element return null, and the chained call throws
		// NullPointerException, which parseZoneImport reports as 571981. An empty zone-list
		// returns the caller's list unchanged.
		List<Element> elementsList = root.element("zone-list").elements("zone");
		if (null == elementsList || elementsList.isEmpty()) {
			return zoneFormList;
		}

		// Zones are parsed in file order and appended one by one. An exception in any zone aborts
		// the whole import, so partial results never reach the caller.
		for (Element element : elementsList) {
			ZonePolicyApplyForm zonePolicyApplyForm = new ZonePolicyApplyForm();
			// zone基本信息
			Element elementZoneInfo = element.element("zone-info");
			// zone-info is required; without it elementZoneInfo is null and this call throws. The
			// account element becomes the zone name, while the name element becomes the zone
			// description.
			String zoneInfoAccount = elementZoneInfo.elementText("account");

			String zoneInfoType = elementZoneInfo.elementText("type");
			String zoneInfoName = elementZoneInfo.elementText("name");

			String zoneInfoContact = elementZoneInfo.elementText("contact");
			String zoneInfoPhone = elementZoneInfo.elementText("phone");
			String zoneInfoMobilePhone = elementZoneInfo.elementText("mobile-phone");
			String zoneInfoIndustry = elementZoneInfo.elementText("industry");
			String zoneInfoPostCode = elementZoneInfo.elementText("post-code");
			String zoneInfoEmail = elementZoneInfo.elementText("email");
			String zoneInfoAddress = elementZoneInfo.elementText("address");
			String zoneInfoDescription = elementZoneInfo.elementText("description");

			ZoneInfoForm zoneInfoForm = new ZoneInfoForm();
			zoneInfoForm.setZoneName(zoneInfoAccount);

			if (!isEmptyString(zoneInfoType)) {
				// The zone type is optional here. It is read back later, when a zone has no
				// outbound services, to decide whether default outbound services are generated.
				zoneInfoForm.setZoneType(Integer.valueOf(zoneInfoType));
			}

			// 名称只允许字母、数字、中文及部分特殊字符，且不能为"null"
			String regName = "^(?!null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|.|+|\\}|\\{]*$";
			// The class holds word characters (ASCII letters, digits, underscore), CJK ideographs
			// and the symbols - ! @ # $ ^ . + { }; the | separators inside it are literal
			// characters too. The lookahead rejects exactly "null", so "nullx" passes, and the *
			// lets an empty name pass. A missing name throws NullPointerException; any other
			// mismatch ends in the else branch with 571981.
			if (zoneInfoName.matches(regName)) {
				zoneInfoForm.setZoneDesc(zoneInfoName);
				zoneInfoForm.setContact(zoneInfoContact);
				zoneInfoForm.setTelephone(zoneInfoPhone);
				zoneInfoForm.setMobile(zoneInfoMobilePhone);
				// 行业默认值
				if (!isEmptyString(zoneInfoIndustry)) {

					// Industry is copied only when present, so the form keeps its own default
					// otherwise. The other contact fields are copied even when null.
					zoneInfoForm.setIndustry(zoneInfoIndustry);

				}
				zoneInfoForm.setPost(zoneInfoPostCode);
				zoneInfoForm.setEmail(zoneInfoEmail);
				zoneInfoForm.setAddress(zoneInfoAddress);
				zoneInfoForm.setRemark(zoneInfoDescription);
				zonePolicyApplyForm.setZoneInfoForm(zoneInfoForm);
				// Inbound fault-severity rules come from this zone element. The outbound rules are
				// read from the outbound element later.
				parserFaultSeverityRule(zonePolicyApplyForm, element, true);

				List<Element> elementZoneIpList = element.element("zone-ip-list").elements(
						"zone-ip");

				// zone-ip-list is required, because the chained elements call throws if it is
				// missing. An empty list still gives the zone an empty IP list.
				List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();

				if (null != elementZoneIpList && !elementZoneIpList.isEmpty()) {
					for (Element elementIp : elementZoneIpList) {
						String ipType = elementIp.elementText("ip-type");
						String maskType = elementIp.elementText("mask-type");
						String ipAddress = elementIp.elementText("ip-address");
						String subnetMask = elementIp.elementText("subnet-mask");
						String startIp = elementIp.elementText("start-ip");
						String endIp = elementIp.elementText("end-ip");
						ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
						zoneListIpForm.setDeleteFlag(0);
						// ip-type, mask-type and subnet-mask are parsed before the keep check
						// below. A non-numeric value therefore rejects the whole file, even for an
						// entry that would otherwise be dropped.
						if (!isEmptyString(ipType)) {
							zoneListIpForm.setIpType(Integer.parseInt(ipType));
						}
						if (!isEmptyString(maskType)) {
							zoneListIpForm.setMaskType(Integer.parseInt(maskType));
						}
						if (!isEmptyString(subnetMask)) {
							zoneListIpForm.setIntMask(Integer.parseInt(subnetMask));
						}

						// An entry is kept only when both ip-type and mask-type are present. The
						// address, start and end values are stored as given, with no format check
						// at this point.
						if (!isEmptyString(ipType) && !isEmptyString(maskType)) {
							zoneListIpForm.setZoneIp(ipAddress);
							zoneListIpForm.setStartIp(startIp);
							zoneListIpForm.setEndIp(endIp);
							zoneListIpFormList.add(zoneListIpForm);
						}
					}
				}

				// zoneListIpForm集合
				zoneInfoForm.setZoneListIpFormList(zoneListIpFormList);

				zonePolicyApplyForm.setZoneInfoForm(zoneInfoForm);

				// mapping
				if (null != element.element("zone-port-map-list")) {
					List<Element> elementZonePortMapList = element
							.element("zone-port-map-list").elements("zone-port-map");

					if (null != elementZonePortMapList && !elementZonePortMapList.isEmpty()) {
						List<ZonePortMapForm> zoneListPortMapFormList = new ArrayList<ZonePortMapForm>();

						for (Element elementPortMap : elementZonePortMapList) {
							String ipAddress = elementPortMap.elementText("ip-address");
							String ipPort = elementPortMap.elementText("ip-port");
							String protocol = elementPortMap.elementText("protocol");
							ZonePortMapForm zonePortMapForm = new ZonePortMapForm();

							if (!isEmptyString(ipAddress)
									&& !isEmptyString(ipPort)
									&& !isEmptyString(protocol)) {
								// Only HTTP mappings with an IPv4 or IPv6 address are kept; any
								// other protocol or address is dropped silently. A non-numeric
								// port on a kept entry still throws and is reported as 632010.
								if (POLICY_PROTOCOL_HTTP.equals(protocol)) {
									if (IPUtil.isIpv4(ipAddress) || IPUtil.isIpv6(ipAddress)) {
										zonePortMapForm.setIpAddress(ipAddress);
										zonePortMapForm.setIpPort(Integer.parseInt(ipPort));
										zonePortMapForm.setProtocol(protocol);
										zonePortMapForm.setDeleteFlag(0);
										zoneListPortMapFormList.add(zonePortMapForm);
									}
								}
							}
						}

						zoneInfoForm.setZonePortMapFormList(zoneListPortMapFormList);
						zonePolicyApplyForm.setZoneInfoForm(zoneInfoForm);
					}
				}

				// Device
				List<Element> elementZoneDeviceList = element.element("zone-device-list")
						.elements("zone-device");
				// zone-device-list is required. Devices are taken exactly as given, and their IPs
				// later name the default outbound services for flow zones.
				List<ZoneDeviceForm> zoneDeviceForms = new ArrayList<ZoneDeviceForm>();
				if (null != elementZoneDeviceList && !elementZoneDeviceList.isEmpty()) {
					for (Element elementDevice : elementZoneDeviceList) {
						ZoneDeviceForm zoneDeviceForm = new ZoneDeviceForm();
						String deviceIp = elementDevice.elementText("device-ip");
						String vpnName = elementDevice.elementText("vpn-name");
						zoneDeviceForm.setDeviceIp(deviceIp);
						zoneDeviceForm.setVpnName(vpnName);
						// deviceIp不做校验
						zoneDeviceForms.add(zoneDeviceForm);
					}
				}

				zonePolicyApplyForm.setZoneDeviceForms(zoneDeviceForms);

				// ****模式信息****
				Element elementModeInfo = element.element("defense-mode-info");
				// defense-mode-info is required, because a missing element makes this call throw.
				// Each mode value is parsed as an integer only when present.
				String trafficDiversionMode = elementModeInfo.elementText("traffic-diversion-mode");
				String defenseMode = elementModeInfo.elementText("defense-mode");
				String dynamicBlacklistMode = elementModeInfo.elementText("dynamic-blacklist-mode");
				String blackholeMode = elementModeInfo.elementText("blackhole-mode");
				String blackholeNotify = elementModeInfo.elementText("blackhole-notify-enable");
				
				String cleaningBandwidthEnable = elementModeInfo
						.elementText("cleaning-bandwidth-enable");
				String cleaningBandwidthThreshold = elementModeInfo
						.elementText("cleaning-bandwidth-threshold");
				String singleIpAddressEnable = elementModeInfo
						.elementText("traffic-limiting-for-single-ip-address-enable");
				String singleIpAddressThreshold = elementModeInfo
						.elementText("traffic-limiting-for-single-ip-address-threshold");
				String antiDomainAudit = elementModeInfo
						.elementText("anti-domain-audit");

				//IP信誉度（反劫持）
				String ipReputationEnable = elementModeInfo
						.elementText("ipreputation_enable");
				String ipReputationServiceType = elementModeInfo
						.elementText("ipreputation_service_type");

				String newDestSessionLimitEnable = elementModeInfo
						.elementText("new_dest_session_limit_enable");
				String newDestSessionLimitThreshold = elementModeInfo
						.elementText("new_dest_session_limit_threshold");
				String blackholeEnable = elementModeInfo
						.elementText("blackhole_enable");
				String blackholeThreshold = elementModeInfo
						.elementText("blackhole_threshold");
				
				String blackholeType = elementModeInfo
						.elementText("blackhole_type");
				
				// Several mode elements use underscores, and the drop threshold is spelled
				// filter_drop_thershold. Lookups must match these spellings exactly or the value
				// reads as absent.
				String filterDropThreshold = elementModeInfo
						.elementText("filter_drop_thershold");

				if (!isEmptyString(trafficDiversionMode)) {

					zonePolicyApplyForm.setDivertMode(Integer.valueOf(trafficDiversionMode));
				}
				if (!isEmptyString(defenseMode)) {

					zonePolicyApplyForm.setDefendMode(Integer.valueOf(defenseMode));
				}
				if (!isEmptyString(dynamicBlacklistMode)) {
					zonePolicyApplyForm.setDynamicBlackMode(Integer.valueOf(dynamicBlacklistMode));
				}
				if (!isEmptyString(blackholeMode)) {
					zonePolicyApplyForm.setBlackholeMode(Integer.valueOf(blackholeMode));
				}
				if (!isEmptyString(blackholeNotify)) {
					zonePolicyApplyForm.setBlackholeNotifyEnable(Integer.valueOf(blackholeNotify));
				}
				if (TRUE.equals(cleaningBandwidthEnable)) {
					zonePolicyApplyForm.setZoneLimitEnable(true);
					if (!isEmptyString(cleaningBandwidthThreshold)) {
						zonePolicyApplyForm.setZoneLimitRate(Integer
								.valueOf(cleaningBandwidthThreshold));
					}
				} else {
					zonePolicyApplyForm.setZoneLimitEnable(false);
				}

				if (TRUE.equals(singleIpAddressEnable)) {
					zonePolicyApplyForm.setIpLimitEnable(true);
					if (!isEmptyString(singleIpAddressThreshold)) {
						zonePolicyApplyForm.setIpLimit(Integer.valueOf(singleIpAddressThreshold));
					}
				} else {
					zonePolicyApplyForm.setIpLimitEnable(false);
				}

				// DoS is always switched off on import; no element in the file controls it.
				zonePolicyApplyForm.setDosEnable(false);

				if (TRUE.equals(antiDomainAudit)) {
					zonePolicyApplyForm.setAuditEnable(true);
				} else {
					zonePolicyApplyForm.setAuditEnable(false);
				}

				//IP信誉度
				if (TRUE.equals(ipReputationEnable)) {
					zonePolicyApplyForm.setIpReputationEnable(true);
					if (!isEmptyString(ipReputationServiceType)) {
						zonePolicyApplyForm.setIpReputationServiceType(Integer.parseInt(ipReputationServiceType));
					}
				} else {
					zonePolicyApplyForm.setIpReputationEnable(false);
				}
				
				if (TRUE.equals(newDestSessionLimitEnable)) {
					zonePolicyApplyForm.setNewDestSessionLimitEnable(true);
					if (!isEmptyString(newDestSessionLimitThreshold)) {
						zonePolicyApplyForm.setDestSessionLimit(Long
								.valueOf(newDestSessionLimitThreshold));
					}
				} else {
					zonePolicyApplyForm.setNewDestSessionLimitEnable(false);
				}
				
				// 黑洞阀值
				if (TRUE.equals(blackholeEnable)) {
					zonePolicyApplyForm.setBlackholeEnable(true);
					// The blackhole threshold is kept only when it passes
					// CheckImportXml.isRange10000000. An out-of-range value is dropped without
					// error, while blackhole itself stays enabled.
					if (!isEmptyString(blackholeThreshold)
							&& CheckImportXml.isRange10000000(blackholeThreshold)) {
						zonePolicyApplyForm.setBlackholeThreshold(Long.valueOf(blackholeThreshold));
					}
					// 黑洞类型
					if (!isEmptyString(blackholeType)) {
						// The blackhole type must equal one of the three ZoneConstants values. Any
						// other number rejects the file with 571981, and non-numeric text is
						// rejected with 632010. A missing type falls back to the route type.
						if (Integer.parseInt(blackholeType) != com.hs.vsm.secservice.ddos.policy.util.ZoneConstants.BLACKHOLE_TYPE_ROUTE.intValue()
								&& Integer.parseInt(blackholeType) != com.hs.vsm.secservice.ddos.policy.util.ZoneConstants.BLACKHOLE_TYPE_INTERFACEBOARD.intValue()
								&& Integer.parseInt(blackholeType) != com.hs.vsm.secservice.ddos.policy.util.ZoneConstants.BLACKHOLE_TYPE_API.intValue()
								) {
							LOG.error("blackhole type error : BLACKHOLE_TYPE_ROUTE = 0; BLACKHOLE_TYPE_INTERFACEBOARD = 1; BLACKHOLE_TYPE_API = 2");
							throw new LegoCheckedException(571981L);
						} else {
							zonePolicyApplyForm.setBlackholeType(Integer.valueOf(blackholeType));
						}

					} else {
						zonePolicyApplyForm.setBlackholeType(com.hs.vsm.secservice.ddos.policy.util.ZoneConstants.BLACKHOLE_TYPE_ROUTE);
					}
									
				} else {
					zonePolicyApplyForm.setBlackholeEnable(false);
				}
				
				// 丢弃包阀值
				if (!isEmptyString(filterDropThreshold)) {
					zonePolicyApplyForm.setFilterDropThreshold(Long
							.valueOf(filterDropThreshold));
				}

				

				// 过滤器集合
				List<Element> inboundElementfilterList = element.element("filter-list")
						.elements("filter-name");
				// filter-list is required. Filter names are collected as raw text, and the id list
				// is set empty here, so the names are the only filter reference this parser
				// produces.
				if (null != inboundElementfilterList && !inboundElementfilterList.isEmpty()) {

					List<Long> filterIdList = new ArrayList<Long>();
					List<String> filterNameList = new ArrayList<String>();
					for (Element elementFilter : inboundElementfilterList) {
						String filterName = elementFilter.getText();

						filterNameList.add(filterName);
					}

					zonePolicyApplyForm.setFilterIdList(filterIdList);
					zonePolicyApplyForm.setFilterNameList(filterNameList);
				}

				// IP地区集合
				List<Element> elementfLocationList = element.element("location-policy-list")
						.elements("location-policy");

				// location-policy-list is required. Each entry is added even when all three of its
				// fields are empty.
				if (null != elementfLocationList && !elementfLocationList.isEmpty()) {

					List<ZoneIpLocationForm> zoneIpLocationList = new ArrayList<ZoneIpLocationForm>();
					for (Element elementlocation : elementfLocationList) {
						String locationNameEn = elementlocation.elementText("location-name");
						String locationAction = elementlocation.elementText("location-action");
						String locationLimit = elementlocation.elementText("location-limit");

						ZoneIpLocationForm zoneIpLocationForm = new ZoneIpLocationForm();
						if (!isEmptyString(locationNameEn)) {
							// A location name gets a leading slash unless it already starts with
							// one or equals OtherLocation in any letter case. Example: "X" becomes
							// "/X", while "/X" and "otherlocation" are kept as they are.
							if (!"OtherLocation".equalsIgnoreCase(locationNameEn)
									&& !locationNameEn.startsWith("/")) {
								locationNameEn = "/" + locationNameEn;
							}
							zoneIpLocationForm.setLocationNameEn(locationNameEn);
						}
						if (!isEmptyString(locationAction)) {
							zoneIpLocationForm.setLocationAction(Integer.valueOf(locationAction));
						}
						if (!isEmptyString(locationLimit)) {
							zoneIpLocationForm.setLocationLimit(Integer.valueOf(locationLimit));
						}

						zoneIpLocationList.add(zoneIpLocationForm);
					}
					zonePolicyApplyForm.setZoneIpLocationList(zoneIpLocationList);
				}

				// 黑名单集合
				Element elementBlackPolicyList = element.element("black-policy-list");

				// black-policy-list is optional. Entries missing either the IP or the mask are
				// skipped, and kept entries get type 1 and delete flag 0.
				if (null != elementBlackPolicyList) {
					List<Element> elementZoneBlackList = element.element("black-policy-list")
							.elements("black-list");
					if (null != elementZoneBlackList && !elementZoneBlackList.isEmpty()) {

						List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = new ArrayList<ZoneBlackWhiteForm>();
						for (Element elementZoneBlack : elementZoneBlackList) {

							String blackListIp = elementZoneBlack.elementText("black-list-ip");

							String blackListMask = elementZoneBlack.elementText("black-list-mask");

							ZoneBlackWhiteForm zoneBlackWhiteForm = null;
							if (!isEmptyString(blackListIp) && !isEmptyString(blackListMask)) {
								zoneBlackWhiteForm = new ZoneBlackWhiteForm();
								zoneBlackWhiteForm.setIpAddress(blackListIp);
								zoneBlackWhiteForm.setMask(Integer.valueOf(blackListMask));
								zoneBlackWhiteForm.setBlackWhiteType(1);
								zoneBlackWhiteForm.setDeleteFlag(0);
								zoneBlackWhiteFormList.add(zoneBlackWhiteForm);
							}
						}
						zonePolicyApplyForm.setZoneBlackWhiteFormList(zoneBlackWhiteFormList);
					}
				}

				// 白名单集合
				Element elementWhitePolicyList = element.element("white-policy-list");

				// The white list mirrors the black list, except that kept entries get type 2
				// instead of 1.
				if (null != elementWhitePolicyList) {
					List<Element> elementZonWhiteList = element.element("white-policy-list")
							.elements("white-list");

					if (null != elementZonWhiteList && !elementZonWhiteList.isEmpty()) {

						List<ZoneWhiteForm> zoneWhiteFormList = new ArrayList<ZoneWhiteForm>();
						for (Element elementZoneWhite : elementZonWhiteList) {
							String whiteListIp = elementZoneWhite.elementText("white-list-ip");
							String whiteListMask = elementZoneWhite.elementText("white-list-mask");
							ZoneWhiteForm zoneWhiteForm = null;
							if (!isEmptyString(whiteListIp) && !isEmptyString(whiteListMask)) {
								zoneWhiteForm = new ZoneWhiteForm();
								zoneWhiteForm.setIpAddress(whiteListIp);
								zoneWhiteForm.setMask(Integer.valueOf(whiteListMask));
								zoneWhiteForm.setBlackWhiteType(2);
								zoneWhiteForm.setDeleteFlag(0);
								zoneWhiteFormList.add(zoneWhiteForm);
							}
						}
						zonePolicyApplyForm.setZoneWhiteFormList(zoneWhiteFormList);
					}
				}
				// The inbound services collected here are merged with the outbound ones before
				// they are stored on the zone.
				List<ZoneServiceForm> inboundZoneServices = new ArrayList<ZoneServiceForm>();

				// ****防护策略****
				List<Element> elementDefensePolicyList = element.element("defense-policy-list")
						.elements("defense-policy");
				// defense-policy-list is required. Each defense-policy gives one inbound
				// ZoneServiceForm, and that service is kept even when its policy-list is empty.
				if (null != elementDefensePolicyList && !elementDefensePolicyList.isEmpty()) {
					for (Element elementlocation : elementDefensePolicyList) {
						ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
						zoneServiceForm.setDirection(1);
						Element elementBasicInfo = elementlocation.element("basic-info");
						String name = elementBasicInfo.elementText("name"); // unique key
						String deviceIp = elementBasicInfo.elementText("device-ip");
						String protocol = elementBasicInfo.elementText("protocol");
						String protocolId = elementBasicInfo.elementText("protocol-id");
						String ipAddressList = elementBasicInfo.elementText("ip-address-list");
						// port-type is required, since trim on a missing element throws
						// NullPointerException. Only 0, 1 or 2 are stored; any other value leaves
						// the port type unset.
						String portType = elementBasicInfo.elementText("port-type").trim();
						String destinationPortList = elementBasicInfo
								.elementText("destination-port-list");
						String description = elementBasicInfo.elementText("description");

						// The service name is set only when AticUtil.validateSpecialStr accepts
						// it; otherwise the service keeps no name.
						if(AticUtil.validateSpecialStr(name)) {
							zoneServiceForm.setServiceName(name);
						}

						zoneServiceForm.setDeviceIp(deviceIp);
						
						// protocol-id is used only for Other services and is ignored for every
						// other protocol.
						if (POLICY_PROTOCOL_OTHER.equals(protocol)) {
							if (!isEmptyString(protocolId)) {
								zoneServiceForm.setProtocolNum(Integer.valueOf(protocolId));
							}
						}
						zoneServiceForm.setProtocol(protocol);
						zoneServiceForm.setIpList(ipAddressList);

						if (!isEmptyString(portType)
								&& (portType.equals("0") || portType.equals("1") || portType
										.equals("2"))) {
							zoneServiceForm.setPortType(Integer.valueOf(portType));
						}
						zoneServiceForm.setPortList(destinationPortList);
						zoneServiceForm.setDescription(description);

						List<Element> elementPolicyList = elementlocation
								.element("policy-list").elements("policy");
						// policy-list under each defense-policy is required, because the chained
						// elements call throws when it is missing.
						if (null != elementPolicyList && !elementPolicyList.isEmpty()) {
							for (Element elementPolicy : elementPolicyList) {
								// A TCP service parses each of its policies with portBizParse,
								// while a DEFAULT service dispatches on each policy's own
								// protocol. Policies under any other service protocol are skipped.
								// Each match replaces that protocol's form on the service, so when
								// two policies share a protocol the last one wins.
								if (POLICY_PROTOCOL_TCP.equals(protocol)) {
									zoneServiceForm.setTcpDefendPolicyForm(portBizParse(elementPolicy));
								} else if (POLICY_PROTOCOL_DEFAULT.equals(protocol)) {
									String policyProtocol = elementPolicy
											.elementText("protocol");

									if (POLICY_PROTOCOL_TCP.equals(policyProtocol)) {
										zoneServiceForm
												.setTcpDefendPolicyForm(tcpParse(elementPolicy));
									} else if (POLICY_PROTOCOL_UDP.equals(policyProtocol)) { // UDP
										// Inbound UDP. Block only sets the block flag when it is
										// "1" and never clears it, and unlike TCP it does not stop
										// the limit and defense parsing below.
										UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
										udpDefendPolicyForm
												.setDirection(1);
										String blockEnable = elementPolicy
												.elementText("block-enable");
										String trafficLimitingEnable = elementPolicy
												.elementText("traffic-limiting-enable");
										String udpTtrafficLimitingEnable = elementPolicy
												.elementText("udp-traffic-limiting-enable");
										String udpTrafficLimitingThreshold = elementPolicy
												.elementText("udp-traffic-limiting-threshold");
										String udpFragmentRateLimitingEnable = elementPolicy
												.elementText("udp-fragment-rate-limiting-enable");
										String udpFragmentRateLimitingThreshold = elementPolicy
												.elementText("udp-fragment-rate-limiting-threshold");

										String udpNewDestSessionLimitingEnable = elementPolicy
												.elementText("udp-new-dest-session-limiting-enable");
										String udpNewDestSessionLimitingThreshold = elementPolicy
												.elementText("udp-new-dest-session-limiting-threshold");

										String defenseEnable = elementPolicy
												.elementText("defense-enable");
										String udpAbnormalDefenseEnable = elementPolicy
												.elementText("udp-abnormal-defense-enable");
										String udpAbnormalDefenseThreshold = elementPolicy
												.elementText("udp-abnormal-defense-threshold");
										String udpFloodFingerprintDefenseEnable = elementPolicy
												.elementText("udp-flood-fingerprint-defense-enable");
										String udpFloodFingerprintDefenseThreshold = elementPolicy
												.elementText("udp-flood-fingerprint-defense-threshold");
										String udpFragmentAttackDefenseEnable = elementPolicy
												.elementText("udp-fragment-attack-defense-enable");
										String udpFragmentAttackDefenseThreshold = elementPolicy
												.elementText("udp-fragment-attack-defense-threshold");

										String udpFirstPacketCheckEnable = elementPolicy
												.elementText("udp-first-packet-check-enable");
										String udpUpperLimit = elementPolicy
												.elementText("udp-first-packet-check-upper-limit");
										if (TRUE.equals(blockEnable)) {
											udpDefendPolicyForm.setUdpBlock(true);
										}
										if (TRUE.equals(trafficLimitingEnable)) {
											udpDefendPolicyForm.setUdpLimitEnable(true);

											if (TRUE.equals(udpTtrafficLimitingEnable)) {
												udpDefendPolicyForm.setUdpMaxSpeedEnable(true);
											} else {
												udpDefendPolicyForm.setUdpMaxSpeedEnable(false);
											}
											// Within limiting, the UDP max speed is stored
											// whenever its text is present, independent of the
											// speed sub-enable.
											if (!isEmptyString(udpTrafficLimitingThreshold)) {
												udpDefendPolicyForm
														.setUdpMaxSpeed(Integer
																.valueOf(udpTrafficLimitingThreshold));
											}

											if (TRUE.equals(udpFragmentRateLimitingEnable)) {
												udpDefendPolicyForm.setUdpFragMaxSpeedEnable(true);
												if (!isEmptyString(udpFragmentRateLimitingThreshold)) {
													udpDefendPolicyForm
															.setUdpFragMaxSpeed(Integer
																	.valueOf(udpFragmentRateLimitingThreshold));
												}
											} else {
												udpDefendPolicyForm.setUdpFragMaxSpeedEnable(false);
											}

											if (TRUE.equals(udpNewDestSessionLimitingEnable)) {
												udpDefendPolicyForm
														.setUdpNewDestSessionLimitEnable(true);
												if (!isEmptyString(udpNewDestSessionLimitingThreshold)) {
													udpDefendPolicyForm
															.setUdpNewDestSessionLimit(Long
																	.valueOf(udpNewDestSessionLimitingThreshold));
												}
											} else {
												udpDefendPolicyForm
														.setUdpNewDestSessionLimitEnable(false);
											}
										} else {
											udpDefendPolicyForm.setUdpLimitEnable(false);
										}

										/** 解析 异常报文防护 **/
										if (TRUE.equals(defenseEnable)) {
											// Inside UDP defense, the abnormal-packet, fingerprint
											// and fragment checks each have their own enable
											// element and optional threshold.
											udpDefendPolicyForm.setUdpDefendEnable(true);

											if (TRUE.equals(udpAbnormalDefenseEnable)) {
												udpDefendPolicyForm.setUdpAbnormalEnable(true);
												if (!isEmptyString(udpAbnormalDefenseThreshold)) {
													udpDefendPolicyForm
															.setUdpAbnormalAlertRate(Integer
																	.valueOf(udpAbnormalDefenseThreshold));
												}
											} else {
												udpDefendPolicyForm.setUdpAbnormalEnable(false);
											}
											if (TRUE.equals(udpFloodFingerprintDefenseEnable)) {
												udpDefendPolicyForm.setAlertSpeedEnable(true);
												if (!isEmptyString(udpFloodFingerprintDefenseThreshold)) {
													udpDefendPolicyForm
															.setAlertSpeed(Integer
																	.valueOf(udpFloodFingerprintDefenseThreshold));
												}
											} else {
												udpDefendPolicyForm.setAlertSpeedEnable(false);
											}
											if (TRUE.equals(udpFragmentAttackDefenseEnable)) {
												udpDefendPolicyForm.setFragAlertSpeedEnable(true);
												if (!isEmptyString(udpFragmentAttackDefenseThreshold)) {
													udpDefendPolicyForm
															.setFragAlertSpeed(Integer
																	.valueOf(udpFragmentAttackDefenseThreshold));
												}
											} else {
												udpDefendPolicyForm
														.setFragAlertSpeedEnable(false);
											}
											// UDP首包
											if (TRUE.equals(udpFirstPacketCheckEnable)) {
												udpDefendPolicyForm
														.setUdpFirstPacketCheckEnable(true);
												if (!isEmptyString(udpUpperLimit)) {
													// Only the upper limit of the UDP first-packet check
													// is imported; no lower limit is read.
													udpDefendPolicyForm.setUdpUpperLimit(Integer.valueOf(udpUpperLimit));
												}
											} else {
												udpDefendPolicyForm.setUdpFirstPacketCheckEnable(false);
											}
										} else {
											udpDefendPolicyForm.setUdpDefendEnable(false);
										}
										zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
									} else if (POLICY_PROTOCOL_ICMP.equals(policyProtocol)) { // ICMP
										IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
										icmpDefendPolicyForm
												.setDirection(1);
										// 加入 ICMP
										String blockEnable = elementPolicy
												.elementText("block-enable");
										String trafficLimitingEnable = elementPolicy
												.elementText("traffic-limiting-enable");
										String trafficLimitingSubEnable = elementPolicy
												.elementText("traffic-limiting-sub-enable");
										String trafficLimitingThreshold = elementPolicy
												.elementText("traffic-limiting-threshold");
										String icmpNewDestSessionLimitingEnable = elementPolicy
												.elementText("icmp-new-dest-session-limiting-enable");
										String icmpNewDestSessionLimitingThreshold = elementPolicy
												.elementText("icmp-new-dest-session-limiting-threshold");

										// An ICMP block disables max-speed limiting and skips
										// every other ICMP element.
										if (TRUE.equals(blockEnable)) {
											icmpDefendPolicyForm.setIcmpBlockEnable(true);
											icmpDefendPolicyForm.setIcmpMaxSpeedEnable(false);

										} else {
											icmpDefendPolicyForm.setIcmpBlockEnable(false);
											if (TRUE.equals(trafficLimitingEnable)) {
												icmpDefendPolicyForm.setIcmpMaxSpeedEnable(true);
												if (!isEmptyString(trafficLimitingThreshold)) {
													icmpDefendPolicyForm
															.setIcmpMaxSpeed(Integer
																	.valueOf(trafficLimitingThreshold));
												}
												if (TRUE.equals(trafficLimitingSubEnable)) {
													icmpDefendPolicyForm
															.setIcmpLimitSubEnable(true);
												} else {
													icmpDefendPolicyForm
															.setIcmpLimitSubEnable(false);
												}

												// 新目的会话限速泛洪ICMP
												if (TRUE.equals(icmpNewDestSessionLimitingEnable)) {
													// The ICMP new-destination session limit is read
													// only while ICMP limiting is on, and it is parsed
													// as a Long.
													icmpDefendPolicyForm
															.setIcmpNewDestSessionLimitEnable(true);
													if (!isEmptyString(icmpNewDestSessionLimitingThreshold)) {
														icmpDefendPolicyForm
																.setIcmpNewDestSessionLimit(Long
																		.valueOf(icmpNewDestSessionLimitingThreshold));
													}
												} else {
													icmpDefendPolicyForm
															.setIcmpNewDestSessionLimitEnable(false);
												}
											} else {
												icmpDefendPolicyForm.setIcmpMaxSpeedEnable(false);
											}
										}
										zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
									} else if (POLICY_PROTOCOL_OTHER.equals(policyProtocol)) {
										// Other
										String blockEnable = elementPolicy
												.elementText("block-enable");
										String trafficLimitingEnable = elementPolicy
												.elementText("traffic-limiting-enable");
										String trafficLimitingSubEnable = elementPolicy
												.elementText("traffic-limiting-sub-enable");
										String trafficLimitingThreshold = elementPolicy
												.elementText("traffic-limiting-threshold");
										String otherNewDestSessionLimitingEnable = elementPolicy
												.elementText("other-new-dest-session-limiting-enable");
										String otherNewDestSessionLimitingThreshold = elementPolicy
												.elementText("other-new-dest-session-limiting-threshold");
										String defenseEnable = elementPolicy
												.elementText("defense-enable");
										String defenseThreshold = elementPolicy
												.elementText("defense-threshold");

										OtherDefendPolicyForm otherDefendPolicyForm = new OtherDefendPolicyForm();
										otherDefendPolicyForm
												.setDirection(1);
										// For Other, a block turns off both limiting and defense
										// and skips the rest. The limit rate is stored only when
										// the limiting sub-enable is also on.
										if (TRUE.equals(blockEnable)) {
											otherDefendPolicyForm.setOtherBlock(true);
											otherDefendPolicyForm.setOtherDefendEnable(false);
											otherDefendPolicyForm.setOtherDefenseEnable(false);
										} else {
											otherDefendPolicyForm.setOtherBlock(false);
											if (TRUE.equals(trafficLimitingEnable)) {
												otherDefendPolicyForm.setOtherDefendEnable(true);
												if (TRUE.equals(trafficLimitingSubEnable)) {
													otherDefendPolicyForm
															.setOtherLimitSubEnable(true);
													if (!isEmptyString(trafficLimitingThreshold)) {
														otherDefendPolicyForm
																.setOtherAlertRate(Integer
																		.valueOf(trafficLimitingThreshold));
													}
												} else {
													otherDefendPolicyForm
															.setOtherLimitSubEnable(false);

												}

												// 新目的会话限速泛洪Other
												if (TRUE.equals(otherNewDestSessionLimitingEnable)) {
													otherDefendPolicyForm
															.setOtherNewDestSessionLimitEnable(true);
													if (!isEmptyString(otherNewDestSessionLimitingThreshold)) {
														otherDefendPolicyForm
																.setOtherNewDestSessionLimit(Long
																		.valueOf(otherNewDestSessionLimitingThreshold));
													}
												} else {
													otherDefendPolicyForm
															.setOtherNewDestSessionLimitEnable(false);
												}

											} else {
												otherDefendPolicyForm
														.setOtherDefendEnable(false);
											}

											// Other's fingerprint defense is read whether or not
											// limiting is on, but only when the traffic is not
											// blocked.
											if (TRUE.equals(defenseEnable)) {
												otherDefendPolicyForm.setOtherDefenseEnable(true);
												if (!isEmptyString(defenseThreshold)) {
													otherDefendPolicyForm
															.setFingerAlert(Integer
																	.valueOf(defenseThreshold));
												}
											} else {
												otherDefendPolicyForm
														.setOtherDefenseEnable(false);

											}

										}
										zoneServiceForm.setOtherDefendPolicyForm(otherDefendPolicyForm);

									} else if (POLICY_PROTOCOL_DNS.equals(policyProtocol)) { // DNS
										zoneServiceForm
												.setDnsDefendPolicyForm(dnsParse(elementPolicy,
														policyProtocol));
									} else if (POLICY_PROTOCOL_SIP.equals(policyProtocol)) {
										// SIP 防护
										String blockEnable = elementPolicy
												.elementText("block-enable");
										String trafficLimitingEnable = elementPolicy
												.elementText("traffic-limiting-enable");
										String trafficLimitingThreshold = elementPolicy
												.elementText("traffic-limiting-threshold");
										String defenseEnable = elementPolicy
												.elementText("defense-enable");
										String sourceDetectionEnable = elementPolicy
												.elementText("source-detection-enable");
										String sourceDetectionThreshold = elementPolicy
												.elementText("source-detection-threshold");

										String sourceIpAddressEnable = elementPolicy
												.elementText("rate-limiting-of-source-ip-address-enable");

										String sourceIpAddressThreshold = elementPolicy
												.elementText("rate-limiting-of-source-ip-address-threshold");

										SipDefendPolicyForm sipDefendPolicyForm = new SipDefendPolicyForm();

										// The SIP block flag is fixed to false; the HTTP and HTTPS
										// branches do the same.
										sipDefendPolicyForm.setSipBlock(false);
										if (TRUE.equals(trafficLimitingEnable)) {
											sipDefendPolicyForm.setLimitEnable(true);
											if (!isEmptyString(trafficLimitingThreshold)) {
												sipDefendPolicyForm.setLimitRate(Integer
														.valueOf(trafficLimitingThreshold));
											}

										} else {
											sipDefendPolicyForm.setLimitEnable(false);
										}
										if (TRUE.equals(defenseEnable)) {
											sipDefendPolicyForm.setSipDefendEnable(true);
											// 源地址异常检测
											if (TRUE.equals(sourceDetectionEnable)) {

												sipDefendPolicyForm.setSipSrcDetectEnable(true);
												if (!isEmptyString(sourceDetectionThreshold)) {
													sipDefendPolicyForm
															.setSipAlertRate(Integer
																	.parseInt(sourceDetectionThreshold));
												}
											} else {
												sipDefendPolicyForm.setSipSrcDetectEnable(false);
											}

											// 源IP地址LIMIT
											if (TRUE.equals(sourceIpAddressEnable)) {
												sipDefendPolicyForm
														.setSipSrcOtherLimitEnable(true);
												if (!isEmptyString(sourceIpAddressThreshold)) {
													sipDefendPolicyForm.setSipSrcOtherAlertRate(Integer
															.parseInt(sourceIpAddressThreshold));
													// Limit mode 1 is set only when a source threshold
													// is supplied.
													sipDefendPolicyForm
															.setSipSrcOtherLimitMode(1);
												}
											} else {
												sipDefendPolicyForm.setSipSrcOtherLimitEnable(false);
											}

										} else {
											sipDefendPolicyForm.setSipDefendEnable(false);
										}
										zoneServiceForm.setSipDefendPolicyForm(sipDefendPolicyForm);
									} else if (POLICY_PROTOCOL_HTTP.equals(policyProtocol)) {
									
										String blockEnable = elementPolicy
												.elementText("block-enable");
										String trafficLimitingEnable = elementPolicy
												.elementText("traffic-limiting-enable");
										String trafficLimitingThreshold = elementPolicy
												.elementText("traffic-limiting-threshold");
										String defenseEnable = elementPolicy
												.elementText("defense-enable");

										String requestThreshold = elementPolicy
												.elementText("statistics-based-on-destination-ip-address-request-threshold");

										String sourceIpAddressEnable = elementPolicy
												.elementText("statistics-based-on-source-ip-address-enable");
										String sourceIpAddressThreshold = elementPolicy
												.elementText("statistics-based-on-source-ip-address-threshold");
										String sourceIpAddressRequestThreshold = elementPolicy
												.elementText("statistics-based-on-source-ip-address-request-threshold");

										String sourceDefenseEnable = elementPolicy
												.elementText("http-source-authentication-defense-enable");
										String sourceDefenseMode = elementPolicy
												.elementText("http-source-authentication-defense-mode");
										String srcDefenseEnable = elementPolicy
												.elementText("http-source-authentication-defense-verification-code-caption-enable");
										String sourceDefenseSettings = elementPolicy
												.elementText("http-source-authentication-defense-verification-code-caption-settings");
										String sourceDefenseDetectionEnable = elementPolicy
												.elementText("http-source-authentication-defense-proxy-detection-enable");
										String sourceDefenseHeaderEnable = elementPolicy
												.elementText("http-source-authentication-defense-proxy-header-enable");
										String sourceDefenseHeader = elementPolicy
												.elementText("http-source-authentication-defense-proxy-header");
										String sourceDefenseTerminationEnable = elementPolicy
												.elementText("http-source-authentication-defense-termination-enable");
										String sourceDefenseTerminationMaxNumAttempt = elementPolicy
												.elementText("http-source-authentication-defense-termination-maxnum-attempt");
										String sourceDefenseTerminationAttemptTime = elementPolicy
												.elementText("http-source-authentication-defense-termination-attempt-time");
										String sourceDefenseSynEnable = elementPolicy
												.elementText("http-source-authentication-defense-syn-rate-limiting-enable");
										String sourceDefenseSynThreshold = elementPolicy
												.elementText("http-source-authentication-defense-syn-rate-limiting-threshold");
										String sourceDefenseAckEnable = elementPolicy
												.elementText("http-source-authentication-defense-ack-rate-limiting-enable");
										String sourceDefenseAckThreshold = elementPolicy
												.elementText("http-source-authentication-defense-ack-rate-limiting-threshold");

										String firstPacketCheckEnable = elementPolicy
												.elementText("http-first-packet-check-enable");
										String fiestPacketCheckInterval = elementPolicy
												.elementText("http-first-packet-check-interval");

										String learningEnable = elementPolicy
												.elementText("http-fingerprint-learning-enable");

										String learningCycle = elementPolicy
												.elementText("http-fingerprint-learning-cycle");
										String learningMatchingCounts = elementPolicy
												.elementText("http-fingerprint-learning-matching-counts");

										String slowAttackDefenseEnable = elementPolicy
												.elementText("http-slow-attack-defense-enable");
										String concurrentConnectionNumber = elementPolicy
												.elementText("http-slow-attack-defense-concurrent-connection-number");
										String totalPacketLength = elementPolicy
												.elementText("http-slow-attack-defense-total-packet-length");
										String checkPacketNumber = elementPolicy
												.elementText("http-slow-attack-defense-check-packet-number");
										String payloadLength = elementPolicy
												.elementText("http-slow-attack-defense-payload-length");
										String monitoringDetectionThreshold = elementPolicy
												.elementText("destination-ip-based-uri-behavior-monitoring-detection-threshold");
										 
										String monitoringEnable = elementPolicy
												.elementText("source-ip-based-uri-behavior-monitoring-enable");
										String monitoringDefenseThreshold = elementPolicy
												.elementText("source-ip-based-uri-behavior-monitoring-defense-threshold");
										// 关键URL检测
										List<Element> elementUriList = elementPolicy.element(
												"closely-monitored-uri-list").elements(
												"closely-monitored-uri");
										// closely-monitored-uri-list is required, because a
										// missing element makes the loop throw
										// NullPointerException. Entries without a URI are skipped,
										// a missing match mode defaults to 1, and the list is
										// attached only under URI monitoring or the fixed-URI
										// check.
										List<HttpKeyDetectUriForm> httpKeyDetectUriFormList = new ArrayList<HttpKeyDetectUriForm>();
										for (Element uriElement : elementUriList) {

											String monitoredUri = uriElement
													.elementText("monitored-uri");
											String uriMatchMode = uriElement
													.elementText("uri-match-mode");
											if (isEmptyString(monitoredUri)) {
												continue;
											}
											HttpKeyDetectUriForm detectUriForm = new HttpKeyDetectUriForm();
											detectUriForm.setHttpUri(monitoredUri);

											if (isEmptyString(uriMatchMode)) {
												detectUriForm
														.setMatchMode(1);
											} else {
												detectUriForm
														.setMatchMode(Integer.parseInt(uriMatchMode));
											}
											httpKeyDetectUriFormList.add(detectUriForm);
										}

										HttpDefendPolicyForm httpDefendPolicyForm = new HttpDefendPolicyForm();

										httpDefendPolicyForm.setHttpBlock(false);
										if (TRUE.equals(trafficLimitingEnable)) {
											httpDefendPolicyForm.setLimitEnable(true);
											if (!isEmptyString(trafficLimitingThreshold)) {
												httpDefendPolicyForm
														.setLimitRate(Integer
																.valueOf(trafficLimitingThreshold));
											}
										} else {
											httpDefendPolicyForm.setLimitEnable(false);
										}
										if (TRUE.equals(defenseEnable)) {
											httpDefendPolicyForm.setHttpDefendEnable(true);
											// http源认证
											if (TRUE.equals(sourceDefenseEnable)) {
												httpDefendPolicyForm.setHttpSourceAuthEnable(true);

												// Source statistics are nested under source
												// authentication, and the source mode is fixed at 1
												// whenever they are on, with or without thresholds.
												if (TRUE.equals(sourceIpAddressEnable)) {
													httpDefendPolicyForm.setHttpSrcStaticEnable(true);
													httpDefendPolicyForm.setHttpSrcMode(1);
													if (!isEmptyString(sourceIpAddressThreshold)) {
														httpDefendPolicyForm
																.setHttpSrcStaticRate(Integer
																		.parseInt(sourceIpAddressThreshold));

													}

													if (!isEmptyString(sourceIpAddressRequestThreshold)) {
														httpDefendPolicyForm
																.setHttpSrcQpsRate(Integer
																		.parseInt(sourceIpAddressRequestThreshold));
													}

												} else {
													httpDefendPolicyForm
															.setHttpSrcStaticEnable(false);

												}

												// Defense mode 1 alone enables the web verification
												// title check. Any other mode, or a missing mode,
												// turns it off.
												if (!isEmptyString(sourceDefenseMode)) {
													httpDefendPolicyForm.setDefendMode(Integer
															.parseInt(sourceDefenseMode));
													// 网页重定向模式
													if (Integer.parseInt(sourceDefenseMode) == 1) {
														if (TRUE.equals(srcDefenseEnable)) { // 网页验证码标题
															httpDefendPolicyForm
																	.setHttpWebDetectEnable(true);
															if (!isEmptyString(sourceDefenseSettings)) {
																httpDefendPolicyForm
																		.setWebTitle(sourceDefenseSettings);
															}
														} else {
															httpDefendPolicyForm
																	.setHttpWebDetectEnable(false);

														}
													} else {
														httpDefendPolicyForm
																.setHttpWebDetectEnable(false);
													}

												} else {
													httpDefendPolicyForm
															.setHttpWebDetectEnable(false);

												}
												// Within source authentication the proxy header text
												// is copied in all three branches, so it is kept
												// even when proxy detection or the header switch is
												// off.
												if (TRUE.equals(sourceDefenseDetectionEnable)) { // 代理检测开关
													httpDefendPolicyForm
															.setHttpProxyEnable(true);
													if (TRUE.equals(sourceDefenseHeaderEnable)) { // 代理头开关
														httpDefendPolicyForm
																.setHttpProxyHeaderEnable(true);
														httpDefendPolicyForm
																.setHttpProxyHeader(sourceDefenseHeader);
													} else {
														httpDefendPolicyForm
																.setHttpProxyHeaderEnable(false);
														httpDefendPolicyForm
																.setHttpProxyHeader(sourceDefenseHeader); // 代理头
													}
												} else {
													httpDefendPolicyForm.setHttpProxyEnable(false);
													httpDefendPolicyForm
															.setHttpProxyHeaderEnable(false);
													httpDefendPolicyForm
															.setHttpProxyHeader(sourceDefenseHeader);
												}

												// The termination values go to maxTimes and timeout
												// only while the termination switch is on.
												if (TRUE.equals(sourceDefenseTerminationEnable)) { // 终止尝试开关
													httpDefendPolicyForm.setDetectUriEnable(true);
													if (!isEmptyString(sourceDefenseTerminationMaxNumAttempt)) { // 最大尝试访问次数
														httpDefendPolicyForm
																.setMaxTimes(Integer
																		.parseInt(sourceDefenseTerminationMaxNumAttempt));
													}
													if (!isEmptyString(sourceDefenseTerminationAttemptTime)) { // 尝试访问时间
														httpDefendPolicyForm
																.setTimeout(Integer
																		.parseInt(sourceDefenseTerminationAttemptTime));
													}
												} else {
													httpDefendPolicyForm.setDetectUriEnable(false);
												}

												// 认证后SYN速率
												if (TRUE.equals(sourceDefenseSynEnable)) {
													httpDefendPolicyForm
															.setHttpAfterAuthSynEnable(true);

													if (!isEmptyString(sourceDefenseSynThreshold)) {
														httpDefendPolicyForm
																.setAfterAuthSynRate(Integer
																		.parseInt(sourceDefenseSynThreshold));
														// A present SYN or ACK after-auth threshold also
														// fixes the matching after-auth action to 0.
														httpDefendPolicyForm
																.setAfterAuthSynAction(0);
													}

												} else {
													httpDefendPolicyForm
															.setHttpAfterAuthSynEnable(false);
												}

												// 认证后ACK速率
												if (TRUE.equals(sourceDefenseAckEnable)) {
													httpDefendPolicyForm
															.setHttpAfterAuthAckEnable(true);

													if (!isEmptyString(sourceDefenseAckThreshold)) {
														httpDefendPolicyForm.setAfterAuthAckRate(Integer
																.parseInt(sourceDefenseAckThreshold));
														httpDefendPolicyForm
																.setAfterAuthAckAction(0);
													}
												} else {
													httpDefendPolicyForm
															.setHttpAfterAuthAckEnable(false);
												}
											} else {
												httpDefendPolicyForm.setHttpSourceAuthEnable(false);

											}

											// HTTP首包检测
											if (TRUE.equals(firstPacketCheckEnable)) {
												// The HTTP first-packet interval uses the
												// lower-upper form. There is no default interval and
												// no else branch, so when the check is off nothing
												// is written.
												httpDefendPolicyForm.setHttpFirstPacketEnable(true);
												if (!isEmptyString(fiestPacketCheckInterval)) {
													String[] httpInterVals = fiestPacketCheckInterval
															.split("-");
													httpDefendPolicyForm
															.setHttpLowerLimit(Integer
																	.parseInt(httpInterVals[0]));

													httpDefendPolicyForm
															.setHttpUpperLimit(Integer
																	.parseInt(httpInterVals[1]));
												}
											}
											// HTTP指纹防护
											if (TRUE.equals(learningEnable)) {

												httpDefendPolicyForm.setFingerLearnEnable(true);
												if (!isEmptyString(learningCycle)) {
													httpDefendPolicyForm
															.setLearnPeriod(Integer
																	.parseInt(learningCycle));
												}

												if (!isEmptyString(learningMatchingCounts)) {
													httpDefendPolicyForm
															.setMatchTimes(Integer
																	.parseInt(learningMatchingCounts));
												}

											} else {
												httpDefendPolicyForm.setFingerLearnEnable(false);

											}

											// The destination QPS threshold is stored only when
											// fingerprint learning or source authentication is
											// enabled.
											if ((TRUE.equals(learningEnable) || TRUE
													.equals(sourceDefenseEnable))
													&& !isEmptyString(requestThreshold)) {
												httpDefendPolicyForm
														.setHttpDestQpsAlertRate(Integer
																.parseInt(requestThreshold));
											}

											// HTTP慢速攻击
											if (TRUE.equals(slowAttackDefenseEnable)) {
												httpDefendPolicyForm.setHttpSlowAttackEnable(true);
												if (!isEmptyString(concurrentConnectionNumber)) {
													httpDefendPolicyForm
															.setHttpSlowConnNum(Integer
																	.parseInt(concurrentConnectionNumber));
												}

												if (!isEmptyString(totalPacketLength)) {
													httpDefendPolicyForm
															.setHttpSlowContentLength(Integer
																	.parseInt(totalPacketLength));
												}

												if (!isEmptyString(checkPacketNumber)) {
													httpDefendPolicyForm
															.setHttpSlowCheckPacketNum(Integer
																	.parseInt(checkPacketNumber));
												}

												if (!isEmptyString(payloadLength)) {
													httpDefendPolicyForm
															.setHttpSlowPayloadLength(Integer
																	.parseInt(payloadLength));
												}

											} else {
												httpDefendPolicyForm.setHttpSlowAttackEnable(false);
											}

											// URI匹配规则
											if (TRUE.equals(monitoringEnable)) {
												httpDefendPolicyForm.setHttpUriEnable(true);
												// Whenever the detection threshold is given, URI
												// monitoring fixes the interval at 30 and the
												// minimum sample count at 10. The illegal-ratio
												// threshold below carries the same fixed pair.
												if (!isEmptyString(monitoringDetectionThreshold)) {
													// 告警次数
													httpDefendPolicyForm
															.setHttpDetectNumber(Integer
																	.parseInt(monitoringDetectionThreshold));
													// 学习周期(s)
													httpDefendPolicyForm
															.setHttpDetectInterval(30);
													// 样本数
													httpDefendPolicyForm.setDetectMinNum(10);

												}

												if (!isEmptyString(monitoringDefenseThreshold)) {
													httpDefendPolicyForm
															.setIllegalRatioNumber(Integer
																	.parseInt(monitoringDefenseThreshold));
													httpDefendPolicyForm
															.setIllegalRatioInterval(30);

													httpDefendPolicyForm
															.setIllegalMinNum(10);

												}
												// URI关键字检测
												if (!httpKeyDetectUriFormList.isEmpty()) {
													httpDefendPolicyForm
															.setKeyDetectUriForms(httpKeyDetectUriFormList);
												}

											} else {
												httpDefendPolicyForm.setHttpUriEnable(false);

											}

											// 高频请求检测
											String highFreqDetectEnable = elementPolicy
													.elementText("http-high-freq-detect-enable");
											// The high-frequency, fixed-URI, large-response,
											// illegal-session and destination-connection elements
											// are read only inside HTTP defense. With defense off
											// they are never looked up.
											String highFreqDetectThreshold = elementPolicy
													.elementText("http-high-freq-detect-threshold");
											String highFreqDetectInterval = elementPolicy
													.elementText("http-high-freq-detect-interval");

											if (TRUE.equals(highFreqDetectEnable)) {
												httpDefendPolicyForm.setHighFreqDetectEnable(true);
												if (!isEmptyString(highFreqDetectThreshold)) {
													httpDefendPolicyForm
															.setHighFreqDetectThreshold(Integer
																	.parseInt(highFreqDetectThreshold));
												}
												if (!isEmptyString(highFreqDetectInterval)) {
													httpDefendPolicyForm
															.setHighFreqDetectInterval(Integer
																	.parseInt(highFreqDetectInterval));
												}
											} else {
												httpDefendPolicyForm
														.setHighFreqDetectEnable(false);
											}

											// 固定URL检测
											String httpFixUriEnable = elementPolicy
													.elementText("http-fix-uri-enable");
											String httpFixUriRatioNumber = elementPolicy
													.elementText("http-fix-uri-ratio-number");
											String httpFixUriThreshold = elementPolicy
													.elementText("http-fix-uri-threshold");
											String httpFixUriInterval = elementPolicy
													.elementText("http-fix-uri-interval");

											if (TRUE.equals(httpFixUriEnable)) {
												httpDefendPolicyForm.setHttpFixUriEnable(true);
												if (!isEmptyString(httpFixUriRatioNumber)) {
													httpDefendPolicyForm
															.setHttpFixUriRatioNumber(Integer
																	.parseInt(httpFixUriRatioNumber));
												}
												if (!isEmptyString(httpFixUriThreshold)) {
													httpDefendPolicyForm
															.setHttpFixUriThreshold(Integer
																	.parseInt(httpFixUriThreshold));
												}
												if (!isEmptyString(httpFixUriInterval)) {
													httpDefendPolicyForm
															.setHttpFixUriInterval(Integer
																	.parseInt(httpFixUriInterval));
												}
												// URI关键字检测
												if (!httpKeyDetectUriFormList.isEmpty()) {
													httpDefendPolicyForm
															.setKeyDetectUriForms(httpKeyDetectUriFormList);
												}

											} else {
												httpDefendPolicyForm.setHttpFixUriEnable(false);
											}

											// 大包响应检测
											String largeResDetectEnable = elementPolicy
													.elementText("http-large-res-detect-enable");
											String largeResSize = elementPolicy
													.elementText("http-large-res-size");
											String largeResDetectRatio = elementPolicy
													.elementText("http-large-res-detect-ratio");
											String largeResDetectThreshold = elementPolicy
													.elementText("http-large-res-detect-threshold");
											String largeResDetectInterval = elementPolicy
													.elementText("http-large-res-detect-interval");

											if (TRUE.equals(largeResDetectEnable)) {
												httpDefendPolicyForm.setLargeResDetectEnable(true);
												if (!isEmptyString(largeResSize)) {
													httpDefendPolicyForm
															.setLargeResSize(Integer
																	.parseInt(largeResSize));
												}
												if (!isEmptyString(largeResDetectRatio)) {
													httpDefendPolicyForm
															.setLargeResDetectRatio(Integer
																	.parseInt(largeResDetectRatio));
												}
												if (!isEmptyString(largeResDetectThreshold)) {
													httpDefendPolicyForm
															.setLargeResDetectThreshold(Integer
																	.parseInt(largeResDetectThreshold));
												}
												if (!isEmptyString(largeResDetectInterval)) {
													httpDefendPolicyForm
															.setLargeResDetectInterval(Integer
																	.parseInt(largeResDetectInterval));
												}
											} else {
												httpDefendPolicyForm.setLargeResDetectEnable(false);
											}

											// HTTP异常会话检测
											String httpIllegalSessionCheckEnable = elementPolicy
													.elementText("http-illegal-session-check-enable");

											if (TRUE.equals(httpIllegalSessionCheckEnable)) {
												String nullMethodCheck = elementPolicy
														.elementText("http-null-method-check");
												httpDefendPolicyForm
														.setHttpIllegalSessionCheckEnable(true);
												// Each illegal-session sub-check is set only when
												// its element is present. Present text other than
												// "1" sets it false.
												if (!isEmptyString(nullMethodCheck)) {
													httpDefendPolicyForm
															.setNullMethodCheck(TRUE
																	.equals(nullMethodCheck));
												}
												String rangeHeaderCheck = elementPolicy
														.elementText("http-range-header-check");
												if (!isEmptyString(rangeHeaderCheck)) {
													httpDefendPolicyForm
															.setRangeHeaderCheck(TRUE
																	.equals(rangeHeaderCheck));
												}
												String multiGetCheck = elementPolicy
														.elementText("http-multi-get-check");
												if (!isEmptyString(multiGetCheck)) {
													httpDefendPolicyForm
															.setMultiGetCheck(TRUE
																	.equals(multiGetCheck));
												}
												String httpIllegalSessionNum = elementPolicy
														.elementText("http-illegal-session-num");
												if (!isEmptyString(httpIllegalSessionNum)) {
													httpDefendPolicyForm
															.setHttpIllegalSessionNum(Integer
																	.parseInt(httpIllegalSessionNum));
												}
												String httpIllegalSessionInterval = elementPolicy
														.elementText("http-illegal-session-interval");
												if (!isEmptyString(httpIllegalSessionInterval)) {
													httpDefendPolicyForm
															.setHttpIllegalSessionInterval(Integer
																	.parseInt(httpIllegalSessionInterval));
												}

											} else {
												httpDefendPolicyForm
														.setHttpIllegalSessionCheckEnable(false);
											}

											// 目的IP连接限制
											String destIpConnNumEnable = elementPolicy
													.elementText("dest-ip-conn-num-enable");

											String destIpConnNum = elementPolicy
													.elementText("dest-ip-conn-num");

											if (TRUE.equals(destIpConnNumEnable)) {
												httpDefendPolicyForm.setDestIpConnNumEnable(true);

												if (!isEmptyString(destIpConnNum)) {
													httpDefendPolicyForm.setDestIpConnNum(Integer
															.parseInt(destIpConnNum));
												}
											} else {
												httpDefendPolicyForm.setDestIpConnNumEnable(false);
											}

										} else {
											httpDefendPolicyForm.setHttpDefendEnable(false);
										}

										zoneServiceForm.setHttpDefendPolicyForm(httpDefendPolicyForm);
									}

									else if (POLICY_PROTOCOL_HTTPS.equals(policyProtocol)) {
										String blockEnable = elementPolicy
												.elementText("block-enable");
										String trafficLimitingEnable = elementPolicy
												.elementText("traffic-limiting-enable");
										String trafficLimitingThreshold = elementPolicy
												.elementText("traffic-limiting-threshold");
										String defenseEnable = elementPolicy
												.elementText("defense-enable");
										String sourceDefenseEnable = elementPolicy
												.elementText("https-source-authentication-defense-enable");
										String packetThreshold = elementPolicy
												.elementText("statistics-based-on-destination-ip-address-packet-threshold");
										String srcIpAddEnable = elementPolicy
												.elementText("statistics-based-on-source-ip-address-enable");
										String sourceIpAddressThreshold = elementPolicy
												.elementText("statistics-based-on-source-ip-address-threshold");

										String sslDefenseEnable = elementPolicy
												.elementText("ssl-defense-enable");
										String maximumRenegotiationTimes = elementPolicy
												.elementText("ssl-defense-maximum-renegotiation-times");
										String renegotiationInterval = elementPolicy
												.elementText("ssl-defense-renegotiation-interval");
										String abnormalSessions = elementPolicy
												.elementText("ssl-defense-maximum-number-of-abnormal-sessions");
										String checkInterva = elementPolicy
												.elementText("ssl-defense-abnormal-session-check-interva");

										String httpsNegoCheckEnable = elementPolicy
												.elementText("ssl-defense-renegotiation-times-check-enable");
										String httpsSessionCheckEnable = elementPolicy
												.elementText("ssl-defense-session-check-enable");

										// Https

										HttpsDefendPolicyForm httpsDefendPolicyForm = new HttpsDefendPolicyForm();

										httpsDefendPolicyForm.setHttpsBlock(false);
										if (TRUE.equals(trafficLimitingEnable)) {
											httpsDefendPolicyForm.setLimitEnable(true);
											if (!isEmptyString(trafficLimitingThreshold)) {
												httpsDefendPolicyForm
														.setLimitRate(Integer
																.valueOf(trafficLimitingThreshold));
											}
										} else {
											httpsDefendPolicyForm.setLimitEnable(false);
										}

										if (TRUE.equals(defenseEnable)) {
											httpsDefendPolicyForm.setHttpsDefendEnable(true);

											if (TRUE.equals(sourceDefenseEnable)) {
												// HTTPS source authentication holds the advanced,
												// high-frequency, fixed-resource and large-response
												// checks. With it off, none of those elements are
												// read.
												httpsDefendPolicyForm.setHttpsSrcEnable(true);

												// The destination packet threshold becomes the HTTPS
												// alert rate, and only under source authentication.
												if (!isEmptyString(packetThreshold)) {
													httpsDefendPolicyForm
															.setHttpsAlertRate(Integer
																	.parseInt(packetThreshold));
												}

												if (TRUE.equals(srcIpAddEnable)) {
													httpsDefendPolicyForm
															.setHttpsSrcStaticEnable(true);

													if (!isEmptyString(sourceIpAddressThreshold)) {
														httpsDefendPolicyForm
																.setHttpsSrcStaticRate(Integer
																		.parseInt(sourceIpAddressThreshold));

													}
													// HTTPS source mode 1 is set whenever source
													// statistics are on, even without a threshold.
													httpsDefendPolicyForm
															.setHttpsSrcMode(1);
												} else {
													httpsDefendPolicyForm
															.setHttpsSrcStaticEnable(false);
												}

												String httpsSrcAdvanceEnable = elementPolicy
														.elementText("https-src-advance-enable");

												// https-src-advance-enable is written as false when
												// the element is absent or not "1".
												httpsDefendPolicyForm
														.setHttpsSrcAdvanceEnable(TRUE
																.equals(httpsSrcAdvanceEnable));

												// HTTPS高频请求检测
												String httpsHighFreqDetectEnable = elementPolicy
														.elementText("https-high-freq-detect-enable");
												String httpsHighFreqDetectThreshold = elementPolicy
														.elementText("https-high-freq-detect-threshold");
												String httpsHighFreqDetectInterval = elementPolicy
														.elementText("https-high-freq-detect-interval");
												if (TRUE.equals(httpsHighFreqDetectEnable)) {
													httpsDefendPolicyForm
															.setHttpsHighFreqDetectEnable(true);
													if (!isEmptyString(httpsHighFreqDetectThreshold)) {
														httpsDefendPolicyForm
																.setHttpsHighFreqDetectThreshold(Integer
																		.parseInt(httpsHighFreqDetectThreshold));
													}
													if (!isEmptyString(httpsHighFreqDetectInterval)) {
														httpsDefendPolicyForm
																.setHttpsHighFreqDetectInterval(Integer
																		.parseInt(httpsHighFreqDetectInterval));
													}
												} else {
													httpsDefendPolicyForm
															.setHttpsHighFreqDetectEnable(false);
												}

												// HTTPS固定资源检测
												String httpsFixResEnable = elementPolicy
														.elementText("https-fix-res-enable");
												String httpsFixResRatioNumber = elementPolicy
														.elementText("https-fix-res-ratio-number");
												String httpsFixResThreshold = elementPolicy
														.elementText("https-fix-res-threshold");
												String httpsFixResInterval = elementPolicy
														.elementText("https-fix-res-interval");

												if (TRUE.equals(httpsFixResEnable)) {
													httpsDefendPolicyForm
															.setHttpsFixResEnable(true);
													if (!isEmptyString(httpsFixResRatioNumber)) {
														httpsDefendPolicyForm
																.setHttpsFixResRatioNumber(Integer
																		.parseInt(httpsFixResRatioNumber));
													}
													if (!isEmptyString(httpsFixResThreshold)) {
														httpsDefendPolicyForm
																.setHttpsFixResThreshold(Integer
																		.parseInt(httpsFixResThreshold));
													}
													if (!isEmptyString(httpsFixResInterval)) {
														httpsDefendPolicyForm
																.setHttpsFixResInterval(Integer
																		.parseInt(httpsFixResInterval));
													}
												} else {
													httpsDefendPolicyForm
															.setHttpsFixResEnable(false);
												}

												// HTTPS大包响应检测
												String httpsLargeResDetectEnable = elementPolicy
														.elementText("https-large-res-detect-enable");
												String httpsLargeResSize = elementPolicy
														.elementText("https-large-res-size");
												String httpsLargeResDetectRatio = elementPolicy
														.elementText("https-large-res-detect-ratio");
												String httpsLargeResDetectThreshold = elementPolicy
														.elementText("https-large-res-detect-threshold");
												String httpsLargeResDetectInterval = elementPolicy
														.elementText("https-large-res-detect-interval");

												if (TRUE.equals(httpsLargeResDetectEnable)) {
													httpsDefendPolicyForm
															.setHttpsLargeResDetectEnable(true);
													if (!isEmptyString(httpsLargeResSize)) {
														httpsDefendPolicyForm
																.setHttpsLargeResSize(Integer
																		.parseInt(httpsLargeResSize));
													}
													if (!isEmptyString(httpsLargeResDetectRatio)) {
														httpsDefendPolicyForm
																.setHttpsLargeResDetectRatio(Integer
																		.parseInt(httpsLargeResDetectRatio));
													}
													if (!isEmptyString(httpsLargeResDetectThreshold)) {
														httpsDefendPolicyForm
																.setHttpsLargeResDetectThreshold(Integer
																		.parseInt(httpsLargeResDetectThreshold));
													}
													if (!isEmptyString(httpsLargeResDetectInterval)) {
														httpsDefendPolicyForm
																.setHttpsLargeResDetectInterval(Integer
																		.parseInt(httpsLargeResDetectInterval));
													}
												} else {
													httpsDefendPolicyForm
															.setHttpsLargeResDetectEnable(false);
												}

											} else {
												httpsDefendPolicyForm.setHttpsSrcEnable(false);
											}
											// 异常SSL检测
											if (TRUE.equals(sslDefenseEnable)) {
												// The renegotiation count and interval are parsed
												// here and again under the renegotiation check from
												// the same elements, so both paths store the same
												// values.
												httpsDefendPolicyForm.setHttpsSslEnable(true);
												if (!isEmptyString(maximumRenegotiationTimes)) {
													httpsDefendPolicyForm
															.setHttpsNegonum(Integer
																	.parseInt(maximumRenegotiationTimes));
												}
												if (!isEmptyString(renegotiationInterval)) {
													httpsDefendPolicyForm
															.setHttpsNegointerval(Integer
																	.parseInt(renegotiationInterval));
												}
												if (!isEmptyString(abnormalSessions)) {
													httpsDefendPolicyForm
															.setHttpsIllegalnum(Integer
																	.parseInt(abnormalSessions));
												}
												if (!isEmptyString(checkInterva)) {
													httpsDefendPolicyForm
															.setHttpsIllegalinterval(Integer
																	.parseInt(checkInterva));
												}

												// 重协商次数检测
												if (TRUE.equals(httpsNegoCheckEnable)) {
													httpsDefendPolicyForm
															.setHttpsNegoCheckEnable(true);
													if (!isEmptyString(maximumRenegotiationTimes)) {
														httpsDefendPolicyForm
																.setHttpsNegonum(Integer
																		.parseInt(maximumRenegotiationTimes));
													}
													if (!isEmptyString(renegotiationInterval)) {
														httpsDefendPolicyForm
																.setHttpsNegointerval(Integer
																		.parseInt(renegotiationInterval));
													}
												} else {
													httpsDefendPolicyForm
															.setHttpsNegoCheckEnable(false);
												}

												// The session check and the HTTPS destination
												// connection limit are read only while SSL defense
												// is on.
												if (TRUE.equals(httpsSessionCheckEnable)) {
													httpsDefendPolicyForm
															.setHttpsSessionCheckEnable(true);
												} else {
													httpsDefendPolicyForm
															.setHttpsSessionCheckEnable(false);
												}

												// Https目的IP连接数

												String httpsDestIpConnNumEnable = elementPolicy
														.elementText("https-dest-ip-conn-num-enable");
												String httpsDestIpConnNum = elementPolicy
														.elementText("https-dest-ip-conn-num");

												if (TRUE.equals(httpsDestIpConnNumEnable)) {
													httpsDefendPolicyForm
															.setHttpsDestIpConnNumEnable(true);
													if (!isEmptyString(httpsDestIpConnNum)) {
														httpsDefendPolicyForm
																.setHttpsDestIpConnNum(Integer
																		.parseInt(httpsDestIpConnNum));
													}
												} else {
													httpsDefendPolicyForm
															.setHttpsDestIpConnNumEnable(false);
												}
											} else {

												httpsDefendPolicyForm.setHttpsSslEnable(false);
											}

										} else {
											httpsDefendPolicyForm.setHttpsDefendEnable(false);
										}
										zoneServiceForm
												.setHttpsDefendPolicyForm(httpsDefendPolicyForm);

									} else if (POLICY_PROTOCOL_TOP_N_STUDY.equals(policyProtocol)) {

										String hostEnable = elementPolicy
												.elementText("http-host-enable");

										String hostSamplingRatio = elementPolicy
												.elementText("http-host-sampling-ratio");
										String uriEnable = elementPolicy
												.elementText("http-uri-enable");
										// In this branch, defenseEnable holds
										// http-uri-sampling-ratio and is used as the URI sampling
										// value. uriSamplingRatio holds
										// top-n-http-source-ip-addresses-enable and is used as the
										// HTTP source-IP switch.
										String defenseEnable = elementPolicy
												.elementText("http-uri-sampling-ratio");
										String uriSamplingRatio = elementPolicy
												.elementText("top-n-http-source-ip-addresses-enable");
										String samplingRatio = elementPolicy
												.elementText("top-n-http-source-ip-addresses-sampling-ratio");
										String domainNamesEnable = elementPolicy
												.elementText("top-n-requested-domain-names-enable");
										String dynamicCacheEnable = elementPolicy
												.elementText("top-n-requested-domain-names-dynamic-cache-enable");
										String dynamicCacheValue = elementPolicy
												.elementText("top-n-requested-domain-names-dynamic-cache-value");
										String requestedSamplingRatio = elementPolicy
												.elementText("top-n-requested-domain-names-sampling-ratio");
										String ipAddressesEnable = elementPolicy
												.elementText("top-n-dns-request-source-ip-addresses-enable");
										String ipAddressesSamplingRatio = elementPolicy
												.elementText("top-n-dns-request-source-ip-addresses-sampling-ratio");
										String responseIpAddressesEnable = elementPolicy
												.elementText("top-n-dns-response-source-ip-addresses-enable");
										String responseIpAddressesSamplingRatio = elementPolicy
												.elementText("top-n-dns-response-source-ip-addresses-sampling-ratio");
										String httpsIpAddressesEnable = elementPolicy
												.elementText("top-n-https-source-ip-addresses-enable");
										String httpsIpAddressesSamplingRatio = elementPolicy
												.elementText("top-n-https-source-ip-addresses-sampling-ratio");
										String tcpIpAddressesEnable = elementPolicy
												.elementText("top-n-tcp-source-ip-addresses-enable");
										String tcpIpAddressesSamplingRatio = elementPolicy
												.elementText("top-n-tcp-source-ip-addresses-sampling-ratio");

										// Each Top N item pairs an enable element with an optional
										// sampling value, and every flag is written explicitly
										// true or false.
										TopNStudyForm topNStudyForm = new TopNStudyForm();
										// http主机看板
										if (TRUE.equals(hostEnable)) {
											topNStudyForm.setHttpHostEnable(true);
											if (!isEmptyString(hostSamplingRatio)) {
												topNStudyForm.setHttpHostSimple(Integer
														.parseInt(hostSamplingRatio));
											}
										} else {
											topNStudyForm.setHttpHostEnable(false);
										}
										if(TRUE.equals(uriEnable)) {
											topNStudyForm.setHttpUriEnable(true);
											if (!isEmptyString(defenseEnable)) {
												topNStudyForm.setHttpUriSimple(Integer
														.parseInt(defenseEnable));
											}
											
										} else {
											topNStudyForm.setHttpUriEnable(false);
										}

										// Top N HTTP源IP地址

										if (TRUE.equals(uriSamplingRatio)) {
											topNStudyForm.setHttpSrcIpEnable(true);
											if (!isEmptyString(samplingRatio)) {

												topNStudyForm.setHttpSrcIpSimple(Integer
														.parseInt(samplingRatio));
											}
										} else {
											topNStudyForm.setHttpSrcIpEnable(false);
										}

										// Top N请求域名
										if (TRUE.equals(domainNamesEnable)) {
											topNStudyForm.setDnsQueryDomainEnable(true);
											if (!isEmptyString(requestedSamplingRatio)) {
												topNStudyForm.setDnsQueryDomainSimple(Integer
														.parseInt(requestedSamplingRatio));
											}
											// 动态缓存开关
											if (TRUE.equals(dynamicCacheEnable)) {
												topNStudyForm.setTopnCacheEnable(true);
												if (!isEmptyString(dynamicCacheValue)) {
													topNStudyForm.setTopnCacheNum(Integer
															.parseInt(dynamicCacheValue));
												}
											} else {
												topNStudyForm.setTopnCacheEnable(false);
											}
										} else {
											topNStudyForm.setDnsQueryDomainEnable(false);
										}

										// Top N DNS
										// 请求源IP地址
										if (TRUE.equals(ipAddressesEnable)) {
											topNStudyForm.setDnsQuerySrcIpEnable(true);
											if (!isEmptyString(ipAddressesSamplingRatio)) {
												topNStudyForm.setDnsQuerySrcIpSimple(Integer
														.parseInt(ipAddressesSamplingRatio));
											}
										} else {
											topNStudyForm.setDnsQuerySrcIpEnable(false);
										}

										// Top N 应答源IP地址

										if (TRUE.equals(responseIpAddressesEnable)) {
											// The DNS response source-IP settings are stored in
											// the form's DnsReqSrcIp fields.
											topNStudyForm.setDnsReqSrcIpEnable(true);
											if (!isEmptyString(responseIpAddressesSamplingRatio)) {
												topNStudyForm
														.setDnsReqSrcIpSimple(Integer
																.parseInt(responseIpAddressesSamplingRatio));
											}
										} else {
											topNStudyForm.setDnsReqSrcIpEnable(false);
										}

										// Top N HTTPS
										// 源IP地址:
										if (TRUE.equals(httpsIpAddressesEnable)) {

											topNStudyForm.setHttpsEnable(true);

											if (!isEmptyString(httpsIpAddressesSamplingRatio)) {
												topNStudyForm.setHttpsSimple(Integer
														.parseInt(httpsIpAddressesSamplingRatio));
											}

										} else {
											topNStudyForm.setHttpsEnable(false);
										}

										// Top N TCP源IP地址
										if (TRUE.equals(tcpIpAddressesEnable)) {
											topNStudyForm.setTcpNewConnEnable(true);
											if (!isEmptyString(tcpIpAddressesSamplingRatio)) {
												topNStudyForm.setTcpNewConnSimple(Integer
														.parseInt(tcpIpAddressesSamplingRatio));
											}
										} else {
											topNStudyForm.setTcpNewConnEnable(false);
										}

										zoneServiceForm.setTopNStudyForm(topNStudyForm);

									} else if (!(("None-Zone".equals(policyProtocol)) || ("First Packet Check"
											.equals(policyProtocol)))) {
										// None-Zone and First Packet Check policies are accepted
										// and ignored. Any other protocol, including a missing
										// one, is logged with CR and LF replaced and rejected with
										// 571988, which parseZoneImport passes on unchanged.
										LOG.error("the protocol error : zoneserviceName is  "
												+ getcleanedMessage(zoneServiceForm.getServiceName())
												+ ",protocol is " + getcleanedMessage(policyProtocol));
										throw new LegoCheckedException(571988L);
									}
								}
							}
						}
						inboundZoneServices.add(zoneServiceForm);
					}
				}

				// outbound is optional. When it is present, its defense-mode-info, filter-list and
				// defense-policy-list children are all required.
				Element elementOutbound = element.element("outbound");
				List<ZoneServiceForm> outboundZoneServices = new ArrayList<ZoneServiceForm>();
				if (null != elementOutbound) {
					parserFaultSeverityRule(zonePolicyApplyForm, elementOutbound, false);
					Element elementOutboundDefenseModeInfo = elementOutbound
							.element("defense-mode-info");
					String outboundFilterDropThreshold = elementOutboundDefenseModeInfo
							.elementText("filter_drop_thershold");
					String flowspecAction = elementOutboundDefenseModeInfo
							.elementText("flowspec_action");
					String flowspecLimitThreshold = elementOutboundDefenseModeInfo
							.elementText("flowspec_limit_threshold");
					String flowspecRedirect = elementOutboundDefenseModeInfo
							.elementText("flowspec_redirect");

					if (!isEmptyString(outboundFilterDropThreshold)) {
						zonePolicyApplyForm.setOutBoundFilterDropThreshold(Long
								.valueOf(outboundFilterDropThreshold));
					}
					if (!isEmptyString(flowspecAction)) {
						zonePolicyApplyForm.setOutBoundFilterAction(Integer.valueOf(flowspecAction));

						// Flowspec action 2 takes the limit threshold, and action 3 takes the
						// redirect next hop. Any other action stores only the action value.
						if (2 == zonePolicyApplyForm.getOutBoundFilterAction().intValue()) {
							if (!isEmptyString(flowspecLimitThreshold)) {
								zonePolicyApplyForm.setOutBoundFilterLimit(Long
										.valueOf(flowspecLimitThreshold));
							}

						}
						if (3 == zonePolicyApplyForm.getOutBoundFilterAction().intValue()) {
							if (!isEmptyString(flowspecRedirect)) {
								zonePolicyApplyForm.setOutBoundNextHop(flowspecRedirect);
							}
						}
					}

					// 过滤器集合
					List<Element> outboundfilterList = elementOutbound.element("filter-list")
							.elements("filter-name");
					if (null != outboundfilterList && !outboundfilterList.isEmpty()) {

						// As with inbound, the outbound filters are kept as names only, and the id
						// list is set empty.
						List<Long> filterIdList = new ArrayList<Long>();
						List<String> filterNameList = new ArrayList<String>();
						for (Element elementFilter : outboundfilterList) {
							String filterName = elementFilter.getText();

							filterNameList.add(filterName);
						}

						zonePolicyApplyForm.setOutboundFilterIdList(filterIdList);
						zonePolicyApplyForm.setOutboundFilterNameList(filterNameList);
					}

					// 基础策略
					List<Element> outboundDefensePolicyList = elementOutbound.element(
							"defense-policy-list").elements("defense-policy");
					if (null != outboundDefensePolicyList && !outboundDefensePolicyList.isEmpty()) {
						for (Element outboundService : outboundDefensePolicyList) {
							ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
							// Outbound services carry direction 2, take the name without
							// validation, and do not read protocol-id, port or description fields.
							zoneServiceForm.setDirection(2);
							Element elementBasicInfo = outboundService.element("basic-info");
							String name = elementBasicInfo.elementText("name"); // unique key
							String deviceIp = elementBasicInfo.elementText("device-ip");
							String protocol = elementBasicInfo.elementText("protocol");
							zoneServiceForm.setServiceName(name);
							zoneServiceForm.setDeviceIp(deviceIp);
							zoneServiceForm.setProtocol(protocol);
							List<Element> elementPolicyList = outboundService.element(
									"policy-list").elements("policy");
							if (null != elementPolicyList && !elementPolicyList.isEmpty()) {
								for (Element elementPolicy : elementPolicyList) {
									String policyProtocol = elementPolicy.elementText("protocol");
									// Outbound policies dispatch on their own protocol whatever
									// the service protocol is. Only TCP, UDP and ICMP are
									// understood, and any other value is skipped without error.
									if (POLICY_PROTOCOL_TCP.equals(policyProtocol)) {
										TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
										tcpDefendPolicyForm
												.setDirection(2);
										// TCP
										String synFloodAttackDefenseEnable = elementPolicy
												.elementText("syn-flood-attack-defense-enable");
										String synFloodAttackDefenseThreshold = elementPolicy
												.elementText("syn-flood-attack-defense-threshold");
										String synFloodAttackDefenseInterval = elementPolicy
												.elementText("syn-flood-attack-defense-interval");
										String tcpFragmentAttackDefenseEnable = elementPolicy
												.elementText("tcp-fragment-attack-defense-enable");
										String tcpFragmentAattackDefenseTthreshold = elementPolicy
												.elementText("tcp-fragment-attack-defense-threshold");

										if (TRUE.equals(synFloodAttackDefenseEnable)) {
											tcpDefendPolicyForm.setSynfloodEnable(true);
											if (!isEmptyString(synFloodAttackDefenseThreshold)) {
												tcpDefendPolicyForm
														.setSynfloodAlertRate(Integer
																.valueOf(synFloodAttackDefenseThreshold));
											}
											// Outbound SYN reads syn-flood-attack-defense-interval
											// in lower-upper form, for example "2-6". There is no
											// default interval.
											if (!isEmptyString(synFloodAttackDefenseInterval)) {
												String[] synInterVals = synFloodAttackDefenseInterval
														.split("-");
												tcpDefendPolicyForm
														.setFirstPacketCheckLowerLimit(Integer
																.valueOf(synInterVals[0]));
												tcpDefendPolicyForm
														.setFirstPacketCheckUpperLimit(Integer
																.valueOf(synInterVals[1]));

											}
										} else {
											tcpDefendPolicyForm.setSynfloodEnable(false);
										}

										if (TRUE.equals(tcpFragmentAttackDefenseEnable)) {
											tcpDefendPolicyForm.setTcpFragEnable(true);
											if (!isEmptyString(tcpFragmentAattackDefenseTthreshold)) {
												tcpDefendPolicyForm
														.setTcpFragAlertRate(Integer
																.valueOf(tcpFragmentAattackDefenseTthreshold));
											}
										} else {
											tcpDefendPolicyForm.setTcpFragEnable(false);
										}

										zoneServiceForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
									} else if (POLICY_PROTOCOL_UDP.equals(policyProtocol)) {
										UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
										udpDefendPolicyForm
												.setDirection(2);
										String udpTtrafficLimitingEnable = elementPolicy
												.elementText("udp-traffic-limiting-enable");
										String udpTrafficLimitingThreshold = elementPolicy
												.elementText("udp-traffic-limiting-threshold");
										String udpFragmentRateLimitingEnable = elementPolicy
												.elementText("udp-fragment-rate-limiting-enable");
										String udpFragmentRateLimitingThreshold = elementPolicy
												.elementText("udp-fragment-rate-limiting-threshold");

										if (TRUE.equals(udpTtrafficLimitingEnable)) {
											udpDefendPolicyForm.setUdpMaxSpeedEnable(true);
											if (!isEmptyString(udpTrafficLimitingThreshold)) {

												udpDefendPolicyForm
														.setUdpMaxSpeed(Integer
																.valueOf(udpTrafficLimitingThreshold));
											}
										} else {
											udpDefendPolicyForm.setUdpMaxSpeedEnable(false);
										}

										if (TRUE.equals(udpFragmentRateLimitingEnable)) {
											udpDefendPolicyForm.setUdpFragMaxSpeedEnable(true);
											if (!isEmptyString(udpFragmentRateLimitingThreshold)) {

												udpDefendPolicyForm
														.setUdpFragMaxSpeed(Integer
																.valueOf(udpFragmentRateLimitingThreshold));
											}
										} else {
											udpDefendPolicyForm.setUdpFragMaxSpeedEnable(false);
										}
										
										zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
									} else if (POLICY_PROTOCOL_ICMP.equals(policyProtocol)) {
										IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
										icmpDefendPolicyForm
												.setDirection(2);

										String trafficLimitingEnable = elementPolicy
												.elementText("traffic-limiting-enable");
										String trafficLimitingThreshold = elementPolicy
												.elementText("traffic-limiting-threshold");

										if (TRUE.equals(trafficLimitingEnable)) {
											// Outbound ICMP limiting sets the sub-enable flag, not
											// the max-speed flag used inbound.
											icmpDefendPolicyForm.setIcmpLimitSubEnable(true);
											if (!isEmptyString(trafficLimitingThreshold)) {

												icmpDefendPolicyForm
														.setIcmpMaxSpeed(Integer
																.valueOf(trafficLimitingThreshold));
											}
										} else {
											icmpDefendPolicyForm.setIcmpLimitSubEnable(false);
										}
										zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
									}
								}
								// An outbound service is added only when its policy-list has
								// entries, whereas inbound services are added regardless.
								outboundZoneServices.add(zoneServiceForm);
							}
						}
					}
				}

				/** 出方向初始化防护策略 **/
				List<ZoneServiceForm> allZoneServices = new ArrayList<ZoneServiceForm>();
				// Inbound services are placed first, followed by the outbound ones.
				if (!inboundZoneServices.isEmpty()) {
					allZoneServices.addAll(inboundZoneServices);
				}
				if (!outboundZoneServices.isEmpty()) {
					allZoneServices.addAll(outboundZoneServices);
				}

				else if (2 == zoneInfoForm.getZoneType().intValue()) { // flow
					// This runs only when no outbound service was parsed and the zone type is 2.
					// Each device then gets a default outbound service whose name is
					// Basic_Outbound_ followed by the device IP with every dot replaced by an
					// underscore.
					for (ZoneDeviceForm form : zonePolicyApplyForm.getZoneDeviceForms()) {
						ZoneServiceForm zoneServiceFormOutbound = initZoneServiceForm(true);
						initZoneServicedData(form.getDeviceIp(), zoneServiceFormOutbound);
						allZoneServices.add(zoneServiceFormOutbound);
					}

				}
				zonePolicyApplyForm.setZoneServices(allZoneServices);
				zoneFormList.add(zonePolicyApplyForm);

			} else {
				// A zone name that fails the pattern aborts the whole import, not only this zone.
				LOG.error("zoneInfoName type error");
				throw new LegoCheckedException(571981L);
			}

		}

		return zoneFormList;

	}

	/**
	 * 端口业务防护导入策略.
	 * 
	 * @param elementPolicy
	 *            policy节点
	 * @return TcpDefendPolicyForm
	 */
	private static TcpDefendPolicyForm portBizParse(Element elementPolicy) {

		// Builds the inbound TCP form for a TCP service: source-IP limiting, SYN ratio with its
		// blacklist, connection defense and the source connection checks. Each section is
		// independent, and there is no block or basic-defense gate.
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		tcpDefendPolicyForm.setDirection(1);
		String sourceLimiteEnable = elementPolicy.elementText("source-ip-limiting-enable");
		String sourceLimitBandwidthEnable = elementPolicy
				.elementText("source-ip-band-width-limiting-enable");
		String sourceLimitBandwidthThreshold = elementPolicy
				.elementText("source-ip-band-width-limiting-threshold");
		String sourceLimitPacketEnable = elementPolicy
				.elementText("source-ip-limiting-packet-enable");
		String sourceLimitPacketThreshold = elementPolicy
				.elementText("source-ip-limiting-packet-threshold");
		String sourceLimitIllegalTimes = elementPolicy
				.elementText("source-ip-limiting-anomaly-times");
		String sourceLimitTotalTimes = elementPolicy
				.elementText("source-ip-limiting-total-check-times");
		String sourceLimitInterval = elementPolicy.elementText("source-ip-limiting-cycle");
		
		String synRationLimiteEnable = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-enable");
		String synRationLimiteThreshold = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-threshold");
		String synratioLimitPackets = elementPolicy
				.elementText("syn-ratio-Limit-packets");
	
		String synRationLimitecycle = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-cycle");
		String synRationLimitePacketsThreshold = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-packets-threshold");
		String synRationLimitePacketscycle = elementPolicy
				.elementText("source-ip-syn-ratio-anomaly-limiting-packets-cycle");
		String synBlackListEnable= elementPolicy.elementText("syn-blackList-enable");
		String synExceptionTimes = elementPolicy.elementText("syn-exception-times");
		String synTotalCheckTimes = elementPolicy.elementText("syn-total-check-times");
		
		

		String tcpConnectionDefenseEnable = elementPolicy
				.elementText("tcp-connection-flood-attack-defense-enable");

		String newSourceIpAddressEnable = elementPolicy
				.elementText("new-connection-rate-check-by-source-ip-address-enable");
		String newSourceIpAddressThreshold = elementPolicy
				.elementText("new-connection-rate-check-by-source-ip-address-threshold");
		String newSourceIpAddressCheckCycle = elementPolicy
				.elementText("new-connection-rate-check-by-source-ip-address-check-cycle");

		String sourceIpAddressEnable = elementPolicy
				.elementText("connection-number-check-for-source-ip-address-enable");
		String sourceIpAddressThreshold = elementPolicy
				.elementText("connection-number-check-for-source-ip-address-threshold");

		// 源IP基础限速
		if (TRUE.equals(sourceLimiteEnable)) {
			tcpDefendPolicyForm.setSourceLimitEnable(true);
			// 源IP基础带宽限速
			if (TRUE.equals(sourceLimitBandwidthEnable)) {
				tcpDefendPolicyForm.setSourceLimitBandwidthEnable(true);
				if (!isEmptyString(sourceLimitBandwidthThreshold)) {
					tcpDefendPolicyForm.setSourceLimitBandwidthRate(Integer
							.valueOf(sourceLimitBandwidthThreshold));
				}
			} else {
				tcpDefendPolicyForm.setSourceLimitBandwidthEnable(false);
			}

			// 源IP基础包速限速
			if (TRUE.equals(sourceLimitPacketEnable)) {
				tcpDefendPolicyForm.setSourceLimitPacketsEnable(true);
				if (!isEmptyString(sourceLimitPacketThreshold)) {
					tcpDefendPolicyForm.setSourceLimitPacketsRate(Integer
							.valueOf(sourceLimitPacketThreshold));
				}
			} else {
				tcpDefendPolicyForm.setSourceLimitPacketsEnable(false);
			}
			
			// The abnormal-times, total-check-times and cycle values belong to source limiting as
			// a whole. They are stored only while source limiting is on.
			if (!isEmptyString(sourceLimitIllegalTimes)) {
				tcpDefendPolicyForm.setSourceLimitIllegalTimes(Integer
						.valueOf(sourceLimitIllegalTimes));
			}
			if (!isEmptyString(sourceLimitTotalTimes)) {
				tcpDefendPolicyForm.setSourceLimitTotalTimes(Integer
						.valueOf(sourceLimitTotalTimes));
			}
			
			if (!isEmptyString(sourceLimitInterval)) {
				tcpDefendPolicyForm.setSourceLimitInterval(Integer
						.valueOf(sourceLimitInterval));
			}
		} else {
			tcpDefendPolicyForm.setSourceLimitEnable(false);
		}

		// Syn比率异常限制
		if (TRUE.equals(synRationLimiteEnable)) {
			tcpDefendPolicyForm.setSynratioEnable(true);
			// Unlike tcpParse, no default is supplied here for a missing SYN-ratio packet count.
			if (!isEmptyString(synratioLimitPackets)) {
				tcpDefendPolicyForm.setSynratioLimitPackets(Integer
						.valueOf(synratioLimitPackets));
			}
			if (!isEmptyString(synRationLimiteThreshold)) {
				tcpDefendPolicyForm.setSynratioLimitRate(Integer
						.valueOf(synRationLimiteThreshold));
			}

			if (!isEmptyString(synRationLimitecycle)) {
				tcpDefendPolicyForm.setSynratioDuration(Integer
						.valueOf(synRationLimitecycle));
			}
			if (!isEmptyString(synRationLimitePacketsThreshold)) {
				tcpDefendPolicyForm.setSynMaxPackets(Integer
						.valueOf(synRationLimitePacketsThreshold));
			}
			if (!isEmptyString(synRationLimitePacketscycle)) {
				tcpDefendPolicyForm.setSynMaxPacketsDuration(Integer
						.valueOf(synRationLimitePacketscycle));
			}
			
			// The SYN blacklist is parsed only inside SYN-ratio limiting; with ratio limiting off,
			// its flag is not written.
			if (TRUE.equals(synBlackListEnable)) {
				tcpDefendPolicyForm.setSynBlackListEnable(true);
				if (!isEmptyString(synExceptionTimes)) {
					tcpDefendPolicyForm.setSynExceptionTimes(Integer.valueOf(synExceptionTimes));
				}
				if (!isEmptyString(synTotalCheckTimes)) {
					tcpDefendPolicyForm.setSynTotalCheckTimes(Integer.valueOf(synTotalCheckTimes));
				}
			} else {
				tcpDefendPolicyForm.setSynBlackListEnable(false);
			}
			
		} else {
			tcpDefendPolicyForm.setSynratioEnable(false);
		}

		// TCP 连接防护
		if (TRUE.equals(tcpConnectionDefenseEnable)) {
			// Only the TCP connection flag is imported here. The destination thresholds that
			// tcpParse reads are not read in this method.
			tcpDefendPolicyForm.setTcpConnEnable(true);
		} else {
			tcpDefendPolicyForm.setTcpConnEnable(false);
		}

		// 源IP新建连接检测
		if (TRUE.equals(newSourceIpAddressEnable)) {
			tcpDefendPolicyForm.setTcpNewSrctipEnable(true);
			if (!isEmptyString(newSourceIpAddressThreshold)) {
				tcpDefendPolicyForm.setTcpNewSrctipRate(Integer
						.valueOf(newSourceIpAddressThreshold));
			}
			if (!isEmptyString(newSourceIpAddressCheckCycle)) {
				tcpDefendPolicyForm.setTcpNewSrctipInterval(Integer
						.valueOf(newSourceIpAddressCheckCycle));
			}
		} else {
			tcpDefendPolicyForm.setTcpNewSrctipEnable(false);
		}

		// 源IP地址连接数检测
		if (TRUE.equals(sourceIpAddressEnable)) {
			tcpDefendPolicyForm.setTcpSrctipEnable(true);
			if (!isEmptyString(sourceIpAddressThreshold)) {
				tcpDefendPolicyForm.setTcpSrctipNum(Integer.valueOf(sourceIpAddressThreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpSrctipEnable(false);
		}

		return tcpDefendPolicyForm;
	}

	/**
	 * Turns a blank service into the default outbound service for one device: direction 2,
	 * protocol DEFAULT, and a name made from the device IP with each dot replaced by an
	 * underscore. deviceIp must be non-null.
	 */
	private static void initZoneServicedData(String deviceIp, ZoneServiceForm zoneServiceForm) {
		zoneServiceForm.setDirection(2);
		zoneServiceForm.setServiceName("Basic_Outbound_" + deviceIp.replace(".", "_"));
		zoneServiceForm.setDeviceIp(deviceIp);
		zoneServiceForm.setProtocol(POLICY_PROTOCOL_DEFAULT);
	}

	/**
	 * Creates a service that holds an empty form for each of the eight protocol types plus an NFA
	 * form. The service direction is always 2. The TCP, UDP, ICMP and NFA forms get direction 2
	 * only when isSupportOutbound is true, and the HTTP, HTTPS, DNS, SIP and Other forms get no
	 * direction here.
	 */
	private static ZoneServiceForm initZoneServiceForm(boolean isSupportOutbound) {
		ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
		zoneServiceForm.setDirection(2);
		NfaPolicyEditForm nfaPolicyEditForm = new NfaPolicyEditForm();
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
		IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
		if (isSupportOutbound) {
			tcpDefendPolicyForm.setDirection(2);
			udpDefendPolicyForm.setDirection(2);
			icmpDefendPolicyForm.setDirection(2);
			nfaPolicyEditForm.setDirection(2);
		}
		HttpDefendPolicyForm httpDefendPolicyForm = new HttpDefendPolicyForm();
		HttpsDefendPolicyForm httpsDefendPolicyForm = new HttpsDefendPolicyForm();
		DnsDefendPolicyForm dnsDefendPolicyForm = new DnsDefendPolicyForm();
		SipDefendPolicyForm sipDefendPolicyForm = new SipDefendPolicyForm();
		OtherDefendPolicyForm otherDefendPolicyForm = new OtherDefendPolicyForm();
		zoneServiceForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
		zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
		zoneServiceForm.setHttpDefendPolicyForm(httpDefendPolicyForm);
		zoneServiceForm.setHttpsDefendPolicyForm(httpsDefendPolicyForm);
		zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
		zoneServiceForm.setDnsDefendPolicyForm(dnsDefendPolicyForm);
		zoneServiceForm.setSipDefendPolicyForm(sipDefendPolicyForm);
		zoneServiceForm.setOtherDefendPolicyForm(otherDefendPolicyForm);
		zoneServiceForm.setNfaPolicyEditForm(nfaPolicyEditForm);

		return zoneServiceForm;
	}

	/*
	 * Zone防护等级解析
	 */
	private static void parserFaultSeverityRule(ZonePolicyApplyForm zonePolicyApplyForm,
			Element element, boolean isInbound) {

		// Reads fault-severity-rule-list under the given element and stores one
		// FaultSeverityRuleForm as either the inbound or the outbound form. When the list is
		// absent or has no rules, the method returns without touching the zone form.
		Element ruleTemp = element.element("fault-severity-rule-list");
		if (null == ruleTemp) {
			return;
		}

		List<Element> elementRuleList = ruleTemp.elements("fault-severity-rule");
		if (null == elementRuleList || elementRuleList.isEmpty()) {
			return;
		}

		FaultSeverityRuleForm faultSeverityRuleForm = new FaultSeverityRuleForm();
		FaultSeverityRule faultSeverityRule = null;
		for (Element elementRule : elementRuleList) {
			String severity = elementRule.elementText("severity");

			String inTrafficMbpsStatus = elementRule.elementText("in-traffic-mbps-status");
			// Each value defaults to "1" and is replaced only when its status is "1" and
			// CheckImportXml.isGreaterThan0 accepts the element text. Example: status "0" with
			// value "500" stores status 0 and value 1, while status "1" with "500" stores 500 if
			// the check passes.
			String inTrafficMbps = "1";
			if ("1".equals(inTrafficMbpsStatus)
					&& CheckImportXml.isGreaterThan0(elementRule.elementText("in-traffic-mbps"))) {
				inTrafficMbps = elementRule.elementText("in-traffic-mbps");
			}

			String inTrafficppsStatus = elementRule.elementText("in-traffic-pps-status");
			String inTrafficpps = "1";
			if ("1".equals(inTrafficppsStatus)
					&& CheckImportXml.isGreaterThan0(elementRule.elementText("in-traffic-pps"))) {
				inTrafficpps = elementRule.elementText("in-traffic-pps");
			}

			// Connection values are read only for inbound rules. For outbound rules the two
			// statuses keep their initial value, and both connection values keep the default 1.
			String currentConnStatus = "";
			String currentConn = "1";
			String newConnStatus = "";
			String newConn = "1";
			if (isInbound) {
				currentConnStatus = elementRule.elementText("current-conn-status");
				if ("1".equals(currentConnStatus)
						&& CheckImportXml.isGreaterThan0(elementRule.elementText("current-conn"))) {
					currentConn = elementRule.elementText("current-conn");
				}

				newConnStatus = elementRule.elementText("new-conn-status");
				if ("1".equals(newConnStatus)
						&& CheckImportXml.isGreaterThan0(elementRule.elementText("new-conn"))) {
					newConn = elementRule.elementText("new-conn");
				}
			}

			String durationStatus = elementRule.elementText("duration-status");
			String duration = "1";
			if ("1".equals(durationStatus)
					&& CheckImportXml.isGreaterThan0(elementRule.elementText("duration"))) {
				duration = elementRule.elementText("duration");
			}
			String diversionAction = elementRule.elementText("diversion-action");

			// A rule without a severity is ignored entirely. Non-numeric status, value or action
			// text throws NumberFormatException, which parseZoneImport reports as 632010.
			if (!isEmptyString(severity)) {

				faultSeverityRule = new FaultSeverityRule();

				faultSeverityRule.setSeverity(Integer.parseInt(severity));
				if (!isEmptyString(inTrafficMbpsStatus)) {
					faultSeverityRule.setInTrafficMbpsStatus(Integer.parseInt(inTrafficMbpsStatus));
				}
				if (!isEmptyString(inTrafficMbps)) {
					faultSeverityRule.setInTrafficMbps(Integer.parseInt(inTrafficMbps));
				}
				if (!isEmptyString(inTrafficppsStatus)) {
					faultSeverityRule.setInTrafficppsStatus(Integer.parseInt(inTrafficppsStatus));
				}
				if (!isEmptyString(inTrafficpps)) {
					faultSeverityRule.setInTrafficpps(Integer.parseInt(inTrafficpps));
				}
				if (!isEmptyString(currentConnStatus)) {
					faultSeverityRule.setCurrentConnStatus(Integer.parseInt(currentConnStatus));
				}
				if (!isEmptyString(currentConn)) {
					faultSeverityRule.setCurrentConn(Integer.parseInt(currentConn));
				}
				if (!isEmptyString(newConnStatus)) {
					faultSeverityRule.setNewConnStatus(Integer.parseInt(newConnStatus));
				}
				if (!isEmptyString(newConn)) {
					faultSeverityRule.setNewConn(Integer.parseInt(newConn));
				}
				if (!isEmptyString(durationStatus)) {
					faultSeverityRule.setDurationStatus(Integer.parseInt(durationStatus));
				}
				if (!isEmptyString(duration)) {
					faultSeverityRule.setDuration(Integer.parseInt(duration));
				}
				if (!isEmptyString(diversionAction)) {
					faultSeverityRule.setDiversionAction(Integer.parseInt(diversionAction));

				}

				if (isInbound) {
					faultSeverityRule.setDirection(1);
				} else {
					faultSeverityRule.setDirection(2);
				}

				// Severities 4, 3, 2 and 1 fill the critical, major, minor and warning slots. Any
				// other number builds the rule but drops it, and a repeated severity overwrites
				// the earlier rule.
				if ("4".equals(severity)) {
					faultSeverityRuleForm.setCriticalRule(faultSeverityRule);
				} else if ("3".equals(severity)) {
					faultSeverityRuleForm.setMajorRule(faultSeverityRule);
				} else if ("2".equals(severity)) {
					faultSeverityRuleForm.setMinorRule(faultSeverityRule);
				} else if ("1".equals(severity)) {
					faultSeverityRuleForm.setWarningRule(faultSeverityRule);
				}
			}
		}
		// The form is stored even when no rule landed in any slot.
		if (isInbound) {
			zonePolicyApplyForm.setFaultSeverityRuleForm(faultSeverityRuleForm);
		} else {
			zonePolicyApplyForm.setOutboundFaultSeverityRuleForm(faultSeverityRuleForm);
		}
	}

	/**
	 * Replaces CR and LF with underscores so that a value written into a log message stays on a
	 * single line. A null message becomes an empty string.
	 */
	private static String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

}
