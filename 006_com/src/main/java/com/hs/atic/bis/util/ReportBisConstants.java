/*
 * Defines the BIS module's integer codes, name strings and display lookups: defend group modes,
 * packet capture types and states, divert modes and log operations, and rule severities. It also
 * holds ready-made array-literal strings for selection lists and maps from codes to i18n message
 * keys. The static blocks run once, in the order written, when the class loads. They fill the
 * sampling-ratio string first, then the ACL strings, then the maps, which use the code constants
 * declared above them as keys. Five of the maps are exposed only through getters that return
 * unmodifiable views, while the net mode map is package-visible and has no getter.
 */
package com.hs.atic.bis.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * <pre>
 * This class defines the constants for BIS module.
 * </pre>
 *
 */
@SuppressWarnings("nls")
public class ReportBisConstants {

    /**
     * Constant for network mode backward.
     */
    public static final int DEFEND_GROUP_NET_MODE_BACKWARD = 1;
    /**
     * Constant for network mode upward.
     */
    public static final int DEFEND_GROUP_NET_MODE_UPWARD = 2;
    /**
     * Constant for detection mode redundancy.
     */
    public static final int DEFEND_GROUP_DETECT_MODE_REDUNDANCY = 0;
    /**
     * Constant for detection mode balanced.
     */
    public static final int DEFEND_GROUP_DETECT_MODE_BALANCED = 1;

    /**
     * Constant for cleaning mode enabled.
     */
    public static final int DEFEND_GROUP_CLEAN_ENABLE = 1;
    /**
     * Constant for cleaning mode disabled.
     */
    public static final int DEFEND_GROUP_CLEAN_DISABLE = 0;

    /**
     * Constant for packet capture type: global packet file.
     */
    public static final int PACKET_PCAP_TYPE_ALL_DISCARD = 0;
    /**
     * Constant for packet capture type: acl packet file.
     */
    public static final int PACKET_PCAP_TYPE_ACL = 1;
    /**
     * Constant for packet capture type: attack log file.
     */
    public static final int PACKET_PCAP_TYPE_ATTACK = 2;
    /**
     * Constant for packet capture type: abnormal packet file.
     */
    public static final int PACKET_PCAP_TYPE_EXCEPTION = 3;

    /**
     * Constant for packet file status: flow learned.
     */
    public static final int PACKET_STATUS_LEARNED = 0;

    /**
     * Constant for packet file status:writing.
     */
    public static final int PACKET_STATUS_WRITING = 1;

    /**
     * Service name for the Defend Group service.
     */
    public static final String LEGO_DEFNED_GROUP_SERVICE_NAME = "defendGroupService";
    /**
     * Service name for the Divert Blackhole service.
     */
    public static final String LEGO_DIVERT_BLACKHOLE_SERVICE_NAME = "divertBlackholeService";
    /**
     * Service name for the Blackhole WhiteTime service.
     */
    public static final String LEGO_BLACKHOLE_WHITETIME_SERVICE_NAME = "blackHoleWhiteTimeService";
    /**
     * Service name for the Library File service.
     */
    public static final String LIBRARYFILE_SERVICE_NAME = "libraryFileService";
    /**
     * Service name for the Location service.
     */
    public static final String LOCATION_CUSTOM_SERVICE_NAME = "locationCustomService";
    /**
     * Service name for the the Location ip service.
     */
    public static final String LOCATION_IP_SERVICE_NAME = "locationIpService";
    /**
     * Global deploy status service name.
     */
    public static final String GLOBE_DEPLOY_STATUS_SERVICE_NAME = "globeDeployStatusService";

    /**
     * Maximum length of defend group name.
     */
    public static final int NAME_LENGTH_64 = 64;
    /**
     * Maximum length of defend group remark.
     */
    public static final int DEFEND_GROUP_REMARK_LENGTH = 256;

    /**
     * Maximum number of defend group allowed;
     */
    public static final int MAX_NUM_DEFEND_GROUP = 50;

    /**
     * the regex of defend devices.
     */
    public static final String DEFEND_DEVICES_REGEX = "(^[1-9]\\d*$)|([1-9]\\d*\\s*\\,\\s*)+[1-9]\\d*$";

    /**
     * Constant for Zone Service.
     */
    public static final String LEGO_ZONE_SERVICE_NAME = "zoneService";

    /**
     * Constant for Firewall Service.
     */
    public static final String LEGO_FIREWALL_SERVICE_NAME = "aticDeviceService";

    /**
     * Constant for ATICNFA Service.
     */
    public static final String LEGO_ATICNFA_SERVICE_NAME = "aticDeviceNfaService";

    /**
     * Constant for Collector Service.
     */
    public static final String LEGO_COLLECTOR_SERVICE_NAME = "collectorService";

    /**
     * Constant for ZoneDevice Service.
     */
    public static final String LEGO_ZONEDEVICE_SERVICE_NAME = "zoneDeviceService";

    /**
     * Constant for ZoneService Service.
     */
    public static final String LEGO_ZONESERVICE_SERVICE_NAME = "zoneServiceService";

    /**
     * Constant for CollectorDevcie Service.
     */
    public static final String LEGO_COLLECTOR_DEVICE_SERVICE_NAME = "collectorDeviceService";

    /**
     * Constant for PacketTask Service.
     */
    public static final String LEGO_PACKET_TASK_SERVICE_NAME = "packetTaskService";

    /**
     * The notify rule, defense config and the inbound and outbound divert tactics and divert
     * tactics log name strings are exact values, so any change to their spelling or case changes
     * the name callers pass on.
     */
    public static final String LEGO_NOTIFY_RULE_SERVICE_NAME = "notifyRuleService";

    public static final String DEFENSE_CONFIG_SERVICE_NAME = "defenseConfigService";

    public static final String LEGO_DIVERT_TACTICS_SERVICE_NAME = "divertTacticsService";

    public static final String LEGO_OUTBOUND_DIVERT_TACTICS_SERVICE_NAME = "outboundDivertTacticsService";

    public static final String LEGO_DIVERT_TACTICS_LOG_SERVICE_NAME = "divertTacticsLogService";

    public static final String LEGO_OUTBOUND_DIVERT_TACTICS_LOG_SERVICE_NAME = "outboundDivertTacticsLogService";

    ///////////////////////////////////////////////////TASK/////////////////////////////////////////////////
    public static final int PACKET_TASK_STATE_START = 1;

    /**
     * Stop is 0 and start is 1, the same numbers as PCAP_STATE_STOP and PCAP_STATE_START further
     * down.
     */
    public static final int PACKET_TASK_STATE_STOP = 0;

    /**
     * Task type codes 0 to 3 (global, ACL, attack, abnormal) match PACKET_PCAP_TYPE_ALL_DISCARD,
     * ACL, ATTACK and EXCEPTION one for one, and MAP_PACKET_TASK_TYPE is keyed on them.
     */
    public static final int PACKET_TASK_TYPE_GLOBAL = 0;

    public static final int PACKET_TASK_TYPE_ACL = 1;

    public static final int PACKET_TASK_TYPE_ATTACK = 2;

    public static final int PACKET_TASK_TYPE_ABNORMAL = 3;

    /**
     * Sampling id 0 is the first entry of COMB_PACKET_TASK_SAMPLING, the 1:1 ratio.
     */
    public static final int PACKET_TASK_SAMPLING_ID = 0;

    public static final int ONE_THOUSAND = 1000;

    /**
     * Divert modes are declared out of numeric order: auto is 0, manual is 1 and static is 2.
     */
    public static final int DIVERT_MODE_MANUAL = 1;
    public static final int DIVERT_MODE_AUTO = 0;
    public static final int DIVERT_MODE_STATIC = 2;

    /**
     * These five operation codes are boxed Integer objects rather than int, so compare them with
     * equals or unbox them first; 0 to 4 stand for create, start, stop, delete and delete all.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_CREATE = 0;
    public static final Integer DIVERT_LOG_OPER_TYPE_START = 1;
    public static final Integer DIVERT_LOG_OPER_TYPE_STOP = 2;
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE = 3;
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE_ALL = 4;

    /**
     * Divert status uses 1 for started and 0 for stopped, the same convention as the task and pcap
     * states.
     */
    public static final int DIVERT_STATUS_START = 1;
    public static final int DIVERT_STATUS_STOP = 0;

    /**
     * A logged divert result of 1 means success and 0 means failure.
     */
    public static final int DIVERT_LOG_RESULT_SUCCESS = 1;
    public static final int DIVERT_LOG_RESULT_FAIL = 0;

    /**
     * Sampling ratio combo items, 1:1 up to 2^15:1.
     */
    public static final StringBuffer COMB_PACKET_TASK_SAMPLING = new StringBuffer();

    static {
        // Builds one array-literal string of 16 [index, ratio] pairs. Math.scalb(1f, i) gives 2 to
        // the power i as a float, and the int cast makes it whole. For example, i = 3 gives 8, so
        // that entry reads ['3','8:1'].
        for (int i = 0; i < 16; i++) {
            // Only the first entry opens the outer bracket, so the whole text starts with
            // [['0','1:1'],.
            if (i == 0) {
                COMB_PACKET_TASK_SAMPLING.append("[['")
                        .append(i).append("','")
                        .append(String.valueOf((int)Math.scalb(1f, i)))
                        .append(":1'],");
            } else if (i == 15) {
                // Only the last entry closes the outer bracket and leaves off the trailing comma,
                // giving ['15','32768:1']]. This check must change together with the loop bound of
                // 16, or the text loses its closing bracket or ends in a comma.
                COMB_PACKET_TASK_SAMPLING.append("['")
                        .append(i).append("','")
                        .append(String.valueOf((int)Math.scalb(1f, i)))
                        .append(":1']]");
            } else {
                // Middle entries, indexes 1 to 14, each end with a comma.
                COMB_PACKET_TASK_SAMPLING.append("['")
                        .append(i).append("','")
                        .append(String.valueOf((int)Math.scalb(1f, i)))
                        .append(":1'],");
            }
        }
    }
    /**
     * The ACL protocol list and the IP version list are filled once in the static block below.
     * Final fixes only the buffer reference, not its content.
     */
    public static final StringBuffer COMB_PACKET_TASK_ACL_TYPE = new StringBuffer();
    public static final StringBuffer COMB_PACKET_TASK_ACL_IPTYPE = new StringBuffer();

    static {
        // Each pair uses the same text for value and label. Note that the IP type list spells the
        // versions IPV4 and IPV6, in upper case.
        COMB_PACKET_TASK_ACL_TYPE.append("[['IP','IP'],['TCP','TCP'],['UDP','UDP'],['ICMP','ICMP']]");
        COMB_PACKET_TASK_ACL_IPTYPE.append("[['IPV4','IPV4'],['IPV6','IPV6']]");
    }

    ///////////////////////////////////////////////////RULE/////////////////////////////////////////////////
    public static final int ATTR_ACL_RULE_CORRECT_LENGTH = 7;
    /**
     * The slash separator is declared next to ATTR_ACL_RULE_CORRECT_LENGTH, which is 7.
     */
    public static final String STR_ATTR_ACL_RULE_SPLIT = "/";
    public static final String LEGO_PACKET_FILE_SERVICE_NAME = "packetFileService";
    /**
     * The value is used exactly as written, and it differs from the Service suffix pattern of the
     * neighbouring names.
     */
    public static final String LEGO_ZONE_NORTH_SERVICE_NAME = "zoneMgrNorthSerice";
    public static final String LEGO_NEGLOBAL_DEFENDABNORMAL_SERVICE_NAME = "fwDefenceAbnormalService";
    /**
     * Unlike most names here, this value is the short string usermgr.
     */
    public static final String LEGO_USER_MANAGE_SERVICE_NAME = "usermgr";
    public static final String LEGO_DEVICE_VERSION_SERVICE_NAME = "commonUtilService";
    public static final String LEGO_NOTIFY_DEVCHANGED_SERVICE_NAME = "notifyDevChangedService";
    public static final int FACTOR_ONE = 1;

    ///////////////////////////////////////////////////DOWNLOAD FILE/////////////////////////////////////////////////
    public static final String CONTENT_DISPOSITION = "Content-Disposition";
    public static final String DOWNLOAD_CONTENT_TYPE = "application/x-download";
    public static final String DOWNLOAD_ATTACHMENT = "attachment;filename=zoneInfo.xls";

    /**
     * Named ints from 0 to 18 whose values equal their words; NUMBER_EIGHTTEEN holds 18.
     */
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
    /**
     * Pcap state uses 1 for started and 0 for stopped.
     */
    public static final int PCAP_STATE_START = 1;
    public static final int PCAP_STATE_STOP = 0;
    /**
     * Two negative Long markers, -1 and -2, that tell the two add-divert cases apart. Being boxed,
     * they also need equals for comparison.
     */
    public static final Long ADD_DIVERT_ZONE_ID = -1L;
    public static final Long ADD_DIVERT_DEFAULT_ZONE_ID = -2L;

    /**
     * A two-hyphen string.
     */
    public static final String MID_LINE = "--";
    public static final int CONSTANT_ZERO = 0;
    public static final int PROTOCOL_DATA_1 = 1;
    public static final int PROTOCOL_DATA_2 = 2;
    public static final int PROTOCOL_DATA_3 = 3;
    public static final String PROTOCOL_TCP = "TCP";
    public static final String PROTOCOL_UDP = "UDP";
    public static final String PROTOCOL_HTTP = "HTTP";
    /**
     * The custom zone type is 2, and the default service type is the string DEFAULT with the
     * numeric code 0.
     */
    public static final int ZONE_TYPE_CUSTOM = 2;
    public static final String SERVICE_TYPE_OF_DEFAULT = "DEFAULT";
    public static final int ZONE_SERVICE_TYPE_DEFAULT = 0;
    /**
     * Attack event status codes rise from 0 for stopped, to 1 for exception, to 2 for attacking.
     */
    public static final int EVENT_ATTACK_STATUS_STOP = 0;
    public static final int EVENT_ATTACK_STATUS_EXCEPTION = 1;
    public static final int EVENT_ATTACK_STATUS_ATTACKING = 2;
    public static final String PROTOCOL_OTHER = "OTHER";
    public static final String PROTOCOL_ALL = "ALL";
    public static final String PROTOCOL_ICMP = "ICMP";
    public static final String PROTOCOL_IP = "IP";
    /**
     * This is the mixed-case string IPv4. Plain String.equals would not match the upper-case IPV4
     * used in COMB_PACKET_TASK_ACL_IPTYPE.
     */
    public static final String PROTOCOL_IPV4 = "IPv4";
    /**
     * Version codes are strings, not ints, and the values shown are 1, 2 and 4 only.
     */
    public static final String DDOS_VERSION_EUDEMON8000E = "1";
    public static final String DDOS_VERSION_DDOS_CBB_R1 = "2";
    public static final String DDOS_VERSION_EUDEMON8000E_X = "4";
    /**
     * Two DNS labels: a readable form and a short code form.
     */
    public static final String DNS_NO_SUCH_NAME = "DNS(No Such Name)";
    public static final String DNS_N = "DNS_N";
    /**
     * The URL scheme prefix and the .pcap file extension.
     */
    public static final String DOWNLOAD_FILE_HTTP_INFO = "http://";
    public static final String PCAP_FILE_POSTFIX_NAME = ".pcap";

    /**
     * Rule language uses 1 for English and 0 for Chinese.
     */
    public static final int RULE_LANGUAGE_ENGLISH = 1;
    public static final int RULE_LANGUAGE_CHINESE = 0;
    /**
     * Minimum severity rises from 1 for warning to 4 for critical, so comparing codes numerically
     * orders the levels.
     */
    public static final int RULE_MINSEVERITY_WARNING = 1;
    public static final int RULE_MINSEVERITY_MINOR = 2;
    public static final int RULE_MINSEVERITY_MAJOR = 3;
    public static final int RULE_MINSEVERITY_CIRTICAL = 4;
    /**
     * Rule status uses 1 for enabled and 0 for disabled.
     */
    public static final int RULE_STATUS_ENABLE = 1;
    public static final int RULE_STATUS_DISABLE = 0;


    /**
     * This map has no access modifier, so it is package-private and mutable. Unlike the other five
     * maps below, no getter wraps it.
     */
    static final Map<Integer, String> DEFEND_GROUP_NET_MODE_I18N_MAP;
    private static final Map<Integer, String> DEFEND_GROUP_CLEAN_MODE_I18N_MAP;
    private static final Map<Integer, String> DEFEND_GROUP_DETECT_MODE_I18N_MAP;
    private static final Map<Integer, String> MAP_PACKET_FILE_STATUS;
    /**
     * Keys 0 to 15 line up with the indexes in COMB_PACKET_TASK_SAMPLING.
     */
    private static final Map<Integer, String> MAP_PACKET_TASK_PRECENT;
    private static final Map<Integer, String> MAP_PACKET_TASK_TYPE;

    static {
        // Each map is a HashMap keyed by autoboxed int codes. A lookup with a code that was not
        // put returns null, for example 3 on the net mode map.
        DEFEND_GROUP_NET_MODE_I18N_MAP = new HashMap<Integer, String>();
        DEFEND_GROUP_NET_MODE_I18N_MAP.put(DEFEND_GROUP_NET_MODE_BACKWARD, "atic.bis.defend.group.netmode.backward");
        DEFEND_GROUP_NET_MODE_I18N_MAP.put(DEFEND_GROUP_NET_MODE_UPWARD, "atic.bis.defend.group.netmode.upward");

        DEFEND_GROUP_CLEAN_MODE_I18N_MAP = new HashMap<Integer, String>();
        DEFEND_GROUP_CLEAN_MODE_I18N_MAP.put(DEFEND_GROUP_CLEAN_DISABLE, "atic.bis.defend.group.clean.mode.disable");
        DEFEND_GROUP_CLEAN_MODE_I18N_MAP.put(DEFEND_GROUP_CLEAN_ENABLE, "atic.bis.defend.group.clean.mode.enable");

        DEFEND_GROUP_DETECT_MODE_I18N_MAP = new HashMap<Integer, String>();
        DEFEND_GROUP_DETECT_MODE_I18N_MAP.put(DEFEND_GROUP_DETECT_MODE_REDUNDANCY,
                "atic.bis.defend.group.detect.mode.redundancy");
        DEFEND_GROUP_DETECT_MODE_I18N_MAP.put(DEFEND_GROUP_DETECT_MODE_BALANCED,
                "atic.bis.defend.group.detect.mode.balanced");

        MAP_PACKET_FILE_STATUS = new HashMap<Integer, String>();
        MAP_PACKET_FILE_STATUS
                .put(PACKET_STATUS_LEARNED, "atic.bis.packet.file.status.learned");
        MAP_PACKET_FILE_STATUS
                .put(PACKET_STATUS_WRITING, "atic.bis.packet.file.status.writing");

        MAP_PACKET_TASK_PRECENT = new HashMap<Integer, String>();
        // Builds each key from the index. For example, 3 maps to
        // atic.bis.pcap.task.samplingpercent.3, matching the ['3','8:1'] entry of the sampling
        // string.
        for (int i = 0; i < 16; i++) {
            MAP_PACKET_TASK_PRECENT
                    .put(i, "atic.bis.pcap.task.samplingpercent." + i);
        }

        // All four task type codes, 0 to 3, get a message key.
        MAP_PACKET_TASK_TYPE = new HashMap<Integer, String>();
        MAP_PACKET_TASK_TYPE
                .put(PACKET_TASK_TYPE_ACL, "atic.bis.pcap.task.type.acl");
        MAP_PACKET_TASK_TYPE
                .put(PACKET_TASK_TYPE_GLOBAL, "atic.bis.pcap.task.type.global");
        MAP_PACKET_TASK_TYPE
                .put(PACKET_TASK_TYPE_ATTACK, "atic.bis.pcap.task.type.attack");
        MAP_PACKET_TASK_TYPE
                .put(PACKET_TASK_TYPE_ABNORMAL,
                        "atic.bis.pcap.task.type.abnormal");
    }

    /**
     * get cleanModeI18nMap.
     *
     * @return cleanModeI18nMap
     */
    public static Map<Integer, String> getDefendGroupCleanModeI18nMap() {
        // Wraps the map on every call in a read-only view backed by the same static map. Calling
        // put or remove on the view throws UnsupportedOperationException, and keys 0 and 1 are
        // present.
        return Collections.unmodifiableMap(DEFEND_GROUP_CLEAN_MODE_I18N_MAP);
    }

    /**
     * get defendGroupDetectModeI18nMap.
     *
     * @return the defendGroupDetectModeI18nMap
     */
    public static Map<Integer, String> getDefendGroupDetectModeI18nMap() {
        // The read-only view holds redundancy at 0 and balanced at 1.
        return Collections.unmodifiableMap(DEFEND_GROUP_DETECT_MODE_I18N_MAP);
    }

    /**
     * get Map packet file status
     *
     * @return File status
     */
    public static Map<Integer, String> getMapPacketFileStatus() {
        // The read-only view holds learned at 0 and writing at 1, the PACKET_STATUS codes.
        return Collections.unmodifiableMap(MAP_PACKET_FILE_STATUS);
    }

    /**
     * get mapPacketTaskPrecent.
     *
     * @return mapPacketTaskPrecent.
     */
    public static Map<Integer, String> getMapPacketTaskPrecent() {
        // The read-only view has the 16 sampling keys filled by the loop, indexes 0 to 15.
        return Collections.unmodifiableMap(MAP_PACKET_TASK_PRECENT);
    }

    /**
     * get mapPacketTaskType.
     *
     * @return mapPacketTaskType.
     */
    public static Map<Integer, String> getMapPacketTaskType() {
        // The read-only view has the four packet task type keys, 0 to 3.
        return Collections.unmodifiableMap(MAP_PACKET_TASK_TYPE);
    }

}
