package com.security.logserver.module.condition.cfg.parser;

import java.util.Map;

import org.dom4j.Element;

/**
 * 解析接口
 * 
 */
public interface IParser {

    /**
     * code标签解析接口
     * @param el
     * @return
     */
    Map<String, Object> parse(Element el);
}
