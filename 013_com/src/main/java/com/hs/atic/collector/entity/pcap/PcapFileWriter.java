/*
 * Writes captured packets into a pcap file. The first append to an empty file writes the 24-byte
 * global header, and every append then writes a 16-byte record header and the entity's bytes. The
 * stream is opened lazily in append mode; checkFileWriter closes it after openFileLimit
 * milliseconds without a write, and the next append reopens it. Integers pass through PcapUtil's
 * little-endian conversion before DataOutputStream writes them.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * 存储去除伪头以后的PCAP内容，可以按照正常的PCAP格式，打印在文件中，供wireshark等软件阅读.
 *
 * 文件在超过限定时间未写入后关闭DataOutputStream的连接，下次写入时重新打开。
 */
public class PcapFileWriter {

    /**
     * pcap文件起始标志.
     */
    private static final int MAGIC = 0xa1b2c3d4;

    /**
     * 主版本号.
     */
    private static final short MAJOR_VERSION = 2;

    /**
     * 次要版本号.
     */
    private static final short MINOR_VERSION = 4;

    /**
     * 时区修正值.
     */
    private static final int THIS_ZONE = 0;

    /**
     * 时间戳精度.
     */
    private static final int TIME_STAMP = 0;

    /** 3分钟 没有写.内容的话，就把文件关闭 3 * 60 * 1000. */
    private static final long THREE_MINITES = 180000L;

    /**
     * Idle limit in milliseconds, read once when the class loads and shared by every writer.
     */
    private static long openFileLimit;

    static {
        try {
            String openLimit = PcapUtil.getPcapConfigProperty("OpenFileLimit");
            openFileLimit = Long.parseLong(openLimit);
        } catch (Exception e) {
            // Any failure, such as a missing or non-numeric OpenFileLimit property, falls back to
            // 180000 ms.
            openFileLimit = THREE_MINITES;
        }
    }

    /** 写日志. */
    private transient Logger logger = LogManager.getInstance().getPcapLogger();

    /** 写文件流. */
    private DataOutputStream stream;

    /** 链路层类型. */
    private int linkType = 1;

    /** 最大支持长度,<code>65535</code>. */
    private int maxSnapLenght = 65535;

    /** 上次写入的时间. */
    private long previousWriteTime;

    private String absolutePath;

    /** 文件是否已写入内容. */
    private boolean fileIsWritten = false;

    /**
     * fileIsWritten starts true for an existing non-empty file, so reopening one never adds a
     * second global header; the idle clock starts at construction.
     */
    public PcapFileWriter(String absolutePath) throws IOException {
        this.absolutePath = absolutePath;
        previousWriteTime = System.currentTimeMillis();
        fileIsWritten = new File(absolutePath).length() != 0;
    }

    /**
     * get Pcap file limit .
     * 
     * @return 文件打开限制，单位毫秒。
     */
    public static long getOpenFileLimit() {
        return openFileLimit;
    }

    public void appendEntity(PcapEntity data) throws IOException {

        // The stream must be opened before the header is written into it, and the header must come
        // before the first record.
        if (logger.isDebugEnabled()) {
            logger.debug("now file append data " + data);
        }

        /** 打开流 */
        entureFileOpen();

        /** 如果是第一次写文件，那么先写头部 */
        entureFileHead();

        /** 设置以后的写入时间 */
        previousWriteTime = System.currentTimeMillis();

        try {
            // 记录该Pcap的保存时间
            int second = (int) (System.currentTimeMillis() / 1000);
            // Splits the clock into seconds and microseconds: at 1234567 ms the record gets 1234
            // seconds and 567000 microseconds.
            int macroSecond = (int) ((System.currentTimeMillis() % 1000) * 1000);

            stream.writeInt(PcapUtil.transformInt2LittleEnd(second)); // 秒
            stream.writeInt(PcapUtil.transformInt2LittleEnd(macroSecond)); // 微秒
            stream.writeInt(PcapUtil.transformInt2LittleEnd(data.getPackageLength())); // length
            // Both length fields carry the entity's stored length, which includes the 14-byte
            // prefix that getData also contains.
            stream.writeInt(PcapUtil.transformInt2LittleEnd(data.getRealLength())); // real length
            // packet data
            stream.write(data.getData());
        } catch (IOException e) {
            // The stream is dropped so the next append reopens the file; fileIsWritten stays true,
            // so no header is written again.
            stream.close();
            stream = null;
            throw e;
        }
    }

    /**
     * pcap 文件操作结束.
     * 
     * @return boolean
     */
    public boolean checkFileWriter() {
        // 文件操作时间结束
        if (System.currentTimeMillis() - previousWriteTime >= openFileLimit) {

            // 关闭数据流吧
            if (stream != null) {
                // Returns true on every call once the idle time reaches the limit, even with the
                // stream already closed; only an append resets the clock.
                logger.info("this file was not accessed for a long time,so I close it");
                closeFile();
            }
            // 返回文件结束标志
            return true;
        }
        return false;
    }

    /**
     * 运行结束，关闭相关的流文件.
     */
    public void close() {
        closeFile();
    }

    /**
     * getPreviousWriteTime.
     * 
     * @return long
     */
    public long getPreviousWriteTime() {
        return previousWriteTime;
    }

    /**
     * getStream.
     * 
     * @return DataOutputStream
     */
    public DataOutputStream getStream() {
        return stream;
    }

    /**
     * setPreviousWriteTime.
     * 
     * @param previousWriteTime
     *            previousWriteTime
     */
    public void setPreviousWriteTime(long previousWriteTime) {
        this.previousWriteTime = previousWriteTime;
    }

    private void closeFile() {
        if (stream != null) {
            logger.info("Now close file " + stream);
            try {
                stream.close();
                logger.info("file closed secceed");
            } catch (IOException e) {
                logger.error("file closed failed");
            }
            stream = null;
        }
    }

    private void entureFileHead() throws IOException {
        if (!fileIsWritten) {
            fileIsWritten = true;

            if (logger.isDebugEnabled()) {
                logger.debug("Create a new file header.");
            }

            stream.writeInt(PcapUtil.transformInt2LittleEnd(MAGIC));

            stream.writeShort(PcapUtil.transfromShort2LittleEnd(MAJOR_VERSION));
            stream.writeShort(PcapUtil.transfromShort2LittleEnd(MINOR_VERSION));
            stream.writeInt(PcapUtil.transformInt2LittleEnd(THIS_ZONE));
            stream.writeInt(PcapUtil.transformInt2LittleEnd(TIME_STAMP));

            // These last two fields complete the 24-byte header: 4 + 2 + 2 + 4 + 4 + 4 + 4.
            stream.writeInt(PcapUtil.transformInt2LittleEnd(maxSnapLenght));
            stream.writeInt(PcapUtil.transformInt2LittleEnd(linkType));
        }
    }

    private void entureFileOpen() throws FileNotFoundException {
        if (stream == null) {
            // Append mode means reopening after an idle close continues after the records already
            // in the file.
            stream = new DataOutputStream(new FileOutputStream(absolutePath, true));
        }
    }

}
