package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.util.PcapUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Pcap file info.
 */

public class PcapFileInfo {
    
    /**
     * 1 表示未完成状态.
     */
    public static final int UNCOMPLETED = 1;

    /**
     * 0 表示完成状态.
     */
    public static final int COMPLETED = 0;
    
    /** pcap fie 文件操作，不会参与序列化过程. */
    protected transient PcapFileWriter writer;

    private AttackType attackType;

    private PcapIdentifier identifier;

    private long taskId;

    /** file is completed. */
    private boolean isCompleted;

    private String fileName;

    private long beginTime;

    private int captureNumber;

    private long endTime;

    private long fileSize;

    private File file;
    
    /**
     * 在数据库中注册后返回的 PK 值.
     */
    private long pcapFilepkId = -1;

    /** constructor. */
    public PcapFileInfo(PcapIdentifier identifier, long taskId, String fileName)
            throws IOException {
        this.identifier = identifier;
        this.taskId = taskId;
        this.fileName = fileName;

        // The file handle and the writer use the same canonical path, so file.length() reports the
        // writer's output.
        file = new File(PcapUtil.getCanonicalPath(fileName));
        beginTime = System.currentTimeMillis();

        writer = new PcapFileWriter(PcapUtil.getCanonicalPath(fileName));
    }

    /**
     * file was stored to database.
     * 
     * @return 是否已经保存
     */
    public boolean isSaved() {
        // Minus one is the sentinel for "not yet registered in the database".
        return pcapFilepkId != -1;
    }

    /**
     * get Pk value in data base.
     * 
     * @return file pk id
     */
    public long getPcapFilePkId() {
        return pcapFilepkId;
    }

    /**
     * set pcap file pk id
     * 
     * @param pkId
     *            pk
     */
    public void setPcapFilePkId(long pkId) {
        this.pcapFilepkId = pkId;
    }

    /**
     * @return attack of this pcap file. it's the latest attack or source attack.
     */
    public AttackType getAttackType() {
        return attackType;
    }

    /**
     * @param attack
     *            attack
     */
    public void setAttackType(AttackType attack) {
        this.attackType = attack;
    }

    /**
     * 增加抓包数量.
     */
    public void addCaptureNumber() {
        captureNumber++;
    }

    /**
     * 追加一个抓包数据到文件.
     * 
     * @param data
     *            data
     * @throws IOException
     *             IOException
     */
    public void appendEntity(PcapEntity data) throws IOException {
        // Each append raises captureNumber. addCaptureNumber raises it again, so callers should
        // not use both for the same packet. File size is read back from disk after the write.
        writer.appendEntity(data);
        captureNumber++;
        setEndTime(System.currentTimeMillis());
        setFileSize(file.length());
        attackType = data.getAttackType();
    }

    /** 检查 写文件的 DataOutputStream 连接 . */
    public boolean checkFileWriter() {
        if (null != writer) {
            return writer.checkFileWriter();
        } else {
            return false;
        }
    }

    /**
     * 关闭文件并标记为完成.
     */
    public void close() {
        if (writer != null) {
            // The writer is dropped after close, so checkFileWriter returns false from then on and
            // appendEntity would throw NullPointerException.
            writer.close();
            writer = null;
        }
        setEndTime(System.currentTimeMillis());
        setFileSize(file.length());
        setCompleted(true);
    }

    /**
     * delete.
     * 
     * @return boolean
     */
    public boolean delete() {
        return file.delete();
    }

    /**
     * equals.
     * 
     * @param o
     *            object
     * @return boolean
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PcapFileInfo) {
            PcapFileInfo info = (PcapFileInfo) o;
            // Identity is fileName plus taskId and must stay in step with hashCode. fileName must
            // be non-null.
            return (info.getFileName().equals(this.getFileName()))
                    && (info.getTaskId() == this.getTaskId());
        } else {
            return false;
        }
    }

    /**
     * getBeginTime.
     * 
     * @return long
     */
    public long getBeginTime() {
        return beginTime;
    }

    /**
     * getCaptureNumber.
     * 
     * @return int
     */
    public int getCaptureNumber() {
        return captureNumber;
    }

    /**
     * getEndTime.
     * 
     * @return long
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * getFileName.
     * 
     * @return String
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * getFileSize.
     * 
     * @return long
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * getIdentifier.
     * 
     * @return PcapIdentifier
     */
    public PcapIdentifier getIdentifier() {
        return identifier;
    }

    /**
     * getTaskId.
     * 
     * @return long
     */
    public long getTaskId() {
        return taskId;
    }

    /**
     * hashCode.
     * 
     * @return int
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit taskId into an int as Long.hashCode does.
        return fileName.hashCode() * 17 + (int) (taskId ^ (taskId >>> 32));
    }

    /**
     * isIsCompleted.
     * 
     * @return boolean
     */
    public boolean isIsCompleted() {
        return isCompleted;
    }

    /**
     * 抓包数量是否已达到要求.
     * 
     * @param required
     *            int
     * @return boolean
     */
    public boolean isFull(int required) {
        return captureNumber >= required;
    }

    /**
     * setBeginTime.
     * 
     * @param beginTime
     *            beginTime
     */
    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * setCaptureNumber.
     * 
     * @param captureNumber
     *            captureNumber
     */
    public void setCaptureNumber(int captureNumber) {
        this.captureNumber = captureNumber;
    }

    /**
     * setCompleted.
     * 
     * @param isComplete
     *            isComplete
     */
    public void setCompleted(boolean isComplete) {
        isCompleted = isComplete;
    }

    /**
     * setEndTime.
     * 
     * @param endTime
     *            endTime
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * setFileName.
     * 
     * @param file
     *            file
     */
    public void setFileName(String file) {
        this.fileName = file;
    }

    /**
     * setFileSize.
     * 
     * @param fileSize
     *            fileSize
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * setIdentifier.
     * 
     * @param identifier
     *            identifier
     */
    public void setIdentifier(PcapIdentifier identifier) {
        this.identifier = identifier;
    }

    /**
     * setTaskId.
     * 
     * @param taskId
     *            long
     */
    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    /**
     * toString.
     * 
     * @return String
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append(
                "pcapTaskId", taskId).append("pcapIdentifier", identifier).append(
                        "isFinished", isCompleted).append("fileName", fileName).append(
                                "fileSize", fileSize + " byte").append("startTime",
                                        new Date(beginTime)).append("endTime",
                                                new Date(endTime)).append("isSaved",
                                                        isSaved()).toString();
    }
}
