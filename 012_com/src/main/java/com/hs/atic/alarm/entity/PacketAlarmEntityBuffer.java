/*
 * Queues clean-pcap alarm entities added by producers and hands them to a consumer in whole
 * batches, with a ReentrantLock guarding both the add and the drain.
 */
package com.hs.atic.alarm.entity;

import com.hs.atic.collector.entity.alarm.CleanPcapAlarmEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class PacketAlarmEntityBuffer {

    protected ReentrantLock lock = new ReentrantLock();
    
    private List<CleanPcapAlarmEntity> cleanPacpAlarmList = new ArrayList<CleanPcapAlarmEntity>();

	public List<CleanPcapAlarmEntity> getCleanPacpAlarmList() {
        lock.lock();
        try {
            // Swaps in a new list rather than copying, so the caller owns the returned batch and
            // later adds go to the fresh list.
            List<CleanPcapAlarmEntity> tlist = cleanPacpAlarmList;
            cleanPacpAlarmList = new ArrayList<CleanPcapAlarmEntity>();
            return tlist;
        } finally {
            lock.unlock();
        }
    }

	public void setCleanPacpAlarmList(List<CleanPcapAlarmEntity> cleanPacpAlarmList) {
		this.cleanPacpAlarmList = cleanPacpAlarmList;
	}
	
	public void addCleanPcapList(List<CleanPcapAlarmEntity> entities){
		lock.lock();
		try {
			cleanPacpAlarmList.addAll(entities);
		} finally {
			lock.unlock();
		}
	}
    
}
