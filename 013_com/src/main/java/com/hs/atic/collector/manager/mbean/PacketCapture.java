/*
 * Tracks the live packet-capture tasks in two lists, zone tasks and all others, and derives counts
 * and a rough memory estimate from them for a management bean. Callers register and drop tasks
 * with addCaptureTask and removeCaptureTask. The task-count getters read the lists under the
 * object lock, while the zone file and index totals work on a copy taken under that lock.
 * getMemorySpace turns the combined counts into a KB string.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.entity.pcap.CaptureTask;
import com.hs.atic.collector.entity.pcap.ZoneCaptureTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 抓包的文件数量与内存信息
 */
public class PacketCapture implements PacketCaptureMBean {

    /**
     * Holds only ZoneCaptureTask instances, which the casts in the zone counting methods rely on.
     */
    private List<CaptureTask> zoneCaptureTask   = new ArrayList<CaptureTask>();

    /**
     * Every task that is not a ZoneCaptureTask lands here, including null, since instanceof is
     * false for null.
     */
    private List<CaptureTask> globalCaptureTask = new ArrayList<CaptureTask>();

    public synchronized void addCaptureTask(CaptureTask task) {
        if (task instanceof ZoneCaptureTask)
            zoneCaptureTask.add(task);
        else globalCaptureTask.add(task);
    }

    public synchronized void removeCaptureTask(CaptureTask task) {
        // Removal matches by equals and drops one occurrence; a task that was never added leaves
        // both lists unchanged.
        if (task instanceof ZoneCaptureTask)
            zoneCaptureTask.remove(task);
        else globalCaptureTask.remove(task);
    }

    public synchronized List<CaptureTask> getZoneCaptureClone() {
        // The copy lets callers loop over zone tasks without holding the lock while other threads
        // add or remove tasks.
        List<CaptureTask> clone = new ArrayList<CaptureTask>();
        clone.addAll(zoneCaptureTask);
        return clone;
    }

    @Override
    public String getMemorySpace() {
        return getMemorySpaceMillis() + "KB";
    }

    /**
     * 估算抓包任务所需内存：全局未完成文件数 * 1024 + zone未完成文件数 * 1272 + 文件索引数 * 192（字节）
     * 
     * @return 以K为单位
     */
    public int getMemorySpaceMillis() {
        // Each global task counts as one unfinished file at 1024 bytes. Example: 2 global tasks, 3
        // zone files and 10 indexes give 2048 + 3816 + 1920 = 7784 bytes, and 7784 / 1024
        // truncates to 7 KB.
        int globalSpace = 1024 * getUnFinishedGlobalCaptureFileNum();

        int zoneUnFinishedFileSpace = 1272 * getUnFinishedzoneCaptureFileNum();
        
        int zoneUnFinishedFileIndexSpace = 192*getZoneCaptureFileIndexNum();

        return (globalSpace + zoneUnFinishedFileSpace +zoneUnFinishedFileIndexSpace) / 1024;
    }

    @Override
    public synchronized int getGlobalCaptureTaskNum() {
        return globalCaptureTask.size();
    }

    @Override
    public int getUnFinishedGlobalCaptureFileNum() {
        // A global task is counted as exactly one unfinished file.
        return getGlobalCaptureTaskNum();
    }

    @Override
    public int getUnFinishedzoneCaptureFileNum() {
        List<CaptureTask> list = getZoneCaptureClone();
        int count = 0;
        for (CaptureTask task : list) {
            // Sums the sizes of each zone task's file list from the copy; the cast holds because
            // only ZoneCaptureTask objects enter the zone list.
            count += ((ZoneCaptureTask) task).getFiles().size();
        }
        return count;
    }    
    
    
    @Override
    public synchronized int getZoneCaptureTaskNum() {
        return zoneCaptureTask.size();
    }

    @Override
    public int getZoneCaptureFileIndexNum() {
        List<CaptureTask> list = getZoneCaptureClone();
        int count = 0;
        for (CaptureTask task : list) {
            count += ((ZoneCaptureTask) task).getFileIndexs().size();
        }
        return count;
    }

    public int getAllCaptureFileSize() {
        return getUnFinishedzoneCaptureFileNum() + getUnFinishedGlobalCaptureFileNum();
    }

	@Override
	public String toString() {
		// Each getter runs separately, so the figures can come from slightly different moments if
		// tasks change meanwhile.
		return "PacketCapture [getAllCaptureFileSize()=" + getAllCaptureFileSize() + ", getGlobalCaptureTaskNum()="
				+ getGlobalCaptureTaskNum() + ", getUnFinishedGlobalCaptureFileNum()="
				+ getUnFinishedGlobalCaptureFileNum() + ", getUnFinishedzoneCaptureFileNum()="
				+ getUnFinishedzoneCaptureFileNum() + ", getZoneCaptureFileIndexNum()=" + getZoneCaptureFileIndexNum()
				+ ", getZoneCaptureTaskNum()=" + getZoneCaptureTaskNum() + "]";
	}

    
}
