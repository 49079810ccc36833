/*
 * Base class for one packet-capture task: it routes each captured packet entity into a capture
 * file record and decides when that file is complete. Subclasses choose or create the target
 * PcapFileInfo in getPcapFile and handle completion in afterFileFull, and execute drives both
 * while holding the task's lock. A file is complete when it reports holding the required packet
 * count, or when the time since captureTimeStart exceeds requiredCaptureTime seconds. File records
 * are kept in a repository obtained from RepositoryFactory at construction; a record is created on
 * first use and updated afterwards. Tasks compare equal by taskId and device type, and hash by
 * taskId only.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.util.LogManager;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.log4j.Logger;

/**
 * 抓包任务
 * 
 */
public abstract class CaptureTask
{
    protected static final char PCAP_FILE_SEPRATOR = '_';
    
    /**
     * Pcap logger from the LogManager singleton, shared with subclasses through protected access.
     */
    protected static final Logger LOGGER = LogManager.getInstance().getPcapLogger();
    // 毫秒数
    private static final long MILLIS = 1000L;
   
    protected PcapIdentifier pcapIdentifier;
    
    protected long taskId;
    
    protected String baseFileName;
    
    /**
     * Checked at the start of execute; once setFinished(true) is called, further packets are
     * ignored. Defaults to false.
     */
    protected boolean isFinished;
    
    private Repository<PcapFileInfo> pcapFileRepository;
    
    /**
     * Packet count a file must reach before it counts as full; stays 0 until setRequiredCaptureNum
     * is called.
     */
    private int requiredCaptureNum;
    
    /**
     * Set when the task object is created, so the time limit counts from construction unless
     * setCaptureTimeStart moves it.
     */
    private long captureTimeStart  = System.currentTimeMillis();
    
    /**
     * Time limit in seconds; zero or a negative value turns the time check in execute off.
     */
    private int requiredCaptureTime;
    
    public CaptureTask(PcapIdentifier pcapIdentifier, String fileName, long taskId) throws IOException
    {
        this.taskId = taskId;
        this.pcapIdentifier = pcapIdentifier;
        this.baseFileName = fileName;
        // The repository is looked up by the PcapFileInfo class name; setPcapFileRepository can
        // replace it later.
        this.pcapFileRepository =
            RepositoryFactory.getInstance().getRepository(PcapFileInfo.class.getName());
    }
    
    public abstract void check();
    
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof CaptureTask)
        {
            CaptureTask task = (CaptureTask)obj;
            // Two tasks match only when their taskIds are equal and their identifiers' device
            // types compare equal with ==; hashCode uses taskId alone, so equal tasks always share
            // a hash.
            if (this.taskId == task.getTaskId()
                && this.getPcapIdentifier().getDeviceType() == task.getPcapIdentifier()
                    .getDeviceType())
            {
                return true;
            }
        }
        return false;
        
    }
    
    /***
     * update捕获文件信息
     * 
     * @param data
     * @throws IOException
     */
    public synchronized void execute(PcapEntity data)
        throws IOException
    {
        // The method is synchronized on the task, so concurrent packets cannot interleave the
        // append, save and completion checks for one file; a finished task drops the packet
        // silently.
        if (!this.isIsFinished())
        {
            PcapFileInfo pcapFileInfo = getPcapFile(data);
            // getPcapFile may return null, and the packet is then dropped without error.
            if (null != pcapFileInfo)
            {
                pcapFileInfo.appendEntity(data);
                // A file not yet saved is created in the repository first; on the time-remaining
                // path below, the same call then also updates it.
                if (!pcapFileInfo.isSaved())
                {
                    this.getPcapFileRepository().createObject(pcapFileInfo);
                }
                
                if (LOGGER.isDebugEnabled())
                {
                    LOGGER.debug(getcleanedMessage(pcapFileInfo.toString())
                        + " and capture number is " + pcapFileInfo.getCaptureNumber());
                }
                // 满足数量
                if (pcapFileInfo.isFull(this.getRequiredCaptureNum()))
                {
                    // 对全部捕获包的后置处理
                    afterFileFull(pcapFileInfo);
                }
                else
                {
                    // 根据捕获开始时间判断是否已超过要求的捕获时长
                    if (this.getRequiredCaptureTime() > 0
                        && (System.currentTimeMillis() - this.getCaptureTimeStart()) > Long
                            .parseLong(String.valueOf(this.getRequiredCaptureTime())) * MILLIS)
                    {
                        // Reached when elapsed milliseconds exceed requiredCaptureTime * 1000:
                        // with a limit of 30 seconds, the first packet arriving more than 30000 ms
                        // after captureTimeStart completes the file. The int is widened to long
                        // before the multiplication, so the product cannot overflow.
                        LOGGER.debug("============== pcapFileInfo : " + pcapFileInfo.getFileName());
                        LOGGER.debug("============== pcapFileTimes : " + (System.currentTimeMillis() - this.getCaptureTimeStart()));
                        
                        // 对全部捕获包的后置处理
                        afterFileFull(pcapFileInfo);
                    }
                    else
                    {
                        LOGGER.debug("============== pcapFileInfo Remaining : "
                            + pcapFileInfo.getFileName() + " "
                            + (System.currentTimeMillis() - this.getCaptureTimeStart()));
                        
                        // Only the not-full, not-timed-out path updates the stored record here;
                        // execute makes no update call on either completion path.
                        this.getPcapFileRepository().updateObject(pcapFileInfo);
                    }
                }
            }
        }
    }

    /**
     * 将换行符替换为下划线，用于日志输出
     * 
     * @param message
     * @return
     */
    private String getcleanedMessage(String message)
    {
        // Null becomes an empty string, and carriage returns and line feeds become underscores so
        // each debug entry stays on one line.
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    public int getRequiredCaptureNum()
    {
        return requiredCaptureNum;
    }
    

    public void setRequiredCaptureNum(int requiredCaptureNum)
    {
        this.requiredCaptureNum = requiredCaptureNum;
    }

    protected abstract PcapFileInfo getPcapFile(PcapEntity data)
        throws IOException;
    
    public abstract void finish();
    

    public String getBaseFileName()
    {
        return baseFileName;
    }
    
    public Repository<PcapFileInfo> getPcapFileRepository()
    {
        return pcapFileRepository;
    }
    
    public PcapIdentifier getPcapIdentifier()
    {
        return pcapIdentifier;
    }
    
    public long getTaskId()
    {
        return taskId;
    }
    
    public int getType()
    {
        return pcapIdentifier.getType();
    }
    
    @Override
    public int hashCode()
    {
        // >>> binds tighter than ^, so the high 32 bits are folded into the low ones before the
        // cast; taskId 5 gives 5, and taskId 2^32 gives 1.
        return (int)(taskId ^ taskId >>> 32);
    }
    
    public boolean isIsFinished()
    {
        return isFinished;
    }
    
    public boolean isMatch(PcapIdentifier identifier)
    {
        // Unlike equals, this delegates to PcapIdentifier.equals and ignores taskId.
        return this.pcapIdentifier.equals(identifier);
    }
    
    /***
     * 初始化
     * 
     * @param pcapFiles
     *            历史捕获文件
     */
    public abstract void init(List<PcapFileInfo> pcapFiles);
    
    /***
     * 捕获文件写满之后
     * 
     * @param pcapFileInfo
     * @throws IOException
     */
    public abstract void afterFileFull(PcapFileInfo pcapFileInfo)
        throws IOException;
    
    public void setFileName(String fileName)
    {
        this.baseFileName = fileName;
    }

    public void setFinished(boolean isFinish)
    {
        this.isFinished = isFinish;
    }
    
    public void setPcapFileRepository(Repository<PcapFileInfo> pcapFileRepository)
    {
        this.pcapFileRepository = pcapFileRepository;
    }

    public long getCaptureTimeStart()
    {
        return captureTimeStart;
    }

    public void setCaptureTimeStart(long captureTimeStart)
    {
        this.captureTimeStart = captureTimeStart;
    }

    public int getRequiredCaptureTime()
    {
        return requiredCaptureTime;
    }

    public void setRequiredCaptureTime(int requiredCaptureTime)
    {
        this.requiredCaptureTime = requiredCaptureTime;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("head", pcapIdentifier).append("pcapTaskId", taskId)
            .append("pcapIdentifier", pcapIdentifier).append("isFinished", isFinished)
            .append("fileName", baseFileName).toString();
    }
}
