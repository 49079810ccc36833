package com.huawei.atic.secne.adapter.frame.model;

/**
 * <诊断适配 xml的javabean>
 * 说明：用于解析诊断适配xml中模块下的子模块（名称和实现类）
 */
public class SubModule {
    /**
     * 子模块名称
     */
    private String name = "";

    /**
     * 子模块实现类
     */
    private String className = "";

    /**
     * 获取子模块名称
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * 设置子模块名称
     * 
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取子模块实现类
     * 
     * @return the className
     */
    public String getClassName() {
        return className;
    }

    /**
     * 设置子模块实现类
     * 
     * @param className
     *            the className to set
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * toString
     * 
     * @return 字符串描述
     */
    @Override
    public String toString() {
        // Two lines, each indented by two tabs. An unset field prints as empty text, because both
        // fields start as "" rather than null.
        return "\t\tname :" + name + "\n\t\tclassName :" + className;
    }
}
