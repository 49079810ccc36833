package com.hs.atic.util;

import com.hs.atic.analysis.util.ReportAticUtil;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 公共工具函数类: texts, empty checks, time and IP conversions, input checks, file checks and
 * device command echo checks shared by the modules.
 */
public final class AticUtil {

    /**
     * 命令执行成功
     */
    private static final int CMD_SUCCESS = 1;

    /**
     * 命令执行失败（回显中有错误，且不是下面两种）
     */
    private static final int CMD_FAILED = 0;

    /**
     * 待删除的黑名单或者白名单信息不存在
     */
    private static final int CMD_ITEM_NOT_EXIST = 572219;

    /**
     * 待添加的信息已存在
     */
    private static final int CMD_ITEM_EXISTED = 572220;

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 设备回显中表示命令未执行的提示
     */
    private static final String[] FAILED_ECHOS = {"unrecognized command", "incomplete command",
        "too many parameters", "wrong parameter", "ambiguous command"};

    /**
     * 界面配置文件（类路径）
     */
    private static final String UI_CONFIG_FILE = "/conf/uiconfig.properties";

    /**
     * Shared by all static helpers in this class.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * 黑洞API解封时间，由配置保存后更新
     */
    private static volatile Integer timeout;

    private AticUtil() {
    }


	/**
	 * 返回IP地址，当前原样返回
	 * 
	 * @param ip
	 *            ip地址
	 * @return ip地址
	 */
	public static String formatIpAddress(String ip) {
		return ReportAticUtil.formatIpAddress(ip);
	}

	/**
	 * Long转换到String
	 * 
	 * @param address
	 *            long转换到string
	 * @return 转换后的ip地址
	 */

	public static String convertIpFromLong2Str(long address) {
		return ReportAticUtil.convertIpFromLong2Str(address);
	}

	/**
	 * String转换到Long类型
	 * 
	 * @param strIp
	 *            需要转换的源ip地址。
	 * @return 转换后的ip地址的long型。
	 */
	public static long convertIpFromStr2Long(String strIp) {
		return ReportAticUtil.convertIpFromStr2Long(strIp);
	}

	/**
	 * 获取操作名称
	 * 
	 * @param batchOperationResult
	 *            批量操作结果
	 * @return 获取操作名称
	 */
	public static String appendOperNameFromBatchOper(BatchOperationResult batchOperationResult) {
		return ReportAticUtil.appendOperNameFromBatchOper(batchOperationResult);
	}

	/**
	 * 判断字符串是否为null或空串或null字符串
	 * 
	 * @param str
	 *            需要判断的字符串
	 * @return 是否为null或空串或null字符串
	 */
	public static boolean isNull(String str) {
		return ReportAticUtil.isNull(str);
	}
	
	/**
	 * 判断字符串是否为null或空串
	 * 
	 * @param str 需要判断的字符串
	 * @return true为null或空串
	 */
	public static boolean isNullForVpn(String str) {
		return ReportAticUtil.isNullForVpn(str);
	}

	   /**
     * 时间字符型转换成整型
     * @param time 时间字符串
     * @return 时间整型 单位：秒；
     */
    public static long convertTimeString(String time) {
        return ReportAticUtil.convertTimeString(time);
    }
    
    
    /**
     * 时间整型转换成年月日字符串
     * @param time 时间整型 单位：秒
     * @return 年月日字符串
     */
    public static String convertTime2DayString(long time){
        return ReportAticUtil.convertTime2DayString(time);
    }
    
     /**
     *将不相同的时间格式 0-1318518598统一为 yyyy-MM-dd HH:mm:ss格式
     * @param time 需要统一的时间。。
     * @return 统一后的时间，格式为yyyy-MM-dd HH:mm:ss。
     */
	public static String convertTimeLong(Long time) {
		return ReportAticUtil.convertTimeLong(time);
	}

	/**
	 * 获取当前的Service上下文
	 * 
	 * @return Service上下文
	 */
	public static ServiceContext getServiceContext() {
		return ReportAticUtil.getServiceContext();
	}

	/**
	 * 获取国际化属性
	 * 
	 * @param i18n
	 *            国际化键
	 * @return 键对应的值
	 */
	public static String getText(String i18n) {
		return ReportAticUtil.getText(i18n);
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
		return ReportAticUtil.getText(i18n, locale);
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
		return ReportAticUtil.getText(i18n, params);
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
		return ReportAticUtil.getText(i18n, locale, params);
	}

	/**
	 * 拷贝bean
	 * 
	 * @param source 拷贝数据来源bean
	 * @param target 拷贝数据目标bean
	 * @return 赋值后的bean
	 */
	public static <T> T copyProperties(Object source, T target) {
		// Returns the target itself when the copy gives a non-null result, otherwise null.
		return null == ReportAticUtil.copyProperties(source, target) ? null : target;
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
		return ReportAticUtil.getMaskStartIp(ip, mask);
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
		return ReportAticUtil.getMaskEndIp(ip, mask);
	}
	
	/**
	 * 防重复提交校验
	 * @param session session信息
	 * @param submitToken submitToken
	 * @return 是否是重复提交
	 */
	public static boolean isReSubmit(HttpSession session, StringBuffer submitToken) {
		return ReportAticUtil.isReSubmit(session, submitToken);
	}

	/**
	 * 根据子网掩码位数返回子网掩码(255.255.255.0)
	 * @param maskBit 掩码位数
	 * @return 子网掩码(255.255.255.0)
	 */
	public static String getMask(Integer maskBit) {
		return ReportAticUtil.getMask(maskBit);
	}

	/**
	 * 过滤特殊字符
	 * @param str 字符串
	 * @return 过滤处理后的字符串
	 */
	public static String stringFilter(String str) {
		return ReportAticUtil.stringFilter(str);
	}

	/**
	 * 判断字符串是否为数字
	 * @param str 字符串
	 * @return true为数字，false非数字
	 */
	public static Boolean isNum(String str) {
		return ReportAticUtil.isNum(str);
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
		return ReportAticUtil.checkFileName(downFileName, downFileType);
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
		return ReportAticUtil.checkFilePath(exportFolderPath, downFileFile);
	}
	
	/**
	 * 删除目标文件
	 * @param downFileName 需要删除的文件
	 */
	public static void deleteTempFile(String downFileName) {
		ReportAticUtil.deleteTempFile(downFileName);
	}
	
	/**
	 * 报文下载任务名称校验
	 * 
	 * @param value
	 *            待校验的任务名称
	 * @return true校验成功，否则为false
	 */
	public static boolean isValidReportTaskName(String value) {
		return ReportAticUtil.isValidReportTaskName(value);
	}
    
    /**
     * 验证字符串是否只包含数字或字符
     * 
     * @param  validateStr 待验证字符串
     * @return true验证成功否则为false
     */
    public static boolean validateSpecialStr(String validateStr) {
        return ReportAticUtil.validateSpecialStr(validateStr);
    }
    
    /**
     * 验证密码中英文特殊字符
     * 
     * @param  password 待验证密码
     * @return true验证成功否则为false
     */
    public static boolean validatePwd(String password) {
        return ReportAticUtil.validatePwd(password);
    }
    
    /**
     * 验证文件类型
     * 
     * @param file 需要验证的文件
     * @param fileType 文件类型
     * @return 是否匹配文件类型
     */
    public static boolean checkFileType(File file, String fileType) {
        return ReportAticUtil.checkFileType(file, fileType);
    }

    /**
     * 校验日期规则
     * 
     * @param dateRegex 日期格式规则
     * @param date 校验的日期格式的字符串，如：2000-09-08 08:00:00 严格按照规则匹配
     * @return 仅仅是格式校验，具体的日期范围等后续使用工具类处理，目前仅处理格式类型的校验
     */
    public static boolean checkDateFormat(String dateRegex, String date) {
        return ReportAticUtil.checkDateFormat(dateRegex, date);
    }

    /**
     * 去掉字符串里面的制表符、换行、空格
     * 
     * @param str 字符串
     * @return 去掉字符串里面的制表符、换行、空格后的字符串
     */
    public static String replaceBlank(String str) {
        return ReportAticUtil.replaceBlank(str);
    }
        
    /**
     * 判断请求参数是否在白名单中
     * 
     * @param request request的信息保存在请求参数
     * @param whiteList 当前格式的白名单
     * @return 请求参数是否在白名单中
     */
    public static boolean validateParameterNames(HttpServletRequest request,String[] whiteList){
        return ReportAticUtil.validateParameterNames(request, whiteList);
    }
    
    /**
     * 判断日志中是否包含换行符、回车符，并替换
     * 
     * @param message 日志参数
     * @return 替换后的日志参数
     */
    public static String getcleanedMessage(String message){
        return ReportAticUtil.getcleanedMessage(message);
    }
    
    /**
     * ipv4地址规范性校验
     * 
     * @param ip ipv4
     * @return 是否满足规范
     */
    public static boolean validateIpv4(String ip) {
        return ReportAticUtil.validateIpv4(ip);
	}

    /**
     * 时间格式化
     *
     * @param timeInSeconds 时间（秒）
     * @return 格式化后的时间字符串，时间不大于0时为空串
     */
    public static String formateTime(long timeInSeconds) {
        // Zero and negative times give an empty string rather than the epoch.
        if (timeInSeconds <= 0) {
            return "";
        }
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; seconds are
        // turned into milliseconds, e.g. 60 becomes 60000.
        return new SimpleDateFormat(TIME_FORMAT).format(new Date(timeInSeconds * 1000));
    }

    /**
     * 对HTML特殊字符进行转义：&amp;,&lt;,&gt;,&quot;,',(,),\,/
     *
     * @param text 未转义的字符
     * @return 转义后的字符串，null或空串原样返回
     */
    public static String htmlEncodeCore(String text) {
        if (null == text || text.isEmpty()) {
            return text;
        }
        // "&" first, so the entities produced below are not escaped again.
        String result = text.replace("&", "&amp;");
        result = result.replace("<", "&lt;");
        result = result.replace(">", "&gt;");
        result = result.replace("\"", "&quot;");
        result = result.replace("'", "&#x27;");
        // Unlike htmlEncode, this also escapes parentheses, backslash and slash.
        result = result.replace("(", "&#x28;");
        result = result.replace(")", "&#x29;");
        result = result.replace("\\", "&#x5c;");
        result = result.replace("/", "&#x2f;");
        return result;
    }

    /**
     * 对HTML标记字符进行转义：&amp;,&lt;,&gt;,&quot;,'
     *
     * @param text 未转义的字符
     * @return 转义后的字符串，null或空串原样返回
     */
    public static String htmlEncode(String text) {
        if (null == text || text.isEmpty()) {
            return text;
        }
        String result = text.replace("&", "&amp;");
        result = result.replace("<", "&lt;");
        result = result.replace(">", "&gt;");
        result = result.replace("\"", "&quot;");
        result = result.replace("'", "&#x27;");
        return result;
    }

    /**
     * 还原htmlEncodeCore与htmlEncode转义的字符
     *
     * @param text 转义后的字符
     * @return 还原后的字符串，null或空串原样返回
     */
    public static String htmlDecode(String text) {
        if (null == text || text.isEmpty()) {
            return text;
        }
        String result = text.replace("&lt;", "<");
        result = result.replace("&gt;", ">");
        result = result.replace("&quot;", "\"");
        result = result.replace("&#x27;", "'");
        // Also accepts the decimal form of the apostrophe that htmlEncode does not produce.
        result = result.replace("&#39;", "'");
        result = result.replace("&#x28;", "(");
        result = result.replace("&#x29;", ")");
        result = result.replace("&#x5c;", "\\");
        result = result.replace("&#x2f;", "/");
        // "&amp;" last, so "&amp;lt;" gives back the text "&lt;".
        result = result.replace("&amp;", "&");
        return result;
    }

    /**
     * ipv6地址规范性校验
     *
     * @param ip ipv6
     * @return 是否满足规范
     */
    public static boolean validateIpv6(String ip) {
        if (isNull(ip)) {
            return false;
        }
        // Leading and trailing blanks are ignored; null, empty and "null" input give false.
        return IPUtil.isIpv6(ip.trim());
    }

    /**
     * 设备回显是否表示命令未执行（命令不识别、不完整、参数错误等）
     *
     * @param echo 设备回显
     * @return true表示回显中有命令未执行的提示
     */
    public static boolean judgmentEcho(String echo) {
        if (null == echo) {
            return false;
        }
        // English-locale lowercasing keeps the match the same under any default locale; matching
        // ignores case.
        String lowerEcho = echo.toLowerCase(Locale.ENGLISH);
        for (String failedEcho : FAILED_ECHOS) {
            if (lowerEcho.contains(failedEcho)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 命令是否执行成功：回显为空，或者没有一行含有"Error"（不区分大小写）且没有命令未执行的提示
     *
     * @param results 设备回显
     * @return true表示成功
     */
    public static boolean isCmdSucess(List<String> results) {
        // A null list counts as success, and null lines are skipped.
        if (null == results) {
            return true;
        }
        for (String result : results) {
            if (null == result) {
                continue;
            }
            // "error" matches anywhere in a line, so a line such as "0 errors" also fails.
            if (result.toLowerCase(Locale.ENGLISH).contains("error") || judgmentEcho(result)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 分析设备回显
     *
     * @param results 设备回显
     * @return CMD_SUCCESS成功；CMD_ITEM_NOT_EXIST待删除项不存在；CMD_ITEM_EXISTED待添加项已存在；其它失败为CMD_FAILED
     */
    public static int cmdResult(List<String> results) {
        // Past this point results is non-null, since a null list counts as success.
        if (isCmdSucess(results)) {
            return CMD_SUCCESS;
        }
        int code = CMD_FAILED;
        for (String result : results) {
            if (null == result) {
                continue;
            }
            String lowerResult = result.toLowerCase(Locale.ENGLISH);
            // These two messages contain "error", so they must be tested before the general error
            // check.
            if (lowerResult.contains("error: this specified item does not exist")) {
                code = CMD_ITEM_NOT_EXIST;
            } else if (lowerResult.contains("error: the specified item has already existed")) {
                code = CMD_ITEM_EXISTED;
            } else if (lowerResult.contains("error") || judgmentEcho(result)) {
                // Any other error makes the whole result a failure.
                return CMD_FAILED;
            }
        }
        // If both item messages appear, the later line wins. Only "already existed" lines give
        // 572220, and any other error line gives 0.
        return code;
    }

    /**
     * 采集器磁盘信息转为字符串，每块磁盘为"磁盘名:使用率%"，以";"分隔
     *
     * @param diskList 磁盘信息
     * @return 磁盘信息字符串，无磁盘时为空串
     */
    public static String transferDiskInfo(List<CollectorDiskObj> diskList) {
        StringBuilder diskInfo = new StringBuilder();
        if (null == diskList) {
            return diskInfo.toString();
        }
        for (CollectorDiskObj disk : diskList) {
            // The separator goes between entries only, e.g. "sda:40%;sdb:75%"; an empty list gives
            // "".
            if (diskInfo.length() > 0) {
                diskInfo.append(';');
            }
            diskInfo.append(disk.getDiskName()).append(':').append(disk.getDiskUseRatio()).append('%');
        }
        return diskInfo.toString();
    }

    /**
     * 系统版本：取关于页面的版本文字中冒号后的部分，取不到时为"ATIC"
     *
     * @return 系统版本
     */
    public static String getAticVersion() {
        String paraKey = "lego.lab.com.about.red.versionval";
        String systemVersion = getText(paraKey);
        // A text equal to its key counts as missing. The colon text is used as a split regex, e.g.
        // "Version: V1" gives "V1".
        if (!isNull(systemVersion) && !systemVersion.equals(paraKey)) {
            String[] versionParts = systemVersion.split(getText("atic.public.punctuation.colon2"));
            if (versionParts.length > 1) {
                return versionParts[1].trim();
            }
        }
        return "ATIC";
    }

    /**
     * 协议号转为协议名称，未知协议号原样返回
     *
     * @param protocol 协议号
     * @return 协议名称
     */
    public static String transformProtocol(int protocol) {
        switch (protocol) {
            case 1:
                return "ICMP";
            case 2:
                return "IGMP";
            case 6:
                return "TCP";
            case 17:
                return "UDP";
            case 47:
                return "GRE";
            case 50:
                return "ESP";
            case 51:
                return "AH";
            case 58:
                return "ICMPv6";
            case 89:
                return "OSPF";
            case 132:
                return "SCTP";
            default:
                // Unknown numbers come back as decimal text, e.g. 4 gives "4".
                return String.valueOf(protocol);
        }
    }

    /**
     * 更新黑洞API的解封时间
     *
     * @param unblockTime 解封时间
     */
    public static void setTimeout(Integer unblockTime) {
        // timeout is volatile, so other threads see the new value.
        timeout = unblockTime;
    }

    /**
     * 读取文件全部内容（UTF-8），去掉首尾空白
     *
     * @param filePath 文件路径
     * @return 文件内容，文件不存在或读取失败时为空串
     */
    public static String readToString(String filePath) {
        File file = new File(filePath);
        // A directory or a missing path gives "".
        if (!file.isFile()) {
            logger.error("file is not exist: " + getcleanedMessage(filePath));
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            logger.error("read file error: " + getcleanedMessage(filePath));
            return "";
        }
    }

    /**
     * 将文件内容中的oldContent全部替换为newContent
     *
     * @param filePath 文件路径
     * @param oldContent 原内容
     * @param newContent 新内容
     */
    public static void modifyContent(String filePath, String oldContent, String newContent) {
        File file = new File(filePath);
        try {
            String content = file.isFile()
                ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
            // If oldContent is null, empty or absent, the whole file becomes newContent. A missing
            // file is created, but its directory must exist.
            if (isNullForVpn(oldContent) || !content.contains(oldContent)) {
                content = newContent;
            } else {
                content = content.replace(oldContent, newContent);
            }
            // Files.write truncates the file before writing.
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            logger.error("modify file error: " + getcleanedMessage(filePath));
        }
    }

    /**
     * 导入文件中的时间是否合法（格式 yyyy-MM-dd H:m:s）
     *
     * @param time 时间字符串
     * @return true为合法
     */
    public static boolean isValidDate(String time) {
        if (isNull(time)) {
            return false;
        }
        // H:m:s also accepts single-digit hours, minutes and seconds, such as "9:5:0".
        return checkDateFormat("yyyy-MM-dd H:m:s", time);
    }

    /**
     * 攻击是否已结束：状态不是"Ongoing"（不区分大小写）即为结束
     *
     * @param status 攻击状态
     * @return true为已结束
     */
    public static Boolean isAttackEnd(String status) {
        // A null status means not ended; surrounding blanks are ignored.
        if (null == status) {
            return false;
        }
        return !"Ongoing".equalsIgnoreCase(status.trim());
    }

    /**
     * 比较两个时间（yyyy-MM-dd HH:mm:ss）
     *
     * @param firstTime 时间1
     * @param secondTime 时间2
     * @return 1：时间1晚于时间2；0：相同；-1：时间1早于时间2
     */
    public static int timeComparison(String firstTime, String secondTime) {
        // Both times are compared as seconds, e.g. "... 10:00:01" against "... 10:00:00" gives 1.
        long first = convertTimeString(firstTime);
        long second = convertTimeString(secondTime);
        if (first > second) {
            return 1;
        }
        return first == second ? 0 : -1;
    }

    /**
     * 读取界面配置项
     *
     * @param key 配置项
     * @return 配置值，没有配置时为空串
     */
    public static String readUIConfig(String key) {
        // The leading slash makes the path relative to the classpath root; the file is read again
        // on each call.
        InputStream inputStream = AticUtil.class.getResourceAsStream(UI_CONFIG_FILE);
        if (null == inputStream) {
            logger.error("ui config file is not exist.");
            return "";
        }
        try {
            String value = getPropertyValue(inputStream, key);
            return null == value ? "" : value.trim();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                logger.error("close ui config file error.");
            }
        }
    }

    /**
     * 读取属性流中的配置项，流由调用者关闭
     *
     * @param inputStream 属性流
     * @param key 配置项
     * @return 配置值，没有该项或读取失败时为null
     */
    public static String getPropertyValue(InputStream inputStream, String key) {
        if (null == inputStream) {
            return null;
        }
        Properties properties = new Properties();
        try {
            properties.load(inputStream);
        } catch (IOException e) {
            logger.error("load properties error.");
            return null;
        }
        // null when the key is absent.
        return properties.getProperty(key);
    }

    /**
     * 本机是否安装了采集器
     *
     * @return true为已安装
     */
    public static boolean hasCollectorService() {
        String collectorPath = com.hs.atic.collector.util.AticInstallUtil.getInstance().getCollectorInstallPath();
        // An install path that is not an existing directory counts as not installed.
        return null != collectorPath && new File(collectorPath).isDirectory();
    }

    /**
     * 持续时间（秒）转为 HH:mm:ss
     *
     * @param duration 持续时间（秒）
     * @return HH:mm:ss，为空时为"-"
     */
    public static String getDuration(Long duration) {
        // Example: 3725 gives "01:02:05". Hours do not wrap at 24, so 90000 gives "25:00:00".
        if (null == duration || duration < 0) {
            return "-";
        }
        long hours = duration / 3600;
        long minutes = (duration % 3600) / 60;
        long seconds = duration % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * 掩码长度转为ACL通配符，如IPv4的24为0.0.0.255，IPv6的64为::FFFF:FFFF:FFFF:FFFF
     *
     * @param mask 掩码长度
     * @param ipType IP类型，"ipv6"或6为IPv6，其它为IPv4
     * @return 通配符
     */
    public static String convertFromIntToWildcard(Integer mask, Object ipType) {
        boolean ipv6 = null != ipType && ("ipv6".equalsIgnoreCase(String.valueOf(ipType).trim())
            || "6".equals(String.valueOf(ipType).trim()));
        int bits = ipv6 ? 128 : 32;
        // The length is clamped to 0..32 or 0..128; null counts as 0, giving an all-ones wildcard.
        int maskLength = null == mask ? 0 : Math.max(0, Math.min(mask, bits));
        if (!ipv6) {
            // The wildcard is the inverse of the mask, e.g. 24 gives 0xFF, which is 0.0.0.255.
            long wildcard = maskLength == 32 ? 0L : (0xffffffffL >>> maskLength);
            return convertIpFromLong2Str(wildcard);
        }
        StringBuilder wildcard = new StringBuilder();
        for (int group = 0; group < 8; group++) {
            // Each 16-bit group takes its share of the mask, e.g. 72 gives groups 0-3 all masked,
            // group 4 eight bits (00FF), and the rest FFFF.
            int groupMaskBits = Math.max(0, Math.min(16, maskLength - group * 16));
            int value = (0xffff >>> groupMaskBits) & 0xffff;
            if (group > 0) {
                wildcard.append(':');
            }
            wildcard.append(Integer.toHexString(value).toUpperCase(Locale.ENGLISH));
        }
        // Runs of zero groups are compressed to "::" in the result.
        return IPUtil.compressIPv6(wildcard.toString());
    }

    /**
     * 设备日志时间转为秒数（DevSendSysLogForm按秒数显示），无法识别的时间原样返回
     *
     * @param logTime 设备日志时间，如"Dec 12 2026 12:00:00+08:00"或秒数
     * @return 转换后的秒数
     */
    public static String convertDevSyslogTime(String logTime) {
        // Numeric input comes back formatted and is parsed again below, so seconds in give seconds
        // out.
        String time = convertTime(logTime, new String[] {"MMM d yyyy HH:mm:ss", "MMM dd yyyy HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss"});
        try {
            // Parsed in the default time zone. Unparsed text throws ParseException and null throws
            // NullPointerException; both return the input.
            return String.valueOf(new SimpleDateFormat(TIME_FORMAT).parse(time).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }

    /**
     * NFA日志时间转为 yyyy-MM-dd HH:mm:ss，无法识别的时间原样返回
     *
     * @param nfaTime NFA时间，如"2026-12-12T12:00:00"或秒数
     * @return 转换后的时间
     */
    public static String convertNfaTime(String nfaTime) {
        return convertTime(nfaTime, new String[] {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss", "MMM d yyyy HH:mm:ss"});
    }

    /**
     * 当前时区，URL编码后用于数据库连接串的serverTimezone参数
     *
     * @return 编码后的时区ID，如"Asia%2FShanghai"
     */
    public static String curTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        try {
            // The '/' in zone IDs becomes %2F so the ID fits in a URL parameter.
            return URLEncoder.encode(timeZone.getID(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Only reached if the UTF-8 charset is missing, which the JVM always provides.
            return "UTC";
        }
    }

    private static String convertTime(String time, String[] patterns) {
        if (isNull(time)) {
            return time;
        }
        String trimmedTime = time.trim();
        // Digits only are treated as a number of seconds and formatted by convertTimeLong.
        if (trimmedTime.matches("^[0-9]+$")) {
            return convertTimeLong(Long.parseLong(trimmedTime));
        }
        // A zone or fraction suffix such as "+08:00", "Z" or ".123" is dropped before parsing.
        String localTime = trimmedTime.replaceAll("(\\.[0-9]+)?(Z|[+-][0-9]{2}:?[0-9]{2})?$", "");
        for (String pattern : patterns) {
            // The English locale lets month names like "Dec" parse under any default locale;
            // non-lenient parsing rejects values such as month 13.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            try {
                Date date = format.parse(localTime);
                return new SimpleDateFormat(TIME_FORMAT).format(date);
            } catch (ParseException e) {
                // try the next pattern
                continue;
            }
        }
        // Returns the original input, untrimmed, when no pattern matches.
        return time;
    }
}
