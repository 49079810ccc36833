/*
 * Holds fixed int size values, one per resource, entity or event kind, and no logic. Several are
 * derived from others: DEVICE_TYPE and IP_STATE_DATA equal IP_TYPE, DISCARD_FLOW_EVENT is
 * IN_FLOW_EVENT plus 8, and SUM_DISCARD_EVENT equals SUM_IN_FLOW_EVENT, so changing a base value
 * changes those as well. Others are products written out, such as IP_FLOW_TYPE = 8 * 41 = 328 and
 * BIZ_TYPE_4_CONTENT_TOPN = 8 * 40 + 30 = 350. As compile-time constants they are copied into the
 * classes that read them, so those classes must be recompiled after any change here.
 */
package com.hs.atic.collector.manager.agent.resource;

/**
 * <p>
 * Description: 各类资源对象的内存占用值<br />
 * </p>
 *
 */
public class ResourceMemoryFactory {
    /**
     * IP_FLOW_TYPE
     */
    public static final int IP_FLOW_TYPE = 8 * 41;

    /**
     * IP_TOTAL_TYPE.
     */
    public static final int IP_TOTAL_TYPE = 8 * 20;

    /**
     * IP_ATTACK_TYPE
     */
    public static final int IP_ATTACK_TYPE = 8 * 36;

    /**
     * IP_TYPE
     */
    public static final int IP_TYPE = 184;

    /**
     * DEVICE_TYPE
     */
    public static final int DEVICE_TYPE = IP_TYPE;

    /**
     * IP_TYPE_4_ZONE_CAPTURE
     */
    public static final int IP_TYPE_4_ZONE_CAPTURE = 248;

    /**
     * BIZ_TYPE.
     */
    public static final int BIZ_TYPE = 8 * 14;

    /**
     * BIZ_TYPE_4_CONTENT_TOPN.
     */
    public static final int BIZ_TYPE_4_CONTENT_TOPN = 8 * 40 + 30;

    /**
     * BIZ_TYPE_4_SRC_TOPN.
     */
    public static final int BIZ_TYPE_4_SRC_TOPN = 8 * 40 + 30;

    /**
     * BIZ_TYPE_4_DNS_STATIS.
     */
    public static final int BIZ_TYPE_4_DNS_STATIS = 380;

    /**
     * SERVICE_LEARNING_EVENT_TYPE.
     */
    public static final int SERVICE_LEARNING_EVENT_TYPE = 192;

    /**
     * CPU_70S_EVENT_HEADER.
     */
    public static final int CPU_70S_EVENT_HEADER = 8 * 14 + 3;

    /**
     * CPU_5MIN_EVENT_HEADER.
     */
    public static final int CPU_5MIN_EVENT_HEADER = 100;

    /**
     * IN_FLOW_EVENT.
     */
    public static final int IN_FLOW_EVENT = 712;

    /**
     * DISCARD_FLOW_EVENT.
     */
    public static final int DISCARD_FLOW_EVENT = IN_FLOW_EVENT + 8;

    /**
     * TCP_BIZ_FLOW_EVENT.
     */
    public static final int TCP_BIZ_FLOW_EVENT = 570;

    /**
     * HTTP_BIZ_FLOW_EVENT.
     */
    public static final int HTTP_BIZ_FLOW_EVENT = 616;

    /**
     * HTTPS_BIZ_FLOW_EVENT.
     */
    public static final int HTTPS_BIZ_FLOW_EVENT = 584;

    /**
     * TCP_DNS_BIZ_FLOW_EVENT.
     */
    public static final int TCP_DNS_BIZ_FLOW_EVENT = 584;

    /**
     * UDP_BIZ_FLOW_EVENT.
     */
    public static final int UDP_BIZ_FLOW_EVENT = 528;

    /**
     * UDP_DNS_BIZ_FLOW_EVENT.
     */
    public static final int UDP_DNS_BIZ_FLOW_EVENT = 680;

    /**
     * SIP_BIZ_FLOW_EVENT.
     */
    public static final int SIP_BIZ_FLOW_EVENT = 544;

    /**
     * OTHER_BIZ_FLOW_EVENT.
     */
    public static final int OTHER_BIZ_FLOW_EVENT = 480;

    /**
     * UDP_DNS_USER_DEF_TYPE_EVENT.
     */
    public static final int UDP_DNS_USER_DEF_TYPE_EVENT = 500;

    /**
     * SUM_IN_FLOW_EVENT.
     */
    public static final int SUM_IN_FLOW_EVENT = 1450;

    /**
     * SUM_DISCARD_EVENT.
     */
    public static final int SUM_DISCARD_EVENT = SUM_IN_FLOW_EVENT;

    /**
     * IP_TOTAL_FLOW_EVENT.
     */
    public static final int IP_TOTAL_FLOW_EVENT = 820;

    /**
     * EXCEPTION_EVENT.
     */
    public static final int EXCEPTION_EVENT = 1550;

    /**
     * IP_ATTACK_EVENT.
     */
    public static final int IP_ATTACK_EVENT = 2000;

    /**
     * ATTACK_TYPE_EVENT.
     */
    public static final int ATTACK_TYPE_EVENT = 528;

    /**
     * SUM_CYC_EVENT_HEADER.
     */
    public static final int SUM_CYC_EVENT_HEADER = 100;

    /**
     * IP_STATE_DATA.
     */
    public static final int IP_STATE_DATA = IP_TYPE;

    /**
     * BLACKLIST_EVENT.
     */
    public static final int BLACKLIST_EVENT = 528;

    /**
     * PCAP_FILE_INFO.
     */
    public static final int PCAP_FILE_INFO = 1024;
    /**
     * Same value as SIP_BIZ_FLOW_EVENT but a separate literal, so changing one leaves the other as
     * it is.
     */
    public static final int BASELINE_EVENT = 544;

    public static final int BIZ_EVENT = 672;

    public static final int SRC_TOPN_EVENT = 580;

    public static final int CONTENT_TOPN_EVENT = 600;

    public static final int DNS_STATIS_EVENT = 650;

    /**
     * Equal to IP_ATTACK_EVENT in value only; the two are not linked.
     */
    public static final int DNS_DEFEND_EVENT = 2000;

    /**
     * The alarm-entity values that follow are plain literals, none derived from the event values
     * above.
     */
    public static final int ABNORMAL_ALARM_ENTITY = 224;

    public static final int DYN_BLIST_ALARM_ENTITY = 288;

    public static final int CLEAN_PCAP_ALARM_ENTITY = 350;

    public static final int DNS_DEFEND_ALARM_ENTITY = 250;
}
