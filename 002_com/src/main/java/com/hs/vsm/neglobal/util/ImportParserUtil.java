/*
 * Turns a device-dimension import XML file into an ImportForm that holds device and global
 * settings plus one policy form per zone. parseZoneImport opens and parses the file and checks the
 * header fields. It then passes the root element to parseByDevice for device info, global policy,
 * IP locations and filters, and afterwards to parseZoneInfo, which walks every zone and fills a
 * ZonePolicyApplyForm through a chain of parser helpers. Inbound defense policies go by protocol
 * to builders that read enable switches and thresholds from child elements; most switches count as
 * on only for the text "1", and most optional thresholds are parsed only when non-empty. Every
 * failure raised along the way is caught once in parseZoneImport and rethrown as a
 * LegoCheckedException whose code depends on the exception type. The class keeps only constants, a
 * logger and a lazily created instance; all parsed data lives in the forms being built.
 */
package com.hs.vsm.neglobal.util;

import com.hs.atic.util.AticUtil;
import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.DOMReader;
import org.xml.sax.SAXException;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.zone.util.PolicyDefaultValueUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.regex.Pattern;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.atic.zone.util.CheckImportXml;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.lego.core.sdk.util.BaseCommonUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Parses import XML files: reads and validates the file header and maps the policy
 * elements of a device onto policy forms.
 */
public final class ImportParserUtil {

    /**
     * Logger registered under Module.ATIC_CBB_POLICY. Each rejection path in the class writes an
     * error line here before it throws, so a failed import leaves a trace of which check stopped
     * it.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Protocol labels matching the protocol texts in the import file. The dispatch in
     * parserInboundZonePolicyList compares against the same strings, written there as literals.
     */
    private static final String POLICY_PROTOCOL_TCP = "TCP";
    private static final String POLICY_PROTOCOL_UDP = "UDP";
    private static final String POLICY_PROTOCOL_ICMP = "ICMP";
    private static final String POLICY_PROTOCOL_OTHER = "Other";
    private static final String POLICY_PROTOCOL_DNS = "DNS";
    private static final String POLICY_PROTOCOL_SIP = "SIP";
    private static final String POLICY_PROTOCOL_HTTP = "HTTP";
    private static final String POLICY_PROTOCOL_HTTPS = "HTTPS";
    private static final String POLICY_PROTOCOL_TOP_N_STUDY = "Top N Study";
    private static final String POLICY_PROTOCOL_DEFAULT = "DEFAULT";

    /**
     * Switch value that means enabled inside policy elements. dnsParse compares against this
     * constant, while most other builders compare against the literal "1" directly, so both
     * spellings must stay in step.
     */
    private static final String TRUE = "1";
    /**
     * The header flags need-location, need-filter and need-policy use the word "true" instead of
     * "1". Any other text, including an absent element, turns the flag off.
     */
    private static final String TRUE_BOOLEAN = "true";

    /**
     * Capture length type for which parseByDevice also reads packet-capture-length-value. It holds
     * the same text as the literal that parseByDevice compares against.
     */
    private static final String PACKET_CAPTURE_LENGTH_TYPE = "3";

    /**
     * Created lazily by getInstance. The entry point and every helper are static, so this instance
     * carries no parsing state between imports.
     */
    private static ImportParserUtil zoneImportParser = null;

    /**
     * Private so that outside code cannot create instances. getInstance still reaches it through
     * reflection, because the access check is made against this class itself.
     */
    private ImportParserUtil() {
    }

    public static ImportParserUtil getInstance() {

        // The first call creates the instance and later calls return the same object. If
        // reflection fails, the method returns null and leaves the field unset, so a later call
        // tries again.
        if (null == zoneImportParser) {
            try {
                zoneImportParser = ImportParserUtil.class.newInstance();
            } catch (InstantiationException e) {
                return null;
            } catch (IllegalAccessException e) {
                return null;
            }
        }

        return zoneImportParser;
    }

    /**
     * Entry point: reads the file at filePath, checks its header and returns the filled
     * ImportForm. A file that cannot be opened raises code 571980 before any parsing starts. After
     * that, the catch chain below remaps every Exception raised during parsing, so callers receive
     * it as a LegoCheckedException with a code chosen by the exception type.
     */
    public static ImportForm parseZoneImport(String filePath) {
        File file = null;
        FileInputStream fileInputStream = null;

        // The form is created first but is returned only after every check and parsing step below
        // has passed. On any failure the method throws, and the partly filled form is discarded.
        ImportForm form = new ImportForm();

        // Opening happens outside the main try, so a bad path is reported with its own code and
        // never reaches the remapping catches below. A null filePath makes the File constructor
        // throw, and that case is caught here as well.
        try {
            file = new File(filePath);
            fileInputStream = new FileInputStream(file);
        } catch (Exception e) {
            LOG.error("file is null");
            throw new LegoCheckedException(571980L, e);
        }

        try {
            // Pins the JAXP factory implementation through a system property just before
            // newInstance reads it. The property is JVM-wide, so it also applies to any later
            // DocumentBuilderFactory.newInstance call elsewhere in the process.
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                    "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // The builder comes from XmlUtil's configuration helper instead of straight from the
            // factory. DOMReader then turns the parsed W3C DOM tree into a dom4j Document, so the
            // rest of the class can use dom4j element and elementText lookups.
            DocumentBuilder db = XmlUtil.configureSecureInfoForDocumentBuilder(dbf);
            DOMReader xmlReader = new DOMReader();

            Document document = xmlReader.read(db.parse(fileInputStream));
            // Guard for a null dom4j result. The 571982 thrown here is caught by the
            // LegoCheckedException handler below and leaves the method as 571981.
            if (null == document) {
                LOG.error("document is null");
                throw new LegoCheckedException(571982L);
            }
            Element root = document.getRootElement();
            // Header fields are direct children of the root element. elementText returns null when
            // a child is missing, and StringUtils.isEmpty treats null and empty text alike, so a
            // missing and a blank header field are rejected the same way.
            String dimension = root.elementText("dimension");
            String time = root.elementText("time");
            String systemVersion = root.elementText("system-version");

            if (StringUtils.isEmpty(dimension) || StringUtils.isEmpty(time) || StringUtils.isEmpty(systemVersion)) {
                LOG.error("dimension or time or systemVersion is null");
                throw new LegoCheckedException(571981L);
            }

            // The system-version text must equal the running AticUtil.getAticVersion() value or
            // the literal ATIC. Either match is accepted; anything else rejects the file.
            if (!AticUtil.getAticVersion().equals(systemVersion) && !"ATIC".equals(systemVersion)) {
                LOG.error("System Version is incorrect.");
                throw new LegoCheckedException(571981L);
            }

            // Whether the time text is acceptable is decided entirely by AticUtil.isValidDate.
            // This class applies no format of its own.
            if (!AticUtil.isValidDate(time)) {
                LOG.error("time format error");
                throw new LegoCheckedException(571981L);
            }

            // Only the device dimension is supported. Any other dimension text rejects the whole
            // file before any policy is read.
            if (!"device".equals(dimension)) {
                LOG.error("Dimension is incorrect.");
                throw new LegoCheckedException(571981L);
            }

            // Header values reach the form only after all four checks above have passed.
            form.setDimension(dimension);
            form.setTime(time);
            form.setSystemVersion(systemVersion);

            // Only the false case is written. When a flag reads "true", the ImportForm keeps
            // whatever value it holds after construction.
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
            // parseByDevice fills device, global policy, location and filter fields directly on
            // form. parseZoneInfo then appends one ZonePolicyApplyForm per zone to a new list, and
            // the list is stored on form only after every zone has parsed. A failure in either
            // step abandons the whole import.
            parseByDevice(root, form);
            List<ZonePolicyApplyForm> zoneFormList = new ArrayList<ZonePolicyApplyForm>();
            parseZoneInfo(root, zoneFormList);
            form.setZoneFormList(zoneFormList);
        } catch (LegoCheckedException le) {
            // Codes raised on purpose inside the parse are normalised here. 571988, raised for an
            // unknown policy protocol, keeps its code. Every other LegoCheckedException, including
            // 571982 above and the 571981 raised by the zone name and blackhole checks, is
            // rethrown as 571981.
            LOG.error("File format is incorrect:" + le.getMessage());
            if (571988L == le.getErrorCode()) {
                throw new LegoCheckedException(571988L, le);
            } else {
                throw new LegoCheckedException(571981L, le);
            }

        } catch (SAXException e) {
            // Malformed XML reported by db.parse ends here and leaves the method as 571981, the
            // same code used for failed header checks.
            LOG.error("File format is incorrect:" + e.getMessage());
            throw new LegoCheckedException(571981L, e);
        } catch (IOException e) {
            LOG.error("File format is incorrect IOException");
            throw new LegoCheckedException(571981L, e);
        } catch (ParserConfigurationException e) {
            LOG.error("File format is incorrect:" + e.getMessage());
            throw new LegoCheckedException(571981L, e);
        } catch (NumberFormatException e) {
            // The order of the catches matters because NumberFormatException extends
            // IllegalArgumentException. A threshold such as "10a", or a value beyond the int
            // range, reaches this handler and code 632010 before the broader
            // IllegalArgumentException handler can take it.
            LOG.error("File format is incorrect:" + e.getMessage());
            throw new LegoCheckedException(632010L, e);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Raised when an interval value lacks its dash. For example, "5" split on "-" yields a
            // single part, reading index 1 throws, and the import fails with code 632011.
            LOG.error("File contains incorrent range." + e.getMessage());
            throw new LegoCheckedException(632011L, e);
        } catch (IllegalArgumentException e) {
            // Any other IllegalArgumentException thrown while filling the forms maps to 632012.
            LOG.error("File contains incorrent parameter." + e.getMessage());
            throw new LegoCheckedException(632012L, e);
        } catch (RuntimeException e) {
            // Remaining runtime failures map to 571981. These include a NullPointerException
            // raised when a required child element, such as zone-list or defense-mode-info, is
            // absent.
            LOG.error("File format is incorrect:" + e.getMessage());
            throw new LegoCheckedException(571981L, e);
        } finally {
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
     * Every optional field in the class passes through this test before it is parsed. Its notion
     * of empty is delegated to AticUtil.isNull, and that decides which thresholds are skipped and
     * which are parsed.
     */
    private static boolean isEmptyString(String str) {
        return AticUtil.isNull(str);
    }

    /**
     * Builds a DNS defense policy form from the DNS policy element of a device.
     */
    private static DnsDefendPolicyForm dnsParse(Element elementPolicy, String policyProtocol) {

        // All DNS switches and thresholds are read up front, and the decisions below only compare
        // them. A missing element therefore behaves like a disabled switch or an absent threshold
        // and never raises by itself.
        String defenseEnable = elementPolicy.elementText("defense-enable");
        String sourceRateLimitingEnable = elementPolicy.elementText("source-rate-limiting-enable");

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
        String replyRFADefenseEnable = elementPolicy.elementText("dns-reply-flood-attack-defense-enable");
        String replyRFADefenseThreshold = elementPolicy.elementText("dns-reply-flood-attack-defense-threshold");
        String nxdomainEnable = elementPolicy.elementText("detection-of-the-requests-for-nxdomain-enable");
        String nxdomain = elementPolicy.elementText("proportion-taken-by-the-requests-for-nxdomain");
        String malformedEnable = elementPolicy.elementText("packet-malformed-enable");
        String malformedThreshold = elementPolicy.elementText("packet-malformed-threshold");
        String limitingEnable = elementPolicy.elementText("dns-request-packet-length-limiting-enable");
        String limitingThreshold = elementPolicy
                .elementText("dns-request-packet-length-limiting-threshold");
        String replyLimitingEnable = elementPolicy
                .elementText("dns-reply-packet-length-limiting-enable");
        String replyLimitingThreshold = elementPolicy
                .elementText("dns-reply-packet-length-limiting-threshold");
        String dnsFirestPacketCheck = elementPolicy
                .elementText("dns-first-packet-check-enable");
        String dnsFirestPacketCheckInterval = elementPolicy.elementText("dns-first-packet-check-interval");

        DnsDefendPolicyForm dnsDefendPolicyForm = new DnsDefendPolicyForm();

        // Direction 1 is the value the inbound parsing path uses throughout; the outbound builders
        // use 2.
        dnsDefendPolicyForm.setDirection(1);
        String blockEnable = elementPolicy.elementText("block-enable");
        // The block branch clears the rate-limit and defence flags, but the two checks that follow
        // run regardless. A block-enabled policy whose source-rate-limiting-enable or
        // defense-enable is "1" still ends with that flag true, so the final flags follow the
        // later switches.
        if (TRUE.equals(blockEnable)) {
            dnsDefendPolicyForm.setDnsBlock(true);
            dnsDefendPolicyForm.setLimitEnable(false);
            dnsDefendPolicyForm.setDnsDefendEnable(false);
        } else {
            dnsDefendPolicyForm.setDnsBlock(false);
        }
        // Turning on source rate limiting also fixes DnsLimitRate at 200, whatever the file holds.
        // The per-source request and reply limits below are then read independently of each other.
        if (TRUE.equals(sourceRateLimitingEnable)) {
            dnsDefendPolicyForm.setLimitEnable(true);
            dnsDefendPolicyForm.setDnsLimitRate(200);
            if (TRUE.equals(requestSourceIpAddressEnable)) {
                dnsDefendPolicyForm.setSrcipReqLimitEnable(true);
                // Thresholds are parsed with Integer.valueOf. Text such as "1e3", or a number
                // beyond the int range, aborts the whole import with code 632010 through
                // parseZoneImport.
                if (!isEmptyString(requestSourceIpAddressThreshold)) {
                    dnsDefendPolicyForm
                            .setSrcipReqAlertRate(Integer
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

        if (TRUE.equals(defenseEnable)) {
            dnsDefendPolicyForm.setDnsDefendEnable(true);
            // The cache-server and authorization-server groups write the same DnsFloodEnable,
            // DefendMode and AlertRate fields, and the authorization group runs second, so its
            // values win. With cache mode 1 threshold 100 and authorization mode 2 threshold 300
            // both on, the form ends with mode 2 and rate 300. An authorization server whose flood
            // defence is off resets DnsFloodEnable to false even if the cache group set it.
            if (TRUE.equals(cacheServerEnable)) {
                dnsDefendPolicyForm.setDnsCacheServerEnable(true);
                if (TRUE.equals(cacheServerRFADefenseEnable)) {
                    dnsDefendPolicyForm.setDnsFloodEnable(true);
                    if (!isEmptyString(cacheServerRFADefenseMode)) {
                        dnsDefendPolicyForm.setDefendMode(Integer.valueOf(cacheServerRFADefenseMode));
                    }

                    if (!isEmptyString(cacheServerRFADefenseThreshold)) {
                        dnsDefendPolicyForm.setAlertRate(Integer.valueOf(cacheServerRFADefenseThreshold));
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
                        dnsDefendPolicyForm.setAlertRate(Integer.valueOf(authDefenseThreshold));
                    }

                } else {
                    dnsDefendPolicyForm.setDnsFloodEnable(false);
                }
            }

            // The reply-flood switch sets both ReplyFloodEnable and ReplyFloodSrcDectectEnable
            // together. The file has no separate element for the source-detection part.
            if (TRUE.equals(replyRFADefenseEnable)) {
                dnsDefendPolicyForm.setReplyFloodEnable(true);
                dnsDefendPolicyForm.setReplyFloodSrcDectectEnable(true);
                if (!isEmptyString(replyRFADefenseThreshold)) {
                    dnsDefendPolicyForm
                            .setReplyFloodAlertRate(Integer.valueOf(replyRFADefenseThreshold));
                }

            } else {
                dnsDefendPolicyForm.setReplyFloodEnable(false);
                dnsDefendPolicyForm.setReplyFloodSrcDectectEnable(false);
            }

            // The NXDOMAIN proportion is stored as an integer ratio. A non-numeric value fails the
            // import with 632010 instead of being skipped.
            if (TRUE.equals(nxdomainEnable)) {
                dnsDefendPolicyForm.setNoSuchNameCheckEnable(true);
                if (!isEmptyString(nxdomain)) {

                    dnsDefendPolicyForm.setNoSuchNameCheckAlertRatio(Integer.valueOf(nxdomain));

                }

            } else {
                dnsDefendPolicyForm.setNoSuchNameCheckEnable(false);

            }

            if (TRUE.equals(malformedEnable)) {
                dnsDefendPolicyForm.setFormatCheckEnable(true);
                if (!isEmptyString(malformedThreshold)) {
                    dnsDefendPolicyForm.setFormatCheckRatio(Integer.valueOf(malformedThreshold));

                }
            } else {
                dnsDefendPolicyForm.setFormatCheckEnable(false);

            }
            if (TRUE.equals(limitingEnable)) {
                dnsDefendPolicyForm.setDnsRequestMessageLenLimitEnable(true);
                if (!isEmptyString(limitingThreshold)) {
                    dnsDefendPolicyForm.setDnsRequestMessageLen(Integer.valueOf(limitingThreshold));

                }

            } else {
                dnsDefendPolicyForm.setDnsRequestMessageLenLimitEnable(false);

            }
            if (TRUE.equals(replyLimitingEnable)) {
                dnsDefendPolicyForm.setDnsReponseMessageLenLimitEnable(true);
                if (!isEmptyString(replyLimitingThreshold)) {
                    dnsDefendPolicyForm
                            .setDnsResponseMessageLen(Integer.valueOf(replyLimitingThreshold));

                }

            } else {
                dnsDefendPolicyForm.setDnsReponseMessageLenLimitEnable(false);

            }

            // The first-packet check switch maps onto DnsEnable. When an interval is present,
            // "2-6" becomes lower limit 2 and upper limit 6. A value without a dash throws
            // ArrayIndexOutOfBoundsException, which parseZoneImport reports as 632011.
            if (TRUE.equals(dnsFirestPacketCheck)) {
                dnsDefendPolicyForm.setDnsEnable(true);
                if (!isEmptyString(dnsFirestPacketCheckInterval)) {
                    // interval is given as "lower-upper"
                    String[] synInterVals = dnsFirestPacketCheckInterval.split("-");
                    dnsDefendPolicyForm.setDnsLowerLimit(Integer.valueOf(synInterVals[0]));
                    dnsDefendPolicyForm.setDnsUpperLimit(Integer.valueOf(synInterVals[1]));

                }

            } else {
                dnsDefendPolicyForm.setDnsEnable(false);
            }

        } else {
            // With defense-enable off, none of the DNS defence sub-settings is read, so their
            // fields stay at the values DnsDefendPolicyForm is created with.
            dnsDefendPolicyForm.setDnsDefendEnable(false);
        }
        return dnsDefendPolicyForm;
    }



	/**
	 * 导入解析处理（TCP）
	 */
	private static TcpDefendPolicyForm tcpParse(Element elementPolicy) {
		// Builds the inbound TCP policy for DEFAULT-protocol services. All element texts are read
		// first. Then either the block branch or the full chain of helper calls runs, and each
		// helper writes its own group of form fields from the texts passed to it.
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();

		// Direction 1 marks the form as inbound, matching the direction of the service that holds
		// it.
		tcpDefendPolicyForm.setDirection(1);

		String blockEnable = elementPolicy.elementText("block-enable");
		String trafficLimitingEnable = elementPolicy
				.elementText("traffic-limiting-enable");
		String tcpTrafficLimitingEnable = elementPolicy
				.elementText("tcp-traffic-limiting-enable");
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

		String tcpDefenseEnable = elementPolicy
				.elementText("tcp-abnormal-defense-enable");
		String tcpDefenseThreshold = elementPolicy
				.elementText("tcp-abnormal-defense-threshold");
		String tcpBasicDefenseEnable = elementPolicy
				.elementText("tcp-basic-defense-enable");

		// TCP基础防范参数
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
		// This element name contains a double dash, and the import file must spell it the same way
		// for the value to be found.
		String synAckIllegalConnNumInterval = elementPolicy
				.elementText("synack-flood--minimum-packets-per-connection-interval");
		String ackDefenseEnable = elementPolicy
				.elementText("ack-flood-attack-defense-enable");
		String ackDefenseMode = elementPolicy
				.elementText("ack-flood-attack-defense-mode");
		String ackDefenseThreshold = elementPolicy
				.elementText("ack-flood-attack-defense-threshold");
		String tcpFragmentAttackDefenseEnable = elementPolicy
				.elementText("tcp-fragment-attack-defense-enable");
		String tcpFragmentAattackDefenseTthreshold = elementPolicy
				.elementText("tcp-fragment-attack-defense-threshold");

		String finDefenseEnable = elementPolicy
				.elementText("fin-flood-attack-defense-enable");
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
		// 连接类防范参数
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
		String connectionCheckEnable = elementPolicy
				.elementText("null-connection-check-enable");
		String connectionCheckMinimumPacketsPerConnection = elementPolicy
				.elementText("null-connection-check-minimum-packets-per-connection");
		String connectionCheckCheckCycle = elementPolicy
				.elementText("null-connection-check-check-cycle");
		String retransmissionSessionCheckEnable = elementPolicy
				.elementText("retransmission-session-check-enable");
		String packetNumberThreshold = elementPolicy
				.elementText("retransmission-session-check-retransmission-packet-number-threshold");
		String sockstressEnable = elementPolicy
				.elementText("sockstress-enable");
		String windowSizeThreshold = elementPolicy
				.elementText("sockstress-tcp-window-size-threshold");
		String sessionCheckEnable = elementPolicy
				.elementText("session-check-enable");
		String sessionConnRate = elementPolicy
				.elementText("session-conn-rate");
		String sessionCheckDuration = elementPolicy
				.elementText("session-check-duration");
		String ackCheckEnable = elementPolicy.elementText("ack-check-enable");
		String ackMinPacketsNum = elementPolicy
				.elementText("ack-min-packets-num");
		String bigPacketLength = elementPolicy
				.elementText("big-packet-length");
		String bigPacketRatio = elementPolicy.elementText("big-packet-ratio");
		String synCheckEnable = elementPolicy.elementText("syn-check-enable");
		String synPacketsNum = elementPolicy.elementText("syn-packets-num");
		// Element lookup is case-sensitive, so syn-ratio-Limit-packets and syn-blackList-enable
		// must keep their capital letters in the import file.
		String synratioLimitPackets = elementPolicy
				.elementText("syn-ratio-Limit-packets");
		String synBlackListEnable = elementPolicy
				.elementText("syn-blackList-enable");
		String synExceptionTimes = elementPolicy
				.elementText("syn-exception-times");
		String synTotalCheckTimes = elementPolicy
				.elementText("syn-total-check-times");

		// Unlike dnsParse, a blocked TCP policy skips every other setting. Only the three flags in
		// this branch are written, and all the texts read above are ignored.
		if ("1".equals(blockEnable)) {
			tcpDefendPolicyForm.setTcpBlock(true);
			tcpDefendPolicyForm.setTcpLimitEnable(false);
			tcpDefendPolicyForm.setTcpDefendEnable(false);
		} else {
			tcpDefendPolicyForm.setTcpBlock(false);
			
			//流量限速
			tcpDefendPolicyTrafficLimitingEnable(tcpDefendPolicyForm,trafficLimitingEnable);
			
			//TCP连接限速设置
			tcpDefendPolicyTcpLimitSubEnable(tcpDefendPolicyForm,tcpTrafficLimitingEnable);
			// The TCP traffic threshold is stored as MaxSpeed whenever it is present, even when
			// tcp-traffic-limiting-enable is off. The helper above records only the sub-switch.
			if (!isEmptyString(tcpTrafficLimitingThreshold))
				tcpDefendPolicyForm.setMaxSpeed(Integer
						.valueOf(tcpTrafficLimitingThreshold));
			// tcp碎片流量限速设置
			tcpDefendPolicyTcpFragLimitEnable(tcpDefendPolicyForm,tcpFragmentTrafficLimitingEnable,trafficLimitingThreshold);

			// tcp新建会话限制
			tcpDefendPolicyTcpNewDestSessionLimitEnable(tcpDefendPolicyForm,tcpNewDestSessionLimitingEnable,tcpNewDestSessionLimitingThreshold);

			// 防范子条件开关设置
			tcpDefendPolicyTcpDefendEnable(tcpDefendPolicyForm,defenseEnable);

			// 异常防范子条件开关设置
			if ("1".equals(tcpDefenseEnable)) {
				tcpDefendPolicyForm.setTcpAbnormalEnable(true);
				if (!isEmptyString(tcpDefenseThreshold))
					tcpDefendPolicyForm.setTcpAbnormalAlertRate(Integer
							.valueOf(tcpDefenseThreshold));
			} else {
				tcpDefendPolicyForm.setTcpAbnormalEnable(false);
			}

			// TCP基础防范开关设置
			boolean tcpBasic = false;
			// tcpBasic is passed to the helpers below and gates SYN flood, SYN ratio, SYN-ACK, ACK
			// flood, TCP fragment, FIN flood, first-packet and source-IP ratio handling. With it
			// false, most of those helpers write their enable flag as false, while the SYN-ACK
			// group is left untouched.
			if ("1".equals(tcpBasicDefenseEnable)) {
				tcpBasic = true;
				tcpDefendPolicyForm.setTcpBasicEnable(true);
			} else {
				tcpBasic = false;
				tcpDefendPolicyForm.setTcpBasicEnable(false);
			}
			//SYN Flood攻击防御
			tcpDefendPolicySynFloodAttackDefenseEnable(tcpDefendPolicyForm,synFloodAttackDefenseEnable,
					synFloodAttackDefenseFirstPacketCheckEnable,synFloodAttackDefenseFirstPacketCheckInterval
					,synFloodAttackDefenseThreshold,synflooddefendmodeEnable,synfloodMode,tcpBasic);
		

			//SYN比例异常限制
			tcpDefendPolicySynRationLimiteEnable(tcpDefendPolicyForm,synRationLimiteEnable,synRationLimiteThreshold,synRationLimitecycle,
					synRationLimitePacketsThreshold,synRationLimitePacketscycle,synratioLimitPackets,tcpBasic);

			// SynAck Flood攻击防御开关设置
			if (tcpBasic && "1".equals(synAckFloodEnable)) {
				tcpDefendPolicySynAckFloodEnable(tcpDefendPolicyForm,synAckFloodAlertRate,synAckSourceEnable
					,synAckFirstPacketCheckEnable,synAckLimit);

				//SYN Flood非法会话攻击防御
				tcpDefendPolicySynFloodIllegalSession(tcpDefendPolicyForm,synAckIllegalSessionEnable,
						synAckIllegalConnCount,synAckIllegalConnCountInterval,synAckIllegalConnNum,synAckIllegalConnNumInterval);
			}

			//Ack Flood攻击防御
			tcpDefendPolicyAckDefenseEnable(tcpDefendPolicyForm,ackDefenseEnable,ackDefenseMode,ackDefenseThreshold,tcpBasic);

			// TCP碎片流量攻击防御开关设置
			tcpDefendPolicyTcpFragmentAttackDefenseEnable(tcpDefendPolicyForm,tcpFragmentAttackDefenseEnable,
					tcpFragmentAattackDefenseTthreshold,tcpBasic);

			//FIN Flood攻击防御
			tcpDefendPolicyFinDefenseEnable(tcpDefendPolicyForm,finDefenseEnable,finDefenseThreshold,tcpBasic);

			//TCP首包有效性检测
			tcpDefendPolicyTcpFirestPacketCheck(tcpDefendPolicyForm,tcpFirestPacketCheck,tcpFirestPacketCheckInterval,tcpBasic);

			// 源IP异常比例限制开关设置
			tcpDefendPolicySourceIpLimitingEnable(tcpDefendPolicyForm,sourceIpLimitingEnable,sourceIpLimitingThreshold,tcpBasic);

			// TCP连接Flood攻击防御
			tcpDefendPolicyTcpConnectionDefenseEnable(tcpDefendPolicyForm,tcpConnectionDefenseEnable,destinationIpAddressThreshold,
					newDestinationIpAddressThreshold);

			// 新连接建立速率检查(根据源IP地址)
			tcpDefendPolicyNewSourceIpAddressEnable(tcpDefendPolicyForm,newSourceIpAddressEnable,newSourceIpAddressThreshold,
					newSourceIpAddressCheckCycle);
			
			// 单个源IP地址并发连接数检查开关及门限
			tcpDefendPolicySourceIpAddressEnable(tcpDefendPolicyForm,sourceIpAddressEnable,sourceIpAddressThreshold);

			// 非法会话检查开关,门限,检查周期设置
			tcpDefendPolicyAbnormalSessionCheckEnable(tcpDefendPolicyForm,abnormalSessionCheckEnable,
					abnormalSessionCheckThreshold,abnormalSessionCheckCheckCycle);

			// 空连接检查开关,最小包数,检查周期设置
			tcpDefendPolicyConnectionCheckEnable(tcpDefendPolicyForm,connectionCheckEnable,
					connectionCheckMinimumPacketsPerConnection,connectionCheckCheckCycle);

			// 检查重传会话,重传包个数设置
			tcpDefendPolicyRetransmissionSessionCheckEnable(tcpDefendPolicyForm,retransmissionSessionCheckEnable,
					packetNumberThreshold);

			// 检查窗口大小,窗口大小设置
			tcpDefendPolicySockstressEnable(tcpDefendPolicyForm,
					sockstressEnable, windowSizeThreshold);

			// 检查单个会话,会话连接速率,会话检查时间间隔
			tcpDefendPolicySessionCheckEnable(tcpDefendPolicyForm,sessionCheckEnable, sessionConnRate,
					sessionCheckDuration);

			// 检查Ack攻击,最小数据包,大数据包判定门限,大数据包占比门限
			tcpDefendPolicyAckCheckEnable(tcpDefendPolicyForm,sessionConnRate, ackCheckEnable,
					ackMinPacketsNum, bigPacketLength, bigPacketRatio);

			// 检查syn攻击,检查周期内SYN数据包数目门限
			tcpDefendPolicySynCheckEnable(tcpDefendPolicyForm,synCheckEnable,synPacketsNum);

			// SYN黑名单开关,异常次数,总检查次数
			tcpDefendPolicySynBlackListEnable(tcpDefendPolicyForm,synBlackListEnable,synExceptionTimes,
					synTotalCheckTimes);
		}
		return tcpDefendPolicyForm;
	}

	/**
	 * SYN黑名单开关设置
	 */
	private static void tcpDefendPolicySynBlackListEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm, String synBlackListEnable,
			String synExceptionTimes, String synTotalCheckTimes) {
		// Shared by tcpParse and portBizParse. Exception and total check counts are parsed only
		// when the blacklist switch is "1", and each is stored only when present.
		if ("1".equals(synBlackListEnable)) {
			tcpDefendPolicyForm.setSynBlackListEnable(true);
			if (!isEmptyString(synExceptionTimes))
				tcpDefendPolicyForm.setSynExceptionTimes(Integer
						.valueOf(synExceptionTimes));
			if (!isEmptyString(synTotalCheckTimes))
				tcpDefendPolicyForm.setSynTotalCheckTimes(Integer
						.valueOf(synTotalCheckTimes));
		} else
			tcpDefendPolicyForm.setSynBlackListEnable(false);

	}

	/**
	 * 检查syn攻击
	 */
	private static void tcpDefendPolicySynCheckEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm, String synCheckEnable,
			String synPacketsNum) {
		// The SYN packet count threshold is read only when the check is on. With the switch off,
		// the stored count is left as it was.
		if ("1".equals(synCheckEnable)) {
			tcpDefendPolicyForm.setSynCheckEnable(true);
			if (!isEmptyString(synPacketsNum))
				tcpDefendPolicyForm.setSynPacketsNum(Integer
						.valueOf(synPacketsNum));
		} else
			tcpDefendPolicyForm.setSynCheckEnable(false);
	}

	/**
	 * 检查Ack攻击
	 */
	private static void tcpDefendPolicyAckCheckEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm, String sessionConnRate,
			String ackCheckEnable, String ackMinPacketsNum,
			String bigPacketLength, String bigPacketRatio) {
		// The three ACK check values are independent. Any that is empty stays at the form default,
		// while the others are still parsed and stored.
		if ("1".equals(ackCheckEnable)) {
			tcpDefendPolicyForm.setAckCheckEnable(true);
			if (!isEmptyString(ackMinPacketsNum))
				tcpDefendPolicyForm.setAckMinPacketsNum(Integer
						.valueOf(ackMinPacketsNum));
			if (!isEmptyString(bigPacketLength))
				tcpDefendPolicyForm.setBigPacketLength(Integer
						.valueOf(bigPacketLength));
			if (!isEmptyString(bigPacketRatio))
				tcpDefendPolicyForm.setBigPacketRatio(Integer
						.valueOf(bigPacketRatio));
		} else
			tcpDefendPolicyForm.setAckCheckEnable(false);

	}

	/**
	 * 检查单个会话
	 */
	private static void tcpDefendPolicySessionCheckEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm,
			String sessionCheckEnable, String sessionConnRate,
			String sessionCheckDuration) {
		// The session connection rate and check duration are optional, and either may be stored
		// without the other.
		if ("1".equals(sessionCheckEnable)) {
			tcpDefendPolicyForm.setSessionCheckEnable(true);
			if (!isEmptyString(sessionConnRate))
				tcpDefendPolicyForm.setSessionConnRate(Integer
						.valueOf(sessionConnRate));
			if (!isEmptyString(sessionCheckDuration))
				tcpDefendPolicyForm.setSessionCheckDuration(Integer
						.valueOf(sessionCheckDuration));
		} else {
			tcpDefendPolicyForm.setSessionCheckEnable(false);
		}
	}

	/**
	 * 检查窗口大小
	 */
	private static void tcpDefendPolicySockstressEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm, String sockstressEnable,
			String windowSizeThreshold) {
		// The sockstress switch maps onto WindowSizeCheckEnable, and its threshold onto
		// WindowSize.
		if ("1".equals(sockstressEnable)) {
			tcpDefendPolicyForm.setWindowSizeCheckEnable(true);
			if (!isEmptyString(windowSizeThreshold))
				tcpDefendPolicyForm.setWindowSize(Integer
						.valueOf(windowSizeThreshold));
		} else {
			tcpDefendPolicyForm.setWindowSizeCheckEnable(false);
		}
	}

	/**
	 * 检查重传会话
	 */
	private static void tcpDefendPolicyRetransmissionSessionCheckEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm,
			String retransmissionSessionCheckEnable, String packetNumberThreshold) {
		// The retransmission session check maps onto the Sack fields of the form: the switch to
		// SackCheckEnable and the packet threshold to SackCheckMaxNumber.
		if ("1".equals(retransmissionSessionCheckEnable)) {
			tcpDefendPolicyForm.setSackCheckEnable(true);
			if (!isEmptyString(packetNumberThreshold))
				tcpDefendPolicyForm.setSackCheckMaxNumber(Integer
						.valueOf(packetNumberThreshold));
		} else {
			tcpDefendPolicyForm.setSackCheckEnable(false);
		}

	}

	/**
	 * 空连接检查
	 */
	private static void tcpDefendPolicyConnectionCheckEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm,
			String connectionCheckEnable,
			String connectionCheckMinimumPacketsPerConnection,
			String connectionCheckCheckCycle) {
		// The null connection check maps onto the IllegalMinConn and IllegalConnNum fields.
		// Minimum packets and cycle are each parsed only when present.
		if ("1".equals(connectionCheckEnable)) {
			tcpDefendPolicyForm.setIllegalMinConnNumEnable(true);
			if (!isEmptyString(connectionCheckMinimumPacketsPerConnection))
				tcpDefendPolicyForm.setIllegalConnNum(Integer
						.valueOf(connectionCheckMinimumPacketsPerConnection));
			if (!isEmptyString(connectionCheckCheckCycle))
				tcpDefendPolicyForm.setIllegalConnNumInterval(Integer
						.valueOf(connectionCheckCheckCycle));
		} else {
			tcpDefendPolicyForm.setIllegalMinConnNumEnable(false);
		}

	}

	/**
	 * 非法会话检查开关
	 */
	private static void tcpDefendPolicyAbnormalSessionCheckEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm,
			String abnormalSessionCheckEnable,
			String abnormalSessionCheckThreshold,
			String abnormalSessionCheckCheckCycle) {
		// The abnormal session check stores its threshold and cycle in the IllegalConnCount
		// fields, which are separate from the IllegalConnNum fields set by the null connection
		// check.
		if ("1".equals(abnormalSessionCheckEnable)) {
			tcpDefendPolicyForm.setIllegalSessionEnable(true);
			if (!isEmptyString(abnormalSessionCheckThreshold))
				tcpDefendPolicyForm.setIllegalConnCount(Integer
						.valueOf(abnormalSessionCheckThreshold));
			if (!isEmptyString(abnormalSessionCheckCheckCycle))
				tcpDefendPolicyForm.setIllegalConnCountInterval(Integer
						.valueOf(abnormalSessionCheckCheckCycle));
		} else {
			tcpDefendPolicyForm.setIllegalSessionEnable(false);
		}
	}

	/**
	 * 单个源IP地址并发连接数检查开关
	 */
	private static void tcpDefendPolicySourceIpAddressEnable(
			TcpDefendPolicyForm tcpDefendPolicyForm,
			String sourceIpAddressEnable, String sourceIpAddressThreshold) {
		// Shared with portBizParse. The concurrent connection threshold per source IP goes to
		// TcpSrctipNum, and only while the switch is on.
		if ("1".equals(sourceIpAddressEnable)) {
			tcpDefendPolicyForm.setTcpSrctipEnable(true);
			if (!isEmptyString(sourceIpAddressThreshold))
				tcpDefendPolicyForm.setTcpSrctipNum(Integer
						.valueOf(sourceIpAddressThreshold));
		} else {
			tcpDefendPolicyForm.setTcpSrctipEnable(false);
		}
	}

	/**
	 * Shared with portBizParse. The new-connection rate and check cycle per source IP are each
	 * parsed only when present, and neither depends on tcpBasic.
	 */
	private static void tcpDefendPolicyNewSourceIpAddressEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String newSourceIpAddressEnable, String newSourceIpAddressThreshold, String newSourceIpAddressCheckCycle) {
		if ("1".equals(newSourceIpAddressEnable)) {
			tcpDefendPolicyForm.setTcpNewSrctipEnable(true);
			if (!isEmptyString(newSourceIpAddressThreshold)) {
				tcpDefendPolicyForm.setTcpNewSrctipRate(Integer.valueOf(newSourceIpAddressThreshold));
			}
			if (!isEmptyString(newSourceIpAddressCheckCycle)) {
				tcpDefendPolicyForm.setTcpNewSrctipInterval(Integer.valueOf(newSourceIpAddressCheckCycle));
			}
		} else {
			tcpDefendPolicyForm.setTcpNewSrctipEnable(false);
		}
	}

	/**
	 * TCP connection flood switch. The concurrent and new-connection thresholds per destination IP
	 * are stored only when the switch is on and the value is present.
	 */
	private static void tcpDefendPolicyTcpConnectionDefenseEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String tcpConnectionDefenseEnable, String destinationIpAddressThreshold,
			String newDestinationIpAddressThreshold) {
		if ("1".equals(tcpConnectionDefenseEnable)) {
			tcpDefendPolicyForm.setTcpConnEnable(true);
			if (!isEmptyString(destinationIpAddressThreshold)) {
				tcpDefendPolicyForm.setTcpDesttipNum(Integer.valueOf(destinationIpAddressThreshold));
			}
			if (!isEmptyString(newDestinationIpAddressThreshold)) {
				tcpDefendPolicyForm.setTcpNewDestipRate(Integer.valueOf(newDestinationIpAddressThreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpConnEnable(false);
		}
	}

	/**
	 * Besides the threshold from the file, enabling source IP ratio limiting fixes the limit mode
	 * at 1 and the proportion at 20. Neither of those two values is read from the file.
	 */
	private static void tcpDefendPolicySourceIpLimitingEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String sourceIpLimitingEnable, String sourceIpLimitingThreshold, boolean tcpBasic) {
		if (tcpBasic && "1".equals(sourceIpLimitingEnable)) {
			tcpDefendPolicyForm.setTcpratioEnable(true);
			tcpDefendPolicyForm.setTcpratioLimitMode(1);
			tcpDefendPolicyForm.setTcpratioProtion(20);
			if (!isEmptyString(sourceIpLimitingThreshold)) {
				tcpDefendPolicyForm.setTcpratioLimitRate(Integer.valueOf(sourceIpLimitingThreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpratioEnable(false);
		}
	}

	/**
	 * The first-packet interval is split on its dash, so "2-6" gives lower 2 and upper 6. A value
	 * without a dash fails the import with 632011, and the whole group applies only when tcpBasic
	 * is on.
	 */
	private static void tcpDefendPolicyTcpFirestPacketCheck(TcpDefendPolicyForm tcpDefendPolicyForm,
			String tcpFirestPacketCheck, String tcpFirestPacketCheckInterval, boolean tcpBasic) {
		if (tcpBasic && "1".equals(tcpFirestPacketCheck)) {
			tcpDefendPolicyForm.setTcpEnable(true);
			if (!isEmptyString(tcpFirestPacketCheckInterval)) {
				String[] synInterVals = tcpFirestPacketCheckInterval.split("-");
				tcpDefendPolicyForm.setTcpLowerLimit(Integer.valueOf(synInterVals[0]));
				tcpDefendPolicyForm.setTcpUpperLimit(Integer.valueOf(synInterVals[1]));
			}
		} else {
			tcpDefendPolicyForm.setTcpEnable(false);
		}
	}

	/**
	 * FIN flood settings are stored in the FinRst fields of the form. The threshold is optional,
	 * and the group needs tcpBasic.
	 */
	private static void tcpDefendPolicyFinDefenseEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String finDefenseEnable, String finDefenseThreshold, boolean tcpBasic) {
		if (tcpBasic && "1".equals(finDefenseEnable)) {
			tcpDefendPolicyForm.setFinRstFloodEnable(true);
			if (!isEmptyString(finDefenseThreshold)) {
				tcpDefendPolicyForm.setFinRstFloodAlertRate(Integer.valueOf(finDefenseThreshold));
			}
		} else {
			tcpDefendPolicyForm.setFinRstFloodEnable(false);
		}
	}

	/**
	 * TCP fragment attack defence is applied only when tcpBasic is on. The alert rate is stored
	 * only when present.
	 */
	private static void tcpDefendPolicyTcpFragmentAttackDefenseEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String tcpFragmentAttackDefenseEnable, String tcpFragmentAattackDefenseTthreshold, boolean tcpBasic) {
		if (tcpBasic && "1".equals(tcpFragmentAttackDefenseEnable)) {
			tcpDefendPolicyForm.setTcpFragEnable(true);
			if (!isEmptyString(tcpFragmentAattackDefenseTthreshold)) {
				tcpDefendPolicyForm.setTcpFragAlertRate(Integer.valueOf(tcpFragmentAattackDefenseTthreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpFragEnable(false);
		}
	}

	/**
	 * An empty mode falls back to Constant.ACK_FLOODMODE_BASIC. Mode and rate are both written
	 * only when a threshold is present, so an enabled ACK flood policy without a threshold stores
	 * neither value.
	 */
	private static void tcpDefendPolicyAckDefenseEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String ackDefenseEnable, String ackDefenseMode, String ackDefenseThreshold, boolean tcpBasic) {
		if (tcpBasic && "1".equals(ackDefenseEnable)) {
			tcpDefendPolicyForm.setAckFloodEnable(true);
			ackDefenseMode = isEmptyString(ackDefenseMode) ? Constant.ACK_FLOODMODE_BASIC.toString() : ackDefenseMode;
			if (!isEmptyString(ackDefenseThreshold)) {
				tcpDefendPolicyForm.setAckFloodMode(Integer.valueOf(ackDefenseMode));
				tcpDefendPolicyForm.setAckFloodAlertRate(Integer.valueOf(ackDefenseThreshold));
			}
		} else {
			tcpDefendPolicyForm.setAckFloodEnable(false);
		}
	}

	/**
	 * Raising SynAckFloodEnable is unconditional here, because the caller has already checked the
	 * switch. The alert rate is kept only when it is a number from 1 to 99999999 without a leading
	 * zero; "0" or "100000000" is dropped silently instead of raising.
	 */
	private static void tcpDefendPolicySynAckFloodEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String synAckFloodAlertRate, String synAckSourceEnable, String synAckFirstPacketCheckEnable,
			String synAckLimit) {
		// synackflood复选框勾选
		tcpDefendPolicyForm.setSynAckFloodEnable(true);
			
		if (!isEmptyString(synAckFloodAlertRate) && Pattern.matches("^[1-9]\\d{0,7}$", synAckFloodAlertRate)) {
			tcpDefendPolicyForm.setSynAckFloodAlertRate(Integer.valueOf(synAckFloodAlertRate));
		}
		
		// mark records that source authentication or the first-packet check was off. In either
		// case source authentication is switched on at the end, so after this method
		// SynAckSourceEnable is always true.
		boolean mark = false;
		// SYN源认证
		if ("1".equals(synAckSourceEnable)) {
			tcpDefendPolicyForm.setSynAckSourceEnable(true);
		} else {
			tcpDefendPolicyForm.setSynAckSourceEnable(false);
			mark = true;
		}

		// SYNACK首包检测
		if ("1".equals(synAckFirstPacketCheckEnable)) {
			tcpDefendPolicyForm.setSynAckFirstPacketCheckEnable(true);
			// The interval must be one or two digits, a dash, then 1 to 99 without a leading zero.
			// "3-10" is stored as 3 and 10; "3-100" fails the pattern and stores nothing; "00-5"
			// passes the pattern but is skipped by the check below.
			if (!isEmptyString(synAckLimit) && Pattern.matches("^\\d{1,2}\\-[1-9][0-9]?$", synAckLimit)) {
				String[] synAckLimits = synAckLimit.split("-");
				if (!"00".equals(synAckLimits[0])) {
					tcpDefendPolicyForm.setSynAckLowerLimit(Integer.valueOf(synAckLimits[0]));
					tcpDefendPolicyForm.setSynAckUpperLimit(Integer.valueOf(synAckLimits[1]));
				}
			}
		} else {
			tcpDefendPolicyForm.setSynAckFirstPacketCheckEnable(false);
			mark = true;
		}
		
		if(mark){
			tcpDefendPolicyForm.setSynAckSourceEnable(true);
		}
	}

	/**
	 * Counts and intervals are parsed even when the enable switch is off. The enable flag is only
	 * raised here, and it is forced back to false whenever the minimum-packets interval is empty,
	 * so an enabled check without that interval ends disabled.
	 */
	private static void tcpDefendPolicySynFloodIllegalSession(TcpDefendPolicyForm tcpDefendPolicyForm,
			String synAckIllegalSessionEnable, String synAckIllegalConnCount, String synAckIllegalConnCountInterval,
			String synAckIllegalConnNum, String synAckIllegalConnNumInterval) {
		if ("1".equals(synAckIllegalSessionEnable)) {
			tcpDefendPolicyForm.setSynAckIllegalSessionEnable(true);
		}

		if (!isEmptyString(synAckIllegalConnCount)) {
			tcpDefendPolicyForm.setSynAckIllegalConnCount(Integer.valueOf(synAckIllegalConnCount));
		}

		if (!isEmptyString(synAckIllegalConnCountInterval)) {
			tcpDefendPolicyForm.setSynAckIllegalConnCountInterval(Integer.valueOf(synAckIllegalConnCountInterval));
		}

		if (!isEmptyString(synAckIllegalConnNum)) {
			tcpDefendPolicyForm.setSynAckIllegalConnNum(Integer.valueOf(synAckIllegalConnNum));
		}

		if (!isEmptyString(synAckIllegalConnNumInterval)) {
			tcpDefendPolicyForm.setSynAckIllegalConnNumInterval(Integer.valueOf(synAckIllegalConnNumInterval));
		} else {
			tcpDefendPolicyForm.setSynAckIllegalSessionEnable(false);
		}
	}

	/**
	 * Follows the SYN ratio block of portBizParse but is gated by tcpBasic. When
	 * syn-ratio-Limit-packets is empty, the packet limit comes from
	 * PolicyDefaultValueUtil.paraDefault instead of staying unset.
	 */
	private static void tcpDefendPolicySynRationLimiteEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String synRationLimiteEnable, String synRationLimiteThreshold, String synRationLimitecycle,
			String synRationLimitePacketsThreshold, String synRationLimitePacketscycle, String synratioLimitPackets,
			boolean tcpBasic) {
		// synratio
		if (tcpBasic && "1".equals(synRationLimiteEnable)) {
			tcpDefendPolicyForm.setSynratioEnable(true);
			if (isEmptyString(synratioLimitPackets)) {
				tcpDefendPolicyForm.setSynratioLimitPackets(PolicyDefaultValueUtil.paraDefault("synratioLimitPackets"));
			} else {
				tcpDefendPolicyForm.setSynratioLimitPackets(Integer.valueOf(synratioLimitPackets));
			}
			if (!isEmptyString(synRationLimiteThreshold)) {
				tcpDefendPolicyForm.setSynratioLimitRate(Integer.valueOf(synRationLimiteThreshold));
			}
			if (!isEmptyString(synRationLimitecycle)) {
				tcpDefendPolicyForm.setSynratioDuration(Integer.valueOf(synRationLimitecycle));
			}
			if (!isEmptyString(synRationLimitePacketsThreshold)) {
				tcpDefendPolicyForm.setSynMaxPackets(Integer.valueOf(synRationLimitePacketsThreshold));
			}
			if (!isEmptyString(synRationLimitePacketscycle)) {
				tcpDefendPolicyForm.setSynMaxPacketsDuration(Integer.valueOf(synRationLimitePacketscycle));
			}

		} else {
			tcpDefendPolicyForm.setSynratioEnable(false);
		}
	}

	/**
	 * The threshold is parsed without an emptiness check, so an enabled SYN flood policy must
	 * carry syn-flood-attack-defense-threshold. A missing value makes Integer.valueOf throw
	 * NumberFormatException, which parseZoneImport reports as 632010.
	 */
	private static void tcpDefendPolicySynFloodAttackDefenseEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String synFloodAttackDefenseEnable, String synFloodAttackDefenseFirstPacketCheckEnable,
			String synFloodAttackDefenseFirstPacketCheckInterval, String synFloodAttackDefenseThreshold,
			String synflooddefendmodeEnable, String synfloodMode, boolean tcpBasic) {
		if (tcpBasic && "1".equals(synFloodAttackDefenseEnable)) {
			tcpDefendPolicyForm.setSynfloodEnable(true);
			boolean mark = false;
			if ("1".equals(synFloodAttackDefenseFirstPacketCheckEnable)) {
				tcpDefendPolicyForm.setSynFirstPacketCheckEnable(true);
				if (!isEmptyString(synFloodAttackDefenseFirstPacketCheckInterval)) {
					String[] synFloodAttackDefenseInterval = synFloodAttackDefenseFirstPacketCheckInterval.split("-");
					tcpDefendPolicyForm.setFirstPacketCheckLowerLimit(Integer.valueOf(synFloodAttackDefenseInterval[0]));
					tcpDefendPolicyForm.setFirstPacketCheckUpperLimit(Integer.valueOf(synFloodAttackDefenseInterval[1]));
				}else{
					// An enabled first-packet check with no interval falls back to a lower limit
					// of 2 and an upper limit of 6.
					tcpDefendPolicyForm.setFirstPacketCheckLowerLimit(2);
					tcpDefendPolicyForm.setFirstPacketCheckUpperLimit(6);
				}
			} else {
				tcpDefendPolicyForm.setSynFirstPacketCheckEnable(false);
				mark = true;
			}
			tcpDefendPolicyForm.setSynfloodAlertRate(Integer.valueOf(synFloodAttackDefenseThreshold));

			// An explicit auth mode of 0 or 1 wins. Otherwise an auth switch of "1" selects mode
			// 1, and any other mode text is ignored.
			if ("0".equals(synfloodMode) || "1".equals(synfloodMode)) {
				tcpDefendPolicyForm.setSynFloodDefendModeEnable(true);
				tcpDefendPolicyForm.setSynfloodMode(Integer.valueOf(synfloodMode));
			} else{
				if("1".equals(synflooddefendmodeEnable)){
					tcpDefendPolicyForm.setSynFloodDefendModeEnable(true);
					tcpDefendPolicyForm.setSynfloodMode(1);					
				}
			} 
			
			
			// With the first-packet check off, authentication must be on, so mode 1 is forced if
			// no branch above enabled it. For example, first-packet "0", an empty mode and auth
			// switch "0" still end with the defend mode enabled and mode 1.
			if(mark){
				if(null == tcpDefendPolicyForm.getSynFloodDefendModeEnable() || !tcpDefendPolicyForm.getSynFloodDefendModeEnable()){
					tcpDefendPolicyForm.setSynFloodDefendModeEnable(true);
					tcpDefendPolicyForm.setSynfloodMode(1);
				}
			}
			
		} else {
			tcpDefendPolicyForm.setSynfloodEnable(false);
		}
	}

	/**
	 * Master defence switch of the TCP policy. It does not gate the sub-settings: tcpParse reads
	 * every sub-switch whatever this flag says.
	 */
	private static void tcpDefendPolicyTcpDefendEnable(TcpDefendPolicyForm tcpDefendPolicyForm, String defenseEnable) {
		if ("1".equals(defenseEnable)) {
			tcpDefendPolicyForm.setTcpDefendEnable(true);
		} else {
			tcpDefendPolicyForm.setTcpDefendEnable(false);
		}
	}

	/**
	 * The new-destination session limit is parsed as a Long, unlike most thresholds here, so
	 * values beyond the int range are accepted.
	 */
	private static void tcpDefendPolicyTcpNewDestSessionLimitEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String tcpNewDestSessionLimitingEnable, String tcpNewDestSessionLimitingThreshold) {
		if ("1".equals(tcpNewDestSessionLimitingEnable)) {
			tcpDefendPolicyForm.setTcpNewDestSessionLimitEnable(true);
			if (!isEmptyString(tcpNewDestSessionLimitingThreshold)) {
				tcpDefendPolicyForm.setTcpNewDestSessionLimit(Long.valueOf(tcpNewDestSessionLimitingThreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpNewDestSessionLimitEnable(false);
		}
	}

	/**
	 * The fragment traffic limit is stored as FragMaxSpeed and is parsed only when the switch is
	 * on.
	 */
	private static void tcpDefendPolicyTcpFragLimitEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String tcpFragmentTrafficLimitingEnable, String trafficLimitingThreshold) {
		if ("1".equals(tcpFragmentTrafficLimitingEnable)) {
			tcpDefendPolicyForm.setTcpFragLimitEnable(true);
			if (!isEmptyString(trafficLimitingThreshold)) {
				tcpDefendPolicyForm.setFragMaxSpeed(Integer.valueOf(trafficLimitingThreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpFragLimitEnable(false);
		}
	}

	/**
	 * Records only the TCP traffic limiting sub-switch. tcpParse stores the matching threshold
	 * itself, independently of this flag.
	 */
	private static void tcpDefendPolicyTcpLimitSubEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String tcpTrafficLimitingEnable) {
		if ("1".equals(tcpTrafficLimitingEnable)) {
			tcpDefendPolicyForm.setTcpLimitSubEnable(true);
		} else {
			tcpDefendPolicyForm.setTcpLimitSubEnable(false);
		}
	}

	/**
	 * traffic-limiting-enable maps onto TcpLimitEnable, the outer limiting switch. The
	 * sub-switches are recorded by the separate helpers that follow.
	 */
	private static void tcpDefendPolicyTrafficLimitingEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String trafficLimitingEnable) {
		if ("1".equals(trafficLimitingEnable)) {
			tcpDefendPolicyForm.setTcpLimitEnable(true);
		} else {
			tcpDefendPolicyForm.setTcpLimitEnable(false);
		}
	}

	/**
	 * Builds one ZonePolicyApplyForm per zone element, appends each to the caller's list and
	 * returns that same list. The zone-list element is required: root.element returns null when it
	 * is absent, the next call then throws, and parseZoneImport reports 571981.
	 */
	private static List<ZonePolicyApplyForm> parseZoneInfo(Element root, List<ZonePolicyApplyForm> zoneFormList) {
		if (null == root) {
			return zoneFormList;
		}

		Element element = root.element("zone-list");
		List<Element> elementsList = element.elements("zone");

		if (null != elementsList && !elementsList.isEmpty()) {
			// Zone info must be parsed before the IP, port and device helpers and before the
			// outbound fallback further down, because those read or store the same ZoneInfoForm
			// and the zone type it carries.
			for (Element e : elementsList) {
				ZonePolicyApplyForm zonePolicyApplyForm = new ZonePolicyApplyForm();
				ZoneInfoForm zoneInfoForm = new ZoneInfoForm();
				
				parserSetUpZoneInfo(zoneInfoForm, e);
				
				zonePolicyApplyForm.setZoneInfoForm(zoneInfoForm);

				// Inbound fault severity rules come from the zone element itself. Outbound rules
				// are read later from the outbound element, with isInbound false.
				parserFaultSeverityRule(zonePolicyApplyForm, e, true);

				parserSetUpZoneIPInfo(e, zonePolicyApplyForm, zoneInfoForm);

				parserSetUpZonePortInfo(e, zonePolicyApplyForm, zoneInfoForm);

				parserSetUpZoneDeviceInfo(e, zonePolicyApplyForm);

				// defense-mode-info is required, because each mode helper below reads child text
				// from it without a null check.
				Element elementModeInfo = e.element("defense-mode-info");

				parserZoneTrafficDiversionMode(zonePolicyApplyForm, elementModeInfo);

				parserZoneDefendMode(zonePolicyApplyForm, elementModeInfo);

				parserZoneDynamicBlackListMode(zonePolicyApplyForm, elementModeInfo);

				parserZoneBlackhole2(zonePolicyApplyForm, elementModeInfo);

				parserZoneLimitRate(zonePolicyApplyForm, elementModeInfo);

				parserZoneIpLimit(zonePolicyApplyForm, elementModeInfo);

				parserZoneAudit(zonePolicyApplyForm, elementModeInfo);

				parserZoneIpReputation(zonePolicyApplyForm, elementModeInfo);

				parserZoneDestSessionLimit(zonePolicyApplyForm, elementModeInfo);

				parserZoneBlackhole(zonePolicyApplyForm, elementModeInfo);

				parserZoneFilterDropThreshold(zonePolicyApplyForm, elementModeInfo);

				// filter-list and location-policy-list are required children of every zone, while
				// the black and white policy lists are optional.
				parserZoneFilterIdList(e, zonePolicyApplyForm);
				
				parserZoneIpLocation(e, zonePolicyApplyForm);

				parserZoneBlackList(e, zonePolicyApplyForm);

				parserZoneWhiteList(e, zonePolicyApplyForm);

				// 解析inbound处理
				List<ZoneServiceForm> inboundZoneServices = new ArrayList<ZoneServiceForm>();

				// defense-policy-list is required per zone. Each defense-policy under it becomes
				// one inbound ZoneServiceForm.
				Element elementDefensePolicy = e.element("defense-policy-list");
				List<Element> elementDefensePolicyList = elementDefensePolicy.elements("defense-policy");

				if (null != elementDefensePolicyList && !elementDefensePolicyList.isEmpty()) {
					//解析策略服务
					parserInboundZoneServiceForm(inboundZoneServices, elementDefensePolicyList);
				}

				// 解析出口策略
				Element elementOutbound = e.element("outbound");
				List<ZoneServiceForm> outboundZoneServices = new ArrayList<ZoneServiceForm>();

				// The outbound element is optional. When it is present, its defense-mode-info,
				// filter-list and defense-policy-list children are all required.
				if (null != elementOutbound) {
					parserOutboundZoneService(zonePolicyApplyForm, elementOutbound, outboundZoneServices);
				}
				
				List<ZoneServiceForm> allZoneServices = new ArrayList<ZoneServiceForm>();
				// Inbound services come before outbound ones in the stored list.
				if (!inboundZoneServices.isEmpty()) {
					allZoneServices.addAll(inboundZoneServices);
				}

				if (!outboundZoneServices.isEmpty()) {
					allZoneServices.addAll(outboundZoneServices);
				} else {
					// zone type 2: add a default outbound service for each device
					if (null != zoneInfoForm.getZoneType() && 2 == zoneInfoForm.getZoneType().intValue()) {
						for (ZoneDeviceForm form : zonePolicyApplyForm.getZoneDeviceForms()) {
							ZoneServiceForm zoneServiceFormOutbound = initZoneServiceForm(true);
							initZoneServicedData(form.getDeviceIp(), zoneServiceFormOutbound);
							allZoneServices.add(zoneServiceFormOutbound);
						}
					}
				}

				zonePolicyApplyForm.setZoneServices(allZoneServices);
				zoneFormList.add(zonePolicyApplyForm);
			}
		}

		return zoneFormList;
	}
	/**
	 * Reads outbound zone-wide settings into zonePolicyApplyForm and appends outbound services to
	 * the list. The drop threshold element is spelled filter_drop_thershold, and the import file
	 * must use that spelling; the value is parsed as a Long.
	 */
	private static void parserOutboundZoneService(ZonePolicyApplyForm zonePolicyApplyForm, Element elementOutbound,
			List<ZoneServiceForm> outboundZoneServices) {
		parserFaultSeverityRule(zonePolicyApplyForm, elementOutbound, false);
		Element elementOutboundDefenseModeInfo = elementOutbound.element("defense-mode-info");
		String outboundFilterDropThreshold = elementOutboundDefenseModeInfo.elementText("filter_drop_thershold");
		String flowspecAction = elementOutboundDefenseModeInfo.elementText("flowspec_action");
		String flowspecLimitThreshold = elementOutboundDefenseModeInfo.elementText("flowspec_limit_threshold");
		String flowspecRedirect = elementOutboundDefenseModeInfo.elementText("flowspec_redirect");
		if (!isEmptyString(outboundFilterDropThreshold)) {
			zonePolicyApplyForm.setOutBoundFilterDropThreshold(Long.valueOf(outboundFilterDropThreshold));
		}
		if (!isEmptyString(flowspecAction)) {
			// The limit and the next hop are stored only for their matching action. An action with
			// any other number keeps only the action value, and a non-numeric action fails with
			// 632010.
			zonePolicyApplyForm.setOutBoundFilterAction(Integer.valueOf(flowspecAction));
			// action 2: rate limit
			if (2 == zonePolicyApplyForm.getOutBoundFilterAction().intValue()
					&& !isEmptyString(flowspecLimitThreshold)) {
				zonePolicyApplyForm.setOutBoundFilterLimit(Long.valueOf(flowspecLimitThreshold));
			}
			// action 3: redirect to next hop
			if (3 == zonePolicyApplyForm.getOutBoundFilterAction().intValue()
					&& !isEmptyString(flowspecRedirect)) {
				zonePolicyApplyForm.setOutBoundNextHop(flowspecRedirect);
			}

		}
		parserOutboundZoneFilterList(zonePolicyApplyForm, elementOutbound);
		// defense-policy-list under outbound is required even when it holds no policies.
		List<Element> outboundDefensePolicyList = elementOutbound.element("defense-policy-list")
				.elements("defense-policy");
		if (null != outboundDefensePolicyList && !outboundDefensePolicyList.isEmpty()) {
			parserOutboundZoneDefenseList(outboundZoneServices, outboundDefensePolicyList);
		}
	}


	/**
	 * Each defense-policy becomes one service with direction 2. It is added to the list only from
	 * parserOutboundZonePolicyList, so a defense-policy whose policy-list has no policy children
	 * is dropped from the outbound services.
	 */
	private static void parserOutboundZoneDefenseList(List<ZoneServiceForm> outboundZoneServices,
			List<Element> outboundDefensePolicyList) {
		for (Element outboundService : outboundDefensePolicyList) {
			ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
			zoneServiceForm.setDirection(2);
			Element elementBasicInfo = outboundService.element("basic-info");
			String name = elementBasicInfo.elementText("name");
			String deviceIp = elementBasicInfo.elementText("device-ip");
			String protocol = elementBasicInfo.elementText("protocol");
			zoneServiceForm.setServiceName(name);
			zoneServiceForm.setDeviceIp(deviceIp);
			zoneServiceForm.setProtocol(protocol);
			List<Element> elementPolicyList = outboundService.element("policy-list").elements("policy");
			if (null != elementPolicyList && !elementPolicyList.isEmpty()) {
				parserOutboundZonePolicyList(outboundZoneServices, zoneServiceForm, elementPolicyList);
			}
		}

	}

	/**
	 * Dispatch goes by each policy's own protocol text. Outbound, only TCP, UDP and ICMP are
	 * understood, and other protocols are ignored instead of rejected. A second policy of the same
	 * protocol replaces the form set by the first.
	 */
	private static void parserOutboundZonePolicyList(List<ZoneServiceForm> outboundZoneServices,
			ZoneServiceForm zoneServiceForm, List<Element> elementPolicyList) {
		for (Element elementPolicy : elementPolicyList) {
			String policyProtocol = elementPolicy.elementText("protocol");
			if ("TCP".equals(policyProtocol)) {
				parserOutboundZonePolicyProtocolTcp(zoneServiceForm, elementPolicy);
			} else if ("UDP".equals(policyProtocol)) {
				parserOutboundZonePolicyProtocolUdp(zoneServiceForm, elementPolicy);
			} else if ("ICMP".equals(policyProtocol)) {
				parserOutboundZonePolicyProtocolIcmp(zoneServiceForm, elementPolicy);
			}
		}
		// The service is added once, after all its policies, so a service with TCP and UDP
		// policies yields one entry carrying both forms.
		outboundZoneServices.add(zoneServiceForm);
	}

	/**
	 * Outbound ICMP has only traffic limiting. traffic-limiting-enable maps onto
	 * IcmpLimitSubEnable here, while the inbound ICMP builder maps the same element onto
	 * IcmpMaxSpeedEnable.
	 */
	private static void parserOutboundZonePolicyProtocolIcmp(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
		IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
		icmpDefendPolicyForm.setDirection(2);
		String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
		String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");
		if ("1".equals(trafficLimitingEnable)) {
			icmpDefendPolicyForm.setIcmpLimitSubEnable(true);
			if (!isEmptyString(trafficLimitingThreshold)) {
				icmpDefendPolicyForm.setIcmpMaxSpeed(Integer.valueOf(trafficLimitingThreshold));
			}
		} else {
			icmpDefendPolicyForm.setIcmpLimitSubEnable(false);
		}
		zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
	}

	/**
	 * Outbound UDP reads only the two rate limits. The block, session limit and defence switches
	 * of the inbound builder have no outbound counterpart here.
	 */
	private static void parserOutboundZonePolicyProtocolUdp(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
		UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
		udpDefendPolicyForm.setDirection(2);
		String udpTtrafficLimitingEnable = elementPolicy.elementText("udp-traffic-limiting-enable");
		String udpTrafficLimitingThreshold = elementPolicy.elementText("udp-traffic-limiting-threshold");
		String udpFragmentRateLimitingEnable = elementPolicy.elementText("udp-fragment-rate-limiting-enable");
		String udpFragmentRateLimitingThreshold = elementPolicy.elementText("udp-fragment-rate-limiting-threshold");
		if ("1".equals(udpTtrafficLimitingEnable)) {
			udpDefendPolicyForm.setUdpMaxSpeedEnable(true);
			if (!isEmptyString(udpTrafficLimitingThreshold)) {
				udpDefendPolicyForm.setUdpMaxSpeed(Integer.valueOf(udpTrafficLimitingThreshold));
			}
		} else {
			udpDefendPolicyForm.setUdpMaxSpeedEnable(false);
		}
		if ("1".equals(udpFragmentRateLimitingEnable)) {
			udpDefendPolicyForm.setUdpFragMaxSpeedEnable(true);
			if (!isEmptyString(udpFragmentRateLimitingThreshold)) {
				udpDefendPolicyForm.setUdpFragMaxSpeed(Integer.valueOf(udpFragmentRateLimitingThreshold));
			}
		} else {
			udpDefendPolicyForm.setUdpFragMaxSpeedEnable(false);
		}
		zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
	}

	/**
	 * Outbound TCP handles SYN flood and TCP fragment defence only. A SYN interval, when present,
	 * is split on its dash into lower and upper first-packet limits, so "2-6" gives 2 and 6, and a
	 * value without a dash fails with 632011.
	 */
	private static void parserOutboundZonePolicyProtocolTcp(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		tcpDefendPolicyForm.setDirection(2);
		String synFloodAttackDefenseEnable = elementPolicy.elementText("syn-flood-attack-defense-enable");
		String synFloodAttackDefenseThreshold = elementPolicy.elementText("syn-flood-attack-defense-threshold");
		String synFloodAttackDefenseInterval = elementPolicy.elementText("syn-flood-attack-defense-interval");
		String tcpFragmentAttackDefenseEnable = elementPolicy.elementText("tcp-fragment-attack-defense-enable");
		String tcpFragmentAattackDefenseTthreshold = elementPolicy.elementText("tcp-fragment-attack-defense-threshold");
		if ("1".equals(synFloodAttackDefenseEnable)) {
			tcpDefendPolicyForm.setSynfloodEnable(true);
			if (!isEmptyString(synFloodAttackDefenseThreshold)) {
				tcpDefendPolicyForm.setSynfloodAlertRate(Integer.valueOf(synFloodAttackDefenseThreshold));
			}
			if (!isEmptyString(synFloodAttackDefenseInterval)) {
				String[] synInterVals = synFloodAttackDefenseInterval.split("-");
				tcpDefendPolicyForm.setFirstPacketCheckLowerLimit(Integer.valueOf(synInterVals[0]));
				tcpDefendPolicyForm.setFirstPacketCheckUpperLimit(Integer.valueOf(synInterVals[1]));
			}
		} else {
			tcpDefendPolicyForm.setSynfloodEnable(false);
		}
		if ("1".equals(tcpFragmentAttackDefenseEnable)) {
			tcpDefendPolicyForm.setTcpFragEnable(true);
			if (!isEmptyString(tcpFragmentAattackDefenseTthreshold)) {
				tcpDefendPolicyForm.setTcpFragAlertRate(Integer.valueOf(tcpFragmentAattackDefenseTthreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpFragEnable(false);
		}
		zoneServiceForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
	}

	/**
	 * Only filter names are collected. The id list stored beside them is always empty at this
	 * point.
	 */
	private static void parserOutboundZoneFilterList(ZonePolicyApplyForm zonePolicyApplyForm, Element elementOutbound) {
		List<Element> outboundfilterList = elementOutbound.element("filter-list").elements("filter-name");
		if (null != outboundfilterList && !outboundfilterList.isEmpty()) {
			List<Long> filterIdList = new ArrayList<Long>();
			List<String> filterNameList = new ArrayList<String>();
			for (Element elementFilter : outboundfilterList) {
				String filterName = elementFilter.getText();
				filterNameList.add(filterName);
			}
			zonePolicyApplyForm.setOutboundFilterIdList(filterIdList);
			zonePolicyApplyForm.setOutboundFilterNameList(filterNameList);
		}
	}

	/**
	 * Builds one inbound ZoneServiceForm with direction 1 per defense-policy and always appends
	 * it, even when its policy-list is empty. basic-info, port-type and policy-list are required;
	 * the port-type text is trimmed before any null check, so a missing port-type element fails
	 * the import.
	 */
	private static void parserInboundZoneServiceForm(List<ZoneServiceForm> inboundZoneServices,
			List<Element> elementDefensePolicyList) {
		for (Element elementlocation : elementDefensePolicyList) {
			ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
			zoneServiceForm.setDirection(1);
			Element elementBasicInfo = elementlocation.element("basic-info");
			String name = elementBasicInfo.elementText("name");
			String deviceIp = elementBasicInfo.elementText("device-ip");
			String protocol = elementBasicInfo.elementText("protocol");
			String protocolId = elementBasicInfo.elementText("protocol-id");
			String ipAddressList = elementBasicInfo.elementText("ip-address-list");
			String portType = elementBasicInfo.elementText("port-type").trim();
			String destinationPortList = elementBasicInfo.elementText("destination-port-list");
			String description = elementBasicInfo.elementText("description");

			zoneServiceForm.setServiceName(name);
			zoneServiceForm.setDeviceIp(deviceIp);
			// The numeric protocol id is read only for services whose protocol is Other, and it
			// must be numeric.
			if ("Other".equals(protocol) && !isEmptyString(protocolId)) {
				zoneServiceForm.setProtocolNum(Integer.valueOf(protocolId));
			}
			zoneServiceForm.setProtocol(protocol);

			zoneServiceForm.setIpList(ipAddressList);
			// The port type is stored only for 0, 1 or 2 after trimming. Any other value leaves it
			// unset instead of failing.
			if (!isEmptyString(portType)) {
				if (portType.equals("0") || portType.equals("1") || (portType.equals("2"))) {
					zoneServiceForm.setPortType(Integer.valueOf(portType));
				}
			}
			zoneServiceForm.setPortList(destinationPortList);
			zoneServiceForm.setDescription(description);
			List<Element> elementPolicyList = elementlocation.element("policy-list").elements("policy");
			if (null != elementPolicyList && !elementPolicyList.isEmpty()) {
				parserInboundZonePolicyList(zoneServiceForm, protocol, elementPolicyList);
			}
			inboundZoneServices.add(zoneServiceForm);
		}

	}

	/**
	 * The meaning of a policy element depends on the service protocol. For a TCP service, every
	 * policy is read as a port business policy through portBizParse. For a DEFAULT service, the
	 * policy's own protocol text selects the builder. For any other service protocol, the policies
	 * are not read at all. Several policies of the same kind overwrite one another, and the last
	 * one wins.
	 */
	private static void parserInboundZonePolicyList(ZoneServiceForm zoneServiceForm, String protocol,
			List<Element> elementPolicyList) {
		for (Element elementPolicy : elementPolicyList) {
			if ("TCP".equals(protocol)) {
				zoneServiceForm.setTcpDefendPolicyForm(portBizParse(elementPolicy));
			} else if ("DEFAULT".equals(protocol)) {
				String policyProtocol = elementPolicy.elementText("protocol");
				if ("TCP".equals(policyProtocol)) {
					zoneServiceForm.setTcpDefendPolicyForm(tcpParse(elementPolicy));
				} else if ("UDP".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolUdp(zoneServiceForm, elementPolicy);
				} else if ("ICMP".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolIcmp(zoneServiceForm, elementPolicy);
				} else if ("Other".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolOther(zoneServiceForm, elementPolicy);
				} else if ("DNS".equals(policyProtocol)) {
					zoneServiceForm.setDnsDefendPolicyForm(dnsParse(elementPolicy,policyProtocol));
				} else if ("SIP".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolSip(zoneServiceForm, elementPolicy);
				} else if ("HTTP".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolHttp(zoneServiceForm, elementPolicy);
				} else if ("HTTPS".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolHttps(zoneServiceForm, elementPolicy);
				} else if ("Top N Study".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolTopnStudy(zoneServiceForm, elementPolicy);
				}else if("None-Zone".equals(policyProtocol)|| "First Packet Check".equals(policyProtocol)){
				    // these entries carry nothing to parse and are skipped
				} else {
					// An unrecognised protocol under a DEFAULT service aborts the import with
					// 571988, a code that parseZoneImport keeps instead of folding it into 571981.
					// Service name and protocol are logged with line breaks replaced.
					LOG.error("the protocol error : zoneserviceName is  "+ getcleanedMessage(zoneServiceForm.getServiceName())+",protocol is " + getcleanedMessage(policyProtocol));
					throw new LegoCheckedException(571988L);
				}
			}
		}
	}
	   /**
	    * Each Top N category has an enable switch and a sampling ratio parsed with
	    * Integer.parseInt. Go by the element names: defenseEnable holds the text of
	    * http-uri-sampling-ratio, which becomes HttpUriSimple, and uriSamplingRatio holds the
	    * top-n-http-source-ip-addresses-enable switch for HttpSrcIpEnable.
	    */
	   private static void parserInboundZonePolicyProtocolTopnStudy(ZoneServiceForm zoneServiceForm,
	            Element elementPolicy) {
	        String hostEnable = elementPolicy.elementText("http-host-enable");
	        String hostSamplingRatio = elementPolicy.elementText("http-host-sampling-ratio");
	        String uriEnable = elementPolicy.elementText("http-uri-enable");
	        String defenseEnable = elementPolicy.elementText("http-uri-sampling-ratio");
	        String uriSamplingRatio = elementPolicy.elementText("top-n-http-source-ip-addresses-enable");
	        String samplingRatio = elementPolicy.elementText("top-n-http-source-ip-addresses-sampling-ratio");
	        String domainNamesEnable = elementPolicy.elementText("top-n-requested-domain-names-enable");
	        String dynamicCacheEnable = elementPolicy.elementText("top-n-requested-domain-names-dynamic-cache-enable");
	        String dynamicCacheValue = elementPolicy.elementText("top-n-requested-domain-names-dynamic-cache-value");
	        String requestedSamplingRatio = elementPolicy.elementText("top-n-requested-domain-names-sampling-ratio");
	        String ipAddressesEnable = elementPolicy.elementText("top-n-dns-request-source-ip-addresses-enable");
	        String ipAddressesSamplingRatio = elementPolicy
	                .elementText("top-n-dns-request-source-ip-addresses-sampling-ratio");
	        String responseIpAddressesEnable = elementPolicy.elementText("top-n-dns-response-source-ip-addresses-enable");
	        String responseIpAddressesSamplingRatio = elementPolicy
	                .elementText("top-n-dns-response-source-ip-addresses-sampling-ratio");
	        String httpsIpAddressesEnable = elementPolicy.elementText("top-n-https-source-ip-addresses-enable");
	        String httpsIpAddressesSamplingRatio = elementPolicy
	                .elementText("top-n-https-source-ip-addresses-sampling-ratio");
	        String tcpIpAddressesEnable = elementPolicy.elementText("top-n-tcp-source-ip-addresses-enable");
	        String tcpIpAddressesSamplingRatio = elementPolicy.elementText("top-n-tcp-source-ip-addresses-sampling-ratio");

	        TopNStudyForm topNStudyForm = new TopNStudyForm();
	        if ("1".equals(hostEnable)) {
	            topNStudyForm.setHttpHostEnable(true);
	            if (!isEmptyString(hostSamplingRatio)) {
	                topNStudyForm.setHttpHostSimple(Integer.parseInt(hostSamplingRatio));
	            }
	        } else {
	            topNStudyForm.setHttpHostEnable(false);
	        }
	        if ("1".equals(uriEnable)) {
	            topNStudyForm.setHttpUriEnable(true);
	            if (!isEmptyString(defenseEnable)) {
	                topNStudyForm.setHttpUriSimple(Integer.parseInt(defenseEnable));
	            }
	        } else {
	            topNStudyForm.setHttpUriEnable(false);
	        }
	        if ("1".equals(uriSamplingRatio)) {
	            topNStudyForm.setHttpSrcIpEnable(true);
	            if (!isEmptyString(samplingRatio)) {
	                topNStudyForm.setHttpSrcIpSimple(Integer.parseInt(samplingRatio));
	            }
	        } else {
	            topNStudyForm.setHttpSrcIpEnable(false);
	        }
	        // The dynamic cache settings are read only when Top N domain names are enabled.
	        // Otherwise the TopnCache fields are not written at all.
	        if ("1".equals(domainNamesEnable)) {
	            topNStudyForm.setDnsQueryDomainEnable(true);
	            if (!isEmptyString(requestedSamplingRatio)) {
	                topNStudyForm.setDnsQueryDomainSimple(Integer.parseInt(requestedSamplingRatio));
	            }
	            if ("1".equals(dynamicCacheEnable)) {
	                topNStudyForm.setTopnCacheEnable(true);
	                if (!isEmptyString(dynamicCacheValue)) {
	                    topNStudyForm.setTopnCacheNum(Integer.parseInt(dynamicCacheValue));
	                }
	            } else {
	                topNStudyForm.setTopnCacheEnable(false);
	            }
	        } else {
	            topNStudyForm.setDnsQueryDomainEnable(false);
	        }
	        if ("1".equals(ipAddressesEnable)) {
	            topNStudyForm.setDnsQuerySrcIpEnable(true);
	            if (!isEmptyString(ipAddressesSamplingRatio)) {
	                topNStudyForm.setDnsQuerySrcIpSimple(Integer.parseInt(ipAddressesSamplingRatio));
	            }
	        } else {
	            topNStudyForm.setDnsQuerySrcIpEnable(false);
	        }
	        // The response source IP switch and ratio map onto the DnsReqSrcIp fields of the form.
	        if ("1".equals(responseIpAddressesEnable)) {
	            topNStudyForm.setDnsReqSrcIpEnable(true);
	            if (!isEmptyString(responseIpAddressesSamplingRatio)) {
	                topNStudyForm.setDnsReqSrcIpSimple(Integer.parseInt(responseIpAddressesSamplingRatio));
	            }
	        } else {
	            topNStudyForm.setDnsReqSrcIpEnable(false);
	        }
	        if ("1".equals(httpsIpAddressesEnable)) {
	            topNStudyForm.setHttpsEnable(true);
	            if (!isEmptyString(httpsIpAddressesSamplingRatio)) {
	                topNStudyForm.setHttpsSimple(Integer.parseInt(httpsIpAddressesSamplingRatio));
	            }
	        } else {
	            topNStudyForm.setHttpsEnable(false);
	        }
	        // The TCP source IP category maps onto the TcpNewConn fields.
	        if ("1".equals(tcpIpAddressesEnable)) {
	            topNStudyForm.setTcpNewConnEnable(true);
	            if (!isEmptyString(tcpIpAddressesSamplingRatio)) {
	                topNStudyForm.setTcpNewConnSimple(Integer.parseInt(tcpIpAddressesSamplingRatio));
	            }
	        } else {
	            topNStudyForm.setTcpNewConnEnable(false);
	        }
	        zoneServiceForm.setTopNStudyForm(topNStudyForm);
	    }
	/**
	 * Builds the inbound HTTPS policy. Blocking is always off for imported HTTPS policies. Traffic
	 * limiting is read independently, while every defence group below is read only when
	 * defense-enable is "1".
	 */
	private static void parserInboundZonePolicyProtocolHttps(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
		String trafficLimitingEnable  = elementPolicy.elementText("traffic-limiting-enable");
		String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");
		
		String defenseEnable = elementPolicy.elementText("defense-enable");
		String sourceDefenseEnable = elementPolicy.elementText("https-source-authentication-defense-enable");
		String packetThreshold = elementPolicy.elementText("statistics-based-on-destination-ip-address-packet-threshold");
		String srcIpAddEnable = elementPolicy.elementText("statistics-based-on-source-ip-address-enable");
		String sourceIpAddressThreshold = elementPolicy.elementText("statistics-based-on-source-ip-address-threshold");
		
		String sslDefenseEnable = elementPolicy.elementText("ssl-defense-enable");
		String maximumRenegotiationTimes = elementPolicy.elementText("ssl-defense-maximum-renegotiation-times");
		String renegotiationInterval = elementPolicy.elementText("ssl-defense-renegotiation-interval");
		String abnormalSessions = elementPolicy.elementText("ssl-defense-maximum-number-of-abnormal-sessions");
		String checkInterva = elementPolicy.elementText("ssl-defense-abnormal-session-check-interva");
		String httpsNegoCheckEnable = elementPolicy.elementText("ssl-defense-renegotiation-times-check-enable");
		String httpsSessionCheckEnable = elementPolicy.elementText("ssl-defense-session-check-enable");
		
		String httpsDecryptEnable = elementPolicy.elementText("ssl-decrypt-defense-httpsdecryptenable");
		String httpsDecryptAlertRate = elementPolicy.elementText("ssl-decrypt-defense-httpsdecryptalertrate");
		String serverCodeEnable = elementPolicy.elementText("ssl-decrypt-defense-servercodeenable");
		String serverCodePeriod = elementPolicy.elementText("ssl-decrypt-defense-servercodeperiod");
		String serverCodeTimes = elementPolicy.elementText("ssl-decrypt-defense-servercodetimes");
		String httpsFingerLearnEnable = elementPolicy.elementText("ssl-decrypt-defense-httpsfingerlearnenable");
		String learnPeriod = elementPolicy.elementText("ssl-decrypt-defense-learnperiod");
		String matchTimes = elementPolicy.elementText("ssl-decrypt-defense-matchtimes");
		
		HttpsDefendPolicyForm httpsDefendPolicyForm = new HttpsDefendPolicyForm();
		httpsDefendPolicyForm.setHttpsBlock(false);
		if ("1".equals(trafficLimitingEnable)) {
			httpsDefendPolicyForm.setLimitEnable(true);
			if (!isEmptyString(trafficLimitingThreshold)) {
				httpsDefendPolicyForm.setLimitRate(Integer.valueOf(trafficLimitingThreshold));
			}
		} else {
			httpsDefendPolicyForm.setLimitEnable(false);
		}
		
		if ("1".equals(defenseEnable)) {
			httpsDefendPolicyForm.setHttpsDefendEnable(true);
			// The destination packet threshold is stored only when source authentication is on.
			// Enabling source IP statistics also fixes the source mode at 1.
			if ("1".equals(sourceDefenseEnable)) {
				httpsDefendPolicyForm.setHttpsSrcEnable(true);
				if (!isEmptyString(packetThreshold)) {
					httpsDefendPolicyForm.setHttpsAlertRate(Integer.parseInt(packetThreshold));
				}
				if ("1".equals(srcIpAddEnable)) {
					httpsDefendPolicyForm.setHttpsSrcStaticEnable(true);
					if (!isEmptyString(sourceIpAddressThreshold)) {
						httpsDefendPolicyForm.setHttpsSrcStaticRate(Integer.parseInt(sourceIpAddressThreshold));
					}
					httpsDefendPolicyForm.setHttpsSrcMode(1);
				} else {
					httpsDefendPolicyForm.setHttpsSrcStaticEnable(false);
				}
				
				// The advanced source authentication, high-frequency detection, fixed response and
				// large response groups are read only inside the source authentication branch, so
				// they are ignored when it is off.
				String httpsSrcAdvanceEnable = elementPolicy.elementText("https-src-advance-enable");
				httpsDefendPolicyForm.setHttpsSrcAdvanceEnable("1".equals(httpsSrcAdvanceEnable));
				
				String httpsHighFreqDetectEnable = elementPolicy.elementText("https-high-freq-detect-enable");
				String httpsHighFreqDetectThreshold = elementPolicy.elementText("https-high-freq-detect-threshold");
				String httpsHighFreqDetectInterval = elementPolicy.elementText("https-high-freq-detect-interval");
				if ("1".equals(httpsHighFreqDetectEnable)) {
					httpsDefendPolicyForm.setHttpsHighFreqDetectEnable(true);
					if (!isEmptyString(httpsHighFreqDetectThreshold)) {
						httpsDefendPolicyForm.setHttpsHighFreqDetectThreshold(Integer.parseInt(httpsHighFreqDetectThreshold));
					}
					if (!isEmptyString(httpsHighFreqDetectInterval)) {
						httpsDefendPolicyForm.setHttpsHighFreqDetectInterval(Integer.parseInt(httpsHighFreqDetectInterval));
					}
				} else {
					httpsDefendPolicyForm.setHttpsHighFreqDetectEnable(false);
				}
				
				String httpsFixResEnable = elementPolicy.elementText("https-fix-res-enable");
				String httpsFixResRatioNumber = elementPolicy.elementText("https-fix-res-ratio-number");
				String httpsFixResThreshold = elementPolicy.elementText("https-fix-res-threshold");
				String httpsFixResInterval = elementPolicy.elementText("https-fix-res-interval");
				if ("1".equals(httpsFixResEnable)) {
					httpsDefendPolicyForm.setHttpsFixResEnable(true);
					if (!isEmptyString(httpsFixResRatioNumber)) {
						httpsDefendPolicyForm.setHttpsFixResRatioNumber(Integer.parseInt(httpsFixResRatioNumber));
					}
					if (!isEmptyString(httpsFixResThreshold)) {
						httpsDefendPolicyForm.setHttpsFixResThreshold(Integer.parseInt(httpsFixResThreshold));
					}
					if (!isEmptyString(httpsFixResInterval)) {
						httpsDefendPolicyForm.setHttpsFixResInterval(Integer.parseInt(httpsFixResInterval));
					}
				} else {
					httpsDefendPolicyForm.setHttpsFixResEnable(false);
				}
				
				String httpsLargeResDetectEnable = elementPolicy.elementText("https-large-res-detect-enable");
				String httpsLargeResSize = elementPolicy.elementText("https-large-res-size");
				String httpsLargeResDetectRatio = elementPolicy.elementText("https-large-res-detect-ratio");
				String httpsLargeResDetectThreshold = elementPolicy.elementText("https-large-res-detect-threshold");
				String httpsLargeResDetectInterval = elementPolicy.elementText("https-large-res-detect-interval");
				if ("1".equals(httpsLargeResDetectEnable)) {
					httpsDefendPolicyForm.setHttpsLargeResDetectEnable(true);
					if (!isEmptyString(httpsLargeResSize)) {
						httpsDefendPolicyForm.setHttpsLargeResSize(Integer.parseInt(httpsLargeResSize));
					}
					if (!isEmptyString(httpsLargeResDetectRatio)) {
						httpsDefendPolicyForm.setHttpsLargeResDetectRatio(Integer.parseInt(httpsLargeResDetectRatio));
					}
					if (!isEmptyString(httpsLargeResDetectThreshold)) {
						httpsDefendPolicyForm.setHttpsLargeResDetectThreshold(Integer.parseInt(httpsLargeResDetectThreshold));
					}
					if (!isEmptyString(httpsLargeResDetectInterval)) {
						httpsDefendPolicyForm.setHttpsLargeResDetectInterval(Integer.parseInt(httpsLargeResDetectInterval));
					}
				} else {
					httpsDefendPolicyForm.setHttpsLargeResDetectEnable(false);
				}
			} else {
				httpsDefendPolicyForm.setHttpsSrcEnable(false);
			}
			
			if ("1".equals(sslDefenseEnable)) {
				httpsDefendPolicyForm.setHttpsSslEnable(true);
				// The renegotiation and abnormal session limits are stored only when the
				// renegotiation check is on. The abnormal session values depend on that same
				// switch, not on the session check switch below.
				if ("1".equals(httpsNegoCheckEnable)) {
					httpsDefendPolicyForm.setHttpsNegoCheckEnable(true);
					if (!isEmptyString(maximumRenegotiationTimes)) {
						httpsDefendPolicyForm.setHttpsNegonum(Integer.parseInt(maximumRenegotiationTimes));
					}
					if (!isEmptyString(renegotiationInterval)) {
						httpsDefendPolicyForm.setHttpsNegointerval(Integer.parseInt(renegotiationInterval));
					}
					if (!isEmptyString(abnormalSessions)) {
						httpsDefendPolicyForm.setHttpsIllegalnum(Integer.parseInt(abnormalSessions));
					}
					if (!isEmptyString(checkInterva)) {
						httpsDefendPolicyForm.setHttpsIllegalinterval(Integer.parseInt(checkInterva));
					}
					if (!isEmptyString(maximumRenegotiationTimes)) {
						httpsDefendPolicyForm.setHttpsNegonum(Integer.parseInt(maximumRenegotiationTimes));
					}
					if (!isEmptyString(renegotiationInterval)) {
						httpsDefendPolicyForm.setHttpsNegointerval(Integer.parseInt(renegotiationInterval));
					}
				} else {
					httpsDefendPolicyForm.setHttpsNegoCheckEnable(false);
				}
				
				if ("1".equals(httpsSessionCheckEnable)) {
					httpsDefendPolicyForm.setHttpsSessionCheckEnable(true);
				} else {
					httpsDefendPolicyForm.setHttpsSessionCheckEnable(false);
				}
				
				// The destination IP connection limit for HTTPS sits inside the SSL branch, so it
				// is ignored when ssl-defense-enable is off.
				String httpsDestIpConnNumEnable = elementPolicy.elementText("https-dest-ip-conn-num-enable");
				String httpsDestIpConnNum = elementPolicy.elementText("https-dest-ip-conn-num");
				if ("1".equals(httpsDestIpConnNumEnable)) {
					httpsDefendPolicyForm.setHttpsDestIpConnNumEnable(true);
					if (!isEmptyString(httpsDestIpConnNum)) {
						httpsDefendPolicyForm.setHttpsDestIpConnNum(Integer.parseInt(httpsDestIpConnNum));
					}
				} else {
					httpsDefendPolicyForm.setHttpsDestIpConnNumEnable(false);
				}
			} else {
				httpsDefendPolicyForm.setHttpsSslEnable(false);
			}
			if ("1".equals(httpsDecryptEnable)) {
				httpsDefendPolicyForm.setHttpsDecryptEnable(true);
				
				// Decrypt-related numbers go through CheckImportXml range checks. A value those
				// checks reject is skipped and leaves the field unset, unlike most thresholds,
				// where a bad number aborts the import.
				if (!isEmptyString(httpsDecryptAlertRate)) {
					if (CheckImportXml.isRange80000000(httpsDecryptAlertRate)) {
						httpsDefendPolicyForm.setHttpsDecryptAlertRate(Integer.valueOf(httpsDecryptAlertRate));
					}
				}
				if ("1".equals(serverCodeEnable)) {
					httpsDefendPolicyForm.setServerCodeEnable(true);
					if (!isEmptyString(serverCodePeriod)) {
						if (CheckImportXml.isRange120(serverCodePeriod)) {
							httpsDefendPolicyForm.setServerCodePeriod(Integer.valueOf(serverCodePeriod));
						}
					}
					if (!isEmptyString(serverCodeTimes)) {
						if (CheckImportXml.isRange80000000(serverCodeTimes)) {
							httpsDefendPolicyForm.setServerCodeTimes(Integer.valueOf(serverCodeTimes));
						}
					}
				} else {
					httpsDefendPolicyForm.setServerCodeEnable(false);
				}
				if ("1".equals(httpsFingerLearnEnable)) {
					httpsDefendPolicyForm.setHttpsFingerLearnEnable(true);
					if (!isEmptyString(learnPeriod)) {
						if (CheckImportXml.isRange60(learnPeriod)) {
							httpsDefendPolicyForm.setLearnPeriod(Integer.valueOf(learnPeriod));
						}
					}
					if (!isEmptyString(matchTimes)) {
						if (CheckImportXml.isRange80000000(matchTimes)) {
							httpsDefendPolicyForm.setMatchTimes(Integer.valueOf(matchTimes));
						}
					}
				} else {
					httpsDefendPolicyForm.setHttpsFingerLearnEnable(false);
				}
			} else {
				httpsDefendPolicyForm.setHttpsDecryptEnable(false);
			}
		} else {
			httpsDefendPolicyForm.setHttpsDefendEnable(false);
		}
		zoneServiceForm.setHttpsDefendPolicyForm(httpsDefendPolicyForm);
	}
	
	/**
	 * Builds the inbound HTTP policy. The closely monitored URI list is collected first, because
	 * two separate switches, URI monitoring and fixed-URI detection, may each attach it to the
	 * form.
	 */
	private static void parserInboundZonePolicyProtocolHttp(ZoneServiceForm zoneServiceForm, Element elementPolicy){
    	String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
    	String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");
    	String defenseEnable = elementPolicy.elementText("defense-enable");
    	String packetThreshold = elementPolicy.elementText("statistics-based-on-destination-ip-address-packet-threshold");
    	String requestThreshold = elementPolicy.elementText("statistics-based-on-destination-ip-address-request-threshold");
    	String sourceIpAddressEnable = elementPolicy.elementText("statistics-based-on-source-ip-address-enable");
    	String sourceIpAddressThreshold = elementPolicy.elementText("statistics-based-on-source-ip-address-threshold");
    	String sourceIpAddressRequestThreshold = elementPolicy.elementText("statistics-based-on-source-ip-address-request-threshold");
    	String sourceDefenseEnable = elementPolicy.elementText("http-source-authentication-defense-enable");
    	String sourceDefenseMode = elementPolicy.elementText("http-source-authentication-defense-mode");
    	String srcDefenseEnable = elementPolicy.elementText("http-source-authentication-defense-verification-code-caption-enable");
    	String sourceDefenseSettings = elementPolicy.elementText("http-source-authentication-defense-verification-code-caption-settings");
    	String sourceDefenseDetectionEnable = elementPolicy.elementText("http-source-authentication-defense-proxy-detection-enable");
    	String sourceDefenseHeaderEnable = elementPolicy.elementText("http-source-authentication-defense-proxy-header-enable");
    	String sourceDefenseHeader = elementPolicy.elementText("http-source-authentication-defense-proxy-header");
    	String sourceDefenseTerminationEnable = elementPolicy.elementText("http-source-authentication-defense-termination-enable");
    	String sourceDefenseTerminationMaxNumAttempt = elementPolicy.elementText("http-source-authentication-defense-termination-maxnum-attempt");
    	String sourceDefenseTerminationAttemptTime = elementPolicy.elementText("http-source-authentication-defense-termination-attempt-time");
    	String sourceDefenseSynEnable = elementPolicy.elementText("http-source-authentication-defense-syn-rate-limiting-enable");
    	String sourceDefenseSynThreshold = elementPolicy.elementText("http-source-authentication-defense-syn-rate-limiting-threshold");
    	String sourceDefenseAckEnable = elementPolicy.elementText("http-source-authentication-defense-ack-rate-limiting-enable");
    	String sourceDefenseAckThreshold = elementPolicy.elementText("http-source-authentication-defense-ack-rate-limiting-threshold");
    	String firstPacketCheckEnable = elementPolicy.elementText("http-first-packet-check-enable");
    	String fiestPacketCheckInterval = elementPolicy.elementText("http-first-packet-check-interval");
    	String learningEnable = elementPolicy.elementText("http-fingerprint-learning-enable");
    	String learningCycle = elementPolicy.elementText("http-fingerprint-learning-cycle");
    	String learningMatchingCounts = elementPolicy.elementText("http-fingerprint-learning-matching-counts");
    	String slowAttackDefenseEnable = elementPolicy.elementText("http-slow-attack-defense-enable");
    	String concurrentConnectionNumber = elementPolicy.elementText("http-slow-attack-defense-concurrent-connection-number"); 
    	String totalPacketLength = elementPolicy.elementText("http-slow-attack-defense-total-packet-length");
    	String checkPacketNumber = elementPolicy.elementText("http-slow-attack-defense-check-packet-number");
    	String payloadLength = elementPolicy.elementText("http-slow-attack-defense-payload-length");
    	String monitoringDetectionThreshold = elementPolicy.elementText("destination-ip-based-uri-behavior-monitoring-detection-threshold");
    	String monitoringEnable = elementPolicy.elementText("source-ip-based-uri-behavior-monitoring-enable");
    	String monitoringDefenseThreshold = elementPolicy.elementText("source-ip-based-uri-behavior-monitoring-defense-threshold");
        Element elementUriListParent = elementPolicy.element("closely-monitored-uri-list");
        // The URI list element is optional. When it is absent, the loop sees an empty list and no
        // URI form is built.
        List<Element> elementUriList = elementUriListParent == null
                ? new ArrayList<Element>()
                : elementUriListParent.elements("closely-monitored-uri");
        List<HttpKeyDetectUriForm> httpKeyDetectUriFormList = new ArrayList<HttpKeyDetectUriForm>();
        for (Element elementUri : elementUriList) {
            String monitoredUri = elementUri.elementText("monitored-uri");
            String uriMatchMode = elementUri.elementText("uri-match-mode");
            // Entries without a URI are skipped. A match mode that is present but not numeric
            // aborts the import with 632010.
            if (isEmptyString(monitoredUri)) {
                continue;
            }
            HttpKeyDetectUriForm detectUriForm = new HttpKeyDetectUriForm();
            detectUriForm.setHttpUri(monitoredUri);
            if (isEmptyString(uriMatchMode)) {//文件未填写，使用默认匹配模式
                detectUriForm.setMatchMode(1);
            } else {
                detectUriForm.setMatchMode(Integer.parseInt(uriMatchMode));
            }
            httpKeyDetectUriFormList.add(detectUriForm);
        }
		HttpDefendPolicyForm httpDefendPolicyForm = new HttpDefendPolicyForm();
//        <traffic-limiting-enable>流量清洗使能,1为使能，0为不使能</traffic-limiting-enable>
//        <traffic-limiting-threshold>流量清洗阈值</traffic-limiting-threshold>
		httpDefendPolicyForm.setHttpBlock(false);
		// Blocking is always off for imported HTTP policies. Traffic limiting is read
		// independently of defense-enable.
		if ("1".equals(trafficLimitingEnable)) {
			httpDefendPolicyForm.setLimitEnable(true);
			if (!isEmptyString(trafficLimitingThreshold)) {
				httpDefendPolicyForm.setLimitRate(Integer.valueOf(trafficLimitingThreshold));
			}
		}else {
			httpDefendPolicyForm.setLimitEnable(false);
		}
//        <defense-enable>DDoS防御总使能，1为使能，0为不使能</defense-enable>
		if ("1".equals(defenseEnable)) {
			httpDefendPolicyForm.setHttpDefendEnable(true);
//        <statistics-based-on-source-ip-address-enable>基于源IP地址字段统计使能</statistics-based-on-source-ip-address-enable>
			if ("1".equals(sourceDefenseEnable)) {
				// Source authentication gates source IP statistics, defend mode, proxy detection,
				// termination and the post-authentication SYN and ACK limits. With it off, none of
				// those is read.
				httpDefendPolicyForm.setHttpSourceAuthEnable(true);
	        	if ("1".equals(sourceIpAddressEnable)) {
	        		httpDefendPolicyForm.setHttpSrcStaticEnable(true);
	        		httpDefendPolicyForm.setHttpSrcMode(1);
	        		if (!isEmptyString(sourceIpAddressThreshold)) {
	        			httpDefendPolicyForm.setHttpSrcStaticRate(Integer.parseInt(sourceIpAddressThreshold));
	        		}
	        		if (!isEmptyString(sourceIpAddressRequestThreshold)) {
	        			httpDefendPolicyForm.setHttpSrcQpsRate(Integer.parseInt(sourceIpAddressRequestThreshold));
					}
	        	}else {
	        		httpDefendPolicyForm.setHttpSrcStaticEnable(false);
				}
//        <http-source-authentication-defense-mode>HTTP源认证防御模式，1为验证码防护</http-source-authentication-defense-mode>
	        	if (!isEmptyString(sourceDefenseMode)) {
	        		// The web verification flag needs defend mode 1 and the caption switch
	        		// together. With mode 2, for example, it is cleared even when the caption
	        		// switch is "1", and a non-numeric mode fails the import with 632010.
	        		httpDefendPolicyForm.setDefendMode(Integer.parseInt(sourceDefenseMode));
	        		if ((Integer.parseInt(sourceDefenseMode) == 1) && "1".equals(srcDefenseEnable)) {
	        			httpDefendPolicyForm.setHttpWebDetectEnable(true);
	        			if (!isEmptyString(sourceDefenseSettings)) {
	        				httpDefendPolicyForm.setWebTitle(sourceDefenseSettings);
						}
					}else {
						httpDefendPolicyForm.setHttpWebDetectEnable(false);
					}
	        	}else {
	        		httpDefendPolicyForm.setHttpWebDetectEnable(false);
				}
//        <http-source-authentication-defense-proxy-detection-enable>启用HTTP源认证防护代理检测</http-source-authentication-defense-proxy-detection-enable>
	        	if ("1".equals(sourceDefenseDetectionEnable)) {
					// The proxy header text is stored on every branch, even when proxy detection
					// or the header switch is off.
					httpDefendPolicyForm.setHttpProxyEnable(true);
					if ("1".equals(sourceDefenseHeaderEnable)) {
						httpDefendPolicyForm.setHttpProxyHeaderEnable(true);
						httpDefendPolicyForm.setHttpProxyHeader(sourceDefenseHeader);
					}else {
						httpDefendPolicyForm.setHttpProxyHeaderEnable(false);
						httpDefendPolicyForm.setHttpProxyHeader(sourceDefenseHeader);
					}
				}else {
					httpDefendPolicyForm.setHttpProxyEnable(false);
					httpDefendPolicyForm.setHttpProxyHeaderEnable(false);
					httpDefendPolicyForm.setHttpProxyHeader(sourceDefenseHeader);
				}
//            <http-source-authentication-defense-termination-enable>启用错误次数最大尝试次数</http-source-authentication-defense-termination-enable>
				if ("1".equals(sourceDefenseTerminationEnable)) {
					// The termination switch maps onto DetectUriEnable, with the maximum attempts
					// stored as MaxTimes and the attempt time as Timeout.
					httpDefendPolicyForm.setDetectUriEnable(true);
					if (!isEmptyString(sourceDefenseTerminationMaxNumAttempt)) {
						httpDefendPolicyForm.setMaxTimes(Integer.parseInt(sourceDefenseTerminationMaxNumAttempt));
					}
					if (!isEmptyString(sourceDefenseTerminationAttemptTime)) {
						httpDefendPolicyForm.setTimeout(Integer.parseInt(sourceDefenseTerminationAttemptTime));
					}
				}else {
					httpDefendPolicyForm.setDetectUriEnable(false);
				}
	            // 认证后SYN
				if ("1".equals(sourceDefenseSynEnable)) {
					// The action is fixed at 0 and written only together with a rate. An enabled
					// SYN limit without a threshold leaves the action unwritten; the ACK limit
					// below follows the same rule.
					httpDefendPolicyForm.setHttpAfterAuthSynEnable(true);
					if (!isEmptyString(sourceDefenseSynThreshold)) {
						httpDefendPolicyForm.setAfterAuthSynRate(Integer.parseInt(sourceDefenseSynThreshold));
						httpDefendPolicyForm.setAfterAuthSynAction(0);
					}
				}else {
					httpDefendPolicyForm.setHttpAfterAuthSynEnable(false);
				}
//            <http-source-authentication-defense-ack-rate-limiting-enable>启用HTTP源认证防护ACK限速</http-source-authentication-defense-ack-rate-limiting-enable>
				if ("1".equals(sourceDefenseAckEnable)) {
					httpDefendPolicyForm.setHttpAfterAuthAckEnable(true);
					if (!isEmptyString(sourceDefenseAckThreshold)) {
						httpDefendPolicyForm.setAfterAuthAckRate(Integer.parseInt(sourceDefenseAckThreshold));
						httpDefendPolicyForm.setAfterAuthAckAction(0);
					}
				}else {
					httpDefendPolicyForm.setHttpAfterAuthAckEnable(false);
				}
			}else {
				httpDefendPolicyForm.setHttpSourceAuthEnable(false);
			}
//        <http-first-packet-check-enable>启用HTTP首包检测</http-first-packet-check-enable>
        	if ("1".equals(firstPacketCheckEnable)) {
				// The first-packet check has no off branch, so HttpFirstPacketEnable is written
				// only when the switch is on. The interval splits on its dash like the TCP and DNS
				// ones, and a value without a dash fails with 632011.
				httpDefendPolicyForm.setHttpFirstPacketEnable(true);
				if (!isEmptyString(fiestPacketCheckInterval)) {
					String[] httpInterVals = fiestPacketCheckInterval.split("-");
					httpDefendPolicyForm.setHttpLowerLimit(Integer.parseInt(httpInterVals[0]));
					httpDefendPolicyForm.setHttpUpperLimit(Integer.parseInt(httpInterVals[1]));
				}
			}
        	
        	
//        <http-fingerprint-learning-enable>启用HTTP指纹学习</http-fingerprint-learning-enable>
			if ("1".equals(learningEnable)) {
				httpDefendPolicyForm.setFingerLearnEnable(true);
				if (!isEmptyString(learningCycle)) {
					httpDefendPolicyForm.setLearnPeriod(Integer.parseInt(learningCycle));
				}
				if (!isEmptyString(learningMatchingCounts)) {
					httpDefendPolicyForm.setMatchTimes(Integer.parseInt(learningMatchingCounts));
				}
			}else {
				httpDefendPolicyForm.setFingerLearnEnable(false);
			}
        		// The destination packet and request thresholds are shared by fingerprint learning
        		// and source authentication, so they are stored when either switch is on.
        		if ("1".equals(learningEnable) || "1".equals(sourceDefenseEnable)) {
        			if (!isEmptyString(packetThreshold)) {
        				httpDefendPolicyForm.setHttpAlertRate(Integer.parseInt(packetThreshold));
					}
        			if (!isEmptyString(requestThreshold)) {
        				httpDefendPolicyForm.setHttpDestQpsAlertRate(Integer.parseInt(requestThreshold));
					}
				}
			
//        <http-slow-attack-defense-enable>启用HTTP慢速攻击防御</http-slow-attack-defense-enable>
			if ("1".equals(slowAttackDefenseEnable)) {
				httpDefendPolicyForm.setHttpSlowAttackEnable(true);
				if (!isEmptyString(concurrentConnectionNumber)) {
					httpDefendPolicyForm.setHttpSlowConnNum(Integer.parseInt(concurrentConnectionNumber));
				}
				if (!isEmptyString(totalPacketLength)) {
					httpDefendPolicyForm.setHttpSlowContentLength(Integer.parseInt(totalPacketLength));
				}
				if (!isEmptyString(checkPacketNumber)) {
					httpDefendPolicyForm.setHttpSlowCheckPacketNum(Integer.parseInt(checkPacketNumber));
				}
				if (!isEmptyString(payloadLength)) {
					httpDefendPolicyForm.setHttpSlowPayloadLength(Integer.parseInt(payloadLength));
				}
			}else {
				httpDefendPolicyForm.setHttpSlowAttackEnable(false);
			}
//        <source-ip-based-uri-behavior-monitoring-enable>启动基于源IP的URI统计</source-ip-based-uri-behavior-monitoring-enable>
			if ("1".equals(monitoringEnable)) {
				// With monitoring on, a detection threshold also fixes the detect interval at 30
				// and the minimum at 10. A defence threshold likewise fixes the illegal ratio
				// interval at 30 and its minimum at 10. None of these defaults is read from the
				// file.
				httpDefendPolicyForm.setHttpUriEnable(true);
				if (!isEmptyString(monitoringDetectionThreshold)) {
					httpDefendPolicyForm.setHttpDetectNumber(Integer.parseInt(monitoringDetectionThreshold));
					//默认
					httpDefendPolicyForm.setHttpDetectInterval(30);
					httpDefendPolicyForm.setDetectMinNum(10);
				}
				if (!isEmptyString(monitoringDefenseThreshold)) {
					httpDefendPolicyForm.setIllegalRatioNumber(Integer.parseInt(monitoringDefenseThreshold));
					//默认
					httpDefendPolicyForm.setIllegalRatioInterval(30);
					httpDefendPolicyForm.setIllegalMinNum(10);
				}
				// The monitored URI list is attached only when it is non-empty. Fixed-URI
				// detection below may attach the same list object again.
				if (!httpKeyDetectUriFormList.isEmpty()) {
					httpDefendPolicyForm.setKeyDetectUriForms(httpKeyDetectUriFormList);
				}
			}else {
				httpDefendPolicyForm.setHttpUriEnable(false);
			}
			
			// The high-frequency, fixed-URI, large response, illegal session and destination
			// connection groups are read here, at the point of use. They depend only on
			// defense-enable, not on source authentication.
			String highFreqDetectEnable = elementPolicy.elementText("http-high-freq-detect-enable");
			String highFreqDetectThreshold = elementPolicy.elementText("http-high-freq-detect-threshold");
			String highFreqDetectInterval = elementPolicy.elementText("http-high-freq-detect-interval");
			
			if ("1".equals(highFreqDetectEnable)) {
				httpDefendPolicyForm.setHighFreqDetectEnable(true);
				if (!isEmptyString(highFreqDetectThreshold)) {
					httpDefendPolicyForm.setHighFreqDetectThreshold(Integer.parseInt(highFreqDetectThreshold));
				}
				if (!isEmptyString(highFreqDetectInterval)) {
					httpDefendPolicyForm.setHighFreqDetectInterval(Integer.parseInt(highFreqDetectInterval));
				}
			}else {
				httpDefendPolicyForm.setHighFreqDetectEnable(false);
			}
			
			String httpFixUriEnable = elementPolicy.elementText("http-fix-uri-enable");
			String httpFixUriRatioNumber = elementPolicy.elementText("http-fix-uri-ratio-number");
			String httpFixUriThreshold = elementPolicy.elementText("http-fix-uri-threshold");
			String httpFixUriInterval = elementPolicy.elementText("http-fix-uri-interval");
			
			if ("1".equals(httpFixUriEnable)) {
				httpDefendPolicyForm.setHttpFixUriEnable(true);
				if (!isEmptyString(httpFixUriRatioNumber)) {
					httpDefendPolicyForm.setHttpFixUriRatioNumber(Integer.parseInt(httpFixUriRatioNumber));
				}
				if (!isEmptyString(httpFixUriThreshold)) {
					httpDefendPolicyForm.setHttpFixUriThreshold(Integer.parseInt(httpFixUriThreshold));
				}
				if (!isEmptyString(httpFixUriInterval)) {
					httpDefendPolicyForm.setHttpFixUriInterval(Integer.parseInt(httpFixUriInterval));
				}
				if (!httpKeyDetectUriFormList.isEmpty()) {
					httpDefendPolicyForm.setKeyDetectUriForms(httpKeyDetectUriFormList);
				}
			}else {
				httpDefendPolicyForm.setHttpFixUriEnable(false);
			}
			
			String largeResDetectEnable = elementPolicy.elementText("http-large-res-detect-enable");
			String largeResSize = elementPolicy.elementText("http-large-res-size");
			String largeResDetectRatio = elementPolicy.elementText("http-large-res-detect-ratio");
			String largeResDetectThreshold = elementPolicy.elementText("http-large-res-detect-threshold");
			String largeResDetectInterval = elementPolicy.elementText("http-large-res-detect-interval");
			
			if ("1".equals(largeResDetectEnable)) {
				httpDefendPolicyForm.setLargeResDetectEnable(true);
				if (!isEmptyString(largeResSize)) {
					httpDefendPolicyForm.setLargeResSize(Integer.parseInt(largeResSize));
				}
				if (!isEmptyString(largeResDetectRatio)) {
					httpDefendPolicyForm.setLargeResDetectRatio(Integer.parseInt(largeResDetectRatio));
				}
				if (!isEmptyString(largeResDetectThreshold)) {
					httpDefendPolicyForm.setLargeResDetectThreshold(Integer.parseInt(largeResDetectThreshold));
				}
				if (!isEmptyString(largeResDetectInterval)) {
					httpDefendPolicyForm.setLargeResDetectInterval(Integer.parseInt(largeResDetectInterval));
				}
			}else {
				httpDefendPolicyForm.setLargeResDetectEnable(false);
			}
			
			String httpIllegalSessionCheckEnable = elementPolicy.elementText("http-illegal-session-check-enable");
			String nullMethodCheck = elementPolicy.elementText("http-null-method-check");
			String rangeHeaderCheck = elementPolicy.elementText("http-range-header-check");
			String multiGetCheck = elementPolicy.elementText("http-multi-get-check");
			
			if ("1".equals(httpIllegalSessionCheckEnable)) {
				httpDefendPolicyForm.setHttpIllegalSessionCheckEnable(true);
				// Each illegal session sub-check becomes true only for the text "1". An empty
				// value leaves the field unwritten, while any other non-empty text stores false.
				if (!isEmptyString(nullMethodCheck)) {
					httpDefendPolicyForm.setNullMethodCheck("1".equals(nullMethodCheck));
				}
				if (!isEmptyString(rangeHeaderCheck)) {
					httpDefendPolicyForm.setRangeHeaderCheck("1".equals(rangeHeaderCheck));
				}
				if (!isEmptyString(multiGetCheck)) {
					httpDefendPolicyForm.setMultiGetCheck("1".equals(multiGetCheck));
				}
				
				String httpIllegalSessionNum = elementPolicy.elementText("http-illegal-session-num");
				if (!isEmptyString(httpIllegalSessionNum)) {
					httpDefendPolicyForm.setHttpIllegalSessionNum(Integer.parseInt(httpIllegalSessionNum));
				}
				String httpIllegalSessionInterval = elementPolicy.elementText("http-illegal-session-interval");
				if (!isEmptyString(httpIllegalSessionInterval)) {
					httpDefendPolicyForm.setHttpIllegalSessionInterval(Integer.parseInt(httpIllegalSessionInterval));
				}
				
			}else {
				httpDefendPolicyForm.setHttpIllegalSessionCheckEnable(false);
			}
			
			String destIpConnNumEnable = elementPolicy.elementText("dest-ip-conn-num-enable");
			String destIpConnNum = elementPolicy.elementText("dest-ip-conn-num");
			
			if ("1".equals(destIpConnNumEnable)) {
				httpDefendPolicyForm.setDestIpConnNumEnable(true);
				if (!isEmptyString(destIpConnNum)) {
					httpDefendPolicyForm.setDestIpConnNum(Integer.parseInt(destIpConnNum));
				}
			}else {
				httpDefendPolicyForm.setDestIpConnNumEnable(false);
			}
			
		}else {
			httpDefendPolicyForm.setHttpDefendEnable(false);
		}
		
		zoneServiceForm.setHttpDefendPolicyForm(httpDefendPolicyForm);
	}
	
	/**
	 * Builds the inbound SIP policy with blocking always off. The limiting and defence switches
	 * are independent of each other.
	 */
	private static void parserInboundZonePolicyProtocolSip(ZoneServiceForm zoneServiceForm, Element elementPolicy){
		String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
    	String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");
    	String defenseEnable = elementPolicy.elementText("defense-enable");
    	String sourceDetectionEnable = elementPolicy.elementText("source-detection-enable");
    	String sourceDetectionThreshold = elementPolicy.elementText("source-detection-threshold");
    	String sourceIpAddressEnable = elementPolicy.elementText("rate-limiting-of-source-ip-address-enable");
    	String sourceIpAddressThreshold = elementPolicy.elementText("rate-limiting-of-source-ip-address-threshold");
    	
        SipDefendPolicyForm sipDefendPolicyForm = new SipDefendPolicyForm();
        sipDefendPolicyForm.setSipBlock(false);
//        <traffic-limiting-enable>流量清洗使能,1为使能，0为不使能</traffic-limiting-enable>
//        <traffic-limiting-threshold>流量清洗阈值</traffic-limiting-threshold>
        if ("1".equals(trafficLimitingEnable)) {
        	sipDefendPolicyForm.setLimitEnable(true);
        	if (!isEmptyString(trafficLimitingThreshold)) {
        		sipDefendPolicyForm.setLimitRate(Integer.valueOf(trafficLimitingThreshold));
			}
        }else {
        	sipDefendPolicyForm.setLimitEnable(false);
        }
//        <defense-enable>DDoS防御总使能，1为使能，0为不使能</defense-enable>
        if ("1".equals(defenseEnable)) {
        	sipDefendPolicyForm.setSipDefendEnable(true);
//        <source-detection-enable>SIP数据包对源IP地址字段统计检测使能</source-detection-enable>
//        <source-detection-threshold>SIP数据包对源IP地址字段统计检测阈值</source-detection-threshold>
        	if ("1".equals(sourceDetectionEnable)) {
        		sipDefendPolicyForm.setSipSrcDetectEnable(true);
        		if (!isEmptyString(sourceDetectionThreshold)) {
        			 sipDefendPolicyForm.setSipAlertRate(Integer.parseInt(sourceDetectionThreshold));
				}
        	}else {
        		sipDefendPolicyForm.setSipSrcDetectEnable(false);
			}
//        <rate-limiting-of-source-ip-address-enable>SIP源IP地址限速使能</rate-limiting-of-source-ip-address-enable>
//        <rate-limiting-of-source-ip-address-threshold>SIP源IP地址限速阈值</rate-limiting-of-source-ip-address-threshold>
        	if ("1".equals(sourceIpAddressEnable)) {
        		// The source IP limit mode is fixed at 1 and written only together with a
        		// threshold.
        		sipDefendPolicyForm.setSipSrcOtherLimitEnable(true);
        		if (!isEmptyString(sourceIpAddressThreshold)) {
        			sipDefendPolicyForm.setSipSrcOtherAlertRate(Integer.parseInt(sourceIpAddressThreshold));
        			sipDefendPolicyForm.setSipSrcOtherLimitMode(1);
				}
        	}else {
        		sipDefendPolicyForm.setSipSrcOtherLimitEnable(false);
			}
        }else {
        	sipDefendPolicyForm.setSipDefendEnable(false);
		}
        
        zoneServiceForm.setSipDefendPolicyForm(sipDefendPolicyForm);
	}

    /**
     * Reads the inbound "other" protocol policy and sets it on the zone service form.
     * @param zoneServiceForm
     * @param elementPolicy
     */
    private static void parserInboundZonePolicyProtocolOther(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
        // Block wins: when block-enable is "1", both limiting and defence flags are cleared and
        // nothing else is read. Otherwise traffic-limiting-enable maps onto OtherDefendEnable and
        // defense-enable onto OtherDefenseEnable, two similarly named fields with different
        // sources.
        String blockEnable = elementPolicy.elementText("block-enable");
        String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
        String trafficLimitingSubEnable = elementPolicy.elementText("traffic-limiting-sub-enable");
        String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");
        String otherNewDestSessionLimitingEnable = elementPolicy.elementText("other-new-dest-session-limiting-enable");
        String otherNewDestSessionLimitingThreshold = elementPolicy.elementText("other-new-dest-session-limiting-threshold");
        String defenseEnable = elementPolicy.elementText("defense-enable");
        String defenseThreshold = elementPolicy.elementText("defense-threshold");
        OtherDefendPolicyForm otherDefendPolicyForm = new OtherDefendPolicyForm();
        otherDefendPolicyForm.setDirection(1);
        if("1".equals(blockEnable)){
            otherDefendPolicyForm.setOtherBlock(true);
            otherDefendPolicyForm.setOtherDefendEnable(false);
            otherDefendPolicyForm.setOtherDefenseEnable(false);
        }
        else{
            otherDefendPolicyForm.setOtherBlock(false);
            if("1".equals(trafficLimitingEnable)){
                otherDefendPolicyForm.setOtherDefendEnable(true);
                if("1".equals(trafficLimitingSubEnable)){
                    otherDefendPolicyForm.setOtherLimitSubEnable(true);
                    if(!isEmptyString(trafficLimitingThreshold)){
                        otherDefendPolicyForm.setOtherAlertRate(Integer.valueOf(trafficLimitingThreshold));
                    }
                }
                else{
                    otherDefendPolicyForm.setOtherLimitSubEnable(false);
                }
                if("1".equals(otherNewDestSessionLimitingEnable)){
                    otherDefendPolicyForm.setOtherNewDestSessionLimitEnable(true);
                    if(!isEmptyString(otherNewDestSessionLimitingThreshold)){
                        // The session limit is parsed as a Long. Sub-limits are read only inside
                        // the traffic limiting branch.
                        otherDefendPolicyForm.setOtherNewDestSessionLimit(Long.valueOf(otherNewDestSessionLimitingThreshold));
                    }
                }
                else{
                    otherDefendPolicyForm.setOtherNewDestSessionLimitEnable(false);
                }
            }
            else{
                otherDefendPolicyForm.setOtherDefendEnable(false);
            }
            if("1".equals(defenseEnable)){
                otherDefendPolicyForm.setOtherDefenseEnable(true);
                if(!isEmptyString(defenseThreshold)){
                    // The defence threshold is stored as FingerAlert.
                    otherDefendPolicyForm.setFingerAlert(Integer.valueOf(defenseThreshold));
                }
            }
            else{
                otherDefendPolicyForm.setOtherDefenseEnable(false);
            }
        }
        zoneServiceForm.setOtherDefendPolicyForm(otherDefendPolicyForm);
    }
    
    /**
     * Reads the inbound ICMP policy and sets it on the zone service form.
     * @param zoneServiceForm
     * @param elementPolicy
     */
    private static void parserInboundZonePolicyProtocolIcmp(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
        // Blocking and rate limiting exclude each other here. A blocked policy clears
        // IcmpMaxSpeedEnable and reads no limits.
        IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
        icmpDefendPolicyForm.setDirection(1);
        String blockEnable = elementPolicy.elementText("block-enable");
        String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
        String trafficLimitingSubEnable = elementPolicy.elementText("traffic-limiting-sub-enable");
        String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");
        String icmpNewDestSessionLimitingEnable = elementPolicy.elementText("icmp-new-dest-session-limiting-enable");
        String icmpNewDestSessionLimitingThreshold = elementPolicy.elementText("icmp-new-dest-session-limiting-threshold");
        
        if("1".equals(blockEnable)){
            icmpDefendPolicyForm.setIcmpBlockEnable(true);
            //黑名单和速率限制互斥
            icmpDefendPolicyForm.setIcmpMaxSpeedEnable(false);
        }
        else{
            icmpDefendPolicyForm.setIcmpBlockEnable(false);
            if("1".equals(trafficLimitingEnable)){
                icmpDefendPolicyForm.setIcmpMaxSpeedEnable(true);
                // The speed threshold is stored whenever traffic limiting is on, independently of
                // the sub-switch read next.
                if(!isEmptyString(trafficLimitingThreshold)){
                    icmpDefendPolicyForm.setIcmpMaxSpeed(Integer.valueOf(trafficLimitingThreshold));
                }
                if("1".equals(trafficLimitingSubEnable)){
                    icmpDefendPolicyForm.setIcmpLimitSubEnable(true);
                    
                }
                else{
                    icmpDefendPolicyForm.setIcmpLimitSubEnable(false);
                }
                if("1".equals(icmpNewDestSessionLimitingEnable)){
                    icmpDefendPolicyForm.setIcmpNewDestSessionLimitEnable(true);
                    if(!isEmptyString(icmpNewDestSessionLimitingThreshold)){
                        icmpDefendPolicyForm.setIcmpNewDestSessionLimit(Long.valueOf(icmpNewDestSessionLimitingThreshold));
                    }
                }
                else{
                    icmpDefendPolicyForm.setIcmpNewDestSessionLimitEnable(false);
                }
            }
            else{
                icmpDefendPolicyForm.setIcmpMaxSpeedEnable(false);
            }
        }
        zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
    }
    
    /**
     * Reads the inbound UDP policy and sets it on the zone service form.
     * @param zoneServiceForm
     * @param elementPolicy
     */
    private static void parserInboundZonePolicyProtocolUdp(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
        // Unlike the ICMP and Other builders, block-enable only raises UdpBlock. Limiting and
        // defence are still read and set as the file says, and UdpBlock is never written false
        // here.
        UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
        udpDefendPolicyForm.setDirection(1);
        String blockEnable = elementPolicy.elementText("block-enable");
        String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
        String udpTtrafficLimitingEnable = elementPolicy.elementText("udp-traffic-limiting-enable");
        String udpTrafficLimitingThreshold = elementPolicy.elementText("udp-traffic-limiting-threshold");
        String udpFragmentRateLimitingEnable = elementPolicy.elementText("udp-fragment-rate-limiting-enable");
        String udpFragmentRateLimitingThreshold = elementPolicy.elementText("udp-fragment-rate-limiting-threshold");
        String udpNewDestSessionLimitingEnable = elementPolicy.elementText("udp-new-dest-session-limiting-enable");
        String udpNewDestSessionLimitingThreshold = elementPolicy.elementText("udp-new-dest-session-limiting-threshold");
        String defenseEnable = elementPolicy.elementText("defense-enable");
        String udpAbnormalDefenseEnable = elementPolicy.elementText("udp-abnormal-defense-enable");    
        String udpAbnormalDefenseThreshold = elementPolicy.elementText("udp-abnormal-defense-threshold");  
        String udpFloodFingerprintDefenseEnable = elementPolicy.elementText("udp-flood-fingerprint-defense-enable");    
        String udpFloodFingerprintDefenseThreshold = elementPolicy.elementText("udp-flood-fingerprint-defense-threshold");  
        String udpFragmentAttackDefenseEnable = elementPolicy.elementText("udp-fragment-attack-defense-enable");
        String udpFragmentAttackDefenseThreshold = elementPolicy.elementText("udp-fragment-attack-defense-threshold");  
        String udpFirstPacketCheckEnable = elementPolicy.elementText("udp-first-packet-check-enable");  
        String udpUpperLimit = elementPolicy.elementText("udp-first-packet-check-upper-limit");  
        if("1".equals(blockEnable)){
            udpDefendPolicyForm.setUdpBlock(true);      
        }
        if("1".equals(trafficLimitingEnable)){
            udpDefendPolicyForm.setUdpLimitEnable(true);
            if("1".equals(udpTtrafficLimitingEnable)){
                udpDefendPolicyForm.setUdpMaxSpeedEnable(true);
            }
            else{
                udpDefendPolicyForm.setUdpMaxSpeedEnable(false);
            }
            // UdpMaxSpeed is stored whenever limiting is on, whatever udp-traffic-limiting-enable
            // says.
            if(!isEmptyString(udpTrafficLimitingThreshold)){
                udpDefendPolicyForm.setUdpMaxSpeed(Integer.valueOf(udpTrafficLimitingThreshold));
            }
            if("1".equals(udpFragmentRateLimitingEnable)){
                udpDefendPolicyForm.setUdpFragMaxSpeedEnable(true);
                if(!isEmptyString(udpFragmentRateLimitingThreshold)){
                    udpDefendPolicyForm.setUdpFragMaxSpeed(Integer.valueOf(udpFragmentRateLimitingThreshold));
                }
            }
            else{
                udpDefendPolicyForm.setUdpFragMaxSpeedEnable(false);
            }
            if("1".equals(udpNewDestSessionLimitingEnable)){
                udpDefendPolicyForm.setUdpNewDestSessionLimitEnable(true);
                if(!isEmptyString(udpNewDestSessionLimitingThreshold)){
                    udpDefendPolicyForm.setUdpNewDestSessionLimit(Long.valueOf(udpNewDestSessionLimitingThreshold));
                }
            }
            else{
                udpDefendPolicyForm.setUdpNewDestSessionLimitEnable(false);
            }
        }
        else{
            udpDefendPolicyForm.setUdpLimitEnable(false);
        }
        
        if("1".equals(defenseEnable)){
            udpDefendPolicyForm.setUdpDefendEnable(true);
            if("1".equals(udpAbnormalDefenseEnable)){
                udpDefendPolicyForm.setUdpAbnormalEnable(true);
                if(!isEmptyString(udpAbnormalDefenseThreshold)){
                    udpDefendPolicyForm.setUdpAbnormalAlertRate(Integer.valueOf(udpAbnormalDefenseThreshold));
                }
            }
            else{
                udpDefendPolicyForm.setUdpAbnormalEnable(false);
            }
            // The fingerprint defence switch maps onto the AlertSpeed fields, and the fragment
            // attack switch onto the FragAlertSpeed fields.
            if("1".equals(udpFloodFingerprintDefenseEnable)){
                udpDefendPolicyForm.setAlertSpeedEnable(true);
                if(!isEmptyString(udpFloodFingerprintDefenseThreshold)){
                    udpDefendPolicyForm.setAlertSpeed(Integer.valueOf(udpFloodFingerprintDefenseThreshold));
                }
            }
            else{
                udpDefendPolicyForm.setAlertSpeedEnable(false);
            }
            if("1".equals(udpFragmentAttackDefenseEnable)){
                udpDefendPolicyForm.setFragAlertSpeedEnable(true);
                if(!isEmptyString(udpFragmentAttackDefenseThreshold)){
                    udpDefendPolicyForm.setFragAlertSpeed(Integer.valueOf(udpFragmentAttackDefenseThreshold));
                }
            }
            else{
                udpDefendPolicyForm.setFragAlertSpeedEnable(false);
            }
            // Only the upper limit of the UDP first-packet check comes from the file.
            if("1".equals(udpFirstPacketCheckEnable)){
                udpDefendPolicyForm.setUdpFirstPacketCheckEnable(true);
                if(!isEmptyString(udpUpperLimit)){
                    udpDefendPolicyForm.setUdpUpperLimit(Integer.valueOf(udpUpperLimit));
                }
            }
            else{
                udpDefendPolicyForm.setUdpFirstPacketCheckEnable(false);
            }
        }
        else{
            udpDefendPolicyForm.setUdpDefendEnable(false);
        }
        zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
    }


   

    
    
    /**
     * The white policy list is optional. An entry is kept only when it has both IP and mask, and
     * kept entries get type 2 and delete flag 0. When the list has entries, the form receives a
     * list even if every entry was dropped, so an empty list and no list differ here.
     */
    private static void parserZoneWhiteList(Element element, ZonePolicyApplyForm zonePolicyApplyForm){
        Element elementWhitePolicyList = element.element("white-policy-list");
        if(null != elementWhitePolicyList){
            List<Element> elementZonWhiteList = element.element("white-policy-list").elements("white-list");

            if(null != elementZonWhiteList && !elementZonWhiteList.isEmpty()){
                
                //白名单
                List<ZoneWhiteForm> zoneWhiteFormList = new ArrayList<ZoneWhiteForm>();
                ZoneWhiteForm zoneWhiteForm;
                
                for(Element elementZoneWhite : elementZonWhiteList){
                    String whiteListIp = elementZoneWhite.elementText("white-list-ip");
                    String whiteListMask = elementZoneWhite.elementText("white-list-mask");
                    zoneWhiteForm = null ;
                    if(!isEmptyString(whiteListIp) && !isEmptyString(whiteListMask)){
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
    }

    /**
     * Follows the same rules as the white list, but entries get type 1 and go to
     * ZoneBlackWhiteFormList.
     */
    private static void parserZoneBlackList(Element element, ZonePolicyApplyForm zonePolicyApplyForm){
        Element elementBlackPolicyList = element.element("black-policy-list");

        if(null != elementBlackPolicyList){
            List<Element> elementZoneBlackList = element.element("black-policy-list").elements("black-list"); 

            if(null != elementZoneBlackList && !elementZoneBlackList.isEmpty()){
                //黑名单
                List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = new ArrayList<ZoneBlackWhiteForm>();
                ZoneBlackWhiteForm zoneBlackWhiteForm ;
                for(Element elementZoneBlack : elementZoneBlackList){
                    String blackListIp = elementZoneBlack.elementText("black-list-ip");
                    String blackListMask = elementZoneBlack.elementText("black-list-mask");
                    zoneBlackWhiteForm = null;
                    if(!isEmptyString(blackListIp) && !isEmptyString(blackListMask)){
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
    }

    /**
     * location-policy-list is required for every zone. Every location-policy yields a form even
     * when all its fields are empty, and the action and limit must be numeric when present.
     */
    private static void parserZoneIpLocation(Element element, ZonePolicyApplyForm zonePolicyApplyForm){
       
            List<Element> elementfLocationList = element.element("location-policy-list").elements("location-policy"); 
            
            if(null != elementfLocationList && !elementfLocationList.isEmpty()){
                //地址区域
                List<ZoneIpLocationForm> zoneIpLocationList = new ArrayList<ZoneIpLocationForm>();
                ZoneIpLocationForm zoneIpLocationForm ;
                for(Element elementlocation : elementfLocationList){
                    String locationNameEn = elementlocation.elementText("location-name");
                    String locationAction = elementlocation.elementText("location-action");
                    String locationLimit = elementlocation.elementText("location-limit");
                    zoneIpLocationForm = new ZoneIpLocationForm();
                    if(!isEmptyString(locationNameEn)){
                        zoneIpLocationForm.setLocationNameEn(locationNameEn);
                    }
                    if(!isEmptyString(locationAction)){
                        zoneIpLocationForm.setLocationAction(Integer.valueOf(locationAction));
                    }
                    if(!isEmptyString(locationLimit)){
                        zoneIpLocationForm.setLocationLimit(Integer.valueOf(locationLimit));
                    }
                    
                    zoneIpLocationList.add(zoneIpLocationForm);
                }
                zonePolicyApplyForm.setZoneIpLocationList(zoneIpLocationList);
            }
       
    }

    /**
     * filter-list is required per zone. Only names are gathered, and the id list stored beside
     * them stays empty.
     */
    private static void parserZoneFilterIdList(Element element, ZonePolicyApplyForm zonePolicyApplyForm){
        
        List<Element> inboundElementfilterList =  element.element("filter-list").elements("filter-name");
        
        if(null != inboundElementfilterList && !inboundElementfilterList.isEmpty()){
            List<Long> filterIdList = new ArrayList<Long>();
            List<String> filterNameList = new ArrayList<String>();
            for(Element elementFilter : inboundElementfilterList){
                String filterName = elementFilter.getText();
                filterNameList.add(filterName);
            }
            zonePolicyApplyForm.setFilterIdList(filterIdList);
            zonePolicyApplyForm.setFilterNameList(filterNameList);
        }
    }
    
    /**
     * The element is spelled filter_drop_thershold and is parsed as a Long.
     */
    private static void parserZoneFilterDropThreshold(ZonePolicyApplyForm zonePolicyApplyForm, Element elementModeInfo) {
        String filterDropThreshold = elementModeInfo.elementText("filter_drop_thershold");
        
        if(!isEmptyString(filterDropThreshold)){
            zonePolicyApplyForm.setFilterDropThreshold(Long.valueOf(filterDropThreshold));
        }
    }
    
    /**
     * With blackhole enabled, a present type must equal one of three ZoneConstants values, or the
     * import fails with 571981; an absent type falls back to the route type. A non-numeric type
     * fails earlier, in Integer.parseInt, with 632010.
     */
    private static void parserZoneBlackhole(ZonePolicyApplyForm zonePolicyApplyForm, Element elementModeInfo) {
        String blackholeEnable = elementModeInfo.elementText("blackhole_enable");
        String blackholeThreshold = elementModeInfo.elementText("blackhole_threshold");
        String blackholeType = elementModeInfo.elementText("blackhole_type");
        
        if("1".equals(blackholeEnable)){
            zonePolicyApplyForm.setBlackholeEnable(true);
            if(!isEmptyString(blackholeThreshold)){
                zonePolicyApplyForm.setBlackholeThreshold(Long.valueOf(blackholeThreshold));
            }
            
            //黑洞类型，缺省为路由
            if(!isEmptyString(blackholeType)){
                if(!(Integer.parseInt(blackholeType) == ZoneConstants.BLACKHOLE_TYPE_ROUTE
                        || Integer.parseInt(blackholeType) == ZoneConstants.BLACKHOLE_TYPE_INTERFACEBOARD
                        || Integer.parseInt(blackholeType) == ZoneConstants.BLACKHOLE_TYPE_API)){
                    LOG.error("blackhole type error : BLACKHOLE_TYPE_ROUTE = 0; BLACKHOLE_TYPE_INTERFACEBOARD = 1; BLACKHOLE_TYPE_API = 2");
                    throw new LegoCheckedException(571981L);
                }
                zonePolicyApplyForm.setBlackholeType(Integer.valueOf(blackholeType));
            }else{
                zonePolicyApplyForm.setBlackholeType(ZoneConstants.BLACKHOLE_TYPE_ROUTE);
            }
        }else{
            zonePolicyApplyForm.setBlackholeEnable(false);
        }
    }
    
    /**
     * The threshold is parsed as a Long and only while the limit is enabled.
     */
    private static void parserZoneDestSessionLimit(ZonePolicyApplyForm zonePolicyApplyForm, Element elementModeInfo) {
        String newDestSessionLimitEnable = elementModeInfo.elementText("new_dest_session_limit_enable");
        String newDestSessionLimitThreshold = elementModeInfo.elementText("new_dest_session_limit_threshold");
        
        if("1".equals(newDestSessionLimitEnable)){
            zonePolicyApplyForm.setNewDestSessionLimitEnable(true);
            if(!isEmptyString(newDestSessionLimitThreshold)){
                zonePolicyApplyForm.setDestSessionLimit(Long.valueOf(newDestSessionLimitThreshold));
            }
        }else{
            zonePolicyApplyForm.setNewDestSessionLimitEnable(false);
        }
    }
    
    /**
     * The reputation service type is stored only when reputation is enabled and the text is
     * present.
     */
    private static void parserZoneIpReputation(ZonePolicyApplyForm zonePolicyApplyForm, Element elementModeInfo) {
        String ipReputationEnable = elementModeInfo.elementText("ipreputation_enable");
        String ipReputationServiceType = elementModeInfo.elementText("ipreputation_service_type");
        
        if("1".equals(ipReputationEnable)){
            zonePolicyApplyForm.setIpReputationEnable(true);
            if(!isEmptyString(ipReputationServiceType)){
                zonePolicyApplyForm.setIpReputationServiceType(Integer.parseInt(ipReputationServiceType));
            }
        }else{
            zonePolicyApplyForm.setIpReputationEnable(false);
        }
    }
    
    /**
     * An anti-domain-audit text of "1" enables audit. Any other text, including an absent element,
     * disables it.
     */
    private static void parserZoneAudit(ZonePolicyApplyForm zonePolicyApplyForm, Element elementModeInfo) {
        String antiDomainAudit = elementModeInfo.elementText("anti-domain-audit");
        
        if("1".equals(antiDomainAudit)){
            zonePolicyApplyForm.setAuditEnable(true);
        }else{
            zonePolicyApplyForm.setAuditEnable(false);
        }
    }
    
    /**
     * An anti-malware-dos text of "1" enables the DoS flag. Any other text disables it.
     */
    private static void parserZoneDos(ZonePolicyApplyForm zonePolicyApplyForm, Element elementModeInfo) {
        String antiMalwareDos = elementModeInfo.elementText("anti-malware-dos");
        
        if("1".equals(antiMalwareDos)){
            zonePolicyApplyForm.setDosEnable(true);
        }else{
            zonePolicyApplyForm.setDosEnable(false);
        }
    }

    /**
     * 解析基本属性-单IP流量限速
     */
    private static void parserZoneIpLimit(ZonePolicyApplyForm zonePolicyApplyForm , Element elementModeInfo){
        // The per-IP threshold is stored only while the single IP limit is enabled.
        String singleIpAddressEnable = elementModeInfo.elementText("traffic-limiting-for-single-ip-address-enable");
        String singleIpAddressThreshold = elementModeInfo.elementText("traffic-limiting-for-single-ip-address-threshold");

        if ("1".equals(singleIpAddressEnable)){
            zonePolicyApplyForm.setIpLimitEnable(true);
            if (!isEmptyString(singleIpAddressThreshold)){
                zonePolicyApplyForm.setIpLimit(Integer.valueOf(singleIpAddressThreshold));
            }
        } else {
            zonePolicyApplyForm.setIpLimitEnable(false);
        }
    }

    /**
     * Cleaning bandwidth settings map onto the zone limit fields of the form.
     */
    private static void parserZoneLimitRate(ZonePolicyApplyForm zonePolicyApplyForm , Element elementModeInfo){
        String cleaningBandwidthEnable = elementModeInfo.elementText("cleaning-bandwidth-enable");
        String cleaningBandwidthThreshold = elementModeInfo.elementText("cleaning-bandwidth-threshold");
        if ("1".equals(cleaningBandwidthEnable)){
            zonePolicyApplyForm.setZoneLimitEnable(true);
            if (!isEmptyString(cleaningBandwidthThreshold)){
                zonePolicyApplyForm.setZoneLimitRate(Integer.valueOf(cleaningBandwidthThreshold));
            }
        } else {
            zonePolicyApplyForm.setZoneLimitEnable(false);
        }
    }

    /**
     * Optional mode values are copied as integers only when present. An absent value leaves the
     * form untouched instead of clearing it.
     */
    private static void parserZoneDynamicBlackListMode(ZonePolicyApplyForm zonePolicyApplyForm , Element elementModeInfo){
        String dynamicBlacklistMode = elementModeInfo.elementText("dynamic-blacklist-mode");
        if (!isEmptyString(dynamicBlacklistMode)){
            zonePolicyApplyForm.setDynamicBlackMode(Integer.valueOf(dynamicBlacklistMode));
        }
    }

    /**
     * Blackhole mode and notify switch come from hyphenated elements, separate from the
     * underscore-named blackhole_enable read by parserZoneBlackhole.
     */
    private static void parserZoneBlackhole2(ZonePolicyApplyForm zonePolicyApplyForm , Element elementModeInfo){
        String blackholeMode = elementModeInfo.elementText("blackhole-mode");
        String blackholeNotify = elementModeInfo.elementText("blackhole-notify-enable");
        if (!isEmptyString(blackholeMode)){
            zonePolicyApplyForm.setBlackholeMode(Integer.valueOf(blackholeMode));
        }
        if (!isEmptyString(blackholeNotify)){
            zonePolicyApplyForm.setBlackholeNotifyEnable(Integer.valueOf(blackholeNotify));
        }
    }

    /**
     * defense-mode is optional and is copied as an integer when present.
     */
    private static void parserZoneDefendMode(ZonePolicyApplyForm zonePolicyApplyForm , Element elementModeInfo){
        String defenseMode = elementModeInfo.elementText("defense-mode");
        if (!isEmptyString(defenseMode)){
            zonePolicyApplyForm.setDefendMode(Integer.valueOf(defenseMode));
        }
    }

    /**
     * traffic-diversion-mode becomes the divert mode when present.
     */
    private static void parserZoneTrafficDiversionMode(ZonePolicyApplyForm zonePolicyApplyForm , Element elementModeInfo){
        String trafficDiversionMode = elementModeInfo.elementText("traffic-diversion-mode");
        if (!isEmptyString(trafficDiversionMode)){
            zonePolicyApplyForm.setDivertMode(Integer.valueOf(trafficDiversionMode));
        }
    }


    /**
     * 解析区域设备列表
     */
    private static void parserSetUpZoneDeviceInfo(Element element, ZonePolicyApplyForm zonePolicyApplyForm) {
        /** ---------------------- 区域-ZONE-DEVICE-LIST START ---------------------- */
        List<Element> elementZoneDeviceList = element.element("zone-device-list").elements("zone-device");
        // zone-device-list is required. The device list is always stored, empty when there are no
        // zone-device entries, so the outbound fallback in parseZoneInfo always has a list to
        // iterate.
        List<ZoneDeviceForm> zoneDeviceForms = new ArrayList<>();
        /**
         * Zone-Device
         */
        if (null != elementZoneDeviceList && !elementZoneDeviceList.isEmpty()) {
            for (Element elementDevice : elementZoneDeviceList) {
                ZoneDeviceForm zoneDeviceForm = new ZoneDeviceForm();
                String deviceIp = elementDevice.elementText("device-ip");
                String vpnName = elementDevice.elementText("vpn-name");
                // 对象属性赋值
                zoneDeviceForm.setDeviceIp(deviceIp);
                zoneDeviceForm.setVpnName(vpnName);
                zoneDeviceForms.add(zoneDeviceForm);
            }
        }
        zonePolicyApplyForm.setZoneDeviceForms(zoneDeviceForms);
        /** ---------------------- 区域-ZONE-DEVICE-LIST STOP ---------------------- */
    }

    /**
     * 解析区域端口映射列表，只保留HTTP协议且IP合法的条目
     */
    private static void parserSetUpZonePortInfo(Element element, ZonePolicyApplyForm zonePolicyApplyForm, ZoneInfoForm zoneInfoForm) {
        /** ---------------------- 区域-ZONE-PORT-MAP-LIST START ---------------------- */
        if(null == element.element("zone-port-map-list")){
        }else{
            // The port map list is optional. An entry is kept only when IP, port and protocol are
            // all present, the protocol is exactly HTTP and IPUtil accepts the IP as IPv4 or IPv6.
            // The port of a kept entry must be numeric, or the import fails with 632010.
            List<Element> elementZonePortMapList = element.element("zone-port-map-list").elements("zone-port-map");
            /**
             * Zone-PortMap
             */
            if (null != elementZonePortMapList && !elementZonePortMapList.isEmpty()) {
                List<ZonePortMapForm> zoneListPortMapFormList = new ArrayList<>();
                for (Element elementPortMap : elementZonePortMapList) {
                    String ipAddress = elementPortMap.elementText("ip-address");
                    String ipPort = elementPortMap.elementText("ip-port");
                    String protocol = elementPortMap.elementText("protocol");

                    ZonePortMapForm zonePortMapForm = new ZonePortMapForm();
                    if (isEmptyString(ipAddress) || isEmptyString(ipPort) || isEmptyString(protocol)
                    || !"HTTP".equals(protocol)||!(IPUtil.isIpv4(ipAddress) || IPUtil.isIpv6(ipAddress))) {
                        continue;
                    }

                    zonePortMapForm.setIpAddress(ipAddress);
                    zonePortMapForm.setIpPort(Integer.parseInt(ipPort));
                    zonePortMapForm.setProtocol(protocol);
                    zonePortMapForm.setDeleteFlag(0);
                    zoneListPortMapFormList.add(zonePortMapForm);
                }
                // ZoneInfoForm is the same object already attached to the apply form, so storing
                // it again leaves the reference unchanged.
                zoneInfoForm.setZonePortMapFormList(zoneListPortMapFormList);
                zonePolicyApplyForm.setZoneInfoForm(zoneInfoForm);
            }
        }
    }

    /**
     * 解析区域IP列表
     */
    private static void parserSetUpZoneIPInfo(Element element, ZonePolicyApplyForm zonePolicyApplyForm, ZoneInfoForm zoneInfoForm) {
        /** ---------------------- 区域-ZONE-IP-LIST START ---------------------- */
        List<Element> elementZoneIpList = element.element("zone-ip-list").elements("zone-ip");
        // zone-ip-list is required. Type, mask type and subnet mask are parsed before the skip
        // check, so a malformed mask fails the import even on an entry that is then dropped for
        // lacking ip-type or mask-type.
        List<ZoneListIpForm> zoneListIpFormList = new ArrayList<>();
        /**
         * Zone-IP
         */
        if (null != elementZoneIpList && !elementZoneIpList.isEmpty()) {
            for (Element elementIp : elementZoneIpList) {
                int ipType;
                int maskType;
                int intMask;

                String ipType2 = elementIp.elementText("ip-type");
                String maskType2 = elementIp.elementText("mask-type");
                String ipAddress = elementIp.elementText("ip-address");
                String subnetMask = elementIp.elementText("subnet-mask");
                String startIp = elementIp.elementText("start-ip");
                String endIp = elementIp.elementText("end-ip");


                ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
                zoneListIpForm.setDeleteFlag(0);

                if (!isEmptyString(ipType2)) {
                    ipType = Integer.parseInt(ipType2);
                    zoneListIpForm.setIpType(ipType);
                }
                if (!isEmptyString(maskType2)) {
                    maskType = Integer.parseInt(maskType2);
                    zoneListIpForm.setMaskType(maskType);
                }
                if (!isEmptyString(subnetMask)) {
                    intMask = Integer.parseInt(subnetMask);
                    zoneListIpForm.setIntMask(intMask);
                }

                // Entries without ip-type or mask-type are dropped. The address and range fields
                // are copied as read, with no check here.
                if (isEmptyString(ipType2) || isEmptyString(maskType2)) {
                    continue;
                }

                /**
                 * 以下为解析Zone-IP
                 */
                zoneListIpForm.setZoneIp(ipAddress);
                zoneListIpForm.setStartIp(startIp);
                zoneListIpForm.setEndIp(endIp);
                zoneListIpFormList.add(zoneListIpForm);
            }
        }
        // The IP list is always stored, and it is empty when no entry qualifies.
        zoneInfoForm.setZoneListIpFormList(zoneListIpFormList);
        zonePolicyApplyForm.setZoneInfoForm(zoneInfoForm);

        /** ---------------------- 区域-ZONE-IP-LIST STOP ---------------------- */
    }

    /**
     * 解析区域基本信息
     */
    private static void parserSetUpZoneInfo(ZoneInfoForm zoneInfoForm, Element element) {
        /** ---------------------- 可定制的参数<xml> START ---------------------- */
        Element elementZoneInfo = element.element("zone-info");
        // zone-info is required. The account element becomes the zone name, and the name element
        // becomes the zone description after validation.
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
        /** ---------------------- 可定制的参数<xml> STOP ---------------------- */

        /** ---------------------- 区域-ZONE START ---------------------- */
        /**
         * Zone-Info
         */
        // 添加属性
        zoneInfoForm.setZoneName(zoneInfoAccount);
        // The zone type, when present, drives the outbound fallback in parseZoneInfo, which adds
        // default outbound services only for type 2.
        if (!isEmptyString(zoneInfoType)) {
            zoneInfoForm.setZoneType(Integer.valueOf(zoneInfoType));
        }

        //名称不能为"null"，只允许汉字、字母、数字、下划线及 -!@#$^.+{}| 字符
        String regName = "^(?!null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|.|+|\\}|\\{]*$";
        // A blank name skips validation and is stored as it is. Otherwise the pattern also accepts
        // the pipe and the dollar sign, because they sit inside the character class. "zone_1"
        // passes, while "null" on its own or "my zone", which has a space, fails with 571981.
        if (!StringUtils.isBlank(zoneInfoName)) {
            if (!zoneInfoName.matches(regName)) {
                LOG.error("zoneInfoName format error");
                throw new LegoCheckedException(571981L);
            } else {
                zoneInfoForm.setZoneDesc(zoneInfoName);
            }
        } else {
            zoneInfoForm.setZoneDesc(zoneInfoName);
        }

        zoneInfoForm.setContact(zoneInfoContact);
        zoneInfoForm.setTelephone(zoneInfoPhone);
        zoneInfoForm.setMobile(zoneInfoMobilePhone);
        /** ---------------------- 区域-ZONE STOP ---------------------- */
        if (!isEmptyString(zoneInfoIndustry)) {
            zoneInfoForm.setIndustry(zoneInfoIndustry);
        }
        zoneInfoForm.setPost(zoneInfoPostCode);
        zoneInfoForm.setEmail(zoneInfoEmail);
        zoneInfoForm.setAddress(zoneInfoAddress);
        zoneInfoForm.setRemark(zoneInfoDescription);
    }

    /**
     * 端口业务策略
     * @param elementPolicy
     */
    private static TcpDefendPolicyForm portBizParse(Element elementPolicy) {
        // Port business policy used for every policy of a TCP service. It reuses the source IP
        // helpers of tcpParse. Its SYN ratio group is not gated by any basic-defence switch, and
        // the SYN blacklist is read only when SYN ratio limiting is on.
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        tcpDefendPolicyForm.setDirection(1);
        /**-----------------------可定制参数<xml> START------------------------------     */
        String sourceLimiteEnable = elementPolicy.elementText("source-ip-limiting-enable");
        String sourceLimitBandwidthEnable = elementPolicy.elementText("source-ip-band-width-limiting-enable");
        String sourceLimitBandwidthThreshold = elementPolicy.elementText("source-ip-band-width-limiting-threshold");
        String sourceLimitPacketEnable = elementPolicy.elementText("source-ip-limiting-packet-enable");
        String sourceLimitPacketThreshold = elementPolicy.elementText("source-ip-limiting-packet-threshold");
        String sourceLimitIllegalTimes = elementPolicy.elementText("source-ip-limiting-anomaly-times");
        String sourceLimitTotalTimes = elementPolicy.elementText("source-ip-limiting-total-check-times");
        String sourceLimitInterval = elementPolicy.elementText("source-ip-limiting-cycle");

        String synRationLimiteEnable = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-enable");
        String synRationLimiteThreshold = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-threshold");
        String synratioLimitPackets = elementPolicy.elementText("syn-ratio-Limit-packets");
        String synRationLimitecycle = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-cycle");

        String synRationLimitePacketsThreshold = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-packets-threshold");
        String synRationLimitePacketscycle = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-packets-cycle");
        String synBlackListEnable = elementPolicy.elementText("syn-blackList-enable");
        String synExceptionTimes = elementPolicy.elementText("syn-exception-times");
        String synTotalCheckTimes = elementPolicy.elementText("syn-total-check-times");
        String tcpConnectionDefenseEnable = elementPolicy.elementText("tcp-connection-flood-attack-defense-enable");

        String newSourceIpAddressEnable = elementPolicy.elementText("new-connection-rate-check-by-source-ip-address-enable");
        String newSourceIpAddressThreshold = elementPolicy.elementText("new-connection-rate-check-by-source-ip-address-threshold");
        String newSourceIpAddressCheckCycle = elementPolicy.elementText("new-connection-rate-check-by-source-ip-address-check-cycle");
        String sourceIpAddressEnable = elementPolicy.elementText("connection-number-check-for-source-ip-address-enable");
        String sourceIpAddressThreshold = elementPolicy.elementText("connection-number-check-for-source-ip-address-threshold");
        /**-----------------------可定制参数<xml> STOP------------------------------     */

        if("1".equals(sourceLimiteEnable)){
            // Source IP limiting gates the bandwidth and packet sub-limits. Anomaly times, total
            // checks and cycle are parsed whenever the outer switch is on, without a sub-switch of
            // their own.
            tcpDefendPolicyForm.setSourceLimitEnable(true);
            if("1".equals(sourceLimitBandwidthEnable)){
                tcpDefendPolicyForm.setSourceLimitBandwidthEnable(true);
                if(!isEmptyString(sourceLimitBandwidthThreshold)){
                    tcpDefendPolicyForm.setSourceLimitBandwidthRate(Integer.valueOf(sourceLimitBandwidthThreshold));
                }
            }else{
                tcpDefendPolicyForm.setSourceLimitBandwidthEnable(false);
            }
            if("1".equals(sourceLimitPacketEnable)){
                tcpDefendPolicyForm.setSourceLimitPacketsEnable(true);
                if(!isEmptyString(sourceLimitPacketThreshold)){
                    tcpDefendPolicyForm.setSourceLimitPacketsRate(Integer.valueOf(sourceLimitPacketThreshold));
                }
            }else{
                tcpDefendPolicyForm.setSourceLimitPacketsEnable(false);
            }
            if(!isEmptyString(sourceLimitIllegalTimes)){
                tcpDefendPolicyForm.setSourceLimitIllegalTimes(Integer.valueOf(sourceLimitIllegalTimes));
            }
            if(!isEmptyString(sourceLimitTotalTimes)){
                tcpDefendPolicyForm.setSourceLimitTotalTimes(Integer.valueOf(sourceLimitTotalTimes));
            }
            if(!isEmptyString(sourceLimitInterval)){
                tcpDefendPolicyForm.setSourceLimitInterval(Integer.valueOf(sourceLimitInterval));
            }
        }else{
            tcpDefendPolicyForm.setSourceLimitEnable(false);
        }

        if("1".equals(synRationLimiteEnable)){
        	tcpDefendPolicyForm.setSynratioEnable(true);
        	// An empty syn-ratio-Limit-packets takes the PolicyDefaultValueUtil default, as in
        	// tcpDefendPolicySynRationLimiteEnable.
        	if(isEmptyString(synratioLimitPackets)){
        		tcpDefendPolicyForm.setSynratioLimitPackets(PolicyDefaultValueUtil.paraDefault("synratioLimitPackets"));
        	}else{
        		tcpDefendPolicyForm.setSynratioLimitPackets(Integer.valueOf(synratioLimitPackets));
        	}
            if(!isEmptyString(synRationLimiteThreshold)){
                tcpDefendPolicyForm.setSynratioLimitRate(Integer.valueOf(synRationLimiteThreshold));
            }
            if(!isEmptyString(synRationLimitecycle)){
                tcpDefendPolicyForm.setSynratioDuration(Integer.valueOf(synRationLimitecycle));
            }
            if(!isEmptyString(synRationLimitePacketsThreshold)){
                tcpDefendPolicyForm.setSynMaxPackets(Integer.valueOf(synRationLimitePacketsThreshold));
            }
            if(!isEmptyString(synRationLimitePacketscycle)){
                tcpDefendPolicyForm.setSynMaxPacketsDuration(Integer.valueOf(synRationLimitePacketscycle));
            }

           tcpDefendPolicySynBlackListEnable(tcpDefendPolicyForm,synBlackListEnable,synExceptionTimes,synTotalCheckTimes);

        }else{
            tcpDefendPolicyForm.setSynratioEnable(false);
        }

        // Only the connection flood flag is taken here. The per-destination thresholds that
        // tcpParse reads are not part of the port business policy.
        if("1".equals(tcpConnectionDefenseEnable)){
            tcpDefendPolicyForm.setTcpConnEnable(true);
        }else {
            tcpDefendPolicyForm.setTcpConnEnable(false);
        }

        tcpDefendPolicyNewSourceIpAddressEnable(tcpDefendPolicyForm,newSourceIpAddressEnable,newSourceIpAddressThreshold,newSourceIpAddressCheckCycle);
        tcpDefendPolicySourceIpAddressEnable(tcpDefendPolicyForm,sourceIpAddressEnable,sourceIpAddressThreshold);

        return tcpDefendPolicyForm;
    }

    /**
     * Fills a default outbound service: direction 2, protocol DEFAULT and a name built from the
     * device IP with dots turned into underscores. A null deviceIp makes the replace call throw.
     */
    private static void initZoneServicedData(String deviceIp,ZoneServiceForm zoneServiceForm){
        zoneServiceForm.setDirection(2);
        zoneServiceForm.setServiceName("Basic_Outbound_"+deviceIp.replace(".","_"));
        zoneServiceForm.setDeviceIp(deviceIp);
        zoneServiceForm.setProtocol("DEFAULT");
    }

    /**
     * 初始化zoneServiceForm
     * @param isSupportOutbound
     * @return
     */
    private static ZoneServiceForm initZoneServiceForm(boolean isSupportOutbound){
        // Every protocol form is created empty and attached, so the returned service carries all
        // nine forms. Direction 2 is set on the TCP, UDP, ICMP and NFA forms only when
        // isSupportOutbound is true, while HTTP, HTTPS, DNS, SIP and Other keep the direction they
        // are created with.
        ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
        /**默认出向策略**/
        zoneServiceForm.setDirection(2);
        /**协议层策略集合**/
        NfaPolicyEditForm nfaPolicyEditForm = new NfaPolicyEditForm();
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
        IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
        if(isSupportOutbound){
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

    /**
     * Reads at most one rule per severity into a single FaultSeverityRuleForm and stores it as the
     * inbound or the outbound rule set. A missing list element, or a list with no rules, leaves
     * the apply form untouched.
     */
    private static void parserFaultSeverityRule(ZonePolicyApplyForm zonePolicyApplyForm, Element element,
            boolean isInbound) {
        Element ruleTemp = element.element("fault-severity-rule-list");
        if (null == ruleTemp) {
            return;
        }
        List<Element> elementRuleList = ruleTemp.elements("fault-severity-rule");
        if (null != elementRuleList && !elementRuleList.isEmpty()) {
            FaultSeverityRuleForm faultSeverityRuleForm = new FaultSeverityRuleForm();
            FaultSeverityRule faultSeverityRule1 = null;
            for (Element elementRule : elementRuleList) {
                String severity = elementRule.elementText("severity");
                // inTrafficMbpsStatus
                String inTrafficMbpsStatus = elementRule.elementText("in-traffic-mbps-status");
                // Each measured value defaults to "1" and takes the file value only when its
                // status is "1" and CheckImportXml.isGreaterThan0 accepts it. With status "0" and
                // in-traffic-mbps 500, the rule stores 1; with status "1" and 500, it stores 500.
                String inTrafficMbps = "1";
                if ("1".equals(inTrafficMbpsStatus) && CheckImportXml.isGreaterThan0(elementRule.elementText("in-traffic-mbps"))) {
                    inTrafficMbps = elementRule.elementText("in-traffic-mbps");
                }
                // inTrafficppsStatus
                String inTrafficppsStatus = elementRule.elementText("in-traffic-pps-status");
                String inTrafficpps = "1";
                if ("1".equals(inTrafficppsStatus) && CheckImportXml.isGreaterThan0(elementRule.elementText("in-traffic-pps"))) {
                    inTrafficpps = elementRule.elementText("in-traffic-pps");
                }
                // currentConnStatus
                String currentConnStatus = "";
                String currentConn = "1";
                String newConnStatus = "";
                String newConn="1";
                // Connection counts exist only for inbound rules. For outbound rules the status
                // strings stay empty and are not stored, while the counts keep their default "1"
                // and are stored as 1.
                if (isInbound) {
                    currentConnStatus = elementRule.elementText("current-conn-status");
                    if ("1".equals(currentConnStatus) && CheckImportXml.isGreaterThan0(elementRule.elementText("current-conn"))) {
                        currentConn = elementRule.elementText("current-conn");
                    }
                    // newConnStatus
                    newConnStatus = elementRule.elementText("new-conn-status");
                    if ("1".equals(newConnStatus) && CheckImportXml.isGreaterThan0(elementRule.elementText("new-conn"))) {
                        newConn = elementRule.elementText("new-conn");
                    }
                }

                // duration-status
                String durationStatus = elementRule.elementText("duration-status");
                String duration = "1";
                if ("1".equals(durationStatus) && CheckImportXml.isGreaterThan0(elementRule.elementText("duration"))) {
                    duration = elementRule.elementText("duration");
                }

                String diversionAction = elementRule.elementText("diversion-action");

                // Rules without a severity are dropped, and the severity must be numeric. Values
                // 4, 3, 2 and 1 map to critical, major, minor and warning; any other number is
                // parsed but attached nowhere. A repeated severity replaces the earlier rule.
                if (!isEmptyString(severity)) {
                    faultSeverityRule1 = new FaultSeverityRule();
                    faultSeverityRule1.setSeverity(Integer.parseInt(severity));

                    if (!isEmptyString(inTrafficMbpsStatus)) {
                        faultSeverityRule1.setInTrafficMbpsStatus(Integer.parseInt(inTrafficMbpsStatus));
                    }
                    if (!isEmptyString(inTrafficMbps)) {
                        faultSeverityRule1.setInTrafficMbps(Integer.parseInt(inTrafficMbps));
                    }

                    if (!isEmptyString(inTrafficppsStatus)) {
                        faultSeverityRule1.setInTrafficppsStatus(Integer.parseInt(inTrafficppsStatus));
                    }
                    if (!isEmptyString(inTrafficpps)) {
                        faultSeverityRule1.setInTrafficpps(Integer.parseInt(inTrafficpps));
                    }

                    if (!isEmptyString(currentConnStatus)) {
                        faultSeverityRule1.setCurrentConnStatus(Integer.parseInt(currentConnStatus));
                    }
                    if (!isEmptyString(currentConn)) {
                        faultSeverityRule1.setCurrentConn(Integer.parseInt(currentConn));
                    }

                    if (!isEmptyString(newConnStatus)) {
                        faultSeverityRule1.setNewConnStatus(Integer.parseInt(newConnStatus));
                    }
                    if (!isEmptyString(newConn)) {
                        faultSeverityRule1.setNewConn(Integer.parseInt(newConn));
                    }

                    if (!isEmptyString(durationStatus)) {
                        faultSeverityRule1.setDurationStatus(Integer.parseInt(durationStatus));
                    }
                    if (!isEmptyString(duration)) {
                        faultSeverityRule1.setDuration(Integer.parseInt(duration));
                    }

                    if (!isEmptyString(diversionAction)) {
                        faultSeverityRule1.setDiversionAction(Integer.parseInt(diversionAction));
                    }

                    // The rule direction follows the caller: 1 for zone-level rules and 2 for
                    // rules under the outbound element.
                    if (isInbound) {
                        faultSeverityRule1.setDirection(1);
                    } else {
                        faultSeverityRule1.setDirection(2);
                    }

                    if ("4".equals(severity)) {
                        faultSeverityRuleForm.setCriticalRule(faultSeverityRule1);
                    } else if ("3".equals(severity)) {
                        faultSeverityRuleForm.setMajorRule(faultSeverityRule1);
                    } else if ("2".equals(severity)) {
                        faultSeverityRuleForm.setMinorRule(faultSeverityRule1);
                    } else if ("1".equals(severity)) {
                        faultSeverityRuleForm.setWarningRule(faultSeverityRule1);
                    }
                }
            }
            if (isInbound) {
                zonePolicyApplyForm.setFaultSeverityRuleForm(faultSeverityRuleForm);
            } else {
                zonePolicyApplyForm.setOutboundFaultSeverityRuleForm(faultSeverityRuleForm);
            }
        }
    }

    /**
     * 描述：清除回车换行
     */
    private static String getcleanedMessage(String message) {
        // Replaces carriage returns and line feeds with underscores so the logged value stays on
        // one line. "a\nb" becomes a_b, and null becomes an empty string.
        if (message == null)
            return "";
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 按硬件设备转化成的xml文件解析
     */
    private static void parseByDevice(Element root, ImportForm form) {
        // device-info is optional. The device name is kept only when AticUtil.validateSpecialStr
        // accepts it, while the device IP is stored as read.
        Element device = root.element("device-info");
        if(null != device) {
            String deviceName = device.elementText("device-name");
            String deviceIp = device.elementText("device-ip");
            if (AticUtil.validateSpecialStr(deviceName)) {
                form.setDeviceName(deviceName);
            }
            form.setDeviceIp(deviceIp);
        }
        Element globalPolicy = root.element("global-policy");
        // global-policy is optional, but when it is present its blacklist, whitelist and
        // domainwhiteList children are required.
        if (null != globalPolicy && null != form) {
            FWDefenceAbnormalForm abnormalForm = new FWDefenceAbnormalForm();
            String locationSwitch = globalPolicy.elementText("location_switch");
            String fraggleEnable = globalPolicy.elementText("fraggle-enable");
            String winnukeEnable = globalPolicy.elementText("winnuke-enable");
            String routeRecordOptionEnable = globalPolicy
                    .elementText("ip-packet-with-route-record-option-enable");
            String tcpFlagBitEnable = globalPolicy
                    .elementText("tcp-flag-bit-enable");
            String timestampOptionEnable = globalPolicy
                    .elementText("ip-packet-with-timestamp-option-enable");
            String icmpRedirectionPacketEnable = globalPolicy
                    .elementText("icmp-redirection-packet-enable");
            String landEnable = globalPolicy.elementText("land-enable");
            String smurfEnable = globalPolicy.elementText("smurf-enable");
            String teardropEnable = globalPolicy
                    .elementText("teardrop-enable");
            String tracertEnable = globalPolicy
                    .elementText("tracert-enable");
            String icmpUnreachablePacketEnable = globalPolicy
                    .elementText("icmp-unreachable-packet-enable");
            String deathEnable = globalPolicy
                    .elementText("ping-of-death-enable");
            String sourceRouteOptionEnable = globalPolicy
                    .elementText("ip-packet-with-source-route-option-enable");
            String icmpPacketEnable = globalPolicy
                    .elementText("large-icmp-packet-enable");
            String icmpPacketValue = globalPolicy
                    .elementText("large-icmp-packet-value");
            String udpPacketEnable = globalPolicy
                    .elementText("large-udp-packet-enable");
            String udpPacketValue = globalPolicy
                    .elementText("large-udp-packet-value");
            String lengthType = globalPolicy
                    .elementText("packet-capture-length-type");
            String lengthValue = globalPolicy
                    .elementText("packet-capture-length-value");
            String blackholeMode = globalPolicy.elementText("blackhole_mode");
            String ipRepuationEnable = globalPolicy
                    .elementText("ip_reputation_enable");
            String grayThreshold = globalPolicy.elementText("gray_threshold");
            String blackThreshold = globalPolicy
                    .elementText("black_threshold");
            String statisticsFeedback = globalPolicy
                    .elementText("statistics_feedback");
            String sampleRate = globalPolicy.elementText("sample_rate");
            // A missing location_switch defaults to 0. A present one must be numeric.
            if (!isEmptyString(locationSwitch)) {
                abnormalForm.setLocationSwitch(Integer.valueOf(locationSwitch));
            } else {
                abnormalForm.setLocationSwitch(0);
            }
            // params packs one entry per attack type as NAME:enable followed by :-:-:-:-, so a
            // fraggle-enable of 1 gives FRAGGLE:1:-:-:-:-,. LARGE_ICMP and LARGE_UDP carry their
            // size value and the fixed suffix :Bytes:28:65535 instead, and the last entry has no
            // trailing comma. A missing element is appended as the text null, because StringBuffer
            // writes a null String that way.
            String str = ":-:-:-:-,";
            StringBuffer param = new StringBuffer();
            param.append("FRAGGLE").append(':').append(fraggleEnable).append(str);
            param.append("ICMP_REDIRECT").append(':').append(icmpRedirectionPacketEnable).append(str);
            param.append("ICMP_UNREACHABLE").append(':').append(icmpUnreachablePacketEnable).append(str);
            param.append("WINNUKE").append(':').append(winnukeEnable).append(str);
            param.append("LAND").append(':').append(landEnable).append(str);
            param.append("PING_OF_DEATH").append(':').append(deathEnable).append(str);
            param.append("ROUTE_RECORD").append(':').append(routeRecordOptionEnable).append(str);
            param.append("SMURF").append(':').append(smurfEnable).append(str);
            param.append("SOURCE_ROUTE").append(':').append(sourceRouteOptionEnable).append(str);
            param.append("TCP_FLAG").append(':').append(tcpFlagBitEnable).append(str);
            param.append("TEARDROP").append(':').append(teardropEnable).append(str);
            param.append("LARGE_ICMP").append(':').append(icmpPacketEnable).append(':').append(icmpPacketValue).append(":Bytes:28:65535,");
            param.append("TIME_STAMP").append(':').append(timestampOptionEnable).append(str);
            param.append("TRACERT").append(':').append(tracertEnable).append(str);
            param.append("LARGE_UDP").append(':').append(udpPacketEnable).append(':').append(udpPacketValue).append(":Bytes:28:65535");
            abnormalForm.setParams(param.toString());
            // The capture length value is kept only for capture type "3". Other types store the
            // mode alone.
            if (!isEmptyString(lengthType)) {
                abnormalForm.setPcapMode(Integer.valueOf(lengthType));
                if (!isEmptyString(lengthValue)) {
                    if ("3".equals(lengthType)) {
                        abnormalForm.setPcapLength(Integer.valueOf(lengthValue));
                    }
                }
            }
            if (!isEmptyString(blackholeMode)) {
                abnormalForm.setBlackholeMode(Integer.valueOf(blackholeMode));
            }
            if (!isEmptyString(ipRepuationEnable)) {
                abnormalForm.setIpRepuationEnable(Integer.parseInt(ipRepuationEnable));
            }
            if (!isEmptyString(grayThreshold)) {
                abnormalForm.setGrayThreshold(Integer.parseInt(grayThreshold));
            }
            if (!isEmptyString(blackThreshold)) {
                abnormalForm.setBlackThreshold(Integer.parseInt(blackThreshold));
            }
            if (!isEmptyString(statisticsFeedback)) {
                abnormalForm.setStatisticsFeedback(Integer.parseInt(statisticsFeedback));
            }
            if (!isEmptyString(sampleRate)) {
                abnormalForm.setSampleRate(Integer.parseInt(sampleRate));
            }
            // Proxy IP items are created undeployed with delete flag false. Mask type and subnet
            // mask are parsed only when present.
            Element elementProxyIp = globalPolicy.element("proxy-ip-list");
            if (null != elementProxyIp) {
                List<Element> elementProxyIplist = elementProxyIp
                        .elements("proxy-ip-item");
                if (null != elementProxyIplist && !elementProxyIplist.isEmpty()) {
                    List<GloCdnIpListForm> gloProxyIplist = new ArrayList<GloCdnIpListForm>();
                    for (Element element : elementProxyIplist) {
                        GloCdnIpListForm gloCdnIpListForm = new GloCdnIpListForm();
                        gloCdnIpListForm.setDeleteFlag(false);
                        gloCdnIpListForm.setDeployState("UNDEPLOY");
                        String maskType = element.elementText("mask-type");
                        String ipAddress = element.elementText("ip-address");
                        String subnetMask = element.elementText("subnet-mask");
                        String startIp = element.elementText("start-ip");
                        String endIp = element.elementText("end-ip");
                        if (!isEmptyString(maskType)) {
                            gloCdnIpListForm.setMaskType(Integer.valueOf(maskType));
                        }
                        gloCdnIpListForm.setIpAddress(ipAddress);
                        if (!isEmptyString(subnetMask)) {
                            gloCdnIpListForm.setMask(Integer.valueOf(subnetMask));
                        }
                        gloCdnIpListForm.setStartIp(startIp);
                        gloCdnIpListForm.setEndIp(endIp);
                        gloProxyIplist.add(gloCdnIpListForm);
                    }
                    form.setProxyIpFormList(gloProxyIplist);
                }
            }
            // 黑名单解析
            List<Element> elementBlacklist = globalPolicy.element("blacklist")
                    .elements("blacklist-item");
            // Global blacklist items copy mask type, address, mask and range as read, with no
            // address check here.
            if (null != elementBlacklist && !elementBlacklist.isEmpty()) {
                List<GloBlackListIpForm> gloBlacklist = new ArrayList<GloBlackListIpForm>();
                for (Element element : elementBlacklist) {
                    GloBlackListIpForm gloBlackListForm = new GloBlackListIpForm();
                    String maskType = element.elementText("mask-type");
                    String ipAddress = element.elementText("ip-address");
                    String subnetMask = element.elementText("subnet-mask");
                    String startIp = element.elementText("start-ip");
                    String endIp = element.elementText("end-ip");
                    if (!isEmptyString(maskType)) {
                        gloBlackListForm.setMaskType(Integer.valueOf(maskType));
                    }
                    gloBlackListForm.setBlacklistIp(ipAddress);
                    if (!isEmptyString(subnetMask)) {
                        gloBlackListForm.setIntMask(Integer.valueOf(subnetMask));
                    }
                    gloBlackListForm.setStartIp(startIp);
                    gloBlackListForm.setEndIp(endIp);
                    gloBlacklist.add(gloBlackListForm);
                }
                form.setBlackListIpFormList(gloBlacklist);
            }
            // 白名单解析
            List<Element> elementWhitelist = globalPolicy.element("whitelist")
                    .elements("whitelist-item");
            // Whitelist items follow the same field mapping as the blacklist, into
            // GloWhiteListIpForm.
            if (null != elementWhitelist && !elementWhitelist.isEmpty()) {
                List<GloWhiteListIpForm> gloWhitelist = new ArrayList<GloWhiteListIpForm>();
                for (Element element : elementWhitelist) {
                    GloWhiteListIpForm gloWhiteListForm = new GloWhiteListIpForm();
                    String maskType = element.elementText("mask-type");
                    String ipAddress = element.elementText("ip-address");
                    String subnetMask = element.elementText("subnet-mask");
                    String startIp = element.elementText("start-ip");
                    String endIp = element.elementText("end-ip");
                    if (!isEmptyString(maskType)) {
                        gloWhiteListForm.setMaskType(Integer.valueOf(maskType));
                    }
                    gloWhiteListForm.setWhitelistIp(ipAddress);
                    if (!isEmptyString(subnetMask)) {
                        gloWhiteListForm.setIntMask(Integer.valueOf(subnetMask));
                    }
                    gloWhiteListForm.setStartIp(startIp);
                    gloWhiteListForm.setEndIp(endIp);
                  gloWhitelist.add(gloWhiteListForm);
                }
                form.setWhiteListIpFormList(gloWhitelist);
            }
            //域名白名单解析
            List<Element> elementDomainWhitelist = globalPolicy.element("domainwhiteList").
                    elements("domainwhite-item");
            if(null != elementDomainWhitelist  && !elementDomainWhitelist.isEmpty()){
                // keyed by lower-case domain so duplicates collapse; at most 10000 entries are kept
                LinkedHashMap<String,GloDomainWhiteListForm> map = new LinkedHashMap<String,GloDomainWhiteListForm>();
                for (Element element : elementDomainWhitelist) {
                    // The cap is checked before each element, so once 10000 distinct domains are
                    // held, the rest of the list is not read.
                    if(map.size() == 10000){break;}
                    GloDomainWhiteListForm gloDomainWhiteForm = new GloDomainWhiteListForm();
                    String domainwhite = element.elementText("domainwhite");
                    // Only entries that BaseCommonUtil.isDomain accepts are kept, trimmed and
                    // lower-cased, so A.test and a.test collapse into one entry. A later duplicate
                    // replaces the form but keeps the first entry's position, because a
                    // LinkedHashMap keeps insertion order when a key is put again.
                    if (BaseCommonUtil.isDomain(domainwhite)) {
                        domainwhite = domainwhite.trim().toLowerCase(Locale.ENGLISH);
                        gloDomainWhiteForm.setDomainWhite(domainwhite);
                        map.put(domainwhite, gloDomainWhiteForm);
                    }
                }
                List<GloDomainWhiteListForm> dwf = new ArrayList<GloDomainWhiteListForm>();
                dwf.addAll(map.values());
                // The map's values, in first-seen order, become the stored domain whitelist.
                form.setDomainWhiteListFormList(dwf);
            }
            form.setAbnormalForm(abnormalForm);
        }
        // ip-location-list is required at root level, and every ip-location needs an
        // ip-address-list child. Each address text is stored without a check.
        List<Element> elementIpLocationlist = root.element("ip-location-list").elements("ip-location");
        if(null != elementIpLocationlist && !elementIpLocationlist.isEmpty()){
            List<LocationCustomForm> locationFormList = new ArrayList<LocationCustomForm>();
            for(Element element : elementIpLocationlist){
                LocationCustomForm locationCustomForm = new LocationCustomForm();
                String name = element.elementText("name");
                String description = element.elementText("description");
                List<Element> ipAddressList = element.element("ip-address-list").elements("ip-address");
                List<LocationIpForm> locationIpList = new ArrayList<LocationIpForm>();
                for(Element ele : ipAddressList){
                    String ipAddress = ele.getText();
                    LocationIpForm locationIpForm = new LocationIpForm();
                    locationIpForm.setIpString(ipAddress);
                    locationIpList.add(locationIpForm);
                }
                locationCustomForm.setLocationName(name);
                locationCustomForm.setDescription(description);
                locationCustomForm.setLocationIpList(locationIpList);
                locationFormList.add(locationCustomForm);
                // The same list object is stored on every pass, so the form ends up holding all
                // locations.
                form.setLocationFormList(locationFormList);
            }
        }
        // filter-list at root level is required, and every filter needs a keyword-list child.
        // Keyword content must be present, because the &nbsp; replacement runs on it directly.
        List<Element> elementFilterlist = root.element("filter-list").elements("filter");
        if(null != elementFilterlist && !elementFilterlist.isEmpty()){
            List<FilterForm> filterFormList = new ArrayList<FilterForm>();
            for(Element element : elementFilterlist){
                String name = element.elementText("name");
                String filterDeviceType = element.elementText("device-type");
                String protocol = element.elementText("protocol");
                String action = element.elementText("action");
                String threshold = element.elementText("threshold");
                List<Element> elementKeywordList = element.element("keyword-list").elements("keyword");
                List<HttpFilterForm> httpFilterFormList = new ArrayList<HttpFilterForm>();
                for(Element keyword : elementKeywordList){
                    String key = keyword.elementText("keyword-key");
                    String content = keyword.elementText("keyword-content");
                    HttpFilterForm httpFilterForm = new HttpFilterForm();
                    httpFilterForm.setFilterKey(key);
                    // Each "&nbsp;" in keyword content becomes a plain space, so "a&nbsp;b" is
                    // stored as "a b".
                    content = content.replace("&nbsp;", " ");
                    httpFilterForm.setFilterContent(content);
                    httpFilterFormList.add(httpFilterForm);
                }
                FilterForm filterForm = new FilterForm();
                filterForm.setFilterName(name);
                // An empty device type defaults to AntiDDoS.
                if(isEmptyString(filterDeviceType)){
                    filterDeviceType = "AntiDDoS";
                }
                filterForm.setDeviceType(filterDeviceType);
                // The threshold is kept only for action 5 or 7. With no action, tag stays 0 and
                // the threshold is ignored; a non-numeric action fails the import with 632010.
                Integer tag = 0;
                if(!isEmptyString(action)){
                    tag = Integer.valueOf(action);
                    filterForm.setFilterAction(Integer.valueOf(action));
                }
                filterForm.setFilterType(protocol);
                if(!isEmptyString(threshold)){
                    if(tag.intValue() == 5 || tag.intValue() == 7){
                        filterForm.setFilterAlert(Integer.valueOf(threshold));
                    }
                }
                filterForm.setHttpFilterFormList(httpFilterFormList);
                filterFormList.add(filterForm);
            }
            form.setFilterFormList(filterFormList);
        }
    }
}
