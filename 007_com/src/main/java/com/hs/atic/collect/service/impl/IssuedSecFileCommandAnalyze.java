/*
 * Decides from a command's output lines whether log.sec is present. The error markers are checked
 * first, then the file name, and the first matching line decides.
 */
package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IIssuedCommandResultAnalyze;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

public class IssuedSecFileCommandAnalyze implements IIssuedCommandResultAnalyze {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    @Override
    public String analyze(List<String> result) {
        int i = 1;
        for (String str : result) {
            logger.info(IssuedSecFileCommandAnalyze.class.getName() + " return records[" + (i++) + "] : " + str);
            if (str.contains("Unrecognized")) {
                return "unsupport";
            } else if (str.contains("error")) {
                return "error";
            } else if (str.contains("lego.err.")) {
                return str;
            } else if (str.contains("Wrong parameter")) {
                return "wrong";
            } else if (str.contains("log.sec") || str.contains("LOG.SEC")) {
                return "continue";
            }
        }

        // Returned when no line mentions the file, which includes an empty list.
        return "nothave";
    }

}
