/*
 * Holds the fixed values used for zone import: preference and location defaults, protocol names,
 * numeric bounds, filter action codes and nine field-to-parameter maps. The static block fills
 * every map and the protocol list once, when the class is initialized, and nothing else in this
 * class writes to them. To check a field, pick the map for its protocol, look the field up, and
 * use the returned value as the capability parameter name. A null result means that map has no
 * entry for the field. The protocol list is reachable only as a read-only view through
 * getProtocoList.
 */
package com.hs.atic.zone.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Constants for importing zones from XML: default filter preferences, the value bounds used by the
 * checks, and for each protocol the map from a policy field to the device capability parameter
 * that gives its allowed range.
 */
public final class ImportZoneConstant {

    /** Preference step of inbound filters. */
    public static final Long FILTER_PREFERENCE_DEFAULT = 10L;

    /** First preference of outbound filters. */
    public static final Long OUTBOUND_FILTER_PREFERENCE_DEFAULT = 256L;

    /** Preference step of outbound filters. */
    public static final Long OUTBOUND_FILTER_PREFERENCE = 1L;

    /** Location id of "other locations". */
    public static final Long OTHER_LOCATION_ID = 10000L;

    /**
     * Protocol names are case-sensitive strings, so String.equals against "tcp" or "OTHER" does
     * not match. Other is the only name written in mixed case.
     */
    public static final String POLICY_PROTOCOL_TCP = "TCP";

    public static final String POLICY_PROTOCOL_UDP = "UDP";

    public static final String POLICY_PROTOCOL_OTHER = "Other";

    public static final String POLICY_PROTOCOL_SIP = "SIP";

    public static final String POLICY_PROTOCOL_HTTP = "HTTP";

    public static final String POLICY_PROTOCOL_HTTPS = "HTTPS";

    /**
     * Listed last in PROTOCO_LIST, after Other.
     */
    public static final String POLICY_PROTOCOL_DEFAULT = "DEFAULT";

    /**
     * These bounds are boxed Integer objects, not compile-time constants. Compare them with equals
     * or unbox them, because == against another boxed value is only dependable within the Integer
     * cache of -128 to 127.
     */
    public static final Integer POLICY_ITEM_NUM_ZERO = 0;

    public static final Integer POLICY_ITEM_NUM1 = 1;

    public static final Integer POLICY_ITEM_NUM60 = 60;

    public static final Integer POLICY_ITEM_NUM120 = 120;

    /**
     * From here on every value lies outside that cache. For example, Integer.valueOf(10240) ==
     * POLICY_ITEM_NUM10240 may be false even though the numbers are equal.
     */
    public static final Integer POLICY_ITEM_NUM10240 = 10240;

    public static final Integer POLICY_ITEM_NUM120000 = 120000;

    public static final Integer POLICY_ITEM_NUM400000 = 400000;

    public static final Integer POLICY_ITEM_NUM2000000 = 2000000;

    public static final Integer POLICY_ITEM_NUM10000000 = 10000000;

    /**
     * 80000000 is far below Integer.MAX_VALUE (2147483647), so adding it to any other bound here
     * still fits in an int.
     */
    public static final Integer POLICY_ITEM_NUM80000000 = 80000000;

    /** Filter action 5. */
    public static final Integer POLICY_FILTER_ACTION_NUM5 = 5;

    /** Filter action 7 (rate limit). */
    public static final Integer POLICY_FILTER_ACTION_NUM7 = 7;

    /** UDP policy field to capability parameter. */
    static final Map<String, String> UDP_POLICY_MAP = new HashMap<String, String>();

    /** TCP policy field to capability parameter. */
    static final Map<String, String> TCP_POLICY_MAP = new HashMap<String, String>();

    /** TCP port service policy field to capability parameter. */
    static final Map<String, String> PORTSERVICE_POLICY_MAP = new HashMap<String, String>();

    /** ICMP policy field to capability parameter. */
    static final Map<String, String> ICMP_POLICY_MAP = new HashMap<String, String>();

    /** Other protocol policy field to capability parameter. */
    static final Map<String, String> OTHER_POLICY_MAP = new HashMap<String, String>();

    /** SIP policy field to capability parameter. */
    static final Map<String, String> SIP_POLICY_MAP = new HashMap<String, String>();

    /** HTTP policy field to capability parameter. */
    static final Map<String, String> HTTP_POLICY_MAP = new HashMap<String, String>();

    /** HTTPS policy field to capability parameter. */
    static final Map<String, String> HTTPS_POLICY_MAP = new HashMap<String, String>();

    /** DNS policy field to capability parameter. */
    static final Map<String, String> DNS_POLICY_MAP = new HashMap<String, String>();

    /**
     * Private and filled only by the static block. Outside code sees it solely through the
     * unmodifiable view from getProtocoList, so the seven names cannot be changed from outside
     * this class.
     */
    private static final List<String> PROTOCO_LIST = new ArrayList<String>();

    static {
        // Each map key is the field name used in the imported policy, and each value is the
        // capability parameter name. In most entries the two are identical, but where they differ
        // the value, not the key, must be used for the capability lookup.
        UDP_POLICY_MAP.put("alertSpeed", "alertSpeed");
        UDP_POLICY_MAP.put("fragAlertSpeed", "fragAlertSpeed");
        UDP_POLICY_MAP.put("udpOffset", "udpOffset");
        UDP_POLICY_MAP.put("udpMaxSpeed", "udpMaxSpeed");
        UDP_POLICY_MAP.put("udpFragMaxSpeed", "udpFragMaxSpeed");
        UDP_POLICY_MAP.put("udpNewDestSessionLimit", "udpNewDestSessionLimit");
        UDP_POLICY_MAP.put("udpMaxSpeedOutbound", "udpMaxSpeedOutbound");
        UDP_POLICY_MAP.put("udpFragMaxSpeedOutbound", "udpFragMaxSpeedOutbound");
        // One of the UDP entries whose names differ: the field udpAbnormalAlertRate is bounded by
        // the parameter udpAbnormalRate.
        UDP_POLICY_MAP.put("udpAbnormalAlertRate", "udpAbnormalRate");
        UDP_POLICY_MAP.put("udpUpperLimit", "udpUpperLimit");

        // With 44 entries this is the largest map. Its keys mix prefixed names such as
        // tcpProxyRate with unprefixed ones such as windowSize, so lookups must use the exact key
        // spelling.
        TCP_POLICY_MAP.put("tcpProxyRate", "tcpProxyRate");
        TCP_POLICY_MAP.put("synfloodAlertRate", "synfloodAlertRate");
        TCP_POLICY_MAP.put("synAckFloodAlertRate", "synAckFloodAlertRate");
        TCP_POLICY_MAP.put("ackFloodAlertRate", "ackFloodAlertRate");
        TCP_POLICY_MAP.put("tcpFragAlertRate", "tcpFragAlertRate");
        TCP_POLICY_MAP.put("finRstFloodAlertRate", "finRstFloodAlertRate");
        TCP_POLICY_MAP.put("tcpratioActionLimit", "tcpratioActionLimit");
        TCP_POLICY_MAP.put("synratioLimitRange", "synratioLimitRange");
        TCP_POLICY_MAP.put("synratioLimitDurationRange", "synratioLimitDurationRange");
        TCP_POLICY_MAP.put("synMaxPacketsRange", "synMaxPacketsRange");
        TCP_POLICY_MAP.put("synMaxPacketsDurationRange", "synMaxPacketsDurationRange");
        TCP_POLICY_MAP.put("tcpDesttipNum", "tcpDesttipNum");
        TCP_POLICY_MAP.put("tcpNewDestipRate", "tcpNewDestipRate");
        TCP_POLICY_MAP.put("tcpSrctipNum", "tcpSrctipNum");
        TCP_POLICY_MAP.put("tcpNewSrctipInterval", "tcpNewSrctipInterval");
        TCP_POLICY_MAP.put("tcpNewSrctipRate", "tcpNewSrctipRate");
        TCP_POLICY_MAP.put("tcpDetectNumber", "tcpDetectNumber");
        TCP_POLICY_MAP.put("tcpDetectInterval", "tcpDetectInterval");
        TCP_POLICY_MAP.put("sackCheckMaxNumber", "sackCheckMaxNumber");
        TCP_POLICY_MAP.put("windowSize", "windowSize");
        TCP_POLICY_MAP.put("illegalConnNum", "illegalConnNum");
        TCP_POLICY_MAP.put("illegalConnNumInterval", "illegalConnNumInterval");
        TCP_POLICY_MAP.put("illegalConnCount", "illegalConnCount");
        TCP_POLICY_MAP.put("illegalConnCountInterval", "illegalConnCountInterval");
        // Key and value differ here: maxSpeed is bounded by tcpMaxSpeed, and fragMaxSpeed by
        // tcpFragMaxSpeed.
        TCP_POLICY_MAP.put("maxSpeed", "tcpMaxSpeed");
        TCP_POLICY_MAP.put("fragMaxSpeed", "tcpFragMaxSpeed");
        // tcpAbnormalAlertRate maps to tcpAbnormalRate, the same pattern as UDP. By contrast,
        // tcpAbnormalRateOutbound below is already the parameter name and maps to itself.
        TCP_POLICY_MAP.put("tcpAbnormalAlertRate", "tcpAbnormalRate");
        TCP_POLICY_MAP.put("tcpNewDestSessionLimit", "tcpNewDestSessionLimit");
        TCP_POLICY_MAP.put("tcpAbnormalRateOutbound", "tcpAbnormalRateOutbound");
        TCP_POLICY_MAP.put("tcpFragAlertRateOutbound", "tcpFragAlertRateOutbound");
        TCP_POLICY_MAP.put("synratioLimitPackets", "synratioLimitPackets");
        TCP_POLICY_MAP.put("synExceptionTimes", "synExceptionTimes");
        TCP_POLICY_MAP.put("synTotalCheckTimes", "synTotalCheckTimes");
        TCP_POLICY_MAP.put("sessionConnRate", "sessionConnRate");
        TCP_POLICY_MAP.put("sessionCheckDuration", "sessionCheckDuration");
        TCP_POLICY_MAP.put("ackMinPacketsNum", "ackMinPacketsNum");
        TCP_POLICY_MAP.put("bigPacketLength", "bigPacketLength");
        TCP_POLICY_MAP.put("bigPacketRatio", "bigPacketRatio");
        TCP_POLICY_MAP.put("synPacketsNum", "synPacketsNum");
        TCP_POLICY_MAP.put("synAckIllegalConnCount", "synAckIllegalConnCount");
        TCP_POLICY_MAP.put("synAckIllegalConnCountInterval", "synAckIllegalConnCountInterval");
        TCP_POLICY_MAP.put("synAckIllegalConnNum", "synAckIllegalConnNum");
        TCP_POLICY_MAP.put("synAckIllegalConnNumInterval", "synAckIllegalConnNumInterval");
        TCP_POLICY_MAP.put("synratioLimitRate", "synratioLimitRate");

        // Seven keys here also appear in TCP_POLICY_MAP with the same value, for example
        // tcpSrctipNum. However, synMaxPackets and synMaxPacketsDuration differ from TCP's
        // synMaxPacketsRange and synMaxPacketsDurationRange, so the map consulted decides which
        // parameter such a field is checked against.
        PORTSERVICE_POLICY_MAP.put("sourceLimitBandwidthRate", "sourceLimitBandwidthRate");
        PORTSERVICE_POLICY_MAP.put("sourceLimitIllegalTimes", "sourceLimitIllegalTimes");
        PORTSERVICE_POLICY_MAP.put("sourceLimitInterval", "sourceLimitInterval");
        PORTSERVICE_POLICY_MAP.put("sourceLimitPacketsRate", "sourceLimitPacketsRate");
        PORTSERVICE_POLICY_MAP.put("sourceLimitTotalTimes", "sourceLimitTotalTimes");
        // synExceptionTimes is present in both this map and the TCP map, and resolves to the same
        // parameter name in each.
        PORTSERVICE_POLICY_MAP.put("synExceptionTimes", "synExceptionTimes");
        PORTSERVICE_POLICY_MAP.put("synMaxPackets", "synMaxPackets");
        PORTSERVICE_POLICY_MAP.put("synMaxPacketsDuration", "synMaxPacketsDuration");
        PORTSERVICE_POLICY_MAP.put("synTotalCheckTimes", "synTotalCheckTimes");
        PORTSERVICE_POLICY_MAP.put("synratioLimit", "synratioLimit");
        PORTSERVICE_POLICY_MAP.put("synratioLimitDurationRange", "synratioLimitDurationRange");
        PORTSERVICE_POLICY_MAP.put("synratioLimitPackets", "synratioLimitPackets");
        PORTSERVICE_POLICY_MAP.put("tcpNewSrctipInterval", "tcpNewSrctipInterval");
        PORTSERVICE_POLICY_MAP.put("tcpNewSrctipRate", "tcpNewSrctipRate");
        PORTSERVICE_POLICY_MAP.put("tcpSrctipNum", "tcpSrctipNum");

        // ICMP has three entries, each mapping a field to the same name.
        ICMP_POLICY_MAP.put("icmpMaxSpeed", "icmpMaxSpeed");
        ICMP_POLICY_MAP.put("icmpNewDestSessionLimit", "icmpNewDestSessionLimit");
        ICMP_POLICY_MAP.put("icmpMaxSpeedOutbound", "icmpMaxSpeedOutbound");

        // Three entries for the Other protocol, each mapping a field to itself.
        OTHER_POLICY_MAP.put("otherAlertRate", "otherAlertRate");
        OTHER_POLICY_MAP.put("fingerAlert", "fingerAlert");
        OTHER_POLICY_MAP.put("otherNewDestSessionLimit", "otherNewDestSessionLimit");

        // In the SIP map, sipAlertRate maps to itself, while sipSrcOtherAlertRate maps to
        // sipSrcIpLimitRate.
        SIP_POLICY_MAP.put("sipAlertRate", "sipAlertRate");
        SIP_POLICY_MAP.put("sipSrcOtherAlertRate", "sipSrcIpLimitRate");
        // The key limitRate also appears in HTTP_POLICY_MAP and HTTPS_POLICY_MAP, with the values
        // httpLimitRate and httpsLimitRate. The protocol must therefore pick the map before the
        // key is looked up, and a merged map would keep only one of the three values.
        SIP_POLICY_MAP.put("limitRate", "sipLimitRate");

        // HTTP map of 31 entries. Besides the limitRate case, httpDestQpsAlertRate maps to
        // httpQpsAlertRate.
        HTTP_POLICY_MAP.put("httpAlertRate", "httpAlertRate");
        HTTP_POLICY_MAP.put("maxTimes", "maxTimes");
        HTTP_POLICY_MAP.put("timeout", "timeout");
        HTTP_POLICY_MAP.put("httpSrcQpsRate", "httpSrcQpsRate");
        HTTP_POLICY_MAP.put("httpSrcStaticRate", "httpSrcStaticRate");
        HTTP_POLICY_MAP.put("httpDestQpsAlertRate", "httpQpsAlertRate");
        HTTP_POLICY_MAP.put("limitRate", "httpLimitRate");
        HTTP_POLICY_MAP.put("illegalRatioInterval", "illegalRatioInterval");
        HTTP_POLICY_MAP.put("illegalRatioNumber", "illegalRatioNumber");
        HTTP_POLICY_MAP.put("httpSlowPayloadLength", "httpSlowPayloadLength");
        HTTP_POLICY_MAP.put("httpSlowCheckPacketNum", "httpSlowCheckPacketNum");
        HTTP_POLICY_MAP.put("httpSlowContentLength", "httpSlowContentLength");
        HTTP_POLICY_MAP.put("httpSlowConnNum", "httpSlowConnNum");
        HTTP_POLICY_MAP.put("httpDetectInterval", "httpDetectInterval");
        HTTP_POLICY_MAP.put("httpDetectNumber", "httpDetectNumber");
        HTTP_POLICY_MAP.put("learnPeriod", "learnPeriod");
        // afterAuthAckRate and afterAuthSynRate share the parameter httpAfterAuthRate, so both
        // fields are checked against one range. A reverse map from parameter to field would lose
        // one of them.
        HTTP_POLICY_MAP.put("afterAuthAckRate", "httpAfterAuthRate");
        HTTP_POLICY_MAP.put("afterAuthSynRate", "httpAfterAuthRate");
        HTTP_POLICY_MAP.put("matchTimes", "matchTimes");
        HTTP_POLICY_MAP.put("destIpConnNum", "destIpConnNum");
        HTTP_POLICY_MAP.put("highFreqDetectInterval", "highFreqDetectInterval");
        HTTP_POLICY_MAP.put("highFreqDetectThreshold", "highFreqDetectThreshold");
        HTTP_POLICY_MAP.put("httpFixUriInterval", "httpFixUriInterval");
        HTTP_POLICY_MAP.put("httpFixUriRatioNumber", "httpFixUriRatioNumber");
        HTTP_POLICY_MAP.put("httpFixUriThreshold", "httpFixUriThreshold");
        HTTP_POLICY_MAP.put("httpIllegalSessionInterval", "httpIllegalSessionInterval");
        HTTP_POLICY_MAP.put("httpIllegalSessionNum", "httpIllegalSessionNum");
        HTTP_POLICY_MAP.put("largeResDetectInterval", "largeResDetectInterval");
        HTTP_POLICY_MAP.put("largeResDetectRatio", "largeResDetectRatio");
        HTTP_POLICY_MAP.put("largeResDetectThreshold", "largeResDetectThreshold");
        HTTP_POLICY_MAP.put("largeResSize", "largeResSize");

        // HTTPS map of 12 entries, where each key maps to itself except limitRate, which maps to
        // httpsLimitRate.
        HTTPS_POLICY_MAP.put("httpsAlertRate", "httpsAlertRate");
        HTTPS_POLICY_MAP.put("limitRate", "httpsLimitRate");
        HTTPS_POLICY_MAP.put("httpsNegoNum", "httpsNegoNum");
        HTTPS_POLICY_MAP.put("httpsNegoInterval", "httpsNegoInterval");
        HTTPS_POLICY_MAP.put("httpsIllegalNum", "httpsIllegalNum");
        HTTPS_POLICY_MAP.put("httpsIllegalInterval", "httpsIllegalInterval");
        HTTPS_POLICY_MAP.put("httpsSrcStaticRate", "httpsSrcStaticRate");
        HTTPS_POLICY_MAP.put("httpsDestIpConnNum", "httpsDestIpConnNum");
        HTTPS_POLICY_MAP.put("httpsFixResInterval", "httpsFixResInterval");
        HTTPS_POLICY_MAP.put("httpsFixResThreshold", "httpsFixResThreshold");
        HTTPS_POLICY_MAP.put("httpsLargeResDetectRatio", "httpsLargeResDetectRatio");
        HTTPS_POLICY_MAP.put("httpsLargeResSize", "httpsLargeResSize");

        // DNS map of 14 entries, where formatCheckRatio maps to formatCheckAlertRatio and the rest
        // map to themselves.
        DNS_POLICY_MAP.put("alertRate", "alertRate");
        DNS_POLICY_MAP.put("replyFloodAlertRate", "replyFloodAlertRate");
        DNS_POLICY_MAP.put("noSuchNameCheckAlertRatio", "noSuchNameCheckAlertRatio");
        DNS_POLICY_MAP.put("srcipReqAlertRate", "srcipReqAlertRate");
        DNS_POLICY_MAP.put("srcipRespAlertRate", "srcipRespAlertRate");
        DNS_POLICY_MAP.put("domainReqAlertRate", "domainReqAlertRate");
        DNS_POLICY_MAP.put("formatCheckRatio", "formatCheckAlertRatio");
        DNS_POLICY_MAP.put("dnsRequestMessageLen", "dnsRequestMessageLen");
        DNS_POLICY_MAP.put("dnsResponseMessageLen", "dnsResponseMessageLen");
        DNS_POLICY_MAP.put("requestTtlAlertRate", "requestTtlAlertRate");
        DNS_POLICY_MAP.put("replyTtlAlertRate", "replyTtlAlertRate");
        DNS_POLICY_MAP.put("learnNumber", "learnNumber");
        DNS_POLICY_MAP.put("sampleRate", "sampleRate");
        DNS_POLICY_MAP.put("dnsLimitRate", "dnsLimitRate");

        // Insertion order sets the order getProtocoList returns: TCP, UDP, HTTP, HTTPS, SIP,
        // Other, DEFAULT. The maps are HashMaps, so they give no such order when iterated.
        PROTOCO_LIST.add(POLICY_PROTOCOL_TCP);
        PROTOCO_LIST.add(POLICY_PROTOCOL_UDP);
        PROTOCO_LIST.add(POLICY_PROTOCOL_HTTP);
        PROTOCO_LIST.add(POLICY_PROTOCOL_HTTPS);
        PROTOCO_LIST.add(POLICY_PROTOCOL_SIP);
        PROTOCO_LIST.add(POLICY_PROTOCOL_OTHER);
        PROTOCO_LIST.add(POLICY_PROTOCOL_DEFAULT);
    }

    /**
     * Private and empty so the class cannot be instantiated, and every member is reached
     * statically.
     */
    private ImportZoneConstant() {
    }

    /**
     * The protocols a zone service may have when imported.
     *
     * @return read-only list of protocol names
     */
    public static List<String> getProtocoList() {
        // Wraps the list in a new read-only view on each call, and calling add, remove or set on
        // that view throws UnsupportedOperationException.
        return Collections.unmodifiableList(PROTOCO_LIST);
    }
}
