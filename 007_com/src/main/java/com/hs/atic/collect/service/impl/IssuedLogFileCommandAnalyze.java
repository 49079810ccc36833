/*
 * Decides from a command's output lines whether log.log is present. The error markers are checked
 * before the file name, and the first matching line decides the result.
 */
package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IIssuedCommandResultAnalyze;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

public class IssuedLogFileCommandAnalyze implements IIssuedCommandResultAnalyze {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    @Override
    public String analyze(List<String> result) {
        int i = 1;
        for (String str : result) {
            logger.info(IssuedLogFileCommandAnalyze.class.getName() + " return records[" + (i++) + "] : " + str);
            if (str.contains("Unrecognized")) {
                return "unsupport";
            } else if (str.contains("error")) {
                return "error";
            } else if (str.contains("lego.err.")) {
                return str;
            } else if (str.contains("Wrong parameter")) {
                return "wrong";
            } else if (str.contains("log.log") || str.contains("LOG.LOG")) {
                return "continue";
            }
        }

        // "nothave" when no line names the file, including an empty list.
        return "nothave";
    }

}
