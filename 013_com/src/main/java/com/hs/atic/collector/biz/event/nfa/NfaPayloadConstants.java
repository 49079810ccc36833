/*
 * Holds numeric TLV type codes for NFA payloads, together with two maps from event field names to
 * those codes. NfaUtil.transPayload2Params uses the maps to fill fields by reflection. The flow
 * map covers codes 11 to 40, and the anomaly map covers codes 1 to 4, 6 and 7. Map keys must match
 * field names exactly, since a key that matches no field leaves the value unused. The getters hand
 * out the static HashMaps themselves, so every parser shares the same instances.
 */
package com.hs.atic.collector.biz.event.nfa;

import java.util.HashMap;
import java.util.Map;

public final class NfaPayloadConstants {
	
	public static final int TYPE_ZONE_SUM = 0;
	public static final int TYPE_ZONE_IPV4 = 4;
	public static final int TYPE_ZONE_IPV6 = 6;
	//--------------异常payload     start-----------------
	//参数1 流量阀值pps
    public static final int TYPE_ABN_FLOW_PPS_THRESHOLD = 1;
    //参数2 流量阀值kbps
    public static final int TYPE_ABN_FLOW_KBPS_THRESHOLD = 2;
    //参数3 当前流量pps
    public static final int TYPE_ABN_CURR_FLOW_PPS = 3;
    //参数4 当前流量kbps
    public static final int TYPE_ABN_CURR_FLOW_KBPS = 4;
    //参数5 攻击规则id
    public static final int TYPE_ABN_FILTER_ID = 5;
    //参数6 ip入侵峰值pps
    public static final int TYPE_ABN_TOTAL_FLOW_PPS = 6;
    //参数7 ip入侵峰值kbps
    public static final int TYPE_ABN_TOTAL_FLOW_KBPS = 7;
	//--------------异常payload     end-----------------
    
    //--------------正常流量payload     start-----------------
    public static final int TYPE_SYN_PPS = 11;
    /**
     * Codes 11 to 40 come in pairs: odd codes are pps and the next even code is kbps for the same
     * traffic class.
     */
    public static final int TYPE_SYN_KBPS = 12;
    public static final int TYPE_ACK_PPS = 13;
    public static final int TYPE_ACK_KBPS = 14;
    public static final int TYPE_FIN_RST_PPS = 15;
    public static final int TYPE_FIN_RST_KBPS = 16;
    public static final int TYPE_TCP_FRAG_PPS = 17;
    public static final int TYPE_TCP_FRAG_KBPS = 18;
    public static final int TYPE_TCP_PPS = 19;
    public static final int TYPE_TCP_KBPS = 20;
    public static final int TYPE_UDP_PPS = 21;
    public static final int TYPE_UDP_KBPS = 22;
    public static final int TYPE_UDP_FRAG_PPS = 23;
    public static final int TYPE_UDP_FRAG_KBPS = 24;
    public static final int TYPE_ICMP_PPS = 25;
    public static final int TYPE_ICMP_KBPS = 26;
    public static final int TYPE_OTHER_PPS = 27;
    public static final int TYPE_OTHER_KBPS = 28;
    public static final int TYPE_HTTP_PPS = 29;
    public static final int TYPE_HTTP_KBPS = 30;
    public static final int TYPE_HTTPS_PPS = 31;
    public static final int TYPE_HTTPS_KBPS = 32;
    public static final int TYPE_DNS_QUERY_PPS = 33;
    public static final int TYPE_DNS_QUERY_KBPS = 34;
    public static final int TYPE_DNS_REPLY_PPS = 35;
    public static final int TYPE_DNS_REPLY_KBPS = 36;
    public static final int TYPE_SIP_PPS = 37;
    public static final int TYPE_SIP_KBPS = 38;
    public static final int TYPE_TOTAL_PPS = 39;
    public static final int TYPE_TOTAL_KBPS = 40;
	//--------------正常流量payload     end-----------------
    
    //--------------攻击源异常payload     start-----------------
    public static final int TYPE_ATTACK_SRC_IP = 41;
    /**
     * Codes 41 and 42 mark IPv4 and IPv6 address TLVs in attack-source records; their rate TLVs
     * use 43 and 44, defined in NfaParserAttackSrcEventV2.
     */
    public static final int TYPE_ATTACK_SRC_IP_IPV6 = 42;
	//--------------攻击源异常payload     end-----------------

private static final Map<String,Integer> FLOW_PARAMS_KEY_MAP = new HashMap<String, Integer>();
/**
 * Used only by the anomaly parser; the flow parser uses FLOW_PARAMS_KEY_MAP.
 */
private static final Map<String,Integer> ABNOMAL_PARAMS_KEY_MAP = new HashMap<String, Integer>();

static {
	//参数key 与payload type值 对应
	FLOW_PARAMS_KEY_MAP.put("synKbps", TYPE_SYN_KBPS);
	// Keys must equal field names declared on the event class or its direct superclass, because
	// NfaUtil looks only at those two levels.
	FLOW_PARAMS_KEY_MAP.put("synPps", TYPE_SYN_PPS);
	FLOW_PARAMS_KEY_MAP.put("ackKbps", TYPE_ACK_KBPS);
	FLOW_PARAMS_KEY_MAP.put("ackPps", TYPE_ACK_PPS);
	FLOW_PARAMS_KEY_MAP.put("finRstKbps", TYPE_FIN_RST_KBPS);
	FLOW_PARAMS_KEY_MAP.put("finRstPps", TYPE_FIN_RST_PPS);
	FLOW_PARAMS_KEY_MAP.put("tcpFragKbps", TYPE_TCP_FRAG_KBPS);
	FLOW_PARAMS_KEY_MAP.put("tcpFragPps", TYPE_TCP_FRAG_PPS);
	FLOW_PARAMS_KEY_MAP.put("tcpKbps", TYPE_TCP_KBPS);
	FLOW_PARAMS_KEY_MAP.put("tcpPps", TYPE_TCP_PPS);
	FLOW_PARAMS_KEY_MAP.put("udpKbps", TYPE_UDP_KBPS);
	FLOW_PARAMS_KEY_MAP.put("udpPps", TYPE_UDP_PPS);
	FLOW_PARAMS_KEY_MAP.put("udpFragKbps", TYPE_UDP_FRAG_KBPS);
	FLOW_PARAMS_KEY_MAP.put("udpFragPps", TYPE_UDP_FRAG_PPS);
	FLOW_PARAMS_KEY_MAP.put("icmpKbps", TYPE_ICMP_KBPS);
	FLOW_PARAMS_KEY_MAP.put("icmpPps", TYPE_ICMP_PPS);
	FLOW_PARAMS_KEY_MAP.put("otherKbps", TYPE_OTHER_KBPS);
	FLOW_PARAMS_KEY_MAP.put("otherPps", TYPE_OTHER_PPS);
	FLOW_PARAMS_KEY_MAP.put("httpPps", TYPE_HTTP_PPS);
	FLOW_PARAMS_KEY_MAP.put("httpKbps", TYPE_HTTP_KBPS);
	FLOW_PARAMS_KEY_MAP.put("httpsPps", TYPE_HTTPS_PPS);
	FLOW_PARAMS_KEY_MAP.put("httpsKbps", TYPE_HTTPS_KBPS);
	// Field names differ from the constant names here: dnsRequest maps to DNS_QUERY, sipInvite to
	// SIP, and all to TOTAL.
	FLOW_PARAMS_KEY_MAP.put("dnsRequestPps", TYPE_DNS_QUERY_PPS);
	FLOW_PARAMS_KEY_MAP.put("dnsRequestKbps", TYPE_DNS_QUERY_KBPS);
	FLOW_PARAMS_KEY_MAP.put("dnsReplyPps", TYPE_DNS_REPLY_PPS);
	FLOW_PARAMS_KEY_MAP.put("dnsReplyKbps", TYPE_DNS_REPLY_KBPS);
	FLOW_PARAMS_KEY_MAP.put("sipInvitePps", TYPE_SIP_PPS);
	FLOW_PARAMS_KEY_MAP.put("sipInviteKbps", TYPE_SIP_KBPS);
	FLOW_PARAMS_KEY_MAP.put("allPps", TYPE_TOTAL_PPS);
	FLOW_PARAMS_KEY_MAP.put("allKbps", TYPE_TOTAL_KBPS);
	
	// The unsuffixed pair takes kbps and the "1" pair takes pps; NfaParserExceptionEventV1
	// compares and may swap the two pairs.
	ABNOMAL_PARAMS_KEY_MAP.put("realValue", TYPE_ABN_CURR_FLOW_KBPS);
	ABNOMAL_PARAMS_KEY_MAP.put("normalValue", TYPE_ABN_FLOW_KBPS_THRESHOLD);
	ABNOMAL_PARAMS_KEY_MAP.put("realValue1", TYPE_ABN_CURR_FLOW_PPS);
	ABNOMAL_PARAMS_KEY_MAP.put("normalValue1", TYPE_ABN_FLOW_PPS_THRESHOLD);
	
	//default type ip in peek pps kbps
	ABNOMAL_PARAMS_KEY_MAP.put("ipInPeakPps", TYPE_ABN_TOTAL_FLOW_PPS);
	// Codes 6 and 7 fill the peak fields and play no part in the threshold comparisons.
	ABNOMAL_PARAMS_KEY_MAP.put("ipInPeakKbps", TYPE_ABN_TOTAL_FLOW_KBPS);
}

/**
 * Returns the shared map itself, so changes made by a caller affect every later parse.
 */
public static Map<String, Integer> getFlowParamsKeyMap() {
	return FLOW_PARAMS_KEY_MAP;
}

public static Map<String, Integer> getAbnomalParamsKeyMap() {
	return ABNOMAL_PARAMS_KEY_MAP;
}

}
