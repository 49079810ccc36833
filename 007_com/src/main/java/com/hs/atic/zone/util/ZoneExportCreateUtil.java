/*
 * Builds a DDoS zone-policy export as a dom4j XML document and writes it, pretty-printed in UTF-8,
 * to the file path named in the export condition. createXml writes the header and the need-*
 * selection flags, then calls dealZone once per zone. dealZone fills zone info, fault rules, IP
 * and port-map lists, devices, defense mode, filters, locations, black and white lists and defense
 * policies, handing each policy to a per-protocol create* or deal* builder. Each builder first
 * adds a fixed list of child elements and then fills their text, mostly writing "0" for a missing
 * flag and "" for a missing value, so every section keeps the same shape. The selection string and
 * the condition's dimension decide which sections carry real data, and a ProgressState is advanced
 * after the header, after the zones and after the file write.
 */
package com.hs.atic.zone.util;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Generate xml file entity of tool classes.
 *
 * <pre>
 * Example usage:
 *
 * 	Use the getInstance () to get an instance of the entity class, call createXml () to generate XML file:
 * createXml ()
 *
 * </pre>
 */
public final class ZoneExportCreateUtil {

    /**
     * Holds the instance that getInstance creates on first use; it stays null until then. Every
     * method that builds or writes XML is static, so none of them reads this field, and callers
     * can use createXml without an instance.
     */
    private static ZoneExportCreateUtil zoneExportCreateUtils = null;
    /**
     * One logger shared by all static methods. File, writer and XML-building failures are reported
     * through it before being wrapped or swallowed.
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Protocol names compared with ZoneServiceForm.getProtocol in dealZoneBasicInfo,
     * dealTcpAddTcpDns and dealDnsAddUdpDns, and also written as the protocol text of each
     * generated policy. The comparisons use equals, so case matters: a service protocol of "tcp"
     * matches none of them.
     */
    private static final String POLICY_PROTOCOL_TCP = "TCP";
    private static final String POLICY_PROTOCOL_UDP = "UDP";
    private static final String POLICY_PROTOCOL_ICMP = "ICMP";
    private static final String POLICY_PROTOCOL_OTHER = "Other";
    private static final String POLICY_PROTOCOL_DNS = "DNS";

    /**
     * SIP is only written as protocol text by createSip; no branch compares a service protocol
     * against it.
     */
    private static final String POLICY_PROTOCOL_SIP = "SIP";

    /**
     * HTTP and HTTPS count, alongside TCP and DEFAULT, as protocols for which dealTcpAddTcpDns
     * lets createTcp read the stored TCP settings.
     */
    private static final String POLICY_PROTOCOL_HTTP = "HTTP";
    private static final String POLICY_PROTOCOL_HTTPS = "HTTPS";
    /**
     * Written only as the protocol text of the Top N study policy and never compared with
     * anything.
     */
    private static final String POLICY_PROTOCOL_TOP_N_STUDY = "Top N Study";
    /**
     * A service whose protocol equals DEFAULT gets the full set of nine protocol policies in
     * dealZoneBasicInfo. Its settings are then read for both the TCP and DNS policies.
     */
    private static final String POLICY_PROTOCOL_DEFAULT = "DEFAULT";


    /**
     * Tag value that makes createTcp and createDns ignore the stored form and write their
     * defaults. Any other tag, such as CREATE_SET_TRXT, lets them read the form when one exists.
     */
    private static final String CREATE = "create";
    private static final String CREATE_SET_TRXT = "setText";
    /**
     * Flag texts written into the per-protocol and defense-mode elements: dealBoolean turns a true
     * value into TRUE ("1") and anything else into FALSE ("0").
     */
    private static final String TRUE = "1";
    private static final String FALSE = "0";
    /**
     * The header need-* elements get these words as text. dealBoolean also compares each value's
     * string form with TRUE_BOOLEAN to decide between "1" and "0".
     */
    private static final String TRUE_BOOLEAN = "true";
    private static final String FALSE_BOOLEAN = "false";

    /**
     * Empty constructor.
     */
    private ZoneExportCreateUtil() {
    }

    /**
     * Gets the instance of the current class.
     *
     * @return instance of current class
     */
    public static ZoneExportCreateUtil getInstance() {
        // The first call creates the instance by reflection on the private constructor. This works
        // because the call is made from inside the class itself. Later calls return the stored
        // object unchanged.
        if (null == zoneExportCreateUtils) {
            try {
                zoneExportCreateUtils = ZoneExportCreateUtil.class
                        .newInstance();
            } catch (InstantiationException e) {
                // A reflection failure is not passed on: null is returned and the field stays
                // null, so the next call tries again. Callers that dereference the result must
                // handle null.
                return null;
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        // Returns the stored instance. After a successful first creation this is the same object
        // on every call.
        return zoneExportCreateUtils;
    }

    /**
     * Generate configuration files .
     *
     * @param form zoneId zoneName map.
     * @param exportDeviceMap device map.
     * @param filterMap filter map.
     * @param conditionForm export condition.
     * @param progressState progressState.
     */
    public static void createXml(ZonePolicyIOForm form, Map<Long, String> exportDeviceMap,
                                 Map<Long, String> filterMap, ExportZoneConditionForm conditionForm,
                                 ProgressState progressState, boolean isSupportOutbound) {
        // A null form is replaced by an empty one so the header getters and getZoneFormList below
        // can be called without a null check. Any null they return comes out as empty text or as
        // the placeholder zone.
        if (null == form) {
            form = new ZonePolicyIOForm();
        }
        // Every RuntimeException raised while the document is built or written ends in the catch
        // at the end of this method. This includes null-pointer failures from missing condition
        // data. There it is logged and rethrown as LegoCheckedException.
        try {
            // Read here for the defensePolicy test further down. The same string is read again
            // into selected for the header flags, so both reads must return the same value.
            String exportSelectedContent = conditionForm.getExportSelectedContent();
            // 1. Create a document
            Document document = DocumentHelper.createDocument();
            // 2. Create a root node
            Element root = document.addElement("root");
            // system-version, dimension and time are always the first three children of root, in
            // this order. Missing values become empty text through dealNull.
            Element systemVersion = root.addElement("system-version");
            systemVersion.setText(dealNull(form.getSystemVersion()));
            // dimension
            Element dimension = root.addElement("dimension");
            dimension.setText(dealNull(form.getDimension()));
            // export time
            Element time = root.addElement("time");
            time.setText(dealNull(form.getTime()));
            // selected drives the need-* flags through substring tests, so the order and
            // separators of the tokens do not matter. For example, "ipAddress,filter" in the zone
            // branch sets need-ip and need-filter to true and the other five to false. A null
            // string fails at the first contains call and is handled by the catch below.
            String selected = conditionForm.getExportSelectedContent();
            // The header layout follows the form's dimension, while the zone sections below follow
            // the condition's dimension. For "zone", seven need-* elements are written. For any
            // other value, including null, only need-location, need-filter and need-policy are
            // written.
            if ("zone".equals(form.getDimension())) {
                // need-ip
                Element needIp = root.addElement("need-ip");
                // need-location
                Element needLocation = root.addElement("need-location");
                // need-mode
                Element needMode = root.addElement("need-mode");
                // need-filter
                Element needFilter = root.addElement("need-filter");
                // need-policy
                Element needPolicy = root.addElement("need-policy");
                // need-black-policy
                Element needBlackPolicy = root.addElement("need-black-policy");
                // need-white-policy
                Element needWhitePolicy = root.addElement("need-white-policy");

                // Each of the seven flags is written as true or false by the same pattern, so none
                // of them is ever left empty in the zone layout.
                if (selected.contains("ipAddress")) {
                    needIp.setText(TRUE_BOOLEAN);
                } else {
                    needIp.setText(FALSE_BOOLEAN);
                }

                // In the zone layout, need-location follows the blockedLocation token. The same
                // token gates the location-policy-list in dealZone.
                if (selected.contains("blockedLocation")) {
                    needLocation.setText(TRUE_BOOLEAN);
                } else {
                    needLocation.setText(FALSE_BOOLEAN);
                }

                // need-mode mirrors the defenseMode token that dealZone uses to decide whether
                // real defense-mode-info is written or defaults are.
                if (selected.contains("defenseMode")) {
                    needMode.setText(TRUE_BOOLEAN);
                } else {
                    needMode.setText(FALSE_BOOLEAN);
                }
                if (selected.contains("filter")) {
                    needFilter.setText(TRUE_BOOLEAN);
                } else {
                    needFilter.setText(FALSE_BOOLEAN);
                }
                if (selected.contains("defensePolicy")) {
                    needPolicy.setText(TRUE_BOOLEAN);
                } else {
                    needPolicy.setText(FALSE_BOOLEAN);
                }
                // The black and white list flags use the blackListPolicy and whiteListPolicy
                // tokens. dealZone tests the same tokens before writing real list entries.
                if (selected.contains("blackListPolicy")) {
                    needBlackPolicy.setText(TRUE_BOOLEAN);
                } else {
                    needBlackPolicy.setText(FALSE_BOOLEAN);
                }
                if (selected.contains("whiteListPolicy")) {
                    needWhitePolicy.setText(TRUE_BOOLEAN);
                } else {
                    needWhitePolicy.setText(FALSE_BOOLEAN);
                }
            } else {
                // need-location
                Element needLocation = root.addElement("need-location");
                // need-filter
                Element needFilter = root.addElement("need-filter");
                // need-policy
                Element needPolicy = root.addElement("need-policy");
                // In the non-zone layout, need-location is keyed on the ipLocation token, not on
                // blockedLocation as in the zone branch.
                if (selected.contains("ipLocation")) {
                    needLocation.setText(TRUE_BOOLEAN);
                } else {
                    needLocation.setText(FALSE_BOOLEAN);
                }
                // filter and defensePolicy are tested the same way in both layouts, so need-filter
                // and need-policy always appear.
                if (selected.contains("filter")) {
                    needFilter.setText(TRUE_BOOLEAN);
                } else {
                    needFilter.setText(FALSE_BOOLEAN);
                }
                if (selected.contains("defensePolicy")) {
                    needPolicy.setText(TRUE_BOOLEAN);
                } else {
                    needPolicy.setText(FALSE_BOOLEAN);
                }
            }
            // First progress step: the header is complete. If an exception occurs later, the
            // remaining next calls are skipped and the progress stops here.
            progressState.next();
            // 3.0 Create zone-list
            Element zoneList = root.addElement("zone-list");
            // A null or empty list, or a suppressed export, leads to the placeholder zone in the
            // else branch below rather than to an empty zone-list.
            List<ZonePolicyApplyForm> zoneFormList = form.getZoneFormList();
            // tag is false when the selection is null, so this line does not fail on null. It only
            // matters in the device dimension, through deviceTag.
            boolean tag =
                    null == exportSelectedContent ? false : exportSelectedContent
                            .contains("defensePolicy");

            // Zone data is written unless the condition's dimension is "device" and defensePolicy
            // is not selected. Example: dimension "device" with selection "filter" gives tag false
            // and deviceTag false, so even a non-empty zone list yields only the placeholder zone.
            boolean deviceTag = "device".equals(conditionForm.getDimension()) ? tag : true;

            if (null != zoneFormList && !zoneFormList.isEmpty() && deviceTag) {
                // Each zone gets its own zone element, and zone-info is created before dealZone
                // adds the rest. This keeps zone-info as the first child of every zone.
                for (ZonePolicyApplyForm zonePolicyApplyForm : zoneFormList) {
                    // 3.2 Create zone
                    Element zone = zoneList.addElement("zone");
                    // 3.3 Create zone-info
                    Element zoneInfo = zone.addElement("zone-info");
                    // 3.4 deal zone child elements
                    dealZone(zone, zoneInfo, zonePolicyApplyForm, exportDeviceMap, filterMap,
                            conditionForm, isSupportOutbound);
                }
            } else {
                // 3.2 Create zone
                Element zone = zoneList.addElement("zone");
                // 3.3 Create zone-info
                ZonePolicyApplyForm zonePolicyApplyForm = new ZonePolicyApplyForm();
                // With no zones, or with zones suppressed, one placeholder zone built from an
                // empty ZonePolicyApplyForm is still written. zone-list therefore always has at
                // least one zone child.
                Element zoneInfo = zone.addElement("zone-info");
                dealZone(zone, zoneInfo, zonePolicyApplyForm, exportDeviceMap, filterMap,
                        conditionForm, isSupportOutbound);
            }
            // Second progress step: all zone elements are in the document and nothing has been
            // written to disk yet.
            progressState.next();
            // 4. Output XML to the file.
            outPutXml(document, conditionForm.getExportFilePath());
            // Third progress step, reached only when outPutXml returns without throwing.
            progressState.next();
        } catch (RuntimeException e) {
            // Only the message is logged. The original exception travels as the cause of the
            // LegoCheckedException with error code 571984, the same code outPutXml uses for write
            // failures.
            log.error("Generate XML file node failure :" + e.getMessage());
            throw new LegoCheckedException(571984L, e);
        }
    }

    /**
     * Out xml file.
     *
     * @param doc Document.
     * @param exportFilePath exportFilePath.
     */
    public static void outPutXml(Document doc, String exportFilePath) {
        // writer starts null so that the finally block can tell whether a writer was ever created
        // and skip closing it.
        XMLWriter writer = null;
        // Pretty print adds indentation and line breaks. The encoding set on the format is written
        // into the XML declaration and is used by the writer for the output bytes.
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding("UTF-8");

        // exportFilePath must not be null, because new File(null) throws NullPointerException. The
        // file is opened without append, so an existing file at that path is replaced.
        File file = new File(exportFilePath);
        FileOutputStream fos = null;
        try {
            // A failure to open the file, for example because the parent directory does not exist,
            // is only logged here, and fos stays null for the steps below.
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            log.error("File(" + file.getName() + ") found failure.");
        }

        try {
            // Out xml file
            writer = new XMLWriter(fos, format);
        } catch (UnsupportedEncodingException e) {
            // An unsupported encoding is logged and leaves writer null, which skips the write and
            // the writer close below.
            log.error("create XMLWriter is failure ");
        }
        // The document is written only if a writer exists. A write failure is logged and thrown
        // as LegoCheckedException once the finally block has run.
        try {
            if (null != writer) {
                writer.write(doc);
                writer.flush();
            }
        } catch (IOException e) {
            log.error("write out XML file is failure ");
            throw new LegoCheckedException(571984L, e);
        } finally {
            // Closing runs in finally after both success and failure. Close errors are logged and
            // never thrown, so they cannot replace an IOException already on its way out.
            try {
                if (null != writer) {
                    writer.close();
                }
            } catch (IOException e) {
                log.error("Close writer is error");
            }
            // The stream is closed separately after the writer. The writer may already have closed
            // it, and a second close on a FileOutputStream has no effect.
            closeFileOutput(fos);
        }

    }

    /**
     * Close fileOutput.
     *
     * @param fileOutput fileOutput.
     */
    private static void closeFileOutput(FileOutputStream fileOutput) {
        // Accepts null, which occurs when the file could not be opened. A failed close is logged
        // instead of thrown, so callers in finally blocks are not interrupted.
        try {
            if (null != fileOutput) {
                fileOutput.close();
            }
        } catch (IOException e) {
            log.error("Close FileOutputStream is error");
        }
    }

    /**
     * Null converted to an empty string.
     *
     * @param value Value of judge.
     * @return Validation value.
     */
    private static String dealNull(Object value) {
        // Turns any value into its toString text, or "" for null. For example, Long 80 becomes
        // "80", Boolean.TRUE becomes "true" and null becomes "". Most element texts in the
        // document pass through this method or dealBoolean.
        return null != value ? value.toString() : "";
    }

    private static String dealBoolean(Object value) {
        // Returns "1" only when the value's string form is exactly "true". Boolean.TRUE and "true"
        // give "1". null (which concatenates to "null"), "TRUE", "1" and Boolean.FALSE all give
        // "0". The result is never empty.
        return TRUE_BOOLEAN.equals(value + "") ? TRUE : FALSE;
    }

    /**
     * Appends one TCP policy element. All of its children are created first, so their order in the
     * XML is the addElement order, and the setText calls further down may run in any order. pro
     * becomes the protocol text. When tag is CREATE, or no TCP form exists, defaults are written:
     * "0" for most flags, "" for values, and the basic ack-flood mode constant.
     */
    private static void createTcp(Element policylist, ZoneServiceForm zoneServiceForm, String pro,
                                  String tag) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");

        // The limiting group comes first: overall traffic limiting, then TCP rate limiting,
        // fragment rate limiting and new-destination-session limiting. Each enable element is
        // followed by its threshold.
        Element tcpTrafficLimitingEnable = policyTcp.addElement("tcp-traffic-limiting-enable");
        Element tcpTrafficLimitingThreshold =
                policyTcp.addElement("tcp-traffic-limiting-threshold");

        Element tcpFragmentTrafficLimitingEnable =
                policyTcp.addElement("tcp-fragment-traffic-limiting-enable");
        Element trafficLimitingThreshold =
                policyTcp.addElement("tcp-fragment-traffic-limiting-threshold");

        Element tcpNewDestSessionLimitingEnable =
                policyTcp.addElement("tcp-new-dest-session-limiting-enable");
        Element tcpNewDestSessionLimitingThreshold =
                policyTcp.addElement("tcp-new-dest-session-limiting-threshold");

        // defense-enable is the master switch read from getTcpDefendEnable. It separates the
        // limiting group above from the defense checks that follow.
        Element defenseEnable = policyTcp.addElement("defense-enable");

        Element tcpDefenseEnable = policyTcp.addElement("tcp-abnormal-defense-enable");
        Element tcpDefenseThreshold = policyTcp.addElement("tcp-abnormal-defense-threshold");
        Element tcpBasicDefenseEnable = policyTcp.addElement("tcp-basic-defense-enable");

        // SYN flood elements: enable, first-packet check with its interval, threshold, then the
        // authentication flag and mode. They are followed by the source-IP SYN ratio group with
        // its threshold, cycle and packet limits.
        Element synFloodAttackDefenseEnable =
                policyTcp.addElement("syn-flood-attack-defense-enable");
        Element synFloodAttackDefenseFirstPacketCheckEnable =
                policyTcp.addElement("syn-flood-attack-defense-first-packet-check-enable");
        // Interval elements hold a "lower-upper" range built by dealFirstPacketInterval. For
        // example, limits 20 and 300 give "20-300".
        Element synFloodAttackDefenseFirstPacketCheckInterval =
                policyTcp.addElement("syn-flood-attack-defense-first-packet-check-interval");

        Element synFloodAttackDefenseThreshold =
                policyTcp.addElement("syn-flood-attack-defense-threshold");

        Element synflooddefendmodeEnable =
                policyTcp.addElement("syn-flood-attack-defense-auth-enable");

        Element synfloodMode = policyTcp.addElement("syn-flood-attack-defense-auth-mode");
        Element synRationLimiteEnable =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-enable");
        Element synRationLimiteThreshold =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-threshold");
        Element synRationLimitecycle =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-cycle");
        Element synRationLimitePacketsThreshold =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-packets-threshold");
        Element synRationLimitePacketscycle =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-packets-cycle");

        // SYN-ACK flood group: enable, threshold, source check, first-packet check with its
        // interval, then the abnormal-session check and the minimum-packets-per-connection check,
        // each with its own interval.
        Element synAckFloodEnable = policyTcp.addElement("synack-flood-attack-defense-enable");
        Element synAckFloodAlertRate = policyTcp.addElement("synack-flood-attack-defense-threshold");
        Element synAckSourceEnable = policyTcp.addElement("synack-flood-attack-defense-source-enable");
        Element synAckFirstPacketCheckEnable = policyTcp.addElement("synack-flood-attack-defense-first-packet-check-enable");
        Element synAckLimit = policyTcp.addElement("synack-flood-attack-defense-first-packet-check-interval");
        Element synAckIllegalSessionEnable = policyTcp.addElement("synack-flood-abnormal-session-check-enable");
        Element synAckIllegalConnCount = policyTcp.addElement("synack-flood-abnormal-session-check-threshold");
        Element synAckIllegalConnCountInterval = policyTcp.addElement("synack-flood-abnormal-session-check-interval");
        Element synAckIllegalConnNum = policyTcp.addElement("synack-flood-minimum-packets-per-connection-num");
        Element synAckIllegalConnNumInterval = policyTcp.addElement("synack-flood--minimum-packets-per-connection-interval");

        // ACK flood, TCP fragment attack and FIN flood defenses. Each has an enable followed by
        // its threshold, and ACK flood also has a mode.
        Element ackDefenseEnable = policyTcp.addElement("ack-flood-attack-defense-enable");
        Element ackDefenseMode = policyTcp.addElement("ack-flood-attack-defense-mode");
        Element ackDefenseThreshold = policyTcp.addElement("ack-flood-attack-defense-threshold");

        Element tcpFragmentAttackDefenseEnable =
                policyTcp.addElement("tcp-fragment-attack-defense-enable");
        Element tcpFragmentAattackDefenseTthreshold =
                policyTcp.addElement("tcp-fragment-attack-defense-threshold");
        Element finDefenseEnable = policyTcp.addElement("fin-flood-attack-defense-enable");
        Element finDefenseThreshold = policyTcp.addElement("fin-flood-attack-defense-threshold");

        // The plain TCP first-packet check and the source-IP TCP ratio limit come before the
        // connection-flood group.
        Element tcpFirestPacketCheck = policyTcp.addElement("tcp-first-packet-check-enable");
        Element tcpFirestPacketCheckInterval =
                policyTcp.addElement("tcp-first-packet-check-interval");

        Element sourceIpLimitingEnable =
                policyTcp.addElement("source-ip-tcp-ratio-anomaly-limiting-enable");
        Element sourceIpLimitingThreshold =
                policyTcp.addElement("source-ip-tcp-ratio-anomaly-limiting-threshold");

        // Connection-flood group: one enable, then destination concurrent and new-connection
        // thresholds, the source new-connection rate with its enable and cycle, and the source
        // connection-number check.
        Element tcpConnectionDefenseEnable =
                policyTcp.addElement("tcp-connection-flood-attack-defense-enable");
        Element destinationIpAddressThreshold =
                policyTcp
                        .addElement("concurrent-connection-check-by-destination-ip-address-threshold");
        Element newDestinationIpAddressThreshold =
                policyTcp
                        .addElement("new-connection-rate-check-by-destination-ip-address-threshold");
        Element newSourceIpAddressEnable =
                policyTcp.addElement("new-connection-rate-check-by-source-ip-address-enable");
        Element newSourceIpAddressThreshold =
                policyTcp.addElement("new-connection-rate-check-by-source-ip-address-threshold");

        Element newSourceIpAddressCheckCycle =
                policyTcp.addElement("new-connection-rate-check-by-source-ip-address-check-cycle");
        Element sourceIpAddressEnable =
                policyTcp.addElement("connection-number-check-for-source-ip-address-enable");
        Element sourceIpAddressThreshold =
                policyTcp.addElement("connection-number-check-for-source-ip-address-threshold");

        // Abnormal-session and null-connection checks, each with a threshold or minimum-packets
        // value and a check cycle.
        Element abnormalSessionCheckEnable = policyTcp.addElement("abnormal-session-check-enable");
        Element abnormalSessionCheckThreshold =
                policyTcp.addElement("abnormal-session-check-threshold");
        Element abnormalSessionCheckCheckCycle =
                policyTcp.addElement("abnormal-session-check-check-cycle");

        Element connectionCheckEnable = policyTcp.addElement("null-connection-check-enable");
        Element connectionCheckMinimumPacketsPerConnection =
                policyTcp.addElement("null-connection-check-minimum-packets-per-connection");

        Element connectionCheckCheckCycle =
                policyTcp.addElement("null-connection-check-check-cycle");
        // Retransmission-session and sockstress checks, then the session rate check with its rate
        // and duration.
        Element retransmissionSessionCheckEnable =
                policyTcp.addElement("retransmission-session-check-enable");

        Element packetNumberThreshold =
                policyTcp.addElement("retransmission-session-check-retransmission-packet-number-threshold");
        Element sockstressEnable = policyTcp.addElement("sockstress-enable");
        Element windowSizeThreshold = policyTcp.addElement("sockstress-tcp-window-size-threshold");
        Element sessionCheckEnable = policyTcp.addElement("session-check-enable");
        Element sessionConnRate = policyTcp.addElement("session-conn-rate");
        Element sessionCheckDuration = policyTcp.addElement("session-check-duration");

        // ACK check, big-packet length and ratio, and the SYN check group with its SYN blacklist
        // and check counters are always the last children of the TCP policy.
        Element ackCheckEnable = policyTcp.addElement("ack-check-enable");
        Element ackMinPacketsNum = policyTcp.addElement("ack-min-packets-num");

        Element bigPacketLength = policyTcp.addElement("big-packet-length");
        Element bigPacketRatio = policyTcp.addElement("big-packet-ratio");

        Element synCheckEnable = policyTcp.addElement("syn-check-enable");
        Element synPacketsNum = policyTcp.addElement("syn-packets-num");
        Element synratioLimitPackets = policyTcp.addElement("syn-ratio-Limit-packets");
        Element synBlackListEnable = policyTcp.addElement("syn-blackList-enable");
        Element synExceptionTimes = policyTcp.addElement("syn-exception-times");
        Element synTotalCheckTimes = policyTcp.addElement("syn-total-check-times");


        // The protocol text comes from the caller. Its only caller, dealTcpAddTcpDns, always
        // passes TCP.
        protocol.setText(pro);
        TcpDefendPolicyForm tcpDefendPolicyForm = null;
        // With tag CREATE the form is ignored even when present, so the policy is written with
        // defaults. With any other tag, a missing service form or a missing TCP form gives the
        // same defaults.
        if (null != zoneServiceForm && !CREATE.equals(tag)) {
            tcpDefendPolicyForm = zoneServiceForm.getTcpDefendPolicyForm();
        }

        // Each flag below follows one pattern: "0" without a form, otherwise dealBoolean of its
        // getter. Each value follows another pattern: "" without a form, otherwise dealNull of its
        // getter.
        blockEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm
                .getTcpBlock()));

        // traffic-limiting-enable and tcp-traffic-limiting-enable read separate getters,
        // TcpLimitEnable and TcpLimitSubEnable, so the overall switch and the TCP rate switch are
        // stored independently.
        trafficLimitingEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpLimitEnable()));

        tcpTrafficLimitingEnable
                .setText(null == tcpDefendPolicyForm ? FALSE
                        : dealBoolean(tcpDefendPolicyForm.getTcpLimitSubEnable()));

        tcpTrafficLimitingThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getMaxSpeed()));

        tcpFragmentTrafficLimitingEnable
                .setText(null == tcpDefendPolicyForm ? FALSE
                        : dealBoolean(tcpDefendPolicyForm.getTcpFragLimitEnable()));
        trafficLimitingThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getFragMaxSpeed()));

        tcpNewDestSessionLimitingEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpNewDestSessionLimitEnable()));
        tcpNewDestSessionLimitingThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getTcpNewDestSessionLimit()));

        defenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm
                .getTcpDefendEnable()));

        tcpDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpAbnormalEnable()));
        tcpDefenseThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getTcpAbnormalAlertRate()));

        tcpBasicDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpBasicEnable()));

        synFloodAttackDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynfloodEnable()));

        synFloodAttackDefenseFirstPacketCheckEnable
                .setText(null == tcpDefendPolicyForm ? FALSE
                        : dealBoolean(tcpDefendPolicyForm.getSynFirstPacketCheckEnable()));

        // Both first-packet limits must be present to produce an interval. If either is null the
        // element is empty rather than half-filled: lower 10 with a null upper gives "".
        synFloodAttackDefenseFirstPacketCheckInterval
                .setText(null == tcpDefendPolicyForm ? "" : dealFirstPacketInterval(
                        tcpDefendPolicyForm.getFirstPacketCheckLowerLimit(),
                        tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()));

        synFloodAttackDefenseThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynfloodAlertRate()));

        synflooddefendmodeEnable.setText(null == tcpDefendPolicyForm ? "" : dealBoolean(
                tcpDefendPolicyForm.getSynFloodDefendModeEnable()));

        synfloodMode.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynfloodMode()));

        synRationLimiteEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynratioEnable()));
        synRationLimiteThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynratioLimitRate()));
        synRationLimitecycle.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynratioDuration()));
        synRationLimitePacketsThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynMaxPackets()));
        synRationLimitePacketscycle.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynMaxPacketsDuration()));

        synAckFloodEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynAckFloodEnable()));
        synAckFloodAlertRate.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynAckFloodAlertRate()));
        synAckSourceEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynAckSourceEnable()));
        synAckFirstPacketCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()));
        // The SYN-ACK first-packet interval uses its own lower and upper limits, with the same
        // both-or-nothing rule.
        synAckLimit.setText(null == tcpDefendPolicyForm ? "" : dealFirstPacketInterval(
                tcpDefendPolicyForm.getSynAckLowerLimit(),
                tcpDefendPolicyForm.getSynAckUpperLimit()));
        synAckIllegalSessionEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynAckIllegalSessionEnable()));
        synAckIllegalConnCount.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynAckIllegalConnCount()));
        synAckIllegalConnCountInterval.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynAckIllegalConnCountInterval()));
        synAckIllegalConnNum.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynAckIllegalConnNum()));
        synAckIllegalConnNumInterval.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynAckIllegalConnNumInterval()));

        ackDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm
                .getAckFloodEnable()));

        // The ack-flood mode is the one value here with a non-empty default: without a form it is
        // the basic mode constant's text. A form whose mode is null still gives "".
        ackDefenseMode.setText(null == tcpDefendPolicyForm ? Constant.ACK_FLOODMODE_BASIC
                .toString() : dealNull(tcpDefendPolicyForm.getAckFloodMode()));

        ackDefenseThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getAckFloodAlertRate()));
        tcpFragmentAttackDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpFragEnable()));
        tcpFragmentAattackDefenseTthreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getTcpFragAlertRate()));

        finDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getFinRstFloodEnable()));

        finDefenseThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getFinRstFloodAlertRate()));

        // tcp-first-packet-check-enable reads getTcpEnable, and its interval joins the TCP lower
        // and upper limits.
        tcpFirestPacketCheck.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpEnable()));
        tcpFirestPacketCheckInterval.setText(null == tcpDefendPolicyForm ? ""
                : dealFirstPacketInterval(tcpDefendPolicyForm.getTcpLowerLimit(),
                tcpDefendPolicyForm.getTcpUpperLimit()));

        // The source-IP TCP ratio elements read the Tcpratio getters, which are separate from the
        // Synratio getters used for the SYN ratio group.
        sourceIpLimitingEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpratioEnable()));
        sourceIpLimitingThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getTcpratioLimitRate()));

        // The connection-flood elements use the Desttip, NewDestip, NewSrctip and Srctip getters,
        // spelled as the form defines them.
        tcpConnectionDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpConnEnable()));
        destinationIpAddressThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getTcpDesttipNum()));
        newDestinationIpAddressThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getTcpNewDestipRate()));
        newSourceIpAddressEnable
                .setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm
                        .getTcpNewSrctipEnable()));
        newSourceIpAddressThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getTcpNewSrctipRate()));
        newSourceIpAddressCheckCycle.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getTcpNewSrctipInterval()));

        sourceIpAddressEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpSrctipEnable()));
        sourceIpAddressThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getTcpSrctipNum()));
        // Abnormal-session elements read the illegal-connection count getters, and null-connection
        // elements read the illegal minimum-connection getters.
        abnormalSessionCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getIllegalSessionEnable()));
        abnormalSessionCheckThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getIllegalConnCount()));
        abnormalSessionCheckCheckCycle.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getIllegalConnCountInterval()));
        connectionCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getIllegalMinConnNumEnable()));
        connectionCheckMinimumPacketsPerConnection.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getIllegalConnNum()));
        connectionCheckCheckCycle.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getIllegalConnNumInterval()));
        // Retransmission-session elements are fed from the SACK check getters, and the sockstress
        // elements from the window-size getters.
        retransmissionSessionCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSackCheckEnable()));
        packetNumberThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSackCheckMaxNumber()));
        sockstressEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getWindowSizeCheckEnable()));
        windowSizeThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getWindowSize()));

        sessionCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSessionCheckEnable()));

        sessionConnRate.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSessionConnRate()));

        sessionCheckDuration.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSessionCheckDuration()));

        ackCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getAckCheckEnable()));
        ackMinPacketsNum.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getAckMinPacketsNum()));

        // big-packet-length and big-packet-ratio have no enable of their own and are written as
        // plain values.
        bigPacketLength.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getBigPacketLength()));

        bigPacketRatio.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getBigPacketRatio()));

        synCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynCheckEnable()));

        synratioLimitPackets.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSynratioLimitPackets()));

        packetNumberThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSackCheckMaxNumber()));

        // The SYN blacklist flag and its exception and total check counts complete the SYN check
        // group.
        synBlackListEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynBlackListEnable()));

        synExceptionTimes.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSynExceptionTimes()));

        synTotalCheckTimes.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSynTotalCheckTimes()));

        synCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynCheckEnable()));

        synPacketsNum.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSynPacketsNum()));

    }

    /**
     * Appends one UDP policy using the same create-then-fill pattern as createTcp. It takes no
     * tag, so the service's UDP form is read whenever one is present.
     */
    private static void createUdp(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        // 流量限制检测
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element udpTtrafficLimitingEnable = policyTcp.addElement("udp-traffic-limiting-enable");
        Element udpTrafficLimitingThreshold =
                policyTcp.addElement("udp-traffic-limiting-threshold");
        //UDP分片报文限速检测
        Element udpFragmentRateLimitingEnable =
                policyTcp.addElement("udp-fragment-rate-limiting-enable");
        Element udpFragmentRateLimitingThreshold =
                policyTcp.addElement("udp-fragment-rate-limiting-threshold");
        //新目的会话限制检测
        Element udpNewDestSessionLimitingEnable =
                policyTcp.addElement("udp-new-dest-session-limiting-enable");
        Element udpNewDestSessionLimitingThreshold =
                policyTcp.addElement("udp-new-dest-session-limiting-threshold");

        // defense-enable reads getUdpDefendEnable and sits between the limiting elements and the
        // defense elements.
        Element defenseEnable = policyTcp.addElement("defense-enable");

        // udp异常检测
        Element udpAbnormalDefenseEnable = policyTcp.addElement("udp-abnormal-defense-enable");
        Element udpAbnormalDefenseThreshold =
                policyTcp.addElement("udp-abnormal-defense-threshold");
        // udp flood指纹检测
        Element udpFloodFingerprintDefenseEnable =
                policyTcp.addElement("udp-flood-fingerprint-defense-enable");
        Element udpFloodFingerprintDefenseThreshold =
                policyTcp.addElement("udp-flood-fingerprint-defense-threshold");
        // udp分片攻击防护
        Element udpFragmentAttackDefenseEnable =
                policyTcp.addElement("udp-fragment-attack-defense-enable");
        Element udpFragmentAttackDefenseThreshold =
                policyTcp.addElement("udp-fragment-attack-defense-threshold");
        //udp首包检测
        Element udpFirstPacketCheckEnable =
                policyTcp.addElement("udp-first-packet-check-enable");
        Element udpUpperLimit =
                policyTcp.addElement("udp-first-packet-check-upper-limit");

        // The protocol text is fixed to UDP here, while createTcp takes it from its caller.
        protocol.setText(POLICY_PROTOCOL_UDP);
        UdpDefendPolicyForm udpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            udpDefendPolicyForm = zoneServiceForm.getUdpDefendPolicyForm();
        }

        blockEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm
                .getUdpBlock()));
        trafficLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE
                : dealBoolean(udpDefendPolicyForm.getUdpLimitEnable()));
        udpTtrafficLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean
                (udpDefendPolicyForm.getUdpMaxSpeedEnable()));
        udpTrafficLimitingThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpMaxSpeed()));

        udpFragmentRateLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm
                .getUdpFragMaxSpeedEnable()));
        udpFragmentRateLimitingThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm
                .getUdpFragMaxSpeed()));

        udpNewDestSessionLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm
                .getUdpNewDestSessionLimitEnable()));
        udpNewDestSessionLimitingThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm
                .getUdpNewDestSessionLimit()));

        defenseEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm
                .getUdpDefendEnable()));

        udpAbnormalDefenseEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm
                .getUdpAbnormalEnable()));
        udpAbnormalDefenseThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm
                .getUdpAbnormalAlertRate()));

        // The fingerprint elements are fed from the alert-speed getters, and the fragment-attack
        // elements from the frag-alert-speed getters.
        udpFloodFingerprintDefenseEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm
                .getAlertSpeedEnable()));

        udpFloodFingerprintDefenseThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm
                .getAlertSpeed()));

        udpFragmentAttackDefenseEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getFragAlertSpeedEnable()));
        udpFragmentAttackDefenseThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm
                .getFragAlertSpeed()));

        udpFirstPacketCheckEnable.setText(null == udpDefendPolicyForm ? "" : dealBoolean(udpDefendPolicyForm
                .getUdpFirstPacketCheckEnable()));

        // The UDP first-packet element holds a single upper limit taken from getUdpUpperLimit, not
        // a lower-upper range.
        udpUpperLimit.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm
                .getUdpUpperLimit()));
    }

    /**
     * Appends the inbound ICMP policy: block, a two-level traffic limit and the
     * new-destination-session limit. traffic-limiting-enable reads the max-speed enable, while
     * traffic-limiting-sub-enable reads the limit sub-enable.
     */
    private static void createIcmp(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        // 流量限制检测
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element trafficLimitingSubEnable = policyTcp.addElement("traffic-limiting-sub-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("traffic-limiting-threshold");

        //新目的会话限制检测
        Element icmpNewDestSessionLimitingEnable =
                policyTcp.addElement("icmp-new-dest-session-limiting-enable");
        Element icmpNewDestSessionLimitingThreshold =
                policyTcp.addElement("icmp-new-dest-session-limiting-threshold");


        protocol.setText(POLICY_PROTOCOL_ICMP);
        IcmpDefendPolicyForm icmpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            icmpDefendPolicyForm = zoneServiceForm.getIcmpDefendPolicyForm();
        }

        // Without an ICMP form, every flag here is "0" and every threshold is "".
        blockEnable.setText(null == icmpDefendPolicyForm ? FALSE : dealBoolean(icmpDefendPolicyForm
                .getIcmpBlockEnable()));
        trafficLimitingEnable.setText(null == icmpDefendPolicyForm ? FALSE : dealBoolean(icmpDefendPolicyForm
                .getIcmpMaxSpeedEnable()));
        trafficLimitingSubEnable.setText(null == icmpDefendPolicyForm ? FALSE : dealBoolean(icmpDefendPolicyForm
                .getIcmpLimitSubEnable()));
        trafficLimitingThreshold.setText(null == icmpDefendPolicyForm ? "" : dealNull(icmpDefendPolicyForm
                .getIcmpMaxSpeed()));

        icmpNewDestSessionLimitingEnable.setText(null == icmpDefendPolicyForm ? FALSE : dealBoolean(icmpDefendPolicyForm
                .getIcmpNewDestSessionLimitEnable()));
        icmpNewDestSessionLimitingThreshold.setText(null == icmpDefendPolicyForm ? "" : dealNull(icmpDefendPolicyForm
                .getIcmpNewDestSessionLimit()));
    }

    /**
     * Appends the policy for other protocols. traffic-limiting-enable reads getOtherDefendEnable
     * and its threshold reads getOtherAlertRate. defense-enable and defense-threshold come from
     * getOtherDefenseEnable and getFingerAlert.
     */
    private static void createOther(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        // 流量限制检测
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element trafficLimitingSubEnable = policyTcp.addElement("traffic-limiting-sub-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("traffic-limiting-threshold");

        //新目的会话限制检测
        Element otherNewDestSessionLimitingEnable =
                policyTcp.addElement("other-new-dest-session-limiting-enable");
        Element otherNewDestSessionLimitingThreshold =
                policyTcp.addElement("other-new-dest-session-limiting-threshold");

        // 指纹防护
        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element defenseThreshold = policyTcp.addElement("defense-threshold");

        // The new-destination-session elements come before defense-enable in the XML, although
        // their text is set last.
        protocol.setText(POLICY_PROTOCOL_OTHER);
        OtherDefendPolicyForm otherDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            otherDefendPolicyForm = zoneServiceForm.getOtherDefendPolicyForm();
        }

        blockEnable.setText(null == otherDefendPolicyForm ? FALSE : dealBoolean(otherDefendPolicyForm
                .getOtherBlock()));
        trafficLimitingEnable.setText(null == otherDefendPolicyForm ? FALSE : dealBoolean(otherDefendPolicyForm
                .getOtherDefendEnable()));
        trafficLimitingSubEnable.setText(null == otherDefendPolicyForm ? FALSE : dealBoolean(otherDefendPolicyForm
                .getOtherLimitSubEnable()));
        trafficLimitingThreshold.setText(null == otherDefendPolicyForm ? "" : dealNull(otherDefendPolicyForm
                .getOtherAlertRate()));

        defenseEnable.setText(null == otherDefendPolicyForm ? FALSE : dealBoolean(otherDefendPolicyForm
                .getOtherDefenseEnable()));
        defenseThreshold.setText(null == otherDefendPolicyForm ? "" : dealNull(otherDefendPolicyForm
                .getFingerAlert()));

        otherNewDestSessionLimitingEnable.setText(null == otherDefendPolicyForm ? FALSE : dealBoolean(otherDefendPolicyForm
                .getOtherNewDestSessionLimitEnable()));
        otherNewDestSessionLimitingThreshold.setText(null == otherDefendPolicyForm ? "" : dealNull(otherDefendPolicyForm
                .getOtherNewDestSessionLimit()));
    }

    /**
     * Appends the DNS policy. As in createTcp, tag CREATE stops the form from being read, and
     * dealDnsAddUdpDns chooses the tag. The cache-server and authorization-server sections each
     * write their own enable flag and fill their mode and threshold only when that flag is on.
     */
    private static void createDns(Element policylist, ZoneServiceForm zoneServiceForm, String pro,
                                  String tag) {
        Element policyDns = policylist.addElement("policy");
        Element protocol = policyDns.addElement("protocol");
        Element sourceRateLimitingEnable = policyDns.addElement("source-rate-limiting-enable");

        // 请求包限速开关
        Element requestSourceIpAddressEnable =
                policyDns.addElement("rate-limiting-on-request-packets-of-source-ip-address-enable");
        // 请求包IP限速阀值
        Element requestSourceIpAddressThreshold =
                policyDns.addElement("rate-limiting-on-request-packets-of-source-ip-address-threshold");
        // 回应包限速开关
        Element replytSourceIpAddressEnable =
                policyDns.addElement("rate-limiting-on-reply-packets-of-source-ip-address-enable");
        // 回应包IP限速阀值
        Element replySourceIpAddressThreshold =
                policyDns.addElement("rate-limiting-on-reply-packets-of-source-ip-address-threshold");

        // defense-enable separates the source rate-limiting elements above from the
        // server-specific and packet checks below.
        Element defenseEnable = policyDns.addElement("defense-enable");

        // cache-server配置开关
        Element cacheServerEnable =
                policyDns.addElement("unique-configuration-item-of-the-cache-server-enable");

        Element cacheServerRFADefenseEnable =
                policyDns.addElement("cache-server-dns-request-flood-attack-defense-enable");

        Element cacheServerRFADefenseMode =
                policyDns.addElement("cache-server-dns-request-flood-attack-defense-mode");

        // cache-server DNS 请求报文攻击防护阀值
        Element cacheServerRFADefenseThreshold =
                policyDns.addElement("cache-server-dns-request-flood-attack-defense-threshold");

        // authorization-server 配置开关
        Element authorizationServerEnable =
                policyDns.addElement("unique-configuration-item-of-the-authorization-server-enable");

        // authorization-server DNS 请求报文攻击防护开关
        Element authDefenseEnable =
                policyDns
                        .addElement("authorization-server-dns-request-flood-attack-defense-enable");

        Element authDefenseMode =
                policyDns
                        .addElement("authorization-server-dns-request-flood-attack-defense-mode");

        // authorization-server DNS 请求报文攻击防护阀值
        Element authDefenseThreshold =
                policyDns
                        .addElement("authorization-server-dns-request-flood-attack-defense-threshold");

        // dns回应包攻击防护开关
        Element replyRFADefenseEnable = policyDns.addElement("dns-reply-flood-attack-defense-enable");
        // dns回应包攻击防护阀值
        Element replyRFADefenseThreshold = policyDns.addElement("dns-reply-flood-attack-defense-threshold");
        // 不存在域名请求检测开关
        Element nxdomainEnable = policyDns.addElement("detection-of-the-requests-for-nxdomain-enable");

        // 不存在域名请求检测阀值
        Element nxdomain = policyDns.addElement("proportion-taken-by-the-requests-for-nxdomain");

        // 畸形报文格式检测开关
        Element malformedEnable = policyDns.addElement("packet-malformed-enable");

        // 畸形报文格式检测阀值
        Element malformedThreshold = policyDns.addElement("packet-malformed-threshold");

        Element limitingEnable = policyDns.addElement("dns-request-packet-length-limiting-enable");
        Element limitingThreshold =
                policyDns.addElement("dns-request-packet-length-limiting-threshold");

        Element replyLimitingEnable =
                policyDns.addElement("dns-reply-packet-length-limiting-enable");
        Element replyLimitingThreshold =
                policyDns.addElement("dns-reply-packet-length-limiting-threshold");
        // DNS首包校验开关
        Element dnsFirestPacketCheck = policyDns.addElement("dns-first-packet-check-enable");
        Element dnsFirestPacketCheckInterval =
                policyDns.addElement("dns-first-packet-check-interval");

        // The protocol text comes from the caller. dealDnsAddUdpDns always passes DNS.
        protocol.setText(pro);
        DnsDefendPolicyForm dnsDefendPolicyForm = null;
        if (null != zoneServiceForm && !CREATE.equals(tag)) {
            dnsDefendPolicyForm = zoneServiceForm.getDnsDefendPolicyForm();
        }

        // source-rate-limiting-enable reads the form's limit switch. The request and reply
        // source-IP pairs each have their own flag and rate.
        sourceRateLimitingEnable.setText(null == dnsDefendPolicyForm ? FALSE
                : dealBoolean(dnsDefendPolicyForm.getLimitEnable()));

        requestSourceIpAddressEnable
                .setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm
                        .getSrcipReqLimitEnable()));

        requestSourceIpAddressThreshold
                .setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm
                        .getSrcipReqAlertRate()));

        replytSourceIpAddressEnable
                .setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm
                        .getSrcipRespLimitEnable()));

        replySourceIpAddressThreshold
                .setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm
                        .getSrcipRespAlertRate()));

        defenseEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getDnsDefendEnable()));

        // cacheEnable is kept in a variable because it both fills its own element and gates the
        // three cache-server elements that follow.
        String cacheEnable = null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm
                .getDnsCacheServerEnable());
        cacheServerEnable.setText(cacheEnable);
        // cacheEnable differs from "0" only when a form exists and reports true, so the null tests
        // inside this branch always pick the form. When the flag is off, mode and threshold are
        // forced empty even if the form holds values.
        if (!FALSE.equals(cacheEnable)) {
            cacheServerRFADefenseEnable.setText(null == dnsDefendPolicyForm ? FALSE
                    : dealBoolean(dnsDefendPolicyForm.getDnsFloodEnable()));

            cacheServerRFADefenseMode.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm
                    .getDefendMode()));

            cacheServerRFADefenseThreshold.setText(null == dnsDefendPolicyForm ? ""
                    : dealNull(dnsDefendPolicyForm.getAlertRate()));
        } else {
            cacheServerRFADefenseEnable.setText(FALSE);
            cacheServerRFADefenseMode.setText("");
            cacheServerRFADefenseThreshold.setText("");
        }



        // The authorization-server section reads the same flood-enable, defend-mode and alert-rate
        // getters as the cache-server section. When both flags are on, the two sections carry
        // identical values.
        String authEnable =
                null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm
                        .getDnsAuthServerEnable());
        authorizationServerEnable.setText(authEnable);


        if (!FALSE.equals(authEnable)) {
            authDefenseEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm
                    .getDnsFloodEnable()));

            authDefenseMode.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm
                    .getDefendMode()));

            authDefenseThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getAlertRate()));
        } else {
            authDefenseEnable.setText(FALSE);
            authDefenseMode.setText("");
            authDefenseThreshold.setText("");
        }

        replyRFADefenseEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm
                .getReplyFloodEnable()));

        replyRFADefenseThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm
                .getReplyFloodAlertRate()));

        // The NXDOMAIN proportion reads the no-such-name ratio, and the malformed threshold reads
        // the format-check ratio.
        nxdomainEnable.setText(null == dnsDefendPolicyForm ? FALSE
                : dealBoolean(dnsDefendPolicyForm.getNoSuchNameCheckEnable()));
        nxdomain.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm
                .getNoSuchNameCheckAlertRatio()));
        malformedEnable.setText(null == dnsDefendPolicyForm ? FALSE
                : dealBoolean(dnsDefendPolicyForm.getFormatCheckEnable()));
        malformedThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm
                .getFormatCheckRatio()));
        // The request and reply length limits each pair a flag with a length, read from separate
        // request and response getters.
        limitingEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm
                .getDnsRequestMessageLenLimitEnable()));
        limitingThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm
                .getDnsRequestMessageLen()));
        replyLimitingEnable.setText(null == dnsDefendPolicyForm ? FALSE
                : dealBoolean(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable()));
        replyLimitingThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm
                .getDnsResponseMessageLen()));
        dnsFirestPacketCheck.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm
                .getDnsEnable()));
        // Same both-or-nothing interval rule as in createTcp: DNS lower 5 and upper 50 give
        // "5-50", and a missing limit gives "".
        dnsFirestPacketCheckInterval.setText(null == dnsDefendPolicyForm ? "" : dealFirstPacketInterval(
                dnsDefendPolicyForm.getDnsLowerLimit(),
                dnsDefendPolicyForm.getDnsUpperLimit()));

    }

    /**
     * Appends the SIP policy: a defense switch, source detection with its threshold, and source-IP
     * rate limiting with its threshold, all read from the SIP form when present.
     */
    private static void createSip(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element sourceDetectionEnable = policyTcp.addElement("source-detection-enable");
        Element sourceDetectionThreshold = policyTcp.addElement("source-detection-threshold");
        Element sourceIpAddressEnable =
                policyTcp.addElement("rate-limiting-of-source-ip-address-enable");
        Element sourceIpAddressThreshold =
                policyTcp.addElement("rate-limiting-of-source-ip-address-threshold");

        // Without a SIP form, the three flags are "0" and both thresholds are "".
        protocol.setText(POLICY_PROTOCOL_SIP);
        SipDefendPolicyForm sipDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            sipDefendPolicyForm = zoneServiceForm.getSipDefendPolicyForm();
        }

        defenseEnable.setText(null == sipDefendPolicyForm ? FALSE : dealBoolean(sipDefendPolicyForm
                .getSipDefendEnable()));
        sourceDetectionEnable.setText(null == sipDefendPolicyForm ? FALSE : dealBoolean(sipDefendPolicyForm
                .getSipSrcDetectEnable()));
        sourceDetectionThreshold.setText(null == sipDefendPolicyForm ? "" : dealNull(sipDefendPolicyForm
                .getSipAlertRate()));

        sourceIpAddressEnable.setText(null == sipDefendPolicyForm ? FALSE : dealBoolean(sipDefendPolicyForm
                .getSipSrcOtherLimitEnable()));
        sourceIpAddressThreshold.setText(null == sipDefendPolicyForm ? "" : dealNull(sipDefendPolicyForm
                .getSipSrcOtherAlertRate()));
    }

    /**
     * Appends the HTTP policy. Elements up to closely-monitored-uri-list come first in the XML.
     * The groups added after the value block follow them in the order they are added:
     * high-frequency detection, fixed URI, large response, illegal session, method and header
     * checks, and destination connection count.
     */
    private static void createHttp(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        // Destination and source statistics come first: a destination request threshold, then a
        // source flag with a rate and a request threshold.
        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element requestThreshold =
                policyTcp
                        .addElement("statistics-based-on-destination-ip-address-request-threshold");
        Element sourceIpAddressEnable =
                policyTcp.addElement("statistics-based-on-source-ip-address-enable");
        Element sourceIpAddressThreshold =
                policyTcp.addElement("statistics-based-on-source-ip-address-threshold");
        Element sourceIpAddressRequestThreshold =
                policyTcp
                        .addElement("statistics-based-on-source-ip-address-request-threshold");

        // Source authentication covers mode, verification-code caption, proxy detection and
        // header, termination after repeated attempts, and SYN and ACK rate limits after
        // authentication.
        Element sourceDefenseEnable =
                policyTcp.addElement("http-source-authentication-defense-enable");
        Element sourceDefenseMode =
                policyTcp.addElement("http-source-authentication-defense-mode");
        Element srcDefenseEnable = policyTcp.addElement("http-source-authentication-defense-verification-code-caption-enable");
        Element sourceDefenseSettings =
                policyTcp
                        .addElement("http-source-authentication-defense-verification-code-caption-settings");
        Element sourceDefenseDetectionEnable =
                policyTcp.addElement("http-source-authentication-defense-proxy-detection-enable");
        Element sourceDefenseHeaderEnable =
                policyTcp.addElement("http-source-authentication-defense-proxy-header-enable");
        Element sourceDefenseHeader =
                policyTcp.addElement("http-source-authentication-defense-proxy-header");
        Element sourceDefenseTerminationEnable =
                policyTcp.addElement("http-source-authentication-defense-termination-enable");
        Element sourceDefenseTerminationMaxNumAttempt =
                policyTcp
                        .addElement("http-source-authentication-defense-termination-maxnum-attempt");
        Element sourceDefenseTerminationAttemptTime =
                policyTcp
                        .addElement("http-source-authentication-defense-termination-attempt-time");
        Element sourceDefenseSynEnable =
                policyTcp.addElement("http-source-authentication-defense-syn-rate-limiting-enable");
        Element sourceDefenseSynThreshold =
                policyTcp
                        .addElement("http-source-authentication-defense-syn-rate-limiting-threshold");
        Element sourceDefenseAckEnable =
                policyTcp.addElement("http-source-authentication-defense-ack-rate-limiting-enable");
        Element sourceDefenseAckThreshold =
                policyTcp
                        .addElement("http-source-authentication-defense-ack-rate-limiting-threshold");

        // The first-packet check, fingerprint learning, slow-attack defense and URI behavior
        // monitoring elements follow the authentication group.
        Element firstPacketCheckEnable = policyTcp.addElement("http-first-packet-check-enable");
        Element firstPacketCheckInterval = policyTcp.addElement("http-first-packet-check-interval");

        Element learningEnable = policyTcp.addElement("http-fingerprint-learning-enable");
        Element learningCycle = policyTcp.addElement("http-fingerprint-learning-cycle");
        Element learningMatchingCounts =
                policyTcp.addElement("http-fingerprint-learning-matching-counts");

        Element slowAttackDefenseEnable = policyTcp.addElement("http-slow-attack-defense-enable");
        Element concurrentConnectionNumber =
                policyTcp.addElement("http-slow-attack-defense-concurrent-connection-number");
        Element totalPacketLength =
                policyTcp.addElement("http-slow-attack-defense-total-packet-length");
        Element checkPacketNumber =
                policyTcp.addElement("http-slow-attack-defense-check-packet-number");
        Element payloadLength = policyTcp.addElement("http-slow-attack-defense-payload-length");
        Element monitoringDetectionThreshold =
                policyTcp
                        .addElement("destination-ip-based-uri-behavior-monitoring-detection-threshold");
        Element monitoringEnable =
                policyTcp.addElement("source-ip-based-uri-behavior-monitoring-enable");
        Element monitoringDefenseThreshold =
                policyTcp.addElement("source-ip-based-uri-behavior-monitoring-defense-threshold");
        Element closelyMonitoredUriList =
                policyTcp.addElement("closely-monitored-uri-list");

        protocol.setText(POLICY_PROTOCOL_HTTP);
        HttpDefendPolicyForm httpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            httpDefendPolicyForm = zoneServiceForm.getHttpDefendPolicyForm();
        }
        // The URI list stays null when there is no HTTP form, which sends the code to the
        // single-placeholder branch below.
        List<HttpKeyDetectUriForm> httpKeyDetectUriFormList = null;
        if (null != httpDefendPolicyForm) {
            httpKeyDetectUriFormList = httpDefendPolicyForm.getKeyDetectUriForms();
        }
        // One closely-monitored-uri child is written per URI form. A null entry in the list still
        // produces a child, with both texts empty.
        if (null != httpKeyDetectUriFormList && !httpKeyDetectUriFormList.isEmpty()) {
            for (HttpKeyDetectUriForm httpKeyDetectUriForm : httpKeyDetectUriFormList) {
                Element closelyMonitoredUri = closelyMonitoredUriList.addElement("closely-monitored-uri");

                Element monitoredUri = closelyMonitoredUri.addElement("monitored-uri");
                Element uriMatchMode = closelyMonitoredUri.addElement("uri-match-mode");

                monitoredUri.setText(null == httpKeyDetectUriForm ? "" : dealNull(httpKeyDetectUriForm.getHttpUri()));
                uriMatchMode.setText(null == httpKeyDetectUriForm ? "" : dealNull(httpKeyDetectUriForm
                        .getMatchMode()));
            }
        } else {
            // Having no URIs at all still yields one empty child, so the list element is never
            // without children.
            Element closelyMonitoredUri = closelyMonitoredUriList.addElement("closely-monitored-uri");

            Element monitoredUri = closelyMonitoredUri.addElement("monitored-uri");
            Element uriMatchMode = closelyMonitoredUri.addElement("uri-match-mode");

            monitoredUri.setText("");
            uriMatchMode.setText("");
        }
        defenseEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpDefendEnable()));

        requestThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpDestQpsAlertRate()));
        sourceIpAddressEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpSrcStaticEnable()));
        sourceIpAddressThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpSrcStaticRate()));
        sourceIpAddressRequestThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpSrcQpsRate()));
        // The verification-code caption reads the web-detect flag and the web title. Termination
        // reads the detect-URI flag with the maximum attempts and timeout.
        sourceDefenseEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpSourceAuthEnable()));
        sourceDefenseMode.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm
                .getDefendMode()));
        srcDefenseEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpWebDetectEnable()));
        sourceDefenseSettings.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getWebTitle()));
        sourceDefenseDetectionEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpProxyEnable()));
        sourceDefenseHeaderEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpProxyHeaderEnable()));
        sourceDefenseHeader.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpProxyHeader()));
        sourceDefenseTerminationEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getDetectUriEnable()));
        sourceDefenseTerminationMaxNumAttempt.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getMaxTimes()));
        sourceDefenseTerminationAttemptTime.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getTimeout()));
        sourceDefenseSynEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpAfterAuthSynEnable()));
        sourceDefenseSynThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getAfterAuthSynRate()));
        sourceDefenseAckEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpAfterAuthAckEnable()));
        sourceDefenseAckThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getAfterAuthAckRate()));

        firstPacketCheckEnable.setText(null == httpDefendPolicyForm ? ""
                : dealBoolean(httpDefendPolicyForm.getHttpFirstPacketEnable()));
        // The HTTP first-packet interval joins the HTTP lower and upper limits, or stays empty if
        // either is missing.
        firstPacketCheckInterval.setText(null == httpDefendPolicyForm ? ""
                : dealFirstPacketInterval(httpDefendPolicyForm.getHttpLowerLimit(),
                httpDefendPolicyForm.getHttpUpperLimit()));

        // Fingerprint learning reads its period and match count, and slow-attack defense reads its
        // connection, length and packet-count values.
        learningEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getFingerLearnEnable()));
        learningCycle.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm
                .getLearnPeriod()));
        learningMatchingCounts.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getMatchTimes()));

        slowAttackDefenseEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpSlowAttackEnable()));
        concurrentConnectionNumber.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpSlowConnNum()));
        totalPacketLength.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpSlowContentLength()));
        checkPacketNumber.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpSlowCheckPacketNum()));
        payloadLength.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpSlowPayloadLength()));
        // The destination URI-monitoring threshold comes from getHttpDetectNumber. The
        // source-based monitoring threshold comes from the illegal-ratio number.
        monitoringDetectionThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpDetectNumber()));
        monitoringEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpUriEnable()));
        monitoringDefenseThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getIllegalRatioNumber()));

        // These elements are created after the value block above, so they appear after
        // closely-monitored-uri-list in the output.
        Element highFreqDetectEnable = policyTcp.addElement("http-high-freq-detect-enable");
        Element highFreqDetectThreshold = policyTcp.addElement("http-high-freq-detect-threshold");
        Element highFreqDetectInterval = policyTcp.addElement("http-high-freq-detect-interval");

        highFreqDetectEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHighFreqDetectEnable()));
        highFreqDetectThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHighFreqDetectThreshold()));
        highFreqDetectInterval.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHighFreqDetectInterval()));

        // The fixed-URI group writes its enable, ratio, threshold and interval in that order.
        Element httpFixUriEnable = policyTcp.addElement("http-fix-uri-enable");
        Element httpFixUriRatioNumber = policyTcp.addElement("http-fix-uri-ratio-number");
        Element httpFixUriThreshold = policyTcp.addElement("http-fix-uri-threshold");
        Element httpFixUriInterval = policyTcp.addElement("http-fix-uri-interval");

        httpFixUriEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpFixUriEnable()));
        httpFixUriRatioNumber.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpFixUriRatioNumber()));
        httpFixUriThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpFixUriThreshold()));
        httpFixUriInterval.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpFixUriInterval()));

        // Each large-response element is filled right after it is added, so its position follows
        // the order of these statements.
        Element largeResDetectEnable = policyTcp.addElement("http-large-res-detect-enable");
        largeResDetectEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getLargeResDetectEnable()));

        Element largeResSize = policyTcp.addElement("http-large-res-size");
        largeResSize.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm
                .getLargeResSize()));

        Element largeResDetectRatio = policyTcp.addElement("http-large-res-detect-ratio");
        largeResDetectRatio.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm
                .getLargeResDetectRatio()));

        Element largeResDetectThreshold = policyTcp.addElement("http-large-res-detect-threshold");
        largeResDetectThreshold.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getLargeResDetectThreshold()));

        Element largeResDetectInterval = policyTcp.addElement("http-large-res-detect-interval");
        largeResDetectInterval.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getLargeResDetectInterval()));

        Element httpIllegalSessionCheckEnable = policyTcp.addElement("http-illegal-session-check-enable");
        httpIllegalSessionCheckEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getHttpIllegalSessionCheckEnable()));

        // The null-method, range-header and multi-get checks are plain flags with no threshold.
        Element nullMethodCheck = policyTcp.addElement("http-null-method-check");
        nullMethodCheck.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getNullMethodCheck()));
        Element rangeHeaderCheck = policyTcp.addElement("http-range-header-check");
        rangeHeaderCheck.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getRangeHeaderCheck()));
        Element multiGetCheck = policyTcp.addElement("http-multi-get-check");
        multiGetCheck.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getMultiGetCheck()));

        Element httpIllegalSessionNum = policyTcp.addElement("http-illegal-session-num");
        httpIllegalSessionNum.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpIllegalSessionNum()));

        Element httpIllegalSessionInterval = policyTcp.addElement("http-illegal-session-interval");
        httpIllegalSessionInterval.setText(null == httpDefendPolicyForm ? ""
                : dealNull(httpDefendPolicyForm.getHttpIllegalSessionInterval()));

        // The destination-IP connection count closes the HTTP policy with a flag and its limit.
        Element destIpConnNumEnable = policyTcp.addElement("dest-ip-conn-num-enable");
        Element destIpConnNum = policyTcp.addElement("dest-ip-conn-num");

        destIpConnNumEnable.setText(null == httpDefendPolicyForm ? FALSE
                : dealBoolean(httpDefendPolicyForm.getDestIpConnNumEnable()));
        destIpConnNum.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm
                .getDestIpConnNum()));
    }

    /**
     * Appends the HTTPS policy: source authentication, destination and source statistics, and the
     * SSL renegotiation and abnormal-session checks. These are followed by source-advance,
     * high-frequency, fixed-resource, large-response and destination-connection groups.
     */
    private static void createHttps(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element sourceDefenseEnable =
                policyTcp.addElement("https-source-authentication-defense-enable");
        Element packetThreshold =
                policyTcp
                        .addElement("statistics-based-on-destination-ip-address-packet-threshold");
        Element srcIpAddEnable =
                policyTcp.addElement("statistics-based-on-source-ip-address-enable");
        Element sourceIpAddressThreshold =
                policyTcp.addElement("statistics-based-on-source-ip-address-threshold");

        Element sslDefenseEnable = policyTcp.addElement("ssl-defense-enable");
        Element maximumRenegotiationTimes =
                policyTcp.addElement("ssl-defense-maximum-renegotiation-times");
        Element renegotiationInterval =
                policyTcp.addElement("ssl-defense-renegotiation-interval");
        Element abnormalSessions =
                policyTcp.addElement("ssl-defense-maximum-number-of-abnormal-sessions");
        Element checkInterva =
                policyTcp.addElement("ssl-defense-abnormal-session-check-interva");
        Element httpsNegoCheckEnable = policyTcp.addElement("ssl-defense-renegotiation-times-check-enable");
        Element httpsSessionCheckEnable = policyTcp.addElement("ssl-defense-session-check-enable");

        protocol.setText(POLICY_PROTOCOL_HTTPS);
        HttpsDefendPolicyForm httpsDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            httpsDefendPolicyForm = zoneServiceForm.getHttpsDefendPolicyForm();
        }
        // Without an HTTPS form, flags are "0" and values are "" throughout, as in the other
        // builders.
        defenseEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsDefendEnable()));
        sourceDefenseEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsSrcEnable()));
        packetThreshold.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm
                .getHttpsAlertRate()));
        srcIpAddEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsSrcStaticEnable()));
        sourceIpAddressThreshold.setText(null == httpsDefendPolicyForm ? ""
                : dealNull(httpsDefendPolicyForm.getHttpsSrcStaticRate()));

        // The SSL renegotiation times and interval come from the Negonum and Negointerval getters,
        // and the abnormal-session limit and interval from the Illegalnum and Illegalinterval
        // getters.
        sslDefenseEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsSslEnable()));
        maximumRenegotiationTimes.setText(null == httpsDefendPolicyForm ? ""
                : dealNull(httpsDefendPolicyForm.getHttpsNegonum()));
        renegotiationInterval.setText(null == httpsDefendPolicyForm ? ""
                : dealNull(httpsDefendPolicyForm.getHttpsNegointerval()));
        abnormalSessions.setText(null == httpsDefendPolicyForm ? ""
                : dealNull(httpsDefendPolicyForm.getHttpsIllegalnum()));
        checkInterva.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm
                .getHttpsIllegalinterval()));
        httpsNegoCheckEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsNegoCheckEnable()));
        httpsSessionCheckEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsSessionCheckEnable()));

        // Elements added from here on follow the first value block, in the order they are added.
        Element httpsSrcAdvanceEnable = policyTcp.addElement("https-src-advance-enable");
        httpsSrcAdvanceEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsSrcAdvanceEnable()));

        Element highFreqDetectEnable = policyTcp.addElement("https-high-freq-detect-enable");
        Element highFreqDetectThreshold = policyTcp.addElement("https-high-freq-detect-threshold");
        Element highFreqDetectInterval = policyTcp.addElement("https-high-freq-detect-interval");

        highFreqDetectEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsHighFreqDetectEnable()));
        highFreqDetectThreshold.setText(null == httpsDefendPolicyForm ? ""
                : dealNull(httpsDefendPolicyForm.getHttpsHighFreqDetectThreshold()));
        highFreqDetectInterval.setText(null == httpsDefendPolicyForm ? ""
                : dealNull(httpsDefendPolicyForm.getHttpsHighFreqDetectInterval()));

        // These locals carry HTTP-style names, but they write the https-fix-res-* tags and are
        // filled from the fixed-resource getters.
        Element httpFixUriEnable = policyTcp.addElement("https-fix-res-enable");
        Element httpFixUriRatioNumber = policyTcp.addElement("https-fix-res-ratio-number");
        Element httpFixUriThreshold = policyTcp.addElement("https-fix-res-threshold");
        Element httpFixUriInterval = policyTcp.addElement("https-fix-res-interval");

        httpFixUriEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsFixResEnable()));
        httpFixUriRatioNumber.setText(null == httpsDefendPolicyForm ? ""
                : dealNull(httpsDefendPolicyForm.getHttpsFixResRatioNumber()));
        httpFixUriThreshold.setText(null == httpsDefendPolicyForm ? ""
                : dealNull(httpsDefendPolicyForm.getHttpsFixResThreshold()));
        httpFixUriInterval.setText(null == httpsDefendPolicyForm ? ""
                : dealNull(httpsDefendPolicyForm.getHttpsFixResInterval()));

        Element largeResDetectEnable = policyTcp.addElement("https-large-res-detect-enable");
        largeResDetectEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsLargeResDetectEnable()));

        Element largeResSize = policyTcp.addElement("https-large-res-size");
        largeResSize.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm
                .getHttpsLargeResSize()));

        Element largeResDetectRatio = policyTcp.addElement("https-large-res-detect-ratio");
        largeResDetectRatio.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm
                .getHttpsLargeResDetectRatio()));

        Element largeResDetectThreshold = policyTcp.addElement("https-large-res-detect-threshold");
        largeResDetectThreshold.setText(null == httpsDefendPolicyForm ? ""
                : dealNull(httpsDefendPolicyForm.getHttpsLargeResDetectThreshold()));

        Element largeResDetectInterval = policyTcp.addElement("https-large-res-detect-interval");
        largeResDetectInterval.setText(null == httpsDefendPolicyForm ? ""
                : dealNull(httpsDefendPolicyForm.getHttpsLargeResDetectInterval()));

        Element destIpConnNumEnable = policyTcp.addElement("https-dest-ip-conn-num-enable");
        Element destIpConnNum = policyTcp.addElement("https-dest-ip-conn-num");

        destIpConnNumEnable.setText(null == httpsDefendPolicyForm ? FALSE
                : dealBoolean(httpsDefendPolicyForm.getHttpsDestIpConnNumEnable()));
        destIpConnNum.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm
                .getHttpsDestIpConnNum()));
    }

    /**
     * Appends the Top N study policy as enable and sampling-ratio pairs. It covers HTTP host, HTTP
     * URI, HTTP source IPs, requested domain names with a dynamic cache, DNS request and response
     * sources, HTTPS sources and TCP new connections.
     */
    private static void createTopNStudy(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element hostEnable = policyTcp.addElement("http-host-enable");
        Element hostSamplingRatio = policyTcp.addElement("http-host-sampling-ratio");
        Element uriEnable = policyTcp.addElement("http-uri-enable");
        Element defenseEnable = policyTcp.addElement("http-uri-sampling-ratio");
        Element uriSamplingRatio =
                policyTcp.addElement("top-n-http-source-ip-addresses-enable");
        Element samplingRatio =
                policyTcp.addElement("top-n-http-source-ip-addresses-sampling-ratio");
        Element domainNamesEnable =
                policyTcp.addElement("top-n-requested-domain-names-enable");
        Element dynamicCacheEnable =
                policyTcp.addElement("top-n-requested-domain-names-dynamic-cache-enable");
        Element dynamicCacheValue =
                policyTcp.addElement("top-n-requested-domain-names-dynamic-cache-value");
        Element requestedSamplingRatio =
                policyTcp.addElement("top-n-requested-domain-names-sampling-ratio");
        Element ipAddressesEnable =
                policyTcp.addElement("top-n-dns-request-source-ip-addresses-enable");
        Element ipAddressesSamplingRatio =
                policyTcp.addElement("top-n-dns-request-source-ip-addresses-sampling-ratio");
        Element responseIpAddressesEnable =
                policyTcp.addElement("top-n-dns-response-source-ip-addresses-enable");
        Element responseIpAddressesSamplingRatio =
                policyTcp.addElement("top-n-dns-response-source-ip-addresses-sampling-ratio");
        Element httpsIpAddressesEnable =
                policyTcp.addElement("top-n-https-source-ip-addresses-enable");
        Element httpsIpAddressesSamplingRatio =
                policyTcp.addElement("top-n-https-source-ip-addresses-sampling-ratio");
        Element tcpIpAddressesEnable =
                policyTcp.addElement("top-n-tcp-source-ip-addresses-enable");
        Element tcpIpAddressesSamplingRatio =
                policyTcp.addElement("top-n-tcp-source-ip-addresses-sampling-ratio");


        // The element tag, not the local variable name, decides what each value means.
        // defenseEnable holds http-uri-sampling-ratio, and uriSamplingRatio holds the top-n HTTP
        // source-IP enable flag.
        protocol.setText(POLICY_PROTOCOL_TOP_N_STUDY);
        TopNStudyForm topNStudyForm = null;
        if (null != zoneServiceForm) {
            topNStudyForm = zoneServiceForm.getTopNStudyForm();
        }
        // Each sampling ratio reads a getter ending in Simple, and each flag reads the matching
        // Enable getter.
        hostEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm
                .getHttpHostEnable()));
        hostSamplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getHttpHostSimple()));
        uriEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm
                .getHttpUriEnable()));
        defenseEnable.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getHttpUriSimple()));
        uriSamplingRatio.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm
                .getHttpSrcIpEnable()));
        samplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getHttpSrcIpSimple()));

        domainNamesEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm
                .getDnsQueryDomainEnable()));

        // The dynamic-cache flag and value read the Topn cache getters and sit between the
        // domain-name enable and its sampling ratio.
        dynamicCacheEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm
                .getTopnCacheEnable()));

        dynamicCacheValue.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getTopnCacheNum()));


        requestedSamplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getDnsQueryDomainSimple()));
        // The request-source elements are fed from the DnsQuerySrcIp getters, and the
        // response-source elements from the DnsReqSrcIp getters.
        ipAddressesEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getDnsQuerySrcIpEnable()));
        ipAddressesSamplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getDnsQuerySrcIpSimple()));
        responseIpAddressesEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getDnsReqSrcIpEnable()));
        responseIpAddressesSamplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getDnsReqSrcIpSimple()));
        httpsIpAddressesEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getHttpsEnable()));
        httpsIpAddressesSamplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getHttpsSimple()));
        tcpIpAddressesEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getTcpNewConnEnable()));
        tcpIpAddressesSamplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getTcpNewConnSimple()));
    }

    /**
     * Joins two limits into "lower-upper" by string concatenation. For example, 100 and 1000 give
     * "100-1000". If either limit is null the result is "", so a partial range is never written.
     */
    private static String dealFirstPacketInterval(Object lower, Object upper) {
        return (null != lower && null != upper) ? lower + "-" + upper : "";
    }

    /**
     * Chooses the tag for createTcp from the service's protocol. TCP, DEFAULT, HTTP or HTTPS let
     * the stored TCP settings be written. Any other protocol, or a null form, writes defaults. Its
     * only caller reaches it for DEFAULT services, so in practice the form is read.
     */
    private static void dealTcpAddTcpDns(Element policylist, ZoneServiceForm zoneServiceForm,
                                         String pro) {
        String protocol = "";
        if (null != zoneServiceForm) {
            protocol = zoneServiceForm.getProtocol();
        }
        // Example: protocol "UDP" matches none of the four, so CREATE is passed and every TCP
        // element gets its default. "DEFAULT" matches, so CREATE_SET_TRXT is passed.
        if (!POLICY_PROTOCOL_TCP.equals(protocol) && !POLICY_PROTOCOL_DEFAULT.equals(protocol)
                && !POLICY_PROTOCOL_HTTP.equals(protocol) && !POLICY_PROTOCOL_HTTPS.equals(protocol)) {
            createTcp(policylist, zoneServiceForm, POLICY_PROTOCOL_TCP, CREATE);
        } else {
            createTcp(policylist, zoneServiceForm, POLICY_PROTOCOL_TCP, CREATE_SET_TRXT);
        }
    }

    /**
     * Makes the same choice for the DNS policy, but only UDP and DEFAULT allow the stored DNS
     * settings. The protocol text written is always DNS.
     */
    private static void dealDnsAddUdpDns(Element policylist, ZoneServiceForm zoneServiceForm,
                                         String pro) {
        String protocol = "";
        if (null != zoneServiceForm) {
            protocol = zoneServiceForm.getProtocol();
        }
        if (!POLICY_PROTOCOL_UDP.equals(protocol) && !POLICY_PROTOCOL_DEFAULT.equals(protocol)) {
            createDns(policylist, zoneServiceForm, POLICY_PROTOCOL_DNS, CREATE);
        } else {
            createDns(policylist, zoneServiceForm, POLICY_PROTOCOL_DNS, CREATE_SET_TRXT);
        }
    }

    /**
     * Fills one zone element with these sections, in this order: zone-info, fault rules, IP and
     * port-map lists, devices, defense mode, filters, blocked locations and inbound policies.
     * Unless the zone is of the default type, outbound settings and the black and white lists
     * follow. When the condition's dimension is not "device", each data section is written only
     * when its token is selected. Unselected or empty sections get placeholder children with empty
     * text.
     */
    private static void dealZone(Element zone, Element zoneInfo,
                                 ZonePolicyApplyForm zonePolicyApplyForm, Map<Long, String> exportDeviceMap,
                                 Map<Long, String> filterMap, ExportZoneConditionForm conditionForm,
                                 boolean isSupportOutbound) {
        ZoneInfoForm zoneInfoForm = null;
        if (null != zonePolicyApplyForm) {
            zoneInfoForm = zonePolicyApplyForm.getZoneInfoForm();
        }
        // A null selection becomes "" so that the contains tests below return false instead of
        // failing.
        String exportSelectedContent = conditionForm.getExportSelectedContent();
        if (null == exportSelectedContent) {
            exportSelectedContent = "";
        }
        // tag true means the zone dimension, where selection tokens gate each section. In the
        // device dimension tag is false, and every section that has data is written. Example: the
        // zone dimension with selection "defensePolicy" writes the real policies but leaves the
        // IP, filter, location and black and white lists as placeholders.
        boolean tag = !"device".equals(conditionForm.getDimension());
        // Create a child node
        Element zoneId = zoneInfo.addElement("zone-id");
        // Children are created in this order. The account element carries the zone name, and name
        // carries the zone description, as the setters below show.
        Element zoneInfoAccount = zoneInfo.addElement("account");
        Element zoneInfoType = zoneInfo.addElement("type");
        Element zoneInfoName = zoneInfo.addElement("name");
        Element zoneInfoContact = zoneInfo.addElement("contact");
        Element zoneInfoPhone = zoneInfo.addElement("phone");
        Element zoneInfoMobilePhone = zoneInfo.addElement("mobile-phone");
        Element zoneInfoIndustry = zoneInfo.addElement("industry");
        Element zoneInfoPostCode = zoneInfo.addElement("post-code");
        Element zoneInfoEmail = zoneInfo.addElement("email");
        Element zoneInfoAddress = zoneInfo.addElement("address");
        Element zoneInfoDescription = zoneInfo.addElement("description");
        // An empty string is set when there is no value
        zoneInfoAccount.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getZoneName()));
        zoneInfoType.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getZoneType()));
        zoneInfoName.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getZoneDesc()));

        zoneInfoContact.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm
                .getContact()));
        zoneInfoPhone.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getTelephone()));
        zoneInfoMobilePhone.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm
                .getMobile()));
        zoneInfoIndustry.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getIndustry()));
        zoneInfoPostCode.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getPost()));
        zoneInfoEmail.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getEmail()));
        zoneInfoAddress.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getAddress()));
        zoneInfoDescription.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getRemark()));
        // zone-id is the first child in the XML even though its text is set last.
        zoneId.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getZoneId()));

        // fault-severity-rule-list is added only when the apply form exists. When present, it
        // comes before zone-ip-list because of this call order.
        if (null != zonePolicyApplyForm) {
            exportFaultSeverrityRule(zone, zonePolicyApplyForm.getFaultSeverityRuleForm(), true);
        }
        // Create zone-ip-list
        Element zoneIpList = zone.addElement("zone-ip-list");
        List<ZoneListIpForm> zoneListIpFormList = null;
        if (null != zoneInfoForm) {
            zoneListIpFormList = zoneInfoForm.getZoneListIpFormList();
        }
        // IP entries are written when they exist and either the dimension is device or ipAddress
        // is selected. Otherwise one zone-ip with empty fields stands in.
        if (null != zoneListIpFormList && !zoneListIpFormList.isEmpty()
                && (!tag || exportSelectedContent.contains("ipAddress"))) {
            for (ZoneListIpForm zoneListIpForm : zoneListIpFormList) {
                // Create zoneip
                Element zoneip = zoneIpList.addElement("zone-ip");
                dealZoneIpList(zoneip, zoneListIpForm);
            }
        } else {
            // A fresh ZoneListIpForm fills the placeholder, so its texts are whatever an empty
            // form reports, passed through dealNull.
            ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
            Element zoneip = zoneIpList.addElement("zone-ip");
            dealZoneIpList(zoneip, zoneListIpForm);
        }
        //Create zone-port-map-list
        Element zonePortMapList = zone.addElement("zone-port-map-list");
        List<ZonePortMapForm> zonePortMapFormList = null;
        if (null != zoneInfoForm) {
            zonePortMapFormList = zoneInfoForm.getZonePortMapFormList();
        }
        // Port maps are gated by the same ipAddress token as the IP list.
        if (null != zonePortMapFormList && !zonePortMapFormList.isEmpty()
                && (!tag || exportSelectedContent.contains("ipAddress"))) {
            for (ZonePortMapForm zonePortMapForm : zonePortMapFormList) {
                // Skip port maps flagged as deleted
                if (null != zonePortMapForm.getDeleteFlag() && 1 == zonePortMapForm.getDeleteFlag()) {
                    // A skipped entry adds nothing. If every entry is flagged deleted, the list
                    // ends up with no children, because the placeholder is written only in the
                    // else branch.
                    continue;
                }
                // Create zone-port-map
                Element zonePortMap = zonePortMapList.addElement("zone-port-map");
                dealZonePortMapList(zonePortMap, zonePortMapForm);
            }
        } else {
            ZonePortMapForm zonePortMapForm = new ZonePortMapForm();
            Element zonePortMap = zonePortMapList.addElement("zone-port-map");
            dealZonePortMapList(zonePortMap, zonePortMapForm);
        }

        // Create zone-device-list
        Element zoneDeviceList = zone.addElement("zone-device-list");
        List<ZoneDeviceForm> zoneDeviceForms = null;
        // The device ids chosen in the export condition filter the zone's devices. This list must
        // not be null whenever the zone has devices, since contains is called on it.
        List<Long> devicesId = conditionForm.getDeviceIds();
        if (null != zonePolicyApplyForm) {
            zoneDeviceForms = zonePolicyApplyForm.getZoneDeviceForms();
        }
        if (null != zoneDeviceForms && !zoneDeviceForms.isEmpty()) {
            // 3.3.8 Create zone-device
            int count = 0;
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {
                if (devicesId.contains(zoneDeviceForm.getDeviceId())) {
                    Element zoneDevice = zoneDeviceList.addElement("zone-device");
                    // Create device-ip
                    Element zoneDeviceIp = zoneDevice.addElement("device-ip");
                    // Create vpn-name
                    Element vpnName = zoneDevice.addElement("vpn-name");
                    // The device IP is looked up by id in exportDeviceMap. An id missing from the
                    // map gives an empty device-ip while the VPN name is still written.
                    String ipAddress = exportDeviceMap.get(zoneDeviceForm.getDeviceId());
                    zoneDeviceIp.setText(dealNull(ipAddress));
                    vpnName.setText(dealNull(zoneDeviceForm.getVpnName()));
                    count++;
                }
            }
            // count tracks matches, so a zone whose devices were all left out of the condition
            // still gets one empty zone-device.
            if (0 == count) {
                Element zoneDevice = zoneDeviceList.addElement("zone-device");
                // Create device-ip
                Element zoneDeviceIp = zoneDevice.addElement("device-ip");
                // Create vpn-name
                Element vpnName = zoneDevice.addElement("vpn-name");
                zoneDeviceIp.setText("");
                vpnName.setText("");
            }
        } else {
            Element zoneDevice = zoneDeviceList.addElement("zone-device");
            // Create device-ip
            Element zoneDeviceIp = zoneDevice.addElement("device-ip");
            // Create vpn-name
            Element vpnName = zoneDevice.addElement("vpn-name");
            zoneDeviceIp.setText("");
            vpnName.setText("");
        }

        // defense-mode-info
        Element defenseMode = zone.addElement("defense-mode-info");

        // Passing null makes dealDefenseModeInfo write its defaults. This happens in the zone
        // dimension when defenseMode is not selected.
        if (tag && !exportSelectedContent.contains("defenseMode")) {
            dealDefenseModeInfo(defenseMode, null);
        } else {
            dealDefenseModeInfo(defenseMode, zonePolicyApplyForm);
        }
        // create filter-list
        Element filterListElement = zone.addElement("filter-list");
        List<Long> filterIdList = null;
        if (null != zonePolicyApplyForm) {
            filterIdList = zonePolicyApplyForm.getFilterIdList();
        }
        // Filter ids are turned into names through filterMap. An id with no name gives an empty
        // filter-name rather than being skipped.
        if (null != filterIdList && !filterIdList.isEmpty()
                && (!tag || exportSelectedContent.contains("filter"))) {
            for (Long filterId : filterIdList) {
                Element filterNameElement = filterListElement.addElement("filter-name");
                String filterName = filterMap.get(filterId);
                filterNameElement.setText(dealNull(filterName));
            }
        } else {
            Element filterNameElement = filterListElement.addElement("filter-name");
            filterNameElement.setText("");
        }

        // Represents the IP location information code of the blocked area
        // create location-policy-list
        Element blockedLocationList = zone.addElement("location-policy-list");
        List<ZoneIpLocationForm> zoneIpLocationList = null;
        if (null != zonePolicyApplyForm) {
            zoneIpLocationList = zonePolicyApplyForm.getZoneIpLocationList();
        }
        // Locations are gated by the blockedLocation token. Each entry writes its English name,
        // action and limit.
        if (null != zoneIpLocationList && !zoneIpLocationList.isEmpty()
                && (!tag || exportSelectedContent.contains("blockedLocation"))) {
            for (ZoneIpLocationForm zoneIpLocationForm : zoneIpLocationList) {
                Element locationPolicy = blockedLocationList.addElement("location-policy");
                Element locationName = locationPolicy.addElement("location-name");
                Element locationAction = locationPolicy.addElement("location-action");
                Element locationLimit = locationPolicy.addElement("location-limit");
                locationName.setText(dealNull(zoneIpLocationForm.getLocationNameEn()));
                locationAction.setText(dealNull(zoneIpLocationForm.getLocationAction()));
                locationLimit.setText(dealNull(zoneIpLocationForm.getLocationLimit()));
            }
        } else {
            Element locationPolicy = blockedLocationList.addElement("location-policy");
            Element locationName = locationPolicy.addElement("location-name");
            Element locationAction = locationPolicy.addElement("location-action");
            Element locationLimit = locationPolicy.addElement("location-limit");
            locationName.setText("");
            locationAction.setText("");
            locationLimit.setText("");
        }

        // Zone default defense policy
        //3.3.x Create defense-policy-list
        Element defensePolicyList = zone.addElement("defense-policy-list");
        // Starts as an empty list. The getter may replace it with null, which the check below
        // handles.
        List<ZoneServiceForm> allZoneServices = new ArrayList<ZoneServiceForm>();
        if (null != zonePolicyApplyForm) {
            allZoneServices = zonePolicyApplyForm.getZoneServices();
        }

        //get inbound and outbound Services
        List<ZoneServiceForm> inboundZoneServices = new ArrayList<ZoneServiceForm>();
        List<ZoneServiceForm> outboundZoneServices = new ArrayList<ZoneServiceForm>();
        // Services are split by direction: 1 goes to the inbound list and 2 to the outbound list.
        // Any other value is left out of both and never exported.
        if (null != allZoneServices && !allZoneServices.isEmpty()) {
            for (ZoneServiceForm zoneServiceForm : allZoneServices) {
                if (1 == zoneServiceForm.getDirection()) {
                    inboundZoneServices.add(zoneServiceForm);
                }

                if (2 == zoneServiceForm.getDirection()) {
                    outboundZoneServices.add(zoneServiceForm);
                }
            }
        }

        // Each inbound service becomes one defense-policy. With none, or when defensePolicy is not
        // selected in the zone dimension, a single placeholder policy is written from a null
        // service.
        if (!inboundZoneServices.isEmpty()
                && (!tag || exportSelectedContent.contains("defensePolicy"))) {
            for (ZoneServiceForm zoneServiceForm : inboundZoneServices) {
                // create defense-policy and its child elements
                dealZoneBasicInfo(defensePolicyList, zoneServiceForm, exportDeviceMap);
            }
        } else {
            dealZoneBasicInfo(defensePolicyList, null, exportDeviceMap);
        }

        // A zone whose type equals the default-zone constant stops here. It gets neither the
        // outbound section nor the black and white lists, whatever the selection says.
        if (null != zoneInfoForm && null != zoneInfoForm.getZoneType()
                && Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType())) {
            //Default policy
            return;
        }

        // The outbound element is built only when the caller reports outbound support. It holds
        // its own fault rules without connection fields, a defense mode, filters and policies.
        if (isSupportOutbound) {
            Element outbound = zone.addElement("outbound");

            if (null != zonePolicyApplyForm) {
                exportFaultSeverrityRule(outbound,
                        zonePolicyApplyForm.getOutboundFaultSeverityRuleForm(), false);
            }

            // Create outbound defense-mode-info
            Element outboundDefenseMode = outbound.addElement("defense-mode-info");

            // Same gating as the inbound defense mode: null, and therefore defaults, when the zone
            // dimension is active and defenseMode is not selected.
            if (tag && !exportSelectedContent.contains("defenseMode")) {
                dealOutboundDefenseModeInfo(outboundDefenseMode, null);
            } else {
                dealOutboundDefenseModeInfo(outboundDefenseMode, zonePolicyApplyForm);
            }
            // create filter-list
            dealOutboundFilterList(outbound, zonePolicyApplyForm, tag, exportSelectedContent,
                    filterMap);

            // Create outbound defense-policy-list
            Element outboundDefensePolicyList = outbound.addElement("defense-policy-list");

            // Outbound policies follow the same gating and placeholder rule as inbound ones, but
            // are built by dealZoneOutboundBasicInfo.
            if (!outboundZoneServices.isEmpty()
                    && (!tag || exportSelectedContent.contains("defensePolicy"))) {
                for (ZoneServiceForm zoneServiceForm : outboundZoneServices) {
                    // create defense-policy and its child elements
                    dealZoneOutboundBasicInfo(outboundDefensePolicyList, zoneServiceForm,
                            exportDeviceMap);
                }
            } else {
                dealZoneOutboundBasicInfo(outboundDefensePolicyList, null, exportDeviceMap);
            }
        }

        // create black-policy-list
        Element blackList = zone.addElement("black-policy-list");
        List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = null;
        if (null != zonePolicyApplyForm) {
            zoneBlackWhiteFormList = zonePolicyApplyForm.getZoneBlackWhiteFormList();
        }
        // Black-list entries require the blackListPolicy token in the zone dimension. Each entry
        // writes an IP and a mask, and with no entries a single empty pair is written.
        if (null != zoneBlackWhiteFormList && !zoneBlackWhiteFormList.isEmpty()
                && (!tag || exportSelectedContent.contains("blackListPolicy"))) {
            for (ZoneBlackWhiteForm zoneBlackWhiteForm : zoneBlackWhiteFormList) {
                // Needs to be created for each black-list
                Element blackListElement = blackList.addElement("black-list");
                Element blackListIp = blackListElement.addElement("black-list-ip");
                Element blackListMask = blackListElement.addElement("black-list-mask");
                blackListIp.setText(dealNull(zoneBlackWhiteForm.getIpAddress()));
                blackListMask.setText(dealNull(zoneBlackWhiteForm.getMask()));
            }
        } else {
            // Needs to be created for each black-list
            Element blackListElement = blackList.addElement("black-list");
            Element blackListIp = blackListElement.addElement("black-list-ip");
            Element blackListMask = blackListElement.addElement("black-list-mask");
            blackListIp.setText("");
            blackListMask.setText("");
        }
        // create white-policy-list
        Element whiteList = zone.addElement("white-policy-list");
        List<ZoneWhiteForm> zoneWhiteFormList = null;
        if (null != zonePolicyApplyForm) {
            zoneWhiteFormList = zonePolicyApplyForm.getZoneWhiteFormList();
        }
        // White-list entries follow the same rule with the whiteListPolicy token and the
        // white-list form list.
        if (null != zoneWhiteFormList && !zoneWhiteFormList.isEmpty()
                && (!tag || exportSelectedContent.contains("whiteListPolicy"))) {
            for (ZoneWhiteForm zoneWhiteForm : zoneWhiteFormList) {
                // Needs to be created for each white-list
                Element whiteListElement = whiteList.addElement("white-list");
                Element whiteListIp = whiteListElement.addElement("white-list-ip");
                Element whiteListMask = whiteListElement.addElement("white-list-mask");
                whiteListIp.setText(dealNull(zoneWhiteForm.getIpAddress()));
                whiteListMask.setText(dealNull(zoneWhiteForm.getMask()));
            }
        } else {
            // Needs to be created for each white-list
            Element whiteListElement = whiteList.addElement("white-list");
            Element whiteListIp = whiteListElement.addElement("white-list-ip");
            Element whiteListMask = whiteListElement.addElement("white-list-mask");
            whiteListIp.setText("");
            whiteListMask.setText("");
        }

    }

    /**
     * create defense-policy and its child elements.
     *
     * @param defensePolicyList defensePolicyList.
     * @param zoneServiceForm zoneServiceForm.
     * @param exportDeviceMap Full device information.
     */
    private static void dealZoneOutboundBasicInfo(Element defensePolicyList,
                                                  ZoneServiceForm zoneServiceForm, Map<Long, String> exportDeviceMap) {
        // Builds one outbound defense-policy: basic-info with name, device IP and protocol only,
        // then a policy-list that always holds TCP, UDP and ICMP policies in that order, whatever
        // the service's protocol is.
        Element defensePolicy = defensePolicyList.addElement("defense-policy");
        Element basicInfo = defensePolicy.addElement("basic-info");
        // basic-info
        Element basicInfoName = basicInfo.addElement("name");
        Element basicInfodeviceIp = basicInfo.addElement("device-ip");
        Element basicInfoprotocol = basicInfo.addElement("protocol");

        basicInfoName
                .setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getServiceName()));
        // The null check guards the map lookup. With no service form the device IP is "", and
        // getDeviceId is never called.
        basicInfodeviceIp.setText(null == zoneServiceForm ? "" : dealNull(exportDeviceMap
                .get(zoneServiceForm.getDeviceId())));

        basicInfoprotocol
                .setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getProtocol()));

        Element policylist = defensePolicy.addElement("policy-list");

        createTcp4Outbound(policylist, zoneServiceForm);
        createUdp4Outbound(policylist, zoneServiceForm);
        createIcmp4Outbound(policylist, zoneServiceForm);
    }

    /**
     * Create tcp.
     *
     * @param policylist policylist.
     * @param zoneServiceForm zoneServiceForm.
     */
    private static void createTcp4Outbound(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the outbound TCP policy: the SYN flood flag, threshold and interval, and the TCP
        // fragment flag and threshold. The interval is built from the same first-packet-check
        // limits as the inbound SYN interval; for example, 10 and 60 give "10-60".
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element synFloodAttackDefenseEnable =
                policyTcp.addElement("syn-flood-attack-defense-enable");

        Element synFloodAttackDefenseThreshold =
                policyTcp.addElement("syn-flood-attack-defense-threshold");
        Element synFloodAttackDefenseInterval =
                policyTcp.addElement("syn-flood-attack-defense-interval");

        Element tcpFragmentAttackDefenseEnable =
                policyTcp.addElement("tcp-fragment-attack-defense-enable");
        Element tcpFragmentAattackDefenseTthreshold =
                policyTcp.addElement("tcp-fragment-attack-defense-threshold");

        protocol.setText(POLICY_PROTOCOL_TCP);
        TcpDefendPolicyForm tcpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            tcpDefendPolicyForm = zoneServiceForm.getTcpDefendPolicyForm();
        }

        synFloodAttackDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynfloodEnable()));

        synFloodAttackDefenseThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSynfloodAlertRate()));

        synFloodAttackDefenseInterval
                .setText(null == tcpDefendPolicyForm ? "" : dealFirstPacketInterval(
                        tcpDefendPolicyForm.getFirstPacketCheckLowerLimit(),
                        tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()));

        tcpFragmentAttackDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpFragEnable()));
        tcpFragmentAattackDefenseTthreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getTcpFragAlertRate()));
    }

    /**
     *
     * create icmp.
	 *
     * @param policylist policylist.
     * @param zoneServiceForm zoneServiceForm.
     */
    private static void createIcmp4Outbound(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Outbound ICMP writes only traffic limiting. Its enable flag comes from
        // getIcmpLimitSubEnable, the getter used for the inbound sub-enable element, and not from
        // the max-speed enable.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");

        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("traffic-limiting-threshold");

        protocol.setText(POLICY_PROTOCOL_ICMP);
        IcmpDefendPolicyForm icmpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            icmpDefendPolicyForm = zoneServiceForm.getIcmpDefendPolicyForm();
        }

        trafficLimitingEnable.setText(null == icmpDefendPolicyForm ? FALSE
                : dealBoolean(icmpDefendPolicyForm.getIcmpLimitSubEnable()));
        trafficLimitingThreshold.setText(null == icmpDefendPolicyForm ? ""
                : dealNull(icmpDefendPolicyForm.getIcmpMaxSpeed()));
    }

    /**
     * create udp.
     *
     * @param policylist policylist.
     * @param zoneServiceForm zoneServiceForm.
     */
    private static void createUdp4Outbound(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Outbound UDP writes the traffic and fragment rate-limiting pairs, using the same getters
        // as the matching inbound elements.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");

        Element udpTtrafficLimitingEnable = policyTcp.addElement("udp-traffic-limiting-enable");
        Element udpTrafficLimitingThreshold = policyTcp.addElement("udp-traffic-limiting-threshold");
        Element udpFragmentRateLimitingEnable =
                policyTcp.addElement("udp-fragment-rate-limiting-enable");
        Element udpFragmentRateLimitingThreshold =
                policyTcp.addElement("udp-fragment-rate-limiting-threshold");

        protocol.setText(POLICY_PROTOCOL_UDP);
        UdpDefendPolicyForm udpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            udpDefendPolicyForm = zoneServiceForm.getUdpDefendPolicyForm();
        }

        udpTtrafficLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE
                : dealBoolean(udpDefendPolicyForm.getUdpMaxSpeedEnable()));
        udpTrafficLimitingThreshold.setText(null == udpDefendPolicyForm ? ""
                : dealNull(udpDefendPolicyForm.getUdpMaxSpeed()));
        udpFragmentRateLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE
                : dealBoolean(udpDefendPolicyForm.getUdpFragMaxSpeedEnable()));
        udpFragmentRateLimitingThreshold.setText(null == udpDefendPolicyForm ? ""
                : dealNull(udpDefendPolicyForm.getUdpFragMaxSpeed()));
    }

    /**
     * Create outbound filter.
     *
     * @param outbound outbound.
     * @param zonePolicyApplyForm zonePolicyApplyForm.
     * @param tag tag.
     * @param exportSelectedContent exportSelectedContent.
     * @param filterMap filterMap.
     */
    private static void dealOutboundFilterList(Element outbound,
                                               ZonePolicyApplyForm zonePolicyApplyForm, Boolean tag, String exportSelectedContent,
                                               Map<Long, String> filterMap) {
        // Mirrors the inbound filter list but uses the outbound filter ids. tag arrives boxed and
        // is unboxed by the negation, so it must not be null; the only caller passes a primitive
        // boolean.
        Element outboundFilterList = outbound.addElement("filter-list");
        List<Long> outboundFilterIdList = null;
        if (null != zonePolicyApplyForm) {
            outboundFilterIdList = zonePolicyApplyForm.getOutboundFilterIdList();
        }
        if (null != outboundFilterIdList && !outboundFilterIdList.isEmpty()
                && (!tag || exportSelectedContent.contains("filter"))) {
            for (Long filterId : outboundFilterIdList) {
                Element outboundFilterName = outboundFilterList.addElement("filter-name");
                String outboundFilterNameStr = filterMap.get(filterId);
                outboundFilterName.setText(dealNull(outboundFilterNameStr));
            }
        } else {
            Element outboundFilterName = outboundFilterList.addElement("filter-name");
            outboundFilterName.setText("");
        }
    }

    /**
     * Create outbound defense-mode-info.
     *
     * @param defenseModeInfo defenseModeInfo.
     * @param zonePolicyApplyForm zonePolicyApplyForm.
     */
    private static void dealOutboundDefenseModeInfo(Element defenseModeInfo,
                                                    ZonePolicyApplyForm zonePolicyApplyForm) {
        // Writes four outbound elements from the outbound getters of the apply form: filter drop
        // threshold, flowspec action, limit and redirect next hop.
        Element filterDropThreshold = defenseModeInfo.addElement("filter_drop_thershold");
        Element flowspecAction = defenseModeInfo.addElement("flowspec_action");
        Element flowspecLimitThreshold = defenseModeInfo.addElement("flowspec_limit_threshold");
        Element flowspecRedirect = defenseModeInfo.addElement("flowspec_redirect");

        filterDropThreshold.setText(null == zonePolicyApplyForm ? ""
                : dealNull(zonePolicyApplyForm.getOutBoundFilterDropThreshold()));
        flowspecAction.setText(null == zonePolicyApplyForm ? ""
                : dealNull(zonePolicyApplyForm.getOutBoundFilterAction()));
        flowspecLimitThreshold.setText(null == zonePolicyApplyForm ? FALSE
                : dealNull(zonePolicyApplyForm.getOutBoundFilterLimit()));
        flowspecRedirect.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm
                .getOutBoundNextHop()));
    }

    /**
     * Create fault-severity-rule-list.
     *
     * @param zone zone.
     * @param faultSeverityRuleForm faultSeverityRuleForm.
     * @param isInbound isInbound.
     */
    private static void exportFaultSeverrityRule(Element zone,
                                                 FaultSeverityRuleForm faultSeverityRuleForm, boolean isInbound) {
        // Writes exactly four fault-severity-rule children in the order critical, major, minor and
        // warning. With no form, four empty FaultSeverityRule objects stand in, so the count stays
        // four.
        Element faultSeverityRuleList = zone.addElement("fault-severity-rule-list");
        List<FaultSeverityRule> list = new ArrayList<FaultSeverityRule>();
        if (null != faultSeverityRuleForm) {
            list.add(faultSeverityRuleForm.getCriticalRule());
            list.add(faultSeverityRuleForm.getMajorRule());
            list.add(faultSeverityRuleForm.getMinorRule());
            list.add(faultSeverityRuleForm.getWarningRule());
        } else {
            list.add(new FaultSeverityRule());
            list.add(new FaultSeverityRule());
            list.add(new FaultSeverityRule());
            list.add(new FaultSeverityRule());
        }
        // A null rule taken from the form gives a child whose texts are all empty.
        for (FaultSeverityRule rule : list) {
            Element faultSeverityRule = faultSeverityRuleList.addElement("fault-severity-rule");
            Element severity = faultSeverityRule.addElement("severity");
            Element inTrafficMbpsStatus = faultSeverityRule.addElement("in-traffic-mbps-status");
            Element inTrafficMbps = faultSeverityRule.addElement("in-traffic-mbps");
            Element inTrafficppsStatus = faultSeverityRule.addElement("in-traffic-pps-status");
            Element inTrafficpps = faultSeverityRule.addElement("in-traffic-pps");
            // The connection fields exist only for the inbound call. They sit between the pps pair
            // and duration-status because they are added here, before the duration elements.
            if (isInbound) {
                Element currentConnStatus = faultSeverityRule.addElement("current-conn-status");
                Element currentConn = faultSeverityRule.addElement("current-conn");
                Element newConnStatus = faultSeverityRule.addElement("new-conn-status");
                Element newConn = faultSeverityRule.addElement("new-conn");
                currentConnStatus.setText(null == rule ? "" : dealNull(rule.getCurrentConnStatus()));
                currentConn.setText(null == rule ? "" : dealNull(rule.getCurrentConn()));
                newConnStatus.setText(null == rule ? "" : dealNull(rule.getNewConnStatus()));
                newConn.setText(null == rule ? "" : dealNull(rule.getNewConn()));
            }
            Element durationStatus = faultSeverityRule.addElement("duration-status");
            Element duration = faultSeverityRule.addElement("duration");
            Element diversionAction = faultSeverityRule.addElement("diversion-action");
            // The order of the setText calls differs from the element order. The XML follows the
            // addElement calls above.
            severity.setText(null == rule ? "" : dealNull(rule.getSeverity()));
            inTrafficppsStatus.setText(null == rule ? "" : dealNull(rule.getInTrafficppsStatus()));
            inTrafficpps.setText(null == rule ? "" : dealNull(rule.getInTrafficpps()));
            inTrafficMbpsStatus.setText(null == rule ? "" : dealNull(rule.getInTrafficMbpsStatus()));
            inTrafficMbps.setText(null == rule ? "" : dealNull(rule.getInTrafficMbps()));
            durationStatus.setText(null == rule ? "" : dealNull(rule.getDurationStatus()));
            duration.setText(null == rule ? "" : dealNull(rule.getDuration()));
            diversionAction.setText(null == rule ? "" : dealNull(rule.getDiversionAction()));
        }
    }

    /**
     * Create zone-list/zone/zone-ip-list/zone-ip.
     *
     * @param zoneip zone-ip node.
     * @param zoneListIpForm zone-ip data.
     */
    private static void dealZoneIpList(Element zoneip, ZoneListIpForm zoneListIpForm) {
        // Writes the six address fields of one zone IP entry, with subnet-mask taken from
        // getIntMask. A null form gives six empty elements.
        Element ipType = zoneip.addElement("ip-type");
        Element maskType = zoneip.addElement("mask-type");
        Element zoneIpAddress = zoneip.addElement("ip-address");
        Element subnetMask = zoneip.addElement("subnet-mask");
        Element startIp = zoneip.addElement("start-ip");
        Element endIp = zoneip.addElement("end-ip");

        ipType.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getIpType()));
        maskType.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getMaskType()));
        zoneIpAddress.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getZoneIp()));
        subnetMask.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getIntMask()));
        startIp.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getStartIp()));
        endIp.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getEndIp()));
    }

    /**
     * Create zone-list/zone/zone-port-map-list/zone-port-map.
     *
     * @param zonePortMap zone-port node.
     * @param zonePortMapForm zone-port-map data.
     */
    private static void dealZonePortMapList(Element zonePortMap, ZonePortMapForm zonePortMapForm) {
        // Writes the IP address, port and protocol of one port map, each as empty text when the
        // form is null.
        Element ipAddress = zonePortMap.addElement("ip-address");
        ipAddress.setText(null == zonePortMapForm ? "" : dealNull(zonePortMapForm.getIpAddress()));
        Element ipPort = zonePortMap.addElement("ip-port");
        ipPort.setText(null == zonePortMapForm ? "" : dealNull(zonePortMapForm.getIpPort()));
        Element protocol = zonePortMap.addElement("protocol");
        protocol.setText(null == zonePortMapForm ? "" : dealNull(zonePortMapForm.getProtocol()));
    }

    /**
     * Create defense-mode-info.
     *
     * @param defenseModeInfo defenseMode node.
     * @param zonePolicyApplyForm zone-policy-apply data.
     */
    private static void dealDefenseModeInfo(Element defenseModeInfo,
                                            ZonePolicyApplyForm zonePolicyApplyForm) {
        // Writes the inbound defense-mode-info. A null apply form, passed when defense mode is not
        // selected, gives "0" for most flags and empty values. anti-domain-audit sits after the
        // single-IP pair in the XML even though its text is set last.
        Element trafficDiversionMode = defenseModeInfo.addElement("traffic-diversion-mode");
        Element defenseMode = defenseModeInfo.addElement("defense-mode");
        Element dynamicBlacklistMode = defenseModeInfo.addElement("dynamic-blacklist-mode");
        Element blackholeMode = defenseModeInfo.addElement("blackhole-mode");
        Element blackholeNotify = defenseModeInfo.addElement("blackhole-notify-enable");

        Element cleaningBandwidthEnable = defenseModeInfo.addElement("cleaning-bandwidth-enable");
        Element cleaningBandwidthThreshold =
                defenseModeInfo.addElement("cleaning-bandwidth-threshold");

        Element singleIpAddressEnable =
                defenseModeInfo.addElement("traffic-limiting-for-single-ip-address-enable");
        Element singleIpAddressThreshold =
                defenseModeInfo.addElement("traffic-limiting-for-single-ip-address-threshold");

        Element antiDomainAudit =
                defenseModeInfo.addElement("anti-domain-audit");

        Element ipReputationEnable = defenseModeInfo.addElement("ipreputation_enable");
        Element ipReputationServiceType = defenseModeInfo.addElement("ipreputation_service_type");

        Element newDestSessionLimitEnable =
                defenseModeInfo.addElement("new_dest_session_limit_enable");
        Element newDestSessionLimitThreshold =
                defenseModeInfo.addElement("new_dest_session_limit_threshold");

        Element filterDropThreshold = defenseModeInfo.addElement("filter_drop_thershold");

        Element blackholeEnable = defenseModeInfo.addElement("blackhole_enable");
        Element blackholeThreshold = defenseModeInfo.addElement("blackhole_threshold");
        Element blackholeType = defenseModeInfo.addElement("blackhole_type");

        trafficDiversionMode.setText(null == zonePolicyApplyForm ? ""
                : dealNull(zonePolicyApplyForm.getDivertMode()));
        defenseMode.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm
                .getDefendMode()));
        dynamicBlacklistMode.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm
                .getDynamicBlackMode()));
        blackholeMode.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm
                .getBlackholeMode()));
        blackholeNotify.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm
                .getBlackholeNotifyEnable()));

        // cleaning-bandwidth reads the zone limit getters, and the single-IP limit reads the IP
        // limit getters.
        cleaningBandwidthEnable.setText(null == zonePolicyApplyForm ? FALSE
                : dealBoolean(zonePolicyApplyForm.getZoneLimitEnable()));
        cleaningBandwidthThreshold.setText(null == zonePolicyApplyForm ? ""
                : dealNull(zonePolicyApplyForm.getZoneLimitRate()));

        singleIpAddressEnable.setText(null == zonePolicyApplyForm ? FALSE
                : dealBoolean(zonePolicyApplyForm.getIpLimitEnable()));
        singleIpAddressThreshold.setText(null == zonePolicyApplyForm ? ""
                : dealNull(zonePolicyApplyForm.getIpLimit()));
        ipReputationEnable.setText(null == zonePolicyApplyForm ? FALSE
                : dealBoolean(zonePolicyApplyForm.getIpReputationEnable()));
        ipReputationServiceType.setText(null == zonePolicyApplyForm ? ""
                : dealNull(zonePolicyApplyForm.getIpReputationServiceType()));

        newDestSessionLimitEnable.setText(null == zonePolicyApplyForm ? FALSE
                : dealBoolean(zonePolicyApplyForm.getNewDestSessionLimitEnable()));
        newDestSessionLimitThreshold.setText(null == zonePolicyApplyForm ? ""
                : dealNull(zonePolicyApplyForm.getDestSessionLimit()));

        // The filter drop threshold and the blackhole enable, threshold and type complete the
        // inbound mode settings.
        filterDropThreshold.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm
                .getFilterDropThreshold()));

        blackholeEnable.setText(null == zonePolicyApplyForm ? FALSE : dealBoolean(zonePolicyApplyForm
                .getBlackholeEnable()));
        blackholeThreshold.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getBlackholeThreshold()));
        blackholeType.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm
                .getBlackholeType()));
        antiDomainAudit.setText(
                null == zonePolicyApplyForm ? FALSE : dealBoolean(zonePolicyApplyForm.getAuditEnable()));
    }

    /**
     * Create zone-list/zone/defense-policy-list /defense-policy.
     *
     * @param defensePolicyList defense-policy-list node.
     * @param zoneServiceForm zone-service data.
     */
    private static void dealZoneBasicInfo(Element defensePolicyList,
                                          ZoneServiceForm zoneServiceForm, Map<Long, String> exportDeviceMap) {
        // Builds one inbound defense-policy: basic-info with name, device IP from exportDeviceMap,
        // protocol, protocol number, IP list, port type, port list and description. A policy-list
        // follows, and its contents depend on the protocol.
        Element defensePolicy = defensePolicyList.addElement("defense-policy");
        Element basicInfo = defensePolicy.addElement("basic-info");
        // basic-info
        Element basicInfoName = basicInfo.addElement("name");
        Element basicInfodeviceIp = basicInfo.addElement("device-ip");
        Element basicInfoprotocol = basicInfo.addElement("protocol");
        Element basicInfoProtocolId = basicInfo.addElement("protocol-id");

        Element basicInfoIpAddressList = basicInfo.addElement("ip-address-list");
        Element basicInfoPortType = basicInfo.addElement("port-type");
        Element basicInfoDestinationPortList = basicInfo.addElement("destination-port-list");
        Element basicInfoDescription = basicInfo.addElement("description");

        basicInfoName
                .setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getServiceName()));
        basicInfodeviceIp.setText(null == zoneServiceForm ? "" : dealNull(exportDeviceMap
                .get(zoneServiceForm.getDeviceId())));
        basicInfoprotocol
                .setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getProtocol()));
        basicInfoProtocolId
                .setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getProtocolNum()));

        basicInfoIpAddressList
                .setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getIpList()));
        basicInfoPortType
                .setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getPortType()));
        basicInfoDestinationPortList
                .setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getPortList()));
        basicInfoDescription.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm
                .getDescription()));

        // policy-list
        Element policylist = defensePolicy.addElement("policy-list");

        // Protocol TCP writes only the port-based source-limiting policy. DEFAULT writes nine
        // per-protocol policies in fixed order. Any other protocol, including the empty one of the
        // null placeholder, leaves policy-list empty.
        String protocol = "";
        if (null != zoneServiceForm) {
            protocol = zoneServiceForm.getProtocol();
        }
        if (POLICY_PROTOCOL_TCP.equals(protocol) && null != zoneServiceForm) {
            dealPortBiz(policylist, zoneServiceForm);
        } else if (POLICY_PROTOCOL_DEFAULT.equals(protocol)) {
            dealTcpAddTcpDns(policylist, zoneServiceForm, POLICY_PROTOCOL_TCP);//TCP
            createUdp(policylist, zoneServiceForm);
            createIcmp(policylist, zoneServiceForm);
            createOther(policylist, zoneServiceForm);
            dealDnsAddUdpDns(policylist, zoneServiceForm, POLICY_PROTOCOL_UDP);//UDP
            createSip(policylist, zoneServiceForm);
            createHttp(policylist, zoneServiceForm);
            createHttps(policylist, zoneServiceForm);
            createTopNStudy(policylist, zoneServiceForm);
        }
    }

    /**
     * Deal port biz.
     *
     * @param policylist policylist.
     * @param zoneServiceForm zoneServiceForm.
     */
    private static void dealPortBiz(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the port-based TCP policy: source-IP bandwidth and packet limiting with anomaly
        // counters, the SYN ratio group and SYN blacklist, and the source-IP connection checks. It
        // is called only with a non-null service form, so zoneServiceForm is read directly.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element sourceLimiteEnable = policyTcp.addElement("source-ip-limiting-enable");
        Element sourceLimitBandwidthEnable =
                policyTcp.addElement("source-ip-band-width-limiting-enable");
        Element sourceLimitBandwidthThreshold =
                policyTcp.addElement("source-ip-band-width-limiting-threshold");

        Element sourceLimitPacketEnable =
                policyTcp.addElement("source-ip-limiting-packet-enable");
        Element sourceLimitPacketThreshold =
                policyTcp.addElement("source-ip-limiting-packet-threshold");

        Element sourceLimitIllegalTimes =
                policyTcp.addElement("source-ip-limiting-anomaly-times");
        Element sourceLimitTotalTimes =
                policyTcp.addElement("source-ip-limiting-total-check-times");
        Element sourceLimitInterval =
                policyTcp.addElement("source-ip-limiting-cycle");


        Element synRationLimiteEnable =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-enable");
        Element synRationLimiteThreshold =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-threshold");
        // syn-ratio-Limit-packets comes right after the ratio threshold here, while in createTcp
        // it follows the SYN check group.
        Element synratioLimitPackets = policyTcp.addElement("syn-ratio-Limit-packets");

        Element synRationLimitecycle =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-cycle");
        Element synRationLimitePacketsThreshold =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-packets-threshold");
        Element synRationLimitePacketscycle =
                policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-packets-cycle");
        Element synBlackListEnable = policyTcp.addElement("syn-blackList-enable");
        Element synExceptionTimes = policyTcp.addElement("syn-exception-times");
        Element synTotalCheckTimes = policyTcp.addElement("syn-total-check-times");

        //tcp
        Element tcpConnectionDefenseEnable =
                policyTcp.addElement("tcp-connection-flood-attack-defense-enable");
        Element newSourceIpAddressEnable =
                policyTcp.addElement("new-connection-rate-check-by-source-ip-address-enable");
        Element newSourceIpAddressThreshold =
                policyTcp.addElement("new-connection-rate-check-by-source-ip-address-threshold");

        Element newSourceIpAddressCheckCycle =
                policyTcp.addElement("new-connection-rate-check-by-source-ip-address-check-cycle");
        Element sourceIpAddressEnable =
                policyTcp.addElement("connection-number-check-for-source-ip-address-enable");
        Element sourceIpAddressThreshold =
                policyTcp.addElement("connection-number-check-for-source-ip-address-threshold");

        protocol.setText(POLICY_PROTOCOL_TCP);
        // Only the TCP form may be missing here. In that case the source-limiting thresholds and
        // counters read "0" rather than empty, while the SYN and connection values read "".
        TcpDefendPolicyForm tcpDefendPolicyForm = zoneServiceForm.getTcpDefendPolicyForm();
        sourceLimiteEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSourceLimitEnable()));

        sourceLimitBandwidthEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSourceLimitBandwidthEnable()));

        sourceLimitBandwidthThreshold.setText(null == tcpDefendPolicyForm ? "0"
                : dealNull(tcpDefendPolicyForm.getSourceLimitBandwidthRate()));

        sourceLimitPacketEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSourceLimitPacketsEnable()));

        sourceLimitPacketThreshold.setText(null == tcpDefendPolicyForm ? "0"
                : dealNull(tcpDefendPolicyForm.getSourceLimitPacketsRate()));

        sourceLimitIllegalTimes.setText(null == tcpDefendPolicyForm ? "0"
                : dealNull(tcpDefendPolicyForm.getSourceLimitIllegalTimes()));
        sourceLimitTotalTimes.setText(null == tcpDefendPolicyForm ? "0"
                : dealNull(tcpDefendPolicyForm.getSourceLimitTotalTimes()));
        sourceLimitInterval.setText(null == tcpDefendPolicyForm ? "0"
                : dealNull(tcpDefendPolicyForm.getSourceLimitInterval()));


        // The SYN ratio and blacklist elements read the same getters as their namesakes in
        // createTcp.
        synRationLimiteEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynratioEnable()));
        synRationLimiteThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSynratioLimitRate()));
        synRationLimitecycle.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSynratioDuration()));
        synRationLimitePacketsThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSynMaxPackets()));

        synRationLimitePacketscycle.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSynMaxPacketsDuration()));

        synratioLimitPackets.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getSynratioLimitPackets()));
        synBlackListEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getSynBlackListEnable()));
        synExceptionTimes.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynExceptionTimes()));
        synTotalCheckTimes.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                .getSynTotalCheckTimes()));


        // The source connection checks reuse the createTcp getters for new-connection rate and
        // connection number, without the destination thresholds.
        tcpConnectionDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpConnEnable()));
        newSourceIpAddressEnable
                .setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm
                        .getTcpNewSrctipEnable()));
        newSourceIpAddressThreshold
                .setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm
                        .getTcpNewSrctipRate()));
        newSourceIpAddressCheckCycle.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getTcpNewSrctipInterval()));
        sourceIpAddressEnable.setText(null == tcpDefendPolicyForm ? FALSE
                : dealBoolean(tcpDefendPolicyForm.getTcpSrctipEnable()));
        sourceIpAddressThreshold.setText(null == tcpDefendPolicyForm ? ""
                : dealNull(tcpDefendPolicyForm.getTcpSrctipNum()));
    }
}
