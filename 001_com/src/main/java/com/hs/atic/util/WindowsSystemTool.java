/*
 * Reads CPU load, memory figures and disk usage on Windows. CPU and memory values come from
 * running tools/resource.exe, found relative to the working directory, with one keyword argument;
 * the last line it prints is parsed as a long. getAllInfo runs the same program but splits that
 * last line on '-'. Disk figures come from File.listRoots and are formatted as "<number> G"
 * strings, which SystemToolFactory.getMinsize parses back.
 */
package com.hs.atic.util;

import com.hs.atic.ui.model.DiskResouceUse;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.MathUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.LineIterator;
import org.apache.commons.lang3.StringUtils;

public class WindowsSystemTool implements ISystemTool {

    /**
     * Keyword appended to cmd to choose which figure getCPUAndMenInfo reads.
     */
    private static final String CPU_USE_PERCENT = "CPU";

    private static final String MEM_TOTALMEM = "TOTALMEM";

    private static final String MEM_AVAILMEM = "AVAILMEM";

    private static final long GB = 1024L * 1024L * 1024L;

    private static final double DBHUNDRED = 100.0;

    private static final double LHUNDRED = 100.0;

    /**
     * Limit on collected output in characters; output of 10240 characters or more is not parsed.
     */
    private static final int MAX_STRING_SIZE = 10 * 1024;

    private static final Log LOGGER = LogFactory
            .getInstance(Module.ATIC_SYSTEM_COMMON);

    private final Object lock = new Object();

    /**
     * Program path plus a trailing space, so appending a keyword and splitting on whitespace gives
     * the command and its argument.
     */
    private String cmd = "";

    /**
     * <默认构造函数>
     */
    public WindowsSystemTool() {
        String property = System.getProperty("user.dir");
        // Takes the grandparent of the working directory: with user.dir C:\a\b\c, currentPath is
        // C:\a and cmd is C:\a\tools\resource.exe plus a space. A working directory with no
        // grandparent makes this throw, which SystemToolFactory catches and logs.
        String currentPath = new File(property).getParentFile().getParent();
        cmd = currentPath + File.separator + "tools" + File.separator
                + "resource.exe ";
    }

    /**
     * Returns 0 when the helper throws, e.g. when the last printed line is not a whole number; a
     * process that cannot be started yields 1 instead.
     */
    @Override
    public double getCpuInfo() {
        // 这里调用专门封装的方法获取数据
        long Percent = 0L;
        try {
            Percent = getCPUAndMenInfo(CPU_USE_PERCENT);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }
        return Percent;
    }

    /**
     * 获取内存使用率
     * @return 内存使用率
     */
    @Override
    public long getPercentMemInfo() {
        // 这里调用专门封装的方法获取数据
        long total = getTotalMemInfo();
        // Each reading starts its own process. Example: total 8000 and avail 2000 give 6000 * 100
        // / 8000 = 75; if both helper calls return 1 the result is 0.
        long avail = getAvailMemInfo();
        long use = total - avail;
        double percent = use * DBHUNDRED / total;
        return (long) percent;
    }

    /**
     * Unlike getCpuInfo, a NumberFormatException from parsing reaches the caller here.
     */
    @Override
    public long getAvailMemInfo() {
        // 这里调用专门封装的方法获取数据
        return getCPUAndMenInfo(MEM_AVAILMEM);
    }

    @Override
    public long getTotalMemInfo() {
        // 这里调用专门封装的方法获取数据
        return getCPUAndMenInfo(MEM_TOTALMEM);
    }

    /**
     * Runs cmd with paraParam, collects all output and parses its last non-empty line as a long;
     * failure to start, output of 10240 characters or more, and IOException each return 1.
     */
    private long getCPUAndMenInfo(String paraParam) {
        StringBuffer sb = new StringBuffer();

        String[] para = (cmd + paraParam).split("\\s+");

        ProcessBuilder pb = new ProcessBuilder(para);
        // stderr is merged into stdout, so any error text is read in the first loop and counts
        // toward the last line and the size limit.
        pb.redirectErrorStream(true);
        Process process = null;
        try {
            process = pb.start();
        } catch (IOException e1) {
            LOGGER.error("getCPUAndMenInfo error");
        }
        if (null == process) {
            LOGGER.error("getCPUAndMenInfo init process object occurs error, then process is null.");
            return 1L;
        }

        BufferedReader br = null;
        BufferedReader errorBr = null;
        try {
            InputStreamReader ir = new InputStreamReader(
                    process.getInputStream(), "utf-8");
            br = new BufferedReader(ir);

            LineIterator lin = new LineIterator(br);
            String line = null;
            while (lin.hasNext()) {
                line = lin.nextLine();
                LOGGER.info(line + "getCPUAndMenInfo");
                sb.append(line);
                // Empty lines add nothing, so only non-empty lines are followed by a separator.
                if (null != line && line.length() > 0) {
                    sb.append(System.getProperty("line.separator"));
                }
            }

            InputStreamReader errorIr = new InputStreamReader(
                    process.getErrorStream(), "utf-8");
            errorBr = new BufferedReader(errorIr);

            String errorStr = null;
            LineIterator errorLin = new LineIterator(errorBr);
            StringBuilder errorBuffer = new StringBuilder();
            while (errorLin.hasNext()) {
                errorStr = errorLin.nextLine();
                errorBuffer.append(errorStr);
                if (errorBuffer.length() > 0) {
                    errorBuffer.append("\n\r");
                }
            }
            if (errorBuffer.length() > 0) {
                LOGGER.error("errorBuffer content is:" + errorBuffer.toString());
            }

            if (sb.length() >= MAX_STRING_SIZE) {
                return 1L;
            }

            String separator = System.getProperty("line.separator");
            // stripEnd removes any trailing run of the separator's characters, and the text after
            // the last separator is the last line. Example: output "x\r\n42\r\n" is stripped to
            // "x\r\n42", and value becomes "42".
            String content = StringUtils.stripEnd(sb.toString(), separator);
            int beginindex = content.lastIndexOf(separator);
            String value = null;
            if (-1 == beginindex) {
                value = content;
            }
            else {
                value = content.substring(beginindex + separator.length());
            }

            // A non-numeric or decimal last line throws NumberFormatException, which the
            // IOException handler below does not catch.
            return Long.parseLong(value);
        }
        catch (IOException ex) {
            LOGGER.error("parse response getCPUAndMenInfo occurs error.");
            return 1L;
        }
        finally {
            // 关闭流
            IOUtils.closeQuietly(br);
            IOUtils.closeQuietly(errorBr);
        }
    }

    @Override
    public List<DiskResouceUse> getDisk() {
        synchronized (lock) {
            File[] roots = File.listRoots();
            List<DiskResouceUse> list = new ArrayList<DiskResouceUse>();
            if (roots == null) {
                return list;
            }
            for (File file : roots) {
                DiskResouceUse disktemp = new DiskResouceUse();
                disktemp.setDiskName(file.getPath());

                // Sizes are in bytes; a root whose size cannot be read reports 0 and is excluded
                // by the check below.
                double totalSpace = file.getTotalSpace();
                double usableSpace = file.getUsableSpace();
                // Roots with no size or no write access are left out, so the list can be empty.
                if (totalSpace > 0 && file.canWrite() && usableSpace >= 0) {
                    double total = MathUtil.getDoubleValue(totalSpace
                            / (GB));
                    // The "<number> G" form is what getMinsize strips back to a number, so
                    // changing the format affects that parsing.
                    disktemp.setTotal(total + " G");

                    double useableGB = MathUtil.getDoubleValue(usableSpace
                            / (GB));
                    double used = MathUtil.getDoubleValue(total - useableGB);
                    disktemp.setUsed(used + " G");

                    disktemp.setUnit("GB");

                    disktemp.setAvail(useableGB + " G");

                    // Example: 500 GB total with 125 GB usable gives a raw ratio of 0.75, which is
                    // passed through MathUtil and then multiplied by 100.
                    double percent = MathUtil
                            .getDoubleValue((totalSpace - usableSpace)
                                    / totalSpace)
                            * DBHUNDRED;
                    disktemp.setPercent(percent + "%");
                    list.add(disktemp);
                }
            }
            return list;
        }
    }

    @Override
    public String[] getAllInfo(String paraParam) {
        StringBuffer sb = new StringBuffer();

        String[] para = (cmd + paraParam).split("\\s+");
        ProcessBuilder pb = new ProcessBuilder(para);
        pb.redirectErrorStream(true);
        Process process = null;
        try {
            process = pb.start();
        } catch (IOException e1) {
            LOGGER.error("getAllInfo error");
        }
        if (null == process) {
            LOGGER.error("getAllInfo init process object occurs error, then process is null.");
            return new String[0];
        }

        BufferedReader br = null;
        BufferedReader errorBr = null;
        try {
            InputStreamReader ir = new InputStreamReader(
                    process.getInputStream(), "utf-8");
            br = new BufferedReader(ir);

            LineIterator lin = new LineIterator(br);
            String line = null;
            while (lin.hasNext()) {
                line = lin.nextLine();
                LOGGER.info(line + "getAllInfo");
                sb.append(line);
                if (null != line && line.length() > 0) {
                    sb.append(System.getProperty("line.separator"));
                }
            }

            InputStreamReader errorIr = new InputStreamReader(
                    process.getErrorStream(), "utf-8");
            errorBr = new BufferedReader(errorIr);

            String errorStr = "";
            LineIterator errorLin = new LineIterator(errorBr);
            StringBuffer errorBuffer = new StringBuffer();
            while (errorLin.hasNext()) {
                errorStr = errorLin.nextLine();
                errorBuffer.append(errorStr);
                if (StringUtils.isNotEmpty(errorStr)) {
                    errorBuffer.append("\n\r");
                }
            }
            if (errorBuffer.length() > 0) {
                LOGGER.error("errorBuffer content is:" + errorBuffer.toString());
            }

            if (sb.length() >= MAX_STRING_SIZE) {
                return new String[0];
            }

            String separator = System.getProperty("line.separator");
            String content = StringUtils.stripEnd(sb.toString(), separator);
            int beginindex = content.lastIndexOf(separator);
            String value = null;
            if (-1 == beginindex) {
                value = content;
            }
            else {
                value = content.substring(beginindex + separator.length());
            }

            // Example: last line "12-40-7" gives {"12", "40", "7"}; a line with no '-' gives a
            // one-element array, and empty output gives {""}.
            return value.split("-");
        }
        catch (IOException ex) {
            LOGGER.error("parse response getAllInfo occurs error.");
        }
        finally {
            // 关闭流
            IOUtils.closeQuietly(br);
            IOUtils.closeQuietly(errorBr);
        }

        // Reached only after an IOException, since every other path returns inside the try.
        return new String[0];
    }

}
