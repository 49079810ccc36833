/*
 * Keeps the command output of every collection run in one process-wide instance, nested as
 * progress ID, then device name, then command name, then output lines. Command tasks write with
 * putData; readers call getCollect4DeviceResult and get a deep copy, and clear(progressId) empties
 * one run. All three synchronize on the instance, so a copy never interleaves with a put or a
 * clear.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.util.ConstantUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * 
 * description: global result use backStage and front end(Map<PROGRESS_ID, Map<DEVICE, Map<COMMAND, List<String>>>>)<br>
 * 
 *
 */
public class CommandCollectResult
{
    
    // Map<PROGRESS_ID, Map<DEVICE, Map<COMMAND, List<String>>>>
    private ConcurrentHashMap<Long, ConcurrentHashMap<String, ConcurrentHashMap<String, List<String>>>> collect4DeviceResult = 
            new ConcurrentHashMap<Long, ConcurrentHashMap<String, ConcurrentHashMap<String, List<String>>>>();
    
    
    /**
     * Private so the holder class below creates the only instance.
     */
    private CommandCollectResult(){}
    
    public static CommandCollectResult getInstance() 
    {  
        return CommandCollectResultHolder.INSTANCE;
    }  
    
     //嵌套内部类实现单例模式
    private static class CommandCollectResultHolder 
    {  
        /**
         * Created when getInstance first touches this holder class; JVM class initialization makes
         * that lazy creation happen once even under concurrent calls.
         */
        private static final CommandCollectResult INSTANCE = new CommandCollectResult();  
    }
    
    /**
     * Rebuilds every level into new maps: HashMap per progress ID and TreeMap per device, so
     * command names come out sorted, with each list copied by ConstantUtil.deepCopyList. Callers
     * must hold the instance lock, as getCollect4DeviceResult does.
     */
    private void copy(Map<Long, Map<String, Map<String, List<String>>>> map)
    {
        
        for(Map.Entry<Long, ConcurrentHashMap<String, ConcurrentHashMap<String, List<String>>>> progress2Device2Command2List
                : collect4DeviceResult.entrySet())
        {
            if(null == progress2Device2Command2List || 
                    null == progress2Device2Command2List.getValue())
            {
                continue;
            }
            
            long progressId = progress2Device2Command2List.getKey();
            
            Map<String, Map<String, List<String>>> two = new HashMap<String, Map<String, List<String>>>();
            for(Map.Entry<String, ConcurrentHashMap<String, List<String>>> device2Command2List : 
                                                                progress2Device2Command2List.getValue().entrySet())
            {
                if(null == device2Command2List || null == device2Command2List.getValue())
                {
                    continue;
                }
                
                String deviceName = device2Command2List.getKey();
                Map<String, List<String>> three = new TreeMap<String, List<String>>();
                for(Map.Entry<String, List<String>> command2List : device2Command2List.getValue().entrySet())
                {
                    if(null == command2List || null == command2List.getValue())
                    {
                        continue;
                    }
                    
                    String command = command2List.getKey();
                    List<String> values = command2List.getValue();
                    
                    List<String> four = ConstantUtil.deepCopyList(values);
                    three.put(command, four);
                }
                two.put(deviceName, three);
            }
            map.put(progressId, two);
        }
    }

    
    public Map<Long, Map<String, Map<String, List<String>>>> getCollect4DeviceResult()
    {
        // The result map is created outside the lock and filled only inside it.
        Map<Long, Map<String, Map<String, List<String>>>> result = new HashMap<Long, Map<String,Map<String,List<String>>>>();
        synchronized (this)
        {
            this.copy(result);
        }
        return result;
    }


    /**
     * Empties the device maps and each device's command map but keeps the progress ID key, so a
     * later copy still lists that ID with no devices; an unknown ID does nothing.
     */
    public void clear(long progressId)
    {
        synchronized(this)
        {
            Map<String, ConcurrentHashMap<String, List<String>>> map = collect4DeviceResult.get(progressId);
            if(null == map)
            {
                return;
            }
            for(Map.Entry<String, ConcurrentHashMap<String, List<String>>> entry : map.entrySet())
            {
                if(null == entry)
                {
                    continue;
                }
                entry.getValue().clear();
            }
            map.clear();
        }
    }

    /**
     * Creates missing progress and device levels on demand. A repeated command name for the same
     * device overwrites the earlier output, and a null result is stored as an empty list, since
     * ConcurrentHashMap does not accept null values. The given list itself is stored rather than a
     * copy.
     */
    public void putData(long progressId, String deviceName, String commandName, List<String> result)
    {
        synchronized(this)
        {
            ConcurrentHashMap<String, ConcurrentHashMap<String, List<String>>> device2Command2List =                 
                    collect4DeviceResult.get(progressId);
            if(null == device2Command2List)
            {
                device2Command2List = new ConcurrentHashMap<String, ConcurrentHashMap<String,List<String>>>();
                collect4DeviceResult.put(progressId, device2Command2List);
            }

            ConcurrentHashMap<String, List<String>> command2List = device2Command2List.get(deviceName);
            if(null == command2List)
            {
                command2List = new ConcurrentHashMap<String, List<String>>();
                device2Command2List.put(deviceName, command2List);
            }
            
            if(null != result)
            {
                command2List.put(commandName, result);
            }else
            {   
                command2List.put(commandName, new ArrayList<String>());
            }
        }
    }

}
