/*
 * Static helpers for the report and analysis pages, grouped loosely: IPv4 text/number conversion
 * and subnet arithmetic, reduction of zone include/exclude IP ranges into CIDR-style zone entries,
 * checks on download file names, paths and file headers, regex checks on user input, second-based
 * time formatting, i18n lookup, and mapping of numeric attack-type codes to display names through
 * the filter services. Zone reduction runs getZoneIpFormList, then getFinalIpList, then
 * cleanUpIpList, and the later two reorder and modify the lists they receive. The attack-name
 * cache resourcMap is a static HashMap shared by every caller and is never cleared. isReSubmit
 * keeps its state in the HTTP session attribute "submitToken".
 */
package com.hs.atic.analysis.util;

import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.util.SubnetUtils;
import org.springframework.beans.BeanUtils;

/**
 * 公共工具函数类
 * 
 */
public final class ReportAticUtil {
       
	/**
	 * A ZoneListIpForm whose ipType equals this value is treated as an exclude range by
	 * getZoneIpFormList; every other ipType value is treated as an include range.
	 */
	public static final int ZONE_IP_TYPE_EXCULDE = 1;

	/**
	 * 攻击报文任务名或者黑白名单名称规则
	 */
	public static final String PACKET_TASK_NAME_REGEX = "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.]*$";

	/**
	 * 攻击报文下载的文件名称规制(允许空字符串)
	 */
	public static final String PACKET_FILE_NAME_REGEX = "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$";

	/**
	 * 定义对应cbb界面i18n
	 */
	private static Map<String, String> resourcMap = new HashMap<String, String>();

	/**
	 * 日志初始化
	 */
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * 返回IP地址，当前原样返回
	 * 
	 * @param ip
	 *            ip地址
	 * @return ip地址
	 */
	public static String formatIpAddress(String ip) {
		// Returns the argument unchanged, including null; callers get no normalisation from it.
		return ip;
	}

	/**
	 * Long转换到String
	 * 
	 * @param address
	 *            long转换到string
	 * @return 转换后的ip地址
	 */

	public static String convertIpFromLong2Str(long address) {
		byte[] values = new byte[4];
		values[0] = (byte) ((address >>> 24) & 0xff);
		values[1] = (byte) ((address >>> 16) & 0xff);
		values[2] = (byte) ((address >>> 8) & 0xff);
		values[3] = (byte) ((address >>> 0) & 0xff);
		// Java bytes are signed, so each byte is masked with 0xff again to print 0-255 rather than
		// a negative number.
		return (values[0] & 0xff) + "." + (values[1] & 0xff) + "." + (values[2] & 0xff) + "." + (values[3] & 0xff);
	}

	/**
	 * String转换到Long类型
	 * 
	 * @param strIp
	 *            需要转换的源ip地址。
	 * @return 转换后的ip地址的long型。
	 */
	public static long convertIpFromStr2Long(String strIp) {
		try {
			if (isNull(strIp)) {
				return 0l;
			}

			long[] ip = new long[4];
			int position1 = strIp.indexOf(".");
			int position2 = strIp.indexOf(".", position1 + 1);
			int position3 = strIp.indexOf(".", position2 + 1);

			ip[0] = Long.parseLong(strIp.substring(0, position1));
			ip[1] = Long.parseLong(strIp.substring(position1 + 1, position2));
			ip[2] = Long.parseLong(strIp.substring(position2 + 1, position3));
			ip[3] = Long.parseLong(strIp.substring(position3 + 1));

			// Octets are added as they were parsed, without range checks, so callers should pass
			// addresses already known to be valid.
			return (ip[0] << 24) + (ip[1] << 16) + (ip[2] << 8) + ip[3];
		} catch (NumberFormatException e) {
			// A non-numeric octet such as "a.b.c.d" also yields 0.
			return 0l;
		}
	}

	/**
	 * 获取操作名称
	 * 
	 * @param batchOperationResult
	 *            批量操作结果
	 * @return 获取操作名称
	 */
	public static String appendOperNameFromBatchOper(BatchOperationResult batchOperationResult) {
		// Each target name is followed by a comma, so the result carries a trailing comma, e.g.
		// "a,b,"; an empty result list gives "".
		StringBuffer names = new StringBuffer();
		for (BatchOperation bo : batchOperationResult.getResult()) {
			names.append(bo.getTargetName()).append(',');
		}
		return names.toString();
	}

	/**
	 * 判断字符串是否为null或空串或null字符串
	 * 
	 * @param str
	 *            需要判断的字符串
	 * @return 是否为null或空串或null字符串
	 */
	public static boolean isNull(String str) {
		// The "null" test compares the untrimmed string, so " null " is not treated as null, while
		// "   " is.
		return (str == null || "".equals(str.trim()) || "null".equals(str));
	}
	
	/**
	 * 判断字符串是否为null或空串
	 * 
	 * @param str 需要判断的字符串
	 * @return true为null或空串
	 */
	public static boolean isNullForVpn(String str) {
		// Same as isNull except that the text "null" counts as a real value.
		return (str == null || "".equals(str.trim()));
	}

	   /**
     * 时间字符型转换成整型
     * @param time 时间字符串
     * @return 时间整型 单位：秒；
     */
    public static long convertTimeString(String time) {
        // Null or empty input gives 0 rather than an error; whitespace-only input reaches the
        // parser and fails there, also giving 0.
        if (time == null || time.length() == 0) {
        	return 0l;
        }
        // A new SimpleDateFormat is built per call because instances are not thread-safe and these
        // methods are static; parsing uses the JVM default time zone.
        SimpleDateFormat formate = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
        try {
            Date date = formate.parse( time.trim() );
            // Date.getTime is in milliseconds; dividing by 1000 gives seconds, dropping any
            // fraction.
            return date.getTime()/1000;
        } catch ( ParseException ex ) {
            return 0l;
        }
    }
    
    
    /**
     * 时间整型转换成年月日字符串
     * @param time 时间整型 单位：秒
     * @return 年月日字符串
     */
    public static String convertTime2DayString(long time){
        // Zero and negative seconds are treated as "no time" and give an empty string.
        if (time <= 0l) {
            return "";
        }
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
        // Seconds are multiplied by 1000 for Date; output uses the JVM default time zone.
        return formate.format(new Date(time * 1000));
    }
    
     /**
     *将不相同的时间格式 0-1318518598统一为 yyyy-MM-dd HH:mm:ss格式
     * @param time 需要统一的时间。。
     * @return 统一后的时间，格式为yyyy-MM-dd HH:mm:ss。
     */
	public static String convertTimeLong(Long time) {
		// The argument is unboxed, so the caller must pass a non-null value.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time * 1000L));		
	}

	/**
	 * 将不相同的时间格式 0-1318518598统一为 yyyy-MM-dd HH:mm:ss格式
	 * 
	 * @param time
	 *            需要统一的时间。。
	 * @return 统一后的时间，格式为yyyy-MM-dd HH:mm:ss。
	 */
	public static String convertTime2FormatString(String time) {
		String formateString = "";
		// Blank or "null" input gives ""; otherwise the text must be whole seconds, and
		// Long.parseLong throws NumberFormatException for anything else, which is not caught here.
		if (!ReportAticUtil.isNull(time)) {
			Long longTime = Long.parseLong(time);
			SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			formateString = formate.format(new Date(longTime * 1000));
		}
		return formateString;
	}

	/**
	 * 获取当前的Service上下文
	 * 
	 * @return Service上下文
	 */
	public static ServiceContext getServiceContext() {
		// Fails fast with a LegoCheckedException carrying a fixed error code instead of returning
		// null, so callers can chain calls on the result.
		ServiceContext context = ServiceContext.getInstance();
		if (null == context) {
			throw new LegoCheckedException(570506l);
		}
		return context;
	}

	/**
	 * 获取国际化属性
	 * 
	 * @param i18n
	 *            国际化键
	 * @return 键对应的值
	 */
	public static String getText(String i18n) {
		// All getText overloads delegate to the LocaleUtil singleton; this one uses that utility's
		// own locale choice.
		return LocaleUtil.getInstance().getText(i18n);
	}

	/**
	 * 获取国际化属性
	 * 
	 * @param i18n
	 *            国际化键
	 * @param locale
	 *            语言地区
	 * @return 键对应的值
	 */
	public static String getText(String i18n, Locale locale) {
		// A null locale falls back to the locale-less overload rather than passing null through.
		if (null == locale) {
			return getText(i18n);
		}
		return LocaleUtil.getInstance().getText(i18n, locale);
	}

	/**
	 * 获取国际化属性
	 * 
	 * @param i18n
	 *            国际化键
	 * @param params
	 *            参数
	 * @return 键对应的值
	 */
	public static String getText(String i18n, String[] params) {
		return LocaleUtil.getInstance().getText(i18n, params);
	}

	/**
	 * 获取国际化属性
	 * 
	 * @param i18n
	 *            国际化键
	 * @param locale
	 *            语言地区
	 * @param params
	 *            参数
	 * @return 键对应的值
	 */
	public static String getText(String i18n, Locale locale, String[] params) {
		return LocaleUtil.getInstance().getText(i18n, locale, params);
	}

	/**
	 * 拷贝bean
	 * 
	 * @param source 拷贝数据来源bean
	 * @param target 拷贝数据目标bean
	 * @return 赋值后的bean
	 */
	public static Object copyProperties(Object source, Object target) {
		// Spring's BeanUtils copies properties that exist with matching names on both objects; a
		// null on either side skips the copy and returns null instead of target.
		if (null == source || null == target) {
			return null;
		}
        BeanUtils.copyProperties(source,target);
		return target;
	}

	/**
	 * 获取子网内起始IP
	 * 
	 * @param ip
	 *            子网内ip
	 * @param mask
	 *            子网掩码
	 * @return 子网起始IP
	 */
	public static String getMaskStartIp(String ip, String mask) {
		// A host mask returns the input untouched, skipping SubnetUtils and the number round trip.
		if (mask.equals("255.255.255.255")) {
			return ip;
		}
		SubnetUtils subnetUtils = new SubnetUtils(ip, mask);
		String startIp = subnetUtils.getInfo().getNetworkAddress();
		Long startIpLong = convertIpFromStr2Long(startIp);
		return convertIpFromLong2Str(startIpLong);
	}

	/**
	 * 获取子网内结束IP
	 * 
	 * @param ip
	 *            子网内ip
	 * @param mask
	 *            子网掩码
	 * @return 获取子网内结束IP
	 */
	public static String getMaskEndIp(String ip, String mask) {
		if (mask.equals("255.255.255.255")) {
			return ip;
		}
		SubnetUtils subnetUtils = new SubnetUtils(ip, mask);
		String endIp = subnetUtils.getInfo().getBroadcastAddress();
		Long endIpLong = convertIpFromStr2Long(endIp);
		return convertIpFromLong2Str(endIpLong);
	}
	
	/**
	 * 防重复提交校验
	 * @param session session信息
	 * @param submitToken submitToken
	 * @return 是否是重复提交
	 */
	public static boolean isReSubmit(HttpSession session, StringBuffer submitToken) {
		// A stored session token is copied only when the attribute is present; otherwise token
		// stays null and the check below treats the submission as new.
		StringBuffer token = null;
		if(session.getAttribute("submitToken") != null) {
			token = new StringBuffer((String) session.getAttribute("submitToken"));
		}	 
		 // Same token as last time means a repeat submission, and the stored token is left as it
		 // is; any different token replaces the stored one and is accepted.
		 if (null != token  && token.toString().equals(submitToken.toString())) {
	           return true;
		 } else {
			 session.setAttribute("submitToken", submitToken.toString());
			 return false;
		 }
	}

	/**
	 * 拆条子网绑定ip的功能
	 * 
	 * @param ip
	 *            子网的IP地址
	 * @param mask
	 *            子网掩码
	 * @param maskDigit
	 *            子网掩码长度
	 * @return 拆解后的子网的ip
	 */
	public static List<String> splitIpUtil(String ip, String mask, int maskDigit) {
		// Null ip or mask returns null rather than an empty list, so callers must handle both.
		if (null == ip || null == mask) {
			return null;
		}
		List<String> iPList = new ArrayList<String>();
		if (mask.equals("255.255.255.255")) {
			iPList.add(ip);
			return iPList;
		}

		// The subnet is walked from its network address to its broadcast address in steps of 2^(32
		// - maskDigit) addresses, giving the start of each smaller block.
		String startIp = ReportAticUtil.getMaskStartIp(ip, mask);
		String endIp = ReportAticUtil.getMaskEndIp(ip, mask);
		Long slong = convertIpFromStr2Long(startIp);
		Long elong = convertIpFromStr2Long(endIp);
		List<String> splitIpList = new ArrayList<String>();
		// 每个拆解子网的ip个数
		long flag = (long) Math.pow(2, 32 - maskDigit);
		splitIpList.add(startIp);
		boolean isAdd = true;
		while (isAdd) {
			slong = slong + flag;
			if (slong < elong) {
				isAdd = true;
				String splitIpString = convertIpFromLong2Str(slong);
				splitIpList.add(splitIpString);
			} else if (slong.equals(elong)) {
				isAdd = false;
				String splitIpString = convertIpFromLong2Str(slong);
				splitIpList.add(splitIpString);
			} else {
				isAdd = false;
			}
		}
		return splitIpList;
	}

	/**
	 * 根据子网掩码位数返回子网掩码(255.255.255.0)
	 * @param maskBit 掩码位数
	 * @return 子网掩码(255.255.255.0)
	 */
	public static String getMask(Integer maskBit) {
		StringBuffer mask = new StringBuffer();
		int maskValue = 0xffffffff;
		// Zero is special-cased because Java masks an int shift distance to five bits, so shifting
		// by 32 would leave all ones instead of clearing them.
		if (0 == maskBit) {
			maskValue = 0;
		} else {
			maskValue <<= (32 - maskBit);
		}
		// The top octet uses an unsigned shift because the masked value is negative when its high
		// bit is set; a signed shift would print a negative number instead of 255.
		mask.append((maskValue & 0xff000000) >>> 24);
		mask.append('.');
		mask.append((maskValue & 0x00ff0000) >> 16);
		mask.append('.');
		mask.append((maskValue & 0x0000ff00) >> 8);
		mask.append('.');
		mask.append(maskValue & 0x000000ff);
		return mask.toString();
	}

	/**
	 * 子网掩码位数
	 * @param mask 子网掩码(255.255.255.0)
	 * @return 掩码位数
	 */
	public static Integer getMaskBit(String mask) {
		// Null or empty mask counts as 0 bits.
		Integer maskBit = 0;
		if (null == mask || "".equals(mask)) {
			return maskBit;
		}
		// Each octet is written in binary without leading zeros and concatenated; for a contiguous
		// mask the position of the last '1' plus one is the prefix length.
		String[] maskSplit = mask.split("\\.");
		String bmask = "";
		for (int i = 0; i < maskSplit.length; i++) {
			int maskNum = Integer.parseInt(maskSplit[i]);
			bmask = bmask.concat(Integer.toBinaryString(maskNum));
		}
		maskBit = bmask.lastIndexOf("1") + 1;
		return maskBit;
	}

	/**
	 * 过滤特殊字符
	 * @param str 字符串
	 * @return 过滤处理后的字符串
	 */
	public static String stringFilter(String str) {
		// 要过滤的特殊字符
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		// The character class covers ASCII punctuation and its full-width forms; every match is
		// removed and the remainder trimmed, e.g. "a#b（c）" becomes "abc".
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.replaceAll("").trim();
	}

	/**
	 * 判断字符串是否为数字
	 * @param str 字符串
	 * @return true为数字，false非数字
	 */
	public static Boolean isNum(String str) {
		// Accepts one or more ASCII digits only, so "", "-1" and "1.5" are rejected; length is not
		// limited, so the value may still overflow a numeric type.
		return str.matches("^[0-9]+$");
	}

	
	/**
	 * 判断文件名是否规范
	 * @param fileName 文件名
	 * @return true合规，false非合规
	 */
	public static Boolean isFileName(String fileName) {
		/**
		 * 下载文件名称可包含大小写字母、汉字、数字、符号“_”、“-”、“@”、“.”
		 */
		String fileNameReg = "^[\\u4e00-\\u9fa5a-zA-Z0-9\\@\\.\\_\\-]{1,}$";

		// The pattern allows dots, so ".." is rejected separately to keep a name from containing a
		// parent-directory segment.
		if (fileName.matches(fileNameReg) && !fileName.contains("..")) {
			return true;
		} else {
			return false;
		}

	}
	/**
	 * 校验文件名称全称（包含后缀）或者截取文件名
	 * 
	 * @param downFileName
	 *            待下载的文件全称，包括后缀
	 * @param downFileType
	 *            待下载的文件类型
	 * @return 校验合格与否，true为合格，否则为false
	 */
	public static boolean checkFileName(String downFileName, String downFileType) {
		// Blank or "null" names are rejected before any splitting.
		if (isNull(downFileName)) {
			return false;
		}

		// Splits at the last dot: "a.b.csv" gives base "a.b" and type "csv". A name without a dot,
		// or one starting with its only dot (index 0), falls through to false.
		int index = downFileName.lastIndexOf(".");
		if (index > 0) {
			String onlyFileName = downFileName.substring(0, index);
			String fileRealType = downFileName.substring(index + 1, downFileName.length());
			if (isFileName(onlyFileName)) {
				// Without a requested type, the extension, lower-cased with Locale.US, must appear
				// in ZoneConstants' configured list; with one, it must equal the extension
				// ignoring case, e.g. "PDF" accepts "report.pdf".
				if (isNull(downFileType)) {
					/* 未指定类型时，允许已配置的文件类型下载 */
					if (ZoneConstants.getFileTypeList().contains(fileRealType.toLowerCase(Locale.US))) {
						return true;
					}
				} else if (downFileType.equalsIgnoreCase(fileRealType)) {
					/* 按照指定的类型下载 */
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 判断攻击报文文件名是否规范
	 * @param fileName 文件名
	 * @return true为合规的，false为非合规的
	 */
	public static Boolean isPcapFileName(String fileName) {
		// Uses the wider packet file-name pattern, which also allows an empty string, but still
		// rejects any "..".
		if (fileName.matches(PACKET_FILE_NAME_REGEX) && !fileName.contains("..")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 校验攻击报文文件名称全称（包含后缀）或者截取文件名
	 * 
	 * @param downFileName
	 *            待下载的文件全称，包括后缀
	 * @param downFileType
	 *            待下载的文件类型
	 * @return 校验合格与否，true为合格，否则为false
	 */
	public static boolean checkPacpFileName(String downFileName, String downFileType) {
		// Same flow as checkFileName except that the base name is checked with isPcapFileName.
		if (isNull(downFileName)) {
			return false;
		}

		int index = downFileName.lastIndexOf(".");
		if (index > 0) {
			String onlyFileName = downFileName.substring(0, index);
			String fileRealType = downFileName.substring(index + 1, downFileName.length());
			if (isPcapFileName(onlyFileName)) {
				if (isNull(downFileType)) {
					/* 未指定类型时，允许已配置的文件类型下载 */
					if (ZoneConstants.getFileTypeList().contains(fileRealType.toLowerCase(Locale.US))) {
						return true;
					}
				} else if (downFileType.equalsIgnoreCase(fileRealType)) {
					/* 按照指定的类型下载 */
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 校验文件的路径
	 * 
	 * @param exportFolderPath
	 *            文件的文件夹路径
	 * @param downFileFile
	 *            需要校验的文件
	 * @return 路径校验合规则返回true，否则为false
	 */
	public static boolean checkFilePath(String exportFolderPath, String downFileFile) {
		// Both paths are resolved to canonical form before the prefix test below.
		try {
			File tempFile = new File(downFileFile);
			File exportFolderFile = new File(exportFolderPath);
			String folderPath = exportFolderFile.getCanonicalPath();
			String filePath = tempFile.getCanonicalPath();
			String folderPrefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
			// The file may be the folder itself or lie anywhere beneath it; the separator appended
			// to the prefix stops "/exportX/f" from passing for folder "/export".
			if (!filePath.equals(folderPath) && !filePath.startsWith(folderPrefix)) {
				return false;
			}
			// Both paths are resolved to canonical form first, so "." and ".." segments and
			// symlinks cannot make a file outside the folder look like it is inside it. The check
			// is a string prefix test on the canonical folder path ending with a separator.
			return true;
		} catch (IOException e) {
			// A canonicalisation failure is treated as a rejected path.
			logger.error("getCanonicalPath IOException error");
			return false;
		}
	}
	
	/**
	 * 删除目标文件
	 * @param downFileName 需要删除的文件
	 */
	public static void deleteTempFile(String downFileName) {
		// downFileName按ISO-8859-1编码，转为UTF-8
        String downloadFileName = "";  
		try {
			// The name's chars are read back as ISO-8859-1 bytes and decoded as UTF-8, which
			// restores a UTF-8 name that was decoded as Latin-1 earlier. Both charsets must exist
			// in every JVM, so the catch below is not expected to run.
			downloadFileName = new String(downFileName.getBytes("ISO-8859-1"), "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			logger.error("downloadFile:" + e1.getMessage());
			return;
		}
		// 删除临时文件
		File file = new File(downloadFileName);
		// Only an existing regular file is deleted; directories and missing paths are skipped
		// silently, and a failed delete is only logged.
		if (file.exists() && file.isFile()) {
			Boolean result = file.delete();
			if (!result) {
				logger.error("delete file error");
			}
		}

	}
	
	/**
	 * 获取攻击类型名称
	 * 
	 * @param attackType
	 *            攻击类型编号
	 * @return 攻击类型编名称
	 */
	public static String processAttackTypeNum2Str(String attackType) {
		// Input is a comma-separated list of numeric codes; names are joined with "; ", and blank
		// input gives "-".
		StringBuffer returnStr = new StringBuffer();
		try {
			String[] ats;
			if(null == attackType || "".equals(attackType.trim())){
				return "-";
			}
			ats = attackType.split(",");
			for (int i = 0; i < ats.length; i++) {
				String attackTypekey = "";
				// Ranges: 0-9 share the name of type 0, 2000-79999 are default-mode custom
				// filters, 80000 and up are self-learning filters, and all other values, including
				// negatives, use the key "atic.attack.type." plus the code.
				if (Long.parseLong(ats[i]) >= 0 && Long.parseLong(ats[i]) < 10) {
					attackTypekey = getText("atic.attack.type.0");
				} else if (Long.parseLong(ats[i]) >= 2000 && Long.parseLong(ats[i]) < 80000) {
					attackTypekey = processFilterSubAttackName(Long.parseLong(ats[i]));
				} else if (Long.parseLong(ats[i]) >= 80000) {
					attackTypekey = processNPFilterSubAttackName(Long.parseLong(ats[i]));
				} else {
					attackTypekey = getText("atic.attack.type." + Long.parseLong(ats[i]));
				}
				// The map stores each resolved name as its own value, so the lookup below returns
				// the same text; the static map keeps every name ever seen.
				if (!resourcMap.containsKey(attackTypekey)) {
					resourcMap.put(attackTypekey, attackTypekey);
				}
				String attackTypeValue = resourcMap.get(attackTypekey);
				if (0 == i) {
					returnStr.append(attackTypeValue);
				} else {
					returnStr.append("; " + attackTypeValue);
				}
			}
		} catch (NumberFormatException e) {
			// Any part that is not a plain number, including one with spaces such as "1, 2", makes
			// the raw input get appended after whatever names were already built.
			returnStr.append(attackType);
		}
		return returnStr.toString();
	}

	/**
	 * 处理默认模式自定义防护策略
	 * 
	 * @param attackType
	 *            攻击类型
	 * @return String 自定义防护策略名称
	 */
	public static String processFilterSubAttackName(long attackType) {
		String attackTypeName = "";
		// Code 2000 is the generic custom-filter entry; other codes carry a filter id as an offset
		// from 2000, e.g. 2005 looks up filter id 5.
		if (2000 == attackType) {
			attackTypeName = ReportAticUtil.getText("atic.attack.type.62");
		} else {
			long filterId = attackType - 2000;
			// Fetches the service from ServiceContext directly, so a missing context raises a
			// NullPointerException instead of the coded error from getServiceContext.
			IFilterService filterService = ServiceContext.getInstance().getService("filterService",
					IFilterService.class);
			FilterForm filterTemp = filterService.queryFilterName(filterId);
			if (null != filterTemp && !isNull(filterTemp.getFilterName())) {
				attackTypeName = filterTemp.getFilterName();
			} else {
				// An unknown or unnamed filter shows the localized "unknown filter" text followed
				// by its id, e.g. id 5 appended to that text.
				attackTypeName = ReportAticUtil.getText("atic.analysis.common.unknownFilter") + filterId;
			}
		}
		return attackTypeName;
	}

	/**
	 * 处理自学习模式节点攻击类型自定义策略名称
	 * @param attackType 自学习模式自定义防护节点（80000）
	 * @return String 自定义防护策略名称
	 */
	public static String processNPFilterSubAttackName(long attackType) {
		String attackTypeName = "";
		// 处理自学习模式、诱捕自定义防护策略名
		if (80000 == attackType) {
			// Code 80000 is the generic self-learning entry; higher codes encode a filter id as
			// the offset from 80000.
			attackTypeName = ReportAticUtil.getText("atic.attack.type.80000");
		} else {
			long filterId = attackType - 80000;
			INpFilterService npfilterService = ServiceContext.getInstance().getService("npFilterService",
					INpFilterService.class);
			NPFilterForm npfilterTemp = npfilterService.queryNPFilterFormByfilterId(filterId);
			if (null != npfilterTemp && !ReportAticUtil.isNull(npfilterTemp.getFilterName())) {
				attackTypeName = npfilterTemp.getFilterName();
			} else {
				// Unlike the default-mode case, a missing filter falls back to the generic name
				// with no id, so unknown filters all show the same text.
				attackTypeName = ReportAticUtil.getText("atic.attack.type.80000");
			}
		}
		return attackTypeName;
	}
	
	/**
	 * 报文下载任务名称校验
	 * 
	 * @param value
	 *            待校验的任务名称
	 * @return true校验成功，否则为false
	 */
	public static boolean isValidReportTaskName(String value) {
	    // The lookahead rejects exactly "null"; the class, in which '|' is a literal character,
	    // allows CJK, ASCII letters, digits, @ . _ - and '|'. An empty name matches.
	    String taskNameRegex = "(?!null$)[\u4e00-\u9fa5|a-zA-Z0-9|\\@|\\.|\\_|\\-]*$";
		// Length is counted in Java chars, so 32 CJK characters still pass.
		if (value.matches(taskNameRegex) && (value.length() <= 32)) {
			return true;
		} else {
			return false;
		}

	}
	
    /**
     * 获取ZoneIp列表，此列表便于入库
     * 
     * @param zoneListIpFormList 域ip
     * @return zone的ip信息列表
     */
    public static List<ZoneIpForm> getZoneIpFormList(List<ZoneListIpForm> zoneListIpFormList) {
        // Null or empty input gives an empty list, never null.
        List<ZoneIpForm> zoneIpFormList = new ArrayList<ZoneIpForm>();
        if (zoneListIpFormList != null && !zoneListIpFormList.isEmpty()) {
            List<String[]> includeIpv4List = new ArrayList<String[]>();
            List<String[]> includeIpv6List = new ArrayList<String[]>();
            List<String[]> excludeIpv4List = new ArrayList<String[]>();
            List<String[]> excludeIpv6List = new ArrayList<String[]>();
            // 将ip分组
            for (ZoneListIpForm zoneListIpForm : zoneListIpFormList) {
                String startIp = zoneListIpForm.getStartIp();
                String endIp = zoneListIpForm.getEndIp();
                String[] subnetRange = { startIp, endIp };
                // The family is chosen from the start address only; anything IPUtil does not
                // report as IPv4 is treated as IPv6.
                if (zoneListIpForm.getIpType() == ZONE_IP_TYPE_EXCULDE) {
                    if (IPUtil.isIpv4(startIp)) {
                        excludeIpv4List.add(subnetRange);
                    } else {
                        excludeIpv6List.add(subnetRange);
                    }
                } else {
                    if (IPUtil.isIpv4(startIp)) {
                        includeIpv4List.add(subnetRange);
                    } else {
                        includeIpv6List.add(subnetRange);
                    }
                }
            }
            // 计算ipv4列表：去除排除段并合并重复ip
            List<String[]> finalIpv4List = getFinalIpList(includeIpv4List, excludeIpv4List);
            // 计算ipv6列表：去除排除段并合并重复ip
            List<String[]> finalIpv6List = getFinalIpList(includeIpv6List, excludeIpv6List);

            List<String[]> finalIpList = new ArrayList<String[]>();
            finalIpList.addAll(finalIpv4List);
            finalIpList.addAll(finalIpv6List);

            for (String[] ip : finalIpList) {
                // 将IP段转换为ZONE
                try {
                    String startIp = ip[0];
                    String endIp = ip[1];

                    // Each merged range is split by IPUtil into "address/prefix" strings; every
                    // block becomes a ZoneIpForm that also keeps the whole range's start and end.
                    String[] tempIpArray = IPUtil.getNetworkSegment(startIp, endIp);
                    for (int i = 0; i < tempIpArray.length; i++) {
                        String ipAndMask = tempIpArray[i];
                        String[] temp = ipAndMask.split("/");
                        String zoneIp = temp[0];
                        String mask = temp[1];
                        ZoneIpForm zoneIpForm = new ZoneIpForm();
                        zoneIpForm.setZoneIp(zoneIp);
                        zoneIpForm.setMask(Integer.valueOf(mask));
                        zoneIpForm.setStartIp(startIp);
                        zoneIpForm.setEndIp(endIp);
                        zoneIpFormList.add(zoneIpForm);
                    }
                } catch (Exception e) {
                    // A range that fails to split or parse is logged and skipped; the other ranges
                    // are still added.
                    logger.error(e.getMessage());
                }
            }
        }
        return zoneIpFormList;
    }

    /**
     * 计算最终的包含&排除IP列表
     * 
     * @param includeIpList 包含ip列表
     * @param excludeIpList 排除ip列表
     * @return IP列表
     */
    public static List<String[]> getFinalIpList(List<String[]> includeIpList, List<String[]> excludeIpList) {
        // Mutates includeIpList, so callers must pass a modifiable list; with no excludes the list
        // goes straight to cleanUpIpList.
        int n = excludeIpList.size();
        // 依次从包含列表中减去每个排除段
        for (int m = 0; m < n; m++) {
            // Each pass replaces every include range with the pieces left after removing one
            // exclude range, so later excludes act on the already-cut pieces.
            List<String[]> newIncludeIpList = new ArrayList<String[]>();
            Iterator<String[]> i = includeIpList.iterator();
            while (i.hasNext()) {
                String[] includeIp = i.next();
                String[] excludeIp = excludeIpList.get(m);
                newIncludeIpList.addAll(IPUtil.getIpRangeExceptOther(includeIp, excludeIp));
                // Removing through the iterator avoids ConcurrentModificationException; the new
                // pieces are added only after iteration finishes.
                i.remove();
            }
            includeIpList.addAll(newIncludeIpList);
        }
        includeIpList = cleanUpIpList(includeIpList);
        return includeIpList;
    }

    /**
     * 去掉IP集合里面的重复IP
     * 
     * @param ipList IP集合
     * @return 没有重复IP的IP集合
     */
    public static List<String[]> cleanUpIpList(List<String[]> ipList) {
        // 先将startip升序排列
        Collections.sort(ipList, new Comparator<String[]>() {
            @Override
            public int compare(String[] ip1, String[] ip2) {
                return IPUtil.compareTo(ip1[0], ip2[0]);
            }
        });
        // Sorts ipList in place by start address first, because merging below only compares each
        // range with the ones that follow it.
        List<String[]> returnIpList = new ArrayList<String[]>();
        int k = ipList.size();
        for (int i = 0; i < k; i++) {
            String[] ip = ipList.get(i);
            String startIp = ip[0];
            String endIp = ip[1];
            // 合并
            for (; i < k - 1; i++) {
                // The inner loop moves the shared index i forward, so ranges merged here are not
                // visited again by the outer loop.
                String[] tempIp = ipList.get(i + 1);
                if (IPUtil.compareTo(endIp, IPUtil.ipPrevious(tempIp[0])) < 0) {
                    break;
                }
                // Keeps the larger end, so a range nested inside the current one does not shorten
                // it.
                endIp = IPUtil.compareTo(endIp, tempIp[1]) >= 0 ? endIp : tempIp[1];
            }
            String returnIp[] = { startIp, endIp };
            returnIpList.add(returnIp);
        }
        return returnIpList;
    }
     
    /**
     * 保存文件
     * 
     * @param fileName
     *            带路径文件名
     * @param saveFilePath
     *            另存文件名
     * @return 保存是否成功
     */
    public static boolean saveFile(File fileName, String saveFilePath) {
        // Returns true only after the full copy; the target is created or truncated by
        // FileOutputStream.
        Boolean isSaveOk =false;
        FileInputStream fileInput = null;
        FileOutputStream fileOutput = null;
        try {
            fileInput = new FileInputStream(fileName);
            fileOutput = new FileOutputStream(saveFilePath);
            // Copies in 1 MiB chunks, writing only the bytes each read returned.
            byte buff[] = new byte[1024 * 1024 * 1];
            int bytesRead;
            while (-1 != (bytesRead = fileInput.read(buff, 0, buff.length))) {
                fileOutput.write(buff, 0, bytesRead);
            }
            isSaveOk = true;

        } catch (IOException e) {
            logger.error("saveFile downloadFile IOException");
        } finally {
            // Both streams are closed in finally, and the helpers swallow close errors so one
            // failed close cannot stop the other.
            closeInputStream(fileInput);
            closeOutputStream(fileOutput);
        }
        return isSaveOk;
    }

    /**
     * 关闭InputStream
     * 
     * @param input 待关闭对象
     */
    private static void closeInputStream(InputStream input) {
        // Close errors are ignored, so a failed close is never reported to the caller.
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                // 关闭失败时忽略
            } finally {
                input = null;
            }
        }
    }

    /**
     * 关闭OutputStream
     * 
     * @param output 待关闭对象
     */
    private static void closeOutputStream(OutputStream output) {
        // Same contract as closeInputStream, for output streams.
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                // 关闭失败时忽略
            } finally {
                output = null;
            }
        }
    }
    
    /**
     * 验证字符串是否只包含数字或字符
     * 
     * @param  validateStr 待验证字符串
     * @return true验证成功否则为false
     */
    public static boolean validateSpecialStr(String validateStr) {
        // '|' is a literal inside the class, so it is allowed along with word chars, CJK and the
        // listed symbols; the empty string matches.
        String regex = "^[\\w|\u4e00-\u9fa5|=|\\-|/|_|!|@|#|$|*|^|:|,|.|+|}|{]*$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(validateStr).matches();
    }
    
    /**
     * 验证密码中英文特殊字符
     * 
     * @param  password 待验证密码
     * @return true验证成功否则为false
     */
    public static boolean validatePwd(String password) {
        // At least one character is required, and only ASCII letters, digits and the listed
        // symbols are allowed, so spaces and non-ASCII characters fail.
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(password).matches();
    }
    
    /**
     * 验证https URL格式
     * 
     * @param url 待验证URL格式
     * @return true正确否则为false
     */
    public static boolean validateUrl(String url){
       String regex1="^(https://.+)$";
       Pattern pattern = Pattern.compile(regex1);
       if(!pattern.matcher(url).matches()){
           return false;
       }
       return validateSpecialStr(url);

    }
    
    /**
     * 验证文件类型
     * 
     * @param file 需要验证的文件
     * @param fileType 文件类型
     * @return 是否匹配文件类型
     */
    public static boolean checkFileType(File file, String fileType) {
    		FileInputStream is = null;
    		String hexStr = null;
        try {
        	   byte[] b = new byte[4];  
             /*
		       根据File对象创建一个文件输入流is
		       FileInputStream进行二进制文件读取，读取文件头4个字节，
		       返回-1表示已到达文件末尾。
		         */  
	        is = new FileInputStream(file);
	        // Only the first four bytes are examined; an empty file returns -1 and the method
	        // returns false. A shorter read leaves the rest of the buffer as zero bytes.
	        if (-1 != is.read(b, 0, b.length)) {
	            hexStr = bytesToHexString(b);  
		        if (null != hexStr) {
		               // Match is a substring test on the hex text, ignoring case, e.g. fileType
		               // "0aff" matches header bytes 0x00 0x0A 0xFF 0x01.
		               return hexStr.toUpperCase(Locale.getDefault())
		            		   .contains(fileType.toUpperCase(Locale.getDefault()));
		        }
	        }
        } catch (IOException e) {
        	logger.error("checkFileType error");
		} finally {
			if (null != is) {
		           try {
		    	       is.close();
		           } catch (IOException e1) {
		        	   logger.error("is.close() error");
		           }
		       }
		}
        return false;
    }
    
    /** 
     * 将字节数组转换为16进制字符串
     *  
     * @param src 需要转换的文件数据
     * @return 16进制字符串
     */
    private static String bytesToHexString(final byte[] src) {
        // Each byte becomes two lowercase hex digits; null or empty input gives null, which
        // checkFileType treats as no match.
        StringBuilder stringBuilder = new StringBuilder();
        if ((null != src) && (src.length > 0)) {
            for (final byte element : src) {
                // Masking with 0xFF turns a signed byte such as -1 into 255, printed as "ff".
                final int v = element & 0xFF;
                // 按照16进制转字符串
                final String hv = Integer.toHexString(v);
                /* 不足2位时补0 */
                if (hv.length() < 2) {
                    // Single-digit values get a leading zero, e.g. 10 becomes "0a", so every byte
                    // takes exactly two characters.
                    stringBuilder.append(0);
                }
                stringBuilder.append(hv);
            }
            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    /**
     * 校验日期规则
     * 
     * @param dateRegex 日期格式规则
     * @param date 校验的日期格式的字符串，如：2000-09-08 08:00:00 严格按照规则匹配
     * @return 仅仅是格式校验，具体的日期范围等后续使用工具类处理，目前仅处理格式类型的校验
     */
    public static boolean checkDateFormat(String dateRegex, String date) {
        /* 对日期做基本检查 */
        final String regex = "[0-9:\\ \\-\\/]+";
        // A quick character check first: only digits, ':', space, '-' and '/' are allowed, so
        // "2000-09-08T08" fails before parsing.
        if (!date.matches(regex)) {
            return false;
        }

        try {
            final SimpleDateFormat format = new SimpleDateFormat(dateRegex);
            /* 严格解析日期字符串 */
            format.setLenient(false);
            // Lenient mode is off, so out-of-range fields such as month 13 throw ParseException
            // instead of rolling over.
            format.parse(date.trim());
            return true;
        } catch (ParseException e) {
            return false;
        } catch (NullPointerException e) {
            return false;
        } catch (IllegalArgumentException e) {
            // An invalid pattern in dateRegex throws IllegalArgumentException and a null pattern
            // throws NullPointerException from the constructor; both count as a failed check.
            return false;
        }
    }

    /**
     * 去掉字符串里面的制表符、换行、空格
     * 
     * @param str 字符串
     * @return 去掉字符串里面的制表符、换行、空格后的字符串
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s* removes every whitespace run, which already includes tab, CR and LF, so "a
            // b\tc\n" becomes "abc"; null gives "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
        
    /**
     * 判断请求参数是否在白名单中
     * 
     * @param request request的信息保存在请求参数
     * @param whiteList 当前格式的白名单
     * @return 请求参数是否在白名单中
     */
    @SuppressWarnings("unchecked")
    public static boolean validateParameterNames(HttpServletRequest request,String[] whiteList){
        // Collects every request parameter name; the request passes only if all of them are
        // allowed, and a request with no parameters passes.
        Set<String> ss = request.getParameterMap().keySet();
        if(null == ss){
            return true;
        }
        Set<String> whiteParaSet = new HashSet<String>();
        /*CSRF前端隐藏域cfNameHF和_dc参数*/
        whiteParaSet.addAll(Arrays.asList(new String[]{"cfNameHF","_dc","_","struts.token.name","token","submitToken","csrfToken"}));
        // The fixed token and cache-busting names are always allowed in addition to the caller's
        // list.
        whiteParaSet.addAll(Arrays.asList(whiteList));
        return whiteParaSet.containsAll(ss);
    }
    
    /**
     * 判断日志中是否包含换行符、回车符，并替换
     * 
     * @param message 日志参数
     * @return 替换后的日志参数
     */
    public static String getcleanedMessage(String message){
        if(null == message){
            return "";
        }
        // CR and LF become '_' so a logged value cannot start a new log line; null gives "".
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * ipv4地址规范性校验
     * 
     * @param ip ipv4
     * @return 是否满足规范
     */
    public static boolean validateIpv4(String ip) {
    	// Blank and "null" inputs are rejected first; the regex's whole group is optional and
    	// would match an empty string.
    	if(isNull(ip)) {
    		return false;
    	}
    	String regex1 = "^((22[0-3]|2[0-1]\\d|1\\d{2}|[1-9]\\d|[1-9])\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\" +
    			".(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[0-9]\\d|[0-9]))?$";
    	if(ip.matches(regex1)) {
    		String ipHeadStr = ip.split("\\.")[0];
    		if(!StringUtils.equals(ipHeadStr,"127")) {
    			return true;
    		}
    	}
    	return false;
	}
    
}
