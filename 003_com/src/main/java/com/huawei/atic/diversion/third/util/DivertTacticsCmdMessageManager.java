/*
 * Maps device command output to integer error codes by checking it for substrings from a fixed
 * table of known messages. Both public getErrorCode overloads return 570503 for empty input. They
 * scan the table in insertion order and fall back to 1 when nothing matches. The list form checks
 * each output line in turn and returns on the first line that contains any key.
 */
package com.huawei.atic.diversion.third.util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class DivertTacticsCmdMessageManager {

    /**
     * LinkedHashMap keeps insertion order, and that order decides which key wins when a message
     * contains several. The bare "Error:" entry sits after the specific "Error: ..." entries so
     * that they match first.
     */
    private static final Map<String, Integer> CMD_MSG_MAP = new LinkedHashMap<String, Integer>();

    private DivertTacticsCmdMessageManager() {

    }
    static {
        CMD_MSG_MAP.put("Error: Invalid IP address", 571208);
        CMD_MSG_MAP.put("Error: The number of IP addresses of traffic diversion reaches limit already", 571209);
        CMD_MSG_MAP.put("Error: Please specify IP address of next hop first", 571210);
        CMD_MSG_MAP.put("Error: Traffic IP addresses conflict", 571211);
        CMD_MSG_MAP.put("Error: The IP address does not exist", 1);
        CMD_MSG_MAP.put("Error: The specified route does not exist", 1);
        CMD_MSG_MAP.put("Error: The route already exists.", 1);
        CMD_MSG_MAP.put("Error: This traffic diversion policy does not exist", 571212);
        CMD_MSG_MAP.put("Route-Distinguisher has not been set to this VPN-Instance", 571214);
        CMD_MSG_MAP.put("The specified VPN-Instance does not exist", 571215);
        CMD_MSG_MAP.put("The static route of this policy is the same as an existing one", 571216);
        // Catch-all for other error lines: "Error: Invalid IP address" hits its own entry, 571208,
        // before reaching this one, while "Error: unknown" lands here and gets 570503.
        CMD_MSG_MAP.put("Error:", 570503);
        CMD_MSG_MAP.put("Info: The system is busy in collecting the current configuration. Please wait...", 571217);
        CMD_MSG_MAP.put("The system is busy in saving or comparing the current configuration. Please wait...", 571217);

        CMD_MSG_MAP.put("Info: The configuration is being recovering, please wait.", 600001);
    }

    public static Integer getErrorCode(List<String> cmdResult) {
        if (CollectionUtils.isNotEmpty(cmdResult)) {
            return getErrorCodeByMessage(cmdResult);
        }
        else {
            return 570503;
        }
    }

    private static Integer getErrorCodeByMessage(List<String> cmdResult) {
        Set<Map.Entry<String, Integer>> cmdMessageSet = CMD_MSG_MAP.entrySet();
        // Lines form the outer loop, so an earlier line that matches only the generic key beats a
        // later line that matches a specific one.
        for (String errorMessage : cmdResult) {
            for (Map.Entry<String, Integer> entry : cmdMessageSet) {
                String messageKey = entry.getKey();
                if (errorMessage.contains(messageKey)) {
                    return entry.getValue();
                }
            }
        }
        return 1;
    }

    public static Integer getErrorCode(String errorMessage) {
        if (StringUtils.isNotEmpty(errorMessage)) {
            return getErrorCodeFromMap(errorMessage);
        }
        else {
            return 570503;
        }
    }

    private static Integer getErrorCodeFromMap(String errorMessage) {
        Set<Map.Entry<String, Integer>> cmdMessageSet = CMD_MSG_MAP.entrySet();
        {
            for (Map.Entry<String, Integer> entry : cmdMessageSet) {
                String messageKey = entry.getKey();
                if (errorMessage.contains(messageKey)) {
                    return entry.getValue();
                }
            }
        }
        return 1;
    }
}
