/*
 * Groups the values passed between steps when a command is parameterized: template and command
 * words and strings, a regex Matcher, a string map and an end index. No field has a default, so
 * each getter returns null until its setter runs.
 */
package com.huawei.atic.secservice.policyengine.parambean;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * 
 *     模块名:用于在对命令进行参数化时带的参数
 *
 */
public class DealWord
{
    private String tplWord;
    private String cliWord;
    private String cliStr;
    private String commandStr;
    /**
     * A Matcher keeps its search position between calls, so whoever holds this object also holds
     * that position; Matcher instances are not meant for use by several threads at once.
     */
    private Matcher mCli;
    private Map<String, String> map;
    private Integer endIndex;
    
    public Integer getEndIndex()
    {
        return endIndex;
    }
    
    public void setEndIndex(Integer endIndex)
    {
        this.endIndex = endIndex;
    }
    
    public String getTplWord()
    {
        return tplWord;
    }
    
    public void setTplWord(String tplWord)
    {
        this.tplWord = tplWord;
    }
    
    public Matcher getmCli()
    {
        return mCli;
    }
    
    public void setmCli(Matcher mCli)
    {
        this.mCli = mCli;
    }
    
    public String getCliStr()
    {
        return cliStr;
    }
    
    public void setCliStr(String cliStr)
    {
        this.cliStr = cliStr;
    }
    
    public Map<String, String> getMap()
    {
        return map;
    }
    
    public void setMap(Map<String, String> map)
    {
        this.map = map;
    }
    
    public String getCliWord()
    {
        return cliWord;
    }
    
    public void setCliWord(String cliWord)
    {
        this.cliWord = cliWord;
    }
    
    public String getCommandStr()
    {
        return commandStr;
    }
    
    public void setCommandStr(String commandStr)
    {
        this.commandStr = commandStr;
    }
}
