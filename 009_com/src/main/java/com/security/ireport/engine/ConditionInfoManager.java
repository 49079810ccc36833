/*
 * Keeps saved query conditions per user and report in a static in-memory map, and passes each
 * change to a store through an IReportProductAdapter. The adapter class is named by the
 * "adapterClassName" setting, which is read once when the class loads. A fresh adapter is created
 * by reflection on every create or remove, while reads come from memory only.
 */
package com.security.ireport.engine;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.service.IReportProductAdapter;
import com.security.ireport.util.IReportConfigUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class ConditionInfoManager {
    /**
     * Keyed by the user name followed directly by the report id; for example, user "admin" and
     * report "r1" give "adminr1".
     */
    private static final Map<String, String> USERCOND = new HashMap<String, String>();

    private static IReportProductAdapter adapter = null;

    private static String adapterClassName = IReportConfigUtil.getInstance().getConfig("adapterClassName");

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Loads stored query conditions.
     * 
     * @param map
     */
    public static void initConditionInfo(Map<String, String> map) {
        // Entries whose keys are already present are overwritten, and nothing is written through
        // the adapter.
        USERCOND.putAll(map);
    }

    public static void createCondtionInfo(String userName, String reportId, String reportCond) {
        // The memory entry is written first, so it stays even when the adapter cannot be created
        // or saving fails. Those failures are only logged.
        USERCOND.put(userName + reportId, reportCond);
        try {
            adapter = (IReportProductAdapter) Class.forName(adapterClassName).newInstance();
            adapter.saveParamQuery2DB(userName + reportId, reportCond);
        } catch (InstantiationException e) {
            LOGGER.error("Create product adpater failed. " + e.getMessage());
        } catch (IllegalAccessException e) {
            LOGGER.error("Create product adpater failed. " + e.getMessage());
        } catch (ClassNotFoundException e) {
            LOGGER.error("Create product adpater failed. " + e.getMessage());
        } catch (RuntimeException e) {
            LOGGER.error("Create product adpater failed. " + e.getMessage());
        }

    }

    public static String getConditionInfo(String userName, String reportId) {
        // Returns null when nothing has been stored for this user and report.
        return USERCOND.get(userName + reportId);
    }

    public static void removeCondtionInfo(String userName, String reportId) {
        // The entry is removed from memory before the adapter call, so even when the adapter fails
        // and only logs, the condition is gone from memory.
        USERCOND.remove(userName + reportId);
        try {
            adapter = (IReportProductAdapter) Class.forName(adapterClassName).newInstance();
            adapter.delParamQueryFromDB(userName + reportId);
        } catch (InstantiationException e) {
            LOGGER.error("Create product adpater failed. " + e.getMessage());
        } catch (IllegalAccessException e) {
            LOGGER.error("Create product adpater failed. " + e.getMessage());
        } catch (ClassNotFoundException e) {
            LOGGER.error("Create product adpater failed. " + e.getMessage());
        } catch (RuntimeException e) {
            LOGGER.error("Create product adpater failed. " + e.getMessage());
        }

    }
}
