package com.hs.atic.syslog.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * One syslog parse rule: the message type, the regular expression that a whole message must match,
 * the class that a matched message is turned into, and which regex group fills which field of it.
 */
public class SyslogRuleEntity {

    /** 日志类型 */
    private String type;

    /** 匹配日志的正则表达式 */
    private String rule;

    /** 匹配后生成的实体类名 */
    private String clazzName;

    /** 实体字段名到正则分组序号 */
    private Map<String, Integer> paramMap = new HashMap<String, Integer>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    /**
     * Returns the live map, which starts empty, so callers add field-to-group entries directly.
     */
    public Map<String, Integer> getParamMap() {
        return paramMap;
    }

    /**
     * Replaces the whole map; passing null makes getParamMap return null.
     */
    public void setParamMap(Map<String, Integer> paramMap) {
        this.paramMap = paramMap;
    }
}
