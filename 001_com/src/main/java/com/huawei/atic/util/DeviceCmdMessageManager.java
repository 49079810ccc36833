/*
 * Turns the text that a device returns for a configuration command into a numeric message code. It
 * matches case-insensitive substrings against three static tables filled once in the static block.
 * A one-phrase table is checked first. Next comes a table whose codes need every listed phrase to
 * appear, and last a catch-all table. The single-message overload returns 1 when nothing matches.
 * The list overload returns the code of the first line that matches, or 1. Null input, or an empty
 * list, gives 571806.
 */
package com.huawei.atic.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.OptionalInt;

import org.apache.commons.collections.CollectionUtils;

/**
 *  netconf转命令行指令错误code消息码管理
 *
 */
public final class DeviceCmdMessageManager {
    /**
     * LinkedHashMap iterates in put order, so when a line contains several keys the key put
     * earliest wins; the constructor arguments only size the maps.
     */
    private static final Map<String, Integer> CMD_MESSAGE_MAP = new LinkedHashMap<>(16);
    /**
     * Maps a code to a list of phrases; the code is chosen only when the line contains every
     * phrase in its list.
     */
    private static final Map<Integer,  List<String>> CMD_MESSAGE_AND_MAP = new LinkedHashMap<>(4);
    private static final Map<String, Integer> CMD_MESSAGE_LAST_MAP = new LinkedHashMap<>(2);
    /**
     * Marker the list overload uses for "no table matched"; no code in the tables uses this value.
     */
    private static final int DEFAULT_ERROR_CODE = Integer.MAX_VALUE;
    static  {
        // CMD_MESSAGE_MAP优先级最高
        // 流量分担
        CMD_MESSAGE_MAP.put("Error: Invalid IP address", 571208);
        CMD_MESSAGE_MAP.put("Error: The number of IP addresses of traffic diversion reaches limit already, no more IP addresses can be added to the device", 571209);
        CMD_MESSAGE_MAP.put("Error: Please specify IP address of next hop first", 571210);
        CMD_MESSAGE_MAP.put("Error: Traffic IP addresses conflict", 571211);
        // 静态路由
        CMD_MESSAGE_MAP.put("The route already exists.", 571801);
        CMD_MESSAGE_MAP.put("The specified route does not exist.", 571802);
        // Two phrasings may share one code, but keys must differ: a repeated put would replace the
        // value and keep the first entry's position.
        CMD_MESSAGE_MAP.put("Error: The route does not exist.", 571802);
        // IP不存在时按成功处理
        CMD_MESSAGE_MAP.put("Error: The IP address does not exist", 1);
        CMD_MESSAGE_MAP.put("Error: This specified item does not exist", 572219);
        CMD_MESSAGE_MAP.put("Error: The specified item has already existed.", 572220);
        CMD_MESSAGE_MAP.put("Error: The number of configured items has reached the upper limit.", 572221);

        // 目的地址
        CMD_MESSAGE_MAP.put("The destination address is invalid.", 571814);
        CMD_MESSAGE_MAP.put("The destination address cannot be a multicast address.", 571814);


        // NP防护
        CMD_MESSAGE_MAP.put("The dynamic NP rule number has reached the upper limit", 571818);
        CMD_MESSAGE_MAP.put("Error: The number of NP dynamic rule exceeds the maximum.", 571818);

        // 系统忙
        CMD_MESSAGE_MAP.put("Info: The system is busy in collecting the current configuration. Please wait...", 571217);
        CMD_MESSAGE_MAP.put("The system is busy in saving or comparing the current configuration. Please wait...", 571217);

        // 配置回退翻译
        CMD_MESSAGE_MAP.put("Info: The configuration is being recovering, please wait.", 600001);
        // Both phrases go into one list under 571817, so a line gets that code only if it contains
        // both, such as an unrecognized-command error that echoes an anti-ddos np-rule command.
        put2Map(571817, "anti-ddos np-rule defend destination-ip", CMD_MESSAGE_AND_MAP);
        put2Map(571817, "Error: Unrecognized command found at", CMD_MESSAGE_AND_MAP);
        // Because this table is checked last, any line containing "error:" that no earlier rule
        // caught becomes 571813.
        CMD_MESSAGE_LAST_MAP.put("Error:", 571813);

    }
    private DeviceCmdMessageManager() {
    }

    /**
     * Creates the list the first time a code is seen and appends after that; isEmpty treats a
     * missing list and an empty list alike.
     */
    private static void put2Map(Integer errorCode, String message, Map<Integer, List<String>> messageMap) {
        if (CollectionUtils.isEmpty(messageMap.get(errorCode))) {
            List<String> messageList = new ArrayList<>();
            messageList.add(message);
            messageMap.put(errorCode, messageList);
        } else {
            messageMap.get(errorCode).add(message);
        }
    }

    /**
     *
     * @param errorCmdResult         转为小写的配置返回结果
     * @param defaultErrorCode       未匹配时返回的ErrorCode
     * @return  消息码
     */
    private static Integer getErrorCodeFromMap(String errorCmdResult, Integer defaultErrorCode) {
        // The arguments of orElse are evaluated first, so all three tables are scanned on each
        // call, but the priority stays main table, then AND table, then catch-all, then the
        // default. For example, "Error: Invalid IP address" gives 571208 even though "error:" also
        // matches.
        return getErrorcodeFromMapByErrorMessage(errorCmdResult, CMD_MESSAGE_MAP)
                .orElse(getErrorcodeFromAndMapByErrorMessage(errorCmdResult, CMD_MESSAGE_AND_MAP)
                .orElse(getErrorcodeFromMapByErrorMessage(errorCmdResult, CMD_MESSAGE_LAST_MAP)
                .orElse(defaultErrorCode)));
    }

    /**
     *  获取单个配置错误信息
     * @param errorMessage
     * @return
     */
    public static Integer getErrorCode(String errorMessage) {
        if (null == errorMessage) {
            return 571806;
        }
        // Lowercasing with the ENGLISH locale gives the same result on every system locale, which
        // the lowercased keys rely on.
        String cmdResultLowcase = errorMessage.toLowerCase(Locale.ENGLISH);
        // With a default of 1, unmatched text counts as success: for example, "Info: Operation
        // succeeded" matches no table and returns 1.
        return getErrorCodeFromMap(cmdResultLowcase, 1);
    }

    /**
     * 获取批量配置错误信息
     * @param cmdResult
     * @return
     */
    public static Integer getErrorCode(List<String> cmdResult) {
        if(CollectionUtils.isEmpty(cmdResult)) {
            return 571806;
        }

        // Lines are checked in order and the first line that matches a table decides. For ["Info:
        // done", "Error: Invalid IP address"], the first line gives the marker value and the
        // second returns 571208.
        for (String  errorMessage : cmdResult) {
            String cmdResultLowcase = errorMessage.toLowerCase(Locale.ENGLISH);
            Integer errorCode = getErrorCodeFromMap(cmdResultLowcase, DEFAULT_ERROR_CODE);

            if (DEFAULT_ERROR_CODE != errorCode.intValue()) {
                return errorCode;
            }
        }
         // Reached only when no line matched any table, including the "error:" catch-all, so the
         // whole batch counts as success.
         return 1;
    }

    /**
     * key-SingleErrorMessage，value-code
     * @param errorMessage           配置返回的结果
     * @param messageOrMap           翻译规则map
     * @return                       返回的错误码
     */
    private static OptionalInt getErrorcodeFromMapByErrorMessage(String errorMessage, Map<String, Integer> messageOrMap) {
        // Keys are lowercased at each comparison and callers pass lowercased text, so the match
        // ignores case on both sides.
        for(Map.Entry<String, Integer> entry: messageOrMap.entrySet()) {
            String message = entry.getKey();
            if (errorMessage.contains(message.toLowerCase(Locale.ENGLISH))) {
                return OptionalInt.of(entry.getValue());
            }
        }
        return OptionalInt.empty();
    }

    /**
     * 逻辑与 Code-List<Message>
     * @param errorMessage           配置返回的结果
     * @param messageAndMap           翻译规则map
     * @return                       返回的错误码
     */
    private static OptionalInt getErrorcodeFromAndMapByErrorMessage(String errorMessage, Map<Integer, List<String>> messageAndMap) {
        // Codes are tried in insertion order, and the first code whose whole phrase list appears
        // in the text wins.
        for (Map.Entry<Integer, List<String>> entry : messageAndMap.entrySet()) {
            List<String> messages = entry.getValue();
            boolean flag = isFlag(errorMessage, messages);
            if (flag) {
                return OptionalInt.of(entry.getKey());
            }
        }
        return OptionalInt.empty();
    }

    /**
     * Returns true only for a non-empty list whose phrases all appear, stopping at the first
     * missing one; an empty list returns false because flag starts false.
     */
    private static boolean isFlag(String errorMessage, List<String> messages) {
        boolean flag  = false;
        for (String message : messages) {
            if (!errorMessage.contains(message.toLowerCase(Locale.ENGLISH))) {
                flag = false;
                break;
            }
            flag = true;
        }
        return flag;
    }

}
