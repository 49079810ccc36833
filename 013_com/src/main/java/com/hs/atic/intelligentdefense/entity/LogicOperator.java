package com.hs.atic.intelligentdefense.entity;

/**
 * 用于描述 智能规则告警条件配置中逻辑操作符 entity 枚举
 *
 */
public enum LogicOperator {
    AND,    //与
    OR;   //或
}
