/*
 * Builds an XML export of one device's global defence settings and its zones' DDoS policies from
 * an ImportForm, then writes it to a file. createXml is the entry point. It writes the header and
 * the need-* flags, calls exportByDevcie for the device, global policy, IP location and filter
 * sections, then calls dealZone once per zone, and finally calls outPutXml, advancing the
 * ProgressState after each of these three phases. dealZone hands each subtree to a helper, and the
 * per-protocol create methods each append one policy element. The selection string and the
 * "device" dimension in ExportZoneConditionForm decide which sections carry real data; a section
 * that is excluded or empty still gets one entry with empty text, so the element layout stays
 * present. Booleans are written as "1"/"0" and nulls as empty text through dealBoolean and
 * dealNull.
 */
package com.hs.vsm.secservice.neglobal.common;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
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
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * 导出动态生成XML文件
 * 1.根据表单数据对象使用DOM技术加载到内存中
 */
public final class NeExportCreateUtil {
    /**
     * Shared instance created lazily by getInstance. Every other member of the class is static, so
     * this instance holds no export state and the static methods can be called without it.
     */
    private static NeExportCreateUtil zoneExportCreateUtils = null;
    /**
     * Shared logger for XML construction and file-write failures, registered under the
     * ATIC_CBB_POLICY module.
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Protocol names are compared against ZoneServiceForm.getProtocol() and written as the
     * protocol text of each policy element. In dealZoneBasicInfo, "TCP" selects the port-based
     * subset and "DEFAULT" selects the full set of protocol policies.
     */
    private static final String POLICY_PROTOCOL_TCP = "TCP";
    private static final String POLICY_PROTOCOL_UDP = "UDP";
    /**
     * ICMP and Other are only ever written as protocol text. Unlike TCP, UDP, HTTP, HTTPS and
     * DEFAULT, they are not used in any protocol comparison in this class.
     */
    private static final String POLICY_PROTOCOL_ICMP = "ICMP";
    private static final String POLICY_PROTOCOL_OTHER = "Other";
    /**
     * DNS协议策略
     */
    private static final String POLICY_PROTOCOL_DNS = "DNS";
    /**
     * Sip协议策略
     */
    private static final String POLICY_PROTOCOL_SIP = "SIP";
    /**
     * Http协议策略
     */
    private static final String POLICY_PROTOCOL_HTTP = "HTTP";
    /**
     * Https协议策略
     */
    private static final String POLICY_PROTOCOL_HTTPS = "HTTPS";
    /**
     * Top N Study协议策略
     */
    private static final String POLICY_PROTOCOL_TOP_N_STUDY = "Top N Study";


    /**
     * 默认的防御策略
     */
    private static final String POLICY_PROTOCOL_DEFAULT = "DEFAULT";
    /**
     * 新增
     */
    private static final String CREATE = "create";

    /**
     * Tag value that createTcp and createDns treat as "read values from the form". Those methods
     * only test for CREATE, so any tag other than CREATE, including this one, makes them export
     * the form's values.
     */
    private static final String CREATE_SET_TRXT = "setText";

    /**
     * The "1"/"0" pair is the enable encoding written into the XML. FALSE is also the default for
     * every enable element when the policy form behind it is missing.
     */
    private static final String TRUE = "1";

    /**
     * Besides being the disabled value, FALSE is compared against the computed cache-server and
     * authorization-server enables in createDns to decide whether their sub-fields are exported.
     */
    private static final String FALSE = "0";

    /**
     * "true" has two roles: it is the text of the need-* header flags, and it is the exact,
     * case-sensitive string dealBoolean compares against.
     */
    private static final String TRUE_BOOLEAN = "true";

    /**
     * Written only into the need-location, need-filter and need-policy header flags when their key
     * is absent from the selection.
     */
    private static final String FALSE_BOOLEAN = "false";

    /**
     * Private constructor. getInstance still reaches it by reflection, because the reflective call
     * is made from inside this class.
     */
    private NeExportCreateUtil() {
    }

    /**
     * Returns the shared instance and creates it on the first call. If reflective construction
     * fails, it returns null and leaves the field unset, so a later call tries again.
     */
    public static NeExportCreateUtil getInstance() {
        if (null == zoneExportCreateUtils) {
            try {
                // Class.newInstance invokes the private no-argument constructor. The access check
                // passes because the calling class is this class itself.
                zoneExportCreateUtils = NeExportCreateUtil.class.newInstance();
            } catch (InstantiationException e) {
                // Both reflection failures are swallowed and reported to the caller only as a null
                // return, with nothing logged.
                return null;
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        // Later calls return the same object without constructing again.
        return zoneExportCreateUtils;
    }

    /**
     * 生成XML文件主入口
     *
     * @param form            数据结果
     * @param exportDeviceMap 设备Id 与 设备IP
     * @param filterMap       过滤器
     * @param progressState   进度
     */
    public static void createXml(ImportForm form, Map<Long, String> exportDeviceMap, Map<Long, String> filterMap,
                                 ExportZoneConditionForm conditionForm, ProgressState progressState, boolean isSupportOutbound) {

        // A null form is replaced by a freshly constructed ImportForm, so the getters called on
        // form below and in exportByDevcie have an object to run on.
        if (null == form) {
            form = new ImportForm();
        }
        try {
            // The selection is one flat string of section keys, and every check in this class is a
            // plain substring test with contains. conditionForm itself must be non-null, because
            // it is dereferenced here before any check.
            String exportSelectedContent = conditionForm.getExportSelectedContent();
            // 创建document对象，代表整个XML文档
            Document document = DocumentHelper.createDocument();
            // 获取document根节点
            Element root = document.addElement("root");
            // dom4j keeps children in addElement order, so system-version, dimension and time come
            // first under root. Their text is copied from the form, with null becoming "".
            Element systemVersion = root.addElement("system-version");
            systemVersion.setText(dealNull(form.getSystemVersion()));
            Element dimension = root.addElement("dimension");
            dimension.setText(dealNull(form.getDimension()));
            // The time text is whatever the form's time value prints as. No formatting is applied
            // here.
            Element time = root.addElement("time");
            time.setText(dealNull(form.getTime()));
            // selected holds the same value as exportSelectedContent and is used without a null
            // check. A null selection therefore throws at the first contains call below, and the
            // catch at the end turns that into a LegoCheckedException.
            String selected = conditionForm.getExportSelectedContent();
            Element needLocation = root.addElement("need-location");
            Element needFilter = root.addElement("need-filter");
            Element needPolicy = root.addElement("need-policy");
            // Each need-* flag is "true" when its key appears anywhere in the selection. For
            // example, a selection containing "ipLocation" and "filter" but not "defensePolicy"
            // gives need-location true, need-filter true and need-policy false.
            if (selected.contains("ipLocation")) {
                needLocation.setText(TRUE_BOOLEAN);
            } else {
                needLocation.setText(FALSE_BOOLEAN);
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
            // Device info, global policy, IP locations and filters are appended to root here,
            // before zone-list, which fixes their place in the output file.
            exportByDevcie(form, exportSelectedContent, conditionForm, root);

            // First progress step: the device-level sections are complete in memory.
            progressState.next();

            // zone-list receives one zone element for each exported ZonePolicyApplyForm, or a
            // single placeholder zone.
            Element zoneList = root.addElement("zone-list");
            List<ZonePolicyApplyForm> zoneFormList = form.getZoneFormList();
            boolean tag = null == exportSelectedContent ? false : exportSelectedContent.contains("defensePolicy");
            // 设备维度下仅在勾选安全策略时导出区域，其他维度总是导出
            tag = "device".equals(conditionForm.getDimension()) ? tag : true;
            // Worked case: under dimension "device" with a selection lacking "defensePolicy", tag
            // is false, so even a form with ten zones exports only the placeholder zone below.
            // Under any other dimension, all ten zones are exported and dealZone filters their
            // sections itself. Null entries in the list reach dealZone as null, and dealZone
            // writes defaults for them.
            if (null != zoneFormList && !zoneFormList.isEmpty() && tag) {
                for (ZonePolicyApplyForm zonePolicyApplyForm : zoneFormList) {
                    // zone-info is added before dealZone runs, so it is always the first child of
                    // the zone. dealZone fills it and then appends every other zone section after
                    // it.
                    Element zone = zoneList.addElement("zone");
                    Element zoneInfo = zone.addElement("zone-info");
                    dealZone(zone, zoneInfo, zonePolicyApplyForm, exportDeviceMap, filterMap, conditionForm, isSupportOutbound);
                }
            } else {
                // Placeholder branch: one zone built from a freshly constructed
                // ZonePolicyApplyForm, so an importer still finds the zone structure when no zones
                // are exported.
                Element zone = zoneList.addElement("zone");
                ZonePolicyApplyForm zonePolicyApplyForm = new ZonePolicyApplyForm();
                Element zoneInfo = zone.addElement("zone-info");
                dealZone(zone, zoneInfo, zonePolicyApplyForm, exportDeviceMap, filterMap, conditionForm, isSupportOutbound);
            }

            // Second progress step: every zone subtree has been built.
            progressState.next();

            // A write failure is thrown from the write step, so progress does not advance past it.
            outPutXml(document, conditionForm.getExportFilePath());

            // Third progress step: the file write has finished.
            progressState.next();
        } catch (RuntimeException e) {
            // Any RuntimeException raised while building or writing is logged with its message and
            // rethrown as LegoCheckedException with the same error code and the original cause
            // attached. The progress state stays at the last step that completed.
            log.error("Generate XML file node failure. " + e.getMessage());
            throw new LegoCheckedException(571984L, e);
        }
    }

    /**
     * 将内存中的XML文档写入文件
     */
    public static void outPutXml(Document doc, String exportFilePath) {
        // The writer and stream are declared outside the try blocks so the finally block can close
        // whichever of them was opened.
        XMLWriter writer = null;
        // 格式化输出，一元素换一行
        OutputFormat format = OutputFormat.createPrettyPrint();
        // createPrettyPrint indents and puts each element on its own line. The encoding set here
        // is declared in the XML header and is also the character encoding the writer uses for the
        // bytes.
        format.setEncoding("UTF-8");
        // 定义输入流
        File file = new File(exportFilePath);
        FileOutputStream fos = null;

        try {
            // xml定义文件存放路径
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            // An unopenable path is only logged here. fos stays null, and the method continues to
            // the writer step instead of returning.
            log.error("File found failure ");
        }

        try {
            // The writer converts text using the format's encoding. An
            // UnsupportedEncodingException, possible only for an unknown encoding name, is logged
            // and leaves writer null.
            writer = new XMLWriter(fos, format);
        } catch (UnsupportedEncodingException e) {
            log.error("create XMLWriter is failure ");
        }


        try {
            // When no writer exists, the write is skipped and nothing propagates. Only an
            // IOException raised by write or flush leaves this method.
            if (null != writer) {
                // 生成xml文件
                writer.write(doc);
                // flush pushes buffered text to the file inside this try. A failing disk therefore
                // surfaces as the thrown LegoCheckedException rather than in the finally block,
                // where close errors are only logged.
                writer.flush();
            }
        } catch (IOException e) {
            log.error("write out XML file is failure");
            // The finally block still runs before this is thrown and closes both the writer and
            // the stream.
            throw new LegoCheckedException(571984L, e);
        } finally {
            // The writer and the stream are closed in separately guarded steps. A failure closing
            // the writer still lets the stream close, and close errors are logged, never thrown.
            try {
                if (null != writer) {
                    writer.close();
                }
            } catch (IOException e) {
                log.error("Close writer is error");
            }
            // The writer wraps fos, so fos may already be closed here. Closing it again is
            // harmless for a FileOutputStream.
            closeFileOutput(fos);
        }
    }

    /**
     * 关闭文件输出流
     *
     * @param fileOutput
     */
    private static void closeFileOutput(FileOutputStream fileOutput) {
        // Null-tolerant close used by outPutXml's finally block. An IOException on close is logged
        // and swallowed.
        try {
            if (null != fileOutput) {
                fileOutput.close();
            }
        } catch (IOException e) {
            log.error("Close FileOutputStream is error");
        }
    }

    /**
     * 处理导出时 null 为 空字符串
     *
     * @param obj 目标对象
     * @return
     */
    private static String dealNull(Object obj) {
        // Turns any value into element text. For example, an Integer 30 becomes "30" and null
        // becomes "". It is used for every threshold and free-text value, so setText is never
        // given null through this path.
        return null != obj ? obj.toString() : "";
    }

    /**
     * 处理导出时boolean类型为 0 和 1兼容jsp界面展示
     *
     * @param obj 目标对象
     * @return
     */
    private static String dealBoolean(Object obj) {
        // Because obj + "" turns null into "null", the result is "1" only for Boolean.TRUE or the
        // exact string "true". null, false, "TRUE" and every other text give "0".
        return TRUE_BOOLEAN.equals(obj + "") ? TRUE : FALSE;
    }

    /**
     * 创建TCP标签
     *
     * @param policylist      防御策略集合
     * @param zoneServiceForm 防御策略
     */
    private static void createTcp(Element policylist, ZoneServiceForm zoneServiceForm, String pro, String tag) {
        // Every child element is created first and filled afterwards. The order of the addElement
        // calls fixes the output layout. Reordering the setText lines changes nothing, but
        // reordering the addElement lines changes the exported file.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element tcpTrafficLimitingEnable = policyTcp.addElement("tcp-traffic-limiting-enable");
        Element tcpTrafficLimitingThreshold = policyTcp.addElement("tcp-traffic-limiting-threshold");
        Element tcpFragmentTrafficLimitingEnable = policyTcp.addElement("tcp-fragment-traffic-limiting-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("tcp-fragment-traffic-limiting-threshold");
        Element tcpNewDestSessionLimitingEnable = policyTcp.addElement("tcp-new-dest-session-limiting-enable");
        Element tcpNewDestSessionLimitingThreshold = policyTcp.addElement("tcp-new-dest-session-limiting-threshold");
        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element tcpDefenseEnable = policyTcp.addElement("tcp-abnormal-defense-enable");
        Element tcpDefenseThreshold = policyTcp.addElement("tcp-abnormal-defense-threshold");
        Element tcpBasicDefenseEnable = policyTcp.addElement("tcp-basic-defense-enable");
        Element synFloodAttackDefenseEnable = policyTcp.addElement("syn-flood-attack-defense-enable");
        Element synFloodAttackDefenseFirstPacketCheckEnable = policyTcp.addElement("syn-flood-attack-defense-first-packet-check-enable");
        Element synFloodAttackDefenseFirstPacketCheckInterval = policyTcp.addElement("syn-flood-attack-defense-first-packet-check-interval");
        Element synFloodAttackDefenseThreshold = policyTcp.addElement("syn-flood-attack-defense-threshold");
        Element synflooddefendmodeEnable = policyTcp.addElement("syn-flood-attack-defense-auth-enable");
        Element synfloodMode = policyTcp.addElement("syn-flood-attack-defense-auth-mode");
        Element synRationLimiteEnable = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-enable");
        Element synRationLimiteThreshold = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-threshold");
        Element synRationLimitecycle = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-cycle");
        Element synRationLimitePacketsThreshold = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-packets-threshold");
        Element synRationLimitePacketscycle = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-packets-cycle");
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
        Element ackDefenseEnable = policyTcp.addElement("ack-flood-attack-defense-enable");
        Element ackDefenseMode = policyTcp.addElement("ack-flood-attack-defense-mode");
        Element ackDefenseThreshold = policyTcp.addElement("ack-flood-attack-defense-threshold");
        Element tcpFragmentAttackDefenseEnable = policyTcp.addElement("tcp-fragment-attack-defense-enable");
        Element tcpFragmentAattackDefenseTthreshold = policyTcp.addElement("tcp-fragment-attack-defense-threshold");
        Element finDefenseEnable = policyTcp.addElement("fin-flood-attack-defense-enable");
        Element finDefenseThreshold = policyTcp.addElement("fin-flood-attack-defense-threshold");
        Element tcpFirestPacketCheck = policyTcp.addElement("tcp-first-packet-check-enable");
        Element tcpFirestPacketCheckInterval = policyTcp.addElement("tcp-first-packet-check-interval");
        Element sourceIpLimitingEnable = policyTcp.addElement("source-ip-tcp-ratio-anomaly-limiting-enable");
        Element sourceIpLimitingThreshold = policyTcp.addElement("source-ip-tcp-ratio-anomaly-limiting-threshold");
        Element tcpConnectionDefenseEnable = policyTcp.addElement("tcp-connection-flood-attack-defense-enable");
        Element destinationIpAddressThreshold = policyTcp.addElement("concurrent-connection-check-by-destination-ip-address-threshold");
        Element newDestinationIpAddressThreshold = policyTcp.addElement("new-connection-rate-check-by-destination-ip-address-threshold");
        Element newSourceIpAddressEnable = policyTcp.addElement("new-connection-rate-check-by-source-ip-address-enable");
        Element newSourceIpAddressThreshold = policyTcp.addElement("new-connection-rate-check-by-source-ip-address-threshold");
        Element newSourceIpAddressCheckCycle = policyTcp.addElement("new-connection-rate-check-by-source-ip-address-check-cycle");
        Element sourceIpAddressEnable = policyTcp.addElement("connection-number-check-for-source-ip-address-enable");
        Element sourceIpAddressThreshold = policyTcp.addElement("connection-number-check-for-source-ip-address-threshold");
        Element abnormalSessionCheckEnable = policyTcp.addElement("abnormal-session-check-enable");
        Element abnormalSessionCheckThreshold = policyTcp.addElement("abnormal-session-check-threshold");
        Element abnormalSessionCheckCheckCycle = policyTcp.addElement("abnormal-session-check-check-cycle");
        Element connectionCheckEnable = policyTcp.addElement("null-connection-check-enable");
        Element connectionCheckMinimumPacketsPerConnection = policyTcp.addElement("null-connection-check-minimum-packets-per-connection");
        Element connectionCheckCheckCycle = policyTcp.addElement("null-connection-check-check-cycle");
        Element retransmissionSessionCheckEnable = policyTcp.addElement("retransmission-session-check-enable");
        Element packetNumberThreshold = policyTcp.addElement("retransmission-session-check-retransmission-packet-number-threshold");
        Element sockstressEnable = policyTcp.addElement("sockstress-enable");
        Element windowSizeThreshold = policyTcp.addElement("sockstress-tcp-window-size-threshold");
        Element sessionCheckEnable = policyTcp.addElement("session-check-enable");
        Element sessionConnRate = policyTcp.addElement("session-conn-rate");
        Element sessionCheckDuration = policyTcp.addElement("session-check-duration");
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

        // pro becomes the protocol text of this policy. The shown caller passes "TCP".
        protocol.setText(pro);
        TcpDefendPolicyForm tcpDefendPolicyForm = null;
        // With tag CREATE the form is ignored and tcpDefendPolicyForm stays null. Every element
        // then takes its default: enables "0", values "", and the ACK mode set to the basic
        // constant. A null zoneServiceForm or a missing TCP sub-form gives the same defaults.
        if (null != zoneServiceForm && !CREATE.equals(tag)) {
            tcpDefendPolicyForm = zoneServiceForm.getTcpDefendPolicyForm();
        }
        // Each line follows one pattern. Enable elements go through dealBoolean and default to
        // "0", while value elements go through dealNull and default to "".
        blockEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpBlock()));
        trafficLimitingEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpLimitEnable()));
        tcpTrafficLimitingEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpLimitSubEnable()));
        // tcp-traffic-limiting-threshold is fed by the form's max speed, and the fragment
        // threshold two lines below is fed by the fragment max speed.
        tcpTrafficLimitingThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getMaxSpeed()));
        tcpFragmentTrafficLimitingEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpFragLimitEnable()));
        trafficLimitingThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getFragMaxSpeed()));
        tcpNewDestSessionLimitingEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpNewDestSessionLimitEnable()));
        tcpNewDestSessionLimitingThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpNewDestSessionLimit()));
        // defense-enable is the master TCP defence switch. The abnormal, basic and per-attack
        // enables that follow are separate flags, each read from its own getter.
        defenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpDefendEnable()));
        tcpDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpAbnormalEnable()));
        tcpDefenseThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpAbnormalAlertRate()));
        tcpBasicDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpBasicEnable()));
        synFloodAttackDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynfloodEnable()));
        synFloodAttackDefenseFirstPacketCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynFirstPacketCheckEnable()));
        // The SYN flood first-packet window is written as "lower-upper", so limits 2 and 8 give
        // "2-8". If either bound is null, the text is "".
        synFloodAttackDefenseFirstPacketCheckInterval.setText(null == tcpDefendPolicyForm ? "" : dealFirstPacketInterval(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit(),
                tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()));
        synFloodAttackDefenseThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynfloodAlertRate()));
        // Unlike the other enables, the SYN authentication enable defaults to "" rather than "0"
        // when no TCP form is present. It still uses dealBoolean when the form exists.
        synflooddefendmodeEnable.setText(null == tcpDefendPolicyForm ? "" : dealBoolean(tcpDefendPolicyForm.getSynFloodDefendModeEnable()));
        synfloodMode.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynfloodMode()));
        // The source-IP SYN ratio group takes a rate threshold and cycle, then a separate
        // packet-count threshold and cycle, each copied as given.
        synRationLimiteEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynratioEnable()));
        synRationLimiteThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynratioLimitRate()));
        synRationLimitecycle.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynratioDuration()));
        synRationLimitePacketsThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynMaxPackets()));
        synRationLimitePacketscycle.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynMaxPacketsDuration()));
        // The SYN-ACK flood group has its own enable, threshold, source check, first-packet window
        // and abnormal-session values, independent of the SYN group above.
        synAckFloodEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynAckFloodEnable()));
        synAckFloodAlertRate.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynAckFloodAlertRate()));
        synAckSourceEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynAckSourceEnable()));
        synAckFirstPacketCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()));
        // The SYN-ACK first-packet window uses the SYN-ACK lower and upper limits in the same
        // "lower-upper" format, with "" when either bound is null.
        synAckLimit.setText(null == tcpDefendPolicyForm ? "" : dealFirstPacketInterval(tcpDefendPolicyForm.getSynAckLowerLimit(), tcpDefendPolicyForm.getSynAckUpperLimit()));
        synAckIllegalSessionEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynAckIllegalSessionEnable()));
        synAckIllegalConnCount.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynAckIllegalConnCount()));
        synAckIllegalConnCountInterval.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynAckIllegalConnCountInterval()));
        synAckIllegalConnNum.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynAckIllegalConnNum()));
        synAckIllegalConnNumInterval.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynAckIllegalConnNumInterval()));
        ackDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getAckFloodEnable()));
        // The ACK flood mode is the only TCP value with a non-empty default: without a form it is
        // the text of Constant.ACK_FLOODMODE_BASIC.
        ackDefenseMode.setText(null == tcpDefendPolicyForm ? Constant.ACK_FLOODMODE_BASIC.toString() : dealNull(tcpDefendPolicyForm.getAckFloodMode()));
        ackDefenseThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getAckFloodAlertRate()));
        tcpFragmentAttackDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpFragEnable()));
        tcpFragmentAattackDefenseTthreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpFragAlertRate()));
        finDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getFinRstFloodEnable()));
        finDefenseThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getFinRstFloodAlertRate()));
        // tcp-first-packet-check uses the form's general TCP enable and its own lower/upper pair,
        // separate from the SYN and SYN-ACK windows.
        tcpFirestPacketCheck.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpEnable()));
        tcpFirestPacketCheckInterval.setText(null == tcpDefendPolicyForm ? "" : dealFirstPacketInterval(tcpDefendPolicyForm.getTcpLowerLimit(), tcpDefendPolicyForm.getTcpUpperLimit()));
        sourceIpLimitingEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpratioEnable()));
        sourceIpLimitingThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpratioLimitRate()));
        // The connection-flood enable is followed by destination-IP concurrent and new-connection
        // thresholds, then source-IP new-connection rate, cycle and connection count.
        tcpConnectionDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpConnEnable()));
        destinationIpAddressThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpDesttipNum()));
        newDestinationIpAddressThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpNewDestipRate()));
        newSourceIpAddressEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpNewSrctipEnable()));
        newSourceIpAddressThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpNewSrctipRate()));
        newSourceIpAddressCheckCycle.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpNewSrctipInterval()));
        sourceIpAddressEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpSrctipEnable()));
        sourceIpAddressThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpSrctipNum()));
        // Abnormal-session and null-connection checks each write an enable, a count or
        // minimum-packet value, and a check cycle read from the illegal-connection getters.
        abnormalSessionCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getIllegalSessionEnable()));
        abnormalSessionCheckThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getIllegalConnCount()));
        abnormalSessionCheckCheckCycle.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getIllegalConnCountInterval()));
        connectionCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getIllegalMinConnNumEnable()));
        connectionCheckMinimumPacketsPerConnection.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getIllegalConnNum()));
        connectionCheckCheckCycle.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getIllegalConnNumInterval()));
        // retransmission-session-check is fed by the SACK check enable and its maximum number.
        retransmissionSessionCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSackCheckEnable()));
        packetNumberThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSackCheckMaxNumber()));
        // sockstress-enable and its window-size threshold come from the form's window-size check.
        sockstressEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getWindowSizeCheckEnable()));
        windowSizeThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getWindowSize()));
        // Session-check, ACK-check and big-packet values are plain copies through dealNull, with
        // the session and ACK enables encoded by dealBoolean.
        sessionCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSessionCheckEnable()));
        sessionConnRate.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSessionConnRate()));
        sessionCheckDuration.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSessionCheckDuration()));
        ackCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getAckCheckEnable()));
        ackMinPacketsNum.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getAckMinPacketsNum()));
        bigPacketLength.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getBigPacketLength()));
        bigPacketRatio.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getBigPacketRatio()));
        synCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynCheckEnable()));
        synratioLimitPackets.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynratioLimitPackets()));
        packetNumberThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSackCheckMaxNumber()));
        // The SYN blacklist group writes its enable plus the exception count and total check count
        // used with it.
        synBlackListEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynBlackListEnable()));
        synExceptionTimes.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynExceptionTimes()));
        synTotalCheckTimes.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynTotalCheckTimes()));

		synCheckEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynCheckEnable()));
		synPacketsNum.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynPacketsNum()));
	}

    /**
     * 创建UDP标签
     *
     * @param policylist      防御策略集合
     * @param zoneServiceForm 防御策略
     */
    private static void createUdp(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Uses the same create-then-fill layout as createTcp, but there is no tag to force
        // defaults. The UDP form is read whenever the service form provides one.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element udpTtrafficLimitingEnable = policyTcp.addElement("udp-traffic-limiting-enable");
        Element udpTrafficLimitingThreshold = policyTcp.addElement("udp-traffic-limiting-threshold");
        Element udpFragmentRateLimitingEnable = policyTcp.addElement("udp-fragment-rate-limiting-enable");
        Element udpFragmentRateLimitingThreshold = policyTcp.addElement("udp-fragment-rate-limiting-threshold");
        Element udpNewDestSessionLimitingEnable = policyTcp.addElement("udp-new-dest-session-limiting-enable");
        Element udpNewDestSessionLimitingThreshold = policyTcp.addElement("udp-new-dest-session-limiting-threshold");

        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element udpAbnormalDefenseEnable = policyTcp.addElement("udp-abnormal-defense-enable");
        Element udpAbnormalDefenseThreshold = policyTcp.addElement("udp-abnormal-defense-threshold");
        Element udpFloodFingerprintDefenseEnable = policyTcp.addElement("udp-flood-fingerprint-defense-enable");
        Element udpFloodFingerprintDefenseThreshold = policyTcp.addElement("udp-flood-fingerprint-defense-threshold");
        Element udpFragmentAttackDefenseEnable = policyTcp.addElement("udp-fragment-attack-defense-enable");
        Element udpFragmentAttackDefenseThreshold = policyTcp.addElement("udp-fragment-attack-defense-threshold");
        Element udpFirstPacketCheckEnable = policyTcp.addElement("udp-first-packet-check-enable");
        Element udpUpperLimit = policyTcp.addElement("udp-first-packet-check-upper-limit");

        // The protocol text is always "UDP" here, whatever protocol the service form names.
        protocol.setText(POLICY_PROTOCOL_UDP);
        UdpDefendPolicyForm udpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            udpDefendPolicyForm = zoneServiceForm.getUdpDefendPolicyForm();
        }
        // Block, limiting, new-destination session, abnormal, fingerprint and fragment groups each
        // pair a dealBoolean enable, defaulting to "0", with a dealNull threshold, defaulting to
        // "".
        blockEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpBlock()));
        trafficLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpLimitEnable()));
        udpTtrafficLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpMaxSpeedEnable()));
        udpTrafficLimitingThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpMaxSpeed()));
        udpFragmentRateLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpFragMaxSpeedEnable()));
        udpFragmentRateLimitingThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpFragMaxSpeed()));
        udpNewDestSessionLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpNewDestSessionLimitEnable()));
        udpNewDestSessionLimitingThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpNewDestSessionLimit()));
        defenseEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpDefendEnable()));
        udpAbnormalDefenseEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpAbnormalEnable()));
        udpAbnormalDefenseThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpAbnormalAlertRate()));
        udpFloodFingerprintDefenseEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getAlertSpeedEnable()));
        udpFloodFingerprintDefenseThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getAlertSpeed()));
        udpFragmentAttackDefenseEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getFragAlertSpeedEnable()));
        udpFragmentAttackDefenseThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getFragAlertSpeed()));
        // The first-packet enable defaults to "" instead of "0" when the UDP form is missing. The
        // element after it carries only the upper limit, not a "lower-upper" pair.
        udpFirstPacketCheckEnable.setText(null == udpDefendPolicyForm ? "" : dealBoolean(udpDefendPolicyForm.getUdpFirstPacketCheckEnable()));
        udpUpperLimit.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpUpperLimit()));
    }

    /**
     * 创建ICMP标签
     *
     * @param policylist      防御策略集合
     * @param zoneServiceForm 防御策略
     */
    private static void createIcmp(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the ICMP policy: block, rate limiting and new-destination session limiting. Each
        // enable defaults to "0" and each threshold to "".
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element trafficLimitingSubEnable = policyTcp.addElement("traffic-limiting-sub-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("traffic-limiting-threshold");
        Element icmpNewDestSessionLimitingEnable = policyTcp.addElement("icmp-new-dest-session-limiting-enable");
        Element icmpNewDestSessionLimitingThreshold = policyTcp.addElement("icmp-new-dest-session-limiting-threshold");


        // The protocol text is always "ICMP" here.
        protocol.setText(POLICY_PROTOCOL_ICMP);
        IcmpDefendPolicyForm icmpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            icmpDefendPolicyForm = zoneServiceForm.getIcmpDefendPolicyForm();
        }
        blockEnable.setText(null == icmpDefendPolicyForm ? FALSE : dealBoolean(icmpDefendPolicyForm.getIcmpBlockEnable()));
        // traffic-limiting-enable is fed by the max-speed enable, while
        // traffic-limiting-sub-enable is fed by the separate sub-enable flag.
        trafficLimitingEnable.setText(null == icmpDefendPolicyForm ? FALSE : dealBoolean(icmpDefendPolicyForm.getIcmpMaxSpeedEnable()));
        trafficLimitingSubEnable.setText(null == icmpDefendPolicyForm ? FALSE : dealBoolean(icmpDefendPolicyForm.getIcmpLimitSubEnable()));
        trafficLimitingThreshold.setText(null == icmpDefendPolicyForm ? "" : dealNull(icmpDefendPolicyForm.getIcmpMaxSpeed()));
        icmpNewDestSessionLimitingEnable.setText(null == icmpDefendPolicyForm ? FALSE : dealBoolean(icmpDefendPolicyForm.getIcmpNewDestSessionLimitEnable()));
        icmpNewDestSessionLimitingThreshold.setText(null == icmpDefendPolicyForm ? "" : dealNull(icmpDefendPolicyForm.getIcmpNewDestSessionLimit()));

    }

    /**
     * 创建Other标签
     *
     * @param policylist      防御策略集合
     * @param zoneServiceForm 防御策略
     */
    private static void createOther(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the policy for protocols outside the named ones: block, traffic limiting,
        // new-destination limiting and defence, with the usual "0"/"" defaults.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element blockEnable = policyTcp.addElement("block-enable");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element trafficLimitingSubEnable = policyTcp.addElement("traffic-limiting-sub-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("traffic-limiting-threshold");
        Element otherNewDestSessionLimitingEnable = policyTcp.addElement("other-new-dest-session-limiting-enable");
        Element otherNewDestSessionLimitingThreshold = policyTcp.addElement("other-new-dest-session-limiting-threshold");
        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element defenseThreshold = policyTcp.addElement("defense-threshold");

        protocol.setText(POLICY_PROTOCOL_OTHER);
        OtherDefendPolicyForm otherDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            otherDefendPolicyForm = zoneServiceForm.getOtherDefendPolicyForm();
        }
        blockEnable.setText(null == otherDefendPolicyForm ? FALSE : dealBoolean(otherDefendPolicyForm.getOtherBlock()));
        // traffic-limiting-enable is fed by getOtherDefendEnable and the threshold by the alert
        // rate. The defense pair below takes the separate defense flag and the fingerprint alert
        // value.
        trafficLimitingEnable.setText(null == otherDefendPolicyForm ? FALSE : dealBoolean(otherDefendPolicyForm.getOtherDefendEnable()));
        trafficLimitingSubEnable.setText(null == otherDefendPolicyForm ? FALSE : dealBoolean(otherDefendPolicyForm.getOtherLimitSubEnable()));
        trafficLimitingThreshold.setText(null == otherDefendPolicyForm ? "" : dealNull(otherDefendPolicyForm.getOtherAlertRate()));
        // The defense pair is filled before the new-destination pair, but the output keeps the
        // element order declared above, where the new-destination elements come first.
        defenseEnable.setText(null == otherDefendPolicyForm ? FALSE : dealBoolean(otherDefendPolicyForm.getOtherDefenseEnable()));
        defenseThreshold.setText(null == otherDefendPolicyForm ? "" : dealNull(otherDefendPolicyForm.getFingerAlert()));
        otherNewDestSessionLimitingEnable.setText(null == otherDefendPolicyForm ? FALSE : dealBoolean(otherDefendPolicyForm.getOtherNewDestSessionLimitEnable()));
        otherNewDestSessionLimitingThreshold.setText(null == otherDefendPolicyForm ? "" : dealNull(otherDefendPolicyForm.getOtherNewDestSessionLimit()));

    }

    /**
     * 创建DNS标签
     *
     * @param policylist      防御策略集合
     * @param zoneServiceForm 防御策略
     */
    private static void createDns(Element policylist, ZoneServiceForm zoneServiceForm, String pro, String tag) {
        // Writes the DNS policy. pro supplies the protocol text, and tag CREATE makes the method
        // ignore the form, as in createTcp.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element sourceRateLimitingEnable = policyTcp.addElement("source-rate-limiting-enable");
        Element requestSourceIpAddressEnable = policyTcp.addElement("rate-limiting-on-request-packets-of-source-ip-address-enable");
        Element requestSourceIpAddressThreshold = policyTcp.addElement("rate-limiting-on-request-packets-of-source-ip-address-threshold");
        Element replytSourceIpAddressEnable = policyTcp.addElement("rate-limiting-on-reply-packets-of-source-ip-address-enable");
        Element replySourceIpAddressThreshold = policyTcp.addElement("rate-limiting-on-reply-packets-of-source-ip-address-threshold");

        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element cacheServerEnable = policyTcp.addElement("unique-configuration-item-of-the-cache-server-enable");
        Element cacheServerRFADefenseEnable = policyTcp.addElement("cache-server-dns-request-flood-attack-defense-enable");
        Element cacheServerRFADefenseMode = policyTcp.addElement("cache-server-dns-request-flood-attack-defense-mode");
        Element cacheServerRFADefenseThreshold = policyTcp.addElement("cache-server-dns-request-flood-attack-defense-threshold");

        Element authorizationServerEnable = policyTcp.addElement("unique-configuration-item-of-the-authorization-server-enable");
        Element authDefenseEnable = policyTcp.addElement("authorization-server-dns-request-flood-attack-defense-enable");
        Element authDefenseMode = policyTcp.addElement("authorization-server-dns-request-flood-attack-defense-mode");
        Element authDefenseThreshold = policyTcp.addElement("authorization-server-dns-request-flood-attack-defense-threshold");

        Element replyRFADefenseEnable = policyTcp.addElement("dns-reply-flood-attack-defense-enable");
        Element replyRFADefenseThreshold = policyTcp.addElement("dns-reply-flood-attack-defense-threshold");

        Element nxdomainEnable = policyTcp.addElement("detection-of-the-requests-for-nxdomain-enable");
        Element nxdomain = policyTcp.addElement("proportion-taken-by-the-requests-for-nxdomain");
        Element malformedEnable = policyTcp.addElement("packet-malformed-enable");
        Element malformedThreshold = policyTcp.addElement("packet-malformed-threshold");
        Element limitingEnable = policyTcp.addElement("dns-request-packet-length-limiting-enable");
        Element limitingThreshold = policyTcp.addElement("dns-request-packet-length-limiting-threshold");
        Element replyLimitingEnable = policyTcp.addElement("dns-reply-packet-length-limiting-enable");
        Element replyLimitingThreshold = policyTcp.addElement("dns-reply-packet-length-limiting-threshold");

        Element dnsFirestPacketCheck = policyTcp.addElement("dns-first-packet-check-enable");
        Element dnsFirestPacketCheckInterval = policyTcp.addElement("dns-first-packet-check-interval");

        protocol.setText(pro);
        DnsDefendPolicyForm dnsDefendPolicyForm = null;
        // With tag CREATE, or without a service form, dnsDefendPolicyForm stays null and every
        // element below falls back to "0" or "".
        if (null != zoneServiceForm && !CREATE.equals(tag)) {
            dnsDefendPolicyForm = zoneServiceForm.getDnsDefendPolicyForm();
        }
        sourceRateLimitingEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getLimitEnable()));
        requestSourceIpAddressEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getSrcipReqLimitEnable()));
        requestSourceIpAddressThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getSrcipReqAlertRate()));
        replytSourceIpAddressEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getSrcipRespLimitEnable()));
        replySourceIpAddressThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getSrcipRespAlertRate()));
        defenseEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getDnsDefendEnable()));
        // The cache-server enable is computed once and then reused to decide whether its three
        // sub-fields carry form values.
        String cacheEnable = null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getDnsCacheServerEnable());
        cacheServerEnable.setText(cacheEnable);
        if (!FALSE.equals(cacheEnable)) {
            // In this branch the form is non-null, because a missing form yields "0" above. The
            // flood enable, mode and threshold come from the shared getDnsFloodEnable,
            // getDefendMode and getAlertRate values.
            cacheServerRFADefenseEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getDnsFloodEnable()));
            cacheServerRFADefenseMode.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getDefendMode()));
            cacheServerRFADefenseThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getAlertRate()));
        } else {
            // A disabled cache server forces its sub-fields to "0", "" and "", whatever the form
            // holds.
            cacheServerRFADefenseEnable.setText(FALSE);
            cacheServerRFADefenseMode.setText("");
            cacheServerRFADefenseThreshold.setText("");
        }
        // The authorization-server block follows the same rule and reads the same three shared
        // form values. When both servers are enabled, their sub-fields therefore hold identical
        // text.
        String authEnable = null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getDnsAuthServerEnable());
        authorizationServerEnable.setText(authEnable);
        if (!FALSE.equals(authEnable)) {
            authDefenseEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getDnsFloodEnable()));
            authDefenseMode.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getDefendMode()));
            authDefenseThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getAlertRate()));
        } else {
            authDefenseEnable.setText(FALSE);
            authDefenseMode.setText("");
            authDefenseThreshold.setText("");
        }
        // Reply flood, NXDOMAIN ratio, malformed-packet ratio and request and reply length limits
        // are written regardless of the server enables.
        replyRFADefenseEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getReplyFloodEnable()));
        replyRFADefenseThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getReplyFloodAlertRate()));
        nxdomainEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getNoSuchNameCheckEnable()));
        nxdomain.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()));
        malformedEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getFormatCheckEnable()));
        malformedThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getFormatCheckRatio()));
        limitingEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getDnsRequestMessageLenLimitEnable()));
        limitingThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getDnsRequestMessageLen()));
        replyLimitingEnable.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable()));
        replyLimitingThreshold.setText(null == dnsDefendPolicyForm ? "" : dealNull(dnsDefendPolicyForm.getDnsResponseMessageLen()));
        dnsFirestPacketCheck.setText(null == dnsDefendPolicyForm ? FALSE : dealBoolean(dnsDefendPolicyForm.getDnsEnable()));
        // The DNS first-packet window uses the same "lower-upper" format as TCP, for example 3 and
        // 9 giving "3-9".
        dnsFirestPacketCheckInterval.setText(null == dnsDefendPolicyForm ? "" : dealFirstPacketInterval(dnsDefendPolicyForm.getDnsLowerLimit(), dnsDefendPolicyForm.getDnsUpperLimit()));
    }

    /**
     * 创建SIP标签
     *
     * @param policylist      防御策略集合
     * @param zoneServiceForm 防御策略
     */
    private static void createSip(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the SIP policy: a defence enable plus source-detection and source-IP
        // rate-limiting pairs.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element sourceDetectionEnable = policyTcp.addElement("source-detection-enable");
        Element sourceDetectionThreshold = policyTcp.addElement("source-detection-threshold");
        Element sourceIpAddressEnable = policyTcp.addElement("rate-limiting-of-source-ip-address-enable");
        Element sourceIpAddressThreshold = policyTcp.addElement("rate-limiting-of-source-ip-address-threshold");
        protocol.setText(POLICY_PROTOCOL_SIP);
        SipDefendPolicyForm sipDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            sipDefendPolicyForm = zoneServiceForm.getSipDefendPolicyForm();
        }
        // Each enable defaults to "0" and each threshold to "" when the SIP form is missing.
        defenseEnable.setText(null == sipDefendPolicyForm ? FALSE : dealBoolean(sipDefendPolicyForm.getSipDefendEnable()));
        sourceDetectionEnable.setText(null == sipDefendPolicyForm ? FALSE : dealBoolean(sipDefendPolicyForm.getSipSrcDetectEnable()));
        sourceDetectionThreshold.setText(null == sipDefendPolicyForm ? "" : dealNull(sipDefendPolicyForm.getSipAlertRate()));
        sourceIpAddressEnable.setText(null == sipDefendPolicyForm ? FALSE : dealBoolean(sipDefendPolicyForm.getSipSrcOtherLimitEnable()));
        sourceIpAddressThreshold.setText(null == sipDefendPolicyForm ? "" : dealNull(sipDefendPolicyForm.getSipSrcOtherAlertRate()));
    }

    /**
     * 创建HTTP标签
     *
     * @param policylist      防御策略集合
     * @param zoneServiceForm 防御策略
     */
    private static void createHttp(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the HTTP policy, including a nested list of closely monitored URIs and several
        // groups appended after that list.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element packetThreshold = policyTcp.addElement("statistics-based-on-destination-ip-address-packet-threshold");
        Element requestThreshold = policyTcp.addElement("statistics-based-on-destination-ip-address-request-threshold");
        Element sourceIpAddressEnable = policyTcp.addElement("statistics-based-on-source-ip-address-enable");
        Element sourceIpAddressThreshold = policyTcp.addElement("statistics-based-on-source-ip-address-threshold");
        Element sourceIpAddressRequestThreshold = policyTcp.addElement("statistics-based-on-source-ip-address-request-threshold");
        Element sourceDefenseEnable = policyTcp.addElement("http-source-authentication-defense-enable");
        Element sourceDefenseMode = policyTcp.addElement("http-source-authentication-defense-mode");
        Element srcDefenseEnable = policyTcp.addElement("http-source-authentication-defense-verification-code-caption-enable");
        Element sourceDefenseSettings = policyTcp.addElement("http-source-authentication-defense-verification-code-caption-settings");
        Element sourceDefenseDetectionEnable = policyTcp.addElement("http-source-authentication-defense-proxy-detection-enable");
        Element sourceDefenseHeaderEnable = policyTcp.addElement("http-source-authentication-defense-proxy-header-enable");
        Element sourceDefenseHeader = policyTcp.addElement("http-source-authentication-defense-proxy-header");
        Element sourceDefenseTerminationEnable = policyTcp.addElement("http-source-authentication-defense-termination-enable");
        Element sourceDefenseTerminationMaxNumAttempt = policyTcp.addElement("http-source-authentication-defense-termination-maxnum-attempt");
        Element sourceDefenseTerminationAttemptTime = policyTcp.addElement("http-source-authentication-defense-termination-attempt-time");
        Element sourceDefenseSynEnable = policyTcp.addElement("http-source-authentication-defense-syn-rate-limiting-enable");
        Element sourceDefenseSynThreshold = policyTcp.addElement("http-source-authentication-defense-syn-rate-limiting-threshold");
        Element sourceDefenseAckEnable = policyTcp.addElement("http-source-authentication-defense-ack-rate-limiting-enable");
        Element sourceDefenseAckThreshold = policyTcp.addElement("http-source-authentication-defense-ack-rate-limiting-threshold");

        Element firstPacketCheckEnable = policyTcp.addElement("http-first-packet-check-enable");
        Element firstPacketCheckInterval = policyTcp.addElement("http-first-packet-check-interval");

        Element learningEnable = policyTcp.addElement("http-fingerprint-learning-enable");
        Element learningCycle = policyTcp.addElement("http-fingerprint-learning-cycle");
        Element learningMatchingCounts = policyTcp.addElement("http-fingerprint-learning-matching-counts");

        Element slowAttackDefenseEnable = policyTcp.addElement("http-slow-attack-defense-enable");
        Element concurrentConnectionNumber = policyTcp.addElement("http-slow-attack-defense-concurrent-connection-number");
        Element totalPacketLength = policyTcp.addElement("http-slow-attack-defense-total-packet-length");
        Element checkPacketNumber = policyTcp.addElement("http-slow-attack-defense-check-packet-number");
        Element payloadLength = policyTcp.addElement("http-slow-attack-defense-payload-length");

        Element monitoringDetectionThreshold = policyTcp.addElement("destination-ip-based-uri-behavior-monitoring-detection-threshold");
        Element monitoringEnable = policyTcp.addElement("source-ip-based-uri-behavior-monitoring-enable");
        Element monitoringDefenseThreshold = policyTcp.addElement("source-ip-based-uri-behavior-monitoring-defense-threshold");

        Element closelyMonitoredUriList = policyTcp.addElement("closely-monitored-uri-list");
        // The protocol text is always "HTTP" here.
        protocol.setText(POLICY_PROTOCOL_HTTP);
        HttpDefendPolicyForm httpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            httpDefendPolicyForm = zoneServiceForm.getHttpDefendPolicyForm();
        }

        // The URI list is read only from a non-null HTTP form. A missing form or an empty list
        // leads to the placeholder below.
        List<HttpKeyDetectUriForm> httpKeyDetectUriFormList = null;
        if (null != httpDefendPolicyForm) {
            httpKeyDetectUriFormList = httpDefendPolicyForm.getKeyDetectUriForms();
        }
        // 关键监测URL信息
        if (null != httpKeyDetectUriFormList && !httpKeyDetectUriFormList.isEmpty()) {
            for (HttpKeyDetectUriForm httpKeyDetectUriForm : httpKeyDetectUriFormList) {
                // Each monitored URI becomes one closely-monitored-uri element with its URI and
                // match mode. A null entry in the list gives empty text for both.
                Element closelyMonitoredUri = closelyMonitoredUriList.addElement("closely-monitored-uri");
                Element monitoredUri = closelyMonitoredUri.addElement("monitored-uri");
                Element uriMatchMode = closelyMonitoredUri.addElement("uri-match-mode");
                monitoredUri.setText(null == httpKeyDetectUriForm ? "" : dealNull(httpKeyDetectUriForm.getHttpUri()));
                uriMatchMode.setText(null == httpKeyDetectUriForm ? "" : dealNull(httpKeyDetectUriForm.getMatchMode()));
            }
        } else {
            // This placeholder is a bare closely-monitored-uri element with empty text and no
            // monitored-uri or uri-match-mode children, unlike the entries written in the loop.
            Element closelyMonitoredUri = closelyMonitoredUriList.addElement("closely-monitored-uri");
            closelyMonitoredUri.setText("");
        }
        defenseEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpDefendEnable()));
        packetThreshold.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpAlertRate()));
        requestThreshold.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpDestQpsAlertRate()));
        sourceIpAddressEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpSrcStaticEnable()));
        sourceIpAddressThreshold.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpSrcStaticRate()));
        sourceIpAddressRequestThreshold.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpSrcQpsRate()));
        // The source-authentication group covers the mode, verification-code caption, proxy
        // detection and header, termination attempts and timeout, and post-authentication SYN and
        // ACK rates.
        sourceDefenseEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpSourceAuthEnable()));
        sourceDefenseMode.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getDefendMode()));
        srcDefenseEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpWebDetectEnable()));
        sourceDefenseSettings.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getWebTitle()));
        sourceDefenseDetectionEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpProxyEnable()));
        sourceDefenseHeaderEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpProxyHeaderEnable()));
        sourceDefenseHeader.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpProxyHeader()));
        sourceDefenseTerminationEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getDetectUriEnable()));
        sourceDefenseTerminationMaxNumAttempt.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getMaxTimes()));
        sourceDefenseTerminationAttemptTime.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getTimeout()));
        sourceDefenseSynEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpAfterAuthSynEnable()));
        sourceDefenseSynThreshold.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getAfterAuthSynRate()));
        sourceDefenseAckEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpAfterAuthAckEnable()));
        sourceDefenseAckThreshold.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getAfterAuthAckRate()));

        // The first-packet enable defaults to "" rather than "0" without a form. The interval uses
        // the "lower-upper" format.
        firstPacketCheckEnable.setText(null == httpDefendPolicyForm ? "" : dealBoolean(httpDefendPolicyForm.getHttpFirstPacketEnable()));
        firstPacketCheckInterval.setText(null == httpDefendPolicyForm ? "" : dealFirstPacketInterval(httpDefendPolicyForm.getHttpLowerLimit(), httpDefendPolicyForm.getHttpUpperLimit()));

        learningEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getFingerLearnEnable()));
        learningCycle.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getLearnPeriod()));
        learningMatchingCounts.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getMatchTimes()));

        slowAttackDefenseEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpSlowAttackEnable()));
        concurrentConnectionNumber.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpSlowConnNum()));
        totalPacketLength.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpSlowContentLength()));
        checkPacketNumber.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpSlowCheckPacketNum()));
        payloadLength.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpSlowPayloadLength()));

        monitoringDetectionThreshold.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpDetectNumber()));
        monitoringEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpUriEnable()));
        monitoringDefenseThreshold.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getIllegalRatioNumber()));
        // Elements added from here on come after closely-monitored-uri-list in the output. This
        // covers the high-frequency, fixed-URI, large-response, illegal-session and
        // destination-connection groups.
        Element highFreqDetectEnable = policyTcp.addElement("http-high-freq-detect-enable");
        Element highFreqDetectThreshold = policyTcp.addElement("http-high-freq-detect-threshold");
        Element highFreqDetectInterval = policyTcp.addElement("http-high-freq-detect-interval");
        highFreqDetectEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHighFreqDetectEnable()));
        highFreqDetectThreshold.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHighFreqDetectThreshold()));
        highFreqDetectInterval.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHighFreqDetectInterval()));

        Element httpFixUriEnable = policyTcp.addElement("http-fix-uri-enable");
        Element httpFixUriRatioNumber = policyTcp.addElement("http-fix-uri-ratio-number");
        Element httpFixUriThreshold = policyTcp.addElement("http-fix-uri-threshold");
        Element httpFixUriInterval = policyTcp.addElement("http-fix-uri-interval");
        httpFixUriEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpFixUriEnable()));
        httpFixUriRatioNumber.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpFixUriRatioNumber()));
        httpFixUriThreshold.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpFixUriThreshold()));
        httpFixUriInterval.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpFixUriInterval()));
        Element largeResDetectEnable = policyTcp.addElement("http-large-res-detect-enable");
        Element largeResSize = policyTcp.addElement("http-large-res-size");
        largeResDetectEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getLargeResDetectEnable()));
        largeResSize.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getLargeResSize()));
        Element largeResDetectRatio = policyTcp.addElement("http-large-res-detect-ratio");
        largeResDetectRatio.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getLargeResDetectRatio()));
        Element largeResDetectThreshold = policyTcp.addElement("http-large-res-detect-threshold");
        largeResDetectThreshold.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getLargeResDetectThreshold()));
        Element largeResDetectInterval = policyTcp.addElement("http-large-res-detect-interval");
        largeResDetectInterval.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getLargeResDetectInterval()));
        // The illegal-session enable and the null-method, range-header and multi-GET checks are
        // encoded as "1"/"0". The session count and interval follow as plain values.
        Element httpIllegalSessionCheckEnable = policyTcp.addElement("http-illegal-session-check-enable");
        Element nullMethodCheck = policyTcp.addElement("http-null-method-check");
        httpIllegalSessionCheckEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getHttpIllegalSessionCheckEnable()));
        nullMethodCheck.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getNullMethodCheck()));
        Element rangeHeaderCheck = policyTcp.addElement("http-range-header-check");
        rangeHeaderCheck.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getRangeHeaderCheck()));
        Element multiGetCheck = policyTcp.addElement("http-multi-get-check");
        multiGetCheck.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getMultiGetCheck()));
        Element httpIllegalSessionNum = policyTcp.addElement("http-illegal-session-num");
        httpIllegalSessionNum.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpIllegalSessionNum()));
        Element httpIllegalSessionInterval = policyTcp.addElement("http-illegal-session-interval");
        httpIllegalSessionInterval.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getHttpIllegalSessionInterval()));
        // HTTP面板目标IP链接数大于阈值
        Element destIpConnNumEnable = policyTcp.addElement("dest-ip-conn-num-enable");
        Element destIpConnNum = policyTcp.addElement("dest-ip-conn-num");
        destIpConnNumEnable.setText(null == httpDefendPolicyForm ? FALSE : dealBoolean(httpDefendPolicyForm.getDestIpConnNumEnable()));
        destIpConnNum.setText(null == httpDefendPolicyForm ? "" : dealNull(httpDefendPolicyForm.getDestIpConnNum()));
    }

    /**
     * 创建Https
     *
     * @param policylist      防御策略集合
     * @param zoneServiceForm 防御策略
     */
    private static void createHttps(Element policylist, ZoneServiceForm zoneServiceForm) {

        // Writes the HTTPS policy: source authentication, SSL renegotiation and session checks,
        // decrypt-based defence, and later appended groups.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element defenseEnable = policyTcp.addElement("defense-enable");
        Element sourceDefenseEnable = policyTcp.addElement("https-source-authentication-defense-enable");
        Element packetThreshold = policyTcp.addElement("statistics-based-on-destination-ip-address-packet-threshold");
        Element srcIpAddEnable = policyTcp.addElement("statistics-based-on-source-ip-address-enable");
        Element sourceIpAddressThreshold = policyTcp.addElement("statistics-based-on-source-ip-address-threshold");
        Element sslDefenseEnable = policyTcp.addElement("ssl-defense-enable");
        Element maximumRenegotiationTimes = policyTcp.addElement("ssl-defense-maximum-renegotiation-times");
        Element renegotiationInterval = policyTcp.addElement("ssl-defense-renegotiation-interval");
        Element abnormalSessions = policyTcp.addElement("ssl-defense-maximum-number-of-abnormal-sessions");
        Element checkInterva = policyTcp.addElement("ssl-defense-abnormal-session-check-interva");
        Element httpsNegoCheckEnable = policyTcp.addElement("ssl-defense-renegotiation-times-check-enable");
        Element httpsSessionCheckEnable = policyTcp.addElement("ssl-defense-session-check-enable");
        Element httpsDecryptEnable = policyTcp.addElement("ssl-decrypt-defense-httpsdecryptenable");
        Element httpsDecryptAlertRate = policyTcp.addElement("ssl-decrypt-defense-httpsdecryptalertrate");
        Element serverCodeEnable = policyTcp.addElement("ssl-decrypt-defense-servercodeenable");
        Element serverCodePeriod = policyTcp.addElement("ssl-decrypt-defense-servercodeperiod");
        Element serverCodeTimes = policyTcp.addElement("ssl-decrypt-defense-servercodetimes");
        Element httpsFingerLearnEnable = policyTcp.addElement("ssl-decrypt-defense-httpsfingerlearnenable");
        Element learnPeriod = policyTcp.addElement("ssl-decrypt-defense-learnperiod");
        Element matchTimes = policyTcp.addElement("ssl-decrypt-defense-matchtimes");

        // The protocol text is always "HTTPS" here.
        protocol.setText(POLICY_PROTOCOL_HTTPS);
        HttpsDefendPolicyForm httpsDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            httpsDefendPolicyForm = zoneServiceForm.getHttpsDefendPolicyForm();
        }
        defenseEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsDefendEnable()));
        sourceDefenseEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsSrcEnable()));
        packetThreshold.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsAlertRate()));
        srcIpAddEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsSrcStaticEnable()));
        sourceIpAddressThreshold.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsSrcStaticRate()));
        sslDefenseEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsSslEnable()));
        maximumRenegotiationTimes.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsNegonum()));
        renegotiationInterval.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsNegointerval()));
        abnormalSessions.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsIllegalnum()));
        checkInterva.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsIllegalinterval()));
        httpsNegoCheckEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsNegoCheckEnable()));
        httpsSessionCheckEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsSessionCheckEnable()));

        // The decrypt group covers the decrypt enable and alert rate, server-code checks, and
        // fingerprint learning with its period and match count.
        httpsDecryptEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsDecryptEnable()));
        httpsDecryptAlertRate.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsDecryptAlertRate()));
        serverCodeEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getServerCodeEnable()));
        serverCodePeriod.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getServerCodePeriod()));
        serverCodeTimes.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getServerCodeTimes()));
        httpsFingerLearnEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsFingerLearnEnable()));
        learnPeriod.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getLearnPeriod()));
        matchTimes.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getMatchTimes()));

        // Appended after the match-times element, so the advance flag and the groups below follow
        // every element declared at the top.
        Element httpsSrcAdvanceEnable = policyTcp.addElement("https-src-advance-enable");
        httpsSrcAdvanceEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsSrcAdvanceEnable()));

        Element highFreqDetectEnable = policyTcp.addElement("https-high-freq-detect-enable");
        Element highFreqDetectThreshold = policyTcp.addElement("https-high-freq-detect-threshold");
        Element highFreqDetectInterval = policyTcp.addElement("https-high-freq-detect-interval");
        highFreqDetectEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsHighFreqDetectEnable()));
        highFreqDetectThreshold.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsHighFreqDetectThreshold()));
        highFreqDetectInterval.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsHighFreqDetectInterval()));

        // The local names reuse the HTTP wording, but the tags and getters are the HTTPS
        // fixed-response ones.
        Element httpFixUriEnable = policyTcp.addElement("https-fix-res-enable");
        Element httpFixUriRatioNumber = policyTcp.addElement("https-fix-res-ratio-number");
        Element httpFixUriThreshold = policyTcp.addElement("https-fix-res-threshold");
        Element httpFixUriInterval = policyTcp.addElement("https-fix-res-interval");
        httpFixUriEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsFixResEnable()));
        httpFixUriRatioNumber.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsFixResRatioNumber()));
        httpFixUriThreshold.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsFixResThreshold()));
        httpFixUriInterval.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsFixResInterval()));
        Element largeResDetectEnable = policyTcp.addElement("https-large-res-detect-enable");
        largeResDetectEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsLargeResDetectEnable()));
        Element largeResSize = policyTcp.addElement("https-large-res-size");
        largeResSize.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsLargeResSize()));
        Element largeResDetectRatio = policyTcp.addElement("https-large-res-detect-ratio");
        largeResDetectRatio.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsLargeResDetectRatio()));
        Element largeResDetectThreshold = policyTcp.addElement("https-large-res-detect-threshold");
        largeResDetectThreshold.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsLargeResDetectThreshold()));
        Element largeResDetectInterval = policyTcp.addElement("https-large-res-detect-interval");
        largeResDetectInterval.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsLargeResDetectInterval()));
        // HTTPS面板目标IP链接数大于阈值
        Element destIpConnNumEnable = policyTcp.addElement("https-dest-ip-conn-num-enable");
        Element destIpConnNum = policyTcp.addElement("https-dest-ip-conn-num");
        destIpConnNumEnable.setText(null == httpsDefendPolicyForm ? FALSE : dealBoolean(httpsDefendPolicyForm.getHttpsDestIpConnNumEnable()));
        destIpConnNum.setText(null == httpsDefendPolicyForm ? "" : dealNull(httpsDefendPolicyForm.getHttpsDestIpConnNum()));
    }

    /**
     * 创建topn study
     *
     * @param policylist      防御策略集合
     * @param zoneServiceForm 防御策略
     */
    private static void createTopNStudy(Element policylist, ZoneServiceForm zoneServiceForm) {
        // Writes the Top N Study policy: paired enable and sampling-ratio elements for HTTP host,
        // URI and source IP, DNS domains and source IPs, HTTPS and TCP.
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element hostEnable = policyTcp.addElement("http-host-enable");
        Element hostSamplingRatio = policyTcp.addElement("http-host-sampling-ratio");

        Element uriEnable = policyTcp.addElement("http-uri-enable");
        Element defenseEnable = policyTcp.addElement("http-uri-sampling-ratio");

        // The local names here are shifted against their tags. For example, uriSamplingRatio holds
        // the HTTP source-IP enable tag and defenseEnable holds the URI sampling ratio. Only the
        // tag strings and the getters below reach the XML.
        Element uriSamplingRatio = policyTcp.addElement("top-n-http-source-ip-addresses-enable");
        Element samplingRatio = policyTcp.addElement("top-n-http-source-ip-addresses-sampling-ratio");

        Element domainNamesEnable = policyTcp.addElement("top-n-requested-domain-names-enable");
        Element dynamicCacheEnable = policyTcp.addElement("top-n-requested-domain-names-dynamic-cache-enable");
        Element dynamicCacheValue = policyTcp.addElement("top-n-requested-domain-names-dynamic-cache-value");
        Element requestedSamplingRatio = policyTcp.addElement("top-n-requested-domain-names-sampling-ratio");

        Element ipAddressesEnable = policyTcp.addElement("top-n-dns-request-source-ip-addresses-enable");
        Element ipAddressesSamplingRatio = policyTcp.addElement("top-n-dns-request-source-ip-addresses-sampling-ratio");

        Element responseIpAddressesEnable = policyTcp.addElement("top-n-dns-response-source-ip-addresses-enable");
        Element responseIpAddressesSamplingRatio = policyTcp.addElement("top-n-dns-response-source-ip-addresses-sampling-ratio");

        Element httpsIpAddressesEnable = policyTcp.addElement("top-n-https-source-ip-addresses-enable");
        Element httpsIpAddressesSamplingRatio = policyTcp.addElement("top-n-https-source-ip-addresses-sampling-ratio");

        Element tcpIpAddressesEnable = policyTcp.addElement("top-n-tcp-source-ip-addresses-enable");
        Element tcpIpAddressesSamplingRatio = policyTcp.addElement("top-n-tcp-source-ip-addresses-sampling-ratio");

        protocol.setText(POLICY_PROTOCOL_TOP_N_STUDY);
        TopNStudyForm topNStudyForm = null;
        if (null != zoneServiceForm) {
            topNStudyForm = zoneServiceForm.getTopNStudyForm();
        }
        // Enables default to "0" and sampling ratios and the cache value to "" when the Top N form
        // is missing.
        hostEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getHttpHostEnable()));
        hostSamplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getHttpHostSimple()));
        uriEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getHttpUriEnable()));
        defenseEnable.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getHttpUriSimple()));
        uriSamplingRatio.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getHttpSrcIpEnable()));
        samplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getHttpSrcIpSimple()));
        domainNamesEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getDnsQueryDomainEnable()));
        dynamicCacheEnable.setText(null == topNStudyForm ? FALSE : dealBoolean(topNStudyForm.getTopnCacheEnable()));
        dynamicCacheValue.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getTopnCacheNum()));
        requestedSamplingRatio.setText(null == topNStudyForm ? "" : dealNull(topNStudyForm.getDnsQueryDomainSimple()));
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
     * 处理首包时间间隔显示
     *
     * @param lowerLimit
     * @param upperLimit
     * @return
     */
    private static String dealFirstPacketInterval(Object lowerLimit, Object upperLimit) {
        // Both bounds must be non-null. For example, (1, 5) gives "1-5" and (null, 5) gives "".
        // The values are joined as given, with no ordering or range check.
        return null != lowerLimit && null != upperLimit ? lowerLimit + "-" + upperLimit : "";
    }

    /**
     * 创建tcp标签，协议非TCP/DEFAULT/HTTP/HTTPS时值为空
     *
     * @param policylist      协议集合
     * @param zoneServiceForm 安全策略
     * @param pro             协议类型
     */
    private static void dealTcpAddTcpDns(Element policylist, ZoneServiceForm zoneServiceForm, String pro) {
        // Without a service form, protocol stays "" and the CREATE branch below is taken.
        String protocol = "";
        if (null != zoneServiceForm) {
            protocol = zoneServiceForm.getProtocol();
        }
        // A protocol outside TCP, DEFAULT, HTTP and HTTPS passes CREATE, so createTcp writes only
        // defaults. The shown caller reaches this method only for DEFAULT, which takes the else
        // branch and exports the form's TCP values.
        if (!POLICY_PROTOCOL_TCP.equals(protocol) && !POLICY_PROTOCOL_DEFAULT.equals(protocol)
                && !POLICY_PROTOCOL_HTTP.equals(protocol) && !POLICY_PROTOCOL_HTTPS.equals(protocol)) {
            createTcp(policylist, zoneServiceForm, POLICY_PROTOCOL_TCP, CREATE);
        } else {
            createTcp(policylist, zoneServiceForm, POLICY_PROTOCOL_TCP, CREATE_SET_TRXT);
        }

    }

    /**
     * 创建DNS标签，协议非UDP/DEFAULT时值为空
     *
     * @param policylist      协议集合
     * @param zoneServiceForm 安全策略
     * @param pro             协议类型
     */
    private static void dealDnsAddUdpDns(Element policylist, ZoneServiceForm zoneServiceForm, String pro) {
        // Same scheme as dealTcpAddTcpDns: a missing service form leaves protocol "" and selects
        // default values.
        String protocol = "";
        if (null != zoneServiceForm) {
            protocol = zoneServiceForm.getProtocol();
        }
        // Only UDP and DEFAULT export the form's DNS values. Any other protocol gets a DNS policy
        // of defaults. The shown caller passes DEFAULT.
        if (!POLICY_PROTOCOL_UDP.equals(protocol) && !POLICY_PROTOCOL_DEFAULT.equals(protocol)) {
            createDns(policylist, zoneServiceForm, POLICY_PROTOCOL_DNS, CREATE);
        } else {
            createDns(policylist, zoneServiceForm, POLICY_PROTOCOL_DNS, CREATE_SET_TRXT);
        }
    }


    /**
     * @param zone                zon区域标签
     * @param zoneInfo            区域信息标签
     * @param zonePolicyApplyForm 区域策略表单对象
     * @param exportDeviceMap     设备ID  设备Ip地址
     * @param filterMap           过滤器
     * @param conditionForm       导出条件
     * @param isSupportOutbound   是否导出出方向
     */
    private static void dealZone(Element zone, Element zoneInfo, ZonePolicyApplyForm zonePolicyApplyForm, Map<Long, String> exportDeviceMap, Map<Long, String> filterMap, ExportZoneConditionForm conditionForm, boolean isSupportOutbound) {
        // zoneInfoForm stays null for a null apply form, and every zone-info field then becomes
        // "".
        ZoneInfoForm zoneInfoForm = null;
        if (null != zonePolicyApplyForm) {
            zoneInfoForm = zonePolicyApplyForm.getZoneInfoForm();
        }
        // A null selection is treated as "". The contains calls below are then safe, and under a
        // non-device dimension every selection-gated section falls back to its placeholder.
        String exportSelectedContent = conditionForm.getExportSelectedContent();
        if (null == exportSelectedContent) {
            exportSelectedContent = "";
        }
        // tag true means a non-device dimension, where each section is exported only if its key
        // appears in the selection. tag false, the device dimension, exports every section in
        // full, because createXml has already required "defensePolicy" before real zones reach
        // this method.
        boolean tag = !"device".equals(conditionForm.getDimension());

        Element zoneId = zoneInfo.addElement("zone-id");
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
        // account is filled from getZoneName and name from getZoneDesc. zone-id is created first
        // but filled last, which does not change the output order.
        zoneInfoAccount.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getZoneName()));
        zoneInfoType.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getZoneType()));
        zoneInfoName.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getZoneDesc()));
        zoneInfoContact.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getContact()));
        zoneInfoPhone.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getTelephone()));
        zoneInfoMobilePhone.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getMobile()));
        zoneInfoIndustry.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getIndustry()));
        zoneInfoPostCode.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getPost()));
        zoneInfoEmail.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getEmail()));
        zoneInfoAddress.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getAddress()));
        zoneInfoDescription.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getRemark()));
        zoneId.setText(null == zoneInfoForm ? "" : dealNull(zoneInfoForm.getZoneId()));

        if (null != zonePolicyApplyForm) {
            // The inbound fault-severity list comes right after zone-info and includes connection
            // fields. With a null apply form, this list is not written at all.
            exportFaultSeverrityRule(zone, zonePolicyApplyForm.getFaultSeverityRuleForm(), true);
        }

        Element zoneIpList = zone.addElement("zone-ip-list");
        List<ZoneListIpForm> zoneListIpFormList = null;
        if (null != zoneInfoForm) {
            zoneListIpFormList = zoneInfoForm.getZoneListIpFormList();
        }
        // Worked case: under a non-device dimension with a selection lacking "ipAddress", a zone
        // with three IP entries exports one empty zone-ip. Under the device dimension, all three
        // are exported.
        if (null != zoneListIpFormList && !zoneListIpFormList.isEmpty() &&
                (!tag || exportSelectedContent.contains("ipAddress"))) {
            for (ZoneListIpForm zoneListIpForm : zoneListIpFormList) {
                Element zoneip = zoneIpList.addElement("zone-ip");
                dealZoneIpList(zoneip, zoneListIpForm);
            }
        } else {
            // The placeholder row is written by the same helper from a freshly constructed
            // ZoneListIpForm, so its element layout matches real rows.
            ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
            Element zoneip = zoneIpList.addElement("zone-ip");
            dealZoneIpList(zoneip, zoneListIpForm);
        }

        Element zonePortMapList = zone.addElement("zone-port-map-list");
        List<ZonePortMapForm> zonePortMapFormList = null;
        if (null != zoneInfoForm) {
            zonePortMapFormList = zoneInfoForm.getZonePortMapFormList();
        }
        // Port maps share the "ipAddress" gate with the IP list above.
        if (null != zonePortMapFormList && !zonePortMapFormList.isEmpty() &&
                (!tag || exportSelectedContent.contains("ipAddress"))) {
            for (ZonePortMapForm zonePortMapForm : zonePortMapFormList) {
                // Entries whose delete flag is 1 are skipped. If every entry is flagged,
                // zone-port-map-list ends up with no children, because the placeholder branch is
                // not taken.
                if (null != zonePortMapForm.getDeleteFlag() && zonePortMapForm.getDeleteFlag() == 1) {
                    continue;
                }
                Element zonePortMap = zonePortMapList.addElement("zone-port-map");
                dealZonePortMapList(zonePortMap, zonePortMapForm);
            }
        } else {
            ZonePortMapForm zonePortMapForm = new ZonePortMapForm();
            Element zonePortMap = zonePortMapList.addElement("zone-port-map");
            dealZonePortMapList(zonePortMap, zonePortMapForm);
        }

        Element zoneDeviceList = zone.addElement("zone-device-list");
        List<ZoneDeviceForm> zoneDeviceForms = null;
        // The id list must be non-null whenever the zone has device forms, because contains is
        // called on it. Device rows are not gated by the selection.
        List<Long> devicesId = conditionForm.getDeviceIds();

        if (null != zonePolicyApplyForm) {
            zoneDeviceForms = zonePolicyApplyForm.getZoneDeviceForms();
        }
        if (null != zoneDeviceForms && !zoneDeviceForms.isEmpty()) {
            int count = 0;
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {
                // Only devices in the export condition's id list are written. Their IP comes from
                // exportDeviceMap, and an id with no mapping gives "".
                if (devicesId.contains(zoneDeviceForm.getDeviceId())) {
                    Element zoneDevice = zoneDeviceList.addElement("zone-device");
                    Element deviceIp = zoneDevice.addElement("device-ip");
                    Element vpnName = zoneDevice.addElement("vpn-name");
                    String ipAddress = exportDeviceMap.get(zoneDeviceForm.getDeviceId());
                    deviceIp.setText(dealNull(ipAddress));
                    vpnName.setText(dealNull(zoneDeviceForm.getVpnName()));
                    count++;
                }
            }
            // When no zone device matched the id list, one empty zone-device is written, the same
            // as for a zone with no devices.
            if (count == 0) {
                Element zoneDevice = zoneDeviceList.addElement("zone-device");
                Element deviceIp = zoneDevice.addElement("device-ip");
                Element vpnName = zoneDevice.addElement("vpn-name");
                deviceIp.setText("");
                vpnName.setText("");
            }
        } else {
            Element zoneDevice = zoneDeviceList.addElement("zone-device");
            Element deviceIp = zoneDevice.addElement("device-ip");
            Element vpnName = zoneDevice.addElement("vpn-name");
            deviceIp.setText("");
            vpnName.setText("");
        }

        Element defenseMode = zone.addElement("defense-mode-info");
        // Defense mode is gated by "defenseMode". Passing null makes dealDefenseModeInfo write
        // defaults: "0" for enables and "" for the rest.
        if (tag && !exportSelectedContent.contains("defenseMode")) {
            dealDefenseModeInfo(defenseMode, null);
        } else {
            dealDefenseModeInfo(defenseMode, zonePolicyApplyForm);
        }
        Element filterList = zone.addElement("filter-list");
        List<Long> filterIdList = null;
        if (null != zonePolicyApplyForm) {
            filterIdList = zonePolicyApplyForm.getFilterIdList();
        }
        // Filter ids are resolved to names through filterMap. An id missing from the map gives an
        // empty filter-name instead of being dropped.
        if (null != filterIdList && !filterIdList.isEmpty() &&
                (!tag || exportSelectedContent.contains("filter"))) {
            for (Long filterId : filterIdList) {
                Element filterName = filterList.addElement("filter-name");
                String filterNameStr = filterMap.get(filterId);
                filterName.setText(dealNull(filterNameStr));
            }
        } else {
            Element filterName = filterList.addElement("filter-name");
            filterName.setText("");
        }


        Element blockedLocationList = zone.addElement("location-policy-list");
        List<ZoneIpLocationForm> zoneIpLocationList = null;
        if (null != zonePolicyApplyForm) {
            zoneIpLocationList = zonePolicyApplyForm.getZoneIpLocationList();
        }
        // The location policy is gated by "blockedLocation". The location name uses the
        // English-name getter, and the action and limit are copied as given.
        if (null != zoneIpLocationList && !zoneIpLocationList.isEmpty() &&
                (!tag || exportSelectedContent.contains("blockedLocation"))) {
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
        Element defensePolicyList = zone.addElement("defense-policy-list");
        List<ZoneServiceForm> allZoneServices = new ArrayList<>();
        if (null != zonePolicyApplyForm) {
            // getZoneServices may return null, which the check below covers by leaving both
            // direction lists empty.
            allZoneServices = zonePolicyApplyForm.getZoneServices();
        }
        List<ZoneServiceForm> inboundZoneServices = new ArrayList<>();
        List<ZoneServiceForm> outboundZoneServices = new ArrayList<>();
        if (null != allZoneServices && !allZoneServices.isEmpty()) {
            for (ZoneServiceForm zoneServiceForm : allZoneServices) {
                // 1为入方向，2为出方向
                if (1 == zoneServiceForm.getDirection()) {
                    inboundZoneServices.add(zoneServiceForm);
                }
                if (2 == zoneServiceForm.getDirection()) {
                    outboundZoneServices.add(zoneServiceForm);
                }
            }
        }
        // 导出条件勾选安全策略，遍历防护策略集合（入方向），否则只创建一个防护策略空信息
        if (!inboundZoneServices.isEmpty() &&
                (!tag || exportSelectedContent.contains("defensePolicy"))) {
            for (ZoneServiceForm zoneServiceForm : inboundZoneServices) {
                // Each inbound service becomes one defense-policy. In the else branch, a null
                // service yields one defense-policy with empty basic info and an empty
                // policy-list.
                dealZoneBasicInfo(defensePolicyList, zoneServiceForm, exportDeviceMap);
            }
        } else {
            dealZoneBasicInfo(defensePolicyList, null, exportDeviceMap);
        }
        // A zone whose type equals Constant.ZONE_TYPE_OF_DEFAULT stops here. Its XML then has no
        // outbound, black-policy-list or white-policy-list elements at all.
        if (null != zoneInfoForm && null != zoneInfoForm.getZoneType() && Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType())) {
            return;
        }
        if (isSupportOutbound) { // 支持双向检测版本，则导出双向
            // The outbound subtree holds fault rules without connection fields, then defense mode,
            // filters and the outbound policies, in that order.
            Element outbound = zone.addElement("outbound");
            if (null != zonePolicyApplyForm) {
                exportFaultSeverrityRule(outbound, zonePolicyApplyForm.getOutboundFaultSeverityRuleForm(), false);
            }

            Element outboundDefenseMode = outbound.addElement("defense-mode-info");
            // Uses the same "defenseMode" gate as the inbound defense mode.
            if (tag && !exportSelectedContent.contains("defenseMode")) {
                dealOutboundDefenseModeInfo(outboundDefenseMode, null);
            } else {
                dealOutboundDefenseModeInfo(outboundDefenseMode, zonePolicyApplyForm);
            }

            // tag is autoboxed to Boolean here, and dealOutboundFilterList applies the same
            // "filter" gate to the outbound filter ids.
            dealOutboundFilterList(outbound, zonePolicyApplyForm, tag, exportSelectedContent, filterMap);

            Element outboundDefensePolicyList = outbound.addElement("defense-policy-list");
            // 导出条件勾选安全策略，遍历防护策略集合（出方向），否则只创建一个防护策略空信息
            if (!outboundZoneServices.isEmpty() &&
                    (!tag || exportSelectedContent.contains("defensePolicy"))) {
                for (ZoneServiceForm zoneServiceForm : outboundZoneServices) {
                    // Outbound services export only the TCP, UDP and ICMP subset, whatever
                    // protocol they name.
                    dealZoneOutboundBasicInfo(outboundDefensePolicyList, zoneServiceForm, exportDeviceMap);
                }
            } else {
                dealZoneOutboundBasicInfo(outboundDefensePolicyList, null, exportDeviceMap);
            }
        }

        Element blackList = zone.addElement("black-policy-list");
        List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = null;
        // The black list is read from the form only when the zone has at least one inbound
        // service. A zone with only outbound services exports one empty black-list entry, even
        // under the device dimension.
        if (!inboundZoneServices.isEmpty() && null != zonePolicyApplyForm) {
            zoneBlackWhiteFormList = zonePolicyApplyForm.getZoneBlackWhiteFormList();
        }
        // Gated by "blackListPolicy". Each entry carries an IP and a mask, copied as given.
        if (null != zoneBlackWhiteFormList && !zoneBlackWhiteFormList.isEmpty() &&
                (!tag || exportSelectedContent.contains("blackListPolicy"))) {
            for (ZoneBlackWhiteForm zoneBlackWhiteForm : zoneBlackWhiteFormList) {
                Element blackListElement = blackList.addElement("black-list");
                Element blackListIp = blackListElement.addElement("black-list-ip");
                Element blackListMask = blackListElement.addElement("black-list-mask");
                blackListIp.setText(dealNull(zoneBlackWhiteForm.getIpAddress()));
                blackListMask.setText(dealNull(zoneBlackWhiteForm.getMask()));
            }
        } else {
            Element blackListElement = blackList.addElement("black-list");
            Element blackListIp = blackListElement.addElement("black-list-ip");
            Element blackListMask = blackListElement.addElement("black-list-mask");
            blackListIp.setText("");
            blackListMask.setText("");
        }

        Element whiteList = zone.addElement("white-policy-list");
        List<ZoneWhiteForm> zoneWhiteFormList = null;
        if (null != zonePolicyApplyForm) {
            // The white list has no inbound-service condition, unlike the black list. Its gate is
            // "whiteListPolicy".
            zoneWhiteFormList = zonePolicyApplyForm.getZoneWhiteFormList();
        }
        if (null != zoneWhiteFormList && !zoneWhiteFormList.isEmpty() &&
                (!tag || exportSelectedContent.contains("whiteListPolicy"))) {
            for (ZoneWhiteForm zoneWhiteForm : zoneWhiteFormList) {
                Element whiteListElement = whiteList.addElement("white-list");
                Element whiteListIp = whiteListElement.addElement("white-list-ip");
                Element whiteListMask = whiteListElement.addElement("white-list-mask");
                whiteListIp.setText(dealNull(zoneWhiteForm.getIpAddress()));
                whiteListMask.setText(dealNull(zoneWhiteForm.getMask()));
            }
        } else {
            Element whiteListElement = whiteList.addElement("white-list");
            Element whiteListIp = whiteListElement.addElement("white-list-ip");
            Element whiteListMask = whiteListElement.addElement("white-list-mask");
            whiteListIp.setText("");
            whiteListMask.setText("");
        }

    }

    /**
     * The outbound defense-policy basic info carries only the name, device IP and protocol.
     * policy-list always gets TCP, UDP and ICMP, in that order. A null service gives empty texts
     * and default policies.
     */
    private static void dealZoneOutboundBasicInfo(Element defensePolicyList, ZoneServiceForm zoneServiceForm, Map<Long, String> exportDeviceMap) {
        Element defensePolicy = defensePolicyList.addElement("defense-policy");

        Element basicInfo = defensePolicy.addElement("basic-info");
        Element basicInfoName = basicInfo.addElement("name");
        Element basicInfodeviceIp = basicInfo.addElement("device-ip");
        Element basicInfoprotocol = basicInfo.addElement("protocol");

        basicInfoName.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getServiceName()));
        // The device IP is looked up in exportDeviceMap by the service's device id, and an
        // unmapped id gives "".
        basicInfodeviceIp.setText(null == zoneServiceForm ? "" : dealNull(exportDeviceMap.get(zoneServiceForm.getDeviceId())));
        basicInfoprotocol.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getProtocol()));

        Element policylist = defensePolicy.addElement("policy-list");

        createTcp4Outbound(policylist, zoneServiceForm);
        createUdp4Outbound(policylist, zoneServiceForm);
        createIcmp4Outbound(policylist, zoneServiceForm);
    }

    /**
     * Writes the outbound TCP policy: SYN flood enable, threshold and interval, plus TCP fragment
     * enable and threshold.
     */
    private static void createTcp4Outbound(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element synFloodAttackDefenseEnable = policyTcp.addElement("syn-flood-attack-defense-enable");
        Element synFloodAttackDefenseThreshold = policyTcp.addElement("syn-flood-attack-defense-threshold");
        Element synFloodAttackDefenseInterval = policyTcp.addElement("syn-flood-attack-defense-interval");

        Element tcpFragmentAttackDefenseEnable = policyTcp.addElement("tcp-fragment-attack-defense-enable");
        Element tcpFragmentAattackDefenseTthreshold = policyTcp.addElement("tcp-fragment-attack-defense-threshold");

        protocol.setText(POLICY_PROTOCOL_TCP);

        TcpDefendPolicyForm tcpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            tcpDefendPolicyForm = zoneServiceForm.getTcpDefendPolicyForm();
        }
        synFloodAttackDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynfloodEnable()));
        synFloodAttackDefenseThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynfloodAlertRate()));
        // The SYN interval reuses the first-packet check bounds in "lower-upper" form, for example
        // 2 and 6 giving "2-6".
        synFloodAttackDefenseInterval.setText(null == tcpDefendPolicyForm ? "" : dealFirstPacketInterval(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit(), tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()));
        tcpFragmentAttackDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpFragEnable()));
        tcpFragmentAattackDefenseTthreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpFragAlertRate()));
    }

    /**
     * Writes the outbound ICMP policy with only a traffic-limiting enable and threshold.
     */
    private static void createIcmp4Outbound(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element trafficLimitingEnable = policyTcp.addElement("traffic-limiting-enable");
        Element trafficLimitingThreshold = policyTcp.addElement("traffic-limiting-threshold");

        protocol.setText(POLICY_PROTOCOL_ICMP);

        IcmpDefendPolicyForm icmpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            icmpDefendPolicyForm = zoneServiceForm.getIcmpDefendPolicyForm();
        }
        // Here traffic-limiting-enable comes from the sub-enable flag, whereas the inbound
        // createIcmp fills this tag from the max-speed enable.
        trafficLimitingEnable.setText(null == icmpDefendPolicyForm ? FALSE : dealBoolean(icmpDefendPolicyForm.getIcmpLimitSubEnable()));
        trafficLimitingThreshold.setText(null == icmpDefendPolicyForm ? "" : dealNull(icmpDefendPolicyForm.getIcmpMaxSpeed()));

    }

    /**
     * Writes the outbound UDP policy: traffic and fragment rate limiting, each as an enable plus a
     * threshold.
     */
    private static void createUdp4Outbound(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element udpTtrafficLimitingEnable = policyTcp.addElement("udp-traffic-limiting-enable");
        Element udpTrafficLimitingThreshold = policyTcp.addElement("udp-traffic-limiting-threshold");
        Element udpFragmentRateLimitingEnable = policyTcp.addElement("udp-fragment-rate-limiting-enable");
        Element udpFragmentRateLimitingThreshold = policyTcp.addElement("udp-fragment-rate-limiting-threshold");

        protocol.setText(POLICY_PROTOCOL_UDP);

        UdpDefendPolicyForm udpDefendPolicyForm = null;
        if (null != zoneServiceForm) {
            udpDefendPolicyForm = zoneServiceForm.getUdpDefendPolicyForm();
        }
        udpTtrafficLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpMaxSpeedEnable()));
        udpTrafficLimitingThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpMaxSpeed()));
        udpFragmentRateLimitingEnable.setText(null == udpDefendPolicyForm ? FALSE : dealBoolean(udpDefendPolicyForm.getUdpFragMaxSpeedEnable()));
        udpFragmentRateLimitingThreshold.setText(null == udpDefendPolicyForm ? "" : dealNull(udpDefendPolicyForm.getUdpFragMaxSpeed()));
    }

    /**
     * Mirrors the inbound filter list, but uses the outbound filter ids. Unboxing tag in !tag
     * requires a non-null Boolean, which dealZone always supplies.
     */
    private static void dealOutboundFilterList(Element outbound, ZonePolicyApplyForm zonePolicyApplyForm, Boolean tag, String exportSelectedContent, Map<Long, String> filterMap) {
        Element outboundFilterList = outbound.addElement("filter-list");
        List<Long> outboundFilterIdList = null;
        if (null != zonePolicyApplyForm) {
            outboundFilterIdList = zonePolicyApplyForm.getOutboundFilterIdList();
        }
        if (null != outboundFilterIdList && !outboundFilterIdList.isEmpty() &&
                (!tag || exportSelectedContent.contains("filter"))) {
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
     * Writes four outbound defense-mode fields. With a null form they are "", except
     * flowspec_limit_threshold, which defaults to "0".
     */
    private static void dealOutboundDefenseModeInfo(Element defenseModeInfo, ZonePolicyApplyForm zonePolicyApplyForm) {
        Element filterDropThreshold = defenseModeInfo.addElement("filter_drop_thershold");
        Element flowspecAction = defenseModeInfo.addElement("flowspec_action");
        Element flowspecLimitThreshold = defenseModeInfo.addElement("flowspec_limit_threshold");
        Element flowspecRedirect = defenseModeInfo.addElement("flowspec_redirect");
        filterDropThreshold.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getOutBoundFilterDropThreshold()));
        flowspecAction.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getOutBoundFilterAction()));
        flowspecLimitThreshold.setText(null == zonePolicyApplyForm ? "0" : dealNull(zonePolicyApplyForm.getOutBoundFilterLimit()));
        flowspecRedirect.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getOutBoundNextHop()));
    }

    /**
     * Always writes four fault-severity-rule entries, in critical, major, minor, warning order. A
     * null form gives four freshly constructed rules, and a null rule inside a form gives an entry
     * with all-empty text.
     */
    private static void exportFaultSeverrityRule(Element zone, FaultSeverityRuleForm faultSeverityRuleForm, boolean isInbound) {
        Element faultSeverityRuleList = zone.addElement("fault-severity-rule-list");
        List<FaultSeverityRule> list = new ArrayList<>();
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
        for (FaultSeverityRule rule : list) {
            Element faultSeverityRule = faultSeverityRuleList.addElement("fault-severity-rule");
            Element severity = faultSeverityRule.addElement("severity");
            Element inTrafficMbpsStatus = faultSeverityRule.addElement("in-traffic-mbps-status");
            Element inTrafficMbps = faultSeverityRule.addElement("in-traffic-mbps");
            Element inTrafficppsStatus = faultSeverityRule.addElement("in-traffic-pps-status");
            Element inTrafficpps = faultSeverityRule.addElement("in-traffic-pps");

            // Only the inbound list gets the current and new connection elements, placed between
            // the pps pair and the duration elements.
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
            // severity is created first but filled here. The output follows the addElement order,
            // so it remains the first child.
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
     * 区域ip属性
     *
     * @param zoneip         区域ip标签
     * @param zoneListIpForm 区域ip表单对象
     */
    private static void dealZoneIpList(Element zoneip, ZoneListIpForm zoneListIpForm) {
        // Writes one zone IP row: type, mask type, address, mask, and a start/end range. Each
        // field is "" for a null form or value.
        Element ipType = zoneip.addElement("ip-type");
        Element maskType = zoneip.addElement("mask-type");
        Element ipAddress = zoneip.addElement("ip-address");
        Element subnetMask = zoneip.addElement("subnet-mask");
        Element startIp = zoneip.addElement("start-ip");
        Element endIp = zoneip.addElement("end-ip");
        ipType.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getIpType()));
        maskType.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getMaskType()));
        ipAddress.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getZoneIp()));
        subnetMask.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getIntMask()));
        startIp.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getStartIp()));
        endIp.setText(null == zoneListIpForm ? "" : dealNull(zoneListIpForm.getEndIp()));
    }

    /**
     * 区域端口属性
     *
     * @param zonePortMap         区域端口属性标签
     * @param zonePortMapForm     区域端口表单对象
     */
    private static void dealZonePortMapList(Element zonePortMap, ZonePortMapForm zonePortMapForm) {
        // Writes one port-map row of IP address, port and protocol, each "" when absent.
        Element ipAddress = zonePortMap.addElement("ip-address");
        ipAddress.setText(null == zonePortMapForm ? "" : dealNull(zonePortMapForm.getIpAddress()));
        Element ipPort = zonePortMap.addElement("ip-port");
        ipPort.setText(null == zonePortMapForm ? "" : dealNull(zonePortMapForm.getIpPort()));
        Element protocol = zonePortMap.addElement("protocol");
        protocol.setText(null == zonePortMapForm ? "" : dealNull(zonePortMapForm.getProtocol()));
    }

    /**
     * 区域设备信息防御模式
     *
     * @param defenseModeInfo     区域设备信息防御模式标签
     * @param zonePolicyApplyForm 区域策略信息表单对象
     */
    private static void dealDefenseModeInfo(Element defenseModeInfo, ZonePolicyApplyForm zonePolicyApplyForm) {
        // Writes the zone's inbound defense-mode settings. A null form writes "0" for dealBoolean
        // enables and "" for other values.
        Element trafficDiversionMode = defenseModeInfo.addElement("traffic-diversion-mode");
        Element defenseMode = defenseModeInfo.addElement("defense-mode");
        Element blackholeMode = defenseModeInfo.addElement("blackhole-mode");
        Element blackholeNotify = defenseModeInfo.addElement("blackhole-notify-enable");
        Element dynamicBlacklistMode = defenseModeInfo.addElement("dynamic-blacklist-mode");
        Element cleaningBandwidthEnable = defenseModeInfo.addElement("cleaning-bandwidth-enable");
        Element cleaningBandwidthThreshold = defenseModeInfo.addElement("cleaning-bandwidth-threshold");
        Element singleIpAddressEnable = defenseModeInfo.addElement("traffic-limiting-for-single-ip-address-enable");
        Element singleIpAddressThreshold = defenseModeInfo.addElement("traffic-limiting-for-single-ip-address-threshold");
        Element antiDomainAudit = defenseModeInfo.addElement("anti-domain-audit");
        Element ipReputationEnable = defenseModeInfo.addElement("ipreputation_enable");
        Element ipReputationServiceType = defenseModeInfo.addElement("ipreputation_service_type");
        Element newDestSessionLimitEnable = defenseModeInfo.addElement("new_dest_session_limit_enable");
        Element newDestSessionLimitThreshold = defenseModeInfo.addElement("new_dest_session_limit_threshold");
        Element filterDropThreshold = defenseModeInfo.addElement("filter_drop_thershold");
        Element blackholeEnable = defenseModeInfo.addElement("blackhole_enable");
        Element blackholeThreshold = defenseModeInfo.addElement("blackhole_threshold");
        Element blackholeType = defenseModeInfo.addElement("blackhole_type");

        trafficDiversionMode.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getDivertMode()));
        defenseMode.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getDefendMode()));
        dynamicBlacklistMode.setText(null == zonePolicyApplyForm ? "" :
                dealNull(zonePolicyApplyForm.getDynamicBlackMode()));
        blackholeMode.setText(null == zonePolicyApplyForm ? "" : dealNull(zonePolicyApplyForm.getBlackholeMode()));
        // blackhole-notify-enable goes through dealNull, so it carries the form's own text rather
        // than the "1"/"0" encoding.
        blackholeNotify.setText(null == zonePolicyApplyForm ? "" :
                dealNull(zonePolicyApplyForm.getBlackholeNotifyEnable()));
        // Cleaning bandwidth, single-IP limiting, domain audit, IP reputation, new-destination
        // limiting and blackhole enables all use the "1"/"0" encoding.
        cleaningBandwidthEnable.setText(null == zonePolicyApplyForm ? FALSE :
                dealBoolean(zonePolicyApplyForm.getZoneLimitEnable()));
        cleaningBandwidthThreshold.setText(null == zonePolicyApplyForm ? "" :
                dealNull(zonePolicyApplyForm.getZoneLimitRate()));
        singleIpAddressEnable.setText(null == zonePolicyApplyForm ? FALSE :
                dealBoolean(zonePolicyApplyForm.getIpLimitEnable()));
        singleIpAddressThreshold.setText(null == zonePolicyApplyForm ? "" :
                dealNull(zonePolicyApplyForm.getIpLimit()));
        antiDomainAudit.setText(null == zonePolicyApplyForm ? FALSE :
                dealBoolean(zonePolicyApplyForm.getAuditEnable()));
        ipReputationEnable.setText(null == zonePolicyApplyForm ? FALSE :
                dealBoolean(zonePolicyApplyForm.getIpReputationEnable()));
        ipReputationServiceType.setText(null == zonePolicyApplyForm ? "" :
                dealNull(zonePolicyApplyForm.getIpReputationServiceType()));
        newDestSessionLimitEnable.setText(null == zonePolicyApplyForm ? FALSE :
                dealBoolean(zonePolicyApplyForm.getNewDestSessionLimitEnable()));
        newDestSessionLimitThreshold.setText(null == zonePolicyApplyForm ? "" :
                dealNull(zonePolicyApplyForm.getDestSessionLimit()));
        filterDropThreshold.setText(null == zonePolicyApplyForm ? "" :
                dealNull(zonePolicyApplyForm.getFilterDropThreshold()));
        blackholeEnable.setText(null == zonePolicyApplyForm ? FALSE :
                dealBoolean(zonePolicyApplyForm.getBlackholeEnable()));
        blackholeThreshold.setText(null == zonePolicyApplyForm ? "" :
                dealNull(zonePolicyApplyForm.getBlackholeThreshold()));
        blackholeType.setText(null == zonePolicyApplyForm ? "" :
                dealNull(zonePolicyApplyForm.getBlackholeType()));
    }

    /**
     * 创建防御策略基本信息及其协议策略标签
     *
     * @param defensePolicyList 防御策略集合
     * @param zoneServiceForm   安全策略表单
     * @param exportDeviceMap   设备Id , Ip
     */
    private static void dealZoneBasicInfo(Element defensePolicyList,
                                          ZoneServiceForm zoneServiceForm, Map<Long, String> exportDeviceMap) {
        // Writes one defense-policy: its basic info and a policy-list whose contents depend on the
        // service protocol.
        Element defensePolicy = defensePolicyList.addElement("defense-policy");

        Element basicInfo = defensePolicy.addElement("basic-info");
        Element basicInfoName = basicInfo.addElement("name");
        Element basicInfodeviceIp = basicInfo.addElement("device-ip");
        Element basicInfoprotocol = basicInfo.addElement("protocol");
        Element basicInfoProtocolId = basicInfo.addElement("protocol-id");
        Element basicInfoIpAddressList = basicInfo.addElement("ip-address-list");
        Element basicInfoPortType = basicInfo.addElement("port-type");
        Element basicInfoDestinationPortList = basicInfo.addElement("destination-port-list");
        Element basicInfoDescription = basicInfo.addElement("description");

        basicInfoName.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getServiceName()));
        // The device IP is looked up in exportDeviceMap by the service's device id, and a missing
        // mapping gives "".
        basicInfodeviceIp.setText(null == zoneServiceForm ? "" : dealNull(exportDeviceMap.get(zoneServiceForm.getDeviceId())));
        basicInfoprotocol.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getProtocol()));
        basicInfoProtocolId.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getProtocolNum()));
        basicInfoIpAddressList.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getIpList()));
        basicInfoPortType.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getPortType()));
        basicInfoDestinationPortList.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getPortList()));
        basicInfoDescription.setText(null == zoneServiceForm ? "" : dealNull(zoneServiceForm.getDescription()));

        Element policylist = defensePolicy.addElement("policy-list");

        // A null service leaves protocol as "", which matches neither branch below and leaves
        // policy-list empty.
        String protocol = "";
        if (null != zoneServiceForm) {
            protocol = zoneServiceForm.getProtocol();
        }
        if (POLICY_PROTOCOL_TCP.equals(protocol) && null != zoneServiceForm) {
            // A TCP service exports only the port-based TCP subset from dealPortBiz.
            dealPortBiz(policylist, zoneServiceForm);
        } else if (POLICY_PROTOCOL_DEFAULT.equals(protocol)) {
            // DEFAULT writes nine policies in a fixed order: TCP, UDP, ICMP, Other, DNS, SIP,
            // HTTP, HTTPS and Top N Study. Any other protocol, such as UDP or HTTP, leaves
            // policy-list empty.
            dealTcpAddTcpDns(policylist, zoneServiceForm, POLICY_PROTOCOL_TCP);
            createUdp(policylist, zoneServiceForm);
            createIcmp(policylist, zoneServiceForm);
            createOther(policylist, zoneServiceForm);
            dealDnsAddUdpDns(policylist, zoneServiceForm, POLICY_PROTOCOL_UDP);
            createSip(policylist, zoneServiceForm);
            createHttp(policylist, zoneServiceForm);
            createHttps(policylist, zoneServiceForm);
            createTopNStudy(policylist, zoneServiceForm);
        }
    }

    /**
     * Writes the port-based TCP subset: source-IP limiting, SYN ratio and blacklist, and
     * connection checks. zoneServiceForm must be non-null, which the caller's check ensures.
     */
    private static void dealPortBiz(Element policylist, ZoneServiceForm zoneServiceForm) {
        Element policyTcp = policylist.addElement("policy");
        Element protocol = policyTcp.addElement("protocol");
        Element sourceLimiteEnable = policyTcp.addElement("source-ip-limiting-enable");
        Element sourceLimitBandwidthEnable = policyTcp.addElement("source-ip-band-width-limiting-enable");
        Element sourceLimitBandwidthThreshold = policyTcp.addElement("source-ip-band-width-limiting-threshold");
        Element sourceLimitPacketEnable = policyTcp.addElement("source-ip-limiting-packet-enable");
        Element sourceLimitPacketThreshold = policyTcp.addElement("source-ip-limiting-packet-threshold");
        Element sourceLimitIllegalTimes = policyTcp.addElement("source-ip-limiting-anomaly-times");
        Element sourceLimitTotalTimes = policyTcp.addElement("source-ip-limiting-total-check-times");
        Element sourceLimitInterval = policyTcp.addElement("source-ip-limiting-cycle");
        Element synRationLimiteEnable = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-enable");
        Element synRationLimiteThreshold = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-threshold");
        // syn-ratio-Limit-packets sits between the SYN ratio threshold and cycle in the output,
        // even though it is filled after them.
        Element synratioLimitPackets = policyTcp.addElement("syn-ratio-Limit-packets");
        Element synRationLimitecycle = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-cycle");
        Element synRationLimitePacketsThreshold = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-packets-threshold");
        Element synRationLimitePacketscycle = policyTcp.addElement("source-ip-syn-ratio-anomaly-limiting-packets-cycle");
		Element synBlackListEnable = policyTcp.addElement("syn-blackList-enable");
		Element synExceptionTimes = policyTcp.addElement("syn-exception-times");
		Element synTotalCheckTimes = policyTcp.addElement("syn-total-check-times");
        Element tcpConnectionDefenseEnable = policyTcp.addElement("tcp-connection-flood-attack-defense-enable");
        Element newSourceIpAddressEnable = policyTcp.addElement("new-connection-rate-check-by-source-ip-address-enable");
        Element newSourceIpAddressThreshold = policyTcp.addElement("new-connection-rate-check-by-source-ip-address-threshold");
        Element newSourceIpAddressCheckCycle = policyTcp.addElement("new-connection-rate-check-by-source-ip-address-check-cycle");
        Element sourceIpAddressEnable = policyTcp.addElement("connection-number-check-for-source-ip-address-enable");
        Element sourceIpAddressThreshold = policyTcp.addElement("connection-number-check-for-source-ip-address-threshold");
        protocol.setText(POLICY_PROTOCOL_TCP);
        TcpDefendPolicyForm tcpDefendPolicyForm = zoneServiceForm.getTcpDefendPolicyForm();
        sourceLimiteEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSourceLimitEnable()));
        sourceLimitBandwidthEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSourceLimitBandwidthEnable()));
        // Source-limit thresholds, counts and interval default to "0" rather than "" when the TCP
        // form is missing.
        sourceLimitBandwidthThreshold.setText(null == tcpDefendPolicyForm ? "0" : dealNull(tcpDefendPolicyForm.getSourceLimitBandwidthRate()));
        sourceLimitPacketEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSourceLimitPacketsEnable()));
        sourceLimitPacketThreshold.setText(null == tcpDefendPolicyForm ? "0" : dealNull(tcpDefendPolicyForm.getSourceLimitPacketsRate()));
        sourceLimitIllegalTimes.setText(null == tcpDefendPolicyForm ? "0" : dealNull(tcpDefendPolicyForm.getSourceLimitIllegalTimes()));
        sourceLimitTotalTimes.setText(null == tcpDefendPolicyForm ? "0" : dealNull(tcpDefendPolicyForm.getSourceLimitTotalTimes()));
        sourceLimitInterval.setText(null == tcpDefendPolicyForm ? "0" : dealNull(tcpDefendPolicyForm.getSourceLimitInterval()));

        synRationLimiteEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynratioEnable()));
        synRationLimiteThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynratioLimitRate()));
        synRationLimitecycle.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynratioDuration()));
        synRationLimitePacketsThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynMaxPackets()));
        synRationLimitePacketscycle.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynMaxPacketsDuration()));
        synratioLimitPackets.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynratioLimitPackets()));

		synBlackListEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getSynBlackListEnable()));
		synExceptionTimes.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynExceptionTimes()));
		synTotalCheckTimes.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getSynTotalCheckTimes()));
        tcpConnectionDefenseEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpConnEnable()));
        newSourceIpAddressEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpNewSrctipEnable()));
        newSourceIpAddressThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpNewSrctipRate()));
        newSourceIpAddressCheckCycle.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpNewSrctipInterval()));
        sourceIpAddressEnable.setText(null == tcpDefendPolicyForm ? FALSE : dealBoolean(tcpDefendPolicyForm.getTcpSrctipEnable()));
        sourceIpAddressThreshold.setText(null == tcpDefendPolicyForm ? "" : dealNull(tcpDefendPolicyForm.getTcpSrctipNum()));
    }

    /**
     * Appends device-info, global-policy, ip-location-list and filter-list to root, in that order.
     * form must be non-null, which createXml ensures.
     */
    public static void exportByDevcie(ImportForm form, String exportSelectedContent, ExportZoneConditionForm conditionForm, Element root) {

        Element deviceInfo = root.addElement("device-info");
        Element deviceId = deviceInfo.addElement("device-id");
        Element deviceName = deviceInfo.addElement("device-name");
        Element deviceIp = deviceInfo.addElement("device-ip");
        // The device id, name and IP are copied as given, with null becoming "".
        deviceId.setText(dealNull(form.getDeviceId()));
        deviceName.setText(dealNull(form.getDeviceName()));
        deviceIp.setText(dealNull(form.getDeviceIp()));

        Element globalPolicy = root.addElement("global-policy");
        Element locationSwitch = globalPolicy.addElement("location_switch");
        Element fraggleEnable = globalPolicy.addElement("fraggle-enable");
        Element winnukeEnable = globalPolicy.addElement("winnuke-enable");
        Element routeRecordOptionEnable = globalPolicy.addElement("ip-packet-with-route-record-option-enable");
        Element tcpFlagBitEnable = globalPolicy.addElement("tcp-flag-bit-enable");
        Element timestampOptionEnable = globalPolicy.addElement("ip-packet-with-timestamp-option-enable");
        Element icmpRedirectionPacketEnable = globalPolicy.addElement("icmp-redirection-packet-enable");
        Element landEnable = globalPolicy.addElement("land-enable");
        Element smurfEnable = globalPolicy.addElement("smurf-enable");
        Element teardropEnable = globalPolicy.addElement("teardrop-enable");
        Element tracertEnable = globalPolicy.addElement("tracert-enable");
        Element icmpUnreachablePacketEnable = globalPolicy.addElement("icmp-unreachable-packet-enable");
        Element deathEnable = globalPolicy.addElement("ping-of-death-enable");
        Element sourceRouteOptionEnable = globalPolicy.addElement("ip-packet-with-source-route-option-enable");
        Element icmpPacketEnable = globalPolicy.addElement("large-icmp-packet-enable");
        Element icmpPacketValue = globalPolicy.addElement("large-icmp-packet-value");
        Element udpPacketEnable = globalPolicy.addElement("large-udp-packet-enable");
        Element udpPacketValue = globalPolicy.addElement("large-udp-packet-value");

        Element lengthType = globalPolicy.addElement("packet-capture-length-type");
        Element lengthValue = globalPolicy.addElement("packet-capture-length-value");
        Element blackholeMode = globalPolicy.addElement("blackhole_mode");
        Element ipRepuationEnable = globalPolicy.addElement("ip_reputation_enable");
        Element grayThreshold = globalPolicy.addElement("gray_threshold");
        Element blackThreshold = globalPolicy.addElement("black_threshold");
        Element statisticsFeedback = globalPolicy.addElement("statistics_feedback");
        Element sampleRate = globalPolicy.addElement("sample_rate");

        FWDefenceAbnormalForm abnormalForm = form.getAbnormalForm();
        Map<String, String> map = new HashMap<>();
        // Only the attack flags, location switch and pcap, blackhole and reputation values depend
        // on the abnormal form and the "globalPolicy" key. The proxy, black, white and domain
        // lists below are written regardless of the selection.
        if (null != abnormalForm && null != exportSelectedContent &&
                exportSelectedContent.contains("globalPolicy")) {

            // A null location switch is written as "0". In the else branch below, location_switch
            // is left with no text.
            if (null == abnormalForm.getLocationSwitch()) {
                locationSwitch.setText("0");
            } else {
                locationSwitch.setText(abnormalForm.getLocationSwitch().toString());
            }

            String params = abnormalForm.getParams();
            if (null != params) {
                // params holds comma-separated entries, each made of colon-separated parts: key,
                // enable value and a value part. Each entry needs at least three parts. For
                // example, "LARGE_ICMP:1:1000" stores LARGE_ICMP=1 and LARGE_ICMP_VALUE=1000,
                // while "LAND:1:-" stores only LAND=1.
                String[] paramArr = params.split(",");
                for (int i = 0; i < paramArr.length; i++) {
                    String[] checkValue = paramArr[i].split(":");
                    if (null != checkValue[2] && !checkValue[2].equals("-")) {
                        // Any key other than LARGE_ICMP that has a value part lands in
                        // LARGE_UDP_VALUE. The value part is therefore meaningful only on the two
                        // large-packet entries.
                        if ("LARGE_ICMP".equals(checkValue[0])) {
                            map.put("LARGE_ICMP_VALUE", checkValue[2]);
                        } else {
                            map.put("LARGE_UDP_VALUE", checkValue[2]);
                        }
                    }
                    // Every entry records its enable value. A later entry with the same key
                    // overwrites an earlier one.
                    map.put(checkValue[0], checkValue[1]);
                }
            }

            lengthType.setText(dealNull(abnormalForm.getPcapMode()));
            lengthValue.setText(dealNull(abnormalForm.getPcapLength()));
            blackholeMode.setText(dealNull(abnormalForm.getBlackholeMode()));
            ipRepuationEnable.setText(dealNull(abnormalForm.getIpRepuationEnable()));
            grayThreshold.setText(dealNull(abnormalForm.getGrayThreshold()));
            blackThreshold.setText(dealNull(abnormalForm.getBlackThreshold()));
            statisticsFeedback.setText(dealNull(abnormalForm.getStatisticsFeedback()));
            sampleRate.setText(dealNull(abnormalForm.getSampleRate()));
        } else {
            // Without the gate, the pcap, blackhole, reputation and feedback fields are "", and
            // the attack flags below stay "" because the map is empty.
            lengthType.setText("");
            lengthValue.setText("");

            blackholeMode.setText("");
            ipRepuationEnable.setText("");
            grayThreshold.setText("");
            blackThreshold.setText("");
            statisticsFeedback.setText("");
            sampleRate.setText("");
        }

        // Each flag defaults to "" and keeps that value unless its key appears in the parsed map.
        String fraggleEnableText = "";
        String winnukeEnableText = "";
        String routeRecordOptionEnableText = "";
        String tcpFlagBitEnableText = "";
        String timestampOptionEnableText = "";
        String icmpRedirectionPacketEnableText = "";
        String landEnableText = "";
        String smurfEnableText = "";
        String teardropEnableText = "";
        String tracertEnableText = "";
        String icmpUnreachablePacketEnableText = "";
        String deathEnableText = "";
        String sourceRouteOptionEnableText = "";
        String icmpPacketEnableText = "";
        String icmpPacketValueText = "";
        String udpPacketEnableText = "";
        String udpPacketValueText = "";

        Set<Map.Entry<String, String>> set = map.entrySet();
        // Keys not tested below are ignored. Each recognized key sets its own variable, so HashMap
        // iteration order does not affect the result.
        for (Map.Entry<String, String> ent : set) {
            String key = ent.getKey();
            String value = dealNull(ent.getValue());
            if ("FRAGGLE".equals(key)) {
                fraggleEnableText = value;
            }
            if ("WINNUKE".equals(key)) {
                winnukeEnableText = value;
            }
            if ("ROUTE_RECORD".equals(key)) {
                routeRecordOptionEnableText = value;
            }
            if ("TCP_FLAG".equals(key)) {
                tcpFlagBitEnableText = value;
            }
            if ("TIME_STAMP".equals(key)) {
                timestampOptionEnableText = value;
            }
            if ("ICMP_REDIRECT".equals(key)) {
                icmpRedirectionPacketEnableText = value;
            }
            if ("LAND".equals(key)) {
                landEnableText = value;
            }
            if ("SMURF".equals(key)) {
                smurfEnableText = value;
            }
            if ("TEARDROP".equals(key)) {
                teardropEnableText = value;
            }
            if ("TRACERT".equals(key)) {
                tracertEnableText = value;
            }
            if ("ICMP_UNREACHABLE".equals(key)) {
                icmpUnreachablePacketEnableText = value;
            }
            if ("PING_OF_DEATH".equals(key)) {
                deathEnableText = value;
            }
            if ("SOURCE_ROUTE".equals(key)) {
                sourceRouteOptionEnableText = value;
            }
            if ("LARGE_ICMP".equals(key)) {
                icmpPacketEnableText = value;
            }
            if ("LARGE_ICMP_VALUE".equals(key)) {
                icmpPacketValueText = value;
            }
            if ("LARGE_UDP".equals(key)) {
                udpPacketEnableText = value;
            }
            if ("LARGE_UDP_VALUE".equals(key)) {
                udpPacketValueText = value;
            }
        }
        // Elements were created before parsing, so these assignments only fill text. The output
        // order stays as declared above.
        fraggleEnable.setText(fraggleEnableText);
        winnukeEnable.setText(winnukeEnableText);
        routeRecordOptionEnable.setText(routeRecordOptionEnableText);
        tcpFlagBitEnable.setText(tcpFlagBitEnableText);
        timestampOptionEnable.setText(timestampOptionEnableText);
        icmpRedirectionPacketEnable.setText(icmpRedirectionPacketEnableText);
        landEnable.setText(landEnableText);
        smurfEnable.setText(smurfEnableText);
        teardropEnable.setText(teardropEnableText);
        tracertEnable.setText(tracertEnableText);
        icmpUnreachablePacketEnable.setText(icmpUnreachablePacketEnableText);
        deathEnable.setText(deathEnableText);
        sourceRouteOptionEnable.setText(sourceRouteOptionEnableText);
        icmpPacketEnable.setText(icmpPacketEnableText);
        icmpPacketValue.setText(icmpPacketValueText);
        udpPacketEnable.setText(udpPacketEnableText);
        udpPacketValue.setText(udpPacketValueText);

        // The proxy list is built from the CDN IP forms regardless of the selection. An empty or
        // null list gives one item with empty fields.
        Element proxyIpList = globalPolicy.addElement("proxy-ip-list");
        List<GloCdnIpListForm> gloProxyIplist = form.getProxyIpFormList();
        if (null != gloProxyIplist && !gloProxyIplist.isEmpty()) {
            for (GloCdnIpListForm gloCdnIpListForm : gloProxyIplist) {
                Element proxyIpItem = proxyIpList.addElement("proxy-ip-item");
                Element maskType = proxyIpItem.addElement("mask-type");
                Element ipAddress = proxyIpItem.addElement("ip-address");
                Element subnetmask = proxyIpItem.addElement("subnet-mask");
                Element startip = proxyIpItem.addElement("start-ip");
                Element endIp = proxyIpItem.addElement("end-ip");
                maskType.setText(dealNull(gloCdnIpListForm.getMaskType()));
                ipAddress.setText(dealNull(gloCdnIpListForm.getIpAddress()));
                subnetmask.setText(dealNull(gloCdnIpListForm.getMask()));
                startip.setText(dealNull(gloCdnIpListForm.getStartIp()));
                endIp.setText(dealNull(gloCdnIpListForm.getEndIp()));
            }
        } else {
            Element proxyIpItem = proxyIpList.addElement("proxy-ip-item");
            Element maskType = proxyIpItem.addElement("mask-type");
            Element ipAddress = proxyIpItem.addElement("ip-address");
            Element subnetmask = proxyIpItem.addElement("subnet-mask");
            Element startip = proxyIpItem.addElement("start-ip");
            Element endIp = proxyIpItem.addElement("end-ip");
            maskType.setText("");
            ipAddress.setText("");
            subnetmask.setText("");
            startip.setText("");
            endIp.setText("");
        }

        // The blacklist IP comes from getBlacklistIp and the mask from getIntMask. An empty list
        // gives one item with empty fields.
        Element blacklist = globalPolicy.addElement("blacklist");
        List<GloBlackListIpForm> gloBlacklist = form.getBlackListIpFormList();
        if (null != gloBlacklist && !gloBlacklist.isEmpty()) {
            for (GloBlackListIpForm gloBlackListForm : gloBlacklist) {
                Element blacklistItem = blacklist.addElement("blacklist-item");
                Element maskType = blacklistItem.addElement("mask-type");
                Element ipAddress = blacklistItem.addElement("ip-address");
                Element subnetmask = blacklistItem.addElement("subnet-mask");
                Element startip = blacklistItem.addElement("start-ip");
                Element endIp = blacklistItem.addElement("end-ip");
                maskType.setText(dealNull(gloBlackListForm.getMaskType()));
                ipAddress.setText(dealNull(gloBlackListForm.getBlacklistIp()));
                subnetmask.setText(dealNull(gloBlackListForm.getIntMask()));
                startip.setText(dealNull(gloBlackListForm.getStartIp()));
                endIp.setText(dealNull(gloBlackListForm.getEndIp()));
            }
        } else {
            Element blacklistItem = blacklist.addElement("blacklist-item");
            Element maskType = blacklistItem.addElement("mask-type");
            Element ipAddress = blacklistItem.addElement("ip-address");
            Element subnetmask = blacklistItem.addElement("subnet-mask");
            Element startip = blacklistItem.addElement("start-ip");
            Element endIp = blacklistItem.addElement("end-ip");
            maskType.setText("");
            ipAddress.setText("");
            subnetmask.setText("");
            startip.setText("");
            endIp.setText("");
        }


        // The whitelist follows the same layout, with its IP from getWhitelistIp and an empty-item
        // placeholder.
        Element whitelist = globalPolicy.addElement("whitelist");
        List<GloWhiteListIpForm> gloWhitelist = form.getWhiteListIpFormList();
        if (null != gloWhitelist && !gloWhitelist.isEmpty()) {
            for (GloWhiteListIpForm gloWhiteListForm : gloWhitelist) {
                Element whitelistItem = whitelist.addElement("whitelist-item");
                Element maskType = whitelistItem.addElement("mask-type");
                Element ipAddress = whitelistItem.addElement("ip-address");
                Element subnetmask = whitelistItem.addElement("subnet-mask");
                Element startip = whitelistItem.addElement("start-ip");
                Element endIp = whitelistItem.addElement("end-ip");
                maskType.setText(dealNull(gloWhiteListForm.getMaskType()));
                ipAddress.setText(dealNull(gloWhiteListForm.getWhitelistIp()));
                subnetmask.setText(dealNull(gloWhiteListForm.getIntMask()));
                startip.setText(dealNull(gloWhiteListForm.getStartIp()));
                endIp.setText(dealNull(gloWhiteListForm.getEndIp()));
            }
        } else {
            Element whitelistItem = whitelist.addElement("whitelist-item");
            Element maskType = whitelistItem.addElement("mask-type");
            Element ipAddress = whitelistItem.addElement("ip-address");
            Element subnetmask = whitelistItem.addElement("subnet-mask");
            Element startip = whitelistItem.addElement("start-ip");
            Element endIp = whitelistItem.addElement("end-ip");
            maskType.setText("");
            ipAddress.setText("");
            subnetmask.setText("");
            startip.setText("");
            endIp.setText("");
        }
        // Each domain white-list entry becomes one item holding the domain text, or one empty item
        // when there are none.
        Element domainWhiteList = globalPolicy.addElement("domainwhiteList");
        List<GloDomainWhiteListForm> domainWhite = form.getDomainWhiteListFormList();
        if (null != domainWhite && !domainWhite.isEmpty()) {
            for (GloDomainWhiteListForm glodForm : domainWhite) {
                Element domainWhiteItem = domainWhiteList.addElement("domainwhite-item");
                Element domainwhite = domainWhiteItem.addElement("domainwhite");
                domainwhite.setText(dealNull(glodForm.getDomainWhite()));
            }
        } else {
            Element domainWhiteItem = domainWhiteList.addElement("domainwhite-item");
            Element domainwhite = domainWhiteItem.addElement("domainwhite");
            domainwhite.setText("");
        }

        // IP locations are gated by "ipLocation" and need a non-null selection. Otherwise one
        // location with empty name, description and address is written.
        Element ipLocationList = root.addElement("ip-location-list");
        List<LocationCustomForm> locationFormList = form.getLocationFormList();
        if (null != locationFormList && !locationFormList.isEmpty() &&
                null != exportSelectedContent
                && exportSelectedContent.contains("ipLocation")) {
            for (LocationCustomForm locationCustomForm : locationFormList) {
                Element ipLocation = ipLocationList.addElement("ip-location");
                Element name = ipLocation.addElement("name");
                name.setText(dealNull(locationCustomForm.getLocationName()));
                Element description = ipLocation.addElement("description");
                description.setText(dealNull(locationCustomForm.getDescription()));
                Element ipAddressList = ipLocation.addElement("ip-address-list");
                List<LocationIpForm> locationIpList =
                        locationCustomForm.getLocationIpList();
                // A location with no IPs still gets one empty ip-address child, so the list
                // element is never empty.
                if (null != locationIpList && !locationIpList.isEmpty()) {
                    for (LocationIpForm locationIpForm : locationIpList) {
                        Element ipAddress = ipAddressList.addElement("ip-address");
                        ipAddress.setText(dealNull(locationIpForm.getIpString()));
                    }
                } else {
                    Element ipAddress = ipAddressList.addElement("ip-address");
                    ipAddress.setText("");
                }
            }
        } else {
            Element ipLocation = ipLocationList.addElement("ip-location");
            Element name = ipLocation.addElement("name");
            name.setText("");
            Element description = ipLocation.addElement("description");
            description.setText("");
            Element ipAddressList = ipLocation.addElement("ip-address-list");
            Element ipAddress = ipAddressList.addElement("ip-address");
            ipAddress.setText("");
        }
        // Filters are gated by a substring match on "filter" in the selection. When the gate
        // fails, one filter with empty fields and one empty keyword is written.
        Element filterList = root.addElement("filter-list");
        List<FilterForm> filterFormList = form.getFilterFormList();
        if (null != filterFormList &&
                !filterFormList.isEmpty() &&
                null != exportSelectedContent &&
                exportSelectedContent.contains("filter")) {
            for (FilterForm filterForm : filterFormList) {
                Element filter = filterList.addElement("filter");
                Element filterName = filter.addElement("name");
                Element deviceType = filter.addElement("device-type");
                Element protocol = filter.addElement("protocol");
                Element action = filter.addElement("action");
                Element threshold = filter.addElement("threshold");
                filterName.setText(dealNull(filterForm.getFilterName()));
                deviceType.setText(dealNull(filterForm.getDeviceType()));
                protocol.setText(dealNull(filterForm.getFilterType()));
                action.setText(dealNull(filterForm.getFilterAction()));
                threshold.setText(dealNull(filterForm.getFilterAlert()));

                Element keywordList = filter.addElement("keyword-list");

                List<HttpFilterForm> httpFilterFormList = filterForm.getHttpFilterFormList();
                if (null != httpFilterFormList && !httpFilterFormList.isEmpty()) {
                    for (HttpFilterForm httpFilterForm : httpFilterFormList) {

                        Element keyword = keywordList.addElement("keyword");
                        Element keywordKey = keyword.addElement("keyword-key");
                        Element keywordContent = keyword.addElement("keyword-content");
                        keywordKey.setText(dealNull(httpFilterForm.getFilterKey()));
                        // The keyword content passes through spaceTranscode, so each space is
                        // written as "&nbsp;". The key is copied unchanged.
                        keywordContent.setText(spaceTranscode(dealNull(httpFilterForm.getFilterContent())));
                    }
                } else {
                    Element keyword = keywordList.addElement("keyword");
                    Element keywordKey = keyword.addElement("keyword-key");
                    Element keywordContent = keyword.addElement("keyword-content");
                    keywordKey.setText("");
                    keywordContent.setText("");
                }
            }
        } else {
            Element filter = filterList.addElement("filter");
            Element filterName = filter.addElement("name");
            Element deviceType = filter.addElement("device-type");
            Element protocol = filter.addElement("protocol");
            Element action = filter.addElement("action");
            Element threshold = filter.addElement("threshold");
            filterName.setText("");
            deviceType.setText("");
            protocol.setText("");
            action.setText("");
            threshold.setText("");
            Element keywordList = filter.addElement("keyword-list");
            Element keyword = keywordList.addElement("keyword");
            Element keywordKey = keyword.addElement("keyword-key");
            Element keywordContent = keyword.addElement("keyword-content");
            keywordKey.setText("");
            keywordContent.setText("");
        }
    }

    /**
     * Replaces every space with "&nbsp;"; for example, "a b" becomes "a&nbsp;b". The XML writer
     * escapes the ampersand on output. A null or empty value gives "".
     */
    private static String spaceTranscode(String filterContent) {
        if (AticUtil.isNull(filterContent)) {
            filterContent = "";
        } else {
            filterContent = filterContent.replace(" ", "&nbsp;");
        }
        return filterContent;
    }
}
