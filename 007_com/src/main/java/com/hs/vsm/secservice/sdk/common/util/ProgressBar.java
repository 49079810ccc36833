/*
 * Tracks one task's progress: a total and a current step count, a cancel flag, a current task
 * label, and history and cache record lists. Callers advance it with next and read it as an
 * integer percentage or as a current/total string; getProgress returns -1 instead while
 * threadPoolFlag is set. Most accessors take a lock shared by every instance, but those for the
 * record lists, currentTask and threadPoolFlag skip it.
 */
package com.hs.vsm.secservice.sdk.common.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class ProgressBar implements Serializable
{

    /**
     * 序列化版本ID
     */
    private static final long serialVersionUID = -5655303448426454812L;

    /**
     * Static, so every ProgressBar goes through this one lock rather than one per bar; being
     * reentrant lets next call getProgress while holding it.
     */
    private static ReentrantLock lock = new ReentrantLock();

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * 是否取消任务
     */
    private boolean cancleTask = false;

    private long progressBarID;

    /**
     * 总数
     */
    private int totalStep;

    /**
     * 当前处理数
     */
    private int currentStep;

    /**
     * 当前任务
     */
    private String currentTask;

    /**
     * 历史记录
     */
    private List<String> historyRecord;

    /**
     * 记录缓存
     */
    private List<String> cacheRecord;

    private boolean threadPoolFlag = false; //为真时不计算进度，getProgress返回-1

    /**
     * 构造函数
     */
    public ProgressBar()
    {
        // totalStep stays 0 here, so getProgress throws ArithmeticException until setTotalStep
        // gives a non-zero total; getDepAllZoneProgress still works.
        this.currentStep = 0;
    }

    /**
     * 构造函数
     * @param totalStep 总数
     * @param progressBarId 进度条ID
     */
    public ProgressBar(int totalStep, long progressBarId)
    {
        lock.lock();
        try
        {
            logger.info("enter ProgressBar()");
            this.totalStep = totalStep;
            this.progressBarID = progressBarId;
            this.currentStep = 0;
            logger.info("leave ProgressBar()");
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * 递增进度
     */
    public void next()
    {
        lock.lock();
        try
        {
            this.currentStep++;
            logger.info("progress info:" + getcleanedMessage(this.toString()));
            // Guards the percentage log because getProgress divides by totalStep and would throw
            // ArithmeticException for a zero total.
            if (totalStep != 0)
            {
                logger.info("currentStep = " + currentStep + "current progress = " + getProgress() + "%");
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Replaces line feeds and carriage returns with underscores so toString output, which includes
     * task and record text, stays on one log line; null becomes the empty string.
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 递增进度
     * @param steps 递增数
     */
    public void next(int steps)
    {
        lock.lock();
        try
        {
            // steps is not range-checked: negative values move backwards and the count may pass
            // totalStep, so with totalStep 4, next(6) from 0 makes getProgress return 150.
            this.currentStep += steps;
            logger.info("progress info:" + getcleanedMessage(this.toString()));
            if (totalStep != 0)
            {
                logger.info("currentStep = " + currentStep + "current progress = " + getProgress() + "%");
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * 返回当前进度
     * @return 当前进度
     */
    public int getProgress()
    {
        // Checked before locking and before the division, so a bar in this mode reports -1 even
        // with a zero total.
        if (threadPoolFlag)
        {
            return -1;
        }
        lock.lock();
        try
        {
            // Integer percentage rounded down: 3 of 8 gives 300 / 8 = 37. The product overflows
            // int once currentStep passes 21474836.
            int progress = (currentStep * 100) / totalStep;
            logger.info("progress info:" + getcleanedMessage(this.toString()));
            logger.info("currentStep = " + currentStep + "current progress = " + progress + "%");
            return progress;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * 返回当前进度
     * @return 当前进度 当前完成的更新数/总的更新数
     */
    public String getDepAllZoneProgress()
    {
        lock.lock();
        try
        {
            // Plain text such as 3/8 with no division, so it also works for a zero total.
            String progress = this.currentStep + "/" + this.totalStep;
            return progress;
        }
        finally
        {
            lock.unlock();
        }
    }

    public ProgressBar getProgressBar()
    {
        // Returns this same instance, not a copy.
        return this;
    }

    /**
     * @return totalStep 总数
     */
    public int getTotalStep()
    {
        lock.lock();
        try
        {
            return totalStep;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * @param totalStep 总数
     */
    public void setTotalStep(int totalStep)
    {
        lock.lock();
        try
        {
            logger.info("enter setTotalStep");
            this.totalStep = totalStep;
            logger.info("progress info:" + getcleanedMessage(this.toString()));
            logger.info("leave setTotalStep");
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * @return currentStep 当前处理数
     */
    public int getCurrentStep()
    {
        lock.lock();
        try
        {
            return currentStep;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * @return currentTask 当前任务
     */
    public String getCurrentTask()
    {
        return currentTask;
    }

    /**
     * @param currentTask 当前任务
     */
    public void setCurrentTask(String currentTask)
    {
        this.currentTask = currentTask;
    }

    /**
     * @return historyRecord 历史记录
     */
    public List<String> getHistoryRecord()
    {
        return historyRecord;
    }

    /**
     * @param historyRecord 历史记录
     */
    public void setHistoryRecord(List<String> historyRecord)
    {
        this.historyRecord = historyRecord;
    }

    /**
     * @return cacheRecord 记录缓存
     */
    public List<String> getCacheRecord()
    {
        return cacheRecord;
    }

    /**
     * @param cacheRecord 记录缓存
     */
    public void setCacheRecord(List<String> cacheRecord)
    {
        this.cacheRecord = cacheRecord;
    }

    /**
     * 增加历史记录
     * @param record 历史记录
     */
    public void addHistoryRecord(String record)
    {
        lock.lock();
        try
        {
            // historyRecord starts null, so setHistoryRecord must run first or this throws
            // NullPointerException; the record goes into the caller-supplied list itself.
            this.historyRecord.add(record);
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * @return isCancled 是否取消任务
     */
    public boolean isCancled()
    {
        lock.lock();
        try
        {
            return cancleTask;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * @param isCancled 是否取消任务
     */
    public void setCancled(boolean isCancled)
    {
        lock.lock();
        try
        {
            logger.info("enter ProgressBar setCancled,ProgressBarID:" + this.progressBarID);

            // Only records the flag; nothing in this class acts on it, so any effect comes from
            // code that reads isCancled.
            this.cancleTask = isCancled;
            logger.info("after ProgressBar setCancled,ProgressBarID:" + this.progressBarID + "cancleTask:"
                + this.cancleTask);
            logger.info("leave ProgressBar setCancled,ProgressBarID:" + this.progressBarID);
        }
        finally
        {
            lock.unlock();
        }
    }

    public long getProgressBarID()
    {
        lock.lock();
        try
        {
            return progressBarID;
        }
        finally
        {
            lock.unlock();
        }
    }

    public void setProgressBarID(long progressBarID)
    {
        lock.lock();
        try
        {
            this.progressBarID = progressBarID;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // Reads fields without the lock; it is called from next, setTotalStep and getProgress,
        // which already hold it.
        return "ProgressBar [cacheRecord=" + cacheRecord + ", cancleTask=" + cancleTask + ", currentStep="
            + currentStep + ", currentTask=" + currentTask + ", historyRecord=" + historyRecord + ", progressBarID="
            + progressBarID + ", totalStep=" + totalStep + "]";
    }

    public boolean isThreadPoolFlag()
    {
        return threadPoolFlag;
    }

    public void setThreadPoolFlag(boolean threadPoolFlag)
    {
        this.threadPoolFlag = threadPoolFlag;
    }

}
