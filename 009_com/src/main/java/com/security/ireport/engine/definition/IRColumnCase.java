/*
 * Maps one case value from a report branch expression to the field it stands for; both strings
 * start empty.
 */
package com.security.ireport.engine.definition;

/**
 * 报表数据结构.
 * 
 * 
 */
public class IRColumnCase implements Cloneable
{
    /** 用于表头名称的case表达式，报表表达式中的分支表达式里的一个值 ***/
    private String originValue = "";

    /** 关联的字段 **/
    private String mapped = "";

    public String getOriginValue()
    {
        return originValue;
    }

    public void setOriginValue(String originValue)
    {
        this.originValue = originValue;
    }

    public String getMapped()
    {
        return mapped;
    }

    public void setMapped(String mapped)
    {
        this.mapped = mapped;
    }

    /**
     * 克隆方法
     */
    protected IRColumnCase clone() throws CloneNotSupportedException
    {
        // A shallow copy is enough because the only fields are immutable Strings.
        return (IRColumnCase) super.clone();
    }
}
