/*
 * Keeps retry divert tasks per device IP, grouped by an action number, in a static two-level map.
 * Writers append, and readers take entries out either one device and action at a time or as the
 * whole map at once. Every method holds the single LOCK object, so the inner HashMaps and lists
 * are only touched under that lock.
 */
package com.hs.atic.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DivertRetryDataMangement {

    private static final Object LOCK = new Object();

    private static Map<String, Map<Integer, List<DivertData>>> deviceRetryDivertMap = new ConcurrentHashMap<>();


    public static void addRetryDivertData(String deviceIp, DivertData divertData) {
        synchronized (LOCK) {
            int action = divertData.getPolicy();
            // 除 9 以外的动作统一按 1 归类
            if (9 != action) {
                action = 1;
            }

            List<DivertData> dataList = null;
            Map<Integer, List<DivertData>> tempMap = deviceRetryDivertMap.get(deviceIp);
            if (null == tempMap) {
                tempMap = new HashMap<>();
                dataList = new ArrayList<>();
                tempMap.put(action, dataList);
                deviceRetryDivertMap.put(deviceIp, tempMap);
            } else {
                dataList = tempMap.get(action);
                if (null == dataList) {
                    dataList = new ArrayList<>();
                    tempMap.put(action, dataList);
                }
            }
            dataList.add(divertData);
        }
    }


    public static void addRetryDivertDataList(String deviceIp, List<DivertData> divertDataList, int action) {
        synchronized (LOCK) {
            Map<Integer, List<DivertData>> tempMap = deviceRetryDivertMap.get(deviceIp);
            if (null == tempMap) {
                tempMap = new HashMap<>();
                // When the slot is empty, the caller's list itself becomes the stored list, and
                // later adds append to it. The action is stored as passed, without the 9/1
                // grouping of addRetryDivertData.
                tempMap.put(action, divertDataList);
                deviceRetryDivertMap.put(deviceIp, tempMap);
            } else {
                List<DivertData> dataList = tempMap.get(action);
                if (null == dataList) {
                    tempMap.put(action, divertDataList);
                } else {
                    dataList.addAll(divertDataList);
                }
            }
        }
    }

    public static List<DivertData> getRetryDivertDataByDevice(String deviceIp, Integer action) {
        synchronized (LOCK) {
            List<DivertData> tempList = null;
            Map<Integer, List<DivertData>> tempMap = deviceRetryDivertMap.get(deviceIp);
            if(null == tempMap) {
                return null;
            }
            // Returns null when the device or action is absent; otherwise the list is removed, and
            // a device left with no actions is dropped.
            tempList = tempMap.get(action);
            if(tempList != null) {
                tempMap.remove(action);
            }
            if (tempMap.isEmpty()) {
                deviceRetryDivertMap.remove(deviceIp);
            }
            return tempList;
        }
    }

    public static Map<String, Map<Integer, List<DivertData>>> getRetryDivertData() {
        synchronized (LOCK) {
            Map<String, Map<Integer, List<DivertData>>> tempMap = null;
            // Swaps in a new empty map and hands back the old one, so the caller receives all
            // pending entries at once; an empty store gives null rather than an empty map.
            if (!deviceRetryDivertMap.isEmpty()) {
                tempMap = deviceRetryDivertMap;
                deviceRetryDivertMap = new ConcurrentHashMap<>();
            }
            return tempMap;
        }
    }
}
