/*
 * Name-value pair attached to a report first page; both parts start as empty strings.
 */
package com.security.ireport.engine.definition;

/**
 * 首页的扩展属性（名称-值）.
 */
public class ExtendAttribute implements Cloneable {

    /** 属性名 */
    private String name = "";

    /** 属性值 */
    private String value = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected ExtendAttribute clone() throws CloneNotSupportedException {
        // A shallow copy is enough because both fields are immutable Strings, and
        // IRFirstPage.clone uses this to copy its attributes.
        return (ExtendAttribute) super.clone();
    }
}
