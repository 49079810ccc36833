/*
 * Keeps two bounded first-in-first-out queues, one of clean-start tasks and one of clean-stop
 * tasks. The getters hand out the live queue objects, so producers and consumers work on the same
 * instances, and the setters replace a queue outright.
 */
package com.hs.vsm.secservice.unicom.model;

import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopTaskInfo;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class CleanTaskBuffer {
    //队列最大容量
    private static final int MAX_SIZE = 10000;
    private BlockingQueue<RestCleanStartTaskInfo> startQueue = new ArrayBlockingQueue<>( MAX_SIZE );
    private BlockingQueue<RestCleanStopTaskInfo> stopQueue = new ArrayBlockingQueue<>(MAX_SIZE);


    public BlockingQueue<RestCleanStartTaskInfo> getStartQueue() {
        return startQueue;
    }

    public void setStartQueue(BlockingQueue<RestCleanStartTaskInfo> startQueue) {
        this.startQueue = startQueue;
    }

    public BlockingQueue<RestCleanStopTaskInfo> getStopQueue() {
        return stopQueue;
    }

    public void setStopQueue(BlockingQueue<RestCleanStopTaskInfo> stopQueue) {
        this.stopQueue = stopQueue;
    }
}
