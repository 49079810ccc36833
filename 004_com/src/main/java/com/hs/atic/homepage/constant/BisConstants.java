/*
 * Collects the shared integer codes, service-name strings, combo-box strings and i18n message-key
 * maps used for defend groups, packet capture tasks, divert tactics and notify rules. Static
 * initializers run once, in the order they appear in the file, when the class loads. They first
 * build the sampling combo string from Constants.PACKET_VERSION_FLAG, then the ACL combo strings,
 * then fill the code-to-key maps. Those maps are private and callers reach them only through
 * getters that return read-only views, apart from the net-mode map, which stays package-visible.
 * No call order is needed, since everything is ready once the class is loaded.
 */
package com.hs.atic.homepage.constant;

import com.hs.lego.ui.plat.common.constants.Constants;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BisConstants {

    /**
     * Net-mode codes start at 1, not 0; they are the keys of DEFEND_GROUP_NET_MODE_I18N_MAP, so a
     * new mode needs a matching entry in the last static block.
     */
    public static final int DEFEND_GROUP_NET_MODE_BACKWARD = 1;
    public static final int DEFEND_GROUP_NET_MODE_UPWARD = 2;
    /**
     * Detect-mode and clean codes use 0 and 1, and each value is a key in its i18n map below.
     */
    public static final int DEFEND_GROUP_DETECT_MODE_REDUNDANCY = 0;
    public static final int DEFEND_GROUP_DETECT_MODE_BALANCED = 1;
    public static final int DEFEND_GROUP_CLEAN_ENABLE = 1;
    public static final int DEFEND_GROUP_CLEAN_DISABLE = 0;
    public static final int PACKET_PCAP_TYPE_ALL_DISCARD = 0;
    public static final int PACKET_PCAP_TYPE_ACL = 1;
    public static final int PACKET_PCAP_TYPE_ATTACK = 2;
    public static final int PACKET_PCAP_TYPE_EXCEPTION = 3;

    /**
     * Packet file statuses; only these two codes have message keys in MAP_PACKET_FILE_STATUS.
     */
    public static final int PACKET_STATUS_LEARNED = 0;
    public static final int PACKET_STATUS_WRITING = 1;

    /**
     * Each service name is a two-part string joined by "/".
     */
    public static final String LEGO_DEFNED_GROUP_SERVICE_NAME = "AticBis/defendGroupService";
    public static final String LEGO_DIVERT_BLACKHOLE_SERVICE_NAME = "AticBis/divertBlackholeService";
    public static final String LEGO_BLACKHOLE_WHITETIME_SERVICE_NAME = "AticBis/blackHoleWhiteTimeService";
    public static final String LIBRARYFILE_SERVICE_NAME = "AticBis/libraryFileService";
    public static final String LOCATION_CUSTOM_SERVICE_NAME = "AticBis/locationCustomService";
    public static final String LOCATION_IP_SERVICE_NAME = "AticBis/locationIpService";
    public static final String GLOBE_DEPLOY_STATUS_SERVICE_NAME  = "AticBis/globeDeployStatusService";
    public static final int NAME_LENGTH_64 = 64;
    public static final int DEFEND_GROUP_REMARK_LENGTH = 256;

    public static final int MAX_NUM_DEFEND_GROUP = 50;
    /**
     * Under String.matches, which needs a whole-string match, this accepts one positive integer
     * without leading zeros such as "12", or a comma list such as "3, 15,7" with optional spaces
     * around each comma; "0", "07", an empty string and a trailing comma all fail.
     */
    public static final String DEFEND_DEVICES_REGEX = "(^[1-9]\\d*$)|([1-9]\\d*\\s*\\,\\s*)+[1-9]\\d*$";


    public static final String LEGO_ZONE_SERVICE_NAME = "AticZone/zoneService";
    public static final String LEGO_FIREWALL_SERVICE_NAME = "neGlobalApp/aticDeviceService";
    public static final String LEGO_ATICNFA_SERVICE_NAME = "neGlobalApp/aticDeviceNfaService";
    public static final String LEGO_COLLECTOR_SERVICE_NAME = "collectorApp/collectorService";
    public static final String LEGO_ZONEDEVICE_SERVICE_NAME = "ddosApp/zoneDeviceService";
    public static final String LEGO_ZONESERVICE_SERVICE_NAME  = "ddosApp/zoneServiceService";
    public static final String LEGO_COLLECTOR_DEVICE_SERVICE_NAME  = "collectorApp/collectorDeviceService";
    public static final String LEGO_PACKET_TASK_SERVICE_NAME = "AticBis/packetTaskService";
    public static final String LEGO_NOTIFY_RULE_SERVICE_NAME = "AticBis/notifyRuleService";
    public static final String LEGO_DIVERT_TACTICS_SERVICE_NAME = "AticBis/divertTacticsService";
    public static final String LEGO_OUTBOUND_DIVERT_TACTICS_SERVICE_NAME = "AticBis/outboundDivertTacticsService";
    public static final String LEGO_DIVERT_TACTICS_LOG_SERVICE_NAME = "AticBis/divertTacticsLogService";
    public static final String LEGO_OUTBOUND_DIVERT_TACTICS_LOG_SERVICE_NAME = "AticBis/outboundDivertTacticsLogService";
    public static final int PACKET_TASK_STATE_START = 1;
    public static final int PACKET_TASK_STATE_STOP = 0;
    /**
     * Task types 0 to 3 are the keys of MAP_PACKET_TASK_TYPE, and a code outside that range gets
     * null from the map.
     */
    public static final int PACKET_TASK_TYPE_GLOBAL = 0;
    public static final int PACKET_TASK_TYPE_ACL = 1;
    public static final int PACKET_TASK_TYPE_ATTACK = 2;
    public static final int PACKET_TASK_TYPE_ABNORMAL = 3;
    public static final int PACKET_TASK_SAMPLING_ID = 0;
    /**
     * Filled only by the static block that follows, which turns it into a nested array literal of
     * [value, label] pairs for a sampling selector.
     */
    public static final StringBuffer COMB_PACKET_TASK_SAMPLING = new StringBuffer();
    public static final int ONE_THOUSAND = 1000;
    static {
        // Runs from the flag value up to 15 inclusive, and Math.scalb(1, i) is 2 to the power i as
        // a float cast to int, so i = 3 yields ['3','8:1'] and i = 15 yields ['15','32768:1']. If
        // the flag is 16 or more, the body never runs and the buffer stays empty.
        for(int i = Constants.PACKET_VERSION_FLAG ; i < 16 ; i++){
            if(i == Constants.PACKET_VERSION_FLAG){
                // The first entry opens the outer "[[" so the list starts as an array literal.
                COMB_PACKET_TASK_SAMPLING.append("[['").append(i).append("','").append(String.valueOf((int)Math.scalb(1, i))).append(":1'],");
            }else{
                // The last entry ends with "]]" instead of a comma, closing the literal. With a
                // flag of 13, for example, the result is
                // [['13','8192:1'],['14','16384:1'],['15','32768:1']].
                if(i==15){
                    COMB_PACKET_TASK_SAMPLING.append("['").append(i).append("','").append(String.valueOf((int)Math.scalb(1, i))).append(":1']]");
                }else{
                    COMB_PACKET_TASK_SAMPLING.append("['").append(i).append("','").append(String.valueOf((int)Math.scalb(1, i))).append(":1'],");
                }
            }
        }
    }
    public static final int DIVERT_MODE_MANUAL = 1;
    public static final int DIVERT_MODE_AUTO = 0;
    public static final int DIVERT_MODE_STATIC = 2;
    public static final Integer DIVERT_LOG_OPER_TYPE_CREATE = 0;
    public static final Integer DIVERT_LOG_OPER_TYPE_START = 1;
    public static final Integer DIVERT_LOG_OPER_TYPE_STOP = 2;
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE = 3;
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE_ALL = 4;

    public static final int DIVERT_STATUS_START = 1;
    public static final int DIVERT_STATUS_STOP = 0;
    public static final int DIVERT_LOG_RESULT_SUCCESS = 1;
    public static final int DIVERT_LOG_RESULT_FAIL = 0;
    /**
     * Built once below as a fixed literal; each pair uses the same text for value and label.
     */
    public static final StringBuffer COMB_PACKET_TASK_ACL_TYPE = new StringBuffer();
    static {
        COMB_PACKET_TASK_ACL_TYPE.append("[['IP','IP'],['TCP','TCP'],['UDP','UDP'],['ICMP','ICMP']]");
    }
    /**
     * Same pattern as the ACL type combo, listing the two IP families as [value, label] pairs.
     */
    public static final StringBuffer COMB_PACKET_TASK_ACL_IPTYPE = new StringBuffer();
    static {
        COMB_PACKET_TASK_ACL_IPTYPE.append("[['IPV4','IPV4'],['IPV6','IPV6']]");
    }
    public static final int ATTR_ACL_RULE_CORRECT_LENGTH = 7;
    public static final String STR_ATTR_ACL_RULE_SPLIT = "/";
    public static final String LEGO_PACKET_FILE_SERVICE_NAME = "AticBis/packetFileService";
    public static final String LEGO_ZONE_NORTH_SERVICE_NAME = "ddosApp/zoneMgrNorthSerice";
    public static final String LEGO_NEGLOBAL_DEFENDABNORMAL_SERVICE_NAME = "neGlobalApp/fwDefenceAbnormalService";
    public static final String LEGO_USER_MANAGE_SERVICE_NAME = "user/usermgr";
    public static final String LEGO_DEVICE_VERSION_SERVICE_NAME  = "ddosApp/commonUtilService";
    public static final  String LEGO_NOTIFY_DEVCHANGED_SERVICE_NAME = "AticBis/notifyDevChangedService";
    public static final  int FACTOR_ONE = 1;
    public static final String CONTENT_DISPOSITION = "Content-Disposition";
    public static final String DOWNLOAD_CONTENT_TYPE = "application/x-download";
    public static final String DOWNLOAD_ATTACHMENT = "attachment;filename=zoneInfo.xls";

    public static final int NUMBER_ZERO = 0;
    public static final int NUMBER_ONE = 1;
    public static final int NUMBER_TWO = 2;
    public static final int NUMBER_THREE = 3;
    public static final int NUMBER_FOUR = 4;
    public static final int NUMBER_FIVE = 5;
    public static final int NUMBER_SIX = 6;
    public static final int NUMBER_SEVEN = 7;
    public static final int NUMBER_EIGHT = 8;
    public static final int NUMBER_NINE = 9;
    public static final int NUMBER_TEN = 10;
    public static final int NUMBER_ELEVEN = 11;
    public static final int NUMBER_TWELVE = 12;
    public static final int NUMBER_THIRTEEN = 13;
    public static final int NUMBER_FOURTEEN = 14;
    public static final int NUMBER_FIFTEEN = 15;
    public static final int NUMBER_SIXTEEN = 16;
    public static final int NUMBER_SEVENTEEN = 17;
    public static final int NUMBER_EIGHTTEEN = 18;

    public static final int PCAP_STATE_START = 1;
    public static final int PCAP_STATE_STOP = 0;
    /**
     * Two negative zone ids that differ from each other, one for adding a divert and one for
     * adding a default divert.
     */
    public static final Long ADD_DIVERT_ZONE_ID = -1L;
    public static final Long ADD_DIVERT_DEFAULT_ZONE_ID = -2L;

    public static final String MID_LINE = "--";

    public static final int CONSTANT_ZERO = 0;

    public static final  int PROTOCOL_DATA_1 = 1;
    public static final  int PROTOCOL_DATA_2 = 2;
    public static final  int PROTOCOL_DATA_3 = 3;

    public static final String PROTOCOL_TCP = "TCP";
    public static final String PROTOCOL_UDP = "UDP";
    public static final String PROTOCOL_HTTP = "HTTP";

    public static final int ZONE_TYPE_CUSTOM = 2;
    public static final String SERVICE_TYPE_OF_DEFAULT = "DEFAULT";
    public static final int ZONE_SERVICE_TYPE_DEFAULT = 0;

    public static final int EVENT_ATTACK_STATUS_STOP = 0;
    public static final int EVENT_ATTACK_STATUS_EXCEPTION = 1;
    public static final int EVENT_ATTACK_STATUS_ATTACKING = 2;

    public static final String PROTOCOL_OTHER = "OTHER";
    public static final String PROTOCOL_ALL = "ALL";
    public static final String PROTOCOL_ICMP = "ICMP";
    public static final String PROTOCOL_IP = "IP";
    public static final String PROTOCOL_IPV4 = "IPv4";

    public static final String DDOS_VERSION_EUDEMON8000E = "1";
    public static final String DDOS_VERSION_DDOS_CBB_R1 = "2";
    public static final String DDOS_VERSION_EUDEMON8000E_X = "4";

    public static final String DNS_NO_SUCH_NAME = "DNS(No Such Name)";
    public static final String DNS_N = "DNS_N";

    public static final  String DOWNLOAD_FILE_HTTP_INFO = "http://";
    public static final String PCAP_FILE_POSTFIX_NAME = ".pcap";

    public static final int RULE_LANGUAGE_ENGLISH=1;
    public static final int RULE_LANGUAGE_CHINESE=0;
    public static final int RULE_MINSEVERITY_WARNING=1;
    public static final int RULE_MINSEVERITY_MINOR=2;
    public static final int RULE_MINSEVERITY_MAJOR=3;
    public static final int RULE_MINSEVERITY_CIRTICAL=4;
    public static final int RULE_STATUS_ENABLE=1;
    public static final int RULE_STATUS_DISABLE=0;





    /**
     * These maps are filled only in the final static block. Because they are private, that block
     * is the only writer, and the getters hand out read-only views.
     */
    private static final Map<Integer, String> MAP_PACKET_FILE_STATUS=new HashMap<>();

    private static final Map<Integer, String> MAP_PACKET_TASK_PRECENT=new HashMap<>();

    private static final Map<Integer, String> MAP_PACKET_TASK_TYPE=new HashMap<>();

    private static final Map<Integer, String> DEFEND_GROUP_CLEAN_MODE_I18N_MAP=new HashMap<>();

    private static final Map<Integer, String> DEFEND_GROUP_DETECT_MODE_I18N_MAP=new HashMap<>();

    /**
     * Unlike the other maps it is package-private and has no getter, so same-package code reads it
     * directly and is not limited to a read-only view.
     */
    static final Map<Integer,String> DEFEND_GROUP_NET_MODE_I18N_MAP = new HashMap<>();

    /**
     * Wraps the backing map on every call. The view reflects the map's contents, and calling put
     * or remove on it throws UnsupportedOperationException.
     */
    public static Map<Integer, String> getDefendGroupCleanModeI18nMap() {
        return Collections.unmodifiableMap(DEFEND_GROUP_CLEAN_MODE_I18N_MAP);
    }

    /**
     * Read-only view keyed by DEFEND_GROUP_DETECT_MODE_REDUNDANCY (0) and
     * DEFEND_GROUP_DETECT_MODE_BALANCED (1).
     */
    public static Map<Integer, String> getDefendGroupDetectModeI18nMap() {
        return Collections.unmodifiableMap(DEFEND_GROUP_DETECT_MODE_I18N_MAP);
    }

    /**
     * Read-only view holding only the learned (0) and writing (1) statuses; any other status code
     * returns null.
     */
    public static Map<Integer, String> getMapPacketFileStatus() {
        return Collections.unmodifiableMap(MAP_PACKET_FILE_STATUS);
    }

    /**
     * Read-only view whose keys 0 to 15 cover every index the sampling combo can emit, provided
     * the version flag is not negative.
     */
    public static Map<Integer, String> getMapPacketTaskPrecent() {
        return Collections.unmodifiableMap(MAP_PACKET_TASK_PRECENT);
    }

    /**
     * Read-only view over the four packet task types.
     */
    public static Map<Integer, String> getMapPacketTaskType() {
        return Collections.unmodifiableMap(MAP_PACKET_TASK_TYPE);
    }

    static {

        // The values stored here are message keys to be resolved for display, not display text.
        // This block runs after the combo blocks above, following textual order.
        DEFEND_GROUP_NET_MODE_I18N_MAP.put(
                DEFEND_GROUP_NET_MODE_BACKWARD,
                "atic.bis.defend.group.netmode.backward"
        );
        DEFEND_GROUP_NET_MODE_I18N_MAP.put(
                DEFEND_GROUP_NET_MODE_UPWARD,
                "atic.bis.defend.group.netmode.upward"
        );

        // Clean mode uses 0 for disable and 1 for enable, so the code passed in can be used
        // directly as the lookup key.
        DEFEND_GROUP_CLEAN_MODE_I18N_MAP.put(
                DEFEND_GROUP_CLEAN_DISABLE,
                "atic.bis.defend.group.clean.mode.disable"
        );
        DEFEND_GROUP_CLEAN_MODE_I18N_MAP.put(
                DEFEND_GROUP_CLEAN_ENABLE,
                "atic.bis.defend.group.clean.mode.enable"
        );

        DEFEND_GROUP_DETECT_MODE_I18N_MAP.put(
                DEFEND_GROUP_DETECT_MODE_REDUNDANCY,
                "atic.bis.defend.group.detect.mode.redundancy"
        );
        DEFEND_GROUP_DETECT_MODE_I18N_MAP.put(
                DEFEND_GROUP_DETECT_MODE_BALANCED,
                "atic.bis.defend.group.detect.mode.balanced"
        );

        // Only two file statuses get keys, so a lookup with any other code returns null.
        MAP_PACKET_FILE_STATUS.put(PACKET_STATUS_LEARNED,"atic.bis.packet.file.status.learned");
        MAP_PACKET_FILE_STATUS.put(PACKET_STATUS_WRITING,"atic.bis.packet.file.status.writing");

        // Builds keys by suffixing the index, so i = 7 gives
        // "atic.bis.pcap.task.samplingpercent.7". It always fills 0 to 15, independent of where
        // the sampling combo starts.
        for (int i = 0; i < 16; i++) {
            MAP_PACKET_TASK_PRECENT.put(i,"atic.bis.pcap.task.samplingpercent."+i);
        }

        // Insertion order does not matter in a HashMap. Each of the four task-type codes 0 to 3
        // maps to one key.
        MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_ACL,"atic.bis.pcap.task.type.acl");
        MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_GLOBAL,"atic.bis.pcap.task.type.global");
        MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_ATTACK,"atic.bis.pcap.task.type.attack");
        MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_ABNORMAL,"atic.bis.pcap.task.type.abnormal");



    }


}
