/*
 * Static helpers for the zone feature of the DDoS policy module. They cover field validators for
 * zone attributes, IPv4 arithmetic that splits ranges into CIDR blocks and subtracts excluded
 * ranges, import-file checks, stream-closing helpers, and save routines that pass forms to remote
 * services fetched through ZoneReferUtil. validateZoneInfo and validateIpAddress report each
 * rejected item by appending a BatchOperation to the caller's list and returning false, while
 * other checks throw LegoCheckedException with a numeric code. Several entry points take an
 * Object[] whose slots are cast by position, so callers must fill the slots in exactly the order
 * each method reads them. The only mutable static is the logger; isReSubmit keeps its state in the
 * HTTP session.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IImportAndExportService;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.atic.zone.util.ImportZoneUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.biff.EmptyCell;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.util.SubnetUtils;

public final class ZoneUtil {
	public static final String IMPORT_TYPE_ZONE = "zone";
	public static final String IMPORT_TYPE_DEVICE = "device";
	/**
	 * Hex prefix that checkFileTypeIsXml compares, in upper case, against the hex form of a file's
	 * first bytes; its ten digits cover five bytes.
	 */
	public static final String XML_FILE_TYPE = "3C3F786D6C";

	/**
	 * IP_127_MAX and IP_128_MIN are the exclusive bounds of the numeric IPv4 gap that
	 * getSubnetList jumps over rather than splitting into blocks.
	 */
	private static final Long IP_127_MAX = 2130706431L;
	private static final Long IP_128_MIN = 2147483648L;
	/**
	 * Used by the static helpers that log close and save failures; the save and validate methods
	 * log through loggers passed in their params instead.
	 */
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * Private so the class, which offers only static members, is never instantiated.
	 */
	private ZoneUtil() {
	}

	/**
	 * 判断文件类型是否为xml :- <br>
	 * 通过检查文件开头的位置判断文件的类型
	 * 
	 * @param importFilePath
	 *            上传的文件存储路径
	 * @return <br>
	 *         是xml文件返回true，若是非法文件类型或读取失败，则返回false
	 */
	public static boolean checkFileTypeIsXml(File importFilePath) {
		if (null == importFilePath) {
			return false;
		}
		// Only the first 50 bytes are read, and only the first five take part in the prefix test.
		byte[] b = new byte[50];
		InputStream is = null;
		try {
			is = new FileInputStream(importFilePath);
			// A read of -1 means the file is empty; it is only logged, and the untouched buffer
			// then fails the prefix comparison below.
			if (is.read(b) < 0) {
				logger.info("is.read(b) < 0");
			}
			// bytesToHexString writes lowercase digits, so the text is uppercased before it is
			// compared with the uppercase constant.
			String filetypeHex = String.valueOf(ZoneUtil.bytesToHexString(b));
			if (!filetypeHex.toUpperCase(Locale.getDefault()).startsWith(
					ZoneUtil.XML_FILE_TYPE)) {
				return false;
			}
		} catch (IOException e) {
			// Any read failure, including a missing file, counts as "not XML" rather than being
			// thrown.
			return false;
		} finally {
			if (null != is) {
				try {
					is.close();
				} catch (IOException e) {
					logger.error("checkFileTypeIsXml close inputStream error");
				}
			}
		}
		// Reached only when the prefix matched and no IOException occurred.
		return true;
	}

	/**
	 * 将字节数组转换为16进制的字符串
	 * 
	 * @param src
	 *            字节数组
	 * @return <br>
	 *         16进制字符串，数组为空时返回null
	 */
	public static String bytesToHexString(byte[] src) {
		StringBuilder sBuilder = new StringBuilder();
		// Null or empty input returns null, not an empty string. Each byte becomes exactly two
		// lowercase digits, so {0x0A, (byte) 0xFF} gives "0aff".
		if (src != null && src.length > 0) {
			for (int i = 0; i < src.length; i++) {
				// Masking with 0xFF stops sign extension, so (byte) 0xFF becomes 255 and prints
				// "ff" instead of "ffffffff".
				int v = src[i] & 0xFF;
				String hv = Integer.toHexString(v);
				// Values below 16 give one digit, and the leading zero keeps every byte two
				// characters wide.
				if (hv.length() < 2) {
					sBuilder.append(0);
				}
				sBuilder.append(hv);
			}
			return sBuilder.toString();
		}
		return null;
	}

	/**
	 * Like the other service getters here, this throws LegoCheckedException 570610 instead of
	 * returning null, so callers can use the result directly.
	 */
	public static IZoneService getZoneService() {
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		if (zoneService == null) {
			throw new LegoCheckedException(570610L);
		}
		return zoneService;
	}

	public static IImportAndExportService getImportAndExportService() {
		IImportAndExportService importAndExportService = ZoneReferUtil
				.getImportAndExportService();
		if (importAndExportService == null) {
			throw new LegoCheckedException(570610L);
		}
		return importAndExportService;
	}

	public static IZoneImportAndExportXmlService getZoneImportAndExportService() {
		IZoneImportAndExportXmlService zoneImportAndExportService = ZoneReferUtil
				.getZoneImportAndExportService();
		if (zoneImportAndExportService == null) {
			throw new LegoCheckedException(570610L);
		}
		return zoneImportAndExportService;
	}

	public static IZonePolicyApplyService getZonePolicyApplyService() {
		IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil
				.getZonePolicyService();
		if (zonePolicyApplyService == null) {
			throw new LegoCheckedException(570610L);
		}
		return zonePolicyApplyService;
	}

	/**
	 * 判断IP数量是否超过每个zone允许的最大数量，超过则抛出异常
	 *
	 * @param ipAndMaskArray
	 *            ip集合
	 */
	public static void validateIpNum(String[] ipAndMaskArray) {
		// Throws when the array has more entries than ZoneConstants.IP_NUM_PER_ZONE. A null array
		// throws NullPointerException.
		if (ipAndMaskArray.length > ZoneConstants.IP_NUM_PER_ZONE.intValue()) {
			throw new LegoCheckedException(570613L);
		}
	}

	public static boolean isSigZoneName(String zoneName) {
		// A case-insensitive prefix test, so "SIGzone" and "sig" both count. A null name throws.
		return zoneName.toLowerCase(Locale.ENGLISH).startsWith("sig");
	}

	public static boolean isSigZoneType(String zoneType) {
		// Comparing against the constant's string form means a null zoneType simply yields false.
		return String.valueOf(ZoneConstants.ZONE_TYPE_SIG).equals(zoneType);
	}

	/**
	 * 判断ZoneName是否合法 <br>
	 * 长度不超过32字符，字母开头，可为字母、数字和下划线，不能为default、null、admin或以sig开头
	 *
	 * @param zoneName
	 *            zone名称
	 * @return <br>
	 *         若zone非法返回false，否则返回true.
	 */
	public static boolean isValidZoneName(String zoneName) {
		// isNull rejects null, blank text and "null" in any case before the pattern runs.
		if (isNull(zoneName)) {
			return false;
		}
		// The lookaheads reject exactly "default", "null" and "admin", plus anything starting with
		// lowercase "sig". They are case sensitive, so "Default" passes. After that the value
		// needs a leading letter, then word characters only, and at most 32 characters: "zone_01"
		// passes, while "1zone" and "my-zone" fail.
		return zoneName
				.matches("^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$")
				&& (zoneName.length() <= 32);
	}

	/**
	 * 判断ZoneDesc是否合法 <br>
	 * 输入的内容包含中英文，数字，下划线，以及|-!@#$^.+{} 不允许单独出现 "null" 字样
	 *
	 * @param zoneDesc
	 *            ZoneDesc
	 * @return <br>
	 *         若zoneDesc非法返回false，否则返回true.
	 */
	public static boolean isValidZoneDesc(String zoneDesc) {
		if (isNull(zoneDesc)) {
			return false;
		}
		// Inside the character class the | separators are literal, so '|' itself is accepted
		// alongside word characters, ideographs in U+4E00–U+9FA5 and - ! @ # $ ^ . + { }. Spaces
		// are rejected.
		return zoneDesc
				.matches("^(?!null$)[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{]*$");
	}

	public static boolean isValidZoneType(String zoneType) {
		if (isNull(zoneType)) {
			return false;
		}
		// Accepts only the four ZoneConstants type strings. Matching is exact and case sensitive.
		return (ZoneConstants.ZONE_TYPE_CUSTOME_EN.equals(zoneType)
				|| ZoneConstants.ZONE_TYPE_CUSTOME_ZH.equals(zoneType)
				|| ZoneConstants.ZONE_TYPE_DEFALUT_EN.equals(zoneType) || ZoneConstants.ZONE_TYPE_DEFALUT_ZH
				.equals(zoneType));
	}

	/**
	 * 判断ZoneContact是否合法 <br>
	 * 输入的内容包含中英文，数字，下划线，空格 以及“! ：；？.,”不允许单独出现 "null" 字样，不允许以空格结尾
	 * 
	 * @param contact
	 *            ZoneContact
	 * @return <br>
	 *         若zoneContact非法返回false，否则返回true.
	 */
	public static boolean isValidZoneContact(String contact) {
		// A null contact is optional and valid. An empty string also matches, because the class
		// ends in *.
		if (null == contact) {
			return true;
		}
		// The lookaheads forbid these forms: the whole value "null", whitespace then "null" at the
		// end, trailing whitespace, "null" then whitespace at the start, and "null" as a
		// whitespace-separated word in the middle. "team null" fails and "nullify" passes. Allowed
		// characters are word characters, ideographs, space and ! : ; ? . ,
		String contactRegex = "(?!null$)(?![\\s\\S]*[\\s]+null$)(?![\\s\\S]*\\s$)"
				+ "(?!null\\s{1,}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)"
				+ "[\\w|\u4e00-\u9fa5|\\ |\\!|\\:|\\;|\\?|\\.|\\,]*$";
		return contact.matches(contactRegex);

	}

	/**
	 * 判断ZoneTelephone是否合法 <br>
	 *
	 * @param telphone
	 *            ZoneTelephone
	 * @return <br>
	 *         若zoneTelephone非法返回false，否则返回true.
	 */
	public static boolean isValidZoneTelephone(String telphone) {
		// Null or empty means the field was left out and is accepted.
		if (null == telphone || "".equals(telphone)) {
			return true;
		}
		// The pattern is an optional + with 1–4 digits, then 1 to 10 digit groups, each optionally
		// preceded by one space or hyphen. "+86 010-1234" passes and "12--34" fails. The
		// 30-character cap applies on top of the pattern.
		return ((telphone.length() <= 30) && telphone
				.matches("^(\\+\\d{1,4})?([\\ \\-]?\\d{1,20}+){1,10}$"));
	}

	/**
	 * 判断ZoneMobilePhone是否合法 <br>
	 *
	 * @param mobile
	 *            ZoneMoblePhone
	 * @return <br>
	 *         若zoneMobilePhone非法返回false，否则返回true.
	 */
	public static boolean isValidZoneMobile(String mobile) {
		if (null == mobile || "".equals(mobile)) {
			return true;
		}
		// Accepts one number or two separated by a single comma, each with an optional leading +.
		// "+123,456" passes and "1,2,3" fails. Total length may be at most 50.
		return (mobile.matches("^(\\+?\\d+,{1}\\+?\\d+)$|^(\\+?\\d+)$") && (mobile
				.length() <= 50));
	}

	/**
	 * 判断zonePostCode是否合法 <br>
	 *
	 * @param post
	 *            zonePostCode
	 * @return <br>
	 *         若zoneZonePostCode非法返回false，否则返回true.
	 */
	public static boolean isValidZonePost(String post) {
		if (null == post || "".equals(post)) {
			return true;
		}
		// matches() anchors the whole string, so this means digits only, at most 20 of them.
		return (post.matches("[0-9]{0,20}$"));
	}

	/**
	 * 判断zoneIndustry合法性
	 *
	 * @param industry
	 *            行业，为空或在行业列表中时合法
	 * @return boolean
	 */
	public static boolean validateIndustry(String industry) {
		// A blank industry, as judged by AticUtil.isNull, is valid. Otherwise it must be an exact
		// member of ZoneConstants.INDUSTRY_LIST.
		if (!AticUtil.isNull(industry)
				&& !ZoneConstants.INDUSTRY_LIST.contains(industry)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 判断ZoneEmail是否合法 <br>
	 *
	 * @param email
	 *            zoneEmail
	 * @return <br>
	 *         若ZoneEmail非法返回false，否则返回true.
	 */
	public static boolean isValidZoneEmail(String email) {
		if (null == email || "".equals(email)) {
			return true;
		}
		return (email.matches("^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$") && (email
				.length() <= 64));
	}

	/**
	 * 判断ZoneAddress和Remark是否合法 <br>
	 * Zone地址、备注信息 ：支持中英文、数字、特殊字符，不允许某一项单独为 “null”
	 *
	 * @param value
	 *            zoneAddress
	 * @return <br>
	 *         若ZoneAddress非法返回false，否则返回true.
	 */
	public static boolean isValidZoneRemarkOrAddr(String value) {
		// The (?i) flags make the "null" checks case-insensitive. The value may not be "null"
		// alone (leading spaces allowed), end in whitespace plus null, start with null plus one
		// whitespace, or hold null as a whitespace-separated word. The class allows ideographs,
		// full-width punctuation, word characters, whitespace including CR/LF, and common ASCII
		// symbols.
		String zoneRemark = "^(?!(?i)\\s*null$)(?!(?i)[\\s\\S]*[\\s]+null$)(?!(?i)\\s*null\\s{1}[\\s\\S]*$)"
				+ "(?!(?i)[\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)"
				+ "[\\u4E00-\\u9FA5\u3002\uff0c\uff1a\uff1b\uff01\uff1f\u3001\u300a\u300b\u201c\u201d\u2018\u2019\uffe5\uff08\uff09\u3010\u3011\u2026|\\w|\\s!@#$%^*_+\\-=\\[\\]{};\\\\\\:\\|,.\\/?\\r\\n]*$";
		// Null or empty is valid. The pattern string above is built before this check on every
		// call.
		if (null == value || "".equals(value)) {
			return true;
		}
		// The 255 limit counts chars, not bytes.
		return (value.matches(zoneRemark) && value.length() <= 255);
	}

	/**
	 * 校验是否是缺省zone
	 *
	 * @param zoneType
	 *            zone类型
	 */
	public static boolean isDefaultZone(String zoneType) {
		// Null or any other type returns false.
		return ZoneConstants.ZONE_TYPE_DEFALUT_EN.equals(zoneType)
				|| ZoneConstants.ZONE_TYPE_DEFALUT_ZH.equals(zoneType);
	}

	/**
	 * 判断limitThreshold合法性 <br>
	 * 空串合法，否则只能是不超过5位的非负整数
	 *
	 * @param limit
	 *            limitThreshold中的内容
	 * @return limitThreshold合法性
	 */
	public static boolean isValidLimitThreshold(String limit) {
		// An empty string is valid, but a null limit throws at matches(). Only digits are allowed,
		// at most 5 characters: "00123" passes and "123456" fails.
		if ("".equals(limit)) {
			return true;
		}
		return (limit.matches("^[0-9]*$") && limit.length() <= 5);
	}

	public static Cell[] fillCell(Cell[] cell) {
		// Pads a spreadsheet row to the 12 columns isValidFormat demands, so later code can index
		// cells 0–11 without bounds checks.
		if (cell.length == 12) {
			return cell;
		}
		Cell[] cellToFill = new Cell[12];
		// A row longer than 12 cells makes this copy throw, because the target has only 12 slots.
		System.arraycopy(cell, 0, cellToFill, 0, cell.length);

		for (int i = cell.length; i < 12; i++) {
			// EmptyCell(0, 0) only fills the slot; its coordinates do not match its real position.
			cellToFill[i] = new EmptyCell(0, 0);
		}
		return cellToFill;
	}

	/**
	 * 用户导出，保护对象导入生成头文件
	 */
	public static String[] generateTitles() {
		// These 11 titles match the header cells checked by isValidFormat. The file's 12th column
		// has no title check.
		return new String[] { getText("atic.user.export.name"),
				getText("atic.user.export.desc"),
				getText("atic.user.export.type"), getText("atic.user.contact"),
				getText("atic.user.telephone"),
				getText("atic.user.mobile.phone"), getText("atic.user.zip"),
				getText("atic.user.email"), getText("atic.user.address"),
				getText("atic.user.remark"),
				getText("atic.user.export.user.ip"), };
	}

	/**
	 * 传入的文件格式是否合法:<br>
	 * 文件须有12列，第3行的前11列须与标题数组一致（忽略大小写）
	 *
	 * @param sheet
	 *            文件对象
	 * @param title
	 *            标题数组
	 * @return <br>
	 *         1.true 合法 <br>
	 *         2.false 不合法
	 */
	public static boolean isValidFormat(Sheet sheet, String[] title) {
		// The sheet must have exactly 12 columns, and the headers sit on the third row (index 2).
		// That row needs at least 11 cells, or the indexing below throws.
		if (sheet.getColumns() != 12) {
			return false;
		}
		Cell[] cell = sheet.getRow(2);
		// Each cell is trimmed and compared ignoring case, so " name " matches a title "Name".
		if (!title[0].equalsIgnoreCase(cell[0].getContents().trim())) {
			return false;
		}
		if (!title[1].equalsIgnoreCase(cell[1].getContents().trim())) {
			return false;
		}
		if (!title[2].equalsIgnoreCase(cell[2].getContents().trim())) {
			return false;
		}
		if (!title[3].equalsIgnoreCase(cell[3].getContents().trim())) {
			return false;
		}
		if (!title[4].equalsIgnoreCase(cell[4].getContents().trim())) {
			return false;
		}
		if (!title[5].equalsIgnoreCase(cell[5].getContents().trim())) {
			return false;
		}
		if (!title[6].equalsIgnoreCase(cell[6].getContents().trim())) {
			return false;
		}
		if (!title[7].equalsIgnoreCase(cell[7].getContents().trim())) {
			return false;
		}
		if (!title[8].equalsIgnoreCase(cell[8].getContents().trim())) {
			return false;
		}
		if (!title[9].equalsIgnoreCase(cell[9].getContents().trim())) {
			return false;
		}
		if (!title[10].equalsIgnoreCase(cell[10].getContents().trim())) {
			return false;
		}
		return true;
	}

	/**
	 * 批量操作获取失败的ZoneName
	 *
	 * @param batchOperationResult
	 *            批量操作返回的结果
	 * @return zone名称，连接而成的字符串
	 */
	public static String appendOperNameFromBatchOper(
			BatchOperationResult batchOperationResult) {
		// Every name is followed by a comma, including the last, so two results give "a,b," and no
		// results give "".
		StringBuffer names = new StringBuffer();
		for (BatchOperation bo : batchOperationResult.getResult()) {
			names.append(bo.getTargetName()).append(',');
		}
		return names.toString();
	}

	/**
	 * @param ip
	 *            待检验的IP地址
	 * @return 始终返回true
	 */
	public static boolean isValidIp(String ip) {
		return true;
	}

	/**
	 * 判断字符串是否为空、仅含空白或为"null"（忽略大小写）
	 * 
	 * @param str
	 *            需要被校验的参数
	 * @return boolean
	 */
	public static boolean isNull(String str) {
		// The trim applies only to the blank test, so "NULL" is null here but " null " is not.
		return str == null || "".equals(str.trim())
				|| ("null").equalsIgnoreCase(str);
	}

	public static String getText(String i18n) {
		return LocaleUtil.getInstance().getText(i18n);
	}

	public static ServiceContext getServiceContext() {
		// Throws 570610 rather than returning a null context.
		ServiceContext context = ServiceContext.getInstance();
		if (null == context) {
			throw new LegoCheckedException(570610L);
		}
		return context;
	}

	/**
	 * 获取网络段的开始IP
	 * 
	 * @param ip
	 *            IP
	 * @param mask
	 *            掩码
	 * @return 子网段开始IP
	 */
	public static String getMaskStartIp(String ip, String mask) {
		if ("255.255.255.255".equals(mask)) {
			return ip;
		}
		SubnetUtils subnetUtils = new SubnetUtils(ip, mask);
		String startIp = subnetUtils.getInfo().getNetworkAddress();
		Long startIpLong = convertIpFromStr2Long(startIp);
		String startIpStr = convertIpFromLong2Str(startIpLong);
		return startIpStr;

	}

	/**
	 * 获取网络段的结束IP
	 * 
	 * @param ip
	 *            IP
	 * @param mask
	 *            掩码
	 * @return 子网段结束IP
	 */
	public static String getMaskEndIp(String ip, String mask) {
		if ("255.255.255.255".equals(mask)) {
			return ip;
		}
		SubnetUtils subnetUtils = null;
		subnetUtils = new SubnetUtils(ip, mask);
		String endIp = subnetUtils.getInfo().getBroadcastAddress();
		Long endIpLong = convertIpFromStr2Long(endIp);
		String endIpStr = convertIpFromLong2Str(endIpLong);
		return endIpStr;
	}

	/**
	 * Long --> 点分十进制IP
	 * 
	 * @param address
	 *            ip地址
	 * @return 转换成点分十进制后的IP地址
	 */
	public static String convertIpFromLong2Str(long address) {
		byte[] values = new byte[4];

		values[0] = (byte) ((address >>> 24) & 0xFF);
		values[1] = (byte) ((address >>> 16) & 0xFF);
		values[2] = (byte) ((address >>> 8) & 0xFF);
		values[3] = (byte) ((address >>> 0) & 0xFF);

		return (values[0] & 0xFF) + "." + (values[1] & 0xFF) + "."
				+ (values[2] & 0xFF) + "." + (values[3] & 0xFF);
	}

	/**
	 * 点分十进制ip --> Long 型IP
	 * 
	 * @param strIp
	 *            点分十进制ip
	 * @return long型的IP
	 */
	public static long convertIpFromStr2Long(String strIp) {
		long[] ip = new long[4];
		// Null, blank or "null" input returns 0 instead of throwing.
		if (isNull(strIp)) {
			return 0;
		}
		// 先找到IP地址字符串中.的位置
		int position1 = strIp.indexOf('.');
		int position2 = strIp.indexOf('.', position1 + 1);
		int position3 = strIp.indexOf('.', position2 + 1);
		// 将每个.之间的字符串转换成整型
		ip[0] = Long.parseLong(strIp.substring(0, position1));
		ip[1] = Long.parseLong(strIp.substring(position1 + 1, position2));
		ip[2] = Long.parseLong(strIp.substring(position2 + 1, position3));
		ip[3] = Long.parseLong(strIp.substring(position3 + 1));
		return (ip[0] << 24) + (ip[1] << 16) + (ip[2] << 8) + ip[3];
	}

	public static boolean isIpValid(boolean is1stByte, int ipInt) {
		// A first octet must be 1–223 and not 127; any other octet must be 0–255.
		return is1stByte ? (ipInt!=127 && ipInt >= 1 && ipInt <= 223) : (ipInt <= 255 && ipInt >= 0);
	}

	/**
	 * A request counts as a resubmission when its token equals the one stored in the session. Only
	 * a different token replaces the stored one, so the first submission returns false and repeats
	 * of it return true. The stored attribute is cast to String.
	 */
	public static boolean isReSubmit(HttpSession session,
			StringBuffer submitToken) {

		StringBuffer token = null;
		if (session.getAttribute("submitToken") != null) {
			token = new StringBuffer((String) session
					.getAttribute("submitToken"));
		}

		if ((null != token) && token.toString().equals(submitToken.toString())) {
			return true;
		}
		session.setAttribute("submitToken", submitToken.toString());
		return false;
	}

	/**
	 * 正则表达式过滤特殊字符
	 * 
	 * @param str
	 *            字符串
	 * @return 过滤后的字符串
	 */
	public static String stringFilter(String str) {
		// Deletes every ASCII and full-width punctuation character in the set, then trims. "a@b
		// #c！" becomes "ab c". A null input throws.
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.replaceAll("").trim();
	}

	/**
	 * 获取IZoneServiceService服务
	 * 
	 * @return <br>
	 *         <b>IZoneServiceService</b> 服务不可用时抛出异常
	 */
	public static IZoneServiceService getZoneServiceService() {
		IZoneServiceService zoneServiceService = ZoneReferUtil
				.getZoneServiceService();
		if (zoneServiceService == null) {
			throw new LegoCheckedException(570610L);
		}
		return zoneServiceService;
	}

	/**
	 * 通过网络段的起始ip、结束ip得到子网段列表
	 * 
	 * @param startIp
	 *            开始ip
	 * @param endIp
	 *            结束ip
	 * @return 子网段列表
	 */
	public static List<Subnet> getSubnetList(long startIp, long endIp) {
		List<Subnet> list = new ArrayList<Subnet>();
		Subnet subnet = null;
		int trailingZeros = 0;
		int mask = 0;
		long currentip;
		for (; startIp < endIp; startIp++) {
			// Any start strictly between the two gap constants jumps to IP_128_MIN. If the range
			// also ends inside the gap, nothing more is produced.
			if (startIp > IP_127_MAX && startIp < IP_128_MIN) {
				if (endIp < IP_128_MIN) {
					break;
				}

				startIp = IP_128_MIN;
			}
			currentip = startIp;
			// The trailing-zero count gives the largest block aligned at this address. A start of
			// 0 yields 64 zeros, so the mask is raised to the floor of 8.
			trailingZeros = Long.numberOfTrailingZeros(startIp);
			mask = 32 - trailingZeros;
			if (mask < 8) {
				mask = 8;
			}

			startIp = getEndIpByLongStartIpAndIntMask(startIp, mask);

			// Each step narrows the block by one bit until it ends at or before endIp. Past 32,
			// the mask is pinned to 32 and startIp is reset, which ends the while because
			// currentip never exceeds endIp.
			while (startIp > endIp) {
				if (++mask > 32) {
					startIp = currentip;
					mask = 32;
					continue;
				} else {
					startIp = getEndIpByLongStartIpAndIntMask(currentip, mask);
				}
			}

			subnet = new Subnet(convertIpFromLong2Str(currentip),
					maskInt2String(mask));

			// maskInt2String returns "" only outside 8–32, and the mask here always stays in that
			// range, so this filter drops nothing in practice.
			if (!ZoneUtil.isNull(subnet.getIp())
					&& !ZoneUtil.isNull(subnet.getMask())) {
				list.add(subnet);
			}

		}

		// The for loop stops once startIp reaches endIp, so a last single address, or a range
		// where start equals end, is added here as a /32.
		if (startIp == endIp) {
			subnet = new Subnet(convertIpFromLong2Str(startIp),
					maskInt2String(32));
			list.add(subnet);
		}

		return list;
	}

	public static String maskInt2String(int mask) {
		// The map is rebuilt on every call. Lengths outside 8–32, such as 7 or 33, return "".
		Map<Integer, String> masks = new HashMap<Integer, String>();
		masks.put(32, "255.255.255.255");
		masks.put(31, "255.255.255.254");
		masks.put(30, "255.255.255.252");
		masks.put(29, "255.255.255.248");
		masks.put(28, "255.255.255.240");
		masks.put(27, "255.255.255.224");
		masks.put(26, "255.255.255.192");
		masks.put(25, "255.255.255.128");
		masks.put(24, "255.255.255.0");
		masks.put(23, "255.255.254.0");
		masks.put(22, "255.255.252.0");
		masks.put(21, "255.255.248.0");
		masks.put(20, "255.255.240.0");
		masks.put(19, "255.255.224.0");
		masks.put(18, "255.255.192.0");
		masks.put(17, "255.255.128.0");
		masks.put(16, "255.255.0.0");
		masks.put(15, "255.254.0.0");
		masks.put(14, "255.252.0.0");
		masks.put(13, "255.248.0.0");
		masks.put(12, "255.240.0.0");
		masks.put(11, "255.224.0.0");
		masks.put(10, "255.192.0.0");
		masks.put(9, "255.128.0.0");
		masks.put(8, "255.0.0.0");
		return (masks.get(mask) == null) ? "" : masks.get(mask);
	}

	public static long getEndIpByLongStartIpAndIntMask(long start, int msk) {
		String one = "1";
		String startbin = Long.toBinaryString(start | (1L << 32)).substring(1);
		int slength = startbin.length();
		String endbin = startbin.substring(0, msk - 32 + slength);

		for (int i = 0; i < 32 - msk; i++) {
			endbin = endbin.concat(one);
		}

		String endIp = ipBin2String(endbin, slength);
		return convertIpFromStr2Long(endIp);
	}

	public static String ipBin2String(String strIp, int strlength) {
		int[] ip = new int[4];
		// Octets are cut at offsets measured from the end of the string, so a 32-digit input
		// splits into four 8-bit fields, each parsed in base 2.
		ip[0] = Integer.parseInt(strIp.substring(0, strlength - 24), 2);
		ip[1] = Integer.parseInt(strIp.substring(strlength - 24,
				strlength - 16), 2);
		ip[2] = Integer.parseInt(strIp.substring(strlength - 16, strlength - 8),
				2);
		ip[3] = Integer.parseInt(strIp.substring(strlength - 8, strlength), 2);

		StringBuffer sb = new StringBuffer("");
		sb.append(String.valueOf(ip[0]));
		sb.append('.');
		sb.append(String.valueOf(ip[1]));
		sb.append('.');
		sb.append(String.valueOf(ip[2]));
		sb.append('.');
		sb.append(String.valueOf(ip[3]));
		return sb.toString();
	}

	/**
	 * 得到最终的网络段
	 * 
	 * @param regularSubNetList
	 *            正则匹配的网络段
	 * @param excludeSubNetList
	 *            排除的网络段
	 * @return 最终的网络段
	 */
	public static List<SESubNet> getFinalSESubNetList(
			List<SESubNet> regularSubNetList, List<SESubNet> excludeSubNetList) {
		// Subtracts every exclude range from the regular ranges, one exclude at a time, then
		// merges what is left. The list passed in is modified in place. Example: regular [100,200]
		// minus exclude [150,160] leaves [100,149] and [161,200].
		int n = excludeSubNetList.size();
		for (int m = 0; m < n; m++) {
			List<SESubNet> newAddregularSubNetList = new ArrayList<SESubNet>();
			Iterator<SESubNet> iterator = regularSubNetList.iterator();
			while (iterator.hasNext()) {
				SESubNet regularSubNet = iterator.next();
				SESubNet excludeSubNet = excludeSubNetList.get(m);
				long regularStartip = regularSubNet.getStartIp();
				long regularEndip = regularSubNet.getEndIp();
				long excludeStartip = excludeSubNet.getStartIp();
				long excludeEndip = excludeSubNet.getEndIp();
				// Ranges are inclusive, so touching at a single address counts as overlap.
				if (regularStartip > excludeEndip
						|| regularEndip < excludeStartip) {
					// 无交集，保留原网络段
				} else if (regularStartip > excludeStartip) {
					if (regularEndip <= excludeEndip) {
						iterator.remove();
					} else {
						iterator.remove();
						SESubNet newSESubNet = new SESubNet(excludeEndip + 1,
								regularEndip, 0);
						newAddregularSubNetList.add(newSESubNet);
					}
				} else if (regularStartip < excludeStartip) {
					if (regularEndip > excludeEndip) {
						iterator.remove();
						SESubNet newSESubNetA = new SESubNet(regularStartip,
								excludeStartip - 1, 0);
						SESubNet newSESubNetB = new SESubNet(excludeEndip + 1,
								regularEndip, 0);
						newAddregularSubNetList.add(newSESubNetA);
						newAddregularSubNetList.add(newSESubNetB);
					} else {
						iterator.remove();
						SESubNet newSESubNet = new SESubNet(regularStartip,
								excludeStartip - 1, 0);
						newAddregularSubNetList.add(newSESubNet);
					}
				} else {
					if (regularEndip > excludeEndip) {
						iterator.remove();
						SESubNet newSESubNet = new SESubNet(excludeEndip + 1,
								regularEndip, 0);
						newAddregularSubNetList.add(newSESubNet);
					} else {
						iterator.remove();
					}
				}
			}
			// Pieces are added after the iteration so the iterator stays valid. They already lie
			// outside the current exclude, but later excludes still cut them.
			regularSubNetList.addAll(newAddregularSubNetList);
		}
		// Cutting can leave adjacent or overlapping pieces, so they are sorted and merged.
		regularSubNetList = ZoneUtil
				.uniteByRegularAndExcludeIp(regularSubNetList);
		return regularSubNetList;
	}

	/**
	 * 验证是否为整型
	 * 
	 * @param intString
	 *            字符串
	 * @return true:整型 false:非整型
	 */
	public static boolean isParseInt(String intString) {

		try {
			// Null, empty and values outside the int range all throw NumberFormatException and so
			// give false.
			Integer.parseInt(intString);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * 把正则匹配的网络段整理成无重复片段，并且无间隔的片段
	 * 
	 * @param seSubNetList
	 *            待合并的网络段列表
	 * @return 正则匹配的网络段列表
	 */
	public static List<SESubNet> uniteByRegularAndExcludeIp(
			List<SESubNet> seSubNetList) {
		// Sorts the caller's list in place by start IP. The merge below depends on this order.
		Collections.sort(seSubNetList, new Comparator<SESubNet>() {
			@Override
			public int compare(SESubNet seSubNet1, SESubNet seSubNet2) {
				return seSubNet1.getStartIp().compareTo(seSubNet2.getStartIp());
			}
		});
		List<SESubNet> returnSeSubNetList = new ArrayList<SESubNet>();
		int k = seSubNetList.size();
		for (int i = 0; i < k; i++) {
			SESubNet seSubNet = seSubNetList.get(i);
			Long startIp = seSubNet.getStartIp();
			Long endIp = seSubNet.getEndIp();
			// The inner loop advances the shared index i, so merged entries are skipped by the
			// outer loop. Ranges merge when they overlap or touch: [10,20] and [21,30] become
			// [10,30], while [10,20] and [22,30] stay separate.
			for (; i < k - 1; i++) {
				SESubNet seSubNetNext = seSubNetList.get(i + 1);
				if (endIp < seSubNetNext.getStartIp() - 1) {
					break;
				}
				// The larger end is kept so a contained range cannot shrink the result: [10,50]
				// followed by [20,30] stays [10,50].
				endIp = (endIp > seSubNetNext.getEndIp() ? endIp : seSubNetNext
						.getEndIp());
			}
			SESubNet returnSESubNet = new SESubNet(startIp, endIp, 0);
			returnSeSubNetList.add(returnSESubNet);
		}
		return returnSeSubNetList;
	}

	/**
	 * 验证是否为ip地址
	 * 
	 * @param ipString
	 *            ip代码
	 * @return true:ip地址 false:非ip地址
	 */
	public static boolean isIp(String ipString) {
		if (isNull(ipString)) {
			return false;
		}
		// Exactly four dot-separated parts are required, and each must parse as an int in 0–255.
		String[] subIps = ipString.split("\\.");
		if (subIps.length != 4) {
			return false;
		}
		int subIpInt;
		int j = subIps.length;
		for (int i = 0; i < j; i++) {
			if (!isParseInt(subIps[i])) {
				return false;
			} else {
				subIpInt = Integer.parseInt(subIps[i]);
				if (subIpInt < 0 || subIpInt > 255) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Only the last path level is created, and failure returns false. An existing path of any kind
	 * counts as success.
	 */
	public static boolean isCreateFolderSuccess(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			return file.mkdir();
		}
		return true;
	}

	/**
	 * Overwrites toPath with a byte-for-byte copy of fromPath. Open or read errors propagate to
	 * the caller, and the finally block closes every stream.
	 */
	public static void copyFile(String fromPath, String toPath)
			throws IOException {
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		FileInputStream fileInput = null;
		FileOutputStream fileOutput = null;
		try {
			fileInput = new FileInputStream(fromPath);
			fileOutput = new FileOutputStream(toPath);
			bis = new BufferedInputStream(fileInput);
			bos = new BufferedOutputStream(fileOutput);
			// The 1 MB buffer holds one chunk per read; only the bytesRead part of each chunk is
			// written.
			byte[] buff = new byte[1024 * 1024];
			int bytesRead;
			while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
				bos.write(buff, 0, bytesRead);
			}
			bos.flush();
		} finally {
			// Wrappers are closed before the file streams they wrap. Each helper logs its own
			// close failure, so one failure does not stop the rest.
			closeBufferedOutputStream(bos);
			closeBufferedInputStream(bis);
			closeFileOutputStream(fileOutput);
			closeFileInputStream(fileInput);
		}

	}

	/**
	 * Close errors are logged, never thrown, so they cannot hide an exception already leaving
	 * copyCsvFile.
	 */
	private static void closeInStream(CSVReader inStream) {
		if (null != inStream) {
			try {
				inStream.csvClose();
				inStream = null;
			} catch (IOException e) {
				logger.error("close inputStream error");
			} finally {
				inStream = null;
			}
		}
	}

	private static void closeOutStream(BufferedWriter outStream) {
		if (null != outStream) {
			try {
				outStream.close();
				outStream = null;
			} catch (IOException e) {
				logger.error("close outputStream error");
			} finally {
				outStream = null;
			}
		}
	}

	public static void copyCsvFile(String fromPath, String toPath)
			throws IOException {
		// Output is written in the JVM's file.encoding.
		CSVReader reader = new CSVReader(fromPath);
		BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(
				toPath, System.getProperty("file.encoding")));
		try {
			List<String> ipDomains = reader.getList();
			for (String line : ipDomains) {
				// Each entry from getList is written as is; no line separator is added between
				// entries.
				fw.write(line);
			}
		} finally {
			closeOutStream(fw);
			closeInStream(reader);
		}
	}

	/**
	 * Close errors are logged, not thrown, so these helpers can run in finally blocks without
	 * hiding the original exception.
	 */
	public static void closeBufferedInputStream(
			BufferedInputStream bufferedInputStream) {
		if (bufferedInputStream != null) {
			try {
				bufferedInputStream.close();
				bufferedInputStream = null;
			} catch (IOException e) {
				logger.error("close bufferedInputStream error");
			} finally {
				bufferedInputStream = null;
			}
		}
	}

	public static void closeBufferedOutputStream(
			BufferedOutputStream bufferedOutputStream) {
		if (bufferedOutputStream != null) {
			try {
				bufferedOutputStream.close();
				bufferedOutputStream = null;
			} catch (IOException e) {
				logger.error("close bufferedOutputStream error");
			} finally {
				bufferedOutputStream = null;
			}
		}
	}

	public static void closeFileInputStream(FileInputStream fileInputStream) {
		if (null != fileInputStream) {
			try {
				fileInputStream.close();
				fileInputStream = null;
			} catch (IOException e) {
				logger.error("close fileInputStream error");
			} finally {
				fileInputStream = null;
			}
		}
	}

	public static void closeFileOutputStream(FileOutputStream fileOutputStream) {
		if (null != fileOutputStream) {
			try {
				fileOutputStream.close();
				fileOutputStream = null;
			} catch (IOException e) {
				logger.error("close fileOutputStream error");
			} finally {
				fileOutputStream = null;
			}
		}
	}

	public static void closeWorkbook(Workbook workbook) {
		if (null != workbook) {
			// WritableWorkbook.close below declares checked exceptions; this close is guarded only
			// against RuntimeException.
			try {
				workbook.close();
				workbook = null;
			} catch (RuntimeException e) {
				logger.error("close workbook error");
			} finally {
				workbook = null;
			}
		}
	}

	public static void closeWritableWorkbook(WritableWorkbook writableWorkbook) {
		if (null != writableWorkbook) {
			try {
				writableWorkbook.close();
				writableWorkbook = null;
			} catch (WriteException e) {
				logger.error("close writableWorkbook error");
			} catch (IOException e) {
				logger.error("close writableWorkbook error");
			} finally {
				writableWorkbook = null;
			}
		}
	}

	public static void closeOutputStream(OutputStream outputStream) {
		if (outputStream != null) {
			try {
				outputStream.close();
				outputStream = null;
			} catch (IOException e) {
				logger.error("close outputStream error");
			} finally {
				outputStream = null;
			}
		}
	}

	public static void closeInputStream(InputStream inputStream) {
		if (null != inputStream) {
			try {
				inputStream.close();
				inputStream = null;
			} catch (IOException e) {
				logger.error("close inputStream error");
			} finally {
				inputStream = null;
			}
		}
	}

	/**
	 * 根据起始IP和掩码获取子网段的终止IP
	 * 
	 * @param ip
	 *            IP
	 * @param mask
	 *            掩码（int）
	 * @return 子网段的终止IP
	 */
	public static String getEndIpByIpAndIntMask(String ip, int mask) {
		// A mask outside 8–32 maps to "", which is passed on to getMaskEndIp unchanged.
		String stringMask = ZoneUtil.maskInt2String(mask);
		return ZoneUtil.getMaskEndIp(ip, stringMask);
	}

	/**
	 * 根据起IP和掩码获取子网段的起始IP
	 * 
	 * @param ip
	 *            IP
	 * @param mask
	 *            掩码（int）
	 * @return 子网段的起始IP
	 */
	public static String getStartIpByIpAndIntMask(String ip, int mask) {
		String stringMask = ZoneUtil.maskInt2String(mask);
		return ZoneUtil.getMaskStartIp(ip, stringMask);
	}

	/**
	 * 将包含及排除的ip网络段list转化为最终的ip/掩码list
	 * 
	 * @param zoneListIpFormList
	 *            原始ip网络段list
	 * @return 最终ip list
	 */
	public static List<ZoneIpForm> getZoneIpFormList(
			List<ZoneListIpForm> zoneListIpFormList) {
		// Merges a zone's include and exclude ranges into final IP/mask forms. A null or empty
		// input returns an empty, mutable list.
		List<ZoneIpForm> zoneIpFormList = new ArrayList<ZoneIpForm>();
		if ((zoneListIpFormList == null) || zoneListIpFormList.isEmpty()) {
			return zoneIpFormList;
		}
		List<String[]> includeIpv4List = new ArrayList<String[]>();
		List<String[]> includeIpv6List = new ArrayList<String[]>();
		List<String[]> excludeIpv4List = new ArrayList<String[]>();
		List<String[]> excludeIpv6List = new ArrayList<String[]>();
		String startIp, endIp;
		// 将原始的ip网络段按排除及包含分ipv4及ipv6
		for (ZoneListIpForm zoneListIpForm : zoneListIpFormList) {
			startIp = zoneListIpForm.getStartIp();
			endIp = zoneListIpForm.getEndIp();
			String[] subnetRange = { startIp, endIp };
			// ipType 1 marks an exclude range; every other value is treated as an include.
			if (zoneListIpForm.getIpType() == 1) {
				// The address family is judged from the start IP alone.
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
		// 得到最终的ipv4及ipv6网段
		List<String[]> finalIpv4List = PolicyUtil.getFinalIpList(
				includeIpv4List, excludeIpv4List); // 得到最终的ipv4网段
		List<String[]> finalIpv6List = PolicyUtil.getFinalIpList(
				includeIpv6List, excludeIpv6List); // 得到最终的ipv6网段
		// Families are resolved separately, so an IPv4 exclude never cuts an IPv6 include. IPv4
		// results come first in the combined list.
		List<String[]> finalIpList = new ArrayList<String[]>(); // 得到最终的网段
		finalIpList.addAll(finalIpv4List);
		finalIpList.addAll(finalIpv6List);
		// 遍历最终的网段，并将其转化为ip，mask结构
		for (String[] ip : finalIpList) {
			try {
				startIp = ip[0];
				endIp = ip[1];
				// Each final range is split into "ip/mask" segments, parsed by splitting on "/".
				String[] tempIpArray = IPUtil.getNetworkSegment(startIp, endIp); // 分网段
				for (int i = 0; i < tempIpArray.length; i++) {
					String ipAndMask = tempIpArray[i];
					String[] temp = ipAndMask.split("/");
					String zoneIp = temp[0];
					String mask = temp[1];
					ZoneIpForm zoneIpForm = new ZoneIpForm();
					zoneIpForm.setZoneIp(zoneIp);
					zoneIpForm.setMask(Integer.valueOf(mask));
					// Each segment keeps the bounds of the whole range it came from, not its own
					// block bounds.
					zoneIpForm.setStartIp(startIp);
					zoneIpForm.setEndIp(endIp);
					zoneIpFormList.add(zoneIpForm);
				}
			} catch (Exception e) {
				// A failing range is logged and skipped; segments it produced before the failure
				// stay in the list.
				logger.error(e.getMessage());
			}
		}
		return zoneIpFormList;
	}

	/**
	 * 保存Zone实体类ZoneInfoForm 和对应ZoneIpForm到数据库
	 *
	 * @param params
	 *            保存需要的参数
	 * @return zoneId
	 */
	public static Long saveZoneInfoAndIp(Object[] params) {
		// Slot layout: 0 zoneId (null means add), 1 code logger, 2 IP list, 3 ZoneInfoForm, 4
		// userId, 5 time logger, 6 port map list.
		Long zoneId = (Long) params[0];
		Log codeLogger = (Log) params[1];
		List<ZoneListIpForm> zoneListIpFormList = (List<ZoneListIpForm>) params[2];
		List<ZonePortMapForm> zoneListPortMapFormList = (List<ZonePortMapForm>) params[6];
		ZoneInfoForm zoneInfoForm = (ZoneInfoForm) params[3];
		Long userId = (Long) params[4];
		Log timeLogger = (Log) params[5];
		long startTime = System.currentTimeMillis();
		timeLogger.info("The saveZoneInfoAndIp() start time is " + startTime);
		boolean isAdd = (zoneId == null);

		IZoneService zoneService = ZoneReferUtil.getZoneService();
		if (null != zoneListIpFormList && !zoneListIpFormList.isEmpty()) {
			// IP/mask entries get their start and end filled first, because getZoneIpFormList
			// reads only those bounds.
			getIpRange(zoneListIpFormList);
			List<ZoneIpForm> zifList = getZoneIpFormList(zoneListIpFormList);
			zoneInfoForm.setZoneIpFormList(zifList);
			if (null != zoneListPortMapFormList
					&& !zoneListPortMapFormList.isEmpty()) {
				// Port maps are attached only when the zone also has IP entries.
				zoneInfoForm.setZoneDoPortMapFormLis(zoneListPortMapFormList);
			}
		}
		if (AticUtil.isNull(zoneInfoForm.getIndustry())) {
			// A blank industry is stored as "Gaming".
			zoneInfoForm.setIndustry("Gaming");
		}
		// Adds when zoneId was null and updates otherwise, returning the id the service reports.
		zoneId = zoneService.saveZone(zoneInfoForm, userId, isAdd);
		codeLogger
				.info((isAdd ? "add zone : "
						: "modify zone : ") + AticUtil.getcleanedMessage(zoneInfoForm
								.getZoneName()));
		timeLogger.info("The saveZoneInfoAndIp() used times is "
				+ (System.currentTimeMillis() - startTime) + "ms");
		return zoneId;
	}

	private static void getIpRange(List<ZoneListIpForm> zoneListIpFormList) {
		for (ZoneListIpForm listIpForm : zoneListIpFormList) {
			// Only maskType 0 (IP/mask) entries are filled; range entries keep their given start
			// and end.
			if (listIpForm.getMaskType() == 0) {

				String[] srcIpRange = IPUtil.getSubnetRange(
						listIpForm.getZoneIp(), listIpForm.getIntMask());
				listIpForm.setStartIp(srcIpRange[0]);
				listIpForm.setEndIp(srcIpRange[1]);
			}
		}
	}

	/**
	 * 获取要添加的IP地址是否有效，以及IP地址是否重复
	 *
	 * @param params
	 *            保存需要的参数数组
	 * @return <br>
	 *         IP类型或掩码类型越界时返回false，否则返回true
	 */
	public static boolean validateIpAddress(Object[] params) {
		// Slot layout: 0 zoneId, 1 IP list, 2 ZoneInfoForm, 3 error list, 4 code logger, 5 prefix
		// for error target names. The form's port maps are read from the form itself.
		Long zoneId = (Long) params[0];
		List<ZoneListIpForm> zoneListIpFormList = (List<ZoneListIpForm>) params[1];
		ZoneInfoForm zoneInfoForm = (ZoneInfoForm) params[2];
		List<BatchOperation> frontOperationList = (List<BatchOperation>) params[3];
		List<ZonePortMapForm> zonePortMapFormList = zoneInfoForm
				.getZonePortMapFormList();
		Log codeLogger = (Log) params[4];
		String zoneString = (String) params[5];
		boolean isAdd = (zoneId == null);

		// Nothing to check: a null or empty list passes, and the form is left untouched.
		if ((zoneListIpFormList == null) || zoneListIpFormList.isEmpty()) {
			return true;
		}

		List<ZoneListIpForm> temList = new ArrayList<ZoneListIpForm>();
		List<ZoneListIpForm> needZoneIpFormList = new ArrayList<ZoneListIpForm>();

		for (ZoneListIpForm zoneListIpForm : zoneListIpFormList) {
			// Entries with no IP at all are marked for removal but stay in the loop until the skip
			// below.
			if (AticUtil.isNull(zoneListIpForm.getZoneIp())
					&& AticUtil.isNull(zoneListIpForm.getStartIp())
					&& AticUtil.isNull(zoneListIpForm.getEndIp())) {
				temList.add(zoneListIpForm);
			}

			// An ipType or maskType outside 0/1 stops the whole check and returns false, with the
			// list and form untouched. Every other problem only drops that entry.
			if (zoneListIpForm.getIpType() != 0
					&& zoneListIpForm.getIpType() != 1) {
				codeLogger.info("IP type is out of range "
						+ zoneListIpForm.getIpType());
				ImportZoneUtil.recordErrorMessg(
						(zoneString + zoneInfoForm.getZoneDesc() + "/"
								+ zoneListIpForm.getIpType()),
						572026L,
						frontOperationList);
				return false;
			}

			if (zoneListIpForm.getMaskType() != 0
					&& zoneListIpForm.getMaskType() != 1) {
				codeLogger
						.info("IP address creation way out of range.maskType="
								+ zoneListIpForm.getMaskType());
				ImportZoneUtil.recordErrorMessg(
						(zoneString + zoneInfoForm.getZoneDesc() + "/"
								+ zoneListIpForm.getMaskType()),
						572027L,
						frontOperationList);
				return false;
			}

			// check IpAdd
			Map<String, Boolean> ipResultMap = ImportZoneUtil
					.getIpResultMap();

			// Entries without a zone IP and without a complete start/end pair are not validated
			// further.
			if (AticUtil.isNull(zoneListIpForm.getZoneIp())
					&& (AticUtil.isNull(zoneListIpForm.getStartIp()) || AticUtil
							.isNull(zoneListIpForm.getEndIp()))) {
				continue;
			}

			// 掩码长度不能小于8位
			if (zoneListIpForm.getMaskType() != 1
					&& zoneListIpForm.getIntMask() < 8) {
				// Applies only to IP/mask entries; the /8 minimum is checked before the format
				// checks.
				temList.add(zoneListIpForm);
				codeLogger.info("save zoneInfoForm ipAddress error "
						+ zoneListIpForm.getIntMask());
				ImportZoneUtil.recordErrorMessg(
						(zoneString + zoneInfoForm.getZoneDesc() + "/"
								+ zoneListIpForm.getZoneIp() + "/" + zoneListIpForm
								.getIntMask()),
						572012L,
						frontOperationList);
				continue;
			}

			String startIp = "";
			String endIp = "";
			// 校验IP及掩码
			if (zoneListIpForm.getMaskType() != 1) {// IP/掩码
				// When validation fails, validateIpAddr sets flags in ipResultMap, and they are
				// read in priority order: zero IP, bad address, bad mask.
				if (!ImportZoneUtil
						.validateIpAddr(zoneListIpForm.getZoneIp() + "/"
								+ zoneListIpForm.getIntMask(),
								ipResultMap, true)) {
					if (ipResultMap.get("isZero")) {
						temList.add(zoneListIpForm);
						codeLogger
								.error("The IP address format does not comply with the standard: The IP is zero.");
						ImportZoneUtil.recordErrorMessg((zoneString
								+ zoneInfoForm.getZoneDesc() + "/" + zoneListIpForm
								.getZoneIp()),
								571986L,
								frontOperationList);
						continue;
					}
					if (ipResultMap.get("ipAddrError")) {
						temList.add(zoneListIpForm);
						codeLogger
								.error("The IP address format does not comply with the standard.");
						ImportZoneUtil.recordErrorMessg((zoneString
								+ zoneInfoForm.getZoneDesc() + "/" + zoneListIpForm
								.getZoneIp()),
								571986L,
								frontOperationList);
						continue;
					}
					if (ipResultMap.get("maskError")) {
						temList.add(zoneListIpForm);
						codeLogger.error("IP mask error. The mask =  "
								+ zoneListIpForm.getIntMask());
						ImportZoneUtil.recordErrorMessg((zoneString
								+ zoneInfoForm.getZoneDesc() + "/" + zoneListIpForm
								.getZoneIp() + "/" + zoneListIpForm.getIntMask()),
								571987L,
								frontOperationList);
						continue;
					}
				}
				// The entry's IP/mask is turned into its network start and broadcast end for the
				// overlap check.
				startIp = ZoneReferUtil.getMaskStartIp(
						zoneListIpForm.getZoneIp(), zoneListIpForm.getIntMask());
				endIp = ZoneReferUtil.getMaskEndIp(zoneListIpForm.getZoneIp(),
						zoneListIpForm.getIntMask());
			} else {// 起止IP
				// Range entries are checked as "start-end". The flag order is zero IP, then bad
				// range, then bad address.
				if (!ImportZoneUtil.validateIpAddr(zoneListIpForm.getStartIp()
						+ "-" + zoneListIpForm.getEndIp(), ipResultMap, true)) {
					if (ipResultMap.get("isZero")) {
						temList.add(zoneListIpForm);
						codeLogger
								.error("The IP address format does not comply with the standard.The IP is zero.");
						ImportZoneUtil.recordErrorMessg((zoneString
								+ zoneInfoForm.getZoneDesc() + "/" + zoneListIpForm
								.getZoneIp()),
								571986L,
								frontOperationList);
						continue;
					}
					if (ipResultMap.get("rangeError")) {
						temList.add(zoneListIpForm);
						codeLogger.error("The ip range error.Error IP range.");
						ImportZoneUtil.recordErrorMessg((zoneString
								+ zoneInfoForm.getZoneDesc() + "/"
								+ zoneListIpForm.getStartIp() + "-" + zoneListIpForm
								.getEndIp()),
								572021L,
								frontOperationList);
						continue;
					}
					if (ipResultMap.get("ipAddrError")) {
						temList.add(zoneListIpForm);
						codeLogger
								.error("The IP address format does not comply with the standard.");
						ImportZoneUtil.recordErrorMessg((zoneString
								+ zoneInfoForm.getZoneDesc() + "/"
								+ zoneListIpForm.getStartIp() + "-" + zoneListIpForm
								.getEndIp()),
								571986L,
								frontOperationList);
						continue;
					}
				}
				startIp = zoneListIpForm.getStartIp();
				endIp = zoneListIpForm.getEndIp();
			}

			// 设置起始IP及结束IP
			zoneListIpForm.setStartIp(startIp);
			zoneListIpForm.setEndIp(endIp);
			// Entries that reach this point carry start/end bounds and move on to the overlap
			// check against other zones.
			needZoneIpFormList.add(zoneListIpForm);
		}
		// loop end

		if (!needZoneIpFormList.isEmpty()) {
			// Second phase: each accepted entry is expanded into segments, and every segment is
			// checked for overlap with IPs already stored for other zones.
			List<ZoneIpForm> zifList = getZoneIpFormList(needZoneIpFormList);
			IZoneService zoneService = ZoneReferUtil.getZoneService();
			for (ZoneIpForm zoneIpForm : zifList) {
				String startIp = ZoneReferUtil.getMaskStartIp(zoneIpForm.getZoneIp(), zoneIpForm.getMask());
				String endIp = ZoneReferUtil.getMaskEndIp(zoneIpForm.getZoneIp(), zoneIpForm.getMask());
				if (zoneService == null) {
					zoneService = ZoneReferUtil.getZoneService();
				}
				// A new zone is checked with id 0 and isAdd true; an edit passes its own id.
				List<ZoneIpForm> repeatList = zoneService.getRepeatIpWithOtherZone(((zoneId == null) ? 0L : zoneId.longValue()), startIp, endIp, isAdd);
				if ((null != repeatList) && (!repeatList.isEmpty())) {
					ZoneIpForm zoneIpFormRepeat = repeatList.get(0);
					// Only the first clash is used. The later of the two start IPs lies inside
					// both ranges, so it identifies which submitted entry is responsible.
					startIp = getRepeatStartIp(startIp, zoneIpFormRepeat);
					ZoneListIpForm zoneListIpForm01 = getRepeatZoneListIpForm(
							needZoneIpFormList, startIp);
					// 有重复的ip段，记录转换成zoneIpForm前对应的ZoneListIpForm
					temList.add(zoneListIpForm01);
					// Port maps whose address falls inside the rejected entry's range are dropped
					// along with it.
					checkZonePortMapIsRepeat(zoneListIpForm01,
							zonePortMapFormList);
					codeLogger
					.info("save zoneInfoForm ipAddress error "
							+ zoneListIpForm01.getIntMask());
					ImportZoneUtil
					.recordErrorMessg(
							(zoneString + zoneInfoForm.getZoneDesc() + "/" + getResponseResultStr(zoneListIpForm01)),
							572013L,
							frontOperationList);
				}
			}
		}
		// Rejected entries are removed from the caller's list itself, which then goes into the
		// form along with the pruned port maps.
		zoneListIpFormList.removeAll(temList);
		zoneInfoForm.setZoneListIpFormList(zoneListIpFormList);
		zoneInfoForm.setZonePortMapFormList(zonePortMapFormList);
		return true;
	}

	private static String getRepeatStartIp(String startIp,
			ZoneIpForm zoneIpFormRepeat) {
		String startIpTemp = ZoneReferUtil.getMaskStartIp(
				zoneIpFormRepeat.getZoneIp(), zoneIpFormRepeat.getMask());
		// Returns whichever start is greater by IPUtil.compareTo, ties keeping the segment's own
		// start.
		return IPUtil.compareTo(startIp, startIpTemp) >= 0 ? startIp
				: startIpTemp;
	}

	private static ZoneListIpForm getRepeatZoneListIpForm(
			List<ZoneListIpForm> zoneListIpFormList, String startIp) {
		if ((zoneListIpFormList != null) && !zoneListIpFormList.isEmpty()) {
			for (ZoneListIpForm zoneListIpForm01 : zoneListIpFormList) {
				// An entry matches when its start and end share startIp's family, startIp lies
				// within [start, end], and it is not an exclude (ipType 1). The first match wins;
				// none gives null.
				if (!((IPUtil.isIpv4(startIp) && IPUtil
						.isIpv6(zoneListIpForm01.getStartIp()))
						|| (IPUtil.isIpv6(startIp) && IPUtil
								.isIpv4(zoneListIpForm01.getStartIp()))
						|| (IPUtil.isIpv4(startIp) && IPUtil
								.isIpv6(zoneListIpForm01.getEndIp()))
						|| (IPUtil.isIpv6(startIp) && IPUtil
								.isIpv4(zoneListIpForm01.getEndIp())) || ((IPUtil
						.compareTo(startIp, zoneListIpForm01.getStartIp()) < 0
						|| IPUtil.compareTo(startIp,
								zoneListIpForm01.getEndIp()) > 0 || zoneListIpForm01
						.getIpType() == 1)))) {
					return zoneListIpForm01;
				}
			}
		}
		return null;
	}

	/**
	 * 校验某ZoneListIpForm元素和List集合中的ZonePortMapForm元素是否有范围交集, 如果有则把该元素从List集合中删除
	 * 
	 * @param zoneListIpForm
	 *            ZoneListIpForm元素
	 * @param zoneListIpFormList
	 *            List集合
	 */
	private static void checkZonePortMapIsRepeat(
			ZoneListIpForm zoneListIpForm,
			List<ZonePortMapForm> zoneListIpFormList) {
		// Each port map address is treated as a one-address range [ip, ip] and removed through the
		// iterator when it crosses the entry's range.
		Iterator<ZonePortMapForm> it = zoneListIpFormList.iterator();
		while (it.hasNext()) {
			ZonePortMapForm tmp = it.next();
			String[] ipRange = new String[2];
			ipRange[0] = zoneListIpForm.getStartIp();
			ipRange[1] = zoneListIpForm.getEndIp();
			String[] srcIpRange = new String[2];
			srcIpRange[0] = tmp.getIpAddress();
			srcIpRange[1] = tmp.getIpAddress();
			if (IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange)) {
				it.remove();
			}
		}
	}

	private static String getResponseResultStr(ZoneListIpForm zoneListIpForm) {
		String responseResultStr = "";
		if (zoneListIpForm != null) {
			// Formats an entry for error messages as it was entered: "ip/mask" for type 0,
			// "start-end" for type 1, and "" otherwise or for null.
			switch (zoneListIpForm.getMaskType()) {
			case 0:// IP/掩码
				responseResultStr = zoneListIpForm.getZoneIp() + "/"
						+ zoneListIpForm.getIntMask();
				break;
			case 1:// 起止IP
				responseResultStr = zoneListIpForm.getStartIp() + "-"
						+ zoneListIpForm.getEndIp();
				break;
			default:
				responseResultStr = "";
				break;
			}
		}
		return responseResultStr;
	}

	private static boolean paramsNotValid(ZoneInfoForm zoneInfoForm) {
		// Whitespace-only names or descriptions pass here; isValidZoneName and isValidZoneDesc
		// reject them next.
		return ((zoneInfoForm == null)
				|| (null == zoneInfoForm.getZoneName())
				|| ("".equals(zoneInfoForm.getZoneName()))
				|| (null == zoneInfoForm.getZoneDesc()) || ("".equals(zoneInfoForm
					.getZoneDesc())));
	}

	/**
	 * 验证zoneInfoForm是否有效
	 *
	 * @param codeLogger
	 *            日志
	 * @param zoneInfoForm
	 *            ZoneInfoForm对象
	 * @param frontOperationList
	 *            前端操作列表
	 * @param zoneString
	 *            字符串
	 * @return <br>
	 *         1.true 验证成功 <br>
	 *         2.false 验证失败
	 */
	public static boolean validateZoneInfo(Log codeLogger,
			ZoneInfoForm zoneInfoForm, List<BatchOperation> frontOperationList,
			String zoneString) {
		// Checks run in a fixed order, and the first failure appends one BatchOperation with its
		// code and returns false. So a zone reports at most one error per call.
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		BatchOperation batchOperation = null;
		if (paramsNotValid(zoneInfoForm)) {
			codeLogger.info("validate post params for add zone, params invalid");
			// Empty request params.
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + AticUtil.getcleanedMessage(zoneInfoForm.getZoneDesc())));
			batchOperation.setErrorCode(Long.valueOf(570601L));

			frontOperationList.add(batchOperation);

			return false;
		}

		// Check zoneName valid
		if (!isValidZoneName(zoneInfoForm.getZoneName())) {
			codeLogger.info("invalid zoneName: Incorrect account.");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc()));
			batchOperation.setErrorCode(Long.valueOf(570637L));
			frontOperationList.add(batchOperation);
			return false;
		}

		// Check zoneDesc valid
		if (!isValidZoneDesc(zoneInfoForm.getZoneDesc())) {
			codeLogger.info("invalid zoneDesc: Incorrect account.");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc()));
			batchOperation.setErrorCode(Long.valueOf(570636L));
			frontOperationList.add(batchOperation);
			return false;
		}
		// The zone's own id (null for a new zone) is passed along with the name. The same applies
		// to the description check below.
		if (zoneService
				.isZoneNameExists(zoneInfoForm.getZoneName(),
						zoneInfoForm.getZoneId())) {
			codeLogger.info("the zone name has been existed");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString
					+ zoneInfoForm.getZoneDesc() + "/" + zoneInfoForm
					.getZoneName()));
			batchOperation.setErrorCode(Long.valueOf(570604L));
			frontOperationList.add(batchOperation);
			return false;
		}

		if (zoneService
				.isZoneDesExists(zoneInfoForm.getZoneDesc(),
						zoneInfoForm.getZoneId())) {
			codeLogger.info("the zone desc has been existed");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc()));
			batchOperation.setErrorCode(Long.valueOf(570605L));
			frontOperationList.add(batchOperation);
			return false;
		}

		if (!isValidZoneContact(zoneInfoForm.getContact())) {
			codeLogger.info("invalid zoneContact length "
					+ zoneInfoForm.getContact().length());
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc() + "/" + zoneInfoForm.getContact()));
			batchOperation
					.setErrorCode(Long.valueOf(570639L));
			frontOperationList.add(batchOperation);
			return false;
		}

		// Only zone types 1 and 2 are accepted; null is rejected separately before the value is
		// unboxed.
		if (null == zoneInfoForm.getZoneType()) {
			codeLogger.info("import ZoneInfoForm failed. Wrong type of protected object");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc() + "/" + zoneInfoForm.getZoneType()));
			batchOperation.setErrorCode(572025L);
			frontOperationList.add(batchOperation);
			return false;
		} else if (((zoneInfoForm.getZoneType()).intValue() == 1)
				|| ((zoneInfoForm.getZoneType()).intValue() == 2)) {
			// zoneType is 1 or 2, true;
		} else {
			codeLogger.info("import ZoneInfoForm failed. Wrong type of protected object");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc() + "/" + zoneInfoForm.getZoneType()));
			batchOperation.setErrorCode(572025L);
			frontOperationList.add(batchOperation);
			return false;
		}

		if (!isValidZoneTelephone(zoneInfoForm.getTelephone())) {
			codeLogger.info("invalid zoneTelephone");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc() + "/" + zoneInfoForm.getTelephone()));
			batchOperation
					.setErrorCode(Long.valueOf(570640L));
			frontOperationList.add(batchOperation);
			return false;
		}

		if (!isValidZoneMobile(zoneInfoForm.getMobile())) {
			codeLogger.info("invalid zoneMobilePhone");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc() + "/" + zoneInfoForm.getMobile()));
			batchOperation.setErrorCode(Long.valueOf(570641L));
			frontOperationList.add(batchOperation);
			return false;
		}

		if (!validateIndustry(zoneInfoForm.getIndustry())) {
			codeLogger.info("invalid zoneIndustry");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc() + "/" + zoneInfoForm.getIndustry()));
			batchOperation.setErrorCode(Long.valueOf(570800L));
			frontOperationList.add(batchOperation);
			return false;
		}

		if (!isValidZonePost(zoneInfoForm.getPost())) {
			codeLogger.info("invalid zonePostCode");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc() + "/" + zoneInfoForm.getPost()));
			batchOperation.setErrorCode(Long.valueOf(570642L));
			frontOperationList.add(batchOperation);
			return false;
		}

		if (!isValidZoneEmail(zoneInfoForm.getEmail())) {
			codeLogger.info("invalid zoneEmail");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc() + "/" + zoneInfoForm.getEmail()));
			batchOperation.setErrorCode(Long.valueOf(570643L));
			frontOperationList.add(batchOperation);
			return false;
		}

		if (!isValidZoneRemarkOrAddr(zoneInfoForm.getAddress())) {
			codeLogger.info("invalid zoneAddress");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc() + "/" + zoneInfoForm.getAddress()));
			batchOperation.setErrorCode(Long.valueOf(570644L));
			frontOperationList.add(batchOperation);
			return false;
		}

		if (!isValidZoneRemarkOrAddr(zoneInfoForm.getRemark())) {
			codeLogger.info("invalid zoneRemark");
			batchOperation = new BatchOperation();
			batchOperation.setTargetName((zoneString + zoneInfoForm
					.getZoneDesc() + "/" + zoneInfoForm.getRemark()));
			batchOperation.setErrorCode(Long.valueOf(570645L));
			frontOperationList.add(batchOperation);
			return false;
		}

		// check if num is over max
		if (null == zoneInfoForm.getZoneId()) {
			// New zones use >=, so with 10000 stored a new one is refused. Edits are refused only
			// above 10000.
			if (zoneService.getZoneNum() >= 10000) {
				codeLogger.warn("exceed max zone num : 10000");
				batchOperation = new BatchOperation();
				batchOperation.setTargetName((zoneString + zoneInfoForm
						.getZoneDesc() + "/" + zoneInfoForm.getZoneDesc()));
				batchOperation
						.setErrorCode(Long.valueOf(570603L));
				frontOperationList.add(batchOperation);
				return false;
			}
		} else {
			if (zoneService.getZoneNum() > 10000) {
				codeLogger.warn("exceed max zone num : 10000");
				batchOperation = new BatchOperation();
				batchOperation.setTargetName((zoneString + zoneInfoForm
						.getZoneDesc() + "/" + zoneInfoForm.getZoneDesc()));
				batchOperation
						.setErrorCode(Long.valueOf(570603L));
				frontOperationList.add(batchOperation);
				return false;
			}
		}

		return true;
	}

	public static void saveZonePolicy(ZonePolicyApplyForm zonePolicyApplyForm) {
		IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil
				.getZonePolicyService();

		// A blank state becomes "UNDEPLOY", "UNDEPLOY" stays, and any other state becomes
		// "INCREAMENT_UNDEPLOY".
		if (AticUtil.isNull(zonePolicyApplyForm.getDeployState())) {
			zonePolicyApplyForm.setDeployState("UNDEPLOY");
		} else {
			if (!"UNDEPLOY".equals(zonePolicyApplyForm.getDeployState())) {
				zonePolicyApplyForm.setDeployState("INCREAMENT_UNDEPLOY");
			}
		}

		zonePolicyApplyService.savePolicy(zonePolicyApplyForm, true);
	}

	public static List<Long> splitDeviceIds(String deviceIds) {
		List<Long> result = new ArrayList<Long>();
		// Null or empty input gives an empty list. Otherwise "12|34||56" gives [12, 34, 56]: blank
		// parts are skipped, and non-numeric parts throw NumberFormatException.
		if(StringUtils.isEmpty(deviceIds)){
			return result;
		}
		String[] tempAllstr = deviceIds.split("\\|");
		for (int i = 0; i < tempAllstr.length; i++) {
			if (!AticUtil.isNull(tempAllstr[i])) {
				result.add(Long.valueOf(tempAllstr[i]));
			}
		}
		return result;
	}

	private static void dealDefaultServiceNameAndType(ZoneServiceForm zoneService) {
		// The protocol "--" is rewritten to "DEFAULT". Both that and "DEFAULT" get service type 0;
		// any other protocol gets 1.
		if (zoneService.getProtocol().equals("--")) {
			zoneService.setProtocol("DEFAULT");
			zoneService.setServiceType(0);
		} else if (zoneService.getProtocol().equals("DEFAULT")) {
			zoneService.setServiceType(0);
		} else {
			zoneService.setServiceType(1);
		}
	}

	public static void saveZoneService(Object[] params,User currentUser) {
		// Slot layout: 0 time logger, 1 ZoneServiceForm, 2 port list limit, 3 port array, 4 single
		// port text, 5 IP array.
		Log timeLogger = (Log) params[0];
		ZoneServiceForm zoneService = (ZoneServiceForm) params[1];
		Integer portListLimit = (Integer) params[2];
		String[] portList = (String[]) params[3];
		String servicePort = (String) params[4];
		String[] ipList = (String[]) params[5];
		long startTime = System.currentTimeMillis();
		timeLogger.info("The saveZoneService() start time is " + startTime);
		IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
		// An update whose pkid no longer matches a stored service returns silently without saving.
		if (zoneService.getPkid() != null
				&& rmiService.query(zoneService.getPkid()) == null) {
			return;
		}

		dealDefaultServiceNameAndType(zoneService);
		timeLogger.info("The dealDefaultServiceNameAndType() used times is "
				+ (System.currentTimeMillis() - startTime) + "ms");
		// Unless the limit equals PORT_LIST_LIMIT_NUMBER_ONE, the port array is joined; otherwise
		// servicePort is stored as is.
		if (!Constant.PORT_LIST_LIMIT_NUMBER_ONE
				.equals(portListLimit)) {
			zoneService.setPortList(getComposeStr(portList));
		} else {
			zoneService.setPortList(servicePort);
		}
		zoneService.setIpList(getComposeStr(ipList));

		// The zone must be found for the current user, or 630111 is thrown before anything is
		// created.
		if (null == ZoneReferUtil.getZoneInfoFrom(
				zoneService.getZoneId(), currentUser)) {
			throw new LegoCheckedException(630111L);
		}
		timeLogger
				.info("The rmiService.create() start time is "
						+ (System.currentTimeMillis() - startTime) + "ms");
		rmiService.creatZoneServiceNoRefreshClollector(zoneService);
		timeLogger.info("The saveZoneService() used times is "
				+ (System.currentTimeMillis() - startTime) + "ms");
	}

	private static String getComposeStr(String[] array) {
		// Joins non-empty items with ';', so {"80", "", "443"} gives "80;443". A null array
		// throws.
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < array.length; i++) {
			if (!StringUtils.isEmpty(array[i])) {
				if (i == 0) {
					buffer.append(array[i]);
				} else {
					buffer.append(";" + array[i]);
				}
			}
		}
		return buffer.toString();
	}
	
	/**
	 * 按指定编码下的字节长度截取字符串
	 *
	 * @param text
	 *            原字符串
	 * @param length
	 *            最大字节数
	 * @param encode
	 *            编码
	 * @return 截取后的字符串，text为null时返回null
	 * @throws UnsupportedEncodingException
	 *             编码不支持
	 */
	public static String substring(String text, int length, String encode) throws UnsupportedEncodingException {
		// Truncates to at most length bytes in the given encoding, stopping before the first char
		// that would overflow. "ab中" in UTF-8 with length 4 gives "ab", because the third char
		// needs 3 more bytes.
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		int currentLength = 0;
		for (char c : text.toCharArray()) {
			// Each char is encoded on its own, so the byte count is summed char by char.
			currentLength += String.valueOf(c).getBytes(encode).length;
			if (currentLength > length) {
				break;
			}
			sb.append(c);
		}
		return sb.toString();
	}
	
	public static void saveFaultSeverityRule(long zoneId, FaultSeverityRuleForm faultSeverityRuleForm) {
		if(null != faultSeverityRuleForm) {
			// Null forms are ignored. The four severity rules must be non-null, because each is
			// stamped with the zone id before the lookup.
			faultSeverityRuleForm.getCriticalRule().setZoneId(zoneId);
			faultSeverityRuleForm.getMajorRule().setZoneId(zoneId);
			faultSeverityRuleForm.getMinorRule().setZoneId(zoneId);
			faultSeverityRuleForm.getWarningRule().setZoneId(zoneId);
			FaultSeverityRuleService service = ZoneReferUtil.getFaultSeverityRuleService();
			try {
				if(null != service) {
					// The existing rule set is looked up by zone and the critical rule's
					// direction.
					FaultSeverityRuleForm faultSeverityRuleFormTemp = service.getZoneSeverityRuleByZoneId(zoneId, faultSeverityRuleForm.getCriticalRule().getDirection());
					if(null != faultSeverityRuleFormTemp) {
						faultSeverityRuleForm.setNewRule(false);
						// Copying the stored ids onto the four rules and clearing newRule makes
						// saveRule update them rather than insert new ones.
						faultSeverityRuleForm.getCriticalRule().setId(faultSeverityRuleFormTemp.getCriticalRule().getId());
						faultSeverityRuleForm.getMajorRule().setId(faultSeverityRuleFormTemp.getMajorRule().getId());
						faultSeverityRuleForm.getMinorRule().setId(faultSeverityRuleFormTemp.getMinorRule().getId());
						faultSeverityRuleForm.getWarningRule().setId(faultSeverityRuleFormTemp.getWarningRule().getId());
					} else {
						faultSeverityRuleForm.setNewRule(true);
					}
					service.saveRule(faultSeverityRuleForm);
				}
			} catch (RemoteException e) {
				// Remote failures are logged and swallowed, so the caller is not told the rule was
				// not saved. Nothing is saved when the service is null.
				logger.error("save fault severity rule failed." + e.getMessage());
			}
		}
	}
	
	public static void checkFaultSeverityRuleParameter(FaultSeverityRuleForm faultSeverityRuleForm) {
		// Checks five metrics in turn. A disabled level (status not 1) takes the value of the next
		// stricter level, and a disabled critical becomes Integer.MAX_VALUE. Example: critical
		// 1000, major off, minor 800, warning 900 gives 1000 ≥ 1000 ≥ 800 ≥ 900, which fails and
		// throws 632002.
		if(null != faultSeverityRuleForm) {
			FaultSeverityRule criticalRule = faultSeverityRuleForm.getCriticalRule();
			FaultSeverityRule majorRule = faultSeverityRuleForm.getMajorRule();
			FaultSeverityRule minorRule = faultSeverityRuleForm.getMinorRule();
			FaultSeverityRule warningRule = faultSeverityRuleForm.getWarningRule();
			int critical01;
			if(1 == criticalRule.getInTrafficMbpsStatus()) {
				critical01 = criticalRule.getInTrafficMbps();
			} else {
				critical01 = Integer.MAX_VALUE;
			}
			int major01;
			if(1 == majorRule.getInTrafficMbpsStatus()) {
				major01 = majorRule.getInTrafficMbps();
			} else {
				major01 = critical01;
			}
			int minor01;
			if(1 == minorRule.getInTrafficMbpsStatus()) {
				minor01 = minorRule.getInTrafficMbps();
			} else {
				minor01 = major01;
			}
			int warning01;
			if(1 == warningRule.getInTrafficMbpsStatus()) {
				warning01 = warningRule.getInTrafficMbps();
			} else {
				warning01 = minor01;
			}
			checkSeverityRule(critical01, major01, minor01, warning01);
			// The four locals are reused for each metric, so every block must assign all of them
			// before its check.
			if(1 == criticalRule.getInTrafficppsStatus()) {
				critical01 = criticalRule.getInTrafficpps();
			} else {
				critical01 = Integer.MAX_VALUE;
			}
			if(1 == majorRule.getInTrafficppsStatus()) {
				major01 = majorRule.getInTrafficpps();
			} else {
				major01 = critical01;
			}
			if(1 == minorRule.getInTrafficppsStatus()) {
				minor01 = minorRule.getInTrafficpps();
			} else {
				minor01 = major01;
			}
			if(1 == warningRule.getInTrafficppsStatus()) {
				warning01 = warningRule.getInTrafficpps();
			} else {
				warning01 = minor01;
			}
			checkSeverityRule(critical01, major01, minor01, warning01);
			if(1 == criticalRule.getCurrentConnStatus()) {
				critical01 = criticalRule.getCurrentConn();
			} else {
				critical01 = Integer.MAX_VALUE;
			}
			if(1 == majorRule.getCurrentConnStatus()) {
				major01 = majorRule.getCurrentConn();
			} else {
				major01 = critical01;
			}
			if(1 == minorRule.getCurrentConnStatus()) {
				minor01 = minorRule.getCurrentConn();
			} else {
				minor01 = major01;
			}
			if(1 == warningRule.getCurrentConnStatus()) {
				warning01 = warningRule.getCurrentConn();
			} else {
				warning01 = minor01;
			}
			checkSeverityRule(critical01, major01, minor01, warning01);
			if(1 == criticalRule.getNewConnStatus()) {
				critical01 = criticalRule.getNewConn();
			} else {
				critical01 = Integer.MAX_VALUE;
			}
			if(1 == majorRule.getNewConnStatus()) {
				major01 = majorRule.getNewConn();
			} else {
				major01 = critical01;
			}
			if(1 == minorRule.getNewConnStatus()) {
				minor01 = minorRule.getNewConn();
			} else {
				minor01 = major01;
			}
			if(1 == warningRule.getNewConnStatus()) {
				warning01 = warningRule.getNewConn();
			} else {
				warning01 = minor01;
			}
			checkSeverityRule(critical01, major01, minor01, warning01);
			if(1 == criticalRule.getDurationStatus()) {
				critical01 = criticalRule.getDuration();
			} else {
				critical01 = Integer.MAX_VALUE;
			}
			if(1 == majorRule.getDurationStatus()) {
				major01 = majorRule.getDuration();
			} else {
				major01 = critical01;
			}
			if(1 == minorRule.getDurationStatus()) {
				minor01 = minorRule.getDuration();
			} else {
				minor01 = major01;
			}
			if(1 == warningRule.getDurationStatus()) {
				warning01 = warningRule.getDuration();
			} else {
				warning01 = minor01;
			}
			checkSeverityRule(critical01, major01, minor01, warning01);
		}
	}
	
	private static void checkSeverityRule(int critical01, int major01,
			int minor01, int warning01) {
		// Enabled levels must not increase from critical down to warning; equal values are
		// allowed.
		if(!(critical01 >= major01 && major01 >= minor01 && minor01 >= warning01)) {
			throw new LegoCheckedException(632002L);
		}
	}
	
	public static boolean checkFaultSeverityRuleParameter4Import(ZoneInfoForm zoneInfoForm, FaultSeverityRuleForm faultSeverityRuleForm,
			List<BatchOperation> frontOperationList, String zoneString) {
		try {
			// The thrown 632002 is turned into a recorded import error and a false return, so the
			// import can go on to the next zone.
			checkFaultSeverityRuleParameter(faultSeverityRuleForm);
		} catch (LegoCheckedException e) {
			logger.error("import faultSeverityRuleForm failed, the error is " + e.getErrorCode());
			ImportZoneUtil.recordErrorMessg(
					(zoneString + zoneInfoForm.getZoneDesc() + "/" + zoneInfoForm.getZoneName()),
					632002L, frontOperationList);
			return false;
		}
		return true;
	}
}
