/*
 * Shared constants for device discovery: task status codes, SNMP version strings with matching
 * numeric codes, authentication and privacy protocol names and codes, security levels, discovery
 * method codes, and string keys for discovery policies and results. Only constants are declared
 * here, with no behaviour.
 */
package com.huawei.atic.nem.discover.constant;

public class DiscoveryConstant {
    /**
     * Task status codes run from 1 to 4 in the order they are declared, with DISCOVERY_DISABLED as
     * the last value.
     */
    public static final int YET_TO_BEGIN = 1;
    public static final int IN_PROGRESS = 2;
    public static final int FINISHED = 3;
    public static final int DISCOVERY_DISABLED = 4;

    public static final String V1_SNMP_STR = "v1";
    /**
     * The SNMPv2c version is spelled "v2", not "v2c", so callers must compare against this
     * constant rather than a literal.
     */
    public static final String V2C_SNMP_STR = "v2";
    public static final String V3_SNMP_STR = "v3";

    public static final String SHA_AUTH_PROTOCOL = "HMACSHA";
    public static final String MD5_AUTH_PROTOCOL = "HMACMD5";
    public static final String DES_PRIVATE_PROTOCOL = "DES";
    public static final String AES_PRIVATE_PROTOCOL = "AES";
    public static final String AES_PRIVATE_PROTOCOL_256 = "AES256";
    public static final String AES_PRIVATE_PROTOCOL_128 = "AES128";
    public static final String NO_AUTH_NO_PRIV_SECURITY_LEVEL = "NoAuthNoPriv";
    public static final String AUTH_NO_PRIV_SECURITY_LEVEL = "AuthNoPriv";
    public static final String AUTH_PRIV_SECURITY_LEVEL = "AuthPriv";
    public static final String ADD_NODE = "addNode";
    public static final String ADD_ADDR_RANGE = "addrRange";
    
    /**
     * The numeric version codes are 0, 1 and 3, skipping 2, so a version code cannot be computed
     * by arithmetic from another code.
     */
    public static final int V1_SNMP_NUM = 0;
    public static final int V2C_SNMP_NUM = 1;
    public static final int V3_SNMP_NUM = 3;
    
    /**
     * Authentication codes start at 20 and go up (20, 21, 22). Privacy codes go down from NO_PRIV
     * at 51 to AES128 at 48. No numeric privacy code is declared for AES256.
     */
    public static final int NO_AUTH = 20;
    public static final int MD5_AUTH_NUM = 21;
    public static final int SHA_AUTH_NUM = 22;
    public static final int NO_PRIV = 51;
    public static final int DES_NUM = 50;
    public static final int AES_NUM = 49;
    public static final int AES128_NUM = 48;
    
    /**
     * Byte security levels use 0, 1 and 3, matching the gap in the numeric SNMP version codes.
     */
    public static final byte NO_AUTH_NO_PRIV = 0;
    public static final byte AUTH_NO_PRIV = 1;
    public static final byte AUTH_PRIV = 3;

    /**
     * Discovery method codes run from 0 to 2.
     */
    public static final int SNMP_DISCOVERY = 0;
    public static final int ICMP_DISCOVERY = 1;
    public static final int MANUAL_ADD_DISCOVERY = 2;

    public static final String SNMP_DISCOVERED_NODE = "snmpDiscoveredNode";
    public static final String IS_DEVICE_POLLING = "isDevicePolling";
    public static final String ICMP_DISCOVERED_NODE = "icmpDiscoveredNode";
    public static final String MANUAL_ADD_NODE = "manualAddNode";

    public static final String DISCOVERY_POLICY = "discoveryPolicy";

    // 属性
    public static final int INTEGER = 1;
    public static final int STRING = 2;

    // 自动发现结果
    public static final String DISCOVERY_POLICY_NAME = "discoveryPolicyName";
    public static final String DISCOVERY_STYLE = "discoveryStyle";
    public static final String DISCOVERY_TYPE = "discoveryType";
    public static final String START_IP = "startIP";
    public static final String END_IP = "endIP";
    public static final String NET_MASK = "netmask";
    public static final String DISCOVERY_STATUS = "discoveryStatus";
    public static final String DISCOVERY_RESULT = "discoveryResult";

    public static final String ASC = "asc";
    public static final String DESC = "desc";

    /**
     * Each of these prefixes ends in an underscore, so any text appended to it follows that
     * underscore directly. REFRESH_OPERATION_UUID has no trailing underscore.
     */
    public static final String DISC_STATUS_UUID = "disc_status_";
    public static final String DISC_UNIQUE_UUID = "disc_unique_";

    public static final String REFRESH_OPERATION_UUID = "refreshOperationUuid";
    public static final String DISCOVERY_POLICY_ID = "discoveryPolicyId_";

    // 节点地址如果为主机
    public static final String MAIN_TYPE_HOST = "Host_i18n";
    // 节点地址如果为应用服务器
    public static final String MAIN_TYPE_APPLICATION = "Application_Server_i18n";
}
