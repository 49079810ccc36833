/*
 * Converts operation logs between the business form SysOptLog and the stored form OptLogMo, and
 * provides time-string, field-name and character-escaping helpers. translateSysOptLogBo joins the
 * detail and target parameter arrays with "\n" and truncates the detail to 255 characters.
 * translateSysOptLogMo splits those strings back and passes the target and parameters through
 * reductionStr. Two immutable maps built in the static block drive the escaping:
 * handlingSpecialCharacters turns characters into entities, and reductionStr turns entities into
 * full-width characters rather than the original ones. For example, "<" becomes "&lt;", which
 * becomes "＜".
 */
package com.hs.lego.core.system.syslog.service;

import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 对象转换工具类
 *
 */
public final class TranslateObject
{
    
    /**
     * Separator for parameter arrays; a parameter that itself contains "\n" comes back as two
     * parameters after the reverse split.
     */
    private static final String SPLIT = "\n";
    
    /**
     * 操作目标为本地
     */
    private static final int TARGET_LOCAL_TRUE = 1;
    
    /**
     * 操作目标非本地
     */
    private static final int TARGET_LOCAL_FALSE = 0;
    
    /**
     * 日志详情字符串截取的起止位置
     */
    private static final int DETAILS_SUBSTRING_INDEX_BEGINNING = 0;
    /**
     * substring(0, 255) keeps the first 255 UTF-16 chars, so a 300-char detail is cut to 255, and
     * one of 255 or fewer is kept whole.
     */
    private static final int DETAILS_SUBSTRING_INDEX_END = 255;
    
    private TranslateObject()
    {
        
    }
    
    /**
     * 将业务层的日志对象转换成持久层的操作日志对象
     *
     */
    public static OptLogMo translateSysOptLogBo(SysOptLog oSysLog)
    {
        OptLogMo tmpOptLogMo = new OptLogMo();
        
        // A null detail leaves opDetail unset instead of storing an empty string.
        if (null != oSysLog.getDetail())
        {
            int detailLength = oSysLog.getDetail().length();
            // 日志详情信息，最大长度为255 ，多余部分进行截掉
            String detailSubString = (DETAILS_SUBSTRING_INDEX_END < detailLength ? oSysLog.getDetail()
                    .substring(DETAILS_SUBSTRING_INDEX_BEGINNING, DETAILS_SUBSTRING_INDEX_END) : oSysLog
                    .getDetail());
            tmpOptLogMo.setOpDetail(detailSubString);
        }
        
        tmpOptLogMo.setOpIpAddress(oSysLog.getTerminalIp());
        tmpOptLogMo.setOpName(oSysLog.getOperation());
        tmpOptLogMo.setOpResult(oSysLog.getResult());
        
        // A missing date is stamped with the current time, so every stored record has a time.
        if (null == oSysLog.getDate())
        {
            tmpOptLogMo.setOpTime(System.currentTimeMillis());
        }
        else
        {
            tmpOptLogMo.setOpTime(oSysLog.getDate().getTime());
        }
        tmpOptLogMo.setOptModuleName(oSysLog.getModule());
        tmpOptLogMo.setOpUser(oSysLog.getOperator());
        tmpOptLogMo.setRiskLevel(oSysLog.getLevel());
        
        if (oSysLog.getTargetLocal())
        {
            tmpOptLogMo.setTargetLocal(TARGET_LOCAL_TRUE);
        }
        else
        {
            tmpOptLogMo.setTargetLocal(TARGET_LOCAL_FALSE);
        }
        
        // 若传入的日志操作目标为空，就使用操作业务日志模块名称作为操作目标名称
        if (null == oSysLog.getTarget() || oSysLog.getTarget().equals(""))
        {
            tmpOptLogMo.setOpTarget(oSysLog.getModule());
            tmpOptLogMo.setTargetLocal(TARGET_LOCAL_TRUE);
        }
        else
        {
            tmpOptLogMo.setOpTarget(oSysLog.getTarget());
        }
        
        String[] param = oSysLog.getDetailPara();
        // Joins parameters, e.g. {"a","b","c"} becomes "a\nb\nc"; a null or empty array gives "",
        // so opDetailPama is never null.
        StringBuffer buffer = new StringBuffer("");
        // 设置详细信息的参数数组
        if (null != param && param.length > 0)
        {
            int paraLenth = param.length;
            for (int i = 0; i < paraLenth; i++)
            {
                buffer.append(param[i]);
                if (i != paraLenth - 1)
                {
                    buffer.append(SPLIT);
                }
            }
        }
        tmpOptLogMo.setOpDetailPama(buffer.toString());
        
        // Target parameters are joined the same way as detail parameters.
        StringBuffer targetBuffer = getargetParam(oSysLog);
        tmpOptLogMo.setOpTargetPama(targetBuffer.toString());
        tmpOptLogMo.setHasDetail(oSysLog.getHasDetail());
        return tmpOptLogMo;
    }
    
    /**
     * 获取操作目标参数，以换行符连接
     * @param oSysLog
     * @return 拼接后的操作目标参数
     */
    private static StringBuffer getargetParam(SysOptLog oSysLog)
    {
        String[] targetParam = oSysLog.getTargetPara();
        StringBuffer targetBuffer = new StringBuffer("");
        // 设置操作对象参数
        if (null != targetParam && targetParam.length > 0)
        {
            int paraLenth = targetParam.length;
            for (int i = 0; i < paraLenth; i++)
            {
                targetBuffer.append(targetParam[i]);
                if (i != paraLenth - 1)
                {
                    targetBuffer.append(SPLIT);
                }
            }
        }
        return targetBuffer;
    }
    
    /**
     * 将持久层的日志对象转换成业务层的日志对象
     *
     */
    public static SysOptLog translateSysOptLogMo(OptLogMo oSysLogMo)
    {
        SysOptLog sysOptlog = new SysOptLog();
        
        sysOptlog.setId(oSysLogMo.getId());
        // Unlike the target and the parameters, the detail is copied without reductionStr.
        sysOptlog.setDetail(oSysLogMo.getOpDetail());
        sysOptlog.setTerminalIp(oSysLogMo.getOpIpAddress());
        sysOptlog.setOperation(oSysLogMo.getOpName());
        sysOptlog.setTarget(reductionStr(oSysLogMo.getOpTarget()));
        sysOptlog.setResult(oSysLogMo.getOpResult());
        sysOptlog.setDate(new Date(oSysLogMo.getOpTime()));
        sysOptlog.setModule(oSysLogMo.getOptModuleName());
        sysOptlog.setOperator(oSysLogMo.getOpUser());
        sysOptlog.setLevel(oSysLogMo.getRiskLevel());
        
        String param = reductionStr(oSysLogMo.getOpDetailPama());
        String[] detailParam = null;
        // 设置详细信息的参数数组
        if (!param.equals(""))
        {
            detailParam = param.split(SPLIT);
        }
        sysOptlog.setDetailPara(detailParam);
        
        // Any positive stored value means local; zero or negative means not local.
        if (oSysLogMo.getTargetLocal() > 0)
        {
            sysOptlog.setTargetLocal(Boolean.TRUE);
        }
        else
        {
            sysOptlog.setTargetLocal(Boolean.FALSE);
        }
        
        String targetParam = reductionStr(oSysLogMo.getOpTargetPama());
        String[] targetParams = null;
        // 设置操作目标参数
        if (!targetParam.equals(""))
        {
            targetParams = targetParam.split(SPLIT);
        }
        sysOptlog.setTargetPara(targetParams);
        sysOptlog.setHasDetail(oSysLogMo.getHasDetail());
        
        return sysOptlog;
    }
    
    /**
     * 系统日志字符串还原，将转义字符替换为对应的全角字符，例如 xx &lt; xx -> xx ＜ xx
     *
     */
    public static String reductionStr(String str)
    {
        // Null input becomes "", which the callers below rely on before calling equals.
        if (null == str)
        {
            return "";
        }
        
        // Strings with no "&" cannot contain any entity, so they are returned unchanged.
        if (!str.contains("&"))
        {
            return str;
        }
        
        String text = str;
        // No replacement value contains "&", so no substitution can create a new match, and the
        // result does not depend on HashMap iteration order. For example, "x &lt; y" becomes "x ＜
        // y".
        Set<Entry<String, String>> set = conversionCharMap.entrySet();
        for (Entry<String, String> entry : set)
        {
            if (text.contains(entry.getKey()))
            {
                text = text.replace(entry.getKey(), entry.getValue());
            }
        }
        
        return text;
    }
    
    /**
     * 将持久层的日志对象列表转换成业务层的日志对象列表
     * @param oSysLogMo
     * @return 业务层的日志对象列表
     */
    public static List<SysOptLog> translateLstSysOptLogMo(List<OptLogMo> oSysLogMo)
    {
        // Preserves input order, with one converted object per input record.
        List<SysOptLog> lstSysOptLog = new ArrayList<SysOptLog>();
        for (OptLogMo oOptLogMo : oSysLogMo)
        {
            lstSysOptLog.add(translateSysOptLogMo(oOptLogMo));
        }
        return lstSysOptLog;
    }
    
    /**
     * 将毫秒数转换成字符串 yyyy-MM-dd HH:mm:ss
     * @param lMilliSecond 毫秒数
     * @return 格式化后的时间字符串
     */
    public static String longToStringData(long lMilliSecond)
    {
        Date dt = new Date(lMilliSecond);
        // Formats in the JVM default time zone and drops milliseconds, so converting back returns
        // the value rounded down to the second.
        DateFormat dfToString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sDate = dfToString.format(dt);
        return sDate;
    }
    
    /**
     * 将字符串 yyyy-MM-dd HH:mm:ss 转换成毫秒数
     * @param sTime 时间字符串
     * @return 毫秒数
     * @throws ParseException 时间字符串格式错误
     */
    public static Long stringToMilliSecondData(String sTime)
        throws ParseException
    {
        // Parses in the JVM default time zone; text that does not match the pattern from its start
        // throws ParseException.
        DateFormat dfToString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt = dfToString.parse(sTime);
        return dt.getTime();
    }
    
    /**
     * 根据业务层的属性名，返回Do层的属性名名称
     *
     */
    public static String getDoFieldNameByBoFieldName(String boFieldName)
    {
        // Maps business field names to stored field names for sorting or filtering. Any
        // unrecognized name falls back to "id", and a null name throws NullPointerException.
        if (boFieldName.equals("operation"))
        {
            return "opName";
        }
        else if (boFieldName.equals("level"))
        {
            return "riskLevel";
        }
        else if (boFieldName.equals("operator"))
        {
            return "opUser";
        }
        else if (boFieldName.equals("date"))
        {
            return "opTime";
        }
        else if (boFieldName.equals("module"))
        {
            return "optModuleName";
        }
        else if (boFieldName.equals("terminalIp"))
        {
            return "opIpAddress";
        }
        else if (boFieldName.equals("target"))
        {
            return "opTarget";
        }
        else if (boFieldName.equals("result"))
        {
            return "opResult";
        }
        else if (boFieldName.equals("detail"))
        {
            return "opDetail";
        }
        return "id";
    }
    
    /**
     * 特殊字符处理 例如将<处理成&lt;
     *
     * @param str 原始字符串
     * @return 转义后的字符串
     */
    public static String handlingSpecialCharacters(String str)
    {
        String text = str;
        
        // "&" must be escaped before the map runs, because the entities the map inserts contain
        // "&" and would otherwise be escaped twice. For example, "<" becomes "&lt;", not
        // "&amp;lt;".
        if (str.contains("&"))
        {
            text = text.replace("&", "&amp;");
        }
        
        // None of the inserted entities contain a mapped character, so the result does not depend
        // on iteration order. For example, "a<b" becomes "a&lt;b" and "x=1" becomes "x&#61;1".
        Set<Entry<String, String>> set = conversionCodeMap.entrySet();
        for (Entry<String, String> entry : set)
        {
            if (text.contains(entry.getKey()))
            {
                text = text.replace(entry.getKey(), entry.getValue());
            }
        }
        
        return text;
    }
    
    /**
     * Both maps are assigned only in the static block below and wrapped as unmodifiable, so they
     * are fixed after class loading.
     */
    private static Map<String, String> conversionCharMap = null;
    
    private static Map<String, String> conversionCodeMap = null;
    
    static
    {
        Map<String, String> map = new HashMap<String, String>();
        // Entity-to-full-width table used only by reductionStr.
        map.put("&lt;", "＜");
        map.put("&gt;", "＞");
        map.put("&amp;", "＆");
        map.put("&quot;", "＂");
        map.put("&#61;", "＝");
        map.put("&#45;", "－");
        map.put("&#43;", "＋");
        map.put("&#64;", "＠");
        map.put("&#47;", "／");
        map.put("&#39;", "＇");
        conversionCharMap = Collections.unmodifiableMap(map);
        
        // conversionCodeMap
        Map<String, String> conversionMap = new HashMap<String, String>();
        // Character-to-entity table used only by handlingSpecialCharacters; "&" is left out
        // because that method escapes it separately first.
        conversionMap.put("<", "&lt;");
        conversionMap.put(">", "&gt;");
        conversionMap.put("\"", "&quot;");
        conversionMap.put("=", "&#61;");
        conversionMap.put("-", "&#45;");
        conversionMap.put("+", "&#43;");
        conversionMap.put("@", "&#64;");
        conversionMap.put("/", "&#47;");
        conversionMap.put("'", "&#39;");
        
        conversionCodeMap = Collections.unmodifiableMap(conversionMap);
    }
}
