package com.hs.atic.collector.util;

import com.hs.atic.collector.biz.monitor.ISystemTool;
import com.hs.atic.collector.biz.monitor.SystemToolFactory;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;

import java.io.File;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This class provide pcap related operation
 */
public final class PcapUtil {

    public static final String POSTFIX_NAME = ".pcap";

    private static final String CONFIGFILE = "conf" + File.separator + "pcap.conf";
    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

    private PcapUtil() {

    }

    /**
     * get canonical path
     *
     * @param fileName file name
     * @return canonical path
     */
    public static String getCanonicalPath(String fileName) {
        // Example: "abc" gives "<install>/pcap/abc.pcap".
        return getPcapFileDirectory() + File.separator + fileName + POSTFIX_NAME;
    }

    /**
     * Get property from pcap.conf file
     *
     * @param key key of the predefined value in pcap configure file
     * @return the property value
     */
    public static String getPcapConfigProperty(String key) {
        // The config file is read again on each call.
        Properties properties = CommonUtil.openPropertyFile(CONFIGFILE);
        return properties.getProperty(key);
    }

    /**
     * get the pcap file's directory
     *
     * @return the pcap file's directory
     */
    public static String getPcapFileDirectory() {
        return AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "pcap";
    }

    /**
     * transform int to little-endian 32bit integer
     *
     * @param value the value to transform
     * @return little endian integer
     */
    public static int transformInt2LittleEnd(int value) {
        // Unsigned shifts and masking keep each byte in 0 to 255 even for negative values.
        int c1 = (value >>> 24) & 0xFF;
        int c2 = (value >>> 16) & 0xFF;
        int c3 = (value >>> 8) & 0xFF;
        int c4 = (value >>> 0) & 0xFF;

        // Byte order is reversed, e.g. 0x01020304 becomes 0x04030201.
        int littleEnd = (c4 << 24) | (c3 << 16) | (c2 << 8) | (c1 << 0);
        return littleEnd;
    }

    /**
     * transform the low 16 bits of the value to little-endian 16bit short
     *
     * @param value the value to transform
     * @return little endian short
     */
    public static short transfromShort2LittleEnd(int value) {
        int c3 = (value >>> 8) & 0xFF;
        int c4 = (value >>> 0) & 0xFF;

        // Only the low 16 bits are used: 0x1234 becomes 0x3412, and the cast may make it negative.
        short littleEnd = (short)((c4 << 8) | (c3 << 0));
        return littleEnd;
    }

    /**
     * 获取collect机器任一会存在pcap文件的分区
     *
     * @return pcap在的分区信息
     */
    public static CollectorDiskObj getDiskInfo() {
        CollectorDiskObj disk = null;
        ISystemTool systemTool = SystemToolFactory.getSystemTool();
        try {
            long time = System.currentTimeMillis() / 1000;
            if (systemTool == null) {
                return disk;
            }
            List<CollectorDiskObj> disks = systemTool.getDisk(time);
            // The last matching disk wins, not the first. With no match, or on any failure, the
            // result is null.
            for (CollectorDiskObj diskInfo : disks) {
                if (pcapFilesOnThisDisk(diskInfo)) {
                    disk = diskInfo;
                }
            }
        } catch (RuntimeException e) {
            LOGGER.error("RuntimeException getDiskInfo fail");
        } catch (Exception e) {
            LOGGER.error("Exception getDiskInfo fail");
        }
        return disk;
    }

    /**
     * @param disk 磁盘信息
     * @return pcap是否在这个分区
     */
    public static boolean pcapFilesOnThisDisk(CollectorDiskObj disk) {

        String path = PcapUtil.getPcapFileDirectory();
        // This is a prefix match on the disk name, so the directory must start with it, e.g. a
        // root path or drive letter.
        return path.indexOf(disk.getDiskName()) == 0;
    }
}
