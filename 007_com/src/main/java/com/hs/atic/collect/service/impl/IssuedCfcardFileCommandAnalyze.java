package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IIssuedCommandResultAnalyze;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

/**
 * CFCARD文件命令结果分析
 */
public class IssuedCfcardFileCommandAnalyze implements IIssuedCommandResultAnalyze {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Checks are made per line in this order, and the first match wins. A line containing "cfcard"
     * with a colon after it gives the text from "cfcard" up to and including the last colon. With no match on any line,
     * including an empty list, the result is "continue".
     */
    @Override
    public String analyze(List<String> result) {
        int i = 1;
        for (String str : result) {
            logger.info(IssuedCfcardFileCommandAnalyze.class.getName() + " return records[" + (i++) + "] : " + str);
            if (str.contains("Unrecognized")) {
                return "unsupport";
            }
            if (str.contains("error")) {
                return "error";
            }
            if (str.contains("lego.err.")) {
                return str;
            }
            if (str.contains("Wrong parameter")) {
                return "wrong";
            }
            if (str.contains("cfcard") && str.lastIndexOf(":") > str.indexOf("cfcard")) {
                // Only lines with a colon after "cfcard" match here.
                return str.substring(str.indexOf("cfcard"), str.lastIndexOf(":") + 1);
            }
        }

        return "continue";
    }

}
