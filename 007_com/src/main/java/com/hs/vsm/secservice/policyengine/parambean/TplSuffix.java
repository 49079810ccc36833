/*
 * Holds temporary values used while parsing a template: the template content, the current
 * single-row command line, and the content seen before a failed command check. It also keeps the
 * command to use, a map of matching template entries to Command objects, and one entry taken from
 * that map. The strings start empty, the map starts empty, and commandBean and entry start null.
 */
package com.hs.vsm.secservice.policyengine.parambean;

import com.huawei.atic.secservice.policyengine.commandbean.Command;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 *解析模板中存放的一些临时变量值
 */
public class TplSuffix {
    
    //模板内容<template>..</template>
    private String commandTplContent = "";
    
    //单行命令行
    private String oneRowCli = "";
    
    //表示在处理每个模板的每一块时, 在命令检测失败前的模板内容
    private String tplContentPre = "";
    
    //存储将要使用的命令
    private Command commandBean;
    
    //满足匹配的模板树 key为模板名+groupUUID+","+"cli", value为命令bean
    private Map<String, Command> tmpTplMap = new HashMap<String, Command>();
    
    //取得tmpTplMap中的key-value
    private Map.Entry<String, Command> entry;

    public String getCommandTplContent() {
        return commandTplContent;
    }

    public void setCommandTplContent(String commandTplContent) {
        this.commandTplContent = commandTplContent;
    }

    public String getOneRowCli() {
        return oneRowCli;
    }

    public void setOneRowCli(String oneRowCli) {
        this.oneRowCli = oneRowCli;
    }

    public String getTplContentPre() {
        return tplContentPre;
    }

    public void setTplContentPre(String tplContentPre) {
        this.tplContentPre = tplContentPre;
    }

    public Command getCommandBean() {
        return commandBean;
    }

    public void setCommandBean(Command commandBean) {
        this.commandBean = commandBean;
    }

    /**
     * Returns the live map. Its keys, per the field comment, combine template name, group id and
     * command line, so putting a repeated key replaces the earlier Command.
     */
    public Map<String, Command> getTmpTplMap() {
        return tmpTplMap;
    }

    public void setTmpTplMap(Map<String, Command> tmpTplMap) {
        this.tmpTplMap = tmpTplMap;
    }

    /**
     * If this entry came from tmpTplMap's entry set, Map.Entry rules leave its behaviour undefined
     * once that map is structurally modified.
     */
    public Map.Entry<String, Command> getEntry() {
        return entry;
    }

    public void setEntry(Map.Entry<String, Command> entry) {
        this.entry = entry;
    }
    
}
