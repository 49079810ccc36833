/*
 * Lists the parameter categories; ParaBean treats ENUM specially and every other value as an int
 * range.
 */
package com.huawei.atic.secne.adapter.capability.model;

/**
 * 参数类型
 */
public enum ParaType {

    INT,

    ENUM,

    STR,

    PERF,

    OTHER;

}
