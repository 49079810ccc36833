/*
 * Reports Linux host load through ISystemTool. Memory comes from running free and parsing its
 * rows. CPU use comes from two reads of the first line of /proc/stat taken one second apart. Disk
 * use comes from running a df command and keeping only device rows mounted on /, /opt or
 * /opt/hwlog, converted to GB. The constructor copies the disk command into the JVM-wide system
 * property cmd.linux.disk, which getDisk reads on each call. No other state is kept between calls:
 * each memory method reruns free, and most failures are logged and yield 0 or an empty list.
 */
package com.hs.atic.util;

import com.hs.atic.ui.model.DiskResouceUse;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.MathUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.commons.io.LineIterator;

public class LinuxSystemTool implements ISystemTool {
    /**
     * 定义getMemInfo()方法MEM_INFO_PATH属性值。
     */
    private static final String MEM_INFO_PATH = "/proc/meminfo";

    /**
     * 定义CPU_INFO_PATH属性值。
     */
    private static final String CPU_INFO_PATH = "/proc/stat";

    /**
     * 定义MB2GB属性值。
     */
    private static final long MB2GB = 1000;

    /**
     * 定义计算数值 100。
     */
    private static final int ONE_HUNDRED = 100;

    /**
     * 定义计算数值 1000。
     */
    private static final int A_THOUSAND = 1000;

    /**
     * 定义磁盘信息字符串项最大个数。
     */
    private static final int LINE_KEY_NUM = 7;

    // 对应 Type
    private static final int LINE_TYPE = 1;

    // 对应 Size
    private static final int LINE_TOTAL = 2;

    // 对应 Used
    private static final int LINE_USED = 3;

    // 对应 Avail
    private static final int LINE_AVLID = 4;

    // 对应 Use%
    private static final int LINE_PERCENT = 5;

    // 对应 Mounted on
    private static final int LINE_NAME = 6;

    /**
     * Time in milliseconds during which getDisk keeps checking the df process for a zero exit
     * value, counted from after the first SLEEP_TIME wait.
     */
    private static final int TIME_OUT = 5000;

    /**
     * Pause in milliseconds before the first exit-value check and after each check. Because it
     * equals TIME_OUT, the polling loop in getDisk makes exactly one check, so a df still running
     * about five seconds after start ends the call with an empty list.
     */
    private static final int SLEEP_TIME = 5000;

    /**
     * Limit on both the length of one joined df line and the number of kept lines; getDisk stops
     * reading df output once either is exceeded.
     */
    private static final int MAX_STRING_SIZE = 10240;

    /**
     * iso 文件系统类型
     */
    private static final String ISO = "iso9660";

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    /**
     * LinuxSystemTool ctor
     */
    public LinuxSystemTool() {
        // Loads oscommand.properties from the classpath and stores cmd.linux.disk in the system
        // properties, with "df -hT" when the file or key is absent, so getDisk on any instance
        // picks it up.
        LOGGER.info("~~begin to load oscommand.properties");
        Properties props = new Properties();
        InputStream instream = null;
        try {
            ClassLoader loader = this.getClass().getClassLoader();
            if (null != loader) {
                instream = loader.getResourceAsStream("oscommand.properties");
            }
            // A missing resource leaves props empty, so the default command is stored.
            if (null != instream) {
                props.load(instream);
            }

            String linuxDiskCmd = props.getProperty("cmd.linux.disk", "df -hT");
            System.setProperty("cmd.linux.disk", linuxDiskCmd);
            LOGGER.info("cmd.linux.disk:" + linuxDiskCmd);
        } catch (Exception e) {
            LOGGER.error("read oscommand.properties error." + e.getMessage());
        } finally {
            if (null != instream) {
                try {
                    instream.close();
                } catch (IOException e) {
                    LOGGER.error("close InputStream of oscommand.properties fail");
                }
            }
        }
    }

    /**
     * 取得内存使用百分比
     * Description: 获取服务器操作系统的内存使用率
     */
    @Override
    public long getPercentMemInfo() {
        int[] result = getMemInfo();

        // Integer arithmetic: used 300 and free 700 give 30000 / 1000 = 30. When free printed
        // neither a "-/+ buffers/cache:" nor a "Mem:" row both values stay 0 and 0 is returned.
        long memUsedPercent = 0;
        if (0 != (long) result[0] + result[1]) {
            memUsedPercent = (long) result[0] * ONE_HUNDRED / ((long) result[0] + result[1]);
        }
        return memUsedPercent;
    }

    /**
     * getTotalMemInfo
     * @return result
     */
    @Override
    public long getTotalMemInfo() {
        // Starts at -1, but getMemInfo returns a three-element array on every path, so used plus
        // free is returned, e.g. 300 and 700 give 1000, and 0 when free could not be parsed.
        long total = -1;
        int[] result = getMemInfo();
        if(result.length >= 2){
            total = result[0] + result[1];
        }

        return total;
    }

    /**
     * Description: 获取内存信息。
     */
    private int[] getMemInfo() {
        // Runs free and returns {used, free, 0} in free's default unit; element 2 is never set.
        // Stderr is drained to its end before stdout and is only logged. Both values stay 0 when
        // neither usable row appears or the parse fails inside the try.
        LOGGER.debug("start");
        int[] result = new int[3];
        // Slots follow the tokens of the "-/+ buffers/cache:" row: 0 and 1 hold its two label
        // tokens, 2 holds used and 3 holds free. The "Mem:" branch fills only slots 2 and 3, so
        // both rows share the conversion below.
        String[] strArray = new String[4];
        Runtime rt = Runtime.getRuntime();
        Process process = null;
        BufferedReader bufRead = null;
        BufferedReader errRead = null;

        try {
            // 执行命令Free
            process = rt.exec("free");
            errRead = new BufferedReader(new InputStreamReader(process.getErrorStream(), "utf-8"));
            bufRead = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            LineIterator errorLin = new LineIterator(errRead);
            LineIterator lin = new LineIterator(bufRead);
            StringBuffer errorBuffer = new StringBuffer();
            while (errorLin.hasNext()) {
                errorBuffer.append(errorLin.nextLine());
            }
            if (errorBuffer.length() > 0) {
                LOGGER.error("ErrorStream context is:" + errorBuffer.toString());
            }

            // 读输出流
            while (lin.hasNext()) {
                String line = lin.nextLine();
                if (null == line) {
                    continue;
                }

                // The free of procps-ng 3.3.10 and later prints no "-/+ buffers/cache:" row: its
                // used and free are then total - available and available of the "Mem:" row. The
                // old row, printed after "Mem:", overrides them where free has it.
                if (line.startsWith("Mem:")) {
                    // After "Mem:" the columns are total, used, free, shared, buff/cache and
                    // available, so mem[6] is available; total 8000 and available 6000 give used
                    // 2000 and free 6000. A shorter row throws and is caught below.
                    String[] mem = line.split("\\s+");
                    strArray[2] = String.valueOf(Integer.parseInt(mem[1]) - Integer.parseInt(mem[6]));
                    strArray[3] = mem[6];
                }
                if (line.contains("-/+ buffers/cache:")) {
                    StringTokenizer token = new StringTokenizer(line);
                    // Takes at most four tokens, "-/+", "buffers/cache:", used and free; "-/+
                    // buffers/cache: 300 700" sets used 300 and free 700.
                    for (int i = 0; token.hasMoreTokens() && i < 4; i++) {
                        strArray[i] = token.nextToken();
                    }
                }
            }
        } catch (IOException e) {
            LOGGER.error("IOException error");
        } catch (Exception e) {
            LOGGER.error("Exception: " + e.getMessage());
        } finally {
            // Releases both readers and the process on every path, including after a parse
            // exception.
            destroy(errRead, bufRead, process);
        }

        // 已经使用的内存
        // 剩余的可用内存
        if (null != strArray[2] && null != strArray[3]) {
            // These parses sit outside the try, so a non-numeric token from the buffers row would
            // throw NumberFormatException to the caller.
            result[0] = Integer.parseInt(strArray[2]);
            result[1] = Integer.parseInt(strArray[3]);
        }

        return result;
    }

    /**
     *
     * @param errRead 错误流
     * @param bufRead 输入流
     * @param process 进程
     */
    private void destroy(BufferedReader errRead, BufferedReader bufRead, Process process) {
        // Closes the stderr reader, then the stdout reader, then destroys the process; each step
        // has its own handler, so one failure does not skip the rest.
        try {
            if (null != errRead) {
                errRead.close();
            }
        } catch (IOException e) {
            LOGGER.error("buf close failure");
        }

        try {
            if (null != bufRead) {
                bufRead.close();
            }
        } catch (IOException e) {
            LOGGER.error("buf close failure");
        }

        if (null != process) {
            try {
                process.destroy();
            } catch (Exception ex) {
                LOGGER.error("buf close failure:" + ex.getMessage());
            }
        }
    }

    /**
     * /proc/stat 中的CPU时间统计
     */
    private static class CpuInfo {
        /**
         * Cumulative tick counters from the aggregate cpu line of /proc/stat, in column order
         * user, nice, system, idle, iowait, irq, softirq, steal; only differences between two
         * readings carry meaning.
         */
        private long user;

        private long nice;

        private long sys;

        private long idle;

        private long syswa;

        private long syswi;

        private long syssi;

        private long sysst;
    }

    /**
     * getSomeTimeCpuInfo
     * @return cpuInfo
     */
    private CpuInfo getSomeTimeCpuInfo() {
        // Parses the first line of /proc/stat, skipping its label, into a new CpuInfo. If the file
        // cannot be opened, all counters stay 0. A line with fewer than nine tokens, or a
        // non-numeric token, throws NoSuchElementException or NumberFormatException, which only
        // reach the caller.
        CpuInfo cpuInfo = new CpuInfo();
        FileInputStream fileInput = null;
        InputStreamReader input = null;
        BufferedReader bufReader = null;

        String str = null;
        try {
            // CPU耗时
            File file = new File(getCpuInfoPath());
            fileInput = new FileInputStream(file);
            input = new InputStreamReader(fileInput, "utf-8");
            bufReader = new BufferedReader(input);
            LineIterator lineIt = new LineIterator(bufReader);
            if (lineIt.hasNext()) {
                str = lineIt.nextLine();
            }
            if (str != null) {
                StringTokenizer token = new StringTokenizer(str);
                if (token.hasMoreTokens()) {
                    token.nextToken();
                    // user
                    cpuInfo.user = Long.parseLong(token.nextToken());

                    // nice
                    cpuInfo.nice = Long.parseLong(token.nextToken());

                    // system
                    cpuInfo.sys = Long.parseLong(token.nextToken());

                    // idle
                    cpuInfo.idle = Long.parseLong(token.nextToken());

                    // iowait
                    cpuInfo.syswa = Long.parseLong(token.nextToken());

                    // irq
                    cpuInfo.syswi = Long.parseLong(token.nextToken());

                    // softirq
                    cpuInfo.syssi = Long.parseLong(token.nextToken());

                    // steal
                    cpuInfo.sysst = Long.parseLong(token.nextToken());
                }
            }
        } catch (IOException e) {
            LOGGER.info("getCpuInfo() | IOException");
        } finally {
            try {
                if (null != bufReader) {
                    bufReader.close();
                }

                if (null != input) {
                    input.close();
                }

                if (null != fileInput) {
                    fileInput.close();
                }
            } catch (IOException e) {
                LOGGER.error("fail to close buf IOException");
            }
        }

        return cpuInfo;
    }

    /**
     * getCpuInfo
     * @return cpuUsage
     */
    @Override
    public double getCpuInfo() {
        // Usage is one minus the idle share of all ticks counted between two samples one second
        // apart, scaled to percent; iowait, irq, softirq and steal count as busy. Totals 1000 then
        // 1400 with idle 700 then 1000 give 1 - 300/400 = 0.25, returned as 25.0.
        double cpuUsedPercent = 0;
        CpuInfo infoOfOne = getSomeTimeCpuInfo();

        try {
            // An interrupt only shortens the interval; the second sample is still taken.
            TimeUnit.MILLISECONDS.sleep(A_THOUSAND);
        } catch (InterruptedException e) {
            LOGGER.info("getCpuInfo() | sleep interrupted:" + e.getMessage());
        }

        CpuInfo infoOfTwo = getSomeTimeCpuInfo();

        long totalOfFirst = infoOfOne.user + infoOfOne.sys + infoOfOne.nice + infoOfOne.idle + infoOfOne.syswa
            + infoOfOne.syswi + infoOfOne.syssi + infoOfOne.sysst;
        long totalOfSecond = infoOfTwo.user + infoOfTwo.sys + infoOfTwo.nice + infoOfTwo.idle + infoOfTwo.syswa
            + infoOfTwo.syswi + infoOfTwo.syssi + infoOfTwo.sysst;

        double total = totalOfSecond - totalOfFirst;
        // When both samples are all zero, as after a failed read of /proc/stat, or no ticks passed
        // between them, the usage stays 0.
        if (0.0 != total) {
            cpuUsedPercent = 1 - (infoOfTwo.idle - infoOfOne.idle) / total;
        }

        // Clamps to 0 the case where idle grew by more than the total.
        if (cpuUsedPercent < 0) {
            cpuUsedPercent = 0;
        }
        LOGGER.debug("getCpuInfo() | cpuUsedPercent is:{0} " + cpuUsedPercent);

        // 返回使用百分比
        return (cpuUsedPercent * ONE_HUNDRED);
    }

    /**
     * @return the memInfoPath
     */
    public static String getMemInfoPath() {
        return MEM_INFO_PATH;
    }

    /**
     * @return the cpuInfoPath
     */
    public static String getCpuInfoPath() {
        return CPU_INFO_PATH;
    }

    /*
     * (non-Javadoc)
     * @see com.hs.atic.util.ISystemTool#getDisk()
     */
    @Override
    public List<DiskResouceUse> getDisk() {
        // Returns an empty list unless os.name contains "linux" in any case and df exits with 0 at
        // its single check; otherwise each stdout row is mapped through getResouceUse.
        LOGGER.info("getRootPartition() | start to get root partition");
        List<DiskResouceUse> diskList = new ArrayList<DiskResouceUse>();
        String osName = System.getProperty("os.name");
        String os = null;
        if (null == osName) {
            return diskList;
        } else {
            os = osName.toLowerCase(Locale.US);
        }

        if (!os.contains("linux")) {
            LOGGER.error("os name not clear: " + os);
            return diskList;
        }

        String cmd = "df -hT";
        String cmdAdjust = System.getProperty("cmd.linux.disk");
        if (null != cmdAdjust && !cmdAdjust.isEmpty()) {
            // Uses an override only if it is made solely of letters, digits, dots and slashes. A
            // value with a space or hyphen is ignored and "df -hT" runs instead, so "df" is
            // accepted but "df -h" is not. Rows are kept only if the command prints the seven df
            // -hT columns.
            if (Pattern.matches("[0-9A-Za-z./]+", cmdAdjust)) {
                cmd = cmdAdjust;
                LOGGER.info("use linux disk adjust command: " + cmdAdjust);
            }
        } else {
            LOGGER.info("use defualt linux disk adjust command: df -hT");
        }

        LOGGER.info("get disk info cmd is " + cmd);

        Process process = null;
        BufferedReader in = null;
        InputStreamReader ir = null;
        BufferedReader errorIn = null;
        InputStreamReader errorIr = null;
        int exitVal = -1;
        try {
            process = Runtime.getRuntime().exec(cmd);

            sleep(SLEEP_TIME);

            long startTime = System.currentTimeMillis();
            boolean processFinished = false;

            while ((System.currentTimeMillis() - startTime) < TIME_OUT && !processFinished) {
                // exitValue throws IllegalThreadStateException while df is still running; it is
                // caught below and the empty list is returned.
                exitVal = process.exitValue();
                LOGGER.info("process.exitValue() = " + exitVal);
                if (0 == exitVal) {
                    processFinished = Boolean.TRUE;
                }
                sleep(SLEEP_TIME);
            }

            // Stdout is read only after a zero exit value; stderr is read after stdout and only
            // logged.
            if (0 == exitVal) {
                ir = new InputStreamReader(process.getInputStream(), "utf-8");
                in = new BufferedReader(ir);
                LineIterator lin = new LineIterator(in);

                // 输出错误不只换行，由于输出字符过多，需精确匹配
                List<String> regularOutput = new ArrayList<String>();
                // Holds a line with fewer than seven tokens so it can be prefixed to the next one.
                // df prints a long device name alone and its other columns on the following line,
                // so "/dev/mapper/vg-root" then "ext4 50G 10G 40G 20% /" join into one
                // seven-column row.
                String leftString = "";

                while (lin.hasNext()) {
                    String str = lin.nextLine();
                    String temp = "";
                    if (null != str) {
                        temp = str.replaceAll("\\s", " ");
                    }

                    if (null != leftString && !leftString.isEmpty()) {
                        temp = leftString + " " + temp;
                    }

                    List<String> result = getSplitDiskValues(temp);
                    if (result.size() < LINE_KEY_NUM) {
                        // Keeps the raw current line, not the joined text, so only the latest
                        // short line is carried forward.
                        leftString = str;
                        LOGGER.info("less line retrived:" + leftString);
                        continue;
                    }

                    // 过量空字符 error output
                    if (temp.length() > MAX_STRING_SIZE || regularOutput.size() > MAX_STRING_SIZE) {
                        break;
                    }

                    // The header "Filesystem Type Size Used Avail Use% Mounted on" has eight
                    // tokens, so it is kept here and rejected later by getResouceUse for lacking
                    // "/dev/".
                    regularOutput.add(temp);
                    leftString = "";
                }

                // 根据精确匹配对数据进行过滤和转化
                for (String line : regularOutput) {
                    // 输入字符串的值
                    DiskResouceUse resourceUse = getResouceUse(line);
                    if (null != resourceUse) {
                        diskList.add(resourceUse);
                    }
                }

                errorIr = new InputStreamReader(process.getErrorStream(), "utf-8");
                errorIn = new BufferedReader(errorIr);
                LineIterator errorLin = new LineIterator(errorIn);
                StringBuffer errorBuffer = new StringBuffer();
                while (errorLin.hasNext()) {
                    errorBuffer.append(errorLin.nextLine());
                }
                if (errorBuffer.length() > 0) {
                    LOGGER.error("ErrorStream context is:" + errorBuffer.toString());
                }
            }
        } catch (IllegalThreadStateException e) {
            LOGGER.error("Fail to get root partition, IOException:" + e.getMessage());
        } catch (IOException e) {
            LOGGER.error("Fail to get root partition, IOException");
        } finally {
            closestream(ir, in, errorIr, errorIn);
            if (null != process) {
                try {
                    process.destroy();
                } catch (Exception ex) {
                    LOGGER.error("buf close failure:" + ex.getMessage());
                }
            }
        }

        return diskList;
    }

    /**
     * Closes the stdout readers, then the stderr readers. Any of them may be null when the command
     * never reached that point, and each close failure is only logged.
     */
    private void closestream(InputStreamReader ir, BufferedReader input, InputStreamReader errorIr, BufferedReader errorInput) {
        if (null != input) {
            try {
                input.close();
            } catch (IOException e) {
                LOGGER.error("close io occurs error");
            }
        }

        if (null != ir) {
            try {
                ir.close();
            } catch (IOException e) {
                LOGGER.error("close io occurs error");
            }
        }

        if (null != errorIr) {
            try {
                errorIr.close();
            } catch (IOException e) {
                LOGGER.error("close io occurs error");
            }
        }

        if (null != errorInput) {
            try {
                errorInput.close();
            } catch (IOException e) {
                LOGGER.error("close io occurs error");
            }
        }
    }

    /**
     * 输入字符串的值
     * @param str 1行内容
     * @return 列内容 String
     */
    private List<String > getSplitDiskValues(String str) {
        // Turns every whitespace character into a space and returns at most the first seven
        // tokens. A mount point containing a space is cut at that space, and blank input gives an
        // empty list.
        String temp = str.replaceAll("\\s", " ");
        List<String> result = new ArrayList<String>();
        StringTokenizer tokenizer = new StringTokenizer(temp, " ");
        for (int i = 0; tokenizer.hasMoreTokens() && i < LINE_KEY_NUM; i++) {
            result.add(tokenizer.nextToken());
        }

        return result;
    }

    /**
     * Converts one df -hT row into a DiskResouceUse. It returns null when the row lacks "/dev/",
     * contains "udev", is not mounted on exactly /, /opt or /opt/hwlog, has fewer than seven
     * columns, has type iso9660, or its first column is not a /dev/ path. "/dev/sda1 ext4 50G 10G
     * 40G 20% /" yields name "/", total 50G, used 10G, avail 40G and percent 20%.
     */
    private DiskResouceUse getResouceUse(String str) {
        DiskResouceUse resourceUse = null;
        String keyword = "/dev/";
        String ukeyword = "udev";
        String keyword1 = "/";
        String keyword2 = "/opt";
        String keyword3 = "/opt/hwlog";

        if (!str.contains(keyword) || str.contains(ukeyword)) {
            return resourceUse;
        }

        // 去掉首尾空格
        String strTrim = str.trim();

        // 将所有空白字符替换为空格
        strTrim = strTrim.replaceAll("\\s", " ");

        // 空格分割的结尾字符串
        String[] wordList = strTrim.split(" ");
        // The mount point is the last token of the whole trimmed line, which for a seven-column
        // row is column 6.
        String lastWord = wordList[wordList.length - 1];

        // 如果不是关注的挂载点，直接返回
        if (!lastWord.equals(keyword1) && !lastWord.equals(keyword2) && !lastWord.equals(keyword3)) {
            return resourceUse;
        }

        // 输入字符串的值
        LOGGER.info("getResouceUse: " + str);
        List<String> result = getSplitDiskValues(str);
        if (result.size() < LINE_KEY_NUM) {
            LOGGER.error("input string is no more than 7 : " + str);
            return resourceUse;
        }

        // 移除iso 磁盘
        if (ISO.equalsIgnoreCase(result.get(LINE_TYPE))) {
            LOGGER.error("ISO.equalsIgnoreCase: " + result.get(LINE_TYPE));
            return resourceUse;
        }

        resourceUse = new DiskResouceUse();
        StringBuilder ssResult = new StringBuilder();

        ssResult.append("setDiskName: ");
        ssResult.append(result.get(LINE_NAME));
        ssResult.append(";setTotal: ");
        ssResult.append(result.get(LINE_TOTAL));
        ssResult.append(";setUsed: ");
        ssResult.append(result.get(LINE_USED));
        ssResult.append(";setAvail: ");
        ssResult.append(result.get(LINE_AVLID));
        ssResult.append(";setPercent: ");
        ssResult.append(result.get(LINE_PERCENT));
        LOGGER.info("disk item result: " + ssResult.toString());

        for (String item : result) {
            if (item == null) {
                LOGGER.error("input string is encount null");
                return null;
            }
        }

        resourceUse.setDiskName(result.get(LINE_NAME));

        // The whole-line test above also passes when "/dev/" occurs in a later column, so the
        // device column is checked on its own here.
        if (!result.get(0).contains(keyword) || result.get(0).contains(ukeyword)) {
            LOGGER.error("disk name is invalid: " + result.get(0));
            return null;
        }

        resourceUse.setTotal(result.get(LINE_TOTAL));
        resourceUse.setUsed(result.get(LINE_USED));
        resourceUse.setAvail(result.get(LINE_AVLID));
        resourceUse.setPercent(result.get(LINE_PERCENT));

        resourceUse = unit(resourceUse);

        return resourceUse;
    }

    /**
     * @param diskResouceUse 使用单位处理
     * @return diskResouceUse
     */
    private DiskResouceUse unit(DiskResouceUse diskResouceUse) {
        // Rewrites each size that has an M, K or T suffix through getGb and leaves other values,
        // such as G sizes, unchanged. The unit is set to "GB" in every case.
        String avail = diskResouceUse.getAvail();
        String used = diskResouceUse.getUsed();
        String total = diskResouceUse.getTotal();
        if (avail.contains("M") || avail.contains("K") || avail.contains("T")) {
            diskResouceUse.setAvail(getGb(avail));
        }

        if (used.contains("M") || used.contains("K") || used.contains("T")) {
            diskResouceUse.setUsed(getGb(used));
        }

        if (total.contains("M") || total.contains("K") || total.contains("T")) {
            diskResouceUse.setTotal(getGb(total));
        }

        diskResouceUse.setUnit("GB");

        return diskResouceUse;
    }

    /**
     * @param value 将值转换GB
     * @return gb
     */
    private String getGb(String value) {
        // Divides M values by 1000 and K values by 1,000,000, and multiplies T values by 1000. It
        // passes scale 2 to MathUtil.getDoubleValue and appends "G"; "1.5T" gives 1500 before that
        // call. A value with none of these letters returns "".
        String gb = "";
        String gbUnit = "G";
        if (value.contains("M")) {
            Double gbValue = MathUtil.getDoubleValue(Double.parseDouble(value.replaceAll("M", "")) / MB2GB, 2);
            gb = gbValue + gbUnit;
        }
        if (value.contains("K")) {
            Double gbValue = MathUtil.getDoubleValue(Double.parseDouble(value.replaceAll("K", "")) / (MB2GB * MB2GB), 2);
            gb = gbValue + gbUnit;
        }
        if (value.contains("T")) {
            Double gbValue = MathUtil.getDoubleValue(Double.parseDouble(value.replaceAll("T", "")) * (MB2GB), 2);
            gb = gbValue + gbUnit;
        }
        return gb;
    }

    /**
     * 休眠
     *
     * @param sleepTime 时间
     */
    private void sleep(int sleepTime) {
        // Interruption and other failures are only logged, and the caller carries on without
        // knowing the wait was cut short.
        try {
            TimeUnit.MILLISECONDS.sleep(sleepTime);
        } catch (InterruptedException e) {
            LOGGER.error("System monitor thread interruptedException! " + e.getMessage());
        } catch (Exception e) {
            LOGGER.error("System monitor thread Exception! " + e.getMessage());
        }
    }

    @Override
    public String[] getAllInfo(String para) {
        // Returns an empty array for any argument.
        return new String[0];
    }

    @Override
    public long getAvailMemInfo() {
        int[] result = getMemInfo();
        // Free memory from the "-/+ buffers/cache:" row or the "Mem:" row's available, or 0 when
        // neither could be parsed.
        return result[1];
    }
}
