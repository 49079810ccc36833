/*
 * Collects the shared constants for zone handling, filter import, threshold checks and Netflow
 * checks: service names, download headers, file name parts, limits, type flags and numeric error
 * codes. Most values are literals, but each ZH/EN label constant is resolved while the class
 * initializes. getI18nString looks up the i18n service through getI18nMrg in the ServiceContext
 * and falls back to the raw key when the service is absent. Those labels are fixed for the life of
 * the loaded class, so a service that appears later does not change them. Static blocks fill a
 * private type-id map, a file type list and an industry list, and accessors return the first two
 * as read-only views.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.core.sdk.base.ServiceContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 定义用户管理中的常量
 * 
 */
public class ZoneConstants {

    /** 用户管理日志id */
    public static final long ATIC_ZONE_LOG_ID = 653110176251904L;

    /** 用户管理日志名 */
    public static final String ZONE_LOGGER = "vsm_atic_ui_zone";

    /**
     * 默认用户id
     **/
    public static final long DEFAULT_ZONE_ID = 1L;
    
    public static final String RESULT_STAY = "stay";
    
    public static final String IP_SAME = "same";

    /**
     * Service names share a prefix/name form; the first two use the AticZone prefix and the rest
     * use ddosApp, so a lookup has to use the exact full string.
     */
    public static final String LEGO_ZONE_SERVICE_NAME = "AticZone/zoneService";
    
    public static final String LEGO_IMPORTANEEXPORT_SERVICE_NAME = "AticZone/importAndExportService";
    

    /**
     * @Fields LEGO_VPN_DEVICE_SERVICE_NAME : vpndevice service名
     **/
    public static final String LEGO_VPN_DEVICE_SERVICE_NAME = "ddosApp/vpnDeviceService";

    /**
     * @Fields ZONE_SERVICE_SERVICE_RMISERVICE : ZoneService rmi name
     **/
    public static final String ZONE_SERVICE_SERVICE_RMISERVICE = "ddosApp/zoneServiceService";

    public static final String ZONE_POLICY_APPLY_SERVICE_NAME = "ddosApp/zonePolicyApplyService";

    /**
     * A Content-Disposition value of attachment;filename=... tells an HTTP client to save the
     * response under that name rather than display it. The two attachment values differ only in
     * the file name and extension they offer.
     */
    public static final String CONTENT_DISPOSITION = "Content-Disposition";
    public static final String DOWNLOAD_CONTENT_TYPE = "application/x-download";
    public static final String DOWNLOAD_ZONE_ATTACHMENT = "attachment;filename=zoneInfo.xls";
    public static final String DOWNLOAD_IPDOMAIN_ATTACHMENT = "attachment;filename=ipDescription.csv";

    public static final int FACTOR_ONE = 1;
    
    /**
     * The per-import cap of 1000 is one tenth of the overall cap of 10000, so one import can add
     * at most 1000 zones.
     */
    public static final int MAX_ZONE_NUM = 10000;
    public static final int MAX_ZONE_NUM_FOR_IMPORT = 1000;
    
    /** number 0 **/
    public static final int NUMBER_ZERO = 0;

    /** number 1 **/
    public static final int NUMBER_ONE = 1;

    /** number 2 **/
    public static final int NUMBER_TWO = 2;

    /** number 3 **/
    public static final int NUMBER_THREE = 3;

    /** number 4 **/
    public static final int NUMBER_FOUR = 4;

    /** number 5 **/
    public static final int NUMBER_FIVE = 5;

    /** number 6 **/
    public static final int NUMBER_SIX = 6;

    /** number 7 **/
    public static final int NUMBER_SEVEN = 7;

    /** number 8 **/
    public static final int NUMBER_EIGHT = 8;

    /** number 9 **/
    public static final int NUMBER_NINE = 9;

    /** number 10 **/
    public static final int NUMBER_TEN = 10;
    
    /** number 11 **/
    public static final int NUMBER_ELEVEN = 11;
    
    /** number 18 **/
    public static final int NUMBER_EIGHTTEEN = 18;

    public static final int CUSTOM_ROW_WIDTH = 100;

    /**
     * 一页要显示的数量
     **/
    public static final String PAGE_SIZE = "pageSize";

    /**
     * 用户操作的跳转
     **/
    public static final String RESULT_ADD = "add";
    public static final String RESULT_EDIT = "edit";
    public static final String RESULT_VIEW = "view";
    public static final String RESULT_EXPORT = "export";
    public static final String RESULT_IMPORT = "import";
    public static final String RESULT_LIST = "list";

    /**
     * Declared as a boxed Long, unlike the primitive long error codes below. Comparing it with a
     * long unboxes it, but Long.equals returns false for an Integer argument even when the numbers
     * match.
     */
    public static final Long DELETE_SUCCESS_CODE = 0l;

    /**
     * 定义用户管理中的资源
     **/
    public static final String ZONE_RESOURCE = "ZoneInfo"; //$NON-NLS-1$
    
    /**
     * 定义过滤器中的资源
     **/
    public static final String FILTER_RESOURCE = "Filter"; //$NON-NLS-1$
    
    /**
     * 定义指纹样本中的资源
     **/
    public static final String NPFILTER_RESOURCE = "NPFilter"; //$NON-NLS-1$
    

    /**
     * These hold the same values as NUMBER_TWO through NUMBER_EIGHT, but they are separate
     * constants, so editing one set leaves the other unchanged.
     */
    public static final int PARANUM_TWO = 2;
    public static final int PARANUM_FOUR = 4;
    public static final int PARANUM_SIX = 6;
    public static final int PARANUM_ENT = 8;
    /**
     * 错误消息的前缀
     **/
    public static final String ERROR_CODE_PREFIX = "lego.err.";

    /**
     * Two int codes tell apart the two ways an IP entry is given: 0 for address plus mask and 1
     * for a start-to-end range.
     */
    public static final int IP_AND_MASK = 0;
    public static final int IP_RANGE = 1;
    /** 保存列表区0.0.0.0/0 */
    public static final String SESSION_ZONE_IP_LOCATION = "zoneIpLocationList";
    /**
     * Session attribute keys; each string is distinct, so values stored under one key do not
     * overwrite those stored under another.
     */
    public static final String SESSION_ZONE_IP_LOCATION_NAME = "zoneIpLocationNameList";

    public static final String SESSION_ZONE_IP_LOCATION_NAME_MAP = "zoneIpLocationNameMap";

    /** licene文件整体异常 */
    public static final int EXPORT_SIG_INVALID = 570625;
    /** 导入总数超过最大值 */
    public static final int IMPORT_MAX_ZONE = 570631;
    
    /**
     * The directory names contain no slash, so a path built from them needs SLASH between the
     * parts.
     */
    public static final String SEMICOLON = ";";
    public static final String SLASH = "/";
    public static final String FILEPATH_IMPORT_DIR = "import";
    public static final String FILEPATH_IMPORT_FOR_RESTFUL_DIR = "import4restful";
    public static final String FILEPATH_IMPORT_FOR_RESTFUL_BACKUP_DIR = "backup";
    public static final String FILEPATH_TEMPLATE_DIR = "template";
    
    /**
     * Created empty here and filled only by the static block further down. That block runs after
     * ZONE_TYPE_DEFAULT and ZONE_TYPE_CUSTOME already hold their values, so the keys it puts are
     * never null.
     */
    static private final Map<Integer,String> MAP_ZONE_TYPE_ID_I18N=new HashMap<Integer,String>();

    /**
     * @Fields ZONE_POLICY_IMPORT_TYPE_ALL : 全量下发策略
     **/
    public static final Integer ZONE_POLICY_IMPORT_TYPE_ALL = 1;

    /**
     * @Fields ZONE_POLICY_IMPORT_INCREAT : 增量下发策略
     **/
    public static final Integer ZONE_POLICY_IMPORT_INCREAT = 0;

    /** 验证IP用户 */
    public static final Integer ZONE_TYPE_DEFAULT = 1;
    
    /**
     * 用于zone主机组监控比较流量的循环时间
     */
    public static final int TIME_LIMIT = 20;
    /**
     * 用于zone主机组监控比较流量的监控阀值流量
     */
    public static final int ALER_TRATE = 80000000;
    
    /** 主机组用户类型标志:探测用户 */
    public static final Integer ZONE_TYPE_CUSTOME = 2;
    
    /** 签名用户类型标志 */
    public static final Integer ZONE_TYPE_SIG = 3;

    /**
     * 全省用户类型的默认名称
     */
    public static final String ZONE_TYPE_DEFALUT_ZH = getI18nString("atic.user.type.default", new Locale(
            "zh", "CN")); // 默认用户,对规则组

    /**
     * Every string constant loaded through getI18nString() is set while the class initializes, in the
     * order it appears in the file. If the i18n service is not yet registered, the constant holds its
     * key, as the service itself answers for a key it does not know.
     */
    public static final String ZONE_TYPE_DEFALUT_EN = getI18nString(
            "atic.user.type.default", new Locale("en")); // 默认用户,对规则组

    /**
     * 自定义用户类型的默认名称
     */
    public static final String ZONE_TYPE_CUSTOME_ZH = getI18nString("atic.user.type.custome", new Locale(
            "zh", "CN")); // 用户
    /**
     * Both constants of a pair resolve the same key, one with Locale zh_CN and one with en. If the
     * service is missing, both hold the identical key string.
     */
    public static final String ZONE_TYPE_CUSTOME_EN = getI18nString("atic.user.type.custome", new Locale(
            "en")); // 用户
    
    /** 用户管理导入导出信息 */
    // 导入EXCEL模板的列数
    public static final int ZONE_IMPORT_EXCEL_COLUMN_NUM = 12;
    
    /** 每个zone对应过滤器的策略的ip数 */
    public static final Integer IP_NUM_PER_ZONE = 50;
    
    /** 删除用户时防火墙的黑洞类型 */
    public static final Integer BLACKHOLE_TYPE_ROUTE = 0;
    public static final Integer BLACKHOLE_TYPE_INTERFACEBOARD = 1;
    public static final Integer BLACKHOLE_TYPE_API = 2;
    
    /** 用户IP地址段存在标志 */
    public static final String ZONE_IP_LIST_EXIST = "atic.user.sub.ip.list.exist";
    
    /** 系统有过滤器用户IP地址段及全0掩码*/
    public static final String ZONE_IP_SYSTEM_EXIST = "atic.user.sub.ip.system.exist";
    
    /** Excel表格名称 ：*/
    public static final String EXCEL_TABLENAME_NAME_ZH = getI18nString("atic.user.export.name", new Locale("zh", "CN"));
    /**
     * Column heading labels for the Excel export; like every getI18nString constant, each is
     * computed once at class load.
     */
    public static final String EXCEL_TABLENAME_NAME_EN = getI18nString("atic.user.export.name", new Locale("en"));
    
    /** Excel表格描述 ：*/
    public static final String EXCEL_TABLENAME_DESC_ZH = getI18nString("atic.user.export.desc", new Locale("zh", "CN"));
    public static final String EXCEL_TABLENAME_DESC_EN =  getI18nString("atic.user.export.desc", new Locale("en"));
    
    /** Excel表格类型 :*/
    public static final String EXCEL_TABLENAME_TYPE_ZH = getI18nString("atic.user.export.type", new Locale("zh", "CN"));
    public static final String EXCEL_TABLENAME_TYPE_EN = getI18nString("atic.user.export.type", new Locale("en"));

    /** Excel表格联系人 : */
    public static final String EXCEL_TABLENAME_CONTACT_ZH = getI18nString("atic.user.contact", new Locale("zh", "CN"));
    public static final String EXCEL_TABLENAME_CONTACT_EN = getI18nString("atic.user.contact", new Locale("en"));
    
    /** Excel表格联系电话:*/
    public static final String EXCEL_TABLENAME_TELEPHONE_ZH = getI18nString("atic.user.telephone", new Locale("zh", "CN"));
    public static final String EXCEL_TABLENAME_TELEPHONE_EN = getI18nString("atic.user.telephone", new Locale("en"));
 
    /** Excel表格联系手机 : */
    public static final String EXCEL_TABLENAME_PHONE_ZH = getI18nString("atic.user.mobile.phone", new Locale("zh", "CN"));
    public static final String EXCEL_TABLENAME_PHONE_EN = getI18nString("atic.user.mobile.phone", new Locale("en"));
    
    /** Excel表格邮编:*/
    public static final String EXCEL_TABLENAME_ZIP_ZH = getI18nString("atic.user.zip", new Locale("zh", "CN"));
    public static final String EXCEL_TABLENAME_ZIP_EN = getI18nString("atic.user.zip", new Locale("en"));
    
    /**Excel表格邮箱 ：*/
    public static final String EXCEL_TABLENAME_EMAIL_ZH = getI18nString("atic.user.email", new Locale("zh", "CN"));
    public static final String EXCEL_TABLENAME_EMAIL_EN = getI18nString("atic.user.email", new Locale("en"));
    
    /**Excel表格地址 : */
    public static final String EXCEL_TABLENAME_ADDRESS_ZH = getI18nString("atic.user.address", new Locale("zh", "CN"));
    public static final String EXCEL_TABLENAME_ADDRESS_EN = getI18nString("atic.user.address", new Locale("en"));
    
    /**Excel表格备注：*/
    public static final String EXCEL_TABLENAME_REMARK_ZH = getI18nString("atic.user.remark", new Locale("zh", "CN"));
    public static final String EXCEL_TABLENAME_REMARK_EN = getI18nString("atic.user.remark", new Locale("en"));
    
    /**Excel普通ip:*/
    public static final String EXCEL_TABLENAME_REGULARIP_ZH = getI18nString("atic.user.export.user.regularIp", new Locale("zh", "CN"));
    public static final String EXCEL_TABLENAME_REGULARIP_EN = getI18nString("atic.user.export.user.regularIp", new Locale("en"));
    
    /**Excel排除ip:*/
    public static final String EXCEL_TABLENAME_EXCULDEIP_ZH = getI18nString("atic.user.export.user.excludeIp", new Locale("zh", "CN"));
    public static final String EXCEL_TABLENAME_EXCULDEIP_EN = getI18nString("atic.user.export.user.excludeIp", new Locale("en"));
    
    /**
     * Resolved the same way as the Excel labels above. The int flags with matching names are
     * defined separately just below and are not derived from these strings.
     */
    public static final String ZONE_IP_TYPE_REGULAR_ZH= getI18nString("atic.user.ip.ipTypeRegular", new Locale("zh", "CN"));
    public static final String ZONE_IP_TYPE_REGULAR_EN= getI18nString("atic.user.ip.ipTypeRegular", new Locale("en"));
    
    public static final String ZONE_IP_TYPE_EXCULDE_ZH= getI18nString("atic.user.ip.ipTypeExclude", new Locale("zh", "CN"));
    public static final String ZONE_IP_TYPE_EXCULDE_EN= getI18nString("atic.user.ip.ipTypeExclude", new Locale("en"));
    
    /**
     * Plain int flags: 0 marks a regular IP and 1 an excluded one. Code that stores or compares
     * them depends on these exact numbers.
     */
    public static final int ZONE_IP_TYPE_REGULAR = 0;
    public static final int ZONE_IP_TYPE_EXCULDE = 1;
    /**
     * Three mask encodings numbered 0, 1 and 2; renumbering them would change the meaning of any
     * value already compared against them.
     */
    public static final int ZONE_MASK_TYPE_STRING = 0;
    public static final int ZONE_MASK_TYPE_INT = 1;
    public static final int ZONE_MASK_TYPE_ENDIP = 2;
    
    /**Excel文件导出时的文件名称*/
    public static final String EXPORT_FILE_BASE_NAME = "zoneInfo_" ;
    /**
     * Name prefixes end in an underscore or hyphen, and the extensions start with a dot. Joining
     * prefix, middle part and extension therefore needs no extra separator. The entries in
     * FILE_TYPE_LIST, by contrast, carry no dot.
     */
    public static final String EXPORT_FILE_ZONE_NAME = "policy-" ;
    public static final String EXPORT_FILE_TYPE_NAME_XLS = ".xls" ;
    public static final String EXPORT_FILE_TYPE_NAME_XML = ".xml" ;
    
    public static final String EXPORT_IPDOMAIN_FILE_BASE_NAME = "ipDescription_" ;
    public static final String EXPORT_FILE_TYPE_NAME_CSV = ".csv" ;
    
    /**
     * Numeric error codes whose trailing comments describe the message. Some are written with an L
     * suffix and some as int literals widened to long; both give the same long value.
     */
    public static final long ERROR_CODE_IMPORT_FILE_IS_WRONG = 570602L;//"文件内容为空"
    
    public static final long ERROR_CODE_IMPORT_DESC_IS_WRONG = 570614;// = "导入Excel文件中Desc不超过32个字符";
    public static final long ERROR_CODE_IMPORT_NAME_IS_WRONG = 570613;// = "导入Excel文件中name不超过32个字符";
    public static final long ERROR_CODE_IMPORT_TYPE_IS_WRONG = 570615;// = "导入Excel文件中Type不超过2字符";
    public static final long ERROR_CODE_IMPORT_CONTACT_IS_WRONG = 570616;// = "导入Excel文件中contact不超过32个字符";
    public static final long ERROR_CODE_IMPORT_TELEPHONE_IS_WRONG = 570617;// = "导入Excel文件中telphone不超过32个字符";
    public static final long ERROR_CODE_IMPORT_MOBILE_IS_WRONG = 570618;// = "导入Excel文件中mobile不超过32个字符";
    public static final long ERROR_CODE_IMPORT_POST_IS_WRONG = 570619;// = "导入Excel文件中post不超过32个字符";
    public static final long ERROR_CODE_IMPORT_EMAIL_IS_WRONG = 570620;// = "导入Excel文件中email不超过32个字符";
    public static final long ERROR_CODE_IMPORT_ADDRESS_IS_WRONG = 570621;// = "导入Excel文件中地址不超过200个字符";
    public static final long ERROR_CODE_IMPORT_REAMRK_IS_WRONG = 570622;// = "导入Excel文件中remark不超过255个字符";
    public static final long ERROR_CODE_IMPORT_REGULARIP_IS_WRONG = 570623;// = "导入Excel文件中regularIp信息出错";
    public static final long ERROR_CODE_IMPORT_ERROR = 570698; //导入错误
    public static final long ERROR_CODE_EXPORT_ERROR = 570697; //导出错误
    public static final long ERROR_CODE_IMPORT_EXCULDEIP_IS_WRONGS = 570699;// = "导入排除IP出错";
    
    public static final long ERROR_CODE_ZONE_ACCOUNT_IS_TOOLONG = 570655L;//"帐号长度大于13字符长度。"
	public static final long ERROR_CODE_ZONE_NAME_IS_TOOLONG = 570656L;// = "名称长度大于64字符长度。"
	public static final long ERROR_CODE_ZONE_NAME_INPUT_WRONG = 570657L;// = "名称中不允许以下8个字符：|;:,{}()'`$^。"
	public static final long ERROR_CODE_ZONE_CONTACT_INPUT_WRONG = 570658L;//"联系人信息中不允许以下8个字符：|;:,{}()'`$^。"
	public static final long ERROR_CODE_ZONE_CONTACT_IS_TOOLONG = 670726L;//"联系人信息长度大于32字符长度"
    
	/**获取国际化服务，取不到时返回null*/
    public static I18nMrg getI18nMrg(){
    	// Stays null unless both the context and the service are found, so every caller must
    	// handle a null result.
    	I18nMrg i18nMrg = null;
		// getInstance may return null; the check then skips the lookup and the method returns null
		// instead of throwing.
		ServiceContext bmctx = ServiceContext.getInstance();
		if (bmctx != null) {
			// Asks for the service registered under the name i18nMgr with I18nMrg as the expected
			// type.
			Object obj = bmctx.getService("i18nMgr", I18nMrg.class);
			
			// A missing registration gives null here, which leaves i18nMrg null; the cast runs
			// only on a non-null object.
			if (obj != null) {
				i18nMrg = (I18nMrg) obj;
			}
		}
    	return i18nMrg;
    }

	/**获取国际化字符串，取不到国际化服务时返回key*/
    private static String getI18nString(String key, Locale locale) {
    	// A fresh lookup happens on every call, so each label constant asks the ServiceContext on
    	// its own during class initialization.
    	I18nMrg i18nMrg = getI18nMrg();
    	// With no service, the key itself becomes the value: EXCEL_TABLENAME_NAME_ZH would then
    	// equal atic.user.export.name. An exception from getString during class initialization
    	// surfaces as ExceptionInInitializerError, and later uses of the class then fail with
    	// NoClassDefFoundError.
    	return null == i18nMrg ? key : i18nMrg.getString(key, locale);
    }

    
    /**
     * Declared without an initializer. Java allows a final static field to be assigned exactly
     * once in a static initializer, which the block below does before any accessor can run.
     */
    private final static List<String> FILE_TYPE_LIST;
    static{
    	// Keys are the Integer type flags 1 and 2, and the values are i18n keys rather than
    	// resolved text. A lookup with ZONE_TYPE_SIG (3) finds no entry and returns null.
    	MAP_ZONE_TYPE_ID_I18N.put(ZONE_TYPE_DEFAULT, "atic.user.type.default");
    	MAP_ZONE_TYPE_ID_I18N.put(ZONE_TYPE_CUSTOME, "atic.user.type.custome");
    	
    	// Insertion order fixes the list order as csv, xls, xml.
    	FILE_TYPE_LIST = new ArrayList<String>();
		FILE_TYPE_LIST.add("csv");
		FILE_TYPE_LIST.add("xls");
		FILE_TYPE_LIST.add("xml");
    }
    /**
	 * @返回 zoneType 类型export的
	 */
	static public Map<Integer,String> getMapZoneTypeIdI18n() {
		// Wraps the private map in a new read-only view on each call. Calling put or remove on the
		// view throws UnsupportedOperationException. Because the map is written only during class
		// initialization, every view shows the same two entries.
		return Collections.unmodifiableMap(MAP_ZONE_TYPE_ID_I18N);
	}
	
	/**
	 * Also returns a read-only view; add, remove or set on the result throws
	 * UnsupportedOperationException, while reads see the three entries in their insertion order.
	 */
	static public List<String> getFileTypeList() {
		return Collections.unmodifiableList(FILE_TYPE_LIST);
	}
	
    /** 域名长度 */
    public static final int DOMAIN_LENGTH = 255;

    /** 模板名称长度 */
    public static final int TEMPLATE_NAME_LENGTH = 125;

    /** 过滤器名称长度 */
    public static final int FILTER_NAME_LENGTH = 63;

    /** 设备名称长度 */
    public static final int DEVICE_NAME_LENGTH = 32;

	/**
     * 导入Excel文件，会把用户名称写入数据库 ，名称长度为64
     */
    public static final int ZONE_NAME_LENGTH = 64;
    
    /**
	 * 过滤器导入信息
	 */
    public static final String DOWNLOAD_FILTER_ATTACHMENT = "attachment;filename=filterInfo.xls";// 过滤器导出EXCEL
    /** 导入EXCEL模板的列数 **/
    public static final int FILTER_IMPORT_EXCEL_COLUMN_NUM = 2;

    /** 用户策略导出XML */
    public static final String DOWNLOAD_ZONE_XML_ATTACHMENT = "attachment;filename=policy-zone.xml";
    
    /**过滤器导出文件名前缀*/
    public static final String FILTER_EXPORT_FILE_BASE_NAME = "filterInfo_";
    
    // 过滤器导入信息:关键字
    public static final String  FILTER_EXCEL_TABLENAME_KEYWORD_ZH  = getI18nString("com.hs.vsm.secservice.ddos.filters.import.keyword", new Locale("zh", "CN"));
    /**
     * Resolved at class load like the zone labels; these keys use the full package-style prefix
     * rather than the atic.user prefix.
     */
    public static final String  FILTER_EXCEL_TABLENAME_KEYWORD_EN = getI18nString("com.hs.vsm.secservice.ddos.filters.import.keyword", new Locale("en"));
    
    // 过滤器导入信息:内容
    public static final String FILTER_EXCEL_TABLENAME_CONTENT_ZH = getI18nString("com.hs.vsm.secservice.ddos.filters.import.content", new Locale(
            "zh", "CN"));
    public static final String FILTER_EXCEL_TABLENAME_CONTENT_EN = getI18nString("com.hs.vsm.secservice.ddos.filters.import.content", new Locale(
            "en"));
    
    /** 过滤器数据校验 **/
    public static final long ERROR_CODE_IMPORT_FILTERKEY_IS_WRONGS = 670709;
    /**
     * Filter import codes fall in the 6707xx range and do not overlap the 5706xx zone import codes
     * above, so each number maps to only one message.
     */
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_ONE_IS_WRONGS = 670710;
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_TWO_IS_WRONGS = 670711;
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_THREE_IS_WRONGS = 670712;
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_FOURTH_IS_WRONGS = 670713;
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_FIVE_IS_WRONGS = 670714;
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_PACKETLENGTH_IS_WRONGS = 670715;
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_PORTLENGTH_IS_WRONGS = 670716;
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_ANYCHARACTER_IS_WRONGS = 670717;//字段内容中存在逗号
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_TCPFLAG_IS_WRONGS = 670718;
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_PACKET_LENGTH_IS_WRONGS = 670719;
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_SOURCE_PORT_IS_WRONGS = 670720;
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_PORT_EXIST = 670721;
    public static final long ERROR_CODE_IMPORT_FILTERCONTENT_PACKET_LENGTH_EXIST = 670722;
    public static final long ERROR_CODE_IMPORT_FILTER_ERROR = 670723;
    public static final long ERROR_CODE_IMPORT_FILTER_FINGERPRINT_CONTENT_ISHEX_WRONG = 670724;
    public static final long ERROR_CODE_IMPORT_FILTER_FINGERPRINT_CONTENT_LENGTH_WRONG = 670725;
    public static final long ERROR_CODE_IMPORT_FILTER_FINGERPRINT_NAME = 670727;
    public static final long ERROR_CODE_IMPORT_FILTER_FINGERPRINT_TYPE = 670728;
    public static final long ERROR_CODE_IMPORT_FILTER_ACTION_WRONGS = 670729;
    public static final long ERROR_CODE_IMPORT_FILTER_ALERT_LIMIT_WRONGS = 670730;
    public static final long ERROR_CODE_IMPORT_FILTER_ALERT_SOURCE_IP_LIMIT_WRONGS = 670731;
    public static final long ERROR_CODE_IMPORT_FILTER_ALERT_SOURCE_IP_HAS_ALL = 670733;
    public static final long ERROR_CODE_IMPORT_FILTER_ALERT_DESTINATION_IP_HAS_ALL = 670734;
    public static final long ERROR_CODE_IMPORT_FILTER_ALERT_IP_ERROR = 670735;
    public static final long FINGERPRINT_CONTENT_HEX_EXCEED = 670737;
    
    /**
     * Only the code numbers are constants here. The accepted ranges named in the comments, such as
     * 1 to 900, appear as no constant in this class.
     */
    public static final long PPSTHRESHOLD_MAX_VALUE = 670800;//pps阈值为1-900的正整数
    public static final long KPPSTHRESHOLD_MAX_VALUE = 670801;//kpps阈值为1-24的正整数
    public static final long MPPSTHRESHOLD_MAX_VALUE = 670802;//mpps阈值为1-7000的正整数
    public static final long GPPSTHRESHOLD_MAX_VALUE = 670803;//Gpps阈值为1-10的正整数
    public static final long PPSTHRESHOLD_MAX_VALUE_NOT_NULL = 670804;//pps阈值为0的错误提示
    
    public static final long KBPSTHRESHOLD_MAX_VALUE = 670805;//kbps阈值为1-900的正整数
    public static final long MBPSTHRESHOLD_MAX_VALUE = 670806;//Mbps阈值为1-900的正整数
    public static final long GBPSTHRESHOLD_MAX_VALUE = 670807;//Gbps阈值为1-7000的正整数
    public static final long BPSTHRESHOLD_MAX_VALUE_NOT_NULL = 670808;//bps阈值为0的错误提示
    
    /**
     * Netflow check codes continue the same 6708xx series as the threshold codes, from 670809 to
     * 670814; none of the ranges in their comments are enforced here.
     */
    public static final long NFA_FLOW_PACKET_COUNT_LENGTH_ERROR = 670809;//Netflow异常检测点源IP数量为0
    public static final long NFA_FLOW_PACKET_BYTE_LENGTH_ERROR = 670810;//Netflow异常检测点名称长度需要在1-128个字符之间
    
    public static final long NFA_MIN_FLOW_PACKET_COUNT_ERROR = 670811;//Netflow最小包数长度需要在0-4294967296个字符之间
    public static final long NFA_MIN_FLOW_PACKET_BYTE_ERROR = 670812;
    
    
    public static final long NFA_FLOW_PACKET_COUNT_ERROR = 670813;//Netflow包数需要在1-4294967296之间
    public static final long NFA_FLOW_PACKET_BYTE_ERROR = 670814;//Netflow字节数需要在1-4294967296之间
    
    public static final long ZONE_BASELINE_NAME_IS_TOOLONG = 670815L;//"基线名称长度大于64字符长度"
    
    public static final int STRING_LENGTH = 250;// 字符串的长度
	
    
    /**自学习的所属行业*/
    public static final String INDUSTRY_GAMING="Gaming";//在线娱乐
    /**
     * The values are English literals that go into INDUSTRY_LIST; the trailing Chinese comments
     * are descriptions only and never reach the values.
     */
    public static final String INDUSTRY_GAM="Gambling";//博彩
    public static final String INDUSTRY_FIN="Finance";//金融
    public static final String INDUSTRY_ISP="ISP-Hosting";//ISP-Hosting
    public static final String INDUSTRY_ECOM="E-Commerce";//电子商务
    public static final String INDUSTRY_IT="IT-SaaS";//IT-Saas
    public static final String INDUSTRY_MED="Media";//传媒
    public static final String INDUSTRY_GOV="Government";//政府机构
    public static final String INDUSTRY_PS="Public-Sector";//电讯公共事业
    public static final String INDUSTRY_MAN="Manufacturing";//制造商
    public static final String INDUSTRY_HOT="Hotel-Travel";//酒店旅游 
    public static final String INDUSTRY_EDU="Education";//教育机构
    public static final String INDUSTRY_HEA="Healthcare";//健康保险
    public static final String INDUSTRY_MEDI="Medical";//医疗护理
    public static final String INDUSTRY_EN="Energy";//能源      
    public static final String INDUSTRY_LAW="Law";//法律法规
    public static final String INDUSTRY_OTHER="Other";//其他

	/**
	 * Package-private with no accessor. The static block below adds all 17 industry constants, and
	 * the order in which it adds them is the list order.
	 */
	static final List<String> INDUSTRY_LIST = new ArrayList<String>();
	static{
		// Gaming comes first and Other is added last, so anything that shows the list in its
		// stored order puts Other at the end.
		INDUSTRY_LIST .add(INDUSTRY_GAMING);//在线娱乐
		INDUSTRY_LIST .add(INDUSTRY_GAM);//博彩
		INDUSTRY_LIST .add(INDUSTRY_FIN);//金融
		INDUSTRY_LIST .add(INDUSTRY_ISP);//ISP-Hosting
		INDUSTRY_LIST .add(INDUSTRY_ECOM);//电子商务
		INDUSTRY_LIST .add(INDUSTRY_IT);//IT-Saas
		INDUSTRY_LIST .add(INDUSTRY_MED);//传媒
		INDUSTRY_LIST .add(INDUSTRY_GOV);//政府机构
		INDUSTRY_LIST .add(INDUSTRY_PS);//电讯公共事业
		INDUSTRY_LIST .add(INDUSTRY_MAN);//制造商
		INDUSTRY_LIST .add(INDUSTRY_HOT);//酒店旅游
		INDUSTRY_LIST .add(INDUSTRY_EDU);//教育机构
		INDUSTRY_LIST .add(INDUSTRY_HEA);//健康保险
		INDUSTRY_LIST .add(INDUSTRY_MEDI);//医疗护理
		INDUSTRY_LIST .add(INDUSTRY_EN);//能源
		INDUSTRY_LIST .add(INDUSTRY_LAW);//法律法规
		INDUSTRY_LIST .add(INDUSTRY_OTHER);//其他
	}
	
}
