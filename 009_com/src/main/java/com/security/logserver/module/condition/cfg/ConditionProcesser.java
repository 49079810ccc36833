/*
 * Fills in the url of a condition map from the condition definitions, as a lazily created
 * singleton. process looks up the map's type in ConditionDefineParser and writes that definition's
 * url. When the type is unknown or the definitions cannot be parsed, it writes an empty string
 * instead, so afterwards the map always has a url key.
 */
package com.security.logserver.module.condition.cfg;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.logserver.module.condition.util.ElogConditionException;

import java.util.Map;

/**
 * <p>Title: 与条件有关的业务逻辑处理</p>
 */
public final class ConditionProcesser {

    private static final Log LOGGER =  LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static ConditionProcesser instance = null;

    /**
     * constructor
     */
    private ConditionProcesser() { }

    public void process(Map<String, Object> cdtInfo) {
        try {
            Map<String,Object> cdtDefine =
                    ConditionDefineParser.getInstance().parse().getDefineInfoMap().get(cdtInfo.get("type"));
            String url = "";
            // An unknown type leaves url as the empty string instead of null.
            if (null != cdtDefine) {
                url = IReportConfCheckUtil.getObjectStr(cdtDefine.get("url"));
            }
            cdtInfo.put("url", url);
        } catch (ElogConditionException e) {
            LOGGER.error("process(), error:" + e.getMessage());
            // On a parse failure the url is cleared to empty, and the exception does not reach the
            // caller.
            cdtInfo.put("url", "");
        }
    }

    public static synchronized ConditionProcesser getInstance() {
        if (null == instance) {
            instance = new ConditionProcesser();
        }
        return instance;
    }
}
