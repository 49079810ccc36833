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

/**
 * Parses import XML files: reads and validates the file header and maps the policy
 * elements of a device onto policy forms.
 */
public final class ImportParserUtil {

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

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

    private static final String TRUE = "1";
    private static final String TRUE_BOOLEAN = "true";

    private static final String PACKET_CAPTURE_LENGTH_TYPE = "3";

    private static ImportParserUtil zoneImportParser = null;

    private ImportParserUtil() {
    }

    public static ImportParserUtil getInstance() {

        // The lazy initialisation is not synchronized, so concurrent first calls may each create
        // an instance. Reflective creation failures return null instead of throwing.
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

    public static ImportForm parseZoneImport(String filePath) {
        File file = null;
        FileInputStream fileInputStream = null;

        ImportForm form = new ImportForm();

        // Any failure to open the file, including a null path, is reported as error 571980 before
        // parsing starts.
        try {
            file = new File(filePath);
            fileInputStream = new FileInputStream(file);
        } catch (Exception e) {
            LOG.error("file is null");
            throw new LegoCheckedException(571980L, e);
        }

        try {
            // Forces the JDK built-in Xerces implementation for DocumentBuilderFactory. This sets
            // a JVM-wide system property, so it affects every later
            // DocumentBuilderFactory.newInstance call in the process.
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                    "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = XmlUtil.configureSecureInfoForDocumentBuilder(dbf);
            DOMReader xmlReader = new DOMReader();

            Document document = xmlReader.read(db.parse(fileInputStream));
            if (null == document) {
                LOG.error("document is null");
                throw new LegoCheckedException(571982L);
            }
            Element root = document.getRootElement();
            String dimension = root.elementText("dimension");
            String time = root.elementText("time");
            String systemVersion = root.elementText("system-version");

            // All three header fields are mandatory; a missing element or empty text fails with
            // 571981 before any policy is read.
            if (StringUtils.isEmpty(dimension) || StringUtils.isEmpty(time) || StringUtils.isEmpty(systemVersion)) {
                LOG.error("dimension or time or systemVersion is null");
                throw new LegoCheckedException(571981L);
            }

            // The file must carry either the current version reported by AticUtil.getAticVersion
            // or the literal "ATIC"; any other version is rejected.
            if (!AticUtil.getAticVersion().equals(systemVersion) && !"ATIC".equals(systemVersion)) {
                LOG.error("System Version is incorrect.");
                throw new LegoCheckedException(571981L);
            }

            if (!AticUtil.isValidDate(time)) {
                LOG.error("time format error");
                throw new LegoCheckedException(571981L);
            }

            // Only device-dimension files are accepted by this parser.
            if (!"device".equals(dimension)) {
                LOG.error("Dimension is incorrect.");
                throw new LegoCheckedException(571981L);
            }

            form.setDimension(dimension);
            form.setTime(time);
            form.setSystemVersion(systemVersion);

            String needLocation = root.elementText("need-location");
            String needFilter = root.elementText("need-filter");
            String needPolicy = root.elementText("need-policy");

            // Each need flag is cleared unless its element text is exactly "true"; a missing
            // element also clears the flag. The form's default is left in place only when the text
            // is "true".
            if (!TRUE_BOOLEAN.equals(needLocation)) {
                form.setNeedLocation(false);
            }
            if (!TRUE_BOOLEAN.equals(needFilter)) {
                form.setNeedFilter(false);
            }
            if (!TRUE_BOOLEAN.equals(needPolicy)) {
                form.setNeedPolicy(false);
            }
            // Device policies are parsed into the form before the zone list is built, and the zone
            // list is attached to the form only if parsing succeeds.
            parseByDevice(root, form);
            List<ZonePolicyApplyForm> zoneFormList = new ArrayList<ZonePolicyApplyForm>();
            parseZoneInfo(root, zoneFormList);
            form.setZoneFormList(zoneFormList);
        } catch (LegoCheckedException le) {
            LOG.error("File format is incorrect:" + le.getMessage());
            // Error 571988 raised by the device or zone parsing is rethrown with its own code;
            // every other checked error from this block is reported as the generic format error
            // 571981.
            if (571988L == le.getErrorCode()) {
                throw new LegoCheckedException(571988L, le);
            } else {
                throw new LegoCheckedException(571981L, le);
            }

        } catch (SAXException e) {
            LOG.error("File format is incorrect:" + e.getMessage());
            throw new LegoCheckedException(571981L, e);
        } catch (IOException e) {
            LOG.error("File format is incorrect IOException");
            throw new LegoCheckedException(571981L, e);
        } catch (ParserConfigurationException e) {
            LOG.error("File format is incorrect:" + e.getMessage());
            throw new LegoCheckedException(571981L, e);
        } catch (NumberFormatException e) {
            LOG.error("File format is incorrect:" + e.getMessage());
            throw new LegoCheckedException(632010L, e);
        } catch (ArrayIndexOutOfBoundsException e) {
            LOG.error("File contains incorrent range." + e.getMessage());
            throw new LegoCheckedException(632011L, e);
        } catch (IllegalArgumentException e) {
            LOG.error("File contains incorrent parameter." + e.getMessage());
            throw new LegoCheckedException(632012L, e);
        } catch (RuntimeException e) {
            LOG.error("File format is incorrect:" + e.getMessage());
            throw new LegoCheckedException(571981L, e);
        } finally {
            // The stream is closed on every path, and a failure while closing is ignored so it
            // cannot replace the original exception.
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
     * Emptiness here follows AticUtil.isNull, not StringUtils.isEmpty, which is what the header
     * check uses.
     */
    private static boolean isEmptyString(String str) {
        return AticUtil.isNull(str);
    }

    /**
     * Builds a DNS defense policy form from the DNS policy element of a device.
     */
    private static DnsDefendPolicyForm dnsParse(Element elementPolicy, String policyProtocol) {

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

        // Direction is always set to 1 for imported DNS policies.
        dnsDefendPolicyForm.setDirection(1);
        String blockEnable = elementPolicy.elementText("block-enable");
        // Blocking is applied first and clears the limit and defend flags, but the
        // source-rate-limiting and defense-enable checks below run afterwards and can set those
        // flags back to true.
        if (TRUE.equals(blockEnable)) {
            dnsDefendPolicyForm.setDnsBlock(true);
            dnsDefendPolicyForm.setLimitEnable(false);
            dnsDefendPolicyForm.setDnsDefendEnable(false);
        } else {
            dnsDefendPolicyForm.setDnsBlock(false);
        }
        if (TRUE.equals(sourceRateLimitingEnable)) {
            // Enabling source rate limiting always sets the DNS limit rate to the fixed value 200,
            // regardless of any threshold in the file.
            dnsDefendPolicyForm.setLimitEnable(true);
            dnsDefendPolicyForm.setDnsLimitRate(200);
            if (TRUE.equals(requestSourceIpAddressEnable)) {
                dnsDefendPolicyForm.setSrcipReqLimitEnable(true);
                // Each threshold is only parsed when present; a non-numeric value makes
                // Integer.valueOf throw NumberFormatException, which parseZoneImport reports as
                // error 632010.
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

        // Everything in this block is read only when defense is enabled; otherwise the other
        // defense fields keep the defaults of a new form.
        if (TRUE.equals(defenseEnable)) {
            dnsDefendPolicyForm.setDnsDefendEnable(true);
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
                    // Cache and authorization server blocks share the flood flag, defend mode and
                    // alert rate, so when both are enabled the authorization values overwrite the
                    // cache values, and a disabled authorization flood turns the flag off even if
                    // the cache block set it on.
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

            if (TRUE.equals(dnsFirestPacketCheck)) {
                dnsDefendPolicyForm.setDnsEnable(true);
                // The interval is split on "-" into lower and upper bounds, e.g. "10-50" gives
                // lower 10 and upper 50. A value with no "-" leaves one element, so reading index
                // 1 throws ArrayIndexOutOfBoundsException, which parseZoneImport maps to error
                // 632011.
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
            dnsDefendPolicyForm.setDnsDefendEnable(false);
        }
        return dnsDefendPolicyForm;
    }

}
