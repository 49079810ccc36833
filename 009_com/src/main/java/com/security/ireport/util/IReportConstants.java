package com.security.ireport.util;

import java.awt.Dimension;

public class IReportConstants {
  
  public static final String IMAGE_PNG = "png";

  /**
   * Separator token; must not occur inside the values it joins.
   */
  public static final String STR_INTERVAL = "@@_@@";

  public static final int INT_SUCCESS = 0;

  public static final int INT_FAIL = 1;

  public static final int INT_ZERO = 0;

  public static final long LONG_ZERO = 0L;

  public static final int INT_ONE = 1;
  // -1 invalid index
  public static final int INVALID_INDEX = -1;

  /**
   * Same -1 sentinel as INVALID_INDEX, given as a long.
   */
  public static final long INVALID_LONG_INDEX = -1;

  public static final double INVALID_DOUBLE_INDEX = -1d;

  /**
   * 0 selects tasks in every status; 1 to 3 are the single statuses.
   */
  public final static int TASK_STATUS_ALL = 0;

  public final static int TASK_STATUS_SUCCEED = 1;

  public final static int TASK_STATUS_FAILED = 2;

  public final static int TASK_STATUS_EXECUTE = 3;

  // button dimension
  public static final Dimension EIGHTY_BUTTON_DIMENSION = new Dimension(80, 21);

  // demo report path directory
  public static final String EXAMPLE_REPORT_DIRECTORY = "./webapp/iReport/iReportBiz/example/default";

  // plugin report config file directory
  public static final String REPORT_PLUGIN_DIRECTORY = "./webapp/iReport/iReportBiz/reportPlugins";

  // report public resource file path
  public static final String REPORT_PUBLIC_RES_PATH = "/iReport/iReportBiz/resource/";

  // report plugin path
  public static final String REPORT_PLUGIN_PATH = "/iReport/iReportBiz/reportPlugins/";

  // jasper template path
  public static final String REPORT_JASPER_TEMPLATE_PATH = "/iReport/iReportBiz/jasperTemplete/";

  public static final String REPORT_PLUGIN_PROPERTIES_DIRECTORY = "/iReport/iReportBiz/config/";

  public static final String REPORT_PLUGIN_TEMPLATE_PATH = "/temp/";

  // plugin report properties file name
  public static final String REPORT_PROPERTIES_FILENAME = "iReport.conf";

  // report export path of timed tasks
  public static final String TIME_TASK_EXPORT_REPORT_PATH = "/iReport/iReportBiz/customReport";

  // path for head page dynamic load report
  public static final String TASK_HEAD_PAGE_REPORT_PATH = "/iReport/iReportBiz/";

  // report temp path
  public static final String REPORT_PLUGIN_TEMP_PATH = "/iReport/iReportBiz/temp/";

  // common report properties file path
  public static final String COMM_REPORT_PATH = "/iReport/iReportBiz/config/commReport.xml";

  // report style file path
  public static final String REPORT_STYLE = "ReportStyle.jrtx";

  // report id regx
  public static final String REG_REPORT_ID = "^[a-zA-Z][a-zA-Z0-9-_.]*$";

  // xml encoding
  public static final String XML_ENCODING = "UTF-8";

  // xml title
  public static final String XML_TEMPLATE = "template";

  public static final String XML_PUBLISH_TIME = "publishTime";

  public static final String REPORT_XML_NAME = "report.xml";

  public static final String IMAGE_PNG_SUFFIX = "png";

  public static final String FILE_SVN = ".svn";

  public static final int MAX_ZIP_FILE = 10;

  public static final String ZIP_SUFFIX = ".zip";

  public static final String CSV_SUFFIX = ".csv";

  public static final String XLS_SUFFIX = ".xls";

  public static final String RTF_SUFFIX = ".rtf";

  public static final String PDF_SUFFIX = ".pdf";

  public static final String DEFAULT_ZIP_NAME = "IReportZip";

  public static final int DEFAULT_PAGE_SIZE = 15;

  /**
   * Page-size choices; 15 also matches DEFAULT_PAGE_SIZE.
   */
  public static final int DEFAULT_OPTION_15 = 15;
  
  public static final int DEFAULT_OPTION_30 = 30;
  
  public static final int DEFAULT_OPTION_50 = 50;

  public static final int DEFAULT_PAGE_NUM = 1;

  /**
   * Buffer size in bytes for stream copies.
   */
  public static final int BYTE_ARRAY_SIZE = 1024;

  public static final int ZIP_NAME_LEN_MAX = 50;

  // report id max len
  public static final int REPORT_ID_LEN_MAX = 50;

  // file lock delay time
  public static final int MAX_DELAY_TIME = 5000;

  public static final String LOCALE_EN = "en";

  public static final String LOCALE_ZHCN = "zh_CN";

  public static final String OMIT_STR = "...";

  public static final String REPORT_PAGE_CONFIG_NAME = "parameter.xml";

  // report source type ： java
  public final static String SOURCE_TYPE_JAVA = "java";

  public final static String SOURCE_TYPE_SQL = "sql";

  public static final String EMPTY_TABLE_HEADER_CELL = "_COLUMN_FIRST_CODE_";

  public static final String SOURCE_TYPE_PROCEDURE = "procedure";

  /**
   * Suffix added to a procedure name to get its count.
   */
  public static final String STR_PROCEDURE_COUNT = "_count";

  public static final String SOURCE_TYPE_CSV = "csv";

  // db type mysql
  public final static String DATABASE_TYPE_MYSQL = "mysql";

  // db type oracle
  public final static String DATABASE_TYPE_ORACLE = "oracle";

  // db type sqlserver
  public final static String DATABASE_TYPE_SQLSERVER = "sqlserver";

  // corn task state : in use
  public final static int TIME_TASK_STATE_INUSE = 1;

  // corn task state : overdue
  public final static int TIME_TASK_STATE_OVERDUE = 2;

  // corn task state : hang up
  public final static int TIME_TASK_SATE_HANGUP = 0;

  // export report scheduler type : day
  public final static int TIME_TASK_RUN_SCHEDULE_DAY = 1;

  // export report scheduler type : week
  public final static int TIME_TASK_RUN_SCHEDULE_WEEK = 2;

  // export report scheduler type : month
  public final static int TIME_TASK_RUN_SCHEDULE_MONTH = 3;

  // export report scheduler type : year
  public final static int TIME_TASK_RUN_SCHEDULE_YEAR = 4;

  // export report scheduler type : immediate
  public final static int TIME_TASK_RUN_SCHEDULE_IMMEDIATELY = 5;

  // export report scheduler of week type : Sunday
  public final static int TIME_TASK_RUN_TIME_SUNDAY = 1;

  // export report scheduler of week type : Monday
  public final static int TIME_TASK_RUN_TIME_MONDAY = 2;

  // export report scheduler of week type : Tuesday
  public final static int TIME_TASK_RUN_TIME_TUESDAY = 3;

  // export report scheduler of week type : Wendnesday
  public final static int TIME_TASK_RUN_TIME_WENDNESDAY = 4;

  // export report scheduler of week type : Thursday
  public final static int TIME_TASK_RUN_TIME_THURSDAY = 5; // thursday

  // export report scheduler of week type : Friday
  public final static int TIME_TASK_RUN_TIME_FRIDAY = 6; // friday

  // export report scheduler of week type : Saturday
  public final static int TIME_TASK_RUN_TIME_SATURDAY = 7; // saturday

  // export report scheduler of month type : January
  public final static int TIME_TASK_RUN_TIME_JANUARY = 1; // january

  // export report scheduler of month type : February
  public final static int TIME_TASK_RUN_TIME_FEBRUARY = 2; // february

  // export report scheduler of month type : March
  public final static int TIME_TASK_RUN_TIME_MARCH = 3; // march

  // export report scheduler of month type : April
  public final static int TIME_TASK_RUN_TIME_APRIL = 4; // april

  // export report scheduler of month type : May
  public final static int TIME_TASK_RUN_TIME_MAY = 5; // may

  // export report scheduler of month type : June
  public final static int TIME_TASK_RUN_TIME_JUNE = 6; // june

  // export report scheduler of month type : July
  public final static int TIME_TASK_RUN_TIME_JULY = 7; // july

  // export report scheduler of month type : August
  public final static int TIME_TASK_RUN_TIME_AUGUST = 8; // august

  // export report scheduler of month type : September
  public final static int TIME_TASK_RUN_TIME_SEPTEMBER = 9; // september

  // export report scheduler of month type : October
  public final static int TIME_TASK_RUN_TIME_OCTOBER = 10; // october

  // export report scheduler of month type : November
  public final static int TIME_TASK_RUN_TIME_NOVEMBER = 11; // november

  // export report scheduler of month type : December
  public final static int TIME_TASK_RUN_TIME_DECEMBER = 12; // december

  /**
   * 1000 ms is one second, not one minute, despite the name.
   */
  public static final int ONE_MINUTE_TO_MILLIS = 1000;

  /**
   * The value is 2, not 5, whatever the name suggests.
   */
  public static final int INT_MULTIPLE_OF_FIVE = 2;

  // minute group round to two
  public static final int GROUP_TO_TWO = 2;

  public final static String PRODUCT_VERSION_KEY = "productVersion";
  
  public final static String SWITCH_OPTION = "switchOption";
  
  public static final String DATA_DRILL_COND = "jsonCond";
  
  public static final String ADAPTER_CLASS_NAME_KEY = "adapterClassName";
  
  public static final int DEFALT_EXPORT_COUNT = 2000;
  
  public static final String CUSTOM_CONDITION = "CUSTOM_CONDITION";
  
  public static final String FIX_RECORD_COUNT = "FIX_RECORD_COUNT";
  
  // image is map flag
  public static final int IMAGE_MAP_SUBINDEX = 14;

  /**
   * Character limit for a report name.
   */
  public static final int DEFAULT_REPORTNAME_LENGTH = 32;

  public static final String REPORT_ENTITYRESOLVER_FILE_KEY = "report.dtd";

  /**
   * Days in a week.
   */
  public static final int DAY_OF_WEEK = 7;

  public static final String TIME_TASK_DATARANGE_WAY = "zh";

  public static final String IREPORT_DTD_PATH = "com/security/ireport/engine/dtds/report.dtd";

  public static final String PRODUCT_SIG_V2 = "SIG V2";

  public static final String PRODUCT_SIG_V1 = "SIG V1";

  public static final String PRODUCT_VSMV2 = "VSM V2";

  public static final String PRODUCT_ATIC = "ATIC";

  public static final String PRODUCT_IREPORT = "iReport";

  public static final String HTTP_SESSIONID = "iReportSessionId";

  public static final String IREPORT_EXT = "IREPORT_EXT";

  public static final String IREPORT_DEBUG = "_IREPORT_DEBUG_";

  public static final String SHOW_EXT = "_show";

  public static final String IS_GROUP_EXT = "_isGroup";

  public static final String IREPORT_STYLE = "_IREPORT_STYLE_";

  public static final String IREPORT_DISPLAY_STYLE = "_IREPORT_DISPLAY_STYLE_";

  public static final String IREPORT_LABEL_CUTLENGTH = "_IREPORT_LABEL_CUTLENGTH_";

  // for report_style
  public static final String IREPORT_STYLE_LEGO = "VSM";

  public static final String IREPORT_STYLE_SIG = "SIG";

  // for product name
  public static final String VSM_MODEL_ELOG = "VSM_ELOG";

  public static final String VSM_MODEL_ATIC = "VSM_ATIC";

  public static final String IREPORT_TASK_LOCALE = "ireportTaskLocale";

  /**
   * Key and value separator in count strings.
   */
  public static final String IREPORT_COUNT_STR = "=";

  /**
   * The SIGV2 export codes are numeric strings, while the other export types are words.
   */
  public static final String EXPORT_TYPE_PDF_SIGV2 = "3";

  public static final String EXPORT_TYPE_PDF = "pdf";

  public static final String EXPORT_TYPE_EXCEL = "excel";

  public static final String EXPORT_TYPE_RTF = "rtf";

  public static final String EXPORT_TYPE_WORD = "word";

  public static final String EXPORT_TYPE_HTML = "html";

  public static final String EXPORT_TYPE_PRINT = "print";

  public static final String EXPORT_TYPE_CSV_SIGV2 = "4";

  public static final String EXPORT_TYPE_CSV = "csv";

  public static final int DATE_TICK_UNIT_MINUTE_FIVE = 5;

  public static final int PERCENT_DEFAULT_MIN_DIGIT = 2;

  /**
   * 60 * 60 seconds.
   */
  public static final int SECOND_PER_HOUR = 3600;

  public static final int LIST_SIZE_TWO = 2;

  /**
   * Upper bound on export page count; one less than 65535.
   */
  public static final int IREPORT_EXPORT_PAGE_COUNT = 65534;

  /**
   * Time granularity levels in increasing order: 0 default, then minute, hour, day, M, W, Q.
   */
  public static final long TIME_LEVEL_DEFAULT = 0;

  public static final long TIME_LEVEL_MI = 1;

  public static final long TIME_LEVEL_H = 2;

  public static final long TIME_LEVEL_D = 3;

  public static final long TIME_LEVEL_M = 4;

  public static final long TIME_LEVEL_W = 5;

  public static final long TIME_LEVEL_Q = 6;

  // day of week values for the date parameter
  public final static String TIME_SUNDAY = "7";

  public final static String TIME_MONDAY = "1";

  public final static String TIME_TUESDAY = "2";

  public final static String TIME_WEDNESDAY = "3";

  public final static String TIME_THURSDAY = "4";

  public final static String TIME_FRIDAY = "5";

  public final static String TIME_SATURDAY = "6";

  // product db type : oracle,mysql
  public static final String IREPORT_DB_TYPE = "ireport.db.type";

  // failer cause
  public static final String CREATE_REPORT_FAILER = "1";

  public static final String DATA_PREPARE_FAILER = "2";

  public static final String CANGET_PLUGIN_FAILER = "3";

  // order by
  public static final String DESCENDING = "DESC";

  public static final String ASCENDING = "ASC";

  public static final String NOORDER = "NO";

  // display style
  public static final String DISPLAY_DECLINING = "declining";

  public static final String DISPLAY_STANDARD = "standard";

  /**
   * Tokens, leftmost alternative first: '' then a quoted run, then {name} or {name,format}, then
   * text without braces.
   */
  public static final String URL_REGEX = "''|'.*?'|\\{(.*?)(,.*?)?\\}|[^\\{\\}]+";

  /**
   * Character limit for a URL template.
   */
  public static final int URL_MAX_LENGTH = 2048;

  /**
   * Same pattern as URL_REGEX, for SQL text.
   */
  public static final String SQL_REGEX = "''|'.*?'|\\{(.*?)(,.*?)?\\}|[^\\{\\}]+";

  /**
   * Character limit for SQL text.
   */
  public static final int SQL_MAX_LENGTH = 1024;

}
