/*
 * A web action behind the window that shows and changes the server clock. preModifySysTime
 * captures the current milliseconds for the page, and getCurrentTime answers with them directly.
 * modifySysTime reads the text given through setSysTime, validates it strictly and runs the
 * configured command with the normalized time. It then writes an operation log entry and answers
 * success, failure or illegal.
 */
package com.hs.atic.system;

import com.ha.atic.ha.util.HaUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * 系统时间: the system time window (vsm/atic/page/system/modifySysTime.jsp), the server's current time
 * and the setting of the system clock by the command that /atic.conf names (SYSTIMECMD), which is
 * given the new time (yyyy-MM-dd HH:mm:ss) as its last argument.
 */
public class SysTimeAction extends BaseAction {

    private static final long serialVersionUID = -3350622447719000718L;

    /**
     * 时间格式
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前系统时间（毫秒）
     */
    private long currentSysTime;

    /**
     * 修改的系统时间
     */
    private String sysTime;

    /**
     * 显示修改系统时间窗口
     */
    public String preModifySysTime() {
        // The page reads this value through getCurrentSysTime.
        currentSysTime = System.currentTimeMillis();
        return SUCCESS;
    }

    /**
     * 返回当前系统时间（毫秒）
     */
    public void getCurrentTime() {
        responseResult(String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 修改系统时间：返回success、failure（命令失败），或illegal（时间格式错误）
     */
    public void modifySysTime() {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        // Strict parsing rejects out-of-range fields such as month 13 or hour 25 instead of
        // rolling them over.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        // Parsing with a ParsePosition returns null on failure rather than throwing. The null test
        // on sysTime comes first, so trim is never called on null.
        Date time = null == sysTime ? null : format.parse(sysTime.trim(), position);
        // The whole trimmed text must be consumed. If one extra character follows a valid time,
        // the index stops one short of the length and the input is answered as illegal.
        if (null == time || position.getIndex() != sysTime.trim().length()) {
            responseResult("illegal");
            return;
        }
        // Formatting the parsed date again normalizes the text, so a month written as 5 comes out
        // as 05 before it reaches the command and the log.
        String newTime = format.format(time);
        boolean success = setSystemTime(newTime);
        // The operation log records the attempt and its outcome at risk level, whether or not the
        // command succeeded.
        systemOpeLog("lego.lab.usr.modifysystemtime", "lego.dic.module.system", false, null, null, newTime,
                SysoplogLevel.risk.getValue(), success, null);
        responseResult(success ? "success" : "failure");
    }

    /**
     * 执行修改系统时间的命令，退出码为0时成功
     */
    private boolean setSystemTime(String newTime) {
        // A missing key defaults to an empty string, which is then treated as not configured.
        String command = HaUtil.openPropertyFile("/atic.conf").getProperty("SYSTIMECMD", "").trim();
        if (command.isEmpty()) {
            log.error("SYSTIMECMD of atic.conf is not set");
            return false;
        }
        // The command is split on whitespace and run without a shell. The new time is appended as
        // a single argument even though it contains a space.
        List<String> cmd = new ArrayList<String>(Arrays.asList(command.split("\\s+")));
        cmd.add(newTime);
        try {
            // Merging stderr into stdout lets the single read below drain both streams before
            // waitFor. Otherwise a full pipe could block the child process.
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String output = IOUtils.toString(process.getInputStream(), StandardCharsets.UTF_8);
            int exitValue = process.waitFor();
            log.info("modify system time: " + output.trim());
            return 0 == exitValue;
        } catch (IOException e) {
            log.error("modify system time failed: " + e.getMessage());
            return false;
        } catch (InterruptedException e) {
            // This restores the interrupt flag so that callers higher up can still see the
            // interruption.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public long getCurrentSysTime() {
        return currentSysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }
}
