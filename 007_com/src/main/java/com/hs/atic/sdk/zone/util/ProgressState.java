/*
 * Tracks how far one task has moved through a fixed number of steps, plus a stop flag, the current
 * task text and two record lists. currentStep changes only through next, next(int) or
 * setCurrentStep, and getProgress turns it into a whole percentage. Only the step methods take the
 * lock; the other fields are plain bean properties.
 */
package com.hs.atic.sdk.zone.util;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class ProgressState implements Serializable {
    private static final long serialVersionUID = 9134993258519014226L;

    /**
     * Static, so one lock is shared by every ProgressState: step updates on different tasks wait
     * on each other. Being static, it is also left out of serialization.
     */
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * 是否强行停止进度
     */
    private Boolean isStop = false;

    /**
     * 任务ID
     */
    private long progressId;

    /**
     * 总共进度数
     */
    private int totalStep;

    /**
     * 当前进度
     */
    private int currentStep = 0;

    /**
     * 正在做的业务
     */
    private String currentTask;

    /**
     * 已经做的业务
     */
    private List<String> historyRecord;

    /**
     * 要做的业务
     */
    private List<String> cacheRecord;

    /**
     * Leaves totalStep at 0, so getProgress throws ArithmeticException until setTotalStep gives a
     * nonzero value.
     */
    public ProgressState() {
    }

    public ProgressState(int totalStep, long progressId) {
        this.totalStep = totalStep;
        this.progressId = progressId;
        this.currentStep = 0;
    }

    /**
     * 进度条加1。
     */
    public void next() {
        lock.lock();
        try {
            ++currentStep;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * 进度条加几步
     *
     * @param steps 步数
     */
    public void next(int steps) {
        lock.lock();
        try {
            // There is no bounds check: negative steps move the counter back, and overshooting
            // totalStep makes getProgress exceed 100.
            currentStep += steps;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * 获取进度。
     *
     * @return int
     */
    public int getProgress() {
        lock.lock();
        try {
            // Integer division truncates; for example, totalStep 8 and currentStep 3 give 300 / 8
            // = 37. The product overflows int once currentStep passes 21474836.
            return currentStep * 100 / totalStep;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Read and written without the lock, as are currentTask and both record lists.
     */
    public Boolean getIsStop() {
        return isStop;
    }

    public void setIsStop(Boolean isStop) {
        this.isStop = isStop;
    }

    public long getProgressId() {
        return progressId;
    }

    public void setProgressId(long progressId) {
        this.progressId = progressId;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public int getCurrentStep() {
        lock.lock();
        try {
            return currentStep;
        }
        finally {
            lock.unlock();
        }
    }

    public void setCurrentStep(int currentStep) {
        lock.lock();
        try {
            this.currentStep = currentStep;
        }
        finally {
            lock.unlock();
        }
    }

    public String getCurrentTask() {
        return currentTask;
    }

    public void setCurrentTask(String currentTask) {
        this.currentTask = currentTask;
    }

    /**
     * Null until setHistoryRecord is called; cacheRecord likewise has no initial list.
     */
    public List<String> getHistoryRecord() {
        return historyRecord;
    }

    public void setHistoryRecord(List<String> historyRecord) {
        this.historyRecord = historyRecord;
    }

    public List<String> getCacheRecord() {
        return cacheRecord;
    }

    public void setCacheRecord(List<String> cacheRecord) {
        this.cacheRecord = cacheRecord;
    }
}
