/*
 * Eagerly created process-wide singleton that keeps CommandTemplateSet objects in one HashMap,
 * keyed by a name that CommandUtil.getFileName derives from the file name passed in.
 */
package com.huawei.atic.secservice.policyengine.xmlparser;

import com.huawei.atic.secservice.policyengine.commandbean.CommandTemplateSet;
import com.huawei.atic.secservice.policyengine.commandutil.CommandUtil;

import java.util.HashMap;
import java.util.Map;

public final class CommandCollection
{
    private static CommandCollection instance = new CommandCollection();
    
    public static CommandCollection getInstance()
    {
        return instance;
    }
    
    /**
     * getCommandCollection returns this map itself and setCommandCollection replaces it, so both
     * affect every caller of getInstance.
     */
    private Map<String, CommandTemplateSet> commandSetMap = new HashMap<String, CommandTemplateSet>();
    
    private CommandCollection()
    {
        
    }
    
    public Map<String, CommandTemplateSet> getCommandCollection()
    {
        return commandSetMap;
    }
    
    public void setCommandCollection(Map<String, CommandTemplateSet> commandSetMaps)
    {
        this.commandSetMap = commandSetMaps;
    }
    
    /**
     * When two file names yield the same key, only the later set is kept.
     */
    public void addCommandTemplateSet(String commandFileName, CommandTemplateSet commandTemplateSet)
    {
        this.commandSetMap.put(CommandUtil.getFileName(commandFileName), commandTemplateSet);
    }
}
