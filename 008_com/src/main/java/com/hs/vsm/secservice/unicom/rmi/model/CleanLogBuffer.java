package com.hs.vsm.secservice.unicom.rmi.model;

import com.hs.atic.rmi.unicom.CleanLogEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * This is CleanLogBuffer model.
 * 
 */
public class CleanLogBuffer
{
    /**
     * Capacity of the upload queue, counted in lists, not in log entries.
     */
    private static final int MAX_SIZE = 100000;
    /**
     * log
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    /**
     * cleanLogList
     */
    private List<CleanLogEntity> cleanLogList = new CopyOnWriteArrayList<CleanLogEntity>();
    /**
     * uploadQueue
     */
    private BlockingQueue<List<CleanLogEntity>> uploadQueue = new ArrayBlockingQueue<List<CleanLogEntity>>(
            MAX_SIZE);
    /**
     * cleanDevices
     */
    private List<AticDevice> cleanDevices = new CopyOnWriteArrayList<AticDevice>();

    /**
     * add cleanLog list.
     *
     * @param cleanLog List<CleanLogEntity>
     */
    public void addCleanLogList(List<CleanLogEntity> cleanLog)
    {
        logger.info("cleanLog.size:" + cleanLog.size());
        // offer does not block; when the queue is full it returns false and the oldest list is
        // dropped below.
        Boolean flag = uploadQueue.offer(cleanLog);
        if (flag)
        {
            logger.info("cleanLogBuffer.getUploadQueue()t offer attackList success.");
        }
        else
        {
            try
            {
                // Drops the oldest list to make room; the 1 ms wait only matters if a consumer
                // emptied the queue meanwhile, in which case null is returned.
                List<CleanLogEntity> pollResult = uploadQueue.poll(1, TimeUnit.MILLISECONDS);
                // This second offer can still fail if another producer filled the freed slot
                // first; the result is only logged.
                Boolean offerResult = uploadQueue.offer(cleanLog);
                logger.info("Delete the old list of uploadQueue listSize=" + (pollResult == null ? 0: pollResult.size()) + ", and add a CleanLogList result is "+offerResult);
            }
            catch (InterruptedException e)
            {
                // The interrupt is logged but the thread's interrupt flag is not restored, and the
                // new list is lost.
                logger.error("cleanLogBuffer.getUploadQueue() poll attackList error." + e.getMessage());
            }
            
        }
    }

    /**
     * Getter method for property <tt>cleanLogList</tt>.
     * 
     * @return property value of cleanLogList
     */
    public List<CleanLogEntity> getCleanLogList()
    {
        return cleanLogList;
    }

    /**
     * Setter method for property <tt>cleanLogList</tt>.
     * 
     * @param cleanLogList . cleanLogList
     */
    public void setCleanLogList(List<CleanLogEntity> cleanLogList)
    {
        this.cleanLogList = cleanLogList;
    }

    /**
     * Getter method for property <tt>uploadQueue</tt>.
     * 
     * @return property value of uploadQueue
     */
    public BlockingQueue<List<CleanLogEntity>> getUploadQueue()
    {
        return uploadQueue;
    }

    /**
     * Setter method for property <tt>uploadQueue</tt>.
     * 
     * @param uploadQueue
     *            . uploadQueue
     */
    public void setUploadQueue(BlockingQueue<List<CleanLogEntity>> uploadQueue)
    {
        this.uploadQueue = uploadQueue;
    }

    /**
     * Getter method for property <tt>cleanDevices</tt>.
     * 
     * @return property value of cleanDevices
     */
    public List<AticDevice> getCleanDevices()
    {
        return cleanDevices;
    }

    /**
     * Setter method for property <tt>cleanDevices</tt>.
     * 
     * @param cleanDevices
     *            . cleanDevices
     */
    public void setCleanDevices(List<AticDevice> cleanDevices)
    {
        this.cleanDevices = cleanDevices;
    }

}
