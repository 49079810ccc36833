/*
 * Process-wide singleton registry that maps a name derived from a file path to its
 * CommandTemplateSet. The single instance is created eagerly when the class loads.
 */
package com.hs.vsm.secservice.policyengine.xmlparser;

import com.huawei.atic.secservice.policyengine.commandbean.CommandTemplateSet;
import com.huawei.atic.secservice.policyengine.commandutil.CommandUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有命令模板的集合
 */
public final class CommandCollection
{
    private static CommandCollection instance = new CommandCollection();

    private CommandCollection()
    {
    }

    public static CommandCollection getInstance()
    {
        return instance;
    }

    private Map<String, CommandTemplateSet> commandSetMap = new HashMap<String, CommandTemplateSet>();

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, CommandTemplateSet> getCommandCollection()
    {
        return commandSetMap;
    }

    public void setCommandCollection(Map<String, CommandTemplateSet> commandSetMaps)
    {
        this.commandSetMap = commandSetMaps;
    }

    public void addCommandTemplateSet(String path, CommandTemplateSet commandTemplateSet)
    {
        // The key is CommandUtil.getFileName(path), so two paths yielding the same name share one
        // slot, and the later set replaces the earlier one.
        commandSetMap.put(CommandUtil.getFileName(path), commandTemplateSet);
    }
}
