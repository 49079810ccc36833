/*
 * Static helpers for report settings and export: reading the log hold settings through the service
 * context, turning a hold setting into a span in seconds, mapping an export type to a file suffix,
 * and resolving the web context path from the current ActionContext.
 */
package com.hs.atic.report.util;

import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.parents.servcice.ILogHoldTimeService;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 系统工具类
 *
 *
 */
public final class SystemUtil {

    /**
     * <p>Constructor for SystemUtil.</p>
     */
    private SystemUtil() {
    }

    /** NUM_24. */
    private static final Long NUM_24 = 24L;

    /** NUM_31. */
    private static final Long NUM_31 = 31L;

    /** NUM_366. */
    private static final Long NUM_366 = 366L;

    /** logger. */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * getLogHoldTime:获取老化时间.
     *
     * @return a {@link com.hs.atic.sdk.system.form.LogHoldTimeForm} object.
     */
    public static LogHoldTimeForm getLogHoldTime() {
        // Only the first row from the service is used. A missing service or a null or empty result
        // falls back to built-in defaults, and only an exception makes the method return null.
        try {
            ServiceContext sc = ServiceContext.getInstance();
            ILogHoldTimeService service =
                    sc.getService("logHoldTimeService", ILogHoldTimeService.class);
            List<LogHoldTimeForm> list = new ArrayList<LogHoldTimeForm>();
            if (null != service) {
                list = service.findLogHoldTime();
            }
            // 这个地方可能数据库连不上，或者操作失败，所以要加个判断，

            LogHoldTimeForm logHoldTime;
            if (null != list && !list.isEmpty()) {
                logHoldTime = list.get(0);
            } else {
                // Defaults as used by ReportFileHoldManager: day reports 60 days, week reports 6
                // months, month reports 1 year, year reports 5 years.
                logHoldTime = new LogHoldTimeForm();
                logHoldTime.setHoldTime(1);
                logHoldTime.setTacticsLogTime(90);
                logHoldTime.setHoldOriginal(90);
                logHoldTime.setHoldHour(12);
                logHoldTime.setHoldDay(1);
                logHoldTime.setDayReportTime(60);
                logHoldTime.setWeekReportTime(6);
                logHoldTime.setMonthReportTime(1);
                logHoldTime.setYearReportTime(5);
                logHoldTime.setDivertDelayTime(300);
                logHoldTime.setDevSyslogTime(90);
                logHoldTime.setPageSizeNum(10);
            }
            return logHoldTime;
        } catch (Exception e) {
            logger.error("getLogHoldTime function error!" + e.getMessage());
            // 这个地方可能数据库连不上，或者操作失败，所以要加个判断，
            return null;
        }
    }

    /**
     * 获取数据存储时间.
     *
     * @param holdType 类型 1-天，2-月，3-年，其他按天计算
     * @param holdTime 保留时长
     * @return 数据在数据库中保存的时长(单位 s)
     */
    public static Long getDataKeepTime(int holdType, int holdTime) {
        long dataKeepTime = 0;
        // Type 2 counts every month as 31 days and type 3 every year as 366 days, so spans are
        // rounded up; unknown types fall back to days like type 1.
        switch (holdType) {
        case 1:
            // NUM_24 is a Long, so the product is computed in long arithmetic; holdTime 60 gives
            // 5,184,000 s with no int overflow.
            dataKeepTime = NUM_24 * 60 * 60 * holdTime;
            break;
        case 2:
            dataKeepTime = NUM_31 * 24 * 60 * 60 * holdTime;
            break;
        case 3:
            dataKeepTime = NUM_366 * 24 * 60 * 60 * holdTime;
            break;
        default:
            dataKeepTime = NUM_24 * 60 * 60 * holdTime;
            break;
        }
        return dataKeepTime;
    }

	/**
	 * <p>getExportSuffix.</p>
	 *
	 * @param type a {@link java.lang.String} object.
	 * @return a {@link java.lang.String} object.
	 */
	public static String getExportSuffix(String type) {
		// Equality is checked with the literal first, so a null type matches nothing and comes
		// back as null from the final branch.
		if ("pdf".equals(type) || "print".equals(type)) {
			return ".pdf";
		} else if ("3".equals(type)) {
			return ".rtf";
		} else if ("rtf".equals(type)) {
			return ".rtf";
		} else if ("word".equals(type)) {
			return ".doc";
		} else if ("excel".equals(type)) {
			return ".xls";
		} else if ("html".equals(type)) {
			return ".zip";
		} else if ("csv".equals(type)) {
			return ".zip";
		} else if ("4".equals(type)) {
			return ".zip";
		} else {
			// Any unknown type comes back unchanged, not as a suffix.
			return type;
		}
	}

    /**
     * 获取contextPath路径.
     *
     * @return a {@link java.lang.String} object.
     */
    public static String getContextPath() {
        // The "contextPath" value stored in the ActionContext wins; the servlet request's context
        // path is read only when that is absent, and an empty string is returned when neither is
        // available or there is no ActionContext.
        String contextPath = null;

        ActionContext ctx = ActionContext.getContext();
        if (null != ctx) {
            contextPath = (String) ctx.get("contextPath");
        }

        if (null == contextPath && null != ctx) {
            HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            if (null != request) {
                contextPath = request.getContextPath();
            }
        }

        return null == contextPath ? "" : contextPath;
    }

}
