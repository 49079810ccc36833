/*
 * Maps a rule command's output lines to a result, returning at the first matching line. Update
 * prompts or "already exists" give "continue". Any casing of "error" returns the line itself.
 * After that come "unsupport", a "lego.err." line, or "wrong".
 */
package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IIssuedCommandResultAnalyze;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;
import java.util.Locale;

public class IssuedCommandRuleAnalyze implements IIssuedCommandResultAnalyze {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    @Override
    public String analyze(List<String> result) {
        int i = 1;
        for (String str : result) {
            logger.info(IssuedCommandRuleAnalyze.class.getName() + " return records[" + (i++) + "] : " + str);
            // Tested first, so "rule already exists, error" still gives "continue".
            if (str.contains("Are you sure to update") || str.contains("already exists")) {
                return "continue";
            } else if (str.toLowerCase(Locale.getDefault()).contains("error")) {
                return str;
            } else if (str.contains("Unrecognized")) {
                return "unsupport";
            } else if (str.contains("lego.err.")) {
                return str;
            } else if (str.contains("Wrong parameter")) {
                return "wrong";
            }
        }

        // No match, including an empty list, gives "skip" rather than "continue".
        return "skip";
    }

}
