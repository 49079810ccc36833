/*
 * Classifies a file command's output lines, stopping at the first line that carries
 * "Unrecognized", "error", "lego.err." or "Wrong parameter". Those give "unsupport", "error", the
 * line itself, or "wrong".
 */
package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IIssuedCommandResultAnalyze;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

public class IssuedFileCommandAnalyze implements IIssuedCommandResultAnalyze {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    @Override
    public String analyze(List<String> result) {
        int i = 1;
        for (String str : result) {
            logger.info(IssuedFileCommandAnalyze.class.getName() + " return records[" + (i++) + "] : " + str);
            if (str.contains("Unrecognized")) {
                return "unsupport";
            }
            // The match is case-sensitive, so "Error" alone does not trigger it.
            if (str.contains("error")) {
                return "error";
            }
            if (str.contains("lego.err.")) {
                return str;
            }
            if (str.contains("Wrong parameter")) {
                return "wrong";
            }
        }

        // "continue" when nothing matched, empty list included.
        return "continue";
    }

}
