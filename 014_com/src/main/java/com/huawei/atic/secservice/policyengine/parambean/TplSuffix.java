/*
 * Holds suffix-related state for converting between parameterized and plain command text: three
 * strings that start empty, a Command, a map of name to Command and one map entry. It has no
 * logic; callers read and replace fields through the accessors, and getTmpTplMap returns the live
 * map.
 */
package com.huawei.atic.secservice.policyengine.parambean;

import com.huawei.atic.secservice.policyengine.commandbean.Command;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 *     模块名:用于在参数化与非参数化转化时与后缀相关的参数
 *
 */
public class TplSuffix
{
    private String commandTplContent = "";
    
    private String oneRowCli = "";// 单条命令行
    
    private String tplContentPre = "";
    
    /**
     * commandBean and entry start null, unlike the other fields, so callers must set them before
     * reading them.
     */
    private Command commandBean;
    
    /**
     * Starts as an empty HashMap, so callers can add to it without creating one first;
     * setTmpTplMap stores the caller's map itself.
     */
    private Map<String, Command> tmpTplMap = new HashMap<String, Command>();
    
    private Map.Entry<String, Command> entry;
    
    public String getCommandTplContent()
    {
        return commandTplContent;
    }
    
    public void setCommandTplContent(String commandTplContent)
    {
        this.commandTplContent = commandTplContent;
    }
    
    public String getOneRowCli()
    {
        return oneRowCli;
    }
    
    public void setOneRowCli(String oneRowCli)
    {
        this.oneRowCli = oneRowCli;
    }
    
    public String getTplContentPre()
    {
        return tplContentPre;
    }
    
    public void setTplContentPre(String tplContentPre)
    {
        this.tplContentPre = tplContentPre;
    }
    
    public Command getCommandBean()
    {
        return commandBean;
    }
    
    public void setCommandBean(Command commandBean)
    {
        this.commandBean = commandBean;
    }
    
    public Map<String, Command> getTmpTplMap()
    {
        return tmpTplMap;
    }
    
    public void setTmpTplMap(Map<String, Command> tmpTplMap)
    {
        this.tmpTplMap = tmpTplMap;
    }
    
    public Map.Entry<String, Command> getEntry()
    {
        return entry;
    }
    
    public void setEntry(Map.Entry<String, Command> entry)
    {
        this.entry = entry;
    }
    
}
