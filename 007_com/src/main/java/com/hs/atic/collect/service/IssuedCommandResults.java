/*
 * A process-wide singleton that collects per-device results of a run, keyed first by progress id
 * and then by device id. For each device it holds a status flag, a LocaleKeyModel, a cfcard string
 * and a cfcard result string. Every read and write locks on the class object, because the inner
 * maps are plain HashMaps that the outer ConcurrentHashMaps cannot protect. Getters return
 * two-level copies, with LocaleKeyModel entries cloned, so callers can iterate over or change the
 * result without the lock and without touching shared state.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.Model.LocaleKeyModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IssuedCommandResults {
    /**
     * The outer key is progressId and the inner key is deviceId; the three maps below have the
     * same shape.
     */
    private Map<Long,Map<Long,Boolean>> issuedResults=new ConcurrentHashMap<>();
    private Map<Long,Map<Long,LocaleKeyModel>> localKeyinfo=new ConcurrentHashMap<>();
    private Map<Long,Map<Long,String>> cfcards=new ConcurrentHashMap<>();
    private Map<Long,Map<Long,String>> cfcardResult=new ConcurrentHashMap<>();

    /**
     * The constructor is private so that getInstance is the only way to reach the shared instance.
     */
    private IssuedCommandResults(){}
    /**
     * Copies are made under the lock, so the returned maps stay stable while other threads keep
     * adding devices.
     */
    public Map<Long,Map<Long,Boolean>> getIssuedResults(){
        Map<Long,Map<Long,Boolean>> ret=new HashMap<>();
        synchronized (IssuedCommandResults.class) {
            for (Map.Entry<Long,Map<Long,Boolean>> entry:issuedResults.entrySet()){
                Map<Long,Boolean> re=new HashMap();
                for (Map.Entry<Long,Boolean> each:entry.getValue().entrySet()){
                    re.put(each.getKey(),each.getValue());
                }
                ret.put(entry.getKey(),re);
            }
        }
        return ret;
    }

    public Map<Long,Map<Long,String>> getCfcardResult(){
        Map<Long,Map<Long,String>> ret=new HashMap<>();
        synchronized (IssuedCommandResults.class) {
            for (Map.Entry<Long,Map<Long,String>> entry:cfcardResult.entrySet()){
                Map<Long,String> re=new HashMap();
                for (Map.Entry<Long,String> each:entry.getValue().entrySet()){
                    re.put(each.getKey(),each.getValue());
                }
                ret.put(entry.getKey(),re);
            }
        }
        return ret;
    }


    public Map<Long,Map<Long,String>> getCfcards(){
        Map<Long,Map<Long,String>> ret=new HashMap<>();
        synchronized (IssuedCommandResults.class) {
            for (Map.Entry<Long,Map<Long,String>> entry:cfcards.entrySet()){
                Map<Long,String> re=new HashMap();
                for (Map.Entry<Long,String> each:entry.getValue().entrySet()){
                    re.put(each.getKey(),each.getValue());
                }
                ret.put(entry.getKey(),re);
            }
        }
        return ret;
    }

    // 静态内部类单例
    public static IssuedCommandResults getInstance() {
        return IssuedCommandResultsHolder.INSTANCE;
    }

    /**
     * The holder class is loaded, and INSTANCE created, on the first getInstance call. Class
     * initialization runs this creation once without extra locking.
     */
    private static class IssuedCommandResultsHolder {
        private static final IssuedCommandResults INSTANCE = new IssuedCommandResults();
    }

    /**
     * Creates the inner map for the first device of a progress id. A later call for the same pair
     * replaces the earlier status.
     */
    public void putStatus(long progressId,long deviceId,boolean status){
        synchronized (IssuedCommandResults.class) {
            if (!issuedResults.containsKey(progressId)) {
                issuedResults.put(progressId, new HashMap<>());
            }
            Map<Long, Boolean> temp = issuedResults.get(progressId);
            if (null == temp)
                temp = new HashMap();
            temp.put(deviceId, status);
            issuedResults.put(progressId,temp);
        }
    }

    /**
     * 保存设备的 key、value 和设备名称，已存在时不覆盖
     */
    public void putLocalKey(long progressIdx,long deviceId,String localKey,String deviceName,String localeValue) {
        synchronized (IssuedCommandResults.class) {
            if (!localKeyinfo.containsKey(progressIdx)) {
                localKeyinfo.put(progressIdx,new HashMap<>());
            }
            Map<Long,LocaleKeyModel> deviceModels=localKeyinfo.get(progressIdx);
            if (null==deviceModels){
                deviceModels=new HashMap();
            }
            // Only a newly created model receives the arguments; the existing-model path puts the
            // same object back.
            LocaleKeyModel model=deviceModels.get(deviceId);
            if (null==model) {
                model = new LocaleKeyModel();
                model.setKey(localKey);
                model.setValue(localeValue);
                model.setDeviceName(deviceName);
            }
            deviceModels.put(deviceId,model);
            localKeyinfo.put(progressIdx,deviceModels);
        }
    }

    /**
     * Each model is cloned so callers cannot change the stored LocaleKeyModel instances.
     */
    public Map<Long,Map<Long,LocaleKeyModel>> getLocalKey() {
        Map<Long,Map<Long,LocaleKeyModel>> ret=new HashMap<>();
        synchronized (IssuedCommandResults.class) {
            for (Map.Entry<Long,Map<Long,LocaleKeyModel>> entry:localKeyinfo.entrySet()){
                Map<Long,LocaleKeyModel> re=new HashMap<>();
                for (Map.Entry<Long,LocaleKeyModel> each:entry.getValue().entrySet()){
                    LocaleKeyModel model=each.getValue();
                    LocaleKeyModel c=model.clone();
                    re.put(each.getKey(),c);
                }
                ret.put(entry.getKey(),re);
            }
        }
        return ret;
    }


    /**
     * Follows the same create-then-overwrite pattern as putStatus, so the latest result for each
     * device wins.
     */
    public void putCfcardResult(long progressId,long deviceId,String result){
        synchronized (IssuedCommandResults.class) {
            if (!cfcardResult.containsKey(progressId)) {
                cfcardResult.put(progressId,new HashMap<>());
            }
            Map<Long,String> temp=cfcardResult.get(progressId);
            if (null==temp){
                temp=new HashMap();
            }
            temp.put(deviceId,result);
            cfcardResult.put(progressId,temp);
        }
    }

    /**
     * Records the cfcard string for each device; a repeat call replaces it.
     */
    public void putCfcard(long progressId,long deviceId, String cfcard) {
        synchronized (IssuedCommandResults.class) {
            if (!cfcards.containsKey(progressId)) {
                cfcards.put(progressId,new HashMap<>());
            }
            Map<Long,String> temp=cfcards.get(progressId);
            if (null==temp){
                temp=new HashMap();
            }
            temp.put(deviceId,cfcard);
            cfcards.put(progressId,temp);
        }
    }
}
