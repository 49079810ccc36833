package com.torvirio.util;

/**
 * 本类存放每一个微服务接口常量参数
 */

public class RestConstants {

  /**
   * 微服务接口相关 常量值
   */
  /**
   * 认证信息
   */
  public static final String X_AUTH_TOKEN = "X-Auth-Token";

  /**
   * 认证信息错误
   */
  public static final String TOKEN_ERROR_MSG = "Token Error";

  /**
   * 默认的restful操作者
   */
  public static final String DEFAULT_OPERATOR = "restful";

  // 200 Request success
  public static final int REQUEST_SUCCESS_200 = 200;

  // 201 Resource created
  public static final int REQUEST_SUCCESS_201 = 201;

  // 400 Request error
  public static final int REQUEST_ERROR = 400;

  // 403 Request overstep authority
  public static final int REQUEST_OVERSTEP = 403;

  // 404 The resource does not exist
  public static final int RESOURCE_NOT_EXIST = 404;

  // 405 Not support the method
  public static final int METHOD_NOT_ALLOWED = 405;

  // 406 Zone Occurs type error
  public static final int ZONE_TYPE_ERROR = 406;

  // 409 Resource conflict
  public static final int RESOURCE_CONFLICT = 409;

  // 412 Token expired or not valid
  public static final int TOKEN_ERROR = 412;

  // 413 Request parameter size exceed the maximum value!
  public static final int PARAMETER_SIZE_EXCEED = 413;

  // 415 Unsupported media type or Accept header contains no acceptable media
  // types for the response
  public static final int UNSUPPORTED_MEDIA_TYPE = 415;

  // 418 Resource error
  public static final int RESOURCE_ERROR = 418;

  // 422 Unsupported resource format，wrong parameter
  public static final int UNPROCESSABLE_ENTITY = 422;

  // 423 Resource locked down
  public static final int RESOURCE_LOCKER = 423;

  // 437 Not device zome
  public static final int ZONE_NOT_DEVICE_ERROR = 437;

  // 439 Administrators busy
  public static final int ADMINISTRATORS_BUSY = 439;

  // 441 PolicyItem not exist
  public static final int POLICYITEM_NOT_EXIST = 441;

  // 442 PolicyItem duplicate
  public static final int POLICYITEM_DUPLICATE = 442;

  // 443 The patameter threshold must be [0-2048](unit:M)
  public static final int THRESHOLD_ERROR = 443;

  // 444 The policy exceed the threshold
  public static final int EXCEED_THRESHOLD = 444;

  // 445 Policy is applied to the zone name does not exist.
  public static final int POLICY_ZONE_NAME_NOT_EXIST = 445;

  // 446 Zone's black and white list is not exist.
  public static final int ZONE_BLACK_WHITE_NOT_EXIST = 446;

  // 447 Create Rartially failure
  public static final int RARTIALLY_FAILURE = 447;

  // 448 Zone ip addr(mask) exists
  public static final int BLACK_WHITE_IP_EXIST = 448;

  // 449 Zone's black and white ip addr(mask) number be greater than max number
  public static final int BLACK_WHITE_NUMBER_GREATER_THRESHOLD = 449;

  // 450 Filter not Exist
  public static final int FILTER_NOT_EXIST = 450;

  // 451 Filter duplicate
  public static final int FILTER_DUPLICATE = 451;

  // 452 Number of filters exceeds the maximum limit
  public static final int FILTER_OVER_LIMIT = 452;

  // 455 No permission
  public static final int PERMISSION_DENIED = 455;

  // 460 DefenseItem not exist
  public static final int DEFENSEITEM_NOT_EXIST = 460;

  // 461 DefenseItem duplicate
  public static final int DEFENSEITEM_DUPLICATE = 461;

  // 462 Mode type error
  public static final int MODE_TYPE_ERROR = 462;

  // 463 Enable need be 1 or 0
  public static final int ENABLE_ERROR = 463;

  // 464 There is a conflict between the new policy and the old policy
  public static final int POLICY_CONFLICT = 464;

  // 465 When policy close cannot policy value
  public static final int POLICY_VULUE_NULL = 465;

  // 466 Create blackhole divert part success, this if the opening of the
  // interface, the blackhole traffic is diverted to the public zone of the
  // operation
  public static final int CREATE_BLACKHOLE_DIVERT_PART_SUCCESS = 466;

  // 467 Delete blackhole divert part success, this if the closing of the
  // interface, will not black hole traffic diverted to the public area, high
  // version of the AD card will also not enabled
  public static final int DELETE_BLACKHOLE_DIVERT_PART_SUCCESS = 467;

  // 468 Admin will be locked
  public static final int USER_WILL_LOCK = 468;

  // 469 Admin is locked
  public static final int USER_IS_LOCK = 469;

  // 470 device not exsit
  public static final int DEVICE_NOT_EXSIT = 470;

  // 500 Server error
  public static final int SERVER_ERROR = 500;
  // 507 Deploy failed
  public static final int DEPLOY_FAILED = 507;

  // 508 The operation requires other devices to shift to blackhole
  public static final int DIVERT_STATUS = 508;

  // 508 other devices deploy faild
  public static final int DEPLOY_OTHER_FAILED = 508;

  // 509 deploy some devices success and some faild
  public static final int DEPLOY_PART_SUCCESS = 509;

  // 510 Deploy error
  public static final int DEPLOY_ERROR = 510;

  // enableInvalid
  public static final String ENABLE_INVALID = "0";

  // enableValid
  public static final String ENABLE_VALID = "1";

  // Zone
  public static final String MODE_ZONE = "0";

  // Inner and outer net
  public static final String MODE_ONE = "1";

  // Across the net
  public static final String MODE_TWO = "2";

  // Inner net
  public static final String MODE_FOUR = "4";

  // Max filters number is 20
  public static final int FILTER_MAX_NUMBER = 20;

  /**
   * These attack-type names are matched as exact, case-sensitive strings, so changing the spelling
   * or underscores makes values that already use the old form no longer match.
   */
  public static final String TCP_SYN_FLOOD = "Tcp_Syn_Flood";
  public static final String TCP_FIN_FLOOD = "Tcp_Fin_Flood";
  public static final String UDP_TRAFFIC_LIMITING = "Udp_Traffic_Limiting";
  public static final String UDP_FRAGMENT_RATE_LIMITING = "Udp_Fragment_Rate_Limiting";
  public static final String ICMP_TRAFFIC_LIMITING = "Icmp_Traffic_Limiting";
  public static final String TCP_ABNORMAL = "Tcp_Abnormal";
  public static final String TCP_SYN_FIRST_PACKET_CHECK = "Tcp_Syn_First_Packet_Check";
  public static final String TCP_ACK_FLOOD_ATTACK = "Tcp_Ack_Flood_Attack";
  public static final String STATISTICS_BASED_ON_DESTINATION_IP = "Statistics_Based_On_Destination_Ip";
  public static final String HTTP_SOURCE_AUTHENTICATION_DEFENSE = "Http_Source_Authentication_Defense";
  public static final String TRAFFIC_LIMITING_FOR_SINGLE_IP = "Traffic_Limiting_For_Single_Ip";
  /**
   * Blackhole and Blackhole_Notify are two separate names. Code that tests one of them by prefix
   * would also match the other, so compare them whole.
   */
  public static final String BLACKHOLE = "Blackhole";
  public static final String BLACKHOLE_NOTIFY = "Blackhole_Notify";

  /**
   * Expected element counts for split or delimited values: a two-part form and a three-part form.
   * A value with any other count does not fit either constant.
   */
  public static final int ELEMENT_SIZE = 2;
  public static final int ELEMENT_SIZE3 = 3;
  /**
   * The three UDP block states are lower-case words. Unlike the mode values below, they are not
   * digits.
   */
  public static final String UDP_BLOCK = "block";
  public static final String UDP_BLOCK_UN = "unblock";
  public static final String UDP_BLOCK_OTHER = "other";
  /**
   * The UDP block modes are single-digit strings from "0" to "4". Compare them as strings, not as
   * parsed ints, because they are declared as String.
   */
  public static final String UDP_BLOCK_MODE1 = "1";
  public static final String UDP_BLOCK_MODE2 = "2";
  public static final String UDP_BLOCK_MODE3 = "3";
  public static final String UDP_BLOCK_MODE4 = "4";
  public static final String UDP_BLOCK_MODE0 = "0";

  /**
   * Character-class patterns that match one digit. This one accepts only "0" or "1", the same pair
   * as ENABLE_INVALID and ENABLE_VALID. With String.matches the whole input must match, so "01" or
   * "" is rejected.
   */
  public static final String UDP_BLOCK_STATE = "[0-1]";
  /**
   * This pattern accepts only "0", "1" or "2", which is narrower than the five UDP_BLOCK_MODE
   * values above. A mode of "3" or "4" fails this check.
   */
  public static final String UDP_BLOCK_REG = "[0-2]";
  /**
   * Length limit for string input. A 32-character value is within the limit and 33 exceeds it, if
   * callers compare with <=.
   */
  public static final int STRING_LENGTH = 32;
}
