/*
 * Bounded queue of alarm objects that producers fill and the alarm worker drains in chunks. The
 * backing list is static, so every instance shares one queue, and each access locks on that list.
 */
package com.hs.atic.alarm.entity;

import com.hs.atic.sdk.bis.model.AticAlarmObject;

import java.util.ArrayList;
import java.util.List;

public class AlarmObjectBuffer {
    /**
     * Entries added beyond 10000 queued are dropped without notice; addBatchData stops at the
     * first entry that does not fit.
     */
    private static final long MAX_SIZE = 10000;
    private static final int CURRENT_SIZE = 1000;

    private static List<AticAlarmObject> list = new ArrayList<AticAlarmObject>();

    public void addBatchData(List<AticAlarmObject> datas) {
        synchronized (list) {
            for (AticAlarmObject obj : datas) {
                if (list.size() < MAX_SIZE) {
                    list.add(obj);
                } else {
                    break;
                }
            }
        }
    }

    public void addData(AticAlarmObject object) {
        synchronized (list) {
            if (list.size() < MAX_SIZE) {
                list.add(object);
            }
        }
    }

    public List<AticAlarmObject> getData() {
        List<AticAlarmObject> result = new ArrayList<AticAlarmObject>();
        synchronized (list) {
            // With 1000 or fewer queued, all entries are copied out and the list is cleared, so the
            // caller owns the result; e.g. 2500 queued drain as 1000, 1000, 500.
            if (list.size() <= CURRENT_SIZE) {
                result.addAll(list);
                list.clear();
            } else {
                result.addAll(list.subList(0, CURRENT_SIZE));
                list.subList(0, CURRENT_SIZE).clear();
            }
        }
        return result;
    }

    /**
     * Replaces the shared queue with an empty list, which discards anything still queued.
     */
    public static void setAticAlarms() {
        list = new ArrayList<AticAlarmObject>();
    }
}
