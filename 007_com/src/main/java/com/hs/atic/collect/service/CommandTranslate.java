/*
 * Fills command templates with values read by reflection from a parameter object.
 * replaceWithObject swaps each ${name} for the named field's value, or for the $$ marker when the
 * value is null or blank. doTranslate runs it for every EnumCommand constant whose index has a
 * CollectParam, once per IP type; it drops any %{...}% segment that still holds $$, strips the
 * remaining %{ and }% markers and collects the results in constant order.
 * replaceWithBooleanCondition handles $[name] switches separately and keeps the name itself when
 * the field is Boolean true.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.Model.CollectModel;
import com.hs.atic.collect.Model.CollectParam;
import com.hs.atic.collect.util.EnumCommand;
import com.hs.atic.collect.util.ReflectionUtils;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Service;

/**
 * 默认命令 加变量 填充
 */
@Service
public class CommandTranslate {
    /**
     * The match is lazy, so ${a} x ${b} yields two placeholders rather than one that spans both.
     */
    private static final Pattern PATTERN = Pattern.compile("\\$\\{(.*?)\\}");
    private static final Pattern PATTERN_BOOLEAN = Pattern.compile("\\$\\[(.*?)\\]");
    /**
     * Matches a whole %{...}% segment that contains $$. The lookaheads stop a match from crossing
     * a }% or running into a following %{, so only the segment with the unfilled placeholder is
     * removed.
     */
    private final static String PATTERN_REPLACE = "%\\{(.(?!\\}%))*\\$\\$(.(?!%\\{))*\\}%";
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    public final static String IP = "ip";
    public final static String IPV6 = "ipv6";
    public final static String DOLLAR = "$$";
    public final static String DOLLAR_REPLACEMENT = "%{$$}%";

    /**
     * 正则替换
     */
    public static String replaceWithObject(String sourceString, Object param) {
        String targetString = sourceString;
        Matcher matcher = PATTERN.matcher(sourceString);
        while (matcher.find()) {
            String key = matcher.group();
            // Drops the ${ prefix and the closing brace, so ${ ip } yields the field name ip.
            String holderName = key.substring(2, key.length() - 1).trim();
            try {
                // 利用反射获取相应字段值
                Object value = ReflectionUtils.getFieldValue(param, holderName);
                if (value == null || value.toString().trim().equals("")) {
                    // 防止未传入参数会被替换成空白字符串，这里替换成$$作为替换标识
                    targetString = targetString.replace(key, DOLLAR);
                } else {
                    // String.replace fills every copy of the placeholder at once, so later matches
                    // of the same key find nothing left to change.
                    targetString = targetString.replace(key, value.toString());
                }
            } catch (Exception e) {
                throw new LegoCheckedException("String formatter failed." + e.getMessage());
            }
        }
        return targetString;
    }

    /**
     * Returns commands keyed by EnumCommand index, in enum declaration order. A null parameter map
     * only logs and yields an empty map.
     */
    public Map<String, String> doTranslate(CollectModel collectModel, List<CmdParam> cmdParams) {
        Map<String, String> cmds = new LinkedHashMap<>();
        Map<String, CollectParam> map = collectModel.getCollectParam();
        EnumCommand[] each = EnumCommand.values();
        if (null == map) {
            logger.error("doTranslate failed cause of parmaters is null!");
            return cmds;
        }
        for (EnumCommand enumCommand : each) {
            if (map.containsKey(enumCommand.getIndex())) {
                CollectParam collectParam = map.get(enumCommand.getIndex());
                if (null != collectParam) {
                    String[] ipType = collectParam.getIpTypes(enumCommand.isConsider());
                    for (String type : ipType) {
                        // The shared CollectParam is changed for each type, so a placeholder for
                        // that field picks up the current type.
                        collectParam.setIpTypeStr(type);
                        String targetCmd = replaceWithObject(enumCommand.getCommand(), collectParam);
                        // Example: a %{src ${x}}% b with x unset becomes a %{src $$}% b and then a
                        // b. With x set to 5, nothing matches here and the marker stripping gives
                        // a src 5 b.
                        String cmd = targetCmd.replaceAll(PATTERN_REPLACE, "");
                        cmd = cmd.replace("%{", "");
                        targetCmd = cmd.replace("}%", "");
                        // An IPv6 command gets its own key, index_ipv6, with the word global
                        // removed. Other types share the plain index, so a later non-IPv6 type
                        // replaces an earlier one.
                        if (type.equals(IPV6)) {
                            targetCmd = targetCmd.replace("global", "");
                            cmds.put(enumCommand.getIndex() + "_" + type, targetCmd);
                        } else {
                            cmds.put(enumCommand.getIndex(), targetCmd);
                        }
                        logger.info("EnumCommand -- " + enumCommand.getIndex() + " : " + targetCmd);
                    }
                }
            }
        }
        return cmds;
    }

    /**
     * Example: $[verbose] becomes verbose when that field holds Boolean true, and is removed when
     * it is false, null or not a Boolean.
     */
    public static String replaceWithBooleanCondition(String sourceString, Object param) {
        String targetString = sourceString;
        Matcher matcher = PATTERN_BOOLEAN.matcher(sourceString);
        while (matcher.find()) {
            String key = matcher.group();
            String holderName = key.substring(2, key.length() - 1).trim();
            boolean flag = false;
            try {
                // 利用反射获取相应字段值
                Object value = ReflectionUtils.getFieldValue(param, holderName);
                if (null != value && value instanceof Boolean) {
                    flag = (boolean) value;
                }
                if (flag) {
                    targetString = targetString.replace(key, holderName);
                } else {
                    targetString = targetString.replace(key, "");
                }
            } catch (Exception e) {
                throw new LegoCheckedException("String formatter failed." + e.getMessage());
            }
        }
        return targetString;
    }

}
