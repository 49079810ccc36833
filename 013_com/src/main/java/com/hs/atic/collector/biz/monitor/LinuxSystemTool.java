/*
 * Gathers Linux host metrics: memory from the free command, CPU busy percent from two /proc/stat
 * samples one second apart, and disk usage of selected mount points from a df command. The
 * constructor loads an optional disk command from oscommand.properties into a JVM-wide system
 * property, which getDisk reads on each call. All memory methods go through getMemInfo, which
 * starts a fresh free process each time. getCpuInfo blocks about one second and getDisk about ten
 * seconds. Processes and readers are closed in finally blocks, and most errors are logged rather
 * than thrown, leaving zeros or an empty list.
 */
package com.hs.atic.collector.biz.monitor;

import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.util.LogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class LinuxSystemTool implements ISystemTool {
    private static final int MAX_STR_LEN = 0x7fffffff;
    private static final String MEM_INFO_PATH = getMemInfoPath();
    private static final String CPU_INFO_PATH = getCpuInfoPath();
    /**
     * Binary factor between K, M, G and T in getResouceUse, which scales every df size to
     * megabytes.
     */
    private static final int MB2GB = 1024;
    private static final int ONE_HUNDRED = 100;
    private static final int A_THOUSAND = 1000;
    /**
     * Column indexes into the first seven whitespace-separated tokens of a df -hT row: Filesystem,
     * Type, Size, Used, Avail, Use%, Mounted on. A row needs all seven (LINE_KEY_NUM) to be
     * parsed.
     */
    private static final int LINE_KEY_NUM = 7;
    private static final int LINE_TYPE = 1;
    private static final int LINE_TOTAL = 2;
    private static final int LINE_USED = 3;
    private static final int LINE_PERCENT = 5;
    private static final int LINE_NAME = 6;
    /**
     * Both are in milliseconds: getDisk sleeps SLEEP_TIME before it first polls the exit code and
     * again after each poll, and it stops polling once TIME_OUT has passed since the first poll.
     */
    private static final int TIME_OUT = 5000;
    private static final int SLEEP_TIME = 5000;
    /**
     * Caps both the length of one joined df line and the number of lines kept; exceeding either
     * stops reading the output.
     */
    private static final int MAX_STRING_SIZE = 10240;
    /**
     * File system type of optical disc images; df rows of this type are skipped.
     */
    private static final String ISO = "iso9660";
    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();

    /**
     * Reads cmd.linux.disk from oscommand.properties on the classpath, defaulting to df -hT, and
     * stores it as a JVM-wide system property for getDisk. If loading throws, setProperty is never
     * reached, so getDisk falls back to its own default.
     */
    public LinuxSystemTool() {
        LOGGER.info("~~begin to load oscommand.properties");
        Properties props = new Properties();
        InputStream instream = null;
        try {
            ClassLoader loader = getClass().getClassLoader();
            // getClassLoader returns null for the bootstrap loader; then no resource is read and
            // only the default applies.
            if (null != loader) {
                instream = loader.getResourceAsStream("oscommand.properties");
            }
            if (null != instream) {
                props.load(instream);
            }
            String linuxDiskCmd = props.getProperty("cmd.linux.disk", "df -hT");

            //save disk adjust command in system properties
            System.setProperty("cmd.linux.disk", linuxDiskCmd);
            LOGGER.info("cmd.linux.disk:" + linuxDiskCmd);

        } catch (Exception e) {
            LOGGER.error("read oscommand.properties error." + e.getMessage());
        } finally {
            if (null != instream) {
                try {
                    instream.close();
                } catch (IOException e1) {
                    LOGGER.error("close InputStream of oscommand.properties fail");
                }
            }
        }
    }

    @Override
    public int getPercentMemInfo() {
        // result[0] is used memory and result[1] free memory. Long arithmetic keeps used * 100
        // from overflowing int. Example: used 3000 and free 1000 give 300000 / 4000 = 75,
        // truncated toward zero.
        int[] result = getMemInfo();
        int memUsedPercent = 0;
        // When free could not be parsed, both values are 0 and this guard returns 0 instead of
        // dividing by zero.
        if (0 != (long) result[0] + result[1]) {
            memUsedPercent = (int) (((long) result[0] * ONE_HUNDRED) / ((long) result[0] + result[1]));
        }
        LOGGER.info("getPercentMemInfo()=" + memUsedPercent);
        return memUsedPercent;
    }

    @Override
    public long getTotalMemInfo() {
        long total = -1;
        int[] result = getMemInfo();
        if (result.length >= 2) {
            // Used plus free of getMemInfo. The sum is 0 when free printed neither row.
            total = result[0] + result[1];
        }
        return total;
    }

    /**
     * Runs free and returns {used, free, 0} in free's default units, with used and free excluding
     * buffers and cache. A failed run or unmatched output leaves both at 0, and the third slot is
     * never set.
     */
    private int[] getMemInfo() {
        LOGGER.debug("start");
        int[] result = new int[3];
        // tokens of the "-/+ buffers/cache:" line: 0,1-labels, 2-used, 3-free
        String[] strArray = new String[4];

        Runtime rt = Runtime.getRuntime();
        BufferedReader errRead = null;
        BufferedReader bufRead = null;
        Process process = null;

        try {
            process = rt.exec("free");
            errRead = new BufferedReader(new InputStreamReader(process.getErrorStream(),"utf-8"));
            bufRead = new BufferedReader(new InputStreamReader(process.getInputStream(),"utf-8"));

            String str = null;
            // The error stream is read to its end and discarded before standard output is read.
            do {
                str = errRead.readLine();
            } while (null != str);

            while (null != (str = bufRead.readLine())) {
                // Used and free exclude buffers and cache. The free of procps-ng 3.3.10 and later
                // prints no "-/+ buffers/cache:" row: they are then total - available and
                // available of the "Mem:" row. The old row, printed after "Mem:", overrides them.
                if (str.startsWith("Mem:")) {
                    // Split on runs of whitespace, mem holds the label at index 0, total at 1 and
                    // available at 6. A row with fewer than seven fields throws, and the generic
                    // catch only logs it.
                    String[] mem = str.split("\\s+");
                    strArray[2] = String.valueOf(Integer.parseInt(mem[1]) - Integer.parseInt(mem[6]));
                    strArray[3] = mem[6];
                }
                if (str.contains("-/+ buffers/cache:")) {
                    StringTokenizer token = new StringTokenizer(str);
                    for (int i = 0; token.hasMoreTokens() && i < 4; i++) {
                        strArray[i] = token.nextToken();
                    }
                }
            }
        } catch (IOException e) {
            LOGGER.error("IOException error");
        } catch (Exception e) {
            LOGGER.error("Exception:" + e.getMessage());
        } finally {
            destroy(errRead, bufRead, process);
        }

        // Both slots must be set before parsing. Example: Mem total 8000000 and available 6000000
        // give used 2000000 and free 6000000 when no old-style row follows.
        if ((null != strArray[2]) && (null != strArray[3])) {
            result[0] = Integer.parseInt(strArray[2]);
            result[1] = Integer.parseInt(strArray[3]);
        }

        return result;
    }

    /**
     * Each reader is closed in its own try, so a failure closing one still closes the other and
     * still destroys the process.
     */
    private void destroy(BufferedReader errRead, BufferedReader bufRead, Process process) {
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
            } catch (Exception e2) {
                LOGGER.error("buf close failure:" + e2.getMessage());
            }
        }
    }

    /**
     * Reads the first line of /proc/stat, the aggregate cpu line, and parses the eight cumulative
     * tick counters after its label. An IOException returns all zeros. A line with fewer than
     * eight numbers throws NoSuchElementException or NumberFormatException out of this method.
     */
    private CpuInfo getSomeTimeCpuInfo() {
        CpuInfo cpuInfo = new CpuInfo();
        FileInputStream fileInput = null;
        InputStreamReader input = null;
        BufferedReader bufReader = null;
        try {
            File file =  new File(getCpuInfoPath());
            fileInput = new FileInputStream(file);
            input = new InputStreamReader(fileInput,"utf-8");
            bufReader = new BufferedReader(input);
            String str = bufReader.readLine();
            if (null != str) {
                StringTokenizer token = new StringTokenizer(str);
                if (token.hasMoreTokens()) {
                    // Skips the cpu label.
                    token.nextToken();
                    cpuInfo.user = Long.parseLong(token.nextToken());// user
                    cpuInfo.nice = Long.parseLong(token.nextToken());// nice
                    cpuInfo.sys = Long.parseLong(token.nextToken());// sys
                    cpuInfo.idle = Long.parseLong(token.nextToken());// idle

                    cpuInfo.syswa = Long.parseLong(token.nextToken());// io wait
                    cpuInfo.syswi = Long.parseLong(token.nextToken());// irq
                    cpuInfo.syssi = Long.parseLong(token.nextToken());// softirq
                    cpuInfo.sysst = Long.parseLong(token.nextToken());// steal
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
     * Samples the counters, waits one second, samples again and returns the busy share of the
     * elapsed ticks as a whole percent. Example: totals of 10000 then 10400 and idle counts of
     * 8000 then 8300 give 1 - 300 / 400 = 0.25, returned as 25.
     */
    @Override
    public int getCpuInfo() {
        double cpuUsedPercent = 0.0;
        CpuInfo infoOfOne = getSomeTimeCpuInfo();

        try {
            // An interrupted sleep shortens the interval, but the second sample is still taken.
            TimeUnit.MILLISECONDS.sleep(1 * A_THOUSAND);
        } catch (InterruptedException e) {
            LOGGER.info("getCpuInfo() | sleep interrupted:" + e.getMessage());
        }

        CpuInfo infoOfTwo = getSomeTimeCpuInfo();
        long totalOfFirst = infoOfOne.user + infoOfOne.sys + infoOfOne.nice
                + infoOfOne.idle + infoOfOne.syswa + infoOfOne.syswi
                + infoOfOne.syssi + infoOfOne.sysst;
        long totalOfSecond = infoOfTwo.user + infoOfTwo.sys + infoOfTwo.nice + infoOfTwo.idle
                + infoOfTwo.syswa + infoOfTwo.syswi + infoOfTwo.syssi + infoOfTwo.sysst;

        // This is zero when both samples are equal, for example when both reads failed and
        // returned zeros; the guard then keeps the result at 0.
        double total = totalOfSecond - totalOfFirst;
        if (0.0 != total) {
            cpuUsedPercent = 1.0 -  ((infoOfTwo.idle - infoOfOne.idle) / total);
        }
        // Clamps a negative ratio, which arises when idle ticks grew more than the total, to 0.
        if (cpuUsedPercent < 0) {
            cpuUsedPercent = 0.0;
        }

        LOGGER.debug("getCpuInfo() | cpuUsedPercent is:{0} " + cpuUsedPercent);
        // The cast truncates, so 0.257 becomes 25.
        return (int) (ONE_HUNDRED * cpuUsedPercent);
    }

    /**
     * Both paths are fixed, and the static path fields are initialised from these methods.
     */
    public static String getMemInfoPath() {
        return "/proc/meminfo";
    }

    public static String getCpuInfoPath() {
        return "/proc/stat";
    }

    /**
     * Cumulative tick counters from one /proc/stat cpu line, in the order user, nice, sys, idle,
     * syswa, syswi, syssi, sysst; only the differences between two instances carry meaning.
     */
    private static class CpuInfo {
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
     * Runs a df command, joins wrapped rows, and turns rows for the mount points /, /opt and
     * /opt/hwlog into CollectorDiskObj entries stamped with monitorTime. Exceptions are logged and
     * the list built so far is returned.
     */
    @Override
    public List<CollectorDiskObj> getDisk(long monitorTime) {
        LOGGER.info("getRootPartition() | start to get root partition");
        List<CollectorDiskObj> diskList = new ArrayList<CollectorDiskObj>();

        // double check, confirm it's under linux platform
        if (!SystemToolFactory.isLinuxSystem()) {
            LOGGER.error("this is not linux system, getdisk return empty list.");
            return diskList;
        }
        String cmd = "df -hT";

        // The override replaces df -hT only when it consists solely of letters, digits, dots and
        // slashes. Any value with a space or dash, including the constructor's default df -hT,
        // leaves cmd as df -hT.
        String cmdAdjust = System.getProperty("cmd.linux.disk");
        if (cmdAdjust == null || cmdAdjust.isEmpty()) {
            LOGGER.info("use defualt linux disk adjust command: " + cmd);
        } else {
            if (Pattern.matches("[0-9A-Za-z./]+", cmdAdjust) == true) {
                //adjust command valid
                cmd = cmdAdjust;
                LOGGER.info("use linux disk adjust command: " + cmdAdjust);
            }
        }

        LOGGER.info("get disk info cmd is " + cmd);
        BufferedReader in = null;
        InputStreamReader ir = null;
        Process process = null;
        int exitVal = -1;
        boolean processFinished = Boolean.FALSE;

        try {
            // command to get all disk usage
            process = Runtime.getRuntime().exec(cmd);

            //wait certain time for process finished
            sleep(SLEEP_TIME);

            // exitValue throws IllegalThreadStateException while df is still running, which ends
            // the whole method through the catch below with an empty list. A zero exit ends
            // polling after one more sleep, so a successful call takes about ten seconds. A
            // nonzero exit also stops after one poll, because the sleep exceeds TIME_OUT.
            long startTime = System.currentTimeMillis();
            while ((System.currentTimeMillis() - startTime < TIME_OUT) && !processFinished) {
                exitVal = process.exitValue();
                LOGGER.info("process.exitValue() = " + exitVal);
                if (0 == exitVal) {
                    processFinished = Boolean.TRUE;
                }
                sleep(SLEEP_TIME);
            }

            // Output is read only after a zero exit; otherwise no rows are parsed and only the
            // error stream is logged.
            if (0 == exitVal) {
                ir = new InputStreamReader(process.getInputStream(), "utf-8");
                in = new BufferedReader(ir);
                String str = "";
                List<String> regularOutput = new ArrayList<String>();
                String leftString = "";

                while ((str = in.readLine()) != null) {
                    String temp = str.replaceAll("\\s", " ");
                    // df wraps a long device name onto its own line. Such a line has fewer than
                    // seven tokens, so it is kept in leftString and put in front of the next line.
                    // Example: /dev/mapper/vg-root followed by ext4 20G 5G 14G 27% / joins into
                    // one seven-token row.
                    if (!leftString.isEmpty()) {
                        temp = leftString + " " + temp;
                    }

                    List<String> result = getSplitDiskValues(temp);
                    if (result.size() < LINE_KEY_NUM) {
                        // The raw line is kept, and the joined temp is rebuilt on the next pass.
                        leftString = str;
                        LOGGER.info("less line retrived:" + leftString);
                        continue;
                    }

                    if (temp.length() > MAX_STRING_SIZE || regularOutput.size() > MAX_STRING_SIZE) {
                        break;
                    }

                    regularOutput.add(temp);
                    leftString = "";
                }

                // The header row yields seven tokens and is kept, but its seventh token, Mounted,
                // matches no wanted mount point, so getResouceUse returns null for it.
                for (String line : regularOutput) {
                    CollectorDiskObj resourceUse = getResouceUse(line);
                    if (null != resourceUse) {
                        resourceUse.setMonitorTime(monitorTime);
                        diskList.add(resourceUse);
                        LOGGER.info("get disk info: " + resourceUse.toString());
                    }

                }
            }
            //deal process error stream
            threadDealStream(process.getErrorStream(), true);
        } catch (IllegalThreadStateException e) {
            LOGGER.error("Fail to get root partition, IOException:" + e.getMessage());
        } catch (IOException e) {
            LOGGER.error("Fail to get root partition, IOException");
        } catch (RuntimeException e) {
            LOGGER.error("Fail to get root partition, exception:" + e.getMessage());
        } catch (Exception e) {
            LOGGER.error("Fail to get root partition, exception:" + e.getMessage());
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
                if (null != ir) {
                    ir.close();
                }
            } catch (IOException ioex) {
                LOGGER.error("fail to close input");
            } catch (Exception ex) {
                LOGGER.error("fail to close input!" + ex.getMessage());
            }
            // The process is destroyed even when reading failed or never started.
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
     * 处理进程的异常流或者正常流
     * input 需要处理的文件流
     */
    private static void threadDealStream(InputStream input,final boolean errLevel) {
        // A separate thread reads the stream character by character, decoding with the platform
        // file.encoding, and logs each completed line at error level when errLevel is true,
        // otherwise at info level. The caller returns without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BufferedReader bf = new BufferedReader(new InputStreamReader(input,
                            System.getProperty("file.encoding")));
                    String line = null;
                    LOGGER.info("readStreamBufferLine");
                    StringBuffer sb = new StringBuffer();
                    int intC;
                    while (-1 != (intC = bf.read())) {
                        char c = (char) intC;
                        if (c == '\n') {
                            line = sb.toString();
                            if (errLevel) {
                                LOGGER.error(line);
                            } else {
                                LOGGER.info(line);
                            }
                            sb = new StringBuffer();
                        }
                        if (sb.length() >= Integer.MAX_VALUE) {
                            throw new RuntimeException("input content too long");
                        }
                        sb.append(c);
                    }
                } catch (IOException e) {
                    LOGGER.error("threadDealStream Exception! " + e.getMessage());
                }
            }
        }).start();

    }

    // get disk info by delimiter " " only first 7
    private List<String> getSplitDiskValues(String str) {
        // format input string
        String temp = str.replaceAll("\\s", " ");
        // using the delimiter to split
        List<String> result = new ArrayList<String>();
        // Every whitespace character is already a space, and StringTokenizer skips repeated
        // delimiters, so runs of spaces give no empty tokens.
        StringTokenizer tokenizer = new StringTokenizer(temp, " ");
        int i = 0;
        // At most seven tokens are kept, so the header's trailing word on after Mounted is
        // dropped.
        while (tokenizer.hasMoreTokens() && i < LINE_KEY_NUM) {
            result.add(tokenizer.nextToken());
            i++;
        }
        return result;
    }

    /**
     * Returns null for rows with fewer than seven tokens, iso9660 rows, mount points other than /,
     * /opt and /opt/hwlog, and rows whose use or size column will not parse. Otherwise it returns
     * the mount point, the use percent and the total size in megabytes.
     */
    private CollectorDiskObj getResouceUse(String str) {
        CollectorDiskObj resourceUse = null;
        String keyword1 = "/";
        String keyword2 = "/opt";
        String keyword3 = keyword2 + "/hwlog";

        LOGGER.info("getResouceUse input: " + str);

        List<String> result = getSplitDiskValues(str);
        // get out if not case
        if (result.size() < LINE_KEY_NUM) {
            LOGGER.error("input string is no more than 7 : " + str);
            return null;
        }

        // Filter disk resource that we dont want
        if (ISO.equalsIgnoreCase(result.get(LINE_TYPE))) {
            LOGGER.error("ISO.equalsIgnoreCase: " + result.get(LINE_TYPE));
            return null;
        }

        // only deal with the "/" "/opt" and "/opt/hwlog" disk resource
        if (!(keyword1.equals(result.get(LINE_NAME)) || keyword2.equals(result.get(LINE_NAME))
                || keyword3.equals(result.get(LINE_NAME)))) {
            return resourceUse;
        }

        for (String item : result) {
            if (item == null) {
                LOGGER.error("input string is encount null");
                return null;
            }
        }

        resourceUse = new CollectorDiskObj();
        // *********** mount point, like /opt ***********/
        resourceUse.setDiskName(result.get(LINE_NAME));
        // *********** 68% ***********/
        String useRatio = result.get(LINE_PERCENT);
        // Drops the trailing percent sign, so 68% becomes 68. A value such as - becomes empty,
        // fails parsing below and returns null.
        useRatio = useRatio.substring(0, useRatio.length() - 1);
        // Integer.parseInt will cause exception if String is not int
        try {
            resourceUse.setDiskUseRatio(Integer.parseInt(useRatio));
        } catch (NumberFormatException e) {
            return null;
        }

        // *********** parseFloat will cause exception if String is not float***********/
        // *********** default disk info, like 146G\146M\0\4G ***********/
        String diskSize = result.get(LINE_TOTAL);
        // *********** getSizeUint ***********/
        String unit = diskSize.substring(diskSize.length() - 1);
        // *********** get the size ***********/
        diskSize = diskSize.substring(0, diskSize.length() - 1);
        // *********** integer the disk size ***********/
        int sizeTotal = 0;
        // The last character is the unit and the rest is the number. A bare 0 leaves an empty
        // string, so parsing fails and the row is skipped.
        try {
            float sizeFloat = Float.parseFloat(diskSize);
            // The value is truncated before scaling: 1.8T becomes 1 and then 1048576 MB, and 0.5G
            // becomes 0, is raised to 1, then becomes 1024 MB.
            sizeTotal = Float.valueOf(sizeFloat).intValue();
            if (0 == sizeTotal) {
                sizeTotal = 1;
            }
        } catch (NumberFormatException e) {
            LOGGER.error("getResouceUse e " + e.getMessage());
            return null;
        }
        // an appropriate unit of measure
        if ("G".equalsIgnoreCase(unit)) {
            // Example: 146G gives 146 * 1024 = 149504. M sizes stay as parsed, and K sizes are
            // divided down, so 500K becomes 0.
            sizeTotal = sizeTotal * MB2GB;
        } else if("T".equalsIgnoreCase(unit)){
            sizeTotal = sizeTotal * MB2GB * MB2GB;
        } else if("K".equalsIgnoreCase(unit)){
            sizeTotal = sizeTotal / MB2GB;
        }

        // Setting to M
        resourceUse.setDiskSize(sizeTotal);
        return resourceUse;
    }

    /**
     * Sleeps for the given number of milliseconds. An interruption is logged and ends the sleep
     * early.
     */
    private void sleep(int sleepTime) {
        // wait certain time for process finished
        try {
            TimeUnit.MILLISECONDS.sleep(sleepTime);
        } catch (InterruptedException e) {
            LOGGER.error("System monitor thread interruptedException! " + e.getMessage());
        } catch (Exception e) {
            LOGGER.error("System monitor thread Exception! " + e.getMessage());
        }
    }

    @Override
    public long getAvailMemInfo() {
        // Each call runs free again, so values from this method and from getTotalMemInfo come from
        // separate snapshots.
        int[] result = getMemInfo();
        // Returns the free column of the buffers/cache row or the Mem row's available, or 0 when
        // free printed neither row.
        return result[1];
    }
}
