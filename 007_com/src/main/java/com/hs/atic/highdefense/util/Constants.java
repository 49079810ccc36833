/*
 * Holds the shared numeric codes and strings used by the high-defense module: result codes for
 * REST calls, saves and recovery, the switch modes and switch states, defense states, DNS refresh
 * statuses and several named integers. The codes sit in ranges: 1000 and 1100 for success, 2000
 * and 2100 for the matching errors, the 5000s and 6000s for interface and identity codes, the
 * 7000s for REST results and 50000 upward for further results. In the code shown, HighDefenseToken
 * throws LegoCheckedException with the 5100, 5200 and 6001 codes, and DefenseTaskThread reads
 * SWITCH_AUTOMATIC.
 */
package com.hs.atic.highdefense.util;

/**
 * USED TO Definition constant
 */
public class Constants {

    /**
     * define the interface code
     */
    public static final long REST_HUAWEI_CLOUD_SAVE_SUCCESS = 5000;
    /**
     * Thrown by HighDefenseToken when the proxied token POST fails with a LegoCheckedException.
     */
    public static final long REST_HUAWEI_CLOUD_ERROR = 5100;
    /**
     * Thrown by HighDefenseToken when the token response has no headers or its body lacks the
     * domain or project id.
     */
    public static final long REST_HIGH_DEFENSE_CLOUD_ERROR = 5200;
    public static final long DATABASE_SAVE_ERROR = 5300;
    public static final long HUAWEI_CLOUD_PARAMS_EMPTY_ERROR = 5400;
    public static final long HUAWEI_CLOUD_PROXY_ERROR = 5500;

    /**
     * os defense success
     */
    public static final long HIGH_DEFENSE_SAVE_SUCCESS = 1000;

    /**
     * Each error code is its success code plus 1000: 1000 pairs with 2000, and 1100 pairs with
     * 2100.
     */
    public static final long HIGH_DEFENSE_SAVE_ERROR = 2000;

    public static final long HIGH_DEFENSE_RECOVERY_SUCCESS = 1100;

    public static final long HIGH_DEFENSE_RECOVERY_ERROR = 2100;

    /**
     * high defense cloud password of username not found
     */
    public static final long HIGH_DEFENSE_USER_PWD_BAND_WIDTH_NOT_FOUND = 6001;

    /**
     * Sits next to 6001, which HighDefenseToken throws when the identity service or identity
     * record cannot be found.
     */
    public static final long HIGH_DEFENSE_USER_PWD_DECRYPT_ERROR = 6002;

    /**
     * high defense restful success
     */
    public static final long HIGH_DEFENSE_RESTFUL_SUCCESS = 7000;

    /**
     * high defense restful error
     */
    public static final long HIGH_DEFENSE_RESTFUL_ERROR = 7100;

    public static final long HIGH_DEFENSE_RESTFUL_SERVER_ERROR = 7200;

    public static final long HIGH_DEFENSE_DEVICE_DO_CMD_ERROR = 7300;

    public static final long HIGH_DEFENSE_DEVICE_UNDO_CMD_ERROR = 7400;

    /**
     * auto for switch
     */
    public static final int SWITCH_MANUAL = 0;
    /**
     * DefenseTaskThread treats a form whose switch mode equals 1 as automatic and any other value,
     * not only 0, as manual.
     */
    public static final int SWITCH_AUTOMATIC = 1;

    /**
     * SWITCH_ONLINE has the same value as SWITCH_AUTOMATIC, so constants from the two groups
     * compare equal; compare each field only with its own group.
     */
    public static final int SWITCH_ONLINE = 1;
    public static final int SWITCH_OFFLINE = 2;

    /**
     * defenseState
     */
    public static final int DEFENSE_STATE_NORMAL = 0;
    /**
     * Defense states run from 0 to 4 with no gaps.
     */
    public static final int DEFENSE_STATE_BLACK = 1;
    public static final int DEFENSE_STATE_ATTACK = 2;
    public static final int DEFENSE_STATE_SWITCHING = 3;
    public static final int DEFENSE_STATE_OFFLINE = 4;

    /**
     * Switch status
     */
    public static final int DEFENSE_SWITCH_SUCCESS = 0;

    public static final int DEFENSE_SWITCH_ABNORMAL = 1;

    /**
     * common numberal
     */

    public static final int ADVANCED_ANTIDDOS_NORMAL_FIVE = 5;

    public static final int ADVANCED_ANTIDDOS_NORMAL_SIX = 6;

    public static final int ADVANCED_ANTIDDOS_NORMAL_SEVEN = 7;

    public static final int ADVANCED_ANTIDDOS_NORMAL_EIGHT = 8;

    /**
     * These continue the run of named integers, from 9 through 12.
     */
    public static final int DEFENSE_OFFLINE_NINE = 9;

    public static final int DEFENSE_OFFLINE_TEN = 10;

    public static final int DEFENSE_OFFLINE_ELEVEN = 11;

    public static final int DEFENSE_OFFLINE_TWELVE = 12;

    /**
     * The DNS refresh statuses are plain strings, so they match only on exact, case-sensitive
     * text.
     */
    public static final String DNS_STATUS_FLUSHING = "flushing";

    public static final String DNS_STATUS_FLUSHED = "flushed";

    public static final String DNS_STATUS_FAILED = "failed";

    /**
     * The value is spelled exactly as written, and any text compared with it must match that
     * spelling.
     */
    public static final String DNS_STATUS_RECORD_REMOVED = "recordRomoved";

    public static final int INDEPENDENT_CLOUD_BIND_WIDTH = 9000000;

    /**
     * Operator name used for automatic switches.
     */
    public static final String SWITCH_AUTOMATIC_OPERATOR = "system";

    public static final long OBJECT_NOT_FOUND = 5182;
    
    public static final long OBJECT_NOT_IN_PROTECT = 5183;
    
    /**
     * CAN_CUT_DEFENSE and the codes after it use five-digit values starting at 50000.
     */
    public static final long CAN_CUT_DEFENSE = 50000;
    
    public static final long ATIC_INTERNAL_ERROR = 50001;
    
    public static final long HIGH_DEFENSE_INTERNAL_ERROR = 50002;

    public static final long OBJECT_EXIST = 5172;
    
    public static final long HIGH_DEFENSE_5004 = 50004;
    
    public static final long HIGH_DEFENSE_5005 = 50005;
    
    public static final long HIGH_DEFENSE_5006 = 50006;
}
