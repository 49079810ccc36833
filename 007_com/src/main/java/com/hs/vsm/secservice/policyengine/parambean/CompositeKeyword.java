/*
 * Mutable holder of working state used while parsing a template and assembling command lines. It
 * carries prefix sentences and a keyword, a scratch string list, the current single-row command
 * line, a template buffer, the resulting command string, and a start and end index. Every field
 * starts non-null (empty strings, empty lists, an empty buffer and zero indexes), so readers can
 * use them before any setter runs.
 */
package com.hs.vsm.secservice.policyengine.parambean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 在解析模板,合成相关命令行中, 需要用到的相关参数实体
 */

public class CompositeKeyword {
    
    //比如 :set logging buffered,set logging buffered u10
    private List<String> preKeywordList = new ArrayList<String>();
    
    //这里统一为group内的前缀句子, 比如: set logging buffered
    private String preStr = "";
    
    //存储关键字  例如 :${x} 
    private String preKeyword = "";
    
    /**
     * Scratch list with no fixed meaning here. Like preKeywordList, its getter returns the live
     * list, so a caller's additions land in this holder.
     */
    private List<String> tmpStrList = new ArrayList<String>();
    
    //单行命令行
    private String oneRowCli = "";
    
    //将模板里的解析过的模板合并到tplBuffer
    private StringBuffer tplBuffer = new StringBuffer();
    
    //命令执行的命令行
    private String commandStr = "";

    public List<String> getPreKeywordList() {
        return preKeywordList;
    }

    public void setPreKeywordList(List<String> preKeywordList) {
        this.preKeywordList = preKeywordList;
    }

    public String getPreStr() {
        return preStr;
    }

    public void setPreStr(String preStr) {
        this.preStr = preStr;
    }

    public String getPreKeyword() {
        return preKeyword;
    }

    public void setPreKeyword(String preKeyword) {
        this.preKeyword = preKeyword;
    }

    public List<String> getTmpStrList() {
        return tmpStrList;
    }

    public void setTmpStrList(List<String> tmpStrList) {
        this.tmpStrList = tmpStrList;
    }

    public String getOneRowCli() {
        return oneRowCli;
    }

    public void setOneRowCli(String oneRowCli) {
        this.oneRowCli = oneRowCli;
    }

    /**
     * Returns the same StringBuffer instance, so appends made by a caller change this holder's
     * content without any call to setTplBuffer.
     */
    public StringBuffer getTplBuffer() {
        return tplBuffer;
    }

    public void setTplBuffer(StringBuffer tplBuffer) {
        this.tplBuffer = tplBuffer;
    }
    
    /**
     * 在命令行中起始的index
     */
    private Integer startIndex = 0;
    /**
     * 在命令行中终止的index
     */
    private Integer endIndex = 0;
    
    /**
     * Both indexes are boxed Integers and their setters accept null. After that, a caller that
     * unboxes the value throws NullPointerException.
     */
    public Integer getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public Integer getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }

    public void setCommandStr(String commandStr) {
        this.commandStr = commandStr;
    }

    public String getCommandStr() {
        return commandStr;
    }
}
