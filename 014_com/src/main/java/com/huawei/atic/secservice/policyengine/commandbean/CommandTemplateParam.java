/*
 * Only stores the three markers used to trim command output. There are no defaults or checks, so
 * any marker may be left unset.
 */
package com.huawei.atic.secservice.policyengine.commandbean;

/**
 * 
 *     模块名:命令模板的参数
 * 
 *<p>
 *<dr>类描述:解析命令回显时要去掉的头和尾：beginStr、secondBeginStr之前（含）的内容和最后一个endStr之后（含）的内容
 *</p>         
 *
 */
public class CommandTemplateParam
{
    /**
     * All three fields start as null until they are set.
     */
    private String beginStr;
    
    private String secondBeginStr;
    
    private String endStr;
    
    public String getBeginStr()
    {
        return beginStr;
    }
    
    public void setBeginStr(String beginStr)
    {
        this.beginStr = beginStr;
    }
    
    public String getSecondBeginStr()
    {
        return secondBeginStr;
    }
    
    public void setSecondBeginStr(String secondBeginStr)
    {
        this.secondBeginStr = secondBeginStr;
    }
    
    public String getEndStr()
    {
        return endStr;
    }
    
    public void setEndStr(String endStr)
    {
        this.endStr = endStr;
    }
}
