package com.huawei.atic.secservice.policyengine.commandutil;

import java.util.HashMap;
import java.util.Map;

/**
 * One command to translate or one parsed command row: the command id in the template and its
 * parameter values by name. The map starts as an empty HashMap, which is the map type
 * CommandTranslate accepts.
 */
public class CmdParam
{
    private String cmdID;
    
    private Map<String, String> params = new HashMap<String, String>();
    
    public String getCmdID()
    {
        return cmdID;
    }
    
    public void setCmdID(String cmdID)
    {
        this.cmdID = cmdID;
    }
    
    public Map<String, String> getParams()
    {
        return params;
    }
    
    public void setParams(Map<String, String> params)
    {
        // Stores the given map itself and replaces the starting HashMap. Passing null here makes
        // getParams return null.
        this.params = params;
    }
}
