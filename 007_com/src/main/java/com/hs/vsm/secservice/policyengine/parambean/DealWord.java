/*
 * Carries the state of one template word while it is matched against command lines. It holds the
 * template word, the command line being scanned, a variable map, the matched command word, its end
 * index, the command string, and a Matcher for stepping through further matches.
 */
package com.hs.vsm.secservice.policyengine.parambean;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * 
 * 针对模板中的每一个单词,遍历它匹配到的不同的命令行
 */
public class DealWord {
    
    //命令执行的命令行
    private String commandStr;
    
    /**
     * 模板中的结尾字
     */
    private String tplWord;
    
    /**
     * 指向的命令行
     */
    private String cliStr;
    
    /**
     * key为模板变量名,不含${}, value 为此变量对应的值 
     */
    private Map<String, String> map;
    
    /**
     * 在命令行中结尾的index
     */
    private Integer endIndex;
    
    /**
     * 命令行中匹配到的命令s
     */
    private String cliWord;
    
    /**
     * 用于循环配置命令行
     */
    private Matcher mCli;

    /**
     * No field in this class has an initial value, so every getter returns null until its setter
     * has been called.
     */
    public Integer getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }
    
    /**
     * 模板中的结尾字
     */
    public String getTplWord() {
        return tplWord;
    }

    public void setTplWord(String tplWord) {
        this.tplWord = tplWord;
    }

    /**
     * A Matcher keeps its own scan position. Any code that gets this object shares that position,
     * and each find call moves it for all of them.
     */
    public Matcher getmCli() {
        return mCli;
    }

    public void setmCli(Matcher mCli) {
        this.mCli = mCli;
    }

    public String getCliStr() {
        return cliStr;
    }

    public void setCliStr(String cliStr) {
        this.cliStr = cliStr;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public String getCliWord() {
        return cliWord;
    }

    public void setCliWord(String cliWord) {
        this.cliWord = cliWord;
    }

    public String getCommandStr() {
        return commandStr;
    }

    public void setCommandStr(String commandStr) {
        this.commandStr = commandStr;
    } 
    
}
