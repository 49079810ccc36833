/*
 * Maps numeric attack-type codes to English display names, and defines the numeric codes and
 * labels for flow units. Each attack code has an int constant and an ATTACK_NAME_ string constant
 * that share the same number in their names. The static block pairs them in a private map when the
 * class loads. getAttackName is the only way to read that map. All members are static, so callers
 * use the class name and never create an instance.
 */
package com.hs.atic.collector.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Nothing here creates an instance or holds state that changes after class loading. The map is
 * written only inside the static block and is read only through getAttackName, so its contents are
 * fixed once initialization finishes.
 */
public class AttackTypeConstants {

	/************************单位类型***************************/
	//PPS 流量单位
	public static final int FLOW_UINT_PPS = 0;
	//Kbps 流量单位
	public static final int FLOW_UINT_KBPS = 1;
	//QPS 流量单位
	public static final int FLOW_UINT_QPS = 2;
	//CON Connections 流量单位
	public static final int FLOW_UINT_CON_CONNECTIONS = 3;
	//New Connections 流量单位
	public static final int FLOW_UINT_NEW_CONNECTIONS = 4;
	//Ratio ‰
	public static final int FLOW_UINT_RATIO = 5;


	/******************************单位名称******************************/
	public static final String FLOW_UINT_NAME_PPS = "pps";
	/**
	 * Unit labels are tied to the FLOW_UINT_ ints above only by naming. Nothing in this class maps
	 * a unit int to its label, so code that displays a unit must do that pairing itself.
	 */
	public static final String FLOW_UINT_NAME_KBPS = "kbps";
	/**
	 * The query-rate label. By its name it goes with FLOW_UINT_QPS, which is 2.
	 */
	public static final String FLOW_UINT_NAME_QPS = "qps";
	/**
	 * There are two connection unit ints, 3 and 4, but only one label string. No code here chooses
	 * between them, and the same text would be shown for either one.
	 */
	public static final String FLOW_UINT_NAME_CONNECTIONS = "connections/commections per second";
	/**
	 * The per-mille sign. A value of 5 under FLOW_UINT_RATIO would read as 5 ‰, which is 0.5
	 * percent, not 5 percent.
	 */
	public static final String FLOW_UINT_NAME_RATIO = "‰";


	/*****************************告警类型 名称****************************/
	public static final String ATTACK_NAME_10 = "SYN Flood";
	/**
	 * Each ATTACK_NAME_n holds the display text for the attack int constant with the same number
	 * n. The static block joins them, so changing a name here changes what getAttackName returns
	 * for that code.
	 */
	public static final String ATTACK_NAME_11 = "ACK Flood";
	public static final String ATTACK_NAME_12 = "SYN-ACK Flood";
	public static final String ATTACK_NAME_13 = "FIN/RST Flood";
	public static final String ATTACK_NAME_14 = "Concurrent Connections Flood";
	public static final String ATTACK_NAME_15 = "New Connections Flood";
	public static final String ATTACK_NAME_16 = "TCP Fragment Flood";
	public static final String ATTACK_NAME_17 = "TCP Fragment Bandwidth Overflow";
	public static final String ATTACK_NAME_18 = "TCP Bandwidth Overflow";
	public static final String ATTACK_NAME_19 = "UDP Flood";
	public static final String ATTACK_NAME_20 = "UDP Fragment Flood";
	public static final String ATTACK_NAME_21 = "UDP Fragment Bandwidth Overflow";
	public static final String ATTACK_NAME_22 = "UDP Bandwidth Overflow";
	public static final String ATTACK_NAME_23 = "ICMP Flood";
	public static final String ATTACK_NAME_24 = "Other Bandwidth Overflow";
	public static final String ATTACK_NAME_25 = "Single IP Bandwidth Overflow";
	public static final String ATTACK_NAME_26 = "HTTPS Flood";
	public static final String ATTACK_NAME_27 = "HTTP Flood";
	/**
	 * No name or int is defined for 28, so the sequence goes from 27 to 29. getAttackName(28)
	 * therefore finds no key and returns null.
	 */
	public static final String ATTACK_NAME_29 = "DNS Query Flood";//DNS请求报文
	public static final String ATTACK_NAME_30 = "DNS Reply Flood";//DNS应答报文
	public static final String ATTACK_NAME_31 = "SIP Flood";
	public static final String ATTACK_NAME_32 = "Blacklist";
	public static final String ATTACK_NAME_33 = "URI Monitor";
	public static final String ATTACK_NAME_34 = "Global TCP Fragment Abnormal";
	public static final String ATTACK_NAME_35 = "Global TCP Abnormal";
	public static final String ATTACK_NAME_36 = "Global UDP Fragment Abnormal";
	public static final String ATTACK_NAME_37 = "Global UDP Abnormal";
	public static final String ATTACK_NAME_38 = "Global ICMP Abnormal";
	public static final String ATTACK_NAME_39 = "Global Other Abnormal";
	public static final String ATTACK_NAME_40 = "TCP Connection Flood";
	public static final String ATTACK_NAME_41 = "Domain Hijacking";
	public static final String ATTACK_NAME_42 = "DNS Cache Poisoning";//dns cache poisioning attack
	public static final String ATTACK_NAME_43 = "DNS Reflection";//dns reflection attack
	public static final String ATTACK_NAME_44 = "DNS Size Abnormal";//dns报文大小异常
	public static final String ATTACK_NAME_45 = "Source DNS Query Flow Abnormal";//源IP下dns请求流量异常
	public static final String ATTACK_NAME_46 = "Source DNS Reply Flow Abnormal";//源IP下dns应答流量异常
	public static final String ATTACK_NAME_47 = "DNS Query Domain Flow Abnormal";//dns请求域名带宽异常
	public static final String ATTACK_NAME_48 = "DNS Reply Domain Flow Abnormal";//dns应答域名带宽异常
	public static final String ATTACK_NAME_49 = "DNS IP TTL Check Fail";//DNS ip ttl 检测失败
	public static final String ATTACK_NAME_50 = "DNS Format Error";//dns格式错误报文
	public static final String ATTACK_NAME_51 = "DNS Cache Match";//dns报文请求cache读取
	public static final String ATTACK_NAME_52 = "Port Scanning Attack";
	public static final String ATTACK_NAME_53 = "TCP Malformed";
	public static final String ATTACK_NAME_54 = "BGP Flood Attack";
	public static final String ATTACK_NAME_55 = "TCP-authenticated UDP Attack";
	public static final String ATTACK_NAME_56 = "DNS No Such Name";
	public static final String ATTACK_NAME_57 = "Other Flood";
	public static final String ATTACK_NAME_58 = "Zone Bandwidth Overflow";
	public static final String ATTACK_NAME_59 = "HTTP Connection Flood";
	public static final String ATTACK_NAME_60 = "Botnets/Trojan horses/Worms Attack";
	public static final String ATTACK_NAME_61 = "Malicious Domains Attack";
	public static final String ATTACK_NAME_62 = "Filter Attack";
	public static final String ATTACK_NAME_63 = "Web Attack";
	public static final String ATTACK_NAME_64 = "SIP Source Rate Abnormity";
	public static final String ATTACK_NAME_65 = "Anti-Malware";
	public static final String ATTACK_NAME_66 = "IP Reputation";
	public static final String ATTACK_NAME_67 = "Location Attack";
	public static final String ATTACK_NAME_68 = "Destination IP new session rate limiting";
	public static final String ATTACK_NAME_69 = "TCP Protocol Block";
	public static final String ATTACK_NAME_70 = "UDP Protocol Block";
	public static final String ATTACK_NAME_71 = "ICMP Protocol Block";
	public static final String ATTACK_NAME_72 = "Other Protocol Block";
	public static final String ATTACK_NAME_73 = "Host Traffic Over Flow";
	public static final String ATTACK_NAME_74 = "UDP Malformed";
	public static final String ATTACK_NAME_75 = "TCP Dport Traffic Limit";
	public static final String ATTACK_NAME_76 = "TCP Dport Relation Defense";
	/**
	 * No name is defined for 77, and the map has no key 77. A lookup of 77 returns null, just like
	 * any other code that is not listed.
	 */
	public static final String ATTACK_NAME_78 = "Advanced Anti-DDoS";
	public static final String ATTACK_NAME_79 = "TLS Connection Flood";
	/**
	 * Codes jump from 79 to 99, then to 101, so 80 through 98 and 100 have no entry. From here to
	 * 130 the names belong to the DNS group, matching the bare ATTACK_101 to ATTACK_130 ints
	 * below.
	 */
	public static final String ATTACK_NAME_99 = "Dark IP";
	public static final String ATTACK_NAME_101 = "Infoleak Exploit(udp)";//dns 攻击类型
	public static final String ATTACK_NAME_102 = "Iquery IRIX Exploit";
	public static final String ATTACK_NAME_103 = "Iquery Linux Exploit";
	public static final String ATTACK_NAME_104 = "Iquery Free BSD Exploit";
	public static final String ATTACK_NAME_105 = "NXT Buffer Overflow Exploit";
	public static final String ATTACK_NAME_106 = "TSIG Buffer Overflow Exploit";
	/**
	 * This text repeats as ATTACK_NAME_110. Codes 107 and 110 give the same display name, so a
	 * name cannot be turned back into a single code.
	 */
	public static final String ATTACK_NAME_107 = "TSIG Buffer Overflow Exploit (named)";
	public static final String ATTACK_NAME_108 = "TSIG Exploit (LSD)";
	public static final String ATTACK_NAME_109 = "Iquery Buffer Overflow Exploit (Linux)";
	public static final String ATTACK_NAME_110 = "TSIG Buffer Overflow Exploit (named)";
	public static final String ATTACK_NAME_111 = "Compression Pointer Denial-of-Service";
	public static final String ATTACK_NAME_112 = "DNS Reply Buffer Overflow";
	public static final String ATTACK_NAME_113 = "TSIG Buffer Overflow (General)";
	/**
	 * This is the same text as ATTACK_NAME_109. getAttackName(109) and getAttackName(115) return
	 * equal strings.
	 */
	public static final String ATTACK_NAME_114 = "Internationalized Domain Name (IDN) Request";
	public static final String ATTACK_NAME_115 = "Iquery Buffer Overflow Exploit (Linux)";
	public static final String ATTACK_NAME_116 = "Phishing Subdomain Name Request";
	public static final String ATTACK_NAME_117 = "PROTOS Suite Attack (Query)";
	public static final String ATTACK_NAME_118 = "PROTOS Suite Attack (Response)";
	public static final String ATTACK_NAME_119 = "TXT Response Overflow";
	public static final String ATTACK_NAME_120 = "ATMA Response Overflow (UDP)";
	public static final String ATTACK_NAME_121 = "Suspicious Localhost PTR Record Response";
	public static final String ATTACK_NAME_122 = "Tunneling: Iodine DNS Tunneling Request";
	public static final String ATTACK_NAME_123 = "Tunneling: Iodine DNS Tunneling Response";
	public static final String ATTACK_NAME_124 = "NetBIOS: Reserved Proxy Host Name Registration";
	public static final String ATTACK_NAME_125 = "Multiple Vendors libspf2 Record Parsing Buffer Overflow";
	public static final String ATTACK_NAME_126 = "MailEnable SMTP Service SPF Lookup Buffer Overflow";
	public static final String ATTACK_NAME_127 = "Windows SMTP Service Denial of Service via Crafted DNS MX Records";
	public static final String ATTACK_NAME_128 = "Tunneling: Ozymandns DNS Tunneling Response";
	public static final String ATTACK_NAME_129 = "Tunneling: Ozymandns DNS Tunneling Request";
	public static final String ATTACK_NAME_130 = "Morto worm DNS Reply";
	/**
	 * Codes 1008 to 1011 form a separate group above the DNS block. The gap after 130 means codes
	 * 131 to 1007 have no name.
	 */
	public static final String ATTACK_NAME_1008 = "Spyware(Anti-Malware)";
	public static final String ATTACK_NAME_1009 = "WEB Injection(Anti-Malware)";
	public static final String ATTACK_NAME_1010 = "C&C";
	public static final String ATTACK_NAME_1011 = "DoS(Anti-Malware)";
	/**
	 * This has the same text as ATTACK_NAME_62. Codes 62 and 2000 both show as "Filter Attack", so
	 * the display name alone does not tell them apart.
	 */
	public static final String ATTACK_NAME_2000 = "Filter Attack";
	/**
	 * The NP_ prefix marks the 80000 code, whose name says it comes from hardware filtering, as
	 * opposed to the 2000 software filter code.
	 */
	public static final String NP_ATTACK_NAME_80000 = "Hardware Filter Attack";

	/******************************告警类型************************************/
	//SYN Flood 攻击
	public static final int ATTACK_10_SYN_FLOOD = 10;
	//ACK Flood 攻击
	public static final int ATTACK_11_ACK_FLOOD = 11;
	//SYN-ACK Flood 攻击
	public static final int ATTACK_12_SYN_ACK_FLOOD = 12;
	//FIN/RST Flood 攻击
	public static final int ATTACK_13_FINRST_FLOOD = 13;
	//并发连接数
	public static final int ATTACK_14_CURR_CONNECTTIONS = 14;
	//新建连接数
	public static final int ATTACK_15_NEW_CONNECTIONS = 15;
	//TCP分片攻击
	public static final int ATTACK_16_TCP_FRAGMENT = 16;
	//TCP分片带宽攻击
	public static final int ATTACK_17_TCP_FRG_BANDWIDTH = 17;
	//TCP带宽攻击
	public static final int ATTACK_18_TCP_BANDWIDTH = 18;
	//UDP Flood
	public static final int ATTACK_19_UDP_FLOOD = 19;
	//UDP分片Flood
	public static final int ATTACK_20_UDP_FRAGMENT = 20;
	//UDP分片带宽攻击
	public static final int ATTACK_21_UDP_FRG_BANDWIDTH = 21;
	//UDP带宽攻击
	public static final int ATTACK_22_UDP_BANDWIDTH = 22;
	//ICMP带宽攻击
	public static final int ATTACK_23_ICMP_BANDWIDTH = 23;
	//其他带宽攻击
	public static final int ATTACK_24_OTHER_BANDWIDTH = 24;
	//单IP带宽攻击
	public static final int ATTACK_25_FINGLE_IP_BANDWIDTH = 25;
	//HTTPS Flood
	public static final int ATTACK_26_HTTPS_FLOOD = 26;
	//HTTP Flood
	public static final int ATTACK_27_HTTP_FLOOD = 27;
	//DNS Query Flood
	public static final int ATTACK_29_DNS_QUERY_FLOOD = 29;
	//DNS Reply Flood
	public static final int ATTACK_30_DNS_REPLY_FLOOD = 30;
	//SIP Flood
	public static final int ATTACK_31_SIP_FLOOD = 31;
	//Black List
	public static final int ATTACK_32_BALCKLIST = 32;
	//URI Monitor
	public static final int ATTACK_33_URI_MONITOR = 33;
	//Global TCP Fragment Abnormal
	public static final int ATTACK_34_GLOBAL_TCP_FRG = 34;
	//Global TCP Abnormal
	public static final int ATTACK_35_GLOBAL_TCP = 35;
	//Global UDP Fragment Abnormal
	public static final int ATTACK_36_GLOBAL_UDP_FRG = 36;
	//Global UDP Abnormal
	public static final int ATTACK_37_GLOBAL_UDP = 37;
	//Global ICMP Abnormal
	public static final int ATTACK_38_GLOBAL_ICMP = 38;
	//Global Other Abnormal
	public static final int ATTACK_39_GLOBAL_OTHER = 39;
	//TCP Connection Flood
	public static final int ATTACK_40_TCP_CONNECTION_FLOOD = 40;
	//Domain Hijacking
	public static final int ATTACK_41_DOMAIN_HIJACKING = 41;
	//DNS Cache Poisoning
	public static final int ATTACK_42_DNS_CACHE_POISONING = 42;
	//DNS Reflection
	public static final int ATTACK_43_DNS_REFLECTION = 43;
	//DNS Size Abnormal
	public static final int ATTACK_44_DNS_SIZE = 44;
	//Source DNS Query Flow Abnormal
	public static final int ATTACK_45_SOURCE_DNS_REQUEST = 45;
	//Source DNS Reply Flow Abnormal
	public static final int ATTACK_46_SOURCE_DNS_REPLY = 46;
	//DNS Query Domain Flow Abnormal
	public static final int ATTACK_47_DNS_QEQUEST_DOMAIN = 47;
	//DNS Reply Domain Flow Abnormal
	public static final int ATTACK_48_DNS_REQLY_DOMAIN = 48;
	//DNS IP TTL Check Fail
	public static final int ATTACK_49_DNS_IP_TTL = 49;
	//DNS Format Error
	public static final int ATTACK_50_DNS_FORMAT_ERROR = 50;
	//DNS Cache Match
	public static final int ATTACK_51_DNS_CACHE_MATCH = 51;
	//Port Scanning Attack
	public static final int ATTACK_52_PORT_SCAN = 52;
	//TCP Malformed
	public static final int ATTACK_53_TCP_ABNOMAL = 53;
	//BGP Flood Attack
	public static final int ATTACK_54_BGP_FLOOD = 54;
	//TCP-authenticated UDP Attack
	public static final int ATTACK_55_TCP_AUTH_UDP = 55;
	//DNS No Such Name
	public static final int ATTACK_56_DNS_NO_SUCH_NAME = 56;
	//Other Flood
	public static final int ATTACK_57_OTHER_FLOOD = 57;
	//Zone Bandwidth Overflow
	public static final int ATTACK_58_ZONE_BANDWIDTH = 58;
	//HTTP Connection Flood
	public static final int ATTACK_59_HTTP_SLOW_ATTACK = 59;
	//Botnets/Trojan horses/Worms Attack
	public static final int ATTACK_60_BOTNETS_TROJAN = 60;
	//Malicious Domains Attack
	public static final int ATTACK_61_MALICIOUS_DOMAINS = 61;
	//Filter Attack
	public static final int ATTACK_62_FILTER_ATTACK = 62;
	//Web Attack
	public static final int ATTACK_63_WEB_ATTACK = 63;
	//SIP Source Rate Abnormity
	public static final int ATTACK_64_SIP_SOURCE_RATE = 64;
	//Anti-Malware
	public static final int ATTACK_65_ANTI_MALWARE = 65;
	//IP Reputation
	public static final int ATTACK_66_IP_REPUTATION = 66;
	//Location Attack
	public static final int ATTACK_67_LOCATON_ATTACK = 67;
	//Destination IP new session rate limiting
	public static final int ATTACK_68_DESTIONATION_SESSION = 68;
	//TCP Protocol Block
	public static final int ATTACK_69_TCP_PROTOCAL_BLOCK = 69;
	//UDP Protocol Block
	public static final int ATTACK_70_UDP_PROTOCAL_BLOCK = 70;
	//ICMP Protocol Block
	public static final int ATTACK_71_ICMP_PROTOCAL_BLOCK = 71;
	//Other Protocol Block
	public static final int ATTACK_72_OTHER_PROTOCAL_BLOCK = 72;
	//Host Traffic Over Flow
	public static final int ATTACK_73_HOST_TRAFFIC_OVERFLOW = 73;
	//UDP Malformed
	public static final int ATTACK_74 = 74;
	//TCP Dport Traffic Limit
	public static final int ATTACK_75 = 75;
	//TCP Dport Relation Defense
	public static final int ATTACK_76 = 76;
	//Advanced Anti-DDoS
	public static final int ATTACK_78 = 78;
	//TLS Connection Flood
	public static final int ATTACK_79 = 79;
	//暗ip
	public static final int ATTACK_99_DARK_IP = 99;

	/*************************dns告警类型*********************/
	public static final int ATTACK_101 = 101;
	/**
	 * The DNS codes are bare numbered ints, with no descriptive suffix. Their meaning comes only
	 * from the ATTACK_NAME_ constant with the same number, through the map.
	 */
	public static final int ATTACK_102 = 102;
	public static final int ATTACK_103 = 103;
	public static final int ATTACK_104 = 104;
	public static final int ATTACK_105 = 105;
	public static final int ATTACK_106 = 106;
	public static final int ATTACK_107 = 107;
	public static final int ATTACK_108 = 108;
	public static final int ATTACK_109 = 109;
	public static final int ATTACK_110 = 110;
	public static final int ATTACK_111 = 111;
	public static final int ATTACK_112 = 112;
	public static final int ATTACK_113 = 113;
	public static final int ATTACK_114 = 114;
	public static final int ATTACK_115 = 115;
	public static final int ATTACK_116 = 116;
	public static final int ATTACK_117 = 117;
	public static final int ATTACK_118 = 118;
	public static final int ATTACK_119 = 119;
	public static final int ATTACK_120 = 120;
	public static final int ATTACK_121 = 121;
	public static final int ATTACK_122 = 122;
	public static final int ATTACK_123 = 123;
	public static final int ATTACK_124 = 124;
	public static final int ATTACK_125 = 125;
	public static final int ATTACK_126 = 126;
	public static final int ATTACK_127 = 127;
	public static final int ATTACK_128 = 128;
	public static final int ATTACK_129 = 129;
	public static final int ATTACK_130 = 130;

	//Spyware(Anti-Malware)
	public static final int ATTACK_1008_SPYWARE = 1008;
	//WEB Injection(Anti-Malware)
	public static final int ATTACK_1009_WEB_INJECTION = 1009;
	//C&C
	public static final int ATTACK_1010_CC = 1010;
	//DoS(Anti-Malware)
	public static final int ATTACK_1011_DOS = 1011;

	// 2000 软件过滤告警
	public static final int ATTACK_2000_FILTER_ATTACK = 2000;
	 // 80000 硬件过滤告警
	public static final int NP_ATTACK_80000_FILTER_ATTACK = 80000;
	/**
	 * Keyed by the boxed attack code. The int constants are autoboxed when they are put in. The
	 * codes are sparse, from 10 up to 80000, but a HashMap stores only the keys it is given, so
	 * the gaps cost no memory. The unit ints 0 to 5 are never keys.
	 */
	private static final Map<Integer, String> ATTACK_TYPE_MAP = new HashMap<>();
	static {
		// Runs once, when the class is initialized, and finishes before any call to getAttackName
		// can read the map. Each of the 105 attack codes declared above is put exactly once, so no
		// put overwrites another and the order of the puts has no effect. A new code needs an int,
		// a name and a put here; without the put, getAttackName returns null for it.
		ATTACK_TYPE_MAP.put(ATTACK_10_SYN_FLOOD,ATTACK_NAME_10);
		// The same pattern continues for each code: the int constant is the key and the
		// same-numbered name is the value. For example, 11 maps to "ACK Flood".
		ATTACK_TYPE_MAP.put(ATTACK_11_ACK_FLOOD,ATTACK_NAME_11);
		ATTACK_TYPE_MAP.put(ATTACK_12_SYN_ACK_FLOOD,ATTACK_NAME_12);
		ATTACK_TYPE_MAP.put(ATTACK_13_FINRST_FLOOD,ATTACK_NAME_13);
		ATTACK_TYPE_MAP.put(ATTACK_14_CURR_CONNECTTIONS,ATTACK_NAME_14);
		// 15 maps to "New Connections Flood". It is a separate key from 14, even though both are
		// connection-based attacks.
		ATTACK_TYPE_MAP.put(ATTACK_15_NEW_CONNECTIONS,ATTACK_NAME_15);

		// Blank lines only group the puts visually. They have no effect on the map.
		ATTACK_TYPE_MAP.put(ATTACK_16_TCP_FRAGMENT,ATTACK_NAME_16);
		ATTACK_TYPE_MAP.put(ATTACK_17_TCP_FRG_BANDWIDTH,ATTACK_NAME_17);
		ATTACK_TYPE_MAP.put(ATTACK_18_TCP_BANDWIDTH,ATTACK_NAME_18);
		ATTACK_TYPE_MAP.put(ATTACK_19_UDP_FLOOD,ATTACK_NAME_19);
		ATTACK_TYPE_MAP.put(ATTACK_20_UDP_FRAGMENT,ATTACK_NAME_20);
		ATTACK_TYPE_MAP.put(ATTACK_21_UDP_FRG_BANDWIDTH,ATTACK_NAME_21);
		ATTACK_TYPE_MAP.put(ATTACK_22_UDP_BANDWIDTH,ATTACK_NAME_22);
		ATTACK_TYPE_MAP.put(ATTACK_23_ICMP_BANDWIDTH,ATTACK_NAME_23);
		ATTACK_TYPE_MAP.put(ATTACK_24_OTHER_BANDWIDTH,ATTACK_NAME_24);
		ATTACK_TYPE_MAP.put(ATTACK_25_FINGLE_IP_BANDWIDTH,ATTACK_NAME_25);
		ATTACK_TYPE_MAP.put(ATTACK_26_HTTPS_FLOOD,ATTACK_NAME_26);
		ATTACK_TYPE_MAP.put(ATTACK_27_HTTP_FLOOD,ATTACK_NAME_27);
		// Key 29 follows 27 directly, because no put is made for 28.
		ATTACK_TYPE_MAP.put(ATTACK_29_DNS_QUERY_FLOOD,ATTACK_NAME_29);
		// 30 maps to "DNS Reply Flood", the reply counterpart of the query flood at 29.
		ATTACK_TYPE_MAP.put(ATTACK_30_DNS_REPLY_FLOOD,ATTACK_NAME_30);
		ATTACK_TYPE_MAP.put(ATTACK_31_SIP_FLOOD,ATTACK_NAME_31);
		ATTACK_TYPE_MAP.put(ATTACK_32_BALCKLIST,ATTACK_NAME_32);
		ATTACK_TYPE_MAP.put(ATTACK_33_URI_MONITOR,ATTACK_NAME_33);

		// The Global ... Abnormal entries run from 34 to 39, one for each protocol class, such as
		// 35 for "Global TCP Abnormal".
		ATTACK_TYPE_MAP.put(ATTACK_34_GLOBAL_TCP_FRG,ATTACK_NAME_34);
		ATTACK_TYPE_MAP.put(ATTACK_35_GLOBAL_TCP,ATTACK_NAME_35);
		ATTACK_TYPE_MAP.put(ATTACK_36_GLOBAL_UDP_FRG,ATTACK_NAME_36);
		ATTACK_TYPE_MAP.put(ATTACK_37_GLOBAL_UDP,ATTACK_NAME_37);
		ATTACK_TYPE_MAP.put(ATTACK_38_GLOBAL_ICMP,ATTACK_NAME_38);
		ATTACK_TYPE_MAP.put(ATTACK_39_GLOBAL_OTHER,ATTACK_NAME_39);
		ATTACK_TYPE_MAP.put(ATTACK_40_TCP_CONNECTION_FLOOD,ATTACK_NAME_40);
		ATTACK_TYPE_MAP.put(ATTACK_41_DOMAIN_HIJACKING,ATTACK_NAME_41);
		ATTACK_TYPE_MAP.put(ATTACK_42_DNS_CACHE_POISONING,ATTACK_NAME_42);
		ATTACK_TYPE_MAP.put(ATTACK_43_DNS_REFLECTION,ATTACK_NAME_43);
		ATTACK_TYPE_MAP.put(ATTACK_44_DNS_SIZE,ATTACK_NAME_44);
		// 45 maps to "Source DNS Query Flow Abnormal". The constant name says REQUEST, but the
		// shown text says Query; callers only ever see the text.
		ATTACK_TYPE_MAP.put(ATTACK_45_SOURCE_DNS_REQUEST,ATTACK_NAME_45);
		ATTACK_TYPE_MAP.put(ATTACK_46_SOURCE_DNS_REPLY,ATTACK_NAME_46);
		ATTACK_TYPE_MAP.put(ATTACK_47_DNS_QEQUEST_DOMAIN,ATTACK_NAME_47);
		ATTACK_TYPE_MAP.put(ATTACK_48_DNS_REQLY_DOMAIN,ATTACK_NAME_48);
		ATTACK_TYPE_MAP.put(ATTACK_49_DNS_IP_TTL,ATTACK_NAME_49);
		ATTACK_TYPE_MAP.put(ATTACK_50_DNS_FORMAT_ERROR,ATTACK_NAME_50);

		// This run continues unbroken from 51 to 73 before the gap at 77.
		ATTACK_TYPE_MAP.put(ATTACK_51_DNS_CACHE_MATCH,ATTACK_NAME_51);
		ATTACK_TYPE_MAP.put(ATTACK_52_PORT_SCAN,ATTACK_NAME_52);
		ATTACK_TYPE_MAP.put(ATTACK_53_TCP_ABNOMAL,ATTACK_NAME_53);
		ATTACK_TYPE_MAP.put(ATTACK_54_BGP_FLOOD,ATTACK_NAME_54);
		ATTACK_TYPE_MAP.put(ATTACK_55_TCP_AUTH_UDP,ATTACK_NAME_55);
		ATTACK_TYPE_MAP.put(ATTACK_56_DNS_NO_SUCH_NAME,ATTACK_NAME_56);
		ATTACK_TYPE_MAP.put(ATTACK_57_OTHER_FLOOD,ATTACK_NAME_57);
		ATTACK_TYPE_MAP.put(ATTACK_58_ZONE_BANDWIDTH,ATTACK_NAME_58);
		// The constant name mentions a slow attack, but the key 59 returns "HTTP Connection
		// Flood". Display always follows the name string, not the constant name.
		ATTACK_TYPE_MAP.put(ATTACK_59_HTTP_SLOW_ATTACK,ATTACK_NAME_59);
		ATTACK_TYPE_MAP.put(ATTACK_60_BOTNETS_TROJAN,ATTACK_NAME_60);
		ATTACK_TYPE_MAP.put(ATTACK_61_MALICIOUS_DOMAINS,ATTACK_NAME_61);
		// Same display text as the 2000 entry below. Reporting code that groups alerts by name
		// would merge codes 62 and 2000.
		ATTACK_TYPE_MAP.put(ATTACK_62_FILTER_ATTACK,ATTACK_NAME_62);
		ATTACK_TYPE_MAP.put(ATTACK_63_WEB_ATTACK,ATTACK_NAME_63);
		ATTACK_TYPE_MAP.put(ATTACK_64_SIP_SOURCE_RATE,ATTACK_NAME_64);
		ATTACK_TYPE_MAP.put(ATTACK_65_ANTI_MALWARE,ATTACK_NAME_65);
		ATTACK_TYPE_MAP.put(ATTACK_66_IP_REPUTATION,ATTACK_NAME_66);
		ATTACK_TYPE_MAP.put(ATTACK_67_LOCATON_ATTACK,ATTACK_NAME_67);
		ATTACK_TYPE_MAP.put(ATTACK_68_DESTIONATION_SESSION,ATTACK_NAME_68);
		ATTACK_TYPE_MAP.put(ATTACK_69_TCP_PROTOCAL_BLOCK,ATTACK_NAME_69);
		ATTACK_TYPE_MAP.put(ATTACK_70_UDP_PROTOCAL_BLOCK,ATTACK_NAME_70);
		ATTACK_TYPE_MAP.put(ATTACK_71_ICMP_PROTOCAL_BLOCK,ATTACK_NAME_71);
		ATTACK_TYPE_MAP.put(ATTACK_72_OTHER_PROTOCAL_BLOCK,ATTACK_NAME_72);
		ATTACK_TYPE_MAP.put(ATTACK_73_HOST_TRAFFIC_OVERFLOW,ATTACK_NAME_73);
		// From 74 to 79 the int constants carry no descriptive suffix. The pairing relies only on
		// the matching number in ATTACK_NAME_74 and the others.
		ATTACK_TYPE_MAP.put(ATTACK_74,ATTACK_NAME_74);
		ATTACK_TYPE_MAP.put(ATTACK_75,ATTACK_NAME_75);
		ATTACK_TYPE_MAP.put(ATTACK_76,ATTACK_NAME_76);
		// 76 is followed directly by 78, so 77 has no key.
		ATTACK_TYPE_MAP.put(ATTACK_78,ATTACK_NAME_78);
		ATTACK_TYPE_MAP.put(ATTACK_79,ATTACK_NAME_79);
		// 99 maps to "Dark IP". It stands alone between 79 and 101.
		ATTACK_TYPE_MAP.put(ATTACK_99_DARK_IP,ATTACK_NAME_99);

		// Start of the DNS group, with keys 101 to 130 in one contiguous run.
		ATTACK_TYPE_MAP.put(ATTACK_101,ATTACK_NAME_101);
		ATTACK_TYPE_MAP.put(ATTACK_102,ATTACK_NAME_102);
		ATTACK_TYPE_MAP.put(ATTACK_103,ATTACK_NAME_103);
		ATTACK_TYPE_MAP.put(ATTACK_104,ATTACK_NAME_104);
		ATTACK_TYPE_MAP.put(ATTACK_105,ATTACK_NAME_105);
		ATTACK_TYPE_MAP.put(ATTACK_106,ATTACK_NAME_106);
		ATTACK_TYPE_MAP.put(ATTACK_107,ATTACK_NAME_107);
		ATTACK_TYPE_MAP.put(ATTACK_108,ATTACK_NAME_108);
		ATTACK_TYPE_MAP.put(ATTACK_109,ATTACK_NAME_109);
		// Value equal to the one stored for 107.
		ATTACK_TYPE_MAP.put(ATTACK_110,ATTACK_NAME_110);
		ATTACK_TYPE_MAP.put(ATTACK_111,ATTACK_NAME_111);
		ATTACK_TYPE_MAP.put(ATTACK_112,ATTACK_NAME_112);
		ATTACK_TYPE_MAP.put(ATTACK_113,ATTACK_NAME_113);
		ATTACK_TYPE_MAP.put(ATTACK_114,ATTACK_NAME_114);
		// Value equal to the one stored for 109.
		ATTACK_TYPE_MAP.put(ATTACK_115,ATTACK_NAME_115);
		ATTACK_TYPE_MAP.put(ATTACK_116,ATTACK_NAME_116);
		ATTACK_TYPE_MAP.put(ATTACK_117,ATTACK_NAME_117);
		ATTACK_TYPE_MAP.put(ATTACK_118,ATTACK_NAME_118);
		ATTACK_TYPE_MAP.put(ATTACK_119,ATTACK_NAME_119);
		ATTACK_TYPE_MAP.put(ATTACK_120,ATTACK_NAME_120);
		ATTACK_TYPE_MAP.put(ATTACK_121,ATTACK_NAME_121);
		ATTACK_TYPE_MAP.put(ATTACK_122,ATTACK_NAME_122);
		ATTACK_TYPE_MAP.put(ATTACK_123,ATTACK_NAME_123);
		ATTACK_TYPE_MAP.put(ATTACK_124,ATTACK_NAME_124);
		ATTACK_TYPE_MAP.put(ATTACK_125,ATTACK_NAME_125);
		ATTACK_TYPE_MAP.put(ATTACK_126,ATTACK_NAME_126);
		ATTACK_TYPE_MAP.put(ATTACK_127,ATTACK_NAME_127);
		ATTACK_TYPE_MAP.put(ATTACK_128,ATTACK_NAME_128);
		ATTACK_TYPE_MAP.put(ATTACK_129,ATTACK_NAME_129);
		// 130 is the last DNS key. The next key is 1008.
		ATTACK_TYPE_MAP.put(ATTACK_130,ATTACK_NAME_130);


		// The Anti-Malware subgroup covers 1008 to 1011. It is separate from the single
		// Anti-Malware code at 65.
		ATTACK_TYPE_MAP.put(ATTACK_1008_SPYWARE,ATTACK_NAME_1008);
		ATTACK_TYPE_MAP.put(ATTACK_1009_WEB_INJECTION,ATTACK_NAME_1009);
		// 1010 maps to "C&C". The ampersand is part of the stored text, so any markup output must
		// escape it.
		ATTACK_TYPE_MAP.put(ATTACK_1010_CC,ATTACK_NAME_1010);
		ATTACK_TYPE_MAP.put(ATTACK_1011_DOS,ATTACK_NAME_1011);
		// Key 2000 holds the same string as key 62. The two entries are independent, so editing
		// one name leaves the other unchanged.
		ATTACK_TYPE_MAP.put(ATTACK_2000_FILTER_ATTACK,ATTACK_NAME_2000);
		// 80000 is the largest key. It is still far inside the int range, so boxing and hashing
		// treat it like any other key.
		ATTACK_TYPE_MAP.put(NP_ATTACK_80000_FILTER_ATTACK,NP_ATTACK_NAME_80000);
	}

	/**
	 * Returns "" for a null code and null for any code not put in the map, so callers must handle
	 * both. Worked examples: getAttackName(19) returns "UDP Flood", getAttackName(28) returns
	 * null, and getAttackName(null) returns "". Unit ints share no keys with this map, so
	 * getAttackName(2) returns null, not "qps".
	 */
	public static String getAttackName(Integer attackType){
		// A HashMap lookup with a null key would return null here, since no null key was stored.
		// This check changes that result to an empty string, which is a different value to the
		// caller.
		if(null == attackType){
			// An empty string, not null, is what marks a missing code here. This differs from the
			// unknown-code result below.
			return "";
		}
		// The lookup matches keys with Integer.equals, so a separately boxed 80000 still finds its
		// entry even if it is a different object. An unlisted number such as 100 gives null.
		return ATTACK_TYPE_MAP.get(attackType);
	}
}
