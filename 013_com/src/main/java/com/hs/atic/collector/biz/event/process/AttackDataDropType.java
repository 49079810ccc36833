/*
 * Holds a fixed table from attack type codes to the drop type codes that are default for that
 * attack, and answers two lookups against it. The table is filled once in the static initializer
 * and only read afterwards. An attack type without an entry is never default for any drop type.
 */
package com.hs.atic.collector.biz.event.process;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * @Desc: 攻击类型与默认丢弃类型的对应关系
 */
public final class AttackDataDropType {
    /**
     * Keyed by attack type; each set lists that attack's default drop types. HTTP Get and HTTPS
     * floods list three, and every other listed attack lists one.
     */
    private static final Map<Integer, HashSet<Integer>> TYPES = new HashMap<Integer, HashSet<Integer>>();

    /**
     * type: SYN Flood
     */
    private static final int SYN_FLOOD = 10;

    /**
     * type: SYN Ack Flood
     */
    private static final int SYN_ACK_FLOOD = 12;

    /**
     * type: ACK Flood
     */
    private static final int ACK_FLOOD = 11;

    /**
     * type: 随机FIN/RST Flood
     */
    private static final int FINRST = 13;

    /**
     * type: UDP Fragment Flood
     */
    private static final int UDP_FRAG_FLOOD = 20;

    /**
     * type: TCP Fragment Flood
     */
    private static final int TCP_FRAG_FLOOD = 16;

    /**
     * type: UDP Flooding
     */
    private static final int UDP_FLOOD = 19;

    /**
     * type: HTTP Get Flood
     */
    private static final int HTTP_GET_FLOOD = 27;

    /**
     * type: DNS Request Flood
     */
    private static final int DNS_REQUEST_FLOOD = 29;

    /**
     * type: DNS Reply Flood
     */
    private static final int DNS_REPLY_FLOOD = 30;

    /**
     * type: HTTPS Flood
     */
    private static final int HTTPS_FLOOD = 26;

    /**
     * 丢弃类型0：Spoofing
     */
    private static final int SPOOFING = 0;

    /**
     * 丢弃类型2：Dynamic Filter
     */
    private static final int DYNAMIC_FILTER = 2;

    /**
     * 丢弃类型6：Client Attack
     */
    private static final int CLIENT_ATTACK = 6;

    /**
     * 丢弃类型4：Malformed Packets
     */
    private static final int MALFORMED_PACKETS = 4;

    /**
     * Only static lookups are offered, so the class cannot be instantiated.
     */
    private AttackDataDropType() {

    }

    static {
        // TCP fragment floods map to malformed packets, UDP floods and UDP fragment floods map to
        // dynamic filter, and the other single-entry attacks map to spoofing.
        HashSet<Integer> synFlood = new HashSet<Integer>();
        synFlood.add(SPOOFING);
        TYPES.put(SYN_FLOOD, synFlood);

        HashSet<Integer> synAckFlood = new HashSet<Integer>();
        synAckFlood.add(SPOOFING);
        TYPES.put(SYN_ACK_FLOOD, synAckFlood);

        HashSet<Integer> ackFlood = new HashSet<Integer>();
        ackFlood.add(SPOOFING);
        TYPES.put(ACK_FLOOD, ackFlood);

        HashSet<Integer> finrstSet = new HashSet<Integer>();
        finrstSet.add(SPOOFING);
        TYPES.put(FINRST, finrstSet);

        HashSet<Integer> tcpFragSet = new HashSet<Integer>();
        tcpFragSet.add(MALFORMED_PACKETS);
        TYPES.put(TCP_FRAG_FLOOD, tcpFragSet);

        HashSet<Integer> udpFrag = new HashSet<Integer>();
        udpFrag.add(DYNAMIC_FILTER);
        TYPES.put(UDP_FRAG_FLOOD, udpFrag);

        HashSet<Integer> udpFlood = new HashSet<Integer>();
        udpFlood.add(DYNAMIC_FILTER);
        TYPES.put(UDP_FLOOD, udpFlood);

        HashSet<Integer> httpGet = new HashSet<Integer>();
        httpGet.add(SPOOFING);
        httpGet.add(DYNAMIC_FILTER);
        httpGet.add(CLIENT_ATTACK);
        TYPES.put(HTTP_GET_FLOOD, httpGet);

        HashSet<Integer> dnsRequestSet = new HashSet<Integer>();
        dnsRequestSet.add(SPOOFING);
        TYPES.put(DNS_REQUEST_FLOOD, dnsRequestSet);

        HashSet<Integer> dnsReplySet = new HashSet<Integer>();
        dnsReplySet.add(SPOOFING);
        TYPES.put(DNS_REPLY_FLOOD, dnsReplySet);

        HashSet<Integer> https = new HashSet<Integer>();
        https.add(SPOOFING);
        https.add(DYNAMIC_FILTER);
        https.add(CLIENT_ATTACK);
        TYPES.put(HTTPS_FLOOD, https);
    }

    /**
     * 某个攻击类型下是否为默认丢弃类型
     */
    public static boolean getTypes(int attackType, int dropType) {

        // True only when the attack type has an entry whose set holds dropType. For example, 27
        // with 2 gives true, while 10 with 2 gives false because SYN Flood lists only 0.
        if (TYPES.containsKey(attackType)) {
            if (TYPES.get(attackType).contains(dropType)) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * 某个攻击类型是否为默认丢弃类型
     */
    public static boolean isDropType(int attackType) {

        // True for any attack type present in the table, whatever its drop types. For example, 19
        // gives true and 14 gives false.
        if (TYPES.containsKey(attackType)) {
            return true;
        }

        return false;
    }
}
