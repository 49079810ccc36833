/*
 * Lists the remote command steps. Each step holds an index key, a %s-style command template, a
 * description, the IIssuedCommandResultAnalyze class that reads its output, and two flags exposed
 * through IEnumCommand. In IssuedCommandExec a true retun flag sends return to the device before
 * the command and is also passed on to the execution call. Among these constants only
 * COMMAND_ACL_SYS sets it, and none of them sets needLastResult.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.service.impl.IssuedCommandAclAnalyze;
import com.hs.atic.collect.service.impl.IssuedCommandAnalyze;
import com.hs.atic.collect.service.impl.IssuedCommandConfirmAnalyze;
import com.hs.atic.collect.service.impl.IssuedCommandQuitAnalyze;
import com.hs.atic.collect.service.impl.IssuedCommandRuleAnalyze;

/**
 * 命令枚举
 */
public enum EnumCommandOrder implements IEnumCommand{
        COMMAND_ACL_ISSUED_COMMAND("aclIssuedCommand", "anti-ddos packet-trace debugging acl %s ", "ACL命令下发", IssuedCommandAnalyze.class,false,false),
        COMMAND_QUIT("quit", "q", "quit",IssuedCommandQuitAnalyze.class,false,false),
        COMMAND_YES("yes", "Y", "rule already exists, are you sure to update",IssuedCommandConfirmAnalyze.class,false,false),
        COMMAND_RULE("rule", "rule 1 permit tcp {source %s %s} {destination %s %s}", "rule 1 permit tcp", IssuedCommandRuleAnalyze.class,false,false),
        COMMAND_ACL_NUM("acl", "acl %s %s", "acl确定数字", IssuedCommandAclAnalyze.class, false,false),
        /**
         * sys shares the ACL analyzer with COMMAND_ACL_NUM and is the only step here that first
         * returns to the top-level view.
         */
        COMMAND_ACL_SYS("sys", "sys", "sys", IssuedCommandAclAnalyze.class, true,false)
    ;
    /**
     * 枚举索引
     */
    private String index;
    /**
     * 命令
     */
    private String command;

    /**
     * 描述信息
     */
    private String description;

    /**
     * 执行命令处理类
     */
    private Class<? extends IIssuedCommandResultAnalyze> clazz;
    /**
     * 执行命令前是否先执行 return
     */
    private boolean retun;
    /**
     * Reported through isNeedLastResult; it is false for every constant here.
     */
    private boolean needLastResult;
    EnumCommandOrder(String index, String command, String description, Class<? extends IIssuedCommandResultAnalyze> clazz,boolean retun,boolean needLastResult){
        this.index = index;
        this.command = command;
        this.description = description;
        this.clazz = clazz;
        this.retun=retun;
        this.needLastResult=needLastResult;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getIndex() {
        return index;
    }
    @Override
    public String getCommand() {
        return command;
    }
    @Override
    public Class<? extends IIssuedCommandResultAnalyze> getClazz(){
        return clazz;
    }
    @Override
    public boolean isRetun() {
        return retun;
    }

    @Override
    public boolean isNeedLastResult() {
        return needLastResult;
    }
}
